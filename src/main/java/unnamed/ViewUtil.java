package unnamed;

public class ViewUtil {

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    public static void setClip(Object g, int x, int y, int w, int h) {
        TileRenderer.setClip(((TileRenderer) g).graphics, x, y, w, h);
    }

    public static int getX(Object o) {
        return ((Widget) o).x;
    }

    public static void sendKey(Object o, int key) {
        TextInputScreen.insertKey(o, key);
    }

    public static void disposeButton(Object o) {
        ((Widget) o).isClicked = false;
    }

    public static void showScreen(Object o, Object parent) {
        ((MenuScreen) o).reset();
    }

    public static BitmapFont getLabelFont() {
        return BitmapFont.fontLabel;
    }

    public static TitleScreen getStartScreen() {
        return GameState.canvasHandler;
    }

    public static BitmapFont getHintFont() {
        return BitmapFont.fontMain;
    }

    public static void playAnimation(Object o1, Object o2) {
        ((StepController) o1).step((Unit) o2);
    }
}
