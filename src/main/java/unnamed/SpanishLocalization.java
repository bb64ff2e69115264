/*
 * Fills the static text fields inherited from ResetAction with Spanish interface strings when an
 * instance is constructed. Part of the text is produced by passing slices of a packed short table
 * to one of several decode helpers, each call giving an offset, a length and a key. The rest is
 * written as plain string literals and nested literal arrays. Every target is a static field of
 * the superclass, so constructing the object replaces whatever those fields held before for all
 * code that reads them. No instance state is kept.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

/**
 * Declares only the packed table and one constructor. Everything it produces goes into static
 * fields inherited from ResetAction, not into instance fields, so an instance of this final class
 * is useful only for the side effects of building it.
 */
public final class SpanishLocalization extends ResetAction {
   // Encoded text table; each entry is decoded from an offset, a length and a key.
   private static final short[] encodedStrings = {1919, 1884, 1887, 1881, 1870, 1877, 1792, 1818, 1915, 1866, 1883, 1885,
         1883, 1886, 1877, 2236, 2207, 2204, 2202, 2189, 2198, 2243, 2265, 2236, 2199, 2202, 2204, 2199, 2205, 2192,
         2205, 2198, 2484, 2447, 2441, 2452, 2440, 2210, 2187, 2190, 2176, 2178, 2247, 2187, 2182, 2247, 2229, 2178,
         2176, 2190, 2068, 2185, 1797, 1837, 1826, 1831, 1850, 1833, 1896, 1838, 1833, 1851, 1852, 793, 817, 830,
         827, 806, 821, 884, 807, 801, 823, 823, 817, 807, 807, 2908, 2932, 2939, 2942, 2915, 2928, 2865, 2935, 2928,
         2936, 2941, 2434, 2478, 2477, 2478, 2480, 2484, 2468, 2529, 2548, 2529, 2476, 2464, 2485, 2468, 2483, 2472,
         2464, 2477, 2468, 2482, 2529, 2488, 2529, 2477, 2478, 2482, 2529, 2464, 2466, 2485, 2484, 2464, 2477, 2472,
         2491, 2464, 2483, 2344, 2529, 2481, 2464, 2483, 2464, 2529, 2484, 2482, 2485, 2468, 2469, 2543, 2233, 2184,
         2207, 2203, 2190, 2207, 2566, 2606, 2598, 2601, 2606, 2617, 2616, 2673, 2667, 978, 1007, 1003, 995, 934,
         431, 416, 428, 420, 446, 434, 433, 431, 1951, 1952, 1957, 1957, 1960, 2025, 1945, 1964, 1976, 1980, 1964,
         1848, 1960, 2459, 2486, 2494, 2495, 2491, 2554, 2454, 2485, 2488, 2485, 1679, 1707, 1708, 1699, 1713, 1453,
         1408, 1437, 1419, 1418, 1487, 1419, 1418, 1411, 1487, 1453, 1408, 1436, 1438, 1434, 1418, 1693, 1707, 1723,
         1704, 1727, 1790, 1722, 1723, 1790, 1688, 1707, 1723, 1721, 1713, 2597, 2568, 2580, 2582, 2578, 2562, 2631,
         2563, 2562, 2631, 2606, 2571, 2578, 2580, 2574, 2568, 2569, 2562, 2580, 3105, 3075, 3219, 3217, 3084, 1371,
         1401, 1397, 1384, 1399, 1336, 1404, 1405, 1336, 1364, 1399, 1402, 1399, 2402, 2389, 2392, 2392, 2385, 2324,
         2425, 2397, 2375, 2368, 2385, 2374, 2397, 2395, 2375, 2395, 1749, 1784, 1790, 1782, 1721, 1748, 1788, 1780,
         1782, 1771, 1776, 1784, 2930, 2896, 2908, 2881, 2910, 2833, 2933, 2900, 2882, 3032, 2883, 2885, 2904, 2898,
         2910, 2642, 2686, 2658, 2661, 2672, 2286, 2252, 2254, 2241, 2267, 2246, 2243, 2254, 2251, 2240, 2191, 2251,
         2250, 2191, 2301, 2240, 2252, 2254, 2030, 1997, 2014, 2014, 1993, 2014, 1997, 1932, 1992, 1993, 1932, 2031,
         1987, 2014, 1997, 1984, 482, 461, 473, 458, 478, 461, 459, 453, 451, 1970, 1923, 1932, 1942, 1923, 1932,
         1933, 2763, 2810, 2802, 2799, 2803, 2800, 2751, 2782, 2801, 2795, 2806, 2808, 2794, 2800, 962, 1012, 996,
         1015, 992, 929, 997, 996, 929, 972, 1012, 1011, 994, 1000, 872, 1005, 992, 998, 1006, 1010, 2904, 2926,
         2942, 2925, 2938, 2875, 2943, 2942, 2935, 2875, 2903, 2932, 2937, 2932, 2875, 2898, 2933, 2934, 2932, 2921,
         2927, 2938, 2935, 1265, 1245, 1217, 1222, 1235, 1170, 1238, 1239, 1246, 1170, 1279, 1235, 1216, 2234, 2203,
         2189, 2199, 2203, 2188, 2186, 2193, 2108, 2061, 2070, 2073, 2136, 2076, 2077, 2136, 2105, 2058, 2077, 2070,
         2073, 2810, 2759, 2763, 2778, 2765, 2774, 2768, 2765, 2778, 2764, 2887, 2926, 2930, 2926, 2849, 2917, 2916,
         2849, 2925, 2912, 2849, 2892, 2932, 2916, 2931, 2933, 2916, 1981, 1947, 1939, 1947, 1936, 1930, 1947, 1932,
         1943, 1937, 2014, 1983, 1947, 1936, 1937, 1933, 1937, 2648, 2677, 2665, 2667, 2671, 2687, 2618, 2647, 2671,
         2687, 2664, 2670, 2677, 3054, 3016, 3034, 3022, 3036, 2959, 3067, 3018, 3037, 3010, 3022, 3011, 3018, 3036,
         3222, 3233, 3244, 3244, 3237, 3296, 3236, 3237, 3296, 3216, 3241, 3237, 3236, 3250, 3233, 1964, 1923, 1920,
         1923, 1990, 1953, 1939, 1927, 1940, 1922, 1935, 1799, 1928, 1049, 1086, 1057, 1074, 1083, 1143, 1075, 1074,
         1143, 1044, 1078, 1059, 1078, 1076, 1058, 1082, 1077, 1078, 1060, 1143, 1126, 1711, 1672, 1687, 1668, 1677,
         1729, 1669, 1668, 1729, 1698, 1664, 1685, 1664, 1666, 1684, 1676, 1667, 1664, 1682, 1729, 1747, 1606, 1633,
         1662, 1645, 1636, 1576, 1644, 1645, 1576, 1611, 1641, 1660, 1641, 1643, 1661, 1637, 1642, 1641, 1659, 1576,
         1595, 2451, 2481, 2483, 2487, 2495, 2558, 2452, 2491, 2488, 2491, 2948, 2990, 2994, 2979, 2982, 2979, 3047,
         2979, 2978, 3047, 2952, 2997, 2984, 790, 827, 830, 821, 890, 789, 831, 809, 814, 831, 1736, 1765, 1760,
         1771, 1700, 1729, 1783, 1776, 1761, 1552, 1571, 1588, 1599, 1584, 891, 842, 861, 861, 846, 853, 846, 942,
         927, 909, 913, 990, 922, 923, 990, 947, 913, 912, 906, 927, 783, 927, 1506, 1472, 1474, 1485, 1495, 1482,
         1487, 1474, 1479, 1484, 1278, 1244, 1245, 1223, 1234, 1090, 1234, 1171, 1266, 1217, 1232, 1244, 1242, 1217,
         1242, 1216, 802, 777, 787, 789, 774, 771, 774, 839, 774, 779, 839, 810, 786, 777, 771, 776, 839, 820, 786,
         791, 770, 789, 782, 776, 789, 2832, 2849, 2867, 2863, 2912, 2821, 2867, 2868, 2866, 2853, 2851, 2856, 2863,
         288, 267, 273, 279, 260, 257, 260, 325, 310, 272, 263, 273, 256, 279, 279, 388, 267, 256, 260, 1734, 1764,
         1766, 1769, 1779, 1774, 1771, 1766, 1763, 1768, 2630, 2669, 2679, 2673, 2658, 2663, 2658, 2595, 2658, 2671,
         2595, 2638, 2678, 2669, 2663, 2668, 2595, 2634, 2669, 2661, 2662, 2673, 2666, 2668, 2673, 2965, 2982, 2993,
         3002, 2997, 1710, 1666, 1665, 1668, 1667, 1676, 1741, 1673, 1672, 1741, 1710, 1676, 1673, 1548, 1691, 1672,
         1695, 1672, 1694, 695, 668, 657, 640, 647, 657, 667, 664, 659, 662, 659, 722, 662, 663, 722, 670, 659, 722,
         703, 647, 663, 640, 646, 663, 2176, 2219, 2232, 2222, 2087, 2212, 1088, 1125, 1141, 1122, 1124, 1137, 1072,
         1137, 1148, 1072, 1107, 1145, 1141, 1148, 1151, 1842, 1815, 1799, 1808, 1814, 1795, 1858, 1795, 1806, 1858,
         1835, 1804, 1796, 1803, 1799, 1808, 1804, 1805, 1681, 1715, 1700, 1713, 1696, 1715, 1696, 1715, 3177, 3148,
         3164, 3163, 3157, 3158, 3097, 3189, 3152, 3166, 3164, 3147, 3158, 1112, 1146, 1133, 1144, 1129, 1146, 1129,
         1146, 697, 668, 652, 651, 645, 646, 713, 703, 640, 652, 647, 669, 646, 3311, 3277, 3290, 3279, 3294, 3277,
         3294, 3277, 896, 933, 949, 946, 956, 959, 1008, 948, 949, 956, 1008, 898, 949, 956, 817, 957, 928, 945, 951,
         959, 2395, 2425, 2414, 2427, 2410, 2425, 2410, 2425, 1787, 1758, 1742, 1737, 1735, 1732, 1675, 1743, 1742,
         1675, 1773, 1758, 1742, 1740, 1732, 2130, 2160, 2172, 2145, 2174, 2097, 2165, 2164, 2097, 2131, 2160, 2149,
         2160, 2173, 2173, 2160, 3037, 3066, 3058, 3069, 3057, 3046, 3066, 3067, 2996, 3001, 2996, 3012, 3069, 3047,
         3067, 2996, 2981, 656, 701, 673, 675, 679, 695, 754, 694, 695, 754, 671, 695, 694, 679, 673, 691, 818, 799,
         771, 769, 773, 789, 848, 788, 789, 848, 801, 773, 793, 797, 789, 770, 785, 661, 696, 676, 678, 674, 690,
         759, 691, 690, 759, 666, 696, 697, 676, 675, 677, 674, 696, 676, 3069, 3039, 3021, 3037, 3039, 3034, 3039,
         2919, 2893, 2897, 2880, 2885, 2880, 2820, 2919, 2891, 2903, 2896, 2881, 2902, 2885, 3121, 3101, 3073, 3078,
         3091, 3154, 3105, 3079, 3072, 956, 912, 908, 907, 926, 991, 945, 912, 909, 907, 922, 1867, 1895, 1915, 1916,
         1897, 1832, 1863, 1901, 1915, 1916, 1901, 1350, 1387, 1399, 1397, 1393, 1377, 1316, 1376, 1377, 1316, 1356,
         1381, 1385, 1377, 1384, 1513, 1386, 1214, 1171, 1167, 1165, 1161, 1177, 1244, 1176, 1177, 1244, 1210, 1168,
         1171, 1166, 1177, 1167, 1244, 1198, 1171, 1174, 1181, 1167, 2759, 2799, 2796, 2790, 2799, 2720, 2788, 2789,
         2720, 2768, 2793, 2802, 2785, 2673, 2785, 2803, 567, 538, 537, 542, 521, 530, 533, 527, 532, 3178, 3143,
         3140, 3139, 3156, 3151, 3144, 3154, 3145, 3078, 3083, 3078, 3190, 3151, 3157, 3145, 3078, 3095, 2898, 2943,
         2940, 2939, 2924, 2935, 2928, 2922, 2929, 2878, 2867, 2878, 2894, 2935, 2925, 2929, 2878, 2860, 1648, 1629,
         1630, 1625, 1614, 1621, 1618, 1608, 1619, 1564, 1553, 1564, 1644, 1621, 1615, 1619, 1564, 1551, 2600, 2565,
         2566, 2561, 2582, 2573, 2570, 2576, 2571, 2628, 2633, 2628, 2612, 2573, 2583, 2571, 2628, 2640, 565, 536,
         539, 540, 523, 528, 535, 525, 534, 601, 596, 601, 553, 528, 522, 534, 601, 575, 528, 535, 536, 533, 739,
         760, 1600, 1641, 1573, 1608, 1632, 1655, 1638, 1636, 1633, 1642, 744, 717, 733, 714, 716, 729, 664, 765,
         715, 716, 733, 1210, 1183, 1167, 1176, 1182, 1163, 1226, 1189, 1167, 1177, 1182, 1167, 3105, 3076, 3092,
         3075, 3077, 3092, 3153, 3106, 3076, 3075, 2043, 2014, 1998, 2009, 2015, 1998, 1931, 2021, 1988, 2009, 2015,
         1998, 951, 900, 915, 920, 919, 389, 425, 440, 425, 488, 496, 496, 2686, 2642, 2627, 2642, 2579, 2571, 2570,
         3285, 3321, 3304, 3321, 3256, 3233, 3240, 1287, 1323, 1338, 1323, 1386, 1395, 1403, 2907, 2936, 2916, 2871,
         2941, 2914, 2928, 2934, 2931, 2936, 2917, 2930, 2916, 2871, 2916, 3044, 2939, 2936, 2871, 2919, 2914, 2930,
         2931, 2930, 2937, 2871, 2917, 2930, 2932, 2934, 2917, 2928, 2934, 2917, 2871, 2914, 2937, 2934, 2871, 2913,
         2930, 2925, 2871, 2934, 2939, 2871, 2931, 3066, 2934, 2871, 2873, 1063, 1035, 1053, 1028, 1052, 1033, 1050,
         2988, 2944, 2966, 2959, 2967, 2946, 2961, 3011, 2967, 2956, 2951, 2956, 277, 311, 299, 300, 298, 313, 298,
         376, 311, 300, 298, 311, 299, 376, 306, 301, 319, 313, 316, 311, 298, 317, 299, 376, 587, 623, 627, 639,
         616, 639, 617, 570, 631, 629, 617, 622, 616, 635, 616, 570, 629, 622, 616, 629, 617, 570, 624, 623, 637,
         635, 638, 629, 616, 639, 617, 549, 518, 546, 574, 562, 549, 562, 548, 631, 570, 568, 548, 547, 549, 566,
         549, 631, 568, 547, 549, 568, 548, 631, 573, 546, 560, 566, 563, 568, 549, 562, 548, 616, 2981, 2953, 2975,
         2950, 2974, 2955, 2968, 3018, 2949, 2974, 2968, 2949, 2969, 3018, 2944, 2975, 2957, 2955, 2958, 2949, 2968,
         2959, 2969, 3018, 2941, 2889, 2893, 2897, 2888, 2903, 2840, 2825, 1607, 1651, 1655, 1643, 1650, 1645, 1570,
         1584, 1833, 1800, 1863, 1815, 1810, 1794, 1795, 1794, 1812, 1863, 1802, 1800, 1809, 1794, 1813, 1811, 1794,
         1863, 1796, 1810, 1798, 1801, 1795, 1800, 1863, 1794, 1812, 1811, 1926, 1812, 1863, 1809, 1794, 1801, 1795,
         1806, 1794, 1801, 1795, 1800, 1865, 1863, 2008, 1846, 1810, 1806, 1794, 1813, 1794, 1812, 1863, 1795, 1794,
         1805, 1798, 1813, 1863, 1795, 1794, 1863, 1809, 1794, 1801, 1795, 1794, 1813, 1880, 638, 601, 592, 581, 594,
         580, 598, 581, 535, 633, 600, 602, 597, 581, 594, 535, 595, 594, 535, 611, 606, 594, 601, 595, 598, 1701,
         1673, 1675, 1686, 1674, 1667, 1682, 1673, 312, 271, 271, 274, 271, 339, 349, 301, 274, 271, 349, 283, 284,
         267, 274, 271, 337, 349, 276, 275, 282, 271, 280, 270, 284, 349, 281, 280, 349, 275, 264, 280, 267, 274,
         339, 1441, 1413, 1433, 1429, 1410, 1429, 1411, 1488, 1414, 1429, 1438, 1428, 1429, 1410, 1482, 1488, 1488,
         3116, 3083, 3074, 3095, 3072, 3094, 3076, 3095, 3141, 3093, 3095, 3072, 3078, 3084, 3082, 3124, 3079, 3084,
         3078, 3079, 3088, 420, 409, 405, 414, 404, 401, 903, 934, 937, 930, 945, 995, 935, 934, 995, 949, 934, 941,
         935, 934, 945, 1005, 2065, 2104, 2164, 2096, 2097, 2087, 2101, 2098, 2233, 2107, 2164, 2097, 2105, 2084,
         2109, 2097, 2094, 2101, 2164, 2096, 2097, 2087, 2084, 2081, 2237, 2087, 2164, 2096, 2097, 2158, 2164, 3135,
         3087, 3092, 3091, 3097, 3100, 3088, 3096, 3165, 3081, 3080, 3165, 3102, 3092, 3091, 3102, 3096, 3089, 3165,
         3097, 3096, 3089, 3165, 3088, 3092, 3086, 3081, 3096, 3087, 3092, 3090, 3165, 3076, 3165, 3080, 3091, 3165,
         3090, 3103, 3095, 3096, 3081, 3090, 3153, 3165, 3089, 3096, 3165, 3093, 3100, 3087, 3220, 3165, 3080, 3091,
         3165, 3100, 3098, 3080, 3095, 3096, 3087, 3090, 3165, 3085, 3100, 3087, 3100, 3165, 3081, 3216, 3155, 1284,
         1314, 1328, 1327, 1312, 1335, 1322, 1381, 1335, 1312, 1316, 1321, 1324, 1343, 1316, 1313, 1322, 2700, 2720,
         2722, 2751, 2749, 2734, 2749, 2799, 2722, 2606, 2748, 739, 732, 733, 659, 711, 710, 704, 659, 724, 726, 734,
         722, 704, 659, 722, 706, 710, 606, 659, 714, 659, 731, 722, 705, 602, 659, 730, 733, 729, 726, 705, 711,
         732, 659, 707, 722, 705, 722, 659, 711, 606, 669, 2278, 2250, 2248, 2247, 2252, 2251, 2244, 2263, 2181,
         2242, 2240, 2248, 2244, 2262, 2187, 1075, 1042, 1117, 1033, 1044, 1048, 1043, 1048, 1038, 1117, 1048, 1038,
         1033, 1052, 1038, 1117, 1050, 1048, 1040, 1052, 1038, 1107, 1117, 1070, 1052, 1041, 1117, 1052, 1051, 1032,
         1048, 1039, 1052, 1117, 1028, 1117, 1040, 1052, 1033, 1052, 1117, 1040, 1042, 1043, 1038, 1033, 1039, 1032,
         1042, 1038, 1117, 1037, 1052, 1039, 1052, 1117, 1039, 1048, 1054, 1042, 1041, 1048, 1054, 1033, 1052, 1039,
         1117, 1050, 1048, 1040, 1052, 1038, 1107, 1117, 1073, 1032, 1048, 1050, 1042, 1117, 1033, 1039, 1180, 1044,
         1050, 1052, 1040, 1048, 1041, 1052, 1038, 1107, 849, 880, 831, 879, 874, 890, 891, 890, 876, 831, 879, 880,
         881, 890, 877, 831, 882, 1022, 876, 1801, 1846, 1835, 1913, 1855, 1848, 1839, 1846, 1835, 1909, 1913, 1833,
         1846, 1847, 1854, 1848, 1913, 1834, 1836, 1834, 1913, 1848, 1835, 1844, 1848, 1834, 1909, 1913, 1850, 1835,
         1852, 1848, 1835, 1968, 1913, 1845, 1848, 1913, 1854, 1852, 1844, 1848, 1913, 1833, 1848, 1835, 1848, 1913,
         1837, 1972, 1911, 2442, 2485, 2484, 2495, 2472, 1425, 1313, 1457, 1460, 1465, 1442, 1520, 1463, 1461, 1469,
         1457, 1443, 1534, 1990, 2023, 1960, 2044, 2017, 2029, 2022, 2029, 2043, 1960, 2027, 2025, 2026, 2025, 2020,
         2020, 2023, 1960, 2029, 2022, 1960, 2044, 2045, 1960, 2017, 2022, 2046, 2029, 2022, 2044, 2025, 2042, 2017,
         2023, 1958, 569, 558, 558, 563, 558, 594, 604, 604, 556, 531, 526, 604, 538, 541, 522, 531, 526, 592, 604,
         543, 531, 529, 524, 526, 521, 537, 542, 541, 604, 520, 521, 604, 543, 531, 530, 537, 516, 533, 655, 530,
         604, 541, 604, 565, 530, 520, 537, 526, 530, 537, 520, 1578, 1542, 1543, 1562, 1548, 1539, 1542, 1562, 1619,
         1609, 2361, 2325, 2330, 2304, 2461, 2330, 2388, 2308, 2305, 2328, 2311, 2325, 2320, 2331, 2388, 2374, 2311,
         2388, 2321, 2328, 2388, 2326, 2331, 2304, 2439, 2330, 2388, 2320, 2321, 2388, 2327, 2332, 2325, 2304, 2388,
         2308, 2325, 2310, 2325, 2388, 2325, 2326, 2310, 2333, 2310, 2388, 2321, 2328, 2388, 2329, 2321, 2330, 2446,
         2388, 2320, 2321, 2388, 2327, 2332, 2325, 2304, 2394, 2936, 2881, 2903, 2911, 2893, 2836, 2902, 2907, 2892,
         2897, 2887, 2836, 2883, 2909, 2904, 2904, 2836, 2886, 2901, 2906, 2896, 2907, 2905, 2904, 2893, 2836, 2901,
         2884, 2884, 2897, 2901, 2886, 2836, 2897, 2882, 2897, 2886, 2893, 2836, 2908, 2907, 2881, 2886, 2842, 2435,
         2488, 2550, 2485, 2490, 2487, 2488, 2550, 2470, 2467, 2483, 2482, 2483, 2550, 2470, 2489, 2469, 2483, 2483,
         2468, 2550, 2491, 2359, 2469, 2550, 2482, 2483, 2550, 2467, 2488, 2487, 2550, 2491, 2495, 2488, 2487, 2552,
         622, 588, 599, 588, 525, 576, 578, 579, 606, 601, 607, 600, 578, 606, 525, 596, 525, 581, 588, 599, 525,
         585, 584, 606, 588, 587, 704, 578, 606, 525, 605, 588, 607, 588, 525, 588, 600, 576, 584, 579, 601, 588,
         607, 525, 601, 600, 525, 587, 588, 576, 588, 515, 851, 894, 831, 889, 894, 882, 894, 831, 891, 886, 876,
         882, 886, 881, 874, 870, 890, 831, 892, 874, 894, 881, 891, 880, 831, 883, 880, 876, 831, 879, 890, 877,
         876, 880, 881, 894, 885, 890, 876, 831, 890, 876, 875, 1022, 881, 831, 886, 881, 894, 892, 875, 886, 873,
         880, 876, 817, 1124, 1097, 1032, 1093, 1097, 1106, 1093, 1095, 1114, 1114, 1097, 1032, 1101, 1115, 1032,
         1117, 1094, 1097, 1032, 1103, 1114, 1097, 1094, 1032, 1093, 1097, 1094, 1101, 1114, 1097, 1032, 1112, 1097,
         1114, 1097, 1032, 1101, 1094, 1099, 1095, 1094, 1116, 1114, 1097, 1114, 1032, 1092, 1095, 1115, 1032, 1088,
         1117, 1101, 1118, 1095, 1115, 1032, 1100, 1101, 1032, 1093, 1097, 1115, 1099, 1095, 1116, 1097, 1115, 1030,
         1026, 1065, 1060, 1074, 1058, 1065, 1075, 1077, 1062, 1127, 1062, 1067, 1127, 1044, 1077, 1129, 1127, 1029,
         1062, 1067, 1067, 1062, 1077, 1059, 1127, 1058, 1065, 1127, 1067, 1062, 1127, 1028, 1074, 1058, 1073, 1062,
         1127, 1059, 1058, 1127, 1025, 1074, 1058, 1056, 1064, 1127, 1079, 1062, 1077, 1062, 1127, 1077, 1058, 1056,
         1070, 1076, 1075, 1077, 1062, 1077, 1075, 1058, 1127, 1058, 1065, 1127, 1067, 1062, 1127, 1030, 1077, 1058,
         1065, 1062, 1129, 286, 317, 289, 370, 312, 311, 308, 311, 289, 370, 288, 311, 316, 307, 305, 311, 316, 370,
         310, 311, 289, 290, 295, 443, 289, 370, 310, 311, 370, 355, 352, 370, 314, 317, 288, 307, 289, 380, 1583,
         1550, 1555, 1558, 1555, 1536, 1563, 1626, 1563, 1544, 1550, 1687, 1561, 1551, 1558, 1557, 1545, 1626, 1559,
         1567, 1552, 1557, 1544, 1563, 1566, 1557, 1545, 1626, 1546, 1563, 1544, 1563, 1626, 1544, 1567, 1561, 1555,
         1560, 1555, 1544, 1626, 1554, 1551, 1567, 1545, 1557, 1545, 1626, 1563, 1558, 1567, 1563, 1550, 1557, 1544,
         1555, 1563, 1559, 1567, 1556, 1550, 1567, 1620, 3294, 3325, 3297, 3250, 3320, 3303, 3317, 3315, 3318, 3325,
         3296, 3319, 3297, 3250, 3299, 3303, 3319, 3250, 3315, 3326, 3313, 3315, 3324, 3313, 3319, 3324, 3250, 3324,
         3323, 3300, 3319, 3326, 3250, 3232, 3234, 3250, 3318, 3319, 3312, 3319, 3296, 3187, 3324, 3250, 3313, 3303,
         3323, 3318, 3315, 3296, 3297, 3319, 3250, 3318, 3319, 3250, 3326, 3325, 3297, 3250, 3123, 3316, 3315, 3324,
         3302, 3315, 3297, 3327, 3315, 3297, 3251, 2517, 2545, 2413, 2528, 2533, 2544, 2529, 2468, 2549, 2545, 2541,
         2529, 2544, 2539, 2468, 2539, 2468, 2545, 2551, 2533, 2468, 2535, 2539, 2537, 2541, 2528, 2533, 2468, 2548,
         2533, 2550, 2533, 2468, 2550, 2529, 2551, 2544, 2533, 2545, 2550, 2533, 2550, 2468, 2516, 2519, 2474, 1090,
         1124, 1142, 1079, 1146, 1144, 1145, 1138, 1139, 1142, 1124, 1079, 1091, 1134, 1140, 1151, 1138, 1079, 1127,
         1142, 1125, 1142, 1079, 1138, 1145, 1123, 1125, 1142, 1125, 1079, 1136, 1125, 1142, 1123, 1150, 1124, 1079,
         1142, 1079, 1147, 1142, 1079, 1133, 1144, 1145, 1142, 1079, 1061, 1081, 1718, 1693, 1747, 1705, 1692, 1693,
         1682, 1747, 1729, 1759, 1747, 1695, 1682, 1747, 1686, 1675, 1667, 1686, 1665, 1690, 1686, 1693, 1680, 1690,
         1682, 1747, 1674, 1747, 1695, 1682, 1747, 1671, 1682, 1664, 1682, 1747, 1687, 1686, 1747, 1680, 1682, 1566,
         1687, 1682, 1747, 1687, 1686, 1747, 1692, 1681, 1689, 1686, 1671, 1692, 1664, 1747, 1664, 1692, 1693, 1747,
         1694, 1554, 1664, 1747, 1682, 1695, 1671, 1682, 1664, 1747, 1666, 1670, 1686, 1747, 1686, 1693, 1747, 1692,
         1671, 1665, 1682, 1664, 1747, 1673, 1692, 1693, 1682, 1664, 1757, 2169, 2145, 2165, 2172, 2165, 2172, 2165,
         2172, 2165, 2101, 2101, 2101, 2905, 2914, 2860, 2913, 2917, 2914, 2937, 2936, 2915, 2861, 2980, 2949, 2949,
         2952, 3019, 1791, 1757, 1728, 1678, 3133, 3097, 3081, 3148, 3102, 3081, 3096, 3102, 3085, 3103, 3075, 3149,
         1676, 1721, 1726, 1723, 1700, 1780, 2993, 2954, 2945, 2954, 2966, 3013, 2966, 2944, 3013, 2967, 2944, 2847,
         2955, 2944, 3019, 3199, 3144, 3140, 3142, 3143, 3142, 3162, 3080, 3258, 3162, 3183, 3194, 3178, 3182, 3198,
         3190, 3188, 3176, 3131, 3191, 3194, 3176, 3131, 3190, 3186, 3189, 3194, 3176, 3130, 2062, 2092, 2103, 2092,
         2083, 2157, 2092, 2157, 2095, 2082, 2110, 2110, 2156, 3187, 3159, 3147, 3143, 3148, 3074, 3155, 3159, 3147,
         3143, 3152, 3143, 3074, 3186, 3177, 3074, 3137, 3149, 3148, 3151, 3147, 3141, 3149, 3101, 2075, 2083, 2101,
         2110, 2235, 2085, 2111, 2107, 2105, 2167, 1130, 1102, 1106, 1118, 1097, 1118, 1051, 1131, 1136, 1028, 1789,
         1753, 1733, 1737, 1758, 1731, 1676, 1737, 1730, 1752, 1758, 1741, 1758, 1676, 1737, 1730, 1676, 1737, 1728,
         1676, 1743, 1728, 1741, 1730, 1677, 2952, 2977, 3053, 2990, 2977, 2988, 2979, 3053, 2979, 2984, 2990, 2984,
         3006, 2980, 3001, 2988, 3053, 2979, 3000, 2984, 3003, 2978, 3053, 2976, 2980, 2984, 2976, 2991, 3007, 2978,
         3052, 3297, 3280, 3264, 3287, 3272, 3268, 1595, 1550, 1543, 1538, 1548, 1561, 1540, 1560, 1540, 1610, 1611,
         1576, 1540, 1561, 1561, 1550, 1541, 1610, 2402, 2398, 2386, 2398, 2371, 2371, 2398, 2320, 2696, 2721, 2739,
         2784, 2723, 2721, 2733, 2722, 2729, 2721, 2724, 2735, 2784, 2721, 2784, 2739, 2725, 2738, 2742, 2729, 2724,
         2735, 2738, 2784, 2727, 2732, 2735, 2722, 2721, 2732, 2798, 2784, 2709, 2740, 2729, 2732, 2729, 2746, 2721,
         2784, 2735, 2740, 2738, 2721, 2784, 2723, 2741, 2725, 2734, 2740, 2721, 2784, 2736, 2721, 2738, 2721, 2784,
         2729, 2734, 2729, 2723, 2729, 2721, 2738, 2784, 2739, 2725, 2739, 2729, 2611, 2734, 2798, 2656, 2626, 2627,
         2649, 2648, 2655, 2636, 2654, 1206, 1173, 1182, 1173, 1236, 1168, 1169, 1176, 1236, 1175, 1173, 1174, 1173,
         1176, 1176, 1179, 1236, 1156, 1173, 1158, 1173, 1236, 1176, 1153, 1175, 1180, 1173, 1158, 1237, 2109, 2060,
         2057, 2062, 2077, 2062, 3292, 3327, 3316, 3327, 3308, 3262, 3322, 3323, 3314, 3262, 3325, 3327, 3324, 3327,
         3314, 3314, 3313, 2205, 2236, 2281, 2218, 2216, 2219, 2216, 2213, 2213, 2214, 2281, 2221, 2220, 2234, 2216,
         2233, 2216, 2235, 2220, 2218, 2220, 2235, 2088, 2281, 2218, 2236, 2216, 2215, 2221, 2214, 2281, 2237, 2220,
         2281, 2219, 2216, 2211, 2220, 2234, 2281, 2221, 2220, 2281, 2080, 2213, 2279, 2281, 2166, 2189, 2220, 2234,
         2220, 2216, 2234, 2281, 2219, 2216, 2211, 2216, 2235, 2281, 2221, 2220, 2281, 2237, 2236, 2281, 2218, 2216,
         2219, 2216, 2213, 2213, 2214, 2294, 1889, 1862, 1870, 1863, 1882, 1861, 1865, 1867, 1857, 2011, 1862, 1800,
         1868, 1869, 1800, 1860, 1865, 1800, 1866, 1865, 1884, 1865, 1860, 1860, 1865, 1800, 1810, 1090, 1145, 1150,
         1125, 1124, 1138, 1079, 1142, 1079, 1147, 1142, 1079, 1141, 1142, 1123, 1142, 1147, 1147, 1142, 1069, 1079,
         581, 763, 1407, 1374};

