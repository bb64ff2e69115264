package alneno;

/**
 * Class-load hook named in MenuScreen's static initialiser: records the class id the way
 * StaticGuards.register does for the other classes.
 */
public class ClassSetup {
    public static void setup(int classId) {
        StaticGuards.register(classId);
    }
}
