/*
 * FrameSprite is a Mob that picks a per-instance animation table in its constructor from
 * spanCount, paints one cell of that table each frame, and runs per-tick chase, update and step
 * movement. The five static tables are built by _cinitclone and nulled by _clears. The constructor
 * reads them through the frame getters, so _cinitclone must run before any FrameSprite is built,
 * or tileData is taken as null. Each static getter returns its field only when a guard value read
 * from another class passes its test, and otherwise returns 0, false or null. paint indexes
 * tileData as [mode][part][frame], and each cell value chooses the source offsets of the drawn
 * image cell.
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

public final class FrameSprite extends Mob
{
    /**
     * Each table holds five modes of three part rows each, and each row holds one cell value per
     * frame.
     */
    private static byte[][][] idleFrameTable;
    private static byte[][][] walkFrameTable;
    private static byte[][][] attackFrameTable;
    private static byte[][][] hitFrameTable;
    private static byte[][][] deathFrameTable;

    static {
        // Runs once at class load, before any static table is read.
        StaticGuards.setGuardLimit(75);
        ObjectAccessors.init();
    }

    /**
     * The arguments are stored as given, and extraState, trailX and cost are also copied into
     * bodyX, bodyY and originX. healthPoints starts at 5 and is later the divisor paint uses to
     * size clipLeft. The constructor ends by choosing tileData from spanCount.
     */
    public FrameSprite(final int rank, final int spriteRow, final int spanCount, final String title, final int extraState, final int trailX, final int cost, final int hintX) {
        this.tier = (byte)1;
        this.spanCount = spanCount;
        this.rank = rank;
        this.spriteRow = spriteRow;
        this.extraState = extraState;
        this.trailX = trailX;
        this.bodyX = extraState;
        this.bodyY = trailX;
        this.title = title;
        this.cost = cost;
        this.originX = cost;
        this.hintX = (short)hintX;
        this.maxHealth = 1;
        this.facing = 0;
        this.healthPoints = 5;
        this.clipLeft = -1;
        this.boundsBottom = -1;
        this.dragStartX = 3;
        this.buffer2 = 60;
        this.modeByte = GuardedAccessors.randomBetween(50, 70);
        this.colBuffer = 50;
        this.hitY = 0;
        this.flag = -2;
        // spanCount values with no case here, such as 3 or 13, get no table from this constructor.
        // Cases 4 and 9 also zero maxHealth, and cases 6 and 9 raise colBuffer from 50 to 80.
        switch (spanCount) {
            case 0: {
                // getKind is called on an object whose constructor has not yet finished.
                final int kind = ByteReader.getKind(this);
                boolean usesWideFrames;
                // Kinds 101, 83 and 84 get the 12-frame hit table, and every other kind gets the
                // 6-frame walk table.
                if (kind == 101 || kind == 83 || kind == 84) {
                    usesWideFrames = true;
                }
                else {
                    usesWideFrames = false;
                }
                if (!usesWideFrames) {
                    this.tileData = walkFrames();
                    break;
                }
                this.tileData = hitFrames();
                break;
            }
            case 1: {
                this.tileData = attackFrames();
                break;
            }
            case 2: {
                this.tileData = idleFrames();
                break;
            }
            case 4: {
                this.maxHealth = 0;
                this.tileData = walkFrames();
                break;
            }
            case 6: {
                this.colBuffer = 80;
                this.tileData = walkFrames();
                break;
            }
            case 9: {
                this.maxHealth = 0;
                this.tileData = walkFrames();
                this.colBuffer = 80;
                break;
            }
            case 17: {
                this.tileData = deathFrames();
                break;
            }
            case 12:
            case 16:
            case 18: {
                // Unlike the other cases, this builds a new zero-filled table of 5 modes by 3 rows
                // by 6 frames for each instance, so every frame paints cell value 0. The table is
                // not shared with other sprites.
                this.tileData = new byte[][][] { new byte[][] { new byte[6], new byte[6], new byte[6] }, new byte[][] { new byte[6], new byte[6], new byte[6] }, new byte[][] { new byte[6], new byte[6], new byte[6] }, new byte[][] { new byte[6], new byte[6], new byte[6] }, new byte[][] { new byte[6], new byte[6], new byte[6] } };
                // With healthPoints at 1, paint's clipLeft for kinds at or below 92 equals the
                // full frame height whenever healthOf returns the field.
                this.healthPoints = 1;
                break;
            }
            default:
                break;
        }
        // Starts the timer that recycle compares against before it sends a ping, and recycle
        // resets it to the current time after each ping.
        this.frameDuration = EntityAccessors.timeNow();
    }

    /**
     * Starts at 60 for every instance.
     */
    public int buffer2;
    /**
     * Set once per instance from GuardedAccessors.randomBetween(50, 70).
     */
    private int modeByte;
    /**
     * Starts at 50, or at 80 for spanCount 6 and 9.
     */
    private int colBuffer;
    /**
     * paint sets this to true when the sprite's frame has an image to draw, and to false when it
     * has none.
     */
    private boolean paused;

    /**
     * True only when spanOf reports 16. recycle reaches this through isSlotIndexAlt and uses it to
     * hold back chasing, wandering and moving toward a target.
     */
    private boolean slotIndexAlt() {
        boolean result;
        if (FieldAccessors.spanOf(this) == 16) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    // Builds the static frame tables returned by the frame getters below.
    public static void _cinitclone() {
        // Cell values are read in paint. For kinds above 92, value / 3 picks the source column and
        // value % 3 picks the row, so 4 gives column 1, row 1 and 5 gives column 1, row 2. For
        // other kinds the value is multiplied by the scale. In the idle table, mode 2 rows hold 6
        // frames while the other modes hold 8, and paint's frame reset covers the shorter rows.
        FrameSprite.idleFrameTable = new byte[][][] {
            new byte[][] { new byte[8], new byte[8], new byte[8] },
            new byte[][] { { 0, 0, 1, 1, 0, 0, 2, 2 }, { 1, 1, 0, 0, 2, 2, 0, 0 }, { 2, 2, 0, 0, 1, 1, 0, 0 } },
            new byte[][] { { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 } } };
        FrameSprite.walkFrameTable = new byte[][][] {
            new byte[][] { new byte[6], new byte[6], new byte[6] },
            new byte[][] { { 0, 0, 1, 1, 2, 2 }, { 1, 1, 0, 0, 2, 2 }, { 2, 2, 0, 0, 1, 1 } },
            new byte[][] { { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } } };
        FrameSprite.attackFrameTable = new byte[][][] {
            new byte[][] { new byte[6], new byte[6], new byte[6] },
            new byte[][] { { 1, 1, 1, 0, 0, 0 }, { 1, 1, 1, 0, 0, 0 }, { 1, 1, 1, 0, 0, 0 } },
            new byte[][] { { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } } };
        // The rows hold 12 frames, twice as many as the walk table, and each value is held for
        // four frames instead of two.
        FrameSprite.hitFrameTable = new byte[][][] {
            new byte[][] { new byte[12], new byte[12], new byte[12] },
            new byte[][] { { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2 }, { 1, 1, 1, 1, 0, 0, 0, 0, 2, 2, 2, 2 }, { 2, 2, 2, 2, 0, 0, 0, 0, 1, 1, 1, 1 } },
            new byte[][] { { 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3 }, { 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3 }, { 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 } } };
        // Mode 1 steps through values 0 to 3, three frames each. Modes 0 and 3 switch from 4 to 5
        // and back, four frames at a time.
        FrameSprite.deathFrameTable = new byte[][][] {
            new byte[][] { { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 }, { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 }, { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 } },
            new byte[][] { { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 }, { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 }, { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 }, { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 }, { 4, 4, 4, 4, 5, 5, 5, 5, 4, 4, 4, 4 } },
            new byte[][] { { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 } } };
    }

    /**
     * After this call every frame getter returns null, and stays that way until _cinitclone runs
     * again.
     */
    public static void _clears() {
        FrameSprite.idleFrameTable = null;
        FrameSprite.walkFrameTable = null;
        FrameSprite.attackFrameTable = null;
        FrameSprite.hitFrameTable = null;
        FrameSprite.deathFrameTable = null;
    }

    /**
     * The argument is cast to Image, so any other type throws ClassCastException when the guard
     * passes. paint uses the width for boundsBottom.
     */
    public static int frameWidthOf(final Object o) {
        int frameWidth;
        if (EntityAccessors.guardLevel() <= 0) {
            frameWidth = ImageAsset.frameWidth((Image)o);
        }
        else {
            frameWidth = 0;
        }
        return frameWidth;
    }

    public static byte[][][] tileDataOf(final Object o) {
        byte[][][] tileData;
        // stateFlag must be strictly positive. paint calls this getter four times per draw and
        // indexes each result without a null check.
        if (FieldAccessors.stateFlag() > 0) {
            tileData = ((Mob)o).tileData;
        }
        else {
            tileData = null;
        }
        return tileData;
    }

    public static boolean isSlotIndexAlt(final Object o) {
        boolean slotIndexAlt;
        // When guardLevel is positive this returns false, and recycle then treats the sprite as
        // not blocked by span 16.
        if (EntityAccessors.guardLevel() <= 0) {
            slotIndexAlt = ((FrameSprite)o).slotIndexAlt();
        }
        else {
            slotIndexAlt = false;
        }
        return slotIndexAlt;
    }

    public static int healthOf(final Object o) {
        int healthPoints;
        // Unlike its sibling getters, this one returns the field only when guardCount is negative,
        // and returns 0 at zero or above. paint divides a frame height by this result.
        if (EntryUtil.guardCount() < 0) {
            healthPoints = ((Mob)o).healthPoints;
        }
        else {
            healthPoints = 0;
        }
        return healthPoints;
    }

    public static byte[][][] deathFrames() {
        byte[][][] deathFrameTable;
        // This passes at zero, since it tests drawFlag() >= 0.
        if (Draw.drawFlag() >= 0) {
            deathFrameTable = FrameSprite.deathFrameTable;
        }
        else {
            deathFrameTable = null;
        }
        return deathFrameTable;
    }

    public static byte[][][] idleFrames() {
        byte[][][] idleFrameTable;
        // Passes when guardState is zero or negative.
        if (StringDecoder.guardState() <= 0) {
            idleFrameTable = FrameSprite.idleFrameTable;
        }
        else {
            idleFrameTable = null;
        }
        return idleFrameTable;
    }

    public static int frameHeightOf(final Object o) {
        int frameHeight;
        // Needs flagValue strictly above 0, while walkFrames accepts 0. With flagValue at 0,
        // walkFrames still returns its table but this returns 0.
        if (GuardedAccessors.flagValue() > 0) {
            frameHeight = ImageAsset.frameHeight((Image)o);
        }
        else {
            frameHeight = 0;
        }
        return frameHeight;
    }

    public static byte[][][] walkFrames() {
        byte[][][] walkFrameTable;
        if (GuardedAccessors.flagValue() >= 0) {
            walkFrameTable = FrameSprite.walkFrameTable;
        }
        else {
            walkFrameTable = null;
        }
        return walkFrameTable;
    }

    public static byte[][][] hitFrames() {
        byte[][][] hitFrameTable;
        // hitFrames, attackFrames, tileDataOf and damageOf all share the same stateFlag() > 0
        // test, so they pass or fail together.
        if (FieldAccessors.stateFlag() > 0) {
            hitFrameTable = FrameSprite.hitFrameTable;
        }
        else {
            hitFrameTable = null;
        }
        return hitFrameTable;
    }

    public static int damageOf(final Object o) {
        int damage;
        if (FieldAccessors.stateFlag() > 0) {
            // paint subtracts this value from the draw y of the main cell. A damage of 3 draws the
            // cell 3 units higher.
            damage = ((Mob)o).damage;
        }
        else {
            damage = 0;
        }
        return damage;
    }

    public static byte[][][] attackFrames() {
        byte[][][] attackFrameTable;
        if (FieldAccessors.stateFlag() > 0) {
            attackFrameTable = FrameSprite.attackFrameTable;
        }
        else {
            attackFrameTable = null;
        }
        return attackFrameTable;
    }

    @Override
    public final boolean canMove() {
        boolean result;
        // True only when spanOf reports 12, the same span that gets the zero-filled table in the
        // constructor.
        if (FieldAccessors.spanOf(this) == 12) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean canAttack() {
        boolean result;
        // True only for span 13.
        if (FieldAccessors.spanOf(this) == 13) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final void paint(final TileRenderer tileRenderer) {
        // Nothing is drawn for kinds 103 and 149 while phaseOf is 1, for span 18, or while hidden.
        // The body and base are drawn first, then the frame cell, unit icon, selection and
        // overlay, then the superclass paint.
        if ((StaticGuards.phaseOf(this) != 1 || (ByteReader.getKind(this) != 103 && ByteReader.getKind(this) != 149)) && FieldAccessors.spanOf(this) != 18 && !StaticGuards.isHidden(this)) {
            Draw.drawBody(this, tileRenderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
            StaticGuards.drawBase(this, tileRenderer);
            final SpriteFrame frameFor = FieldAccessors.frameFor((short)ByteReader.getKind(this));
            int mode;
            // With the five-mode tables, a mode of 7 falls back to 0. Negative modes are not
            // clamped.
            if ((mode = EntityAccessors.getMode(this)) > tileDataOf(this).length - 1) {
                mode = 0;
            }
            final int frame = EntryUtil.getFrame(this);
            final byte[][] array = tileDataOf(this)[mode];
            int part;
            // Each mode has three part rows, so any part above 2 reads row 2. Part 4, for example,
            // reads row 2.
            if (GuardedAccessors.getPart(this) > 2) {
                part = 2;
            }
            else {
                part = GuardedAccessors.getPart(this);
            }
            // A frame number past the end of the chosen part resets the frame index to 0. The later
            // lookups read EntryUtil.getFrame again, so they use the reset index.
            if (frame > array[part].length - 1) {
                this.active = 0;
            }
            if (EntryUtil.imageOf(frameFor) != null) {
                // A negative sprite width makes paint compute clipLeft and boundsBottom from the
                // image. Kinds above 92 other than span 16 use a third of the height and half the
                // width: a 96 by 64 image gives 32 and 32. Other kinds divide the height by
                // healthOf and take the full width.
                if (GuardedAccessors.spriteWidthOf(this) < 0) {
                    if (ByteReader.getKind(this) > 92 && FieldAccessors.spanOf(this) != 16) {
                        this.clipLeft = frameHeightOf(GuardedAccessors.getImage(EntryUtil.imageOf(frameFor))) / 3;
                        this.boundsBottom = frameWidthOf(GuardedAccessors.getImage(EntryUtil.imageOf(frameFor))) / 2;
                    }
                    else {
                        this.clipLeft = frameHeightOf(GuardedAccessors.getImage(EntryUtil.imageOf(frameFor))) / healthOf(this);
                        this.boundsBottom = frameWidthOf(GuardedAccessors.getImage(EntryUtil.imageOf(frameFor)));
                    }
                }
                final byte[][] array2 = tileDataOf(this)[mode];
                int part2;
                if (GuardedAccessors.getPart(this) > 2) {
                    part2 = 2;
                }
                else {
                    part2 = GuardedAccessors.getPart(this);
                }
                // For kinds at or below 92, srcX stays 0 and this product alone moves the source.
                // A cell value of 3 at scale 16 gives 48.
                int scale = array2[part2][EntryUtil.getFrame(this)] * Draw.getScale(this);
                int srcX;
                // For kinds above 92 the cell value is split in two. Value 5 with sprite width 20
                // and scale 16 gives srcX = 5 / 3 * 20 = 20 and scale = 16 * (5 % 3) = 32.
                if (ByteReader.getKind(this) > 92) {
                    final byte[][] array3 = tileDataOf(this)[mode];
                    int part3;
                    if (GuardedAccessors.getPart(this) > 2) {
                        part3 = 2;
                    }
                    else {
                        part3 = GuardedAccessors.getPart(this);
                    }
                    srcX = array3[part3][EntryUtil.getFrame(this)] / 3 * GuardedAccessors.spriteWidthOf(this);
                    final byte[][] array4 = tileDataOf(this)[mode];
                    int part4;
                    if (GuardedAccessors.getPart(this) > 2) {
                        part4 = 2;
                    }
                    else {
                        part4 = GuardedAccessors.getPart(this);
                    }
                    scale = Draw.getScale(this) * (array4[part4][EntryUtil.getFrame(this)] % 3);
                }
                else {
                    srcX = 0;
                }
                EntryUtil.drawSprite(this, tileRenderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
                // Both branches pass the same arguments to drawCell, and the highlighted branch
                // also resets facing to 0. The transform is 2 only when the raw part exceeds 2, so
                // part 3 reads row 2 and is drawn with transform 2.
                if (EntityAccessors.isHighlighted(this)) {
                    this.facing = 0;
                    final ImageAsset imageAsset = EntryUtil.imageOf(frameFor);
                    final int column = GuardedAccessors.spriteWidthOf(this);
                    final int scale2 = Draw.getScale(this);
                    int transform;
                    if (GuardedAccessors.getPart(this) > 2) {
                        transform = 2;
                    }
                    else {
                        transform = 0;
                    }
                    EntityAccessors.drawCell(tileRenderer, imageAsset, srcX, scale, column, scale2, transform, GuardedAccessors.getX(this), FieldAccessors.getY(this) - ObjectAccessors.getBaseOffset(this) + StaticGuards.getBaseY(this) - damageOf(this), 33);
                }
                else {
                    final ImageAsset imageAsset2 = EntryUtil.imageOf(frameFor);
                    final int column2 = GuardedAccessors.spriteWidthOf(this);
                    final int scale3 = Draw.getScale(this);
                    int transform;
                    if (GuardedAccessors.getPart(this) > 2) {
                        transform = 2;
                    }
                    else {
                        transform = 0;
                    }
                    EntityAccessors.drawCell(tileRenderer, imageAsset2, srcX, scale, column2, scale3, transform, GuardedAccessors.getX(this), FieldAccessors.getY(this) - ObjectAccessors.getBaseOffset(this) + StaticGuards.getBaseY(this) - damageOf(this), 33);
                }
                // Drawn only when selected and the base offset is 0. The second offset is
                // overlayRow * 17 plus 17 on alternate pairs of ticks. At tick 6 with a nonzero
                // mode, 2 * 17 + (6 / 2 % 2) * 17 = 51, and at tick 4 it is 34.
                if (EntityAccessors.isSelected(this) && ObjectAccessors.getBaseOffset(this) == 0) {
                    final ImageAsset overlayImage = GuardedAccessors.overlayImage();
                    int overlayRow;
                    if (mode != 0) {
                        overlayRow = 2;
                    }
                    else {
                        overlayRow = 0;
                    }
                    EntityAccessors.drawCell(tileRenderer, overlayImage, 0, overlayRow * 17 + FieldAccessors.computeAnimTick() / 2 % 2 * 17, 28, 17, 0, GuardedAccessors.getX(this) + 1, FieldAccessors.getY(this) + StaticGuards.getBaseY(this) - 4, 3);
                }
                // This is set only when the frame's image exists. The icon, selection and overlay
                // calls below run either way.
                this.paused = true;
            }
            else {
                this.paused = false;
            }
            // Draws the icon above the sprite, lifted by the foot offset, the base offset, the
            // scale and 20 more units.
            Draw.drawUnitIcon(this, tileRenderer, GuardedAccessors.getX(this) - 1, FieldAccessors.getY(this) - EntityAccessors.getFootOffset(this) - ObjectAccessors.getBaseOffset(this) + StaticGuards.getBaseY(this) - Draw.getScale(this) - 20, 2);
            EntityAccessors.drawSelection(this, tileRenderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
            StaticGuards.drawOverlay(this, tileRenderer);
            super.paint(tileRenderer);
        }
    }

    @Override
    public final void updateChase() {
        // Chase is skipped for flagged kind 103, kind code 5, dead units and fixed units. After
        // that, one of three branches runs: locked, holding inventory entries, or neither.
        if (ByteReader.isFlagged(this) && ByteReader.getKind(this) == 103) {
            return;
        }
        if (ObjectAccessors.getKindCode(this) == 5 || EntityAccessors.isDead(this) || ObjectAccessors.isFixed(this)) {
            return;
        }
        if (Draw.isLocked(this)) {
            // In the locked branch the unit only turns toward the target found by its own code.
            // The anchor ends holding this unit's own position, and the offsets and mode are
            // zeroed. A target in mode 4 is ignored.
            final Unit target = Draw.findByCode(Accessors.getCode(this), (byte)0);
            if (target != null) {
                if (EntityAccessors.getMode(target) != 4) {
                    this.anchorX2 = GuardedAccessors.getX(target);
                    this.anchorY2 = FieldAccessors.getY(target);
                    this.offsetX = 0;
                    this.offsetY = 0;
                    this.mode = 0;
                    this.anchorX2 = GuardedAccessors.getX(this);
                    this.anchorY2 = FieldAccessors.getY(this);
                    // About one call in 30 sets waitTicks to 20.
                    if (ByteReader.randomInt(30) == 0) {
                        this.waitTicks = 20;
                    }
                    // Facing 2 means the target lies at a smaller x and 3 means at the same or
                    // larger x, the same codes updateMovement uses for steps along x.
                    if (GuardedAccessors.getX(this) > GuardedAccessors.getX(target)) {
                        this.facing = 2;
                    }
                    else {
                        this.facing = 3;
                    }
                }
            }
            else {
                // When no target matches the code, inverted is cleared, in this branch and in the
                // two branches below.
                this.inverted = false;
            }
        }
        else if (Draw.getInventory(this) != null && EntryUtil.sizeOf(Draw.getInventory(this)) > 0 && !Draw.isLocked(this)) {
            // Only the first inventory entry is used, and its slot x and slot code select the
            // target.
            final ItemSlot itemSlot = (ItemSlot)EntryUtil.getEntry(Draw.getInventory(this), 0);
            // While the time since getLastTime is within getTimeout, the unit engages only when
            // the target is within the item's use range. Once the timeout has passed, it engages
            // at once and hands its handler to the slot, with no range check.
            if (FieldAccessors.currentTime() - Accessors.getLastTime(this) <= ByteReader.getTimeout(this)) {
                final Unit target = Draw.findByCode(GuardedAccessors.getSlotX(itemSlot), EntryUtil.getSlotCode(itemSlot));
                if (target != null) {
                    if (EntityAccessors.getMode(target) != 4) {
                        this.anchorX2 = GuardedAccessors.getX(target);
                        this.anchorY2 = FieldAccessors.getY(target);
                        final int itemRange = Accessors.getUseRange(GuardedAccessors.getSlotItem(itemSlot));
                        if (EntityAccessors.withinRange(GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getHeightOffset(this), GuardedAccessors.getX(target), FieldAccessors.getY(target)) <= itemRange) {
                            this.targetIndex = GuardedAccessors.getSlotX(itemSlot);
                            GuardedAccessors.engage(this);
                            StaticGuards.lockUnit(this);
                        }
                        else if (GuardedAccessors.absValue(GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) >= 4 || GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getTargetY(this)) >= 4) {
                            FieldAccessors.stop(this);
                        }
                    }
                    else {
                        FieldAccessors.stop(this);
                    }
                }
                else {
                    this.inverted = false;
                }
            }
            else {
                this.targetIndex = GuardedAccessors.getSlotX(itemSlot);
                itemSlot.handler = EntryUtil.getHandler(this);
                GuardedAccessors.engage(this);
                StaticGuards.lockUnit(this);
            }
        }
        else {
            final Unit target = Draw.findByCode(Accessors.getCode(this), (byte)0);
            if (target != null) {
                if (EntityAccessors.getMode(target) != 4) {
                    this.anchorX2 = GuardedAccessors.getX(target);
                    this.anchorY2 = FieldAccessors.getY(target);
                    // Here the reach limit is the unit's own getMaxRange instead of an item range.
                    // Within it, the unit holds position and turns toward the target as in the
                    // locked branch.
                    if (EntityAccessors.withinRange(GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getHeightOffset(this), GuardedAccessors.getX(target), FieldAccessors.getY(target)) <= ObjectAccessors.getMaxRange(this)) {
                        this.offsetX = 0;
                        this.offsetY = 0;
                        this.mode = 0;
                        this.anchorX2 = GuardedAccessors.getX(this);
                        this.anchorY2 = FieldAccessors.getY(this);
                        if (ByteReader.randomInt(30) == 0) {
                            this.waitTicks = 20;
                        }
                        if (GuardedAccessors.getX(this) > GuardedAccessors.getX(target)) {
                            this.facing = 2;
                        }
                        else {
                            this.facing = 3;
                        }
                    }
                    else if (GuardedAccessors.absValue(GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) >= 4 || GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getTargetY(this)) >= 4) {
                        FieldAccessors.stop(this);
                    }
                }
            }
            else {
                this.inverted = false;
            }
        }
    }

    @Override
    public final void recycle() {
        // The superclass recycle runs first, so everything below sees its results.
        super.recycle();
        if (!StaticGuards.isFrozen(this)) {
            final long timeNow = EntityAccessors.timeNow();
            // A ping goes out only once the elapsed time reaches 5000, and frameDuration is then
            // reset to the current time.
            if (timeNow - ByteReader.getLastTick(this) >= 5000L) {
                this.frameDuration = timeNow;
                GuardedAccessors.sendPing(StaticGuards.getSession(), (short)StaticGuards.getId(this));
            }
        }
        EntryUtil.updateEntry(this);
        if (EntryUtil.isActive(this)) {
            ObjectAccessors.tick(this);
            // Movement choices are skipped in modes 2, 3 and 4. An alerted unit that is not
            // charging chases while it has a path, or moves toward its target when it has none. A
            // unit that is not alerted wanders.
            if (EntityAccessors.getMode(this) != 4 && EntityAccessors.getMode(this) != 3 && EntityAccessors.getMode(this) != 2) {
                if (StaticGuards.isAlerted(this) && !ObjectAccessors.isCharging(this)) {
                    if (Accessors.getPathLength(this) > 0) {
                        // Chase runs unless the unit is locked, or is at once highlighted, busy
                        // and in span 16. The other two actions need every one of those conditions
                        // to be false, and the unit must not be pending.
                        if (!Draw.isLocked(this) && (!EntityAccessors.isHighlighted(this) || !StaticGuards.isBusy(this) || !isSlotIndexAlt(this))) {
                            FieldAccessors.chase(this);
                        }
                    }
                    else if (!EntityAccessors.isHighlighted(this) && !StaticGuards.isBusy(this) && !EntryUtil.isPending(this) && !isSlotIndexAlt(this)) {
                        Draw.moveTowardTarget(this);
                    }
                }
                else if (!Draw.isLocked(this) && !EntityAccessors.isHighlighted(this) && !StaticGuards.isBusy(this) && !EntryUtil.isPending(this) && !isSlotIndexAlt(this)) {
                    Accessors.wander(this);
                }
            }
            // The board index is computed from the unit's offset point, not its raw x and y.
            // moveTo runs in any mode, gated only by the lock, highlight, busy and pending checks.
            final int computeIndex = FieldAccessors.computeIndex(StaticGuards.getBoardBound(), GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getHeightOffset(this));
            if (!Draw.isLocked(this) && !EntityAccessors.isHighlighted(this) && !StaticGuards.isBusy(this) && !EntryUtil.isPending(this)) {
                ByteReader.moveTo(this, ObjectAccessors.getMoveSpeed(this), computeIndex);
            }
        }
    }

    @Override
    public final void updateMovement() {
        // Dead or inactive units skip stepping and have their anchor pinned to their own position.
        // A live unit mid-move is left alone until it stops.
        if (EntryUtil.isActive(this) && !EntityAccessors.isDead(this)) {
            if (!EntryUtil.isMoving(this)) {
                // x is settled before y, and each step is radius plus margin long. With radius 6,
                // margin 2, x 100 and target x 80, the gap of 20 exceeds 8, so offsetX becomes -8
                // and facing becomes 2.
                if (GuardedAccessors.absValue(GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this)) {
                    this.offsetY = 0;
                    this.mode = 1;
                    if (GuardedAccessors.absValue(GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this)) {
                        if (GuardedAccessors.getX(this) > ByteReader.getTargetX(this)) {
                            this.offsetX = -(ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this));
                            // moveSteps takes the current part value from getPart.
                            this.moveSteps = GuardedAccessors.getPart(this);
                            this.facing = 2;
                        }
                        else {
                            this.offsetX = ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this);
                            this.moveSteps = GuardedAccessors.getPart(this);
                            this.facing = 3;
                        }
                    }
                    else {
                        this.offsetX = ByteReader.getTargetX(this) - GuardedAccessors.getX(this);
                    }
                }
                else if (GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getTargetY(this)) > ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this)) {
                    this.offsetX = 0;
                    this.mode = 1;
                    if (GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getTargetY(this)) > ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this)) {
                        if (FieldAccessors.getY(this) > GuardedAccessors.getTargetY(this)) {
                            this.offsetY = -(ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this));
                            this.moveSteps = GuardedAccessors.getPart(this);
                            this.facing = 1;
                        }
                        else {
                            this.offsetY = ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this);
                            this.moveSteps = GuardedAccessors.getPart(this);
                            this.facing = 0;
                        }
                    }
                    else {
                        this.offsetY = GuardedAccessors.getTargetY(this) - FieldAccessors.getY(this);
                    }
                }
                else {
                    // Within reach on both axes the unit has arrived. If it has an effect, effect
                    // 43 is spawned, LevelMap.score is set to 10 and notified is raised, and then
                    // both offsets are zeroed.
                    if (GuardedAccessors.hasEffect(this)) {
                        FieldAccessors.spawnEffect(43, GuardedAccessors.getX(this), FieldAccessors.getY(this));
                        LevelMap.score = 10;
                        this.notified = true;
                    }
                    this.offsetX = 0;
                    this.offsetY = 0;
                    // On arrival in phase 0, kinds 103 and 149 also spawn effect 54 twenty units
                    // above the unit and set pressIndex to 1.
                    if (ByteReader.getKind(this) == 103 || ByteReader.getKind(this) == 149) {
                        if (StaticGuards.phaseOf(this) == 0) {
                            FieldAccessors.spawnEffect(54, GuardedAccessors.getX(this), FieldAccessors.getY(this) - 20);
                            this.pressIndex = (byte)1;
                        }
                    }
                }
            }
        }
        else {
            this.anchorX2 = GuardedAccessors.getX(this);
            this.anchorY2 = FieldAccessors.getY(this);
        }
    }
}
