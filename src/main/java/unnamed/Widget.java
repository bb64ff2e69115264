/*
 * Holds one clickable screen element: its label, position, optional background tile set, animated
 * icon, measured size, and hover and click state. The setters (setContent, setContentSized,
 * setTextContent, setImage, setImageAt) fill the size and icon fields. updateHover then uses those
 * fields for hit tests, and the draw methods read them when painting. Private fields are read back
 * through static getters, which return the field only while a given module's stateCode passes a
 * check, and otherwise 0, false or null. refresh routes the widget's key and tag to an owner,
 * focus, pointer, pending action or default image, then clears scrolling and redraws the screen.
 */
package unnamed;

import com.oblano.SpriteCache;
import com.oblano.DialogModule;
import com.oblano.DialogEngine;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.DialogManager;
import alneno.EventRouter;
import alneno.BridgeOutput;

public final class Widget
{

    /**
     * Runs once when the class is first initialised, so DialogManager and BridgeOutput are
     * prepared before any constructor or static getter here runs.
     */
    static
    {
        DialogManager.prepare(34);
        BridgeOutput.prepare();
    }

    /**
     * Every constructor starts the widget at subtype -1, unclicked, position (-1,-1), status 0 and
     * not fixed size; type is narrowed to a byte, so 200 would wrap to -56.
     */
    public Widget(String label, int type)
    {
        subtype = -1;
        isClicked = false;
        x = -1;
        y = -1;
        status = 0;
        fixedSize = false;
        this.label = label;
        this.type = (byte)type;
    }

    public Widget(String label, int type, int subtype, SkinRenderer handler)
    {
        this.subtype = -1;
        isClicked = false;
        x = -1;
        y = -1;
        status = 0;
        fixedSize = false;
        this.label = label;
        this.type = (byte)type;
        // subtype is reset to -1 above and then overwritten here, narrowed to a byte just as type
        // is.
        this.subtype = (byte)subtype;
        dialogHandler = handler;
    }

    public Widget(String label, int type, SkinRenderer handler)
    {
        subtype = -1;
        isClicked = false;
        x = -1;
        y = -1;
        status = 0;
        fixedSize = false;
        this.label = label;
        this.type = (byte)type;
        dialogHandler = handler;
    }

    public Widget(String label, int type, Object data, SkinRenderer handler)
    {
        subtype = -1;
        isClicked = false;
        x = -1;
        y = -1;
        status = 0;
        fixedSize = false;
        this.label = label;
        // type is fixed at 43 for this constructor, and data becomes bookData, which refresh hands
        // to EventRouter.putIcon when the widget has an owner.
        this.type = 43;
        dialogHandler = handler;
        bookData = data;
    }

    public Widget(String label, Marker marker)
    {
        subtype = -1;
        isClicked = false;
        x = -1;
        y = -1;
        status = 0;
        fixedSize = false;
        this.label = label;
        this.marker = null;
    }

    public static void _cinitclone()
    {
        // Sets the shared default size to 70 by 24 for all widgets; _clears sets both back to 0.
        defaultWidth = 70;
        defaultHeight = 24;
    }

    public static void _clears()
    {
        defaultWidth = 0;
        defaultHeight = 0;
    }

    // Guarded field reads: each returns the field only while its state check passes, otherwise a default.
    public static int getTextOffsetX(Object widget)
    {
        int offset;
        // Each getter uses its own comparison: here the field is read only while
        // EntryUtil.stateCode() is strictly negative, so 0 already yields the default.
        if(EntryUtil.stateCode() < 0)
            offset = ((Widget)widget).textOffsetX;
        else
            offset = 0;
        return offset;
    }

    public static int getHoverState(Object widget)
    {
        int state;
        if(Draw.stateCode() >= 0)
            state = ((Widget)widget).hoverState;
        else
            state = 0;
        return state;
    }

    public static int getTextOffsetY(Object widget)
    {
        int offset;
        if(Draw.stateCode() > 0)
            offset = ((Widget)widget).textOffsetY;
        else
            offset = 0;
        return offset;
    }

