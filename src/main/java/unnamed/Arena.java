package unnamed;

/**
 * State of the current arena match: its round and state, the product played for, the player's
 * team and the match texts, plus the drag state (the two handlers, the dropped piece and the
 * enabled flag) that a slot change clears.
 */
public final class Arena {
    public static SkinRenderer handlerN;
    public static SkinRenderer handlerM;
    public static Item2 droppedPiece;
    public static boolean enabledH;
    public static int round;
    public static byte state;
    public static Product currentProduct;
    public static byte team;
    public static String[] tags;
    public static String subtitle;
}
