/*
 * Drives one unit's action toward a target, from choosing the approach point to firing the hit
 * effect and network messages. assignPath must run first: it stores the owner, the target found
 * from the first slot of the path list, the action looked up for the unit's class, and two
 * per-action offsets, then calls advanceTo, which either stops the unit facing its target or
 * searches for a free tile around the target and paths there. executePath later sends the action
 * once the owner's animation frame equals offsetY, and playFrame spawns the start-of-swing effect
 * chosen by the action. The static fields hold a shared clock: lastTime and lastKind throttle the
 * player's outgoing actions, while currentTime and timeLimit back the timeout check. Every read of
 * instance state goes through the static getters, which return the field only while an outside
 * guard level allows it and otherwise return zero or null.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.AccessorClass;
import alneno.DerivedChecks;
import alneno.FieldAccessors;

/**
 * Reads the per-action tables sizes, weights and indexMap from GameTables through the guarded
 * getters below.
 */
public final class PathWalker extends GameTables {

    // ========== Fields ==========

    public byte mode = (byte)-1;
    private Unit owner;
    private Unit target;
    /**
     * Entry of the action table chosen in assignPath; it indexes indexMap, sizes, weights and the
     * effect id table, and selects the case in playFrame.
     */
    private int action;
    /**
     * Frame offset set on the owner's sprite whenever the unit stops to act.
     */
    private int offsetX;
    /**
     * Animation frame at which executePath fires the action; frames before it make executePath
     * return without effect.
     */
    private int offsetY;
    /**
     * The actionIndex given to assignPath, reused as the column of the effect table and as the
     * step sent to the server.
     */
    private int step;
    private ObjectList waypoints;
    /**
     * Minimum gap, in the units of AccessorClass.now(), before the player may send another action;
     * taken from the kind of the last item used.
     */
    private static short lastKind;
    private static long lastTime;
    private static long currentTime;
    /**
     * Limit stored by initStatics; clearStatics sets it to 0.
     */
    public static int timeLimit;

    // ========== Clinit ==========

    static {
        // Runs once when the class is loaded, before any walker is created.
        DerivedChecks.prepare(25);
        AccessorClass.prepare();
    }

    public PathWalker() { }

    // ========== Static init ==========

    public static void initStatics() {
        // Leaves currentTime untouched, so a clock already set by updateClock survives
        // re-initialisation.
        lastKind = 0;
        lastTime = 0L;
        timeLimit = 600;
    }

    /**
     * Unlike initStatics, this also zeroes currentTime and sets the limit to 0 rather than 600.
     */
    public static void clearStatics() {
        lastKind = 0;
        lastTime = 0L;
        currentTime = 0L;
        timeLimit = 0;
    }

    /**
     * Stamps the reference time that isTimedOut measures from.
     */
    public static void updateClock() {
        currentTime = DerivedChecks.now();
    }

    // ========== Public methods ==========

    public final void refreshPath() {
        // Stops the owner on the spot: the anchor becomes its current position, the offsets are
        // reset, and it faces the target, except for action 53, which always uses facing 1. It
        // then plays the start frame.
        if (getOwner(this) != null && getTarget(this) != null) {
            getOwner(this).anchorX = GuardedAccessors.getX(getOwner(this));
            getOwner(this).anchorY = AccessorClass.getY(getOwner(this));
            getOwner(this).offsetY = 0;
            getOwner(this).offsetX = 0;
            Draw.LevelStatistics(getOwner(this));
            Accessors.setFrameOffset(FieldAccessors.spriteOf(getOwner(this)), getOffsetX(this));
            getOwner(this).selectedIndex = -1;
            if (getAction(this) == 53) {
                getOwner(this).facing = 1;
            } else {
                getOwner(this).facing = EntryUtil.directionTo(getOwner(this), getTarget(this));
            }
            playFrameOf(this);
        } else {
            getOwner(this).selectedIndex = -1;
            getOwner(this).fieldHeight = -1;
            getOwner(this).contentBox = null;
        }
    }

