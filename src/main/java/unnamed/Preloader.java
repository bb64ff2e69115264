package unnamed;

/**
 * Made by the GameState constructor before the title screen is built: loads every image and tile set
 * the skin, the overlay, the units and the item widgets draw with (ResourceInit.load).
 */
public final class Preloader {
    public Preloader() {
        ResourceInit.load();
    }
}
