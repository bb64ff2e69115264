package unnamed;

/**
 * What one ScrollController.computeState call found: whether an item was picked this frame and
 * whether a drag is still in progress.
 */
public final class ScrollResult {
    public boolean changed;
    public boolean active;
}
