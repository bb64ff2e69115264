package com.oblano;

import unnamed.SlotTable;
import unnamed.ObjectList;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.DataInputStream;
import unnamed.NetworkConnection;
import java.util.Vector;
import unnamed.SkinConfig;
import unnamed.GameState;
import unnamed.MenuScreen;
import unnamed.SkinRenderer;
import unnamed.StringTable2;
import unnamed.TileRenderer;
import unnamed.GameWindow;
import unnamed.LevelMap;
import unnamed.Sprite2;
import unnamed.Hud;
import unnamed.Emitter;
import unnamed.Sprite3;
import unnamed.SpriteCache;
import unnamed.TileSet;
import unnamed.TileEntry;
import unnamed.ImageAsset;
import unnamed.Playfield;
import unnamed.TileSprite;
import unnamed.PropertyBag;
import unnamed.MapScene;
import unnamed.ClientSession;
import unnamed.InputDispatcher;
import javax.microedition.lcdui.TextField;
import unnamed.MenuCanvas;
import unnamed.MiDlet;
import unnamed.ScheduledKey;
import unnamed.Widget;
import java.io.InputStream;
import java.util.Hashtable;
import unnamed.SpriteState;
import unnamed.LabelEffect;
import unnamed.EntityGroup;
import unnamed.PacketHandler;
import unnamed.PacketStream;
import unnamed.RemoteCommands;
import unnamed.ChoiceDialog;
import unnamed.TextInputScreen;
import unnamed.CacheEntry;
import unnamed.MessagePage;
import unnamed.ResetAction;
import unnamed.FileBrowser;
import unnamed.CacheEntry3;
import unnamed.BasePanel;
import unnamed.TileSprite2;
import unnamed.TitleScreen;
import unnamed.BitmapFont;
import unnamed.Utils;
import unnamed.Template;
import unnamed.MapData;
import unnamed.PlayerState;
import unnamed.Bootstrap;
import unnamed.TextBlock;
import unnamed.Unit;
import unnamed.WaypointWalker;
import unnamed.Mob;
import unnamed.Rect;
import unnamed.GameTables;
import unnamed.PacketBuilder;
import unnamed.GameScreen2;
import unnamed.Unit2;
import unnamed.ItemGridWidget;
import unnamed.GameScreen4;
import unnamed.RetryTimer;
import unnamed.Creature;
import unnamed.ItemSlot;
import unnamed.Entity2;
import unnamed.TileBoard;
import unnamed.GameCharacter;
import unnamed.ItemStack;
import unnamed.TrackInfo;
import unnamed.Projectile;

public class Draw {
    public static int activeCount() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkFlag() {
        return 1;
    }

    public static int checkIndex() {
        return 1;
    }

    public static int checkLevelG() {
        return 1;
    }

    public static int checkLoaded() {
        return 1;
    }

    public static int checkSign() {
        return 1;
    }

    public static int drawFlag() {
        return 1;
    }

    public static int drawFlags() {
        return 1;
    }

    public static int drawGuard() {
        return 1;
    }

    public static int drawState() {
        return 1;
    }

    public static int fallGuard() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int gateCoordY() {
        return 1;
    }

    public static int getAvailable() {
        return 1;
    }

    public static int getDrawMode() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getKeyCount() {
        return 1;
    }

    public static int getLayerCount() {
        return 1;
    }

    public static int getMarker() {
        return 1;
    }

    public static int getSign() {
        return 1;
    }

    public static int getSpan() {
        return 1;
    }

    public static int getVisibleCount() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardDraw() {
        return 1;
    }

    public static int guardE() {
        return 1;
    }

    public static int guardIndex() {
        return 1;
    }

    public static int guardJ() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValid() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueH() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int levelCheck() {
        return 1;
    }

    public static int loadState() {
        return 1;
    }

    public static int positiveGuard() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeB() {
        return 1;
    }

    public static int probeFrame() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static int stateLevel() {
        return 1;
    }

    public static int stateOk() {
        return 1;
    }

    public static ObjectList itemsOf(Object o) {
        return ((SlotTable) o).items;
    }

    public static void write(DataOutputStream out, byte[] data) throws IOException {
        out.write(data);
    }

    public static PrintStream logger() {
        return System.out;
    }

