package unnamed;

/**
 * A stored record, known by its id.
 */
public class Record {
    public short id;
}
