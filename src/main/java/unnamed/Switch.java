package unnamed;

/**
 * A switch that is set on or off.
 */
public class Switch {
    public boolean on;

    public void set(boolean on) {
        this.on = on;
    }
}
