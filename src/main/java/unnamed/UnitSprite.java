/*
 * Defines a unit mob that takes one of three shared keyframe tables from its constructor's degrees
 * argument, draws itself from a sprite sheet in paint, and updates its behaviour in recycle.
 * initTables must run before units are built, because the constructor stores whatever table
 * reference the static fields hold at that moment. paint reads the current action and animation
 * column to find a cell in the table, then turns that cell into a source region on the sheet.
 * recycle handles timed regeneration, the level3 ramp, target decisions, movement and a countdown.
 */
package unnamed;

import com.oblano.Drawing;
import com.oblano.Guards;
import com.oblano.Positions;
import com.oblano.SpriteState;
import com.oblano.UnitActions;

import javax.microedition.lcdui.Image;

import alneno.Actors;
import alneno.Lookup;
import alneno.Timing;

public final class UnitSprite extends Mob {
   // Frame tables, indexed by action, then direction column (0..2), then frame.
   private static byte[][][] keyframesA;
   /**
    * Rows in this table hold eight frames each, while the other two tables hold six, so its cycle
    * is longer.
    */
   private static byte[][][] keyframesB;
   private static byte[][][] keyframesC;

   /**
    * Vertical lift subtracted in paint. recycle raises it by 3 per call while the action is 4,
    * capped at 11 (0, 3, 6, 9, 11), and resets it to 0 for any other action.
    */
   private int level3 = 0;
   private int attackTick;
   private int idleTick;
   private int bornX;
   private int attackRange;
   private int colorType;
   private int attackRadius;
   private int moveRange;
   private int pushData;
   /**
    * Clock time of the last regeneration, set at construction and again whenever recycle applies a
    * regeneration.
    */
   public long lastRegenTime;
   private boolean imageDrawn;

   static {
      Actors.prepare(76);
      UnitLinks.initialize();
   }

   public UnitSprite(int frameIndex, int imageIndex, int degrees, String name, int teamType, int kind, int width, int color) {
      this.phase = 0;
      this.spanCount = degrees;
      this.tier = (byte)1;
      this.rank = frameIndex;
      this.spriteRow = imageIndex;
      this.extraState = teamType;
      this.trailX = kind;
      this.bodyX = teamType;
      this.bodyY = kind;
      this.title = name;
      this.speed = width;
      this.originX = width;
      this.hintX = (short)color;
      this.attackTick = 0;
      this.idleTick = 0;
      this.clipLeft = -1;
      this.boundsBottom = -1;
      this.healthPoints = 5;
      this.bornX = 3;
      this.attackRange = 70;
      this.colorType = 0;
      this.attackRadius = -2;
      this.moveRange = Positions.random(60, 85);
      this.pushData = 50;
      // The degrees argument chooses the table. 3 and 8 share table A, and 8 also raises pushData
      // to 80. 5 and 19 use table B, and 10 uses table C. Any other value leaves tileData
      // unassigned here.
      switch(degrees) {
      case 3:
         this.tileData = getTableA();
         break;
      case 5:
      case 19:
         this.tileData = getTableB();
         break;
      case 8:
         this.tileData = getTableA();
         this.pushData = 80;
         break;
      case 10:
         this.tileData = getTableC();
         break;
      default:
         break;
      }

      this.lastRegenTime = Timing.getClock();
   }

