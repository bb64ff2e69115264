package unnamed;

/**
 * The row count of the grid.
 */
public class Grid {
    public static int rows;
}
