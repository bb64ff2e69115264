/*
 * Represents one animated object on the map, with the integer type choosing both its sprite and
 * how `draw` animates it. One constructor builds the timed kinds (11 to 14) with a deadline. The
 * other builds the placed kinds (0 to 9) with a delay, a level and a random starting frame. `find`
 * and `startTimer` look up entities by type and level in shared entry lists. The static accessors
 * read private fields only when a guard check passes, and otherwise return null or 0.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GameUtil;
import alneno.FieldAccessors;

public final class MapEntity {
    /**
     * Each constructor passes a 15-entry slice of this table (offset 0 or 15) to
     * `StaticGuards.decodeString`, with its own numeric argument, to build the `anim` list.
     */
    private final static short[] shortTable = new short[] {1381, 1353, 1345, 1350, 1386, 1373, 1358, 1358, 1288, 1406, 1357, 1355, 1389, 1358, 1358, 915, 959, 951, 944, 924, 939, 952, 952, 1022, 904, 955, 957, 923, 952, 952} ;
    private boolean paused;
    private int col;
    boolean active;
    private int row;
    int drawX;
    long lastTick;
    int drawY;
    private TileSet sprite;
    public byte[] flags;
    public int level;
    public boolean invalid;
    public byte mode;
    private int frame;
    ObjectList anim;
    public int type;
    int delay;
    public ItemStack[] entries1;
    long nextTime;
    public ItemStack[] entries2;

    public MapEntity(int type2, int lvl) {
        super();
        this.active = false;
        this.paused = false;
        this.invalid = false;
        // Nine entries, in three groups of three values each.
        this.flags = new byte[] {0, 0, 0, 1, 1, 1, 2, 2, 2};
        this.entries1 = null;
        this.entries2 = null;
        this.anim = new ObjectList(StaticGuards.decodeString(MapEntity.getShortTable(), 0, 15, 1320));
        this.type = type2;
        // The deadline is `lvl * 1000` ticks of `GameUtil.now()` past the current time. For
        // example, lvl 2 gives now + 2000.
        this.nextTime = GameUtil.now() + (lvl * 1000);
        // Only types 11 to 14 get a sprite here; any other type leaves `sprite` null, which `draw`
        // treats as nothing to draw.
        switch (StaticGuards.mapEntityType(this)) {
            case 11:
                this.sprite = new TileSet(149);
                break;
            case 12:
                this.sprite = new TileSet(147);
                break;
            case 13:
                this.sprite = new TileSet(146);
                break;
            case 14:
                this.sprite = new TileSet(148);
                break;
        }
    }

    public MapEntity(int type3, int dly, int lvl) {
        super();
        this.active = false;
        this.paused = false;
        this.invalid = false;
        this.flags = new byte[] {0, 0, 0, 1, 1, 1, 2, 2, 2};
        this.entries1 = null;
        this.entries2 = null;
        this.anim = new ObjectList(StaticGuards.decodeString(MapEntity.getShortTable(), 15, 15, 990));
        this.type = type3;
        this.level = lvl;
        this.lastTick = FieldAccessors.currentTime();
        this.delay = dly;
        this.col = 0;
        this.row = 0;
        // Random starting frame, which the type 4 branch replaces; other types keep it as a phase
        // offset in `draw`.
        this.frame = ByteReader.randomInt(9);
        switch (type3) {
            case 0:
            case 2:
            case 5:
            case 7:
                this.sprite = new TileSet(88);
                break;
            case 1:
            case 3:
            case 6:
            case 8:
                this.sprite = new TileSet(89);
                break;
            case 4:
                this.active = true;
                // Level 3 uses tile set 81 at frame 0. Other levels use set 80 with frame equal to
                // the level, minus one above 3. For example, lvl 5 gives frame 4 and lvl 2 gives
                // frame 2.
                if (lvl == 3) {
                    this.sprite = new TileSet(81);
                    this.frame = 0;
                } else {
                    this.sprite = new TileSet(80);
                    this.frame = lvl;
                    if (lvl > 3) {
                        this.frame = MapEntity.getFrame(this) - 1;
                    }
                }
                // Adds three particles at random positions; only level 3 also gives them random
                // targets.
                for (int idx = 0; idx < 3; ++idx) {
                    Sprite3 e1 = new Sprite3();
                    e1.posX = GameUtil.randomInt(16);
                    e1.posY = GameUtil.randomInt(10);
                    if (lvl == 3) {
                        e1.targetX = GameUtil.randomInt(3);
                        e1.targetY = GameUtil.randomInt(2);
                    }
                    GuardedAccessors.addSprite(MapEntity.getAnim(this), e1);
                }
                break;
            case 9:
                this.active = true;
                break;
            // An unknown type is flagged invalid and gets no sprite.
            default: {
                this.invalid = true;
            }
        }
    }

    /**
     * Linear scan of the shared entry list that returns the first entity matching both type and
     * level, or null when none matches.
     */
    public static MapEntity find(int type, int lvl) {
        for (int idx = 0; idx < EntryUtil.size(Draw.asList(ByteReader.getEntries())); ++idx) {
            MapEntity r = (MapEntity) EntryUtil.elementAt(Draw.asList(ByteReader.getEntries()), idx);
            if (StaticGuards.mapEntityType(r) != type) {
                continue;
            }
            if (ByteReader.getLevel(r) != lvl) {
                continue;
            }
            return r;
        }
        return null;
    }

    public final void draw(TileRenderer dr, int sx, int sy) {
        if (GuardedAccessors.isPaused(this)) {
            return;
        }
        // For types 0 to 3, 5 to 8 and 10, the frame is (tick + frame) / 3 mod the sprite length,
        // with types 0, 1, 5, 6 and 10 mirrored as 2 minus that. For example, tick 7, frame 0 and
        // length 3 give 2 forward and 0 mirrored.
        switch (StaticGuards.mapEntityType(this)) {
            case 0:
            case 1:
                if (MapEntity.getSprite(this) == null) break;
                ByteReader.drawSprite(MapEntity.getSprite(this), 2 - (FieldAccessors.tickCount() + MapEntity.getFrame(this)) / 3 % EntryUtil.getLen(MapEntity.getSprite(this)), sx, sy, 0, 3, dr);
                break;
            case 2:
            case 3:
                if (MapEntity.getSprite(this) == null) break;
                ByteReader.drawSprite(MapEntity.getSprite(this), (FieldAccessors.tickCount() + MapEntity.getFrame(this)) / 3 % EntryUtil.getLen(MapEntity.getSprite(this)), sx, sy, 0, 3, dr);
                break;
            case 5:
            case 6:
            case 10:
                if (MapEntity.getSprite(this) == null) break;
                ByteReader.drawSprite(MapEntity.getSprite(this), 2 - (FieldAccessors.tickCount() + MapEntity.getFrame(this)) / 3 % EntryUtil.getLen(MapEntity.getSprite(this)), sx, sy, 0, 3, dr);
                break;
            case 7:
            case 8:
                if (MapEntity.getSprite(this) == null) break;
                ByteReader.drawSprite(MapEntity.getSprite(this), (FieldAccessors.tickCount() + MapEntity.getFrame(this)) / 3 % EntryUtil.getLen(MapEntity.getSprite(this)), sx, sy, 0, 3, dr);
                break;
            case 4: {
                if (MapEntity.getSprite(this) == null || MapEntity.getAnim(this) == null) break;
                int index = 0;
                while (index < EntryUtil.size(MapEntity.getAnim(this))) {
                    Sprite3 part = (Sprite3) EntryUtil.elementAt(MapEntity.getAnim(this), index);
                    if (part != null) {
                        // Each particle uses frame times 3 plus its x mod the sprite length, drawn
                        // at its own position offset by `sx` and `sy`.
                        ByteReader.drawSprite(MapEntity.getSprite(this), (MapEntity.getFrame(this) * 3) + (ByteReader.getPosX(part) % EntryUtil.getLen(MapEntity.getSprite(this))), Draw.getPosX(part) + sx, GuardedAccessors.getPosY(part) + sy, 0, 3, dr);
                    }
                    ++index;
                }
                break;
            }
            case 9: {
                // Walks the list backward. Each shot gets its frame and one cell, plus a second
                // cell shifted by one in x and z when it is visible.
                for (int index = EntryUtil.size(MapEntity.getAnim(this)) - 1; index >= 0; --index) {
                    Projectile shot = (Projectile) EntryUtil.elementAt(MapEntity.getAnim(this), index);
                    if (shot == null) continue;
                    FieldAccessors.drawFrame(dr, EntryUtil.getFrames()[0][Accessors.getShotKind(shot)]);
                    StaticGuards.drawCell(dr, GuardedAccessors.getShotX(shot), ObjectAccessors.getY(shot), ByteReader.getZ(shot), Draw.getFrame(shot));
                    if (!ObjectAccessors.isVisible(shot)) continue;
                    StaticGuards.drawCell(dr, GuardedAccessors.getShotX(shot) + 1, ObjectAccessors.getY(shot), ByteReader.getZ(shot) + 1, Draw.getFrame(shot));
                }
                // Records where this entity was last drawn for type 9.
                this.drawX = sx;
                this.drawY = sy;
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14: {
                if (MapEntity.getSprite(this) == null) break;
                // The timed kinds draw two pixels higher, taking the frame from the array at the
                // entity's current frame index.
                ByteReader.drawSprite(MapEntity.getSprite(this), FieldAccessors.getFrames(this)[ObjectAccessors.getFrameIndex(this)], sx, sy - 2, 0, 3, dr);
                break;
            }
        }
    }

    /**
     * Restarts the first type 4 entity in the list whose level equals `cnt`, with a delay of `len
     * * 1000` (len 3 gives 3000). If none matches, it asks `gms` to create that timer instead.
     */
    public static void startTimer(int cnt, int len, Unit gms) {
        MapEntity e1 = null;
        for (int idx = 0; idx < EntryUtil.size(Draw.asList(gms)); ++idx) {
            e1 = (MapEntity) EntryUtil.elementAt(Draw.asList(gms), idx);
            if (StaticGuards.mapEntityType(e1) != 4 || ByteReader.getLevel(e1) != cnt) continue;
            e1.lastTick = FieldAccessors.currentTime();
            e1.delay = len * 1000;
            return;
        }
        FieldAccessors.setTimer(gms, 4, len * 1000, cnt);
    }
    public static short[] getShortTable() {
        // Gives the table out only when `Draw.check()` is non-negative; otherwise it returns null.
        if (Draw.check() >= 0) {
            return MapEntity.shortTable;
        }
        return null;
    }
    public static TileSet getSprite(Object CB) {
        if (GameUtil.check() <= 0) {
            return((MapEntity)CB).sprite;
        }
        return null;
    }
    
    public static ObjectList getAnim(Object CB) {
        if (GameUtil.check() < 0) {
            return((MapEntity)CB).anim;
        }
        return null;
    }
    
    /**
     * Unlike the other readers here, this one has no guard check.
     */
    public static boolean isPaused(Object o) {
        return ((MapEntity) o).paused;
    }

    public static int getFrame(Object AB) {
        // Returns 0 instead of the frame when the guard check is negative.
        if (GuardedAccessors.check() >= 0) {
            return((MapEntity)AB).frame;
        }
        return 0;
    }
    

    /**
     * Set once the effect has run out; its owner drops it from the list.
     */
    public boolean expired;

    /**
     * Replacement animation list, swapped in by the owner on its next update.
     */
    public ObjectList newList;

    public static void setFrame(Object o, int frame) {
        ((MapEntity) o).frame = frame;
    }
}
