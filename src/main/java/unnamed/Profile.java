package unnamed;

/**
 * State of the player's profile shared between the path search, the dialog pages and the status
 * panel: the pending reset and refresh requests, the level index and time of the last path step,
 * the rank, the clock slots, the profile widget and colours.
 */
public final class Profile {
    public static boolean resetRequested;
    public static boolean pendingRefresh;
    public static boolean dataBuffer;
    public static int levelIndex;
    public static int lastTickMs;
    public static int rank;
    public static ClockSlot[] clockSlots;
    public static Widget widget;
    public static RgbColor color;
    public static RgbColor labelWidth;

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
