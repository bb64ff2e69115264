package alneno;

public class CoreAccessors {
    public static int guard() {
        return -1;
    }

    public static void setColor(Object o, int color) {
        unnamed.TileRenderer.setColor(((unnamed.TileRenderer) o).graphics, color);
    }

    public static int getAnimFrame() {
        return unnamed.GameState.frameIndex;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static byte getMode() {
        return unnamed.Settings2.mode;
    }

    public static String getTurn() {
        return unnamed.RemoteCommands.message;
    }

    public static int lookupLevel(int slot) {
        return unnamed.ClockSetting.slots[slot][1];
    }
}
