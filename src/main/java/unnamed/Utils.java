/*
 * Holds shared string tables and state flags as static fields, plus small helpers for splitting
 * text and building arrays. _cinitclone fills both tables by decoding consecutive slices of
 * encodedShorts, and _clears puts every field back to its Java default. Each decode call is given
 * the array from getEncodedShorts, an offset, a length and a key.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.SpanDecoder;
import alneno.StaticGuards;

/** Shared string tables, state flags and small helper methods. */
public final class Utils {

    /**
     * After _cinitclone this holds six two-element rows. Bootstrap.initialize can replace it with
     * nine rows where only row 0 is filled, so code reading rows 1 to 8 may meet null.
     */
    public static String[][] pairs;
    public static String[][] groups;
    /**
     * _cinitclone never sets count, so count keeps its value there; only _clears zeroes it.
     */
    public static int count;
    public static boolean ready;
    public static boolean loaded;
    public static boolean dirty;
    public static boolean enabled;
    public static int level;
    public static boolean verbose;
    public static boolean debug;

    /** Sets the static fields to their initial values. */
    public static void _cinitclone() {
        // The slices follow each other with no gap: 0+10=10, 10+15=25, 25+8=33, and so on up to
        // 144+15=159. Changing one length means shifting every later offset.
        String a0 = StringDecoder.decodeText(Utils.getEncodedShorts(), 0, 10, 539);
        String a1 = EntryUtil.decodeName(Utils.getEncodedShorts(), 10, 15, 2684);
        String a2 = StringDecoder.decodeText(Utils.getEncodedShorts(), 25, 8, 1288);
        String a3 = Draw.decodeChunk(Utils.getEncodedShorts(), 33, 15, 1016);
        String a4 = SpanDecoder.decodeSpan(Utils.getEncodedShorts(), 48, 13, 1917);
        String a5 = EntryUtil.decodeName(Utils.getEncodedShorts(), 61, 20, 959);
        String a6 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 81, 12, 2192);
        String a7 = StaticGuards.decodeStatic(Utils.getEncodedShorts(), 93, 15, 1882);
        String a8 = StaticGuards.decodeStatic(Utils.getEncodedShorts(), 108, 12, 2155);
        String a9 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 120, 15, 449);
        String a10 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 135, 9, 1081);
        String a11 = Draw.decodeChunk(Utils.getEncodedShorts(), 144, 15, 1738);

        // The table is assigned only after all twelve strings are decoded, so other code never
        // sees a half-built pairs.
        pairs = new String[][]{
            {a0, a1},
            {a2, a3},
            {a4, a5},
            {a6, a7},
            {a8, a9},
            {a10, a11},
        };
        // The groups slices start at 159, where the pairs slices end, and run to 303+15=318, which
        // is where the slice used by split begins.
        String b0 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 159, 10, 481);
        String b1 = Draw.decodeChunk(Utils.getEncodedShorts(), 169, 15, 2625);
        String b2 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 184, 8, 739);
        String b3 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 192, 15, 3257);
        String b4 = SpanDecoder.decodeSpan(Utils.getEncodedShorts(), 207, 13, 1204);
        String b5 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 220, 20, 2089);
        String b6 = Draw.decodeChunk(Utils.getEncodedShorts(), 240, 12, 3067);
        String b7 = EntryUtil.decodeName(Utils.getEncodedShorts(), 252, 15, 928);
        String b8 = SpanDecoder.decodeSpan(Utils.getEncodedShorts(), 267, 12, 2729);
        String b9 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 279, 15, 2835);
        String b10 = Accessors.decodeBlock(Utils.getEncodedShorts(), 294, 9, 747);
        String b11 = FieldAccessors.decodeField(Utils.getEncodedShorts(), 303, 15, 2744);

        groups = new String[][]{
            {b0, b1},
            {b2, b3},
            {b4, b5},
            {b6, b7},
            {b8, b9},
            {b10, b11},
        };
        // Unlike _clears, this sets enabled and verbose to true; the other flags and level start
        // at false or zero in both methods.
        ready = false;
        loaded = false;
        dirty = false;
        enabled = true;
        level = 0;
        verbose = true;
        debug = false;
    }

    /** Resets the static fields to their default values. */
    public static void _clears() {
        // Sets every field to the Java default, including enabled and verbose, which _cinitclone
        // sets to true.
        pairs = null;
        groups = null;
        count = 0;
        ready = false;
        loaded = false;
        dirty = false;
        enabled = false;
        level = 0;
        verbose = false;
        debug = false;
    }

    /** Returns the current time. */
    public static long getTime() {
        return StaticGuards.nowMillis();
    }

    /** Writes the message to the output stream. */
    public static void log(String msg) {
        ObjectAccessors.write(Draw.getStream(), msg);
    }

    /** Splits a string by delimiter into a String array. */
    public static String[] split(String input, String delimiter) {
        // Each time the delimiter is found, the text before it is added and the search goes on
        // after it. The remainder is always added at the end, so the result has one more entry
        // than the number of delimiters found.
        ObjectList result = new ObjectList(SpanDecoder.decodeSpan(Utils.getEncodedShorts(), 318, 10, 2071));
        int idx = EntryUtil.indexOf(input, delimiter);
        while (idx >= 0) {
            GuardedAccessors.addItem(result, ByteReader.substring(input, 0, idx));
            // Skipping idx plus the delimiter's length drops the delimiter itself from the next
            // search.
            input = Draw.substring(input, idx + ByteReader.length(delimiter));
            idx = EntryUtil.indexOf(input, delimiter);
        }
        GuardedAccessors.addItem(result, input); // add last part
        // Because the remainder is always added, the size here is at least 1 and the guard below
        // is always true.
        String[] ret = new String[EntryUtil.size(result)];
        if (EntryUtil.size(result) > 0) {
            for (int i = 0; i < EntryUtil.size(result); i++) {
                ret[i] = (String) EntryUtil.get(result, i);
            }
        }
        return ret;
    }

    /** Creates a 2D integer matrix. */
    public static int[][] newIntMatrix(int rows, int cols) {
        // The dimensions array {rows, cols} gives an array of rows rows, each holding cols ints.
        return (int[][]) Draw.newArray(EntryUtil.intClass(), new int[]{rows, cols});
    }

    /** Creates a 4x3x2 byte array; the arguments are not used. */
    public static byte[][][] newByteCube(int x, int y, int z) {
        return (byte[][][]) Draw.newArray(ByteReader.byteClass(), new int[]{4, 3, 2});
    }

    public static void flush() {
        EntryUtil.flush();
    }

    /** Creates a byte matrix with 4 rows of maxLen bytes; rows is not used. */
    public static byte[][] newByteMatrix(int rows, int maxLen) {
        return (byte[][]) Draw.newArray(ByteReader.byteClass(), new int[]{4, maxLen});
    }

    /**
     * getName, getLabel and getTitle all return EntryUtil.currentText(), so the three give the
     * same value.
     */
    public static String getName() {
        return EntryUtil.currentText();
    }

    public static String getLabel() {
        return EntryUtil.currentText();
    }

    public static String getTitle() {
        return EntryUtil.currentText();
    }

    private static final short[] encodedShorts = new short[]{
        600, 627, 626, 7332, 629, 571, 591, 627,
        7356, 629, 2580, 2575, 2637, 2642, 2568, 2585,
        2589, 2577, 2579, 2590, 2581, 2642, 2591, 2579,
        2577, 1370, 7131, 1382, 1391, 1320, 1348, 7141,
        1385, 912, 907, 970, 982, 908, 925, 921,
        917, 919, 922, 913, 982, 923, 919, 917,
        1850, 1809, 1810, 1823, 1820, 1809, 1885, 1838,
        1816, 1807, 1803, 1816, 1807, 983, 972, 984,
        979, 976, 989, 990, 979, 913, 971, 986,
        990, 978, 976, 989, 982, 913, 988, 976,
        978, 2240, 2296, 2336, 5747, 2302, 2295, 2224,
        2264, 2303, 2160, 2302, 2295, 1842, 1833, 1897,
        1908, 1838, 1855, 1851, 1847, 1845, 1848, 1843,
        1908, 1849, 1845, 1847, 2085, 2051, 2185, 2053,
        2123, 2086, 2184, 2115, 2053, 2062, 2076, 2114,
        425, 434, 500, 495, 437, 420, 416, 428,
        430, 419, 424, 495, 418, 430, 428, 1133,
        1105, 1240, 1114, 1105, 1049, 1321, 6812, 1100,
        1698, 1721, 1790, 1764, 1726, 1711, 1707, 1703,
        1701, 1704, 1699, 1764, 1705, 1701, 1703, 418,
        393, 392, 8030, 399, 449, 437, 393, 8006,
        399, 2601, 2610, 2672, 2671, 2613, 2596, 2592,
        2604, 2606, 2595, 2600, 2671, 2594, 2606, 2604,
        689, 7216, 653, 644, 707, 687, 7182, 642,
        3281, 3274, 3211, 3223, 3277, 3292, 3288, 3284,
        3286, 3291, 3280, 3223, 3290, 3286, 3284, 1267,
        1240, 1243, 1238, 1237, 1240, 1172, 1255, 1233,
        1222, 1218, 1233, 1222, 2113, 2138, 2126, 2117,
        2118, 2123, 2120, 2117, 2055, 2141, 2124, 2120,
        2116, 2118, 2123, 2112, 2055, 2122, 2118, 2116,
        2987, 2963, 2635, 5400, 2965, 2972, 3035, 2995,
        2964, 2843, 2965, 2972, 968, 979, 915, 910,
        980, 965, 961, 973, 975, 962, 969, 910,
        963, 975, 973, 2791, 2753, 2635, 2759, 2697,
        2788, 2634, 2689, 2759, 2764, 2782, 2688, 2939,
        2912, 2854, 2877, 2919, 2934, 2930, 2942, 2940,
        2929, 2938, 2877, 2928, 2940, 2942, 703, 643,
        522, 648, 643, 715, 1019, 7246, 670, 2768,
        2763, 2700, 2710, 2764, 2781, 2777, 2773, 2775,
        2778, 2769, 2710, 2779, 2775, 2773, 2170, 2116,
        2158, 2148, 2103, 2169, 2168, 2163, 2162, 2148
    };

    static {
        // Static initializers run in source order, so encodedShorts is already assigned when these
        // calls run. Utils registers with 15, while Bootstrap uses 14.
        StaticGuards.registerClass(15);
        GuardedAccessors.onUtilsInit();
    }

    /**
     * Returns null when SpanDecoder.probe() is above zero. Every decode call in _cinitclone and
     * split receives this result unchecked.
     */
    public static short[] getEncodedShorts() { return SpanDecoder.probe() <= 0 ? encodedShorts : null; }
}
