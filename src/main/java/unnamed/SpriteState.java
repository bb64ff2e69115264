package unnamed;

/**
 * Position and steering state of a homing sprite: where it is, which way it heads and how fast,
 * and the unit it steers toward. Direction and scale are in 10-bit fixed point.
 */
public final class SpriteState {
    public int posX;
    public int posY;
    /**
     * Heading in degrees that the steering turns toward the target.
     */
    public int angle;
    /**
     * Speed in 10-bit fixed point.
     */
    public short scale;
    public int dirX;
    public int dirY;
    /**
     * Direction in degrees of the step last taken.
     */
    public int heading;
    /**
     * Number of updates spent steering.
     */
    public int age;
    public int color;
    public int frame;
    public int count;
    public int start;
    public Unit target;
    /**
     * Set once the target is reached or there is none.
     */
    public boolean settled;
}
