package com.oblano;

import unnamed.BasePanel;
import unnamed.Bounds;
import java.util.Vector;
import java.io.DataInputStream;
import java.io.IOException;
import unnamed.GameState;
import unnamed.GameWindow;
import unnamed.MenuScreen;
import unnamed.NetworkConnection;
import unnamed.SkinRenderer;
import unnamed.SpriteCache;
import unnamed.Utils;
import unnamed.BattleScreen;
import unnamed.Widget;
import unnamed.LevelMap;
import unnamed.Sprite2;
import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.PacketBuilder;
import unnamed.ClockHolder;
import unnamed.BitmapFont;
import unnamed.Sprite3;
import unnamed.TileSet;
import javax.microedition.rms.RecordStoreException;
import unnamed.Bounds2;
import unnamed.TileFlags;
import javax.microedition.lcdui.Form;
import unnamed.MiDlet;
import unnamed.MapEntity;
import unnamed.Hud;
import unnamed.RecordStoreHelper;
import unnamed.ResetAction;
import unnamed.ChoiceDialog;
import unnamed.BoardView;
import unnamed.LayoutConfig;
import unnamed.MovingSprite;
import unnamed.BallState;
import unnamed.TextInputScreen;
import unnamed.SpriteAnimation;
import unnamed.Creature2;
import unnamed.PropertyBag;
import java.util.Random;
import unnamed.MessagePanel;
import unnamed.TitleScreen;
import unnamed.MapRenderer;
import unnamed.Placement;
import unnamed.GameSplashScreen;
import unnamed.TextBlock;
import unnamed.Unit;
import unnamed.CharacterSprite;
import unnamed.TextListPanel;
import unnamed.Mob;
import unnamed.TileSprite;
import unnamed.ClockFace;
import unnamed.TrackInfo;
import unnamed.EntityGroup;
import unnamed.LabelEffect;
import unnamed.ObjectList;
import unnamed.Creature;
import unnamed.TileBoard;
import unnamed.Item2;
import unnamed.ItemStack;
import unnamed.Unit2;
import com.oblano.StringDecoder;
import unnamed.InventoryPanel;

public class ByteReader {
    public static int byteGuard() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int flag() {
        return -1;
    }

    public static int flagB() {
        return -1;
    }

    public static int flagValue() {
        return -1;
    }

    public static int gameLoadingReget() {
        return -1;
    }

    public static int gateSign2() {
        return -1;
    }

    public static int getCount() {
        return -1;
    }

    public static int getCounter() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagNegative() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static int getMenuMode() {
        return -1;
    }

    public static int getReadCount() {
        return -1;
    }

    public static int getSlotLimit() {
        return -1;
    }

    public static int getStateCode() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardHeight() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardOk() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int guardValueD() {
        return -1;
    }

    public static int keyLevel() {
        return -1;
    }

    public static int level() {
        return 1;
    }

    public static int mode() {
        return -1;
    }

    public static int negativeGuard() {
        return -1;
    }

    public static int peekPending() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeD() {
        return -1;
    }

    public static int probeKind() {
        return -1;
    }

    public static int readFlagA() {
        return -1;
    }

    public static int readGuard() {
        return -1;
    }

    public static int readerFlag() {
        return -1;
    }

    public static int readerState() {
        return -1;
    }

    public static int renderPass() {
        return -1;
    }

    public static int shouldClearLines() {
        return -1;
    }

    public static int size() {
        return -1;
    }

    public static int sizeCheck() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int computeTop(Object o) {
        return ((Bounds) o).right;
    }

    public static int sizeOf(Vector v) {
        return v.size();
    }

    public static void removeAt(Vector v, int index) {
        v.removeElementAt(index);
    }

