/*
 * Loads bitmap fonts from a texture image plus a metrics stream, then uses each font's per-glyph
 * rectangles to measure, draw and line-wrap text. _cinitclone must run before createFonts, because
 * createFonts reads the family string it sets and hands it to most fonts as their character list.
 * Each constructor reads a glyph count, then four ints per glyph, and takes the line height from
 * the last glyph. Text routines map a character to the glyph row at that character's position in
 * the font's name string, using row 0 when it is absent, and advance by glyph width plus letter
 * spacing. Fields are read through static getters that return the field or null/0 depending on an
 * external check, and _clears nulls every static reference.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.DataInputStream;
import java.io.IOException;

import alneno.StaticGuards;
import alneno.TextUtil;
import alneno.FieldAccessors;

/**
 * Bitmap font - glif tablosuyla metni ölçer, çizer ve satırlara böler.
 */
public final class BitmapFont {
    /**
     * Shared font instances: createFonts assigns them and _clears sets them back to null, so they
     * hold null until createFonts has run.
     */
    public static BitmapFont fontMain;
    public static BitmapFont fontSmall;
    public static BitmapFont fontLarge;
    public static BitmapFont fontMono;
    public static BitmapFont fontItalic;
    public static BitmapFont fontBold;
    public static BitmapFont fontHeading;
    public static BitmapFont fontCaption;
    public static BitmapFont fontLabel;
    public static BitmapFont fontMenu;
    public static BitmapFont fontTitle;
    public static BitmapFont fontStatus;
    public static BitmapFont fontButton;
    public static BitmapFont fontTooltip;
    public static BitmapFont fontDialog;
    public static BitmapFont fontFooter;
    public static BitmapFont fontHeader;
    public static BitmapFont fontNarrow;
    /**
     * Character data read in back-to-back slices: every decode call passes this array (via
     * getShortData), a start offset, a length and a further integer. For example, 0..10 is the
     * prefix of the load-failure message, 10..234 is the family string, and 234..261 is the first
     * texture path.
     */
    private static final short[] shortData = new short[]{
            2613, 2596, 2605, 2609, 2661, 2593, 2596, 2609, 2596, 2687, 504, 488, 489,
            490, 491, 492, 493, 494, 495, 480, 481, 499, 501, 498, 485, 511, 391, 487, 502, 500, 484, 486, 503, 387,
            389, 419, 421, 505, 408, 507, 508, 509, 390, 510, 498, 496, 497, 482, 441, 313, 312, 8059, 315, 8057, 314,
            8061, 8063, 8049, 8051, 8053, 219, 8055, 8041, 8043, 8045, 8047, 442, 443, 444, 201, 445, 305, 304, 8035,
            8037, 8033, 306, 8039, 7961, 7963, 7965, 7967, 446, 447, 432, 433, 309, 308, 7953, 241, 7955, 434, 435, 436,
            437, 438, 439, 299, 298, 7959, 301, 7957, 300, 7945, 7947, 7949, 7951, 7937, 121, 7939, 7941, 7943, 7993,
            7995, 424, 425, 426, 427, 428, 429, 290, 289, 7999, 177, 7997, 104, 7985, 7987, 7989, 7991, 7977, 430, 416,
            417, 293, 7979, 7983, 7969, 7981, 418, 431, 409, 281, 280, 8058, 283, 8056, 218, 8040, 8054, 8042, 8044,
            8046, 282, 8060, 8062, 8048, 8050, 8052, 410, 411, 412, 200, 413, 273, 272, 8034, 8036, 8032, 274, 8038,
            7960, 7962, 7964, 7966, 414, 415, 400, 401, 277, 276, 7952, 240, 7954, 402, 403, 404, 405, 406, 407, 267,
            266, 7958, 269, 7956, 268, 7944, 7946, 7948, 7950, 7936, 120, 7938, 7940, 7942, 7992, 7994, 392, 393, 394,
            395, 396, 397, 258, 257, 7998, 176, 7996, 119, 7984, 7986, 7988, 7990, 7976, 398, 384, 385, 261, 7978, 7982,
            7968, 7980, 386, 399, 3007, 3069, 3062, 3071, 3070, 3044, 3007, 3044, 3057, 3064, 3071, 3069, 3057, 3023,
            2983, 3058, 3023, 3071, 3042, 3057, 3070, 3063, 3061, 3006, 3040, 3070, 3063, 820, 886, 893, 884, 885, 879,
            820, 879, 890, 883, 884, 886, 890, 836, 812, 889, 1420, 1486, 1477, 1484, 1485, 1495, 1420, 1495, 1474,
            1483, 1484, 1486, 1474, 1532, 1428, 1473, 1532, 1473, 1487, 1494, 1478, 1421, 1491, 1485, 1476, 1053, 1119,
            1108, 1117, 1116, 1094, 1053, 1094, 1107, 1114, 1117, 1119, 1107, 1133, 1029, 1104, 2656, 2594, 2601, 2592,
            2593, 2619, 2656, 2619, 2606, 2599, 2592, 2594, 2606, 2576, 2680, 2605, 2576, 2605, 2595, 2606, 2604, 2596,
            2657, 2623, 2593, 2600, 514, 576, 587, 578, 579, 601, 514, 601, 588, 581, 578, 576, 588, 626, 538, 591,
            3301, 3239, 3244, 3237, 3236, 3262, 3301, 3262, 3243, 3234, 3237, 3239, 3243, 3221, 3325, 3240, 3221, 3251,
            3247, 3238, 3238, 3237, 3261, 3300, 3258, 3236, 3245, 1403, 1337, 1330, 1339, 1338, 1312, 1403, 1312, 1333,
            1340, 1339, 1337, 1333, 1291, 1379, 1334, 3219, 3281, 3290, 3283, 3282, 3272, 3219, 3272, 3293, 3284, 3283,
            3281, 3293, 3299, 3211, 3294, 3299, 3274, 3285, 3283, 3280, 3289, 3272, 3218, 3276, 3282, 3291, 2070, 2132,
            2143, 2134, 2135, 2125, 2070, 2125, 2136, 2129, 2134, 2132, 2136, 2150, 2062, 2139, 1716, 1782, 1789, 1780,
            1781, 1775, 1716, 1775, 1786, 1779, 1780, 1782, 1786, 1732, 1708, 1785, 1732, 1772, 1779, 1778, 1775, 1790,
            1717, 1771, 1781, 1788, 2919, 2853, 2862, 2855, 2854, 2876, 2919, 2876, 2857, 2848, 2855, 2853, 2857, 2839,
            2943, 2858, 410, 472, 467, 474, 475, 449, 410, 449, 468, 477, 474, 472, 468, 490, 386, 471, 490, 466, 455,
            464, 464, 475, 411, 453, 475, 466, 1336, 1402, 1393, 1400, 1401, 1379, 1336, 1379, 1398, 1407, 1400, 1402,
            1398, 1352, 1312, 1397, 3219, 3281, 3290, 3283, 3282, 3272, 3219, 3272, 3293, 3284, 3283, 3281, 3293, 3299,
            3211, 3294, 3299, 3294, 3278, 3283, 3275, 3282, 3218, 3276, 3282, 3291, 2726, 2788, 2799, 2790, 2791, 2813,
            2726, 2813, 2792, 2785, 2790, 2788, 2792, 2774, 2750, 2795, 2527, 2461, 2454, 2463, 2462, 2436, 2527, 2436,
            2449, 2456, 2463, 2461, 2449, 2479, 2503, 2450, 2479, 2434, 2453, 2452, 2526, 2432, 2462, 2455, 1447, 1509,
            1518, 1511, 1510, 1532, 1447, 1532, 1513, 1504, 1511, 1509, 1513, 1495, 1471, 1514, 1166, 1228, 1223, 1230,
            1231, 1237, 1166, 1237, 1216, 1225, 1230, 1228, 1216, 1278, 1174, 1278, 1219, 1229, 1216, 1218, 1226, 1167,
            1233, 1231, 1222, 524, 590, 581, 588, 589, 599, 524, 599, 578, 587, 588, 590, 578, 636, 532, 2336, 2402,
            2409, 2400, 2401, 2427, 2336, 2427, 2414, 2407, 2400, 2402, 2414, 2384, 2360, 2384, 2424, 2407, 2406, 2427,
            2410, 2337, 2431, 2401, 2408, 587, 521, 514, 523, 522, 528, 587, 528, 517, 524, 523, 521, 517, 571, 595,
            3216, 3282, 3289, 3280, 3281, 3275, 3216, 3275, 3294, 3287, 3280, 3282, 3294, 3296, 3208, 3296, 3270, 3290,
            3283, 3283, 3280, 3272, 3217, 3279, 3281, 3288, 1718, 1780, 1791, 1782, 1783, 1773, 1718, 1773, 1784, 1777,
            1782, 1780, 1784, 1734, 1710, 3091, 3153, 3162, 3155, 3154, 3144, 3091, 3144, 3165, 3156, 3155, 3153, 3165,
            3171, 3083, 3171, 3155, 3150, 3165, 3154, 3163, 3161, 3090, 3148, 3154, 3163, 3171, 3105, 3114, 3107, 3106,
            3128, 3171, 3128, 3117, 3108, 3107, 3105, 3117, 3091, 3195, 2782, 2716, 2711, 2718, 2719, 2693, 2782, 2693,
            2704, 2713, 2718, 2716, 2704, 2734, 2758, 2734, 2691, 2708, 2709, 2783, 2689, 2719, 2710, 2255, 2189, 2182,
            2191, 2190, 2196, 2255, 2196, 2177, 2184, 2191, 2189, 2177, 2239, 2263, 2941, 2879, 2868, 2877, 2876, 2854,
            2941, 2854, 2867, 2874, 2877, 2879, 2867, 2829, 2917, 2829, 2864, 2878, 2855, 2871, 2940, 2850, 2876, 2869,
            1932, 1998, 1989, 1996, 1997, 2007, 1932, 2007, 1986, 1995, 1996, 1998, 1986, 2044, 1940, 1015, 949, 958,
            951, 950, 940, 1015, 940, 953, 944, 951, 949, 953, 903, 1007, 903, 959, 938, 957, 957, 950, 1014, 936, 950,
            959, 544, 610, 617, 608, 609, 635, 544, 635, 622, 615, 608, 610, 622, 592, 568, 2400, 2338, 2345, 2336,
            2337, 2363, 2400, 2363, 2350, 2343, 2336, 2338, 2350, 2320, 2424, 2320, 2361, 2342, 2336, 2339, 2346, 2363,
            2401, 2367, 2337, 2344, 1126, 1060, 1071, 1062, 1063, 1085, 1126, 1085, 1064, 1057, 1062, 1060, 1064, 1046,
            1150, 2768, 2706, 2713, 2704, 2705, 2699, 2768, 2699, 2718, 2711, 2704, 2706, 2718, 2720, 2760, 2720, 2712,
            2701, 2718, 2694, 2769, 2703, 2705, 2712, 2229, 2295, 2300, 2293, 2292, 2286, 2229, 2286, 2299, 2290, 2293,
            2295, 2299, 2245, 2221, 2747, 2731, 2730, 2729, 2728, 2735, 2734, 2733, 2732, 2723, 2722, 2736, 2742, 1303,
            1365, 1374, 1367, 1366, 1356, 1303, 1366, 1357, 1365, 1370, 1373, 1354, 1383, 1345, 1373, 1364, 1364, 1367,
            1359, 1302, 1352, 1366, 1375, 1032, 1098, 1089, 1096, 1097, 1107, 1032, 1097, 1106, 1098, 1093, 1090, 1109,
            1028, 1044, 1045, 1046, 1047, 1040, 1041, 1042, 1043, 1052, 1053, 1039, 1033, 1333, 1399, 1404, 1397, 1396,
            1390, 1333, 1396, 1391, 1399, 1400, 1407, 1384, 1349, 1384, 1407, 1406, 1332, 1386, 1396, 1405, 1503, 1437,
            1430, 1439, 1438, 1412, 1503, 1438, 1413, 1437, 1426, 1429, 1410, 488, 504, 505, 506, 507, 508, 509, 510,
            511, 496, 497, 483, 485, 2652, 2590, 2581, 2588, 2589, 2567, 2652, 2589, 2566, 2590, 2577, 2582, 2561, 2604,
            2580, 2561, 2582, 2582, 2589, 2653, 2563, 2589, 2580, 1805, 1871, 1860, 1869, 1868, 1878, 1805, 1868, 1879,
            1871, 1856, 1863, 1872, 2697, 2713, 2712, 2715, 2714, 2717, 2716, 2719, 2718, 2705, 2704, 2690, 2692, 2368,
            2306, 2313, 2304, 2305, 2331, 2368, 2305, 2330, 2306, 2317, 2314, 2333, 2352, 2328, 2311, 2310, 2331, 2314,
            2369, 2335, 2305, 2312, 2980, 3046, 3053, 3044, 3045, 3071, 2980, 3045, 3070, 3046, 3049, 3054, 3065, 3164,
            3148, 3149, 3150, 3151, 3144, 3145, 3146, 3147, 3140, 3141, 3159, 3153, 699, 761, 754, 763, 762, 736, 699,
            762, 737, 761, 758, 753, 742, 715, 763, 742, 757, 762, 755, 753, 698, 740, 762, 755, 2492, 2558, 2549, 2556,
            2557, 2535, 2492, 2557, 2534, 2558, 2545, 2550, 2529, 1036, 1052, 1053, 1054, 1055, 1048, 1049, 1050, 1051,
            1044, 1045, 1031, 1025, 1638, 1572, 1583, 1574, 1575, 1597, 1638, 1575, 1596, 1572, 1579, 1580, 1595, 1558,
            1584, 1580, 1573, 1573, 1574, 1598, 1639, 1593, 1575, 1582, 2145, 2083, 2088, 2081, 2080, 2106, 2145, 2080,
            2107, 2083, 2092, 2091, 2108, 1568, 1547, 1570, 1571, 1593, 1645, 1571, 1570, 1577, 1576, 1598, 1135, 1092,
            1133, 1132, 1142, 1058, 1134, 1131, 1132, 1127, 1137};
    /**
     * Character list shared by most fonts; _cinitclone sets it, _clears nulls it, and getFamily
     * reads it for createFonts.
     */
    private static String fontFamily;
    private ImageAsset texture;
    /**
     * One row per glyph holding {x, y, width, height} of its rectangle in the texture; the row
     * index is the character's position in fontName, and measuring and drawing both read column 2
     * as the advance width.
     */
    private int[][] glyphMetrics;
    /**
     * Height of the last glyph row, as set by the constructor; getLineHeight returns it without
     * any check.
     */
    private int lineHeight;
    /**
     * The constructor sets this to 0; measureWidth and drawString add it (through getSpacing)
     * after every glyph, including the last.
     */
    private int letterSpacing;
    private String fontName;
    /**
     * Texture path, stored before loading because the texture load reads it back through
     * getPath(this).
     */
    private String resourcePath;

