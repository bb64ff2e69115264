package alneno;

public class StreamUtil {
    public static int check() {
        return -1;
    }
}
