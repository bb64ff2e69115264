package unnamed;

/**
 * A selectable option and its kind.
 */
public class Option {
    public byte kind;
}
