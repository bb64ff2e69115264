package com.oblano;

import unnamed.MenuScreen;

/**
 * Class-load hook named in MenuScreen's static initialiser: sets MenuScreen's statics.
 */
public class AppInit {
    public static void init() {
        MenuScreen.initClone();
    }
}
