package alneno;

import com.oblano.StringDecoder;
import unnamed.ObjectList;
import unnamed.SpriteAnimator;

public class Tables {
    public static int checkLevelC() {
        return 1;
    }

    public static void initTables(int classId) {
        StaticGuards.register(classId);
    }

    public static String loadSheetBytes(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static ObjectList getRegistry() {
        return SpriteAnimator.cache;
    }

    public static boolean isValid(Object o) {
        return ((unnamed.Unit) o).health > 0;
    }
}
