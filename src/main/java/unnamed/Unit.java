/*
 * Models one unit on the tile map and draws it. Each instance keeps its position, step offsets,
 * facing, per-sprite frame counters and part ids, while the class-level statics hold tables shared
 * by every unit: the part layer order, the step and frame sequences, an animation cache and the
 * unit list. Movement methods such as updateMovement, computeMove, layout and onResize only write
 * a step into offsetX/offsetY or stepX/stepY, and recycle adds offsetX/offsetY to bodyX/bodyY, so
 * a step repeats each tick until a movement method changes it. Drawing methods advance the frame
 * counters on tick or random multiples and read them back through small private getters as they
 * draw each part. initStatics must run before any unit draws or moves through the shared tables;
 * clearStatics drops those tables, and the static xxxOf helpers return either a unit's member or a
 * fixed default depending on a guard value read from another class.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import com.oblano.EntityBridge;
import com.oblano.GameBridge;
import com.oblano.TextBridge;
import com.oblano.UnitBridge;
import alneno.CoreBridge;
import alneno.StateBridge;
import alneno.WorldBridge;
import java.util.Enumeration;
import javax.microedition.lcdui.Image;
import alneno.UnitFields;
import alneno.SheetDraw;
import com.oblano.VisibilityAccessors;
import com.oblano.TargetAccessors;
import com.oblano.LevelAccessors;
import alneno.ItemAccessors;
import alneno.StateAccessors;
import alneno.PositionAccessors;
import alneno.SpriteRenderer;
import alneno.SceneAccessors;
import alneno.GameState;
import com.oblano.AnchorAccessors;
import alneno.HorizontalMover;

/**
 * Most reads of this unit's derived values go through static accessor classes that take the unit
 * as an argument, while the public fields hold the state those classes and other code read and
 * write directly. Several non-final hooks (canMove, isAlive, isLocked, isVisible and others)
 * return false here, so any behaviour gated on them needs an overriding class.
 */
public class Unit extends SkinRenderer {
    /**
     * Reset to null by both initStatics and clearStatics.
     */
    public static String[] labelTexts;
    public static byte fillMode;
    public static byte frameState;
    /**
     * Written only by renderOverlay while FieldAccessors.currentPhase() is 0: it takes the width
     * of the image GuardedAccessors.toImage gives for EntryUtil.timeNow(), and cameraY takes that
     * image's height divided by 10. Both go back to 0 in initStatics and clearStatics.
     */
    public static int cameraX;
    public static int cameraY;
    public static String pathPrefix;
    /**
     * Shared by all units, and it runs from 0 to 10: every refreshFlags call on any unit writes
     * it, so with several units refreshed in one frame it moves several steps per frame.
     * renderOverlay multiplies it by RenderAccessors.spacingX() for one of the source arguments of
     * the marker draw.
     */
    public static byte cycleIndex;
    /**
     * Host ids checked by lookupDimension's case 3. When the unit's host id is listed and override
     * slot 2 is -1, the lookup returns -1; a null table skips the scan.
     */
    public static short[] pointTable;
    public static ImageAsset leftPanel;
    public static ImageAsset rightPanel;
    public static ImageAsset sprite;
    /**
     * The strip draw puts under a unit. Each cell is 28x17; the state picks row 0 or 2, and a
     * random bit adds one more row.
     */
    public static ImageAsset bottomPanel;
    /**
     * Drawn 24 pixels above the state-4 tile when the unit's phase is 0.
     */
    public static ImageAsset centerPanel;
    public static ImageAsset sidePanel;
    /**
     * Created by initStatics and walked by collectUnits. clearStatics sets it to null, so
     * collectUnits needs initStatics to have run since the last clearStatics.
     */
    public static ObjectList units;
    private static byte sharedState;
    private static byte[] sharedBytes;
    /**
     * Four identical rows of part codes {6,0,1,2,5,4,3,6}. The same array serves as the layer
     * order (getLayerOrder), the type table (getTypeTable, typeTable) and the per-direction layers
     * (frameBytes), so any type, kind or direction used to index it must be 0..3.
     */
    public static byte[][] byteRows;
    /**
     * A keyed store shared as the animation cache (animationCache) and the loader (getLoader).
     * lookupOrCreate adds entries to it and evictStaleEntries removes old ones.
     */
    private static PropertyBag listModel;
    /**
     * In updateState2, state 1 with a variant set, the entry at the unit's index becomes
     * capacity2. Index 3 gives 3 and index 5 gives 4.
     */
    private static byte[] stepTable;
    /**
     * A single entry {3}, handed out by getColBuffer when ByteReader's guard is negative.
     */
    private static byte[] offsetTable;
    /**
     * Holds the same ten bytes as createBuffer's default; it is only assigned and cleared here.
     */
    private static byte[] scaleTable;
    public static RegionState[][][] cells;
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

