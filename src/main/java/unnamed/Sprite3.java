/*
 * Holds one animated sprite. advanceFrame steps its row counter and half-rate animation stage, and
 * sets done once the row reaches the lifetime. draw renders the current frame from the table
 * returned by ByteReader.spriteTable() unless the sprite is hidden. updatePosition also steps the
 * row and recomputes posX and posY as base plus offset through accessor calls.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;

import alneno.FieldAccessors;
import alneno.GlobalState;
import alneno.StaticGuards;

public final class Sprite3 {
    public int posX;
    public int posY;
    public int width;
    public int height;

    public int offsetX;
    public int offsetY;

    public int frame = 0;

    public int targetX;
    public int targetY;
    public int speed;
    public int health;

    public int lives;
    public int score;
    /**
     * Advanced by one from the value ByteReader.spriteRowOf returns on each updatePosition or
     * advanceFrame call; compared with lifetime to finish and with threshold for the flagged extra
     * frame.
     */
    public int row;
    public int column;

    /**
     * Half-rate animation counter: the drawn frame is stage/2, so each frame stays for two
     * advanceFrame calls.
     */
    public int stage;
    public int lastX;
    public int lastY;
    /**
     * Frame shown for a projectile head that blinks between two frames.
     */
    public int flash;
    /**
     * Index into sprites; its frame count, lifetime in calls, and the row from which a flagged
     * sprite draws one frame further along.
     */
    public int spriteIndex;
    public int frameCount;
    public int lifetime;
    public int threshold;
    public int transform;
    public boolean flagged;
    public boolean hidden;

    public ObjectList owner;
    public String name;

    /**
     * Set by advanceFrame once row reaches lifetime; nothing in this class clears it.
     */
    public boolean done = false;
    public boolean visible = false;

    public Sprite3() {}
    public Sprite3(int x, int y) {
        posX = x;
        posY = y;
    }

    public static TileSet[] sprites;

    public final void updatePosition() {
        row = ByteReader.spriteRowOf(this) + 1;
        posX = Draw.baseXOf(this) + ObjectAccessors.offsetXOf(this);
        posY = GuardedAccessors.baseYOf(this) + Draw.offsetYOf(this);
    }

    public final void advanceFrame() {
        // Does nothing unless spriteIndex is non-zero or the active list holds at least 10
        // entries, so index-0 sprites hold still while that list is short.
        if (ByteReader.spriteIndexOf(this) != 0 || EntryUtil.size(GlobalState.activeList()) >= 10) {
            row = ByteReader.spriteRowOf(this) + 1;
            if (EntryUtil.frameCountOf(this) > 1) {
                stage = FieldAccessors.stageOf(this) + 1;
                // With frameCount 3, stage runs 0 to 5 and resets when it reaches 6, since 6/2
                // equals 3.
                if (FieldAccessors.stageOf(this) / 2 >= EntryUtil.frameCountOf(this)) stage = 0;
            }
            if (ByteReader.spriteRowOf(this) >= GuardedAccessors.lifetimeOf(this)) done = true;
        }
    }

    public final void draw(TileRenderer g) {
        if (!ByteReader.isSpriteHidden(this)) {
            int bonus = GuardedAccessors.isFlagged(this) && ByteReader.spriteRowOf(this) >= GuardedAccessors.thresholdOf(this) ? 1 : 0;
            ByteReader.drawTile(ByteReader.spriteTable()[ByteReader.spriteIndexOf(this)], bonus + FieldAccessors.stageOf(this) / 2, Draw.baseXOf(this), GuardedAccessors.baseYOf(this), StaticGuards.transformOf(this), 3, g);
        }
    }


    public static void _cinitclone() {}
    public static void _clears() {
        sprites = null;
    }

    static {
        StaticGuards.registerClass(20);
        StaticGuards.completeInit();
    }

    /**
     * Depth lane of a swarm entry, 0 to 3; lower lanes fall slower.
     */
    public int y;

    /**
     * Animation cell of a swarm entry.
     */
    public byte type;

    public int group;
}
