/*
 * Stand-in for com.nokia.mid.ui.DeviceControl, the Nokia UI API's device control, which no
 * registry serves. A plain stand-in for the device: only the member the code calls, setLights,
 * which keeps the level asked for each light (a desktop has no backlight to set).
 */
package com.nokia.mid.ui;

public class DeviceControl {
    private static final int[] levels = new int[8];

    public static void setLights(int num, int level) {
        levels[num] = level;
    }
}
