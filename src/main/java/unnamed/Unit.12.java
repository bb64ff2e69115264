package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.GameState;

public class Unit extends BasePage {
    public int elapsed;
    int stepCount;
    public int moveState;
    public int colorC;
    public int nextCounter;
    public long startTime;
    public long stopTime;
    public int value;
    public int stage;
    public int amount;
    public boolean blocked;
    public Dialog dialog;
    public short anchorIndex = (short) -1;
    private boolean shown;
    private boolean restored;
    private int baselineOffset;
    private int labelWidth;
    public int moveKind;
    private int labelHeight;
    public short colorA = (short) -1;
    public short colorB = (short) -1;
    public short colIndex = (short) -1;
    public Slot range = null;
    public int row;
    public int column;
    public int stepX;
    public int stepY;
    public int targetX;
    public int targetY;
    public int extraValue;
    public int blockLevel;

    public void layout(int limit) {
        // Случайный шаг в текущем направлении со смещением вбок.
        int v = GameState.randomInt(3);
        // A sideways offset whose magnitude is above 1 shortens the forward step by one, keeping
        // the total displacement close to the limit.
        if (GuardedAccessors.magnitude(v) > 1) {
            limit -= 1;
        }
        // Direction 0 and 1 move along Y, 2 and 3 along X; the random offset always goes to the
        // other axis. Any other direction leaves the step unchanged.
        switch (GuardedAccessors.getDirection(this)) {
            case (0):
                stepY = limit;
                stepX = v;
                break;
            case (1):
                stepY = -limit;
                stepX = v;
                break;
            case (2):
                stepY = v;
                stepX = -limit;
                break;
            case (3):
                stepY = v;
                stepX = limit;
                break;
        }
        // A unit with no X state stops entirely when the three-bit read is zero, which happens for
        // one value out of eight.
        if (FieldAccessors.getStateValue(this) == 0 && ByteReader.readBits(3) == 0) {
            moveKind = 0;
            moveState = 0;
            stepX = 0;
            stepY = 0;
        }
        if (FieldAccessors.getStateValue(this) > 0)
            colorC = 3;
        else
            colorC = 2;
    }

    public final void update(int allowed, int state) {
        if (EntryUtil.isDisabled(this) || GameState.isStuck(this) || ImageBank.isExpanded(this))
            return;
        // Only states 1 and -1 with a counter below 12 take the waiting branch; every other case
        // clears blocking and counts down.
        if (!((state == 1 || state == -1) && GameState.getCounter(this) < 12)) {
            blocked = false;
            blockLevel = 0;
            if (GameState.getCounter(this) > 0) {
                nextCounter = GameState.getCounter(this) - 1;
            }
            if (state == 2) {
                blocked = true;
                blockLevel = 3;
                if (Accessors.getPosY(this) != 0) {
                    if (Accessors.getPosY(this) > 0) {
                        // The step is one cell plus gap minus the allowed amount, signed to match
                        // the current Y direction, so a blocked unit backs off by less than a full
                        // cell.
                        stepY = ImageBank.getCellSize(this) + ImageBank.getCellGap(this) - allowed;
                    } else {
                        stepY = -(ImageBank.getCellSize(this) + ImageBank.getCellGap(this)) + allowed;
                    }
                }
                if (FieldAccessors.getStateValue(this) != 0) {
                    if (FieldAccessors.getStateValue(this) > 0) {
                        stepX = ImageBank.getCellSize(this) + ImageBank.getCellGap(this) - allowed;
                    } else {
                        stepX = -(ImageBank.getCellSize(this) + ImageBank.getCellGap(this)) + allowed;
                    }
                }
            }
        } else {
            blocked = false;
            blockLevel = 0;
            stepY = 0;
            stepX = 0;
            if (isHidden(this))
                shown = false;
            else
                shown = true;
            // The counter grows while waiting; once it reaches 10 it jumps to 25, and from then on
            // the waiting branch is no longer taken because 25 is not below 12.
            nextCounter = GameState.getCounter(this) + 1;
            if (GameState.getCounter(this) >= 10) {
                nextCounter = 25;
            }
        }
    }

    public void paintOverlay(Canvas2 c, int x, int y) {
    }

    public boolean isBlocked() {
        return false;
    }

    public void onMove(int x, int y) {
    }

    public final void paintSlots(Canvas2 c) {
        if (EntryUtil.size(StaticGuards.getAnimations(this)) > 0) {
            for (int arg = 0; arg < EntryUtil.size(StaticGuards.getAnimations(this)); arg++) {
                Animation animation = (Animation) EntryUtil.get(StaticGuards.getAnimations(this), arg);
                if (animation != null) {
                    GuardedAccessors.drawAnimation(animation, c, GuardedAccessors.getPixelX(this), FieldAccessors.getTop(this));
                }
            }
            // Animations take priority; if any exist, nothing else is drawn here.
            return;
        }
    }

