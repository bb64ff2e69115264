package unnamed;

public class ScreenMetrics {

    public static int getScreenWidth() {
        return GameState.screenWidth;
    }

    public static byte getMargin() {
        return ItemGridWidget.slotSize;
    }

    public static void resetPage(Object page) {
        ((MessagePage) page).serialize();
    }
}
