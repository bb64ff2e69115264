/*
 * Holds a label string built by Accessors.decode from the five-entry tableData; _cinitclone fills
 * it, _clears resets it to null, and the static block registers the class and prepares shared
 * statics.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.StringDecoder;

import alneno.StaticGuards;

public final class SkinConfig {
    public static String label;
    private static final short[] tableData = {
        2863, 2867, 2857, 2867, 2861
    };

    static {
        StaticGuards.register(21);
        Draw.prepareStatics();
    }

    public static void _cinitclone() {
        label = Accessors.decode(SkinConfig.tableDataIfReady(), 0, 5, 2845);
    }

    public static void _clears() {
        label = null;
    }

    public static short[] tableDataIfReady() {
        return StringDecoder.tableGuard() < 0 ? SkinConfig.tableData : null;
    }

    public static void init() {
        Accessors.initSkinConfig();
    }
}
