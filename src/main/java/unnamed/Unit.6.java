package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.SceneUtil;

public class Unit extends BasePage {
   public boolean dirty;
   public short actionIndex = -1;
   public long startTime3;
   public long lastTime;
   public int pageCount;
   public short lastRow = -1;
   public PathWalker animation;
   public short anchorIndex = -1;
   private int dataIndex;
   public TileSprite owner2 = null;
   public int boundsBottom;
   public int clipLeft;

   /**
    * The four reserved values are ignored; the sprite always gets zeros. Target 0 adds the sprite
    * to the sprite frames, and any other target adds it to the tiles.
    */
   public final void addFrame(int tileId, int tileX, int tileY, int reserved1, int reserved2, int reserved3, int reserved4, byte[] data, byte target, long time, byte flags, int frameWidth, int frameHeight) {
      TileSprite sprite = new TileSprite(tileId, tileX, tileY, 0, 0, 0, 0, data, time, flags, frameWidth, frameHeight);
      if (target == 0) {
         GuardedAccessors.add(StaticGuards.getSpriteFrames(this), sprite);
      } else {
         GuardedAccessors.add(ImageBank.getTiles(this), sprite);
      }
   }

   public void setTile(int x, int y, short value) {
   }

   /**
    * Removes every sprite whose code matches, then appends one new chunk built from data. When an
    * element is removed the index still moves forward, so with a shrinking list the entry that
    * follows a removed one is not examined.
    */
   public final void removeChunks(int code, byte[] data, int offset, int length) {
      int index = 0;

      while(true) {
         if (index < EntryUtil.size(Unit.getSprites(this))) {
            SpriteAnimation existing = (SpriteAnimation)EntryUtil.get(Unit.getSprites(this), index);
            if (existing == null || Unit.codeOf(existing) != code) {
               ++index;
               continue;
            }

            ByteReader.remove(Unit.getSprites(this), existing);
            ++index;
            continue;
         }

         SpriteAnimation chunk = new SpriteAnimation(data, (short)code, offset, length);
         GuardedAccessors.add(Unit.getSprites(this), chunk);
         return;
      }
   }

   public final void addChunk(int code, byte[] data, int offset, int length, long time, byte flags) {
      SpriteAnimation chunk = new SpriteAnimation(data, (short)code, offset, length, time, flags);
      GuardedAccessors.add(Unit.getSprites(this), chunk);
   }

   @Override
   public void onEvent(TileRenderer renderer) {
   }

