package unnamed;

/**
 * The attachment a unit may carry. No code in the tree reads or writes anything of it; it stands
 * only as the type of Unit's attachment field.
 */
public final class Attachment {
}
