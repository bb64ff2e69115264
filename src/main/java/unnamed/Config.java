package unnamed;

import java.util.Hashtable;

public class Config {

    public static Hashtable getUcsLetterMap() {
        return KeyCodeMap.cache.properties;
    }
}
