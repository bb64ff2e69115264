/*
 * Groups a scene image, two byte arrays from helper factories, and a level number.
 */
package unnamed;

import com.oblano.Draw;

public final class RegionState {
   public ImageAsset scene;
   public byte[][][] flags = Draw.newByteCube(4, 3, 2);
   public byte[][] tiles = EntryUtil.newByteGrid(4, 2);
   public int level;
}
