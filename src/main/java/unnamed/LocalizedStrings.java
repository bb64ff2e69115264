/*
 * Fills the shared static text fields of ResetAction with the game's interface text, almost all of
 * it in Indonesian, each time a LocalizedStrings object is constructed. The constructor first
 * makes decoder calls that turn back-to-back slices of encodedChars into single strings and the
 * textList, longTextList and shortTextList arrays. It then assigns plain string literals to the
 * remaining labels, prompts and messages, and ends with the fixed arrays for ranks, character
 * creation, pickup options, story and the two tutorial tables. Every assignment targets a static
 * field of ResetAction, so whatever other code reads from those fields is whatever the latest
 * construction wrote. Within one run the statements execute in source order, and a field assigned
 * twice keeps its last value.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.TextDecoder;
import alneno.FieldAccessors;

/**
 * A subclass of ResetAction with no instance state: its only field is the static final
 * encodedChars table, which all instances share. Creating an instance first runs ResetAction's
 * constructor through the implicit super() call and then the body below. All the visible work
 * happens there.
 */
public final class LocalizedStrings extends ResetAction
{
    // Encoded text table; each decoder call reads a slice given by offset, length and key.
    private static final short[] encodedChars = {2673, 2642, 2641, 2655, 2574, 2580, 2681, 2677, 2656, 2685, 1683, 1712,
            1715, 1725, 1772, 1782, 1694, 1695, 1682, 1667, 1670, 940, 897, 905, 910, 960, 910, 921, 897, 1148, 1125,
            1120, 1125, 1124, 1068, 1118, 1129, 1131, 1125, 1123, 1122, 1744, 1765, 1782, 1777, 1772, 1700, 1713, 1700,
            1769, 1765, 1776, 1761, 1782, 1773, 1765, 1768, 1700, 1760, 1765, 1770, 1700, 1765, 1775, 1765, 1770, 1700,
            1765, 1775, 1777, 1700, 1777, 1780, 1763, 1782, 1765, 1760, 1761, 1700, 1777, 1770, 1776, 1777, 1775, 1769,
            1777, 1706, 2378, 2415, 2424, 2413, 2430, 2427, 2426, 2367, 2425, 2430, 2412, 2411, 835, 870, 881, 868, 887,
            882, 883, 822, 869, 867, 885, 885, 883, 869, 869, 2996, 2961, 2950, 2963, 2944, 2949, 2948, 3009, 2951,
            2944, 2952, 2957, 734, 751, 760, 764, 745, 760, 2462, 2486, 2494, 2481, 2486, 2465, 2464, 2537, 2547, 442,
            391, 387, 395, 462, 3010, 3043, 3061, 3047, 2982, 3021, 3043, 3045, 3055, 3050, 1244, 1277, 1259, 1273,
            1208, 1227, 1277, 1258, 1265, 1279, 1273, 1268, 1273, 2692, 2737, 2749, 2738, 2737, 2750, 2743, 1109, 1124,
            1137, 1128, 1057, 1097, 1140, 1141, 1120, 1135, 2978, 2960, 2948, 3013, 2980, 2965, 2956, 1980, 1921, 1920,
            1941, 1946, 2004, 1983, 1937, 1926, 1941, 1945, 1941, 1920, 1708, 1669, 1667, 1680, 1667, 1675, 2377, 2424,
            2429, 2424, 2423, 2430, 2361, 2379, 2412, 2420, 2409, 2412, 2413, 2361, 2378, 2428, 2411, 2416, 2430, 2424,
            2421, 2424, 2715, 2738, 2746, 2741, 2742, 2751, 2807, 2714, 2750, 2724, 2723, 2738, 2725, 2750, 2722, 2724,
            1155, 1190, 1193, 1190, 1202, 1255, 1164, 1186, 1205, 1190, 1194, 1190, 1203, 1057, 1044, 1045, 1050, 1115,
            1072, 1044, 1032, 1044, 1045, 1052, 1305, 1324, 1338, 1312, 1338, 1312, 1339, 1385, 1305, 1320, 1319, 1341,
            1320, 1312, 543, 558, 553, 546, 549, 556, 619, 521, 554, 575, 574, 1200, 1173, 1169, 1158, 1173, 1180, 1236,
            1206, 1173, 1152, 1153, 1236, 1215, 1173, 1158, 1173, 1178, 1171, 1391, 1356, 1347, 1354, 1350, 1356, 1348,
            1293, 1382, 1356, 1373, 1356, 1345, 2518, 2533, 2547, 2533, 2827, 2869, 2857, 2860, 2912, 2827, 2869, 2862,
            2849, 2943, 2893, 2905, 2840, 2931, 2909, 2900, 2909, 2900, 2905, 2895, 2905, 2890, 1117, 1135, 1147, 1082,
            1097, 1139, 1142, 1135, 1143, 1147, 1140, 1082, 1097, 1151, 1128, 1139, 1149, 1147, 1142, 1147, 1790, 1743,
            1728, 1754, 1743, 1735, 2742, 2692, 2691, 2692, 2719, 3070, 3017, 3031, 3029, 3016, 2972, 3052, 3037, 3023,
            3029, 3022, 853, 864, 865, 878, 815, 835, 874, 866, 877, 878, 871, 2298, 2245, 2242, 2257, 2270, 2263, 2192,
            2299, 2261, 2269, 2257, 2244, 2265, 2257, 2270, 2144, 2142, 2121, 2142, 2137, 2122, 2117, 2059, 2171, 2122,
            2136, 2114, 2137, 1490, 1519, 1518, 1531, 1524, 1466, 1489, 1535, 1527, 1531, 1518, 1523, 1531, 1524, 741,
            720, 728, 724, 731, 721, 732, 724, 731, 661, 756, 732, 711, 661, 741, 724, 731, 724, 710, 656, 697, 689,
            702, 701, 692, 764, 670, 701, 680, 681, 3008, 3042, 3043, 3070, 3065, 3048, 3071, 2989, 3037, 3048, 3043,
            3047, 3052, 3050, 3052, 1758, 1789, 1778, 1787, 1769, 1778, 1789, 1778, 1724, 1758, 1789, 1771, 1789, 1780,
            1724, 1736, 1789, 1778, 1789, 1780, 1724, 1736, 1781, 1778, 1787, 1783, 1789, 1768, 1724, 1709, 2098, 2065,
            2078, 2071, 2053, 2078, 2065, 2078, 2128, 2098, 2065, 2055, 2065, 2072, 2128, 2084, 2065, 2078, 2065, 2072,
            2128, 2084, 2073, 2078, 2071, 2075, 2065, 2052, 2128, 2114, 1614, 1645, 1634, 1643, 1657, 1634, 1645, 1634,
            1580, 1614, 1645, 1659, 1645, 1636, 1580, 1624, 1645, 1634, 1645, 1636, 1580, 1624, 1637, 1634, 1643, 1639,
            1645, 1656, 1580, 1599, 750, 733, 726, 733, 668, 753, 713, 721, 721, 725, 850, 886, 877, 888, 825, 860, 884,
            888, 874, 435, 393, 403, 393, 448, 418, 385, 402, 385, 404, 1876, 1902, 1908, 1902, 1831, 1875, 1902, 1898,
            1906, 1909, 2249, 2298, 2285, 2278, 2281, 1835, 1817, 1794, 1817, 1794, 1803, 1868, 1824, 1805, 1794, 1803,
            1797, 1816, 2547, 2520, 2517, 2508, 2507, 2457, 2537, 2524, 2526, 2508, 2519, 2508, 2519, 2526, 2520, 2519,
            2231, 2182, 2177, 2186, 2189, 2180, 2356, 2310, 2333, 2310, 2333, 2324, 2387, 2339, 2326, 2335, 2322, 2333,
            2324, 2330, 548, 541, 538, 512, 513, 596, 569, 533, 519, 513, 543, 596, 575, 529, 596, 560, 513, 538, 541,
            533, 596, 565, 512, 533, 519, 2486, 2461, 2448, 2461, 2450, 2524, 2480, 2457, 2449, 2462, 2461, 2452, 1176,
            1185, 1190, 1212, 1213, 1256, 1157, 1193, 1211, 1213, 1187, 1256, 1155, 1197, 1194, 1193, 1215, 1193, 1184,
            1256, 1180, 1193, 1190, 1193, 1184, 313, 264, 271, 260, 259, 266, 1236, 1261, 1258, 1264, 1265, 1188, 1225,
            1253, 1271, 1265, 1263, 1188, 1216, 1265, 1258, 1261, 1253, 1188, 1222, 1253, 1267, 1253, 1260, 2839, 2852,
            2867, 2872, 2871, 2383, 2424, 2406, 2404, 2425, 2349, 2368, 2412, 2420, 2412, 2425, 1553, 1572, 1587, 1586,
            1576, 1580, 1585, 1568, 1583, 1574, 1568, 1583, 1633, 1546, 1572, 1580, 1568, 1589, 1576, 1568, 1583, 2525,
            2533, 2430, 2477, 2543, 5934, 2531, 2477, 2528, 5974, 2532, 671, 689, 694, 673, 698, 2833, 2867, 2852, 2868,
            2871, 2872, 2865, 2934, 2821, 2851, 2852, 2865, 2871, 2561, 2595, 2612, 2596, 2599, 2600, 2593, 2662, 2568,
            2595, 2612, 2599, 2605, 2599, 698, 654, 650, 662, 655, 2502, 2535, 2545, 2531, 2466, 2497, 2531, 2538, 2531,
            2555, 2531, 1356, 1400, 1404, 1376, 1401, 2533, 2500, 2514, 2496, 2433, 2528, 2511, 2502, 2504, 2511, 1999,
            2029, 2042, 2031, 2046, 2029, 2042, 1254, 1223, 1233, 1219, 1154, 1258, 1219, 1230, 1227, 1230, 1227, 1228,
            1238, 1219, 1232, 451, 481, 502, 483, 498, 481, 502, 3085, 3116, 3130, 3112, 3177, 3080, 3129, 3104, 287,
            311, 310, 307, 316, 370, 258, 311, 288, 307, 316, 309, 753, 730, 717, 734, 724, 734, 671, 755, 734, 721,
            715, 734, 726, 671, 654, 1551, 1586, 1587, 1574, 1577, 1639, 1546, 1570, 1571, 1586, 1588, 1574, 609, 604,
            605, 584, 583, 521, 616, 583, 590, 578, 588, 603, 2348, 2321, 2320, 2309, 2314, 2372, 2345, 2315, 2314,
            2327, 2320, 2305, 2326, 709, 749, 758, 676, 720, 737, 758, 750, 753, 746, 2165, 2129, 2122, 2143, 2078,
            2158, 2139, 2130, 2143, 2140, 2123, 2134, 2143, 2128, 3173, 3158, 3137, 3141, 3076, 3156, 3141, 3146, 3152,
            3141, 3149, 3076, 3159, 3137, 3144, 3141, 3152, 3141, 3146, 1346, 1393, 1382, 1378, 1315, 1395, 1378, 1389,
            1399, 1378, 1386, 1315, 1398, 1399, 1378, 1393, 1378, 2399, 2412, 2427, 2431, 2366, 2414, 2431, 2416, 2410,
            2431, 2423, 2366, 2428, 2431, 2412, 2431, 2410, 3320, 3269, 3268, 3281, 3294, 3216, 3268, 3289, 3291, 3269,
            3267, 516, 569, 568, 557, 546, 620, 558, 569, 546, 555, 557, 620, 545, 553, 574, 557, 548, 3116, 3101, 3092,
            3085, 3091, 3160, 3131, 3097, 3082, 3089, 3098, 3101, 3160, 2104, 2069, 2070, 2077, 2054, 2077, 2074, 1449,
            1412, 1415, 1420, 1431, 1420, 1419, 1477, 1449, 1412, 1419, 1425, 1412, 1420, 1477, 1492, 1631, 1650, 1649,
            1658, 1633, 1658, 1661, 1587, 1631, 1650, 1661, 1639, 1650, 1658, 1587, 1569, 2271, 2290, 2289, 2298, 2273,
            2298, 2301, 2227, 2271, 2290, 2301, 2279, 2290, 2298, 2227, 2208, 2150, 2123, 2120, 2115, 2136, 2115, 2116,
            2058, 2150, 2123, 2116, 2142, 2123, 2115, 2058, 2078, 2218, 2183, 2180, 2191, 2196, 2191, 2184, 2246, 2218,
            2183, 2184, 2194, 2183, 2191, 2246, 2226, 2179, 2196, 2183, 2189, 2190, 2191, 2196, 2457, 2440, 2456, 2449,
            912, 935, 953, 947, 1010, 926, 947, 930, 947, 953, 3099, 3129, 3118, 3134, 3133, 3122, 3131, 3196, 3080,
            3125, 3121, 3113, 3118, 1402, 1368, 1359, 1375, 1372, 1363, 1370, 1309, 1407, 1372, 1359, 1372, 1353, 1255,
            1221, 1234, 1218, 1217, 1230, 1223, 1152, 1267, 1221, 1228, 1217, 1236, 1217, 1230, 1478, 1508, 1523, 1507,
            1504, 1519, 1510, 1441, 1492, 1525, 1504, 1523, 1504, 2267, 2280, 2303, 2292, 2299, 1988, 2024, 2041, 1961,
            1969, 1969, 673, 653, 668, 716, 724, 725, 625, 605, 588, 540, 517, 524, 2906, 2934, 2919, 2871, 2862, 2854,
            2015, 2019, 2030, 2038, 2026, 2045, 2044, 1967, 2028, 2030, 2017, 1967, 2016, 2017, 2019, 2038, 1967, 2043,
            2016, 2047, 1967, 2042, 2047, 1967, 2016, 2017, 2028, 2026, 1967, 2047, 2026, 2045, 1967, 2027, 2030, 2038,
            1953, 1967, 1967, 2015, 2019, 2026, 2030, 2044, 2026, 1967, 2043, 2045, 2038, 1967, 2030, 2024, 2030, 2022,
            2017, 1967, 2043, 2016, 2018, 2016, 2045, 2045, 2016, 2040, 1953, 926, 959, 946, 947, 1915, 1882, 1879,
            1878, 1811, 1909, 1862, 1887, 1887, 485, 464, 476, 449, 472, 477, 474, 464, 479, 401, 449, 468, 476, 464,
            472, 479, 401, 477, 464, 472, 479, 995, 978, 963, 969, 963, 970, 898, 995, 972, 966, 963, 898, 971, 972,
            965, 971, 972, 898, 975, 967, 972, 983, 972, 968, 983, 969, 969, 963, 972, 898, 978, 967, 975, 963, 971,
            972, 898, 974, 963, 971, 972, 1367, 1382, 1399, 1405, 1399, 1406, 1334, 1367, 1400, 1394, 1399, 1334, 1407,
            1400, 1393, 1407, 1400, 1334, 1403, 1395, 1400, 1391, 1395, 1403, 1396, 1379, 1400, 1391, 1407, 1405, 1399,
            1400, 1334, 1382, 1395, 1403, 1399, 1407, 1400, 1334, 1402, 1399, 1407, 1400, 1949, 1963, 1955, 1964, 1979,
            1952, 1975, 1959, 1957, 1967, 1952, 2030, 1982, 1963, 1955, 1967, 1959, 1952, 2030, 1954, 1967, 1959, 1952,
            1115, 1135, 1131, 1143, 1134, 1139, 1147, 1136, 1130, 1086, 1071, 497, 453, 449, 477, 452, 473, 465, 474,
            448, 404, 390, 2006, 2039, 1982, 2035, 2044, 2034, 2033, 1970, 2037, 2047, 2035, 2027, 1982, 2026, 2039,
            2042, 2047, 2037, 1982, 2042, 2047, 2030, 2047, 2026, 1982, 2030, 2039, 2032, 2042, 2047, 2038, 1982, 2037,
            2043, 2026, 2039, 2037, 2047, 1982, 2029, 2043, 2042, 2047, 2032, 2041, 1982, 2044, 2043, 2028, 2036, 2027,
            2047, 2034, 2047, 2032, 1968, 1982, 1982, 2015, 2030, 2047, 2037, 2047, 2038, 1982, 2037, 2047, 2035, 2027,
            1982, 2039, 2032, 2041, 2039, 2032, 1982, 2034, 2047, 2032, 2036, 2027, 2026, 1982, 2044, 2043, 2028, 2036,
            2027, 2047, 2034, 2047, 2032, 1953, 929, 909, 927, 921, 903, 909, 898, 972, 930, 909, 897, 909, 972, 952,
            899, 903, 899, 3158, 3168, 3177, 3168, 3190, 3172, 3180, 2746, 2701, 2701, 2704, 2701, 2783, 2717, 2701,
            2704, 2769, 2783, 2783, 2743, 2718, 2701, 2718, 2703, 2783, 2706, 2718, 2700, 2698, 2708, 2718, 2705, 2783,
            2708, 2714, 2706, 2717, 2718, 2707, 2710, 2769, 1149, 1111, 1115, 1091, 1046, 1119, 1112, 1105, 1119, 1112,
            1046, 1115, 1107, 1112, 1116, 1091, 1111, 1114, 1036, 1046, 2841, 2869, 2855, 2849, 2879, 2869, 2874, 2932,
            2844, 2869, 2854, 2867, 2869, 678, 665, 653, 640, 2116, 2175, 2171, 2175, 2842, 2877, 2858, 2864, 2877,
            2870, 2860, 2865, 2936, 2842, 2877, 2858, 2866, 2861, 2873, 2868, 2873, 2870, 2520, 2541, 2530, 2552, 2541,
            2530, 2539, 2541, 2530, 2476, 2536, 2533, 2529, 2553, 2528, 2541, 2533, 2476, 2559, 2537, 2552, 2537, 2528,
            2541, 2532, 2486, 2476, 2057, 2085, 2102, 2093, 2148, 2095, 2093, 2096, 2085, 2148, 2100, 2085, 2092, 2085,
            2096, 2148, 2089, 2093, 2103, 2096, 2081, 2102, 2093, 2148, 2080, 2085, 2090, 2148, 2093, 2096, 2081, 2089,
            2148, 2053, 2090, 2080, 2085, 2152, 2148, 2103, 2081, 2096, 2081, 2088, 2085, 2092, 2148, 2093, 2096, 2097,
            2148, 2103, 2085, 2109, 2085, 2148, 2085, 2095, 2085, 2090, 2148, 2100, 2085, 2092, 2085, 2096, 2148, 2097,
            2090, 2096, 2097, 2095, 2148, 2053, 2090, 2080, 2085, 2148, 2088, 2097, 2086, 2085, 2090, 2083, 841, 833,
            841, 838, 849, 837, 848, 772, 840, 849, 838, 837, 842, 835, 2121, 2113, 2121, 2118, 2113, 2120, 2125, 2264,
            2288, 2299, 2288, 2296, 2277, 2292, 2273, 2302, 2292, 2299, 2229, 2277, 2288, 2279, 2296, 2292, 2273, 2292,
            2233, 2229, 2289, 2292, 2299, 2229, 2292, 2302, 2272, 2229, 2292, 2302, 2292, 2299, 2229, 2290, 2279, 2292,
            2291, 2273, 2229, 2277, 2288, 2279, 2296, 2292, 2273, 2292, 2229, 2272, 2299, 2273, 2272, 2302, 2229, 2260,
            2299, 2289, 2292, 1785, 1757, 1740, 1684, 1779, 1745, 1753, 3057, 3038, 3028, 3025, 2960, 3012, 3029, 3036,
            3025, 3032, 2960, 3037, 3029, 3038, 3034, 3025, 3036, 3025, 3038, 3035, 3025, 3038, 2960, 3035, 3029, 3036,
            3013, 3025, 3010, 2960, 3008, 3029, 3010, 3037, 3025, 3012, 3025, 2960, 3033, 3038, 3033, 2972, 2960, 3037,
            3025, 3010, 3033, 2960, 3035, 3033, 3012, 3025, 2960, 3008, 3029, 3010, 3031, 3033, 2960, 3035, 3029, 3036,
            3013, 3025, 3010, 2960, 3028, 3025, 3038, 2960, 3037, 3029, 3037, 3026, 3013, 3038, 3013, 3032, 2960, 3037,
            3039, 3038, 3011, 3012, 3029, 3010, 2960, 3013, 3038, 3012, 3013, 3035, 2960, 3037, 3029, 3038, 3031, 3013,
            3037, 3008, 3013, 3036, 3035, 3025, 3038, 2960, 3008, 3029, 3010, 3037, 3025, 3012, 3025, 2960, 3028, 3025,
            3038, 2960, 3037, 3029, 3037, 3026, 3025, 3015, 3025, 2960, 3037, 3029, 3010, 3029, 3035, 3025, 2960, 3035,
            3029, 3037, 3026, 3025, 3036, 3033, 2960, 3035, 3029, 2960, 3011, 3025, 3017, 3025, 3303, 3322, 3319, 3314,
            3320, 3251, 3319, 3314, 3299, 3314, 3303, 3251, 3326, 3318, 3325, 3314, 3326, 3313, 3314, 3323, 3320, 3314,
            3325, 3251, 3327, 3314, 3316, 3322, 1163, 1201, 1204, 1209, 1203, 1209, 1206, 1272, 1205, 1213, 1205, 1209,
            1195, 1197, 1203, 1203, 1209, 1206, 1272, 1195, 1213, 1206, 1202, 1209, 1196, 1209, 1272, 1177, 1206, 1212,
            1209, 1268, 1272, 1195, 1209, 1185, 1209, 1272, 1209, 1203, 1209, 1206, 1272, 1205, 1213, 1206, 1211, 1209,
            1205, 1192, 1197, 1194, 1272, 1192, 1213, 1194, 1205, 1209, 1196, 1209, 1272, 1197, 1206, 1196, 1197, 1203,
            1272, 1177, 1206, 1212, 1209, 2563, 2598, 2599, 2675, 2618, 2621, 2302, 2267, 2267, 2207, 2264, 2266, 2258,
            713, 742, 748, 745, 680, 764, 737, 748, 745, 739, 680, 741, 749, 741, 737, 740, 737, 739, 737, 680, 751,
            765, 742, 765, 742, 751, 680, 748, 745, 740, 745, 741, 680, 760, 749, 762, 763, 749, 748, 737, 745, 745,
            742, 2331, 2342, 2353, 2342, 2365, 2356, 2360, 2354, 2365, 2419, 2356, 2354, 2356, 2354, 2367, 2431, 2419,
            2339, 2358, 2337, 2362, 2360, 2336, 2354, 2419, 2360, 2364, 2365, 2358, 2360, 2336, 2362, 2419, 2362, 2365,
            2343, 2358, 2337, 2365, 2358, 2343, 2419, 2322, 2365, 2359, 2354, 2429, 2451, 2478, 2487, 2484, 2557, 2535,
            2221, 2200, 2193, 2200, 2199, 2265, 2189, 2198, 2196, 2203, 2198, 2197, 2265, 2202, 2193, 2200, 2189, 2189,
            2192, 2199, 2206, 2265, 2205, 2192, 2265, 2251, 2186, 2261, 2265, 2192, 2189, 2188, 2265, 2200, 2194, 2200,
            2199, 2265, 2196, 2204, 2196, 2203, 2188, 2194, 2200, 2265, 2198, 2203, 2187, 2198, 2197, 2200, 2199, 2265,
            2202, 2204, 2185, 2200, 2189, 2265, 2196, 2204, 2199, 2188, 2263, 2359, 2323, 2312, 2333, 2327, 2396, 2334,
            2329, 2318, 2313, 2322, 2312, 2313, 2322, 2331, 2396, 2309, 2333, 2322, 2331, 2396, 2321, 2313, 2322, 2335,
            2313, 2320, 2396, 2319, 2329, 2335, 2333, 2318, 2333, 2396, 2333, 2335, 2333, 2327, 2396, 2319, 2329, 2312,
            2325, 2333, 2316, 2396, 2381, 2396, 2326, 2333, 2321, 2396, 2328, 2325, 2396, 2316, 2329, 2312, 2333, 2386,
            2383, 2429, 2408, 2409, 2364, 2415, 2425, 2414, 2421, 2423, 2429, 2408, 2364, 2424, 2429, 2412, 2429, 2408,
            2364, 2417, 2425, 2417, 2421, 2416, 2421, 2423, 2421, 2364, 2416, 2425, 2430, 2421, 2420, 2364, 2424, 2429,
            2414, 2421, 2364, 2415, 2429, 2408, 2409, 2364, 2408, 2429, 2417, 2430, 2429, 2418, 2427, 2354, 1359, 1384,
            1407, 1391, 1400, 1407, 1400, 1325, 1376, 1378, 1379, 1406, 1401, 1384, 1407, 1325, 1385, 1388, 1379, 1325,
            1401, 1388, 1379, 1401, 1388, 1379, 1386, 1388, 1379, 1325, 1382, 1406, 1388, 1401, 1407, 1380, 1388, 1325,
            1377, 1388, 1380, 1379, 1325, 1388, 1382, 1388, 1379, 1325, 1376, 1384, 1379, 1385, 1388, 1405, 1388, 1401,
            1382, 1388, 1379, 1325, 1382, 1384, 1401, 1384, 1379, 1388, 1407, 1388, 1379, 1315, 2655, 2673, 2656, 2673,
            2682, 2677, 2662, 2677, 2682, 2612, 2677, 2687, 2677, 2682, 2612, 2681, 2673, 2682, 2657, 2662, 2657, 2682,
            2612, 2686, 2685, 2687, 2677, 2612, 2687, 2663, 2677, 2656, 2662, 2685, 2677, 2612, 2677, 2687, 2656, 2685,
            2674, 2612, 2657, 2682, 2656, 2657, 2687, 2612, 2678, 2673, 2678, 2673, 2662, 2677, 2660, 2677, 2612, 2659,
            2677, 2687, 2656, 2657, 2618, 2104, 2061, 2054, 2050, 2057, 2074, 2057, 2120, 2084, 2061, 2054, 2063, 2051,
            2057, 2072, 2120, 2058, 2049, 2075, 2057, 2120, 2053, 2061, 2054, 2060, 2057, 2072, 2057, 2076, 2051, 2057,
            2054, 2120, 2076, 2061, 2052, 2077, 2074, 2120, 2104, 2061, 2076, 2118, 2299, 2252, 2254, 2240, 2266, 2269,
            2252, 2267, 2185, 2248, 2267, 2252, 2247, 2248, 2185, 2253, 2240, 2185, 2276, 2267, 2185, 2283, 2248, 2245,
            2245, 2248, 2267, 2253, 2185, 2253, 2248, 2245, 2248, 2244, 2185, 2247, 2252, 2267, 2248, 2242, 2248, 2185,
            2282, 2248, 2271, 2252, 2183, 795, 822, 810, 810, 889, 824, 818, 824, 823, 889, 813, 828, 811, 821, 824,
            817, 816, 811, 889, 818, 828, 820, 827, 824, 821, 816, 889, 810, 828, 813, 828, 821, 824, 817, 889, 872,
            875, 889, 819, 824, 820, 887, 2525, 2549, 2558, 2553, 2558, 2551, 2555, 2545, 2532, 2555, 2545, 2558, 2480,
            2546, 2545, 2530, 2545, 2558, 2551, 2480, 2531, 2549, 2547, 2545, 2530, 2545, 2480, 2545, 2547, 2545, 2555,
            2480, 2545, 2555, 2545, 2558, 2480, 2557, 2549, 2558, 2548, 2545, 2528, 2545, 2532, 2555, 2545, 2558, 2480,
            2532, 2533, 2556, 2545, 2558, 2551, 2494, 1358, 1377, 1382, 1402, 1405, 1321, 1384, 1378, 1384, 1383, 1321,
            1380, 1404, 1383, 1386, 1404, 1381, 1321, 1402, 1388, 1405, 1388, 1381, 1384, 1377, 1321, 1346, 1402, 1384,
            1405, 1403, 1376, 1384, 1321, 1380, 1388, 1383, 1386, 1384, 1401, 1384, 1376, 1321, 1381, 1388, 1407, 1388,
            1381, 1321, 1339, 1337, 1319, 1509, 1496, 1477, 1496, 1498, 1425, 1530, 1492, 1474, 1492, 1497, 1488, 1477,
            1488, 1503, 1425, 1493, 1488, 1473, 1488, 1477, 1425, 1493, 1496, 1498, 1492, 1500, 1491, 1488, 1501, 1496,
            1498, 1488, 1503, 1425, 1498, 1492, 1477, 1496, 1498, 1488, 1425, 1491, 1492, 1475, 1493, 1496, 1475, 1496,
            1425, 1493, 1496, 1488, 1500, 1425, 1488, 1477, 1488, 1476, 1425, 1500, 1492, 1503, 1494, 1494, 1476, 1503,
            1488, 1498, 1488, 1503, 1425, 1500, 1488, 1498, 1488, 1503, 1488, 1503, 1439, 393, 418, 440, 426, 491, 425,
            430, 441, 428, 426, 425, 446, 421, 428, 491, 401, 420, 421, 430, 491, 483, 505, 419, 482, 491, 440, 430,
            424, 426, 441, 426, 491, 428, 441, 426, 447, 418, 440, 491, 431, 430, 421, 428, 426, 421, 491, 415, 434,
            424, 419, 430, 491, 416, 420, 418, 421, 485, 1766, 1739, 1666, 1784, 1741, 1740, 1731, 1666, 1674, 1680,
            1738, 1675, 1678, 1666, 1734, 1744, 1741, 1746, 1666, 1750, 1731, 1744, 1739, 1732, 1666, 1734, 1731, 1740,
            1666, 1746, 1735, 1740, 1733, 1731, 1742, 1731, 1743, 1731, 1740, 1666, 1731, 1737, 1731, 1740, 1666, 1752,
            1741, 1740, 1731, 1666, 1742, 1731, 1739, 1740, 1740, 1755, 1731, 1666, 1755, 1731, 1740, 1733, 1666, 1742,
            1735, 1728, 1739, 1738, 1666, 1750, 1739, 1740, 1733, 1733, 1739, 1676, 3183, 3191, 3171, 3178, 3171, 3178,
            3171, 3178, 3171, 3107, 3107, 3107, 597, 628, 623, 614, 614, 628, 545, 614, 628, 612, 545, 611, 627, 622,
            544, 1216, 1257, 1248, 1257, 1248, 1257, 1192, 1227, 1277, 1272, 1277, 1193, 1222, 1257, 1261, 1262, 1269,
            1269, 1190, 277, 304, 305, 314, 300, 383, 275, 298, 382, 1503, 1518, 1533, 1531, 1526, 1455, 1473, 1526,
            1504, 1508, 1456, 3304, 3286, 3278, 3283, 3286, 3279, 3272, 3266, 3277, 3203, 3312, 3270, 3278, 3286, 3266,
            3203, 3308, 3281, 3266, 3277, 3268, 1092, 1148, 1130, 1130, 1061, 1096, 1127, 1129, 1130, 1061, 1102, 1132,
            1137, 1124, 1061, 1101, 1136, 1131, 1137, 1061, 1095, 1120, 1143, 1142, 1124, 1128, 1124, 1256, 1246, 1225,
            1242, 1237, 1244, 1179, 1276, 1230, 1246, 1179, 1279, 1236, 1237, 1244, 1178, 1826, 1796, 1804, 1859, 1840,
            1804, 1793, 1859, 1832, 1794, 1807, 1794, 1803, 1802, 1805, 1859, 1793, 1804, 1808, 1858, 2928, 2890, 2882,
            2899, 2882, 2819, 2938, 2882, 2893, 2884, 2819, 2894, 2886, 2894, 2881, 2902, 2893, 2902, 2891, 2819, 2896,
            2882, 2906, 2882, 2818, 1996, 2022, 2026, 2039, 2037, 2018, 2035, 1959, 2003, 2018, 2037, 2027, 2022, 2027,
            2034, 1959, 2037, 2022, 2026, 2022, 2030, 1958, 1557, 1572, 1589, 1599, 1589, 1596, 1652, 1557, 1594, 1584,
            1589, 1652, 1597, 1594, 1587, 1597, 1594, 1652, 1543, 1589, 1581, 1589, 1652, 1540, 1567, 1643, 1498, 1505,
            1515, 1518, 1505, 1512, 1455, 1500, 1518, 1526, 1518, 1455, 1530, 1505, 1531, 1530, 1508, 1455, 1503, 1518,
            1533, 1531, 1526, 1455, 1515, 1504, 1505, 1512, 1454, 2693, 2733, 2746, 2733, 2723, 2746, 2749, 2748, 2792,
            2729, 2726, 2735, 2735, 2727, 2748, 2729, 2793, 2362, 2319, 2328, 2317, 2307, 2378, 2334, 2307, 2318, 2335,
            2328, 2378, 2318, 2335, 2310, 2335, 2378, 2329, 2309, 2312, 2379, 614, 609, 630, 614, 613, 620, 613, 637,
            613, 549, 548, 617, 609, 618, 622, 613, 616, 613, 618, 623, 613, 618, 2659, 2648, 2651, 2648, 2649, 2640,
            2583, 2646, 2652, 2626, 2582, 2007, 2036, 2044, 2034, 2037, 1979, 2039, 2042, 2044, 2034, 1973, 2618, 2564,
            2581, 2576, 2104, 2053, 2056, 2061, 2055, 2124, 2062, 2053, 2079, 2061, 2124, 2049, 2057, 2050, 2069, 2057,
            2078, 2061, 2050, 2059, 2124, 2055, 2073, 2056, 2061, 1406, 1366, 1374, 1347, 1366, 1345, 1360, 1366, 1347,
            1362, 1351, 739, 710, 725, 718, 647, 716, 722, 707, 710, 2667, 2645, 2628, 2625, 2560, 2625, 2635, 2625,
            2638, 2560, 2632, 2633, 2636, 2625, 2638, 2631, 2560, 2626, 2633, 2636, 2625, 2560, 2628, 2625, 2642, 2633,
            2560, 2635, 2645, 2628, 2625, 2572, 2560, 2657, 2638, 2628, 2625, 2560, 2633, 2638, 2631, 2633, 2638, 2560,
            2628, 2625, 2642, 2633, 2560, 2635, 2645, 2628, 2625, 2560, 2591, 3040, 3015, 3023, 3014, 3035, 3012, 3016,
            3034, 3008, 2953, 3051, 3016, 3037, 3037, 3013, 3020, 3023, 3008, 3020, 3013, 3021, 2022, 1985, 2006, 1987,
            1989, 1990, 2001, 1994, 1987, 1992, 1989, 1996, 1924, 1993, 1985, 1984, 1989, 1994, 1924, 2007, 1985, 2000,
            1985, 1992, 1989, 1996, 1950, 1924};

