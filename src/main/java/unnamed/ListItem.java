/*
 * Defines a list entry that acts as a Mob: it animates a sprite cut from a grid of cells in one
 * sheet and draws it with an optional marker and a text label. The constructor builds per-kind
 * frame tables, per-facing sequence tables and row offsets, then turns the shared kind code into a
 * kind index from 0 to 2. On each call, recycle advances the animation step, takes the frame from
 * the sequence table in mode 0 or the frame table in mode 1, then updates position, rescheduling
 * and the row value by distance. paint works out the cell size once from the image and draws the
 * current cell.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Image;

import alneno.FieldAccessors;
import alneno.RenderUtil;
import alneno.StaticGuards;

public final class ListItem extends Mob {
   /**
    * Number of cell rows in the sheet grid, set to 5; paint divides frame indices by it to find
    * the column.
    */
   private byte cellHeight;
   /**
    * Holds one more than the last value given to toRowIndex; recycle copies it into frameIndex3
    * when the entry is between three and four tiles away.
    */
   private byte offsetX3;
   private byte frameIndex3;
   /**
    * Horizontal nudge for the marker and overlay image, set by paint from the facing: -2 for
    * facing 3, 2 for facing 2, otherwise 0.
    */
   private byte offsetY3;
   /**
    * Kind index from 0 to 2, used to pick a frame table and a row offset.
    */
   private byte kind = (byte)0;

   /**
    * Indexed as [kind][facing][step]; kind 0 rows have 13 steps and kinds 1 and 2 have 16.
    */
   private byte[][][] frameTable;
   /**
    * Indexed as [facing][step]; the facing 0 row has 21 steps and the others have 20.
    */
   private byte[][] sequenceTable;
   /**
    * Vertical offset per kind for the image drawn in the no-image branch of paint.
    */
   private byte[] rowOffsets;
   /**
    * Number of cell columns in the sheet grid, set to 3.
    */
   private byte cellWidth;

   public ListItem(int rank, int spriteRow, int reserved, String title, int bodyX, int bodyY, int armor, int hintX) {
      byte[] firstRow = new byte[]{7, 7, 7, 8, 8, 8, 9, 9, 9, 6, 6, 6, 6};
      byte[] secondRow = new byte[]{12, 12, 12, 13, 13, 13, 14, 14, 14, 11, 11, 11, 11};
      byte[] thirdRow = new byte[]{2, 2, 2, 3, 3, 3, 4, 4, 4, 1, 1, 1, 1};
      byte[] fourthRow = new byte[]{2, 2, 2, 3, 3, 3, 4, 4, 4, 1, 1, 1, 1};
      byte[] longSecondRow = new byte[]{12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 11, 11, 11, 11};
      byte[] longThirdRow = new byte[]{2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 1, 1, 1, 1};
      byte[] longFourthRow = new byte[]{2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 1, 1, 1, 1};
      // Frame tables per kind, each indexed by variant and animation step
      this.frameTable = new byte[][][]{{firstRow, secondRow, thirdRow, fourthRow}, {{7, 7, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9, 6, 6, 6, 6}, longSecondRow, longThirdRow, longFourthRow}, {{7, 7, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9, 6, 6, 6, 6}, {12, 12, 12, 12, 13, 13, 13, 13, 14, 14, 14, 14, 11, 11, 11, 11}, {2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 1, 1, 1, 1}, {2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 1, 1, 1, 1}}};
      this.sequenceTable = new byte[][]{{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6}, {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}};
      this.rowOffsets = new byte[]{-11, -7, -7};
      this.offsetX3 = 0;
      this.offsetY3 = 0;
      this.spanCount = 14;
      this.rank = rank;
      this.spriteRow = spriteRow;
      this.tier = 1;
      this.title = title;
      this.bodyX = bodyX;
      this.bodyY = bodyY;
      this.clipLeft = -1;
      this.boundsBottom = -1;
      this.armor = armor;
      this.hintX = (short)hintX;
      int kindCode = ByteReader.getKind(this);
      // Codes 127 and 128 map to kind 0, codes 129 and 130 to kind 1, and 131, 132, 176 and 177 to
      // kind 2. Any other code falls back to kind 0.
      if(kindCode != 127 && kindCode != 128) {
         if(kindCode != 129 && kindCode != 130) {
            if(kindCode != 131 && kindCode != 132 && kindCode != 176 && kindCode != 177) {
               kindCode = 0;
            } else {
               kindCode = 2;
            }
         } else {
            kindCode = 1;
         }
      } else {
         kindCode = 0;
      }

      this.kind = (byte)kindCode;
      this.mode = 0;
      this.maxHealth = 0;
      this.cellWidth = 3;
      this.cellHeight = 5;
      // With 3 columns and 5 rows this gives 15 cells, and paint only draws frame indices 0 to 14.
      // This holds only when both accessors return the fields rather than 0.
      this.healthPoints = cellWidthOf(this) * cellHeightOf(this);
      // Stamps the creation time; recycle overwrites it with the time of each reschedule.
      this.frameDuration = RenderUtil.currentTime();
   }

   /**
    * Each static accessor casts its target and returns the field only when its probe call passes,
    * otherwise 0 or null. Here the probe test is that Accessors.probeSize() is positive.
    */
   public static byte cellHeightOf(Object target) {
      byte value;
      if(Accessors.probeSize() > 0) {
         value = ((ListItem)target).cellHeight;
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Returns null instead of the table when Draw.probeFrame() is negative.
    */
   public static byte[][][] frameTableOf(Object target) {
      byte[][][] value;
      if(Draw.probeFrame() >= 0) {
         value = ((ListItem)target).frameTable;
      } else {
         value = null;
      }

      return value;
   }

   public static byte offsetY3Of(Object target) {
      byte value;
      if(FieldAccessors.probeOffset() >= 0) {
         value = ((ListItem)target).offsetY3;
      } else {
         value = 0;
      }

      return value;
   }

   public static byte[][] sequenceTableOf(Object target) {
      byte[][] value;
      if(GuardedAccessors.probeSequence() > 0) {
         value = ((ListItem)target).sequenceTable;
      } else {
         value = null;
      }

      return value;
   }

   public static byte kindOf(Object target) {
      byte value;
      if(ByteReader.probeKind() < 0) {
         value = ((ListItem)target).kind;
      } else {
         value = 0;
      }

      return value;
   }

   public static byte[] rowOffsetsOf(Object target) {
      byte[] value;
      if(RenderUtil.probeRange() < 0) {
         value = ((ListItem)target).rowOffsets;
      } else {
         value = null;
      }

      return value;
   }

   public static byte frameIndex3Of(Object target) {
      byte value;
      if(StaticGuards.probeCount() > 0) {
         value = ((ListItem)target).frameIndex3;
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Reads the inherited healthPoints through a Mob cast, so it accepts any Mob, not only a
    * ListItem.
    */
   public static int healthPointsOf(Object target) {
      int value;
      if(StringDecoder.probeHealth() < 0) {
         value = ((Mob)target).healthPoints;
      } else {
         value = 0;
      }

      return value;
   }

   /**
    * Expects an Image rather than a ListItem and forwards to ImageAsset.frameWidth.
    */
   public static int frameWidthOf(Object target) {
      int value;
      if(Accessors.probeSize() > 0) {
         value = ImageAsset.frameWidth((Image)target);
      } else {
         value = 0;
      }

      return value;
   }

   public static int frameHeightOf(Object target) {
      int value;
      if(Draw.probeFrame() > 0) {
         value = ImageAsset.frameHeight((Image)target);
      } else {
         value = 0;
      }

      return value;
   }

   public static byte offsetX3Of(Object target) {
      byte value;
      if(RenderUtil.probeRange() <= 0) {
         value = ((ListItem)target).offsetX3;
      } else {
         value = 0;
      }

      return value;
   }

   public static byte cellWidthOf(Object target) {
      byte value;
      if(StaticGuards.probeCount() > 0) {
         value = ((ListItem)target).cellWidth;
      } else {
         value = 0;
      }

      return value;
   }

   @Override
   public final String getLabel() {
      return StaticGuards.getLabelOf(this);
   }

   @Override
   public final void toRowIndex(int value) {
      // Keeps value and frameIndex3 equal and offsetX3 one higher; for example, 4 gives
      // frameIndex3 4 and offsetX3 5. The byte casts wrap any input outside -128 to 127.
      this.value = value;
      this.frameIndex3 = (byte)value;
      this.offsetX3 = (byte)(value + 1);
   }

   @Override
   public final boolean isBlocked() {
      boolean blocked;
      // True for kind codes 127, 129, 131 and 177. isVisible accepts exactly the other four codes
      // that the constructor maps, so none of those eight codes passes both tests.
      if(ByteReader.getKind(this) != 129 && ByteReader.getKind(this) != 131 && ByteReader.getKind(this) != 127 && ByteReader.getKind(this) != 177) {
         blocked = false;
      } else {
         blocked = true;
      }

      return blocked;
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }

   @Override
   public final boolean isVisible() {
      boolean visible;
      if(ByteReader.getKind(this) != 128 && ByteReader.getKind(this) != 130 && ByteReader.getKind(this) != 132 && ByteReader.getKind(this) != 176) {
         visible = false;
      } else {
         visible = true;
      }

      return visible;
   }

   @Override
   public final void paint(TileRenderer renderer) {
      SpriteFrame frame = FieldAccessors.getFrame((short)ByteReader.getKind(this));
      // When there is no frame, the entry is animating, or the image is null, the sprite is
      // skipped, but the label below is still drawn.
      if(frame != null && !ObjectAccessors.isAnimating(this) && EntryUtil.imageOf(frame) != null) {
         if(GuardedAccessors.facingOf(this) == 3) {
            this.offsetY3 = -2;
         } else if(GuardedAccessors.facingOf(this) == 2) {
            this.offsetY3 = 2;
         } else {
            this.offsetY3 = 0;
         }

         // A negative cell width means the cell size is not known yet, so it is derived once from
         // the image, e.g. a 48 by 80 image gives 48 / 3 = 16 and 80 / 5 = 16.
         if(GuardedAccessors.getCellWidth(this) < 0) {
            this.boundsBottom = frameWidthOf(GuardedAccessors.toImage(EntryUtil.imageOf(frame))) / cellWidthOf(this);
            this.clipLeft = frameHeightOf(GuardedAccessors.toImage(EntryUtil.imageOf(frame))) / cellHeightOf(this);
            this.clipBottom = Draw.getSpriteHeight(this) / 2;
         }

         Draw.drawSprite(this, renderer, GuardedAccessors.getColumnIndex(this), FieldAccessors.getPosY(this));
         // Guards against indices outside the 0 to healthPoints - 1 grid.
         if(Draw.getFrameIndex(this) >= 0 && Draw.getFrameIndex(this) < healthPointsOf(this)) {
            // Cells run down a column before moving right. For example, frame 7 with 5 rows gives
            // column 1, so srcX is one cell width and srcY is two sprite heights (7 % 5 = 2).
            int column = Draw.getFrameIndex(this) / cellHeightOf(this);
            int srcX = GuardedAccessors.getCellWidth(this) * column;
            byte frameIndex = Draw.getFrameIndex(this);
            byte cells = cellHeightOf(this);
            int srcY = Draw.getSpriteHeight(this) * (frameIndex % cells);
            if(RenderUtil.hasImage(this)) {
               ImageAsset image = EntryUtil.imageOf(frame);
               int width = GuardedAccessors.getCellWidth(this);
               int height = Draw.getSpriteHeight(this);
               int transform;
               // Facings above 2 use transform 2 and the rest use transform 0.
               if(GuardedAccessors.facingOf(this) > 2) {
                  transform = 2;
               } else {
                  transform = 0;
               }

               int x = GuardedAccessors.getColumnIndex(this);
               int y = FieldAccessors.getPosY(this);
               int heightOffset = RenderUtil.getHeightOffset(this);
               int offsetH = ObjectAccessors.getOffsetH(this);
               RenderUtil.drawRegionAlt(renderer, image, srcX, srcY, width, height, transform, x, StaticGuards.getBaseRow(this) + (y - heightOffset - offsetH), 33);
               ImageAsset sheet = GuardedAccessors.overlayImage();
               int markerRow;
               if(RenderUtil.getMode(this) != 0) {
                  markerRow = 2;
               } else {
                  markerRow = 0;
               }

               // The marker flips between two 17-pixel rows every two ticks, and a nonzero mode
               // moves it down two rows. For example, tick 6 in a nonzero mode gives 3 % 2 * 17 +
               // 2 * 17 = 51.
               int tickPhase = FieldAccessors.getTick() / 2;
               int markerX = GuardedAccessors.getColumnIndex(this);
               RenderUtil.drawRegionAlt(renderer, sheet, 0, tickPhase % 2 * 17 + markerRow * 17, 28, 17, 0, offsetY3Of(this) + markerX, FieldAccessors.getPosY(this) + StaticGuards.getBaseRow(this) - 8, 3);
            } else {
               // Draws the entry image before the frame, raised by the kind's row offset. Kind 0,
               // for example, moves it up 11 pixels.
               EntryUtil.drawImage(renderer, GuardedAccessors.getColumnIndex(this) + offsetY3Of(this), FieldAccessors.getPosY(this) - RenderUtil.getHeightOffset(this) + rowOffsetsOf(this)[kindOf(this)]);
               ImageAsset image = EntryUtil.imageOf(frame);
               int width = GuardedAccessors.getCellWidth(this);
               int height = Draw.getSpriteHeight(this);
               int transform;
               if(GuardedAccessors.facingOf(this) > 2) {
                  transform = 2;
               } else {
                  transform = 0;
               }

               int x = GuardedAccessors.getColumnIndex(this);
               int y = FieldAccessors.getPosY(this);
               int heightOffset = RenderUtil.getHeightOffset(this);
               int offsetH = ObjectAccessors.getOffsetH(this);
               RenderUtil.drawRegionAlt(renderer, image, srcX, srcY, width, height, transform, x, StaticGuards.getBaseRow(this) + (y - heightOffset - offsetH), 33);
            }
         }
      }

      // Runs whether or not the sprite was drawn. The label sits 3 pixels above the sprite height,
      // plus 5 more while animating.
      RenderUtil.drawAt(this, renderer, GuardedAccessors.getColumnIndex(this), FieldAccessors.getPosY(this));
      BitmapFont font = Accessors.getFont();
      String label = StaticGuards.getLabelOf(this);
      int labelX = GuardedAccessors.getColumnIndex(this);
      int labelY = FieldAccessors.getPosY(this);
      int spriteHeight = Draw.getSpriteHeight(this);
      int lift;
      if(ObjectAccessors.isAnimating(this)) {
         lift = 5;
      } else {
         lift = 0;
      }

      StaticGuards.drawText(font, renderer, label, labelX, labelY - spriteHeight - 3 - lift, 2, false);
      super.paint(renderer);
   }

   @Override
   public final void recycle() {
      super.recycle();
      // Proposes the next step. The checks below reset it to 0 when the current step is already
      // past the end of the selected row.
      this.frameByte = (byte)((byte)(GuardedAccessors.getAnimIndex(this) + 1));
      if(RenderUtil.getMode(this) == 0) {
         // Mode 0 steps through the sequence row for the current facing.
         if(GuardedAccessors.getAnimIndex(this) > sequenceTableOf(this)[GuardedAccessors.facingOf(this)].length - 1) {
            this.frameByte = 0;
         }

         this.kindByte = (byte)((byte)sequenceTableOf(this)[GuardedAccessors.facingOf(this)][GuardedAccessors.getAnimIndex(this)]);
      } else if(RenderUtil.getMode(this) == 1) {
         // Mode 1 steps through the frame row for this kind and facing. Any other mode leaves
         // kindByte unchanged.
         if(GuardedAccessors.getAnimIndex(this) > frameTableOf(this)[kindOf(this)][GuardedAccessors.facingOf(this)].length - 1) {
            this.frameByte = 0;
         }

         this.kindByte = (byte)((byte)frameTableOf(this)[kindOf(this)][GuardedAccessors.facingOf(this)][GuardedAccessors.getAnimIndex(this)]);
      }

      Draw.advance(this);
      int position = FieldAccessors.computeIndex(StaticGuards.getLevelWidth(), GuardedAccessors.getColumnIndex(this) + FieldAccessors.getPhase(this), FieldAccessors.getPosY(this) + Accessors.pendingTicks(this));
      // Passes both the previous position and the newly computed index, so ByteReader can act on
      // the move.
      ByteReader.setPosition(this, ObjectAccessors.getPosition(this), position);
      if(EntryUtil.isShown(this) && !RenderUtil.isDisabled(this)) {
         long now;
         if(!StaticGuards.isLocked(this)) {
            now = RenderUtil.currentTime();
            // Rescheduled at most once every five seconds
            if(now - ByteReader.getLastTime(this) >= 5000L) {
               this.frameDuration = now;
               GuardedAccessors.schedule(StaticGuards.getWorldId(), (short)StaticGuards.getSlot(this));
            }
         }

         // With no phase and no pending ticks, the entry returns to mode 0, and the next recycle
         // reads from the sequence table.
         if(FieldAccessors.getPhase(this) == 0 && Accessors.pendingTicks(this) == 0) {
            this.mode = 0;
         }

         // Distance bands in tiles: from 3 up to 4 tiles (limit << 2 is four tiles), frameIndex3
         // takes offsetX3; under 3 tiles, value becomes offsetX3 - 1. For example, with 16-pixel
         // tiles, a distance of 50 falls in the first band and 40 in the second.
         int distance = RenderUtil.distance(GuardedAccessors.getColumnIndex(this), FieldAccessors.getPosY(this), ByteReader.getCenterY(this), GuardedAccessors.getLayer(this));
         int limit = Draw.getTileSize() * 3;
         if(distance >= limit) {
            distance = RenderUtil.distance(GuardedAccessors.getColumnIndex(this), FieldAccessors.getPosY(this), ByteReader.getCenterY(this), GuardedAccessors.getLayer(this));
            limit = Draw.getTileSize();
            if(distance <= limit << 2) {
               this.frameIndex3 = offsetX3Of(this);
            }
         }

         distance = RenderUtil.distance(GuardedAccessors.getColumnIndex(this), FieldAccessors.getPosY(this), ByteReader.getCenterY(this), GuardedAccessors.getLayer(this));
         limit = Draw.getTileSize() * 3;
         if(distance < limit) {
            this.value = (byte)(offsetX3Of(this) - 1);
         }

         // Overrides any value set above. Frame indices 3, 8 and 13 use one less than frameIndex3.
         if(frameIndex3Of(this) > 1) {
            if(Draw.getFrameIndex(this) != 3 && Draw.getFrameIndex(this) != 8 && Draw.getFrameIndex(this) != 13) {
               this.value = frameIndex3Of(this);
            } else {
               this.value = frameIndex3Of(this) - 1;
            }
         }
      }

   }
}