    public static StringBuffer append(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String asString(StringBuffer sb) {
        return sb.toString();
    }

    public static void start(Thread t) {
        t.start();
    }

    public static void closeInput(DataInputStream in) throws IOException {
        in.close();
    }

    public static void startThread(Thread t) {
        t.start();
    }

    public static void reset(Object o) {
        ((NetworkConnection) o).handler.onConnectFail();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Object elementAt(Vector v, int index) {
        return v.elementAt(index);
    }

    public static StringBuffer appendInt(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String bufferToString(StringBuffer sb) {
        return sb.toString();
    }

    public static void writeString(DataOutputStream out, String text) throws IOException {
        out.writeUTF(text);
    }

    public static void prepareStatics() {
        SkinConfig._cinitclone();
    }

    public static boolean[] getKeyStates() {
        return GameState.keyLatched;
    }

    public static MenuScreen getMenuState() {
        return GameState.packageReader;
    }

    public static byte getPlatform() {
        return GameState.modeIndex;
    }

    public static GameWindow getTouchTarget() {
        return GameState.saveStore;
    }

    public static boolean isFlagged() {
        return StringTable2.initialized;
    }

    public static void resetInputState() {
        GameState.clearKeyPresses();
    }

    public static void clearState() {
        GameState.resetPointerState();
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void translate(Object o, int x, int y) {
        TileRenderer.translate(((TileRenderer) o).graphics, x, y);
    }

    public static void setTouchRoot(Object o1, Object o2) {
        ((SkinRenderer) o1).paint((TileRenderer) o2);
    }

    public static void clipTouch(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static void tickState(Object o) {
        ((MenuScreen) o).drawIcons();
    }

    public static void handleKey(Object o, int key) {
        ((MenuScreen) o).onEvent(key);
    }

    public static int getTileSize() {
        return LevelMap.maxLevel;
    }

    public static StringBuffer appendValue(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String buildString(StringBuffer sb) {
        return sb.toString();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getTotalHeight(Object o) {
        return ((LevelMap) o).pixelHeight;
    }

    public static short getWidthOf(Object o) {
        return ((Sprite2) o).originY;
    }

    public static Object newMultiArray(Object componentType, int[] dimensions) {
        return java.lang.reflect.Array.newInstance((Class) componentType, dimensions);
    }

    public static void setTouchFlag(Object o1, Object o2) {
        ((SkinRenderer) o1).drawSlotsOverlay((TileRenderer) o2);
    }

    public static void tickTouch(Object o) {
        ((Hud) o).tickMessages();
    }

    public static int getCounter(Object o) {
        return ((Sprite3) o).row;
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void remove(Object list, Object item) {
        ((ObjectList) list).remove(item);
    }

    public static int getDirection(Object o) {
        return ((Emitter) o).direction;
    }

    public static int getCellWidth(Object o) {
        return ((TileSet) o).cellWidth;
    }

    public static void drawFrame(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static void fillArea(Object o, int x, int y, int w, int h) {
        ((TileRenderer) o).fillCell(x, y, w, h);
    }

    public static int getX(Object o) {
        return ((TileEntry) o).id;
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String finish(StringBuffer sb) {
        return sb.toString();
    }

    public static void drawImage(Object o, Object image, int x, int y, int anchor) {
        TileRenderer.drawImage(((TileRenderer) o).graphics, ((ImageAsset) image).image, x, y, anchor);
    }

    public static StringBuffer appendChar(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static Class classFor(Object o) {
        return o.getClass();
    }

    public static PrintStream getLogTag() {
        return System.out;
    }

    public static void setPosition(Object o, int x, int y) {
        ((Playfield) o).setPosition(x, y);
    }

    public static int getOriginY() {
        return GameState.halfHeight;
    }

    public static int angle(int dx, int dy) {
        return SpriteCache.atan2Degrees(dx, dy);
    }

    public static void drawTileSprite(Object o, Object g) {
        ((TileSprite) o).onEvent((TileRenderer) g);
    }

    public static void closeStream(DataInputStream in) throws IOException {
        in.close();
    }

    public static String decodeMeta(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String substringFrom(String s, int begin) {
        return s.substring(begin);
    }

    public static StringBuffer appendKey(StringBuffer sb, short key) {
        return sb.append(key);
    }

    public static String toKey(StringBuffer sb) {
        return sb.toString();
    }

    public static Object getEntry(Object bag, String key) {
        return ((PropertyBag) bag).getProperty(key);
    }

    public static void prepare() {
        GameState.clearKeyPresses();
    }

    public static MapScene getContext() {
        return GameState.menuModel;
    }

    public static boolean isDeletable(String name) {
        return SpriteCache.hasNoMarkerPrefix(name);
    }

    public static String pack(StringBuffer sb) {
        return sb.toString();
    }

    public static String unpack(String s, int begin) {
        return s.substring(begin);
    }

    public static void setup(Object o, Object handler) {
        ((NetworkConnection) o).setHandler((ClientSession) handler);
    }

    public static short frameIdOf(Object o) {
        return ((Sprite2) o).originY;
    }

    public static int baseXOf(Object o) {
        return ((Sprite3) o).posX;
    }

    public static int offsetYOf(Object o) {
        return ((Sprite3) o).offsetY;
    }

    public static void configure(Object o) {
        new Thread((InputDispatcher) o).start();
    }

    public static int[] levelValues() {
        return GameState.keyCodeSet;
    }

    public static Object newArray(Class c, int[] dims) {
        return java.lang.reflect.Array.newInstance(c, dims);
    }

    public static void writeUTF(Object o, String s) throws IOException {
        ((DataOutputStream) o).writeUTF(s);
    }

    public static void forwardKeyPress(Object o, int keyCode) {
        ((MenuCanvas) o).onKeyPress(keyCode);
    }

    public static void forwardKeyRelease(Object o, int keyCode) {
        ((MenuCanvas) o).onKeyUp(keyCode);
    }

    public static TextField getInputField(Object o) {
        return ((MiDlet) o).hostField;
    }

    public static void fillRect(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static TextField getSettingsField(Object o) {
        return ((MiDlet) o).widthField;
    }

    public static long getKeyDelay(Object o) {
        return ((ScheduledKey) o).delay;
    }


    public static GameWindow targetBox() {
        return GameState.saveStore;
    }

    public static int widthOf(Object o) {
        return ((TileSet) o).cellWidth;
    }

    public static void drawLabel(Object o, Object renderer, int x, int y, int anchor) {
        ((Widget) o).drawAligned((TileRenderer) renderer, x, y, anchor);
    }

    public static void setSelected(Object o) {
        ((Widget) o).refresh();
    }

    public static int screenWidth() {
        return GameState.screenWidth;
    }

    public static void close(InputStream in) throws IOException {
        in.close();
    }

    public static PrintStream logTag() {
        return System.out;
    }

    public static String textOf(StringBuffer sb) {
        return sb.toString();
    }

    public static StringBuffer charAt(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String toText(StringBuffer sb) {
        return sb.toString();
    }

    public static String createPanel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String textOf(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getScreenHeight() {
        return AppState.instance.getHeight();
    }

    public static int getPosX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static StringBuffer appendByte(StringBuffer sb, byte b) {
        return sb.append(b);
    }

    public static Object hashtableGet(Hashtable table, Object key) {
        return table.get(key);
    }

    public static MenuScreen loadingState() {
        return GameState.soundPlayer;
    }

    public static void show(MenuScreen screen) {
        screen.reset();
    }

    public static int atan2(int dx, int dy) {
        return SpriteCache.atan2Degrees(dx, dy);
    }

    public static int dirY(Object o) {
        return ((SpriteState) o).dirY;
    }

    public static int toDegrees(int angle) {
        return SpriteCache.normalizeAngle(angle);
    }

    public static void drawText(String text, int x, int y, int type, int font) {
        EntityGroup.addToPrimary(new LabelEffect(text, x, y, type, font));
    }

    public static int tileSize() {
        return LevelMap.maxLevel;
    }

    public static void handlePacket55(Object o) {
        PacketHandler.applyFlags((PacketStream) o);
    }

    public static void post(byte command, byte[] params) {
        RemoteCommands.handleCommand(command, params);
    }

    public static String getLabelText(StringBuffer sb) {
        return sb.toString();
    }

    public static GameWindow overlay() {
        return GameState.saveStore;
    }

    public static String getBackLabel() {
        return unnamed.ResetAction.backText;
    }

    public static int screenHeight() {
        return GameState.screenHeight;
    }

    public static int getHeight() {
        return GameState.screenHeight;
    }

    public static int centerY() {
        return GameState.halfHeight;
    }

    public static int getCenterY() {
        return GameState.halfHeight;
    }

    public static int getScreenMidY() {
        return GameState.halfHeight;
    }

    public static void drawImageAt(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static int getCellSize() {
        return LevelMap.maxLevel;
    }

    public static void initChoiceDialog() {
        ChoiceDialog.resetStatics();
    }

    public static TextInputScreen getBounds(Object o) {
        return ((ChoiceDialog) o).bounds;
    }

    public static String decodeAt(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getAreaHeight() {
        return GameState.halfHeight;
    }

    public static Widget getIcon(Object o) {
        return ((TextInputScreen) o).getTimer();
    }

    public static void releaseWidget(Object o) {
        ((TextInputScreen) o).recycle();
    }

    public static Object get(Object bag, String key) {
        return ((PropertyBag) bag).getProperty(key);
    }

    public static int createdSecondsOf(Object o) {
        return ((CacheEntry) o).createdSeconds;
    }

    public static String decodeFinal(StringBuffer sb) {
        return sb.toString();
    }

    public static void dispatch(Object o) {
        ((unnamed.Widget) o).refresh();
    }

    public static int getTimer(Object o) {
        return ((MessagePage) o).count;
    }

    public static int getBottomMargin() {
        return GameState.halfHeight;
    }

    public static byte getFlags() {
        return GameState.detailLevel;
    }

    public static String getHolder() {
        return ResetAction.connectingText;
    }

    public static String readSpan(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getBarHeight() {
        return GameState.halfHeight;
    }

    public static void drawBackground(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int readInt(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static boolean isDebug() {
        return GameState.enabled;
    }

    public static Object readRecord(Object store, String key) {
        return ((PropertyBag) store).getProperty(key);
    }

    public static String makeKey(StringBuffer sb) {
        return sb.toString();
    }

    public static void browse(Object o, String path) {
        ((FileBrowser) o).loadDirectory(path);
    }

    public static int length(StringBuffer sb) {
        return sb.length();
    }

    public static String readText(Object o, String path) {
        return ((FileBrowser) o).readFileText(path);
    }

    public static void trace(String s) {
        System.out.println(s);
    }

    public static String valueOf(int i) {
        return String.valueOf(i);
    }

    public static Object lookup(Object o, String key) {
        return ((PropertyBag) o).getProperty(key);
    }

    public static String bufferText(StringBuffer sb) {
        return sb.toString();
    }

    public static int id(Object o) {
        return ((TileSprite) o).originX;
    }

    public static byte[] bytesOf(Object o) {
        return ((CacheEntry3) o).bytes;
    }

    public static int getState(Object o) {
        return ((BasePanel) o).mode;
    }

    public static int stateOf(Object o) {
        return ((BasePanel) o).mode;
    }

    public static int getMode(Object o) {
        return ((BasePanel) o).mode;
    }

    public static int defaultOffsetY() {
        return GameState.halfHeight;
    }

    public static void fillRoundedCell(Object o, int x, int y, int w, int h) {
        ((TileRenderer) o).fillCell(x, y, w, h);
    }

    public static void drawTiles(Object o, Object image, int x, int y, int anchor) {
        ((TileRenderer) o).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static long timestampOf(Object o) {
        return ((TileSprite2) o).lastUpdate;
    }

    public static void pendingSync() {
        System.gc();
    }

    public static int tileWidth() {
        return LevelMap.maxLevel;
    }

    public static void drawModeOne(Object o) {
        TileRenderer.drawImage(((TileRenderer) o).graphics, SkinRenderer.background.image, 0, 0, 0);
    }

    public static void drawBackground(Object o) {
        TileRenderer.drawImage(((TileRenderer) o).graphics, Accessors.getSkinBackground().image, 0, 0, 0);
    }

    public static int getCounterTicks() {
        return GameState.frameIndex;
    }

    public static int getFontHeight() {
        return SkinRenderer.fontNormal.cellWidth;
    }

    public static String getHintText() {
        return ResetAction.hintText;
    }

    public static String[] getItemNames() {
        return ResetAction.options;
    }

    public static String getLabelD() {
        return ResetAction.helpText;
    }

    public static String getLoginLabel() {
        return ResetAction.keyboardText;
    }

    public static ImageAsset getLogo() {
        return TitleScreen.session;
    }

    public static int getMode() {
        return Utils.level;
    }

    public static String getTextAt(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static BitmapFont getTitleKey() {
        return BitmapFont.fontMain;
    }

    public static boolean isFlagSet() {
        return GameState.startupFlag;
    }

    public static GameWindow keyList() {
        return GameState.saveStore;
    }

    public static TextInputScreen keyMain() {
        return TitleScreen.playButton;
    }

    public static int viewHeight() {
        return GameState.halfHeight;
    }

    public static void writeKey(Object o, String s) throws IOException {
        ((DataOutputStream) o).writeUTF(s);
    }

    public static Widget getWidget(Object o) {
        return ((TextInputScreen) o).getTimer();
    }

    public static void removeKey(Object o) {
        ((TextInputScreen) o).recycle();
    }

    public static int measure(Object o) {
        return ((TextInputScreen) o).left;
    }

    public static int measureWidth(Object o) {
        return ((TextInputScreen) o).width;
    }

    public static int measureFont(Object o) {
        return ((TileSet) o).cellWidth;
    }

    public static void drawWidgetAt(Object o1, Object o2, int x, int y, int spacing) {
        ((Widget) o1).drawAligned((TileRenderer) o2, x, y, spacing);
    }

    public static void drawProgressBar(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static int getPHW(Object o) {
        return ((LabelEffect) o).timer;
    }

    public static int getXRight(Object o) {
        return ((LabelEffect) o).left;
    }

    public static int tileScale() {
        return LevelMap.maxLevel;
    }

    public static void drawAt(Object g, int x, int y) {
        ((TileRenderer) g).translateCells(x, y);
    }

    public static void fillBox(Object g, int x, int y, int width, int height) {
        ((TileRenderer) g).fillCell(x, y, width, height);
    }

    public static int spriteX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static String messageOf(StringBuffer sb) {
        return sb.toString();
    }

    public static String decodeList(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int[] getMenuIndex() {
        return Template.keyTable;
    }

    public static String getTitleTarget() {
        return ResetAction.helpText;
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String defaultIcon() {
        return unnamed.ResetAction.deleteText;
    }

    public static int leftOf(Object o) {
        return ((TextInputScreen) o).left;
    }

    public static void resetTimer() {
        GameState.lastActionTime = System.currentTimeMillis();
    }

    public static Widget timerOf(Object o) {
        return ((TextInputScreen) o).timer;
    }

    public static void fillCaret(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static String getInputText(Object o) {
        return ((unnamed.ChoiceDialog) o).bounds.getText();
    }

    public static String getEmptyText() {
        return ResetAction.emptyText;
    }

    public static void activate(Object o) {
        ((Widget) o).refresh();
    }

    public static int getViewHeight() {
        return GameState.screenHeight;
    }

    public static ImageAsset shadowImage() {
        return SkinRenderer.shadow;
    }

    public static int frameIndexOf(Object mapData, int step, int column, int row) {
        return ((MapData) mapData).getTileValue(step, column, row);
    }

    public static boolean[] getKeyFlags() {
        return GameState.keyLatched;
    }

    public static void drawBackdrop(Object o) {
        TileRenderer.drawImage(((TileRenderer) o).graphics, SkinRenderer.background.image, 0, 0, 0);
    }

    public static void drawHighlight(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static boolean isLocked() {
        return StringTable2.initialized;
    }

    public static String labelCodesCopy(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int mode() {
        return Utils.level;
    }

    public static int originY() {
        return GameState.halfHeight;
    }

    public static int textColor() {
        return Utils.level;
    }

    public static void fillFrame(Object o, Object image, int x, int y, int anchor) {
        TileRenderer.drawImage(((TileRenderer) o).graphics, ((ImageAsset) image).image, x, y, anchor);
    }

    public static void drawLine(Object o, int x, int y) {
        TileRenderer.translate(((TileRenderer) o).graphics, x, y);
    }

    public static boolean isArmed() {
        return GameState.pressActive;
    }

    public static void resetFlags() {
        GameState.clearKeyPresses();
    }

    public static boolean isMouseDown() {
        return GameState.pressActive;
    }

    public static int buttonWidth() {
        return Widget.defaultWidth;
    }

    public static void drawFrame(Object renderer, int x, int y, int w, int h, byte style) {
        SkinRenderer.drawTiles((TileRenderer) renderer, x, y, w, h, style);
    }

    public static void drawCloseButton(Object o, Object renderer) {
        ((GameWindow) o).drawSlots((TileRenderer) renderer);
    }

    public static ImageAsset getBorderImage() {
        return SkinRenderer.borderLeft;
    }

    public static boolean[] getKeysPressed() {
        return GameState.keyStates;
    }

    public static void open(Object o) {
        ((Widget) o).refresh();
    }

    public static void resetPointer() {
        GameState.resetPointerState();
    }

    public static void updateTextBlock(Object o) {
        ((TextBlock) o).update();
    }

    public static Unit findUnit(int code, byte kind) {
        return Unit.findByCode(code, kind);
    }

    public static void handlePacketNeg53(Object o1, Object o2) {
        ((PacketHandler) o1).readForm((PacketStream) o2);
    }

    public static int getSlotX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static TileSet getFrame() {
        return WaypointWalker.sharedAssets;
    }

    public static String decodeChunk(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PrintStream getStream() {
        return System.out;
    }

    public static String substring(String s, int begin) {
        return s.substring(begin);
    }

    public static boolean isReady() {
        return StringTable2.initialized;
    }

    public static byte[][][] newByteCube(int x, int y, int z) {
        return Utils.newByteCube(x, y, z);
    }

    public static String trim(StringBuffer sb) {
        return sb.toString();
    }

    public static void paintRect(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static int boxXOf(Object o) {
        return ((Sprite3) o).posX;
    }

    public static int cellHeightOf(Object o) {
        return ((Unit) o).stage;
    }

    public static void drawUnderlay(Object o, Object renderer, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static void releaseIcons(Object o) {
        ((TextInputScreen) o).recycle();
    }

    public static boolean isPointerReleased() {
        return GameState.pressActive;
    }

    public static short describe(Object o) {
        return ((Rect) o).index;
    }

    public static StringBuffer appendText(StringBuffer sb, short s) {
        return sb.append(s);
    }

    public static int getHeightLimit(Object o) {
        return ((LevelMap) o).pixelHeight;
    }

    public static int unitMode(Object o) {
        return ((Unit) o).mode;
    }

    public static void drawFrame(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static int getDelay(Object o) {
        return ((Unit) o).delayTicks;
    }

    public static String drawTextChar(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static java.util.Hashtable secondaryTable() {
        return unnamed.ItemCache.secondaryTable;
    }

    public static java.util.Hashtable undecimaryTable() {
        return unnamed.ItemCache.undecimaryTable;
    }

    public static StringBuffer appendIndex(StringBuffer sb, int i) {
        return sb.append(i);
    }

    public static String unmask(StringBuffer sb) {
        return sb.toString();
    }

    public static void initialize() {
        SkinRenderer.initStatics();
    }

    public static int[] effectIds() {
        return GameTables.values;
    }

    public static int[] getLookup() {
        return GameTables.values;
    }

    public static void send(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeByteString(b1, s1);
    }

    public static ImageAsset getTopImage() {
        return GameScreen2.panelImage;
    }

    public static int getOverlaySize() {
        return ImageAsset.frameHeight(SkinRenderer.overlay.image);
    }

    public static void drawOverlay(Object g, int x, int y) {
        Unit.drawOverlay((TileRenderer) g, x, y);
    }

    public static Unit findEntity(int code, byte kind) {
        return Unit.findByCode(code, kind);
    }

    public static short[] progressOf(Object o) {
        return ((Unit2) o).vals;
    }

    public static short[] targetsOf(Object o) {
        return ((Unit2) o).costPerPoint;
    }

    public static void init() {
        Unit2.initStatics();
    }

    public static boolean altFlag() {
        return unnamed.EntryUtil.altLayout();
    }

    public static String labelText() {
        return ResetAction.nextText;
    }

    public static boolean[] pressedKeys() {
        return GameState.keyLatched;
    }

    public static void updateTextBox(Object o) {
        ((TextBlock) o).update();
    }

    public static GameWindow game() {
        return GameState.saveStore;
    }

    public static boolean matches(String s1, String s2) {
        return s1.equals(s2);
    }

    public static MenuScreen getHover() {
        return GameState.currentScreen;
    }

    public static void drawItem(Object o, Object renderer) {
        ((ItemGridWidget) o).paint((TileRenderer) renderer);
    }

    public static void highlight(Object o) {
        ((ItemGridWidget) o).updateBadges();
    }

    public static void notifyChange(Object o) {
        ((MessagePage) o).serialize();
    }

    public static MenuScreen getSelectedItem(Object o) {
        return ((MenuScreen) o).parent;
    }

    public static void initGameScreen4() {
        GameScreen4._cinitclone();
    }

    public static void drawUnitIcon(Object o, Object g, int x, int y, int mode) {
        ((Unit) o).drawIcon((TileRenderer) g, x, y, mode);
    }

    public static int paddingOf(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static void drawBody(Object o, Object renderer, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static int getScale(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static Unit findByCode(int code, byte kind) {
        return Unit.findByCode(code, kind);
    }

    public static ObjectList getInventory(Object o) {
        return ((Mob) o).pendingItem;
    }

    public static void moveTowardTarget(Object o) {
        ((Unit) o).tryRetreat();
    }

    public static boolean isLocked(Object o) {
        return ((Mob) o).inverted;
    }

    public static String getHeaderText() {
        return unnamed.ResetAction.skillNotLearnedText;
    }

    public static short getCountB(Object o) {
        return ((unnamed.TileInfo) o).minX;
    }

    public static short getCountC(Object o) {
        return ((unnamed.TileInfo) o).width;
    }

    public static int getStatName(Object o) {
        return ((unnamed.ItemStack) o).amount;
    }

    public static int getSpriteHeight(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static byte getFrameIndex(Object o) {
        return ((Unit) o).kindByte;
    }

    public static void drawSprite(Object o, Object renderer, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static void advance(Object o) {
        ((Unit) o).updateMovement();
    }

    public static void applyMove(Object o) {
        ((Unit) o).applyMovement();
    }

    public static int getPixelY(Object o) {
        return ((Mob) o).trailX;
    }

    public static int getRange(Object o) {
        return ((Mob) o).spriteIndex;
    }

    public static int getVelocity(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static boolean isExpired(Object o) {
        return ((Mob) o).expired;
    }

    public static void updateBase(Object o) {
        ((Unit) o).tryRetreat();
    }

    public static int getTileSize(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static boolean isReady(Object o) {
        return ((Unit) o).isPathClear();
    }

    public static void fill(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static ImageAsset getImage() {
        return TitleScreen.session;
    }

    public static int getPosY() {
        return GameState.halfHeight;
    }

    public static long getLastTime() {
        return GameState.lastActionTime;
    }

    public static void reset() {
        GameState.closeScreens();
    }

    public static int frameIndexOf(Object o) {
        return ((Unit) o).frameIndex;
    }

    public static int getItemX(Object o) {
        return ((ItemSlot) o).x;
    }

    public static ObjectList getItems(Object o) {
        return ((Mob) o).pendingItem;
    }

    public static ImageAsset getShadowImage() {
        return SkinRenderer.shadow;
    }

    public static int getSpanY(Object o) {
        return ((Mob) o).trailX;
    }

    public static int getThreshold(Object o) {
        return ((Creature) o).threshold;
    }

    public static int getUnitHeight(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static int frameFor(Object mapData, int frameIndex, int action, int facing) {
        return ((MapData) mapData).getTileValue(frameIndex, action, facing);
    }

    public static void setCountdown(Object o, int step) {
        ((Unit) o).layout(step);
    }

    public static void drawBase(Object o, Object renderer, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static GameWindow getDisplay() {
        return GameState.saveStore;
    }

    public static Widget getPageRef(Object o) {
        return ((SkinRenderer) o).leftSlot;
    }

    public static unnamed.FriendsPanel getTextArea() {
        return GameState.renderer;
    }

    public static void releaseHelper(Object o) {
        ((TextInputScreen) o).recycle();
    }

    public static void select(Object o) {
        ((Widget) o).refresh();
    }

    public static String toStringBuf(StringBuffer sb) {
        return sb.toString();
    }

    public static void open(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeByteString(b1, s1);
    }

    public static int baseX(Object o) {
        return ((Entity2) o).x;
    }

    public static unnamed.TileSet digitSprite() {
        return unnamed.Item2.tileset;
    }

    public static String[] linesOf(Object o) {
        return ((unnamed.Item2) o).lines;
    }

    public static int typeOf(Object o) {
        return ((unnamed.Item2) o).type;
    }

    public static byte heldOf(Object o) {
        return ((unnamed.Item2) o).flags_f;
    }

    public static int amountOf(Object o) {
        return ((unnamed.ItemStack) o).amount;
    }

    public static int extraValueOf(Object o) {
        return ((unnamed.Item2) o).spanX;
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setOrigin(Object renderer, int x, int y) {
        TileRenderer.translate(renderer, x, y);
    }

    public static void drawCell(Object renderer, int x, int y, int width, int height) {
        TileRenderer.fillRect(renderer, x, y, width, height);
    }

    public static int getSpacing() {
        return GameState.halfHeight;
    }

    public static int getSpriteFrame(Object o) {
        return ((Sprite3) o).width;
    }

    public static int getSpeedY(Object o) {
        return ((Sprite3) o).speed;
    }

    public static StringBuffer mixKey(StringBuffer sb, int value) {
        return sb.append((char) value);
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getAimY(Object o) {
        return ((Unit) o).targetY;
    }

    public static ObjectList getItemList(Object o) {
        return ((Mob) o).pendingItem;
    }

    public static int getMoveKind(Object o) {
        return ((Creature) o).moveType;
    }

    public static int getSlotCount(Object o) {
        return ((ItemSlot) o).x;
    }

    public static int getSlotOffset(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static boolean matchesKind(Object o1, Object o2) {
        return o1 == o2;
    }

    public static int pointX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static String frameStyle() {
        return ResetAction.messagesText;
    }

    public static boolean isRemoved(Object o) {
        return ((unnamed.ActionRequest) o).changed;
    }

    public static MenuScreen parentOf(Object o) {
        return ((MenuScreen) o).parent;
    }

    public static GameWindow popupOwner() {
        return GameState.saveStore;
    }

    public static void press(Object o) {
        ((Widget) o).refresh();
    }

    public static Widget getLeft(Object o) {
        return TileBoard.getLeftButton(o);
    }

    public static MenuScreen getParent(Object o) {
        return ((MenuScreen) o).parent;
    }

    public static void drawRect(Object renderer, int x, int y, int w, int h) {
        ((TileRenderer) renderer).drawOutline(x, y, w, h);
    }

    public static TextInputScreen getTextField(Object o) {
        return ((ChoiceDialog) o).bounds;
    }

    public static unnamed.SpriteAnimation iconFor(int kind, int id) {
        return unnamed.Unit.lookupOrCreate(id);
    }

    public static StringBuffer appendTo(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static Unit findUnitAt(int code, byte kind) {
        return Unit.findByCode(code, kind);
    }

    public static String getLabel(Object o) {
        return ((TileBoard) o).label;
    }

    public static ObjectList getEffects(Object o) {
        return Unit.entriesOf(o);
    }

    public static int getTimerCount(Object o) {
        return ((GameCharacter) o).timerCount;
    }

    public static long getTimerStart(Object o) {
        return ((GameCharacter) o).timerStart;
    }

    public static long getStopTime(Object o) {
        return ((Unit) o).stopTime;
    }

    public static boolean isBlockedState(Object o) {
        return ((GameCharacter) o).blockedState;
    }

    public static boolean needsRelease(Object o) {
        return ((TileSprite) o).done;
    }

    public static int getLevelCode(Object o) {
        return ((Unit) o).level;
    }

    public static int getTopInset(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static String[] getNames(Object o) {
        return ((unnamed.Item2) o).lines;
    }

    public static String itemName(Object o) {
        return String.valueOf(((unnamed.ItemStack) o).amount);
    }

    public static byte defaultStatus() {
        return unnamed.Coordinate3.highBound;
    }

    public static void applyTitle(Object o, String s) {
        ((unnamed.Item2) o).setText(s);
    }

    public static void fillRect(Object renderer, int x, int y, int w, int h, byte style) {
        SkinRenderer.drawTiles((TileRenderer) renderer, x, y, w, h, style);
    }

    public static byte itemKindOf(Object o) {
        return ((unnamed.Item2) o).state;
    }

    public static byte getPhaseCode(Object o) {
        return ((Creature) o).level2;
    }

    public static ImageAsset getSpriteSheet() {
        return SkinRenderer.shadow;
    }

    public static int getCellSize(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static void drawBackground(Object o, Object g, int x, int y) {
        ((Mob) o).drawStatusIcons((TileRenderer) g, x, y);
    }

    public static int getScreenCenterY() {
        return GameState.halfHeight;
    }

    public static GameWindow getCanvas() {
        return GameState.saveStore;
    }

    public static GameWindow getSoundBank() {
        return GameState.saveStore;
    }

    public static int quantityOf(Object o) {
        return ((ItemStack) o).amount;
    }

    public static int getCellX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static void setLabel(Object text) {
        trace(String.valueOf(text));
    }

    public static StringBuffer appendCode(StringBuffer sb, short code) {
        return sb.append(code);
    }

    public static int getItemHeight(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static boolean isVisible(Object o) {
        return ((Unit) o).visible;
    }

    public static void drawSprite(Object renderer, Object image, int x, int y, int anchor) {
        ((TileRenderer) renderer).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static GameWindow getScreen() {
        return GameState.saveStore;
    }

    public static void addUnit(Object entry) {
        ((Unit2) entry).reset();
    }

    public static void setFrames(Object o, byte[] data) {
        ((Unit) o).loadFrames(data);
    }

    public static int getButtonWidth() {
        return Widget.defaultWidth;
    }

    public static String finishString(StringBuffer sb) {
        return sb.toString();
    }

    public static boolean[] keyLatches() {
        return GameState.keyLatched;
    }

    public static boolean isShowingDetails(Object o) {
        return ((unnamed.ItemGridWidget) o).loaded;
    }

    public static String accent() {
        return ResetAction.clanText;
    }

    public static Widget centerButton(Object o) {
        return ((SkinRenderer) o).leftSlot;
    }

    public static String editLabel() {
        return ResetAction.contributeText;
    }

    public static long firstDate(Object o) {
        return ((unnamed.TrackInfo) o).timestamp;
    }

    public static int idOf(Object o) {
        return ((unnamed.TrackInfo) o).id;
    }

    public static TextInputScreen inputOf(Object o) {
        return ((ChoiceDialog) o).bounds;
    }

    public static void invoke(Object o) {
        ((Widget) o).refresh();
    }

    public static GameWindow menu() {
        return GameState.saveStore;
    }

    public static int midY() {
        return GameState.halfHeight;
    }

    public static unnamed.SpriteFrame spriteById(short id) {
        return unnamed.ItemCache.getItem(id);
    }

    public static String titleOf(Object o) {
        return ((unnamed.TrackInfo) o).label;
    }

    public static void selectEntry(Object o) {
        ((Unit2) o).reset();
    }

    public static GameWindow getDefaultSkin() {
        return GameState.saveStore;
    }

    public static int getHeight(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static short getIndexCode(Object o) {
        return ((Unit) o).headImage;
    }

    public static unnamed.BitmapFont getRendererDefault() {
        return unnamed.ImageBank.getFont(8);
    }

    public static unnamed.BitmapFont getAltRendererFive() {
        return unnamed.ImageBank.getFont(14);
    }

    public static void drawBitmap(Object renderer, Object image, int x, int y, int anchor) {
        ((TileRenderer) renderer).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static int getFrameStride(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static short getImageIndex(Object o) {
        return ((Unit) o).headImage;
    }

    public static void selectUnit(Object entry) {
        ((Unit2) entry).reset();
    }

    public static void send(Object o, byte b1) {
        ((PacketBuilder) o).writeTwentyOne(b1);
    }

    public static void sendId(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeEndString(b1, s1);
    }

    public static void drawAvatar(Object o, Object renderer, int x, int y, int mode) {
        ((Unit) o).drawIcon((TileRenderer) renderer, x, y, mode);
    }

    public static void clearBuffer() {
        GameState.resetInput();
    }

    public static void clearSelection() {
        GameState.resetInput();
    }

    public static String noteOf(Object o) {
        return ((unnamed.Unit2) o).note;
    }

    public static short[] getValues(Object o) {
        return ((unnamed.Unit2) o).vals;
    }

    public static short[] getSuffixes(Object o) {
        return ((unnamed.Unit2) o).costPerPoint;
    }

    public static TileSet getDefaultSpacing() {
        return Hud.iconTiles;
    }

    public static TileSet getButtonSize() {
        return Hud.iconTiles;
    }

    public static int getClanId(Object o) {
        return ((unnamed.TrackInfo) o).id;
    }

    public static String getClanMenuTitle() {
        return ResetAction.clanText;
    }

    public static String getController() {
        return ResetAction.removeFriendPrompt;
    }

    public static Widget getLeftCommand(Object o) {
        return ((SkinRenderer) o).leftSlot;
    }

    public static GameWindow getPopupMenu() {
        return GameState.saveStore;
    }

    public static String getTag(Object o) {
        return ((unnamed.TrackInfo) o).title;
    }

    public static String menuIconLabel() {
        return ResetAction.deleteText;
    }

    public static void fireCommand(Object o) {
        ((Widget) o).refresh();
    }

    public static void sendRequest(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeByteString(b1, s1);
    }

    public static void sendRoleChange(Object o, byte b1, byte b2, String s1) {
        ((PacketBuilder) o).writeStringEntry(b1, b2, s1);
    }

    public static void sendMemberRequest(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeEndString(b1, s1);
    }

    public static String formatName(Object o, String suffix) {
        return ((unnamed.Unit) o).title + suffix;
    }

    public static void drawClanIcon(Object o, Object renderer, int x, int y, int mode) {
        ((unnamed.Unit) o).drawIcon((TileRenderer) renderer, x, y, mode);
    }

    public static ObjectList asList(Object o) {
        return Unit.entriesOf(o);
    }

    public static void clearHighlight() {
        GameState.clearKeyPresses();
    }

    public static short rectId(Object o) {
        return ((unnamed.Slot) o).row;
    }

    public static String getPrimaryLabel() {
        return unnamed.ResetAction.messagesText;
    }

    public static String getConfirmLabel() {
        return unnamed.ResetAction.clanText;
    }

    public static unnamed.Widget getOwnerCommand() {
        return unnamed.MenuScreen2.confirmButton;
    }

    public static short getOwnerId(Object o) {
        return (short) ((unnamed.TrackInfo) o).id;
    }

    public static void sendCommand(Object o, byte command) {
        ((unnamed.PacketBuilder) o).flushCode(command);
    }

    public static ObjectList prepare(Object o) {
        return ((unnamed.FrameGroup) o).items;
    }

    public static int unitStateOf(Object o) {
        return ((Unit) o).mode;
    }

    public static int frameOf(Object o) {
        return ((unnamed.Unit) o).baseFrame;
    }

    public static int getId(Object o) {
        return ((TrackInfo) o).id;
    }

    public static void closeConnection(Object o) {
        ((NetworkConnection) o).close();
    }

    public static int levelOf(Object o) {
        return ((unnamed.Unit) o).level;
    }

    public static boolean isDragging() {
        return GameState.touchMode;
    }

    public static boolean isDirty() {
        return MapScene.dirty;
    }

    public static void flushSlot(Object o) {
        ((MessagePage) o).serialize();
    }

    public static unnamed.TextInputScreen itemAt(Object o) {
        return ((unnamed.ChoiceDialog) o).bounds;
    }

    public static MenuScreen getEntry(Object o) {
        return ((MenuScreen) o).parent;
    }

    public static void drawUnit(Object entry) {
        ((Unit2) entry).syncText();
    }

    public static ObjectList getQueue(Object o) {
        return Unit.entriesOf(o);
    }

    public static int sizeOf(Object o) {
        return ((unnamed.Unit) o).boundsBottom;
    }

    public static MenuScreen asDrawable(Object o) {
        return ((MenuScreen) o).parent;
    }

    public static void release(Object o) {
        ((Widget) o).refresh();
    }

    public static boolean isTransitioning() {
        return StringTable2.initialized;
    }

    public static int itemCount(Object o) {
        return ((unnamed.ItemStack) o).amount;
    }

    public static void sendShort(Object o, byte b1, byte b2, short s1) {
        ((unnamed.PacketBuilder) o).writeByteByteShort(b1, b2, s1);
    }

    public static void refreshPage(Object o) {
        ((unnamed.MessagePage) o).serialize();
    }

    public static String getMediumButtonText() {
        return ResetAction.inviteToPartyText;
    }

    public static int getFacing(Object o) {
        return ((unnamed.Unit) o).facing;
    }

    public static int getVariant(Object o) {
        return ((unnamed.Unit) o).typeCode;
    }

    public static String canvas() {
        return ResetAction.okText;
    }

    public static void flushText(String s) {
        GameState.markActivity(s);
    }

    public static void updateScreen(Object o) {
        ((MessagePage) o).serialize();
    }

    // One tile: the neighbouring column beside the tile ahead.
    public static int step() {
        return 1;
    }

    public static int readState(Object o) {
        return ((unnamed.Unit) o).state;
    }

    public static String finishText(StringBuffer sb) {
        return sb.toString();
    }

    public static void updateProjectile(Object o) {
        ((Projectile) o).update();
    }

    public static String getAltStatusText() {
        return ResetAction.transferText;
    }

    public static void clearScreen() {
        GameState.resetInput();
    }

    public static void handlePacket40(Object o) {
        PacketHandler.readSkill((PacketStream) o);
    }

    public static MessagePage getStatus() {
        return MessagePage.current();
    }

    public static boolean isPaused() {
        return MapScene.paused;
    }

    public static int[][] getSlots() {
        return unnamed.ClockSetting.slots;
    }

    public static unnamed.RatingRenderer getIconFrame() {
        return unnamed.Item2.ratings;
    }

    public static int getInset(Object o) {
        return ((unnamed.Unit) o).clipLeft;
    }

    public static String toStringValue(StringBuffer sb) {
        return sb.toString();
    }

    public static boolean isBusy(Object o) {
        return ((unnamed.Unit) o).moving;
    }

    public static String getPanelStyle() {
        return ResetAction.partyText;
    }

    public static void fillSelection(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static void drawBox(Object region, int rows, int numColumns, int rowSize, int colSize, int rowStart, int pageSize, boolean flag, int extra) {
        ((unnamed.ScrollController) region).configure(rows, numColumns, rowSize, colSize, rowStart, pageSize, flag, extra);
    }

    public static void closeList(Object o) {
        ((unnamed.ItemGridWidget) o).close();
    }

    public static String getTitleText(Object o) {
        return ((unnamed.TrackInfo) o).title;
    }

    public static PrintStream logTarget() {
        return System.out;
    }

    public static byte[] getOverrides(Object o) {
        return ((unnamed.Unit) o).keyCodes;
    }

    public static int getFallback(Object o) {
        return ((unnamed.Unit) o).effectImage;
    }

    public static byte getPhaseValue(Object o) {
        return ((unnamed.Unit) o).phaseByte;
    }

    public static void drawUnitUnderlay(Object o, Object renderer, int x, int y) {
        ((unnamed.Unit) o).drawStatusIcons((TileRenderer) renderer, x, y);
    }

    public static unnamed.TileSprite2 getPartSprite(int part, int id) {
        return unnamed.SpriteCache.getCacheEntry(part, id);
    }

    public static void drawPanelSlots(Object panel, Object renderer) {
        ((unnamed.BasePanel) panel).paintChildren((unnamed.TileRenderer) renderer);
    }

    public static void clearWorld(Object o) {
        ((NetworkConnection) o).close();
    }

    public static String noItemsText() {
        return ResetAction.missingItemText;
    }

    public static int getCategory(Object o) {
        return ((unnamed.Item2) o).tier;
    }

    public static int getSpecialPart(Object o) {
        return ((unnamed.Unit) o).quaternaryIndex;
    }

    public static byte[] getPartIds(Object o) {
        return ((unnamed.Unit) o).keyCodes;
    }

    public static ImageAsset getBaseImage() {
        return SkinRenderer.shadow;
    }

    public static void drawAnimation(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameFlipped((TileRenderer) renderer, x, y, frame, flip);
    }

    public static unnamed.TileSprite2 getFrame(int layer, int id) {
        return unnamed.SpriteCache.getCacheEntry(layer, id);
    }

    public static String getItemText(Object o) {
        return unnamed.Unit2.textOf(o);
    }

    public static void restart(Object page) {
        MessagePage.updateTableOn(page, ResetAction.tutorialTexts);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte getKind(Object o) {
        return unnamed.ListItem.kindOf(o);
    }

    public static String getNormalImage() {
        return ResetAction.nextText;
    }

    public static String getIconImage() {
        return ResetAction.noLabel;
    }

    public static int[][] getAttrMTable() {
        return unnamed.Unit.attrMTable;
    }

    public static int getColIndex(Object o) {
        return ((Unit) o).kindByte;
    }

    public static ImageAsset getTileCode() {
        return SkinRenderer.shadow;
    }

    public static void drawTile(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((ImageAsset) image, x, y, anchor);
    }

    public static int getCount(Object o) {
        return ((Unit) o).count;
    }

    public static int[][] getDimensions() {
        return unnamed.TileSet.pageCells;
    }

    public static ObjectList equippedOf(Object o) {
        return ((unnamed.Unit) o).equipped;
    }

    public static String suffix() {
        return unnamed.ResetAction.effectLabel;
    }

    public static void setTile(Object o) {
        ((unnamed.Widget) o).refresh();
    }

    public static ObjectList itemList(Object o) {
        return ((SlotTable) o).items;
    }

    public static unnamed.TileSet defaultSet() {
        return unnamed.Hud.arrowTiles;
    }

    public static void drawHint(Object g, int x, int y, int width, int height, int style, String text) {
        MessagePage.drawMessage((TileRenderer) g, x, y, width, height, style, new String[] { text });
    }

    public static unnamed.TileSet currentFrame() {
        return unnamed.Hud.arrowTiles;
    }

    public static void drawLabelAt(Object o, Object renderer, int x, int y, int mode) {
        ((Unit) o).drawIcon((TileRenderer) renderer, x, y, mode);
    }

    public static ObjectList getEntries(Object o) {
        return ((SlotTable) o).items;
    }

    public static void paintBase(Object o, Object renderer, int selection) {
        ((Unit) o).draw((TileRenderer) renderer, selection);
    }

    public static void updateTimers(Object o) {
        ((Unit) o).refreshFlags();
    }

    public static String getSlotTarget() {
        return ResetAction.reconnectingText;
    }

    public static int getFrame(Object o) {
        return ((unnamed.Projectile) o).frame;
    }

    public static unnamed.BoardView getOptionsScreen() {
        return GameState.resourceLoader;
    }

    public static unnamed.ObjectList getStats(Object o) {
        return ((unnamed.Party) o).members;
    }

    public static unnamed.ObjectList getMembers(Object o) {
        return ((unnamed.Party) o).members;
    }

    public static unnamed.ObjectList toIndex(Object o) {
        return ((unnamed.Party) o).members;
    }

    public static int rowCountOf(Object o) {
        return ((unnamed.Sprite) o).span;
    }

    public static void setSlot(Object o, Object slot) {
        ((unnamed.Product) o).slot = (unnamed.SpriteFrame) slot;
    }

    public static unnamed.ObjectList getIndex(Object o) {
        return ((unnamed.Party) o).members;
    }

    public static String commandLabel9() {
        return unnamed.ResetAction.clanText;
    }

    public static String commandLabel10() {
        return unnamed.ResetAction.partyText;
    }

    public static String[] getRankNames() {
        return ResetAction.rankNames;
    }

    public static void spawn(int i1, int i2, int i3, int i4, short s1, byte v1) {
        unnamed.GameSession.addEffect(i1, i2, i3, i4, s1, v1);
    }

    public static void render(Object page) {
        ((unnamed.MessagePage) page).serialize();
    }

    public static unnamed.TileSet createFrame() {
        return unnamed.Hud.arrowTiles;
    }

    public static void drawPanel(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static unnamed.GameWindow getEventHandler() {
        return unnamed.GameState.saveStore;
    }

    public static int memberGrade(Object member) {
        return ((unnamed.PartyMember) member).grade;
    }

    public static int getMemberHp(Object member) {
        return ((unnamed.PartyMember) member).hp;
    }

    public static String[] getIcons() {
        return unnamed.WaypointWalker.labels;
    }

    public static void drawIcon(Object g, Object image, int x, int y, int anchor) {
        ((TileRenderer) g).drawImageCell((unnamed.ImageAsset) image, x, y, anchor);
    }

    public static void drawPage(Object g, int x, int y, int w, int h, int kind, String[] lines) {
        unnamed.BattleScreen.drawPopup((unnamed.TileRenderer) g, x, y, w, h, kind, lines);
    }

    public static TileSet getTitleFont() {
        return SkinRenderer.fontTitle;
    }

    public static short getTileSet(Object o) {
        return ((Unit) o).glyphIndex;
    }

    public static void clearHover(Object o) {
        ((Unit) o).effect.step((Unit) o);
    }

    public static String commandLabel6() {
        return unnamed.ResetAction.inventoryText;
    }

    public static unnamed.ItemScreen buildPanel() {
        return unnamed.GameWindow.clanPanel(unnamed.GameState.player.clan);
    }

    public static void openPanel(Object panel) {
        unnamed.GameWindow.openPanel((unnamed.SkinRenderer) panel);
    }

    public static void openDialog(Object panel) {
        unnamed.GameState.activeDialog = (unnamed.BasePanel) panel;
    }

    public static int getAmount(Object line) {
        return ((unnamed.ItemStack) line).amount;
    }

    public static int getIndexNumber(Object unit) {
        return ((unnamed.Unit) unit).level;
    }

    public static unnamed.TileSet getEffectSprite() {
        return unnamed.Hud.arrowTiles;
    }

    public static int inputWidthOf(Object o) {
        return ((TextInputScreen) o).width;
    }

    public static int[] getNames() {
        return unnamed.LevelScreen.hotkeyDigits;
    }

    public static unnamed.ItemStack[] getBytes(Object item) {
        return ((unnamed.Item2) item).items;
    }

    public static void LevelStatistics(Object o) {
        ((unnamed.Unit) o).reset();
    }

    public static int controlMode() {
        return GameState.controlMode;
    }

    public static unnamed.GameWindow getImageHandle() {
        return unnamed.GameState.saveStore;
    }

    public static int measureCell(Object o) {
        return ((unnamed.TileSet) o).cellWidth;
    }

    public static void drawFrame(Object g) {
        unnamed.BitmapFont.fontMain.drawString((unnamed.TileRenderer) g, unnamed.ObjectAccessors.formatTimeText(LevelMap.deadline - System.currentTimeMillis()), GameState.screenWidth / 2, GameState.screenHeight / 3, 2, false);
    }

    public static void drawOverlay(Object o, Object g) {
        unnamed.Unit.drawAnchoredLayer(o, g);
    }

    public static unnamed.Widget getHeader(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.chatActionText, 0);
    }

    public static int getGrade(Object o) {
        return ((unnamed.ItemInfo) o).grade;
    }

    public static int getValue(Object o) {
        return ((unnamed.ItemStack) o).amount;
    }

    public static String getAltPanelStyle() {
        return unnamed.ResetAction.soundText;
    }

    public static String[] getEntries() {
        return unnamed.ResetAction.soundNames;
    }

    public static void setScreen(Object o, Object list) {
        ((unnamed.GameScreen4) o).setModel((unnamed.ObjectList) list);
    }

    public static void save(Object o) {
        unnamed.GameState.scrollActive = !((unnamed.ScrollResult) o).changed;
    }

    public static void handlePacket33(Object o) {
        PacketHandler.readReserve((PacketStream) o);
    }
}
