package alneno;

public class GuardedCalls {
    public static int check() {
        return -1;
    }

    public static String getLabel(Object o) {
        return ((unnamed.Widget) o).label;
    }

    public static String getWaitText() {
        return unnamed.ResetAction.pleaseWaitText;
    }

    public static int getInputMode() {
        return unnamed.ItemGridWidget.pendingState;
    }

    public static void configureScroll(Object o, int viewWidth, int viewHeight, int worldWidth, int worldHeight) {
        ((unnamed.Viewport) o).setBounds(viewWidth, viewHeight, worldWidth, worldHeight);
    }

    public static Object getSubMenu(Object o) {
        return unnamed.Widget.getBookData(o);
    }

    public static void drawRegion(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((unnamed.TileRenderer) g).drawRegionCell((unnamed.ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static unnamed.MessagePage getCurrentItem() {
        return unnamed.GameState.currentPage;
    }

    public static boolean useSimpleHighlight() {
        return unnamed.GameState.detailLevel == 0;
    }

    public static String trim(String s) {
        return s.trim();
    }

    public static unnamed.Widget getItemCommand(Object o) {
        return ((unnamed.MapScene) o).withCommands().itemCommand;
    }

    public static unnamed.Party getParty() {
        return unnamed.Party.current;
    }

    public static boolean hasSecondOption() {
        return unnamed.LayoutConfig.visible;
    }

    public static String getFirstOptionLabel() {
        return unnamed.ResetAction.autoAttackText;
    }

    public static String getAltStatusLabel() {
        return unnamed.ResetAction.altText;
    }

    public static void open(Object o, Object parent) {
        unnamed.GameState.activeScreen = (unnamed.BasePanel) o;
    }
}
