/*
 * Keeps per-family caches of SpriteFrame objects keyed by the decimal string of a short code, and
 * fills a frame's image the first time that code is asked for. Each getter builds a file name from
 * slices of codeTable around the code and tries FieldAccessors.loadImage. If that fails, it falls
 * back through loadIfAvailable to loadStored, which reads saved bytes or else queues the code on
 * StaticGuards.pendingLoads(). Frames that still lack an image count their lookups and queue the
 * code again every 200th time. saveItem, hasStored and evictExpired work on the saved bytes and on
 * aging entries.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.util.Enumeration;
import java.util.Hashtable;

import alneno.StaticGuards;
import alneno.TableAccessors;
import alneno.FieldAccessors;

public final class ItemCache {
  /**
   * Callers read this table as slices given by a start and a length plus a key argument. The
   * slices used below run back to back in call order, so inserting or removing a value shifts
   * every later slice. The slice at start 425, length 5 is read by both loadStored and hasStored,
   * so their names match.
   */
  private static final short[] codeTable = new short[] { 303, 258, 266, 261, 259, 276, 292, 257, 276, 257, 320, 278, 261, 259, 307, 257, 278, 261, 297, 269, 257, 263, 261, 3043, 3006, 2985, 3007, 2944, 2979, 2991, 2989, 2976, 3043, 2978, 3004, 2991, 3043, 804, 890, 868, 877, 2468, 2553, 2542, 2552, 2503, 2532, 2536, 2538, 2535, 2468, 2533, 2555, 2536, 2468, 2530, 2536, 2532, 2533, 2468, 3210, 3284, 3274, 3267, 1410, 1414, 1418, 1420, 1422, 1365, 1288, 1311, 1289, 1334, 1301, 1305, 1307, 1302, 1365, 1294, 1288, 1311, 1311, 1365, 2136, 2054, 2072, 2065, 1972, 2025, 2046, 2024, 2007, 2036, 2040, 2042, 2039, 1972, 2038, 2036, 2037, 2024, 1972, 2668, 2610, 2604, 2597, 1082, 1127, 1136, 1126, 1113, 1146, 1142, 1140, 1145, 1082, 1148, 1142, 1146, 1147, 1082, 1148, 1142, 1146, 1147, 1098, 1291, 1365, 1355, 1346, 2402, 2367, 2344, 2366, 2305, 2338, 2350, 2348, 2337, 2402, 2365, 2338, 2361, 2340, 2338, 2339, 2402, 2365, 2338, 2361, 2340, 2338, 2339, 2308, 2350, 2338, 2339, 2322, 2394, 2308, 2330, 2323, 1152, 1077, 1128, 1151, 1129, 1110, 1141, 1145, 1147, 1142, 1077, 1139, 1145, 1141, 1140, 1131, 1077, 2039, 1961, 1975, 1982, 2665, 2612, 2595, 2613, 2570, 2601, 2597, 2599, 2602, 2665, 2603, 2599, 2610, 2595, 2612, 2607, 2599, 2602, 2665, 1776, 1710, 1712, 1721, 1074, 1135, 1144, 1134, 1105, 1138, 1150, 1148, 1137, 1074, 1134, 1142, 1140, 1137, 1137, 1074, 1140, 1150, 1138, 1139, 1102, 1142, 1140, 1137, 1137, 1090, 1069, 2407, 2361, 2343, 2350, 1563, 1606, 1617, 1607, 1656, 1627, 1623, 1621, 1624, 1563, 1607, 1631, 1629, 1624, 1624, 1563, 1629, 1623, 1627, 1626, 1639, 1631, 1629, 1624, 1624, 1643, 2123, 2069, 2059, 2050, 522, 599, 576, 598, 617, 586, 582, 580, 585, 522, 588, 582, 586, 587, 582, 585, 580, 587, 522, 1736, 1686, 1672, 1665, 864, 829, 810, 828, 771, 800, 812, 814, 803, 864, 806, 812, 800, 801, 812, 803, 814, 801, 864, 828, 807, 800, 831, 864, 2254, 2192, 2190, 2183, 3034, 2951, 2960, 2950, 3001, 2970, 2966, 2964, 2969, 3034, 2972, 2966, 2970, 2971, 2966, 2969, 2964, 2971, 3034, 2973, 2944, 2956, 2973, 2972, 2960, 2944, 3034, 495, 433, 431, 422, 485, 440, 431, 441, 390, 421, 425, 427, 422, 485, 442, 431, 446, 485, 419, 425, 421, 420, 485, 419, 425, 421, 420, 405, 442, 431, 446, 405, 3096, 3142, 3160, 3153, 2472, 2549, 2530, 2548, 2507, 2536, 2532, 2534, 2539, 2472, 2551, 2530, 2547, 2472, 
    
    2486, 2536, 2550, 2559, 436, 489, 510, 488, 471, 500, 504, 506, 503, 436, 502, 500, 494, 501, 495, 436, 624, 558, 560, 569, 3041, 3045, 3049, 3055, 3053, 1030, 1026, 1038, 1032, 1034 };

  // One table per image family, each keyed by the code's decimal string.
  public static Hashtable itemTable = new Hashtable();
  /**
   * Like itemTable, these are public and writable from anywhere; the getters below reach their
   * tables through accessor methods on other classes rather than through these fields by name.
   */
  public static Hashtable touchedTable = new Hashtable();
  public static Hashtable secondaryTable = new Hashtable();
  public static Hashtable tertiaryTable = new Hashtable();
  public static Hashtable quaternaryTable = new Hashtable();
  public static Hashtable quinaryTable = new Hashtable();
  public static Hashtable senaryTable = new Hashtable();
  public static Hashtable septenaryTable = new Hashtable();
  public static Hashtable octonaryTable = new Hashtable();
  public static Hashtable nonaryTable = new Hashtable();
  public static Hashtable decimaryTable = new Hashtable();
  public static Hashtable undecimaryTable = new Hashtable();
  public static Hashtable duodecimaryTable = new Hashtable();
  // While set, cache hits leave the frames' last-access seconds as they are.
  public static boolean touchSuppressed;

  static {
    // Runs once when the class is first loaded, so it comes before any getter or getCodeTable
    // call.
    StaticGuards.initialize(3);
    Accessors.initialize();
  }

  /**
   * Decodes the slice at start 0, length 23, and passes it to a new ObjectList; the object is not
   * kept, so any effect comes from its constructor.
   */
  public static void initCache() {
    new ObjectList(Draw.drawTextChar(getCodeTable(), 0, 23, 352));
  }
  
  /**
   * The body is empty, so calling this leaves every cache table as it is.
   */
  public static void clearCache() {}
  
  /**
   * Only delegates to initCache, so each call builds another ObjectList; nothing records an
   * earlier call.
   */
  public static void ensureInitialized() {
    initCache();
  }
  
  /**
   * Returns the cached frame for the code, creating it on the first request; the frame is returned
   * even when it has no image yet, so callers must handle a null image.
   */
  public static SpriteFrame getItem(short itemCode) {
    // The key is the code in decimal, for example 42 gives "42" and -5 gives "-5", so each
    // distinct short value has its own entry.
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(EntryUtil.itemTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      // The frame is stored before the load is tried, so a code whose image fails to load stays
      // cached without an image and later calls skip the load and only run the counting below.
      TableAccessors.hashtablePut(EntryUtil.itemTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      // The name is a prefix slice, then the code, then a suffix slice.
      String str = Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(FieldAccessors.encodeByteData(getCodeTable(), 23, 14, 3020)), itemCode), GuardedAccessors.decode(getCodeTable(), 37, 4, 778)));
      // Codes of 500 and up use a different prefix and suffix and drop 500 from the number, so 512
      // is written as 12 and 499 stays 499.
      if (itemCode >= 500)
        str = Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(TableAccessors.decode(getCodeTable(), 41, 19, 2443)), itemCode - 500), GuardedAccessors.decode(getCodeTable(), 60, 4, 3236))); 
      ImageAsset image = FieldAccessors.loadImage(str);
      if (image == null) {
        // The fallback uses the code plus 3000 cast back to short; a code above 29767 wraps, so
        // 30000 becomes 33000 and then -32536.
        spriteFrame.image = loadIfAvailable((short)(itemCode + 3000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    // Each lookup that finds no image adds one to flags; when it reaches 200 the same offset code
    // is queued and flags drops to 0, so after a reset 200 more imageless lookups pass before the
    // next request.
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 3000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  public static boolean isInSpecialRange(short itemCode) {
    // True only for the half-open ranges 3000 to 3499, 4000 to 4999 and 6000 to 6999; for example
    // 3499 is inside but 3500 and 5000 are not.
    boolean res = (itemCode >= 4000 && itemCode < 5000) || (itemCode >= 3000 && itemCode < 3500) || (itemCode >= 6000 && itemCode < 7000);
    return res;
  }
  
  /**
   * Drops every entry whose frame's last-access second is more than 300 behind the current clock.
   * Entries with an image and entries without one are treated alike.
   */
  public static void evictExpired(Hashtable cacheMap) {
    // Keys come from StaticGuards.tableOf(cacheMap), but lookups and removals go to cacheMap
    // itself.
    for (Enumeration<Object> enumeration = TableAccessors.keys(StaticGuards.tableOf(cacheMap)); TableAccessors.hasMoreElements(enumeration); ) {
      String key = (String)TableAccessors.nextElement(enumeration);
      SpriteFrame sf = (SpriteFrame)Draw.hashtableGet(cacheMap, key);
      // The clock is read again for each entry; with a last access of 1000, a time of 1300 keeps
      // the entry and 1301 removes it.
      long now = FieldAccessors.currentTimeMillis() / 1000L;
      // entries older than 300 seconds are dropped
      if (now - EntryUtil.lastAccessOf(sf) > 300L)
        TableAccessors.hashtableRemove(cacheMap, key); 
    } 
  }
  
  /**
   * Writes the bytes under a name made of a prefix slice and the code, a different prefix from the
   * one loadStored reads.
   */
  public static void saveItem(byte[] bytes, short itemCode) {
    try {
      ByteReader.writeBytes(Draw.bufferToString(Draw.appendInt(new StringBuffer(StaticGuards.decode(getCodeTable(), 64, 5, 1515)), itemCode)), bytes);
    } catch (Exception e) {
      // Any exception is reported and swallowed, so the caller gets no sign that the write failed.
      Rendering.reportError(e);
    } 
  }
  
  /**
   * Works like getItem on its own table, but the fallback and the queued code use the code itself
   * with no offset, and there is no split at 500.
   */
  public static SpriteFrame getTouchedItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(Rendering.touchedTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(Rendering.touchedTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(TableAccessors.decode(getCodeTable(), 69, 15, 1402)), itemCode), StringDecoder.encodeString(getCodeTable(), 84, 4, 2166))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable(itemCode);
      } else {
        spriteFrame.image = image;
      } 
    } else if (!EntryUtil.isTouchSuppressed()) {
      spriteFrame.frameIndex = (int)(FieldAccessors.currentTimeMillis() / 1000L);
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), itemCode);
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern on its own table, with offset 1000 for the fallback and the queued code, and the
   * same last-access update on hits.
   */
  public static SpriteFrame getSecondaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(Draw.secondaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(Draw.secondaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(Accessors.decode(getCodeTable(), 88, 15, 1947)), itemCode), FieldAccessors.encodeByteData(getCodeTable(), 103, 4, 2626))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 1000));
      } else {
        spriteFrame.image = image;
      } 
    } else if (!EntryUtil.isTouchSuppressed()) {
      spriteFrame.frameIndex = (int)(FieldAccessors.currentTimeMillis() / 1000L);
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 1000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 2000; a hit here does not update frameIndex.
   */
  public static SpriteFrame getTertiaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(EntryUtil.tertiaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(EntryUtil.tertiaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StringDecoder.encodeString(getCodeTable(), 107, 20, 1045)), itemCode), FieldAccessors.encodeByteData(getCodeTable(), 127, 4, 1317))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 2000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 2000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 4000, but the name uses the code plus one.
   */
  public static SpriteFrame getQuaternaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(FieldAccessors.quaternaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(FieldAccessors.quaternaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      StringBuffer segA = new StringBuffer(ByteReader.decode(getCodeTable(), 131, 28, 2381));
      // Values of 10 and up are written as they are; smaller ones get a one-character slice in
      // front, so code 3 yields that character then "4" and code 9 yields "10".
      String segB = (itemCode + 1 >= 10) ? Draw.bufferToString(new StringBuffer(GuardedAccessors.intToString(itemCode + 1))) : Draw.bufferToString(Draw.appendInt(new StringBuffer(Draw.drawTextChar(getCodeTable(), 163, 1, 1200)), itemCode + 1));
      // The name is the slice at 131, then the number part, then the suffix slice at 159.
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(EntryUtil.appendString(segA, segB), GuardedAccessors.decode(getCodeTable(), 159, 4, 2420))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 4000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 4000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 5000 and no last-access update on hits.
   */
  public static SpriteFrame getQuinaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(Rendering.quinaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(Rendering.quinaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StringDecoder.encodeString(getCodeTable(), 164, 16, 1050)), itemCode), FieldAccessors.encodeByteData(getCodeTable(), 180, 4, 2009))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 5000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 5000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 5500 and no last-access update on hits.
   */
  public static SpriteFrame getSenaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(EntryUtil.senaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(EntryUtil.senaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StaticGuards.decode(getCodeTable(), 184, 19, 2630)), itemCode), Accessors.decode(getCodeTable(), 203, 4, 1758))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 5500));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 5500));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 6000; codes below 10 use one prefix and suffix pair and all others a
   * second pair.
   */
  public static SpriteFrame getSeptenaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(EntryUtil.septenaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(EntryUtil.septenaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      // Negative codes are below 10 too, so -3 takes the first pair just as 7 does, while 10 takes
      // the second.
      String segment = (itemCode < 10) ? Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(Accessors.decode(getCodeTable(), 207, 27, 1053)), itemCode), FieldAccessors.encodeByteData(getCodeTable(), 234, 4, 2377))) : Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StringDecoder.encodeString(getCodeTable(), 238, 26, 1588)), itemCode), Draw.drawTextChar(getCodeTable(), 264, 4, 2149)));
      ImageAsset image = FieldAccessors.loadImage(segment);
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 6000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 6000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern as getItem with offset 7000, including the split at 500, and it also updates
   * frameIndex on hits like getTouchedItem.
   */
  public static SpriteFrame getOctonaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(TableAccessors.octonaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(TableAccessors.octonaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      String namePart = Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(Draw.drawTextChar(getCodeTable(), 268, 19, 549)), itemCode), TableAccessors.decode(getCodeTable(), 287, 4, 1766)));
      // For example 640 is written as 140 with the second prefix and suffix; 499 keeps the first
      // pair.
      if (itemCode >= 500)
        namePart = Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StaticGuards.decode(getCodeTable(), 291, 24, 847)), itemCode - 500), StaticGuards.decode(getCodeTable(), 315, 4, 2272))); 
      ImageAsset image = FieldAccessors.loadImage(namePart);
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 7000));
      } else {
        spriteFrame.image = image;
      } 
    } else if (!EntryUtil.isTouchSuppressed()) {
      spriteFrame.frameIndex = (int)(FieldAccessors.currentTimeMillis() / 1000L);
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 7000));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 9500 and no last-access update on hits.
   */
  public static SpriteFrame getNonaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(Accessors.nonaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(Accessors.nonaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StaticGuards.decode(getCodeTable(), 319, 27, 3061)), itemCode), StaticGuards.decode(getCodeTable(), 346, 4, 449))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 9500));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 9500));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Loads like the others with offset 10000 but has no lookup counter, so once a frame is cached
   * without an image this method never queues its code again.
   */
  public static SpriteFrame getDecimaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(ByteReader.decimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(ByteReader.decimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(Draw.drawTextChar(getCodeTable(), 350, 28, 458)), itemCode), StaticGuards.decode(getCodeTable(), 378, 4, 3126))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 10000));
      } else {
        spriteFrame.image = image;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 10200.
   */
  public static SpriteFrame getUndecimaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(Draw.undecimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(Draw.undecimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(StringDecoder.encodeString(getCodeTable(), 382, 14, 2439)), itemCode), StaticGuards.decode(getCodeTable(), 396, 4, 2456))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 10200));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 10200));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Same pattern with offset 10700; the sum is cast to short, so 30000 gives 40700, which wraps to
   * -24836.
   */
  public static SpriteFrame getDuodecimaryItem(short itemCode) {
    SpriteFrame spriteFrame = (SpriteFrame)Draw.hashtableGet(ByteReader.duodecimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)));
    if (spriteFrame == null) {
      spriteFrame = new SpriteFrame();
      TableAccessors.hashtablePut(ByteReader.duodecimaryTable(), Draw.bufferToString(Draw.appendInt(new StringBuffer(), itemCode)), spriteFrame);
      ImageAsset image = FieldAccessors.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(FieldAccessors.encodeByteData(getCodeTable(), 400, 16, 411)), itemCode), Draw.drawTextChar(getCodeTable(), 416, 4, 606))));
      if (image == null) {
        spriteFrame.image = loadIfAvailable((short)(itemCode + 10700));
      } else {
        spriteFrame.image = image;
      } 
    } 
    if (EntryUtil.imageOf(spriteFrame) == null) {
      spriteFrame.flags = StaticGuards.flagsOf(spriteFrame) + 1;
      if (StaticGuards.flagsOf(spriteFrame) >= 200) {
        Accessors.request(StaticGuards.pendingLoads(), (short)(itemCode + 10700));
        spriteFrame.flags = 0;
      } 
    } 
    return spriteFrame;
  }
  
  /**
   * Returns an image from saved bytes, or null. Every null result queues the code on pendingLoads,
   * so a getter that later hits its count of 200 may queue the same code again.
   */
  private static ImageAsset loadStored(short itemCode) {
    ImageAsset image = null;
    Draw.bufferToString(Draw.appendInt(new StringBuffer(StringDecoder.encodeString(getCodeTable(), 420, 5, 2952)), itemCode));
    byte[] fileData = null;
    // Bytes are read only when GuardedAccessors.hasStoredImage reports saved data; otherwise
    // fileData stays null.
    if (GuardedAccessors.hasStoredImage(itemCode))
      fileData = Rendering.loadBytes(Draw.bufferToString(Draw.appendInt(new StringBuffer(Draw.drawTextChar(getCodeTable(), 425, 5, 1135)), itemCode))); 
    if (fileData == null) {
      // Missing data and a failed image build both lead to the same request and a null result.
      Accessors.request(StaticGuards.pendingLoads(), itemCode);
    } else {
      try {
        // Any exception from building the image is caught, so bad bytes give a queued request
        // rather than an error to the caller.
        image = StaticGuards.createImage(fileData);
      } catch (Exception e) {
        Accessors.request(StaticGuards.pendingLoads(), itemCode);
      } 
    } 
    return image;
  }
  
  /**
   * Whether a record store under the name loadStored reads for this code exists.
   */
  public static boolean hasStored(short itemCode) {
    String name = Draw.bufferToString(Draw.appendInt(new StringBuffer(Draw.drawTextChar(getCodeTable(), 425, 5, 1135)), itemCode));
    String[] stores = com.oblano.TemMidlet.listRecordStores();
    // A null list from the platform counts as no stores, and the match is an exact string
    // comparison.
    if (stores != null) {
      for (int i = 0; i < stores.length; i++) {
        if (name.equals(stores[i]))
          return true; 
      } 
    } 
    return false;
  }
  
  /**
   * When Draw.loadState() is 0 or less this returns null without queuing anything, so the getters'
   * counters are then the only source of requests.
   */
  public static ImageAsset loadIfAvailable(short imageIndex) {
    return (Draw.loadState() > 0) ? loadStored(imageIndex) : null;
  }
  
  public static short[] getCodeTable() {
    // While EntryUtil.tableGuard() is positive, every caller gets null in place of the table.
    return (EntryUtil.tableGuard() > 0) ? null : codeTable;
  }
}
