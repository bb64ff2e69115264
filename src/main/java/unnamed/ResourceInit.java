/*
 * Loads the game's shared images and tile sets into static fields of other classes, in one fixed
 * order. For each asset, `load` passes a slice of the short table, plus an extra number, to one of
 * several `decode` helpers, and hands the result to `FieldAccessors.loadImage`. Many results are
 * wrapped in a `TileSet`. Four loops build per-index names and fill image arrays. `widthOf` and
 * `heightOf` then read sizes from some of the loaded resources into int fields. `Draw.initialize`
 * runs first, and every array is filled before any later line reads it back.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.ResourceLoader;
import alneno.FieldAccessors;

/**
 * Holds no instance state. Every member is static, and `load` is the only entry point that does
 * any work.
 */
public final class ResourceInit {

    /**
     * Backing data for every `decode` call in `load`, reached only through `getTable`. Each call
     * reads a run of entries given by a start position and a length. The runs are laid end to end:
     * the first covers 0 to 18, the next starts at 19, and so on. The last run used covers 1227 to
     * 1230, so a new run would start at 1231.
     */
    private static final short[] strTable = {3156, 3090, 3093, 3087, 3102, 3081, 3101, 3098, 3096, 3102, 3156, 3095, 3092,
            3096, 3088, 3157, 3090, 3094, 3100, 1063, 1121, 1126, 1148, 1133, 1146, 1134, 1129, 1131, 1133, 1063, 1135,
            1124, 1129, 1147, 1147, 1062, 1121, 1125, 1135, 3126, 3184, 3191, 3181, 3196, 3179, 3199, 3192, 3194, 3196,
            3126, 3185, 3177, 3142, 3188, 3177, 3127, 3184, 3188, 3198, 3205, 3267, 3268, 3294, 3279, 3288, 3276, 3275,
            3273, 3279, 3205, 3267, 3268, 3276, 3269, 3273, 3266, 3275, 3288, 3204, 3267, 3271, 3277, 344, 286, 281,
            259, 274, 261, 273, 278, 276, 274, 344, 277, 278, 276, 284, 286, 281, 273, 280, 345, 286, 282, 272, 1750,
            1680, 1687, 1677, 1692, 1675, 1695, 1688, 1690, 1692, 1750, 1672, 1676, 1692, 1674, 1677, 1751, 1680, 1684,
            1694, 3205, 3267, 3268, 3294, 3279, 3288, 3276, 3275, 3273, 3279, 3205, 3276, 3269, 3273, 3295, 3289, 3271,
            3275, 3290, 3204, 3267, 3271, 3277, 999, 929, 934, 956, 941, 954, 942, 937, 939, 941, 999, 939, 935, 932,
            935, 954, 919, 928, 952, 919, 933, 952, 998, 952, 934, 943, 3039, 2969, 2974, 2948, 2965, 2946, 2966, 2961,
            2963, 2965, 3039, 2963, 2975, 2972, 2975, 2946, 2991, 2968, 2944, 2991, 2973, 2944, 2962, 2961, 2963, 2971,
            3038, 2944, 2974, 2967, 1239, 1169, 1174, 1164, 1181, 1162, 1182, 1177, 1179, 1181, 1239, 1180, 1181, 1172,
            1177, 1153, 1163, 1171, 1169, 1172, 1172, 1238, 1169, 1173, 1183, 3121, 3191, 3184, 3178, 3195, 3180, 3192,
            3199, 3197, 3195, 3121, 3186, 3185, 3199, 3194, 3191, 3187, 3193, 3120, 3191, 3187, 3193, 1916, 1850, 1853,
            1831, 1846, 1825, 1845, 1842, 1840, 1846, 1916, 1846, 1834, 1846, 1847, 1850, 1846, 1917, 1850, 1854, 1844,
            1506, 1444, 1443, 1465, 1448, 1471, 1451, 1452, 1454, 1448, 1506, 1445, 1442, 1465, 1446, 1448, 1460, 1507,
            1444, 1440, 1450, 1214, 1272, 1279, 1253, 1268, 1251, 1271, 1264, 1266, 1268, 1214, 1273, 1278, 1253, 1274,
            1268, 1256, 1187, 1215, 1272, 1276, 1270, 2366, 2424, 2431, 2405, 2420, 2403, 2423, 2416, 2418, 2420, 2366,
            2428, 2420, 2402, 2402, 2367, 2424, 2428, 2422, 2590, 2648, 2655, 2629, 2644, 2627, 2647, 2640, 2642, 2644,
            2590, 2646, 2629, 2591, 2648, 2652, 2646, 1362, 1300, 1299, 1289, 1304, 1295, 1307, 1308, 1310, 1304, 1362,
            1310, 1298, 1297, 1298, 1295, 1300, 1289, 1304, 1296, 1363, 1300, 1296, 1306, 2048, 2118, 2113, 2139, 2122,
            2141, 2121, 2126, 2124, 2122, 2048, 2118, 2124, 2112, 2113, 2143, 2116, 2049, 2143, 2113, 2120, 1614, 1544,
            1551, 1557, 1540, 1555, 1543, 1536, 1538, 1540, 1614, 1536, 1555, 1615, 1544, 1548, 1542, 1671, 1729, 1734,
            1756, 1741, 1754, 1742, 1737, 1739, 1741, 1671, 1735, 1738, 1730, 1733, 1729, 1734, 1729, 1733, 1737, 1752,
            1670, 1752, 1734, 1743, 967, 897, 902, 924, 909, 922, 910, 905, 907, 909, 967, 923, 907, 922, 909, 909, 902,
            924, 905, 906, 988, 966, 897, 901, 911, 1109, 1043, 1044, 1038, 1055, 1032, 1052, 1051, 1049, 1055, 1109,
            1054, 1043, 1055, 1061, 1049, 1042, 1051, 1032, 1108, 1043, 1047, 1053, 2236, 2298, 2301, 2279, 2294, 2273,
            2293, 2290, 2288, 2294, 2236, 2279, 2294, 2283, 2279, 2293, 2237, 2298, 2302, 2292, 1374, 1304, 1311, 1285,
            1300, 1283, 1303, 1296, 1298, 1300, 1374, 1303, 1310, 1298, 1284, 1282, 1375, 1304, 1308, 1302, 2066, 2132,
            2131, 2121, 2136, 2127, 2139, 2140, 2142, 2136, 2066, 2131, 2136, 2122, 2139, 2130, 2142, 2120, 2126, 2067,
            2125, 2131, 2138, 856, 772, 799, 790, 787, 792, 768, 857, 775, 793, 784, 1815, 1867, 1872, 1881, 1884, 1879,
            1871, 1801, 1814, 1864, 1878, 1887, 2288, 2216, 2238, 2219, 2234, 2221, 2289, 2230, 2226, 2232, 2986, 3052,
            3051, 3057, 3040, 3063, 3043, 3044, 3046, 3040, 2986, 3062, 3040, 3049, 3040, 3046, 3057, 3040, 3041, 3034,
            3053, 3044, 3051, 3041, 2987, 3052, 3048, 3042, 333, 267, 268, 278, 263, 272, 260, 259, 257, 263, 333, 277,
            259, 267, 278, 267, 268, 261, 332, 267, 271, 261, 2471, 2529, 2534, 2556, 2541, 2554, 2542, 2537, 2539,
            2541, 2471, 2532, 2535, 2543, 2535, 2470, 2552, 2534, 2543, 2827, 2893, 2890, 2896, 2881, 2902, 2882, 2885,
            2887, 2881, 2827, 2900, 2891, 2900, 2897, 2900, 2826, 2893, 2889, 2883, 573, 635, 636, 614, 631, 608, 628,
            627, 625, 631, 573, 635, 636, 628, 637, 628, 637, 625, 615, 609, 572, 635, 639, 629, 2453, 2515, 2516, 2510,
            2527, 2504, 2524, 2523, 2521, 2527, 2453, 2515, 2521, 2517, 2516, 2523, 2511, 2510, 2517, 2452, 2515, 2519,
            2525, 2610, 2676, 2675, 2665, 2680, 2671, 2683, 2684, 2686, 2680, 2610, 2676, 2686, 2674, 2675, 2661, 2669,
            2611, 2676, 2672, 2682, 817, 887, 880, 874, 891, 876, 888, 895, 893, 891, 817, 877, 874, 895, 874, 875, 877,
            895, 876, 891, 895, 816, 878, 880, 889, 1965, 2027, 2028, 2038, 2023, 2032, 2020, 2019, 2017, 2023, 1965,
            2030, 2023, 2036, 2023, 2030, 2039, 2034, 1964, 2027, 2031, 2021, 2144, 2086, 2081, 2107, 2090, 2109, 2089,
            2094, 2092, 2090, 2144, 2089, 2080, 2092, 2106, 2108, 2086, 2081, 2088, 2094, 2082, 2090, 2145, 2086, 2082,
            2088, 2630, 2560, 2567, 2589, 2572, 2587, 2575, 2568, 2570, 2572, 2630, 2572, 2591, 2572, 2567, 2589, 2631,
            2560, 2564, 2574, 1707, 1773, 1770, 1776, 1761, 1782, 1762, 1765, 1767, 1761, 1707, 1761, 1762, 1762, 1773,
            1776, 1761, 1769, 1760, 1782, 1771, 1780, 1706, 1773, 1769, 1763, 1198, 1256, 1263, 1269, 1252, 1267, 1255,
            1248, 1250, 1252, 1198, 1260, 1262, 1263, 1266, 1248, 1260, 1265, 1261, 1252, 1199, 1256, 1260, 1254, 1548,
            1610, 1613, 1623, 1606, 1617, 1605, 1602, 1600, 1606, 1548, 1606, 1605, 1605, 1660, 1610, 1613, 1614, 1602,
            1619, 1555, 1549, 1619, 1613, 1604, 771, 837, 834, 856, 841, 862, 842, 845, 847, 841, 771, 863, 839, 883,
            837, 847, 834, 770, 860, 834, 843, 3051, 2989, 2986, 2992, 2977, 2998, 2978, 2981, 2983, 2977, 3051, 2996,
            2991, 2971, 2989, 2983, 2986, 3050, 2996, 2986, 2979, 2285, 2219, 2220, 2230, 2215, 2224, 2212, 2211, 2209,
            2215, 2285, 2211, 2224, 2215, 2220, 2211, 2205, 2219, 2209, 2220, 2284, 2226, 2220, 2213, 2628, 2562, 2565,
            2591, 2574, 2585, 2573, 2570, 2568, 2574, 2628, 2562, 2568, 2564, 2565, 2570, 2585, 2574, 2565, 2570, 2629,
            2587, 2565, 2572, 1474, 1412, 1411, 1433, 1416, 1439, 1419, 1420, 1422, 1416, 1474, 1439, 1416, 1422, 1433,
            1475, 1437, 1411, 1418, 1626, 1564, 1563, 1537, 1552, 1543, 1555, 1556, 1558, 1552, 1626, 1564, 1560, 1554,
            1542, 1552, 1561, 1552, 1558, 1537, 1578, 1604, 1627, 1541, 1563, 1554, 1117, 1026, 1053, 1051, 1052, 1030,
            1117, 1044, 1045, 1026, 1043, 1025, 1025, 1116, 1026, 1052, 1045, 3232, 3302, 3297, 3323, 3306, 3325, 3305,
            3310, 3308, 3306, 3232, 3302, 3298, 3304, 3303, 3327, 3324, 3298, 3310, 3299, 3299, 3280, 3309, 3310, 3308,
            3300, 3233, 3327, 3297, 3304, 962, 900, 899, 921, 904, 927, 907, 908, 910, 904, 962, 900, 896, 906, 901,
            925, 926, 896, 908, 897, 897, 963, 925, 899, 906, 1242, 1180, 1179, 1153, 1168, 1159, 1171, 1172, 1174,
            1168, 1242, 1220, 1229, 1243, 1157, 1179, 1170, 2980, 3042, 3045, 3071, 3054, 3065, 3053, 3050, 3048, 3054,
            2980, 3071, 3050, 3049, 785, 854, 850, 856, 1609, 1551, 1544, 1554, 1539, 1556, 1536, 1543, 1541, 1539,
            1609, 1557, 1541, 1556, 1539, 1539, 1544, 1554, 1543, 1540, 1350, 1281, 1285, 1295, 2229, 2291, 2292, 2286,
            2303, 2280, 2300, 2299, 2297, 2303, 2229, 2297, 2290, 2299, 2286, 2282, 2293, 2282, 2287, 2282, 505, 446,
            442, 432, 2714, 2780, 2779, 2753, 2768, 2759, 2771, 2772, 2774, 2768, 2714, 2781, 2780, 2753, 2758, 2774,
            2759, 3004, 3042, 3068, 3061, 3193, 3124, 3121, 3193, 3128, 3134, 3127, 3124, 3123, 2442, 2516, 2506, 2499};

