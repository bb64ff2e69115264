package alneno;

import unnamed.SpriteState;
import unnamed.Sprite4;
import unnamed.Unit;

public class MemberAccessors {

    public static int angleOf(Object o) {
        return ((SpriteState) o).angle;
    }

    public static short scaleOf(Object o) {
        return ((SpriteState) o).scale;
    }

    public static int lastXOf(Object o) {
        return ((Sprite4) o).lastX;
    }

    public static boolean isSettled(Object o) {
        return ((SpriteState) o).settled;
    }

    public static int facingOf(Object o) {
        return ((Unit) o).facing;
    }
}