    static {
        // Runs once at class load, so registration and ImageBank setup happen before any font is
        // built or reported through ImageBank.
        StaticGuards.register(89);
        ImageBank.initBank();
    }

    /**
     * Name and path are assigned before the texture load, because getPath(this) reads
     * resourcePath. A texture failure reaches the outer catch, which reports it and calls
     * Accessors.fail with a message naming texPath. A metrics failure stays in the inner catch, so
     * the constructor returns normally with glyphMetrics as far as it was filled.
     */
    private BitmapFont(String name, String texPath, String metricsPath, int spacingExtra) {
        try {
            fontName      = name;
            letterSpacing = 0;
            resourcePath  = texPath;
            texture       = FieldAccessors.loadTexture(getPath(this));
            DataInputStream in = null;
            try {
                in = EntryUtil.openStream(metricsPath);
                // The stream layout is a glyph count followed by four ints per glyph; a count of 3
                // consumes 12 more ints.
                int count = FieldAccessors.readInt(in);
                glyphMetrics = new int[count][];
                for (int i = 0; i < glyphMetrics.length; i++) {
                    glyphMetrics[i]    = new int[4];
                    glyphMetrics[i][0] = FieldAccessors.readInt(in); // x
                    glyphMetrics[i][1] = FieldAccessors.readInt(in); // y
                    glyphMetrics[i][2] = FieldAccessors.readInt(in); // width
                    glyphMetrics[i][3] = FieldAccessors.readInt(in); // height
                }
                // With a count of 3 this reads row 2's height. With a count of 0 the index is -1,
                // which throws, and the inner catch closes the stream, leaving lineHeight at 0.
                lineHeight = glyphMetrics[glyphMetrics.length - 1][3];
            } catch (Exception e) {
                // Glif tablosu okunamazsa akış yalnızca burada kapatılır
                try {
                    Draw.closeStream(in);
                } catch (IOException e2) {
                    // A failure while closing is only reported, so neither exception leaves the
                    // constructor from this path.
                    ImageBank.report(e2);
                }
            }
        } catch (Exception e) {
            ImageBank.report(e);
            // The message is the decoded 10-element prefix at offset 0 followed by the texture
            // path that failed.
            Accessors.fail(Draw.bufferToString(EntryUtil.appendText(new StringBuffer(StringDecoder.decodeString(getShortData(), 0, 10, 2629)), texPath)));
        }
    }

