/*
 * Holds static lookup tables and maps a value xp to a band index through findLevel. initStatics
 * builds the tables and clearStatics drops them. findLevel reads thresholds only through
 * getThresholds, which returns null when its guard call fails. As an Entity2 subclass it draws
 * nothing, since paint is empty.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.StringDecoder;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class LevelTable extends Entity2 {
    
    /**
     * Ascending band edges, 18 values from 0 to 0x172 (370), which give 17 bands for findLevel.
     */
    private static int[] thresholds;
    
    /**
     * Sixteen entries, the same count as the band indexes 0 to 15 that findLevel can return.
     */
    public static int[] widths;
    
    /**
     * 25 entries that repeat 0, 1, 2, 1.
     */
    public static byte[] pattern;
    
    private int cursor;

    static {
        StaticGuards.initClass(100);
        Accessors.initLevelTableStatics();
    }

    public static void initStatics() {
        thresholds = new int[]{0, 0xf, 0x25, 0x34, 0x4b, 0x69, 0x7f, 0x8e, 0xa5, 0xc3, 0xd9, 0xe8, 0xff, 0x11d, 0x133, 0x142, 0x159, 0x172};
        widths = new int[]{0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};
        pattern = new byte[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0};
    }

    public static void clearStatics() {
        thresholds = null;
        widths = null;
        pattern = null;
    }

    public static int[] getThresholds() {
        int[] thresholds;
        if (StringDecoder.guardLevel() <= 0) {
            thresholds = LevelTable.thresholds;
        } else {
            thresholds = null;
        }
        return thresholds;
    }

    public static int getCursor(Object o) {
        int cursor;
        if (FieldAccessors.guardMode() <= 0) {
            cursor = ((LevelTable) o).cursor;
        } else {
            cursor = 0;
        }
        return cursor;
    }

    @Override
    public final void updateBounds() {
        this.cursor = getCursor(this) + 1;
        if (getCursor(this) >= ((Object[]) null).length)
            this.cursor = ((Object[]) null).length;
        if (getCursor(this) == ((Object[]) null).length)
            this.visible = true;
    }

    @Override
    public final void paint(TileRenderer g) {
    }

    /**
     * Returns the first band i with thresholds[i] <= xp <= thresholds[i+1], so a shared edge goes
     * to the lower band. For example, xp 20 lies between 15 and 37 and gives 1, while xp 15
     * already matches band 0. Band 16 (346 to 370) and any xp below 0 or above 370 return 0.
     */
    public static int findLevel(int xp) {
        for (int i = 0; i < getThresholds().length - 1; i++) {
            if (xp >= getThresholds()[i] && xp <= getThresholds()[i + 1]) {
                return i > 15 ? 0 : i;
            }
        }
        return 0;
    }
}
