/*
 * Moves a unit in a short arc from a clamped start point, settles it when the arc ends, runs an
 * optional frame animation, and flags it once a fixed time has passed. The constructor clamps the
 * position to a 48-pixel margin inside the width and height limits and seeds the velocity and the
 * direction tick counter. recycle runs per tick: it moves the body while ticks remain, settles it
 * at zero, counts animation and delay frames, and sets isScrollEnabled when the animation ends or
 * lifetime seconds have passed since creation. paint and drawStatusIcons both look up a sprite
 * frame by kind and type id, and paint adds star, selection and badge overlays.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.Mathx;

/**
 * Sprite with auto-destroy after timeout.
 */
public final class TimedSprite extends Unit {
    /**
     * Seconds after createdTime at which recycle sets isScrollEnabled; the constructor fixes it at
     * 60.
     */
    private int lifetime;
    /**
     * Animation frames counted by recycle while isAnimating holds, compared against frameCount
     * from Unit.
     */
    private int frameCount3;
    /**
     * Creation time in milliseconds, taken from nowMillis.
     */
    private long createdTime;
    public short blendColor;
    public byte count1;
    private int yspeed;
    /**
     * Ticks left in the arc; recycle() counts it down.
     */
    public int direction;
    /**
     * Set when the cell under the settled position reports state 2.
     */
    private boolean shakeX;
    public boolean isScrollEnabled;
    /**
     * Cleared by the constructor and again when the delay counter passes 40.
     */
    public boolean forceBackwardSearch;
    /**
     * Cached height of the current frame image, refreshed by paint and drawStatusIcons while
     * unitMode is 0.
     */
    private int frameHeight;

    public TimedSprite(int posY, byte tried, String lvl, int moveDist, int moveSpeed, short collision, byte cost) {
        this.rank = posY;
        this.tier = tried;
        this.title = lvl;

        // Each axis is clamped to [48, limit - 48], so moveDist 20 becomes 48 and, with a width
        // limit of 240, 230 becomes 192. If a limit is under 96, the upper clamp runs last and
        // wins, leaving a value below 48.
        if (moveDist < 48) {
            moveDist = 48;
        }
        if (moveDist > ImageBank.getWidthLimit(StaticGuards.getSaveDirectory()) - 48) {
            moveDist = ImageBank.getWidthLimit(StaticGuards.getSaveDirectory()) - 48;
        }

        if (moveSpeed < 48) {
            moveSpeed = 48;
        }
        if (moveSpeed > Draw.getHeightLimit(StaticGuards.getSaveDirectory()) - 48) {
            moveSpeed = Draw.getHeightLimit(StaticGuards.getSaveDirectory()) - 48;
        }

        // moveDist ends up as the x coordinate and moveSpeed as the y coordinate.
        bodyX = moveDist;
        bodyY = moveSpeed;
        blendColor = collision;
        count1 = cost;
        // The initial velocity is a small rightward drift and an upward kick (negative velocityY);
        // recycle() adds 2 to velocityY each tick, so the sprite rises, then falls.
        velocityX = Mathx.randomIn(1, 5);
        velocityY = -GuardedAccessors.randomRange(3, 10);
        yspeed = 16;
        // Seeds the arc countdown at 3 to 9 recycle ticks.
        direction = GuardedAccessors.randomRange(3, 9);
        createdTime = Mathx.nowMillis();
        lifetime = 60;

        forceBackwardSearch = false;
    }

    /**
     * Returns lifetime only while gameLoadingReget() is negative; otherwise it returns 0, and the
     * age check in recycle then passes at once.
     */
    public static int getLifetime(Object obj) {
        return ByteReader.gameLoadingReget() < 0 ? ((TimedSprite)obj).lifetime : 0;
    }

    /**
     * Reads frameCount declared on Unit, under the same guard pattern.
     */
    public static int getFrameLimit(Object obj) {
        return Draw.guardIndex() > 0 ? ((Unit)obj).frameCount : 0;
    }

    public static int getFrameCount3(Object obj) {
        return Mathx.guardFrame() >= 0 ? ((TimedSprite)obj).frameCount3 : 0;
    }

    /**
     * Takes an Image, not a TimedSprite, and returns the frame height ImageAsset reports for it.
     */
    public static int getFrameHeight(Object obj) {
        return StaticGuards.loopIndex2() >= 0 ? ImageAsset.frameHeight((Image)obj) : 0;
    }

    public static long getCreatedTime(Object obj) {
        return Accessors.guardCreated() >= 0 ? ((TimedSprite)obj).createdTime : 0L;
    }

