package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;

/**
 * Holds per-instance state for both a positioned figure and a page-like element. Most fields get
 * their starting values in the constructors, and both constructors set the same defaults.
 */
public class Unit extends BasePage {
    public static String[] labelTexts;
    public static byte fillMode;
    public static byte frameState;
    public static int cameraX;
    public static int cameraY;
    public static String pathPrefix;
    public static byte cycleIndex;
    public static short[] pointTable;
    public static Bitmap leftPanel;
    public static Bitmap rightPanel;
    public static Bitmap sprite;
    public static Bitmap bottomPanel;
    public static Bitmap centerPanel;
    public static Bitmap sidePanel;
    public static Dialog font;
    private static byte sharedState;
    private static byte[] sharedBytes;
    private static byte[][] byteRows;
    private static KeyCodeMap listModel;
    private static byte[] stepTable;
    private static byte[] offsetTable;
    private static byte[] scaleTable;
    public static Cell[][][] cells;
    public static PathWalker[] alternatePaths;
    // Encoded text, decoded in slices by the constructors
    private static final short[] shortTable = {1306, 1334, 1342, 1337, 1304, 1333, 1341, 1330, 1332, 1315, 1399, 1313, 1330,
            1332, 1301, 1314, 1329, 1329, 868, 840, 832, 839, 870, 843, 835, 844, 842, 861, 777, 895, 844, 842, 876,
            847, 847, 840, 860, 861, 838, 3189, 3158, 3150, 3097, 3183, 3164, 3162, 3196, 3167, 3167, 3160, 3148, 3149,
            3158, 977, 1010, 1010, 1009, 1015, 992, 948, 983, 1020, 1013, 998, 963, 1009, 1013, 998, 1021, 1018, 1011,
            1064, 1028, 1036, 1035, 1066, 1031, 1039, 1024, 1030, 1041, 1093, 1043, 1024, 1030, 1063, 1040, 1027, 1027,
            1022, 978, 986, 989, 1020, 977, 985, 982, 976, 967, 915, 997, 982, 976, 1014, 981, 981, 978, 966, 967, 988,
            892, 863, 839, 784, 870, 853, 851, 885, 854, 854, 849, 837, 836, 863, 1062, 1029, 1029, 1030, 1024, 1047,
            1091, 1056, 1035, 1026, 1041, 1076, 1030, 1026, 1041, 1034, 1037, 1028, 2419, 2399, 2391, 2384, 2417, 2396,
            2388, 2395, 2397, 2378, 2334, 2376, 2395, 2397, 2429, 2399, 2382, 2397, 2390, 2399, 2380, 2420, 2420, 2420,
            2420, 2332, 2347, 2347, 2425, 2356, 2360, 2352, 2359, 2358, 2363, 2355, 2403, 2420, 2420, 2425, 2352, 2346,
            2324, 2360, 2321, 2358, 2345, 2327, 2366, 2348, 2336, 2364, 2359, 2325, 2352, 2364, 2348, 2974, 2994, 3002,
            3005, 2972, 2993, 3001, 2998, 2992, 2983, 3059, 2981, 2998, 2992, 2111, 2098, 2111, 2207, 2194, 2207, 1724,
            1713, 1724};
    public int speed;
    public int armor;
    public int originX;
    public int cost;
    public int columnCount;
    public int lives;
    public int gold;
    public int highWater;
    public byte alignment;
    public short hintX;
    public short hintY;
    public short lastIndex;
    public long deadline;
    public long lastUpdate;
    public int count;
    int position;
    public boolean enabled;
    public boolean pending;
    public boolean focused;
    public boolean dirty;
    public boolean dirty2;
    public boolean dirty3;
    public long startTime;
    public long endTime;
    public long frameTime;
    public long ackTimestamp;
    public short headImage = (short) -1;
    public boolean hidden;
    public byte direction;
    public int rank;
    public byte tier;
    public byte kindCode;
    public byte nextState;
    public byte lastState;
    public byte prevState;
    public int selectedIndex;
    public short selectionMode;
    public String title;
    public String subtitle;
    public String caption;
    public String cacheKey;
    public int labelWidth;
    public int facing;
    public int labelHeight;
    public int columnSpan;
    public int cooldown;
    public boolean expanded;
    public boolean notified;
    public boolean smoothing;
    public short[] cursorPath;
    public Animator animator;
    public long startTime3;
    public long lastTime;
    public int clipLeft;
    public int clipTop;
    public int clipRight;
    public int clipBottom;
    public long lastTick;
    public int headerByte1;
    public int headerByte3;
    public int headFrame;
    public int active;
    public int headerByte2;
    public int colCount;
    public int anchorX;
    public int anchorY;
    public int spacing;
    public byte[] buffer;
    public int dragStartX;
    public int dragStartY;
    public int dragEndX;
    public int dragEndY;
    public int iconOffset;
    public byte pageKind;
    public short bodyImage = (short) -1;
    public boolean reversed;
    public boolean flipped;
    public boolean mirrored;
    public Dialog infoDialog;
    public Dialog statusDialog;
    public Dialog detailDialog;
    public int bodyHeight;
    public boolean dragging;
    public int delayTicks;
    public int timeoutMs;
    public byte volumeCode;
    public boolean blocked;
    public boolean checked;
    public boolean blinking;
    public byte[] keyCodes;
    public short glyphIndex;
    public boolean pendingRefresh;
    public boolean pendingLayout;
    public boolean idleTimerActive;
    public boolean ackTimerActive;
    public boolean pendingClose;
    public byte hoverIndex;
    public byte pressIndex;
    public int offsetX;
    public int offsetY;
    public Dialog header;
    public int boundsLeft;
    public int boundsTop;
    public boolean selected;
    public boolean highlighted;
    public boolean pressed;
    public boolean released;
    public long lastActionTime;
    public Dialog owner;
    public Effect effect;
    public Figure figure;
    public int frameCount;
    public boolean moving;
    public Route route;
    public int spanCount;
    public int targetIndex;
    public Widget widget;
    public short armImage = (short) -1;
    private int baseIndex;
    private boolean locked;
    private boolean focusLocked;
    private Dialog entries;
    private byte drawMode;
    private int[][][] cube;
    private int cursorX;
    private int cursorY;
    private int cursor;
    private byte stepX;
    private byte stepY;
    private byte stepCount;
    private int lastStep;
    private int cycleCount;
    private byte colorIndex;
    private byte shadeIndex;
    private int cooldownCounter;
    private int[] rowPattern;
    private short[][] shapeRows;
    public boolean selectable;
    public boolean shadowed;
    public boolean outlined;
    public byte fontSize;
    public byte fontStyle;
    public boolean visible;
    public int jumpCount;
    public int charge;
    public int baseFrame;
    public boolean cursorVisible;
    public int lastMark;
    public int markCount;
    public int markStart;
    public int markEnd;
    public byte brushCode;
    public byte brushSize;
    public byte brushColor;
    public byte[] colorCodes;
    private int stackWidth;
    private int stackDepth;
    private int stackHeight;
    private int stackX;
    private int stackY;
    private byte[] rowFlags;
    public short legImage = (short) -1;
    private PathWalker animation;
    private int index;
    private int matchValue;
    private int dataIndex;
    private byte scrollMode;
    private byte factor;
    private byte[] keyBytes;
    private byte[][] offsetGrid;
    private byte[][] jumpTable;
    public short weaponImage = (short) -1;
    public short shieldImage = (short) -1;
    public short effectImage = (short) -1;
    public long timestamp;
    public Slot slot = null;
    public int bodyX;
    public int bodyY;
    public int targetX;
    public int targetY;
    public int velocityX;
    public int velocityY;
    public int moveStep;
    public int anchorX2;
    public int anchorY2;
    public int destX;
    public int destY;
    public int screenX;
    public int screenY;
    public int lastX;
    public int lastY;
    public int homeX;
    public int homeY;

