package alneno;

import unnamed.ImageAsset;
import unnamed.ObjectList;
import unnamed.ResetAction;
import unnamed.SpriteCache;
import unnamed.TileRenderer;
import unnamed.Unit;
import unnamed.Unit2;
import unnamed.MessagePanel;

public class SpriteHelper {
    public static int getPosFlag() {
        return -1;
    }

    public static int distanceBetween(int x1, int y1, int x2, int y2) {
        return Unit.distance(x1, y1, x2, y2);
    }

    public static void drawImage(Object g, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        ((TileRenderer) g).drawRegionCell((ImageAsset) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
    }

    public static int getAnimTime(Object o) {
        return ((Unit) o).cooldown;
    }

    public static String getDefaultIcon() {
        return ResetAction.questsText;
    }

    public static String getIconId(Object o) {
        return ((Unit) o).title;
    }

    public static ObjectList getPoolD() {
        return Unit2.shorts3;
    }

    public static int randomOffset(int max) {
        return SpriteCache.randomSigned(0, max);
    }

    public static void setTarget2(Object o, String text, boolean flag) {
        ((Unit) o).setLabelText(text, flag);
    }

    public static boolean isValidImage(Object panel) {
        return ((MessagePanel) panel).isExpired();
    }
}
