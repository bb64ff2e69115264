/*
 * Shows a centered, scrollable list box drawn over its parent screen. Rows are Unit entries in
 * modes 0, 1, 2, 4, 5 and 6, and TrackInfo entries in mode 3; the text of the focused row scrolls
 * sideways as a marquee. setMode sizes the box, works out how many rows one window holds and
 * builds the touch scroller; paint and drawCells then draw only the rows from firstRow up to
 * lastRow. recycle, drawIcons and updateBadges run as per-frame input and scroll steps that move
 * focusIndex and the window. onMove turns widget command ids into popup menus, server requests or
 * chat. One instance is kept in a static field, and most fields are read back through static
 * getters that each depend on a guard() comparison in another class.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.RenderBridge;
import alneno.FieldAccessors;

/**
 * Command widgets are built with an id, and that id matches the case in onMove that handles it.
 * The shared MenuScreen slots (leftSlot, centerSlot, rightSlot) are pointed at some of these
 * widgets.
 */
public final class BoardPanel extends MenuScreen
{

	// Encoded text, read back through the decodeString helpers
	private static final short[] encodedStrings = {1483, 1518, 1524, 1523, 1496, 1524, 1506, 1525, 1521, 1506, 1525, 1447, 1521,
            1506, 1508, 1483, 1518, 1524, 1523, 1492, 1506, 1525, 1521, 1506, 1525, 407, 434, 424, 431, 388, 424, 446,
            425, 429, 446, 425, 507, 429, 446, 440, 406, 418, 413, 425, 434, 446, 437, 447, 1486, 1515, 1521, 1526,
            1501, 1521, 1511, 1520, 1524, 1511, 1520, 1442, 1524, 1511, 1505, 1487, 1531, 1476, 1520, 1515, 1511, 1516,
            1510, 1411, 1422, 1411, 3039, 1057, 824, 906, 1719, 1722, 1719, 580, 429, 416, 429, 2019, 1522, 1495, 1485,
            1482, 1505, 1485, 1499, 1484, 1480, 1499, 1484, 1438, 1491, 1499, 1488, 1483, 1427, 1462, 1452, 1451, 1408,
            1452, 1466, 1453, 1449, 1466, 1453, 1535, 1458, 1466, 1457, 1450, 1516, 1246, 1275, 1249, 1254, 1229, 1249,
            1271, 1248, 1252, 1271, 1248, 1202, 1279, 1271, 1276, 1255, 1184, 1717, 1680, 1674, 1677, 1702, 1674, 1692,
            1675, 1679, 1692, 1675, 1753, 1684, 1692, 1687, 1676, 1741};

	/**
	 * The one shared panel: getInstance creates it lazily and _clears drops it.
	 */
	private static BoardPanel instance;

	/**
	 * An ObjectList labelled with text decoded from the first 25 entries of encodedStrings, using
	 * key 1415.
	 */
	public ObjectList title = new ObjectList(GuardedAccessors.decodeString(getEncodedStrings(), 0, 25, 1415));

	/**
	 * Built by _cinitclone from entries 25 to 47 of encodedStrings and set to null by _clears.
	 */
	public static ObjectList sharedLabel;
	/** The flag byte of client cmd 49 (profile request) sent from the rankings view (mode 6); the friend views send 0. */
	public static final byte rankingsProfileMode = 1;

	/**
	 * Both _cinitclone and _clears set this to false; nothing in this class sets it to true.
	 */
	public static boolean staticReady;

	public String caption;

	public byte direction;

	/**
	 * Selects the row layout, the context menu and the empty-list message. This class reads it
	 * back through Accessors.getMode(this). Mode 2 uses taller rows, mode 3 holds TrackInfo rows,
	 * modes 4 and 5 show score and clan role, and mode 0 shows the no-friends text when empty.
	 */
	public byte mode;

	/**
	 * Index of the highlighted row in the item list. setMode resets it to 0, drawIcons moves it by
	 * one per key press, updateBadges sets it from a tap, and onMove case 0 steps it back after a
	 * removal.
	 */
	private int focusIndex;

	/**
	 * Horizontal marquee offset in pixels for the focused row's text. recycle adds 2 to it on each
	 * call, and loadLabel resets it to 0 whenever the focus label is rebuilt.
	 */
	private int scrollOffset;

	/**
	 * How many pixels the focused text overflows its column, plus padding, as set by loadLabel. A
	 * value of 0 or less stops the marquee in recycle.
	 */
	private int maxScroll;

	/**
	 * Pixel height of one row: 50 by default and 70 in mode 2. Row y positions, hit tests and the
	 * scroll range all multiply by it.
	 */
	private int rowHeight;

	/**
	 * Number of rows drawn per window: the rows that fit below the header plus 3 spare rows, as
	 * computed in setMode.
	 */
	private int firstVisible;

	/**
	 * Start of the half-open row window [firstRow, lastRow) that paint draws; computeScroll keeps
	 * it at 0 or above.
	 */
	private int firstRow;

	/**
	 * Exclusive end of the drawn row window; computeScroll and setMode cap it at the item count.
	 */
	private int lastRow;

	/**
	 * Screen x of the box's left edge, which setMode centers on ImageBank.getCenterX().
	 */
	private int originX;

	/**
	 * Screen y of the box's top edge, which setMode centers on Draw.getCenterY().
	 */
	private int originY;

	/**
	 * Box width, set to three quarters of the screen width and clamped to 160..280 in setMode.
	 */
	private int width;

	/**
	 * Box height, set to four fifths of the screen height and clamped to 210..280 in setMode.
	 */
	private int height;

	/**
	 * Id 14: onMove case 14 sends an invite for the focused unit.
	 */
	private Widget titleLabel;

	/**
	 * Id 10: onMove case 10 sends clan request 15 for the focused track. It reuses the selectedBar
	 * label.
	 */
	private Widget scoreIcon;

	/**
	 * Id 4: onMove case 4 requests the focused unit's profile. It is offered in the context menus
	 * of modes 1, 0, 6, 4 and 5.
	 */
	private Widget selectedBar;

	/**
	 * Id -1 and no owner panel. setMode places it as the close button on touch screens and always
	 * sets it as rightSlot.
	 */
	private Widget background2;

	/**
	 * Touch drag scroller for the list, rebuilt by rebuildBackdrop. updateBadges and recycle feed
	 * it only on touch screens.
	 */
	private BallState backdrop;

	/**
	 * Id 5: onMove case 5 requests the previous page. Case 3 rewrites its label with a page number
	 * before showing it.
	 */
	private Widget pageIcon;

	/**
	 * Id 6: onMove case 6 requests the next page. Case 3 appends page + 2 to its label.
	 */
	private Widget leftArrow;

	/**
	 * Id 2, with the same label source as menuIcon. onMove case 2 passes menuIcon to the
	 * controller.
	 */
	private Widget rightIcon;

