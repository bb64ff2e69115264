package com.oblano;

import java.util.Vector;
import javax.microedition.lcdui.Image;
import unnamed.ImageAsset;

public class GraphicsUtil {
    public static int guard() {
        return 1;
    }

    public static void removeElement(Vector v, Object item) {
        v.removeElement(item);
    }

    public static Image getImage(Object o) {
        return ((ImageAsset) o).image;
    }
}
