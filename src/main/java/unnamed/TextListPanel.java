/*
 * Pages through text screens. populate builds a bottom widget once, then loads the next slot's
 * page, either as wrapped lines that scroll or into a TextBlock. Past the last slot it switches to
 * the menu screen and redraws the units. recycle moves the scroll by rowSpan per call and drops
 * the lines once they pass height, and paint draws whichever kind is active. Key 5, or a move with
 * dx -1, sets index to the slot count so the next populate leaves. initSlotCounts must run before
 * populate, because populate reads scrollIndices' length.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedHelpers;
import alneno.FieldAccessors;

/**
 * Pages a fixed set of text screens, one per slot in scrollIndices; each page either scrolls
 * wrapped text upward or is shown in a TextBlock.
 */
public final class TextListPanel extends MenuScreen
	{
	/**
	 * Wrapped lines of the current scrolling page; null when none is showing.
	 */
	private String[] text;
	private Widget tooltip;
	private static int[] scrollIndices;
	/**
	 * index is the next slot to load; rowSpan is pixels added to scroll per recycle; height is the
	 * scroll value at which the page ends.
	 */
	private int index, rowSpan, scroll, height;
	private TextBlock textBox;
	
	static
		{
		StaticGuards.registerClass(24);
		GuardedAccessors.initialize();
		}
		
	public TextListPanel()
		{
		index = 0;
		textBox = new TextBlock();
		}
		
	public static void initStatics()
		{
		scrollIndices = null;
		}
		
	public static void initSlotCounts()
		{
		// Two pages when either flag is set, otherwise three.
		scrollIndices = new int[Accessors.modeFlag() || Draw.altFlag() ? 2 : 3];
		}
	
	public static void clearStatics()
		{
		scrollIndices = null;
		}
	
	// Field readers; each returns a default value when its guard check fails
	public static int heightOf(Object o)
		{
		int height;
		if (EntryUtil.guardValue() < 0) height = ((TextListPanel) o).height;
		else height = 0;
		return height;
		}
	
	public static int rowSpanOf(Object o)
		{
		int rowSpan;
		if (GuardedHelpers.guardValue() <= 0) rowSpan = ((TextListPanel) o).rowSpan;
		else rowSpan = 0;
		return rowSpan;
		}
	
	public static int scrollOf(Object o)
		{
		int scroll;
		if (Accessors.guardValue() >= 0) scroll = ((TextListPanel) o).scroll;
		else scroll = 0;
		return scroll;
		}
	
	public static int indexOf(Object o)
		{
		int index;
		if (Accessors.guardValue() >= 0) index = ((TextListPanel) o).index;
		else index = 0;
		return index;
		}
	
	public static TextBlock textBoxOf(Object o)
		{
		TextBlock textBox;
		if (EntryUtil.guardValue() <= 0) textBox = ((TextListPanel) o).textBox;
		else textBox = null;
		return textBox;
		}
	
	public static String[] textOf(Object o)
		{
		String[] text;
		if (StaticGuards.guardValue() > 0) text = ((TextListPanel) o).text;
		else text = null;
		return text;
		}
	
	public static int[] scrollIndices()
		{
		int[] scrollIndices;
		if (StringDecoder.guardValue() < 0) scrollIndices = TextListPanel.scrollIndices;
		else scrollIndices = null;
		return scrollIndices;
		}
	
	public static Widget tooltipOf(Object o)
		{
		Widget tooltip;
		if (GuardedHelpers.guardValue() <= 0) tooltip = ((TextListPanel) o).tooltip;
		else tooltip = null;
		return tooltip;
		}
	
	public final void populate()
		{
		if (tooltipOf(this) == null)
			{
			// Built only on the first call; it sits centred just above the softkey height and
			// becomes centerSlot.
			tooltip = new Widget(Draw.labelText(), -1, this);
			tooltipOf(this).label = Draw.labelText();
			EntryUtil.layout(tooltipOf(this), ObjectAccessors.centerX(), 
						StaticGuards.screenHeight() - Accessors.softkeyHeight(), null, 
						GuardedHelpers.sizeOf(tooltipOf(this)));
			centerSlot = tooltipOf(this);
			}
		if (indexOf(this) >= scrollIndices().length)
			{
			Accessors.setScreen(ObjectAccessors.menuScreen());
			GameState.idleTicks = Draw.centerY();
			index = 0;
			
			if (ByteReader.units() != null)
				{
				for (int i = 0; i < EntryUtil.size(ByteReader.units()); i++)
					{
					Draw.drawUnit((Unit2) EntryUtil.elementAt(ByteReader.units(), i));
					ByteReader.currentUnit().facing = 1;
					}
				return;
				}
			}
		else
			{
			// Width is 220, or screen width minus 10 when narrower: a 176-wide screen gives 166.
			int w = EntryUtil.screenWidth() < 220 ? EntryUtil.screenWidth() - 10 : 220;
			// A zero slot means the page scrolls; any other value routes it to the TextBlock.
			if (scrollIndices()[indexOf(this)] == 0)
				{
				text = GuardedAccessors.wrapText(GuardedHelpers.font(), 
						ByteReader.pageTexts()[indexOf(this)], w);
				// For example, 3 lines at lineHeight 14 give height 222. With fewer than 4 lines
				// rowSpan is 2, so the page ends after 112 recycle calls.
				height = (textOf(this).length * ByteReader.lineHeight()) + 180;
				rowSpan = 1;
				if (textOf(this).length < 4) rowSpan = 2;
				}
			else FieldAccessors.setText(textBoxOf(this), ByteReader.pageTexts()[indexOf(this)], 0, 
						ObjectAccessors.centerX() - w / 2, Draw.centerY(), 220, GuardedHelpers.font());
			// index advances for either page kind.
			index = indexOf(this) + 1;
			}
		}
		
	@Override
	public final void paint(TileRenderer g)
		{
		FieldAccessors.setColor(g, 0);
		Draw.fillRect(g, 0, 0, EntryUtil.screenWidth(), StaticGuards.screenHeight());
		// The 180-high panel is centred vertically. Lines start 80 below centre and move up as
		// scroll grows. Because height adds 180, the last line ends up above the panel top before
		// the text is dropped.
		ObjectAccessors.drawPanel(g, 0, Draw.centerY() - 90, EntryUtil.screenWidth(), 180);
		if (textOf(this) != null)
			{
			for (int i = 0; i < textOf(this).length; i++)
				StaticGuards.drawString(GuardedHelpers.font(), g, textOf(this)[i], 
						ObjectAccessors.centerX(), Draw.centerY() + 80 + (ByteReader.lineHeight() * i) - scrollOf(this), 2, true);
			}
		else if (GuardedHelpers.linesOf(textBoxOf(this)) != null)
			{
			// TextBlock path: draw the block, restore g, then draw the label centred near the
			// bottom.
			StaticGuards.paintTextBox(textBoxOf(this), g);
			FieldAccessors.restore(g);
			GuardedHelpers.drawString(g, Draw.labelText(), ObjectAccessors.centerX(), StaticGuards.screenHeight()
					- ByteReader.buttonHeight() / 2 - 4, 2);
			}
		super.paint(g);
		}

	@Override
	public final void recycle()
		{
		if (textOf(this) != null)
			{
			// Once scroll passes height the lines are dropped and scroll restarts at 0 for the
			// next page.
			scroll = scrollOf(this) + rowSpanOf(this);
			if (scrollOf(this) > heightOf(this))
				{
				text = null;
				ByteReader.repaint(this);
				scroll = 0;
				}
			}
		else if (GuardedHelpers.linesOf(textBoxOf(this)) != null)
			Draw.updateTextBox(textBoxOf(this));
		}
		
	@Override
	public final void onMove(int dx, int dy)
		{
		// Only dx of -1 is acted on; dy is ignored.
		switch (dx)
			{
			case -1:
				index = scrollIndices().length;
				ByteReader.repaint(this);
				break;
			default: break;
			}
		}
		
	@Override
	public final void drawIcons()
		{
		// A press of key 5 skips every remaining page and is cleared so it fires once.
		if (Draw.pressedKeys()[5]) 
			{
			index = scrollIndices().length;
			ByteReader.repaint(this);
			ObjectAccessors.clearKey(5);
			}
			
		// The inherited icons are drawn only while a TextBlock page is active.
		if (GuardedHelpers.linesOf(textBoxOf(this)) != null) 
			{
			// Closing the TextBlock needs the key held and its text finished; clearing lines ends
			// the page.
			if (GuardedAccessors.heldKeys()[5] && GuardedHelpers.isFinished(textBoxOf(this)))
				{
				textBoxOf(this).lines = null;
				ByteReader.repaint(this);
				Accessors.clearKey(5);
				}
			super.drawIcons();
			}
		}
	}
