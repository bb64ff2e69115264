/*
 * Counts down a labelled badge drawn at a fixed offset. The constructor stamps both timestamps
 * with the current time, each tick may take one life, and paint draws an icon plus the label and
 * remaining lives. Fields are read through static getters that return the field only while a value
 * from another class has the right sign, and 0 or null otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Graphics;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class Badge
{
	public Badge(int value, String string, int x, int y)
	{		
		lives = (short)value;
		label = (string);
		offsetX = x;
		offsetY = y;
		
		lastTick = FieldAccessors.getTimeMillis();
		lastDecrement = FieldAccessors.getTimeMillis();
	}
	
	
	/**
	 * tick only ever sets this to true, once lives reach zero or below.
	 */
	public boolean expired;
	
	private short lives;
	
	private String label;
	private long lastTick;
	private long lastDecrement;
	
	
	// loses one life for each full second between ticks
	public final void tick()
	{
		lastTick = FieldAccessors.getTimeMillis();
		
		// At most one life goes per call, because lastDecrement is reset to now: a call 2500 ms
		// after the last decrement takes one life, not two.
		if (getLastTick(this) - getLastDecrement(this) >= 1000)
		{
			lastDecrement = FieldAccessors.getTimeMillis();
			
			lives = (short)(getLives(this) - 1);
		}
		
		if (getLives(this) <= 0)
			expired = true;
	}
	
	
	public static long getLastTick(Object o)
	{
		return GuardedAccessors.getGuardValue() >= 0 ? ((Badge)o).lastTick : 0;
	}
	
	
	public static String getLabel(Object o)
	{
		return StaticGuards.getModeValue() > 0 ? ((Badge)o).label : null;
	}
	
	public static short getLives(Object o)
	{
		return ByteReader.getCount() < 0 ? ((Badge)o).lives : 0;
	}
	
	public static long getLastDecrement(Object o)
	{
		return Draw.getSpan() >= 0 ? ((Badge)o).lastDecrement : 0;
	}
	
	
	public final void paint(TileRenderer g)
	{	
		// The icon's centre sits half a sprite width below offsetY.
		Draw.drawImage(g, ObjectAccessors.getBadgeIcon(),
				getOffsetX(this),
				getOffsetY(this) + ByteReader.getSpriteWidth() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		
		// The text joins the label, EntryUtil.slice over entries 0 to 3 of getCodes(), and the
		// formatted lives count.
		StaticGuards.drawBox(FieldAccessors.getFont(), g, Draw.bufferToString(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.wrapString(getLabel(this))), EntryUtil.slice(getCodes(), 0, 3, 592)), Accessors.formatValue(getLives(this)))),
				getOffsetX(this),
				getOffsetY(this),
				2, false);
	}
	
	
	private int offsetX;
	private int offsetY;
	
	
	private static final short[] codes = {
		624,
		618,
		624
	};
	
	
	public static int getOffsetX(Object o)
	{
		return FieldAccessors.getRowIndex() < 0 ? ((Badge)o).offsetX : 0;
	}
	
	public static int getOffsetY(Object o)
	{
		return Accessors.getSizeHint() > 0 ? ((Badge)o).offsetY : 0;
	}
	
	
	public final static short[] getCodes() {
		return StringDecoder.getLength() < 0 ? codes : null;
	}
}
