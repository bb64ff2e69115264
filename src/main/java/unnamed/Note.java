package unnamed;

/**
 * A downloaded tile-sprite record kept in TileSprite2's store under "type_subtype": the sheet
 * image and the layout bytes that go with it. An empty record marks a request still in flight.
 */
public final class Note {
    public ImageAsset image;
    public byte[] data;

    public Note() {
    }
}
