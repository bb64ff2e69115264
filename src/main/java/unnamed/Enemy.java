/*
 * An enemy creature chooses its start position, switches movement modes on each phase tick, steers
 * toward units listed in its inventory, and draws an animated sprite with a status icon. The two
 * constructors differ in how the start point and rank are found: one copies a target unit's
 * position and rank, the other takes an explicit rank, has no target, and picks from the
 * creature's waypoints. calcHeightOffset and calcDepthOffset set mode, facing, speed and state
 * from distances to the target, the player or an inventory unit. recycle derives the sprite source
 * offsets from the tile table, and paint reads those offsets. Every static getter first tests a
 * global value and returns 0 or null instead of the field when that test fails.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.EntityAccessors;
import alneno.FieldAccessors;

public final class Enemy extends Creature
{
    /**
     * Types 3 and 9 get 0 and the rest get 6; paint subtracts this from y when it places the
     * sprite-sheet image, so a nonzero value lifts that image.
     */
    private byte animState;
    /**
     * Source x inside the frame image, set by recycle as min(tile / 3, 1) times the step, and
     * zeroed for -1 or zero health.
     */
    private int offsetX4;
    /**
     * Source y inside the frame image, (tile % 3) times the cell size, and zeroed for -1 or zero
     * health.
     */
    private int offsetY4;
    /**
     * First index into tileData, taken from the entity kind and reset to 0 when it runs past the
     * table.
     */
    private int frameIndex5;
    /**
     * After recycle this holds the raw tile entry; the value divided by 3 is held here only
     * briefly.
     */
    private int tileValue;
    /**
     * The constructors set this to 0 when built around a target and to 3 when built with an
     * explicit rank.
     */
    private int strength;
    
    /**
     * Places the enemy on the target's coordinates and takes its rank from the target; the
     * remaining defaults match the other constructor.
     */
    public Enemy(final Unit target, final short id, final byte group, final byte type, final byte variant) {
        super(id, group, type, variant);
        // Unused table, left as built by the original code.
        final byte[] defaults = new byte[3];
        defaults[1] = 5;
        defaults[2] = 5;
        this.animState = 0;
        this.offsetX4 = 0;
        this.offsetY4 = 0;
        this.target = target;
        this.tier = 9;
        this.rank = StaticGuards.getRank(target);
        // extraState/trailX, bodyX/bodyY and anchorX2/anchorY2 all start at the target's
        // position.
        this.extraState = GuardedAccessors.getX(target);
        this.trailX = FieldAccessors.getY(target);
        this.bodyX = GuardedAccessors.getX(target);
        this.bodyY = FieldAccessors.getY(target);
        this.anchorX2 = GuardedAccessors.getX(target);
        this.anchorY2 = FieldAccessors.getY(target);
        // Both stay -1 until paint sees a negative step and recomputes them from the frame size.
        this.boundsBottom = -1;
        this.clipLeft = -1;
        this.spriteIndex = 48;
        this.facing = 0;
        this.dragStartX = 4;
        this.mode = 0;
        this.actionState = 0;
        // spriteColumn starts somewhere between 200 and 250.
        this.spriteColumn = GuardedAccessors.randomBetween(200, 250);
        this.strength = 0;
        this.spriteLayer = 10;
        this.hitY = 0;
        this.speedBonus = 50;
        // The choice depends only on the constructor's type argument, so the lift is fixed for the
        // enemy's whole life.
        if (type == 3 || type == 9) {
            this.animState = 0;
        }
        else {
            this.animState = 6;
        }
    }
    
    public Enemy(final short id, final int rank, final byte group, final byte type, final byte variant) {
        super(id, group, type, variant);
        // Unused table, left as built by the original code.
        final byte[] defaults = new byte[3];
        defaults[1] = 5;
        defaults[2] = 5;
        this.animState = 0;
        this.offsetX4 = 0;
        this.offsetY4 = 0;
        this.target = null;
        this.tier = 9;
        this.rank = rank;
        // Start position comes from randomly picked hit boxes.
        final int cellX = Draw.getCellX(getHitBoxes(this)[ByteReader.randomInt(getHitBoxes(this).length)]);
        // x and y come from two separate random picks, so the start point can take its x from one
        // hit box and its y from another. getHitBoxes returns null unless Draw.getLayerCount() is
        // positive, so this constructor needs a positive layer count before it can read the array.
        final int y = GuardedAccessors.getPointY(getHitBoxes(this)[ByteReader.randomInt(getHitBoxes(this).length)]);
        this.extraState = cellX;
        this.trailX = y;
        this.bodyX = cellX;
        this.bodyY = y;
        this.anchorX2 = cellX;
        this.anchorY2 = y;
        this.boundsBottom = -1;
        this.clipLeft = -1;
        this.spriteIndex = 48;
        this.facing = 0;
        this.dragStartX = 4;
        this.mode = 0;
        this.actionState = 0;
        // Same 200–250 random range as the target-based constructor.
        this.spriteColumn = GuardedAccessors.randomBetween(200, 250);
        this.strength = 3;
        this.spriteLayer = 10;
        this.hitY = 0;
        this.speedBonus = 50;
        if (type == 3 || type == 9) {
            this.animState = 0;
        }
        else {
            this.animState = 6;
        }
    }
    
    @Override
    protected final void calcHeightOffset() {
        // Only phase codes 1 and 2 do anything. Each case ends in break or return on every path,
        // so phase 1 never falls into phase 2.
        switch (Draw.getPhaseCode(this)) {
            case 1: {
                this.dragStartX = 1;
                if (EntityAccessors.getKind(this) == 1) {
                    // A kind-1 enemy drops back to mode 0 when its position passes the move limit,
                    // on a 1-in-16 roll, or once its drawn point is the threshold distance or more
                    // from its aim point.
                    if (GuardedAccessors.getPosX(this) > ObjectAccessors.getMoveLimit(this) || ByteReader.randomInt(16) == 0 || EntityAccessors.distance(GuardedAccessors.getX(this) + FieldAccessors.getDeltaX(this), FieldAccessors.getY(this) + Accessors.getSpriteY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) >= Draw.getThreshold(this)) {
                        this.jumpCount = 0;
                        this.mode = 0;
                        this.offsetY = 0;
                        this.offsetX = 0;
                    }
                }
                else if (EntityAccessors.getKind(this) == 0) {
                    this.offsetY = 0;
                    this.offsetX = 0;
                    // A kind-0 enemy switches to mode 1, with a random facing from 0 to 3 and the
                    // next target index, once its position passes half the move limit or on a
                    // 1-in-12 roll. For example, a limit of 40 triggers the switch past 20.
                    if (GuardedAccessors.getPosX(this) > ObjectAccessors.getMoveLimit(this) / 2 || ByteReader.randomInt(12) == 0) {
                        this.jumpCount = 0;
                        this.mode = 1;
                        this.facing = ByteReader.randomInt(4);
                        FieldAccessors.setTargetIndex(this, ObjectAccessors.getNextTargetIndex(this));
                    }
                }
                // A kind-1 target sends the enemy to state 1 once it is more than 40 away. A
                // kind-0 target does so for state 3 only beyond twice the threshold, so a
                // threshold of 25 means beyond 50.
                if (this.getTarget(this) != null) {
                    if (EntityAccessors.getKind(this.getTarget(this)) == 1 && EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), this.getCurrentX(this), this.getCurrentY(this)) > 40) {
                        GuardedAccessors.setState(this, (byte)1);
                    }
                    if (EntityAccessors.getKind(this.getTarget(this)) == 0 && EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), this.getCurrentX(this), this.getCurrentY(this)) > (Draw.getThreshold(this) << 1)) {
                        GuardedAccessors.setState(this, (byte)3);
                        break;
                    }
                    break;
                }
                else {
                    // Without a target the distance is measured to the player, and only a distance
                    // of 41 to 79 with a 1-in-6 roll moves the enemy to state 6.
                    final int distance = EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getX(ByteReader.getPlayer()), FieldAccessors.getY(ByteReader.getPlayer()));
                    if (distance < 80 && distance > 40 && ByteReader.randomInt(6) == 0) {
                        GuardedAccessors.setState(this, (byte)6);
                        break;
                    }
                    break;
                }
            }
            case 2: {
                this.dragStartX = 1;
                if (EntityAccessors.getKind(this) == 1) {
                    // Kind 1 in phase 2 also needs health of 50 or more. flags counts the
                    // qualifying ticks up to 21 and resets to 0 on the next such tick only if the
                    // enemy is not ready, so while it is ready the count stays at 21.
                    if ((GuardedAccessors.getPosX(this) > ObjectAccessors.getMoveLimit(this) || EntityAccessors.distance(GuardedAccessors.getX(this) + FieldAccessors.getDeltaX(this), FieldAccessors.getY(this) + Accessors.getSpriteY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) >= Draw.getThreshold(this)) && ByteReader.getHealth(this) >= 50) {
                        if (this.getFlags(this) > 20 && !EntityAccessors.isReady(this)) {
                            this.jumpCount = 0;
                            this.offsetY = 0;
                            this.offsetX = 0;
                            this.mode = 0;
                            this.flags = 0;
                        }
                        // When getFlags returns 0 because its guard fails, this stores 1 on each
                        // qualifying tick, so the reset above is never reached.
                        if (this.getFlags(this) <= 20) {
                            this.flags = this.getFlags(this) + 1;
                        }
                    }
                }
                else if (EntityAccessors.getKind(this) == 0) {
                    this.offsetY = 0;
                    this.offsetX = 0;
                    // Speed follows health minus 5, so a health of 30 gives 25.
                    if (ByteReader.getHealth(this) >= 0) {
                        this.speedBonus = (short)(ByteReader.getHealth(this) - 5);
                    }
                    // Facing is re-rolled only on frame ticks divisible by 30.
                    if (FieldAccessors.getFrameTick() % 30 == 0) {
                        this.facing = ByteReader.randomInt(4);
                    }
                    // Unlike phase 1 there is no random switch: kind 0 moves to mode 1 only past
                    // the full move limit and at zero or lower health.
                    if (GuardedAccessors.getPosX(this) > ObjectAccessors.getMoveLimit(this) && ByteReader.getHealth(this) <= 0) {
                        this.jumpCount = 0;
                        FieldAccessors.setTargetIndex(this, ObjectAccessors.getNextTargetIndex(this));
                        this.mode = 1;
                    }
                }
                // The same target and player checks as in phase 1, ended with return instead of
                // break.
                if (this.getTarget(this) == null) {
                    final int distance2 = EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getX(ByteReader.getPlayer()), FieldAccessors.getY(ByteReader.getPlayer()));
                    if (distance2 < 80 && distance2 > 40 && ByteReader.randomInt(6) == 0) {
                        GuardedAccessors.setState(this, (byte)6);
                        return;
                    }
                    return;
                }
                else if (EntityAccessors.getKind(this.getTarget(this)) == 1) {
                    if (EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), this.getCurrentX(this), this.getCurrentY(this)) > 40) {
                        GuardedAccessors.setState(this, (byte)1);
                        return;
                    }
                    return;
                }
                else {
                    if (EntityAccessors.getKind(this.getTarget(this)) == 0 && EntityAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), this.getCurrentX(this), this.getCurrentY(this)) > (Draw.getThreshold(this) << 1)) {
                        GuardedAccessors.setState(this, (byte)3);
                        return;
                    }
                    return;
                }
            }
            default: {}
        }
    }
    
    @Override
    protected final void calcDepthOffset() {
        // Distances below follow the unit that the current inventory slot names; without a
        // non-empty inventory only this field changes.
        this.dragStartX = 12;
        if (Draw.getInventory(this) != null && EntryUtil.getSize(Draw.getInventory(this)) > 0) {
            // The slot is chosen by the frame counter. When the frame flag is not positive, that
            // counter reads 0 and the first slot is used.
            final ItemSlot itemSlot = (ItemSlot) EntryUtil.getEntry(Draw.getInventory(this), this.getFrameCounter(this));
            final Unit unit = Draw.findUnit(GuardedAccessors.getSlotId(itemSlot), EntryUtil.getSlotIndex(itemSlot));
            // A missing unit or one with no count left clears inverted and sends the enemy to
            // state 4.
            if (unit != null && GuardedAccessors.getCount(unit) > 0) {
                super.anchorX2 = GuardedAccessors.getX(unit);
                super.anchorY2 = FieldAccessors.getY(unit);
                Accessors.updateFrame(this);
                // Within 30 of the unit, speed becomes health minus 15 (40 gives 25). At health 15
                // or lower the enemy starts recovering and enters state 4, so at exactly 15 the
                // speed is first set to 0.
                if (EntityAccessors.distance(GuardedAccessors.getX(this) + FieldAccessors.getDeltaX(this), FieldAccessors.getY(this) + Accessors.getSpriteY(this), GuardedAccessors.getX(unit), FieldAccessors.getY(unit)) < 30) {
                    if (ByteReader.getHealth(this) >= 15) {
                        this.speedBonus = (short)(ByteReader.getHealth(this) - 15);
                    }
                    super.boundsLeft = 4;
                    if (ByteReader.getHealth(this) <= 15) {
                        Accessors.startRecover(this);
                        GuardedAccessors.setState(this, (byte)4);
                        return;
                    }
                }
                else if (ByteReader.getHealth(this) <= 50) {
                    this.speedBonus = (short)(ByteReader.getHealth(this) + 5);
                }
            }
            else {
                super.inverted = false;
                GuardedAccessors.setState(this, (byte)4);
            }
        }
    }
    
    /**
     * Returns null while ByteReader.getCounter() is positive, and recycle indexes this result
     * directly, so recycle needs that counter at or below zero.
     */
    public static byte[][][] getTileData(Object o) {
        byte[][][] tileData;
        if (ByteReader.getCounter() > 0) {
            tileData = null;
        }
        else {
            tileData = ((Mob)o).tileData;
        }
        return tileData;
    }
    
    /**
     * paint divides by this value, so a guard result of 0 raises an ArithmeticException there, and
     * paint's catch ends drawing for that call.
     */
    public static int getHealthPoints(Object o) {
        int healthPoints;
        if (EntityAccessors.getFlagValue() < 0) {
            healthPoints = ((Mob)o).healthPoints;
        }
        else {
            healthPoints = 0;
        }
        return healthPoints;
    }
    
    public static int getFrameIndex5(Object o) {
        int frameIndex5;
        if (EntryUtil.getSortOrder() < 0) {
            frameIndex5 = ((Enemy)o).frameIndex5;
        }
        else {
            frameIndex5 = 0;
        }
        return frameIndex5;
    }
    
    /**
     * While the counter is positive this reports no target, and calcHeightOffset then measures its
     * distance to the player.
     */
    public static Unit getTarget(Object o) {
        Unit target;
        if (ByteReader.getCounter() > 0) {
            target = null;
        }
        else {
            target = ((Creature)o).target;
        }
        return target;
    }
    
    public static Sprite3[] getHitBoxes(Object o) {
        Sprite3[] hitBoxes;
        if (Draw.getLayerCount() <= 0) {
            hitBoxes = null;
        }
        else {
            hitBoxes = ((Creature)o).waypoints;
        }
        return hitBoxes;
    }
    
    /**
     * Reads the height of the image passed in, not of this enemy; with a non-positive scale flag
     * it is 0, so clipLeft becomes 0.
     */
    public static int getFrameHeight(Object o) {
        int height;
        if (StaticGuards.getScaleFlag() <= 0) {
            height = 0;
        }
        else {
            height = Sprite.imageHeight((Image)o);
        }
        return height;
    }
    
    public static int getFrameCounter(Object o) {
        int frameCounter;
        if (Accessors.getFrameFlag() <= 0) {
            frameCounter = 0;
        }
        else {
            frameCounter = ((Creature)o).frameCounter;
        }
        return frameCounter;
    }
    
    public static int getFrameWidth(Object o) {
        int width;
        if (ByteReader.getCounter() > 0) {
            width = 0;
        }
        else {
            width = Sprite.imageWidth((Image)o);
        }
        return width;
    }
    
    public static int getTileValue(Object o) {
        int tileValue;
        if (GuardedAccessors.getState() <= 0) {
            tileValue = 0;
        }
        else {
            tileValue = ((Enemy)o).tileValue;
        }
        return tileValue;
    }
    
    public static int getOffsetY4(Object o) {
        int offsetY4;
        if (EntryUtil.getSortOrder() > 0) {
            offsetY4 = 0;
        }
        else {
            offsetY4 = ((Enemy)o).offsetY4;
        }
        return offsetY4;
    }
    
    /**
     * Any variant of zero or more makes this read 0.
     */
    public static int getFlags(Object o) {
        int flags;
        if (StringDecoder.getVariant() < 0) {
            flags = ((Mob)o).flags;
        }
        else {
            flags = 0;
        }
        return flags;
    }
    
    public static byte getAnimState(Object o) {
        byte animState;
        if (Draw.getLayerCount() <= 0) {
            animState = 0;
        }
        else {
            animState = ((Enemy)o).animState;
        }
        return animState;
    }
    
    public static int getOffsetX4(Object o) {
        int offsetX4;
        if (GuardedAccessors.getState() < 0) {
            offsetX4 = 0;
        }
        else {
            offsetX4 = ((Enemy)o).offsetX4;
        }
        return offsetX4;
    }
    
    public static byte getMoveType(Object o) {
        byte moveType;
        if (Accessors.getFrameFlag() < 0) {
            moveType = 0;
        }
        else {
            moveType = ((Creature)o).moveType;
        }
        return moveType;
    }
    
    /**
     * When the guard fails the target position reads as 0, so the distance checks measure to the
     * origin.
     */
    public static int getCurrentY(Object o) {
        int currentY;
        if (GuardedAccessors.getState() <= 0) {
            currentY = 0;
        }
        else {
            currentY = ((Creature)o).currentY;
        }
        return currentY;
    }
    
    public static int getCurrentX(Object o) {
        int currentX;
        if (FieldAccessors.getTileState() <= 0) {
            currentX = 0;
        }
        else {
            currentX = ((Creature)o).currentX;
        }
        return currentX;
    }
    
    /**
     * A value of 1 lets paint copy the entity facing, and only 0 allows recycle's drift offsets.
     */
    public static byte getActionState(Object o) {
        byte actionState;
        if (EntityAccessors.getFlagValue() < 0) {
            actionState = ((Creature)o).actionState;
        }
        else {
            actionState = 0;
        }
        return actionState;
    }
    
    @Override
    public final void paint(final TileRenderer tileRenderer) {
        // Any exception, including a division by zero in the clip calculation, skips the rest of
        // this call's drawing without a report.
        try {
            Draw.drawBackground(this, tileRenderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
            StaticGuards.drawLayers(this, tileRenderer);
            if (this.getActionState(this) == 1 && (GuardedAccessors.getStateIndex(this) == 1 || GuardedAccessors.getStateIndex(this) == 0)) {
                super.facing = EntityAccessors.getFacing(this);
            }
            // The move type picks the frame definition whose image is drawn below; a null image
            // skips the sprite but still draws the overlay and status.
            final SpriteFrame frame = EntryUtil.frameDefinition((short) this.getMoveType(this));
            if (EntryUtil.getFrameImage(frame) != null) {
                if (GuardedAccessors.getStep(this) < 0) {
                    // clipLeft is the frame height divided by health points and boundsBottom is
                    // half the frame width: a height of 48 with 4 points gives 12, and a width of
                    // 30 gives 15.
                    super.clipLeft = this.getFrameHeight(GuardedAccessors.getImage(EntryUtil.getFrameImage(frame))) / this.getHealthPoints(this);
                    super.boundsBottom = this.getFrameWidth(GuardedAccessors.getImage(EntryUtil.getFrameImage(frame))) / 2;
                }
                Draw.drawImageAt(tileRenderer, Draw.getSpriteSheet(), GuardedAccessors.getX(this) + EntityAccessors.getSpriteOffsetX(this), FieldAccessors.getY(this) - this.getAnimState(this), 3);
                // A ready enemy at zero or lower health draws its sprite 8 below the vertical
                // offset, with a 28×17 icon 8 above it. The icon's source row is 0 or 17 for kind
                // 0 and 34 or 51 otherwise, and it toggles every two frame ticks.
                if (EntityAccessors.isReady(this) && ByteReader.getHealth(this) <= 0) {
                    // State indices above 2 pass 2 as the draw transform; all others pass 0.
                    EntityAccessors.drawSprite(tileRenderer, EntryUtil.getFrameImage(frame), this.getOffsetX4(this), this.getOffsetY4(this), GuardedAccessors.getStep(this), Draw.getCellSize(this), (GuardedAccessors.getStateIndex(this) > 2) ? 2 : 0, GuardedAccessors.getX(this) + EntityAccessors.getSpriteOffsetX(this), FieldAccessors.getY(this) + StaticGuards.getVerticalOffset(this) + 8, 33);
                    EntityAccessors.drawSprite(tileRenderer, GuardedAccessors.getHudImage(), 0, 17 * ((EntityAccessors.getKind(this) != 0) ? 2 : 0) + FieldAccessors.getFrameTick() / 2 % 2 * 17, 28, 17, 0, GuardedAccessors.getX(this) + EntityAccessors.getSpriteOffsetX(this), FieldAccessors.getY(this) + StaticGuards.getVerticalOffset(this) - 8, 3);
                }
                else {
                    // In every other case the sprite is raised by the current health value.
                    EntityAccessors.drawSprite(tileRenderer, EntryUtil.getFrameImage(frame), this.getOffsetX4(this), this.getOffsetY4(this), GuardedAccessors.getStep(this), Draw.getCellSize(this), (GuardedAccessors.getStateIndex(this) > 2) ? 2 : 0, GuardedAccessors.getX(this) + EntityAccessors.getSpriteOffsetX(this), FieldAccessors.getY(this) - ByteReader.getHealth(this), 33);
                }
            }
            StaticGuards.drawOverlay(this, tileRenderer);
            EntityAccessors.drawStatus(this, tileRenderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
        }
        catch (Exception ex) {}
    }
    
    @Override
    public final void recycle() {
        // The kind selects the tile row and falls back to 0 when there is no such row.
        this.frameIndex5 = EntityAccessors.getKind(this);
        if (this.getFrameIndex5(this) > this.getTileData(this).length - 1) {
            this.frameIndex5 = 0;
        }
        // The state index is capped at 2 to select one of three strips; an animation index past
        // the strip's end sets boundsLeft to 0.
        if (EntryUtil.getAnimIndex(this) > this.getTileData(this)[this.getFrameIndex5(this)][(GuardedAccessors.getStateIndex(this) > 2) ? 2 : GuardedAccessors.getStateIndex(this)].length - 1) {
            super.boundsLeft = 0;
        }
        // For a tile of 7, 7 / 3 = 2, which is capped to 1, so offsetX4 equals the step. Tiles 0
        // to 2 give 0.
        this.tileValue = this.getTileData(this)[this.getFrameIndex5(this)][(GuardedAccessors.getStateIndex(this) > 2) ? 2 : GuardedAccessors.getStateIndex(this)][EntryUtil.getAnimIndex(this)] / 3;
        this.offsetX4 = ((this.getTileValue(this) > 1) ? 1 : this.getTileValue(this)) * GuardedAccessors.getStep(this);
        // The raw tile is stored again for the y offset: 7 % 3 = 1 gives one cell size.
        this.tileValue = this.getTileData(this)[this.getFrameIndex5(this)][(GuardedAccessors.getStateIndex(this) > 2) ? 2 : GuardedAccessors.getStateIndex(this)][EntryUtil.getAnimIndex(this)];
        this.offsetY4 = this.getTileValue(this) % 3 * Draw.getCellSize(this);
        if (this.getOffsetX4(this) == -1) {
            this.offsetX4 = 0;
        }
        if (this.getOffsetY4(this) == -1) {
            this.offsetY4 = 0;
        }
        // At zero or lower health the frame's origin is always used.
        if (ByteReader.getHealth(this) <= 0) {
            this.offsetY4 = 0;
            this.offsetX4 = 0;
        }
        // Both alternatives require a positive sprite y, so drift needs a nonzero delta x, action
        // state 0 and health of at least 30; offsetY takes the sign of delta x, and offsetX is
        // always 3 here.
        if (((FieldAccessors.getDeltaX(this) < 0 && Accessors.getSpriteY(this) > 0) || (FieldAccessors.getDeltaX(this) > 0 && Accessors.getSpriteY(this) > 0)) && this.getActionState(this) == 0 && ByteReader.getHealth(this) >= 30) {
            super.boundsLeft = 3;
            this.offsetY = ((FieldAccessors.getDeltaX(this) < 0) ? -3 : 3);
            this.offsetX = ((Accessors.getSpriteY(this) < 0) ? -3 : 3);
        }
        // The superclass runs only after the offsets are set.
        super.recycle();
    }
}
