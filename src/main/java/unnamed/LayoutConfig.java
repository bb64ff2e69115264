package unnamed;

/** Layout switches that the server sets (RemoteCommands command 4) and the menus change. */
public class LayoutConfig {

    public static boolean enabled;

    public static boolean visible;

    public static boolean alignment;

    public static int menu;
}
