package alneno;

public class BridgeOutput {
    public static int stateCode() {
        return 1;
    }
}
