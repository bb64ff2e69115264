package com.oblano;

import unnamed.ItemDef;
import unnamed.ObjectList;
import unnamed.NetworkConnection;
import unnamed.PacketStream;
import unnamed.SocketLink;
import java.io.DataOutputStream;
import java.io.IOException;
import unnamed.Vector2;
import unnamed.GameState;
import unnamed.GameWindow;
import unnamed.MenuView;
import unnamed.MenuScreen;
import java.util.Hashtable;
import java.io.DataInputStream;
import java.io.InputStream;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import unnamed.MiDlet;
import unnamed.Sprite2;
import unnamed.LevelMap;
import unnamed.ImageAsset;
import unnamed.Hud;
import unnamed.Emitter;
import unnamed.Sprite3;
import javax.microedition.lcdui.Image;
import unnamed.ItemSlot;
import unnamed.BitmapFont;
import unnamed.SpriteFrame;
import unnamed.ItemCache;
import unnamed.AnimatedTile;
import unnamed.PacketHandler;
import unnamed.KeySequencePlayer;
import unnamed.Bounds2;
import unnamed.ByteSerializer;
import unnamed.Packet;
import java.io.ByteArrayOutputStream;
import unnamed.MapEntity;
import unnamed.BasePanel;
import unnamed.Widget;
import unnamed.ResetAction;
import unnamed.SpriteCache;
import unnamed.RecordStoreHelper;
import unnamed.ItemTooltip;
import unnamed.PacketBuilder;
import unnamed.TextInputScreen;
import unnamed.CacheEntry2;
import unnamed.EntryCache;
import unnamed.SpriteAnimation;
import unnamed.GameSplashScreen;
import unnamed.TitleScreen;
import unnamed.MessagePage;
import unnamed.PropertyBag;
import unnamed.TileRenderer;
import javax.microedition.lcdui.Display;
import unnamed.Unit;
import unnamed.TextListPanel;
import unnamed.Utils;
import unnamed.Bootstrap;
import unnamed.GameTables;
import unnamed.Entity2;
import unnamed.SkinRenderer;
import unnamed.TileSet;
import unnamed.Creature;
import unnamed.ResourceTable;
import unnamed.TimedSprite;
import unnamed.GameScreen2;
import unnamed.Unit2;
import unnamed.Mob;
import unnamed.TrackInfo;
import unnamed.ItemGridWidget;
import unnamed.GameScreen4;
import unnamed.ItemScreen;
import unnamed.BoardPanel;
import unnamed.KeyCodeMap;
import unnamed.Projectile;

public class GuardedAccessors {
    public static int byteOk() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkLevelE() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int getCountB() {
        return 1;
    }

    public static int getFlagB() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int getPointerState() {
        return 1;
    }

    public static int getSlotCount() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardAccess() {
        return 1;
    }

    public static int guardB() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueF() {
        return 1;
    }

    public static int guardYy() {
        return 1;
    }

    public static int guardedState() {
        return 1;
    }

    public static int isAnimating() {
        return 1;
    }

    public static int isEnabled() {
        return 1;
    }

