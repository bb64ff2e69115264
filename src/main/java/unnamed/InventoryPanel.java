/*
 * Shows a character's equipment as a two-page grid of twelve-slot pages beside the character, with
 * a header, a health line, softkey buttons and a delayed tooltip for the slot under the cursor.
 * The constructor lays out the frame, grid and buttons from screen metrics. attach, drawIcons,
 * updateBadges and onMove change cursor, scrollOffset and currentPage and clear the tooltip
 * scroller, and most of them restart ItemGridWidget.frameCount. recycle then counts frames and
 * builds the tooltip into renderState, and paint draws everything from the same geometry fields.
 * Instance fields are read through static getters that return the field only when a guard check
 * passes and 0 or null otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SharedAccessors;
import alneno.FieldAccessors;

/**
 * Screen that fills the leftSlot, centerSlot and rightSlot softkeys it inherits from MenuScreen
 * with its own widgets, switching them in setState and onMove.
 */
public final class InventoryPanel extends MenuScreen
{
	/**
	 * Value that setState compares against to enter its alternate state; _cinitclone sets it to 1,
	 * _clears to 0, and it is read only through getSelection.
	 */
	private static byte selection;

	/**
	 * Created in _cinitclone and set to null in _clears; nothing else in this class reads it.
	 */
	public static Sprite pageLoader;

	public static Unit selectedUnit;

	/** The viewed player's pet, drawn beside the character, or null when there is none. */
	public static Item2 companion;

	/** Equipment slots shown on one page; the second page starts at scrollOffset 12. */
	public static final int slotCount = 12;

	public static PropertyBag settings;

	public static byte flag;

	/**
	 * Set to 100 by _cinitclone and to 0 by _clears.
	 */
	public static byte maxPages;

	// Encoded text table, read through the decode helpers
	private final static short[] lookupTable = new short[] { 3153, 3190, 3198, 3191, 3143, 3159, 3180, 3184, 3197, 3178, 3143, 3144, 3188, 3193, 3169, 3197, 3178, 3128, 3189, 3197, 3190, 3181, 2316, 2324, 2430, 2404, 1169, 3159, 3137, 3146, 3136, 3076, 3142, 3153, 3165, 3076, 3138, 3141, 3159, 3152, 3149, 3147, 3146, 3076, 3149, 3152, 3137, 3145, 3076, 3152, 3147, 3076, 3159, 3154, 3076, 3221 };

	/**
	 * Runs once when the class loads, before any constructor or static getter of this class is
	 * used.
	 */
	static
	{
		StaticGuards.initialize(33);
		Accessors.initInventoryPanel();
	}

	/**
	 * Holds either 0 or the current selection value, because setState stores every other value as
	 * 0.
	 */
	private byte state;

	/**
	 * Pixel side of one grid cell, taken from the icon size; it is the step between slots in paint
	 * and the divisor that turns a pointer position into a slot in updateBadges.
	 */
	private int cellSize;

	/**
	 * 0 while the first page of slots is shown and 12 on the second; added to the cursor to form
	 * the item key.
	 */
	private int scrollOffset;

	/**
	 * Item found under the cursor on the current page, or null; recycle builds the tooltip from
	 * it.
	 */
	private Item2 currentPage;

	/**
	 * Left edge of the square frame, despite the name; with centerY it is the frame's top-left
	 * corner.
	 */
	private int centerX;

	private int centerY;

	/**
	 * Side of the square frame, used for both width and height: 180, or 160 on small screens.
	 */
	private int panelHeight;

	/**
	 * Slots per row; with twelve slots per page this gives two rows.
	 */
	private int columns;

	/**
	 * Multiplied by cellSize to give the height of the pressable grid area, so 2 covers both rows.
	 */
	private int gap;

	/**
	 * Vertical step between the header text lines and the extra shift when an avatar is drawn.
	 */
	private int rowHeight;

	/**
	 * Slot index within the page, from 0 to slotCount - 1, or -1 when no slot is highlighted.
	 */
	private int cursor;

	/**
	 * Top-left corner of the slot grid, paired with originY.
	 */
	private int originX;

	private int originY;

	/**
	 * The second constructor argument is an id: cancel's -1, empty's 0 and heavyBrush's 1 are the
	 * cases onScroll switches on, while blank, light, medium, heavy and alt carry 0 to 4, the
	 * cases of onDrag.
	 */
	private Widget cancelButton;

	private Widget emptyButton;

	private Widget blankButton;

	private Widget lightButton;

	private Widget mediumButton;

	private Widget heavyButton;

	private Widget heavyBrushButton;

	private Widget altButton;

	/**
	 * These three are built with this as owner and ids 0, 1 and 2; ids 1 and 2 are the onMove
	 * cases that switch to the second and first page.
	 */
	private Widget leftButton;

	private Widget centerButton;

	private Widget rightButton;

	/**
	 * Tooltip widget for currentPage; its panel position, lines, scroller (callback) and owner are
	 * rewritten by initPageState and recycle.
	 */
	private ItemGridWidget renderState;

