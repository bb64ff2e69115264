package unnamed;

/**
 * Cached raw sprite data of one TileSprite id: the bytes read from storage (null while nothing is
 * stored) and the time of the last use in seconds, which TileSprite.expireCache ages out.
 */
public final class CacheEntry3 {
    public int id;
    public int timestamp;
    public byte[] bytes;

    public CacheEntry3(int id) {
        this.id = id;
    }
}
