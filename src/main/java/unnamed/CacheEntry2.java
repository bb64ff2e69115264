package unnamed;

/**
 * Cached image for a property id, kept by EntryCache. timestamp is refreshed on each hit so that
 * idle entries can be evicted.
 */
public final class CacheEntry2 {
    public ImageAsset value;
    public long timestamp;
}
