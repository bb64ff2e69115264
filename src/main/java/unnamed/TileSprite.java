/*
 * Loads per-sprite frame data, draws each frame's cells onto a TileRenderer, and advances frames
 * over time. A constructor sets position and mode fields, then calls loadRaw or loadFrom, which
 * build a ResourceTable through the shared cache and set animation ids. onEvent draws the current
 * frame: offsets maps the frame to a cell entry, and that entry lists the rects to copy out of the
 * sprite's image. reset moves the frame forward, picks what happens at the end of the strip from
 * columns, and updates the static throttle timestamps that all instances share.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import alneno.StaticGuards;
import alneno.Engine;
import alneno.FieldAccessors;

public final class TileSprite extends Sprite2 {

	/**
	 * Segments of this table are read through decode calls with an offset, a length and a key
	 * (0/1, 1/25, 26/8, 34/25, 59/25, 84/1, 85/1, 86/23, 109/1, 110/4), for the string-split
	 * separator, the storage key prefix and log message prefixes.
	 */
	private static final short[] codeTable = { 490, 2144, 2161, 2169, 2174,
			2148, 2096, 2165, 2166, 2166, 2161, 2149, 2148, 2175, 2096, 2174,
			2149, 2172, 2172, 2096, 2169, 2173, 2167, 2081, 2090, 2096, 736,
			741, 752, 741, 731, 737, 738, 738, 3311, 3326, 3318, 3313, 3307,
			3263, 3322, 3321, 3321, 3326, 3306, 3307, 3312, 3263, 3313, 3306,
			3315, 3315, 3263, 3318, 3314, 3320, 3246, 3237, 3263, 580, 597,
			605, 602, 576, 532, 593, 594, 594, 597, 577, 576, 603, 532, 602,
			577, 600, 600, 532, 605, 601, 595, 517, 526, 532, 2314, 1588, 3137,
			3152, 3160, 3167, 3141, 3089, 3156, 3159, 3159, 3152, 3140, 3141,
			3166, 3089, 3167, 3140, 3165, 3165, 3089, 3160, 3164, 3158, 3089,
			1988, 1974, 1973, 1973, 2030 };

	/**
	 * The four timestamps are static, so each throttle in reset is shared by every sprite with the
	 * same animId rather than kept per instance.
	 */
	private static long lastSpawnTime;
	private static long lastBreakTime;
	private static long lastDropTime;
	private static long lastAttackTime;
	/**
	 * Created by _cinitclone and set back to null by _clears.
	 */
	public static PropertyBag sharedState;

	private long startTime;
	/**
	 * Repeat budget for end-of-strip mode 3; only the constructor taking a state value sets it, so
	 * elsewhere it is 0.
	 */
	private short count;
	/**
	 * 1 for every filename-based constructor; while kind is 1 and ready is false, onEvent and
	 * reset try loading again instead of drawing or advancing.
	 */
	private byte kind;
	/**
	 * Extra pixel shift, read only by the positioned onEvent overload.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * 1 makes isActive true and 2 makes isCharged true, but only while startTime is still in the
	 * future.
	 */
	private byte flag;

	/**
	 * Set when a mode 3 strip wraps, when a mode 2 sprite's startTime has passed, or when a column
	 * mode 3 repeat budget runs out.
	 */
	public boolean done;
	private short level;
	/**
	 * Holds offsets (frame index to cell index) and cells (per-cell part bytes) that the draw
	 * loops walk.
	 */
	private ResourceTable data;
	/**
	 * Cycle counter for end-of-strip mode 0; compared with rows.
	 */
	private int index;
	/**
	 * Cleared between cycles in column modes 0 and 2, which hides the sprite because every draw
	 * path needs isLoaded.
	 */
	private boolean loaded;
	private boolean ready;
	/**
	 * Chooses the end-of-strip behaviour in reset (0 to 4); rows is its parameter: a cycle count,
	 * a number of seconds, or the argument given to ByteReader.check.
	 */
	private int columns;
	private int rows;
	private int frame;
	private long loadedAt;
	/**
	 * Both stay -1 unless updateAnimation finds the sprite id in its switch.
	 */
	private int animId;
	private int animDelay;

	static {
		StaticGuards.setup(0);
		ImageBank.initTileSprites();
	}

	/**
	 * Zeroes all four throttle timestamps and creates a new sharedState; _clears does the same but
	 * leaves sharedState null.
	 */
	public static void _cinitclone() {
		lastSpawnTime = 0L;
		lastDropTime = 0L;
		lastBreakTime = 0L;
		lastAttackTime = 0L;
		sharedState = new PropertyBag();
	}

	public static void _clears() {
		lastSpawnTime = 0L;
		lastDropTime = 0L;
		lastBreakTime = 0L;
		lastAttackTime = 0L;
		sharedState = null;
	}

	/**
	 * Builds a type-1 sprite from explicit geometry; level goes into both originX and originY,
	 * truncated to short. Loading uses loadRaw, which builds its table with no byte data.
	 */
	public TileSprite(int level, int x, int y, int ox, int oy, int cols,
			int rows) {
		animId = -1;
		index = 0;

		loaded = true;
		ready = false;
		kind = 0;
		this.type = 1;
		originX = (short) level;
		originY = (short) level;
		frameX = x;
		frameY = y;
		width = ox;
		height = oy;
		columns = cols;
		this.rows = rows;
		imageWidth = 70;
		imageHeight = 70;


		animDelay = -1;

		offsetX = 0;
		offsetY = 0;
		loadRawOf(this, null);

	}

	/**
	 * count is left at 0 here, and width, height and rows are zeroed, so under column mode 0 the
	 * index check passes on the first end-of-strip. The filename bytes become loadFrom's
	 * components; null or empty falls back to the cache and stored data.
	 */
	public TileSprite(int level, int x, int y, int ox, int oy, int xoff,
			int count, byte[] filename) {
		animId = -1;
		index = 0;
		loaded = true;
		ready = false;
		kind = 0;
		kind = 1;
		type = 1;
		originX = (short) level;
		originY = (short) level;
		frameX = x;
		frameY = y;
		this.width = 0;
		this.height = 0;
		this.columns = xoff;
		this.rows = 0;
		this.imageWidth = 70;
		this.imageHeight = 70;

		animDelay = -1;

		offsetX = 0;
		offsetY = 0;
		loadFromOf(this, filename);
	}

	/**
	 * Same as the previous constructor except that rows is fixed at 5 and state becomes the repeat
	 * budget used by column mode 3.
	 */
	public TileSprite(int level, int x, int y, int ox, int oy, int xoff,
			int count, byte[] filename, short state) {
		animId = -1;
		index = 0;
		loaded = true;
		ready = false;
		kind = 0;
		kind = 1;
		type = 1;
		originX = (short) level;
		originY = (short) level;
		this.frameX = x;
		this.frameY = y;
		this.width = 0;
		this.height = 0;
		this.columns = xoff;
		rows = 5;
		imageWidth = 70;
		imageHeight = 70;
		animDelay = -1;

		offsetX = 0;
		offsetY = 0;
		this.count = state;
		loadFromOf(this, filename);
	}

	/**
	 * Type-2 sprite with a start time and flag for isActive and isCharged, plus the pixel offsets
	 * the positioned onEvent adds.
	 */
	public TileSprite(int level, int x, int y, int ox, int oy, int xoff,
			int count, byte[] filename, long startTime, byte flag, int offx,
			int offy) {
		animId = -1;
		index = 0;
		loaded = true;
		ready = false;
		kind = 0;
		kind = 1;
		type = 2;
		originX = (short) level;
		originY = (short) level;
		frameX = x;
		frameY = y;
		width = ox;
		height = oy;
		columns = xoff;
		rows = count;
		imageWidth = 70;
		imageHeight = 70;
		this.startTime = startTime;
		this.flag = flag;
		animDelay = -1;

		offsetX = offx;
		offsetY = offy;
		loadFromOf(this, filename);
	}

	/**
	 * Type-3 sprite; width, height, columns and rows keep their default 0, so column mode 0
	 * applies at the end of the strip.
	 */
	public TileSprite(int level, int x, int y, byte[] filename) {
		animId = -1;
		index = 0;
		loaded = true;
		ready = false;
		kind = 0;
		kind = 1;
		type = 3;
		originX = (short) level;
		originY = (short) level;
		frameX = x;
		frameY = y;
		imageWidth = 70;
		imageHeight = 70;


		animDelay = -1;

		offsetX = 0;
		offsetY = 0;
		loadFromOf(this, filename);
	}

	public TileSprite(String spriteData) {
		animId = -1;
		index = 0;
		loaded = true;
		ready = false;

		kind = 0;
		type = 1;
		// parse sprite info
		String[] parts = StringUtil.split(spriteData, StaticGuards.decode(codeTable(), 0, 1,
				465));
		// At least eight separated fields are needed, otherwise indexing parts throws. Fields 2
		// and 3 are tile counts scaled by Draw.tileWidth(): with a tile width of 24, a value of 3
		// gives 72.
		originX = ImageBank.toShort(parts[0]);
		originY = ImageBank.toShort(parts[1]);
		frameX = StaticGuards.parseInt(parts[2]) * Draw.tileWidth();
		frameY = StaticGuards.parseInt(parts[3]) * Draw.tileWidth();
		width = StaticGuards.parseInt(parts[4]);
		height = StaticGuards.parseInt(parts[5]);
		columns = StaticGuards.parseInt(parts[6]);
		rows = StaticGuards.parseInt(parts[7]);
		imageWidth = 70;
		imageHeight = 70;

		animDelay = -1;

		loadRawOf(this, null);
	}

	/**
	 * Looks the key up as a decimal string in the engine cache. On a miss it builds a
	 * ResourceTable from data and stores it; on a hit the data argument is ignored.
	 */
	private static ResourceTable loadCached(int key, byte[] data) {
		ResourceTable record = (ResourceTable) Draw
				.get(Engine.cache(), Draw.asString(Draw.append(new StringBuffer(), key)));

		if (record == null) {
			record = new ResourceTable(key, data);
			Engine.put(Engine.cache(),
					Draw.asString(new StringBuffer(GuardedAccessors.name(key))), record);
		}
		return record;
	}

	/**
	 * Returns a fresh ImageAsset and, as a side effect, stores the id in the StaticGuards cache
	 * under the byte tag 111.
	 */
	public static ImageAsset createEmpty(int id) {
		ImageAsset result = new ImageAsset();
		StaticGuards.store(StaticGuards.cache(), (byte) 111, (short) id);
		return result;
	}

	/**
	 * Non-empty components are parsed directly. Otherwise the raw bytes come from the shared
	 * table, or from readBytes on a miss, and the result is kept in the table.
	 */
	private void loadFrom(byte[] components) {
		if (components == null || components.length <= 0) {
			CacheEntry3 cached = (CacheEntry3) Draw.get(Accessors
					.table(), Draw.asString(Draw.append(new StringBuffer(), Draw.id(this))));
			if (cached == null) {
				byte[] imageData = readBytesOf(this);
				// Nothing was stored for this id, so an empty entry is kept. Later calls then find
				// an entry with no bytes and skip loading, which leaves ready false until
				// expireCache removes the entry.
				if (imageData == null || imageData.length <= 0) {
					cached = new CacheEntry3(Draw.id(this));
					Engine
							.put(Accessors.table(), Draw.asString(new StringBuffer(GuardedAccessors.name(Draw.id(this)))), cached);
					ByteReader.asset(Draw.id(this));
					// The timestamp is in whole seconds, which expireCache multiplies back to
					// milliseconds.
					cached.timestamp = (int) (Engine.time() / 1000L);
				} else {
					cached = new CacheEntry3(Draw.id(this));
					cached.bytes = imageData;
					Engine.put(Accessors.table(), Draw
							.asString(new StringBuffer(GuardedAccessors.name(Draw.id(this)))), cached);
					this.data = loadCachedOf(Draw.id(this), Draw
							.bytesOf(cached));
					this.loadedAt = FieldAccessors.now();
					this.loaded = true;
					this.ready = true;
					cached.timestamp = (int) (Engine.time() / 1000L);
					updateAnimationOf(this);
				}
			}
			// After a fresh read this block also runs and rebuilds data from the same bytes; for a
			// cache hit it is the only load path.
			if (cached != null && Draw.bytesOf(cached) != null
					&& Draw.bytesOf(cached).length > 0) {
				this.data = loadCachedOf(Draw.id(this), Draw
						.bytesOf(cached));
				this.loadedAt = FieldAccessors.now();
				this.loaded = true;
				this.ready = true;
				updateAnimationOf(this);
			}
		} else {
			this.data = loadCachedOf(Draw.id(this), components);
			this.loadedAt = FieldAccessors.now();
			this.loaded = true;
			this.ready = true;
			updateAnimationOf(this);
		}
	}

	/**
	 * Draws the current frame the same way as the mode 3 branch of onEvent. offsets[frame] picks a
	 * cell, each byte of that cell names a rect in the table, and the rect is copied from the
	 * image to base x plus sprite offset plus the part's x offset, and frame y plus offset y plus
	 * the part's y offset.
	 */
	private void applyEffects(TileRenderer g) {
		if (kindOf(this) == 1 && !isReady(this)) {
			loadFromOf(this, null);
		} else {
			try {
				if (dataOf(this) != null && isLoaded(this)) {
					short start = offsetsOf(dataOf(this))[frameOf(this)];
					int len = FieldAccessors
							.bytes(ImageBank.cells(dataOf(this))[start]).length;
					for (int k = 0; k < len; k++) {
						Rect src = (Rect) Draw.get(Engine
								.table(dataOf(this)), Draw
								.asString(Draw
										.append(new StringBuffer(), Draw
												.rectId(FieldAccessors
														.bytes(ImageBank
																.cells(dataOf(this))[start])[k]))));
						ImageAsset image = ByteReader.asset(Draw.id(this));
						if (src != null && image != null
								&& GuardedAccessors.image(image) != null) {
							short left = ImageBank.left(src);
							short top = Engine.top(src);
							short width = Accessors.rectWidth(src);
							short height = StaticGuards.rectHeight(src);
							int x = ImageBank.baseX(this);
							int spriteOffsetX = StaticGuards.getOffsetX(this);
							Engine.fillCell(g, image, left, top, width, height,
									0,
									FieldAccessors.xOffset(FieldAccessors
											.bytes(ImageBank.cells(dataOf(this))[start])[k])
											+ (x + spriteOffsetX),
									GuardedAccessors.getFrameY(this)
											+ ByteReader.getOffsetY(this) + GuardedAccessors
											.yOffset(FieldAccessors
													.bytes(ImageBank.cells(dataOf(this))[start])[k]),
									0);
						}
					}
				}
			} catch (Exception e) {
				// Any failure, such as a frame index outside offsets, is logged. Clearing loaded
				// and ready stops drawing, and for kind 1 it starts a reload on the next call.
				Accessors.log(Draw
						.asString(StringUtil
								.append(
										new StringBuffer(Accessors.decode(
												codeTable(),
												1, 25, 2064)), Accessors
												.describe(e))));
				this.loaded = false;
				this.ready = false;
			}
		}
	}

	/**
	 * rawBytes is never used; the table is always requested with null data, so a new cache record
	 * gets no bytes.
	 */
	private void loadRaw(byte[] rawBytes) {
		this.data = loadCachedOf(Draw.id(this), null);
		this.loadedAt = FieldAccessors.now();
		this.loaded = true;
		this.ready = true;
		updateAnimationOf(this);
	}

	/**
	 * Removes table entries stamped more than 60 seconds ago; it treats FieldAccessors.now() and
	 * Engine.time() as one millisecond clock. Example: a stamp of 1000 s at now 1061000 ms gives
	 * (1061000 - 1000000) / 1000 = 61, which is over 60, so the entry is removed.
	 */
	public static void expireCache() {
		Enumeration keys = Engine
				.keys(StaticGuards.asTable(Accessors.table()));
		while (Engine.hasMore(keys)) {
			String key = (String) Engine.next(keys);
			CacheEntry3 cached = (CacheEntry3) Draw.get(Accessors
					.table(), key);
			if ((FieldAccessors.now() - ImageBank.time(cached) * 1000L)
					/ 1000L > 60L) {
				Engine.remove(Accessors.table(), key);
			}
		}
	}

	/**
	 * The stored block is a four-byte length followed by that many bytes. A missing block returns
	 * null. A short block, or a negative length, throws and ends in the catch, which returns null.
	 */
	private byte[] readBytes() {
		byte[] result = null;
		ByteArrayInputStream stream = null;
		DataInputStream input = null;
		try {
			// The storage key is a fixed prefix from codeTable followed by the sprite id.
			StringBuffer key = new StringBuffer(Engine.decode(codeTable(),
						26, 8,
						644));
			byte[] packed = ImageBank.loadData(Draw.asString(Draw.append(key,
					Draw.id(this))));
			if (packed == null)
				return null;
			stream = new ByteArrayInputStream(packed);
			input = new DataInputStream(stream);
			int total = FieldAccessors.readInt(input);
			result = new byte[total];
			GuardedAccessors.readFully(input, result);
			Draw.close(input);
			return result;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Maps the sprite id to an animation id and a delay that reset uses for its per-animation
	 * checks; ids not listed keep -1 for both.
	 */
	private void updateAnimation() {
		int id = Draw.id(this);

		switch (id) {
		case 29:
			animId = 47;
			animDelay = 3;
			break;
		case 0:
		case 15:
		case 17:
		case 18:
		case 30:
		case 32:
			animId = 53;
			animDelay = 2;
			break;
		case 22:
			animId = 56;
			animDelay = 2;
			break;
		case 6:
			animId = 50;
			animDelay = 2;
			break;
		case 7:
			animId = 48;
			animDelay = 200;
			break;
		case 19:
		case 20:
		case 31:
			animId = 55;
			animDelay = 2;
			break;
		case 28:

			animId = 54;
			animDelay = 2;
			break;
		case 9:
		case 12:

			animId = 52;
			animDelay = 2;
			break;
		case 11:

			animId = 49;
			animDelay = 2;
			break;

		default:
			break;
		}
	}

	// Static accessors: each one reads or calls only when its guard check passes.

	public static int frameOf(Object o) {
		// The accessors do not all compare the same way (> 0, >= 0, < 0, <= 0), so one guard value
		// can let some reads through and turn others into 0, false or null.
		int frame;
		if (Draw.guard() > 0) {
			frame = ((TileSprite) o).frame;
		} else {
			frame = 0;
		}
		return frame;
	}

	public static int animDelayOf(Object o) {
		int animDelay;
		if (Draw.guard() > 0) {
			animDelay = ((TileSprite) o).animDelay;
		} else {
			animDelay = 0;
		}
		return animDelay;
	}

	/**
	 * When the guard check fails, the void wrappers skip the call with no sign that they did, so
	 * no load, draw or animation update happens.
	 */
	public static void applyEffectsOf(Object o, Object canvas) {
		if (FieldAccessors.guard() >= 0) {
			((TileSprite) o).applyEffects((TileRenderer) canvas);
		}
	}

	public static boolean isReady(Object o) {
		boolean ready;
		if (ByteReader.guard() <= 0) {
			ready = ((TileSprite) o).ready;
		} else {
			ready = false;
		}
		return ready;
	}

	public static long getLastAttackTime() {
		long time;
		if (StaticGuards.guard() > 0) {
			time = lastAttackTime;
		} else {
			time = 0L;
		}
		return time;
	}

	public static long startTimeOf(Object o) {
		long time;
		if (Accessors.guard() > 0) {
			time = ((TileSprite) o).startTime;
		} else {
			time = 0L;
		}
		return time;
	}

	public static byte[] readBytesOf(Object o) {
		byte[] bytes;
		if (Engine.guard() < 0) {
			bytes = ((TileSprite) o).readBytes();
		} else {
			bytes = null;
		}
		return bytes;
	}

	public static boolean isLoaded(Object o) {
		boolean loaded;
		if (ByteReader.guard() < 0) {
			loaded = ((TileSprite) o).loaded;
		} else {
			loaded = false;
		}
		return loaded;
	}

	/**
	 * Reads a ResourceTable, not a TileSprite; a null table throws, and the callers' catch blocks
	 * handle that.
	 */
	public static short[] offsetsOf(Object o) {
		short[] offsets;
		if (Engine.guard() <= 0) {
			offsets = ((ResourceTable) o).offsets;
		} else {
			offsets = null;
		}
		return offsets;
	}

	public static int offsetXOf(Object o) {
		int value;
		if (FieldAccessors.guard() > 0) {
			value = ((TileSprite) o).offsetX;
		} else {
			value = 0;
		}
		return value;
	}

	public static int offsetYOf(Object o) {
		int value;
		if (Draw.guard() >= 0) {
			value = ((TileSprite) o).offsetY;
		} else {
			value = 0;
		}
		return value;
	}

	public static short countOf(Object o) {
		short value;
		if (Draw.guard() >= 0) {
			value = ((TileSprite) o).count;
		} else {
			value = 0;
		}
		return value;
	}

	public static int columnsOf(Object o) {
		int columns;
		if (Draw.guard() > 0) {
			columns = ((TileSprite) o).columns;
		} else {
			columns = 0;
		}
		return columns;
	}

	public static void loadRawOf(Object o, Object rawBytes) {
		if (GuardedAccessors.guard() >= 0) {
			((TileSprite) o).loadRaw((byte[]) rawBytes);
		}
	}

	public static int rowsOf(Object o) {
		int rows;
		if (Draw.guard() >= 0) {
			rows = ((TileSprite) o).rows;
		} else {
			rows = 0;
		}
		return rows;
	}

	public static ResourceTable loadCachedOf(int key, Object data) {
		ResourceTable record;
		if (Engine.guard() < 0) {
			record = loadCached(key, (byte[]) data);
		} else {
			record = null;
		}
		return record;
	}

	/**
	 * Returns the static array itself, so anything a caller writes into it changes every later
	 * decode.
	 */
	public static short[] codeTable() {
		short[] table;
		if (StaticGuards.guard() >= 0) {
			table = TileSprite.codeTable;
		} else {
			table = null;
		}
		return table;
	}

	public static void loadFromOf(Object o, Object components) {
		if (GuardedAccessors.guard() >= 0) {
			((TileSprite) o).loadFrom((byte[]) components);
		}
	}

	public static long getLastDropTime() {
		long time;
		if (Draw.guard() > 0) {
			time = lastDropTime;
		} else {
			time = 0L;
		}
		return time;
	}

	public static byte flagOf(Object o) {
		byte value;
		if (StringDecoder.guard() < 0) {
			value = ((TileSprite) o).flag;
		} else {
			value = 0;
		}
		return value;
	}

	public static ResourceTable dataOf(Object o) {
		ResourceTable data;
		if (StringUtil.guard() < 0) {
			data = ((TileSprite) o).data;
		} else {
			data = null;
		}
		return data;
	}

	public static long getLastBreakTime() {
		long time;
		if (FieldAccessors.guard() >= 0) {
			time = lastBreakTime;
		} else {
			time = 0L;
		}
		return time;
	}

	public static long loadedAtOf(Object o) {
		long time;
		if (StringDecoder.guard() < 0) {
			time = ((TileSprite) o).loadedAt;
		} else {
			time = 0L;
		}
		return time;
	}

	public static int animIdOf(Object o) {
		int animId;
		if (GuardedAccessors.guard() > 0) {
			animId = ((TileSprite) o).animId;
		} else {
			animId = 0;
		}
		return animId;
	}

	public static long getLastSpawnTime() {
		long time;
		if (StringDecoder.guard() <= 0) {
			time = lastSpawnTime;
		} else {
			time = 0L;
		}
		return time;
	}

	public static byte kindOf(Object o) {
		byte value;
		if (FieldAccessors.guard() > 0) {
			value = ((TileSprite) o).kind;
		} else {
			value = 0;
		}
		return value;
	}

	public static int indexOf(Object o) {
		int index;
		if (Engine.guard() <= 0) {
			index = ((TileSprite) o).index;
		} else {
			index = 0;
		}
		return index;
	}

	public static void updateAnimationOf(Object o) {
		if (Draw.guard() > 0) {
			((TileSprite) o).updateAnimation();
		}
	}

	/**
	 * Picks a drawing path: a kind-1 sprite that is not ready loads instead; mode 3 draws without
	 * the pause check; mode 4 hands off to applyEffects; any other mode draws only when the last
	 * branch's condition holds.
	 */
	@Override
	public final void onEvent(TileRenderer g) {

		short start;
		int len;

		if (kindOf(this) == 1 && !isReady(this))
			loadFromOf(this, null);
		else if (StringUtil.mode(this) == 3) {
			try {
				if (dataOf(this) != null && isLoaded(this)) {
					start = offsetsOf(dataOf(this))[frameOf(this)];
					len = FieldAccessors
							.bytes(ImageBank.cells(dataOf(this))[start]).length;
					for (int k = 0; k < len; k++) {
						Rect src = (Rect) Draw.get(Engine
								.table(dataOf(this)), Draw
								.asString(Draw
										.append(new StringBuffer(), Draw
												.rectId(FieldAccessors
														.bytes(ImageBank
																.cells(dataOf(this))[start])[k]))));
						ImageAsset image = ByteReader.asset(Draw.id(this));
						if (src != null && image != null
								&& GuardedAccessors.image(image) != null) {
							short left = ImageBank.left(src);
							short top = Engine.top(src);
							short width = Accessors.rectWidth(src);
							short height = StaticGuards.rectHeight(src);
							int x = ImageBank.baseX(this);
							int spriteOffsetX = StaticGuards.getOffsetX(this);
							Engine.fillCell(g, image, left, top, width, height,
									0,
									FieldAccessors.xOffset(FieldAccessors
											.bytes(ImageBank.cells(dataOf(this))[start])[k])
											+ (x + spriteOffsetX),
									GuardedAccessors.getFrameY(this)
											+ ByteReader.getOffsetY(this) + GuardedAccessors
											.yOffset(FieldAccessors
													.bytes(ImageBank.cells(dataOf(this))[start])[k]),
									0);
						}
					}
				}
			} catch (Exception e) {
				Accessors.log(Draw
						.asString(StringUtil
								.append(
										new StringBuffer(Engine.decode(
												codeTable(), 34, 25,
												3231)), Accessors
												.describe(e))));
				this.loaded = false;
				this.ready = false;
			}
		} else if (StringUtil.mode(this) == 4) {
			applyEffectsOf(this, g);
		} else if (!Engine.isPaused() && isReady(this)
				&& ByteReader.state() != Engine.active()
				|| ImageBank.flag()) {
			try {
				if (dataOf(this) != null && isLoaded(this)) {
					start = offsetsOf(dataOf(this))[frameOf(this)];
					len = FieldAccessors
							.bytes(ImageBank.cells(dataOf(this))[start]).length;
					for (int k = 0; k < len; k++) {
						Rect src = (Rect) Draw.get(Engine
								.table(dataOf(this)), Draw
								.asString(Draw
										.append(new StringBuffer(), Draw
												.rectId(FieldAccessors
														.bytes(ImageBank
																.cells(dataOf(this))[start])[k]))));
						ImageAsset image = ByteReader.asset(Draw.id(this));
						if (src != null && image != null
								&& GuardedAccessors.image(image) != null) {
							short left = ImageBank.left(src);
							short top = Engine.top(src);
							short width = Accessors.rectWidth(src);
							short height = StaticGuards.rectHeight(src);
							int x = ImageBank.baseX(this);
							int spriteOffsetX = StaticGuards.getOffsetX(this);
							Engine.fillCell(g, image, left, top, width, height,
									0,
									FieldAccessors.xOffset(FieldAccessors
											.bytes(ImageBank.cells(dataOf(this))[start])[k])
											+ (x + spriteOffsetX),
									GuardedAccessors.getFrameY(this)
											+ ByteReader.getOffsetY(this) + GuardedAccessors
											.yOffset(FieldAccessors
													.bytes(ImageBank.cells(dataOf(this))[start])[k]),
									0);
						}
					}
				}
			} catch (Exception e) {
				// The log line adds the sprite id, the exception and the number of offsets before
				// the flags are cleared.
				Accessors.log(Draw
						.asString(Draw
								.append(
										StringUtil
												.append(
														StringUtil
																.append(
																		StringUtil
																				.append(
																						Draw
																								.append(
																										new StringBuffer(GuardedAccessors
																												.decode(
																														codeTable(),
																														59,
																														25,
																														564)),
																										Draw.id(this)),
																						Engine
																								.decode(
																										codeTable(),
																										84, 1,
																										2346)),
																		Accessors.describe(e)),
														StringDecoder
																.decode(
																		codeTable(),
																		85, 1, 1556)), offsetsOf(dataOf(this)).length)));
				this.loaded = false;
				this.ready = false;
			}
		}
	}

	/**
	 * Draws at a position the caller gives instead of the sprite's own base x and frame y, and
	 * also adds the offsetX and offsetY fields. It has no mode branches and no ImageBank.flag
	 * override.
	 */
	public final void onEvent(TileRenderer g, int x, int y) {

		short start;
		int len;

		if (kindOf(this) == 1 && !isReady(this)) {
			loadFromOf(this, null);
		} else if (!Engine.isPaused() && isReady(this)
				&& ByteReader.state() != Engine.active()) {
			try {
				if (dataOf(this) != null && isLoaded(this)) {
					start = offsetsOf(dataOf(this))[frameOf(this)];
					len = FieldAccessors
							.bytes(ImageBank.cells(dataOf(this))[start]).length;
					for (int k = 0; k < len; k++) {
						Rect src = (Rect) Draw.get(Engine
								.table(dataOf(this)), Draw
								.asString(Draw
										.append(new StringBuffer(), Draw
												.rectId(FieldAccessors
														.bytes(ImageBank
																.cells(dataOf(this))[start])[k]))));
						ImageAsset image = ByteReader.asset(Draw.id(this));
						if (src != null && image != null
								&& GuardedAccessors.image(image) != null) {
							short left = ImageBank.left(src);
							short top = Engine.top(src);
							short width = Accessors.rectWidth(src);
							short height = StaticGuards.rectHeight(src);
							int spriteOffsetX = StaticGuards.getOffsetX(this);

							short bearing = FieldAccessors
									.xOffset(FieldAccessors
											.bytes(ImageBank.cells(dataOf(this))[start])[k]);
							// With x = 100, offsetX = 5, a getOffsetX result of 2 and a part
							// bearing of 3, the image lands at 110.
							Engine.fillCell(g, image, left, top, width, height,
									0, offsetXOf(this) + (spriteOffsetX + x + bearing),
									ByteReader.getOffsetY(this) + y + GuardedAccessors
											.yOffset(FieldAccessors
													.bytes(ImageBank.cells(dataOf(this))[start])[k])
											+ offsetYOf(this), 0);
						}
					}
				}
			} catch (Exception e) {
				Accessors.log(Draw
						.asString(StringUtil
								.append(
										StringUtil
												.append(
														Draw.append(new StringBuffer(
																StringDecoder
																		.decode(
																				codeTable(),
																				86,
																				23,
																				3121)),
														Draw.id(this)),
										FieldAccessors
												.decode(codeTable(), 109,
														1, 2020)), Accessors
												.describe(e))));
				this.loaded = false;
				this.ready = false;
			}
		}

	} // onEvent

	/**
	 * True only when startTime is later than Engine.time() and flag is 1; for example, startTime =
	 * now + 5000 with flag 1 gives true.
	 */
	public final boolean isActive() {
		boolean result = true;
		if (startTimeOf(this) - Engine.time() > 0L
				&& flagOf(this) == 1)
			result = true;
		else
			result = false;
		return result;
	}

	/**
	 * Truncates to short, so 70000 is stored as 4464.
	 */
	public final void setLevel(int level) {
		this.level = (short) level;
	}

	/**
	 * Same time test as isActive, but for flag 2.
	 */
	public final boolean isCharged() {
		boolean result = true;
		if (startTimeOf(this) - Engine.time() > 0L
				&& flagOf(this) == 2)
			result = true;
		else
			result = false;
		return result;
	} // isCharged

	/**
	 * Advances one frame per call; the load and pause checks decide whether anything moves at all.
	 */
	@Override
	public final void reset() {
		if (kindOf(this) == 1 && !isReady(this))
			return;
		try {
			if (StringUtil.mode(this) == 3) {
				frame = frameOf(this) + 1;
				// at the end of the strip, wrap around and mark done
				if (frameOf(this) >= offsetsOf(dataOf(this)).length - 1) {
					frame = 0;

					done = true;
				}
				return;
			}
			// Frames stay put while paused, not ready, or while ByteReader.state() equals
			// Engine.active(), unless ImageBank.flag() overrides all three.
			if ((Engine.isPaused() || !isReady(this)
					|| ByteReader.state() == Engine.active())
					&& !ImageBank.flag())
				return;
			// Mode 2 marks the sprite done once its startTime has passed but keeps advancing
			// frames.
			if (StringUtil.mode(this) == 2 && startTimeOf(this)
					- Engine.time() < 0L)
				done = true;
			if (Draw.id(this) == 51) {
				frame = frameOf(this) + 1; // go through animated strip only once
				// Clamping to the last index holds the final frame on every later call.
				if (frameOf(this) >= offsetsOf(dataOf(this)).length - 1) {
					frame = offsetsOf(dataOf(this)).length - 1;
				}
			} else {
				// reached end of strip
				if (frameOf(this) >= offsetsOf(dataOf(this)).length - 1) {
					switch (columnsOf(this)) {
					case 0:
						// Each call at the end of the strip counts a hidden tick. With rows = 3,
						// index goes 1 and 2 while hidden; at 3 it resets, is shown again and
						// restarts at frame 0.
						index = indexOf(this) + 1;
						loaded = false;
						if (indexOf(this) >= rowsOf(this)) {
							index = 0;
							loaded = true;
							frame = 0;
						}
						break;
					case 1:
						frame = 0;
						break;
					case 2:
						// Stays hidden until a roll of random() % 5 == 0 comes after more than
						// rows seconds since the last restart; then the strip restarts and
						// loadedAt moves to now.
						loaded = false;
						if (FieldAccessors.random() % 5 == 0
								&& (FieldAccessors.now() - loadedAtOf(this))
										/ 1000L > rowsOf(this)) {
							loadedAt = FieldAccessors.now();
							frame = 0;
							loaded = true;
						}
						break;
					case 3:
						// Restarts only when check(rows) returns 0 and budget remains; with budget
						// left but a nonzero check, the frame holds and is tried again next call.
						if (countOf(this) > 0
								&& ByteReader
										.check(rowsOf(this)) == 0) {
							count = (short) (countOf(this) - 1);
							frame = 0;
							break;
						}
						// An exhausted budget ends the sprite: done is set and both flags are
						// cleared.
						if (countOf(this) <= 0) {
							done = true;
							loaded = false;
							ready = false;
						}
						break;
					case 4:
						// Restarts the strip whenever check(rows) returns 0; otherwise it holds on
						// the last frame.
						if (ByteReader.check(rowsOf(this)) == 0) {
							frame = 0;
							if (animIdOf(this) >= 0
									&& ByteReader
											.check(animDelayOf(this)) == 0
									&& ImageBank.ok(this)) {
							}
						}
						break;
					default:
						break;
					}

				} else
					frame = frameOf(this) + 1;
			}

		} catch (Exception ex) {
			// Errors such as a null data table are logged with the sprite id; clearing the flags
			// makes a kind-1 sprite reload on the next call.
			Accessors.log(Draw.asString(StringUtil
					.append(Draw.append(new StringBuffer(StringUtil.decode(
							codeTable(), 110, 4, 2003)), Draw.id(this)), Accessors
					.describe(ex))));
			loaded = false;
			ready = false;
		}
		// The check runs after the frame advance, so it sees the new frame value. For animIds 53
		// to 56 the shared timestamp is updated only on frames that are multiples of 5, when
		// ImageBank.ok passes and enough tenths of a second have gone by.
		if (animIdOf(this) == 48) {
			if (ByteReader.check(animDelayOf(this)) == 0 && ImageBank.ok(this)) {
			}
		} else if (animIdOf(this) == 49) {
			if (frameOf(this) != 35 && frameOf(this) != 43) {
				if (frameOf(this) == 125 && ImageBank.ok(this)) {
				}
			} else if (ImageBank.ok(this)) {
			}
		} else if (animIdOf(this) == 52) {
			if (frameOf(this) == 50 && ImageBank.ok(this)) {
			}
		} else if (animIdOf(this) == 54) {
			if (frameOf(this) % 5 == 0 && ImageBank.ok(this)
					&& (FieldAccessors.now() - getLastBreakTime()) / 100L > 48L) {
				lastBreakTime = FieldAccessors.now();
			}
		} else if (animIdOf(this) == 53) {
			if (frameOf(this) % 5 == 0 && ImageBank.ok(this)
					&& (FieldAccessors.now() - getLastSpawnTime()) / 100L > 68L
					&& FieldAccessors.level() == ImageBank.level()) {
				lastSpawnTime = FieldAccessors.now();
			}
		} else if (animIdOf(this) == 55) {
			if (frameOf(this) % 5 == 0 && ImageBank.ok(this)
					&& (FieldAccessors.now() - getLastDropTime()) / 100L > 28L) {
				lastDropTime = FieldAccessors.now();
			}
		} else if (animIdOf(this) == 50) {
			if (frameOf(this) == 30 && ImageBank.ok(this)) {
			}
		} else if (animIdOf(this) == 56 && frameOf(this) % 5 == 0 && ImageBank.ok(this)
				&& (FieldAccessors.now() - getLastAttackTime()) / 100L > 48L) {
			lastAttackTime = FieldAccessors.now();
		}

	}

}
