/*
 * Builds, reads and clears a set of static integer tables and also looks up items. initTables
 * fills stateTable, transitionTable, weights, indexMap and sizes. buildLookup depends on that: it
 * sizes values from indexMap, so it needs initTables first. clearTables nulls every table
 * including values, so initTables must run again before buildLookup. compareDirection, getWeight
 * and findById do not use the tables.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import alneno.FieldAccessors;
import alneno.ItemAccessors;
import alneno.StaticGuards;

public class GameTables {
   public static int[][] stateTable;
   public static int[][] transitionTable;
   static int[] weights;
   static int[] indexMap;
   static int[] sizes;
   public static int[] values;
   static {
      StaticGuards.setCapacity(30);
      GuardedAccessors.prepare();
   }

   public static void initTables() {
      // Rows 0 to 3 share one layout. Indexes 0 to 8 and 17 to 20 are set, 13 and 14 are always
      // 45, and 9 to 12, 15 and 16 stay 0.
      int[] stateRow0 = new int[21];
      stateRow0[0] = 15;
      stateRow0[1] = 23;
      stateRow0[2] = 41;
      stateRow0[3] = 21;
      stateRow0[4] = 5;
      stateRow0[5] = 42;
      stateRow0[6] = 43;
      stateRow0[7] = 42;
      stateRow0[8] = 5;
      stateRow0[13] = 45;
      stateRow0[14] = 45;
      stateRow0[17] = 54;
      stateRow0[18] = 58;
      stateRow0[19] = 64;
      stateRow0[20] = 68;
      int[] stateRow1 = new int[21];
      stateRow1[0] = 15;
      stateRow1[1] = 44;
      stateRow1[2] = 36;
      stateRow1[3] = 22;
      stateRow1[4] = 37;
      stateRow1[5] = 27;
      stateRow1[6] = 34;
      stateRow1[7] = 27;
      stateRow1[8] = 14;
      stateRow1[13] = 45;
      stateRow1[14] = 45;
      stateRow1[17] = 55;
      stateRow1[18] = 60;
      stateRow1[19] = 65;
      stateRow1[20] = 69;
      int[] stateRow2 = new int[21];
      stateRow2[0] = 31;
      stateRow2[1] = 46;
      stateRow2[2] = 20;
      stateRow2[3] = 39;
      stateRow2[4] = 51;
      stateRow2[5] = 6;
      stateRow2[6] = 48;
      stateRow2[7] = 47;
      stateRow2[8] = 48;
      stateRow2[13] = 45;
      stateRow2[14] = 45;
      stateRow2[17] = 56;
      stateRow2[18] = 61;
      stateRow2[19] = 62;
      stateRow2[20] = 66;
      int[] stateRow3 = new int[21];
      stateRow3[0] = 31;
      stateRow3[1] = 19;
      stateRow3[2] = 18;
      stateRow3[3] = 24;
      stateRow3[4] = 40;
      stateRow3[5] = 49;
      stateRow3[6] = 50;
      stateRow3[7] = 52;
      stateRow3[8] = 53;
      stateRow3[13] = 45;
      stateRow3[14] = 45;
      stateRow3[17] = 57;
      stateRow3[18] = 59;
      stateRow3[19] = 63;
      stateRow3[20] = 67;
      // Row 4 maps every index from 1 to 27 to itself and 28 to 31 to 70. Index 0 stays 0.
      int[] stateRow4 = new int[32];
      stateRow4[1] = 1;
      stateRow4[2] = 2;
      stateRow4[3] = 3;
      stateRow4[4] = 4;
      stateRow4[5] = 5;
      stateRow4[6] = 6;
      stateRow4[7] = 7;
      stateRow4[8] = 8;
      stateRow4[9] = 9;
      stateRow4[10] = 10;
      stateRow4[11] = 11;
      stateRow4[12] = 12;
      stateRow4[13] = 13;
      stateRow4[14] = 14;
      stateRow4[15] = 15;
      stateRow4[16] = 16;
      stateRow4[17] = 17;
      stateRow4[18] = 18;
      stateRow4[19] = 19;
      stateRow4[20] = 20;
      stateRow4[21] = 21;
      stateRow4[22] = 22;
      stateRow4[23] = 23;
      stateRow4[24] = 24;
      stateRow4[25] = 25;
      stateRow4[26] = 26;
      stateRow4[27] = 27;
      stateRow4[28] = 70;
      stateRow4[29] = 70;
      stateRow4[30] = 70;
      stateRow4[31] = 70;
      // Row 5 is ten zeros and row 6 is eighteen 45s. The rows differ in length, so an index that
      // is valid in one row can throw ArrayIndexOutOfBoundsException in another.
      stateTable = new int[][]{stateRow0, stateRow1, stateRow2, stateRow3, stateRow4, new int[10], {45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45}};
      // In rows 0 to 3, index 21 is always 9 and index 14 is the row number plus 5 (5, 6, 7, 8).
      // Rows 1 to 3 also store their own row number at index 13.
      int[] transitionRow0 = new int[25];
      transitionRow0[14] = 5;
      transitionRow0[21] = 9;
      int[] transitionRow1 = new int[25];
      transitionRow1[13] = 1;
      transitionRow1[14] = 6;
      transitionRow1[21] = 9;
      int[] transitionRow2 = new int[25];
      transitionRow2[13] = 2;
      transitionRow2[14] = 7;
      transitionRow2[21] = 9;
      int[] transitionRow3 = new int[25];
      transitionRow3[13] = 3;
      transitionRow3[14] = 8;
      transitionRow3[21] = 9;
      // Row 4 maps indexes 28 to 31 to themselves, and every other entry stays 0.
      int[] transitionRow4 = new int[32];
      transitionRow4[28] = 28;
      transitionRow4[29] = 29;
      transitionRow4[30] = 30;
      transitionRow4[31] = 31;
      // Row 6 holds twenty 10s.
      transitionTable = new int[][]{transitionRow0, transitionRow1, transitionRow2, transitionRow3, transitionRow4, new int[10], {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10}};
      weights = new int[]{200, 60, 200, 50, 200, 110, 110, 70, 100, 200, 200, 200, 200, 200, 110, 60, 30, 110, 110, 110, 110, 110, 75, 60, 110, 100, 120, 110, 160, 140, 120, 70, 60, 100, 110, 50, 60, 110, 110, 110, 110, 60, 110, 110, 60, 120, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110};
      // Its length of 70 becomes getIndexMap().length and so the length of values in buildLookup.
      // Every index not set below stays 0.
      int[] indexValues = new int[70];
      indexValues[5] = 5;
      indexValues[6] = 7;
      indexValues[14] = 7;
      indexValues[18] = 16;
      indexValues[19] = 16;
      indexValues[20] = 1;
      indexValues[21] = 5;
      indexValues[22] = 1;
      indexValues[23] = 1;
      indexValues[24] = 11;
      indexValues[25] = 2;
      indexValues[26] = 5;
      indexValues[27] = 4;
      indexValues[28] = 10;
      indexValues[29] = 7;
      indexValues[33] = 12;
      indexValues[34] = 7;
      indexValues[35] = 14;
      indexValues[36] = 1;
      indexValues[37] = 5;
      indexValues[39] = 5;
      indexValues[40] = 6;
      indexValues[41] = 1;
      indexValues[42] = 7;
      indexValues[43] = 7;
      indexValues[44] = 1;
      indexValues[45] = 9;
      indexValues[46] = 1;
      indexValues[47] = 7;
      indexValues[48] = 2;
      indexValues[49] = 13;
      indexValues[50] = 11;
      indexValues[51] = 5;
      indexValues[52] = 10;
      indexValues[53] = 10;
      indexMap = indexValues;
      sizes = new int[]{5, 5, 5, 5, 5, 11, 15, 5, 5, 5, 5, 5, 5, 5, 15, 5, 5, 5, 9, 9, 9, 11, 9, 9, 11, 5, 5, 9, 5, 5, 5, 5, 5, 5, 15, 5, 9, 11, 5, 11, 11, 9, 15, 15, 9, 5, 9, 15, 15, 11, 11, 11, 20, 20, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
   }

   /**
    * After this call, getIndexMap returns null even when the guard is positive. buildLookup then
    * throws NullPointerException until initTables runs again.
    */
   public static void clearTables() {
      stateTable = null;
      transitionTable = null;
      weights = null;
      indexMap = null;
      sizes = null;
      values = null;
   }

   /**
    * The axis with the larger absolute difference wins, and a tie goes to the vertical case. For
    * dx = 3 and dy = -3 the tie falls through to dy > 0, which is false, so the result is 0. For
    * dx = -5 and dy = 2 the result is 3. Identical positions also give 0.
    */
   public static int compareDirection(Unit first, Unit second) {
      int dx = GuardedAccessors.getColumn(first) - GuardedAccessors.getColumn(second);
      int dy = FieldAccessors.getRow(first) - FieldAccessors.getRow(second);
      int direction;
      if(GuardedAccessors.abs(dx) > GuardedAccessors.abs(dy)) {
         if(dx > 0) {
            direction = 2;
         } else {
            direction = 3;
         }
      } else if(dy > 0) {
         direction = 1;
      } else {
         direction = 0;
      }

      return direction;
   }

   /**
    * The copy is bounded by the buffer's length, so the chosen table row must be at least that
    * long. row is not range-checked. The new ClockSetting.db array is sized from the item count
    * and does not depend on row.
    */
   public static void loadRow(int row) {
      ClockSetting.db = new int[EntryUtil.sizeOf(ItemAccessors.getItems())];

      for(int i = 0; i < StaticGuards.getBuffer().length; ++i) {
         StaticGuards.getBuffer()[i] = Accessors.getTable()[row][i];
      }

   }

   /**
    * When findItem returns null the weight falls back to 50. Otherwise the short from getValue is
    * widened to int.
    */
   public static int getWeight(int id) {
      ItemTooltip item = ObjectAccessors.findItem(id);
      short weight;
      if(item != null) {
         weight = ObjectAccessors.getValue(item);
      } else {
         weight = 50;
      }

      return weight;
   }

   /**
    * A linear scan that reads getItems() again on every pass. With duplicate ids the first match
    * is returned, and null is returned when nothing matches.
    */
   public static ItemTooltip findById(int id) {
      for(int i = 0; i < EntryUtil.sizeOf(ItemAccessors.getItems()); ++i) {
         ItemTooltip item = (ItemTooltip)EntryUtil.getAt(ItemAccessors.getItems(), i);
         if(ItemAccessors.idOf(item) == id) {
            return item;
         }
      }

      return null;
   }

   /**
    * Sizes values from getIndexMap, so Accessors.stateGuard() must be positive and initTables
    * must already have run. Otherwise the length read has no array.
    */
   public static void buildLookup() {
      // Right after initTables this is 70. Only index 5 is written into values itself. All other
      // writes go to the array from Draw.getLookup(), which needs at least 70 entries because the
      // highest index is 69.
      values = new int[getIndexMap().length];
      values[5] = 11;
      Draw.getLookup()[6] = 12;
      Draw.getLookup()[14] = 20;
      Draw.getLookup()[15] = 21;
      Draw.getLookup()[18] = 22;
      Draw.getLookup()[19] = 23;
      Draw.getLookup()[20] = 25;
      Draw.getLookup()[21] = 26;
      Draw.getLookup()[22] = 27;
      Draw.getLookup()[23] = 28;
      Draw.getLookup()[24] = 31;
      Draw.getLookup()[27] = 34;
      Draw.getLookup()[31] = 38;
      Draw.getLookup()[34] = 40;
      Draw.getLookup()[35] = 38;
      Draw.getLookup()[36] = 46;
      Draw.getLookup()[37] = 47;
      Draw.getLookup()[39] = 49;
      Draw.getLookup()[40] = 51;
      Draw.getLookup()[41] = 52;
      Draw.getLookup()[42] = 53;
      Draw.getLookup()[43] = 54;
      Draw.getLookup()[44] = 55;
      Draw.getLookup()[45] = 57;
      Draw.getLookup()[46] = 59;
      Draw.getLookup()[47] = 60;
      Draw.getLookup()[48] = 61;
      Draw.getLookup()[49] = 62;
      Draw.getLookup()[50] = 82;
      Draw.getLookup()[51] = 64;
      Draw.getLookup()[52] = 65;
      Draw.getLookup()[53] = 66;
      Draw.getLookup()[54] = 110;
      Draw.getLookup()[55] = 112;
      Draw.getLookup()[56] = 109;
      Draw.getLookup()[57] = 111;
      // Indexes 58 to 61 are set to 0 explicitly.
      Draw.getLookup()[58] = 0;
      Draw.getLookup()[59] = 0;
      Draw.getLookup()[60] = 0;
      Draw.getLookup()[61] = 0;
      Draw.getLookup()[62] = 119;
      Draw.getLookup()[63] = 118;
      Draw.getLookup()[64] = 116;
      Draw.getLookup()[65] = 117;
      Draw.getLookup()[66] = 123;
      Draw.getLookup()[67] = 122;
      Draw.getLookup()[68] = 120;
      Draw.getLookup()[69] = 121;
   }

   /**
    * Returns indexMap only while Accessors.stateGuard() is positive, otherwise null.
    */
   public static int[] getIndexMap() {
      return Accessors.stateGuard() > 0?indexMap:null;
   }
}
