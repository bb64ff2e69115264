package com.oblano;

import unnamed.ObjectList;

public class ViewAccessors {

    public static void addChild(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static String hundredsOf(int value) {
        return unnamed.Product.formatGrouped(value);
    }

    public static int getWidth(Object o) {
        return ((unnamed.Item2) o).wrapWidth;
    }

    public static int[] getSteps(Object o) {
        return ((unnamed.Item2) o).bufPtr;
    }

    public static void assign(Object o, int rank, byte status, byte type) {
        ((unnamed.Coordinate3) o).setPosition(rank, status, type);
    }
}
