package alneno;

import unnamed.SlotTable;
import unnamed.NetworkConnection;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import unnamed.SocketLink;
import unnamed.ClientSession;
import unnamed.Bounds;
import unnamed.GameState;
import unnamed.Hud;
import unnamed.MenuScreen;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.BattleScreen;
import unnamed.SpriteCache;
import unnamed.Sprite3;
import unnamed.Emitter;
import unnamed.TileSet;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import com.oblano.TemMidlet;
import unnamed.MiDlet;
import unnamed.LevelMap;
import unnamed.Playfield;
import unnamed.PacketHandler;
import unnamed.PacketStream;
import unnamed.Ticker2;
import com.oblano.StringDecoder;
import unnamed.TileFlags;
import unnamed.Packet;
import unnamed.MapEntity;
import unnamed.SpriteState;
import unnamed.EntityGroup;
import java.io.UnsupportedEncodingException;
import unnamed.RecordStoreHelper;
import unnamed.ResetAction;
import unnamed.ClockSetting;
import unnamed.RemoteCommands;
import unnamed.BallState;
import unnamed.ChoiceDialog;
import unnamed.TextInputScreen;
import unnamed.Widget;
import unnamed.CacheEntry2;
import unnamed.SpriteAnimation;
import unnamed.IntroScreen;
import unnamed.MessagePage;
import java.io.InputStream;
import java.util.Random;
import unnamed.RegionState;
import unnamed.ImageBank;
import java.util.Calendar;
import javax.microedition.lcdui.List;
import unnamed.FileBrowser;
import unnamed.EntryCache;
import unnamed.MessagePanel;
import unnamed.BitmapFont;
import unnamed.TitleScreen;
import unnamed.SkinRenderer;
import unnamed.EntryUtil;
import unnamed.PacketBuilder;
import unnamed.PathWalker;
import unnamed.Unit;
import unnamed.TextBlock;
import unnamed.PlayerState;
import unnamed.ItemGridWidget;
import unnamed.SpriteFrame;
import unnamed.ItemCache;
import unnamed.GameScreen2;
import unnamed.Unit2;
import unnamed.Creature;
import unnamed.ObjectList;
import unnamed.GameScreen4;
import unnamed.ScriptEntry;
import unnamed.BoardView;
import unnamed.FriendsPanel;
import unnamed.Mob;
import unnamed.Swarm;
import alneno.Effects;
import unnamed.ActionRequest;
import unnamed.TileBoard;
import unnamed.GameCharacter;
import com.oblano.Accessors;
import unnamed.ItemStack;
import unnamed.ItemScreen;
import unnamed.TrackInfo;
import unnamed.ef;
import unnamed.BoardPanel;
import unnamed.KeyCodeMap;

public class FieldAccessors {
    public static int check() {
        return 1;
    }

    public static int checkCount() {
        return 1;
    }

    public static int checkInit() {
        return 1;
    }

    public static int checkLevelF() {
        return 1;
    }

    public static int checkStateA() {
        return 1;
    }

    public static int colorGuard() {
        return 1;
    }

    public static int depth() {
        return 1;
    }

    public static int fieldFlag() {
        return 1;
    }

    public static int fieldGuard() {
        return 1;
    }

    public static int fieldOk() {
        return 1;
    }

    public static int fieldState() {
        return 1;
    }

    public static int gateStatus() {
        return 1;
    }

