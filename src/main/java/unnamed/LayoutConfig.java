package unnamed;

public class LayoutConfig {

    /** Layout switches that the server sets (RemoteCommands command 4) and the menus change. */
    public static boolean enabled;

    public static boolean visible;

    public static boolean alignment;

    public static int menu;
}
