/*
 * Implements a single-line text entry field for a keypad and touch MIDP screen. The field keeps a
 * text string and a caret. Digit key presses become letters by cycling through per-key character
 * strings (multi-tap), and a static case mode picks lower, upper or the key's last character. Mode
 * 2 shows a mask instead of the text. recycle is called per frame: it counts down the multi-tap
 * timer, expires pending charset cycling and moves the caret from directional key states. paint
 * and paintContent draw the frame, text or label, and a blinking caret. Pointer taps open a native
 * LCDUI TextBox. initStatics must fill the static key tables before onKeyPressed indexes them, and
 * most field reads and private calls go through static accessors that check a helper's
 * guardState() and otherwise fall back to 0, null or no call.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.GuardedHelpers;

/**
 * lastKey, tapCount, multiTapKey and clearKey are static, so the multi-tap and case state is
 * shared by every instance rather than kept per field; setActive and setText reset part of it when
 * focus or content changes.
 */
public final class TextInputScreen extends SkinRenderer {

    /**
     * Indexed by modeIndex, an entry gives the number of recycle ticks a freshly typed multi-tap
     * character stays open for cycling; with modeIndex 1 set by initStatics that is 14 ticks.
     */
    private static int[] maxLengths;

	/**
	 * Twelve key strings indexed by keyCode - 48, so digits 0..9 use entries 0..9 and the remapped
	 * '*' (58) and '#' (59) use 10 and 11; used in input mode 0.
	 */
	private static String[] primaryKeyChars;

	/**
	 * Same twelve-slot layout as primaryKeyChars, chosen by onKeyPressed in input modes 2 and 3.
	 */
	private static String[] secondaryKeyChars;

	/**
	 * Seventeen strings filled by initStatics and released by clearStatics.
	 */
	private static String[] symbolKeyChars;

    /**
     * Set by onKeyPressed when a letter-range code (65..122) arrives on a small screen.
     */
    public static boolean soundPending;

    /**
     * Key code of the previous multi-tap press; -1984 means no character is open for cycling, and
     * recycle, setActive and setText write that value back.
     */
    private static int lastKey;

	/**
	 * Case mode cycled by multiTapKey: 0 lowercases, 1 and 2 uppercase, 3 takes the key string's
	 * last character; 1 drops back to 0 after one character.
	 */
	private static int tapCount;

	/**
	 * Key code that advances tapCount when not in multi-tap mode; 11 after initStatics, 35 after
	 * initKeyTables.
	 */
	private static int multiTapKey;
    /**
     * Key code that triggers commitPending in input mode 0; stays 0 until initKeyTables sets it to
     * 42.
     */
    private static int clearKey;
    public static boolean showingTextBox;
    /**
     * Seventy-two characters scanned by commitPendingKey; a match at index n is cycled through the
     * six consecutive characters n..n+5.
     */
    private static String charset;
    /**
     * Seventeen int arrays, all pairs except one triple, built by initStatics.
     */
    private static int[][] keyPairs;
    /**
     * Selects the maxLengths entry that sets the multi-tap countdown length.
     */
    private static int modeIndex;
    /**
     * Position inside the current key's string; reset to 0 on each new key and when the countdown
     * expires.
     */
    private int tapIndex;
    /**
     * Set to 10 after a caret move by keys 14 or 15 and counted down to 0 by recycle.
     */
    private int tapTimeout;
    /**
     * 0 uses primaryKeyChars; 1 inserts key codes directly; 2 masks the text and uses
     * secondaryKeyChars; 3 uses secondaryKeyChars; in 2 and 3 insertChar accepts only ASCII
     * letters and digits.
     */
    private int inputMode;
    /**
     * Subtracted from the width of the pointer hit box in onPointerPressed; the four-argument
     * constructor sets 40.
     */
    private int flags;
    /**
     * Passed to the TextBox constructor as its initial contents, which setBoxText then replaces
     * with text.
     */
    public String title;
    public String composingText;
    /**
     * Placeholder drawn with the default font whenever the string to show is empty.
     */
    private String label;
    /**
     * Horizontal pixel offset that paint translates by; recycle recomputes it each tick from the
     * caret index.
     */
    private int scrollOffset;
    /**
     * Index in text of the character commitPendingKey is cycling, or -1 when none; recycle resets
     * it after more than 500 ms without a call.
     */
    private int pendingIndex;
    /**
     * Charset index of the character found by the first commitPendingKey call.
     */
    private int keyIndex;
    /**
     * Offset 0..5 added to keyIndex to choose the current charset variant.
     */
    private int repeatCount;
    /**
     * Time of the last commitPendingKey call in units of 100 ms, compared against the same units
     * in recycle.
     */
    private long lastKeyTime;

    // counts paint calls, drives the caret blinking
    private int cursorPos;

    public int left;
    public int top;
    public int width;
    /**
     * 20 px, or 28 px on large screens, set by computeLineHeight through updateLineHeight in every
     * constructor.
     */
    public int lineHeight;
    /**
     * Focus flag; gates caret drawing, caret movement in recycle and deletion in onMove.
     */
    public boolean active;
    private boolean suspended;
    public boolean visible;
    private String text;
    /**
     * Character index of the caret, from 0 up to the text length; insertions go in front of it and
     * deletions remove the character before it.
     */
    public int caretPos;
    /**
     * Masked copy of text built by updatePreview; only rebuilt while inputMode is 2.
     */
    private String preview;
    /**
     * Scratch string rewritten by updateScroll and the paint methods with the preview, the text or
     * the label.
     */
    private String displayText;
    private int animationTick;
    /**
     * Character cap checked by insertChar and the multi-tap insert path, and passed to the
     * TextBox; defaults to 500.
     */
    private int maxSize;
    /**
     * Pixel scroll kept by updateScroll, never above 0 after its clamp; the paint methods
     * translate by scrollOffset instead.
     */
    private int scrollX;
    /**
     * Countdown of recycle ticks while the last typed character can still be cycled; updatePreview
     * shows that character unmasked while it is above 0.
     */
    private int multiTapState;
    /**
     * Widget created by createTimer with this field as its owner.
     */
    public Widget timer;

	/**
	 * Source data for every decodeRange call in this class; each call passes a start index, a
	 * length and a key, and the slices run on from one another without overlap.
	 */
	private static final short shortTable[] = {
		    2272, 2288, 2942, 2940, 2832, 2927, 2929, 2831, 2913, 2930, 2943, 2932, 2941, 2936, 2937, 2922,
		    2938, 2939, 2924, 2925, 2926, 2923, 2933, 2934, 2862, 2931, 2933, 2830, 2934, 2938, 2859, 2861,
		    2827, 2829, 2923, 2935, 2943, 2913, 2929, 2930, 2931, 2850, 3058, 2579, 1642, 1643, 1640, 1597,
		    1823, 1764, 2722, 2733, 2732, 2801, 432,  433,  438,  495,  3092, 3095, 3094, 3151, 3213, 3544,
		    1913, 1912, 1915, 1914, 1854, 2600, 2601, 2602, 2660, 3052, 2504, 2503, 2502, 2501, 2438, 2526,
		    611,  2174, 1545, 1674, 1673, 1672, 1753, 297,  296,  299,  382,  981,  986,  987,  902,  1038,
		    1039, 1032, 1105, 1022, 1021, 1020, 933,  3317, 3316, 3319, 3318, 3250, 1992, 1993, 1994, 1924,
		    2894, 2881, 2880, 2883, 2816, 3084, 1729, 1066, 1082, 453,  466,  401,  988,  977,  922,  823,
		    811,  881,  1617, 1619, 1537, 2416, 2431, 2338, 2340, 2341, 2424, 753,  740,  677,  819,  831,
		    873,  2788, 2736, 1938, 2623, 1867, 1869, 1819, 873,  891,  823,  2153, 2155, 1268, 1259, 1205,
		    292,  356,  1933, 1805, 1804, 6479, 1807, 6477, 1806, 6473, 6475, 6469, 6471, 6465, 1775, 6467,
		    6493, 6495, 6489, 6491, 1929, 1797, 1796, 6487, 6481, 6485, 1798, 6483, 6445, 6447, 6441, 6443,
		    1925, 1793, 1792, 6437, 1733, 6439, 1923, 1823, 1822, 6435, 1817, 6433, 1816, 6461, 6463, 6457,
		    6459, 6453, 1613, 6455, 6449, 6451, 6413, 6415, 1945, 1814, 1813, 6411, 1669, 6409, 1628, 6405,
		    6407, 6401, 6403, 6429, 1941, 1809, 6431, 6427, 6421, 6425, 788,  772,  2852, 2031, 2372, 1876,
		    1872, 921, 955, 948, 953, 959, 950, 870, 892, 862, 891, 886
		};