	public InventoryPanel()
	{
		this.scrollOffset = 0;
		this.renderState = new ItemGridWidget();
		this.panelHeight = 180;
		// The icon size becomes the cell size, so icons drawn at their full size fill a cell.
		this.cellSize = unnamed.EntryUtil.getIconSize();
		if (Accessors.isSmallScreen()) {
			this.panelHeight = 160;
		}
		this.rowHeight = 12;
		this.columns = 6;
		this.gap = 2;
		// Centres the square frame by subtracting half its side from the screen centre on both
		// axes, e.g. a side of 180 puts its corner 90 pixels left of and above the centre.
		this.centerX = ImageBank.getCenterX() - unnamed.InventoryPanel.getPanelHeight(this) / 2;
		this.centerY = Draw.getScreenCenterY() - unnamed.InventoryPanel.getPanelHeight(this) / 2;
		// Without touch input the frame moves up by half the softkey height.
		if (!unnamed.EntryUtil.isTouchScreen()) {
			this.centerY = unnamed.InventoryPanel.getCenterY(this) - Accessors.getSoftkeyHeight() / 2;
		}

		// Centres the grid horizontally in the frame: the frame's middle minus half of six cells,
		// e.g. with 24-pixel cells originX = centerX + 90 - 72 = centerX + 18.
		this.originX = unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) / 2 - unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this) / 2;
		// Puts the grid two thirds down the frame: (180 / 3) << 1 = 120, or (160 / 3) << 1 = 106
		// on small screens after integer division.
		this.originY = unnamed.InventoryPanel.getCenterY(this) + (unnamed.InventoryPanel.getPanelHeight(this) / 3 << 1);
		this.cancelButton = new Widget(unnamed.EntryUtil.getCancelText(), -1);
		this.emptyButton = new Widget(ByteReader.getEmptyButtonText(), 0);
		this.blankButton = new Widget(unnamed.ObjectAccessors.getBlankButtonText(), 0);
		this.lightButton = new Widget(StaticGuards.getLightButtonText(), 1);
		this.mediumButton = new Widget(Draw.getMediumButtonText(), 2);
		this.heavyButton = new Widget(SharedAccessors.getHeavyButtonText(), 3);
		this.altButton = new Widget(Accessors.getAltButtonText(), 4);
		this.heavyBrushButton = new Widget(SharedAccessors.getHeavyBrushButtonText(), 1);
		// On touch screens heavyBrush sits below the frame, centred and half a softkey lower, and
		// cancel becomes a close icon 12 pixels in from the right edge and 10 below the top.
		if (unnamed.EntryUtil.isTouchScreen()) {
			unnamed.EntryUtil.placeButton(unnamed.InventoryPanel.getHeavyBrushButton(this), unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) / 2, unnamed.InventoryPanel.getCenterY(this) + unnamed.InventoryPanel.getPanelHeight(this) + Accessors.getSoftkeyHeight() / 2, null, SharedAccessors.getCommand(unnamed.InventoryPanel.getHeavyBrushButton(this)));
			unnamed.EntryUtil.placeButton(unnamed.InventoryPanel.getCancelButton(this), unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) - 12, unnamed.InventoryPanel.getCenterY(this) + 10, StaticGuards.closeIcon(), unnamed.EntryUtil.getBlank());
		}

		this.leftButton = new Widget(unnamed.ObjectAccessors.getLeftButtonText(), 0, this);
		this.rightButton = new Widget(unnamed.EntryUtil.getRightButtonText(), 1, this);
		this.centerButton = new Widget(unnamed.ObjectAccessors.getCenterButtonText(), 2, this);
		// Both page buttons share one position just above the grid; paint and recycle only use the
		// one that matches the current page.
		if (unnamed.EntryUtil.isTouchScreen()) {
			unnamed.EntryUtil.placeButton(unnamed.InventoryPanel.getRightButton(this), unnamed.InventoryPanel.getCenterX(this) + Draw.getButtonWidth() / 2, unnamed.InventoryPanel.getOriginY(this) - Accessors.getSoftkeyHeight() / 2, unnamed.EntryUtil.getPageIcon(), SharedAccessors.getCommand(unnamed.InventoryPanel.getRightButton(this)));
			unnamed.EntryUtil.placeButton(unnamed.InventoryPanel.getCenterButton(this), unnamed.InventoryPanel.getCenterX(this) + Draw.getButtonWidth() / 2, unnamed.InventoryPanel.getOriginY(this) - Accessors.getSoftkeyHeight() / 2, unnamed.EntryUtil.getPageIcon(), SharedAccessors.getCommand(unnamed.InventoryPanel.getCenterButton(this)));
		}

		// Without touch input the centre softkey starts as the button that turns to the second
		// page; onMove swaps it as pages change.
		if (!unnamed.EntryUtil.isTouchScreen()) {
			this.centerSlot = unnamed.InventoryPanel.getRightButton(this);
		}
	}

	/**
	 * Resets the static fields to their starting values, including selection = 1, which setState
	 * then compares against.
	 */
	public static void _cinitclone()
	{
		pageLoader = new Sprite();
		selectedUnit = new Unit();
		settings = new PropertyBag();
		flag = 0;
		selection = 1;
		maxPages = 100;
	}

	/**
	 * Releases the static objects and zeros the numbers; after this selection is 0.
	 */
	public static void _clears()
	{
		pageLoader = null;
		selectedUnit = null;
		settings = null;
		flag = 0;
		selection = 0;
		maxPages = 0;
	}

	/**
	 * Prepares the tooltip for item: copies its text lines, name colour and references into
	 * renderState, counts lines to size the panel, places it below the cursor row pulled up to fit
	 * the screen, and adds a scroller when the text is taller than the maximum panel height.
	 */
	private void initPageState(Item2 item)
	{
		// Two lines are reserved beyond the item's text; e.g. 3 text lines and 2 cached lines give
		// 3 + 2 + 2 = 7.
		int lineCount = 2;
		unnamed.InventoryPanel.getRenderState(this).menuOptions = Draw.linesOf(item);
		unnamed.InventoryPanel.getRenderState(this).alignment = unnamed.EntryUtil.getNameColor(item);
		unnamed.InventoryPanel.getRenderState(this).items = unnamed.EntryUtil.refListOf(item);
		if (Draw.linesOf(item) != null) {
			lineCount = Draw.linesOf(item).length + 2;
		}

		if (unnamed.EntryUtil.textCacheOf(item) != null) {
			lineCount += unnamed.EntryUtil.textCacheOf(item).length;
		}

		// Puts the panel just under the cursor's row: with cursor 8, six columns and 24-pixel
		// cells, (8 / 6 + 1) * 24 = 48 below originY.
		unnamed.InventoryPanel.getRenderState(this).panelY = (unnamed.InventoryPanel.getCursor(this) / unnamed.InventoryPanel.getColumns(this) + 1) * unnamed.InventoryPanel.getCellSize(this) + unnamed.InventoryPanel.getOriginY(this);
		// If the panel would run past the bottom it is pulled up so its bottom touches the screen
		// edge, or the top of the softkey bar when there is no touch input.
		if (unnamed.EntryUtil.isTouchScreen()) {
			if (unnamed.ObjectAccessors.getPanelY(unnamed.InventoryPanel.getRenderState(this)) + ByteReader.getLineHeight() * lineCount > StaticGuards.getScreenHeight()) {
				unnamed.InventoryPanel.getRenderState(this).panelY = StaticGuards.getScreenHeight() - ByteReader.getLineHeight() * lineCount;
			}
		} else if (unnamed.ObjectAccessors.getPanelY(unnamed.InventoryPanel.getRenderState(this)) + ByteReader.getLineHeight() * lineCount > StaticGuards.getScreenHeight() - Accessors.getSoftkeyHeight()) {
			unnamed.InventoryPanel.getRenderState(this).panelY = StaticGuards.getScreenHeight() - Accessors.getSoftkeyHeight() - ByteReader.getLineHeight() * lineCount;
		}

		// In the selection state on touch screens the panel is also kept from running past the
		// bottom of the frame.
		if (unnamed.InventoryPanel.getState(this) == unnamed.InventoryPanel.getSelection() && unnamed.EntryUtil.isTouchScreen() && unnamed.ObjectAccessors.getPanelY(unnamed.InventoryPanel.getRenderState(this)) + ByteReader.getLineHeight() * lineCount > unnamed.InventoryPanel.getCenterY(this) + unnamed.InventoryPanel.getPanelHeight(this)) {
			unnamed.InventoryPanel.getRenderState(this).panelY = unnamed.InventoryPanel.getCenterY(this) + unnamed.InventoryPanel.getPanelHeight(this) - ByteReader.getLineHeight() * lineCount;
		}

		// A scroller exists only when (lineCount + 1) lines overflow the maximum height; its range
		// is the overflow, e.g. 10 lines at 14 pixels give 154, and with a maximum of 120 the
		// range is 34.
		unnamed.InventoryPanel.getRenderState(this).callback = null;
		if ((lineCount + 1) * ByteReader.getLineHeight() > FieldAccessors.getMaxPanelHeight()) {
			unnamed.InventoryPanel.getRenderState(this).callback = new BallState(alneno.GuardedAccessors.getPanelX(unnamed.InventoryPanel.getRenderState(this)), unnamed.ObjectAccessors.getPanelY(unnamed.InventoryPanel.getRenderState(this)), Accessors.getPanelWidth(unnamed.InventoryPanel.getRenderState(this)), FieldAccessors.getMaxPanelHeight(), 0, 0, (lineCount + 1) * ByteReader.getLineHeight() - FieldAccessors.getMaxPanelHeight());
		}

		// Items of kind 1 widen the row by half a button and attach the left button to the
		// tooltip; every other kind gets no owner and zeroed tooltip offsets.
		if (Draw.itemKindOf(item) == 1) {
			ItemGridWidget widget = unnamed.InventoryPanel.getRenderState(this);
			widget.rowWidth = Accessors.getPanelWidth(widget) + Draw.getButtonWidth() / 2;
			unnamed.InventoryPanel.getRenderState(this).ownerWidget = unnamed.InventoryPanel.getLeftButton(this);
		} else {
			unnamed.InventoryPanel.getRenderState(this).ownerWidget = null;
			unnamed.InventoryPanel.getRenderState(this).tooltipX = 0;
			unnamed.InventoryPanel.getRenderState(this).tooltipY = 0;
		}
	}

	/**
	 * Returns originX of obj when the StaticGuards check is non-negative and 0 otherwise; obj is
	 * cast to InventoryPanel only on the passing branch.
	 */
	public static int getOriginX(java.lang.Object obj)
	{
		int tempValue10;
		if (StaticGuards.getGuardState() >= 0) {
			tempValue10 = ((InventoryPanel) obj).originX;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	/**
	 * Returns null when the guard check is positive; initPageState, recycle and the input handlers
	 * write fields on the result directly, so they depend on the check passing.
	 */
	public static ItemGridWidget getRenderState(java.lang.Object obj)
	{
		ItemGridWidget tempValue16;
		if (StringDecoder.getGuardState() <= 0) {
			tempValue16 = ((InventoryPanel) obj).renderState;
		} else {
			tempValue16 = null;
		}

		return tempValue16;
	}

	public static Widget getEmptyButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (StringDecoder.getGuardState() < 0) {
			tempValue12 = ((InventoryPanel) obj).emptyButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static int getColumns(java.lang.Object obj)
	{
		int tempValue10;
		if (StringDecoder.getGuardState() <= 0) {
			tempValue10 = ((InventoryPanel) obj).columns;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static int getPanelHeight(java.lang.Object obj)
	{
		int tempValue10;
		if (Draw.getGuardState() >= 0) {
			tempValue10 = ((InventoryPanel) obj).panelHeight;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static Widget getBlankButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (SharedAccessors.getGuardState() < 0) {
			tempValue12 = ((InventoryPanel) obj).blankButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static Widget getLeftButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (StringDecoder.getGuardState() <= 0) {
			tempValue12 = ((InventoryPanel) obj).leftButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	/**
	 * On a failing check this returns 0, which is a valid slot and not the -1 used for no cursor.
	 */
	public static int getCursor(java.lang.Object obj)
	{
		int tempValue10;
		if (Accessors.getGuardState() > 0) {
			tempValue10 = ((InventoryPanel) obj).cursor;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static Item2 getCurrentPage(java.lang.Object obj)
	{
		Item2 tempValue10;
		if (Draw.getGuardState() > 0) {
			tempValue10 = ((InventoryPanel) obj).currentPage;
		} else {
			tempValue10 = null;
		}

		return tempValue10;
	}

	public static Widget getHeavyBrushButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (Accessors.getGuardState() > 0) {
			tempValue12 = ((InventoryPanel) obj).heavyBrushButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static Widget getRightButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (ByteReader.getGuardState() < 0) {
			tempValue12 = ((InventoryPanel) obj).rightButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static Widget getCenterButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (Draw.getGuardState() >= 0) {
			tempValue12 = ((InventoryPanel) obj).centerButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static int getCenterY(java.lang.Object obj)
	{
		int tempValue10;
		if (FieldAccessors.getGuardState() >= 0) {
			tempValue10 = ((InventoryPanel) obj).centerY;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static int getScrollOffset(java.lang.Object obj)
	{
		int tempValue10;
		if (Draw.getGuardState() > 0) {
			tempValue10 = ((InventoryPanel) obj).scrollOffset;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static int getRowHeight(java.lang.Object obj)
	{
		int tempValue10;
		if (StaticGuards.getGuardState() >= 0) {
			tempValue10 = ((InventoryPanel) obj).rowHeight;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static int getCenterX(java.lang.Object obj)
	{
		int tempValue10;
		if (FieldAccessors.getGuardState() > 0) {
			tempValue10 = ((InventoryPanel) obj).centerX;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static Widget getMediumButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (unnamed.EntryUtil.getGuardState() < 0) {
			tempValue12 = ((InventoryPanel) obj).mediumButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static int getGap(java.lang.Object obj)
	{
		int tempValue10;
		if (StaticGuards.getGuardState() >= 0) {
			tempValue10 = ((InventoryPanel) obj).gap;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	/**
	 * Static counterpart of the getters: returns selection or 0, with no instance involved.
	 */
	public static byte getSelection()
	{
		byte tempValue9;
		if (GuardedAccessors.getGuardState() > 0) {
			tempValue9 = unnamed.InventoryPanel.selection;
		} else {
			tempValue9 = 0;
		}

		return tempValue9;
	}

	/**
	 * A 0 fallback here would also make every slot coordinate collapse onto the grid origin.
	 */
	public static int getCellSize(java.lang.Object obj)
	{
		int tempValue10;
		if (StringDecoder.getGuardState() < 0) {
			tempValue10 = ((InventoryPanel) obj).cellSize;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static Widget getAltButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (ByteReader.getGuardState() < 0) {
			tempValue12 = ((InventoryPanel) obj).altButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	/**
	 * Exposes the encoded text table to the decode calls, which read it by start index, length and
	 * key.
	 */
	public static short[] getLookupTable()
	{
		short[] tempArray20;
		if (ByteReader.getGuardState() <= 0) {
			tempArray20 = lookupTable;
		} else {
			tempArray20 = null;
		}

		return tempArray20;
	}

	public static int getOriginY(java.lang.Object obj)
	{
		int tempValue10;
		if (GuardedAccessors.getGuardState() > 0) {
			tempValue10 = ((InventoryPanel) obj).originY;
		} else {
			tempValue10 = 0;
		}

		return tempValue10;
	}

	public static byte getState(java.lang.Object obj)
	{
		byte tempValue9;
		if (StaticGuards.getGuardState() > 0) {
			tempValue9 = ((InventoryPanel) obj).state;
		} else {
			tempValue9 = 0;
		}

		return tempValue9;
	}

	public static Widget getCancelButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (Accessors.getGuardState() >= 0) {
			tempValue12 = ((InventoryPanel) obj).cancelButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	public static Widget getLightButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (GuardedAccessors.getGuardState() > 0) {
			tempValue12 = ((InventoryPanel) obj).lightButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	/**
	 * Static entry to initPageState; when the guard check is negative nothing happens and
	 * renderState keeps its previous layout.
	 */
	public static void initPageStateOf(java.lang.Object obj, java.lang.Object obj2)
	{
		if (FieldAccessors.getGuardState() >= 0) {
			((InventoryPanel) obj).initPageState((Item2) obj2);
		}
	}

	public static Widget getHeavyButton(java.lang.Object obj)
	{
		Widget tempValue12;
		if (StaticGuards.getGuardState() > 0) {
			tempValue12 = ((InventoryPanel) obj).heavyButton;
		} else {
			tempValue12 = null;
		}

		return tempValue12;
	}

	/**
	 * Switches softkeys for the new state: a value equal to selection shows cancel, heavyBrush and
	 * empty, any other stores state 0 and shows cancel and empty. On touch screens centerSlot is
	 * cleared first, only heavyBrush returns to the centre in the selection state, and the final
	 * line puts cancel on the right; without touch the early returns skip it.
	 */
	public final void setState(byte v)
	{
		if (unnamed.EntryUtil.isTouchScreen()) {
			this.centerSlot = null;
		}
		this.state = v;
		if (v == unnamed.InventoryPanel.getSelection()) {
			if (!unnamed.EntryUtil.isTouchScreen()) {
				this.rightSlot = unnamed.InventoryPanel.getCancelButton(this);
				this.centerSlot = unnamed.InventoryPanel.getHeavyBrushButton(this);
				this.leftSlot = unnamed.InventoryPanel.getEmptyButton(this);
				return;
			}

			this.centerSlot = unnamed.InventoryPanel.getHeavyBrushButton(this);
		} else {
			this.state = 0;
			if (!unnamed.EntryUtil.isTouchScreen()) {
				this.rightSlot = unnamed.InventoryPanel.getCancelButton(this);
				this.leftSlot = unnamed.InventoryPanel.getEmptyButton(this);
				return;
			}
		}

		this.rightSlot = unnamed.InventoryPanel.getCancelButton(this);
	}

	/**
	 * Handles the softkey commands by type, then passes the event on to MenuScreen.
	 */
	@Override
	public final void onScroll(int type, int amount)
	{
		switch (type) {
			// Cancel: if the parent screen has its own parent, control returns there; otherwise
			// the parent screen is closed.
			case -1: {
				if (Draw.getParent(Draw.getParent(this)) != null) {
					StaticGuards.returnTo(Draw.getParent(this), Draw.getParent(Draw.getParent(this)));
					break;
				}

				Accessors.closeScreen(Draw.getParent(this));
				break;
			}

			// Builds a menu titled from the text table: medium appears only with no team or a team
			// level below 5, and alt only in state 0 when the mode is not 1.
			case 0: {
				ObjectList tempValue15 = new ObjectList(Draw.decode(unnamed.InventoryPanel.getLookupTable(), 0, 22, 3096));
				GuardedAccessors.add(tempValue15, unnamed.InventoryPanel.getBlankButton(this));
				GuardedAccessors.add(tempValue15, unnamed.InventoryPanel.getLightButton(this));
				if (SharedAccessors.getTeam() == null || unnamed.EntryUtil.getLevel(Draw.getStats(SharedAccessors.getTeam())) < 5) {
					GuardedAccessors.add(tempValue15, unnamed.InventoryPanel.getMediumButton(this));
				}

				GuardedAccessors.add(tempValue15, unnamed.InventoryPanel.getHeavyButton(this));
				if (unnamed.InventoryPanel.getState(this) == 0 && SharedAccessors.getMode() != 1) {
					GuardedAccessors.add(tempValue15, unnamed.InventoryPanel.getAltButton(this));
				}

				StaticGuards.showMenu(Draw.getCanvas(), tempValue15, 2, Accessors.getMenuStyle(), false, null);
				break;
			}

			// Sends selection flag 1 for the selected unit; onDrag case 4 sends the same request
			// with flag 0.
			case 1: {
				ByteReader.sendSelection(StaticGuards.getConnection(), (byte) 1, StaticGuards.getLabelOf(Accessors.getSelectedUnit()));
				break;
			}

			default:
				break;
		}

		super.onScroll(type, amount);
	}

	/**
	 * Draws the parent screen first so this panel overlays it; everything else is drawn only while
	 * this is the current screen.
	 */
	@Override
	public final void paint(TileRenderer g)
	{
		StaticGuards.paintScreen(Draw.getParent(this), g);
		if (FieldAccessors.getCurrentScreen() == this) {
			FieldAccessors.resetClip(g);

			int centerY = unnamed.InventoryPanel.getCenterY(this);
			int centerX = unnamed.InventoryPanel.getCenterX(this);
			// The frame is panelHeight square and titled with the selected unit's label.
			Accessors.drawFrame(g, centerX, centerY, unnamed.InventoryPanel.getPanelHeight(this), unnamed.InventoryPanel.getPanelHeight(this), StaticGuards.getLabelOf(Accessors.getSelectedUnit()));

			// Text starts 10 pixels inside the frame and one font height plus 2 below its top.
			int textX = centerX + 10;
			int textY = centerY + (ByteReader.getFontHeight() + 2);
			int lineY = textY;
			// When the unit has a clan an avatar is drawn at the frame's centre and the text moves
			// down one rowHeight.
			if (unnamed.ImageBank.getClan(Accessors.getSelectedUnit()) != null) {
				Draw.drawAvatar(Accessors.getSelectedUnit(), g, textX - 10 + unnamed.InventoryPanel.getPanelHeight(this) / 2, textY + 7, -2);
				lineY = textY + unnamed.InventoryPanel.getRowHeight(this);
			}

			StaticGuards.drawString(Accessors.getFont(), g, Draw.asString(Draw.append(new StringBuffer(unnamed.EntryUtil.valueOf(SharedAccessors.getHeaderText())), StaticGuards.getLevel(Accessors.getSelectedUnit()))), textX, lineY, 0, false);
			int rowHeight = unnamed.InventoryPanel.getRowHeight(this);
			// Health line: the current and maximum values joined by two fragments from the text
			// table.
			StaticGuards.drawString(Accessors.getFont(), g, Draw.asString(Draw.append(unnamed.EntryUtil.append(Draw.append(new StringBuffer(Draw.decode(unnamed.InventoryPanel.getLookupTable(), 22, 4, 2372)), GuardedAccessors.healthOf(Accessors.getSelectedUnit())), GuardedAccessors.decode(unnamed.InventoryPanel.getLookupTable(), 26, 1, 1214)), StaticGuards.getMaxHealth(Accessors.getSelectedUnit()))), textX, lineY + rowHeight, 0, false);
			// The companion icon is drawn at half icon size, 30 pixels right of the character's
			// centre line.
			if (StaticGuards.getCompanion() != null) {
				Accessors.paintIcon(StaticGuards.getCompanion(), g, unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) / 2 + 30, unnamed.InventoryPanel.getCenterY(this) + 90 - unnamed.EntryUtil.getIconSize() / 2 + 5, unnamed.EntryUtil.getIconSize() / 2, 0);
			}

			FieldAccessors.paintCharacter(Accessors.getSelectedUnit(), g, unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) / 2, unnamed.InventoryPanel.getCenterY(this) + 90, 0);
			// Walks the slots of the current page; slot 7 with six columns lands in column 7 % 6 =
			// 1 of row 7 / 6 = 1.
			for (byte i = 0; i < unnamed.ObjectAccessors.getSlotCount(); i++) {
				int drawX = unnamed.InventoryPanel.getOriginX(this) + i % unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this);
				int drawY = unnamed.InventoryPanel.getOriginY(this) + i / unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this);
				// Items are keyed by the decimal slot number, e.g. slot 3 on the second page is
				// looked up as "15".
				Item2 item = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getScrollOffset(this) + i)));
				if (item != null) {
					// A real item (id above -1) is drawn centred in its cell; an empty or id -1
					// slot on the first page shows a 20x20 placeholder cut from images[6] at row i
					// * 20, and on the second page shows nothing.
					if (unnamed.EntryUtil.getItemId(item) > -1) {
						FieldAccessors.paintItem(item, g, drawX + unnamed.EntryUtil.getIconSize() / 2, drawY + unnamed.EntryUtil.getIconSize() / 2, unnamed.EntryUtil.getIconSize(), 0, 0);
					} else if (unnamed.InventoryPanel.getScrollOffset(this) < 12) {
						SharedAccessors.drawRegion(g, unnamed.ObjectAccessors.getImages()[6], 0, i * 20, 20, 20, 0, drawX + unnamed.EntryUtil.getIconSize() / 2, drawY + unnamed.EntryUtil.getIconSize() / 2, 3);
					}
				} else if (unnamed.InventoryPanel.getScrollOffset(this) < 12) {
					SharedAccessors.drawRegion(g, unnamed.ObjectAccessors.getImages()[6], 0, i * 20, 20, 20, 0, drawX + unnamed.EntryUtil.getIconSize() / 2, drawY + unnamed.EntryUtil.getIconSize() / 2, 3);
				}

				// Every cell gets an outline, whether filled or not.
				FieldAccessors.setColor(g, ByteReader.getColors()[4]);
				Draw.drawRect(g, drawX, drawY, unnamed.InventoryPanel.getCellSize(this), unnamed.InventoryPanel.getCellSize(this));
			}

			// The cursor gets a double outline: colour 3 on the cell edge and colour 2 one pixel
			// inside.
			FieldAccessors.setColor(g, ByteReader.getColors()[3]);
			if (unnamed.InventoryPanel.getCursor(this) >= 0) {
				int cursorX = unnamed.InventoryPanel.getOriginX(this) + unnamed.InventoryPanel.getCursor(this) % unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this);
				int cursorY = unnamed.InventoryPanel.getOriginY(this) + unnamed.InventoryPanel.getCursor(this) / unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this);
				Draw.drawRect(g, cursorX, cursorY, unnamed.InventoryPanel.getCellSize(this), unnamed.InventoryPanel.getCellSize(this));
				FieldAccessors.setColor(g, ByteReader.getColors()[2]);
				Draw.drawRect(g, cursorX + 1, cursorY + 1, unnamed.InventoryPanel.getCellSize(this) - 2, unnamed.InventoryPanel.getCellSize(this) - 2);
			}

			// The page button shown is the one that leads to the other page.
			if (unnamed.EntryUtil.isTouchScreen()) {
				if (unnamed.InventoryPanel.getScrollOffset(this) < 12) {
					Accessors.paintButton(unnamed.InventoryPanel.getRightButton(this), g, unnamed.InventoryPanel.getCenterX(this) + Draw.getButtonWidth() / 2, unnamed.InventoryPanel.getOriginY(this) - Accessors.getSoftkeyHeight() / 2);
				} else {
					Accessors.paintButton(unnamed.InventoryPanel.getCenterButton(this), g, unnamed.InventoryPanel.getCenterX(this) + Draw.getButtonWidth() / 2, unnamed.InventoryPanel.getOriginY(this) - Accessors.getSoftkeyHeight() / 2);
				}
			}

			// The tooltip is drawn only when no menu or dialog is open and the tick count has
			// passed the delay.
			if (!GuardedAccessors.isMenuOpen(Draw.getCanvas()) && unnamed.EntryUtil.getDialog() == null && GuardedAccessors.getTooltipTicks() > Accessors.getTooltipDelay()) {
				StaticGuards.paintTooltip(unnamed.InventoryPanel.getRenderState(this), g, false);
			}

			super.paint(g);
		}
	}

	/**
	 * Puts the cursor on slot 0 without touch input and on -1 with touch, where nothing is
	 * highlighted until a slot is pressed.
	 */
	@Override
	public final void attach(MenuScreen n)
	{
		super.attach(n);
		if (!unnamed.EntryUtil.isTouchScreen()) {
			this.cursor = 0;
			this.currentPage = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
		} else {
			this.cursor = -1;
		}

		// Drops any tooltip scroller and leaves no current item, so no tooltip shows until the
		// cursor is moved onto a slot.
		unnamed.InventoryPanel.getRenderState(this).callback = null;
		this.currentPage = null;
	}

	/**
	 * Per-frame update: refreshes the page button, closes when there is no selected unit, advances
	 * the tooltip counter, builds the tooltip when the delay is reached and asks for item text
	 * that has not arrived.
	 */
	@Override
	public final void recycle()
	{
		if (unnamed.EntryUtil.isTouchScreen()) {
			if (unnamed.InventoryPanel.getScrollOffset(this) < 12) {
				unnamed.ObjectAccessors.updateButton(unnamed.InventoryPanel.getRightButton(this));
			} else {
				unnamed.ObjectAccessors.updateButton(unnamed.InventoryPanel.getCenterButton(this));
			}
		}

		// Without a selected unit the panel presses its own cancel button.
		if (Accessors.getSelectedUnit() == null) {
			Draw.press(unnamed.InventoryPanel.getCancelButton(this));
		}

		ByteReader.updateScreen(Draw.getParent(this));
		// Advances the tooltip scroller's animation when one exists.
		if (FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)) != null) {
			Accessors.updateScroller(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)));
		}

		if (unnamed.InventoryPanel.getCurrentPage(this) != null) {
			Item2 currentPage = unnamed.InventoryPanel.getCurrentPage(this);
			// The counter written here advances only while the read value is below delay + 2, so
			// with a delay of 10 it stops at 12.
			if (GuardedAccessors.getTooltipTicks() < Accessors.getTooltipDelay() + 2) {
				int ticks = GuardedAccessors.getTooltipTicks() + 1;
				ItemGridWidget.frameCount = ticks;
				// The tooltip is built once, on the frame where the count equals the delay; a
				// missing cursor, a null item or an item that skips drawing restarts the count at
				// 0 instead.
				if (ticks == Accessors.getTooltipDelay()) {
					if (unnamed.InventoryPanel.getCursor(this) < 0) {
						ItemGridWidget.frameCount = 0;
					} else {
						unnamed.InventoryPanel.getRenderState(this).menuOptions = null;
						unnamed.InventoryPanel.getRenderState(this).tooltip = null;
						unnamed.InventoryPanel.getRenderState(this).extraOptions = null;
						int cursor = unnamed.InventoryPanel.getCursor(this);
						if (currentPage == null) {
							ItemGridWidget.frameCount = 0;
						} else if (SharedAccessors.skipsDrawing(currentPage)) {
							ItemGridWidget.frameCount = 0;
						} else {
							unnamed.InventoryPanel.getRenderState(this).rowWidth = GuardedAccessors.wrapWidthOf(currentPage);
							// Centres the panel on the cursor's cell, e.g. column 2, 24-pixel
							// cells, originX 38 and width 100 give 48 + 38 + 12 - 50 = 48; the
							// next checks pull it back inside 0 and the screen width.
							unnamed.InventoryPanel.getRenderState(this).panelX = cursor % unnamed.InventoryPanel.getColumns(this) * unnamed.InventoryPanel.getCellSize(this) + unnamed.InventoryPanel.getOriginX(this) + unnamed.EntryUtil.getIconSize() / 2 - Accessors.getPanelWidth(unnamed.InventoryPanel.getRenderState(this)) / 2;
							if (alneno.GuardedAccessors.getPanelX(unnamed.InventoryPanel.getRenderState(this)) < 0) {
								unnamed.InventoryPanel.getRenderState(this).panelX = 0;
							}

							if (alneno.GuardedAccessors.getPanelX(unnamed.InventoryPanel.getRenderState(this)) + Accessors.getPanelWidth(unnamed.InventoryPanel.getRenderState(this)) > unnamed.EntryUtil.getScreenWidth()) {
								unnamed.InventoryPanel.getRenderState(this).panelX = unnamed.EntryUtil.getScreenWidth() - Accessors.getPanelWidth(unnamed.InventoryPanel.getRenderState(this));
							}

							// initPageStateOf runs after panelX is set and before the remaining
							// fields are filled, so it positions the panel with the final width.
							unnamed.InventoryPanel.initPageStateOf(this, currentPage);
							unnamed.InventoryPanel.getRenderState(this).itemIds = SharedAccessors.linePtrOf(currentPage);
							unnamed.InventoryPanel.getRenderState(this).extraOptions = unnamed.EntryUtil.textCacheOf(currentPage);
							unnamed.InventoryPanel.getRenderState(this).childXs = GuardedAccessors.bufPtrOf(currentPage);
							unnamed.InventoryPanel.getRenderState(this).requirements = FieldAccessors.getRequirements(currentPage);
							unnamed.InventoryPanel.getRenderState(this).alignment = unnamed.EntryUtil.getNameColor(currentPage);
						}
					}
				}
			}

			// While the tooltip has no text and the item's type is not 5, the item's text lines
			// are awaited.
			if (unnamed.EntryUtil.getMenuOptions(unnamed.InventoryPanel.getRenderState(this)) == null && currentPage != null && Draw.typeOf(currentPage) != 5) {
				if (Draw.linesOf(currentPage) == null) {
					// The item's counter rises every frame and a request is sent only when counter
					// % 100 == 3 and no request is pending, so at counts 3, 103, 203 and so on.
					if (Accessors.getCounter(currentPage) % 100 == 3) {
						if (unnamed.EntryUtil.getRequestState(unnamed.InventoryPanel.getRenderState(this)) == 0) {
							SharedAccessors.sendItemRequest(StaticGuards.getConnection(), (byte) 0, (byte) unnamed.EntryUtil.getItemId(currentPage));
						}

						currentPage.counter = Accessors.getCounter(currentPage) + 1;
					} else {
						currentPage.counter = Accessors.getCounter(currentPage) + 1;
					}
				} else {
					unnamed.InventoryPanel.getRenderState(this).alignment = unnamed.EntryUtil.getNameColor(currentPage);
					unnamed.InventoryPanel.getRenderState(this).menuOptions = Draw.linesOf(currentPage);
					unnamed.InventoryPanel.getRenderState(this).items = unnamed.EntryUtil.refListOf(currentPage);
					unnamed.InventoryPanel.initPageStateOf(this, currentPage);
				}
			}
		}

		// Updates the tooltip widget every frame.
		if (unnamed.InventoryPanel.getRenderState(this) != null) {
			Accessors.updateWidget(unnamed.InventoryPanel.getRenderState(this));
		}
	}

	/**
	 * Handles item actions and page switches; the item under the cursor on the current page is
	 * looked up before the switch.
	 */
	@Override
	public final void onMove(int n, int amount)
	{
		Item2 item = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
		switch (n) {
			// Sends request 5 with the character id and item id for the slot under the cursor,
			// then logs both; an empty slot does nothing.
			case 0: {
				if (item != null) {
					StaticGuards.sendRequest(StaticGuards.getConnection(), 5, null, unnamed.EntryUtil.getBlank(), (short) StaticGuards.getCharacterId(Accessors.getSelectedUnit()), unnamed.EntryUtil.getItemId(item), (byte) 0);
					Accessors.log(Draw.asString(Draw.append(unnamed.EntryUtil.append(Draw.append(new StringBuffer(ByteReader.decode(unnamed.InventoryPanel.getLookupTable(), 27, 28, 3108)), unnamed.EntryUtil.getItemId(item)), unnamed.EntryUtil.decode(unnamed.InventoryPanel.getLookupTable(), 55, 1, 3253)), StaticGuards.getCharacterId(Accessors.getSelectedUnit()))));
				}

				break;
			}

			// Turns to the second page; with a cursor set, the item under it is looked up again
			// with the new offset and the tooltip restarts.
			case 1: {
				this.scrollOffset = 12;
				if (unnamed.InventoryPanel.getCursor(this) >= 0) {
					ItemGridWidget.frameCount = 0;
					this.currentPage = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
					unnamed.InventoryPanel.getRenderState(this).callback = null;
				}
				// Without touch input the centre softkey becomes the button that returns to the
				// first page.
				if (!unnamed.EntryUtil.isTouchScreen()) {
					this.centerSlot = unnamed.InventoryPanel.getCenterButton(this);
				}

				break;
			}

			// Turns back to the first page, mirroring case 1, and restores the centre softkey to
			// the second-page button.
			case 2: {
				this.scrollOffset = 0;
				if (unnamed.InventoryPanel.getCursor(this) >= 0) {
					ItemGridWidget.frameCount = 0;
					this.currentPage = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
					unnamed.InventoryPanel.getRenderState(this).callback = null;
				}
				if (!unnamed.EntryUtil.isTouchScreen()) {
					this.centerSlot = unnamed.InventoryPanel.getRightButton(this);
				}

				break;
			}

			default:
				break;
		}
	}

	/**
	 * Handles the five menu entries built in onScroll case 0, each sending a request about the
	 * selected unit's label, then passes the event on to MenuScreen.
	 */
	@Override
	public final void onDrag(int n, int amount)
	{
		switch (n) {
			// Logs the unit's label to the menu, then shows a spinner.
			case 0: {
				unnamed.EntityContainer.log(ByteReader.menu(), StaticGuards.getLabelOf(Accessors.getSelectedUnit()), unnamed.EntryUtil.getBlank(), unnamed.EntryUtil.getBlank(), (byte) 0, true);
				unnamed.EntityContainer.drawSpinner();
				break;
			}

			case 1: {
				Draw.sendRequest(StaticGuards.getConnection(), (byte) 0, StaticGuards.getLabelOf(Accessors.getSelectedUnit()));
				break;
			}

			case 2: {
				unnamed.EntryUtil.sendOpenRequest(StaticGuards.getConnection(), (byte) 1, StaticGuards.getLabelOf(Accessors.getSelectedUnit()));
				break;
			}

			// Trade request with every other parameter zero.
			case 3: {
				SharedAccessors.sendTradeRequest(StaticGuards.getConnection(), (byte) 0, StaticGuards.getLabelOf(Accessors.getSelectedUnit()), (byte) 0, (short) 0, 0);
				break;
			}

			case 4: {
				ByteReader.sendSelection(StaticGuards.getConnection(), (byte) 0, StaticGuards.getLabelOf(Accessors.getSelectedUnit()));
				break;
			}

			default:
				break;
		}

		super.onDrag(n, amount);
	}

	/**
	 * Keyboard navigation: key 2 or 8 scrolls an open tooltip by one line height or moves the
	 * cursor one row, and key 4 or 6 moves it one slot; each handled key is released so it acts
	 * once.
	 */
	@Override
	public final void drawIcons()
	{
		// The starting cursor is kept so a change can be detected after all keys are handled.
		int cursor = unnamed.InventoryPanel.getCursor(this);
		// While a tooltip scroller exists, keys 2 and 8 scroll it, stopping at 0 and at its
		// maximum position instead of moving the cursor.
		if (FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)) != null) {
			if (GuardedAccessors.getKeys()[2]) {
				if (StaticGuards.getCurrentValue(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))) > 0) {
					BallState scroller = FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this));
					scroller.targetPosition = StaticGuards.getCurrentValue(scroller) - ByteReader.getLineHeight();
				} else {
					FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)).targetPosition = 0;
				}

				Accessors.releaseKey(2);
			} else if (GuardedAccessors.getKeys()[8]) {
				if (StaticGuards.getCurrentValue(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))) < Accessors.getMaxPosition(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)))) {
					BallState scroller = FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this));
					scroller.targetPosition = StaticGuards.getCurrentValue(scroller) + ByteReader.getLineHeight();
				} else {
					FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)).targetPosition = Accessors.getMaxPosition(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)));
				}

				Accessors.releaseKey(8);
			}
		} else if (GuardedAccessors.getKeys()[2]) {
			if (unnamed.InventoryPanel.getCursor(this) >= unnamed.InventoryPanel.getColumns(this)) {
				this.cursor = unnamed.InventoryPanel.getCursor(this) - unnamed.InventoryPanel.getColumns(this);
			}

			Accessors.releaseKey(2);
		} else if (GuardedAccessors.getKeys()[8]) {
			if (unnamed.InventoryPanel.getCursor(this) < unnamed.ObjectAccessors.getSlotCount() - unnamed.InventoryPanel.getColumns(this)) {
				this.cursor = unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getColumns(this);
			}

			Accessors.releaseKey(8);
		}

		// Left and right have no bound here, e.g. right from slot 5 goes to 6 at the start of the
		// next row, and left from 0 gives -1.
		if (GuardedAccessors.getKeys()[4]) {
			this.cursor = unnamed.InventoryPanel.getCursor(this) - 1;
			Accessors.releaseKey(4);
		} else if (GuardedAccessors.getKeys()[6]) {
			this.cursor = unnamed.InventoryPanel.getCursor(this) + 1;
			Accessors.releaseKey(6);
		}

		// After a change a non-negative cursor is clamped with an upper bound of slotCount - 1,
		// the tick count restarts and the item is looked up again; a negative cursor becomes -1.
		if (cursor != unnamed.InventoryPanel.getCursor(this)) {
			if (unnamed.InventoryPanel.getCursor(this) >= 0) {
				this.cursor = (byte) StaticGuards.clamp(unnamed.InventoryPanel.getCursor(this), unnamed.ObjectAccessors.getSlotCount() - 1, false);
				ItemGridWidget.frameCount = 0;
				this.currentPage = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
			} else {
				this.cursor = -1;
			}

			// Any cursor change drops the old tooltip scroller.
			unnamed.InventoryPanel.getRenderState(this).callback = null;
		}

		super.drawIcons();
	}

	/**
	 * Pointer input: drags the tooltip scroller, selects a pressed slot, and treats a release over
	 * the character as pressing the empty button, then passes on to MenuScreen.
	 */
	@Override
	public final void updateBadges()
	{
		// The scroller takes a drag only while the pointer is inside its area.
		if (FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)) != null && unnamed.EntryUtil.isPointerIn(ByteReader.getLeft(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))), ByteReader.getStartY(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))), SharedAccessors.getWidth(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))), StaticGuards.getAreaHeight(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this))))) {
			FieldAccessors.handleDrag(FieldAccessors.getScroller(unnamed.InventoryPanel.getRenderState(this)));
		}

		// The pressable area is six cells wide and two tall; e.g. a press 50 right of and 30 below
		// the origin with 24-pixel cells gives slot 50 / 24 + (30 / 24) * 6 = 2 + 6 = 8.
		if (FieldAccessors.isPressedIn(unnamed.InventoryPanel.getOriginX(this), unnamed.InventoryPanel.getOriginY(this), unnamed.InventoryPanel.getCellSize(this) * unnamed.InventoryPanel.getColumns(this), unnamed.InventoryPanel.getCellSize(this) * unnamed.InventoryPanel.getGap(this))) {
			unnamed.GameState.scrollActive = false;
			byte b = (byte) ((SharedAccessors.getPointerX() - unnamed.InventoryPanel.getOriginX(this)) / unnamed.InventoryPanel.getCellSize(this) + (StaticGuards.getPointerY() - unnamed.InventoryPanel.getOriginY(this)) / unnamed.InventoryPanel.getCellSize(this) * unnamed.InventoryPanel.getColumns(this));
			// Only a slot on the page that differs from the cursor is taken, so pressing the same
			// slot again keeps the tooltip's tick count.
			if (b >= 0 && b < unnamed.ObjectAccessors.getSlotCount() && b != unnamed.InventoryPanel.getCursor(this)) {
				this.cursor = b;
				ItemGridWidget.frameCount = 0;
				this.currentPage = (Item2) Draw.lookup(ByteReader.getItems(), Draw.asString(Draw.append(new StringBuffer(), unnamed.InventoryPanel.getCursor(this) + unnamed.InventoryPanel.getScrollOffset(this))));
				unnamed.InventoryPanel.getRenderState(this).callback = null;
			}
		}

		// The hit box is 50 by 70 pixels centred on the character's horizontal position, starting
		// 30 below the frame's top.
		if (ByteReader.isPointerReleased() && unnamed.EntryUtil.isPointerIn(unnamed.InventoryPanel.getCenterX(this) + unnamed.InventoryPanel.getPanelHeight(this) / 2 - 25, unnamed.InventoryPanel.getCenterY(this) + 90 - 60, 50, 70)) {
			Draw.press(unnamed.InventoryPanel.getEmptyButton(this));
			unnamed.GameState.scrollActive = false;
		}

		super.updateBadges();
	}
}
