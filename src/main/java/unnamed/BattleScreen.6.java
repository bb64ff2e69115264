package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.UiHelper;

public final class BattleScreen extends BasePanel {

    public static int instanceCount;
    private boolean paused;
    private boolean dirty;
    private ObjectList titleLabel;
    private int mode;
    private byte alignment;
    private int mode2;
    private int counter;
    private int frameCounter;
    private int[][] cellBounds;
    private Product[] items;
    private int spacing;
    private int height;
    private int height2;
    private byte colorCode;
    private String title;
    private String caption;
    private int marginTop;
    private int marginLeft;
    private byte borderStyle;

    /*
     * Shows a message box with one or two buttons.
     */
    public final void showMessage(String message, String heading, int marginTop, int marginLeft, byte borderStyle) {
        resetScreen(this);
        mode = 2;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.borderStyle = borderStyle;
        dirty = true;
        Widget btn = new Widget(UiHelper.getDefaultStyle(), 2);
        // With marginLeft 1 only the OK button is added; otherwise the cancel button is added only
        // when borderStyle is 1.
        if (marginLeft == 1) {
            btn.label = EntryUtil.getOkLabel();
            GuardedAccessors.addElement(getButtons(this), btn);
        } else {
            GuardedAccessors.addElement(getButtons(this), btn);
            Widget btn2 = new Widget(EntryUtil.getCancelLabel(), 1);
            if (borderStyle == 1) {
                GuardedAccessors.addElement(getButtons(this), btn2);
            }
        }
        title = heading;
        EntryUtil.setTitle(UiHelper.getTitleStyle(), heading);
        paused = false;
        state = 1;
        mode2 = 1;
        // Width is four fifths of the screen, capped at 200; e.g. a 320 px screen gives 256, then
        // 200.
        active = (EntryUtil.getScreenWidth() / 5) * 4;
        if (getWidth(this) > 200) {
            active = 200;
        }
        wrapped = GuardedAccessors.wrapText(Accessors.getTextFont(), message, getWidth(this) - 20);
        int rowH = ByteReader.getRowHeight();
        // Height reserves one text row per wrapped line plus one more, the sprite, 20 px of
        // padding, and an icon row only when more than two buttons exist.
        int desiredH = rowH * (getEntries(this).length + 1) + ObjectAccessors.getSpriteWidth() + 20 + (EntryUtil.countButtons(getButtons(this)) > 2 ? Accessors.getIconSize() + 5 : 0);
        topY = desiredH;
        // Height is capped just over half the maximum height; a long message keeps the capped
        // height rather than growing the box.
        if (getHeight(this) > StaticGuards.getMaxHeight() / 2 + 10) {
            topY = StaticGuards.getMaxHeight() / 2 + 10;
        }
        // The frame offset is the rows-plus-30 height minus the final height, so it is nonzero
        // only when the height was capped or the extra terms applied.
        UiHelper.setBounds(getFrame(this), 0, ByteReader.getRowHeight() * (getEntries(this).length + 1) + 30 - getHeight(this), 0, 0);
        leftX = ObjectAccessors.getScreenMidX() - getWidth(this) / 2;
        centerY = Draw.getScreenMidY() - ByteReader.getMarginY() - getHeight(this) / 2;
        layoutChildren(this, 0);
    }

    /*
     * Shows a popup that lays out the given items in a row of cells.
     */
    public final void showList(String caption, Product[] items, String message, byte colorCode, byte alignment) {
        Accessors.applyFont(GuardedAccessors.getSession());
        resetScreen(this);
        paused = false;
        dirty = false;
        this.alignment = alignment;
        this.colorCode = colorCode;
        this.caption = caption;
        this.items = items;
        counter = 0;
        frameCounter = 0;
        height = 0;
        height2 = 0;
        state = 11;
        active = EntryUtil.getScreenWidth() - 30;
        // Width is the screen minus 30, capped at 240.
        if (getWidth(this) > 240) {
            active = 240;
        }
        if (message != null) {
            wrapped = GuardedAccessors.wrapText(getFont(this), message, getWidth(this) - 20);
        } else {
            wrapped = null;
        }
        titleLabel = new ObjectList(Draw.createPanel(getContext(), 236, 18, 672));
        topY = 60 + ObjectAccessors.getSpriteWidth();
        if (getEntries(this) != null) {
            topY = getHeight(this) + getEntries(this).length * ByteReader.getRowHeight();
        }
        leftX = ObjectAccessors.getScreenMidX() - getWidth(this) / 2;
        centerY = Draw.getScreenMidY() - getHeight(this) / 2;
        spacing = 55;
        // Cells sit 55 px apart, dropping to 30 when the row would be wider than the box minus 30.
        if (getSpacing(this) * (items.length - 1) > getWidth(this) - 30) {
            spacing = 30;
        }
        // An even item count shifts the row by half a step so cells stay centred; e.g. 4 items at
        // 55 px give half 1, rem 27, first cell 82 px left of centre.
        int rem = items.length % 2 == 0 ? getSpacing(this) / 2 : 0;
        int half = (items.length - 1) / 2;
        int xOff = getSpacing(this);
        int cellSize = getGridItems(this).length;
        cellBounds = (int[][])Draw.createArray(EntryUtil.getIntArrayClass(), new int[] {cellSize, 2});
        int k = 0;
        while (k < getCells(this).length) {
            getCells(this)[k][0] = getOriginX(this) + getWidth(this) / 2 - (half * xOff + rem) + getSpacing(this) * k;
            // Every cell sits 45 px above the bottom margin of the box.
            getCells(this)[k][1] = getOriginY(this) + getHeight(this) - ByteReader.getMarginY() - 45;
            k = k + 1;
        }
    }
}
