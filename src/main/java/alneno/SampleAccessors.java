package alneno;

import unnamed.BallState;
import unnamed.GameState;

public class SampleAccessors {
    public static int checkState() {
        return -1;
    }

    public static int getSpeed(Object o) {
        return ((BallState) o).areaWidth;
    }

    public static int nextSample() {
        return GameState.pointerX;
    }
}
