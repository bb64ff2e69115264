/*
 * Tracks a camera position that moves toward a target by a fixed-point step on each call, kept
 * within the range the bound getters report. setBounds stores the view size and starts position
 * and anchor at the smaller of view and world size on each axis. update and settle share the step,
 * which keeps position plus a leftover fraction in sixteenths. update first consults ByteReader
 * and may zero anchorY or return early.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.FieldAccessors;
import alneno.RenderBridge;
import alneno.StaticGuards;

public final class Viewport
{
    public int posX;
    public int posY;
    public int anchorX;
    public int anchorY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Speeds hold twice the remaining gap in sixteenths, so a step covers about an eighth of it;
     * offsets keep the leftover fraction in 0..15.
     */
    private int speedX;
    private int offsetX;
    private int speedY;
    private int offsetY;
    
    public static int getOffsetX(final Object o) {
        return (GuardedAccessors.readLevel() >= 0) ? ((Viewport)o).offsetX : 0;
    }
    
    public static int getSpeedY(final Object o) {
        return (Draw.checkIndex() >= 0) ? ((Viewport)o).speedY : 0;
    }
    
    public static int getOffsetY(final Object o) {
        return (RenderBridge.checkFlag() < 0) ? ((Viewport)o).offsetY : 0;
    }
    
    public static int getSpeedX(final Object o) {
        return (ByteReader.size() <= 0) ? ((Viewport)o).speedX : 0;
    }
    
    // Eases the position toward the anchor, carrying the fraction in the low four bits of the offset.
    public final void update() {
        // When the flag matches, the step runs only for action code 19 with a nonzero posY, after
        // zeroing anchorY.
        if (EntryUtil.matchesFlag(ByteReader.next())) {
            if (FieldAccessors.actionCode(StaticGuards.readCode()) != 19) {
                return;
            }
            if (ImageBank.getPosY(this) == 0) {
                return;
            }
            this.anchorY = 0;
        }
        if (EntryUtil.getPosX(this) != ImageBank.getTargetX(this)) {
            // Subtraction binds before the shift; e.g. pos 0, target 40 gives speed 80, pos 5,
            // offset 0, then gap 35 gives offset 70, pos 9, offset 6.
            this.speedX = (ImageBank.getTargetX(this) - EntryUtil.getPosX(this) << 1);
            this.offsetX = getOffsetX(this) + getSpeedX(this);
            this.posX = EntryUtil.getPosX(this) + (getOffsetX(this) >> 4);
            // The shift floors and the mask stays non-negative, so an offset of -70 moves the
            // position by -5 and keeps 10.
            this.offsetX = (getOffsetX(this) & 0xF);
            if (EntryUtil.getPosX(this) < 0) {
                this.posX = 0;
            }
            if (EntryUtil.getPosX(this) > ImageBank.getMaxX(this)) {
                this.posX = ImageBank.getMaxX(this);
            }
        }
        if (ImageBank.getPosY(this) != RenderBridge.getTargetY(this)) {
            this.speedY = (RenderBridge.getTargetY(this) - ImageBank.getPosY(this) << 1);
            this.offsetY = getOffsetY(this) + getSpeedY(this);
            this.posY = ImageBank.getPosY(this) + (getOffsetY(this) >> 4);
            this.offsetY = (getOffsetY(this) & 0xF);
            if (ImageBank.getPosY(this) < 0) {
                this.posY = 0;
            }
            if (ImageBank.getPosY(this) > Accessors.getMaxY(this)) {
                this.posY = Accessors.getMaxY(this);
            }
        }
    }
    
    public final void setAnchor(final int anchorX, final int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
    
    public final void setBounds(final int viewWidth, final int viewHeight, final int worldWidth, final int worldHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        if (Accessors.getMaxY(this) < 0) {
            this.viewHeight = 0;
        }
        if (ImageBank.getMaxX(this) < 0) {
            this.viewWidth = 0;
        }
        // Uses the parameters, not the possibly zeroed fields; view 240 by 320 over a 1000 by 200
        // world starts at (240, 200).
        int minX;
        if (worldWidth <= viewWidth) {
            minX = worldWidth;
        }
        else {
            minX = viewWidth;
        }
        if(minX < 0){
            minX = 0;
        }
        int minY;
        if (worldHeight > viewHeight) {
            minY = viewHeight;
        }
        else {
            minY = worldHeight;
        }
        if(minY < 0){
            minY = 0;
        }
        this.posX = minX;
        this.posY = minY;


        this.anchorX = minX;
        this.anchorY = minY;
    }
    
    /**
     * Runs update's step without the ByteReader check, clamping only posY.
     */
    public final void settle() {
        if (EntryUtil.getPosX(this) != ImageBank.getTargetX(this)) {
            this.speedX = (ImageBank.getTargetX(this) - EntryUtil.getPosX(this) << 1);
            this.offsetX = getOffsetX(this) + getSpeedX(this);
            this.posX = EntryUtil.getPosX(this) + (getOffsetX(this) >> 4);
            this.offsetX = (getOffsetX(this) & 0xF);
        }
        if (ImageBank.getPosY(this) != RenderBridge.getTargetY(this)) {
            this.speedY = (RenderBridge.getTargetY(this) - ImageBank.getPosY(this) << 1);
            this.offsetY = getOffsetY(this) + getSpeedY(this);
            this.posY = ImageBank.getPosY(this) + (getOffsetY(this) >> 4);
            this.offsetY = (getOffsetY(this) & 0xF);
            if (ImageBank.getPosY(this) < 0) {
                this.posY = 0;
            }
            if (ImageBank.getPosY(this) > Accessors.getMaxY(this)) {
                this.posY = Accessors.getMaxY(this);
            }
        }
    }

    public int offset;
}
