/*
 * Unpacks text from a packed short table into shared game state once drawing is ready. initialize
 * builds a LocalizedStrings, then decodes three slices of the table by offset, length and key. The
 * first slice goes into GameState.configText, and the other two form the single pair in
 * Utils.pairs.
 */
package unnamed;

import com.oblano.Draw;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;
import alneno.StaticGuards;

public final class StringTable2 {
   public static boolean initialized;
   // Encoded string data, unpacked by offset, length and key.
   private static final short[] table = new short[]{2294, 2282, 2282, 2286, 2212, 2225, 2225, 2293, 2288, 2295, 2297, 2294, 2282,
         2303, 2297, 2299, 2289, 2288, 2290, 2295, 2288, 2299, 2224, 2301, 2289, 2291, 2225, 2285, 2284, 2280, 2295,
         2286, 2225, 2295, 2288, 2298, 2289, 2224, 2286, 2294, 2286, 1830, 1793, 1803, 1792, 1871, 1825, 1806, 1800,
         1806, 766, 767, 741, 762, 766, 762, 741, 762, 764, 764, 741, 760, 766};


   /**
    * Hands out the table only when decodeCheck is zero or less, else null, so every unpack in
    * initialize depends on that check.
    */
   public static short[] getTable() {
      return StringDecoder.decodeCheck() <= 0?table:null;
   }

   public static void _cinitclone() {
      initialized = false;
   }

   public static void _clears() {
      initialized = false;
   }

   public static void initialize() {
      // Nothing happens unless Draw reports ready; the slices 0–41, 41–50 and 50–63 together cover
      // all 63 entries of the table.
      if(Draw.isReady()) {
         new LocalizedStrings();
         GameState.configText = EntryUtil.unpackString(getTable(), 0, 41, 2206);
         Utils.pairs = new String[][]{{StaticGuards.unpackLabel(getTable(), 41, 9, 1903), GuardedAccessors.decodeLabel(getTable(), 50, 13, 715)}};
      }

   }

   static {
      StaticGuards.initGuard(65);
      FieldAccessors.initTable();
   }
}
