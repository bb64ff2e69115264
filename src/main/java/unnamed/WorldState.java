package unnamed;

public class WorldState {
    public static int getTickLimit(Object o) {
        return ((Mob) o).maxHealth;
    }

    public static int getTargetLevel(Object o) {
        return ((Unit) o).level;
    }

    public static PropertyBag getSpriteMap() {
        return Creature.primaryBag;
    }

    public static void drawMarker(int type, int spriteId, int x, int y) {
        EntityGroup.addToPrimary(new Emitter(type, spriteId, x, y));
    }

    public static int getCellBase(Object o) {
        return ((Unit) o).speed;
    }
}