   /**
    * Draws one unit in up to three phases: the body (HUD plate, slot cells or a sprite frame),
    * then the indicator, then outline, pane, panel and effects. The pass argument is not read
    * here. Nothing is drawn when the view is hidden.
    */
   public final void paint(TileRenderer renderer, int pass) {
      if (!ByteReader.isHiddenView(this)) {
         if (isVisible(this)) {
            drawing: {
               // Stage 4 while not closing draws only the plate, the overlay and a fixed tile. A
               // target being present clears it here: dirty and owner2 are reset, the time is
               // stamped and sound 15 plays.
               if (FieldAccessors.getStage(this) == 4 && !ImageBank.isClosing(this)) {
                  Draw.drawImage(renderer, Draw.getHudImage(), GuardedAccessors.getX(this) + 1, SceneUtil.getY(this) + 1, 3);
                  StaticGuards.paintOverlay(this, renderer);
                  ByteReader.drawTile(Draw.getSpriteSheet(), 0, GuardedAccessors.getX(this) + 1, SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) + 5, 0, 33, renderer);
                  if (Accessors.getTarget(this) != null) {
                     this.dirty = false;
                     this.lastTime = FieldAccessors.currentTime();
                     SceneUtil.playSound(15, GuardedAccessors.getX(this), SceneUtil.getY(this));
                     this.owner2 = null;
                  }

                  if (getPhase(this) == 0) {
                     Draw.drawImage(renderer, Accessors.getIconImage(), GuardedAccessors.getX(this) + 1, SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) + 5 - 24, 17);
                  }
               } else if (!isHidden(this)) {
                  if (Accessors.getIndex(this) == -1 && StaticGuards.getSlotIdx(this) == -1) {
                     Draw.drawImage(renderer, Draw.getHudImage(), GuardedAccessors.getX(this) + 1, SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) + 2, 3);
                  }

                  StaticGuards.paintOverlay(this, renderer);
                  EntryUtil.drawEntries(this, renderer, GuardedAccessors.getX(this), SceneUtil.getY(this));
                  Draw.drawSelection(this, renderer, GuardedAccessors.getX(this), SceneUtil.getY(this));
                  // whether drawLayer runs before the slot cells instead of after them
                  boolean layerFirst;
                  // The layer goes first for kinds 0, 2 and 3, except when facing direction 4 on
                  // row type 3 or direction 5 on other row types. Otherwise it is drawn after the
                  // cells, on top of them.
                  if ((GuardedAccessors.getKind(this) == 0 || GuardedAccessors.getKind(this) == 2 || GuardedAccessors.getKind(this) == 3)
                     && (SceneUtil.getRowType(this) == 3 && Draw.getDirection(this) != 4 || SceneUtil.getRowType(this) != 3 && Draw.getDirection(this) != 5)) {
                     layerFirst = true;
                  } else {
                     layerFirst = false;
                  }

                  if (Accessors.getIndex(this) == -1) {
                     if (layerFirst) {
                        // Exceptions from drawLayer are dropped, so a failing layer never stops
                        // the slot cells or the rest of the unit from drawing.
                        try {
                           drawLayer(this, renderer, 0);
                        } catch (Exception e) {
                        }
                     }

                     boolean spawnMarked = false;
                     for (int slot = 0; slot < getTable()[GuardedAccessors.getKind(this)].length; slot++) {
                        byte cellType = getTable()[GuardedAccessors.getKind(this)][slot];
                        // Cell types 6 and 4 are drawn only in fixed places: type 6 at slot 7 for
                        // kind 1 and at slot 0 for other kinds, and type 4 for any kind except 1.
                        // All other cell types are always drawn.
                        if (cellType != 6 && cellType != 4 || cellType == 6 && GuardedAccessors.getKind(this) == 1 && slot == 7 || cellType == 6 && GuardedAccessors.getKind(this) != 1 && slot == 0 || cellType == 4 && GuardedAccessors.getKind(this) != 1) {
                           if (slotValue(this, slot) >= 0) {
                              // With no slot selected, cells use the plain vertical position. With
                              // a selection, cells are also shifted up by the base offset, and
                              // slot 1 is drawn as the selection instead of as a cell.
                              if (GuardedAccessors.getSlot(this) == -1) {
                                 FieldAccessors.drawCell(Draw.cellCode(cellType, slotValue(this, slot)), renderer, GuardedAccessors.getX(this), SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) - ImageBank.getBaseline(this) + StaticGuards.getOffsetY(this) - StaticGuards.getScrollY(this), GuardedAccessors.getKind(this), Draw.getDirection(this));
                              } else if (slot != 1) {
                                 FieldAccessors.drawCell(Draw.cellCode(cellType, slotValue(this, slot)), renderer, GuardedAccessors.getX(this), SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) - ImageBank.getBaseline(this) + StaticGuards.getOffsetY(this) - GuardedAccessors.getBaseOffset(this) - StaticGuards.getScrollY(this), GuardedAccessors.getKind(this), Draw.getDirection(this));
                              } else {
                                 Unit.drawSelection(this, renderer);
                              }
                           } else if ((cellType == 0 || cellType == 1 || cellType == 2 || cellType == 4 || cellType == 5) && !spawnMarked) {
                              Unit.markSpawned(this);
                              spawnMarked = true;
                           }
                        }
                     }

                     if (GuardedAccessors.getSlot(this) != -1) {
                        Unit.drawLabel(this, renderer);
                     }

                     if (!layerFirst) {
                        try {
                           drawLayer(this, renderer, 0);
                        } catch (Exception e) {
                        }
                     }
                     // Leaves the labeled block so the sprite-frame path below is skipped. The
                     // indicator and outline steps after the block still run.
                     break drawing;
                  }

