/*
 * Draws one animated sprite at a fixed offset. It picks an image from a set of nine shared by the
 * class, loaded by the first constructor call, and picks a 24-pixel row inside that image from a
 * tick counter that cycles from 0 to 3. The constructor fills the shared frames, draw reads them
 * through getFrames, and advanceTick moves the row. Each static accessor returns its field only
 * when its guard call passes, and otherwise returns 0 or null.
 */
package unnamed;

import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ResourceLoader;

public final class AnimatedSprite2 {
    
    private int offsetX;
    
    private int offsetY;
    
    /**
     * Stored as a byte, so the constructor keeps only the low 8 bits of frame; draw uses it only
     * when it is below the frames length.
     */
    private byte frameIndex;
    
    /**
     * Row within the current frame image, kept in 0..3 by advanceTick.
     */
    private int tick = 0;

    static {
        StaticGuards.initClass(96);
        ResourceLoader.initSpriteStatics();
    }

    public AnimatedSprite2() {
    }

    public AnimatedSprite2(int frame, int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.frameIndex = (byte) frame;
        
        // Frames are shared by every instance, so only the first construction after initStatics or
        // clearStatics loads the nine images; later instances reuse them.
        if (getFrames() == null) {
            frames = new ImageAsset[9];
            for (int i3 = 0; i3 < getFrames().length; i3++) {
                // image name: decoded prefix, frame number, decoded suffix
                getFrames()[i3] = ResourceLoader.loadImage(Draw.bufferToString(EntryUtil.appendString(Draw.appendInt(new StringBuffer(GuardedAccessors.shortString(getShortTable(),
                        0, 9, 2239)), i3), FieldAccessors.decodeShorts(getShortTable(), 9, 4, 2440))));
            }
            return;
        }
    }

    private static final short[] shortTable = {
        2192, 2251, 2262, 2259, 2266, 2251, 2263, 2270,
        2268, 2470, 2552, 2534, 2543
    };

    /**
     * Both initStatics and clearStatics drop the loaded frames, so the next constructor call loads
     * them again.
     */
    public static void initStatics() {
        frames = null;
    }

    public static void clearStatics() {
        frames = null;
    }

    public static byte getFrameIndex(Object o) {
        byte frameIndex;
        if (StaticGuards.guardState() >= 0) {
            frameIndex = ((AnimatedSprite2) o).frameIndex;
        } else {
            frameIndex = 0;
        }
        return frameIndex;
    }

    public static int getTick(Object o) {
        int tick;
        if (ResourceLoader.guardCounter() > 0) {
            tick = ((AnimatedSprite2) o).tick;
        } else {
            tick = 0;
        }
        return tick;
    }

    public static int getOffsetX(Object o) {
        int offsetX;
        if (ResourceLoader.guardCounter() >= 0) {
            offsetX = ((AnimatedSprite2) o).offsetX;
        } else {
            offsetX = 0;
        }
        return offsetX;
    }

    public static ImageAsset[] getFrames() {
        ImageAsset[] frames;
        if (StringDecoder.guardLevel() <= 0) {
            frames = AnimatedSprite2.frames;
        } else {
            frames = null;
        }
        return frames;
    }

    public static int getOffsetY(Object o) {
        int offsetY;
        if (GuardedAccessors.guardFlag() > 0) {
            offsetY = ((AnimatedSprite2) o).offsetY;
        } else {
            offsetY = 0;
        }
        return offsetY;
    }

    public static short[] getShortTable() {
        short[] table;
        if (GuardedAccessors.guardFlag() >= 0) {
            table = AnimatedSprite2.shortTable;
        } else {
            table = null;
        }
        return table;
    }

    public final void draw(TileRenderer g) {
        // The checks run in order: frames may not be loaded yet, the index may exceed the nine
        // slots, and a slot may hold null.
        if (getFrames() != null && getFrameIndex(this) < getFrames().length && getFrames()[getFrameIndex(this)] != null) {
            ImageAsset sprite = getFrames()[getFrameIndex(this)];
            int col = getTick(this);
            getFrameIndex(this);
            // Each frame image is a vertical strip of 24x24 cells; tick picks the row, so tick 3
            // reads from y 72.
            FieldAccessors.drawRegion(g, sprite, 0, col * 24, 24, 24, 0, getOffsetX(this), getOffsetY(this), 0);
        }
    }

    public final void advanceTick() {
        // The row moves only on game ticks divisible by 4, so a full 0..3 cycle spans 16 game
        // ticks; from row 3 it wraps to 0.
        if (ResourceLoader.gameTick() % 4 == 0) {
            this.tick = (getTick(this) + 1) % 4;
        }
    }

    private static ImageAsset[] frames;
}
