package com.oblano;

public class Display {

    public static int getCount(int index) {
        return unnamed.ClockSetting.slots[index][1];
    }
}