    public final void paintText(Canvas2 c, int x, int y) {
        String text = Draw.formatText(this, StringDecoder.decode(getStringKey(), 219, 3, 1692));
        if (ImageBank.getImage(this) != null) {
            // An image badge takes 16 pixels, so the text is shifted right by that much.
            x += 16;
            Draw.drawBadge(this, c, 58, y + 6, -1);
        }
        StaticGuards.drawString(GameState.getDefaultFont(), c, text, x, y - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 0, true);
    }

    public final void onResize(int targetX, int targetY) {
        // Задаёт цель и рассчитывает шаг движения к ней.
        this.targetX = targetX;
        this.targetY = targetY;
        int dx = ByteReader.getWidth(this) - GuardedAccessors.getPixelX(this);
        int dy = GuardedAccessors.getAreaWidth(this) - FieldAccessors.getTop(this);
        // A zero delta is bumped to 1 so the scale computation and the per-step division below
        // always see a nonzero distance on each axis.
        if (dy == 0) dy = 1;
        if (dx == 0) dx = 1;
        // The distance is split into steps of one cell plus gap; with a distance of 100 and
        // cell+gap of 20, steps is 5 and each step moves 100/5 = 20. A result of 0 is raised to 1
        // so the division below never divides by zero.
        int steps = GameState.computeScale(dx, dy) / (ImageBank.getCellSize(this) + ImageBank.getCellGap(this));
        if (steps == 0) steps = 1;
        stepX = dx / steps;
        stepY = dy / steps;
        // If the current velocity already exceeds the remaining distance, the step is clamped to
        // the distance itself so the unit lands on the target instead of overshooting.
        if (GuardedAccessors.magnitude(FieldAccessors.getStateValue(this)) > GuardedAccessors.magnitude(dx))
            stepX = dx;
        if (GuardedAccessors.magnitude(Accessors.getPosY(this)) > GuardedAccessors.magnitude(dy))
            stepY = dy;
        stepCount = steps;
    }

    public final void paintBackground(Canvas2 c) {
        if (ImageBank.isExpanded(this) && GameState.getKind(this) != 4) {
            if (ImageBank.isExpanded(this)) {
                if (Accessors.getPayload(this) != null)
                    ByteReader.paintImage(Accessors.getPayload(this), c);
            }
        }
    }

    public final void paintChildren(Canvas2 c, int offX, int offY) {
        if (!FieldAccessors.isAllowed(this) && GuardedAccessors.getMode() == 1) return;
        int size = EntryUtil.size(getGlyphs(this));
        if (size > 0) {
            for (int arg = 0; arg < size; arg++) {
                Glyph glyph = (Glyph) EntryUtil.get(getGlyphs(this), arg);
                if (glyph != null)
                    EntryUtil.drawGlyph(glyph, c, offX, offY);
            }
        }
    }

    public final void reset(int type2) {
        stage = 1;
        value = 0;
    }

    public final void addPoint(int idx, int state) {
        // Продлевает время записи с этим ключом или добавляет новую запись.
        for (int arg = 0; arg < EntryUtil.size(Draw.getRecords(this)); arg++) {
            Record record = (Record) EntryUtil.get(Draw.getRecords(this), arg);
            // Only the first record with a matching key is extended; when none matches, a new
            // record is appended, so repeated calls with the same key do not create duplicates.
            if (record == null || StaticGuards.keyOf(record) != idx) continue;
            // The new expiry is the state in seconds converted to milliseconds added to the
            // current time; a state of 3 pushes the time 3000 ms ahead.
            record.nextTime = state * 1000L + GameState.currentTime();
            return;
        }

        Record record = new Record(idx, state);
        GuardedAccessors.appendItem(Draw.getRecords(this), record);
    }

