/*
 * Sprite is an Item2 of type 9. Its constructor fills inherited fields, builds the label, notes
 * whether the registry holds an entry for its level and picks a target stack. setLayout stores the
 * cell geometry and copies four of those values into parts. draw takes one of two paths. With a
 * registry entry, it paints the first MapData's frame and steps the animation. Without one, it
 * cuts a single cell from the frame image, chosen by sampleAt. Each static accessor reads its
 * value only when a guard result falls in a set range, and otherwise returns 0, false or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.StringDecoder;
import com.oblano.Guards;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

public final class Sprite extends Item2 {
	/**
	 * Passed to StringDecoder.decode while the label is built; shortTable hands it out only when
	 * Guards.guard() is non-negative, else null.
	 */
	private static final short[] SHORT_TABLE = new short[] { 2715, 2704 };
	/**
	 * Current animation frame. draw advances it modulo the animation length and narrows it through
	 * a byte cast.
	 */
	private int frame;
	public int slot;
	public short speed;
	public short span;
	public short originX;
	public short originY;
	private short cellW;
	private short cellH;
	private short offsetX;
	private short offsetY;
	public ItemStack target;
	public short[] parts;
	public int count;
	/**
	 * Chooses the path draw takes; set only by the constructor's registry lookup.
	 */
	private boolean hasImage;
	public byte mode;
	public byte level;

	public Sprite() {}

	/**
	 * Parameters map as: id to super.count, name2 to super.level, entr to dispaySpeed, entr2 to
	 * cellCount, fps to cellIndex, pri to this.count, br to mode and level to this.level.
	 */
	public Sprite(int id, String name, int name2, int entr, int entr2, int ent, ItemStack[] itemContArr, int frameCount, short fps, int pri, byte br, byte level) {
		description = name;
		label = name;
		super.level = name2;
		super.count = id;
		state = 0;
		// With id 0 the label stays the plain name; with id 3 it becomes the name, the separator
		// and "3".
		if (GuardedAccessors.getCount(this) > 0) {
			// label followed by a decoded separator and the number
			label = Draw.asString(Draw.appendInt(EntryUtil.appendText(new StringBuffer(EntryUtil.stringOf(StaticGuards.labelOf(this))),
					StringDecoder.decode(shortTable(), 0, 2, 2747)),
					GuardedAccessors.getCount(this)));
		}
		dispaySpeed = entr;
		cellCount = entr2;
		type = 9;
		items = itemContArr;
		spanX = 14;
		shortcode = -1;
		timestamp = 0L;
		cellIndex = fps;
		flagsA = 0;
		flagsB = 0;
		counter = 0;
		// lastUpdateTime is only taken when timing is positive, so zero marks an untimed sprite.
		if (Accessors.timingOf(this) > 0) {
			lastUpdateTime = FieldAccessors.currentTime();
		} else {
			lastUpdateTime = 0L;
		}
		tier = 0;
		// This assigns Sprite's own count field, which is separate from the super.count that was
		// set from id.
		count = pri;
		{
			// The key is the decimal text of the level parameter, so level 7 looks up "7". When no
			// entry exists, hasImage keeps its default of false.
			ObjectList entries = (ObjectList) Draw.lookup(GameData.registry(), Draw.asString(Draw.appendInt(new StringBuffer(), level)));
			if (entries != null) {
				hasImage = true;
			}
		}
		mode = br;
		this.level = level;

		// GameData.prepare runs only if there are items or either timeout is positive; sortedItems
		// is reached only when items exist.
		if ((ByteReader.itemsOf(this) != null && ByteReader.itemsOf(this).length > 0) || GuardedAccessors.getTimeout(this) > 0L || EntryUtil.getTimeoutValue(this) > 0L) {
			if (ByteReader.itemsOf(this) != null && ByteReader.itemsOf(this).length > 0) {
				sortedItems(itemContArr);
			}
			GameData.prepare(this);
		}
		state = 10;
		if (ByteReader.itemsOf(this) != null && ByteReader.itemsOf(this).length > 0) {
			// A later qualifying stack overwrites an earlier one, so the last stack with type at
			// most 6 and positive quantity wins. If none qualifies, target stays null.
			for (int i = 0; i < ByteReader.itemsOf(this).length; i++) {
				ItemStack itemCont = ByteReader.itemsOf(this)[i];
				if (FieldAccessors.typeOf(itemCont) <= 6) {
					if (Draw.quantityOf(itemCont) > 0) {
						target = itemCont;
					}
				}
			}
		}
	}

	/**
	 * The style value selects the sample table, with any value outside 0 to 3 going to EntryUtil.
	 * The tick, taken modulo the length of row [dg][0], cycles through that row: a length of 4 and
	 * tick 10 give element 2.
	 */
	private int pickSample(int dg) {
		switch (GameData.styleOf(this)) {
			case 0:
				return FieldAccessors.samples()[dg][0][FieldAccessors.tick() % FieldAccessors.samples()[dg][0].length];
			case 1:
				return StringDecoder.samples()[dg][0][FieldAccessors.tick() % StringDecoder.samples()[dg][0].length];
			case 2:
				return GuardedAccessors.samples()[dg][0][FieldAccessors.tick() % GuardedAccessors.samples()[dg][0].length];
			case 3:
				return GameData.samples()[dg][0][FieldAccessors.tick() % GameData.samples()[dg][0].length];
			default:
				return EntryUtil.samples()[dg][0][FieldAccessors.tick() % EntryUtil.samples()[dg][0].length];
		}
	}

	public final void setLayout(int slot, short originX, short cellW, short cellH, short offsetX, short offsetY, short originY, short speed, short span) {
		this.slot = slot;
		this.originX = originX;
		this.originY = originY;
		this.cellW = cellW;
		this.cellH = cellH;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.speed = speed;
		this.span = span;
		// parts is rebuilt on every call. Its four values are read back through the guarded
		// accessors, so each is 0 when its guard falls outside range.
		parts = new short[4];
		EntryUtil.partsOf(this)[0] = cellWOf(this);
		EntryUtil.partsOf(this)[1] = cellHOf(this);
		EntryUtil.partsOf(this)[2] = offsetXOf(this);
		EntryUtil.partsOf(this)[3] = offsetYOf(this);
	}

	public final void draw(TileRenderer canvas, int anchorX, int anchorY, int type, int dg) {
		SpriteFrame frameDef = EntryUtil.frameDefinition((short) EntryUtil.graphicIdOf(this));
		if (hasImageOf(this)) {
			if (EntryUtil.imageOf(frameDef) != null) {
				ObjectList dustList = new ObjectList();
				ObjectList coll = (ObjectList) Draw.lookup(GameData.registry(), Draw.asString(Draw.appendInt(new StringBuffer(), EntryUtil.graphicIdOf(this))));
				if (coll == null) {
					coll = dustList;
				}
				MapData drawableDust = (MapData) EntryUtil.elementAt(coll, 0);
				boolean veryHigh = false;
				// An offset of -5 or lower counts as high and moves the painted frame 15 pixels
				// down.
				if (drawableDust != null && GuardedAccessors.verticalOffsetOf(drawableDust) <= -5) veryHigh = true;
				int dustOffsetY = 0;
				if (veryHigh) {
					dustOffsetY = 15;
				}

				Draw.drawImage(canvas, Draw.shadowImage(), anchorX, anchorY + 10, 3);
				ObjectList dust2List = new ObjectList();
					ObjectList dustColl = (ObjectList) Draw.lookup(GameData.registry(), Draw.asString(Draw.appendInt(new StringBuffer(), EntryUtil.graphicIdOf(this))));
					if (dustColl == null) {
						dustColl = dust2List;
					}

					if (EntryUtil.sizeOf(dustColl) != 0) {
						// Any exception during painting is caught and dropped, so one bad entry
						// only skips the frame and the rest of draw still runs.
						try {
							MapData pd = (MapData) EntryUtil.elementAt(dustColl, 0);
							if (pd != null) {
								ObjectList staList = (ObjectList) Draw.lookup(GameData.registry(), Draw.asString(Draw.appendInt(new StringBuffer(), EntryUtil.graphicIdOf(this))));
								if (staList != null) {
									if (frameDef != null) {
										if (EntryUtil.imageOf(frameDef) != null) {
											StaticGuards.paintFrame(pd, canvas, Draw.frameIndexOf(pd, frameOf(this), 0, 0), anchorX, anchorY + dustOffsetY, 0, EntryUtil.imageOf(frameDef));
										}
									}
								}
							}
						} catch (Exception ex){

						}
					}
		  
				ObjectList dust3List = new ObjectList();
					ObjectList dustColl2 = (ObjectList) Draw.lookup(GameData.registry(), Draw.asString(Draw.appendInt(new StringBuffer(), EntryUtil.graphicIdOf(this))));
					if (dustColl2 != null) {
						dust3List = dustColl2;
					}

				// The frame advances only when the registry list is non-empty. For example, frame
				// 3 of a 4-frame animation wraps to 0.
				if (EntryUtil.sizeOf(dust3List) > 0) {
					MapData pd2 = (MapData) EntryUtil.elementAt(dust3List, 0);
					// advance to the next animation frame, wrapping around
					this.frame = (byte)((frameOf(this) + 1) % StringDecoder.animationFrames(GuardedAccessors.animationIndexOf(pd2, 0, 0)).length);
				}
			}
		}
 		else {
			// Style 2 skips the shadow and keeps the anchor. Other styles draw the shadow 10
			// pixels below, then raise the anchor by 10.
			if (GameData.styleOf(this) != 2) {
				Draw.drawImage(canvas, Draw.shadowImage(), anchorX, anchorY + 10, 3);
				anchorY -= 10;
			}
			if (EntryUtil.imageOf(frameDef) != null) {
				// The image is split into 2 columns and rowCountOf rows. A sample value v picks
				// column v / 3 and row v % 3, so v = 4 gives column 1, row 1.
				int fh = imageHeightOf(Accessors.toImage(EntryUtil.imageOf(frameDef))) / Draw.rowCountOf(this);
				int fw = imageWidthOf(Accessors.toImage(EntryUtil.imageOf(frameDef))) / 2;

				int reversed = 0;
				// type is added to the vertical anchor as an offset.
				GuardedAccessors.drawRegion(canvas, EntryUtil.imageOf(frameDef), fw * (sampleAt(this, dg) / 3), fh * (sampleAt(this, dg) % 3), fw, fh, reversed, anchorX, anchorY + type, 33);

			}
		}
	}

	@Override
	public final void draw(TileRenderer canvas, int anchorX, int anchorY, int fxType, int dg, int posBias) {
		// Hands the six-argument call to Item2 unchanged.
		super.draw(canvas, anchorX, anchorY, fxType, dg, posBias);
	}

	/**
	 * Returns pickSample's value only when StringDecoder.guard() is negative; otherwise 0, which
	 * selects the top-left cell.
	 */
	public static int sampleAt(Object instance, int i) {
		if (StringDecoder.guard() < 0) {
			return ((Sprite)instance).pickSample(i);
		} else  {
			return 0;
		}
	}

	public static int imageWidthOf(Object object) {
		if (Draw.guard() >= 0) {
			return ImageAsset.imageWidth((Image)object);
		}else {
			return 0;
		}
	}

	public static boolean hasImageOf(Object object) {
		if (StringDecoder.guard() <= 0) {
			return ((Sprite)object).hasImage;
		}else {
			return false;
		}
	}

	public static short[] shortTable() {
		if (Guards.guard() >= 0) {
			return SHORT_TABLE;
		}else {
			return null;
		}

	}

	public static int imageHeightOf(Object object) {
		if (GuardedAccessors.guard() < 0) {
			return ImageAsset.imageHeight((Image)object);
		}else {
			return 0;
		}

	}

	public static short offsetYOf(Object object) {
		if (GuardedAccessors.guard() < 0) {
			return ((Sprite)object).offsetY;
		}else {
			return 0;
		}

	}

	public static short offsetXOf(Object object) {
		if (StringDecoder.guard() <= 0) {
			return ((Sprite)object).offsetX;
		}else {
			return 0;
		}

	}

	/**
	 * Sorting is delegated to SpriteCache; the result is null unless FieldAccessors.guard() is
	 * positive.
	 */
	public static ItemStack[] sortedItems(Object object) {
		if (FieldAccessors.guard() > 0) {
			return SpriteCache.sortEntries((ItemStack[])object);
		}else {
			return null;
		}

	}

	public static short cellHOf(Object object) {
		if (Accessors.guard() >= 0) {
			return ((Sprite)object).cellH;
		}else {
			return 0;
		}

	}

	public static int frameOf(Object object) {
		if (FieldAccessors.guard() > 0) {
			return ((Sprite)object).frame;
		}else {
			return 0;
		}

	}

	public static short cellWOf(Object object) {
		if (GuardedAccessors.guard() <= 0) {

			return ((Sprite)object).cellW;

		} else  {

			return 0;

		}
	}

    /**
     * Plain reads of the MIDP Image size with no guard applied.
     */
    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public short layer;

	/** The pet's age in hours and the limit its stat values are drawn against (the pet panel, BattleScreen mode 14). */
	public int hours;

	public int statLimit;
}
