package unnamed;

import com.oblano.GuardedAccessors;

/**
 * A large mob drawn from a grid sheet: Mob.spawnActor creates it for type code 15. Its sheet is
 * two cells wide and three cells high, and a frame value v names the cell in column v / 3 and
 * row v % 3. Its actions end at the end of their frame rows, as for the other mobs (Mob.slotIndex).
 */
public final class BossSprite extends Mob {
    /**
     * Frame rows per state (0 idle, 1 walk, 2 attack, 3 hit, 4 death), each with one row per
     * facing column 0..2. Values 0..5 are grid cells.
     */
    private static final byte[][][] gridFrames = {
        {{0, 0, 0, 1, 1, 1}, {0, 0, 0, 1, 1, 1}, {0, 0, 0, 1, 1, 1}},
        {{0, 0, 1, 1, 2, 2}, {0, 0, 1, 1, 2, 2}, {0, 0, 1, 1, 2, 2}},
        {{3, 3, 3, 4, 4, 4, 4, 4}, {3, 3, 3, 4, 4, 4, 4, 4}, {3, 3, 3, 4, 4, 4, 4, 4}},
        {{5, 5, 5, 5}, {5, 5, 5, 5}, {5, 5, 5, 5}},
        {{5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5}, {5, 5, 5, 5, 5, 5}}};

    public BossSprite(int rank, int spriteRow, int spanCount, String title, int x, int y, int cost, int hintX) {
        this.tier = 1;
        this.spanCount = spanCount;
        this.rank = rank;
        this.spriteRow = spriteRow;
        this.extraState = x;
        this.trailX = y;
        this.bodyX = x;
        this.bodyY = y;
        this.title = title;
        this.cost = cost;
        this.originX = cost;
        this.hintX = (short) hintX;
        this.maxHealth = 1;
        this.facing = 0;
        // Six grid cells.
        this.healthPoints = 6;
        // -1 until paint measures the cell size from the sheet.
        this.clipLeft = -1;
        this.boundsBottom = -1;
        this.dragStartX = 3;
        this.spriteIndex = 60;
        this.spriteColumn = GuardedAccessors.randomBetween(50, 70);
        this.spriteLayer = 50;
        this.hitY = 0;
        this.flag = -2;
        this.tileData = gridFrames;
        this.frameDuration = System.currentTimeMillis();
    }

    /**
     * Draws the current grid cell centred on the body position with its bottom edge there. Facing
     * 3 (right) reuses column 2 mirrored.
     */
    @Override
    public final void paint(TileRenderer g) {
        if (!hidden) {
            final SpriteFrame frame = ItemCache.getItem((short) spriteRow);
            if (frame != null && frame.image != null && frame.image.image != null) {
                if (clipLeft < 0) {
                    this.clipLeft = ImageAsset.imageWidth(frame.image.image) / 2;
                    this.boundsBottom = ImageAsset.imageHeight(frame.image.image) / 3;
                }
                final byte[][] rows = tileData[mode > tileData.length - 1 ? 0 : mode];
                final int column = facing > 2 ? 2 : facing;
                final int index = active > rows[column].length - 1 ? 0 : active;
                final int cell = rows[column][index];
                g.drawRegionCell(frame.image, cell / 3 * clipLeft, cell % 3 * boundsBottom, clipLeft, boundsBottom,
                        facing > 2 ? 2 : 0, bodyX + offsetX, bodyY + offsetY, 33);
            }
        }
        super.paint(g);
    }
}
