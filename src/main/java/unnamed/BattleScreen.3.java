package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.ViewAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.ScreenManager;

/**
 * Panel that acts on numbered menu commands and sizes itself to fit its content. Commands 6, 7, 8
 * and 15 are the ones its own menu items send back to onAction.
 */
public final class BattleScreen extends BasePanel {
   public static int instanceCount;
   public static byte flags;
   public static Sprite activeState;
   public static byte debugLevel;
   public static boolean busy;
   private static int maxScore;
   private static int halfWidth;
   private String caption;
   private String label = EntryUtil.defaultLabel();
   private boolean paused;
   private boolean dirty;
   private int rowHeight;
   private int selection;

   private ObjectList titleLabel;
   private Widget button;
   private BallState bounds;
   private byte borderStyle;

   @Override
   public final void onAction(int command, int arg) {
      // Both caches are flushed on every command, before the switch, so no branch works from stale
      // images or pending drawing.
      ObjectAccessors.flushImageCache();
      Draw.flush();
      switch(command) {
      case 0:
         if(ScreenManager.currentMode() != ObjectAccessors.emptyState() && ScreenManager.currentMode() != Draw.getRoot()) {
            if(EntryUtil.isEnabled()) {
               ViewAccessors.setState(ObjectAccessors.emptyState());
               // If the lookup finds nothing, a new game is not started and the panel only goes
               // back to the empty state.
               if(ObjectAccessors.lookupItem(EntryUtil.isDebug(this.key(), 55, 9, 2927)) != null) {
                  try {
                     ScreenManager.release();
                  } catch (Exception ignored) {
                     // a failed release does not stop the new start
                  }

                  // Preparation runs after the old session is released and before startGame, so
                  // the new session starts from a prepared state.
                  Accessors.prepare();
                  ScreenManager.startGame(StaticGuards.playerId(), GuardedAccessors.toKey(Draw.getPrimary()), GuardedAccessors.toKey(ByteReader.getCurrentId()), ByteReader.getHost(), Accessors.textFor(this.key(), 64, 1, 847), GuardedAccessors.labelFor(this.key(), 65, 1, 1077), Draw.textOf(this.key(), 66, 1, 1740), ScreenManager.sessionId(), ObjectAccessors.defaultState());
                  ScreenManager.setCursor(ByteReader.getCursor());
                  // If either current value is still null after the start, action 61 is sent for
                  // the player.
                  if(Draw.getCurrent() == null || EntryUtil.getCurrent() == null) {
                     StaticGuards.setAction(StaticGuards.playerId(), (byte)61);
                  }

                  this.resetState();
               } else {
                  ViewAccessors.setState(ObjectAccessors.emptyState());
                  this.resetState();
               }
            }
         } else {
            if(ScreenManager.currentMode() != ObjectAccessors.emptyState()) {
               ViewAccessors.setState(ObjectAccessors.emptyState());
            }

            this.resetState();
         }

         // Every path through command 0 ends with the retry timer cleared and busy set to false,
         // so no reconnect stays pending after the panel closes.
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         busy = false;
         return;
      case 1:
         this.resetState();
         return;
      case 2:
         // The three values are cut to short, int and byte for sendUpdate, so larger values lose
         // their high bits.
         StaticGuards.sendUpdate(StaticGuards.playerId(), (short)valueA(this), valueB(this), (byte)valueC(this));
         break;
      case 3:
         ScreenManager.setLayoutMode(ObjectAccessors.defaultPlayer(), ObjectAccessors.defaultMode());
         break;
      case 4:
         showMenu(this);
         return;
      case 5:
         Profile.dataBuffer = true;
         // Columns 4 and 3 of the current grid row both get the same selection value.
         StaticGuards.getGrid()[GuardedAccessors.currentRow()][4].value = ScreenManager.getSelection();
         StaticGuards.getGrid()[GuardedAccessors.currentRow()][3].value = ScreenManager.getSelection();
         ScreenManager.setOption((byte)1, flagValue() != 0);
         ScreenManager.setOption((byte)0, flagValue() != 0);
         ViewAccessors.refresh();
         ByteReader.flush();
         break;
      case 6:
         ScreenManager.setCursor(ByteReader.getCursor());
         ViewAccessors.setState(ObjectAccessors.emptyState());
         this.resetState();
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         busy = false;
         return;
      // Command -1 is handled exactly like 7: the panel is reset and the retry state is cleared.
      case -1:
      case 7:
         this.resetState();
         RetryTimer.retryDeadline = 0L;
         RetryTimer.connecting = false;
         RetryTimer.suspended = false;
         busy = false;
         return;
      case 8:
         if(GuardedAccessors.getTarget() != null) {
            // When the cursor key does not match the target, a shorter menu without the close
            // entry is shown.
            if(StaticGuards.compare(StaticGuards.keyOf(ByteReader.getCursor()), EntryUtil.hashOf(GuardedAccessors.getTarget())) == 0) {
               if(GuardedAccessors.getTarget() != null) {
                  ItemDef item = (ItemDef)EntryUtil.lookupItem(Draw.keyOf(GuardedAccessors.getTarget()), selectedIndex(this));
                  ObjectList menu = new ObjectList(StringDecoder.stringAt(this.key(), 67, 13, 2219));
                  // The rename entry is offered only when the item name differs from the cursor
                  // key.
                  if(StaticGuards.compare(ViewAccessors.itemName(item), StaticGuards.keyOf(ByteReader.getCursor())) != 0) {
                     String name = ViewAccessors.itemName(item);
                     String shortName = name;
                     // long item names are cut to seven characters plus a suffix
                     if(ByteReader.lengthOf(name) > 8) {
                        // For example, a 12 character name keeps its first 7 characters and gets
                        // the suffix. A name of exactly 8 characters is kept whole.
                        shortName = Draw.trim(EntryUtil.appendStr(new StringBuffer(EntryUtil.newBuffer(ByteReader.substring(name, 0, 7))), ByteReader.formatText(this.key(), 80, 3, 2164)));
                     }

                     ViewAccessors.addChild(menu, new Widget(Draw.trim(EntryUtil.appendStr(EntryUtil.appendStr(EntryUtil.appendStr(EntryUtil.appendStr(new StringBuffer(EntryUtil.newBuffer(Accessors.noteText())), Draw.textOf(this.key(), 83, 1, 475)), shortName), Accessors.textFor(this.key(), 84, 1, 2918)), GuardedAccessors.cancelText())), 6, this));
                  }

                  ViewAccessors.addChild(menu, new Widget(GuardedAccessors.cancelText(), 8, this));
                  ViewAccessors.addChild(menu, new Widget(Accessors.closeText(), 7, this));
                  ViewAccessors.addChild(menu, new Widget(EntryUtil.optionText(), 15, this));
                  StaticGuards.showDialog(Draw.getDialogStyle(), menu, 2, ScreenManager.defaultOption(), false, null);
               }

               return;
            }

            ObjectList menu = new ObjectList(StaticGuards.textAt(this.key(), 85, 12, 1127));
            ViewAccessors.addChild(menu, new Widget(GuardedAccessors.cancelText(), 8, this));
            ViewAccessors.addChild(menu, new Widget(EntryUtil.optionText(), 15, this));
            StaticGuards.showDialog(Draw.getDialogStyle(), menu, 2, ScreenManager.defaultOption(), false, null);
         }

         return;
      case 9:
         byte colorIndex = -1;
         // The first index is kept only if it is below the last valid level index, otherwise -1 is
         // passed to RgbColor.
         if(colorIndices(this)[0] < (byte)(Accessors.getLevels()[0].length - 1)) {
            colorIndex = colorIndices(this)[0];
         }

         Profile.labelWidth = new RgbColor((byte)colorIndex, colorIndices(this)[1], colorIndices(this)[2]);
         ViewAccessors.refresh();
         break;
      case 10:
         // The slot is selected only for an index from 0 up to count minus 1, and nothing happens
         // otherwise.
         if(selectedIndex(this) >= 0 && selectedIndex(this) < EntryUtil.count()) {
            selectSlot(selectedIndex(this));
         }

         return;
      case 11:
         this.resetState();
         return;
      case 12:
      case 13:
      case 14:
      // Commands 12 to 14 and unknown ones do nothing but reach the resetState after the switch.
      default:
         break;
      case 15:
         this.resetState();
         // The command number, which is always 15 here, is passed as the mode byte.
         StaticGuards.setMode(StaticGuards.playerId(), (byte)command);
         return;
      case 16:
         this.resetState();
         Accessors.setLevel(ByteReader.getCursor());
         Draw.setTitle(ByteReader.getTargetId());
         ViewAccessors.setState(ObjectAccessors.emptyState());
         AppState.profile = new Profile(0, (byte)0, StringDecoder.stringAt(this.key(), 97, 6, 2753), 0, 0);
         MapScene.paused = false;
         MapScene.dirty = false;
         return;
      }

      // Only commands that break out of the switch reach this reset. Cases that return have
      // already reset the panel or chose not to.
      this.resetState();
   }

