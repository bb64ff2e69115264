package alneno;

import com.oblano.StringDecoder;
import unnamed.NetworkConnection;
import unnamed.Dispatcher;
import java.util.Vector;
import unnamed.GameState;
import unnamed.PropertyBag;
import java.util.Hashtable;
import java.io.DataInputStream;
import java.io.IOException;
import unnamed.BaseEntity;
import unnamed.PacketStream;
import unnamed.Sprite2;
import unnamed.Hud;
import unnamed.ObjectList;
import unnamed.BitmapFont;
import unnamed.LevelMap;
import unnamed.TileRenderer;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import javax.microedition.lcdui.Form;
import unnamed.MiDlet;
import unnamed.Sprite3;
import unnamed.PacketHandler;
import unnamed.Ticker2;
import unnamed.ScheduledKey;
import unnamed.MapData;
import unnamed.TileFlags;
import javax.microedition.lcdui.TextField;
import unnamed.IntroScreen;
import unnamed.TitleScreen;
import unnamed.SettingsForm;
import unnamed.Uploader;
import com.oblano.AppState;
import unnamed.MapEntity;
import unnamed.ResetAction;
import unnamed.SpriteState;
import unnamed.Unit;
import unnamed.SpriteCache;
import unnamed.RecordStoreHelper;
import unnamed.GameWindow;
import unnamed.ClockSetting;
import unnamed.PacketBuilder;
import unnamed.TextInputScreen;
import unnamed.TileSet;
import unnamed.SkinRenderer;
import unnamed.Viewport;
import unnamed.MessagePage;
import unnamed.RegionState;
import unnamed.ImageBank;
import javax.microedition.lcdui.Command;
import unnamed.FileBrowser;
import java.util.Enumeration;
import unnamed.CacheEntry2;
import unnamed.Rect;
import unnamed.LabelEffect;
import unnamed.MapRenderer;
import javax.microedition.lcdui.Graphics;
import unnamed.Widget;
import unnamed.ImageAsset;
import unnamed.Item2;
import unnamed.Playfield;
import unnamed.PlayerState;
import unnamed.Entity2;
import unnamed.BallState;
import unnamed.Mob;
import unnamed.Unit2;
import unnamed.GameScreen4;
import unnamed.ItemGridWidget;
import unnamed.MenuScreen;
import unnamed.Swarm;
import unnamed.TileBoard;
import unnamed.GameCharacter;
import unnamed.MessagePanel;
import unnamed.EntityGroup;
import unnamed.GameSprite;
import unnamed.InventoryPanel;
import com.oblano.MapAccessors;
import unnamed.KeyCodeMap;
import unnamed.Projectile;

public class StaticGuards {
    public static int check() {
        return 1;
    }

    public static int checkSpacing() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int colorEnabled() {
        return 1;
    }

    public static int depthOk() {
        return 1;
    }

    public static int flagC() {
        return 1;
    }

    public static int getGuardLevel() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getLayerCount() {
        return 1;
    }

    public static int getLoadCount() {
        return 1;
    }

    public static int getModeValue() {
        return 1;
    }

    public static int getScaleFlag() {
        return 1;
    }

    public static int getStateValue() {
        return 1;
    }

    public static int getStaticCount() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardA() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardI() {
        return 1;
    }

    public static int guardIndex() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardSize() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueA() {
        return 1;
    }

    public static int isAvailable() {
        return 1;
    }

    public static int loopIndex2() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeC() {
        return 1;
    }

    public static int probeCount() {
        return 1;
    }

    public static int queueSize() {
        return 1;
    }

    public static int readCount() {
        return 1;
    }

    public static int readLevel() {
        return 1;
    }

    public static int signOf() {
        return 1;
    }

    public static int stateA() {
        return 1;
    }

    public static int staticFlag() {
        return 1;
    }

    public static int staticGuard() {
        return 1;
    }

    public static int staticState() {
        return 1;
    }