   /**
    * Java runs ResetAction's no-argument constructor before this body, so any value that
    * constructor puts in these static fields is replaced here. The assignments run strictly top to
    * bottom, and where one field is assigned more than once, the last line decides what remains.
    * Constructing a second instance repeats every decode call and builds fresh array objects for
    * each array field, again replacing the earlier references.
    */
   public SpanishLocalization() {
      // This call reads the first slice of the table: offset 0, length 15. Each later slice starts
      // where the previous one ended, so 0 + 15 = 15 for the next call, then 15 + 17 = 32 for the
      // one after. The slices therefore lie back to back with no gaps. Changing one length shifts
      // every following slice unless all later offsets move by the same amount.
      ResetAction.decodedText0 = ByteReader.decode(encodedStrings, 0, 15, 1850);
      // EntryUtil has no import, so Java resolves it in this class's own package, unnamed. Its
      // call has the same four-argument shape as the imported helpers: table, start index, number
      // of shorts and key.
      ResetAction.decodedText15 = EntryUtil.decode(encodedStrings, 15, 17, 2297);
      // The simple name GuardedAccessors means the imported com.oblano class. The alneno class
      // with the same simple name is always written fully qualified, because Java cannot import
      // two types with the same simple name by single-type imports in one file.
      ResetAction.decodedText32 = GuardedAccessors.decode(encodedStrings, 32, 5, 2555);
      // The helper class changes from entry to entry while the argument shape stays the same.
      // Every result is stored in a String field, so each of these decode methods returns a
      // String. The offset, length and key on one line belong to one entry and are changed
      // together.
      ResetAction.decodedText37 = StringDecoder.decode(encodedStrings, 37, 15, 2279);
      // This is the alneno class, not the imported com.oblano one. Dropping the package prefix
      // would switch this entry to a different helper class without any compile error, because the
      // call signatures match.
      ResetAction.decodedText52 = alneno.GuardedAccessors.decode(encodedStrings, 52, 11, 1864);
      // Offset 63 is 52 + 11, the end of the previous slice. The chain check is the same for every
      // call below: start equals the previous start plus the previous length.
      ResetAction.decodedText63 = Accessors.decode(encodedStrings, 63, 14, 852);
      ResetAction.decodedText77 = StringDecoder.decode(encodedStrings, 77, 11, 2833);
      // This fifty-short slice is the longest in the opening run. The next entry starts at 88 + 50
      // = 138, which is where the following call reads.
      ResetAction.decodedText88 = Accessors.decode(encodedStrings, 88, 50, 2497);
      ResetAction.decodedText138 = GuardedAccessors.decode(encodedStrings, 138, 6, 2298);
      ResetAction.decodedText144 = EntryUtil.decode(encodedStrings, 144, 9, 2635);
      // This slice ends at 153 + 5 = 158, exactly where the first element of textList begins. The
      // array below continues the same chain of offsets instead of starting a new one.
      ResetAction.decodedText153 = Accessors.decode(encodedStrings, 153, 5, 902);
      // Java evaluates array initializer elements left to right, so the decode calls run in array
      // order. Two elements are empty literals and use no table data. After the element at 823
      // with length 24, the next call starts at 847 = 823 + 24. After 1274 with length 2, the next
      // starts at 1276. Positions in this array count elements, not table offsets. The last
      // element ends at 1357 + 7 = 1364, where the next field's slice begins.
      ResetAction.textList = new String[]{StringDecoder.decode(encodedStrings, 158, 8, 481), Draw.decode(encodedStrings, 166, 13, 1993), alneno.GuardedAccessors.decode(encodedStrings, 179, 10, 2522), ByteReader.decode(encodedStrings, 189, 5, 1730), Draw.decode(encodedStrings, 194, 16, 1519), GuardedAccessors.decode(encodedStrings, 210, 14, 1758), alneno.GuardedAccessors.decode(encodedStrings, 224, 19, 2663), StaticGuards.decode(encodedStrings, 243, 5, 3170), alneno.GuardedAccessors.decode(encodedStrings, 248, 13, 1304), alneno.GuardedAccessors.decode(encodedStrings, 261, 16, 2356), Accessors.decode(encodedStrings, 277, 12, 1689), GuardedAccessors.decode(encodedStrings, 289, 15, 2865), Accessors.decode(encodedStrings, 304, 5, 2577), GuardedAccessors.decode(encodedStrings, 309, 18, 2223), ByteReader.decode(encodedStrings, 327, 16, 1964), FieldAccessors.decode(encodedStrings, 343, 9, 428), StringDecoder.decode(encodedStrings, 352, 7, 2018), ByteReader.decode(encodedStrings, 359, 14, 2719), ByteReader.decode(encodedStrings, 373, 20, 897), FieldAccessors.decode(encodedStrings, 393, 23, 2843), StringDecoder.decode(encodedStrings, 416, 13, 1202), GuardedAccessors.decode(encodedStrings, 429, 8, 2302), Draw.decode(encodedStrings, 437, 13, 2168), Draw.decode(encodedStrings, 450, 10, 2751), StaticGuards.decode(encodedStrings, 460, 17, 2817), Draw.decode(encodedStrings, 477, 17, 2046), ByteReader.decode(encodedStrings, 494, 13, 2586), StaticGuards.decode(encodedStrings, 507, 14, 2991), StaticGuards.decode(encodedStrings, 521, 15, 3264), Draw.decode(encodedStrings, 536, 13, 2022), EntryUtil.decode(encodedStrings, 549, 21, 1111), FieldAccessors.decode(encodedStrings, 570, 21, 1761), FieldAccessors.decode(encodedStrings, 591, 21, 1544), Draw.decode(encodedStrings, 612, 10, 2526), Accessors.decode(encodedStrings, 622, 13, 3015), StringDecoder.decode(encodedStrings, 635, 10, 858), Draw.decode(encodedStrings, 645, 9, 1668), FieldAccessors.decode(encodedStrings, 654, 5, 1617), Draw.decode(encodedStrings, 659, 7, 815), Draw.decode(encodedStrings, 666, 15, 1022), StringDecoder.decode(encodedStrings, 681, 10, 1443), Draw.decode(encodedStrings, 691, 16, 1203), Accessors.decode(encodedStrings, 707, 25, 871), Draw.decode(encodedStrings, 732, 13, 2880), EntryUtil.decode(encodedStrings, 745, 19, 357), EntryUtil.decode(encodedStrings, 764, 10, 1671), Accessors.decode(encodedStrings, 774, 25, 2563), StringDecoder.decode(encodedStrings, 799, 5, 3028), StringDecoder.decode(encodedStrings, 804, 19, 1773), Accessors.decode(encodedStrings, 823, 24, 754), "", GuardedAccessors.decode(encodedStrings, 847, 6, 2250), Accessors.decode(encodedStrings, 853, 15, 1040), GuardedAccessors.decode(encodedStrings, 868, 18, 1890), EntryUtil.decode(encodedStrings, 886, 8, 1729), StaticGuards.decode(encodedStrings, 894, 13, 3129), StaticGuards.decode(encodedStrings, 907, 8, 1032), GuardedAccessors.decode(encodedStrings, 915, 13, 745), StaticGuards.decode(encodedStrings, 928, 8, 3263), EntryUtil.decode(encodedStrings, 936, 20, 976), StringDecoder.decode(encodedStrings, 956, 8, 2315), alneno.GuardedAccessors.decode(encodedStrings, 964, 15, 1707), Accessors.decode(encodedStrings, 979, 16, 2065), ByteReader.decode(encodedStrings, 995, 17, 2964), StringDecoder.decode(encodedStrings, 1012, 16, 722), EntryUtil.decode(encodedStrings, 1028, 17, 880), Accessors.decode(encodedStrings, 1045, 19, 727), StringDecoder.decode(encodedStrings, 1064, 7, 3006), alneno.GuardedAccessors.decode(encodedStrings, 1071, 14, 2852), alneno.GuardedAccessors.decode(encodedStrings, 1085, 9, 3186), Draw.decode(encodedStrings, 1094, 11, 1023), Accessors.decode(encodedStrings, 1105, 11, 1800), Accessors.decode(encodedStrings, 1116, 17, 1284), StaticGuards.decode(encodedStrings, 1133, 22, 1276), alneno.GuardedAccessors.decode(encodedStrings, 1155, 16, 2688), StringDecoder.decode(encodedStrings, 1171, 9, 635), Draw.decode(encodedStrings, 1180, 18, 3110), Draw.decode(encodedStrings, 1198, 18, 2846), EntryUtil.decode(encodedStrings, 1216, 18, 1596), GuardedAccessors.decode(encodedStrings, 1234, 18, 2660), StringDecoder.decode(encodedStrings, 1252, 22, 633), FieldAccessors.decode(encodedStrings, 1274, 2, 691), "", alneno.GuardedAccessors.decode(encodedStrings, 1276, 10, 1541), Draw.decode(encodedStrings, 1286, 11, 696), Draw.decode(encodedStrings, 1297, 12, 1258), alneno.GuardedAccessors.decode(encodedStrings, 1309, 10, 3185), alneno.GuardedAccessors.decode(encodedStrings, 1319, 12, 1963), StaticGuards.decode(encodedStrings, 1331, 5, 1014), ByteReader.decode(encodedStrings, 1336, 7, 456), EntryUtil.decode(encodedStrings, 1343, 7, 2611), Draw.decode(encodedStrings, 1350, 7, 3224), ByteReader.decode(encodedStrings, 1357, 7, 1354)};
      // The decodedText fields are named after the table offset of their slice, 1364 here, not
      // after any position in textList. Moving a slice would leave the name pointing at an old
      // offset unless it is renamed too.
      ResetAction.decodedText1364 = EntryUtil.decode(encodedStrings, 1364, 51, 2839);
      ResetAction.decodedText1415 = GuardedAccessors.decode(encodedStrings, 1415, 7, 1128);
      // This slice starts at 1415 + 7 = 1422, continuing the chain directly after the previous
      // field.
      ResetAction.decodedText1422 = GuardedAccessors.decode(encodedStrings, 1422, 12, 3043);
      ResetAction.decodedText1434 = GuardedAccessors.decode(encodedStrings, 1434, 24, 344);
      // The offsets 1458 and 1490 both carry thirty-two shorts: 1458 + 32 = 1490 and 1490 + 32 =
      // 1522. Each still has its own key and helper class.
      ResetAction.decodedText1458 = EntryUtil.decode(encodedStrings, 1458, 32, 538);
      ResetAction.decodedText1490 = StaticGuards.decode(encodedStrings, 1490, 32, 599);
      ResetAction.decodedText1522 = Draw.decode(encodedStrings, 1522, 24, 3050);
      ResetAction.decodedText1546 = ByteReader.decode(encodedStrings, 1546, 8, 2872);
      ResetAction.decodedText1554 = Draw.decode(encodedStrings, 1554, 8, 1538);
      // The length is 67, so the next entry starts at 1562 + 67 = 1629. Long entries are read as
      // one slice, with no splitting across calls.
      ResetAction.decodedText1562 = Accessors.decode(encodedStrings, 1562, 67, 1895);
      ResetAction.decodedText1629 = FieldAccessors.decode(encodedStrings, 1629, 25, 567);
      ResetAction.decodedText1654 = GuardedAccessors.decode(encodedStrings, 1654, 8, 1766);
      ResetAction.decodedText1662 = EntryUtil.decode(encodedStrings, 1662, 35, 381);
      ResetAction.decodedText1697 = Draw.decode(encodedStrings, 1697, 17, 1520);
      ResetAction.decodedText1714 = alneno.GuardedAccessors.decode(encodedStrings, 1714, 15, 3173);
      ResetAction.decodedText1729 = StringDecoder.decode(encodedStrings, 1729, 6, 3170);
      ResetAction.decodedText1735 = Draw.decode(encodedStrings, 1735, 6, 496);
      ResetAction.decodedText1741 = GuardedAccessors.decode(encodedStrings, 1741, 16, 963);
      ResetAction.decodedText1757 = GuardedAccessors.decode(encodedStrings, 1757, 31, 2132);
      // This entry covers seventy-two shorts, from 1788 up to but not including 1860, which is the
      // offset of the following field.
      ResetAction.decodedText1788 = StaticGuards.decode(encodedStrings, 1788, 72, 3197);
      ResetAction.decodedText1860 = FieldAccessors.decode(encodedStrings, 1860, 17, 1349);
      ResetAction.decodedText1877 = StringDecoder.decode(encodedStrings, 1877, 11, 2767);
      ResetAction.decodedText1888 = GuardedAccessors.decode(encodedStrings, 1888, 42, 691);
      ResetAction.decodedText1930 = GuardedAccessors.decode(encodedStrings, 1930, 15, 2213);
      // At ninety-two shorts, this is the longest single slice read anywhere in this constructor.
      // The next entry begins at 1945 + 92 = 2037.
      ResetAction.decodedText1945 = StringDecoder.decode(encodedStrings, 1945, 92, 1149);
      ResetAction.decodedText2037 = Accessors.decode(encodedStrings, 2037, 19, 799);
      ResetAction.decodedText2056 = GuardedAccessors.decode(encodedStrings, 2056, 51, 1881);
      ResetAction.decodedText2107 = GuardedAccessors.decode(encodedStrings, 2107, 5, 2522);
      ResetAction.decodedText2112 = Draw.decode(encodedStrings, 2112, 13, 1488);
      ResetAction.decodedText2125 = StringDecoder.decode(encodedStrings, 2125, 35, 1928);
      // The chain continues from 2160 with fifty-one shorts to 2211. The ten-short slice after it
      // ends at 2221, the first offset of longTextList.
      ResetAction.decodedText2160 = Accessors.decode(encodedStrings, 2160, 51, 636);
      ResetAction.decodedText2211 = EntryUtil.decode(encodedStrings, 2211, 10, 1641);
      // This array holds thirteen decoded entries. Their lengths run from 37 to 89 shorts, and
      // each starts at the previous start plus length, for example 2221 + 62 = 2283. The final
      // element ends at 2883 + 89 = 2972, which is the first offset of shortTextList.
      ResetAction.longTextList = new String[]{Accessors.decode(encodedStrings, 2221, 62, 2420), Accessors.decode(encodedStrings, 2283, 44, 2868), GuardedAccessors.decode(encodedStrings, 2327, 37, 2518), StringDecoder.decode(encodedStrings, 2364, 52, 557), EntryUtil.decode(encodedStrings, 2416, 56, 799), Accessors.decode(encodedStrings, 2472, 69, 1064), Draw.decode(encodedStrings, 2541, 75, 1095), StringDecoder.decode(encodedStrings, 2616, 38, 338), ByteReader.decode(encodedStrings, 2654, 63, 1658), Draw.decode(encodedStrings, 2717, 71, 3218), EntryUtil.decode(encodedStrings, 2788, 46, 2436), ByteReader.decode(encodedStrings, 2834, 49, 1047), StaticGuards.decode(encodedStrings, 2883, 89, 1779)};
      // This array holds eighteen decoded entries whose lengths range from 4 to 31 shorts. The
      // offsets stay contiguous, for example 2994 + 5 = 2999 and 2999 + 4 = 3003. The last element
      // ends at 3202 + 8 = 3210.
      ResetAction.shortTextList = new String[]{Draw.decode(encodedStrings, 2972, 12, 2068), GuardedAccessors.decode(encodedStrings, 2984, 10, 2828), FieldAccessors.decode(encodedStrings, 2994, 5, 3050), StringDecoder.decode(encodedStrings, 2999, 4, 1711), Accessors.decode(encodedStrings, 3003, 12, 3180), FieldAccessors.decode(encodedStrings, 3015, 6, 1739), EntryUtil.decode(encodedStrings, 3021, 15, 3045), ByteReader.decode(encodedStrings, 3036, 8, 3113), Draw.decode(encodedStrings, 3044, 21, 3099), GuardedAccessors.decode(encodedStrings, 3065, 13, 2125), StringDecoder.decode(encodedStrings, 3078, 24, 3106), Accessors.decode(encodedStrings, 3102, 10, 2134), alneno.GuardedAccessors.decode(encodedStrings, 3112, 10, 1083), StaticGuards.decode(encodedStrings, 3122, 25, 1708), GuardedAccessors.decode(encodedStrings, 3147, 31, 3021), Accessors.decode(encodedStrings, 3178, 6, 3237), alneno.GuardedAccessors.decode(encodedStrings, 3184, 18, 1643), StaticGuards.decode(encodedStrings, 3202, 8, 2353)};
      // Single-field assignments resume at offset 3210, where shortTextList's last slice stopped.
      // The field name again records that start offset.
      ResetAction.decodedText3210 = ByteReader.decode(encodedStrings, 3210, 72, 2752);
      ResetAction.decodedText3282 = StaticGuards.decode(encodedStrings, 3282, 8, 2605);
      ResetAction.decodedText3290 = ByteReader.decode(encodedStrings, 3290, 29, 1268);
      ResetAction.decodedText3319 = Accessors.decode(encodedStrings, 3319, 6, 2172);
      ResetAction.decodedText3325 = GuardedAccessors.decode(encodedStrings, 3325, 17, 3230);
      // A seventy-five-short slice runs from 3342 up to 3417, the offset of the next field.
      ResetAction.decodedText3342 = GuardedAccessors.decode(encodedStrings, 3342, 75, 2249);
      ResetAction.decodedText3417 = Accessors.decode(encodedStrings, 3417, 27, 1832);
      ResetAction.decodedText3444 = GuardedAccessors.decode(encodedStrings, 3444, 21, 1047);
      // The final two table entries are two shorts each. Together with 3465 they end the chain at
      // 3467 + 2 = 3469, the last index this constructor reads.
      ResetAction.decodedText3465 = FieldAccessors.decode(encodedStrings, 3465, 2, 534);
      ResetAction.decodedText3467 = EntryUtil.decode(encodedStrings, 3467, 2, 1329);
      // From this line on, text is plain string literals assigned directly, with no table slice or
      // key involved.
      ResetAction.newGameText = "Nuevo Juego";
      // resumeText and continueText, assigned further down, hold equal text but are separate
      // fields. Changing one leaves the other as it is.
      ResetAction.resumeText = "Reanudar";
      ResetAction.createAccountText = "Crear una cuenta";
      ResetAction.switchAccountText = "Cambiar una cuenta";
      ResetAction.lowResolutionText = "Baja resoluci\u00f3n";
      ResetAction.highResolutionText = "Alto resoluci\u00f3n";
      // The stored text ends with a space after the question mark. Anything that measures or
      // centres this string counts that space. Several later prompts end the same way.
      ResetAction.restartForResolutionText = "El juego debe ser reiniciado para cambiar la resoluci\u00f3n, proceder? ";
      ResetAction.deleteText = "Eliminar";
      ResetAction.usernameText = "Nombre de usuario";
      ResetAction.passwordText = "Contrase\u00f1a";
      ResetAction.menuText = "Men\u00fa";
      ResetAction.selectText = "Elegir";
      ResetAction.closeText = "Cerrar";
      ResetAction.nextText = "Siguiente";
      ResetAction.createText = "Crear";
      // The label ends with a colon and a space, so a number appended after it stays separated.
      // For example, appending 12 gives "Nivel: 12". levelShortText below is a separate, shorter
      // form with no trailing space.
      ResetAction.levelLabel = "Nivel: ";
      ResetAction.levelShortText = "Nv";
      ResetAction.characterNameText = "Nombre de Personaje";
      // The minimum of six characters exists only in this message text. Nothing in this
      // constructor checks name lengths.
      ResetAction.nameTooShortText = "El nombre no puede tener menos de 6 caracteres.";
      ResetAction.backText = "Atr\u00e1s";
      ResetAction.keyText = "Tecla";
      // chatText, chatTabText and chatActionText are three separate fields that all receive
      // "Chat". Each can be changed without touching the others.
      ResetAction.chatText = "Chat";
      ResetAction.createNewText = "Crear nuevo";
      ResetAction.buyText = "Comprar";
      // This label ends in a single space after its colon. skillPointsLabel on the next line ends
      // in two spaces, which adds one extra character of width when drawn.
      ResetAction.attributePointsLabel = "Puntos de atributo: ";
      ResetAction.skillPointsLabel = "Puntos de habilidad:  ";
      // This label and sideQuestLabel end with a colon and no space, unlike the point labels just
      // above.
      ResetAction.mainQuestLabel = "Misi\u00f3n principal:";
      ResetAction.sideQuestLabel = "Misi\u00f3n secundaria:";
      ResetAction.mapText = "Mapa";
      ResetAction.acceptText = "Acepto";
      ResetAction.completeText = "Completo";
      ResetAction.cancelText = "Cancelar";
      ResetAction.questText = "Misi\u00f3n";
      ResetAction.chatTabText = "Chat";
      ResetAction.noMessagesText = "No tienes mensajes";
      ResetAction.closeTabText = "Cerrar Pesta\u00f1a";
      ResetAction.readText = "Leer";
      ResetAction.viewText = "Ver";
      ResetAction.changeText = "Cambiar";
      // equipmentText and equipmentTab, assigned much later, hold equal text in separate fields.
      ResetAction.equipmentText = "Equipo";
      ResetAction.addPointText = "A\u00f1adir punto";
      ResetAction.addText = "A\u00f1adir";
      ResetAction.loadingText = "Cargando..";
      ResetAction.cancelQuestPrompt = "Quieres cancelar la misi\u00f3n? ";
      ResetAction.buyPrompt = "Quieres comprar? ";
      ResetAction.pleaseWaitText = "Por favor espere.";
      ResetAction.leftRingText = "Anillo izquierdo";
      ResetAction.rightRingText = "Anillo derecho";
      ResetAction.dropItemPrompt = " \u00bfDeseas soltar este objeto?";
      ResetAction.buyQuantityPrompt = " Ingresa la cantidad a comprar:";
      ResetAction.missingItemText = "El inventario no tiene el art\u00edculo apropiado.";
      ResetAction.addOnePointPrompt = "Quieres a\u00f1adir 1 punto? ";
      // The prompt ends with "a " and lessOrEqualText on the next line ends with a space too. Each
      // can have further text appended without adding a separator.
      ResetAction.enterPointsPrompt = "Ingresa n\u00famero de puntos a ";
      ResetAction.lessOrEqualText = "(menor o igual) ";
      ResetAction.addSkillPointPrompt = "Quieres a\u00f1adir 1 punto de habilidad?";
      ResetAction.setHotkeyText = "Establecer Acc. R\u00e1pido";
      ResetAction.targetTooFarText = "Este objetivo est\u00e1 muy lejos.";
      ResetAction.partyText = "Grupo";
      ResetAction.noPartyNearbyText = "No hay ning\u00fan grupo cerca";
      ResetAction.leavingText = "Abandonando";
      ResetAction.partyDisbandedText = "Grupo disuelto";
      ResetAction.addFriendText = "Agrerar a amigos";
      ResetAction.joinText = "Unirse";
      ResetAction.tradeText = "Negociar";
      ResetAction.blockText = "Bloquear";
      ResetAction.priceText = "Precio";
      ResetAction.removeFriendPrompt = "\u00bfQuieres eliminar a esta persona de tu lista de amigos?";
      // The text ends with "con " and a trailing space. A player name appended after it reads as
      // one sentence, for example "Conversación iniciada con X".
      ResetAction.chatStartedWithText = "Conversaci\u00f3n iniciada con ";
      ResetAction.friendListText = "Lista de amigos";
      ResetAction.makeMoreFriendsText = "\u00a1Haz m\u00e1s amigos!";
      ResetAction.joinPartyPrompt = "\u00bfQuieres unirte a este grupo?";
      ResetAction.createPartyPrompt = "\u00bfDeseas crear un grupo?";
      ResetAction.itemText = "art\u00edculo";
      ResetAction.useItemPrompt = "\u00bfQuieres usar este art\u00edculo?";
      ResetAction.useText = "Usar";
      // The words "Todavia" and "aprendido" are stored exactly as written here. Any change to the
      // wording only affects this field.
      ResetAction.skillNotLearnedText = "Todavia no ha aprendido esta habilidad.";
      ResetAction.requestText = "Solicitar";
      // Along with the labels that follow, this ends with a colon and a space, ready for a value
      // to be appended.
      ResetAction.mpCostLabel = "Costo de PM: ";
      ResetAction.remainingTimeLabel = "Tiempo restante: ";
      ResetAction.buffTimeLabel = "Tiempo de Buff: ";
      ResetAction.effectLabel = "Efecto: ";
      ResetAction.effectTimeLabel = "Tiempo de efecto: ";
      ResetAction.hpIncreaseLabel = "Aumento de PS: ";
      ResetAction.mpIncreaseLabel = "Aumento de PM: ";
      ResetAction.effectAreaLabel = "\u00c1rea de efecto: ";
      ResetAction.selfTargetText = "Yo mismo";
      ResetAction.allText = "Todos";
      ResetAction.inPartyText = "En Grupo";
      ResetAction.enemyText = "Enemigo";
      ResetAction.buffText = "Buff";
      ResetAction.attackText = "Atacar";
      ResetAction.passiveText = "Pasivo";
      ResetAction.skillText = "Habilidad ";
      ResetAction.returnText = "Volver";
      ResetAction.reviveNowPrompt = "\u00bfQuieres resucitar al instante?";
      ResetAction.sellText = "Vender";
      ResetAction.sellPrompt = "Quieres vender ";
      ResetAction.requiredLevelLabel = "Nivel requerido: ";
      // The value starts with a space. Text placed in front of it, such as a name "X", reads "X
      // envió la solicitud de amistad. ...". This only works because the stored string begins with
      // that space.
      ResetAction.friendRequestReceivedText = " envi\u00f3 la solicitud de amistad. Quieres responder?";
      // confirmText here and confirmTradeText further down both hold "Confirmar" as separate
      // fields.
      ResetAction.confirmText = "Confirmar";
      ResetAction.deleteRequestText = "Eliminar solicitud";
      ResetAction.infoText = "Info";
      ResetAction.chatActionText = "Chat";
      ResetAction.inviteToPartyText = "Invitar al Grupo";
      ResetAction.dropItemText = "Soltar objecto";
      ResetAction.goldText = "Oro";
      ResetAction.gemsText = "Gemas";
      ResetAction.quitGamePrompt = "Quieres salir del juego?";
      // quitText and exitText, assigned later, are separate fields holding equal text.
      ResetAction.quitText = "Salir";
      ResetAction.connectingText = "Conectando al servidor. Por favor espere.";
      ResetAction.supportText = "Soporte";
      ResetAction.resetPasswordPrompt = "\u00bfQuieres restablecer tu contrase\u00f1a?";
      ResetAction.dataSentText = "Datos enviados. Por favor, espere...";
      ResetAction.forgotPasswordText = "Olvid\u00e9 mi contrase\u00f1a.";
      ResetAction.connectionTimeoutText = "Desconexi\u00f3n por tiempo. Vuelve a intentarlo.";
      ResetAction.registerHintText = "Ingresa tu correo electr\u00f3nico y contrase\u00f1a para registrarte.";
      ResetAction.levelTooLowText = "Tu nivel no es suficiente";
      ResetAction.receiveLabel = "Recibes:";
      ResetAction.bonusPointText = "Punto extra ";
      ResetAction.reviveText = "Resucitar";
      ResetAction.createNewPartyText = "Crear nuevo grupo";
      ResetAction.emptyText = "";
      ResetAction.inviteFriendToPartyPrompt = "\u00bfQuieres invitar a tu amigo a tu grupo?";
      ResetAction.kickedFromPartyText = "Te han expulsado del grupo.";
      ResetAction.partyDissolvedText = "Tu grupo se ha disuelto.";
      ResetAction.leftPartyText = "Saliste del grupo";
      ResetAction.partyCreatedText = "Tu grupo se ha creado exitosamente.";
      ResetAction.disconnectedText = "Has sido desconectado del servidor.";
      // Like friendRequestReceivedText, this begins with a space so that it can follow a name
      // directly.
      ResetAction.tradeRequestText = " quiere negociar contigo. \u00bfAceptas?";
      ResetAction.tradeCancelledText = "La negociaci\u00f3n ha sido cancelada.";
      ResetAction.transferText = "Transferir";
      // The ten-million limit appears only inside this prompt text. Nothing in this constructor
      // checks transfer amounts.
      ResetAction.transferAmountPrompt = "Ingresa el dinero a transferir ( menor o igual a 10 millones):";
      ResetAction.confirmTradeText = "Confirmar";
      ResetAction.transactionCompleteText = "Transacci\u00f3n completada.";
      ResetAction.notEnoughMoneyText = "No hay suficiente dinero para completar la acci\u00f3n.";
      ResetAction.confirmTradePrompt = "Comprobaste y quieres negociar?";
      ResetAction.changeFlagText = "Cambiar la bandera";
      // pkText stays an uppercase abbreviation. onText ends with a trailing space, while offText
      // on the line after does not.
      ResetAction.pkText = "PK";
      ResetAction.onText = "Encendido ";
      ResetAction.offText = "Apagado";
      ResetAction.avoidAttackText = "Evitar el ataque";
      ResetAction.priceLabel = "Precio: ";
      ResetAction.messagesText = "Mensajes";
      ResetAction.maxPointsText = "La cantidad m\u00e1xima de puntos a a\u00f1adir es";
      ResetAction.changeZoneText = "Cambiar de \u00c1rea";
      // zoneText and areaText, assigned a little later, hold equal text as separate fields.
      ResetAction.zoneText = "\u00c1rea";
      ResetAction.closeChatText = "Cerrar el chat";
      ResetAction.messageText = "Mensaje";
      ResetAction.friendsText = "Amigos";
      ResetAction.exitText = "Salir";
      ResetAction.autoHpMpText = "PS/PM Autom\u00e1tica";
      ResetAction.autoText = "Autom\u00e1tico";
      ResetAction.autoAttackText = "Ataque autom\u00e1tico ";
      ResetAction.firstQuestHintText = "Ve a la Aldea Lobo como tu madre te lo pidi\u00f3.";
      ResetAction.retryText = "Reintentar";
      ResetAction.affectsText = "Tiene efecto en";
      ResetAction.completionLevelText = "Nivel de Terminaci\u00f3n";
      ResetAction.cannotChangeItemText = "No se puede cambiar este artilugio";
      ResetAction.pleaseWaitEllipsisText = "Por favor, espera\u2026 ";
      ResetAction.tradeDoneText = "Negocio realizado";
      ResetAction.moveToText = "Moverse a";
      ResetAction.keyboardText = "teclado";
      ResetAction.tapKeyText = "tecar";
      ResetAction.ringText = "anillo";
      ResetAction.menuCapsText = "MENU";
      ResetAction.functionText = "Funci\u00f3n";
      ResetAction.areaText = "\u00c1rea";
      ResetAction.criticalLabel = "Cr\u00edtico: ";
      ResetAction.allDamageLabel = "Todos los da\u00f1os: : ";
      ResetAction.physicalDamageLabel = "Da\u00f1os f\u00edsicos: ";
      ResetAction.fireDamageLabel = "Da\u00f1os al Fuego: ";
      ResetAction.poisonDamageLabel = "Da\u00f1os Venenos: ";
      ResetAction.electricDamageLabel = "Da\u00f1os El\u00e9ctricos: ";
      ResetAction.dodgeLabel = "Esquivar: ";
      ResetAction.defenseLabel = "Defensa: ";
      ResetAction.newPlayerGuidePrompt = "Hola! Pareces nuevo. Te gustar\u00eda ver nuestras instrucciones para nuevos jugadores?";
      ResetAction.disableGuideText = "Desactivar instrucci\u00f3n";
      ResetAction.reconnectingText = "Reconectando. Por favor, espere.";
      ResetAction.homeText = "Inicio";
      ResetAction.nextPageText = "P\u00e1gina siguiente";
      ResetAction.emptyListText = "Ninguna persona en la lista";
      ResetAction.notEnoughStaminaText = "\u00a1No tienes suficiente fortaleza!";
      ResetAction.inventoryText = "Inventorio ";
      ResetAction.equipmentTab = "Equipo";
      ResetAction.characterText = "Personaje";
      ResetAction.skillTreeText = "\u00c1rbol de habilidades";
      ResetAction.questsText = "Misiones";
      ResetAction.settingsText = "Configuraci\u00f3n";
      ResetAction.functionsText = "Funci\u00f3nes";
      // This is one string. Its only line breaks come from the embedded \n sequences, and the
      // spaces after each \n indent the sub-items beneath a heading. Blank lines come from
      // consecutive \n pairs.
      ResetAction.helpText = "-Teclas de control \n  + Use Arrow Keys or Num 2,4,6,8 to move.\n  + Num 5 (or Select Key),1,3,7,9 to use hot keys like Attack skills and Potions\n+ Use * key to open Chat tab, use num 0 to switch Hot key Skill tab.\n-NPC\n  +You can buy Potion (HP, MP\u2026) in Lisa & Emma's Shop.\n  +Buy armor in Doubar & Alisama's Shop.\n  +Buy weapons in Hammer & Black Eye.\n  +Teleport Stone: travel between maps in game.\n  +Store your items at Aman & Amin.\n  +Zulu: you can change your hair style in Hair Shop and accept daily quest.\n  +Wizard: upgrade your equipment and provides materials.\n  +Zoro & Benjamin: create your Guild, provide some items in Guild.\n  +Commander: accept  your side quests.\n  +God of Wings: creates and upgrades your wings.\n\n\n           Knight Online\n  Development: Northwind Games (VN)\n  Sound by www.freesound.org\n  Music by audionautix.com\n  Thanks for playing game!";
      ResetAction.criticalText = "Cr\u00edtico";
      ResetAction.penetrationText = "Penetraci\u00f3n";
      // This label, like the stat labels around it, ends in a colon and a space so that a number
      // can follow directly.
      ResetAction.hpLabel = "PS: ";
      ResetAction.defenseStatLabel = "Defensa: ";
      ResetAction.penetrationLabel = "Penetraci\u00f3n: ";
      ResetAction.mpCostLabel = "MN: ";
      ResetAction.iceDamageLabel = "Los da\u00f1os por hielo: ";
      ResetAction.damageResistLabel = "Contra los da\u00f1os: ";
      ResetAction.killText = "Matar ";
      ResetAction.pickUpText = "Recoger";
      ResetAction.autoPickUpText = "Recogido autom\u00e1tico";
      ResetAction.inventoryFullText = "Inventario lleno.";
      ResetAction.ghostPuzzleText = "Haga clic en los n\u00fameros correctos para matar al fantasma!";
      // This holds the same text as lowResolutionText but is a separate field. Editing one
      // translation does not change the other.
      ResetAction.lowResolutionOptionText = "Baja resoluci\u00f3n";
      ResetAction.reloadText = "Recargar";
      ResetAction.alreadyUsingItemText = "Ya est\u00e1s usando \u00e9ste art\u00edculo.";
      ResetAction.purchasedText = "Comprado";
      ResetAction.friendRequestAcceptedText = " ha aceptado tu solicitud de amistad.";
      ResetAction.rankText = "Rango";
      // The label ends with "Nv ", so an appended level number reads "Nv 5" for a value of 5.
      ResetAction.requiredUpgradeLabel = "Mejora requerida: Nv ";
      ResetAction.serverNoticeText = "Notificaci\u00f3n del servidor";
      ResetAction.cannotSetHotkeyText = "Este objeto no se puede colocar en este Acc. R\u00e1pido.";
      ResetAction.questItemText = "Objeto de misi\u00f3n";
      ResetAction.moveToInventoryText = "Mover al inventario";
      ResetAction.moveToStorageText = "Mover al contenedor";
      ResetAction.useQuantityPrompt = "Ingresar la cantidad para usar:";
      ResetAction.storeQuantityPrompt = "Ingresar la cantidad para guardar:";
      ResetAction.sellItemsText = "Vender objetos";
      ResetAction.sellAllBlueText = "Vender todos los objetos azules";
      ResetAction.sellAllWhiteText = "Vender todos los objetos blancos";
      ResetAction.noBlueItemsText = "No hay ning\u00fan objeto azul en el inventario.";
      ResetAction.noWhiteItemsText = "No hay ning\u00fan objeto blanco en el inventario.";
      ResetAction.whiteItemText = "Objeto blanco.";
      ResetAction.blueItemText = "Objeto azul.";
      ResetAction.costLabel = "Costo: ";
      ResetAction.materialsLabel = "Materiales:";
      ResetAction.successChance = "Oportunidad de \u00e9xito::";
      // orText and upgradeOrText hold equal text, a single letter padded with a space on each
      // side, in two separate fields.
      ResetAction.orText = " o ";
      ResetAction.upgradeText = "Mejora";
      ResetAction.upgradeItemPrompt = "Quieres mejorar el objeto con ";
      ResetAction.upgradeOrText = " o ";
      ResetAction.chooseUpgradeItemText = "Elige el objeto que quieres mejorar. Te ayudar\u00e9.";
      ResetAction.upgradeThisItemPrompt = "Quieres mejorar este objeto con ";
      ResetAction.chestText = "Cofre";
      // The text ends with a space, so a name appended after it stays separated.
      ResetAction.talkToText = "Habla con ";
      ResetAction.noEventText = "No hay evento";
      ResetAction.eventText = "Evento";
      ResetAction.friendRequestText = "Solicitud de amistad.";
      ResetAction.partyInviteText = "Invitar unirte a este grupo.";
      ResetAction.tradeRequestTitleText = "Solicitud de negocio.";
      ResetAction.pvpText = "PvP";
      ResetAction.pvpRequestText = "La solicitud de PvP.";
      ResetAction.autoBuffText = "Buff autom\u00e1tico ";
      ResetAction.notificationText = "Notificaci\u00f3n";
      ResetAction.confirmClanIconPrompt = "Acepta esto como tu icono de clan?";
      ResetAction.clanIconText = "Icono de Clan";
      ResetAction.uniqueClanIconText = "Icono \u00fanico de clan";
      ResetAction.showInfoText = "Mostrar informaci\u00f3n";
      ResetAction.inviteToClanText = "Invitar a clan";
      // The value starts with a space, matching clanInviteText's use as a standalone title and
      // this field's use after preceding text.
      ResetAction.clanInviteMessageText = " Invitar unirte a este clan.";
      ResetAction.clanInviteText = "Invitaci\u00f3n de clan.";
      ResetAction.clanText = "Clan";
      ResetAction.iconLabel = "Icono: ";
      ResetAction.memberListText = "Lista de miembro";
      ResetAction.contributeText = "Contribuir ";
      ResetAction.contributeGoldPrompt = "Por favor, introduzca la cantidad de Oro que quiere contribuir al clan:";
      ResetAction.contributeGemsPrompt = "Por favor, introduzca la cantidad de Gemas que quiere contribuir al clan:";
      ResetAction.changeSloganText = "Cambiar Slogan";
      ResetAction.changeRulesText = "Cambiar Reglas";
      ResetAction.promoteDemoteText = "Promover/Degradar";
      ResetAction.enterChangePrompt = "Ingrese la informaci\u00f3n que desea cambiar:";
      ResetAction.sloganText = "Slogan";
      ResetAction.rulesText = "Reglas";
      ResetAction.membersText = "Miembros";
      ResetAction.rankLabel = "Rango: ";
      ResetAction.removeFromClanText = "Remover del clan";
      ResetAction.leaveClanText = "Salir del clan";
      ResetAction.clanLeaderText = "L\u00edder del clan";
      ResetAction.clanTabText = "Clan";
      ResetAction.clanChatText = "Chat de Clan";
      ResetAction.changeNoticeText = "Cambiar notificaci\u00f3n";
      ResetAction.notClanMemberText = "No eres miembro de clan.";
      ResetAction.gemsLabel = "Gemas: ";
      ResetAction.contributeToClanText = "Contribuir al Clan";
      ResetAction.goldFundLabel = "Fondo de oro: ";
      ResetAction.gemsFundLabel = "Fondo de gemas: ";
      ResetAction.enablePkPrompt = "\u00bfQuieres activar el modo PK?";
      ResetAction.refreshText = "Actualizar";
      ResetAction.miniMapText = "Mini Mapa";
      ResetAction.worldChatText = "Chat Mundial";
      // The label ends with " - ", a space, hyphen and space, so text appended after the channel
      // label keeps a separator.
      ResetAction.worldChannelLabel = "Canal Mundial - ";
      ResetAction.worldChatPrompt = "\u00bfQuieres chatear en Canal mundial? ";
      ResetAction.withContentText = "con el siguiente contenido:";
      ResetAction.enterContentText = "Introducir contenido";
      ResetAction.partyChatText = "Chat de grupo";
      ResetAction.costText = "Costo ";
      ResetAction.itemTransferText = "Conversi\u00f3n del Objeto";
      // The prompt ends with "de " and toText on the next line is padded on both sides. Joined as
      // prompt + A + toText + B, the result reads "...de A a B".
      ResetAction.transferUpgradePrompt = "Deseas transferir el nivel de mejora de ";
      ResetAction.toText = " a ";
      ResetAction.resultLabel = "Resultado:";
      ResetAction.selectTwoItemsText = "Selecciona 2 objetos para transferir.";
      ResetAction.produceClonesText = "Producir clones";
      ResetAction.noQuestText = "No hay misi\u00f3n";
      ResetAction.upgradeTimeLabel = "Tiempo de mejora: ";
      ResetAction.createWingsText = "Crear Alas";
      ResetAction.createPrompt = "Quieres crear?";
      ResetAction.improveText = "Mejorar";
      ResetAction.usableLaterText = "Puedes utilizarlo luego ";
      ResetAction.reflectText = "Reflejar";
      ResetAction.leaveClanPrompt = "Quieres salir del Clan?";
      ResetAction.loadingDataText = "Cargando datos. Por favor, espere\u2026!";
      ResetAction.finishedText = "Terminado.";
      ResetAction.renewPrompt = "\u00bfQuieres renovar?";
      ResetAction.chooseServerText = "Elegir el servidor";
      ResetAction.soundText = "Sonido";
      ResetAction.serverText = "Servidor ";
      ResetAction.ageLabel = "Edad: ";
      ResetAction.feedText = "Alimentar";
      ResetAction.worldMapLockedText = "La funci\u00f3n de Mapa Mundial est\u00e1 bloqueada.";
      ResetAction.deleteMessageText = "Borrar mensaje";
      ResetAction.cannotUseText = "No se puede usar. ";
      ResetAction.aboutText = "Sobre";
      // \n splits this text over two lines. It ends with "Version: " and a trailing space, so a
      // version value appended after it sits on the second line.
      ResetAction.versionText = "Knight Age Online\nVersion: ";
      // Each line of this text is separated by \n. The string holds credit lines only and is
      // assigned as one value.
      ResetAction.creditsText = "Bluefern Labs (VN)\nSound by www.freesound.org\nMusic by audionautix.com\nAyuda: FB Knight and Magic";
      ResetAction.privacyText = "Privacidad";
      ResetAction.incubationTimeLabel = "Tiempo de incubaci\u00f3n: ";
      ResetAction.incubateText = "Incubar";
      ResetAction.lotteryText = "Loter\u00eda";
      ResetAction.startText = "Comenzar";
      ResetAction.continueText = "Reanudar";
      ResetAction.chooseAgainText = "Elegir de nuevo";
      ResetAction.combineHintText = "Coloque cinco materiales del mismo tipo, te ayudar\u00e9.";
      ResetAction.combineText = "Combinar";
      // The array has four entries, indices 0 to 3, holding the numerals one to four as text.
      ResetAction.romanNumerals = new String[]{"I", "II", "III", "IV"};
      // The first six entries are rank titles. The seventh, at index 6, is a sentence starting
      // with a space, meant to follow other text. The array has seven entries in total.
      ResetAction.rankNames = new String[]{"L\u00edder", "Sub-L\u00edder", "Gran Caballero", "Noble Caballero", "Caballero del Honor", "Nuevo Miembro", " ha dejado el clan."};
      // Both labels end with a colon and a space. Index 0 is the music label and index 1 is the
      // sound label.
      ResetAction.soundNames = new String[]{"M\u00fasica: ", "Sonido: "};
      // The four option names here, and the four entries in classNames and statNames below, each
      // fill indices 0 to 3.
      ResetAction.characterCreationOptions = new String[]{"Clase", "Pelo", "Ojos", "Cabeza"};
      ResetAction.classNames = new String[]{"Guerrero", "Asesino", "Hechicera", "Artillera"};
      // This local array is only referenced through hairPairs. The reference is stored there
      // rather than copied, so both names point to the same object while this constructor runs.
      String[] sizeNames = new String[]{"Largo", "Corto"};
      // hairPairs has two rows of two entries each. The second row is the sizeNames array built
      // just above.
      ResetAction.hairPairs = new String[][]{{"Paja", "Polvo"}, sizeNames};
      String[] shapeNames = new String[]{"Circular", "Elfo"};
      // The first row has four entries with two values each appearing twice, at indices 0 and 2
      // and at 1 and 3. The second row is shapeNames with two entries.
      ResetAction.eyePairs = new String[][]{{"Negro", "Azul", "Negro", "Azul"}, shapeNames};
      // The four stat names follow the same order the tutorial text lists: strength, dexterity,
      // vitality, intelligence.
      ResetAction.statNames = new String[]{"Fuerza", "Destreza", "Vitalidad", "Inteligencia"};
      // The story has five entries. The last is an empty string, so index 4 exists but holds no
      // text.
      ResetAction.storyText = new String[]{"Hace 500 a\u00f1os, dos antiguos reinos colisionaron y arrojaron el mundo al caos.", "La guerra eventualmente termin\u00f3, pero los supervivientes continuaron viviendo con miedo al ver que horribles monstruos surg\u00edan de las cenizas.", "La Hermandad de Los Caballeros fue creada para proteger a la tierra y a sus habitantes.", "Historias de gran valent\u00eda se esparcieron por todo el mundo, y pronto fue el sue\u00f1o de todo ni\u00f1o convertirse en un heroico caballero.", ""};
      // There are ten entries. Index 0 is the option that removes the flag, and the colour names
      // "Rojo" and "Azul" each appear twice, at 1 and 7 and at 3 and 8, so a lookup by text cannot
      // give back a unique index.
      ResetAction.colorNames = new String[]{"Quitar la bandera", "Rojo", "Verde", "Azul", "P\u00farpura", "Amarillo", "Naranja", "Rojo", "Azul", "Negro"};
      // Index 0 is the PM hint and index 1 is the PS hint. Each ends at "de" so that a threshold
      // can follow.
      ResetAction.potionHints = new String[]{"Usar poci\u00f3n de PM cuando el PM est\u00e9 por debajo de ", "Usar poci\u00f3n de PS cuando el PS est\u00e9 por debajo de"};
      // The two entries describe the two sort orders, small to large at index 0 and large to small
      // at index 1.
      ResetAction.priorityNames = new String[]{"Prioridad: <peque\u00f1o a grande>", "Prioridad: <grande a peque\u00f1o>"};
      // Each of the three category names ends with a space.
      ResetAction.categoryNames = new String[]{"Objectos ", "PM / PS ", "Oro "};
      // The three rows have five, four and two entries. Valid indices depend on the row: 0 to 4, 0
      // to 3 and 0 to 1.
      ResetAction.pickupOptions = new String[][]{{"Recoger todo", "Recoger los azules", "Recoger los amarillos", "Recoger los P\u00farpuras", "No recoger."}, {"Recoger todo", "Solo recoger PS", "Solo recoger PM", "No recoger."}, {"Recoger", "No recoger"}};
      // The array holds one element, so index 0 is its only valid position.
      ResetAction.frameNames = new String[]{"Recuadro 5"};
      ResetAction.progressNames = new String[]{"En proceso", "Terminado"};
      // This local array has seven entries, with index 0 empty. It becomes the row at index 5 of
      // tutorialTexts without being copied.
      String[] mapHints = new String[]{"", "Hay un mapa miniatura en la parte superior derecha.", "Esto muestra su estado actual", "Para ver la informaci\u00f3n del objetivo, toca cualquier objetivo y mira aqu\u00ed.", "Para cambiar de objetivos s\u00f3lo presiona aqu\u00ed.", "Para cambiar barras de acci\u00f3n, toca aqu\u00ed.", "Para conversar con los jugadores cercanos presiona aqu\u00ed."};
      // tutorialTexts has ten rows of lengths 5, 10, 13, 9, 10, 7, 3, 10, 11 and 8. Row 5 is
      // mapHints, and the others are inline literals. Empty strings inside rows take up index
      // positions but carry no text.
      ResetAction.tutorialTexts = new String[][]{{"Bienvenido a Knight and Magic.", "Para moverte utiliza las teclas de pantalla aqu\u00ed", "O presiona cualquier lugar en la pantalla para moverte hasta all\u00ed", "", "Ahora dir\u00edgete al punto amarillo intermitente."}, {"Para luchar contra un monstruo presiona sobre \u00e9l.", "La peque\u00f1a flecha azul indica d\u00f3nde est\u00e1s apuntando.", "", "Derrota monstruos para ganar experiencia y objetos.", "M\u00e1s monstruos ahora.", "", "Objetos recogidos se guardan en el inventario", "Vamos a ver INVENTARIO...", "Haz clic aqu\u00ed.", "Luego presiona sobre el icono de MOCHILA."}, {"Puede poner todo en tu inventario.", "Actualmente tienes varias pociones de PS, PM y algunos objetos.", "Para usar PS s\u00f3lo haz clic sobre la poci\u00f3n roja de curaci\u00f3n.", "Luego presiona USAR.", "Usa una ahora.", "Pero hay un m\u00e9todo a\u00fan m\u00e1s r\u00e1pido.", "Presiona otra vez sobre la poci\u00f3n de curaci\u00f3n.", "Presiona aqu\u00ed.", "y Establecer Acc. R\u00e1pido.", "Vamos a ver INVENTARIO, clic aqu\u00ed", "Para volver, clic aqu\u00ed.", "Hazlo de la misma manera para usar PM.", "Usar Acc. R\u00e1pido es muy conveniente."}, {"Hay m\u00e1s objetos en tu inventario.", "Adem\u00e1s de hacerte lucir mejor, te har\u00e1n m\u00e1s fuerte.", "Equiparlos incrementar\u00e1 tu salud.", "Intenta equiparlos ahora.", "Presciona Selecionar y elige Usar", "Es muy f\u00e1cil. No?", "Lo que sea que equipes aparecer\u00e1 en tu inventario.", "Elige Inventario para ver tus objetos", "Mueve tu cursor aqu\u00ed."}, {"La informaci\u00f3n del personaje le ayuda a saber qu\u00e9 ropa est\u00e1 llevando.", "El lado izquierdo muestra tu personaje, tu salud y los puntos PK.", "El lado derecho muestra poder de ataque y de defensa.", "Esto es lo que llevas ahora.", "Cuando quieras equiparte un objeto de tu inventario. ", "Elige el recuadro y cambia el objeto. ", "Tambi\u00e9n es una gran manera de comparar el poder de diferentes objetos.", "Prueba esta funci\u00f3n al encontar un nuevo objeto.", "Ahora, continuamos la aventura.", "Clic derecho para salir."}, mapHints, {"Una \u00faltima cosa, al subir de nivel ganas puntos de Habilidad y de Atributos. Abre el Men\u00fa", "Para a\u00f1adir Atributos, presiona Personaje", "Para a\u00f1adir Habilidades, presiona Arbol de Habilidades"}, {"Para a\u00f1adir Atributos, presiona Personaje.", "Ver\u00e1s 4 atributos: Fuerza, Destreza, Vitalidad e Inteligencia.", "Cada vez que subas de nivel ganar\u00e1s 1 punto extra.", "Tambi\u00e9n ganar\u00e1s 5 puntos para que los distribuyas como t\u00fa quieras.", "Mira la informaci\u00f3n de tu personaje.", "Intenta agregar puntos a la secci\u00f3n de salud para ver el cambio.", "Mu\u00e9vete aqu\u00ed y presiona Elegir.", "Muy bien. Ahora ve como aumenta tu \u00edndice.", "Cuando subes de nivel, tus habilidades tambi\u00e9n aumentar\u00e1n.", "Mueve el cursor aqu\u00ed para ver."}, {"Para a\u00f1adir Puntos de Habilidad presiona aqu\u00ed", "ABRIR MISIONES, clic aqu\u00ed", "Aqu\u00ed aprender\u00e1s m\u00e1s sobre misiones activas.", "Y as\u00ed termina nuestro tutorial. Estos consejos b\u00e1sicos deber\u00e1n ayudarte a llegar a la Aldea Lobo de forma segura. Para m\u00e1s secretos visita FB: Knight and Magic!", "Cada vez que subas de nivel ganar\u00e1s 1 punto de habilidades extra.", "Agrega puntos a la habilidad que creas que es mejor para tu personaje.", "Puede restablecer todos los puntos de habilidad usando la Poci\u00f3n Especial de la tienda.", "Para a\u00f1adir Habilidades, presiona Arbol de Habilidades.", "Usar Acc. R\u00e1pido es muy conveniente.", "Usa Acc. R\u00e1pido y volve compruebar tu Fuerza.", ""}, {"ABRIR MISIONES, clic MENU.", "Mueve el cursor aqu\u00ed para ver.", "Este menu es tu registro de misiones ", "El lado izquierdo muestra misiones activas.", "El lado derecho muestra misiones completas. ", "Aqu\u00ed aprender\u00e1s m\u00e1s sobre misiones activas.", "Estos consejos b\u00e1sicos deber\u00e1n ayudarte a llegar a la Aldea Lobo de forma segura. Para m\u00e1s secretos visita FB: Knight and Magic!", ""}};
      // This local array becomes row 0 of tutorialHints. The number in a tutorialLines name does
      // not match the row index it ends up at.
      String[] tutorialLines3 = new String[]{"", "", "Para moverte utiliza las teclas de pantalla aqu\u00ed", "O presiona cualquier lugar en la pantalla para moverte hasta all\u00ed", ""};
      // This local array becomes row 2 of tutorialHints. It has thirteen entries, matching the
      // thirteen in row 2 of tutorialTexts, and empty strings fill the steps without a hint.
      String[] tutorialLines4 = new String[]{"", "", "Para usar PS s\u00f3lo haz clic sobre la poci\u00f3n roja de curaci\u00f3n.", "Luego presiona USAR.", "Usa una ahora.", "", "", "Presiona otra vez sobre la poci\u00f3n de curaci\u00f3n.", "", "Presiona aqu\u00ed. ", " y Establecer Acc. R\u00e1pido, luego recuadro 5. ", "", ""};
      // This local array becomes row 3 of tutorialHints and has nine entries. Only index 4 and
      // index 8 carry text.
      String[] tutorialLines5 = new String[]{"", "", "", "", "Haz clic aqu\u00ed y usar. ", "", "", "", "Vamos a ver INVENTARIO, clic aqu\u00ed"};
      // This local array becomes row 5 of tutorialHints and has nine entries. The matching
      // tutorialTexts row, mapHints, has seven.
      String[] tutorialLines6 = new String[]{"", " Hay un mapa miniatura en la parte superior derecha.", " El punto amarillo intermitente te indica a d\u00f3nde debes ir.", "", " Para ver la informaci\u00f3n del objetivo, toca cualquier objetivo y mira aqu\u00ed.", " Para cambiar de objetivos s\u00f3lo presiona aqu\u00ed.", " Para cambiar barras de acci\u00f3n, toca aqu\u00ed.", " Para conversar con los jugadores cercanos presiona aqu\u00ed.", ""};
      // This local array becomes row 7 of tutorialHints and has ten entries. Only indices 6 and 9
      // hold text.
      String[] tutorialLines7 = new String[]{"", "", "", "", "", "", "Para a\u00f1adir Atributos, presiona Personaje", "", "", "Para a\u00f1adir Habilidades, presiona Arbol de Habilidades"};
      // tutorialHints has ten rows, pairing by row index with tutorialTexts. Apart from row 5,
      // each hint row has the same length as its text row, and mostly empty strings mark steps
      // without an extra hint.
      ResetAction.tutorialHints = new String[][]{tutorialLines3, {"Para luchar contra un monstruo presiona sobre \u00e9l.", "", "", "", "", "", "", "", "Eligir Menu - Inventario - Personaje..", "presiona aqu\u00ed. "}, tutorialLines4, tutorialLines5, {"", "", "", "", "", "", "", "", "", "Para volver, clic aqu\u00ed."}, tutorialLines6, {"", "", "presiona aqu\u00ed."}, tutorialLines7, {"", "", "", "", "", "", "", "Elijir un Habilidade y a\u00f1adir puntos", "", "", ""}, {"", "ABRIR MISIONES, clic aqu\u00ed", "", "", "", "Aqu\u00ed aprender\u00e1s m\u00e1s sobre misiones activas.", "", ""}};
   }
}