    public static int isReady() {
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

    public static int probeSequence() {
        return 1;
    }

    public static int readLevel() {
        return 1;
    }

    public static int riseGuard() {
        return 1;
    }

    public static int stateCheck() {
        return 1;
    }

    public static int stateFlagA() {
        return 1;
    }

    public static String nameOf(Object o) {
        return ((ItemDef) o).name;
    }

    public static void addSafely(Object o, Object item) {
        ((ObjectList) o).add(item);
    }

    public static void ensureLoaded() {
        NetworkConnection._cinitclone();
    }

    public static byte commandOf(Object o) {
        return ((PacketStream) o).mode;
    }

    public static void writeByte(DataOutputStream out, int b) throws IOException {
        out.writeByte(b);
    }

    public static void flush(DataOutputStream out) throws IOException {
        out.flush();
    }

    public static void closeLink(Object o) {
        ((SocketLink) o).close2();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void closeSocket(Object o) {
        ((SocketLink) o).close2();
    }

    public static float x(Object o) {
        return ((Vector2) o).x;
    }

    public static boolean[] getKeyStates() {
        return GameState.keyStates;
    }

    public static void clearInput() {
        GameState.resetPointerState();
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.GameMenu getMenuScreen() {
        return GameState.dialogModel;
    }

    public static MenuScreen getMenuState() {
        return GameState.partyModel;
    }

    public static byte getSlotIndex() {
        return GameState.detailLevel;
    }

    public static boolean isStarted() {
        return GameState.touchMode;
    }

    public static boolean isLarge(Object o) {
        return ((GameWindow) o).open;
    }

    public static int abs(int i) {
        return Math.abs(i);
    }

    public static void post(Object o1, Object o2) {
        ((ObjectList) o1).add(o2);
    }

    public static boolean containsKey(Hashtable table, Object key) {
        return table.containsKey(key);
    }

    public static void put(Hashtable table, Object key, Object value) {
        table.put(key, value);
    }

    public static int readChunk(DataInputStream in, byte[] buf, int offset, int length) throws IOException {
        return in.read(buf, offset, length);
    }

    public static byte getOpcode(Object o) {
        return ((PacketStream) o).mode;
    }

    public static int checksum(Object o, byte[] data) {
        return ((MiDlet) o).checksum(data);
    }

    public static int available(Object o) throws IOException {
        return ((InputStream) o).available();
    }

    public static ChoiceGroup getChoiceGroup(Object o) {
        return ((MiDlet) o).choiceGroup;
    }

    public static Command getSaveAsCommand(Object o) {
        return ((MiDlet) o).cmdQuit;
    }

    public static String getDirectory(Object o) {
        return ((MiDlet) o).label;
    }

    public static String valueOf(int i) {
        return String.valueOf(i);
    }

    public static short getEntryCode(Object o) {
        return ((Sprite2) o).originX;
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void addEntry(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static ImageAsset getTileImage() {
        return LevelMap.wallSprite;
    }

    public static ObjectList getPendingKind() {
        return Hud.messages;
    }

    public static void updateTouch(Object o) {
        ((Hud) o).recycle();
    }

    public static int getFrame(Object o) {
        return ((Emitter) o).timer;
    }

    public static int getEffectX(Object o) {
        return ((Emitter) o).x;
    }

    public static int getEffectType(Object o) {
        return ((Emitter) o).type;
    }

    public static int getParticleX(Object o) {
        return ((Sprite3) o).posX;
    }

    public static int getVelocityY(Object o) {
        return ((Sprite3) o).offsetY;
    }

    public static int getFlash(Object o) {
        return ((Sprite3) o).flash;
    }

    public static StringBuffer appendInt(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String bufferToString(StringBuffer sb) {
        return sb.toString();
    }

    public static Image getImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static short getItemId(Object o) {
        return ((ItemSlot) o).id;
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static Image nullIfFailed(Object o) {
        return ((ImageAsset) o).image;
    }

    public static void readFully(DataInputStream in, byte[] data, int offset, int length) throws IOException {
        in.readFully(data, offset, length);
    }

    public static Image unwrap(Object o) {
        return ((ImageAsset) o).image;
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void addItem(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static String[] wrapText(Object font, String text, int maxWidth) {
        return ((BitmapFont) font).wrapText(text, maxWidth);
    }

    public static Image toImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static SpriteFrame findFrame(short key) {
        return ItemCache.getItem(key);
    }

    public static short getFrameId(Object o) {
        return ((Sprite2) o).originX;
    }

    public static int getFrameY(Object o) {
        return ((Sprite2) o).frameY;
    }

    public static void initFrames() {
        AnimatedTile.initFrames();
    }

    public static int yOf(Object o) {
        return ((Sprite2) o).frameY;
    }

    public static int baseYOf(Object o) {
        return ((Sprite3) o).posY;
    }

    public static boolean isFlagged(Object o) {
        return ((Sprite3) o).flagged;
    }

    public static int lifetimeOf(Object o) {
        return ((Sprite3) o).lifetime;
    }

    public static int thresholdOf(Object o) {
        return ((Sprite3) o).threshold;
    }

    public static byte currentLevel() {
        return GameState.detailLevel;
    }

    public static void setScreen(Object o) {
        ((MenuScreen) o).reset();
    }

    public static SpriteFrame frameFor(short id) {
        return ItemCache.getItem(id);
    }

    public static void gc() {
        System.gc();
    }


    public static ChoiceGroup getModeGroup(Object o) {
        return ((MiDlet) o).choiceGroup;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void handlePacket3(Object o) throws IOException {
        PacketHandler.readPlayer((PacketStream) o);
    }

    public static String shortString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String[] split(Object o, String text, char separator) {
        return ((KeySequencePlayer) o).split(text, separator);
    }

    public static void add(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static void readFully(DataInputStream in, byte[] data) throws IOException {
        in.readFully(data);
    }

    public static short width(Object o) {
        return ((Bounds2) o).right;
    }

    public static short offsetY(Object o) {
        return ((Bounds2) o).top;
    }

    public static Image imageOf(Object o) {
        return ((ImageAsset) o).image;
    }

    public static String toKey(int keyCode) {
        return String.valueOf(keyCode);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static ByteArrayOutputStream serialize(Object o) {
        return ((ByteSerializer) o).serialize();
    }

    public static void removeAt(ObjectList list, int index) {
        list.removeAt(index);
    }

    public static byte[] getData(Object o) {
        return ((Packet) o).data;
    }

    public static void addSprite(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static boolean isPaused(Object o) {
        return MapEntity.isPaused(o);
    }

    public static int getPosY(Object o) {
        return ((Sprite3) o).posY;
    }

    public static BasePanel getActiveScreen() {
        return GameState.activeScreen;
    }

    public static String text(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String optionLabel() {
        return ResetAction.retryText;
    }

    public static void resetState(Object o) {
        ((Hud) o).reset();
    }

    public static int absOf(int value) {
        return SpriteCache.abs(value);
    }

    public static int randomBetween(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static String bytesToString(byte[] data) {
        return RecordStoreHelper.decodeString(data);
    }

    public static byte[] toBytes(String s) {
        return RecordStoreHelper.encodeString(s);
    }

    public static String getSlotText() {
        return ResetAction.tipText;
    }

    public static void write(DataOutputStream out, int value) throws IOException {
        out.write(value);
    }

    public static String getName(Object o) {
        return ((ItemTooltip) o).title;
    }

    public static void showList(Object o, short id1, short id2, Object list) {
        ((PacketBuilder) o).writeShortsAndList(id1, id2, (ObjectList) list);
    }

    public static String decodePiece(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String[] wrapLines(Object font, String text, int maxWidth) {
        return ((BitmapFont) font).wrapText(text, maxWidth);
    }

    public static void updateDialog(Object o) {
        ((BasePanel) o).update();
    }

    public static void focusWidget(Object o) {
        ((TextInputScreen) o).onPointerReleased();
    }

    public static void setLimit(Object o, int limit) {
        ((TextInputScreen) o).setMaxWidth(limit);
    }

    public static void addAlert(Object o, byte b, short s) {
        ((PacketBuilder) o).writeByteShort(b, s);
    }

    public static CacheEntry2 lookup(short id, int storeId) {
        return EntryCache.getCachedEntry(id, storeId);
    }

    public static void removeEntry(short id, int storeId) {
        SpriteCache.guardedRequestRecord((byte) storeId, id);
    }

    public static int nextRandom(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static void initSpriteAnimationStatics() {
        SpriteAnimation._cinitclone();
    }

    public static byte getDisplayMode() {
        return unnamed.Unit.frameState;
    }

    public static GameSplashScreen getActiveIndex() {
        return GameSplashScreen.getInstance();
    }

    public static BasePanel getCurrentSlot() {
        return GameState.activeScreen;
    }

    public static MiDlet getMidlet() {
        return MiDlet.instance;
    }

    public static int getAbs(int value) {
        return Math.abs(value);
    }

    public static boolean isInputBlocked() {
        return GameState.inputLocked;
    }

    public static TitleScreen getModeCode() {
        return GameState.canvasHandler;
    }

    public static int getIndex(Object o) {
        return ((MessagePage) o).col;
    }

    public static Sprite3 getSprite(Object o) {
        return ((MessagePage) o).cursor;
    }

    public static int getPhase(Object o) {
        return ((MessagePage) o).col;
    }

    public static Sprite3 getCursor(Object o) {
        return ((MessagePage) o).cursor;
    }

    public static int getCol(Object o) {
        return ((MessagePage) o).col;
    }

    public static Sprite3 getTarget(Object o) {
        return ((MessagePage) o).cursor;
    }

    public static Image assetImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static boolean isTouchActive() {
        return GameState.pressActive;
    }

    public static boolean[] getKeyFlags() {
        return GameState.keyStates;
    }

    public static Image unwrapImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static PropertyBag getStore() {
        return SpriteCache.store;
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }

    public static boolean[] getKeys() {
        return GameState.keyStates;
    }

    public static String name(int value) {
        return String.valueOf(value);
    }

    public static Image image(Object o) {
        return ((ImageAsset) o).image;
    }

    public static int randomRange(int min, int max) {
        return unnamed.SpriteCache.randomInRange(min, max);
    }

    public static void addChild(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static void addElement(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static void addWidget(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static void addToList(Object o1, Object o2) {
        ((ObjectList) o1).add(o2);
    }

    public static String decodeSpan(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void drawStart(Object o) {
        TileRenderer.setClip(((TileRenderer) o).graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
    }

    public static String getEmptyLabel() {
        return ResetAction.switchAccountText;
    }

    public static boolean[] getFlags() {
        return GameState.keyLatched;
    }

    public static String getListTitle() {
        return ResetAction.chooseServerText;
    }

    public static String getSoundLabel() {
        return ResetAction.soundText;
    }

    public static String getStatusKey() {
        return ResetAction.usernameText;
    }

    public static String[] splitLines(String s, Object o, int width) {
        return ((BitmapFont) o).wrapText(s, width);
    }

    public static void drawPanelAt(Object o1, Object o2, int x, int y) {
        ((Widget) o1).drawBackground((TileRenderer) o2, x, y);
    }

    public static void drawAnim(Object o1, Object o2, int x, int y, int mode, int layer) {
        ((Widget) o1).drawIcon((TileRenderer) o2, x, y, mode, layer);
    }

    public static boolean isKeyHeld(Object o) {
        return ((GameWindow) o).open;
    }

    public static void showNotice(String s) {
        GameState.showMessage(s);
    }

    public static boolean isPointerInRect(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static boolean isPointerReleased() {
        return GameState.pressActive;
    }

    public static void register(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static Display getBackdropKey() {
        return TemMidlet.getDisplay(TemMidlet.instance);
    }

    public static void stopMusic() {
        GameState.storedOption = false;
    }

    public static int getDelay(Object o) {
        return ((MessagePage) o).count;
    }

    public static short getOwnerId(Object o) {
        return ((Unit) o).ownerId;
    }

    public static int topOf(Object o) {
        return ((TextInputScreen) o).top;
    }

    public static void initialize() {
        TextListPanel.initSlotCounts();
    }

    public static void onUtilsInit() {
        Utils._cinitclone();
    }

    public static void onBootstrapInit() {
        Bootstrap._cinitclone();
    }

    public static void prepare() {
        GameTables.initTables();
        GameTables.buildLookup();
    }


    public static boolean hitTest(int x, int y, int w, int h) {
        return GameState.isPointerIn(x, y, w, h);
    }

    public static int absValue(int value) {
        return Math.abs(value);
    }

    public static boolean isReleased() {
        return !GameState.dragActive;
    }

    public static ImageAsset getPointerImage() {
        return SkinRenderer.cursorImage;
    }

    public static boolean isTop(Object o) {
        return ((GameWindow) o).open;
    }

    public static byte index() {
        return GameState.detailLevel;
    }

    public static void setIndex(Object o) {
        ((MenuScreen) o).attach(null);
    }

    public static boolean isInside(int x, int y, int w, int h) {
        return GameState.isPressStartIn(x, y, w, h);
    }

    public static void addEntity(Object list, Object entity) {
        ((ObjectList) list).add(entity);
    }

    public static boolean isVisible(Object o) {
        return ((Entity2) o).visible;
    }

    public static void pick(Object o) {
        TitleScreen.relayout(o, false);
    }

    public static int cellWidthOf(Object o) {
        return ((TileSet) o).cellWidth;
    }

    public static void sendSelection(Object o, short id, byte group, byte index) {
        ((PacketBuilder) o).writeShortBytes(id, group, index);
    }

    public static int getX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int boxYOf(Object o) {
        return ((Sprite3) o).posY;
    }

    public static int directionOf(Object o) {
        return ((Unit) o).facing;
    }

    public static int itemIdOf(Object o) {
        return ((ItemSlot) o).id;
    }

    public static ImageAsset markerImage() {
        return SkinRenderer.markerImage;
    }

    public static void onPickup(Object o) {
        ((Creature) o).isStationary();
    }

    public static void setAction(Object o, byte state) {
        ((Creature) o).setActionState(state);
    }

    public static int hitPointsOf(Object o) {
        return ((Unit) o).health;
    }

    public static boolean inRange(int x, int y, int width, int height) {
        return GameState.isPressStartIn(x, y, width, height);
    }

    public static SpriteFrame getSpriteFrameB(short id) {
        return ItemCache.getQuaternaryItem(id);
    }

    public static SpriteFrame getSpriteFrameC(short id) {
        return ItemCache.getQuinaryItem(id);
    }

    public static Image getRawImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static ImageAsset getHeaderImage() {
        return SkinRenderer.markerImage;
    }

    public static int getTicks(Object o) {
        return ((TimedSprite) o).direction;
    }

    public static boolean hasStoredImage(short id) {
        return ItemCache.hasStored(id);
    }

    public static javax.microedition.lcdui.Image loadResource(Object o) {
        return ((unnamed.ImageAsset) o).image;
    }

    public static void loadImages() {
        GameScreen2.loadResources();
    }

    public static float vectorX(Object o) {
        return ((Vector2) o).x;
    }

    public static int getColumn(Object o) {
        return ((unnamed.Unit) o).column;
    }

    public static short[] codesOf(Object o) {
        return ((Unit2) o).codes;
    }

    public static void push(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static String stringOf(int value) {
        return String.valueOf(value);
    }

    public static boolean[] heldKeys() {
        return GameState.keyStates;
    }

    public static boolean isHidden(Object o) {
        return ((MenuScreen) o).isPaused();
    }

    public static BasePanel getDialog() {
        return GameState.activeScreen;
    }

    public static int countItems(Object o) {
        return ((MessagePage) o).col;
    }

    public static int getSpriteColumn(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int getPart(Object o) {
        return ((Unit) o).facing;
    }

    public static int spriteWidthOf(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static ImageAsset overlayImage() {
        return SkinRenderer.markerImage;
    }

    public static void sendPing(Object session, short id) {
        ((PacketBuilder) session).writeShort(id);
    }

    public static int getSlotX(Object o) {
        return ((ItemSlot) o).id;
    }

    public static void engage(Object o) {
        ((Mob) o).useItem();
    }

    public static int getTargetY(Object o) {
        return ((Unit) o).targetY;
    }

    public static int getScreenX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static String getTitle(Object o) {
        return ((ItemTooltip) o).subtitle;
    }

    public static short getWeight(Object o) {
        return ((unnamed.TileInfo) o).maxY;
    }

    public static short getDuration(Object o) {
        return ((unnamed.TileInfo) o).height;
    }

    public static String getSuffixA() {
        return ResetAction.hpIncreaseLabel;
    }

    public static String getSuffixM() {
        return ResetAction.requiredLevelLabel;
    }

    public static String sliceText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int facingOf(Object o) {
        return ((Unit) o).facing;
    }

    public static int getCellWidth(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static int getColumnIndex(Object o) {
        return ((Unit) o).bodyX;
    }

    public static byte getAnimIndex(Object o) {
        return ((Unit) o).frameByte;
    }

    public static int getLayer(Object o) {
        return ((Mob) o).trailX;
    }

    public static void schedule(Object session, short id) {
        ((PacketBuilder) session).writeShort(id);
    }

    public static javax.microedition.lcdui.Image wrapImage(Object o) {
        return ((unnamed.ImageAsset) o).image;
    }

    public static boolean isOpen() {
        return unnamed.NetworkConnection.getInstance().isConnected();
    }

    public static String getEvent() {
        return ResetAction.connectionTimeoutText;
    }

    public static int getAge(Object o) {
        return ((Unit) o).jumpCount;
    }

    public static int getCellX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int getCellY(Object o) {
        return ((Mob) o).extraState;
    }

    public static int getFrameStep(Object o) {
        return ((Unit) o).facing;
    }

    public static int getHealth(Object o) {
        return ((Mob) o).health;
    }

    public static int getLastCellY(Object o) {
        return ((Unit) o).lastY;
    }

    public static short getSlotId(Object o) {
        return ((ItemSlot) o).id;
    }

    public static TrackInfo getSpriteType(int code) {
        return Mob.toColIndex(code);
    }

    public static ObjectList getSpriteTypes() {
        return Mob.decodedList;
    }

    public static int getWidth(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static void clearHitBoxEntry(Object list, int index) {
        ((ObjectList) list).removeAt(index);
    }

    public static int getDirection(Object o) {
        return ((Unit) o).direction;
    }

    public static int getGoalY(Object o) {
        return ((Unit) o).destY;
    }

    public static int getSpanX(Object o) {
        return ((Mob) o).extraState;
    }

    public static ImageAsset getSpriteImage() {
        return SkinRenderer.markerImage;
    }

    public static int getTick(Object o) {
        return ((Unit) o).jumpCount;
    }

    public static int itemCount(Object o) {
        return ((Unit) o).count;
    }

    public static int magnitude(int value) {
        return value < 0 ? -value : value;
    }

    public static void setActionState(Object o, byte state) {
        ((Creature) o).setActionState(state);
    }

    public static int spriteY(Object o) {
        return ((Sprite3) o).posY;
    }

    public static void drawAt(Object o, Object g, int x, int y) {
        ((Unit) o).drawEffects((TileRenderer) g, x, y);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void enqueue(Object session, short id) {
        ((PacketBuilder) session).writeShort(id);
    }

    public static void playSound(Object session, short id) {
        ((PacketBuilder) session).writeShort(id);
    }

    public static int wrapWidthOf(Object o) {
        return ((unnamed.Item2) o).wrapWidth;
    }

    public static SpriteFrame spriteForType5(short id) {
        return ItemCache.getQuinaryItem(id);
    }

    public static SpriteFrame spriteForType4(short id) {
        return ItemCache.getQuaternaryItem(id);
    }

    public static void addTo(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static int remainingOf(Object o) {
        return ((unnamed.Item2) o).remaining;
    }

    public static int[] bufPtrOf(Object o) {
        return ((unnamed.Item2) o).bufPtr;
    }

    public static void submit(Object o) {
        unnamed.ObjectAccessors.end(o);
    }

    public static int getAimX(Object o) {
        return ((Unit) o).targetX;
    }

    public static int getAimY(Object o) {
        return ((Unit) o).targetY;
    }

    public static int getPointY(Object o) {
        return ((Sprite3) o).posY;
    }

    public static int getStateIndex(Object o) {
        return ((Unit) o).facing;
    }

    public static void setEntry(Object list, int index) {
        ((ObjectList) list).removeAt(index);
    }

    public static String alternateMenuSuffix() {
        return ResetAction.pvpRequestText;
    }

    public static String detailPrefix() {
        return ResetAction.clanInviteMessageText;
    }

    public static boolean[] keysPressed() {
        return GameState.keyStates;
    }

    public static String labelOf(Object o) {
        return ((unnamed.ActionRequest) o).label;
    }

    public static String menuSuffix() {
        return ResetAction.friendRequestText;
    }

    public static int offsetOf(Object o) {
        return ((unnamed.ActionRequest) o).offset;
    }

    public static int statusOf(Object o) {
        return ((unnamed.ActionRequest) o).counter;
    }

    public static String systemName() {
        return ResetAction.worldChatText;
    }

    public static String upButtonLabel() {
        return ResetAction.viewText;
    }

    public static void clearCursor() {
        GameState.cursorMoved = false;
    }

    public static boolean isRemovable(Object o) {
        return ((MapEntity) o).expired;
    }

    public static int randomInt(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static int getCount(Object o) {
        return ((Unit) o).count;
    }

    public static byte toByte(int value) {
        return (byte) value;
    }

    public static int getDrawOffset(Object o) {
        return ((Unit) o).offsetX;
    }

    public static int getState(Object o) {
        return ((Unit) o).state;
    }

    public static int getPosX(Object o) {
        return ((Unit) o).jumpCount;
    }

    public static int getStep(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static void setState(Object o, byte state) {
        ((Creature) o).setActionState(state);
    }

    public static boolean isMenuOpen(Object o) {
        return ((GameWindow) o).open;
    }

    public static Image getBitmap(Object o) {
        return ((ImageAsset) o).image;
    }

    public static void selectUnit(Object entry) {
        ((Unit2) entry).reset();
    }

    public static int getTooltipTicks() {
        return ItemGridWidget.frameCount;
    }

    public static void selectRow(Object o) {
        GameState.openActionScreen((Unit2) o);
    }

    public static int getCloseButtonY() {
        return GameScreen4.rows;
    }

    public static BasePanel activePopup() {
        return GameState.activeScreen;
    }

    public static Image asImage(Object o) {
        return ((ImageAsset) o).image;
    }

    public static void init() {
        ItemScreen.clearDirty();
    }

    public static boolean[] keyStates() {
        return GameState.keyStates;
    }

    public static int primaryStat(Object o) {
        return ((TrackInfo) o).left;
    }

    public static String refreshSuffix() {
        return ResetAction.noticeText;
    }

    public static int secondDate(Object o) {
        return ((TrackInfo) o).duration;
    }

    public static int secondaryStat(Object o) {
        return ((TrackInfo) o).width;
    }

    public static boolean isShowing(Object o) {
        return ((GameWindow) o).open;
    }

    public static void showMessage(String s) {
        GameState.showMessage(s);
    }

    public static String numberText(int value) {
        return String.valueOf(value);
    }

    public static String buildList(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getFlag(Object o) {
        return ((Unit) o).flag;
    }

    public static void setTarget(Object entry) {
        ((Unit2) entry).reset();
    }

    public static boolean isLocked(Object o) {
        return ((TrackInfo) o).active;
    }

    public static void faceTowards(Object unit, Object target) {
        Unit.setFacingTowards((Unit) unit, (Unit) target);
    }

    public static void removeChild(Object unit, Object target) {
        Unit.setFacingTowards((Unit) unit, (Unit) target);
    }

    public static int healthOf(Object o) {
        return ((Unit) o).health;
    }

    public static BasePanel getPopup() {
        return GameState.activeScreen;
    }

    public static void recomputeScroll(Object o) {
        ((BoardPanel) o).computeScroll();
    }

    public static String getPanelTitle(Object o) {
        return ((BoardPanel) o).caption;
    }

    public static String roleName(byte code) {
        return TrackInfo.describeCode(code);
    }

    public static void showWaiting(String text) {
        GameState.showMessage(text);
    }

    public static void requestPage(Object o, byte page) {
        ((unnamed.PacketBuilder) o).writeCode(page);
    }

    public static void removeElementAt(Object list, int index) {
        ((unnamed.ObjectList) list).removeAt(index);
    }

    public static int normalizePage(int page) {
        return Math.abs(page);
    }

    public static ImageAsset getTitleHeader() {
        return GameScreen2.cursorImage;
    }

    public static String shareText() {
        return ResetAction.clanChatText;
    }

    public static int getLeft(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int getAnchorY(Object o) {
        return ((Unit) o).anchorY2;
    }

    public static int getAnimState(Object o) {
        return ((Unit) o).animState;
    }

    public static int getAnimFrame(Object o) {
        return ((Unit) o).marginRight;
    }

    public static void drawUnitName(Object o, Object renderer, int x, int y) {
        unnamed.SkinRenderer.drawShadowText((TileRenderer) renderer, ((unnamed.Unit) o).title, x, y, 0);
    }

    public static short slotType(Object o) {
        return ((unnamed.ItemSlot) o).id;
    }

    public static byte yOffset(Object o) {
        return ((unnamed.Slot) o).flags;
    }

    public static boolean isBusy(Object o) {
        return ((unnamed.GameWindow) o).open;
    }

    public static void closeScreen(Object o) {
        ((unnamed.ItemGridWidget) o).close();
    }

    public static void showScreen(Object o) {
        ((unnamed.MenuScreen) o).reset();
    }

    public static boolean isSecondOptionOn() {
        return unnamed.ClockHolder.ready;
    }

    public static int modeOf(Object o) {
        return ((Unit) o).drawMode;
    }

    public static String getInputTitle() {
        return unnamed.ResetAction.enterContentText;
    }

    public static ImageAsset getHudImage() {
        return SkinRenderer.markerImage;
    }

    public static int slotOf(Object o) {
        return ((Unit) o).facing;
    }

    public static int offsetXOf(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int hitYOf(Object o) {
        return ((Unit) o).hitY;
    }

    public static boolean shouldSend(Object o) {
        return ((unnamed.StatusScreen) o).needsPosition();
    }

    public static int getUnitValue(Object o) {
        return ((unnamed.Unit) o).facing;
    }

    public static String getDefault() {
        return unnamed.TitleScreen.savedPass;
    }

    public static ObjectList getTiles() {
        return Unit.units;
    }

    public static void writeInt(java.io.DataOutputStream out, int value) throws java.io.IOException {
        out.writeInt(value);
    }

    public static KeyCodeMap getSlotItem(Object o) {
        return ((ItemSlot) o).handler;
    }

    public static void moveToTarget(Object o) {
        ((Mob) o).useItem();
    }

    public static boolean isReady(Object o) {
        return ((Unit) o).visible;
    }

    public static boolean isSelected(Object o) {
        return ((Unit) o).selected;
    }

    public static int progressOf(Object o) {
        return ((Unit) o).health;
    }

    public static void unregister(Object o) {
        ((unnamed.MenuScreen) o).reset();
    }

    public static boolean isDirty() {
        return GameState.pressActive;
    }

    public static void select(int key) {
        GameState.clearKeyState(key);
    }

    public static int getType(Object o) {
        return ((Unit) o).tier;
    }

    public static int getKind(Object o) {
        return ((Unit) o).tier;
    }

    public static int getShiftIndex(Object o) {
        return ((Unit) o).actionIndex;
    }

    public static int getShift(Object o) {
        return ((Unit) o).hitY;
    }

    public static int getOffsetX(Object o) {
        return ((Unit) o).offsetX;
    }

    public static int getSlotIndex(Object o) {
        return ((Unit) o).targetId;
    }

    public static int getFrameIndex(Object o) {
        return ((Unit) o).frameByte;
    }

    public static int getOriginX(Object o) {
        return ((Unit) o).originX;
    }

    public static int getVariant(Object o) {
        return ((Unit) o).typeCode;
    }

    public static void setMode(Object o, byte mode) {
        ((unnamed.MessagePage) o).guideMode = mode;
    }

    public static void writeFlags(byte b1, byte b2) {
        unnamed.MessagePage.sendMessage(b1, b2);
    }

    public static int tileX(Object o) {
        return ((Unit) o).tileX;
    }

    public static void initProjectile(Object o, int startX, int startY, int targetX, int targetY, int velocityX, int velocityY, int speed) {
        ((Projectile) o).init(startX, startY, targetX, targetY, velocityX, velocityY, speed);
    }

    public static int getMaxRange(Object o) {
        return ((Projectile) o).range();
    }

    public static Image resolveImage(Object image) {
        return ((ImageAsset) image).image;
    }

    public static int getStride(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static void drawBody(Object unit, Object renderer, int x, int y) {
        ((Unit) unit).drawBody((TileRenderer) renderer, x, y, ((Unit) unit).facing);
    }

    public static int getRemaining(Object o) {
        return ((Unit) o).cooldown;
    }

    public static void handlePacketNeg50(Object o) {
        unnamed.PacketHandler.readMonsterTypes((unnamed.PacketStream) o);
    }

    public static void handlePacket12(Object o) {
        unnamed.PacketHandler.enterWorld((unnamed.PacketStream) o);
    }

    public static int getMarginY(Object o) {
        return ((Unit) o).baselineOffset;
    }

    public static void handlePacket34(Object o) {
        unnamed.PacketHandler.readPrivateChat((unnamed.PacketStream) o);
    }

    public static void stopAll(Object unit, Object target) {
        Unit.setFacingTowards((Unit) unit, (Unit) target);
    }

    public static int getValue(Object o) {
        return ((unnamed.MessagePage) o).col;
    }

    public static int adjustCount(int n) {
        return n;
    }

    public static void refresh() {
        unnamed.GameSession.refresh();
    }

    public static int getPixelX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int measureOffset(Object o) {
        return ((Unit) o).baselineOffset;
    }

    public static boolean isShowingIcon(Object o) {
        return ((Unit) o).selected;
    }

    public static int getMoveSteps(Object o) {
        return ((Unit) o).stepCount;
    }

    public static unnamed.Creature2 getProfile() {
        return unnamed.GameState.player;
    }

    public static int getDefaultC(Object o) {
        return ((Unit) o).armImage;
    }

    public static int getDefaultE(Object o) {
        return ((Unit) o).weaponImage;
    }

    public static int getTileIndex(Object o) {
        return ((Unit) o).primaryIndex;
    }

    public static int getBodyX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static unnamed.ImageAsset getCursorImage() {
        return unnamed.SkinRenderer.cursorImage;
    }

    public static String formatNumber(int value) {
        return unnamed.Product.formatGrouped(value);
    }

    public static void releaseScene(Object o) {
        ((unnamed.MenuScreen) o).reset();
    }

    public static int getLayerSetIndex(Object o) {
        return ((Unit) o).tier;
    }

    public static void drawAnimation(Object animation, Object renderer, int x, int y) {
        ((unnamed.Animation) animation).draw((TileRenderer) renderer, x, y);
    }

    public static void drawAnimationFrame(Object sprite, Object renderer, int x, int y) {
        ((SpriteAnimation) sprite).drawCurrentFrame((TileRenderer) renderer, x, y);
    }

    public static void insertTile(Object list, Object tile) {
        ((ObjectList) list).add(tile);
    }

    public static int getBrushCode(Object o) {
        return ((Unit) o).brushCode;
    }

    public static int getCenterX(Object o) {
        return ((unnamed.Unit) o).bodyX;
    }

    public static void clearAll() {
        unnamed.GameState.clearDialog();
    }

    public static void spawnEffect(int type, int x, int y, int direction, byte layer) {
        unnamed.EntityGroup.addToPrimary(new unnamed.Emitter(type, x, y, direction, layer));
    }

    public static int toRow(Object o) {
        return ((unnamed.Unit) o).bodyX;
    }

    public static int absolute(int value) {
        return Math.abs(value);
    }

    public static int getPos(Object o) {
        return ((unnamed.Sprite3) o).posY;
    }

    public static unnamed.BasePanel getSelection() {
        return unnamed.GameState.activeScreen;
    }

    public static void clearSelection() {
        unnamed.GameState.clearDialog();
    }

    public static int getRowIndex(Object o) {
        return ((Unit) o).facing;
    }

    public static boolean isDone(Object o) {
        return ((unnamed.Animator) o).isDone();
    }

    public static int computeIndex(Object o) {
        return ((unnamed.TileInfo) o).count;
    }

    public static boolean isRunning() {
        return unnamed.MapScene.loaded;
    }

    public static int getTileX(Object o) {
        return ((Unit) o).anchorX2;
    }

    public static int getPadding(Object o) {
        return ((Unit) o).baselineOffset;
    }

    public static int getCharge(Object o) {
        return ((Unit) o).health;
    }

    public static int getStartX(Object o) {
        return ((unnamed.LevelMap) o).cols;
    }

    public static void drawShadow(Object o, Object renderer) {
        ((Unit) o).drawEffects((TileRenderer) renderer);
    }

    public static boolean shouldNotify(Object o) {
        return !((unnamed.Unit) o).notified;
    }

    public static String[] splitText(Object font, String text, int maxWidth) {
        return ((BitmapFont) font).wrapText(text, maxWidth);
    }

    public static int getStatusOfKind2(Object o) {
        return ((unnamed.Unit) o).keyCodes[2];
    }

    public static int getStatusOfKind4(Object o) {
        return ((unnamed.Unit) o).keyCodes[4];
    }

    public static int getY(Object o) {
        return ((Unit) o).targetY;
    }

    public static int getReach(Object o) {
        return ((Unit) o).speed;
    }

    public static void resetPath(Object o) {
        ((Unit) o).updateMovement();
    }

    public static int getShotX(Object o) {
        return ((unnamed.Projectile) o).x;
    }

    public static boolean hasEffect(Object o) {
        return shouldNotify(o);
    }

    public static String getExitLabel() {
        return unnamed.ResetAction.changeText;
    }

    public static int getClanId(Object o) {
        return ((Unit) o).clan != null ? ((Unit) o).clan.id : -1;
    }

    public static unnamed.Widget getLocationCommand(Object o) {
        return ((unnamed.MapScene) o).withCommands().locationCommand;
    }

    public static unnamed.Widget getInventoryCommand(Object o) {
        return ((unnamed.MapScene) o).withCommands().inventoryCommand;
    }

    public static void saveSettings() {
        try {
            alneno.GuardedHelpers.store(ByteReader.decodeSpanA(unnamed.TitleScreen.getStrTable(), 502, 11, 337), GameState.storedOption);
        } catch (Exception e) {
            unnamed.ImageBank.logError(e);
        }
    }

    public static String getConfirmPrefix() {
        return unnamed.ResetAction.sendText;
    }

    public static void resetAll() {
        GameState.closeScreens();
    }

    /** A friend row's online status (0 offline, 1 online): the i32 that cmd 31 fills into score. */
    public static int getStatus(Object o) {
        return ((unnamed.Unit) o).score;
    }

    public static void sendUnitAction(Object builder, Object targets, byte step) {
        ((unnamed.PacketBuilder) builder).writeCodeList((unnamed.ObjectList) targets, step);
    }

    public static unnamed.ImageAsset getLayoutImage() {
        return unnamed.GameScreen.getImage();
    }

    public static int keyOf(Object o) {
        return ((unnamed.Sprite2) o).frameY;
    }

    public static void writeSnapshot(DataOutputStream out, byte value) throws IOException {
        out.writeByte(value);
    }

    public static boolean moverId(Object o) {
        return ((unnamed.GameWindow) o).open;
    }

    public static boolean isIdle() {
        return !unnamed.MapScene.loaded;
    }

    public static int getRowOffset() {
        return unnamed.GameState.softkeyRow;
    }

    public static int getBottomY() {
        return unnamed.GameState.screenHeight;
    }

    public static String memberName(Object member) {
        return ((unnamed.PartyMember) member).name;
    }

    public static int getRankIndex(Object member) {
        return ((unnamed.PartyMember) member).rank;
    }

    public static unnamed.ObjectList getActiveEffects() {
        return unnamed.BattleScreen.effects;
    }

    public static unnamed.ObjectList getChildList() {
        return unnamed.BattleScreen.effects;
    }

    public static ImageAsset getIconId() {
        return SkinRenderer.markerImage;
    }

    public static String commandLabel11() {
        return unnamed.ResetAction.homeText;
    }

    public static unnamed.GameScreen4 buildPanel(Object owner) {
        return unnamed.GameWindow.hostPanels(4);
    }

    public static unnamed.InventoryPanel buildDetailPanel(Object owner) {
        return unnamed.GameWindow.equipmentPanel((unnamed.Unit) owner, (byte) 0);
    }

    public static int getActiveTask(Object o) {
        return ((unnamed.Unit) o).targetIndex;
    }

    public static int columnWidthOf(Object o) {
        return ((Unit) o).column;
    }

    public static void setFirst(Object list, int index) {
        ((unnamed.ObjectList) list).removeAt(index);
    }

    public static void appendEntry(Object list, String entry) {
        ((unnamed.ObjectList) list).add(entry);
    }

    public static void spawnHitEffect(int type, int ownerId, int ownerKind, Object targets, int time, int variant) {
        unnamed.GameSession.sendToAll(type, ownerId, (byte) ownerKind, (unnamed.ObjectList) targets, (byte) variant);
    }

    public static int tileSize(Object o) {
        return unnamed.ImageAsset.frameWidth(((unnamed.ImageAsset) o).image);
    }

    public static boolean isLoaded(Object o) {
        return ((unnamed.GameWindow) o).open;
    }

    public static String newButtonId() {
        return unnamed.ResetAction.reviveText;
    }

    public static void updateTimer(long startTime, short delay) {
        unnamed.LevelMap.deadline = startTime + delay * 1000L;
    }

    public static void scheduleAction(byte action, byte mode) {
        unnamed.PacketBuilder.getInstance().writeTwoBytes(action, mode);
    }

    public static void flushPending() {
        unnamed.GameState.clearKeyPresses();
    }

    public static boolean isLoaded() {
        return unnamed.LayoutConfig.visible;
    }

    public static unnamed.Widget getDetail(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.tradeText, 3);
    }

    public static void dispose(Object o) {
        ((unnamed.TileSprite) o).done = true;
    }

    public static void setActiveState(String s) {
        GameState.showMessage(s);
    }

    public static void handlePacket17(Object o) {
        unnamed.PacketHandler.readZone((unnamed.PacketStream) o);
    }

    public static unnamed.GameWindow getSession() {
        return unnamed.GameState.saveStore;
    }

    public static void handlePacket64(Object o1, Object o2) {
        ((unnamed.PacketHandler) o1).readUnitAnimation((unnamed.PacketStream) o2);
    }
}
