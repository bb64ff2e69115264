/*
 * Holds position, size, frame and image-extent data for a drawable object, plus static helpers
 * that read image dimensions. collidesWithView first fills in the image width and height from the
 * current frame's asset when either extent is zero. It then checks whether the sprite's box
 * overlaps the view rectangle. onEvent and reset have empty bodies here, and the class is not
 * final, so subclasses can override them.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;

public class Sprite2 {
    public int imageHeight, imageWidth, width, height, frameX, frameY;

    public short originX;

    public short originY;

    public short flags;

    public byte type;
    
    public int[][] frames;
    
    public Sprite2() {
    }

    /**
     * imageWidth and imageHeight stay 0 until collidesWithView fills them in.
     */
    public Sprite2(short originX, short originY, int width, int height, int[][] frames) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.frames = frames;
    }
 
	/**
	 * Returns 0 when the Draw guard is not positive, and reads the image height otherwise.
	 */
	public static int getImageHeight(Object img){
        return Draw.getGuard() <= 0
                ?
                0
                :
        ImageAsset.imageHeight((Image) img);
    }

    /**
     * Returns 0 when the EntryUtil guard is positive, and reads the image width otherwise.
     */
    public static int getImageWidth(Object img){
        return  
        		EntryUtil.getGuard() > 0
                ?
                0
                :
        ImageAsset.imageWidth((Image) img);
    }

    public void onEvent(TileRenderer canvas) {

    }
    
    public void reset() {
    }

    public final boolean collidesWithView() {
        // The sizes are fetched again only while an extent is zero. Once both extents are
        // non-zero, this lookup is skipped.
        if (( Accessors.getExtentY(this) == 0 || Accessors.getExtentX(this) == 0)) {

            SpriteFrame frame  =
            		GuardedAccessors.findFrame(
            				GuardedAccessors.getFrameId(this));
            
            // A frame without an asset leaves the stored sizes unchanged.
            if (EntryUtil.getAsset(frame) != null) {

                this.imageWidth = getImageWidth(
                		GuardedAccessors.toImage(EntryUtil.getAsset(frame)));
                this.imageHeight =             getImageHeight(
                		GuardedAccessors.toImage(EntryUtil.getAsset(frame)));

                             }

        }
        
        boolean value;
    // On each axis, the position plus offset, widened by the extent on both sides, is compared
    // with the view's start and end. Touching edges count as overlap. For example, at x 100 with
    // extent 10 against a view at 0 that is 90 wide, 90 <= 90 holds.
    value =
            (ObjectAccessors.getX(this) + StaticGuards.getOffsetX(this) +
            					Accessors.getExtentX(this))   >=     EntryUtil.getViewX(   Accessors.getView())             &&
            (ObjectAccessors.getX(this) + StaticGuards.getOffsetX(this) -
            		Accessors.getExtentX(this))   <=      EntryUtil.getViewX(    Accessors.getView()) + EntryUtil.getViewWidth() &&
            (GuardedAccessors.getFrameY(this) + ByteReader.getOffsetY(this) +
            				Accessors.getExtentY(this))   >=   ObjectAccessors.getViewY(    Accessors.getView())            &&
            (GuardedAccessors.getFrameY(this) + ByteReader.getOffsetY(this) -
            		Accessors.getExtentY(this))   <=     ObjectAccessors.getViewY(      Accessors.getView()) +
                            StaticGuards.getViewHeight();

    return  value;
    }

}
