package com.oblano;

import unnamed.Unit;

public class AnchorAccessors {

    public static int getAnchorX(Object o) {
        return ((Unit) o).anchorX2;
    }
}
