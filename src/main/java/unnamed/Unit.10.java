package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SpriteRenderer;
import alneno.FieldAccessors;

public class Unit extends SkinRenderer {
   public long lastTime;
   public int baseFrame;
   private byte capacity;
   private byte secondaryFrame;
   private byte layerFrame;
   public PathWalker walker;
   public Marker marker;
   public int bodyFrame;
   public int headFrame;
   public int headerByte1;
   public int anchorX;
   public int anchorY;
   public int ySize;
   public short lastRow = -1;
   public short anchorIndex = -1;
   public boolean visible;
   private int occupied;
   public Attachment attachment = null;

    public void drawStatusIcons(Canvas2 canvas, int x, int y) {
      // status icons of the kinds 2, 4, 5 and 3 share one spot below the unit
      if (GuardedAccessors.getStatusOfKind2(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(2, GuardedAccessors.getStatusOfKind2(this)), canvas, x - 1, y + 23, 0, 0);
      }

      if (GuardedAccessors.getStatusOfKind4(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(4, GuardedAccessors.getStatusOfKind4(this)), canvas, x - 1, y + 23, 0, 0);
      }

      if (FieldAccessors.getStatusOfKind5(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(5, FieldAccessors.getStatusOfKind5(this)), canvas, x - 1, y + 23, 0, 0);
      }

      if (EntryUtil.getStatusOfKind3(this) != -1) {
         SpriteRenderer.drawPart(Draw.getPartSprite(3, EntryUtil.getStatusOfKind3(this)), canvas, x - 1, y + 23, 0, 0);
      }

   }

    public final void drawBody(Canvas2 canvas, int x, int y, int facing) {
      // alternates between 0 and 1 every six ticks
      int phase = FieldAccessors.getTick() / 6 % 2;
      SpriteAnimation mainAnim = StaticGuards.getAnimation(ByteReader.getMainAnimationId(this));
      SpriteAnimation secondaryAnim = StaticGuards.getAnimation(EntryUtil.getSecondaryAnimationId(this));
      SpriteAnimation tertiaryAnim = StaticGuards.getAnimation(EntryUtil.getTertiaryAnimationId(this));
      if (FieldAccessors.getTick() % 6 == 0 && tertiaryAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(tertiaryAnim)) / 18;
         int divisor = frameCount;
         // A list shorter than 18 entries gives zero frames; the divisor falls back to 1 so the
         // modulo never divides by zero and the counter stays at 0.
         if (frameCount == 0) {
            divisor = 1;
         }

         // Advances the tertiary frame once every six ticks; each animation frame spans 18 list
         // entries, so 36 entries give 2 frames and the counter cycles 0, 1, 0.
         this.capacity = (byte)((getCapacity(this) + 1) % divisor);
      }

