/*
 * Static adapters that cast an Object argument to a concrete type, then read one field or call one
 * method on it or on static game state. A wrong type throws ClassCastException, and a null object
 * throws NullPointerException. Many members are aliases of the same source. For example, seven
 * methods return GameState.halfWidth, five read Viewport.posY, four call GameState.clearKeyStates
 * and four print a stack trace. Instances carry only six 4-by-8 int grids and an image field.
 * getFont(int) maps colour numbers to the palette fonts, and three other methods reach fonts
 * through it.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Vector;
import java.io.DataInputStream;
import java.io.IOException;
import com.oblano.TemMidlet;

final public class ImageBank
{
    /**
     * Each of the six grids is built by its own EntryUtil.newGrid(4, 8) call when an ImageBank is
     * constructed.
     */
    public int[][] slotsA = EntryUtil.newGrid(4,8);

    public int[][] slotsB = EntryUtil.newGrid(4,8);

    public int[][] slotsC = EntryUtil.newGrid(4,8);

    public int[][] slotsD = EntryUtil.newGrid(4,8);

    public int[][] slotsE = EntryUtil.newGrid(4,8);

    public int[][] slotsF = EntryUtil.newGrid(4,8);

    public ImageAsset frame;

    public static byte[] payloadOf(Object o) {
        // The argument must be a PacketStream. This returns whatever its toByteArray produces.
        return ((PacketStream) o).toByteArray();
    }

    /**
     * report, logException, printStackTrace and logError all print the Throwable's stack trace to
     * standard error.
     */
    public static void report(Object e) {
        ((Throwable) e).printStackTrace();
    }

    /**
     * log and logWarning both print the text as one line to the given PrintStream.
     */
    public static void log(Object out, String text) {
        ((PrintStream) out).println(text);
    }

    public static void insertAt(Vector v, Object item, int index) {
        // Vector.insertElementAt shifts later elements up. An index below 0 or above the size
        // throws ArrayIndexOutOfBoundsException.
        v.insertElementAt(item, index);
    }

    public static int getPosY(Object o) {
        return ((Viewport) o).posY;
    }

    public static int getTargetX(Object o) {
        // Named for a target but reads the viewport's anchorX.
        return ((Viewport) o).anchorX;
    }

    public static int getMaxX(Object o) {
        return ((Viewport) o).viewWidth;
    }

    public static int getRows(Object o) {
        return ((LevelMap) o).rows;
    }

    public static void logException(Object e) {
        ((Throwable) e).printStackTrace();
    }

    public static ImageAsset getHudImage() {
        return LevelMap.floorSprite;
    }

    public static int getPixelWidth(Object o) {
        return ((LevelMap) o).pixelWidth;
    }

    /**
     * getMargin, getCenterX, centerX, getBackdropY, screenWidth, originX and getScale all return
     * this same GameState.halfWidth.
     */
    public static int getMargin() {
        return GameState.halfWidth;
    }

    public static int readLength(DataInputStream in) throws IOException {
        // DataInputStream.available() counts the bytes readable without blocking, which for a
        // stream may be fewer than the bytes still to come.
        return in.available();
    }

    public static int getLevelIndex() {
        return LevelMap.levelId;
    }

    public static void clear() {
        GameState.clearKeyPresses();
    }

    public static MenuScreen getListState() {
        return GameState.battleModel;
    }

    public static MenuScreen getMenuState() {
        return GameState.sceneBuffer;
    }

    public static boolean isFlagged() {
        return Bootstrap.enabled;
    }

    public static void resetPointer() {
        // resetPointer, flush, clearInput and reset all call GameState.clearKeyStates. clear calls
        // clearKeyPresses, a different method.
        GameState.clearKeyStates();
    }

    public static void setupMessage(Object o1, String s, Object o2, boolean b) {
        ((BattleScreen) o1).initWithLabel(s, (Widget) o2, b);
    }

    public static byte[] loadBytes(String name) {
        // loadBytes and loadData both return TemMidlet.loadRecord for the given record name.
        return TemMidlet.loadRecord(name);
    }

    public static void fillRect(Object o, int x, int y, int w, int h) {
        // The renderer's graphics object is passed to TileRenderer's static fillRect. drawRect and
        // setClip follow the same pattern.
        TileRenderer.fillRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static int getY(Object o) {
        return ((Viewport) o).posY;
    }

    public static void logWarning(Object out, String text) {
        ((PrintStream) out).println(text);
    }

    public static void initBank() {
        BitmapFont._cinitclone();
    }

    public static ImageAsset lookup(int index) {
        return PageCache.getPage(index);
    }

    public static void flush() {
        GameState.clearKeyStates();
    }

    public static void init() {
        SkinRenderer.initStatics();
    }

    public static void ensureLoaded() {
        ClientSession._cinitclone();
    }

    public static int xOf(Object o) {
        return ((Sprite2) o).frameX;
    }

    public static void drawFrame(Object tiles, int frame, int x, int y, int unused, Object g) {
        ((TileSet) tiles).drawOrLoad(frame, x, y, unused, (TileRenderer) g);
    }

    public static void closeDialog() {
        GameState.closeDialog();
    }

    public static void printStackTrace(Object e) {
        ((Throwable) e).printStackTrace();
    }

    public static void press(int p, int key, int t) {
        // The tile that SpriteCache.getTile returns is discarded. Only the call's own effects
        // remain.
        SpriteCache.getTile(p, key, t);
    }

    public static void clearKey(int key) {
        GameState.clearKeyPress(key);
    }

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    /**
     * The palette fonts in the order BitmapFont.createFonts builds the fonts that share the main
     * glyph set; the colour number is the index.
     */
    public static BitmapFont getFont(int color) {
        switch (color) {
            case 0: return BitmapFont.fontMain;
            case 1: return BitmapFont.fontSmall;
            case 2: return BitmapFont.fontLarge;
            case 3: return BitmapFont.fontMono;
            case 4: return BitmapFont.fontItalic;
            case 5: return BitmapFont.fontBold;
            case 6: return BitmapFont.fontHeading;
            case 7: return BitmapFont.fontCaption;
            case 8: return BitmapFont.fontLabel;
            case 9: return BitmapFont.fontMenu;
            case 10: return BitmapFont.fontTitle;
            case 11: return BitmapFont.fontStatus;
            case 12: return BitmapFont.fontButton;
            case 13: return BitmapFont.fontTooltip;
            case 14: return BitmapFont.fontDialog;
            case 15: return BitmapFont.fontFooter;
            // Every number outside 0 to 15, negatives included, falls back to fontNarrow, so
            // getFont(-1) and getFont(16) both return it.
            default: return BitmapFont.fontNarrow;
        }
    }

    public static BitmapFont getShadowFont() {
        // Colour 7 is fontCaption. getDefaultImage returns the same font through this method, and
        // createEffectByCode passes its code straight to getFont.
        return getFont(7);
    }

    public static ImageAsset[] getTileImages() {
        // getTileImages, getImages and getPanelImages all return the same ItemGridWidget.sprites
        // array.
        return ItemGridWidget.sprites;
    }

    public static boolean isPressed(Object o) {
        return ((Widget) o).isClicked;
    }

    public static void release(Object o) {
        ((Widget) o).isClicked = false;
    }

    public static MenuScreen idleState() {
        // idleState, current and getLoginScreen all return GameState.canvasHandler, under two
        // different declared types.
        return GameState.canvasHandler;
    }

    public static Hud getOptionState() {
        return Hud.instance;
    }

    public static void resetLabels() {
        ChoiceDialog.resetStatics();
    }

    public static String getYesLabel() {
        return ResetAction.yesLabel;
    }

    public static int centerX() {
        return GameState.halfWidth;
    }

    public static void showScreen(Object o) {
        ((BoardView) o).activate();
    }

    public static int getBackdropY() {
        return GameState.halfWidth;
    }

    public static short toShort(String s) {
        // Short.parseShort throws NumberFormatException for text that is not a whole number in
        // -32768 to 32767, such as "40000".
        return Short.parseShort(s);
    }

    public static short left(Object o) {
        return ((Rect) o).offsetX;
    }

    public static int baseX(Object o) {
        return ((Sprite2) o).frameX;
    }

    public static int time(Object o) {
        return ((CacheEntry3) o).timestamp;
    }

    public static boolean ok(Object o) {
        return ((Sprite2) o).collidesWithView();
    }

    public static void initTileSprites() {
        TileSprite._cinitclone();
    }

    public static BitmapFont createEffectByCode(int code) {
        return getFont(code);
    }

    public static Viewport mapState(Object o) {
        return ((MapRenderer) o).cursor;
    }

    public static int originY(Object o) {
        return ((Viewport) o).posY;
    }

    public static int gridHeight(Object o) {
        return ((LevelMap) o).rows;
    }

    public static void drawFrame(Object g, int x, int y, int width, int height) {
        ((TileRenderer) g).setClipCells(x, y, width, height);
    }

    public static String getTitleData() {
        return ResetAction.aboutText;
    }

    public static int getItemX(Object o) {
        return ((Widget) o).x;
    }

    public static boolean isDemo() {
        return StringTable2.initialized;
    }

    public static void logError(Object e) {
        ((Throwable) e).printStackTrace();
    }

    public static int screenWidth() {
        return GameState.halfWidth;
    }

    public static void setValue(Object o, String s) {
        ((TextInputScreen) o).setText(s);
    }

    public static void setSlot(Object o, int key) {
        ((TextInputScreen) o).onKeyPressed(key);
    }

    public static void setClip(Object o, int x, int y, int w, int h) {
        TileRenderer.setClip(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static javax.microedition.lcdui.Form getBackdropId() {
        return MiDlet.instance.mainForm;
    }

    public static String getBuildName() {
        return ResetAction.titleText;
    }

    public static void setTitle(String title, String text) {
        // The arguments are passed to showCaption in the opposite order, text first and title
        // second.
        GameState.showCaption(text, title);
    }

    public static void setBackdrop(Object display, Object screen) {
        TemMidlet.setCurrent(display, screen);
    }

    public static TitleScreen current() {
        return GameState.canvasHandler;
    }

    public static void drawRect(Object o, int x, int y, int w, int h) {
        TileRenderer.drawRect(((TileRenderer) o).graphics, x, y, w, h);
    }

    public static boolean isOpen() {
        return Bootstrap.enabled;
    }

    public static int originX() {
        return GameState.halfWidth;
    }

    public static void store(Object o, byte index) {
        // Both parameters are ignored, so every call just runs TitleScreen.writeFlag.
        TitleScreen.writeFlag();
    }

    public static int getWidthLimit(Object o) {
        return ((LevelMap) o).pixelWidth;
    }

    public static int getKind(Object o) {
        // getKind, kindOf and getPhase all return the unit's tier.
        return ((Unit) o).tier;
    }

    public static SpriteFrame getSpriteFrameD(short id) {
        return ItemCache.getSeptenaryItem(id);
    }

    public static int getStars(Object o) {
        return ((TimedSprite) o).count1;
    }

    public static TileSet getAniImage() {
        return Item2.tileset;
    }

    public static byte[] loadData(String name) {
        return TemMidlet.loadRecord(name);
    }

    public static ImageAsset getCellImage() {
        return GameScreen2.fontImage;
    }

    public static MapScene getNone() {
        // getNone, getGame, getDefaultFrame and getRootImage all return GameState.menuModel, typed
        // as MapScene or MenuScreen.
        return GameState.menuModel;
    }

    public static void setTextAt(Object o, String text) {
        ((TextInputScreen) o).setText(text);
    }

    public static void clearInput() {
        GameState.clearKeyStates();
    }

    public static void updateWidget(Object o) {
        ((Widget) o).updateHover();
    }

    public static int getCloseButtonX() {
        return GameScreen4.columns;
    }

    public static void reset() {
        GameState.clearKeyStates();
    }

    public static int getX(Object o) {
        return ((Widget) o).x;
    }

    public static ImageAsset[] getImages() {
        return ItemGridWidget.sprites;
    }

    public static String upArrowLabel() {
        return ResetAction.chatText;
    }

    public static String selectedBarLabel() {
        return ResetAction.infoText;
    }

    public static String pageIconLabel() {
        // pageIconLabel and leftArrowLabel both return ResetAction.pageText.
        return ResetAction.pageText;
    }

    public static String leftArrowLabel() {
        return ResetAction.pageText;
    }

    public static String infoButtonLabel() {
        return ResetAction.showInfoText;
    }

    public static void refreshFriends() {
        // Re-applies the board panel's current mode through setMode, which makes the panel run its
        // mode change again without changing the mode.
        BoardPanel.getInstance().setMode(BoardPanel.getInstance().mode);
    }

    public static void showChat() {
        GameState.showSplash();
    }

    public static BitmapFont getSmallFont() {
        return BitmapFont.fontSmall;
    }

    public static TrackInfo getClan(Object o) {
        return ((Unit) o).clan;
    }

    public static int getScrollY(Object o) {
        return ((Viewport) o).posY;
    }

    public static void openChat(Object o, String name, String prefix, String text, byte kind, boolean select) {
        ((BoardView) o).addEntry(name, prefix, text, kind, select);
    }

    public static void requestProfile(Object o, String name, byte mode) {
        ((PacketBuilder) o).writeStringByte(name, mode);
    }

    public static void sendAction(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeTagString(b1, s1);
    }

    public static void showWaitingWithCancel(String text, Widget button) {
        GameState.showMessage(text, button);
    }

    public static void drawBadge(Object o, Object renderer, int font) {
        ((Unit) o).drawSprite((TileRenderer) renderer, font);
    }

    public static int getSpan(Object o) {
        // Reads the viewport's posY, like getPosY, getY, originY and getScrollY.
        return ((Viewport) o).posY;
    }

    public static int getSpanHeight() {
        return ItemGridWidget.viewHeight;
    }

    public static void setActive(Object o, boolean animate) {
        ((ListPanel) o).updateLayout(animate);
    }

    public static int getLevel(Object o) {
        return ((Unit) o).level;
    }

    public static Section[] cells(Object o) {
        return ((ResourceTable) o).sections;
    }

    public static int kindOf(Object o) {
        return ((Unit) o).tier;
    }

    public static void closeDialogs() {
        GameState.clearDialog();
    }

    public static TitleScreen getLoginScreen() {
        return GameState.canvasHandler;
    }

    public static String getToggleLabel() {
        return ResetAction.soundText;
    }

    public static void initialize() {
        MessagePage._cinitclone();
    }

    public static BitmapFont getDefaultImage() {
        return getShadowFont();
    }

    public static MapScene getGame() {
        return GameState.menuModel;
    }

    public static void sendText(Object o, String text) {
        ((PacketBuilder) o).writeTextMessage(text);
    }

    public static MenuScreen getDefaultFrame() {
        return GameState.menuModel;
    }

    public static ObjectList getFrames(Object o) {
        return ((SpriteAnimation) o).frameList;
    }

    public static ObjectList getTiles(Object o) {
        return ((Unit) o).infoDialog;
    }

    public static void flushBuffers() {
        GameState.resetPointerState();
    }

    public static boolean isExpanded(Object o) {
        return ((Unit) o).expanded;
    }

    public static int getCellSize(Object o) {
        return ((Unit) o).dragStartX;
    }

    public static int getCellGap(Object o) {
        return ((Unit) o).hitY;
    }

    public static int getLabelGap(Object o) {
        return ((Unit) o).bodyHeight;
    }

    public static int getCategory(Object o) {
        return ((Unit) o).lastIndex;
    }

    public static int getPhase(Object o) {
        return ((Unit) o).tier;
    }

    public static TileSprite getIcon(Object o) {
        return ((Unit) o).owner2;
    }

    public static int getHighlight(Object o) {
        return ((ItemGridWidget) o).alignment;
    }

    public static void resetScroll(Object o) {
        ((ScrollController) o).update();
    }

    public static void openMenu(Object o) {
        ((GameWindow) o).setupDefault();
    }

    public static int getScale() {
        return GameState.halfWidth;
    }

    public static String getHoverImage() {
        return ResetAction.yesLabel;
    }

    public static String getTitleSlot() {
        return ResetAction.newPlayerGuidePrompt;
    }

    public static boolean isHidden() {
        return MapRenderer.hidden;
    }

    public static String getLocationName() {
        return GameState.netClient.name;
    }

    public static byte getZoneType(Object o) {
        return ((Unit) o).zoneType;
    }

    public static Widget getMapCommand(Object o) {
        // withCommands() is called on the scene first, and mapCommand is read from what it
        // returns.
        return ((MapScene) o).withCommands().mapCommand;
    }

    /** Queues the notice's text for the HUD, which shows queued texts one after another. */
    public static void showNotice(Object queue, Widget notice) {
        ((ObjectList) queue).add(notice.label);
    }

    public static LevelMap getEffectImage() {
        // Returns the network client, typed as a LevelMap. getLocationName reads the name field of
        // the same object.
        return GameState.netClient;
    }

    public static ImageAsset[] getPanelImages() {
        return ItemGridWidget.sprites;
    }

    public static MenuScreen getRootImage() {
        return GameState.menuModel;
    }

    public static boolean flag() {
        return GameState.overlayActive;
    }

    public static int level() {
        return LevelMap.maxLevel;
    }

    public static void setDirty(Object o, boolean animate) {
        ((ListPanel) o).updateLayout(animate);
    }

    public static String getDefault() {
        return GameState.player.title;
    }
}
