package alneno;

import unnamed.PacketStream;
import java.io.DataOutputStream;
import unnamed.TileEntry;
import unnamed.TextBlock;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import com.oblano.AppState;
import com.oblano.StringDecoder;
import com.oblano.TemMidlet;
import java.io.ByteArrayOutputStream;
import unnamed.GameState;
import unnamed.ResetAction;
import unnamed.Viewport;
import unnamed.Placement;
import unnamed.MapData;
import unnamed.Frame;
import unnamed.ImageAsset;
import unnamed.TileRenderer;
import unnamed.PacketBuilder;
import unnamed.Creature;
import unnamed.TextInputScreen;
import unnamed.Sprite3;
import unnamed.SpriteCache;
import unnamed.TileBoard;
import unnamed.Widget;
import unnamed.BallState;
import unnamed.MessagePanel;
import unnamed.LevelMap;
import unnamed.Unit;
import unnamed.Unit2;
import unnamed.ObjectList;
import unnamed.BitmapFont;
import unnamed.ImageBank;
import unnamed.GameScreen4;

public class GuardedAccessors {
    public static int accessFlag() {
        return -1;
    }

    public static int accessGuard() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkTable() {
        return -1;
    }

    public static int flagOk() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int getReadyState() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardCheck() {
        return -1;
    }

    public static int guardSign() {
        return -1;
    }

    public static int levelState() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int screenWidthCheck() {
        return -1;
    }

    public static int scrollLevel() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static DataOutputStream openOutput(Object o) {
        return ((PacketStream) o).getOutput();
    }

    public static short getId(Object o) {
        return ((TileEntry) o).x;
    }

    public static short getY(Object o) {
        return ((TileEntry) o).y;
    }

    public static byte getLayer(Object o) {
        return ((TileEntry) o).layer;
    }

    public static int lineIndexOf(Object o) {
        return ((TextBlock) o).lineIndex;
    }

    public static String[] linesOf(Object o) {
        return ((TextBlock) o).lines;
    }

    public static AppState getScreen() {
        return TemMidlet.state;
    }

