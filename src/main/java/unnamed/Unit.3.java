package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public class Unit  extends BasePage
{
    public static int cameraX;
    public static int cameraY;
    public long lastTime;
    public int state;
    public short primaryIndex = (short) -1;
    public boolean visible;
    public int charge;
    public short secondaryIndex = (short) -1;
    public short tertiaryIndex = (short) -1;
    public short quaternaryIndex = (short) -1;
    public TileSprite sprite = null;

    // Returns the cached animation for the id, creating and registering it on first use.
    public static SpriteAnimation lookupOrCreate(final int n) {
        SpriteAnimation putIfAbsent;
        // An id of -1 means no animation and returns null without touching the cache.
        if (n == -1) {
            putIfAbsent = null;
        }
        else {
            // The cache key is built from readKey(n), and the same key is built again below when
            // storing, so lookup and store must use the same key form.
            SpriteAnimation spriteAnimation = (SpriteAnimation) Draw.getIfExists(animationCache(), Draw.makeKey(new StringBuffer(GuardedAccessors.readKey(n))));
            if (spriteAnimation == null) {
                spriteAnimation = new SpriteAnimation(n);
                // A new animation gets mode 113 before it is stored, so anything that reads the
                // cache sees it with that mode already set.
                spriteAnimation.mode = 113;
                alneno.GuardedAccessors.put(animationCache(), Draw.makeKey(new StringBuffer(GuardedAccessors.readKey(n))), spriteAnimation);
                GuardedAccessors.incrementCache((short) n, FieldAccessors.wrap(spriteAnimation));
                // Stores the access time in whole seconds, now() / 1000; a cache hit instead takes
                // its value from getRenderState().
                spriteAnimation.lastAccessSeconds = (int) (alneno.GuardedAccessors.now() / 1000L);
            }
            else {
                spriteAnimation.lastAccessSeconds = FieldAccessors.getRenderState();
            }
            putIfAbsent = spriteAnimation;
        }
        return putIfAbsent;
    }
    
    public static int distanceSquared(final int n, final int n2) {
        // The argument to magnitude is n*n + n2*n2 in int arithmetic, so it overflows once either
        // value passes about 46340 in size.
        return EntryUtil.magnitude(n * n + n2 * n2);
    }
    
    private void renderLayerA(final TileRenderer tileRenderer, final int n) {
        final byte layerOf = FieldAccessors.layerOf(this);
        if (FieldAccessors.stateOf(this) >= 0) {
            final ImageBank imageBank = alneno.GuardedAccessors.grid()[layerOf][0][0];
            if (imageBank == null) {
                // When the bank is missing, this frame only asks for it to be loaded and draws
                // nothing.
                RenderAccessors.ensureLoaded(layerOf, 0, 0);
            }
            else if (alneno.GuardedAccessors.typeOf(this) == 2 && FieldAccessors.stateOf(this) >= 4) {
                // The state is checked against the row length for this slot before any of the
                // parallel tables is indexed with it, because cellsOf, heights, widths, spacings,
                // xOffsets and originX are all indexed as [slot][state].
                if (FieldAccessors.stateOf(this) < StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)].length && Accessors.imageOf(imageBank) != null) {
                    final Bitmap imageOf = Accessors.imageOf(imageBank);
                    final int n2 = StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n3 = RenderAccessors.heights(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n4 = alneno.GuardedAccessors.widths(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n5 = FieldAccessors.spacings(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                    final int n6 = GuardedAccessors.offsetXOf(this);
                    alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf, n2, n3, n4, n5, 0, StaticGuards.xOffsets(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] + n6, FieldAccessors.yOf(this) + 0 - alneno.GuardedAccessors.scrollY(this) + FieldAccessors.originX(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.scrollX(this) - StaticGuards.adjust(this), 0);
                }
            }
            else {
                // The charge is cleared for any state above 1; the check for a negative state
                // can't pass here, since this branch only runs when the state is at least 0.
                if (FieldAccessors.stateOf(this) > 1) {
                    this.charge = 0;
                }
                if (FieldAccessors.stateOf(this) < 0) {
                    this.charge = 0;
                }
                if (FieldAccessors.findRegion(layerOf, 0, 0) != null) {
                    final RegionState region = FieldAccessors.findRegion(layerOf, 0, 0);
                    int zoomIndex = Draw.levelOf(this);
                    // Zoom levels above 2 are clamped to 2, because offsetsOf is indexed by
                    // [slot][zoomIndex] and only indices up to 2 are used here.
                    if (zoomIndex > 2) {
                        zoomIndex = 2;
                    }
                    if (FieldAccessors.imageOf(region) != null) {
                        final Bitmap imageOf2 = FieldAccessors.imageOf(region);
                        final byte b = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][0];
                        final byte b2 = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][1];
                        final int sizeOf = StaticGuards.sizeOf(region);
                        final int offsetXOf = GuardedAccessors.offsetXOf(this);
                        final byte b3 = alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][0];
                        final int yOf = FieldAccessors.yOf(this);
                        final int scrollY = alneno.GuardedAccessors.scrollY(this);
                        alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf2, b, 0, b2, sizeOf, 0, offsetXOf + b3, alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][1] + (yOf - scrollY) - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.scrollX(this) - StaticGuards.adjust(this), 0);
                        // Effects are drawn only after the region image itself, so they appear on
                        // top of it, and they are skipped when the region has no image.
                        drawEffects(this, tileRenderer);
                    }
                }
            }
        }
    }
    
    private void renderLayerB(final TileRenderer tileRenderer, final int n) {
        final byte layerOf = FieldAccessors.layerOf(this);
        if (FieldAccessors.stateOf(this) >= 0) {
            final ImageBank imageBank = alneno.GuardedAccessors.grid()[layerOf][0][0];
            if (imageBank == null) {
                RenderAccessors.ensureLoaded(layerOf, 0, 0);
            }
            else {
                final int rowShift = alneno.GuardedAccessors.rowShift(this);
                if (alneno.GuardedAccessors.typeOf(this) == 2 && FieldAccessors.stateOf(this) >= 4) {
                    if (FieldAccessors.stateOf(this) < StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)].length && Accessors.imageOf(imageBank) != null) {
                        final Bitmap imageOf = Accessors.imageOf(imageBank);
                        final int n2 = StaticGuards.cellsOf(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n3 = RenderAccessors.heights(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n4 = alneno.GuardedAccessors.widths(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n5 = FieldAccessors.spacings(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)];
                        final int n6 = GuardedAccessors.offsetXOf(this);
                        alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf, n2, n3, n4, n5, 0, StaticGuards.xOffsets(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] + n6, FieldAccessors.yOf(this) + 0 - alneno.GuardedAccessors.scrollY(this) + FieldAccessors.originX(imageBank)[GuardedAccessors.slotOf(this)][FieldAccessors.stateOf(this)] - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.scrollX(this) - StaticGuards.adjust(this), 0);
                    }
                }
                else {
                    if (FieldAccessors.stateOf(this) > 1) {
                        this.charge = 0;
                    }
                    if (FieldAccessors.stateOf(this) < 0) {
                        this.charge = 0;
                    }
                    // A rowShift of -1 means there is no region row to draw, so this path draws
                    // nothing in that case.
                    if (rowShift != -1 && FieldAccessors.findRegion(layerOf, rowShift, 0) != null) {
                        final RegionState region = FieldAccessors.findRegion(layerOf, rowShift, 0);
                        int zoomIndex = Draw.levelOf(this);
                        if (zoomIndex > 2) {
                            zoomIndex = 2;
                        }
                        if (FieldAccessors.imageOf(region) != null) {
                            final Bitmap imageOf2 = FieldAccessors.imageOf(region);
                            final byte b = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][0];
                            final byte b2 = StaticGuards.pairsOf(region)[GuardedAccessors.slotOf(this)][1];
                            final int sizeOf = StaticGuards.sizeOf(region);
                            final int offsetXOf = GuardedAccessors.offsetXOf(this);
                            final byte b3 = alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][0];
                            final int yOf = FieldAccessors.yOf(this);
                            final int scrollY = alneno.GuardedAccessors.scrollY(this);
                            alneno.GuardedAccessors.drawRegion(tileRenderer, imageOf2, b, 0, b2, sizeOf, 0, offsetXOf + b3, alneno.GuardedAccessors.offsetsOf(region)[GuardedAccessors.slotOf(this)][zoomIndex][1] + (yOf - scrollY) - RenderAccessors.bias(this) + StaticGuards.biasB(this) - GuardedAccessors.scrollX(this) - StaticGuards.adjust(this), 0);
                            drawEffects(this, tileRenderer);
                        }
                    }
                }
            }
        }
    }
    
    private int toRowIndex(final int n) {
        // Scales the row by 18 and adds the offset; e.g. row 2 with offset 5 gives 41.
        return rowOf(this) * 18 + n;
    }
    
    private int toColIndex(final int n) {
        // Same scaling by 18 as toRowIndex, applied to the column.
        return colOf(this) * 18 + n;
    }
    
    public static void renderOverlay(final TileRenderer tileRenderer) {
        // Nothing is drawn when there is no current unit, when ByteReader reports a lock, or when
        // the unit's kind is 10.
        if (StaticGuards.currentUnit() != null && !ByteReader.isLocked() && RenderAccessors.kindOf(StaticGuards.currentUnit()) != 10) {
            final Unit currentUnit = StaticGuards.currentUnit();
            int n = 1;
            if (RenderAccessors.kindOf(currentUnit) == 1) {
                // A kind 1 unit that is not ready gets no overlay at all, not even the marker.
                if (!GuardedAccessors.isReady(currentUnit)) {
                    return;
                }
                // Kind 1 units lift the marker by 4 pixels, or by 12 for subtypes 3, 5, 8 and 10;
                // every other kind uses 1.
                n = 4;
                if (FieldAccessors.subtypeOf(currentUnit) == 3 || FieldAccessors.subtypeOf(currentUnit) == 5 || FieldAccessors.subtypeOf(currentUnit) == 10 || FieldAccessors.subtypeOf(currentUnit) == 8) {
                    n = 12;
                }
            }
            // The camera values are only refreshed when the phase is 0, so between those phases
            // the last values stay in place.
            if (FieldAccessors.currentPhase() == 0) {
                Unit.cameraX = scaleX(GuardedAccessors.toX(EntryUtil.timeNow()));
                // Unlike cameraX, the y value is divided by 10 after scaling.
                Unit.cameraY = scaleY(GuardedAccessors.toX(EntryUtil.timeNow())) / 10;
            }
            // The vertical position subtracts frameTick() % 7, so the marker bobs through 7 pixel
            // steps (0 to 6) as the tick advances.
            alneno.GuardedAccessors.drawRegion(tileRenderer, EntryUtil.timeNow(), 0, cellWidth() * RenderAccessors.spacingX(), FieldAccessors.currentPhase(), RenderAccessors.spacingX(), 0, GuardedAccessors.offsetXOf(currentUnit), FieldAccessors.yOf(currentUnit) - Draw.sizeOf(currentUnit) - RenderAccessors.bias(currentUnit) + StaticGuards.biasB(currentUnit) - n - FieldAccessors.frameTick() % 7 - GuardedAccessors.scrollX(currentUnit) - StaticGuards.adjust(currentUnit), 3);
            if ((alneno.GuardedAccessors.activeTarget() != null && GuardedAccessors.isSelected(currentUnit)) || ByteReader.isFlagged(currentUnit)) {
                // The bar sits 64 pixels above the unit's y, except for kind 2, where it sits
                // sizeOf + 23 above, so it follows the unit's size.
                int n2 = 64;
                if (RenderAccessors.kindOf(currentUnit) == 2) {
                    n2 = Draw.sizeOf(currentUnit) + 23;
                }
                FieldAccessors.setColor(tileRenderer, -8714722);
                // The bar is drawn twice at the same spot: first a full 40-pixel-wide,
                // 3-pixel-high background, then the progress fill over it in the second color, so
                // the order of these two fills matters.
                Draw.fillRect(tileRenderer, GuardedAccessors.offsetXOf(currentUnit) - 20, FieldAccessors.yOf(currentUnit) - n2 - GuardedAccessors.scrollX(currentUnit) - StaticGuards.adjust(currentUnit), 40, 3);
                FieldAccessors.setColor(tileRenderer, -579511);
                // The filled width is progressOf * 40 / frameCount, so a full bar is 40 pixels
                // wide; e.g. progress 3 of 12 frames fills 10 pixels. A frameCount of zero throws
                // ArithmeticException here.
                Draw.fillRect(tileRenderer, GuardedAccessors.offsetXOf(currentUnit) - 20, FieldAccessors.yOf(currentUnit) - n2 - GuardedAccessors.scrollX(currentUnit) - StaticGuards.adjust(currentUnit), GuardedAccessors.progressOf(currentUnit) * 40 / alneno.GuardedAccessors.frameCount(currentUnit), 3);
            }
        }
    }
}
