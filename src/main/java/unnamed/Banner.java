package unnamed;

/**
 * Holds the banner image that ResourceInit loads with the other skin images.
 */
public final class Banner {
    public static ImageAsset image;
}