    /**
     * Every decode call in this class passes this table with a start index, a length and one more
     * number. The slices the constructors, initStatics, containsValue, drawIcon and paintText use
     * do not overlap.
     */
    private static short[] textSource() {
        return shortTable;
    }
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
    /**
     * The row counter updateState advances every fifth tick, wrapping at the owner animation's row
     * count; getRowIndex reads it back.
     */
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
    /**
     * headFrame, headerByte1, headerByte2, headerByte3, active and colCount start at 2, 2, 2, 1, 2
     * and 2. loadHeader and loadFrames overwrite several of them from header bytes, or with -1
     * when given null.
     */
    public int headerByte1;
    public int headerByte3;
    public int headFrame;
    /**
     * The next frame index written by updateState2: the current index plus 1, or 0 once the index
     * passes the end of the sequence in use.
     */
    public int active;
    public int headerByte2;
    public int colCount;
    public int anchorX;
    public int anchorY;
    public int spacing;
    /**
     * Ten bytes. resetBuffer replaces it with createBuffer's fresh default, and so does
     * updateState when the owner animation is missing.
     */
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
    /**
     * The list getGlyphs returns. paintChildren draws it, removeChild and purgeMissiles take
     * entries out, and isPathClear checks it for blocking sprites.
     */
    public ObjectList infoDialog;
    /**
     * Reached under several names (getAnimations, getSprites, getItems, effectList).
     * hasMatchingEntry, removeChunks, addChunk, draw's loaded-item check and the three-argument
     * drawEffects therefore all work on this one list.
     */
    public ObjectList statusDialog;
    public ObjectList detailDialog;
    public int bodyHeight;
    public boolean dragging;
    public int delayTicks;
    public int timeoutMs;
    public byte volumeCode;
    public boolean blocked;
    public boolean checked;
    public boolean blinking;
    /**
     * Seven part ids, with -1 meaning no part. getPartId and frameSlot read it by layer index;
     * drawBody and paint stop before the last of byteRows' eight entries, so they read indices
     * 0..6.
     */
    public byte[] keyCodes;
    public short glyphIndex;
    public boolean pendingRefresh;
    public boolean pendingLayout;
    public boolean idleTimerActive;
    public boolean ackTimerActive;
    public boolean pendingClose;
    public byte hoverIndex;
    public byte pressIndex;
    /**
     * The per-tick step along x in pixels. recycle adds it to bodyX, and the movement methods set
     * it, with 0 once the target is within reach.
     */
    public int offsetX;
    /**
     * The per-tick step along y, added to bodyY by recycle.
     */
    public int offsetY;
    public ObjectList header;
    public int boundsLeft;
    public int boundsTop;
    public boolean selected;
    public boolean highlighted;
    public boolean pressed;
    public boolean released;
    public long lastActionTime;
    public ObjectList owner;
    public StepController effect;
    public Figure figure;
    public int frameCount;
    public boolean moving;
    public Route route;
    public int spanCount;
    public int targetIndex;
    public Widget widget;
    public short armImage = (short) -1;
    /**
     * Set to 1 with one chance in 20 by updateState2 in state 4 when the phase is 0, and back to 0
     * with one chance in 3 otherwise. baseIndexOf exposes it.
     */
    private int baseIndex;
    public boolean locked;
    private boolean focusLocked;
    private ObjectList entries;
    public byte drawMode;
    /**
     * Five layers of 3x9 ints built by the constructors; cubeOf and getTables hand the array out.
     */
    private int[][][] cube;
    public int cursorX;
    public int cursorY;
    /**
     * The position in buffer2 that drawCell draws. drawCell advances it before drawing and sends
     * it back to 0 once it passes the last entry.
     */
    private int cursor;
    private int lastStep;
    private int cycleCount;
    /**
     * Read by getColorIndex; setColorIndex truncates the value it is given to a byte.
     */
    private byte colorIndex;
    private byte shadeIndex;
    /**
     * The delay updateAnimation draws at random when an action animation ends.
     */
    private int cooldownCounter;
    /**
     * The walking sequence updateState2 reads in state 1 when no variant is set.
     */
    private int[] rowPattern;
    private short[][] shapeRows;
    public boolean selectable;
    public boolean shadowed;
    public boolean outlined;
    public byte fontSize;
    public byte fontStyle;
    /**
     * isReady and isVisible both read this flag. When it is false, draw skips the badge, body and
     * strip but still draws the loaded-item backdrop and the closing layers.
     */
    public boolean visible;
    public int jumpCount;
    public int charge;
    /**
     * The base frame getWidthBase reads. loadHeader takes it from one of header bytes 8..11,
     * chosen by variant, and loadFrames from byte 0.
     */
    public int baseFrame;
    public boolean cursorVisible;
    public int lastMark;
    public int markCount;
    public int markStart;
    public int markEnd;
    public byte brushCode;
    public byte brushSize;
    public byte brushColor;
    /**
     * Per-part cell codes, read by getCell at a part index. setGrid rebuilds it from one grid row,
     * storing 0, 1 or -1 for each column.
     */
    public byte[] colorCodes;
    private int stackWidth;
    private int stackDepth;
    private int stackHeight;
    private int stackX;
    private int stackY;
    /**
     * The idle sequence updateState2 reads through rowPagesOf in state 0.
     */
    private byte[] rowFlags;
    public short legImage = (short) -1;
    public PathWalker animation;
    private int index;
    private int matchValue;
    private int dataIndex;
    private byte scrollMode;
    /**
     * The number of frames in the strip drawProgressBar animates.
     */
    private byte factor;
    /**
     * The argument drawBackdrop passes for each kind, indexed by GuardedAccessors.getKind.
     */
    private byte[] keyBytes;
    private byte[][] offsetGrid;
    private byte[][] jumpTable;
    public short weaponImage = (short) -1;
    public short shieldImage = (short) -1;
    public short effectImage = (short) -1;
    public long timestamp;
    public Slot slot = null;
    /**
     * The unit's position. recycle moves it by offsetX/offsetY, computeMove and tryRetreat set it
     * directly, and distance checks such as collectUnits read it.
     */
    public int bodyX;
    public int bodyY;
    /**
     * The walk target. The five-argument constructor starts it at the body position, and onResize
     * and tryRetreat update it.
     */
    public int targetX;
    public int targetY;
    public int velocityX;
    public int velocityY;
    public int moveStep;
    /**
     * The resting anchor. updateMovement (when the unit cannot move), tryRetreat, snapToAnchor and
     * settle copy the current position into it.
     */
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
        // Runs once, when the class loads. StaticGuards.initialize(29) and then
        // FieldAccessors.prepare() therefore come before any constructor or static method of Unit
        // runs.
        StaticGuards.initialize(29);
        FieldAccessors.prepare();
    }

    /**
     * Sets every field to its starting value. The five-argument constructor repeats these
     * assignments value for value and differs only in the shortTable slices and decoder classes
     * that name the four lists, so a changed default must be changed in both.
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
        // rowFlags holds 0 at indices 0..6 and 1 at 7..11. In state 0, updateState2 reads
        // pageCount from it at the unit's index: index 6 gives 0 and index 7 gives 1.
        byte[] flagValues = new byte[12];
        flagValues[7] = (byte) 1;
        flagValues[8] = (byte) 1;
        flagValues[9] = (byte) 1;
        flagValues[10] = (byte) 1;
        flagValues[11] = (byte) 1;
        rowFlags = flagValues;
        // Starts with the same ten bytes createBuffer returns (2 at 0..2, 3 at 5..7, 0 elsewhere),
        // so resetBuffer restores exactly this state.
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
        // Each of the four lists gets its name from its own slice of shortTable through its own
        // decoder class: owner from start 0 with length 18, infoDialog from 18 and 21,
        // statusDialog from 39 and 14, detailDialog from 53 and 18.
        owner = new ObjectList(FieldAccessors.decode(textSource(), 0, 18, 1367));
        moving = false;
        spanCount = 0;
        targetIndex = -1;
        reversed = false;
        infoDialog = new ObjectList(ByteReader.decode(textSource(), 18, 21, 809));
        statusDialog = new ObjectList(alneno.GuardedAccessors.decode(textSource(), 39, 14, 3129));
        detailDialog = new ObjectList(alneno.GuardedAccessors.decode(textSource(), 53, 18, 916));
        entries = new ObjectList();
        delayTicks = 0;
        timeoutMs = 1500;
        blinking = false;
        // All seven part slots start empty (-1), so drawBody and paint draw no keyed part until
        // ids are written here.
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
        // cube is made of five 3x9 layers: layer 0 all 0, layer 1 the three split rows, layer 2
        // rows of five 2s then four 3s, and layers 3 and 4 all 4.
        int[] blankRow1 = new int[9];
        int[] blankRow2 = new int[9];
        int[] blankRow3 = new int[9];
        // The split layer's rows read 0,0,0,1,1,1,2,2,2 (top), 1,1,1,0,0,0,2,2,2 (middle) and
        // 2,2,2,0,0,0,1,1,1 (bottom); the ints left unset stay 0.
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
        int[][] splitLayer = {topRow, middleRow, bottomRow};
        int[] stepRow1 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow2 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow3 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] fullRow = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[][] fullLayer1 = {{4, 4, 4, 4, 4, 4, 4, 4, 4}, fullRow, {4, 4, 4, 4, 4, 4, 4, 4, 4}};
        int[][] fullLayer2 = {{4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}};
        cube = new int[][][]{{blankRow1, blankRow2, blankRow3}, splitLayer, {stepRow1, stepRow2, stepRow3}, fullLayer1, fullLayer2};
        cycleCount = 0;
        colorIndex = (byte) 0;
        shadeIndex = (byte) 0;
        visible = true;
        jumpCount = 0;
        charge = 0;
        baseFrame = -1;
        cooldownCounter = 0;
        // rowPattern reads 0,0,0,1,1,1,2,2,2. In updateState2 state 1 without a variant, index 4
        // gives pageCount 1, and active wraps to 0 only once the index passes 8.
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
        // Three codes, all -1. draw reads this array at part indices up to 7, so those indices
        // depend on the longer array setGrid builds.
        colorCodes = new byte[]{-1, -1, -1};
        index = 0;
        matchValue = 0;
        dataIndex = 0;
        scrollMode = (byte) 0;
        // The progress strip has 8 frames unless this is changed.
        factor = (byte) 8;
        // keyBytes is {2, 0, 2, 2}; drawBackdrop indexes it by kind, so kinds 0..3 are the valid
        // range there.
        byte[] keyValues = new byte[4];
        keyValues[0] = (byte) 2;
        keyValues[2] = (byte) 2;
        keyValues[3] = (byte) 2;
        keyBytes = keyValues;
        offsetGrid = new byte[][]{{-2, 4, 2, -10}, {-2, 4, 2, -10}};
        jumpTable = new byte[][]{{6, 5, 5, 2}, {6, 5, 5, 2}};
    }

    /**
     * Builds a unit at (bodyX, bodyY) with the given rank, tier and title. The defaults match the
     * no-argument constructor, and the arguments are stored after them so they take precedence.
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
        // The four list names come from the next four slices of shortTable (71+18, 89+21, 110+14,
        // 124+18), each decoded by a different class than in the no-argument constructor.
        owner = new ObjectList(Draw.decode(textSource(), 71, 18, 1125));
        moving = false;
        spanCount = 0;
        targetIndex = -1;
        reversed = false;
        infoDialog = new ObjectList(GuardedAccessors.decode(textSource(), 89, 21, 947));
        statusDialog = new ObjectList(StringDecoder.decode(textSource(), 110, 14, 816));
        detailDialog = new ObjectList(ByteReader.decode(textSource(), 124, 18, 1123));
        entries = new ObjectList();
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
        int[][] blankLayer = {blankRow1, blankRow2, blankRow3};
        int[][] splitLayer = {topRow, middleRow, bottomRow};
        int[] stepRow1 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] stepRow2 = {2, 2, 2, 2, 2, 3, 3, 3, 3};
        int[] fullRow1 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow2 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow3 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        int[] fullRow4 = {4, 4, 4, 4, 4, 4, 4, 4, 4};
        // The cube holds the same contents as in the no-argument constructor: zeros, the split
        // layer, the 2/3 step rows, then two layers of 4s.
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
        this.rank = rank;
        // title was set to the default text above and is replaced here by the argument as given.
        this.title = title;
        this.tier = tier;
        this.bodyX = bodyX;
        this.bodyY = bodyY;
        // The second anchor, and the walk target (onResize, updateMovement), start at the body position.
        anchorX2 = bodyX;
        anchorY2 = bodyY;
        targetX = bodyX;
        targetY = bodyY;
        facing = 0;
    }

    // Frame index: base frame, shifted by mode (0, 6 or 12), plus 18 per row
    private int slotIndex() {
        int offset;
        if (GuardedAccessors.modeOf(this) == 0) {
            // Mode 0 with frame 4 and row 2 gives 4 + 36 = 40.
            offset = Draw.frameOf(this) + Unit.rowOf(this) * 18;
        } else if (GuardedAccessors.modeOf(this) == 1) {
            // modeOf is 1 in this branch, so the product is 6. Frame 4 and row 2 give 6 + 4 + 36 =
            // 46.
            offset = GuardedAccessors.modeOf(this) * 6 + Draw.frameOf(this) + Unit.rowOf(this) * 18;
        } else {
            // Any other mode, negative ones included, gets the shift of 12: frame 4, row 2 gives
            // 52.
            offset = Draw.frameOf(this) + 12 + Unit.rowOf(this) * 18;
        }
        return offset;
    }

    // Same as slotIndex, but stepping 18 per column
    private int slotIndexAlt() {
        int offset;
        if (GuardedAccessors.modeOf(this) == 0) {
            // rowOf and columnOf read secondaryFrame and layerFrame, so the two methods differ
            // only in which drawBody counter picks the row.
            offset = Draw.frameOf(this) + Unit.columnOf(this) * 18;
        } else if (GuardedAccessors.modeOf(this) == 1) {
            offset = GuardedAccessors.modeOf(this) * 6 + Draw.frameOf(this) + Unit.columnOf(this) * 18;
        } else {
            offset = Draw.frameOf(this) + 12 + Unit.columnOf(this) * 18;
        }
        return offset;
    }


	public static TileSet[] models;

	public long spawnTime;
	public long moveTime;
	public long attackTime;
	public long hitTime;
	public short primaryId = (short) -1;
	public long actionTime;
	public long updateTime;
	public int counter;
	public long cursorTime;
	public int phase;
	public short secondaryId = (short) -1;
	public UnitInfo info;
	public short tertiaryId = (short) -1;
	public int attrM;
	public TileSprite tileSprite = null;
	public int state;

	/**
	 * Same layout as slotIndex, with EntityBridge's size class choosing the shift and phaseB (the
	 * head-sprite counter in draw) as the row. Size class 1, base frame 3 and phaseB 2 give 6 + 3
	 * + 36 = 45. limitValueOf exposes it.
	 */
	private int calcHeightOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getHeightRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getHeightRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getHeightRow(this) * 18;
		}
	}

	/**
	 * Rows of 21 with shifts of 0, 7 and 14, baseFrame as the base and category (the tail-sprite
	 * counter) as the row. Size class 2, baseFrame 1 and category 1 give 1 + 14 + 21 = 36.
	 * baseValueOf exposes it.
	 */
	private int calcWidthOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return getWidthBase(this) + getWidthRow(this) * 21;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return getWidthBase(this) + 7 + getWidthRow(this) * 21;
		} else {
			return getWidthBase(this) + 14 + getWidthRow(this) * 21;
		}
	}

	/**
	 * Same as calcHeightOffset, with phaseByte (the secondary-sprite counter) as the row;
	 * stepValueOf exposes it.
	 */
	private int calcDepthOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getDepthRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getDepthRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getDepthRow(this) * 18;
		}
	}

	/**
	 * Same as calcHeightOffset, with priority (the primary-sprite counter) as the row.
	 */
	private int calcSpriteOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getSpriteRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getSpriteRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getSpriteRow(this) * 18;
		}
	}

	/**
	 * Scans getAnimations (statusDialog) and stops at the first non-null entry UnitBridge reports
	 * as playing. An empty list, or one holding only nulls, gives false.
	 */
	private boolean hasMatchingEntry() {
		boolean found = false;
		for (int index = 0; index < ListBridge.size(getAnimations(this)); index++) {
			SpriteAnimation entry = (SpriteAnimation) ListBridge
					.elementAt(getAnimations(this), index);
			if (entry != null) {
				if (UnitBridge.isPlaying(entry)) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * True only when no tile sprite is moving and no animation is running. The first moving sprite
	 * or running animation returns false at once, and two empty lists give true.
	 */
	private boolean isStationary() {
		boolean found = false;
		int count = ListBridge.size(StateBridge.getTileSprites(this));
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				TileSprite entry = (TileSprite) ListBridge.elementAt(
						StateBridge.getTileSprites(this), i);
				if (entry != null) {
					if (CoreBridge.isSpriteMoving(entry)) {
						return found;
					}
				}
			}
		}
		for (int index = 0; index < ListBridge.size(getAnimations(this)); index++) {
			SpriteAnimation entry = (SpriteAnimation) ListBridge
					.elementAt(getAnimations(this), index);
			if (entry != null) {
				if (CoreBridge.isAnimationRunning(entry)) {
					return found;
				}
			}
		}
		found = true;
		return found;
	}

	/**
	 * Builds the shared tables every unit reads. A second call replaces the unit list and the
	 * animation cache with new empty ones, dropping whatever they held.
	 */
	public static void initStatics() {
		frameState = (byte) 0;
		cameraX = 0;
		cameraY = 0;
		labelTexts = null;
		fillMode = (byte) 0;
		sidePanel = null;

		// The list's name comes from shortTable slice 142+21.
		units = new ObjectList(UnitBridge.decodeString(
				textSource(), 142, 21, 2366));
		pathPrefix = ListBridge.loadPathPrefix();
		sharedBytes = new byte[] { 0, 1, 2, 1 };
		// All four rows carry the same part order 6,0,1,2,5,4,3,6. drawBody and paint stop before
		// the final 6, while draw's part loop reads all eight entries.
		byteRows = new byte[][] { { 6, 0, 1, 2, 5, 4, 3, 6 },
				{ 6, 0, 1, 2, 5, 4, 3, 6 }, { 6, 0, 1, 2, 5, 4, 3, 6 },
				{ 6, 0, 1, 2, 5, 4, 3, 6 }, };
		listModel = new PropertyBag();
		// Index 3 gives 3 and index 5 gives 4; in updateState2 an index above 7 sets active back
		// to 0.
		stepTable = new byte[] { 2, 2, 2, 3, 3, 4, 4, 4 };
		// The loop sizes the array returned by ListBridge.getCellGrid(), not this new cells, so
		// the 40-by-8 layout lands here only if both name the same array.
		cells = new RegionState[4][][];
		// each region holds 40 rows of 8 cells
		for (int i = 0; i < ListBridge.getCellGrid().length; i++) {
			ListBridge.getCellGrid()[i] = new RegionState[40][];
			for (int j = 0; j < ListBridge.getCellGrid()[i].length; j++) {
				ListBridge.getCellGrid()[i][j] = new RegionState[8];
			}
		}
		byte[] buffer = new byte[5];
		buffer[1] = (byte) 255;
		offsetTable = new byte[] { 3 };
		// Holds the same ten bytes as createBuffer's default buffer.
		scaleTable = new byte[] { 2, 2, 2, 0, 0, 3, 3, 3, 0, 0 };
	}

	/**
	 * Nulls the shared tables, images and lists and zeroes the shared counters. badgeImage and
	 * labelsHidden are left as they are, and initStatics must run again before units draw or move.
	 */
	public static void clearStatics() {
		sharedState = (byte) 0;
		frameState = (byte) 0;
		cameraX = 0;
		cameraY = 0;
		labelTexts = null;
		fillMode = (byte) 0;
		leftPanel = null;
		rightPanel = null;
		sprite = null;
		bottomPanel = null;
		centerPanel = null;
		sidePanel = null;
		units = null;
		pathPrefix = null;
		cycleIndex = (byte) 0;
		pointTable = null;
		sharedBytes = null;
		byteRows = null;
		listModel = null;
		stepTable = null;
		cells = null;
		offsetTable = null;
		scaleTable = null;
		models = null;
	}

	public static int distance(int cornerX1, int cornerY1, int cornerX2,
			int centerY2) {
		// Passes dx = x1 - x2 and dy = y1 - y2 to CoreBridge.distance. collectUnits compares the
		// result with its range, so the range must be in the same measure.
		return CoreBridge.distance(cornerX1 - cornerX2, cornerY1
				- centerY2);
	}

	/**
	 * Searches GameBridge's unit list from the last index down, so the unit at the highest index
	 * wins among several matches. For kind 2, a unit matches on its template id alone, whatever
	 * its own kind; for any kind, a unit of that kind whose id equals code also matches.
	 */
	public static Unit findByCode(int code, byte kind) {
		for (int index = ListBridge
				.size(GameBridge.getUnits()) - 1; index >= 0; index--) {
			Unit unit = (Unit) ListBridge.elementAt(
					GameBridge.getUnits(), index);
			if (unit != null) {
				// For kind 2 the template id is tried first; if that fails, the kind-and-id test
				// below still runs.
				if (kind == 2) {
					if (UnitBridge.getTemplateId(unit) == code) {
						return unit;
					}
				}
				if (ViewBridge.getKind(unit) == kind) {
					if (StateBridge.getId(unit) == code) {
						return unit;
					}
				}
			}
		}
		return null;
	}

	public static void drawOverlay(TileRenderer graphics, int posX, int posY) {
		// Draws the entire overlay sprite. The source region starts at (0, 0) and spans the full
		// width and height of the sprite's image, placed at (posX, posY).
		CoreBridge.drawRegion(
				graphics,
				GameBridge.getOverlaySprite(),
				0,
				0,
				imageWidth(EntityBridge.getImage(GameBridge
						.getOverlaySprite())),
				imageHeight(EntityBridge.getImage(GameBridge
						.getOverlaySprite())), 0, posX, posY, 3);
	}

	/**
	 * Faces unit1 along the larger axis of unit1's position minus unit2's. dx 10, dy -4 gives
	 * facing 2; dx -3, dy 8 gives 1; dx -5, dy -9 gives 0. A tie (|dx| equal to |dy|) takes the
	 * vertical branch, and equal positions give 0.
	 */
	public static void setFacingTowards(Unit unit1, Unit unit2) {
		int difX = EntityBridge.getX(unit1)
				- EntityBridge.getX(unit2);
		int difY = WorldBridge.getY(unit1)
				- WorldBridge.getY(unit2);
		if (EntityBridge.abs(difX) > EntityBridge
				.abs(difY)) {
			if (difX > 0) {
				unit1.facing = 2;
			} else {
				unit1.facing = 3;
			}
		} else {
			if (difY > 0) {
				unit1.facing = 1;
			} else {
				unit1.facing = 0;
			}
		}
	}

	/**
	 * Gives the mob a motion vector of twice its offset from the target (pointing from the target
	 * toward the mob), shrunk until it is short enough; a type-7 mob gets a zero vector instead.
	 * The target comes from findUnit(mobX, 0), so mobX is a lookup code here, and a missing mob or
	 * target leaves the mob untouched. mobY picks the profile: 2 shrinks further to length 16 with
	 * 20 steps and speed code 18, 1 doubles the shrunk vector with 5 steps, and any other value
	 * keeps 5 steps and speed code 0.
	 */
	public static void updatePathStep(Mob mob, int mobX, int mobY) {
		int stepX = 0;
		int stepY = 0;
		int stepCount = 5;
		int speedCode = 0;
		Unit target = UnitBridge.findUnit(mobX, (byte) 0);
		if (target != null && mob != null) {
			if (WorldBridge.getMobType(mob) != 7 && target != null) {
				stepX = (EntityBridge.getX(mob) - EntityBridge
						.getX(target)) << 1;
				stepY = (WorldBridge.getY(mob) - WorldBridge
						.getY(target)) << 1;
				// shrink the step to two thirds until it is short enough
				while (CoreBridge.distance(stepX, stepY) > 20) {
					// (v << 1) / 3 is integer two thirds, truncating toward zero: 60 becomes 40,
					// 40 becomes 26, 26 becomes 17, and -26 becomes -17.
					stepX = (stepX << 1) / 3;
					stepY = (stepY << 1) / 3;
				}
				if (mobY == 2) {
					while (CoreBridge
							.distance(stepX, stepY) > 16) {
						stepX = (stepX << 1) / 3;
						stepY = (stepY << 1) / 3;
					}
					stepCount = 20;
					speedCode = 18;
				} else if (mobY == 1) {
					// Doubling comes after the shrink loop, so this vector can again exceed the
					// length limit above.
					stepX = stepX << 1;
					stepY = stepY << 1;
					stepCount = 5;
				}
			}
			EntityBridge.setMotion(mob, stepX, stepY, stepCount,
					speedCode);
		}
	}

	/**
	 * Linear scan of ListBridge's value table, returning true at the first equal entry. If reading
	 * the table throws (a null table, for one), a decoded message from slice 163+36 is logged and
	 * false is returned.
	 */
	public static boolean containsValue(int value) {
		boolean found = false;
		try {
			for (int index = 0; index < ListBridge
					.getValueTable().length; index++) {
				if (ListBridge.getValueTable()[index] == value) {
					found = true;
					return found;
				}
			}
		} catch (Exception e) {
			GameBridge.log(TextBridge.decodeString(
					textSource(), 163, 36, 2393));
		}
		return found;
	}

	/**
	 * True when the unit lies inside the screen rectangle widened by its width on both sides, by
	 * its height above and by 1.5 times its height below. With camera y 100, screen height 200 and
	 * unit height 20, y from 80 to 330 is accepted.
	 */
	public static boolean isInViewRange(Unit unit) {
		if (EntityBridge.getX(unit)
				>= ListBridge.getCameraX(GameBridge.getCamera()) - EntityBridge.getWidth(unit)
				&& EntityBridge.getX(unit) <= ListBridge.getCameraX(GameBridge.getCamera())
				+ ListBridge.getScreenWidth() + EntityBridge.getWidth(unit)
				&& WorldBridge.getY(unit)
				>= ViewBridge.getCameraY(GameBridge.getCamera()) - UnitBridge.getHeight(unit)
				&& WorldBridge.getY(unit) <= ViewBridge.getCameraY(GameBridge.getCamera())
				+ StateBridge.getScreenHeight() + UnitBridge.getHeight(unit) * 3 / 2) {

			return true;

		} else {
			return false;
		}
	}

	/**
	 * Scans from the first unit up, so the earliest match wins, unlike findByCode. Kind and id
	 * must both match, and there is no template-id case.
	 */
	public static Unit findByIndexAndType(int index, int type) {
		for (int i = 0; i < ListBridge.size(GameBridge.getUnits()); i++) {
			Unit unit = (Unit) ListBridge.elementAt(GameBridge
					.getUnits(), i);
			if (ViewBridge.getKind(unit) == type) {
				if (StateBridge.getId(unit) == index) {
					return unit;
				}
			}
		}
		return null;
	}

	/**
	 * The elapsed milliseconds are cut to whole seconds before the test, so the update goes out
	 * from 61000 ms on: 60999 ms gives 60, which is not above 60. The id is cast to short for the
	 * call, and cursorTime is stamped with the send time.
	 */
	private void checkTimeout() {
		if ((((WorldBridge.currentTime() - EntityBridge.getLastSyncTime(this)) / 1000) > 60)) {
			ViewBridge.sendUnitUpdate(StateBridge
					.getClient(), (short) StateBridge
					.getId(this));
			cursorTime = WorldBridge.currentTime();
		}
	}

	/**
	 * With a tile group set (not -1), true when the unit's tile type is one of the group's bytes.
	 * A tile type of -1 never matches, and a group of -1 gives false.
	 */
	private boolean isOnMatchingTile() {
		boolean found = false;
		if (EntityBridge.getTileGroup(this) != -1) {
			byte[] tiles = WorldBridge.getTileGroups()[EntityBridge
					.getTileGroup(this)];
			int index = 0;
			while (index < tiles.length) {
				if (UnitBridge.getTileType(this) == tiles[index]
						&& UnitBridge.getTileType(this) != -1) {
					return true;
				}
				index++;
			}
		}
		return found;
	}

	/**
	 * A fresh array replaces the old one, so changes made to the previous buffer do not carry
	 * over. attrM goes back to 0 with it.
	 */
	private void resetBuffer() {
		buffer = createBuffer();
		attrM = 0;
	}

	/**
	 * The vertical margin is lopsided: half the margin above the camera top and 1.5 times it below
	 * the bottom. With camera y 0, screen height 200 and marginY 40, y from -20 to 260 is
	 * accepted; the horizontal margin applies in full on both sides.
	 */
	public static boolean isPointInView(int x, int y, int marginX, int marginY) {
		return x >= ListBridge.getCameraX(GameBridge.getCamera()) - marginX
				&& x <= ListBridge.getCameraX(GameBridge.getCamera()) + ListBridge.getScreenWidth() + marginX
				&& y >= ViewBridge.getCameraY(GameBridge.getCamera())
						- marginY / 2
				&& y <= ViewBridge.getCameraY(GameBridge.getCamera())
						+ StateBridge.getScreenHeight() + marginY * 3 / 2;
	}

    public short primaryIndex = (short) -1;
    public short secondaryIndex = (short) -1;
    public short tertiaryIndex = (short) -1;
    public short quaternaryIndex = (short) -1;

    // Returns the cached animation for the id, creating and registering it on first use.
    public static SpriteAnimation lookupOrCreate(final int n) {
        SpriteAnimation putIfAbsent;
        // -1 returns null and leaves the cache untouched.
        if (n == -1) {
            putIfAbsent = null;
        }
        else {
            // The cache key is built from the id's text through Draw.makeKey, and the same
            // construction is repeated for the put below.
            SpriteAnimation spriteAnimation = (SpriteAnimation) Draw.getEntry(animationCache(), Draw.makeKey(new StringBuffer(GuardedAccessors.toText(n))));
            if (spriteAnimation == null) {
                // A new animation gets index 113 and is stored before GuardedAccessors.removeEntry
                // is called with the id and its level index. Its time is the current time in whole
                // seconds.
                spriteAnimation = new SpriteAnimation(n);
                spriteAnimation.index = 113;
                alneno.GuardedAccessors.put(animationCache(), Draw.makeKey(new StringBuffer(GuardedAccessors.toText(n))), spriteAnimation);
                GuardedAccessors.removeEntry((short) n, FieldAccessors.getLevelIndex(spriteAnimation));
                spriteAnimation.time = (int) (alneno.GuardedAccessors.now() / 1000L);
            }
            else {
                // An existing entry is refreshed from FieldAccessors.getRenderState() rather than
                // from the clock time a new entry gets.
                spriteAnimation.time = FieldAccessors.getRenderState();
            }
            putIfAbsent = spriteAnimation;
        }
        return putIfAbsent;
    }
    
    public static int distanceSquared(final int n, final int n2) {
        // Passes n*n + n2*n2 to EntryUtil.magnitude. The sum is an int, so an input of magnitude
        // 46341 or more overflows before the call.
        return EntryUtil.magnitude(n * n + n2 * n2);
    }
    
    /**
     * Draws the unit from image bank [layer][0][0]. Type 2 in state 4 or above draws a per-state
     * cell straight from the bank's slot tables; every other case draws from the region at
     * [layer][0][0], with an offset set picked by a zoom index capped at 2, and then draws the
     * effects. The int parameter is not read.
     */
    private void renderLayerA(final TileRenderer tileRenderer, final int n) {
        final byte layerOf = FieldAccessors.layerOf(this);
        if (FieldAccessors.stateOf(this) >= 0) {
            // The bank must be loaded first. Until it is, each call only asks RenderAccessors to
            // load it and draws nothing this frame.
            final ImageBank imageBank = alneno.GuardedAccessors.grid()[layerOf][0][0];
            if (imageBank == null) {
                RenderAccessors.ensureLoaded(layerOf, 0, 0);
            }
            else if (alneno.GuardedAccessors.typeOf(this) == 2 && FieldAccessors.stateOf(this) >= 4) {
                // The state must be a valid index into the slot's cell row and the bank must have
                // an image; otherwise nothing is drawn on this path.
                if (FieldAccessors.stateOf(this) < StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)].length && Accessors.imageOf(imageBank) != null) {
                    final ImageAsset imageOf = Accessors.imageOf(imageBank);
                    final int n2 = StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n3 = RenderAccessors.heights(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n4 = alneno.GuardedAccessors.widths(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n5 = FieldAccessors.spacings(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n6 = GuardedAccessors.offsetXOf(this);
                    // The y adds the unit y, the bank's per-state value and biasB, then subtracts
                    // scroll, bias, hit offset and adjust. renderLayerB repeats this expression,
                    // so a change here must be copied there.
                    alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf, n2, n3, n4, n5, 0, StaticGuards.xOffsets(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] + n6, FieldAccessors.unitYOf(this) + 0 - alneno.GuardedAccessors.scrollY(this) + FieldAccessors.originX(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.hitYOf(this) - StaticGuards.adjust(this), 0);
                }
            }
            else {
                // charge goes back to 0 for any state above 1.
                if (FieldAccessors.stateOf(this) > 1) {
                    this.charge = 0;
                }
                if (FieldAccessors.stateOf(this) < 0) {
                    this.charge = 0;
                }
                if (FieldAccessors.findRegion(layerOf, 0, 0) != null) {
                    final RegionState region = FieldAccessors.findRegion(layerOf, 0, 0);
                    // Levels above 2 use the offsets of level 2, so level 5 draws exactly as level
                    // 2.
                    int zoomIndex = Draw.levelOf(this);
                    if (zoomIndex > 2) {
                        zoomIndex = 2;
                    }
                    if (FieldAccessors.imageOf(region) != null) {
                        final ImageAsset imageOf2 = FieldAccessors.imageOf(region);
                        final byte b = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][0];
                        final byte b2 = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][1];
                        final int sizeOf = StaticGuards.sizeOf(region);
                        final int offsetXOf = GuardedAccessors.offsetXOf(this);
                        final byte b3 = alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][0];
                        final int yOf = FieldAccessors.unitYOf(this);
                        final int scrollY = alneno.GuardedAccessors.scrollY(this);
                        alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf2, b, 0, b2, sizeOf, 0, offsetXOf + b3, alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][1] + (yOf - scrollY) - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.hitYOf(this) - StaticGuards.adjust(this), 0);
                        // Effects are drawn only on this region path, after the body.
                        drawEffects(tileRenderer);
                    }
                }
            }
        }
    }
    
    /**
     * Same drawing as renderLayerA, except that the region row comes from
     * GuardedAccessors.rowShift, read once before the branches. drawAnchoredLayer is its public
     * entry.
     */
    private void renderLayerB(final TileRenderer tileRenderer, final int n) {
        final byte layerOf = FieldAccessors.layerOf(this);
        if (FieldAccessors.stateOf(this) >= 0) {
            final ImageBank imageBank = alneno.GuardedAccessors.grid()[layerOf][0][0];
            if (imageBank == null) {
                RenderAccessors.ensureLoaded(layerOf, 0, 0);
            }
            else {
                final int rowShift = alneno.GuardedAccessors.rowShift(this);
                if (alneno.GuardedAccessors.typeOf(this) == 2 && FieldAccessors.stateOf(this) >= 4) {
                    if (FieldAccessors.stateOf(this) < StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)].length && Accessors.imageOf(imageBank) != null) {
                        final ImageAsset imageOf = Accessors.imageOf(imageBank);
                        final int n2 = StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n3 = RenderAccessors.heights(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n4 = alneno.GuardedAccessors.widths(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n5 = FieldAccessors.spacings(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n6 = GuardedAccessors.offsetXOf(this);
                        alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf, n2, n3, n4, n5, 0, StaticGuards.xOffsets(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] + n6, FieldAccessors.unitYOf(this) + 0 - alneno.GuardedAccessors.scrollY(this) + FieldAccessors.originX(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.hitYOf(this) - StaticGuards.adjust(this), 0);
                    }
                }
                else {
                    if (FieldAccessors.stateOf(this) > 1) {
                        this.charge = 0;
                    }
                    if (FieldAccessors.stateOf(this) < 0) {
                        this.charge = 0;
                    }
                    // A row shift of -1 draws nothing on the region path, even when the bank is
                    // loaded.
                    if (rowShift != -1 && FieldAccessors.findRegion(layerOf, rowShift, 0) != null) {
                        final RegionState region = FieldAccessors.findRegion(layerOf, rowShift, 0);
                        int zoomIndex = Draw.levelOf(this);
                        if (zoomIndex > 2) {
                            zoomIndex = 2;
                        }
                        if (FieldAccessors.imageOf(region) != null) {
                            final ImageAsset imageOf2 = FieldAccessors.imageOf(region);
                            final byte b = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][0];
                            final byte b2 = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][1];
                            final int sizeOf = StaticGuards.sizeOf(region);
                            final int offsetXOf = GuardedAccessors.offsetXOf(this);
                            final byte b3 = alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][0];
                            final int yOf = FieldAccessors.unitYOf(this);
                            final int scrollY = alneno.GuardedAccessors.scrollY(this);
                            alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf2, b, 0, b2, sizeOf, 0, offsetXOf + b3, alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][1] + (yOf - scrollY) - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.hitYOf(this) - StaticGuards.adjust(this), 0);
                            drawEffects(tileRenderer);
                        }
                    }
                }
            }
        }
    }
    
    private int toRowIndex(final int n) {
        // secondaryFrame * 18 + n: secondaryFrame 2 and n 5 give 41.
        return rowOf(this) * 18 + n;
    }
    
    private int toColIndex(final int n) {
        // layerFrame * 18 + n: layerFrame 1 and n 3 give 21.
        return colOf(this) * 18 + n;
    }
    
    public static void renderOverlay(final TileRenderer tileRenderer) {
        // Draws the marker over StaticGuards' current unit and, when it is selected or flagged,
        // its health bar. Nothing is drawn without a current unit, while ByteReader is locked, or
        // for a unit of kind 10; a kind-1 unit must also be ready.
        if (StaticGuards.currentUnit() != null && !ByteReader.isLocked() && RenderAccessors.kindOf(StaticGuards.currentUnit()) != 10) {
            final Unit currentUnit = StaticGuards.currentUnit();
            // How far the marker is lifted: 1 by default, 4 for kind 1, and 12 for kind 1 with
            // subtype 3, 5, 8 or 10.
            int n = 1;
            if (RenderAccessors.kindOf(currentUnit) == 1) {
                if (!GuardedAccessors.isReady(currentUnit)) {
                    return;
                }
                n = 4;
                if (FieldAccessors.subtypeOf(currentUnit) == 3 || FieldAccessors.subtypeOf(currentUnit) == 5 || FieldAccessors.subtypeOf(currentUnit) == 10 || FieldAccessors.subtypeOf(currentUnit) == 8) {
                    n = 12;
                }
            }
            if (FieldAccessors.currentPhase() == 0) {
                Unit.cameraX = scaleX(GuardedAccessors.toImage(EntryUtil.timeNow()));
                Unit.cameraY = scaleY(GuardedAccessors.toImage(EntryUtil.timeNow())) / 10;
            }
            // The y subtracts FieldAccessors.frameTick() % 7, so the marker moves up by 0 to 6
            // pixels over a seven-tick cycle.
            alneno.GuardedAccessors.drawRegion(tileRenderer, EntryUtil.timeNow(), 0, cellWidth() * RenderAccessors.spacingX(), FieldAccessors.currentPhase(), RenderAccessors.spacingX(), 0, GuardedAccessors.offsetXOf(currentUnit), FieldAccessors.unitYOf(currentUnit) - Draw.sizeOf(currentUnit) - RenderAccessors.bias(currentUnit) + StaticGuards.biasB(currentUnit) - n - FieldAccessors.frameTick() % 7 - GuardedAccessors.hitYOf(currentUnit) - StaticGuards.adjust(currentUnit), 3);
            // The bar shows when a target is active and this unit is selected, or when ByteReader
            // flags the unit.
            if ((alneno.GuardedAccessors.activeTarget() != null && GuardedAccessors.isSelected(currentUnit)) || ByteReader.isFlagged(currentUnit)) {
                // The bar sits 64 pixels up, or sprite size plus 23 for kind 2.
                int n2 = 64;
                if (RenderAccessors.kindOf(currentUnit) == 2) {
                    n2 = Draw.sizeOf(currentUnit) + 23;
                }
                // A 40x3 background is filled first, then the foreground is filled with width
                // progress * 40 / max health: 30 of 120 gives 10 pixels. A max health of 0 makes
                // this division throw ArithmeticException.
                FieldAccessors.setColor(tileRenderer, -8714722);
                Draw.fillRect(tileRenderer, GuardedAccessors.offsetXOf(currentUnit) - 20, FieldAccessors.unitYOf(currentUnit) - n2 - GuardedAccessors.hitYOf(currentUnit) - StaticGuards.adjust(currentUnit), 40, 3);
                FieldAccessors.setColor(tileRenderer, -579511);
                Draw.fillRect(tileRenderer, GuardedAccessors.offsetXOf(currentUnit) - 20, FieldAccessors.unitYOf(currentUnit) - n2 - GuardedAccessors.hitYOf(currentUnit) - StaticGuards.adjust(currentUnit), GuardedAccessors.progressOf(currentUnit) * 40 / StaticGuards.getMaxHealth(currentUnit), 3);
            }
        }
    }

    public long waitTime;
    public int level;
    public int originY;

    /**
     * The body sprite's frame; draw advances it, and getBottomOffset and getSeedU read it.
     */
    private byte modeByte;
    /**
     * The secondary sprite's frame. draw advances it, tileIndex uses it as the row, and
     * drawBackdrop draws this frame.
     */
    public byte phaseByte;
    /**
     * Subtracted from drawBackdrop's y through countAOf.
     */
    private int countA;
    /**
     * Chooses the axis order in applyMovement: true tries x before y.
     */
    private boolean hasBaseline;
    public short lastRow = -1;
    /**
     * The entries drawCell cycles through; buffer2Of hands it out only while Draw.guardJ() is
     * positive.
     */
    private int[] buffer2;
    public int height;
    private byte[][] grid3;
    public short anchorIndex = -1;
    /**
     * The tile set drawBackdrop draws; null means no backdrop.
     */
    private TileSet currentEntry;
    /**
     * Set by updateState2 from the frame sequence in use.
     */
    public int pageCount;

    // Drops cached entries older than 60 seconds.
    public static void evictStaleEntries() {
        Enumeration enumeration = alneno.GuardedAccessors.keysOf(StaticGuards.propertyNames(getLoader()));
        while (alneno.GuardedAccessors.hasMore(enumeration)) {
            String map_key = (String) alneno.GuardedAccessors.nextKey(enumeration);
            SpriteAnimation entry = (SpriteAnimation) Draw.getEntry(getLoader(), map_key);
            // Stored timestamps are whole seconds, so they are scaled to milliseconds here. The
            // elapsed time is then cut to whole seconds, so an entry is removed from 61 seconds of
            // age on.
            long elapsedMs = FieldAccessors.nowMillis() - ByteReader.getTimestamp(entry) * 1000L;
            if (elapsedMs / 1000L > 60L) {
                alneno.GuardedAccessors.removeEntry(getLoader(), map_key);
            }
        }
    }

    /**
     * The part code at typeTable()[kind][flag] picks the offset: codes 0, 1 and 5 give the icon
     * offset, 4 gives it plus 8, 2 gives 0, and 3 or 6 keep -1. With byteRows' row, flag 0 reads
     * code 6 and returns -1, and flag 5 reads code 4 and returns icon offset + 8.
     */
    private int computeOffset(int flag) {
        int offset = -1;
        switch (typeTable()[GuardedAccessors.getKind(this)][flag]) {
            case 0:
                offset = FieldAccessors.getIconOffset(this);
                break;
            case 1:
                offset = FieldAccessors.getIconOffset(this);
                break;
            case 2:
                offset = 0;
                break;
            case 3:
            // Codes 3 and 6, and any code outside 0..6, leave the result at -1.
            case 6:
                break;
            case 4:
                offset = FieldAccessors.getIconOffset(this) + 8;
                break;
            case 5:
                offset = FieldAccessors.getIconOffset(this);
                break;
        }
        return offset;
    }

    private int tileIndex(int i) {
        // phaseByte * 18 + i: phaseByte 2 and i 4 give 40. tileIndexOf exposes it.
        return phaseByteOf(this) * 18 + i;
    }

    /**
     * Each part code reads its own slot of Draw.getOverrides: 0 reads slot 1, 1 slot 0, 2 slot 6,
     * 3 slot 2, 5 slot 5 and 6 slot 4. A slot holding -1 falls back to that code's default getter,
     * while code 4 has no override and always uses getDefaultE; any other code returns -1.
     */
    private int lookupDimension(int flag) {
        int value = -1;
        switch (typeTable()[GuardedAccessors.getKind(this)][flag]) {
            case 0:
                if (Draw.getOverrides(this)[1] != -1) {
                    value = Draw.getOverrides(this)[1];
                } else {
                    value = StaticGuards.getDefaultA(this);
                }
                break;
            case 1:
                if (Draw.getOverrides(this)[0] != -1) {
                    value = Draw.getOverrides(this)[0];
                } else {
                    value = ByteReader.getDefaultB(this);
                }
                break;
            case 2:
                // Slot 6 is read only when the overrides array is longer than 6; shorter arrays
                // fall back to getDefaultC.
                if (Draw.getOverrides(this).length > 6 && Draw.getOverrides(this)[6] != -1) {
                    value = Draw.getOverrides(this)[6];
                } else {
                    value = GuardedAccessors.getDefaultC(this);
                }
                break;
            case 3:
                boolean found = false;
                // When override 2 is unset and pointTable lists the host id, the result stays -1.
                // A set override skips the scan and is returned directly.
                if (pointTable != null && Draw.getOverrides(this)[2] == -1) {
                    int j = pointTable.length;
                    for (int i = 0;
                        i < j;
                        i++) {
                        if (pointTable[i] == FieldAccessors.getHostId(this)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    if (Draw.getOverrides(this)[2] != -1) {
                        value = Draw.getOverrides(this)[2];
                    } else {
                        value = EntryUtil.getDefaultD(this);
                    }
                }
                break;
            case 4:
                value = GuardedAccessors.getDefaultE(this);
                break;
            case 5:
                if (Draw.getOverrides(this)[5] != -1) {
                    value = Draw.getOverrides(this)[5];
                } else {
                    value = FieldAccessors.getHostId(this);
                }
                break;
            case 6:
                if (Draw.getOverrides(this)[4] != -1) {
                    value = Draw.getOverrides(this)[4];
                } else {
                    value = Draw.getFallback(this);
                }
                break;
        }
        return value;
    }

    private void drawBackdrop(TileRenderer g) {
        // Draws phaseByte's frame of currentEntry at the body x plus its x offset, passing
        // keyBytes[kind] and 33 as the last two numeric arguments. Without a current entry nothing
        // is drawn.
        if (currentEntryOf(this) != null) {
            ByteReader.drawFrameAt(
                currentEntryOf(this),
                phaseByteOf(this),
                GuardedAccessors.getBodyX(this) + GuardedAccessors.getOffsetX(this),
                FieldAccessors.getPosY(this) - alneno.GuardedAccessors.getOffsetTop(this) + Accessors.getBaseOffset(this) - ObjectAccessors.getOffsetBottom(this) + StaticGuards.getPadLeft(this) - countAOf(this) - StaticGuards.getPadRight(this),
                keyBytes[GuardedAccessors.getKind(this)],
                33, g
            );
        }
    }

    private void drawHighlight(TileRenderer g) {
        // Draws nothing while a selection exists, the tile index is -1 or the unit is hidden; a
        // tile set that fails to load or a false visible flag also stops it.
        if ((StaticGuards.getSelected(this) != -1) || (GuardedAccessors.getTileIndex(this) == -1) || (isHidden(this))) {
            return;
        }

        // loadTileSet is called on every draw with the unit's tile index and the fixed arguments
        // 3, 5 and 0.
        TileSet entry = alneno.GuardedAccessors.loadTileSet(GuardedAccessors.getTileIndex(this), 3, 5, 0);
        if ((entry == null) || (!isVisible(this))) {
            return;
        }
        byte frame = Draw.getPhaseValue(this);
        int anchor = GuardedAccessors.getBodyX(this);
        int variant = GuardedAccessors.getOffsetX(this);
        int animType = FieldAccessors.getPosY(this);
        int col = alneno.GuardedAccessors.getOffsetTop(this);
        int x = ObjectAccessors.getOffsetBottom(this);
        int y = StaticGuards.getPadLeft(this);
        int w = StaticGuards.getPadRight(this);
        int h = Accessors.getBaseOffset(this);
        // Kinds above 2 pass 2 as the rule argument, and kinds 0..2 pass 0.
        int rule = (GuardedAccessors.getKind(this) > 2) ? 2 : 0;
        FieldAccessors.drawTileFrame(entry, frame, (anchor + variant), ((animType - col - x + y - w + h)), rule, 33, g);
    }

    public static boolean isStationaryOf(Object unit) {
        // Like the other static helpers that take the unit as an Object, it casts to Unit and lets
        // a guard value read from another class choose between the real member and a fixed
        // default. Here a guard of 0 or more yields false, and only a negative guard calls
        // isStationary. This class's own drawing reads through several of these helpers too, so
        // the guards shape its output.
        return StringDecoder.guardK() >= 0 ? false : ((Unit) unit).isStationary();
    }

    public static int countAOf(Object unit) {
        // A non-negative guard gives countA; a negative one gives 0.
        return Accessors.stateCheck() >= 0 ? ((Unit) unit).countA : 0;
    }

    public static int frameWidthOf(Object image) {
        // The argument must be an Image. A non-negative guard gives its frame width, a negative
        // one 0.
        return StaticGuards.guardI() >= 0 ? ImageAsset.frameWidth((Image) image) : 0;
    }

    public static int heightOf(Object unit) {
        // A non-negative guard gives height; a negative one 0.
        return Draw.guardJ() >= 0 ? ((Unit) unit).height : 0;
    }

    public static int tileIndexOf(Object unit, int i) {
        // Inverted relative to its neighbours: a non-negative guard gives 0, and only a negative
        // one computes tileIndex.
        return ByteReader.byteGuard() >= 0 ? 0 : ((Unit) unit).tileIndex(i);
    }

    public static int[] buffer2Of(Object unit) {
        // Only a strictly positive guard gives buffer2; 0 or below gives null, which drawCell then
        // indexes.
        return Draw.guardJ() > 0 ? ((Unit) unit).buffer2 : null;
    }

    public static byte phaseByteOf(Object unit) {
        // Only a positive guard gives phaseByte. drawBackdrop reads through here, so a guard of 0
        // or below makes it draw frame 0.
        return Accessors.stateCheck() > 0 ? ((Unit) unit).phaseByte : 0;
    }

    public static int limitValueOf(Object unit) {
        // A positive guard gives calcHeightOffset; 0 or below gives 0.
        return Accessors.stateCheck() > 0 ? ((Unit) unit).calcHeightOffset() : 0;
    }

    public static void refreshOf(Object unit) {
        // resetState runs only for a negative guard.
        if (ByteReader.byteGuard() < 0) {
            ((Unit) unit).resetState();
        }
    }

    public static boolean hasBaselineOf(Object unit) {
        // A negative guard gives hasBaseline, and applyMovement reads through here. Any other
        // guard gives false, which sends applyMovement down its vertical-first branch.
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).hasBaseline : false;
    }

    public static int columnIndexOf(Object unit, int i) {
        // A negative guard gives columnIndex(i); otherwise 0.
        return StringDecoder.guardK() < 0 ? ((Unit) unit).columnIndex(i) : 0;
    }

    public static int indexOf(Object unit) {
        // A guard of 0 or below gives index; a positive one 0.
        return StringDecoder.guardK() <= 0 ? ((Unit) unit).index : 0;
    }

    public static byte[][] grid3Of(Object unit) {
        // A negative guard gives grid3; otherwise null.
        return EntryUtil.guardCheck() < 0 ? ((Unit) unit).grid3 : null;
    }

    public static byte[] getColBuffer() {
        // A negative guard gives the shared offsetTable; otherwise null.
        return ByteReader.byteGuard() < 0 ? offsetTable : null;
    }

    public static int[][][] cubeOf(Object unit) {
        // A positive guard gives cube; otherwise null.
        return Accessors.stateCheck() > 0 ? ((Unit) unit).cube : null;
    }

    public static int stepValueOf(Object unit) {
        // A guard of 0 or below gives calcDepthOffset; a positive one 0.
        return alneno.GuardedAccessors.guardCheck() <= 0 ? ((Unit) unit).calcDepthOffset() : 0;
    }

    public static void drawCellOf(Object unit, Object g) {
        // drawCell runs only for a non-negative guard.
        if (GuardedAccessors.guardValue() >= 0) {
            ((Unit) unit).drawCell((TileRenderer) g);
        }
    }

    public static boolean lockedOf(Object unit) {
        // A negative guard gives locked; otherwise false.
        return ByteReader.byteGuard() < 0 ? ((Unit) unit).locked : false;
    }

    public static PropertyBag getLoader() {
        // A guard of 0 or below gives the shared listModel; a positive one null, which
        // evictStaleEntries then passes on.
        return EntryUtil.guardCheck() <= 0 ? listModel : null;
    }

    public static int countOf(Object unit) {
        // Only a positive guard gives count.
        return GuardedAccessors.guardValue() > 0 ? ((Unit) unit).count : 0;
    }

    public static TileSet currentEntryOf(Object unit) {
        // A non-negative guard gives currentEntry, so drawBackdrop sees no entry when the guard is
        // negative.
        return StaticGuards.guardI() >= 0 ? ((Unit) unit).currentEntry : null;
    }

    public static int baseValueOf(Object unit) {
        // A guard of 0 or below gives calcWidthOffset.
        return StringDecoder.guardK() <= 0 ? ((Unit) unit).calcWidthOffset() : 0;
    }

    public static int baseIndexOf(Object unit) {
        // A non-negative guard gives baseIndex.
        return GuardedAccessors.guardValue() >= 0 ? ((Unit) unit).baseIndex : 0;
    }

    public static byte modeByteOf(Object unit) {
        // A non-negative guard gives modeByte; columnIndex reads through here.
        return GuardedAccessors.guardValue() >= 0 ? ((Unit) unit).modeByte : 0;
    }

    public static ObjectList entriesOf(Object unit) {
        // A negative guard gives entries; otherwise null.
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).entries : null;
    }

    public static int pageCountOf(Object unit) {
        // A negative guard gives pageCount; otherwise 0.
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).pageCount : 0;
    }

    private int rowIndex(int i) {
        // Same as toRowIndex: secondaryFrame * 18 + i.
        return rowOf(this) * 18 + i;
    }

    private void drawCell(TileRenderer g) {
        // Advances cursor before drawing, so with three entries the drawn indices run 1, 2, 0, 1.
        // A cursor of 2 becomes 3, which passes the last index 2 and wraps to 0. Nothing happens
        // unless StaticGuards reports the unit ready.
        if (StaticGuards.isReady(this)) {
            cursor = getCursor(this) + 1;
            if (getCursor(this) > buffer2Of(this).length - 1) {
                cursor = 0;
            }
            // The tile is drawn with the heading font, 5 pixels below the unit's y position.
            ByteReader.drawTile(SkinRenderer.fontHeading, buffer2Of(this)[getCursor(this)], GuardedAccessors.getBodyX(this), (FieldAccessors.getPosY(this) + 5), 0, 33, g);
        }
    }

    private int columnIndex(int i) {
        // modeByte * 18 + i; columnIndexOf exposes it.
        return modeByteOf(this) * 18 + i;
    }

    public static int lookupDimensionOf(Object unit, int i) {
        // A non-negative guard computes lookupDimension(i); a negative one gives 0.
        return Accessors.stateCheck() >= 0 ? ((Unit) unit).lookupDimension(i) : 0;
    }

    private void drawBorder(TileRenderer g) {
        // Same checks and placement as drawHighlight, but this one draws only when the visible
        // flag is false.
        if ((StaticGuards.getSelected(this) != -1) || (GuardedAccessors.getTileIndex(this) == -1) || (isHidden(this))) {
            return;
        }

        TileSet entry = alneno.GuardedAccessors.loadTileSet(GuardedAccessors.getTileIndex(this), 3, 5, 0);
        if ((entry == null) || (isVisible(this))) {
            return;
        }
        byte frame = Draw.getPhaseValue(this);
        int anchor = GuardedAccessors.getBodyX(this);
        int variant = GuardedAccessors.getOffsetX(this);
        int animType = FieldAccessors.getPosY(this);
        int col = alneno.GuardedAccessors.getOffsetTop(this);
        int x = ObjectAccessors.getOffsetBottom(this);
        int y = StaticGuards.getPadLeft(this);
        int w = StaticGuards.getPadRight(this);
        int h = Accessors.getBaseOffset(this);
        int rule = (GuardedAccessors.getKind(this) > 2) ? 2 : 0;
        FieldAccessors.drawTileFrame(entry, frame, (anchor + variant), (animType - col - x + y - w + h), rule, 33, g);
    }

    public static int frameHeightOf(Object image) {
        // A guard of 0 or below gives 0; drawIcon then sees 0 / 18, which is not 3, and draws the
        // icon image whole.
        return Accessors.stateCheck() <= 0 ? 0 : ImageAsset.frameHeight((Image) image);
    }

	public byte typeCode;
	public short tileX;
	public short tileY;
	public short tileLayer;
	public long createdAt;
	public long updatedAt;
	public int score;
	int order;
	public short targetId = (short) -1;
	public long lastMoveTime;
	public boolean isInRange;
	public short ownerId = (short) -1;

	/**
	 * Taken by updateState from attrNTable at the slot index, with the column chosen by mode and
	 * kind.
	 */
	public int attrN;
	/**
	 * Taken by updateState from attrOTable, using the same columns as attrN.
	 */
	public int attrO;
	// Per-slot attribute columns and per-frame kind rows that updateState reads, indexed by the
	// slot index; nothing in the tree fills them yet.
	public static int[][] attrNTable;
	public static int[][] attrOTable;
	public static int[][] attrMTable;
	public static int[][] layerTable;
	public static byte[][] kindsA;
	public static byte[][] kindsB;
	public static byte[][] kindsC;
    /**
     * The frame kind updateState sets: from facing in mode 0, from the kind's sequence in mode 1.
     */
    public byte kindByte;
    /**
     * The next frame index set in mode 1, reset to 0 past the end of the kind's sequence.
     */
    public byte frameByte;

    /**
     * Cleared by draw while a target is pending, by updateState2 in state 4 and by detach.
     */
    public TileSprite owner2 = null;

	// Picks the frame and the attribute table entries for the current mode, kind and facing.
	public void updateState() {
		// A slot index of -1 skips the whole update, so count, kindByte and the attributes keep
		// their old values.
		if (GuardedAccessors.getSlotIndex(this) != -1){
			SpriteAnimation anim = StaticGuards.findAnimation(StaticGuards.getOwnerKey(this));

			// Every fifth tick, count moves to the next row modulo the owner animation's row count
			// (frame entries / 21, with 0 treated as 1). 63 entries give 3 rows, so count runs 0,
			// 1, 2, 0.
			if (FieldAccessors.getTick() % 5 == 0 && anim != null){
				int frames = EntryUtil.sizeOf(ImageBank.getFrames(anim)) / 21;
				int divisor = (frames == 0)? 1 : frames;
				count = (byte)((getRowIndex(this) + 1) % divisor);
			}

			// Checked again because the slot index is read fresh; when it is -1 here the buffer and
			// attrM are reset instead of picking attributes.
			if (GuardedAccessors.getSlotIndex(this) != -1){
				// A missing owner animation only resets buffer to the default copy; the attributes
				// are still picked below.
				if (anim == null){
					buffer = newBuffer();
				}

				// In mode 0, kindByte follows facing (facing 1 versus any other), and the kind
				// picks the columns. Kind 2 reads attrN/attrO column 0 and attrM column 0, kind 3
				// columns 2 and 1, kind 1 columns 4 and 2, and any other kind columns 6 and 3.
				// Kind 1 uses kindByte 11/10 and the last group 6/5.
				if (UnitFields.getMode(this) == 0){

					if (GuardedAccessors.getKind(this) == 2){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)1;
						}else{
						 	kindByte = (byte)(byte)0;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][0];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][0];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][0];

					}else if (GuardedAccessors.getKind(this) == 3){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)1;
						}else{
						 	kindByte = (byte)(byte)0;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][2];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][2];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][1];
					}else if (GuardedAccessors.getKind(this) == 1){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)11;
						}else{
						 	kindByte = (byte)(byte)10;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][4];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][4];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][2];
					}else{ //anything else
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)6;
						}else{
						 	kindByte = (byte)(byte)5;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][6];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][6];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][3];
					}
				}else if (UnitFields.getMode(this) == 1){
		            // frameByte is the next frame index, reset to 0 past the end of the kind's
		            // sequence, while kindByte is read at the current frame index, which must lie
		            // within that sequence. Modes other than 0 and 1 change nothing beyond the
		            // buffer reset above.
		            frameByte = (byte)(byte)(GuardedAccessors.getFrameIndex(this) + 1);

		            if (GuardedAccessors.getKind(this) == 2){

		                if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];

						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][1];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][1];
						// Variant 3 reads layerTable column 0, variant 2 column 1 and any other
						// variant column 2. Kind 3 uses columns 3..5 the same way, kind 1 uses
						// 6..8 with variants 13 and 12, and other kinds use 9..11 with variants 8
						// and 7.
						if (Draw.getVariant(this) == 3){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][0];
						}else if (Draw.getVariant(this) == 2){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][1];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][2];
						}

						// At frame index 4 an effect 55 spawns 19 pixels right of and 5 above the
						// origin. Kind 3 uses -11, -5; kind 1 spawns two at -14 and +16, 7 up,
						// passing 3 and 2 as the kind argument; other kinds spawn two at -15 and
						// +17, 10 up.
						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) + 19, FieldAccessors.getOriginY(this) - 5, GuardedAccessors.getKind(this), (byte)-1);
						}

		            }else if (GuardedAccessors.getKind(this) == 3){
		                if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][3];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][3];

						if (Draw.getVariant(this) == 3){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][3];
						}else if (Draw.getVariant(this) == 2){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][4];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][5];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) - 11, FieldAccessors.getOriginY(this) - 5, GuardedAccessors.getKind(this), (byte)-1);
						}

		            }
		            else if (GuardedAccessors.getKind(this) == 1){
		            	if (GuardedAccessors.getFrameIndex(this) > ByteReader.getKindsB()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)ByteReader.getKindsB()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][5];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][5];

						if (Draw.getVariant(this) == 13){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][6];
						}else if (Draw.getVariant(this) == 12){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][7];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][8];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) - 14, FieldAccessors.getOriginY(this) - 7, 3, (byte)-1);
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) + 16, FieldAccessors.getOriginY(this) - 7, 2, (byte)-1);
						}

		            }
		            else{ // anything else
		            	 if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsC()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsC()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][7];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][7];

						if (Draw.getVariant(this) == 8){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][9];
						}else if (Draw.getVariant(this) == 7){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][10];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][11];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) - 15, FieldAccessors.getOriginY(this) - 10, 3, (byte)-1);
							GuardedAccessors.spawnEffect(55, GuardedAccessors.getOriginX(this) + 17, FieldAccessors.getOriginY(this) - 10, 2, (byte)-1);
						}
		            }
				}
			}else{
				resetStep(this);
			}
		}
	}

	public void onUpdate() {

	}

	/**
	 * Writes the shared cycleIndex, so each unit refreshed in a frame moves it again, then
	 * recomputes dragging from health and isInRange from the reserve pool.
	 */
	public final void refreshFlags() {
		// cycleIndex wraps back to 0 after 10
		byte next = (byte)(UnitFields.getCycleIndex() + 1);
		Unit.cycleIndex = (byte)(byte)next;
		if (next > 10) Unit.cycleIndex = (byte)(byte)0;

		// Integer division applies: a max health of 95 gives 9, so health 8 sets dragging and 9
		// does not. A max below 10 gives 0, and only negative health then qualifies.
		if (GuardedAccessors.healthOf(this) < StaticGuards.getMaxHealth(this) / 10){
			dragging = true;
		}else{
			dragging = false;
		}

		// True only for a reserve from 1 up to one less than a tenth of reserveMax: a max of 100
		// accepts 1..9, and an empty reserve gives false.
		if (reserve < reserveMax / 10 && reserve > 0){
			isInRange = true;
		}else{
			isInRange = false;
		}
	}

	public boolean canSwap() {
		return false;
	}

	public final void clearItems() {
		// Null entries in the list are skipped; only non-null animations are stepped.
		if (EntryUtil.sizeOf(StaticGuards.getAnimations(this)) > 0){
			for (int i = 0; i < EntryUtil.sizeOf(StaticGuards.getAnimations(this)); i++){
				// Each non-null entry is stepped by Accessors.updateAnimation in list order.
				Animation p = (Animation)EntryUtil.getAt(StaticGuards.getAnimations(this), i);
				if (p != null){
					Accessors.updateAnimation(p);
				}
			}
		}
	}

	public final void flushItems() {
		Accessors.flushList(StaticGuards.getAnimations(this));
	}

	public boolean isLocked() {
		return false;
	}

	public final int getState() {
		return Draw.readState(this);
	}

	public final int getKind() {
		return GuardedAccessors.getKind(this);
	}

	public boolean hasOverlay() {
		return false;
	}

	public String getLabel() {
		return EntryUtil.getDefaultLabel();
	}

	/**
	 * With a cache key, the result is describe(cacheKey) followed by the suffix and then the name.
	 * Without one, the name alone is returned and the suffix is not used.
	 */
	public final String buildLabel(String suffix) {
 		String string = StaticGuards.getName(this);
 		if (StaticGuards.getCacheKey(this) != null) {
 			string = Draw.finishText(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(
 					EntryUtil.toText(Accessors.describe(StaticGuards.getCacheKey(this)))),
					suffix), string));
 		}

 		return string;
 	}

	public void init(byte enabled, short width, short height, byte kind, byte attrK, byte attrL, String title, String desc, short s2, short s3, byte attrG, byte attrH, byte[] id, byte[] attrS, byte[] labels) {
	}

	/**
	 * Heights under 8 get 8 added, so 5 becomes 13 and 8 stays 8. The width goes into startTime,
	 * the adjusted height into both lastTime and endTime, and m2 into headerByte3.
	 */
	public final void setSize(int w2, int h2, int m2) {
		int hM = h2;
		if (h2 < 8)
			hM = h2 + 8;
		startTime = w2;
		lastTime = hM;
		headerByte3 = m2;
		endTime = hM;
	}

	public final void spawn(int xpos, int zpos, int yoffset2, int shadow, int frame, int actionIndex2, int variationIndex) {
		// For a dirty unit the tile list is flushed first, so the new sprite replaces the old
		// ones; otherwise it is added beside them.
		if (EntryUtil.isDirty(this)){ // clear existing sprites
			Accessors.flushList(StaticGuards.getTileList(this));
		}

		TileSprite inst2 = new TileSprite(xpos, zpos, yoffset2, 0, 0, actionIndex2, 0);
		GuardedAccessors.insertTile(StaticGuards.getTileList(this), inst2);
	}

   public short actionIndex = -1;
   public int boundsBottom;

   public final void addFrame(int tileId, int tileX, int tileY, int reserved1, int reserved2, int reserved3, int reserved4, byte[] data, byte target, long time, byte flags, int frameWidth, int frameHeight) {
      // A target of 0 adds the frame to the sprite-frame list; any other value adds it to
      // ImageBank's tile list for this unit.
      TileSprite sprite = new TileSprite(tileId, tileX, tileY, 0, 0, 0, 0, data, time, flags, frameWidth, frameHeight);
      if (target == 0) {
         GuardedAccessors.add(StaticGuards.getSpriteFrames(this), sprite);
      } else {
         GuardedAccessors.add(ImageBank.getTiles(this), sprite);
      }
   }

   public void setTile(int x, int y, short value) {
   }

   /**
    * Replaces sprites carrying this code with one new chunk: matching entries are taken out of the
    * list, then the new SpriteAnimation built from the data slice is appended at the end.
    */
   public final void removeChunks(int code, byte[] data, int offset, int length) {
      int index = 0;

      while(true) {
         if (index < EntryUtil.size(Unit.getSprites(this))) {
            SpriteAnimation existing = (SpriteAnimation)EntryUtil.get(Unit.getSprites(this), index);
            if (existing == null || Unit.codeOf(existing) != code) {
               ++index;
               continue;
            }

            ByteReader.remove(Unit.getSprites(this), existing);
            ++index;
            continue;
         }

         SpriteAnimation chunk = new SpriteAnimation(data, (short)code, offset, length);
         GuardedAccessors.add(Unit.getSprites(this), chunk);
         return;
      }
   }

   public final void addChunk(int code, byte[] data, int offset, int length, long time, byte flags) {
      // Appends without removing anything, so several chunks with the same code can coexist,
      // unlike removeChunks.
      SpriteAnimation chunk = new SpriteAnimation(data, (short)code, offset, length, time, flags);
      GuardedAccessors.add(Unit.getSprites(this), chunk);
   }

   public void onEvent(TileRenderer renderer) {
   }

    public MessagePanel pageHandle;
    private byte frameIndex2;

    public final void setLabelText(String text, boolean flag) {
        // The message panel is created only when ObjectAccessors finds none, then it gets the text
        // and is positioned above the unit.
        if (ObjectAccessors.getPage(this) == null) {
            this.pageHandle = new MessagePanel();
        }

        SheetDraw.setPageText(ObjectAccessors.getPage(this), text, true);
        // The bubble is placed 30 pixels above the top of the unit.
        FieldAccessors.setPosition(ObjectAccessors.getPage(this), GuardedAccessors.getX(this), FieldAccessors.getY(this) - Draw.getHeight(this) - 30);
    }

    // Draws the clan's icon, its cell and the clan name; mode selects the layout.
    public final void drawIcon(TileRenderer renderer, int x, int y, int mode) {
        // Without a clan nothing is drawn.
        if (ImageBank.getClan(this) != null) {
            SpriteFrame frame = ByteReader.findIcon(ByteReader.getIconId(ImageBank.getClan(this)));
            int offset;
            if (mode == 2) {
                // The offset is half of the clan name's width plus 12. A 60-pixel name gives 36,
                // so the icon lands at x - 30 and the name at x - 21.
                offset = (EntryUtil.measureWidth(Accessors.defaultFont(), Accessors.getClanName(ImageBank.getClan(this))) + 12) / 2;
                if (EntryUtil.getImage(frame) != null) {
                    // Only strips three 18-pixel frames high are drawn as animated 18x18 frames.
                    // All others are drawn whole.
                    if (frameHeightOf(GuardedAccessors.imageOf(EntryUtil.getImage(frame))) / 18 == 3) {
                        // Every sixth tick frameIndex2 moves one entry along frameSequence,
                        // wrapping by its length (1 if empty). The source y drawn is that entry
                        // times 18.
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - offset + 6, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - offset + 6, y, 3);
                    }

                    // The role frame is drawn one pixel above the icon using Draw.getIconFrame()
                    // and the clan's role.
                    StaticGuards.drawFrame(Draw.getIconFrame(), x - offset + 6, y - 1, Accessors.getRole(ImageBank.getClan(this)), 14, renderer, 0);
                }

                StaticGuards.drawText(Accessors.defaultFont(), renderer, Accessors.getClanName(ImageBank.getClan(this)), x - offset + 15, y - 6, 0, true);
                return;
            }

            // Mode 0 draws the icon at x and the name 13 pixels right of it in the small font, at
            // the same y.
            if (mode == 0) {
                if (EntryUtil.getImage(frame) != null) {
                    if (frameHeightOf(GuardedAccessors.imageOf(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x, y, 3);
                    }

                    StaticGuards.drawFrame(Draw.getIconFrame(), x - 1, y - 1, Accessors.getRole(ImageBank.getClan(this)), 14, renderer, 0);
                }

                StaticGuards.drawText(SheetDraw.smallFont(), renderer, Accessors.getClanName(ImageBank.getClan(this)), x + 13, y, 0, true);
                return;
            }

            // Mode -1 draws the icon one pixel left of x with its frame, and no name.
            if (mode == -1) {
                if (EntryUtil.getImage(frame) != null) {
                    if (frameHeightOf(GuardedAccessors.imageOf(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - 1, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - 1, y, 3);
                    }

                    StaticGuards.drawFrame(Draw.getIconFrame(), x - 1, y - 1, Accessors.getRole(ImageBank.getClan(this)), 14, renderer, 0);
                }

                return;
            }

            // Mode -2 centres the icon and a label built from the item name, extra text and the
            // clan's tag. The padding here is 15 pixels instead of 12.
            if (mode == -2) {
                offset = (EntryUtil.measureWidth(Accessors.defaultFont(), Draw.bufferToString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.toText(Accessors.getClanName(ImageBank.getClan(this)))), StringDecoder.decode(textSource(), 213, 3, 2079)), Draw.getTag(ImageBank.getClan(this))))) + 15) / 2;
                if (EntryUtil.getImage(frame) != null) {
                    if (frameHeightOf(GuardedAccessors.imageOf(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        // Here the icon goes at +7 while its frame below stays at +6.
                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - offset + 7, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - offset + 7, y, 3);
                    }

                    StaticGuards.drawFrame(Draw.getIconFrame(), x - offset + 6, y - 1, Accessors.getRole(ImageBank.getClan(this)), 14, renderer, 0);
                }

                // The text drawn takes its middle part from slice 216, while the width above was
                // measured with slice 213; both slices are three characters long.
                StaticGuards.drawText(Accessors.defaultFont(), renderer, Draw.bufferToString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.toText(Accessors.getClanName(ImageBank.getClan(this)))), Draw.decodeText(textSource(), 216, 3, 2239)), Draw.getTag(ImageBank.getClan(this)))), x - offset + 15, y - 6, 0, true);
            }
        }

    }

	public int mode;
	public int bodyFrame;
	private short[][] grid2;

	/**
	 * Chooses the step of a unit moving by tile direction, from the tile code of the next cell
	 * (current tile plus dirX, dirY). Code 2 sets a side step one pixel short of the full step and
	 * marks the unit blocked with dragEndX 3. Code 1 tries to slide around the obstacle, setting
	 * facing, and any other code clears blocked. A unit with no direction standing on a 1 or -1
	 * tile is then moved to the nearest free tile found on growing rings.
	 */
	public final void computeMove(boolean force) {
		if (EntryUtil.isLocked(this)) {
			return;
		}
		int codeAtNext = FieldAccessors.tileAt(StaticGuards.currentMap(),
				GuardedAccessors.tileX(this) + FieldAccessors.dirX(this),
				FieldAccessors.tileY(this) + Accessors.dirY(this));
		if (codeAtNext == 2) {
			// With code 2, a vertical direction puts the step into offsetX and a horizontal one
			// into offsetY, each one pixel short: baseStep 4 plus bonusStep 1 gives 4 or -4.
			if (Accessors.dirY(this) != 0) {
				if (Accessors.dirY(this) > 0) {
					this.offsetX = ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this) - 1;
				} else {
					this.offsetX = -(ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this)) + 1;
				}
			}
			if (FieldAccessors.dirX(this) != 0) {
				if (FieldAccessors.dirX(this) > 0) {
					this.offsetY = ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this) - 1;
				} else {
					this.offsetY = -(ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this)) + 1;
				}
			}
			this.blocked = true;
			this.dragEndX = 3;
		} else {
			this.blocked = false;
			this.dragEndX = 0;
			if (codeAtNext == 1) {
				int posCode = Accessors.indexAt(StaticGuards.currentMap(),
						GuardedAccessors.tileX(this) + FieldAccessors.dirX(this),
						FieldAccessors.tileY(this) + Accessors.dirY(this));
				// posCode % map width > 0 means the next cell is not in the leftmost column. The
				// -step slide needs the cell one step across from the next cell, on both the next
				// row and the current row, to be 0 or 2; the +step slide below checks the
				// rightmost column and the other side the same way.
				if (Accessors.dirY(this) != 0) {
					// Vertical path.
					if (posCode % Accessors.widthOf(StaticGuards.currentMap()) > 0
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											- Draw.step(),
									FieldAccessors.tileY(this)
											+ Accessors.dirY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													- Draw.step(),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)) == 2)
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											- Draw.step(),
									FieldAccessors.tileY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													- Draw.step(),
											FieldAccessors.tileY(this)) == 2)) {
						this.offsetY = -(ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this));
						this.facing = 2;
						this.offsetX = 0;
					} else if (posCode % Accessors.widthOf(StaticGuards.currentMap())
							< Accessors.widthOf(StaticGuards.currentMap()) - 1
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											+ Draw.step(),
									FieldAccessors.tileY(this)
											+ Accessors.dirY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													+ Draw.step(),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)) == 2)
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											+ Draw.step(),
									FieldAccessors.tileY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													+ Draw.step(),
											FieldAccessors.tileY(this)) == 2)) {
						this.offsetY = ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this);
						this.facing = 3;
						this.offsetX = 0;
					} else {
						this.offsetX = 0;
					}
				} else if (FieldAccessors.dirX(this) != 0) {
					// Horizontal path.
					if (FieldAccessors.tileAt(StaticGuards.currentMap(),
							GuardedAccessors.tileX(this)
									+ FieldAccessors.dirX(this),
							FieldAccessors.tileY(this) + Accessors.dirY(this)
									- Draw.step()) != 0
							&& FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this),
									FieldAccessors.tileY(this) + Accessors.dirY(this)
											- Draw.step()) != 2
							|| FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this),
									FieldAccessors.tileY(this) + Accessors.dirY(this)
											- Draw.step()) != 0
									&& FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)
													- Draw.step()) != 2) {
						if ((FieldAccessors.tileAt(StaticGuards.currentMap(),
								GuardedAccessors.tileX(this)
										+ FieldAccessors.dirX(this),
								FieldAccessors.tileY(this) + Accessors.dirY(this)
										+ Draw.step()) == 0
								|| FieldAccessors.tileAt(StaticGuards.currentMap(),
										GuardedAccessors.tileX(this)
												+ FieldAccessors.dirX(this),
										FieldAccessors.tileY(this) + Accessors.dirY(this)
												+ Draw.step()) == 2)
								&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
										GuardedAccessors.tileX(this),
										FieldAccessors.tileY(this) + Accessors.dirY(this)
												+ Draw.step()) == 0
										|| FieldAccessors.tileAt(StaticGuards.currentMap(),
												GuardedAccessors.tileX(this),
												FieldAccessors.tileY(this)
														+ Accessors.dirY(this)
														+ Draw.step()) == 2)) {
							this.offsetX = ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this);
							this.facing = 0;
						}
					} else {
						this.offsetX = -(ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this));
						this.facing = 1;
					}
					this.offsetY = 0;
				}
				// If the direction is zero on both axes, mode drops to 0 with the same random(4)
				// call as the other returns to mode 0.
				if (FieldAccessors.dirX(this) == 0 && Accessors.dirY(this) == 0) {
					this.mode = 0;
					ByteReader.random(4);
				}
			}
			// Standing on a code 2 tile also marks the unit blocked, even when the next cell was
			// passable.
			if (FieldAccessors.tileAt(StaticGuards.currentMap(),
					GuardedAccessors.tileX(this), FieldAccessors.tileY(this)) == 2) {
				this.blocked = true;
				this.dragEndX = 3;
			}
		}
		// Only a unit with no direction is relocated, and only when its own tile is 1 or -1.
		if (FieldAccessors.dirX(this) == 0 && Accessors.dirY(this) == 0) {
			int pointState = FieldAccessors.tileAt(StaticGuards.currentMap(),
					GuardedAccessors.tileX(this),
					FieldAccessors.tileY(this));
			if (pointState == 1 || pointState == -1) {
				// Search outward in growing rings for the nearest free tile.
				int baseX = GuardedAccessors.tileX(this);
				int baseY = FieldAccessors.tileY(this);
				int radius = 24;
				boolean found = false;
				int angle = 0;
				// The loop ends only when a 0 or 2 tile is found, so the map must contain one
				// reachable by this search.
				while (!found) {
					// The candidate is the base tile times 1000 plus the trig value times the
					// radius, divided back by 1000 to get a tile. The angle steps by 44 (0, 44,
					// ..., 352, nine angles per ring), and the radius grows by 24 after each ring.
					int candX = baseX * 1000 + EntryUtil.cos(angle) * radius;
					int candY = baseY * 1000 + StaticGuards.sin(angle) * radius;
					// Candidates with a negative coordinate are skipped; candidates past the map's
					// far edges go to tileAt unchecked.
					if (candX >= 0 && candY >= 0) {
						int code = FieldAccessors.tileAt(StaticGuards.currentMap(), candX / 1000,
								candY / 1000);
						if (code == 0 || code == 2) {
							this.bodyX = candX / 1000;
							this.bodyY = candY / 1000;
							Accessors.relocate(this);
							found = true;
						}
					}
					angle += 44;
					if (angle >= 360) {
						angle = 0;
						radius += 24;
					}
				}
			}
		}
	}

	/**
	 * A null header sets all nine header fields to -1. Otherwise bytes 0, 1, 2 and 7 fill
	 * headFrame, headerByte1, bodyFrame and anchorX, and baseFrame comes from byte 8 plus the
	 * adjusted variant. Any exception, such as a short array or a variant out of range, is passed
	 * to ObjectAccessors.report instead of being thrown, and the fields written before it keep
	 * their new values.
	 */
	public final void loadHeader(byte[] header) {
		Exception failure;
		if (header == null) {
			try {
				this.headFrame = -1;
				this.headerByte1 = -1;
				this.bodyFrame = -1;
				this.anchorX = -1;
				this.colCount = -1;
				this.active = -1;
				this.headerByte3 = -1;
				this.baseFrame = -1;
				this.anchorY = -1;
				return;
			} catch (Exception e) {
				failure = e;
			}
		} else {
			try {
				byte index = 3;
				this.headFrame = header[0];
				this.headerByte1 = header[1];
				this.bodyFrame = header[2];
				this.anchorX = header[7];
				// Variants 2 and 3 read each other's slot.
				index = FieldAccessors.variantOf(this);
				if (index == 3) {
					index = 2;
				} else if (index == 2) {
					index = 3;
				}
				// Variant 0 reads header[8] and variant 1 header[9]; with the swap above, variant
				// 2 reads header[11] and variant 3 header[10].
				this.baseFrame = header[index + 8];
				return;
			} catch (Exception e) {
				failure = e;
			}
		}
		ObjectAccessors.report(failure);
	}

	/**
	 * Stores the grid, then rebuilds colorCodes from row kind + 8, with variants 2 and 3 swapped
	 * as in loadHeader. A row {25, 30, 40} gives codes {0, 1, -1}. The inner loop runs to the
	 * length of each grid row while indexing row kind + 8, so no grid row may be longer than that
	 * row.
	 */
	public final void setGrid(short[][] grid) {
		int twoValue = 2;
		this.grid2 = grid;
		byte kind = FieldAccessors.variantOf(this);
		if (kind == 3) {
			kind = (byte) twoValue;
		} else if (kind == 2) {
			kind = 3;
		}
		this.colorCodes = new byte[gridOf(this)[kind + 8].length];
		int row = 0;
		while (row < gridOf(this).length) {
			int col = 0;
			while (col < gridOf(this)[row].length) {
				// Values 23..27 map to code 0, 28..32 to code 1, anything else to -1.
				if (gridOf(this)[kind + 8][col] >= 23 && gridOf(this)[kind + 8][col] <= 27) {
					FieldAccessors.codesOf(this)[col] = (byte) 0;
				} else if (gridOf(this)[kind + 8][col] >= 28 && gridOf(this)[kind + 8][col] <= 32) {
					FieldAccessors.codesOf(this)[col] = (byte) 1;
				} else {
					FieldAccessors.codesOf(this)[col] = (byte) -1;
				}
				col++;
			}
			row++;
		}
	}


    /**
     * The palette argument draw passes for the item sprites. It is set to level + 1 in state 2
     * with an item, and by updateState2 from stepTable or from capacity.
     */
    private int capacity2;

    /**
     * The primary sprite's frame, advanced in draw's last block.
     */
    private byte priority;
    /**
     * The head sprite's frame, advanced in draw when nextRandom() is a multiple of 6.
     */
    private byte phaseB;
    /**
     * The tail sprite's frame, advanced in draw when nextRandom() is a multiple of 6.
     */
    private byte category;

    /**
     * Draws the unit's whole figure for one frame, and nothing at all for a hidden unit. A ready
     * unit in state 4 that is not locked draws its badge, header and a tile; otherwise the body
     * block draws shadow, backdrop, item overlay, the body sprite before or after the parts, and
     * the parts in the order of its type's byteRows row. Each sprite's frame counter advances when
     * nextRandom() hits a multiple of 5, 6 or 10, so the animation rate varies between frames. The
     * item top sprite, highlight, ground strip, loaded-item backdrop, primary sprite, menu panel,
     * footer, overlay and body extras follow.
     */
    public final void draw(TileRenderer renderer, int selection) {
        // capacity2 changes here only in state 2 with an item; otherwise it keeps the value set
        // elsewhere.
        if (StateAccessors.getState(this) == 2 && ItemAccessors.getItemId(this) != -1) {
            capacity2 = LevelAccessors.getLevel(this) + 1;
        }
        if (!VisibilityAccessors.isHidden(this)) {
            if (isReady(this)) {
                if (StateAccessors.getState(this) == 4 && !SpriteAccessors.isLocked(this)) {
                    LevelAccessors.drawIcon(renderer, LevelAccessors.getBadgeImage(),
                            GuardedAccessors.getX(this) + 1, PositionAccessors.getY(this) + 1, 3);
                    ItemAccessors.drawHeader(this, renderer);
                    ByteReader.drawTile(SkinRenderer.fontItalic, 0,
                            GuardedAccessors.getX(this) + 1,
                            PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 5, 0, 33, renderer);
                    // A pending target clears dirty, stamps lastTime with the current time, spawns
                    // effect 15 at the unit's position and drops owner2. This runs on every draw
                    // while a target is pending, so the effect repeats each frame until the target
                    // is cleared elsewhere.
                    if (TargetAccessors.getPendingTarget(this) != null) {
                        dirty = false;
                        lastTime = StateAccessors.getCurrentTime();
                        alneno.Effects.spawnEffect(15, GuardedAccessors.getX(this),
                                PositionAccessors.getY(this));
                        this.owner2 = null;
                    }
                    if (getPhase(this) == 0) {
                        LevelAccessors.drawIcon(renderer, centerPanel,
                                GuardedAccessors.getX(this) + 1,
                                PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 5 - 24,
                                17);
                    }
                } else {
                    // The part loop below leaves only through break bodyDrawn, which continues at
                    // the item top sprite after this block.
                    bodyDrawn: {
                        if (!isFinished(this)) {
                            // The badge goes under the unit only when it has neither a target nor
                            // an item.
                            if (TargetAccessors.getTargetIndex(this) == -1
                                    && ItemAccessors.getItemId(this) == -1) {
                                LevelAccessors.drawIcon(renderer, LevelAccessors.getBadgeImage(),
                                        GuardedAccessors.getX(this) + 1,
                                        PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 2,
                                        3);
                            }
                            ItemAccessors.drawHeader(this, renderer);
                            DrawAccessors.drawShadow(this, renderer, GuardedAccessors.getX(this),
                                    PositionAccessors.getY(this));
                            LevelAccessors.drawBackdrop(this, renderer, GuardedAccessors.getX(this),
                                    PositionAccessors.getY(this));
                            // 1 when the body sprite is drawn before the parts, 0 when after them
                            int drawSpriteFirst;
                            // The body goes after the parts (0) for any type other than 0, 2 or 3.
                            // For those three types it goes first unless facing is 3 with level 4,
                            // or facing is not 3 with level 5.
                            if (GuardedAccessors.getType(this) != 0
                                    && GuardedAccessors.getType(this) != 2
                                    && GuardedAccessors.getType(this) != 3
                                    || (PositionAccessors.getFacing(this) != 3 || LevelAccessors.getLevel(this) == 4)
                                    && (PositionAccessors.getFacing(this) == 3 || LevelAccessors.getLevel(this) == 5)) {
                                drawSpriteFirst = 0;
                            } else {
                                drawSpriteFirst = 1;
                            }
                            SpriteAnimation bodySprite = ItemAccessors.findAnimation(SpriteAccessors.getSpriteId(this));
                            // When nextRandom() is a multiple of 5, modeByte moves on by one
                            // modulo the body sprite's frame count (bytes / 18, with 0 treated as
                            // 1). 54 bytes give 3 frames, so it cycles 0, 1, 2.
                            if (PositionAccessors.nextRandom() % 5 == 0 && bodySprite != null) {
                                int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(bodySprite)) / 18;
                                int divisor = frameCount;
                                if (frameCount == 0) {
                                    divisor = 1;
                                }
                                modeByte = (byte) ((getSeedU(this) + 1) % divisor);
                            }
                            SpriteAnimation itemSprite = ItemAccessors.findAnimation(ItemAccessors.getItemId(this));
                            if (itemSprite != null) {
                                int x = GuardedAccessors.getX(this);
                                int offsetX = GuardedAccessors.getOffsetX(this);
                                int y = PositionAccessors.getY(this);
                                int originY = StateAccessors.getOriginY(this);
                                int padY = SpriteAccessors.getPadY(this);
                                int anchor = ItemAccessors.getAnchorOffset(this);
                                int base = ItemAccessors.getBaseOffset(this);
                                int frameNumber = TargetAccessors.getFrameNumber(this);
                                int palette = getPaletteIndex(this);
                                int flip;
                                // Type 3 passes 2 as the last argument to each sprite draw in this
                                // method; other types pass 0.
                                if (GuardedAccessors.getType(this) == 3) {
                                    flip = 2;
                                } else {
                                    flip = 0;
                                }
                                DrawAccessors.drawItemOverlay(itemSprite, renderer, offsetX + x,
                                        y - originY - padY + anchor - base + frameNumber, palette, flip);
                            }
                            if (TargetAccessors.getTargetIndex(this) == -1) {
                                if (drawSpriteFirst != 0) {
                                    // Any exception from the label or body draw is swallowed, so a
                                    // failure there skips only the rest of this step.
                                    try {
                                        drawLabelSafe(this, renderer, 0);
                                        // The body sprite is not drawn in state 2.
                                        if (bodySprite != null && StateAccessors.getState(this) != 2) {
                                            int x = GuardedAccessors.getX(this);
                                            int y = PositionAccessors.getY(this);
                                            int shift;
                                            // With a shift index the sprite is raised by getShift;
                                            // without one it sits at the unit's y. Each part below
                                            // repeats this rule.
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift = 0;
                                            }
                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                            int frame = getBottomOffset(this);
                                            int flip;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip = 2;
                                            } else {
                                                flip = 0;
                                            }
                                            // The body takes two calls with identical arguments,
                                            // TargetAccessors.drawSpriteFrame and then
                                            // SpriteAccessors.drawSpriteB; the slot, secondary,
                                            // tail and head sprites below follow the same two-call
                                            // pattern.
                                            TargetAccessors.drawSpriteFrame(bodySprite, renderer, x, anchor + (shift + y), frame, flip);
                                            int x2 = GuardedAccessors.getX(this);
                                            int y2 = PositionAccessors.getY(this);
                                            int shift2;
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift2 = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift2 = 0;
                                            }
                                            int anchor2 = ItemAccessors.getAnchorOffset(this);
                                            int frame2 = getBottomOffset(this);
                                            int flip2;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip2 = 2;
                                            } else {
                                                flip2 = 0;
                                            }
                                            SpriteAccessors.drawSpriteB(bodySprite, renderer, x2, anchor2 + (shift2 + y2), frame2, flip2);
                                        }
                                    } catch (Exception e) {}
                                }
                                SpriteAnimation slotSprite = ItemAccessors.findAnimation(VisibilityAccessors.getSpriteSlot(this));
                                SpriteAnimation headSprite = ItemAccessors.findAnimation(DrawAccessors.getHeadSlot(this));
                                // The slot counter (capacity) moves when nextRandom() is a
                                // multiple of 10, the head counter (phaseB) on multiples of 6, the
                                // tail counter (category) on multiples of 6 and the secondary
                                // counter (phaseByte) on multiples of 5.
                                if (PositionAccessors.nextRandom() % 10 == 0 && slotSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(slotSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    capacity = (byte) ((getSeedM(this) + 1) % divisor);
                                }
                                if (PositionAccessors.nextRandom() % 6 == 0 && headSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(headSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    phaseB = (byte) ((getSeedN(this) + 1) % divisor);
                                }
                                SpriteAnimation tailSprite = ItemAccessors.findAnimation(DrawAccessors.getTailSlot(this));
                                if (PositionAccessors.nextRandom() % 6 == 0 && tailSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(tailSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    category = (byte) ((getSeedO(this) + 1) % divisor);
                                }
                                // For types other than 1, the slot sprite's left half is drawn
                                // before the parts and its middle half after them.
                                if (GuardedAccessors.getType(this) != 1 && slotSprite != null) {
                                    int x = GuardedAccessors.getX(this);
                                    int y = PositionAccessors.getY(this);
                                    int shift;
                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                        shift = -GuardedAccessors.getShift(this);
                                    } else {
                                        shift = 0;
                                    }
                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                    int frame = getTopOffset(this);
                                    int flip;
                                    if (GuardedAccessors.getType(this) == 3) {
                                        flip = 2;
                                    } else {
                                        flip = 0;
                                    }
                                    PositionAccessors.drawSpriteLeft(slotSprite, renderer, x, shift + y + anchor, frame, flip);
                                }
                                SpriteAnimation secondarySprite = ItemAccessors.findAnimation(TargetAccessors.getSecondaryId(this));
                                if (PositionAccessors.nextRandom() % 5 == 0 && secondarySprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(secondarySprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    phaseByte = (byte) ((getSeedT(this) + 1) % divisor);
                                }
                                // partIndex walks the type's eight-entry row of byteRows.
                                // resetDone records whether resetStep has already run in this
                                // draw, so it runs at most once per call.
                                int partIndex = 0;
                                int resetDone = 0;
                                while (true) {
                                    // After the last part come the slot's middle half, the status
                                    // icons when a shift index is set, and the body when it is
                                    // drawn after the parts.
                                    if (partIndex >= getTypeTable()[GuardedAccessors.getType(this)].length) {
                                        if (GuardedAccessors.getType(this) != 1 && slotSprite != null) {
                                            int x = GuardedAccessors.getX(this);
                                            int y = PositionAccessors.getY(this);
                                            int shift;
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift = 0;
                                            }
                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                            int frame = getTopOffset(this);
                                            int flip;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip = 2;
                                            } else {
                                                flip = 0;
                                            }
                                            VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x, shift + y + anchor, frame, flip);
                                        }
                                        if (GuardedAccessors.getShiftIndex(this) != -1) {
                                            drawStatus(this, renderer);
                                        }
                                        if (drawSpriteFirst == 0) {
                                            try {
                                                drawLabelSafe(this, renderer, 0);
                                                if (bodySprite != null && StateAccessors.getState(this) != 2) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getBottomOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    TargetAccessors.drawSpriteFrame(bodySprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getBottomOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteB(bodySprite, renderer, x2, anchor2 + (shift2 + y2), frame2,
                                                            flip2);
                                                }
                                            } catch (Exception e) {}
                                        }
                                        break bodyDrawn;
                                    }
                                    byte part = getTypeTable()[GuardedAccessors.getType(this)][partIndex];
                                    partDrawn: {
                                        int resetState;
                                        // byteRows, as initStatics sets it, holds no -1, so with
                                        // those tables this branch is not taken.
                                        if (part == -1) {
                                            resetState = resetDone;
                                            if (secondarySprite != null) {
                                                int x = GuardedAccessors.getX(this);
                                                int y = PositionAccessors.getY(this);
                                                int shift;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift = 0;
                                                }
                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                int frame = getSpriteOffset(this);
                                                int flip;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip = 2;
                                                } else {
                                                    flip = 0;
                                                }
                                                SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                            } else {
                                                resetDone = resetState;
                                            }
                                        } else {
                                            // Type 1 draws both slot halves at every part, and the
                                            // secondary sprite at part 2.
                                            if (GuardedAccessors.getType(this) == 1) {
                                                if (slotSprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getTopOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    PositionAccessors.drawSpriteLeft(slotSprite, renderer, x, anchor + (shift + y), frame, flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getTopOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2, anchor2 + (shift2 + y2),
                                                            frame2, flip2);
                                                }
                                                if (part == 2 && secondarySprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getSpriteOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getSpriteOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2, frame2, flip2);
                                                }
                                            } else if (part == 4 && secondarySprite != null && SpriteAccessors.isBlocked(this)) {
                                                int x = GuardedAccessors.getX(this);
                                                int y = PositionAccessors.getY(this);
                                                int shift;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift = 0;
                                                }
                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                int frame = getSpriteOffset(this);
                                                int flip;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip = 2;
                                                } else {
                                                    flip = 0;
                                                }
                                                SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                                int x2 = GuardedAccessors.getX(this);
                                                int y2 = PositionAccessors.getY(this);
                                                int shift2;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift2 = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift2 = 0;
                                                }
                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                int frame2 = getSpriteOffset(this);
                                                int flip2;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip2 = 2;
                                                } else {
                                                    flip2 = 0;
                                                }
                                                SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2, frame2, flip2);
                                            }
                                            int resetPending;
                                            overlayChecked: {
                                                // Part 6 passes to the tail, head and cell steps
                                                // only at part index 7 for type 1, or at part index
                                                // 0 for other types; part 4 skips them for type 1.
                                                // With byteRows' row, part 6 sits at indices 0 and
                                                // 7, so each type handles it exactly once.
                                                if ((part == 6 || part == 4) && (part != 6
                                                        || GuardedAccessors.getType(this) != 1 || partIndex != 7)
                                                        && (part != 6 || GuardedAccessors.getType(this) == 1
                                                        || partIndex != 0)) {
                                                    resetPending = resetDone;
                                                    if (part != 4) {
                                                        break overlayChecked;
                                                    }
                                                    resetPending = resetDone;
                                                    if (GuardedAccessors.getType(this) == 1) {
                                                        break overlayChecked;
                                                    }
                                                }
                                                // Part 6 draws the tail sprite when the unit has a
                                                // tail slot and its sprite was found, and then moves
                                                // on to the next part.
                                                if (part == 6 && tailSprite != null && DrawAccessors.getTailSlot(this) != -1) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getTailOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    ItemAccessors.drawTailSprite(tailSprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getTailOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    DrawAccessors.drawTailOverlay(tailSprite, renderer, x2, anchor2 + (shift2 + y2), frame2,
                                                            flip2);
                                                    break partDrawn;
                                                }
                                                // Part 5 draws the head sprite when the unit has a
                                                // head slot and its sprite was found.
                                                if (part == 5 && DrawAccessors.getHeadSlot(this) != -1 && headSprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getHeadOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    LevelAccessors.drawSpriteIndex(headSprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getHeadOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    TargetAccessors.drawSpriteBottom(headSprite, renderer, x2, anchor2 + (shift2 + y2),
                                                            frame2, flip2);
                                                    break partDrawn;
                                                }
                                                // The cell code is colorCodes at the part index; a
                                                // negative code draws no cell and goes to the reset
                                                // handling below.
                                                if (getCell(this, partIndex) >= 0) {
                                                    if (GuardedAccessors.getShiftIndex(this) == -1) {
                                                        // On types 0, 2 and 3, part 6 also draws both slot
                                                        // halves after its cell.
                                                        if (part == 6 && (GuardedAccessors.getType(this) == 0
                                                                || GuardedAccessors.getType(this) == 2
                                                                || GuardedAccessors.getType(this) == 3)) {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                            if (slotSprite != null) {
                                                                int x = GuardedAccessors.getX(this);
                                                                int y = PositionAccessors.getY(this);
                                                                int shift;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift = 0;
                                                                }
                                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                                int frame = getTopOffset(this);
                                                                int flip;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip = 2;
                                                                } else {
                                                                    flip = 0;
                                                                }
                                                                PositionAccessors.drawSpriteLeft(slotSprite, renderer, x,
                                                                        anchor + (shift + y), frame, flip);
                                                                int x2 = GuardedAccessors.getX(this);
                                                                int y2 = PositionAccessors.getY(this);
                                                                int shift2;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift2 = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift2 = 0;
                                                                }
                                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                                int frame2 = getTopOffset(this);
                                                                int flip2;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip2 = 2;
                                                                } else {
                                                                    flip2 = 0;
                                                                }
                                                                VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2,
                                                                        anchor2 + (shift2 + y2), frame2, flip2);
                                                                resetPending = resetDone;
                                                            }
                                                        } else {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                        }
                                                    } else if (partIndex != 1) {
                                                        if (part == 6 && (GuardedAccessors.getType(this) == 0
                                                                || GuardedAccessors.getType(this) == 2
                                                                || GuardedAccessors.getType(this) == 3)) {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - GuardedAccessors.getShift(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                            if (slotSprite != null) {
                                                                int x = GuardedAccessors.getX(this);
                                                                int y = PositionAccessors.getY(this);
                                                                int shift;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift = 0;
                                                                }
                                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                                int frame = getTopOffset(this);
                                                                int flip;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip = 2;
                                                                } else {
                                                                    flip = 0;
                                                                }
                                                                PositionAccessors.drawSpriteLeft(slotSprite, renderer, x,
                                                                        anchor + (shift + y), frame, flip);
                                                                int x2 = GuardedAccessors.getX(this);
                                                                int y2 = PositionAccessors.getY(this);
                                                                int shift2;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift2 = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift2 = 0;
                                                                }
                                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                                int frame2 = getTopOffset(this);
                                                                int flip2;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip2 = 2;
                                                                } else {
                                                                    flip2 = 0;
                                                                }
                                                                VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2,
                                                                        anchor2 + (shift2 + y2), frame2, flip2);
                                                                resetPending = resetDone;
                                                            }
                                                        } else {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - GuardedAccessors.getShift(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                        }
                                                    } else {
                                                        drawShiftedSlot(this, renderer);
                                                        resetPending = resetDone;
                                                    }
                                                } else {
                                                    // A negative cell code on parts 0, 1, 2, 4 or 5 runs
                                                    // resetStep the first time it happens in this draw;
                                                    // parts 3 and 6 never trigger it.
                                                    if (part != 0 && part != 1 && part != 2 && part != 4) {
                                                        resetPending = resetDone;
                                                        if (part != 5) {
                                                            break overlayChecked;
                                                        }
                                                    }
                                                    resetPending = resetDone;
                                                    if (resetDone == 0) {
                                                        resetPending = 1;
                                                        resetStep(this);
                                                    }
                                                }
                                            }
                                            resetState = resetPending;
                                            // Part 3 draws the secondary sprite only when it was
                                            // found, the unit is not blocked and the type is not
                                            // 1.
                                            if (part == 3) {
                                                resetState = resetPending;
                                                if (secondarySprite != null) {
                                                    resetState = resetPending;
                                                    if (!SpriteAccessors.isBlocked(this)) {
                                                        resetState = resetPending;
                                                        if (GuardedAccessors.getType(this) != 1) {
                                                            int x = GuardedAccessors.getX(this);
                                                            int y = PositionAccessors.getY(this);
                                                            int shift;
                                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                shift = -GuardedAccessors.getShift(this);
                                                            } else {
                                                                shift = 0;
                                                            }
                                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                                            int frame = getSpriteOffset(this);
                                                            int flip;
                                                            if (GuardedAccessors.getType(this) == 3) {
                                                                flip = 2;
                                                            } else {
                                                                flip = 0;
                                                            }
                                                            SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame,
                                                                    flip);
                                                            int x2 = GuardedAccessors.getX(this);
                                                            int y2 = PositionAccessors.getY(this);
                                                            int shift2;
                                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                shift2 = -GuardedAccessors.getShift(this);
                                                            } else {
                                                                shift2 = 0;
                                                            }
                                                            int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                            int frame2 = getSpriteOffset(this);
                                                            int flip2;
                                                            if (GuardedAccessors.getType(this) == 3) {
                                                                flip2 = 2;
                                                            } else {
                                                                flip2 = 0;
                                                            }
                                                            SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2,
                                                                    frame2, flip2);
                                                            resetDone = resetPending;
                                                        } else {
                                                            resetDone = resetState;
                                                        }
                                                    } else {
                                                        resetDone = resetState;
                                                    }
                                                } else {
                                                    resetDone = resetState;
                                                }
                                            } else {
                                                resetDone = resetState;
                                            }
                                        }
                                    }
                                    partIndex++;
                                }
                            }
                            SpriteFrame frameSource = PositionAccessors.getFrame(TargetAccessors.getTargetIndex(this));
                            if (DrawAccessors.getImage(frameSource) != null) {
                                int state = StateAccessors.getState(this);
                                int tableIndex = state;
                                if (state > getTables(this).length - 1) {
                                    tableIndex = 0;
                                }
                                clipLeft = imageWidth(GuardedAccessors.resolveImage(DrawAccessors.getImage(frameSource))) / 3;
                                boundsBottom = imageHeight(GuardedAccessors.resolveImage(DrawAccessors.getImage(frameSource))) / 2;
                                if (GuardedAccessors.getVariant(this) == 4
                                        || GuardedAccessors.getVariant(this) == 2) {
                                    tableIndex = 3;
                                }
                                int[][] table = getTables(this)[tableIndex];
                                int typeRow;
                                if (GuardedAccessors.getType(this) > 2) {
                                    typeRow = 2;
                                } else {
                                    typeRow = GuardedAccessors.getType(this);
                                }
                                int column = table[typeRow][LevelAccessors.getLevel(this)] / 3;
                                int stride = GuardedAccessors.getStride(this);
                                int[][] table2 = getTables(this)[tableIndex];
                                int typeRow2;
                                if (GuardedAccessors.getType(this) > 2) {
                                    typeRow2 = 2;
                                } else {
                                    typeRow2 = GuardedAccessors.getType(this);
                                }
                                int cellValue = table2[typeRow2][LevelAccessors.getLevel(this)];
                                int tileStep = LevelAccessors.getTileStep(this);
                                ImageAsset image = DrawAccessors.getImage(frameSource);
                                int width = GuardedAccessors.getStride(this);
                                int height = LevelAccessors.getTileStep(this);
                                int flip;
                                if (GuardedAccessors.getType(this) > 2) {
                                    flip = 2;
                                } else {
                                    flip = 0;
                                }
                                StateAccessors.drawImage(renderer, image, column * stride, cellValue % 3 * tileStep, width, height, flip,
                                        GuardedAccessors.getX(this),
                                        PositionAccessors.getY(this) - SpriteAccessors.getPadY(this)
                                        + ItemAccessors.getAnchorOffset(this), 33);
                            }
                        } else {
                            // Part index 1 with a shift index draws paintSlots instead of a cell,
                            // as in the full path.
                            for (int partIndex = 0; partIndex < getTypeTable()[GuardedAccessors.getType(this)].length; partIndex++) {
                                byte part = getTypeTable()[GuardedAccessors.getType(this)][partIndex];
                                if (part == 4 && getCell(this, partIndex) >= 0) {
                                    if (GuardedAccessors.getShiftIndex(this) == -1) {
                                        StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                getCell(this, partIndex)), renderer, GuardedAccessors.getX(this),
                                                PositionAccessors.getY(this)
                                                - StateAccessors.getOriginY(this)
                                                - SpriteAccessors.getPadY(this)
                                                + ItemAccessors.getAnchorOffset(this)
                                                - ItemAccessors.getBaseOffset(this),
                                                GuardedAccessors.getType(this),
                                                LevelAccessors.getLevel(this));
                                    } else if (partIndex != 1) {
                                        StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                getCell(this, partIndex)), renderer, GuardedAccessors.getX(this),
                                                PositionAccessors.getY(this)
                                                - StateAccessors.getOriginY(this)
                                                - SpriteAccessors.getPadY(this)
                                                + ItemAccessors.getAnchorOffset(this)
                                                - GuardedAccessors.getShift(this)
                                                - ItemAccessors.getBaseOffset(this),
                                                GuardedAccessors.getType(this),
                                                LevelAccessors.getLevel(this));
                                    } else {
                                        drawShiftedSlot(this, renderer);
                                    }
                                }
                            }
                        }
                    }
                    // The item's top sprite is drawn after the body block for both finished and
                    // unfinished units.
                    SpriteAnimation itemSprite = ItemAccessors.findAnimation(ItemAccessors.getItemId(this));
                    if (itemSprite != null) {
                        int x = GuardedAccessors.getX(this);
                        int offsetX = GuardedAccessors.getOffsetX(this);
                        int y = PositionAccessors.getY(this);
                        int originY = StateAccessors.getOriginY(this);
                        int padY = SpriteAccessors.getPadY(this);
                        int anchor = ItemAccessors.getAnchorOffset(this);
                        int base = ItemAccessors.getBaseOffset(this);
                        int frameNumber = TargetAccessors.getFrameNumber(this);
                        int palette = getPaletteIndex(this);
                        int flip;
                        if (GuardedAccessors.getType(this) == 3) {
                            flip = 2;
                        } else {
                            flip = 0;
                        }
                        TargetAccessors.drawSpriteTop(itemSprite, renderer, offsetX + x,
                                y - originY - padY + anchor - base + frameNumber, palette, flip);
                    }
                }
                if (!isFinished(this)) {
                    StateAccessors.drawHighlight(this, renderer, GuardedAccessors.getX(this),
                            PositionAccessors.getY(this));
                    // The ground strip needs the unit enabled, not disabled, and without vertical
                    // padding.
                    if (!DrawAccessors.isDisabled(this) && StateAccessors.isEnabled(this)
                            && SpriteAccessors.getPadY(this) == 0) {
                        // The strip's x offset is 1, or 3 for type 2 and -1 for type 3.
                        int offset = 1;
                        if (GuardedAccessors.getType(this) == 2) {
                            offset = 3;
                        } else if (GuardedAccessors.getType(this) == 3) {
                            offset = -1;
                        }
                        ImageAsset image = bottomPanel;
                        int row;
                        if (StateAccessors.getState(this) != 0) {
                            row = 2;
                        } else {
                            row = 0;
                        }
                        // The source y is row * 17, plus 17 when nextRandom() / 2 is odd. For a
                        // non-negative random value, state 0 flickers between strip rows 0 and 1
                        // and other states between rows 2 and 3.
                        StateAccessors.drawImage(renderer, image, 0,
                                row * 17 + PositionAccessors.nextRandom() / 2 % 2 * 17, 28, 17, 0,
                                GuardedAccessors.getX(this) + offset,
                                PositionAccessors.getY(this) - StateAccessors.getOriginY(this) - 2
                                + ItemAccessors.getAnchorOffset(this), 3);
                    }
                }
            }
            // noneLoaded turns 0 at the first loaded item animation; the backdrop and highlight
            // are then drawn again on top. This runs even when the unit is not ready.
            int index = 0;
            int noneLoaded;
            while (true) {
                if (index >= DrawAccessors.sizeOf(getItems(this))) {
                    noneLoaded = 1;
                    break;
                }
                SpriteAnimation element = (SpriteAnimation) DrawAccessors.getElement(getItems(this), index);
                if (element != null && StateAccessors.isLoaded(element)) {
                    noneLoaded = 0;
                    break;
                }
                index++;
            }
            if (noneLoaded == 0) {
                LevelAccessors.drawBackdrop(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
                StateAccessors.drawHighlight(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
            }
            if (!isFinished(this)) {
                SpriteAnimation primarySprite = ItemAccessors.findAnimation(StateAccessors.getPrimarySlot(this));
                if (primarySprite != null) {
                    if (PositionAccessors.nextRandom() % 5 == 0 && primarySprite != null) {
                        // Here the divisor is the sprite's full byte length, not that length
                        // divided by 18 as for the other sprites.
                        int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(primarySprite));
                        int divisor = frameCount;
                        if (frameCount == 0) {
                            divisor = 1;
                        }
                        priority = (byte) ((getSeedP(this) + 1) % divisor);
                    }
                    int x = GuardedAccessors.getX(this);
                    int y = PositionAccessors.getY(this);
                    int shift;
                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                        shift = -GuardedAccessors.getShift(this);
                    } else {
                        shift = 0;
                    }
                    // The primary sprite passes 0 as its last argument whatever the type, and uses
                    // priority (through getSeedP) as its frame.
                    ItemAccessors.drawFrame(primarySprite, renderer, x, ItemAccessors.getAnchorOffset(this) + (shift + y),
                            getSeedP(this), 0);
                    int x2 = GuardedAccessors.getX(this);
                    int y2 = PositionAccessors.getY(this);
                    int shift2;
                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                        shift2 = -GuardedAccessors.getShift(this);
                    } else {
                        shift2 = 0;
                    }
                    SpriteAccessors.drawSpriteC(primarySprite, renderer, x2, ItemAccessors.getAnchorOffset(this) + (shift2 + y2),
                            getSeedP(this), 0);
                }
            }
            if (!isFinished(this)) {
                // The menu panel needs a selection other than -1, and the editor active or this
                // unit not being the active one.
                if ((VisibilityAccessors.isEditing() || this != ItemAccessors.getActiveUnit()) && selection != -1) {
                    SpriteAccessors.drawMenuPanel(this, renderer, selection);
                }
                ItemAccessors.drawFooter(this, renderer);
                drawOverlay(this, renderer);
                GuardedAccessors.drawBody(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
                // The extras are drawn only while getRemaining is positive; both returns end the
                // method.
                if (GuardedAccessors.getRemaining(this) > 0) {
                    DrawAccessors.drawExtras(this, renderer);
                    return;
                }
            }
            return;
        }
    }

   /**
    * A frame counter with several users. draw advances it for the slot sprite and drawBody for the
    * tertiary animation; getTopOffset, getSeedM, getCapacity and tertiaryFrameAt read it, and
    * updateState2 copies it into capacity2.
    */
   private byte capacity;
   /**
    * drawBody's secondary-animation frame, advanced every sixth tick; rowOf reads it as a row.
    */
   private byte secondaryFrame;
   /**
    * drawBody's layer-animation frame, advanced every fifth tick; columnOf and colOf read it.
    */
   private byte layerFrame;
   public PathWalker walker;
   public Marker marker;
   public int ySize;
   /**
    * drawBody's main-animation frame, advanced every tenth tick.
    */
   private int occupied;
   public Attachment attachment = null;

    public void drawStatusIcons(TileRenderer canvas, int x, int y) {
      // the part sprites of the kinds 2, 4, 5 and 3 (the unit's part ids) share one spot below
      // the unit, in facing 0
      if (GuardedAccessors.getStatusOfKind2(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(2, GuardedAccessors.getStatusOfKind2(this)), canvas, x - 1, y + 23, 0, 0);
      }

      if (GuardedAccessors.getStatusOfKind4(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(4, GuardedAccessors.getStatusOfKind4(this)), canvas, x - 1, y + 23, 0, 0);
      }

      if (FieldAccessors.getStatusOfKind5(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(5, FieldAccessors.getStatusOfKind5(this)), canvas, x - 1, y + 23, 0, 0);
      }

      // Kind 3 is drawn last, so it ends on top of the other three at the shared spot.
      if (EntryUtil.getStatusOfKind3(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(3, EntryUtil.getStatusOfKind3(this)), canvas, x - 1, y + 23, 0, 0);
      }

   }

    /**
     * Draws the layered body at (x, y) for the given facing. It advances the tertiary, main, layer
     * and secondary frame counters on tick multiples, then draws the main and outer animations,
     * the base image, the region frame, the underlay, the parts in byteRows order and finally the
     * overlay.
     */
    public final void drawBody(TileRenderer canvas, int x, int y, int facing) {
      // alternates between 0 and 1 every six ticks
      int phase = FieldAccessors.getTick() / 6 % 2;
      SpriteAnimation mainAnim = StaticGuards.getAnimation(ByteReader.getMainAnimationId(this));
      SpriteAnimation secondaryAnim = StaticGuards.getAnimation(EntryUtil.getSecondaryAnimationId(this));
      SpriteAnimation tertiaryAnim = StaticGuards.getAnimation(EntryUtil.getTertiaryAnimationId(this));
      // Frame counts are the animation's frame entries / 18, with 0 treated as 1. The tertiary
      // counter (capacity) moves every 6 ticks, the main one (occupied) every 10, the layer one
      // every 5 and the secondary one every 6.
      if (FieldAccessors.getTick() % 6 == 0 && tertiaryAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(tertiaryAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         this.capacity = (byte)((getCapacity(this) + 1) % divisor);
      }

      if (FieldAccessors.getTick() % 10 == 0 && mainAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(mainAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         this.occupied = (byte)((getOccupied(this) + 1) % divisor);
      }

      // The main animation is drawn here only when no special part is set and part id 4 is -1;
      // otherwise it is drawn alongside part 6 inside the loop.
      if (mainAnim != null && Draw.getSpecialPart(this) == -1 && Draw.getPartIds(this)[4] == -1) {
         FieldAccessors.drawAnimation(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
         ByteReader.drawAnimationOverlay(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
      }

      SpriteAnimation layerAnim = StaticGuards.getAnimation(Accessors.getLayerAnimationId(this));
      SpriteAnimation outerAnim = StaticGuards.getAnimation(ObjectAccessors.getOuterAnimationId(this));
      if (FieldAccessors.getTick() % 5 == 0 && layerAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(layerAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         this.layerFrame = (byte)((getLayerFrame(this) + 1) % divisor);
      }

      if (FieldAccessors.getTick() % 6 == 0 && secondaryAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(secondaryAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         this.secondaryFrame = (byte)((getSecondaryFrame(this) + 1) % divisor);
      }

      if (outerAnim != null) {
         Accessors.drawAnimation(outerAnim, canvas, x, y, outerFrameAt(this, phase), 0);
         ObjectAccessors.drawAnimationOverlay(outerAnim, canvas, x, y, outerFrameAt(this, phase), 0);
      }

      Draw.drawImage(canvas, Draw.getBaseImage(), x + 1, y + 2, 3);
      int regionId = SpriteRenderer.getRegionId(this);
      // The region frame is chosen by facing and the two-step phase, and needs a region id other
      // than -1, a region and its image.
      if (regionId != -1 && FieldAccessors.getRegion(FieldAccessors.getRegionTable(this), regionId, 0) != null) {
         RegionState region = FieldAccessors.getRegion(FieldAccessors.getRegionTable(this), regionId, 0);
         if (FieldAccessors.getImage(region) != null) {
            SpriteRenderer.drawRegion(canvas, FieldAccessors.getImage(region), StaticGuards.getFrameBounds(region)[facing][0], 0, StaticGuards.getFrameBounds(region)[facing][1], StaticGuards.getFrameHeight(region), 0, SpriteRenderer.getFrameOffsets(region)[facing][phase][0] + x, y + SpriteRenderer.getFrameOffsets(region)[facing][phase][1], 0);
         }
      }

      Draw.drawUnitUnderlay(this, canvas, x, y);
      int layer = 0;

      // draws the body parts in layer order
      while(layer < getLayerOrder()[GuardedAccessors.getLayerSetIndex(this)].length - 1) {
         byte part = getLayerOrder()[0][layer];
         // When the layer animation exists, it is drawn at every layer step, and once more at an
         // entry of -1.
         if (part == -1 && layerAnim != null) {
            ObjectAccessors.drawLayerAnimation(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
         }

         if (layerAnim != null) {
            ObjectAccessors.drawLayerAnimation(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
            ObjectAccessors.drawLayerAnimationOverlay(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
         }

         // Part 5 draws the secondary animation and part 6 the tertiary one, both 2 pixels lower;
         // other parts use the part id from keyCodes at this layer when it is above -1.
         if (part == 5 && EntryUtil.getSecondaryAnimationId(this) != -1 && secondaryAnim != null) {
            Draw.drawAnimation(secondaryAnim, canvas, x, y + 2, secondaryFrameAt(this, phase), 0);
            Accessors.drawAnimationOverlay(secondaryAnim, canvas, x, y + 2, secondaryFrameAt(this, phase), 0);
         } else if (part == 6 && EntryUtil.getTertiaryAnimationId(this) != -1 && tertiaryAnim != null) {
            StaticGuards.drawAnimation(tertiaryAnim, canvas, x, y + 2, tertiaryFrameAt(this, phase), 0);
            EntryUtil.drawAnimationOverlay(tertiaryAnim, canvas, x, y + 2, tertiaryFrameAt(this, phase), 0);
         } else if (getPartId(this, layer) > -1) {
            // With a special part or part id 4 set, part 6 also draws the main animation over its
            // part sprite.
            if (part == 6 && (Draw.getSpecialPart(this) != -1 || Draw.getPartIds(this)[4] != -1)) {
               SpriteRenderer.drawPart(Draw.getPartSprite(part, getPartId(this, layer)), canvas, x, y, facing, phase);
               if (mainAnim != null) {
                  FieldAccessors.drawAnimation(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
                  ByteReader.drawAnimationOverlay(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
               }
            } else {
               SpriteRenderer.drawPart(Draw.getPartSprite(part, getPartId(this, layer)), canvas, x, y, facing, phase);
            }
         }

         ++layer;
      }

      SpriteRenderer.drawOverlay(this, canvas, x, y);
   }

    public void setLabel(String label) {
   }

    /**
     * Uses a different byte layout from loadHeader: headFrame from byte 1, headerByte1 from 7,
     * bodyFrame from 6, anchorX from 10, baseFrame from 0 and anchorY from 5, so the array needs
     * at least 11 bytes. A null array sets only these six fields to -1, leaving colCount, active
     * and headerByte3 unchanged.
     */
    public final void loadFrames(byte[] data) {
      if (data == null) {
         this.headFrame = -1;
         this.headerByte1 = -1;
         this.bodyFrame = -1;
         this.anchorX = -1;
         this.baseFrame = -1;
         this.anchorY = -1;
      } else {
         this.headFrame = data[1];
         this.headerByte1 = data[7];
         this.bodyFrame = data[6];
         this.anchorX = data[10];
         this.baseFrame = data[0];
         this.anchorY = data[5];
      }

   }

    public boolean isSameKind(Unit other) {
      return false;
   }

    public final void drawEffects(TileRenderer canvas) {
      if (Draw.getEffects(this) != null) {
         // Walks the effects from the last to the first, so the first effect in the list is drawn
         // last and ends on top; null or paused effects are skipped.
         for(int i = EntryUtil.size(Draw.getEffects(this)) - 1; i >= 0; --i) {
            MapEntity effect = (MapEntity)EntryUtil.elementAt(Draw.getEffects(this), i);
            if (effect != null && !MapEntity.isPaused(effect)) {
               // effects of type 4 are drawn above the unit, the rest at its position
               if (StaticGuards.mapEntityType(effect) == 4) {
                  Accessors.drawEffect(effect, canvas, GuardedAccessors.getX(this) + GuardedAccessors.getOffsetX(this), FieldAccessors.getY(this) - Draw.getHeight(this) + 5 + SpriteRenderer.getOffsetY(this));
               } else {
                  Accessors.drawEffect(effect, canvas, GuardedAccessors.getX(this) + GuardedAccessors.getOffsetX(this), FieldAccessors.getY(this) + SpriteRenderer.getOffsetY(this));
               }
            }
         }
      }

   }

    public int frameIndex;
    public int step;

    /**
     * Stacks the name label, a second line, a status glyph, the health bar, the clan icon and the
     * level sprite above the unit. n2 is the running lift: 18, or 12 when ByteReader is ready,
     * plus 8 in phase 7, plus 6 more with an icon when ready; ready, phase 7 and an icon together
     * give 26.
     */
    public void drawSprite(TileRenderer g, int widgetX) {
        // labelsHidden turns off everything this method draws, for every unit at once.
        if (labelsHidden) return;

        String unitLabel = FieldAccessors.getLabel(this);
        BitmapFont font = StaticGuards.getFont(widgetX);

        int configHeight = 0;
        boolean showLabelBar = true;
        // Mode 1 hides the label bar from level 1 up and moves the level sprite 5 pixels down
        // through configHeight.
        if (StaticGuards.getMode(this) == 1) {
            if (ObjectAccessors.getLevel(this) > 0) {
                showLabelBar = false;
            }
            configHeight = 5;
        }
        // Any current target hides the label bar.
        if (!((StaticGuards.getCurrentTarget(this)) == (-1))) {
            showLabelBar = false;
        }

        int n2 = 18;
        if (ByteReader.isReady()) n2 -= 6;
        if ((SceneAccessors.getPhase(this)) == (7)) n2 += 8;
        if (FieldAccessors.hasIcon(this) && ByteReader.isReady()) n2 += 6;
        if (showLabelBar) {
            int n3 = GuardedAccessors.getX(this);
            int n4 = SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                - ((ObjectAccessors.isFlipped(this)) ? 5 : 0)
                - Draw.getSpriteHeight(this) - n2
                - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this);
            FieldAccessors.drawTextBlock(font, g, unitLabel, n3, n4, 2, false);
        }
        // The second line appears only with status 0, mode 1, the label bar shown and the unit not
        // flagged.
        if ((((ObjectAccessors.getStatus(this)) == (0)) &&
             ((StaticGuards.getMode(this)) == (1))) && showLabelBar) {
            if (!ByteReader.isFlagged(this)) {
                // The second line sits above the label line
                n2 += 10;
                String shortLabel = ObjectAccessors.getShortLabel();
                int n6 = GuardedAccessors.getX(this);
                int n7 = SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - ((ObjectAccessors.isFlipped(this)) ? 5 : 0)
                    - Draw.getSpriteHeight(this) - n2
                    - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this);
                FieldAccessors.drawTextBlock(font, g, shortLabel, n6, n7, 2, false);
            }
        }
        // Status 2 without an active effect draws the title glyph, bobbing down by getTick() / 2 %
        // 4, that is 0 to 3 pixels.
        if (((ObjectAccessors.getStatus(this)) == (2)) &&
                (ObjectAccessors.getActiveEffect(this)) == (null)) {
            ImageBank.drawFrame(SkinRenderer.fontTitle, glyphIndex,
                GuardedAccessors.getX(this) - 6,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - Draw.getSpriteHeight(this) - n2 - 18 - 4
                    + SceneAccessors.getTick() / 2 % 4,
                0, g);
        }

        // n8 accumulates the height already used by the health bar (5) and the clan icon (16), so
        // the level sprite drawn last stacks above them.
        int n8 = 0;
        // The bar shows for a selected unit while a selection exists, when ByteReader shows
        // health, or in phase 7. Its foreground width is health * 40 / max health, so a max of 0
        // makes the division throw.
        if (StaticGuards.getSelection() != null && GuardedAccessors.isSelected(this)
                || ByteReader.isHealthShown(this)
                || (SceneAccessors.getPhase(this)) == (7)) {
            int n9 = 44;
            if (((ObjectAccessors.getStatus(this)) == 2) || ((SceneAccessors.getPhase(this)) == (7))) {
                // Status 2 and phase 7 put the bar just above the sprite (height + 5) instead of
                // 44 pixels up.
                n9 = (Draw.getSpriteHeight(this)) + 5;
            }
            SceneAccessors.setColor(g, -8714722);
            Draw.fillRect(g,
                GuardedAccessors.getX(this) - 20,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - n9 - n2, 40, 3);
            SceneAccessors.setColor(g, -579511);
            Draw.fillRect(g,
                GuardedAccessors.getX(this) - 20,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - n9 - n2,
                GuardedAccessors.healthOf(this) * 40 / StaticGuards.getMaxHealth(this), 3);
            n8 = 5;
        }
        // The clan icon is skipped in mode 1.
        if (((ImageBank.getClan(this)) != null) && ((StaticGuards.getMode(this)) != (1))) {
            Draw.drawClanIcon(this, g, GuardedAccessors.getX(this) - 1,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - Draw.getSpriteHeight(this) - n2 - 8 - n8
                    - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this), 2);
            n8 += 16;
        }
        // The level sprite's frame is level * 3 + getTick() / 3 % 3, so level 2 cycles frames 6, 7
        // and 8. With the bar and the clan icon (n8 21), n2 18 and no other offsets, it sits 80
        // pixels above y.
        if (((ObjectAccessors.getLevel(this)) >= (0)) &&
                (ObjectAccessors.getStatus(this)) == 0) {
            if (!EntryUtil.isLocked(this)) {
                ByteReader.drawSprite(Hud.slotTiles,
                    ObjectAccessors.getLevel(this) * 3 + SceneAccessors.getTick() / 3 % 3,
                    GuardedAccessors.getX(this),
                    SceneAccessors.getY(this) - ObjectAccessors.getLiftHeight(this)
                        + FieldAccessors.getFooterHeight(this) - StaticGuards.getOffsetY(this)
                        - (n8 + 59) + 18 - n2 + configHeight
                        - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this),
                    0, 33, g);
            }
        }
    }

    public final void paint(TileRenderer g, int offsetX, int offsetY) {
        // Items are drawn when the unit is visible or the global mode is not 1, raised by the
        // unit's base offset.
        if (SceneAccessors.isVisible(this) || Settings2.mode != 1) {
            for (int i = 0; i < EntryUtil.size(FieldAccessors.getItems(this)); i++) {
                TileSprite effect = (TileSprite) EntryUtil.get(FieldAccessors.getItems(this), i);
                if (effect != null) {
                    ObjectAccessors.drawChild(effect, g, offsetX, offsetY - ObjectAccessors.getBaseOffset(this));
                }
            }
        }
    }

    /**
     * Draws a portrait-style body at the given offset: the badge, the region frame for the unit's
     * direction and the two-step animFrame, then the layers from frameBytes for that direction.
     * Layer 5 comes from portraitId instead of the unit's own part.
     */
    public final void paint(TileRenderer g, int offsetX, int offsetY, int portraitId) {
        int animFrame = (SceneAccessors.getTick() / 6) % 2;
        // The badge under the feet, placed as draw places it for a unit in the world.
        Draw.drawImage(g, LevelAccessors.getBadgeImage(),
            offsetX + 1, offsetY + 2, 3);
        int acquired = StaticGuards.getAnchorIndex(this);
        // The anchor index must not be -1, and the grid must hold a cell and an image for it.
        if (acquired != -1 && SceneAccessors.getCell(SceneAccessors.getGrid(this), acquired, 0) != null) {
            RegionState li3 = SceneAccessors.getCell(SceneAccessors.getGrid(this), acquired, 0);
            if (SceneAccessors.getImage(li3) != null) {
                StaticGuards.drawImageRegion(g, SceneAccessors.getImage(li3),
                    FieldAccessors.getCoords(li3)[GuardedAccessors.getDirection(this)][0], 0,
                    FieldAccessors.getCoords(li3)[GuardedAccessors.getDirection(this)][1],
                    FieldAccessors.getRegionHeight(li3), 0,
                    StaticGuards.getFrameOffsets(li3)[GuardedAccessors.getDirection(this)][animFrame][0] + offsetX,
                    offsetY + StaticGuards.getFrameOffsets(li3)[GuardedAccessors.getDirection(this)][animFrame][1], 0);
            }
        }
        // The bound is one short of the row length, so with byteRows' eight entries layers 0..6
        // are drawn.
        for (int i = 0; i < frameBytes()[GuardedAccessors.getDirection(this)].length - 1; i++) {
            byte layer = frameBytes()[GuardedAccessors.getDirection(this)][i];
            // Layer 5 is drawn from the portrait id passed in
            if (layer == 5) {
                if (portraitId != -1) {
                    StaticGuards.drawImageFrame(Draw.getFrame(5, portraitId), g, offsetX, offsetY, 0, animFrame);
                }
            } else if (frameSlot(this, i) > -1) {
                StaticGuards.drawImageFrame(Draw.getFrame(layer, frameSlot(this, i)), g, offsetX, offsetY, 0, animFrame);
            }
        }
    }

    public void setCaption(String s) {}

    public boolean isEnabled() { return false; }

    public final void setOffset(int distance) {
        // Direction 0 gives +x, 1 gives -x, 2 gives -y and 3 gives +y; any other direction leaves
        // both offsets unchanged.
        switch (GuardedAccessors.getDirection(this)) {
            case 0:
                this.offsetX = distance;
                this.offsetY = 0;
                break;
            case 1:
                this.offsetX = -distance;
                this.offsetY = 0;
                break;
            case 2:
                this.offsetX = 0;
                this.offsetY = -distance;
                break;
            case 3:
                this.offsetX = 0;
                this.offsetY = distance;
                break;
        }
    }

    public final void drawProgressBar(TileRenderer KeyHandler) {
        int hpWidth = 0;
        SpriteFrame iNode = PositionAccessors.getFrame(dataIndex);
        if (EntryUtil.getImage(iNode) != null) {
            // clipLeft is the size of a single frame: the strip's height divided by the frame
            // count (factor). A frame count of zero would throw here.
            clipLeft = imageHeight(
                GuardedAccessors.imageOf(EntryUtil.getImage(iNode))
            ) / factor;
            boundsBottom = imageWidth(
                GuardedAccessors.imageOf(EntryUtil.getImage(iNode))
            );
            ImageAsset img = EntryUtil.getImage(iNode);
            int tick = SceneAccessors.getTick() / 7;
            byte frames = factor;
            // The frame is (getTick() / 7) % factor, and each frame is sprite-height tall in the
            // source, so frame 3 starts at 3 * height.
            StaticGuards.drawImageRegion(KeyHandler, img, 0, Draw.getSpriteHeight(this) * (tick % frames),
                GuardedAccessors.getWidth(this), Draw.getSpriteHeight(this), 0,
                GuardedAccessors.getX(this), SceneAccessors.getY(this), 33);
        }
        // The name box is drawn for every unit except the focused one, unless ByteReader reports
        // ready, in which case the focused unit also gets it.
        if (FieldAccessors.getFocused() == null
                || FieldAccessors.getFocused() != null && this != FieldAccessors.getFocused()
                || ByteReader.isReady()) {
            drawLabelSafe(this, KeyHandler, 0);
        }
        int x = GuardedAccessors.getX(this);
        int y = SceneAccessors.getY(this) - Draw.getSpriteHeight(this) - 8;
        int maxHp = StaticGuards.getMaxHealth(this);
        // Health 7 of 400 gives 350 / 400 = 0, raised to 1 so any positive health shows; zero or
        // negative health draws only the 50x5 background, and a max of 0 draws no bar.
        if (maxHp > 0) {
            if ((GuardedAccessors.healthOf(this)) > 0) {
                hpWidth = ((GuardedAccessors.healthOf(this)) * 50) / maxHp;
                if (hpWidth <= 0) hpWidth = 1;
                if (hpWidth > 50) hpWidth = 50;
            }
            SceneAccessors.setColor(KeyHandler, -8714722);
            Draw.fillRect(KeyHandler, x - GuardedAccessors.getWidth(this) / 2 + 10, y, 50, 5);
            SceneAccessors.setColor(KeyHandler, -579511);
            Draw.fillRect(KeyHandler, x - GuardedAccessors.getWidth(this) / 2 + 10, y, hpWidth, 5);
        }
    }

    public final void drawEffects(TileRenderer g, int drawX, int drawY) {
        // Each non-null animation in statusDialog is drawn at (drawX, drawY) when the unit is
        // visible or the global mode is not 1.
        if (SceneAccessors.isVisible(this) || Settings2.mode != 1) {
            int s = EntryUtil.size(effectList(this));
            if (s > 0) {
                for (int i = 0; i < s; i++) {
                    SpriteAnimation iNode = (SpriteAnimation) EntryUtil.get(effectList(this), i);
                    if (iNode != null) {
                        GuardedAccessors.drawAnimationFrame(iNode, g, drawX, drawY);
                    }
                }
            }
        }
    }

    public int elapsed;
    public int stepCount;
    public int moveState;
    public int colorC;
    public int nextCounter;
    public long stopTime;
    public int value;
    public int stage;
    public int amount;
    public ObjectList dialog;
    private boolean shown;
    private boolean restored;
    public int baselineOffset;
    public int moveKind;
    public short colorA = (short) -1;
    public short colorB = (short) -1;
    public short colIndex = (short) -1;
    public Slot range = null;
    public int row;
    public int column;
    public int stepX;
    public int stepY;
    public int extraValue;
    public int blockLevel;

    public void layout(int limit) {
        // Случайный шаг в текущем направлении со смещением вбок.
        int v = GameState.randomInt(3);
        if (GuardedAccessors.magnitude(v) > 1) {
            limit -= 1;
        }
        // Direction 0 steps +y, 1 steps -y, 2 steps -x and 3 steps +x; any other direction leaves
        // stepX and stepY unchanged.
        switch (GuardedAccessors.getDirection(this)) {
            case (0):
                stepY = limit;
                stepX = v;
                break;
            case (1):
                stepY = -limit;
                stepX = v;
                break;
            case (2):
                stepY = v;
                stepX = -limit;
                break;
            case (3):
                stepY = v;
                stepX = limit;
                break;
        }
        // With a state value of 0, one call in eight (random(8) == 0) stops the unit and resets
        // moveKind and moveState.
        if (FieldAccessors.getStateValue(this) == 0 && ByteReader.random(8) == 0) {
            moveKind = 0;
            moveState = 0;
            stepX = 0;
            stepY = 0;
        }
        // colorC is 3 for a positive state value and 2 otherwise.
        if (FieldAccessors.getStateValue(this) > 0)
            colorC = 3;
        else
            colorC = 2;
    }

    public final void update(int allowed, int state) {
        // Does nothing for a disabled, stuck or expanded unit.
        if (EntryUtil.isDisabled(this) || GameState.isStuck(this) || ImageBank.isExpanded(this))
            return;
        // State 1 or -1 with a counter under 12 takes the else branch and stops the unit; any
        // other state clears the block and counts down.
        if (!((state == 1 || state == -1) && GameState.getCounter(this) < 12)) {
            blocked = false;
            blockLevel = 0;
            if (GameState.getCounter(this) > 0) {
                // nextCounter counts down only from a positive counter; a counter of 0 leaves it
                // as it was.
                nextCounter = GameState.getCounter(this) - 1;
            }
            // State 2 blocks with level 3 and sets a step of cellSize + gap - allowed toward the
            // direction's sign: cell 8, gap 2 and allowed 3 give 7 or -7.
            if (state == 2) {
                blocked = true;
                blockLevel = 3;
                if (Accessors.getPosY(this) != 0) {
                    if (Accessors.getPosY(this) > 0) {
                        stepY = ImageBank.getCellSize(this) + ImageBank.getCellGap(this) - allowed;
                    } else {
                        stepY = -(ImageBank.getCellSize(this) + ImageBank.getCellGap(this)) + allowed;
                    }
                }
                if (FieldAccessors.getStateValue(this) != 0) {
                    if (FieldAccessors.getStateValue(this) > 0) {
                        stepX = ImageBank.getCellSize(this) + ImageBank.getCellGap(this) - allowed;
                    } else {
                        stepX = -(ImageBank.getCellSize(this) + ImageBank.getCellGap(this)) + allowed;
                    }
                }
            }
        } else {
            blocked = false;
            blockLevel = 0;
            stepY = 0;
            stepX = 0;
            // shown is the opposite of isHidden.
            if (isHidden(this))
                shown = false;
            else
                shown = true;
            // nextCounter counts up by one and jumps to 25 once the counter reaches 10: 9 gives
            // 10, and 10 or 11 give 25.
            nextCounter = GameState.getCounter(this) + 1;
            if (GameState.getCounter(this) >= 10) {
                nextCounter = 25;
            }
        }
    }

    public void paintOverlay(TileRenderer c, int x, int y) {
    }

    public boolean isBlocked() {
        return false;
    }

    public void onMove(int x, int y) {
    }

    public final void paintSlots(TileRenderer c) {
        // Each non-null animation is drawn at the unit's pixel x and top.
        if (EntryUtil.size(StaticGuards.getAnimations(this)) > 0) {
            for (int arg = 0; arg < EntryUtil.size(StaticGuards.getAnimations(this)); arg++) {
                Animation animation = (Animation) EntryUtil.get(StaticGuards.getAnimations(this), arg);
                if (animation != null) {
                    GuardedAccessors.drawAnimation(animation, c, GuardedAccessors.getPixelX(this), FieldAccessors.getTop(this));
                }
            }
            return;
        }
    }

    public final void paintText(TileRenderer c, int x, int y) {
        // The name comes from Draw.formatName with the text from slice 219.
        String text = Draw.formatName(this, StringDecoder.decode(textSource(), 219, 3, 1692));
        if (ImageBank.getClan(this) != null) {
            // The clan icon takes 16 pixels, so the text is shifted right by that much.
            x += 16;
            // The clan icon goes at the fixed x of 58 whatever x is passed.
            Draw.drawClanIcon(this, c, 58, y + 6, -1);
        }
        StaticGuards.drawString(GameState.getDefaultFont(), c, text, x, y - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 0, true);
    }

    public final void onResize(int targetX, int targetY) {
        // Задаёт цель и рассчитывает шаг движения к ней.
        this.targetX = targetX;
        this.targetY = targetY;
        // dx and dy are measured from the pixel position to the target just stored.
        int dx = ByteReader.getTargetX(this) - GuardedAccessors.getPixelX(this);
        int dy = GuardedAccessors.getTargetY(this) - FieldAccessors.getTop(this);
        // A zero delta becomes 1 so that neither the division nor the step lacks a direction.
        if (dy == 0) dy = 1;
        if (dx == 0) dx = 1;
        // steps = computeScale(dx, dy) / (cellSize + gap), at least 1. If computeScale(40, 1) is
        // 40 with cell 8 and gap 2, that gives 4 steps, stepX 10 and stepY 1 / 4 = 0.
        int steps = GameState.computeScale(dx, dy) / (ImageBank.getCellSize(this) + ImageBank.getCellGap(this));
        if (steps == 0) steps = 1;
        stepX = dx / steps;
        stepY = dy / steps;
        // A step component is clamped to the whole delta when the current step (state value, posY)
        // is larger in magnitude than that delta.
        if (GuardedAccessors.magnitude(FieldAccessors.getStateValue(this)) > GuardedAccessors.magnitude(dx))
            stepX = dx;
        if (GuardedAccessors.magnitude(Accessors.getPosY(this)) > GuardedAccessors.magnitude(dy))
            stepY = dy;
        stepCount = steps;
    }

    public final void paintBackground(TileRenderer c) {
        // Draws the pending target's sprite only for an expanded unit whose kind is not 4.
        if (ImageBank.isExpanded(this) && GameState.getKind(this) != 4) {
            if (ImageBank.isExpanded(this)) {
                if (TargetAccessors.getPendingTarget(this) != null)
                    ByteReader.drawSprite(TargetAccessors.getPendingTarget(this), c);
            }
        }
    }

    public final void paintChildren(TileRenderer c, int offX, int offY) {
        // Glyphs are skipped when the unit is not visible and the global mode is 1.
        if (!SceneAccessors.isVisible(this) && Settings2.mode == 1) return;
        int size = EntryUtil.size(getGlyphs(this));
        if (size > 0) {
            for (int arg = 0; arg < size; arg++) {
                TileSprite glyph = (TileSprite) EntryUtil.get(getGlyphs(this), arg);
                if (glyph != null)
                    ObjectAccessors.drawChild(glyph, c, offX, offY);
            }
        }
    }

    public final void reset(int type2) {
        stage = 1;
        value = 0;
    }

    public final void addPoint(int idx, int state) {
        // Продлевает время записи с этим ключом или добавляет новую запись.
        for (int arg = 0; arg < EntryUtil.size(Draw.getEffects(this)); arg++) {
            MapEntity record = (MapEntity) EntryUtil.get(Draw.getEffects(this), arg);
            if (record == null || StaticGuards.mapEntityType(record) != idx) continue;
            record.nextTime = state * 1000L + GameState.currentTime();
            return;
        }

        MapEntity record = new MapEntity(idx, state);
        GuardedAccessors.add(Draw.getEffects(this), record);
    }

    public void paintLabel(TileRenderer c) {
        // Рисует подписи, значок и спрайт над элементом.
        if (!unnamed.GameState.isMenuActive() && StaticGuards.getFocusEntity() != null && !ByteReader.isPaused()) {
            Unit focus = StaticGuards.getFocusEntity();
            int x = GuardedAccessors.getPixelX(focus);
            int y = FieldAccessors.getTop(focus) - GameState.getPadding(focus) - ImageBank.getLabelGap(focus) + StaticGuards.getOffsetYOf(focus) - Draw.getInset(focus);
            int fvHeight;
            int hintFlag;
            // Team 1 lowers the level sprite by 5 (fvHeight) and shows the hint only when the
            // category is 0 or less; other teams always allow the hint.
            if (GameState.getTeam(this) == 1) {
                if (ImageBank.getCategory(this) > 0) {
                    hintFlag = 0;
                } else {
                    hintFlag = 1;
                }
                fvHeight = 5;
            } else {
                hintFlag = 1;
                fvHeight = 0;
            }
            BitmapFont font = GameState.getDefaultFont();
            // Phase 3 switches to the font for fontStyle.
            if (ImageBank.getPhase(this) == 3)
                font = ImageBank.getFont(fontStyle);
            if (ImageBank.getPhase(this) == 2 && ImageBank.getIcon(this) == null) {
                ImageBank.drawFrame(SkinRenderer.fontTitle, glyphIndex, x - 6, y - 18 - 18 - 4 + FieldAccessors.getTick() / 2 % 4, 0, c);
            }
            // The name line is drawn only while there is no selection.
            if (GameState.getSelection(this) == -1) {
                String name7 = Draw.toStringValue(new StringBuffer(EntryUtil.toText(StaticGuards.getRawText(this))));
                StaticGuards.drawString(font, c, name7, x, y - 18 - GuardedAccessors.measureOffset(this) - ((ImageBank.isExpanded(this)) ? 5 : 0) - StaticGuards.getBaseOffset(this), 2, false);
            }
            int labelH = 18;
            int h0 = 0;
            // The hint line shows for phase 0 on team 1, lifting the clan icon by 10 and raising
            // the label height to 28.
            if (ImageBank.getPhase(this) == 0 && GameState.getTeam(this) == 1) {
                if (hintFlag != 0 && !ByteReader.isReady(this)) {
                    String name3 = ObjectAccessors.getDefaultText();
                    StaticGuards.drawString(font, c, name3, x, y - 28 - GuardedAccessors.measureOffset(this) - ((ImageBank.isExpanded(this)) ? 5 : 0) - StaticGuards.getBaseOffset(this), 2, false);
                    h0 = 10;
                    labelH = 28;
                }
            }
            // An icon on the focus entity sets h0 to 5, replacing the 10 the hint line set.
            if (GameState.getSlotValue() != null && GuardedAccessors.isShowingIcon(focus))
                h0 = 5;
            if (ImageBank.getClan(this) != null && GameState.getTeam(focus) != 1) {
                Draw.drawClanIcon(this, c, x, y - labelH - 8 - h0 - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 2);
                // The clan icon adds 16 pixels so the sprite below sits above it.
                h0 += 16;
            }

            // The test reads the focus entity's category and phase, but the frame uses this unit's
            // category: category 2 cycles frames 6, 7 and 8.
            if (ImageBank.getCategory(focus) >= 0 && ImageBank.getPhase(focus) == 0 && !EntryUtil.isPending(this)) {
                ByteReader.drawSprite(Hud.slotTiles, ImageBank.getCategory(this) * 3 + FieldAccessors.getTick() / 3 % 3, x, y - (h0 + 20) + fvHeight - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 0, 33, c);
            }
        }
    }

    public final void paintItems(TileRenderer c, int x, int y) {
        // Items are hidden only when the unit is not visible and the global mode is 1, matching
        // the early return in paintChildren.
        if (SceneAccessors.isVisible(this) || Settings2.mode != 1) {
            for (int arg = 0; arg < EntryUtil.size(slots); arg++) {
                TileSprite slot = (TileSprite) EntryUtil.get(slots, arg);
                if (slot != null) {
                    ObjectAccessors.drawChild(slot, c, x, y - ObjectAccessors.getBaseOffset(this));
                }
            }
        }
    }

    public final boolean isSpecial() {
        // True for categories 11, 12 and 13.
        return ImageBank.getCategory(this) == 12 || ImageBank.getCategory(this) == 13 || ImageBank.getCategory(this) == 11;
    }

    public final void removeChild(int decay) {
        // Glyphs whose type equals decay are taken out of the glyph list as the scan meets them.
        for (int arg = 0; arg < EntryUtil.size(getGlyphs(this)); arg++) {
            TileSprite glyph = (TileSprite) EntryUtil.get(getGlyphs(this), arg);
            if (glyph != null && glyphType(glyph) == decay) {
                ByteReader.removeElement(getGlyphs(this), glyph);
            }
        }
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public final void resetState() {
        // Restores the label box to 72 by 10 with baseline 5, zeroes elapsed and marks the unit
        // restored.
        restored = true;
        elapsed = 0;
        labelHeight = 10;
        baselineOffset = 5;
        labelWidth = 72;
    }

    public boolean isVisible() {
        return false;
    }

	public int moveSteps;
	public int marginRight;
	public int animState;

	/**
	 * False for a dead, locked, busy or targeted unit, or when any item, slot or glyph sprite is
	 * blocking; true otherwise, including when all three lists are empty.
	 */
	public final boolean isPathClear() {
		if (FieldAccessors.isDead(this) || EntryUtil.isLocked(this) || Draw.isBusy(this) || targeted)
			return false;
		int i;
		int count = EntryUtil.size(FieldAccessors.getItems(this));
		if (count > 0)
			for (i = 0; i < count; i++) {
				TileSprite slot = (TileSprite) EntryUtil.elementAt(FieldAccessors.getItems(this), i);
				if (slot != null && StaticGuards.isBlocking(slot))
					return false;
			}
		if (EntryUtil.size(slots) > 0)
			for (i = 0; i < EntryUtil.size(slots); i++) {
				TileSprite slot = (TileSprite) EntryUtil.elementAt(slots, i);
				if (slot != null && StaticGuards.isBlocking(slot))
					return false;
			}
		for (i = 0; i < EntryUtil.size(getGlyphs(this)); i++) {
			TileSprite obj = (TileSprite) EntryUtil.elementAt(getGlyphs(this), i);
			if (obj != null && StaticGuards.isBlocking(obj))
				return false;
		}
		return true;
	}

	public final void purgeMissiles() {
		// The size is read again on each pass, since finished glyphs are removed in the loop
		int count = EntryUtil.size(getGlyphs(this));
		if (count > 0)
			for (int i = 0; i < EntryUtil.size(getGlyphs(this)); i++) {
				// i-- after a removal revisits the index the next glyph moved into, so each glyph
				// is ticked once per call.
				TileSprite obj = (TileSprite) EntryUtil.elementAt(getGlyphs(this), i);
				if (obj != null) {
					ByteReader.tick(obj);
					if (ByteReader.isFinished(obj)) {
						ByteReader.removeElement(getGlyphs(this), obj);
						i--;
					}
				}
			}
	}

	public final void updateState2() {
		// Advances the frame sequence for the unit's state: 0 idle, 1 walking, 2 detach from the
		// owner, 3 nothing, 4 resting with random changes. Any other state does nothing.
		switch (alneno.GuardedAccessors.getState(this)) {
			case 0: {
				// State 0: index 6 gives active 7 and pageCount 0, index 7 gives pageCount 1;
				// capacity2 copies the slot counter.
				active = EntryUtil.getIndex(this) + 1;
				if (EntryUtil.getIndex(this) > rowPagesOf(this).length - 1)
					active = 0;
				pageCount = rowPagesOf(this)[EntryUtil.getIndex(this)];
				capacity2 = getCapacity(this);
				break;
			}
			case 1: {
				active = EntryUtil.getIndex(this) + 1;
				// With a variant set, the sequence length is stepTable's 8; without one, it is the
				// walking pattern's 9.
				if (Draw.getVariant(this) != -1) {
					if (EntryUtil.getIndex(this) > stepTable.length - 1)
						active = 0;
				} else if (EntryUtil.getIndex(this) > rowPatternOf(this).length - 1)
					active = 0;

				// No step on either axis and no content box drop the unit to mode 0 with active 0,
				// making the same random(4) call as computeMove.
				if (FieldAccessors.getStepX(this) == 0 && Accessors.getStepY(this) == 0 && contentBox == null) {
					mode = 0;
					ByteReader.random(4);
					active = 0;
				}

				// With a variant, capacity2 comes from stepTable and pageCount is fixed at 3;
				// without one, pageCount comes from the walking pattern, so index 4 gives 1.
				if (Draw.getVariant(this) != -1) {
					capacity2 = stepTable[EntryUtil.getIndex(this)];
					pageCount = 3;
				} else
					pageCount = rowPatternOf(this)[EntryUtil.getIndex(this)];

				// Effect 56 spawns every fifth tick while the unit is on screen and not hidden.
				if (StaticGuards.isOnScreen(this) && !alneno.GuardedAccessors.isHidden(this) && FieldAccessors.getTick() % 5 == 0)
					com.oblano.GuardedAccessors.spawnEffect(56, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this), com.oblano.GuardedAccessors.getMoveSteps(this), (byte) -1);
				break;
			}
			case 2: {
				// State 2 disposes the handle and detaches from the owner only when an owner
				// exists.
				if (alneno.GuardedAccessors.getOwner(this) != null) {
					com.oblano.GuardedAccessors.dispose(FieldAccessors.getHandle(this));
					ObjectAccessors.detach(alneno.GuardedAccessors.getOwner(this), this);
				}
				break;
			}
			case 3:
				break;
			case 4: {
				// State 4 clears any brush code, drops dirty and owner2, and flips baseIndex at
				// random: 1 in 20 to 1 in phase 0, 1 in 3 back to 0 in other phases.
				if (com.oblano.GuardedAccessors.getBrushCode(this) != -1)
					brushCode = (byte) -1;
				if (getPhase(this) == 0) {
					if (ByteReader.random(20) == 0)
						baseIndex = 1;
				} else if (ByteReader.random(3) == 0)
					baseIndex = 0;
				dirty = false;
				owner2 = null;
				// Sound 69 plays with a 1 in 50 chance when not muted, and a second time with a
				// further 1 in 10 chance.
				if (!alneno.GuardedAccessors.isMuted() && ByteReader.random(50) == 0) {
					ByteReader.sendEvent(69, StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), 0, 0);
					if (ByteReader.random(10) == 0) {
						ByteReader.sendEvent(69, StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), 0, 0);
					}
				}
				break;
			}
		}
	}

	public final void updateAnimation() {
		// Below a tenth of max health (integer division) the state is forced to 3 on every call.
		// Otherwise state 3 returns to idleAnim and marginRight becomes the next frame. States 3
		// and up, except 4 and 5, end at stepCount frames and drop to 0; state 4 moves to 5 after
		// frame 2; state 2 ends at frame 8 and the rest at frame 3, both returning to idleAnim.
		if (com.oblano.GuardedAccessors.healthOf(this) < StaticGuards.getMaxHealth(this) / 10)
			animState = 3;
		else {
			if (com.oblano.GuardedAccessors.getAnimState(this) == 3)
				animState = idleAnim;
			if (com.oblano.GuardedAccessors.getAnimState(this) != -1) {
				marginRight = com.oblano.GuardedAccessors.getAnimFrame(this) + 1;
				if (com.oblano.GuardedAccessors.getAnimState(this) >= 3 && com.oblano.GuardedAccessors.getAnimState(this) != 4 && com.oblano.GuardedAccessors.getAnimState(this) != 5) {
					if (com.oblano.GuardedAccessors.getAnimFrame(this) >= stepCount) {
						marginRight = 0;
						animState = 0;
					}
				} else {
					if (com.oblano.GuardedAccessors.getAnimState(this) == 4 && com.oblano.GuardedAccessors.getAnimFrame(this) > 2)
						animState = 5;
					if (com.oblano.GuardedAccessors.getAnimState(this) == 2) {
						if (com.oblano.GuardedAccessors.getAnimFrame(this) >= 8) {
							marginRight = 0;
							animState = idleAnim;
							// The cooldown comes from randomRange(30, 80) below level 2 and from
							// randomRange(10, 60) from level 2 on.
							if (FieldAccessors.getLevel(this) < 2)
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(30, 80);
							else
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(10, 60);
						}
					} else {
						if (com.oblano.GuardedAccessors.getAnimFrame(this) >= 3) {
							marginRight = 0;
							animState = idleAnim;
							if (FieldAccessors.getLevel(this) < 2)
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(30, 80);
							else
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(10, 60);
						}
					}
				}
			}
		}
	}

	public void updateMovement() {
		if (!EntryUtil.canMove(this) || alneno.GuardedAccessors.isFrozen(this)) {
			// An immobile or frozen unit re-anchors at its current position and takes no step.
			anchorX2 = com.oblano.GuardedAccessors.getX(this);
			anchorY2 = FieldAccessors.getY(this);
			return;
		}
		if (stunned)
			return;
		// Move along x first, then along y, at most the reach per step
		if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
			offsetY = 0;
			mode = 1;
			if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
				if (com.oblano.GuardedAccessors.getX(this) > ByteReader.getTargetX(this)) {
					offsetX = -(ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this));
					moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
					facing = 2;
				} else {
					offsetX = ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this);
					moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
					facing = 3;
				}
			} else
				offsetX = ByteReader.getTargetX(this) - com.oblano.GuardedAccessors.getX(this);
		} else {
			if (com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
				offsetX = 0;
				mode = 1;
				if (com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
					if (FieldAccessors.getY(this) > com.oblano.GuardedAccessors.getTargetY(this)) {
						offsetY = -(ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this));
						moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
						facing = 1;
					} else {
						offsetY = ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this);
						moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
						facing = 0;
					}
				} else
					offsetY = com.oblano.GuardedAccessors.getTargetY(this) - FieldAccessors.getY(this);
			} else {
				// Within reach on both axes the unit stops. When shouldNotify holds, it plays
				// effect 43, sets LevelMap.score to 10 and marks itself notified.
				if (com.oblano.GuardedAccessors.shouldNotify(this)) {
					FieldAccessors.playEffect(43, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this));
					LevelMap.score = 10;
					notified = true;
				}
				offsetY = 0;
				offsetX = 0;
			}
		}
	}

	public final void tryRetreat() {
		// Nothing is done at the exact target or while stunned.
		if ((com.oblano.GuardedAccessors.getX(this) == ByteReader.getTargetX(this) && FieldAccessors.getY(this) == com.oblano.GuardedAccessors.getTargetY(this)) || stunned)
			return;
		// canMove is false in Unit, so this jump runs only where canMove is overridden. A next
		// cell of 1 or -1 then moves the unit onto its target, stops it and plays effect 35 twenty
		// pixels up.
		if (canMove()) {
			int result = FieldAccessors.checkCell(StaticGuards.getMap(), com.oblano.GuardedAccessors.getX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getStepY(this));
			if (result == 1 || result == -1) {
				blocked = false;
				dragEndX = 0;
				offsetY = 0;
				offsetX = 0;
				bodyX = ByteReader.getTargetX(this);
				bodyY = com.oblano.GuardedAccessors.getTargetY(this);
				// cooldown is the old value plus one, or 25 once that old value reaches 10.
				cooldown = alneno.GuardedAccessors.getCooldown(this) + 1;
				if (alneno.GuardedAccessors.getCooldown(this) >= 10)
					cooldown = 25;
				FieldAccessors.playEffect(35, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this) - 20);
			}
		}

		// Within reach on both axes and not in states 2..4, the unit settles where it stands with
		// mode 0; otherwise FieldAccessors.advance takes over.
		if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) <= ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this) && com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) <= ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
			if (alneno.GuardedAccessors.getState(this) == 2 || alneno.GuardedAccessors.getState(this) == 3 || alneno.GuardedAccessors.getState(this) == 4)
				return;
			targetX = com.oblano.GuardedAccessors.getX(this);
			targetY = FieldAccessors.getY(this);
			anchorX2 = com.oblano.GuardedAccessors.getX(this);
			anchorY2 = FieldAccessors.getY(this);
			offsetY = 0;
			offsetX = 0;
			mode = 0;
			ByteReader.random(4);
		} else
			FieldAccessors.advance(this);
	}

    public int burst;

    public int hitY;
    public int bounceCount;
    public int flag;


    public final void snapToAnchor() {
        // The anchor becomes the current left and top, and any pending step is cancelled.
        anchorX2 = GuardedAccessors.getLeft(this);
        anchorY2 = PositionAccessors.getTop(this);
        offsetX = 0;
        offsetY = 0;
    }

    /** The units on the map within range pixels of the centre unit, the centre unit left out (the keypad's way to choose a target around the player). */
    public ObjectList collectUnits(int range, Unit center) {
        // Uses the shared units list, so initStatics must have run. The test is inclusive (a
        // distance equal to range counts), and the list keeps the order of units.
        ObjectList near = new ObjectList();
        for (int i = 0; i < Unit.units.size(); i++) {
            Unit unit = (Unit) Unit.units.get(i);
            if (unit != null && unit != center
                    && Unit.distance(unit.bodyX, unit.bodyY, center.bodyX, center.bodyY) <= range) {
                near.add(unit);
            }
        }
        return near;
    }

    public void reset() {
        // Clears the bounds and burst counter, stops movement and sets mode 2.
        boundsLeft = 0;
        mode = 2;
        burst = 0;
        offsetX = 0;
        offsetY = 0;
    }

    public void onStart() {
    }

    public final void settle() {
        // Stops and re-anchors at the current position; states 2 and 4 keep their mode and charge.
        offsetY = 0;
        offsetX = 0;
        anchorX2 = GuardedAccessors.getLeft(this);
        anchorY2 = PositionAccessors.getTop(this);
        if (FieldAccessors.getState(this) != 2 && FieldAccessors.getState(this) != 4) {
            mode = 0;
            charge = 0;
        }
    }

    public final void finish() {
        // Stops the step; only state 1 drops to mode 0.
        offsetY = 0;
        offsetX = 0;

        if (FieldAccessors.getState(this) == 1) {
            mode = 0;
        }
    }

    /**
     * The base tick that Mob, Creature2, FrameSprite and Enemy2 run: the body takes the step in offsetX/offsetY that
     * updateMovement or applyMovement has set, as GameCharacter.recycle does for its own.
     */
    public void recycle() {
        // The offsets are not cleared here, so the same step repeats each tick until a movement
        // method changes it.
        bodyX = bodyX + offsetX;
        bodyY = bodyY + offsetY;
    }

    public void updateHorizontal() {
        // A locked unit keeps its current offsets.
        if (!EntryUtil.isLocked(this)) {
            offsetY = 0;
            mode = 1;
            int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
            // Steps of span + margin until less than that remains, then the exact remainder, so
            // the unit lands on the anchor. Left 0, anchor 25, span 8 and margin 2 give +10, +10,
            // +5; equal positions give 0.
            if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                if (GuardedAccessors.getLeft(this) >= AnchorAccessors.getAnchorX(this)) {
                    offsetX = -(SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this));
                    facing = 2;
                } else {
                    offsetX = SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this);
                    facing = 3;
                }
            } else {
                offsetX = AnchorAccessors.getAnchorX(this) - GuardedAccessors.getLeft(this);
            }
        }
    }

    public void updateVertical() {
        // A locked unit keeps its current offsets.
        if (!EntryUtil.isLocked(this)) {
            offsetX = 0;
            mode = 1;
            int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
            // The same scheme on y: facing 1 while top is above the anchor's value (decreasing y),
            // 0 otherwise, with the exact remainder as the last step.
            if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                if (PositionAccessors.getTop(this) > GuardedAccessors.getAnchorY(this)) {
                    offsetY = -(SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this));
                    facing = 1;
                } else {
                    offsetY = SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this);
                    facing = 0;
                }
            } else {
                offsetY = GuardedAccessors.getAnchorY(this) - PositionAccessors.getTop(this);
            }
        }
    }

    // Settled units try the horizontal axis first, others the vertical one.
    public void applyMovement() {
        // Only one axis moves per call. Within span + margin on both axes the unit stops without
        // closing the remaining distance, unlike updateHorizontal and updateVertical, which snap
        // it.
        if (!EntryUtil.isLocked(this)) {
            if (hasBaselineOf(this)) {
                int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
                if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                    HorizontalMover.stepHorizontal(this);
                } else {
                    int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
                    if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                        FieldAccessors.stepVertical(this);
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                }
            } else {
                int dy = GuardedAccessors.abs(PositionAccessors.getTop(this) - GuardedAccessors.getAnchorY(this));
                if (dy >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                    FieldAccessors.stepVertical(this);
                } else {
                    int dx = GuardedAccessors.abs(GuardedAccessors.getLeft(this) - AnchorAccessors.getAnchorX(this));
                    if (dx >= SpacingUtil.getSpan(this) + SpacingUtil.getMargin(this)) {
                        HorizontalMover.stepHorizontal(this);
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                }
            }
        }
    }

    /**
     * Not cleared by clearStatics.
     */
    public static ImageAsset badgeImage;

    public boolean canMove() {
        // Returns false here, which keeps tryRetreat's jump branch off unless overridden.
        return false;
    }

    public boolean canAttack() {
        return false;
    }

    /**
     * Current health; the progress bar and the low-health animation read it.
     */
    public int health;

    public boolean frozen;

    public boolean autoScroll;

    public int indexP;

    /** The guild this unit belongs to, or null; for the player its flags hold the player's rank code (121..127). */
    public TrackInfo clan;

    /**
     * Subclasses with their own range rule override this; the base reads the flag refreshFlags sets.
     */
    public boolean isInRange() {
        return isInRange;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isAlive() {
        return false;
    }

    public int getRating() {
        return 0;
    }

    public void start() {
    }

    public void onStart(int kind, int value) {
    }

    /**
     * Id of the unit this unit walks toward to act on; -1 when none.
     */
    public int fieldHeight;

    /**
     * Target list of the pending action when the target is not a unit.
     */
    public ObjectList contentBox;

    /**
     * Set when another unit's walk toward this unit gives up and retreats.
     */
    public boolean targeted;

    public int iconPadding;

    /**
     * rowOf, toRowIndex and rowIndex read secondaryFrame, the counter drawBody advances every
     * sixth tick.
     */
    private static int rowOf(Unit unit) {
        return unit.secondaryFrame;
    }

    /**
     * columnOf and colOf both read layerFrame.
     */
    private static int columnOf(Unit unit) {
        return unit.layerFrame;
    }

    private static int colOf(Unit unit) {
        return unit.layerFrame;
    }

    /**
     * The head-sprite counter phaseB.
     */
    private static int getHeightRow(Unit unit) {
        return unit.phaseB;
    }

    private static int getWidthBase(Unit unit) {
        return unit.baseFrame;
    }

    /**
     * The tail-sprite counter category.
     */
    private static int getWidthRow(Unit unit) {
        return unit.category;
    }

    /**
     * The secondary-sprite counter phaseByte.
     */
    private static int getDepthRow(Unit unit) {
        return unit.phaseByte;
    }

    /**
     * The primary-sprite counter priority.
     */
    private static int getSpriteRow(Unit unit) {
        return unit.priority;
    }

    /**
     * statusDialog, the same list getSprites, getItems and effectList return.
     */
    private static ObjectList getAnimations(Unit unit) {
        return unit.statusDialog;
    }

    /**
     * The same store as getLoader, without its guard.
     */
    private static PropertyBag animationCache() {
        return listModel;
    }

    // A fresh copy of the default per-unit buffer that the constructors start with.
    private static byte[] createBuffer() {
        return new byte[]{2, 2, 2, 0, 0, 3, 3, 3, 0, 0};
    }

    /** Set once the unit's position has been reported to the server after entering the world. */
    public boolean enabledQ;

    private static int imageWidth(Image image) {
        return ImageAsset.imageWidth(image);
    }

    private static int imageHeight(Image image) {
        return ImageAsset.imageHeight(image);
    }

    /**
     * scaleX and scaleY return the plain image width and height, like imageWidth and imageHeight.
     */
    private static int scaleX(Image image) {
        return ImageAsset.imageWidth(image);
    }

    private static int scaleY(Image image) {
        return ImageAsset.imageHeight(image);
    }

    // The marker animation steps through the ten rows of its sheet with the shared cycle index.
    private static int cellWidth() {
        return cycleIndex;
    }

    private static int getSeedU(Unit unit) {
        return unit.modeByte;
    }

    private static int getSeedM(Unit unit) {
        return unit.capacity;
    }

    private static int getSeedN(Unit unit) {
        return unit.phaseB;
    }

    private static int getSeedO(Unit unit) {
        return unit.category;
    }

    private static int getSeedT(Unit unit) {
        return unit.phaseByte;
    }

    private static int getSeedP(Unit unit) {
        return unit.priority;
    }

    // Draws the name box; drawSprite is the override point that subclasses replace.
    private static void drawLabelSafe(Unit unit, TileRenderer renderer, int fontId) {
        unit.drawSprite(renderer, fontId);
    }

    private static byte[] newBuffer() {
        return createBuffer();
    }

    private static ObjectList getSprites(Unit unit) {
        return unit.statusDialog;
    }

    private static int codeOf(SpriteAnimation animation) {
        return SpriteAnimation.getId(animation);
    }

    // A finished unit keeps only its part-4 cells; subclasses decide through isHidden().
    private static boolean isFinished(Unit unit) {
        return unit.isHidden();
    }

    private static void drawStatus(Unit unit, TileRenderer renderer) {
        unit.drawStatusIcons(renderer, unit.bodyX, unit.bodyY);
    }

    private static void drawShiftedSlot(Unit unit, TileRenderer renderer) {
        unit.paintSlots(renderer);
    }

    private static void drawOverlay(Unit unit, TileRenderer renderer) {
        unit.paintOverlay(renderer, unit.bodyX, unit.bodyY);
    }

    /**
     * colorCodes at the given index; draw passes the part index, not the part code.
     */
    private static int getCell(Unit unit, int part) {
        return unit.colorCodes[part];
    }

    /**
     * Resets buffer to the default and zeroes attrM through resetBuffer.
     */
    private static void resetStep(Unit unit) {
        unit.resetBuffer();
    }

    private static boolean isHidden(Unit unit) {
        return unit.isHidden();
    }

    private static boolean isVisible(Unit unit) {
        return unit.visible;
    }

    private static int getCapacity(Unit unit) {
        return unit.capacity;
    }

    private static int getOccupied(Unit unit) {
        return unit.occupied;
    }

    private static int getCursor(Unit unit) {
        return unit.cursor;
    }

    private int frameIndexOf(Unit unit) {
        return unit.frameIndex2;
    }

    /**
     * Returns occupied whatever the phase.
     */
    private static int mainFrameAt(Unit unit, int phase) {
        return unit.occupied;
    }

    /**
     * Returns secondaryFrame whatever the phase.
     */
    private static int secondaryFrameAt(Unit unit, int phase) {
        return unit.secondaryFrame;
    }

    /**
     * Returns capacity whatever the phase.
     */
    private static int tertiaryFrameAt(Unit unit, int phase) {
        return unit.capacity;
    }

    /**
     * Returns layerFrame whatever the phase.
     */
    private static int layerFrameAt(Unit unit, int phase) {
        return unit.layerFrame;
    }

    // The outer animation has no frame counter of its own; it follows the two-step phase.
    private static int outerFrameAt(Unit unit, int phase) {
        return phase;
    }

    /**
     * getLayerOrder, frameBytes, getTypeTable and typeTable all return byteRows.
     */
    private static byte[][] getLayerOrder() {
        return byteRows;
    }

    /**
     * getPartId and frameSlot both read keyCodes by layer.
     */
    private static int getPartId(Unit unit, int layer) {
        return unit.keyCodes[layer];
    }

    private static byte[][] frameBytes() {
        return byteRows;
    }

    private static int frameSlot(Unit unit, int layer) {
        return unit.keyCodes[layer];
    }

    private static ObjectList effectList(Unit unit) {
        return unit.statusDialog;
    }

    /**
     * Each offset getter returns a frame counter: bottom is modeByte (body), top is capacity
     * (slot), head is phaseB, tail is category and sprite is phaseByte (secondary).
     */
    private static int getBottomOffset(Unit unit) {
        return unit.modeByte;
    }

    private static int getTopOffset(Unit unit) {
        return unit.capacity;
    }

    private static int getHeadOffset(Unit unit) {
        return unit.phaseB;
    }

    private static int getTailOffset(Unit unit) {
        return unit.category;
    }

    private static int getSpriteOffset(Unit unit) {
        return unit.phaseByte;
    }

    /**
     * The item sprites' palette argument.
     */
    private static int getPaletteIndex(Unit unit) {
        return unit.capacity2;
    }

    private static int getLayerFrame(Unit unit) {
        return unit.layerFrame;
    }

    private static int getSecondaryFrame(Unit unit) {
        return unit.secondaryFrame;
    }

    /**
     * count, the row counter updateState advances.
     */
    private static int getRowIndex(Unit unit) {
        return unit.count;
    }

    private static int getPhase(Unit unit) {
        return unit.phase;
    }

    /**
     * Same flag as isVisible: the visible field.
     */
    private static boolean isReady(Unit unit) {
        return unit.visible;
    }

    private static byte[][] getTypeTable() {
        return byteRows;
    }

    private static byte[][] typeTable() {
        return byteRows;
    }

    /**
     * The unit's cube table.
     */
    private static int[][][] getTables(Unit unit) {
        return unit.cube;
    }

    /**
     * The grid setGrid stored.
     */
    private static short[][] gridOf(Unit unit) {
        return unit.grid2;
    }

    private static ObjectList getItems(Unit unit) {
        return unit.statusDialog;
    }

    // The child sprites drawn over the unit with the view offset (the list addFrame fills for a
    // target other than 0).
    private static ObjectList getGlyphs(Unit unit) {
        return unit.infoDialog;
    }

    private static int glyphType(TileSprite glyph) {
        return glyph.type;
    }

    // Ping-pong order for three-frame clan icon strips: frame 0, 1, 2, 1, then back to 0.
    private byte[] frameSequence() {
        return sharedBytes;
    }

    /** Skill points not yet spent (the skill tree, LevelScreen). */
    public int skillPoints;

    /** Attribute points not yet spent (the character sheet, InfoPanel). */
    public int attributePoints;

    /** The four attributes (ResetAction.statNames): row 0 the base values, row 1 the bonuses. */
    public short[][] attributeValues = new short[2][4];

    /** The character's stat lines (type = the stat, amount = its value), listed on the character sheet. */
    public ItemStack[] statLines = new ItemStack[0];

    /** The equipped items (MapEntity each), whose stat lines add the bonuses shown on the character sheet. */
    public ObjectList equipped;

    /** The kind of zone the unit is in (0: an ordinary zone). */
    public byte zoneType;

    // The look colour, chosen on the character-creation screen (GameMenu).
    public final byte getColorIndex() {
        return colorIndex;
    }

    public final void setColorIndex(int value) {
        // The value is cut to a byte: 300 becomes 44 and 200 becomes -56.
        colorIndex = (byte) value;
    }

    public int rowCount;

    /** A second pool beside health (current and maximum); refreshFlags sets isInRange while it is low but not empty. */
    public int reserve;
    public int reserveMax;

    /** The animation state a unit returns to after an action animation ends (0 unless set). */
    public int idleAnim;

    /** A stunned unit neither follows its anchor nor retreats. */
    public boolean stunned;

    // The idle frame sequence updateState2 steps through in state 0 (seven frames of 0, then five of 1).
    private static byte[] rowPagesOf(Unit unit) {
        return unit.rowFlags;
    }

    // The walking frame sequence updateState2 steps through in state 1 (three ticks each of frames 0, 1 and 2).
    private static int[] rowPatternOf(Unit unit) {
        return unit.rowPattern;
    }
    /** Set while the name boxes above units are not drawn at all. */
    public static boolean labelsHidden;
    /** Sprites the unit carries beside its own tile sprites and glyphs; paintItems draws them and an active one blocks its path. */
    public ObjectList slots = new ObjectList();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes the amount off the unit's current health. */
    public final void damage(int amount) {
        // No lower bound: 10 health minus 15 leaves -5.
        health -= amount;
    }

    public static void drawAnchoredLayer(Object unit, Object g) {
        ((Unit) unit).renderLayerB((TileRenderer) g, 0);
    }

    // Drops the effect sprite the unit carries.
    public final void detach() {
        owner2 = null;
    }
}