    static {
        // Runs once per class load, before any constructor. The guards and accessors are ready
        // before the first decode call below needs them.
        StaticGuards.initialize(29);
        FieldAccessors.prepare();
    }

    /**
     * No-argument form. It decodes its four dialog texts from the first half of the encoded table:
     * slices 0–17, 18–38, 39–52 and 53–70. That is 18 + 21 + 14 + 18 = 71 entries.
     */
    public Unit() {
        stackHeight = 0;
        lastIndex = (short) -1;
        count = 0;
        position = 0;
        enabled = false;
        focused = false;
        dirty = false;
        dirty2 = false;
        dirty3 = false;
        startTime = 0L;
        endTime = 0L;
        frameTime = 0L;
        ackTimestamp = 0L;
        startTime3 = 0L;
        lastTime = 0L;
        headerByte1 = 2;
        headerByte3 = 1;
        headFrame = 2;
        active = 2;
        headerByte2 = 2;
        colCount = 2;
        anchorX = -1;
        anchorY = -1;
        // Twelve row flags. Indices 0–6 stay 0 and indices 7–11 are set to 1.
        byte[] flagValues = new byte[12];
        flagValues[7] = (byte) 1;
        flagValues[8] = (byte) 1;
        flagValues[9] = (byte) 1;
        flagValues[10] = (byte) 1;
        flagValues[11] = (byte) 1;
        rowFlags = flagValues;
        // Ten entries. Indices 0–2 are 2, indices 5–7 are 3, and indices 3, 4, 8 and 9 stay 0.
        byte[] bufferValues = new byte[10];
        bufferValues[0] = (byte) 2;
        bufferValues[1] = (byte) 2;
        bufferValues[2] = (byte) 2;
        bufferValues[5] = (byte) 3;
        bufferValues[6] = (byte) 3;
        bufferValues[7] = (byte) 3;
        buffer = bufferValues;
        baseIndex = 0;
        iconOffset = 0;
        pageKind = (byte) 0;
        hidden = false;
        kindCode = (byte) -1;
        lastState = (byte) 0;
        selectedIndex = -1;
        selectionMode = (short) 0;
        title = EntryUtil.defaultText();
        subtitle = Accessors.defaultText();
        caption = EntryUtil.defaultText();
        cacheKey = null;
        columnSpan = 0;
        cooldown = 0;
        locked = false;
        animator = null;
        selected = false;
        highlighted = false;
        pressed = false;
        released = false;
        // Each decode call takes (source, start, length, key). Start plus length gives the next
        // slice's start, so the four calls here use the table without gaps or overlap. Changing
        // one length shifts every later start.
        owner = new Dialog(FieldAccessors.decode(textSource(), 0, 18, 1367));
        moving = false;
        spanCount = 0;
        targetIndex = -1;
        reversed = false;
        // Starts at 18, right after the 18 entries used for owner.
        infoDialog = new Dialog(ByteReader.decode(textSource(), 18, 21, 809));
        // Starts at 39 = 18 + 21.
        statusDialog = new Dialog(alneno.GuardedAccessors.decode(textSource(), 39, 14, 3129));
        // Starts at 53 = 39 + 14. It ends at 70, the last entry used by this constructor.
        detailDialog = new Dialog(alneno.GuardedAccessors.decode(textSource(), 53, 18, 916));
        entries = new Dialog();
        delayTicks = 0;
        timeoutMs = 1500;
        blinking = false;
        // Seven key slots. Each starts at -1, the same value used elsewhere here for "none", as in
        // hoverIndex and kindCode.
        keyCodes = new byte[]{-1, -1, -1, -1, -1, -1, -1};
        pendingRefresh = false;
        pendingLayout = false;
        idleTimerActive = false;
        ackTimerActive = false;
        pendingClose = false;
        hoverIndex = (byte) -1;
        pressIndex = (byte) -1;
        shadowed = false;
        fontSize = (byte) 1;
        fontStyle = (byte) 0;
        drawMode = (byte) 0;
        // These rows build the cube below. It has five layers, each with three rows of nine cells.
        int[] blankRow1 = new int[9];
        int[] blankRow2 = new int[9];
        int[] blankRow3 = new int[9];
        int[] topRow = new int[9];
        topRow[3] = 1;
        topRow[4] = 1;
        topRow[5] = 1;
        topRow[6] = 2;
        topRow[7] = 2;
        topRow[8] = 2;
        int[] middleRow = new int[9];
        middleRow[0] = 1;
        middleRow[1] = 1;
        middleRow[2] = 1;
        middleRow[6] = 2;
        middleRow[7] = 2;
        middleRow[8] = 2;
        int[] bottomRow = new int[9];
        bottomRow[0] = 2;
        bottomRow[1] = 2;
        bottomRow[2] = 2;
        bottomRow[6] = 1;
        bottomRow[7] = 1;
        bottomRow[8] = 1;
        // Layer 1 stores 0/1/2 codes in groups of three cells. Each row uses a different order.
        int[][] splitLayer = {topRow, middleRow, bottomRow};
        // Layer 2 rows put 2 in the first five cells and 3 in the last four.
        int[] stepRow1 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow2 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow3 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        // Layers 3 and 4 are filled with 4 everywhere.
        int[] fullRow = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[][] fullLayer1 = {{4, 4, 4, 4, 4, 4, 4, 4, 4}, fullRow, {4, 4, 4, 4, 4, 4, 4, 4, 4}};
        int[][] fullLayer2 = {{4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}};
        // Layer order is blank, split, step, then the two full layers. Code that indexes the cube
        // by layer depends on this order.
        cube = new int[][][]{{blankRow1, blankRow2, blankRow3}, splitLayer, {stepRow1, stepRow2, stepRow3}, fullLayer1, fullLayer2};
        cycleCount = 0;
        colorIndex = (byte) 0;
        shadeIndex = (byte) 0;
        visible = true;
        jumpCount = 0;
        charge = 0;
        baseFrame = -1;
        cooldownCounter = 0;
        // Same 0/1/2 layout as topRow above, but a separate array. Changing one leaves the other
        // unchanged.
        int[] patternRow = new int[9];
        patternRow[3] = 1;
        patternRow[4] = 1;
        patternRow[5] = 1;
        patternRow[6] = 2;
        patternRow[7] = 2;
        patternRow[8] = 2;
        rowPattern = patternRow;
        cursorVisible = false;
        lastMark = 0;
        markCount = 0;
        markStart = 0;
        markEnd = 0;
        brushCode = (byte) -1;
        // Twelve rows, each still null. Each row must be assigned before it is read.
        shapeRows = new short[12][];
        colorCodes = new byte[]{-1, -1, -1};
        index = 0;
        matchValue = 0;
        dataIndex = 0;
        scrollMode = (byte) 0;
        // Default factor of 8.
        factor = (byte) 8;
        byte[] keyValues = new byte[4];
        keyValues[0] = (byte) 2;
        keyValues[2] = (byte) 2;
        keyValues[3] = (byte) 2;
        keyBytes = keyValues;
        // The two offset rows hold the same values, as do the two jump rows below. Each instance
        // gets its own copies.
        offsetGrid = new byte[][]{{-2, 4, 2, -10}, {-2, 4, 2, -10}};
        jumpTable = new byte[][]{{6, 5, 5, 2}, {6, 5, 5, 2}};
    }

