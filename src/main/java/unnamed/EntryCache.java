/*
 * Keeps CacheEntry2 objects in the table returned by SystemAccess.getProperties, keyed by the text
 * that GuardedAccessors.toKey makes from a short id. On a miss, both lookup methods first create
 * and store a new entry. They then try to fill its value through FieldAccessors.lookupImage, using
 * a name built around the id, and call SystemAccess.saveEntry when no value results. Entries carry
 * a millisecond timestamp, and evictExpired compares it with the current time to drop stale ones.
 * initStatics and clearStatics set up and reset the shared counter and cache fields.
 */
package unnamed;

import com.oblano.Draw;
import com.oblano.GuardedAccessors;

import java.util.Enumeration;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import alneno.SystemAccess;

public final class EntryCache {

	public static int counter;
	public static PropertyBag cache;
	/**
	 * Sliced by the decode calls below at offsets 0, 12, 16 and 28 into runs of 12, 4, 12 and 4
	 * values, 32 in all.
	 */
	private static final short[] INT_DATA = new short[]{2736,2806,2802,2808,2779,2814,2795,2814,2778,2809,2809,2736,1371,1285,1307,1298,1535,1465,1469,1463,1428,1457,1444,1457,1429,1462,1462,1535,2815,2721,2751,2742};

	static {
		SystemAccess.configure(13);
		FieldAccessors.initEntryCache();
	}

	public static void initStatics() {
		counter = 0;
		new ObjectList();
		cache = new PropertyBag();
	}

	public static void clearStatics() {
		counter = 0;
		cache = null;
	}

	/**
	 * The entry is stored before any value is fetched, so a failed or skipped lookup still leaves
	 * an entry in the table. Negative ids skip the value lookup entirely.
	 */
	public static CacheEntry2 getCachedEntry(short propertyId, int storeId) {
		CacheEntry2 entry = (CacheEntry2) Draw.lookup(SystemAccess.getProperties(), Draw.bufferText(new StringBuffer(GuardedAccessors.toKey(propertyId))));
		if (entry == null) {
			entry = new CacheEntry2();
			GuardedAccessors.toKey(propertyId);
			StaticGuards.put(SystemAccess.getProperties(), Draw.bufferText(new StringBuffer(GuardedAccessors.toKey(propertyId))), entry);
			if (FieldAccessors.getValue(entry) == null && propertyId >= 0) {
				try {
					// The name is text decoded from slice 0–11, then the id appended, then text
					// decoded from slice 12–15. Any exception while building it or loading leaves
					// value null.
					StringBuffer buf = Draw.appendValue(new StringBuffer(EntryUtil.decodeString(getIntData(), 0, 12, 2719)), propertyId);
					buf = EntryUtil.concat(buf, GuardedAccessors.decodeString(getIntData(), 12, 4, 1397));
					entry.value = FieldAccessors.lookupImage(Draw.bufferText(buf));
				} catch (Exception e) {
				}
			}
			if (FieldAccessors.getValue(entry) == null) {
				// The StaticGuards clock is cut to whole seconds, and saveEntry runs only when
				// that count exceeds 30. For example, 31000 ms gives 31 and passes, while 30999 ms
				// gives 30 and does not.
				long time = StaticGuards.currentTimeMillis() / 1000L;
				if (time > 30L) {
					SystemAccess.saveEntry(SystemAccess.getSaveTarget(), (byte) storeId, propertyId);
				}
			}
		} else {
			entry.timestamp = FieldAccessors.currentTimeMillis();
		}
		return entry;
	}

	/**
	 * Unlike getCachedEntry, a hit does not refresh the timestamp here; only new entries get one,
	 * in milliseconds.
	 */
	public static void putCachedEntry(short propertyId, int storeId) {
		String key = Draw.bufferText(new StringBuffer(GuardedAccessors.toKey(propertyId)));
		CacheEntry2 entry = (CacheEntry2) Draw.lookup(SystemAccess.getProperties(), key);
		if (entry == null) {
			entry = new CacheEntry2();
			StaticGuards.put(SystemAccess.getProperties(), Draw.bufferText(new StringBuffer(GuardedAccessors.toKey(propertyId))), entry);
			if (FieldAccessors.getValue(entry) == null && propertyId >= 0) {
				try {
					// Same name scheme as getCachedEntry, but built from slices 16–27 and 28–31
					// with their own keys.
					StringBuffer buf = Draw.appendValue(new StringBuffer(GuardedAccessors.decodeString(getIntData(), 16, 12, 1488)), propertyId);
					String ext = StaticGuards.decodeString(getIntData(), 28, 4, 2769);
					buf = EntryUtil.concat(buf, ext);
					entry.value = FieldAccessors.lookupImage(Draw.bufferText(buf));
				} catch (Exception e) {
				}
			}
			if (FieldAccessors.getValue(entry) == null) {
				long time = StaticGuards.currentTimeMillis() / 1000L;
				if (time > 30L) {
					SystemAccess.saveEntry(SystemAccess.getSaveTarget(), (byte) storeId, propertyId);
				}
			}
			// Set after the lookup and save attempts, whether or not a value was found.
			entry.timestamp = FieldAccessors.currentTimeMillis();
		}
	}

	public static void evictExpired() {
		String key = null;
		CacheEntry2 entry = null;
		Enumeration keys = StaticGuards.enumerate(SystemAccess.keysOf(SystemAccess.getProperties()));
		while (StaticGuards.hasNext(keys)) {
			key = (String) StaticGuards.nextElement(keys);
			entry = (CacheEntry2) Draw.lookup(SystemAccess.getProperties(), key);
			// Integer division means an entry is removed only once it is 61 whole seconds old. An
			// age of 60999 ms still counts as 60 and is kept.
			if ((FieldAccessors.currentTimeMillis() - StaticGuards.getTime(entry)) / 1000L > 60L) {
				StaticGuards.remove(SystemAccess.getProperties(), key);
			}
		}
	}

	public static short[] getIntData() {
		// The table is handed out only while SystemAccess.probe is positive, otherwise null.
		return ((SystemAccess.probe() > 0) ? INT_DATA : null);
	}
}
