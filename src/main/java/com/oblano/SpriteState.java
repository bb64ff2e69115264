package com.oblano;

import unnamed.Mob;
import unnamed.Unit;
import unnamed.UnitSprite;

public class SpriteState {
    public static int getSignFlag() {
        return -1;
    }

    public static void attack(Object o) {
        ((Mob) o).updateChase();
    }

    public static int getFrameId(Object o) {
        return ((Mob) o).spriteRow;
    }

    public static long getLastRegenTime(Object o) {
        return ((UnitSprite) o).lastRegenTime;
    }

    public static void move(Object o, int speed, int tile) {
        ((Unit) o).update(speed, tile);
    }
}