    public void paintLabel(Canvas2 c) {
        // Рисует подписи, значок и спрайт над элементом.
        if (!GameState.isGamePaused() && StaticGuards.getFocusUnit() != null && !ByteReader.isPaused()) {
            Unit focus = StaticGuards.getFocusUnit();
            int x = GuardedAccessors.getPixelX(focus);
            int y = FieldAccessors.getTop(focus) - GameState.getPadding(focus) - ImageBank.getLabelGap(focus) + StaticGuards.getOffsetXOf(focus) - Draw.getInset(focus);
            int fvHeight;
            int hintFlag;
            // Team 1 units get a 5-pixel vertical adjustment for the sprite, and the hint text is
            // suppressed for them when their category is positive.
            if (GameState.getTeam(this) == 1) {
                if (ImageBank.getCategory(this) > 0) {
                    hintFlag = 0;
                } else {
                    hintFlag = 1;
                }
                fvHeight = 5;
            } else {
                hintFlag = 1;
                fvHeight = 0;
            }
            BitmapFont font = GameState.getDefaultFont();
            if (ImageBank.getPhase(this) == 3)
                font = ImageBank.getFont(ImageBank.getFontIndex(this));
            if (ImageBank.getPhase(this) == 2 && ImageBank.getIcon(this) == null) {
                // The icon bobs by adding the tick halved modulo 4, giving a 0 to 3 pixel cycle.
                ImageBank.drawIcon(Draw.getIconSheet(), Draw.getIconId(this), x - 6, y - 18 - 18 - 4 + FieldAccessors.getTick() / 2 % 4, 0, c);
            }
            if (GameState.getSelection(this) == -1) {
                String name7 = Draw.toStringValue(new StringBuffer(EntryUtil.toText(StaticGuards.getRawText(this))));
                StaticGuards.drawString(font, c, name7, x, y - 18 - GuardedAccessors.measureOffset(this) - ((ImageBank.isExpanded(this)) ? 5 : 0) - StaticGuards.getBaseOffset(this), 2, false);
            }
            int labelH = 18;
            int h0 = 0;
            if (ImageBank.getPhase(this) == 0 && GameState.getTeam(this) == 1) {
                if (hintFlag != 0 && !ByteReader.isReady(this)) {
                    String name3 = Accessors.getDefaultText();
                    StaticGuards.drawString(font, c, name3, x, y - 28 - GuardedAccessors.measureOffset(this) - ((ImageBank.isExpanded(this)) ? 5 : 0) - StaticGuards.getBaseOffset(this), 2, false);
                    // When the default text is drawn, the label stack is 28 pixels tall instead of
                    // 18 and later elements are pushed up by 10.
                    h0 = 10;
                    labelH = 28;
                }
            }
            if (GameState.getSlotValue() != null && GuardedAccessors.isShowingIcon(focus))
                h0 = 5;
            if (ImageBank.getImage(this) != null && GameState.getTeam(focus) != 1) {
                Draw.drawBadge(this, c, x, y - labelH - 8 - h0 - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 2);
                // Each badge drawn adds 16 pixels so the sprite below sits above it.
                h0 += 16;
            }

            if (ImageBank.getCategory(focus) >= 0 && ImageBank.getPhase(focus) == 0 && !EntryUtil.isPending(this)) {
                // Each category owns three consecutive sprite frames; the tick divided by 3 modulo
                // 3 cycles through them, so category 2 uses frames 6, 7 and 8.
                ByteReader.drawSprite(GameState.getSpriteSheet(), ImageBank.getCategory(this) * 3 + FieldAccessors.getTick() / 3 % 3, x, y - (h0 + 20) + fvHeight - GuardedAccessors.measureOffset(this) - StaticGuards.getBaseOffset(this), 0, 33, c);
            }
        }
    }

    public final void paintItems(Canvas2 c, int x, int y) {
        // Items are hidden only when the unit is not allowed and the mode is 1, matching the early
        // return in paintChildren.
        if (FieldAccessors.isAllowed(this) || GuardedAccessors.getMode() != 1) {
            for (int arg = 0; arg < EntryUtil.size(ImageBank.getSlots(this)); arg++) {
                Slot slot = (Slot) EntryUtil.get(ImageBank.getSlots(this), arg);
                if (slot != null) {
                    ImageBank.drawSlot(slot, c, x, y - ImageBank.getSlotOffset(this));
                }
            }
        }
    }

    public final boolean isSpecial() {
        return ImageBank.getCategory(this) == 12 || ImageBank.getCategory(this) == 13 || ImageBank.getCategory(this) == 11;
    }

    public final void removeChild(int decay) {
        // Removing while iterating forward means the element after a removed one is skipped if the
        // list shifts down, so two adjacent matches may need a second call.
        for (int arg = 0; arg < EntryUtil.size(getGlyphs(this)); arg++) {
            Glyph glyph = (Glyph) EntryUtil.get(getGlyphs(this), arg);
            if (glyph != null && glyphType(glyph) == decay) {
                ByteReader.removeItem(getGlyphs(this), glyph);
            }
        }
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    /**
     * Restores the default label box of 72 by 10 with a baseline offset of 5.
     */
    public final void resetState() {
        restored = true;
        elapsed = 0;
        labelHeight = 10;
        baselineOffset = 5;
        labelWidth = 72;
    }

    public boolean isVisible() {
        return false;
    }
}
