/*
 * Runs a centred, scrollable panel listing ActionRequest entries from the shared list that
 * Accessors.getFriendsList() returns, with a row of buttons under the rows and a per-kind option
 * popup for each entry. layout measures the geometry and then calls init, which rebuilds the
 * buttons, the scroll range and the drag bounds. recycle runs each update: it drops removed
 * entries, repairs the selection and recomputes the window of rows that paint draws. Pointer input
 * arrives in updateBadges and key input in drawIcons, and both lead to openEntry or to widget
 * presses that come back through onMove. Instance state is read back through the static guarded
 * accessors at the end of the file.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.UiAccessors;
import alneno.FieldAccessors;

/**
 * A menu screen whose row window is the index range from maxScroll up to, but not including,
 * visibleCount.
 */
public final class FriendsPanel extends MenuScreen {

	/**
	 * Created by initStatics and set to null by clearStatics; layout and recycle prune entries
	 * from the list that Accessors.getFriendsList() returns.
	 */
	public static ObjectList friendsList;
	public static ObjectList ignoreList;
	/**
	 * Holds the button row; init clears and refills it, and drawIcons may refill it, so any widget
	 * stored here is replaced on the next rebuild.
	 */
	private static ObjectList buttonList;
	/**
	 * Only reachable through getShortTable; each decode call reads a slice given as offset, length
	 * and key, such as 0/24 and 24/24 in initStatics or 149/15 for the entry popup in onMove.
	 */
	private static final short[] entry = new short[]{600, 619, 632, 627, 617, 590, 638, 623, 632, 632, 627, 573, 619, 632, 638, 593, 628, 622, 617, 600, 619, 632, 627, 617, 1642, 1625, 1610, 1601, 1627, 1660, 1612, 1629, 1610, 1610, 1601, 1551, 1625, 1610, 1612, 1642, 1625, 1610, 1601, 1627, 1660, 1607, 1600, 1624, 2978, 2961, 2946, 2953, 2963, 2996, 2948, 2965, 2946, 2946, 2953, 3015, 2948, 2954, 2947, 2987, 2958, 2964, 2963, 1759, 1772, 1791, 1780, 1774, 1737, 1785, 1768, 1791, 1791, 1780, 1722, 1772, 1791, 1785, 1704, 406, 421, 438, 445, 423, 384, 432, 417, 438, 438, 445, 499, 421, 438, 432, 480, 1884, 1903, 1916, 1911, 1901, 1866, 1914, 1899, 1916, 1916, 1911, 1849, 1903, 1916, 1914, 1837, 2102, 2053, 2070, 2077, 2055, 2080, 2064, 2049, 2070, 2070, 2077, 2131, 2053, 2070, 2064, 2118, 990, 2425, 2108, 2063, 2076, 2071, 2061, 2090, 2074, 2059, 2076, 2076, 2071, 2137, 2063, 2076, 2074, 2127, 1200, 1155, 1168, 1179, 1153, 1190, 1174, 1159, 1168, 1168, 1179, 1237, 1155, 1168, 1174};

	/**
	 * The panel size.
	 */
	public int panelWidth;

	/**
	 * The line spacing between rows.
	 */
	private int lineSpacing;

	/**
	 * Rows that fit in three quarters of the screen height plus one; layout adds two more after
	 * sizing the frame, so the drawn window covers two rows beyond that size.
	 */
	private int visibleRows;
	/**
	 * Room kept under the rows for the buttons, one and a half button heights, or 0 on touch
	 * screens, where only a corner close button is shown.
	 */
	private int scrollHeight;
	/**
	 * Used as the frame's height: drawFrame, the clip, the scroll range and the bounds all take it
	 * as the vertical size.
	 */
	private int contentWidth;
	/**
	 * Index of the first row drawn, from scroll offset divided by lineSpacing and clamped to at
	 * least 0.
	 */
	private int maxScroll;
	/**
	 * Exclusive end index of the drawn rows, capped at the list size.
	 */
	private int visibleCount;
	/**
	 * Top-left corner of the frame, centred on the screen by layout.
	 */
	private int innerX;
	private int innerY;

	/**
	 * Index into buttonList of the keyboard-focused button, reset to 0 by layoutButtons.
	 */
	private int hoverIndex;

	/**
	 * Selected row; -1 means no selection and is used only on touch screens, while key mode falls
	 * back to row 0.
	 */
	public int selectedIndex;
	/**
	 * First option of the entry popup.
	 */
	private Widget upButton;
	/**
	 * Second option of the entry popup.
	 */
	private Widget downButton;
	/**
	 * Its scroll offset shifts the rows vertically in paint and decides maxScroll in recycle and
	 * addEntry.
	 */
	private Viewport scrollBar = new Viewport();
	/**
	 * Drag region for touch scrolling, recreated by init with the scroll bar's limit.
	 */
	private BallState bounds;

	private int buttonX;

	/**
	 * Horizontal gap between the two button columns: 20 when there are several buttons, 0 for a
	 * single centred one.
	 */
	private int buttonY;

