package unnamed;

public class FrameGroup {

    /**
     * Parts of the frame on side 0.
     */
    public ObjectList items;

    /**
     * Parts on any other side; null when the frame has a single list.
     */
    public ObjectList otherItems;

    public FrameGroup(ObjectList items, ObjectList otherItems) {
        this.items = items;
        this.otherItems = otherItems;
    }
}