      if (FieldAccessors.getTick() % 10 == 0 && mainAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(mainAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         // The main counter steps every ten ticks and is stored through a byte cast, so frame
         // counts above 127 wrap to negative values before landing in the int field.
         this.occupied = (byte)((getOccupied(this) + 1) % divisor);
      }

      // The main animation is drawn here only when no special part is set and part slot 4 is
      // empty; otherwise it is drawn inside the layer loop, right after part 6.
      if (mainAnim != null && Draw.getSpecialPart(this) == -1 && Draw.getPartIds(this)[4] == -1) {
         FieldAccessors.drawAnimation(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
         ByteReader.drawAnimationOverlay(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
      }

      SpriteAnimation layerAnim = StaticGuards.getAnimation(Accessors.getLayerAnimationId(this));
      SpriteAnimation outerAnim = StaticGuards.getAnimation(ObjectAccessors.getOuterAnimationId(this));
      if (FieldAccessors.getTick() % 5 == 0 && layerAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(layerAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         // The layer counter steps every five ticks, faster than the others, so layer animations
         // cycle at their own rate.
         this.layerFrame = (byte)((getLayerFrame(this) + 1) % divisor);
      }

      if (FieldAccessors.getTick() % 6 == 0 && secondaryAnim != null) {
         int frameCount = EntryUtil.size(ObjectAccessors.getFrames(secondaryAnim)) / 18;
         int divisor = frameCount;
         if (frameCount == 0) {
            divisor = 1;
         }

         this.secondaryFrame = (byte)((getSecondaryFrame(this) + 1) % divisor);
      }

      if (outerAnim != null) {
         Accessors.drawAnimation(outerAnim, canvas, x, y, outerFrameAt(this, phase), 0);
         ObjectAccessors.drawAnimationOverlay(outerAnim, canvas, x, y, outerFrameAt(this, phase), 0);
      }

      Draw.drawImage(canvas, Draw.getBaseImage(), x + 1, y + 2, 3);
      int regionId = SpriteRenderer.getRegionId(this);
      if (regionId != -1 && FieldAccessors.getRegion(FieldAccessors.getRegionTable(this), regionId, 0) != null) {
         RegionState region = FieldAccessors.getRegion(FieldAccessors.getRegionTable(this), regionId, 0);
         if (FieldAccessors.getImage(region) != null) {
            // The source rectangle and the drawing offset are both indexed by facing, and the
            // offset also by phase, so each region table needs an entry for every facing value
            // passed in.
            SpriteRenderer.drawRegion(canvas, FieldAccessors.getImage(region), StaticGuards.getFrameBounds(region)[facing][0], 0, StaticGuards.getFrameBounds(region)[facing][1], StaticGuards.getFrameHeight(region), 0, SpriteRenderer.getFrameOffsets(region)[facing][phase][0] + x, y + SpriteRenderer.getFrameOffsets(region)[facing][phase][1], 0);
         }
      }

      Draw.drawUnderlay(this, canvas, x, y);
      int layer = 0;

      // draws the body parts in layer order
      while(layer < getLayerOrder()[GuardedAccessors.getLayerSetIndex(this)].length - 1) {
         byte part = getLayerOrder()[0][layer];
         // A part of -1 draws the layer animation one extra time, on top of the unconditional draw
         // that follows.
         if (part == -1 && layerAnim != null) {
            ObjectAccessors.drawLayerAnimation(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
         }

         if (layerAnim != null) {
            ObjectAccessors.drawLayerAnimation(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
            ObjectAccessors.drawLayerAnimationOverlay(layerAnim, canvas, x, y, layerFrameAt(this, phase), 0);
         }

         // Parts 5 and 6 are replaced by the secondary and tertiary animations, drawn 2 pixels
         // lower, whenever those animations exist; the part sprite is used only as a fallback.
         if (part == 5 && EntryUtil.getSecondaryAnimationId(this) != -1 && secondaryAnim != null) {
            Draw.drawAnimation(secondaryAnim, canvas, x, y + 2, secondaryFrameAt(this, phase), 0);
            Accessors.drawAnimationOverlay(secondaryAnim, canvas, x, y + 2, secondaryFrameAt(this, phase), 0);
         } else if (part == 6 && EntryUtil.getTertiaryAnimationId(this) != -1 && tertiaryAnim != null) {
            StaticGuards.drawAnimation(tertiaryAnim, canvas, x, y + 2, tertiaryFrameAt(this, phase), 0);
            EntryUtil.drawAnimationOverlay(tertiaryAnim, canvas, x, y + 2, tertiaryFrameAt(this, phase), 0);
         } else if (getPartId(this, layer) > -1) {
            if (part == 6 && (Draw.getSpecialPart(this) != -1 || Draw.getPartIds(this)[4] != -1)) {
               SpriteRenderer.drawPart(Draw.getPartSprite(part, getPartId(this, layer)), canvas, x, y, facing, phase);
               if (mainAnim != null) {
                  FieldAccessors.drawAnimation(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
                  ByteReader.drawAnimationOverlay(mainAnim, canvas, x, y, mainFrameAt(this, phase), 0);
               }
            } else {
               SpriteRenderer.drawPart(Draw.getPartSprite(part, getPartId(this, layer)), canvas, x, y, facing, phase);
            }
         }

         ++layer;
      }

      SpriteRenderer.drawOverlay(this, canvas, x, y);
   }

    public void setLabel(String label) {
   }

    public final void loadFrames(byte[] data) {
      if (data == null) {
         // A null array sets every field to -1, which callers treat as unset.
         this.headFrame = -1;
         this.headerByte1 = -1;
         this.bodyFrame = -1;
         this.anchorX = -1;
         this.baseFrame = -1;
         this.anchorY = -1;
      } else {
         // The header bytes are read at fixed positions 0, 1, 5, 6, 7 and 10, so a non-null array
         // must hold at least 11 bytes. Bytes are signed, so values above 127 become negative.
         this.headFrame = data[1];
         this.headerByte1 = data[7];
         this.bodyFrame = data[6];
         this.anchorX = data[10];
         this.baseFrame = data[0];
         this.anchorY = data[5];
      }

   }

    public boolean isSameKind(Unit other) {
      return false;
   }

    public final void drawEffects(Canvas2 canvas) {
      if (Draw.getEffects(this) != null) {
         // Walks the list backwards so that later entries are drawn first and earlier ones end up
         // on top.
         for(int i = EntryUtil.size(Draw.getEffects(this)) - 1; i >= 0; --i) {
            MapEntity effect = (MapEntity)EntryUtil.elementAt(Draw.getEffects(this), i);
            if (effect != null && !isEffectHidden(effect)) {
               // effects of type 4 are drawn above the unit, the rest at its position
               if (StaticGuards.getEffectType(effect) == 4) {
                  // The height is subtracted from y and 5 added back, so type 4 effects sit 5
                  // pixels below the top of the unit.
                  Accessors.drawEffect(effect, canvas, GuardedAccessors.getX(this) + GuardedAccessors.getOffsetX(this), FieldAccessors.getY(this) - Draw.getHeight(this) + 5 + SpriteRenderer.getOffsetY(this));
               } else {
                  Accessors.drawEffect(effect, canvas, GuardedAccessors.getX(this) + GuardedAccessors.getOffsetX(this), FieldAccessors.getY(this) + SpriteRenderer.getOffsetY(this));
               }
            }
         }
      }

   }
}
