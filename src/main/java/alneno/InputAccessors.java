package alneno;

import unnamed.GameState;
import unnamed.TileRenderer;

public class InputAccessors {

    public static int getPointerX() {
        return GameState.pointerX;
    }

    public static int getTranslateX(Object o) {
        return TileRenderer.getTranslateX(((TileRenderer) o).graphics);
    }
}
