package unnamed;

/**
 * Holds the 18 by 18 selection tiles that ResourceInit loads with the other skin images.
 */
public final class Selection {
    public static TileSet tiles;
}
