/*
 * Holds one level's tile map and walk flags, together with static game state and text helpers
 * shared by every level. loadLevel reads the grid size, a level number and one byte per tile. It
 * reloads the three tile images and the tile-code bounds only when the level number differs from
 * ByteReader.getCurrentLevel(), then derives each cell's walk flag. loadEntities then places
 * objects and blocks the cells that each object's offset table covers, and findPath, getFlagAt and
 * tileAt read those flags. The entry sheets stay null until initStatics creates them, and
 * clearStatics nulls them again.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.GameCalls;

/**
 * The game level, including the level data
 *
 */
public final class LevelMap {
	// level map and information

	// the local player's id on this map
	public int code;
	public int scrollY;
	/**
	 * Tile columns, read as one signed byte in loadLevel, so at most 127; a cell's index is row *
	 * cols + column.
	 */
	public int cols;
	/**
	 * Tile rows, read as one signed byte in loadLevel, right after cols.
	 */
	public int rows;

	/**
	 * cols times the tile size, set in loadLevel before the scroll limits are derived.
	 */
	public int pixelWidth;
	/**
	 * rows times the tile size, set in loadLevel together with pixelWidth.
	 */
	public int pixelHeight;

	// level data containers:

	// walk flag per tile: 0 free, 1 blocked, 2 special range
	public int flagIds[];
	// tile id per tile
	public int tileIds[];

	/**
	 * Allocated in loadLevel through Draw.newMultiArray with the column count first and the row
	 * count second.
	 */
	public byte tileGrid[][];

	
	/**
	 * cols * rows from the last loadLevel; getFlagAt reads it through getTileTotal as the index
	 * bound.
	 */
	private  int tileTotal;
	
	/**
	 * Tiles that fit across the screen plus one, fixed when the instance is built; for example,
	 * screen width 240 and tile size 24 give 11, and draw adds two more tiles to this.
	 */
	private int marginX = EntryUtil.getScreenWidth()/Draw.getTileSize()+1;
	/**
	 * Vertical counterpart of marginX: screen height over tile size plus one.
	 */
	private int marginY = StaticGuards.getScreenHeight()/Draw.getTileSize()+1;
	
	
	// scroll limits

	private int offsetZ;
	/**
	 * Set in loadLevel to the total height minus the screen height; getFlagAt adds the screen
	 * height back to get its y bound, and offsetZ does the same for width.
	 */
	private int offsetX;
	// tile id bounds

	private int maxCode;
	/**
	 * Together with maxCode, bounds the tile codes read from the per-level stream. On levels below
	 * 9, codes from minCode up to but not including maxCode get walk flag 2 and are drawn animated
	 * from the HUD image.
	 */
	private int minCode;

	/**
	 * Lower bound of the animated tile range on late levels, compared as rowLimit - 1 in draw; set
	 * only for levels 9 to 14 in loadLevel.
	 */
	private int rowLimit;
	/**
	 * Exclusive upper bound of the late-level animated range in draw.
	 */
	private int bottomLimit;
	
	/**
	 * Appends the entry table to the base sheet, unless EntryUtil.countGuard() is positive.
	 */
	public LevelMap () {
		ensureLevelData();
	}
	
	/**
	 * Scans the base sheet linearly and returns the first entry whose code matches, or null.
	 * Copies appended by later constructions therefore never change the result.
	 */
	private static Sprite2 findEntry (int entryCode) {
		for (int i = 0; i < EntryUtil.size(getBaseSheet()); i++) {
			Sprite2 command = (Sprite2) EntryUtil.getAt(getBaseSheet(), i);
			if (GuardedAccessors.getEntryCode(command) == entryCode) return command;
		}

		return null;
	}

	/**
	 * Built in initStatics from slice 18..39 of the string table; null after clearStatics.
	 */
	public static ObjectList hudSheet;
	/**
	 * Built in initStatics from slice 40..55 of the string table.
	 */
	public static ObjectList iconSheet;
	/**
	 * Set to {5, 4, 1, 0} by initStatics and nulled by clearStatics.
	 */
	public static int[] sizes;

	/**
	 * Reset to 0 by initStatics, by clearStatics and at the end of every successful loadLevel.
	 */
	public static byte phase;
	private static byte toggle;
	/**
	 * 1 after initStatics and 0 after clearStatics.
	 */
	public static byte mode;
	/**
	 * -1 after initStatics. loadLevel sets it to the level byte whenever it reloads the level
	 * images.
	 */
	public static int levelId;
	/**
	 * 24 after initStatics and 0 after clearStatics.
	 */
	public static int maxLevel;

	/**
	 * Only cleared here, in clearStatics.
	 */
	public static int[] levelOffsets;

	/**
	 * score, lives, speed and flags start at 0, 0, 10 and 0 after initStatics; clearStatics sets
	 * all four to 0.
	 */
	public static int score;
	public static byte lives;
	public static byte speed;
	public static byte flags;

	/**
	 * Built in initStatics from slice 56..71 of the string table.
	 */
	public static ObjectList menuSheet;

	// Level timer and mode: the time the level ends, the label shown before the time left, alt
	// mode (only objects with cells are placed, no chests) and the enabled flag.
	public static long deadline;
	public static String deadlineLabel;
	public static boolean altMode;
	public static boolean enabled;

	// image assets

	public static ImageAsset wallSprite;	// wall tile
	public static ImageAsset floorSprite;	// floor tile
	public static ImageAsset doorSprite;	// door tile

