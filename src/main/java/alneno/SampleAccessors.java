package alneno;

public class SampleAccessors {
    public static int checkState() {
        return -1;
    }
}
