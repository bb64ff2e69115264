/*
 * Draws a panel with a title line, one marker row per name in ObjectAccessors.imageNames(), and
 * below them a scrollable list of the active items, each with a bonus summed over equipped
 * entities. onShow computes the list height and scroll range and builds the BallState that recycle
 * feeds to the scroller on large screens. drawIcons moves selectedIndex between the rows on key
 * input; index 4 means the list has focus, and keys then scroll it. updateBadges selects a row
 * from a pointer hit and starts highlightTimer, which recycle counts down. onMove handles the
 * command widgets' ids: it closes the panel, opens an amount dialog or a confirmation text, or
 * sends a quantity for the selected row. The static ...Of accessors return a field only when some
 * global level has a given sign, and otherwise return 0 or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.InputAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

/**
 * Sets the inherited drawX, drawY, ownerWidget, rightSlot and centerSlot fields. onShow, onMove,
 * updateFocus, drawIcons and updateBadges chain to the superclass after their own work, while
 * paint and recycle do not.
 */
public final class InfoPanel extends ItemGridWidget {
	/** Encoded string table. */
	private static final short[] encodedStrings = new short[] { 2613, 1782, 1819, 2805, 2086, 470, 1030, 2766, 2116, 1439, 1559, 1719, 1238, 892, 3112, 1739, 2181, 936, 1323, 1113, 2561, 1292, 1367, 966, 2786, 3224, 693, 1698, 2825, 1230, 1309, 3150, 2870, 2361, 767, 2914, 1097, 630, 2146, 1765, 1744, 946, 588, 3147, 2344, 1425, 1752, 2832, 1405, 2435, 1040, 372, 1113, 1292, 1893, 1642, 1648, 2452, 1453, 3052, 1902, 1908, 1589, 1598, 3185, 351, 824, 816, 546, 555 };

	/** The panel built last; the constructor registers itself here, as ListPanel does. */
	static InfoPanel instance;

	/** Tab column offset. */
	private int cellWidth;

	/** Currently selected tab. */
	private int selectedIndex;

	/** Maximum scroll offset. */
	private int totalHeight;

	/** Current scroll offset of the list. */
	private int scrollOffset;

	/** Line height. */
	private int lineHeight = 20;

	/** Extra marker size. */
	private int iconPadding = 0;

	/**
	 * Is added to each marker's X in paint and in the hit test in updateBadges, and is subtracted
	 * again when placing the row label to the left of the marker.
	 */
	private int arrowOffset = 30;

	/**
	 * Has command id 0, which onMove handles by starting the amount flow. On small screens onShow
	 * and recycle place it in centerSlot, and updateBadges passes it to Draw.setTile on a pointer
	 * hit.
	 */
	private Widget headerView;

	/** Command that confirms the entered amount. */
	private Widget amountConfirmView;

	/**
	 * Has command id 2, which onMove handles by sending a quantity of 1. Case 0 of onMove hands it
	 * to setLabelText when hasRight() is exactly 1.
	 */
	private Widget footerView;

	/** Command that submits the entered amount. */
	private Widget amountInputView;

	/**
	 * Set to 10 by updateBadges, lowered by one per recycle and reset to 0 by onShow. While it is
	 * positive, paint draws the selection rectangle even on a large screen.
	 */
	private int highlightTimer = 0;

	/**
	 * Null until onMove case 0 creates it; cases 1 and 3 read the typed text from it through
	 * Draw.itemAt.
	 */
	private ChoiceDialog amountDialog;

	/**
	 * Replaced on each onShow; recycle hands it to the scroller only on large screens.
	 */
	private BallState sprite;

	/**
	 * Rebuilt by onShow only when Accessors.isEnabled() is true; drawIcons passes it to
	 * ByteReader.setCursor when the list has focus in that mode.
	 */
	private String summaryText = EntryUtil.emptyString();

	/**
	 * The layout values depend on lineHeight, so it must be settled before iconPadding and the
	 * widgets are computed.
	 */
	public InfoPanel(String title) {
		alignment = (byte) 2;
		this.title = title;

		// The large-screen row height is 22. A screen height of 200 or less then forces 18, even on
		// a large screen.
		if(EntryUtil.isLargeScreen()) {
			lineHeight = 22;
		}

		if(StaticGuards.getScreenHeight() <= 200) {
			lineHeight = 18;
		}

		// iconPadding is the row height beyond 20, so it is 0, 2 or -2 for heights of 20, 22 and
		// 18. Because it is read through lineHeightOf, it becomes -20 when
		// FieldAccessors.guardLevel() is negative.
		iconPadding = lineHeightOf(this) - 20;
		// The panel starts one cell plus three pads to the right of the X offset.
		drawX = FieldAccessors.getOffsetX(this) + EntryUtil.getCellSize() + Accessors.getPad() * 3;
		// For example, a screen height of 320 with a cell size of 16 gives 320 / 5 + 16 = 80.
		drawY = StaticGuards.getScreenHeight() / 5 + 0 + EntryUtil.getCellSize();
		// Integer division: a layout offset of 90 gives a cellWidth of 22.
		cellWidth = StaticGuards.getLayoutOffset() / 4;
		ObjectAccessors.registerPanel(this);
		// Id -1 is the close command; onMove case -1 calls handleClose for it.
		ownerWidget = new Widget(FieldAccessors.getCloseLabel(), -1, this);

		if(EntryUtil.isLargeScreen()) {
			ownerWidgetOf(this).status = EntryUtil.defaultStateCode();
		}

		// The second constructor argument is the command id that onMove switches on: 0 is the
		// header, 3 the amount input, 1 the amount confirm and 2 the footer.
		headerView = new Widget(GuardedAccessors.headerTheme(), 0, this);
		amountInputView = new Widget(FieldAccessors.bottomTheme(), 3, this);
		amountConfirmView = new Widget(FieldAccessors.bottomTheme(), 1, this);
		footerView = new Widget(FieldAccessors.bottomTheme(), 2, this);
	}

