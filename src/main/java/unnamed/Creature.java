/*
 * Runs a tick-driven movement state machine for one mobile unit. Each recycle call advances the
 * animation frame, moves the unit on the grid and copies the target's position into
 * currentX/currentY. It then runs the handler picked by actionState, and handlers set actionState
 * so the next tick runs a different one: 0 idles or wanders, 1 follows a queue of points kept in
 * hitBox, 2 waits for an animation cycle to end, 3 chases the target, 4 resets and 6 walks toward
 * the player. Static factories pick a concrete subclass from a per-subtype kind table, and
 * initStatics must fill the shared animation tables before they are read; clearStatics releases
 * them.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.MobAccessors;
import alneno.FieldAccessors;

/**
 * Instance fields hide some inherited ones of the same name (targetX, targetY), so plain targetX
 * means this class's field and super.targetX means the parent's steering target.
 */
public class Creature extends Mob {

    // encoded text data, read through the decoders
    private static final short[] shortTable = {2947, 2998, 2983, 3059, 2980, 2994, 2986, 2947, 3004, 3002, 3005, 2983,
            1396, 1345, 1360, 1284, 1363, 1349, 1373, 1396, 1355, 1357, 1354, 1360, 2924, 2120, 2173, 2156, 2104, 2156,
            2169, 2154, 2175, 2173, 2156, 1650, 972, 1017, 1000, 956, 1000, 1021, 1006, 1019, 1017, 1000, 942, 848};

    /**
     * Six fixed points given in whole tiles and scaled by Draw.tileSize(); the first lies 13 tiles
     * across and 12 down.
     */
    protected Sprite3[] waypoints = {new Sprite3(Draw.tileSize() * 13, Draw.tileSize() * 12),
            new Sprite3(Draw.tileSize() * 11, Draw.tileSize() * 21),
            new Sprite3(Draw.tileSize() * 22, Draw.tileSize() * 20),
            new Sprite3(Draw.tileSize() * 23, Draw.tileSize() * 16),
            new Sprite3(Draw.tileSize() * 16, Draw.tileSize() * 14),
            new Sprite3(Draw.tileSize() * 13, Draw.tileSize() * 22)};
    /**
     * Set in recycle when a type 2 or 3 unit finishes an animation cycle; calcDepthOffset consumes
     * it and clears it again.
     */
    protected boolean active2;
    public byte moveType;
    /**
     * Selects the per-tick handler in recycle; 0–4 and 6 have cases, so any other value makes
     * recycle skip the state step for that tick.
     */
    protected byte actionState;
    /**
     * Copied from actionState at the end of each recycle whenever the two differ.
     */
    protected byte prevActionState;
    /**
     * Set by init and read by isStationary to choose which effect to play.
     */
    protected byte statusCode;
    /**
     * Reset to 0 by init; isStationary adds one per call for status codes 0–5 only.
     */
    protected int frameCounter;
    /**
     * Position of the last point queued by calcWidthOffset, used to decide when the target has
     * moved far enough to queue another.
     */
    protected int targetX;
    protected int targetY;
    /**
     * Refreshed from the target on every recycle while a target exists, so handlers compare
     * against the target's position for this tick.
     */
    protected int currentX;
    protected int currentY;
    /**
     * Written by updateMovement as the movement delta plus power.
     */
    public int damageTotal;
    /**
     * Written in recycle as trailX + 3 while trailX is under 50, e.g. 20 gives 23.
     */
    public short speedBonus;

    /**
     * Queue of Sprite3 points; entry 0 is the point the unit currently steers to.
     */
    protected ObjectList hitBox;
    /**
     * Read through getTarget; each handler branches on whether it is null and on its type.
     */
    protected Unit target;
    public boolean visible2;

    /**
     * Holds the startState given to the four-argument constructor.
     */
    public byte level2;

    /**
     * Cleared by init.
     */
    private boolean paused2;
    /**
     * Signed step, starting at +6, whose sign updateMovement flips when delta plus power crosses
     * its bounds.
     */
    private int power = 6;

