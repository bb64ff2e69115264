package com.oblano;

import unnamed.ObjectList;

public class ItemUtil {

    public static void addEntry(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static unnamed.Slot getSlot() {
        return unnamed.GameState.player.slot;
    }
}
