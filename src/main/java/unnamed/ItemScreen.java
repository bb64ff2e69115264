/*
 * Shows a details box for one TrackInfo item over its parent screen, with wrapped summary and
 * detail text, stat rows, two date rows and an optional list of entries, and turns its soft-key
 * and menu commands into network requests, input dialogs and screen changes. open stores the item
 * and mode, runs layout to size the box and work out the scroll range, and builds command widgets
 * whose numeric ids match the cases that onMove handles. paint draws the parent first, then this
 * box, clipped below its header and shifted by the viewport offset. recycle, updateBadges and
 * drawIcons keep that offset in step with either the pointer-driven BallState or the up and down
 * keys. Fields are read almost everywhere through static accessors that return the value only when
 * an external state value passes a comparison, and otherwise return null or 0.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ScreenHelper;

/**
 * The leftSlot and rightSlot fields and the super paint and recycle calls come from MenuScreen. As
 * resize and paint use them, the field named height holds the box's horizontal size and the field
 * named width holds its vertical size.
 */
public final class ItemScreen extends MenuScreen {
   /**
    * On key devices anchorY is moved by drawIcons and stepped in recycle. On pointer devices posY
    * is copied from the popup each recycle. layout sets its bounds from the popup's total height.
    */
   private Viewport scroll = new Viewport();
   /**
    * Shared by every instance: markDirty sets it, and both layout and the re-layout in recycle
    * clear it.
    */
   public static boolean dirty = false;
   /**
    * The frame order 0,1,2,1 plays the three-frame strip forwards and then back. Each entry is
    * multiplied by 18 to get the source y of its frame.
    */
   private byte[] animFrames = new byte[]{0, 1, 2, 1};
   /**
    * Index into animFrames, advanced by paint on every sixth frame count.
    */
   private byte animStep = 0;
   private int left;
   private int top;
   private int height;
   private int width;
   /**
    * Subtracted from the visible height in both layout and paint, so the scroll range and the clip
    * area agree.
    */
   private int footerHeight;
   private TrackInfo item;
   private String[] titleLines;
   private String[] subtitleLines;
   /**
    * Mode 1 gives a single OK command and mode 0 the full command set. For any other value, open
    * sets only the back command.
    */
   private byte mode;
   private Widget openCommand;
   private Widget exitCommand;
   private Widget infoCommand;
   private Widget deleteCommand;
   private Widget helpCommand;
   private Widget settingsCommand;
   private Widget saveCommand;
   private Widget loadCommand;
   private Widget cancelCommand;
   private Widget backCommand;
   private Widget renameCommand;
   private Widget shareCommand;
   private Widget refreshCommand;
   private Widget sortCommand;
   /**
    * Replaced by each dialog case in onMove. Cases 5 and 10 later read its input text.
    */
   private ChoiceDialog dialog;
   /**
    * Rebuilt by every layout. Its last constructor argument is the overflow that can be scrolled,
    * and it drives scrolling on pointer devices.
    */
   private BallState popup;
   /**
    * Read in slices by the decode calls, each given a start index, a count and a further number.
    * The same table serves paint, open and onMove.
    */
   private static final short[] shortTable = new short[]{2194, 2201, 1271, 518, 1338, 1338, 1338, 1338, 1960, 1970, 2021, 1498, 1472, 2494, 2468, 778, 2119, 1526, 1497, 1492, 1499, 1514, 1510, 1494, 1479, 1488, 1488, 1499, 1429, 1496, 1488, 1499, 1472, 2800, 2783, 2770, 2781, 2796, 2784, 2768, 2753, 2774, 2774, 2781, 2707, 2782, 2774, 2781, 2758, 2689, 2782, 1204, 2113};

   static {
      // Runs once when the class loads, before any constructor or accessor call.
      StaticGuards.prepare(31);
      GuardedAccessors.init();
   }

   public ItemScreen() {
      this.footerHeight = 0;
      // Only pointer devices reserve room for the on-screen command bar. On other devices the
      // footer stays at 0.
      if (EntryUtil.hasPointer()) {
         this.footerHeight = Accessors.commandBarHeight();
      }

      // Starts at 180, passed through the guarded resizeItem. layout may later grow it to 220 for
      // long texts.
      resizeItem(this, 180);
   }

   public static void markDirty() {
      dirty = true;
   }

   public static void clearDirty() {
      dirty = false;
   }

