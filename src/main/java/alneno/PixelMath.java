package alneno;

public class PixelMath {

    public static int toPixel(Object o) {
        return ((unnamed.ItemGridWidget) o).offsetX;
    }
}
