package unnamed;

/**
 * A page and its number.
 */
public class Page {
    public int number;
}
