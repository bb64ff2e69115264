package unnamed;

import com.oblano.Checks;
import com.oblano.GraphicsUtil;
import com.oblano.InitSupport;
import com.oblano.Rand;
import com.oblano.TableUtil;

import alneno.Clock;
import alneno.Platform;
import alneno.Registry;

/**
 * Animates an image from ImageBank with one of three frame sequences, picked by phase. _cinitclone
 * must run before update, because update reads frameTable by phase and frame position.
 */
public final class Animation {
   /**
    * Frame sequences, one row per phase.
    */
   private static byte[][] frameTable;

   /**
    * Position in the first frame sequence.
    */
   private byte frameA;
   /**
    * Position in the second frame sequence.
    */
   private byte frameB;
   /**
    * Tile drawn for the first frame sequence.
    */
   private byte tileA;
   /**
    * Tile drawn for the second frame sequence.
    */
   private byte tileB;
   /**
    * The image index.
    */
   private int index;
   /**
    * Animation phase, selects the frame sequence.
    */
   private byte phase;
   /**
    * Frame width.
    */
   private int offsetX;
   /**
    * Frame height.
    */
   private int offsetY;
   /**
    * The time of the next state update.
    */
   private long nextTime;
   /**
    * Delay in seconds before the next update.
    */
   private int delay;
   /**
    * Horizontal drawing offset.
    */
   private int stepX;
   /**
    * Vertical drawing offset.
    */
   private int stepY;
   /**
    * The facing value, 0 or 1.
    */
   private int facing;

   static {
      Registry.register(70);
      InitSupport.prepare();
   }

   /**
    * Creates a new Animation Object.
    */
   public Animation(final byte animPhase, final int animIndex) {
      this.index = animIndex;
      this.phase = animPhase;
      // Starting nextTime at the current time means the first update steps the frames only once
      // the clock has moved past it, since update needs nextTime to be strictly in the past.
      this.nextTime = Platform.currentTime();
      // -- Set default values -- //
      switch (getPhase(this)) {
         case 0:
            // -- Set default offsets -- //
            this.stepX = 5;
            this.stepY = -25;

            // -- Set default delay -- //
            this.delay = 1;
            break;
         case 1:
            // -- Set default offsets -- //
            this.stepX = 0;
            this.stepY = -12;

            // -- Set default delay -- //
            this.delay = 2;
            break;
         case 2:
            // -- Set default offsets -- //
            this.stepX = 5;
            this.stepY = 0;

            // -- Set default delay -- //
            this.delay = 3;
            break;
         default:
            break;
      }
   }

   /**
    * Fills the frame table.
    */
   public static void _cinitclone() {
      // Row lengths are 29, 24 and 20, so every frame position fits in a byte. Tile values run 0
      // to 4 in row 0 and 0 to 3 in the others.
      frameTable = new byte[][] {
         {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4},
         {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3},
         {0, 0, 1, 1, 2, 2, 1, 3, 3, 3, 0, 0, 1, 1, 2, 2, 1, 3, 3, 3}
      };
   }

   /**
    * Releases the frame table.
    */
   public static void _clears() {
      frameTable = null;
   }

   public static int getDelay(final Object o) {
      if (Clock.guard() > 0) {
         return ((Animation) o).delay;
      }

      return 0;
   }

   public static byte getTileB(final Object o) {
      if (GraphicsUtil.guard() >= 0) {
         return ((Animation) o).tileB;
      }

      return 0;
   }

   public static int getStepX(final Object o) {
      if (Rand.guard() < 0) {
         return ((Animation) o).stepX;
      }

      return 0;
   }

   public static int getIndex(final Object o) {
      if (GraphicsUtil.guard() > 0) {
         return ((Animation) o).index;
      }

      return 0;
   }

   public static byte getTileA(final Object o) {
      if (Rand.guard() < 0) {
         return ((Animation) o).tileA;
      }

      return 0;
   }

   public static int getOffsetY(final Object o) {
      if (TableUtil.guard() > 0) {
         return ((Animation) o).offsetY;
      }

      return 0;
   }

