package unnamed;

/**
 * A menu and the entries it shows.
 */
public class Menu {
    public Widget[] items;
}
