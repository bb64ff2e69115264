/*
 * Caches one ImageAsset per integer page index in a map keyed by the index's decimal text, with a
 * timestamp per entry. getPage looks the key up; on a miss the private constructor loads the image
 * by a name built around the index and stores the new entry, and on a hit only the timestamp is
 * refreshed. When loading yields no image, an empty asset is used instead and the index is
 * reported. evictExpired later removes entries whose timestamp is more than 60 whole seconds old,
 * so a page stays cached as long as it keeps being requested.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import java.util.Enumeration;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.MemberAccessors;

public final class PageCache {

    /**
     * initCache replaces this with a fresh PropertyBag and clearCache sets it to null.
     */
    public static PropertyBag cache;

    /**
     * Set when the entry is built and refreshed on every getPage hit; evictExpired measures idle
     * time from it.
     */
    public long timestamp;
    public ImageAsset page;

    private static final short[] table = { 2181, 2255, 2252, 2252, 2181, 2253, 893, 803, 829, 820 };

    static {
        StaticGuards.prepare(43);
        MemberAccessors.initialize();
    }

    public static short[] tableOf() {
        return StaticGuards.depthOk() >= 0 ? table : null;
    }

    public PageCache() {

    }

    private PageCache(int index) {
        // The lookup name is the text from the table's first six entries, then the index in
        // decimal, then the text from its last four entries.
        this.page = FieldAccessors.lookupImage(ByteReader.toText(EntryUtil.finish(ByteReader.append(new StringBuffer(StaticGuards.readChars(tableOf(), 0, 6, 2218)), index), Draw.readSpan(tableOf(), 6, 4, 851))));
        if (MemberAccessors.pageOf(this) == null || GuardedAccessors.assetImage(MemberAccessors.pageOf(this)) == null) {
            // Fall back to an empty asset and report the missing page.
            ImageAsset fallback = new ImageAsset();
            StaticGuards.report(StaticGuards.reporter(), (byte) 110, (short) index);
            page = fallback;
        }
        timestamp = FieldAccessors.now();
    }

    public static void initCache() {
        cache = new PropertyBag();
    }

    public static void clearCache() {
        cache = null;
    }

    public static ImageAsset getPage(int index) {
        // The key is the decimal text of the index, so 12 becomes "12"; the store below builds the
        // same key so later lookups hit.
        PageCache cached = (PageCache) ByteReader.get(Accessors.cacheMap(), ByteReader.toText(ByteReader.append(new StringBuffer(), index)));
        if (cached == null) {
            cached = new PageCache(index);
            MemberAccessors.putEntry(Accessors.cacheMap(), ByteReader.toText(ByteReader.append(new StringBuffer(), index)), cached);
        } else cached.timestamp = FieldAccessors.now();
        return MemberAccessors.pageOf(cached);
    }

    // Drops entries not used for more than 60 seconds.
    public static void evictExpired() {
        Enumeration enumeration = MemberAccessors.enumerate(StaticGuards.keySet(Accessors.cacheMap()));
        while (MemberAccessors.hasMore(enumeration)) {
            String s = (String) MemberAccessors.nextKey(enumeration);
            PageCache cached = (PageCache) ByteReader.get(Accessors.cacheMap(), s);
            // Elapsed time is divided by 1000 with truncation before the test, so 61500 gives 61
            // and is removed while 60999 gives 60 and is kept.
            if ((FieldAccessors.now() - EntryUtil.timestampOf(cached)) / 1000L > 60L) MemberAccessors.removeKey(Accessors.cacheMap(), s);
        }
    }

    public static void removeAll() {
        StaticGuards.walkAll(StaticGuards.keySet(Accessors.cacheMap()));
    }

}
