package com.oblano;

public class Draw {
    public static int activeCount() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkFlag() {
        return 1;
    }

    public static int checkIndex() {
        return 1;
    }

    public static int checkLevelG() {
        return 1;
    }

    public static int checkLoaded() {
        return 1;
    }

    public static int checkSign() {
        return 1;
    }

    public static int drawFlag() {
        return 1;
    }

    public static int drawFlags() {
        return 1;
    }

    public static int drawGuard() {
        return 1;
    }

    public static int drawState() {
        return 1;
    }

    public static int fallGuard() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int gateCoordY() {
        return 1;
    }

    public static int getAvailable() {
        return 1;
    }

    public static int getDrawMode() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getKeyCount() {
        return 1;
    }

    public static int getLayerCount() {
        return 1;
    }

    public static int getMarker() {
        return 1;
    }

    public static int getSign() {
        return 1;
    }

    public static int getSpan() {
        return 1;
    }

    public static int getVisibleCount() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardDraw() {
        return 1;
    }

    public static int guardE() {
        return 1;
    }

    public static int guardIndex() {
        return 1;
    }

    public static int guardJ() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValid() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueH() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int levelCheck() {
        return 1;
    }

    public static int loadState() {
        return 1;
    }

    public static int positiveGuard() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int probeB() {
        return 1;
    }

    public static int probeFrame() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static int stateLevel() {
        return 1;
    }

    public static int stateOk() {
        return 1;
    }
}
