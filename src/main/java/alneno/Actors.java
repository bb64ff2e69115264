package alneno;

import unnamed.GameState;
import unnamed.LevelMap;
import unnamed.PacketBuilder;
import unnamed.Unit;
import unnamed.TileRenderer;

public class Actors {
    public static int getSignFlag() {
        return 1;
    }

    public static void prepare(int classId) {
        StaticGuards.register(classId);
    }

    public static boolean isHidden(Object o) {
        return ((Unit) o).hidden;
    }

    public static LevelMap getMap() {
        return GameState.netClient;
    }

    public static PacketBuilder getPlayer() {
        return PacketBuilder.getInstance();
    }

    public static int getRegenAmount(Object o) {
        return ((Unit) o).rank;
    }

    public static int getState(Object o) {
        return ((Unit) o).state;
    }

    public static boolean hasTarget(Object o) {
        return ((Unit) o).targetIndex != -1;
    }

    public static boolean isFrozen(Object o) {
        return ((Unit) o).frozen;
    }

    public static int getBobOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static void drawEffects(Object o, Object renderer) {
        ((Unit) o).drawEffects((TileRenderer) renderer);
    }

    public static void drawAfterEffects(Object o, Object renderer) {
        ((Unit) o).drawProgressBar((TileRenderer) renderer);
    }

    public static String getLabel() {
        return unnamed.ResetAction.ghostPuzzleText;
    }
}