	/**
	 * Encoded text. Every decodeString or copyText call takes a start index, a length and a third
	 * number, and the slices lie back to back; for example, initStatics uses 0..17, 18..39, 40..55
	 * and 56..71.
	 */
	private static final short stringData[] = {
		0x0520, 0x0503, 0x050d, 0x0508, 0x0521, 0x050d, 0x051c, 0x054c,
		0x051a, 0x0509, 0x050f, 0x0521, 0x050d, 0x051c, 0x0525, 0x0518,
		0x0509, 0x0501, 0x0972, 0x0951, 0x095f, 0x095a, 0x0973, 0x095f,
		0x094e, 0x091e, 0x0948, 0x095b, 0x095d, 0x096e, 0x0951, 0x0957,
		0x0950, 0x094a, 0x097d, 0x0956, 0x095f, 0x0950, 0x0959, 0x095b,
		0x0a33, 0x0a10, 0x0a1e, 0x0a1b, 0x0a32, 0x0a1e, 0x0a0f, 0x0a5f,
		0x0a12, 0x0a36, 0x0a0b, 0x0a1a, 0x0a12, 0x0a32, 0x0a1e, 0x0a0f,
		0x0428, 0x040b, 0x0405, 0x0400, 0x0429, 0x0405, 0x0414, 0x0444,
		0x0430, 0x040c, 0x0405, 0x0407, 0x040a, 0x0411, 0x040b, 0x0407,
		0x074b, 0x0b13, 0x0cf0, 0x0cfa, 0x0956, 0x082d, 0x080c, 0x051e,
		0x0993, 0x0897, 0x09d8, 0x085b, 0x0a3a, 0x0b43, 0x030c, 0x0750,
		0x01f8, 0x0836, 0x0622, 0x0a1e, 0x02ce, 0x04c7, 0x08bb, 0x02c8,
		0x0725, 0x02eb, 0x0cc5, 0x0cc6, 0x0cc0, 0x0c89, 0x0cc5, 0x0cc6,
		0x0cc8, 0x0ccd, 0x0c89, 0x0cc4, 0x0cc8, 0x0cd9, 0x0c89, 0x0c9d,
		0x034b, 0x0313, 0x0341, 0x035b, 0x034b, 0x035c, 0x0341, 0x035b,
		0x034b, 0x0a7e, 0x0a2c, 0x0a36, 0x0ae3, 0x0afe, 0x0ae4, 0x0837,
		0x0ab9, 0x0862, 0x0678, 0x0953, 0x07d0, 0x078b, 0x079e, 0x079d,
		0x0793, 0x079a, 0x07a0, 0x0796, 0x078b, 0x079a, 0x0792, 0x0a02,
		0x0a01, 0x0a07, 0x0a4e, 0x0a02, 0x0a01, 0x0a0f, 0x0a0a, 0x0a4e,
		0x0a03, 0x0a0f, 0x0a1e, 0x0a4e, 0x0a5f, 0x06e8, 0x06b3, 0x06ae,
		0x06ab, 0x06a2, 0x0952, 0x090c, 0x0912, 0x091b, 0x0939, 0x093a,
		0x0934, 0x0931, 0x0955, 0x093c, 0x0938, 0x0934, 0x0932, 0x0930,
		0x0955, 0x0921, 0x093c, 0x0939, 0x0930, 0x0955, 0x070b, 0x0750,
		0x074d, 0x0748, 0x0741, 0x0753, 0x0745, 0x0750, 0x0741, 0x0756,
		0x0885, 0x08db, 0x08c5, 0x08cc, 0x040b, 0x0450, 0x044d, 0x0448,
		0x0441, 0x047b, 0x0457, 0x0449, 0x0445, 0x0448, 0x0448, 0x0bdf,
		0x0b81, 0x0b9f, 0x0b96, 0x031c, 0x0347, 0x035a, 0x035f, 0x0356,
		0x036c, 0x035e, 0x0352, 0x0343, 0x036c, 0x035a, 0x035d, 0x0355,
		0x035c, 0x036c, 0x0c5a, 0x0c59, 0x0c5f, 0x0c16, 0x0c5a, 0x0c59,
		0x0c57, 0x0c52, 0x0c16, 0x0c5b, 0x0c57, 0x0c46, 0x0c16, 0x0c05
	};

	static {
		// Runs once when the class loads, before any static method or constructor here can use
		// StaticGuards or the accessors.
		StaticGuards.initialize(40);
		Accessors.initLevelMapStatics();
	}


	/**
	 * Entry records added by loadEntries and loadLevelData and searched by findEntry.
	 */
	private static ObjectList baseSheet;

	/**
	 * Returns the list only while StaticGuards.getStaticCount() is positive; otherwise callers
	 * such as findEntry receive null.
	 */
	public static ObjectList getBaseSheet () {
		return (StaticGuards.getStaticCount() > 0) ? baseSheet : null;
	}
	/**
	 * Returns the table only while Draw.getAvailable() is positive, so every text decode in this
	 * class depends on that count.
	 */
	public static short[] getStringData () {
		return (Draw.getAvailable() > 0) ? stringData : null;
	}

	/**
	 * Builds a fallback image when FieldAccessors.getFlagValue() is positive; otherwise it returns
	 * null, and the sprite field it replaces stays null.
	 */
	public static ImageAsset createSprite (byte id, short pid) {
		return (FieldAccessors.getFlagValue() > 0) ? newSprite(id, pid) : null;
	}

	/**
	 * Each of these static getters returns its field only when an outside counter passes its own
	 * test (> 0, <= 0, < 0 or >= 0), and 0 otherwise. For example, with getCountB() at 0,
	 * getOffsetX gives 0, so getFlagAt limits y to the screen height.
	 */
	public static int getOffsetX (Object _this) { return (GuardedAccessors.getCountB() > 0) ? ((LevelMap) _this).offsetX : 0; }
	public static int getOffsetZ (Object _this) { return (EntryUtil.countGuard() <= 0) ? ((LevelMap) _this).offsetZ : 0; }
	public static int getMaxCode (Object _this) { return (GuardedAccessors.getCountB() > 0) ? ((LevelMap) _this).maxCode : 0; }
	public static int getMinCode (Object _this) { return (EntryUtil.countGuard() < 0) ? ((LevelMap) _this).minCode : 0; }
	public static int getRowLimit (Object _this) { return (Accessors.getStatus() >= 0) ? ((LevelMap) _this).rowLimit : 0; }
	public static int getBottomLimit (Object _this) { return (StringDecoder.getState() < 0) ? ((LevelMap) _this).bottomLimit : 0; }
	public static int getTileTotal (Object _this) { return (FieldAccessors.getFlagValue() > 0) ? ((LevelMap) _this).tileTotal : 0; }

	/**
	 * loadFallback receives only the error code, the id and the level number; the returned asset
	 * is always the one constructed here.
	 */
	private static ImageAsset newSprite (byte datId, short pid) {
		ImageAsset img = new ImageAsset();
		StaticGuards.loadFallback(StaticGuards.getErrorCode(), datId, pid);
		return img;
	}

