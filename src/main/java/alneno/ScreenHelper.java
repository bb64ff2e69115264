package alneno;

import java.util.Calendar;
import java.util.Date;
import com.oblano.StringDecoder;
import unnamed.BitmapFont;
import unnamed.Hud;
import unnamed.ImageAsset;
import unnamed.ResetAction;
import unnamed.SkinRenderer;
import unnamed.TextInputScreen;
import unnamed.TileRenderer;
import unnamed.TileSet;
import unnamed.TrackInfo;
import unnamed.Viewport;
import unnamed.Widget;

public class ScreenHelper {
    public static int getGuard() {
        return 1;
    }

    public static int helperState() {
        return -1;
    }

    public static String getHintText(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static byte readByte(java.io.DataInputStream in) throws java.io.IOException {
        return in.readByte();
    }

    public static BitmapFont boldFont() {
        return BitmapFont.fontBold;
    }

    public static TileSet centerIcon() {
        return Hud.iconTiles;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String deleteTitle() {
        return ResetAction.contributeGemsPrompt;
    }

    public static String detailsOf(Object o) {
        return ((TrackInfo) o).path;
    }

    public static void drawRegion(Object renderer, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) renderer).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static String editTitle() {
        return ResetAction.enterChangePrompt;
    }

    public static String firstDateLabel() {
        return ResetAction.timeLabel;
    }

    public static int offsetOf(Object o) {
        return ((Viewport) o).anchorY;
    }

    public static String sentMessage() {
        return ResetAction.dataSentText;
    }

    public static String statLabel() {
        return ResetAction.levelLabel;
    }

    public static void setBounds(Object o, int maxX, int maxY, int x, int y) {
        ((Viewport) o).setBounds(maxX, maxY, x, y);
    }

    public static void drawCentered(Object renderer, String text, int x, int y, int anchor) {
        SkinRenderer.drawShadowText((TileRenderer) renderer, text, x, y, anchor);
    }

    public static String textOf(Object o) {
        return ((TextInputScreen) o).getText();
    }

    public static String stateOf(Object o) {
        return ((Widget) o).label;
    }

    /**
     * Formats a time in milliseconds as day/month/year, e.g. 5/3/2011.
     */
    public static String formatDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        return calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }

    public static int getDrawLeft(Object o) {
        return ((unnamed.ItemGridWidget) o).offsetX;
    }

    public static unnamed.BallState getHighlightOf(Object o) {
        return ((unnamed.ItemGridWidget) o).callback;
    }

    public static void stopBall(Object o) {
        ((unnamed.BallState) o).tickPrimary();
    }

    public static int getChildY(Object o) {
        return ((unnamed.Widget) o).y;
    }

    public static void writeByteValue(java.io.DataOutputStream out, int value) throws java.io.IOException {
        out.writeByte(value);
    }

    public static byte getRandomLevel() {
        return unnamed.Coordinate3.lowBound;
    }

    public static String getTitle() {
        return ResetAction.skillPointsLabel;
    }

    public static String getEmptyLabel() {
        return ResetAction.closeText;
    }

    public static String getSecondLabel() {
        return ResetAction.addText;
    }

    public static String getSixthLabel() {
        return ResetAction.selectText;
    }

    public static int getPendingAction() {
        return unnamed.ItemGridWidget.maxHeight;
    }

    public static int getScreenSpace() {
        return unnamed.ItemGridWidget.viewHeight;
    }

    public static String getHintCount() {
        return ResetAction.skillText;
    }

    public static String getTitleText(Object o) {
        return ((unnamed.ItemGridWidget) o).tooltip;
    }

    public static void setColor(Object g, int color) {
        TileRenderer.setColor(((TileRenderer) g).graphics, color);
    }

    public static boolean inArea(int x, int y, int w, int h) {
        return unnamed.GameState.isTappedIn(x, y, w, h);
    }

    public static void setPhase(byte type, boolean good) {
        unnamed.Product.updateStatus(type, good);
    }

    public static int getStateOf(Object o) {
        return ((unnamed.ItemTooltip) o).kind;
    }

    public static ImageAsset getCursorImage() {
        return SkinRenderer.cursorImage;
    }

    public static String[] getNames() {
        return unnamed.LevelScreen.hotkeyNames;
    }
}
