package alneno;

public class EntityAccessors {
    public static int getFlagValue() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }
}
