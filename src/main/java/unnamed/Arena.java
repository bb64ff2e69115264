package unnamed;

/**
 * State of the current arena match: the product played for, plus the drag state (the two
 * handlers, the dropped piece and the enabled flag) that a slot change clears.
 */
public final class Arena {
    public static SkinRenderer handlerN;
    public static SkinRenderer handlerM;
    public static Item2 droppedPiece;
    public static boolean enabledH;
    public static Product currentProduct;
}
