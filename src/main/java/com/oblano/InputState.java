package com.oblano;

import unnamed.GameState;
import unnamed.ObjectList;
import unnamed.ItemGridWidget;
import unnamed.GameWindow;
import unnamed.Product;
import unnamed.ResetAction;

public class InputState {
    public static int inputFlag() {
        return 1;
    }

    public static boolean[] getLabelFlag() {
        return GameState.keyStates;
    }

    public static void addItem(Object list, Object item) {
        ((ObjectList) list).add(item);
    }

    public static void showMessage(String text) {
        GameState.showMessage(text);
    }

    public static int getFrameNumber() {
        return ItemGridWidget.frameCount;
    }

    public static boolean isSelected(Object o) {
        return ((GameWindow) o).open;
    }

    public static String formatNumber(int value) {
        return Product.formatGrouped(value);
    }

    public static String getStatusText() {
        return ResetAction.blockText;
    }
}
