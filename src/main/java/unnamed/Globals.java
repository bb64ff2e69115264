package unnamed;

public class Globals {

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static boolean isCompact() {
        return GameState.touchScreen;
    }

    public static Object elementAt(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static StringBuffer appendString(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String toText(String s) {
        return String.valueOf(s);
    }

    public static String emptyString() {
        return "";
    }

    public static void drawButton(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static void drawItem(Object item, Object renderer, int x, int y, int anchor) {
        ((ItemTooltip) item).draw((TileRenderer) renderer, x, y, anchor);
    }

    public static byte getSlotCount() {
        return (byte) ClockSetting.slots.length;
    }

    public static String[] getSettingNames() {
        return ResetAction.potionHints;
    }

    public static byte[] getSettingValues() {
        return ClockSetting.values;
    }

    public static int[] getPalette() {
        return SkinRenderer.getPalette();
    }

    public static int stringWidth(Object font, String text) {
        return ((BitmapFont) font).measureWidth(text);
    }

    public static String getLeaderName(Object o) {
        return ((Party) o).leaderName;
    }

    public static short[] getStats(Object unit) {
        return ((Unit) unit).attributeValues[0];
    }

    public static int getTotal() {
        return BattleScreen.gap;
    }

    public static int getPortraitSize() {
        return GameState.softkeyRow;
    }
}