	/**
	 * Builds the description for the row in selectedIndex, not for the argument. The argument only
	 * scales the numbers: it multiplies the integers and serves as the scale for formatValueTail.
	 * The text also depends on the current category of the active items, and each category check
	 * calls currentCategory again. Any other selectedIndex, including 4 when the list has focus,
	 * returns the empty string.
	 */
	private String formatLabel(int tab) {
		String result = EntryUtil.emptyString();

		switch(selectedIndexOf(this)) {
		case 0: {
			// head joins two decoded pieces with formatValueTail(2, tab) and formatValueTail(20,
			// tab). For tab 3, the first of these is formatHundredths(2, 3): a product of 6,
			// written with the digits 0, 0 and 6.
			String head = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
					Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.emptyString())),
					EntryUtil.decodeString(glyphCodesOf(), 0, 1, 2623)), StaticGuards.spacer()), formatValueTail(2, tab))))),
					GuardedAccessors.decodeString(glyphCodesOf(), 1, 1, 1788)), StaticGuards.suffixText()), formatValueTail(20, tab)));

			if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 0) {
				// Category 0 appends two integers, each equal to tab * 4. For a tab of 5 both are
				// 20.
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						GuardedAccessors.decodeString(glyphCodesOf(), 2, 1, 1809)), StaticGuards.prefixText()),
						Accessors.decodeString(glyphCodesOf(), 3, 1, 2782)), tab * 4)))),
						FieldAccessors.decodeString(glyphCodesOf(), 4, 1, 2092)), EntryUtil.suffixText()),
						StringDecoder.decodeString(glyphCodesOf(), 5, 1, 509)), tab * 4));
			} else if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 1) {
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						FieldAccessors.decodeString(glyphCodesOf(), 6, 1, 1036)), StaticGuards.prefixText()),
						EntryUtil.decodeString(glyphCodesOf(), 7, 1, 2789)), tab * 4)))),
						Accessors.decodeString(glyphCodesOf(), 8, 1, 2126)), EntryUtil.secondarySuffixText()),
						StringDecoder.decodeString(glyphCodesOf(), 9, 1, 1460)), tab * 4));
			} else {
				// Categories other than 0 and 1 show only the shared head.
				result = head;
			}
			break;
		}
		case 1: {
			String head = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
					Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.emptyString())),
					GuardedAccessors.decodeString(glyphCodesOf(), 10, 1, 1565)), Accessors.appendSeparator()), formatValueTail(2, tab))))),
					GuardedAccessors.decodeString(glyphCodesOf(), 11, 1, 1725)), Accessors.padded()), formatValueTail(10, tab)));

			if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 3) {
				// Here the integer is tab * 22 for categories 3 and 1, and tab * 20 for the
				// others.
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						Draw.decodeString(glyphCodesOf(), 12, 1, 1244)), Accessors.padded()),
						InputAccessors.decodeString(glyphCodesOf(), 13, 1, 855)), tab * 22));
			} else if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 1) {
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						GuardedAccessors.decodeString(glyphCodesOf(), 14, 1, 3106)), Accessors.padded()),
						InputAccessors.decodeString(glyphCodesOf(), 15, 1, 1760)), tab * 22));
			} else {
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						GuardedAccessors.decodeString(glyphCodesOf(), 16, 1, 2191)), Accessors.padded()),
						StaticGuards.decodeString(glyphCodesOf(), 17, 1, 899)), tab * 20));
			}
			break;
		}
		case 2: {
			// Row 2 has a single-part head, and its multipliers are much larger: 320, 310, 1 and
			// 300.
			String head = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.emptyString())),
					EntryUtil.decodeString(glyphCodesOf(), 18, 1, 1313)), ByteReader.itemSeparator()), formatValueTail(2, tab)));

			if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 0) {
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						EntryUtil.decodeString(glyphCodesOf(), 19, 1, 1107)), EntryUtil.headerSeparator()),
						EntryUtil.decodeString(glyphCodesOf(), 20, 1, 2602)), tab * 320));
			} else if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 2) {
				// Category 2 appends two numbers, tab * 310 and then the tab value itself.
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						EntryUtil.decodeString(glyphCodesOf(), 21, 1, 1286)), EntryUtil.headerSeparator()),
						Draw.decodeString(glyphCodesOf(), 22, 1, 1404)), tab * 310)))),
						InputAccessors.decodeString(glyphCodesOf(), 23, 1, 972)), StaticGuards.unitLabel()),
						ByteReader.decodeString(glyphCodesOf(), 24, 1, 2761)), tab * 1));
			} else {
				String body = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						GuardedAccessors.decodeString(glyphCodesOf(), 25, 1, 3218)), EntryUtil.headerSeparator()),
						FieldAccessors.decodeString(glyphCodesOf(), 26, 1, 670)), tab * 300));
				result = body;

				if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 2) {
					result = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(body)),
							Draw.decodeString(glyphCodesOf(), 27, 1, 1704)), GuardedAccessors.separatorText()), formatValueTail(5, tab)));
				}
			}
			break;
		}
		case 3: {
			// Row 3 chains the most parts: with category 2 or 3 it appends tab * 11, tab * 4
			// twice, and then formatValueTail(18, tab) twice.
			String head = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.emptyString())),
					StaticGuards.decodeString(glyphCodesOf(), 28, 1, 2819)), ObjectAccessors.trailer()), formatValueTail(2, tab)));

			if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 2) {
				result = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						Draw.decodeString(glyphCodesOf(), 29, 1, 1220)), StaticGuards.unitLabel()),
						StaticGuards.decodeString(glyphCodesOf(), 30, 1, 1334)), tab * 11)))),
						Accessors.decodeString(glyphCodesOf(), 31, 1, 3140)), StaticGuards.prefixText()),
						GuardedAccessors.decodeString(glyphCodesOf(), 32, 1, 2845)), tab * 4)))),
						FieldAccessors.decodeString(glyphCodesOf(), 33, 1, 2355)), EntryUtil.separatorText()),
						InputAccessors.decodeString(glyphCodesOf(), 34, 1, 724)), tab * 4)))),
						Accessors.decodeString(glyphCodesOf(), 35, 1, 2920)), StaticGuards.prefixText()),
						formatValueTail(18, tab))))),
						ByteReader.decodeString(glyphCodesOf(), 36, 1, 1091)), EntryUtil.separatorText()),
						formatValueTail(18, tab)));
			} else if(FieldAccessors.currentCategory(ByteReader.activeItems()) == 3) {
				result = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(
						Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						FieldAccessors.decodeString(glyphCodesOf(), 37, 1, 636)), StaticGuards.unitLabel()),
						InputAccessors.decodeString(glyphCodesOf(), 38, 1, 2121)), tab * 11)))),
						EntryUtil.decodeString(glyphCodesOf(), 39, 1, 1775)), StaticGuards.prefixText()),
						ByteReader.decodeString(glyphCodesOf(), 40, 1, 1787)), tab * 4)))),
						ByteReader.decodeString(glyphCodesOf(), 41, 1, 952)), ObjectAccessors.separatorChar()),
						FieldAccessors.decodeString(glyphCodesOf(), 42, 1, 615)), tab * 4)))),
						InputAccessors.decodeString(glyphCodesOf(), 43, 1, 3137)), StaticGuards.prefixText()),
						formatValueTail(18, tab))))),
						StaticGuards.decodeString(glyphCodesOf(), 44, 1, 2338)), ObjectAccessors.separatorChar()),
						formatValueTail(18, tab)));
			} else {
				// Any other category appends only tab * 10.
				result = Draw.buildString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(head)),
						Accessors.decodeString(glyphCodesOf(), 45, 1, 1435)), StaticGuards.unitLabel()),
						StaticGuards.decodeString(glyphCodesOf(), 46, 1, 1779)), tab * 10));
			}
			break;
		}
		// selectedIndex 4, or any value outside 0 to 3, leaves result empty.
		default:
			break;
		}

		return result;
	}

	/** Formats value * scale as a number with two decimal places. */
	private static String formatHundredths(int value, int scale) {
		// The product is an int, so a very large value or scale can overflow before formatting.
		int product = value * scale;

		// Exact hundreds print only the whole part: 20 * 5 = 100 gives 1.
		if(product % 100 == 0) {
			return Draw.buildString(EntryUtil.append(Draw.appendInt(new StringBuffer(StaticGuards.decodeString(glyphCodesOf(), 47, 1, 2875)), product / 100), StringDecoder.decodeString(glyphCodesOf(), 48, 1, 1368)));
		}

		// Exact tens print one decimal digit: 2 * 5 = 10 gives 0 and then 1.
		if(product % 10 == 0) {
			return Draw.buildString(EntryUtil.append(Draw.appendInt(EntryUtil.append(Draw.appendInt(new StringBuffer(FieldAccessors.decodeString(glyphCodesOf(), 49, 1, 2472)), product / 100), ByteReader.decodeString(glyphCodesOf(), 50, 1, 1086)), product % 100 / 10), Accessors.decodeString(glyphCodesOf(), 51, 1, 337)));
		}

		// Otherwise both digits print: 2 * 3 = 6 gives 0, 0 and 6. Java's / and % keep the sign of
		// a negative product, so each digit group of a negative product carries a minus sign.
		return Draw.buildString(EntryUtil.append(Draw.appendInt(Draw.appendInt(EntryUtil.append(Draw.appendInt(new StringBuffer(EntryUtil.decodeString(glyphCodesOf(), 52, 1, 1138)), product / 100), Accessors.decodeString(glyphCodesOf(), 53, 1, 1314)), product % 100 / 10), product % 10), Accessors.decodeString(glyphCodesOf(), 54, 1, 1856)));
	}

	/**
	 * Each static ...Of accessor casts its argument, so passing an object of another class throws
	 * ClassCastException when the guard passes. The comparisons differ from one accessor to the
	 * next (<, <=, >, >=), so the same global value can let one field through and blank another.
	 */
	public static int cellWidthOf(Object o) {
		return EntryUtil.phaseSign() < 0 ? ((InfoPanel)o).cellWidth : 0;
	}

	public static int lineHeightOf(Object o) {
		return FieldAccessors.guardLevel() >= 0 ? ((InfoPanel)o).lineHeight : 0;
	}

	public static int arrowOffsetOf(Object o) {
		return Draw.stateLevel() >= 0 ? ((InfoPanel)o).arrowOffset : 0;
	}

	public static Widget headerViewOf(Object o) {
		return StringDecoder.flagLevel() <= 0 ? ((InfoPanel)o).headerView : null;
	}

	public static String labelOf(Object o) {
		return EntryUtil.phaseSign() < 0 ? ((InfoPanel)o).summaryText : null;
	}

	/**
	 * The field is visible only when flagLevel() is strictly negative, while scrollOffsetOf also
	 * accepts 0.
	 */
	public static int totalHeightOf(Object o) {
		return StringDecoder.flagLevel() < 0 ? ((InfoPanel)o).totalHeight : 0;
	}

	public static BallState spriteOf(Object o) {
		return EntryUtil.phaseSign() < 0 ? ((InfoPanel)o).sprite : null;
	}

	public static Widget amountInputViewOf(Object o) {
		return ByteReader.keyLevel() < 0 ? ((InfoPanel)o).amountInputView : null;
	}

	public static Widget footerViewOf(Object o) {
		return Accessors.viewLevel() >= 0 ? ((InfoPanel)o).footerView : null;
	}

	public static int iconPaddingOf(Object o) {
		return GuardedAccessors.scrollLevel() < 0 ? ((InfoPanel)o).iconPadding : 0;
	}

	public static int scrollOffsetOf(Object o) {
		return StringDecoder.flagLevel() <= 0 ? ((InfoPanel)o).scrollOffset : 0;
	}

	public static int highlightTimerOf(Object o) {
		return ByteReader.keyLevel() < 0 ? ((InfoPanel)o).highlightTimer : 0;
	}

	/**
	 * The cast is to ItemGridWidget, so this accessor, drawYOf and ownerWidgetOf read the
	 * inherited fields of any subclass.
	 */
	public static int drawXOf(Object o) {
		return ByteReader.keyLevel() <= 0 ? ((ItemGridWidget)o).drawX : 0;
	}

	/**
	 * It requires guardLevel() to be strictly positive, unlike lineHeightOf, so at a guard level
	 * of 0 the selection reads as row 0 while the row height still reads normally.
	 */
	public static int selectedIndexOf(Object o) {
		return FieldAccessors.guardLevel() > 0 ? ((InfoPanel)o).selectedIndex : 0;
	}

	/**
	 * The public entry to formatHundredths, under the same guard as lineHeightOf.
	 */
	public static String formatValueTail(int value, int scale) {
		return FieldAccessors.guardLevel() >= 0 ? formatHundredths(value, scale) : null;
	}

	public static ChoiceDialog amountDialogOf(Object o) {
		return FieldAccessors.guardLevel() >= 0 ? ((InfoPanel)o).amountDialog : null;
	}

	public static Widget amountConfirmViewOf(Object o) {
		return FieldAccessors.guardLevel() >= 0 ? ((InfoPanel)o).amountConfirmView : null;
	}

	public static String formatLabelOf(Object o, int tab) {
		return EntryUtil.phaseSign() <= 0 ? ((InfoPanel)o).formatLabel(tab) : null;
	}

	/**
	 * When tableLevel() is not positive, every decodeString call in this class receives null in
	 * place of the table.
	 */
	public static short[] glyphCodesOf() {
		return InputAccessors.tableLevel() > 0 ? encodedStrings : null;
	}

	public static int drawYOf(Object o) {
		return EntryUtil.phaseSign() <= 0 ? ((ItemGridWidget)o).drawY : 0;
	}

	public static Widget ownerWidgetOf(Object o) {
		return GuardedAccessors.scrollLevel() <= 0 ? ((ItemGridWidget)o).ownerWidget : null;
	}

	/**
	 * Computes the list's visible height and total scroll range, then builds the BallState used
	 * for scrolling. It must run before paint and recycle use sprite.
	 */
	@Override
	public final void onShow() {
		int top = drawYOf(this);
		int cellSize = ByteReader.getLineHeight();
		int rowHeight = lineHeightOf(this);
		int tabCount = ObjectAccessors.imageNames().length;
		// The list gets the tile height minus the title line (line height + 2) and all the marker
		// rows. For a tile of 200, a line height of 14 and four rows of 20, that is 200 - (16 +
		// 80) = 104.
		int listHeight = ObjectAccessors.getTileHeight() - (ByteReader.getLineHeight() + 2 + lineHeightOf(this) * ObjectAccessors.imageNames().length);
		// Content height minus visible height, plus 5. With 10 items at 14 that is 140 - 104 + 5 =
		// 41, which drawIcons uses as the largest scrollOffset.
		totalHeight = GuardedAccessors.itemsOf(ByteReader.activeItems()).length * ByteReader.getLineHeight() - listHeight + 5;
		// The Y here equals paint's listTop: drawY + 4 + the title line + 2 + all the rows.
		sprite = new BallState(drawXOf(this), top + 4 + cellSize + rowHeight * tabCount + 2, StaticGuards.getLayoutOffset(), listHeight, 0, 0, totalHeightOf(this));

		// A positive inner width moves the scroll area to the side region below one cell, and the
		// rate is recomputed from the widget height instead of the list height.
		if(FieldAccessors.getInnerWidth() > 0) {
			spriteOf(this).startX = GuardedAccessors.getSideX();
			spriteOf(this).startY = StaticGuards.getSharedGridY() + EntryUtil.getCellSize();
			spriteOf(this).areaWidth = FieldAccessors.getInnerWidth();
			spriteOf(this).areaHeight = ObjectAccessors.getTileHeight() - EntryUtil.getCellSize();
			spriteOf(this).rate = GuardedAccessors.itemsOf(ByteReader.activeItems()).length * ByteReader.getLineHeight() - GuardedAccessors.getHeight(this) + EntryUtil.getCellSize() + 10;
		}

		// Lists shorter than the visible area get no scroll range. The check runs after sprite was
		// built, and from here on the field is never negative.
		if(totalHeightOf(this) < 0) {
			totalHeight = 0;
		}

		GuardedAccessors.setBounds(Accessors.getScroller(), 0, Accessors.getMaxPosition(spriteOf(this)), 0, 0);

		// Small screens show the close widget on the right, and the header command in the center
		// only while hasRight() is positive.
		if(!EntryUtil.isLargeScreen()) {
			rightSlot = ownerWidgetOf(this);
			if(StaticGuards.hasRight() > 0) {
				centerSlot = headerViewOf(this);
			}
		}

		// The highlight is cleared before super.onShow so that a reopened panel starts without it.
		highlightTimer = 0;
		super.onShow();

		if(Accessors.isEnabled()) {
			summaryText = EntryUtil.emptyString();
			for(int i = 0; i < GuardedAccessors.itemsOf(ByteReader.activeItems()).length; i++) {
				ItemStack item = GuardedAccessors.itemsOf(ByteReader.activeItems())[i];

				// Kinds 23 to 26 are left out here, as in paint's list.
				if(FieldAccessors.kindOf(item) < 23 || FieldAccessors.kindOf(item) > 26) {
					// Each listed item's name and count are appended to summaryText, which is
					// cleared above, so each show rebuilds it.
					summaryText = Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(labelOf(this))), StaticGuards.itemNames()[FieldAccessors.kindOf(item)]), StringDecoder.decodeString(glyphCodesOf(), 55, 2, 1616)), ByteReader.formatCount(StaticGuards.itemCounts()[FieldAccessors.kindOf(item)], Draw.itemCount(item))), StaticGuards.decodeString(glyphCodesOf(), 57, 1, 2462)));
				}
			}
		}
	}

	@Override
	public final void paint(TileRenderer renderer) {
		// Every text starts 4 pixels inside the panel corner.
		int top = drawYOf(this) + 4;
		int left = drawXOf(this) + 4;
		// The title is followed by the number from hasRight().
		StaticGuards.drawText(Accessors.getFont(), renderer, Draw.buildString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.titleText())), StaticGuards.hasRight())), left, top, 0, false);
		int tabTop = top + (ByteReader.getLineHeight() + 2);

		for(int tab = 0; tab < ObjectAccessors.imageNames().length; tab++) {
			// cellWidth - cellWidth / 4 is about three quarters of cellWidth: a cellWidth of 40
			// gives 30, plus arrowOffset for 60 in total.
			int markerX = drawXOf(this) + cellWidthOf(this) - cellWidthOf(this) / 4 + arrowOffsetOf(this);
			int markerY = lineHeightOf(this) * tab + tabTop + iconPaddingOf(this);

			// Compact mode fills a rectangle; otherwise image 12 is drawn at the same box.
			// iconPadding grows the box and shifts it by half its size, so taller rows keep it
			// centred.
			if(GuardedAccessors.isCompact()) {
				EntryUtil.fillRect(renderer, markerX + 2 - iconPaddingOf(this) / 2, markerY - 1 - iconPaddingOf(this) / 2, iconPaddingOf(this) + 24, iconPaddingOf(this) + 13, 4);
			} else {
				GuardedAccessors.drawRegion(renderer, ObjectAccessors.images()[12], 0, 0, iconPaddingOf(this) + 24, iconPaddingOf(this) + 13, 0, markerX + 2 - iconPaddingOf(this) / 2, markerY - 1 - iconPaddingOf(this) / 2, 0);
			}

			BitmapFont font = GuardedAccessors.iconFont();
			String label = Draw.buildString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ObjectAccessors.imageNames()[tab])), Accessors.decodeString(glyphCodesOf(), 58, 1, 1431)));
			// The label is right of markerX - labelOffset, pulled 4 pixels further left when
			// Accessors.isEnabled() is true.
			int labelOffset = iconPaddingOf(this) / 2 + arrowOffsetOf(this) + cellWidthOf(this) / 2 + (Accessors.isEnabled() ? 4 : 0);
			StaticGuards.drawText(font, renderer, label, markerX - labelOffset, markerY, 0, true);
			// The row's value from the first attribute table is drawn 14 pixels right of the
			// marker, with alignment code 2.
			StaticGuards.drawText(GuardedAccessors.iconFont(), renderer, Draw.buildString(new StringBuffer(InputAccessors.intText(ByteReader.attributeValues()[0][tab]))), markerX + 14, markerY, 2, true);

			// The second attribute table adds an extra value only when it is positive.
			if(ByteReader.attributeValues()[1][tab] > 0) {
				StaticGuards.drawText(EntryUtil.iconImage(), renderer, Draw.buildString(Draw.appendInt(new StringBuffer(Accessors.decodeString(glyphCodesOf(), 59, 1, 3015)), ByteReader.attributeValues()[1][tab])), markerX + 26 + iconPaddingOf(this), markerY, 0, false);
			}
		}

		FieldAccessors.setColor(renderer, ByteReader.colorTable()[3]);

		// Index 4 is the list, so no marker is outlined then. Large screens outline only while
		// highlightTimer is running.
		if(selectedIndexOf(this) != 4 && (highlightTimerOf(this) > 0 || !EntryUtil.isLargeScreen()) && GuardedAccessors.flagKind() == 1) {
			ImageBank.drawRect(renderer, drawXOf(this) + cellWidthOf(this) - cellWidthOf(this) / 4 + arrowOffsetOf(this) + 2 - iconPaddingOf(this) / 2, lineHeightOf(this) * selectedIndexOf(this) + tabTop + iconPaddingOf(this) / 2 - 1, iconPaddingOf(this) + 24, iconPaddingOf(this) + 13);
		}

		// The list begins directly below the last marker row.
		int listTop = lineHeightOf(this) * ObjectAccessors.imageNames().length + tabTop;

		if(FieldAccessors.getInnerWidth() > 0) {
			StaticGuards.drawText(GuardedAccessors.iconFont(), renderer, ObjectAccessors.badgeRef(), GuardedAccessors.getSideX() + FieldAccessors.getInnerWidth() / 2, StaticGuards.getSharedGridY() + EntryUtil.getCellSize() / 4, 2, false);
		}

		int textX;

		// With a side region, the list is drawn there inside a clip, and textX and listTop restart
		// at 4 instead of sitting below the markers.
		if(FieldAccessors.getInnerWidth() > 0) {
			FieldAccessors.setClip(renderer);
			ObjectAccessors.drawPanel(renderer, GuardedAccessors.getSideX(), StaticGuards.getSharedGridY() + EntryUtil.getCellSize() + 4, FieldAccessors.getInnerWidth(), GuardedAccessors.getHeight(this) - EntryUtil.getCellSize() - 6);
			Draw.drawLine(renderer, GuardedAccessors.getSideX(), StaticGuards.getSharedGridY() + EntryUtil.getCellSize());
			Draw.drawLine(renderer, 0, -ImageBank.getScrollY(Accessors.getScroller()));
			textX = 4;
			listTop = 4;
		} else {
			// The up and down arrows from image 7 appear only when the list has focus and there is
			// room to scroll that way; tick % 3 makes them bob by up to 2 pixels.
			if(!Accessors.isEnabled() && selectedIndexOf(this) == 4) {
				if(ImageBank.getScrollY(Accessors.getScroller()) > 0) {
					GuardedAccessors.drawRegion(renderer, ObjectAccessors.images()[7], 0, 0, 13, 8, 0, drawXOf(this) + StaticGuards.getLayoutOffset() - 16, listTop - 2 + FieldAccessors.getTick() % 3, 0);
				}

				if(ImageBank.getScrollY(Accessors.getScroller()) < Accessors.getMaxY(Accessors.getScroller())) {
					GuardedAccessors.drawRegion(renderer, ObjectAccessors.images()[7], 0, 8, 13, 8, 0, drawXOf(this) + StaticGuards.getLayoutOffset() - 16, drawYOf(this) + ObjectAccessors.getTileHeight() - 10 - FieldAccessors.getTick() % 3, 0);
				}
			}

			if(!Accessors.isEnabled()) {
				ObjectAccessors.drawPanel(renderer, drawXOf(this), listTop - 5, StaticGuards.getLayoutOffset(), drawYOf(this) + ObjectAccessors.getTileHeight() - listTop + 3);
				Draw.drawLine(renderer, 0, -ImageBank.getScrollY(Accessors.getScroller()));
			}

			textX = left;
		}

		// The item list is drawn only when Accessors.isEnabled() is false. When it is true, only
		// the badge is drawn, and summaryText carries the items.
		if(!Accessors.isEnabled()) {
			int rowY = listTop;

			for(int i = 0; i < GuardedAccessors.itemsOf(ByteReader.activeItems()).length; i++) {
				ItemStack item = GuardedAccessors.itemsOf(ByteReader.activeItems())[i];

				// Kinds 23 to 26 are not listed.
				if(FieldAccessors.kindOf(item) < 23 || FieldAccessors.kindOf(item) > 26) {
					BitmapFont font = GuardedAccessors.fontFor(StaticGuards.labelTable()[FieldAccessors.kindOf(item)]);
					String line = Draw.buildString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.itemNames()[FieldAccessors.kindOf(item)])), InputAccessors.decodeString(glyphCodesOf(), 60, 2, 1876)), ByteReader.formatCount(StaticGuards.itemCounts()[FieldAccessors.kindOf(item)], Draw.itemCount(item))));
					StaticGuards.drawText(font, renderer, line, textX, rowY, 0, true);
					int bonus = 0;

					// bonus adds up the counts of every entry, across all equipped entities, whose
					// kind matches this item. Entries of +3 and -1 give 2.
					if(Draw.equippedOf(ByteReader.activeItems()) != null) {
						for(int n = 0; n < EntryUtil.listSize(Draw.equippedOf(ByteReader.activeItems())); n++) {
							MapEntity entity = (MapEntity)EntryUtil.listGet(Draw.equippedOf(ByteReader.activeItems()), n);

							if(ByteReader.entriesOf(entity) != null) {
								for(int k = 0; k < ByteReader.entriesOf(entity).length; k++) {
									if(FieldAccessors.kindOf(item) == FieldAccessors.kindOf(ByteReader.entriesOf(entity)[k])) {
										bonus += Draw.itemCount(ByteReader.entriesOf(entity)[k]);
									}
								}
							}
						}
					}

					// A zero bonus draws nothing. A positive one uses the small font, a negative
					// one fontNegative.
					if(bonus != 0) {
						BitmapFont bonusFont = GuardedAccessors.fontSmall();
						String bonusText;

						if(bonus > 0) {
							bonusText = Draw.buildString(EntryUtil.append(new StringBuffer(Draw.decodeString(glyphCodesOf(), 62, 2, 1557)), ByteReader.formatCount(StaticGuards.itemCounts()[FieldAccessors.kindOf(item)], bonus)));
						} else {
							bonusText = Draw.buildString(EntryUtil.append(new StringBuffer(GuardedAccessors.decodeString(glyphCodesOf(), 65, 1, 383)), ByteReader.formatCount(StaticGuards.itemCounts()[FieldAccessors.kindOf(item)], bonus)));
							bonusFont = Accessors.fontNegative();
						}

						// The bonus text starts right after the line's width as measured with the
						// default font.
						int lineWidth = EntryUtil.measureText(Accessors.getFont(), line);
						StaticGuards.drawText(bonusFont, renderer, Draw.buildString(EntryUtil.append(new StringBuffer(EntryUtil.decodeString(glyphCodesOf(), 64, 1, 3153)), bonusText)), textX + lineWidth, rowY, 0, true);
					}

					// The row advances only for listed items, so hidden kinds leave no gap.
					rowY += ByteReader.getLineHeight();
				}
			}

			// Returning here keeps the badge below from being drawn over the list.
			return;
		}

		StaticGuards.drawText(GuardedAccessors.iconFont(), renderer, ObjectAccessors.badgeRef(), textX + StaticGuards.getLayoutOffset() / 2, listTop - ByteReader.getLineHeight() / 2, 2, true);
	}

	/**
	 * Runs once per update. On large screens the scroller position comes from sprite; on small
	 * screens the scroller updates itself.
	 */
	@Override
	public final void recycle() {
		if(EntryUtil.isLargeScreen()) {
			Accessors.activateBall(spriteOf(this));
			FieldAccessors.bindState(spriteOf(this));
			Accessors.getScroller().posY = ByteReader.getTargetPosition(spriteOf(this));
		} else {
			Accessors.updateScroll(Accessors.getScroller());
		}

		// On small screens the header command sits in the center slot only while points remain and
		// a row, not the list, is selected. The slot is cleared once a menu exists.
		if(!EntryUtil.isLargeScreen()) {
			if(StaticGuards.hasRight() > 0 && selectedIndexOf(this) != 4) {
				if(Accessors.menuOf(this) == null) {
					centerSlot = headerViewOf(this);
				}
			} else if(Accessors.menuOf(this) != null) {
				centerSlot = null;
			}
		}

		if(highlightTimerOf(this) > 0 && EntryUtil.currentDialog() == null) {
			highlightTimer = highlightTimerOf(this) - 1;
		}
	}

	/**
	 * item is the command id given to each widget in the constructor; button is only passed on to
	 * the superclass.
	 */
	@Override
	public final void onMove(int item, int button) {
		// Quantity read from the amount dialog; stays 0 if the text does not parse.
		short quantity = 0;

		switch(item) {
		// The close widget was created with id -1.
		case -1:
			ObjectAccessors.handleClose(this);
			break;
		case 0:
			// With exactly one point left, no amount is asked: the confirmation text goes straight
			// to footerView, whose id 2 sends a quantity of 1.
			if(StaticGuards.hasRight() == 1) {
				Accessors.setLabelText(Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.addOnePointText())), ObjectAccessors.imageNames()[selectedIndexOf(this)]), Draw.suffix()), formatLabelOf(this, 1))), footerViewOf(this));
				break;
			}

			// With more points a dialog asks for the amount; its command is amountInputView (id
			// 3), and it is also stored as GameState's active dialog. Zero or negative points do
			// nothing.
			if(StaticGuards.hasRight() > 0) {
				amountDialog = new ChoiceDialog();
				StaticGuards.showChoice(amountDialogOf(this), Draw.buildString(EntryUtil.append(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ByteReader.titleFor())), ObjectAccessors.imageNames()[selectedIndexOf(this)]), StringDecoder.decodeString(glyphCodesOf(), 66, 2, 792)), InputAccessors.labelSuffix()), StaticGuards.hasRight()), StaticGuards.decodeString(glyphCodesOf(), 68, 2, 523))), amountInputViewOf(this), true, FieldAccessors.flagValue());
				GameState.activeDialog = amountDialogOf(this);
			}
			break;
		case 1:
			try {
				// Parses the dialog text. Any exception, such as text that is not a number or a
				// null dialog, leaves 0.
				quantity = ObjectAccessors.parseShort(GuardedAccessors.textOf(Draw.itemAt(amountDialogOf(this))));
			} catch(Exception exception) {
				quantity = 0;
			}

			// Amounts below 1 return at once, so super.onMove is not called for them.
			if(quantity < 1) {
				return;
			} else if(quantity > StaticGuards.hasRight()) {
				InputAccessors.showWarning(Draw.buildString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.warningPrefix())), StaticGuards.hasRight())));
			} else {
				// Sends the selected row as a byte together with the amount, then resets the
				// state.
				Draw.sendShort(StaticGuards.getSession(), (byte) 0, (byte) selectedIndexOf(this), quantity);
				ObjectAccessors.resetState();

				// Only while the current page has flag 7, 6.
				if(GuardedAccessors.hasFlag(GuardedAccessors.currentPage(), 7, 6)) {
					MessagePage page = GuardedAccessors.currentPage();
					// The tutorial step is advanced by one after a send, but only while the page
					// is at stage 7, step 6.
					page.col = 1 + InputAccessors.countOf(page);
					Draw.refreshPage(GuardedAccessors.currentPage());
				}
			}

			break;
		case 2:
			// A fixed quantity of 1 skips both the parse and the limit check.
			Draw.sendShort(StaticGuards.getSession(), (byte) 0, (byte) selectedIndexOf(this), (short) 1);
			if(GuardedAccessors.hasFlag(GuardedAccessors.currentPage(), 7, 6)) {
				MessagePage page = GuardedAccessors.currentPage();
				page.col = 1 + InputAccessors.countOf(page);
			}

			ObjectAccessors.resetState();
			break;
		// The same parse as case 1, but the result only builds a confirmation. Its command is
		// amountConfirmView (id 1), which parses again and sends.
		case 3:
			try {
				quantity = ObjectAccessors.parseShort(GuardedAccessors.textOf(Draw.itemAt(amountDialogOf(this))));
			} catch(Exception exception) {
			}

			if(quantity < 1) {
				return;
			}

			if(quantity > StaticGuards.hasRight()) {
				InputAccessors.showWarning(Draw.buildString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(GuardedAccessors.warningPrefix())), StaticGuards.hasRight())));
			} else {
				// The confirmation shows the amount and the row name, followed by formatLabel
				// scaled by the amount.
				Accessors.setLabelText(Draw.buildString(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(InputAccessors.intText(quantity)), InputAccessors.countSeparator()), ObjectAccessors.imageNames()[selectedIndexOf(this)]), Draw.suffix()), formatLabelOf(this, quantity))), amountConfirmViewOf(this));
			}
			break;
		default:
			break;
		}

		super.onMove(item, button);
	}

	/**
	 * Reopening focus always starts on row 0 with pendingState cleared, before the superclass
	 * handles focus.
	 */
	@Override
	public final void updateFocus() {
		ItemGridWidget.pendingState = (byte) 0;
		selectedIndex = 0;
		super.updateFocus();
	}

	/**
	 * Keys are handled only when flagKind() is 1. Each handled key is cleared so that it acts
	 * once.
	 */
	@Override
	public final void drawIcons() {
		if(GuardedAccessors.flagKind() == 1) {
			// Index 4 means the list has focus: key slots 2 and 8 scroll by one line instead of
			// changing rows.
			if(selectedIndexOf(this) == 4) {
				if(Accessors.isEnabled()) {
					// In enabled mode the list cannot keep focus; the selection returns to row 3
					// and the cursor shows summaryText.
					selectedIndex = 3;
					ByteReader.setCursor(labelOf(this), ObjectAccessors.badgeRef());
				} else if(InputAccessors.keyState()[2]) {
					scrollOffset = scrollOffsetOf(this) - ByteReader.getLineHeight();

					// Scrolling up past 0 hands focus back to the last row, 3.
					if(scrollOffsetOf(this) < 0) {
						selectedIndex = 3;
					}

					Accessors.clearKey(2);
					StaticGuards.scrollTo(Accessors.getScroller(), 0, scrollOffsetOf(this));
				} else if(InputAccessors.keyState()[8]) {
					scrollOffset = scrollOffsetOf(this) + ByteReader.getLineHeight();
					// Down scrolling stops at totalHeight, the range onShow computed.
					if(scrollOffsetOf(this) > totalHeightOf(this)) {
						scrollOffset = totalHeightOf(this);
					}

					Accessors.clearKey(8);
					StaticGuards.scrollTo(Accessors.getScroller(), 0, scrollOffsetOf(this));
				}
			} else {
				if(InputAccessors.keyState()[2]) {
					selectedIndex = selectedIndexOf(this) - 1;
					Accessors.clearKey(2);
				} else if(InputAccessors.keyState()[8]) {
					selectedIndex = selectedIndexOf(this) + 1;
					Accessors.clearKey(8);
				} else if(InputAccessors.keyState()[4] || InputAccessors.keyState()[6]) {
					ItemGridWidget.pendingState = (byte) 0;
					Accessors.clearKey(4);
					Accessors.clearKey(6);
				}

				// The list counts as an extra selectable index only when it can scroll. With four
				// rows, lastIndex is 3, or 4 when totalHeight is positive.
				int lastIndex = ObjectAccessors.imageNames().length - 1;
				lastIndex = totalHeightOf(this) > 0 ? 1 + lastIndex : lastIndex;
				selectedIndex = StaticGuards.clampIndex(selectedIndexOf(this), lastIndex, false);
				// Leaving the list resets its scroll position.
				scrollOffset = 0;
			}
		}

		super.drawIcons();
	}

	/**
	 * Selects a marker row from a pointer hit before the superclass runs.
	 */
	@Override
	public final void updateBadges() {
		if(ByteReader.hasPointer()) {
			// Only the first four rows are tested, whatever the length of imageNames.
			for(int tab = 0; tab < 4; tab++) {
				// The hit box is the marker box drawn in paint, widened by 4 pixels on every side:
				// 8 more pixels in width and in height.
				if(FieldAccessors.isInRect(drawXOf(this) + cellWidthOf(this) - cellWidthOf(this) / 4 + arrowOffsetOf(this) - 2 - iconPaddingOf(this) / 2, drawYOf(this) + ByteReader.getLineHeight() + 4 + lineHeightOf(this) * tab + iconPaddingOf(this) + 2 - 5 - iconPaddingOf(this) / 2, iconPaddingOf(this) + 32, iconPaddingOf(this) + 21)) {
					selectedIndex = tab;
					Draw.setTile(headerViewOf(this));
					GameState.scrollActive = false;
					// The highlight lasts 10 updates. recycle counts it down only while no dialog
					// is open.
					highlightTimer = 10;
					break;
				}
			}
		}

		super.updateBadges();
	}

}
