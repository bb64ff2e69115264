package unnamed;

import com.oblano.GuardedAccessors;

/**
 * A mob whose sheet plays as a loop: Mob.spawnActor creates it for type code 7. Where the other
 * mobs end an action once its frame row runs out, this one starts the row again, so it keeps
 * moving while it stands or walks. The sheet is one column with one cell per frame, stacked
 * downwards, like the single-column sheets of the other mobs.
 */
public final class AnimatedSprite extends Mob {
    /**
     * Frame rows per state (0 idle, 1 walk, 2 attack, 3 hit, 4 death), each with one row per
     * facing column 0..2. A value is the cell index in the sheet.
     */
    private static final byte[][][] loopFrames = {
        {{0, 0, 1, 1, 2, 2, 1, 1}, {0, 0, 1, 1, 2, 2, 1, 1}, {0, 0, 1, 1, 2, 2, 1, 1}},
        {{0, 0, 1, 1, 2, 2, 1, 1}, {0, 0, 1, 1, 2, 2, 1, 1}, {0, 0, 1, 1, 2, 2, 1, 1}},
        {{2, 2, 3, 3, 3, 3}, {2, 2, 3, 3, 3, 3}, {2, 2, 3, 3, 3, 3}},
        {{4, 4, 4, 4}, {4, 4, 4, 4}, {4, 4, 4, 4}},
        {{4, 4, 4, 4}, {4, 4, 4, 4}, {4, 4, 4, 4}}};

    public AnimatedSprite(int rank, int spriteRow, int spanCount, String title, int x, int y, int cost, int hintX) {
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
        // Five cells in the sheet, one per value used in loopFrames.
        this.healthPoints = 5;
        // -1 until paint measures the cell size from the sheet.
        this.clipLeft = -1;
        this.boundsBottom = -1;
        this.dragStartX = 3;
        this.spriteIndex = 60;
        this.spriteColumn = GuardedAccessors.randomBetween(50, 70);
        this.spriteLayer = 50;
        this.hitY = 0;
        this.flag = -2;
        this.tileData = loopFrames;
        this.frameDuration = System.currentTimeMillis();
    }

    /**
     * Advances the frame each tick and wraps it at the end of the row for the current state and
     * facing; the state itself is left as it is.
     */
    @Override
    public final void slotIndex() {
        final byte[][] rows = tileData[mode > tileData.length - 1 ? 0 : mode];
        final int column = facing > 2 ? 2 : facing;
        this.active = active + 1;
        if (active > rows[column].length - 1) {
            this.active = 0;
        }
    }

    /**
     * Draws the current cell centred on the body position with its bottom edge there. Facing 3
     * (right) reuses column 2 mirrored.
     */
    @Override
    public final void paint(TileRenderer g) {
        if (!hidden) {
            final SpriteFrame frame = ItemCache.getItem((short) spriteRow);
            if (frame != null && frame.image != null && frame.image.image != null) {
                if (clipLeft < 0) {
                    this.clipLeft = ImageAsset.imageWidth(frame.image.image);
                    this.boundsBottom = ImageAsset.imageHeight(frame.image.image) / healthPoints;
                }
                final byte[][] rows = tileData[mode > tileData.length - 1 ? 0 : mode];
                final int column = facing > 2 ? 2 : facing;
                final int index = active > rows[column].length - 1 ? 0 : active;
                g.drawRegionCell(frame.image, 0, rows[column][index] * boundsBottom, clipLeft, boundsBottom,
                        facing > 2 ? 2 : 0, bodyX + offsetX, bodyY + offsetY, 33);
            }
        }
        super.paint(g);
    }
}