     static  {
    	// Runs once when the class loads, before any constructor or initStatics call.
    	StaticGuards.initGuard(69);
        ByteReader.initialize();
     }

    /**
     * Starts empty with the caret at 0, a 500-character cap and no pending charset cycle; the
     * timer widget and line height are set up only after all fields have defaults.
     */
    public TextInputScreen() {
    	this.visible = true;
        this.suspended = false;
        this.text = EntryUtil.emptyString();
        this.preview = EntryUtil.emptyString();
        this.displayText = EntryUtil.emptyString();
        this.caretPos = 0;
        this.animationTick = 0;
        this.maxSize = 500;
        this.scrollX = 0;
        this.multiTapState = 0;
        this.tapIndex = 0;
        this.tapTimeout = 10;
        this.inputMode = 0;
        this.title = EntryUtil.emptyString();
        this.composingText = EntryUtil.emptyString();
        this.label = EntryUtil.emptyString();
        this.scrollOffset = 0;
        this.pendingIndex = -1;
        this.keyIndex = 0;
        this.repeatCount = 0;
        this.lastKeyTime = 0L;
        this.cursorPos = 0;
        this.flags = 0;
        this.text = EntryUtil.emptyString();

        initTimer(this);
        EntryUtil.setFlagged(this, false);
        updateLineHeight(this);
    }

    /**
     * Same defaults as the no-argument constructor plus the field's position and width; flags
     * stays 0, so the whole width takes pointer taps.
     */
    public TextInputScreen(final int left, final int top, final int width) {
    	this.visible = true;
        this.suspended = false;
        this.text = EntryUtil.emptyString();
        this.preview = EntryUtil.emptyString();
        this.displayText = EntryUtil.emptyString();
        this.caretPos = 0;
        this.animationTick = 0;
        this.maxSize = 500;
        this.scrollX = 0;
        this.multiTapState = 0;
        this.tapIndex = 0;
        this.tapTimeout = 10;
        this.inputMode = 0;
        this.title = EntryUtil.emptyString();
        this.composingText = EntryUtil.emptyString();
        this.label = EntryUtil.emptyString();
        this.scrollOffset = 0;
        this.pendingIndex = -1;
        this.keyIndex = 0;
        this.repeatCount = 0;
        this.lastKeyTime = 0L;
        this.cursorPos = 0;
        this.flags = 0;
        this.text = EntryUtil.emptyString();
        this.left = left;
        this.top = top;
        this.width = width;
        this.flags = 0;

        initTimer(this);
        EntryUtil.setFlagged(this, false);
        updateLineHeight(this);
    }

    /**
     * flags = 40 narrows the pointer hit box by 40 px on the right, leaving that strip to whatever
     * is drawn there.
     */
    public TextInputScreen(final int left, final int top, final int width, final int n) {
    	this.visible = true;
        this.suspended = false;
        this.text = EntryUtil.emptyString();
        this.preview = EntryUtil.emptyString();
        this.displayText = EntryUtil.emptyString();
        this.caretPos = 0;
        this.animationTick = 0;
        this.maxSize = 500;
        this.scrollX = 0;
        this.multiTapState = 0;
        this.tapIndex = 0;
        this.tapTimeout = 10;
        this.inputMode = 0;
        this.title = EntryUtil.emptyString();
        this.composingText = EntryUtil.emptyString();
        this.label = EntryUtil.emptyString();
        this.scrollOffset = 0;
        this.pendingIndex = -1;
        this.keyIndex = 0;
        this.repeatCount = 0;
        this.lastKeyTime = 0L;
        this.cursorPos = 0;
        this.flags = 0;
        this.text = EntryUtil.emptyString();
        this.left = left;
        this.top = top;
        this.width = width;
        this.flags = 40;
        initTimer(this);
        EntryUtil.setFlagged(this, false);
        updateLineHeight(this);
    }

	/**
	 * Fills the static tables and key state shared by all instances; it has to run before
	 * onKeyPressed, which indexes maxLengths and the key string arrays without null checks.
	 */
	public static void initStatics() {
        modeIndex = 1;
        // Descending countdown lengths; modeIndex 1 below picks 14.
        maxLengths = new int[]{18, 14, 11, 9, 6, 4, 2};
        // Entries 0, 10 and 11 of this array can later be overwritten by initKeyTables.
        primaryKeyChars = new String[]{FieldAccessors.decodeRange(getShortTable(), 0, 2, 2240), ByteReader.decodeRange(getShortTable(), 2, 36, 2896), ByteReader.decodeRange(getShortTable(), 38, 6, 2832), GuardedHelpers.decodeRange(getShortTable(), 44, 6, 1550), EntryUtil.decodeRange(getShortTable(), 50, 4, 2757), ByteReader.decodeRange(getShortTable(), 54, 4, 474), GuardedHelpers.decodeRange(getShortTable(), 58, 6, 3193), EntryUtil.decodeRange(getShortTable(), 64, 5, 1801), Draw.decodeRange(getShortTable(), 69, 5, 2652), StringDecoder.decodeRange(getShortTable(), 74, 5, 2495), StringDecoder.decodeRange(getShortTable(), 79, 1, 2548), StringDecoder.decodeRange(getShortTable(), 80, 1, 576)};
        secondaryKeyChars = new String[]{GuardedHelpers.decodeRange(getShortTable(), 81, 1, 2126), StringDecoder.decodeRange(getShortTable(), 82, 1, 1592), GuardedAccessors.decodeRange(getShortTable(), 83, 4, 1771), ByteReader.decodeRange(getShortTable(), 87, 4, 333), Draw.decodeRange(getShortTable(), 91, 4, 946), StringDecoder.decodeRange(getShortTable(), 95, 4, 1124), StringDecoder.decodeRange(getShortTable(), 99, 4, 915), Accessors.decodeRange(getShortTable(), 103, 5, 3205), GuardedHelpers.decodeRange(getShortTable(), 108, 4, 1980), EntryUtil.decodeRange(getShortTable(), 112, 5, 2873), GuardedHelpers.decodeRange(getShortTable(), 117, 1, 3132), StaticGuards.decodeRange(getShortTable(), 118, 1, 1777)};
        symbolKeyChars = new String[]{Accessors.decodeRange(getShortTable(), 119, 2, 1034), GuardedAccessors.decodeRange(getShortTable(), 121, 3, 416), StringDecoder.decodeRange(getShortTable(), 124, 3, 936), Draw.decodeRange(getShortTable(), 127, 3, 834), EntryUtil.decodeRange(getShortTable(), 130, 3, 1589), GuardedHelpers.decodeRange(getShortTable(), 133, 3, 2327), StringDecoder.decodeRange(getShortTable(), 136, 3, 2382), GuardedHelpers.decodeRange(getShortTable(), 139, 3, 658), StringDecoder.decodeRange(getShortTable(), 142, 3, 849), ByteReader.decodeRange(getShortTable(), 145, 2, 2697), EntryUtil.decodeRange(getShortTable(), 147, 1, 1954), EntryUtil.decodeRange(getShortTable(), 148, 1, 2575), GuardedHelpers.decodeRange(getShortTable(), 149, 3, 1850), FieldAccessors.decodeRange(getShortTable(), 152, 3, 776), EntryUtil.decodeRange(getShortTable(), 155, 2, 2067), FieldAccessors.decodeRange(getShortTable(), 157, 3, 1179), GuardedHelpers.decodeRange(getShortTable(), 160, 2, 328)};
        // -1984 is the no-previous-key value tested throughout onKeyPressed and recycle.
        lastKey = -1984;
        tapCount = 0;
        multiTapKey = 11;
        showingTextBox = false;
        // The longest slice, 72 characters, feeds the backward scan in commitPendingKey.
        charset = GuardedHelpers.decodeRange(getShortTable(), 162, 72, 2028);
        final int[] spacePair = {32, 48};
        final int[] twoPair = {50, 84};
        final int[] threePair = {51, 85};
        final int[] fourPair = {52, 68};
        final int[] fivePair = {53, 71};
        final int[] sixPair = {54, 74};
        final int[] sevenPair = {55, 67};
        final int[] starPair = {42, 128};
        final int[] questionPair = {63, 97};
        final int[] commaPair = {44, 108};
        // Seventeen arrays; every one has two ints except the one starting with 64, which has
        // three.
        TextInputScreen.keyPairs = new int[][]{spacePair, new int[]{49, 69}, twoPair, threePair, fourPair, fivePair, sixPair, sevenPair, new int[]{56, 66}, new int[]{57, 77}, starPair, new int[]{35, 137}, new int[]{33, 113}, questionPair, new int[]{64, 121, 122}, new int[]{46, 111}, commaPair};
    }

