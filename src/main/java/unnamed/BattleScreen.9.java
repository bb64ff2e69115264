package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.SelectionAccessors;
import alneno.StaticGuards;

/**
 * Per-frame input handler; the branch taken depends on Draw.stateOf(this), and key slots 2/8 step
 * vertically, 4/6 step horizontally or adjust a value, and 5 activates the highlighted row.
 */
public final class BattleScreen extends BasePanel {
    public static int boardSize;
    private static int pendingIndex;
    private int cursorRow;
    public static Sprite activeState;
    private int selectedIndex;
    @Override
    public final void update() {
        if (Draw.stateOf(this) == 1) {
            Accessors.syncViewport(getViewport(this));
            if (GuardedAccessors.getKeys()[2]) {
                getViewport(this).anchorY = SelectionAccessors.getPosition(getViewport(this)) - ByteReader.readStep();
                if (SelectionAccessors.getPosition(getViewport(this)) < 0) {
                    getViewport(this).anchorY = 0;
                }
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                getViewport(this).anchorY = SelectionAccessors.getPosition(getViewport(this)) + ByteReader.readStep();
                if (SelectionAccessors.getPosition(getViewport(this)) > Accessors.getLimit(getViewport(this))) {
                    getViewport(this).anchorY = Accessors.getLimit(getViewport(this));
                }
                Accessors.clearKey(8);
            }
        } else if (Draw.stateOf(this) == 2) {
            if (SelectionAccessors.getSelection() != null) {
                if (GuardedAccessors.getKeys()[2]) {
                    selectedIndex = getIndex(this) - 1;
                    Accessors.clearKey(2);
                } else if (GuardedAccessors.getKeys()[8]) {
                    selectedIndex = getIndex(this) + 1;
                    Accessors.clearKey(8);
                }
                // Runs every frame even without a key press, so an index left out of range by a
                // shrinking selection list is pulled back; a list of size 0 gives an upper bound
                // of -1.
                selectedIndex = StaticGuards.clamp(getIndex(this), EntryUtil.size(Draw.toIndex(SelectionAccessors.getSelection())) - 1, true);
            } else {
                // With no selection there is nothing to index, so the state is dropped rather than
                // keeping a stale index.
                selection = null;
            }
        } else if (Draw.stateOf(this) == 6 || Draw.stateOf(this) == 14) {
            if (GuardedAccessors.getKeys()[2]) {
                BallState ball = getBall(this);
                ball.targetPosition = StaticGuards.getPosition(ball) - ByteReader.readStep();
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                BallState ball = getBall(this);
                ball.targetPosition = StaticGuards.getPosition(ball) + ByteReader.readStep();
                Accessors.clearKey(8);
            }
            // Limits are enforced after the step, so one step past either end is cut back to 0 or
            // the ball limit in the same frame.
            if (StaticGuards.getPosition(getBall(this)) > Accessors.getBallLimit(getBall(this))) {
                getBall(this).targetPosition = Accessors.getBallLimit(getBall(this));
            }
            if (StaticGuards.getPosition(getBall(this)) < 0) {
                getBall(this).targetPosition = 0;
            }
        } else if (Draw.stateOf(this) == 4) {
            if (GuardedAccessors.getKeys()[2]) {
                selectedIndex = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                selectedIndex = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            // Three rows, 0 to 2; the up/down step above may move one past either end before this
            // clamp.
            selectedIndex = StaticGuards.clamp(getIndex(this), 2, true);
            if (GuardedAccessors.getKeys()[4]) {
                switch (getIndex(this)) {
                    case 0:
                        // Values move in steps of 10 and stay within 10..100 when they start on a
                        // multiple of 10: 10 cannot drop further, 90 rises to 100, and 100 cannot
                        // rise.
                        if (EntryUtil.getValues()[0] > 10) {
                            EntryUtil.getValues()[0] -= 10;
                        }
                        break;
                    case 1:
                        if (EntryUtil.getValues()[1] > 10) {
                            EntryUtil.getValues()[1] -= 10;
                        }
                        break;
                    case 2:
                        // Row 2 is a two-way toggle: left only sets pendingIndex 0 when
                        // pendingState() is 1, right only sets 1 when it is 0.
                        if (pendingState() == 1) {
                            pendingIndex = 0;
                        }
                        break;
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                switch (getIndex(this)) {
                    case 0:
                        if (EntryUtil.getValues()[0] < 90) {
                            EntryUtil.getValues()[0] += 10;
                        }
                        break;
                    case 1:
                        if (EntryUtil.getValues()[1] < 90) {
                            EntryUtil.getValues()[1] += 10;
                        }
                        break;
                    case 2:
                        if (pendingState() == 0) {
                            pendingIndex = 1;
                        }
                        break;
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 7) {
            if (GuardedAccessors.getKeys()[2]) {
                selectedIndex = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                selectedIndex = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            selectedIndex = StaticGuards.clamp(getIndex(this), 2, true);
            if (GuardedAccessors.getKeys()[4]) {
                // Left wraps: at 0 the byte becomes the last level index, e.g. 4 levels give 3.
                if (getBytes(this)[getIndex(this)] == 0) {
                    // The cast to byte keeps only the low 8 bits, so a level list longer than 128
                    // would store a negative value.
                    getBytes(this)[getIndex(this)] = (byte) (Accessors.getLevels()[getIndex(this)].length - 1);
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] - 1);
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                // Right wraps from the last level index back to 0; the comparison uses the same
                // byte cast as the store.
                if (getBytes(this)[getIndex(this)] == (byte) (Accessors.getLevels()[getIndex(this)].length - 1)) {
                    getBytes(this)[getIndex(this)] = 0;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] + 1);
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 13) {
            if (GuardedAccessors.getKeys()[2]) {
                selectedIndex = getIndex(this) - 1;
                Accessors.clearKey(2);
            } else if (GuardedAccessors.getKeys()[8]) {
                selectedIndex = getIndex(this) + 1;
                Accessors.clearKey(8);
            }
            // Only two rows here, and each byte flips between 0 and 1 in either direction.
            selectedIndex = StaticGuards.clamp(getIndex(this), 1, true);
            if (GuardedAccessors.getKeys()[4]) {
                if (getBytes(this)[getIndex(this)] == 0) {
                    getBytes(this)[getIndex(this)] = 1;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] - 1);
                }
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                if (getBytes(this)[getIndex(this)] == 1) {
                    getBytes(this)[getIndex(this)] = 0;
                } else {
                    getBytes(this)[getIndex(this)] = (byte) (getBytes(this)[getIndex(this)] + 1);
                }
                Accessors.clearKey(6);
            }
        } else if (Draw.stateOf(this) == 8) {
            // This state is a horizontal list, so left/right move the index instead of up/down.
            if (GuardedAccessors.getKeys()[4]) {
                selectedIndex = getIndex(this) - 1;
                Accessors.clearKey(4);
            } else if (GuardedAccessors.getKeys()[6]) {
                selectedIndex = getIndex(this) + 1;
                Accessors.clearKey(6);
            }
            selectedIndex = StaticGuards.clamp(getIndex(this), EntryUtil.getCount() - 1, true);
        }
        if (getList(this) != null) {
            int count = EntryUtil.size(getList(this));
            // Skipped while EntryUtil.isLocked() or the list is empty, so count - 1 is never
            // negative at the clamp.
            if (!EntryUtil.isLocked() && count > 0) {
                // Saved so the pressed flags are rewritten only when the row actually changes, not
                // every frame.
                int previousRow = getRow(this);
                if (GuardedAccessors.getKeys()[4]) {
                    this.cursorRow = getRow(this) - 1;
                    Accessors.clearKey(4);
                } else if (GuardedAccessors.getKeys()[6]) {
                    this.cursorRow = getRow(this) + 1;
                    Accessors.clearKey(6);
                }
                this.cursorRow = StaticGuards.clamp(getRow(this), count - 1, false);
                // In mode 2 the row whose widget is the target cannot stay highlighted and jumps
                // back to row 0.
                if (getMode(this) == 2 && (Widget) EntryUtil.get(getList(this), getRow(this)) == getTarget(this)) {
                    this.cursorRow = 0;
                }
                if (previousRow != getRow(this)) {
                    // Exactly one widget ends up pressed: the one at the current row.
                    for (int j = 0; j < count; j++) {
                        Widget widget = (Widget) EntryUtil.get(getList(this), j);
                        if (j == getRow(this)) {
                            widget.pressed = true;
                        } else {
                            widget.pressed = false;
                        }
                    }
                }
            }
        }
        if (GuardedAccessors.getKeys()[5]) {
            Accessors.clearKey(5);
            // The bounds check guards a list that changed size since the row was set.
            if (getList(this) != null && getRow(this) < EntryUtil.size(getList(this))) {
                Draw.select((Widget) EntryUtil.get(getList(this), getRow(this)));
            }
        }
        // Called last so the base panel sees the index, row and pressed flags already updated for
        // this frame.
        super.update();
    }
}