    /**
     * Decodes slice 10..234 into the shared family; createFonts reads it, so this has to be called
     * first.
     */
    public static void _cinitclone() {
	    fontFamily = StringDecoder.decodeString(getShortData(), 10, 224, 472);
    }

    /**
     * Drops the family and every shared instance, so a later createFonts (after _cinitclone)
     * builds all of them afresh.
     */
    public static void _clears() {
        fontFamily = null;
        fontMain = fontSmall = fontLarge = fontMono = fontItalic = fontBold = fontHeading =
        null;
        fontCaption = fontLabel = fontMenu = fontTitle = fontStatus = fontButton = fontTooltip =
        fontDialog = fontFooter = fontHeader = fontNarrow = null;
    }

    /**
     * Each call decodes two consecutive slices, a texture path and then a metrics path, and passes
     * spacingExtra 0. In the calls assigned from fontMain to fontNarrow, the first argument is the
     * shared family f. A null family from getFamily reaches each of those fonts unchanged.
     */
    public static void createFonts() {
        final String f = getFamily();
        fontMain     = new BitmapFont(f, StringDecoder.decodeString(getShortData(), 234, 27, 2960),     EntryUtil.decodeSlice(getShortData(),      261, 16, 795),  0);
        fontSmall    = new BitmapFont(f, TextUtil.decodeName(getShortData(),   277, 25, 1443),     TextUtil.decodeName(getShortData(),    302, 16, 1074),      0);
        fontLarge    = new BitmapFont(f, ByteReader.decodeRange(getShortData(),  318, 26, 2639),     StaticGuards.decodeTail(getShortData(),    344, 16, 557),      0);
        fontMono     = new BitmapFont(f, Draw.decodeMeta(getShortData(),   360, 27, 3274),     Draw.decodeMeta(getShortData(),    387, 16, 1364),      0);
        fontItalic   = new BitmapFont(f, Draw.decodeMeta(getShortData(),   403, 27, 3260),     FieldAccessors.decodeBody(getShortData(),   430, 16, 2105),      0);
        fontBold     = new BitmapFont(f, GuardedAccessors.decodeLabel(getShortData(),  446, 26, 1691),     StaticGuards.decodeTail(getShortData(),    472, 16, 2888),      0);
        fontHeading  = new BitmapFont(f, StringDecoder.decodeString(getShortData(), 488, 26, 437),      EntryUtil.decodeSlice(getShortData(),      514, 16, 1303),    0);
        new BitmapFont(f, EntryUtil.decodeSlice(getShortData(),      530, 26, 3260),    GuardedAccessors.decodeLabel(getShortData(),   556, 16, 2697),     0);
        fontCaption  = new BitmapFont(f, GuardedAccessors.decodeLabel(getShortData(),  572, 24, 2544),    TextUtil.decodeName(getShortData(),     596, 16, 1416),
                0);
        fontLabel    = new BitmapFont(f, Accessors.decodeText(getShortData(), 612, 25, 1185),    GuardedAccessors.decodeLabel(getShortData(),   637, 15, 547),
                0);
        fontMenu     = new BitmapFont(f, StringDecoder.decodeString(getShortData(), 652, 25, 2319),     StringDecoder.decodeString(getShortData(),    677, 15, 612),
                0);
        fontTitle    = new BitmapFont(f, Accessors.decodeText(getShortData(), 692, 26, 3263),    TextUtil.decodeName(getShortData(),     718, 15, 1689),
                0);
        fontStatus   = new BitmapFont(f, EntryUtil.decodeSlice(getShortData(),      733, 26, 3132),     StaticGuards.decodeTail(getShortData(),    759, 15, 3148),
                0);
        fontButton   = new BitmapFont(f, EntryUtil.decodeSlice(getShortData(),      774, 23, 2801),    StringDecoder.decodeString(getShortData(),    797, 15, 2272),     0);
        fontTooltip  = new BitmapFont(f, Draw.decodeMeta(getShortData(),   812, 24, 2898),       FieldAccessors.decodeBody(getShortData(),   836, 15, 1955),       0);
        fontDialog   = new BitmapFont(f, EntryUtil.decodeSlice(getShortData(),      851, 25, 984),     TextUtil.decodeName(getShortData(),     876, 15, 527),      0);
        fontFooter   = new BitmapFont(f, StringDecoder.decodeString(getShortData(), 891, 26, 2383),     StaticGuards.decodeTail(getShortData(),    917, 15, 1097),
                0);
        fontNarrow   = new BitmapFont(f, EntryUtil.decodeSlice(getShortData(),      932, 24, 2815),      Accessors.decodeText(getShortData(),   956, 15, 2202),     0);
        // From here the first argument is a decoded 13-element slice instead of the family, so
        // these fonts match characters against their own lists.
        new BitmapFont(StringDecoder.decodeString(getShortData(), 971, 13, 2715), TextUtil.decodeName(getShortData(),      984, 24, 1336), FieldAccessors.decodeBody(getShortData(),     1008, 13, 1063),      0);
        new BitmapFont(GuardedAccessors.decodeLabel(getShortData(),   1021, 13, 1060),  Accessors.decodeText(getShortData(),   1034, 21, 1306),  ByteReader.decodeRange(getShortData(),   1055, 13, 1520),       0);
        new BitmapFont(GuardedAccessors.decodeLabel(getShortData(),   1068, 13, 456),     TextUtil.decodeName(getShortData(),       1081, 23,
                2675),  Draw.decodeMeta(getShortData(),   1104, 13, 1826),      0);
        new BitmapFont(Draw.decodeMeta(getShortData(),    1117, 13, 2729),      FieldAccessors.decodeBody(getShortData(),    1130, 23, 2415), Accessors.decodeText(getShortData(),   1153, 13, 2955),
                0);
        new BitmapFont(FieldAccessors.decodeBody(getShortData(),    1166, 13, 3196),     StringDecoder.decodeString(getShortData(),                           1179, 24, 660),
                TextUtil.decodeName(getShortData(),    1203, 13, 2451), 0);
        // fontHeader is the one named field built with its own decoded character list rather than
        // the family.
        fontHeader   = new BitmapFont(StaticGuards.decodeTail(getShortData(),    1216, 13, 1068),    Accessors.decodeText(getShortData(),    1229, 24, 1609),   TextUtil.decodeName(getShortData(),     1253, 13, 2126),
                0);
    }

    
/**
 * Sums width plus spacing for every character, using glyph 0 for characters missing from the
 * font's list. With widths 5 and 7 and spacing 2, "ab" measures 5+2+7+2 = 18; the trailing spacing
 * is included. An empty string gives 0.
 */
public final int measureWidth(String s) {
       final String nm = getFontName(this);
       int w = 0;

       for (int i = 0; i < ByteReader.length(s); i++) {
           int idx =TextUtil.indexOfChar(nm, TextUtil.charAt(s, i));
           if (idx == -1) {
               idx = 0;
           }

           w += getGlyphMetrics(this)[idx][2] + getSpacing(this);
       }

       return w;
    }

/**
 * Metni verilen konumda bitmap fontla çizer. Hizalama seçeneğine göre x konumunu kaydırır.
 *
 * @param c Çizim hedefi
 * @param s Çizilecek metin
 * @param x X koordinatı
 * @param y Y koordinatı
 * @param alignment Hizalama tipi (0=Sol, 1=Sağ, diğer=Orta)
 * @param before Kullanılmaz
 */
public final void drawString(TileRenderer c, String s, int x, int y, int alignment, boolean before) {
    // The length is taken once, so the loop draws exactly n glyphs.
    final int n = ByteReader.length(s);
    
    switch (alignment) {
        case 0:
            break;
        case 1:
            // Right alignment: x is treated as the right edge, so the full width from
            // EntryUtil.measureText is subtracted.
            x -= EntryUtil.measureText(this, s);
            break;
        default:
            // Centre alignment: half the width is subtracted with a shift, so a width of 41 moves
            // x left by 20.
            x -= EntryUtil.measureText(this, s) >> 1;
    }
    
    // a is the pen position. It starts at the aligned x and advances exactly as measureWidth
    // counts, so the drawn width matches the measured one.
    for (int i = 0, a = x; i < n; i++) {
        int idx =TextUtil.indexOfChar(getFontName(this), TextUtil.charAt(s, i));
        if (idx == -1) {
            idx = 0;
        }

        if (idx > -1) {
            // Copies the glyph's texture rectangle {x, y, width, height} to pen position (a, y) on
            // the target.
            TextUtil.drawGlyph(c, getTexture(this), getGlyphMetrics(this)[idx][0], getGlyphMetrics(this)[idx][1],
                     getGlyphMetrics(this)[idx][2], getGlyphMetrics(this)[idx][3], 0, a, y, 20);
        }

        a += getGlyphMetrics(this)[idx][2] + getSpacing(this);
    }
}

/**
 * Builds lines one character at a time. '\n' closes the current line, and when the line grows past
 * maxWidth it is cut and the loop index is rewound so the characters after the cut are read again.
 * Every line is trimmed on output.
 */
public final String[] wrapText(String s, int maxWidth) {
    final ObjectList  lst  = new ObjectList(FieldAccessors.decodeBody(getShortData(),  1277, 11, 1026));
    String cur = EntryUtil.empty();

    for (int i = 0; i < ByteReader.length(s); i++) {
        // A newline pushes the current line as it stands, even when empty, so blank lines in the
        // input stay as empty entries.
        if (TextUtil.charAt(s, i) == '\n') {
            GuardedAccessors.addItem(lst, cur);
            cur = EntryUtil.empty();
            continue;
        }

        cur = Draw.bufferToString(FieldAccessors.appendChar(new StringBuffer(EntryUtil.valueOf(cur)), TextUtil.charAt(s, i)));

        // Overflow is checked after each added character, so the character that crossed maxWidth
        // is part of cur here.
        if (EntryUtil.measureText(this, cur) > maxWidth) {
            int  bi = ByteReader.length(cur) - 1;

            // Scans back for the last space in the line, which is the preferred break point.
            while (bi >= 0 && TextUtil.charAt(cur, bi) != ' ') {
                bi--;
            }

            // No space: the line is cut before its last character, and the extra i-- makes that
            // character start the next line. For "abcd" the line becomes "abc" and 'd' is read
            // again. A single too-wide character (length 1) gives bi = 1, so it forms its own line
            // and the index ends up where it was.
            if (bi < 0) {
                bi = Math.max(ByteReader.length(cur) - 1, 1);
                i--;
            }

            GuardedAccessors.addItem(lst, ByteReader.substring(cur, 0, bi));
            // Rewinds so reading resumes just after the break. For cur "ab cd" with the space at
            // bi = 2, "ab" is pushed and i drops by 2 from 'd' to the space; the loop's i++ then
            // restarts at 'c', so the space itself is dropped.
            i -= (ByteReader.length(cur) - bi) - 1;
            cur  = EntryUtil.empty();
        }

        // The unfinished line is added only at the last input index, and only if it is not blank
        // after trimming. A trailing newline or trailing spaces therefore add no final entry.
        if (i != ByteReader.length(s) - 1 || FieldAccessors.equalsText(TextUtil.trimmedOf(cur), EntryUtil.empty())) {
            continue;
        }

        GuardedAccessors.addItem(lst, cur);
    }

    final String[] out = new String[EntryUtil.size(lst)];

    for (int j = 0; j < EntryUtil.size(lst); j++) {
        // Each entry is trimmed, which removes the spaces left at cut points.
        out[j] = StaticGuards.trimText(EntryUtil.get(lst, j));
    }

    return out;
}

