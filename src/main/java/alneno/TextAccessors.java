package alneno;

import unnamed.SettingsForm;

public class TextAccessors {

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static void init() {
        SettingsForm.initLevel();
    }
}
