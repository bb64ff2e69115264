/*
 * Builds and draws a scrolling, layered background behind a level, plus a band of drifting clouds.
 * init picks one of three layouts by type, sizes the tile columns to the level's pixel width
 * (column count times tile size), loads the sprites and scatters the clouds. update moves the
 * clouds each tick, and draw paints a sky fill, then the sprite rows for the visible columns, then
 * the clouds. In simple mode only the fill colour is set, update does nothing, and draw paints one
 * solid rectangle. init must run before update or draw, because both read the arrays it creates.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ModeAccessors;

/**
 * All fields are private and read through static getters that take an Object and cast it. Each
 * getter returns the field only when another class's guardValue() passes a sign test, and
 * otherwise returns 0 or null.
 */
public final class BackdropLayer {

    /**
     * Holds every image name, encoded. init passes decode a start offset and a length, and the
     * slices lie end to end: 0 and 12 for the clouds, then 24, 37, 50, 63, 76, 89, 103, 117, 131
     * and 144 for the layouts.
     */
    private static final short[] STRING_DATA = {2524, 2449, 2452, 2524, 2462, 2450, 2442, 2499, 2525, 2458, 2462, 2452, 503, 442, 447, 503, 437, 441, 417, 489, 502, 433, 437, 447, 2017, 1964, 1961, 2017, 1964, 1961, 2047, 1937, 2046, 2016, 1959, 1955, 1961, 677, 744, 749, 677, 744, 749, 699, 725, 699, 676, 739, 743, 749, 3092, 3161, 3164, 3092, 3161, 3164, 3082, 3172, 3081, 3093, 3154, 3158, 3164, 989, 912, 917, 989, 912, 917, 960, 941, 962, 988, 923, 927, 917, 3236, 3305, 3308, 3236, 3305, 3308, 3257, 3284, 3258, 3237, 3298, 3302, 3308, 2826, 2887, 2882, 2826, 2887, 2882, 2839, 2938, 2839, 2837, 2827, 2892, 2888, 2882, 3177, 3108, 3105, 3177, 3108, 3105, 3188, 3097, 3188, 3191, 3176, 3119, 3115, 3105, 492, 417, 420, 492, 417, 420, 497, 412, 497, 497, 493, 426, 430, 420, 1264, 1213, 1208, 1264, 1213, 1208, 1260, 1152, 1263, 1265, 1206, 1202, 1208, 751, 674, 679, 751, 674, 679, 755, 671, 753, 750, 681, 685, 679};