	/**
	 * Prepare the static resources for level display and entity management:
	 * Level Data
	 *
	 */
	public static void initStatics () {
		// The four sheets come from consecutive slices of the string table, each decoded through a
		// different helper class.
		baseSheet = new ObjectList(StaticGuards.decodeString(getStringData(), 0, 18, 1388));
		hudSheet = new ObjectList(StaticGuards.decodeString(getStringData(), 18, 22, 2366));

		iconSheet = new ObjectList(FieldAccessors.decodeString(getStringData(), 40, 16, 2687));
		sizes = new int[] { 5, 4, 1, 0 };

		phase = (byte) 0;
		toggle = (byte) 0;

		mode = (byte) 1;
		levelId = -1;
		maxLevel = 24;

		score = 0;
		lives = (byte) 0;
		speed = (byte) 10;
		flags = (byte) 0;

		menuSheet = new ObjectList(Draw.decodeString(getStringData(), 56, 16, 1124));
	}

	/**
	 * Clears the static resources.
	 *
	 */
	public static void clearStatics () {
		// Also nulls the level images and levelOffsets, which initStatics never sets. mode and
		// levelId end at 0 instead of 1 and -1, so this is not the state after initStatics.
		baseSheet = null;
		hudSheet = null;

		iconSheet = null;
		sizes = null;

		phase = (byte) 0;
		toggle = (byte) 0;

		mode = (byte) 0;
		levelId = 0;
		maxLevel = 0;

		levelOffsets = null;
		wallSprite = null;
		floorSprite = null;
		doorSprite = null;

		score = 0;
		lives = (byte) 0;
		speed = (byte) 0;
		flags = (byte) 0;

		menuSheet = null;
	}

	/**
	 * True for level 9 and above.
	 */
	private static boolean getCurrentLevel9 () {
		return (ByteReader.getCurrentLevel() < 9) ? false : true;
	}

	/**
	 * True only when GameCalls.getGuard() is at most 0 and the level is 9 or higher. Such levels
	 * use rowLimit/bottomLimit for animation, add AnimatedSprite2 blocks and use only walk flags 0
	 * and 1.
	 */
	public static boolean isLateLevel () {
		return (GameCalls.getGuard() <= 0) ? getCurrentLevel9() : false;
	}

	/**
	 * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives hours 1
	 * and minutes 2, and the hours branch shows only those two, dropping the 5 seconds. 125 shows
	 * minutes and seconds, 7 gets a two-character prefix from slice 74, and 45 is shown as a bare
	 * number.
	 */
	public static String formatTime (int time) {
		int seconds = time % 60;
		int totalMinutes = time / 60;
		int minutes = totalMinutes % 60;
		int hours = totalMinutes / 60;
		String text;

		if (hours > 0) {
			text = Draw.buildString(Draw.appendValue(EntryUtil.append(new StringBuffer(GuardedAccessors.intToString(hours)), Accessors.decodeString(getStringData(), 72, 1, 1905)), minutes));
		} else {
			if (minutes > 0) {
				text = Draw.buildString(Draw.appendValue(EntryUtil.append(new StringBuffer(GuardedAccessors.intToString(minutes)), ByteReader.decodeString(getStringData(), 73, 1, 2857)), seconds));
			} else {
				if (seconds < 10) {
					text = Draw.buildString(Draw.appendValue(new StringBuffer(Draw.decodeString(getStringData(), 74, 2, 3264)), seconds));
				} else {
					text = Draw.buildString(new StringBuffer(GuardedAccessors.intToString(seconds)));
				}
			}
		}
		return text;
	}

