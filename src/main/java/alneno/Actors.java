package alneno;

public class Actors {
    public static int getSignFlag() {
        return 1;
    }
}