   /**
    * Each table has five action rows of three direction columns. Rows 3 and 4 hold cell 4
    * throughout, so those actions show a single still frame.
    */
   public static void initTables() {
      keyframesA = new byte[][][]{
            {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}},
            {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}},
            {{2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}},
            {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}},
            {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}};
      keyframesB = new byte[][][]{
            {{0, 0, 1, 1, 0, 0, 2, 2}, {1, 1, 0, 0, 2, 2, 0, 0}, {2, 2, 0, 0, 1, 1, 0, 0}},
            {{0, 0, 1, 1, 0, 0, 2, 2}, {1, 1, 0, 0, 2, 2, 0, 0}, {2, 2, 0, 0, 1, 1, 0, 0}},
            {{2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 3, 3, 3, 3}},
            {{4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}},
            {{4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}}};
      keyframesC = new byte[][][]{
            {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}},
            {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}},
            {{2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}},
            {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}},
            {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}};
   }

   /**
    * Units built earlier keep the reference already copied into tileData, while units built
    * afterwards receive null.
    */
   public static void clearTables() {
      keyframesA = null;
      keyframesB = null;
      keyframesC = null;
   }

   /**
    * Each static accessor below returns its field only when a sign test on some class's
    * getSignFlag passes, and otherwise returns null or 0. paint and the constructor read values
    * through them.
    */
   public static byte[][][] getKeyframes(Object mob) {
      return Actors.getSignFlag() >= 0?((Mob)mob).tileData:null;
   }

   public static int getFrameHeight(Object image) {
      return UnitActions.getSignFlag() > 0?ImageAsset.frameHeight((Image)image):0;
   }

   public static byte[][][] getTableA() {
      return Drawing.getSignFlag() > 0?keyframesA:null;
   }

   public static byte[][][] getTableC() {
      return Guards.getSignFlag() < 0?keyframesC:null;
   }

   public static int getFrameWidth(Object image) {
      return SpriteState.getSignFlag() < 0?ImageAsset.frameWidth((Image)image):0;
   }

   public static int getDamage(Object mob) {
      return SpriteState.getSignFlag() <= 0?((Mob)mob).damage:0;
   }

   public static int getLevel3(Object sprite) {
      return Actors.getSignFlag() >= 0?((UnitSprite)sprite).level3:0;
   }

   public static byte[][][] getTableB() {
      return Lookup.getSignFlag() > 0?keyframesB:null;
   }

   public static int getHealthPoints(Object mob) {
      return Drawing.getSignFlag() > 0?((Mob)mob).healthPoints:0;
   }

   @Override
   public final void paint(TileRenderer renderer) {
      // Stays 0 unless the animation column exceeds 2, in which case the region is drawn with
      // transform 2.
      int transform = 0;
      if(!Actors.isHidden(this)) {
         if(UnitLinks.getMode(this) == 2 && Drawing.getMarkerImage() != null) {
            // The label sits 50 pixels above the cell top, lifted further by elevation and level3.
            // The marker below uses 20 pixels and subtracts damage instead.
            Timing.drawLabel(renderer, Actors.getLabel(), Positions.getX(this), Lookup.getY(this) - UnitLinks.getElevation(this) - getLevel3(this) - Drawing.getCellSize(this) - 20 - 30, 2);
            Drawing.drawImage(renderer, Drawing.getMarkerImage(), Positions.getX(this), Lookup.getY(this) - UnitLinks.getElevation(this) - getDamage(this) - Drawing.getCellSize(this) - 20, 33);
         }

         Drawing.drawShadow(this, renderer, Positions.getX(this), Lookup.getY(this));
         FrameLinks.drawBase(this, renderer, Positions.getX(this), Lookup.getY(this));
         Actors.drawEffects(this, renderer);
         SpriteFrame frame = Lookup.getFrame((short)SpriteState.getFrameId(this));
         int action = Timing.getAction(this);
         int row = action;
         // Actions past the last table row fall back to row 0. With five rows, action 5 or higher
         // draws row 0.
         if(action > getKeyframes(this).length - 1) {
            row = 0;
         }

         int currentFrame = FrameLinks.getFrameIndex(this);
         byte[][] rows = getKeyframes(this)[row];
         // Columns above 2 are clamped to 2 and later drawn with transform 2, so each table needs
         // only three columns.
         int column = Positions.getAnimColumn(this) > 2?2:Positions.getAnimColumn(this);
         // This resets the frame index to 0 when it is past the end of the chosen row. The lookups
         // below read the index again, so they use the reset value.
         if(currentFrame > rows[column].length - 1) {
            this.active = 0;
         }

         Drawing.drawImage(renderer, Drawing.getOverlayImage(), Positions.getX(this), Lookup.getY(this) - UnitLinks.getElevation(this) - getLevel3(this), 3);
         if(FrameLinks.getSheet(frame) != null) {
            if(Positions.getAnimRow(this) < 0) {
               if(SpriteState.getFrameId(this) <= 92) {
                  // Clip values are recomputed only while the animation row is negative. For frame
                  // ids up to 92, the frame height is divided by health points, so height 100 with
                  // the constructor's 5 gives 20. Larger ids divide the height by 3 and the width
                  // by 2.
                  this.clipLeft = getFrameHeight(Positions.imageOf(FrameLinks.getSheet(frame))) / getHealthPoints(this);
                  this.boundsBottom = getFrameWidth(Positions.imageOf(FrameLinks.getSheet(frame)));
               } else {
                  this.clipLeft = getFrameHeight(Positions.imageOf(FrameLinks.getSheet(frame))) / 3;
                  this.boundsBottom = getFrameWidth(Positions.imageOf(FrameLinks.getSheet(frame))) / 2;
               }
            }

            byte[][] frameRows = getKeyframes(this)[row];
            int frameColumn = Positions.getAnimColumn(this) > 2?2:Positions.getAnimColumn(this);
            // The table cell times the cell size gives the vertical source offset. In table A,
            // action 2, column 0, frame 3 holds 3, so with cell size 32 the region starts 96
            // pixels down.
            int offset = frameRows[frameColumn][FrameLinks.getFrameIndex(this)] * Drawing.getCellSize(this);
            int sourceX;
            int sourceY;
            if(SpriteState.getFrameId(this) > 92) {
               // Larger images are laid out as a grid of three cells per row.
               byte[][] gridRows = getKeyframes(this)[row];
               int gridColumn = Positions.getAnimColumn(this) > 2?2:Positions.getAnimColumn(this);
               // The cell value divided by 3 gives the grid column, and its remainder gives the
               // grid row. Cell 4 gives 1 and 1, and cell 2 gives 0 and 2. The column is scaled by
               // the animation row, which also serves as the region width.
               int gridCell = gridRows[gridColumn][FrameLinks.getFrameIndex(this)] / 3;
               sourceX = Positions.getAnimRow(this) * gridCell;
               byte[][] cellRows = getKeyframes(this)[row];
               int cellColumn = Positions.getAnimColumn(this) > 2?2:Positions.getAnimColumn(this);
               sourceY = cellRows[cellColumn][FrameLinks.getFrameIndex(this)] % 3 * Drawing.getCellSize(this);
            } else {
               sourceX = 0;
               sourceY = offset;
            }

            ImageAsset sheet = FrameLinks.getSheet(frame);
            int regionWidth = Positions.getAnimRow(this);
            int regionHeight = Drawing.getCellSize(this);
            if(Positions.getAnimColumn(this) > 2) {
               transform = 2;
            }

            Timing.drawRegion(renderer, sheet, sourceX, sourceY, regionWidth, regionHeight, transform, Positions.getX(this), Lookup.getY(this) - 8 - UnitLinks.getElevation(this) - getDamage(this), 33);
            // Records whether a sheet was available for this frame.
            this.imageDrawn = true;
         } else {
            this.imageDrawn = false;
         }

         Drawing.drawStatus(this, renderer, Positions.getX(this) - 1, Lookup.getY(this) - Timing.getHeadOffset(this) - UnitLinks.getElevation(this) + Actors.getBobOffset(this) - Drawing.getCellSize(this) - 20, 2);
         Timing.drawOverlay(this, renderer, Positions.getX(this), Lookup.getY(this));
         Actors.drawAfterEffects(this, renderer);
         super.paint(renderer);
      }
   }

   @Override
   public final void recycle() {
      super.recycle();
      if(!Actors.isFrozen(this)) {
         long now = Timing.getClock();
         // Regeneration fires once 5000 or more clock units have passed since the time SpriteState
         // reports, and it is skipped while the unit is frozen.
         if(now - SpriteState.getLastRegenTime(this) >= 5000L) {
            this.lastRegenTime = now;
            Positions.restore(Actors.getPlayer(), (short)Actors.getRegenAmount(this));
         }
      }

      Drawing.step(this);
      FrameLinks.advanceFrame(this);
      if(Timing.getAction(this) == 4) {
         this.level3 = getLevel3(this) + 3;
         if(getLevel3(this) > 11) {
            this.level3 = 11;
         }
      } else {
         this.level3 = 0;
      }

      if(FrameLinks.isActive(this) && !Timing.isPaused(this)) {
         UnitLinks.think(this);
         // Decisions are skipped during actions 2, 3 and 4. Otherwise, a unit with an unblocked
         // target idles while its cooldown is positive and attacks once the cooldown reaches zero,
         // and a unit without one wanders.
         if(Timing.getAction(this) != 4 && Timing.getAction(this) != 3 && Timing.getAction(this) != 2) {
            if(Actors.hasTarget(this) && !UnitLinks.isBlocked(this)) {
               if(UnitActions.getCooldown(this) > 0) {
                  if(!Drawing.isBusy(this)) {
                     Lookup.idle(this);
                  }
               } else if(!FrameLinks.isAttacking(this)) {
                  SpriteState.attack(this);
               }
            } else if(!Drawing.isBusy(this)) {
               UnitActions.wander(this);
            }
         }

         // The tile at the unit's position plus its offsets is read first, so move receives the
         // terrain ahead of the unit.
         int tile = Lookup.tileAt(Actors.getMap(), Positions.getX(this) + Lookup.getOffsetX(this), Lookup.getY(this) + UnitActions.getOffsetY(this));
         if(!Drawing.isBusy(this)) {
            SpriteState.move(this, UnitLinks.getSpeed(this), tile);
         }

         // In mode 2 with no marker image, the state counts down by one per update. Once the
         // reported value is zero or below, the player takes a 9999 hit and the count restarts at
         // 120.
         if(UnitLinks.getMode(this) == 2 && Drawing.getMarkerImage() == null) {
            if(Actors.getState(this) > 0) {
               this.state = Actors.getState(this) - 1;
            }

            if(Actors.getState(this) <= 0) {
               UnitActions.hit(Actors.getPlayer(), (short)9999);
               this.state = 120;
            }
         }
      }
   }
}
