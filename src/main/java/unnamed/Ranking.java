package unnamed;

/**
 * One ranking entry and its value.
 */
public class Ranking {
    public int value;
}
