package unnamed;

/**
 * Made first thing in GameState.initStatics: selects the default text set, so that every text
 * field of ResetAction holds a string before the shared screens and menus are built.
 */
public final class Initializer {
    public Initializer() {
        new ResetAction();
    }
}