    public static int getCacheFlag() {
        return 1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getFieldState() {
        return 1;
    }

    public static int getFlagA() {
        return 1;
    }

    public static int getFlagValue() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int getGuardLevel() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getRetryState() {
        return 1;
    }

    public static int getRowIndex() {
        return -1;
    }

    public static int getTileState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardCont() {
        return -1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardFieldA() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardMode() {
        return -1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueC() {
        return 1;
    }

    public static int hasState() {
        return 1;
    }

    public static int isEnabled() {
        return 1;
    }

    public static int kindCheck() {
        return 1;
    }

    public static int nonNegativeGuard() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeD() {
        return 1;
    }

    public static int probeF() {
        return 1;
    }

    public static int probeOffset() {
        return 1;
    }

    public static int readMode() {
        return 1;
    }

    public static int stateFlag() {
        return 1;
    }

    public static void initSlot(Object o, String name, short id, byte kind, byte variant) {
        ((SlotTable) o).addSlot(name, id, kind, variant);
    }

    public static void writeShort(DataOutputStream out, int value) throws IOException {
        out.writeShort(value);
    }

    public static DataInputStream inputOf(NetworkConnection o) {
        return o.input;
    }

    public static DataInputStream inputOf(SocketLink o) {
        return o.getInputStream();
    }

    public static void setTimer(Thread t, int priority) {
        t.setPriority(priority);
    }

    public static DataOutputStream outputOf(Object o) {
        return ((SocketLink) o).getOutputStream();
    }

    public static void sleep(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public static void pause(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public static ClientSession getPending(Object o) {
        return ((NetworkConnection) o).handler;
    }

    public static DataInputStream getInput(Object o) {
        return ((NetworkConnection) o).input;
    }

    public static ClientSession getOutput(Object o) {
        return ((NetworkConnection) o).handler;
    }

    public static void flush() {
        ClientSession.onDisconnected();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int computeBottom(Object o) {
        return ((Bounds) o).bottom;
    }

    public static int computeHeight(Object o) {
        return ((Bounds) o).anchorY;
    }

    public static void writeInt(DataOutputStream out, int value) throws IOException {
        out.writeInt(value);
    }

    public static String decodeTable(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static MenuScreen getState() {
        return GameState.currentScreen;
    }

    public static int getTick() {
        return GameState.frameIndex;
    }

    public static int getTouchCount() {
        return GameState.counter;
    }

    public static void attachTouch(Object o1, Object o2) {
        ((Hud) o1).paint((TileRenderer) o2);
    }

    public static void clearTouchQueue(Object o) {
        Hud.paintMessages((TileRenderer) o);
    }

    public static void setTouchIndex(Object o, int color) {
        TileRenderer.setColor(((TileRenderer) o).graphics, color);
    }

    public static void tickMenu(Object o) {
        ((unnamed.SkinRenderer) o).recycle();
    }

    public static void showNotice(Object o, String host, int port) {
        ((NetworkConnection) o).connect(host, port);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static StringBuffer appendNumber(StringBuffer sb, long value) {
        return sb.append(value);
    }

    public static short readShort(DataInputStream in) throws IOException {
        return in.readShort();
    }

    public static int getFrame() {
        return GameState.frameIndex;
    }

    public static StringBuffer appendChar(StringBuffer sb, char c) {
        return sb.append(c);
    }

    public static void setColor(Object o, int color) {
        ((TileRenderer) o).setColorIndex(color);
    }

    public static ImageAsset loadImage(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static void setupLogin(Object o) {
        ((BattleScreen) o).layoutConfirm();
    }

    public static TileSet getSecondSprite(Object o1) {
        return ((Emitter) o1).frameB;
    }

    public static int getParticleTargetX(Object o1) {
        return ((Sprite3) o1).targetX;
    }

    public static int sin(int i1) {
        return SpriteCache.sin(i1);
    }

    public static int frameOffsetOf(Object o1) {
        return ((Emitter) o1).frameOffset;
    }

    public static void init(int classId) {
        StaticGuards.register(classId);
    }

    public static void initTemMidlet() {
        TemMidlet.initStatics();
    }


    public static byte[] getEncodedName(Object o) {
        return ((MiDlet) o).encodedName;
    }

    public static Form getMainForm(Object o) {
        return ((MiDlet) o).mainForm;
    }

    public static Command getBrowseCommand(Object o) {
        return ((MiDlet) o).cmdOpen;
    }

    public static int parseInt(String s) {
        return Integer.parseInt(s);
    }

    public static long getTimeout(Object o) {
        return ((MiDlet) o).timeout;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static LevelMap getMap() {
        return GameState.netClient;
    }

    public static ImageAsset loadTexture(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static int readInt(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static String decodeBody(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static ImageAsset tileSetImage(Object o) {
        return ((TileSet) o).image;
    }

    public static boolean equalsText(String s1, String s2) {
        return s1.equals(s2);
    }

    public static void initMenuScreen2() {
        unnamed.MenuScreen2._cinitclone();
    }

    public static boolean isActive() {
        return Playfield.enabled;
    }

    public static int stageOf(Object o1) {
        return ((Sprite3) o1).stage;
    }

    public static MiDlet getMidlet() {
        return MiDlet.instance;
    }

    public static MiDlet getExitCode() {
        return MiDlet.instance;
    }

    public static int getSelected(Object o) {
        return ((unnamed.PlayerState) o).index;
    }

    public static int getOffsetX(Object o) {
        return ((unnamed.ItemGridWidget) o).offsetX;
    }

    public static void handlePacket1(Object o) throws IOException {
        PacketHandler.handleLogin((PacketStream) o);
    }

    public static void handlePacketNeg51(Object o) throws IOException {
        PacketHandler.handleMapInfo((PacketStream) o);
    }

    public static void handlePacket8(Object o) throws IOException {
        PacketHandler.readToast((PacketStream) o);
    }

    public static void handlePacket36(Object o1, Object o2) throws IOException {
        ((PacketHandler) o1).handleTrade((PacketStream) o2);
    }

    public static void initFields() {
        Ticker2._cinitclone();
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static short tileFlagY(Object o) {
        return ((TileFlags) o).y;
    }

    public static byte shapeIndex(Object o) {
        return ((TileFlags) o).shapeId;
    }

    public static String seed() {
        return GameState.configText;
    }

    public static ImageAsset load(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static short getId(Object o) {
        return ((Packet) o).id;
    }

    public static String getTitle(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int tickCount() {
        return GameState.frameIndex;
    }

    public static byte[] getFrames(Object o) {
        return ((MapEntity) o).flags;
    }

    public static MenuScreen currentState() {
        return GameState.currentScreen;
    }

    public static int posX(Object o1) {
        return ((SpriteState) o1).posX;
    }

    public static void dispatch(Object o1) {
        EntityGroup.addToPrimary((Emitter) o1);
    }

    public static String readRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getStage(Object o) {
        return ((Sprite3) o).stage;
    }

    public static void resetState() {
        RecordStoreHelper.initializeStore();
    }

    public static byte[] getBytes(String s, String charset) throws UnsupportedEncodingException {
        return s.getBytes(charset);
    }

    public static String readName() {
        return ResetAction.playerName;
    }

    public static String getCloseLabel() {
        return unnamed.ResetAction.closeText;
    }

    public static String getSelectLabel() {
        return unnamed.ResetAction.selectText;
    }

    public static String getOkLabel() {
        return unnamed.ResetAction.okText;
    }

    public static unnamed.MenuScreen getCurrentScreen() {
        return unnamed.GameState.currentScreen;
    }

    public static byte autoMode() {
        return ClockSetting.mode;
    }

    public static String getMessage() {
        return RemoteCommands.message;
    }

    public static int getScreenHeight() {
        return GameState.screenHeight;
    }

    public static void clearPending() {
        GameState.closeDialog();
    }

    public static void resetClip(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static void paintItem(Object o, Object renderer) {
        ((TextInputScreen) o).paintContent((TileRenderer) renderer);
    }

    public static Widget getCurrentIcon(Object o) {
        return ((ChoiceDialog) o).centerSlot;
    }

    public static String decodeChunk(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean contains(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static void bindState(Object o) {
        ((BallState) o).recalculate();
    }

    public static int getLevelIndex(Object o1) {
        return ((SpriteAnimation) o1).index;
    }

    public static ImageAsset getValue(Object o1) {
        return ((CacheEntry2) o1).value;
    }

    public static String lookupText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static StringBuffer appendLong(StringBuffer sb, long value) {
        return sb.append(value);
    }

    public static boolean matches(String s1, String s2) {
        return s1.equals(s2);
    }

    public static int nextRandom() {
        return SpriteCache.getRandom().nextInt();
    }

    public static void clearCanvas(Object g, int color) {
        ((TileRenderer) g).setColorIndex(color);
    }

    public static String settingsKey() {
        return com.oblano.StringDecoder.decodeChars(IntroScreen.encodedShorts(), 10, 13, 2386);
    }

    public static void reset() {
        GameState.resetPointerState();
    }

    public static Sprite3 currentOf(Object o) {
        return ((MessagePage) o).cursor;
    }

    public static int delayOf(Object o) {
        return ((MessagePage) o).col;
    }

    public static int modeGuard() {
        return 1;
    }

    public static short getValue() {
        return GameState.selectedSlot;
    }

    public static String getSize() {
        return GameState.configText;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void resetClip(Object g, int color) {
        ColorBridge.resetClip(g);
        ((TileRenderer) g).setColorIndex(color);
    }

    public static int getCurrentFrame() {
        return GameState.frameIndex;
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int nextBounded(Random random, int bound) {
        return random.nextInt(bound);
    }

    public static void readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        ((DataInputStream) in).readFully(buffer, offset, length);
    }

    public static ImageAsset sceneOf(Object o1) {
        return ((RegionState) o1).scene;
    }

    public static int[][] getSlotsD(Object o1) {
        return ((ImageBank) o1).slotsD;
    }

    public static int[][] getSlotsF(Object o1) {
        return ((ImageBank) o1).slotsF;
    }

    public static List getFileList(Object o) {
        return ((FileBrowser) o).fileList;
    }

    public static String initialPath() {
        return com.oblano.StringDecoder.decodeChars(FileBrowser.getCodeTable(), 123, 8, 1450);
    }

    public static StringBuffer append(StringBuffer sb, char c) {
        return sb.append(c);
    }

    public static boolean textEquals(String s1, String s2) {
        return s1.equals(s2);
    }

    public static String getLastEntry(Object o) {
        return ((FileBrowser) o).contents;
    }

    public static Calendar calendarNow() {
        return Calendar.getInstance();
    }

    public static ImageAsset lookupImage(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static void initEntryCache() {
        EntryCache.initStatics();
    }

    public static void initMessagePanel() {
        MessagePanel._cinitclone();
    }

    public static void setColorIndex(Object o, int color) {
        ((TileRenderer) o).setColorIndex(color);
    }

    public static int random() {
        return SpriteCache.getRandom().nextInt();
    }

    public static ImageAsset loadImageAsset(String path) {
        return ImageAsset.loadFromPath(path);
    }

    public static int randomOffset(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static BitmapFont createEffectDefault() {
        return ImageBank.getFont(0);
    }

    public static BitmapFont createEffectOne() {
        return ImageBank.getFont(1);
    }

    public static BitmapFont createEffectFor(int code) {
        return ImageBank.getFont(code);
    }

    public static void drawEnd(Object o) {
        TileRenderer.setClip(((TileRenderer) o).graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
    }

    public static void flushPending() throws java.io.IOException {
        TitleScreen.readSavedLogin();
    }

    public static String getBarLabel() {
        return MiDlet.instance.resourceText;
    }

    public static int getBarWidth() {
        return TitleScreen.centerX;
    }

    public static int getItemY(Object o) {
        return ((Widget) o).y;
    }

    public static BitmapFont getTitleLabel() {
        return BitmapFont.fontSmall;
    }

    public static boolean matchesText(String s1, String s2) {
        return s1.equals(s2);
    }

    public static void drawMenuItem(Object o1, int x, int y, Object o2, String label, int w, int h) {
        ((Widget) o1).setContentSized(x, y, (TileSet) o2, label, w, h);
    }

    public static void drawText(Object renderer, String text, int x, int y, int anchor) {
        SkinRenderer.drawShadowText((TileRenderer) renderer, text, x, y, anchor);
    }

    public static void setPaintColor(Object g, int color) {
        ((TileRenderer) g).setColorIndex(color);
    }

    public static int frameTick() {
        return GameState.frameIndex;
    }

    public static int playerOf(Object o) {
        return ((Sprite3) o).stage;
    }

    public static String loadSheet(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isLarge() {
        return EntryUtil.isLargeScreen();
    }

    public static String getTitleLabelRef() {
        return ResetAction.privacyText;
    }

    public static void showMessage(Object o, String s1, String s2, String s3, String s4, String s5, String s6, int id, byte flag) {
        ((PacketBuilder) o).writeSessionHeader(s1, s2, s3, s4, s5, s6, id, flag);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void flush(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static byte walkerMode(Object o) {
        return ((PathWalker) o).mode;
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void initTable() {
        unnamed.StringTable2._cinitclone();
    }

    public static int randomRange(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static int tick() {
        return GameState.frameIndex;
    }

    public static MenuScreen getPool() {
        return GameState.currentScreen;
    }

    public static void addEntry(Object o, int command, int arg) {
        ((SkinRenderer) o).onDrag(command, arg);
    }

    public static String backLabel() {
        return unnamed.ResetAction.backText;
    }

    public static void layoutText(Object o, String text, int alignment, int x, int y, int maxWidth, Object font) {
        ((TextBlock) o).setText(text, alignment, x, y, maxWidth, (BitmapFont) font);
    }

    public static void fillPanel(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static int getWidgetY(Object o) {
        return ((Widget) o).y;
    }

    public static int getFrameCounter() {
        return GameState.frameIndex;
    }

    public static void fillRoundRect(Object renderer, int x, int y, int w, int h, int arcWidth, int arcHeight) {
        TileRenderer.fillRoundRect(((TileRenderer) renderer).graphics, x, y, w, h, arcWidth, arcHeight);
    }

    public static String labelText() {
        return com.oblano.StringDecoder.decodeChars(IntroScreen.encodedShorts(), 0, 10, 1692);
    }

    public static int selectedIndex(Object o) {
        return ((PlayerState) o).index;
    }

    public static int getIndex(Object o) {
        return ((PlayerState) o).index;
    }

    public static MenuScreen nextId() {
        return GameState.currentScreen;
    }

    public static void insertEntry(Object o, int type, int subtype) {
        ((unnamed.SkinRenderer) o).onMove(type, subtype);
    }

    public static void drawButtonLabel(Object o, Object renderer, int x, int y, int spacing) {
        ((Widget) o).drawHighlight((TileRenderer) renderer, x, y, spacing);
    }

    public static int getSlotKind(Object o) {
        return ((Sprite3) o).stage;
    }

    public static int getCycle() {
        return GameState.frameIndex;
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static int yOf(Object o) {
        return ((Sprite3) o).posY;
    }

    public static int styleOf(Object o) {
        return ((Sprite3) o).column;
    }

    public static String decodeField(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getTooltip(Object o) {
        return ((ItemGridWidget) o).tooltip;
    }

    public static int currentTick() {
        return GameState.frameIndex;
    }

    public static int getCursorTime(Object o) {
        return ((Unit) o).boundsLeft;
    }

    public static void addCursorTime(Object o, int ticks) {
        ((Unit) o).boundsLeft += ticks;
    }

    public static int getCharge(Object o) {
        return ((Unit) o).charge;
    }

    public static SpriteFrame getFrame(short id) {
        return ItemCache.getItem(id);
    }

    public static SpriteFrame frameFor(short id) {
        return ItemCache.getItem(id);
    }

    public static int getUnitStage(Object o) {
        return ((Unit) o).stage;
    }

    public static int getY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static int centerDxOf(Object o) {
        return ((Unit) o).offsetX;
    }

    public static String getDefaultImage() {
        return ResetAction.sendText;
    }

    public static unnamed.Slot[] getSlots(Object o) {
        return ((unnamed.Section) o).slots;
    }

    public static SpriteFrame getSpriteFrameA(short id) {
        return ItemCache.getTertiaryItem(id);
    }

    public static boolean isSelected(Object o) {
        return ((Unit) o).selected;
    }

    public static String encodeByteData(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static java.util.Hashtable quaternaryTable() {
        return ItemCache.quaternaryTable;
    }

    public static TileSet[] tileSetArray() {
        return unnamed.Unit.models;
    }

    public static ImageAsset blankImage() {
        ImageAsset asset = new ImageAsset();
        asset.image = Image.createImage(10, 30);
        return asset;
    }

    public static int getRow(Object o) {
        return ((unnamed.Unit) o).row;
    }

    public static void endPaint(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static void initialize() {
        GameScreen2.initFields();
    }

    public static ObjectList secondList() {
        return Unit2.shorts1;
    }

    public static String trim(String s) {
        return s.trim();
    }

    public static void restore(Object o) {
        TileRenderer.setClip(((TileRenderer) o).graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
    }

    public static void setText(Object o, String text, int alignment, int x, int y, int maxWidth, Object font) {
        ((unnamed.TextBlock) o).setText(text, alignment, x, y, maxWidth, (BitmapFont) font);
    }

    public static byte[][][] samples() {
        return Creature.animFramesA;
    }

    public static int unitYOf(Object o) {
        return ((Unit) o).bodyY;
    }

    public static void drawActor(Object unit, Object g, int selection) {
        ((Unit) unit).draw((TileRenderer) g, selection);
    }

    public static ObjectList getModelItems(Object o) {
        return ((GameScreen4) o).model;
    }

    public static void setFocus(Object o) {
        ((ItemGridWidget) o).onShow();
    }

    public static boolean isEqual(String s1, String s2) {
        return s1.equals(s2);
    }

    public static void prepareCanvas(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static TextInputScreen getScreen(Object o) {
        return ((ScriptEntry) o).position;
    }

    public static ScriptEntry getCurrent() {
        return BoardView.current;
    }

    public static int computeAnimTick() {
        return GameState.frameIndex;
    }

    public static void chase(Object o) {
        ((Unit) o).applyMovement();
    }

    public static int computeIndex(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }

    public static int getWidthOffset(Object o) {
        return ((Unit) o).offsetX;
    }

    public static void stop(Object o) {
        ((Unit) o).applyMovement();
    }

    public static void spawnEffect(int type, int x, int y) {
        Effects.spawnEffect(type, x, y);
    }

    public static int getState(Object o) {
        return ((Unit) o).mode;
    }

    public static int spanOf(Object o) {
        return ((Unit) o).spanCount;
    }

    public static void init() {
        BoardView.initStatics();
    }

    public static void ensureLoaded() {
        FriendsPanel.initStatics();
    }

    public static int getScreenY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static int getMaxWidth() {
        return ItemGridWidget.maxHeight;
    }

    public static byte getKind(Object o) {
        return ((unnamed.ItemTooltip) o).kind;
    }

    public static String getSuffixI() {
        return ResetAction.skillText;
    }

    public static String sliceNumber(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getFrameIndex() {
        return GameState.frameIndex;
    }

    public static int lookupIndex(Object o) {
        return ((unnamed.ItemStack) o).type;
    }

    public static int getPosY(Object o) {
        return ((Unit) o).bodyY;
    }

    public static int getPhase(Object o) {
        return ((Unit) o).offsetX;
    }

    public static void drawSprite(Object g, Object img, int xSrc, int ySrc, int w, int h, int trans, int x, int y, int anchor) {
        TileRenderer.drawRegion(((TileRenderer) g).graphics, ((ImageAsset) img).image, xSrc, ySrc, w, h, trans, x, y, anchor);
    }

    public static long getNow() {
        return unnamed.RetryTimer.retryDeadline;
    }

    public static int getFrameCount() {
        return GameState.frameIndex;
    }

    public static int getPendingDelay(Object o) {
        return ((Unit) o).delayTicks;
    }

    public static int getStepX(Object o) {
        return ((Unit) o).offsetX;
    }

    public static boolean isMoving(Object o) {
        return ((Unit) o).moving;
    }

    public static void setCountdown(Object o, int steps) {
        ((Unit) o).moveSteps = steps;
    }

    public static int tileAt(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }

    public static int getSpanKind(Object o) {
        return ((Unit) o).spanCount;
    }

    public static void beginFrame(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static String getNextLabel() {
        return ResetAction.closeTabText;
    }

    public static String getOptionLabel() {
        return ResetAction.sendText;
    }

    public static void releaseBall(Object o) {
        ((BallState) o).tickPrimary();
    }

    public static void submit(Object o, String sender) {
        ((ScriptEntry) o).applyText(sender);
    }

    public static void addLine(Object o, String name, byte kind, String label, int id) {
        ((FriendsPanel) o).addEntry(name, kind, label, id);
    }

    public static void onItemsLoaded(Object o) {
        ((unnamed.Item2) o).rebuildEntries();
    }

    public static String[] slotNames() {
        return unnamed.Item2.slotNames;
    }

    public static String attributeNameOf(Object o) {
        return ((unnamed.Item2) o).caption;
    }

    public static int attrIndexOf(Object o) {
        return ((unnamed.ItemStack) o).type;
    }

    public static int textAreaWidth() {
        return ItemGridWidget.maxHeight;
    }

    public static byte gradeOf(Object o) {
        return ((unnamed.Item2) o).quality;
    }

    public static BitmapFont numberFont() {
        return BitmapFont.fontSmall;
    }

    public static SpriteFrame spriteForType9(short id) {
        return ItemCache.getNonaryItem(id);
    }

    public static int frameCount() {
        return GameState.frameIndex;
    }

    public static unnamed.PropertyBag productTable() {
        return unnamed.Item2.settings;
    }

    public static PacketBuilder pendingRequest() {
        return PacketBuilder.getInstance();
    }

    public static int selectedSlotOf(Object o) {
        return ((unnamed.Item2) o).anchor;
    }

    public static void registerId(Object list, short id) {
        ((unnamed.ObjectList) list).add(Short.valueOf(id));
    }

    public static boolean isDone(Object o) {
        return ((Swarm) o).finished;
    }

    public static ImageAsset wrapImage(String path) {
        return loadImage(path);
    }

    public static void fillBackground(Object renderer, int color) {
        TileRenderer.setColor(renderer, color);
    }

    public static int getFrameTick() {
        return GameState.frameIndex;
    }

    public static int phaseGuard() {
        return 1;
    }

    public static void initSwarm() {
        Swarm.initStatics();
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte[][][] getTileSetC() {
        return Creature.animFramesC;
    }

    public static void initTables() {
        Creature.initStatics();
    }

    public static long nowMs() {
        return System.currentTimeMillis();
    }

    public static void spawnParticle(int type, int x, int y) {
        Effects.spawnEffect(type, x, y);
    }

    public static MenuScreen currentMenu() {
        return GameState.currentScreen;
    }

    public static int idOf(Object o) {
        return ((ActionRequest) o).category;
    }

    public static String menuSuffix() {
        return ResetAction.tradeRequestTitleText;
    }

    public static String secondOptionLabel() {
        return ResetAction.deleteRequestText;
    }

    public static int selectedIndexOf(Object o) {
        return ((FriendsPanel) o).selectedIndex;
    }


    public static void updateTouch(Object o) {
        ((BallState) o).tickPrimary();
    }

    public static BallState getBallValue(Object o) {
        return ((ItemGridWidget) o).callback;
    }

    public static BallState getScroller(Object o) {
        return ((ItemGridWidget) o).callback;
    }

    public static Widget getCenter(Object o) {
        return TileBoard.getRightButton(o);
    }

    public static void clearClip(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static MenuScreen getOwner() {
        return GameState.currentScreen;
    }

    public static BitmapFont getSmallFont() {
        return BitmapFont.fontSmall;
    }

    public static void applyFacing(Object o, int steps) {
        ((Unit) o).moveSteps = steps;
    }

    public static void clearFocus(Object o) {
        ((BallState) o).tickPrimary();
    }

    public static boolean isInRect(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static boolean isPressedIn(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static void openConversation(String name) {
        BoardView.selectByName(name);
        GameState.showSplash();
    }

    public static boolean isPointerInside(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static int checkCollision(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }

    public static void drawAt(Object panel, int x, int y) {
        ((MessagePanel) panel).setPosition(x, y);
    }

    public static int getAckCounter(Object o) {
        return ((GameCharacter) o).ackCounter;
    }

    public static ObjectList getNewList(Object o) {
        return ((MapEntity) o).newList;
    }

    public static boolean hasTimer(Object o) {
        return ((GameCharacter) o).timed;
    }

    public static TileSet[] getTileArray() {
        return Accessors.tileArray();
    }

    public static int typeIndex(Object o) {
        return ((unnamed.ItemStack) o).type;
    }

    public static byte defaultKind() {
        return unnamed.Coordinate3.lowBound;
    }

    public static void resetAll(Object o) {
        ((unnamed.Item2) o).rebuildEntries();
    }

    public static void setPosition(Object o, int x, int y) {
        ((MessagePanel) o).setPosition(x, y);
    }

    public static byte[] getSlotsRow(Object o) {
        return ((Unit) o).keyCodes;
    }

    public static int getDeltaX(Object o) {
        return ((Unit) o).offsetX;
    }

    public static void setTargetIndex(Object o, int steps) {
        ((Unit) o).moveSteps = steps;
    }

    public static void handleDrag(Object o) {
        ((BallState) o).tickPrimary();
    }

    public static int typeOf(Object o1) {
        return ((ItemStack) o1).type;
    }

    public static int sortKeyOf(Object o1) {
        return ((ItemStack) o1).type;
    }

    public static void setCoords(Object o, byte width, byte height, byte mode) {
        ((Unit) o).setSize(width, height, mode);
    }

    public static int getRandom() {
        return nextRandom();
    }

    public static ObjectList getPoolC() {
        return Unit2.shorts2;
    }

    public static String getLayer(Object o) {
        return ((Unit) o).subtitle;
    }

    public static String getCaption(Object o) {
        return ((ItemGridWidget) o).tooltip;
    }

    public static int getInnerWidth() {
        return ItemGridWidget.maxHeight;
    }

    public static int getLeft(Object o) {
        return ((ItemGridWidget) o).offsetX;
    }

    public static int getMaxPanelHeight() {
        return ItemGridWidget.viewHeight;
    }

    public static String[] getValues(Object o) {
        return ((ItemGridWidget) o).menuTargets;
    }

    public static ObjectList getRows() {
        return Unit2.shorts2;
    }

    public static boolean isPointInRect(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static Widget closeButton(Object o) {
        return ((ItemScreen) o).rightSlot;
    }

    public static MenuScreen currentScreen() {
        return GameState.currentScreen;
    }

    public static int extraValue(Object o) {
        return ((TrackInfo) o).height;
    }

    public static String homeScreen() {
        return ResetAction.pleaseWaitText;
    }

    public static void prepare(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static String secondDateLabel() {
        return ResetAction.remainingTimeLabel;
    }

    public static String settingsLabel() {
        return ResetAction.clanText;
    }

    public static int unitValue(Object o) {
        return ((TrackInfo) o).count;
    }

    public static short entryIdOf(Object o) {
        return ((ef) o).id;
    }

    public static int amountOf(Object o) {
        return ((ef) o).amount;
    }

    public static void pushGraphics(Object g) {
        ((TileRenderer) g).resetView();
    }

    public static BitmapFont getAltRendererThree() {
        return ImageBank.getFont(12);
    }

    public static String getMenuIndex(Object o) {
        return ((Unit) o).subtitle;
    }

    public static void setItemPos(Object panel, int x, int y) {
        ((MessagePanel) panel).setPosition(x, y);
    }

    public static void playEffect(int type, int x, int y) {
        Effects.spawnEffect(type, x, y);
    }

    public static void paintCharacter(Object o, Object renderer, int x, int y, int portraitId) {
        ((Unit) o).paint((TileRenderer) renderer, x, y, portraitId);
    }

    public static int randomSeed() {
        return GameState.frameIndex;
    }

    public static void fillBar(Object g, int color) {
        ((TileRenderer) g).setColorIndex(color);
    }

    public static void drawIcon(Object o, Object g, int x, int y, int size, int boxSelect, int textOffset) {
        ((unnamed.Item2) o).draw((TileRenderer) g, x, y, size, boxSelect, textOffset);
    }

    public static int getPanelWidth() {
        return ItemGridWidget.maxHeight;
    }

    public static int getPanelHeight() {
        return ItemGridWidget.viewHeight;
    }

    public static int getPhase() {
        return GameState.frameIndex;
    }

    public static boolean equalsString(String s1, String s2) {
        return s1.equals(s2);
    }

    public static int getClanLevel(Object o) {
        return ((TrackInfo) o).left;
    }

    public static String getMemberMenuTitle() {
        return ResetAction.memberListText;
    }

    public static String getPleaseWaitText() {
        return ResetAction.pleaseWaitEllipsisText;
    }

    public static void refreshCommands(Object o) {
        ((BoardPanel) o).updateSelection2();
    }

    public static void refreshLabel(Object o) {
        ((BoardPanel) o).loadLabel();
    }

    public static void resetGraphics(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static void updatePointer(Object o) {
        ((BallState) o).tickPrimary();
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static void sendInvite(Object o, byte b1, String s1) {
        ((unnamed.PacketBuilder) o).writeByteString(b1, s1);
    }

    public static int getRowTop(Object o) {
        return ((ItemGridWidget) o).offsetX;
    }

    public static int getOffsetY(Object o) {
        return ((unnamed.Widget) o).y;
    }

    public static void stepVertical(Object o) {
        ((Unit) o).updateVertical();
    }

    public static int getLevel(Object o) {
        return ((Unit) o).level;
    }

    public static int checkCell(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }

    public static void drawAvatar(Object o, Object renderer, int x, int y, int facing) {
        ((unnamed.Unit) o).drawBody((TileRenderer) renderer, x, y, facing);
    }

    public static String getUnitDescription(Object o) {
        return ((unnamed.Unit) o).subtitle;
    }

    public static void spawnActor(int type, int x, int y) {
        Effects.spawnEffect(type, x, y);
    }

    public static int makeCell(Object map, int x, int y) {
        return ((LevelMap) map).getFlagAt(x, y);
    }

    public static void setTimer(Object unit, int type, int delay, int level) {
        Unit.entriesOf(unit).add(new MapEntity(type, delay, level));
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static unnamed.Slot[] bytes(Object o) {
        return ((unnamed.Section) o).slots;
    }

    public static short xOffset(Object o) {
        return ((unnamed.Slot) o).col;
    }

    public static boolean inRegion(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static void showScreen(Object o) {
        ((unnamed.MenuScreen) o).attach(unnamed.GameState.currentScreen);
    }

    public static unnamed.Widget getClanCommand() {
        return unnamed.MenuScreen2.cancelButton;
    }

    public static void prepare() {
        unnamed.Unit.initStatics();
    }

    public static void perform(Object screen, byte id, byte arg) {
        ((unnamed.SkinRenderer) screen).onMove(id, arg);
    }

    public static byte layerOf(Object o) {
        return ((Unit) o).tier;
    }

    public static int stateOf(Object o) {
        return ((Unit) o).mode;
    }

    public static int[][] spacings(Object o) {
        return ((unnamed.ImageBank) o).slotsD;
    }

    public static int[][] originX(Object o) {
        return ((unnamed.ImageBank) o).slotsF;
    }

    public static unnamed.RegionState findRegion(int layer, int row, int region) {
        return unnamed.SpriteCache.getSprite(layer, row, region);
    }

    public static unnamed.ImageAsset imageOf(Object o) {
        return ((unnamed.RegionState) o).scene;
    }

    public static int subtypeOf(Object o) {
        return ((Unit) o).spanCount;
    }

    public static unnamed.MessagePage getSlot() {
        return unnamed.MessagePage.current();
    }

    public static boolean checkRange(Object o, int row, int col) {
        return ((unnamed.MessagePage) o).matches(row, col);
    }

    public static boolean canMove() {
        return !unnamed.MapScene.paused;
    }

    public static void clearSlot(Object o) {
        ((unnamed.MessagePage) o).advance();
    }

    public static boolean isSpent(Object o) {
        return ((unnamed.StatusScreen) o).isSpent();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static int getRenderState() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static void selectTarget(Object o) {
        ((unnamed.MapScene) o).select();
    }

    public static MenuScreen getModeValue() {
        return GameState.currentScreen;
    }

    public static int toCoord(Object o) {
        return ((ItemGridWidget) o).offsetX;
    }

    public static byte getCost(Object o) {
        return ((KeyCodeMap) o).keyColumn;
    }

    public static int currentPhase() {
        return Unit.cameraX;
    }

    public static void setClip(Object renderer) {
        ColorBridge.resetClip(renderer);
    }

    public static int kindOf(Object o) {
        return ((unnamed.ItemStack) o).type;
    }

    public static String bottomTheme() {
        return ResetAction.addText;
    }

    public static byte[] codesOf(Object o) {
        return ((Unit) o).colorCodes;
    }

    public static int getOriginY(Object o) {
        return ((Unit) o).originY;
    }

    public static boolean isIdle(Object o) {
        return ((TextBlock) o).isDone();
    }

    public static String ownerOf(Object o) {
        return Unit2.textOf(o);
    }

    public static byte decode(Object o) {
        return ((unnamed.MessagePage) o).guideMode;
    }

    public static int tileY(Object o) {
        return ((Unit) o).tileY;
    }

    public static int dirX(Object o) {
        return ((Unit) o).velocityX;
    }

    public static byte variantOf(Object o) {
        return ((Unit) o).tier;
    }

    public static void paintItem(Object o, Object renderer, int x, int y, int size, int boxSelect, int textOffset) {
        ((unnamed.Item2) o).draw((TileRenderer) renderer, x, y, size, boxSelect, textOffset);
    }

    public static String getPromptText() {
        return ResetAction.chatText;
    }

    public static String getHelpLabel() {
        return ResetAction.selectText;
    }

    public static String getPromptPrefix() {
        return ResetAction.talkToText;
    }

    public static void handlePacket49(Object o) {
        PacketHandler.readProfile((PacketStream) o);
    }

    public static String getLabel(Object o) {
        return ((Unit) o).title;
    }

    public static boolean hasIcon(Object o) {
        return ((Unit) o).checked;
    }

    public static int getFooterHeight(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getPadding(Object o) {
        return ((Unit) o).height;
    }

    public static void drawTextBlock(Object font, Object renderer, String text, int x, int y, int anchor, boolean flag) {
        ((unnamed.BitmapFont) font).drawString((unnamed.TileRenderer) renderer, text, x, y, anchor, flag);
    }

    public static unnamed.ObjectList getItems(Object o) {
        return ((Unit) o).owner;
    }

    public static void setTextStatus(Object o, byte type, byte side) {
        unnamed.TileBoard.updateSlot((unnamed.Product) o, type, side);
    }

    public static String flagValue() {
        return ResetAction.addPointText;
    }

    public static int getRating(Object o) {
        return ((Unit) o).rank;
    }

    public static int getStateValue(Object o) {
        return ((Unit) o).stepX;
    }

    public static void load(Object o, byte[] data) {
        ((unnamed.MessagePage) o).deserialize(data);
    }

    public static unnamed.MenuScreen getScreenId() {
        return GameState.currentScreen;
    }

    public static int getTop(Object o) {
        return ((Unit) o).bodyY;
    }

    public static boolean isDead(Object o) {
        return ((Unit) o).health <= 0;
    }

    public static void drawRoundBox(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static void initLayout(Object o) {
        ((unnamed.ListPanel) o).updateLayout(false);
    }

    public static unnamed.ObjectList getLeftNodes() {
        return unnamed.Unit2.shorts;
    }

    public static unnamed.ImageAsset getRowImage() {
        return unnamed.Unit.leftPanel;
    }

    public static void drawCell(Object region, Object g, int x, int y, int width, int height) {
        ((unnamed.ScrollController) region).draw((unnamed.TileRenderer) g, x, y, width, height);
    }

    public static String[] getCounts(Object o) {
        return ((unnamed.ItemGridWidget) o).menuTargets;
    }

    public static int getTargetX(Object o) {
        return ((Unit) o).targetX;
    }

    public static int getHostId(Object o) {
        return ((Unit) o).shieldImage;
    }

    public static int getIconOffset(Object o) {
        return ((Unit) o).iconOffset;
    }

    public static Unit getFocused() {
        return unnamed.GameWindow.currentUnit;
    }

    public static unnamed.ScrollResult getContent(Object region) {
        return ((unnamed.ScrollController) region).computeState();
    }

    public static unnamed.ImageAsset getImage(Object region) {
        return ((unnamed.RegionState) region).scene;
    }

    public static unnamed.RegionState[][] getRegionTable(Object o) {
        return Unit.cells[((Unit) o).tier];
    }

    public static unnamed.RegionState getRegion(unnamed.RegionState[][] table, int row, int region) {
        return table[row][region];
    }

    public static int getChildY(Object o) {
        return ((unnamed.Widget) o).y;
    }

    public static void drawAnimation(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrame((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static byte[][] getCoords(Object region) {
        return ((unnamed.RegionState) region).tiles;
    }

    public static int getRegionHeight(Object region) {
        return ((unnamed.RegionState) region).level;
    }

    public static void drawTileFrame(Object tiles, int frame, int x, int y, int transform, int anchor, Object renderer) {
        ((unnamed.TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (unnamed.TileRenderer) renderer);
    }

    public static int getAnchorY(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }

    public static int findCell(Object map, int x, int y) {
        return ((unnamed.LevelMap) map).getFlagAt(x, y);
    }

    public static void dismiss(Object page) {
        unnamed.GameState.clearDialog();
    }

    public static void resetCursor() {
        unnamed.GameState.resetPointerState();
    }

    public static int getFrameOffset() {
        return unnamed.GameState.frameIndex;
    }

    public static int[][] getAttrNTable() {
        return unnamed.Unit.attrNTable;
    }

    public static void drawTileSet(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((unnamed.TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (unnamed.TileRenderer) g);
    }

    public static int getTileY(Object o) {
        return ((unnamed.Unit) o).anchorY2;
    }

    public static String getArrowIcon() {
        return unnamed.ResetAction.backText;
    }

    public static int currentCategory(Object o) {
        return ((unnamed.Unit) o).tier;
    }

    public static int playerId(Object o) {
        return ((unnamed.LevelMap) o).code;
    }

    public static int itemX(Object o) {
        return ((unnamed.ItemDef) o).x;
    }

    public static unnamed.ObjectList rowUnits() {
        return unnamed.Unit2.shorts2;
    }

    public static int getCode(Object o) {
        return ((Unit) o).phase;
    }

    public static int getCommand(Object o) {
        return ((unnamed.LevelMap) o).code;
    }

    public static int getItemX(Object o) {
        return ((unnamed.ItemDef) o).x;
    }

    public static String getWidgetImage() {
        return unnamed.ResetAction.closeText;
    }

    public static void drawFrame(Object o, Object renderer, int selection) {
        ((Unit) o).draw((TileRenderer) renderer, selection);
    }

    public static void advance(Object o) {
        ((unnamed.Unit) o).updateMovement();
    }

    public static int getStatusOfKind5(Object o) {
        return ((unnamed.Unit) o).keyCodes[5];
    }

    public static void drawFrame(Object g, int color) {
        ((unnamed.TileRenderer) g).setColorIndex(color);
    }

    public static int keyCode(Object o) {
        return unnamed.PathWalker.getAction(o);
    }

    public static int actionCode(Object o) {
        return unnamed.PathWalker.getAction(o);
    }

    public static String getExtraLabel() {
        return ResetAction.refreshText;
    }

    public static String getShopLabel() {
        return ResetAction.shopText;
    }

    public static void showInfo(Object o) {
        GameState.showLabeledMessage(GameState.netClient.name, ResetAction.showInfoText);
    }

    public static unnamed.ObjectList getNoticeQueue() {
        return unnamed.Hud.messages;
    }

    public static unnamed.ItemStack[] getRequirements(Object o) {
        return ((unnamed.Item2) o).items;
    }

    public static void drawPortrait(Object unit, Object g, int x, int y) {
        ((unnamed.Unit) unit).drawBody((unnamed.TileRenderer) g, x, y, ((unnamed.Unit) unit).facing);
    }

    public static int toIndex(int level) {
        return level & 0xff;
    }

    public static int rankOf(Object o) {
        return ((unnamed.Item2) o).level;
    }

    public static String getWidgetIconId() {
        return unnamed.ResetAction.closeText;
    }

    public static void sendEvent(int type, int x, int y) {
        unnamed.BattleScreen.effects.add(new unnamed.Emitter(type, x, y));
    }

    public static unnamed.PathWalker getTarget(Object o) {
        return ((Unit) o).animation;
    }

    public static String commandLabel5() {
        return unnamed.ResetAction.skillTreeText;
    }

    public static void showDetails(Object owner) {
        unnamed.GameWindow.openPanel(unnamed.GameWindow.hostPanels(2));
    }

    public static int getTypeIndex(Object line) {
        return ((unnamed.ItemStack) line).type;
    }

    public static String[] getLabels() {
        return unnamed.LevelScreen.hotkeyNames;
    }

    public static unnamed.BattleScreen busyPanel() {
        return unnamed.GameWindow.busyPanel();
    }

    public static byte[] headerBytes() {
        return unnamed.TitleScreen.modTag;
    }

    public static void writeHeader(DataOutputStream out, byte[] data) throws IOException {
        out.write(data);
    }

    public static String getMenuLabel() {
        return unnamed.ResetAction.menuText;
    }

    public static unnamed.StepController spriteOf(Object o) {
        return ((unnamed.Unit) o).effect;
    }

    public static void notifyAction(Object o, int action, int step) {
        ((unnamed.Unit) o).lastActionTime = now();
    }

    public static int level() {
        return unnamed.LevelMap.levelId;
    }

    public static int tileHeight(Object o) {
        return unnamed.ImageAsset.frameHeight(((unnamed.ImageAsset) o).image);
    }

    public static unnamed.ImageAsset getCurrentImage() {
        return unnamed.WaypointWalker.sharedAssets.image;
    }

    public static void resetGuards() {
        unnamed.GameState.clearKeyPresses();
    }

    public static int toKey(Object o) {
        return ((unnamed.LevelMap) o).code;
    }

    public static unnamed.Widget buildHint(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.addFriendText, 1);
    }

    public static unnamed.TileSprite getHandle(Object o) {
        return ((unnamed.Unit) o).owner2;
    }

    public static int getType(Object o) {
        return ((unnamed.ItemStack) o).type;
    }

    public static String getConfirmTradePrompt() {
        return unnamed.ResetAction.confirmTradePrompt;
    }

    public static int getColorIndex(Object o) {
        return ((Unit) o).getColorIndex();
    }

    public static int getHandle() {
        return unnamed.ItemGridWidget.getStateCode();
    }
}
