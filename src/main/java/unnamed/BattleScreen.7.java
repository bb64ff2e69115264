package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.RuntimeState;
import alneno.FieldAccessors;

public final class BattleScreen extends BasePanel {
    private static int pendingCount;
    public static int instanceCount;
    public static byte status;
    public static boolean busy;
    private Widget bottomButton;
    private short countdown;
    private long startTime;
    private int counter;
    private int frameCounter;
    private int height;
    private int height2;
    private int timerTicks = 0;

    /**
     * Per-frame update, dispatched on the current state.
     */
    @Override
    public final void tick() {
        if (hasCountdown(this)) {
            // Counts ticks while a countdown is active; after more than 1200 ticks the branch
            // below fires on every later tick, because nothing here resets the counter.
            timerTicks = getTimerTicks(this) + 1;

            if (getTimerTicks(this) > 1200) {
                // A valid session in a mode that is neither the none value nor the win state goes
                // straight to the main screen; anything else builds a dialog instead.
                if (Accessors.isValid(ByteReader.getSessionId())
                        && FieldAccessors.getCurrentMode() != ObjectAccessors.getNoneValue()
                        && FieldAccessors.getCurrentMode() != Draw.getWinState()) {
                    GuardedAccessors.pushScreen(StaticGuards.getMainScreenKey());
                } else {
                    ObjectList list1 = new ObjectList(
                            FieldAccessors.getTitle(getKey(), 266, 13, 2240));

                    // The cancel entry is added only for an interactive session with a real mode,
                    // so a non-interactive session gets a dialog with just the icon-6 entry.
                    if (EntryUtil.isInteractive()
                            && FieldAccessors.getCurrentMode() != ObjectAccessors.getNoneValue()) {
                        GuardedAccessors.addChild(list1, new Widget(GuardedAccessors.getCancelIcon(), 0));
                    }

                    GuardedAccessors.addChild(list1, new Widget(StaticGuards.getEmptyIcon(), 6));
                    EntryUtil.addDialog(Accessors.getRootPanel(), list1);

                    // Marks a connection attempt and sets its deadline 30000 ms past the current
                    // elapsed time, the same window the pending-deadline branch uses.
                    RetryTimer.connecting = true;
                    RetryTimer.retryDeadline = RuntimeState.elapsed() + 30000L;
                }
            }
        }

        // States 6 and 14 refresh the main widget here and also render rows further down, so both
        // steps run in one tick for these states.
        if (Draw.getState(this) == 6 || Draw.getState(this) == 14) {
            Accessors.refreshWidget(getMainWidget(this));
        }

        // Pending deadline has passed
        if (GuardedAccessors.hasPendingTimer()
                && ObjectAccessors.getDeadline() - RuntimeState.elapsed() <= 0L) {

            // The retry window is armed before the mode is checked, so every path through this
            // branch sets it.
            RetryTimer.connecting = true;
            RetryTimer.retryDeadline = RuntimeState.elapsed() + 30000L;

            if (ByteReader.isStateValid(FieldAccessors.getCurrentMode())) {
                if (EntryUtil.isInteractive()) {
                    GuardedAccessors.setResult(ObjectAccessors.getNoneValue());

                    // Only when the looked-up object exists is the cache flushed and the packet
                    // sent; otherwise the result is cleared and the round still finishes.
                    if (ObjectAccessors.findById(Draw.getText(getKey(), 254, 9, 737)) != null) {
                        try {
                            // A failure while flushing is ignored so that the state clear and the
                            // packet send below still run.
                            FieldAccessors.flushCache();
                        } catch (Exception exception) {
                        }

                        Accessors.clearState();
                        FieldAccessors.sendPacket(
                                StaticGuards.getErrorKey(),
                                RuntimeState.encode(Draw.getPlayerId()),
                                RuntimeState.encode(ByteReader.getMatchId()),
                                ByteReader.getScreenWidth(),
                                StringDecoder.decode(getKey(), 263, 1, 3221),
                                RuntimeState.toSlot(getKey(), 264, 1, 1453),
                                RuntimeState.toSlot(getKey(), 265, 1, 2880),
                                FieldAccessors.getDefaultValue(),
                                ObjectAccessors.getDefaultIcon());
                        BattleScreen.busy = true;
                        FieldAccessors.setScreenKey(ByteReader.getScreenKey());
                        // Reports error code 61 when either the focused element or the target is
                        // missing after the send.
                        if (Draw.getFocused() == null || EntryUtil.getTarget() == null) {
                            StaticGuards.reportError(StaticGuards.getErrorKey(), (byte) 61);
                        }

                        // Every path through the interactive case ends in finishRound, whether or
                        // not the lookup found an object.
                        finishRound();
                    } else {
                        GuardedAccessors.setResult(ObjectAccessors.getNoneValue());
                        finishRound();
                    }
                }
            } else if (ObjectAccessors.findById(ByteReader.getLabelText(getKey(), 279, 9, 2444)) != null) {
                try {
                    FieldAccessors.flushCache();
                } catch (Exception exception1) {
                }

                Accessors.clearState();
                FieldAccessors.sendPacket(
                        StaticGuards.getErrorKey(),
                        RuntimeState.encode(Draw.getPlayerId()),
                        RuntimeState.encode(ByteReader.getMatchId()),
                        ByteReader.getScreenWidth(),
                        EntryUtil.readString(getKey(), 288, 1, 3203),
                        StringDecoder.decode(getKey(), 289, 1, 1456),
                        RuntimeState.toSlot(getKey(), 290, 1, 1294),
                        FieldAccessors.getDefaultValue(),
                        ObjectAccessors.getDefaultIcon());
                BattleScreen.busy = true;
                FieldAccessors.setScreenKey(ByteReader.getScreenKey());
                if (Draw.getFocused() == null || EntryUtil.getTarget() == null) {
                    StaticGuards.reportError(StaticGuards.getErrorKey(), (byte) 61);
                }

                finishRound();
            } else {
                GuardedAccessors.setResult(ObjectAccessors.getNoneValue());
                finishRound();
            }

            // Runs after any of the paths above, so the close widget and the last action time are
            // set whenever the deadline has passed, even when a non-interactive session skipped
            // finishRound.
            ObjectAccessors.setWidget(Draw.getSlotTarget(), new Widget(EntryUtil.getCloseIcon(), 7));
            GameState.lastActionTime = RuntimeState.elapsed();
        }

        ObjectAccessors.tickUnits(this);
        EntryUtil.update(this);

        if (Draw.getState(this) == 2) {
            if (RuntimeState.getIndex() != null) {
                // Re-layout only when the count changed or no slot size is known yet
                if (EntryUtil.count(Draw.getIndex(RuntimeState.getIndex()))
                        != ByteReader.getSlotSize()
                        || ByteReader.getSlotSize() == -1) {
                    instanceCount = EntryUtil.count(Draw.getIndex(RuntimeState.getIndex()));
                    // Horizontal position is the slot index times the slot size plus the offsets;
                    // with index 2, size 40, offsetY 5 and slot offset 8 this gives 80 + 5 - 10 +
                    // 8 = 83.
                    this.posX = getSlotIndex(this) * ByteReader.getSlotSize()
                            + ObjectAccessors.getOffsetY() - 10 + ByteReader.getSlotOffset();
                    // When drawable, the slot offset is added back, so the vertical position is
                    // the screen height minus half the span height.
                    this.posY = Draw.getScreenHeight() - ByteReader.getSlotOffset()
                            - getSpanHeight(this) / 2
                            + (EntryUtil.isDrawable() ? ByteReader.getSlotOffset() : 0);
                    Accessors.detachItems(getWidgetList(this));
                    Widget widget1 = new Widget(Accessors.getIconId(), 4);
                    bottomButton = new Widget(RuntimeState.getIconSprite(), 8);
                    // A compare result of 0 means the screen key count matches the index key, and
                    // only then does the sprite take the current handle as its level.
                    if (StaticGuards.compare(StaticGuards.toCount(ByteReader.getScreenKey()),
                            EntryUtil.toKey(RuntimeState.getIndex())) == 0) {
                        getSprite(this).level = FieldAccessors.getHandle();
                    }

                    Widget widget2 = getIconWidget(this);

                    // In drawable mode the icon widget is placed at the top-right inside the panel
                    // and joins the list; otherwise it is held as rightSlot and widget1 is added
                    // in its place.
                    if (EntryUtil.isDrawable()) {
                        GuardedAccessors.addChild(getWidgetList(this), getSprite(this));
                        setActiveState(this, 4);
                        EntryUtil.place(widget2, getPosX(this) + getWidth(this) - 12,
                                getPosY(this) + 10, StaticGuards.getAlignment(), EntryUtil.getLayer());
                        GuardedAccessors.addChild(getWidgetList(this), widget2);
                    } else {
                        GuardedAccessors.addChild(getWidgetList(this), getSprite(this));
                        GuardedAccessors.addChild(getWidgetList(this), widget1);
                        setActiveState(this, 4);
                        rightSlot = widget2;
                    }
                }

                // Decrements the pending count while it is positive, so it never goes below zero
                // here.
                if (getPendingCount() > 0) {
                    pendingCount = getPendingCount() - 1;
                }
            } else {
                Accessors.detachItems(getWidgetList(this));
                Widget widget3 = getIconWidget(this);
                if (EntryUtil.isDrawable()) {
                    EntryUtil.place(widget3, getPosX(this) + getWidth(this) - 6,
                            getPosY(this) + 4, StaticGuards.getAlignment(), EntryUtil.getLayer());
                    GuardedAccessors.addChild(getWidgetList(this), widget3);
                } else {
                    rightSlot = widget3;
                }
            }
        } else if (Draw.getState(this) == 3 || Draw.getState(this) == 6
                || Draw.getState(this) == 14) {
            Accessors.renderRows(getRowData(this));
        } else if (Draw.getState(this) == 9) {
            // Integer division means more than 2000 ms must pass, not just over one second;
            // startTime then moves forward by only 1000 ms from the last tick.
            if ((FieldAccessors.getTimeMillis() - getLastTick(this)) / 1000L > 1L) {
                this.startTime = getLastTick(this) + 1000L;
                this.countdown = (short) (getCountdown(this) - 1);
                // Clears the timer once the countdown reaches zero or below; the short can keep
                // going negative on later ticks.
                if (getCountdown(this) <= 0) {
                    Draw.clearTimer(getIconWidget(this));
                }
            }
        } else if (Draw.getState(this) == 10) {
            this.frameCounter = getStep(this) + 1;
            if (getPhase(this) == 0) {
                // In phase 0 the step counter wraps at 30 and moves the counter to 1.
                if (getStep(this) == 30) {
                    this.frameCounter = 0;
                    this.counter = 1;
                }
            } else if (getPhase(this) == 1) {
                if (getStep(this) == 1) {
                    // Lines from every grid point to the last one
                    for (int i = 0; i < getGrid(this).length - 1; ++i) {
                        // Needs at least two grid points before any line is drawn; a grid of one
                        // point draws nothing, and indexing the last point fails on an empty grid.
                        StaticGuards.drawLine(41, getGrid(this)[i][0], getGrid(this)[i][1],
                                getGrid(this)[getGrid(this).length - 1][0],
                                getGrid(this)[getGrid(this).length - 1][1], 1);
                    }
                }

                // From step 16 on, phase 1 finishes by showing the icon and sending events 33 and
                // 34 at the last grid point.
                if (getStep(this) >= 16) {
                    this.counter = 2;
                    this.frameCounter = 0;
                    GuardedAccessors.addChild(getWidgetList(this), getIconWidget(this));
                    setActiveState(this, 0);
                    FieldAccessors.sendEvent(33, getGrid(this)[getGrid(this).length - 1][0],
                            getGrid(this)[getGrid(this).length - 1][1]);
                    FieldAccessors.sendEvent(34, getGrid(this)[getGrid(this).length - 1][0],
                            getGrid(this)[getGrid(this).length - 1][1]);
                }
            }

            for (int i = 0; i < EntryUtil.count(GuardedAccessors.getChildList()); ++i) {
                Entity2 entity = (Entity2) EntryUtil.getAt(GuardedAccessors.getChildList(), i);
                StaticGuards.prepareEntity(entity);
                if (ObjectAccessors.isVisible(entity) == true) {
                    // The loop removes entries while it counts forward, so the entry after a
                    // removed one is skipped until the next tick.
                    ByteReader.removeChild(GuardedAccessors.getChildList(), entity);
                }
            }
        } else if (Draw.getState(this) == 11) {
            this.frameCounter = getStep(this) + 1;
            if (getPhase(this) == 0) {
                // Every 5 steps, starting at step 1, event 34 fires at the cursor cell and the
                // cursor moves forward, falling back to -1 after the last cell.
                if (getCursorIndex(this) >= 0 && getStep(this) % 5 == 1) {
                    FieldAccessors.sendEvent(34, getGrid(this)[getCursorIndex(this)][0],
                            getGrid(this)[getCursorIndex(this)][1]);
                    if (getCursorIndex(this) < getCells(this).length - 1) {
                        this.height = getCursorIndex(this) + 1;
                    } else {
                        this.height = -1;
                    }
                }

                // From step 6 on, each fifth step marks the active cell; event 33 fires only when
                // there are no hits.
                if (getStep(this) > 5 && getStep(this) % 5 == 1) {
                    if (getHitCount(this) == 0) {
                        FieldAccessors.sendEvent(33, getGrid(this)[getActiveIndex(this)][0],
                                getGrid(this)[getActiveIndex(this)][1]);
                    }

                    getCells(this)[getActiveIndex(this)].highWater = 1;

                    if (getActiveIndex(this) < getCells(this).length - 1) {
                        this.height2 = getActiveIndex(this) + 1;
                    } else {
                        // Passing the last cell resets both indexes to -1, restarts the frame
                        // counter, and shows the icon.
                        this.height2 = -1;
                        this.height = -1;
                        this.frameCounter = 0;
                        this.counter = 1;
                        GuardedAccessors.addChild(getWidgetList(this), getIconWidget(this));
                        setActiveState(this, 0);
                    }
                }
            }

            for (int i = 0; i < EntryUtil.count(GuardedAccessors.getChildList()); ++i) {
                Entity2 entity = (Entity2) EntryUtil.getAt(GuardedAccessors.getChildList(), i);
                StaticGuards.prepareEntity(entity);
                if (ObjectAccessors.isVisible(entity) == true) {
                    ByteReader.removeChild(GuardedAccessors.getChildList(), entity);
                }
            }
        } else if (Draw.getState(this) == 12) {
            if (Accessors.isValid(ByteReader.getSessionId())) {
                if (StaticGuards.getTickCount() >= EntryUtil.getThreshold()
                        && FieldAccessors.getFrameTick() % 40 == 20) {
                    GuardedAccessors.pushScreen(RuntimeState.getWaitKey());
                }
            } else {
                ObjectAccessors.addWidget(Accessors.getRootPanel(), new Widget(StaticGuards.getEmptyIcon(), -1));
            }
        }
    }

}
