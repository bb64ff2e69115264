package unnamed;

/**
 * Made by the GameState constructor once the shared screens exist: loads every image and tile set
 * the skin, the overlay, the units and the item widgets draw with (ResourceInit.load).
 */
public final class Preloader {
    public Preloader() {
        ResourceInit.load();
    }
}
