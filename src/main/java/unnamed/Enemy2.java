/*
 * A fixed, non-moving mob that draws one sprite frame for its type code and puts itself back on a
 * shared queue when it is recycled. The constructor copies its arguments into inherited fields and
 * fixes the rest. For example, a ySpeed of 200 is narrowed to a byte and stored in hintX as -56.
 * spriteColumn is drawn at random from 50 to 70. All four movement hooks are empty, so its
 * position changes only through other code.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ValueAccessors;

public final class Enemy2
extends Mob
{
    public Enemy2(int maxHp, int spriteRow, int startHp, String desc, int x, int y, int xSpeed, int ySpeed)
    {
        tier = 1;
        spanCount = 13;

        rank = maxHp;
        this.spriteRow = spriteRow;
        extraState = x;
        trailX = y;
        bodyX = x;
        bodyY = y;
        title = desc;
        cost = xSpeed;
        originX = xSpeed;
        hintX = (short) (byte) ySpeed;

        maxHealth = 1;
        facing = 0;
        healthPoints = 5;
        clipLeft = -1;
        boundsBottom = -1;
        dragStartX = 3;
        spriteIndex = 60;

        // Each instance gets its own random column in the 50 to 70 range, so otherwise identical
        // enemies differ.
        spriteColumn = GuardedAccessors.randomBetween(50, 70);
        spriteLayer = 50;
        hitY = 0;
        flag = -2;
        // Takes the creation time, which is also the value that recycle() refreshes when it
        // re-queues.
        frameDuration = ValueAccessors.now();
    }

    @Override
    public final boolean canAttack()
    {
        return true;
    }

    @Override
    public final void slotIndex()
    {
    }

    @Override
    public final void paint(TileRenderer g)
    {
        // Draws nothing while hidden, or when the type code has no frame or the frame has no
        // image.
        if (!StaticGuards.isHidden(this))
        {
            SpriteFrame frame = FieldAccessors.frameFor((short) ByteReader.getTypeCode(this));
            if (frame != null && EntryUtil.imageOf(frame) != null)
            {
                Draw.drawImage(g, EntryUtil.imageOf(frame), GuardedAccessors.getScreenX(this), FieldAccessors.getScreenY(this), 33);
            }
        }
    }

    @Override
    public final void recycle()
    {
        // The base recycle runs first; the enemy is then re-queued if eligible and always released
        // at the end.
        super.recycle();
        if (!StaticGuards.isIdle(this))
        {
            long now = ValueAccessors.now();
            // Re-queue at most once every five seconds
            if (now - ByteReader.getSpawnTime(this) >= 5000L)
            {
                // The timestamp is refreshed only when the enqueue happens, so a call within the
                // window leaves the old time in place.
                frameDuration = now;
                GuardedAccessors.enqueue(StaticGuards.getQueue(), (short)StaticGuards.getSlot(this));
            }
        }
        EntryUtil.release(this);
    }

    @Override
    public final void updateMovement()
    {
    }

    @Override
    public final void updateHorizontal()
    {
    }

    @Override
    public final void updateVertical()
    {
    }

    @Override
    public final void applyMovement()
    {
    }
}
