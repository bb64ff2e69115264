/*
 * Defines a map unit that builds sprites from sprite-type records, steps its animation frames,
 * runs wander, return-home and chase behaviour, and plays a timed dying sequence with knockback
 * and particle effects. _cinitclone builds the static tables and _clears drops them, so
 * _cinitclone must run before decodedList or specialCodes are read. Per-instance fields are
 * written directly, but mostly read back through static accessors that return 0 or null when their
 * guard check fails. setPosition and updateStatus set mode 4 and stamp deadline, updateStatus then
 * runs its per-tick dying branch while getState reports 4, and respawn puts every counter back for
 * reuse.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.StateAccessors;

public class Mob extends Unit {

    /**
     * Created by _cinitclone and set to null by _clears.
     */
    public static PropertyBag   propertyBag;
    /**
     * Built in _cinitclone by passing encodedTable, a start of 0, a count of 30 and the value 1452
     * to StateAccessors.createTable; null after _clears.
     */
    public static ObjectList     decodedList;
    /**
     * Five codes set in _cinitclone; null after _clears.
     */
    public static short[] specialCodes;
    // Encoded text, decoded in _cinitclone()
    private static final short[] encodedTable;
    /**
     * Width of the status icon's clip rectangle, computed in drawStatusIcons while it is still 0
     * or less, and capped at 26.
     */
    private int      clipWidth;
    /**
     * Height of the status icon's clip rectangle, set with clipWidth and capped at 26.
     */
    private int      clipHeight;
    /**
     * Loops left for the state-2 animation: reset sets it to a value from randomRange(3, 5) and
     * slotIndex lowers it by one per wrap.
     */
    private byte     repeatCount;
    /**
     * Set to null by useItem whenever the inventory holds at least one slot.
     */
    public ObjectList  pendingItem = null;
    public int       spriteColumn;
    public int       spriteLayer;
    public int       spriteRow;
    public int       spriteIndex;
    public int       trailFrame;
    public int       trailY;
    public int       trailX;
    /**
     * Knockback countdown in the dying sequence: updateStatus subtracts 3 per tick and refills it
     * from delay when it reaches 0 or below.
     */
    int damage;
    public String      label;
    public int       extraState;
    /**
     * Lowered by one per slotIndex call while positive, set to 20 by updateChase on a 1-in-30
     * roll, and zeroed by respawn.
     */
    public int       waitTicks;
    public int       maxHealth;
    /**
     * Divisor that updateStatus's drawStatusIcons uses to split the sprite image height when the
     * unit width is negative.
     */
    int healthPoints;
    public int       levelIndex;
    public long      lastTickMs;
    /**
     * Counts slotIndex calls for kind 3 or 4 units that are expiring or in state 4; once it passes
     * 600, autoScroll is set.
     */
    private int      stepCounter;
    int flags;
    /**
     * Horizontal knockback offset added to the body position while dying; shrinks by 1 per refill,
     * then halves each tick once damage runs out.
     */
    private int      offsetX2;
    /**
     * Vertical counterpart of offsetX2, updated by the same rules.
     */
    private int      offsetY2;
    /**
     * Refill value for damage in the dying sequence; each refill lowers it by 2 and stops once it
     * is 2 or less.
     */
    private int      delay;
    /**
     * Animation frames indexed as [state][row][frame], where slotIndex takes the row as the frame
     * step capped at 2.
     */
    byte[][][]      tileData;
    /**
     * Ticks spent in state 4; when it reaches speed2 the dying sequence ends.
     */
    private int      ticks;
    /**
     * Tick count after which the dying sequence sets expired; respawn sets it to 5.
     */
    private int      speed2;

    /**
     * Each new unit starts with the default label from EntryUtil.
     */
    public Mob() {
        label = EntryUtil.getDefaultLabel();
    }

    static {
        // Assigned at class load, before the second static block runs, so getLookupTable can hand
        // it to _cinitclone.
        encodedTable = new short[] { 1505, 1485, 1477, 1474, 1505, 1475, 1474, 1503, 1496, 1481, 1502, 1420, 1530, 1481, 1487, 1519, 1485, 1496, 1485, 1472, 1475, 1483, 1493, 1505, 1475, 1474, 1535, 1496, 1481, 1502 };
    }

    /**
     * When StaticGuards.flagC() is negative, getLookupTable returns null and createTable receives
     * null in place of the table.
     */
    public static void _cinitclone() {
        propertyBag = new PropertyBag();
        decodedList = new ObjectList(StateAccessors.createTable(getLookupTable(), 0, 30, 1452));
        specialCodes = new short[] { 104, 103, 105, 106, 135 };
    }

    /**
     * Once this runs, decodedList and specialCodes are null until _cinitclone is called again.
     */
    public static void _clears() {
        propertyBag = null;
        decodedList = null;
        specialCodes = null;
    }

    /**
     * Looks up sprite-type record n4 and adds a sprite whose class is chosen by the record's type
     * code; n, n2 and n3 pass through unchanged as the first, fifth and sixth constructor
     * arguments, and height is passed ahead of width.
     */
    public static void spawnActor(final int n, final int n2, final int n3, final int n4) {
        final TrackInfo spriteType = GuardedAccessors.getSpriteType(n4);
        // Every branch calls idOf, typeOf, heightOf and widthOf again, so each guard is re-checked
        // for each argument; a failed guard yields 0 for that argument.
        switch (Mob.typeOf(spriteType)) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 6:
            case 9:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), Mob.typeOf(spriteType), ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                ByteReader.addSprite(new UnitSprite(n, Mob.idOf(spriteType), Mob.typeOf(spriteType), ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 7:
                ByteReader.addSprite(new AnimatedSprite(n, Mob.idOf(spriteType), Mob.typeOf(spriteType), ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 12:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), 12, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 13:
                // Type 13 splits on id: a record with id 110 becomes a ClockFace, and any other id
                // becomes an Enemy2.
                if (Mob.idOf(spriteType) == 110) {
                    ByteReader.addSprite(new ClockFace(n, Mob.idOf(spriteType), 13, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                    break;
                }
                ByteReader.addSprite(new Enemy2(n, Mob.idOf(spriteType), 13, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 14:
                ByteReader.addSprite(new ListItem(n, Mob.idOf(spriteType), 14, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 15:
                // BossSprite receives the literal 14 as its type code, not the record's type 15.
                ByteReader.addSprite(new BossSprite(n, Mob.idOf(spriteType), 14, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 16:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), 16, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 17:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), 17, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 18:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), 18, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            case 19:
                ByteReader.addSprite(new UnitSprite(n, Mob.idOf(spriteType), 19, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
            // Unlisted codes, such as 11 or 20, become a FrameSprite with type 0.
            default:
                ByteReader.addSprite(new FrameSprite(n, Mob.idOf(spriteType), 0, ByteReader.byteOf(spriteType), n2, n3, Mob.heightOf(spriteType), Mob.widthOf(spriteType)));
                break;
        }
    }

    /**
     * Linear search by id that returns the first match, or null if no sprite type has this id.
     * Despite its name, it returns a TrackInfo.
     */
    public static TrackInfo toColIndex(final int n) {
        // If idOf's guard fails, every record reports id 0, so a search for 0 would return the
        // first record and any other id would return null.
        for (int i = 0; i < EntryUtil.size(GuardedAccessors.getSpriteTypes()); ++i) {
            final TrackInfo spriteType = (TrackInfo)EntryUtil.get(GuardedAccessors.getSpriteTypes(), i);
            if (Mob.idOf(spriteType) == n) {
                return spriteType;
            }
        }
        return null;
    }

    /**
     * Advances the animation one frame per call and, at the end of a frame row, closes out states
     * 3, 2 and 1 by returning mode and offsets to 0; does nothing while the unit is idle.
     */
    public void slotIndex() {
        if (!EntryUtil.isIdle(this)) {
            this.active = EntryUtil.getFrameIndex(this) + 1;
            final int frameIndex = EntryUtil.getFrameIndex(this);
            final byte[][] array = Mob.tileDataOf(this)[StateAccessors.getState(this)];
            // The row index is the frame step capped at 2, so a step of 5 reads row 2 and a step
            // of 1 reads row 1.
            final int n = (GuardedAccessors.getFrameStep(this) > 2) ? 2 : GuardedAccessors.getFrameStep(this);
            // A wrap happens when the frame index passes the row's last index: with 4 frames,
            // index 4 exceeds 3 and active returns to 0.
            if (frameIndex > array[n].length - 1) {
                this.active = 0;
                if (StateAccessors.getState(this) == 3) {
                    this.mode = 0;
                    this.offsetX = 0;
                    this.offsetY = 0;
                }
                if (StateAccessors.getState(this) == 2) {
                    if (!ByteReader.isStuck(this)) {
                        this.mode = 0;
                        this.offsetX = 0;
                        this.offsetY = 0;
                    }
                    else {
                        // Decrements only while the count is 0 or more, so it stops at -1;
                        // starting from 3, the wraps leave 2, 1, then 0, and the third wrap ends
                        // state 2.
                        if (Mob.repeatCountOf(this) >= 0) {
                            this.repeatCount = (byte)(byte)(byte)(Mob.repeatCountOf(this) - 1);
                        }
                        if (Mob.repeatCountOf(this) <= 0) {
                            this.mode = 0;
                            this.offsetX = 0;
                            this.offsetY = 0;
                        }
                    }
                }
            }
            // A state-1 unit with no step on either axis has nothing left to walk, so it drops
            // back to mode 0.
            if (StateAccessors.getState(this) == 1 && FieldAccessors.getStepX(this) == 0 && Accessors.getCellOffsetY(this) == 0) {
                this.mode = 0;
                this.active = 0;
            }
            // Counts down toward zero and never goes below it.
            if (Accessors.getWaitTicks(this) > 0) {
                this.waitTicks = Accessors.getWaitTicks(this) - 1;
            }
            if ((StaticGuards.isExpiring(this) || StateAccessors.getState(this) == 4) && (ObjectAccessors.getKindCode(this) == 3 || ObjectAccessors.getKindCode(this) == 4)) {
                this.stepCounter = Mob.stepCounterOf(this) + 1;
                // The check is strictly greater, so autoScroll is first set on the 601st counted
                // call.
                if (Mob.stepCounterOf(this) > 600) {
                    this.autoScroll = true;
                }
            }
        }
    }

    public void setTime(final long n) {
    }

    /**
     * The sprite is drawn first, then drawAt draws over it at the unit's cell X and Y.
     */
    @Override
    public void paint(final TileRenderer tileRenderer) {
        EntryUtil.drawSprite(this, tileRenderer);
        GuardedAccessors.drawAt(this, tileRenderer, GuardedAccessors.getCellX(this), FieldAccessors.getY(this));
    }

    /**
     * Linear scan of EntryUtil.tileCodes() against this unit's tile code; an empty code array
     * gives false.
     */
    public final boolean isOnMatchingTile() {
        boolean b = false;
        for (int i = 0; i < EntryUtil.tileCodes().length; ++i) {
            if (ByteReader.getTileCode(this) == EntryUtil.tileCodes()[i]) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Per-tick AI, skipped for kind 5 and whenever the unit is frozen, pinned, engaged, dead,
     * alerted, moving, expired or idle. Kinds 3 and 4 head for their last cell and retreat from
     * the map; every other kind wanders around the point (getCellY, getPixelY), which respawn also
     * uses as its home, faces the player when close, and is pulled back when it strays too far.
     */
    public final void updateAi() {
        if (ObjectAccessors.getKindCode(this) != 5 && !StaticGuards.isFrozen(this) && !EntryUtil.isPinned(this) && !EntryUtil.isEngaged(this) && !StateAccessors.isDead(this) && !ObjectAccessors.isAlerted(this) && !FieldAccessors.isMoving(this) && !Draw.isExpired(this) && !EntryUtil.isIdle(this)) {
            if (ObjectAccessors.getKindCode(this) == 3 || ObjectAccessors.getKindCode(this) == 4) {
                this.anchorX2 = ByteReader.getAnchorX(this);
                this.anchorY2 = EntryUtil.getAnchorY(this);
                Draw.applyMove(this);
                // Retreat triggers within half the screen height of the last cell, and only if
                // canRetreat allows it; the unit then stops colliding and sets autoScroll.
                if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this), FieldAccessors.getY(this), ByteReader.getLastCellX(this), GuardedAccessors.getLastCellY(this)) <= Draw.getScreenHeight() / 2 && ObjectAccessors.canRetreat(this)) {
                    if (ObjectAccessors.getKindCode(this) == 3) {
                        FieldAccessors.spawnEffect(36, GuardedAccessors.getCellX(this), FieldAccessors.getY(this) - Draw.getTileSize(this) / 2);
                        LevelMap.score = 103;
                    }
                    else if (ObjectAccessors.getKindCode(this) == 4) {
                        for (int i = 0; i < 3; ++i) {
                            int height = Draw.getTileSize(this);
                            int width = GuardedAccessors.getWidth(this);
                            // A size of 1 or less falls back to 40, so each of the three effects
                            // is jittered by random(20) on that axis; a width of 30 gives
                            // random(15).
                            if (Draw.getTileSize(this) <= 1) {
                                height = 40;
                            }
                            if (width <= 1) {
                                width = 40;
                            }
                            FieldAccessors.spawnEffect(36, GuardedAccessors.getCellX(this) + StateAccessors.random(width / 2), FieldAccessors.getY(this) - Draw.getTileSize(this) / 2 + StateAccessors.random(height / 2));
                        }
                        LevelMap.score = 110;
                    }
                    this.autoScroll = true;
                    this.collidable = false;
                }
            }
            else if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this), FieldAccessors.getY(this), GuardedAccessors.getCellY(this), Draw.getPixelY(this)) > Draw.getRange(this) + Draw.getRange(this) / 2) {
                if (ByteReader.isReady(this) || ObjectAccessors.isPathBlocked(GuardedAccessors.getCellY(this), Draw.getPixelY(this), GuardedAccessors.getWidth(this), Draw.getTileSize(this))) {
                    this.anchorX2 = GuardedAccessors.getCellY(this);
                    this.anchorY2 = Draw.getPixelY(this);
                    Draw.applyMove(this);
                }
                else {
                    this.bodyX = GuardedAccessors.getCellY(this);
                    this.bodyY = Draw.getPixelY(this);
                    this.anchorX2 = GuardedAccessors.getCellY(this);
                    this.anchorY2 = Draw.getPixelY(this);
                }
            }
            else if (ByteReader.isReady(this) || ObjectAccessors.isPathBlocked(GuardedAccessors.getCellY(this), Draw.getPixelY(this), GuardedAccessors.getWidth(this), Draw.getTileSize(this))) {
                // jumpCount counts ticks in the current state from age; every branch that changes
                // state sets it back to 0.
                this.jumpCount = GuardedAccessors.getAge(this) + 1;
                // A state-4 unit leaves after the age update, so the dying sequence is not
                // interrupted.
                if (StateAccessors.getState(this) == 4) {
                    return;
                }
                // A pending delay freezes the unit and uses up one tick of the delay per call,
                // taking priority over all wander logic.
                if (FieldAccessors.getPendingDelay(this) > 0) {
                    this.jumpCount = 0;
                    this.mode = 0;
                    this.offsetX = 0;
                    this.offsetY = 0;
                    this.delayTicks = FieldAccessors.getPendingDelay(this) - 1;
                }
                else if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getCellOffsetY(this), GuardedAccessors.getCellX(ByteReader.getPlayer()), FieldAccessors.getY(ByteReader.getPlayer())) < 50) {
                    if (StateAccessors.getState(this) == 1) {
                        // A walking unit stops at half the usual age limit, on a 1-in-12 roll, or
                        // when its next step would reach within one step size of the leash edge,
                        // and then turns to face the player.
                        if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this) / 2 || ByteReader.randomInt(12) == 0 || StateAccessors.distanceBetween(GuardedAccessors.getCellX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getCellOffsetY(this), GuardedAccessors.getCellY(this), Draw.getPixelY(this)) >= Draw.getRange(this) - ObjectAccessors.getStepSize(this)) {
                            this.jumpCount = 0;
                            this.mode = 0;
                            this.offsetX = 0;
                            this.offsetY = 0;
                            if (GuardedAccessors.getCellX(this) > GuardedAccessors.getCellX(ByteReader.getPlayer())) {
                                this.facing = 2;
                            }
                            else {
                                this.facing = 3;
                            }
                        }
                    }
                    else if (StateAccessors.getState(this) == 0 || ByteReader.randomInt(30) == 0) {
                        this.offsetX = 0;
                        this.offsetY = 0;
                        if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this)) {
                            this.jumpCount = 0;
                            this.mode = 1;
                            this.facing = ByteReader.randomInt(4);
                            FieldAccessors.setCountdown(this, ObjectAccessors.getStepSize(this) - 2);
                        }
                        if (GuardedAccessors.getCellX(this) > GuardedAccessors.getCellX(ByteReader.getPlayer())) {
                            this.facing = 2;
                        }
                        else {
                            this.facing = 3;
                        }
                    }
                }
                else if (StateAccessors.getState(this) == 1) {
                    if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this) || ByteReader.randomInt(16) == 0 || StateAccessors.distanceBetween(GuardedAccessors.getCellX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getCellOffsetY(this), GuardedAccessors.getCellY(this), Draw.getPixelY(this)) >= Draw.getRange(this) - ObjectAccessors.getStepSize(this)) {
                        this.jumpCount = 0;
                        this.mode = 0;
                        this.offsetX = 0;
                        this.offsetY = 0;
                    }
                }
                else if (StateAccessors.getState(this) == 0) {
                    this.offsetX = 0;
                    this.offsetY = 0;
                    // An idle unit starts walking in a random direction after half the age limit
                    // or on a 1-in-12 roll, with a countdown of one step size.
                    if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this) / 2 || ByteReader.randomInt(12) == 0) {
                        this.jumpCount = 0;
                        this.mode = 1;
                        this.facing = ByteReader.randomInt(4);
                        FieldAccessors.setCountdown(this, ObjectAccessors.getStepSize(this));
                    }
                }
                // Beyond the range, the unit turns toward home along the longer axis, with ties
                // going to the vertical axis: dx 10 and dy -30 pick vertical, and since its Y is
                // below home's it gets facing 0.
                if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this), FieldAccessors.getY(this), GuardedAccessors.getCellY(this), Draw.getPixelY(this)) > Draw.getRange(this)) {
                    if (GuardedAccessors.absValue(GuardedAccessors.getCellX(this) - GuardedAccessors.getCellY(this)) > GuardedAccessors.absValue(FieldAccessors.getY(this) - Draw.getPixelY(this))) {
                        if (GuardedAccessors.getCellX(this) > GuardedAccessors.getCellY(this)) {
                            this.facing = 2;
                        }
                        else {
                            this.facing = 3;
                        }
                    }
                    else if (FieldAccessors.getY(this) > Draw.getPixelY(this)) {
                        this.facing = 1;
                    }
                    else {
                        this.facing = 0;
                    }
                    FieldAccessors.setCountdown(this, ObjectAccessors.getStepSize(this));
                }
            }
            else {
                this.bodyX = GuardedAccessors.getCellY(this);
                this.bodyY = Draw.getPixelY(this);
                this.anchorX2 = GuardedAccessors.getCellY(this);
                this.anchorY2 = Draw.getPixelY(this);
            }
        }
    }

    /**
     * Cut-down form of updateAi's wander rules with no player or leash checks, which faces its
     * target instead and sets the walk countdown through Accessors.setTimer.
     */
    public final void checkTimeoutAction() {
        if (ObjectAccessors.getKindCode(this) != 5) {
            this.jumpCount = GuardedAccessors.getAge(this) + 1;
            if (StateAccessors.getState(this) != 4) {
                if (StateAccessors.getState(this) == 1) {
                    if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this) || ByteReader.randomInt(16) == 0) {
                        this.jumpCount = 0;
                        this.mode = 0;
                        this.offsetX = 0;
                        this.offsetY = 0;
                        // The unit only turns when findUnit returns a target; otherwise it keeps
                        // its current facing.
                        final Unit target = Draw.findUnit(Accessors.getTarget(this), (byte)0);
                        if (target != null) {
                            if (GuardedAccessors.getCellX(this) > GuardedAccessors.getCellX(target)) {
                                this.facing = 2;
                            }
                            else {
                                this.facing = 3;
                            }
                        }
                    }
                }
                else if (StateAccessors.getState(this) == 0) {
                    this.offsetX = 0;
                    this.offsetY = 0;
                    if (GuardedAccessors.getAge(this) > ObjectAccessors.getRange2(this) / 2 || ByteReader.randomInt(12) == 0) {
                        this.jumpCount = 0;
                        this.mode = 1;
                        this.facing = ByteReader.randomInt(4);
                        Accessors.setTimer(this, ObjectAccessors.getStepSize(this));
                    }
                }
            }
        }
    }

    /**
     * Chase step for units with a target. With an inventory, the first slot's item is used once
     * the cooldown has passed or the slot's unit is within use range; without one, the unit closes
     * on its target and halts inside the maximum distance.
     */
    public void updateChase() {
        if (ObjectAccessors.getKindCode(this) != 5 && !StateAccessors.isDead(this) && !ObjectAccessors.isAlerted(this)) {
            if (Draw.getInventory(this) != null && EntryUtil.size(Draw.getInventory(this)) > 0) {
                final ItemSlot itemSlot = (ItemSlot)EntryUtil.get(Draw.getInventory(this), 0);
                // The cooldown test is strict, so an elapsed time equal to the cooldown still
                // falls through to the range check below.
                if (FieldAccessors.currentTime() - Accessors.getLastTime(this) > ByteReader.getCooldown(this)) {
                    this.lastTime = GuardedAccessors.getSlotId(itemSlot);
                    itemSlot.handler = EntryUtil.getHandler(this);
                    GuardedAccessors.moveToTarget(this);
                    StaticGuards.onArrive(this);
                }
                else {
                    final Unit unit = Draw.findUnit(GuardedAccessors.getSlotId(itemSlot), EntryUtil.slotY(itemSlot));
                    // A missing target clears inverted and ends the call with no movement.
                    if (unit == null) {
                        this.inverted = false;
                        return;
                    }
                    this.anchorX2 = GuardedAccessors.getCellX(unit);
                    this.anchorY2 = FieldAccessors.getY(unit);
                    final int n = Accessors.getUseRange(GuardedAccessors.getSlotItem(itemSlot));
                    if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getCellOffsetY(this), GuardedAccessors.getCellX(unit), FieldAccessors.getY(unit)) <= n) {
                        this.lastTime = GuardedAccessors.getSlotId(itemSlot);
                        GuardedAccessors.moveToTarget(this);
                        StaticGuards.onArrive(this);
                    }
                    else if (GuardedAccessors.absValue(GuardedAccessors.getCellX(this) - ByteReader.getLastCellX(this)) >= 4 || GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getLastCellY(this)) >= 4) {
                        FieldAccessors.chase(this);
                    }
                }
            }
            else {
                final Unit unit2 = Draw.findUnit(Accessors.getTarget(this), (byte)0);
                if (unit2 == null) {
                    this.inverted = false;
                    return;
                }
                this.anchorX2 = GuardedAccessors.getCellX(unit2);
                this.anchorY2 = FieldAccessors.getY(unit2);
                // Inside the maximum distance the unit stops, anchors on itself, turns toward the
                // target and, on a 1-in-30 roll, waits 20 ticks.
                if (StateAccessors.distanceBetween(GuardedAccessors.getCellX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getCellOffsetY(this), GuardedAccessors.getCellX(unit2), FieldAccessors.getY(unit2)) <= ObjectAccessors.getMaxDistance(this)) {
                    this.offsetX = 0;
                    this.offsetY = 0;
                    this.mode = 0;
                    this.anchorX2 = GuardedAccessors.getCellX(this);
                    this.anchorY2 = FieldAccessors.getY(this);
                    if (ByteReader.randomInt(30) == 0) {
                        this.waitTicks = 20;
                    }
                    if (GuardedAccessors.getCellX(this) > GuardedAccessors.getCellX(unit2)) {
                        this.facing = 2;
                    }
                    else {
                        this.facing = 3;
                    }
                }
                else if (GuardedAccessors.absValue(GuardedAccessors.getCellX(this) - ByteReader.getLastCellX(this)) >= 4 || GuardedAccessors.absValue(FieldAccessors.getY(this) - GuardedAccessors.getLastCellY(this)) >= 4) {
                    FieldAccessors.chase(this);
                }
            }
        }
    }

    /**
     * Returns the unit to its home area and clears every movement, animation and dying counter so
     * it can be reused; span kind 7 always lands exactly on home.
     */
    public final void respawn() {
        if (FieldAccessors.getSpanKind(this) == 7) {
            this.bodyX = GuardedAccessors.getCellY(this);
            this.bodyY = Draw.getPixelY(this);
        }
        else {
            int attempts = 0;
            boolean placed;
            // Pick a random spot near home; fall back to home after 15 tries
            do {
                this.bodyX = GuardedAccessors.getCellY(this) + StateAccessors.random(48);
                this.bodyY = Draw.getPixelY(this) + StateAccessors.random(48);
                final int tile = FieldAccessors.tileAt(StaticGuards.getMap(), GuardedAccessors.getCellX(this), FieldAccessors.getY(this));
                // Tile codes 1 and -1 reject the spot; any other code accepts it.
                placed = tile != 1 && tile != -1;
                // The pre-increment makes the 16th pass the first where attempts exceeds 15, so
                // the loop runs at most 16 times.
                if (++attempts > 15) {
                    this.bodyX = GuardedAccessors.getCellY(this);
                    this.bodyY = Draw.getPixelY(this);
                    placed = true;
                }
            } while (!placed);
        }
        this.inverted = false;
        EntryUtil.resetFrame(this);
        this.ticks = 0;
        this.waitTicks = 0;
        // speed2 returns to 5, so a later dying sequence started without setPosition ends after
        // five state-4 ticks.
        this.speed2 = 5;
        this.active = 0;
        this.mode = 0;
        this.jumpCount = 0;
        this.expired = false;
        this.offsetX2 = 0;
        this.offsetY2 = 0;
        // Health comes from the unit's default group, not from maxHealth.
        this.health = StateAccessors.getDefaultGroup(this);
        Accessors.reset(Draw.getQueue(this));
        this.delay = 0;
        this.damage = 0;
    }

    // Each accessor below returns the field only while its guard holds, else a default
    public static int offsetX2Of(final Object o) {
        int offsetX2 = 0;
        if (Draw.levelCheck() >= 0) {
            offsetX2 = ((Mob)o).offsetX2;
        }
        return offsetX2;
    }

    public static int offsetY2Of(final Object o) {
        int offsetY2 = 0;
        if (EntryUtil.levelGuard() <= 0) {
            offsetY2 = ((Mob)o).offsetY2;
        }
        return offsetY2;
    }

    public static int speed2Of(final Object o) {
        int speed2 = 0;
        if (StringDecoder.flag() <= 0) {
            speed2 = ((Mob)o).speed2;
        }
        return speed2;
    }

    public static int delayOf(final Object o) {
        int delay = 0;
        if (Draw.levelCheck() >= 0) {
            delay = ((Mob)o).delay;
        }
        return delay;
    }

    public static int damageOf(final Object o) {
        int damage = 0;
        if (GuardedAccessors.flagA() > 0) {
            damage = ((Mob)o).damage;
        }
        return damage;
    }

    public static int stepCounterOf(final Object o) {
        int stepCounter = 0;
        if (StringDecoder.flag() <= 0) {
            stepCounter = ((Mob)o).stepCounter;
        }
        return stepCounter;
    }

    public static int clipWidthOf(final Object o) {
        int clipWidth = 0;
        if (ByteReader.flagB() < 0) {
            clipWidth = ((Mob)o).clipWidth;
        }
        return clipWidth;
    }

    public static int clipHeightOf(final Object o) {
        int clipHeight = 0;
        if (EntryUtil.levelGuard() <= 0) {
            clipHeight = ((Mob)o).clipHeight;
        }
        return clipHeight;
    }

    public static int ticksOf(final Object o) {
        int ticks = 0;
        if (Draw.levelCheck() >= 0) {
            ticks = ((Mob)o).ticks;
        }
        return ticks;
    }

    public static int healthPointsOf(final Object o) {
        int healthPoints = 0;
        if (ByteReader.flagB() < 0) {
            healthPoints = ((Mob)o).healthPoints;
        }
        return healthPoints;
    }

    public static byte[][][] tileDataOf(final Object o) {
        byte[][][] tileData = null;
        if (StateAccessors.flagC() <= 0) {
            tileData = ((Mob)o).tileData;
        }
        return tileData;
    }

    public static byte repeatCountOf(final Object o) {
        byte repeatCount = 0;
        // Strictly greater than 0, whereas delayOf and ticksOf also accept 0; when the guard fails
        // the value is 0, which makes slotIndex leave state 2 on the first wrap.
        if (Draw.levelCheck() > 0) {
            repeatCount = ((Mob)o).repeatCount;
        }
        return repeatCount;
    }

    /**
     * Hands out the static table itself, not a copy, when StaticGuards.flagC() is 0 or more.
     */
    public static short[] getLookupTable() {
        short[] table = null;
        if (StaticGuards.flagC() >= 0) {
            table = Mob.encodedTable;
        }
        return table;
    }

    public static int widthOf(final Object o) {
        int width = 0;
        if (GuardedAccessors.flagA() > 0) {
            width = ((TrackInfo)o).width;
        }
        return width;
    }

    public static int idOf(final Object o) {
        int id = 0;
        if (GuardedAccessors.flagA() > 0) {
            id = ((TrackInfo)o).id;
        }
        return id;
    }

    public static int typeOf(final Object o) {
        int type = 0;
        // Requires a negative flag; when the guard fails, every record reports type 0 and
        // spawnActor builds a FrameSprite.
        if (StateAccessors.flagC() < 0) {
            type = ((TrackInfo)o).type;
        }
        return type;
    }

    public static int heightOf(final Object o) {
        int height = 0;
        if (Accessors.guardB() >= 0) {
            height = ((TrackInfo)o).height;
        }
        return height;
    }

    public void toRowIndex(final int n) {
    }

    /**
     * Per-tick dying update while getState reports 4: advances ticks, applies and decays
     * knockback, spawns effects and marks the unit expired. In any other state it only checks for
     * death, and at health 0 or below it enters mode 4 and stamps the deadline.
     */
    public void updateStatus() {
        if (StateAccessors.getState(this) == 4) {
            this.ticks = ticksOf(this) + 1;
            // Checked only on every 10th frame; elapsed seconds use integer division, so with a
            // timeout of 3, 3500 ms gives 3 and fails, while 4000 ms gives 4 and passes.
            if (FieldAccessors.getFrameCount() % 10 == 0 && StaticGuards.getTimeout(this) >= 0 && StaticGuards.isExpiring(this) && (FieldAccessors.currentTime() - StaticGuards.startTime(this)) / 1000L > StaticGuards.getTimeout(this)) {
                StaticGuards.resetTimer(this);
            }
            if (!StaticGuards.isExpiring(this)) {
                this.bodyX = GuardedAccessors.getCellX(this) + offsetX2Of(this);
                this.bodyY = FieldAccessors.getY(this) + offsetY2Of(this);
                if (damageOf(this) > 0) {
                    // Trace with damage and delay both 7: damage goes 4, 1, -2, then delay drops
                    // to 5, damage refills to 5 and each offset larger than 1 steps one unit
                    // toward zero.
                    this.damage = damageOf(this) - 3;
                    if (damageOf(this) <= 0 && delayOf(this) > 2) {
                        this.delay = delayOf(this) - 2;
                        this.damage = delayOf(this);
                        if (GuardedAccessors.absValue(offsetX2Of(this)) > 1) {
                            // Dividing by the absolute value gives the sign, so an offset of 6
                            // becomes 5 and -6 becomes -5; offsets of magnitude 1 or 0 stay as
                            // they are.
                            this.offsetX2 = offsetX2Of(this) - offsetX2Of(this) / GuardedAccessors.absValue(offsetX2Of(this));
                        }
                        if (GuardedAccessors.absValue(offsetY2Of(this)) > 1) {
                            this.offsetY2 = offsetY2Of(this) - offsetY2Of(this) / GuardedAccessors.absValue(offsetY2Of(this));
                        }
                    }
                }
                else {
                    // Once the knockback is spent, the arithmetic shift halves each offset per
                    // tick; a negative offset settles at -1, since -1 >> 1 is -1.
                    this.offsetX2 = offsetX2Of(this) >> 1;
                    this.offsetY2 = offsetY2Of(this) >> 1;
                }
                if (ticksOf(this) >= speed2Of(this)) {
                    FieldAccessors.spawnEffect(11, GuardedAccessors.getCellX(this), FieldAccessors.getY(this) - Draw.getTileSize(this) / 4);
                    // A unit that is both frozen and pinned expires only when its velocity falls
                    // below -10; every other unit expires as soon as ticks reaches speed2.
                    if (StaticGuards.isFrozen(this) && EntryUtil.isPinned(this)) {
                        if (Draw.getVelocity(this) < -10) {
                            this.expired = true;
                        }
                    }
                    else {
                        this.expired = true;
                    }
                }
            }
            // Frozen, pinned and span-16 units play a rising stage counter while their velocity
            // stays positive, with a 1-in-3 chance each tick of a burst of 1 to 3 jittered
            // effects.
            if (StaticGuards.isFrozen(this) || EntryUtil.isPinned(this) || FieldAccessors.getSpanKind(this) == 16) {
                this.bodyHeight = Draw.getVelocity(this) - 1;
                if (Draw.getVelocity(this) > 0 && StateAccessors.getStage(this) < 70) {
                    this.cooldown = StateAccessors.getStage(this) + 1;
                    if (ByteReader.randomInt(3) == 1) {
                        if (ByteReader.randomInt(2) == 1) {
                            LevelMap.score = 103;
                        }
                        for (int randomRange = GuardedAccessors.randomRange(1, 3), i = 0; i < randomRange; ++i) {
                            final int random = StateAccessors.random(25);
                            final int random2 = StateAccessors.random(30);
                            FieldAccessors.spawnEffect(36, GuardedAccessors.getCellX(this) + random, FieldAccessors.getY(this) + random2 - Draw.getTileSize(this) / 3 + 10);
                            if (ByteReader.randomInt(3) == 1) {
                                FieldAccessors.spawnEffect(9, random + GuardedAccessors.getCellX(this), random2 + FieldAccessors.getY(this) - Draw.getTileSize(this) / 3 + 10);
                            }
                        }
                    }
                    // Re-reads the stage after cooldown is advanced; if it now reports 70 or more,
                    // six final bursts are spawned and autoScroll is set.
                    if (StateAccessors.getStage(this) >= 70) {
                        for (int j = 0; j < 6; ++j) {
                            final int random3 = StateAccessors.random(25);
                            final int random4 = StateAccessors.random(30);
                            FieldAccessors.spawnEffect(36, GuardedAccessors.getCellX(this) + random3, FieldAccessors.getY(this) + random4 - Draw.getTileSize(this) / 3 + 10);
                            if (ByteReader.randomInt(3) == 1) {
                                FieldAccessors.spawnEffect(9, random3 + GuardedAccessors.getCellX(this), random4 + FieldAccessors.getY(this) - Draw.getTileSize(this) / 2 + 10);
                            }
                        }
                        this.autoScroll = true;
                    }
                }
            }
        }
        else if (GuardedAccessors.getHealth(this) <= 0) {
            this.health = 0;
            this.mode = 4;
            this.deadline = FieldAccessors.currentTime();
            EntryUtil.resetFrame(this);
        }
    }

    /**
     * Starts the dying sequence with a knockback: the parameters become the knockback offsets, the
     * tick limit and the first damage value, which also seeds delay for the first refill.
     */
    public final void setPosition(final int offsetX2, final int offsetY2, final int speed2, final int damage) {
        this.deadline = FieldAccessors.currentTime();
        this.mode = 4;
        this.offsetX = 0;
        this.offsetY = 0;
        this.offsetX2 = offsetX2;
        this.offsetY2 = offsetY2;
        this.speed2 = speed2;
        this.damage = damage;
        this.delay = damage;
        this.expired = false;
        // Frozen, pinned and span-16 units keep their place, so their knockback is zeroed.
        if (StaticGuards.isFrozen(this) || EntryUtil.isPinned(this) || FieldAccessors.getSpanKind(this) == 16) {
            this.offsetX2 = 0;
            this.offsetY2 = 0;
            this.damage = 0;
            this.delay = 0;
        }
    }

    /**
     * Enters mode 2 with 3 to 5 loops, which slotIndex uses up one per animation wrap while the
     * unit is stuck.
     */
    @Override
    public final void reset() {
        this.mode = 2;
        this.repeatCount = (byte)(byte)(byte)GuardedAccessors.randomRange(3, 5);
        Accessors.settleUnit(this);
        this.active = 0;
    }

    @Override
    public void recycle() {
        // An expiring unit not yet in state 4 enters mode 4 here and stamps the deadline before
        // the base recycle runs.
        if (StaticGuards.isExpiring(this) && StateAccessors.getState(this) != 4) {
            this.mode = 4;
            this.deadline = FieldAccessors.currentTime();
        }
        if (Draw.isReady(this) && ByteReader.canRecycle(this)) {
            Draw.applyMove(this);
        }
        Draw.updateBase(this);
        super.recycle();
    }

    /**
     * Acts on the first inventory slot: an item with char code 124 spawns a marker for the owner,
     * and any other item is queued for sending with its cost.
     */
    public final void useItem() {
        if (Draw.getInventory(this) != null && EntryUtil.size(Draw.getInventory(this)) > 0) {
            final ItemSlot itemSlot = (ItemSlot)EntryUtil.get(Draw.getInventory(this), 0);
            if (itemSlot != null && GuardedAccessors.getSlotItem(itemSlot) != null) {
                if (StaticGuards.getCharCode(GuardedAccessors.getSlotItem(itemSlot)) == 124) {
                    Accessors.spawnMarker(StaticGuards.getOwnerId(this), (byte)1);
                }
                else {
                    Accessors.queueSend(StaticGuards.getCharCode(GuardedAccessors.getSlotItem(itemSlot)), StaticGuards.getOwnerId(this), (byte)1, Draw.getInventory(this), FieldAccessors.getCost(GuardedAccessors.getSlotItem(itemSlot)));
                }
            }
            // Cleared whenever the inventory is non-empty, even when the slot or its item is null.
            this.pendingItem = null;
        }
    }

    /**
     * True only for span kinds 17, 18 and 19.
     */
    public final boolean isSpecialType() {
        return FieldAccessors.getSpanKind(this) == 17 || FieldAccessors.getSpanKind(this) == 19 || FieldAccessors.getSpanKind(this) == 18;
    }

    /**
     * Draws the icon for the unit's tile code, centred horizontally on the unit and clipped to at
     * most 26 by 26; a width of 40 with tile size 20 gives a 26 by 20 clip at x 7.
     */
    @Override
    public final void drawStatusIcons(final TileRenderer tileRenderer, final int n, final int n2) {
        final SpriteFrame frame = FieldAccessors.getFrame((short)ByteReader.getTileCode(this));
        if (EntryUtil.getSprite(frame) != null) {
            // The clip size is computed once; a unit width of 0 or less leaves clipWidth
            // non-positive, so the computation repeats on the next call.
            if (Mob.clipWidthOf(this) <= 0) {
                if (GuardedAccessors.getWidth(this) < 0) {
                    this.boundsBottom = Mob.imageHeightOf(GuardedAccessors.getImage(EntryUtil.getSprite(frame))) / Mob.healthPointsOf(this);
                    this.clipLeft = Mob.imageWidthOf(GuardedAccessors.getImage(EntryUtil.getSprite(frame)));
                }
                this.clipWidth = GuardedAccessors.getWidth(this);
                this.clipHeight = Draw.getTileSize(this);
                if (clipWidthOf(this) > 26) {
                    this.clipWidth = 26;
                }
                if (clipHeightOf(this) > 26) {
                    this.clipHeight = 26;
                }
            }
            StateAccessors.drawFrame(tileRenderer, EntryUtil.getSprite(frame), GuardedAccessors.getWidth(this) / 2 - Mob.clipWidthOf(this) / 2, 0, Mob.clipWidthOf(this), Mob.clipHeightOf(this), 0, n, n2, 3);
        }
    }

    /**
     * Casts its argument to an Image and returns ImageAsset's frame width when
     * EntryUtil.levelGuard() is 0 or less, else 0.
     */
    public static int imageWidthOf(final Object o) {
        int frameWidth = 0;
        if (EntryUtil.levelGuard() <= 0) {
            frameWidth = ImageAsset.frameWidth((Image)o);
        }
        return frameWidth;
    }

    /**
     * Returns ImageAsset's frame height when GuardedAccessors.flagA() is 0 or more, else 0.
     */
    public static int imageHeightOf(final Object o) {
        int frameHeight = 0;
        if (GuardedAccessors.flagA() >= 0) {
            frameHeight = ImageAsset.frameHeight((Image)o);
        }
        return frameHeight;
    }

    static {
        // Runs after the encodedTable block, since static initializers run in the order they
        // appear.
        StaticGuards.setup(53);
        StateAccessors.initGuards();
    }

    public long frameDuration;

    /**
     * Cleared by respawn and whenever updateChase finds no target.
     */
    public boolean inverted;

    /**
     * Key map handed to an item slot when this mob engages with it.
     */
    public KeyCodeMap keyMap;

    /**
     * Set to 0 when death is detected and restored by respawn from the default group.
     */
    public int health;

    /**
     * Set by updateStatus when the dying sequence ends; cleared by setPosition and respawn.
     */
    public boolean expired;

    /**
     * Cleared by updateAi when a kind 3 or 4 unit retreats.
     */
    public boolean collidable = true;

    public boolean pinned;

    public boolean idle;

    public boolean alerted;

    public boolean expiring;

    /**
     * Loads the knockback offsets, the refill delay and the tick limit without changing damage,
     * mode or the deadline, unlike setPosition.
     */
    public final void setMotion(int stepX, int stepY, int stepCount, int speedCode) {
        offsetX2 = stepX;
        offsetY2 = stepY;
        delay = stepCount;
        speed2 = speedCode;
    }
}
