/*
 * Defines a character unit. Its recycle method advances the character by one tick, and its render
 * method draws the effect entries attached to it. Each tick, recycle moves the jump arc, eases the
 * body toward a target row and updates the heal readout. It also spawns and ages the particles and
 * drops inside each effect entry, ends timed freezes, and picks the shown tile from a three-slot
 * row by phase. updateEntry adds or refreshes effect entries, and recycle expires them once they
 * go unrefreshed past their delay. Fields are read through the static helpers at the bottom, some
 * of which return a field with a different name.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SharedAccessors;
import alneno.FieldAccessors;

public class GameCharacter extends Unit {
    /**
     * Static, so every character shares one gauge value, which recycle recomputes from the focus
     * entity.
     */
    private static byte gaugeLevel;
    public int jumpHeight;
    public boolean delayed;
    public long timerStart;
    public long lastHit;
    public String pendingTarget;
    public int pathStep;
    public long timeoutBase;
    public int ackCounter;
    public int comboCount;
    /**
     * Read back by getPendingHeal; while positive, it is copied straight into healDisplay each
     * tick.
     */
    public int power;
    public boolean activeTimer;
    public int timerCount;
    public boolean timerActive;
    public boolean timed;
    public boolean blockedState;
    public boolean blocking;
    public boolean hitWall;
    public Extension extension;
    private boolean activeState;
    private int jumpAcceleration;
    public boolean inAir;
    public int groundY;
    /**
     * Set to 30 once countB passes 30 while a heal is pending.
     */
    private int countCap;
    private int countB;
    private int baseSpan;
    private int jumpVelocity;
    private TileSet currentTile;
    private int matchValue;
    private int dataIndex;
    /**
     * Kept between 0 and 4 by recycle, and reset to 0 whenever no slot tile is shown.
     */
    private byte cycle;
    /**
     * Length of one step of the slot cycle; six steps make a full cycle.
     */
    private int phaseLength;
    public int speedX;
    public int speedY;
    public int healDisplay;
    public int actionState;
    /**
     * Serves as the jump ceiling: getJumpLimit returns it.
     */
    public int depth;

    /**
     * Runs one tick of updates in a fixed order: body position, jump, target-row easing, heal
     * readout, image and flags, effect entries, timed freezes, tile sprite release, the shared
     * gauge, and finally tile selection by phase. Each timed freeze runs after the easing step and
     * zeroes speed again, so it overrides any movement set earlier in the same tick.
     */
    @Override
    public void recycle(){
        // The body box is recomputed from the position before anything moves, so it reflects last
        // tick's position plus the offsets.
        bodyX = GuardedAccessors.getX(this) + FieldAccessors.getWidthOffset(this);
        bodyY = FieldAccessors.getPosY(this) + Accessors.getOffsetY(this);

        // Height grows by velocity and velocity by acceleration. For example, with a limit of 10,
        // a height of 8 and a velocity of 5, the height becomes 13.
        if (isActiveState(this)) {
            jumpHeight = StaticGuards.getJumpHeight(this) + getJumpVelocity(this);
            jumpVelocity = getJumpVelocity(this) + getJumpAcceleration(this);
            // Above the ceiling the height is clamped and the arc turns downward with velocity -5
            // and acceleration -2. In the example, the next ticks give heights 5 and then -2.
            if (StaticGuards.getJumpHeight(this) > getJumpLimit(this)) {
                jumpHeight = getJumpLimit(this);
                jumpVelocity = -5;
                jumpAcceleration = -2;
            }
            // Reaching or passing zero lands the character and stops the jump, so a negative
            // height like -2 becomes 0.
            if (StaticGuards.getJumpHeight(this) <= 0) {
                jumpHeight = 0;
                activeState = false;
            }
        }
        // The owner check clears the shared cursor and the stored path only when this character
        // belongs to the player.
        if (ListAccessors.isReady(this) && ListAccessors.isReady(this)){
            if (StaticGuards.getOwnerId(this) == StaticGuards.getOwnerId(ByteReader.getPlayer())){
                GuardedAccessors.clearCursor();
                cursorPath = null;
            }
            speedX = 0;
            speedY = 0;
            // Move halfway toward the target row each tick
            boolean reached = false;
            // Subtraction binds tighter than the shift, so the step is half the gap. For example,
            // a target of 20 and a position of 10 give a step of 5 and a bodyY of 15.
            int step = ByteReader.getTargetY(this) - FieldAccessors.getPosY(this) >> 1;
            bodyY = FieldAccessors.getPosY(this) + step;
            // A gap of 0 or 1 halves to 0, and a target above the position gives a negative step;
            // both snap bodyY onto the target.
            if (step <= 0) {
                bodyY = ByteReader.getTargetY(this);
                reached = true;
            }
            // On arrival, path, destination, ground and home all collapse onto the current
            // position, so later movement starts from here.
            if (reached){
                speedX = 0;
                speedY = 0;
                pathStep = 0;
                destX = GuardedAccessors.getX(this);
                destY = FieldAccessors.getPosY(this);
                groundY = FieldAccessors.getPosY(this);
                groundY = FieldAccessors.getPosY(this);
                homeX = GuardedAccessors.getX(this);
                homeY = FieldAccessors.getPosY(this);
                inAir = false;
            } else {
                // A collision code of 2 at the current position marks a wall hit and sets action
                // state 3.
                if (FieldAccessors.checkCollision(StaticGuards.getSelectedEntity(), GuardedAccessors.getX(this), FieldAccessors.getPosY(this)) == 2){
                    hitWall = true;
                    actionState = 3;
                }
                // On about half of the ticks, two effects are spawned, the second two pixels
                // higher.
                if (FieldAccessors.nextRandom()%2 == 0){
                    FieldAccessors.spawnEffect(9, GuardedAccessors.getX(this), FieldAccessors.getPosY(this));
                    FieldAccessors.spawnEffect(46, GuardedAccessors.getX(this), FieldAccessors.getPosY(this) - 2);
                }
            }
        }

        // While a heal is pending, it is shown directly and countB counts the ticks it has been
        // shown.
        if (getPendingHeal(this) > 0){
            healDisplay = getPendingHeal(this);
            countB = getCountB(this) + 1;
            if (getCountB(this) > 30) {
                countCap = 30;
            }
        } else {
            // A positive delta shrinks baseSpan by 2 first and then adds the new span. For
            // example, a delta of 5 with a baseSpan of 10 leaves a baseSpan of 8 and a healDisplay
            // of 13.
            if (ObjectAccessors.getDelta(this) > 0){
                baseSpan = getBaseSpan(this) - 2;
                healDisplay = ObjectAccessors.getDelta(this) + getBaseSpan(this);
            }
            if (ObjectAccessors.getDelta(this) < 0){
                healDisplay = -ObjectAccessors.getDelta(this);
                baseSpan = 0;
            }
            // Runs after both branches above, so deltas of 0, 1 and 2 always end with nothing
            // shown, even when the positive branch set a value.
            if (ObjectAccessors.getDelta(this) >= 0 && ObjectAccessors.getDelta(this) < 3){
                healDisplay = 0;
            }
            countB = 0;
        }

        if (ObjectAccessors.getImage(this) != null){
            // The image is drawn 30 pixels above the top inset over the character's position.
            FieldAccessors.drawAt(ObjectAccessors.getImage(this), GuardedAccessors.getX(this), FieldAccessors.getPosY(this) - Draw.getTopInset(this) - 0x1e);
            // The page handle is dropped only for a recycled image, and only when this is not the
            // player or the player has no session.
            if (((Unit) this != ByteReader.getPlayer() || SharedAccessors.getSessionFor(ByteReader.getPlayer()) == null)) {
                if (SharedAccessors.isRecycled(ObjectAccessors.getImage(this))){
                    pageHandle = null;
                }
            }
        }

        // The acknowledgement lasts until the counter passes 40, then the counter and the notified
        // flag reset.
        if (ByteReader.isFlagged(this)){
            ackCounter = FieldAccessors.getAckCounter(this) + 1;
            if (FieldAccessors.getAckCounter(this) > 40) {
                ackCounter = 0;
                notified = false;
            }
        }

        // The index steps back after each removal at the bottom, so the entry that slides into the
        // freed slot is not skipped.
        for (int i = 0; i < ListAccessors.size(Draw.getEffects(this)); i++){
            MapEntity entry = (MapEntity) ListAccessors.get(Draw.getEffects(this), i);
            if (!GuardedAccessors.isRemovable(entry)) {
                // Type 4 entries gain a particle when randomRoll(2) gives 0. Subtype 3 particles
                // also get a small random target offset.
                if (StaticGuards.mapEntityType(entry) == 4) {
                    if (ByteReader.randomRoll(2) == 0) {
                        Sprite3 part = new Sprite3();
                        part.posX = SharedAccessors.randomValue(16);
                        part.posY = SharedAccessors.randomValue(10);
                        if (ByteReader.getSubType(entry) == 3) {
                            part.targetX = SharedAccessors.randomValue(3);
                            part.targetY = SharedAccessors.randomValue(2);
                        }
                        GuardedAccessors.addTo(getProjectiles(entry), part);
                    }
                    // Each particle is ticked and dropped once its size reaches 3; the index steps
                    // back so the next particle is still visited.
                    for (int j = 0; j < ListAccessors.size(getProjectiles(entry)); j++) {
                        Sprite3 part = (Sprite3) ListAccessors.get(getProjectiles(entry), j);
                        SharedAccessors.tickPart(part);
                        if (ByteReader.getPartSize(part) >= 3) {
                            ByteReader.removeFrom(getProjectiles(entry), part);
                            j--;
                        }
                    }
                }
                else if (StaticGuards.mapEntityType(entry) == 9) {
                    // On about half of the ticks, a type 9 entry spawns a swarm of drops, with a
                    // count from randomInt(1, 4).
                    if (FieldAccessors.nextRandom() % 2 == 0) {
                        int swarmSize = GuardedAccessors.randomInt(1, 4);
                        for (int s = 0; s < swarmSize; s++) {
                            Projectile drop = new Projectile();
                            // The travel distance picks a tier. For example, a travel of 7 falls
                            // in the middle tier: z of 12, speed 4.
                            int dTravel = GuardedAccessors.randomInt(3, 12);
                            int speed;
                            if (dTravel <= 5) {
                                drop.z = 16;
                                speed  = 2;
                            } else if (dTravel <= 8) {
                                drop.z = 12;
                                speed  = 4;
                            } else {
                                drop.z = 9;
                                speed  = 5;
                            }
                            // Only drops for which randomRoll(5) gives 0 are visible.
                            drop.visible = ByteReader.randomRoll(5) == 0;
                            int sx  = getStartX(entry) + SharedAccessors.randomValue(15);
                            int sy  = getStartY(entry) - SharedAccessors.randomValue(10);
                            // Drops start at a random offset from the entry's draw point and aim
                            // dTravel pixels straight up, with vertical speed -speed.
                            GuardedAccessors.initProjectile(drop, sx, sy, sx, sy - dTravel, 0, -speed, ObjectAccessors.getTrajectory(drop));
                            drop.kind = ByteReader.randomRoll(3);
                            GuardedAccessors.addTo(getProjectiles(entry), drop);
                        }
                    }
                    // Drops are removed once they have covered their maximum range.
                    for (int k = 0; k < ListAccessors.size(getProjectiles(entry)); k++) {
                        Projectile drop = (Projectile) ListAccessors.get(getProjectiles(entry), k);
                        Draw.updateProjectile(drop);
                        if (StaticGuards.getDistance(drop) >= GuardedAccessors.getMaxRange(drop)) {
                            ByteReader.removeFrom(getProjectiles(entry), drop);
                            k--;
                        }
                    }
                }
                else if (StaticGuards.mapEntityType(entry) > 10 && StaticGuards.mapEntityType(entry) < 15) {
                    // Types 11 to 14 cycle their frame index, wrapping to 0 after the last frame,
                    // and expire once their nextTime has passed.
                    MapEntity.setFrame(entry, (byte) (MapEntity.getFrame(entry) + 1));
                    // The frame is wrapped using the frame array length, so the index always stays
                    // within the array.
                    if ((MapEntity.getFrame(entry) > FieldAccessors.getFrames(entry).length - 1))
                        MapEntity.setFrame(entry, 0);
                    if ((getExpireTime(entry) - SharedAccessors.currentTime()) < 0)
                        entry.expired = true;
                }

                // The braceless if makes the next check its body: about one tick in ten, an entry
                // of type below 11 expires when the ticks since its last refresh exceed its delay.
                // updateEntry is what refreshes those two values.
                if (FieldAccessors.nextRandom()%10 == 0 && StaticGuards.mapEntityType(entry) < 11)
                if (FieldAccessors.getTick() - lastTickOf(entry) > getTickDelay(entry)) {
                    entry.expired = true;
                }
                // A pending replacement list becomes the entry's anim list, which is the list the
                // particle and drop code above reads next tick.
                if (FieldAccessors.getNewList(entry) != null) {
                    entry.anim = FieldAccessors.getNewList(entry);
                    entry.newList = null;
                }
            }

            // The removability check runs again after the updates above, so entries that just
            // expired are removed in this same tick.
            if (GuardedAccessors.isRemovable(entry)) {
                ByteReader.removeFrom(Draw.getEffects(this), entry);
                i--;
            }
        }
        // The timer flag clears once its counter passes 40, and the counter resets to 0.
        if (ListAccessors.isActiveTimer(this)){
            timerCount = Draw.getTimerCount(this) + 1;
            if (Draw.getTimerCount(this) > 40){
                activeTimer = false;
                timerCount = 0;
            }
        }
        // A pending target is applied once and then cleared, so it is not applied again.
        if (StaticGuards.getPendingTarget(this) != null){
            SharedAccessors.applyTarget(this, StaticGuards.getPendingTarget(this), true);
            pendingTarget = null;
        }
        if (ObjectAccessors.getAnimator(this) != null){
            if (GuardedAccessors.isDone(ObjectAccessors.getAnimator(this)))
                animator = null;
        }
        // Each timed freeze below pins the character in place: speed goes to zero and the
        // destination to the current position. It lasts until the character is disabled or the
        // stored time falls behind the current time, then the flag clears and the time resets to
        // now.
        if (FieldAccessors.hasTimer(this)){
            speedX = 0;
            speedY = 0;
            destX = GuardedAccessors.getX(this);
            destY = FieldAccessors.getPosY(this);
            comboCount = 0;
            // This freeze also zeroes the combo count on every tick it holds.
            if (StaticGuards.isDisabled(this) || Draw.getTimerStart(this) - SharedAccessors.currentTime() < 0){
                timed = false;
                timerStart = SharedAccessors.currentTime();
            }
        }
        if (ListAccessors.isTimerActive(this)){
            speedX = 0;
            speedY = 0;
            destX = GuardedAccessors.getX(this);
            destY = FieldAccessors.getPosY(this);
            if (StaticGuards.isDisabled(this) || Draw.getStopTime(this) - SharedAccessors.currentTime() < 0){
                timerActive = false;
                stopTime = SharedAccessors.currentTime();
            }
        }
        // While the delay holds, a type 51 tile sprite is created if none exists, and it is
        // released on every tick.
        if (ObjectAccessors.hasDelay(this)){
            speedX = 0;
            speedY = 0;
            destX = GuardedAccessors.getX(this);
            destY = FieldAccessors.getPosY(this);
            if (Accessors.getOwner2(this) == null) {
                this.owner2 = new TileSprite(51, GuardedAccessors.getX(this), FieldAccessors.getPosY(this), 0, 0, 0, 0);
            }
            if (Accessors.getOwner2(this) != null) {
                Accessors.release(Accessors.getOwner2(this));
            }
            // When the delay ends, effect 15 is spawned and the delay sprite is dropped.
            if (StaticGuards.isDisabled(this) || Accessors.getSpawnTime(this) - SharedAccessors.currentTime() < 0){
                delayed = false;
                spawnTime = SharedAccessors.currentTime();
                FieldAccessors.spawnEffect(15, GuardedAccessors.getX(this), FieldAccessors.getPosY(this));
                owner2 = null;
            }
        }
        if (SharedAccessors.isMoving(this)){
            speedX = 0;
            speedY = 0;
            destX = GuardedAccessors.getX(this);
            destY = FieldAccessors.getPosY(this);
            if (StaticGuards.isDisabled(this) || Accessors.getDeadline(this) - SharedAccessors.currentTime() < 0){
                moving = false;
                deadline = SharedAccessors.currentTime();
            }
        }
        if (Draw.isBlockedState(this)){
            speedX = 0;
            speedY = 0;
            destX = GuardedAccessors.getX(this);
            destY = FieldAccessors.getPosY(this);
            if (StaticGuards.isDisabled(this) || ObjectAccessors.getLastHit(this) - SharedAccessors.currentTime() < 0){
                blockedState = false;
                lastHit = SharedAccessors.currentTime();
            }
        }
        if (ListAccessors.hasBlock(this)){
            // The remaining time is compared in whole seconds through integer division, so
            // blocking ends once less than 1000 ms remain. For example, 999 ms left divides to 0.
            if (StaticGuards.isDisabled(this) || (StaticGuards.getTimeoutBase(this) - SharedAccessors.currentTime())/1000 <= 0){
                blocking = false;
                timeoutBase = SharedAccessors.currentTime();
            }
        }
        if (SharedAccessors.isFinished(this)){
            if (indexOf(this) != 0){
                facing = 0;
            }
        }
        // reset runs only in state -1 with a nonzero count.
        if (GuardedAccessors.getState(this) == -1){
            if (GuardedAccessors.getCount(this) != 0){
                applyReset(this);
            }
        }
        Draw.updateTimers(this);
        // Each non-null tile sprite is released every tick and removed from its list once it
        // reports it needs release; the item list below follows the same rule.
        for (int i = 0; i < ListAccessors.size(StaticGuards.getTileList(this)); i++){
            TileSprite sprite = (TileSprite) ListAccessors.get(StaticGuards.getTileList(this), i);
            if (sprite != null){
                Accessors.release(sprite);
                if (Draw.needsRelease(sprite)) {
                    ByteReader.removeFrom(StaticGuards.getTileList(this), sprite);
                }
            }
        }
        for (int i = 0; i < ListAccessors.size(ObjectAccessors.getItemList(this)); i++){
            TileSprite sprite = (TileSprite) ListAccessors.get(ObjectAccessors.getItemList(this), i);
            if (sprite != null) {
                Accessors.release(sprite);
                if (Draw.needsRelease(sprite)){
                    ByteReader.removeFrom(ObjectAccessors.getItemList(this), sprite);
                }
            }
        }

        if (StaticGuards.getFocusEntity() != null) {
            // The gauge ratio is computed only for a focus entity with positive weight, no global
            // pause and a kind other than 10, so the division never sees zero.
            if (SharedAccessors.getWeightOf(StaticGuards.getFocusEntity()) > 0 && !ByteReader.isPausedGlobal()
                    && ObjectAccessors.getKindCode(StaticGuards.getFocusEntity()) != 10){
                // Health is widened to long before the multiply by 10. For example, health 45 and
                // weight 100 give 4, and any ratio above 9 is capped at 9.
                byte ratio = (byte) (int) (GuardedAccessors.healthOf(StaticGuards.getFocusEntity()) * 10L
                        / SharedAccessors.getWeightOf(StaticGuards.getFocusEntity()));
                gaugeLevel = ratio;
                if (ratio > 9)
                    gaugeLevel = 9;
            }
            gaugeLevel = (byte) GuardedAccessors.toByte(getMaxLevel() - 9);
            // Focus entities of kind 3 or 4 always end with an empty gauge.
            if (ObjectAccessors.getKindCode(StaticGuards.getFocusEntity()) == 3 || ObjectAccessors.getKindCode(StaticGuards.getFocusEntity()) == 4)
                gaugeLevel = 0;
        }

        // The cycle advances on about half of the ticks, and once it goes past 4 it wraps to 0.
        if (FieldAccessors.nextRandom()%2 == 0){
            cycle = (byte) (getCycle(this) + 1);
        }
        if (getCycle(this) > 4){
            cycle = 0;
        }

        // Pick the shown tile from the slot row according to the current phase
        phase = getPhase(this) + 1;
        // With a step length L, phases in [0, L) show slot 0, [2L, 3L) show slot 1, and [4L, 5L)
        // show slot 2. Phases from 6L on restart at 0, and the gaps in between show no tile. For
        // example, with L of 10, phase 25 shows slot 1 and phase 15 shows nothing.
        if (getPhase(this) < getPhaseLength(this)){
            // A slot id of -1 marks an empty slot: the tile is cleared and the cycle returns to 0.
            if (FieldAccessors.getSlotsRow(this)[0] == -1){
                if (getCurrentTile(this) != null) {
                    currentTile = null;
                }
                if (getCycle(this) != 0) {
                    cycle = 0;
                }
            } else {
                currentTile = FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[0]];
            }
        } else if (getPhase(this) >= getPhaseLength(this) << 1 && getPhase(this) < getPhaseLength(this)*3){
            if (FieldAccessors.getSlotsRow(this)[1] == -1){
                if (getCurrentTile(this) != null) {
                    currentTile = null;
                }
                if (getCycle(this) != 0) {
                    cycle = 0;
                }
            } else {
                currentTile = FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[1]];
            }
        } else if (getPhase(this) >= getPhaseLength(this) << 2 && getPhase(this) < getPhaseLength(this)*5){
            if (FieldAccessors.getSlotsRow(this)[2] == -1){
                if (getCurrentTile(this) != null) {
                    currentTile = null;
                }
                if (getCycle(this) != 0) {
                    cycle = 0;
                }
            } else {
                currentTile = FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[2]];
            }
        } else if (getPhase(this) >= getPhaseLength(this) * 6){
            phase = 0;
            if (getCurrentTile(this) != null)
                currentTile = null;
            if (getCycle(this) != 0)
                cycle = 0;
        } else {
            if (getCurrentTile(this) != null) {
                currentTile = null;
            }
            if (getCycle(this) != 0) {
                cycle = 0;
            }
        }
        // For each non-empty slot whose tile is the one now shown, matchValue and dataIndex are
        // read from the shared tables at the slot id and indexOf. A later slot holding the same
        // tile wins.
        if (FieldAccessors.getSlotsRow(this)[0] != -1){
            if (getCurrentTile(this) == FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[0]]){
                matchValue = getSlotTable(this)[FieldAccessors.getSlotsRow(this)[0]][indexOf(this)];
                // On level code 1 the weight gains 1. For example, a weight of 3 gives a dataIndex
                // of 4.
                int placeW = Draw.getLevelCode(this) == 1 ? getWeights(this)[FieldAccessors.getSlotsRow(this)[0]][indexOf(this)] + 1 : getWeights(this)[FieldAccessors.getSlotsRow(this)[0]][indexOf(this)];
                dataIndex = placeW;
            }
        }
        if (FieldAccessors.getSlotsRow(this)[1] != -1){
            if (getCurrentTile(this) == FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[1]]){
                matchValue = getSlotTable(this)[FieldAccessors.getSlotsRow(this)[1]][indexOf(this)];
                int placeW = Draw.getLevelCode(this) == 1 ? getWeights(this)[FieldAccessors.getSlotsRow(this)[1]][indexOf(this)] + 1 : getWeights(this)[FieldAccessors.getSlotsRow(this)[1]][indexOf(this)];
                dataIndex = placeW;
            }
        }
        if (FieldAccessors.getSlotsRow(this)[2] != -1){
            if (getCurrentTile(this) == FieldAccessors.getTileArray()[FieldAccessors.getSlotsRow(this)[2]]){
                matchValue = getSlotTable(this)[FieldAccessors.getSlotsRow(this)[2]][indexOf(this)];
                int placeW = Draw.getLevelCode(this) == 1 ? getWeights(this)[FieldAccessors.getSlotsRow(this)[2]][indexOf(this)] + 1 : getWeights(this)[FieldAccessors.getSlotsRow(this)[2]][indexOf(this)];
                dataIndex = placeW;
            }
        }
    }

    public void handleEvent(int event){
    }

    /**
     * Refreshes or creates the effect entry found by the first and third arguments. The second
     * argument becomes the entry's delay, which recycle's expiry check compares against the ticks
     * since lastTick.
     */
    public final void updateEntry(int year, int health, int month){
        // A found entry has its last tick set to the current tick, which keeps it from expiring in
        // recycle.
        MapEntity entry = Accessors.find(year, month);
        if (entry != null){
            entry.lastTick = FieldAccessors.getTick();
            entry.delay = health;
        } else {
            // Without a match, a new entry is built from all three values and appended to this
            // character's effect list.
            MapEntity newEntry = new MapEntity(year, health, month);
            GuardedAccessors.addTo(Draw.getEffects(this), newEntry);
        }
    }

    /**
     * Draws each shown effect entry at the character's draw position, walking the list from its
     * end to its start. The null check on the list skips drawing entirely when there are no
     * effects.
     */
    public final void render(TileRenderer buffer){
        if (Draw.getEffects(this) != null)
        for (int i = ListAccessors.size(Draw.getEffects(this))-1; i >= 0; i--){
            // Null and paused entries are skipped.
            MapEntity info = (MapEntity) ListAccessors.get(Draw.getEffects(this), i);
            if (info != null && isShown(info)) {
                // Type 4 entries are drawn above the body, at the top inset less 5, while other
                // types are drawn at body level.
                if (StaticGuards.mapEntityType(info) == 4) {
                    Accessors.drawEntry(info, buffer, (GuardedAccessors.getX(this) + GuardedAccessors.getDrawOffset(this)), (FieldAccessors.getPosY(this))-Draw.getTopInset(this)+5 +SharedAccessors.getVerticalOffset(this));
                } else {
                    Accessors.drawEntry(info, buffer, (GuardedAccessors.getX(this) + GuardedAccessors.getDrawOffset(this)), (FieldAccessors.getPosY(this))+SharedAccessors.getVerticalOffset(this));
                }
            }
        }
    }
    // Field readers for this class and for the effect entries it updates
    private static boolean isActiveState(Object o) {
        return ((GameCharacter) o).activeState;
    }

    private static int getJumpVelocity(Object o) {
        return ((GameCharacter) o).jumpVelocity;
    }

    private static int getJumpAcceleration(Object o) {
        return ((GameCharacter) o).jumpAcceleration;
    }

    /**
     * The jump ceiling checked by recycle is the depth field.
     */
    private static int getJumpLimit(Object o) {
        return ((GameCharacter) o).depth;
    }

    /**
     * The pending heal is the power field.
     */
    private static int getPendingHeal(Object o) {
        return ((GameCharacter) o).power;
    }

    private static int getCountB(Object o) {
        return ((GameCharacter) o).countB;
    }

    private static int getBaseSpan(Object o) {
        return ((GameCharacter) o).baseSpan;
    }

    private static byte getCycle(Object o) {
        return ((GameCharacter) o).cycle;
    }

    private static int getPhase(Object o) {
        return ((Unit) o).phase;
    }

    private static TileSet getCurrentTile(Object o) {
        return ((GameCharacter) o).currentTile;
    }

    /**
     * The argument is ignored, so every character reads the same static tables, indexed by slot id
     * and indexOf.
     */
    private static int[][] getSlotTable(Object o) {
        return GameTables.stateTable;
    }

    private static int[][] getWeights(Object o) {
        return GameTables.transitionTable;
    }

    private static void applyReset(Object o) {
        ((Unit) o).reset();
    }

    /**
     * An entry's particles and drops share its anim list, which recycle replaces whenever newList
     * is set.
     */
    private static ObjectList getProjectiles(Object entry) {
        return MapEntity.getAnim(entry);
    }

    private static int getStartX(Object entry) {
        return ((MapEntity) entry).drawX;
    }

    private static int getStartY(Object entry) {
        return ((MapEntity) entry).drawY;
    }

    /**
     * The expiry time checked for types 11 to 14 is the entry's nextTime field.
     */
    private static long getExpireTime(Object entry) {
        return ((MapEntity) entry).nextTime;
    }

    private static long lastTickOf(Object entry) {
        return ((MapEntity) entry).lastTick;
    }

    private static int getTickDelay(Object entry) {
        return ((MapEntity) entry).delay;
    }

    private static int getMaxLevel() {
        return LevelMap.maxLevel;
    }

    private static int getPhaseLength(Object o) {
        return ((GameCharacter) o).phaseLength;
    }

    /**
     * An entry counts as shown exactly when it is not paused.
     */
    private static boolean isShown(Object entry) {
        return !MapEntity.isPaused(entry);
    }
}