    /**
     * speed is the ground line in world y; each layout's rows are stacked up from it. type chooses
     * the layout. A type outside 1 to 3 still loads clouds but no sprites, and draw then skips the
     * row drawing for it.
     */
    public final void init(byte type, short speed) {
        this.type = type;
        this.speed = speed;
        if (!ModeAccessors.isSimpleMode()) {
            switch (getType(this)) {
                case 1: {
                    this.width = 256;
                    // The number of columns needed to span the whole level, plus one for a partial
                    // column. For example, 100 columns of 16-pixel tiles give 1600 / 256 = 6, so
                    // 7.
                    this.spacing = Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() / getWidth(this) + 1;
                    this.fillColor = -8725531;
                    this.color = -8725531;
                    this.topHeight = 92;
                    this.middleHeight = 85;
                    this.bottomHeight = 110;
                    // baseX is the y where the top row starts, so that the three rows end exactly
                    // at speed. For example, speed 400 gives 400 - 287 = 113.
                    this.baseX = getSpeed(this) - (getTopHeight(this) + getMiddleHeight(this) + getBottomHeight(this));
                    // The number of columns that fit on one screen plus one, so a column cut by
                    // the left edge still leaves the right edge covered.
                    this.step = EntryUtil.screenWidth() / getWidth(this) + 1;
                    this.sprites = new ImageAsset[3];
                    getSprites(this)[0] = FieldAccessors.loadImage(Draw.decode(getStringData(), 24, 13, 1998));
                    getSprites(this)[1] = FieldAccessors.loadImage(GuardedAccessors.decode(getStringData(), 37, 13, 650));
                    getSprites(this)[2] = FieldAccessors.loadImage(ByteReader.decode(getStringData(), 50, 13, 3131));
                    // Upper edge of the cloud band, halfway between baseX + 30 and 0. Clouds start
                    // at a y from baseY up to about 2 * baseY.
                    this.baseY = (getBaseX(this) + 30) / 2;
                    break;
                }
                case 2: {
                    this.width = 120;
                    this.spacing = Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() / getWidth(this) + 1;
                    this.fillColor = -10836481;
                    this.color = -11759720;
                    this.topHeight = 72;
                    this.middleHeight = 28;
                    this.bottomHeight = 77;
                    this.baseX = getSpeed(this) - (getTopHeight(this) + getMiddleHeight(this) + getBottomHeight(this));
                    this.step = EntryUtil.screenWidth() / getWidth(this) + 1;
                    // Slots 0 and 1 are the top and middle rows. Slots 2 to 4 are the alternative
                    // bottom sprites picked through variants.
                    this.sprites = new ImageAsset[5];
                    getSprites(this)[0] = FieldAccessors.loadImage(ModeAccessors.decode(getStringData(), 63, 13, 1010));
                    getSprites(this)[1] = FieldAccessors.loadImage(Accessors.decode(getStringData(), 76, 13, 3211));
                    getSprites(this)[2] = FieldAccessors.loadImage(StaticGuards.decode(getStringData(), 89, 14, 2853));
                    getSprites(this)[3] = FieldAccessors.loadImage(Accessors.decode(getStringData(), 103, 14, 3142));
                    getSprites(this)[4] = FieldAccessors.loadImage(GuardedAccessors.decode(getStringData(), 117, 14, 451));
                    // each column picks one of the last three sprites for its bottom row
                    this.variants = new byte[getSpacing(this)];
                    // One entry per level column, so draw can index variants with any column below
                    // spacing.
                    for (int i = 0; i < getSpacing(this); i++) {
                        getVariants(this)[i] = (byte) ByteReader.nextInt(3);
                    }
                    this.baseY = 25;
                    break;
                }
                case 3: {
                    this.width = 253;
                    // height is a second horizontal pitch, used only for tiling the middle sprite
                    // in this layout. It is not a vertical size.
                    this.height = 96;
                    this.spacing = Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() / getWidth(this) + 1;
                    this.rowSpacing = Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() / getHeight(this) + 1;
                    this.fillColor = -9784873;
                    this.color = -9784873;
                    this.topHeight = 108;
                    this.middleHeight = 72;
                    // How many 72-pixel middle rows fit between speed - 120 and 0, capped at 5.
                    // For example, speed 300 gives 180 / 72 = 2, and speed 600 gives 6, which is
                    // cut to 5.
                    this.rowCount = (getSpeed(this) - 120) / getMiddleHeight(this);
                    if (getRowCount(this) > 5) {
                        this.rowCount = 5;
                    }
                    // Places the top row so that it and rowCount middle rows end at speed. For
                    // example, speed 300 with 2 rows gives 300 - 252 = 48.
                    this.baseX = getSpeed(this) - (getTopHeight(this) + getMiddleHeight(this) * getRowCount(this));
                    this.step = EntryUtil.screenWidth() / getWidth(this) + 1;
                    // The same on-screen column count as step, but measured at the middle sprite's
                    // pitch.
                    this.columns = EntryUtil.screenWidth() / getHeight(this) + 1;
                    this.sprites = new ImageAsset[2];
                    getSprites(this)[0] = FieldAccessors.loadImage(ModeAccessors.decode(getStringData(), 131, 13, 1247));
                    getSprites(this)[1] = FieldAccessors.loadImage(ByteReader.decode(getStringData(), 144, 13, 704));
                    this.baseY = (getBaseX(this) + 30) / 2;
                    break;
                }
                default:
                    break;
            }
            // One cloud per 250 pixels of level width, plus one.
            this.clouds = new Sprite3[Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() / 250 + 1];
            for (int i = 0; i < getClouds(this).length; i++) {
                getClouds(this)[i] = new Sprite3();
                // Each cloud is placed 125 to 250 pixels into its own 250-pixel slot, so clouds
                // start out spread across the level without bunching.
                getClouds(this)[i].posX = ModeAccessors.nextInt(125) + 125 + i * 250;
                getClouds(this)[i].posY = getBaseY(this) + ModeAccessors.nextInt(getBaseY(this));
                getClouds(this)[i].targetY = -GuardedAccessors.randomBetween(1, 3);
                // stage selects which of the two cloud sprites draw uses for this cloud.
                getClouds(this)[i].stage = GuardedAccessors.randomBetween(0, 2);
            }
            this.cloudSprites = new ImageAsset[2];
            getCloudSprites(this)[0] = FieldAccessors.loadImage(StaticGuards.decode(getStringData(), 0, 12, 2547));
            getCloudSprites(this)[1] = FieldAccessors.loadImage(ModeAccessors.decode(getStringData(), 12, 12, 472));
        } else {
            // Simple mode creates no sprites, clouds or geometry. Only the colours are set, which
            // is all the simple branches of update and draw read.
            this.fillColor = -9784873;
            this.color = -9784873;
        }
    }

