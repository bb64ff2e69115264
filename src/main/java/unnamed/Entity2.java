/*
 * Base object with a position, bounds, stats, three tile sets and flags that shared code reads and
 * writes directly. inBounds tests a point against the view rectangle widened by the given margins.
 * updateBounds sets left and top from a base position plus an offset. paint and onValue are empty
 * hooks for subclasses.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.ValueAccessors;

public class Entity2
{
    public int x = 0;
    public int y;
    int width;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int height;
    public int speed;
    public int health;
    public int maxHealth;
    public int level;
    public int score;
    public int lives;
    public int timer = 0;
    public Unit owner;
    public byte[] buffer;
    public TileSet frameA;
    public TileSet frameB;
    public TileSet frameC;
    public boolean visible;
    public boolean active;

    /**
     * True when cx lies within the view's horizontal span widened by xExtra on both sides and cy
     * within its vertical span widened by yExtra; negative margins shrink the area.
     */
    public static boolean inBounds(int cx, int cy, int xExtra, int yExtra)
    {
        return cx >= EntryUtil.halfX(Accessors.center()) - xExtra && cx <= EntryUtil.halfX(Accessors.center()) + EntryUtil.fullWidth() + xExtra && cy >= ObjectAccessors.halfY(Accessors.center()) - yExtra && cy <= ObjectAccessors.halfY(Accessors.center()) + StaticGuards.fullHeight() + yExtra;
    }

    public void updateBounds()
    {
        // Only left and top are refreshed here; right and bottom keep whatever was last assigned
        // to them.
        this.left = Draw.baseX(this) + ValueAccessors.offsetX(this);
        this.top = EntryUtil.baseY(this) + StaticGuards.offsetY(this);
    }

    public void paint(TileRenderer g)
    {
    }

    public void onValue(short v)
    {
    }

    /**
     * Number of update ticks an effect runs for.
     */
    public int duration;
}
