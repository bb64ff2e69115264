package unnamed;

/**
 * The extension a game character may carry. No code in the tree reads or writes anything of it;
 * it stands only as the type of GameCharacter's extension field.
 */
public final class Extension {
}
