/*
 * Builds Item2 entries from several parameter shapes and supplies static helpers for number text
 * and for scanning the global product list. Each constructor copies its arguments into inherited
 * fields. Depending on the shape, it then appends a count to the label, sorts the item components,
 * and clears or resets derived display state. Most constructors end by writing a fixed state code
 * (0, 1, 2, 3, 4 or 10); the no-argument and String-first constructors write none. Label and
 * number fragments are cut from the offsets table through getOffsets, so every text-building path
 * depends on Accessors.countFlags() being positive.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.ViewAccessors;
import alneno.FieldAccessors;
import alneno.GuardedAccessors;
import alneno.StaticGuards;

public final class Product extends Item2 {

	// The hotkey grid: three sets of the five hotkeys (LevelScreen.hotkeyDigits), each cell a skill
	// or an item (Coordinate3), and the set in use. LevelScreen.loadLevels fills it; columns 3 and
	// 4 hold the best product of each type (updateStatus).
	public static Coordinate3[][] records = new Coordinate3[3][5];
	public static int recordSet;

	/**
	 * Read only through getOffsets. The slice decoders are called with start indices 0 to 14 and
	 * lengths of one or two, so every slice stays inside these 15 entries.
	 */
	private static final short[] offsets = new short[] { 2599, 2604, 1950, 1941, 1238, 1228, 2458, 2432, 2045, 2038, 3082, 3073, 1646, 1638, 2872 };

	/**
	 * Leaves every field at the parent's defaults and writes no state.
	 */
	public Product() {
	}

	/**
	 * State 0 entry. level receives baseScore, while the byte parameter named level goes to flagsC
	 * and score goes to tier.
	 */
	public Product(int identifier, int baseScore, String name, String note, int flag, int rating, long timestamp, byte level, byte score, byte score2, byte score3) {
		super();
		this.count = identifier;
		this.level = baseScore;
		this.label = name;
		this.flagsC = level;
		this.counter = flag;
		this.type = rating;
		this.timestamp = timestamp;
		this.tier = score;
		this.flagsA = score2;
		this.flagsB = score3;
		this.setText(note);
		this.state = 0;
	}

	/**
	 * Minimal entry with tier 1, type 8, the default label and default name text, and state 1.
	 * Every other field keeps the parent's default.
	 */
	public Product(int identifier, long timestamp) {
		super();
		this.count = identifier;
		this.timestamp = timestamp;
		this.tier = 1;
		this.type = 8;
		this.label = GuardedAccessors.defaultLabel();
		this.setText(EntryUtil.defaultName());
		this.state = 1;
	}

	public Product(int itemId, String itemName, int quantity, byte threshold, int price, int discount, int category, ItemStack[] components, int weight, boolean ch3, short price2, long productsUpdatedTimeMs, short currency, byte productFlags, byte weather, int propertyFlags, byte basePriceType, byte dateFlags) {
		super();
		this.description = itemName;
		this.label = itemName;
		this.level = quantity;
		this.count = itemId;
		this.flags_d = threshold;
		// When GuardedAccessors.getCount reports a positive value, the label is rebuilt as the
		// item name, a separator slice and that count. With zero or a negative value the plain
		// name stays.
		if (GuardedAccessors.getCount(this) > 0) {
			this.label = Draw.toText(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(StaticGuards.labelOf(this))), GuardedAccessors.readSlice(Product.getOffsets(), 0, 2, 2567)), GuardedAccessors.getCount(this)));
		}
		this.dispaySpeed = price;
		this.cellCount = discount;
		this.type = category;
		this.items = components;
		this.spanX = weight;
		this.shortcode = price2;
		this.timestamp = productsUpdatedTimeMs;
		this.cellIndex = currency;
		this.flagsA = productFlags;
		this.flagsB = weather;
		this.remaining = propertyFlags;
		this.flags_e = dateFlags;
		// lastUpdateTime is stamped only for a positive propertyFlags; zero or a negative value
		// leaves it at 0.
		if (propertyFlags > 0) {
			this.lastUpdateTime = FieldAccessors.currentTime();
		} else {
			this.lastUpdateTime = 0;
		}
		this.tier = basePriceType;
		// Derived state is touched only when there are components or either timeout getter is
		// positive. A null or empty components array alone does not trigger it.
		if (((ByteReader.getItems(this) != null && ByteReader.getItems(this).length > 0) || GuardedAccessors.getTimeout(this) > 0 || EntryUtil.getTimeoutValue(this) > 0)) {
			if (((ByteReader.getItems(this) != null && ByteReader.getItems(this).length > 0))) {
				// The array returned by sortItems is not kept here.
				Product.sortItems((components));
			}
			// ch3 false takes LibraryApp.clear and true takes FieldAccessors.resetAll. create
			// always passes false.
			if (!(ch3)) {
				LibraryApp.clear(this);
			} else {
				FieldAccessors.resetAll(this);
			}
		}
		// State 10, with textCache2 holding two empty strings.
		this.state = 10;
		this.textCache2 = new String[] { EntryUtil.emptyString(), EntryUtil.emptyString() };
	}

	/**
	 * Same sequence as the shorter constructor, but it also stores batch and revision and tests
	 * this.remaining after assignment instead of the parameter.
	 */
	public Product(int itemId, String itemName, int basePrice, byte priceMultiplier, int productPrice, int i, int category, ItemStack[] productCosts, int productOutlets, boolean isVintageGame, short gameRating, long productsUpdatedTimeMs, short genre, byte recordedListPrice, byte gamePriceOptimize, int listPrice, byte rareItem, byte dlc, int batch, long revision) {
		super();
		this.description = itemName;
		this.label = itemName;
		this.level = basePrice;
		this.count = itemId;
		this.flags_d = priceMultiplier;
		if (GuardedAccessors.getCount(this) > 0) {
			this.label = Draw.toText(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(StaticGuards.labelOf(this))), EntryUtil.decodeSlice(Product.getOffsets(), 2, 2, 1982)), GuardedAccessors.getCount(this)));
		}
		this.dispaySpeed = productPrice;
		this.cellCount = i;
		this.type = category;
		this.items = productCosts;
		this.spanX = productOutlets;
		this.shortcode = gameRating;
		this.timestamp = productsUpdatedTimeMs;
		this.cellIndex = genre;
		this.flagsA = recordedListPrice;
		this.flagsB = gamePriceOptimize;
		this.remaining = listPrice;
		this.flags_e = dlc;
		// batch goes to scrollRate and revision to cooldownEnd; the shorter form leaves both at
		// their defaults.
		this.scrollRate = batch;
		this.cooldownEnd = revision;
		if (this.remaining > 0) {
			this.lastUpdateTime = FieldAccessors.currentTime();
		} else {
			this.lastUpdateTime = 0;
		}
		this.tier = rareItem;
		if (((ByteReader.getItems(this) != null && ByteReader.getItems(this).length > 0) || GuardedAccessors.getTimeout(this) > 0 || EntryUtil.getTimeoutValue(this) > 0)) {
			if (((ByteReader.getItems(this) != null && ByteReader.getItems(this).length > 0))) {
				Product.sortItems((productCosts));
			}
			if (!(isVintageGame)) {
				LibraryApp.clear(this);
			} else {
				FieldAccessors.resetAll(this);
			}
		}
		this.state = 10;
	}

	/**
	 * Builds a listing entry with one text line and one code per component, plus a single cached
	 * line. State ends at 1 whichever branch ran.
	 */
	public Product(int itemId, String itemName, int baseScore, byte score, int productQuantity, ItemStack[] productRows, short productsUpdated, long itemSnapshotTime, byte itemSnapshotListPrice, byte itemSnapshotVersion, byte itemSnapshotGamePriceOptimize) {
		super();
		this.label = itemName;
		this.level = baseScore;
		this.count = itemId;
		this.flags_d = score;
		this.type = productQuantity;
		this.items = productRows;
		this.shortcode = productsUpdated;
		this.timestamp = itemSnapshotTime;
		this.tier = itemSnapshotListPrice;
		this.flagsA = itemSnapshotVersion;
		this.flagsB = itemSnapshotGamePriceOptimize;
		// Null components skip all text setup. An empty array still allocates zero-length lines
		// and linePtr arrays, and the loop body never runs.
		if ((ByteReader.getItems(this) != null)) {
			Product.sortItems((productRows));
			if (((StaticGuards.labelOf(this)) != null)) {
				int productsCount = ByteReader.getItems(this).length;
				this.lines = new String[productsCount];
				this.linePtr = new int[productsCount];
				// the display width grows to fit the widest text
				int hashCode = EntryUtil.hashOf(GuardedAccessors.getSeedA(), StaticGuards.labelOf(this));
				// Keeps a 10-unit margin. For example, a measured value of 95 against a width of
				// 100 exceeds 90, so wrapWidth becomes 105.
				if ((hashCode > ViewAccessors.getWidth(this) - 10)) {
					this.wrapWidth = hashCode + 10;
				}
				for (int i = 0; i < productsCount; i++) {
					ItemStack itemStack = ByteReader.getItems(this)[i];
					// Each line is the name prefix picked by the component's type index, a
					// separator slice, then that type's suffix joined to the item name. The same
					// type index picks the code stored in the parallel counts array.
					Draw.getNames(this)[i] = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(StaticGuards.namePrefixes()[FieldAccessors.typeIndex(itemStack)])), StaticGuards.decodeSlice(Product.getOffsets(), 6, 2, 2464)), ByteReader.concat(StaticGuards.suffixes()[FieldAccessors.typeIndex(itemStack)], Draw.itemName(itemStack))));
					GuardedAccessors.getCounts(this)[i] = StaticGuards.codes()[FieldAccessors.typeIndex(itemStack)];
					// Each line is measured with a fresh seed from LibraryApp.nextSeed, and the
					// same margin rule as for the label is applied.
					hashCode = EntryUtil.hashOf(LibraryApp.nextSeed(), Draw.getNames(this)[i]);
					if ((hashCode > ViewAccessors.getWidth(this) - 10)) {
						this.wrapWidth = hashCode + 10;
					}
				}
				this.textCache = new String[1];
				this.bufPtr = new int[1];
				// A positive timeout yields one line made of the attribute label, a separator, the
				// timeout value and the attribute name. Otherwise the single slot holds the empty
				// string.
				if (GuardedAccessors.getTimeout(this) > 0) {
					EntryUtil.textCacheOf(this)[0] = Draw.toText(EntryUtil.append(FieldAccessors.appendLong(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(Accessors.attributeLabel())), StaticGuards.decodeSlice(Product.getOffsets(), 4, 2, 1260)), GuardedAccessors.getTimeout(this)), FieldAccessors.attributeNameOf(this)));
				} else {
					EntryUtil.textCacheOf(this)[0] = EntryUtil.emptyString();
				}
				// steps[0] gets 2 in both timeout branches.
				ViewAccessors.getSteps(this)[0] = 2;
			} else {
				// Without a label the components are still sorted, but no lines are built and
				// label is set to null explicitly.
				this.label = null;
			}
		}
		this.state = 1;
	}

	/**
	 * State 4 entry. flagsA and flagsB are zeroed, dispaySpeed takes the category byte and
	 * cellCount takes the state byte.
	 */
	public Product(int identifier, String label, int param3, int param4, byte param5, String title, ItemStack[] components, byte category, byte state, short quantity, byte discount, byte tax, byte mark) {
		super();
		this.count = identifier;
		this.label = label;
		this.counter = param3;
		this.level = param4;
		this.type = param5;
		this.dispaySpeed = category;
		this.items = components;
		this.cellCount = state;
		this.cellIndex = quantity;
		this.flagsA = 0;
		this.flagsB = 0;
		this.flags_d = discount;
		if ((GuardedAccessors.getCount(this)) > 0) {
			this.label = Draw.toText(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(StaticGuards.labelOf(this))), GuardedAccessors.readSlice(Product.getOffsets(), 8, 2, 2013)), GuardedAccessors.getCount(this)));
		}
		// A non-null title goes through Draw.applyTitle; a null title clears through
		// LibraryApp.clear instead.
		if ((title != null)) {
			Draw.applyTitle(this, title);
		} else {
			LibraryApp.clear(this);
		}
		this.state = 4;
	}

	/**
	 * Reached only through createWithNote, so type is always 7. State 2.
	 */
	private Product(
	                int inParam1,
	                String inParam2,
	                int inParam3,
	                int inParam4,
	                long inParam5,
	                byte inParam6,
	                String inParam7,
	                int inParam8,
	                byte inParam9,
	                short inParam10,
	                byte inParam11,
	                byte inParam12) {
		super();
		this.label = inParam2;
		this.level = inParam3;
		this.count = inParam1;
		this.type = inParam4;
		this.timestamp = inParam5;
		this.tier = inParam6;
		this.variant = inParam8;
		this.counter = inParam10;
		this.flagsA = inParam11;
		this.flagsB = inParam12;
		this.note = inParam7;
		this.quality = inParam9;
		// The note is always stored raw in note but reaches setText only when non-null. A null
		// note leaves the text as the parent set it.
		if (((inParam7) != null)) {
			this.setText(inParam7);
		}
		this.state = 2;
	}

	/**
	 * State 3 entry of type 5. count and level both take itemId, and baseScore goes to counter.
	 */
	public Product(int itemId, String itemName, int baseScore, String note, byte price, byte quantity) {
		super();
		this.count = itemId;
		this.level = itemId;
		this.label = itemName;
		this.counter = baseScore;
		this.type = 5;
		this.flagsA = price;
		this.flagsB = quantity;
		this.setText(note);
		this.state = 3;
	}

	/**
	 * Sets no count, timestamp or state, so those keep the parent's defaults. The count-suffix
	 * rule matches the other constructors.
	 */
	public Product(String itemName, int itemPrice, int threshold, byte category, byte itemPriceMultiplier, byte itemListPrice) {
		super();
		this.dispaySpeed = itemListPrice;
		this.label = itemName;
		this.counter = threshold;
		this.level = itemPrice;
		this.type = category;
		this.flags_d = itemPriceMultiplier;
		if ((GuardedAccessors.getCount(this)) > 0) {
			this.label = Draw.toText(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(StaticGuards.labelOf(this))), FieldAccessors.decodeSlice(Product.getOffsets(), 10, 2, 3114)), GuardedAccessors.getCount(this)));
		}
	}

	/**
	 * Passes every argument through to the 18-parameter constructor, except that ch3 is always
	 * false. Entries built here therefore take the LibraryApp.clear path when their derived state
	 * is touched.
	 */
	public static Product create(int productID, String pName, int pPrice, byte pListPrice, int flags2, int vol1, int vol2, ItemStack[] bpcomp, int comptotal, boolean usesComps, short pGenre, long pLastUpdate, short pGameId, byte flags3, byte flags4, int vol3, byte vol4, byte vol5) {
		return new Product(productID, pName, pPrice, pListPrice, flags2, vol1, vol2, bpcomp, comptotal, false, pGenre, pLastUpdate, pGameId, flags3, flags4, vol3, vol4, vol5);
	}

	/**
	 * inParam4 is ignored, and the private constructor receives 7 as its type.
	 */
	public static Product createWithNote(int tag, String tag2, int inParam3, int inParam4, long inParam5, byte inParam6, String inParam7, int inParam8, byte inParam9, short inParam10, byte inParam11, byte inParam12) {
		return new Product(tag, tag2, inParam3, 7, inParam5, inParam6, inParam7, inParam8, inParam9, inParam10, inParam11, inParam12);
	}

	/**
	 * Constructors call this, and the final modifier guarantees the calls reach the parent's
	 * setText.
	 */
	@Override
	public final void setText(String tag) {
		super.setText(tag);
	}

	// splits the digits into groups of three, starting from the right
	public static String formatGrouped(long number) {
		String longValue = Draw.toText(FieldAccessors.appendLong(new StringBuffer(), number));
		int segments = ByteReader.length(longValue) / 3;
		// A length divisible by three would otherwise place a separator before the first digit.
		// For example, 123456 gives 2 groups minus 1, so only one separator is inserted.
		if (ByteReader.length(longValue) % 3 == 0) {
			--segments;
		}
		for (int i = 0; i < segments; ++i) {
			// Positions count from the right, and subtracting i steps over separators already
			// inserted. With a one-character separator, 1234567 needs 2: i=0 gives start 4,
			// producing "1234", sep, "567". On that 8-character result, i=1 gives 8-6-1 = 1,
			// placing the second separator after the leading 1.
			int start = ByteReader.length(longValue) - (i + 1) * 3 - i;
			longValue = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.copyOf(ByteReader.substring(longValue, 0, start))), EntryUtil.decodeSlice(Product.getOffsets(), 12, 1, 1600)), ByteReader.substring(longValue, start, ByteReader.length(longValue))));
		}
		return longValue;
	}

	/**
	 * Type 0 reads column 4 and type 1 reads column 3 of the grid row at
	 * GuardedAccessors.randomIndex. Any other type, a null cell, or a cell whose mark differs from
	 * defaultKind is replaced by a new local Coordinate3 whose y is defaultKind.
	 */
	public static void updateStatus(byte type, boolean good) {

		Coordinate3 used = null;
		if (type == 0) {
			used = StaticGuards.grid()[GuardedAccessors.randomIndex()][4];
		} else if (type == 1) {
			used = StaticGuards.grid()[GuardedAccessors.randomIndex()][3];
		}
		if (used == null || ByteReader.markOf(used) != FieldAccessors.defaultKind()) {
			used = new Coordinate3();
			used.y = FieldAccessors.defaultKind();
		}
		// Only products with item kind 4 and a mode equal to type are considered. Because && binds
		// tighter than ||, a product qualifies in three cases: its rank beats the depth upward
		// when good is true, it beats the depth downward when good is false, or the mark still
		// equals defaultKind.
		for (int count = 0; count < EntryUtil.sizeOf(GuardedAccessors.getProducts()); count++) {
			Product temp = (Product) EntryUtil.getAt(GuardedAccessors.getProducts(), count);
			if ((Draw.itemKindOf(temp) == 4 && StaticGuards.modeOf(temp) == type && (GuardedAccessors.getDepth(used) < EntryUtil.rankOf(temp) && good || GuardedAccessors.getDepth(used) > EntryUtil.rankOf(temp) && !good || ByteReader.markOf(used) == FieldAccessors.defaultKind()))) {
				ViewAccessors.assign(used, EntryUtil.rankOf(temp), Draw.defaultStatus(), type);
			}
		}
	}

	/**
	 * Starts with hundredsOf(number / 100). Unless the last two digits are 00, a separator slice
	 * and the tens digit follow, and the units digit is added only when it is not zero. For
	 * example, 300 gives hundredsOf(3) alone, 250 gives hundredsOf(2), sep, 5, and 207 gives
	 * hundredsOf(2), sep, 0, 7.
	 */
	public static String formatNumber(int number) {
		String formatted;
		if (number % 100 == 0) {
			formatted = Draw.toText(new StringBuffer(ViewAccessors.hundredsOf(number / 100)));
		} else if (number % 10 == 0) {
			formatted = Draw.toText(Draw.appendInt(EntryUtil.append(new StringBuffer(ViewAccessors.hundredsOf(number / 100)), GuardedAccessors.readSlice(Product.getOffsets(), 13, 1, 1608)), number % 100 / 10));
		} else {
			formatted = Draw.toText(Draw.appendInt(Draw.appendInt(EntryUtil.append(new StringBuffer(ViewAccessors.hundredsOf(number / 100)), StaticGuards.decodeSlice(Product.getOffsets(), 14, 1, 2838)), number % 100 / 10), number % 10));
		}
		return formatted;
	}

	@Override
	public final void draw(TileRenderer tile, int left, int top, int slotW, int slotH, int visiblePos) {
		super.draw(tile, left, top, slotW, slotH, visiblePos);
	}

	@Override
	public final void drawAt(TileRenderer tile, int left, int top, int slotW, int slotH, int visiblePos) {
		super.drawAt(tile, left, top, slotW, slotH, visiblePos);
	}

	/**
	 * Ignores slotW, slotH and visiblePos and draws through drawScaled with the fixed arguments 21
	 * and 1.
	 */
	public final void drawFooter(TileRenderer tile, int left, int top, int slotW, int slotH, int visiblePos) {
		super.drawScaled(tile, left, top, 21, 1);
	}

	/**
	 * Returns null when Accessors.countFlags() is zero or negative, and every slice decoder call
	 * in this class receives that result.
	 */
	public static short[] getOffsets() {
		return Accessors.countFlags() > 0 ? Product.offsets : null;
	}

	/**
	 * Casts the argument to ItemStack[] and returns null without sorting when countFlags() is not
	 * positive.
	 */
	public static ItemStack[] sortItems(Object p) {
		return Accessors.countFlags() > 0 ? SpriteCache.sortEntries((ItemStack[]) p) : null;
	}

	/** For a kind-7 entry: the image of the linked product, copied on first draw. */
	public ImageAsset image;

	/** For a kind-7 entry: the sprite frame of the linked product, copied on first draw; null until then. */
	public SpriteFrame slot;
}
