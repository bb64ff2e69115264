package com.oblano;

import unnamed.Mob;
import unnamed.PacketBuilder;
import unnamed.Unit;

public class UnitActions {
    public static int getSignFlag() {
        return 1;
    }

    public static int getCooldown(Object o) {
        return ((Unit) o).cooldown;
    }

    public static int getOffsetY(Object o) {
        return ((Unit) o).offsetY;
    }

    public static void wander(Object o) {
        ((Mob) o).updateAi();
    }

    public static void hit(Object session, short value) {
        ((PacketBuilder) session).writeShort(value);
    }
}
