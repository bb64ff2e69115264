package unnamed;

/**
 * Cached sprite layout bytes, keyed by sprite id in SpriteAnimation.cache. A placeholder is stored
 * with no data on the first miss, and createdSeconds records when it was made.
 */
public final class CacheEntry {
    public byte[] data;
    public int createdSeconds;
}
