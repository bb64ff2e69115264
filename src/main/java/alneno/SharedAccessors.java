package alneno;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import unnamed.FrameGroup;
import unnamed.ObjectList;
import unnamed.PropertyBag;
import unnamed.TileRenderer;
import unnamed.ImageAsset;
import unnamed.BitmapFont;
import unnamed.IntroScreen;
import unnamed.SkinRenderer;
import unnamed.Widget;
import unnamed.MessagePanel;
import unnamed.Sprite3;
import unnamed.SpriteCache;
import unnamed.Unit;
import unnamed.BallState;
import unnamed.GameState;
import unnamed.PacketBuilder;
import unnamed.ResetAction;
import unnamed.Creature2;
import unnamed.Unit2;
import unnamed.GameCharacter;

public class SharedAccessors {
    public static int flag() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static ObjectList getItems(Object o) {
        return ((FrameGroup) o).otherItems;
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Enumeration keys(Object table) {
        return ((Hashtable) table).keys();
    }

    public static boolean hasMore(Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextKey(Enumeration e) {
        return e.nextElement();
    }

    public static void remove(Object bag, String key) {
        ((PropertyBag) bag).addElement(key);
    }

    public static void put(Object bag, String key, Object value) {
        ((PropertyBag) bag).setProperty(key, value);
    }

    public static ImageAsset color() {
        return SkinRenderer.overlay;
    }

    public static BitmapFont font() {
        return BitmapFont.fontMain;
    }

    public static String label(Object o) {
        return ((Widget) o).label;
    }

    public static void loadLevel(String s, boolean firstTime) {
        IntroScreen.loadLevel(s, firstTime);
    }

    public static unnamed.ObjectList itemList() {
        return unnamed.Item2.storeItems;
    }

    public static int[] linePtrOf(Object o) {
        return ((unnamed.Item2) o).linePtr;
    }

    public static unnamed.BitmapFont titleFont() {
        return unnamed.BitmapFont.fontTitle;
    }

    public static long bonusOf(Object o) {
        return ((unnamed.Item2) o).bonus;
    }

    public static boolean skipsDrawing(Object o) {
        return ((unnamed.Item2) o).loadProduct();
    }

    public static int iconIdOf(Object o) {
        return ((unnamed.Item2) o).cellIndex;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static unnamed.SpriteFrame spriteForType3(short id) {
        return unnamed.ItemCache.getTertiaryItem(id);
    }

    public static unnamed.ImageAsset heldMarkerImage() {
        return unnamed.Item2.heldMarker;
    }

    public static int equipSlotOf(Object o) {
        return ((unnamed.Item2) o).anchor;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int stackCountOf(Object o) {
        return ((unnamed.Item2) o).counter;
    }

    public static String formatValue(long value) {
        return unnamed.Product.formatGrouped(value);
    }

    public static int randomValue(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static void tickPart(Object o) {
        ((Sprite3) o).updatePosition();
    }

    public static boolean isRecycled(Object panel) {
        return ((MessagePanel) panel).isExpired();
    }

    public static void applyTarget(Object o, String text, boolean flag) {
        ((Unit) o).setLabelText(text, flag);
    }

    public static boolean isMoving(Object o) {
        return ((Unit) o).moving;
    }

    public static int getVerticalOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getWidth(Object o) {
        return ((BallState) o).areaWidth;
    }

    public static int getPointerX() {
        return GameState.pointerX;
    }

    public static String getCommand(Object o) {
        return ((Widget) o).label;
    }

    public static int getWeightOf(Object o) {
        return ((Unit) o).highWater;
    }

    public static void sendTradeRequest(Object session, byte type, String name, byte kind, short id, int amount) {
        ((PacketBuilder) session).writeMixedRecord(type, name, kind, id, amount);
    }

    public static String getHeavyButtonText() {
        return ResetAction.tradeText;
    }

    public static String getHeavyBrushButtonText() {
        return ResetAction.inviteToClanText;
    }

    public static void sendItemRequest(Object session, byte type, byte id) {
        ((PacketBuilder) session).writeCodeAndByte(type, id);
    }

    public static String getHeaderText() {
        return ResetAction.levelLabel;
    }

    public static Unit2 getSessionFor(Object o) {
        return ((Creature2) o).activeUnit;
    }

    public static boolean isFinished(Object o) {
        return ((GameCharacter) o).hitWall;
    }

    /** The player's party, or null when the player is in none. */
    public static unnamed.Party getTeam() {
        return unnamed.Party.current;
    }

    public static byte getMode() {
        return unnamed.LevelMap.mode;
    }
}
