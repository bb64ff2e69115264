package unnamed;

/**
 * Element type of Profile.clockSlots. Nothing in the tree reads a member of it.
 */
public final class ClockSlot {
}
