package alneno;

import javax.microedition.rms.RecordStore;
import unnamed.RecordStoreHelper;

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
}