    /**
     * Takes no arguments and writes about three hundred static fields of ResetAction in one pass.
     * The decode calls come first and the literals after. If any decode call throws, the
     * constructor stops at that point and every later field keeps whatever it held before. A
     * second construction decodes again and stores new arrays, so code that kept a reference to an
     * earlier textList or tutorialTexts array still sees that earlier array.
     */
    public LocalizedStrings()
    {
        // Reads entries 0 through 9. Each later slice starts where the one before it ended, so the
        // calls form one chain: 0+10=10, 10+11=21, 21+8=29. Making any slice longer without moving
        // every later offset would let two fields read overlapping entries.
        ResetAction.textAt0 = FieldAccessors.decode(encodedChars, 0, 10, 2612);
        // Entries 10 through 20. Each call pairs its slice with its own fourth argument, so moving
        // or copying a call means moving its offset, length and that value together.
        ResetAction.textAt10 = GuardedAccessors.decode(encodedChars, 10, 11, 1750);
        // Entries 21 through 28, decoded by StaticGuards with 992 as the fourth argument. The next
        // line uses the same decoder with 1036, so the decoder chosen does not fix that value.
        ResetAction.textAt21 = StaticGuards.decode(encodedChars, 21, 8, 992);
        // Entries 29 through 40; 29+12=41 is the start of the next slice.
        ResetAction.textAt29 = StaticGuards.decode(encodedChars, 29, 12, 1036);
        // Reads 46 entries, 41 through 86, which makes it the longest of the single strings before
        // textList. It ends at 87, where textAt87 begins.
        ResetAction.textAt41 = Accessors.decode(encodedChars, 41, 46, 1668);
        // Entries 87 through 98, twelve in all.
        ResetAction.textAt87 = StringDecoder.decode(encodedChars, 87, 12, 2335);
        // Entries 99 through 113; 99+15=114 is the next offset.
        ResetAction.textAt99 = TextDecoder.decode(encodedChars, 99, 15, 790);
        // Entries 114 through 125. ByteReader also decodes the next slice and the one at 141, each
        // with its own fourth argument.
        ResetAction.textAt114 = ByteReader.decode(encodedChars, 114, 12, 3041);
        // Six entries, 126 through 131.
        ResetAction.textAt126 = ByteReader.decode(encodedChars, 126, 6, 669);
        // Entries 132 through 140; the next slice starts at 132+9=141.
        ResetAction.textAt132 = Draw.decode(encodedChars, 132, 9, 2515);
        // Entries 141 through 145, the last single string before textList, which starts at 146.
        // textList holds 92 entries. The entry at index 81 is a literal empty string that uses no
        // slice, which is why the offsets go from 1194+4 straight to 1198. Inserting an entry
        // ahead of it would shift it, and every later entry, up by one index.
        ResetAction.textAt141 = ByteReader.decode(encodedChars, 141, 5, 494);
        // The array order matters to any code that reads textList by position. The offsets go on
        // from 146 without gaps until the last element ends at 1285 + 6 = 1291.
        ResetAction.textList = new String[] {
                Draw.decode(encodedChars, 146, 10, 2950), TextDecoder.decode(encodedChars, 156, 13, 1176),
                EntryUtil.decode(encodedChars, 169, 7, 2768), Accessors.decode(encodedChars, 176, 10, 1025),
                StaticGuards.decode(encodedChars, 186, 7, 3045), StringDecoder.decode(encodedChars, 193, 13, 2036),
                StaticGuards.decode(encodedChars, 206, 6, 1762), EntryUtil.decode(encodedChars, 212, 22, 2329),
                TextDecoder.decode(encodedChars, 234, 16, 2775), StaticGuards.decode(encodedChars, 250, 13, 1223),
                StringDecoder.decode(encodedChars, 263, 11, 1147), StaticGuards.decode(encodedChars, 274, 14, 1353),
                Accessors.decode(encodedChars, 288, 11, 587), Draw.decode(encodedChars, 299, 18, 1268),
                ByteReader.decode(encodedChars, 317, 13, 1325), Draw.decode(encodedChars, 330, 4, 2436),
                StaticGuards.decode(encodedChars, 334, 9, 2880), FieldAccessors.decode(encodedChars, 343, 13, 2872),
                Draw.decode(encodedChars, 356, 20, 1050), FieldAccessors.decode(encodedChars, 376, 6, 1710),
                TextDecoder.decode(encodedChars, 382, 5, 2801), StaticGuards.decode(encodedChars, 387, 11, 3004),
                TextDecoder.decode(encodedChars, 398, 11, 783), ByteReader.decode(encodedChars, 409, 15, 2224),
                ByteReader.decode(encodedChars, 424, 13, 2091), Draw.decode(encodedChars, 437, 14, 1434),
                StaticGuards.decode(encodedChars, 451, 19, 693), TextDecoder.decode(encodedChars, 470, 11, 732),
                StringDecoder.decode(encodedChars, 481, 15, 2957), EntryUtil.decode(encodedChars, 496, 30, 1692),
                TextDecoder.decode(encodedChars, 526, 30, 2160), Accessors.decode(encodedChars, 556, 30, 1548),
                EntryUtil.decode(encodedChars, 586, 10, 700), StaticGuards.decode(encodedChars, 596, 9, 793),
                EntryUtil.decode(encodedChars, 605, 10, 480), StaticGuards.decode(encodedChars, 615, 10, 1799),
                EntryUtil.decode(encodedChars, 625, 5, 2184), StaticGuards.decode(encodedChars, 630, 13, 1900),
                Draw.decode(encodedChars, 643, 16, 2489), Draw.decode(encodedChars, 659, 6, 2275),
                FieldAccessors.decode(encodedChars, 665, 14, 2419), FieldAccessors.decode(encodedChars, 679, 25, 628),
                Draw.decode(encodedChars, 704, 12, 2556), TextDecoder.decode(encodedChars, 716, 25, 1224),
                FieldAccessors.decode(encodedChars, 741, 6, 365), GuardedAccessors.decode(encodedChars, 747, 23, 1156),
                Draw.decode(encodedChars, 770, 5, 2902), StaticGuards.decode(encodedChars, 775, 11, 2317),
                StaticGuards.decode(encodedChars, 786, 21, 1601), ByteReader.decode(encodedChars, 807, 11, 2445),
                Accessors.decode(encodedChars, 818, 5, 724), EntryUtil.decode(encodedChars, 823, 13, 2902),
                EntryUtil.decode(encodedChars, 836, 14, 2630), FieldAccessors.decode(encodedChars, 850, 5, 767),
                FieldAccessors.decode(encodedChars, 855, 11, 2434), FieldAccessors.decode(encodedChars, 866, 5, 1289),
                StaticGuards.decode(encodedChars, 871, 10, 2465), StringDecoder.decode(encodedChars, 881, 7, 1951),
                StringDecoder.decode(encodedChars, 888, 15, 1186), Draw.decode(encodedChars, 903, 7, 403),
                ByteReader.decode(encodedChars, 910, 8, 3145), StringDecoder.decode(encodedChars, 918, 12, 338),
                Accessors.decode(encodedChars, 930, 15, 703), GuardedAccessors.decode(encodedChars, 945, 12, 1607),
                TextDecoder.decode(encodedChars, 957, 12, 553), StringDecoder.decode(encodedChars, 969, 13, 2404),
                StaticGuards.decode(encodedChars, 982, 10, 644), Accessors.decode(encodedChars, 992, 14, 2110),
                GuardedAccessors.decode(encodedChars, 1006, 19, 3108),
                GuardedAccessors.decode(encodedChars, 1025, 17, 1283),
                GuardedAccessors.decode(encodedChars, 1042, 17, 2334), StringDecoder.decode(encodedChars, 1059, 11, 3248),
                StringDecoder.decode(encodedChars, 1070, 17, 588), Accessors.decode(encodedChars, 1087, 13, 3192),
                StringDecoder.decode(encodedChars, 1100, 7, 2164), Draw.decode(encodedChars, 1107, 16, 1509),
                StaticGuards.decode(encodedChars, 1123, 16, 1555), Accessors.decode(encodedChars, 1139, 16, 2195),
                ByteReader.decode(encodedChars, 1155, 16, 2090), TextDecoder.decode(encodedChars, 1171, 23, 2278),
                EntryUtil.decode(encodedChars, 1194, 4, 2525), "", ByteReader.decode(encodedChars, 1198, 10, 978),
                ByteReader.decode(encodedChars, 1208, 13, 3164), StringDecoder.decode(encodedChars, 1221, 13, 1341),
                TextDecoder.decode(encodedChars, 1234, 15, 1184), Draw.decode(encodedChars, 1249, 13, 1409),
                ByteReader.decode(encodedChars, 1262, 5, 2202), ByteReader.decode(encodedChars, 1267, 6, 1929),
                FieldAccessors.decode(encodedChars, 1273, 6, 748), TextDecoder.decode(encodedChars, 1279, 6, 572),
                Draw.decode(encodedChars, 1285, 6, 2839)
        };
        // The table resumes exactly where textList ended (1291). This slice covers 65 entries,
        // so the next one starts at 1356.
        ResetAction.textAt1291 = FieldAccessors.decode(encodedChars, 1291, 65, 1935);
        // Four entries, 1356 through 1359. From here to textAt2277 each field is named after the
        // offset it reads.
        ResetAction.textAt1356 = StringDecoder.decode(encodedChars, 1356, 4, 982);
        // Entries 1360 through 1368; 1360+9=1369.
        ResetAction.textAt1360 = TextDecoder.decode(encodedChars, 1360, 9, 1843);
        // Entries 1369 through 1389, twenty-one in all.
        ResetAction.textAt1369 = GuardedAccessors.decode(encodedChars, 1369, 21, 433);
        // Reads 41 entries, 1390 through 1430.
        ResetAction.textAt1390 = ByteReader.decode(encodedChars, 1390, 41, 930);
        // Reads 44 entries, 1431 through 1474; the next slice starts at 1475.
        ResetAction.textAt1431 = EntryUtil.decode(encodedChars, 1431, 44, 1302);
        // Entries 1475 through 1497.
        ResetAction.textAt1475 = TextDecoder.decode(encodedChars, 1475, 23, 1998);
        // Entries 1498 through 1508, eleven long, like the next slice.
        ResetAction.textAt1498 = Draw.decode(encodedChars, 1498, 11, 1054);
        // Entries 1509 through 1519; 1509+11=1520.
        ResetAction.textAt1509 = TextDecoder.decode(encodedChars, 1509, 11, 436);
        // Reads 93 entries, 1520 through 1612, one of the longest slices. Getting its length wrong
        // would throw off every later offset in the chain, down to the last one at 3506.
        ResetAction.textAt1520 = StringDecoder.decode(encodedChars, 1520, 93, 1950);
        // Entries 1613 through 1629; 1613+17=1630.
        ResetAction.textAt1613 = Draw.decode(encodedChars, 1613, 17, 1004);
        // Seven entries, 1630 through 1636.
        ResetAction.textAt1630 = Draw.decode(encodedChars, 1630, 7, 3077);
        // Reads 34 entries, 1637 through 1670.
        ResetAction.textAt1637 = TextDecoder.decode(encodedChars, 1637, 34, 2815);
        // Entries 1671 through 1690; 1671+20=1691.
        ResetAction.textAt1671 = StringDecoder.decode(encodedChars, 1671, 20, 1078);
        // Entries 1691 through 1703.
        ResetAction.textAt1691 = TextDecoder.decode(encodedChars, 1691, 13, 2900);
        // Four entries, 1704 through 1707. The next call also reads four entries but with a
        // different decoder and fourth argument.
        ResetAction.textAt1704 = Accessors.decode(encodedChars, 1704, 4, 748);
        // Entries 1708 through 1711.
        ResetAction.textAt1708 = EntryUtil.decode(encodedChars, 1708, 4, 2064);
        // Entries 1712 through 1729, eighteen in all.
        ResetAction.textAt1712 = StaticGuards.decode(encodedChars, 1712, 18, 2904);
        // Reads 27 entries, 1730 through 1756.
        ResetAction.textAt1730 = ByteReader.decode(encodedChars, 1730, 27, 2444);
        // Reads 84 entries, 1757 through 1840; 1757+84=1841.
        ResetAction.textAt1757 = GuardedAccessors.decode(encodedChars, 1757, 84, 2116);
        // Entries 1841 through 1854.
        ResetAction.textAt1841 = StringDecoder.decode(encodedChars, 1841, 14, 804);
        // Seven entries, 1855 through 1861.
        ResetAction.textAt1855 = StaticGuards.decode(encodedChars, 1855, 7, 2084);
        // Reads 58 entries, 1862 through 1919.
        ResetAction.textAt1862 = EntryUtil.decode(encodedChars, 1862, 58, 2197);
        // Seven entries, 1920 through 1926.
        ResetAction.textAt1920 = StringDecoder.decode(encodedChars, 1920, 7, 1716);
        // Reads 148 entries, 1927 through 2074, the longest slice in the table; 1927+148=2075 is
        // where the next one starts.
        ResetAction.textAt1927 = FieldAccessors.decode(encodedChars, 1927, 148, 2992);
        // Entries 2075 through 2102, twenty-eight in all.
        ResetAction.textAt2075 = StringDecoder.decode(encodedChars, 2075, 28, 3219);
        // Reads 71 entries, 2103 through 2173.
        ResetAction.textAt2103 = ByteReader.decode(encodedChars, 2103, 71, 1240);
        // Six entries, 2174 through 2179.
        ResetAction.textAt2174 = TextDecoder.decode(encodedChars, 2174, 6, 2643);
        // Seven entries, 2180 through 2186.
        ResetAction.textAt2180 = Draw.decode(encodedChars, 2180, 7, 2239);
        // Reads 43 entries, 2187 through 2229.
        ResetAction.textAt2187 = ByteReader.decode(encodedChars, 2187, 43, 648);
        // Reads 47 entries, 2230 through 2276; 2230+47=2277.
        ResetAction.textAt2230 = GuardedAccessors.decode(encodedChars, 2230, 47, 2387);
        // Six entries, 2277 through 2282, the last single field before longTextList, whose first
        // slice starts at 2283.
        ResetAction.textAt2277 = StaticGuards.decode(encodedChars, 2277, 6, 2503);
        // Thirteen entries covering 2283 through 3046, with slice lengths from 42 to 80. The
        // second entry starts at 2283+65=2348. Other code reads the array by position, so
        // appending keeps existing indexes and inserting shifts them. The slice after the last
        // entry, 2971+76, begins shortTextList at 3047.
        ResetAction.longTextList = new String[] {
                StringDecoder.decode(encodedChars, 2283, 65, 2297), Accessors.decode(encodedChars, 2348, 61, 2428),
                GuardedAccessors.decode(encodedChars, 2409, 52, 2332), Draw.decode(encodedChars, 2461, 70, 1293),
                TextDecoder.decode(encodedChars, 2531, 63, 2580), Draw.decode(encodedChars, 2594, 43, 2152),
                TextDecoder.decode(encodedChars, 2637, 47, 2217), StringDecoder.decode(encodedChars, 2684, 42, 857),
                Accessors.decode(encodedChars, 2726, 56, 2448), Accessors.decode(encodedChars, 2782, 52, 1289),
                ByteReader.decode(encodedChars, 2834, 80, 1457), GuardedAccessors.decode(encodedChars, 2914, 57, 459),
                Draw.decode(encodedChars, 2971, 76, 1698)
        };
        // Eighteen entries covering 3047 through 3369, with slice lengths from 7 to 29. The first
        // entry spans 3047 through 3058, and the last ends at 3359+11=3370, where textAt3370
        // begins.
        ResetAction.shortTextList = new String[] {
                StaticGuards.decode(encodedChars, 3047, 12, 3074), ByteReader.decode(encodedChars, 3059, 15, 513),
                TextDecoder.decode(encodedChars, 3074, 12, 1160), TextDecoder.decode(encodedChars, 3086, 7, 1159),
                Draw.decode(encodedChars, 3093, 9, 351), TextDecoder.decode(encodedChars, 3102, 11, 1423),
                FieldAccessors.decode(encodedChars, 3113, 21, 3235), FieldAccessors.decode(encodedChars, 3134, 27, 1029),
                GuardedAccessors.decode(encodedChars, 3161, 16, 1211), FieldAccessors.decode(encodedChars, 3177, 20, 1891),
                TextDecoder.decode(encodedChars, 3197, 25, 2851), EntryUtil.decode(encodedChars, 3222, 22, 1927),
                Accessors.decode(encodedChars, 3244, 26, 1620), TextDecoder.decode(encodedChars, 3270, 29, 1423),
                FieldAccessors.decode(encodedChars, 3299, 17, 2760), ByteReader.decode(encodedChars, 3316, 21, 2410),
                TextDecoder.decode(encodedChars, 3337, 22, 516), Draw.decode(encodedChars, 3359, 11, 2615)
        };
        // Entries 3370 through 3380.
        ResetAction.textAt3370 = StaticGuards.decode(encodedChars, 3370, 11, 1947);
        // Four entries, 3381 through 3384.
        ResetAction.textAt3381 = EntryUtil.decode(encodedChars, 3381, 4, 2673);
        // Reads 25 entries, 3385 through 3409.
        ResetAction.textAt3385 = ByteReader.decode(encodedChars, 3385, 25, 2156);
        // Entries 3410 through 3420; 3410+11=3421.
        ResetAction.textAt3410 = ByteReader.decode(encodedChars, 3410, 11, 1331);
        // Entries 3421 through 3429.
        ResetAction.textAt3421 = TextDecoder.decode(encodedChars, 3421, 9, 679);
        // Reads 55 entries, 3430 through 3484.
        ResetAction.textAt3430 = TextDecoder.decode(encodedChars, 3430, 55, 2592);
        // Entries 3485 through 3505, twenty-one in all.
        ResetAction.textAt3485 = StaticGuards.decode(encodedChars, 3485, 21, 2985);
        // The last decode call, reading 28 entries from 3506 through 3533, so encodedChars must
        // hold at least 3534 entries for every slice to lie inside it.
        ResetAction.textAt3506 = FieldAccessors.decode(encodedChars, 3506, 28, 1956);
        // The rest of the constructor assigns plain literals rather than decoded slices, so
        // editing text from here on needs no change to encodedChars or to any offset.
        ResetAction.yesLabel = "Ya";
        // Paired with yesLabel on the line above; the two are separate fields, so changing one
        // leaves the other as it is.
        ResetAction.noLabel = "Tidak";
        ResetAction.newGameText = "Game Baru";
        ResetAction.resumeText = "Lanjut";
        ResetAction.createAccountText = "Masuk";
        ResetAction.switchAccountText = "Ganti Account";
        ResetAction.lowResolutionText = "Resolusi rendah";
        ResetAction.highResolutionText = "Resolusi tinggi";
        // A question worded as a yes or no choice; this line only stores the text and nothing here
        // restarts anything or changes resolution.
        ResetAction.restartForResolutionText = "Game harus direstart untuk merubah resolusi, lanjutkan?";
        ResetAction.deleteText = "Hapus";
        // Label text only; the two credential labels are independent fields.
        ResetAction.usernameText = "Nama pengguna";
        ResetAction.passwordText = "Kata sandi";
        ResetAction.menuText = "Menu";
        ResetAction.selectText = "Pilih";
        ResetAction.closeText = "Tutup";
        ResetAction.nextText = "Berikut";
        ResetAction.createText = "Membuat";
        // Ends in a space, and the stored value keeps it, so the space appears wherever this field
        // is shown or joined to other text.
        ResetAction.levelLabel = "Level ";
        // Unlike levelLabel, this shorter form has no trailing space.
        ResetAction.levelShortText = "Lv";
        ResetAction.characterNameText = "Nama karakter";
        // The character count written in this message is plain text. Nothing in this constructor
        // checks name length, so a change to the real limit needs this text changed by hand.
        ResetAction.nameTooShortText = "Nama harus setidaknya 6 karakter";
        // Has the same text as returnText, assigned further down. They are separate fields, so
        // editing one leaves the other as it is.
        ResetAction.backText = "Kembali";
        // A field assigned twice in this constructor keeps its last assignment. Several labels
        // below, such as promoteDemoteText, removeFromClanText, contributeToClanText,
        // infoText, chatActionText and memberListText, are assigned again near the end. To
        // change what is shown, edit the later line.
        ResetAction.keyText = "Key";
        // Holds a different word from chatTabText, which is set to "Chat" below; each field keeps
        // its own value.
        ResetAction.chatText = "Berbicara";
        ResetAction.createNewText = "Buat Baru";
        ResetAction.buyText = "Beli";
        // This label and skillPointsLabel end with a colon and no space after it.
        ResetAction.attributePointsLabel = "Attribute points:";
        ResetAction.skillPointsLabel = "Skill points:";
        ResetAction.mainQuestLabel = "Tugas utama";
        ResetAction.sideQuestLabel = "Tugas sampingan";
        ResetAction.mapText = "Peta";
        // Has the same text as confirmText, assigned later. Changing the wording of one does not
        // change the other.
        ResetAction.acceptText = "Terima";
        ResetAction.completeText = "Selesai";
        ResetAction.cancelText = "Batal";
        ResetAction.questText = "Quest";
        ResetAction.chatTabText = "Chat";
        // Message text for an empty list, stored as one complete sentence without a final period.
        ResetAction.noMessagesText = "Tidak ada pesan";
        ResetAction.closeTabText = "Tutup tab";
        ResetAction.readText = "Baca";
        ResetAction.viewText = "Lihat";
        ResetAction.changeText = "Ganti";
        ResetAction.equipmentText = "Equipment";
        ResetAction.addPointText = "Tambah point";
        ResetAction.addText = "Tambah";
        ResetAction.loadingText = "Loading...";
        // A complete question that ends with a question mark.
        ResetAction.cancelQuestPrompt = "Apakah kamu mau mundur dari quest ini?";
        // Ends with a space after the question mark, which the stored value keeps.
        ResetAction.buyPrompt = "Apakah kamu mau membeli? ";
        ResetAction.pleaseWaitText = "Harap tunggu";
        ResetAction.leftRingText = "Ring kiri";
        ResetAction.rightRingText = "Ring kanan";
        ResetAction.dropItemPrompt = "Apakah kamu mau menjatuhkan item ini?";
        // Ends with a colon, so the prompt reads as a lead-in to a typed quantity.
        ResetAction.buyQuantityPrompt = "Masukkan jumlah yang ingin dibeli:";
        ResetAction.missingItemText = "Inventory tidak ada item yang cocok";
        ResetAction.addOnePointPrompt = "Apakah kamu ingin menambahkan 1 point?";
        // This prompt and lessOrEqualText on the next line are sentence fragments with no leading
        // or trailing space, so any text joined between or after them has to bring its own
        // spacing.
        ResetAction.enterPointsPrompt = "Masukkan jumlah point ke";
        ResetAction.lessOrEqualText = "lebih kecil atau sama dengan";
        ResetAction.addSkillPointPrompt = "Apakah kamu ingin menambahkan 1 skill point";
        ResetAction.setHotkeyText = "Set Tombol";
        ResetAction.targetTooFarText = "Target terlalu jauh";
        ResetAction.partyText = "Grup";
        ResetAction.noPartyNearbyText = "Tidak ada Grup yang dekat";
        // quitText and exitText get the same word later. The three fields are set separately, so a
        // wording change has to be made on each line.
        ResetAction.leavingText = "Keluar";
        ResetAction.partyDisbandedText = "Grup dibubarkan";
        ResetAction.addFriendText = "Tambah teman";
        ResetAction.joinText = "Gabung";
        ResetAction.tradeText = "Bertukar";
        ResetAction.blockText = "Kunci";
        ResetAction.priceText = "Harga";
        ResetAction.removeFriendPrompt = "Apakah kamu ingin menghapus orang ini dari Daftar Teman?";
        // No trailing space or punctuation; the text stops right after "dengan".
        ResetAction.chatStartedWithText = "Mulai berbicara dengan";
        ResetAction.friendListText = "Daftar Teman";
        ResetAction.makeMoreFriendsText = "Carilah teman yang lebih banyak !";
        ResetAction.joinPartyPrompt = "Apakah kamu mau bergabung dengan Grup ini?";
        ResetAction.createPartyPrompt = "Apakah kamu mau membuat Grup?";
        ResetAction.itemText = "item";
        ResetAction.useItemPrompt = "Apakah kamu mau menggunakan item ini?";
        ResetAction.useText = "Pakai";
        ResetAction.skillNotLearnedText = "Belum belajar skill ini.";
        ResetAction.requestText = "Membutuhkan";
        // Short cost label ending in a colon.
        ResetAction.mpCostLabel = "MN:";
        ResetAction.remainingTimeLabel = "Waktu tersisa:";
        ResetAction.buffTimeLabel = "Waktu tambahan:";
        ResetAction.effectLabel = "Efek:";
        ResetAction.effectTimeLabel = "Durasi buff:";
        ResetAction.hpIncreaseLabel = "HP bertambah:";
        ResetAction.mpIncreaseLabel = "MP bertambah:";
        ResetAction.effectAreaLabel = "Efek ke Area:";
        ResetAction.selfTargetText = "Sendiri";
        ResetAction.allText = "Semua orang";
        ResetAction.inPartyText = "Dalam grup";
        ResetAction.enemyText = "Semua";
        ResetAction.buffText = "Buff";
        ResetAction.attackText = "Serang";
        ResetAction.passiveText = "Pasif";
        ResetAction.skillText = "Ketrampilan";
        // Same text as backText. It is a separate field assigned separately.
        ResetAction.returnText = "Kembali";
        ResetAction.reviveNowPrompt = "Mau revive langsung?";
        ResetAction.sellText = "Jual";
        ResetAction.sellPrompt = "Apakah kamu mau menjual";
        ResetAction.requiredLevelLabel = "Level yang Dibutuhkan:";
        // Begins in lower case, like tradeRequestText, so it reads as the end of a sentence rather
        // than a sentence of its own.
        ResetAction.friendRequestReceivedText = "ingin menjadi temanmu?";
        ResetAction.confirmText = "Terima";
        ResetAction.deleteRequestText = "Tolak";
        // Replaced later in this constructor by "Informasi", so this value is not the one left in
        // the field after construction.
        ResetAction.infoText = "Info";
        // Assigned "Chat" again near the end of the constructor, so the later line is the one to
        // edit.
        ResetAction.chatActionText = "Chat";
        ResetAction.inviteToPartyText = "Undang ke Grup";
        ResetAction.dropItemText = "Jatuhkan Item";
        // Both currency words are lower case, and gemsText on the next line is singular.
        ResetAction.goldText = "emas";
        ResetAction.gemsText = "gem";
        ResetAction.quitGamePrompt = "Apakah kamu mau keluar?";
        ResetAction.quitText = "Keluar";
        // Two sentences in one string, each ending with a period.
        ResetAction.connectingText = "Menyambung Ke Server. Harap Tunggu.";
        ResetAction.supportText = "Bantuan";
        ResetAction.resetPasswordPrompt = "Apakah kamu mau mereset kata sandi di website?";
        ResetAction.dataSentText = "Informasi dikirimkan. Harap tunggu beberapa menit.";
        ResetAction.forgotPasswordText = "Lupa Password";
        // Begins in lower case, unlike most messages in this list.
        ResetAction.connectionTimeoutText = "waktu server habis. Harap coba kambali";
        ResetAction.registerHintText = "Masukkan account dan password untuk registrasi";
        ResetAction.levelTooLowText = "Level tidak cukup";
        ResetAction.receiveLabel = "kamu bangkit:";
        ResetAction.bonusPointText = "Point tambahan:";
        ResetAction.reviveText = "Revive";
        ResetAction.createNewPartyText = "Buat Grup baru";
        // Ends with a space after the period, and the stored value keeps it.
        ResetAction.emptyText = "Box No. ";
        ResetAction.inviteFriendToPartyPrompt = "Apakah kamu mau mengundang temanmu ke Grup. OK?";
        // This message and the three after it are full sentences that end in a period, in the same
        // style as the party messages.
        ResetAction.kickedFromPartyText = "Kamu dikeluarkan dari Grup.";
        ResetAction.partyDissolvedText = "Grup kamu telah dibubarkan.";
        ResetAction.leftPartyText = "Kamu telah meninggalkan Grup.";
        ResetAction.partyCreatedText = "Grup kamu berhasil dibuat.";
        ResetAction.disconnectedText = "Tidak ada koneksi ke server. Harap coba kembali.";
        ResetAction.tradeRequestText = "mau bertransaksi dengan kamu. Setuju?";
        ResetAction.tradeCancelledText = "Transaksi dibatalkan.";
        ResetAction.transferText = "Transfer";
        // The amount written in this prompt is only display text. Nothing here enforces it, so a
        // change to the real limit has to be copied into this string by hand.
        ResetAction.transferAmountPrompt = "Masukkan jumlah uang yang mau ditransaksikan (kurang atau sama dengan 10 juta):";
        ResetAction.confirmTradeText = "Konfirmasi";
        ResetAction.transactionCompleteText = "Transaksi berhasil.";
        ResetAction.notEnoughMoneyText = "Tidak cukup uang untuk menyelesaikan.";
        ResetAction.confirmTradePrompt = "Apakah kamu periksa dan mau bertransaksi?";
        ResetAction.changeFlagText = "Ganti Bendera";
        ResetAction.pkText = "PK";
        ResetAction.onText = "Nyalakan";
        ResetAction.offText = "Matikan";
        // Lower-case phrase with no punctuation.
        ResetAction.avoidAttackText = "hindari serangan";
        ResetAction.priceLabel = "Harga:";
        ResetAction.messagesText = "Inbox";
        // Ends without a number or punctuation; the sentence stops at "adalah".
        ResetAction.maxPointsText = "Point maksimum yang bisa kamu tambahkan adalah";
        ResetAction.changeZoneText = "Ganti Zona";
        ResetAction.zoneText = "Zona";
        // Padded with one space on each side. The spaces are part of the value, so they count in
        // any width measured from it.
        ResetAction.closeChatText = " Kembali ";
        ResetAction.messageText = "Pesan";
        ResetAction.friendsText = "Teman";
        ResetAction.exitText = "Keluar";
        ResetAction.autoHpMpText = "Auto Penggunaan HP/MP";
        ResetAction.autoText = "Auto Fungsi";
        ResetAction.autoAttackText = "Auto Serangan";
        ResetAction.firstQuestHintText = "Ke desa White Wolf seperti yang diminta ibu kamu";
        ResetAction.retryText = "Coba lagi";
        ResetAction.affectsText = "Memiliki efek pada";
        ResetAction.completionLevelText = "Level pencapaian";
        ResetAction.cannotChangeItemText = "Tidak bisa bertransaksi dengan item ini !";
        ResetAction.pleaseWaitEllipsisText = "Harap tunggu transaksi";
        ResetAction.tradeDoneText = "Konfirmasi transaksi";
        ResetAction.moveToText = "Bergerak ke";
        // This label and tapKeyText on the next line are both single lower-case words.
        ResetAction.keyboardText = "keypad";
        ResetAction.tapKeyText = "sentuh";
        ResetAction.ringText = "Ring";
        // An upper-case form kept apart from menuText, which holds "Menu".
        ResetAction.menuCapsText = "MENU";
        ResetAction.functionText = "Fungsi";
        // Holds the same word as zoneText. The two fields are assigned separately.
        ResetAction.areaText = "Zona";
        // The damage labels from here through defenseLabel end with a colon. electricDamageLabel
        // and dodgeLabel also end with a space after it.
        ResetAction.criticalLabel = "kritikal:";
        ResetAction.allDamageLabel = "Semua damage:";
        ResetAction.physicalDamageLabel = "Fisik damage:";
        ResetAction.fireDamageLabel = "Api damage:";
        ResetAction.poisonDamageLabel = "Racun damage:";
        // The trailing space after the colon is part of the value.
        ResetAction.electricDamageLabel = "Listrik damage: ";
        ResetAction.dodgeLabel = "Anti damage: ";
        ResetAction.defenseLabel = "Bertahan:";
        // Names the disable option in its own text, and disableGuideText on the next line holds
        // the same words. Renaming one without the other makes the prompt point to a label that
        // does not exist.
        ResetAction.newPlayerGuidePrompt = "Apakah kamu mau menjalankan Tutorial untuk Pemula? Kamu bisa mematikan tips dengan meng-klik Menu>Function>Matikan Tutorial";
        // Must stay in step with the option name written at the end of newPlayerGuidePrompt above.
        ResetAction.disableGuideText = "Matikan Tutorial";
        ResetAction.reconnectingText = "Mengkoneksi, harap tunggu.";
        ResetAction.homeText = "Kembali ke awal";
        ResetAction.nextPageText = "Halaman berikut";
        ResetAction.emptyListText = "Tidak ada di daftar";
        ResetAction.notEnoughStaminaText = "Tidak cukup Stamina!";
        // Ends in a space, which the stored value keeps.
        ResetAction.inventoryText = "Inventory ";
        // Same text as equipmentText. They are separate fields.
        ResetAction.equipmentTab = "Equipment";
        ResetAction.characterText = "Karakter";
        ResetAction.skillTreeText = "Tabel Skill";
        ResetAction.questsText = "Misi";
        ResetAction.settingsText = "Setting";
        ResetAction.functionsText = "Fungsi";
        // One string with embedded newlines. Lines starting with "-" act as headings and lines
        // starting with "+" as items, some indented with extra spaces. Three newlines in a row
        // leave two empty lines before the closing block. Any layout code that splits on newline
        // sees each of these lines, blank ones included.
        ResetAction.helpText = "-Control Key\n + Gunakan Arrow Key atrau Num 2,4,6, 8 untuk bergerak.\n +Num 5 (atau Select Key) 1, 3, 7, 9 untuk menggunakan hot key seperti Skill Attack dan Potion\n +Gunakan tanda * untuk membuka tab Chat, gunakan num 0 untuk mengganti tab skill Hot key.\n-NPC\n +Kamu bisa membeli Potion (HP, MP ...) di Toko Lisa & Emma.\n  +Beli armor di Toko Doubar & Alisama.\n  +Beli senjata di Hammer & Black Eye.\n  +Teleport Stone: Bepergian antar map dalam game.\n  +Simpan item kamu di Aman & Amin.\n  +Zulu: kamu bisa mengganti gaya rambut di Toko Rambut dan menerima quest harian.\n  + Wizard: upgrade equipment kamu dan menyediakan material.\n  +Zoro & Benjamin: membuat Guild, menyediakan item Guild.\n  +Commander: menerima side quest.\n  +God of Wings: membuat dan mengupgrade wing.\n\n\n           Kasatria Online\n  Development: Redleaf Games (VN)\n  Sound by www.freesound.org\n  Music by audionautix.com\n  Terima kasih telah bermain!";
        ResetAction.criticalText = "Kritis";
        ResetAction.penetrationText = "Penetrasi";
        ResetAction.hpLabel = "HP:";
        // This label and damageResistLabel further down end with a colon and no trailing space.
        ResetAction.defenseStatLabel = "Anti semua damage:";
        ResetAction.penetrationLabel = "Penetrasi:";
        ResetAction.iceDamageLabel = "Es damage:";
        ResetAction.damageResistLabel = "Melawan damage:";
        ResetAction.killText = "Bunuh";
        ResetAction.pickUpText = "Ambil";
        ResetAction.autoPickUpText = "Auto Ambil";
        ResetAction.inventoryFullText = "Inventory Penuh";
        ResetAction.ghostPuzzleText = "Klik pada angka yang benar untuk membunuh hantu!";
        ResetAction.lowResolutionOptionText = "Grafik Rendah";
        ResetAction.reloadText = "Beli";
        ResetAction.alreadyUsingItemText = "Item sudah di-equip";
        ResetAction.purchasedText = "Dibeli";
        ResetAction.friendRequestAcceptedText = "telah menerima request teman";
        ResetAction.rankText = "Peringkat";
        // Ends with "Lv" and no space, so a level number joined directly after it runs on without
        // a gap.
        ResetAction.requiredUpgradeLabel = "Upgrade dibutuhkan: Lv";
        ResetAction.serverNoticeText = "Notifikasi dari server";
        ResetAction.cannotSetHotkeyText = "Item tidak bisa ditaruh di hotkey ini";
        ResetAction.questItemText = "Item quest";
        ResetAction.moveToInventoryText = "Ke Inventory";
        ResetAction.moveToStorageText = "Ke Storage";
        // Holds exactly the same text as storeQuantityPrompt on the next line. The two are
        // separate fields, so each can be reworded on its own.
        ResetAction.useQuantityPrompt = "Masukkan angka:";
        ResetAction.storeQuantityPrompt = "Masukkan angka:";
        ResetAction.sellItemsText = "Jual item:";
        ResetAction.sellAllBlueText = "Jual semua item biru:";
        ResetAction.sellAllWhiteText = "Jual semua item non-magic:";
        ResetAction.noBlueItemsText = "Tidak ada item biru:";
        ResetAction.noWhiteItemsText = "Tidak ada item non-magic.";
        ResetAction.whiteItemText = "item non-magic.";
        ResetAction.blueItemText = "item biru/";
        ResetAction.costLabel = "Biaya:";
        ResetAction.materialsLabel = "Material:";
        ResetAction.successChance = "Lucky chance:";
        // Same word as upgradeOrText, assigned separately a few lines below.
        ResetAction.orText = "atau";
        ResetAction.upgradeText = "Meningkatkan";
        // This prompt and upgradeThisItemPrompt end with "dengan" and no trailing space.
        ResetAction.upgradeItemPrompt = "Apakah kamu mau mengupgrade item dengan";
        ResetAction.upgradeOrText = "atau";
        ResetAction.chooseUpgradeItemText = "Pilih item yang mau kamu upgrade, aku akan membantumu";
        ResetAction.upgradeThisItemPrompt = "Apakah kamu mau menguprade item ini dengan";
        ResetAction.chestText = "Peti Penyimpanan";
        ResetAction.talkToText = "Bicara pada";
        ResetAction.noEventText = "Daftar kosong";
        ResetAction.eventText = "Notifikasi";
        ResetAction.friendRequestText = "Request teman";
        ResetAction.partyInviteText = "Undang untuk bergabunt dengan Grup mereka";
        ResetAction.tradeRequestTitleText = "Permintaan Transaksi";
        ResetAction.pvpText = "PvP";
        ResetAction.pvpRequestText = "Menantangmu di PvP";
        ResetAction.autoBuffText = "Auto Buff";
        ResetAction.notificationText = "Notifikasi";
        // A question ending with a question mark, unlike several other prompts in this block.
        ResetAction.confirmClanIconPrompt = "Terima sebagai Icon Guild?";
        ResetAction.clanIconText = "Ikon Guild";
        ResetAction.uniqueClanIconText = "Ikon unik untuk Guild";
        ResetAction.showInfoText = "Perlihatkan Info";
        ResetAction.inviteToClanText = "Undang ke Guild";
        ResetAction.clanInviteMessageText = "undang untuk bergabung dengan Guild mereka";
        ResetAction.clanInviteText = "Meminta Guild";
        ResetAction.clanText = "Guild";
        ResetAction.iconLabel = "Ikon:";
        ResetAction.memberListText = "Daftar Anggota";
        ResetAction.contributeText = "Kontribusi";
        // This prompt and contributeGemsPrompt on the next line differ only in the currency word.
        // Each ends with a colon.
        ResetAction.contributeGoldPrompt = "Masukkan jumlah Gold yang mau kamu kontribusikan ke Guild:";
        ResetAction.contributeGemsPrompt = "Masukkan jumlah Gem yang mau kamu kontribusikan ke Guild:";
        ResetAction.changeSloganText = "Ganti Slogan";
        ResetAction.changeRulesText = "Ganti Peraturan";
        // Replaced near the end of the constructor by "Naik/Turunkan Pangkat".
        ResetAction.promoteDemoteText = "Promosi/Downgrade";
        ResetAction.enterChangePrompt = "Masukkan info yang ingin kamu ganti:";
        ResetAction.sloganText = "Slogan";
        ResetAction.rulesText = "Peraturan";
        ResetAction.membersText = "Anggota";
        ResetAction.rankLabel = "Peringkat:";
        // Replaced near the end of the constructor by "Pecat Dari Guild".
        ResetAction.removeFromClanText = "Keluarkan dari Guild";
        ResetAction.leaveClanText = "Tinggalkan Guild";
        ResetAction.clanLeaderText = "Pemimpin Guild";
        ResetAction.clanTabText = "Guild";
        ResetAction.clanChatText = "Chat Guild";
        ResetAction.changeNoticeText = "Ganti Notifikasi";
        ResetAction.notClanMemberText = "Kamu tidak berada dalam Guild";
        ResetAction.gemsLabel = "Gem:";
        // Replaced near the end of the constructor by the shorter "Kontribusi", which is also the
        // value of contributeText.
        ResetAction.contributeToClanText = "Kontribusi ke Guild";
        ResetAction.goldFundLabel = "Gold yang disumbangkan";
        ResetAction.gemsFundLabel = "Gem yang disumbangkan";
        ResetAction.enablePkPrompt = "Apakah kamu mau menyalakan PK mode";
        ResetAction.refreshText = "UpdatDaftar";
        ResetAction.miniMapText = "Map mini";
        ResetAction.worldChatText = "Chat Dunia";
        // Ends with a space, a dash and another space, all part of the value.
        ResetAction.worldChannelLabel = "Channel Dunia - ";
        ResetAction.worldChatPrompt = "Apakah kamu mau chat di World Channel";
        ResetAction.withContentText = "dengan isi berikut:";
        ResetAction.enterContentText = "Masukkan isi:";
        ResetAction.partyChatText = "Chat Grup";
        ResetAction.costText = "Biaya";
        ResetAction.itemTransferText = "Transfer Item";
        // This prompt, toText and resultLabel are fragments. The prompt ends with "dari" and
        // toText is the bare word "ke", neither with spaces around it.
        ResetAction.transferUpgradePrompt = "Apakah kamu mau mentransfer level upgrade dari";
        ResetAction.toText = "ke";
        ResetAction.resultLabel = "Hasil Transfer:";
        // The item count in this text is display wording only; nothing here enforces it.
        ResetAction.selectTwoItemsText = "Harap pilih 2 item yang mau ditransfer. Aku akan memberi spell pada item tersebut.";
        ResetAction.produceClonesText = "clone";
        ResetAction.noQuestText = "Tidak ada Quest baru";
        ResetAction.upgradeTimeLabel = "Waktu Upgrade:";
        ResetAction.createWingsText = "Buat Wings";
        ResetAction.createPrompt = "Apakah kamu mau membuat";
        ResetAction.improveText = "Upgrade";
        // No trailing space, so text joined after "setelah" needs its own spacing.
        ResetAction.usableLaterText = "Bisa digunakan setelah";
        ResetAction.reflectText = "Reflect";
        ResetAction.leaveClanPrompt = "Apakah kamu mau meninggalkan Guild?";
        ResetAction.loadingDataText = "Data sedang didownload.";
        ResetAction.finishedText = "Download data selesai.";
        ResetAction.renewPrompt = "Apakah kamu mau mengupgrade";
        ResetAction.chooseServerText = "Pilih Server";
        ResetAction.soundText = "Pengaturan Suara";
        ResetAction.serverText = "Server";
        ResetAction.ageLabel = "Umur:";
        ResetAction.feedText = "Feed";
        ResetAction.worldMapLockedText = "World Map Function sedang memblokir";
        ResetAction.deleteMessageText = "Hapus pesan";
        ResetAction.cannotUseText = "Tidak bisa digunakan";
        ResetAction.aboutText = "About";
        // Holds one embedded newline and ends with "Version:" and nothing after it.
        ResetAction.versionText = "Ksatria Online\nVersion:";
        // Four lines joined by three embedded newlines, stored as one string.
        ResetAction.creditsText = "Redleaf Games (VN)\nSound by www.freesound.org\nMusic by audionautix.com\nFor Help: support@redleaf.example";
        ResetAction.privacyText = "Privasi";
        ResetAction.incubationTimeLabel = "Waktu berjalan";
        ResetAction.incubateText = "Hatch";
        ResetAction.lotteryText = "Lotere";
        ResetAction.startText = "Mulai";
        ResetAction.continueText = "Tarik ulang";
        ResetAction.chooseAgainText = "Pilih ulang";
        // The material count in this hint is wording only; nothing in this constructor checks it.
        ResetAction.combineHintText = "Taruh lima material yang tipenya sama, aku akan membantu kamu";
        ResetAction.combineText = "Kombinasi";
        // Reassigns promoteDemoteText. Because this line comes after the first assignment, this
        // is the value that remains.
        ResetAction.promoteDemoteText = "Naik/Turunkan Pangkat";
        // Reassigns removeFromClanText. This later value replaces the earlier one.
        ResetAction.removeFromClanText = "Pecat Dari Guild";
        // Reassigns contributeToClanText with shorter text. This later value is the one that
        // remains.
        ResetAction.contributeToClanText = "Kontribusi";
        // Reassigns infoText. This later value replaces the earlier one.
        ResetAction.infoText = "Informasi";
        // Same value as the earlier chatActionText assignment, so the field ends up unchanged.
        // Because this line runs later, editing only the earlier line would change nothing.
        ResetAction.chatActionText = "Chat";
        // Repeats the value already assigned to memberListText earlier, so the result is the same,
        // and this later line decides it.
        ResetAction.memberListText = "Daftar Anggota";
        // Four numerals, with index 0 holding "I", so position n holds the numeral for n + 1.
        ResetAction.romanNumerals = (new String[] { "I", "II", "III", "IV" });
        // Seven entries. Index 0 is the top rank title, and index 6 is a phrase rather than a
        // title. Code indexing this array must stay within 0 through 6.
        ResetAction.rankNames = new String[] { "Pemimpin", "Wakil Pemimpin", "Great Knight", "Noble Knight", "Knights of Honor", "Anggota Baru", "telah meninggalkan Guild" };
        // Two labels, index 0 for music and index 1 for sound effects, each ending with a colon.
        ResetAction.soundNames = new String[] { "Background Music:", "Sound:" };
        // The four categories here line up by position with classNames, hairPairs and
        // eyePairs.
        ResetAction.characterCreationOptions = new String[] { "Kelas", "Rambut", "Mata", "Kepala" };
        // Four class names. The rows of hairPairs and eyePairs have their own lengths, so an index
        // valid here is not always valid there.
        ResetAction.classNames = new String[] { "Ksatria", "Assassin", "Penyihir", "Penembak" };
        // Two rows of two entries each, so both indexes must be 0 or 1.
        ResetAction.hairPairs = new String[][] { { "Straw", "Dust" }, { "Panjang", "Pendek" } };
        // Row 0 has four entries and row 1 has two, so the second index must be checked against
        // the row in use: eyePairs[1][2] is out of bounds while eyePairs[0][2] is not.
        ResetAction.eyePairs = new String[][] { { "Hitam", "Biru", "Hitam", "Biru" }, { "Normal", "Elf" } };
        // Four attribute names, in the same order as the attributes listed in tutorial row 7.
        ResetAction.statNames = new String[] { "Strength", "Dexterity", "Vitality", "Intelligent" };
        // Eight narrative lines. Several contain a literal " + " in the middle of the text, which
        // is part of the string, so any code that splits or wraps these lines will also meet it.
        ResetAction.storyText = (new String[] { "Lebih dari 500 tahun lalu", "negara besar ini menjadi area pertempuran dari 2 pasukan kerajaan kuno. + Pada saat itu", "Semua orang hidup dalam ketakutan ketika monster mengerikan muncul. + Peperangan pun akhirnya selesai", "Tapi meninggalkan kesusahan karena orang orang yang masih bertahan berusaha membangun kedamaian", "The Fellowship of Knights diciptakan untuk melindungi negara dan rakyat. + Cerita tentang keberanian dan kepahlawanan pun menyebar", "dan kemudian menjadi impian dari semua anak-anak muda untuk tumbuh besar dan menjadi ksatria yang hebat.", "Kamu menjadi dewasa", "dan sekarang waktunya kamu menerima tantangan ini dan membuktikan kamu siap bergabung dengan The Fellowship of Knights" });
        // Ten entries. Index 0 is the option that removes the flag, and indexes 1 through 9 are
        // color names.
        ResetAction.colorNames = new String[] { "Lepaskan Bendera", "Merah", "Hijau", "Biru", "Ungu", "Kuning", "Orange", "Pink", "Biru", "Hitam" };
        // Index 0 is the HP hint and index 1 the MP hint. Both end at "dari" with no threshold
        // value or trailing space.
        ResetAction.potionHints = new String[] { "Gunakan potion HP jika HP lebih rendah dari", "Gunakan potion MP jika MP lebih rendah dari" };
        // Both entries hold identical text, so either index shows the same line.
        ResetAction.priorityNames = new String[] { "Prioritas: < kecil ke besar >", "Prioritas: < kecil ke besar >" };
        // The three categories match, by position, the three rows of pickupOptions.
        ResetAction.categoryNames = new String[] { "Item", "MP,HP", "Gold" };
        // Rows of 5, 4 and 2 options. Each row has its own valid index range: row 0 takes 0
        // through 4, and row 2 only 0 or 1.
        ResetAction.pickupOptions = new String[][] {
                { "Ambil semua", "Ambil dari item biru", "Ambil dari item kuning", "Loot dari item ungu", "Tidak mau Ambil " }, { "Ambil all", "Hanya Ambil HP", "Hanya Ambil MP", "Tidak Ambil" },
                { "Ambil", "Tidak mau Ambil" }
        };
        // A single entry, so index 0 is the only valid position.
        ResetAction.frameNames = new String[] { "Klik di sini" };
        // Two states: index 0 for in progress and index 1 for finished.
        ResetAction.progressNames = new String[] { "Sedang diproses", "Selesai" };
        // Ten stages with row lengths 5, 10, 13, 9, 10, 8, 3, 10, 11 and 8, and some steps are
        // empty strings. tutorialHints has the same lengths except stage 5, which has 9 entries
        // there, so step index 8 of stage 5 exists only in the hints.
        ResetAction.tutorialTexts = (new String[][] {
                { "Selamat datang di dunia Ksatria Online.", "Ini adalah instruksi untuk pemula. ", "Tekan 2 untuk ke atas, 8 untuk ke bawah, 4 ke kiri dan 6 ke kanan.", "Bisa juga menggunakan tombol panah.", "Harap bergerak ke posisi warna kuning di layar. " },
                {
                        " Bagus, berikutnya bisa gunakan 5 untuk memukul monster.", " Tanda panah di atas menunjukkan ke mana kamu meng-aim ", "", "Membunuh satu monster itu sangat gampang. Ketika kamu memukul monster kamu akan menerima experience.",
                        " Kamu juga akan menerima item. Sekarang coba pukul beberapa monster.", "", "Item yang kamu ambil akan masuk ke inventory", "Pergi ke inventory untuk melihat apa isinya.", "Untuk melakukannya, klik kiri dan pilih inventory - Karakter .",
                        "Klik kiri dan pilih Inventory - Character "
                },
                {
                        "Ini adalah inventory, kamu bisa menaruh segalanya di sini. ", "Sekarang kamu punya beberapa healing potion, mana potion dan 1 shoes. ", "Coba gunakan healing potion dengan menggerakkan kotak putih ke healing potion. ",
                        "Klik kiri dan gunakan ", "Klik dan gunakan", "Bagus sekali, ada cara lain untuk menggunakan healing potion dan mana potion dengan membuat short cut agar lebih cepat. ", "Kamu bisa menggunakan HOT KEY untuk bertindak lebih cepat.",
                        "Gerakkan cursor ke healing potion dan pilih kembali.", "Gunakan HOT KEY kali ini dan pilih tombol yang kamu sukai.", "Pilih dan klik HOT KEY.", "Klik Pilih dan pilih HOT KEY. ",
                        "Lakukan yang serupa untuk mana potion.", "Coba gunakan HOT KEY jika diperlukan."
                },
                {
                        "Ada shoes baru di inventory kamu.", "Selain mempercantik dirimu, itu juga membuatmu lebih kuat.", "Mengequip shoes akan menaikkan health kamu.", "Coba equip sekarang",
                        "Klik Pilih dan pilih Use. ", "Mudah kan? ", "Apapun yang kamu equip akan muncul di inventory. ", "Pilih inventory untuk melihat apa yang kamu miliki. ",
                        "Gerakkan cursormu kemari."
                },
                {
                        "Informasi karakter memberitahu pakaian apa yang kamu pakai.", "Sisi kiri menunjukkan karakter dan ketahananmu terhadap efek.", "Sisi kanan menunjukkan attack power dan defense.", "Ini adalah apa yang kamu pakai.",
                        "Kalau kamu mau mengequip item di inventory. ", "Pilih slot yang kamu inginkan dan ganti itemmu. ", "Ini juga cara yang bagus untuk membandingkan kekuatan item-item yang berbeda.",
                        "Cobalah ini saat kamu mendapatkan loot baru.", "Ayo, kembali bertualang.", "Klik kanan untuk keluar."
                },
                {
                        "", "Map mini memberikan gambaran yang lebih besar tentang posisimu.", "Perhatikan titik kuning yang berkedip, karena itulah tempat tujuanmu.", "Ini adalah informasi health, mana dan level.",
                        "Saat kamu memilih target, infornya akan muncul di sini.", "Jika kamu ingiin mengganti target, tinggal klik kiri.", "Kamu memiliki 2 action bar, tekan 0 untuk mengganti. ",
                        "Klik * untuk chat dengan orang sekitarnya."
                },
                {
                        "Level Naik.Banyak hal menarik yang harus kamu tahu.", "Klik Inventory - Karakter.", " Klik kiri dan pilih Inventory - Character."
                },
                {
                        "Layar karakter akan memberitahu segala sesuatu tentang dirimu. ", "Kamu akan melihat 4 attribute: strength, dexterity, vitality & intelligence ",
                        "Setiap kamu naik level, kamu akan mendapatkan 1 point tambahan.", "Kamu juga akan mendapat 5 point untuk ditambahkan ke karaktermu.", "Lihat ke karakter untuk melihat perbedaan.",
                        "Coba tambah point ke health untuk melihat perubahan.", "Bergerak kemari dan klik Pilih.", "Bagus sekali. Lihat bagaimana status kamu bertambah.", "Saat kamu naik level, skill kamu juga bertambah.",
                        "Gerakkan cursor kemari untuk melihat."
                },
                {
                        "Skill menunjukkan semua kekuatan baru yang bisa kamu pelajari.", "Skill aktif ada di kiri. ", "Kolom pertama menunjukkan physical skill dan kolomn kedua menunjukkan magic. ",
                        "Passive dan Buff skill ada di kanan. ", "Setiap naik level akan memberimu 1 skill point.", "Kamu bisa mengalokasi di skill mana yang cocok untukmu.",
                        "Kamu bisa reset semua skill dengan Special Potion dari Toko.", "Pilih skill dan klik Tambah Point.", "Sama dengan sebelumnya, kamu juga bisa menggunakan HOT KEY untuk bertindak lebih cepat.",
                        "Gunakan HOT KEY untuk tiap tombol dan kembali untuk melihat strength.", ""
                },
                {
                        "Kamu telah menerima quest baru. pergi ke Inventory - Karakter untuk melihat rincian quest.", "Gerakkan cursor ke sini. ", "Menu ini adalah catatan quest kamu. ",
                        "Tab kiri menunjukkan quest yang sedang kamu lakukan.", "Tab kanan menunjukkan quest yang sudah selesai dan menunggu kamu kembali ke orang yang meminta tolong. ",
                        "Klik ke quest apa saja kemudian LIHAT untuk detil lebih lanjut.", "Ingat untuk menggunakan peta untuk menunjukkan ke mana kamu harus pergi.", ""
                }
        });
        // The touch variant also has ten stages, selected by the same stage index as
        // tutorialTexts. Many entries are empty strings. Row lengths do not always match the
        // keypad rows, so a step index has to be checked against the row actually in use.
        ResetAction.tutorialHints = (new String[][] {
                {
                        "", "", "Gunakan panah di layar untuk bergerak. ", "Klik suatu tempat di layar untuk bergerak ke sana. ", ""
                },
                {
                        "Bagus, sekarang klik ke monster untuk membunuhnya.", "", "", "", "", "", "", "", "Pilih Menu - Inventory - Karakter.",
                        "Klik di sini dan pilih Inventory - Karakter. "
                },
                {
                        "", "", "Klik healing potion. ", "Klik lagi untuk menggunakan. ", "Klik di sini dan gunakan. ", "", "", "Pilih healing potion lagi. ", "", "Klik di sini dan pilih HOT KEY. ",
                        "Klik di sini dan pilih HOT KEY. ", "", ""
                },
                {
                        "", "", "", "", "Klik di sini dan gunakan. ", "", "", "", "Klik di sini untuk membuka inventory. "
                },
                {
                        "", "", "", "", "", "", "", "", "", "Klik di sini untuk kembali. "
                },
                {
                        "", " Map mini memberikan gambaran yang lebih besar tentang posisimu. ", " Perhatikan titik kuning yang berkedip, karena itulah tempat tujuanmu.", "", "", " Saat kamu memilih target, infornya akan muncul di sini.",
                        " Untuk mengganti target, sentuh di sini.", " Kamu punya 2 action bar, sentuh di sini untuk merubahnya.", " Klik di sini untuk chat dengan pemain di sekitar."
                },
                {
                        "", "", " Klik di sini untuk memilih Inventory - Character."
                },
                {
                        "", "", "", "", "", "", "Klik di sini untuk menambah point.", "", "", " Klik di sini untuk menambah skill points "
                },
                {
                        "", "", "", "", "", "", "", "Pilih satu skill dan tambahkan point.", "", "",
                        ""
                },
                {
                        "", "Klik di sini untuk membuka Quest.", "", "", "", "Jika kamu mau tahu lebih banyak tentang quest, klik saja di sini.", "",
                        ""
                }
        });
    }
}