    /**
     * Animation tables shared by all instances: null until initStatics runs and null again after
     * clearStatics.
     */
    public static byte[][][] animFramesE;
    public static byte[][][] animFramesD;
    public static byte[][][] animFramesC;
    public static byte[][][] animFramesB;
    public static byte[][][] animFramesA;
    public static PropertyBag primaryBag;
    public static PropertyBag secondaryBag;
    /**
     * Filled by initStatics as {2, 1, 0, 2, 0, 1}; the two zeros come from the array's default
     * values.
     */
    public static byte[] stateTable;

    static {
        // Runs once when the class loads, before any constructor or static method of the class.
        StaticGuards.loadTables(41);
        FieldAccessors.initTables();
    }
    public Creature() {
        // The hit-box list is named from slice 0–11 of the text table.
        this.hitBox = new ObjectList(Draw.decodeShorts(getShortTable(), 0, 12, 3027));
    }
    public Creature(short creatureType, byte startDir, byte creatureKind, byte startState) {
        // Unlike the no-argument constructor, this one names the list from slice 12–23 with a
        // different key.
        this.hitBox = new ObjectList(Draw.decodeShorts(getShortTable(), 12, 12, 1316));
        this.direction = startDir;
        this.moveType = (byte) creatureKind;
        this.active2 = false;
        this.walker = new PathWalker();
        this.level2 = (byte) startState;
        // Chooses the tile set by move kind; there is no default, so a kind other than 0, 1 or 2
        // leaves tileData as inherited.
        switch (Draw.getMoveKind(this)) {
            case 0:
                this.tileData = MobAccessors.getTileSetA();
                break;
            case 1:
                this.tileData = Accessors.getTileSetB();
                break;
            case 2:
                this.tileData = FieldAccessors.getTileSetC();
        }
    }

