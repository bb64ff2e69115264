/*
 * Holds a frame's size, 16-bit left and top position and raw byte data; constructors set subsets.
 */
package unnamed;

public final class Frame {
   public int width;
   public int height;
   public short left;
   public short top;
   public byte[] data;


   public Frame() {}

   public Frame(short left, short top) {
      this.left = left;
      this.top = top;
   }

   public Frame(byte[] data) {
      this.data = data;
   }
}