    public static int getIndex(Object widget)
    {
        int value;
        if(SpriteCache.stateCode() <= 0)
            value = ((Widget)widget).index;
        else
            value = 0;
        return value;
    }

    public static TileSet getDisplayData(Object widget)
    {
        TileSet tiles;
        if(BridgeOutput.stateCode() >= 0)
            tiles = ((Widget)widget).displayData;
        else
            tiles = null;
        return tiles;
    }

    public static int getTextWidth(Object widget)
    {
        int value;
        if(BridgeOutput.stateCode() >= 0)
            value = ((Widget)widget).textWidth;
        else
            value = 0;
        return value;
    }

    public static boolean isFixedSize(Object widget)
    {
        boolean fixed;
        if(SpriteCache.stateCode() <= 0)
            fixed = ((Widget)widget).fixedSize;
        else
            fixed = false;
        return fixed;
    }

    public static String getText(Object widget)
    {
        String value;
        if(SpriteCache.stateCode() <= 0)
            value = ((Widget)widget).text;
        else
            value = null;
        return value;
    }

    public static Object getBookData(Object widget)
    {
        Object data;
        if(EventRouter.stateCode() < 0)
            data = ((Widget)widget).bookData;
        else
            data = null;
        return data;
    }

    public static int getHeight(Object widget)
    {
        int value;
        // Unlike getTextOffsetX and getSlots, a stateCode of 0 passes here, so the real height is
        // returned.
        if(EntryUtil.stateCode() <= 0)
            value = ((Widget)widget).height;
        else
            value = 0;
        return value;
    }

    public static TileSet getImage(Object widget)
    {
        TileSet tiles;
        if(StringDecoder.stateCode() < 0)
            tiles = ((Widget)widget).image;
        else
            tiles = null;
        return tiles;
    }

    public static int getImageHeight(Object widget)
    {
        int value;
        if(SpriteCache.stateCode() < 0)
            value = ((Widget)widget).imageHeight;
        else
            value = 0;
        return value;
    }

    public static int getImageWidth(Object widget)
    {
        int value;
        // Needs a strictly positive BridgeOutput state, whereas getDisplayData and getTextWidth
        // also accept 0; with a stateCode of 0 the image width reads as 0.
        if(BridgeOutput.stateCode() > 0)
            value = ((Widget)widget).imageWidth;
        else
            value = 0;
        return value;
    }

    public static int getSlots(Object widget)
    {
        int value;
        if(EntryUtil.stateCode() < 0)
            value = ((Widget)widget).slots;
        else
            value = 0;
        return value;
    }

    public static int getWidth(Object widget)
    {
        int value;
        if(EventRouter.stateCode() < 0)
            value = ((Widget)widget).width;
        else
            value = 0;
        return value;
    }

