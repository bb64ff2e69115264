package alneno;

public class SpanDecoder {
    public static int probe() {
        return -1;
    }
}
