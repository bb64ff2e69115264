package com.oblano;

public class GuardedAccessors {
    public static int byteOk() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkLevelE() {
        return 1;
    }

    public static int flag() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagValue() {
        return 1;
    }

    public static int getCountB() {
        return 1;
    }

    public static int getFlagB() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int getPointerState() {
        return 1;
    }

    public static int getSlotCount() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardAccess() {
        return 1;
    }

    public static int guardB() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardValueF() {
        return 1;
    }

    public static int guardYy() {
        return 1;
    }

    public static int guardedState() {
        return 1;
    }

    public static int isAnimating() {
        return 1;
    }

    public static int isEnabled() {
        return 1;
    }

    public static int isReady() {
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

    public static int probeSequence() {
        return 1;
    }

    public static int readLevel() {
        return 1;
    }

    public static int riseGuard() {
        return 1;
    }

    public static int stateCheck() {
        return 1;
    }

    public static int stateFlagA() {
        return 1;
    }
}
