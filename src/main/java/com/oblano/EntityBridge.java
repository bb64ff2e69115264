package com.oblano;

import javax.microedition.lcdui.Image;
import unnamed.ImageAsset;
import unnamed.Unit;

public class EntityBridge {

    public static int abs(int value) {
        return Math.abs(value);
    }

    public static int getX(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int getWidth(Object o) {
        return ((Unit) o).clipLeft;
    }

    public static Image getImage(Object o) {
        return ((ImageAsset) o).image;
    }
}
