/*
 * Draws a scaled map-style panel anchored at the right edge of the screen, with markers over it,
 * and animates the panel's size open and shut. reset fixes the start size from the target's
 * maximum, the end size from the local id's origin, and a step of one fifth of the gap. Each
 * recycle call then advances the size by one step while opening, or by two steps while closing.
 * onMove starts the close. Every field read goes through a static getter that returns the field
 * only while an external guard value lies in a set range, and otherwise returns 0, false or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.AlnenoAccessors;

public final class MovingSprite extends MenuScreen
{
	/**
	 * Current panel width in cells. paint multiplies it by scale to get pixels.
	 */
	private int posX;
	private int ignored;
	/**
	 * Open size, clamped in reset so it leaves the screen margin free.
	 */
	private int minX;
	private int minY;
	/**
	 * Per-call growth from reset, such as (70 - 20) / 5 = 10. Closing subtracts twice this.
	 */
	private int stepX;
	private int stepY;
	private int scale;
	/**
	 * Its x and y are the bounds that keep the primary-button marker inside the panel.
	 */
	private Viewport items = new Viewport();
	private Widget subItem;
	private ImageAsset image;
	// -1 idle, 0 fully opened, 1 closing, 2 closed
	private byte direction = (byte) -1;
	private boolean moving = true;
	
	/**
	 * Creates an instance only when ByteReader.getMovingSprite() reports none, storing it in
	 * GameState.partyModel, and returns what that getter then yields.
	 */
	public static MovingSprite getInstance()
	{
		if (ByteReader.getMovingSprite() == null)
			GameState.partyModel = new MovingSprite();
		return ByteReader.getMovingSprite();
	}
	
	@Override
	public final void paint(TileRenderer tileRenderer)
	{
		StaticGuards.paintScreen(Draw.asDrawable(this), tileRenderer);
		// Places the panel so that its pixel width, posX * scale, ends at the screen width. In
		// portrait it is also inset 3 pixels from the right and lifted above the bottom by 23
		// pixels plus its height.
		if (Device.isLandscape())
			Draw.drawAt(tileRenderer, Device.screenWidth() - getPosX(this) * getScale(this), 0);
		else
			Draw.drawAt(tileRenderer, Device.screenWidth() - getPosX(this) * getScale(this) - 3,
					StaticGuards.getScreenHeight() - 23 - getIgnored(this) * getScale(this));
		
		// Three filled rectangles, each one pixel smaller than the last, leave a three-ring border
		// before the content fill covers the inside.
		FieldAccessors.setColor(tileRenderer, -9164782);
		Draw.fillRect(tileRenderer, -3, -3, getPosX(this) * getScale(this) + 6,
				getIgnored(this) * getScale(this) + 6);
		FieldAccessors.setColor(tileRenderer, -470164);
		Draw.fillRect(tileRenderer, -2, -2, getPosX(this) * getScale(this) + 4,
				getIgnored(this) * getScale(this) + 4);
		FieldAccessors.setColor(tileRenderer, -12052464);
		Draw.fillRect(tileRenderer, -1, -1, getPosX(this) * getScale(this) + 2,
				getIgnored(this) * getScale(this) + 2);
		
		Support.fillRectAt(tileRenderer, 0, 0, getPosX(this) * getScale(this),
				getIgnored(this) * getScale(this));
		
		if (getImage(this) != null)
			Draw.drawImageAt(tileRenderer, getImage(this), 0, 0, 0);
		
		if (AlnenoAccessors.getLayerCount() == 2)
		{
			for (int i = 0; i < Device.size(GuardedAccessors.getTiles()); i++)
			{
				Unit unit = (Unit)Device.get(GuardedAccessors.getTiles(), i);
				
				// World positions become panel pixels by dividing by the cell size and then
				// multiplying by scale. For example, x 96 with cell 16 and scale 3 gives 18. The
				// division truncates first.
				if (Support.getUnitType(unit) == 1)
					ByteReader.drawImage(ByteReader.frame(), 11,
							Accessors.getX(unit) / Draw.getCellSize() * getScale(this),
							FieldAccessors.getY(unit) / Draw.getCellSize() * getScale(this),
							0, 3, tileRenderer);
			}
		}
		
		for (int i = 0; i < Device.size(Accessors.getChildren()); i++)
		{
			Placement entry = (Placement)Device.get(Accessors.getChildren(), i);
			// The entry's sprite kind is offset by 4 to pick its frame in the tile set.
			ByteReader.drawImage(ByteReader.frame(), AlnenoAccessors.getSpriteKind(entry) + 4,
					ByteReader.getEntryX(entry) / Draw.getCellSize() * getScale(this),
					Accessors.getEntryY(entry) / Draw.getCellSize() * getScale(this), 0, 3,
					tileRenderer);
		}
		
		TileSet set = ByteReader.frame();
		int itemKind;
		
		// Mode 4 forces frame 9 for the current target. Any other mode uses the target's own item
		// kind.
		if (AlnenoAccessors.getMode(ByteReader.currentTarget()) == 4)
			itemKind = 9;
		else
			itemKind = Accessors.itemKind(ByteReader.currentTarget());
		
		ByteReader.drawImage(set, itemKind,
				Accessors.getX(ByteReader.currentTarget()) / Draw.getCellSize() * getScale(this),
				FieldAccessors.getY(ByteReader.currentTarget()) / Draw.getCellSize() * getScale(this), 0, 3,
				tileRenderer);
		
		FieldAccessors.setColor(tileRenderer, 0xff0000ff);
		
		if (AlnenoAccessors.getItemList() != null)
		{
			for (int i = 0; i < Device.size(Draw.getEntries(AlnenoAccessors.getItemList())); i++)
			{
				ItemDef def = (ItemDef)Device.get(Draw.getEntries(AlnenoAccessors.getItemList()), i);
				
				// An item is marked only when its id matches the current target's key and its
				// command equals the local id's command.
				if (StaticGuards.matchKey(Accessors.getItemId(def), StaticGuards.toKey(ByteReader.currentTarget())) != 0
						&& Accessors.getItemCommand(def) == FieldAccessors.getCommand(StaticGuards.getLocalId()))
				{
					ByteReader.drawImage(ByteReader.frame(), 10,
							FieldAccessors.getItemX(def) / Draw.getCellSize() * getScale(this),
							ByteReader.getItemY(def) / Draw.getCellSize() * getScale(this), 0, 3, tileRenderer);
				}
			}
		}
		
		if (ByteReader.getPrimaryButton() != null
				&& FieldAccessors.getSlotKind(ByteReader.getPrimaryButton()) == FieldAccessors.getCommand(StaticGuards.getLocalId()))
		{
			int x = Draw.getSlotX(ByteReader.getPrimaryButton());
			int y = Accessors.getSlotY(ByteReader.getPrimaryButton());
			int drawX = x;
			
			// keep the marker inside the map frame
			if (drawX < Device.getX(getItems(this)) + 3)
				drawX = Device.getX(getItems(this)) + 3;
			
			if (drawX > Device.getX(getItems(this)) + getPosX(this) * getScale(this) - 3)
				drawX = Device.getX(getItems(this)) + getPosX(this) * getScale(this) - 3;
			
			int drawY = y;
			
			if (drawY < Support.getY(getItems(this)) + 3)
				drawY = Support.getY(getItems(this)) + 3;
			
			if (drawY > Support.getY(getItems(this)) + getIgnored(this) * getScale(this)
					- 3)
				drawY = Support.getY(getItems(this)) + getIgnored(this) * getScale(this)
						- 3;
			
			// The frame advances once every two cycles and wraps by the frame count.
			ByteReader.drawImage(Draw.currentFrame(),
					FieldAccessors.getCycle() / 2 % Device.frameCount(Draw.currentFrame()), drawX, drawY, 0,
					3, tileRenderer);
		}
		
		// The clip is reset last, after every marker has been drawn.
		FieldAccessors.resetClip(tileRenderer);
	}
	
	@Override
	public final void recycle()
	{
		// State 2 is finished. The image is dropped and the screen is unregistered, so no later
		// calls animate it.
		if (getDirection(this) == 2)
		{
			image = null;
			GuardedAccessors.unregister(Draw.asDrawable(this));
		}
		else if (getDirection(this) == 1)
		{
			if (getPosX(this) > StaticGuards.getMaxX(ByteReader.getTarget()))
			{
				// Closing shrinks by 2 * stepX and clamps to the maximum. With a step of 10, 70
				// goes to 50, then 30, then 10, which is clamped to 20, so it is closed in three
				// calls.
				posX = getPosX(this) - (getStepX(this) << 1);
				if (getPosX(this) <= StaticGuards.getMaxX(ByteReader.getTarget()))
				{
					posX = StaticGuards.getMaxX(ByteReader.getTarget());
					direction = 2;
				}
			}
			if (getIgnored(this) > StaticGuards.getMaxY(ByteReader.getTarget()))
			{
				ignored = getIgnored(this) - (getStepY(this) << 1);
				if (getIgnored(this) <= StaticGuards.getMaxY(ByteReader.getTarget()))
				{
					ignored = StaticGuards.getMaxY(ByteReader.getTarget());
					direction = 2;
				}
			}
		}
		else
		{
			// States -1 and 0 both grow here. Once open, the size equals min, so nothing changes.
			// Either axis reaching its end sets state 0.
			if (getPosX(this) < getMinX(this))
			{
				posX = getPosX(this) + getStepX(this);
				if (getPosX(this) >= getMinX(this))
				{
					posX = getMinX(this);
					direction = 0;
				}
			}
			if (getIgnored(this) < getMinY(this))
			{
				ignored = getIgnored(this) + getStepY(this);
				if (getIgnored(this) >= getMinY(this))
				{
					ignored = getMinY(this);
					direction = 0;
				}
			}
		}
		// After the slot is cleared, the first set flag releases the sub-widget, selects that
		// index and ends the call. Later flags are not checked.
		ByteReader.clearSlot(Draw.asDrawable(this));
		for (int i = 0; i < Accessors.flags().length; i++)
		{
			if (Accessors.flags()[i])
			{
				Draw.release(getSubItem(this));
				GuardedAccessors.select(i);
				return;
			}
		}
	}
	
	@Override
	public final void onMove(int key, int action)
	{
		switch (key)
		{
			case -1:
				// A panel that never needed to animate, because reset found it already at full
				// size, skips the closing phase and finishes at once.
				if (!isMoving(this))
				{
					direction = 2;
					return;
				}
				// Only a fully opened panel starts closing. Presses during opening are ignored.
				if (getDirection(this) == 0)
					direction = 1;
				break;
		}
	}
	
	@Override
	public final void reset()
	{
		moving = true;
		parent = Support.getDefaultParent();
		subItem = new Widget(FieldAccessors.getWidgetImage(), -1, this);
		// The animation starts from the target's maximum size and heads toward the local id's
		// origin size.
		posX = StaticGuards.getMaxX(ByteReader.getTarget());
		ignored = StaticGuards.getMaxY(ByteReader.getTarget());
		minX = GuardedAccessors.getStartX(StaticGuards.getLocalId());
		minY = Support.getOriginY(StaticGuards.getLocalId());
		if (getMinX(this) > Device.screenWidth() - ByteReader.getMargin())
			minX = Device.screenWidth() - ByteReader.getMargin();
		if (getMinY(this) > StaticGuards.getScreenHeight() - ByteReader.getMargin())
			minY = StaticGuards.getScreenHeight() - ByteReader.getMargin();
		// Integer division means a gap under 5 cells gives a step of 0.
		stepX = (getMinX(this) - getPosX(this)) / 5;
		stepY = (getMinY(this) - getIgnored(this)) / 5;
		if (Device.isLandscape())
		{
			scale = 3;
			image = StaticGuards.getImageFor(getScale(this));
		}
		else
		{
			scale = StaticGuards.getDefaultScale();
			image = Accessors.defaultImage();
		}
		// The state is reset before super.reset() runs. moving is cleared afterwards only when
		// start and end sizes already match.
		direction = (byte) -1;
		super.reset();
		if (getPosX(this) == getMinX(this) && getIgnored(this) == getMinY(this))
			moving = false;
	}
	
	@Override
	public final void updateBadges()
	{
		// When the shared state reports dirty, the sub-widget is released so it is rebuilt.
		if (GuardedAccessors.isDirty())
			Draw.release(getSubItem(this));
	}
	
	/**
	 * Like every getter below, it reads the field only when its guard condition holds, and returns
	 * a neutral value otherwise.
	 */
	public static byte getDirection(Object argObject)
	{
		return AlnenoAccessors.guardValue() <= 0 ? ((MovingSprite)argObject).direction : 0;
	}
	
	public static int getScale(Object argObject)
	{
		return AlnenoAccessors.guardValue() <= 0 ? ((MovingSprite)argObject).scale : 0;
	}
	
	public static boolean isMoving(Object argObject)
	{
		return FieldAccessors.guardValue() >= 0 ? ((MovingSprite)argObject).moving : false;
	}
	
	public static int getMinY(Object argObject)
	{
		return AlnenoAccessors.guardValue() < 0 ? ((MovingSprite)argObject).minY : 0;
	}
	
	public static int getStepX(Object argObject)
	{
		return Draw.guardValue() > 0 ? ((MovingSprite)argObject).stepX : 0;
	}
	
	public static Viewport getItems(Object argObject)
	{
		return FieldAccessors.guardValue() > 0 ? ((MovingSprite)argObject).items : null;
	}
	
	public static int getIgnored(Object argObject)
	{
		return Accessors.guardValue() >= 0 ? ((MovingSprite)argObject).ignored : 0;
	}
	
	public static int getPosX(Object argObject)
	{
		// The guard for posX requires a negative value, while most others accept zero.
		return ByteReader.guardValue() < 0 ? ((MovingSprite)argObject).posX : 0;
	}
	
	public static int getMinX(Object argObject)
	{
		return StringDecoder.guardValue() <= 0 ? ((MovingSprite)argObject).minX : 0;
	}
	
	public static int getStepY(Object argObject)
	{
		return Draw.guardValue() >= 0 ? ((MovingSprite)argObject).stepY : 0;
	}
	
	public static Widget getSubItem(Object argObject)
	{
		return AlnenoAccessors.guardValue() <= 0 ? ((MovingSprite)argObject).subItem : null;
	}
	
	public static ImageAsset getImage(Object argObject)
	{
		return ByteReader.guardValue() <= 0 ? ((MovingSprite)argObject).image : null;
	}
}