    public final void refresh()
    {
        // Releases the SpriteCache entry for a ready target box when there is no text block, or
        // when its cursor has reached the end of its items, e.g. cursor 3 with 3 items.
        if(DialogEngine.isReady(Draw.targetBox()))
        {
            if(SpriteCache.lookup(Draw.targetBox()) != null)
            {
                TextBlock textblock = SpriteCache.lookup(Draw.targetBox());
                boolean isEmpty = EventRouter.cursorOf(textblock) >= EventRouter.itemsOf(textblock).length;
                if(isEmpty)
                    SpriteCache.release(Draw.targetBox());
            } else
            {
                SpriteCache.release(Draw.targetBox());
            }
        }
        // With no payload and no owner, the first matching target wins, in this order: current
        // focus, character creation, ready target box, pending action, then the default image. Only the
        // focus branch resets screen state before it returns; the other branches return without
        // doing so.
        if(EventRouter.payloadOf(this) == null)
        {
            if(DialogManager.ownerOf(this) == null)
            {
                if(EntryUtil.currentFocus() != null)
                {
                    DialogEngine.dispatchTo(EntryUtil.currentFocus(), DialogManager.keyOf(this), DialogModule.tagOf(this));
                    GameState.scrollActive = false;
                    EventQueue.refreshScreen();
                    Draw.clearState();
                    return;
                }
                if(DialogModule.isPointerDown())
                {
                    EventQueue.showAt(DialogEngine.defaultMode(), DialogManager.keyOf(this), DialogModule.tagOf(this));
                    return;
                }
                if(DialogEngine.isReady(Draw.targetBox()))
                {
                    BridgeOutput.drawStyled(BridgeOutput.defaultImage(), DialogManager.keyOf(this), DialogModule.tagOf(this));
                    return;
                }
                if(DialogEngine.pendingAction() != null)
                {
                    DialogEngine.dispatchTo(DialogEngine.pendingAction(), DialogManager.keyOf(this), DialogModule.tagOf(this));
                    return;
                } else
                {
                    BridgeOutput.drawStyled(BridgeOutput.defaultImage(), DialogManager.keyOf(this), DialogModule.tagOf(this));
                    return;
                }
            }
            // With an owner, book data goes to EventRouter.putIcon, and otherwise the owner is
            // shown a dialog with this widget's key and tag; both cases fall through to the screen
            // reset below.
            if(getBookData(this) != null)
                EventRouter.putIcon(DialogManager.ownerOf(this), DialogManager.keyOf(this), getBookData(this));
            else
                EntryUtil.showDialog(DialogManager.ownerOf(this), DialogManager.keyOf(this), DialogModule.tagOf(this));
        }
        // Reached when a payload exists or the widget has an owner; it does the same reset as the
        // focus branch: scrolling off, screen refresh, Draw state cleared.
        GameState.scrollActive = false;
        EventQueue.refreshScreen();
        Draw.clearState();
    }

    public final void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final void setContent(int x, int y, TileSet tiles, String label)
    {
        // Size comes from the tile set, with each side raised to at least 28, so a 20x40 tile
        // gives 28x40; the checks go through the guarded getters, so a failed state check reads 0
        // and also yields 28. With no tiles the widget is 70 wide and one text line high.
        this.label = label;
        this.x = x;
        this.y = y;
        displayData = tiles;
        if(getDisplayData(this) != null)
        {
            width = Draw.widthOf(getDisplayData(this));
            height = DialogModule.heightOf(getDisplayData(this));
            if(getWidth(this) < 28)
                width = 28;
            if(getHeight(this) < 28)
                height = 28;
        } else
        {
            width = 70;
            height = DialogModule.lineHeight();
        }
    }

    public final void setContentSized(int x, int y, TileSet tiles, String label, int width, int height)
    {
        // fixedSize switches updateHover, drawWithIcon and drawBackground to their paths anchored
        // at the top-left corner, in place of the centred ones.
        fixedSize = true;
        this.label = label;
        this.x = x;
        this.y = y;
        displayData = null;
        if(getDisplayData(this) != null)
        {
            this.width = Draw.widthOf(getDisplayData(this));
            this.height = DialogModule.heightOf(getDisplayData(this));
            if(getWidth(this) < 28)
                this.width = 28;
            if(getHeight(this) < 28)
                this.height = 28;
        } else
        {
            this.width = width;
            this.height = height;
        }
    }

    public final void draw(TileRenderer renderer, int px, int py)
    {
        // An active widget draws at EventQueue.getX and BridgeOutput.fieldY in place of px and py;
        // the tile frame is the hover state, and the label goes 6 pixels above the drawing point.
        if(EventQueue.isActive(this))
        {
            if(getDisplayData(this) != null)
                SpriteCache.drawTile(getDisplayData(this), getHoverState(this), EventQueue.getX(this), BridgeOutput.fieldY(this), 0, 3, renderer);
            else
                DialogEngine.drawSelf(this, renderer, EventQueue.getX(this), BridgeOutput.fieldY(this));
            Draw.drawLabel(this, renderer, EventQueue.getX(this), BridgeOutput.fieldY(this) - 6, 2);
        } else
        {
            if(getDisplayData(this) != null)
                SpriteCache.drawTile(getDisplayData(this), getHoverState(this), px, py, 0, 3, renderer);
            else
                DialogEngine.drawSelf(this, renderer, px, py);
            Draw.drawLabel(this, renderer, px, py - 6, 2);
        }
    }

