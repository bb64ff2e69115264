package alneno;

import java.util.Vector;
import unnamed.PropertyBag;
import unnamed.PacketBuilder;

public class Registry {
    public static int guard() {
        return 1;
    }

    public static void addElement(Vector v, Object item) {
        v.addElement(item);
    }

    public static boolean contains(Vector v, Object item) {
        return v.contains(item);
    }

    public static void register(int classId) {
        StaticGuards.register(classId);
    }

    public static void prepare() {
        unnamed.Template._cinitclone();
    }

    public static PropertyBag getTemplateCache() {
        return unnamed.Template.poolA;
    }

    public static PacketBuilder getSession() {
        return PacketBuilder.getInstance();
    }
}
