package unnamed;

/**
 * The line of recently used hotkeys that PacketBuilder.logCode keeps: the last five entries and
 * their joined text.
 */
public class HistoryState {

    /** The last five hotkey codes logged by PacketBuilder.logCode, oldest first, as shown text. */
    public static ObjectList recent = new ObjectList();

    /** The logged codes of recent joined into one line. */
    public static String text;
}
