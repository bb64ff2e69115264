package com.oblano;

import unnamed.MenuScreen;
import unnamed.ObjectList;
import unnamed.Unit;
import unnamed.Utils;
import unnamed.Viewport;

public class GameBridge {

    public static Viewport getCamera() {
        return MenuScreen.sharedFontA;
    }

    public static ObjectList getUnits() {
        return Unit.units;
    }

    public static void log(String message) {
        Utils.log(message);
    }

    public static unnamed.ImageAsset getOverlaySprite() {
        return unnamed.SkinRenderer.overlay;
    }
}
