package unnamed;

/**
 * State of the player's profile shared between the path search, the dialog pages and the status
 * panel: the pending reset and refresh requests and the level index and time of the last path
 * step.
 */
public final class Profile {
    public static boolean resetRequested;
    public static boolean pendingRefresh;
    public static boolean dataBuffer;
    public static int levelIndex;
    public static int lastTickMs;

    /** The units on the map within range pixels of the centre unit, the centre unit left out. */
    public ObjectList collectUnits(int range, Unit center) {
        ObjectList near = new ObjectList();
        for (int i = 0; i < Unit.font.size(); i++) {
            Unit unit = (Unit) Unit.font.get(i);
            if (unit != null && unit != center
                    && Unit.distance(unit.bodyX, unit.bodyY, center.bodyX, center.bodyY) <= range) {
                near.add(unit);
            }
        }
        return near;
    }
}