    public static void showScreen(Object o) {
        ((Canvas) o).setFullScreenMode(true);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void readFully(Object o, byte[] data) throws IOException {
        new DataInputStream((InputStream) o).readFully(data);
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static void write(Object o, int b) {
        ((ByteArrayOutputStream) o).write(b);
    }

    public static byte[] toByteArray(Object o) {
        return ((ByteArrayOutputStream) o).toByteArray();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String labelFor(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean isActive() {
        return GameState.storedOption;
    }

    public static boolean isMuted() {
        return !GameState.storedOption;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String getWaitText() {
        return ResetAction.pleaseWaitText;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte[] toBytes(java.io.ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static void initLevelScreen() {
        unnamed.LevelScreen._cinitclone();
    }

    public static void configureViewport(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static int placementOwner(Object o) {
        return ((Placement) o).owner;
    }

    public static int typeOfPlacement(Object o) {
        return ((Placement) o).kind;
    }

    public static String getTitleText() {
        return ResetAction.titleText;
    }


    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static byte verticalOffsetOf(Object o) {
        return ((MapData) o).mode;
    }

    public static Frame animationIndexOf(Object mapData, int column, int row) {
        return ((MapData) mapData).getSprite(column, row);
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.BitmapFont getPercentFont() {
        return unnamed.BitmapFont.fontSmall;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void drawImage(Object g, Object img, int xSrc, int ySrc, int w, int h, int trans, int x, int y, int anchor) {
        unnamed.TileRenderer.drawRegion(((unnamed.TileRenderer) g).graphics, ((unnamed.ImageAsset) img).image, xSrc, ySrc, w, h, trans, x, y, anchor);
    }

    public static unnamed.TextInputScreen getView(Object o) {
        return ((unnamed.GameSplashScreen) o).params;
    }

    public static String getKey(Object o) {
        return ((unnamed.TextInputScreen) o).getText();
    }

    public static void paintView(Object o1, Object o2) {
        ((unnamed.TextInputScreen) o1).paint((unnamed.TileRenderer) o2);
    }

    public static unnamed.PropertyBag getCache(Object o) {
        return ((unnamed.ResourceTable) o).cache;
    }

    public static void put(Object bag, String key, Object value) {
        ((unnamed.PropertyBag) bag).setProperty(key, value);
    }

    public static void sendCommand(Object o, byte b1, String s1, byte b2, short s2, int i1) {
        ((PacketBuilder) o).writeMixedRecord(b1, s1, b2, s2, i1);
    }

    public static byte[][][] samples() {
        return Creature.animFramesC;
    }

    public static String getScreenText(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static byte getTier(Object o) {
        return ((unnamed.ItemTooltip) o).tier;
    }

    public static unnamed.ItemStack[] getIndices(Object o) {
        return ((unnamed.TileInfo) o).parts;
    }

    public static String sliceOf(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.ObjectList getItems() {
        return unnamed.ItemTooltip.skills;
    }

    public static byte getPhase(Object o) {
        return ((unnamed.ItemTooltip) o).flags;
    }

    public static String getSuffixE() {
        return ResetAction.levelLabel;
    }

    public static String getSuffixN() {
        return ResetAction.buffTimeLabel;
    }

    public static short getCountE(Object o) {
        return ((unnamed.TileInfo) o).minY;
    }

    public static int[] getLevelOffsets() {
        return unnamed.LevelMap.levelOffsets;
    }

    public static int getSpriteId(Object o) {
        return ((unnamed.ItemTooltip) o).index;
    }

    public static unnamed.BitmapFont getBoldFont() {
        return unnamed.BitmapFont.fontBold;
    }

    public static String getDeleteLabel() {
        return ResetAction.deleteText;
    }

    public static unnamed.ObjectList getEntries() {
        return unnamed.BoardView.entries;
    }

    public static int getPointerX() {
        return GameState.pointerX;
    }

    public static int getScrollY(Object o) {
        return ((Viewport) o).anchorY;
    }

    public static boolean isPlainMode() {
        return ImageBridge.isSimpleMode();
    }

    public static void paintInput(Object o, Object renderer) {
        ((TextInputScreen) o).paint((TileRenderer) renderer);
    }

    public static void setBounds(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static unnamed.BitmapFont getFont(int index) {
        return unnamed.ImageBank.getFont(index);
    }

    public static void drawTitle(Object renderer, String title, int x, int y, int anchor, int color) {
        unnamed.SkinRenderer.drawTextOutline((TileRenderer) renderer, title, x, y, anchor, color);
    }

    public static void drawSprite(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int pickScale(int max) {
        return SpriteCache.nonZeroRandom(max);
    }

    public static int getRow(Object o) {
        return ((Sprite3) o).row;
    }

    public static void sendPacket(Object builder, byte type, String text, byte kind, short id, int amount) {
        ((PacketBuilder) builder).writeMixedRecord(type, text, kind, id, amount);
    }

    public static void prepareTileBoard() {
        TileBoard._cinitclone();
    }

    public static String getImageFlag(Object o) {
        return ((Widget) o).label;
    }

    public static int getAreaWidth(Object o) {
        return ((BallState) o).areaWidth;
    }

    public static byte getCount(Object o) {
        return ((unnamed.Item2) o).flags_d;
    }

    public static long getTimeout(Object o) {
        return ((unnamed.Item2) o).bonus;
    }

    public static String readSlice(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int randomIndex() {
        return unnamed.Product.recordSet;
    }

    public static unnamed.ObjectList getProducts() {
        return unnamed.Item2.storeItems;
    }

    public static short getDepth(Object o) {
        return ((unnamed.Coordinate3) o).x;
    }

    public static unnamed.BitmapFont getSeedA() {
        return unnamed.BitmapFont.fontTitle;
    }

    public static int[] getCounts(Object o) {
        return ((unnamed.Item2) o).linePtr;
    }

    public static String defaultLabel() {
        return ResetAction.loadingText;
    }

    public static String getString(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static void setText(Object o, String text, boolean closable) {
        ((MessagePanel) o).setText(text, closable);
    }

    public static boolean isExpired(Object o) {
        return ((MessagePanel) o).isExpired();
    }

    public static void drawPatch(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static void drawBorder(Object map, int x, int y, int width, int height) {
        ((LevelMap) map).markArea(x, y, width, height);
    }

    public static void setTargetFor(Object o, String text, boolean flag) {
        ((Unit) o).setLabelText(text, flag);
    }

    public static boolean isDone(Object panel) {
        return ((MessagePanel) panel).isExpired();
    }

    public static int distanceTo(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static ObjectList getPoolD() {
        return Unit2.shorts3;
    }

    public static String getIcon() {
        return ResetAction.questsText;
    }

    public static String getLabelOf(Object o) {
        return ((Unit) o).title;
    }

    public static void drawTile(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int getHeight(Object o) {
        return ((unnamed.ItemGridWidget) o).height;
    }

    public static int getPanelX(Object o) {
        return ((unnamed.ItemGridWidget) o).panelX;
    }

    public static int getSideX() {
        return unnamed.ItemGridWidget.titleY;
    }

    public static int getTouchCount(Object o) {
        return ((unnamed.ItemGridWidget) o).tooltipY;
    }

    public static boolean isCompact() {
        return GameState.detailLevel == 0;
    }

    public static unnamed.BitmapFont getRendererById(int id) {
        return unnamed.ItemGridWidget.getRenderer(id);
    }

    public static BitmapFont iconFor(int id) {
        return ImageBank.getFont(id);
    }

    public static String getTextOf(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static void drawCenteredText(Object g, int x, int y, int maxWidth, String text, int fontId) {
        unnamed.ItemGridWidget.drawWrappedText((TileRenderer) g, x, y, maxWidth, text, fontId);
    }

    public static void drawImageRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int getTranslateX(Object g) {
        return TileRenderer.getTranslateX(((TileRenderer) g).graphics);
    }

    public static String getTitleOf(String s) {
        return String.valueOf(s);
    }

    public static int getFocusIndex() {
        return unnamed.ItemGridWidget.pendingState;
    }

    public static void drawTextLine(Object g, String text, int x, int y, int alignment) {
        unnamed.BitmapFont.fontMain.drawString((TileRenderer) g, text, x, y, alignment, true);
    }

    public static String getLevelLabel() {
        return ResetAction.levelLabel;
    }

    public static String getTimeLabel() {
        return ResetAction.ageLabel;
    }

    public static unnamed.BitmapFont getAltRendererZero() {
        return unnamed.ImageBank.getFont(9);
    }

    public static unnamed.BitmapFont getRendererFive() {
        return unnamed.ImageBank.getFont(5);
    }

    public static void layoutTile(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }

    public static unnamed.TileSet getOwnerTitle() {
        return unnamed.Hud.checkTiles;
    }

    public static void requestIcon(int id) {
        unnamed.Item2.registerProduct(id);
    }

    public static void drawGridSimple(Object o, Object g, boolean compact) {
        ((unnamed.ItemGridWidget) o).drawDetails((TileRenderer) g, compact);
    }

    public static boolean isTallTitle() {
        return GameState.touchScreen;
    }

    public static String getKind(Object o) {
        return unnamed.Unit2.textOf(o);
    }

    public static int getOffsetX() {
        return unnamed.ItemGridWidget.viewX;
    }

    public static int getListHeight(Object o) {
        return ((unnamed.ItemGridWidget) o).height;
    }

    public static int getAnchorY(Object o) {
        return ((unnamed.Viewport) o).anchorY;
    }

    public static void scrollTo(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((unnamed.Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }

    public static String getRowOf(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static boolean isFrozen(Object o) {
        return ((Unit) o).frozen;
    }

    public static int getCooldown(Object o) {
        return ((Unit) o).cooldown;
    }

    public static int getState(Object o) {
        return ((Unit) o).mode;
    }

    public static int modeOfSlot(Object o) {
        return ((Unit) o).mode;
    }

    public static void loadAssets() {
        unnamed.BattleScreen._cinitclone();
    }

    public static unnamed.ImageBank[][][] grid() {
        return unnamed.SpriteCache.tiles;
    }

    public static int typeOf(Object o) {
        return ((unnamed.Unit) o).tier;
    }

    public static int scrollY(Object o) {
        return ((unnamed.Unit) o).originY;
    }

    public static int[][] widths(Object o) {
        return ((unnamed.ImageBank) o).slotsC;
    }

    public static byte[][][] offsetsOf(Object o) {
        return ((unnamed.RegionState) o).flags;
    }

    public static int rowShift(Object o) {
        return ((unnamed.Unit) o).anchorIndex;
    }

    public static boolean hasMore(java.util.Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextKey(java.util.Enumeration e) {
        return e.nextElement();
    }

    public static void removeEntry(Object bag, String key) {
        ((unnamed.PropertyBag) bag).properties.remove(key);
    }

    public static int flagKind() {
        return unnamed.ItemGridWidget.pendingState;
    }

    public static unnamed.MessagePage currentPage() {
        return GameState.currentPage;
    }

    public static void resetInput(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static GameScreen4 getSecondaryKind() {
        return GameState.getCommandQueue();
    }

    public static java.util.Enumeration keysOf(java.util.Hashtable table) {
        return table.keys();
    }

    public static String textOf(Object o) {
        return ((unnamed.TextInputScreen) o).getText();
    }

    public static boolean hasFlag(Object o, int row, int col) {
        return ((unnamed.MessagePage) o).matches(row, col);
    }

    public static String headerTheme() {
        return unnamed.ResetAction.addPointText;
    }

    public static String titleText() {
        return unnamed.ResetAction.attributePointsLabel;
    }

    public static String addOnePointText() {
        return unnamed.ResetAction.addOnePointPrompt;
    }

    public static String warningPrefix() {
        return unnamed.ResetAction.maxPointsText;
    }

    public static String encode(String s) {
        return s.trim();
    }

    public static boolean checkRange(Object o, int row, int col) {
        return ((unnamed.MessagePage) o).matches(row, col);
    }

    public static void updateState(Object o) {
        ((unnamed.MessagePage) o).advance();
    }

    public static int getViewX(Object o) {
        return ((unnamed.ItemGridWidget) o).baseX;
    }

    public static short getCoordX(Object o) {
        return ((unnamed.Coordinate3) o).x;
    }

    public static String getBackText() {
        return ResetAction.backText;
    }

    public static String getChoicePromptText() {
        return ResetAction.okText;
    }

    public static byte getItemKind(Object o) {
        return ((unnamed.ItemTooltip) o).tier;
    }

    public static int getSlotW(Object o) {
        return ((unnamed.BallState) o).areaWidth;
    }

    public static void drawProduct(Object o, Object renderer, int x, int y, int size, int boxSelect, int textOffset) {
        ((unnamed.Item2) o).draw((TileRenderer) renderer, x, y, size, boxSelect, textOffset);
    }

    public static String getGroupKey() {
        return unnamed.ResetAction.addPointText;
    }

    public static String getFirstLabel() {
        return unnamed.ResetAction.addPointText;
    }

    public static String getMessageHolder() {
        return unnamed.ResetAction.levelTooLowText;
    }

    public static String getWidgetMode(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static boolean isSmooth() {
        return alneno.ImageBridge.isSimpleMode();
    }

    public static unnamed.ObjectList getRightNodes() {
        return unnamed.Unit2.shorts1;
    }

    public static unnamed.BitmapFont getHighlightFont() {
        return unnamed.BitmapFont.fontBold;
    }

    public static byte getSelectMode() {
        return unnamed.ItemGridWidget.pendingState;
    }

    public static void drawStrip(Object g, Object image, int x, int y, int anchor) {
        unnamed.TileRenderer.drawImage(((unnamed.TileRenderer) g).graphics, ((unnamed.ImageAsset) image).image, x, y, anchor);
    }

    public static void drawProgress(Object g, int x, int y, int maxWidth, String text, int fontId) {
        unnamed.ItemGridWidget.drawWrappedText((unnamed.TileRenderer) g, x, y, maxWidth, text, fontId);
    }

    public static unnamed.BitmapFont fontOf(int id) {
        return unnamed.ItemGridWidget.getRenderer(id);
    }

    public static void drawIconAt(Object o, Object renderer, int x, int y, int mode) {
        ((unnamed.Unit) o).drawIcon((TileRenderer) renderer, x, y, mode);
    }

    public static String toText(String s) {
        return String.valueOf(s);
    }

    public static int getOffsetTop(Object o) {
        return ((unnamed.Unit) o).originY;
    }

    public static unnamed.TileSet loadTileSet(int key, int columns, int rows, int lastCell) {
        return unnamed.TileSet.load((short) key, columns, rows, lastCell);
    }

    public static boolean isHidden(Object o) {
        return ((unnamed.Unit) o).hidden;
    }

    public static unnamed.Unit activeTarget() {
        return unnamed.GameWindow.currentUnit;
    }

    public static void setMenu(Object o, unnamed.ObjectList widgets) {
        ((unnamed.ItemGridWidget) o).drawWidgetCounts(widgets);
    }

    public static unnamed.ImageAsset getBlankImage() {
        return unnamed.SkinRenderer.overlay;
    }

    public static void drawText(Object renderer, String text, int x, int y, int anchor) {
        unnamed.SkinRenderer.drawShadowText((unnamed.TileRenderer) renderer, text, x, y, anchor);
    }

    public static int[] getBadgeCounts() {
        return unnamed.LevelMap.levelOffsets;
    }

    public static String separatorText() {
        return unnamed.ResetAction.electricDamageLabel;
    }

    public static unnamed.ItemStack[] itemsOf(Object o) {
        return ((unnamed.Unit) o).statLines;
    }

    public static unnamed.BitmapFont iconFont() {
        return unnamed.BitmapFont.fontBold;
    }

    public static unnamed.BitmapFont fontSmall() {
        return unnamed.BitmapFont.fontSmall;
    }

    public static unnamed.BitmapFont fontFor(byte color) {
        return unnamed.ImageBank.getFont(color);
    }

    public static boolean isEnabledFlag() {
        return !unnamed.MapScene.loaded;
    }

    public static int modeValue() {
        return unnamed.MapRenderer.mode;
    }

    public static unnamed.SlotTable items() {
        return unnamed.MapRenderer.mapItems;
    }

    public static unnamed.ObjectList unitsOf() {
        return unnamed.Unit2.shorts3;
    }

    public static String leaveText() {
        return unnamed.ResetAction.leavingText;
    }

    public static String suffixText() {
        return unnamed.ResetAction.partyText;
    }

    public static unnamed.TileSprite getOwner(Object o) {
        return ((unnamed.Unit) o).owner2;
    }

    public static int getMaximum(Object o) {
        return ((unnamed.ItemInfo) o).maximum;
    }

    public static int getStatLimit(Object o) {
        return ((unnamed.ItemInfo) o).statLimit;
    }

    public static int currentRow() {
        return unnamed.Product.recordSet;
    }
}