    public final void assignPath(Unit unit, ObjectList path, int actionIndex, byte newMode) {
        // Rejects an empty or null path, and any actionIndex beyond the last column of the action
        // table row for the unit's class. For example, a row of length 4 allows indices 0 to 3.
        if (path == null || EntryUtil.size(path) <= 0
                || actionIndex > Accessors.actionTable()[AccessorClass.getClassIndex(unit)].length - 1) {
            return;
        }

        // Mode and owner are stored before the state checks below, so a rejected call still
        // overwrites them, along with target and waypoints.
        mode = newMode;
        owner = unit;

        ItemSlot slot = (ItemSlot)EntryUtil.elementAt(path, 0);
        // The target is resolved from the type and id in the first slot of the path list.
        target = Draw.findUnit(GuardedAccessors.slotType(slot), EntryUtil.slotId(slot));
        waypoints = path;

        // Gives up and clears the unit's selection when either unit is missing or in state 4.
        if (this.getOwner(this) == null || FieldAccessors.getState(this.getOwner(this)) == 4 ||
                this.getTarget(this) == null || FieldAccessors.getState(this.getTarget(this)) == 4) {
            unit.selectedIndex = -1;
            unit.fieldHeight = -1;
            unit.contentBox = null;
            return;
        }

        // Units of type 9 always use row 6 of the action table instead of the row for their class.
        if (ObjectAccessors.getType(unit) == 9) {
            action = Accessors.actionTable()[6][actionIndex];
        } else {
            action = Accessors.actionTable()[AccessorClass.getClassIndex(unit)][actionIndex];
        }

        step = actionIndex;
        unit.selectedIndex = actionIndex;
        offsetX = getIndexMap()[getAction(this)];
        offsetY = getSizes()[getAction(this)];

        // Class 3 units use half of both offsets, using integer division. For example, offsets 10
        // and 7 become 5 and 3.
        if (AccessorClass.getClassIndex(unit) == 3) {
            offsetX = getOffsetX(this) / 2;
            offsetY = getOffsetY(this) / 2;
        }

        // The range passed to advanceTo comes from the sprite value of the action index for the
        // player, and from the weights table for every other unit.
        if (unit == ByteReader.getPlayer()) {
            advanceOf(this, ObjectAccessors.getSprite(actionIndex));
        } else {
            advanceOf(this, getWeights()[getAction(this)]);
        }
    }

