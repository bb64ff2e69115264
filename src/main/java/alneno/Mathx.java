package alneno;

import unnamed.BitmapFont;
import unnamed.ImageBank;

public class Mathx {
    public static int guardFrame() {
        return 1;
    }

    public static BitmapFont createEffectEleven() {
        return ImageBank.getFont(11);
    }
}
