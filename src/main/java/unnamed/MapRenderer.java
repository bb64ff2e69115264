/*
 * Builds and paints a scrolling minimap of the tile grid, with markers for units, placements,
 * items and a pointer sprite. update() picks a screen-size config, fixes the visible window size,
 * sets the viewport so it centres on the selected unit, and stores a map image in lastState.
 * paint() draws a three-pixel border, the scrolled map, and then the marker layers in a fixed
 * order, so later layers cover earlier ones. renderMap() draws the whole grid and unit bars into
 * an offscreen image, using small static wrappers that only touch lcdui when a guard value allows
 * it. addPlacement() and assignState() fill the placements list that paint() draws, and
 * _cinitclone() and _clears() set up and reset the shared static fields.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.MapAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

public final class MapRenderer {

    /**
     * Visible window size in cells. update() resets these to 25 and 20, then lowers them to the
     * grid size when the value from mapRowsOf/mapColsOf is larger than the grid.
     */
    public int row;
    public int col;
    /**
     * Layout level: update() sets 3 when both screen sides exceed 300 and 2 when both exceed 200,
     * and otherwise leaves it as it was; _cinitclone() sets 1 and _clears() sets 0.
     */
    public static int config = 0;

    /**
     * Created only by setPrimaryButton when getPrimaryButton() returns null, and set back to null
     * by _clears().
     */
    public static Sprite3 primaryButton;

    /**
     * Image produced at the end of update() from the current cell size, and dropped by _clears().
     */
    public static ImageAsset lastState;

    public Viewport cursor = new Viewport();

    /**
     * Built by _cinitclone() from entries 0 to 17 of the encoded table, and set to null by
     * _clears().
     */
    public static ObjectList tick;

    /** Minimap display state: hidden skips painting, mode 2 also marks the units of kind 1. */
    public static boolean hidden;
    public static int mode;

    /** The items marked on the minimap, each with its flags, owner and map position. */
    public static SlotTable mapItems;

    /**
     * Must run before paint(), because paint reads the window size and the viewport that this
     * method sets up.
     */
    public final void update() {

        // For example, 320x320 gives 3 and 240x320 gives 2, while 176x208 fails both tests and
        // keeps the earlier config.
        if (EntryUtil.screenWidth() > 300 && StaticGuards.screenHeight() > 300) {

            config = 3;
        } else if (EntryUtil.screenWidth() > 200 && StaticGuards.screenHeight() > 200) {

            config = 2;
        }

        row = 25;
        col = 20;

        // Caps the window so it never shows more cells than the grid has, which keeps the scroll
        // ranges passed below from going negative.
        if (StaticGuards.mapRowsOf(this) > Accessors.gridWidth(StaticGuards.gridKey())) {

            row = Accessors.gridWidth(StaticGuards.gridKey());
        }

        if (StaticGuards.mapColsOf(this) > ImageBank.gridHeight(StaticGuards.gridKey())) {
            col = ImageBank.gridHeight(StaticGuards.gridKey());
        }

        // The space left beside the map while paused: a 240-pixel screen with 25 rows of 4-pixel
        // cells gives 240 - 100 - 55 = 85.
        if (EntryUtil.isPaused()) {

            ScreenLayout.rowLimit = (EntryUtil.screenWidth() - (StaticGuards.mapRowsOf(ByteReader.currentMap()) * StaticGuards.cellSize()))
                - 55;
        }

        // The two range arguments are how far the map can scroll, in pixels: the grid size minus
        // the visible cells, times the cell size. The two position arguments centre the view on
        // the selected unit: its tile coordinate minus half the window, times the cell size. For
        // example, x 800 with tileScale 16 is tile 50, and 50 - 12 = 38, so with 4-pixel cells the
        // position is 152.
        GuardedAccessors.configureViewport(
            ImageBank.mapState(this),
            (Accessors.gridWidth(StaticGuards.gridKey()) - StaticGuards.mapRowsOf(this)) * StaticGuards.cellSize(),
            (ImageBank.gridHeight(StaticGuards.gridKey()) - StaticGuards.mapColsOf(this)) * StaticGuards.cellSize(),
            (MapAccessors.xOf(ByteReader.selected()) / Draw.tileScale() - StaticGuards.mapRowsOf(this) / 2)
                * StaticGuards.cellSize(),
            (FieldAccessors.unitYOf(ByteReader.selected()) / Draw.tileScale() - StaticGuards.mapColsOf(this) / 2)
                * StaticGuards.cellSize()
        );

        lastState = StaticGuards.makeImage(StaticGuards.cellSize());
    }

    /**
     * Paints nothing when the enabled flag is set or the map is hidden. Otherwise it paints in
     * this order: border, map, icon, kind-1 units, placements, the selected unit, items and the
     * pointer.
     */
    public final void paint(TileRenderer graphics) {

        if (GuardedAccessors.isEnabledFlag() || ImageBank.isHidden()) {
            return;
        }

        // Three filled boxes, each one pixel smaller on every side than the one before, leave a
        // three-pixel border. With 100 pixels of cells the outer box is 106 wide, starting at -3.
        FieldAccessors.setPaintColor(graphics, -9164782);

        Draw.fillBox(
            graphics,
            -3,
            -3,
            StaticGuards.mapRowsOf(this) * StaticGuards.cellSize() + 6,
            StaticGuards.mapColsOf(this) * StaticGuards.cellSize() + 6
        );

        FieldAccessors.setPaintColor(graphics, -470164);

        Draw.fillBox(
            graphics,
            -2,
            -2,
            StaticGuards.mapRowsOf(this) * StaticGuards.cellSize() + 4,
            StaticGuards.mapColsOf(this) * StaticGuards.cellSize() + 4
        );

        FieldAccessors.setPaintColor(graphics, -12052464);

        Draw.fillBox(
            graphics,
            -1,
            -1,
            StaticGuards.mapRowsOf(this) * StaticGuards.cellSize() + 2,
            StaticGuards.mapColsOf(this) * StaticGuards.cellSize() + 2
        );

        ImageBank.drawFrame(
            graphics,
            0,
            0,
            StaticGuards.mapRowsOf(this) * StaticGuards.cellSize(),
            StaticGuards.mapColsOf(this) * StaticGuards.cellSize()
        );

        // Passes the negated viewport origin, so the map moves against the scroll position while
        // the frame stays still.
        Draw.drawAt(
            graphics,
            -EntryUtil.originX(ImageBank.mapState(this)),
            -ImageBank.originY(ImageBank.mapState(this))
        );

        // Both the icon and its image must be present before the icon is drawn.
        if (MapAccessors.selectedIcon() != null && MapAccessors.imageOf(MapAccessors.selectedIcon()) != null) {

            Draw.drawImage(graphics, MapAccessors.selectedIcon(), 0, 0, 0);
        }

        // Mode 2 adds tile 11 at each unit of kind 1. Dividing by tileScale before multiplying by
        // cellSize snaps the position to whole tiles: x 810 with scale 16 and 4-pixel cells gives
        // 50 * 4 = 200.
        if (GuardedAccessors.modeValue() == 2) {
            int k2 = 0;

            while (k2 < EntryUtil.size(Accessors.unitListOf())) {
                Unit unit = (Unit) EntryUtil.get(Accessors.unitListOf(), k2);

                if (ImageBank.kindOf(unit) == 1) {
                    ByteReader.drawTile(
                        ByteReader.tileSet(),
                        11,
                        (MapAccessors.xOf(unit) / Draw.tileScale()) * StaticGuards.cellSize(),
                        (FieldAccessors.unitYOf(unit) / Draw.tileScale()) * StaticGuards.cellSize(),
                        0,
                        3,
                        graphics
                    );
                }
                k2++;
            }
        }

        // Each placement is drawn with the tile whose index is its type plus 4.
        for (int k2 = 0; k2 < EntryUtil.size(MapAccessors.placements()); k2++) {
            Placement placement = (Placement) EntryUtil.get(MapAccessors.placements(), k2);

            ByteReader.drawTile(
                ByteReader.tileSet(),
                GuardedAccessors.typeOfPlacement(placement) + 4,
                (ByteReader.xOf(placement) / Draw.tileScale()) * StaticGuards.cellSize(),
                (MapAccessors.yOf(placement) / Draw.tileScale()) * StaticGuards.cellSize(),
                0,
                3,
                graphics
            );
        }

        // The selected unit uses its own icon, unless its slot mode is 4, in which case it uses
        // tile 9.
        ByteReader.drawTile(
            ByteReader.tileSet(),
            GuardedAccessors.modeOfSlot(ByteReader.selected()) != 4 ? MapAccessors.iconOf(ByteReader.selected()) : 9,
            (MapAccessors.xOf(ByteReader.selected()) / Draw.tileScale()) * StaticGuards.cellSize(),
            (FieldAccessors.unitYOf(ByteReader.selected()) / Draw.tileScale()) * StaticGuards.cellSize(),
            0,
            3,
            graphics
        );

        // The paint colour depends on whether the selected icon is 9, and it is set here before
        // the item markers are drawn.
        if (ByteReader.selectedIcon() == 9) {

            FieldAccessors.setPaintColor(graphics, 367554);
        } else {

            FieldAccessors.setPaintColor(graphics, 0xFF0000FF);
        }

        // An item gets tile 10 only when its flags share the selected unit's flag and its type
        // equals the current player id; any other item is skipped.
        if (GuardedAccessors.items() != null) {
            for (int k2 = 0; k2 < EntryUtil.size(Draw.itemList(GuardedAccessors.items())); k2++) {

                ItemDef item = (ItemDef) EntryUtil.get(Draw.itemList(GuardedAccessors.items()), k2);

                if (StaticGuards.hasFlag(MapAccessors.flagsOf(item), StaticGuards.flagFor(ByteReader.selected())) == 0 || MapAccessors.typeOf(item) != FieldAccessors.playerId(StaticGuards.gridKey())) {
                    continue;
                }
                ByteReader.drawTile(
                    ByteReader.tileSet(),
                    10,
                    (FieldAccessors.itemX(item) / Draw.tileScale()) * StaticGuards.cellSize(),
                    (ByteReader.itemY(item) / Draw.tileScale()) * StaticGuards.cellSize(),
                    0,
                    3,
                    graphics
                );
            }
        }

        // The pointer is shown only when it belongs to the current player. It is clamped to stay 3
        // pixels inside the visible rectangle, so a sprite that is far away still shows at the
        // nearest edge.
        if (ByteReader.getPrimaryButton() != null && FieldAccessors.playerOf(ByteReader.getPrimaryButton()) == FieldAccessors.playerId(StaticGuards.gridKey())) {

            int pointX = Draw.spriteX(ByteReader.getPrimaryButton());
            int pointY = MapAccessors.spriteY(ByteReader.getPrimaryButton());

            if (pointX < EntryUtil.originX(ImageBank.mapState(this)) + 3) {

                pointX = EntryUtil.originX(ImageBank.mapState(this)) + 3;
            }

            if (pointX > EntryUtil.originX(ImageBank.mapState(this)) + StaticGuards.mapRowsOf(this) * StaticGuards.cellSize() - 3) {

                pointX = EntryUtil.originX(ImageBank.mapState(this)) + StaticGuards.mapRowsOf(this) * StaticGuards.cellSize() - 3;
            }

            if (pointY < ImageBank.originY(ImageBank.mapState(this)) + 3) {

                pointY = ImageBank.originY(ImageBank.mapState(this)) + 3;
            }

            if (pointY > ImageBank.originY(ImageBank.mapState(this)) + StaticGuards.mapColsOf(this) * StaticGuards.cellSize() - 3) {

                pointY = ImageBank.originY(ImageBank.mapState(this)) + StaticGuards.mapColsOf(this) * StaticGuards.cellSize() - 3;
            }

            // The frame steps once every two ticks: tick 7 with 4 frames gives 7 / 2 % 4 = 3.
            ByteReader.drawTile(
                Draw.defaultSet(),
                FieldAccessors.frameTick() / 2 % EntryUtil.frameCount(Draw.defaultSet()),
                pointX,
                pointY,
                0,
                3,
                graphics
            );
        }
    }

    /**
     * Returns null instead of an image when renderEnabled() is positive, and renderMap stores that
     * result unchanged.
     */
    public static Image createImage(int width, int height) {

        return StringDecoder.renderEnabled() > 0 ? null : Image.createImage(width, height);
    }

    /**
     * Returns the image's Graphics only when graphicsReady() is zero or more; otherwise it returns
     * null.
     */
    public static Graphics getGraphics(Object image) {

        return MapAccessors.graphicsReady() >= 0 ? ((Image) image).getGraphics() : null;
    }

    /**
     * Read only through encodedTable(). decodeString splits it into entries 0 to 17, used for
     * tick, and entries 18 to 34, used for the message that renderMap logs.
     */
    private static final short[] encodedTable = {
        2625,
        2661,
        2658,
        2661,
        2625,
        2669,
        2684,
        2604,
        2682,
        2665,
        2671,
        2626,
        2652,
        2639,
        2643,
        2625,
        2669,
        2684,
        1494,
        1494,
        1464,
        1417,
        1438,
        1434,
        1423,
        1438,
        1462,
        1426,
        1429,
        1426,
        1462,
        1434,
        1419,
        1473,
        1499
    };

    // Set up the helper classes before the renderer is used
    static {
        StaticGuards.initialize(2);
        MapAccessors.initialize();
    }

    /**
     * Returns null when renderPass() is positive, so both decodeString callers depend on that
     * guard.
     */
    public static short[] encodedTable() {
        short[] table = ByteReader.renderPass() > 0 ? null : MapRenderer.encodedTable;

        return table;
    }

    /**
     * Builds tick from the first 18 table entries using key 2572.
     */
    public static void _cinitclone() {

        config = 1;
        tick = new ObjectList(FieldAccessors.decodeString(encodedTable(), 0, 18, 2572));
    }

    /**
     * Resets config to 0 and releases the image, the list and the pointer sprite.
     */
    public static void _clears() {

        config = 0;
        lastState = null;
        tick = null;
        primaryButton = null;
    }

    /**
     * Draws the whole grid at cellSize * scale pixels per tile. Any exception is logged and turned
     * into a null return value.
     */
    public static ImageAsset renderMap(int cellSize) {
        ImageAsset image;
        try {
            int width = Accessors.gridWidth(StaticGuards.gridKey());
            int height = ImageBank.gridHeight(StaticGuards.gridKey());

            image = new ImageAsset();

            // For example, a 64x48 grid with 2-pixel cells at scale 2 gives a 256x192 image.
            image.image = createImage(width * cellSize * ByteReader.scale(), height * cellSize * ByteReader.scale());

            TileRenderer g = new TileRenderer();

            //Create graphics object from image

            g.graphics = getGraphics(MapAccessors.imageOf(image));

            // Fills the background with the source colour only when a source image exists;
            // otherwise the image keeps its initial contents.
            if(ByteReader.sourceImage() != null) {
                setColor(StaticGuards.surfaceGraphics(g), MapAccessors.colorOf(ByteReader.sourceImage()));

                fillRect(
                    StaticGuards.surfaceGraphics(g),
                    0,
                    0,
                    imageWidth(MapAccessors.imageOf(image)),
                    imageHeight(MapAccessors.imageOf(image))
                );
            }

            int y = 0;

            //Loop through width and height of map and read tile indexes

            while(y < Accessors.gridWidth(StaticGuards.gridKey())) {

                int x = 0;

                while(x < ImageBank.gridHeight(StaticGuards.gridKey())) {

                    // Grid entries are stored one higher than the tile index, so an entry of 0
                    // becomes -1 and draws no tile.
                    int index = Accessors.getGrid(StaticGuards.gridKey())[(x * Accessors.gridWidth(StaticGuards.gridKey()) + y)] - 1;

                    //If the tile has an index, draw the tile using it's index
                    if(index > -1 && MapAccessors.imageOf(ByteReader.spriteSheet()) != null) {

                        // The source is taken at column 0 and row index * 3 * scale: index 4 at
                        // scale 2 reads from y = 24. It is drawn at y * cell, x * cell with
                        // transform 0 and anchor 0.
                        drawRegion(
                            StaticGuards.surfaceGraphics(g),
                            MapAccessors.imageOf(ByteReader.spriteSheet()),
                            ByteReader.scale() * 0,
                            index * (3 * ByteReader.scale()),
                            cellSize * ByteReader.scale(),
                            cellSize * ByteReader.scale(),
                            0,
                            y * cellSize * ByteReader.scale(),
                            x * cellSize * ByteReader.scale(),
                            0
                        );
                    }

                    x++;
                }

                y++;
            }

            //Draw objects to map
            for(int spriteIndex = 0; spriteIndex < EntryUtil.size(StaticGuards.unitList()); spriteIndex++) {
                // Each sprite's world position is turned into map pixels as pos * cellSize /
                // tileScale, and the colour is set again before each bar.
                Sprite3 sprite = (Sprite3) EntryUtil.get(StaticGuards.unitList(), spriteIndex);

                setColor(StaticGuards.surfaceGraphics(g), -10621185);

                //Position and size of the marker depend on the object's mode
                switch(ByteReader.spriteMode(sprite)) {

                    // Modes 0 and 1 draw a vertical bar one cell wide and four cells tall,
                    // starting two cells above the sprite. Mode 0 is moved one cell to the left;
                    // mode 1 is not.
                    case 0:
                        fillRect(
                            StaticGuards.surfaceGraphics(g),
                            ((Draw.spriteX(sprite) * cellSize / Draw.tileScale()) - cellSize) * ByteReader.scale(),
                            ((MapAccessors.spriteY(sprite) * cellSize / Draw.tileScale()) - (cellSize * 2)) * ByteReader.scale(),
                            cellSize * ByteReader.scale(),
                            (cellSize << 2) * ByteReader.scale());
                        break;

                    case 1:
                        fillRect(
                            StaticGuards.surfaceGraphics(g),
                            (Draw.spriteX(sprite) * cellSize / Draw.tileScale()) * ByteReader.scale(),
                            ((MapAccessors.spriteY(sprite) * cellSize / Draw.tileScale()) - (cellSize * 2)) * ByteReader.scale(),
                            cellSize * ByteReader.scale(),
                            (cellSize << 2) * ByteReader.scale()
                           );
                        break;

                    // Modes 2 and 3 draw the same horizontal bar, four cells wide and one tall,
                    // starting two cells left of the sprite.
                    case 2:
                        fillRect(
                            StaticGuards.surfaceGraphics(g),
                            ((Draw.spriteX(sprite) * cellSize / Draw.tileScale()) - (cellSize * 2)) * ByteReader.scale(),
                            (MapAccessors.spriteY(sprite) * cellSize / Draw.tileScale()) * ByteReader.scale(),
                            cellSize * 4 * ByteReader.scale(),
                            cellSize * ByteReader.scale()
                           );
                        break;

                    case 3:
                        fillRect(
                            StaticGuards.surfaceGraphics(g),
                            ((Draw.spriteX(sprite) * cellSize / Draw.tileScale()) - (cellSize * 2)) * ByteReader.scale(),
                            (MapAccessors.spriteY(sprite) * cellSize / Draw.tileScale()) * ByteReader.scale(),
                            cellSize * 4 * ByteReader.scale(),
                            cellSize * ByteReader.scale()
                           );
                        break;

                    // A sprite in any other mode gets no marker.
                    default:
                        break;
                }
            }
        } catch(Exception e) {
            // The log line is the decoded prefix from entries 18 to 34 followed by a description
            // of the exception. Setting image to null tells the caller that rendering failed.
            Accessors.log(Draw.messageOf(EntryUtil.wrapBuffer(new StringBuffer(FieldAccessors.decodeString(encodedTable(), 18, 17, 1531)), Accessors.describe(e))));

            image = null;
        }

        return image;
    }

    /**
     * Returns 0 instead of the width when screenWidthCheck() is zero or more.
     */
    public static int imageWidth(Object image) {

        return GuardedAccessors.screenWidthCheck() < 0 ? ((Image) image).getWidth() : 0;
    }

    /**
     * Returns 0 instead of the height when heightEnabled() is positive.
     */
    public static int imageHeight(Object image) {

        return EntryUtil.heightEnabled() <= 0 ? ((Image) image).getHeight() : 0;
    }

    /**
     * Sets the colour only while colorEnabled() is positive; otherwise the call does nothing.
     */
    public static void setColor(Object graphics, int color) {

        if (StaticGuards.colorEnabled() > 0) {

            ((Graphics) graphics).setColor(color);
        }
    }

    /**
     * The arguments go to Graphics.fillRect in order, as x, y, width and height, and the call is
     * skipped when renderEnabled() is positive.
     */
    public static void fillRect(Object l, int y1, int x1, int y2, int x2) {

        if (StringDecoder.renderEnabled() <= 0) {

            ((Graphics) l).fillRect(y1, x1, y2, x2);
        }
    }

    /**
     * Follows the Graphics.drawRegion order: g is the transform, prev and a are the destination x
     * and y, and c is the anchor. It draws only when renderPass() is negative.
     */
    public static void drawRegion(Object graphics, Object buffer, int x, int y, int dimX, int dimY, int g, int prev, int a, int c) {

        if (ByteReader.renderPass() < 0) {

            ((Graphics) graphics).drawRegion((Image) buffer, x, y, dimX, dimY, g, prev, a, c);
        }
    }

    /**
     * Uses the owner's unit of kind 1 and does nothing when there is none. If the list already has
     * a placement with the same owner and type, that one is moved to the unit's position and the
     * new one is dropped, so this path keeps one placement per owner and type.
     */
    public static void addPlacement(int owner, byte type) {
        Unit obj = Draw.findUnit(owner, (byte) 1);

        if (obj != null) {
            Placement placement = new Placement(owner, MapAccessors.xOf(obj), FieldAccessors.unitYOf(obj));
            placement.kind = 8;

            for (int i = 0; i < EntryUtil.size(MapAccessors.placements()); i++) {
                Placement j = (Placement) EntryUtil.get(MapAccessors.placements(), i);

                if(GuardedAccessors.placementOwner(j) != owner || GuardedAccessors.typeOfPlacement(j) != GuardedAccessors.typeOfPlacement(placement)) continue;

                j.x = ByteReader.xOf(placement);
                j.y = MapAccessors.yOf(placement);
                return;
            }

            MapAccessors.addItem(MapAccessors.placements(), placement);
        }
    }

    /**
     * Places the pointer at a fixed spot, creating it first if needed: with 4-pixel cells that is
     * (204 - 2, 8 - 2) = (202, 6). The player id goes into stage.
     */
    public static void setPrimaryButton(int fieldID, int type, int playerID) {

        if (ByteReader.getPrimaryButton() == null) {

            primaryButton = new Sprite3();
        }

        ByteReader.getPrimaryButton().posX = (StaticGuards.cellSize() * 51) - StaticGuards.cellSize() / 2;
        ByteReader.getPrimaryButton().posY = (StaticGuards.cellSize() * 2) - StaticGuards.cellSize() / 2;
        ByteReader.getPrimaryButton().stage = playerID;
    }

    /**
     * Uses the owner's unit of kind 2; without it the placement is not added. The four loops run
     * in order, and each match overwrites anchorIndex, so 2 wins over 3, and 3 wins over 1.
     */
    public static void assignState(Placement placement) {
        Unit unit = Draw.findUnit(GuardedAccessors.placementOwner(placement), (byte) 2);

        if (unit != null) {
            for (int i = 0; i < EntryUtil.size(ByteReader.unitsList()); i++) {

                Unit2 structure = (Unit2) EntryUtil.get(ByteReader.unitsList(), i);

                // The state test here reads the found unit and not the list entry, so it gives the
                // same answer on every pass of this loop.
                if (Accessors.ownerOf(structure) != StaticGuards.unitKind(unit) || Draw.unitStateOf(unit) != 0 && Draw.unitStateOf(unit) != 2) {
                    continue;
                }
                unit.anchorIndex = 1;
            }

            for (int j2 = 0; j2 < EntryUtil.size(EntryUtil.unitList()); j2++) {

                Unit2 life = (Unit2) EntryUtil.get(EntryUtil.unitList(), j2);

                if (ByteReader.unitKindOf(life) != StaticGuards.unitKind(unit)) {
                    continue;
                }
                unit.anchorIndex = 3;
            }

            for (int l2 = 0; l2 < EntryUtil.size(FieldAccessors.rowUnits()); l2++) {

                Unit2 decoration = (Unit2) EntryUtil.get(FieldAccessors.rowUnits(), l2);

                if (ByteReader.unitKindOf(decoration) != StaticGuards.unitKind(unit) || Draw.unitStateOf(unit) != 0) {
                    continue;
                }
                unit.anchorIndex = 2;
            }

            for (int i2 = 0; i2 < EntryUtil.size(GuardedAccessors.unitsOf()); i2++) {

                Unit2 decoration = (Unit2) EntryUtil.get(GuardedAccessors.unitsOf(), i2);

                if (ByteReader.unitKindOf(decoration) != StaticGuards.unitKind(unit) || Draw.unitStateOf(unit) != 0) {
                    continue;
                }
                unit.anchorIndex = 2;
            }

            // The placement takes the unit's state as its kind and is appended without the
            // owner-and-type check that addPlacement makes.
            placement.kind = Draw.unitStateOf(unit);

            MapAccessors.addItem(MapAccessors.placements(), placement);
        }
    }
}