    public final void drawWithIcon(TileRenderer tr, int px, int py, int spacing)
    {
        // Nothing at all is drawn without a label.
        if(EventRouter.labelOf(this) == null)
            return;
        int offset = 0;
        if(getImage(this) != null)
        {
            // The frame advances once every two ticks and wraps over slots, starting at index;
            // with index 2, slots 4 and tick 9 it is 2 + 4 % 4 = 2. getSlots must not return 0
            // here, since a remainder by zero throws ArithmeticException.
            int frame = getIndex(this) + (BridgeOutput.getTickCount() / 2) % getSlots(this);
            // The icon is placed left of the text by half its own width plus half the measured
            // text width, and the label is then shifted right by half the icon width.
            SpriteCache.drawTile(getImage(this), frame, px - getImageWidth(this) / 2 - getTextWidth(this) / 2, (getImageHeight(this) / 2 + py) - 3, 0, 3, tr);
            offset += getImageWidth(this) / 2;
        }
        if(!isFixedSize(this))
        {
            if(DialogModule.hasSkin())
                DialogManager.drawSprite(DialogModule.getSkin(), tr, EventRouter.labelOf(this), offset + px, py, 2, false);
            else
                DialogManager.drawCell(tr, EventRouter.labelOf(this), px + offset, py, 2, (byte)0);
        } else
        if(DialogModule.hasSkin())
            DialogManager.drawSprite(DialogModule.getSkin(), tr, EventRouter.labelOf(this), offset + px + getWidth(this) / 2, getHeight(this) / 2 + py + 1, 2, false);
        else
            DialogManager.drawCell(tr, EventRouter.labelOf(this), px + offset + getWidth(this) / 2, getHeight(this) / 2 + py + 1, 2, (byte)0);
    }

    public final void drawIcon(TileRenderer renderer, int px, int py, int mode, int layer)
    {
        // frame stays 1 only when index plus hover state equals exactly 1, and is 0 otherwise; if
        // slots is below that frame, index - 1 is used instead.
        int frame = 1;
        if(getImage(this) != null)
        {
            if(getIndex(this) + getHoverState(this) != 1)
                frame = 0;
            if(frame > getSlots(this))
                frame = getIndex(this) - 1;
            SpriteCache.drawTile(getImage(this), frame, px, py + getImageHeight(this) / 2, 0, 3, renderer);
        }
    }

    public final void setImage(TileSet tiles)
    {
        // image must be assigned first, because the size and frame-count lines read it back
        // through getImage.
        image = tiles;
        imageWidth = Draw.widthOf(getImage(this));
        imageHeight = DialogModule.heightOf(getImage(this));
        slots = EntryUtil.countOf(getImage(this));
        index = 0;
        if(DialogModule.hasSkin())
            textWidth = EntryUtil.measureIndex(DialogModule.getSkin(), EventRouter.labelOf(this));
        else
            textWidth = EntryUtil.measureIndex(EventRouter.defaultFont(), EventRouter.labelOf(this));
    }

    public final void setImageAt(TileSet tiles, int slots, int index)
    {
        image = tiles;
        imageWidth = Draw.widthOf(getImage(this));
        imageHeight = DialogModule.heightOf(getImage(this));
        // Same as setImage, except that the caller supplies the frame count and starting frame in
        // place of counting the tiles and starting at 0.
        this.slots = slots;
        this.index = index;
        if(DialogModule.hasSkin())
            textWidth = EntryUtil.measureIndex(DialogModule.getSkin(), EventRouter.labelOf(this));
        else
            textWidth = EntryUtil.measureIndex(EventRouter.defaultFont(), EventRouter.labelOf(this));
    }

