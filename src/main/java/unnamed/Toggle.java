package unnamed;

/**
 * An on/off setting.
 */
public class Toggle {
    public boolean on;
}
