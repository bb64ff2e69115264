/*
 * Holds a tile's position, size, shape id and flags. The constructor sets only position and shape
 * id.
 */
package unnamed;

public final class TileFlags {
   public short x;
   public short y;
   public byte width;
   public byte height = 0;
   public byte shapeId;

   public TileFlags(short x, short y, byte shapeId) {
      this.shapeId = shapeId;
      this.x = x;
      this.y = y;
   }

   public byte flags;
}
