package unnamed;

public class GameData {

    public static byte[][][] samples() {
        return Creature.animFramesD;
    }
}
