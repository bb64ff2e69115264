package alneno;

public class UiHelper {
    public static int stateValue() {
        return -1;
    }
}
