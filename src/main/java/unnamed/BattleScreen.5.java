package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.ScreenAccessors;
import alneno.FieldAccessors;

public final class BattleScreen extends BasePanel {

    public static int instanceCount;

    private boolean paused;
    private boolean dirty;
    private ObjectList titleLabel;
    private Widget leftButton2;
    private BallState bounds;
    private int columnWidth;
    private int mode;
    private Unit2 model;

    /** Placement kind passed to placeWithType. */
    private int kind;

    /** Secondary panel state. */
    private int mode2;

    /** Title text for detail view. */
    private String title;

    /** Label text, replaced by initWithCaption. */
    private String label = EntryUtil.getDefaultLabel();

    /** Caption set by initWithTitle. */
    private String caption;

    /**
     * Switches to "item detail" mode for the given item.
     *
     * @param item the item to display
     */
    public final void initFromItem(Unit2 item) {
        // Every init first calls resetState, and each field set after it overrides whatever the
        // reset left behind.
        resetState(this);
        this.mode = 2;
        this.title = StaticGuards.getTitle(item);
        model = item;
        dirty = true;
        EntryUtil.register(ScreenAccessors.getCurrentScreen(), this.getOwnerKey(this));
        paused = false;
        // type records which mode is active: 1 for item detail, 0 for the dialogs, 5 for popups
        // and 6 for the titled panel.
        this.type = 1;
        mode2 = 2;
        // Width is four fifths of the maximum width: dividing by 5 and shifting left by 2
        // multiplies by 4. For example, a max width of 300 gives 60 << 2 = 240, which the next
        // check then caps to 200.
        width = (EntryUtil.getMaxWidth() / 5) << 2;
        // The cap must come before wrapText below, because the wrap width is taken from the final
        // width.
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        Widget icon = new Widget(ScreenAccessors.getDefaultIcon(), 3);
        GuardedAccessors.add(this.getWidgetList(this), icon);
        GuardedAccessors.add(this.getWidgetList(this), this.getSideButton(this));
        GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));

        // The arrow slot is created only on screens that are not small.
        if (!EntryUtil.isSmallScreen()) {
            this.rightSlot = new Widget(FieldAccessors.getArrowIcon(), -1, this);
        }

        wrappedText = GuardedAccessors.wrapText(Accessors.getDefaultFont(), Draw.getItemText(item), this.getWidth(this) - 20);
        height = ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + ObjectAccessors.getPadding() + 15;
        // With more than two widgets, one more icon row plus 5 is added to the height.
        if (EntryUtil.size(this.getWidgetList(this)) > 2) {
            height += Accessors.getIconSize() + 5;
        }

        // On screens that are not small, height is capped at six sevenths of the screen height.
        // For example, a screen height of 700 caps the panel at 600.
        if (!EntryUtil.isSmallScreen() && this.getHeight(this) > (StaticGuards.getScreenHeight() * 6) / 7) {
            height = (StaticGuards.getScreenHeight() * 6) / 7;
        }

        // The container offset is the full content height (rows plus one, plus 45 and the icon
        // spacing) minus the possibly capped panel height. It therefore depends on the height cap
        // above having already been applied.
        ScreenAccessors.setBounds(this.getContainer(this), 0, ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + 45 - this.getHeight(this) + Accessors.getIconSize() * this.getSpacing(this), 0, 0);
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        this.y = Draw.getCenterY() - this.getHeight(this) / 2;
        applyLayout(this, 4);
    }

    /**
     * Switches to "simple dialog" mode from a text string.
     *
     * @param text    the dialog text to display
     * @param button  optional button widget to add
     */
    public final void initWithText(String text, Widget button) {
        resetState(this);
        paused = true;
        dirty = false;
        this.type = 0;
        // This width is the maximum minus 30, still capped at 200.
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(Accessors.createTitleLabel(this.getResources(), 157, 16, 976));
        columnWidth = 0;
        // columnWidth stays 0 unless a button is given. With a button it takes the icon size.
        if (button != null) {
            GuardedAccessors.add(this.getWidgetList(this), button);
            columnWidth = Accessors.getIconSize();
        }

        wrappedText = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        // Each option line adds 15 to the height, plus the padding and getExtraHeight.
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding() + this.getExtraHeight(this);
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        // Bottom-anchored placement: the panel sits twice the margin plus 5 above the screen
        // bottom. Height must be final before this line.
        this.y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

    /**
     * Switches to "popup window" mode with explicit positioning parameters.
     * Always sets paused=false and dirty=false.
     * When kind is 5, 3, 4, or 6, the popup is moved down by its own height.
     * When kind is 8, the popup is moved left by its own width.
     *
     * @param text     the popup text to display
     * @param button   optional button widget to add
     * @param x        popup x position
     * @param y        popup y position
     * @param kind     placement kind (see adjustment)
     * @param width    popup width
     */
    public final void placeWithType(String text, Widget button, int x, int y, int kind, int width) {
        resetState(this);
        // A null button clears GameState.activeDialog. A non-null button leaves it unchanged.
        if (button == null) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        this.type = 5;
        this.width = width;
        this.leftButton2 = button;
        titleLabel = new ObjectList(ByteReader.createTitleLabel(this.getResources(), 173, 15, 928));
        EntryUtil.placeWidget(this.getLeftButton(this), ObjectAccessors.getCenterX(), StaticGuards.getScreenHeight() - Accessors.getIconSize() / 2, null, ScreenAccessors.getWidgetWidth(this.getLeftButton(this)));
        GuardedAccessors.add(this.getWidgetList(this), this.getLeftButton(this));
        // This mode wraps with only 4 of margin, while the other modes wrap at width minus 20.
        this.wrappedText = GuardedAccessors.wrapText(Accessors.getDefaultFont(), text, this.getWidth(this) - 4);
        // Height here is rows only, with no padding and no extra row.
        this.height = ByteReader.getRowHeight() * this.getOptions(this).length;
        this.x = x;
        this.y = y;
        // The popup is anchored at (x, y) given by the caller. Kinds 5, 3, 4 and 6 push it down by
        // its own height. This uses the height computed just above, so height must be set before
        // this step.
        if (kind == 5 || kind == 3 || kind == 4 || kind == 6) {
            this.y = this.getY(this) + this.getHeight(this);
        }

        // Kind 8 shifts the popup left by its own width, so x becomes its right edge.
        if (kind == 8) {
            this.x = this.getX(this) - this.getWidth(this);
        }

        // The kind is stored only after x and y are adjusted. Other kinds keep the caller's
        // position unchanged.
        this.kind = kind;
    }

    /**
     * Switches to "confirmation dialog" mode from a text string.
     * If no button is provided, sets GameState.activeDialog to null.
     * Optionally adds the OK button.
     *
     * @param text      the dialog text to display
     * @param button    button widget to add
     * @param noOkButton if true, omits the OK button
     */
    public final void initWithLabel(String text, Widget button, boolean noOkButton) {
        resetState(this);
        if (button == null) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        this.type = 0;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(StaticGuards.createTitleLabel(this.getResources(), 188, 16, 1842));
        GuardedAccessors.add(this.getWidgetList(this), button);
        if (!noOkButton) {
            GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        // The widgets need slotWidth * n + 10 + (n - 1) * 10 of width. For example, slot width 40
        // with 3 widgets gives 120 + 10 + 20 = 150. This widening runs before the max-width clamp,
        // so the max width wins when the two conflict.
        if (this.getWidth(this) < Draw.getSlotWidth() * widgetCount + 10 + (widgetCount - 1) * 10) {
            width = Draw.getSlotWidth() * widgetCount + 10 + (widgetCount - 1) * 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        wrappedText = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        // Height is 15 per option line plus the padding. No extra height is added in this mode.
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding();
        x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

    /**
     * Switches to "titled panel" mode and stores the caption string.
     *
     * @param text    the panel text
     * @param caption the caption string
     */
    public final void initWithTitle(String text, Widget button, boolean noOkButton, String caption) {
        // The layout offset is 0 unless the screen is small, in which case it becomes 4.
        int scrollOffset = 0;
        resetState(this);
        this.caption = caption;
        paused = false;
        dirty = false;
        this.type = 6;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        titleLabel = new ObjectList(EntryUtil.createTitleLabel(this.getResources(), 204, 16, 2831));
        GuardedAccessors.add(this.getWidgetList(this), button);
        if (!EntryUtil.isSmallScreen()) {
            new Widget(FieldAccessors.getArrowIcon(), -1, this);
            this.rightSlot = button;
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        if (this.getWidth(this) < Draw.getSlotWidth() * widgetCount + 10 + (widgetCount - 1) * 10) {
            width = Draw.getSlotWidth() * widgetCount + 10 + (widgetCount - 1) * 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        wrappedText = GuardedAccessors.wrapText(Accessors.getDefaultFont(), text, this.getWidth(this) - 20);
        height = ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + Accessors.getIconSize() + 20;
        // The height is limited to the screen height minus one margin, and the panel is centred in
        // both cases.
        if (this.getHeight(this) > StaticGuards.getScreenHeight() - ByteReader.getMargin()) {
            height = StaticGuards.getScreenHeight() - ByteReader.getMargin();
            this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
            this.y = Draw.getCenterY() - this.getHeight(this) / 2;
            // The last argument is how far the full content overflows the capped height: the
            // uncapped height minus the screen-limited height. The else branch passes 0 because
            // nothing overflows there.
            this.bounds = new BallState(this.getX(this), this.getY(this), this.getWidth(this), this.getHeight(this), 0, 0, ByteReader.getRowHeight() * (this.getOptions(this).length + 1) + Accessors.getIconSize() + 20 - this.getHeight(this));
        } else {
            this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
            this.y = Draw.getCenterY() - this.getHeight(this) / 2;
            this.bounds = new BallState(this.getX(this), this.getY(this), this.getWidth(this), this.getHeight(this), 0, 0, 0);
        }

        if (EntryUtil.isSmallScreen()) {
            scrollOffset = 4;
        }

        applyLayout(this, scrollOffset);
    }

    /**
     * Switches to "styled dialog" mode with an ObjectList for multi-element rendering.
     * When the widget list holds more than two entries, the height grows by the icon size
     * and the y position by the icon size plus 5.
     * Always sets type=0, paused=false, dirty=false.
     *
     * @param text        the dialog text
     * @param titleLabel  styled ObjectList for title rendering
     */
    public final void initWithStyle(String text, ObjectList titleLabel) {
        resetState(this);
        // A null or empty title list clears GameState.activeDialog before the new title list is
        // stored.
        if (titleLabel == null || EntryUtil.size(titleLabel) <= 0) {
            GameState.activeDialog = null;
        }

        paused = false;
        dirty = false;
        this.type = 0;
        this.titleLabel = titleLabel;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        int widgetCount = EntryUtil.size(this.getWidgetList(this));
        // This mode always reserves room for two slots: slotWidth * 2 + 10, independent of the
        // widget count.
        if (this.getWidth(this) < Draw.getSlotWidth() * 2 + 10) {
            width = Draw.getSlotWidth() * 2 + 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        int yOffset = 0;
        if (EntryUtil.size(this.getWidgetList(this)) > 2) {
            yOffset = Accessors.getIconSize();
        }

        this.wrappedText = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        this.height = yOffset + (this.getOptions(this).length * 15 + ObjectAccessors.getPadding());
        this.x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        // With more than two widgets, height grows by the icon size but y grows by the icon size
        // plus 5. widgetCount is read before the text wrap and is the same count tested again just
        // above.
        this.y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5 + (widgetCount > 2 ? Accessors.getIconSize() + 5 : 0);
        applyLayout(this, 0);
    }

    /**
     * Switches to "labeled dialog" mode with both text and a caption label string.
     * Always sets type=0, paused=false, dirty=false. Adds a button widget to the list.
     * The wrapped text is stored in wrappedText and the caption in this.label.
     *
     * @param text    the dialog text
     * @param caption the label/caption string
     */
    public final void initWithCaption(String text, String caption) {
        resetState(this);
        // The caption replaces the default label set at construction.
        this.label = caption;
        paused = false;
        dirty = false;
        this.type = 0;
        width = EntryUtil.getMaxWidth() - 30;
        if (this.getWidth(this) > 200) {
            width = 200;
        }

        this.titleLabel = new ObjectList(ByteReader.createTitleLabel(this.getResources(), 220, 16, 1267));
        Widget buttonWidget = new Widget(ObjectAccessors.getButtonImage(), 12, this);
        GuardedAccessors.add(this.getWidgetList(this), buttonWidget);
        GuardedAccessors.add(this.getWidgetList(this), this.getOkButton(this));
        // The count includes the new button and the OK button, so it is at least 2 here.
        int btnCount = EntryUtil.size(this.getWidgetList(this));
        if (this.getWidth(this) < Draw.getSlotWidth() * btnCount + 10 + (btnCount - 1) * 10) {
            width = Draw.getSlotWidth() * btnCount + 10 + (btnCount - 1) * 10;
        }

        if (this.getWidth(this) > EntryUtil.getMaxWidth()) {
            width = EntryUtil.getMaxWidth();
        }

        wrappedText = GuardedAccessors.wrapText(this.getFont(this), text, this.getWidth(this) - 20);
        height = this.getOptions(this).length * 15 + ObjectAccessors.getPadding();
        x = ObjectAccessors.getCenterX() - this.getWidth(this) / 2;
        y = StaticGuards.getScreenHeight() - (ByteReader.getMargin() << 1) - this.getHeight(this) - 5;
        applyLayout(this, 0);
    }

}
