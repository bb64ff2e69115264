/*
 * Holds a mutable position of one short and two byte components, plus three shared static bytes
 * that _cinitclone sets to -1, 0 and 1 and _clears resets to zero.
 */
package unnamed;

import com.oblano.Accessors;

import alneno.StaticGuards;

public final class Coordinate3 
{
    public short x;
    public byte y;
    public byte z;
    public static byte lowBound;
    public static byte midValue;
    public static byte highBound;
    
    static
    {
        StaticGuards.markClassLoaded(52);
        Accessors.initCoordinate3();
    }
    
    public final void setPosition(int x, int y, byte z)
    {
        // Casts truncate without checks, so x = 40000 becomes -25536 and y = 200 becomes -56.
        this.x = (short) x;
        this.y = (byte) y;
        this.z = z;    
    }
    
    public static void _cinitclone()
    {
        lowBound = -1;
        midValue = 0;
        highBound = 1;
    }
    
    public static void _clears()
    {
        lowBound = 0;
        midValue = 0;
        highBound = 0;
    }
}
