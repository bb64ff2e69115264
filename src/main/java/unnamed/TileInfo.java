/*
 * Stores a tile's extents, dimensions, kind and parts, and resolves an index for it from the
 * shared entry list or by computation.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

public final class TileInfo {
    public int count;
    public int total;
    public short minX;
    public short minY;
    public short maxX;
    public short maxY;
    public short width;
    public short height;
    public byte kind;
    public byte variant;
    public ItemStack[] parts;

    /**
     * Returns the shared entry count when it is positive; otherwise the index comes from
     * `GuardedAccessors.computeIndex` on this tile.
     */
    public final int getIndex() {
        int index = 0;
        if(Draw.getCount(ByteReader.getEntries()) > 0) {
            index = Draw.getCount(ByteReader.getEntries());
            return index;
        }
        index = GuardedAccessors.computeIndex(this);
        return index;
    }

    public short tileId;
}
