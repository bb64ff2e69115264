package alneno;

public class Tables {
    public static int checkLevelC() {
        return 1;
    }
}
