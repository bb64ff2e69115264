package alneno;

import javax.microedition.rms.RecordStore;
import unnamed.RecordStoreHelper;
import java.util.Hashtable;
import unnamed.EntryCache;
import unnamed.PacketBuilder;
import unnamed.PropertyBag;

public class SystemAccess {
    public static int probe() {
        return 1;
    }

    public static void configure(int classId) {
        StaticGuards.register(classId);
    }

    public static RecordStore getStore() {
        return RecordStoreHelper.store;
    }

    public static PropertyBag getProperties() {
        return EntryCache.cache;
    }

    public static PacketBuilder getSaveTarget() {
        return PacketBuilder.getInstance();
    }

    public static void saveEntry(Object o, byte type, short id) {
        ((PacketBuilder) o).writeByteShort(type, id);
    }

    public static Hashtable keysOf(Object o) {
        return ((PropertyBag) o).properties;
    }
}
