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

    /** Server time minus this device's time, in ms (PacketHandler.syncClock). */
    public static long clockOffset;

    /** The server's time in ms. */
    public static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** The unit the view follows: the player once the world is entered. */
    public static Unit followed;

    /** Starts a world session: no units, round 0, fresh properties, and the map data loading. */
    public void start() {
        // The session's units are the map's unit list.
        units = Unit.units;
        units.clear();
        round = 0;
        properties = new PropertyBag();
        loading = true;
        followed = null;
        // The loading screen waits for this session's map.
        MapScene.loaded = false;
    }

    /** Centres the view (MenuScreen.sharedFontA, eased there by MapScene's tick) on the unit and keeps following it. */
    public static void follow(Unit unit) {
        followed = unit;
        MenuScreen.sharedFontA.setAnchor(unit.bodyX - GameState.halfWidth, unit.bodyY - GameState.halfHeight);
    }

    /** Re-centres the view on the followed unit and has the map and minimap redrawn. */
    public static void refresh() {
        if (followed != null) {
            follow(followed);
        }
        MapScene.dirty = true;
    }

    /** Switches the view mode (Settings2.mode) and lays the view out for it. */
    public static void setViewMode(int mode) {
        Settings2.mode = (byte) mode;
        new Settings2().apply();
        refresh();
    }

    /**
     * A unit's action reaches all its targets: the effect of this type flies from the user (id, kind) to each target
     * of the list (ItemSlot: unit id, kind), count particles where the type uses them (Mob.useItem).
     */
    public static void sendToAll(int effect, int ownerId, byte ownerKind, ObjectList targets, byte count) {
        Unit owner = Unit.findByCode(ownerId, ownerKind);
        if (owner == null || targets == null) {
            return;
        }
        for (int i = 0; i < targets.size(); i++) {
            ItemSlot slot = (ItemSlot) targets.get(i);
            Unit target = Unit.findByCode(slot.id, slot.flags);
            if (target != null) {
                EntityGroup.addToPrimary(new Emitter(effect, owner.bodyX, owner.bodyY, target.bodyX, target.bodyY, count));
            }
        }
    }

    /**
     * A one-shot effect at x, y: the code is the sprite sheet it plays (81, 83 and 86 from its callers), run once
     * through as a plain sprite effect (Emitter type 57, like the hit sprite of Sprite4). The time, owner id and
     * layer that callers pass are not used by this plain effect.
     */
    public static void addEffect(int code, int x, int y, int time, short ownerId, byte layer) {
        EntityGroup.addToPrimary(new Emitter(57, code, x, y));
    }

    /** A marker of this type over the owner's unit (a map placement, moved if the owner already has one). */
    public static void spawnMarkers(int owner, byte type) {
        MapRenderer.addPlacement(owner, type);
    }
}
