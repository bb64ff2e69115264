package com.oblano;

import unnamed.Unit;

public class UnitBridge {

    public static int getHeight(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static int getTemplateId(Object o) {
        return ((Unit) o).typeCode;
    }

    public static Unit findUnit(int code, byte kind) {
        return Unit.findByCode(code, kind);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getBaseFrame(Object o) {
        return ((Unit) o).baseFrame;
    }

    public static boolean isPlaying(Object o) {
        return unnamed.SpriteAnimation.isLooping(o);
    }

    public static int getTileType(Object o) {
        return ((Unit) o).tileLayer;
    }
}
