package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.GuardedAccessors;

public class Unit extends BasePage {
	public Slot owner2 = null;
	public boolean dirty;
	public int mode;
	public int moveSteps;
	public int facing;
	public int clipLeft;
	public boolean notified;
	public int anchorX2;
	public int anchorY2;
	public int offsetX;
	public int offsetY;
	public long startTime3;
	public int boundsBottom;
	public int frameCount;
	public int boundsLeft;
	public long lastTime;
	public int marginRight;
	private int baseIndex;
	public int cooldown;
	public int active;
	public int animState;
	public int pageCount;
	public int bodyX;
	public int bodyY;
	public short anchorIndex = (short) -1;
	private int cooldownCounter;
	public boolean blocked;
	private int capacity2;
	public byte brushCode;
	public int dragEndX;

	public final boolean isPathClear() {
		if (FieldAccessors.isDead(this) || EntryUtil.isLocked(this) || Draw.isBusy(this) || ObjectAccessors.isEngaged(this))
			return false;
		int i;
		int count = EntryUtil.size(StaticGuards.getPrimarySlots(this));
		if (count > 0)
			for (i = 0; i < count; i++) {
				Slot slot = (Slot) EntryUtil.elementAt(StaticGuards.getPrimarySlots(this), i);
				if (slot != null && ByteReader.isBlocking(slot))
					return false;
			}
		if (EntryUtil.size(ObjectAccessors.getSecondarySlots(this)) > 0)
			for (i = 0; i < EntryUtil.size(ObjectAccessors.getSecondarySlots(this)); i++) {
				Slot slot = (Slot) EntryUtil.elementAt(ObjectAccessors.getSecondarySlots(this), i);
				if (slot != null && ByteReader.isBlocking(slot))
					return false;
			}
		for (i = 0; i < EntryUtil.size(getGlyphs(this)); i++) {
			Glyph obj = (Glyph) EntryUtil.elementAt(getGlyphs(this), i);
			if (obj != null && StaticGuards.isBlocking(obj))
				return false;
		}
		return true;
	}

	public final void purgeMissiles() {
		// The count is taken once, before any glyph is removed
		int count = EntryUtil.size(getGlyphs(this));
		if (count > 0)
			for (int i = 0; i < count; i++) {
				Glyph obj = (Glyph) EntryUtil.elementAt(getGlyphs(this), i);
				if (obj != null) {
					ByteReader.tick(obj);
					if (ByteReader.isFinished(obj))
						ByteReader.removeElement(getGlyphs(this), obj);
				}
			}
	}

