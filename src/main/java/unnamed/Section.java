package unnamed;

/**
 * One section of a ResourceTable: the slots read for it from the resource stream.
 */
public final class Section {
    public Slot[] slots;
}
