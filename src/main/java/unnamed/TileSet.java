/*
 * Cuts a sprite sheet image into equal cells and draws one cell at a time through
 * RenderBridge.drawRegion. A set gets its image and cell sizes from a constructor or from load,
 * which caches sets by key in the shared bag made by initCache and recomputes a 3 by 5 grid on
 * each hit. drawFrame walks a grid whose cells fill each column top to bottom. drawWrapped,
 * drawRow and the drawOrLoad methods instead treat the sheet as one vertical strip offset by cell
 * index.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;

import javax.microedition.lcdui.Image;

import alneno.FieldAccessors;
import alneno.RenderBridge;
import alneno.StaticGuards;

public final class TileSet
{
    /**
     * Starts at -1 and stays there when the image constructor gets null; drawWrapped, drawRow and
     * the drawOrLoad methods look their image up in ImageBank by this key.
     */
    private int key = -1;
    public int cellWidth;
    public int cellHeight;
    public int cellCount;
    public ImageAsset image;
    /**
     * Holds the number of cells stacked in each column, set only by the grid constructor and load;
     * drawFrame divides by it.
     */
    private int columns;
    private static PropertyBag cache;
    /** Per page index: cell width, cell height and cell count of that page's sheet. */
    public static int[][] pageCells;

    /**
     * Takes cell width, height and count from row k of Draw.getDimensions(), so k must index that
     * table; image is set only when ImageBank has an entry for k.
     */
    public TileSet(final int k) {
        this.key = k;
        final ImageAsset entry = ImageBank.lookup(k);
        if (entry != null) {
            this.image = entry;
        }
        this.cellWidth = Draw.getDimensions()[k][0];
        this.cellHeight = Draw.getDimensions()[k][1];
        this.cellCount = Draw.getDimensions()[k][2];
    }

    /**
     * Splits the frame's image into cw cells across and cc down, e.g. 96 by 160 with cw 3, cc 5
     * and lastCell 0 gives 32 by 32 cells and a count of 15. Without a frame or asset it returns
     * with only key and columns set, leaving image null and all sizes 0.
     */
    private TileSet(final int key, final int cw, final int cc, final int lastCell) {
        this.key = key;
        this.columns = cc;
        final SpriteFrame asset = GuardedAccessors.findFrame((short) key);
        if (asset == null || EntryUtil.getAsset(asset) == null) {
            return;
        }
        this.image = EntryUtil.getAsset(asset);
        this.cellWidth = getImageWidth(GuardedAccessors.toImage(FieldAccessors.tileSetImage(this))) / cw;
        this.cellHeight = getImageHeight(GuardedAccessors.toImage(FieldAccessors.tileSetImage(this))) / cc;
        if (FieldAccessors.tileSetImage(this) == null && GuardedAccessors.toImage(FieldAccessors.tileSetImage(this)) == null) {
            return;
        }
        this.cellCount = cw * cc - lastCell;
    }
    
    /**
     * Counts cells by height alone, so the sheet is one column: a 128 high image with cellHeight
     * 16 holds 8 cells, and cellHeight 0 throws ArithmeticException.
     */
    public TileSet(final ImageAsset image, final int cellWidth, final int cellHeight) {
        if (image != null) {
            this.image = image;
            this.cellWidth = cellWidth;
            this.cellHeight = cellHeight;
            this.cellCount = getImageHeight(GuardedAccessors.toImage(image)) / cellHeight;
        }
    }
    
    public final int getFrameCount() {
        return EntryUtil.getFrameCount(this);
    }
    
    /**
     * load reads the bag made here; clearCache drops it along with every set it held.
     */
    public static void initCache() {
        cache = new PropertyBag();
    }
    
    public static void clearCache() {
        cache = null;
    }
    
    public final void drawFrame(final int cellIndex, final int posX, final int posY, final int width, final int height, final TileRenderer g) {
        if (cellIndex < 0 || cellIndex >= EntryUtil.getFrameCount(this)) {
            return;
        }
        try {
            // Cells run down each column, getColumns(this) cells to a column, so getColumns must not
            // be 0 here; the catch swallows the resulting ArithmeticException along with any
            // drawing failure.
            final int column = cellIndex / getColumns(this);
            final int cellWidth = Draw.getCellWidth(this);
            // With getColumns 5, cell 7 sits in column 7 / 5 = 1 and row 7 % 5 = 2, one cell width
            // right and two cell sizes down.
            final int sourceY = (cellIndex % getColumns(this)) * Accessors.getCellSize(this);
            RenderBridge.drawRegion(g, FieldAccessors.tileSetImage(this), cellWidth * column, sourceY, Draw.getCellWidth(this), Accessors.getCellSize(this), width, posX, posY, 33);
        }
        catch (Exception ex) {}
    }
    
    // Cached per key; sheets loaded here are split into a 3 by 5 grid.
    public static TileSet load(final short key, final int s2, final int s3, final int s4) {
        // A miss caches a new 3 by 5 set even when its image was not found, so later hits retry
        // the lookup below.
        final TileSet img = (TileSet)Draw.getEntry(getCache(), Draw.toKey(Draw.appendKey(new StringBuffer(), key)));
        if (img == null) {
            final TileSet img2 = new TileSet(key, 3, 5, 0);
            RenderBridge.putEntry(getCache(), Draw.toKey(Draw.appendKey(new StringBuffer(), key)), img2);
            return img2;
        }
        // A hit with an image recomputes the grid from the image's current size and resets the
        // count to 15, whatever lastCell was.
        if (FieldAccessors.tileSetImage(img) != null) {
            img.columns = 5;
            img.cellWidth = getImageWidth(GuardedAccessors.toImage(FieldAccessors.tileSetImage(img))) / 3;
            img.cellHeight = getImageHeight(GuardedAccessors.toImage(FieldAccessors.tileSetImage(img))) / 5;
            if (FieldAccessors.tileSetImage(img) == null && GuardedAccessors.toImage(FieldAccessors.tileSetImage(img)) == null) {
                return img;
            }
            img.cellCount = 15;
            return img;
        }
        else {
            // While the frame or its asset is still missing, the cached set comes back unchanged.
            final SpriteFrame asset = GuardedAccessors.findFrame(key);
            if (asset == null || EntryUtil.getAsset(asset) == null) {
                return img;
            }
            img.image = EntryUtil.getAsset(asset);
            img.columns = 5;
            img.cellWidth = getImageWidth(GuardedAccessors.toImage(FieldAccessors.tileSetImage(img))) / 3;
            img.cellHeight = getImageHeight(GuardedAccessors.toImage(FieldAccessors.tileSetImage(img))) / 5;
            if (FieldAccessors.tileSetImage(img) == null && GuardedAccessors.toImage(FieldAccessors.tileSetImage(img)) == null) {
                return img;
            }
            img.cellCount = 15;
            return img;
        }
    }
    
    // Out-of-range indices fall back to the last cell.
    public final void drawWrapped(final int cellIndex, final int posX, final int posY, final int width, final int height, final TileRenderer g) {
        final ImageAsset image;
        if ((image = ImageBank.lookup(getKey(this))) == null || GuardedAccessors.toImage(image) == null) {
            return;
        }
        int xi = cellIndex;
        if (cellIndex > EntryUtil.getFrameCount(this)) {
            xi = EntryUtil.getFrameCount(this);
        }
        // With 4 frames and cell size 16, index 9 is cut to 4, giving 64, which exceeds 48 and
        // snaps to 48; index -1 gives -16 and also lands on 48.
        int cellIndex2 = xi * Accessors.getCellSize(this);
        if (cellIndex2 > Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1)) {
            cellIndex2 = Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1);
        }
        else if (cellIndex2 < 0) {
            cellIndex2 = Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1);
        }
        RenderBridge.drawRegion(g, image, 0, cellIndex2, Draw.getCellWidth(this), Accessors.getCellSize(this), width, posX, posY, height);
    }

    /**
     * Clamps like drawWrapped and also fetches the image from ImageBank on each call, but draws at
     * (n2, n3) with 0 where drawWrapped passes width and height.
     */
    public final void drawRow(final int n, final int n2, final int n3, final int n4, final TileRenderer tileRenderer) {
        final ImageAsset findFrame;
        if ((findFrame = ImageBank.lookup(getKey(this))) == null || GuardedAccessors.toImage(findFrame) == null) {
            return;
        }

        int n5 = n;
        if (n > EntryUtil.getFrameCount(this)) {
            n5 = EntryUtil.getFrameCount(this);
        }
        final int cellSize = n5 * Accessors.getCellSize(this);
        int n6;
        if (cellSize > Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1)) {
            n6 = Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1);
        }
        else if (cellSize < 0) {
            n6 = Accessors.getCellSize(this) * (EntryUtil.getFrameCount(this) - 1);
        }
        else {
            n6 = cellSize;
        }
        RenderBridge.drawRegion(tileRenderer, findFrame, 0, n6, Draw.getCellWidth(this), Accessors.getCellSize(this), 0, n2, n3, 0);
    }
    
    // Without an image, loads it and recounts the cells instead of drawing.
    public final void drawOrLoadCell(final int n, final int n2, final int n3, final int n4, final int n5, final TileRenderer tileRenderer) {
        if (FieldAccessors.tileSetImage(this) == null) {
            final ImageAsset lookup = ImageBank.lookup(getKey(this));
            if (lookup != null) {
                this.image = lookup;
            }
            if (GuardedAccessors.toImage(lookup) != null) {
                this.cellCount = getImageHeight(GuardedAccessors.toImage(FieldAccessors.tileSetImage(this))) / Accessors.getCellSize(this);
            }
            return;
        }
        // Once an image is present, a negative index or one at or past getFrameCount() draws
        // nothing; cell n is read from source y n times the cell size.
        if (n >= 0) {
            if (n >= EntryUtil.getFrameCount(this)) {
                return;
            }
            RenderBridge.drawRegion(tileRenderer, FieldAccessors.tileSetImage(this), 0, n * Accessors.getCellSize(this), Draw.getCellWidth(this), Accessors.getCellSize(this), n4, n2, n3, n5);
        }
    }

    /**
     * Follows drawOrLoadCell, but checks the stored image after lookup and passes 0 for the two
     * extra drawRegion arguments.
     */
    public final void drawOrLoad(final int n, final int n2, final int n3, final int n4, final TileRenderer tileRenderer) {
        if (FieldAccessors.tileSetImage(this) == null) {
            final ImageAsset lookup = ImageBank.lookup(getKey(this));
            if (lookup != null) {
                this.image = lookup;
            }
            if (GuardedAccessors.toImage(FieldAccessors.tileSetImage(this)) != null) {
                this.cellCount = getImageHeight(GuardedAccessors.toImage(FieldAccessors.tileSetImage(this))) / Accessors.getCellSize(this);
            }
            return;
        }
        if (n >= 0) {
            if (n >= EntryUtil.getFrameCount(this)) {
                return;
            }
            RenderBridge.drawRegion(tileRenderer, FieldAccessors.tileSetImage(this), 0, n * Accessors.getCellSize(this), Draw.getCellWidth(this), Accessors.getCellSize(this), 0, n2, n3, 0);
        }
    }

    /**
     * These static readers cast their argument, so a non-TileSet throws ClassCastException; each
     * returns 0 when its guard fails, and a 0 here makes drawFrame's division throw.
     */
    public static int getColumns(Object v)
    {
        return Accessors.getCount() > 0 ? ((TileSet) v).columns : 0;
    }

    public static int getKey(Object v)
    {
        return StaticGuards.readCount() > 0 ? ((TileSet) v).key : 0;
    }

    public static PropertyBag getCache()
    {
        return Accessors.getCount() < 0 ? null : cache;
    }

    public static int getImageHeight(Object v)
    {
        return FieldAccessors.checkCount() >= 0 ? ImageAsset.frameHeight((Image) v) : 0;
    }

    public static int getImageWidth(Object v)
    {
        return RenderBridge.checkFlag() < 0 ? ImageAsset.frameWidth((Image) v) : 0;
    }

    static
    {
        StaticGuards.init(99 - 16);
        EntryUtil.init();
    }
}
