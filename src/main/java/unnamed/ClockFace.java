/*
 * Draws and animates a timed marker object. Each paint draws its sprite and, only on the local
 * player's own object, an icon, a countdown text, a label with the unit mode and a ring of twelve
 * overlay cells around its position. recycle drives the animation: it advances the frame counter
 * that picks the overlay cell and, on the owner's side, turns every ring angle by one degree per
 * tick. While not paused it also resets startTime and plays a sound once 5000 ms have passed since
 * the last drop time. The constructor, setTile and toRowIndex choose mode3 and the ring radius
 * g_size and rebuild the sprite from them, while setTime sets the deadline that the countdown
 * reads.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GameUtil;
import alneno.FieldAccessors;

final public class ClockFace extends Mob
{
    /**
     * Twelve ring angles in degrees, 30 apart. recycle adds one to each per owned tick and sets
     * 360 back to 0, so the ring turns one degree per tick and the 30-degree spacing holds.
     */
    private int angles[] = { 0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300 , 330 };
    private byte mode3 = -1;
    /**
     * Cycles 0 to 10 in recycle. paint uses frame/2 modulo the overlay's cell count, so with a
     * count of 4, frame 7 selects cell 3 % 4 = 3.
     */
    private byte frame = 0;
    /**
     * Deadline set by setTime. paint formats startTime4 minus the current time as the countdown
     * text.
     */
    private long startTime4 = 0;

    private TileSprite sprite;
    /**
     * Ring radius in pixels, used as the multiplier of the cosine and sine offsets in paint. It is
     * 120 by default and runs up to 150 in toRowIndex.
     */
    private int g_size;
    private TileSet overlay2;

    // guarded getters: each returns the field only while its guard value is in range
    public static int[] getAngles(Object o) {
        if (EntryUtil.guardValue() < 0) {
            return ((ClockFace) o).angles;
        }
        // Outside the guard range the caller gets null, or 0 in the scalar getters below, instead
        // of the field.
        return null;
    }

    public static byte getMode3(Object o) {
        if (EntryUtil.guardValue() < 0) {
            return ((ClockFace) o).mode3;
        }
        return 0;
    }

    public static TileSet getOverlay2(Object o) {
        if (Accessors.guardValue() >= 0) {
            return ((ClockFace) o).overlay2;
        }
        return null;
    }

    public static long getStartTime4(Object o) {
        if (StringDecoder.guardValue() < 0) {
            return ((ClockFace) o).startTime4;
        }
        return 0;
    }

    public static TileSprite getSprite(Object o) {
        if (FieldAccessors.guardValue() > 0) {
            return ((ClockFace) o).sprite;
        }
        return null;
    }

    public static int getSize(Object o) {
        if (StringDecoder.guardValue() < 0) {
            return ((ClockFace) o).g_size;
        }
        return 0;
    }

    public static byte getFrame(Object o) {
        if (GuardedAccessors.guardValue() >= 0) {
            return ((ClockFace) o).frame;
        }
        return 0;
    }

    /**
     * When this object has an owner, it counts as the local player's only if the local player also
     * has an owner with the same id. Without an owner, the owner name is compared with the local
     * player's name instead.
     */
    @Override
    final public void paint(TileRenderer g)
    {
        boolean g_isOwn;

        if(getSprite(this) != null)
            ByteReader.drawSprite(getSprite(this), g);

        // the labels and the ring are only shown on the local player's own object
        if(ObjectAccessors.getOwner(this) != null)
            g_isOwn = ObjectAccessors.getOwner(ByteReader.getLocalPlayer()) != null
                    && Draw.getId(ObjectAccessors.getOwner(this)) == Draw.getId(ObjectAccessors.getOwner(ByteReader.getLocalPlayer()));
        else
            g_isOwn = FieldAccessors.isEqual(StaticGuards.getOwnerName(this), StaticGuards.getPlayerName(ByteReader.getLocalPlayer()));

        if(g_isOwn)
        {
            String g_str;
            // The icon and the two text lines share one baseline, y minus top margin minus row
            // offset plus line gap minus padding. They sit 20, 40 and 55 pixels above it.
            Draw.drawUnitIcon(this, g, GuardedAccessors.getSpriteColumn(this)-1, (FieldAccessors.getY(this)-GameUtil.getMarginTop(this)-ObjectAccessors.getRowOffset(this))+StaticGuards.getLineGap(this)-Draw.paddingOf(this)-20, 2);
            g_str = ObjectAccessors.formatTimeText(getStartTime4(this)-GameUtil.currentTime());
            // An empty formatted time hides the countdown line but still draws the label line.
            if(!FieldAccessors.isEqual(g_str, EntryUtil.emptyString()))
            {
                StaticGuards.drawText(ByteReader.getFontSheet(),g,g_str,GuardedAccessors.getSpriteColumn(this),(FieldAccessors.getY(this)-GameUtil.getMarginTop(this) - ObjectAccessors.getRowOffset(this))+StaticGuards.getLineGap(this) - Draw.paddingOf(this)-40,3,false);
            }
            StaticGuards.drawText(ByteReader.getFontSheet(),g,Draw.toText(Draw.append(new StringBuffer(EntryUtil.appendString(GameUtil.getLabel())), StaticGuards.getUnitMode(this))),GuardedAccessors.getSpriteColumn(this),
                    (FieldAccessors.getY(this)-GameUtil.getMarginTop(this) - ObjectAccessors.getRowOffset(this))+StaticGuards.getLineGap(this) - Draw.paddingOf(this)-55,3,false);

            // One overlay cell per angle, centred on column+2 and y. The cosine and sine products
            // are divided by 1024, so with size 120 a cosine value of 1024 places a cell 120
            // pixels right of centre.
            for(int g_a=0; g_a < getAngles(this).length; g_a++)
            {
                if(getOverlay2(this) != null)
                    ByteReader.drawCell(getOverlay2(this), getFrame(this)/2 % EntryUtil.countOf(getOverlay2(this)), GuardedAccessors.getSpriteColumn(this)+2+((EntryUtil.cosOf(getAngles(this)[g_a])*getSize(this))/1024), (FieldAccessors.getY(this))+((StaticGuards.sinOf(getAngles(this)[g_a])*getSize(this))/1024), 0, 3, g);
            }
        }

    }

    /**
     * super.recycle runs first, so the base class's per-tick work happens before this object's
     * timer and animation.
     */
    @Override
    final public void recycle()
    {
        final long g_milse;
        boolean g_isOwn;

        super.recycle();

        if(!StaticGuards.isPaused(this))
        {
            // The time is read once, so the 5000 ms comparison and the new startTime use the same
            // instant.
            g_milse = GameUtil.currentTime();
            if((g_milse - ByteReader.getLastDropTime(this)) >= 5000)
            {
                startTime = g_milse;
                GuardedAccessors.playSound(StaticGuards.getSoundId(), (short)StaticGuards.getVolume(this));
            }
        }

        EntryUtil.tickAll(this);

        frame = (byte)(getFrame(this) + 1);
        // Wraps after 10, so the frame takes 11 values, 0 through 10.
        if(getFrame(this) > 10)frame = 0;

        if(getSprite(this) != null)
        {

            Accessors.resetSprite(getSprite(this));
        }

        // the ring only turns on the local player's own object
        if(ObjectAccessors.getOwner(this) != null)
            g_isOwn = ObjectAccessors.getOwner(ByteReader.getLocalPlayer()) != null
                    && Draw.getId(ObjectAccessors.getOwner(this)) == Draw.getId(ObjectAccessors.getOwner(ByteReader.getLocalPlayer()));
        else
            g_isOwn = FieldAccessors.isEqual(StaticGuards.getOwnerName(this), StaticGuards.getPlayerName(ByteReader.getLocalPlayer()));

        if(g_isOwn)
        {

            // flag is set to 10 on every tick where the object is the local player's own.
            flag = 10;
            for(int g_a=0; g_a < getAngles(this).length; g_a++)
            {
                getAngles(this)[g_a]++;
                // Angles start as multiples of 30 and rise by one, so they reach exactly 360
                // before resetting.
                if(getAngles(this)[g_a] >= 360)getAngles(this)[g_a] = 0;
            }

        }
    }

    /**
     * Copies the parameters into inherited fields. p_tile and p_mode also become bodyX and bodyY
     * through extraState and trailX, and p_duration fills both cost and originX. The column is
     * picked with randomBetween(50, 70).
     */
    public ClockFace(int p_spriteSheet, int p_x, int p_y, String p_text, int p_tile, int p_mode, int p_duration, int p_frame)
    {
        tier = 1;
        spanCount = 13;
        rank = p_spriteSheet;
        spriteRow = p_x;
        extraState = p_tile;
        trailX = p_mode;
        bodyX = extraState;
        bodyY = trailX;
        title = p_text;
        cost = p_duration;
        originX = p_duration;
        hintX = (short)p_frame;
        maxHealth=1;
        facing = 0;
        healthPoints = 5;
        clipLeft = -1;
        boundsBottom = -1;
        dragStartX = 3;
        overlay2 = new TileSet(1);
        g_size=120;

        spriteIndex = 60;

        spriteColumn = GuardedAccessors.randomBetween(50, 70);
        spriteLayer = 50;
        hitY = 0;
        flag = -2;
        startTime = GameUtil.currentTime();


        // Kind 110 starts as mode 52 with radius 120, and its sprite is built at the tile and mode
        // values rather than at the column and y.
        if(ByteReader.kindOf(this) == 110) {
            mode3 = 52;
            g_size = 120;
            sprite = new TileSprite(getMode3(this),extraState,trailX,0,0,1,0);
        }

    }

    @Override
    final public void setTile(int p_mode, int p_tile, short p_frameIndex)
    {
        // mode3 must be set before the sprite is built, because the sprite constructor reads it
        // through getMode3.
        mode3 = (byte)p_mode;
        sprite = new TileSprite(getMode3(this),GuardedAccessors.getSpriteColumn(this),FieldAccessors.getY(this),0,0,1,0);

        // The tile argument becomes the ring radius, not a tile index.
        g_size = p_tile;
        hintX = (short)p_frameIndex;


    }

    @Override
    final public void setTime(long p_startTime)
    {
        startTime4 = p_startTime;
    }

    @Override
    final public void slotIndex()
    {

    }

    @Override
    final public boolean isEnabled()
    {
        return true;
    }

    /**
     * For kind 110, unit modes 1 to 4 map to mode3 52 to 55 and radius 120 to 150 in steps of 10.
     * Any other mode keeps the previous values, but the sprite is rebuilt either way.
     */
    @Override
    final public void toRowIndex(int p_tile)
    {
        // The cast through byte keeps the low 8 bits with sign, so 200 becomes -56.
        hintX = (short)(byte)p_tile;

        if(ByteReader.kindOf(this) == 110) {
            if(StaticGuards.getUnitMode(this) == 1) {
                mode3 = 52;
                g_size = 120;

            }
            if((StaticGuards.getUnitMode(this) == 2)) {
                mode3 = 53;
                g_size = 130;

            }
            else if(StaticGuards.getUnitMode(this) == 3) {
                mode3 = 54;
                g_size = 140;

            }


            else if(StaticGuards.getUnitMode(this) == 4) {
                mode3 = 55;
                g_size = 150;

            }
            sprite = new TileSprite(getMode3(this),GuardedAccessors.getSpriteColumn(this),FieldAccessors.getY(this),0,0,1,0);
        }

    }

    /**
     * The movement overrides, like slotIndex, replace the inherited steps with empty bodies.
     */
    @Override
    final public void updateMovement()
    {

    }
    @Override
    final public void updateHorizontal()
    {

    }
    @Override
    final public void updateVertical()
    {

    }
    @Override
    final public void applyMovement()
    {

    }

}
