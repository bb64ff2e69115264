package unnamed;

public class GameData {

    public static byte[][][] samples() {
        return Creature.animFramesD;
    }

    public static PropertyBag registry() {
        return Creature.primaryBag;
    }

    public static void prepare(Object o) {
        ((Item2) o).rebuildLabels();
    }

    public static int styleOf(Object o) {
        return ((Sprite) o).mode;
    }
}
