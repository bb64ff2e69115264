/*
 * Runs a launcher that lists the hosted MIDlets named by numbered application properties, starts
 * each one on its own thread, and tracks running instances by their slot in the menu list. One
 * commandAction method handles every screen: the menu, the configuration form, the backlight
 * gauges, the info list, the settings list and its edit form, and the access-key prompt, all told
 * apart by command priority. initialize runs from the constructor and must come first, because it
 * fills the shared static display and loads two record stores: one holds key/value settings and
 * the other the launcher configuration that saveState writes. Export and import copy every record
 * store to and from one file. Most members at the bottom are static wrappers that make a single
 * platform call only when a guard value from a helper class passes a comparison, and otherwise
 * return a default.
 */
package alneno;

import com.nokia.mid.ui.DeviceControl;
import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

import lib.MidControl;

import unnamed.EntryUtil;
import unnamed.ObjectAccessors;

/**
 * The class serves as the launcher itself, as the run target for its three kinds of worker thread,
 * as the listener for every command and gauge, and as the MidControl through which hosted MIDlets
 * report pause, resume, destroy and errors.
 */
public class reymod extends MIDlet implements Runnable, CommandListener, ItemStateListener, MidControl {
    /**
     * Time of the last error alert that was shown; showError(String) drops any message that
     * arrives within 1500 ms of it.
     */
    private static long lastErrorTime;
    /**
     * Access string entered in configuration field 8. When it is non-empty after the state loads,
     * startup shows a prompt that must match it before the menu appears.
     */
    private static String accessKey;
    /**
     * Last Throwable passed to showError(Throwable, Object); the info screen lists its
     * description.
     */
    private static Throwable lastError;
    private static Alert alert;
    private static final Command gcCommand;
    private static Display display;
    /**
     * Screen that was current when the settings list opened; priority 26 returns there and
     * priority 10 clears it.
     */
    private static Displayable settingsReturnScreen;
    /**
     * One List shared by the settings list and the info screen; buildListScreen clears it and
     * changes its commands each time it switches role.
     */
    private static List listScreen;
    /**
     * One slot per menu entry, sized to the menu in showMidletMenu; a null slot means that entry
     * is not running, so menu index, info index and slot index always refer to the same MIDlet.
     */
    private static MIDlet[] midlets;
    /**
     * Fixed at 30 slots and filled by showMidletMenu in property order, so the launcher can
     * describe at most 30 MIDlets.
     */
    private static MidletInfo[] infos;
    /**
     * Backlight level on a 0..100 scale, 30 by default; the constructor and the gauge listener
     * pass it to setLights.
     */
    private static int light;
    /**
     * Exit timer delay in milliseconds. The default 300000 is 300 seconds, and the configuration
     * form shows and accepts the value in seconds.
     */
    private static long exitDelay;
    /**
     * File URL used by export and import; showMidletMenu builds a default one only when this is
     * still null after the state loads.
     */
    private static String backupPath;
    private static final Command startGcCommand;
    /**
     * Screen that was current when the edit form opened; priorities 22 and 23 return to it, and 22
     * also casts it to List to update the entry.
     */
    private static Displayable editReturnScreen;
    /**
     * Main MIDlet menu; commandAction reads its selected index for every command, whichever screen
     * raised it.
     */
    private static List menu;
    // Index of the midlet to launch; -1 runs the exit timer, -2 the periodic gc loop
    private static int launchIndex;
    /**
     * Milliseconds between gc calls in the gc loop thread; when it is 0 or less, run returns at
     * once and the loop never starts.
     */
    private static long gcInterval;
    /**
     * Background image location. An empty value means no background, and a value equal to one
     * decoded one-character string is loaded as a resource instead of a file.
     */
    private static String imagePath;
    private static final Command stopGcCommand;
    /**
     * Screen saved by pause and shown again by resume; destroy sets it to the menu so that
     * resuming after a hosted MIDlet exits lands there.
     */
    private static Displayable pausedScreen;
    /**
     * Background opacity placed in the top byte of every pixel by loadBackground; 100 by default,
     * and meaningful from 0 to 255.
     */
    private static int alpha;
    private static final Command backCommand;
    public static final PrintStream debugout;
    private static final Command startTimerCommand;
    private static final Command stopTimerCommand;
    private static final Command listBackCommand;
    private static final Command saveCommand;
    private static final Command deleteCommand;
    private static final Command editCommand;
    private static final Command newEntryCommand;
    public static final Hashtable map;
    public static int now;
    /**
     * Every title, label, store name and message comes from this table through a decode call given
     * a start offset, a count and a key. Most calls take consecutive ranges, so changing the
     * length of one entry shifts the offsets of every entry that follows it.
     */
    private static final short[] stringTable = new short[]{3122, 3077, 3075, 3087, 3094, 3077, 3090, 3136, 3122, 3105, 3117, 2918, 2897, 2903, 2907, 2882, 2897, 2886, 2893, 2836, 2844, 2939, 2938, 2845, 601, 635, 628, 633, 639, 630, 2640, 2675, 2673, 2681, 950, 905, 896, 896, 917, 965, 973, 938, 939, 972, 2026, 2005, 2012, 2012, 1993, 1945, 1937, 2038, 2047, 2047, 1936, 1180, 1215, 1213, 1205, 1813, 1831, 1840, 1827, 880, 849, 856, 849, 832, 849, 1689, 1720, 1717, 1704, 1745, 1780, 1780, 1712, 1758, 1781, 1767, 1568, 1583, 1578, 1571, 1660, 1641, 1641, 1641, 1589, 1570, 1573, 1575, 1588, 1570, 1641, 1582, 1583, 1571, 1576, 1588, 1583, 1573, 1581, 1640, 1590, 1576, 1569, 2433, 2483, 2468, 2487, 2486, 2546, 2454, 2491, 2464, 2487, 2481, 2470, 2493, 2464, 2475, 1317, 1303, 1280, 1299, 1298, 1366, 1330, 1311, 1284, 1299, 1301, 1282, 1305, 1284, 1295, 1790, 1759, 1746, 1743, 1273, 1240, 1243, 1244, 1224, 1233, 1225, 1159, 2933, 2910, 2892, 2817, 625, 605, 604, 596, 603, 576, 607, 1980, 1950, 1937, 1948, 1946, 1939, 551, 543, 536, 537, 530, 599, 570, 530, 538, 536, 517, 526, 1524, 1511, 1515, 1436, 2819, 2888, 1053, 1065, 1086, 1086, 1147, 1033, 1050, 1046, 2441, 2498, 633, 581, 607, 584, 588, 585, 606, 535, 3270, 3307, 3313, 3314, 3310, 3299, 3323, 3234, 3256, 3234, 2430, 2371, 2392, 2398, 2379, 2383, 2386, 2388, 2389, 2331, 2305, 2331, 1863, 1862, 1866, 1857, 1885, 1862, 1868, 1860, 1904, 1885, 1858, 1884, 1904, 1882, 1885, 1859, 1858, 1870, 1887, 565, 548, 548, 596, 569, 561, 570, 545, 3300, 3307, 3310, 3303, 3256, 3245, 3245, 3245, 3313, 3302, 3297, 3299, 3312, 3302, 3245, 541, 537, 532, 572, 565, 548, 637, 542, 561, 573, 565, 655, 709, 707, 673, 646, 659, 640, 646, 722, 691, 642, 642, 732, 536, 575, 548, 571, 619, 522, 571, 571, 613, 3109, 3073, 3078, 3073, 3077, 3073, 3090, 3085, 615, 593, 576, 532, 630, 597, 599, 607, 600, 605, 595, 604, 576, 918, 947, 929, 1017, 1015, 900, 946, 931, 931, 958, 953, 944, 932, 1775, 1741, 1734, 1741, 1754, 1737, 1732, 1672, 1787, 1741, 1756, 1756, 1729, 1734, 1743, 1755, 2084, 2073, 2056, 2069, 1252, 1223, 1221, 1229, 1235, 1238, 1158, 1253, 1236, 1219, 1223, 1234, 1219, 1218, 2728, 2699, 2697, 2689, 2719, 2714, 2762, 2723, 2695, 2714, 2693, 2712, 2718, 2703, 2702, 2763, 2282, 1271, 1270, 1274, 1265, 1261, 1270, 1276, 1268, 1216, 1261, 1266, 1260, 1216, 1258, 1261, 1267, 1266, 1278, 1263, 2443, 2442, 2438, 2445, 2449, 2442, 2432, 2440, 2492, 2449, 2446, 2448, 2492, 2448, 2438, 2455, 2455, 2442, 2445, 2436, 387, 413, 387, 458, 479, 479, 449, 448, 454, 474, 2495, 2465, 2495, 2550, 2531, 2531, 2557, 2556, 2556, 2548, 2554, 2192, 2209, 2227, 2227, 2231, 2223, 2226, 2212, 1153, 1187, 1187, 1189, 1203, 1203, 1248, 1155, 1199, 1188, 1189, 1274, 1754, 1782, 1783, 1791, 1776, 1771, 1780, 2078, 2083, 2098, 2095, 2483, 2482, 2494, 2485, 2473, 2482, 2488, 2480, 2436, 2473, 2486, 2472, 2436, 2472, 2494, 2479, 2479, 2482, 2485, 2492, 1618, 1618, 1618, 1880, 1914, 1905, 1914, 1901, 1918, 1907, 1855, 1868, 1914, 1899, 1899, 1910, 1905, 1912, 1900, 3097, 3130, 3128, 3120, 1648, 1602, 1621, 1606, 2911, 2939, 2940, 2939, 2943, 2939, 2920, 2935, 2866, 2905, 2935, 2923, 2856, 987, 1004, 1018, 1017, 998, 999, 1018, 1004, 937, 989, 992, 996, 1004, 947, 629, 586, 579, 579, 598, 518, 626, 591, 587, 579, 596, 540, 2547, 2521, 2517, 2516, 2458, 2505, 2515, 2496, 2527, 2458, 2450, 2509, 2458, 2448, 2458, 2514, 2451, 2432, 1915, 1473, 1490, 1502, 1459, 1473, 1526, 1520, 1532, 1509, 1526, 1505, 1514, 1459, 1498, 1533, 1511, 1526, 1505, 1509, 1522, 1535, 1449, 780, 810, 825, 822, 811, 808, 825, 810, 829, 822, 827, 801, 888, 880, 873, 885, 874, 877, 877, 881, 866, 309, 278, 276, 284, 272, 261, 280, 258, 281, 275, 343, 295, 278, 259, 287, 333, 971, 1000, 1002, 994, 1020, 1017, 937, 985, 1000, 1021, 993, 947, 3015, 3045, 3045, 3043, 3061, 3061, 2982, 3013, 3049, 3042, 3043, 3004, 710, 759, 736, 740, 753, 736, 677, 711, 740, 742, 750, 752, 757, 3275, 3311, 3314, 3309, 3312, 3318, 3234, 3264, 3299, 3297, 3305, 3319, 3314, 1995, 2041, 2030, 2045, 2044, 1976, 2012, 2033, 2026, 2045, 2043, 2028, 2039, 2026, 2017, 2362, 2329, 2331, 2323, 2324, 2321, 2335, 2320, 2316, 2392, 2361, 2332, 2322, 2317, 2315, 2316, 2325, 2333, 2326, 2316, 1021, 973, 982, 984, 983, 971, 977, 986, 972, 972, 470, 486, 509, 499, 508, 480, 506, 497, 487, 487, 398, 429, 431, 423, 1178, 1192, 1215, 1196, 975, 1022, 1004, 1004, 1000, 1008, 1005, 1019, 959, 986, 1005, 1005, 1008, 1005, 3122, 3112};
    /**
     * Index in the settings list of the entry being edited, or -1 when priority 18 opened the form
     * for a new entry; priority 22 decides between replacing and appending by its sign.
     */
    private int editIndex;
    /**
     * Set while the exit timer thread is armed; the info screen offers the start or stop timer
     * command depending on whether it is null.
     */
    private Thread exitThread;
    /**
     * Cleared when a launch thread starts and set again when run finishes it, so priority 0 cannot
     * start a second launch while one is in progress.
     */
    private boolean idle = true;
    /**
     * Set while the periodic gc thread exists; priority 27 starts or stops that thread depending
     * on whether it is null.
     */
    private Thread gcThread;

