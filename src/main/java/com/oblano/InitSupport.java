package com.oblano;

import unnamed.Animation;

public class InitSupport {

    public static void prepare() {
        Animation._cinitclone();
    }

    public static int[] getContent(Object o) {
        return ((unnamed.Template) o).data;
    }
}
