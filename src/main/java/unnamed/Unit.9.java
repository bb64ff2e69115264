package unnamed;

import com.oblano.VisibilityAccessors;
import com.oblano.TargetAccessors;
import com.oblano.GuardedAccessors;
import com.oblano.LevelAccessors;

import alneno.ItemAccessors;
import alneno.StateAccessors;
import alneno.PositionAccessors;

/**
 * Draws one unit per frame in layers: a locked-state variant, or the body with its parts, item
 * overlay and status image, then an idle marker, backdrop and highlight, a primary sprite, and
 * finally menu, footer and body extras. Several byte fields are re-seeded at random here, so
 * drawing also changes animation state.
 */
public class Unit extends Entity {

    public boolean dirty;
    public long lastTime;
    public int dataIndex;

    private int capacity2;

    private byte modeByte;
    private byte phaseByte;
    private byte priority;
    private int capacity;
    private byte phaseB;
    private byte category;

    public short lastRow = (short) -1;
    public short anchorIndex = (short) -1;
    public int pageCount;
    public int boundsBottom;
    private int clipLeft;

    public TileSprite owner2 = null;

    public final void draw(TileRenderer renderer, int selection) {
        if (StateAccessors.getState(this) == 2 && ItemAccessors.getItemId(this) != -1) {
            // While state is 2 and an item is set, capacity2 holds the level plus one, e.g. level
            // 3 gives 4. It is refreshed on every draw, not only on a state change.
            capacity2 = LevelAccessors.getLevel(this) + 1;
        }
        // A hidden unit draws nothing at all, including the menu panel and footer further down.
        if (!VisibilityAccessors.isHidden(this)) {
            // When the unit is not ready, the body is skipped, but the item scan, primary sprite,
            // menu and footer below still run.
            if (isReady(this)) {
                // State 4 without the lock uses a fixed layout: badge, header and frame image, and
                // no parts or body sprites.
                if (StateAccessors.getState(this) == 4 && !SpriteAccessors.isLocked(this)) {
                    LevelAccessors.drawIcon(renderer, LevelAccessors.getBadgeImage(),
                            GuardedAccessors.getX(this) + 1, PositionAccessors.getY(this) + 1, 3);
                    ItemAccessors.drawHeader(this, renderer);
                    VisibilityAccessors.drawImage(LevelAccessors.getFrameImage(), 0,
                            GuardedAccessors.getX(this) + 1,
                            PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 5, 0, 33, renderer);
                    // A pending target clears dirty, stamps lastTime with the current time, plays
                    // sound 15 at the unit's position and drops owner2. This runs on every draw
                    // while a target is pending, so the sound repeats each frame until the target
                    // is cleared elsewhere.
                    if (TargetAccessors.getPendingTarget(this) != null) {
                        dirty = false;
                        lastTime = StateAccessors.getCurrentTime();
                        PositionAccessors.playSound(15, GuardedAccessors.getX(this),
                                PositionAccessors.getY(this));
                        this.owner2 = null;
                    }
                    // At phase 0 the empty icon sits 24 pixels above the frame image, which is
                    // drawn at y - originY + 5.
                    if (getPhase(this) == 0) {
                        LevelAccessors.drawIcon(renderer, TargetAccessors.getEmptyIcon(),
                                GuardedAccessors.getX(this) + 1,
                                PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 5 - 24,
                                17);
                    }
                } else {
                    // Leaving this block with break skips the rest of the body and goes on to the
                    // trailing item sprite.
                    bodyDrawn: {
                        // A finished unit takes the else branch, which draws only part-4 cells.
                        if (!isFinished(this)) {
                            // The badge is shown only when there is neither a target nor an item.
                            // It sits 3 pixels lower than in the state-4 layout (y - originY + 2
                            // versus y + 1 with no origin term).
                            if (TargetAccessors.getTargetIndex(this) == -1
                                    && ItemAccessors.getItemId(this) == -1) {
                                LevelAccessors.drawIcon(renderer, LevelAccessors.getBadgeImage(),
                                        GuardedAccessors.getX(this) + 1,
                                        PositionAccessors.getY(this) - StateAccessors.getOriginY(this) + 2,
                                        3);
                            }
                            ItemAccessors.drawHeader(this, renderer);
                            DrawAccessors.drawShadow(this, renderer, GuardedAccessors.getX(this),
                                    PositionAccessors.getY(this));
                            LevelAccessors.drawBackdrop(this, renderer, GuardedAccessors.getX(this),
                                    PositionAccessors.getY(this));
                            // 1 when the body sprite is drawn before the parts, 0 when after them
                            int drawSpriteFirst;
                            // The body sprite goes after the parts (0) for any type other than 0,
                            // 2 or 3. For types 0, 2 and 3 it also goes after when facing is not 3
                            // and level is 5, or when facing is 3 and level is 4. In every other
                            // case it goes first (1). Note that && binds tighter than ||, so the
                            // grouping is (type test) || (facing/level test).
                            if (GuardedAccessors.getType(this) != 0
                                    && GuardedAccessors.getType(this) != 2
                                    && GuardedAccessors.getType(this) != 3
                                    || (PositionAccessors.getFacing(this) != 3 || LevelAccessors.getLevel(this) == 4)
                                    && (PositionAccessors.getFacing(this) == 3 || LevelAccessors.getLevel(this) == 5)) {
                                drawSpriteFirst = 0;
                            } else {
                                drawSpriteFirst = 1;
                            }
                            SpriteAnimation bodySprite = ItemAccessors.findAnimation(SpriteAccessors.getSpriteId(this));
                            // Roughly one draw in five picks a new body frame. Each frame takes 18
                            // bytes, so 90 bytes give 5 frames, and modeByte becomes (seedU + 1) %
                            // 5, e.g. seed 4 wraps to 0.
                            if (PositionAccessors.nextRandom() % 5 == 0 && bodySprite != null) {
                                int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(bodySprite)) / 18;
                                int divisor = frameCount;
                                // With fewer than 18 bytes the count is 0. Using 1 as the divisor
                                // avoids an ArithmeticException, and the result is then always 0.
                                if (frameCount == 0) {
                                    divisor = 1;
                                }
                                modeByte = (byte) ((getSeedU(this) + 1) % divisor);
                            }
                            SpriteAnimation itemSprite = ItemAccessors.findAnimation(ItemAccessors.getItemId(this));
                            // The item overlay is drawn first here and again as the last layer
                            // after the body block, using a different draw call. Type 3 is always
                            // drawn mirrored (flip 2) throughout this method.
                            if (itemSprite != null) {
                                int x = GuardedAccessors.getX(this);
                                int offsetX = GuardedAccessors.getOffsetX(this);
                                int y = PositionAccessors.getY(this);
                                int originY = StateAccessors.getOriginY(this);
                                int padY = SpriteAccessors.getPadY(this);
                                int anchor = ItemAccessors.getAnchorOffset(this);
                                int base = ItemAccessors.getBaseOffset(this);
                                int frameNumber = TargetAccessors.getFrameNumber(this);
                                int palette = getPaletteIndex(this);
                                int flip;
                                if (GuardedAccessors.getType(this) == 3) {
                                    flip = 2;
                                } else {
                                    flip = 0;
                                }
                                // y = y - originY - padY + anchor - base + frameNumber; e.g. 100 -
                                // 20 - 0 + 4 - 2 + 1 = 83.
                                DrawAccessors.drawItemOverlay(itemSprite, renderer, offsetX + x,
                                        y - originY - padY + anchor - base + frameNumber, palette, flip);
                            }
                            // Parts and the body sprite are drawn only when there is no target;
                            // with a target, only the frame image further down is drawn.
                            if (TargetAccessors.getTargetIndex(this) == -1) {
                                if (drawSpriteFirst != 0) {
                                    // A failure in the label or body sprite drawing is silently
                                    // dropped, so the parts still get drawn.
                                    try {
                                        drawLabelSafe(this, renderer, 0);
                                        // In state 2 the body sprite is left out, but the label is
                                        // still drawn.
                                        if (bodySprite != null && StateAccessors.getState(this) != 2) {
                                            int x = GuardedAccessors.getX(this);
                                            int y = PositionAccessors.getY(this);
                                            int shift;
                                            // A shift only applies when there is a shift index; it
                                            // is subtracted from y, which raises the sprite.
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift = 0;
                                            }
                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                            int frame = getBottomOffset(this);
                                            int flip;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip = 2;
                                            } else {
                                                flip = 0;
                                            }
                                            // The body is drawn in two passes with identical
                                            // arguments through different draw calls. Both must
                                            // stay in this order and use the same position.
                                            TargetAccessors.drawSpriteFrame(bodySprite, renderer, x, anchor + (shift + y), frame, flip);
                                            int x2 = GuardedAccessors.getX(this);
                                            int y2 = PositionAccessors.getY(this);
                                            int shift2;
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift2 = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift2 = 0;
                                            }
                                            int anchor2 = ItemAccessors.getAnchorOffset(this);
                                            int frame2 = getBottomOffset(this);
                                            int flip2;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip2 = 2;
                                            } else {
                                                flip2 = 0;
                                            }
                                            SpriteAccessors.drawSpriteB(bodySprite, renderer, x2, anchor2 + (shift2 + y2), frame2, flip2);
                                        }
                                    } catch (Exception e) {}
                                }
                                SpriteAnimation slotSprite = ItemAccessors.findAnimation(VisibilityAccessors.getSpriteSlot(this));
                                SpriteAnimation headSprite = ItemAccessors.findAnimation(DrawAccessors.getHeadSlot(this));
                                // Each part sprite gets its own re-seed chance: slot 1 in 10, head
                                // 1 in 6, tail 1 in 6, secondary 1 in 5. Each uses the same
                                // 18-bytes-per-frame count and the same guard against a zero
                                // count.
                                if (PositionAccessors.nextRandom() % 10 == 0 && slotSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(slotSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    // The byte result is widened back into the int field capacity,
                                    // so any value of 128 or more shows up here as negative.
                                    capacity = (byte) ((getSeedM(this) + 1) % divisor);
                                }
                                if (PositionAccessors.nextRandom() % 6 == 0 && headSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(headSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    phaseB = (byte) ((getSeedN(this) + 1) % divisor);
                                }
                                SpriteAnimation tailSprite = ItemAccessors.findAnimation(DrawAccessors.getTailSlot(this));
                                if (PositionAccessors.nextRandom() % 6 == 0 && tailSprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(tailSprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    category = (byte) ((getSeedO(this) + 1) % divisor);
                                }
                                // For types other than 1, the left half of the slot sprite is
                                // drawn before the parts, and its middle half after them. Type 1
                                // draws both halves inside the part loop instead.
                                if (GuardedAccessors.getType(this) != 1 && slotSprite != null) {
                                    int x = GuardedAccessors.getX(this);
                                    int y = PositionAccessors.getY(this);
                                    int shift;
                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                        shift = -GuardedAccessors.getShift(this);
                                    } else {
                                        shift = 0;
                                    }
                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                    int frame = getTopOffset(this);
                                    int flip;
                                    if (GuardedAccessors.getType(this) == 3) {
                                        flip = 2;
                                    } else {
                                        flip = 0;
                                    }
                                    PositionAccessors.drawSpriteLeft(slotSprite, renderer, x, shift + y + anchor, frame, flip);
                                }
                                SpriteAnimation secondarySprite = ItemAccessors.findAnimation(TargetAccessors.getSecondaryId(this));
                                if (PositionAccessors.nextRandom() % 5 == 0 && secondarySprite != null) {
                                    int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(secondarySprite)) / 18;
                                    int divisor = frameCount;
                                    if (frameCount == 0) {
                                        divisor = 1;
                                    }
                                    phaseByte = (byte) ((getSeedT(this) + 1) % divisor);
                                }
                                // resetDone becomes 1 the first time resetStep runs, so resetStep
                                // runs at most once per draw, however many parts have no cell.
                                int partIndex = 0;
                                int resetDone = 0;
                                while (true) {
                                    // The type table row for the unit's type lists the parts in
                                    // draw order. When the row is exhausted, the closing layers
                                    // are drawn and the body block is left. An empty row draws
                                    // only those closing layers.
                                    if (partIndex >= getTypeTable()[GuardedAccessors.getType(this)].length) {
                                        if (GuardedAccessors.getType(this) != 1 && slotSprite != null) {
                                            int x = GuardedAccessors.getX(this);
                                            int y = PositionAccessors.getY(this);
                                            int shift;
                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                shift = -GuardedAccessors.getShift(this);
                                            } else {
                                                shift = 0;
                                            }
                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                            int frame = getTopOffset(this);
                                            int flip;
                                            if (GuardedAccessors.getType(this) == 3) {
                                                flip = 2;
                                            } else {
                                                flip = 0;
                                            }
                                            VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x, shift + y + anchor, frame, flip);
                                        }
                                        // The status display is tied to having a shift index, the
                                        // same condition that makes the sprites shift.
                                        if (GuardedAccessors.getShiftIndex(this) != -1) {
                                            drawStatus(this, renderer);
                                        }
                                        // If the body sprite was not drawn first, it is drawn here
                                        // after all parts, again with failures swallowed.
                                        if (drawSpriteFirst == 0) {
                                            try {
                                                drawLabelSafe(this, renderer, 0);
                                                if (bodySprite != null && StateAccessors.getState(this) != 2) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getBottomOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    TargetAccessors.drawSpriteFrame(bodySprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getBottomOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteB(bodySprite, renderer, x2, anchor2 + (shift2 + y2), frame2,
                                                            flip2);
                                                }
                                            } catch (Exception e) {}
                                        }
                                        // Leaving the body block here also skips the frame image,
                                        // which is drawn only when there is a target.
                                        break bodyDrawn;
                                    }
                                    byte part = getTypeTable()[GuardedAccessors.getType(this)][partIndex];
                                    partDrawn: {
                                        int resetState;
                                        // Part -1 holds a place for the secondary sprite only and
                                        // never touches the cell lookup or resetStep.
                                        if (part == -1) {
                                            resetState = resetDone;
                                            if (secondarySprite != null) {
                                                int x = GuardedAccessors.getX(this);
                                                int y = PositionAccessors.getY(this);
                                                int shift;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift = 0;
                                                }
                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                int frame = getSpriteOffset(this);
                                                int flip;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip = 2;
                                                } else {
                                                    flip = 0;
                                                }
                                                SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                            } else {
                                                resetDone = resetState;
                                            }
                                        } else {
                                            // For type 1 the slot sprite is drawn once for every
                                            // non-placeholder part, so it appears once per entry
                                            // in the row.
                                            if (GuardedAccessors.getType(this) == 1) {
                                                if (slotSprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getTopOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    PositionAccessors.drawSpriteLeft(slotSprite, renderer, x, anchor + (shift + y), frame, flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getTopOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2, anchor2 + (shift2 + y2),
                                                            frame2, flip2);
                                                }
                                                if (part == 2 && secondarySprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getSpriteOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getSpriteOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2, frame2, flip2);
                                                }
                                            } else if (part == 4 && secondarySprite != null && SpriteAccessors.isBlocked(this)) {
                                                int x = GuardedAccessors.getX(this);
                                                int y = PositionAccessors.getY(this);
                                                int shift;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift = 0;
                                                }
                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                int frame = getSpriteOffset(this);
                                                int flip;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip = 2;
                                                } else {
                                                    flip = 0;
                                                }
                                                SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame, flip);
                                                int x2 = GuardedAccessors.getX(this);
                                                int y2 = PositionAccessors.getY(this);
                                                int shift2;
                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                    shift2 = -GuardedAccessors.getShift(this);
                                                } else {
                                                    shift2 = 0;
                                                }
                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                int frame2 = getSpriteOffset(this);
                                                int flip2;
                                                if (GuardedAccessors.getType(this) == 3) {
                                                    flip2 = 2;
                                                } else {
                                                    flip2 = 0;
                                                }
                                                SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2, frame2, flip2);
                                            }
                                            int resetPending;
                                            overlayChecked: {
                                                // Part 4 on a type-1 unit skips the cell step. Part
                                                // 6 skips it only when it does not sit at index 7 on
                                                // type 1 or at index 0 on other types. Every other
                                                // part falls through to the tail, head and cell
                                                // checks.
                                                if ((part == 6 || part == 4) && (part != 6
                                                        || GuardedAccessors.getType(this) != 1 || partIndex != 7)
                                                        && (part != 6 || GuardedAccessors.getType(this) == 1
                                                        || partIndex != 0)) {
                                                    resetPending = resetDone;
                                                    if (part != 4) {
                                                        break overlayChecked;
                                                    }
                                                    resetPending = resetDone;
                                                    if (GuardedAccessors.getType(this) == 1) {
                                                        break overlayChecked;
                                                    }
                                                }
                                                // Part 6 with a tail sprite and a tail slot draws
                                                // the tail and skips the cell sprite and the part-3
                                                // step.
                                                if (part == 6 && tailSprite != null && DrawAccessors.getTailSlot(this) != -1) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getTailOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    ItemAccessors.drawTailSprite(tailSprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getTailOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    DrawAccessors.drawTailOverlay(tailSprite, renderer, x2, anchor2 + (shift2 + y2), frame2,
                                                            flip2);
                                                    break partDrawn;
                                                }
                                                // Part 5 with a head slot and sprite draws the head
                                                // and skips the cell sprite.
                                                if (part == 5 && DrawAccessors.getHeadSlot(this) != -1 && headSprite != null) {
                                                    int x = GuardedAccessors.getX(this);
                                                    int y = PositionAccessors.getY(this);
                                                    int shift;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift = 0;
                                                    }
                                                    int anchor = ItemAccessors.getAnchorOffset(this);
                                                    int frame = getHeadOffset(this);
                                                    int flip;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip = 2;
                                                    } else {
                                                        flip = 0;
                                                    }
                                                    LevelAccessors.drawSpriteIndex(headSprite, renderer, x, anchor + (shift + y), frame,
                                                            flip);
                                                    int x2 = GuardedAccessors.getX(this);
                                                    int y2 = PositionAccessors.getY(this);
                                                    int shift2;
                                                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                        shift2 = -GuardedAccessors.getShift(this);
                                                    } else {
                                                        shift2 = 0;
                                                    }
                                                    int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                    int frame2 = getHeadOffset(this);
                                                    int flip2;
                                                    if (GuardedAccessors.getType(this) == 3) {
                                                        flip2 = 2;
                                                    } else {
                                                        flip2 = 0;
                                                    }
                                                    TargetAccessors.drawSpriteBottom(headSprite, renderer, x2, anchor2 + (shift2 + y2),
                                                            frame2, flip2);
                                                    break partDrawn;
                                                }
                                                // A negative cell means there is no cell sprite for
                                                // this part.
                                                if (getCell(this, partIndex) >= 0) {
                                                    if (GuardedAccessors.getShiftIndex(this) == -1) {
                                                        // A part-6 cell on types 0, 2 or 3 also draws the
                                                        // slot sprite, in both halves, over the cell.
                                                        if (part == 6 && (GuardedAccessors.getType(this) == 0
                                                                || GuardedAccessors.getType(this) == 2
                                                                || GuardedAccessors.getType(this) == 3)) {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                            if (slotSprite != null) {
                                                                int x = GuardedAccessors.getX(this);
                                                                int y = PositionAccessors.getY(this);
                                                                int shift;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift = 0;
                                                                }
                                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                                int frame = getTopOffset(this);
                                                                int flip;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip = 2;
                                                                } else {
                                                                    flip = 0;
                                                                }
                                                                PositionAccessors.drawSpriteLeft(slotSprite, renderer, x,
                                                                        anchor + (shift + y), frame, flip);
                                                                int x2 = GuardedAccessors.getX(this);
                                                                int y2 = PositionAccessors.getY(this);
                                                                int shift2;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift2 = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift2 = 0;
                                                                }
                                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                                int frame2 = getTopOffset(this);
                                                                int flip2;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip2 = 2;
                                                                } else {
                                                                    flip2 = 0;
                                                                }
                                                                VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2,
                                                                        anchor2 + (shift2 + y2), frame2, flip2);
                                                                resetPending = resetDone;
                                                            }
                                                        } else {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                        }
                                                    } else if (partIndex != 1) {
                                                        if (part == 6 && (GuardedAccessors.getType(this) == 0
                                                                || GuardedAccessors.getType(this) == 2
                                                                || GuardedAccessors.getType(this) == 3)) {
                                                            // When shifted, the cell is moved up by the shift,
                                                            // the same way the sprites are.
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - GuardedAccessors.getShift(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                            if (slotSprite != null) {
                                                                int x = GuardedAccessors.getX(this);
                                                                int y = PositionAccessors.getY(this);
                                                                int shift;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift = 0;
                                                                }
                                                                int anchor = ItemAccessors.getAnchorOffset(this);
                                                                int frame = getTopOffset(this);
                                                                int flip;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip = 2;
                                                                } else {
                                                                    flip = 0;
                                                                }
                                                                PositionAccessors.drawSpriteLeft(slotSprite, renderer, x,
                                                                        anchor + (shift + y), frame, flip);
                                                                int x2 = GuardedAccessors.getX(this);
                                                                int y2 = PositionAccessors.getY(this);
                                                                int shift2;
                                                                if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                    shift2 = -GuardedAccessors.getShift(this);
                                                                } else {
                                                                    shift2 = 0;
                                                                }
                                                                int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                                int frame2 = getTopOffset(this);
                                                                int flip2;
                                                                if (GuardedAccessors.getType(this) == 3) {
                                                                    flip2 = 2;
                                                                } else {
                                                                    flip2 = 0;
                                                                }
                                                                VisibilityAccessors.drawSpriteMid(slotSprite, renderer, x2,
                                                                        anchor2 + (shift2 + y2), frame2, flip2);
                                                                resetPending = resetDone;
                                                            }
                                                        } else {
                                                            StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                                    getCell(this, partIndex)), renderer,
                                                                    GuardedAccessors.getX(this),
                                                                    PositionAccessors.getY(this)
                                                                    - StateAccessors.getOriginY(this)
                                                                    - SpriteAccessors.getPadY(this)
                                                                    + ItemAccessors.getAnchorOffset(this)
                                                                    - GuardedAccessors.getShift(this)
                                                                    - ItemAccessors.getBaseOffset(this),
                                                                    GuardedAccessors.getType(this),
                                                                    LevelAccessors.getLevel(this));
                                                            resetPending = resetDone;
                                                        }
                                                    } else {
                                                        drawShiftedSlot(this, renderer);
                                                        resetPending = resetDone;
                                                    }
                                                } else {
                                                    // With no cell, only parts 0, 1, 2, 4 and 5 trigger
                                                    // resetStep.
                                                    if (part != 0 && part != 1 && part != 2 && part != 4) {
                                                        resetPending = resetDone;
                                                        if (part != 5) {
                                                            break overlayChecked;
                                                        }
                                                    }
                                                    resetPending = resetDone;
                                                    if (resetDone == 0) {
                                                        resetPending = 1;
                                                        resetStep(this);
                                                    }
                                                }
                                            }
                                            resetState = resetPending;
                                            // Part 3 draws the secondary sprite on non-type-1
                                            // units when it is not blocked.
                                            if (part == 3) {
                                                resetState = resetPending;
                                                if (secondarySprite != null) {
                                                    resetState = resetPending;
                                                    if (!SpriteAccessors.isBlocked(this)) {
                                                        resetState = resetPending;
                                                        if (GuardedAccessors.getType(this) != 1) {
                                                            int x = GuardedAccessors.getX(this);
                                                            int y = PositionAccessors.getY(this);
                                                            int shift;
                                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                shift = -GuardedAccessors.getShift(this);
                                                            } else {
                                                                shift = 0;
                                                            }
                                                            int anchor = ItemAccessors.getAnchorOffset(this);
                                                            int frame = getSpriteOffset(this);
                                                            int flip;
                                                            if (GuardedAccessors.getType(this) == 3) {
                                                                flip = 2;
                                                            } else {
                                                                flip = 0;
                                                            }
                                                            SpriteAccessors.drawSpriteAnchored(secondarySprite, renderer, x, shift + y + anchor, frame,
                                                                    flip);
                                                            int x2 = GuardedAccessors.getX(this);
                                                            int y2 = PositionAccessors.getY(this);
                                                            int shift2;
                                                            if (GuardedAccessors.getShiftIndex(this) != -1) {
                                                                shift2 = -GuardedAccessors.getShift(this);
                                                            } else {
                                                                shift2 = 0;
                                                            }
                                                            int anchor2 = ItemAccessors.getAnchorOffset(this);
                                                            int frame2 = getSpriteOffset(this);
                                                            int flip2;
                                                            if (GuardedAccessors.getType(this) == 3) {
                                                                flip2 = 2;
                                                            } else {
                                                                flip2 = 0;
                                                            }
                                                            SpriteAccessors.drawSpriteD(secondarySprite, renderer, x2, shift2 + y2 + anchor2,
                                                                    frame2, flip2);
                                                            resetDone = resetPending;
                                                        } else {
                                                            resetDone = resetState;
                                                        }
                                                    } else {
                                                        resetDone = resetState;
                                                    }
                                                } else {
                                                    resetDone = resetState;
                                                }
                                            } else {
                                                resetDone = resetState;
                                            }
                                        }
                                    }
                                    partIndex++;
                                }
                            }
                            FrameSource frameSource = PositionAccessors.getFrame(TargetAccessors.getTargetIndex(this));
                            if (DrawAccessors.getImage(frameSource) != null) {
                                int state = StateAccessors.getState(this);
                                int tableIndex = state;
                                // States beyond the last table fall back to table 0. Variants 2
                                // and 4 always use table 3, so getTables must have at least 4
                                // entries.
                                if (state > getTables(this).length - 1) {
                                    tableIndex = 0;
                                }
                                // pageCount is the image width over 3, and boundsBottom is half
                                // the height. Both fields are rewritten on each draw that has a
                                // target image.
                                pageCount = imageWidth(GuardedAccessors.resolveImage(DrawAccessors.getImage(frameSource))) / 3;
                                boundsBottom = imageHeight(GuardedAccessors.resolveImage(DrawAccessors.getImage(frameSource))) / 2;
                                if (GuardedAccessors.getVariant(this) == 4
                                        || GuardedAccessors.getVariant(this) == 2) {
                                    tableIndex = 3;
                                }
                                int[][] table = getTables(this)[tableIndex];
                                int typeRow;
                                // Types above 2 share row 2 and are drawn mirrored.
                                if (GuardedAccessors.getType(this) > 2) {
                                    typeRow = 2;
                                } else {
                                    typeRow = GuardedAccessors.getType(this);
                                }
                                // The table value picks a column (value / 3) and a row (value %
                                // 3). E.g. 7 gives column 2 and row 1, so the source is (2*stride,
                                // 1*tileStep).
                                int column = table[typeRow][LevelAccessors.getLevel(this)] / 3;
                                int stride = GuardedAccessors.getStride(this);
                                int[][] table2 = getTables(this)[tableIndex];
                                int typeRow2;
                                if (GuardedAccessors.getType(this) > 2) {
                                    typeRow2 = 2;
                                } else {
                                    typeRow2 = GuardedAccessors.getType(this);
                                }
                                int cellValue = table2[typeRow2][LevelAccessors.getLevel(this)];
                                int tileStep = LevelAccessors.getTileStep(this);
                                ImageRef image = DrawAccessors.getImage(frameSource);
                                int width = GuardedAccessors.getStride(this);
                                int height = LevelAccessors.getTileStep(this);
                                int flip;
                                if (GuardedAccessors.getType(this) > 2) {
                                    flip = 2;
                                } else {
                                    flip = 0;
                                }
                                StateAccessors.drawImage(renderer, image, column * stride, cellValue % 3 * tileStep, width, height, flip,
                                        GuardedAccessors.getX(this),
                                        PositionAccessors.getY(this) - SpriteAccessors.getPadY(this)
                                        + ItemAccessors.getAnchorOffset(this), 33);
                            }
                        } else {
                            // A finished unit draws only part-4 cells, with the same shift rules
                            // as the full path.
                            for (int partIndex = 0; partIndex < getTypeTable()[GuardedAccessors.getType(this)].length; partIndex++) {
                                byte part = getTypeTable()[GuardedAccessors.getType(this)][partIndex];
                                if (part == 4 && getCell(this, partIndex) >= 0) {
                                    if (GuardedAccessors.getShiftIndex(this) == -1) {
                                        StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                getCell(this, partIndex)), renderer, GuardedAccessors.getX(this),
                                                PositionAccessors.getY(this)
                                                - StateAccessors.getOriginY(this)
                                                - SpriteAccessors.getPadY(this)
                                                + ItemAccessors.getAnchorOffset(this)
                                                - ItemAccessors.getBaseOffset(this),
                                                GuardedAccessors.getType(this),
                                                LevelAccessors.getLevel(this));
                                    } else if (partIndex != 1) {
                                        StateAccessors.drawCellSprite(LevelAccessors.cellCode(part,
                                                getCell(this, partIndex)), renderer, GuardedAccessors.getX(this),
                                                PositionAccessors.getY(this)
                                                - StateAccessors.getOriginY(this)
                                                - SpriteAccessors.getPadY(this)
                                                + ItemAccessors.getAnchorOffset(this)
                                                - GuardedAccessors.getShift(this)
                                                - ItemAccessors.getBaseOffset(this),
                                                GuardedAccessors.getType(this),
                                                LevelAccessors.getLevel(this));
                                    } else {
                                        drawShiftedSlot(this, renderer);
                                    }
                                }
                            }
                        }
                    }
                    SpriteAnimation itemSprite = ItemAccessors.findAnimation(ItemAccessors.getItemId(this));
                    if (itemSprite != null) {
                        int x = GuardedAccessors.getX(this);
                        int offsetX = GuardedAccessors.getOffsetX(this);
                        int y = PositionAccessors.getY(this);
                        int originY = StateAccessors.getOriginY(this);
                        int padY = SpriteAccessors.getPadY(this);
                        int anchor = ItemAccessors.getAnchorOffset(this);
                        int base = ItemAccessors.getBaseOffset(this);
                        int frameNumber = TargetAccessors.getFrameNumber(this);
                        int palette = getPaletteIndex(this);
                        int flip;
                        if (GuardedAccessors.getType(this) == 3) {
                            flip = 2;
                        } else {
                            flip = 0;
                        }
                        TargetAccessors.drawSpriteTop(itemSprite, renderer, offsetX + x,
                                y - originY - padY + anchor - base + frameNumber, palette, flip);
                    }
                }
                // The idle marker shows only when the unit is not disabled, is enabled and has no
                // vertical padding.
                if (!isFinished(this)) {
                    StateAccessors.drawHighlight(this, renderer, GuardedAccessors.getX(this),
                            PositionAccessors.getY(this));
                    if (!DrawAccessors.isDisabled(this) && StateAccessors.isEnabled(this)
                            && SpriteAccessors.getPadY(this) == 0) {
                        // The horizontal offset depends on type: 3 for type 2, -1 for type 3, and
                        // 1 otherwise.
                        int offset = 1;
                        if (GuardedAccessors.getType(this) == 2) {
                            offset = 3;
                        } else if (GuardedAccessors.getType(this) == 3) {
                            offset = -1;
                        }
                        ImageRef image = GuardedAccessors.getDefaultImage();
                        int row;
                        if (StateAccessors.getState(this) != 0) {
                            row = 2;
                        } else {
                            row = 0;
                        }
                        // Frames are 28x17. State 0 uses rows 0 or 1 and other states use rows 2
                        // or 3. The choice of nextRandom() / 2 % 2 alternates between them; e.g. 6
                        // gives 3 % 2 = 1, the next row down.
                        StateAccessors.drawImage(renderer, image, 0,
                                row * 17 + PositionAccessors.nextRandom() / 2 % 2 * 17, 28, 17, 0,
                                GuardedAccessors.getX(this) + offset,
                                PositionAccessors.getY(this) - StateAccessors.getOriginY(this) - 2
                                + ItemAccessors.getAnchorOffset(this), 3);
                    }
                }
            }
            // This scans for the first loaded item. noneLoaded is 0 if one is found, and 1 for an
            // empty list or when none are loaded.
            int index = 0;
            int noneLoaded;
            while (true) {
                if (index >= DrawAccessors.lengthOf(getItems(this))) {
                    noneLoaded = 1;
                    break;
                }
                SpriteAnimation element = (SpriteAnimation) DrawAccessors.getElement(getItems(this), index);
                if (element != null && StateAccessors.isLoaded(element)) {
                    noneLoaded = 0;
                    break;
                }
                index++;
            }
            // Backdrop and highlight are drawn again only when some item is loaded, even for a
            // unit that is not ready.
            if (noneLoaded == 0) {
                LevelAccessors.drawBackdrop(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
                StateAccessors.drawHighlight(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
            }
            if (!isFinished(this)) {
                SpriteAnimation primarySprite = ItemAccessors.findAnimation(StateAccessors.getPrimarySlot(this));
                if (primarySprite != null) {
                    if (PositionAccessors.nextRandom() % 5 == 0 && primarySprite != null) {
                        // The primary frame count is the raw byte length, not divided by 18 as for
                        // the other sprites.
                        int frameCount = DrawAccessors.lengthOf(SpriteAccessors.getSpriteBytes(primarySprite));
                        int divisor = frameCount;
                        if (frameCount == 0) {
                            divisor = 1;
                        }
                        priority = (byte) ((getSeedP(this) + 1) % divisor);
                    }
                    int x = GuardedAccessors.getX(this);
                    int y = PositionAccessors.getY(this);
                    int shift;
                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                        shift = -GuardedAccessors.getShift(this);
                    } else {
                        shift = 0;
                    }
                    // The primary sprite's frame comes from getSeedP, not from the priority value
                    // just stored.
                    ItemAccessors.drawFrame(primarySprite, renderer, x, ItemAccessors.getAnchorOffset(this) + (shift + y),
                            getSeedP(this), 0);
                    int x2 = GuardedAccessors.getX(this);
                    int y2 = PositionAccessors.getY(this);
                    int shift2;
                    if (GuardedAccessors.getShiftIndex(this) != -1) {
                        shift2 = -GuardedAccessors.getShift(this);
                    } else {
                        shift2 = 0;
                    }
                    SpriteAccessors.drawSpriteC(primarySprite, renderer, x2, ItemAccessors.getAnchorOffset(this) + (shift2 + y2),
                            getSeedP(this), 0);
                }
            }
            if (!isFinished(this)) {
                // The menu panel needs a selection other than -1, and either editing mode or a
                // unit other than the active one.
                if ((VisibilityAccessors.isEditing() || this != ItemAccessors.getActiveUnit()) && selection != -1) {
                    SpriteAccessors.drawMenuPanel(this, renderer, selection);
                }
                ItemAccessors.drawFooter(this, renderer);
                drawOverlay(this, renderer);
                GuardedAccessors.drawBody(this, renderer, GuardedAccessors.getX(this),
                        PositionAccessors.getY(this));
                // Extras are drawn only while something remains. Both paths then return.
                if (GuardedAccessors.getRemaining(this) > 0) {
                    DrawAccessors.drawExtras(this, renderer);
                    return;
                }
            }
            return;
        }
    }
}