   /**
    * Sizes the box for the current item, wraps its texts, and works out how far the content
    * overflows the visible area. It must run after item is set, which is why open calls it, and
    * recycle calls it again when a re-layout is requested.
    */
   private void layout() {
      // Because of the else-if, a long summary or a long details text enlarges the box at most
      // once. If both are 100 or shorter, the size set by the constructor stays.
      if (ByteReader.textLength(EntryUtil.summaryOf(getItem(this))) > 100) {
         resizeItem(this, 220);
      } else if (ByteReader.textLength(ScreenHelper.detailsOf(getItem(this))) > 100) {
         resizeItem(this, 220);
      }

      // Wrapping width is the horizontal size minus 10, which leaves margins around the 5 px
      // indent that paint applies.
      this.titleLines = GuardedAccessors.wrapText(Accessors.bodyFont(), EntryUtil.summaryOf(getItem(this)), getHeight(this) - 10);
      this.subtitleLines = GuardedAccessors.wrapText(Accessors.bodyFont(), ScreenHelper.detailsOf(getItem(this)), getHeight(this) - 10);
      // Six fixed rows plus the wrapped lines. For example, with headerHeight 20, lineHeight 12, 3
      // title lines and 2 subtitle lines: 20 + 2 + (2 + 6 + 3) * 12 = 154.
      int needed = ByteReader.headerHeight() + 2 + (getSubtitleLines(this).length + 6 + getTitleLines(this).length) * ByteReader.lineHeight();
      if (EntryUtil.entriesOf(getItem(this)) != null) {
         // Each entry adds 20, plus 5 after the list, which matches the y += 20 and y += 5 steps
         // in paint.
         needed += EntryUtil.entriesOf(getItem(this)).length * 20 + 5;
      }

      // content taller than the visible area gets the overflow as scroll range
      if (needed > getWidth(this) - ByteReader.headerHeight() - getFooterHeight(this) - 5) {
         // The visible area is width minus header, footer and 5. For example, with width 180,
         // header 20 and footer 0 it is 155, so needed 200 gives a scroll range of 45, while
         // needed 154 takes the else branch with range 0.
         this.popup = new BallState(getLeft(this), getTop(this), getHeight(this), getWidth(this), 0, 0, needed - (getWidth(this) - ByteReader.headerHeight() - getFooterHeight(this) - 5));
      } else {
         this.popup = new BallState(getLeft(this), getTop(this), getHeight(this), getWidth(this), 0, 0, 0);
      }

      // The viewport's bounds come from the popup, so key scrolling and pointer scrolling share
      // one range.
      ScreenHelper.setBounds(getScroll(this), 0, Accessors.totalHeight(getPopup(this)), 0, 0);
      dirty = false;
   }

   /**
    * Sets both sizes to the value, then caps each against a different view measure and centres the
    * box. For example, resize(220) with viewExtent() 200 leaves width at 180 while height stays
    * 220 unless viewSpan() is under 240.
    */
   private void resize(int size) {
      this.height = size;
      this.width = size;
      if (getWidth(this) > StaticGuards.viewExtent() - 20) {
         this.width = StaticGuards.viewExtent() - 20;
      }

      if (getHeight(this) > EntryUtil.viewSpan() - 20) {
         this.height = EntryUtil.viewSpan() - 20;
      }

      // The horizontal size centres the box around midX and the vertical size centres it around
      // midY.
      this.left = ObjectAccessors.midX() - getHeight(this) / 2;
      this.top = Draw.midY() - getWidth(this) / 2;
   }