    @Override
    public final void paint(TileRenderer og) {
        SpriteFrame imgT = null;
        // Kinds 3, 4, 5 and 7 each use a different frame table keyed by the type id cast to short;
        // kind 6 and any other kind leave imgT null.
        switch (ImageBank.getKind(this)) {
            case 3:
                imgT = FieldAccessors.getSpriteFrameA((short) EntryUtil.getTypeId(this));
                break;
            case 4:
                imgT = GuardedAccessors.getSpriteFrameB((short) EntryUtil.getTypeId(this));
                break;
            case 5:
                imgT = GuardedAccessors.getSpriteFrameC((short) EntryUtil.getTypeId(this));
                break;
            case 6:
                break;
            case 7:
                imgT = ImageBank.getSpriteFrameD((short) EntryUtil.getTypeId(this));
                break;
        }

        if (EntryUtil.getImage(imgT) != null) {
            if (Draw.unitMode(this) == 0) {
                frameHeight = getFrameHeight(GuardedAccessors.getRawImage(EntryUtil.getImage(imgT)));
            }

            Draw.drawFrame(og, EntryUtil.getImage(imgT), GuardedAccessors.getX(this), FieldAccessors.getY(this), 33);

            // Star overlay frame is (stars - 1) * 3 + (tick / 3 % 3): a three-frame cycle per star
            // count, each frame held 3 ticks. For example, 3 stars at tick 20 gives 6 + 0 = 6,
            // drawn 6 right of and 14 above the unit.
            if (ImageBank.getKind(this) == 3 && ImageBank.getStars(this) > 1) {
                ByteReader.drawSprite(ImageBank.getAniImage(),
                    (ImageBank.getStars(this) - 1) * 3 + (Mathx.getFrameTick() / 3 % 3),
                    GuardedAccessors.getX(this) + 6, FieldAccessors.getY(this) - 14, 0, 3, og);
            }
        }

        if (FieldAccessors.isSelected(this)) {
            ImageAsset img = GuardedAccessors.getHeaderImage();
            // aniIndex flips between 0 and 1 every 2 ticks, choosing source row 0 or 17 for the 28
            // by 17 region of the header image.
            int aniIndex = Mathx.getFrameTick() / 2;
            int xx = GuardedAccessors.getX(this), yy = FieldAccessors.getY(this);
            FieldAccessors.drawRegion(og, img, 0, (aniIndex % 2) * 17, 28, 17, 0, xx, StaticGuards.getYOffset(this) + (yy - 2), 3);
        }

        if (ByteReader.showBadges()) {
            // Only kind 3 passes its star count to the badge; other kinds pass 0.
            ImageBank.drawBadge(this, og, ImageBank.getKind(this) == 3 ? ImageBank.getStars(this) : 0);
        }
    }

    @Override
    public final void recycle() {
        // This step only runs while ticks remain; the arc position moves by the current velocity
        // before gravity adds 2 to velocityY.
        if (GuardedAccessors.getTicks(this) > 0) {
            bodyX = GuardedAccessors.getX(this) + Mathx.getXchange(this);
            bodyY = FieldAccessors.getY(this) + Accessors.getYchange(this);
            velocityY = Accessors.getYchange(this) + 2;
            // When this brings direction to 0, the check below can fire in the same call.
            direction = GuardedAccessors.getTicks(this) - 1;
        }

        if (GuardedAccessors.getTicks(this) == 0) {
            // The cell state at the settled position is sampled once, and state 2 sets shakeX.
            // Setting direction to -1 moves it past 0, so neither the arc step nor this step runs
            // again.
            int pt = Mathx.cellStateAt(StaticGuards.getSaveDirectory(), GuardedAccessors.getX(this), FieldAccessors.getY(this));
            if (pt == 2) {
                shakeX = true;
            }

            moving = false;
            direction = -1;
        }

        // While animating, the body keeps moving by its velocity and frameCount3 climbs until it
        // reaches the Unit frame count, which stops movement and sets isScrollEnabled.
        if (StaticGuards.isAnimating(this)) {
            frameCount3 = getFrameCount3(this) + 1;
            bodyX = GuardedAccessors.getX(this) + Mathx.getXchange(this);
            bodyY = FieldAccessors.getY(this) + Accessors.getYchange(this);
            if (getFrameCount3(this) >= getFrameLimit(this)) {
                isScrollEnabled = true;
                moving = false;
            }
        }

        if (EntryUtil.isDelayed(this)) {
            // delayTicks climbs by 1 per tick. On the tick it reaches 41 it is reset to 0 and
            // forceBackwardSearch is cleared, so a delay counted from 0 lasts 41 ticks.
            delayTicks = Draw.getDelay(this) + 1;
            if (Draw.getDelay(this) > 40) {
                forceBackwardSearch = false;
                delayTicks = 0;
            }
        }

        // Elapsed milliseconds are truncated to whole seconds, so with lifetime 60 an age of 59999
        // ms gives 59 and waits, while 60000 ms gives 60 and sets the flag.
        if ((Mathx.nowMillis() - getCreatedTime(this)) / 1000 >= getLifetime(this)) {
            isScrollEnabled = true;
        }
    }

    @Override
    public final void drawStatusIcons(TileRenderer og, int xx, int yy) {
        // Uses the same kind-based frame lookup as paint, but draws only the frame, shifted 1 left
        // of the caller's point and with 3 in place of paint's 33, and adds no overlays.
        SpriteFrame imgT = null;
        switch (ImageBank.getKind(this)) {
            case 3:
                imgT = FieldAccessors.getSpriteFrameA((short) EntryUtil.getTypeId(this));
                break;
            case 4:
                imgT = GuardedAccessors.getSpriteFrameB((short) EntryUtil.getTypeId(this));
                break;
            case 5:
                imgT = GuardedAccessors.getSpriteFrameC((short) EntryUtil.getTypeId(this));
                break;
            case 6:
                break;
            case 7:
                imgT = ImageBank.getSpriteFrameD((short) EntryUtil.getTypeId(this));
                break;
        }

        if (EntryUtil.getImage(imgT) != null) {
            if (Draw.unitMode(this) == 0) {
                frameHeight = getFrameHeight(GuardedAccessors.getRawImage(EntryUtil.getImage(imgT)));
            }
            Draw.drawFrame(og, EntryUtil.getImage(imgT), xx - 1, yy, 3);
        }
    }
}
