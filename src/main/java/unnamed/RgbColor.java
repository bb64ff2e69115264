/*
 * Holds three byte values and an opaque flag, with static SLOT constants 0, 1 and 2 that
 * initStatics sets and clearStatics resets to 0.
 */
package unnamed;

import alneno.StaticGuards;

public final class RgbColor {
    
    public static byte SLOT_FIRST;
    
    public static byte SLOT_SECOND;
    
    public static byte SLOT_THIRD;

    static {
        StaticGuards.register(101);
        EntryUtil.initRgbColorStatics();
    }

    /**
     * Arguments map in order to firstValue, secondValue and thirdValue; the order of the
     * assignments has no effect.
     */
    public RgbColor(byte i, byte j, byte k) {
        this.firstValue = i;
        this.thirdValue = k;
        this.secondValue = j;
    }

    public static void initStatics() {
        SLOT_FIRST = (byte) ('\0');
        SLOT_SECOND = (byte) ('\001');
        SLOT_THIRD = (byte) ('\002');
    }

    public static void clearStatics() {
        SLOT_FIRST = (byte) (0);
        SLOT_SECOND = (byte) (0);
        SLOT_THIRD = (byte) (0);
    }

    byte firstValue;
    
    byte secondValue;
    
    byte thirdValue;
    
    public boolean opaque = false;

}
