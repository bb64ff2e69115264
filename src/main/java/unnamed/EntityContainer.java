package unnamed;

public class EntityContainer {

    public static void log(Object o, String typeTag, String cssClass, String content, byte code, boolean select) {
        ((BoardView) o).addEntry(typeTag, cssClass, content, code, select);
    }

    public static void drawSpinner() {
        BoardView.trimEntries();
    }

    public static EntityGroup secondaryGroup() {
        return EntityGroup.secondary;
    }
}
