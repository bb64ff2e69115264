package unnamed;

/**
 * The object GameState keeps in sceneManager. Nothing in the tree reads it or calls it, so it has
 * no members beyond its constructor.
 */
public final class TileTable {
}