   @Override
   public final void paint(TileRenderer renderer) {
      // The parent is painted first, so this box appears on top of the screen beneath it.
      if (Draw.parentOf(this) != null) {
         StaticGuards.paintScreen(Draw.parentOf(this), renderer);
      }

      // The box itself is drawn only while this screen is current.
      if (FieldAccessors.currentScreen() == this) {
         FieldAccessors.prepare(renderer);
         int y = getTop(this);
         int x = getLeft(this);
         // Background box in the accent colour, at the full unscrolled position.
         Accessors.fillBox(renderer, x, y, getHeight(this), getWidth(this), Draw.accent());
         x += 5;
         y += ByteReader.headerHeight() + 2;
         // Content is clipped to the area below the header and above the footer, the same height
         // that layout compares against.
         ObjectAccessors.clip(renderer, getLeft(this), y, getHeight(this), getWidth(this) - ByteReader.headerHeight() - getFooterHeight(this) - 5);
         // Shifting by the negative scroll offset moves the content up as the offset grows, while
         // the clip stays fixed.
         Draw.translate(renderer, 0, -ObjectAccessors.scrollOf(getScroll(this)));
         ScreenHelper.drawCentered(renderer, Draw.titleOf(getItem(this)), getLeft(this) + getHeight(this) / 2, y + 4, 2);
         y += ByteReader.lineHeight() + ByteReader.lineHeight() / 2;
         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, EntryUtil.itemLabel(), x, y, 0, true);
         SpriteFrame frame = ByteReader.spriteFor(ByteReader.spriteId(getItem(this)));
         if (EntryUtil.imageOf(frame) != null) {
            // a strip of three 18px frames is animated, anything else is drawn as is
            if (getImageHeight(GuardedAccessors.asImage(EntryUtil.imageOf(frame))) / 18 == 3) {
               // The frame advances on every sixth frame count. If animFrames were empty, the
               // modulo would use 1 instead of dividing by zero.
               if (FieldAccessors.frameCount() % 6 == 0) {
                  this.animStep = (byte)((getAnimStep(this) + 1) % (getAnimFrames(this).length != 0 ? getAnimFrames(this).length : 1));
               }

               // Cuts an 18x18 region at source y animFrames[animStep] * 18. For example, step 3
               // gives frame 1, so y = 18.
               ScreenHelper.drawRegion(renderer, EntryUtil.imageOf(frame), 0, getAnimFrames(this)[getAnimStep(this)] * 18, 18, 18, 0, x + 70, y + 6, 3);
            } else {
               Draw.drawImage(renderer, EntryUtil.imageOf(frame), x + 70, y + 6, 3);
            }
         }

         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Accessors.getClanName(getItem(this)), x + 78, y, 0, true);
         y += ByteReader.lineHeight();
         // The stat row joins primaryStat, the tenths value split into its whole part and last
         // digit (123 gives 12 and 3), a members label and unitValue, with decoded separators
         // between them.
         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(EntryUtil.append(Draw.appendInt(EntryUtil.append(Draw.appendInt(EntryUtil.append(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(ScreenHelper.statLabel())), GuardedAccessors.primaryStat(getItem(this))), GuardedAccessors.decode(getShortTable(), 0, 2, 2226)), ByteReader.tenths(getItem(this)) / 10), EntryUtil.decode(getShortTable(), 2, 1, 1243)), ByteReader.tenths(getItem(this)) % 10), Accessors.decode(getShortTable(), 3, 1, 547)), ScreenHelper.decode(getShortTable(), 4, 4, 1306)), StaticGuards.membersLabel()), EntryUtil.decode(getShortTable(), 8, 2, 1938)), FieldAccessors.unitValue(getItem(this)))), x, y, 0, true);
         y += ByteReader.lineHeight();
         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(Draw.appendInt(EntryUtil.append(Draw.appendInt(new StringBuffer(EntryUtil.valueOf(ObjectAccessors.secondaryLabel())), GuardedAccessors.secondaryStat(getItem(this))), GuardedAccessors.decode(getShortTable(), 10, 1, 1994)), FieldAccessors.extraValue(getItem(this)))), x, y, 0, true);
         y += ByteReader.lineHeight();
         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ByteReader.labels()[0])), Accessors.decode(getShortTable(), 11, 2, 1504)), ByteReader.detailText(getItem(this)))), x, y, 0, true);
         y += ByteReader.lineHeight();

         int i;
         // The title lines come from layout's wrapping. If layout has not run, this array is null.
         for(i = 0; i < getTitleLines(this).length; ++i) {
            StaticGuards.drawText(Accessors.bodyFont(), renderer, getTitleLines(this)[i], x, y, 0, true);
            y += ByteReader.lineHeight();
         }

         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ScreenHelper.firstDateLabel())), ScreenHelper.formatDate(Draw.firstDate(getItem(this))))), x, y, 0, true);
         y += ByteReader.lineHeight();
         StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(FieldAccessors.secondDateLabel())), ScreenHelper.formatDate(GuardedAccessors.secondDate(getItem(this))))), x, y, 0, true);
         // Each entry advances y by 20 before it is drawn: an icon, its amount in the small font,
         // then its count after a decoded prefix.
         if (EntryUtil.entriesOf(getItem(this)) != null) {
            for(i = 0; i < EntryUtil.entriesOf(getItem(this)).length; ++i) {
               y += 20;
               SpriteFrame entryFrame = Draw.spriteById((short)FieldAccessors.entryIdOf(EntryUtil.entriesOf(getItem(this))[i]));
               if (EntryUtil.imageOf(entryFrame) != null) {
                  Draw.drawImage(renderer, EntryUtil.imageOf(entryFrame), x + 9, y + 5, 3);
               }

               StaticGuards.drawText(ByteReader.smallFont(), renderer, Draw.asString(new StringBuffer(GuardedAccessors.numberText(FieldAccessors.amountOf(EntryUtil.entriesOf(getItem(this))[i])))), x + 16, y + 4, 2, true);
               StaticGuards.drawText(ScreenHelper.boldFont(), renderer, Draw.asString(EntryUtil.append(new StringBuffer(ScreenHelper.decode(getShortTable(), 13, 2, 2436)), StaticGuards.countOf(EntryUtil.entriesOf(getItem(this))[i]))), x + 22, y, 0, true);
            }

            y += 5;
         }

         // A blank line separates the entries or dates from the wrapped subtitle lines.
         y += ByteReader.lineHeight();

         for(i = 0; i < getSubtitleLines(this).length; ++i) {
            StaticGuards.drawText(Accessors.bodyFont(), renderer, getSubtitleLines(this)[i], x, y, 0, true);
            y += ByteReader.lineHeight();
         }

         // The soft-key bar from super is drawn only when no menu, pending dialog or active popup
         // is showing, so it never paints over them.
         if (FieldAccessors.currentScreen() == this && !GuardedAccessors.isShowing(Draw.menu()) && EntryUtil.pendingDialog() == null && GuardedAccessors.activePopup() == null) {
            super.paint(renderer);
         }
      }

   }

   /**
    * Entry point for showing an item. A null item sends the user straight back to the screen above
    * the parent. Otherwise the box is laid out and the commands are built for the given mode.
    */
   public final void open(TrackInfo item, byte mode) {
      this.mode = mode;
      this.item = item;
      if (getItem(this) == null) {
         StaticGuards.showScreen(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
      } else {
         // Layout runs before the buttons are placed, so their positions use the box size after
         // any enlargement to 220.
         callLayout(this);
         // The second Widget argument is the command id: -1 (back) and 2 (close) match cases -1
         // and 2 of onMove.
         this.backCommand = new Widget(EntryUtil.backLabel(), -1, this);
         this.exitCommand = new Widget(StaticGuards.closeLabel(), 2, this);
         if (mode == 1) {
            // In mode 1 the close command is relabelled OK and becomes the only left-slot command.
            getExitCommand(this).label = ObjectAccessors.okLabel();
            this.leftSlot = getExitCommand(this);
         } else if (mode == 0) {
            // Mode 0 builds every menu command. Ids 0, 3, 4, 6 to 9 and 11 to 14 match the onMove
            // cases, and cancel reuses id 2.
            this.openCommand = new Widget(ByteReader.openLabel(), 0, this);
            this.infoCommand = new Widget(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Draw.editLabel())), ByteReader.infoSuffix())), 3, this);
            this.deleteCommand = new Widget(Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Draw.editLabel())), EntryUtil.deleteSuffix())), 4, this);
            this.helpCommand = new Widget(Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ObjectAccessors.helpPrefix())), EntryUtil.decode(getShortTable(), 15, 1, 810)), EntryUtil.helpSuffix())), 6, this);
            this.settingsCommand = new Widget(FieldAccessors.settingsLabel(), 7, this);
            this.saveCommand = new Widget(ByteReader.saveLabel(), 8, this);
            this.loadCommand = new Widget(EntryUtil.loadLabel(), 9, this);
            this.cancelCommand = new Widget(StaticGuards.cancelLabel(), 2, this);
            this.renameCommand = new Widget(ByteReader.renameLabel(), 11, this);
            this.shareCommand = new Widget(Accessors.shareLabel(), 12, this);
            this.refreshCommand = new Widget(EntryUtil.refreshLabel(), 13, this);
            this.sortCommand = new Widget(Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(ObjectAccessors.sortPrefix())), Draw.decode(getShortTable(), 16, 1, 2151)), Draw.accent())), 14, this);
            this.leftSlot = getOpenCommand(this);
         }

         // Back always takes the right slot, whatever the mode.
         this.rightSlot = getBackCommand(this);
         if (EntryUtil.hasPointer()) {
            // Pointer devices also get a centre button and a close button, placed from left, top
            // and the horizontal size.
            EntryUtil.place(Draw.centerButton(this), getLeft(this) + getHeight(this) / 2, getTop(this) + getHeight(this) - Accessors.commandBarHeight() / 2 - 4, ScreenHelper.centerIcon(), ScreenHelper.stateOf(Draw.centerButton(this)));
            EntryUtil.place(FieldAccessors.closeButton(this), getLeft(this) + getHeight(this) - 12, getTop(this) + 10, StaticGuards.closeIcon(), EntryUtil.blank());
         }
      }

   }

   @Override
   public final void attach(MenuScreen screen) {
      super.attach(screen);
      // Refreshes shared data each time this screen is attached under another screen.
      ObjectAccessors.refresh();
   }

   /**
    * Per-frame update: releases the parent, re-runs layout when one is requested, then advances
    * scrolling before the super update.
    */
   @Override
   public final void recycle() {
      if (Draw.parentOf(this) != null) {
         ByteReader.release(Draw.parentOf(this));
      }

      if (ObjectAccessors.needsLayout()) {
         callLayout(this);
         dirty = false;
      }

      if (EntryUtil.hasPointer()) {
         // On pointer devices the popup's kinetic state is ticked and its offset is copied into
         // the viewport, so paint uses it. Key devices step the viewport towards its anchor
         // instead.
         Accessors.tick(getPopup(this));
         getScroll(this).posY = ByteReader.scrollOffset(getPopup(this));
      } else {
         Accessors.step(getScroll(this));
      }

      super.recycle();
   }

   /**
    * Dispatches widget commands by id. value carries the extra number that some widgets are built
    * with, and it is cast to the byte message type in cases 5 and 10.
    */
   @Override
   public final void onMove(int command, int value) {
      switch(command) {
      case -1:
         // Back returns to the screen above the parent.
         StaticGuards.showScreen(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
         break;
      case 0:
         // The menu list's title comes from a 16-entry slice of the table.
         ObjectList list = new ObjectList(StaticGuards.decode(getShortTable(), 17, 16, 1461));
         if (getMode(this) == 1) {
            GuardedAccessors.add(list, getExitCommand(this));
            // In mode 1 a null entry follows the close command in the list.
            GuardedAccessors.add(list, null);
         } else if (getMode(this) == 0) {
            // Mode 0 needs a selected track that exists and is not locked. Otherwise the user is
            // sent back with a message, and the break skips opening the menu.
            if (ObjectAccessors.trackAt(ByteReader.selectedIndex()) != null && !GuardedAccessors.isLocked(ObjectAccessors.trackAt(ByteReader.selectedIndex()))) {
               GuardedAccessors.add(list, getExitCommand(this));
               GuardedAccessors.add(list, getHelpCommand(this));
               GuardedAccessors.add(list, getShareCommand(this));
               TrackInfo track = ObjectAccessors.trackAt(ByteReader.selectedIndex());
               // Track kinds 125, 126 and 127 also get the settings and sort commands.
               boolean special = Accessors.kind(track) == 127 || Accessors.kind(track) == 126 || Accessors.kind(track) == 125;
               if (special) {
                  GuardedAccessors.add(list, getSettingsCommand(this));
                  GuardedAccessors.add(list, getSortCommand(this));
               }

               GuardedAccessors.add(list, getInfoCommand(this));
               GuardedAccessors.add(list, getDeleteCommand(this));
               // Kind 127 is the only kind that does not get rename.
               if (Accessors.kind(ObjectAccessors.trackAt(ByteReader.selectedIndex())) != 127) {
                  GuardedAccessors.add(list, getRenameCommand(this));
               }
            } else {
               StaticGuards.showScreen(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
               GuardedAccessors.showMessage(EntryUtil.unavailableMessage());
               break;
            }
         }

         // Any mode other than 0 or 1 reaches here with an empty list.
         StaticGuards.openMenu(Draw.menu(), list, 2, FieldAccessors.settingsLabel(), false, null);
         break;
      case 1:
         // Request type 0 for this item's id, followed by a done message.
         EntryUtil.request(StaticGuards.connection(), (byte)0, Draw.idOf(getItem(this)));
         GuardedAccessors.showMessage(ByteReader.doneMessage());
         break;
      case 2:
         // Request type 13 for this item, then a jump to the home screen with a fresh back widget.
         EntryUtil.request(StaticGuards.connection(), (byte)13, Draw.idOf(getItem(this)));
         ObjectAccessors.open(FieldAccessors.homeScreen(), new Widget(EntryUtil.backLabel(), -1));
         break;
      case 3:
         this.dialog = new ChoiceDialog();
         // The dialog widget carries command 5 and extra 6 (delete uses 7). Registering it as
         // GameState.activeDialog is what lets case 5 later read its input.
         StaticGuards.setupDialog(getDialog(this), StaticGuards.infoTitle(), new Widget(Draw.editLabel(), 5, 6, this), true, Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Draw.editLabel())), ByteReader.infoSuffix())));
         GameState.activeDialog = getDialog(this);
         break;
      case 4:
         this.dialog = new ChoiceDialog();
         StaticGuards.setupDialog(getDialog(this), ScreenHelper.deleteTitle(), new Widget(Draw.editLabel(), 5, 7, this), true, Draw.asString(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(Draw.editLabel())), EntryUtil.deleteSuffix())));
         GameState.activeDialog = getDialog(this);
         break;
      case 5:
         int number;
         try {
            // A parse failure breaks silently, and numbers of 0 or less are never sent.
            number = StaticGuards.parseInt(ScreenHelper.textOf(Draw.inputOf(getDialog(this))));
         } catch (Exception e) {
            break;
         }

         if (number > 0) {
            Accessors.sendInt(StaticGuards.connection(), (byte)value, number);
            GuardedAccessors.showMessage(ScreenHelper.sentMessage());
         }
         break;
      case 6:
         // Sends type 14 with the selected entry's id, then goes home.
         Draw.sendId(StaticGuards.connection(), (byte)14, StaticGuards.idAt(ByteReader.selectedIndex()));
         ObjectAccessors.open(FieldAccessors.homeScreen(), new Widget(EntryUtil.backLabel(), -1));
         break;
      case 7:
         if (ObjectAccessors.trackAt(ByteReader.selectedIndex()) != null && !GuardedAccessors.isLocked(ObjectAccessors.trackAt(ByteReader.selectedIndex()))) {
            // For kind 127 a four-option menu opens. Other unlocked kinds invoke the cancel widget
            // directly. Missing or locked tracks fall through to the message below.
            if (Accessors.kind(ObjectAccessors.trackAt(ByteReader.selectedIndex())) == 127) {
               ObjectList options = new ObjectList(StaticGuards.decode(getShortTable(), 33, 17, 2739));
               GuardedAccessors.add(options, getCancelCommand(this));
               GuardedAccessors.add(options, getSaveCommand(this));
               GuardedAccessors.add(options, getLoadCommand(this));
               GuardedAccessors.add(options, getRefreshCommand(this));
               StaticGuards.openMenu(Draw.menu(), options, 2, FieldAccessors.settingsLabel(), false, null);
            } else {
               Draw.invoke(getCancelCommand(this));
            }
            break;
         }

         StaticGuards.showScreen(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
         GuardedAccessors.showMessage(EntryUtil.unavailableMessage());
         break;
      case 8:
         this.dialog = new ChoiceDialog();
         // Save and load dialogs carry command 10 with extras 16 and 17, so case 10 sends their
         // text under those types.
         StaticGuards.setupDialog(getDialog(this), ScreenHelper.editTitle(), new Widget(StaticGuards.valueLabel(), 10, 16, this), false, Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.valueLabel())), Accessors.decode(getShortTable(), 50, 1, 2814)), StaticGuards.saveSuffix())));
         GameState.activeDialog = getDialog(this);
         break;
      case 9:
         this.dialog = new ChoiceDialog();
         StaticGuards.setupDialog(getDialog(this), ScreenHelper.editTitle(), new Widget(StaticGuards.valueLabel(), 10, 17, this), false, Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.valueLabel())), Accessors.decode(getShortTable(), 51, 1, 1172)), ByteReader.loadSuffix())));
         GameState.activeDialog = getDialog(this);
         break;
      case 10:
         String text = ScreenHelper.textOf(Draw.inputOf(getDialog(this)));
         // A null input text sends nothing and shows no message.
         if (text != null) {
            EntryUtil.sendText(StaticGuards.connection(), (byte)value, text);
            GuardedAccessors.showMessage(ScreenHelper.sentMessage());
         }
         break;
      case 11:
         // The confirmation widget carries command 15, handled below by sending the rename
         // request.
         Accessors.confirm(StaticGuards.dialogHost(), new Widget(ByteReader.renameLabel(), 15, this));
         break;
      case 12:
         // Shares with blank extra fields, then finishes the share at once.
         ObjectAccessors.share(ByteReader.shareTitle(), GuardedAccessors.shareText(), EntryUtil.blank(), EntryUtil.blank(), (byte)0, true);
         ObjectAccessors.finishShare();
         break;
      case 13:
         this.dialog = new ChoiceDialog();
         // The refresh dialog also routes through command 10, with extra 2 as its message type.
         StaticGuards.setupDialog(getDialog(this), ScreenHelper.editTitle(), new Widget(StaticGuards.valueLabel(), 10, 2, this), false, Draw.asString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.valueOf(StaticGuards.valueLabel())), Draw.decode(getShortTable(), 52, 1, 2145)), GuardedAccessors.refreshSuffix())));
         GameState.activeDialog = getDialog(this);
         break;
      case 14:
         // Sort sends type 21 with no payload.
         Draw.send(StaticGuards.connection(), (byte)21);
         GuardedAccessors.showMessage(ScreenHelper.sentMessage());
         break;
      case 15:
         // Sends type 18 with the selected id, then returns to the screen above the parent.
         ObjectAccessors.sendId(StaticGuards.connection(), (byte)18, StaticGuards.idAt(ByteReader.selectedIndex()));
         StaticGuards.showScreen(Draw.parentOf(this), Draw.parentOf(Draw.parentOf(this)));
         break;
      default:
         break;
      }

   }

   /**
    * Key-driven scrolling by one line per press, active only when the viewport has a positive
    * range. For example, with lineHeight 12 and offset 30, the up key sets anchorY to 18.
    */
   @Override
   public final void drawIcons() {
      if (Accessors.maxOffset(getScroll(this)) > 0) {
         // Key state index 2 scrolls up, and index 8 scrolls down in the next branch.
         if (GuardedAccessors.keyStates()[2]) {
            if (ScreenHelper.offsetOf(getScroll(this)) > 0) {
               (getScroll(this)).anchorY = ScreenHelper.offsetOf(getScroll(this)) - ByteReader.lineHeight();
            }

            if (ScreenHelper.offsetOf(getScroll(this)) < 0) {
               (getScroll(this)).anchorY = 0;
            }

            // Releasing the key makes each press move one line, not one line per frame.
            Accessors.releaseKey(2);
         } else if (GuardedAccessors.keyStates()[8]) {
            // The downward step is applied only while the offset is still below the maximum, and
            // the following test clamps the anchor to maxOffset.
            if (ScreenHelper.offsetOf(getScroll(this)) < Accessors.maxOffset(getScroll(this))) {
               (getScroll(this)).anchorY = ScreenHelper.offsetOf(getScroll(this)) + ByteReader.lineHeight();
            }

            if (ScreenHelper.offsetOf(getScroll(this)) > Accessors.maxOffset(getScroll(this))) {
               (getScroll(this)).anchorY = Accessors.maxOffset(getScroll(this));
            }

            Accessors.releaseKey(2);
         }
      }

      super.drawIcons();
   }

   /**
    * Key devices scroll through drawIcons, so only pointer devices update the popup here.
    */
   @Override
   public final void updateBadges() {
      if (EntryUtil.hasPointer()) {
         // Pointer devices drag the popup's kinetic scroll state.
         FieldAccessors.updateTouch(getPopup(this));
      }

      super.updateBadges();
   }

   // Static accessors; each yields its value only while its guard is in range.
   public static int getFooterHeight(Object target) {
      return ByteReader.readerState() > 0 ? 0 : ((ItemScreen)target).footerHeight;
   }

   public static Widget getRefreshCommand(Object target) {
      return StringDecoder.decoderState() > 0 ? null : ((ItemScreen)target).refreshCommand;
   }

   public static Widget getInfoCommand(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).infoCommand : null;
   }

   public static int getTop(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).top : 0;
   }

   public static Widget getSaveCommand(Object target) {
      return Accessors.accessState() >= 0 ? ((ItemScreen)target).saveCommand : null;
   }

   public static Widget getCancelCommand(Object target) {
      return StaticGuards.guardState() >= 0 ? ((ItemScreen)target).cancelCommand : null;
   }

   /**
    * The mode is returned only while helperState is negative. Otherwise onMove sees mode 0.
    */
   public static byte getMode(Object target) {
      return ScreenHelper.helperState() < 0 ? ((ItemScreen)target).mode : 0;
   }

   public static String[] getTitleLines(Object target) {
      return FieldAccessors.fieldState() > 0 ? ((ItemScreen)target).titleLines : null;
   }

   /**
    * Unlike the other accessors, the target here is an Image. A 0 result fails the three-frame
    * test in paint, so the image is drawn whole.
    */
   public static int getImageHeight(Object target) {
      return Draw.drawState() >= 0 ? ImageAsset.heightOf((Image)target) : 0;
   }

   public static int getHeight(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).height : 0;
   }

   public static Widget getHelpCommand(Object target) {
      return ByteReader.readerState() > 0 ? null : ((ItemScreen)target).helpCommand;
   }

   /**
    * Does nothing while guardState is negative, leaving the previous size and position in place.
    */
   public static void resizeItem(Object target, int size) {
      if (StaticGuards.guardState() >= 0) {
         ((ItemScreen)target).resize(size);
      }
   }

   public static Viewport getScroll(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).scroll : null;
   }

   public static Widget getOpenCommand(Object target) {
      return EntryUtil.entryState() > 0 ? null : ((ItemScreen)target).openCommand;
   }

   public static Widget getSortCommand(Object target) {
      return EntryUtil.entryState() > 0 ? null : ((ItemScreen)target).sortCommand;
   }

   public static Widget getShareCommand(Object target) {
      return FieldAccessors.fieldState() >= 0 ? ((ItemScreen)target).shareCommand : null;
   }

   public static Widget getDeleteCommand(Object target) {
      return Draw.drawState() > 0 ? ((ItemScreen)target).deleteCommand : null;
   }

   public static ChoiceDialog getDialog(Object target) {
      return FieldAccessors.fieldState() >= 0 ? ((ItemScreen)target).dialog : null;
   }

   public static TrackInfo getItem(Object target) {
      return GuardedAccessors.guardedState() >= 0 ? ((ItemScreen)target).item : null;
   }

   public static Widget getSettingsCommand(Object target) {
      return StringDecoder.decoderState() < 0 ? ((ItemScreen)target).settingsCommand : null;
   }

   public static Widget getLoadCommand(Object target) {
      return StringDecoder.decoderState() < 0 ? ((ItemScreen)target).loadCommand : null;
   }

   public static byte[] getAnimFrames(Object target) {
      return FieldAccessors.fieldState() >= 0 ? ((ItemScreen)target).animFrames : null;
   }

   public static int getWidth(Object target) {
      return ByteReader.readerState() <= 0 ? ((ItemScreen)target).width : 0;
   }

   /**
    * The only accessor with no target, because the table is static.
    */
   public static short[] getShortTable() {
      return ScreenHelper.helperState() <= 0 ? shortTable : null;
   }

   public static int getLeft(Object target) {
      return FieldAccessors.fieldState() > 0 ? ((ItemScreen)target).left : 0;
   }

   /**
    * layout runs only while guardedState is strictly positive. Otherwise the wrapped lines and
    * popup keep their previous values, which are null before the first layout.
    */
   public static void callLayout(Object target) {
      if (GuardedAccessors.guardedState() > 0) {
         ((ItemScreen)target).layout();
      }
   }

   /**
    * The check is reversed compared with most accessors: the lines are returned only while
    * entryState is negative.
    */
   public static String[] getSubtitleLines(Object target) {
      return EntryUtil.entryState() >= 0 ? null : ((ItemScreen)target).subtitleLines;
   }

   public static Widget getExitCommand(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).exitCommand : null;
   }

   public static byte getAnimStep(Object target) {
      return ScreenHelper.helperState() < 0 ? ((ItemScreen)target).animStep : 0;
   }

   public static Widget getRenameCommand(Object target) {
      return ByteReader.readerState() <= 0 ? ((ItemScreen)target).renameCommand : null;
   }

   /**
    * Returns the popup only while readerState is negative. recycle and updateBadges pass the
    * result straight on.
    */
   public static BallState getPopup(Object target) {
      return ByteReader.readerState() < 0 ? ((ItemScreen)target).popup : null;
   }

   public static Widget getBackCommand(Object target) {
      return Draw.drawState() >= 0 ? ((ItemScreen)target).backCommand : null;
   }
}