    public final void executePath() {
        // Checks again here because owner or target may have changed since assignPath.
        if (this.getOwner(this) == null || this.getTarget(this) == null) {
            this.getOwner(this).selectedIndex = -1;
            this.getOwner(this).fieldHeight = -1;
            this.getOwner(this).contentBox = null;
            return;
        }

        // Type 9 owners skip the frame check: with a non-negative walker mode they send the effect
        // with duration 500 at once and are put into state 4.
        if (ObjectAccessors.getType(this.getOwner(this)) == 9) {
            if (FieldAccessors.walkerMode(this) > -1) {
                EntryUtil.sendEffect(Draw.effectIds()[getAction(this)], DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), this.getWaypoints(this),
                        (byte)Accessors.effectTable()[FieldAccessors.walkerMode(this)][getStep(this)], 500);
                GuardedAccessors.setState((Creature)this.getOwner(this), (byte)4);
            }
        } else {
            // Only the frame equal to offsetY triggers the action, so executePath can be called
            // every frame and it acts once per cycle.
            if (AccessorClass.getFrame(this.getOwner(this)) != getOffsetY(this)) {
                return;
            }

            if (this.getOwner(this) == ByteReader.getPlayer()) {
                ItemTooltip tooltip = ObjectAccessors.getItem(getStep(this));
                // Throttles the player. For example, with lastTime 1000 and lastKind 300, a call
                // at 1200 sends nothing, and one at 1301 sends and restarts the wait with the new
                // item's kind.
                if (AccessorClass.now() - getLastTime() > getLastKind()) {
                    lastKind = FieldAccessors.getKind(tooltip);
                    lastTime = AccessorClass.now();
                    // Rebuilding the list and storing it in waypoints means the effect sent below
                    // uses the same list as the server message.
                    ObjectList waypointList = Accessors.buildWaypoints(ByteReader.getPlayer(), getStep(this), getTarget(this));
                    waypoints = waypointList;

                    // A non-negative walker mode sends a skill; otherwise a type 1 target gets a
                    // unit action and a type 0 target an object action. Other target types send
                    // nothing, but the throttle timestamps are still updated.
                    if (FieldAccessors.walkerMode(this) > -1) {
                        AccessorClass.sendSkill(DerivedChecks.client(), (byte)getStep(this),
                                ObjectAccessors.getType(this.getTarget(this)), waypointList);
                    } else if (ObjectAccessors.getType(this.getTarget(this)) == 1) {
                        GuardedAccessors.sendUnitAction(EntryUtil.session(), waypointList, (byte)getStep(this));
                        if (ObjectAccessors.shouldRepeat()) {
                            AccessorClass.repeatUnitAction(EntryUtil.session());
                        }
                    } else if (ObjectAccessors.getType(this.getTarget(this)) == 0) {
                        EntryUtil.sendObjectAction(EntryUtil.session(), waypointList, (byte)getStep(this));
                        if (ObjectAccessors.shouldRepeat()) {
                            AccessorClass.repeatObjectAction(EntryUtil.session());
                        }
                    }
                }
            }

            // Shows the effect locally every cycle for this unit, whether or not a message was
            // sent: a timed effect of 1250 with a non-negative walker mode, a placed sprite
            // otherwise.
            if (FieldAccessors.walkerMode(this) > -1) {
                EntryUtil.sendEffect(Draw.effectIds()[getAction(this)], DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), this.getWaypoints(this),
                        (byte)Accessors.effectTable()[FieldAccessors.walkerMode(this)][getStep(this)], 1250);
            } else {
                ByteReader.placeSprite(Draw.effectIds()[getAction(this)], DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), this.getWaypoints(this));
            }
        }
    }

    /**
     * Either stops the owner where it is or moves it to a point at range scale from the target.
     * Distance is measured to a point a quarter of the target's height above its y, and type 9
     * owners are always treated as in range.
     */
    private void advanceTo(int scale) {
        if (FieldAccessors.distance(GuardedAccessors.getX(this.getOwner(this)), AccessorClass.getY(this.getOwner(this)),
                GuardedAccessors.getX(this.getTarget(this)), AccessorClass.getY(this.getTarget(this)) - Draw.getHeight(this.getTarget(this)) / 4) <= scale ||
                ObjectAccessors.getType(this.getOwner(this)) == 9) {
            this.getOwner(this).anchorX = GuardedAccessors.getX(this.getOwner(this));
            this.getOwner(this).anchorY = AccessorClass.getY(this.getOwner(this));
            this.getOwner(this).offsetY = 0;
            this.getOwner(this).offsetX = 0;
            // Type 9 owners only have their anchor reset here; facing, frame offset and the start
            // frame are skipped.
            if (ObjectAccessors.getType(this.getOwner(this)) != 9) {
                Draw.LevelStatistics(this.getOwner(this));
                Accessors.setFrameOffset(FieldAccessors.spriteOf(this.getOwner(this)), getOffsetX(this));
                this.getOwner(this).selectedIndex = -1;
                if (getAction(this) == 53) {
                    this.getOwner(this).facing = 1;
                } else {
                    this.getOwner(this).facing = EntryUtil.directionTo(this.getOwner(this), this.getTarget(this));
                }
                playFrameOf(this);
            }
        } else {
            // The angle is taken from the target toward the owner, so the first point tried lies
            // on the owner's side of the target.
            int angle = ByteReader.angleOf(GuardedAccessors.getX(this.getOwner(this)) - GuardedAccessors.getX(this.getTarget(this)),
                    AccessorClass.getY(this.getOwner(this)) - AccessorClass.getY(this.getTarget(this)));
            int retryCount = 0;
            int testX = 0;
            int testY = 0;
            int testTile = 0;

            // Try points around the target at the given range until a free tile is found, at most 12 times
            while (true) {
                // The trig values are scaled by 1000, and the ring radius is scale - 5. For
                // example, with scale 105 and a cosine of 1000, testX is the target x plus 100.
                testX = GuardedAccessors.getX(this.getTarget(this)) + EntryUtil.cos(ObjectAccessors.toAngle(angle % 360)) * (scale - 5) / 1000;
                testY = AccessorClass.getY(this.getTarget(this)) + DerivedChecks.sin(ObjectAccessors.toAngle(angle % 360)) * (scale - 5) / 1000;
                testTile = AccessorClass.tileAt(DerivedChecks.currentMap(), testX, testY);
                // Each retry turns the angle by a random amount. The failure check follows the
                // increment, so the 13th pass gives up before its tile is looked at.
                angle += FieldAccessors.random(90);
                retryCount++;

                // After 12 tiles rejected, the move is abandoned: the notice is shown, the
                // selection is cleared and the position is recorded.
                if (retryCount > 12) {
                    this.getOwner(this).cursorPath = null;
                    GuardedAccessors.showNotice(ByteReader.notice());
                    this.getOwner(this).selectedIndex = -1;
                    this.getOwner(this).fieldHeight = -1;
                    this.getOwner(this).contentBox = null;
                    recordPositionOf(this);
                    return;
                }

                // Tiles -1 and 1 are refused as destinations; any other value ends the search.
                if (testTile == -1 || testTile == 1) {
                    continue;
                }
                break;
            }

            if (this.getOwner(this) == ByteReader.getPlayer()) {
                this.getOwner(this).anchorX = GuardedAccessors.getX(this.getOwner(this));
                this.getOwner(this).anchorY = AccessorClass.getY(this.getOwner(this));
                ByteReader.getPlayer().iconOffset = 0;
                ByteReader.getPlayer().iconPadding = 0;
                // Searches tile coordinates from the chosen point back to the owner, with a limit
                // of 12.
                this.getOwner(this).cursorPath = ByteReader.findPath(ObjectAccessors.getPathType(), testX / Draw.tileSize(), testY / Draw.tileSize(),
                        GuardedAccessors.getX(this.getOwner(this)) / Draw.tileSize(), AccessorClass.getY(this.getOwner(this)) / Draw.tileSize(), 12);
                // Resetting these Profile fields to -1 happens whenever a new cursor path is
                // built, here and in recordPosition.
                Profile.levelIndex = -1;
                Profile.lastTickMs = -1;

                // With no contour the player is placed straight at the chosen point. A contour
                // longer than 12 counts as unreachable and fails like the ring search. Otherwise
                // the point becomes the walk target, and the icon offsets follow the path.
                if (ObjectAccessors.contour(this.getOwner(this)) == null) {
                    this.getOwner(this).anchorX = testX;
                    this.getOwner(this).anchorY = testY;
                    this.getOwner(this).targetX = testX;
                    this.getOwner(this).targetY = testY;
                    this.getOwner(this).cursorPath = null;
                } else if (ObjectAccessors.contour(this.getOwner(this)).length > 12) {
                    this.getOwner(this).cursorPath = null;
                    GuardedAccessors.showNotice(ByteReader.notice());
                    recordPositionOf(this);
                    this.getOwner(this).selectedIndex = -1;
                    this.getOwner(this).fieldHeight = -1;
                    this.getOwner(this).contentBox = null;
                } else {
                    this.getOwner(this).targetX = testX;
                    this.getOwner(this).targetY = testY;
                    ByteReader.getPlayer().iconOffset = AccessorClass.frameOffsetOf(this.getOwner(this));
                    ByteReader.getPlayer().iconPadding = ByteReader.paddingOffsetOf(this.getOwner(this));
                }

                this.getOwner(this).columnSpan = 0;
            } else {
                // Other units are not pathed; their anchor and target jump to the chosen point at
                // once.
                this.getOwner(this).anchorX = testX;
                this.getOwner(this).targetX = testX;
                this.getOwner(this).anchorY = testY;
                this.getOwner(this).targetY = testY;
            }

            // A type 1 owner keeps the target's id in fieldHeight. Any other owner keeps the
            // waypoint list in contentBox instead.
            if (ObjectAccessors.getType(this.getOwner(this)) == 1) {
                this.getOwner(this).fieldHeight = DerivedChecks.getId(this.getTarget(this));
            } else {
                this.getOwner(this).contentBox = getWaypoints(this);
            }
        }
    }

    private void playFrame() {
        // The player's own action is reported before the effect, with the action and step stored
        // by assignPath.
        if (this.getOwner(this) == ByteReader.getPlayer()) {
            FieldAccessors.notifyAction(ByteReader.getPlayer(), getAction(this), getStep(this));
        }

        // Effect 29 (30 for action 53) with a duration and variant chosen by the action
        switch (getAction(this)) {
            case 5:
            case 21:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 0);
                break;
            case 6:
            case 47:
            case 48:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 4);
                break;
            case 14:
            case 34:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 3);
                break;
            case 18:
            case 19:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 300, 1);
                break;
            case 20:
            case 46:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 300, 4);
                break;
            case 22:
            case 36:
            case 44:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 300, 3);
                break;
            case 23:
            case 41:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 300, 0);
                break;
            case 24:
            case 40:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 1);
                break;
            case 27:
            case 37:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 3);
                break;
            case 39:
            case 51:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 4);
                break;
            case 42:
            case 43:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 0);
                break;
            case 49:
            case 50:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 1);
                break;
            case 52:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 1);
                break;
            case 53:
                GuardedAccessors.spawnHitEffect(30, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 1);
                break;
            case 54:
            case 58:
            case 64:
            case 68:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 0);
                break;
            case 55:
            case 59:
            case 65:
            case 69:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 600, 3);
                break;
            case 56:
            case 61:
            case 62:
            case 66:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 300, 4);
                break;
            case 57:
            case 60:
            case 63:
            case 67:
                GuardedAccessors.spawnHitEffect(29, DerivedChecks.getId(this.getOwner(this)),
                        ObjectAccessors.getType(this.getOwner(this)), getWaypoints(this), 400, 1);
                break;
            // Actions not listed play no effect.
            default:
                break;
        }
    }

    // ========== Static accessors ==========

    public static int getOffsetY(Object o) {
        // This and the getters below return the field only when their guard level meets its
        // condition. Otherwise they return 0 or null, which callers here treat as unset.
        return EntryUtil.guardLevel() < 0 ? ((PathWalker)o).offsetY : 0;
    }

    public static short getLastKind() {
        return DerivedChecks.guardLevel() > 0 ? lastKind : 0;
    }

    public static ObjectList getWaypoints(Object o) {
        return EntryUtil.guardLevel() <= 0 ? ((PathWalker)o).waypoints : null;
    }

    public static Unit getTarget(Object o) {
        return Draw.guardLevel() >= 0 ? ((PathWalker)o).target : null;
    }

    public static int getAction(Object o) {
        return DerivedChecks.guardLevel() > 0 ? ((PathWalker)o).action : 0;
    }

    public static long getLastTime() {
        // A zero lastTime from the failing guard makes the throttle in executePath measure from
        // time zero.
        return StringDecoder.guardLevel() < 0 ? lastTime : 0L;
    }

    public static int[] getSizes() {
        return EntryUtil.guardLevel() < 0 ? GameTables.sizes : null;
    }

    public static int[] getWeights() {
        return EntryUtil.guardLevel() < 0 ? GameTables.weights : null;
    }

    public static long getCurrentTime() {
        // When the guard fails, currentTime reads as 0, so isTimedOut measures elapsed time from
        // zero.
        return AccessorClass.guardLevel() >= 0 ? currentTime : 0L;
    }

    public static int getOffsetX(Object o) {
        return AccessorClass.guardLevel() > 0 ? ((PathWalker)o).offsetX : 0;
    }

    public static void recordPositionOf(Object o) {
        if (DerivedChecks.guardLevel() > 0) {
            ((PathWalker)o).recordPosition();
        }
    }

    private void recordPosition() {
        // Applies only to the player, in control mode 1, while the check ObjectAccessors.isActive
        // holds; for every other case the call does nothing.
        if (this.getOwner(this) == ByteReader.getPlayer() && Draw.controlMode() == 1 && ObjectAccessors.isActive()) {
            this.getTarget(this).targeted = true;
            this.getOwner(this).anchorX = GuardedAccessors.getX(this.getOwner(this));
            this.getOwner(this).anchorY = AccessorClass.getY(this.getOwner(this));
            this.getOwner(this).iconOffset = AccessorClass.defaultFrameOffset();
            this.getOwner(this).iconPadding = AccessorClass.defaultPaddingOffset();
            // Paths from the owner's tile position to its current position, with a larger limit of
            // 20 than advanceTo uses.
            this.getOwner(this).cursorPath = ByteReader.findPath(ObjectAccessors.getPathType(),
                    GuardedAccessors.getTileX(this.getOwner(this)) / Draw.tileSize(), FieldAccessors.getTileY(this.getOwner(this)) / Draw.tileSize(),
                    GuardedAccessors.getX(this.getOwner(this)) / Draw.tileSize(), AccessorClass.getY(this.getOwner(this)) / Draw.tileSize(), 20);
            Profile.levelIndex = -1;
            Profile.lastTickMs = -1;
            // A contour over 20 steps drops the path, while a null contour leaves the path as
            // returned.
            if (ObjectAccessors.contour(this.getOwner(this)) != null && ObjectAccessors.contour(this.getOwner(this)).length > 20) {
                this.getOwner(this).cursorPath = null;
            }
        }
    }

    /**
     * Entry point used by assignPath; runs advanceTo only while guardAccess is non-negative.
     */
    public static void advanceOf(Object o, int i) {
        if (GuardedAccessors.guardAccess() >= 0) {
            ((PathWalker)o).advanceTo(i);
        }
    }

    /**
     * Used by refreshPath and advanceTo, so the start effect plays only when the unit actually
     * stops at its target.
     */
    public static void playFrameOf(Object o) {
        if (AccessorClass.guardLevel() >= 0) {
            ((PathWalker)o).playFrame();
        }
    }

    public static int[] getIndexMap() {
        return ByteReader.guardLevel() <= 0 ? GameTables.indexMap : null;
    }

    public static int getStep(Object o) {
        return DerivedChecks.guardLevel() > 0 ? ((PathWalker)o).step : 0;
    }

    public static Unit getOwner(Object o) {
        // When this returns null, refreshPath and executePath take their no-owner branches.
        return ByteReader.guardLevel() < 0 ? ((PathWalker)o).owner : null;
    }

    // The target list the player's action at this step is sent with: the target's id and kind
    // (ItemSlot), as the server's action messages carry them.
    public static ObjectList buildTargets(Unit player, int step, Unit target) {
        ObjectList targets = new ObjectList();
        // The list is new on each call and holds exactly one slot; rank is cast to short.
        targets.add(new ItemSlot((short)target.rank, target.tier));
        return targets;
    }

    public static boolean isTimedOut() {
        // True once the time since updateClock exceeds the limit. For example, with currentTime
        // 5000 and a limit of 600, a call at 5601 returns true.
        return DerivedChecks.now() - getCurrentTime() > ObjectAccessors.getLimit();
    }

}