    public static byte readByte(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static NetworkConnection getCurrentId() {
        return NetworkConnection.getInstance();
    }

    public static int getLength(String s) {
        return s.length();
    }

    public static int getMouseX() {
        return GameState.pressX;
    }

    public static int randomIndex(int n) {
        return SpriteCache.randomBelow(n);
    }

    public static MenuScreen getStateId() {
        return GameState.menuModel;
    }

    public static String[][] getStrings() {
        return Utils.pairs;
    }

    public static void initGameState() {
        GameState.initStatics();
    }

    public static boolean isActive() {
        return GameState.dragActive;
    }

    public static boolean isPaused() {
        return GameState.currentScreen.isPaused();
    }

    public static boolean isPressed() {
        return GameState.inputLocked;
    }

    public static byte readFlag(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static void setupWithButton(Object o1, String s, Object o2) {
        ((BattleScreen) o1).initWithText(s, (Widget) o2);
    }

    public static void tickDialog(Object o) {
        ((BasePanel) o).tick();
    }

    public static void tickTarget(Object o) {
        ((GameWindow) o).handleInput();
    }

    public static void tickAll(Object o) {
        ((MenuScreen) o).updateBadges();
    }

    public static void handleMenuKey(Object o, int key) {
        ((unnamed.GameMenu) o).onKey(key);
    }

    public static int getCurrentLevel() {
        return LevelMap.levelId;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    public static ImageAsset getAltSprite() {
        return LevelMap.doorSprite;
    }

    public static Object getTypeToken() {
        return Byte.TYPE;
    }

    public static int getVariant(Object o) {
        return ((Sprite2) o).height;
    }

    public static int getScale() {
        return TileRenderer.ready;
    }

    public static int scale() {
        return TileRenderer.ready;
    }

    public static void initTables() {
        PacketBuilder.cloneInit();
    }

    public static int length(String s) {
        return s.length();
    }

    public static String substring(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static void setupEmptyScreen(Object o) {
        ((BattleScreen) o).layout2();
    }

    public static int getPendingCount() {
        return ClockHolder.countdown;
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String clipText(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static int measureWidth(String s) {
        return s.length();
    }

    public static int getLineSpacing() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static NetworkConnection createConnection() {
        return NetworkConnection.getInstance();
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getOffsetY(Object o) {
        return ((Sprite2) o).height;
    }

    public static void startLoop() {
        new Thread(AppState.instance).start();
    }

    public static int yOffsetOf(Object o) {
        return ((Sprite2) o).height;
    }

    public static int spriteRowOf(Object o) {
        return ((Sprite3) o).row;
    }

    public static boolean isSpriteHidden(Object o) {
        return ((Sprite3) o).hidden;
    }

    public static int spriteIndexOf(Object o) {
        return ((Sprite3) o).spriteIndex;
    }

    public static TileSet[] spriteTable() {
        return Sprite3.sprites;
    }

    public static void drawTile(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static int lengthOf(String s) {
        return s.length();
    }

    public static String[][] levelPairs() {
        return Utils.pairs;
    }

    public static int[] levelStates() {
        return GameState.keyPressHistory;
    }

    public static int parseInt(String s) {
        return Integer.parseInt(s);
    }

    public static void saveRecord(String name, byte[] data) throws RecordStoreException {
        TemMidlet.saveRecord(name, data);
    }

    public static unnamed.Creature2 getPlayer() {
        return unnamed.GameState.player;
    }

    public static short offsetXOf(Object o) {
        return ((Bounds2) o).left;
    }

    public static byte typeOf(Object o) {
        return ((TileFlags) o).width;
    }

    public static String readAppText(Object o) {
        return ((MiDlet) o).resourceText;
    }

    public static int textCode(String s) {
        return s.length();
    }

    public static void reportFault(Object o) {
        ((MiDlet) o).exit();
    }

    public static Form getMainDisplayable(Object o) {
        return ((MiDlet) o).editForm;
    }

    public static String stringOf(String url) {
        return TemMidlet.fetchUrl(url);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void sendRecord(String name, byte[] data) throws RecordStoreException {
        TemMidlet.saveRecord(name, data);
    }

    public static String createTitleLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String formatText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getLabelText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int randomInt(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static int getLevel(Object o) {
        return ((MapEntity) o).level;
    }

    public static int getPosX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static void handleKey(Object o, int key) {
        ((SkinRenderer) o).onIndex(key);
    }

    public static void drawSprite(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static MenuScreen currentScreen() {
        return GameState.currentScreen;
    }

    public static void resetState(Object o) {
        ((Hud) o).reset();
    }

    public static StringBuffer append(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String toText(StringBuffer sb) {
        return sb.toString();
    }

    public static int nextInt(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void initRecordStore() {
        RecordStoreHelper.initStatics();
    }

    public static int getTileSize() {
        return TileRenderer.ready;
    }

    public static String[] getPromptTable() {
        return ResetAction.textList;
    }

    public static void setupForm(Object o1, String[] labels, Object o2, short key, short altKey, String s) {
        ((ChoiceDialog) o1).configureButtons(labels, (Widget) o2, key, altKey, s);
    }

    public static void setupFullForm(Object o1, String[] labels, Object o2, short key, short altKey, String s, String[] overlay, byte mode) {
        ((ChoiceDialog) o1).configureButtonsWithLabels(labels, (Widget) o2, key, altKey, s, overlay, mode);
    }

    public static BoardView menu() {
        return GameState.resourceLoader;
    }

    public static String getOnText() {
        return unnamed.ResetAction.onText;
    }

    public static String getLabel() {
        return ResetAction.autoHpMpText;
    }

    public static void sendCommand(byte command, byte[] data) {
        PacketBuilder.getInstance().writeByteArray(command, (byte) 0, data);
    }

    public static boolean isFlagEnabled() {
        return LayoutConfig.enabled;
    }

    public static BoardView getSplashScreen() {
        return GameState.resourceLoader;
    }

    public static MovingSprite getMovingSprite() {
        return GameState.partyModel;
    }

    public static void drawImage(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static int getPadding() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static int getRowHeight() {
        return TextInputScreen.getScreenLineHeight();
    }

    public static String decodeSegment(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void resetWidget(Object o) {
        ((TextInputScreen) o).onPointerPressed();
    }

    public static int readValue(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static void loadSprite(Object o, byte[] bytes) {
        ((SpriteAnimation) o).loadFromBytes(bytes);
    }

    public static int size(String s) {
        return s.length();
    }

    public static Creature2 getCurrentUnit() {
        return GameState.player;
    }

    public static unnamed.BoardView getActive() {
        return GameState.resourceLoader;
    }

    public static int getLineHeight() {
        return unnamed.BitmapFont.getLineHeight(unnamed.BitmapFont.fontMain);
    }

    public static byte getVersion() {
        return TemMidlet.level;
    }

    public static byte getRevision() {
        return GameState.storedChoice;
    }

    public static Object get(Object o, String key) {
        return ((PropertyBag) o).getProperty(key);
    }

    public static int getPointerX() {
        return GameState.pressX;
    }

    public static String readEncoded(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int nextRaw(Random random) {
        return random.nextInt();
    }

    public static String getTickerText(Object o) {
        return ((MiDlet) o).resourceText;
    }

    public static void initTickerText(Object o) {
        ((MiDlet) o).exit();
    }

    public static String concat(String s1, String s2) {
        return s1.concat(s2);
    }

    public static int heightOf(Object o) {
        return ((MessagePanel) o).height;
    }

    public static ImageAsset[] sheets() {
        return MessagePanel.frames;
    }

    public static int check(int n) {
        return SpriteCache.randomBelow(n);
    }

    public static void clearCache() {
        TemMidlet.deleteAllRecords();
    }

    public static String decodeSpanA(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String getExitLabel() {
        return ResetAction.exitText;
    }

    public static String getFieldCaption() {
        return ResetAction.menuText;
    }

    public static BitmapFont getFontA() {
        return BitmapFont.fontSmall;
    }

    public static int[] getIndexTable() {
        return GameState.keyPressHistory;
    }

    public static String[][] getKeyArray() {
        return Utils.pairs;
    }

    public static TextInputScreen getKeyTwo() {
        return TitleScreen.exitButton;
    }

    public static boolean hasOverlay() {
        return TextInputScreen.soundPending;
    }

    public static void resetSession() {
        TitleScreen.writeFlag();
    }

    public static String substringOf(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static void sendBytes(String name, byte[] data) throws javax.microedition.rms.RecordStoreException {
        TemMidlet.saveRecord(name, data);
    }

    public static void clearValue(Object o) {
        ((TextInputScreen) o).onPointerReleased();
    }

    public static Sprite3 getPrimaryButton() {
        return MapRenderer.primaryButton;
    }

    public static int xOf(Object o) {
        return ((Placement) o).x;
    }

    public static MapRenderer currentMap() {
        return GameState.screenStack;
    }

    public static int lineHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static String getBuildText() {
        return TemMidlet.titles[0];
    }

    public static int readCount(int n) {
        return SpriteCache.randomBelow(n);
    }

    public static String readStream(Object o) throws IOException {
        return ((DataInputStream) o).readUTF();
    }

    public static void resetReader() {
        GameState.closeScreens();
    }

    public static void initialize() {
        TextInputScreen.initStatics();
    }

    public static boolean isPointerDown() {
        return GameState.pressActive;
    }

    public static int measureHeight() {
        return GameState.softkeyRow;
    }

    public static void saveBytes(String name, byte[] data) throws RecordStoreException {
        TemMidlet.saveRecord(name, data);
    }

    public static void initSplashScreen() {
        GameSplashScreen.initStatics();
    }

    public static boolean isPointerHeld() {
        return GameState.dragActive;
    }

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static String getEmptyText() {
        return unnamed.ResetAction.emptyText;
    }

    public static int fontHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static boolean isMenuOnLeft() {
        return GameState.storedOption;
    }

    public static BitmapFont getSmallFont() {
        return BitmapFont.fontSmall;
    }

    public static TextBlock getTextBlock(Object o) {
        return ((GameWindow) o).textBlock;
    }

    public static void closeWindow(Object o) {
        ((GameWindow) o).close();
    }

    public static Unit getSelectedUnit() {
        return GameWindow.currentUnit;
    }

    public static void drawHighlight(Object renderer, int x, int y, int w, int h) {
        SkinRenderer.drawBevelPanel((TileRenderer) renderer, x, y, w, h, true);
    }

    public static boolean isPointerPressed() {
        return GameState.pressActive;
    }

    public static int[] flags() {
        return GameState.keyPressHistory;
    }

    public static NetworkConnection inputState() {
        return NetworkConnection.getInstance();
    }

    public static int itemHeight() {
        return Widget.defaultHeight;
    }

    public static String[][] labelCodes() {
        return Utils.pairs;
    }

    public static String readString(String recordName) {
        byte[] data = TemMidlet.loadRecord(recordName);
        if (data == null) {
            return null;
        }
        try {
            return new DataInputStream(new java.io.ByteArrayInputStream(data)).readUTF();
        } catch (IOException e) {
            return null;
        }
    }

    public static unnamed.Creature2 getUnit() {
        return unnamed.GameState.player;
    }

    public static MapRenderer getTarget() {
        return GameState.screenStack;
    }

    public static int getEntryX(Object o) {
        return ((Placement) o).x;
    }

    public static int getSpriteWidth() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static void placeWithType(Object screen, String text, Object widget, int x, int y, int kind, int width) {
        ((BattleScreen) screen).placeWithType(text, (Widget) widget, x, y, kind, width);
    }

    public static void initScreen(Object screen, String text, Object widget, int x, int y, int kind, int width) {
        ((BattleScreen) screen).placeWithType(text, (Widget) widget, x, y, kind, width);
    }

    public static int measureText(String s) {
        return BitmapFont.fontMain.measureWidth(s);
    }

    public static Class byteClass() {
        return Byte.TYPE;
    }

    public static String readText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.Creature2 getSourceId() {
        return GameState.player;
    }

    public static Creature2 getMenuSource() {
        return GameState.player;
    }

    public static void fillRect(Object o, int x, int y, int w, int h) {
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static String[] names() {
        return ResetAction.rankNames;
    }

    public static int pickupDelayOf(Object o) {
        return ((CharacterSprite) o).pickupDelay;
    }

    public static Creature2 getCache() {
        return GameState.player;
    }

    public static void refreshBadges(Object o) {
        ((TextInputScreen) o).onPointerReleased();
    }

    public static int getPosition(Object o) {
        return ((BallState) o).startX;
    }

    public static int getLimit(Object o) {
        return ((BallState) o).startY;
    }

    public static int getTargetPosition(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static boolean isHoldPending() {
        return GameState.scrollActive;
    }

    public static java.util.Hashtable decimaryTable() {
        return unnamed.ItemCache.decimaryTable;
    }

    public static java.util.Hashtable duodecimaryTable() {
        return unnamed.ItemCache.duodecimaryTable;
    }

    public static void writeBytes(String name, byte[] data) throws RecordStoreException {
        TemMidlet.saveRecord(name, data);
    }

    public static ImageAsset[] imageArray() {
        return MessagePanel.frames;
    }

    public static int angleOf(int dx, int dy) {
        return SpriteCache.atan2Degrees(dx, dy);
    }

    public static void sendSelection(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeAltCodeString(b1, s1);
    }

    public static Creature2 currentPlayer() {
        return GameState.player;
    }

    public static int kindOf(Object o) {
        return ((Mob) o).spriteRow;
    }

    public static int buttonHeight() {
        return Widget.defaultHeight;
    }

    public static Creature2 currentUnit() {
        return GameState.player;
    }

    public static String[] pageTexts() {
        return ResetAction.storyText;
    }

    public static void repaint(Object o) {
        ((TextListPanel) o).populate();
    }

    public static unnamed.Creature2 getMenu() {
        return GameState.player;
    }

    public static void sendEvent(Object o, int event) {
        ((SkinRenderer) o).onIndex(event);
    }

    public static void drawSprite(Object sprite, Object g) {
        ((TileSprite) sprite).onEvent((TileRenderer) g);
    }

    public static Creature2 getLocalPlayer() {
        return GameState.player;
    }

    public static BitmapFont getFontSheet() {
        return BitmapFont.fontMain;
    }

    public static long getLastDropTime(Object o) {
        return ((Unit) o).startTime;
    }

    public static int getKind(Object o) {
        return ((Mob) o).spriteRow;
    }

    public static long getLastTick(Object o) {
        return ((Mob) o).frameDuration;
    }

    public static boolean isFlagged(Object o) {
        return ((Unit) o).notified;
    }

    public static int getTimeout(Object o) {
        return ((Unit) o).timeoutMs;
    }

    public static int getTargetX(Object o) {
        return ((Unit) o).targetX;
    }

    public static void moveTo(Object o, int speed, int tile) {
        ((Unit) o).update(speed, tile);
    }

    public static void drawCell(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static void releaseItem(Object o) {
        ((MenuScreen) o).recycle();
    }

    public static int getTypeCode(Object o) {
        return ((Mob) o).spriteRow;
    }

    public static long getSpawnTime(Object o) {
        return ((Mob) o).frameDuration;
    }

    public static int[] getLevelThresholds() {
        return unnamed.ItemTooltip.learnedLevels;
    }

    public static String getSuffixK() {
        return ResetAction.requiredUpgradeLabel;
    }

    public static String getSuffixL() {
        return ResetAction.enemyText;
    }

    public static String sliceShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void initReader() {
        unnamed.ItemTooltip._cinitclone();
    }

    public static byte describe(Object o) {
        return ((unnamed.TileInfo) o).kind;
    }

    public static String formatPair(int type, int value) {
        return unnamed.Item2.formatLabel(type, value);
    }

    public static long getLastTime(Object o) {
        return ((Mob) o).frameDuration;
    }

    public static int getCenterY(Object o) {
        return ((Mob) o).extraState;
    }

    public static void setPosition(Object o, int speed, int tile) {
        ((Unit) o).update(speed, tile);
    }

    public static void addSprite(Object sprite) {
        Unit.units.add(sprite);
    }

    public static String byteOf(Object o) {
        return ((TrackInfo) o).label;
    }

    public static boolean canRecycle(Object o) {
        return ((Unit) o).canMove();
    }

    public static int getAnchorX(Object o) {
        return ((Unit) o).lastX;
    }

    public static int getCooldown(Object o) {
        return ((Unit) o).timeoutMs;
    }

    public static int getLastCellX(Object o) {
        return ((Unit) o).lastX;
    }

    public static int getTileCode(Object o) {
        return ((Mob) o).spriteRow;
    }

    public static boolean isReady(Object o) {
        return Unit.isInViewRange((Unit) o);
    }

    public static boolean isStuck(Object o) {
        return ((Unit) o).blocked;
    }

    public static ImageAsset getSpriteIndex() {
        return SkinRenderer.cursorImage;
    }

    public static String formatLong(long l) {
        return String.valueOf(l);
    }

    public static void setScreen(Object o) {
        ((MenuScreen) o).reset();
    }

    public static int getGoalX(Object o) {
        return ((Unit) o).destX;
    }

    public static unnamed.Creature2 playerRef() {
        return unnamed.GameState.player;
    }

    public static int randomBelow(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void setTileIndex(Object o, int speed, int tile) {
        ((Unit) o).update(speed, tile);
    }

    public static void drawLabel(String text, int x, int y, int type, int font) {
        EntityGroup.addToPrimary(new LabelEffect(text, x, y, type, font));
    }

    public static int getBarHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static int[] getColors() {
        return unnamed.ItemGridWidget.palette2;
    }

    public static unnamed.Creature2 getInputText() {
        return GameState.player;
    }

    public static String getPageLabel() {
        return ResetAction.menuText;
    }

    public static int getPosY(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static int getTitleHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static byte getType(Object o) {
        return ((unnamed.ScriptEntry) o).kind;
    }


    public static void resetFocus(Object o) {
        ((TextInputScreen) o).onPointerPressed();
    }

    public static int random(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static int getFrameCount(Object o) {
        return ((Sprite3) o).height;
    }

    public static int getFrame(Object o) {
        return ((Sprite3) o).frame;
    }

    public static void pushEntry(Object list, Object entry) {
        ((ObjectList) list).remove(entry);
    }

    public static ImageAsset loadingImage() {
        return unnamed.Item2.loadingStrip;
    }

    public static long elapsedOf(Object o) {
        return ((unnamed.Item2) o).elapsed();
    }

    public static unnamed.Item2 currentSelection() {
        return unnamed.Item2.selectedItem;
    }

    public static unnamed.SpriteFrame spriteForType8(short id) {
        return unnamed.ItemCache.getOctonaryItem(id);
    }

    public static String unitSuffix() {
        return ResetAction.goldText;
    }

    public static unnamed.ItemStack[] itemsOf(Object o) {
        return ((unnamed.Item2) o).items;
    }

    public static byte categoryOf(Object o) {
        return ((unnamed.Item2) o).tier;
    }

    public static byte[] createHead() {
        return Creature.stateTable;
    }

    public static int getTimer(Object o) {
        return ((Unit) o).targetX;
    }

    public static int getTrailX(Object o) {
        return ((Mob) o).trailX;
    }

    public static String detailSuffix() {
        return ResetAction.clanInviteText;
    }

    public static void openEntry(boolean remove, Object o) {
        unnamed.FriendsPanel.openEntry(remove, (unnamed.ActionRequest) o);
    }

    public static int positionOf(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static String reservedName() {
        return ResetAction.clanChatText;
    }

    public static String selectLabel() {
        return ResetAction.selectText;
    }

    public static void recycleMenu(Object o) {
        ((unnamed.MenuScreen) o).recycle();
    }

    public static byte getTouchFlag(Object o) {
        return ((TileBoard) o).pendingAction;
    }

    public static void fillCell(Object renderer, int x, int y, int w, int h) {
        ((TileRenderer) renderer).fillCell(x, y, w, h);
    }

    public static String formatAttr(int type, int value) {
        return unnamed.Item2.formatLabel(type, value);
    }

    public static void drawIcon(Object o, Object g, int x, int y, int frame, int orientation) {
        ((unnamed.SpriteAnimation) o).drawFrame((unnamed.TileRenderer) g, x, y, frame, orientation);
    }

    public static int getLeft(Object o) {
        return ((BallState) o).startX;
    }

    public static int getStartY(Object o) {
        return ((BallState) o).startY;
    }

    public static void removeElement(Object list, Object item) {
        ((unnamed.ObjectList) list).remove(item);
    }

    public static int getTargetY(Object o) {
        return ((Unit) o).targetY;
    }

    public static int randomRoll(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static int getSubType(Object o) {
        return ((MapEntity) o).level;
    }

    public static void removeFrom(Object list, Object item) {
        ((ObjectList) list).remove(item);
    }

    public static int getPartSize(Object o) {
        return ((Sprite3) o).row;
    }

    public static boolean isPausedGlobal() {
        return isPaused();
    }

    public static unnamed.ItemStack[] getItems(Object o) {
        return ((unnamed.Item2) o).items;
    }

    public static int getPanelHeight(Object o) {
        return ((MessagePanel) o).height;
    }

    public static byte markOf(Object o) {
        return ((unnamed.Coordinate3) o).y;
    }

    public static int getHealth(Object o) {
        return ((Creature) o).speedBonus;
    }

    public static void updateScreen(Object o) {
        ((MenuScreen) o).recycle();
    }

    public static void clearGroup(Object o) {
        ((MenuScreen) o).recycle();
    }

    public static boolean isPointerReleased() {
        return GameState.pressActive;
    }

    public static ImageAsset getDefaultImage() {
        return unnamed.Item2.loadingStrip;
    }

    public static String detailText(Object o) {
        return ((TrackInfo) o).url;
    }

    public static String doneMessage() {
        return ResetAction.dataSentText;
    }

    public static int headerHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static String infoSuffix() {
        return ResetAction.goldText;
    }

    public static String[] labels() {
        return ResetAction.rankNames;
    }

    public static String loadSuffix() {
        return ResetAction.rulesText;
    }

    public static String openLabel() {
        return ResetAction.menuText;
    }

    public static void release(Object o) {
        ((MenuScreen) o).recycle();
    }

    public static String renameLabel() {
        return ResetAction.leaveClanText;
    }

    public static String saveLabel() {
        return ResetAction.changeSloganText;
    }

    public static int scrollOffset(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static BitmapFont smallFont() {
        return BitmapFont.fontSmall;
    }

    public static short spriteId(Object o) {
        return ((TrackInfo) o).type;
    }

    public static int tenths(Object o) {
        return ((TrackInfo) o).top;
    }

    public static int textLength(String s) {
        return s.length();
    }

    public static unnamed.SpriteFrame spriteFor(short id) {
        return unnamed.ItemCache.getItem(id);
    }

    public static void drawFrame(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static boolean rollChance(Object o) {
        return Unit.isInViewRange((Unit) o);
    }

    public static ObjectList getPoolA() {
        return Unit2.shorts;
    }

    public static int getOwnerCode(Object entry) {
        return ((Unit2) entry).rank;
    }

    public static void setupWindow(Object window) {
        ((GameWindow) window).setupDefault();
    }

    public static int countItems(String text) {
        return text.length();
    }

    public static int getFontHeight() {
        return FontBridge.getFontHeight();
    }

    public static int getMargin() {
        return GameState.softkeyRow;
    }

    public static boolean isCompactLayout() {
        return GameState.smallScreen;
    }

    public static int getScrollOffset(Object o) {
        return ((unnamed.BallState) o).currentPosition;
    }

    public static ObjectList getListA() {
        return Unit2.shorts;
    }

    public static int ownerOf(Object o) {
        return ((Unit2) o).rank;
    }

    public static String lookupString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getWidth(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static void drawIconFrame(Object g, int x, int y, int w, int h) {
        ((unnamed.TileRenderer) g).drawOutline(x, y, w, h);
    }

    public static unnamed.BitmapFont getRendererTwo() {
        return unnamed.ImageBank.getFont(2);
    }

    public static String buildList(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void playSound(Object window) {
        ((GameWindow) window).setupDefault();
    }

    public static boolean shouldSpawn(Object o) {
        return Unit.isInViewRange((Unit) o);
    }

    public static int slotCount(String text) {
        return text.length();
    }

    public static unnamed.Creature2 selectedIndex() {
        return GameState.player;
    }

    public static boolean isCompact() {
        return GameState.smallScreen;
    }

    public static Creature2 getCurrentEntry() {
        return GameState.player;
    }

    public static unnamed.Creature2 getRegistry() {
        return unnamed.GameState.player;
    }

    public static unnamed.Creature2 getScreen() {
        return unnamed.GameState.player;
    }

    public static void drawFrameAt(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((unnamed.TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (unnamed.TileRenderer) g);
    }

    public static boolean isBlocked(Object o) {
        return ((Unit) o).blocked;
    }

    public static byte getCellSize() {
        return unnamed.ItemGridWidget.slotSize;
    }

    public static byte getAltSize() {
        return unnamed.ItemGridWidget.cellWidth;
    }

    public static boolean isTouchEnabled() {
        return unnamed.GameState.touchScreen;
    }

    public static String getSpriteName(Object o) {
        return ((unnamed.TrackInfo) o).label;
    }

    public static String downArrowLabel() {
        return ResetAction.selectText;
    }

    public static BoardView getChatPanel() {
        return GameState.resourceLoader;
    }

    public static int getHeaderHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static short getIconId(Object o) {
        return ((TrackInfo) o).type;
    }

    public static String[] getRoleNames() {
        return ResetAction.rankNames;
    }

    public static int getScrollPosition(Object o) {
        return ((BallState) o).currentPosition;
    }

    public static unnamed.SpriteFrame findIcon(short id) {
        return unnamed.ItemCache.getItem(id);
    }

    public static BoardView shareTitle() {
        return GameState.resourceLoader;
    }

    public static unnamed.Unit getEntries() {
        return unnamed.GameState.player;
    }

    public static unnamed.ImageAsset asset(int id) {
        return unnamed.PageCache.getPage(id);
    }

    public static String getUpLabel() {
        return unnamed.ResetAction.switchAccountText;
    }

    public static boolean isToggledOn() {
        return unnamed.LayoutConfig.alignment;
    }

    public static unnamed.Creature2 selected() {
        return unnamed.GameState.player;
    }

    public static void initListPanel() {
        unnamed.ListPanel._cinitclone();
    }

    public static String getInfoLabel() {
        return unnamed.ResetAction.notificationText;
    }

    public static unnamed.NetworkConnection getConnection() {
        return unnamed.NetworkConnection.getInstance();
    }

    public static void deselect(Object o) {
        ((Unit) o).focused = false;
    }

    public static int countUnits(String s) {
        return s.length();
    }

    public static void setText(String s, int duration) {
        GameState.showToast(s, duration);
    }

    public static void showMessage(String s, int duration) {
        GameState.showToast(s, duration);
    }

    public static void clearState() {
        GameState.resetInput();
    }

    public static void writeRecord(int command, int x, int y, int toX, int toY, int flag, int facing) {
        PacketBuilder.getInstance().writePosition((byte) command, (short) x, (short) y, (short) toX, (short) toY,
                (byte) flag, (byte) facing);
    }

    /**
     * Sound 69 at a unit's cell (Unit.updateState2, while the sound is on). The device's sound: this host has no
     * sound playback, so a plain stand-in that plays nothing (and sends nothing).
     */
    public static void sendEvent(int sound, int x, int y, int toX, int toY, int i1, int i2) {
    }

    public static unnamed.Creature2 currentTarget() {
        return unnamed.GameState.player;
    }

    public static long getTimestamp(Object o) {
        return ((unnamed.SpriteAnimation) o).time;
    }

    public static boolean hasPointer() {
        return unnamed.GameState.touchScreen;
    }

    public static void setSession(Object o) {
        ((unnamed.GameSession) o).start();
    }

    public static ObjectList units() {
        return Unit2.shorts;
    }

    public static int getCharWidth() {
        return unnamed.GameState.titleColumn;
    }

    public static int getOffset() {
        return unnamed.GameState.titleRow;
    }

    public static boolean isLocked() {
        return unnamed.GameState.inputLocked;
    }

    public static TitleScreen pendingItem() {
        return GameState.canvasHandler;
    }

    public static void clearSlot(Object o) {
        ((unnamed.MenuScreen) o).recycle();
    }

    public static void logText(String text, int x, int y, int type, int font) {
        EntityGroup.addToPrimary(new LabelEffect(text, x, y, type, font));
    }

    public static void applyMove(Object o, int allowed, int state) {
        ((Unit) o).update(allowed, state);
    }

    public static String getEmptyButtonText() {
        return ResetAction.menuText;
    }

    public static String titleFor() {
        return unnamed.ResetAction.enterPointsPrompt;
    }

    public static String notice() {
        return unnamed.ResetAction.targetTooFarText;
    }

    public static TextBlock lookupSlot(Object o) {
        return ((GameWindow) o).textBlock;
    }

    public static Creature2 getSuffix() {
        return GameState.player;
    }

    public static BoardView getHeader() {
        return GameState.resourceLoader;
    }

    public static PropertyBag getItems() {
        return InventoryPanel.settings;
    }

    public static String getIconText() {
        return ResetAction.menuText;
    }

    public static void handlePacket31(Object o) {
        unnamed.PacketHandler.readPage((unnamed.PacketStream) o);
    }

    public static boolean isReady() {
        return unnamed.GameState.smallScreen;
    }

    public static boolean isHealthShown(Object o) {
        return ((unnamed.Unit) o).highlighted;
    }

    public static void setDialog(Object window) {
        ((GameWindow) window).setupDefault();
    }

    public static void handlePacket27(Object o) {
        unnamed.PacketHandler.readChatLine((unnamed.PacketStream) o);
    }

    public static Creature2 getHandler() {
        return GameState.player;
    }

    public static void load(Object o, byte[] data) {
        ((unnamed.MessagePage) o).resetIfEmpty(data);
    }

    public static int[] widths() {
        return unnamed.ItemGridWidget.spriteWidths;
    }

    public static int getLineCount(String text) {
        return ((unnamed.BitmapFont) Accessors.getFont()).wrapText(text, alneno.FieldAccessors.getPanelWidth() - 8).length;
    }

    public static int[] getPatterns() {
        return unnamed.SkinRenderer.getPalette();
    }

    public static unnamed.GameWindow getDefaultScreen() {
        return unnamed.GameState.saveStore;
    }

    public static void setState(Object o, int allowed, int state) {
        ((Unit) o).update(allowed, state);
    }

    public static int getDefaultB(Object o) {
        return ((unnamed.Unit) o).bodyImage;
    }

    public static int[] colorTable() {
        return unnamed.ItemGridWidget.getColorTable();
    }

    public static String commandSuffix8() {
        return unnamed.ResetAction.characterText;
    }

    public static String commandLabel12() {
        return unnamed.ResetAction.exitText;
    }

    public static unnamed.NetworkConnection getWorld() {
        return unnamed.NetworkConnection.getInstance();
    }

    public static int getMainAnimationId(Object o) {
        return ((unnamed.Unit) o).bodyImage;
    }

    public static void drawAnimationOverlay(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((unnamed.SpriteAnimation) sprite).drawFrameSpun((unnamed.TileRenderer) renderer, x, y, frame, flip);
    }

    public static void remove(Object list, Object item) {
        ((unnamed.ObjectList) list).remove(item);
    }

    public static int getAnchorY() {
        return unnamed.GameState.titleRow;
    }

    public static int getSpacing() {
        return unnamed.GameState.titleColumn;
    }

    public static byte[][] getKindsB() {
        return unnamed.Unit.kindsB;
    }

    public static unnamed.ImageAsset[] getSpriteTable() {
        return unnamed.MessagePanel.frames;
    }

    public static unnamed.Creature2 currentTime() {
        return unnamed.GameState.player;
    }

    public static unnamed.MapRenderer getLineIndex() {
        return unnamed.GameState.screenStack;
    }

    public static unnamed.Creature2 activeItems() {
        return unnamed.GameState.player;
    }

    public static String itemSeparator() {
        return unnamed.ResetAction.hpIncreaseLabel;
    }

    public static unnamed.ItemStack[] entriesOf(Object o) {
        return ((unnamed.MapEntity) o).entries1;
    }

    public static short[][] attributeValues() {
        return unnamed.GameState.player.attributeValues;
    }

    public static String formatCount(byte format, int amount) {
        return format == 0 ? String.valueOf(amount) : unnamed.Product.formatNumber(amount);
    }

    public static void setCursor(String text, String title) {
        unnamed.GameState.showLabeledMessage(text, title);
    }

    public static unnamed.TileSet tileSet() {
        return unnamed.Hud.checkTiles;
    }

    public static int selectedIcon() {
        return unnamed.GameState.player.mode != 4 ? unnamed.GameState.player.facing : 9;
    }

    public static int itemY(Object o) {
        return ((unnamed.ItemDef) o).y;
    }

    public static unnamed.ImageAsset sourceImage() {
        return unnamed.LevelMap.floorSprite;
    }

    public static unnamed.ImageAsset spriteSheet() {
        return unnamed.LevelMap.doorSprite;
    }

    public static int spriteMode(Object o) {
        return ((unnamed.Sprite3) o).type;
    }

    public static unnamed.ObjectList unitsList() {
        return unnamed.Unit2.shorts;
    }

    public static int unitKindOf(Object o) {
        return ((unnamed.Unit2) o).rank;
    }

    public static boolean isHidden(Object o) {
        return ((Unit) o).notified;
    }

    public static boolean isHovered(Object o) {
        return ((Unit) o).highlighted;
    }

    public static void tick(Object o) {
        ((unnamed.TileSprite) o).reset();
    }

    public static boolean isFinished(Object o) {
        return ((unnamed.TileSprite) o).done;
    }

    public static unnamed.TileSet frame() {
        return unnamed.Hud.checkTiles;
    }

    public static int getItemY(Object o) {
        return ((unnamed.ItemDef) o).y;
    }

    public static void register(Object o) {
        unnamed.MenuScreen2.instance = (unnamed.MenuScreen2) o;
    }

    public static void tickTimers(Object o) {
        ((Unit) o).refreshFlags();
    }

    public static int getCurrentTrack(Object o) {
        return ((Unit) o).targetX;
    }

    public static int getZ(Object o) {
        return ((unnamed.Projectile) o).z;
    }

    public static unnamed.Creature2 next() {
        return unnamed.GameState.player;
    }

    public static unnamed.Widget getFriendsCommand(Object o) {
        return ((unnamed.MapScene) o).withCommands().friendsCommand;
    }

    public static void reset() {
        GameState.resetInput();
    }

    public static unnamed.ListPanel getListScreen() {
        return unnamed.BattleScreen.getInstance();
    }

    /** Shows the panel, titled, alone in the panel host screen. */
    public static void showList(Object panel, String title) {
        ((unnamed.ItemGridWidget) panel).title = title;
        unnamed.ObjectList panels = new unnamed.ObjectList();
        panels.add(panel);
        GameState.sceneBuffer.model = panels;
        GameState.sceneBuffer.mode = 0;
        GameState.sceneBuffer.attach(GameState.currentScreen);
    }

    public static String getEnableTitle() {
        return unnamed.ResetAction.autoAttackText;
    }

    public static byte getProfileMode() {
        return unnamed.BoardPanel.rankingsProfileMode;
    }

    public static void paintView(Object view, Object g) {
        ((unnamed.TileSprite) view).onEvent((unnamed.TileRenderer) g);
    }

    public static short[] findPath(Object map, int fromX, int fromY, int toX, int toY, int limit) {
        return ((unnamed.LevelMap) map).findPath(fromX, fromY, toX, toY, limit);
    }

    public static int keyOf(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }

    public static void spawnEffect(int i1, int i2, int i3, int i4, short s1, byte v1) {
        unnamed.GameSession.addEffect(i1, i2, i3, i4, s1, v1);
    }

    public static void spawnEffect(int i1, int i2, int i3, Object o1) {
        unnamed.GameSession.sendToAll(i1, i2, (byte) i3, (unnamed.ObjectList) o1, (byte) 1);
    }

    public static short[] createEffect(Object map, int fromX, int fromY, int toX, int toY, int limit) {
        return ((unnamed.LevelMap) map).findPath(fromX, fromY, toX, toY, limit);
    }

    public static int getPanelWidth() {
        return unnamed.GameState.halfWidth;
    }

    public static boolean showBadges() {
        return !unnamed.Unit.labelsHidden;
    }

    public static long getTime() {
        return GameState.savedTime;
    }

    public static void drawMarker(Object tiles, int frame, int x, int y, int transform, int anchor, Object g) {
        ((TileSet) tiles).drawOrLoadCell(frame, x, y, transform, anchor, (TileRenderer) g);
    }

    public static void removeChild(Object list, Object item) {
        ((unnamed.ObjectList) list).remove(item);
    }

    public static ObjectList getSpawnIndex(Object o) {
        return ((unnamed.Unit) o).contentBox;
    }

    public static unnamed.ItemStack[] getStatusEffects(Object unit) {
        return ((unnamed.Unit) unit).statLines;
    }

    public static int getFlagsCount() {
        return unnamed.GameState.player.skillPoints;
    }

    public static void handlePacket5(Object o) {
        unnamed.PacketHandler.readTemplate((unnamed.PacketStream) o);
    }

    public static int paddingOffsetOf(Object o) {
        return ((unnamed.Unit) o).bodyY % Draw.tileSize();
    }

    public static void placeSprite(int effect, int ownerId, int ownerKind, Object targets) {
        unnamed.GameSession.sendToAll(effect, ownerId, (byte) ownerKind, (unnamed.ObjectList) targets, (byte) 1);
    }

    public static unnamed.MenuScreen state() {
        return unnamed.GameState.currentScreen;
    }

    public static void applyLayout(Object o) {
        ((unnamed.Unit) o).updateState();
    }

    public static unnamed.ImageAsset readSize() {
        return unnamed.GameScreen.getImage();
    }

    public static unnamed.Widget getHint(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.inviteToClanText, 6);
    }

    public static long getElapsedMillis(Object o) {
        return ((unnamed.ItemInfo) o).elapsed();
    }

    public static unnamed.ItemStack[] getAttributes(Object o) {
        return ((unnamed.ItemInfo) o).attributes;
    }

    public static String format(byte format, int amount) {
        return formatCount(format, amount);
    }

    public static unnamed.BasePanel currentItemKey() {
        return GameState.activeDialog;
    }

    public static void flush() {
        System.gc();
    }

    public static void handlePacket59(Object o) {
        unnamed.PacketHandler.readInventory((unnamed.PacketStream) o);
    }
}
