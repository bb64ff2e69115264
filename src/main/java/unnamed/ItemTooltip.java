/*
 * Builds and caches the text lines of an item's tooltip and draws the item's icon. getLines is the
 * entry point. With nothing cached and the player's level below the item's bound, it caches the
 * wrapped title plus one requirement line. Otherwise it picks a stat row from the tier's level
 * threshold, lists each positive stat, and joins the lines from buildLines, those stat lines and
 * one line per index of the row into the cache. clearCache drops the cached lines of each item in
 * the shared item list, so the next getLines call rebuilds them.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public final class ItemTooltip
{
	// Encoded text table, sliced and decoded by the helper classes
	private static final short[] shortTable = { 2777, 1579, 493, 1965, 2411, 2417, 2411, 3274, 1652, 2697, 2429, 884, 1032, 896, 458, 464 };

	static { StaticGuards.initGuard(10); ByteReader.initReader(); }

	public static PropertyBag sharedState;

	// Every skill the player has, in list order, and the level learned in each, indexed by tier.
	public static ObjectList skills;
	public static int[] learnedLevels;

	/**
	 * Replaces the shared state and skill list with fresh empty ones and leaves learnedLevels as
	 * it is.
	 */
	public static void _cinitclone() { sharedState = new PropertyBag(); skills = new ObjectList(); }

	public static void _clears() { sharedState = null; skills = null; learnedLevels = null; }

	public int index;
	public String title;
	public String subtitle;
	public byte kind;
	public byte level;
	public byte tier;
	public short sizeX;
	public short sizeY;
	public short sizeZ;
	public TileInfo[] stats;
	public byte flags;
	/**
	 * Null means not yet built. getLines fills it, and clearCache resets it to null.
	 */
	private String[] cachedLines;

	/**
	 * Counts the lines first, then fills the array in the same order. Each condition in the
	 * counting part must match the one in the filling part, or the array overruns or keeps null
	 * slots. Example: unlocked, kind 1, slot count 2, and a title wrapped to 3 lines gives
	 * 3+1+1+1+1 = 7 lines: header, size line, three title lines, phase line, slot line.
	 */
	private String[] buildLines(int statIndex, boolean isUnlocked)
	{
		int extra = 0;
		BitmapFont font = Accessors.getFont();
		String titleRef = GuardedAccessors.getTitle(this);
		// A maximum width of 200 gives a wrap limit of 190; a width of zero or less falls back to
		// 126.
		int limit = ((FieldAccessors.getMaxWidth() > 0) ? (FieldAccessors.getMaxWidth() - 10) : 126);
		String[] wrapped = GuardedAccessors.wrapLines(font, titleRef, limit);
		// The added 1 reserves the size line, which is written in every case.
		int extraLines = wrapped.length + 1 + extra;
		// An unlocked item gets a header line. Otherwise a level line appears only when the tier's
		// threshold is below 10 and the tier is not 0.
		if (isUnlocked)
			extraLines++;
		else if ((ByteReader.getLevelThresholds()[alneno.GuardedAccessors.getTier(this)] < 10) && (alneno.GuardedAccessors.getTier(this) != 0))
			extraLines++;
		if (FieldAccessors.getKind(this) == 1)
			extraLines++;
		// A slot line is reserved only when the chosen stat row has at least one slot.
		if (ObjectAccessors.getSlotCount(alneno.StaticGuards.getStats(this)[statIndex]) > 0)
			extraLines++;
		String[] result = new String[extraLines];
		int idx = 0;
		if (isUnlocked)
			result[idx++] = Draw.getHeaderText();
		else if ((ByteReader.getLevelThresholds()[alneno.GuardedAccessors.getTier(this)] < 10) && (alneno.GuardedAccessors.getTier(this) != 0))
			result[idx++] = Draw.toText(Draw.appendValue(new StringBuffer(EntryUtil.prefix(ByteReader.getSuffixK())), ByteReader.describe(alneno.StaticGuards.getStats(this)[statIndex])));
		// Default size line. Kinds 1 and 2 replace it with their own wording.
		String sizeLine = Draw.toText(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(alneno.StaticGuards.sliceShorts(getShortTable(), 0, 1, 2690)), FieldAccessors.getSuffixI()), alneno.StaticGuards.getSuffixB()), alneno.GuardedAccessors.sliceOf(getShortTable(), 1, 1, 1654)));
		if (FieldAccessors.getKind(this) == 1)
			sizeLine = Draw.toText(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.sliceShorts(getShortTable(), 2, 1, 438)), FieldAccessors.getSuffixI()), StaticGuards.getSuffixC()), alneno.GuardedAccessors.sliceOf(getShortTable(), 3, 1, 2032)));
		else if (FieldAccessors.getKind(this) == 2)
			sizeLine = Draw.toText(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(StringDecoder.decode(getShortTable(), 7, 1, 3217)), FieldAccessors.getSuffixI()), ObjectAccessors.getSuffixG()), ByteReader.sliceShorts(getShortTable(), 8, 1, 1577)));
		result[idx++] = sizeLine;
		for (int count = 0; count < wrapped.length; count++)
			result[idx++] = wrapped[count];
		if (FieldAccessors.getKind(this) == 1)
		{
			String secretLine = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.prefix(Accessors.getPrefixE())), StringDecoder.decode(getShortTable(), 4, 3, 2379)));
			// Phases 0 to 3 each append their own suffix; any other phase keeps the base line
			// unchanged.
			switch (alneno.GuardedAccessors.getPhase(this))
			{
			case 0:
				secretLine = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.prefix(secretLine)), ObjectAccessors.getSuffixN()));
				break;
			case 1:
				secretLine = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.prefix(secretLine)), EntryUtil.getSuffixO()));
				break;
			case 2:
				secretLine = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.prefix(secretLine)), EntryUtil.getSuffixP()));
				break;
			case 3:
				secretLine = Draw.toText(EntryUtil.append(new StringBuffer(EntryUtil.prefix(secretLine)), ByteReader.getSuffixL()));
				break;
			}
			result[idx++] = secretLine;
		}
		if (ObjectAccessors.getSlotCount(alneno.StaticGuards.getStats(this)[statIndex]) > 0)
			result[idx++] = Draw.toText(Draw.appendValue(new StringBuffer(EntryUtil.prefix(GuardedAccessors.getSuffixM())), ObjectAccessors.getSlotCount(alneno.StaticGuards.getStats(this)[statIndex])));
		return result;
	}

	public static void clearCache()
	{
		// The item list is fetched again on each pass, and every entry is cast to ItemTooltip.
		for (int count = 0; count < EntryUtil.size(alneno.GuardedAccessors.getItems()); count++)
			((ItemTooltip)EntryUtil.getItem(alneno.GuardedAccessors.getItems(), count)).cachedLines = null;
	}

	/**
	 * Returns the cache only while the cache flag is positive. Otherwise it returns null, which
	 * getLines treats as not cached, so the lines are rebuilt on that call.
	 */
	public static String[] getCachedLines(Object instance) { return ((FieldAccessors.getCacheFlag() > 0) ? ((ItemTooltip)instance).cachedLines : null); }

	/**
	 * Builds lines only while the sign value is zero or above; otherwise returns null.
	 */
	public static String[] buildLinesFor(Object instance, int statIndex, boolean isUnlocked) { return ((Draw.getSign() >= 0) ? ((ItemTooltip)instance).buildLines(statIndex, isUnlocked) : null); }

	public static short[] getShortTable() { return (ByteReader.getReadCount() > 0) ? null : shortTable; }

	public final void draw(TileRenderer renderer, int screenX, int screenY, int anchor)
	{
		SpriteFrame frame = ObjectAccessors.getFrame((short)alneno.GuardedAccessors.getSpriteId(this));
		// Without a frame image, the fallback offset is (frameIndex % 12) << 4, cycling through 12
		// cells of 16 pixels. Frame index 13 gives an offset of 16.
		if (EntryUtil.getImage(frame) != null)
			Draw.drawImage(renderer, EntryUtil.getImage(frame), screenX, screenY, 3);
		else
			// Fallback icon: a 16x16 cell picked from the default sheet
			alneno.GuardedAccessors.drawPatch(renderer, ByteReader.getDefaultImage(), 0, (FieldAccessors.getFrameIndex() % 12) << 4, 16, 16, 0, screenX, screenY, 3);
	}

	public final String[] getLines()
	{
		if (getCachedLines(this) == null)
		{
			// Locked path: the player's level is below the item's bound, so only the title and a
			// requirement line are shown.
			if (StaticGuards.getLevel(ByteReader.getPlayer()) < StaticGuards.getBound(this))
			{
				BitmapFont font = Accessors.getFont();
				String titleRef = GuardedAccessors.getTitle(this);
				int limit = ((FieldAccessors.getMaxWidth() > 0) ? (FieldAccessors.getMaxWidth() - 10) : 126);
				String[] wrapped = GuardedAccessors.wrapLines(font, titleRef, limit);
				// Slot 0 holds the requirement line that reports the bound, and the wrapped title
				// fills slots 1 onward.
				cachedLines = new String[wrapped.length + 1];
				if (StaticGuards.getLevel(ByteReader.getPlayer()) < StaticGuards.getBound(this))
					getCachedLines(this)[0] = Draw.toText(Draw.appendValue(EntryUtil.append(new StringBuffer(EntryUtil.prefix(Accessors.getPrefixF())), alneno.GuardedAccessors.getSuffixE()), StaticGuards.getBound(this)));
				for (int ln = 1; ln < getCachedLines(this).length; ln++)
					getCachedLines(this)[ln] = wrapped[ln - 1];
				return getCachedLines(this);
			}
			// The row index is the tier's threshold, plus that tier's offset when the threshold is
			// positive, minus one, floored at 0. Threshold 3 with offset 2 gives 4, and threshold
			// 0 gives 0. Tier 0, or a result of 15 or more, falls back to row 0.
			int adjustedLevel = ByteReader.getLevelThresholds()[alneno.GuardedAccessors.getTier(this)];
			if (adjustedLevel > 0)
				adjustedLevel += alneno.GuardedAccessors.getLevelOffsets()[alneno.GuardedAccessors.getTier(this)];
			adjustedLevel--;
			if (adjustedLevel < 0)
				adjustedLevel = 0;
			if ((alneno.GuardedAccessors.getTier(this) == 0) || (adjustedLevel >= 15))
				adjustedLevel = 0;
			TileInfo stat = alneno.StaticGuards.getStats(this)[adjustedLevel];
			// Each positive stat adds one line. The fill order below differs from this counting
			// order, but both use the same seven conditions, so the sizes agree.
			int statCount = 0;
			if (StaticGuards.getCountA(stat) > 0)
				statCount++;
			if (Draw.getCountB(stat) > 0)
				statCount++;
			if (alneno.GuardedAccessors.getCountE(stat) > 0)
				statCount++;
			if (Accessors.getCost(stat) > 0)
				statCount++;
			if (GuardedAccessors.getWeight(stat) > 0)
				statCount++;
			if (Draw.getCountC(stat) > 0)
				statCount++;
			if (GuardedAccessors.getDuration(stat) > 0)
				statCount++;
			String[] info = new String[statCount];
			int idx = 0;
			// The lines are filled in this order: countA, duration, countB, countE, cost, weight,
			// countC.
			if (StaticGuards.getCountA(stat) > 0)
				info[idx++] = Draw.toText(Draw.appendValue(new StringBuffer(EntryUtil.prefix(StaticGuards.getPrefixB())), StaticGuards.getCountA(stat)));
			// Duration is divided by 1000 with integer division, so 2500 shows as 2. countB and
			// cost are scaled the same way, while weight and countC are divided by 10.
			if (GuardedAccessors.getDuration(stat) > 0)
				info[idx++] = Draw.toText(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.prefix(ObjectAccessors.getPrefixH())), GuardedAccessors.getDuration(stat) / 1000), FieldAccessors.sliceNumber(getShortTable(), 9, 1, 2810)));
			if (Draw.getCountB(stat) > 0)
				info[idx++] = Draw.toText(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.prefix(alneno.GuardedAccessors.getSuffixN())), Draw.getCountB(stat) / 1000), EntryUtil.sliceShorts(getShortTable(), 10, 1, 2318)));
			if (alneno.GuardedAccessors.getCountE(stat) > 0)
				info[idx++] = Draw.toText(Draw.appendValue(new StringBuffer(EntryUtil.prefix(StaticGuards.getPrefixC())), alneno.GuardedAccessors.getCountE(stat)));
			if (Accessors.getCost(stat) > 0)
				info[idx++] = Draw.toText(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.prefix(StaticGuards.getPrefixD())), Accessors.getCost(stat) / 1000), GuardedAccessors.sliceText(getShortTable(), 11, 1, 775)));
			if (GuardedAccessors.getWeight(stat) > 0)
				info[idx++] = Draw.toText(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.prefix(GuardedAccessors.getSuffixA())), GuardedAccessors.getWeight(stat) / 10), ByteReader.sliceShorts(getShortTable(), 12, 1, 1069)));
			if (Draw.getCountC(stat) > 0)
				info[idx++] = Draw.toText(EntryUtil.append(Draw.appendValue(new StringBuffer(EntryUtil.prefix(ObjectAccessors.getPrefixJ())), Draw.getCountC(stat) / 10), alneno.GuardedAccessors.sliceOf(getShortTable(), 13, 1, 933)));
			// A tier threshold of exactly 0 makes buildLines take its header-line branch.
			boolean lockedFlag = ByteReader.getLevelThresholds()[alneno.GuardedAccessors.getTier(this)] == 0;
			String[] itemLines = buildLinesFor(this, adjustedLevel, lockedFlag);
			// The total is the item lines, plus the stat lines, plus one line for each index of
			// the row.
			cachedLines = new String[itemLines.length + info.length + alneno.GuardedAccessors.getIndices(stat).length];
			idx = 0;
			for (int pos = 0; pos < itemLines.length; pos++)
				getCachedLines(this)[idx++] = itemLines[pos];
			for (int pos = 0; pos < info.length; pos++)
				getCachedLines(this)[idx++] = info[pos];
			// Each index is mapped through lookupIndex to pick its entry in the name and code
			// tables, and the code is paired with the stat name for that index.
			for (int pos = 0; pos < alneno.GuardedAccessors.getIndices(stat).length; pos++)
				getCachedLines(this)[idx++] = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.prefix(alneno.StaticGuards.getNameTable()[FieldAccessors.lookupIndex(alneno.GuardedAccessors.getIndices(stat)[pos])])), alneno.GuardedAccessors.sliceOf(getShortTable(), 14, 2, 496)), ByteReader.formatPair(alneno.StaticGuards.getCodeTable()[FieldAccessors.lookupIndex(alneno.GuardedAccessors.getIndices(stat)[pos])], Draw.getStatName(alneno.GuardedAccessors.getIndices(stat)[pos]))));
			return getCachedLines(this);
		}
		// Cached path: lines built on an earlier call are returned as they are.
		return getCachedLines(this);
	}
}
