/*
 * Holds the game's shared state in static fields and ties the input, update and draw paths
 * together. The constructor measures the screen, picks layout sizes, reads stored setting records,
 * builds the subsystem objects and starts the loop. initStatics sets default values and
 * clearStatics returns the fields to zero and null. Key and pointer callbacks write key-slot
 * arrays and tile-unit pointer positions. tick and paint route each frame to the active dialog,
 * active screen, menu or base state in a fixed priority, and most open and show methods build a
 * fresh screen and store it in activeScreen or activeDialog, replacing the previous one.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import alneno.FieldAccessors;
import alneno.RuntimeAccessors;
import alneno.StaticGuards;

public final class GameState {

    public static boolean enabled;
    public static boolean storedOption;
    public static boolean smallScreen;
    public static boolean startupFlag;
    public static byte modeIndex;
    public static String playerName;
    public static byte storedChoice;
    public static byte detailLevel;
    /**
     * Set to -1 by initStatics and to 0 by both the constructor and clearStatics.
     */
    public static short selectedSlot;
    public static long savedTime;
    public static int counter;
    /**
     * Nine entries, all the same code, created by initStatics; clearStatics sets it to null.
     */
    public static int[] keyCodeSet;
    /**
     * Nine ints from initStatics, all 0 except index 7, which starts at 2.
     */
    public static int[] keyPressHistory;
    public static long lastActionTime;
    public static String configText;
    public static boolean menuOpen;
    public static boolean dragActive;
    public static boolean pressActive;
    public static boolean scrollActive;
    public static boolean cursorMoved;
    public static boolean touchMode;
    public static boolean inputLocked;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Integer halves of EntryUtil.getWidth() and StaticGuards.getHeight(), taken in the
     * constructor (a width of 175 gives 87). They are not derived from screenWidth and
     * screenHeight, which come from other size calls.
     */
    public static int halfWidth;
    public static int halfHeight;
    public static MenuScreen currentScreen;

    public static int titleRow;
    public static int titleColumn;
    public static int softkeyRow;
    /**
     * Set in tick to the touch count minus a tenth of the height, and only while the touch count
     * is positive.
     */
    public static int idleTicks;
    /**
     * Pointer position in tile units: every pointer callback divides the pixel coordinate by
     * ByteReader.getTileSize().
     */
    public static int pointerX;
    public static int pointerY;
    /**
     * Tile-unit position of the last press, written only by onPointerPressed.
     */
    public static int pressX;
    public static int pressY;
    public static int frameIndex;
    public static long lastFrameTime;
    /**
     * Created with 30 slots (indices 0 to 29) by initStatics and set to null by clearStatics.
     */
    public static boolean[] keyStates;
    public static boolean[] keyLatched;
    public static boolean overlayActive;
    /**
     * The IntroScreen built at the end of the constructor, which also hands the same object to
     * Accessors.setIntro.
     */
    private static IntroScreen gameLoop;
    private static GameScreen4 commandQueue;
    /**
     * Read through getKeyHeld; resetPointerState clears it slot by slot.
     */
    private static boolean[] keyHeld;
    /**
     * Last accepted key code in text mode. Any key release in text mode sets it back to 0, and
     * other code reads it through getLastKey.
     */
    private static int lastKey;
    private static ObjectList imageCache;
    /**
     * Time of the last markActivity call or idle prompt. While it is 0, tick never shows a prompt,
     * because the idle check requires getIdleSince to be non-zero.
     */
    private static long idleSince;
    private static int lastPromptIndex;
    public static TitleScreen canvasHandler;
    public static ClockHolder inputHandler;
    public static StatusScreen soundPlayer;
    public static TileTable sceneManager;
    public static TextListPanel timer;
    public static BoardView resourceLoader;
    public static FriendsPanel renderer;
    public static MapScene menuModel;
    public static GameMenu dialogModel;
    public static MenuView mapModel;

    public static InventoryPanel battleModel;
    public static ItemScreen itemModel;
    public static MovingSprite partyModel;
    public static GameWindow saveStore;
    public static LevelMap netClient;
    public static MapRenderer screenStack;
    /**
     * closeDialog and clearDialog clear only activeDialog, while closeScreens clears both
     * activeDialog and activeScreen.
     */
    public static BasePanel activeDialog;
    public static BasePanel activeScreen;

    /**
     * Read through getEncodedLabels and passed to the decode calls with an offset, a length and a
     * key. The eight slices used in this class (0+20, 20+5, 25+11, 36+10, 46+13, 59+33, 92+2,
     * 94+2) cover all 96 entries without overlap, so changing the length of one slice shifts the
     * offsets of every slice after it.
     */
    private static final short encodedLabels[] = {
            2967, 2993, 3005, 2997, 2963, 2993, 3006, 2982, 2993, 2979, 3056, 3004, 3001, 2979,
            2980, 2944, 3007, 3001, 3006, 2980, 923, 897, 931, 902, 907, 756, 750, 721, 754, 746, 729, 760, 747,
            756, 766, 760, 1705, 1715, 1673, 1710, 1700, 1701, 1720, 1682, 1701, 1715, 3129, 3107, 3097, 3134,
            3124, 3125, 3112, 3075, 3125, 3106, 3110, 3125, 3106, 1286, 1306, 1306, 1310, 1364, 1345, 1345,
            1285, 1280, 1287, 1289, 1286, 1306, 1295, 1289, 1291, 1281, 1280, 1282, 1287, 1280, 1291, 1344,
            1293, 1281, 1283, 1345, 1309, 1308, 1304, 1287, 1310, 1345, 2725, 2689, 2946, 2982
    };

    public static PacketHandler soundBank;
    public static GameScreen4 sceneBuffer;
    public static GameScreen4 textBuffer;
    public static GameScreen4 tileBuffer;
    public static TileBoard packageReader;
    public static BackdropLayer fontSet;
    public static Uploader paletteSet;
    /**
     * Per-instance TileRenderer whose graphics field paint replaces on each call. It is reached
     * through getStateBlock, which yields null when the block count is positive.
     */
    private TileRenderer stateBlock = new TileRenderer();

    static {
        // Runs once at class initialization. Static initializers run in source order, so
        // encodedLabels is already filled here. setup runs before ByteReader.initGameState.
        StaticGuards.setup(82);
        ByteReader.initGameState();
    }

    /**
     * Builds the running game in a fixed order: screen metrics, layout sizes, stored setting
     * records, subsystem objects, and finally the loop start. Three of the four record reads sit
     * in try blocks with empty catches, so a missing or unreadable record keeps the earlier value
     * instead of aborting construction.
     */
    public GameState() {
        modeIndex = (byte) (byte) 0;
        playerName = FieldAccessors.readName();
        RuntimeAccessors.setGuard(0);
        screenWidth = StaticGuards.getScreenWidth();
        screenHeight = Draw.getScreenHeight();
        halfWidth = EntryUtil.getWidth() / 2;
        halfHeight = StaticGuards.getHeight() / 2;
        ImageBank.init();
        RuntimeAccessors.reset();
        RuntimeAccessors.clearGuards();
        // A width or height below 200 pixels counts as small. A 176 by 208 display, for example,
        // sets smallScreen and narrows Widget.defaultWidth to 56, unless the large-screen branch
        // below then sets the width to 80.
        if(EntryUtil.getWidth()<200 || StaticGuards.getHeight()<200) {
            smallScreen=true;
            if(Draw.getPlatform()==1) {
                TitleScreen.state=(byte)(byte)2;
            }
            Widget.defaultWidth=56;
        }
        // softkeyRow is 36 by default, 40 on a large screen, and 30 when Accessors.isSmall is
        // true. Only the large-screen branch creates imageCache, so it stays null otherwise.
        softkeyRow=36;
        if(EntryUtil.isLargeScreen()) {
            softkeyRow=40;
            imageCache = new ObjectList(StaticGuards.decode(getEncodedLabels(), 0, 20, 3024));
            Widget.defaultHeight=30;
            Widget.defaultWidth=80;
            BattleScreen.boardSize=58;
        } else if(Accessors.isSmall()) {
            softkeyRow=30;
        }
        paletteSet=new Uploader();
        // Only the presence of this record matters: any non-null result sets
        // TextInputScreen.soundPending, whatever bytes it holds. This read is not guarded by a try
        // block.
        if(ImageBank.loadBytes(ByteReader.decodeText(getEncodedLabels(), 20, 5, 1010))!=null) {
            TextInputScreen.soundPending=true;
        }
        try {
            byte abyte0[]=ImageBank.loadBytes(GuardedAccessors.decodeName(getEncodedLabels(), 25, 11, 669));
            if(abyte0!=null) {
                ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
                // A flag value of 1 gives true and any other value false. When the record is
                // absent, storedOption keeps its earlier value.
                if(ByteReader.readFlag(new DataInputStream(bytearrayinputstream))==1) {
                    storedOption=true;
                } else {
                    storedOption=false;
                }
            }
        } catch(Exception exception) {
        }
        try {
            byte abyte1[]=ImageBank.loadBytes(GuardedAccessors.decodeName(getEncodedLabels(), 36, 10, 1728));
            if(abyte1!=null) {
                ByteArrayInputStream bytearrayinputstream1 = new ByteArrayInputStream(abyte1);
                // The flag byte is stored as read, so the -1 default from initStatics survives
                // only when the record is missing or the read throws.
                storedChoice=ByteReader.readFlag(new DataInputStream(bytearrayinputstream1));
            }
        } catch(Exception exception1) {
        }
        // selectedSlot is always 0 after construction; the surrounding try block cannot change
        // that.
        short tmpTernaryOp = (short) 0;
        {
            try {
                selectedSlot = (short) tmpTernaryOp;
            } catch(Exception exception2) {
            }
        }
        // detailLevel is settled in steps, and later steps win: default 4, then the first byte of
        // the stored record, then 1 if Draw.isFlagged, and last 0 if ImageBank.isFlagged. A stored
        // 3 with only Draw flagged ends at 1. An empty record throws on index 0, the catch absorbs
        // it, and the value stays 4.
        detailLevel=(byte)(byte)4;
        try {
            byte abyte2[]=ImageBank.loadBytes(ByteReader.decodeText(getEncodedLabels(), 46, 13, 3152));
            if(abyte2!=null) {
                detailLevel=(byte)(byte)abyte2[0];
            }
        } catch(Exception exception3) {
        }
        if(Draw.isFlagged()) {
            detailLevel=(byte)(byte)1;
        }
        if(ImageBank.isFlagged()) {
            detailLevel=(byte)(byte)0;
        }
        StaticGuards.initFonts();
        MenuScreen.sharedFontA=new Viewport();
        MenuScreen.sharedFontB=new Viewport();
        netClient=new LevelMap();
        screenStack= new MapRenderer();
        new Preloader();
        canvasHandler=new TitleScreen();
        inputHandler=new ClockHolder();
        soundPlayer=new StatusScreen();
        sceneManager=new TileTable();
        soundBank=new PacketHandler();
        sceneBuffer=new GameScreen4();
        commandQueue=new GameScreen4();
        resourceLoader=new BoardView();
        menuModel=new MapScene();
        renderer=new FriendsPanel();
        Draw.clearState();
        // The IntroScreen is stored and registered before ByteReader.startLoop, which is the last
        // step, so the loop starts only after every object above has been created.
        IntroScreen introscreen = new IntroScreen();
        gameLoop=introscreen;
        Accessors.setIntro(introscreen);
        ByteReader.startLoop();
    }

    /**
     * Sets default values for the shared fields and also creates an Initializer and the saveStore
     * window. Several defaults differ from plain zero: startupFlag true, storedChoice -1,
     * detailLevel 4 and selectedSlot -1.
     */
    public static void initStatics() {
        new Initializer();
        saveStore=new GameWindow();
        storedOption = false;
        smallScreen = false;
        startupFlag = true;
        modeIndex = (byte) (byte) 0;
        playerName = EntryUtil.getDefaultName();
        storedChoice = (byte) (byte) -1;
        detailLevel = (byte) (byte) 4;
        selectedSlot = (short) (short) -1;
        keyCodeSet = new int[]{19129, 19129, 19129, 19129, 19129, 19129, 19129, 19129, 19129};
        int ai[] = new int[9];
        ai[7] = 2;
        keyPressHistory = ai;
        lastActionTime = 0L;
        // configText is decoded from the 33-entry slice that starts at index 59 of the label
        // table.
        configText = ByteReader.decodeText(getEncodedLabels(), 59, 33, 1390);
        menuOpen = false;
        dragActive = false;
        pressActive = false;
        scrollActive = false;
        cursorMoved = false;
        touchMode = false;
        inputLocked = false;
        titleRow = 25;
        titleColumn = 14;
        idleTicks = 0;
        lastFrameTime = 0L;
        keyStates = new boolean[30];
        keyHeld = new boolean[30];
        keyLatched = new boolean[30];
        overlayActive = false;
        idleSince = 0L;
        lastPromptIndex = 0;
    }

    /**
     * Drops every subsystem reference and returns the fields listed here to false, 0, 0L or null.
     * This does not match initStatics, which gives storedChoice and selectedSlot -1 and creates
     * the key arrays, so code that indexes keyHeld fails until initStatics runs again. The fields
     * declared at the end of the class (inputSeen, player, touchScreen, currentPage, controlMode,
     * repeatAction) are left unchanged.
     */
    public static void clearStatics() {
        currentScreen = null;
        gameLoop = null;
        canvasHandler = null;
        inputHandler = null;
        soundPlayer = null;
        sceneManager = null;
        timer = null;
        resourceLoader = null;
        renderer = null;
        menuModel = null;
        dialogModel = null;
        mapModel = null;
        battleModel = null;
        itemModel = null;
        partyModel = null;
        saveStore = null;
        netClient = null;
        screenStack = null;
        activeDialog = null;
        activeScreen = null;
        soundBank = null;
        sceneBuffer = null;
        textBuffer = null;
        tileBuffer = null;
        commandQueue = null;
        packageReader = null;
        fontSet = null;
        paletteSet = null;
        enabled = false;
        storedOption = false;
        smallScreen = false;
        startupFlag = false;
        modeIndex = (byte) (byte) 0;
        playerName = null;
        storedChoice = (byte) (byte) 0;
        detailLevel = (byte) (byte) 0;
        selectedSlot = (short) (short) 0;
        savedTime = 0L;
        counter = 0;
        keyCodeSet = null;
        keyPressHistory = null;
        lastActionTime = 0L;
        configText = null;
        menuOpen = false;
        dragActive = false;
        pressActive = false;
        scrollActive = false;
        cursorMoved = false;
        touchMode = false;
        inputLocked = false;
        screenWidth = 0;
        screenHeight = 0;
        halfWidth = 0;
        halfHeight = 0;
        titleRow = 0;
        titleColumn = 0;
        softkeyRow = 0;
        idleTicks = 0;
        pointerX = 0;
        pointerY = 0;
        pressX = 0;
        pressY = 0;
        frameIndex = 0;
        lastFrameTime = 0L;
        keyStates = null;
        keyHeld = null;
        keyLatched = null;
        lastKey = 0;
        imageCache = null;
        overlayActive = false;
        idleSince = 0L;
        lastPromptIndex = 0;
    }

    /**
     * Passes option, menu and command-queue states to their reset calls in a fixed order and
     * clears the image bank. The command queue arrives through getCommandQueue, so it is null
     * whenever the slot count is not positive.
     */
    public static void resetInput() {
        GuardedAccessors.resetState(ImageBank.getOptionState());
        EntryUtil.resetState(ImageBank.getMenuState());
        GuardedAccessors.clearInput();
        ImageBank.clear();
        ByteReader.resetState(Accessors.getOptionState());
        Accessors.resetState(getCommandQueue());
        StaticGuards.resetState(RuntimeAccessors.getOptionState());
    }

    /**
     * Points stateBlock's graphics at the given surface, then hands that block to each layer in
     * turn. The order is: the base state, the toast slot when a menu state is active, the active
     * screen, and then one of the active dialog, a large touch target or the menu screen. Input is
     * processed last.
     */
    public final void paint(TileRenderer surface) {
        getStateBlock(this).graphics = StaticGuards.createTouch(surface);
        StaticGuards.setTouchTarget(FieldAccessors.getState(), getStateBlock(this));
        if (isMenuActive()) {
            FieldAccessors.attachTouch(StaticGuards.getToastSlot(), getStateBlock(this));
            Draw.setTouchFlag(StaticGuards.getToastSlot(), getStateBlock(this));
        }
        if (GuardedAccessors.getActiveScreen() != null) {
            Draw.setTouchRoot(GuardedAccessors.getActiveScreen(), getStateBlock(this));
        }
        // Only the first true branch runs: an active dialog wins over a large touch target, which
        // wins over the menu.
        if (EntryUtil.getActiveDialog() != null) {
            Draw.setTouchRoot(EntryUtil.getActiveDialog(), getStateBlock(this));
        } else if (GuardedAccessors.isLarge(Draw.getTouchTarget())) {
            StaticGuards.setTouchOwner(Draw.getTouchTarget(), getStateBlock(this));
        } else if (Accessors.hasMenu()) {
            EntryUtil.setMenuTouch(GuardedAccessors.getMenuScreen(), getStateBlock(this));
        }
        FieldAccessors.clearTouchQueue(getStateBlock(this));
        // When the touch count is positive, the block's index is set to 0 and it is clipped to the
        // full width and height before the final pass.
        if (FieldAccessors.getTouchCount() > 0) {
            FieldAccessors.setTouchIndex(getStateBlock(this), 0);
            Draw.clipTouch(getStateBlock(this), 0, 0, EntryUtil.getWidth(), StaticGuards.getHeight());
        }
        // Exactly one of the two processing calls runs on each paint, chosen by the paused flag.
        if (ByteReader.isPaused()) {
            Accessors.processTouchPaused(getStateBlock(this));
        } else {
            RuntimeAccessors.processTouch(getStateBlock(this));
        }
    }

    /**
     * Advances one frame. It updates the frame counter and timers, ticks the toast slot while a
     * menu state is active, ticks the single highest-priority receiver, then the shared state,
     * then the pending countdown and the idle prompt.
     */
    public final void tick() {
        // frameIndex is the tick value plus one and drops to 0 once that exceeds 10000. A tick of
        // 10000, for example, gives 10001, so 0 is stored.
        int nextFrame = FieldAccessors.getTick() + 1;
        frameIndex = nextFrame;
        if (nextFrame > 10000) {
            frameIndex = 0;
        }
        // lastFrameTime refreshes only on ticks divisible by 5, such as 0, 5 and 10.
        if (FieldAccessors.getTick() % 5 == 0) {
            lastFrameTime = RuntimeAccessors.getTime();
        }
        if (FieldAccessors.getTouchCount() > 0) {
            // A touch count of 50 on a 320-pixel-high screen gives 50 - 32 = 18. When the count is
            // 0 or less, idleTicks keeps its old value.
            idleTicks = FieldAccessors.getTouchCount() - StaticGuards.getHeight() / 10;
        }
        if (isMenuActive()) {
            GuardedAccessors.updateTouch(StaticGuards.getToastSlot());
            EntryUtil.tickTouch(StaticGuards.getToastSlot());
            RuntimeAccessors.updateTouchOwner(StaticGuards.getToastSlot());
            Draw.tickTouch(StaticGuards.getToastSlot());
        }
        // The priority here is active dialog, then a large touch target, then the active screen,
        // then the menu, and the base state only when none of these applies. paint handles the
        // active screen before its dialog check instead.
        if (EntryUtil.getActiveDialog() != null) {
            ByteReader.tickDialog(EntryUtil.getActiveDialog());
        } else if (GuardedAccessors.isLarge(Draw.getTouchTarget())) {
            ByteReader.tickTarget(Draw.getTouchTarget());
            RuntimeAccessors.tickOwner(Draw.getTouchTarget());
        } else if (GuardedAccessors.getActiveScreen() != null) {
            ByteReader.tickDialog(GuardedAccessors.getActiveScreen());
        } else if (Accessors.hasMenu()) {
            FieldAccessors.tickMenu(GuardedAccessors.getMenuScreen());
            Accessors.tickMenuState(GuardedAccessors.getMenuScreen());
        } else {
            StaticGuards.tickState(FieldAccessors.getState());
            Draw.tickState(FieldAccessors.getState());
        }
        // Runs on every tick, whichever branch was taken above.
        ByteReader.tickAll(FieldAccessors.getState());
        // touchMode lasts at most until the next tick: the pointer callbacks set it and each tick
        // clears it here.
        touchMode = false;
        // The countdown stores one less than the pending count. When that reaches 0, as it does
        // for a pending count of 1, ClockHolder.active is switched off.
        if (ByteReader.getPendingCount() > 0) {
            int remaining = ByteReader.getPendingCount() - 1;
            ClockHolder.countdown = remaining;
            if (remaining == 0) {
                ClockHolder.active = false;
            }
        }
        // after ten minutes without activity, show a random prompt
        if (getIdleSince() != 0L && RuntimeAccessors.getTime() - getIdleSince() >= 600000L) {
            // The index is drawn from the prompt table's length, and the shown text is the prefix
            // followed by that table entry. Resetting idleSince afterwards spaces later prompts by
            // the same interval while no activity is marked.
            lastPromptIndex = ByteReader.randomIndex(ByteReader.getPromptTable().length);
            EntryUtil.setPromptText(Draw.getLabelText(EntryUtil.appendText(
                    new StringBuffer(EntryUtil.getPromptPrefix(GuardedAccessors.getSlotText())),
                    ByteReader.getPromptTable()[getLastPromptIndex()])));
            idleSince = RuntimeAccessors.getTime();
        }
    }

    /**
     * Moves back by the canvas's current offsets to undo any translation, then fills the whole
     * screen from the origin. Without that first translate, the fill would be shifted by the
     * leftover offset.
     */
    public static void clearCanvas(TileRenderer paramUserCanvas) {
        Draw.translate(paramUserCanvas, -RuntimeAccessors.getOffsetX(paramUserCanvas),
                -EntryUtil.getOffsetY(paramUserCanvas));
        Draw.translate(paramUserCanvas, 0, 0);
        ImageBank.fillRect(paramUserCanvas, 0, 0, EntryUtil.getWidth(), StaticGuards.getHeight());
    }

    /**
     * Like most open methods below, it builds a new BattleScreen and stores it only after its
     * setup call returns. The previous screen is replaced, not stacked.
     */
    public static void openEmptyScreen() {
        BattleScreen battlescreen = new BattleScreen();
        EntryUtil.setupEmpty(battlescreen);
        activeScreen = battlescreen;
    }

    /**
     * When row is non-null, its id is narrowed to a short and added as an alert; ids above 32767
     * wrap. A null row opens the screen without an alert.
     */
    public static void openRowScreen(Sprite row, byte byte0) {
        BattleScreen battlescreen = new BattleScreen();
        EntryUtil.setupAlert(battlescreen, row, byte0);
        activeScreen = battlescreen;
        if (row != null) {
            GuardedAccessors.addAlert(StaticGuards.getAlertTarget(), RuntimeAccessors.getAlertIndex(),
                    (short) EntryUtil.getRowId(row));
        }
    }

    public static void openActionScreen(Unit2 actionEntry) {
        BattleScreen battlescreen = new BattleScreen();
        EntryUtil.setupCommand(battlescreen, actionEntry);
        activeScreen = battlescreen;
    }

    /**
     * The one-argument form labels its button from the 2-entry slice at index 92 with value -1.
     * The byte form uses the slice at index 94 and passes byte0 as the value.
     */
    public static void showMessage(String s) {
        BattleScreen battlescreen = new BattleScreen();
        ImageBank.setupMessage(battlescreen, s,
                new Widget(Accessors.getLabel(getEncodedLabels(), 92, 2, 2794), -1), true);
        activeDialog = battlescreen;
    }

    public static void showMessage(String s, byte byte0) {
        BattleScreen battlescreen = new BattleScreen();
        ImageBank.setupMessage(battlescreen, s,
                new Widget(Draw.decodeLabel(getEncodedLabels(), 94, 2, 3021), byte0), true);
        activeDialog = battlescreen;
    }

    /**
     * Restarts the idle interval used by tick and sets the prompt index back to 0. A non-empty
     * message is also posted under the pending kind; a null or empty one only resets the timer.
     */
    public static void markActivity(String s) {
        GameState.idleSince = RuntimeAccessors.getTime();
        GameState.lastPromptIndex = 0;
        if (s != null && ByteReader.getLength(s) > 0) {
            GuardedAccessors.post(GuardedAccessors.getPendingKind(), s);
        }
    }

    /**
     * Null or empty text does nothing. Text wider than 140 by the font measure is posted under the
     * toast kind; shorter text goes straight into the toast slot with duration 10 and counter 0.
     */
    public static void showToast(String s) {
        if (s != null && ByteReader.getLength(s) > 0) {
            if (EntryUtil.measureWidth(ImageBank.getFont(), s) > 140) {
                if (s != null && ByteReader.getLength(s) > 0) {
                    GuardedAccessors.post(StaticGuards.getToastKind(), s);
                }
            } else {
                StaticGuards.getToastSlot().text = s;
                StaticGuards.getToastSlot().duration = 10;
                StaticGuards.getToastSlot().counter = 0;
            }
        }
    }

    public static void showButtonPrompt(String s, Widget button) {
        BattleScreen battlescreen = new BattleScreen();
        ByteReader.setupWithButton(battlescreen, s, button);
        activeDialog = battlescreen;
    }

    /**
     * showMessage with a button passes true to setupMessage and showFixedMessage passes false;
     * that flag is the only difference between them.
     */
    public static void showMessage(String s, Widget button) {
        BattleScreen battlescreen = new BattleScreen();
        ImageBank.setupMessage(battlescreen, s, button, true);
        activeDialog = battlescreen;
    }

    public static void showFixedMessage(String s, Widget button) {
        BattleScreen battlescreen = new BattleScreen();
        ImageBank.setupMessage(battlescreen, s, button, false);
        activeDialog = battlescreen;
    }

    public static void showCaption(String s, String s1) {
        BattleScreen battlescreen = new BattleScreen();
        RuntimeAccessors.setupCaption(battlescreen, s, s1);
        activeDialog = battlescreen;
    }

    public static void showLabeledMessage(String s, String s1) {
        BattleScreen battlescreen = new BattleScreen();
        RuntimeAccessors.setupLabel(battlescreen, s,
                new Widget(EntryUtil.getLabelId(), -1), true, s1);
        activeDialog = battlescreen;
    }

    public static void showDialogMessage(String s, ObjectList dialog) {
        BattleScreen battlescreen = new BattleScreen();
        EntryUtil.setupWithDialog(battlescreen, s, dialog);
        activeDialog = battlescreen;
    }

    public static void openEmptyDialog() {
        BattleScreen battlescreen = new BattleScreen();
        ByteReader.setupEmptyScreen(battlescreen);
        activeDialog = battlescreen;
    }

    /**
     * A second string whose value has zero length becomes null before the screen is built, so
     * applyListScreen never receives an empty one.
     */
    public static void showList(String s, String s1, ListItem items[], byte byte0, byte byte1) {
        if (s1 != null && ByteReader.getLength(RuntimeAccessors.getStringValue(s1)) == 0) {
            s1 = null;
        }
        BattleScreen battlescreen = new BattleScreen();
        applyListScreen(battlescreen, s, items, s1, byte0, byte1);
        activeDialog = battlescreen;
    }

    /**
     * Arguments arrive as Object and are cast to BattleScreen, String, ListItem[] and String, so
     * any other types throw ClassCastException. Nothing is shown when the retry state is negative.
     */
    public static void applyListScreen(Object o, Object o1, Object o2, Object o3, byte byte0, byte byte1) {
        if (FieldAccessors.getRetryState() >= 0) {
            ((BattleScreen) o).showList((String) o1, (ListItem[]) o2, (String) o3, byte0, byte1);
        }
    }

    public static void openMenuDialog() {
        BattleScreen battlescreen = new BattleScreen();
        EntryUtil.setupMenu(battlescreen);
        activeDialog = battlescreen;
    }

    public static void openHelpDialog() {
        BattleScreen battlescreen = new BattleScreen();
        Accessors.setupHelp(battlescreen);
        activeDialog = battlescreen;
    }

    public static void openOptionsScreen() {
        BattleScreen battlescreen = new BattleScreen();
        RuntimeAccessors.setupOptions(battlescreen);
        activeScreen = battlescreen;
    }

    /**
     * Builds a ChoiceDialog as the active screen. The seven-argument form below also resets the
     * ImageBank labels first and passes the extra label array and byte through.
     */
    public static void openChoice(String as[], Widget button, short word0, short word1, String s) {
        ChoiceDialog selectionlist = new ChoiceDialog();
        ByteReader.setupForm(selectionlist, as, button, word0, (short) -1, s);
        activeScreen = selectionlist;
    }

    public static void openChoice(String as[], Widget button, short word0, short word1, String s, String as1[],
                                  byte byte0) {
        ImageBank.resetLabels();
        ChoiceDialog selectionlist = new ChoiceDialog();
        ByteReader.setupFullForm(selectionlist, as, button, word0, word1, s, as1, byte0);
        activeScreen = selectionlist;
    }

    /**
     * Unlike the other open methods, it reuses the splash screen kept by ByteReader instead of
     * building a new one, and it clears pending items first.
     */
    public static void showSplash() {
        FieldAccessors.clearPending();
        ImageBank.showScreen(ByteReader.getSplashScreen());
        activeScreen = ByteReader.getSplashScreen();
    }

    public static void openNotice(String s, String s1, int i, int j, byte byte0) {
        BattleScreen battlescreen = new BattleScreen();
        Accessors.showMessage(battlescreen, s, s1, i, j, byte0);
        activeScreen = battlescreen;
    }

    public static void openLoginDialog() {
        BattleScreen battlescreen = new BattleScreen();
        FieldAccessors.setupLogin(battlescreen);
        activeDialog = battlescreen;
    }

    /**
     * Clears both layers and resets pointer and input state. The option state's counter is set to
     * 20 only when its status is not negative.
     */
    public static void closeScreens() {
        activeDialog = null;
        activeScreen = null;
        ImageBank.resetPointer();
        Draw.resetInputState();
        if (StaticGuards.getStatus(RuntimeAccessors.getOptionState()) >= 0) {
            RuntimeAccessors.getOptionState().counter = 20;
        }
    }

    /**
     * Leaves activeScreen and the input state untouched, unlike closeScreens.
     */
    public static void closeDialog() {
        activeDialog = null;
    }

    /**
     * A negative slot count returns false at once; otherwise the current state is checked against
     * twelve known states.
     */
    public static boolean isMenuActive() {
        if (GuardedAccessors.getSlotCount() < 0) {
            return false;
        }
        return isMenuState();
    }

    /**
     * Uses ==, so only the very same state object matches, never an equal copy.
     */
    private static boolean isMenuState() {
        if (FieldAccessors.getState() == getCommandQueue() || FieldAccessors.getState() == ImageBank.getMenuState() ||
                FieldAccessors.getState() == Accessors.getMenuState() ||
                FieldAccessors.getState() == RuntimeAccessors.getMenuState() ||
                FieldAccessors.getState() == StaticGuards.getMenuState() ||
                FieldAccessors.getState() == ImageBank.getListState() ||
                FieldAccessors.getState() == RuntimeAccessors.getListState() ||
                FieldAccessors.getState() == GuardedAccessors.getMenuState() ||
                FieldAccessors.getState() == Draw.getMenuState() ||
                FieldAccessors.getState() == StaticGuards.getListState() ||
                FieldAccessors.getState() == Accessors.getListState() ||
                FieldAccessors.getState() == Accessors.getPanelState()) {
            return true;
        }
        return false;
    }


    /**
     * Milliseconds become whole seconds by integer division, so 125999 gives 125.
     */
    public static int currentSeconds() {
        return (int) (RuntimeAccessors.getTime() / 1000L);
    }


    /**
     * Each getter below returns its field only when an outside check passes, and otherwise 0, 0L
     * or null. For example, getLastKey returns lastKey only for a positive slot count, so the
     * text-mode letter check in onKeyPressed sees 0 when the count is not positive.
     */
    public static int getLastKey() {
        return GuardedAccessors.getSlotCount() > 0 ? lastKey : 0;
    }

    public static boolean[] getKeyHeld() {
        return Draw.getKeyCount() >= 0 ? keyHeld : null;
    }

    public static ObjectList getImageCache() {
        return ByteReader.getSlotLimit() <= 0 ? imageCache : null;
    }

    public static int getLastPromptIndex() {
        return Accessors.getPromptCount() > 0 ? lastPromptIndex : 0;
    }

    /**
     * Casts its argument to GameState, so any other type throws ClassCastException when the block
     * count is 0 or less.
     */
    public static TileRenderer getStateBlock(Object obj) {
        return RuntimeAccessors.getBlockCount() <= 0 ? ((GameState)obj).stateBlock : null;
    }

    /**
     * Every decode call in this class reads the table through this getter; a positive
     * StringDecoder offset yields null.
     */
    public static short[] getEncodedLabels() {
        return StringDecoder.getOffset() <= 0 ? encodedLabels : null;
    }

    public static long getIdleSince() {
        return StaticGuards.getStateValue() >= 0 ? idleSince : 0L;
    }

    public static GameScreen4 getCommandQueue() {
        return GuardedAccessors.getSlotCount() > 0 ? commandQueue : null;
    }

    /**
     * Records text-mode keys, routes the key to one receiver, then marks key slots in two parallel
     * arrays, GuardedAccessors and Draw. Routing goes to the first present of: active dialog,
     * active screen, menu screen, base state.
     */
    public final void onKeyPressed(int key) {
        if(EntryUtil.isTextMode()) {
            // Accepted keys are digits, the range 'A' to 'z' (which also takes the six symbols
            // between 'Z' and 'a'), 10, 8, 13 and 32. Any other key leaves lastKey unchanged.
            if(
                    (key>='0' && key<='9') ||
                            (key>='A' && key<='z') ||
                            (key==10) ||
                            (key==8) ||
                            (key==13) ||
                            (key==32)
            ) {
                lastKey=key;
            }
        }
        inputSeen = true;
        if(EntryUtil.getActiveDialog()!=null) {
            ByteReader.handleKey(EntryUtil.getActiveDialog(), key);
        }else if(GuardedAccessors.getActiveScreen()!=null) {
            ByteReader.handleKey(GuardedAccessors.getActiveScreen(), key);
        }else if(Accessors.hasMenu()) {
            ByteReader.handleMenuKey(GuardedAccessors.getMenuScreen(), key);
        }else{
            Draw.handleKey(FieldAccessors.getState(), key);
        }
        // in text mode the letters r, t, y, u and i also press slots 21 to 29
        if(EntryUtil.isTextMode()) {
            if(getLastKey()!='r' && getLastKey()!='R') {
                if(getLastKey()!='t' && getLastKey()!='T') {
                    if(getLastKey()!='y' && getLastKey()!='Y') {
                        if(getLastKey()!='u' && getLastKey()!='U') {
                            if(getLastKey()=='i' || getLastKey()=='I') {
                                GuardedAccessors.getKeyStates()[29] = true;
                                Draw.getKeyStates()[29] = true;
                            }
                        } else {
                            GuardedAccessors.getKeyStates()[27] = true;
                            Draw.getKeyStates()[27] = true;
                        }
                    } else {
                        GuardedAccessors.getKeyStates()[25] = true;
                        Draw.getKeyStates()[25] = true;
                    }
                } else {
                    GuardedAccessors.getKeyStates()[23] = true;
                    Draw.getKeyStates()[23] = true;
                }
            } else {
                GuardedAccessors.getKeyStates()[21] = true;
                Draw.getKeyStates()[21] = true;
            }
        }
        // Key 10 shares slot 5 with -5, so in text mode a 10 both becomes lastKey and sets slot 5.
        switch(key) {
            case -7:
                GuardedAccessors.getKeyStates()[13] = true;
                Draw.getKeyStates()[13] = true;
                break;
            case -6:
                GuardedAccessors.getKeyStates()[12] = true;
                Draw.getKeyStates()[12] = true;
                break;
            case -5:
            case 10:
                GuardedAccessors.getKeyStates()[5] = true;
                Draw.getKeyStates()[5] = true;
                break;
            case -4:
                GuardedAccessors.getKeyStates()[6] = true;
                Draw.getKeyStates()[6] = true;
                break;
            case -3:
                GuardedAccessors.getKeyStates()[4] = true;
                Draw.getKeyStates()[4] = true;
                break;
            case -2:
                GuardedAccessors.getKeyStates()[8] = true;
                Draw.getKeyStates()[8] = true;
                break;
            case -1:
                GuardedAccessors.getKeyStates()[2] = true;
                Draw.getKeyStates()[2] = true;
                break;
            case 35:
                GuardedAccessors.getKeyStates()[11] = true;
                Draw.getKeyStates()[11] = true;
                break;
            case 42:
                GuardedAccessors.getKeyStates()[10] = true;
                Draw.getKeyStates()[10] = true;
                break;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // digit keys map to slots 20 to 29
                GuardedAccessors.getKeyStates()[key - 28] = true;
                Draw.getKeyStates()[key - 28] = true;
                break;
            default:
                break;
        }
    }

    /**
     * For -7, -6, '#', '*' and the digits, a release clears only the GuardedAccessors slot, so the
     * Draw slot stays true until clearKeyPress or clearKeyPresses. For -5, 10 and -4 to -1, a
     * release clears both arrays. Releasing a text-mode letter such as 'r' hits the default case,
     * so slot 21 stays set.
     */
    public final void onKeyReleased(int key) {
        if(EntryUtil.isTextMode()) {
            // In text mode any release zeroes lastKey, even for a key that never set it.
            lastKey=0;
        }
        switch(key) {
            case -7:
                GuardedAccessors.getKeyStates()[13] = false;
                break;
            case -6:
                GuardedAccessors.getKeyStates()[12] = false;
                break;
            case -5:
            case 10:
                GuardedAccessors.getKeyStates()[5] = false;
                Draw.getKeyStates()[5] = false;
                break;
            case -4:
                GuardedAccessors.getKeyStates()[6] = false;
                Draw.getKeyStates()[6] = false;
                break;
            case -3:
                GuardedAccessors.getKeyStates()[4] = false;
                Draw.getKeyStates()[4] = false;
                break;
            case -2:
                GuardedAccessors.getKeyStates()[8] = false;
                Draw.getKeyStates()[8] = false;
                break;
            case -1:
                GuardedAccessors.getKeyStates()[2] = false;
                Draw.getKeyStates()[2] = false;
                break;
            case 35:
                GuardedAccessors.getKeyStates()[11] = false;
                break;
            case 42:
                GuardedAccessors.getKeyStates()[10] = false;
                break;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                GuardedAccessors.getKeyStates()[key - 28] = false;
                break;
            default:
                break;
        }
    }

    /**
     * Stores the pointer in tile units: x 100 with a tile size of 16 gives 6. While ByteReader
     * reports a press, the raw pixel point is posted to the image cache list instead, and the
     * movement check is skipped.
     */
    public static void onPointerDragged(int i, int j) {
        pointerX = i / ByteReader.getTileSize();
        pointerY = j / ByteReader.getTileSize();
        if (ByteReader.isPressed()) {
            GuardedAccessors.post(getImageCache(), new TouchPoint(i, j));
            return;
        }
        // cursorMoved becomes true once the compared positions differ by 15 or more on either
        // axis, e.g. differences of 20 and 3. Press and release clear it again.
        if (GuardedAccessors.abs(RuntimeAccessors.getPointerX() - ByteReader.getMouseX()) >= 15 ||
                GuardedAccessors.abs(StaticGuards.getPointerY() - EntryUtil.getMouseY()) >= 15) {
            cursorMoved = true;
        }
    }

    /**
     * Starts a fresh gesture: drag is on; moved, scroll, press and lock are off; press and pointer
     * positions are set to the same tile. touchMode is set only when the current state is
     * ByteReader's state id.
     */
    public static void onPointerPressed(int i, int j) {
        inputSeen = true;
        dragActive = true;
        cursorMoved = false;
        scrollActive = false;
        pressActive = false;
        inputLocked = false;
        if (FieldAccessors.getState() == ByteReader.getStateId()) {
            touchMode = true;
        }
        pressX = i / ByteReader.getTileSize();
        pressY = j / ByteReader.getTileSize();
        pointerX = i / ByteReader.getTileSize();
        pointerY = j / ByteReader.getTileSize();
    }

    public static void onPointerReleased(int i, int j) {
        // scrollActive is set only when neither ByteReader's pressed state nor EntryUtil's hold is
        // reported. pressActive stays true until one of the clear methods below resets it.
        if (!ByteReader.isPressed() && !EntryUtil.isHeld()) {
            scrollActive = true;
        }
        ImageBank.resetPointer();
        Draw.resetInputState();
        dragActive = false;
        pressActive = true;
        cursorMoved = false;
        touchMode = true;
        inputLocked = false;
        pointerX = i / ByteReader.getTileSize();
        pointerY = j / ByteReader.getTileSize();
    }

    /**
     * isTappedIn needs Accessors active or GuardedAccessors started, while isTouchedIn needs
     * ByteReader active. Both then defer to EntryUtil.isInside with the same rectangle.
     */
    public static boolean isTappedIn(int i, int j, int k, int l) {
        if (Accessors.isActive() || GuardedAccessors.isStarted()) {
            return EntryUtil.isInside(i, j, k, l);
        }
        return false;
    }

    public static boolean isTouchedIn(int i, int j, int k, int l) {
        if (!ByteReader.isActive()) {
            return false;
        }
        return EntryUtil.isInside(i, j, k, l);
    }

    /**
     * Both edges are inclusive: i 10 and k 20 accept x from 10 to 30, which is 21 positions.
     */
    public static boolean isPointerIn(int i, int j, int k, int l) {
        if (RuntimeAccessors.getPointerX() >= i && RuntimeAccessors.getPointerX() <= i + k &&
                StaticGuards.getPointerY() >= j && StaticGuards.getPointerY() <= j + l) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same inclusive test as isPointerIn, but against the ByteReader and EntryUtil mouse
     * coordinates instead of the pointer ones.
     */
    public static boolean isPressStartIn(int i, int j, int k, int l) {
        if (ByteReader.getMouseX() >= i && ByteReader.getMouseX() <= i + k && EntryUtil.getMouseY() >= j &&
                EntryUtil.getMouseY() <= j + l) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * clearKeyPress clears one Draw slot and clearKeyState the same GuardedAccessors slot; both
     * also drop the press and drag flags.
     */
    public static void clearKeyPress(int i) {
        pressActive = false;
        dragActive = false;
        Draw.getKeyStates()[i] = false;
    }

    public static void clearKeyState(int i) {
        pressActive = false;
        dragActive = false;
        GuardedAccessors.getKeyStates()[i] = false;
    }

    /**
     * A direction counts as held through its navigation slot or its digit slot: 0 checks 8 (-2) or
     * 28 ('8'), 1 checks 2 (-1) or 22 ('2'), 2 checks 4 (-3) or 24 ('4'), and 3 checks 6 (-4) or
     * 26 ('6'). Any other value returns false.
     */
    public static boolean isDirectionHeld(int i) {
        switch (i) {
            case 0:
                return GuardedAccessors.getKeyStates()[8] || GuardedAccessors.getKeyStates()[28];

            case 1:
                return GuardedAccessors.getKeyStates()[2] || GuardedAccessors.getKeyStates()[22];

            case 2:
                return GuardedAccessors.getKeyStates()[4] || GuardedAccessors.getKeyStates()[24];

            case 3:
                return GuardedAccessors.getKeyStates()[6] || GuardedAccessors.getKeyStates()[26];
        }
        return false;
    }

    /**
     * clearKeyPresses wipes slots 0 to 29 of the Draw array, and clearKeyStates wipes the same
     * range of the GuardedAccessors array.
     */
    public static void clearKeyPresses() {
        pressActive = false;
        dragActive = false;
        for (int i = 0; i < 30; i++) {
            Draw.getKeyStates()[i] = false;
        }

    }

    public static void clearKeyStates() {
        pressActive = false;
        dragActive = false;
        for (int i = 0; i < 30; i++) {
            GuardedAccessors.getKeyStates()[i] = false;
        }

    }

    /**
     * Resets pointer and input state and clears all 30 keyHeld slots through getKeyHeld. It throws
     * NullPointerException when that getter returns null, including after clearStatics.
     */
    public static void resetPointerState() {
        ImageBank.resetPointer();
        Draw.resetInputState();
        dragActive = false;
        pressActive = false;
        for (int i = 0; i < 30; i++) {
            getKeyHeld()[i] = false;
        }

        scrollActive = false;
        cursorMoved = false;
        touchMode = false;
        dragActive = false;
    }

    /**
     * Skipped while the current id is busy. The text is column 1 of the string row at the current
     * slot index, and noticeId changes only when ImageBank is flagged and the slot index is 1.
     */
    public static void showNotice() {
        if (!Accessors.isBusy(ByteReader.getCurrentId())) {
            String s = ByteReader.getStrings()[GuardedAccessors.getSlotIndex()][1];
            int noticeId = 19129;
            if (ImageBank.isFlagged() && GuardedAccessors.getSlotIndex() == 1) {
                noticeId = 19130;
            }
            FieldAccessors.showNotice(ByteReader.getCurrentId(), s, noticeId);
        }
    }

    /**
     * Set by onKeyPressed and onPointerPressed. No method in this class clears it, and
     * clearStatics leaves it unchanged.
     */
    public static boolean inputSeen;

    public static Creature2 player;

    /** Whether the device has a pointer; set where the game canvas is made, from hasPointerEvents(). */
    public static boolean touchScreen;

    /** Closes the dialog on top, leaving the screen below it. */
    public static void clearDialog() {
        activeDialog = null;
    }

    /** The tutorial page now running; GameScreen4 steps and saves it as the player goes. */
    public static MessagePage currentPage;

    /** A toast that stays up for the given number of counts (showToast gives 10). */
    public static void showToast(String s, int duration) {
        showToast(s);
        // This compares references, so the duration changes only when the slot holds this exact
        // String object, as it does after the short-text path above. Long text posted to the queue
        // is not affected.
        if (StaticGuards.getToastSlot().text == s) {
            StaticGuards.getToastSlot().duration = duration;
        }
    }

    /** The player's control mode; in mode 1 (while the player is active) a walk that gives up retreats to the stored anchor (PathWalker.recordPosition). */
    public static byte controlMode;

    /** Set while the player's unit and object actions are repeated to the server after being sent (PathWalker.executePath). */
    public static boolean repeatAction;
}
