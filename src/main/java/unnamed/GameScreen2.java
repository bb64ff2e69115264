/*
 * Draws an animated screen made of a coloured top band, a row of header images, a grid of cell
 * images, drifting sprites, a bottom strip of scrolling tiles, three bubbles and a two-frame tiled
 * board. All state is static and shared by every method. initFields must run first to allocate the
 * arrays, then loadResources fills them with images, and initLayout measures those images to size
 * the grid, the sprites and the strip. updatePositions then advances the sprites and the strip
 * once per tick, and the paint methods draw the current positions. Each getter returns its field
 * only while a guard value has the expected sign, and zero or null otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.GuardFlags;
import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class GameScreen2 {

    /**
     * X positions of the bottom strip pieces, all drawn with tileImages[0]; initLayout replaces
     * this array with one of rowCount + 2 entries.
     */
    private static int[] offsets;
    public static ImageAsset fontImage;
    public static ImageAsset panelImage;
    /**
     * Three images loaded by loadResources; index 0 is the strip piece, and frameIndices pick
     * which entry each sprite draws.
     */
    private static ImageAsset[] tileImages;
    public static ImageAsset buttonImage;
    public static ImageAsset cursorImage;
    /**
     * Sheet of 24 by 24 cells, built once in loadResources and drawn by paintBoard.
     */
    private static TileSet board;

    /**
     * Seven sprites: paint and paintFrames draw indexes 0 to 3, and paintSprites draws indexes 4
     * to 6.
     */
    private static Vector2[] sprites;
    private static Vector2[] bubbles;
    /**
     * Parallel to sprites: the index into tileImages each sprite draws, and its x step per tick.
     */
    private static int[] frameIndices;
    private static int[] frameSpeeds;

    /**
     * Height of the filled top band; the header row is drawn directly below it.
     */
    private static int panelY;
    private static int gridCols;
    private static int spriteX;
    private static int spriteY;
    /**
     * Number of cell columns across the screen, despite its name; the grid loop in paint uses it
     * as the column count.
     */
    private static int gridRows;
    /**
     * Number of whole cell rows between the bottom of the header row and the screen bottom.
     */
    private static int hudHeight;
    private static int cellWidth;
    private static int cellHeight;
    /**
     * Number of strip pieces that fit across the screen width.
     */
    private static int rowCount;

    /**
     * The array lengths fixed here (7 sprites, 3 bubbles, 3 tile images) set the loop bounds used
     * by every other method.
     */
    public static void initFields() {
        fontImage = new ImageAsset();
        panelImage = new ImageAsset();
        tileImages = new ImageAsset[3];
        buttonImage = new ImageAsset();
        cursorImage = new ImageAsset();

        sprites = new Vector2[7];
        bubbles = new Vector2[3];
        frameIndices = new int[7];
        frameSpeeds = new int[7];

        panelY = 70;
        offsets = new int[3];
    }

    /**
     * Drops every reference and zeroes every size, so initFields must run again before any other
     * method of this screen.
     */
    public static void clearFields() {
        fontImage = null;
        panelImage = null;
        tileImages = null;
        buttonImage = null;
        cursorImage = null;
        board = null;

        sprites = null;
        bubbles = null;
        frameIndices = null;
        frameSpeeds = null;

        panelY = 0;
        gridCols = 0;
        spriteX = 0;
        spriteY = 0;
        gridRows = 0;
        hudHeight = 0;
        cellWidth = 0;
        cellHeight = 0;
        rowCount = 0;

        tileWidth = 0;
        tileHeight = 0;
        offsets = null;
    }

    /**
     * Needs the top image, the cell image and tileImages[0] loaded with nonzero widths and
     * heights, because each width or height is used as a divisor.
     */
    public static void initLayout() {
        GuardedAccessors.loadImages();
        spriteX = imageWidth(GuardedAccessors.toImage(Draw.getTopImage()));
        spriteY = imageHeight(GuardedAccessors.toImage(Draw.getTopImage()));

        // Example: a 240 px wide screen and a 48 px header image give 5; paint draws 6 copies so
        // the last partial gap is covered.
        gridCols = EntryUtil.getScreenWidth() / getSpriteX();

        cellWidth = imageWidth(GuardedAccessors.toImage(ImageBank.getCellImage()));
        cellHeight = imageHeight(GuardedAccessors.toImage(ImageBank.getCellImage()));

        gridRows = EntryUtil.getScreenWidth() / getCellWidth();

        // Example: a height of 320, panelY 70, spriteY 30 and cellHeight 40 give 220 / 40 = 5
        // rows; paint draws one more row to cover the truncated remainder.
        hudHeight = (StaticGuards.getScreenHeight() - (getPanelY() + getSpriteY())) / getCellHeight();

        tileWidth = imageWidth(GuardedAccessors.toImage(getTileImages()[0]));
        tileHeight = imageHeight(GuardedAccessors.toImage(getTileImages()[0]));

        rowCount = EntryUtil.getScreenWidth() / getTileWidth();

        // Each sprite starts at a random x on the screen and a y that is a multiple of 10, with a
        // random frame and speed.
        for (int i = 0; i < getSprites().length; ++i) {
            getSprites()[i] = new Vector2();
            getSprites()[i].x = GuardedAccessors.randomRange(0, EntryUtil.getScreenWidth());
            getSprites()[i].y = ByteReader.randomInt(6) * 10;
            getFrameIndices()[i] = GuardedAccessors.randomRange(1, 3);
            getFrameSpeeds()[i] = GuardedAccessors.randomRange(0, 2);
        }

        for (int i = 0; i < getBubbles().length; ++i) {
            getBubbles()[i] = new Vector2();
            // Spaces the bubbles 80 px apart around the centre, at centreX - 80, centreX and
            // centreX + 80; odd indexes sit 25 px higher, so a 320 px screen gives y values 270,
            // 245, 270.
            getBubbles()[i].x = ImageBank.getCenterX() - 80 + i * 80;
            getBubbles()[i].y = StaticGuards.getScreenHeight() - 50 - (i % 2) * 25;
        }

        // Example: a width of 240 and a 60 px tile give rowCount 4 and six pieces at -60, 0, 60,
        // 120, 180 and 240, so one piece waits off each edge.
        offsets = new int[getRowCount() + 2];
        for (int i = 0; i < getOffsets().length; ++i) {
            getOffsets()[i] = getTileWidth() * i - imageWidth(GuardedAccessors.toImage(getTileImages()[0]));
        }
    }


    /**
     * Draws the scene only when all three images are available; otherwise it requests loading and
     * draws just the overlay, which lets the next call succeed.
     */
    public static void paint(TileRenderer g) {
        if (Draw.getTopImage() != null && ImageBank.getCellImage() != null && EntryUtil.getBubbleImage() != null) {
            // Opaque ARGB colour for the band above the header row.
            FieldAccessors.setColor(g, 0xff4b6694);
            Draw.fillRect(g, 0, 0, EntryUtil.getScreenWidth(), getPanelY());

            for (int col = 0; col < getGridCols() + 1; ++col) {
                Draw.drawImage(g, Draw.getTopImage(), col * getSpriteX(), getPanelY(), 0);
            }

            // The header starts 10 px from the left and is vertically centred on the header row.
            Draw.drawImage(g, GuardedAccessors.getTitleHeader(), 10, getPanelY() + getSpriteY() / 2, 0);

            int panelBottom = getPanelY() + getSpriteY();

            for (int col = 0; col < getGridRows() + 1; ++col) {
                for (int row = 0; row < getHudHeight() + 1; ++row) {
                    Draw.drawImage(g, ImageBank.getCellImage(),
                            col * getCellWidth(),
                            panelBottom + row * getCellHeight(), 0);
                }
            }

            // Draws only the first four sprites; paintSprites draws the rest, so a caller can
            // layer other drawing between them.
            for (int i = 0; i < 4; ++i) {
                int frameIndex = getFrameIndices()[i];
                int imageY = (int) Accessors.getY(getSprites()[i]);
                Draw.drawImage(g, getTileImages()[frameIndex], (int) GuardedAccessors.vectorX(getSprites()[i]), imageY, 0);
            }
        } else {
            GuardedAccessors.loadImages();
        }

        // Both size terms are multiplied by zero, so the overlay is drawn at the centre x and the
        // screen height.
        Draw.drawOverlay(g, ImageBank.getCenterX() - Draw.getOverlaySize() * 0 / 2, StaticGuards.getScreenHeight() - Draw.getOverlaySize() * 0);
        FieldAccessors.endPaint(g);
    }

    public static void updatePositions() {
        for (int i = 0; i < getSprites().length; ++i) {
            // Resets the speed to 1 before each move, so sprites advance one pixel per call and
            // the random speed set on wrap is overwritten on the next call.
            getFrameSpeeds()[i] = 1;
            Vector2 sp = getSprites()[i];
            sp.x = GuardedAccessors.vectorX(sp) + getFrameSpeeds()[i];

            if (GuardedAccessors.vectorX(getSprites()[i]) > EntryUtil.getScreenWidth()) {
                // Restarts a sprite just off the left edge, one frame-1 image width out, with a
                // new row, frame and speed.
                getSprites()[i].x = -imageWidth(GuardedAccessors.toImage(getTileImages()[1]));
                getSprites()[i].y = ByteReader.randomInt(6) * 10;
                getFrameIndices()[i] = GuardedAccessors.randomRange(1, 3);
                getFrameSpeeds()[i] = GuardedAccessors.randomRange(1, 2);
            }
        }

        // Finds the first strip piece past the right edge and its successor, wrapping from the
        // last index to 0.
        int bottomLeftIndex = -1;
        int bottomRightIndex = -1;

        for (int i = 0; i < getOffsets().length; ++i) {
            getOffsets()[i] += 2;

            if (getOffsets()[i] > EntryUtil.getScreenWidth()) {
                int nextIndex = i + 1;
                if (nextIndex > getOffsets().length - 1) {
                    nextIndex = 0;
                }
                if (bottomLeftIndex == -1) {
                    bottomLeftIndex = i;
                    bottomRightIndex = nextIndex;
                }
            }
        }

        // The first piece that scrolled off the right edge is placed in front of its neighbour.
        if (bottomLeftIndex != -1 && bottomRightIndex != -1) {
            // Example: with 60 px tiles, piece 5 moves to 242, past 240, and its successor piece 0
            // is at -58, so piece 5 moves to -118. Only one piece is recycled per call.
            getOffsets()[bottomLeftIndex] = getOffsets()[bottomRightIndex] - getTileWidth();
        }
    }

    /**
     * Aligns the bottom of each strip piece with the bottom edge of the screen.
     */
    public static void paintOffsets(TileRenderer g) {
        int screenBottom = StaticGuards.getScreenHeight();
        int yPos = screenBottom - getTileHeight();
        for (int i = 0; i < getOffsets().length; ++i) {
            Draw.drawImage(g, getTileImages()[0], getOffsets()[i], yPos, 0);
        }
    }

    /**
     * Each path comes from decoding a slice of encodedStrings given by a start, a length and a
     * key. Needs initFields first because it fills the tileImages array.
     */
    public static void loadResources() {
        fontImage = FieldAccessors.loadImage(FieldAccessors.decode(getEncodedStrings(), 0, 11, 2065));
        panelImage = FieldAccessors.loadImage(EntryUtil.decode(getEncodedStrings(), 11, 11, 2954));

        for (int i = 0; i < getTileImages().length; ++i) {
            // Each tile path is a shared prefix, then the index, then a shared suffix.
            getTileImages()[i] = FieldAccessors.loadImage(
                    Draw.bufferToString(
                            EntryUtil.append(
                                    Draw.append(new StringBuffer(ByteReader.decode(getEncodedStrings(), 63, 9, 2993)), i),
                                    EntryUtil.decode(getEncodedStrings(), 72, 4, 1316)
                            )
                    )
            );
        }

        buttonImage = FieldAccessors.loadImage(StringDecoder.decode(getEncodedStrings(), 22, 12, 2522));
        cursorImage = FieldAccessors.loadImage(FieldAccessors.decode(getEncodedStrings(), 34, 16, 2079));

        // The board is built only while it is null, so repeated calls keep the existing one until
        // clearFields runs.
        if (getBoard() == null) {
            board = new TileSet(FieldAccessors.loadImage(Accessors.decode(getEncodedStrings(), 50, 13, 2027)), 24, 24);
        }
    }

    public static void paintSprites(TileRenderer g) {
        for (int i = 4; i < getSprites().length; ++i) {
            int frameIdx = getFrameIndices()[i];
            int spriteY = (int) Accessors.getY(getSprites()[i]);
            Draw.drawImage(g, getTileImages()[frameIdx], (int) GuardedAccessors.vectorX(getSprites()[i]), spriteY, 0);
        }
    }

    public static void paintBubbles(TileRenderer g) {
        for (int i = 0; i < getBubbles().length; ++i) {
            Draw.drawImage(g, EntryUtil.getBubbleImage(),
                    (int) GuardedAccessors.vectorX(getBubbles()[i]),
                    (int) Accessors.getY(getBubbles()[i]), 3);
        }
    }

    /**
     * Draws the same four sprites as paint, shifted down by half the screen height.
     */
    public static void paintFrames(TileRenderer g) {
        for (int i = 0; i < 4; ++i) {
            int spriteY = (int) Accessors.getY(getSprites()[i]) + StaticGuards.getScreenHeight() / 2;
            Draw.drawImage(g, getTileImages()[getFrameIndices()[i]],
                    (int) GuardedAccessors.vectorX(getSprites()[i]),
                    spriteY, 0);
        }
    }

    public static void paintBoard(TileRenderer g) {
        final int TILE_SIZE = 24;
        // Adds one tile in each direction to cover any remainder; for example, a width of 240
        // gives 11 columns spanning 264 px.
        int tilesX = EntryUtil.getScreenWidth() / TILE_SIZE + 1;
        int tilesY = StaticGuards.getScreenHeight() / TILE_SIZE + 1;
        for (int i = 0; i < tilesX; ++i) {
            for (int j = 0; j < tilesY; ++j) {
                // Alternates between the two frames every 7 ticks.
                int frame = (FieldAccessors.getTick() % 14 < 7) ? 1 : 0;
                ImageBank.drawFrame(getBoard(), frame, i * TILE_SIZE, j * TILE_SIZE, 0, g);
            }
        }
    }

    // Each accessor below yields its field only while the guard value has the expected sign.

    public static int getTileHeight() {
        return GuardedAccessors.guard() >= 0 ? tileHeight : 0;
    }

    /**
     * The argument is cast to Image, so any other type fails with a ClassCastException while the
     * guard passes.
     */
    public static int imageHeight(Object image) {
        return StringDecoder.guard() <= 0 ? ImageAsset.frameHeight((Image) image) : 0;
    }

    public static int getCellWidth() {
        return ByteReader.guard() < 0 ? cellWidth : 0;
    }

    public static ImageAsset[] getTileImages() {
        return StringDecoder.guard() < 0 ? tileImages : null;
    }

    public static int getGridCols() {
        return GuardFlags.guard() < 0 ? gridCols : 0;
    }

    public static int[] getFrameIndices() {
        return FieldAccessors.guard() > 0 ? frameIndices : null;
    }

    public static int getGridRows() {
        return EntryUtil.guard() <= 0 ? gridRows : 0;
    }

    public static int getSpriteY() {
        return EntryUtil.guard() < 0 ? spriteY : 0;
    }

    public static int[] getOffsets() {
        return StaticGuards.guard() >= 0 ? offsets : null;
    }

    public static int getHudHeight() {
        return GuardFlags.guard() <= 0 ? hudHeight : 0;
    }

    public static int[] getFrameSpeeds() {
        return EntryUtil.guard() < 0 ? frameSpeeds : null;
    }

    public static Vector2[] getBubbles() {
        return StaticGuards.guard() >= 0 ? bubbles : null;
    }

    public static int getCellHeight() {
        return GuardFlags.guard() < 0 ? cellHeight : 0;
    }

    public static int getRowCount() {
        return Accessors.guard() > 0 ? rowCount : 0;
    }

    public static Vector2[] getSprites() {
        return GuardedAccessors.guard() > 0 ? sprites : null;
    }

    /**
     * Source table for every image path built in loadResources.
     */
    public static short[] getEncodedStrings() {
        return Accessors.guard() > 0 ? encodedStrings
                : null;
    }

    public static int imageWidth(Object image) {
        return EntryUtil.guard() < 0 ?
                ImageAsset.frameWidth((Image) image) : 0;
    }

    public static TileSet getBoard() {
        return Draw.guard() >= 0 ? board : null;
    }

    public static int getPanelY() {
        return Accessors.guard() > 0 ? panelY : 0;
    }

    public static int getSpriteX() {
        return GuardedAccessors.guard() > 0 ? spriteX : 0;
    }

    public static int getTileWidth() {
        return Draw.guard() >= 0 ? tileWidth : 0;
    }

    /**
     * loadResources reads this array in contiguous slices (0/11, 11/11, 22/12, 34/16, 50/13, 63/9,
     * 72/4) that together cover all 76 entries.
     */
    private static final short[] encodedStrings = {2110, 2163, 2166, 2110, 2146, 2170, 2152, 2111, 2168, 2172, 2166, 2981,
            3048, 3053, 2981, 3065, 3055, 3051, 2980, 3043, 3047, 3053, 2549, 2488, 2493, 2549, 2488, 2485, 2491, 2478, 2548, 2483, 2487,
            2493, 2096, 2173, 2168, 2096, 2169, 2163, 2160, 2174, 2155, 2166, 2161, 2168, 2097, 2166, 2162, 2168, 1988, 1929, 1932, 1988, 1944,
            1934, 1930, 1929, 1932, 1989, 1947, 1925, 1932, 2974, 3027, 3030, 2974, 3026, 3037, 3038, 3012, 3029, 1290, 1357, 1353, 1347};
    /**
     * Size of tileImages[0], measured in initLayout; the width drives rowCount, the strip offsets
     * and the recycling step.
     */
    private static int tileWidth;
    private static int tileHeight;

    static {
        // Runs when the class is first loaded, so the guards are set before any accessor is
        // called.
        StaticGuards.initialize(6);
        FieldAccessors.initialize();
    }

    public int scrollX;

    public int scrollY;

    public ObjectList entries;
}
