/*
 * Shared static helpers for fixed-point trigonometry (a 0 to 90 degree sine table scaled by 1024),
 * Newton square roots, random draws, selection sorts and quicksorts over lists, and loading of
 * per-region tile data from bundled resources or the record store. initTables must run before the
 * trig, random, cache and store-name helpers, because it builds the tables, the Random, the 7×127
 * cache grid and the store name; clearState nulls them again. Most fields are read through getters
 * that return the field only when some guardLevel() check passes and return null otherwise. Every
 * string here is cut from the shared offsets table.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.RecordAccessors;
import alneno.FieldAccessors;

public final class SpriteCache {
    public static PropertyBag store;
    /**
     * Three-level ImageBank grid that initTables creates with dimensions 4, 5 and 3. No method in
     * this class reads or fills it after that.
     */
    public static ImageBank[][][] tiles;
    /**
     * Sine of 0 to 90 whole degrees scaled by 1024, so index 30 holds 512 and index 90 holds 1024.
     * sin, cos and tan fold the other quadrants onto this range.
     */
    private static short[] sineTable;
    private static String storeName;
    /**
     * Cosine of 0 to 90 degrees, which initTables fills as sineTable reversed. For example,
     * cosTable[60] equals sineTable[30], which is 512.
     */
    private static short[] cosTable;
    /**
     * Tangent of 0 to 90 degrees scaled by 1024. Index 90 holds Integer.MAX_VALUE because its
     * cosine is zero, so every ratio atan2Degrees searches for is found at or before it.
     */
    private static int[] tanTable;
    private static Random random;
    /**
     * Lazily filled grid of TileSprite2 entries, indexed by layer 0 to 6 and tile 0 to 126.
     * getCacheEntry fills slots and pruneStaleEntries empties old ones.
     */
    private static TileSprite2[][] cacheEntries;
    
    /**
     * The sliceChars and readChars calls take consecutive, non-overlapping runs of this table,
     * given by start and length plus one further argument. The runs together cover all 218
     * entries.
     */
    private static final short[] offsets = {
      2605, 2618, 2616, 2614, 2608, 2609, 2560, 2573, 2610, 2604,
      2849, 2850, 2852, 2925, 2830, 2879, 2856, 2878, 2925, 2943,
       319, 2038, 2036, 2040, 2032, 1970, 2359, 2347, 2346, 2339,
      2351, 2349, 2337, 2345, 2411, 2132, 2124, 2117, 2132, 2135,
      2129, 2059, 2081, 2087, 2108, 2101, 2173, 2473, 2545, 2531,
      2535, 2550, 2537, 2536, 2473,  944, 1015, 1011, 1017,  426,
       498,  480,  484,  501,  490,  491,  426, 2684, 2631, 2626,
      2647, 2626, 3042, 2007, 1354, 1353, 1359, 1286, 1381, 1364,
      1347, 1365, 1286, 1297, 2544, 2547, 2549, 2492, 2527, 2542,
      2553, 2543, 2492, 2477, 1723, 1720, 1726, 1783, 1684, 1701,
      1714, 1700, 1783, 1765,  643,  641,  653,  645,  711, 2531,
      2559, 2558, 2551, 2555, 2553, 2549, 2557, 2495, 1178, 1154,
      1163, 1178, 1177, 1183, 1221, 1694, 1688, 1667, 1674, 1730,
      1959, 2047, 2040, 2043, 1959, 3071, 3000, 3004, 2998, 1812,
      1868, 1867, 1864, 1812, 2454, 2477, 2472, 2493, 2472, 1787,
      1784, 1790, 1719, 1748, 1765, 1778, 1764, 1719, 1711, 1531,
      1505, 1502, 1533, 1509, 1494, 1527, 1508, 1531, 1521, 1527,
      1921, 1947, 1977, 1948, 1937, 2530, 2532, 2546, 2533, 2504,
      2535, 2550, 2532, 2532, 2353, 2347, 2321, 2358, 2364, 2365,
      2336, 2312, 2361, 2346, 2348, 3094, 3084, 3126, 3089, 3099,
      3098, 3079, 3116, 3098, 3085, 3081, 3098, 3085, 3188, 3191,
      3185, 3128, 3163, 3178, 3197, 3179, 3128, 3113
    };

    static {
        StaticGuards.init(32);
        ObjectAccessors.setup();
    }

    /**
     * Calling this again replaces every table, the Random and the cache grid, so all cached
     * TileSprite2 entries are discarded.
     */
    public static void initTables() {
        sineTable = new short[]{ 
             0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 
             178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 
             350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 
             512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 
             658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 
             784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 
             887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 
             962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 
             1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 
             1024 };
        
        store = new PropertyBag();
        // The store name comes from the first ten entries of offsets. saveSnapshot uses it as its
        // file name.
        storeName = EntryUtil.readChars(getOffsets(), 0, 10, 2655);
        cosTable = new short[91];
        tanTable = new int[91];

        // cosine mirrors the sine table; tangent is sine / cosine scaled by 1024
        for (int i = 0; i <= 90; i++) {
            // Index 0 takes sineTable[90], which is 1024, and index 90 takes sineTable[0], which
            // is 0.
            getCosTable()[i] = getSineTable()[90 - i];
            if (getCosTable()[i] == 0) {
                // Only index 90 has a zero cosine, because sineTable[1..90] are all positive. So
                // only tanTable[90] gets this value in place of a division by zero.
                getTanTable()[i] = Integer.MAX_VALUE;
            } else {
                // Shifting left by 10 keeps the 1024 scale after dividing two scaled values. At 45
                // degrees, (724 << 10) / 724 gives 1024; at 30 degrees, 524288 / 887 gives 591.
                getTanTable()[i] = (getSineTable()[i] << 10) / getCosTable()[i];
            }
        }

        random = new Random();
        // Seven layers of 127 slots each, which are the index ranges getCacheEntry can use.
        cacheEntries = new TileSprite2[7][];
        
        for (int i = 0; i < getCacheEntries().length; i++) {
            getCacheEntries()[i] = new TileSprite2[127];
        }

        tiles = (ImageBank[][][]) Draw.newArray(ImageBank.class, new int[]{4, 5, 3});
    }

    /**
     * After this, the getters yield null and the helpers that use them cannot work until
     * initTables runs again.
     */
    public static void clearState() {
        sineTable = null;
        cosTable = null;
        tanTable = null;
        random = null;
        cacheEntries = null;
        store = null;
        storeName = null;
        tiles = null;
    }

    /**
     * Uses Newton's iteration. For n = 100 the estimates go 50.5, 26.24, 15.03, 10.84, 10.03, and
     * it stops because the last step moved less than 1. Zero and negative inputs return 0.
     */
    public static float squareRoot(float n) {
        if (n <= 0) {
            return 0;
        }

        // For positive n, (n + 1) / 2 is never below the square root, so the iteration approaches
        // the root from above.
        float x0 = (n + 1.0f) / 2.0f;
        float x1;

        do {
            x1 = x0 / 2.0f + n / (2.0f * x0);
            
            // The loop stops once two successive estimates differ by at most 1.0, so the result is
            // approximate rather than exact to float precision.
            if (!(ObjectAccessors.abs(x0 - x1) > 1.0f)) {
                return x1;
            }
            
            x0 = x1;
        } while(true);
    }

    /**
     * For example, 725 becomes 5 and -30 becomes -30 % 360 + 360, which is 330. Values already in
     * 0 to 359 pass through unchanged.
     */
    public static final int normalizeAngle(int move) {
        if (move >= 360) {
            move %= 360;
        }
        
        if (move < 0) {
            move = (move % 360) + 360;
        }
        
        return move;
    }

    /**
     * Expects an angle from 0 to 359, such as the output of normalizeAngle, and returns the sine
     * scaled by 1024. For example, 150 reads sineTable[30] (512) and 210 reads -sineTable[30]
     * (-512).
     */
    public static final int sin(int move) {
        int abs = 0;

        if ((move >= 0) && (move < 90)) {
            abs = getSineTable()[move];
        } else if ((move >= 90) && (move < 180)) {
            abs = getSineTable()[(180 - move)];
        } else if ((move >= 180) && (move < 270)) {
            abs = -getSineTable()[(move - 180)];
        } else {
            abs = -getSineTable()[(360 - move)];
        }

        return abs;
    }

    /**
     * Folds the angle like sin but with cosine signs. For example, 120 gives -cosTable[60] (-512)
     * and 300 gives cosTable[60] (512).
     */
    public static final int cos(int move) {
        int abs = 0;

        if ((move >= 0) && (move < 90)) {
            abs = getCosTable()[move];
        } else if ((move >= 90) && (move < 180)) {
            abs = -getCosTable()[(180 - move)];
        } else if ((move >= 180) && (move < 270)) {
            abs = -getCosTable()[(move - 180)];
        } else {
            abs = getCosTable()[(360 - move)];
        }

        return abs;
    }

    /**
     * Signs follow the quadrant and are positive in the first and third: 225 reads tanTable[45]
     * (1024) and 135 gives -1024. At both 90 and 270 the sentinel comes back as
     * -Integer.MAX_VALUE.
     */
    public static final int tan(int move) {
        int abs = 0;

        if ((move >= 0) && (move < 90)) {
            abs = getTanTable()[move];
        } else if ((move >= 90) && (move < 180)) {
            abs = -getTanTable()[(180 - move)];
        } else if ((move >= 180) && (move < 270)) {
            abs = (getTanTable()[(move - 180)]);
        } else {
            abs = -getTanTable()[(360 - move)];
        }

        return abs;
    }

    /**
     * Takes x first, then y, and returns whole degrees from 0 to 360, counterclockwise from the
     * positive x axis. It searches tanTable for the first entry at or above |y/x| scaled by 1024.
     */
    public static final int atan2Degrees(int x, int y) {
        int move;
        int m = 0;

        if (x != 0) {
            // The ratio is floored, and the result is the smallest degree whose table tangent
            // reaches it. For example, x = 10 and y = 10 give g = 1024 and m = 45, and x = -10
            // with y = 10 then maps to 180 - 45 = 135.
            int g = Accessors.abs(((y << 10) / x));

            for (int o = 0; o <= 90; o++) {
                int md = getTanTable()[o];
                if (md >= g) {
                    m = o;
                    break;
                }
            }

            move = m;

            if ((y >= 0) && (x < 0)) {
                move = 180 - m;
            }
            if ((y < 0) && (x < 0)) {
                move = 180 + m;
            }
            if ((y < 0) && (x >= 0)) {
                move = 360 - m;
            }
        } else {
            // A vertical vector yields 90 when y is positive and 270 otherwise, and the zero
            // vector also gives 270.
            move = (y > 0) ? 90 : 270;
        }
        
        return move;
    }

    public static int abs(int value) {
        return (value < 0) ? -value : value;
    }

    /**
     * Draws from the shared Random returned by getRandom, so initTables must have run first.
     */
    public static int randomBelow(int max) {
        return FieldAccessors.nextBounded(getRandom(), max);
    }

    /**
     * Keeps drawing until the remainder is nonzero. A max of 1 makes every remainder 0, so max
     * must be at least 2; a max of 0 makes the % throw.
     */
    public static int nonZeroRandom(int max) {
        int v = 0;
        while (v == 0) {
            v = ByteReader.nextRaw(getRandom()) % max;
        }
        return v;
    }

    /**
     * Builds the magnitude the same way as randomInRange, then negates it when a second draw with
     * bound 2 returns 0. With min = 2 and max = 5, the draw's bound is 3 before min is added.
     */
    public static int randomSigned(int min, int max) {
        int val = FieldAccessors.nextBounded(getRandom(), max - min) + min;

        if (FieldAccessors.nextBounded(getRandom(), 2) == 0) {
            val *= -1;
        }
        return val;
    }

    public static int randomInRange(int min, int max) {
        return FieldAccessors.nextBounded(getRandom(), max - min) + min;
    }

    /**
     * Adds the horizontal and vertical gaps. For example, (1, 2) and (4, -2) give 3 + 4 = 7.
     */
    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return GuardedAccessors.abs(x1 - x2) + GuardedAccessors.abs(y1 - y2);
    }

    // true when the text starts with none of the five marker strings
    public static boolean hasNoMarkerPrefix(String s) {
        return StaticGuards.indexOf(s, Accessors.sliceChars(getOffsets(), 159, 11, 1426)) != 0 &&
                StaticGuards.indexOf(s, RecordAccessors.sliceChars(getOffsets(), 170, 5, 2024)) != 0 &&
                StaticGuards.indexOf(s, Draw.sliceChars(getOffsets(), 175, 9, 2455)) != 0 &&
                StaticGuards.indexOf(s, EntryUtil.readChars(getOffsets(), 184, 11, 2392)) != 0 &&
                StaticGuards.indexOf(s, Accessors.sliceChars(getOffsets(), 195, 13, 3199)) != 0;
    }

    /**
     * Refreshes the stamp of the stored record for this group and id, if there is one, and then
     * asks StaticGuards to fetch it with group + 50 as the first value (53 for group 3). The
     * record key is the group's text, a one-entry separator from offsets, and then the id.
     */
    private static void requestRecord(byte group, short id) {
        ByteSerializer b = (ByteSerializer) Draw.readRecord(GuardedAccessors.getStore(),
                Draw.makeKey(Draw.appendInt(EntryUtil.append(new StringBuffer(GuardedAccessors.toText(group)),
                RecordAccessors.sliceChars(getOffsets(), 20, 1, 352)), id)));

        if (b != null) {
            // Stamping now restarts the wait in loadTileData, which re-requests a record without
            // an asset only once its age reaches 15.
            b.timestamp = FieldAccessors.currentTime();
        }

        StaticGuards.sendRequest(StaticGuards.getStore(), (byte) (group + 50), id);
    }

    public static void saveRecord(byte modelIdx, byte[] data) {
        // Passes the data to StaticGuards.updateCache, with 0 as the first byte argument and
        // modelIdx as the second.
        StaticGuards.updateCache(StaticGuards.getStore(), (byte) 0, modelIdx, data);
    }

    public static void writeFile(String name, byte[] data) {
        RecordAccessors.writeFile(name, data);
    }

    public static byte[] readFile(String name) {
        return ObjectAccessors.loadBytes(name);
    }

    public static void pruneStaleEntries() {
    // Returns at once when the cache grid is null, for example before initTables or after
    // clearState.
    if (getCacheEntries() == null) return;
    
    for (int layer = 0; layer < getCacheEntries().length; layer++) {
        for (int tile = 0; tile < getCacheEntries()[layer].length; tile++) {
              if (getCacheEntries()[layer][tile] != null) {
                long objRef = Draw.timestampOf(getCacheEntries()[layer][tile]);
                // The age is the time difference divided by 1000 and must exceed 60 for the entry
                // to be dropped. A difference of 61000 gives 61 and clears the slot, while 60999
                // gives 60 and keeps it.
                long diff = (FieldAccessors.currentTime() - objRef) / 1000L;
                
                if (diff > 60L) {
                    getCacheEntries()[layer][tile] = null;
                }
              }
        }
    }
}

    /**
     * Sorts the array in place by FieldAccessors.sortKeyOf, smallest first, using selection sort,
     * and returns the same array. Equal keys may change order, and arrays of zero or one element
     * are left untouched.
     */
    public static ItemStack[] sortEntries(ItemStack[] entries) {
        int l = entries.length;

        for (int i = 0; i < (l - 1); i++) {
            int k = i;

            for (int j = i + 1; j < l; j++) {
                if (FieldAccessors.sortKeyOf(entries[j]) < FieldAccessors.sortKeyOf(entries[k])) {
                    k = j;
                }
            }

            if (k != i) {
                ItemStack spare = entries[i];
                entries[i] = entries[k];
                entries[k] = spare;
            }
        }

        return entries;
    }

    /**
     * Quicksorts the whole list by ByteReader.keyOf of each Unit. An empty list gives a right
     * bound of -1, so quickSort does nothing.
     */
    public static void sortAscending(ObjectList ar) {
        guardedQuickSort(ar, 0, EntryUtil.sizeOf(ar) - 1);
    }

    /**
     * Quicksorts the whole list by GuardedAccessors.keyOf of each Sprite2, through the same pivot
     * and partition scheme.
     */
    public static void sortByRating(ObjectList ar) {
        guardedQuickSortByValue(ar, 0, EntryUtil.sizeOf(ar) - 1);
    }

    /**
     * Uses the rightmost item's key as the pivot, partitions the range, and recurses on each side
     * of the returned pivot index through the guarded wrappers. Ranges of fewer than two items
     * return at once. An exception is logged and leaves that range only partly ordered.
     */
    private static void quickSortByValue(ObjectList ar, int left, int right) {
        if (right - left > 0) {
            try {
                int a = guardedPartitionByWeight(ar, left, right, GuardedAccessors.keyOf((Sprite2) EntryUtil.itemAt(ar, right)));
                guardedQuickSortByValue(ar, left, a - 1);
                guardedQuickSortByValue(ar, a + 1, right);
            } catch (Exception e) {
                Accessors.logMessage(EntryUtil.readChars(getOffsets(), 208, 10, 3096));
                ObjectAccessors.logException(e);
            }
        }
    }

    /**
     * Has the same structure as quickSortByValue but is keyed by ByteReader.keyOf of Unit items.
     */
    private static void quickSort(ObjectList ar, int left, int right) {
        if (right - left > 0) {
            try {
                int a = guardedPartitionByKey(ar, left, right, ByteReader.keyOf((Unit) EntryUtil.itemAt(ar, right)));
                guardedQuickSort(ar, left, a - 1);
                guardedQuickSort(ar, a + 1, right);
            } catch (Exception e) {
                Accessors.logMessage(Draw.sliceChars(getOffsets(), 84, 10, 2460));
                ObjectAccessors.logException(e);
            }
        }
    }

    /**
     * Exchanges the two items only when their Sprite2 keys differ. When the keys are equal, both
     * orders sort the same, so the two writes are skipped.
     */
    private static void swapWhenDiffer(ObjectList ar, int left, int right) {
        Object spare = EntryUtil.itemAt(ar, right);
        if (GuardedAccessors.keyOf((Sprite2) EntryUtil.itemAt(ar, right)) != GuardedAccessors.keyOf((Sprite2) EntryUtil.itemAt(ar, left))) {
            RecordAccessors.setAt(ar, EntryUtil.itemAt(ar, left), right);
            RecordAccessors.setAt(ar, spare, left);
        }
    }

    /**
     * Does the same as swapWhenDiffer, comparing ByteReader.keyOf of Unit items.
     */
    private static void swapByKey(ObjectList list, int left, int right) {
        Object spare = EntryUtil.itemAt(list, right);
        if (ByteReader.keyOf((Unit) EntryUtil.itemAt(list, right)) != ByteReader.keyOf((Unit) EntryUtil.itemAt(list, left))) {
            RecordAccessors.setAt(list, EntryUtil.itemAt(list, left), right);
            RecordAccessors.setAt(list, spare, left);
        }
    }

    /**
     * Partitions around bottomLine, which callers pass as the key of the item at right. topNumber
     * scans up to an item not below the pivot and topLine scans down to one not above it, and the
     * pair is swapped. When the scans meet, the item at right is swapped into topNumber, which is
     * returned as the pivot's final index.
     */
    private static int partitionByWeight(ObjectList list, int left, int right, int bottomLine) {
        int topLine = right;
        int topNumber = left - 1;
        
        while (true) {
            topNumber++;
            
            try {
                if (GuardedAccessors.keyOf((Sprite2) EntryUtil.itemAt(list, topNumber)) >= bottomLine) {
                    while (topLine > 0) {
                        topLine--;
                        if (GuardedAccessors.keyOf((Sprite2) EntryUtil.itemAt(list, topLine)) <= bottomLine) {
                            break;
                        }
                    }

                    if (topNumber >= topLine) {
                        guardedSwapWhenDiffer(list, topNumber, right);
                        break;
                    }

                    guardedSwapWhenDiffer(list, topNumber, topLine);
                }
            } catch (Exception e) {
                Accessors.logMessage(FieldAccessors.sliceChars(getOffsets(), 94, 10, 1751));
                ObjectAccessors.logException(e);

                break;
            }
        }

        return topNumber;
    }

    /**
     * Trace with keys [3, 1, 2] and pivot 2: leftPtr 0 holds 3 and rightPtr stops at 1 (key 1), so
     * they swap to [1, 3, 2]. Next, leftPtr 1 holds 3 and rightPtr stops at 0, so the scans have
     * met; index 1 swaps with right to give [1, 2, 3], and 1 is returned.
     */
    private static int partitionByKey(ObjectList list, int left, int right, int pivot) {
        int leftPtr = left - 1;
        int rightPtr = right;

        while (true) {
            leftPtr++;

            try {
                if (ByteReader.keyOf((Unit) EntryUtil.itemAt(list, leftPtr)) >= pivot) {
                    while (rightPtr > 0) {
                        rightPtr--;
                        if (ByteReader.keyOf((Unit) EntryUtil.itemAt(list, rightPtr)) <= pivot) {
                            break;
                        }
                    }

                    if (leftPtr >= rightPtr) {
                        guardedSwapByKey(list, leftPtr, right);
                        
                        break;
                    }

                    guardedSwapByKey(list, leftPtr, rightPtr);
                }
            } catch (Exception e) {
                Accessors.logMessage(GuardedAccessors.sliceChars(getOffsets(), 10, 10, 2893));
                ObjectAccessors.logException(e);

                break;
            }
        }

        return leftPtr;
    }

    /**
     * Fills slot [p][t][region] of EntryUtil's region array with a scene image, four rows of three
     * two-byte cells, one byte pair per row, and a level equal to the scene's frame height. When
     * Draw.isDebug() is true, it first tries bundled resources named from s[p] and t.
     */
    public static void loadTileData(int p, int t, int region) {
        try {
            // The slot gets a blank RegionState before loading. Every path that does not clear it
            // therefore leaves a non-null RegionState, even when no data arrived.
            EntryUtil.getRegionArray()[p][t][region] = new RegionState();
            if (Draw.isDebug()) {
                // p indexes this array, so the debug path needs p from 0 to 3.
                String[] s = new String[4];
                s[0] = Accessors.sliceChars(getOffsets(), 21, 5, 1949);
                s[1] = FieldAccessors.sliceChars(getOffsets(), 26, 9, 2372);
                s[2] = Accessors.sliceChars(getOffsets(), 35, 7, 2084);
                s[3] = RecordAccessors.sliceChars(getOffsets(), 42, 5, 2130);

                ImageAsset mf;
                try {
                    mf = FieldAccessors.loadImageAsset(Draw.makeKey(EntryUtil.append(Draw.appendInt(
                            EntryUtil.append(new StringBuffer(ByteReader.sliceChars(getOffsets(), 47, 8, 2438)), s[p]), t),
                            GuardedAccessors.sliceChars(getOffsets(), 55, 4, 926))));
                } catch (Exception e) {
                    mf = null;
                }

                if (mf != null) {
                    Image frames = GuardedAccessors.toImage(mf);
                    if (frames != null) {
                        DataInputStream frameStream;
                        try {
                            frameStream = EntryUtil.openData(Draw.makeKey(EntryUtil.append(Draw.appendInt(
                                    EntryUtil.append(new StringBuffer(StaticGuards.sliceChars(getOffsets(), 59, 8, 389)), s[p]), t),
                                    RecordAccessors.sliceChars(getOffsets(), 67, 5, 2595))));
                        } catch (Exception e) {
                            frameStream = null;
                        }

                        if (frameStream != null) {
                            EntryUtil.getRegionArray()[p][t][region].scene = mf;

                            // Each row reads six cell bytes and then two row bytes, 32 bytes in
                            // all, in the same order the record payload is parsed below.
                            for (int row = 0; row < 4; row++) {
                                for (int col = 0; col < 3; col++) {
                                    RecordAccessors.cellDataOf(EntryUtil.getRegionArray()[p][t][region])[row][col][0] = (byte) EntryUtil.readByte(frameStream);
                                    RecordAccessors.cellDataOf(EntryUtil.getRegionArray()[p][t][region])[row][col][1] = (byte) EntryUtil.readByte(frameStream);
                                }
                                StaticGuards.rowDataOf(EntryUtil.getRegionArray()[p][t][region])[row][0] = (byte) EntryUtil.readByte(frameStream);
                                StaticGuards.rowDataOf(EntryUtil.getRegionArray()[p][t][region])[row][1] = (byte) EntryUtil.readByte(frameStream);
                            }
                            EntryUtil.getRegionArray()[p][t][region].level = frameHeightOf(
                                    GuardedAccessors.toImage(FieldAccessors.sceneOf(EntryUtil.getRegionArray()[p][t][region])));
                            // This path returns before the closing Draw.pendingSync, so that call
                            // is skipped here.
                            return;
                        }
                    }
                }
            }

            // fall back to the record store copy
            ByteSerializer b = (ByteSerializer) Draw.readRecord(GuardedAccessors.getStore(),
                    Draw.makeKey(Draw.appendInt(EntryUtil.append(new StringBuffer(GuardedAccessors.toText(p)),
                    StaticGuards.sliceChars(getOffsets(), 72, 1, 3005)), t)));

            // When no record exists yet, this stores an empty placeholder stamped now, requests
            // the data, and nulls the slot so the next getSprite call loads again.
            if (b == null) {
                b = new ByteSerializer();
                RecordAccessors.putRecord(GuardedAccessors.getStore(),
                        Draw.makeKey(Draw.appendInt(EntryUtil.append(new StringBuffer(GuardedAccessors.toText(p)),
                        Accessors.sliceChars(getOffsets(), 73, 1, 1928)), t)), b);
                b.timestamp = FieldAccessors.currentTime();
                guardedRequestRecord((byte) p, (short) t);
                EntryUtil.getRegionArray()[p][t][region] = null;
            } else if (RecordAccessors.assetOf(b) == null) {
                long age = (FieldAccessors.currentTime() - EntryUtil.recordTimestampOf(b)) / 1000L;
                if (age >= 15L) {
                    guardedRequestRecord((byte) p, (short) t);
                }
            } else {
                // Takes the stored asset as the scene and parses the same 32-byte layout from the
                // record payload.
                EntryUtil.getRegionArray()[p][t][region].scene = RecordAccessors.assetOf(b);

                ByteArrayInputStream byteIn = new ByteArrayInputStream(Accessors.getPayload(b));
                DataInputStream dataIn = new DataInputStream(byteIn);
                Draw.pendingSync();

                // a damaged record is still kept in the store
                try {
                    for (int row = 0; row < 4; row++) {
                        for (int col = 0; col < 3; col++) {
                            RecordAccessors.cellDataOf(EntryUtil.getRegionArray()[p][t][region])[row][col][0] = (byte) EntryUtil.readByte(dataIn);
                            RecordAccessors.cellDataOf(EntryUtil.getRegionArray()[p][t][region])[row][col][1] = (byte) EntryUtil.readByte(dataIn);
                        }
                        StaticGuards.rowDataOf(EntryUtil.getRegionArray()[p][t][region])[row][0] = (byte) EntryUtil.readByte(dataIn);
                        StaticGuards.rowDataOf(EntryUtil.getRegionArray()[p][t][region])[row][1] = (byte) EntryUtil.readByte(dataIn);
                    }
                    EntryUtil.getRegionArray()[p][t][region].level = frameHeightOf(
                            GuardedAccessors.toImage(FieldAccessors.sceneOf(EntryUtil.getRegionArray()[p][t][region])));
                } catch (Exception e) {}

                RecordAccessors.storeRecord(GuardedAccessors.getStore(), b);
            }
        } catch (Exception e) {
            ObjectAccessors.logException(e);
            Accessors.logMessage(StaticGuards.sliceChars(getOffsets(), 74, 10, 1318));
        }

        // Runs after the record-store path and after a logged failure, but not after the early
        // debug return.
        Draw.pendingSync();
    }

    /**
     * Sorts only when ByteReader.guardLevel() is negative; otherwise the range is left as it is.
     */
    public static void guardedQuickSortByValue(Object list, int left, int right) {
        if (ByteReader.guardLevel() < 0) {
            quickSortByValue((ObjectList) list, left, right);
        }
    }

    /**
     * Swaps only when ByteReader.guardLevel() is negative.
     */
    public static void guardedSwapWhenDiffer(Object list, int left, int right) {
        if (ByteReader.guardLevel() < 0) {
            swapWhenDiffer((ObjectList) list, left, right);
        }
    }

    /**
     * Swaps only when Draw.guardLevel() is zero or more.
     */
    public static void guardedSwapByKey(Object list, int left, int right) {
        if (Draw.guardLevel() >= 0) {
            swapByKey((ObjectList) list, left, right);
        }
    }

    /**
     * Sorts only when StaticGuards.guardLevel() is zero or more.
     */
    public static void guardedQuickSort(Object list, int l, int r) {
        if (StaticGuards.guardLevel() >= 0) {
            quickSort((ObjectList) list, l, r);
        }
    }

    /**
     * Loads region 0 of [a0][a1] on first use and returns it. If loadTileData found no record, the
     * slot is null, so null is returned and the next call loads again.
     */
    public static RegionState getSprite(int a0, int a1, int a2) {
        if (EntryUtil.getRegionArray()[a0][a1][0] == null) {
            loadTileData(a0, a1, 0);
        }

        return EntryUtil.getRegionArray()[a0][a1][0];
    }

    /**
     * Returns the shared Random only when EntryUtil.guardLevel() is negative, and null otherwise.
     * The random helpers pass this result straight on.
     */
    public static Random getRandom() {
        Random r = null;

        if (EntryUtil.guardLevel() < 0) {
            r = random;
        }

        return r;
    }

    /**
     * Creates the entry under the class lock, so two threads asking for the same empty slot share
     * one TileSprite2. layer must be 0 to 6 and tile 0 to 126, as sized by initTables.
     */
    public static TileSprite2 getCacheEntry(int layer, int tile) {
        synchronized(SpriteCache.class) {
            if (getCacheEntries()[layer][tile] == null) {
                getCacheEntries()[layer][tile] = new TileSprite2((byte) layer, (short) tile);
            }

            return getCacheEntries()[layer][tile];
        }
    }

    /**
     * Returns the table only when StringDecoder.guardLevel() is negative, and null otherwise.
     */
    public static short[] getOffsets() {
        short[] app = null;

        if (StringDecoder.guardLevel() < 0) {
            app = offsets;
        }

        return app;
    }

    /**
     * Puts a new ImageBank at [p][key][t] of RecordAccessors' tile grid, replacing any earlier
     * one. It loads the bank's frame image and then fills a 4×8 slot grid from a data resource. p
     * must be 0 to 3 to index s.
     */
    public static ImageBank getTile(int p, int key, int t) {
          try {
              String[] s = new String[4];
              s[0] = StaticGuards.sliceChars(getOffsets(), 104, 5, 744);
              s[1] = StaticGuards.sliceChars(getOffsets(), 109, 9, 2448);
              s[2] = RecordAccessors.sliceChars(getOffsets(), 118, 7, 1258);
              s[3] = GuardedAccessors.sliceChars(getOffsets(), 125, 5, 1773);

              RecordAccessors.getTileGrid()[p][key][t] = new ImageBank();
              RecordAccessors.getTileGrid()[p][key][t].frame = FieldAccessors.loadImageAsset(
                    Draw.makeKey(EntryUtil.append(Draw.appendInt(
                    EntryUtil.append(new StringBuffer(Draw.sliceChars(getOffsets(), 130, 5, 1928))
                    , s[p]), key)
                    , GuardedAccessors.sliceChars(getOffsets(), 135, 4, 3025))));

              DataInputStream stream = EntryUtil.openData(
                    Draw.makeKey(EntryUtil.append(Draw.appendInt(
                    EntryUtil.append(new StringBuffer(
                    StringDecoder.sliceChars(getOffsets(), 139, 5, 1851)), s[p]), key), StringDecoder.sliceChars(getOffsets(), 144, 5, 2505)
                    )));

              // The 32 slots are read with x as the outer index, and each slot takes byte, byte,
              // int, int, byte, byte in this fixed order.
              for (int x = 0; x < 4; x++) {
                  for (int y = 0; y < 8; y++) {
                      StaticGuards.getSlotsA(RecordAccessors.getTileGrid()[p][key][t])[x][y] = EntryUtil.readByte(
                      stream);
                    ObjectAccessors.getSlotsB(RecordAccessors.getTileGrid()[p][key][t])[x][y] = EntryUtil.readByte(
                      stream);
                    StaticGuards.getSlotsC(RecordAccessors.getTileGrid()[p][key][t])[x][y] = Draw.readInt(
                      stream);
                    FieldAccessors.getSlotsD(RecordAccessors.getTileGrid()[p][key][t])[x][y] = Draw.readInt(
                      stream);
                    RecordAccessors.getSlotsE(RecordAccessors.getTileGrid()[p][key][t])[x][y] = EntryUtil.readByte(
                      stream);
                    FieldAccessors.getSlotsF(RecordAccessors.getTileGrid()[p][key][t])[x][y] = EntryUtil.readByte(
                      stream);
                  }
              }

              Draw.pendingSync();
          } catch (IOException e) {
              // Only IOException is caught here, and it nulls the slot so the method returns null.
              // Other exceptions propagate and leave the partly filled ImageBank in the grid.
              RecordAccessors.getTileGrid()[p][key][t] = null;
              Accessors.logMessage(Accessors.sliceChars(getOffsets(), 149, 10, 1687));
              ObjectAccessors.logException(e);
          }

          return RecordAccessors.getTileGrid()[p][key][t];
    }

    /**
     * Returns the table only when Draw.guardLevel() is positive.
     */
    public static short[] getSineTable() {
        short[] app = null;

        if (Draw.guardLevel() > 0) {
              app = sineTable;
        }

        return app;
    }

    /**
     * Serialises StaticGuards' snapshot into memory first, so the file named by getStoreName is
     * written only after serialisation completes. Any exception is discarded.
     */
    public static void saveSnapshot() {
      try {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GuardedAccessors.writeSnapshot(new DataOutputStream(bos), StaticGuards.getSnapshot());
        RecordAccessors.writeFile(getStoreName(), RecordAccessors.toByteArray(bos));
      } catch (Exception e) {}
    }

    /**
     * Returns the table only when GuardedAccessors.guardLevel() is zero or more.
     */
    public static short[] getCosTable() {
        short[] app = null;

        if (GuardedAccessors.guardLevel() >= 0) {
              app = cosTable;
        }

        return app;
    }

    /**
     * Selection sort, in place and ascending, by RecordAccessors.tooltipKey, with swaps going
     * through guardedSwapByRank. It returns the same list.
     */
    public static ObjectList sortByScore(ObjectList a) {
        int l = EntryUtil.sizeOf(a);

        for (int i = 0; i < (l - 1); i++) {
            int k = i;

            for (int j = i + 1; j < l; j++) {
                if (RecordAccessors.tooltipKey((ItemTooltip) EntryUtil.itemAt(a, j)) < RecordAccessors.tooltipKey((ItemTooltip) EntryUtil.itemAt(a, k))) {
                    k = j;
                }
            }

            if (k != i) {
                guardedSwapByRank(a, i, k);
            }
        }

        return a;
    }

    /**
     * Selection sort, in place and ascending, by StaticGuards.tooltipKey, swapping through
     * guardedSwapByRank.
     */
    public static ObjectList sortByTime(ObjectList a) {
        int l = EntryUtil.sizeOf(a);

        for (int i = 0; i < (l - 1); i++) {
            int k = i;

            for (int j = i + 1; j < l; j++) {
                if (StaticGuards.tooltipKey((ItemTooltip) EntryUtil.itemAt(a, j)) < StaticGuards.tooltipKey((ItemTooltip) EntryUtil.itemAt(a, k))) {
                    k = j;
                }
            }

            if (k != i) {
                guardedSwapByRank(a, i, k);
            }
        }

        return a;
    }

    /**
     * Integer version of squareRoot. For n = 100 the estimates go 50, 26, 14, 10, 10, and it stops
     * with 10.
     */
    public static int integerSqrt(int n) {
        if (n <= 0) {
            return 0;
        }

        int x0 = (n + 1) / 2;
        int x1;

        do {
            // Each step floors its divisions, and the loop stops once two estimates are within 1.
            // So n = 8 goes from 4 to 3 and returns 3.
            x1 = x0 / 2 + n / (2 * x0);
            if (Accessors.abs(x0 - x1) <= 1) {
                return x1;
            }

            x0 = x1;
        } while(true);
    }

    /**
     * Returns the table only when FieldAccessors.guardLevel() is positive.
     */
    public static int[] getTanTable() {
        int[] app = null;

        if (FieldAccessors.guardLevel() > 0) {
              app = tanTable;
        }

        return app;
    }

    /**
     * Returns 0 unless GuardedAccessors.guardLevel() is positive. loadTileData stores the result
     * as the region level.
     */
    public static int frameHeightOf(Object image) {
        int height = 0;

        if (GuardedAccessors.guardLevel() > 0) {
            height = ImageAsset.frameHeight((Image) image);
        }

        return height;
    }

    /**
     * Swaps only when FieldAccessors.guardLevel() is zero or more.
     */
    public static void guardedSwapByRank(Object list, int left, int right) {
        if (FieldAccessors.guardLevel() >= 0) {
            swapByRank((ObjectList) list, left, right);
        }
    }

    /**
     * Exchanges the two items only when their StaticGuards.tooltipKey values differ.
     */
    private static void swapByRank(ObjectList list, int left, int right) {
        Object spare = EntryUtil.itemAt(list, right);
        if (StaticGuards.tooltipKey((ItemTooltip) EntryUtil.itemAt(list, right)) != StaticGuards.tooltipKey((ItemTooltip) EntryUtil.itemAt(list, left))) {
            RecordAccessors.setAt(list, EntryUtil.itemAt(list, left), right);
            RecordAccessors.setAt(list, spare, left);
        }
    }

    /**
     * Returns the name only when Draw.guardLevel() is positive.
     */
    public static String getStoreName() {
        String account = null;

        if (Draw.guardLevel() > 0) {
              account = storeName;
        }

        return account;
    }

    /**
     * Selection sort, in place and ascending, by FieldAccessors.rankOf of each Product, swapping
     * directly. Because the minimum moves only on a strictly smaller rank, items with equal ranks
     * are never swapped.
     */
    public static ObjectList sortByDistance(ObjectList a) {
        int l = EntryUtil.sizeOf(a);

        for (int i = 0; i < (l - 1); i++) {
            int k = i;

            for (int j = i + 1; j < l; j++) {
                if (FieldAccessors.rankOf((Product) EntryUtil.itemAt(a, j)) < FieldAccessors.rankOf((Product) EntryUtil.itemAt(a, k))) {
                    k = j;
                }
            }

            if (k != i) {
                Object spare = EntryUtil.itemAt(a, k);
                RecordAccessors.setAt(a, EntryUtil.itemAt(a, i), k);
                RecordAccessors.setAt(a, spare, i);
            }
        }

        return a;
    }

    /**
     * Reads exactly one byte and returns it sign-extended, so 0xFF comes back as -1. A failed read
     * is logged and returns 0.
     */
    public static int readByte(InputStream i) {
        byte[] ba = new byte[1];
        try {
            FieldAccessors.readFully(i, ba, 0, 1);
        } catch (IOException e) {
            ObjectAccessors.logException(e);
        }
        return ba[0];
    }

    /**
     * Partitions only when StringDecoder.guardLevel() is zero or less. Otherwise it returns 0, and
     * quickSortByValue then recurses on the ranges left..-1 and 1..right.
     */
    public static int guardedPartitionByWeight(Object list, int left, int right, int bottomLine) {
        if (StringDecoder.guardLevel() <= 0) {
            return partitionByWeight((ObjectList) list, left, right, bottomLine);
        } else {
            return 0;
        }
    }

    /**
     * Sends the request only when StringDecoder.guardLevel() is zero or less.
     */
    public static void guardedRequestRecord(byte group, short id) {
        if (StringDecoder.guardLevel() <= 0) {
          requestRecord(group, id);
        }
    }

    /**
     * Partitions only when EntryUtil.guardLevel() is zero or less, and otherwise returns 0 as the
     * split.
     */
    public static int guardedPartitionByKey(Object l, int left, int right, int bottomLine) {
        if (EntryUtil.guardLevel() <= 0) {
            return partitionByKey((ObjectList) l, left, right, bottomLine);
        } else {
            return 0;
        }
    }

    /**
     * Returns the grid only when Accessors.guardLevel() is positive, and null otherwise.
     * pruneStaleEntries treats null as an empty cache.
     */
    public static TileSprite2[][] getCacheEntries() {
        TileSprite2[][] ma = null;

          if (Accessors.guardLevel() > 0) {
                ma = cacheEntries;
          }

        return ma;
    }
}