   public final void setup(Sprite state, byte level) {
      // A level of -1 keeps the previous debugLevel.
      if(level != -1) {
         debugLevel = (byte)level;
      }

      activeState = state;
      this.caption = StaticGuards.nameOf(state);
      this.rowHeight = ByteReader.lineHeight();
      prepareLayout(this);
      this.paused = false;
      this.dirty = false;
      this.zOrder = 14;
      active = EntryUtil.screenWidth() - 30;
      maxScore = 8;
      // The width is the screen width minus 30, capped at 200.
      if(widthOf(this) > 200) {
         active = 200;
      }

      halfWidth = widthOf(this) / 2;
      this.button = new Widget(ObjectAccessors.panelImage(), 16, this);
      this.titleLabel = new ObjectList(GuardedAccessors.labelFor(this.key(), 103, 17, 349));
      ViewAccessors.addChild(menuRoot(this), headerWidget(this));
      // Content height is one line per byte plus seven more lines, then the header height and 10
      // more. For example, 5 bytes, a line height of 12 and a header of 20 give 12*12+20+10 = 174.
      int contentHeight = (Draw.getBytes(state).length + 7) * ByteReader.lineHeight() + ObjectAccessors.headerHeight() + 10;
      // content taller than the screen gets a scrollable area
      if(contentHeight > StaticGuards.screenHeight() - (ByteReader.marginWidth() << 1)) {
         width = StaticGuards.screenHeight() - (ByteReader.marginWidth() << 1);
         x = ObjectAccessors.centerX() - widthOf(this) / 2;
         y = Draw.centerY() - heightOf(this) / 2;
         this.bounds = new BallState(originX(this), originY(this), widthOf(this), heightOf(this), 0, 0, contentHeight - heightOf(this));
      } else {
         width = contentHeight;
         x = ObjectAccessors.centerX() - widthOf(this) / 2;
         y = Draw.centerY() - heightOf(this) / 2;
         this.bounds = new BallState(originX(this), originY(this), widthOf(this), heightOf(this), 0, 0, 0);
      }

      if(EntryUtil.isDebugMode()) {
         setFlag(this, 4);
      }

      ViewAccessors.addChild(menuRoot(this), bodyWidget(this));
      if(EntryUtil.isDebugMode()) {
         EntryUtil.drawText(bodyWidget(this), originX(this) + widthOf(this) - 12, originY(this) + 10, StaticGuards.getHeight(), EntryUtil.defaultLabel());
      } else {
         setFlag(this, 0);
      }

   }
}