                  SpriteFrame frame = SceneUtil.getFrame(Accessors.getIndex(this));
                  if (EntryUtil.getImage(frame) != null) {
                     int stage = FieldAccessors.getStage(this);
                     int row = stage;
                     // A stage past the last row of the sprite table falls back to row 0. States 2
                     // and 4 then force row 3 no matter what the stage is.
                     if (stage > Unit.getSpriteTable(this).length - 1) {
                        row = 0;
                     }

                     // The clip and bounds fields are taken from the frame image's bounds on every
                     // paint, before its region is drawn.
                     this.clipLeft = Unit.widthOf(GuardedAccessors.getBounds(EntryUtil.getImage(frame))) / 3;
                     this.boundsBottom = Unit.heightOf(GuardedAccessors.getBounds(EntryUtil.getImage(frame))) / 2;
                     if (GuardedAccessors.getState(this) == 4 || GuardedAccessors.getState(this) == 2) {
                        row = 3;
                     }

                     int[][] rowTable = Unit.getSpriteTable(this)[row];
                     int kindIndex;
                     // Kinds above 2 share row entry 2 and are drawn with transform 2 instead of
                     // 0.
                     if (GuardedAccessors.getKind(this) > 2) {
                        kindIndex = 2;
                     } else {
                        kindIndex = GuardedAccessors.getKind(this);
                     }

                     // The table entry holds both the column and the row. For example, an entry of
                     // 7 gives column 7 / 3 = 2 and source row 7 % 3 = 1, so the region starts at
                     // y = 1 * cellSize.
                     int column = rowTable[kindIndex][Draw.getDirection(this)] / 3;
                     int frameIndex = GuardedAccessors.getFrameIndex(this);
                     int[][] rowTable2 = Unit.getSpriteTable(this)[row];
                     int kindIndex2;
                     if (GuardedAccessors.getKind(this) > 2) {
                        kindIndex2 = 2;
                     } else {
                        kindIndex2 = GuardedAccessors.getKind(this);
                     }

                     int cell = rowTable2[kindIndex2][Draw.getDirection(this)];
                     int cellSize = Draw.getCellSize(this);
                     ImageAsset image = EntryUtil.getImage(frame);
                     int regionWidth = GuardedAccessors.getFrameIndex(this);
                     int regionHeight = Draw.getCellSize(this);
                     int transform;
                     if (GuardedAccessors.getKind(this) > 2) {
                        transform = 2;
                     } else {
                        transform = 0;
                     }

                     FieldAccessors.drawSpriteRegion(renderer, image, column * frameIndex, cell % 3 * cellSize, regionWidth, regionHeight, transform, GuardedAccessors.getX(this), SceneUtil.getY(this) - ImageBank.getBaseline(this) + StaticGuards.getOffsetY(this), 33);
                  }
               } else {
                  // When the unit is hidden, only cells of type 4 that hold a value are drawn,
                  // using the same offset rules as the main slot loop.
                  for (int slot = 0; slot < getTable()[GuardedAccessors.getKind(this)].length; slot++) {
                     byte cellType = getTable()[GuardedAccessors.getKind(this)][slot];
                     if (cellType == 4 && slotValue(this, slot) >= 0) {
                        if (GuardedAccessors.getSlot(this) == -1) {
                           FieldAccessors.drawCell(Draw.cellCode(cellType, slotValue(this, slot)), renderer, GuardedAccessors.getX(this), SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) - ImageBank.getBaseline(this) + StaticGuards.getOffsetY(this) - StaticGuards.getScrollY(this), GuardedAccessors.getKind(this), Draw.getDirection(this));
                        } else if (slot != 1) {
                           FieldAccessors.drawCell(Draw.cellCode(cellType, slotValue(this, slot)), renderer, GuardedAccessors.getX(this), SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) - ImageBank.getBaseline(this) + StaticGuards.getOffsetY(this) - GuardedAccessors.getBaseOffset(this) - StaticGuards.getScrollY(this), GuardedAccessors.getKind(this), Draw.getDirection(this));
                        } else {
                           Unit.drawSelection(this, renderer);
                        }
                     }
                  }
               }
            }

            if (!isHidden(this)) {
               FieldAccessors.drawUnitAt(this, renderer, GuardedAccessors.getX(this), SceneUtil.getY(this));
               if (!EntryUtil.isBusy(this) && FieldAccessors.hasIndicator(this) && ImageBank.getBaseline(this) == 0) {
                  int offsetX = 1;
                  // The horizontal nudge for the indicator depends on kind: 3 for kind 2, -1 for
                  // kind 3, and 1 for all other kinds.
                  if (GuardedAccessors.getKind(this) == 2) {
                     offsetX = 3;
                  } else if (GuardedAccessors.getKind(this) == 3) {
                     offsetX = -1;
                  }

                  ImageAsset indicator = GuardedAccessors.getIndicatorImage();
                  int indicatorRow;
                  if (FieldAccessors.getStage(this) != 0) {
                     indicatorRow = 2;
                  } else {
                     indicatorRow = 0;
                  }

                  // The source row alternates between two 17-pixel frames every two ticks. With
                  // stage 0 it uses rows 0 and 1, and with any other stage rows 2 and 3. For
                  // example, at tick 6 the offset is 6 / 2 % 2 = 1, which adds 17.
                  FieldAccessors.drawSpriteRegion(renderer, indicator, 0, indicatorRow * 17 + SceneUtil.getTick() / 2 % 2 * 17, 28, 17, 0, GuardedAccessors.getX(this) + offsetX, SceneUtil.getY(this) - FieldAccessors.getHeightOffset(this) - 2 + StaticGuards.getOffsetY(this), 3);
               }
            }
         }

         if (!isHidden(this)) {
            // The outline is skipped for the focused unit unless debug mode is on.
            if (ByteReader.isDebugMode() || this != StaticGuards.getFocus()) {
               ImageBank.drawOutline(this, renderer, 0);
            }

            StaticGuards.paintPane(this, renderer);
            drawPanel(this, renderer);
            GuardedAccessors.drawFrameAt(this, renderer, GuardedAccessors.getX(this), SceneUtil.getY(this));
            if (GuardedAccessors.getLayerCount(this) > 0) {
               EntryUtil.drawEffects(this, renderer);
            }
         }
      }

   }
}
