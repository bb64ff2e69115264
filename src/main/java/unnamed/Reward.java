package unnamed;

/**
 * A reward and the amount it gives.
 */
public class Reward {
    public short amount;
}
