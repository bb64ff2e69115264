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
        return ((Bounds) o).offsetY;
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
        ((MenuScreen) o).recycle();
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

    public static void initialize() {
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

    public static ImageAsset getImage(Object o) {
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

    public static MenuScreen getCurrent() {
        return GameState.currentScreen;
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static short getY(Object o) {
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
}