   /**
    * Retrieve the frame index animation table.
    * @return Returns the table.
    */
   public static byte[][] getFrameTable() {
      if (Registry.guard() >= 0) {
         return frameTable;
      }

      return null;
   }

   public static int getFacing(final Object o) {
      if (Platform.guard() <= 0) {
         return ((Animation) o).facing;
      }

      return 0;
   }

   public static byte getPhase(final Object o) {
      if (Registry.guard() >= 0) {
         return ((Animation) o).phase;
      }

      return 0;
   }

   public static int getStepY(final Object o) {
      if (TableUtil.guard() > 0) {
         return ((Animation) o).stepY;
      }

      return 0;
   }

   public static long getNextTime(final Object o) {
      if (Checks.guard() <= 0) {
         return ((Animation) o).nextTime;
      }

      return 0L;
   }

   public static int getOffsetX(final Object o) {
      if (GraphicsUtil.guard() > 0) {
         return ((Animation) o).offsetX;
      }

      return 0;
   }

   public static byte getFrameA(final Object o) {
      if (Clock.guard() > 0) {
         return ((Animation) o).frameA;
      }

      return 0;
   }

   public static byte getFrameB(final Object o) {
      if (Platform.guard() < 0) {
         return ((Animation) o).frameB;
      }

      return 0;
   }

   /**
    * Update the Animation Object.
    */
   public final void update() {
      // -- Update image animation -- //
      if ((getNextTime(this) - Platform.currentTime()) < 0L) {
         // Draw uses the same condition, so while a pause set at a wrap is running, the frames
         // neither advance nor get drawn.
         switch (getPhase(this)) {
            case 0: // two sequences, the first one also picks the facing
               // ***
               // FRAME A
               // ***

               // Animation execution.
               if ((Clock.ticks() % 2) == 0) {
                  this.frameA = (byte) (getFrameA(this) + 1);
               }

               // Reset (wrap) to first frame, if at the end of the animation.
               if (getFrameA(this) > (getFrameTable()[getPhase(this)].length - 1)) {
                  this.frameA = 0;

                  // -- Set random delay -- //
                  this.delay = Rand.nextInt(10);

                  // -- Set movement delay (in seconds) -- //
                  this.nextTime = getDelay(this) * 1000 + Platform.currentTime();

                  // -- Facing follows the parity of the delay -- //
                  if ((getDelay(this) % 2) == 0) {
                     this.facing = 0;
                  } else {
                     this.facing = 1;
                  }
               }

               this.tileA = getFrameTable()[getPhase(this)][getFrameA(this)];

               // ***
               // FRAME B
               // ***

               if ((Clock.ticks() % 4) == 0) {
                  this.frameB = (byte) (getFrameB(this) + 1);
               }

               // Reset (wrap) to first frame, if at the end of the animation.
               if (getFrameB(this) > (getFrameTable()[getPhase(this)].length - 1)) {
                  this.frameB = 0;
               }

               this.tileB = getFrameTable()[getPhase(this)][getFrameB(this)];
               break;
            case 1: // single sequence
               // Phase 1 advances on every update, with no tick check.
               this.frameA = (byte) (getFrameA(this) + 1);

               // Reset (wrap) to first frame, if at the end of the animation.
               if (getFrameA(this) > (getFrameTable()[getPhase(this)].length - 1)) {
                  this.frameA = 0;

                  // -- Set random delay -- //
                  this.delay = Rand.nextInt(10);

                  // -- Set movement delay (in seconds) -- //
                  this.nextTime = getDelay(this) * 1000 + Platform.currentTime();
               }

               this.tileA = getFrameTable()[getPhase(this)][getFrameA(this)];
               break;
            case 2: // two sequences
               // ***
               // FRAME A
               // ***

               // Animation execution.
               if ((Clock.ticks() % 2) == 0) {
                  this.frameA = (byte) (getFrameA(this) + 1);
               }

               // Reset (wrap) to first frame, if at the end of the animation.
               if (getFrameA(this) > (getFrameTable()[getPhase(this)].length - 1)) {
                  this.frameA = 0;

                  // -- Set random delay -- //
                  this.delay = Rand.nextInt(10);

                  // -- Set movement delay (in seconds) -- //
                  this.nextTime = getDelay(this) * 1000 + Platform.currentTime();
               }

               this.tileA = getFrameTable()[getPhase(this)][getFrameA(this)];

               // ***
               // FRAME B
               // ***

               if ((Clock.ticks() % 3) == 0) {
                  this.frameB = (byte) (getFrameB(this) + 1);
               }

               // Reset (wrap) to first frame, if at the end of the animation.
               if (getFrameB(this) > (getFrameTable()[getPhase(this)].length - 1)) {
                  this.frameB = 0;
               }

               this.tileB = getFrameTable()[getPhase(this)][getFrameB(this)];
               break;
            default:
               break;
         }
      }
   }