	/**
	 * Id 0: onMove case 0 removes the focused friend.
	 */
	private Widget menuIcon;

	/**
	 * Id 7: onMove case 7 opens the role submenu. Only members whose clan role is 125 or more get
	 * it, in mode 4.
	 */
	private Widget helpIcon;

	/**
	 * Id 1: onMove case 1 opens a private chat. updateSelection2 makes it the center soft key in
	 * mode 0.
	 */
	private Widget upArrow;

	/**
	 * Id 3: onMove case 3 opens the focused row's context menu. It is the left soft key on
	 * keypads, and tapping the already focused row fires it.
	 */
	private Widget downArrow;

	/**
	 * Id 12: onMove case 12 sends member request 14.
	 */
	private Widget infoButton;

	/**
	 * Id 11: onMove case 11 sends clan request 13 for the focused track.
	 */
	private Widget okButton;

	/**
	 * Id 8: onMove case 8 sends action 18. Only roles of 126 or more get it, in mode 4.
	 */
	private Widget nextButton;

	/**
	 * Position within frameSequence for animated clan icons. paint advances it every 6 ticks.
	 */
	private byte frameIndex6;

	/**
	 * Ping-pong order over a three-frame, 18-pixel strip. With a length of 4 the index cycles 0,
	 * 1, 2, 3, so the frames shown are 0, 1, 2, 1.
	 */
	private byte[] frameSequence;

	/**
	 * Id 13: onMove case 13 sends request 4 with an empty name. It is offered in the mode 0 menu.
	 */
	private Widget hintLabel;

	static
	{
		// Runs once when the class loads, before any panel exists.
		StaticGuards.ensureCapacity(64);
		StaticGuards.warmUp();
	}

	/**
	 * Sets the row defaults and builds every command widget with the id its onMove case handles.
	 * Width, height and the row window stay 0 until setMode runs, so setMode must come before the
	 * first paint.
	 */
	public BoardPanel()
	{
		rowHeight = 50;
		firstVisible = 0;
		originX = 0;
		originY = 0;
		frameSequence = (new byte[] {
            0, 1, 2, 1
        });
		background2 = new Widget(EntryUtil.backgroundLabel(), -1);
		upArrow = new Widget(ImageBank.upArrowLabel(), 1, this);
		downArrow = new Widget(ByteReader.downArrowLabel(), 3, this);
		selectedBar = new Widget(ImageBank.selectedBarLabel(), 4, this);
		pageIcon = new Widget(ImageBank.pageIconLabel(), 5, this);
		leftArrow = new Widget(ImageBank.leftArrowLabel(), 6, this);
		menuIcon = new Widget(Draw.menuIconLabel(), 0, this);
		rightIcon = new Widget(Draw.menuIconLabel(), 2, this);
		helpIcon = new Widget(StaticGuards.helpIconLabel(), 7, this);
		nextButton = new Widget(RenderBridge.nextButtonLabel(), 8, this);
		scoreIcon = new Widget(ImageBank.selectedBarLabel(), 10, this);
		okButton = new Widget(StaticGuards.okButtonLabel(), 11, this);
		infoButton = new Widget(ImageBank.infoButtonLabel(), 12, this);
		hintLabel = new Widget(Accessors.hintLabelText(), 13, this);
		titleLabel = new Widget(Accessors.titleLabelText(), 14, this);
	}