    /**
     * Must run before anything reads the static tables. Each animation table has 5 rows, each row
     * holds 3 frame sequences, and the sequences differ in length, from 5 to 11 entries.
     */
    public static void initStatics() {
        primaryBag = new PropertyBag();
        animFramesA = new byte[][][]{
                {{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}},
                {{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}},
                {{2, 2, 2, 2, 2, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3}},
                {{2, 2, 2, 2, 2, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3}},
                {{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}}};
        animFramesB = new byte[][][]{
                {{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}},
                {{2, 2, 2, 3, 3, 3, 4, 4}, {2, 2, 2, 3, 3, 3, 4, 4}, {2, 2, 2, 3, 3, 3, 4, 4}},
                {{5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5, 1, 1}},
                {{5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5, 1, 1}},
                {{6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}}};
        animFramesC = new byte[][][]{
                {{2, 2, 2, 3, 3, 3, 4, 4, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5}},
                {{5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5, 1, 1}, {5, 5, 5, 5, 5, 5, 1, 1}},
                {{6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}}};
        animFramesD = new byte[][][]{
                {{1, 1, 1, 1, 1}, {1, 1, 1, 1, 1}, {1, 1, 1, 1, 1}},
                {{2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{5, 2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {5, 5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5, 5}},
                {{6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}}};
        animFramesE = new byte[][][]{
                {{1, 1, 1, 1, 1}, {1, 1, 1, 1, 1}, {1, 1, 1, 1, 1}},
                {{2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {2, 2, 2, 3, 3, 3, 4, 4, 3, 3}},
                {{5, 2, 2, 2, 3, 3, 3, 4, 4, 3, 3}, {5, 5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5, 5}},
                {{6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}, {6, 6, 6, 6, 6, 6, 6, 6}}};
        secondaryBag = new PropertyBag();

        // Only indices 0, 1, 3 and 5 are written; 2 and 4 stay 0.
        byte[] data = new byte[6];
        data[0] = (byte) 2;
        data[1] = (byte) 1;
        data[3] = (byte) 2;
        data[5] = (byte) 1;
        stateTable = data;
    }

    /**
     * After this, every static table reads null until initStatics is called again.
     */
    public static void clearStatics() {
        primaryBag = null;
        animFramesA = null;
        animFramesB = null;
        animFramesC = null;
        animFramesD = null;
        animFramesE = null;
        secondaryBag = null;
        stateTable = null;
    }

    /**
     * Empties the hit-box queue, dropping every queued steering point.
     */
    public final void slotIndexAlt() {
        Accessors.clearEntries(getHitBox(this));
    }

    /**
     * Looks up the subtype's kind byte and builds the matching subclass: 0 gives CharacterSprite,
     * 1 or 2 give Enemy, 3 gives MonsterAgent. Any other kind returns null, and a subtype outside
     * the table's range throws. The kind byte is passed on to the constructor.
     */
    public static Creature createForCell(Unit data, short subType, byte dir, byte state) {
        byte UPPER_ROW_SIZE = ByteReader.createHead()[subType];
        Creature result = null;
        switch (UPPER_ROW_SIZE) {
            case 0:
                result = new CharacterSprite(data, subType, dir, state, UPPER_ROW_SIZE);
                break;
            case 1:
            case 2:
                result = new Enemy(data, subType, dir, state, UPPER_ROW_SIZE);
                break;
            case 3:
                result = new MonsterAgent(data, subType, dir, state, UPPER_ROW_SIZE);
                break;
        }
        return result;
    }

    /**
     * Same kind-to-subclass mapping as createForCell, but passes an int position instead of a
     * unit, and also returns null for an unknown kind.
     */
    public static Creature createAtPosition(short subType1, int i, byte dir, byte state) {
        byte UPPER_ROW_SIZE2 = ByteReader.createHead()[subType1];
        Creature result = null;
        switch (UPPER_ROW_SIZE2) {
            case 0:
                result = new CharacterSprite(subType1, i, dir, state, UPPER_ROW_SIZE2);
                break;
            case 1:
            case 2:
                result = new Enemy(subType1, i, dir, state, UPPER_ROW_SIZE2);
                break;
            case 3:
                result = new MonsterAgent(subType1, i, dir, state, UPPER_ROW_SIZE2);
                break;
        }
        return result;
    }

    /**
     * State 0 handler. A type 1 unit stops when its tick count passes the limit, on a 1-in-16
     * roll, or once it is at least the threshold distance from its aim point. A type 0 unit stands
     * still and starts wandering after half the limit or on a 1-in-12 roll. Target checks then may
     * switch the state.
     */
    protected void calcHeightOffset() {
        this.spriteIndex = 1;
        if (MobAccessors.getType(this) == 1) {
            if (GuardedAccessors.getTick(this) > UnitAccessors.createHeaderHandle(this) || ByteReader.randomBelow(16) == 0 ||
                    MobAccessors.distance(GuardedAccessors.getX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getOffsetY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) >= Draw.getThreshold(this)) {
                // Zeroing jumpCount restarts the tick count that the limit check above compares
                // against.
                this.jumpCount = 0;
                this.mode = 0;
                this.offsetY = 0;
                this.offsetX = 0;
            }
        } else if (MobAccessors.getType(this) == 0) {
            this.offsetY = 0;
            this.offsetX = 0;
            if (GuardedAccessors.getTick(this) > UnitAccessors.createHeaderHandle(this) / 2 || ByteReader.randomBelow(12) == 0) {
                this.jumpCount = 0;
                this.mode = 1;
                // Picks a new facing from randomBelow(4) and applies it together with the list
                // size.
                this.facing = ByteReader.randomBelow(4);
                FieldAccessors.applyFacing(this, UnitAccessors.getListSize(this));
            }
        }
        if (getTarget(this) != null) {
            // A type 1 target more than 40 away moves the unit to state 1, following through the
            // point queue.
            if (MobAccessors.getType(getTarget(this)) == 1 && MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), Creature.getCurrentX(this), Creature.getCurrentY(this)) > 40) {
                this.actionState = (byte) 1;
            }
            // A type 0 target farther than twice the threshold moves the unit to state 3, a direct
            // chase; with a threshold of 30 that means more than 60.
            if (MobAccessors.getType(getTarget(this)) == 0 && MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), Creature.getCurrentX(this), Creature.getCurrentY(this)) > (Draw.getThreshold(this) << 1)) {
                this.actionState = (byte) 3;
            }
        } else {
            // Without a target, the player counts only when strictly between 40 and 80 away, and
            // then only on a 1-in-6 roll does the unit switch to state 6.
            int playerDistance = MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getX(ByteReader.getPlayer()), FieldAccessors.getY(ByteReader.getPlayer()));
            if (playerDistance < 80 && playerDistance > 40 && ByteReader.randomBelow(6) == 0) {
                this.actionState = (byte) 6;
            }
        }
    }

    /**
     * State 1 handler, which leaves a trail of points behind the target. When the target has moved
     * more than 40 from the last queued point, its position is queued and remembered. Otherwise,
     * arriving within 40 of the aim point clears the queue and hands over to state 4.
     */
    protected void calcWidthOffset() {
        this.spriteIndex = UnitAccessors.getListSize(Creature.getTarget(this));
        this.mode = 1;
        if (MobAccessors.distance(Creature.getTargetX(this), Creature.getTargetY(this), Creature.getCurrentX(this), Creature.getCurrentY(this)) > 40) {
            Sprite3 point = new Sprite3(Creature.getCurrentX(this), Creature.getCurrentY(this));
            this.targetX = Creature.getCurrentX(this);
            this.targetY = Creature.getCurrentY(this);
            GuardedAccessors.addEntry(Creature.getHitBox(this), point);
        } else if (MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) < 40) {
            Accessors.clearEntries(Creature.getHitBox(this));
            this.actionState = (byte) 4;
        }
        // Steers toward the oldest queued point, writing the parent's target fields before
        // updateSprite so the sprite heads there.
        if (EntryUtil.getAt(Creature.getHitBox(this), 0) != null) {
            super.targetX = Draw.pointX((Sprite3) EntryUtil.getAt(Creature.getHitBox(this), 0));
            super.targetY = GuardedAccessors.getPointY((Sprite3) EntryUtil.getAt(Creature.getHitBox(this), 0));
            Accessors.updateSprite(this);
        }
    }

    /**
     * State 2 handler: waits, tick after tick, until recycle sets active2 at the end of an
     * animation cycle, then consumes the flag and moves to state 4.
     */
    protected void calcDepthOffset() {
        if (Creature.isActiveFlag(this)) {
            this.active2 = false;
            this.actionState = (byte) 4;
        }
    }

    /**
     * State 3 handler: steers straight at the target's current position every tick, skipping the
     * point queue.
     */
    protected void calcSpriteOffset() {
        this.spriteIndex = UnitAccessors.getListSize(Creature.getTarget(this));
        super.targetX = GuardedAccessors.getX(Creature.getTarget(this));
        super.targetY = FieldAccessors.getY(Creature.getTarget(this));
        Accessors.updateSprite(this);
        // Arrival within 40 ends the chase back in state 0, except for a type 2 target, which
        // keeps the unit chasing.
        if (MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) < 40 && MobAccessors.getType(Creature.getTarget(this)) != 2) {
            this.actionState = (byte) 0;
        }
    }

    /**
     * State 4 handler: stops the unit's offsets and picks mode 1 for move kinds 1 and 2, mode 0
     * otherwise. A type 0 target returns the unit to state 0; a type 1 target more than 40 from
     * the aim point returns it to state 1. With no target, or in any other case, the unit stays in
     * state 4.
     */
    protected final void hasMatchingEntry() {
        this.offsetY = 0;
        this.offsetX = 0;
        if (Draw.getMoveKind(this) == 1 || Draw.getMoveKind(this) == 2) {
            this.mode = 1;
        } else {
            this.mode = 0;
        }
        if (Creature.getTarget(this) != null) {
            if (MobAccessors.getType(Creature.getTarget(this)) == 0) {
                Accessors.clearEntries(Creature.getHitBox(this));
                this.actionState = (byte) 0;
            } else if (MobAccessors.getType(Creature.getTarget(this)) == 1 && MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), GuardedAccessors.getAimX(this), Draw.getAimY(this)) > 40) {
                Accessors.clearEntries(Creature.getHitBox(this));
                this.actionState = (byte) 1;
            }
        }
    }

    /**
     * Plays the effect chosen by statusCode, and only when the item list exists and is not empty.
     * Codes 0 and 1 label and play an effect per slot, 2–4 play one effect for the whole list, 5
     * plays one effect 20 above the unit, 10 only labels, and other codes do nothing.
     */
    public final void isStationary() {
        if (Draw.getItemList(this) != null && EntryUtil.sizeOf(Draw.getItemList(this)) > 0) {
            switch (Creature.getStatusCode(this)) {
                case 0:
                    FieldAccessors.spawnParticle(10, GuardedAccessors.getX(this), FieldAccessors.getY(this));
                    for (int i = 0; i < EntryUtil.sizeOf(Draw.getItemList(this)); i++) {
                        ItemSlot slot = (ItemSlot) EntryUtil.getAt(Draw.getItemList(this), i);
                        // A slot whose unit is missing or whose count is 0 gets no label, but it
                        // still gets its effect below.
                        Unit unit = Draw.findUnitAt(GuardedAccessors.getSlotX(slot), EntryUtil.getSlotIndex(slot));
                        if (unit != null && Draw.getSlotCount(slot) > 0) {
                            // The label is a decoded one-entry prefix followed by the slot count,
                            // drawn above the found unit by its slot offset.
                            StringBuffer text = new StringBuffer(Accessors.decodeFragment(Creature.getShortTable(), 24, 1, 2881));
                            String label = Draw.toText(Draw.appendTo(text, Draw.getSlotCount(slot)));
                            ByteReader.logText(label, GuardedAccessors.getX(unit), FieldAccessors.getY(unit) - Draw.getSlotOffset(unit), 0, StaticGuards.getId(Creature.getTarget(this)));
                        }
                        // Each slot is wrapped in its own one-entry list, so the effect runs once
                        // per slot rather than once for the list.
                        ObjectList effectList = new ObjectList(StringDecoder.decodeText(Creature.getShortTable(), 25, 10, 2072));
                        GuardedAccessors.addEntry(effectList, slot);
                        ByteReader.spawnEffect(89, StaticGuards.getId(Creature.getTarget(this)), UnitAccessors.getCellY(Creature.getTarget(this)), effectList);
                    }
                    // Counted once per call, not once per slot.
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                case 1:
                    // Same per-slot flow as code 0, but with a different particle drawn 8 above
                    // the unit, a different label prefix and effect 92.
                    FieldAccessors.spawnParticle(51, GuardedAccessors.getX(this), FieldAccessors.getY(this) - 8);
                    for (int i = 0; i < EntryUtil.sizeOf(Draw.getItemList(this)); i++) {
                        ItemSlot slot = (ItemSlot) EntryUtil.getAt(Draw.getItemList(this), i);
                        Unit unit = Draw.findUnitAt(GuardedAccessors.getSlotX(slot), EntryUtil.getSlotIndex(slot));
                        if (unit != null && Draw.getSlotCount(slot) > 0) {
                            StringBuffer text = new StringBuffer(Accessors.decodeFragment(Creature.getShortTable(), 35, 1, 1631));
                            String label = Draw.toText(Draw.appendTo(text, Draw.getSlotCount(slot)));
                            ByteReader.logText(label, GuardedAccessors.getX(unit), FieldAccessors.getY(unit) - Draw.getSlotOffset(unit), 0, StaticGuards.getId(Creature.getTarget(this)));
                        }
                        ObjectList effectList = new ObjectList(FieldAccessors.decodeLabel(Creature.getShortTable(), 36, 11, 924));
                        GuardedAccessors.addEntry(effectList, slot);
                        ByteReader.spawnEffect(92, StaticGuards.getId(Creature.getTarget(this)), UnitAccessors.getCellY(Creature.getTarget(this)), effectList);
                    }
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                case 2:
                    ByteReader.spawnEffect(50, StaticGuards.getId(this), (byte) 9, Draw.getItemList(this));
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                case 3:
                    ByteReader.spawnEffect(91, StaticGuards.getId(this), UnitAccessors.getCellY(this), Draw.getItemList(this));
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                case 4:
                    ByteReader.spawnEffect(90, StaticGuards.getId(this), UnitAccessors.getCellY(this), Draw.getItemList(this));
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                case 5:
                    // Ignores the item list; the effect sits 20 above the unit.
                    ByteReader.spawnEffect(81, GuardedAccessors.getX(this), FieldAccessors.getY(this) - 20, 200, (short) 0, (byte) 0);
                    this.frameCounter = Creature.getFrameCounter(this) + 1;
                    break;
                // Code 10 labels only: no particle, no effect and no frameCounter increment.
                case 10:
                    for (int i = 0; i < EntryUtil.sizeOf(Draw.getItemList(this)); i++) {
                        ItemSlot slot = (ItemSlot) EntryUtil.getAt(Draw.getItemList(this), i);
                        Unit unit = Draw.findUnitAt(GuardedAccessors.getSlotX(slot), EntryUtil.getSlotIndex(slot));
                        if (unit != null && Draw.getSlotCount(slot) > 0) {
                            StringBuffer text = new StringBuffer(Accessors.decodeFragment(Creature.getShortTable(), 47, 1, 893));
                            String label = Draw.toText(Draw.appendTo(text, Draw.getSlotCount(slot)));
                            ByteReader.logText(label, GuardedAccessors.getX(unit), FieldAccessors.getY(unit) - Draw.getSlotOffset(unit), 0, StaticGuards.getId(Creature.getTarget(this)));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lets outside code force a state; nothing checks the range, so a value without a case in
     * recycle makes recycle skip the state step.
     */
    public final void setActionState(byte newState) {
        this.actionState = (byte) newState;
    }

    /**
     * Per-tick update. The parent runs first, then animation, grid move, target copy, tick count,
     * speed bonus, the state handler and the previous-state record, in that order. Any exception
     * ends the tick silently and leaves later steps undone for that tick.
     */
    @Override
    public void recycle() {
        try {
            super.recycle();
            // Advances the frame and wraps it at the end of the sequence; with an 8-entry
            // sequence, frame 7 becomes 8, and since 8 > 7 it resets to 0.
            this.boundsLeft = EntryUtil.getBoundsLeft(this) + 1;
            int frame = EntryUtil.getBoundsLeft(this);
            byte[][] tileSets = Creature.getTileData(this)[MobAccessors.getType(this)];
            // State indexes above 2 all use the third sequence; a negative index throws, and the
            // catch below swallows it.
            byte[] tx = GuardedAccessors.getStateIndex(this) > 2 ? tileSets[2] : tileSets[GuardedAccessors.getStateIndex(this)];
            if (frame > tx.length - 1) {
                this.boundsLeft = 0;
                // For types 2 and 3, finishing a cycle stops the unit and raises active2 for the
                // state 2 handler.
                if (MobAccessors.getType(this) == 3 || MobAccessors.getType(this) == 2) {
                    this.mode = 0;
                    this.offsetY = 0;
                    this.offsetX = 0;
                    this.active2 = true;
                }
            }
            // The cell is computed from the position plus this step's offsets, so the move uses
            // where the unit is heading.
            int cell = FieldAccessors.computeIndex(StaticGuards.getGrid(), GuardedAccessors.getX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getOffsetY(this));
            ByteReader.applyMove(this, UnitAccessors.getMapWidth(this), cell);
            if (Creature.getTarget(this) != null) {
                // Within 10 of the point given by getTimer and getAimY, entry 0 of the hit box is
                // set.
                if (MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), ByteReader.getTimer(this), GuardedAccessors.getAimY(this)) <= 10) {
                    GuardedAccessors.setEntry(Creature.getHitBox(this), 0);
                }
                // Copies the target's coordinates into four fields before any handler runs, so
                // currentX/currentY are current for this tick's distance checks.
                this.extraState = GuardedAccessors.getX(Creature.getTarget(this));
                this.trailX = FieldAccessors.getY(Creature.getTarget(this));
                this.currentX = GuardedAccessors.getX(Creature.getTarget(this));
                this.currentY = FieldAccessors.getY(Creature.getTarget(this));
            }
            this.jumpCount = GuardedAccessors.getTick(this) + 1;
            // Only move kinds 1 and 2 of a type other than 0 get the bonus, and only while trailX
            // is under 50.
            if ((Draw.getMoveKind(this) == 1 || Draw.getMoveKind(this) == 2) && MobAccessors.getType(this) != 0 && ByteReader.getTrailX(this) < 50) {
                this.speedBonus = (short) (ByteReader.getTrailX(this) + 3);
            }
            switch (Creature.getActionState(this)) {
                case 0:
                    Creature.guardCalcHeightOffset(this);
                    break;
                case 1:
                    Creature.guardCalcWidthOffset(this);
                    break;
                case 2:
                    Creature.guardCalcDepthOffset(this);
                    break;
                case 3:
                    Creature.guardCalcSpriteOffset(this);
                    break;
                case 4:
                    Creature.guardHasMatchingEntry(this);
                    break;
                // State 6: heads for the player and goes back to state 0 once within 40 of the aim
                // point.
                case 6:
                    this.spriteIndex = 3;
                    this.mode = 1;
                    super.targetX = GuardedAccessors.getX(ByteReader.getPlayer());
                    super.targetY = FieldAccessors.getY(ByteReader.getPlayer());
                    Accessors.updateSprite(this);
                    if (MobAccessors.distance(GuardedAccessors.getX(this), FieldAccessors.getY(this), ByteReader.getTimer(this), GuardedAccessors.getAimY(this)) < 40) {
                        this.actionState = (byte) 0;
                    }
                    break;
            }
            if (Creature.getActionState(this) != Creature.getPrevActionState(this)) {
                this.prevActionState = (byte) Creature.getActionState(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prepares a status effect: stores the code that isStationary switches on, stamps the current
     * time and resets frameCounter and paused2. Unlike recycle, it reports any exception instead
     * of hiding it.
     */
    public final void init(byte newState) {
        byte b = newState;
        try {
            this.statusCode = (byte) b;
            this.inverted = true;
            this.lastTickMs = FieldAccessors.nowMs();
            this.frameCounter = 0;
            this.paused2 = false;
        } catch (Exception e) {
            UnitAccessors.reportError(e);
        }
    }

    @Override
    public final boolean isSameKind(Unit target) {
        // Compares the given unit with this creature's target, not with the creature itself.
        return Draw.matchesKind(Creature.getTarget(this), target);
    }

    /**
     * After the parent's movement, and only when not chasing, with the target's state index 0 or 1
     * and the unit not blocked, the unit sways by power. Facing is 3 while power is positive and 2
     * while it is negative.
     */
    @Override
    public final void updateMovement() {
        super.updateMovement();
        if (Creature.getActionState(this) != 3 && (GuardedAccessors.getStateIndex(Creature.getTarget(this)) == 1 || GuardedAccessors.getStateIndex(Creature.getTarget(this)) == 0) && !StaticGuards.isBlocked(this)) {
            this.damageTotal = MobAccessors.getDelta(this) + Creature.getPower(this);
            if (Creature.getPower(this) > 0) {
                this.facing = 3;
            }
            if (Creature.getPower(this) < 0) {
                this.facing = 2;
            }
            // reverse direction once the offset passes 48 either way
            if (MobAccessors.getDelta(this) + Creature.getPower(this) >= 48 && Creature.getPower(this) > 0 || MobAccessors.getDelta(this) + Creature.getPower(this) < -48 && Creature.getPower(this) < 0) {
                this.power = -Creature.getPower(this);
            }
        }
    }

    // guarded readers: each returns a default value when its gate check fails
    public static int getFrameCounter(Object obj) {
        // Returns 0 when the gate check fails.
        int guardSlot = 0;
        if (MobAccessors.gateIndex() <= 0) {
            guardSlot = ((Creature) obj).frameCounter;
        }
        return guardSlot;
    }

    /**
     * Runs the chase handler only when its gate check passes; otherwise state 3 does nothing this
     * tick.
     */
    public static void guardCalcSpriteOffset(Object obj) {
        if (EntryUtil.gateSign() <= 0) {
            ((Creature) obj).calcSpriteOffset();
        }
    }

    /**
     * Runs the state 4 handler only when gateRow() is at most 0.
     */
    public static void guardHasMatchingEntry(Object obj) {
        if (StringDecoder.gateRow() <= 0) {
            ((Creature) obj).hasMatchingEntry();
        }
    }

    public static byte getPrevActionState(Object obj) {
        byte slotIndex = 0;
        // Needs a strictly negative sign, so a zero reads as state 0.
        if (EntryUtil.gateSign() < 0) {
            slotIndex =
                    ((Creature) obj).prevActionState;
        }
        return slotIndex;
    }

    public static byte getStatusCode(Object obj) {
        // A failed check reads as status code 0, which makes isStationary take its code 0 path.
        int listSize = FieldAccessors.gateStatus();
        byte statusCode2 = 0;
        if (listSize >= 0) {
            statusCode2 = ((Creature) obj).statusCode;
        }
        return statusCode2;
    }

    public static byte getActionState(Object obj) {
        byte OPT_BONUS = 0;
        // A failed check reads as 0, so recycle runs the state 0 handler.
        if (FieldAccessors.gateStatus() > 0) {
            OPT_BONUS =
                    ((Creature) obj).actionState;
        }
        return OPT_BONUS;
    }

    public static int getCurrentX(Object obj) {
        int i = 0;
        if (StringDecoder.gateRow() <= 0) {
            i = ((Creature) obj).currentX;
        }
        return i;
    }

    public static int getPower(Object obj) {
        int OPT_WALK = 0;
        // A failed check reads as power 0, so updateMovement changes neither facing nor direction.
        if (FieldAccessors.gateStatus() >= 0) {
            OPT_WALK =
                    ((Creature) obj).power;
        }
        return OPT_WALK;
    }

    public static Unit getTarget(Object obj) {
        Unit head = null;
        // Needs gateRow() below 0, stricter than the handler guards that allow 0; a failed check
        // reads as no target.
        if (StringDecoder.gateRow() < 0) {
            head =
                    ((Creature) obj).target;
        }
        return head;
    }

    public static int getTargetY(Object obj) {
        int index = 0;
        // Returns 0 when the gate check fails.
        if (Accessors.gateTiles() >= 0) {
            index =
                    ((Creature) obj).targetY;
        }
        return index;
    }

    public static int getTargetX(Object obj) {
        int direction = 0;
        // Needs a strictly negative gate index, unlike getFrameCounter, which also allows 0.
        if (MobAccessors.gateIndex() < 0) {
            direction =
                    ((Creature) obj).targetX;
        }
        return direction;
    }

    public static boolean isActiveFlag(Object obj) {
        boolean targetId = false;
        // A failed check reads as false, so the state 2 handler keeps waiting.
        if (EntryUtil.gateSign() < 0) {
            targetId = ((Creature) obj).active2;
        }
        return targetId;
    }

    public static int getCurrentY(Object obj) {
        int fieldAAccum = 0;
        // Needs a positive gate value; otherwise it returns 0.
        if (Draw.gateCoordY() > 0) {
            fieldAAccum = ((Creature) obj).currentY;
        }
        return fieldAAccum;
    }

    public static byte[][][] getTileData(Object obj) {
        // A failed check returns null; recycle then fails while indexing and the catch there ends
        // the tick.
        int OPT_LDA = Accessors.gateTiles();
        byte[][][] sourceTileOffset = null;
        if (OPT_LDA >= 0) {
            sourceTileOffset =
                    ((Mob) obj).tileData;
        }
        return sourceTileOffset;
    }

    public static ObjectList getHitBox(Object obj) {
        ObjectList logWriter2 = null;
        // A failed check returns null, which is what the list helpers then receive.
        if (ByteReader.gateSign2() < 0) {
            logWriter2 = ((Creature) obj).hitBox;
        }
        return logWriter2;
    }

    public static void guardCalcWidthOffset(Object obj) {
        // Runs the state 1 handler only when stateFlagA() is positive.
        if (GuardedAccessors.stateFlagA() > 0) {
            ((Creature) obj).calcWidthOffset();
        }
    }

    public static void guardCalcHeightOffset(Object obj) {
        // Runs the state 0 handler only when gateRow() is strictly negative.
        if (StringDecoder.gateRow() < 0) {
            ((Creature) obj).calcHeightOffset();
        }
    }

    public static void guardCalcDepthOffset(Object obj) {
        // Runs the state 2 handler only when gateTiles() is positive.
        if (Accessors.gateTiles() > 0) {
            ((Creature) obj).calcDepthOffset();
        }
    }

    public static short[] getShortTable() {
        short[] p = null;
        // A failed check returns null, which the text decoders then receive in place of the table.
        if (GuardedAccessors.stateFlagA() > 0) {
            p = shortTable;
        }
        return p;
    }

    /**
     * Distance, drawn per creature, that decides when it chases instead of acting.
     */
    public int threshold;

}
