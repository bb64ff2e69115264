/*
 * Holds a rectangle's edges, anchor and scale as public fields, and recomputes some of the edges
 * from helper results.
 */
package unnamed;

import com.oblano.ByteReader;

import alneno.FieldAccessors;

public final class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int anchorX;
    public int anchorY;
    public int scale;

    public final void updateBounds() {
        // Sets `bottom` to the helper result plus one, and sets `left` and `right` each as the sum
        // of two helper values.
        this.bottom = FieldAccessors.computeBottom(this) + 1;
        this.left = ObjectAccessors.computeLeft(this) + EntryUtil.computeWidth(this);
        this.right = ByteReader.computeTop(this) + FieldAccessors.computeHeight(this);
    }
}
