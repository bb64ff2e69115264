/*
 * Shows a waiting screen and decides when to leave it. reset records startTime and sets active;
 * paint draws an image, a cycling sprite frame and a seconds count; recycle, called repeatedly,
 * checks timeouts and, once the session is open, the screen active and the login done, hands over
 * to a TextListPanel or to unit and target setup, then sends packets. recycle also turns the gap
 * between FieldAccessors.getNow() and getTimeMillis() into whole seconds in elapsed. initStatics
 * fills the static widths table and clearStatics drops it.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import alneno.CoreAccessors;
import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class StatusScreen extends MenuScreen
{
	public boolean paused = false;
	private static final short codes[] = {
		1156
	};
	
	public boolean ready = false;
	public boolean active = false;
	public byte[] data;
	
	public static boolean loaded;
	private static byte[] widths;
	
	static
	{
		StaticGuards.prime(44);
		Accessors.initStatusScreen();
	}
	
	// Static-initialiser hook, reached through Accessors.initStatusScreen().
	public static void ensureInitialized()
	{
		initStatics();
	}
	
	public static void initStatics()
	{
		loaded = false;
		
		// A new array is built on each initStatics call; clearStatics sets it back to null.
		widths = new byte[] {
			2,
			0,
			3,
			2,
			3,
			2,
			6,
			2,
			2,
			2,
			6,
			5,
			5,
			5,
			6,
			4,
			4,
			3,
			6,
			8,
			8,
			8,
			8,
			8,
			8,
			4,
			4,
			4,
			6,
			3,
			3,
			3,
			6,
			1,
			1,
			1,
			5,
			5,
			5,
			5,
			5,
			5,
			8,
			8,
			8,
			8,
			5,
			6,
			5,
			5,
			5,
			2,
			5,
			0
		};
	}
	
	public static void clearStatics()
	{
		loaded = false;
		widths = null;
	}
	
	@Override
	public final void paint(TileRenderer g)
	{
		// Colour 0 fills the whole screen first, so nothing from the previous frame remains.
		CoreAccessors.setColor(g, 0);
		Draw.fill(g, 0, 0, EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
		
		if (Draw.getImage() != null)
		{
			Draw.drawImage(g, Draw.getImage(),
					ObjectAccessors.getIconKey(),
					Draw.getPosY() - 16,
					Graphics.HCENTER | Graphics.VCENTER);
			
			// The source x is (getAnimFrame() % 12) << 4, cycling twelve 16-pixel frames: frame 14
			// reads from x 32.
			FieldAccessors.drawSprite(g, ByteReader.getSpriteIndex(), 0, (CoreAccessors.getAnimFrame() % 12) << 4, 16, 16, 0,
					ObjectAccessors.getIconKey(), 
					Draw.getPosY() + ((getImageHeight(GuardedAccessors.wrapImage(Draw.getImage())) / 2) - 9), 
					Graphics.HCENTER | Graphics.VCENTER);
			
			// The count is drawn only while elapsed is positive, 6 pixels above the sprite.
			if (getElapsed(this) > 0)
				StaticGuards.drawBox(Accessors.getFont(), g, Draw.bufferToString(new StringBuffer(ByteReader.formatLong(getElapsed(this)))),
						ObjectAccessors.getIconKey(),
						Draw.getPosY() + ((getImageHeight(GuardedAccessors.wrapImage(Draw.getImage())) / 2) - 15),
						2,
						false);
		}
	}
	
	public static int getImageHeight(Object o)
	{
		return EntryUtil.guardLevel() < 0 
					? ImageAsset.frameHeight((Image)o)
					: 0;
	}
	

	public static long getStartTime(Object o)
	{
		// When the guard value is not positive this returns 0, so recycle measures the time limits
		// from time 0.
		return GuardedAccessors.getGuardValue() > 0 ? ((StatusScreen)o).startTime : 0;
	}
	
	private long startTime;
	
	
	public static long getElapsed(Object o)
	{
		return EntryUtil.guardLevel() < 0 ? ((StatusScreen)o).elapsed : 0;
	}
	
	
	private long elapsed;
	
	@Override
	public final void recycle()
	{
		// Integer division drops partial seconds: 181000 ms gives 181 and passes, 180999 ms gives
		// 180 and does not.
		if ((CoreAccessors.getTime() - getStartTime(this)) / 1000L > 180L)
		{
			if (EntryUtil.getCurrentSession() != null)
			{
				ObjectAccessors.show(Accessors.getDialog(), new Widget(StaticGuards.getMsgId(), 0));
				
				
				if (ByteReader.currentUnit() != null)
				{
					Accessors.attachUnit(ByteReader.currentUnit());
				}
			}
		}
		
		// The handover waits until at most five records are pending, unless more than 45 seconds
		// have passed since reset.
		if (GuardedAccessors.isOpen() && EntryUtil.isScreenActive(this) && StaticGuards.isLoggedIn() 
				&& (
				EntryUtil.size(StaticGuards.getPendingRecords()) <= 5
				|| (CoreAccessors.getTime() - getStartTime(this)) / 1000L > 45L)
			)
		{
			if (FieldAccessors.checkRange(FieldAccessors.getSlot(), 0, -5))
			{
				TextListPanel timer = new TextListPanel();
				GameState.timer = (timer);
				ByteReader.setScreen(timer);
				// The story's first page is loaded as it shows.
				ByteReader.repaint(timer);
				
				Accessors.setView(CoreAccessors.getMode());
			}
			else
			{
				ByteReader.deselect(ByteReader.currentUnit());
				ByteReader.currentUnit().cursorPath = null;		
				
				Accessors.attachUnit(ByteReader.currentUnit());
				
				Accessors.setTarget(ObjectAccessors.getTarget());
				FieldAccessors.selectTarget(ObjectAccessors.getTarget());
				
				if (ByteReader.countUnits(CoreAccessors.getTurn()) > 0 && FieldAccessors.canMove())
				{
					RemoteCommands.active = false;
					
					ByteReader.setText(Draw.bufferToString(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.wrapString(ObjectAccessors.getPrefix())),
						GuardedAccessors.decodeSlice(getCodes(), 0, 1, 1166))
					, CoreAccessors.getTurn())), StaticGuards.getTextCode());
				}
	
				// Division happens before multiplying: a screen height of 322 gives 80 * 3 = 240.
				GameState.idleTicks = (StaticGuards.getScreenHeight() / 4) * 3;
				ByteReader.clearState();
				
	
				if (GuardedAccessors.shouldSend(this))
				{
					// Record type 58 carries the unit's id and code twice, then 0 and its value;
					// enabledQ is set only after it is written.
					ByteReader.writeRecord(    58
											, StaticGuards.getUnitId(ByteReader.currentUnit())
											, ObjectAccessors.getUnitCode(ByteReader.currentUnit())
											, StaticGuards.getUnitId(ByteReader.currentUnit())
											, ObjectAccessors.getUnitCode(ByteReader.currentUnit())
											, 0
											, GuardedAccessors.getUnitValue(ByteReader.currentUnit()));
					ByteReader.currentUnit().enabledQ = true;
				}
	
				// The slot is cleared and flushed only at level 0, with the slot in 5..8 and
				// something pending or dirty.
				if (CoreAccessors.lookupLevel(StaticGuards.getCurrentSlot()) == 0 && FieldAccessors.checkRange(FieldAccessors.getSlot(), 5, 8)
						&& (
								Accessors.isPending()
								||
								Draw.isDirty()
						)
					)
				{
					FieldAccessors.clearSlot(FieldAccessors.getSlot());
					
					Draw.flushSlot(FieldAccessors.getSlot());
				}
			}
	
			if (FieldAccessors.isSpent(this)) {
				Draw.flushSlot(FieldAccessors.getSlot());
				
				active = false;
			}
			
			MapScene.busy = true;
			
			// A packet holding byte 12 goes out through ObjectAccessors.sendPacket.
			PacketBuilder packet = StaticGuards.newPacket();
			StaticGuards.writeByte(packet, (byte) 12);

			ObjectAccessors.sendPacket(packet);
			
			StaticGuards.writeCode(StaticGuards.newPacket(), (byte) 59);
			
			Accessors.dispatch(StaticGuards.getPacketCode());
		}
		
		boolean lapsed = false;
		
		// elapsed holds the whole seconds left until getNow(): a gap of 4500 ms gives 4.
		if (FieldAccessors.getNow() - FieldAccessors.getTimeMillis() > 0)
			elapsed = (FieldAccessors.getNow() - FieldAccessors.getTimeMillis()) / 1000;
		// Lapses only when getNow() is above zero and has been reached; otherwise, with no gap
		// left, neither branch runs and elapsed keeps its value.
		if (FieldAccessors.getNow() - FieldAccessors.getTimeMillis() <= 0 && FieldAccessors.getNow() > 0)
			lapsed = true;
		
		if (lapsed)
		{
			// Zeroing elapsed also stops paint from drawing the count.
			elapsed = 0;
			GameState.frameIndex = 0;
			
			ObjectAccessors.setKey(ObjectAccessors.getKey(), GuardedAccessors.getDefault());
			MapScene.paused = (true);
			MapScene.dirty = (true);
		}
		
		// A last time of 0 skips this; otherwise more than 15 whole seconds since it clears
		// lastActionTime and shows a notice.
		if (Draw.getLastTime() > 0 && (FieldAccessors.getTimeMillis() - Draw.getLastTime()) / 1000 > 15L)
			{
				GameState.lastActionTime = 0L;
				ObjectAccessors.showNotice(GuardedAccessors.getEvent(), new Widget(EntryUtil.getMessageId(), 16));
			}
	}
	
	@Override
	public final void reset()
	{	
		Draw.reset();
		
		super.reset();
		
		// This is the base for recycle's 180- and 45-second limits.
		startTime = CoreAccessors.getTime();
		// Waiting for the world: recycle hands over once the login and the data are in.
		active = true;
		
		ByteReader.setSession(EntryUtil.getSession());
		
		Counts.total = 0;
	}
	
	
	/** The handover has left this screen: the story panel or the map screen is current now. */
	public final boolean isSpent()
	{
		return GameState.currentScreen != this;
	}
	
	/** The player's position has not been reported since the player was made. */
	public final boolean needsPosition()
	{
		return GameState.player != null && !GameState.player.enabledQ;
	}
	
	public final static short[] getCodes() {
		// Returns codes only while ByteReader.getCount() is zero or below, otherwise null.
		return ByteReader.getCount() <= 0 ? codes : null;
	}
}
