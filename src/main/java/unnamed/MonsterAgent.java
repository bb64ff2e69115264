/*
 * Runs a monster's behaviour each tick as a small state machine keyed on actionState. recycle
 * advances the animation frame, updates the tile index and the tracked target position, then
 * dispatches to the handler for the current state: random mode toggling (0), following a waypoint
 * trail toward the target (1), approaching and acting on a victim from the item list (2), heading
 * straight at the target (3), or hasMatchingEntry (4). Handlers move between states by calling
 * setActionState, and they set actionType, which paint and recycle combine with facing2 and
 * turnBias to pick animation frames. layout turns a step length into an offset along the current
 * direction. Fields and private methods are reached through the static guarded accessors at the
 * end of the class.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.EntityOps;
import alneno.FieldAccessors;

public final class MonsterAgent extends Creature
{
    /**
     * One-element table passed to StringDecoder.readChunk when building the per-slot label in
     * status 12; it is read only through getKeyTable.
     */
    private static final short[] keyTable = {3251};
    /**
     * Frame-sequence selector: 0 when stopped or entering state 4, 2 while moving; paint and
     * recycle draw 3 instead while actionState is 2 and idle is set.
     */
    private byte actionType;
    /**
     * Vertical facing used to pick frames: 1 when the agent's Y exceeds the point it faces, unless
     * direction 0 or 1 forces it to 0 or 1.
     */
    private int facing2;
    /**
     * Passed to drawMapFrame; it ends as 2 only when the direction is 3, otherwise 0.
     */
    private int turnBias;

    /**
     * Set in state 2 once the agent is within 30 of the victim or may not approach it; while set,
     * the approach branch is skipped, and it is cleared after the action fires.
     */
    private boolean idle;

    /**
     * Counts state-2 calls that find a victim; the action fires once it exceeds pathLength while
     * idle, and then resets to 0.
     */
    private int attackCounter;
    /**
     * Stays 0 until recycle fills it with the length of the action-3 frame sequence, so the action
     * waits for roughly one full play of that animation.
     */
    private int pathLength = 0;
    private int lastCol;
    private int pathIndex;

    /**
     * Leaves every field at its default, so lastCol and lastRow are 0 rather than the -1 the other
     * constructors set.
     */
    public MonsterAgent()
    {
    }

    /**
     * Spawn, anchor and target points all start at the target's position, and phase is 0, unlike
     * the untargeted constructor.
     */
    public MonsterAgent(Unit target, short kind, byte level, byte column, byte row)
    {
        super(kind, level, column, row);
        this.target = target;
        tier = 9;
        // The rank is copied from the target, where the untargeted constructor takes it as an
        // argument.
        rank = StaticGuards.rankOf(target);
        // extraState and trailX hold the target's X and Y; recycle refreshes them from the target
        // on each tick.
        extraState = GuardedAccessors.getX(target);
        trailX = FieldAccessors.getY(target);
        bodyX = GuardedAccessors.getX(target);
        bodyY = FieldAccessors.getY(target);
        targetX = GuardedAccessors.getX(target);
        targetY = FieldAccessors.getY(target);
        lastCol = -1;
        lastRow = -1;
        maxHealth = 48;
        facing = 0;
        spriteIndex = 4;
        mode = 0;
        actionState = 0;
        // Threshold is drawn at random from the 200 to 250 range, so agents created together
        // differ.
        threshold = GuardedAccessors.randomBetween(200, 250);
        phase = 0;
        cooldown = 10;
        pathIndex = 0;
        visible2 = true;
    }

    /**
     * Builds an agent with no target; rank comes from the caller, and its start point comes from
     * the waypoint array.
     */
    public MonsterAgent(short kind, int rank, byte level, byte column, byte row)
    {
        super(kind, level, column, row);
        target = null;
        tier = 9;
        this.rank = rank;
        // X and Y come from two independent random picks, so the start can pair the X of one
        // waypoint with the Y of another. getHitBoxes must return a non-null array here, or the
        // length read throws.
        int startX = Draw.spriteX(getHitBoxes(this)[ByteReader.randomBelow(getHitBoxes(this).length)]);
        int startY = GuardedAccessors.spriteY(getHitBoxes(this)[ByteReader.randomBelow(getHitBoxes(this).length)]);
        extraState = startX;
        trailX = startY;
        bodyX = startX;
        bodyY = startY;
        targetX = startX;
        targetY = startY;
        lastCol = -1;
        lastRow = -1;
        maxHealth = 48;
        facing = 0;
        spriteIndex = 4;
        mode = 0;
        actionType = 0;
        actionState = 0;
        threshold = GuardedAccessors.randomBetween(200, 250);
        // Starts in phase 3, where the targeted constructor uses 0.
        phase = 3;
        cooldown = 10;
        pathIndex = 0;
        visible2 = true;
    }

    /**
     * Sets facing2 and turnBias toward a point. Example: agent Y 100, point Y 60, direction 3
     * gives facing2 1 and turnBias 2; with direction 0 the same point gives facing2 0 and turnBias
     * 0.
     */
    private void updateFacing(int x, int y)
    {
        facing2 = (byte)(FieldAccessors.getY(this) > y ? 1 : 0);

        turnBias = (byte)(GuardedAccessors.getX(this) - x > 0 ? 0 : 2);

        turnBias = 0;

        // The direction overrides the computed values: 3 sets turnBias 2, 0 and 1 force facing2,
        // and 2 keeps the Y comparison.
        if(GuardedAccessors.getDirection(this) == 3)
        {
            turnBias = 2;
        }
        else if(GuardedAccessors.getDirection(this) != 2)
        {
            if(GuardedAccessors.getDirection(this) == 0)
            {
                facing2 = 0;
            }
            else if(GuardedAccessors.getDirection(this) == 1)
            {
                facing2 = 1;
            }
        }
    }

    /**
     * Handler for state 0. It toggles mode between 1 and 0 at random, then decides whether to
     * leave state 0.
     */
    @Override
    protected final void calcHeightOffset()
    {
        spriteIndex = 1;

        if(EntityOps.getMode(this) == 1)
        {
            // Leaves mode 1 once the tick passes the tick limit, on a one-in-16 chance, or when
            // the offset position is at least threshold away from the span point; offsets are
            // zeroed so the agent stops.
            if(GuardedAccessors.getTick(this) > WorldState.getTickLimit(this) || ByteReader.randomBelow(16) == 0 || EntityOps.distance(GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getOffsetY(this), GuardedAccessors.getSpanX(this), Draw.getSpanY(this)) >= Draw.getThreshold(this))
            {
                jumpCount = 0;
                mode = 0;
                actionType = 0;
                offsetX = offsetY = 0;
            }
        }
        else if(EntityOps.getMode(this) == 0)
        {
            offsetX = offsetY = 0;

            // Enters mode 1 once the tick passes half the limit or on a one-in-12 chance, picks a
            // random facing and resets the countdown from the target level.
            if(GuardedAccessors.getTick(this) > WorldState.getTickLimit(this) / 2 || ByteReader.randomBelow(12) == 0)
            {
                jumpCount = 0;
                mode = 1;
                actionType = 2;
                facing = ByteReader.randomBelow(4);
                Draw.setCountdown(this, WorldState.getTargetLevel(this));
            }
        }

        // The two checks need different target modes, so at most one of them fires. In state 3 the
        // target is used without a null check, and this branch is the only place here that sets
        // state 3.
        if(getTarget(this) != null)
        {
            if(EntityOps.getMode(getTarget(this)) == 1 && EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), getCurrentX(this), getCurrentY(this)) > 40)
            {
                GuardedAccessors.setActionState(this, (byte) 1);
            }

            // The shift doubles the threshold: with threshold 60 the target must be more than 120
            // away before the chase starts.
            if(EntityOps.getMode(getTarget(this)) == 0 && EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), getCurrentX(this), getCurrentY(this)) > Draw.getThreshold(this) << 1)
            {
                GuardedAccessors.setActionState(this, (byte) 3);
            }
        }
        else
        {
            // With no target, a player between 40 and 80 away (both bounds excluded) moves the
            // agent to state 6 on a one-in-six chance each call; recycle's switch has no case for
            // 6.
            int playerDistance = EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getX(ByteReader.playerRef()), FieldAccessors.getY(ByteReader.playerRef()));

            if(playerDistance < 80 && playerDistance > 40 && ByteReader.randomBelow(6) == 0)
            {
                GuardedAccessors.setActionState(this, (byte) 6);
            }
        }
    }

    /**
     * Handler for state 1. It lays a trail of waypoints behind the moving target point and steers
     * toward the oldest one.
     */
    @Override
    protected final void calcWidthOffset()
    {
        spriteIndex = WorldState.getTargetLevel(getTarget(this));
        mode = 1;

        // A new waypoint is added only after the current point has moved more than 40 from the
        // last recorded one; targetX and targetY are then moved up so the next waypoint needs
        // another 40 units of travel.
        if(EntityOps.distance(getTargetX(this), getTargetY(this), getCurrentX(this), getCurrentY(this)) > 40)
        {
            Sprite3 waypoint = new Sprite3(getCurrentX(this), getCurrentY(this));
            targetX = getCurrentX(this);
            targetY = getCurrentY(this);
            GuardedAccessors.addSprite(getHitBox(this), waypoint);
        }
        else if(EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getSpanX(this), Draw.getSpanY(this)) < 40)
        {
            Accessors.clearList(getHitBox(this));
            GuardedAccessors.setActionState(this, (byte) 4);
        }

        // The agent always steers to entry 0; recycle clears that entry once the agent is within
        // 10 of its goal.
        if(EntryUtil.itemAt(getHitBox(this), 0) != null)
        {
            destX = Draw.spriteX((Sprite3)EntryUtil.itemAt(getHitBox(this), 0));
            destY = GuardedAccessors.spriteY((Sprite3)EntryUtil.itemAt(getHitBox(this), 0));
            invokeUpdateFacing(this, ByteReader.getGoalX(this), GuardedAccessors.getGoalY(this));
            Accessors.refreshBounds(this);
        }
    }

    /**
     * Handler for state 2. It approaches the unit named by the first item slot, then acts on every
     * slot's unit once idle and the counter allows.
     */
    @Override
    protected final void calcDepthOffset()
    {
        spriteIndex = 12;

        if(Draw.getItems(this) != null && EntryUtil.sizeOf(Draw.getItems(this)) > 0)
        {
            ItemSlot firstSlot = (ItemSlot)EntryUtil.itemAt(Draw.getItems(this), 0);
            Unit victim = Draw.findUnit(GuardedAccessors.getItemId(firstSlot), EntryUtil.getItemFlags(firstSlot));

            // If the first slot's unit cannot be found, inverted is cleared and the agent switches
            // to state 4, and the counter is left unchanged.
            if(victim == null)
            {
                inverted = false;
                GuardedAccessors.setActionState(this, (byte) 4);
            }
            else
            {
                // It keeps closing in only while more than 30 away, not idle, and while the victim
                // has items; any other case sets idle.
                if(EntityOps.distance(GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getOffsetY(this), GuardedAccessors.getX(victim), FieldAccessors.getY(victim)) > 30 && !isIdle(this) && GuardedAccessors.itemCount(victim) > 0)
                {
                    destX = GuardedAccessors.getX(victim);
                    destY = FieldAccessors.getY(victim);
                    invokeUpdateFacing(this, ByteReader.getGoalX(this), GuardedAccessors.getGoalY(this));
                    Accessors.refreshBounds(this);
                    actionType = 2;
                }
                else
                {
                    idle = true;
                }

                attackCounter = getAttackCounter(this) + 1;

                // Example: pathLength 6 and idle set give firing on the first call where the
                // incremented counter reaches 7.
                if(getAttackCounter(this) > getPathLength(this) && isIdle(this))
                {
                    try
                    {
                        invokeUpdateFacing(this, GuardedAccessors.getX(victim), FieldAccessors.getY(victim));

                        // Status 11 spawns an effect on each slot's unit, status 12 draws a marker
                        // and label over each, and any other status fires nothing but still
                        // resets.
                        switch(getStatusCode(this))
                        {
                            case 11:
                                for(int i = 0; i < EntryUtil.sizeOf(Draw.getItems(this)); i++)
                                {
                                    ItemSlot slot = (ItemSlot)EntryUtil.itemAt(Draw.getItems(this), i);

                                    if(slot != null)
                                    {
                                        Unit unit = Draw.findUnit(GuardedAccessors.getItemId(slot), EntryUtil.getItemFlags(slot));

                                        if(unit != null)
                                        {
                                            // The slot's item X is passed negated.
                                            EntityOps.spawnEffect(15, this, unit, GuardedAccessors.getX(this), FieldAccessors.getY(this), Draw.getItemX(slot) * -1, (short)163, 163, 24);
                                        }
                                    }
                                }

                                break;

                            case 12:
                                for(int i = 0; i < EntryUtil.sizeOf(Draw.getItems(this)); i++)
                                {
                                    ItemSlot slot = (ItemSlot)EntryUtil.itemAt(Draw.getItems(this), i);

                                    if(slot != null)
                                    {
                                        Unit unit = Draw.findUnit(GuardedAccessors.getItemId(slot), EntryUtil.getItemFlags(slot));

                                        if(unit != null)
                                        {
                                            WorldState.drawMarker(57, 21, GuardedAccessors.getX(unit), FieldAccessors.getY(unit));
                                            // The label text is the decoded key chunk followed by
                                            // the slot's item X, drawn above the unit by its
                                            // height.
                                            ByteReader.drawLabel(Draw.toKey(Draw.appendInt(new StringBuffer(StringDecoder.readChunk(MonsterAgent.getKeyTable(), 0, 1, 3230)), Draw.getItemX(slot))), GuardedAccessors.getX(unit), FieldAccessors.getY(unit) - Draw.getUnitHeight(unit), 2, StaticGuards.rankOf(unit));
                                        }
                                    }
                                }

                                break;

                            default:
                                break;
                        }
                    }
                    catch(Exception e)
                    {
                    }

                    // These resets sit after the try, so an exception while acting still clears
                    // the counter and idle and ends in state 4.
                    attackCounter = 0;
                    idle = false;
                    GuardedAccessors.setActionState(this, (byte) 4);
                }
            }
        }
    }

    /**
     * Handler for state 3. It sets the destination to the target's current position each call,
     * then returns to state 0 once within 40 of the span point, unless the target is in mode 2.
     */
    @Override
    protected final void calcSpriteOffset()
    {
        spriteIndex = WorldState.getTargetLevel(getTarget(this));
        destX = GuardedAccessors.getX(getTarget(this));
        destY = FieldAccessors.getY(getTarget(this));
        invokeUpdateFacing(this, ByteReader.getGoalX(this), GuardedAccessors.getGoalY(this));
        Accessors.refreshBounds(this);

        if(EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getSpanX(this), Draw.getSpanY(this)) < 40 && EntityOps.getMode(getTarget(this)) != 2)
        {
            GuardedAccessors.setActionState(this, (byte) 0);
        }
    }

    /**
     * Draws the agent from the frame list keyed by its move type; nothing is drawn when that list
     * is missing or empty.
     */
    @Override
    public final void paint(TileRenderer renderer)
    {
        ObjectList frames = new ObjectList();
        ObjectList cachedFrames = (ObjectList)Draw.lookup(WorldState.getSpriteMap(), Draw.toKey(Draw.appendInt(new StringBuffer(), getMoveType(this))));

        if(cachedFrames != null)
        {
            frames = cachedFrames;
        }

        if(EntryUtil.sizeOf(frames) != 0)
        {
            try
            {
                MapData mapData = (MapData)EntryUtil.itemAt(frames, 0);

                if(mapData != null)
                {
                    Draw.drawBase(this, renderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));

                    byte action = getActionType(this);

                    // Uses the same rule as recycle, so the sequence drawn matches the one whose
                    // length wrapped frameIndex.
                    action = getActionState(this) == 2 && isIdle(this) ? 3 : action;

                    int currentMode = EntityOps.getMode(this);

                    ObjectList checkFrames = new ObjectList();
                    ObjectList cachedCheckFrames = (ObjectList)Draw.lookup(WorldState.getSpriteMap(), Draw.toKey(Draw.appendInt(new StringBuffer(), getMoveType(this))));

                    if(cachedCheckFrames != null)
                    {
                        checkFrames = cachedCheckFrames;
                    }

                    MapData firstFrame = (MapData) EntryUtil.itemAt(checkFrames, 0);

                    // A frame lying far enough below the map lifts the sprite up
                    boolean raised = (firstFrame != null && EntityOps.getMapOffset(firstFrame) <= -5);

                    int lift = 0;

                    // A raised sprite gets its shadow 6 higher and its frame lifted 35; otherwise
                    // the shadow shows only when the agent is not shown.
                    if(raised)
                    {
                        Draw.drawImageAt(renderer, Draw.getShadowImage(), GuardedAccessors.getX(this), FieldAccessors.getY(this) - 6, 3);
                        lift += 35;
                    }
                    else
                    {
                        if(!EntityOps.isShown(this))
                        {
                            Draw.drawImageAt(renderer, Draw.getShadowImage(), GuardedAccessors.getX(this), FieldAccessors.getY(this), 3);
                        }

                        if(EntityOps.isShown(this))
                        {
                            ImageAsset image = GuardedAccessors.getSpriteImage();
                            int row = currentMode != 0 ? 2 : 0;
                            // Cuts a 28 by 17 cell that alternates every two frame ticks, on row 2
                            // when mode is non-zero. Example: frame counter 6 in mode 1 gives
                            // source Y 17 + 34 = 51.
                            EntityOps.drawSprite(renderer, image, 0, FieldAccessors.getFrameCounter() / 2 % 2 * 17 + row * 17, 28, 17, 0, GuardedAccessors.getX(this) + 1 + EntityOps.getFrameOffset(this), FieldAccessors.getY(this) + StaticGuards.getBodyHeight(this) - 4, 3);
                        }
                    }

                    SpriteFrame spriteFrame = EntryUtil.spriteFor(getMoveType(this));

                    ObjectList spriteFrames = (ObjectList)Draw.lookup(WorldState.getSpriteMap(), Draw.toKey(Draw.appendInt(new StringBuffer(), getMoveType(this))));

                    // The map frame is drawn only when the frame list, the sprite frame and its
                    // image all exist.
                    if(spriteFrames != null && spriteFrame != null && EntryUtil.imageOf(spriteFrame) != null)
                    {
                        StaticGuards.drawMapFrame(mapData, renderer, Draw.frameFor(mapData, Draw.frameIndexOf(this), action, getFacing2(this)), GuardedAccessors.getX(this), FieldAccessors.getY(this) - lift, getTurnBias(this), EntryUtil.imageOf(spriteFrame));
                    }

                    EntityOps.drawEntity(this, renderer, GuardedAccessors.getX(this), FieldAccessors.getY(this));
                }
            }
            catch(Exception e)
            {
            }
        }
    }

    /**
     * Per-tick update: animation, tile and target tracking, then the state handler for
     * actionState.
     */
    @Override
    public final void recycle()
    {
        ObjectList frames = new ObjectList();
        ObjectList cachedFrames = (ObjectList)Draw.lookup(WorldState.getSpriteMap(), Draw.toKey(Draw.appendInt(new StringBuffer(), getMoveType(this))));

        if(cachedFrames != null)
        {
            frames = cachedFrames;
        }

        if(EntryUtil.sizeOf(frames) > 0)
        {
            MapData mapData = (MapData)EntryUtil.itemAt(frames, 0);
            byte action = getActionType(this);

            action = getActionState(this) == 2 && isIdle(this) ? 3 : action;
            // Advances frameIndex with wraparound: a four-frame sequence at index 3 goes to 0.
            // This runs outside the try, so the sequence must be non-empty.
            frameIndex = (byte)((Draw.frameIndexOf(this) + 1) % Accessors.unwrapFrames(EntityOps.framesFor(mapData, action, getFacing2(this))).length);

            // pathLength is filled once, from the action-3 sequence, and then kept.
            if(getPathLength(this) == 0)
            {
                pathLength = Accessors.unwrapFrames(EntityOps.framesFor(mapData, 3, getFacing2(this))).length;
            }
        }

        try
        {
            // The superclass update runs first, and the tile is then read at the offset position.
            super.recycle();

            int tile = FieldAccessors.tileAt(StaticGuards.currentMap(), GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this), FieldAccessors.getY(this) + Accessors.getOffsetY(this));
            ByteReader.setTileIndex(this, WorldState.getCellBase(this), tile);

            // With a target, its position is copied into currentX and currentY, which states 0 and
            // 1 compare against.
            if(getTarget(this) != null)
            {
                if(EntityOps.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), ByteReader.getGoalX(this), GuardedAccessors.getGoalY(this)) <= 10)
                {
                    GuardedAccessors.clearHitBoxEntry(getHitBox(this), 0);
                }

                extraState = GuardedAccessors.getX(getTarget(this));
                trailX = FieldAccessors.getY(getTarget(this));
                currentX = GuardedAccessors.getX(getTarget(this));
                currentY = FieldAccessors.getY(getTarget(this));
            }

            jumpCount = GuardedAccessors.getTick(this) + 1;

            // States 1 and 3 set actionType 2 before their handler and state 4 sets 0; other
            // values run no handler.
            switch(getActionState(this))
            {
                case 0:
                    invokeCalcHeightOffset(this);
                    break;

                case 1:
                    actionType = 2;
                    invokeCalcWidthOffset(this);
                    break;

                case 2:
                    invokeCalcDepthOffset(this);
                    break;

                case 3:
                    actionType = 2;
                    invokeCalcSpriteOffset(this);
                    break;

                case 4:
                    actionType = 0;
                    invokeHasMatchingEntry(this);
                    break;

                default:
                    break;
            }

            // prevActionState follows the state left by the handler.
            if(getActionState(this) != getPrevActionState(this))
            {
                prevActionState = getActionState(this);
            }
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Turns a step length into a one-axis move with random sideways jitter, then may stop the
     * agent and updates its facing.
     */
    @Override
    public final void layout(int step)
    {
        int jitter = EntityOps.randomUpTo(3);

        // A jitter whose magnitude exceeds 1 shortens the step by one.
        if(GuardedAccessors.magnitude(jitter) > 1)
        {
            --step;
        }

        // Direction 0 moves plus X, 1 minus X, 2 minus Y and 3 plus Y, with the jitter on the
        // other axis. For a step cut from 4 to 3 and direction 1, offsetX is -3 and offsetY is the
        // jitter.
        switch(GuardedAccessors.getDirection(this))
        {
            case 0:
                offsetX = step;
                offsetY = jitter;
                break;

            case 1:
                offsetX = -step;
                offsetY = jitter;
                break;

            case 2:
                offsetX = jitter;
                offsetY = -step;
                break;

            case 3:
                offsetX = jitter;
                offsetY = step;
                break;

            default:
                break;
        }

        // With zero width offset, a one-in-three chance stops the agent in mode 0 and zeroes the
        // offsets.
        if(FieldAccessors.getWidthOffset(this) == 0 && ByteReader.randomBelow(3) == 0)
        {
            jumpCount = 0;
            mode = 0;
            offsetX = offsetY = 0;
            actionType = 0;
        }

        facing = (FieldAccessors.getWidthOffset(this) > 0 ? 3 : 2);

        // Applies the same facing rule as updateFacing, aimed at the goal point.
        facing2 = (byte)(FieldAccessors.getY(this) > GuardedAccessors.getGoalY(this) ? 1 : 0);

        turnBias = (byte)(GuardedAccessors.getX(this) - ByteReader.getGoalX(this) > 0 ? 0 : 2);

        turnBias = 0;

        if(GuardedAccessors.getDirection(this) == 3)
        {
            turnBias = 2;
        }
        else if(GuardedAccessors.getDirection(this) != 2)
        {
            if(GuardedAccessors.getDirection(this) == 0)
            {
                facing2 = 0;
            }
            else if(GuardedAccessors.getDirection(this) == 1)
            {
                facing2 = 1;
            }
        }
    }

    // Guarded accessors: each one falls back to a default value when its guard check fails.

    public static void invokeCalcHeightOffset(Object agent) { if (StringDecoder.guardValueG() <= 0) { ((MonsterAgent) agent).calcHeightOffset(); } }

    /**
     * When the guard fails, readChunk in status 12 receives null.
     */
    public static short[] getKeyTable() { if (StringDecoder.guardValueG() < 0) return MonsterAgent.keyTable; return null; }

    public static ObjectList getHitBox(Object agent) { if (ByteReader.guardValueD() < 0) return ((Creature) agent).hitBox; return null; }

    public static int getFacing2(Object agent) { if (EntityOps.guardValueB() < 0) return ((MonsterAgent) agent).facing2; return 0; }

    public static byte getPrevActionState(Object agent) { if (StaticGuards.guardValueA() > 0) return ((Creature) agent).prevActionState; return 0; }

    public static void invokeCalcSpriteOffset(Object agent) { if (Draw.guardValueH() > 0) { ((MonsterAgent) agent).calcSpriteOffset(); } }

    public static int getAttackCounter(Object agent) { if (GuardedAccessors.guardValueF() > 0) return ((MonsterAgent) agent).attackCounter; return 0; }

    public static int getTurnBias(Object agent) { if (FieldAccessors.guardValueC() > 0) return ((MonsterAgent) agent).turnBias; return 0; }

    public static int getCurrentY(Object agent) { if (StaticGuards.guardValueA() > 0) return ((Creature) agent).currentY; return 0; }

    public static byte getStatusCode(Object agent) { if (EntityOps.guardValueB() <= 0) return ((Creature) agent).statusCode; return 0; }

    /**
     * When the guard fails, facing2 and turnBias keep their previous values.
     */
    public static void invokeUpdateFacing(Object agent, int x, int y) { if (GuardedAccessors.guardValueF() > 0) { ((MonsterAgent) agent).updateFacing(x, y); } }

    public static boolean isIdle(Object agent) { if (EntityOps.guardValueB() <= 0) return ((MonsterAgent) agent).idle; return false; }

    public static void invokeCalcWidthOffset(Object agent) { if (EntryUtil.guardValueI() < 0) { ((MonsterAgent) agent).calcWidthOffset(); } }

    /**
     * When the guard fails, calcHeightOffset and recycle treat the agent as having no target.
     */
    public static Unit getTarget(Object agent) { if (EntryUtil.guardValueI() <= 0) return ((Creature) agent).target; return null; }

    public static void invokeCalcDepthOffset(Object agent) { if (StaticGuards.guardValueA() > 0) { ((MonsterAgent) agent).calcDepthOffset(); } }

    public static void invokeHasMatchingEntry(Object agent) { if (EntryUtil.guardValueI() <= 0) { ((Creature) agent).hasMatchingEntry(); } }

    /**
     * This guard also passes at exactly zero, unlike getCurrentY and getActionState, which read
     * the same guard.
     */
    public static int getPathLength(Object agent) { if (StaticGuards.guardValueA() >= 0) return ((MonsterAgent) agent).pathLength; return 0; }

    public static int getTargetX(Object agent) { if (GuardedAccessors.guardValueF() > 0) return ((Creature) agent).targetX; return 0; }

    public static byte getActionType(Object agent) { if (Accessors.guardValueE() > 0) return ((MonsterAgent) agent).actionType; return 0; }

    public static int getTargetY(Object agent) { if (EntityOps.guardValueB() < 0) return ((Creature) agent).targetY; return 0; }

    public static int getCurrentX(Object agent) { if (StringDecoder.guardValueG() < 0) return ((Creature) agent).currentX; return 0; }

    public static byte getMoveType(Object agent) { if (EntityOps.guardValueB() <= 0) return ((Creature) agent).moveType; return 0; }

    /**
     * Returns the waypoint array that the untargeted constructor samples, not the hitBox list.
     */
    public static Sprite3[] getHitBoxes(Object agent) { if (FieldAccessors.guardValueC() > 0) return ((Creature) agent).waypoints; return null; }

    /**
     * When the guard fails, recycle runs the state-0 handler whatever the real state is.
     */
    public static byte getActionState(Object agent) { if (StaticGuards.guardValueA() > 0) return ((Creature) agent).actionState; return 0; }
}
