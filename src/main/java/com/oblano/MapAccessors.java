package com.oblano;

import javax.microedition.lcdui.Image;
import unnamed.ImageAsset;
import unnamed.MapRenderer;
import unnamed.Placement;
import unnamed.Sprite3;
import unnamed.ObjectList;
import unnamed.Unit;

public class MapAccessors {
    public static int graphicsReady() {
        return 1;
    }

    public static Image imageOf(Object o) {
        return ((ImageAsset) o).image;
    }

    public static void initialize() {
        MapRenderer._cinitclone();
    }

    public static int yOf(Object o) {
        return ((Placement) o).y;
    }

    public static int spriteY(Object o) {
        return ((Sprite3) o).posY;
    }

    public static ImageAsset selectedIcon() {
        return MapRenderer.lastState;
    }

    public static ObjectList placements() {
        return MapRenderer.tick;
    }

    public static void addItem(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static int xOf(Object o) {
        return ((Unit) o).bodyX;
    }

    public static int iconOf(Object o) {
        return ((Unit) o).facing;
    }

    public static int flagsOf(Object o) {
        return ((unnamed.ItemDef) o).flags;
    }

    public static int typeOf(Object o) {
        return ((unnamed.ItemDef) o).type;
    }

    /** The colour of the top left pixel of the asset's image. */
    public static int colorOf(Object o) {
        int[] pixel = new int[1];
        ((ImageAsset) o).image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        return pixel[0];
    }
}
