package alneno;

import unnamed.ObjectList;
import unnamed.SpriteCache;
import unnamed.Unit;
import unnamed.Unit2;
import unnamed.ResetAction;
import unnamed.BitmapFont;

public class StatusAccessors {

    public static ObjectList getColumns() {
        return Unit2.shorts3;
    }

    public static int getCooldown(Object o) {
        return ((Unit) o).cooldown;
    }

    public static int getSeed(int max) {
        return SpriteCache.randomBelow(max);
    }

    public static int getActionState(Object o) {
        return ((Unit) o).mode;
    }

    public static String getIcon() {
        return ResetAction.questsText;
    }

    public static boolean isActive(Object o) {
        return ((Unit) o).visible;
    }

    public static String getTarget(Object o) {
        return ((Unit) o).title;
    }

    public static int getOffset(Object o) {
        return ((Unit) o).originY;
    }

    public static int getMode(Object o) {
        return ((Unit) o).kindCode;
    }

    public static int getLinkIndex(Object o) {
        return ((Unit) o).targetIndex;
    }

    public static BitmapFont lookupFont(int id) {
        return unnamed.ItemGridWidget.getRenderer(id);
    }

    public static Unit getLabel() {
        return unnamed.GameWindow.currentUnit;
    }

    public static int getMaxCharge(Object o) {
        return StaticGuards.getMaxHealth(o);
    }

    public static int getStatus(Object o) {
        return ((Unit) o).tier;
    }

    public static boolean isHidden() {
        return Unit.labelsHidden;
    }

    public static void setText(Object o, String text, int closable) {
        ((unnamed.MessagePanel) o).setText(text, closable != 0);
    }

    public static unnamed.TileSet getSprite() {
        return unnamed.Hud.slotTiles;
    }

    public static boolean isPaintable() {
        return unnamed.LayoutConfig.enabled;
    }

    public static unnamed.Widget getTargetText(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.inviteToPartyText, 2);
    }
}
