package com.oblano;

public class ByteReader {
    public static int byteGuard() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int flag() {
        return -1;
    }

    public static int flagB() {
        return -1;
    }

    public static int flagValue() {
        return -1;
    }

    public static int gameLoadingReget() {
        return -1;
    }

    public static int gateSign2() {
        return -1;
    }

    public static int getCount() {
        return -1;
    }

    public static int getCounter() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagNegative() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static int getMenuMode() {
        return -1;
    }

    public static int getReadCount() {
        return -1;
    }

    public static int getSlotLimit() {
        return -1;
    }

    public static int getStateCode() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardHeight() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardOk() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int guardValueD() {
        return -1;
    }

    public static int keyLevel() {
        return -1;
    }

    public static int level() {
        return 1;
    }

    public static int mode() {
        return -1;
    }

    public static int negativeGuard() {
        return -1;
    }

    public static int peekPending() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int probeD() {
        return -1;
    }

    public static int probeKind() {
        return -1;
    }

    public static int readFlagA() {
        return -1;
    }

    public static int readGuard() {
        return -1;
    }

    public static int readerFlag() {
        return -1;
    }

    public static int readerState() {
        return -1;
    }

    public static int renderPass() {
        return -1;
    }

    public static int shouldClearLines() {
        return -1;
    }

    public static int size() {
        return -1;
    }

    public static int sizeCheck() {
        return -1;
    }
}