    public final void updateHover()
    {
        // Inactive normal widgets return at once; fixed-size widgets use a box anchored at their
        // corner and also keep isClicked in step with hoverState.
        if(!isFixedSize(this))
        {
            if(!EventQueue.isActive(this))
                return;
            if(DialogModule.isPointerHeld() || SpriteCache.hasPointer())
            {
                // The hit box is centred on the active position and padded by 5 pixels on each
                // side, so a 70x24 widget at (100,50) is tested from (60,33) with size 80x34.
                if(EntryUtil.isInside((EventQueue.getX(this) - getWidth(this) / 2) - 5, (BridgeOutput.fieldY(this) - getHeight(this) / 2) - 5, getWidth(this) + 10, getHeight(this) + 10))
                    hoverState = 1;
                else
                    hoverState = 0;
            } else
            {
                hoverState = 0;
            }
            // A BridgeOutput hit inside the same box selects the widget, stops scrolling and
            // clears hover, overriding the hover value set just above.
            if(BridgeOutput.isInside((EventQueue.getX(this) - getWidth(this) / 2) - 5, (BridgeOutput.fieldY(this) - getHeight(this) / 2) - 5, getWidth(this) + 10, getHeight(this) + 10))
            {
                Draw.setSelected(this);
                GameState.scrollActive = false;
                hoverState = 0;
            }
        } else
        if(EventQueue.isActive(this))
        {
            if(DialogModule.isPointerHeld() || SpriteCache.hasPointer())
            {
                if(EntryUtil.isInside(EventQueue.getX(this) - 5, BridgeOutput.fieldY(this) - 5, getWidth(this) + 10, getHeight(this) + 10))
                {
                    isClicked = true;
                    hoverState = 1;
                } else
                {
                    hoverState = 0;
                    isClicked = false;
                }
            } else
            {
                hoverState = 0;
                isClicked = false;
            }
            // As in the centred branch, selection here also clears both hover and click state.
            if(BridgeOutput.isInside(EventQueue.getX(this) - 5, BridgeOutput.fieldY(this) - 5, getWidth(this) + 10, getHeight(this) + 10))
            {
                Draw.setSelected(this);
                GameState.scrollActive = false;
                hoverState = 0;
                isClicked = false;
            }
        }
    }

    public final void updateHoverOffset(int dx, int dy)
    {
        if(EventQueue.isActive(this))
        {
            if(DialogModule.isPointerHeld() || SpriteCache.hasPointer())
            {
                // The same centred test as updateHover, but with 3 pixels of padding and the box
                // moved left by dx; there is no selection step here.
                if(EntryUtil.isInside(((EventQueue.getX(this) - getWidth(this) / 2) - 3) - dx, (BridgeOutput.fieldY(this) - getHeight(this) / 2) - 3, getWidth(this) + 6, getHeight(this) + 6))
                    hoverState = 1;
                else
                    hoverState = 0;
            } else
            {
                hoverState = 0;
            }
        }
    }

    public final void setTextContent(int x, int y, TileSet tiles, String text, int boxWidth, int boxHeight)
    {
        // The hover text is stored in text while the label is reset; the -32 vertical offset is
        // what drawHighlight later adds, and the sizing matches setContent.
        label = EntryUtil.defaultLabel();
        this.text = text;
        this.x = x;
        this.y = y;
        textOffsetX = 0;
        textOffsetY = -32;
        displayData = tiles;
        if(getDisplayData(this) != null)
        {
            width = Draw.widthOf(getDisplayData(this));
            height = DialogModule.heightOf(getDisplayData(this));
            if(getWidth(this) < 28)
                width = 28;
            if(getHeight(this) < 28)
                height = 28;
        } else
        {
            width = 70;
            height = DialogModule.lineHeight();
        }
    }