    /**
     * Repeatedly cuts the text at the first token, stores the part before it and continues after
     * the token. The remainder is always added, so the result has one more entry than the number
     * of cuts: "a,,b" split on "," gives "a", "", "b", and text without the token gives a single
     * entry.
     */
    public static String[] split(String s, String token) {
        final ObjectList lst = new ObjectList(Accessors.decodeText(getShortData(), 1266, 11, 1613));

        int i = EntryUtil.indexOf(s, token);

        while (i >= 0) {
            GuardedAccessors.addItem(lst, ByteReader.substring(s, 0, i));
            // Skips the token's whole length so multi-character separators are not left in the
            // next piece.
            s  = Draw.substringFrom(s, i + ByteReader.length(token));
            i  = EntryUtil.indexOf(s, token);
        }

        GuardedAccessors.addItem(lst, s);

        final String[] result = new String[EntryUtil.size(lst)];

        if (EntryUtil.size(lst) > 0) {
            for (int i2 = 0; i2 < EntryUtil.size(lst); i2++) {
                result[i2] = (String) EntryUtil.get(lst, i2);
            }
        }

        return result;
    }

    /**
     * Each getter casts its argument to BitmapFont, so any other type throws ClassCastException.
     * This one returns resourcePath only when TextUtil.checkReady() is negative, otherwise null.
     */
    public static String getPath(Object o) {
        final BitmapFont b = (BitmapFont) o;

        return TextUtil.checkReady() < 0 ? b.resourcePath : null;
    }