	public static String formatMillis (long currMillis) {
		// Seconds left in a one-hour window (3600000 ms) that started at currMillis. For example,
		// a start 10 minutes ago leaves 3000 seconds, or 50 minutes. Minutes are not reduced
		// modulo 60.
		long currTime = (3600000L + currMillis - GameCalls.currentTimeMillis()) / 1000L;
		String text;

		// The empty text is returned once the window has run out.
		if (currTime <= 0L) {
			text = EntryUtil.emptyText();
		} else {
			long minutes = currTime / 60L;

			// Minutes below 10 get an extra one-character prefix, and seconds below 10 get an
			// extra one-character slice before them. For example, 545 seconds gives minutes 9 and
			// seconds 5, which takes the first branch.
			if (minutes > 0L) {
				if (minutes < 10L) {
					if (currTime % 60L >= 0L && currTime % 60L < 10L) {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(Accessors.decodeString(getStringData(), 76, 1, 2406)), minutes), ByteReader.decodeString(getStringData(), 77, 1, 2071)), ByteReader.decodeString(getStringData(), 78, 1, 2108)), currTime % 60L));
					} else {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(GameCalls.decodeString(getStringData(), 79, 1, 1326)), minutes), StaticGuards.decodeString(getStringData(), 80, 1, 2473)), currTime % 60L));
					}
				} else {
					if (currTime % 60L >= 0L && currTime % 60L < 10L) {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(EntryUtil.append(new StringBuffer(ByteReader.longToString(minutes)), FieldAccessors.decodeString(getStringData(), 81, 1, 2221)), StringDecoder.decodeString(getStringData(), 82, 1, 2536)), currTime % 60L));
					} else {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(new StringBuffer(ByteReader.longToString(minutes)), EntryUtil.copyText(getStringData(), 83, 1, 2145)), currTime % 60L));
					}
				}
			} else {
				// Under a minute, only seconds are shown with a one-character suffix, plus a
				// prefix when they are below 10.
				if (currTime < 10L) {
					text = Draw.buildString(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(EntryUtil.copyText(getStringData(), 84, 1, 2570)), currTime), EntryUtil.copyText(getStringData(), 85, 1, 2864)));
				} else {
					text = Draw.buildString(EntryUtil.append(new StringBuffer(ByteReader.longToString(currTime)), Draw.decodeString(getStringData(), 86, 1, 895)));
				}
			}
		}

		return text;
	}

	/**
	 * Same layout as the one-argument version, but the window lasts delta seconds from startTime.
	 * delta * 1000 is computed in int before widening, so it wraps for delta above 2147483.
	 */
	public static String formatMillis (long startTime, int delta) {
		long currTime = (delta * 1000 + startTime - GameCalls.currentTimeMillis()) / 1000L;
		String text;

		if (currTime <= 0L) {
			text = EntryUtil.emptyText();
		} else {
			long minutes = currTime / 60L;

			if (minutes > 0L) {
				if (minutes < 10L) {
					if (currTime % 60L >= 0L && currTime % 60L < 10L) {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(Accessors.decodeString(getStringData(), 87, 1, 1888)), minutes), EntryUtil.copyText(getStringData(), 88, 1, 450)), GuardedAccessors.decodeString(getStringData(), 89, 1, 2054)), currTime % 60L));
					} else {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(Accessors.decodeString(getStringData(), 90, 1, 1554)), minutes), GameCalls.decodeString(getStringData(), 91, 1, 2596)), currTime % 60L));
					}
				} else {
					if (currTime % 60L >= 0L && currTime % 60L < 10L) {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(EntryUtil.append(new StringBuffer(ByteReader.longToString(minutes)), Draw.decodeString(getStringData(), 92, 1, 756)), StaticGuards.decodeString(getStringData(), 93, 1, 1271)), currTime % 60L));
					} else {
						text = Draw.buildString(FieldAccessors.appendNumber(EntryUtil.append(new StringBuffer(ByteReader.longToString(minutes)), GameCalls.decodeString(getStringData(), 94, 1, 2177)), currTime % 60L));
					}
				}
			} else {
				if (currTime < 10L) {
					text = Draw.buildString(EntryUtil.append(FieldAccessors.appendNumber(new StringBuffer(EntryUtil.copyText(getStringData(), 95, 1, 760)), currTime), EntryUtil.copyText(getStringData(), 96, 1, 1878)));
				} else {
					text = Draw.buildString(EntryUtil.append(new StringBuffer(ByteReader.longToString(currTime)), StaticGuards.decodeString(getStringData(), 97, 1, 664)));
				}
			}
		}
		return text;
	}

	/**
	 * Sets walk flag 1 on each cell at (offsetX + dx, offsetY + dy) for every (dx, dy) in offsets,
	 * skipping cells off the map. For example, offsets {{0,0},{1,0}} at (3,2) on a 10-column map
	 * block indexes 23 and 24. Exceptions are logged rather than thrown.
	 */
	private void markCells (int offsetX, int offsetY, int[][] offsets) {
		try {
			for (int i = 0; i < offsets.length; i++) {
				if (offsets[i][0] + offsetX >= 0
						&& offsets[i][0] + offsetX < Accessors.getCols(this)
						&& offsets[i][1] + offsetY >= 0
						&& offsets[i][1] + offsetY < ImageBank.getRows(this)) {
					EntryUtil.getFlags(this)
							[((offsets[i][1] + offsetY) * Accessors.getCols(this)) + (offsets[i][0] + offsetX)] = 1;
				}
			}
		} catch (Exception e) {
			Accessors.logMessage(FieldAccessors.decodeString(getStringData(), 98, 14, 3241));

			ImageBank.logException(e);
		}
	}

	/**
	 * Static entry point, used by loadEntities; it marks nothing when EntryUtil.countGuard() is
	 * positive.
	 */
	public static void markCellsOf (Object _this, int offsetX, int offsetY, Object offsets) {
		if (EntryUtil.countGuard() <= 0) {
			((LevelMap) _this).markCells(offsetX, offsetY, (int[][]) offsets);
		}
	}

	/**
	 * Record layout: a short count, then for each record a short code, one skipped byte, a short
	 * x, a short y, a byte len and len byte pairs of offsets. The record's position becomes the
	 * entry's first argument. Any exception is swallowed, so records already added stay in the
	 * sheet.
	 */
	public static void loadEntries (byte[] sheetData) {
		try {
			Accessors.prepareList(getBaseSheet());

			ByteArrayInputStream bais = new ByteArrayInputStream(sheetData);
			DataInputStream baseStream = new DataInputStream(bais);

			short count = FieldAccessors.readShort(baseStream);

			for (short i = 0; i < count; i++) {
				short num = FieldAccessors.readShort(baseStream);

				ByteReader.readByte(baseStream);
				short x = FieldAccessors.readShort(baseStream);
				short y = FieldAccessors.readShort(baseStream);
				byte len = ByteReader.readByte(baseStream);

				int[][] coords = EntryUtil.newTable(len, 2);

				for (int j = 0; j < len; j++) {
					coords[j][0] = ByteReader.readByte(baseStream);
					coords[j][1] = ByteReader.readByte(baseStream);
				}

				Sprite2 entry = new Sprite2(i, num, x, y, coords);

				GuardedAccessors.addEntry(getBaseSheet(), entry);
			}
		} catch (Exception ex) {
		}
	}

	public static boolean isEnabled () {
		return GameCalls.checkEnabled();
	}

	/**
	 * Converts the zero-based index from ImageBank into a one-based level number.
	 */
	public static byte getLevelNumber () {
		return (byte) (ImageBank.getLevelIndex() + 1);
	}

	/**
	 * Looks up an entry only while ByteReader.peekPending() is negative, and returns null
	 * otherwise.
	 */
	public static Sprite2 lookupEntry (int id) {
		return (ByteReader.peekPending() < 0) ? findEntry(id) : null;
	}

	/**
	 * Splits milliseconds into hours (modulo 24), minutes and seconds; for example, 3723000 gives
	 * 1, 2 and 3. An all-zero result shows a fixed nine-character slice instead.
	 */
	public static String formatClock (long time) {
		int seconds = (int) (time / 1000L) % 60;
		int minutes = (int) (time / 60000L % 60L);
		int hours = (int) (time / 3600000L % 24L);
		String text;

		if (seconds <= 0 && hours <= 0 && minutes <= 0) {
			text = ByteReader.decodeString(getStringData(), 112, 9, 891);
		} else {
			text = Draw.buildString(Draw.appendValue(EntryUtil.append(Draw.appendValue(EntryUtil.append(new StringBuffer(GuardedAccessors.intToString(hours)), FieldAccessors.decodeString(getStringData(), 121, 3, 2582)), minutes), ByteReader.decodeString(getStringData(), 124, 3, 2756)), seconds));
		}

		return text;
	}

	/**
	 * Seconds until GameCalls.getDeadline(). At an hour or more it shows hours and the minutes
	 * within the hour; for example, 3725 gives 1 and 3725 % 3600 / 60 = 2. At a minute or more it
	 * shows minutes and seconds, and below that seconds alone. The text of
	 * GameCalls.getElapsedTime() is placed in front.
	 */
	public static String formatElapsed () {
		long time = (GameCalls.getDeadline() - GameCalls.currentTimeMillis()) / 1000L;
		String text;

		if (time <= 0L) {
			text = EntryUtil.emptyText();
		} else {
			long hours = time / 3600L;
			long mins = time / 60L;
			String hstr;

			if (hours > 0L) {
				hstr = Draw.buildString(EntryUtil.append(FieldAccessors.appendNumber(EntryUtil.append(new StringBuffer(ByteReader.longToString(hours)), StaticGuards.decodeString(getStringData(), 127, 1, 2143)), time % 3600L / 60L), ByteReader.decodeString(getStringData(), 128, 1, 2718)));
			} else {
				if (mins > 0L) {
					hstr = Draw.buildString(EntryUtil.append(FieldAccessors.appendNumber(EntryUtil.append(new StringBuffer(ByteReader.longToString(mins)), Draw.decodeString(getStringData(), 129, 1, 2066)), time % 60L), Draw.decodeString(getStringData(), 130, 1, 1547)));
				} else {
					hstr = Draw.buildString(EntryUtil.append(new StringBuffer(ByteReader.longToString(time)), GuardedAccessors.decodeString(getStringData(), 131, 1, 2336)));
				}
			}

			text = Draw.buildString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(GameCalls.getElapsedTime())), hstr));
		}

		return text;
	}

	/**
	 * Same record layout as loadEntries, but read from a stream opened by a name from slice
	 * 132..142. It does not call prepareList first, and it logs errors instead of swallowing them.
	 */
	private static void loadLevelData () {
		try {
			DataInputStream dis = EntryUtil.openStream(ByteReader.decodeString(getStringData(), 132, 11, 2047));
			short count = FieldAccessors.readShort(dis);

			for (short i = 0; i < count; i++) {

				short num = FieldAccessors.readShort(dis);

				ByteReader.readByte(dis);
				short x = FieldAccessors.readShort(dis);
				short y = FieldAccessors.readShort(dis);
				byte len = ByteReader.readByte(dis);

				int[][] coords = EntryUtil.newTable(len, 2);

				for (int j = 0; j < len; j++) {
					coords[j][0] = ByteReader.readByte(dis);
					coords[j][1] = ByteReader.readByte(dis);
				}

				Sprite2 entry = new Sprite2(i, num, x, y, coords);

				GuardedAccessors.addEntry(getBaseSheet(), entry);
			}
		} catch (Exception ex) {
			Accessors.logMessage(GameCalls.decodeString(getStringData(), 143, 14, 2670));
			ImageBank.logException(ex);
		}
	}

	/**
	 * Called by every constructor; it loads only when EntryUtil.countGuard() is at most 0.
	 */
	public static void ensureLevelData () {
		if (EntryUtil.countGuard() <= 0) {
			loadLevelData();
		}
	}

	/**
	 * Margins are returned only when their outside test passes, and 0 otherwise; draw then spans
	 * just two tiles past its start.
	 */
	public static int readMarginX (Object _this) { return (StringDecoder.getState() <= 0) ? ((LevelMap) _this).marginX : 0; }
	public static int readMarginY (Object _this) { return (StaticGuards.getStaticCount() > 0) ? ((LevelMap) _this).marginY : 0; }

	/**
	 * Converts pixel (x, y) to a cell index; for example, tile size 24, 20 columns and (50, 30)
	 * give 1 * 20 + 2 = 22. A point outside the map or the scroll bounds counts as blocked (1).
	 */
	public final int getFlagAt (int x, int y) {
		int index = y / Draw.getTileSize() * Accessors.getCols(this) + x / Draw.getTileSize();
		int flag;

		if (index <= getTileTotal(this) && x >= 0 && x < getOffsetZ(this) + EntryUtil.getScreenWidth() && y >= 0
				&& y < getOffsetX(this) + StaticGuards.getScreenHeight()) {
			flag = EntryUtil.getFlags(this)[index];
		} else {
			flag = 1;
		}
		return flag;
	}

	/**
	 * Shortest walk over the tile grid from tile (fromX, fromY) to tile (toX, toY), moving one tile
	 * up, down, left or right at a time over cells whose walk flag is not 1 (blocked). Only cells
	 * within limit tiles of the start on each axis are searched. The result holds one cell index
	 * (row * cols + column) per step, starting with the start cell and ending with the cell next to
	 * the goal, so its length is the number of steps; it is empty when both tiles are the same, and
	 * null when the goal cannot be reached inside that window or either tile lies off the map.
	 */
	public final short[] findPath (int fromX, int fromY, int toX, int toY, int limit) {
		// An empty map or a tile off the map has no path.
		if (cols <= 0 || rows <= 0 || flagIds == null) return null;
		if (fromX < 0 || fromY < 0 || fromX >= cols || fromY >= rows) return null;
		if (toX < 0 || toY < 0 || toX >= cols || toY >= rows) return null;
		if (fromX == toX && fromY == toY) return new short[0];

		int total = cols * rows;
		// previous cell on the shortest walk, -1 while a cell is unvisited
		int[] previous = new int[total];
		for (int i = 0; i < total; i++) previous[i] = -1;
		// Each cell is queued at most once, so total slots are always enough.
		int[] queue = new int[total];
		int head = 0;
		int tail = 0;
		int start = fromY * cols + fromX;
		int goal = toY * cols + toX;
		previous[start] = start;
		queue[tail++] = start;

		// The neighbours are tried up, right, down, then left; this order picks which of several
		// equally short walks is returned.
		int[] stepX = {0, 1, 0, -1};
		int[] stepY = {-1, 0, 1, 0};
		// The search stops as soon as the goal has a predecessor, which in breadth-first order
		// means a shortest walk.
		while (head < tail && previous[goal] == -1) {
			int cell = queue[head++];
			int cx = cell % cols;
			int cy = cell / cols;
			for (int d = 0; d < 4; d++) {
				int nx = cx + stepX[d];
				int ny = cy + stepY[d];
				if (nx < 0 || ny < 0 || nx >= cols || ny >= rows) continue;
				// Cells farther than limit from the start on either axis are never queued, even if
				// the goal lies beyond them.
				if (Math.abs(nx - fromX) > limit || Math.abs(ny - fromY) > limit) continue;
				int next = ny * cols + nx;
				if (previous[next] != -1) continue;
				// the goal cell is entered even when it is blocked, so a walk can end next to an object
				if (next != goal && (next >= flagIds.length || flagIds[next] == 1)) continue;
				previous[next] = cell;
				queue[tail++] = next;
			}
		}
		if (previous[goal] == -1) return null;

		// For example, from (0,0) to (2,0) on an open row, previous[2] = 1 and previous[1] = 0, so
		// length is 2 and the path is [0, 1]: the start and the cell next to the goal.
		int length = 0;
		for (int cell = goal; cell != start; cell = previous[cell]) length++;
		short[] path = new short[length];
		int i = length;
		for (int cell = previous[goal]; i > 0; cell = previous[cell]) {
			path[--i] = (short) cell;
			if (cell == start) break;
		}
		return path;
	}

	// blocks a width x height area centred on the tile at (x, y)
	public final void markArea (int x, int y, int width, int height) {
		if (Accessors.getCols(this) == 0) {
			cols = 1;
		}
		int index = Accessors.getTileIndex(this, x, y);

		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				if (index % Accessors.getCols(this) - width / 2 + i >= 0
						&& index % Accessors.getCols(this) - width / 2 + i < Accessors.getCols(this)
						&& index / Accessors.getCols(this) - height / 2 + j >= 0
						&& index / Accessors.getCols(this) - height / 2 + j < ImageBank.getRows(this)) {
					EntryUtil.getFlags(this)[(index / Accessors.getCols(this) - height / 2 + j)
							* Accessors.getCols(this)
							+ (index % Accessors.getCols(this) - width / 2 + i)] = 1;
				}
			}
		}
	}

	/**
	 * Same formula as getFlagAt, without bounds checks.
	 */
	public final int toTileIndex (int x, int y) {
		return y / Draw.getTileSize() * Accessors.getCols(this) + x / Draw.getTileSize();
	}

	// blocks an area starting at the tile column of (x, y), vertically centred
	public final void markAreaFrom (int x, int y, int width, int height) {
		if (Accessors.getCols(this) == 0) {
			cols = 1;
		}
		int index = Accessors.getTileIndex(this, x, y);

		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				if (index % Accessors.getCols(this) + i >= 0
						&& index % Accessors.getCols(this) + i < Accessors.getCols(this)
						&& index / Accessors.getCols(this) - height / 2 + j >= 0
						&& index / Accessors.getCols(this) - height / 2 + j < ImageBank.getRows(this)) {
					EntryUtil.getFlags(this)[(index / Accessors.getCols(this) - height / 2 + j)
							* Accessors.getCols(this) + (index % Accessors.getCols(this) + i)] = 1;
				}
			}
		}
	}

	// draws the visible tiles; tiles in the animated range alternate with the column parity every 7 frames
	public final void draw (TileRenderer g) {
		try {
			// Starts one tile above and left of the entity-list position, clamped at 0.
			int startCol = EntryUtil.getX(Accessors.getEntities()) / Draw.getTileSize() - 1;
			int startRow = ImageBank.getY(Accessors.getEntities()) / Draw.getTileSize() - 1;

			if (startCol < 0) {
				startCol = 0;
			}
			if (startRow < 0) {
				startRow = 0;
			}

			// Spans the margin plus two tiles, clamped to the map size.
			int endCol = readMarginX(this) + startCol + 2;
			int endRow = readMarginY(this) + startRow + 2;

			if (endCol > Accessors.getCols(this)) {
				endCol = Accessors.getCols(this);
			}
			if (endRow > ImageBank.getRows(this)) {
				endRow = ImageBank.getRows(this);
			}

			for (int x = startCol; x < endCol; x++) {
				// The inner row loop ends early once GuardedAccessors.isRunning() turns false.
				for (int y = startRow; y < endRow && GuardedAccessors.isRunning(); y++) {
					// Tile bytes are stored one higher than the image row, so byte 0 becomes -1
					// and is not drawn.
					int tile = Accessors.getTileBytes(this)[Accessors.getCols(this) * y + x] - 1;

					if (!isLateLevel()) {
						// At frame % 14 == 7 neither parity matches, so that frame falls through
						// to the plain tile image. The HUD source is laid out in strips of 10; for
						// example, minCode 20 and tile 33 give offset 14, so x = 1 * size and y =
						// 4 * size.
						if (tile >= getMinCode(this) - 1 && tile < getMaxCode(this) - 1
								&& ((FieldAccessors.getFrame() % 14 < 7 && x % 2 == 0)
										|| (FieldAccessors.getFrame() % 14 > 7 && x % 2 != 0))) {
							if (ImageBank.getHudImage() != null && GuardedAccessors.unwrap(ImageBank.getHudImage()) != null) {
								GameCalls.drawRegion(g, ImageBank.getHudImage(),
										(tile - (getMinCode(this) - 1)) / 10 * Draw.getTileSize(),
										Draw.getTileSize() * ((tile - (getMinCode(this) - 1)) % 10),
										Draw.getTileSize(), Draw.getTileSize(), 0,
										x * Draw.getTileSize(), y * Draw.getTileSize(), 0);
							}
							continue;
						}
					} else if (tile >= getRowLimit(this) - 1 && tile < getBottomLimit(this)
							&& ((FieldAccessors.getFrame() % 14 < 7 && x % 2 == 0)
									|| (FieldAccessors.getFrame() % 14 > 7 && x % 2 != 0))) {
						if (ImageBank.getHudImage() != null && GuardedAccessors.unwrap(ImageBank.getHudImage()) != null) {
							GameCalls.drawRegion(g, ImageBank.getHudImage(),
									(tile - (getRowLimit(this) - 1)) / 10 * Draw.getTileSize(),
									Draw.getTileSize() * ((tile - (getRowLimit(this) - 1)) % 10),
									Draw.getTileSize(), Draw.getTileSize(), 0,
									x * Draw.getTileSize(), y * Draw.getTileSize(), 0);
						}
						continue;
					}

					// Plain tiles come from one vertical strip, with tile n at y = n * size.
					if (tile > -1 && GuardedAccessors.getTileImage() != null
							&& GuardedAccessors.unwrap(GuardedAccessors.getTileImage()) != null) {
						GameCalls.drawRegion(g, GuardedAccessors.getTileImage(), 0,
								Draw.getTileSize() * tile, Draw.getTileSize(),
								Draw.getTileSize(), 0, x * Draw.getTileSize(),
								y * Draw.getTileSize(), 0);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Layout: a byte for cols, a byte for rows, a byte for the level number, then cols * rows tile
	 * bytes in row order. A missing image is replaced through createSprite, and a still-missing
	 * one is reported with 10400, 10500 or 10600 plus the level number.
	 */
	public final void loadLevel (byte[] levelData) {
		try {
			Accessors.prepareList(StaticGuards.getSpriteList());

			ByteArrayInputStream bais = new ByteArrayInputStream(levelData);
			DataInputStream dis = new DataInputStream(bais);
			this.cols = ByteReader.readByte(dis);
			this.rows = ByteReader.readByte(dis);

			byte currlevel = ByteReader.readByte(dis);

			if (ByteReader.getCurrentLevel() != currlevel) {  // nur nachladen falls noetig

				levelId = currlevel;

				wallSprite = null;
				floorSprite = null;
				doorSprite = null;

				// load wall sprite
				ImageAsset img = FieldAccessors.loadImage(Draw.buildString(EntryUtil.append(Draw.appendValue(new StringBuffer(Accessors.decodeString(getStringData(), 157, 5, 1735)), ByteReader.getCurrentLevel()), FieldAccessors.decodeString(getStringData(), 162, 4, 2428))));

				wallSprite = img;

				if (img == null || GuardedAccessors.unwrap(GuardedAccessors.getTileImage()) == null) {
					wallSprite = createSprite((byte) 100, (short) ByteReader.getCurrentLevel());
				}

				if (GuardedAccessors.getTileImage() == null || GuardedAccessors.unwrap(GuardedAccessors.getTileImage()) == null) {
					ImageBank.logWarning(Draw.getLogTag(), Draw.buildString(Draw.appendValue(new StringBuffer(EntryUtil.copyText(getStringData(), 166, 16, 2421)), ByteReader.getCurrentLevel())));
					Accessors.reportError(StaticGuards.getErrorCode(), (short) (ByteReader.getCurrentLevel() + 10400));
				}

				// load floor sprite
				img = FieldAccessors.loadImage(Draw.buildString(EntryUtil.append(Draw.appendValue(new StringBuffer(StringDecoder.decodeString(getStringData(), 182, 10, 1828)), ByteReader.getCurrentLevel()), StaticGuards.decodeString(getStringData(), 192, 4, 2219))));

				floorSprite = img;

				if (img == null || GuardedAccessors.unwrap(ImageBank.getHudImage()) == null) {
					floorSprite = createSprite((byte) 102, (short) ByteReader.getCurrentLevel());
				}

				if (ImageBank.getHudImage() == null || GuardedAccessors.unwrap(ImageBank.getHudImage()) == null) {
					Accessors.reportError(StaticGuards.getErrorCode(), (short) (ByteReader.getCurrentLevel() + 10500));
				}

				// load door sprite
				img = FieldAccessors.loadImage(Draw.buildString(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.copyText(getStringData(), 196, 11, 1060)), ByteReader.getCurrentLevel()), StaticGuards.decodeString(getStringData(), 207, 4, 3057))));

				doorSprite = img;

				if (img == null || GuardedAccessors.unwrap(ByteReader.getAltSprite()) == null) {
					doorSprite = createSprite((byte) 101, (short) ByteReader.getCurrentLevel());
				}

				if (ByteReader.getAltSprite() == null || GuardedAccessors.unwrap(ByteReader.getAltSprite()) == null) {
					Accessors.reportError(StaticGuards.getErrorCode(), (short) (ByteReader.getCurrentLevel() + 10600));
				}

				DataInputStream mDis = EntryUtil.openStream(Draw.buildString(Draw.appendValue(new StringBuffer(Accessors.decodeString(getStringData(), 211, 15, 819)), ByteReader.getCurrentLevel())));

				// minCode and maxCode come as two ints from a per-level stream. When the level
				// byte matches the current level, they and the late limits keep whatever this
				// instance held before.
				minCode = EntryUtil.readInt(mDis);
				maxCode = EntryUtil.readInt(mDis);

				// Levels 9 to 14 use fixed bounds instead of the stream values; levels 13 and 14
				// set rowLimit and bottomLimit to 0.
				if (isLateLevel()) {
					if (ByteReader.getCurrentLevel() == 9) {
						minCode = 127;

						maxCode = 19;

						rowLimit = 19;

						bottomLimit = 26;

					} else if (ByteReader.getCurrentLevel() == 10) {
						minCode = 127;

						maxCode = 5;

						rowLimit = 4;

						bottomLimit = 25;

					} else if (ByteReader.getCurrentLevel() == 11) {
						minCode = 127;

						maxCode = 21;

						rowLimit = 20;

						bottomLimit = 37;

					} else if (ByteReader.getCurrentLevel() == 12) {
						minCode = 127;

						maxCode = 34;

						rowLimit = 35;

						bottomLimit = 44;

					} else if (ByteReader.getCurrentLevel() == 13) {
						minCode = 0;

						maxCode = 47;

						rowLimit = 0;

						bottomLimit = 0;

					} else if (ByteReader.getCurrentLevel() == 14) {
						minCode = 0;

						maxCode = 26;

						rowLimit = 0;

						bottomLimit = 0;

					}

				}

			}
			// Pixel sizes first, then the scroll limits, which subtract the screen size from them.
			pixelWidth = Accessors.getCols(this) * Draw.getTileSize();
			pixelHeight = ImageBank.getRows(this) * Draw.getTileSize();

			offsetZ = ImageBank.getPixelWidth(this)
							- EntryUtil.getScreenWidth();
			offsetX = Draw.getTotalHeight(this)
							- StaticGuards.getScreenHeight();

			GameCalls.setPosition(Accessors.getEntities(), getOffsetZ(this), getOffsetX(this), GuardedAccessors.getTileX(ByteReader.getSourceId())
					- ImageBank.getMargin(), FieldAccessors.getTileY(ByteReader.getSourceId()) - Draw.getOriginY());

			// Fresh arrays replace the previous level's arrays, so every cell is rewritten by the
			// loop below.
			flagIds = new int[Accessors.getCols(this) * ImageBank.getRows(this)];

			tileIds = new int[Accessors.getCols(this) * ImageBank.getRows(this)];

			int gridCols = Accessors.getCols(this);
			int gridRows = ImageBank.getRows(this);
			tileGrid = (byte[][]) Draw.newMultiArray(ByteReader.getTypeToken(), new int[] { gridCols, gridRows });

			tileTotal = Accessors.getCols(this) * ImageBank.getRows(this);

			// For example, on levels below 9 with minCode 20 and maxCode 30, byte 25 gives flag 2,
			// 30 gives 1, 0 gives 1 and 5 gives 0. Signed bytes above 127 read as negative, so
			// they get flag 0 when both bounds are positive.
			for (int i = 0; i < Accessors.getCols(this) * ImageBank.getRows(this); i++) {
				final byte num = ByteReader.readByte(dis);

				Accessors.getTileBytes(this)[i] = num;

				if (!isLateLevel()) {

					if (num >= getMaxCode(this) || num == 0) {
						EntryUtil.getFlags(this)[i] = 1;
					} else if (num >= getMinCode(this)) {
						EntryUtil.getFlags(this)[i] = 2;
					} else {
						EntryUtil.getFlags(this)[i] = 0;
					}

				} else {
					// Late levels turn certain codes into animations placed at a fixed 24 pixels
					// per tile: level 9 maps codes 27–31 to 0–4, level 10 maps 18–19 to 5–6, and
					// level 11 maps 38–39 to 7–8.
					if (ByteReader.getCurrentLevel() == 9) {
						if (num == 27 || num == 28 || num == 29 || num == 30 || num == 31) {
							final AnimatedSprite2 blockanim = new AnimatedSprite2(num - 27, i % Accessors.getCols(this) * 24, i / Accessors.getCols(this) * 24);

							GuardedAccessors.addEntry(StaticGuards.getSpriteList(), blockanim);
						}
					} else if (ByteReader.getCurrentLevel() == 10) {
						if (num == 18 || num == 19) {
							final AnimatedSprite2 blockanim = new AnimatedSprite2(num - 18 + 5, i % Accessors.getCols(this) * 24, i / Accessors.getCols(this) * 24);

							GuardedAccessors.addEntry(StaticGuards.getSpriteList(), blockanim);
						}
					} else if (ByteReader.getCurrentLevel() == 11) {
						if (num == 38 || num == 39) {
							final AnimatedSprite2 blockanim = new AnimatedSprite2(num - 38 + 7, i % Accessors.getCols(this) * 24, i / Accessors.getCols(this) * 24);

							GuardedAccessors.addEntry(StaticGuards.getSpriteList(), blockanim);
						}
					}

					// Late levels use only two walk flags: blocked or free.
					if (num >= getMaxCode(this) || num == 0) {
						EntryUtil.getFlags(this)[i] = 1;
					} else EntryUtil.getFlags(this)[i] = 0;
				}

			}

			LevelMap.phase = (byte) 0;
		} catch (IOException ex) {
			ImageBank.logException(ex);
		}
	}

	/**
	 * Layout: a short count, then for each object a short entry code and a short x and y in tiles.
	 * An optional chest section follows, with a short count and, for each chest, two
	 * byte-length-prefixed byte strings.
	 */
	public final void loadEntities (byte[] settingsData) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(settingsData);

			DataInputStream dis = new DataInputStream(bais);

			Accessors.prepareList(Accessors.getEntityList());

			short count = FieldAccessors.readShort(dis);

			for (int i = 0; i < count; i++) {
				Sprite2 e = lookupEntry(FieldAccessors.readShort(dis));

				if (e == null) e = lookupEntry(85);  // fall back to entry 85 if the index is unknown

				Playfield ew = new Playfield(GuardedAccessors.getEntryCode(e), Draw.getWidthOf(e), StaticGuards.getHeightOf(e), ByteReader.getVariant(e), StaticGuards.getPayload(e));

				// the coordinates are in tile units
				final short ex = FieldAccessors.readShort(dis);
				// x and y are read even when the object is skipped, which keeps the stream aligned
				// for the next record.
				final short ey = FieldAccessors.readShort(dis);

				// In alt mode, objects whose offset table is empty are skipped and mark no cells.
				if (!GameCalls.isAltMode() || StaticGuards.getPayload(e).length > 0) {
					markCellsOf(this, ex, ey, StaticGuards.getPayload(e));
					Draw.setPosition(ew, ex * Draw.getTileSize(), ey * Draw.getTileSize());
					GuardedAccessors.addEntry(Accessors.getEntityList(), ew);
				}
			}

			// Chests are read only when data remains after the objects and alt mode is off; each
			// one is added only while GameCalls.isFlagSet() is false.
			if (ImageBank.readLength(dis) > 0 && !GameCalls.isAltMode()) {
				final short chestCount = FieldAccessors.readShort(dis);

				for (int i = 0; i < chestCount; i++) {
					final byte reqSize = ByteReader.readByte(dis);
					String reqType = EntryUtil.emptyText();

					for (int j = 0; j < reqSize; j++) {
						// Each byte becomes one char, so signed bytes above 127 give negative
						// values cast to char.
						reqType = Draw.buildString(FieldAccessors.appendChar(new StringBuffer(EntryUtil.valueOf(reqType)), (char) ByteReader.readByte(dis)));
					}

					final byte datLen = ByteReader.readByte(dis);
					String chestData = EntryUtil.emptyText();

					for (int j = 0; j < datLen; j++) {
						chestData = Draw.buildString(FieldAccessors.appendChar(new StringBuffer(EntryUtil.valueOf(chestData)), (char) ByteReader.readByte(dis)));
					}

					if (!GameCalls.isFlagSet()) {
						GuardedAccessors.addEntry(Accessors.getEntityList(), StaticGuards.createEntry(reqType, chestData));
					}
				}
			}

			StaticGuards.clearEntries(Accessors.getEntityList());
		} catch (Exception e) {
			Accessors.logMessage(StringDecoder.decodeString(getStringData(), 226, 14, 3126));
			ImageBank.logException(e);
		}
	}

	/** The name of the zone this map belongs to, shown in the system menu. */
	public String name;

	/**
	 * Walk flag of the cell under pixel (x, y), as getFlagAt reads it, but -1 for a point off the
	 * map instead of blocked.
	 */
	public final int tileAt (int x, int y) {
		int col = x / Draw.getTileSize();
		int row = y / Draw.getTileSize();
		// Checked before indexing, because Java division truncates toward zero; for example, x =
		// -1 gives column 0. Unlike getFlagAt, the bounds come from cols and rows directly.
		if (x < 0 || y < 0 || col >= cols || row >= rows || flagIds == null) {
			return -1;
		}
		return flagIds[row * cols + col];
	}
}
