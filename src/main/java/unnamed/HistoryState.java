package unnamed;

public class HistoryState {

    /** The last five hotkey codes logged by PacketBuilder.logCode, oldest first, as shown text. */
    public static ObjectList recent = new ObjectList();

    /** The logged codes of recent joined into one line. */
    public static String text;
}