    /**
     * Returns letterSpacing only while StaticGuards.checkSpacing() is positive; otherwise 0, which
     * drops spacing from measuring and drawing.
     */
    public static int getSpacing(Object o) {
        final BitmapFont b = (BitmapFont) o;

        return StaticGuards.checkSpacing() > 0 ? b.letterSpacing : 0;
    }

    /**
     * Every decode call goes through this getter, so when TextUtil.checkReady() is not negative
     * they all receive null instead of the table.
     */
    public static short[] getShortData() {
        return TextUtil.checkReady() < 0 ? shortData : null;
    }

    public static String getFontName(Object o) {
        final BitmapFont b = (BitmapFont) o;

        // Returns fontName when FieldAccessors.checkInit() is zero or more, otherwise null;
        // measuring and drawing look characters up in whatever this returns.
        return FieldAccessors.checkInit() >= 0 ? b.fontName : null;
    }

    public static ImageAsset getTexture(Object o) {
        final BitmapFont b = (BitmapFont) o;

        // Returns the texture only while Draw.checkLoaded() is positive, otherwise null.
        return Draw.checkLoaded() > 0 ? b.texture : null;
    }

    public static int getLineHeight(Object o) {
        return ((BitmapFont) o).lineHeight;
    }

    public static int[][] getGlyphMetrics(Object o) {
        final BitmapFont b = (BitmapFont) o;

        // Returns the metrics table when StringDecoder.checkDecoder() is negative, otherwise null;
        // every width and rectangle read goes through here.
        return StringDecoder.checkDecoder() < 0 ? b.glyphMetrics : null;
    }

    public static String getFamily() {
        // Returns the family when Draw.checkLoaded() is zero or more, otherwise null; createFonts
        // passes the result to most of the fonts it builds.
        return Draw.checkLoaded() >= 0 ? fontFamily : null;
    }
}
