package unnamed;

/**
 * The world session: the units of the current map, the round counter, the shared properties and
 * the loading flag, and the session's own widget and panels.
 */
public final class GameSession {
    public static ObjectList units;
    public static int round;
    public static PropertyBag properties;
    public static boolean loading;

    public Widget mainWidget;
    public BasePanel mainPanel;
    public BasePanel sidePanel;
    public BasePanel headerSlot;
    public BasePanel bodySlot;

    private static GameSession instance;

    /** The one session, made on first use. */
    public static GameSession getInstance() {
        if (instance == null) {
            instance = new GameSession();
        }
        return instance;
    }

    /** The unit with this id (Unit.rank holds the id the server gives a unit), or null. */
    public static Unit findUnit(short id) {
        for (int i = 0; units != null && i < units.size(); i++) {
            Unit unit = (Unit) units.get(i);
            if (unit.rank == id) {
                return unit;
            }
        }
        return null;
    }

    /** The player character with this id: the player's own one, or another player's on the map. */
    public static Unit findPlayer(short id) {
        if (GameState.player != null && GameState.player.rank == id) {
            return GameState.player;
        }
        for (int i = 0; units != null && i < units.size(); i++) {
            Unit unit = (Unit) units.get(i);
            if (unit instanceof Creature2 && unit.rank == id) {
                return unit;
            }
        }
        return null;
    }

    /** The unit with this id and this kind (Unit.tier), or null. */
    public static Unit findEntityOfType(short id, byte type) {
        for (int i = 0; units != null && i < units.size(); i++) {
            Unit unit = (Unit) units.get(i);
            if (unit.rank == id && unit.tier == type) {
                return unit;
            }
        }
        return null;
    }

    /** Ends the session: drops the session object, its units and properties, and the round. */
    public static void reset() {
        instance = null;
        if (units != null) {
            units.clear();
        }
        properties = new PropertyBag();
        round = 0;
        loading = false;
    }
}
