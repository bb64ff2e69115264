package com.oblano;

import unnamed.ImageAsset;
import unnamed.PacketBuilder;
import unnamed.SpriteCache;
import unnamed.Unit;

public class Positions {
    public static int getX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int random(int min, int max) {
        return SpriteCache.randomInRange(min, max);
    }

    public static int getAnimRow(Object o) {
        return ((Unit) o).boundsBottom;
    }

    public static int getAnimColumn(Object o) {
        return ((Unit) o).facing;
    }

    public static Object imageOf(Object o) {
        return ((ImageAsset) o).image;
    }

    public static void restore(Object session, short id) {
        ((PacketBuilder) session).writeShort(id);
    }
}
