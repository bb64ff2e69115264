package unnamed;

/**
 * An action that waits; setPending records which one is pending.
 */
public class PendingAction {
    public byte pending;

    public void setPending(byte pending) {
        this.pending = pending;
    }
}
