/*
 * Loads MIDP images from application resources into an ImageAsset, whose image field holds the
 * result. loadFromPath splits the path at its dot and may swap one decoded extension for another.
 * It then either hands the path to loadXored, which reads a size-prefixed byte block and undoes a
 * XOR before decoding, or loads the path directly under a decoded prefix. Each platform call goes
 * through a wrapper that runs it only when a status value from another class passes that wrapper's
 * test, and otherwise returns null or 0.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import alneno.Diagnostics;
import alneno.StaticGuards;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.util.ContextHolder;

public final class ImageAsset {
   public Image image;
   private static final short[] encodedShorts = new short[]{(short)626, (short)630, (short)636, (short)1935, (short)1937, (short)1944, (short)2078, (short)2074, (short)2064, (short)1668, (short)1747, (short)1538, (short)1621, (short)777, (short)783, (short)773, (short)824, (short)803, (short)805, (short)816, (short)820, (short)809, (short)815, (short)814, (short)864, (short)890, (short)1440, (short)1481, (short)1516, (short)1516, (short)1509, (short)1511, (short)1505, (short)1516, (short)1473, (short)1522, (short)1511, (short)1525, (short)1517, (short)1509, (short)1518, (short)1524, (short)1477, (short)1528, (short)1507, (short)1509, (short)1520, (short)1524, (short)1513, (short)1519, (short)1518, (short)1440, (short)1466, (short)1287, (short)1385, (short)1362, (short)1355, (short)1355, (short)1399, (short)1352, (short)1358, (short)1353, (short)1363, (short)1346, (short)1365, (short)1378, (short)1375, (short)1348, (short)1346, (short)1367, (short)1363, (short)1358, (short)1352, (short)1353, (short)1287, (short)1309};

   public static ImageAsset loadFromPath(String path) {
      String extension = EntryUtil.empty();
      String basePath = EntryUtil.empty();
      // Looks for '.' (character code 46); a result of 0 or below leaves both parts as
      // EntryUtil.empty().
      int dotIndex = ObjectAccessors.indexOf(path, 46);
      if (dotIndex > 0) {
         extension = ByteReader.substring(path, dotIndex + 1, ByteReader.length(path));
         // The base ends at dotIndex + 1 and so keeps the dot, which lets a new extension be
         // appended straight after it.
         basePath = ByteReader.substring(path, 0, dotIndex + 1);
      }

      if (StaticGuards.compare(extension, StaticGuards.decodeChars(encodedShorts(), 0, 3, 539)) == 0) {
         StringBuffer buffer = new StringBuffer(basePath);
         EntryUtil.appendTo(buffer, EntryUtil.decodeSuffix(encodedShorts(), 3, 3, 2047));
         path = Draw.bufferToString(buffer);
      }

      String finalExtension = EntryUtil.empty();
      // The dot is searched for again because the path may have been rewritten above.
      int finalDotIndex = ObjectAccessors.indexOf(path, 46);
      if (finalDotIndex > 0) {
         finalExtension = ByteReader.substring(path, finalDotIndex + 1, ByteReader.length(path));
      }

      ImageAsset result;
      // A match goes to the XOR loader, which returns null whenever Diagnostics.guardLoad() is 0
      // or more.
      if (StaticGuards.compare(finalExtension, StringDecoder.decodeString(encodedShorts(), 6, 3, 2167)) == 0) {
         result = loadXoredIfAvailable(path);
      } else {
         ImageAsset asset = new ImageAsset();

         try {
            // The name is a decoded prefix, then the character appended from ByteReader.scale(),
            // then the path; any exception is swallowed and leaves image null.
            asset.image = createImageFromPath(Draw.bufferToString(EntryUtil.appendTo(Draw.appendChar(new StringBuffer(ByteReader.decodeString(encodedShorts(), 9, 2, 1707)), ByteReader.scale()), path)));
         } catch (Exception e) {
         }

         result = asset;
         if (GuardedAccessors.nullIfFailed(asset) == null) {
            result = null;
         }
      }

      return result;
   }

   public static ImageAsset loadFromBytes(byte[] data) {
      ImageAsset asset = new ImageAsset();
      // A null array fails at data.length, and image is null whenever Draw.guardValid() is
      // negative.
      asset.image = createFromBytes(data, 0, data.length);
      return asset;
   }

   public static int frameWidth(Image image) {
      // Integer division: a 96-pixel image at scale 3 gives 32, remainders are dropped, and a
      // scale of 0 throws ArithmeticException.
      return imageWidth(image) / ByteReader.scale();
   }

   public static int frameHeight(Image image) {
      return imageHeight(image) / ByteReader.scale();
   }

   public static DataInputStream openStream(String name) {
      return new DataInputStream(resourceStream(Draw.classFor(EntryUtil.empty()), name));
   }

   private static ImageAsset loadXored(String name) {
      ImageAsset asset = new ImageAsset();
      String fullPath = Draw.bufferToString(
         EntryUtil.appendTo(Draw.appendChar(new StringBuffer(StringDecoder.decodeString(encodedShorts(), 11, 2, 1581)), ByteReader.scale()), name)
      );

      try {
         DataInputStream stream = new DataInputStream(resourceStream(Draw.classFor(EntryUtil.empty()), fullPath));
         // The resource begins with its payload size, and exactly that many bytes are then read.
         int length = ObjectAccessors.readLength(stream);
         byte[] data = new byte[length];
         GuardedAccessors.readFully(stream, data, 0, length);

         // Stored image bytes are XOR-ed with 3.
         for (int i = 0; i < data.length; i++) {
            // XOR is its own inverse, so a stored byte 0x52 comes back as 0x51.
            data[i] ^= 3;
         }

         // Image.createImage throws IllegalArgumentException for bytes it cannot decode, which the
         // second handler catches.
         asset.image = createFromBytes(data, 0, length);
      } catch (IOException e) {
         // Error text is built but not shown.
         Draw.bufferToString(
            EntryUtil.appendTo(new StringBuffer(Diagnostics.decodeText(encodedShorts(), 13, 13, 832)), Diagnostics.describe(e))
         );
      } catch (IllegalArgumentException e) {
         Draw.bufferToString(
            EntryUtil.appendTo(
               EntryUtil.appendTo(new StringBuffer(EntryUtil.normalize(fullPath)), StaticGuards.decodeChars(encodedShorts(), 26, 27, 1408)),
               Diagnostics.describe(e)
            )
         );
      } catch (NullPointerException e) {
         // A stream built over a null source, as when resourceStream's guard refuses, fails here
         // on its first read.
         Draw.bufferToString(
            EntryUtil.appendTo(
               EntryUtil.appendTo(new StringBuffer(EntryUtil.normalize(fullPath)), GuardedAccessors.decodeString(encodedShorts(), 53, 23, 1319)),
               Diagnostics.describe(e)
            )
         );
      }

      ImageAsset result = asset;
      // Every catch path leaves image null, and nullIfFailed then decides whether null is
      // returned.
      if (GuardedAccessors.nullIfFailed(asset) == null) {
         result = null;
      }

      return result;
   }

   public static short[] encodedShorts() {
      // Callers pass this straight to decoders, so they get null when GuardedAccessors.isReady()
      // is 0 or less.
      return GuardedAccessors.isReady() > 0 ? encodedShorts : null;
   }

   public static Image createFromBytes(Object data, int offset, int length) {
      // Each wrapper uses its own test (>= 0, < 0, <= 0), so changing one alters when only that
      // platform call runs.
      return Draw.guardValid() >= 0 ? Image.createImage((byte[])data, offset, length) : null;
   }

   public static Image createImageFromPath(Object path) throws IOException {
      return StaticGuards.isAvailable() >= 0 ? Image.createImage((String)path) : null;
   }

   public static ImageAsset loadXoredIfAvailable(Object path) {
      return Diagnostics.guardLoad() < 0 ? loadXored((String)path) : null;
   }

   public static int imageHeight(Object image) {
      // A refused guard reports height 0, which makes frameHeight 0.
      return ByteReader.guardHeight() <= 0 ? ((Image)image).getHeight() : 0;
   }

   public static int imageWidth(Object image) {
      return StringDecoder.guardWidth() < 0 ? ((Image)image).getWidth() : 0;
   }

   public static InputStream resourceStream(Object owner, Object name) {
      return Diagnostics.guardLoad() < 0 ? ContextHolder.getResourceAsStream((Class)owner, (String)name) : null;
   }

   public static int heightOf(Image image) {
      return frameHeight(image);
   }
}