	public final void updateState2() {
		switch (GuardedAccessors.getState(this)) {
			case 0: {
				// Each state advances active to the next index and wraps it to 0 when the index
				// already sits past the end of the table in use.
				active = EntryUtil.getIndex(this) + 1;
				// The wrap only sets active; the lookup below still uses the current index, so the
				// index must be in range on entry.
				if (EntryUtil.getIndex(this) > getPageCounts(this).length - 1)
					active = 0;
				pageCount = getPageCounts(this)[EntryUtil.getIndex(this)];
				capacity2 = Draw.getCapacity(this);
				break;
			}
			case 1: {
				active = EntryUtil.getIndex(this) + 1;
				if (StaticGuards.getVariant(this) != -1) {
					if (EntryUtil.getIndex(this) > getCapacityTable().length - 1)
						active = 0;
				} else if (EntryUtil.getIndex(this) > GuardedAccessors.getFrameTable(this).length - 1)
					active = 0;

				// With no step on either axis and no target the unit drops to mode 0 and active
				// restarts at 0.
				if (FieldAccessors.getStepX(this) == 0 && Accessors.getStepY(this) == 0 && ObjectAccessors.getTarget(this) == null) {
					mode = 0;
					ByteReader.random(4);
					active = 0;
				}

				// A variant other than -1 takes its capacity from the capacity table and uses a
				// fixed page count of 3 instead of the frame table.
				if (StaticGuards.getVariant(this) != -1) {
					capacity2 = getCapacityTable()[EntryUtil.getIndex(this)];
					pageCount = 3;
				} else
					pageCount = GuardedAccessors.getFrameTable(this)[EntryUtil.getIndex(this)];

				// The effect is spawned on every fifth tick only, and only while on screen and not
				// hidden.
				if (StaticGuards.isOnScreen(this) && !GuardedAccessors.isHidden(this) && FieldAccessors.getTick() % 5 == 0)
					com.oblano.GuardedAccessors.spawnEffect(56, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this), com.oblano.GuardedAccessors.getMoveSteps(this), (byte) -1);
				break;
			}
			case 2: {
				// The handle is disposed before the unit is detached from its owner.
				if (GuardedAccessors.getOwner(this) != null) {
					com.oblano.GuardedAccessors.dispose(FieldAccessors.getHandle(this));
					ObjectAccessors.detach(GuardedAccessors.getOwner(this), this);
				}
				break;
			}
			case 3:
				break;
			case 4: {
				if (com.oblano.GuardedAccessors.getBrushCode(this) != -1)
					brushCode = (byte) -1;
				// In phase 0 there is a 1 in 20 chance of switching baseIndex to 1; otherwise a 1
				// in 3 chance of returning it to 0.
				if (getPhase(this) == 0) {
					if (ByteReader.random(20) == 0)
						baseIndex = 1;
				} else if (ByteReader.random(3) == 0)
					baseIndex = 0;
				dirty = false;
				owner2 = null;
				// Event 69 fires with a 1 in 50 chance when not muted, and a second time with a
				// further 1 in 10 chance.
				if (!GuardedAccessors.isMuted() && ByteReader.random(50) == 0) {
					ByteReader.sendEvent(69, StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), 0, 0);
					if (ByteReader.random(10) == 0) {
						ByteReader.sendEvent(69, StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), StaticGuards.getCellX(this), ObjectAccessors.getCellY(this), 0, 0);
					}
				}
				break;
			}
		}
	}

	public final void updateAnimation() {
		// Health below the low limit forces animState 3 ahead of every other animation rule.
		if (com.oblano.GuardedAccessors.getHealth(this) < com.oblano.GuardedAccessors.getLowHealthLimit(this))
			animState = 3;
		else {
			if (com.oblano.GuardedAccessors.getAnimState(this) == 3)
				animState = EntryUtil.getIdleAnim(this);
			if (com.oblano.GuardedAccessors.getAnimState(this) != -1) {
				marginRight = com.oblano.GuardedAccessors.getAnimFrame(this) + 1;
				// States 3 and above, except 4 and 5, end once the frame reaches the step limit
				// and return to 0.
				if (com.oblano.GuardedAccessors.getAnimState(this) >= 3 && com.oblano.GuardedAccessors.getAnimState(this) != 4 && com.oblano.GuardedAccessors.getAnimState(this) != 5) {
					if (com.oblano.GuardedAccessors.getAnimFrame(this) >= getMaxSteps(this)) {
						marginRight = 0;
						animState = 0;
					}
				} else {
					if (com.oblano.GuardedAccessors.getAnimState(this) == 4 && com.oblano.GuardedAccessors.getAnimFrame(this) > 2)
						animState = 5;
					if (com.oblano.GuardedAccessors.getAnimState(this) == 2) {
						// State 2 runs 8 frames, other states 3, before returning to idle with a
						// cooldown; level below 2 draws 30 to 80, higher levels 10 to 60.
						if (com.oblano.GuardedAccessors.getAnimFrame(this) >= 8) {
							marginRight = 0;
							animState = EntryUtil.getIdleAnim(this);
							if (FieldAccessors.getLevel(this) < 2)
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(30, 80);
							else
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(10, 60);
						}
					} else {
						if (com.oblano.GuardedAccessors.getAnimFrame(this) >= 3) {
							marginRight = 0;
							animState = EntryUtil.getIdleAnim(this);
							if (FieldAccessors.getLevel(this) < 2)
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(30, 80);
							else
								cooldownCounter = com.oblano.GuardedAccessors.randomRange(10, 60);
						}
					}
				}
			}
		}
	}

	public void updateMovement() {
		// A unit that cannot move or is frozen pins its anchor to its current position.
		if (!EntryUtil.canMove(this) || GuardedAccessors.isFrozen(this)) {
			anchorX2 = com.oblano.GuardedAccessors.getX(this);
			anchorY2 = FieldAccessors.getY(this);
			return;
		}
		if (EntryUtil.isStunned(this))
			return;
		// Move along x first, then along y, at most the reach per step
		if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
			offsetX = 0;
			mode = 1;
			// This repeats the outer test, so the else branch that sets the exact remaining gap is
			// never taken here.
			if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
				if (com.oblano.GuardedAccessors.getX(this) > ByteReader.getTargetX(this)) {
					// Movement along x is written to offsetY and along y to offsetX; callers read
					// them in that crossed order.
					offsetY = -(ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this));
					moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
					facing = 2;
				} else {
					offsetY = ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this);
					moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
					facing = 3;
				}
			} else
				offsetY = ByteReader.getTargetX(this) - com.oblano.GuardedAccessors.getX(this);
		} else {
			if (com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
				offsetY = 0;
				mode = 1;
				if (com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) > ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
					if (FieldAccessors.getY(this) > com.oblano.GuardedAccessors.getTargetY(this)) {
						offsetX = -(ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this));
						moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
						facing = 1;
					} else {
						offsetX = ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this);
						moveSteps = com.oblano.GuardedAccessors.getMoveSteps(this);
						facing = 0;
					}
				} else
					offsetX = com.oblano.GuardedAccessors.getTargetY(this) - FieldAccessors.getY(this);
			} else {
				// Reached only when both axes are within reach, so the unit counts as arrived.
				if (com.oblano.GuardedAccessors.shouldNotify(this)) {
					FieldAccessors.playEffect(43, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this));
					LevelMap.score = 10;
					notified = true;
				}
				offsetY = 0;
				offsetX = 0;
			}
		}
	}

	public final void tryRetreat() {
		if ((com.oblano.GuardedAccessors.getX(this) == ByteReader.getTargetX(this) && FieldAccessors.getY(this) == com.oblano.GuardedAccessors.getTargetY(this)) || EntryUtil.isStunned(this))
			return;
		if (ByteReader.canCollide(this)) {
			int result = FieldAccessors.checkCell(StaticGuards.getMap(), com.oblano.GuardedAccessors.getX(this) + FieldAccessors.getStepX(this), FieldAccessors.getY(this) + Accessors.getStepY(this));
			// Both 1 and -1 from checkCell abort the move: offsets clear and the body snaps to the
			// target cell.
			if (result == 1 || result == -1) {
				blocked = false;
				dragEndX = 0;
				offsetY = 0;
				offsetX = 0;
				bodyX = ByteReader.getTargetX(this);
				bodyY = com.oblano.GuardedAccessors.getTargetY(this);
				// The cooldown climbs by one per blocked step; from 10 onward it jumps to 25.
				cooldown = GuardedAccessors.getCooldown(this) + 1;
				if (GuardedAccessors.getCooldown(this) >= 10)
					cooldown = 25;
				FieldAccessors.playEffect(35, com.oblano.GuardedAccessors.getX(this), FieldAccessors.getY(this) - 20);
			}
		}

		if (com.oblano.GuardedAccessors.abs(com.oblano.GuardedAccessors.getX(this) - ByteReader.getTargetX(this)) <= ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this) && com.oblano.GuardedAccessors.abs(FieldAccessors.getY(this) - com.oblano.GuardedAccessors.getTargetY(this)) <= ObjectAccessors.getReach(this) + ObjectAccessors.getReachBonus(this)) {
			// States 2, 3 and 4 keep their own handling, so arriving does not reset them to mode
			// 0.
			if (GuardedAccessors.getState(this) == 2 || GuardedAccessors.getState(this) == 3 || GuardedAccessors.getState(this) == 4)
				return;
			boundsBottom = com.oblano.GuardedAccessors.getX(this);
			frameCount = FieldAccessors.getY(this);
			anchorX2 = com.oblano.GuardedAccessors.getX(this);
			anchorY2 = FieldAccessors.getY(this);
			offsetY = 0;
			offsetX = 0;
			mode = 0;
			ByteReader.random(4);
		} else
			FieldAccessors.advance(this);
	}

}
