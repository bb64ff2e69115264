package com.oblano;

import unnamed.Animation;

public class InitSupport {

    public static void prepare() {
        Animation._cinitclone();
    }
}