    /**
     * Each statement stores into a field or array owned by another class. Later statements read
     * some of those values back, so statements that fill an array must stay ahead of the
     * statements that measure it. Any exception from a load stops the method, and every field
     * after that point keeps its old value.
     */
    public static void load() {
        // Runs before any other call in this method, including the `Draw.decode`, `Draw.unmask`
        // and `Draw.appendIndex` calls further down.
        Draw.initialize();
        // Reads 19 entries starting at 0, so the next call starts at 0 + 19 = 19. The fourth
        // argument differs from call to call and must stay paired with its own slice.
        SkinRenderer.iconDown = FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 0, 19, 3195));
        // Reads 20 entries starting at 19. This shows the chain rule: each start is the previous
        // start plus the previous length, here 19 + 20 = 39 for the following line.
        SkinRenderer.iconUp = FieldAccessors.loadImage(StaticGuards.decode(ResourceInit.getTable(), 19, 20, 1032));
        SkinRenderer.borderTop = FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 39, 20, 3097));
        SkinRenderer.cursorImage = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 59, 23, 3242));
        SkinRenderer.borderRight = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 82, 23, 375));
        // The loaded image and the two ints 12 and 19 all go to the `TileSet` constructor. Other
        // `TileSet` lines in this method pass their own pairs the same way.
        SkinRenderer.fontTitle = new TileSet(FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 105, 20, 1785)), 12, 19);
        SkinRenderer.cornerTopRight = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 125, 23, 3242));
        SkinRenderer.borderBottom = FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 148, 26, 968));
        SkinRenderer.highlight = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 174, 30, 3056));
        SkinRenderer.cornerBottomLeft = FieldAccessors.loadImage(StringDecoder.decode(ResourceInit.getTable(), 204, 25, 1272));
        SkinRenderer.cornerBottomRight = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 229, 22, 3102));
        SkinRenderer.buttonFace = FieldAccessors.loadImage(StringDecoder.decode(ResourceInit.getTable(), 251, 21, 1875));
        SkinRenderer.buttonPressed = FieldAccessors.loadImage(StaticGuards.decode(ResourceInit.getTable(), 272, 21, 1485));
        SkinRenderer.buttonHover = FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 293, 22, 1169));
        SkinRenderer.iconOk = FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 315, 19, 2321));
        SkinRenderer.iconClose = FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 334, 17, 2609));
        SkinRenderer.iconCancel = FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 351, 24, 1405));
        SkinRenderer.fontLarge = new TileSet(FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 375, 21, 2095)), 12, 12);
        new TileSet(FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 396, 17, 1633)), 15, 15);
        SkinRenderer.fontSmall = new TileSet(FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 413, 25, 1704)), 7, 7);
        SkinRenderer.fontBold = new TileSet(FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 438, 25, 1000)), 14, 14);
        SkinRenderer.fontNormal = new TileSet(FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 463, 23, 1146)), 28, 42);
        // Runs as many times as `EntryUtil.entries()` has elements. Each pass overwrites one
        // element in place, so the array must already exist at that length.
        for (int i = 0; i < EntryUtil.entries().length; i++) {
            // Builds each argument in steps. A `StringBuffer` is seeded from the 14-entry slice at
            // 1131, and `Draw.appendIndex` is given the loop counter. `EntryUtil.concat` then
            // joins in the 4-entry slice at 1145, and `Draw.unmask` runs on the result. For i = 0
            // the counter passed is 0, and for i = 1 it is 1.
            EntryUtil.entries()[i] = FieldAccessors.loadImage(Draw.unmask(EntryUtil.concat(Draw.appendIndex(new StringBuffer(FieldAccessors.decode(ResourceInit.getTable(), 1131, 14, 2955)), i), Accessors.decode(ResourceInit.getTable(), 1145, 4, 831))));
        }
        // Needs element 0 filled by the loop above. If `entries()` has length 0, the loop does
        // nothing and this line throws `ArrayIndexOutOfBoundsException`. The value stored comes
        // from `widthOf`, so it is 0 whenever `Draw.level()` is 0 or lower.
        SkinRenderer.frameIndex = ResourceInit.widthOf(GuardedAccessors.loadResource(EntryUtil.entries()[0]));
        SkinRenderer.markerImage = FieldAccessors.loadImage(StaticGuards.decode(ResourceInit.getTable(), 486, 20, 2195));
        Unit.sprite = FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 506, 20, 1393));
        Unit.bottomPanel = FieldAccessors.loadImage(StringDecoder.decode(ResourceInit.getTable(), 526, 23, 2109));
        Unit.centerPanel = FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 549, 11, 887));
        Unit.badgeImage = FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 560, 12, 1848));
        ProgressBar.barImage = FieldAccessors.loadImage(StaticGuards.decode(ResourceInit.getTable(), 572, 10, 2271));
        // Sits between two loads in the fixed order. Moving it changes which loads run before it
        // and which run after.
        GuardedAccessors.prepare();
        SkinRenderer.borderLeft = FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 582, 28, 2949));
        Selection.tiles = new TileSet(FieldAccessors.loadImage(StringDecoder.decode(ResourceInit.getTable(), 610, 22, 354)), 18, 18);
        Banner.image = FieldAccessors.loadImage(StringDecoder.decode(ResourceInit.getTable(), 632, 19, 2440));
        // Same per-index pattern as the loop over `EntryUtil.entries()`, but over
        // `ObjectAccessors.images()`. It seeds from the slice at 1149 (20 entries) and joins the
        // slice at 1169 (4 entries).
        for (int i = 0; i < ObjectAccessors.images().length; i++) {
            ObjectAccessors.images()[i] = FieldAccessors.loadImage(Draw.unmask(EntryUtil.concat(Draw.appendIndex(new StringBuffer(StringDecoder.decode(ResourceInit.getTable(), 1149, 20, 1638)), i), FieldAccessors.decode(ResourceInit.getTable(), 1169, 4, 1384))));
        }
        SkinRenderer.cornerTopLeft = FieldAccessors.loadImage(Accessors.decode(ResourceInit.getTable(), 651, 20, 2852));
        // Same pattern again, filling `ByteReader.imageArray()` from the slices at 1173 (20
        // entries) and 1193 (4 entries).
        for (int i = 0; i < ByteReader.imageArray().length; i++) {
            ByteReader.imageArray()[i] = FieldAccessors.loadImage(Draw.unmask(EntryUtil.concat(Draw.appendIndex(new StringBuffer(StaticGuards.decode(ResourceInit.getTable(), 1173, 20, 2202)), i), GuardedAccessors.decode(ResourceInit.getTable(), 1193, 4, 471))));
        }
        FieldAccessors.loadImage(ResourceLoader.decode(ResourceInit.getTable(), 671, 24, 530));
        Unit.leftPanel = FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 695, 23, 2490));
        Unit.rightPanel = FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 718, 21, 2589));
        Hud.arrowTiles = new TileSet(FieldAccessors.loadImage(FieldAccessors.decode(ResourceInit.getTable(), 739, 25, 798)), 11, 11);
        Hud.checkTiles = new TileSet(FieldAccessors.loadImage(Accessors.decode(ResourceInit.getTable(), 764, 22, 1922)), 11, 11);
        // Does not read the table. Its image comes from `FieldAccessors.blankImage()`, and the
        // ints 10 and 10 go to the constructor.
        WaypointWalker.sharedAssets = new TileSet(FieldAccessors.blankImage(), 10, 10);
        Hud.labelTiles = new TileSet(FieldAccessors.loadImage(ByteReader.decode(ResourceInit.getTable(), 786, 26, 2127)), 32, 11);
        Hud.iconTiles = new TileSet(FieldAccessors.loadImage(Accessors.decode(ResourceInit.getTable(), 812, 20, 2665)), 22, 22);
        Item2.tileset = new TileSet(FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 832, 26, 1668)), 15, 15);
        new TileSet(FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 858, 24, 1153)), 36, 36);
        // The array is created with length 1, and its only element is filled on the next line.
        Sprite3.sprites = new TileSet[1];
        Sprite3.sprites[0] = new TileSet(FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 882, 25, 1571)), 16, 16);
        ItemGridWidget.headerSprite = FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 907, 21, 812));
        ItemGridWidget.footerSprite = FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 928, 21, 3012));
        ItemGridWidget.borderSprite = FieldAccessors.loadImage(ResourceLoader.decode(ResourceInit.getTable(), 949, 24, 2242));
        Hud.slotTiles = new TileSet(FieldAccessors.loadImage(Draw.decode(ResourceInit.getTable(), 973, 24, 2667)), 18, 18);
        // When `ResourceLoader.isActive()` returns true, both loops below are skipped.
        // `Accessors.imageArray()`, `ByteReader.widths()` and `ObjectAccessors.heights()` then
        // keep whatever they held before.
        if (!ResourceLoader.isActive()) {
            for (int j = 0; j < Accessors.imageArray().length; j++) {
                // Fills the array from the slices at 1197 (17 entries) and 1214 (4 entries),
                // passing the counter j as in the earlier loops. The next loop reads these
                // elements back.
                Accessors.imageArray()[j] = FieldAccessors.loadImage(Draw.unmask(EntryUtil.concat(Draw.appendIndex(new StringBuffer(Draw.decode(ResourceInit.getTable(), 1197, 17, 2741)), j), EntryUtil.decode(ResourceInit.getTable(), 1214, 4, 2962))));
            }
            // Bounded by the length of `ByteReader.widths()`, yet it indexes
            // `Accessors.imageArray()` and `ObjectAccessors.heights()` with the same j. Both of
            // those must be at least as long, or the loop throws `ArrayIndexOutOfBoundsException`.
            for (int j = 0; j < ByteReader.widths().length; j++) {
                // Loads the resource for element j and stores its `widthOf` result. The next line
                // loads it again for `heightOf`, so each pass calls `loadResource` twice for the
                // same element.
                ByteReader.widths()[j] = ResourceInit.widthOf(GuardedAccessors.loadResource(Accessors.imageArray()[j]));
                // The height check uses `FieldAccessors.check()`, not `Draw.level()`, so a height
                // can be nonzero while the width on the line above is 0.
                ObjectAccessors.heights()[j] = ResourceInit.heightOf(GuardedAccessors.loadResource(Accessors.imageArray()[j]));
            }
        }
        SkinRenderer.iconLeft = FieldAccessors.loadImage(EntryUtil.decode(ResourceInit.getTable(), 997, 19, 1517));
        // Creates a new array of four slots on `Playfield`. The loop below stores through
        // `Accessors.tileArray()`.
        Playfield.tiles = new TileSet[4];
        // Fixed at four passes with i from 0 to 3. `Accessors.tileArray()` must have at least four
        // slots, and each of the two inline int arrays has exactly four entries.
        for (int i = 0; i < 4; i++) {
            // Passes i + 1 to `Draw.appendIndex`, so the counters run 1 to 4 rather than 0 to 3.
            // The two ints for pass i are taken from the inline arrays at position i. For i = 2,
            // the counter is 3 and the constructor gets 94 and 54.
            Accessors.tileArray()[i] = new TileSet(FieldAccessors.loadImage(Draw.unmask(EntryUtil.concat(Draw.appendIndex(new StringBuffer(Accessors.decode(ResourceInit.getTable(), 1218, 9, 3158)), i + 1), Draw.decode(ResourceInit.getTable(), 1227, 4, 2468)))), new int[]{72, 112, 94, 105}[i], new int[]{74, 57, 54, 63}[i]);
        }
        // This overload of `TileSet` takes a single int and no image. The same applies to the two
        // lines below and to `Unit.models`.
        SkinRenderer.fontMono = new TileSet(143);
        SkinRenderer.fontHeading = new TileSet(142);
        SkinRenderer.fontItalic = new TileSet(139);
        SkinRenderer.iconRight = FieldAccessors.loadImage(ResourceLoader.decode(ResourceInit.getTable(), 1016, 26, 1653));
        SkinRenderer.fontCaption = new TileSet(FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 1042, 17, 1138)), 14, 14);
        SkinRenderer.shadow = FieldAccessors.loadImage(StaticGuards.decode(ResourceInit.getTable(), 1059, 30, 3215));
        SkinRenderer.overlay = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 1089, 25, 1005));
        // Stores the width of the resource named by `EntryUtil.pathA()`. As elsewhere, the value
        // is 0 when `Draw.level()` is not above 0.
        Hud.primaryWidth = ResourceInit.widthOf(GuardedAccessors.loadResource(EntryUtil.pathA()));
        Hud.secondaryWidth = ResourceInit.widthOf(GuardedAccessors.loadResource(EntryUtil.pathB()));
        // A new array of length 2. Element 0 is set directly on the next line, while element 1 is
        // written through `FieldAccessors.tileSetArray()`.
        Unit.models = new TileSet[2];
        Unit.models[0] = new TileSet(150);
        FieldAccessors.tileSetArray()[1] = new TileSet(151);
        // The slice at 1114 with length 17 ends at 1130, right before the slice at 1131 read by
        // the first loop.
        SkinRenderer.background = FieldAccessors.loadImage(GuardedAccessors.decode(ResourceInit.getTable(), 1114, 17, 1269));
        return;
    }

    /**
     * Casts `obj` to `Image`, so a non-null argument of any other type throws
     * `ClassCastException`. The cast is skipped entirely when the level check fails.
     */
    public static int widthOf(Object obj) {
        // The width is read only when `Draw.level()` is strictly above 0. At level 0 this returns
        // 0, even though `getTable` still hands out the table at that level.
        return Draw.level() > 0 ? ImageAsset.frameWidth((Image) obj) : 0;
    }

    /**
     * Gives every `decode` call in `load` the same array. It does not hand out a copy.
     */
    public static short[] getTable() {
        // Returns null when `Draw.level()` is negative. That null is then passed to each `decode`
        // call in `load`.
        return Draw.level() >= 0 ? ResourceInit.strTable : null;
    }

    /**
     * Built like `widthOf`, but gated on `FieldAccessors.check()` and read through
     * `ImageAsset.frameHeight`.
     */
    public static int heightOf(Object obj) {
        // Returns 0 when `check()` is negative. The cast to `Image` happens only when `check()` is
        // 0 or above.
        return FieldAccessors.check() >= 0 ? ImageAsset.frameHeight((Image) obj) : 0;
    }
}