    public final void drawBackground(TileRenderer renderer, int px, int py)
    {
        // In guard mode a normal widget draws the row tile in its hover frame; outside it, a
        // normal widget gets a bar as wide as the screen and one line high, centred on px and py.
        // Fixed-size widgets draw a box of their own size at px,py in both modes, using style 1
        // when flipped and 2 otherwise.
        if(EntryUtil.guardMode())
        {
            if(!isFixedSize(this))
                SpriteCache.drawTile(EventRouter.rowTiles(), getHoverState(this), px, py, 0, 3, renderer);
            else
                BridgeOutput.drawBox(renderer, px, py, getWidth(this), getHeight(this), EventQueue.isFlipped(this) ? 1 : 2);
        } else
        if(!isFixedSize(this))
            BridgeOutput.drawBox(renderer, px - Draw.screenWidth() / 2, py - DialogModule.lineHeight() / 2, Draw.screenWidth(), DialogModule.lineHeight(), EventQueue.isFlipped(this) ? 1 : 2);
        else
            BridgeOutput.drawBox(renderer, px, py, getWidth(this), getHeight(this), EventQueue.isFlipped(this) ? 1 : 2);
    }

    public final void drawHighlight(TileRenderer tr, int px, int py, int spacing)
    {
        // Text is drawn only while hoverState is 1 and the text is non-empty, offset by
        // textOffsetX and textOffsetY, for example 0 and -32 after setTextContent.
        if(getHoverState(this) == 1)
            if(SpriteCache.lengthOf(getText(this)) > 0)
                DialogManager.drawCell(tr, getText(this), px + getTextOffsetX(this), py + getTextOffsetY(this), 2, (byte)0);
    }

    public final void drawAligned(TileRenderer tr, int px, int py, int spacing)
    {
        int offset = 0;
        if(getImage(this) != null)
        {
            // spacing also goes to the text drawer. With 2, the icon sits left of the text as in
            // drawWithIcon, but without the 3-pixel lift. With 0, the icon's left edge is at px
            // and the text starts 6 pixels past its right edge. Any other value draws no icon.
            if(spacing == 2)
            {
                int frame = getIndex(this) + (BridgeOutput.getTickCount() / 2) % getSlots(this);
                SpriteCache.drawTile(getImage(this), frame, px - getImageWidth(this) / 2 - getTextWidth(this) / 2, getImageHeight(this) / 2 + py, 0, 3, tr);
                offset += getImageWidth(this) / 2;
            } else
            if(spacing == 0)
            {
                int frame = getIndex(this) + (BridgeOutput.getTickCount() / 2) % getSlots(this);
                SpriteCache.drawTile(getImage(this), frame, getImageWidth(this) / 2 + px, getImageHeight(this) / 2 + py, 0, 3, tr);
                offset += getImageWidth(this) + 6;
            }
        }
        if(DialogModule.hasSkin())
            DialogManager.drawSprite(DialogModule.getSkin(), tr, EventRouter.labelOf(this), offset + px, py, spacing, false);
        else
            EventRouter.drawFrameAt(tr, EventRouter.labelOf(this), px + offset, py, spacing, (byte)7, (byte)0);
    }

    public final boolean isValid()
    {
        // True only when both active coordinates are strictly positive, so 0 or a negative value
        // on either axis fails.
        return EventQueue.getX(this) > 0 && BridgeOutput.fieldY(this) > 0;
    }

    /**
     * Set true only by setContentSized; every constructor starts it false.
     */
    private boolean fixedSize;
    public static int defaultWidth;
    public static int defaultHeight;
    /**
     * Hover text shown by drawHighlight; setTextContent replaces it.
     */
    private String text = EntryUtil.defaultLabel();
    private int textOffsetX;
    private int textOffsetY;
    public byte subtype;
    public byte type;
    public String label;
    public String lines[];
    private TileSet image;

    private int imageWidth;
    private int imageHeight;
    /**
     * Number of icon frames, used as the modulus in the animation frame formula.
     */
    private int slots;
    private int index;
    private int textWidth;
    private int width;
    private int height;
    /**
     * 1 while the pointer is over the widget and 0 otherwise; it also serves as the tile frame in
     * draw and drawBackground.
     */
    private int hoverState;
    private TileSet displayData;
    public SkinRenderer dialogHandler;
    private Object bookData;
    public Marker marker;
    public boolean isClicked;
    public int x;
    public int y;
    public int status;

    public byte style;
}
