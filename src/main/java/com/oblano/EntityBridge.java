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

    public static int getSizeClass(Object o) {
        return ((Unit) o).drawMode;
    }

    public static long getLastSyncTime(Object o) {
        return ((Unit) o).cursorTime;
    }

    public static int getTileGroup(Object o) {
        return ((Unit) o).lastRow;
    }

    public static void setMotion(Object mob, int stepX, int stepY, int stepCount, int speedCode) {
        ((unnamed.Mob) mob).setMotion(stepX, stepY, stepCount, speedCode);
    }
}
