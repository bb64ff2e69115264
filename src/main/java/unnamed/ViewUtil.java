package unnamed;

public class ViewUtil {

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    public static void setClip(Object g, int x, int y, int w, int h) {
        TileRenderer.setClip(((TileRenderer) g).graphics, x, y, w, h);
    }
}