    /**
     * Drops the static tables so they can be collected; key handling needs initStatics again
     * before it can index them.
     */
    public static void clearStatics() {
        modeIndex = 0;
        TextInputScreen.maxLengths = null;
        TextInputScreen.primaryKeyChars = null;
        TextInputScreen.secondaryKeyChars = null;
        TextInputScreen.symbolKeyChars = null;
        lastKey = 0;
        TextInputScreen.soundPending = false;
        tapCount = 0;
        multiTapKey = 0;
        clearKey = 0;
        showingTextBox = false;
        charset = null;
        keyPairs = null;
    }

    /**
     * Replaces the strings for key 0 and the remapped '*' and '#' slots, then rebinds the case and
     * clear keys; because onKeyPressed tests those keys before remapping 42 and 35, afterwards '#'
     * cycles the case outside multi-tap mode and '*' calls commitPending in mode 0.
     */
    public static void initKeyTables(final int n) {
        getPrimaryKeyChars()[0] = StaticGuards.decodeRange(getShortTable(), 234, 2, 820);
        getPrimaryKeyChars()[10] = StaticGuards.decodeRange(getShortTable(), 236, 1, 2830);
        getPrimaryKeyChars()[11] = FieldAccessors.decodeRange(getShortTable(), 237, 1, 1996);
        multiTapKey = 35;
        clearKey = 42;
    }

    /**
     * Same 28 or 20 px rule that computeLineHeight stores per instance.
     */
    public static int getScreenLineHeight() {
        int n;
        if (EntryUtil.isLargeScreen()) {
            n = 28;
        }
        else {
            n = 20;
        }
        return n;
    }

    // keeps the caret inside the visible part of the field; direction -1 / 1 steps one char, 0 recenters
    private void updateScroll(final int direction) {
        // Mode 2 draws the mask, so widths are measured on the preview to match what is on screen.
        if (inputModeOf(this) == 2) {
            this.displayText = previewOf(this);
        }
        else {
            this.displayText = textOf(this);
        }
        // Pixel x of the caret from the start of the string; for "abc" with caret 2 this is the
        // width of "ab".
        final int caretX = EntryUtil.measureWidth(ObjectAccessors.getFont(), ByteReader.substring(displayTextOf(this), 0, EntryUtil.caretPosOf(this)));
        if (direction == -1) {
            // Stepping left: when the caret comes within 15 px of the left edge, the view scrolls
            // right by the width of the character just after the caret, but not at either end of
            // the string.
            if (caretX + scrollXOf(this) < 15 && EntryUtil.caretPosOf(this) > 0 && EntryUtil.caretPosOf(this) < ByteReader.length(displayTextOf(this))) {
                this.scrollX = scrollXOf(this) + EntryUtil.measureWidth(ObjectAccessors.getFont(), ByteReader.substring(displayTextOf(this), EntryUtil.caretPosOf(this), EntryUtil.caretPosOf(this) + 1));
            }
        }
        else if (direction == 1) {
            // Stepping right: when the caret passes within 25 px of the right edge, the view
            // scrolls left by the width of the character just passed.
            if (caretX + scrollXOf(this) > Draw.inputWidthOf(this) - 25 && EntryUtil.caretPosOf(this) < ByteReader.length(displayTextOf(this)) && EntryUtil.caretPosOf(this) > 0) {
                this.scrollX = scrollXOf(this) - EntryUtil.measureWidth(ObjectAccessors.getFont(), ByteReader.substring(displayTextOf(this), EntryUtil.caretPosOf(this) - 1, EntryUtil.caretPosOf(this)));
            }
        }
        else {
            // Recenter places the caret 12 px inside the right edge; with width 100 and caretX
            // 150, scrollX becomes -62 and the caret lands at 88.
            this.scrollX = -(caretX - (Draw.inputWidthOf(this) - 12));
        }
        // Text is never pushed right of its start.
        if (scrollXOf(this) > 0) {
            this.scrollX = 0;
        }
        else if (scrollXOf(this) < 0) {
            // For text wider than the field, scrolling stops once the end of the text reaches the
            // right margin; text 200 px wide in a 100 px field gives overflow 112 and scrollX no
            // lower than -112.
            final int overflow = EntryUtil.measureWidth(ObjectAccessors.getFont(), displayTextOf(this)) - (Draw.inputWidthOf(this) - 12);
            if (scrollXOf(this) < -overflow) {
                this.scrollX = -overflow;
            }
        }
    }

