package unnamed;

import java.util.Vector;
import java.util.Hashtable;
import java.io.DataInputStream;
import java.io.IOException;
import com.oblano.StringDecoder;
import com.oblano.AppState;
import java.io.InputStream;
import javax.microedition.lcdui.Form;

public class EntryUtil {
    public static int check() {
        return -1;
    }

    public static int checkLevelH() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int entryFlag() {
        return -1;
    }

    public static int entryGuard() {
        return -1;
    }

    public static int entryOk() {
        return -1;
    }

    public static int entryState() {
        return -1;
    }

    public static int flag() {
        return -1;
    }

    public static int gateSign() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static int getPendingCount() {
        return -1;
    }

    public static int getPhase() {
        return -1;
    }

    public static int getSlotState() {
        return -1;
    }

    public static int getSortOrder() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardC() {
        return -1;
    }

    public static int guardCheck() {
        return -1;
    }

    public static int guardCount() {
        return -1;
    }

    public static int guardDepth() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int guardValueI() {
        return -1;
    }

    public static int heightEnabled() {
        return -1;
    }

    public static int isDisabled() {
        return -1;
    }

    public static int levelGuard() {
        return -1;
    }

    public static int nonPositiveGuard() {
        return -1;
    }

    public static int pendingCount() {
        return -1;
    }

    public static int phaseSign() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int sign() {
        return -1;
    }

    public static int signState() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int tableGuard() {
        return -1;
    }

    public static int size(Object o) {
        return ((ObjectList) o).size();
    }

    public static Object getAt(Object o, int index) {
        return ((ObjectList) o).get(index);
    }