   /**
    * Draws the current tiles at the given screen position.
    * @param renderer the target to draw on
    * @param screenX the x position
    * @param screenY the y position
    */
   public final void draw(final TileRenderer renderer, final int screenX, final int screenY) {

      // If the image or its underlying image is missing, nothing is drawn and the frame size is
      // not loaded.
      final ImageAsset image = ImageBank.lookup(getIndex(this));

      // Check if the image was loaded correctly.
      if ((image != null) && (GraphicsUtil.getImage(image) != null)) {
         // ***
         // FRAME SIZE CHECK
         // ***

         // Load the default frame size for this image.
         if ((getOffsetX(this) == 0) || (getOffsetY(this) == 0)) {
            this.offsetX = TableUtil.getImageSizes()[getIndex(this)][0];
            this.offsetY = TableUtil.getImageSizes()[getIndex(this)][1];
         }

         // ***
         // TILE INDEX DRAWING
         // ***

         // -- Draw only once the delay has elapsed -- //
         if ((getNextTime(this) - Platform.currentTime()) < 0L) {
            switch (getPhase(this)) {
               case 0:
                  // ***
                  // FACING CHECK
                  // ***

                  if (((getFacing(this) == 0) ? true : false) == true) {
                     // ***
                     // TILE A
                     // ***

                     final byte tile = getTileA(this);
                     // Tiles are stacked vertically in the image, so tile 3 with a frame height of
                     // 16 is taken from y = 48.
                     Platform.drawRegion(renderer, image, 0, getOffsetY(this) * tile, getOffsetX(this), getOffsetY(this), 0, screenX + getStepX(this),
                           screenY + getStepY(this), 3);
                  } else {
                     // ***
                     // TILE B
                     // ***

                     final byte tile = getTileB(this);
                     Platform.drawRegion(renderer, image, 0, getOffsetY(this) * tile, getOffsetX(this), getOffsetY(this), 0, screenX - getStepX(this),
                           screenY + getStepY(this), 3);
                  }
                  break;
               case 1:
                  final byte tile = getTileA(this);
                  Platform.drawRegion(
                     renderer, image, 0, getOffsetY(this) * tile, getOffsetX(this), getOffsetY(this), 0, screenX + getStepX(this), screenY + getStepY(this), 3);
                  break;
               case 2:
                  // ***
                  // TILE A
                  // ***

                  final byte first = getTileA(this);
                  Platform.drawRegion(renderer, image, 0, getOffsetY(this) * first, getOffsetX(this), getOffsetY(this), 0, screenX + getStepX(this),
                        screenY + getStepY(this), 3);

                  // ***
                  // TILE B
                  // ***

                  final byte second = getTileB(this);
                  // Tile B sits at screenX - stepX, so phase 2 draws two tiles 2 * stepX apart,
                  // which is 10 with the default stepX of 5.
                  Platform.drawRegion(renderer, image, 0, getOffsetY(this) * second, getOffsetX(this), getOffsetY(this), 0, screenX - getStepX(this),
                        screenY + getStepY(this), 3);
                  break;
               default:
                  break;
            }
         }
      }
   }
}
