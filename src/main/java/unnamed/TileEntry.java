/*
 * Plain record of one tile placement: a position, an id and a layer. The full constructor narrows
 * y to short and layer to byte, so values outside those ranges wrap.
 */
package unnamed;

public final class TileEntry {
        public short x;
        public int id;
        public short y;
        public byte layer;
        public TileEntry() {
        }
        public TileEntry(short x, int id, int y, int layer) {
            this.x = (short)x;
            this.id = id;
            this.y = (short)y;
            this.layer = (byte)layer;
        }
    }
