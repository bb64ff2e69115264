package alneno;

public class Lookup {
    public static int getSignFlag() {
        return 1;
    }
}
