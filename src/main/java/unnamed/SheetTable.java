package unnamed;

/**
 * The shared image sheets of dialogs, panels and icons.
 */
public class SheetTable {
    public static ImageAsset dialogSheet;
    public static ImageAsset panelSheet;
    public static ImageAsset iconSheet;
}