    public static StringBuffer append(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static void onClosed() {
        System.gc();
    }

    public static void clear(Vector v) {
        v.removeAllElements();
    }

    public static boolean isEmpty() {
        return NetworkConnection.debugEnabled;
    }

    public static int packetCount() {
        return NetworkConnection.instanceCount;
    }

    public static int[][] newGrid(int rows, int columns) {
        return new int[rows][columns];
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getPosX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int computeWidth(Object o) {
        return ((Bounds) o).anchorX;
    }

    public static StringBuffer appendText(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static Object lookup(Hashtable table, String key) {
        return table.get(key);
    }

    public static void initRgbColorStatics() {
        RgbColor.initStatics();
    }

    public static int countGuard() {
        return -1;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static String emptyText() {
        return "";
    }

    public static String copyText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int[] getFlags(Object o) {
        return ((LevelMap) o).flagIds;
    }

    public static int[][] newTable(byte rows, int columns) {
        return new int[rows][columns];
    }

    public static int readInt(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static String valueOf(String s) {
        return String.valueOf(s);
    }

    public static Object get(ObjectList list, int index) {
        return list.get(index);
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getMouseY() {
        return GameState.pressY;
    }

    public static int getOffsetY(Object o) {
        return TileRenderer.getTranslateY(((TileRenderer) o).graphics);
    }

    public static int getWidth() {
        return GameState.screenWidth;
    }

    public static boolean isHeld() {
        return GameState.cursorMoved;
    }

    public static boolean isInside(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static void setupWithDialog(Object o1, String s, Object o2) {
        ((BattleScreen) o1).initWithStyle(s, (ObjectList) o2);
    }

    public static void setMenuTouch(Object o1, Object o2) {
        ((SkinRenderer) o1).paint((TileRenderer) o2);
    }

    public static void tickTouch(Object o) {
        ((SkinRenderer) o).drawIcons();
    }

    public static int measureWidth(Object o, String s) {
        return ((BitmapFont) o).measureWidth(s);
    }

    public static String empty() {
        return "";
    }

    public static String decodeSuffix(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String normalize(String s) {
        return String.valueOf(s);
    }

    public static StringBuffer appendTo(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static int getX(Object o) {
        return ((Viewport) o).posX;
    }

    public static DataInputStream openStream(String name) {
        return ImageAsset.openStream(name);
    }

    public static void setupEmpty(Object o) {
        ((BattleScreen) o).layout();
    }

    public static void setupMenu(Object o) {
        ((BattleScreen) o).layoutSlots();
    }

    public static void setupAlert(Object o1, Object o2, byte b) {
        ((BattleScreen) o1).setup((Sprite) o2, b);
    }

    public static void setupCommand(Object o1, Object o2) {
        ((BattleScreen) o1).initFromItem((Unit2) o2);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int measureText(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static int indexOf(String s, String token) {
        return s.indexOf(token);
    }

    public static int screenWidth() {
        return GameState.screenWidth;
    }

    public static int getFrameCount(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static ImageAsset getAsset(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static void init() {
        TileSet.initCache();
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String emptyString() {
        return "";
    }

    public static int getViewX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int getViewWidth() {
        return GameState.screenWidth;
    }

    public static ImageAsset imageOf(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static int frameCountOf(Object o) {
        return ((Sprite3) o).frameCount;
    }

    public static String[] split(String s, String delimiter) {
        return Utils.split(s, delimiter);
    }

    public static void forwardKeyRepeat(Object o, int keyCode) {
        ((MenuCanvas) o).onKeyHold(keyCode);
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static byte getMenuType(Object o) {
        return ((MenuScreen2) o).menuType;
    }

    public static void handlePacketNeg54(Object o) throws IOException {
        PacketHandler.readMapObjects((PacketStream) o);
    }

    public static void copyTo(Vector v, Object[] array) {
        v.copyInto(array);
    }

    public static StringBuffer appendString(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static SkinRenderer currentFocus() {
        return GameState.activeDialog;
    }

    public static int countOf(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static String defaultLabel() {
        return "";
    }

    public static boolean guardMode() {
        return GameState.touchScreen;
    }

    public static boolean isTouchScreen() {
        return GameState.touchScreen;
    }

    public static void showDialog(Object owner, int command, int arg) {
        ((SkinRenderer) owner).onMove(command, arg);
    }

    public static int measureIndex(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static StringBuffer concat(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static String createTitleLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String format(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String isDebug(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isLargeScreen() {
        return GameState.touchScreen;
    }

    public static BasePanel getActiveDialog() {
        return GameState.activeDialog;
    }

    public static int getLen(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static void push(int p, int t, int region) {
        SpriteCache.loadTileData(p, t, region);
    }

    public static boolean isLoggedIn() {
        return PacketHandler.loggedIn;
    }

    public static void setCurrent(String message, ObjectList buttons) {
        GameState.showDialogMessage(message, buttons);
    }

    public static void resetState(Object o) {
        ((MenuScreen) o).reset();
    }

    public static int posY(Object o) {
        return ((SpriteState) o).posY;
    }

    public static int cosOf(int angle) {
        return SpriteCache.cos(angle);
    }

    public static int cameraX(Object o) {
        return ((Viewport) o).posX;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getDefaultName() {
        return ResetAction.playerName;
    }

    public static String getLabelId() {
        return ResetAction.okText;
    }

    public static String getPromptPrefix(String s) {
        return String.valueOf(s);
    }

    public static void setPromptText(String s) {
        GameState.showToast(s);
    }

    public static boolean isTextMode() {
        return TextInputScreen.showingTextBox;
    }

    public static String getNoLabel() {
        return ResetAction.noLabel;
    }

    public static String getWaitText() {
        return ResetAction.pleaseWaitText;
    }

    public static BasePanel getOverlay() {
        return GameState.activeDialog;
    }

    public static String getDefaultMessage() {
        return "";
    }

    public static byte[] getValues() {
        return ClockSetting.values;
    }

    public static String[] getLabels() {
        return ResetAction.potionHints;
    }

    public static int width() {
        return GameState.screenWidth;
    }

    public static boolean isFlagSet() {
        return GameState.touchScreen;
    }

    public static boolean isDrawable() {
        return GameState.touchScreen;
    }

    public static boolean isCompact() {
        return GameState.touchScreen;
    }

    public static boolean isDebugMode() {
        return GameState.touchScreen;
    }

    public static String getEmptyText() {
        return "";
    }

    public static String getBlank() {
        return "";
    }

    public static void placeIcon(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setVisible(Object o, boolean active) {
        ((TextInputScreen) o).setActive(active);
    }

    public static void setTextValue(Object o, String label) {
        ((TextInputScreen) o).setLabel(label);
    }

    public static boolean isSelected(Object o) {
        return ((TextInputScreen) o).isActive();
    }

    public static int getRowId(Object o) {
        return ((Sprite) o).slot;
    }


    public static Widget pending() {
        return BoardView.current.position.timer;
    }

    public static short getDefaultKey() {
        return GameState.selectedSlot;
    }

    public static boolean altLayout() {
        return AppState.instance.getWidth() > AppState.instance.getHeight();
    }

    public static String getText() {
        return ResetAction.cancelText;
    }

    public static long timestampOf(Object o) {
        return ((PageCache) o).timestamp;
    }

    public static StringBuffer finish(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static boolean isSmallScreen() {
        return GameState.smallScreen;
    }

    public static int getPointerY() {
        return GameState.pressY;
    }

    public static int getTileOffset(Object g) {
        return TileRenderer.getTranslateY(((TileRenderer) g).graphics);
    }

    public static Object itemAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static RegionState[][][] getRegionArray() {
        return Unit.cells;
    }

    public static int readByte(Object in) {
        return SpriteCache.readByte((InputStream) in);
    }

    public static int sizeOf(Object list) {
        return ((ObjectList) list).size();
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static long recordTimestampOf(Object o) {
        return ((ByteSerializer) o).timestamp;
    }

    public static MiDlet getMidlet(Object o) {
        return ((FileBrowser) o).midlet;
    }

    public static int read(Object o) throws IOException {
        return ((InputStream) o).read();
    }

    public static void close(Object o) throws IOException {
        ((InputStream) o).close();
    }

    public static boolean isBusy(Object o) {
        return ((FileBrowser) o).busy;
    }

    public static void afterLoad() {
        System.gc();
    }

    public static Form getForm(Object o) {
        return ((MiDlet) o).infoForm;
    }

    public static String[] getLines(Object o) {
        return ((MessagePanel) o).lines;
    }

    public static DataInputStream openData(String name) {
        return ImageAsset.openStream(name);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String[] getOptionsOf(Object o) {
        return ((ItemGridWidget) o).menuOptions;
    }

    public static int getYUp(Object o) {
        return ((LabelEffect) o).top;
    }

    public static String blankText() {
        return emptyString();
    }

    public static void clearBackground(Object o) {
        GameState.clearCanvas((TileRenderer) o);
    }

    public static void flushAll() {
        GameState.clearKeyPresses();
    }

    public static String getCompareText() {
        return ResetAction.playerName;
    }

    public static String getFallback() {
        return ResetAction.loginText;
    }

    public static String getFillValue() {
        return ResetAction.offText;
    }

    public static String getNone() {
        return ResetAction.passwordText;
    }

    public static String copyText(String s) {
        return String.valueOf(s);
    }

    public static int pickMode(Object o, String s) {
        return ((BitmapFont) o).measureWidth(s);
    }

    public static void setStrings(Object o, String s) {
        ((TextInputScreen) o).setLabel(s);
    }

    public static void setFlag(Object o, boolean b) {
        ((TextInputScreen) o).setActive(b);
    }

    public static boolean isKeyDown(Object o) {
        return ((TextInputScreen) o).isActive();
    }

    public static void drawLabel(Object o1, int x, int y, Object o2, String label) {
        ((Widget) o1).setContent(x, y, (TileSet) o2, label);
    }

    public static int countButtons(Object list) {
        return ((ObjectList) list).size();
    }

    public static StringBuffer appendStr(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String newBuffer(String s) {
        return String.valueOf(s);
    }

    public static int originX(Object o) {
        return ((Viewport) o).posX;
    }

    public static StringBuffer wrapBuffer(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static int frameCount(Object o) {
        return ((TileSet) o).cellCount;
    }

    public static int getTranslateY(Object o) {
        return TileRenderer.getTranslateY(((TileRenderer) o).graphics);
    }

    public static boolean isPointerPressed() {
        return GameState.dragActive;
    }

    public static String loadImageName(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void setFlagged(Object o, boolean active) {
        ((TextInputScreen) o).setActive(active);
    }

    public static int caretPosOf(Object o) {
        return ((TextInputScreen) o).caretPos;
    }

    public static int offsetYOf(Object o) {
        return TileRenderer.getTranslateY(((TileRenderer) o).graphics);
    }

    public static boolean isMultiTapMode() {
        return TextInputScreen.soundPending;
    }

    public static String okLabel() {
        return ResetAction.okText;
    }

    public static String getOkLabel() {
        return ResetAction.okText;
    }

    public static String cancelLabel() {
        return ResetAction.cancelText;
    }

    public static String getCancelLabel() {
        return ResetAction.cancelText;
    }

    public static String getLabelText() {
        return "";
    }

    public static boolean containsPoint(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static String getHelpLabel() {
        return ResetAction.supportText;
    }

    public static String getNoticeText() {
        return ResetAction.noticeText;
    }

    public static String getHelpText() {
        return ResetAction.helpText;
    }

    public static short[] partsOf(Object o) {
        return ((Sprite) o).parts;
    }

    public static SpriteFrame frameDefinition(short id) {
        return ItemCache.getItem(id);
    }

    public static String stringOf(String s) {
        return String.valueOf(s);
    }

    public static void addIcon(Object owner, int command, int arg) {
        ((SkinRenderer) owner).onMove(command, arg);
    }

    public static int getListSize(Object o) {
        return ((ObjectList) o).size();
    }

    public static int textWidth(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static String closeLabel() {
        return ResetAction.closeText;
    }

    public static void fillBar(Object renderer, int x, int y, int w, int h, int style) {
        FrameBridge.drawSimpleBox(renderer, x, y, w, h, style);
    }

    public static int[] getPalette() {
        return SkinRenderer.getPalette();
    }

    public static void drawItem(Object o, Object renderer, int x, int y, int anchor) {
        ((Widget) o).drawAligned((TileRenderer) renderer, x, y, anchor);
    }

    public static boolean pointerIn(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static void begin(Object o) {
        TileRenderer.setClip(((TileRenderer) o).graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
    }

    public static void clearFlags() {
        GameState.clearKeyPresses();
    }

    public static int[] colors() {
        return SkinRenderer.getPalette();
    }

    public static boolean isReady() {
        return isLargeScreen();
    }

    public static Object getEntry(Object o, int index) {
        return ((ObjectList) o).get(index);
    }

    public static void applyEntry(Object o, int type, int subtype) {
        ((SkinRenderer) o).onMove(type, subtype);
    }

    public static void initEntityGroupStatics() {
        EntityGroup.initStatics();
    }

    public static EntityGroup primaryGroup() {
        return EntityGroup.primary;
    }

    public static int halfX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int fullWidth() {
        return GameState.screenWidth;
    }

    public static String wrapString(String s) {
        return String.valueOf(s);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String unpackString(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String currentText() {
        return GameState.playerName;
    }

    public static void flush() {
        System.gc();
    }

    public static Class intClass() {
        return Integer.TYPE;
    }

    public static void clearCache() {
        PageCache.removeAll();
    }

    public static byte[][] newByteGrid(int rows, int maxLen) {
        return Utils.newByteMatrix(rows, maxLen);
    }

    public static int getMaxWidth() {
        return GameState.screenWidth;
    }

    public static int getDefaultLength() {
        return GameState.screenWidth;
    }

    public static String defaultText() {
        return emptyString();
    }

    public static ImageAsset getBarFrame() {
        return ProgressBar.barImage;
    }

    public static ImageAsset getFillFrame() {
        return ProgressBar.barImage;
    }

    public static String defaultName() {
        return "";
    }

    public static String getCurrentIndex() {
        return emptyString();
    }

    public static String getSkinImage() {
        return ResetAction.closeText;
    }

    public static void setEnabled(Object o, boolean b) {
        ((TextInputScreen) o).setActive(b);
    }

    public static void setBackground(Object o, String s) {
        ((TextInputScreen) o).setLabel(s);
    }

    public static SpriteFrame frameFor(int id) {
        return ItemCache.getItem((short) id);
    }

    public static int frameIndexOf(Object o) {
        return ((Unit) o).boundsLeft;
    }

    public static ImageAsset imageAssetOf(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static KeyCodeMap keyMapOf(Object o) {
        return ((Mob) o).keyMap;
    }

    public static byte slotKeyOf(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static java.io.InputStream openResource(String name) {
        return ResourceTable.class.getResourceAsStream(name);
    }

    public static short getTypeId(Object o) {
        return ((TimedSprite) o).blendColor;
    }

    public static ImageAsset getImage(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static boolean isDelayed(Object o) {
        return ((TimedSprite) o).forceBackwardSearch;
    }

    public static Hashtable itemTable() {
        return ItemCache.itemTable;
    }

    public static Hashtable tertiaryTable() {
        return ItemCache.tertiaryTable;
    }

    public static Hashtable senaryTable() {
        return ItemCache.senaryTable;
    }

    public static Hashtable septenaryTable() {
        return ItemCache.septenaryTable;
    }

    public static boolean isTouchSuppressed() {
        return ItemCache.touchSuppressed;
    }

    public static int lastAccessOf(Object o) {
        return ((SpriteFrame) o).frameIndex;
    }

    public static ImageAsset[] entries() {
        return SkinRenderer.frameImages;
    }

    public static ImageAsset pathA() {
        return Unit.leftPanel;
    }

    public static ImageAsset pathB() {
        return Unit.rightPanel;
    }

    public static int cos(int angle) {
        return SpriteCache.cos(angle);
    }

    public static void sendRequest(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeCodeString(b1, s1);
    }

    public static ImageAsset getBubbleImage() {
        return GameScreen2.buttonImage;
    }

    public static PacketBuilder session() {
        return PacketBuilder.getInstance();
    }

    public static void layout(Object o1, int x, int y, Object o2, String label) {
        ((Widget) o1).setContent(x, y, (TileSet) o2, label);
    }

    public static byte[][][] samples() {
        return Creature.animFramesE;
    }

    public static int directionTo(Object from, Object to) {
        return GameTables.compareDirection((Unit) from, (Unit) to);
    }

    public static boolean isActive() {
        return GameState.touchScreen;
    }

    public static String getDefaultValue() {
        return ResetAction.backText;
    }

    public static void tickAll(Object o) {
        ((Mob) o).slotIndex();
    }

    public static int getFrame(Object o) {
        return ((Unit) o).active;
    }

    public static void drawSprite(Object o, Object renderer, int x, int y) {
        ((Unit) o).paint((TileRenderer) renderer, x, y);
    }

    public static void updateEntry(Object o) {
        ((Mob) o).slotIndex();
    }

    public static boolean isActive(Object o) {
        return ((Unit) o).isActive();
    }

    public static boolean isPending(Object o) {
        return ((Unit) o).pending;
    }

    public static byte getSlotCode(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static KeyCodeMap getHandler(Object o) {
        return ((Mob) o).keyMap;
    }

    public static boolean isMoving(Object o) {
        return ((Unit) o).moving;
    }

    public static String appendString(String s) {
        return String.valueOf(s);
    }

    public static int getSlotCount(Object o) {
        return ((ObjectList) o).size();
    }

    public static byte getStateCode(Object o) {
        return ((ItemGridWidget) o).status;
    }

    public static void release(Object o) {
        ((Mob) o).slotIndex();
    }

    public static String prefix(String s) {
        return String.valueOf(s);
    }

    public static String getSuffixO() {
        return ResetAction.allText;
    }

    public static String getSuffixP() {
        return ResetAction.inPartyText;
    }

    public static String sliceShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isShown(Object o) {
        return ((Unit) o).isVisible();
    }

    public static void drawSprite(Object o, Object g) {
        ((Unit) o).drawEffects((TileRenderer) g);
    }

    public static int getAnchorY(Object o) {
        return ((Unit) o).lastY;
    }

    public static String getDefaultLabel() {
        return emptyString();
    }

    public static int getFrameIndex(Object o) {
        return ((Unit) o).active;
    }

    public static ImageAsset getSprite(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static boolean isEngaged(Object o) {
        return ((Mob) o).inverted;
    }

    public static boolean isIdle(Object o) {
        return ((Mob) o).idle;
    }

    public static boolean isPinned(Object o) {
        return ((Mob) o).pinned;
    }

    public static void resetFrame(Object o) {
        ((Unit) o).active = 0;
    }

    public static byte slotY(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static short[] tileCodes() {
        return Mob.specialCodes;
    }

    public static String getMessageId() {
        return ResetAction.retryText;
    }

    public static void drawImage(Object renderer, int x, int y) {
        ((TileRenderer) renderer).drawImageCell(SkinRenderer.shadow, x, y, 3);
    }

    public static boolean isScreenActive(Object o) {
        return ((StatusScreen) o).active;
    }

    public static byte getItemFlags(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static SpriteFrame spriteFor(int id) {
        return ItemCache.getItem((short) id);
    }

    public static String getDefaultFont() {
        return emptyString();
    }

    public static Widget getOptionButton() {
        return BoardView.optionButton;
    }

    public static String getPrefix() {
        return ResetAction.chatStartedWithText;
    }

    public static String getString(String s) {
        return String.valueOf(s);
    }

    public static byte getStyle(Object o) {
        return ((KeyLabel) o).code;
    }

    public static int getTabSize() {
        return Widget.defaultHeight;
    }

    public static boolean isTouchMode() {
        return GameState.touchScreen;
    }

    public static void markDirty(Object o) {
        ((ScriptEntry) o).recalculateTotal();
    }

    public static void refreshBoard(Object o) {
        ((BasePanel) o).update();
    }

    public static void placeButton(Object o, int x, int y, TileSet tiles, String label) {
        ((Widget) o).setContent(x, y, tiles, label);
    }

    public static int widthOf(Object o) {
        return ((FriendsPanel) o).panelWidth;
    }

    public static int baseY(Object o) {
        return ((Entity2) o).y;
    }

    public static ObjectList getList(Object o) {
        return ((Swarm) o).list;
    }

    public static int getCenterX(Object o) {
        return ((Viewport) o).posX;
    }

    public static int randomUnit() {
        return GameState.screenWidth;
    }

    public static long expiryOf(Object o) {
        return ((Item2) o).cooldownEnd;
    }

    public static String alternateSuffix() {
        return ResetAction.gemsText;
    }

    public static long lastUpdateOf(Object o) {
        return ((Item2) o).lastUpdateTime;
    }

    public static short shortIdOf(Object o) {
        return ((Item2) o).shortcode;
    }

    public static String remainingLabel() {
        return ResetAction.remainingTimeLabel;
    }

    public static short templateIdOf(Object o) {
        return ((Item2) o).shortcode;
    }

    public static String[] textCacheOf(Object o) {
        return ((Item2) o).textCache;
    }

    public static String bonusLabel() {
        return ResetAction.bonusPointText;
    }

    public static ObjectList refListOf(Object o) {
        return ((Item2) o).menuItems;
    }

    public static Template templateFor(short id) {
        return Template.fetch(id);
    }

    public static byte getCellSize() {
        return ItemGridWidget.slotSize;
    }

    public static byte getIconSize() {
        return ItemGridWidget.slotSize;
    }

    public static int getBoundsLeft(Object o) {
        return ((Unit) o).boundsLeft;
    }

    public static byte getSlotIndex(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static String closeAnchor() {
        return emptyString();
    }

    public static String downButtonLabel() {
        return ResetAction.deleteText;
    }

    public static String nameOf(Object o) {
        return ((ActionRequest) o).title;
    }

    public static int panelWidthOf(Object o) {
        return ((FriendsPanel) o).panelWidth;
    }

    public static String thirdOptionLabel() {
        return ResetAction.closeText;
    }

    public static int stringWidth(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static void drawImageAt(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static void showMenu(String title, ObjectList options) {
        GameState.showDialogMessage(title, options);
    }

    public static void setPosition(Object o, int x, int y, TileSet tiles, String label) {
        ((Widget) o).setContent(x, y, tiles, label);
    }

    public static int rankOf(Object o) {
        return ((Item2) o).level;
    }

    public static long getTimeoutValue(Object o) {
        return ((Item2) o).cooldownEnd;
    }

    public static String copyOf(String s) {
        return String.valueOf(s);
    }

    public static int hashOf(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static int getAnimIndex(Object o) {
        return ((Unit) o).boundsLeft;
    }

    public static ImageAsset getFrameImage(Object o) {
        return ((SpriteFrame) o).image;
    }

    public static int getSize(Object list) {
        return ((ObjectList) list).size();
    }

    public static long itemTimestampOf(Object o) {
        return ((Item2) o).timestamp;
    }

    public static Object getItem(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static ObjectList getPoolB() {
        return Unit2.shorts1;
    }

    public static BasePanel getDialog() {
        return GameState.activeDialog;
    }

    public static Object getElement(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static String[] getMenuOptions(Object o) {
        return ((ItemGridWidget) o).menuOptions;
    }

    public static int[] getMenuFonts(Object o) {
        return ((ItemGridWidget) o).itemIds;
    }

    public static int[] getValueFonts(Object o) {
        return ((ItemGridWidget) o).childYs;
    }

    public static Widget getOwnerWidget(Object o) {
        return ((ItemGridWidget) o).ownerWidget;
    }

    public static int getOwnerX(Object o) {
        return ((ItemGridWidget) o).tooltipX;
    }

    public static byte getSlotOf(Object o) {
        return ((ItemGridWidget) o).status;
    }

    public static ObjectList getListB() {
        return Unit2.shorts1;
    }

    public static void drawBoardCell(Object o, Object renderer, String caption, int selectedIndex, Object entries, boolean showSession) {
        ((ItemGridWidget) o).drawItemContainer((TileRenderer) renderer, caption, selectedIndex, (ObjectList) entries, showSession);
    }

    public static String getIconCode(Object o) {
        return ((ItemGridWidget) o).title;
    }

    public static String backLabel() {
        return ResetAction.backText;
    }

    public static String blank() {
        return emptyString();
    }

    public static String deleteSuffix() {
        return ResetAction.gemsText;
    }

    public static ef[] entriesOf(Object o) {
        return ((TrackInfo) o).entries;
    }

    public static boolean hasPointer() {
        return GameState.touchScreen;
    }

    public static String helpSuffix() {
        return ResetAction.clanText;
    }

    public static String itemLabel() {
        return ResetAction.iconLabel;
    }

    public static String loadLabel() {
        return ResetAction.changeRulesText;
    }

    public static BasePanel pendingDialog() {
        return GameState.activeDialog;
    }

    public static String refreshLabel() {
        return ResetAction.changeNoticeText;
    }

    public static String summaryOf(Object o) {
        return ((TrackInfo) o).subtitle;
    }

    public static String unavailableMessage() {
        return ResetAction.notClanMemberText;
    }

    public static int viewSpan() {
        return GameState.screenWidth;
    }

    public static void place(Object o, int x, int y, TileSet tiles, String label) {
        ((Widget) o).setContent(x, y, tiles, label);
    }

    public static void request(Object o, byte b1, int i1) {
        ((PacketBuilder) o).writeAltCodeInt(b1, i1);
    }

    public static void sendText(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeDeleteString(b1, s1);
    }

    public static void setupWidget(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }

    public static TileSet getPageIcon() {
        return Hud.arrowTiles;
    }

    public static BitmapFont getRendererThree() {
        return ImageBank.getFont(3);
    }

    public static BitmapFont getRendererFour() {
        return ImageBank.getFont(4);
    }

    public static BitmapFont getAltRendererOne() {
        return ImageBank.getFont(10);
    }

    public static BasePanel getFocus() {
        return GameState.activeDialog;
    }

    public static void drawFrame(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static String getText(Object o) {
        return ((MessagePanel) o).text;
    }

    public static void addEntry(Object list, int x, int y, int owner, int kind) {
        Placement placement = new Placement(owner, x, y);
        placement.kind = kind;
        ((ObjectList) list).add(placement);
    }

    public static void placeWidget(Object o, int x, int y, TileSet tiles, String label) {
        ((Widget) o).setContent(x, y, tiles, label);
    }

    public static TileSet getDefaultImage() {
        return Hud.iconTiles;
    }

    public static Item2 getItemIcon(int id) {
        return Item2.getProduct(id);
    }

    public static String[] getNames() {
        return ListPanel.names;
    }

    public static String[] getLabelsOf(Object o) {
        return ((ItemGridWidget) o).menuOptions;
    }

    public static String backgroundLabel() {
        return ResetAction.closeText;
    }

    public static String emptyListText() {
        return ResetAction.emptyListText;
    }

    public static String getClanDescription(Object o) {
        return ((TrackInfo) o).subtitle;
    }

    public static int[] getColors() {
        return ItemGridWidget.palette2;
    }

    public static void sendClanRequest(Object o, byte b1, int i1) {
        ((PacketBuilder) o).writeAltCodeInt(b1, i1);
    }

    public static int magnitude(int sumOfSquares) {
        return (int) Math.sqrt(sumOfSquares);
    }

    public static int getMargin() {
        return ItemGridWidget.slotSize;
    }

    public static void drawButton(Object o, int x, int y, Object tiles, String label) {
        ((Widget) o).setContent(x, y, (TileSet) tiles, label);
    }

    public static String[] getChildren(Object o) {
        return Unit2.namesOf(o);
    }

    public static boolean isLocked(Object o) {
        return ((Unit) o).locked;
    }

    public static boolean canMove(Object o) {
        return ((Unit) o).isPathClear();
    }

    public static void fillRect(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static String getCancelText() {
        return ResetAction.cancelText;
    }

    public static int getIndex(Object o) {
        return ((Unit) o).active;
    }

    public static void sendOpenRequest(Object session, byte type, String name) {
        ((PacketBuilder) session).writeByteString(type, name);
    }

    public static int getMaxIndex(Object o) {
        return ((Unit) o).gold;
    }

    public static byte slotId(Object o) {
        return ((ItemSlot) o).flags;
    }

    public static boolean hasPending() {
        return GameState.touchScreen;
    }

    public static void perform(Object handler, byte id, byte arg) {
        ((SkinRenderer) handler).onMove(id, arg);
    }

    public static Widget getToggleItem() {
        return MenuScreen2.secondaryButton;
    }

    public static void drawHighlight(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static boolean isOptionOn() {
        return ClockHolder.muted;
    }

    public static String getConfirmTitle() {
        return ResetAction.leaveClanPrompt;
    }

    public static void sendRequestId(Object o, byte b1, short s1) {
        ((PacketBuilder) o).writeCodeShort(b1, s1);
    }

    public static String getInfoText() {
        return ResetAction.withContentText;
    }

    public static String defaultWidgetType() {
        return ResetAction.closeText;
    }

    public static ClientSession getCurrentSession() {
        return ClientSession.activeSession;
    }

    public static GameSession getSession() {
        return GameSession.getInstance();
    }

    public static BasePanel currentDialog() {
        return GameState.activeDialog;
    }

    public static byte getRowSpacing() {
        return ItemGridWidget.slotSize;
    }

    public static ImageAsset timeNow() {
        return Unit.sprite;
    }

    public static boolean isRetrySuspended() {
        return RetryTimer.suspended;
    }

    public static String getRightButtonText() {
        return ResetAction.nextPageText;
    }

    public static void showPage(Object o) {
        ((MessagePage) o).layout();
    }

    public static int getItemId(Object o) {
        return ((Item2) o).count;
    }

    public static byte getNameColor(Object o) {
        return ((Item2) o).quality;
    }

    public static boolean isDirty(Object o) {
        return ((Unit) o).dirty;
    }

    public static String getRightIconId() {
        return ResetAction.cancelText;
    }

    public static String getPromptTitle() {
        return ResetAction.transferAmountPrompt;
    }

    public static boolean inRange(int x, int y, int w, int h) {
        return GameState.isTappedIn(x, y, w, h);
    }

    public static void handlePacket73(Object handler, Object packet) {
        ((PacketHandler) handler).readClan((PacketStream) packet);
    }

    public static void showChoice(String text, ObjectList buttons) {
        GameState.showDialogMessage(text, buttons);
    }

    public static String getPrefix(String s) {
        return String.valueOf(s);
    }

    public static String getFourthLabel() {
        return ResetAction.setHotkeyText;
    }

    public static boolean isDisabled(Object o) {
        return ((Unit) o).pending;
    }

    public static String getSeparator() {
        return new String(TitleScreen.separator);
    }

    public static byte getSlotCount() {
        return (byte) ClockSetting.slots.length;
    }

    public static boolean isLayoutEditable() {
        return MapScene.loaded;
    }

    public static String convert(String s) {
        return String.valueOf(s);
    }

    public static void drawTooltipAt(Object item, Object renderer, int x, int y, int anchor) {
        ((ItemTooltip) item).draw((TileRenderer) renderer, x, y, anchor);
    }

    public static TileSet getTouchIcon() {
        return Hud.iconTiles;
    }

    public static ObjectList getNodes() {
        return Unit2.shorts2;
    }

    public static int[] getColorsOf(Object o) {
        return ((ItemGridWidget) o).itemIds;
    }

    public static int[] getValueColorsOf(Object o) {
        return ((ItemGridWidget) o).childYs;
    }

    public static String getPrimaryLabel(Object o) {
        return ((Unit) o).title;
    }

    public static String getSecondaryLabel(Object o) {
        return ((Unit) o).subtitle;
    }

    public static int getDefaultD(Object o) {
        return ((Unit) o).legImage;
    }

    public static void update(Object panel) {
        ((BasePanel) panel).update2();
    }

    public static int getTemplateId(Object o) {
        return ((Item2) o).shortcode;
    }

    public static int getSecondaryAnimationId(Object o) {
        return ((Unit) o).secondaryId;
    }

    public static int getTertiaryAnimationId(Object o) {
        return ((Unit) o).tertiaryId;
    }

    public static void drawAnimationOverlay(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameWrapped((TileRenderer) renderer, x, y, frame, flip);
    }

    public static String toText(String s) {
        return String.valueOf(s);
    }

    public static byte getPadding() {
        return ItemGridWidget.slotSize;
    }

    public static void refreshState(Object page) {
        ((MessagePage) page).serialize();
    }

    public static void dismiss(Object page) {
        GameState.clearDialog();
    }

    public static int getTimer() {
        return GameState.screenWidth;
    }

    public static boolean isLocked() {
        return GameState.inputLocked;
    }

    public static void showPrompt(String text, Object list) {
        GameState.showDialogMessage(text, (ObjectList) list);
    }

    public static byte[][] getKindsA() {
        return Unit.kindsA;
    }

    public static byte[][] getKindsC() {
        return Unit.kindsC;
    }

    public static BasePanel getOpenDialog() {
        return GameState.activeDialog;
    }

    public static BasePanel getLast() {
        return GameState.activeDialog;
    }

    public static int getColumn(Object o) {
        return ((ItemTooltip) o).sizeY;
    }

    public static int defaultStateCode() {
        return ItemGridWidget.getStateCode();
    }

    public static String suffixText() {
        return ResetAction.damageResistLabel;
    }

    public static String secondarySuffixText() {
        return ResetAction.penetrationLabel;
    }

    public static String headerSeparator() {
        return ResetAction.hpLabel;
    }

    public static String separatorText() {
        return ResetAction.iceDamageLabel;
    }

    public static BitmapFont iconImage() {
        return BitmapFont.fontSmall;
    }

    public static boolean isPaused() {
        return MapScene.paused;
    }

    public static ObjectList unitList() {
        return Unit2.shorts1;
    }

    public static boolean isTutorialActive() {
        return MessagePage.current().guideMode == 0;
    }

    public static int listSize(Object o) {
        return ((ObjectList) o).size();
    }

    public static Object listGet(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static void handlePacket9(Object handler, Object packet) {
        ((PacketHandler) handler).handleObjectUpdate((PacketStream) packet);
    }

    public static boolean isHidden(Object o) {
        return ((Unit) o).locked;
    }

    public static int getStatusOfKind3(Object o) {
        return ((Unit) o).keyCodes[3];
    }

    public static int[][] getFrames() {
        return RatingRenderer.colorTableOf(Item2.ratings);
    }

    public static boolean matchesFlag(Object o) {
        return ((Unit) o).mode == 2;
    }

    public static String getScrollUpLabel() {
        return ResetAction.questsText;
    }

    public static String getSuffixText() {
        return ResetAction.serverText;
    }

    public static String getStatusLabel() {
        return ResetAction.statusText;
    }

    public static Widget getPartyCommand(Object o) {
        return ((MapScene) o).withCommands().partyCommand;
    }

    public static String getAltLocationLabel() {
        return ResetAction.areaText;
    }

    public static void applyToggle() {
        GameState.storedOption = LayoutConfig.alignment;
    }

    public static void sendSelection(Object o, byte b1) {
        ((PacketBuilder) o).writeByte(b1);
    }

    public static String getOnLabel() {
        return ResetAction.onText;
    }

    public static void sendObjectAction(Object builder, Object targets, byte step) {
        ((PacketBuilder) builder).writeListWithByte((ObjectList) targets, step);
    }

    public static int getLevel(Object o) {
        return ((ObjectList) o).size();
    }

    public static byte getRequestState(Object o) {
        return ((ItemGridWidget) o).requestState;
    }

    public static byte getFlagX(Object o) {
        return ((ItemGridWidget) o).requestState;
    }

    public static int graphicIdOf(Object o) {
        return ((Sprite) o).count;
    }

    public static SpriteFrame getSlot(Object o) {
        return ((Product) o).slot;
    }

    public static int count(Object list) {
        return ((ObjectList) list).size();
    }

    public static String toKey(Object o) {
        return ((Party) o).leaderName;
    }

    public static void sendCommand(int fieldID, int type, int playerID) {
        MapRenderer.setPrimaryButton(fieldID, type, playerID);
    }

    public static boolean isMuted() {
        return Profile.resetRequested;
    }

    public static int getOriginX() {
        return MapScene.touchOriginX;
    }

    public static void spawnEntity(Object walker, Object unit, Object path, int actionIndex, byte mode) {
        ((PathWalker) walker).assignPath((Unit) unit, (ObjectList) path, actionIndex, mode);
    }

    public static GameScreen4 buildPanel() {
        return GameWindow.hostPanels(0);
    }

    public static BattleScreen buildOwnerPanel(Object owner) {
        return GameWindow.partyPanel();
    }

    public static void sendEffect(int effect, int ownerId, int ownerKind, Object targets, byte count, int time) {
        GameSession.sendToAll(effect, ownerId, (byte) ownerKind, (ObjectList) targets, count);
    }

    public static void clearPending() {
        GameState.clearKeyStates();
    }

    public static void drawOverlay(Object g) {
        TileRenderer.drawImage(((TileRenderer) g).graphics, SkinRenderer.overlay.image, 0, 0, 0);
    }

    public static void writeCode(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeAltCodeString(b1, s1);
    }

    public static int findIndex(Object o) {
        return ((Unit) o).anchorIndex;
    }

    public static void openMenu(Object list, Object unit, int index) {
        ((ObjectList) list).set(unit, index);
    }

    public static int getDurationMinutes(Object o) {
        return ((ItemInfo) o).durationMinutes;
    }

    public static int[] getStatValues(Object o) {
        return ((ItemInfo) o).statValues;
    }

    public static void clearList(Object o) {
        ((Unit) o).flushItems();
    }

    public static void applyState(int mode) {
        GameSession.setViewMode(mode);
    }

    public static void handlePacket4(Object o) {
        PacketHandler.readStatTypes((PacketStream) o);
    }

    public static void removeItem(Object o) {
        BasePanel.closeTop((BasePanel) o);
    }

    public static void register(Object o, int key) {
        ((SkinRenderer) o).onIndex(key);
    }

    public static void setTitle(Object o, String s) {
        ((Hud) o).text = s;
    }

    public static int getThreshold() {
        return BattleScreen.gap;
    }

    public static String title(String s) {
        return String.valueOf(s);
    }

    public static String getTitle() {
        return ResetAction.cancelQuestPrompt;
    }

    public static String getOwnerText() {
        return ResetAction.yesLabel;
    }

    public static void handlePacket57(Object o) {
        PacketHandler.readTimedEffect((PacketStream) o);
    }

    public static void prepareResources() {
        GameState.clearKeyPresses();
    }
}
