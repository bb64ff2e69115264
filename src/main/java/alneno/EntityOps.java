package alneno;

public class EntityOps {
    public static int guardValueB() {
        return -1;
    }
}