    /**
     * Moves every cloud horizontally once per call. Clouds are not moved vertically here.
     */
    public final void update() {
        if (!ModeAccessors.isSimpleMode()) {
            for (int i = 0; i < getClouds(this).length; i++) {
                Sprite3 cloud = getClouds(this)[i];
                cloud.posX = Draw.getPosX(cloud) + ObjectAccessors.getSpeedX(getClouds(this)[i]);
                // a cloud that drifted off the left edge comes back behind the level's right end
                if (Draw.getPosX(getClouds(this)[i]) < -80) {
                    // The new x lies 0 to 124 pixels past the level's pixel width. The cloud is
                    // also given a fresh height, speed value and sprite, as in init.
                    getClouds(this)[i].posX = Accessors.columnCount(StaticGuards.level()) * Draw.tileSize() + ModeAccessors.nextInt(125);
                    getClouds(this)[i].posY = getBaseY(this) + ModeAccessors.nextInt(getBaseY(this));
                    getClouds(this)[i].targetY = -GuardedAccessors.randomBetween(1, 3);
                    getClouds(this)[i].stage = GuardedAccessors.randomBetween(0, 2);
                }
            }
        }
    }

    /**
     * Everything is drawn in world coordinates. The camera position only decides which columns are
     * drawn and which rows are skipped.
     */
    public final void draw(TileRenderer renderer) {
        if (ModeAccessors.isSimpleMode()) {
            // Fills one screen-sized rectangle at the camera, only while the camera's top edge is
            // at or above speed.
            if (ObjectAccessors.cameraY(Accessors.camera()) <= getSpeed(this)) {
                FieldAccessors.setColor(renderer, getFillColor(this));
                Draw.fillRect(renderer, EntryUtil.cameraX(Accessors.camera()), ObjectAccessors.cameraY(Accessors.camera()), EntryUtil.screenWidth(), StaticGuards.screenHeight());
            }
        } else {
            switch (getType(this)) {
                case 1: {
                    // Index of the first column under the camera's left edge. The loop runs from
                    // it to one past the columns that fit on screen, capped at spacing. For
                    // example, camera x 600, width 256 and step 2 give columns 2 to 4.
                    int baseX = EntryUtil.cameraX(Accessors.camera()) / getWidth(this);
                    int limitX = getStep(this) + baseX + 1;
                    if (limitX > getSpacing(this)) {
                        limitX = getSpacing(this);
                    }
                    // The sky fill starts at the camera's top and is baseX tall. It is only needed
                    // while the camera's top is above baseX, where the rows begin.
                    if (ObjectAccessors.cameraY(Accessors.camera()) <= getBaseX(this)) {
                        FieldAccessors.setColor(renderer, getFillColor(this));
                        Draw.fillRect(renderer, EntryUtil.cameraX(Accessors.camera()), ObjectAccessors.cameraY(Accessors.camera()), EntryUtil.screenWidth(), getBaseX(this));
                    }
                    for (int i = baseX; i < limitX; i++) {
                        // Each row is drawn only while the camera's top is at or above that row's
                        // bottom edge. Once the view has scrolled below a row, the row is skipped.
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getTopHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[0], getWidth(this) * i, getBaseX(this), 0);
                        }
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getMiddleHeight(this) + getTopHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[1], getWidth(this) * i, getTopHeight(this) + getBaseX(this), 0);
                        }
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getMiddleHeight(this) + getTopHeight(this) + getBottomHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[2], getWidth(this) * i, getTopHeight(this) + getMiddleHeight(this) + getBaseX(this), 0);
                        }
                    }
                    break;
                }
                case 2: {
                    int baseX = EntryUtil.cameraX(Accessors.camera()) / getWidth(this);
                    // The clamp keeps the column index at zero or above. This matters here because
                    // it is also used to index variants.
                    if (baseX < 0) {
                        baseX = 0;
                    }
                    int limitX = getStep(this) + baseX + 1;
                    if (limitX > getSpacing(this)) {
                        limitX = getSpacing(this);
                    }
                    if (ObjectAccessors.cameraY(Accessors.camera()) <= getBaseX(this)) {
                        FieldAccessors.setColor(renderer, getFillColor(this));
                        Draw.fillRect(renderer, EntryUtil.cameraX(Accessors.camera()), ObjectAccessors.cameraY(Accessors.camera()), EntryUtil.screenWidth(), getBaseX(this));
                    }
                    for (int i = baseX; i < limitX; i++) {
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getTopHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[0], getWidth(this) * i, getBaseX(this), 0);
                        }
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getMiddleHeight(this) + getTopHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[1], getWidth(this) * i, getTopHeight(this) + getBaseX(this), 0);
                        }
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getMiddleHeight(this) + getTopHeight(this) + getBottomHeight(this) + getBaseX(this)) {
                            // The stored choice of 0 to 2 is shifted by two to reach sprites 2 to
                            // 4.
                            Draw.drawImage(renderer, getSprites(this)[getVariants(this)[i] + 2], getWidth(this) * i, getTopHeight(this) + getMiddleHeight(this) + getBaseX(this), 0);
                        }
                    }
                    break;
                }
                case 3: {
                    if (ObjectAccessors.cameraY(Accessors.camera()) <= getBaseX(this)) {
                        FieldAccessors.setColor(renderer, getFillColor(this));
                        Draw.fillRect(renderer, EntryUtil.cameraX(Accessors.camera()), ObjectAccessors.cameraY(Accessors.camera()), EntryUtil.screenWidth(), getBaseX(this));
                    }
                    // These are column indices at the middle sprite's pitch (height), clamped and
                    // capped the same way as the width-pitch columns, but against columns and
                    // rowSpacing.
                    int baseY = EntryUtil.cameraX(Accessors.camera()) / getHeight(this);
                    if (baseY < 0) {
                        baseY = 0;
                    }
                    int endY = getColumns(this) + baseY + 1;
                    if (endY > getRowSpacing(this)) {
                        endY = getRowSpacing(this);
                    }
                    for (int i = baseY; i < endY; i++) {
                        for (int x = 0; x < getRowCount(this); x++) {
                            // This draws rowCount copies stacked middleHeight apart below the top
                            // row. Unlike the other rows, they are drawn without a camera-height
                            // check.
                            Draw.drawImage(renderer, getSprites(this)[1], getHeight(this) * i, getBaseX(this) + getTopHeight(this) + getMiddleHeight(this) * x, 0);
                        }
                    }
                    int baseX = EntryUtil.cameraX(Accessors.camera()) / getWidth(this);
                    if (baseX < 0) {
                        baseX = 0;
                    }
                    int limitX = getStep(this) + baseX + 1;
                    if (limitX > getSpacing(this)) {
                        limitX = getSpacing(this);
                    }
                    for (int i = baseX; i < limitX; i++) {
                        // The top row uses its own pitch (width) and column range, so it does not
                        // line up with the middle tiles.
                        if (ObjectAccessors.cameraY(Accessors.camera()) <= getTopHeight(this) + getBaseX(this)) {
                            Draw.drawImage(renderer, getSprites(this)[0], getWidth(this) * i, getBaseX(this), 0);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            for (int i = 0; i < getClouds(this).length; i++) {
                // Draws a cloud unless it lies more than 10 pixels above the camera's top edge.
                if (ObjectAccessors.cameraY(Accessors.camera()) - 10 <= GuardedAccessors.getPosY(getClouds(this)[i])) {
                    Draw.drawImage(renderer, getCloudSprites(this)[FieldAccessors.getStage(getClouds(this)[i])], Draw.getPosX(getClouds(this)[i]), GuardedAccessors.getPosY(getClouds(this)[i]), 6);
                }
            }
        }
    }

    /**
     * Public, and set equal to fillColor except in layout 2. It is not read anywhere in this
     * class.
     */
    public int color;
    private byte type;
    /**
     * Bottom-row sprite choices for layout 2, one per level column, each from 0 to 2.
     */
    private byte[] variants;
    private int width;
    private int height;
    private int spacing;
    private int rowSpacing;
    private int topHeight;
    private int middleHeight;
    private int bottomHeight;
    /**
     * Columns per screen at pitch width. columns is the same at pitch height.
     */
    private int step;
    private int speed;
    /**
     * The top y of the sprite rows, despite the name. The sky fill covers everything above it.
     */
    private int baseX;
    /**
     * The top y of the cloud band, not an x value.
     */
    private int baseY;
    private int columns;
    private int rowCount;
    private Sprite3[] clouds;
    private ImageAsset[] sprites;
    private ImageAsset[] cloudSprites;
    private int fillColor;

    /**
     * Returns the encoded name table only when EntryUtil.guardValue() is negative, and null
     * otherwise.
     */
    public static short[] getStringData() {
        return EntryUtil.guardValue() < 0 ? STRING_DATA : null;
    }

    public static ImageAsset[] getCloudSprites(Object layer) {
        return Accessors.guardValue() >= 0 ? ((BackdropLayer) layer).cloudSprites : null;
    }

    /**
     * Returns the ground line passed to init. Like every getter below, it throws
     * ClassCastException if passed anything other than a BackdropLayer.
     */
    public static int getSpeed(Object layer) {
        return GuardedAccessors.guardValue() > 0 ? ((BackdropLayer) layer).speed : 0;
    }

    public static int getRowCount(Object layer) {
        return GuardedAccessors.guardValue() >= 0 ? ((BackdropLayer) layer).rowCount : 0;
    }

    public static byte getType(Object layer) {
        return Accessors.guardValue() >= 0 ? ((BackdropLayer) layer).type : 0;
    }

    public static byte[] getVariants(Object layer) {
        return StaticGuards.guardValue() > 0 ? ((BackdropLayer) layer).variants : null;
    }

    public static int getFillColor(Object layer) {
        return StringDecoder.guardValue() < 0 ? ((BackdropLayer) layer).fillColor : 0;
    }

    public static int getWidth(Object layer) {
        return Draw.guardValue() >= 0 ? ((BackdropLayer) layer).width : 0;
    }

    public static int getBottomHeight(Object layer) {
        return Accessors.guardValue() > 0 ? ((BackdropLayer) layer).bottomHeight : 0;
    }

    public static int getColumns(Object layer) {
        return StringDecoder.guardValue() <= 0 ? ((BackdropLayer) layer).columns : 0;
    }

    public static int getSpacing(Object layer) {
        return EntryUtil.guardValue() <= 0 ? ((BackdropLayer) layer).spacing : 0;
    }

    public static int getHeight(Object layer) {
        return EntryUtil.guardValue() < 0 ? ((BackdropLayer) layer).height : 0;
    }

    public static int getStep(Object layer) {
        return GuardedAccessors.guardValue() >= 0 ? ((BackdropLayer) layer).step : 0;
    }

    public static ImageAsset[] getSprites(Object layer) {
        return Draw.guardValue() > 0 ? ((BackdropLayer) layer).sprites : null;
    }

    public static int getTopHeight(Object layer) {
        return Accessors.guardValue() >= 0 ? ((BackdropLayer) layer).topHeight : 0;
    }

    /**
     * Returns null when ByteReader.guardValue() is positive, and update and draw would then fail
     * on length.
     */
    public static Sprite3[] getClouds(Object layer) {
        return ByteReader.guardValue() <= 0 ? ((BackdropLayer) layer).clouds : null;
    }

    public static int getRowSpacing(Object layer) {
        return StaticGuards.guardValue() > 0 ? ((BackdropLayer) layer).rowSpacing : 0;
    }

    public static int getBaseY(Object layer) {
        return Accessors.guardValue() > 0 ? ((BackdropLayer) layer).baseY : 0;
    }

    public static int getMiddleHeight(Object layer) {
        return EntryUtil.guardValue() < 0 ? ((BackdropLayer) layer).middleHeight : 0;
    }

    /**
     * Returns the row top computed in init, or 0 when StaticGuards.guardValue() is not positive.
     */
    public static int getBaseX(Object layer) {
        return StaticGuards.guardValue() > 0 ? ((BackdropLayer) layer).baseX : 0;
    }

}
