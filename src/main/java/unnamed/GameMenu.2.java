package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ListAccessors;

public final class GameMenu extends BasePage {
    /**
     * index starts at -1 and delay at -5. Both are overwritten by the pairs set in layout before
     * any read in phases 4 to 9 that depends on them.
     */
    public int index = -1;
    public int delay = -5;
    public int count;
    public Sprite3 current;
    /**
     * -2 is the value meaning that nothing was requested. It is reset at the start of every layout
     * pass.
     */
    private int nextPhase = -2;
    private int elapsed = 0;
    private Widget primaryButton;
    private String[] labels;
    /**
     * Set once by delay 8 of phase 5 so that its reset does not repeat.
     */
    private boolean finished;

    /**
     * Drives the menu from the current phase and entry index. It may create a dialog or a text
     * sprite, advance the entry counter, and report a requested phase through nextPhase.
     */
    public final void layout() {
        // The whole layout runs only in decoded mode 0 and when not idle. In every other state
        // nothing here changes, not even nextPhase.
        if (alneno.FieldAccessors.decode(StaticGuards.getMode()) == 0 && !GuardedAccessors.isIdle()) {
            getWidget(this).label = Draw.getLabel();
            // nextPhase is reset to -2 on every pass. Only the branches that set it to 0, -1 or 2
            // leave another value, so a pass that sets nothing always reports -2.
            this.nextPhase = -2;
            boolean refreshText = false;
            // This first pass only decides whether to refresh. Each phase lists the entry indices
            // that trigger refreshState; phase 4 and any phase not listed never refresh here.
            switch (StaticGuards.getPhase(this)) {
                case 0:
                    if (GuardedAccessors.getIndex(this) == 0) {
                        refreshText = true;
                    }
                    break;
                case 1:
                    if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 2:
                    if (GuardedAccessors.getIndex(this) == 4 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 3:
                    if (GuardedAccessors.getIndex(this) == 4 || GuardedAccessors.getIndex(this) == 8) {
                        refreshText = true;
                    }
                    break;
                case 5:
                    if (GuardedAccessors.getIndex(this) == 0 || GuardedAccessors.getIndex(this) == 8) {
                        refreshText = true;
                    }
                    break;
                case 6:
                    if (GuardedAccessors.getIndex(this) == 2 || GuardedAccessors.getIndex(this) == 0) {
                        refreshText = true;
                    }
                    break;
                case 7:
                    if (GuardedAccessors.getIndex(this) == 6 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 8:
                    if (GuardedAccessors.getIndex(this) == 7 || GuardedAccessors.getIndex(this) == 10) {
                        refreshText = true;
                    }
                    break;
                case 9:
                    if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 7) {
                        refreshText = true;
                    }
                    break;
            }
            // The refresh happens at most once per pass, however many conditions matched above.
            if (refreshText) {
                EntryUtil.refreshState(this);
            }
            // The index and delay pairs below are set only while neither busy nor transitioning.
            // Each pair is followed by its own refreshState, so one pass can refresh more than
            // once.
            if (!Accessors.isBusy()
                    && !Draw.isTransitioning()) {
                if (StaticGuards.getPhase(this) == 0 && GuardedAccessors.getIndex(this) == 1) {
                    this.index = 0;
                    this.delay = 2;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 1 && GuardedAccessors.getIndex(this) == 8) {
                    this.index = 1;
                    this.delay = 9;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 2 && GuardedAccessors.getIndex(this) == 6) {
                    this.index = 2;
                    this.delay = 7;
                    EntryUtil.refreshState(this);
                }
                // Phase 2 has two triggers (6 and 11) giving different index and delay pairs. Only
                // one can match, because the entry index is read fresh and does not change between
                // the two checks.
                if (StaticGuards.getPhase(this) == 2 && GuardedAccessors.getIndex(this) == 11) {
                    this.index = 4;
                    this.delay = 9;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 7 && GuardedAccessors.getIndex(this) == 1) {
                    this.index = 8;
                    this.delay = 0;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 6 && GuardedAccessors.getIndex(this) == 1) {
                    this.index = 6;
                    this.delay = 2;
                    EntryUtil.refreshState(this);
                }
            }
            // The default table is the labels table. Some pending branches below swap in the
            // accessor table, and every read in the second switch goes through this local, so the
            // swap decides which strings appear.
            String[][] table = ObjectAccessors.getLabels();
            // Pending branches run before the main switch. A branch that ends in return skips the
            // main switch entirely for this pass, and nextPhase stays as set there or -2.
            if (EntryUtil.hasPending()) {
                switch (StaticGuards.getPhase(this)) {
                    case 0:
                        if (GuardedAccessors.getIndex(this) == 2) {
                            // The pattern used throughout: advance the counter first, then read
                            // the entry at the new index. The index is checked against the row
                            // length before reading, so it never goes out of range. An empty
                            // string shows nothing, but the counter has still moved on.
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            com.oblano.ByteReader.getPanelWidth() - 45,
                                            Draw.getViewHeight() - GuardedAccessors.getRowOffset() - 5, 2, 90);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            // Returning here means the main switch does not run this pass, even
                            // when no dialog was created because the entry was missing or empty.
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 3) {
                            table = Accessors.getTable();
                        }
                        break;
                    case 1:
                        if (GuardedAccessors.getIndex(this) == 0) {
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            EntryUtil.getOriginX() - 40, FieldAccessors.getScreenHeight() - 40, 2, 80);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 8) {
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            ObjectAccessors.getCoords()[0][0], ObjectAccessors.getCoords()[0][1] + 22, 3, 90);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 9) {
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCoords()[0][0];
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    // wrapText is given the sprite's anchor, and lives has already
                                    // been set to 80 just above. Keep that assignment ahead of the
                                    // wrap call.
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    // Height is the number of wrapped lines times the character
                                    // width. For example, 3 lines at a width of 8 give 24.
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    // posY is set after height and labels, so any line-height
                                    // figure taken from the sprite sees the wrapped size.
                                    GuardedAccessors.getSprite(this).posY = ObjectAccessors.getCoords()[0][1] + 22 + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                    GuardedAccessors.getSprite(this).column = 3;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            return;
                        }
                        break;
                    case 2:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 4:
                            case 9:
                            case 10:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        this.current = new Sprite3();
                                        // The x offset adds four times the padding (padding << 2).
                                        // For example, padding 3 adds 12.
                                        GuardedAccessors.getSprite(this).posX = FieldAccessors.toCoord(StaticGuards.getSelected()) + EntryUtil.getRowSpacing() + (Accessors.getPadding() << 2);
                                        GuardedAccessors.getSprite(this).lives = 80;
                                        this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                        GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                        Sprite3 sprite = GuardedAccessors.getSprite(this);
                                        // The return value is discarded. Only the call itself
                                        // remains.
                                        StaticGuards.getSelected();
                                        // Vertical anchor: one fifth of the height plus two row
                                        // spacings plus the line height. For example, 240 / 5 + 2
                                        // * 10 + 12 = 80. Integer division drops any remainder.
                                        sprite.posY = StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                        GuardedAccessors.getSprite(this).column = 3;
                                        GuardedAccessors.getSprite(this).score = 1;
                                        GuardedAccessors.getSprite(this).stage = 1;
                                    }
                                }
                                // The sprite branches of phase 2 end with nextPhase 0, even when
                                // the index ran past the row and no sprite was made.
                                this.nextPhase = 0;
                                return;

