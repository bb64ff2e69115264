/*
 * A scrollable map screen: a single shared MenuScreen subclass that draws a large background
 * image, marks the entry of two parallel coordinate tables (cellColumns, tileHeights) chosen by
 * the current frame index, and lets the player steer a highlight with keys or pointer to select
 * another entry. reset loads and centres the image and calls layout, which sets the scroll limits
 * and highlight bounds. recycle runs each tick: it eases the drawn view offset (targetX/Y) toward
 * the wanted offset (offsetX/Y), moves the highlight and re-runs findSelectedIndex. paint
 * translates by targetX/Y and draws. Most state is static and read through getters that return a
 * field only when an outside state value passes a check, else 0, false or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.Painter;
import alneno.FieldAccessors;

public final class GameScreen extends MenuScreen
{

    /**
     * Each instance owns a fresh leftSlot widget with itself as owner; reset builds it again.
     */
    public GameScreen( )
    {
        leftSlot = new Widget( EntryUtil.defaultWidgetType(), 0,  this  );
    }

    /**
     * Lazily builds the shared instance. Creation is keyed on currentInstance(), so the same state
     * check that hides the instance also decides whether a new one is built.
     */
    public static GameScreen getInstance( )
    {
        if( currentInstance() == null )
        {
            instance = new GameScreen( );
            
        }
        return currentInstance();
    }

    /**
     * Computes where the content sits and how far it may scroll. i is the frame width of the
     * layout image; originX/originY centre that image, with 20 pixels taken off the screen height,
     * and clamp to 0 when it is larger than the screen.
     */
    private void layout( )
    {

        int i =  getFrameWidth( GuardedAccessors.unwrapImage( GuardedAccessors.getLayoutImage() ) ) ;
        originX = ( EntryUtil.screenWidth() -  i  ) / 2;
        originY = ( StaticGuards.screenHeight() - 20 - getFrameHeight( GuardedAccessors.unwrapImage( GuardedAccessors.getLayoutImage() ) ) ) / 2;

        if(  getOriginX( this) < 0 )
            originX = 0;
        if(  getOriginY( this) < 0 )
            originY = 0;

        // Active branch: scroll limits come from the layout image plus a margin. Example: i = 300
        // on a 240-wide screen gives panelX = 300 + 20 - 240 = 80 pixels of horizontal scroll.
        if (  isActive( this) )
        {

            panelX =(  i + 20 - EntryUtil.screenWidth()  );
            panelY =(  getFrameHeight( GuardedAccessors.unwrapImage( GuardedAccessors.getLayoutImage() ) ) + 40 - StaticGuards.screenHeight()  );

            cursorScreenX =   i + 20;
            cursorScreenY = i + 40;

            // The highlight bounds are raised to at least the visible screen area, so on a large
            // screen the highlight can still reach its edges.
            if( getCursorScreenY( this) <  StaticGuards.screenHeight() - 26 )
                cursorScreenY = StaticGuards.screenHeight() - 26;

            if( getCursorScreenX( this) < EntryUtil.screenWidth() )
            {
                cursorScreenX = EntryUtil.screenWidth();
            }

            
            highlightX = getOriginX( this) + GuardedAccessors.tileSize( ByteReader.readSize() ) / 12;

            highlightY = getOriginY( this) + FieldAccessors.tileHeight( ByteReader.readSize() ) / 12;
        } else {
            // Inactive branch treats the content as a fixed 340 by 340 area and starts the
            // highlight on the entry for the current frame index, shifted by the centring offsets.
            panelX = 340 - EntryUtil.screenWidth();
            panelY = 340 - StaticGuards.screenHeight();
            highlightX = getCellColumns()[ FieldAccessors.toIndex( StaticGuards.frameIndex() ) ] + getCenterX();
            highlightY = getTileHeights()[ FieldAccessors.toIndex( StaticGuards.frameIndex() ) ] + getCenterY();
            cursorScreenX =  330 + getCenterX();
            cursorScreenY =  310 + getCenterY();
        }

        // Both branches pull the highlight bounds in by 10 pixels. A negative scroll limit means
        // the content fits on screen, so it is clamped to 0 and no scrolling happens.
        cursorScreenX = getCursorScreenX( this) - 10 ;
        cursorScreenY = getCursorScreenY( this) - 10 ;
        if(  getPanelX() < 0 )
            panelX = 0;
        if(  getPanelY() < 0 )
            panelY = 0;
        // The drawn offset restarts at 0 and the wanted offset is aimed at the highlight, so
        // recycle then eases the view toward it rather than jumping.
        targetY = ( targetX = 0 );
        offsetY = ( offsetX = 0 );
        offsetX =  getHighlightX() -  ImageBank.getBackdropY() ;
        offsetY =  getHighlightY() -  Draw.getBarHeight() ;
    }

    /**
     * Sets selectedIndex to the first entry whose screen position lies within a tolerance of the
     * highlight on both axes, or -1 when none does. The tolerance is 10 on small screens and 13
     * otherwise. Example: with centerX 0 and highlightX 115, entry 0 at column 108 differs by 7,
     * which passes the test on either screen size.
     */
    private static void findSelectedIndex( )
    {
        selectedIndex = -1;
        int i = 10;
        if( EntryUtil.isSmallScreen() == false )
            i = 13;
        for(int j = 0; j < getCellColumns().length; j++)
            if ( GuardedAccessors.abs(  getHighlightX() - ( getCellColumns()[j] + getCenterX() ) )  < i && GuardedAccessors.abs(  getHighlightY() - ( getTileHeights()[j] + getCenterY() ) )  < i)
            {
                selectedIndex = j;
                break;
            }

    }

    /**
     * Draws in content coordinates: after clearing, the origin moves by 10,10 and then back by the
     * current view offset, so everything drawn before the final translate scrolls with the map.
     */
    @Override
    public final void paint( TileRenderer MobilePlatform )
    {
        FieldAccessors.resetClip(  MobilePlatform ,0 );
        Draw.fillRect(  MobilePlatform ,0, 0, EntryUtil.screenWidth(), StaticGuards.screenHeight()) ;

        Draw.translate(  MobilePlatform ,10, 10);
        Draw.translate(  MobilePlatform ,- getTargetX(), -  getTargetY() );
        // The background draw uses a different last argument depending on whether the screen is
        // wider, taller, both or neither compared with the image; the image is only offset on the
        // axes where the screen is larger.
        if ( EntryUtil.screenWidth() > getImageWidth() && StaticGuards.screenHeight() > getImageHeight())
            Draw.drawBackground( MobilePlatform, getImage(),  ImageBank.getBackdropY(),  Draw.getBarHeight(), getSpacingX() );
        else
            if ( EntryUtil.screenWidth() > getImageWidth())
                Draw.drawBackground( MobilePlatform, getImage(),  ImageBank.getBackdropY(), 0, getTileStride() );
            else
                if ( StaticGuards.screenHeight() > getImageHeight())
                    Draw.drawBackground( MobilePlatform, getImage(),  0, Draw.getBarHeight(), getSpacingY() );
                else
                    Draw.drawBackground( MobilePlatform, getImage(),  0 , 0, 0 );

        // The entry for the current frame index is drawn only when that index falls inside the
        // labels array.
        if(  FieldAccessors.toIndex( StaticGuards.frameIndex() ) < getLabels().length && FieldAccessors.toIndex( StaticGuards.frameIndex() )  >= 0)
        {
            int align = 0;
            // Entries whose coordinates are both 1 get no marker and no label. Alignment follows
            // the column: below 100 gives 0, above 200 gives 1, otherwise 2.
            if( getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] != 1 || getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] != 1 )
            {
                if(  getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] < 100 )
                    align = 0;
                else
                    if(  getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] > 200 )
                        align = 1;
                    else
                        align = 2;
                        
                // The marker animates by stepping the source x through three 10-pixel frames
                // (currentFrame % 3 * 10).
                Painter.drawSpriteFrame( MobilePlatform, FieldAccessors.getCurrentImage() ,0,  FieldAccessors.getCurrentFrame() % 3 * 10, 10, 10, 0, getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterX(),  getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterY(), 3);
            }
            int labelY;
            if(  getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] != 1 || getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] != 1 )
            {
                labelY =  getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )];
                // Each label is drawn twice: first one pixel down and right in the default image
                // font as a shadow, then in the default font on top. The label sits 20 pixels
                // above the entry.
                StaticGuards.drawText(  ImageBank.getDefaultImage() ,  MobilePlatform, getLabels()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ], getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterX() + 1,  getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterY() - 20 + 1, align, false);
                StaticGuards.drawText(  StaticGuards.defaultFont(),  MobilePlatform, getLabels()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ], getCellColumns()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterX(),  getTileHeights()[  FieldAccessors.toIndex( StaticGuards.frameIndex() )  ] + getCenterY() - 20, align, false);
                // labelY keeps the current label's row so that the selected label can avoid it; it
                // stays 0 when no label was drawn.
                labelY -= 20;
            } else
            {
                labelY = 0;
            }
            // Entry 0 is never labelled as a selection, only entries from 1 up. Example of the
            // overlap rule below: with labelY 100 and the selected label at j = 110, the gap of 10
            // is under 30, so the label moves to 150.
            if(  getSelectedIndex() >= 0 && getSelectedIndex() != 0)
            {
                int selAlign;
                if(  getCellColumns()[  getSelectedIndex()  ] < 100 )
                    selAlign = 0;
                else
                    if(  getCellColumns()[  getSelectedIndex()  ] > 200 )
                        selAlign = 1;
                    else
                        selAlign = 2;
                int i = getCellColumns()[getSelectedIndex()];
                int j = getTileHeights()[getSelectedIndex()] - 20;
                int l = j;
                // keep the selected label clear of the current location's label
                if( j > labelY && j - labelY < 30 )
                    l = j + 40;
                else
                    if( j < labelY && labelY - j < 20 )
                        l = j - 5;
                StaticGuards.drawText(  ImageBank.getDefaultImage() ,  MobilePlatform, getLabels()[  getSelectedIndex()  ], i + getCenterX() + 1, l + getCenterY() + 1, selAlign, false);
                StaticGuards.drawText(  StaticGuards.defaultFont(),  MobilePlatform, getLabels()[  getSelectedIndex()  ], i + getCenterX(), l + getCenterY(), selAlign, false);
            }
        }
        // On larger screens the cursor sprite follows the free highlight position; on small
        // screens it snaps to the selected entry, and nothing is drawn when no entry is selected.
        if(   EntryUtil.isSmallScreen() == false )
            Painter.drawSpriteFrame( MobilePlatform, ImageBank.getPanelImages()[5]  ,0,  0, 10, 10, 0,  getHighlightX() - 2, getHighlightY(), 0);
        else
            if( getSelectedIndex() >= 0 )
            {
                int k = getCellColumns()[ getSelectedIndex() ];
                int i1 = getTileHeights()[ getSelectedIndex() ];
                Painter.drawSpriteFrame( MobilePlatform, ImageBank.getPanelImages()[5]  ,0,  0, 10, 10, 0, k + getCenterX() - 9, i1 + getCenterY(), 0);
            }
        // Undoes the content translation before super.paint, so the menu parts of the screen are
        // drawn unscrolled on top of the map.
        Draw.translate(  MobilePlatform , -   Painter.getClipWidth( MobilePlatform ) ,  - EntryUtil.getTileOffset( MobilePlatform ) );
        super.paint( MobilePlatform );
    }

    /**
     * Case 0 drops the map image and loads the root sprite instead. Case 1 flips the active flag
     * and reruns layout, switching between its two placement branches. Other values do nothing.
     */
    @Override
    public final void onMove(int i, int l)
    {
        switch(i)
        {
        case 0:
            image = null;
            Accessors.loadSprite(  ImageBank.getRootImage() );
            break;

        default:
            break;

        case 1:
            active =  isActive( this) == false;
            layoutIfReady( this);
            break;
        }
    }

    /**
     * Runs layout unless Painter.guardState() is positive.
     */
    public static void layoutIfReady( Object o  )
    {
        if(   Painter.guardState() > 0 )
            return;
        ((GameScreen)o) .layout();
    }

    /**
     * Rebuilds the widget, loads the map image once while none is held, centres it on each axis
     * where the screen is larger, then lays out. The previous centre value stays when the image is
     * not smaller than the screen.
     */
    @Override
    public final void reset( )
    {
        super.reset();
        leftSlot = new Widget( EntryUtil.defaultWidgetType(), 0, this);
        if(  getImage() == null)
        {
            // The image source comes from ByteReader.readEncoded over keyTable with fixed
            // arguments.
            image =  FieldAccessors.loadImage( ByteReader.readEncoded( getKeyTable(), 0, 7,  2069) )  ; 
            imageWidth =  getFrameWidth( GuardedAccessors.unwrapImage(  image  ) ) ;
            imageHeight =  getFrameWidth( GuardedAccessors.unwrapImage(  getImage()  ) ) ;
        }
        if(  EntryUtil.screenWidth() >  getImageWidth() )
            centerX =  EntryUtil.screenWidth() / 2 -  getImageWidth() / 2;
        if(  StaticGuards.screenHeight() >  getImageHeight() )
            centerY =  StaticGuards.screenHeight() / 2 -  getImageHeight() / 2;
        layoutIfReady( this);
        // Selection is refreshed after layout because findSelectedIndex compares against the
        // highlight that layout has just placed. Labels load last and must be present before paint
        // indexes into them.
        refreshSelectedIndex();
        EntryUtil.prepareResources();
        labels = Accessors.loadStrings();
    }

    /**
     * Per-tick update: view easing, key movement, drag scrolling and tap selection, in that order.
     */
    @Override
    public final void recycle( )
    {
        super.recycle();
        // The tick counter wraps back to 0 once it passes 10000.
        tick = getTick() + 1;
        if(  tick > 10000 )
            tick = 0;
        // ease the view toward the scroll target, keeping the fraction in frameX/frameY
        if(   getTargetX() != getOffsetX() ||  getTargetY() != getOffsetY() )
        {
            // The step is one eighth of the remaining distance, kept in sixteenths. Example:
            // offsetX 100 and targetX 0 give scrollDeltaX 200, frameX 200, targetX grows by 200 >>
            // 4 = 12 and frameX keeps 200 & 15 = 8 for the next tick.
            scrollDeltaX = ( getOffsetX() -  getTargetX() ) << 1 ;
            scrollDeltaY = ( getOffsetY() -  getTargetY() ) << 1;
            frameX =  getFrameX() +  getScrollDeltaX();
            targetX =  getTargetX() + ( getFrameX() >> 4 );
            frameX =  getFrameX() & 0x0f;
            frameY =  getFrameY() +  getScrollDeltaY();
            targetY =  getTargetY() + ( getFrameY() >> 4);
            frameY =  getFrameY() & 0x0f;
            // The drawn offset is clamped to the range 0 up to the scroll limit set by layout.
            if(  getTargetX() < 0 )
                targetX = 0;
            if(   getTargetX() >  getPanelX() )
                targetX =  getPanelX();
            if(  getTargetY() < 0 )
                targetY = 0;
            if( getTargetY() > getPanelY() )
                targetY = getPanelY();
        }
        boolean flag1 = false;
        // Flags 2 and 8 move the highlight up and down, and flags 4 and 6 move it left and right,
        // by 4 pixels per tick. The low bound is the centre offset minus 10, and the high bound is
        // the instance's cursor bound.
        if( GuardedAccessors.getKeyFlags()[2] )
        {
            highlightY =  getHighlightY() - 4;
            if(  highlightY < getCenterY() - 10 )
                highlightY =  getCenterY() - 10;
            flag1 = true;
        }
        if( GuardedAccessors.getKeyFlags()[8] )
        {
            highlightY =  getHighlightY() + 4;
            if(  highlightY > getCursorScreenY( this) )
                highlightY =  getCursorScreenY( this);
            flag1 = true;
        }
        if( GuardedAccessors.getKeyFlags()[4])
        {
            highlightX =  getHighlightX() - 4;
            if(  highlightX < getCenterX() - 10 )
                highlightX =  getCenterX() - 10;
            flag1 = true;
        }
        if( GuardedAccessors.getKeyFlags()[6] )
        {
            highlightX =  getHighlightX() + 4;
            if(  highlightX > getCursorScreenX( this))
                highlightX =  getCursorScreenX( this) ;
            flag1 = true;
        }
        // After any key move, the wanted view offset follows the highlight and the selection is
        // recomputed.
        if( flag1 )
        {
            offsetX =  getHighlightX() -  ImageBank.getBackdropY() ;
            offsetY =  getHighlightY() -  Draw.getBarHeight() ;
            refreshSelectedIndex();
        }
        // A drag that starts above the bottom strip (tileWidth pixels tall) leaves touch mode,
        // marks a drag in progress and records the start point. Presses inside the strip do not
        // start a map drag.
        if(  Draw.isDragging() && StaticGuards.pointerY() < StaticGuards.screenHeight() -   getTileWidth() )
        {
            GameState.touchMode = false;
            fading = true;
            dragStartX =  Painter.getDragBase() ;
            dragStartY =  StaticGuards.pointerY() ;
        }


        else if( Accessors.isActivePointer() &&  isFading( this) )
        {
            // While the drag lasts, the wanted offset moves opposite to the pointer and the view
            // is set to it directly, without easing. The start point is reset every tick, so each
            // tick applies only the motion since the previous one.
            offsetX =  getOffsetX() - (  Painter.getDragBase() -  getDragStartX( this) );
            offsetY =  getOffsetY() - (  StaticGuards.pointerY() -  getDragStartY( this) );
            if(  getOffsetX() < 0 )
                offsetX = 0;
            if(  getOffsetY() < 0 )
                offsetY = 0;
            if(  getOffsetX() > getPanelX() )
                offsetX =  getPanelX();
            if(  getOffsetY() > getPanelY() )
                offsetY =  getPanelY();
            targetX =  getOffsetX();
            targetY =  getOffsetY();
            dragStartX =  Painter.getDragBase();
            dragStartY =  StaticGuards.pointerY() ;
        }
        // On touch release, a movement under 10 pixels on both axes counts as a tap. The highlight
        // goes to the tapped point in content coordinates (view offset plus pointer, less 8) and
        // the selection is refreshed. Either way the drag ends.
        if( GuardedAccessors.isTouchActive() )
        {

            int i =  ( ByteReader.getPointerX() -  Painter.getDragBase() );
            int j =  ( EntryUtil.getPointerY() -  StaticGuards.pointerY() );
            if( GuardedAccessors.abs( i ) < 10)
            {
                if( GuardedAccessors.abs( j ) < 10)
                {
                    highlightX =  getTargetX() + ByteReader.getPointerX() - 8;
                    highlightY =  getTargetY() +  EntryUtil.getPointerY()  - 8;
                    refreshSelectedIndex();
                }
            }
            fading = false;
            GameState.pressActive = false;
        }
        // On small screens at least 320 wide, the layout config's x is placed 35 pixels left of
        // the screen centre.
        if( EntryUtil.isSmallScreen() && EntryUtil.screenWidth() >= 320 )
        {
            Accessors.getLayoutConfig( this ).x =  EntryUtil.screenWidth() / 2 - 35;
        }
    }

    /**
     * Frame width of an image given as Object, or 0 when the field state is not positive.
     */
    public static int getFrameWidth( Object o )
    {
        int i = 0;
        if(  FieldAccessors.getFieldState() <= 0 )
            return 0;
        else
            i = ImageAsset.frameWidth( (Image)o);
        return i;
    }

    /**
     * Frame height of an image given as Object, or 0 unless the state code is negative.
     */
    public static int getFrameHeight( Object o )
    {
        int i = 0;
        if(  ByteReader.getStateCode() >= 0 )
            return 0;
        else
            i = ImageAsset.frameHeight( (Image)o);
        return i;
    }

    /**
     * The accessors from here down share one form: one outside state check decides between the
     * stored value and 0, false or null. The Object forms cast their argument to GameScreen.
     */
    public static int getDragStartX( Object o  )
    {
        if(   StaticGuards.getLoadCount()  < 0 )
            return 0;
        return ((GameScreen) o ).dragStartX ;
    }

    public static int getDragStartY( Object o  )
    {
        if(   StaticGuards.getLoadCount()  <= 0 )
            return 0;
        return ((GameScreen) o ).dragStartY ;
    }

    public static boolean isFading( Object o  )
    {
        if(   Painter.guardState()  >= 0 )
            return false;
        return ((GameScreen) o ).fading;
    }

    public static int getOriginX( Object o )
    {
        if(  StringDecoder.getDecodeState() > 0 )
            return 0;
        return ((GameScreen) o ).originX;
    }

    public static int getOriginY( Object o )
    {
        if(  StaticGuards.getLoadCount() < 0 )
            return 0;
        return ((GameScreen) o ).originY;
    }

    public static boolean isActive( Object o )
    {
        if(  GuardedAccessors.getPointerState() <= 0 )
            return false;
        return ((GameScreen) o ).active;
    }

    public static int getTileWidth( )
    {
        if(  EntryUtil.getSlotState() >= 0 )
            return 0;
        return tileWidth;
    }

    public static int getTileStride( )
    {
        if(  StaticGuards.getLoadCount() < 0 )
            return 0;
        return tileStride;
    }

    public static int getSpacingX( )
    {
        if(  EntryUtil.getSlotState() >= 0 )
            return 0;
        return spacingX;
    }

    public static int getSpacingY( )
    {
        if(  FieldAccessors.getFieldState() <= 0 )
            return 0;
        return spacingY;
    }

    /**
     * Returns the shared instance only while the decode state is negative; getInstance relies on
     * this for lazy creation.
     */
    public static GameScreen currentInstance( )
    {
        if(  StringDecoder.getDecodeState() >= 0 )
            return null;
        return instance;
    }

    public static ImageAsset getImage( )
    {
        if(  StringDecoder.getDecodeState() > 0 )
            return null;
        return image;
    }

    public static int getImageWidth( )
    {
        if(  StringDecoder.getDecodeState() >= 0 )
            return 0;
        return imageWidth;
    }

    public static int getImageHeight( )
    {
        if(  StaticGuards.getLoadCount() < 0 )
            return 0;
        return imageHeight;
    }

    public static int getHighlightX( )
    {
        if(  ByteReader.getStateCode() <= 0 )
          return highlightX;
        return 0;
    }

    public static int getHighlightY( )
    {
        if(  StaticGuards.getLoadCount() < 0 )
            return 0;
        return highlightY;
    }

    public static int getSelectedIndex( )
    {
        if(   Painter.guardState() > 0 )
            return 0;
        return selectedIndex;
    }

    public static void refreshSelectedIndex( )
    {
        if(   Painter.guardState() > 0 )
            return;
        findSelectedIndex();
    }

    public static int getTargetX( )
    {
        if(  Accessors.getLoadState() > 0 )
            return targetX;
        return 0;
    }

    public static int getTargetY( )
    {
        if(  GuardedAccessors.getPointerState() <= 0 )
            return 0;
        return targetY;
    }

    public static int getScrollDeltaX( )
    {
        if(  GuardedAccessors.getPointerState() > 0 )
            return  scrollDeltaX;
        return 0;
    }

    public static int getScrollDeltaY( )
    {
        if(  FieldAccessors.getFieldState() <= 0 )
            return 0;
        return scrollDeltaY;
    }

    public static int getPanelX( )
    {
        if(  StringDecoder.getDecodeState() <= 0 )
            return panelX;
        return 0;
    }

    public static int getPanelY( )
    {
        if(  ByteReader.getStateCode() <= 0 )
            return panelY;
        return 0;
    }

    public static int getFrameX( )
    {
        if(  EntryUtil.getSlotState() > 0 )
            return 0;
        return frameX;
    }

    public static int getFrameY( )
    {
        if(  ByteReader.getStateCode() <= 0 )
           return frameY;
        return 0;
    }

    public static int getTick( )
    {
        if(  StringDecoder.getDecodeState() <= 0 )
            return tick;
        return 0;
    }

    public static int getOffsetX( )
    {
        if(  ByteReader.getStateCode() < 1 )
            return offsetX;
        return 0;
    }

    public static int getOffsetY( )
    {
        if( ByteReader.getStateCode() < 0 )
            return offsetY;
        return 0;
    }

    public static int getCenterX( )
    {
        if(  ByteReader.getStateCode() <= 0 )
            return centerX;
        return 0;
    }

    public static int getCenterY( )
    {
        if(  Accessors.getLoadState() > 0)
            return centerY;
        return 0;
    }

    public static int[] getCellColumns( )
    {
        if(  EntryUtil.getSlotState() > 0 )
            return null;
        return cellColumns;
    }

    public static int[] getTileHeights( )
    {
        if(   Painter.guardState() > 0 )
            return null;
        return tileHeights;
    }

    public static short[] getKeyTable( )
    {
        if( EntryUtil.getSlotState() >= 0 )
            return null;
        else
            return keyTable;
    }

    /**
     * Labels run parallel to the coordinate tables and are returned only while the decode state is
     * negative.
     */
    public static String[] getLabels( )
    {
        if( StringDecoder.getDecodeState() < 0 )
            return labels ;
        else
            return null;
    }

    /**
     * Per-instance upper bounds for the highlight, set by layout and used as clamps in recycle.
     */
    public static int getCursorScreenX( Object o)
    {
        if( Draw.getDrawMode() < 0 )
            return 0;
        return ((GameScreen) o).cursorScreenX ;
    }

    public static int getCursorScreenY( Object o)
    {
        if( Draw.getDrawMode() < 0 )
            return 0;
        return ((GameScreen) o ).cursorScreenY ;
    }

    static {
        // Runs at class load, before any of the static fields below are read.
        StaticGuards.initTable( 4);
        Painter.prepare();
    }
    /**
     * The one shared screen built by getInstance.
     */
    private static GameScreen instance;
    private static ImageAsset image;
    private static int imageWidth;
    private static int imageHeight;
    private static int highlightX;
    private static int highlightY;
    private static int selectedIndex;
    private static int tick;
    /**
     * offsetX/offsetY hold the view offset being aimed at; targetX/targetY below hold the offset
     * actually drawn, which recycle moves toward them.
     */
    private static int offsetX;
    private static int offsetY;
    private static int scrollDeltaX;
    private static int scrollDeltaY;
    /**
     * Leftover sixteenths of a pixel from the easing step, always 0 to 15 after recycle.
     */
    private static int frameX;
    private static int frameY;
    private static int targetX;
    private static int targetY;
    /**
     * Largest allowed view offset on each axis, never negative after layout.
     */
    private static int panelX;
    private static int panelY;
    /**
     * Passed with fixed arguments to ByteReader.readEncoded in reset to build the argument for
     * loadImage.
     */
    private static final short keyTable[] = {
        2106, 2146, 2168, 2107, 2149, 2171, 2162
    };
    private static int centerX;
    private static int centerY;
    /**
     * Height of the bottom strip where presses do not start a map drag. tileStride and spacingX/Y
     * are passed to the background draw.
     */
    private static int tileWidth;
    private static int tileStride;
    private static int spacingX;
    private static int spacingY;
    /**
     * Parallel per-entry x and y positions relative to the centring offsets. Loops run over
     * cellColumns.length, and an entry with both values 1 is not drawn.
     */
    private static int cellColumns[];
    private static int tileHeights[];
    private static String labels[];
    private int cursorScreenX;
    private int cursorScreenY;
    private int originX;
    private int originY;
    /**
     * True from the start of a map drag until the touch is released.
     */
    private boolean fading;
    private int dragStartX;
    private int dragStartY;
    /**
     * Toggled by onMove case 1; chooses which branch layout uses.
     */
    private boolean active;

    /**
     * Sets the constants and the entry tables, and clears the image so that reset loads it again.
     */
    public static void _cinitclone()
    {
        image = null;
        centerX = centerY = 0;
        tileWidth = 22;
        tileStride = 17;
        spacingX = 3;
        spacingY = 6;
        cellColumns = (new int[] {
            108, 111, 131, 93, 76, 58, 39, 102, 83, 66, 
            49, 121, 135, 154, 160, 100, 94, 80, 128, 73, 
            100, 88, 53, 83, 73, 127, 109, 89, 72, 171, 
            172, 185, 202, 134, 117, 157, 135, 99, 102, 122, 
            139, 156, 47, 44, 28, 23, 0, 47, 87, 0, 
            133, 159, 23, 207, 207, 239, 226, 207, 207, 168, 
            182, 217, 23, 71, 24, 88, 25, 66, 99, 40, 
            47, 28, 64, 47, 47, 67, 83, 98, 111, 128, 
            0, 0, 117, 219, 191, 219, 241, 218, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1
        });
        tileHeights = (new int[] {
            247, 233, 220, 235, 236, 238, 237, 216, 212, 216, 
            205, 210, 204, 203, 182, 196, 180, 172, 183, 117, 
            144, 130, 134, 146, 134, 162, 160, 160, 160, 141, 
            125, 114, 116, 145, 144, 147, 128, 118, 98, 96, 
            88, 75, 149, 165, 165, 181, 0, 118, 224, 0, 
            235, 59, 200, 201, 187, 162, 167, 129, 143, 171, 
            171, 166, 217, 57, 62, 60, 83, 92, 72, 92, 
            69, 43, 42, 35, 18, 14, 8, 14, 28, 27, 
            0, 0, 132, 116, 96, 71, 94, 94, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
            1, 1, 1, 1, 1, 1, 1, 1
        });
    }

    /**
     * Returns every static field to 0 or null. After this, reset reloads the image and labels, and
     * getInstance builds a new instance when allowed.
     */
    public static void _clears()
    {
        instance = null;
        image = null;
        imageWidth = imageHeight = highlightX = highlightY = selectedIndex = tick = offsetX = offsetY = scrollDeltaX = scrollDeltaY = frameX = frameY = targetX = targetY = panelX = panelY = centerX = centerY = tileWidth = tileStride = spacingX = spacingY = 0;
        cellColumns = tileHeights = null;
        labels = null;
    }

}
