/*
 * Runs a MIDP application whose constructor checks a name checksum and a bundled resource, builds
 * its forms, text box, fields and commands, restores saved values from a RecordStore and then
 * starts a thread on run(). User actions arrive through the two commandAction methods, which
 * switch screens, join name/value entries into the content field, write the five settings to
 * records 1 to 5, or hand the content to saveFile for writing to a file. Most platform calls go
 * through static wrappers that perform the call only when a helper class's guard() value passes a
 * comparison, and otherwise return null, false or 0. The constructor fills the fields that the
 * handlers and run() read later, including timeout and lastTime.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.SystemAccessors;
import com.oblano.TextAccessors;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.util.ContextHolder;

import alneno.FieldAccessors;
import alneno.RuntimeAccessors;
import alneno.StaticGuards;

/**
 * Acts as the MIDlet, as the Runnable for its own background thread, and as the command listener
 * for its screens and for the content field's item commands.
 */
public class MiDlet extends MIDlet
implements Runnable, CommandListener, ItemCommandListener
{
    /**
     * Set to the running instance near the end of the constructor and set back to null only by
     * _clears.
     */
    public static MiDlet instance;

    // Encoded UI strings, decoded at runtime by offset, length and key.
    private static final short[] shortTable =
    { 2954, 2960, 2956, 3054, 3067, 3067, 3062, 3066, 3054,
      3058, 562, 563, 545, 586, 607, 1608, 1645,
      1635, 1660, 1658, 1661, 1577, 1605, 1632, 1646, 1633,
      1661, 2343, 2321, 2304, 2304, 2333, 2330, 2323, 1146,
      1100, 1117, 1033, 1117, 1089, 1100, 1033, 1122, 1100,
      1104, 1497, 1525, 1534, 1535, 492, 478, 457, 474,
      415, 508, 464, 475, 474, 670, 688, 684, 757,
      694, 698, 689, 688, 751, 757, 641, 700, 696,
      688, 751, 735, 765, 664, 672, 697, 673, 700,
      677, 697, 688, 757, 694, 698, 689, 688, 678,
      757, 678, 688, 677, 692, 679, 692, 673, 688,
      689, 757, 695, 684, 757, 759, 761, 759, 764,
      751, 1182, 1193, 1195, 1193, 1212, 1185, 1191, 1190,
      1256, 1248, 1189, 1185, 1188, 1188, 1185, 1211, 1197,
      1195, 1191, 1190, 1196, 1211, 1249, 1266, 1610, 1611,
      1611, 2875, 2836, 2833, 2840, 2909, 2835, 2844, 2832,
      2840, 2887, 2010, 2038, 2045, 2044, 1955, 2269, 2298,
      2279, 2272, 2293, 2296, 2296, 2293, 2272, 2301, 2299,
      2298, 2228, 2271, 2289, 2285, 2222, 2252, 2299, 2285,
      2299, 2282, 2238, 2282, 2295, 2291, 2299, 2252, 2303,
      2291, 2238, 2230, 2291, 2295, 2290, 2290, 2295, 2285,
      2299, 2301, 2289, 2288, 2298, 2285, 2231, 2212, 1764,
      1738, 1750, 1679, 1772, 1728, 1739, 1738, 1685, 2908,
      2942, 2921, 2943, 2943, 2860, 2936, 2916, 2917, 2943,
      2860, 2919, 2921, 2933, 2860, 2925, 2922, 2936, 2921,
      2942, 2860, 2852, 2943, 2921, 2927, 2915, 2914, 2920,
      2943, 2853, 2870, 1934, 1564, 1597, 1574, 1595, 1588,
      1595, 1585, 1587, 1574, 1595, 1597, 1596, 1650, 1597,
      1596, 1650, 1661, 1650, 1597, 1588, 1588, 1650, 1587,
      1575, 1574, 1597, 1640, 1157, 1185, 420, 406, 385,
      402, 2749, 2706, 2711, 2718, 2779, 2745, 2697, 2708,
      2700, 2696, 2718, 2697, 1023, 989, 978, 991, 985,
      976, 2568, 2618, 2605, 2622, 2683, 2584, 2612, 2623,
      2622, 1014, 969, 988, 983, 921, 1018, 982, 989,
      988, 3016, 3046, 3066, 2979, 3008, 3052, 3047, 3046,
      2092, 2057, 2055, 2072, 2078, 2073, 2125, 2081, 2052,
      2058, 2053, 2073, 1232, 1265, 1258, 1541, 1580, 1595,
      1576, 1775, 1748, 1747, 1737, 1744, 1752, 1692, 1744,
      1753, 1757, 1738, 1753, 1692, 1758, 1742, 1753, 1757,
      1751, 1743, 1692, 1754, 1742, 1747, 1745, 1692, 1678,
      1676, 1676, 1692, 1747, 1742, 1692, 1745, 1747, 1742,
      1753, 2817, 2869, 2865, 2853, 2856, 2916, 2864, 2859,
      2916, 2932, 2916, 2867, 2861, 2856, 2856, 2916, 2868,
      2870, 2849, 2871, 2871, 2916, 2870, 2861, 2851, 2860,
      2864, 2916, 2867, 2860, 2849, 2858, 2916, 2864, 2860,
      2861, 2871, 2916, 2863, 2849, 2877, 2916, 2864, 2865,
      2870, 2858, 2871, 1815, 1849, 1844, 1851, 1854, 1909,
      1814, 1850, 1841, 1840, 1908, 924, 979, 966, 977,
      2107, 2106, 2088, 2115, 2134, 1898, 1880, 1871, 1884,
      1817, 1866, 1868, 1882, 1882, 1884, 1866, 1866, 1887,
      1868, 1877, 1877, 1856, 1816, 1027, 1079, 1078, 1069,
      1025, 1070, 1067, 1057, 1065, 2607, 2613, 2601, 2635,
      2654, 2654, 2643, 2655, 2635, 2647, 946, 936, 948,
      982, 963, 963, 974, 962, 982, 970, 3272, 3282,
      3278, 3244, 3257, 3257, 3252, 3256, 3244, 3248, 2307,
      2329, 2309, 2407, 2418, 2418, 2431, 2419, 2407, 2427,
      433, 427, 439, 469, 448, 448, 461, 449, 469,
      457, 2342, 2322, 2323, 2312, 2340, 2315, 2318, 2308,
      2316, 2065, 2059, 2071, 2165, 2144, 2144, 2157, 2145,
      2165, 2153, 2430, 2404, 2424, 2330, 2319, 2319, 2306,
      2318, 2330, 2310, 2154, 2160, 2156, 2062, 2075, 2075,
      2070, 2074, 2062, 2066, 1953, 1979, 1959, 1989, 2000,
      2000, 2013, 2001, 1989, 2009, 2668, 2678, 2666, 2568,
      2589, 2589, 2576, 2588, 2568, 2580, 2996, 2950, 2961,
      2946, 2947, 3014, 2983, 701
    };

    /**
     * Item-type command created in the constructor with priority 4, next to cmdHalt (3) and
     * cmdQuit (2).
     */
    public Command cmdHalt;
    public Command cmdStop;
    public Command cmdQuit;
    public Command cmdMain;

    // Name of the bundled resource; checked against a fixed checksum at start-up.
    public byte[] encodedName = {47, 77, 111, 100, 45, 66, 121, 45, 82, 97, 109, 112, 108, 101, 84, 101, 97, 109};

    /**
     * Obtained once in the constructor, after the forms and fields exist; showMessage uses this
     * field directly rather than an accessor.
     */
    public Display display;
    public FileBrowser browser;
    /**
     * Interval in milliseconds that run() compares against the time since lastTime; it is parsed
     * from the interval field at start-up and again when the settings are confirmed.
     */
    public long timeout;
    /**
     * Time in milliseconds of the last collection pass in run(); it stays at its default 0 until
     * run() sets it.
     */
    public long lastTime;
    public SettingsForm settings;
    /**
     * Screen that showSettings records so the settings form can return to it.
     */
    public Displayable current;

    // UI components
    public Form mainForm;
    public Form infoForm;
    public Form editForm;
    public TextBox textBox;
    public String label;
    public String resourceText;

    // Text fields and group
    public TextField keyField;
    public TextField portField;
    public TextField hostField;
    public TextField rateField;
    public TextField sizeField;
    public TextField nameField;
    public TextField widthField;
    public TextField urlField;
    public ChoiceGroup choiceGroup;

    // Commands
    public Command cmdOpen;
    public Command cmdBack;
    public Command cmdCancel;
    public Command cmdOk;

    static {
        // Runs once when the class loads, before any constructor code, so the helper classes are
        // initialised before the checksums and decode calls below use them.
        FieldAccessors.init(91);
        StaticGuards.init();
    }

    /**
     * Order matters here: both checks run first, then every screen and field is created, then the
     * screens are wired, then stored values are loaded into those fields, and the thread starts
     * last so that run() sees a timeout already set.
     */
    public MiDlet()
    {
        // Compares a checksum over the encodedName bytes against a fixed value and calls
        // Accessors.terminate on a mismatch.
        if (GuardedAccessors.checksum(this, FieldAccessors.getEncodedName(this)) != 3860) {
            Accessors.terminate(this);
        }
        try {
            // Opens the bundled resource whose name is built from encodedName, decoded with the
            // charset name taken from the first ten table entries.
            InputStream in = openResource(SystemAccessors.classOf(this),
                    new String(FieldAccessors.getEncodedName(this),
                    RuntimeAccessors.decode(getShortTable(), 0, 10, 3011)));
            // Sizes the buffer from available() on the stream and reads that many bytes in a
            // single call.
            byte[] data = new byte[GuardedAccessors.available(in)];
            StaticGuards.read(in, data, 0, data.length);
            StreamAccessors.close(in);
            // A second checksum, taken this time over the resource contents, must match a fixed
            // value as well.
            if (GuardedAccessors.checksum(this, data) != 7198) {
                Accessors.terminate(this);
            }
            // Any exception on this path, such as a missing resource or an unsupported charset,
            // ends in the catch below and calls terminate.
            resourceText = new String(data, FieldAccessors.decode(getShortTable(), 10, 5, 615));
        } catch (Exception e) {
            Accessors.terminate(this);
        }
        browser = new FileBrowser(this);
        // Each decode call names an offset, a length and a key within shortTable, and the slices
        // follow one another: offset 15 plus length 12 gives the next offset, 27.
        settings = new SettingsForm(SystemAccessors.decode(getShortTable(), 15, 12, 1545));
        mainForm = new Form(TextAccessors.decode(getShortTable(), 27, 7, 2420));
        infoForm = new Form(StreamAccessors.decode(getShortTable(), 34, 11, 1065));
        textBox = new TextBox(StringDecoder.decode(getShortTable(), 45, 4, 1434), null, 10000, TextField.ANY);
        editForm = new Form(TextAccessors.decode(getShortTable(), 49, 9, 447));
        keyField = new TextField(SystemAccessors.decode(getShortTable(), 58, 50, 725), null, 10000, TextField.ANY);
        // Numeric field with a three-entry decoded default and room for at most 10 characters.
        portField = new TextField(
                FieldAccessors.decode(getShortTable(), 108, 24, 1224),
                GuardedAccessors.decode(getShortTable(), 132, 3, 1659),
                10, TextField.NUMERIC);
        nameField = new TextField(StringDecoder.decode(getShortTable(), 135, 10, 2941), null, 50, TextField.ANY);
        urlField = new TextField(SystemAccessors.decode(getShortTable(), 145, 5, 1945), null, 10000, TextField.ANY);
        // Numeric field that starts at 35 and holds at most 3 digits.
        hostField = new TextField(StringDecoder.decode(getShortTable(), 150, 17, 2196), SystemAccessors.valueOf(35),
                3, TextField.NUMERIC);
        // Numeric field that starts at 1000 and holds at most 10 digits.
        widthField = new TextField(GuardedAccessors.decode(getShortTable(), 167, 29, 2206),
                SystemAccessors.valueOf(1000), 10, TextField.NUMERIC);
        rateField = new TextField(StringDecoder.decode(getShortTable(), 196, 9, 1711), null, 3, TextField.NUMERIC);
        sizeField = new TextField(GuardedAccessors.decode(getShortTable(), 205, 31, 2828),
                FieldAccessors.decode(getShortTable(), 236, 1, 1982), 100, TextField.NUMERIC);
        // Exclusive group, so only one option is selected at a time; its index is what gets stored
        // in record 4.
        choiceGroup = new ChoiceGroup(StreamAccessors.decode(getShortTable(), 237, 27, 1618), Choice.EXCLUSIVE);
        // OK and Back both use Command.OK, and their priorities of 2 and 6 set the order in which
        // the device lists them.
        cmdOk = new Command(RuntimeAccessors.decode(getShortTable(), 264, 2, 1226), Command.OK, 2);
        cmdBack = new Command(TextAccessors.decode(getShortTable(), 266, 4, 503), Command.OK, 6);
        cmdMain = new Command(FieldAccessors.decode(getShortTable(), 270, 12, 2811), Command.SCREEN, 1);
        cmdCancel = new Command(StringDecoder.decode(getShortTable(), 282, 6, 956), Command.CANCEL, 1);
        cmdStop = new Command(SystemAccessors.decode(getShortTable(), 288, 9, 2651), Command.ITEM, 4);
        cmdHalt = new Command(SystemAccessors.decode(getShortTable(), 297, 9, 953), Command.ITEM, 3);
        cmdQuit = new Command(StreamAccessors.decode(getShortTable(), 306, 8, 2947), Command.ITEM, 2);
        cmdOpen = new Command(GuardedAccessors.decode(getShortTable(), 314, 12, 2157), Command.SCREEN, 5);
        // Published only after every field and command exists.
        instance = this;
        display = getDisplay(this);
        // Adds the group's two options, so a stored index of 0 or 1 selects one of them.
        appendChoice(GuardedAccessors.getChoiceGroup(this), StreamAccessors.decode(getShortTable(), 326, 3, 1182), null);
        appendChoice(GuardedAccessors.getChoiceGroup(this), GuardedAccessors.decode(getShortTable(), 329, 4, 1613),
                null);

        // Settings screen
        setTicker(FieldAccessors.getMainForm(this), new Ticker(Accessors.getTickerText(this)));
        // The main form holds the content field, two further text fields, the interval field and
        // the choice group, followed by a text line.
        appendItem(FieldAccessors.getMainForm(this), ScreenAccessors.getContentField(this));
        appendItem(FieldAccessors.getMainForm(this), SystemAccessors.getSecondField(this));
        appendItem(FieldAccessors.getMainForm(this), SystemAccessors.getThirdField(this));
        appendItem(FieldAccessors.getMainForm(this), Accessors.getIntervalField(this));
        appendItem(FieldAccessors.getMainForm(this), GuardedAccessors.getChoiceGroup(this));
        appendText(FieldAccessors.getMainForm(this), TextAccessors.decode(getShortTable(), 333, 36, 1724));
        addCommand(FieldAccessors.getMainForm(this), ScreenAccessors.getOkCommand(this));
        addCommand(FieldAccessors.getMainForm(this), TextAccessors.getBackCommand(this));
        addCommand(FieldAccessors.getMainForm(this), ScreenAccessors.getInfoCommand(this));
        setCommandListener(FieldAccessors.getMainForm(this), this);
        // These item commands arrive in commandAction(Command, Item) because the content field's
        // item listener is set to this instance.
        addItemCommand(ScreenAccessors.getContentField(this), SystemAccessors.getEditCommand(this));
        addItemCommand(ScreenAccessors.getContentField(this), RuntimeAccessors.getOpenCommand(this));
        addItemCommand(ScreenAccessors.getContentField(this), GuardedAccessors.getSaveAsCommand(this));
        setItemCommandListener(ScreenAccessors.getContentField(this), this);

        // Entry screen
        setTicker(Accessors.getEntryForm(this), new Ticker(Accessors.getTickerText(this)));
        // The entry form holds a name field and a value field; its OK command joins the two into
        // the content field.
        appendItem(Accessors.getEntryForm(this), ScreenAccessors.getEntryNameField(this));
        appendItem(Accessors.getEntryForm(this), RuntimeAccessors.getEntryValueField(this));
        appendText(Accessors.getEntryForm(this), FieldAccessors.decode(getShortTable(), 369, 47, 2884));
        addCommand(Accessors.getEntryForm(this), ScreenAccessors.getOkCommand(this));
        addCommand(Accessors.getEntryForm(this), TextAccessors.getBackCommand(this));
        setCommandListener(Accessors.getEntryForm(this), this);

        // Info screen
        setTicker(StaticGuards.getInfoForm(this), new Ticker(Accessors.getTickerText(this)));
        // The info form carries only OK and Back, and both return to the previous screen.
        addCommand(StaticGuards.getInfoForm(this), ScreenAccessors.getOkCommand(this));
        addCommand(StaticGuards.getInfoForm(this), TextAccessors.getBackCommand(this));
        setCommandListener(StaticGuards.getInfoForm(this), this);

        // Text editor
        setTicker(TextAccessors.getTextBox(this), new Ticker(Accessors.getTickerText(this)));
        // On the text box, OK copies its text into the content field.
        addCommand(TextAccessors.getTextBox(this), ScreenAccessors.getOkCommand(this));
        addCommand(TextAccessors.getTextBox(this), TextAccessors.getBackCommand(this));
        setCommandListener(TextAccessors.getTextBox(this), this);

        // Save screen
        setTicker(StreamAccessors.getSaveForm(this), new Ticker(Accessors.getTickerText(this)));
        // The save form offers browse, save and back.
        addCommand(StreamAccessors.getSaveForm(this), FieldAccessors.getBrowseCommand(this));
        addCommand(StreamAccessors.getSaveForm(this), ScreenAccessors.getSaveCommand(this));
        addCommand(StreamAccessors.getSaveForm(this), TextAccessors.getBackCommand(this));
        setCommandListener(StreamAccessors.getSaveForm(this), this);

        // load stored settings
        StaticGuards.loadSettings(this);
        // Read after loadSettings so that a stored interval replaces the field's initial value.
        String interval = getFieldString(Accessors.getIntervalField(this));
        // A null ticker text at this point calls terminate.
        if (Accessors.getTickerText(this) == null) {
            Accessors.terminate(this);
        }
        // When no interval is stored, the guarded read yields null, or the stored text is no
        // number (empty, or a lone minus sign), the timeout falls back to 500 ms.
        try {
            // A stored "2000" gives a 2000 ms timeout.
            timeout = TextAccessors.parseLong(interval);
        } catch (NumberFormatException e) {
            timeout = 500L;
        }
        // run() executes once on this new thread.
        SystemAccessors.start(new Thread(this));
    }

    public static void _cinitclone() {}

    /**
     * Clears the only static reference to the MIDlet instance.
     */
    public static void _clears() {
        instance = null;
    }

    /**
     * Changes the selection only when StreamAccessors.guard() is zero or negative; otherwise the
     * group is left as it is.
     */
    public static void setSelectedIndex(Object o, int index, boolean selected) {
        if (StreamAccessors.guard() <= 0) {
            ((ChoiceGroup) o).setSelectedIndex(index, selected);
        }
    }

    /**
     * Switches the screen only when the guard is positive; otherwise the call does nothing.
     */
    public static void setCurrent(Object o, Object next) {
        if (GuardedAccessors.guard() > 0) {
            ((Display) o).setCurrent((Displayable) next);
        }
    }

    /**
     * Returns null when the guard is not positive, so callers can receive null even for a field
     * that has text.
     */
    public static String getFieldString(Object o) {
        String string;
        if (StaticGuards.guard() > 0) {
            string = ((TextField) o).getString();
        } else {
            string = null;
        }
        return string;
    }

    /**
     * Calls notifyPaused only when the guard is zero or negative.
     */
    public static void pause(Object o) {
        if (StringDecoder.guard() <= 0) {
            ((MIDlet) o).notifyPaused();
        }
    }

    /**
     * Opens the file's data output stream only when the guard is zero or negative, and returns
     * null otherwise.
     */
    public static DataOutputStream openOutput(Object o) throws IOException {
        DataOutputStream stream;
        if (StreamAccessors.guard() <= 0) {
            stream = ((FileConnection) o).openDataOutputStream();
        } else {
            stream = null;
        }
        return stream;
    }

    /**
     * Reports false when the guard is not positive, whether or not the file exists.
     */
    public static boolean exists(Object o) {
        boolean exists;
        if (StaticGuards.guard() > 0) {
            exists = ((FileConnection) o).exists();
        } else {
            exists = false;
        }
        return exists;
    }

    /**
     * Returns null when the guard is positive; otherwise it returns the record, which can itself
     * be null for an empty record.
     */
    public static byte[] getRecord(Object o, int id) throws RecordStoreException {
        byte[] record;
        if (RuntimeAccessors.guard() <= 0) {
            record = ((RecordStore) o).getRecord(id);
        } else {
            record = null;
        }
        return record;
    }

    /**
     * Returns AlertType.INFO when the guard is zero or positive, and null only for a negative
     * guard.
     */
    public static AlertType infoType() {
        AlertType type;
        if (StaticGuards.guard() >= 0) {
            type = AlertType.INFO;
        } else {
            type = null;
        }
        return type;
    }

    /**
     * Closes the connection only when the guard is positive.
     */
    public static void closeConnection(Object o) throws IOException {
        if (SystemAccessors.guard() > 0) {
            ((Connection) o).close();
        }
    }

    /**
     * Switches the browser to the given mode and returns its list only for a negative guard, and
     * returns null otherwise.
     */
    public static List browserList(Object o, int mode) {
        List list;
        if (StringDecoder.guard() < 0) {
            list = ((FileBrowser) o).setMode(mode);
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Casts both arguments, so an object of the wrong type throws ClassCastException at this
     * point.
     */
    public static void setCommandListener(Object o, Object listener) {
        if (FieldAccessors.guard() > 0) {
            ((Displayable) o).setCommandListener((CommandListener) listener);
        }
    }

    /**
     * Shows the alert and moves to next once it is dismissed; this happens only for a guard of
     * zero or below.
     */
    public static void showAlert(Object o, Object alert, Object next) {
        if (RuntimeAccessors.guard() <= 0) {
            ((Display) o).setCurrent((Alert) alert, (Displayable) next);
        }
    }

    public static void setFieldString(Object o, Object text) {
        if (StreamAccessors.guard() <= 0) {
            ((TextField) o).setString((String) text);
        }
    }

    /**
     * Falls back to index 0 when the guard is not positive.
     */
    public static int getSelectedIndex(Object o) {
        int selectedIndex;
        if (SystemAccessors.guard() > 0) {
            selectedIndex = ((ChoiceGroup) o).getSelectedIndex();
        } else {
            selectedIndex = 0;
        }
        return selectedIndex;
    }

    /**
     * Calls notifyDestroyed only for a negative guard.
     */
    public static void destroy(Object o) {
        if (StringDecoder.guard() < 0) {
            ((MIDlet) o).notifyDestroyed();
        }
    }

    /**
     * Returns AlertType.WARNING for a positive guard and null otherwise.
     */
    public static AlertType warningType() {
        AlertType type;
        if (Accessors.guard() > 0) {
            type = AlertType.WARNING;
        } else {
            type = null;
        }
        return type;
    }

    public static void setTicker(Object o, Object ticker) {
        if (Accessors.guard() >= 0) {
            ((Displayable) o).setTicker((Ticker) ticker);
        }
    }

    /**
     * Adds the command only when Accessors.guard() is positive.
     */
    public static void addCommand(Object o, Object command) {
        if (Accessors.guard() > 0) {
            ((Displayable) o).addCommand((Command) command);
        }
    }

    /**
     * Opens the URL through Connector with the given access mode and timeout flag, and returns
     * null when the guard is not positive.
     */
    public static Connection openConnection(Object url, int mode, boolean timeouts) throws IOException {
        Connection connection;
        if (SystemAccessors.guard() > 0) {
            connection = Connector.open((String) url, mode, timeouts);
        } else {
            connection = null;
        }
        return connection;
    }

    /**
     * Loads a resource relative to the given class through ContextHolder, or returns null when the
     * guard is not positive.
     */
    public static InputStream openResource(Object type, Object name) {
        InputStream resourceAsStream;
        if (GuardedAccessors.guard() > 0) {
            resourceAsStream = ContextHolder.getResourceAsStream((Class) type, (String) name);
        } else {
            resourceAsStream = null;
        }
        return resourceAsStream;
    }

    /**
     * Returns the new element's index, or 0 when the guard is negative.
     */
    public static int appendChoice(Object o, Object text, Object image) {
        int append;
        if (Accessors.guard() >= 0) {
            append = ((ChoiceGroup) o).append((String) text, (Image) image);
        } else {
            append = 0;
        }
        return append;
    }

    /**
     * Creates the file only when the guard is zero or positive.
     */
    public static void createFile(Object o) throws IOException {
        if (Accessors.guard() >= 0) {
            ((FileConnection) o).create();
        }
    }

    public static int appendText(Object o, Object text) {
        int append;
        if (TextAccessors.guard() >= 0) {
            append = ((Form) o).append((String) text);
        } else {
            append = 0;
        }
        return append;
    }

    /**
     * Reports 0 unless the guard is negative; a 0 makes the save path add five placeholder
     * records.
     */
    public static int getNumRecords(Object o) throws RecordStoreException {
        int numRecords;
        if (RuntimeAccessors.guard() < 0) {
            numRecords = ((RecordStore) o).getNumRecords();
        } else {
            numRecords = 0;
        }
        return numRecords;
    }

    /**
     * Replaces the bytes of an existing record id and does not add new records.
     */
    public static void setRecord(Object o, int id, Object data, int offset, int length) throws RecordStoreException {
        if (SystemAccessors.guard() > 0) {
            ((RecordStore) o).setRecord(id, (byte[]) data, offset, length);
        }
    }

    /**
     * Attaches an item command only for a negative guard.
     */
    public static void addItemCommand(Object o, Object command) {
        if (StringDecoder.guard() < 0) {
            ((Item) o).addCommand((Command) command);
        }
    }

    /**
     * With create set to false, a missing store throws RecordStoreException rather than returning
     * null.
     */
    public static RecordStore openRecordStore(Object name, boolean create) throws RecordStoreException {
        RecordStore store;
        if (SystemAccessors.guard() > 0) {
            store = RecordStore.openRecordStore((String) name, create);
        } else {
            store = null;
        }
        return store;
    }

    public static int appendItem(Object o, Object item) {
        int append;
        if (SystemAccessors.guard() >= 0) {
            append = ((Form) o).append((Item) item);
        } else {
            append = 0;
        }
        return append;
    }

    /**
     * Deletes the file only when the guard is positive.
     */
    public static void deleteFile(Object o) throws IOException {
        if (GuardedAccessors.guard() > 0) {
            ((FileConnection) o).delete();
        }
    }

    public static String getBoxString(Object o) {
        String string;
        if (GuardedAccessors.guard() > 0) {
            string = ((TextBox) o).getString();
        } else {
            string = null;
        }
        return string;
    }

    /**
     * Returns the shared encoded-string table for a positive guard and null otherwise; each decode
     * call takes this table together with an offset, a length and a key.
     */
    public static short[] getShortTable() {
        short[] table;
        if (FieldAccessors.guard() > 0) {
            table = MiDlet.shortTable;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Returns the new record id, or 0 when the guard is negative.
     */
    public static int addRecord(Object o, Object data, int offset, int length) throws RecordStoreException {
        int addRecord;
        if (StaticGuards.guard() >= 0) {
            addRecord = ((RecordStore) o).addRecord((byte[]) data, offset, length);
        } else {
            addRecord = 0;
        }
        return addRecord;
    }

    /**
     * Looks up the Display for the given MIDlet when the guard is positive.
     */
    public static Display getDisplay(Object o) {
        Display display;
        if (Accessors.guard() > 0) {
            display = Display.getDisplay((MIDlet) o);
        } else {
            display = null;
        }
        return display;
    }

    public static void setItemCommandListener(Object o, Object listener) {
        if (StringDecoder.guard() <= 0) {
            ((Item) o).setItemCommandListener((ItemCommandListener) listener);
        }
    }

    /**
     * Closes the store only for a negative guard.
     */
    public static void closeRecordStore(Object o) throws RecordStoreException {
        if (StreamAccessors.guard() < 0) {
            ((RecordStore) o).closeRecordStore();
        }
    }

    /**
     * Adds each byte times 12 divided by 5, with integer division applied per byte and truncating
     * toward zero: 10 gives 24, -3 gives -7, so the bytes {10, -3} sum to 17.
     */
    public int checksum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i] * 12 / 5;
        }
        return sum;
    }

    /**
     * Hands the shutdown to the guarded destroy wrapper.
     */
    public void exit() {
        destroy(this);
    }

    /**
     * Writes the given content to a file named after the given name in the
     * selected directory.
     */
    public void saveFile(String name, String content) {
        // An empty content string shows an info alert and returns to the save form without
        // touching the file system.
        int len = Accessors.length(content);
        if (len == 0) {
            showAlert(ScreenAccessors.getDisplay(this),
                    new Alert(null, SystemAccessors.decode(getShortTable(), 416, 11, 1877), null, infoType()),
                    StreamAccessors.getSaveForm(this));
        }
        // Only a positive length reaches the file code, so the empty case above does not fall
        // through.
        if (len > 0) {
            try {
                // The URL is the selected directory, then the given name, then a four-entry
                // decoded suffix, opened for reading and writing with timeouts enabled.
                FileConnection connection = (FileConnection) openConnection(SystemAccessors.asString(
                        StreamAccessors.append(StreamAccessors.append(
                        new StringBuffer(StreamAccessors.valueOf(GuardedAccessors.getDirectory(this))), name),
                        StringDecoder.decode(getShortTable(), 427, 4, 946))), Connector.READ_WRITE, true);
                // An existing file is deleted and created again, so the new content replaces the
                // old content instead of being written over part of it.
                if (!exists(connection)) {
                    createFile(connection);
                } else {
                    deleteFile(connection);
                    createFile(connection);
                }
                // The content is encoded with the decoded charset, written, and then the stream
                // and the connection are closed in that order.
                DataOutputStream stream = openOutput(connection);
                SystemAccessors.write(stream,
                        StaticGuards.getBytes(content, StaticGuards.decode(getShortTable(), 431, 5, 2158)));
                TextAccessors.close(stream);
                closeConnection(connection);
                // On success the alert leads back to the main form rather than to the save form.
                showAlert(ScreenAccessors.getDisplay(this),
                        new Alert(null, TextAccessors.decode(getShortTable(), 436, 18, 1849), null, infoType()),
                        FieldAccessors.getMainForm(this));
            } catch (Exception e) {
                // Any failure, whether in opening, deleting, creating or writing, shows a warning
                // alert carrying the exception text and stays on the save form.
                showAlert(ScreenAccessors.getDisplay(this),
                        new Alert(null, TextAccessors.describe(e), null, warningType()),
                        StreamAccessors.getSaveForm(this));
            }
        }
    }

    /**
     * Shows the settings screen and remembers where to return to.
     */
    public void showSettings(Displayable previous) {
        // Records the screen that Back and the save confirmation return to.
        current = previous;
        setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
    }

    /**
     * Reads the stored field values from the RecordStore.
     */
    public void loadSettings() {
        // Reads records 1 to 5 in the same order the OK handler writes them: content, second
        // field, third field, choice index and interval.
        try {
            // Opens the store without creating it, so on a first run the exception leaves all
            // fields at their initial values.
            RecordStore store = openRecordStore(SystemAccessors.decode(getShortTable(), 454, 9, 1090), false);
            byte[] contentBytes = getRecord(store, 1);
            byte[] secondBytes = getRecord(store, 2);
            byte[] thirdBytes = getRecord(store, 3);
            byte[] choiceBytes = getRecord(store, 4);
            byte[] intervalBytes = getRecord(store, 5);
            // An empty record is turned into an empty string, which clears the field instead of
            // throwing.
            if (contentBytes == null) contentBytes = new byte[0];
            if (secondBytes == null) secondBytes = new byte[0];
            if (thirdBytes == null) thirdBytes = new byte[0];
            if (intervalBytes == null) intervalBytes = new byte[0];
            setFieldString(ScreenAccessors.getContentField(this),
                    new String(contentBytes, RuntimeAccessors.decode(getShortTable(), 463, 10, 2662)));
            setFieldString(SystemAccessors.getSecondField(this),
                    new String(secondBytes, Accessors.decode(getShortTable(), 473, 10, 1019)));
            setFieldString(SystemAccessors.getThirdField(this),
                    new String(thirdBytes, StringDecoder.decode(getShortTable(), 483, 10, 3201)));
            // Record 4 holds the selected index as decimal text, so "1" selects the second option;
            // text that is not a number throws and ends the load in the catch.
            setSelectedIndex(GuardedAccessors.getChoiceGroup(this),
                    FieldAccessors.parseInt(new String(choiceBytes,
                    GuardedAccessors.decode(getShortTable(), 493, 10, 2378))), true);
            setFieldString(Accessors.getIntervalField(this),
                    new String(intervalBytes, FieldAccessors.decode(getShortTable(), 503, 10, 504)));
            // Reached only when every read and parse above has succeeded.
            closeRecordStore(store);
        } catch (Exception e) {
            // nothing stored yet
        }
    }

    /**
     * Selects the branch by the screen that raised the command, then by the command itself.
     */
    public void commandAction(Command c, Displayable d) {
        if (d == FieldAccessors.getMainForm(this)) {
            if (c == ScreenAccessors.getInfoCommand(this)) {
                setCurrent(ScreenAccessors.getDisplay(this), StaticGuards.getInfoForm(this));
            }
            // The new interval takes effect before saving; text that does not parse leaves timeout
            // at its old value.
            if (c == ScreenAccessors.getOkCommand(this)) {
                try {
                    timeout = TextAccessors.parseLong(getFieldString(Accessors.getIntervalField(this)));
                } catch (NumberFormatException e) {
                    // keep the previous interval
                }
                try {
                    // Creates the store if it is missing.
                    RecordStore store = openRecordStore(StreamAccessors.decode(getShortTable(), 513, 9, 2407), true);
                    // A fresh store hands out ids starting at 1, so five one-byte placeholders
                    // occupy ids 1 to 5, and setRecord below can then address them directly.
                    if (getNumRecords(store) < 1) {
                        for (int i = 0; i < 5; i++) {
                            addRecord(store, new byte[1], 0, 1);
                        }
                    }
                    byte[] contentBytes = StaticGuards.getBytes(getFieldString(ScreenAccessors.getContentField(this)),
                            TextAccessors.decode(getShortTable(), 522, 10, 2136));
                    byte[] secondBytes = StaticGuards.getBytes(getFieldString(SystemAccessors.getSecondField(this)),
                            StreamAccessors.decode(getShortTable(), 532, 10, 2359));
                    byte[] thirdBytes = StaticGuards.getBytes(getFieldString(SystemAccessors.getThirdField(this)),
                            RuntimeAccessors.decode(getShortTable(), 542, 10, 2083));
                    // The selected index is stored as text, so index 1 is saved as the string "1"
                    // and loadSettings parses it back.
                    byte[] choiceBytes = StaticGuards.getBytes(
                            GuardedAccessors.valueOf(getSelectedIndex(GuardedAccessors.getChoiceGroup(this))),
                            StringDecoder.decode(getShortTable(), 552, 10, 2024));
                    byte[] intervalBytes = StaticGuards.getBytes(getFieldString(Accessors.getIntervalField(this)),
                            RuntimeAccessors.decode(getShortTable(), 562, 10, 2597));
                    // Each setRecord replaces the whole record with the new bytes.
                    setRecord(store, 1, contentBytes, 0, contentBytes.length);
                    setRecord(store, 2, secondBytes, 0, secondBytes.length);
                    setRecord(store, 3, thirdBytes, 0, thirdBytes.length);
                    setRecord(store, 4, choiceBytes, 0, choiceBytes.length);
                    setRecord(store, 5, intervalBytes, 0, intervalBytes.length);
                    closeRecordStore(store);
                } catch (Exception e) {}
                // Storage errors are swallowed above, so this confirmation alert appears whether
                // or not the save succeeded.
                showAlert(ScreenAccessors.getDisplay(this),
                        new Alert(null, GuardedAccessors.decode(getShortTable(), 572, 6, 3047), null, infoType()),
                        RuntimeAccessors.getPrevious(this));
            }
            // Returns to the screen that was active before the settings were opened.
            if (c == TextAccessors.getBackCommand(this)) {
                setCurrent(ScreenAccessors.getDisplay(this), RuntimeAccessors.getPrevious(this));
            }
        }

        if (d == Accessors.getEntryForm(this)) {
            if (c == ScreenAccessors.getOkCommand(this)) {
                // Builds name, then a one-entry decoded separator, then value; a null field text
                // becomes "null" through valueOf.
                String entry = Accessors.concat(Accessors.concat(
                        StreamAccessors.valueOf(getFieldString(ScreenAccessors.getEntryNameField(this))),
                        StreamAccessors.decode(getShortTable(), 578, 1, 2973)),
                        StreamAccessors.valueOf(getFieldString(RuntimeAccessors.getEntryValueField(this))));
                // An empty content field simply takes the entry; otherwise the entry is appended
                // after a one-entry decoded separator, so repeated OKs build up a list of entries.
                if (Accessors.length(getFieldString(ScreenAccessors.getContentField(this))) < 1) {
                    setFieldString(ScreenAccessors.getContentField(this), entry);
                } else {
                    setFieldString(ScreenAccessors.getContentField(this),
                            Accessors.concat(Accessors.concat(
                            StreamAccessors.valueOf(getFieldString(ScreenAccessors.getContentField(this))),
                            TextAccessors.decode(getShortTable(), 579, 1, 657)), StreamAccessors.valueOf(entry)));
                }
                // Both OK and Back on the entry form return to the main form.
                setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
            }
            if (c == TextAccessors.getBackCommand(this)) {
                setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
            }
        }

        if (d == StaticGuards.getInfoForm(this)) {
            boolean b1 = false;
            boolean b2 = false;
            if (c == ScreenAccessors.getOkCommand(this)) {
                b1 = true;
            }
            if (c == TextAccessors.getBackCommand(this)) {
                b2 = true;
            }
            // The non-short-circuit OR still works here, because either flag returns to the
            // previous screen.
            if (b1 | b2) {
                setCurrent(ScreenAccessors.getDisplay(this), RuntimeAccessors.getPrevious(this));
            }
        }

        if (d == StreamAccessors.getSaveForm(this)) {
            if (c == FieldAccessors.getBrowseCommand(this)) {
                // Mode 1 of the browser is the mode that Save As also uses.
                setCurrent(ScreenAccessors.getDisplay(this), browserList(Accessors.getBrowser(this), 1));
            }
            if (c == TextAccessors.getBackCommand(this)) {
                setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
            }
            if (c == ScreenAccessors.getSaveCommand(this)) {
                // Passes the file name field and the save content field, which Save As filled from
                // the content field.
                TextAccessors.saveFile(this, getFieldString(RuntimeAccessors.getFileNameField(this)),
                        getFieldString(ScreenAccessors.getSaveContentField(this)));
            }
        }

        if (d == TextAccessors.getTextBox(this)) {
            if (c == TextAccessors.getBackCommand(this)) {
                setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
            }
            if (c == ScreenAccessors.getOkCommand(this)) {
                // Copies the edited text back into the content field before returning.
                setFieldString(ScreenAccessors.getContentField(this), getBoxString(TextAccessors.getTextBox(this)));
                setCurrent(ScreenAccessors.getDisplay(this), FieldAccessors.getMainForm(this));
            }
        }
    }

    /**
     * Handles the commands attached to the content field.
     */
    public void commandAction(Command c, Item item) {
        if (c == SystemAccessors.getEditCommand(this)) {
            // A new SplashCanvas is created each time Edit is chosen.
            setCurrent(ScreenAccessors.getDisplay(this), new SplashCanvas(this));
        }
        if (c == RuntimeAccessors.getOpenCommand(this)) {
            // Mode 0 of the browser serves Open, and mode 1 serves Save As.
            setCurrent(ScreenAccessors.getDisplay(this), browserList(Accessors.getBrowser(this), 0));
        }
        if (c == GuardedAccessors.getSaveAsCommand(this)) {
            // Copies the content first, so the save form holds current text when the browser leads
            // there.
            setFieldString(ScreenAccessors.getSaveContentField(this),
                    getFieldString(ScreenAccessors.getContentField(this)));
            setCurrent(ScreenAccessors.getDisplay(this), browserList(Accessors.getBrowser(this), 1));
        }
    }

    // === MIDlet lifecycle methods ===
    public void destroyApp(boolean unconditional) {
        // Ignores the unconditional flag and always runs the collection helper, then terminate.
        StreamAccessors.gc();
        Accessors.terminate(this);
    }

    /**
     * Runs the collection helpers before calling notifyPaused through the guarded wrapper.
     */
    public void pauseApp() {
        Accessors.gc(RuntimeAccessors.runtime());
        StreamAccessors.gc();
        pause(this);
    }

    /**
     * Runs once per started thread: a memory check first, then a collection pass gated by the
     * timeout.
     */
    @Override
    public void run() {
        // free/total memory in KB
        String memInfo = new String(Accessors.concat(Accessors.concat(StreamAccessors.valueOf(
                Accessors.concat(Accessors.valueOf(StreamAccessors.freeMemory(RuntimeAccessors.runtime()) / 1024L),
                StreamAccessors.valueOf(new String(new char[]{'K', 'B'})))),
                StreamAccessors.valueOf(new String(new char[]{'/'}))),
                StreamAccessors.valueOf(Accessors.concat(
                Accessors.valueOf(SystemAccessors.totalMemory(RuntimeAccessors.runtime()) / 1024L),
                StreamAccessors.valueOf(new String(new char[]{'K', 'B'}))))));
        // Warn when free memory is low
        if (StreamAccessors.freeMemory(RuntimeAccessors.runtime()) < 50000L) {
            // With 40000 bytes free, below the 50000 threshold, a warning alert shows the free and
            // total figures, where 40000/1024 truncates to 39KB; then SystemAccessors.quit is
            // called.
            setCurrent(getDisplay(this),
                    new Alert(new String(new char[]{'C', '\u1ea3', 'n', 'h', ' ', 'b', '\u00e1', 'o', '!'}),
                    Accessors.concat(StreamAccessors.valueOf(new String(new char[]{'B', '\u1ed9', ' ',
                    'n', 'h', '\u1edb', ' ', '\u0111', '\u1ea7', 'y', '!'})), StreamAccessors.valueOf(memInfo)), null,
                    warningType()));
            SystemAccessors.quit(this);
        }
        // Calls the collection helpers when more than timeout milliseconds have passed since
        // lastTime; with lastTime still at 0 the elapsed value is the whole clock reading.
        if (FieldAccessors.getTimeout(this)
                < FieldAccessors.currentTimeMillis() - RuntimeAccessors.getLastTime(this)) {
            Accessors.gc(RuntimeAccessors.runtime());
            StreamAccessors.gc();
            // Stamps the time of this pass so that the next comparison measures from here.
            lastTime = FieldAccessors.currentTimeMillis();
        }
    }

    /**
     * Left empty because the constructor builds the screens and starts the thread.
     */
    public void startApp() {
    }

    /** Shows title and text in an information alert, then returns to the screen that was shown. */
    public void showMessage(String title, String text) {
        // Passes the current screen as the next displayable, so dismissing the alert returns to
        // it.
        showAlert(display, new Alert(title, text, null, infoType()), display.getCurrent());
    }
}