	/**
	 * Each static getter casts its Object argument to BoardPanel and returns the field only when
	 * its guard comparison holds; otherwise it returns null. The comparisons differ from getter to
	 * getter (>= 0, <= 0, < 0, > 0).
	 */
	public static Widget getTitleLabel(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).titleLabel;
		else
			return null;
	}

	public static Widget getScoreIcon(Object obj)
	{
		if(RenderBridge.guard() <= 0)
			return ((BoardPanel) obj).scoreIcon;
		else
			return null;
	}

	public static Widget getSelectedBar(Object obj)
	{
		if(StringDecoder.guard() < 0)
			return ((BoardPanel) obj).selectedBar;
		else
			return null;
	}

	public static Widget getBackground2(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).background2;
		else
			return null;
	}

	public static BallState getBackdrop(Object obj)
	{
		if(ByteReader.guard() < 0)
			return ((BoardPanel) obj).backdrop;
		else
			return null;
	}

	public static Widget getPageIcon(Object obj)
	{
		if(StringDecoder.guard() <= 0)
			return ((BoardPanel) obj).pageIcon;
		else
			return null;
	}

	public static Widget getRightIcon(Object obj)
	{
		if(EntryUtil.guard() < 0)
			return ((BoardPanel) obj).rightIcon;
		else
			return null;
	}

	/**
	 * Int getters follow the same pattern but return 0 when their guard fails. A 0 row height
	 * would make the divisions in setMode, computeScroll and updateBadges fail.
	 */
	public static int getLastRow(Object obj)
	{
		if(Draw.guard() > 0)
			return ((BoardPanel) obj).lastRow;
		else
			return 0;
	}

	public static Widget getOkButton(Object obj)
	{
		if(Accessors.guard() > 0)
			return ((BoardPanel) obj).okButton;
		else
			return null;
	}

	public static byte[] getFrameSequence(Object obj)
	{
		if(RenderBridge.guard() <= 0)
			return ((BoardPanel) obj).frameSequence;
		else
			return null;
	}

	/**
	 * Returns the shared encoded table rather than a per-instance field; every decodeString call
	 * in this class reads slices of it by offset and length.
	 */
	public static short[] getEncodedStrings()
	{
		if(EntryUtil.guard() <= 0)
			return encodedStrings;
		else
			return null;
	}

	public static Widget getHelpIcon(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).helpIcon;
		else
			return null;
	}

	public static int getScrollOffset(Object obj)
	{
		if(Accessors.guard() >= 0)
			return ((BoardPanel) obj).scrollOffset;
		else
			return 0;
	}

	/**
	 * Casts its argument to Image rather than to BoardPanel, and returns ImageAsset.frameHeight of
	 * that image.
	 */
	public static int getImageHeight(Object obj)
	{
		if(RenderBridge.guard() <= 0)
			return ImageAsset.frameHeight((Image) obj);
		else
			return 0;
	}

	public static int getRowHeight(Object obj)
	{
		if(GuardedAccessors.guard() > 0)
			return ((BoardPanel) obj).rowHeight;
		else
			return 0;
	}

	public static Widget getLeftArrow(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).leftArrow;
		else
			return null;
	}

	public static Widget getHintLabel(Object obj)
	{
		if(FieldAccessors.guard() > 0)
			return ((BoardPanel) obj).hintLabel;
		else
			return null;
	}

	public static int getHeight(Object obj)
	{
		if(GuardedAccessors.guard() > 0)
			return ((BoardPanel) obj).height;
		else
			return 0;
	}

	public static Widget getInfoButton(Object obj)
	{
		if(Draw.guard() > 0)
			return ((BoardPanel) obj).infoButton;
		else
			return null;
	}

	public static int getOriginX(Object obj)
	{
		if(EntryUtil.guard() < 0)
			return ((BoardPanel) obj).originX;
		else
			return 0;
	}

	public static int getOriginY(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).originY;
		else
			return 0;
	}

	/**
	 * Reads the static singleton without creating it; getInstance builds on top of this.
	 */
	public static BoardPanel peekInstance()
	{
		if(ByteReader.guard() <= 0)
			return instance;
		else
			return null;
	}

	public static Widget getDownArrow(Object obj)
	{
		if(EntryUtil.guard() < 0)
			return ((BoardPanel) obj).downArrow;
		else
			return null;
	}

	public static Widget getMenuIcon(Object obj)
	{
		if(StaticGuards.guard() > 0)
			return ((BoardPanel) obj).menuIcon;
		else
			return null;
	}

	public static Widget getNextButton(Object obj)
	{
		if(Accessors.guard() >= 0)
			return ((BoardPanel) obj).nextButton;
		else
			return null;
	}

	public static Widget getUpArrow(Object obj)
	{
		if(GuardedAccessors.guard() > 0)
			return ((BoardPanel) obj).upArrow;
		else
			return null;
	}

	public static int getMaxScroll(Object obj)
	{
		if(GuardedAccessors.guard() > 0)
			return ((BoardPanel) obj).maxScroll;
		else
			return 0;
	}

	public static byte getFrameIndex(Object obj)
	{
		if(ByteReader.guard() < 0)
			return ((BoardPanel) obj).frameIndex6;
		else
			return 0;
	}

	public static int getFirstVisible(Object obj)
	{
		if(StringDecoder.guard() < 0)
			return ((BoardPanel) obj).firstVisible;
		else
			return 0;
	}

	public static int getFirstRow(Object obj)
	{
		if(FieldAccessors.guard() >= 0)
			return ((BoardPanel) obj).firstRow;
		else
			return 0;
	}

	public static int getWidth(Object obj)
	{
		if(StringDecoder.guard() <= 0)
			return ((BoardPanel) obj).width;
		else
			return 0;
	}

	public static int getFocusIndex(Object obj)
	{
		if(StringDecoder.guard() <= 0)
			return ((BoardPanel) obj).focusIndex;
		else
			return 0;
	}

	/**
	 * Static bridge into the private drawCells. The index argument is passed on but drawCells does
	 * not read it.
	 */
	public static void drawCellsOn(Object obj, Object canvas, int index)
	{
		if(Draw.guard() >= 0)
			((BoardPanel) obj).drawCells((TileRenderer) canvas, index);
	}

	/**
	 * Rebuilds the static labels from slices of encodedStrings and resets staticReady.
	 */
	public static void _cinitclone()
	{
		sharedLabel = new ObjectList(Draw.decodeString(getEncodedStrings(), 25, 23, 475));
		new ObjectList(GuardedAccessors.decodeString(getEncodedStrings(), 48, 23, 1410));
		staticReady = false;
	}

	/**
	 * Clears static state, so the next getInstance call builds a fresh panel.
	 */
	public static void _clears()
	{
		instance = null;
		sharedLabel = null;
		staticReady = false;
	}

	/**
	 * Returns the cached panel, or creates and stores one. Because it checks through peekInstance,
	 * a failing guard there makes every call build and store a new panel.
	 */
	public static BoardPanel getInstance()
	{
		BoardPanel panel;
		if(peekInstance() == null)
		{
			panel = new BoardPanel();
			instance = panel;
		} else
		{
			panel = peekInstance();
		}
		return panel;
	}

	/**
	 * Draws the Unit rows from firstRow up to lastRow for every mode except 3. paint has already
	 * translated and clipped to the list area below the header.
	 */
	private void drawCells(TileRenderer canvas, int index)
	{
		// The focus highlight is drawn before the scroll translate, so it subtracts scrollY
		// itself. Example: focus 2, row height 50 and scrollY 30 give y = -30 + 5 + 100 + 1 = 76,
		// with height 49, leaving a 1-pixel gap for the divider.
		FieldAccessors.setColor(canvas, -6517641);
		Draw.fillRect(canvas, 3, (-ImageBank.getScrollY(Accessors.getScroller()) + 5) + getFocusIndex(this) * getRowHeight(this) + 1, getWidth(this) - 6, getRowHeight(this) - 1);
		// From here on, drawing uses list coordinates, shifted up by the current vertical scroll.
		Draw.translate(canvas, 0, -ImageBank.getScrollY(Accessors.getScroller()));
		int first = getFirstRow(this);
		int step = getRowHeight(this);
		// The first row drawn starts 5 pixels below its slot; for example, firstRow 3 at height 50
		// gives y = 155.
		int y = first * step + 5;
		for(int row = getFirstRow(this); row < getLastRow(this); row++)
		{
			// The window may reach past the list, so indexes below 0 or beyond the last item are
			// skipped without moving y.
			if(row < 0)
				continue;
			if(row >= EntryUtil.size(StaticGuards.getItems(this)))
				continue;
			Unit unit = (Unit) EntryUtil.elementAt(StaticGuards.getItems(this), row);
			// A level of -1 marks a heading row: only the name is drawn, and a divider follows
			// unless this is the last item.
			if(ImageBank.getLevel(unit) == -1)
			{
				GuardedAccessors.drawUnitName(unit, canvas, 50, y + 5);
				y += getRowHeight(this);
				if(row >= EntryUtil.size(StaticGuards.getItems(this)) - 1)
					continue;
				FieldAccessors.setColor(canvas, EntryUtil.getColors()[4]);
				Draw.fillRect(canvas, 4, y, getWidth(this) - 8, 1);
			} else
			{
				// Avatar plus status sprite: frame 2 is used when the status is 0, otherwise frame
				// 0.
				FieldAccessors.drawAvatar(unit, canvas, 20, y + 40, 0);
				int frame = 0;
				if(GuardedAccessors.getStatus(unit) == 0)
					frame = 2;
				ByteReader.drawFrame(StaticGuards.getStatusSprites(), frame, 40, y + 10, 0, 3, canvas);
				// Rows for other players use the plain name. The player's own row is formatted
				// with a suffix, and when the player has a clan its icon is drawn and the name
				// shifts right by 16 pixels.
				if(StaticGuards.compare(StaticGuards.getName(unit), StaticGuards.getName(ByteReader.getPlayer())) != 0)
				{
					GuardedAccessors.drawUnitName(unit, canvas, 50, y + 5);
				} else
				{
					String name = Draw.formatName(unit, StringDecoder.decodeString(getEncodedStrings(), 71, 3, 1443));
					int offset = 0;
					if(ImageBank.getClan(unit) != null)
					{
						offset = 16;
						Draw.drawClanIcon(unit, canvas, 59, y + 5 + 6, -1);
					}
					RenderBridge.drawString(canvas, name, offset + 50, y + 5, 0, 0);
				}
				int textX;
				// For the focused row only, the clip narrows to start at x = 35 and the text moves
				// left by scrollOffset, so long text scrolls inside the column.
				if(row == getFocusIndex(this))
				{
					ImageBank.setClip(canvas, 35, ImageBank.getScrollY(Accessors.getScroller()), getWidth(this) - 40, getHeight(this) - ByteReader.getHeaderHeight());
					textX = 40 - getScrollOffset(this);
				} else
				{
					textX = 40;
				}
				// In mode 6 the level line sits at y + 35 and the description at y + 20. Levels
				// below 4 index the level-name table in the highlight font; 4 and above show level
				// + 1 as a number in the normal font.
				if(Accessors.getMode(this) == 6)
				{
					if(ImageBank.getLevel(unit) < 4)
						StaticGuards.drawText(RenderBridge.getHighlightFont(), canvas, Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), ByteReader.decodeString(getEncodedStrings(), 74, 1, 3071)), RenderBridge.getLevelNames()[ImageBank.getLevel(unit)])), textX, y + 35, 0, true);
					else
						StaticGuards.drawText(Accessors.getNormalFont(), canvas, Draw.bufferToString(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), StaticGuards.decodeString(getEncodedStrings(), 75, 1, 1025)), ImageBank.getLevel(unit) + 1)), textX, y + 35, 0, true);
					StaticGuards.drawText(Accessors.getNormalFont(), canvas, FieldAccessors.getUnitDescription(unit), textX, y + 20, 0, true);
				} else
				{
					// Modes 4 and 5 show score and clan role; other modes show the description.
					// Mode 1 also adds the same level line that mode 6 uses.
					if(Accessors.getMode(this) == 4 || Accessors.getMode(this) == 5)
					{
						StaticGuards.drawText(Accessors.getNormalFont(), canvas, Draw.bufferToString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(RenderBridge.scorePrefix())), StaticGuards.getScore(unit))), textX, y + 20, 0, true);
						StaticGuards.drawText(Accessors.getNormalFont(), canvas, GuardedAccessors.roleName(Accessors.getRole(ImageBank.getClan(unit))), textX, y + 35, 0, true);
					} else
					{
						StaticGuards.drawText(Accessors.getNormalFont(), canvas, FieldAccessors.getUnitDescription(unit), textX, y + 20, 0, true);
					}
					if(Accessors.getMode(this) == 1)
					{
						if(ImageBank.getLevel(unit) < 4)
							StaticGuards.drawText(RenderBridge.getHighlightFont(), canvas, Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), Accessors.decodeString(getEncodedStrings(), 76, 1, 792)), RenderBridge.getLevelNames()[ImageBank.getLevel(unit)])), textX, y + 35, 0, true);
						else
							StaticGuards.drawText(Accessors.getNormalFont(), canvas, Draw.bufferToString(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), GuardedAccessors.decodeString(getEncodedStrings(), 77, 1, 938)), ImageBank.getLevel(unit) + 1)), textX, y + 35, 0, true);
					}
				}
				// Restores the wider list clip that paint set up before the next row, which is
				// drawn unshifted.
				if(row == getFocusIndex(this))
					ImageBank.setClip(canvas, 5, ImageBank.getScrollY(Accessors.getScroller()), getWidth(this) - 10, getHeight(this) - ByteReader.getHeaderHeight());
				// y moves down one row; the divider is drawn under every row except the last item.
				y += getRowHeight(this);
				if(row < EntryUtil.size(StaticGuards.getItems(this)) - 1)
				{
					FieldAccessors.setColor(canvas, EntryUtil.getColors()[4]);
					Draw.fillRect(canvas, 4, y, getWidth(this) - 8, 1);
				}
			}
		}

	}

	/**
	 * Configures the panel for a list kind and must run after the items are set. The order
	 * matters: rowHeight is needed for firstVisible, and the origins are needed for
	 * rebuildBackdrop. Example on a 240x320 screen: width = 180 and height = 64 << 2 = 256, both
	 * inside their clamps.
	 */
	public final void setMode(byte b0)
	{
		mode = b0;
		rowHeight = 50;
		if(Accessors.getMode(this) == 2)
			rowHeight = 70;
		width = (EntryUtil.getScreenWidth() / 4) * 3;
		height = (StaticGuards.getScreenHeight() / 5) << 2;
		if(getWidth(this) < 160)
			width = 160;
		else if(getWidth(this) > 280)
			width = 280;
		if(getHeight(this) < 210)
			height = 210;
		else if(getHeight(this) > 280)
			height = 280;
		originX = ImageBank.getCenterX() - getWidth(this) / 2;
		originY = Draw.getCenterY() - getHeight(this) / 2;
		focusIndex = 0;
		// Rows that fit below the header plus 3. Example: a height of 256 with a 30-pixel header
		// gives 226 / 50 + 3 = 7.
		firstVisible = (getHeight(this) - ByteReader.getHeaderHeight()) / getRowHeight(this) + 3;
		// With an empty list, focus data, the scroller and the row window are left untouched;
		// paint then shows the empty-list text.
		if(EntryUtil.size(StaticGuards.getItems(this)) > 0)
		{
			FieldAccessors.refreshLabel(this);
			rebuildBackdrop();
			firstRow = 0;
			lastRow = getFirstVisible(this);
			if(getLastRow(this) > EntryUtil.size(StaticGuards.getItems(this)))
				lastRow = EntryUtil.size(StaticGuards.getItems(this));
			FieldAccessors.refreshCommands(this);
		}
		if(EntryUtil.isTouchScreen())
			EntryUtil.placeButton(getBackground2(this), getOriginX(this) + getWidth(this) - 12, getOriginY(this) + 10, StaticGuards.getCloseIcon(), EntryUtil.emptyString());
		// The close widget always becomes the right soft key, even on keypad devices where it is
		// not placed on screen.
		rightSlot = getBackground2(this);
	}

	/**
	 * Handles only direction -1. When the parent is the main screen, the parent is re-parented to
	 * its own parent; otherwise the view switches back to the parent. The base class still gets
	 * the event afterwards.
	 */
	@Override
	public final void onScroll(int direction, int scrollSpeed)
	{
		switch(direction)
		{
		case -1: 
			if(Draw.getParent(this) == Accessors.getMainScreen())
				StaticGuards.setParent(Draw.getParent(this), Draw.getParent(Draw.getParent(this)));
			else
				Accessors.switchTo(Draw.getParent(this));
			break;
		}
		super.onScroll(direction, scrollSpeed);
	}

	/**
	 * Draws the parent first so the panel overlays it, and skips everything else when it is not
	 * the current screen. The box frame and title come next, then drawing is translated and
	 * clipped to the list area below the header.
	 */
	@Override
	public final void paint(TileRenderer canvas)
	{
		if(Draw.getParent(this) != null)
			StaticGuards.paintScreen(Draw.getParent(this), canvas);
		if(FieldAccessors.getCurrentScreen() != this)
			return;
		FieldAccessors.resetGraphics(canvas);
		Accessors.drawPanel(canvas, getOriginX(this), getOriginY(this), getWidth(this), getHeight(this), GuardedAccessors.getPanelTitle(this));
		Draw.translate(canvas, getOriginX(this), getOriginY(this) + ByteReader.getHeaderHeight());
		ImageBank.setClip(canvas, 3, 0, getWidth(this), getHeight(this) - ByteReader.getHeaderHeight());
		if(StaticGuards.getItems(this) != null)
		{
			// The labelled block lets both the mode-3 loop and the drawCells path leave with break
			// cells, skipping the empty-list text that follows.
			cells:
			{
				if(EntryUtil.size(StaticGuards.getItems(this)) > 0)
				{
					// Mode 3 draws TrackInfo rows inline instead of through drawCells, using the
					// same highlight and scroll-translate steps.
					if(Accessors.getMode(this) == 3)
					{
						FieldAccessors.setColor(canvas, -6517641);
						Draw.fillRect(canvas, 3, (-ImageBank.getScrollY(Accessors.getScroller()) + 5) + getFocusIndex(this) * getRowHeight(this) + 1, getWidth(this) - 6, getRowHeight(this) - 1);
						Draw.translate(canvas, 0, -ImageBank.getScrollY(Accessors.getScroller()));
						int first = getFirstRow(this);
						int step = getRowHeight(this);
						int row = getFirstRow(this);
						int y = first * step + 5;
						while(true)
						{
							if(row >= getLastRow(this))
								break cells;
							TrackInfo track = (TrackInfo)EntryUtil.elementAt(StaticGuards.getItems(this), row);
							// A clan level of -1 marks a heading row, drawn as a name only with no
							// divider.
							if(FieldAccessors.getClanLevel(track) == -1)
							{
								StaticGuards.drawText(RenderBridge.getHighlightFont(), canvas, Accessors.getClanName(track), 20, y + 5, 0, true);
								y += getRowHeight(this);
							} else
							{
								SpriteFrame sprite = ByteReader.findIcon(ByteReader.getIconId(track));
								if(EntryUtil.getImage(sprite) != null)
								{
									// A strip three frames high is animated through frameSequence
									if(getImageHeight(GuardedAccessors.imageOf(EntryUtil.getImage(sprite))) / 18 == 3)
									{
										// Advances the animation every 6 ticks. The zero-length
										// check keeps the modulo from dividing by 0.
										if(FieldAccessors.getTick() % 6 == 0)
										{
											int count = getFrameSequence(this).length;
											if(count == 0)
												count = 1;
											frameIndex6 = (byte)((getFrameIndex(this) + 1) % count);
										}
										RenderBridge.drawRegion(canvas, EntryUtil.getImage(sprite), 0, getFrameSequence(this)[getFrameIndex(this)] * 18, 18, 18, 0, 9, y + 11, 3);
									} else
									{
										Draw.drawImage(canvas, EntryUtil.getImage(sprite), 9, y + 11, 3);
									}
								}
								// The player's own clan is drawn with the highlighted string
								// routine; other clans use the highlight font. Both join the clan
								// name, a decoded separator and the tag.
								if(ImageBank.getClan(ByteReader.getPlayer()) != null && StaticGuards.compare(Accessors.getClanName(ImageBank.getClan(ByteReader.getPlayer())), Accessors.getClanName(track)) == 0)
									RenderBridge.drawHighlightedString(canvas, Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Accessors.getClanName(track))), EntryUtil.decodeString(getEncodedStrings(), 78, 3, 1687)), Draw.getTag(track))), 20, y + 5, 0);
								else
									StaticGuards.drawText(RenderBridge.getHighlightFont(), canvas, Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Accessors.getClanName(track))), ByteReader.decodeString(getEncodedStrings(), 82, 3, 397)), Draw.getTag(track))), 20, y + 5, 0, true);
								StaticGuards.drawText(Accessors.getNormalFont(), canvas, EntryUtil.getClanDescription(track), 10, y + 20, 0, true);
								// Same level rule as for units: below 4 the level is looked up by
								// name, otherwise it is shown as the number level + 1.
								if(FieldAccessors.getClanLevel(track) < 4)
									StaticGuards.drawText(RenderBridge.getHighlightFont(), canvas, Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), StringDecoder.decodeString(getEncodedStrings(), 81, 1, 612)), RenderBridge.getLevelNames()[FieldAccessors.getClanLevel(track)])), 10, y + 35, 0, true);
								else
									StaticGuards.drawText(Accessors.getNormalFont(), canvas, Draw.bufferToString(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.levelPrefix())), StaticGuards.decodeString(getEncodedStrings(), 85, 1, 1987)), FieldAccessors.getClanLevel(track) + 1)), 10, y + 35, 0, true);
								y += getRowHeight(this);
								if(row < EntryUtil.size(StaticGuards.getItems(this)) - 1)
								{
									FieldAccessors.setColor(canvas, EntryUtil.getColors()[4]);
									Draw.fillRect(canvas, 4, y, getWidth(this) - 8, 1);
								}
							}
							row++;
						}
					}
					// Every mode except 3 with a non-empty list ends up here and then leaves the
					// block.
					drawCellsOn(this, canvas, 5);
					break cells;
				}
				if(Accessors.getMode(this) == 0)
					StaticGuards.drawText(Accessors.getNormalFont(), canvas, Accessors.noFriendsText(), getWidth(this) / 2, 5, 2, true);
				else
					StaticGuards.drawText(Accessors.getNormalFont(), canvas, EntryUtil.emptyListText(), getWidth(this) / 2, 5, 2, true);
			}
			// Soft keys from the base paint are drawn only when no popup menu, dialog or popup is
			// up, the panel is current and the app is not busy.
			if(!GuardedAccessors.isShowing(Draw.getPopupMenu()) && EntryUtil.getDialog() == null && FieldAccessors.getCurrentScreen() == this && !Accessors.isBusy() && GuardedAccessors.getPopup() == null)
				super.paint(canvas);
		}
	}

	/**
	 * Per-frame update. It refreshes the parent screen and advances the marquee. Example: with
	 * maxScroll 60 the offset runs 0, 2, ..., 60, then 62 wraps to 0.
	 */
	@Override
	public final void recycle()
	{
		ByteReader.updateScreen(Draw.getParent(this));
		if(getMaxScroll(this) > 0)
		{
			scrollOffset = getScrollOffset(this) + 2;
			if(getScrollOffset(this) > getMaxScroll(this))
				scrollOffset = 0;
		}
		if(EntryUtil.size(StaticGuards.getItems(this)) > 0)
		{
			// Touch screens with a backdrop scroll by drag; otherwise the key scroller is stepped.
			// If the scroller has not reached its target, the row window is recomputed.
			if(EntryUtil.isTouchScreen() && getBackdrop(this) != null)
				Accessors.updateDrag(getBackdrop(this));
			else
				Accessors.updateScroll(Accessors.getScroller());
			if(ImageBank.getScrollY(Accessors.getScroller()) != RenderBridge.getTargetY(Accessors.getScroller()))
				GuardedAccessors.recomputeScroll(this);
		} else
		if(Accessors.getCenterCommand(this) != null || Draw.getLeftCommand(this) != null)
		{
			centerSlot = null;
			leftSlot = null;
		}
	}

	/**
	 * Dispatches command ids from the widgets; param carries the extra value of role widgets. Most
	 * cases act on the item at focusIndex.
	 */
	@Override
	public final void onMove(int type, int param)
	{
		switch(type)
		{
		default:
			break;

		// Removes the focused friend on the server with request type 3, then locally. Focus steps
		// back one place (it stays at 0 if already there), and when the list empties, the commands
		// that need a row are cleared.
		case 0:
			{
				Unit unit = (Unit)EntryUtil.elementAt(Accessors.getFriendList(), getFocusIndex(this));
				Draw.sendRequest(StaticGuards.getService(), (byte)3, StaticGuards.getName(unit));
				GuardedAccessors.removeElementAt(Accessors.getFriendList(), getFocusIndex(this));
				if(getFocusIndex(this) > 0)
					focusIndex = getFocusIndex(this) - 1;
				if(EntryUtil.size(Accessors.getFriendList()) == 0)
				{
					leftSlot = null;
					centerSlot = null;
				}
				ImageBank.refreshFriends();
				break;
			}

		case 3:
			{
				// Modes 0, 1 and 6 share one context menu. Mode 0 adds chat, the id 2 command and
				// id 13. Modes other than 6 add the profile entry only for an online (status 1),
				// non-heading row that is not the player's own. Mode 6 adds profile and invite for
				// any non-heading row that is not the player's own.
				if(Accessors.getMode(this) == 1 || Accessors.getMode(this) == 0 || Accessors.getMode(this) == 6)
				{
					ObjectList menu = new ObjectList(Accessors.decodeString(getEncodedStrings(), 86, 16, 1470));
					if(Accessors.getMode(this) == 0)
					{
						GuardedAccessors.addItem(menu, getUpArrow(this));
						GuardedAccessors.addItem(menu, getRightIcon(this));
						GuardedAccessors.addItem(menu, getHintLabel(this));
					}
					if(Accessors.getMode(this) != 6 && getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
					{
						Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
						if(unit != null && GuardedAccessors.getStatus(unit) == 1 && ImageBank.getLevel(unit) != -1 && StaticGuards.compare(StaticGuards.getName(unit), StaticGuards.getName(ByteReader.getPlayer())) != 0)
							GuardedAccessors.addItem(menu, getSelectedBar(this));
					}
					if(Accessors.getMode(this) == 6)
					{
						Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
						if(unit != null && ImageBank.getLevel(unit) != -1 && StaticGuards.compare(StaticGuards.getName(unit), StaticGuards.getName(ByteReader.getPlayer())) != 0)
						{
							GuardedAccessors.addItem(menu, getSelectedBar(this));
							GuardedAccessors.addItem(menu, getTitleLabel(this));
						}
					}
					// A page value of 99 hides paging. A previous entry appears when the page is
					// not 0, and a next entry when it is 0 or more. For example, page 0 offers
					// only next, labelled with 2.
					if(StaticGuards.getPage(this) != 99)
					{
						if(StaticGuards.getPage(this) != 0)
						{
							getPageIcon(this).label = Draw.bufferToString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(ImageBank.pageIconLabel())), GuardedAccessors.normalizePage(StaticGuards.getPage(this))));
							GuardedAccessors.addItem(menu, getPageIcon(this));
						}
						if(StaticGuards.getPage(this) >= 0)
						{
							getLeftArrow(this).label = Draw.bufferToString(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(ImageBank.leftArrowLabel())), StaticGuards.getPage(this) + 2));
							GuardedAccessors.addItem(menu, getLeftArrow(this));
						}
					}
					StaticGuards.showMenu(Draw.getPopupMenu(), menu, 2, StaticGuards.getListMenuTitle(), false, null);
				} else
				if(Accessors.getMode(this) == 5 || Accessors.getMode(this) == 4)
				{
					if(getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
					{
						Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
						if(StaticGuards.compare(StaticGuards.getName(unit), StaticGuards.getName(ByteReader.getPlayer())) != 0)
						{
							ObjectList menu = new ObjectList(Accessors.decodeString(getEncodedStrings(), 102, 17, 1503));
							if(Accessors.getMode(this) == 4)
							{
								if(Accessors.getRole(ImageBank.getClan(ByteReader.getPlayer())) >= 125)
								{
									GuardedAccessors.addItem(menu, getHelpIcon(this));
									if(Accessors.getRole(ImageBank.getClan(ByteReader.getPlayer())) >= 126)
										GuardedAccessors.addItem(menu, getNextButton(this));
								}
								GuardedAccessors.addItem(menu, getInfoButton(this));
							}
							if(unit != null && GuardedAccessors.getStatus(unit) == 1 && ImageBank.getLevel(unit) != -1 && StaticGuards.compare(StaticGuards.getName(unit), StaticGuards.getName(ByteReader.getPlayer())) != 0)
							{
								GuardedAccessors.addItem(menu, getSelectedBar(this));
								GuardedAccessors.addItem(menu, getUpArrow(this));
							}
							StaticGuards.showMenu(Draw.getPopupMenu(), menu, 2, FieldAccessors.getMemberMenuTitle(), false, null);
						}
					}
				} else
				if(Accessors.getMode(this) == 3 && getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
				{
					TrackInfo track = (TrackInfo)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
					if(FieldAccessors.getClanLevel(track) != -1)
					{
						ObjectList menu = new ObjectList(StaticGuards.decodeString(getEncodedStrings(), 119, 17, 1170));
						GuardedAccessors.addItem(menu, getScoreIcon(this));
						GuardedAccessors.addItem(menu, getOkButton(this));
						StaticGuards.showMenu(Draw.getPopupMenu(), menu, 2, Draw.getClanMenuTitle(), false, null);
					}
				}
				break;
			}

		// Sends role change type 4 with the role carried in param. The wait screen is shown even
		// when no unit was found.
		case 9:
			{
				Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(unit != null)
					Draw.sendRoleChange(StaticGuards.getService(), (byte)4, (byte)param, StaticGuards.getName(unit));
				GuardedAccessors.showWaiting(RenderBridge.getWaitingText());
				break;
			}

		case 10:
			{
				TrackInfo track = (TrackInfo)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(track == null || FieldAccessors.getClanLevel(track) == -1)
					break;
				EntryUtil.sendClanRequest(StaticGuards.getService(), (byte)15, Draw.getClanId(track));
				ImageBank.showWaitingWithCancel(FieldAccessors.getPleaseWaitText(), new Widget(EntryUtil.backgroundLabel(), -1));
				break;
			}

		case 2:
			Accessors.handleCommand(Draw.getController(), getMenuIcon(this));
			break;

		case 4:
			{
				if(getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
				{
					Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
					// Rankings (mode 6) send the profile flag from ByteReader.getProfileMode();
					// every other mode sends 0.
					if(unit != null && ImageBank.getLevel(unit) != -1)
						if(Accessors.getMode(this) == 6)
							ImageBank.requestProfile(StaticGuards.getService(), StaticGuards.getName(unit), ByteReader.getProfileMode());
						else
							ImageBank.requestProfile(StaticGuards.getService(), StaticGuards.getName(unit), (byte)0);
				}
				break;
			}

		case 6:
			// Next page normalizes after adding 1, while previous page normalizes before
			// subtracting 1. Both show a cancellable wait screen.
			GuardedAccessors.requestPage(StaticGuards.getService(), (byte)GuardedAccessors.normalizePage(StaticGuards.getPage(this) + 1));
			ImageBank.showWaitingWithCancel(RenderBridge.getWaitingText(), new Widget(EntryUtil.cancelLabel(), -1));
			break;

		case 5:
			GuardedAccessors.requestPage(StaticGuards.getService(), (byte)(GuardedAccessors.normalizePage(StaticGuards.getPage(this)) - 1));
			ImageBank.showWaitingWithCancel(RenderBridge.getWaitingText(), new Widget(EntryUtil.cancelLabel(), -1));
			break;

		case 7:
			{
				if(getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
				{
					Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
					if(unit != null)
					{
						// Role submenu: a role of 127 can assign 126, 126 or more can assign 125,
						// and 125 or more can assign 124 down to 122. Each entry is an id 9 widget
						// whose extra value is the role, which case 9 sends.
						ObjectList menu = new ObjectList(StaticGuards.decodeString(getEncodedStrings(), 136, 17, 1785));
						if(Accessors.getRole(ImageBank.getClan(ByteReader.getPlayer())) == 127)
							GuardedAccessors.addItem(menu, new Widget(ByteReader.getRoleNames()[1], 9, 126, this));
						if(Accessors.getRole(ImageBank.getClan(ByteReader.getPlayer())) >= 126)
							GuardedAccessors.addItem(menu, new Widget(ByteReader.getRoleNames()[2], 9, 125, this));
						if(Accessors.getRole(ImageBank.getClan(ByteReader.getPlayer())) >= 125)
						{
							GuardedAccessors.addItem(menu, new Widget(ByteReader.getRoleNames()[3], 9, 124, this));
							GuardedAccessors.addItem(menu, new Widget(ByteReader.getRoleNames()[4], 9, 123, this));
							GuardedAccessors.addItem(menu, new Widget(ByteReader.getRoleNames()[5], 9, 122, this));
						}
						StaticGuards.showMenu(Draw.getPopupMenu(), menu, 2, StaticGuards.getName(unit), false, null);
					}
				}
				break;
			}

		case 8:
			{
				Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(unit != null)
					ImageBank.sendAction(StaticGuards.getService(), (byte)18, StaticGuards.getName(unit));
				break;
			}

		case 1:
			{
				Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				// Opens a private chat with the focused unit, skipping heading rows, and then
				// shows the chat view.
				if(unit != null && ImageBank.getLevel(unit) != -1)
				{
					ImageBank.openChat(ByteReader.getChatPanel(), StaticGuards.getName(unit), EntryUtil.emptyString(), EntryUtil.emptyString(), (byte)0, true);
					ImageBank.showChat();
				}
				break;
			}

		case 11:
			{
				TrackInfo track = (TrackInfo)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(track != null && FieldAccessors.getClanLevel(track) != -1)
				{
					EntryUtil.sendClanRequest(StaticGuards.getService(), (byte)13, Draw.getClanId(track));
					ImageBank.showWaitingWithCancel(FieldAccessors.getPleaseWaitText(), new Widget(EntryUtil.backgroundLabel(), -1));
				}
				break;
			}

		case 12:
			{
				Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(unit != null)
				{
					Draw.sendMemberRequest(StaticGuards.getService(), (byte)14, StaticGuards.getName(unit));
					ImageBank.showWaitingWithCancel(FieldAccessors.getPleaseWaitText(), new Widget(EntryUtil.backgroundLabel(), -1));
				}
				break;
			}

		case 13:
			Draw.sendRequest(StaticGuards.getService(), (byte)4, EntryUtil.emptyString());
			ImageBank.showWaitingWithCancel(RenderBridge.getWaitingText(), new Widget(EntryUtil.cancelLabel(), -1));
			break;

		case 14:
			if(getFocusIndex(this) >= 0 && getFocusIndex(this) < EntryUtil.size(StaticGuards.getItems(this)))
			{
				Unit unit = (Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
				if(unit != null && ImageBank.getLevel(unit) != -1)
					FieldAccessors.sendInvite(StaticGuards.getService(), (byte)0, StaticGuards.getName(unit));
			}
			break;
		}
	}

	/**
	 * Records the screen that was current when the panel opened as its parent, which paint draws
	 * underneath and onScroll returns to.
	 */
	@Override
	public final void reset()
	{
		StaticGuards.setParent(this, FieldAccessors.getCurrentScreen());
	}

	/**
	 * Key 2 moves focus up and key 8 moves it down; each key is cleared so one press moves one
	 * row. The result is clamped against the last index.
	 */
	@Override
	public final void drawIcons()
	{
		if(EntryUtil.size(StaticGuards.getItems(this)) > 0)
		{
			int i = getFocusIndex(this);
			if(GuardedAccessors.getKeyStates()[2])
			{
				focusIndex = getFocusIndex(this) - 1;
				Accessors.clearKey(2);
			} else
			if(GuardedAccessors.getKeyStates()[8])
			{
				focusIndex = getFocusIndex(this) + 1;
				Accessors.clearKey(8);
			}
			focusIndex = StaticGuards.clamp(getFocusIndex(this), EntryUtil.size(StaticGuards.getItems(this)) - 1, false);
			// On a focus change the scroller aims to put the row near mid-box. Example: focus 5,
			// row height 50, height 256 and header 30 give 250 - 128 + 40 + 30 = 192.
			if(i != getFocusIndex(this))
			{
				FieldAccessors.refreshLabel(this);
				StaticGuards.scrollTo(Accessors.getScroller(), 0, getFocusIndex(this) * getRowHeight(this) - getHeight(this) / 2 + 40 + ByteReader.getHeaderHeight());
			}
		}
		super.drawIcons();
	}

	/**
	 * Pointer handling. It maps the pointer to a row in list coordinates; for example, scrollY
	 * 100, pointerY 200, originY 32 and header 30 give 238 / 50 = row 4.
	 */
	@Override
	public final void updateBadges()
	{
		if(EntryUtil.size(StaticGuards.getItems(this)) > 0)
		{
			if(FieldAccessors.isPointerIn(getOriginX(this), getOriginY(this) + ByteReader.getHeaderHeight(), getWidth(this), getHeight(this) - ByteReader.getHeaderHeight()))
			{
				int j = (ImageBank.getScrollY(Accessors.getScroller()) + StaticGuards.getPointerY()) - getOriginY(this) - ByteReader.getHeaderHeight();
				int i = j / getRowHeight(this);
				if(i >= 0 && i < EntryUtil.size(StaticGuards.getItems(this)))
				{
					GameState.scrollActive = false;
					// Tapping the already focused row fires the id 3 command, which opens its
					// menu; tapping another row only moves the focus. A hit past the last row
					// resets focus to 0.
					if(i == getFocusIndex(this))
					{
						Draw.fireCommand(getDownArrow(this));
					} else
					{
						focusIndex = i;
						FieldAccessors.refreshLabel(this);
					}
				} else
				{
					focusIndex = 0;
				}
				GameState.scrollActive = false;
			}
			// On touch screens the drag scroller takes the pointer, and its position is copied
			// into the key scroller so both agree.
			if(EntryUtil.isTouchScreen() && getBackdrop(this) != null)
			{
				FieldAccessors.updatePointer(getBackdrop(this));
				Accessors.getScroller().posY = ByteReader.getScrollPosition(getBackdrop(this));
			}
		}
		super.updateBadges();
	}

	/**
	 * Re-applies the same label sources the constructor used. This also removes the page numbers
	 * that onMove case 3 appended.
	 */
	public final void bindButtons()
	{
		getBackground2(this).label = EntryUtil.backgroundLabel();
		getUpArrow(this).label = ImageBank.upArrowLabel();
		getDownArrow(this).label = ByteReader.downArrowLabel();
		getSelectedBar(this).label = ImageBank.selectedBarLabel();
		getPageIcon(this).label = ImageBank.pageIconLabel();
		getLeftArrow(this).label = ImageBank.leftArrowLabel();
		getMenuIcon(this).label = Draw.menuIconLabel();
		getRightIcon(this).label = Draw.menuIconLabel();
		getHelpIcon(this).label = StaticGuards.helpIconLabel();
		getNextButton(this).label = RenderBridge.nextButtonLabel();
		getScoreIcon(this).label = ImageBank.selectedBarLabel();
		getOkButton(this).label = StaticGuards.okButtonLabel();
		getInfoButton(this).label = ImageBank.infoButtonLabel();
		getHintLabel(this).label = Accessors.hintLabelText();
		getTitleLabel(this).label = Accessors.titleLabelText();
	}

	/**
	 * Recomputes the drawn window from the scroll position, starting one row above the first
	 * visible one. Example: 10 items, window 7 and scrollY 260 give first 4 and last 11, which is
	 * past the end, so the window is pulled back to 3..10.
	 */
	public final void computeScroll()
	{
		firstRow = ImageBank.getScrollY(Accessors.getScroller()) / getRowHeight(this) - 1;
		if(getFirstRow(this) < 0)
			firstRow = 0;
		lastRow = getFirstRow(this) + getFirstVisible(this);
		if(getLastRow(this) > EntryUtil.size(StaticGuards.getItems(this)))
		{
			lastRow = EntryUtil.size(StaticGuards.getItems(this));
			firstRow = getLastRow(this) - getFirstVisible(this);
			if(getFirstRow(this) < 0)
				firstRow = 0;
		}
	}

	/**
	 * Rebuilds the marquee range for the focused row and returns early when there is no list or
	 * the focus is out of range. The text inset is 20 for tracks, 40 for units and 50 in mode 2.
	 * Example: text width 200, width 180 and inset 40 give 65, plus 25 = 90.
	 */
	public final void loadLabel()
	{
		if(StaticGuards.getItems(this) == null || getFocusIndex(this) == -1 || getFocusIndex(this) > EntryUtil.size(StaticGuards.getItems(this)) - 1)
			return;
		scrollOffset = 0;
		String text = EntryUtil.emptyString();
		int i = 0;
		if(Accessors.getMode(this) == 3)
		{
			TrackInfo track = (TrackInfo)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this));
			if(FieldAccessors.getClanLevel(track) != -1)
				text = EntryUtil.getClanDescription(track);
			i = 20;
		} else
		{
			text = FieldAccessors.getUnitDescription((Unit)EntryUtil.elementAt(StaticGuards.getItems(this), getFocusIndex(this)));
			i = 40;
		}
		if(Accessors.getMode(this) == 2)
			i = 50;
		maxScroll = EntryUtil.stringWidth(ImageBank.getSmallFont(), text) - (getWidth(this) - i) + 5;
		if(getMaxScroll(this) > 0)
			maxScroll = getMaxScroll(this) + 25;
	}

	/**
	 * On keypad devices with items, the left soft key opens the context menu and mode 0 also sets
	 * chat as the center key. With touch or an empty list, the slots are left as they are.
	 */
	public final void updateSelection2()
	{
		if(EntryUtil.size(StaticGuards.getItems(this)) <= 0 || EntryUtil.isTouchScreen())
		{
			return;
		} else
		{
			leftSlot = getDownArrow(this);
			if(Accessors.getMode(this) == 0)
				centerSlot = getUpArrow(this);
			return;
		}
	}

	/**
	 * Sets the vertical scroll range to the list height minus the box's list area plus 10.
	 * Example: 10 rows of 50, height 256 and header 30 give 500 - 256 + 40 = 284. It then rebuilds
	 * the drag scroller with the box geometry and the scroller's state.
	 */
	public final void rebuildBackdrop()
	{
		RenderBridge.setScrollRange(Accessors.getScroller(), 0, EntryUtil.size(StaticGuards.getItems(this)) * getRowHeight(this) - getHeight(this) + ByteReader.getHeaderHeight() + 10, 0, 0);
		backdrop = new BallState(getOriginX(this), getOriginY(this), getWidth(this), getHeight(this), getRowHeight(this), 0, Accessors.getScrollState(Accessors.getScroller()));
	}

}
