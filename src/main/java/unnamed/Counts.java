package unnamed;

/**
 * Tallies shown over the map screen (e.g. monsters defeated toward a goal). Each entry has a
 * subtitle, a value, a goal and a ready flag once the goal is met; the class keeps the entries,
 * the panel's title and visibility, the number of tallies recorded since the world was entered
 * (total, cleared by the loading screen), and limit, the time in ms a path step may take before
 * it counts as timed out.
 */
public final class Counts {
    /** Tallies recorded since the world was entered. */
    public static int total;
    public static boolean visible;
    /** Title of the tally panel. */
    public static String title;
    public static int limit = 3000;
    /** Icon sheet of the entries (one 16x16 cell per kind) and the per-kind sheets. */
    public static ImageAsset sheet;
    public static ImageAsset[] sheets;
    /** Goal of each entry, by index. */
    public static int[] sizes;
    /** Per entry: id, kind, value, goal. */
    public static int[][] table;
    private static ObjectList entries = new ObjectList();

    public String subtitle;
    public int id;
    public byte kind;
    public int value;
    public int goal;
    public boolean ready;
    public long lastTime;

    /** Drops every entry and hides the panel. */
    public static void reset() {
        entries.clear();
        visible = false;
        title = null;
        sizes = new int[0];
        table = new int[0][];
    }

    /** An entry with this id is tracked. */
    public static boolean isSet(int id) {
        return find(id) != null;
    }

    /** Some entry is still short of its goal. */
    public static boolean isActive() {
        for (int i = 0; i < entries.size(); i++) {
            if (!((Counts) entries.get(i)).ready) {
                return true;
            }
        }
        return false;
    }

    /** "value/goal" of the entry with this id, or null. */
    public static String label(int id) {
        Counts c = find(id);
        return c == null ? null : c.value + "/" + c.goal;
    }

    private static Counts find(int id) {
        for (int i = 0; i < entries.size(); i++) {
            Counts c = (Counts) entries.get(i);
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Sets the entry's kind, done flag and goal, and tracks the entry. */
    public final void set(byte kind, byte done, short goalValue) {
        this.kind = kind;
        this.goal = goalValue;
        this.ready = done != 0 || value >= goal;
        if (!entries.contains(this)) {
            entries.add(this);
        }
        rebuildTables();
        visible = true;
    }

    /** Records a new value of this entry at the given time; amount is added to the total. */
    public final void record(int newValue, long time, int amount) {
        value = newValue;
        lastTime = time;
        ready = goal > 0 && value >= goal;
        total += amount;
        rebuildTables();
    }

    public final boolean isEnabled(int id) {
        return this.id == id && !ready;
    }

    private static void rebuildTables() {
        sizes = new int[entries.size()];
        table = new int[entries.size()][];
        for (int i = 0; i < entries.size(); i++) {
            Counts c = (Counts) entries.get(i);
            sizes[i] = c.goal;
            table[i] = new int[] {c.id, c.kind, c.value, c.goal};
        }
    }

    /** The entry's icon: cell kind of the sheet. */
    public final void drawIcon(TileRenderer g) {
        drawAt(g, 0, 0);
    }

    /** Icon at x, y, then "value/goal" to its right. */
    public final void drawAt(TileRenderer g, int x, int y) {
        ImageAsset icons = sheets != null && kind < sheets.length && sheets[kind] != null ? sheets[kind] : sheet;
        if (icons != null) {
            TileRenderer.drawRegion(g.graphics, icons.image, kind * 16 % ImageAsset.frameWidth(icons.image), 0, 16, 16, 0, x, y, 0);
        }
        BitmapFont.fontMain.drawString(g, value + "/" + goal, x + 18, y + 2, 0, false);
    }

    /** Subtitle and count centred at x, y. */
    public final void drawCentered(TileRenderer g, int x, int y) {
        if (subtitle != null) {
            BitmapFont.fontMain.drawString(g, subtitle, x, y, 2, false);
        }
        BitmapFont.fontMain.drawString(g, value + "/" + goal, x, y + Widget.defaultHeight / 2, 2, false);
    }

    /** The panel: title, then one row per entry, at the top left of the screen. */
    public static void draw(TileRenderer g) {
        if (!visible || entries.size() == 0) {
            return;
        }
        int y = 4;
        if (title != null) {
            BitmapFont.fontMain.drawString(g, title, 4, y, 0, false);
            y += 18;
        }
        for (int i = 0; i < entries.size(); i++) {
            ((Counts) entries.get(i)).drawAt(g, 4, y);
            y += 18;
        }
    }
}