    private void insertChar(int instance) {
        // Modes 2 and 3 accept only 0-9, A-Z and a-z, other modes any code; every mode stops at
        // maxSize characters.
        if (((inputModeOf(this) != 2 && inputModeOf(this) != 3) || ((instance >= 48 && instance <= 57) || (instance >= 65 && instance <= 90) || (instance >= 97 && instance <= 122))) && ByteReader.length(textOf(this)) < maxSizeOf(this)) {
            // The new text is the part before the caret, the new character, then the rest; "ab"
            // with caret 1 and 'x' becomes "axb" with caret 2.
            final String withChar = Draw.toText(FieldAccessors.appendChar(new StringBuffer(EntryUtil.normalize(ByteReader.substring(textOf(this), 0, EntryUtil.caretPosOf(this)))), (char)instance));
            String updated = withChar;
            if (EntryUtil.caretPosOf(this) < ByteReader.length(textOf(this))) {
                updated = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.normalize(withChar)), ByteReader.substring(textOf(this), EntryUtil.caretPosOf(this), ByteReader.length(textOf(this)))));
            }
            this.text = updated;
            this.caretPos = EntryUtil.caretPosOf(this) + 1;
            // The preview is rebuilt before scrolling so that in mode 2 the scroll measures the
            // new mask.
            refreshPreview(this);
            scrollUpdate(this, 0);
        }
    }

    private void createTimer() {
        // The widget receives this field as its owner.
        this.timer = new Widget(Draw.defaultIcon(), 0, this);
    }

    private void computeLineHeight() {
        // Same values as getScreenLineHeight, kept per instance.
        this.lineHeight = 20;
        if (EntryUtil.isLargeScreen()) {
            this.lineHeight = 28;
        }
    }

    private void deleteChar() {
        // Backspace: nothing happens at caret 0 or on empty text, otherwise "abc" with caret 2
        // becomes "ac" with caret 1.
        if (EntryUtil.caretPosOf(this) > 0 && ByteReader.length(textOf(this)) > 0) {
            this.text = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.normalize(ByteReader.substring(textOf(this), 0, EntryUtil.caretPosOf(this) - 1))), ByteReader.substring(textOf(this), EntryUtil.caretPosOf(this), ByteReader.length(textOf(this)))));
            this.caretPos = EntryUtil.caretPosOf(this) - 1;
            scrollUpdate(this, 0);
            refreshPreview(this);
        }
    }

    // first call finds the last charset char before the caret, later calls cycle it through its variants
    private void commitPendingKey() {
        // Each call stamps the time in tenths of a second so recycle can end the cycle after 500
        // ms of inactivity.
        this.lastKeyTime = GuardedHelpers.currentMillis() / 100L;
        // First call: walk back from the caret to the nearest character that occurs in charset,
        // and remember its lowest charset index and its position; the text is left unchanged.
        if (pendingIndexOf(this) == -1) {
            int caretPos = EntryUtil.caretPosOf(this);
            while (caretPos > 0) {
                final char previous = GuardedHelpers.charAt(textOf(this), caretPos - 1);
                for (int n = 0; n < ByteReader.length(getCharset()); ++n) {
                    if (previous == GuardedHelpers.charAt(getCharset(), n)) {
                        this.keyIndex = n;
                        this.repeatCount = 0;
                        this.pendingIndex = caretPos - 1;
                        return;
                    }
                }
                --caretPos;
            }
            // No charset character before the caret, so nothing is pending and the next call scans
            // again.
            this.pendingIndex = -1;
            return;
        }
        // Later calls step 1, 2 … 5 and wrap to 0, so six presses return to the original
        // character.
        this.repeatCount = repeatCountOf(this) + 1;
        if (repeatCountOf(this) >= 6) {
            this.repeatCount = 0;
        }
        final String head = ByteReader.substring(textOf(this), 0, pendingIndexOf(this));
        final String tail = Draw.substringFrom(textOf(this), pendingIndexOf(this) + 1);
        // The character at pendingIndex is replaced with charset[keyIndex + repeatCount]; with
        // keyIndex 10 and repeatCount 1 it becomes charset[11].
        final String variant = ByteReader.substring(getCharset(), keyIndexOf(this) + repeatCountOf(this), keyIndexOf(this) + repeatCountOf(this) + 1);
        this.text = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.normalize(head)), variant), tail));
    }

    // masks the text in mode 2, leaving the char just typed visible while multi-tap is pending
    private void updatePreview() {
        // Outside mode 2 the preview is left as it was, because only mode 2 draws it.
        if (inputModeOf(this) == 2) {
            this.preview = EntryUtil.emptyString();
            // One mask character per text character, so "abc" yields three mask characters.
            for (int i = 0; i < ByteReader.length(textOf(this)); ++i) {
                this.preview = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.normalize(previewOf(this))), StaticGuards.decodeRange(getShortTable(), 238, 1, 2414)));
            }
            // While the countdown runs, the character just before the caret shows in clear; "abc"
            // with caret 3 shows two mask characters then 'c'.
            if (multiTapStateOf(this) > 0 && EntryUtil.caretPosOf(this) > 0) {
                this.preview = Draw.toText(EntryUtil.append(FieldAccessors.appendChar(new StringBuffer(EntryUtil.normalize(ByteReader.substring(previewOf(this), 0, EntryUtil.caretPosOf(this) - 1))), GuardedHelpers.charAt(textOf(this), EntryUtil.caretPosOf(this) - 1)), ByteReader.substring(previewOf(this), EntryUtil.caretPosOf(this), ByteReader.length(previewOf(this)))));
            }
        }
    }

    private void showTextBox() {
        // The box's maximum size starts at 200 here and is replaced by maxSize before the text is
        // set.
        final TextBox textBox = new TextBox(StaticGuards.getBoxTitle(this), titleOf(this), 200, 0);
        // Command type 4 is Command.OK and type 3 below is Command.CANCEL; InputCommandListener
        // receives both along with this field and the box.
        addBoxCommand(textBox, new Command(StringDecoder.decodeRange(getShortTable(), 239, 2, 1819), 4, 0));
        addBoxCommand(textBox, new Command(GuardedHelpers.decodeRange(getShortTable(), 241, 6, 986), 3, 0));
        setBoxListener(textBox, new InputCommandListener(this, textBox));
        try {
            // Mode 2 maps to TextField.PASSWORD (65536), mode 1 to TextField.NUMERIC (2) and every
            // other mode to TextField.ANY (0).
            if (inputModeOf(this) == 2) {
                setBoxConstraints(textBox, 65536);
            }
            else if (inputModeOf(this) == 1) {
                setBoxConstraints(textBox, 2);
            }
            else {
                setBoxConstraints(textBox, 0);
            }
        }
        catch (Exception ex) {
            // Any exception from setConstraints is only logged, and the box still opens.
            ObjectAccessors.logError(ex);
        }
        // The size limit is set before the text and both are applied before the box becomes current.
        setBoxMaxSize(textBox, maxSizeOf(this));
        setBoxText(textBox, textOf(this));
        // The box replaces the current screen on the MIDlet's Display; showingTextBox and
        // GameState.scrollActive were set by the callers before this point.
        setDisplayCurrent(getDisplayOf(GuardedAccessors.getMidlet()), textBox);
    }

    @Override
    public final void paint(final TileRenderer tileRenderer) {
        // Draws the frame, the scrolled text or label and a blinking caret; unlike paintContent it
        // shifts the text by scrollOffset and brackets it with drawPanel calls.
        final boolean active = Accessors.activeOf(this);
        BitmapFont bitmapFont = ObjectAccessors.getFont();
        int textShift;
        if (inputModeOf(this) == 2) {
            this.displayText = previewOf(this);
            // The mask string is drawn 3 px lower than plain text.
            textShift = 3;
        }
        else {
            this.displayText = textOf(this);
            textShift = 0;
        }
        FieldAccessors.setColor(tileRenderer, 12621920);
        // cursorPos grows by one per paint and drives the blink test below.
        this.cursorPos = cursorPosOf(this) + 1;
        int caretX;
        // The caret sits at the width of the displayed string up to the caret index, so in mode 2
        // it is measured on mask characters; with no focus, no text or caret 0 it sits at the left
        // edge.
        if (active && ByteReader.length(displayTextOf(this)) > 0 && EntryUtil.caretPosOf(this) > 0) {
            caretX = EntryUtil.measureWidth(ObjectAccessors.getFont(), ByteReader.substring(displayTextOf(this), 0, EntryUtil.caretPosOf(this)));
        }
        else {
            caretX = 0;
        }
        // The frame is lineHeight + 2 px tall.
        StaticGuards.drawTextBox(tileRenderer, Draw.leftOf(this), GuardedAccessors.topOf(this), Draw.inputWidthOf(this), Accessors.lineHeightOf(this) + 2, active);
        // The text is drawn between a drawPanel on the inner rectangle, inset 2 px, and a
        // drawPanel on the whole screen.
        ObjectAccessors.drawPanel(tileRenderer, Draw.leftOf(this) + 2, GuardedAccessors.topOf(this) + 2, Draw.inputWidthOf(this) - 4, Accessors.lineHeightOf(this) - 3);
        // The renderer's offsets are saved here and restored at the end so the scroll translation
        // does not affect later drawing.
        final int savedX = GuardedHelpers.offsetXOf(tileRenderer);
        final int savedY = EntryUtil.offsetYOf(tileRenderer);
        Draw.translate(tileRenderer, -scrollOffsetOf(this), 0);
        // An empty field shows its label in the default font with no vertical shift.
        if (ByteReader.length(displayTextOf(this)) == 0) {
            this.displayText = labelOf(this);
            bitmapFont = Accessors.getDefaultFont();
            textShift = 0;
        }
        StaticGuards.drawString(bitmapFont, tileRenderer, displayTextOf(this), Draw.leftOf(this) + 4, GuardedAccessors.topOf(this) + Accessors.lineHeightOf(this) / 2 - 5 + textShift, 0, true);
        // The caret is visible when cursorPos % 16 is 13, 14 or 15, which is 3 of every 16 paints.
        if (active && cursorPosOf(this) % 16 > 12) {
            FieldAccessors.setColor(tileRenderer, 0);
            Draw.fillCaret(tileRenderer, Draw.leftOf(this) + 3 + caretX, GuardedAccessors.topOf(this) + Accessors.lineHeightOf(this) / 2 - 7, 1, 14);
        }
        ObjectAccessors.drawPanel(tileRenderer, 0, 0, EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
        FieldAccessors.flush(tileRenderer);
        Draw.translate(tileRenderer, savedX, savedY);
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setActive(final boolean active) {
        // A focus change resets the case mode to lowercase; every call drops the previous key, so
        // the next press starts a new character.
        if (Accessors.activeOf(this) != active) {
            tapCount = 0;
        }
        lastKey = -1984;
        Draw.resetTimer();
        this.active = active;
    }

    @Override
    public final void recycle() {
        // Estimates the scroll at 5 px per character to center the caret; width 100 and caret 30
        // give -50 + 150 + 4 = 104, then it is clamped to textWidth - width + 8 (68 for 160 px of
        // text) and not below 0.
        if (Accessors.activeOf(this)) {
            String displayText;
            if (inputModeOf(this) == 2) {
                displayText = previewOf(this);
            }
            else {
                displayText = textOf(this);
            }
            this.scrollOffset = -Draw.inputWidthOf(this) / 2 + EntryUtil.caretPosOf(this) * 5 + 4;
            final int maxOffset = EntryUtil.measureWidth(ObjectAccessors.getFont(), displayText) - Draw.inputWidthOf(this) + 8;
            if (scrollOffsetOf(this) > maxOffset) {
                this.scrollOffset = maxOffset;
            }
            if (scrollOffsetOf(this) < 0) {
                this.scrollOffset = 0;
            }
        }
        else {
            this.scrollOffset = 0;
        }
        this.animationTick = animationTickOf(this) + 1;
        // The multi-tap countdown ends either at 0 or at once in case mode 3, which takes only the
        // key's last character.
        if (multiTapStateOf(this) > 0) {
            this.multiTapState = multiTapStateOf(this) - 1;
            if (multiTapStateOf(this) == 0 || getTapCount() > 2) {
                this.tapIndex = 0;
                // A one-shot capital (tapCount 1) falls back to lowercase once its character
                // commits, unless the last key was the case key itself.
                if (Accessors.activeOf(this) && getTapCount() == 1 && getLastKey() != getMultiTapKey()) {
                    tapCount = 0;
                }
                lastKey = -1984;
                // Rebuilding the preview now masks the character that was shown in clear.
                refreshPreview(this);
            }
        }
        if (tapTimeoutOf(this) > 0) {
            this.tapTimeout = tapTimeoutOf(this) - 1;
        }
        // With lastKeyTime 1000 and the clock at 1006 tenths, the gap 6 exceeds 5 and the pending
        // cycle ends.
        if (pendingIndexOf(this) != -1 && GuardedHelpers.currentMillis() / 100L - lastKeyTimeOf(this) > 5L) {
            this.pendingIndex = -1;
        }
        if (Accessors.activeOf(this)) {
            // Key state 4 moves the caret one step left and 6 one step right, each clamped to the
            // text bounds; the flag is cleared so one press gives one step.
            if (Draw.getKeyStates()[4]) {
                this.caretPos = EntryUtil.caretPosOf(this) - 1;
                if (EntryUtil.caretPosOf(this) < 0) {
                    this.caretPos = 0;
                }
                scrollUpdate(this, -1);
                Draw.getKeyStates()[4] = false;
            }
            else if (Draw.getKeyStates()[6]) {
                this.caretPos = EntryUtil.caretPosOf(this) + 1;
                if (EntryUtil.caretPosOf(this) > ByteReader.length(textOf(this))) {
                    this.caretPos = ByteReader.length(textOf(this));
                }
                scrollUpdate(this, 1);
                Draw.getKeyStates()[6] = false;
            }
        }
    }

    @Override
    public final void onMove(final int action, final int detail) {
        switch (action) {
        // Action 0 deletes the character before the caret, but only while the field has focus.
        case 0: {
            if (Accessors.activeOf(this)) {
                deleteCharOf(this);
                break;
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     * Same drawing as paint without the scroll translation or the drawPanel calls, so text starts
     * at the field's left edge; it also advances cursorPos for the blink.
     */
    public final void paintContent(final TileRenderer tileRenderer) {
    	 final boolean active = Accessors.activeOf(this);
         BitmapFont bitmapFont = ObjectAccessors.getFont();
         int textShift;
         if (inputModeOf(this) == 2) {
             this.displayText = previewOf(this);
             textShift = 3;
         }
         else {
             this.displayText = textOf(this);
             textShift = 0;
         }
         FieldAccessors.setColor(tileRenderer, 12621920);
         this.cursorPos = cursorPosOf(this) + 1;
         int caretX;
         if (active && ByteReader.length(displayTextOf(this)) > 0 && EntryUtil.caretPosOf(this) > 0) {
             caretX = EntryUtil.measureWidth(ObjectAccessors.getFont(), ByteReader.substring(displayTextOf(this), 0, EntryUtil.caretPosOf(this)));
         }
         else {
             caretX = 0;
         }
         StaticGuards.drawTextBox(tileRenderer, Draw.leftOf(this), GuardedAccessors.topOf(this), Draw.inputWidthOf(this), Accessors.lineHeightOf(this) + 2, active);
         if (ByteReader.length(displayTextOf(this)) == 0) {
             this.displayText = labelOf(this);
             bitmapFont = Accessors.getDefaultFont();
             textShift = 0;
         }
         StaticGuards.drawString(bitmapFont, tileRenderer, displayTextOf(this), Draw.leftOf(this) + 4, GuardedAccessors.topOf(this) + Accessors.lineHeightOf(this) / 2 - 5 + textShift, 0, true);
         if (active && cursorPosOf(this) % 16 > 12) {
             FieldAccessors.setColor(tileRenderer, 0);
             Draw.fillCaret(tileRenderer, Draw.leftOf(this) + 3 + caretX, GuardedAccessors.topOf(this) + Accessors.lineHeightOf(this) / 2 - 7, 1, 14);
         }
    }

    public final void setText(final String text) {
        // A null argument is ignored; otherwise multi-tap state is cleared, the caret goes to the
        // end and the view is recentered.
        if (text != null) {
            lastKey = -1984;
            this.multiTapState = 0;
            this.tapIndex = 0;
            this.text = text;
            this.displayText = text;
            refreshPreview(this);
            this.caretPos = ByteReader.length(text);
            scrollUpdate(this, 0);
        }
    }

    /**
     * Returns true only for paths that reach the end: delete keys, the case and clear keys and
     * keypad keys that fall through; the early returns give false.
     */
    public final boolean onKeyPressed(int keyCode) {
        boolean handled = false;
        // delete keys
        if (keyCode != 8 && keyCode != -8 && keyCode != 204) {
            // On small screens a letter-range code from a full keyboard sets soundPending and
            // saves a one-byte record; a failed save is logged and key handling continues.
            if (!EntryUtil.isLargeScreen() && keyCode >= 65 && keyCode <= 122) {
                soundPending = true;
                try {
                    ByteReader.saveBytes(Draw.decodeRange(getShortTable(), 247, 5, 783), new byte[]{1});
                }
                catch (Exception ex) {
                    ObjectAccessors.logError(ex);
                }
            }
            if (EntryUtil.isMultiTapMode()) {
                if (keyCode == 45) {
                    // A second 45 while the last key was 45 and the countdown is below the current
                    // maxLengths entry replaces the character before the caret with '_'; the first
                    // 45 is inserted normally below.
                    if (keyCode == getLastKey() && multiTapStateOf(this) < getMaxLengths()[getModeIndex()]) {
                        this.text = Draw.toText(EntryUtil.append(FieldAccessors.appendChar(new StringBuffer(EntryUtil.normalize(ByteReader.substring(textOf(this), 0, EntryUtil.caretPosOf(this) - 1))), '_'), ByteReader.substring(textOf(this), EntryUtil.caretPosOf(this), ByteReader.length(textOf(this)))));
                        this.displayText = textOf(this);
                        refreshPreview(this);
                        scrollUpdate(this, 0);
                        lastKey = -1984;
                        return handled;
                    }
                    lastKey = 45;
                }
                // In multi-tap mode any code from 32 up is inserted as is; lower codes continue to
                // the keypad handling.
                if (keyCode >= 32) {
                    insertKey(this, keyCode);
                    return handled;
                }
            }
            if (!EntryUtil.isMultiTapMode() && keyCode == getMultiTapKey()) {
                // cycles the letter case mode 0..3
                final int nextCount = getTapCount() + 1;
                tapCount = nextCount;
                // The case mode wraps from 3 back to 0.
                if (nextCount > 3) {
                    tapCount = 0;
                }
                lastKey = getMultiTapKey();
                Draw.resetTimer();
                // Setting lastKey to the case key makes the one-tick countdown expire without
                // undoing a fresh one-shot capital.
                this.multiTapState = 1;
                lastKey = keyCode;
            }
            else if (keyCode == getClearKey() && inputModeOf(this) == 0) {
                // Starts or advances charset cycling of the last charset character before the
                // caret.
                commitPending(this);
            }
            else {
                // '*' and '#' become 58 and 59 so keyCode - 48 reaches entries 10 and 11 of the
                // key tables.
                if (keyCode == 42) {
                    keyCode = 58;
                }
                if (keyCode == 35) {
                    keyCode = 59;
                }
                if (keyCode >= 48 && keyCode <= 59) {
                    // Mode 1 inserts the digit code itself; modes above 3 only mark the key
                    // handled.
                    if (inputModeOf(this) != 0 && inputModeOf(this) != 2 && inputModeOf(this) != 3) {
                        if (inputModeOf(this) == 1) {
                            insertKey(this, keyCode);
                            this.multiTapState = 1;
                        }
                    }
                    else {
                        String[] keyChars;
                        if (inputModeOf(this) != 2 && inputModeOf(this) != 3) {
                            keyChars = getPrimaryKeyChars();
                        }
                        else {
                            keyChars = getSecondaryKeyChars();
                        }
                        if (keyCode == getLastKey()) {
                            // same key again: replace the char before the caret with the next one on the key
                            this.tapIndex = (tapIndexOf(this) + 1) % ByteReader.length(keyChars[keyCode - 48]);
                            final char c = GuardedHelpers.charAt(keyChars[keyCode - 48], tapIndexOf(this));
                            char mapped;
                            // Case mode 3 ignores tapIndex and takes the last character of the
                            // key's string.
                            if (getTapCount() == 0) {
                                mapped = StaticGuards.toLowerCase(c);
                            }
                            else if (getTapCount() == 1) {
                                mapped = GuardedHelpers.toUpperCase(c);
                            }
                            else if (getTapCount() == 2) {
                                mapped = GuardedHelpers.toUpperCase(c);
                            }
                            else {
                                mapped = GuardedHelpers.charAt(keyChars[keyCode - 48], ByteReader.length(keyChars[keyCode - 48]) - 1);
                            }
                            // The caret already sits after the character placed by the first
                            // press, so that character is replaced and the caret stays put.
                            final String withChar = Draw.toText(FieldAccessors.appendChar(new StringBuffer(EntryUtil.normalize(ByteReader.substring(textOf(this), 0, EntryUtil.caretPosOf(this) - 1))), mapped));
                            String updated = withChar;
                            if (EntryUtil.caretPosOf(this) < ByteReader.length(textOf(this))) {
                                updated = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.normalize(withChar)), ByteReader.substring(textOf(this), EntryUtil.caretPosOf(this), ByteReader.length(textOf(this)))));
                            }
                            this.text = updated;
                            // Each further press restarts the countdown; once recycle lets it
                            // expire, lastKey is cleared and the same key starts a new character.
                            this.multiTapState = getMaxLengths()[getModeIndex()];
                            refreshPreview(this);
                        }
                        else if (ByteReader.length(textOf(this)) < maxSizeOf(this)) {
                            // A one-shot capital reverts to lowercase when another character is
                            // typed before the previous one's countdown ended.
                            if (getTapCount() == 1 && getLastKey() != -1984) {
                                tapCount = 0;
                            }
                            this.tapIndex = 0;
                            final char c = GuardedHelpers.charAt(keyChars[keyCode - 48], tapIndexOf(this));
                            char mapped;
                            if (getTapCount() == 0) {
                                mapped = StaticGuards.toLowerCase(c);
                            }
                            else if (getTapCount() == 1) {
                                mapped = GuardedHelpers.toUpperCase(c);
                            }
                            else if (getTapCount() == 2) {
                                mapped = GuardedHelpers.toUpperCase(c);
                            }
                            else {
                                mapped = GuardedHelpers.charAt(keyChars[keyCode - 48], ByteReader.length(keyChars[keyCode - 48]) - 1);
                            }
                            // Inserted at the caret like insertChar, e.g. "ac" with caret 1 and
                            // 'b' gives "abc" with caret 2.
                            final String withChar = Draw.toText(FieldAccessors.appendChar(new StringBuffer(EntryUtil.normalize(ByteReader.substring(textOf(this), 0, EntryUtil.caretPosOf(this)))), mapped));
                            String updated = withChar;
                            if (EntryUtil.caretPosOf(this) < ByteReader.length(textOf(this))) {
                                updated = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.normalize(withChar)), ByteReader.substring(textOf(this), EntryUtil.caretPosOf(this), ByteReader.length(textOf(this)))));
                            }
                            this.text = updated;
                            this.multiTapState = getMaxLengths()[getModeIndex()];
                            this.caretPos = EntryUtil.caretPosOf(this) + 1;
                            refreshPreview(this);
                            scrollUpdate(this, 0);
                        }
                        lastKey = keyCode;
                    }
                }
                else {
                    // Any non-keypad key ends the open multi-tap character.
                    this.tapIndex = 0;
                    lastKey = -1984;
                    // Codes 14 and 15 move the caret one step left or right and restart
                    // tapTimeout; at the text bounds they fall through and report handled.
                    if (keyCode == 14) {
                        if (EntryUtil.caretPosOf(this) > 0) {
                            this.caretPos = EntryUtil.caretPosOf(this) - 1;
                            scrollUpdate(this, 0);
                            this.tapTimeout = 10;
                            return handled;
                        }
                    }
                    else if (keyCode == 15) {
                        if (EntryUtil.caretPosOf(this) < ByteReader.length(textOf(this))) {
                            this.caretPos = EntryUtil.caretPosOf(this) + 1;
                            scrollUpdate(this, 0);
                            this.tapTimeout = 10;
                            return handled;
                        }
                    }
                    else {
                        // Code 19 deletes like backspace; other codes are only recorded as
                        // lastKey.
                        if (keyCode == 19) {
                            deleteCharOf(this);
                            return handled;
                        }
                        lastKey = keyCode;
                    }
                }
                handled = true;
            }
        }
        else {
            // Codes 8, -8 and 204 delete the character before the caret.
            deleteCharOf(this);
            handled = true;
        }
        return handled;
    }

    public final void setMaxWidth(final int maxSize) {
        // Sets the character cap used by insertions and applied to the TextBox.
        this.maxSize = maxSize;
    }

    public final void setInputMode(final int inputMode) {
        // The preview is not rebuilt here; it changes on the next insertion, deletion or countdown
        // expiry.
        this.inputMode = inputMode;
    }

    public final boolean isActive() {
        return Accessors.activeOf(this);
    }

    public final void onPointerPressed() {
        // Acts only while the pointer is down above a strip of half the measured height at the
        // bottom of the screen.
        if (ByteReader.isPointerDown() && EntryUtil.containsPoint(0, 0, EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight() - ByteReader.measureHeight() / 2)) {
            // The hit box extends 6 px above and below the field and excludes flags pixels on the
            // right.
            if (EntryUtil.containsPoint(Draw.leftOf(this), GuardedAccessors.topOf(this) - 6, Draw.inputWidthOf(this) - flagsOf(this), Accessors.lineHeightOf(this) + 12)) {
                if (!Accessors.activeOf(this)) {
                    this.active = true;
                    // The native box opens only when isBusy reports false; an unfocused field
                    // gains focus either way.
                    if (!ObjectAccessors.isBusy()) {
                        showingTextBox = true;
                        GameState.scrollActive = false;
                        openTextBox(this);
                    }
                }
                else if (!ObjectAccessors.isBusy()) {
                    showingTextBox = true;
                    GameState.scrollActive = false;
                    openTextBox(this);
                }
            }
            else if (StaticGuards.wasReleased(this)) {
                this.active = false;
            }
        }
    }

    public final void onPointerReleased() {
        // Same focus and open logic as onPointerPressed, without the position test.
        if (!Accessors.activeOf(this)) {
            this.active = true;
            if (!ObjectAccessors.isBusy()) {
                showingTextBox = true;
                GameState.scrollActive = false;
                openTextBox(this);
            }
        }
        else if (!ObjectAccessors.isBusy()) {
            showingTextBox = true;
            GameState.scrollActive = false;
            openTextBox(this);
        }
    }

    public final void openFullScreen() {
        // Opens the box without checking isBusy.
        this.active = true;
        showingTextBox = true;
        GameState.scrollActive = false;
        openTextBox(this);
    }

    public final String getText() {
        return textOf(this);
    }

    public final Widget getTimer() {
        return Draw.timerOf(this);
    }

    /**
     * These static accessors read a field or forward a call only when the named helper's
     * guardState() passes the comparison shown; otherwise they return 0, false-valued or null
     * defaults, or do nothing.
     */
    public static int[] getMaxLengths() {
        int[] maxLengths = null;
        if (GuardedHelpers.guardState() <= 0) {
            // Returns null in the other case, and onKeyPressed indexes the result directly.
            maxLengths = TextInputScreen.maxLengths;
        }
        return maxLengths;
    }

    public static String labelOf(final Object o) {
        String label;
        if (GuardedAccessors.guardState() > 0) {
            label = ((TextInputScreen)o).label;
        }
        else {
            label = null;
        }
        return label;
    }

    public static int tapIndexOf(final Object o) {
        int n;
        if (Accessors.guardState() > 0) {
            n = ((TextInputScreen)o).tapIndex;
        }
        else {
            n = 0;
        }
        return n;
    }

    public static int getModeIndex() {
        int modeIndex;
        if (ByteReader.guardState() <= 0) {
            modeIndex = TextInputScreen.modeIndex;
        }
        else {
            // The fallback 0 selects maxLengths[0], 18 ticks.
            modeIndex = 0;
        }
        return modeIndex;
    }

    public static int maxSizeOf(final Object o) {
        int maxSize;
        if (ByteReader.guardState() < 0) {
            maxSize = ((TextInputScreen)o).maxSize;
        }
        else {
            // A fallback of 0 makes every insertion fail the length check.
            maxSize = 0;
        }
        return maxSize;
    }

    public static void updateLineHeight(final Object o) {
        // Only when this test passes does the instance get a non-zero lineHeight.
        if (StringDecoder.guardState() < 0) {
            ((TextInputScreen)o).computeLineHeight();
        }
    }

    public static int animationTickOf(final Object o) {
        int animationTick;
        if (GuardedHelpers.guardState() <= 0) {
            animationTick = ((TextInputScreen)o).animationTick;
        }
        else {
            animationTick = 0;
        }
        return animationTick;
    }

    public static int pendingIndexOf(final Object o) {
        int pendingIndex;
        if (GuardedAccessors.guardState() > 0) {
            pendingIndex = ((TextInputScreen)o).pendingIndex;
        }
        else {
            // Falls back to 0 rather than -1, so commitPendingKey then takes its cycling branch at
            // index 0.
            pendingIndex = 0;
        }
        return pendingIndex;
    }

    public static int scrollXOf(final Object o) {
        int scrollX;
        if (StringDecoder.guardState() < 0) {
            scrollX = ((TextInputScreen)o).scrollX;
        }
        else {
            scrollX = 0;
        }
        return scrollX;
    }

    public static int tapTimeoutOf(final Object o) {
        int tapTimeout;
        if (GuardedAccessors.guardState() >= 0) {
            tapTimeout = ((TextInputScreen)o).tapTimeout;
        }
        else {
            tapTimeout = 0;
        }
        return tapTimeout;
    }

    public static long lastKeyTimeOf(final Object o) {
        long lastKeyTime;
        if (Accessors.guardState() >= 0) {
            lastKeyTime = ((TextInputScreen)o).lastKeyTime;
        }
        else {
            lastKeyTime = 0L;
        }
        return lastKeyTime;
    }

    public static int getClearKey() {
        int clearKey;
        if (EntryUtil.guardState() < 0) {
            clearKey = TextInputScreen.clearKey;
        }
        else {
            // With the fallback 0, no key matches the clear-key test, since 0 is below every code
            // that reaches it.
            clearKey = 0;
        }
        return clearKey;
    }

    public static void refreshPreview(final Object o) {
        // updatePreview runs only when this test passes; otherwise the mask keeps its old value.
        if (GuardedAccessors.guardState() >= 0) {
            ((TextInputScreen) o).updatePreview();
        }
    }

    public static int multiTapStateOf(final Object o) {
        int multiTapState;
        if (Draw.guardState() > 0) {
            multiTapState = ((TextInputScreen)o).multiTapState;
        }
        else {
            multiTapState = 0;
        }
        return multiTapState;
    }

    public static void setBoxText(final Object o, final Object o2) {
        if (ByteReader.guardState() < 0) {
            ((TextBox)o).setString((String)o2);
        }
    }

    public static void setBoxListener(final Object o, final Object o2) {
        // Without the listener the box's OK and Cancel commands reach no handler.
        if (StaticGuards.guardState() >= 0) {
            ((Displayable)o).setCommandListener((CommandListener)o2);
        }
    }

    public static void initTimer(final Object o) {
        if (Draw.guardState() >= 0) {
            ((TextInputScreen)o).createTimer();
        }
    }

    public static int setBoxMaxSize(final Object o, final int n) {
        int maxSize;
        if (StaticGuards.guardState() >= 0) {
            // LCDUI may assign a smaller maximum than requested; the assigned value is returned.
            maxSize = ((TextBox)o).setMaxSize(n);
        }
        else {
            maxSize = 0;
        }
        return maxSize;
    }

    public static Display getDisplayOf(final Object o) {
        Display display;
        if (GuardedHelpers.guardState() < 0) {
            // Display.getDisplay gives the MIDlet's unique Display.
            display = Display.getDisplay((MIDlet)o);
        }
        else {
            display = null;
        }
        return display;
    }

    public static String displayTextOf(final Object o) {
        String displayText;
        if (StaticGuards.guardState() >= 0) {
            displayText = ((TextInputScreen)o).displayText;
        }
        else {
            displayText = null;
        }
        return displayText;
    }

    public static int cursorPosOf(final Object o) {
        int cursorPos;
        if (Draw.guardState() >= 0) {
            cursorPos = ((TextInputScreen)o).cursorPos;
        }
        else {
            cursorPos = 0;
        }
        return cursorPos;
    }

    public static void commitPending(final Object o) {
        if (GuardedHelpers.guardState() < 0) {
            ((TextInputScreen) o).commitPendingKey();
        }
    }

    public static short[] getShortTable() {
        short[] shortTable;
        if (FieldAccessors.guardState() >= 0) {
            // Every decodeRange call receives this array; the fallback null would reach them
            // instead.
            shortTable = TextInputScreen.shortTable;
        }
        else {
            shortTable = null;
        }
        return shortTable;
    }

    public static int repeatCountOf(final Object o) {
        int repeatCount;
        if (Accessors.guardState() > 0) {
            repeatCount = ((TextInputScreen)o).repeatCount;
        }
        else {
            repeatCount = 0;
        }
        return repeatCount;
    }

    public static String getCharset() {
        String charset;
        if (StringDecoder.guardState() <= 0) {
            charset = TextInputScreen.charset;
        }
        else {
            charset = null;
        }
        return charset;
    }

    public static int getLastKey() {
        int lastKey;
        if (FieldAccessors.guardState() > 0) {
            lastKey = TextInputScreen.lastKey;
        }
        else {
            // The fallback 0 differs from the -1984 no-key value, so comparisons against a real
            // key code stay false but the sentinel test in onKeyPressed does not match.
            lastKey = 0;
        }
        return lastKey;
    }

    public static int scrollOffsetOf(final Object o) {
        int scrollOffset;
        if (Accessors.guardState() >= 0) {
            scrollOffset = ((TextInputScreen)o).scrollOffset;
        }
        else {
            scrollOffset = 0;
        }
        return scrollOffset;
    }

    public static int getMultiTapKey() {
        int multiTapKey;
        if (FieldAccessors.guardState() >= 0) {
            multiTapKey = TextInputScreen.multiTapKey;
        }
        else {
            multiTapKey = 0;
        }
        return multiTapKey;
    }

    public static String titleOf(final Object o) {
        String title;
        if (StringDecoder.guardState() < 0) {
            title = ((TextInputScreen)o).title;
        }
        else {
            title = null;
        }
        return title;
    }

    public static void setDisplayCurrent(final Object o, final Object o2) {
        if (Draw.guardState() >= 0) {
            ((Display)o).setCurrent((Displayable)o2);
        }
    }

    public static void openTextBox(final Object o) {
        // showTextBox runs only when this test passes; the callers set showingTextBox before
        // calling, either way.
        if (ByteReader.guardState() <= 0) {
            ((TextInputScreen)o).showTextBox();
        }
    }

    public static String textOf(final Object o) {
        String text;
        if (GuardedAccessors.guardState() > 0) {
            text = ((TextInputScreen)o).text;
        }
        else {
            // null here would make the ByteReader.length calls in the editing methods operate on
            // no string.
            text = null;
        }
        return text;
    }

    public static int inputModeOf(final Object o) {
        int inputMode;
        if (GuardedHelpers.guardState() <= 0) {
            inputMode = ((TextInputScreen)o).inputMode;
        }
        else {
            inputMode = 0;
        }
        return inputMode;
    }

    public static void insertKey(final Object o, final int n) {
        // Forwards a key code to insertChar, which applies the mode filter and size cap.
        if (EntryUtil.guardState() <= 0) {
            ((TextInputScreen)o).insertChar(n);
        }
    }

    public static String[] getSecondaryKeyChars() {
        String[] secondaryKeyChars;
        if (Accessors.guardState() >= 0) {
            secondaryKeyChars = TextInputScreen.secondaryKeyChars;
        }
        else {
            secondaryKeyChars = null;
        }
        return secondaryKeyChars;
    }

    public static String[] getPrimaryKeyChars() {
        String[] primaryKeyChars;
        if (EntryUtil.guardState() <= 0) {
            primaryKeyChars = TextInputScreen.primaryKeyChars;
        }
        else {
            primaryKeyChars = null;
        }
        return primaryKeyChars;
    }

    public static int getTapCount() {
        int tapCount;
        if (Accessors.guardState() > 0) {
            tapCount = TextInputScreen.tapCount;
        }
        else {
            tapCount = 0;
        }
        return tapCount;
    }

    public static void addBoxCommand(final Object o, final Object o2) {
        if (StaticGuards.guardState() >= 0) {
            ((Displayable)o).addCommand((Command)o2);
        }
    }

    public static String previewOf(final Object o) {
        String preview;
        if (ByteReader.guardState() <= 0) {
            preview = ((TextInputScreen)o).preview;
        }
        else {
            preview = null;
        }
        return preview;
    }

    public static void scrollUpdate(final Object o, final int n) {
        // Directions are -1 and 1 for single steps and 0 to recenter the caret.
        if (FieldAccessors.guardState() > 0) {
            ((TextInputScreen) o).updateScroll(n);
        }
    }

    public static int keyIndexOf(final Object o) {
        int keyIndex;
        if (StringDecoder.guardState() < 0) {
            keyIndex = ((TextInputScreen)o).keyIndex;
        }
        else {
            keyIndex = 0;
        }
        return keyIndex;
    }

    public static void deleteCharOf(final Object o) {
        // deleteChar checks caret and length itself, so calling this at caret 0 changes nothing.
        if (Accessors.guardState() > 0) {
            ((TextInputScreen) o).deleteChar();
        }
    }

    public static int flagsOf(final Object o) {
        int flags;
        if (StaticGuards.guardState() >= 0) {
            flags = ((TextInputScreen)o).flags;
        }
        else {
            flags = 0;
        }
        return flags;
    }

    public static void setBoxConstraints(final Object o, final int n) {
        // Constraint values are the TextField constants chosen in showTextBox.
        if (EntryUtil.guardState() <= 0) {
            ((TextBox)o).setConstraints(n);
        }
    }
}
