/*
 * Keeps a lazily created floating text label above a unit, draws the unit's body, name, charge bar
 * and markers, and runs its per-tick movement, spawn and cooldown logic. The label field is shared
 * state: setLabel creates or reuses it, recycle moves it with the unit, onUpdate drops it, and
 * paint draws it last through paintCellOf and drawCell. The static helpers readIndex, labelOf,
 * getLookupTable and paintCellOf read instance state only when an outside static value passes a
 * check; otherwise they return 0 or null, or draw nothing. start and onMove build dialog lists
 * whose Widget kind and index values match the cases onMove handles, so entry selection runs
 * through those two methods.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.StatusAccessors;

public final class Creature2 extends Unit {
   /**
    * Stays null until setLabel runs, and onUpdate sets it back to null. Every read in this class
    * goes through labelOf, so a null here also makes canSwap false and drawCell a no-op.
    */
   private MessagePanel label;
   /**
    * Holds 53 values read as three slices: offset 0 length 18 (onMove case 5), offset 18 length 17
    * (start) and offset 35 length 18 (the info menu in start), which together cover the whole
    * table with no gap.
    */
   private static final short[] lookupTable = new short[]{1332, 1295, 1299, 1310, 1289, 1316, 1323, 1303, 1306, 1282, 1310, 1289, 1371, 1302, 1310, 1301, 1294, 1352, 303, 276, 264, 261, 274, 319, 304, 268, 257, 281, 261, 274, 320, 269, 261, 270, 277, 522, 561, 557, 544, 567, 538, 533, 553, 548, 572, 544, 567, 613, 552, 544, 555, 560, 631};

   /**
    * Each instance gets its own StepController and PathWalker, so no two creatures share effect or
    * animation state.
    */
   public Creature2(int id, byte kind, String name, int x, int y) {
      super(id, kind, name, x, y);
      this.dragStartX = 6;
      this.clipLeft = 40;
      this.boundsBottom = 30;
      this.originX = 0;
      this.cost = 0;
      this.columnCount = 0;
      this.lives = 0;
      this.hitY = 1;
      this.flag = 2;
      this.effect = new StepController();
      this.animation = new PathWalker();
   }

   @Override
   public final boolean isAlive() {
      // Only a status of exactly 1 counts as alive; every other value, including 0, is not alive.
      return StatusAccessors.getStatus(this) == 1;
   }

   @Override
   public final void onUpdate() {
      // After this, canSwap returns false until setLabel builds a new panel.
      this.label = null;
   }

   @Override
   public final boolean canSwap() {
      // Also returns false when labelOf's check fails, even if a panel exists.
      return labelOf(this) != null;
   }

   @Override
   public final int getRating() {
      return FieldAccessors.getRating(this);
   }

   @Override
   public final boolean isActive() {
      return StaticGuards.getKind(this) == 1;
   }

   @Override
   public final void paint(TileRenderer canvas) {
      // When paintable, a type 0 unit tries paintBase first, then drawPaint if loaded. If neither
      // is ready, it falls through to the generic frame and shadow path below. Every branch ends
      // with paintCellOf so the label is drawn over the body.
      if (StatusAccessors.isPaintable()) {
         if (ObjectAccessors.getType(this) == 0) {
            if (EntryUtil.isReady()) {
               Draw.paintBase(this, canvas, 0);
               paintCellOf(this, canvas);
               return;
            }

            if (GuardedAccessors.isLoaded()) {
               ObjectAccessors.drawPaint(this, canvas, 0);
               paintCellOf(this, canvas);
               return;
            }
         }
      } else if (ObjectAccessors.getType(this) == 0 && EntryUtil.isReady()) {
         Draw.paintBase(this, canvas, 0);
         paintCellOf(this, canvas);
         return;
      }

      // findIndex returning -1 means the unit has no entry, so type 2 units without one get the
      // plain frame.
      if (ObjectAccessors.getType(this) == 2 && EntryUtil.findIndex(this) != -1) {
         Draw.drawOverlay(this, canvas);
      } else {
         FieldAccessors.drawFrame(this, canvas, 0);
      }

      // The shadow is drawn after the body, and the label after that, so the label stays on top.
      GuardedAccessors.drawShadow(this, canvas);
      paintCellOf(this, canvas);
   }

   // Draws the label only when its text is not empty.
   private void drawCell(TileRenderer canvas) {
      // labelOf is called again each time, and each call repeats its static check.
      if (labelOf(this) != null && !FieldAccessors.isEqual(EntryUtil.getText(labelOf(this)), EntryUtil.emptyText())) {
         StaticGuards.drawMessage(labelOf(this), canvas);
      }

   }

   @Override
   public final void recycle() {
      // Hover, cursor and timers are cleared before any position work, so the rest of the tick
      // sees fresh state.
      Draw.clearHover(this);
      ObjectAccessors.clearCursor(this);
      ByteReader.tickTimers(this);
      if (labelOf(this) != null) {
         // Uses the same offset as setLabel, x and y minus height minus 30; y=200 and height=50
         // place the label at y=120. Both places must change together.
         FieldAccessors.setPosition(labelOf(this), GuardedAccessors.getX(this), FieldAccessors.getY(this) - Draw.getHeight(this) - 30);
      }

      if (ObjectAccessors.getSelectedSlot(this) != -1) {
         // The reach test is a square, not a circle: each axis must be within radius plus margin.
         // Radius 10 and margin 4 allow up to 14 px on x and on y separately.
         if (GuardedAccessors.abs(GuardedAccessors.getX(this) - FieldAccessors.getTargetX(this)) <= ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this) && GuardedAccessors.abs(FieldAccessors.getY(this) - ByteReader.getTargetY(this)) <= ObjectAccessors.getRadius(this) + ObjectAccessors.getMargin(this)) {
            // The counter goes up once per tick spent in reach. readIndex gives 0 while its guard
            // fails, so the value written is then always 1.
            this.indexP = readIndex(this) + 1;
            this.cursorPath = null;
            EntryUtil.spawnEntity(FieldAccessors.getTarget(this), this, ByteReader.getSpawnIndex(this), ObjectAccessors.getSelectedSlot(this), (byte)-1);
            // The area resets on the tick the counter passes 5: 5 becomes 6, 6 > 5, then indexP
            // returns to 0 and selectedIndex to -1.
            if (readIndex(this) > 5) {
               Accessors.clearArea(FieldAccessors.getTarget(this));
               this.indexP = 0;
               this.selectedIndex = -1;
            }
         }
      } else {
         // Leaving slot selection drops any partial count, so a later selection starts again from
         // 0.
         this.indexP = 0;
      }

      // In the free case the body copies the track and y position and loses its draw offsets. In
      // the blocked or inside case the unit stops, takes state 1 at a cell near its offset
      // position, and runs the base recycle.
      if (!ByteReader.isBlocked(this) && !ObjectAccessors.isInside(ByteReader.getCurrentTrack(this), GuardedAccessors.getY(this), GuardedAccessors.getReach(this), Draw.getHeight(this))) {
         this.bodyX = ByteReader.getCurrentTrack(this);
         this.bodyY = GuardedAccessors.getY(this);
         this.offsetY = 0;
         this.offsetX = 0;
         // Action state 4 keeps its current mode; every other state goes back to mode 0.
         if (StatusAccessors.getActionState(this) != 4) {
            this.mode = 0;
         }
      } else {
         Accessors.stopMove(this);
         // The cell is built from the shared rng and the position shifted by deltaX and offsetZ,
         // not the raw position.
         ByteReader.setState(this, 1, FieldAccessors.makeCell(StaticGuards.getRng(), GuardedAccessors.getX(this) + FieldAccessors.getDeltaX(this), FieldAccessors.getY(this) + Accessors.getOffsetZ(this)));
         GuardedAccessors.resetPath(this);
         ObjectAccessors.resetCursor(this);
         // The base recycle runs only in this branch, after path and cursor are reset.
         super.recycle();
         // The cooldown rises by one per tick in this branch and stops at 70, because the `< 70`
         // test then fails.
         if (ObjectAccessors.canMove(this) && StatusAccessors.getCooldown(this) < 70) {
            // The cooldown is read again at the burst check below after this write. The tick that
            // brings the value read there to 70 also runs the burst, and later ticks skip this
            // whole block.
            this.cooldown = StatusAccessors.getCooldown(this) + 1;
            // Debris spawns only on ticks where randomInt(3) returns 1.
            if (ByteReader.randomInt(3) == 1) {
               int iQuantity;
               if (ByteReader.randomInt(2) == 1) {
                  // Writes a static field on LevelMap, so the change is seen outside this unit.
                  LevelMap.score = 103;
               }

               // The batch count comes from randomBetween(1, 3), with one kind-36 actor per batch
               // plus an optional kind-9 one.
               iQuantity = GuardedAccessors.randomBetween(1, 3);

               for (int i = 0; i < iQuantity; ++i) {
                  int vx = StatusAccessors.getSeed(25);
                  int vy = StatusAccessors.getSeed(30);
                  // Subtracting half the height moves the spawn point from the feet to the middle
                  // of the body. vx and vy offset it sideways and down by seeded amounts.
                  FieldAccessors.spawnActor(36, GuardedAccessors.getX(this) + vx, FieldAccessors.getY(this) + vy - Draw.getHeight(this) / 2);
                  if (ByteReader.randomInt(3) == 1) {
                     // The same point as the kind-36 actor, only with the sums written in a
                     // different order.
                     FieldAccessors.spawnActor(9, vx + GuardedAccessors.getX(this), vy + FieldAccessors.getY(this) - Draw.getHeight(this) / 2);
                  }
               }
            }

            if (StatusAccessors.getCooldown(this) >= 70) {
               // The final burst always spawns six kind-36 actors, with kind-9 ones added by the
               // same random rule as above.
               for (int i = 0; i < 6; ++i) {
                  int vx = StatusAccessors.getSeed(25);
                  int vy = StatusAccessors.getSeed(30);
                  FieldAccessors.spawnActor(36, GuardedAccessors.getX(this) + vx, FieldAccessors.getY(this) + vy - Draw.getHeight(this) / 2);
                  if (ByteReader.randomInt(3) == 1) {
                     FieldAccessors.spawnActor(9, vx + GuardedAccessors.getX(this), vy + FieldAccessors.getY(this) - Draw.getHeight(this) / 2);
                  }
               }

               // The effect appears 20 px above the unit's y. autoScroll and blinking are then set
               // for the end state.
               ByteReader.spawnEffect(81, GuardedAccessors.getX(this), FieldAccessors.getY(this) - 20, 200, (short)0, (byte)0);
               this.autoScroll = true;
               this.blinking = false;
            }
         }

      }
   }

   @Override
   public final void onMove(int kind, int value) {
      // Kinds 0–3 select one entry from lists A, B, rows and columns. Kind 4 sets an action, and
      // kind 5 builds the owned-entry dialog. Every path calls super.onMove exactly once, either
      // at the end or in the early return of case 5.
      switch(kind) {
      case 0:
         // The value must stay below the list size, which is one past the last index, so the lookup
         // stays in range.
         if (value >= 0 && value < EntryUtil.sizeOf(ByteReader.getListA())) {
            Draw.selectEntry((Unit2)EntryUtil.getAt(ByteReader.getListA(), value));
         }
         break;
      case 1:
         // An out-of-range value does nothing, as in case 0; it is ignored and does not throw.
         if (value >= 0 && value < EntryUtil.sizeOf(EntryUtil.getListB())) {
            Draw.selectEntry((Unit2)EntryUtil.getAt(EntryUtil.getListB(), value));
         }
         break;
      case 2:
         if (value >= 0 && value < EntryUtil.sizeOf(FieldAccessors.getRows())) {
            GuardedAccessors.selectRow((Unit2)EntryUtil.getAt(FieldAccessors.getRows(), value));
         }
         break;
      case 3:
         if (value >= 0 && value < EntryUtil.sizeOf(StatusAccessors.getColumns())) {
            GuardedAccessors.selectRow((Unit2)EntryUtil.getAt(StatusAccessors.getColumns(), value));
         }
         break;
      case 4:
         // The cast keeps only the low 8 bits of the owner code.
         StaticGuards.setAction(StaticGuards.getActionTarget(), (byte)StaticGuards.ownerCode(this));
         break;
      case 5:
         // The title comes from slice 0..18 of the table. The table is null whenever
         // getLookupTable's check fails.
         ObjectList sListEntries = new ObjectList(StringDecoder.lookupString(getLookupTable(), 0, 18, 1403));

         int i2;
         Widget jButtonEntry;
         // Four loops follow, one for each list. Each adds a widget only for entries whose owner
         // matches this unit's code, tagged with the list kind 0–3 and the entry's index in that
         // list. These indexes stay valid for onMove only while the lists are unchanged.
         for(i2 = 0; i2 < EntryUtil.sizeOf(ByteReader.getListA()); ++i2) {
            Unit2 sEntry = (Unit2)EntryUtil.getAt(ByteReader.getListA(), i2);
            // List A uses Accessors.ownerOf, while the other three lists use ByteReader.ownerOf.
            if (Accessors.ownerOf(sEntry) == StaticGuards.ownerCode(this)) {
               jButtonEntry = new Widget(StaticGuards.getEntryLabel(sEntry), 0, i2, this);
               Accessors.placeWidget(jButtonEntry, Draw.getButtonSize(), 1, 1);
               GuardedAccessors.addEntry(sListEntries, jButtonEntry);
            }
         }

         for(i2 = 0; i2 < EntryUtil.sizeOf(EntryUtil.getListB()); ++i2) {
            Unit2 fEntry = (Unit2)EntryUtil.getAt(EntryUtil.getListB(), i2);
            if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
               jButtonEntry = new Widget(StaticGuards.getEntryLabel(fEntry), 1, i2, this);
               Accessors.placeWidget(jButtonEntry, Draw.getButtonSize(), 1, 3);
               GuardedAccessors.addEntry(sListEntries, jButtonEntry);
            }
         }

         for(i2 = 0; i2 < EntryUtil.sizeOf(FieldAccessors.getRows()); ++i2) {
            Unit2 fEntry = (Unit2)EntryUtil.getAt(FieldAccessors.getRows(), i2);
            if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
               jButtonEntry = new Widget(StaticGuards.getEntryLabel(fEntry), 2, i2, this);
               Accessors.placeWidget(jButtonEntry, Draw.getButtonSize(), 1, 2);
               GuardedAccessors.addEntry(sListEntries, jButtonEntry);
            }
         }

         for(i2 = 0; i2 < EntryUtil.sizeOf(StatusAccessors.getColumns()); ++i2) {
            Unit2 fEntry = (Unit2)EntryUtil.getAt(StatusAccessors.getColumns(), i2);
            if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
               jButtonEntry = new Widget(StaticGuards.getEntryLabel(fEntry), 3, i2, this);
               Accessors.placeWidget(jButtonEntry, Draw.getButtonSize(), 1, 2);
               GuardedAccessors.addEntry(sListEntries, jButtonEntry);
            }
         }

         // With no owned entries, no dialog is shown. The selection and screen are still reset and
         // the default skin is set before the base call.
         if (EntryUtil.sizeOf(sListEntries) == 0) {
            ObjectAccessors.resetSelection();
            Draw.clearScreen();
            ByteReader.setDialog(Draw.getDefaultSkin());
            super.onMove(kind, value);
            return;
         }

         // Here setDialog runs before the reset and clear, the reverse of the empty case above.
         ByteReader.setDialog(Draw.getDefaultSkin());
         ObjectAccessors.resetSelection();
         Draw.clearScreen();
         StaticGuards.showDialog(Draw.getDefaultSkin(), sListEntries, 2, StatusAccessors.getIcon(), false, (ObjectList)null);
      }

      super.onMove(kind, value);
   }

   public static int readIndex(Object p) {
      // Returns the field only while guardCount is positive, and 0 otherwise. A non-Unit argument
      // throws ClassCastException.
      return alneno.StaticGuards.guardCount() > 0 ? ((Unit)p).indexP : 0;
   }

   public static short[] getLookupTable() {
      // Returns null, not the table, unless flagValue is negative.
      return com.oblano.StringDecoder.flagValue() < 0 ? lookupTable : null;
   }

   @Override
   public final void drawStatusIcons(TileRenderer canvas, int ax, int ay) {
      // Hidden units skip the status icons completely.
      if (!StatusAccessors.isHidden()) {
         super.drawStatusIcons(canvas, ax, ay);
      }

   }

   public static void paintCellOf(Object p, Object gdi) {
      // Draws only while guardDraw is positive. p must be a Creature2 and gdi a TileRenderer, or
      // the casts throw.
      if (com.oblano.Draw.guardDraw() > 0) {
         ((Creature2)p).drawCell((TileRenderer)gdi);
      }

   }

   public static MessagePanel labelOf(Object p) {
      // Gives null whenever flagValue is not negative, even if a label exists.
      return com.oblano.StringDecoder.flagValue() < 0 ? ((Creature2)p).label : null;
   }

   @Override
   public final void setLabel(String text) {
      // The panel is made once and reused, so later calls only change its text and position.
      if (labelOf(this) == null) {
         this.label = new MessagePanel();
      }

      // The unit's width is passed along with the text.
      StatusAccessors.setText(labelOf(this), text, ByteReader.getWidth(this));
      FieldAccessors.setPosition(labelOf(this), GuardedAccessors.getX(this), FieldAccessors.getY(this) - Draw.getHeight(this) - 30);
   }

   @Override
   public final void drawSprite(TileRenderer canvas, int fontId) {
      if (!StatusAccessors.isHidden()) {
         // Elements are stacked upward from the unit's y. The same offset, spacing, anchor,
         // height, nameBoxH and padding terms appear in each y. myInfo first marks whether the
         // name is shown, then from its reset holds how far later elements are pushed up.
         int flagSpace = 0;
         byte dragID = ObjectAccessors.getRow(ByteReader.getCurrentEntry());
         // The row marker needs flagSpace. It is set when the player slot differs from the rng key
         // or this unit's row differs from the current entry's row.
         if (!ObjectAccessors.isSameValue(StaticGuards.getPlayerSlot(), FieldAccessors.toKey(StaticGuards.getRng())) || ObjectAccessors.getRow(this) != dragID) {
            flagSpace = 1;
         }

         String xText = FieldAccessors.getLabel(this);
         BitmapFont font = StatusAccessors.lookupFont(fontId);
         int myInfo = 1;
         int otherInfo = 0;
         // In mode 1 the name shows only for rows of 0 or less. otherInfo=5 moves the marker down
         // 5 px.
         if (StatusAccessors.getMode(this) == 1) {
            myInfo = 1;
            if (ObjectAccessors.getRow(this) > 0) {
               myInfo = 0;
            }

            otherInfo = 5;
         }

         // Name box height: 18, or 12 when compact, then +8 for code 7 and +6 for flagged compact
         // units. Compact with code 7 and a flag gives 12+8+6=26.
         byte nameBoxH = 18;
         if (ByteReader.isCompact()) {
            nameBoxH = 12;
         }

         if (FieldAccessors.getCode(this) == 7) {
            nameBoxH += 8;
         }

         if (StaticGuards.hasFlag(this) && ByteReader.isCompact()) {
            nameBoxH = (byte)(nameBoxH + 6);
         }

         // Linked units never show the name line, whatever the mode.
         if (StatusAccessors.getLinkIndex(this) != -1) {
            myInfo = 0;
         }

         int boxW;
         int bW;
         if (myInfo != 0 && !EntryUtil.isLocked(this)) {
            int teamInfo = GuardedAccessors.getX(this);
            boxW = FieldAccessors.getY(this);
            bW = StatusAccessors.getOffset(this);
            int offsetY = ObjectAccessors.getSpacing(this);
            int nameMaxWidth = StaticGuards.getAnchorOffset(this);
            // Large units lift the text 5 px more.
            int offsetTarget = ObjectAccessors.isLarge(this) ? 5 : 0;
            StaticGuards.drawText(font, canvas, xText, teamInfo, boxW - bW - offsetY + nameMaxWidth - offsetTarget - Draw.getHeight(this) - nameBoxH - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), 2, false);
         }

         if (ObjectAccessors.getType(this) == 0 && StatusAccessors.getMode(this) == 1 && myInfo != 0 && !ByteReader.isHidden(this)) {
            // Adding 10 here lifts the caption above the name, and also every later element that
            // subtracts nameBoxH.
            nameBoxH = (byte)(nameBoxH + 10);
            xText = Accessors.getCaption();
            boxW = GuardedAccessors.getX(this);
            bW = FieldAccessors.getY(this);
            int offsetCaption = StatusAccessors.getOffset(this);
            int offsetN = ObjectAccessors.getSpacing(this);
            int offsetP = StaticGuards.getAnchorOffset(this);
            int nameBoxH2 = ObjectAccessors.isLarge(this) ? 5 : 0;
            StaticGuards.drawText(font, canvas, xText, boxW, bW - offsetCaption - offsetN + offsetP - nameBoxH2 - Draw.getHeight(this) - nameBoxH - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), 2, false);
         }

         if (ObjectAccessors.getType(this) == 2 && ObjectAccessors.getTargetOf(this) == null) {
            // The tile bobs by randomSeed()/2 % 4, which is 0..3 for a non-negative seed and can
            // be negative otherwise. It sits 22 px above the name box.
            ObjectAccessors.drawTile(Draw.getTitleFont(), Draw.getTileSet(this), GuardedAccessors.getX(this) - 6, FieldAccessors.getY(this) - StatusAccessors.getOffset(this) - ObjectAccessors.getSpacing(this) + StaticGuards.getAnchorOffset(this) - Draw.getHeight(this) - nameBoxH - 18 - 4 + FieldAccessors.randomSeed() / 2 % 4, 0, canvas);
         }

         // From here myInfo is the extra upward offset that the charge bar and clan label add for
         // elements drawn after them.
         myInfo = 0;
         // && binds tighter than ||, so this reads as (label set and selected) or hovered or code
         // 7.
         if (StatusAccessors.getLabel() != null && GuardedAccessors.isSelected(this) || ByteReader.isHovered(this) || FieldAccessors.getCode(this) == 7) {
            // The bar sits 44 px up by default. Type 2 and code 7 units use their height plus 5
            // instead.
            int barOffset = 44;
            if (ObjectAccessors.getType(this) == 2 || FieldAccessors.getCode(this) == 7) {
               barOffset = Draw.getHeight(this) + 5;
            }

            FieldAccessors.fillBar(canvas, -8714722);
            Draw.fillRect(canvas, GuardedAccessors.getX(this) - 20, FieldAccessors.getY(this) - StatusAccessors.getOffset(this) - ObjectAccessors.getSpacing(this) + StaticGuards.getAnchorOffset(this) - barOffset - nameBoxH - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), 40, 3);
            FieldAccessors.fillBar(canvas, -579511);
            // Foreground width is charge*40/maxCharge, so charge 30 with max 120 gives 10 px.
            // maxCharge must be non-zero, or the integer division throws.
            Draw.fillRect(canvas, GuardedAccessors.getX(this) - 20, FieldAccessors.getY(this) - StatusAccessors.getOffset(this) - ObjectAccessors.getSpacing(this) + StaticGuards.getAnchorOffset(this) - barOffset - nameBoxH - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), GuardedAccessors.getCharge(this) * 40 / StatusAccessors.getMaxCharge(this), 3);
            // The bar pushes the clan label and marker up by 5 px.
            myInfo = 5;
         }

         if (ImageBank.getClan(this) != null && StatusAccessors.getMode(this) != 1 && !EntryUtil.isLocked(this)) {
            Draw.drawLabelAt(this, canvas, GuardedAccessors.getX(this) - 1, FieldAccessors.getY(this) - StatusAccessors.getOffset(this) - ObjectAccessors.getSpacing(this) + StaticGuards.getAnchorOffset(this) - Draw.getHeight(this) - nameBoxH - 8 - myInfo - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), 2);
            // The clan label adds 16 px, so the row marker clears it.
            myInfo += 16;
         }

         if (ObjectAccessors.getRow(this) >= 0 && ObjectAccessors.getType(this) == 0 && flagSpace != 0 && !EntryUtil.isHidden(this)) {
            // Each row has three marker frames: row*3 plus randomSeed()/3 % 3, so row 2 uses
            // frames 6–8 for a non-negative seed.
            ByteReader.drawMarker(StatusAccessors.getSprite(), ObjectAccessors.getRow(this) * 3 + FieldAccessors.randomSeed() / 3 % 3, GuardedAccessors.getX(this), FieldAccessors.getY(this) - ObjectAccessors.getSpacing(this) + StaticGuards.getAnchorOffset(this) - StatusAccessors.getOffset(this) - (myInfo + 59) + 18 - nameBoxH + otherInfo - GuardedAccessors.getPadding(this) - StaticGuards.getPadding(this), 0, 33, canvas);
         }

      }
   }

   @Override
   public final void onStart(int kind, int value) {
      // kind is cast to byte, keeping only its low 8 bits, and the handler is added to this unit's
      // own entry list.
      Animation handler = new Animation((byte)kind, value);
      GuardedAccessors.addEntry(StaticGuards.getEntries(this), handler);
   }

   @Override
   public final void start() {
      // Active units either open an action dialog or set the action directly from their rating.
      // Inactive type 0 units in mode 0 get an info menu about the current entry.
      if (StatusAccessors.isActive(this)) {
         if (!StaticGuards.hasFlag(this)) {
            // The current entry and this unit must be stopped before the count check and dialog.
            GuardedAccessors.stopAll(ByteReader.getCurrentEntry(), this);
            if (GuardedAccessors.getCount(this) != 0) {
               // The title comes from slice 18..35 of the table.
               ObjectList sListEntries = new ObjectList(StringDecoder.lookupString(getLookupTable(), 18, 17, 352));
               // The kind 4 widget, which matches onMove case 4, is added only for a non-empty
               // target.
               if (ByteReader.lengthOf(StatusAccessors.getTarget(this)) > 0) {
                  GuardedAccessors.addEntry(sListEntries, new Widget(StatusAccessors.getTarget(this), 4, this));
               }

               // The nested searches stop at the first owned entry found in lists A, B, rows, then
               // columns. This matches the lists that onMove case 5 shows.
               boolean hasWeapons = false;

               int i2;
               for(i2 = 0; i2 < EntryUtil.sizeOf(ByteReader.getListA()); ++i2) {
                  Unit2 sEntry = (Unit2)EntryUtil.getAt(ByteReader.getListA(), i2);
                  if (Accessors.ownerOf(sEntry) == StaticGuards.ownerCode(this)) {
                     hasWeapons = true;
                     break;
                  }
               }

               if (!hasWeapons) {
                  for(i2 = 0; i2 < EntryUtil.sizeOf(EntryUtil.getListB()); ++i2) {
                     Unit2 fEntry = (Unit2)EntryUtil.getAt(EntryUtil.getListB(), i2);
                     if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
                        hasWeapons = true;
                        break;
                     }
                  }

                  if (!hasWeapons) {
                     for(i2 = 0; i2 < EntryUtil.sizeOf(FieldAccessors.getRows()); ++i2) {
                        Unit2 fEntry = (Unit2)EntryUtil.getAt(FieldAccessors.getRows(), i2);
                        if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
                           hasWeapons = true;
                           break;
                        }
                     }

                     if (!hasWeapons) {
                        for(i2 = 0; i2 < EntryUtil.sizeOf(StatusAccessors.getColumns()); ++i2) {
                           Unit2 fEntry = (Unit2)EntryUtil.getAt(StatusAccessors.getColumns(), i2);
                           if (ByteReader.ownerOf(fEntry) == StaticGuards.ownerCode(this)) {
                              hasWeapons = true;
                              break;
                           }
                        }
                     }
                  }
               }

               // The kind 5 widget appears only when onMove case 5 would have at least one entry
               // to list.
               if (hasWeapons) {
                  GuardedAccessors.addEntry(sListEntries, new Widget(StatusAccessors.getIcon(), 5, this));
               }

               StaticGuards.showDialog(Draw.getDefaultSkin(), sListEntries, 2, Accessors.getMenuStyle(), false, (ObjectList)null);
            } else {
               StaticGuards.setAction(StaticGuards.getActionTarget(), FieldAccessors.getRating(this));
            }
         }
      } else if (ObjectAccessors.getType(this) == 0 && StatusAccessors.getMode(this) == 0) {
         // The title comes from slice 35..53 of the table.
         ObjectList sListRes = new ObjectList(ByteReader.lookupString(getLookupTable(), 35, 18, 581));
         GuardedAccessors.addEntry(sListRes, Draw.getHeader(ObjectAccessors.getCurrentEntry()));
         GuardedAccessors.addEntry(sListRes, FieldAccessors.buildHint(ObjectAccessors.getCurrentEntry()));
         GuardedAccessors.addEntry(sListRes, ObjectAccessors.getCellIcon(ObjectAccessors.getCurrentEntry()));
         // The party invite is left out once the party holds 5 or more members.
         if (alneno.SharedAccessors.getTeam() == null || EntryUtil.sizeOf(Draw.getStats(alneno.SharedAccessors.getTeam())) < 5) {
            GuardedAccessors.addEntry(sListRes, StatusAccessors.getTargetText(ObjectAccessors.getCurrentEntry()));
         }

         GuardedAccessors.addEntry(sListRes, GuardedAccessors.getDetail(ObjectAccessors.getCurrentEntry()));
         // Map modes 1 and 2 leave out the PvP line.
         if (alneno.SharedAccessors.getMode() != 1 && alneno.SharedAccessors.getMode() != 2) {
            GuardedAccessors.addEntry(sListRes, Accessors.getInfo(ObjectAccessors.getCurrentEntry()));
         }

         if (ImageBank.getClan(ByteReader.getCurrentEntry()) != null) {
            TrackInfo iWeapon = ImageBank.getClan(ByteReader.getCurrentEntry());
            boolean showHint = false;
            // Only clan kinds 126 and 127 add the hint line.
            if (Accessors.getKind(iWeapon) == 127 || Accessors.getKind(iWeapon) == 126) {
               showHint = true;
            }

            if (showHint) {
               GuardedAccessors.addEntry(sListRes, ByteReader.getHint(ObjectAccessors.getCurrentEntry()));
            }
         }

         // A second menu list is built and opened for this unit, then passed as the last argument
         // with the true flag. The other dialogs pass false and null there.
         ObjectList sListResF = Accessors.createMenu(this);
         EntryUtil.openMenu(sListResF, this, 0);
         StaticGuards.showDialog(Draw.getDefaultSkin(), sListRes, 2, Accessors.getMenuStyle(), true, sListResF);
      }

   }

    public Unit2 activeUnit;
}