    static {
        // commandAction tells commands apart by the priority passed as the third argument, not by
        // label or type; the second argument is the lcdui command type, where 1 is SCREEN, 2 BACK,
        // 4 OK and 7 EXIT.
        gcCommand = new Command(Accessors.decode(stringTable(), 0, 11, 3168), 4, 11);
        startGcCommand = new Command(EntryUtil.decode(stringTable(), 11, 13, 2868), 4, 27);
        stopGcCommand = new Command(EntryUtil.decode(stringTable(), 24, 6, 538), 4, 27);
        backCommand = new Command(StringDecoder.decode(stringTable(), 30, 4, 2578), 2, 10);
        startTimerCommand = new Command(GuardedAccessors.decode(stringTable(), 34, 10, 997), 4, 25);
        stopTimerCommand = new Command(FieldAccessors.decode(stringTable(), 44, 11, 1977), 4, 25);
        listBackCommand = new Command(GuardedAccessors.decode(stringTable(), 55, 4, 1246), 2, 26);
        saveCommand = new Command(Accessors.decode(stringTable(), 59, 4, 1862), 1, 21);
        deleteCommand = new Command(FieldAccessors.decode(stringTable(), 63, 6, 820), 1, 19);
        editCommand = new Command(CoreAccessors.decode(stringTable(), 69, 4, 1756), 1, 20);
        newEntryCommand = new Command(FieldAccessors.decode(stringTable(), 73, 7, 1680), 1, 18);
        lastErrorTime = 0L;
        light = 30;
        infos = new MidletInfo[30];
        debugout = Draw.debugStream();
        map = new Hashtable();
        imagePath = FieldAccessors.decode(stringTable(), 80, 27, 1606);
        exitDelay = 300000L;
        gcInterval = 5000L;
        alpha = 100;
        // A single untitled Alert is reused for every error message that showError(String)
        // displays.
        alert = new Alert(null);
    }

    public reymod() {
        // initialize runs inside the constructor, before startApp, so the display, settings and
        // configuration are loaded before any screen or command uses them.
        callInitialize(this);
        try {
            // Applies the stored backlight level to light 0; any Throwable from it is ignored so
            // that startup can continue.
            setLights(0, lightLevel());
        } catch (Throwable e) {
        }
    }

    /**
     * Returns the parsed value, or the fallback when parsing throws; for example, "abc" with
     * fallback 42 gives 42, and "7" gives 7.
     */
    private static int toInt(String text, int fallback) {
        try {
            fallback = StaticGuards.parseInt(text);
        } catch (Exception e) {
        }

        return fallback;
    }

    /**
     * Same as toInt but for long values; priority 9 uses it for the wait time, exit delay and gc
     * interval fields.
     */
    private static long toLong(String text, long fallback) {
        try {
            fallback = Accessors.parseLong(text);
        } catch (Exception e) {
        }

        return fallback;
    }

    /**
     * Casts the item at the index to TextField, so it only works on forms whose item at that index
     * is a text field.
     */
    private static String formText(Form form, int index) {
        return getTextFieldString((TextField) getFormItem(form, index));
    }

    /**
     * On first use, creates the shared IMPLICIT list (type 3) and sets its listener. Later calls
     * keep the same List, delete its items, strip the commands of its previous role and set the
     * new title, so the caller adds fresh commands.
     */
    private List buildListScreen(String title) {
        if(settingsList() == null) {
            List list = new List(title, 3);
            listScreen = list;
            setCommandListener(list, this);
        } else {
            String oldTitle = getTitle(settingsList());
            deleteAll(settingsList());
            // This compares the old title by value with a decoded title. It tells the
            // settings list apart from the info list, and therefore decides which command set to
            // strip before the shared list is reused.
            if(FieldAccessors.isEqual(oldTitle, Accessors.decode(stringTable(), 107, 15, 2514))) {
                removeCommand(settingsList(), getNewEntryCommand());
                removeCommand(settingsList(), getEditCommand());
                removeCommand(settingsList(), getDeleteCommand());
                removeCommand(settingsList(), getSaveCommand());
                removeCommand(settingsList(), getListBackCommand());
            } else {
                removeCommand(settingsList(), getGcCommand());
                removeCommand(settingsList(), getStartGcCommand());
                removeCommand(settingsList(), getStopGcCommand());
                removeCommand(settingsList(), getBackCommand());
                removeCommand(settingsList(), getStartTimerCommand());
                removeCommand(settingsList(), getStopTimerCommand());
            }

            setTitle(settingsList(), title);
        }

        return settingsList();
    }

    /**
     * Saves the current screen for the back command, shows the shared list in its settings role
     * with the setting keys as items, and makes Edit the select command so that choosing an item
     * opens the edit form. Keys come from a Hashtable enumeration, so their order is not fixed.
     */
    private void showSettings() {
        settingsReturnScreen = getCurrent(displayValue());
        List list = callBuildListScreen(this, EntryUtil.decode(stringTable(), 122, 15, 1398));
        addCommand(list, getNewEntryCommand());
        addCommand(list, getEditCommand());
        setSelectCommand(list, getEditCommand());
        addCommand(list, getDeleteCommand());
        addCommand(list, getSaveCommand());
        addCommand(list, getListBackCommand());
        Enumeration keys = CoreAccessors.keys(GuardedAccessors.getSettings());

        while(CoreAccessors.hasMoreElements(keys)) {
            appendListItem(list, (String) CoreAccessors.nextElement(keys), null);
        }

        setCommandListener(list, this);
        setCurrent(displayValue(), list);
    }

    /**
     * The key and value fields both allow 512 characters with constraint 0 (ANY); priority 22
     * stores the entry and priority 23 returns without saving.
     */
    private void showEditForm(String key, String value) {
        editReturnScreen = getCurrent(displayValue());
        Form form = new Form(EntryUtil.decode(stringTable(), 137, 4, 1723));
        TextField keyField = new TextField(Draw.decode(stringTable(), 141, 8, 1213), key, 512, 0);
        appendItem(form, keyField);
        TextField valueField = new TextField(EntryUtil.decode(stringTable(), 149, 4, 2875), value, 512, 0);
        appendItem(form, valueField);
        setFormCommandListener(form, this);
        addFormCommand(form, new Command(EntryUtil.decode(stringTable(), 153, 7, 562), 4, 22));
        addFormCommand(form, new Command(StringDecoder.decode(stringTable(), 160, 6, 2047), 2, 23));
        setCurrent(displayValue(), form);
    }

