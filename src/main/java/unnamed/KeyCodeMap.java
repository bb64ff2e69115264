/*
 * Translates a byte event number into a row and column pair through a fixed switch. It then
 * separately looks up an integer key code for the same number in a config map, using a fallback
 * when the lookup throws. A static PropertyBag cache is created by _cinitclone or
 * ensureInitialized and dropped by _clears. The constructor never reads the cache, so instances
 * are built the same way whether or not it exists.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;

import alneno.StaticGuards;

public final class KeyCodeMap
{
    /**
     * Null until _cinitclone runs, and null again after _clears.
     */
    public static PropertyBag cache;
    
    public byte keyRow;
    public byte keyColumn;
    /**
     * The constructor always overwrites this initial value, either with the looked-up code or with
     * the fallback.
     */
    public int keyCode = 0;
    
    static
    {
        StaticGuards.markClassLoaded(51);
        Accessors.initKeyCodeMap();
    }
    
    public KeyCodeMap(byte keyEvent)
    {
        // Even and odd events in each band get the same result because integer division drops the
        // remainder: events 6 and 7 both give row 50, column 3.
        switch (keyEvent)
        {
            case 0: case 2: case 4: case 6: case 8: case 10: case 12:
                keyRow = 50;
                keyColumn = (byte) (keyEvent / 2);
                break;
            case 1: case 3: case 5: case 7: case 9: case 11: case 13:
                keyRow = 50;
                keyColumn = (byte) (keyEvent / 2);
                break;
            // Events 14 to 27 are rebased by 14, so 17 gives column (17 - 14) / 2 = 1 in row 0.
            case 14: case 16: case 18: case 20: case 22: case 24: case 26:
                keyRow = 0;
                keyColumn = (byte) ((keyEvent - 14) / 2);
                break;
            case 15: case 17: case 19: case 21: case 23: case 25: case 27:
                keyRow = 0;
                keyColumn = (byte) ((keyEvent - 14) / 2);
                break;
            // Only four events fall in this band, giving columns 0 and 1 in row 2; for example, 31
            // yields (31 - 28) / 2 = 1.
            case 28: case 30:
                keyRow = 2;
                keyColumn = (byte) ((keyEvent - 28) / 2);
                break;
            case 29: case 31:
                keyRow = 2;
                keyColumn = (byte) ((keyEvent - 28) / 2);
                break;
            // From here each event maps to its own row with column 0, and the row numbers do not
            // form a contiguous run; for example, 39 maps to row 14.
            case 32:
                keyRow = 71;
                keyColumn = 0;
                break;
            case 33:
                keyRow = 72;
                keyColumn = 0;
                break;
            case 34:
                keyRow = 73;
                keyColumn = 0;
                break;
            case 35:
                keyRow = 74;
                keyColumn = 0;
                break;
            case 36:
                keyRow = 75;
                keyColumn = 0;
                break;
            case 37:
                keyRow = 76;
                keyColumn = 0;
                break;
            case 38:
                keyRow = 77;
                keyColumn = 0;
                break;
            case 39:
                keyRow = 14;
                keyColumn = 0;
                break;
            case 40:
                keyRow = 78;
                keyColumn = 0;
                break;
            case 41:
                keyRow = 79;
                keyColumn = 0;
                break;
            case 44:
                keyRow = 93;
                keyColumn = 0;
                break;
            case 45:
                keyRow = 94;
                keyColumn = 0;
                break;
            case 46:
                keyRow = 95;
                keyColumn = 0;
                break;
            case 47:
                keyRow = 96;
                keyColumn = 0;
                break;
            case 48:
                keyRow = 97;
                keyColumn = 0;
                break;
            case 49:
                keyRow = 98;
                keyColumn = 0;
                break;
            case 50:
                keyRow = 99;
                keyColumn = 0;
                break;
            case 51:
                keyRow = 100;
                keyColumn = 0;
                break;
            case 54:
                keyRow = 104;
                keyColumn = 0;
                break;
            case 55:
                keyRow = 105;
                keyColumn = 0;
                break;
            case 56:
                keyRow = 106;
                keyColumn = 0;
                break;
            case 59:
                keyRow = 108;
                keyColumn = 0;
                break;
            case 61:
                keyRow = 113;
                keyColumn = 0;
                break;
            case 62:
                keyRow = 114;
                keyColumn = 0;
                break;
            case 63:
                keyRow = 115;
                keyColumn = 0;
                break;
            case 64:
                keyRow = 124;
                keyColumn = 0;
                break;
            case 65:
                keyRow = 125;
                keyColumn = 0;
                break;
            case 66:
                keyRow = 126;
                keyColumn = 0;
                break;
            // Events with no case, such as 42, 43, 52 or any negative value, leave both fields at
            // their default 0, which matches the result for event 14.
            default:
                break;
        }
        // The lookup runs for every event, including those the switch ignored, and does not depend
        // on keyRow or keyColumn.
        try
        {
            // look up the key code by the event number; falls back to 40 when missing or not a number
            keyCode = StaticGuards.parseInt(StaticGuards.asString(Draw.hashtableGet(Config.getUcsLetterMap(),
                    Draw.bufferToString(Draw.appendByte(new StringBuffer(), keyEvent)))));
        }
        catch (Exception e)
        {
            // Any exception thrown anywhere in the chained calls lands here, not only a failed
            // number parse.
            keyCode = 40;
        }
    }
    
    public static void _cinitclone()
    {
        // Each call replaces any existing bag with a new one, so earlier contents are discarded.
        cache = new PropertyBag();
    }
    
    public static void _clears()
    {
        // After this, readers of cache get null until _cinitclone or ensureInitialized runs again.
        cache = null;
    }
    
    // Static-initialiser hook, reached through Accessors.initKeyCodeMap().
    public static void ensureInitialized()
    {
        // Calling this again rebuilds cache the same way and discards the current bag.
        _cinitclone();
    }
}