    /**
     * Positioned form. It sets the same defaults as the no-argument constructor, then applies the
     * arguments. Its dialog texts come from the second half of the table: slices 71–88, 89–109,
     * 110–123 and 124–141, which again total 71 entries.
     */
    public Unit(int rank, byte tier, String title, int bodyX, int bodyY) {
        stackHeight = 0;
        lastIndex = (short) -1;
        count = 0;
        position = 0;
        enabled = false;
        focused = false;
        dirty = false;
        dirty2 = false;
        dirty3 = false;
        startTime = 0L;
        endTime = 0L;
        frameTime = 0L;
        ackTimestamp = 0L;
        startTime3 = 0L;
        lastTime = 0L;
        headerByte1 = 2;
        headerByte3 = 1;
        headFrame = 2;
        active = 2;
        headerByte2 = 2;
        colCount = 2;
        anchorX = -1;
        anchorY = -1;
        byte[] flagValues = new byte[12];
        flagValues[7] = (byte) 1;
        flagValues[8] = (byte) 1;
        flagValues[9] = (byte) 1;
        flagValues[10] = (byte) 1;
        flagValues[11] = (byte) 1;
        rowFlags = flagValues;
        byte[] bufferValues = new byte[10];
        bufferValues[0] = (byte) 2;
        bufferValues[1] = (byte) 2;
        bufferValues[2] = (byte) 2;
        bufferValues[5] = (byte) 3;
        bufferValues[6] = (byte) 3;
        bufferValues[7] = (byte) 3;
        buffer = bufferValues;
        baseIndex = 0;
        iconOffset = 0;
        pageKind = (byte) 0;
        hidden = false;
        kindCode = (byte) -1;
        lastState = (byte) 0;
        selectedIndex = -1;
        selectionMode = (short) 0;
        // Only a placeholder. The title argument replaces it near the end of this constructor.
        this.title = EntryUtil.defaultText();
        subtitle = Accessors.defaultText();
        caption = EntryUtil.defaultText();
        cacheKey = null;
        columnSpan = 0;
        cooldown = 0;
        locked = false;
        animator = null;
        selected = false;
        highlighted = false;
        pressed = false;
        released = false;
        // Starts at 71, the first entry after the slices used by the no-argument constructor.
        owner = new Dialog(Draw.decode(textSource(), 71, 18, 1125));
        moving = false;
        spanCount = 0;
        targetIndex = -1;
        reversed = false;
        // Starts at 89 = 71 + 18.
        infoDialog = new Dialog(GuardedAccessors.decode(textSource(), 89, 21, 947));
        // Starts at 110 = 89 + 21.
        statusDialog = new Dialog(StringDecoder.decode(textSource(), 110, 14, 816));
        // Starts at 124 = 110 + 14. It ends at 141, so entries from 142 onward are not read by
        // either constructor.
        detailDialog = new Dialog(ByteReader.decode(textSource(), 124, 18, 1123));
        entries = new Dialog();
        delayTicks = 0;
        timeoutMs = 1500;
        blinking = false;
        keyCodes = new byte[]{-1, -1, -1, -1, -1, -1, -1};
        pendingRefresh = false;
        pendingLayout = false;
        idleTimerActive = false;
        ackTimerActive = false;
        pendingClose = false;
        hoverIndex = (byte) -1;
        pressIndex = (byte) -1;
        shadowed = false;
        fontSize = (byte) 1;
        fontStyle = (byte) 0;
        drawMode = (byte) 0;
        int[] blankRow1 = new int[9];
        int[] blankRow2 = new int[9];
        int[] blankRow3 = new int[9];
        int[] topRow = new int[9];
        topRow[3] = 1;
        topRow[4] = 1;
        topRow[5] = 1;
        topRow[6] = 2;
        topRow[7] = 2;
        topRow[8] = 2;
        int[] middleRow = new int[9];
        middleRow[0] = 1;
        middleRow[1] = 1;
        middleRow[2] = 1;
        middleRow[6] = 2;
        middleRow[7] = 2;
        middleRow[8] = 2;
        int[] bottomRow = new int[9];
        bottomRow[0] = 2;
        bottomRow[1] = 2;
        bottomRow[2] = 2;
        bottomRow[6] = 1;
        bottomRow[7] = 1;
        bottomRow[8] = 1;
        // Same five-layer cube as the other constructor: blank, split, step, full, full. Every
        // layer is three rows of nine.
        int[][] blankLayer = {blankRow1, blankRow2, blankRow3};
        int[][] splitLayer = {topRow, middleRow, bottomRow};
        int[] stepRow1 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow2 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] fullRow1 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow2 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow3 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow4 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        cube = new int[][][]{blankLayer, splitLayer, {stepRow1, {2, 2, 2, 2, 2, 3, 3, 3, 3}, stepRow2}, {fullRow1, {4, 4, 4, 4, 4, 4, 4, 4, 4}, fullRow2},
                {fullRow3, {4, 4, 4, 4, 4, 4, 4, 4, 4}, fullRow4}};
        cycleCount = 0;
        colorIndex = (byte) 0;
        shadeIndex = (byte) 0;
        visible = true;
        jumpCount = 0;
        charge = 0;
        baseFrame = -1;
        cooldownCounter = 0;
        int[] patternRow = new int[9];
        patternRow[3] = 1;
        patternRow[4] = 1;
        patternRow[5] = 1;
        patternRow[6] = 2;
        patternRow[7] = 2;
        patternRow[8] = 2;
        rowPattern = patternRow;
        cursorVisible = false;
        lastMark = 0;
        markCount = 0;
        markStart = 0;
        markEnd = 0;
        brushCode = (byte) -1;
        shapeRows = new short[12][];
        colorCodes = new byte[]{-1, -1, -1};
        index = 0;
        matchValue = 0;
        dataIndex = 0;
        scrollMode = (byte) 0;
        factor = (byte) 8;
        byte[] keyValues = new byte[4];
        keyValues[0] = (byte) 2;
        keyValues[2] = (byte) 2;
        keyValues[3] = (byte) 2;
        keyBytes = keyValues;
        offsetGrid = new byte[][]{{-2, 4, 2, -10}, {-2, 4, 2, -10}};
        jumpTable = new byte[][]{{6, 5, 5, 2}, {6, 5, 5, 2}};
        // The arguments are applied after all defaults, so they override any default of the same
        // field.
        this.rank = rank;
        this.title = title;
        this.tier = tier;
        this.bodyX = bodyX;
        this.bodyY = bodyY;
        // The second anchor starts at the body position.
        anchorX2 = bodyX;
        anchorY2 = bodyY;
        // A new positioned unit always starts with facing 0.
        facing = 0;
    }

    // Frame index: base frame, shifted by mode (0, 6 or 12), plus 18 per row
    private int slotIndex() {
        // Worked example: frame 3 on row 2 gives 3 + 36 = 39 in mode 0, 3 + 6 + 36 = 45 in mode 1,
        // and 3 + 12 + 36 = 51 in any other mode.
        int offset;
        if (GuardedAccessors.modeOf(this) == 0) {
            offset = Draw.frameOf(this) + Unit.rowOf(this) * 18;
        } else if (GuardedAccessors.modeOf(this) == 1) {
            // In this branch the mode is 1, so the product is always 6.
            offset = GuardedAccessors.modeOf(this) * 6 + Draw.frameOf(this) + Unit.rowOf(this) * 18;
        } else {
            // Any mode other than 0 or 1 uses the offset 12, including negative or larger values.
            offset = Draw.frameOf(this) + 12 + Unit.rowOf(this) * 18;
        }
        return offset;
    }

    // Same as slotIndex, but stepping 18 per column
    private int slotIndexAlt() {
        // Worked example: frame 4 in column 1 gives 4 + 18 = 22 in mode 0, 28 in mode 1, and 34
        // otherwise.
        int offset;
        if (GuardedAccessors.modeOf(this) == 0) {
            offset = Draw.frameOf(this) + Unit.columnOf(this) * 18;
        } else if (GuardedAccessors.modeOf(this) == 1) {
            // In this branch the mode is 1, so the product is always 6.
            offset = GuardedAccessors.modeOf(this) * 6 + Draw.frameOf(this) + Unit.columnOf(this) * 18;
        } else {
            offset = Draw.frameOf(this) + 12 + Unit.columnOf(this) * 18;
        }
        return offset;
    }
}