    /**
     * Reads a whole file, using mode 1 (Connector.READ). It reports an open failure through the
     * MidControl, returns null for any failure after that, and callers treat null as no data.
     */
    private static byte[] readFile(String url) {
        FileConnection connection;
        try {
            connection = (FileConnection) openConnection(url, 1);
        } catch (Throwable e) {
            callShowError(getMidControl(), e, getMidControl());
            return null;
        }

        byte[] data;
        try {
            InputStream stream = openInputStream(connection);
            // The file size is cast to int, so the whole file is held in one array.
            int size = (int) fileSize(connection);
            data = new byte[size];

            // Each read fills the array at offset size minus remaining; for a 10-byte file, a
            // first read of 6 leaves remaining at 4, and the next read starts at offset 6.
            for(int remaining = size; remaining > 0; remaining -= FieldAccessors.read(stream, data, size - remaining, remaining)) {
            }

            EntryUtil.closeStream(stream);
            closeConnection(connection);
        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    /**
     * Reuses the shared list in its info role. It offers start or stop commands that match the
     * current state of the gc and exit timer threads, then lists memory, a count, the saved screen
     * and the last error.
     */
    private void showInfoScreen() {
        List list = callBuildListScreen(this, ByteReader.decode(stringTable(), 166, 12, 631));
        addCommand(list, getGcCommand());
        Command gcToggle;
        if(getGcThread(this) == null) {
            gcToggle = getStartGcCommand();
        } else {
            gcToggle = getStopGcCommand();
        }

        addCommand(list, gcToggle);
        addCommand(list, getBackCommand());
        Command timerToggle;
        if(getExitThread(this) == null) {
            timerToggle = getStartTimerCommand();
        } else {
            timerToggle = getStopTimerCommand();
        }

        addCommand(list, timerToggle);
        // Fit policy 1 is TEXT_WRAP_ON, so long error descriptions wrap instead of being cut.
        setFitPolicy(list, 1);
        Runtime runtime = CoreAccessors.getRuntime();
        // Memory is shown in kilobytes by integer division; a total of 2097152 bytes shows as
        // 2048.
        appendListItem(list, Draw.toString(EntryUtil.append(FieldAccessors.appendLong(EntryUtil.append(new StringBuffer(),
                Draw.decode(stringTable(), 178, 4, 1446)), Draw.totalMemory(runtime) / 1024L),
                StaticGuards.decode(stringTable(), 182, 2, 2851))), null);
        appendListItem(list, Draw.toString(EntryUtil.append(FieldAccessors.appendLong(EntryUtil.append(new StringBuffer(),
                CoreAccessors.decode(stringTable(), 184, 8, 1115)), EntryUtil.freeMemory(runtime) / 1024L),
                StaticGuards.decode(stringTable(), 192, 2, 2473))), null);
        appendListItem(list, Draw.toString(Draw.appendInt(EntryUtil.append(new StringBuffer(),
                Accessors.decode(stringTable(), 194, 8, 557)), GuardedAccessors.countItems())), null);
        // The saved screen's title is listed only after pause or destroy has set it.
        if(savedScreen() != null) {
            appendListItem(list, CoreAccessors.decode(stringTable(), 202, 10, 3202), null);
            appendListItem(list, StaticGuards.getTitle(savedScreen()), null);
        }

        if(lastThrowable() != null) {
            appendListItem(list, Accessors.decode(stringTable(), 212, 12, 2363), null);
            appendListItem(list, Accessors.describe(lastThrowable()), null);
        }

        setCurrent(displayValue(), list);
    }

    /**
     * Writes every setting as a key string followed by a value string into record 1, the format
     * that initialize reads back pair by pair until the data runs out. Any exception is swallowed,
     * so a failed save leaves the previous record as it was.
     */
    private static void saveSettings() {
        Hashtable settings = GuardedAccessors.getSettings();

        try {
            RecordStore store = openStore(GuardedAccessors.decode(stringTable(), 224, 19, 1839), true);
            // An empty table with an existing record overwrites record 1 with zero bytes instead
            // of writing a stream, so cleared settings stay cleared on the next start.
            if(FieldAccessors.isEmptySettings(GuardedAccessors.getSettings()) && getNumRecords(store) > 0) {
                setRecord(store, 1, new byte[0], 0, 0);
                closeStore(store);
                return;
            }

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream stream = new DataOutputStream(bytes);
            Enumeration keys = CoreAccessors.keys(settings);

            while(CoreAccessors.hasMoreElements(keys)) {
                String key = (String) CoreAccessors.nextElement(keys);
                Draw.writeString(stream, key);
                Draw.writeString(stream, (String) EntryUtil.lookup(settings, key));
            }

            GuardedAccessors.flush(stream);
            Accessors.closeStream(stream);
            byte[] data = CoreAccessors.toByteArray(bytes);
            // Record 1 is updated when the store has a record and created otherwise; either way
            // the store holds the whole table in that one record.
            if(getNumRecords(store) > 0) {
                setRecord(store, 1, data, 0, data.length);
            } else {
                addRecord(store, data, 0, data.length);
            }

            closeStore(store);
        } catch (Exception e) {
        }

    }

    /**
     * Creates the menu afresh, then reads application properties keyed by the index value 0, 1, 2
     * and so on until one is missing, parsing each into a MidletInfo that fills the matching info
     * slot and menu entry.
     */
    private void showMidletMenu() {
        List list = new List(EntryUtil.decode(stringTable(), 243, 8, 628), 3);
        menu = list;
        // The default backup path joins a decoded prefix, an application property and a decoded
        // suffix; a path already loaded from the state store is kept.
        if(getBackupPath() == null) {
            backupPath = Draw.toString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(),
                    Accessors.decode(stringTable(), 251, 15, 3202)),
                    appProperty(this, Draw.decode(stringTable(), 266, 11, 592))),
                    ByteReader.decode(stringTable(), 277, 3, 673)));
        }

        int index = 0;

        while(true) {
            String property = appProperty(this, GuardedAccessors.valueOf(index));
            if(property == null) {
                break;
            }

            MidletInfo info = ObjectAccessors.loadInfo(property);
            midletInfos()[index] = info;
            appendListItem(list, StaticGuards.getLabel(info), ByteReader.getIcon(info));
            ++index;
        }

        // The running-instance array is sized to the number of entries just appended, so every
        // later loop over it also covers exactly the menu entries and info slots.
        midlets = new MIDlet[sizeOf(menuList())];
        // These priorities 0 to 8 are the menu's own actions in commandAction: launch, destroy
        // one, pause, configure, info, the backlight form and exit.
        addCommand(list, new Command(StaticGuards.decode(stringTable(), 280, 10, 754), 1, 0));
        addCommand(list, new Command(CoreAccessors.decode(stringTable(), 290, 9, 587), 1, 1));
        addCommand(list, new Command(StaticGuards.decode(stringTable(), 299, 8, 3176), 1, 5));
        addCommand(list, new Command(Draw.decode(stringTable(), 307, 13, 564), 1, 8));
        addCommand(list, new Command(GuardedAccessors.decode(stringTable(), 320, 13, 983), 1, 4));
        addCommand(list, new Command(CoreAccessors.decode(stringTable(), 333, 16, 1704), 1, 3));
        addCommand(list, new Command(Draw.decode(stringTable(), 349, 4, 2145), 7, 2));
        setCommandListener(list, this);
        setCurrent(displayValue(), menuList());
        // The background is loaded only after the menu is shown, and only when an image path is
        // set.
        if(iconPath() != null) {
            callLoadBackground();
        }
    }

    /**
     * Writes every record store to the backup file as the store name, then each record as id,
     * length and bytes, with length 0 for an empty record and id 0 ending the store; importRecords
     * reads exactly this layout.
     */
    private static void exportRecords() {
        FileConnection connection = null;
        try {
            // Mode 2 is Connector.WRITE. Truncating to 0 empties an existing file, and if that
            // throws, the file is created instead.
            connection = (FileConnection) openConnection(getBackupPath(), 2);

            try {
                truncateFile(connection, 0L);
            } catch (Exception e) {
                createFile(connection);
            }
        } catch (Throwable e) {
            callShowError(getMidControl(), e, getMidControl());
        }

        DataOutputStream stream;
        try {
            // If the connection could not be opened, this step fails too, and the method returns
            // after reporting the error.
            stream = openDataOutputStream(connection);
        } catch (Exception e) {
            callShowError(getMidControl(), e, getMidControl());
            return;
        }

        try {
            String[] names = listStores();
            int count = names.length;
            for(int index = 0; index < count; ++index) {
                String name = names[index];
                Draw.writeString(stream, name);
                RecordStore store = openStore(name, false);
                // A null filter and comparator with no updates enumerate every record once, in an
                // order the implementation chooses.
                RecordEnumeration records = enumerateRecords(store, null, null, false);

                while(hasNextElement(records)) {
                    int id = nextRecordId(records);
                    byte[] data = getRecord(store, id);
                    Accessors.writeInt(stream, id);
                    if(data != null && data.length > 0) {
                        Accessors.writeInt(stream, data.length);
                        StaticGuards.writeBytes(stream, data);
                        GuardedAccessors.flush(stream);
                    } else {
                        Accessors.writeInt(stream, 0);
                    }
                }

                // a zero id ends the records of this store
                Accessors.writeInt(stream, 0);
                closeStore(store);
            }

            // A completion message is logged only when every store has been written; any failure
            // part way is reported, and the finally block still flushes and closes.
            ByteReader.log(GuardedAccessors.decode(stringTable(), 353, 14, 1190));
        } catch (Throwable e) {
            callShowError(getMidControl(), e, getMidControl());
        } finally {
            try {
                GuardedAccessors.flush(stream);
                Accessors.closeStream(stream);
                closeConnection(connection);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the whole backup file into memory and replays it into record stores. Each store is
     * opened with create set to true, so a store missing from the device is created, and a missing
     * file makes this method do nothing.
     */
    private static void importRecords() {
        byte[] data = readFileBytes(getBackupPath());
        if(data != null) {
            try {
                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));

                while(true) {
                    String name;
                    try {
                        // The end of the data shows up as an exception while reading the next
                        // store name, and that ends the outer loop.
                        name = Accessors.readString(stream);
                    } catch (Exception e) {
                        break;
                    }

                    RecordStore store = openStore(name, true);

                    while(true) {
                        int id = StaticGuards.readInt(stream);
                        // An id of 0 ends the current store, as exportRecords writes it; a
                        // negative id is treated the same way.
                        if(id <= 0) {
                            break;
                        }

                        int length = StaticGuards.readInt(stream);
                        // add empty records until the id exists
                        while(getNextRecordId(store) <= id) {
                            addRecord(store, new byte[0], 0, 0);
                        }

                        // A length of 0 leaves the padded record empty, which matches how
                        // exportRecords writes empty records.
                        if(length > 0) {
                            byte[] record = new byte[length];
                            Draw.readFully(stream, record);
                            setRecord(store, id, record, 0, record.length);
                        }
                    }

                    closeStore(store);
                }

                Draw.closeInput(stream);
                ByteReader.log(StringDecoder.decode(stringTable(), 367, 16, 2794));
            } catch (Throwable e) {
                callShowError(getMidControl(), e, getMidControl());
            }
        }

    }

    /**
     * Drops the current background buffers and runs gc before decoding the new image, so that two
     * full images are not held in memory at once. It then makes an RGB copy whose alpha is limited
     * to the configured level.
     */
    private static void loadBackground() {
        Image image = null;
        Canvas.buff = null;
        Canvas.image = null;
        EntryUtil.gc();
        if(iconPath() != null && ByteReader.length(iconPath()) > 0) {
            // A path equal to the decoded one-character string is passed to Image.createImage as a
            // resource name; any other path is read as file bytes, and a read failure returns with
            // no background.
            if(!Draw.isSameString(iconPath(), GuardedAccessors.decode(stringTable(), 383, 1, 2245))) {
                byte[] data = readFileBytes(iconPath());
                if(data == null) {
                    return;
                }

                try {
                    image = createImageFromBytes(data, 0, data.length);
                } catch (Throwable e) {
                }
            } else {
                try {
                    image = createImage(iconPath());
                } catch (Throwable e) {
                }
            }

            if(image != null) {
                int width = getWidth(image);
                int height = getImageHeight(image);
                int[] pixels = new int[width * height];
                getRgb(image, pixels, 0, width, 0, 0, width, height);
                int level = backgroundAlpha();

                for(int index = pixels.length - 1; index >= 0; --index) {
                    // The mask keeps the RGB bits and ANDs the alpha byte with the level; at level
                    // 100 (0x64), the opaque pixel 0xFF123456 becomes 0x64123456. A level of 256
                    // shifts to 0 in int, making every pixel transparent.
                    pixels[index] &= level << 24 | 0xffffff;
                }

                // true tells createRGBImage to use the alpha bytes just set, so the background
                // blends with what is drawn under it.
                Canvas.image = createRgbImage(pixels, width, height, true);
                EntryUtil.gc();
            }
        }

    }

    /**
     * Publishes this instance and its Display in static fields of Display and MIDlet, then loads
     * the settings store and the configuration store. It ends by showing the access prompt or the
     * menu.
     */
    private void initialize() {
        Display.mc = this;
        MIDlet.mid = this;
        Display current = getDisplay(this);
        display = current;
        Display.d = current;

        try {
            RecordStore store = openStore(StaticGuards.decode(stringTable(), 384, 19, 1183), false);
            if(getNumRecords(store) > 0) {
                byte[] data = getRecord(store, 1);
                if(data != null) {
                    DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));

                    try {
                        while(true) {
                            // Java evaluates arguments left to right, so the first readString is
                            // the key and the second is the value. The loop ends only when a read
                            // throws at the end of the data, and the stream is closed in that
                            // catch.
                            GuardedAccessors.putSetting(GuardedAccessors.getSettings(), Accessors.readString(stream), Accessors.readString(stream));
                        }
                    } catch (Exception e) {
                        Draw.closeInput(stream);
                    }
                }
            }

            closeStore(store);
        } catch (Exception e) {
            // If the settings store cannot be opened without creating it, one default setting is
            // stored instead.
            GuardedAccessors.putSetting(GuardedAccessors.getSettings(), Draw.decode(stringTable(), 423, 10, 496), CoreAccessors.decode(stringTable(), 433, 11, 2508));
        }

        try {
            RecordStore store = openStore(FieldAccessors.decode(stringTable(), 403, 20, 2531), false);
            if(getNumRecords(store) > 0) {
                byte[] data = getRecord(store, 1);
                if(data == null) {
                    // A null record 1 shows the menu straight away and skips the rest of the
                    // configuration load.
                    callShowMidletMenu(this);
                    closeStore(store);
                    return;
                }

                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
                // The fields are read in the same order and with the same widths that saveState
                // writes them, so a field added to one method must be added at the same position
                // in the other.
                Canvas.menukey = StaticGuards.readInt(stream);
                Canvas.waittime = StaticGuards.readInt(stream);
                accessKey = Accessors.readString(stream);
                backupPath = Accessors.readString(stream);
                light = FieldAccessors.readInt(stream);
                exitDelay = ByteReader.readLong(stream);
                imagePath = Accessors.readString(stream);
                alpha = FieldAccessors.readInt(stream);
                MidletInfo.iconwidth = FieldAccessors.readInt(stream);
                MidletInfo.iconheight = FieldAccessors.readInt(stream);
                gcInterval = ByteReader.readLong(stream);
                Draw.closeInput(stream);
                // A non-empty access key holds startup at a prompt whose OK command (priority 12)
                // checks the entry and whose EXIT command (priority 13) closes the launcher.
                if(ByteReader.length(keyString()) > 0) {
                    Form form = new Form(CoreAccessors.decode(stringTable(), 444, 8, 2240));
                    appendItem(form, new TextField(CoreAccessors.decode(stringTable(), 452, 12, 1216), EntryUtil.emptyString(), 20, 0));
                    setFormCommandListener(form, this);
                    addFormCommand(form, new Command(Accessors.decode(stringTable(), 464, 7, 1689), 4, 12));
                    addFormCommand(form, new Command(GuardedAccessors.decode(stringTable(), 471, 4, 2139), 7, 13));
                    setCurrent(displayValue(), form);
                } else {
                    callShowMidletMenu(this);
                }
            }

            closeStore(store);
        } catch (Exception e) {
            // Any exception while reading the configuration, including a store that does not exist
            // yet, falls back to showing the menu.
            callShowMidletMenu(this);
        }
    }

    /**
     * Writes the launcher configuration into record 1 of its store, in the order initialize reads
     * it. It reports failures through the MidControl and always returns the display to the menu
     * afterwards.
     */
    private static void saveState() {
        try {
            RecordStore store = openStore(ByteReader.decode(stringTable(), 475, 20, 2523), true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream stream = new DataOutputStream(bytes);
            Accessors.writeInt(stream, getMenuKey());
            // The wait time is narrowed to int here and read back with readInt, which keeps the
            // stored layout fixed.
            Accessors.writeInt(stream, (int) getWaitTime());
            Draw.writeString(stream, keyString());
            Draw.writeString(stream, getBackupPath());
            FieldAccessors.writeInt(stream, lightLevel());
            EntryUtil.writeLong(stream, getExitDelay());
            Draw.writeString(stream, iconPath());
            FieldAccessors.writeInt(stream, backgroundAlpha());
            FieldAccessors.writeInt(stream, iconWidth());
            FieldAccessors.writeInt(stream, getIconHeight());
            EntryUtil.writeLong(stream, getGcInterval());
            Accessors.closeStream(stream);
            byte[] data = CoreAccessors.toByteArray(bytes);
            if(getNumRecords(store) > 0) {
                setRecord(store, 1, data, 0, data.length);
            } else {
                addRecord(store, data, 0, data.length);
            }

            closeStore(store);
        } catch (Exception e) {
            callShowError(getMidControl(), e, getMidControl());
        }

        setCurrent(displayValue(), menuList());
    }

    /**
     * Shows a message in the shared alert at most once every 1500 ms, dropping any message that
     * arrives within that time.
     */
    public static void showError(String message) {
        if(StaticGuards.currentTimeMillis() - lastErrorTimeValue() > 1500L) {
            lastErrorTime = StaticGuards.currentTimeMillis();
            // A timeout of -2 is Alert.FOREVER, so the alert stays up until the user dismisses it.
            setTimeout(errorAlert(), -2);
            setAlertString(errorAlert(), message);
            Display current = displayValue();
            Alert shown = errorAlert();
            Displayable next;
            // When an alert is already current, the menu is used as the next screen, because
            // Display.setCurrent does not accept an Alert as the screen to show after another
            // Alert.
            if(getCurrent(displayValue()) instanceof Alert) {
                next = menuList();
            } else {
                next = getCurrent(displayValue());
            }

            setAlertCurrent(current, shown, next);
        }

    }

    /**
     * Like the other static wrappers below, this makes the platform call only when the guard value
     * passes its comparison; otherwise nothing happens, or the wrapper returns null, 0 or false.
     */
    public static void setRecord(Object store, int id, Object data, int offset, int length) throws Exception {
        if(FieldAccessors.guard() >= 0) {
            ((RecordStore) store).setRecord(id, (byte[]) data, offset, length);
        }

    }

    /**
     * Returns null when the guard fails, the same result as a failed read, so callers handle both
     * cases alike.
     */
    public static byte[] readFileBytes(Object url) {
        return FieldAccessors.guard() > 0 ? readFile((String) url) : null;
    }

    public static int getImageHeight(Object image) {
        return Draw.guard() >= 0 ? ((Image) image).getHeight() : 0;
    }

    public static boolean hasNextElement(Object records) {
        return GuardedAccessors.guard() > 0 ? ((RecordEnumeration) records).hasNextElement() : false;
    }

    public static void startMidlet(Object midlet) {
        if(FieldAccessors.guard() > 0) {
            ((MIDlet) midlet).start();
        }

    }

    public static void callShowMidletMenu(Object owner) {
        if(Accessors.guard() > 0) {
            ((reymod) owner).showMidletMenu();
        }

    }

    public static boolean isIdle(Object owner) {
        return FieldAccessors.guard() > 0 ? ((reymod) owner).idle : false;
    }

    /**
     * Returning 0 when the guard fails makes callers treat the store as empty.
     */
    public static int getNumRecords(Object store) throws Exception {
        return CoreAccessors.guard() <= 0 ? ((RecordStore) store).getNumRecords() : 0;
    }

    public static Displayable getCurrent(Object current) {
        return Draw.guard() >= 0 ? ((Display) current).getCurrent() : null;
    }

    public static void setCommandListener(Object list, Object listener) {
        if(Accessors.guard() > 0) {
            ((List) list).setCommandListener((CommandListener) listener);
        }

    }

    public static void setCurrent(Object current, Object displayable) {
        if(GuardedAccessors.guard() >= 0) {
            ((Display) current).setCurrent((Displayable) displayable);
        }

    }

    public static String getString(Object list, int index) {
        return Draw.guard() > 0 ? ((List) list).getString(index) : null;
    }

    /**
     * Every decode call reads its text through this accessor, so labels and store names depend on
     * it returning the table.
     */
    public static short[] stringTable() {
        return Draw.guard() >= 0 ? stringTable : null;
    }

    public static Command getNewEntryCommand() {
        return Accessors.guard() >= 0 ? newEntryCommand : null;
    }

    public static int selectedIndex() {
        return Draw.guard() >= 0 ? launchIndex : 0;
    }

    /**
     * Gives the menu size that showMidletMenu uses to size the running-instance array.
     */
    public static int sizeOf(Object list) {
        return GuardedAccessors.guard() > 0 ? ((List) list).size() : 0;
    }

    public static String getFormText(Object form, int index) {
        return Draw.guard() >= 0 ? formText((Form) form, index) : null;
    }

    public static List menuList() {
        return FieldAccessors.guard() > 0 ? menu : null;
    }

    public static int lightLevel() {
        return CoreAccessors.guard() <= 0 ? light : 0;
    }

    public static int getMaxValue(Object gauge) {
        return CoreAccessors.guard() <= 0 ? ((Gauge) gauge).getMaxValue() : 0;
    }

    public static long lastErrorTimeValue() {
        return GuardedAccessors.guard() >= 0 ? lastErrorTime : 0L;
    }

    public static int getSelectedIndex(Object list) {
        return EntryUtil.guard() <= 0 ? ((List) list).getSelectedIndex() : 0;
    }

    /**
     * Unlike most accessors, this returns the field only when the guard value is negative.
     */
    public static int backgroundAlpha() {
        return ByteReader.guard() < 0 ? alpha : 0;
    }

    public static List settingsList() {
        return FieldAccessors.guard() >= 0 ? listScreen : null;
    }

    public static void setSelectCommand(Object list, Object command) {
        if(Accessors.guard() >= 0) {
            ((List) list).setSelectCommand((Command) command);
        }

    }

    public static void setListItem(Object list, int index, Object text, Object image) {
        if(ByteReader.guard() <= 0) {
            ((List) list).set(index, (String) text, (Image) image);
        }

    }

    public static int appendItem(Object form, Object item) {
        return ByteReader.guard() <= 0 ? ((Form) form).append((Item) item) : 0;
    }

    public static void deleteAll(Object list) {
        if(FieldAccessors.guard() >= 0) {
            ((List) list).deleteAll();
        }

    }

    public static Command getStopTimerCommand() {
        return FieldAccessors.guard() >= 0 ? stopTimerCommand : null;
    }

    public static Command getStopGcCommand() {
        return Draw.guard() >= 0 ? stopGcCommand : null;
    }

    public static void addCommand(Object list, Object command) {
        if(StaticGuards.guard() > 0) {
            ((List) list).addCommand((Command) command);
        }

    }

    /**
     * With create set to false, opening a missing store throws, and initialize relies on that to
     * apply its defaults.
     */
    public static RecordStore openStore(Object name, boolean create) throws Exception {
        return Draw.guard() >= 0 ? RecordStore.openRecordStore((String) name, create) : null;
    }

    public static void callShowEditForm(Object owner, Object key, Object value) {
        if(ByteReader.guard() < 0) {
            ((reymod) owner).showEditForm((String) key, (String) value);
        }

    }

    public static RecordEnumeration enumerateRecords(Object store, Object filter, Object comparator, boolean keepUpdated) throws Exception {
        return StringDecoder.guard() <= 0 ? ((RecordStore) store).enumerateRecords((RecordFilter) filter, (RecordComparator) comparator, keepUpdated) : null;
    }

    public static void setTitle(Object list, Object title) {
        if(Draw.guard() >= 0) {
            ((List) list).setTitle((String) title);
        }

    }

    public static void setTimeout(Object shown, int timeout) {
        if(StringDecoder.guard() <= 0) {
            ((Alert) shown).setTimeout(timeout);
        }

    }

    public static Command getDeleteCommand() {
        return StaticGuards.guard() > 0 ? deleteCommand : null;
    }

    public static Command getBackCommand() {
        return EntryUtil.guard() < 0 ? backCommand : null;
    }

    /**
     * Calls the Nokia DeviceControl API with light number 0 and a level from 0 to 100.
     */
    public static void setLights(int number, int level) {
        if(CoreAccessors.guard() < 0) {
            DeviceControl.setLights(number, level);
        }

    }

    public static long getWaitTime() {
        return GuardedAccessors.guard() >= 0 ? Canvas.waittime : 0L;
    }

    public static List callBuildListScreen(Object owner, Object title) {
        return Accessors.guard() >= 0 ? ((reymod) owner).buildListScreen((String) title) : null;
    }

    public static int nextRecordId(Object records) throws Exception {
        return FieldAccessors.guard() >= 0 ? ((RecordEnumeration) records).nextRecordId() : 0;
    }

    public static String getTitle(Object list) {
        return Draw.guard() >= 0 ? ((List) list).getTitle() : null;
    }

    public static void deleteItem(Object list, int index) {
        if(FieldAccessors.guard() > 0) {
            ((List) list).delete(index);
        }

    }

    /**
     * Returns the id the store gives the new record, or 0 when the guard fails.
     */
    public static int addRecord(Object store, Object data, int offset, int length) throws Exception {
        return CoreAccessors.guard() < 0 ? ((RecordStore) store).addRecord((byte[]) data, offset, length) : 0;
    }

    public static void deleteAllItems(Object form) {
        if(ByteReader.guard() < 0) {
            ((Form) form).deleteAll();
        }

    }

    public static void setFormCommandListener(Object form, Object listener) {
        if(GuardedAccessors.guard() > 0) {
            ((Form) form).setCommandListener((CommandListener) listener);
        }

    }

    /**
     * Used by importRecords to pad a store until a given record id exists.
     */
    public static int getNextRecordId(Object store) throws Exception {
        return GuardedAccessors.guard() >= 0 ? ((RecordStore) store).getNextRecordID() : 0;
    }

    public static void callUpdateIcon(Object info) {
        if(CoreAccessors.guard() < 0) {
            ((MidletInfo) info).updateIcon();
        }

    }

    public static Display displayValue() {
        return GuardedAccessors.guard() >= 0 ? display : null;
    }

    public static Command getGcCommand() {
        return Draw.guard() >= 0 ? gcCommand : null;
    }

    public static void getRgb(Object image, Object pixels, int offset, int scanLength, int x, int y, int width, int height) {
        if(StaticGuards.guard() >= 0) {
            ((Image) image).getRGB((int[]) pixels, offset, scanLength, x, y, width, height);
        }

    }

    public static void truncateFile(Object connection, long size) throws Exception {
        if(GuardedAccessors.guard() >= 0) {
            ((FileConnection) connection).truncate(size);
        }

    }

    /**
     * Creates a new hosted MIDlet from its info; run treats a null result as a launch that did
     * nothing.
     */
    public static MIDlet newInstanceOf(Object info) {
        return ByteReader.guard() <= 0 ? ((MidletInfo) info).newInstance() : null;
    }

    public static int getIconHeight() {
        return Draw.guard() > 0 ? MidletInfo.iconheight : 0;
    }

    public static void callShowSettings(Object owner) {
        if(CoreAccessors.guard() <= 0) {
            ((reymod) owner).showSettings();
        }

    }

    public static String[] listStores() {
        return StringDecoder.guard() < 0 ? RecordStore.listRecordStores() : null;
    }

    public static Image createImage(Object name) throws Exception {
        return CoreAccessors.guard() < 0 ? Image.createImage((String) name) : null;
    }

    public static long getGcInterval() {
        return GuardedAccessors.guard() > 0 ? gcInterval : 0L;
    }

    public static void callImportRecords() {
        if(CoreAccessors.guard() <= 0) {
            importRecords();
        }

    }

    public static Image createImageFromBytes(Object data, int offset, int length) {
        return EntryUtil.guard() <= 0 ? Image.createImage((byte[]) data, offset, length) : null;
    }

    public static void setItemStateListener(Object form, Object listener) {
        if(StaticGuards.guard() >= 0) {
            ((Form) form).setItemStateListener((ItemStateListener) listener);
        }

    }

    public static byte[] getRecord(Object store, int id) throws Exception {
        return EntryUtil.guard() < 0 ? ((RecordStore) store).getRecord(id) : null;
    }

    public static void callShowDisplay(Object midlet) {
        if(CoreAccessors.guard() <= 0) {
            ((MIDlet) midlet).showDisplay();
        }

    }

    public static MidControl getMidControl() {
        return StaticGuards.guard() >= 0 ? Display.mc : null;
    }

    public static Hashtable getMidlets() {
        return GuardedAccessors.guard() >= 0 ? Display.midlets : null;
    }

    public static Command getSaveCommand() {
        return EntryUtil.guard() <= 0 ? saveCommand : null;
    }

    public static Display getDisplay(Object midlet) {
        return EntryUtil.guard() <= 0 ? Display.getDisplay((MIDlet) midlet) : null;
    }

    public static Alert errorAlert() {
        return FieldAccessors.guard() >= 0 ? alert : null;
    }

    public static void callLoadBackground() {
        if(EntryUtil.guard() < 0) {
            loadBackground();
        }

    }

    public static String getBackupPath() {
        return Draw.guard() > 0 ? backupPath : null;
    }

    public static Image createRgbImage(Object pixels, int width, int height, boolean processAlpha) {
        return FieldAccessors.guard() > 0 ? Image.createRGBImage((int[]) pixels, width, height, processAlpha) : null;
    }

    public static void callSaveSettings() {
        if(EntryUtil.guard() <= 0) {
            saveSettings();
        }

    }

    public static Command getListBackCommand() {
        return EntryUtil.guard() <= 0 ? listBackCommand : null;
    }

    public static void createFile(Object connection) throws Exception {
        if(StaticGuards.guard() >= 0) {
            ((FileConnection) connection).create();
        }

    }

    public static int getPriority(Object command) {
        return GuardedAccessors.guard() > 0 ? ((Command) command).getPriority() : 0;
    }

    public static void setAlertString(Object shown, Object text) {
        if(Accessors.guard() > 0) {
            ((Alert) shown).setString((String) text);
        }

    }

    public static int iconWidth() {
        return Accessors.guard() >= 0 ? MidletInfo.iconwidth : 0;
    }

    public static Command getEditCommand() {
        return EntryUtil.guard() < 0 ? editCommand : null;
    }

    public static Thread getExitThread(Object owner) {
        return StringDecoder.guard() <= 0 ? ((reymod) owner).exitThread : null;
    }

    /**
     * Builds the icon variant that marks a menu entry as running; run uses it on launch and
     * priority 9 when refreshing icons.
     */
    public static Image runImage(Object icon) {
        return ByteReader.guard() < 0 ? MidletInfo.runimg((Image) icon) : null;
    }

    public static String keyString() {
        return Draw.guard() > 0 ? accessKey : null;
    }

    public static void callNotifyDestroyed(Object owner) {
        if(FieldAccessors.guard() > 0) {
            ((reymod) owner).notifyDestroyed();
        }

    }

    public static Displayable previousDisplayable() {
        return ByteReader.guard() < 0 ? editReturnScreen : null;
    }

    public static void removeCommand(Object list, Object command) {
        if(ByteReader.guard() <= 0) {
            ((List) list).removeCommand((Command) command);
        }

    }

    public static long getExitDelay() {
        return ByteReader.guard() <= 0 ? exitDelay : 0L;
    }

    public static Thread getGcThread(Object owner) {
        return Accessors.guard() >= 0 ? ((reymod) owner).gcThread : null;
    }

    public static InputStream openInputStream(Object connection) throws Exception {
        return StaticGuards.guard() > 0 ? ((FileConnection) connection).openInputStream() : null;
    }

    public static void setAlertCurrent(Object current, Object shown, Object next) {
        if(CoreAccessors.guard() <= 0) {
            ((Display) current).setCurrent((Alert) shown, (Displayable) next);
        }

    }

    public static void destroyMidlet(Object midlet) {
        if(GuardedAccessors.guard() > 0) {
            ((MIDlet) midlet).notifyDestroyed();
        }

    }

    public static Displayable settingsPrevious() {
        return StringDecoder.guard() < 0 ? settingsReturnScreen : null;
    }

    public static void callSaveState() {
        if(Draw.guard() >= 0) {
            saveState();
        }

    }

    public static int getValue(Object gauge) {
        return ByteReader.guard() <= 0 ? ((Gauge) gauge).getValue() : 0;
    }

    public static void callInitialize(Object owner) {
        if(GuardedAccessors.guard() >= 0) {
            ((reymod) owner).initialize();
        }

    }

    public static String getTextFieldString(Object field) {
        return StringDecoder.guard() <= 0 ? ((TextField) field).getString() : null;
    }

    public static void setValue(Object gauge, int value) {
        if(EntryUtil.guard() < 0) {
            ((Gauge) gauge).setValue(value);
        }

    }

    public static MIDlet[] runningMidlets() {
        return Draw.guard() >= 0 ? midlets : null;
    }

    public static void destroyInstance(Object info, Object midlet) {
        if(Draw.guard() > 0) {
            ((MidletInfo) info).destroy((MIDlet) midlet);
        }

    }

    public static int getListIndex(Object owner) {
        return Draw.guard() >= 0 ? ((reymod) owner).editIndex : 0;
    }

    public static void closeConnection(Object connection) throws Exception {
        if(CoreAccessors.guard() <= 0) {
            ((FileConnection) connection).close();
        }

    }

    public static Command getStartTimerCommand() {
        return EntryUtil.guard() <= 0 ? startTimerCommand : null;
    }

    public static Item getFormItem(Object form, int index) {
        return Draw.guard() > 0 ? ((Form) form).get(index) : null;
    }

    public static void closeStore(Object store) throws Exception {
        if(FieldAccessors.guard() > 0) {
            ((RecordStore) store).closeRecordStore();
        }

    }

    public static int getWidth(Object image) {
        return Draw.guard() > 0 ? ((Image) image).getWidth() : 0;
    }

    public static Command getStartGcCommand() {
        return Draw.guard() > 0 ? startGcCommand : null;
    }

    public static String appProperty(Object owner, Object key) {
        return StringDecoder.guard() <= 0 ? ((reymod) owner).getAppProperty((String) key) : null;
    }

    public static DataOutputStream openDataOutputStream(Object connection) throws Exception {
        return ByteReader.guard() < 0 ? ((FileConnection) connection).openDataOutputStream() : null;
    }

    public static Displayable savedScreen() {
        return FieldAccessors.guard() > 0 ? pausedScreen : null;
    }

    public static int getMenuKey() {
        return StaticGuards.guard() >= 0 ? Canvas.menukey : 0;
    }

    public static void addFormCommand(Object form, Object command) {
        if(EntryUtil.guard() <= 0) {
            ((Form) form).addCommand((Command) command);
        }

    }

    public static void callExportRecords() {
        if(ByteReader.guard() <= 0) {
            exportRecords();
        }

    }

    public static void callShowInfoScreen(Object owner) {
        if(StaticGuards.guard() >= 0) {
            ((reymod) owner).showInfoScreen();
        }

    }

    public static Throwable lastThrowable() {
        return EntryUtil.guard() <= 0 ? lastError : null;
    }

    /**
     * Mode 1 is Connector.READ and mode 2 is Connector.WRITE, as readFile and exportRecords pass
     * them.
     */
    public static Connection openConnection(Object url, int mode) throws Exception {
        return Draw.guard() >= 0 ? Connector.open((String) url, mode) : null;
    }

    public static void callShowError(Object control, Object error, Object source) {
        if(Accessors.guard() > 0) {
            ((MidControl) control).showError((Throwable) error, source);
        }

    }

    public static long loadLongPropertyOf(Object text, long fallback) {
        return Accessors.guard() >= 0 ? toLong((String) text, fallback) : 0L;
    }

    public static void setFitPolicy(Object list, int policy) {
        if(CoreAccessors.guard() < 0) {
            ((List) list).setFitPolicy(policy);
        }

    }

    /**
     * Returns the index of the new entry, which lines up with the info and instance slots when
     * called from showMidletMenu.
     */
    public static int appendListItem(Object list, Object text, Object image) {
        return GuardedAccessors.guard() >= 0 ? ((List) list).append((String) text, (Image) image) : 0;
    }

    public static long fileSize(Object connection) throws Exception {
        return CoreAccessors.guard() < 0 ? ((FileConnection) connection).fileSize() : 0L;
    }

    public static int loadIntPropertyOf(Object text, int fallback) {
        return ByteReader.guard() < 0 ? toInt((String) text, fallback) : 0;
    }

    public static void callNotifyPaused(Object owner) {
        if(GuardedAccessors.guard() >= 0) {
            ((reymod) owner).notifyPaused();
        }

    }

    public static MidletInfo[] midletInfos() {
        return ByteReader.guard() < 0 ? infos : null;
    }

    public static String iconPath() {
        return Draw.guard() >= 0 ? imagePath : null;
    }

    /**
     * Handles every command on every screen by switching on its priority. The selected index
     * always comes from the menu list, even when another screen raised the command, and cases that
     * act on a different screen cast the given displayable to the type they expect.
     */
    public void commandAction(Command command, Displayable displayable) {
        int selected;
        if(menuList() == null) {
            selected = 0;
        } else {
            selected = getSelectedIndex(menuList());
        }

        switch(getPriority(command)) {
            case 0:
                // Only commands from the menu itself act on a slot, and the index must fall inside
                // the instance array; a running entry is brought to the front instead of being
                // launched again.
                if(displayable == menuList() && selected >= 0 && selected < runningMidlets().length) {
                    if(runningMidlets()[selected] != null) {
                        callShowDisplay(runningMidlets()[selected]);
                        break;
                    }

                    if(isIdle(this)) {
                        // launchIndex is set before the thread starts because run picks its role
                        // from it; idle is cleared so that a second press waits for this launch to
                        // finish.
                        launchIndex = selected;
                        this.idle = false;
                        Draw.startThread(new Thread(this));
                    }
                }
                break;
            case 1:
                if(displayable == menuList() && selected >= 0 && selected < runningMidlets().length && runningMidlets()[selected] != null) {
                    try {
                        destroyMidlet(runningMidlets()[selected]);
                    } catch (Exception e) {
                        Draw.reportError(this, e, this);
                    }
                }
                break;
            case 2:
                // Destroys every running hosted MIDlet, ignoring failures of single ones, and then
                // ends the launcher.
                for(int index = 0; index < runningMidlets().length; ++index) {
                    if(runningMidlets()[index] != null) {
                        try {
                            destroyMidlet(runningMidlets()[index]);
                        } catch (Throwable e) {
                        }
                    }
                }

                callNotifyDestroyed(this);
                break;
            case 3: {
                Form form = new Form(EntryUtil.decode(stringTable(), 498, 16, 1823));
                addFormCommand(form, new Command(CoreAccessors.decode(stringTable(), 514, 4, 3163), 2, 10));
                addFormCommand(form, new Command(FieldAccessors.decode(stringTable(), 518, 4, 1571), 4, 9));
                // The field order 0 to 8 is fixed, because priority 9 reads the values back by
                // index; constraint 2 is NUMERIC.
                appendItem(form, new TextField(Draw.decode(stringTable(), 522, 13, 2834), GuardedAccessors.valueOf(getMenuKey()), 10, 2));
                appendItem(form, new TextField(StringDecoder.decode(stringTable(), 535, 14, 905), ByteReader.valueOf(getWaitTime()), 10, 2));
                // The exit delay is shown in seconds, so 300000 ms appears as 300.
                appendItem(form, new TextField(CoreAccessors.decode(stringTable(), 549, 12, 550), ByteReader.valueOf(getExitDelay() / 1000L), 12, 2));
                // Width and height are shown joined by a decoded separator, and priority 9 splits
                // the entry on character code 42 ('*').
                appendItem(form, new TextField(StringDecoder.decode(stringTable(), 561, 18, 2490),
                        Draw.toString(Draw.appendInt(EntryUtil.append(Draw.appendInt(new StringBuffer(), iconWidth()),
                        GuardedAccessors.decode(stringTable(), 579, 1, 1873)), getIconHeight())), 12, 0));
                appendItem(form, new TextField(Draw.decode(stringTable(), 580, 22, 1427), ByteReader.valueOf(getGcInterval()), 12, 2));
                appendItem(form, new TextField(FieldAccessors.decode(stringTable(), 602, 21, 856), GuardedAccessors.valueOf(backgroundAlpha()), 3, 2));
                appendItem(form, new TextField(ByteReader.decode(stringTable(), 623, 16, 375), EntryUtil.getFileName(iconPath()), 256, 0));
                appendItem(form, new TextField(GuardedAccessors.decode(stringTable(), 639, 12, 905), getBackupPath(), 256, 0));
                appendItem(form, new TextField(EntryUtil.decode(stringTable(), 651, 12, 2950), EntryUtil.emptyString(), 20, 0));
                addFormCommand(form, new Command(StaticGuards.decode(stringTable(), 663, 13, 645), 4, 6));
                addFormCommand(form, new Command(Accessors.decode(stringTable(), 676, 13, 3202), 4, 7));
                addFormCommand(form, new Command(StaticGuards.decode(stringTable(), 689, 15, 1944), 4, 17));
                setFormCommandListener(form, this);
                setCurrent(displayValue(), form);
                break;
            }
            case 4:
                callShowInfoScreen(this);
                break;
            case 5:
                // Setting a null current screen moves the launcher to the background before it
                // reports itself paused.
                setCurrent(displayValue(), null);
                callNotifyPaused(this);
                break;
            case 6:
                callExportRecords();
                break;
            case 7:
                callImportRecords();
                break;
            case 8: {
                Form form = new Form(EntryUtil.decode(stringTable(), 704, 20, 2424));
                setFormCommandListener(form, this);
                // Two gauges show the same backlight level, one from 0 to 100 and one in steps of
                // ten from 0 to 10; itemStateChanged keeps them in step, and OK (priority 24)
                // saves the configuration.
                appendItem(form, new Gauge(StaticGuards.decode(stringTable(), 724, 10, 959), true, 100, lightLevel()));
                appendItem(form, new Gauge(FieldAccessors.decode(stringTable(), 734, 10, 404), true, 10, lightLevel() / 10));
                setItemStateListener(form, this);
                addFormCommand(form, new Command(FieldAccessors.decode(stringTable(), 744, 4, 460), 2, 10));
                addFormCommand(form, new Command(FieldAccessors.decode(stringTable(), 748, 4, 1225), 4, 24));
                setCurrent(displayValue(), form);
                break;
            }
            case 9: {
                Form form = (Form) displayable;
                // Each numeric field falls back to a default when it does not parse, so an empty
                // or bad entry resets that value instead of failing the save.
                Canvas.menukey = loadIntPropertyOf(getFormText(form, 0), 42);
                Canvas.waittime = loadLongPropertyOf(getFormText(form, 1), 500L);
                // An empty exit-delay field is replaced by a three-character default string before
                // parsing. Whatever is entered here is in seconds and is stored in `exitDelay` as
                // milliseconds.
                exitDelay = loadLongPropertyOf(ByteReader.orDefault(getFormText(form, 2),
                        GuardedAccessors.decode(stringTable(), 495, 3, 1634)), 300L) * 1000L;
                String iconSize = getFormText(form, 3);
                // For "20*30" the separator index is 2, giving width 20 and height 30; a separator
                // at index 0 or missing (-1) leaves the icon size unchanged.
                int separator = CoreAccessors.indexOf(iconSize, 42);
                if(separator > 0) {
                    MidletInfo.iconwidth = loadIntPropertyOf(ByteReader.substring(iconSize, 0, separator), 20);
                    MidletInfo.iconheight = loadIntPropertyOf(Draw.substringFrom(iconSize, separator + 1), 20);
                    // Every menu entry gets its icon rebuilt at the new size, and running entries
                    // keep their running variant.
                    for(int index = 0; index < runningMidlets().length; ++index) {
                        MidletInfo info = midletInfos()[index];
                        callUpdateIcon(info);
                        List list = menuList();
                        String label = StaticGuards.getLabel(info);
                        Image image;
                        if(runningMidlets()[index] == null) {
                            image = ByteReader.getIcon(info);
                        } else {
                            image = runImage(ByteReader.getIcon(info));
                        }

                        setListItem(list, index, label, image);
                    }
                }

                // The old path and alpha are kept so that the background is rebuilt only when one
                // of them changes.
                String oldPath = iconPath();
                int oldAlpha = backgroundAlpha();
                gcInterval = loadLongPropertyOf(getFormText(form, 4), 5000L);
                alpha = loadIntPropertyOf(getFormText(form, 5), 100);
                imagePath = getFormText(form, 6);
                backupPath = getFormText(form, 7);
                accessKey = getFormText(form, 8);
                // callSaveState also switches the display back to the menu, which is how this form
                // closes.
                callSaveState();
                deleteAllItems(form);
                // && binds tighter than ||, so the image reloads either when a new path longer
                // than one character differs from the old one, or whenever the alpha changed.
                if(iconPath() != null && ByteReader.length(iconPath()) > 1
                        && !FieldAccessors.isEqual(iconPath(), oldPath) || oldAlpha != backgroundAlpha()) {
                    callLoadBackground();
                }
                break;
            }
            case 10:
                // Clearing both return screens means that a later back command from either list
                // has no stale screen to go back to.
                editReturnScreen = null;
                settingsReturnScreen = null;
                setCurrent(displayValue(), menuList());
                break;
            case 11:
                EntryUtil.gc();
                callShowInfoScreen(this);
                break;
            case 12: {
                Form form = (Form) displayable;
                // A match clears the prompt and shows the menu; a wrong entry only logs a decoded
                // message and leaves the prompt up.
                if(FieldAccessors.isEqual(getFormText(form, 0), keyString())) {
                    deleteAllItems(form);
                    callShowMidletMenu(this);
                    break;
                }

                ByteReader.log(FieldAccessors.decode(stringTable(), 752, 14, 927));
                break;
            }
            case 13:
                callNotifyDestroyed(this);
                break;
            case 17:
                callShowSettings(this);
                break;
            case 18:
                // An index of -1 tells priority 22 to append a new entry instead of replacing one.
                this.editIndex = -1;
                callShowEditForm(this, EntryUtil.emptyString(), EntryUtil.emptyString());
                break;
            case 19: {
                List list = (List) displayable;

                try {
                    // The key is removed from the settings table before its list item is deleted;
                    // any exception, such as there being no selection, leaves both unchanged and
                    // is ignored.
                    ObjectAccessors.removeEntry(GuardedAccessors.getSettings(), getString(list, getSelectedIndex(list)));
                    deleteItem(list, getSelectedIndex(list));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case 20: {
                List list = (List) displayable;

                try {
                    // The index is saved before the form opens, because the form replaces the list
                    // on screen and priority 22 needs the index to find the entry again.
                    this.editIndex = getSelectedIndex(list);
                    callShowEditForm(this, getString(list, getListIndex(this)),
                            (String) EntryUtil.lookup(GuardedAccessors.getSettings(), getString(list, getListIndex(this))));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case 21:
                callSaveSettings();
                break;
            case 22: {
                Form form = (Form) displayable;
                // The edit form returns to the screen it was opened from, which is the settings
                // list, so that list receives the new or renamed entry.
                List list = (List) previousDisplayable();
                String key = getTextFieldString((TextField) getFormItem(form, 0));
                String value = getTextFieldString((TextField) getFormItem(form, 1));
                // An existing entry has its old key removed first, so that renaming a key does not
                // leave the old key behind in the table.
                if(getListIndex(this) >= 0) {
                    ObjectAccessors.removeEntry(GuardedAccessors.getSettings(), getString(list, getListIndex(this)));
                    setListItem(list, getListIndex(this), key, null);
                } else {
                    appendListItem(list, key, null);
                }

                GuardedAccessors.putSetting(GuardedAccessors.getSettings(), key, value);
            }
            // falls through to return to the previous screen
            case 23:
                setCurrent(displayValue(), previousDisplayable());
                break;
            case 24:
                callSaveState();
                break;
            case 25:
                // Pressing the command again stops an armed exit timer; otherwise launchIndex -1
                // makes the new thread run as the exit timer.
                if(getExitThread(this) != null) {
                    Accessors.stopThread(getExitThread(this));
                    this.exitThread = null;
                } else {
                    launchIndex = -1;
                    Thread thread = new Thread(this);
                    this.exitThread = thread;
                    Draw.startThread(thread);
                }

                // The info screen is rebuilt so that its toggle command matches the thread state
                // just set.
                callShowInfoScreen(this);
                break;
            case 26:
                setCurrent(displayValue(), settingsPrevious());
                break;
            case 27:
                if(getGcThread(this) != null) {
                    Accessors.stopThread(getGcThread(this));
                    this.gcThread = null;
                } else {
                    // launchIndex -2 makes the new thread run the gc loop, which does nothing when
                    // the interval is 0 or less.
                    launchIndex = -2;
                    Thread thread = new Thread(this);
                    this.gcThread = thread;
                    Draw.startThread(thread);
                }

                callShowInfoScreen(this);
                break;
            default:
                break;
        }

    }

    /**
     * Called when a hosted MIDlet ends. It shows the menu, removes the instance from the shared
     * table, finds its slot by identity, clears that slot, restores its normal icon, sets the menu
     * as the screen to resume to, and lets its info release it before running gc.
     */
    public void destroy(MIDlet midlet) {
        setCurrent(displayValue(), menuList());
        ObjectAccessors.removeEntry(getMidlets(), midlet);

        int index;
        // The loop compares by reference, so it stops at the slot that holds this exact instance.
        for(index = 0; index < runningMidlets().length && midlet != runningMidlets()[index]; ++index) {
        }

        runningMidlets()[index] = null;
        MidletInfo info = midletInfos()[index];
        setListItem(menuList(), index, StaticGuards.getLabel(info), ByteReader.getIcon(info));
        pausedScreen = menuList();
        destroyInstance(info, midlet);
        EntryUtil.gc();
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * The two backlight gauges are told apart by their maximum: above 10 is the fine 0..100 gauge
     * and anything else is the coarse 0..10 one. Each change sets the other gauge to match and
     * applies the new level.
     */
    public void itemStateChanged(Item item) {
        try {
            Form form = (Form) getCurrent(displayValue());
            Gauge gauge = (Gauge) item;
            if(getMaxValue(gauge) > 10) {
                // Setting the fine gauge to 45 gives a level of 45 and sets the coarse gauge to 4,
                // because of integer division.
                light = getValue(gauge);
                setValue((Gauge) getFormItem(form, 1), lightLevel() / 10);
            } else {
                // Setting the coarse gauge to 7 gives a level of 70, and the fine gauge is moved
                // to 70.
                light = getValue(gauge) * 10;
                setValue((Gauge) getFormItem(form, 0), lightLevel());
            }

            setLights(0, lightLevel());
        } catch (Throwable e) {
        }

    }

    /**
     * Called on behalf of a hosted MIDlet; the screen it was showing is kept, if there was one,
     * and the menu takes over the display.
     */
    public void pause() {
        if(getCurrent(displayValue()) != null) {
            pausedScreen = getCurrent(displayValue());
        }

        setCurrent(displayValue(), menuList());
    }

    public void pauseApp() {
    }

    public void resume() {
        setCurrent(displayValue(), savedScreen());
    }

    /**
     * Runs in one of three roles, chosen by launchIndex when the thread starts: launching the
     * MIDlet at that index, the exit timer for -1, or the gc loop for -2.
     */
    @Override
    public void run() {
        if(selectedIndex() >= 0) {
            try {
                MidletInfo info = midletInfos()[selectedIndex()];
                MIDlet midlet = newInstanceOf(info);
                if(midlet != null) {
                    runningMidlets()[selectedIndex()] = midlet;
                    // The instance is stored in its slot and the running icon is set before start
                    // runs, so the menu shows it as running even while it starts.
                    setListItem(menuList(), selectedIndex(), StaticGuards.getLabel(info), runImage(ByteReader.getIcon(info)));
                    startMidlet(midlet);
                }
            } catch (Throwable e) {
                Draw.reportError(this, e, this);
            }

            // idle is set again whether or not the launch succeeded, so the next launch is never
            // blocked by a failed one.
            this.idle = true;
        } else if(selectedIndex() == -1) {
            try {
                // Sleeps for the whole exit delay. If the timer is stopped or the sleep throws,
                // the catch ends the thread without destroying anything.
                FieldAccessors.sleep(getExitDelay());

                for(int index = 0; index < runningMidlets().length; ++index) {
                    if(runningMidlets()[index] != null) {
                        try {
                            destroyMidlet(runningMidlets()[index]);
                        } catch (Throwable e) {
                        }
                    }
                }

                callNotifyDestroyed(this);
            } catch (Exception e) {
            }
        } else if(getGcInterval() > 0L) {
            try {
                // Calls gc once per interval until an exception, such as the one used to stop the
                // thread, ends the loop.
                while(true) {
                    FieldAccessors.sleep(getGcInterval());
                    EntryUtil.gc();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Records the error for the info screen and logs the source, a decoded separator and the error
     * description, without showing an alert.
     */
    @Override
    public void showError(Throwable error, Object source) {
        lastError = error;
        ByteReader.log(Draw.toString(EntryUtil.append(EntryUtil.append(ObjectAccessors.append(new StringBuffer(), source),
                StringDecoder.decode(stringTable(), 766, 2, 3080)), Accessors.describe(error))));
    }

    /**
     * startApp is empty because the constructor has already set up all state and the first screen.
     */
    public void startApp() {
    }
}