	static {
		StaticGuards.initialize(28);
		FieldAccessors.ensureLoaded();
	}

	/**
	 * The panel width is three quarters of the screen width, capped at 180; a 320-pixel screen
	 * gives 240, which the cap lowers to 180.
	 */
	public FriendsPanel() {
		// Both popup widgets are kept for the panel's lifetime; onMove adds them to a new popup
		// list each time instead of creating new ones.
		upButton = new Widget(GuardedAccessors.upButtonLabel(), 2, 0, this);
		downButton = new Widget(EntryUtil.downButtonLabel(), 2, 1, this);
		// Five pixels of padding on top of one text line; a 12-pixel font gives a row pitch of 17.
		lineSpacing = ByteReader.lineHeight() + 5;
		panelWidth = EntryUtil.screenWidth() / 4 * 3;
		if (EntryUtil.panelWidthOf(this) > 180) {
			panelWidth = 180;
		}
	}

	@Override
	public final void paint(final TileRenderer r) {
		// The parent menu is painted first, so this panel appears over it; the panel itself is
		// drawn only while it is the current menu.
		if (Draw.parentOf(this) != null) {
			StaticGuards.paintMenu(Draw.parentOf(this), r);
		}
		if (FieldAccessors.currentMenu() == this) {
			FieldAccessors.resetClip(r);
			Accessors.drawFrame(r, innerXOf(this), innerYOf(this), EntryUtil.panelWidthOf(this), contentWidthOf(this), Draw.frameStyle());
			// Rows start one text line plus 3 pixels below the frame top, leaving a header line.
			final int listY = innerYOf(this) + ByteReader.lineHeight() + 3;
			if (EntryUtil.sizeOf(Accessors.getFriendsList()) > 0) {
				// Clip height leaves out the header, the button area and 6 pixels of margin, so
				// scrolled rows cannot spill over the buttons.
				ObjectAccessors.setClip(r, innerXOf(this) + 4, listY, EntryUtil.panelWidthOf(this) - 8, contentWidthOf(this) - ByteReader.lineHeight() - scrollHeightOf(this) - 6);
				// Everything after this is drawn in content coordinates, shifted up by the scroll
				// offset; the highlight and rows use unscrolled y values.
				Draw.translate(r, 0, -ObjectAccessors.scrollOffsetOf(scrollBarOf(this)));
				if (FieldAccessors.selectedIndexOf(this) >= 0) {
					FieldAccessors.setColor(r, -4873075);
					Draw.fillRect(r, innerXOf(this) + 4, listY - 2 + FieldAccessors.selectedIndexOf(this) * lineSpacingOf(this), EntryUtil.panelWidthOf(this) - 8, lineSpacingOf(this) - 1);
				}
				// Starts at the content y of the first drawn row; with maxScroll 3 and spacing 17
				// the first row is at listY + 51 before translation.
				int y = listY + (lineSpacingOf(this) * maxScrollOf(this));
				for (int i = maxScrollOf(this); i < visibleCountOf(this); i++) {
					// Skips indices outside the list, which can happen when entries were removed
					// after recycle last set the window.
					if (i >= 0 && i < EntryUtil.sizeOf(Accessors.getFriendsList())) {
						final ActionRequest friend = (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), i);
						boolean dimmed = false;
						if (GuardedAccessors.statusOf(friend) == 1) {
							// Entries with status 1 blink: for ticks 10 to 19 of each 20-tick
							// cycle the dimmed frame is shown.
							if (FieldAccessors.tickCount() % 20 > 9) {
								dimmed = true;
							}
						}
						// Two icon frames per kind: kind 2 uses frame 5 normally and frame 4 when
						// dimmed.
						final int image = 1 + (Accessors.kindOf(friend) << 1) - (dimmed ? 1 : 0);
						ByteReader.drawSprite(StaticGuards.statusIcons(), image, innerXOf(this) + 20, (lineSpacingOf(this) / 2) + y - 2, 0, 3, r);

						// The delete icon skips row 0, matching updateBadges, which only asks for
						// removal on rows above 0.
						if (EntryUtil.isTouchScreen() && i > 0) {
							ByteReader.drawSprite(StaticGuards.deleteIcon(), 0, innerXOf(this) + EntryUtil.panelWidthOf(this) - 20, (lineSpacingOf(this) / 2) + y - 2, 0, 3, r);
						}

						StaticGuards.drawText(UiAccessors.boldFont(), r, EntryUtil.nameOf(friend), innerXOf(this) + 35, y + 1, 0, true);
						StaticGuards.drawText(Accessors.smallFont(), r, GuardedAccessors.labelOf(friend), innerXOf(this) + 42, y + 13, 0, true);

						y += lineSpacingOf(this);

						// Draws a one-pixel divider under every row except the last entry in the
						// list.
						if (i < (EntryUtil.sizeOf(Accessors.getFriendsList()) - 1)) {
							FieldAccessors.setColor(r, EntryUtil.colors()[4]);
							Draw.fillRect(r, innerXOf(this) + 6, y - 3, EntryUtil.panelWidthOf(this) - 12, 1);
						}
					}
				}
			} else {
				// Shown only when the list is empty, centred horizontally with anchor 2.
				StaticGuards.drawText(Accessors.smallFont(), r, UiAccessors.emptyListText(), innerXOf(this) + (EntryUtil.panelWidthOf(this) / 2), listY + 3, 2, true);
			}
			// The clip is reset before the buttons so they are drawn outside the list area and
			// without the scroll translation.
			FieldAccessors.resetClip(r);
			if (getButtonList() != null) {
				for (int i = 0; i < EntryUtil.sizeOf(getButtonList()); i++) {
					final Widget cw = (Widget) EntryUtil.elementAt(getButtonList(), i);
					Accessors.draw_walker_tab_simple(cw, r, ObjectAccessors.iconOf(cw), FieldAccessors.getWidgetY(cw));
				}
			}
			Accessors.draw_zoom_image(this, r);
		}
	}

	/**
	 * Drops removed entries first, so the list size used for the geometry and by init counts only
	 * live rows.
	 */
	public final void layout() {
		for (int i = 0; i < EntryUtil.sizeOf(Accessors.getFriendsList()); i++) {
			final ActionRequest entry = (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), i);
			if (Draw.isRemoved(entry)) {
				ByteReader.removeElement(Accessors.getFriendsList(), entry);
				// Steps the index back because removal shifts the next entry into slot i.
				i--;
			}
		}

		scrollHeight = (Accessors.buttonHeight() * 3) / 2;
		if (EntryUtil.isTouchScreen()) {
			scrollHeight = 0;
		}

		// With a 320-pixel screen, 12-pixel text and spacing 17: (240 - 22) / 17 + 1 = 13 rows,
		// giving a frame height of 17 * 13 + 10 + 12 = 243.
		visibleRows = ((StaticGuards.screenHeight() / 4) * 3 - (ByteReader.lineHeight() + 10)) / lineSpacingOf(this) + 1;
		contentWidth = (lineSpacingOf(this) * visibleRowsOf(this)) + 10 + ByteReader.lineHeight();
		visibleRows = visibleRowsOf(this) + 2;
		// The window starts at the top; recycle moves it once the scroll offset or list size
		// changes.
		maxScroll = 0;
		visibleCount = visibleRowsOf(this);

		if (visibleCountOf(this) > EntryUtil.sizeOf(Accessors.getFriendsList())) {
			visibleCount = EntryUtil.sizeOf(Accessors.getFriendsList());
		}

		innerX = ObjectAccessors.centerX() - (EntryUtil.panelWidthOf(this) / 2);
		// Centres the frame vertically, then lifts it by half a text line.
		innerY = Draw.centerY() - (contentWidthOf(this) / 2) - (ByteReader.lineHeight() / 2);

		// Must run after the geometry above, since the buttons, scroll range and bounds are built
		// from innerX, innerY and contentWidth.
		callInit(this);
	}

	public final void refreshLayout() {
		// Only the labels are reassigned; the widget objects and their popup positions stay the
		// same.
		upButtonOf(this).label = GuardedAccessors.upButtonLabel();
		downButtonOf(this).label = EntryUtil.downButtonLabel();
	}

	public static void initStatics() {
		// Each list is built from its own table slice, one after another with no overlap: 0-23,
		// 24-47 and 48-66.
		friendsList = new ObjectList(StaticGuards.decode(getShortTable(), 0, 24, 541));
		ignoreList = new ObjectList(StringDecoder.decode(getShortTable(), 24, 24, 1583));
		buttonList = new ObjectList(EntryUtil.decode(getShortTable(), 48, 19, 3047));
	}

	/**
	 * After this getButtonList returns null; paint, updateBadges and the hover code in drawIcons
	 * check for null before using it.
	 */
	public static void clearStatics() {
		friendsList = null;
		ignoreList = null;
		buttonList = null;
	}

	/**
	 * Linear search needing both the same kind and a name comparing equal to 0; it also prunes
	 * removed entries on the way, so calling it can shrink the list.
	 */
	public static ActionRequest findEntry(final String name, final byte kind) {
		for (int i = 0; i < EntryUtil.sizeOf(Accessors.getFriendsList()); i++) {
			final ActionRequest candidate = (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), i);
			if (Draw.isRemoved(candidate)) {
				ByteReader.removeElement(Accessors.getFriendsList(), candidate);
				i--;
			} else if (Accessors.kindOf(candidate) == kind && StaticGuards.compare(EntryUtil.nameOf(candidate), name) == 0) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * Unlike findEntry it does not prune, so the returned index counts entries flagged as removed;
	 * -1 when nothing matches.
	 */
	public static int indexOfEntry(final String name, final byte kind) {
		for (int i = 0; i < EntryUtil.sizeOf(Accessors.getFriendsList()); i++) {
			final ActionRequest candidate = (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), i);
			if (Accessors.kindOf(candidate) == kind && StaticGuards.compare(EntryUtil.nameOf(candidate), name) == 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Marks the entry as removed, or opens the option menu for its kind.
	 */
	public static void openEntry(final boolean remove, final ActionRequest entry) {
		// Removal only sets the flag; the entry stays in the list until a later pass drops entries
		// that Draw.isRemoved reports.
		if (remove) {
			entry.changed = true;
			return;
		}
		// The reverse of the increment in addEntry, floored so that a count of 0 is never
		// decremented.
		if (StaticGuards.getMenu() > 0) {
			LayoutConfig.menu = StaticGuards.getMenu() - 1;
		}
		switch (Accessors.kindOf(entry)) {
			// Kind 0 opens a conversation straight away; kinds 1 to 5 show a popup whose widgets
			// carry the entry's kind as their second argument, and other kinds change nothing.
			case 0:
				FieldAccessors.openConversation(EntryUtil.nameOf(entry));
				ObjectAccessors.refresh();
				// Each handled kind clears the counter that addEntry sets to 1.
				entry.counter = 0;
				break;
			case 1: {
				final ObjectList options = new ObjectList(StaticGuards.decode(getShortTable(), 67, 16, 1690));
				GuardedAccessors.add(options, new Widget(UiAccessors.firstOptionLabel(), 1, 1, entry));
				GuardedAccessors.add(options, new Widget(FieldAccessors.secondOptionLabel(), 1, 2, entry));
				GuardedAccessors.add(options, new Widget(EntryUtil.cancelLabel(), -1));
				EntryUtil.showMenu(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.nameOf(entry))), GuardedAccessors.menuSuffix())), options);
				entry.counter = 0;
				break;
			}
			case 2: {
				final ObjectList options = new ObjectList(StaticGuards.decode(getShortTable(), 83, 16, 467));
				GuardedAccessors.add(options, new Widget(UiAccessors.firstOptionLabel(), 2, 1, entry));
				GuardedAccessors.add(options, new Widget(FieldAccessors.secondOptionLabel(), 2, 0, entry));
				GuardedAccessors.add(options, new Widget(EntryUtil.cancelLabel(), -1));
				EntryUtil.showMenu(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.nameOf(entry))), StaticGuards.menuSuffix())), options);
				entry.counter = 0;
				break;
			}
			case 3: {
				final ObjectList options = new ObjectList(Accessors.decode(getShortTable(), 99, 16, 1817));
				GuardedAccessors.add(options, new Widget(UiAccessors.firstOptionLabel(), 3, 1, entry));
				GuardedAccessors.add(options, new Widget(FieldAccessors.secondOptionLabel(), 3, 0, entry));
				GuardedAccessors.add(options, new Widget(EntryUtil.cancelLabel(), -1));
				EntryUtil.showMenu(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.nameOf(entry))), FieldAccessors.menuSuffix())), options);
				entry.counter = 0;
				break;
			}
			case 4: {
				final ObjectList options = new ObjectList(StringDecoder.decode(getShortTable(), 115, 16, 2163));
				GuardedAccessors.add(options, new Widget(UiAccessors.firstOptionLabel(), 4, 1, entry));
				GuardedAccessors.add(options, new Widget(ObjectAccessors.alternateOptionLabel(), 4, 2, entry));
				GuardedAccessors.add(options, new Widget(EntryUtil.thirdOptionLabel(), 4, 0, entry));
				// The title is the name, a prefix, the entry's offset and then three more strings
				// appended in order; the table slices at 131 and 132 are each one character long.
				EntryUtil.showMenu(Draw.asString(EntryUtil.append(EntryUtil.append(EntryUtil.append(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.nameOf(entry))),
						GuardedAccessors.detailPrefix()), GuardedAccessors.offsetOf(entry)),
						StringDecoder.decode(getShortTable(), 131, 1, 1022)),
						ByteReader.detailSuffix()),
						EntryUtil.decode(getShortTable(), 132, 1, 2391))), options);
				entry.counter = 0;
				break;
			}
			case 5: {
				final ObjectList options = new ObjectList(ByteReader.decode(getShortTable(), 133, 16, 2169));
				GuardedAccessors.add(options, new Widget(UiAccessors.firstOptionLabel(), 5, 1, entry));
				GuardedAccessors.add(options, new Widget(EntryUtil.cancelLabel(), -1));
				EntryUtil.showMenu(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(EntryUtil.nameOf(entry))), GuardedAccessors.alternateMenuSuffix())), options);
				entry.counter = 0;
				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void recycle() {
		// The parent is recycled only while this panel is current, matching the paint rule.
		if (FieldAccessors.currentMenu() == this) {
			ByteReader.recycleMenu(Draw.parentOf(this));
		}

		// The offset before scrolling input is applied; if it changes, the row window is
		// recomputed below.
		int oldMax = ObjectAccessors.scrollOffsetOf(scrollBarOf(this));

		// Touch screens move by dragging the bounds; other devices scroll the bar directly.
		if (EntryUtil.isTouchScreen()) {
			Accessors.updateDrag(boundsOf(this));
		} else {
			Accessors.updateScroll(scrollBarOf(this));
		}

		super.recycle();
		// The length is recorded after super.recycle but before pruning, so pruning alone is
		// enough to trigger the recompute below.
		int oldLength = EntryUtil.sizeOf(Accessors.getFriendsList());

		for (int i2 = 0; i2 < EntryUtil.sizeOf(Accessors.getFriendsList()); i2++) {
			final ActionRequest friend = (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), i2);

			if (Draw.isRemoved(friend)) {
				ByteReader.removeElement(Accessors.getFriendsList(), friend);
				i2--;
			}
		}

		// An out-of-range selection falls back to -1 on touch screens, no highlight, or to row 0
		// for key input.
		if (FieldAccessors.selectedIndexOf(this) < 0 || FieldAccessors.selectedIndexOf(this) >= EntryUtil.sizeOf(Accessors.getFriendsList())) {
			if (EntryUtil.isTouchScreen()) {
				selectedIndex = -1;
			} else {
				selectedIndex = 0;
			}
		}

		if (ObjectAccessors.scrollOffsetOf(scrollBarOf(this)) != oldMax || oldLength != EntryUtil.sizeOf(Accessors.getFriendsList())) {
			// With offset 45 and spacing 15 the window starts at 3 and, with 15 visible rows, ends
			// at 18; for a 10-entry list the end drops to 10 and the start to -5, which the check
			// below raises to 0.
			maxScroll = ObjectAccessors.scrollOffsetOf(scrollBarOf(this)) / lineSpacingOf(this);
			visibleCount = maxScrollOf(this) + visibleRowsOf(this);

			if (visibleCountOf(this) > EntryUtil.sizeOf(Accessors.getFriendsList())) {
				visibleCount = EntryUtil.sizeOf(Accessors.getFriendsList());
				maxScroll = visibleCountOf(this) - visibleRowsOf(this);
			}

			if (maxScrollOf(this) < 0) {
				maxScroll = 0;
			}
		}
	}

	@Override
	public final void onMove(final int id, final int option) {
		switch (id) {
			// Id -1 is the cancel button: control returns to the parent's parent.
			case -1:
				StaticGuards.returnTo(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
				break;
			case 1:
				if (FieldAccessors.selectedIndexOf(this) >= 0 && FieldAccessors.selectedIndexOf(this) < EntryUtil.sizeOf(Accessors.getFriendsList())) {
					// Rows above 0 get a popup with both options; row 0 presses the first option
					// directly, so it never gets the second one here.
					if (FieldAccessors.selectedIndexOf(this) > 0) {
						final ObjectList e = new ObjectList(GuardedAccessors.decode(getShortTable(), 149, 15, 1269));

						GuardedAccessors.add(e, upButtonOf(this));
						GuardedAccessors.add(e, downButtonOf(this));

						StaticGuards.showPopup(Draw.popupOwner(), e, 2, Draw.frameStyle(), false, null);
					} else {
						Draw.press(upButtonOf(this));
					}
				}

				break;
			case 2:
				if (FieldAccessors.selectedIndexOf(this) >= 0 && FieldAccessors.selectedIndexOf(this) < EntryUtil.sizeOf(Accessors.getFriendsList())) {
					// Passes option 1 as the remove flag, together with the selected entry, to
					// ByteReader.openEntry.
					ByteReader.openEntry(option == 1, (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), FieldAccessors.selectedIndexOf(this)));
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final void updateBadges() {
		if (EntryUtil.isTouchScreen()) {
			// On touch screens the drag position is copied into the scroll bar so paint and
			// recycle see the dragged offset.
			FieldAccessors.updateTouch(boundsOf(this));
			scrollBarOf(this).posY = ByteReader.positionOf(boundsOf(this));
		}

		if (EntryUtil.sizeOf(Accessors.getFriendsList()) > 0 && FieldAccessors.isPointerInside(innerXOf(this), innerYOf(this) + ByteReader.lineHeight(), EntryUtil.panelWidthOf(this), contentWidthOf(this) - ByteReader.lineHeight())) {
			// The row is found from the pointer's distance below the header: innerY 40, text 12,
			// spacing 17 and pointerY 90 give 38 / 17 = row 2.
			final int y = StaticGuards.pointerY() - (innerYOf(this) + ByteReader.lineHeight());
			final int i = y / lineSpacingOf(this);
			if (i >= 0 && i <= EntryUtil.sizeOf(Accessors.getFriendsList()) - 1) {
				selectedIndex = i;
				selectedIndex = StaticGuards.clamp(FieldAccessors.selectedIndexOf(this), EntryUtil.sizeOf(Accessors.getFriendsList()) - 1, false);

				// A tap in the rightmost 30 pixels of a row above 0 asks for removal, the same
				// column where paint draws the delete icon.
				final boolean deleteIgnore = FieldAccessors.isPointerInside(innerXOf(this) + EntryUtil.panelWidthOf(this) - 30, innerYOf(this) + ByteReader.lineHeight(), 30, contentWidthOf(this) - ByteReader.lineHeight()) && FieldAccessors.selectedIndexOf(this) > 0;
				ByteReader.openEntry(deleteIgnore, (ActionRequest) EntryUtil.elementAt(Accessors.getFriendsList(), FieldAccessors.selectedIndexOf(this)));
				// Clears the shared scroll flag after a row is acted on.
				GameState.scrollActive = false;
			}
		}

		if (getButtonList() != null) {
			for (int i = 0; i < EntryUtil.sizeOf(getButtonList()); i++) {
				ObjectAccessors.handleInput((Widget) EntryUtil.elementAt(getButtonList(), i));
			}
		}
	}

	@Override
	public final void drawIcons() {
		if (EntryUtil.sizeOf(Accessors.getFriendsList()) > 0) {
			// Key 2 moves the selection up and key 8 down; each key is released so one press moves
			// one row.
			if (GuardedAccessors.keysPressed()[2]) {
				selectedIndex = FieldAccessors.selectedIndexOf(this) - 1;
				Accessors.releaseKey(2);
			} else if (GuardedAccessors.keysPressed()[8]) {
				selectedIndex = FieldAccessors.selectedIndexOf(this) + 1;
				Accessors.releaseKey(8);
			}

			selectedIndex = StaticGuards.clamp(FieldAccessors.selectedIndexOf(this), EntryUtil.sizeOf(Accessors.getFriendsList()) - 1, true);

			// Scrolls so the selected row sits near the middle: row 5, spacing 17, height 243,
			// text 12 and button room 30 give 85 - 79 = 6.
			StaticGuards.scrollTo(scrollBarOf(this), 0, FieldAccessors.selectedIndexOf(this) * lineSpacingOf(this) - (contentWidthOf(this) / 2 - ByteReader.lineHeight() - scrollHeightOf(this)));
		} else if (EntryUtil.sizeOf(getButtonList()) > 1) {
			Accessors.clear(getButtonList());
			GuardedAccessors.add(getButtonList(), new Widget(EntryUtil.cancelLabel(), -1, this));

			layoutButtonsFor(this, 0);
			selectedIndex = 0;
		}

		if (getButtonList() != null) {
			final int count = EntryUtil.sizeOf(getButtonList());
			if (!EntryUtil.isTouchScreen() && count > 0) {
				final int previousHover = hoverIndexOf(this);
				// Keys 4 and 6 move the focus across the buttons.
				if (GuardedAccessors.keysPressed()[4]) {
					hoverIndex = hoverIndexOf(this) - 1;
					Accessors.releaseKey(4);
				} else if (GuardedAccessors.keysPressed()[6]) {
					hoverIndex = hoverIndexOf(this) + 1;
					Accessors.releaseKey(6);
				}

				hoverIndex = StaticGuards.clamp(hoverIndexOf(this), count - 1, false);
				// The clicked state is rewritten only when the focus moved, so only the focused
				// button shows as clicked.
				if (previousHover != hoverIndexOf(this)) {
					for (int index = 0; index < count; index++) {
						final Widget button = (Widget) EntryUtil.elementAt(getButtonList(), index);
						if (index == hoverIndexOf(this)) {
							button.isClicked = true;
						} else {
							button.isClicked = false;
						}
					}
				}
			}
		}

		// Key 5 presses the focused button, if the index is still inside the button list.
		if (GuardedAccessors.keysPressed()[5]) {
			Accessors.releaseKey(5);
			if (getButtonList() != null && hoverIndexOf(this) < EntryUtil.sizeOf(getButtonList())) {
				Draw.press((Widget) EntryUtil.elementAt(getButtonList(), hoverIndexOf(this)));
			}
		}

		super.drawIcons();
	}

	/**
	 * Adds an entry to the list, or updates the label of an existing one,
	 * and stores it in the recent list.
	 * @param actionRequest The name of the entry.
	 * @param kind The entry kind.
	 * @param label The label of the entry.
	 * @param menuID The value stored as the entry's offset.
	 */
	public final void addEntry(final String actionRequest, final byte kind, final String label, final int menuID) {
		// The lookup also prunes removed entries before a new one is added.
		ActionRequest existingEntry = StaticGuards.findEntry(actionRequest, kind);
		if (existingEntry == null) {
			existingEntry = new ActionRequest(0, kind, actionRequest, label);
			GuardedAccessors.add(Accessors.getFriendsList(), existingEntry);
			// A new entry changes the list length, so the buttons and scroll range are rebuilt and
			// the window is recomputed as recycle does.
			callInit(this);

			maxScroll = ObjectAccessors.scrollOffsetOf(scrollBarOf(this)) / lineSpacingOf(this);
			visibleCount = maxScrollOf(this) + visibleRowsOf(this);

			if (visibleCountOf(this) > EntryUtil.sizeOf(Accessors.getFriendsList())) {
				visibleCount = EntryUtil.sizeOf(Accessors.getFriendsList());
				maxScroll = visibleCountOf(this) - visibleRowsOf(this);
			}

			if (maxScrollOf(this) < 0) {
				maxScroll = 0;
			}
		} else if (kind == 0) {
			existingEntry.label = label;
		}

		// Entries under the player's own name stop here, without a counter, an offset, a menu
		// count or a recent-list copy.
		if (StaticGuards.compare(actionRequest, Accessors.ownName()) == 0) {
			return;
		}

		// Pairs with the decrement in openEntry.
		LayoutConfig.menu = StaticGuards.getMenu() + 1;

		existingEntry.counter = 1;
		existingEntry.offset = menuID;

		// Kind 0 entries with the system or reserved name are kept out of the recent list.
		if (kind == 0 && (StaticGuards.compare(actionRequest, GuardedAccessors.systemName()) == 0 || StaticGuards.compare(actionRequest, ByteReader.reservedName()) == 0)) {
			return;
		}

		ActionRequest sessionEntry = null;
		for (int i = 0; i < EntryUtil.sizeOf(UiAccessors.recentList()); i++) {
			final ActionRequest requestEntry = (ActionRequest) EntryUtil.elementAt(UiAccessors.recentList(), i);

			// Matches need the same kind, so one name can have a separate recent entry for each
			// kind.
			if (Accessors.kindOf(requestEntry) != kind) {
				continue;
			}

			if (StaticGuards.compare(EntryUtil.nameOf(requestEntry), actionRequest) == 0) {
				sessionEntry = requestEntry;
				break;
			}
		}

		if (sessionEntry == null) {
			// The recent list gets its own ActionRequest made from the id, kind, name and label,
			// not the panel's entry itself.
			sessionEntry = new ActionRequest(FieldAccessors.idOf(existingEntry), Accessors.kindOf(existingEntry), EntryUtil.nameOf(existingEntry), GuardedAccessors.labelOf(existingEntry));
			GuardedAccessors.add(UiAccessors.recentList(), sessionEntry);
		} else if (kind == 0) {
			sessionEntry.label = GuardedAccessors.labelOf(existingEntry);
		}
	}

	@Override
	public final void attach(final MenuScreen selectedMenu) {
		super.attach(selectedMenu);

		// Reset after the superclass attach, so opening the panel starts the menu count at 0.
		LayoutConfig.menu = 0;
	}

	private void layoutButtons(final int buttons) {
		// Focus returns to the first button, which the loop below marks as clicked.
		hoverIndex = 0;
		if (EntryUtil.sizeOf(getButtonList()) <= 0) {
			return;
		}

		final int size = EntryUtil.sizeOf(getButtonList());

		// One button is placed at the panel's centre x; several buttons use two columns with a
		// 20-pixel gap between them.
		if (size == 1) {
			buttonX = innerXOf(this) + (EntryUtil.panelWidthOf(this) / 2);
			buttonY = 0;
		} else {
			buttonY = 20;
			buttonX = (innerXOf(this) + (EntryUtil.panelWidthOf(this) / 2)) - (buttonYOf(this) / 2) - (Draw.buttonWidth() / 2);
		}

		for (int step = 0; step < size; step++) {
			final Widget f = (Widget) EntryUtil.elementAt(getButtonList(), step);
			f.isClicked = false;

			// With three buttons the third sits alone in the second row at the panel centre.
			if (size == 3 && step == 2) {
				// The top row is raised by (size - 1) / 2 button heights plus 5; with three
				// buttons the first row is one button height plus 5 above the second, and rows are
				// indexed by step / 2.
				EntryUtil.setPosition(f, innerXOf(this) + (EntryUtil.panelWidthOf(this) / 2), innerYOf(this) + contentWidthOf(this) - Accessors.buttonHeight() - ((size - 1) / 2 * (Accessors.buttonHeight() + 5)) + 7 + (step / 2 * (Accessors.buttonHeight() + 5)), null, UiAccessors.anchorOf(f));
			} else {
				EntryUtil.setPosition(f, buttonXOf(this) + step % 2 * (Draw.buttonWidth() + buttonYOf(this)), innerYOf(this) + contentWidthOf(this) - Accessors.buttonHeight() - ((size - 1) / 2 * (Accessors.buttonHeight() + 5)) + 7 + (step / 2 * (Accessors.buttonHeight() + 5)), null, UiAccessors.anchorOf(f));
			}

			if (step == 0) {
				f.isClicked = true;
			}
		}
	}

	private void init() {
		// Every rebuild starts from an empty button row, so no earlier widget survives.
		Accessors.clear(getButtonList());

		final Widget selectedButton = new Widget(EntryUtil.cancelLabel(), -1, this);

		if (EntryUtil.isTouchScreen()) {
			// Touch screens get only a close button in the top-right corner with the close icon.
			EntryUtil.setPosition(selectedButton, innerXOf(this) + EntryUtil.panelWidthOf(this) - 12, innerYOf(this) + 10, StaticGuards.closeIcon(), EntryUtil.closeAnchor());
			GuardedAccessors.add(getButtonList(), selectedButton);
		} else {
			if (EntryUtil.sizeOf(Accessors.getFriendsList()) > 0) {
				// The select button is added only when there are rows to act on.
				final Widget privateMessage = new Widget(ByteReader.selectLabel(), 1, this);
				GuardedAccessors.add(getButtonList(), privateMessage);
			}

			GuardedAccessors.add(getButtonList(), selectedButton);

			layoutButtonsFor(this, 0);
			// The cancel button is used as rightSlot.
			rightSlot = selectedButton;
		}

		// The maximum offset is the content height minus the visible list height: 20 rows at 17 is
		// 340, minus 243 - 12 - 30 = 201, gives 139.
		UiAccessors.setScrollRange(scrollBarOf(this), 0, lineSpacingOf(this) * EntryUtil.sizeOf(Accessors.getFriendsList()) - (contentWidthOf(this) - ByteReader.lineHeight() - scrollHeightOf(this)), 0, 0);
		bounds = new BallState(innerXOf(this), innerYOf(this), EntryUtil.panelWidthOf(this), contentWidthOf(this), 0, 0, Accessors.scrollLimitOf(scrollBarOf(this)));

		// Only a selection past the end is reset here; negative values are left for recycle.
		if (FieldAccessors.selectedIndexOf(this) >= EntryUtil.sizeOf(Accessors.getFriendsList())) {
			if (EntryUtil.isTouchScreen()) {
				selectedIndex = -1;
			} else {
				selectedIndex = 0;
			}
		}
	}

	// Guarded static accessors: each yields its value only while its guard check holds, else a default.

	public static short[] getShortTable() {
		// Each accessor has its own guard source and comparison (<, <=, > or >=), so they cannot
		// be swapped for one another.
		if (UiAccessors.guardValue() <= 0) {
			return FriendsPanel.entry;
		}
		return null;
	}

	public static int lineSpacingOf(final Object object) {
		if (EntryUtil.guardValue() < 0) {
			return ((FriendsPanel) object).lineSpacing;
		}
		return 0;
	}

	/**
	 * When the guard fails init does not run, and the buttons, scroll range and bounds keep their
	 * earlier values.
	 */
	public static void callInit(final Object object) {
		if (FieldAccessors.guardValue() >= 0) {
			((FriendsPanel) object).init();
		}
	}

	public static int hoverIndexOf(final Object object) {
		if (UiAccessors.guardValue() < 0) {
			return ((FriendsPanel) object).hoverIndex;
		}
		return 0;
	}

	public static int contentWidthOf(final Object object) {
		if (GuardedAccessors.guardValue() >= 0) {
			return ((FriendsPanel) object).contentWidth;
		}
		return 0;
	}

	public static Widget downButtonOf(final Object object) {
		if (StaticGuards.guardValue() >= 0) {
			return ((FriendsPanel) object).downButton;
		}
		return null;
	}

	public static int buttonXOf(final Object object) {
		if (FieldAccessors.guardValue() >= 0) {
			return ((FriendsPanel) object).buttonX;
		}
		return 0;
	}

	public static int innerYOf(final Object object) {
		if (FieldAccessors.guardValue() > 0) {
			return ((FriendsPanel) object).innerY;
		}
		return 0;
	}

	public static BallState boundsOf(final Object object) {
		if (Draw.guardValue() > 0) {
			return ((FriendsPanel) object).bounds;
		}
		return null;
	}

	public static int visibleCountOf(final Object object) {
		if (StaticGuards.guardValue() > 0) {
			return ((FriendsPanel) object).visibleCount;
		}
		return 0;
	}

	public static Viewport scrollBarOf(final Object object) {
		if (UiAccessors.guardValue() <= 0) {
			return ((FriendsPanel) object).scrollBar;
		}
		return null;
	}

	public static int innerXOf(final Object object) {
		if (Draw.guardValue() > 0) {
			return ((FriendsPanel) object).innerX;
		}
		return 0;
	}

	/**
	 * Returns null when the guard fails, the same as after clearStatics.
	 */
	public static ObjectList getButtonList() {
		if (ByteReader.guardValue() < 0) {
			return FriendsPanel.buttonList;
		}
		return null;
	}

	public static int visibleRowsOf(final Object object) {
		if (EntryUtil.guardValue() <= 0) {
			return ((FriendsPanel) object).visibleRows;
		}
		return 0;
	}

	/**
	 * The buttons argument is passed through to layoutButtons unchanged.
	 */
	public static void layoutButtonsFor(final Object object, final int buttons) {
		if (GuardedAccessors.guardValue() >= 0) {
			((FriendsPanel) object).layoutButtons(buttons);
		}
	}

	public static int maxScrollOf(final Object object) {
		if (EntryUtil.guardValue() < 0) {
			return ((FriendsPanel) object).maxScroll;
		}
		return 0;
	}

	public static int scrollHeightOf(final Object object) {
		if (UiAccessors.guardValue() < 0) {
			return ((FriendsPanel) object).scrollHeight;
		}
		return 0;
	}

	public static Widget upButtonOf(final Object object) {
		if (GuardedAccessors.guardValue() > 0) {
			return ((FriendsPanel) object).upButton;
		}
		return null;
	}

	public static int buttonYOf(final Object object) {
		if (GuardedAccessors.guardValue() > 0) {
			return ((FriendsPanel) object).buttonY;
		}
		return 0;
	}
}
