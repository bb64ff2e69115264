package alneno;

public class RenderUtil {
    public static int probeRange() {
        return -1;
    }
}