                            case 2:
                            case 3:
                            case 7:
                                table = Accessors.getTable();
                                break;
                        }
                        break;
                    case 3:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 4:
                                // While busy or transitioning, the list scan is skipped and the
                                // sprite sits at a fixed three row spacings from the left edge.
                                // With k = 3 the scan path gives the same x, so that path differs
                                // only when a type-3 entry exists.
                                if (Accessors.isBusy() || Draw.isTransitioning()) {
                                    GuardedAccessors.increment();
                                    if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                        if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                            this.current = new Sprite3();
                                            GuardedAccessors.getSprite(this).posX = FieldAccessors.toCoord(StaticGuards.getSelected()) + EntryUtil.getRowSpacing() * 3 - 40
                                                    + (Accessors.getPadding() << 2);
                                            GuardedAccessors.getSprite(this).lives = 80;
                                            this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                            GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                            Sprite3 sprite = GuardedAccessors.getSprite(this);
                                            StaticGuards.getSelected();
                                            sprite.posY = StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                            GuardedAccessors.getSprite(this).column = 5;
                                            GuardedAccessors.getSprite(this).score = 1;
                                            GuardedAccessors.getSprite(this).stage = 1;
                                        }
                                    }
                                    this.nextPhase = 0;
                                    return;
                                }
                                // This path runs only when neither busy nor transitioning. The
                                // counter still advances once before the scan, just as it does on
                                // the busy path.
                                GuardedAccessors.increment();
                                // Slot just after the first entry of type 3, or 3 when there is none.
                                int k = 0;
                                while (true) {
                                    if (k >= EntryUtil.sizeOf(ListAccessors.getList())) {
                                        k = 3;
                                        break;
                                    }
                                    if (Draw.typeOf((Product) EntryUtil.getAt(ListAccessors.getList(), k)) == 3) {
                                        k++;
                                        break;
                                    }
                                    k++;
                                }
                                // The text key is rebuilt from the same k used for posX below, so
                                // the label and the sprite position always refer to the same slot.
                                Accessors.setText(Draw.toText(Draw.appendIndex(new StringBuffer(Accessors.buildKey(getKeyBase(), 16, 6, 771)), k)));
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        this.current = new Sprite3();
                                        Sprite3 sprite = GuardedAccessors.getSprite(this);
                                        int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                        // Worked: with k = 2, row spacing 10, left 100 and padding
                                        // 3, posX = 20 + 100 - 40 + 12 = 92. A later type-3 entry
                                        // moves the sprite one row spacing further right per slot.
                                        sprite.posX = k * EntryUtil.getRowSpacing() + left - 40
                                                + (Accessors.getPadding() << 2);
                                        GuardedAccessors.getSprite(this).lives = 80;
                                        this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                        GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                        Sprite3 target = GuardedAccessors.getSprite(this);
                                        StaticGuards.getSelected();
                                        target.posY = StaticGuards.getHeight() / 5 + 0
                                                + (EntryUtil.getRowSpacing() << 1)
                                                + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                        GuardedAccessors.getSprite(this).column = 5;
                                        GuardedAccessors.getSprite(this).score = 1;
                                        GuardedAccessors.getSprite(this).stage = 1;
                                    }
                                }
                                this.nextPhase = 0;
                                return;
                            case 8:
                                table = Accessors.getTable();
                                break;
                        }
                        break;
                    case 4:
                        if (GuardedAccessors.getIndex(this) == 9) {
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getStartX();
                                    GuardedAccessors.getSprite(this).posY = GuardedAccessors.getBottomY() - Accessors.getOffsetY();
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 0;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            // Phase 4 reports nextPhase -1 instead of 0.
                            this.nextPhase = -1;
                            return;
                        }
                        break;
                    case 5:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 1:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - 96,
                                                StaticGuards.scaleOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() + 16, 5, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;

                            case 2:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - 96,
                                                StaticGuards.scaleOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() + 16, 6, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                // This command is sent whether or not a dialog was shown, since it
                                // sits outside the bounds and empty checks.
                                EntryUtil.sendCommand(51, 2, FieldAccessors.decode(StaticGuards.getMode()));
                                return;
                            case 4:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - StaticGuards.columnsOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() - 96,
                                                45, 4, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 5:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[3][0] - 96 + 25, ObjectAccessors.getCoords()[3][1] - 10, 1, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 6:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[2][0] - 96 + 25, ObjectAccessors.getCoords()[2][1] - 10, 1, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 7:
                                GuardedAccessors.increment();
                                if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[1][0], ObjectAccessors.getCoords()[1][1] + 45, 3, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                        }
                        break;
                    case 6:
                        if (GuardedAccessors.getIndex(this) == 2) {
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < Accessors.getTable()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCoords()[0][0];
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTable()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).posY = ObjectAccessors.getCoords()[0][1] + Accessors.getLineHeight(GuardedAccessors.getSprite(this)) + 22;
                                    GuardedAccessors.getSprite(this).column = 3;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            return;
                        }
                        break;
                    case 7:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 6:
                            case 9:
                                table = Accessors.getTable();
                                break;

                            case 7:
                            case 8:
                                break;
                        }
                        break;
                    case 8:
                        if (GuardedAccessors.getIndex(this) == 7) {
                            table = Accessors.getTable();
                            break;
                        }
                        break;
                    case 9:
                        if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 5) {
                            table = Accessors.getTable();
                        }
                        break;
                }
            }
            // Main switch. Phases 0 to 3 index the table through the accessors. Phases 4 to 9 use
            // this.index as the row and this.delay as the column, and switch on delay.
            switch (StaticGuards.getPhase(this)) {
                case 0:
                    showRow(this, table);
                    break;
                case 1:
                    // Cases 2 and 5 only advance the counter and show nothing this pass.
                    switch (GuardedAccessors.getIndex(this)) {
                        case 2:
                            GuardedAccessors.increment();
                            break;

                        case 5:
                            GuardedAccessors.increment();
                            break;
                        case 9:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = 3;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            break;

                        default:
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    // The width is capped at 200 but has no lower bound. Worked:
                                    // getWidth 300 gives 270, which is capped to 200; with center
                                    // 160, x = 160 - 100 = 60.
                                    int width = EntryUtil.getWidth() - 30;
                                    if (width > 200) {
                                        width = 200;
                                    }
                                    int x = ObjectAccessors.getCenter() - width / 2;
                                    // Two offsets up from the bottom (getOffset << 1). For
                                    // example, height 240 and offset 20 give 200.
                                    int y = StaticGuards.getHeight() - (com.oblano.ByteReader.getOffset() << 1);
                                    BattleScreen dialog3 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog3, table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this), x,
                                            y, -1, width);
                                    GameState.activeDialog = dialog3;
                                }
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (GuardedAccessors.getIndex(this)) {
                        case 0:
                            GuardedAccessors.increment();
                            // Column 0 of the table is shown after the counter has advanced.
                            showColumn(this, 0, table);
                            break;

                        case 1:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing + padding * 3,
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 5, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;

                        case 2:
                        case 3:
                        case 7:
                        case 8:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 3, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;

                        case 4:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            // Case 4 and case 9 both end with nextPhase 0 whether or not the
                            // sprite was created.
                            this.nextPhase = 0;
                            break;

                        case 5:
                        case 6:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int center = ObjectAccessors.getCenter();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            center - 45, StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 9:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.nextPhase = 0;
                            break;

                        // Index 10 sets nextPhase 0 without advancing the counter or showing
                        // anything.
                        case 10:
                            this.nextPhase = 0;
                            break;

                        case 11:
                        case 12:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + (spacing << 1) + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 3, 90);
                                    GameState.activeDialog = dialog8;
                                }
                                // Both outcomes of the bounds check break out of the switch, so
                                // nothing falls through into case 13.
                                break;
                            } else {
                                break;
                            }
                        case 13:
                            // Index 13 resets the list and renders without advancing the counter.
                            ListAccessors.reset(this);
                            Draw.render(this);
                            break;
                    }
                    break;
                case 3:
                    switch (GuardedAccessors.getIndex(this)) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing * 3 - 40 + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 5, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 4:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.labels = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.nextPhase = 0;
                            break;
                        case 5:
                        case 6:
                            // Cases 5 and 6 read the entry at the current index without advancing
                            // the counter first.
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int center = ObjectAccessors.getCenter();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            center - 45, StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 7:
                            GuardedAccessors.increment();
                            // Column 1 of the table, where phase 2 showed column 0.
                            showColumn(this, 1, table);
                            break;
                        case 8:
                            GuardedAccessors.increment();
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.current = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth + ItemGridWidget.cellWidth / 2;
                                    this.current.lives = 80;
                                    // The wrap width is the sprite's lives value, so lives must be
                                    // set to 80 before this call.
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    Sprite3 sprite = this.current;
                                    ItemGridWidget.getInstance();
                                    // posY includes the sprite's own height, so height must be
                                    // computed from the wrapped labels before this line.
                                    sprite.posY = GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 16
                                            + this.current.height;
                                    this.current.column = 3;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            this.nextPhase = -1;
                            break;
                    }
                    break;
                case 4:
                    // From here on the reads use this.index and this.delay directly. Each case
                    // checks delay against the row length and skips empty strings before making a
                    // dialog.
                    switch (this.delay) {
                        case 0:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.fontHalfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget, left - 45,
                                            GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 1:
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    byte cell = ItemGridWidget.cellWidth;
                                    // One fifth of viewX, doubled in the x sum. For example, viewX
                                    // 200 gives 40 twice, so 80.
                                    int fifth = ItemGridWidget.viewX / 5;
                                    int inset = PanelMetrics.inset;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget,
                                            left + slot + cell * 3 + (fifth << 1) + inset + 16,
                                            GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + (ItemGridWidget.viewY / 12 << 3) / 2,
                                            7, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 2:
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    byte cell = ItemGridWidget.cellWidth;
                                    int fifth = ItemGridWidget.viewX / 5;
                                    int inset = PanelMetrics.inset;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget,
                                            left + slot + cell * 3 + (fifth << 1) + inset - 16,
                                            GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + (ItemGridWidget.viewY / 12 << 3) / 2,
                                            8, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 3:
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget,
                                            left + half,
                                            GameState.screenHalfHeight / 5 + 0 + ItemGridWidget.slotSize + ItemGridWidget.viewY
                                                    - (ItemGridWidget.slotSize << 1) - ItemGridWidget.cellWidth - 20,
                                            2, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 9:
                            // The previous dialog is cleared before the sprite is built, even if
                            // the entry turns out to be empty.
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    this.current = new Sprite3();
                                    this.current.posX = GameState.screenHalfWidth - 83;
                                    this.current.posY = GameState.screenHalfHeight - GameState.titleRow - 14;
                                    this.current.lives = 80;
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    this.current.column = 2;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            this.nextPhase = -1;
                            break;
                    }
                    break;
                case 5:
                    switch (this.delay) {
                        case 0:
                            // Delay 0 resets the sprite, the cache key and the elapsed time only
                            // in debug mode or once the table is initialized.
                            if (GameState.debugMode || StringTable2.initialized) {
                                GameState.clearDialog();
                                this.current = null;
                                GameSession.config.cacheKey = ResetAction.defaultKey;
                                this.elapsed = 0;
                            }
                            break;
                        case 1:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, GameState.screenHalfWidth - 96,
                                            (GameState.screenHalfHeight - 23) - GameState.screenStack.depth * MapRenderer.detailLevel - 16, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 2:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, GameState.screenHalfWidth - 96,
                                            (GameState.screenHalfHeight - 23) - GameState.screenStack.depth * MapRenderer.detailLevel - 16, -1, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            // The row is drawn whether or not a dialog was shown.
                            MapRenderer.drawRow(51, 2, GameState.netClient.code);
                            break;
                        case 3:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, 3, 60, 5, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 4:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, GameState.screenHalfWidth - 93, 45, 5,
                                            90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 5:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, GameState.screenHalfWidth - 93,
                                            GameState.screenHalfHeight - GameState.titleRow, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 6:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.index][this.delay], this.primaryButton, GameState.fontHalfWidth - 45,
                                            GameState.screenHalfHeight - GameState.titleRow - 14 - 25, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 7:
                            GameState.clearDialog();
                            buildTitle(table);
                            break;
                        case 8:
                            // Outside debug mode and before initialization, the reset runs just
                            // once. The finished flag blocks later passes. In the other modes
                            // delay 8 only clears the dialog.
                            if (!GameState.debugMode && !StringTable2.initialized) {
                                if (!this.finished) {
                                    GameState.clearDialog();
                                    this.current = null;
                                    GameSession.config.cacheKey = ResetAction.defaultKey;
                                    this.elapsed = 0;
                                    GameState.clearDialog();
                                    // finished is never cleared in this method, so it stays true
                                    // for the life of this object.
                                    this.finished = true;
                                    break;
                                } else
                                    break;
                            }
                            GameState.clearDialog();
                            break;
                    }
                    break;
                case 6:
                    switch (this.delay) {
                        case 0:
                        case 1:
                            buildTitle(table);
                            break;

                        case 2:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    this.current = new Sprite3();
                                    this.current.posX = 3;
                                    this.current.posY = GameState.screenHalfHeight - GameState.titleRow - 14;
                                    this.current.lives = 80;
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    this.current.column = 2;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            break;
                    }
                    break;
                case 7:
                    switch (this.delay) {
                        case 0:
                            GameState.clearDialog();
                            showGroup(2, table);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    int n;
                                    // Each entry adds 24 px when a session is active and 20 px
                                    // otherwise. Worked: 3 entries in a session give 72 before the
                                    // other terms.
                                    if (GameState.sessionActive) {
                                        n = 24;
                                    } else {
                                        n = 20;
                                    }
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    int length = ResetAction.entries.length;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget,
                                            left + half,
                                            n * length + GameState.screenHalfHeight / 5 + ItemGridWidget.slotSize + 20,
                                            5, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 4:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    int n;
                                    if (GameState.sessionActive) {
                                        n = 24;
                                    } else {
                                        n = 20;
                                    }
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    int length = ResetAction.entries.length;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget,
                                            left + half,
                                            n * length + GameState.screenHalfHeight / 5 + ItemGridWidget.slotSize,
                                            2, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 5:
                        case 7:
                        case 8:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.fontHalfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget, left - 45,
                                            GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 6:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    int lineHeight = GameState.titleColumn;
                                    int top = GameState.screenHalfHeight / 5;
                                    int n4;
                                    if (GameState.sessionActive) {
                                        n4 = 4;
                                    } else {
                                        n4 = 0;
                                    }
                                    this.current = new Sprite3();
                                    this.current.posX = left + quarter + 30;
                                    this.current.lives = 80;
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    this.current.posY = lineHeight + 0
                                            + top + 4
                                            + n4;
                                    this.current.column = 2;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            // Only this case reports nextPhase 2.
                            this.nextPhase = 2;
                            break;
                        case 9:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    this.current = new Sprite3();
                                    this.current.posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth
                                            + ItemGridWidget.cellWidth / 2;
                                    this.current.lives = 80;
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    Sprite3 sprite = this.current;
                                    ItemGridWidget.getInstance();
                                    sprite.posY = GameState.screenHalfHeight / 5 + 0 + ItemGridWidget.slotSize
                                            + ItemGridWidget.slotSize * 3 + 16 + this.current.height;
                                    this.current.column = 3;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            this.nextPhase = -1;
                            break;
                    }
                    break;
                case 8:
                    processCommands(table);
                    break;
                case 9:
                    switch (this.delay) {
                        case 0:
                            GameState.clearDialog();
                            buildTitle(table);
                            break;

                        case 1:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    this.current = new Sprite3();
                                    this.current.posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth
                                            + ItemGridWidget.cellWidth / 2;
                                    this.current.lives = 80;
                                    this.labels = BitmapFont.menu.wrapText(table[this.index][this.delay], this.current.lives);
                                    this.current.height = this.labels.length * GameState.titleColumn;
                                    Sprite3 sprite = this.current;
                                    ItemGridWidget.getInstance();
                                    sprite.posY = GameState.screenHalfHeight / 5 + 0
                                            + ItemGridWidget.slotSize * 5
                                            + 16 + this.current.height;
                                    this.current.column = 3;
                                    this.current.score = 1;
                                    this.current.stage = 1;
                                }
                            }
                            this.nextPhase = -1;
                            break;

                        case 3:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    dialog9.placeWithType(text, widget,
                                            left + slot + quarter - 45,
                                            ItemGridWidget.slotSize + 0 + GameState.screenHalfHeight / 5 + 22, 5, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;

                        case 4:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    dialog9.placeWithType(text, widget,
                                            left + slot + quarter * 3 - 45,
                                            ItemGridWidget.slotSize + 0 + GameState.screenHalfHeight / 5 + 22, 5, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;

                        case 2:
                        case 5:
                        case 6:
                            GameState.clearDialog();
                            if (this.delay < table[this.index].length) {
                                if (table[this.index][this.delay].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.index][this.delay];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.fontHalfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog9.placeWithType(text, widget, left - 45,
                                            GameState.screenHalfHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;
                        case 7:
                            GameState.clearDialog();
                            // index and delay are reset before serialize runs, so the serialized
                            // state holds -1 and 0 rather than phase 9 and delay 7.
                            this.index = -1;
                            this.delay = 0;
                            serialize();
                            break;
                    }
                    break;
            }
        }
    }

}
