package unnamed;

/**
 * A chest placed on the map by cmd -54: the text of its requirement type and its data text, as
 * read one byte per character.
 */
public final class ChestEntry {
    public final String type;
    public final String data;

    public ChestEntry(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
