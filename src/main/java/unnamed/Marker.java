package unnamed;

/**
 * The marker a widget or a unit may carry. No code in the tree reads or writes anything of it;
 * it stands only as the type of those two fields and of the Widget(String, Marker) constructor.
 */
public final class Marker {
}