    public static int statusOk() {
        return 1;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int compare(String s1, String s2) {
        return s1.compareTo(s2);
    }

    /** Ids of the classes whose static initialiser has run, in load order. */
    public static final Vector loadedClasses = new Vector();

    public static void register(int classId) {
        loadedClasses.addElement(new Integer(classId));
    }

    public static boolean isConnected(Object o) {
        return ((NetworkConnection) o).connected;
    }

    public static Vector queueOf(Object o) {
        return ((Dispatcher) o).queue;
    }

    public static void enqueue(Vector queue, Object item) {
        queue.addElement(item);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setup(int classId) {
        register(classId);
    }

    public static void registerClass(int classId) {
        register(classId);
    }

    public static int getHeight() {
        return GameState.screenHeight;
    }

    public static int getPointerY() {
        return GameState.pointerY;
    }

    public static void setTouchTarget(Object o1, Object o2) {
        ((unnamed.MenuScreen) o1).paint((unnamed.TileRenderer) o2);
    }

    public static void tickState(Object o) {
        ((unnamed.MenuScreen) o).recycle();
    }

    public static unnamed.MenuScreen getMenuState() {
        return GameState.menuModel;
    }

    public static unnamed.MenuScreen getListState() {
        return GameState.renderer;
    }

    public static Hashtable propertiesOf(Object o) {
        return ((PropertyBag) o).properties;
    }

    public static short readShort(DataInputStream in) throws IOException {
        return in.readShort();
    }

    public static void begin(Object o, byte command) {
        ((BaseEntity) o).renderer = new PacketStream(command);
    }

    public static int getScreenHeight() {
        return GameState.screenHeight;
    }

    public static void initialize(int classId) {
        register(classId);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getHeightOf(Object o) {
        return ((Sprite2) o).width;
    }

    public static int[][] getPayload(Object o) {
        return ((Sprite2) o).frames;
    }

    public static Hud getToastSlot() {
        return Hud.instance;
    }

    public static ObjectList getToastKind() {
        return Hud.messages;
    }

    public static javax.microedition.lcdui.Graphics createTouch(Object o) {
        return ((unnamed.TileRenderer) o).graphics;
    }

    public static void initFonts() {
        BitmapFont.createFonts();
    }

    public static LevelMap getScreen() {
        return GameState.netClient;
    }

    public static void prepare() {
        TileRenderer._cinitclone();
    }

    public static void init(int classId) {
        register(classId);
    }

    public static void init() {
        MiDlet._cinitclone();
    }

    public static int read(Object o, byte[] data, int offset, int length) throws IOException {
        return ((InputStream) o).read(data, offset, length);
    }

    public static byte[] getBytes(String s, String charset) throws UnsupportedEncodingException {
        return s.getBytes(charset);
    }

    public static Form getInfoForm(Object o) {
        return ((MiDlet) o).settings;
    }

    public static void loadSettings(Object o) {
        ((MiDlet) o).loadSettings();
    }

    public static String decodeTail(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String trimText(Object o) {
        return ((String) o).trim();
    }

    public static void drawText(Object font, Object renderer, String text, int x, int y, int alignment, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, alignment, flag);
    }

    public static int getOffsetX(Object o) {
        return ((Sprite2) o).width;
    }

    public static int getViewHeight() {
        return GameState.screenHeight;
    }

    public static void initTable(int classId) {
        register(classId);
    }

    public static void initClass(int classId) {
        register(classId);
    }

    public static int xOffsetOf(Object o) {
        return ((Sprite2) o).width;
    }

    public static int transformOf(Object o) {
        return ((Sprite3) o).transform;
    }

    public static void completeInit() {
        Sprite3._cinitclone();
    }

    public static String intToString(int i) {
        return String.valueOf(i);
    }

    public static int screenHeight() {
        return GameState.screenHeight;
    }

    public static int parseInt(String s) {
        return Integer.parseInt(s);
    }

    public static int getScrollOffset(Object o) {
        return ((unnamed.PlayerState) o).target;
    }

    public static byte getCommandId(Object o) {
        return ((unnamed.Widget) o).type;
    }

    public static void handlePacket2(Object o) throws IOException {
        PacketHandler.readCharacters((PacketStream) o);
    }

    public static void initGuard(int classId) {
        register(classId);
    }

    public static boolean isDead(Object o) {
        return ((Ticker2) o).paused;
    }

    public static byte getBadgeCode(Object o) {
        return ((Ticker2) o).mode;
    }

    public static void addElement(Vector v, Object o) {
        v.addElement(o);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int getKey(Object o) {
        return ((ScheduledKey) o).key;
    }

    public static void lock(int classId) {
        register(classId);
    }

    public static void unlock() {
        MapData.initTables();
    }

    public static short getX(Object o) {
        return ((TileFlags) o).x;
    }

    public static TextField getInfoField(Object o) {
        return ((MiDlet) o).sizeField;
    }

    public static void initialize() {
        IntroScreen.initStatics();
    }

    public static void refreshState() {
        TitleScreen.refreshLabels(GameState.canvasHandler);
    }

    public static int getMaxLevel() {
        return SettingsForm.level;
    }

    public static ObjectList primaryQueue() {
        return Uploader.primaryConfig;
    }

    public static String createTitleLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String textAt(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getScreenWidth() {
        return AppState.instance.getWidth();
    }

    public static int mapEntityType(Object o) {
        return ((MapEntity) o).type;
    }

    public static void markClassLoaded(int classId) {
        register(classId);
    }

    public static String defaultLabel() {
        return ResetAction.exitText;
    }

    public static String asString(Object o) {
        return (String) o;
    }

    public static void resetState(Object o) {
        ((Hud) o).reset();
    }

    public static int getStatus(Object o) {
        return ((Hud) o).duration;
    }

    public static Unit imageOf(Object o) {
        return ((SpriteState) o).target;
    }

    public static int sinOf(int angle) {
        return SpriteCache.sin(angle);
    }

    public static LevelMap level() {
        return GameState.netClient;
    }

    public static String readField(int index) {
        return RecordStoreHelper.loadString(index);
    }

    public static void open(Object o, ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ((GameWindow) o).showList(list, mode, title, withUnits, unitList);
    }

    public static boolean autoEnabled() {
        return ClockSetting.hidden;
    }

    public static PacketBuilder getChannel() {
        return PacketBuilder.getInstance();
    }

    public static void send(Object channel, byte command, byte sub, byte[] data) {
        ((PacketBuilder) channel).writeByteArray(command, sub, data);
    }

    public static void setTouchOwner(Object o1, Object o2) {
        ((unnamed.SkinRenderer) o1).paint((unnamed.TileRenderer) o2);
    }

    public static PacketBuilder getKey() {
        return PacketBuilder.getInstance();
    }

    public static String getPrefix() {
        return ResetAction.altText;
    }

    public static void drawItem(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static TileSet getTextColor() {
        return Hud.checkTiles;
    }

    public static int parseNumber(String s) {
        return Integer.parseInt(s);
    }

    public static int wrapIndex(int value, int max, boolean wrap) {
        return SkinRenderer.clampRange(value, max, wrap);
    }

    public static void moveTo(Object o, int x, int y) {
        ((Viewport) o).setAnchor(x, y);
    }

    public static void setStateValue(Object o, int mode) {
        ((TextInputScreen) o).setInputMode(mode);
    }

    public static PacketBuilder getAlertTarget() {
        return PacketBuilder.getInstance();
    }

    public static Hashtable getKeys(Object o) {
        return ((PropertyBag) o).properties;
    }

    public static int compareKey(String s1, String s2) {
        return s1.compareTo(s2);
    }


    public static void removeEntry(Object o, String text) {
        ((PacketBuilder) o).sendString(text);
    }

    public static void configure(int classId) {
        register(classId);
    }

    public static int getCursorY() {
        return GameState.pointerY;
    }

    public static int getPhase(Object o) {
        return ((MessagePage) o).row;
    }

    public static int indexOf(Object o) {
        return ((MessagePage) o).row;
    }

    public static int getRow(Object o) {
        return ((MessagePage) o).row;
    }

    public static int getState(Object o) {
        return ((MessagePage) o).row;
    }

    public static String getWidgetHolder() {
        return ResetAction.pleaseWaitText;
    }

    public static void prepare(int classId) {
        register(classId);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PacketBuilder reporter() {
        return PacketBuilder.getInstance();
    }

    public static void report(Object o, byte type, short id) {
        ((PacketBuilder) o).writeByteShort(type, id);
    }

    public static Hashtable keySet(Object o) {
        return ((PropertyBag) o).properties;
    }

    public static void walkAll(Object o) {
        ((Hashtable) o).clear();
    }

    public static int pointerY() {
        return GameState.pointerY;
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PacketBuilder getStore() {
        return PacketBuilder.getInstance();
    }

    public static void sendRequest(Object o, byte typeByte, short slot) {
        ((PacketBuilder) o).writeByteShort(typeByte, slot);
    }

    public static void updateCache(Object o, byte typeByte, byte firstByte, byte[] bytes) {
        ((PacketBuilder) o).writeByteArray(typeByte, firstByte, bytes);
    }

    public static byte[][] rowDataOf(Object o) {
        return ((RegionState) o).tiles;
    }

    public static int[][] getSlotsA(Object o) {
        return ((ImageBank) o).slotsA;
    }

    public static int[][] getSlotsC(Object o) {
        return ((ImageBank) o).slotsC;
    }

    public static Command getSaveCommand(Object o) {
        return ((FileBrowser) o).cmdDelete;
    }

    public static Command getUpCommand(Object o) {
        return ((FileBrowser) o).cmdOpen;
    }

    public static Command getCancelCommand(Object o) {
        return ((FileBrowser) o).cmdBack;
    }

    public static int getBrowseMode(Object o) {
        return ((FileBrowser) o).selectedIndex;
    }


    public static String toText(Object o) {
        return (String) o;
    }

    public static Form getMainScreen(Object o) {
        return ((MiDlet) o).mainForm;
    }

    public static void put(Object o, String key, Object value) {
        ((PropertyBag) o).setProperty(key, value);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Enumeration enumerate(Object o) {
        return ((Hashtable) o).keys();
    }

    public static boolean hasNext(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextElement(Enumeration e) {
        return e.nextElement();
    }

    public static long getTime(Object o) {
        return ((CacheEntry2) o).timestamp;
    }

    public static void remove(Object o, String key) {
        ((PropertyBag) o).addElement(key);
    }

    public static short rectHeight(Object o) {
        return ((Rect) o).height;
    }

    public static Hashtable asTable(Object bag) {
        return ((PropertyBag) bag).properties;
    }

    public static int indexOf(String s, String prefix) {
        return s.indexOf(prefix);
    }

    public static BitmapFont createEffectTen() {
        return ImageBank.getFont(10);
    }

    public static int getCol(Object o) {
        return ((LabelEffect) o).speed;
    }

    public static void drawEffect(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static void drawStyledEffect2(Object renderer, String text, int x, int y, int anchor, byte color) {
        SkinRenderer.drawPaletteText((TileRenderer) renderer, text, x, y, anchor, color);
    }

    public static LevelMap gridKey() {
        return GameState.netClient;
    }

    public static int cellSize() {
        return MapRenderer.config;
    }

    public static Graphics surfaceGraphics(Object o) {
        return ((TileRenderer) o).graphics;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String emptyText() {
        return ResetAction.emptyText;
    }

    public static TileSet fontHeight() {
        return SkinRenderer.fontBold;
    }

    public static PacketBuilder getHelpKey() {
        return PacketBuilder.getInstance();
    }

    public static String getVersionText() {
        return ResetAction.versionText;
    }

    public static void resetInputs() {
        GameState.clearKeyStates();
    }

    public static void setInputMode(Object o, int mode) {
        ((TextInputScreen) o).setInputMode(mode);
    }

    public static Widget lookupSlot(Object o) {
        return ((TextInputScreen) o).getTimer();
    }

    public static void showList(Object o1, Object o2, int mode, String title, boolean withUnits, Object o3) {
        ((GameWindow) o1).showList((ObjectList) o2, mode, title, withUnits, (ObjectList) o3);
    }

    public static int compareText(String s1, String s2) {
        return s1.compareTo(s2);
    }

    public static void showMessageCode(Object o, byte code) {
        ((PacketBuilder) o).flushCode(code);
    }

    public static int mapRowsOf(Object o) {
        return ((MapRenderer) o).row;
    }

    public static int mapColsOf(Object o) {
        return ((MapRenderer) o).col;
    }

    public static void drawString(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static ImageAsset makeImage(int cellSize) {
        return MapRenderer.renderMap(cellSize);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getBoxTitle(Object o) {
        return ((TextInputScreen) o).title;
    }

    public static char toLowerCase(char c) {
        return Character.toLowerCase(c);
    }

    public static boolean wasReleased(Object o) {
        return ((TextInputScreen) o).active;
    }

    public static void drawTextBox(Object renderer, int x, int y, int w, int h, boolean active) {
        SkinRenderer.drawBevelPanel((TileRenderer) renderer, x, y, w, h, active);
    }

    public static void prime(int classId) {
        register(classId);
    }

    public static void setCapacity(int classId) {
        register(classId);
    }

    public static void initOther() {
        unnamed.Settings._cinitclone();
    }

    public static String getHelpLabel() {
        return ResetAction.supportText;
    }

    public static int getTickCount() {
        return GameState.frameIndex;
    }

    public static String labelOf(Object o) {
        return ((Item2) o).label;
    }

    public static void paintFrame(Object mapData, Object g, int frameIndex, int x, int y, int anchor, Object image) {
        ((MapData) mapData).drawFrame((TileRenderer) g, frameIndex, x, y, anchor, (ImageAsset) image);
    }

    public static void warmUp(int classId) {
        register(classId);
    }

    public static SkinRenderer getSlotA(Object o) {
        return ((Widget) o).dialogHandler;
    }

    public static byte getSlotB(Object o) {
        return ((Widget) o).type;
    }

    public static TileSet[] getFrames() {
        return Playfield.tiles;
    }

    public static TileSet getCloseIcon() {
        return Hud.checkTiles;
    }

    public static BitmapFont getWrapFont() {
        return BitmapFont.fontSmall;
    }

    public static void scrollWidget(Object o, int dx, int dy) {
        ((Widget) o).updateHoverOffset(dx, dy);
    }

    public static int lineGap(Object o) {
        return ((PlayerState) o).target;
    }

    public static void refresh() {
        TitleScreen.refreshLabels(GameState.canvasHandler);
    }

    public static int rows() {
        return GameState.screenHeight;
    }

    public static boolean isActive(Object o) {
        return ((NetworkConnection) o).isConnected();
    }

    public static int getTarget(Object o) {
        return ((PlayerState) o).target;
    }

    public static int readSample() {
        return GameState.pointerY;
    }

    public static SkinRenderer getHolder(Object o) {
        return ((Widget) o).dialogHandler;
    }

    public static int getIndex(Object o) {
        return ((Widget) o).type;
    }

    public static int clampIndex(int value, int max, boolean wrap) {
        return SkinRenderer.clampRange(value, max, wrap);
    }

    public static PacketBuilder getSession() {
        return PacketBuilder.getInstance();
    }

    public static void updateEntity(Object o) {
        ((Entity2) o).updateBounds();
    }

    public static int fullHeight() {
        return GameState.screenHeight;
    }

    public static TitleScreen value() {
        return GameState.canvasHandler;
    }

    public static int getMaxX(Object o) {
        return ((MapRenderer) o).row;
    }

    public static int getMaxY(Object o) {
        return ((MapRenderer) o).col;
    }

    public static ImageAsset getImageFor(int cellSize) {
        return MapRenderer.renderMap(cellSize);
    }

    public static int getDefaultScale() {
        return MapRenderer.config;
    }

    public static void drawBox(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static int widthOf(Object o) {
        return ((Sprite3) o).lives;
    }

    public static int anchorOf(Object o) {
        return ((Sprite3) o).lives;
    }

    public static int typeOf(Object o) {
        return ((Sprite3) o).score;
    }

    public static String decodeStatic(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String unpackLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static void registerGuard(int classId) {
        register(classId);
    }

    public static void sendCommand(Object o, byte command) {
        ((PacketBuilder) o).flushCode(command);
    }

    public static int getPosition(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static String normalize(String s) {
        return s.trim();
    }

    public static int rankOf(Object o) {
        return ((Unit) o).rank;
    }

    public static int drawOffsetYOf(Object o) {
        return Mob.offsetY2Of(o);
    }

    public static Widget createSlot(Object o) {
        return ((TextInputScreen) o).getTimer();
    }

    public static PacketBuilder getKeyStore() {
        return PacketBuilder.getInstance();
    }

    public static void storeKey(Object o, String text) {
        ((PacketBuilder) o).writeTextMessage(text);
    }

    public static int getAreaHeight(Object o) {
        return ((BallState) o).areaHeight;
    }

    public static int nextValue() {
        return GameState.pointerY;
    }

    public static int getCurrentValue(Object o) {
        return ((BallState) o).targetPosition;
    }

    public static LevelMap getSaveDirectory() {
        return GameState.netClient;
    }

    public static int getYOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static boolean isAnimating(Object o) {
        return ((Unit) o).moving;
    }

    public static int flagsOf(Object o) {
        return ((unnamed.SpriteFrame) o).flags;
    }

    public static PacketBuilder pendingLoads() {
        return PacketBuilder.getInstance();
    }

    public static ImageAsset createImage(byte[] data) {
        return ImageAsset.loadFromBytes(data);
    }

    public static Hashtable tableOf(Object o) {
        return (Hashtable) o;
    }

    public static PacketBuilder cache() {
        return PacketBuilder.getInstance();
    }

    public static void store(Object o, byte type, short id) {
        ((PacketBuilder) o).writeByteShort(type, id);
    }

    public static PacketBuilder getErrorCode() {
        return PacketBuilder.getInstance();
    }

    public static void loadFallback(Object o, byte type, short id) {
        ((PacketBuilder) o).writeByteShort(type, id);
    }

    public static int[] getBuffer() {
        return unnamed.ClockSetting.db;
    }

    public static byte questTypeOf(Object o) {
        return ((Unit2) o).priority;
    }

    public static String nameOf(Object o) {
        return ((Unit2) o).label;
    }

    public static String entityNameOf(Object o) {
        return ((Mob) o).title;
    }

    public static int ticksOf(Object o) {
        return ((Unit) o).rank;
    }

    public static PacketBuilder packetBuilder() {
        return PacketBuilder.getInstance();
    }

    public static void sendShortByte(Object o, short id, byte flag, byte kind) {
        ((PacketBuilder) o).writeShortBytes(id, flag, kind);
    }

    public static void paintTextBox(Object o1, Object o2) {
        ((unnamed.TextBlock) o1).draw((unnamed.TileRenderer) o2);
    }

    public static int getCurrentIndex(Object o) {
        return ((GameScreen4) o).mode;
    }

    public static void refreshItem(Object o) {
        ((ItemGridWidget) o).drawIcons();
    }

    public static int findIndex(Object o) {
        return ((MessagePage) o).row;
    }

    public static int getLineGap(Object o) {
        return ((Unit) o).hitY;
    }

    public static int getUnitMode(Object o) {
        return ((Unit) o).mode;
    }

    public static void setGuardLimit(int classId) {
        register(classId);
    }

    public static int phaseOf(Object o) {
        return ((Unit) o).phase;
    }

    public static boolean isHidden(Object o) {
        return ((Unit) o).hidden;
    }

    public static int getBaseY(Object o) {
        return ((Unit) o).offsetY;
    }

    public static boolean isFrozen(Object o) {
        return ((Unit) o).frozen;
    }

    public static int getId(Object o) {
        return ((Unit) o).rank;
    }

    public static boolean isAlerted(Object o) {
        return ((Unit) o).targetIndex != -1;
    }

    public static boolean isBusy(Object o) {
        return ((Unit) o).moving;
    }

    public static LevelMap getBoardBound() {
        return GameState.netClient;
    }

    public static void lockUnit(Object o) {
        ((Mob) o).inverted = true;
    }

    public static void moveItem(Object o1, Object o2) {
        ((MenuScreen) o1).attach((MenuScreen) o2);
    }

    public static boolean isIdle(Object o) {
        return ((Unit) o).frozen;
    }

    public static unnamed.TileInfo[] getStats(Object o) {
        return ((unnamed.ItemTooltip) o).stats;
    }

    public static byte getBound(Object o) {
        return ((unnamed.ItemTooltip) o).level;
    }

    public static int getLevel(Object o) {
        return ((unnamed.Creature2) o).level;
    }

    public static int getCountA(Object o) {
        return ((unnamed.TileInfo) o).total;
    }

    public static String getPrefixB() {
        return ResetAction.mpCostLabel;
    }

    public static String getPrefixC() {
        return ResetAction.effectLabel;
    }

    public static String getPrefixD() {
        return ResetAction.effectTimeLabel;
    }

    public static String getSuffixB() {
        return ResetAction.attackText;
    }

    public static String getSuffixC() {
        return ResetAction.buffText;
    }

    public static String sliceShorts(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getLabelOf(Object o) {
        return ((Unit) o).title;
    }

    public static int getBaseRow(Object o) {
        return ((Unit) o).offsetY;
    }

    public static boolean isLocked(Object o) {
        return ((Unit) o).frozen;
    }

    public static int getSlot(Object o) {
        return ((Unit) o).rank;
    }

    public static PacketBuilder getWorldId() {
        return PacketBuilder.getInstance();
    }

    public static LevelMap getLevelWidth() {
        return GameState.netClient;
    }

    public static String getMsgId() {
        return ResetAction.okText;
    }

    public static LevelMap getMap() {
        return GameState.netClient;
    }

    public static short getOwnerId(Object o) {
        return ((Unit) o).ownerId;
    }

    public static int getTimeout(Object o) {
        return ((Unit) o).timeoutMs;
    }

    public static long startTime(Object o) {
        return ((Unit) o).startTime;
    }

    public static void resetTimer(Object o) {
        ((Unit) o).startTime = System.currentTimeMillis();
    }

    public static boolean isExpiring(Object o) {
        return ((Mob) o).expiring;
    }

    public static LevelMap currentMap() {
        return GameState.netClient;
    }

    public static int getBodyHeight(Object o) {
        return Mob.offsetY2Of(o);
    }

    public static void drawMapFrame(Object mapData, Object renderer, int frame, int x, int y, int transform, Object image) {
        ((MapData) mapData).drawFrame((TileRenderer) renderer, frame, x, y, transform, (ImageAsset) image);
    }

    public static boolean isPaused(Object o) {
        return ((Unit) o).frozen;
    }

    public static PacketBuilder getQueue() {
        return PacketBuilder.getInstance();
    }

    public static PacketBuilder getSoundId() {
        return PacketBuilder.getInstance();
    }

    public static int getVolume(Object o) {
        return ((Unit) o).rank;
    }

    public static void endFrame(Object o) {
        ((unnamed.BasePanel) o).update2();
    }

    public static unnamed.ActionRequest find(String name, byte kind) {
        return unnamed.FriendsPanel.findEntry(name, kind);
    }

    public static unnamed.ActionRequest findEntry(String name, byte kind) {
        return unnamed.FriendsPanel.findEntry(name, kind);
    }

    public static unnamed.TileSet getIcon() {
        return Hud.checkTiles;
    }

    public static unnamed.Widget getInputButton(Object o) {
        return ((TextInputScreen) o).getTimer();
    }

    public static int getScrollY(Object o) {
        return ((BallState) o).targetPosition;
    }

    public static String getText(Object o) {
        return ((unnamed.KeyLabel) o).label;
    }

    public static String lookup(Object o) {
        return ((Unit) o).title;
    }

    public static void showMenu(Object o, ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ((GameWindow) o).showList(list, mode, title, withUnits, unitList);
    }

    public static int offsetY(Object o) {
        return ((Entity2) o).speed * ((Entity2) o).timer;
    }

    public static int getType(Object o) {
        return ((Swarm) o).type;
    }

    public static int getBandHeight() {
        return GameState.screenHeight;
    }

    public static int getPower(Object o) {
        return ((Sprite3) o).type;
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String indexKey(int i) {
        return Integer.toHexString(i);
    }

    public static ObjectList productIds() {
        return unnamed.Item2.productIds;
    }

    public static ImageAsset gradeFrames() {
        return unnamed.Item2.gradeFrames;
    }

    public static byte modeOf(Object o) {
        return ((unnamed.Item2) o).flags_e;
    }

    public static String[] attrNames() {
        return unnamed.Item2.labels;
    }

    public static byte[] attrColors() {
        return unnamed.Item2.tileIdsAlt;
    }

    public static byte[] attrTypes() {
        return unnamed.Item2.tileIds;
    }

    public static String[] getNameTable() {
        return unnamed.Item2.labels;
    }

    public static byte[] getCodeTable() {
        return unnamed.Item2.tileIds;
    }

    public static void drawNumber(Object digits, int x, int y, int value, int size, Object g, int style) {
        unnamed.Item2.drawCount((unnamed.TileSet) digits, x, y, value, size, (unnamed.TileRenderer) g, style);
    }

    public static LevelMap getGrid() {
        return GameState.netClient;
    }

    public static boolean isBlocked(Object o) {
        return ((Unit) o).blocked;
    }

    public static PacketBuilder getPacketKind() {
        return PacketBuilder.getInstance();
    }

    public static int[] getCounts(Object o) {
        return ((TileBoard) o).counts;
    }

    public static String[] getTexts(Object o) {
        return ((TileBoard) o).texts;
    }

    public static int clampRange(int value, int max, boolean wrap) {
        return SkinRenderer.clampRange(value, max, wrap);
    }

    public static void loadTables(int classId) {
        register(classId);
    }

    public static int clamp(int value, int max, boolean wrap) {
        return unnamed.SkinRenderer.clampRange(value, max, wrap);
    }

    public static unnamed.TileSet closeIcon() {
        return Hud.checkTiles;
    }

    public static unnamed.TileSet deleteIcon() {
        return Hud.checkTiles;
    }

    public static int getMenu() {
        return unnamed.LayoutConfig.menu;
    }

    public static String menuSuffix() {
        return unnamed.ResetAction.partyInviteText;
    }

    public static unnamed.TileSet statusIcons() {
        return Hud.iconTiles;
    }

    public static void paintMenu(Object o, Object renderer) {
        ((unnamed.MenuScreen) o).paint((unnamed.TileRenderer) renderer);
    }

    public static void returnTo(Object o1, Object o2) {
        ((unnamed.MenuScreen) o1).attach((unnamed.MenuScreen) o2);
    }

    public static void showPopup(Object o, ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ((GameWindow) o).showList(list, mode, title, withUnits, unitList);
    }

    public static void scrollTo(Object o, int x, int y) {
        ((unnamed.Viewport) o).setAnchor(x, y);
    }

    public static void initTileBoard(int classId) {
        register(classId);
    }

    public static int getJumpHeight(Object o) {
        return ((GameCharacter) o).jumpHeight;
    }

    public static LevelMap getSelectedEntity() {
        return GameState.netClient;
    }

    public static long getTimeoutBase(Object o) {
        return ((GameCharacter) o).timeoutBase;
    }

    public static String getPendingTarget(Object o) {
        return ((GameCharacter) o).pendingTarget;
    }

    public static unnamed.Coordinate3[][] grid() {
        return unnamed.Product.records;
    }

    public static String[] suffixes() {
        return unnamed.Item2.componentSuffixes;
    }

    public static String[] namePrefixes() {
        return unnamed.Item2.labels;
    }

    public static byte[] codes() {
        return unnamed.Item2.tileIdsAlt;
    }

    public static void paintMessage(Object o, Object renderer) {
        ((MessagePanel) o).paint((TileRenderer) renderer);
    }

    public static void drawTextOutline(Object screen, Object renderer) {
        ((MenuScreen) screen).paint((TileRenderer) renderer);
    }

    public static void paintScreen(Object screen, Object renderer) {
        ((MenuScreen) screen).paint((TileRenderer) renderer);
    }

    public static void paintPanel(Object o, Object renderer, boolean compact) {
        ((ItemGridWidget) o).drawPanel((TileRenderer) renderer, compact);
    }

    public static void paintTooltip(Object o, Object renderer, boolean compact) {
        ((ItemGridWidget) o).drawPanel((TileRenderer) renderer, compact);
    }

    public static void drawLine(Object renderer, int x1, int y1, int x2, int y2) {
        TileRenderer.drawLine(((TileRenderer) renderer).graphics, x1, y1, x2, y2);
    }

    public static int getRank(Object o) {
        return ((Unit) o).rank;
    }

    public static int getVerticalOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static void showListScreen(Object o, ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ((GameWindow) o).showList(list, mode, title, withUnits, unitList);
    }

    public static PacketBuilder getConnection() {
        return PacketBuilder.getInstance();
    }

    public static ImageAsset loadImage(byte[] data) {
        return ImageAsset.loadFromBytes(data);
    }

    public static LevelMap getSheet() {
        return GameState.netClient;
    }

    public static String getSpriteKind(Object o) {
        return ((Unit) o).title;
    }

    public static void addEntry(Object entity) {
        EntityGroup.addToPrimary((Entity2) entity);
    }

    public static String getCacheKey(Object o) {
        return ((Unit) o).cacheKey;
    }

    public static int getCode(Object o) {
        return GameSprite.getType(o);
    }

    public static String getLabelFor(Object entry) {
        return ((Unit2) entry).label;
    }

    public static PacketBuilder getCommandQueue() {
        return PacketBuilder.getInstance();
    }

    public static void openDialog(Object window, Object list, int mode, String title, boolean withUnits, Object unitList) {
        ((GameWindow) window).showList((ObjectList) list, mode, title, withUnits, (ObjectList) unitList);
    }

    public static int getSharedGridY() {
        return unnamed.ItemGridWidget.textY;
    }

    public static int getLayoutOffset() {
        return unnamed.ItemGridWidget.viewX;
    }

    public static int getRowCountFor(Object o) {
        return ((unnamed.ItemGridWidget) o).items.size();
    }

    public static String[] getElementNames() {
        return unnamed.Item2.labels;
    }

    public static byte[] getElementFormats() {
        return unnamed.Item2.tileIds;
    }

    public static byte[] getElementFonts() {
        return unnamed.Item2.tileIdsAlt;
    }

    public static int ownerCode(Object o) {
        return ((Unit) o).rank;
    }

    public static String getEntryLabel(Object o) {
        return ((Unit2) o).label;
    }

    public static void showDialog(Object o1, Object o2, int mode, String title, boolean withUnits, Object o3) {
        ((GameWindow) o1).showList((ObjectList) o2, mode, title, withUnits, (ObjectList) o3);
    }

    public static ItemGridWidget readInput() {
        return ItemGridWidget.getInstance();
    }

    public static int getKind(Object o) {
        return ((Unit) o).tier;
    }

    public static unnamed.BitmapFont getRendererOne() {
        return unnamed.ImageBank.getFont(1);
    }

    public static unnamed.BitmapFont getAltRendererTwo() {
        return unnamed.ImageBank.getFont(11);
    }

    public static int getPendingCount() {
        return unnamed.GameState.player.attributePoints;
    }

    public static String cancelLabel() {
        return unnamed.ResetAction.cancelText;
    }

    public static String closeLabel() {
        return unnamed.ResetAction.closeText;
    }

    public static PacketBuilder connection() {
        return PacketBuilder.getInstance();
    }

    public static String dialogHost() {
        return unnamed.ResetAction.leaveClanPrompt;
    }

    public static String infoTitle() {
        return unnamed.ResetAction.contributeGoldPrompt;
    }

    public static String saveSuffix() {
        return unnamed.ResetAction.sloganText;
    }

    public static void showScreen(Object o1, Object o2) {
        ((MenuScreen) o1).attach((MenuScreen) o2);
    }

    public static String membersLabel() {
        return unnamed.ResetAction.membersText;
    }

    public static String valueLabel() {
        return unnamed.ResetAction.changeText;
    }

    public static int viewExtent() {
        return unnamed.GameState.screenHeight;
    }

    public static void openMenu(Object o, ObjectList list, int mode, String title, boolean withUnits, ObjectList unitList) {
        ((GameWindow) o).showList(list, mode, title, withUnits, unitList);
    }

    public static void setupDialog(Object o, String message, Object icon, boolean flag, String subtitle) {
        ((unnamed.ChoiceDialog) o).configureText(message, (unnamed.Widget) icon, flag, subtitle);
    }

    public static String countOf(Object o) {
        return ((unnamed.ef) o).name;
    }

    public static int typeCode(Object o) {
        return ((Unit) o).rank;
    }

    public static PacketBuilder getAnchor() {
        return PacketBuilder.getInstance();
    }

    public static void setStateFor(Object session, byte command) {
        ((PacketBuilder) session).flushCode(command);
    }

    public static String unitText(Object entry) {
        return ((Unit2) entry).label;
    }

    public static String idAt(Object o) {
        return ((Unit) o).title;
    }

    public static int getCharacterId(Object o) {
        return ((Unit) o).rank;
    }

    public static void drawMessage(Object o, Object g) {
        ((MessagePanel) o).paint((TileRenderer) g);
    }

    public static LevelMap getRng() {
        return GameState.netClient;
    }

    public static Unit selectedUnit() {
        return InventoryPanel.selectedUnit;
    }

    public static Unit getFocusEntity() {
        return InventoryPanel.selectedUnit;
    }

    public static ObjectList getCurrentList() {
        return MapAccessors.placements();
    }


    public static boolean isDisabled(Object o) {
        return ((Unit) o).mode == 4;
    }

    public static void drawGridFull(Object o, Object g, boolean compact) {
        ((unnamed.ItemGridWidget) o).drawPanel((unnamed.TileRenderer) g, compact);
    }

    public static byte kindOf(Object o) {
        return ((unnamed.Unit2) o).priority;
    }

    public static String textOfNode(Object o) {
        return ((unnamed.Unit2) o).label;
    }

    public static int getTop() {
        return unnamed.ItemGridWidget.viewY;
    }

    public static int getPressY() {
        return unnamed.GameState.pressY;
    }

    public static void beginPaint(Object o, Object renderer) {
        ((Unit) o).drawEffects((TileRenderer) renderer);
    }

    public static void endPaint(Object o, Object renderer) {
        ((Unit) o).drawProgressBar((TileRenderer) renderer);
    }

    public static void drawBase(Object o, Object renderer) {
        ((Unit) o).drawEffects((TileRenderer) renderer);
    }

    public static void drawOverlay(Object o, Object renderer) {
        ((Unit) o).drawProgressBar((TileRenderer) renderer);
    }

    public static void ensureCapacity(int classId) {
        register(classId);
    }

    public static void warmUp() {
        unnamed.BoardPanel._cinitclone();
    }

    public static ObjectList getItems(Object o) {
        return ((unnamed.BoardPanel) o).title;
    }

    public static String getListMenuTitle() {
        return unnamed.ResetAction.friendListText;
    }

    public static String getName(Object o) {
        return ((Unit) o).title;
    }

    public static byte getPage(Object o) {
        return ((unnamed.BoardPanel) o).direction;
    }

    public static String helpIconLabel() {
        return unnamed.ResetAction.promoteDemoteText;
    }

    public static String levelPrefix() {
        return unnamed.ResetAction.levelShortText;
    }

    public static String okButtonLabel() {
        return unnamed.ResetAction.joinText;
    }

    public static void setParent(Object o1, Object o2) {
        ((MenuScreen) o1).attach((MenuScreen) o2);
    }

    public static PacketBuilder getService() {
        return PacketBuilder.getInstance();
    }

    public static unnamed.TileSet getStatusSprites() {
        return Hud.arrowTiles;
    }

    public static PacketBuilder newPacket() {
        return PacketBuilder.getInstance();
    }

    public static void sendSelection(Object o, short id, byte flag, byte kind) {
        ((PacketBuilder) o).writeShortBytes(id, flag, kind);
    }

    public static int getScore(Object o) {
        return ((Unit) o).score;
    }

    public static int getPressTicks() {
        return GameState.counter;
    }

    public static unnamed.SkinRenderer getHandler(Object o) {
        return ((unnamed.Widget) o).dialogHandler;
    }

    public static unnamed.Widget getMessageCommand() {
        return unnamed.MenuScreen2.primaryButton;
    }

    public static void setScrollOffset(Object o, int x, int y) {
        ((unnamed.Viewport) o).setAnchor(x, y);
    }

    public static void setLimit(int classId) {
        register(classId);
    }

    public static String getCancelLabel() {
        return ResetAction.leaveClanText;
    }

    public static String getMenuLabel() {
        return ResetAction.autoText;
    }

    public static String getNameText() {
        return GameState.player.title;
    }

    public static int getIdValue() {
        return GameState.player.rank;
    }

    public static String spriteNameOf(Object o) {
        return ((unnamed.Sprite) o).label;
    }

    public static String getOwnerName(Object o) {
        return ((Unit) o).title;
    }

    public static String getPlayerName(Object o) {
        return ((Unit) o).title;
    }

    public static unnamed.BitmapFont defaultFont() {
        return unnamed.BitmapFont.fontMain;
    }

    public static void drawLayers(Object o, Object g) {
        ((Unit) o).drawEffects((TileRenderer) g);
    }

    public static int[][] cellsOf(Object o) {
        return ((ImageBank) o).slotsA;
    }

    public static int[][] xOffsets(Object o) {
        return ((ImageBank) o).slotsE;
    }

    public static byte[][] pairsOf(Object o) {
        return ((RegionState) o).tiles;
    }

    public static int sizeOf(Object o) {
        return ((RegionState) o).level;
    }

    public static int biasB(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int adjust(Object o) {
        return ((Unit) o).height;
    }

    public static Unit currentUnit() {
        return unnamed.GameWindow.currentUnit;
    }

    public static boolean isLoggedIn() {
        return unnamed.PacketHandler.inWorld();
    }

    public static unnamed.ObjectList getPendingRecords() {
        return unnamed.Uploader.primaryConfig;
    }

    public static int getUnitId(Object o) {
        return ((Unit) o).bodyX;
    }

    public static byte getCurrentSlot() {
        return unnamed.Settings2.playerSlot;
    }

    public static void writeByte(Object o, byte command) {
        begin(o, command);
    }

    public static void writeCode(Object o, byte command) {
        ((PacketBuilder) o).flushCode(command);
    }

    public static int getTextCode() {
        return unnamed.RemoteCommands.messageDuration;
    }

    public static byte getPacketCode() {
        return unnamed.Settings2.quality;
    }

    public static java.util.Hashtable propertyNames(Object bag) {
        return ((PropertyBag) bag).properties;
    }

    public static unnamed.GameScreen4 getPrimaryItem() {
        return GameState.tileBuffer;
    }

    public static unnamed.ItemGridWidget getSelected() {
        return unnamed.ItemGridWidget.getInstance();
    }

    public static byte getCharCode(Object o) {
        return ((KeyCodeMap) o).keyRow;
    }

    public static void onArrive(Object o) {
        ((Mob) o).inverted = true;
    }

    public static String getLightButtonText() {
        return ResetAction.addFriendText;
    }

    public static unnamed.SpriteAnimation findAnimation(int id) {
        return Unit.lookupOrCreate(id);
    }

    public static int getOwnerKey(Object o) {
        return ((Unit) o).ownerId;
    }

    public static unnamed.MessagePage getMode() {
        return unnamed.MessagePage.current();
    }

    public static String getLabel(Object o) {
        return ((Unit) o).title;
    }

    public static int sin(int angle) {
        return unnamed.SpriteCache.sin(angle);
    }

    public static void sendRequest(Object o, int type, Object list, String command, short id1, int id2, byte flag) {
        ((PacketBuilder) o).writeSwitchRecord(type, (ObjectList) list, command, id1, id2, flag);
    }

    public static ObjectList getAnimations(Object o) {
        return ((Unit) o).detailDialog;
    }

    public static ObjectList getTileList(Object o) {
        return ((Unit) o).owner;
    }

    public static ObjectList getSpriteFrames(Object o) {
        return ((Unit) o).owner;
    }

    public static int getDistance(Object o) {
        return ((Projectile) o).travelled;
    }

    public static byte getItemCount(Object o) {
        return ((unnamed.ItemTooltip) o).level;
    }

    public static int toCount(Object o) {
        return ((Unit) o).level;
    }

    public static int getSlotH(Object o) {
        return ((unnamed.BallState) o).areaHeight;
    }

    public static BitmapFont getFont(int id) {
        return unnamed.ItemGridWidget.getRenderer(id);
    }

    public static int getMode(Object o) {
        return ((Unit) o).kindCode;
    }

    public static int getCurrentTarget(Object o) {
        return ((Unit) o).targetIndex;
    }

    public static int getOffsetY(Object o) {
        return ((Unit) o).originY;
    }

    public static Unit getSelection() {
        return unnamed.GameWindow.currentUnit;
    }

    public static void openInput(Object dialog, String message, Object button, boolean numeric, String subtitle) {
        ((unnamed.ChoiceDialog) dialog).configureText(message, (Widget) button, numeric, subtitle);
    }

    public static void showChoice(Object dialog, String message, Object button, boolean numeric, String subtitle) {
        ((unnamed.ChoiceDialog) dialog).configureText(message, (Widget) button, numeric, subtitle);
    }

    public static void showChoiceDialog(Object dialog, String message, Object button, boolean numeric, String subtitle) {
        ((unnamed.ChoiceDialog) dialog).configureText(message, (Widget) button, numeric, subtitle);
    }

    public static PacketBuilder getActionTarget() {
        return PacketBuilder.getInstance();
    }

    public static void setAction(Object session, int command) {
        ((PacketBuilder) session).flushCode((byte) command);
    }

    public static int getCount(Object o) {
        return ((unnamed.MessagePage) o).row;
    }

    public static int getMessageDuration() {
        return unnamed.RemoteCommands.messageDuration;
    }

    public static void drawFrame(Object o, int x, int y, int level, int size, Object g, int shift) {
        ((unnamed.RatingRenderer) o).drawLevelIcons(x, y, level, size, (TileRenderer) g, shift);
    }

    public static int getOffsetYOf(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getBaseOffset(Object o) {
        return ((Unit) o).height;
    }

    public static String getRawText(Object o) {
        return ((Unit) o).title;
    }

    public static int getCellX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static String getMenuStyle() {
        return ResetAction.menuCapsText;
    }

    public static String getSeparator() {
        return unnamed.ResetAction.requestText;
    }

    public static String[] getLabels() {
        return unnamed.ResetAction.progressNames;
    }

    public static int getDefaultA(Object o) {
        return ((Unit) o).headImage;
    }

    public static int getSelected(Object o) {
        return ((Unit) o).selectedIndex;
    }

    public static boolean isReady(Object o) {
        return ((Unit) o).visible;
    }

    public static int getPadLeft(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getPadRight(Object o) {
        return ((Unit) o).hitY;
    }

    public static byte[][] getFrameBounds(Object region) {
        return ((RegionState) region).tiles;
    }

    public static int getFrameHeight(Object region) {
        return ((RegionState) region).level;
    }

    public static void drawAnimation(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameTransposed((TileRenderer) renderer, x, y, frame, flip);
    }

    public static unnamed.SpriteAnimation getAnimation(int id) {
        return Unit.lookupOrCreate(id);
    }

    public static int getAnchorIndex(Object o) {
        return ((Unit) o).anchorIndex;
    }

    public static byte[][][] getFrameOffsets(Object region) {
        return ((RegionState) region).flags;
    }

    public static void drawImageRegion(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
        ((TileRenderer) renderer).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, x, y, anchor);
    }

    public static void drawImageFrame(Object part, Object renderer, int x, int y, int row, int lane) {
        ((unnamed.TileSprite2) part).drawFrame((TileRenderer) renderer, x, y, row, lane);
    }

    public static int getMaxHeight() {
        return GameState.screenHeight;
    }

    public static String getTitle(Object o) {
        return ((unnamed.Unit2) o).label;
    }

    public static boolean isOnScreen(Object o) {
        return Unit.isInViewRange((Unit) o);
    }

    public static int[][] getAttrOTable() {
        return unnamed.Unit.attrOTable;
    }

    public static int getMaxHealth(Object o) {
        return ((unnamed.Unit) o).highWater;
    }

    public static PacketBuilder playerId() {
        return PacketBuilder.getInstance();
    }

    public static int getSlotCount() {
        return unnamed.LevelScreen.slotCount;
    }

    public static int[][] getSlotTable() {
        return unnamed.LevelScreen.getSlots();
    }

    public static void drawBadge(Object renderer, String text, int x, int y, int anchor, byte color) {
        unnamed.SkinRenderer.drawPaletteText((unnamed.TileRenderer) renderer, text, x, y, anchor, color);
    }

    public static int scaleOf(Object o) {
        return ((MapRenderer) o).col;
    }

    public static int columnsOf(Object o) {
        return ((MapRenderer) o).row;
    }

    public static int spacing() {
        return MapRenderer.config;
    }

    public static ObjectList getSpriteList() {
        return unnamed.LevelMap.hudSheet;
    }

    public static unnamed.ChestEntry createEntry(String type, String data) {
        return new unnamed.ChestEntry(type, data);
    }

    public static void clearEntries(Object list) {
        unnamed.SpriteCache.sortByRating((ObjectList) list);
    }

    public static String keyOf(Object o) {
        return ((Unit) o).title;
    }

    public static boolean isPointValid(int x, int y) {
        return x >= 0 && y >= 0 && x < GameState.netClient.pixelWidth && y < GameState.netClient.pixelHeight;
    }

    public static String spacer() {
        return unnamed.ResetAction.physicalDamageLabel;
    }

    public static String suffixText() {
        return unnamed.ResetAction.allDamageLabel;
    }

    public static String prefixText() {
        return unnamed.ResetAction.defenseLabel;
    }

    public static String unitLabel() {
        return unnamed.ResetAction.mpIncreaseLabel;
    }

    public static int hasRight() {
        return unnamed.GameState.player.attributePoints;
    }

    public static String[] itemNames() {
        return unnamed.Item2.labels;
    }

    public static byte[] itemCounts() {
        return unnamed.Item2.tileIds;
    }

    public static byte[] labelTable() {
        return unnamed.Item2.tileIdsAlt;
    }

    public static int flagFor(Object o) {
        return ((Unit) o).tier;
    }

    public static int hasFlag(int flags, int bit) {
        return (flags >> bit) & 1;
    }

    public static unnamed.ObjectList unitList() {
        return unnamed.LevelMap.menuSheet;
    }

    public static int unitKind(Object o) {
        return ((Unit) o).rank;
    }

    public static int getStep(Object o) {
        return ((unnamed.MessagePage) o).row;
    }

    public static int getAnchorOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getPadding(Object o) {
        return ((Unit) o).height;
    }

    public static boolean hasFlag(Object o) {
        return ((Unit) o).checked;
    }

    public static ObjectList getEntries(Object o) {
        return ((Unit) o).detailDialog;
    }

    public static boolean isBlocking(Object o) {
        return ((unnamed.TileSprite) o).isActive();
    }

    public static void handlePacket52(Object o) {
        unnamed.PacketHandler.readMenu((unnamed.PacketStream) o);
    }

    public static unnamed.LevelMap getLocalId() {
        return GameState.netClient;
    }

    public static int toKey(Object o) {
        return ((Unit) o).tier;
    }

    public static int matchKey(int flags, int bit) {
        return (flags >> bit) & 1;
    }

    public static int baseValue() {
        return getScreenWidth();
    }

    /** A ring of the given size with its top left corner at (x, y), drawn from the start angle. */
    public static void drawCell(Object g, int x, int y, int size, int startAngle) {
        ((unnamed.TileRenderer) g).graphics.drawArc(x, y, size, size, startAngle, 360);
    }

    public static unnamed.PathWalker lastInput() {
        return GameState.player.animation;
    }

    public static unnamed.PathWalker readCode() {
        return GameState.player.animation;
    }

    public static String getScrollDownLabel() {
        return unnamed.ResetAction.showInfoText;
    }

    public static int getUnreadCount() {
        return unnamed.BoardView.countPending();
    }

    public static void prepareView(Object o) {
        ((unnamed.BoardView) o).activate();
    }

    public static unnamed.Item2 getCompanion() {
        return unnamed.InventoryPanel.companion;
    }

    public static unnamed.ImageAsset getItemImage(Object o) {
        return ((unnamed.Product) o).image;
    }

    public static int frameIndex() {
        return unnamed.LevelMap.levelId;
    }

    public static int tooltipKey(Object o) {
        return ((unnamed.ItemTooltip) o).index;
    }

    public static byte getSnapshot() {
        return unnamed.GameState.storedChoice;
    }

    public static void drawSpriteCell(Object font, Object renderer, String text, int x, int y, int alignment, boolean flag) {
        ((BitmapFont) font).drawString((TileRenderer) renderer, text, x, y, alignment, flag);
    }

    public static void drawLine(int type, int x1, int y1, int x2, int y2, int count) {
        unnamed.BattleScreen.effects.add(new unnamed.Emitter(type, x1, y1, x2, y2, count));
    }

    public static String commandLabel3() {
        return unnamed.ResetAction.characterText;
    }

    public static unnamed.GameScreen4 buildPanel() {
        return unnamed.GameWindow.hostPanels(0);
    }

    public static TileSet getCursorSprite() {
        return Hud.checkTiles;
    }

    public static unnamed.ObjectList getItems() {
        return unnamed.HistoryState.recent;
    }

    public static String getHistoryText() {
        return unnamed.HistoryState.text;
    }

    public static void sendUpdate(Object o, short id, int mode, byte flag) {
        ((PacketBuilder) o).writeShortBytes(id, flag, (byte) mode);
    }

    public static void handlePacket68(Object o) {
        unnamed.PacketHandler.readParty((unnamed.PacketStream) o);
    }

    public static byte getActionCode() {
        return Ticker2.actionCode;
    }

    public static int getPlayerSlot() {
        return GameState.player.rank;
    }

    public static int getHours(Object o) {
        return ((unnamed.ItemInfo) o).hours;
    }

    public static int getCurrent(Object o) {
        return ((unnamed.ItemInfo) o).current;
    }

    public static byte getStateCode() {
        return unnamed.Settings2.mode;
    }

    public static void handlePacket10(Object o) {
        PacketHandler.readCharacterSheet((PacketStream) o);
    }

    public static void handlePacket15(Object o) {
        PacketHandler.readSkills((PacketStream) o);
    }

    public static void setMode(Object o, byte mode) {
        ((PacketBuilder) o).flushCode(mode);
    }

    public static int getProgress() {
        return unnamed.BattleScreen.columnCount;
    }

    public static int getTotalHours(Object o) {
        return ((unnamed.Sprite) o).hours;
    }

    public static boolean isEmpty(Object o) {
        return !((unnamed.ScrollResult) o).changed;
    }

    public static void handlePacket75(Object o) {
        unnamed.PacketHandler.readRespawn((unnamed.PacketStream) o);
    }
}
