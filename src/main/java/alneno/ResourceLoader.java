package alneno;

public class ResourceLoader {
    public static int guardCounter() {
        return 1;
    }
}
