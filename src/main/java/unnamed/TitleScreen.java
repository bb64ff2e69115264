/*
 * Runs a title and login screen: the constructor sizes a panel from the screen dimensions, creates
 * two text-input fields and a set of labelled widgets, then positions them through layoutButtons.
 * A per-instance screenMode chooses what is shown: updateMode fills the left and centre slots,
 * paint draws the mode's widgets, and onMove and onScroll act on numbered commands. Static fields
 * hold saved credentials, timers and byte tags, which initStaticState fills and clearStaticState
 * empties. Displayed text comes from strTable through decoder calls given a start offset, a length
 * and a key. Private fields are read through static accessors that return the field only while a
 * global guard value is in range.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.UiHelper;

/**
 * Overrides MenuScreen's paint, input and lifecycle hooks; most of the overrides finish by calling
 * the superclass version, except onScroll, recycle and updateMode.
 */
public final class TitleScreen extends MenuScreen {
   private Widget backButton;
   private Widget animationBox;
   private Widget shadowSprite;
   private Widget helpButton;
   private Widget soundButton;
   private Widget hintLabel;
   private Widget statusLabel;
   private Widget helpLabel;
   /**
    * Vertical base of the input panel on large screens; only the large-screen branch of the
    * constructor sets it, so it stays 0 on small screens.
    */
   private int panelY;
   /**
    * Set by layoutButtons to 160, or 140 on small screens, and used as the width of each menu item
    * drawn there.
    */
   private int panelWidth;
   private int panelHeight;
   /**
    * Cleared by recycle while the list key is held; paint draws the logo and the mode's widgets
    * only while this is true.
    */
   private boolean active = true;
   /**
    * 0 shows the menu items, 1 shows the input form and 2 empties both slots; onScroll command 2
    * and reset set it to 0, onMove command 5 sets it to 1.
    */
   public int screenMode = 0;
   /**
    * 10 on screens under 240 pixels high while topY is computed; the constructor then sets it to
    * -15, and updateMode sets it back to 10.
    */
   private int offsetY = 0;
   private int spacing = 10;
   /**
    * Height of the form area, computed by layoutButtons and used both for item placement and for
    * the frame paint draws in mode 1.
    */
   private int rowY;
   /**
    * Width of the input panel; the constructor never leaves it below 130.
    */
   private int halfWidth;
   /**
    * Top edge of the panel on small screens, kept at least 160 pixels above the bottom of the
    * screen where possible.
    */
   private int topY;
   /**
    * Title text wrapped to the panel width minus 20, rebuilt by the constructor and by
    * setupLabels.
    */
   private String[] labels;
   private Widget logoLabel;
   private Widget footerLabel;
   private Widget serverLabel;
   private Widget topButton;
   private Widget bottomButton;
   private Widget versionLabel;
   public static boolean enabled;
   /**
    * Both input fields are created anew by every constructor call, replacing any earlier
    * instance's fields.
    */
   public static TextInputScreen playButton;
   public static TextInputScreen exitButton;
   /**
    * Copies of the two field texts, written by loadAccount and by readSavedLogin when the stored
    * name passes its check.
    */
   public static String savedUser;
   public static String savedPass;
   /**
    * Kept between 0 and 20 by recycle and reset to 0 when the form mode starts.
    */
   public static int animFrame;
   /**
    * 1 after initStaticState and 0 after clearStaticState.
    */
   public static byte state;
   public static ImageAsset session;
   public static String lastMessage;
   public static String statusText;
   /**
    * Filled by reset from a two-unit read of the reader.
    */
   public static int pingTimer;
   /**
    * Result of pickMode on the font and exit label, computed once per constructor call.
    */
   public static int centerX;
   /**
    * Fixed byte sequences set by initStaticState; clearStaticState sets them to null, so they hold
    * values only between those two calls.
    */
   public static byte[] modTag;
   public static byte[] separator;
   public static byte[] authorTag;
   public static byte[] spaceTag;
   public static byte[] titleBytes;
   private static boolean initialized;
   /**
    * Packed text data; each decode call reads a run of entries from a start offset with a key, so
    * (0, 2, 2636) reads the first two entries. It is reachable only through getStrTable, which
    * returns null unless the menu mode is negative.
    */
   private static final short[] strTable = new short[]{(short)2563, (short)2567, (short)1057, (short)1083, (short)416, (short)455, (short)481, (short)493, (short)485, (short)978, (short)985, (short)991, (short)991, (short)966, (short)1360, (short)1372, (short)1358, (short)1353, (short)1368, (short)1359, (short)1408, (short)1436, (short)1436, (short)1432, (short)1490, (short)1479, (short)1479, (short)1408, (short)1409, (short)1421, (short)1432, (short)1435, (short)1409, (short)1415, (short)1414, (short)1412, (short)1409, (short)1414, (short)1421, (short)1478, (short)1419, (short)1415, (short)1413, (short)1479, (short)1435, (short)1434, (short)1438, (short)1409, (short)1432, (short)1498, (short)1479, (short)970, (short)1007, (short)942, (short)1002, (short)993, (short)999, (short)942, (short)999, (short)1022, (short)942, (short)1018, (short)998, (short)1007, (short)992, (short)998, (short)942, (short)1005, (short)993, (short)992, (short)1001, (short)723, (short)3069, (short)1779, (short)1110, (short)1104, (short)1094, (short)1105, (short)1148, (short)1107, (short)1090, (short)1104, (short)1104, (short)1416, (short)1426, (short)1448, (short)1423, (short)1413, (short)1412, (short)1433, (short)1458, (short)1412, (short)1427, (short)1431, (short)1412, (short)1427, (short)920, (short)926, (short)904, (short)927, (short)946, (short)925, (short)908, (short)926, (short)926, (short)2927, (short)2922, (short)2925, (short)2915, (short)2924, (short)2928, (short)2917, (short)2929, (short)2928, (short)2923, (short)2591, (short)2565, (short)1077, (short)1071, (short)1788, (short)1766, (short)894, (short)894, (short)894, (short)911, (short)917, (short)1457, (short)1451, (short)943, (short)949, (short)2765, (short)2775, (short)931, (short)931, (short)931, (short)729, (short)707, (short)1789, (short)1767, (short)1753, (short)1757, (short)3172, (short)3198, (short)3140, (short)3171, (short)3177, (short)3176, (short)3189, (short)3166, (short)3176, (short)3199, (short)3195, (short)3176, (short)3199, (short)2086, (short)2080, (short)2102, (short)2081, (short)2060, (short)2083, (short)2098, (short)2080, (short)2080, (short)1235, (short)592, (short)2048, (short)2067, (short)2052, (short)2053, (short)2079, (short)2073, (short)2072, (short)2124, (short)2134, (short)1994, (short)2001, (short)1997, (short)1954, (short)2000, (short)1991, (short)1999, (short)1997, (short)1990, (short)1954, (short)1985, (short)1997, (short)1990, (short)1991, (short)1954, (short)2029, (short)2020, (short)1954, (short)1994, (short)2027, (short)2023, (short)2028, (short)2032, (short)2027, (short)2017, (short)2025, (short)2278, (short)2298, (short)2298, (short)2302, (short)2228, (short)2209, (short)2209, (short)2277, (short)2301, (short)2287, (short)2298, (short)2300, (short)2279, (short)2287, (short)2273, (short)2272, (short)2274, (short)2279, (short)2272, (short)2283, (short)2208, (short)2279, (short)2272, (short)2282, (short)2273, (short)2272, (short)2287, (short)2281, (short)2287, (short)2208, (short)2285, (short)2273, (short)2275, (short)2209, (short)2280, (short)2273, (short)2300, (short)2299, (short)2275, (short)2209, (short)2287, (short)2302, (short)2302, (short)2209, (short)2279, (short)2272, (short)2282, (short)2283, (short)2294, (short)2208, (short)2302, (short)2278, (short)2302, (short)2225, (short)2280, (short)2273, (short)2300, (short)2227, (short)2283, (short)2296, (short)2283, (short)2272, (short)2298, (short)2216, (short)2282, (short)2273, (short)2227, (short)2285, (short)2278, (short)2287, (short)2272, (short)2281, (short)2283, (short)2302, (short)2287, (short)2301, (short)2301, (short)316, (short)288, (short)288, (short)292, (short)366, (short)379, (short)379, (short)306, (short)315, (short)294, (short)289, (short)313, (short)378, (short)319, (short)314, (short)317, (short)307, (short)316, (short)288, (short)309, (short)307, (short)305, (short)315, (short)314, (short)312, (short)317, (short)314, (short)305, (short)378, (short)311, (short)315, (short)313, (short)379, (short)309, (short)292, (short)292, (short)379, (short)317, (short)314, (short)304, (short)305, (short)300, (short)378, (short)292, (short)316, (short)292, (short)363, (short)306, (short)315, (short)294, (short)361, (short)305, (short)290, (short)305, (short)314, (short)288, (short)370, (short)304, (short)315, (short)361, (short)294, (short)305, (short)295, (short)305, (short)288, (short)292, (short)309, (short)295, (short)295, (short)370, (short)312, (short)309, (short)314, (short)307, (short)361, (short)305, (short)314, (short)1214, (short)1186, (short)1186, (short)1190, (short)1260, (short)1273, (short)1273, (short)1213, (short)1208, (short)1215, (short)1201, (short)1214, (short)1186, (short)1207, (short)1208, (short)1202, (short)1211, (short)1207, (short)1201, (short)1215, (short)1205, (short)1272, (short)1205, (short)1209, (short)1211, (short)1273, (short)1200, (short)1209, (short)1188, (short)1187, (short)1211, (short)1273, (short)1207, (short)1190, (short)1190, (short)1273, (short)1215, (short)1208, (short)1202, (short)1203, (short)1198, (short)1272, (short)1190, (short)1214, (short)1190, (short)1257, (short)1200, (short)1209, (short)1188, (short)1259, (short)1203, (short)1184, (short)1203, (short)1208, (short)1186, (short)1264, (short)1202, (short)1209, (short)1259, (short)1188, (short)1203, (short)1189, (short)1203, (short)1186, (short)1190, (short)1207, (short)1189, (short)1189, (short)777, (short)789, (short)789, (short)785, (short)859, (short)846, (short)846, (short)775, (short)782, (short)787, (short)788, (short)780, (short)847, (short)778, (short)783, (short)776, (short)774, (short)777, (short)789, (short)768, (short)774, (short)772, (short)782, (short)783, (short)781, (short)776, (short)783, (short)772, (short)847, (short)770, (short)782, (short)780, (short)846, (short)768, (short)785, (short)785, (short)846, (short)776, (short)783, (short)773, (short)772, (short)793, (short)847, (short)785, (short)777, (short)785, (short)862, (short)775, (short)782, (short)787, (short)860, (short)772, (short)791, (short)772, (short)783, (short)789, (short)839, (short)773, (short)782, (short)860, (short)787, (short)772, (short)786, (short)772, (short)789, (short)785, (short)768, (short)786, (short)786, (short)839, (short)781, (short)768, (short)783, (short)774, (short)860, (short)786, (short)789, (short)782, (short)787, (short)772, (short)312, (short)290, (short)285, (short)318, (short)294, (short)277, (short)308, (short)295, (short)312, (short)306, (short)308, (short)1365, (short)1981, (short)1953, (short)1953, (short)1957, (short)2031, (short)2042, (short)2042, (short)1953, (short)1968, (short)1972, (short)1976, (short)1978, (short)1975, (short)1980, (short)2043, (short)1974, (short)1978, (short)1976, (short)2042, (short)1953, (short)1968, (short)1959, (short)1976, (short)1958, (short)2043, (short)1981, (short)1953, (short)1976, (short)2458, (short)2457, (short)2453, (short)2455, (short)2458, (short)2473, (short)2437, (short)2451, (short)2436, (short)2432, (short)2451, (short)2436, (short)2297, (short)2303, (short)2281, (short)2302, (short)2259, (short)2300, (short)2285, (short)2303, (short)2303, (short)2277, (short)2275, (short)2293, (short)2274, (short)2255, (short)2272, (short)2289, (short)2275, (short)2275};

   static {
      // Runs once when the class loads, before any instance exists; the guard setup comes before
      // the class-specific init call.
      StaticGuards.init(22);
      Accessors.initTitleScreen();
   }

   public TitleScreen() {
      // On short screens the offset is applied before topY is computed, so it shifts the panel
      // down by 10.
      if (StaticGuards.screenHeight() < 240) {
         this.offsetY = 10;
      }

      // Example: a view height of 300 with offset 0 gives topY 270.
      this.topY = Draw.viewHeight() - 30 + getOffsetY(this);
      // Keeps 160 pixels below the panel: with screen height 320 and topY 270 the gap is 50, so
      // topY becomes 320 - 160 + 0 + 20 = 180.
      if (StaticGuards.screenHeight() - getTopY(this) < 160) {
         this.topY = StaticGuards.screenHeight() - 160 + getOffsetY(this) + 20;
      }

      // Large screens take a fixed width and a panel base 50 pixels above the view bottom; small
      // screens use half the reported width.
      if (EntryUtil.isLargeScreen()) {
         this.halfWidth = ImageBank.screenWidth() + 40;
         this.spacing = 10;
         this.panelY = Draw.viewHeight() - 50;
      } else {
         this.halfWidth = EntryUtil.getWidth() / 2;
      }

      centerX = EntryUtil.pickMode(ByteReader.getFontA(), ByteReader.getExitLabel());
      // enabled is static and is only ever set back to true by initStaticState, so once any of
      // these checks clears it, later instances keep it cleared.
      if (Draw.isFlagSet() || ImageBank.isDemo()) {
         enabled = false;
      }

      if (ByteReader.getIndexTable()[GuardedAccessors.getSlotIndex()] != 0) {
         enabled = false;
      }

      // Minimum width: with a reported width of 200 the half width is 100, below 130, so it is
      // replaced by screenWidth()/2 + 130.
      if (getHalfWidth(this) < 130) {
         this.halfWidth = ImageBank.screenWidth() / 2 + 130;
      }

      // Both fields share one x; the first sits one and a half spacings below the panel top (15
      // pixels with spacing 10) and the second a further spacing plus the first field's input
      // height lower. Large screens use panelY as the top and pass an extra 40 to the second
      // field, small screens use topY.
      if (EntryUtil.isLargeScreen()) {
         playButton = new TextInputScreen(ImageBank.screenWidth() - getHalfWidth(this) / 2 + 15, getPanelY(this) + getSpacing(this) + getSpacing(this) / 2, getHalfWidth(this) - 30);
         exitButton = new TextInputScreen(ImageBank.screenWidth() - getHalfWidth(this) / 2 + 15, getPanelY(this) + (getSpacing(this) << 1) + getSpacing(this) / 2 + Accessors.getInputHeight(Draw.keyMain()), getHalfWidth(this) - 30, 40);
      } else {
         playButton = new TextInputScreen(ImageBank.screenWidth() - getHalfWidth(this) / 2 + 15, getTopY(this) + getSpacing(this) + getSpacing(this) / 2, getHalfWidth(this) - 30);
         exitButton = new TextInputScreen(ImageBank.screenWidth() - getHalfWidth(this) / 2 + 15, getTopY(this) + (getSpacing(this) << 1) + getSpacing(this) / 2 + Accessors.getInputHeight(Draw.keyMain()), getHalfWidth(this) - 30);
      }

      // Sets the strings of both key fields, puts the second field into input mode 2, and on small
      // screens flags the main field.
      EntryUtil.setStrings(Draw.keyMain(), GuardedAccessors.getStatusKey());
      EntryUtil.setStrings(ByteReader.getKeyTwo(), EntryUtil.getNone());
      StaticGuards.setInputMode(ByteReader.getKeyTwo(), 2);
      if (!EntryUtil.isLargeScreen()) {
         EntryUtil.setFlag(Draw.keyMain(), true);
      }

      // Widgets with values 0 to 4 are built without this screen as an argument; the later ones
      // take it, and their numbers 5, 6, 7, 8, 9, 23 and -1 are the same values onMove switches
      // on.
      this.logoLabel = new Widget(Accessors.getLabelA(), 0);
      this.topButton = new Widget(StaticGuards.emptyText(), 1);
      this.bottomButton = new Widget(StaticGuards.emptyText(), 1);
      this.animationBox = new Widget(ByteReader.decodeSpanA(getStrTable(), 0, 2, 2636), 2);
      this.shadowSprite = new Widget(ByteReader.getFieldCaption(), 3);
      this.versionLabel = new Widget(Accessors.getLabelA(), 4);
      this.backButton = new Widget(EntryUtil.getFallback(), 5, this);
      // Server label text is the prefix, a decoded piece and the first key of the current slot;
      // updateLabels rebuilds it in the same way when it differs.
      this.serverLabel = new Widget(Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getPrefixText())), Accessors.decodeLabel(getStrTable(), 2, 2, 1051)), ByteReader.getKeyArray()[GuardedAccessors.getSlotIndex()][0])), 6, this);
      this.helpButton = new Widget(Draw.getLabelD(), 7, this);
      this.soundButton = new Widget(GuardedAccessors.getSoundLabel(), 8, this);
      this.hintLabel = new Widget(Draw.getHintText(), 9, this);
      this.statusLabel = new Widget(ByteReader.getExitLabel(), 23, this);
      this.footerLabel = new Widget(Draw.buildString(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(StaticGuards.getVersionText())), FieldAccessors.decodeChunk(getStrTable(), 4, 5, 384))), -1, this);
      // Assigned after topY and the field positions are already computed, so those keep the
      // earlier adjustment.
      if (StaticGuards.screenHeight() < 240) {
         this.offsetY = -15;
      }

      this.labels = GuardedAccessors.splitLines(ImageBank.getTitleData(), Draw.getTitleKey(), getHalfWidth(this) - 20);
      // Positions the widgets now that the sizes above are fixed; the boolean is passed through
      // but layoutButtons does not read it.
      relayout(this, false);
   }

   // Static-initialiser hook, reached through Accessors.initTitleScreen().
   public static void ensureInitialized() {
      // Delegates straight to initStaticState.
      initStaticState();
   }

   /**
    * Restores the static defaults: enabled, blank saved credentials, animation frame 0, state 1,
    * no status text and a zero ping timer, plus the byte tags.
    */
   public static void initStaticState() {
      initialized = true;
      enabled = true;
      savedUser = EntryUtil.blankText();
      savedPass = EntryUtil.blankText();
      animFrame = 0;
      state = (byte)1;
      statusText = null;
      pingTimer = 0;
      modTag = new byte[]{(byte)77, (byte)79, (byte)68, (byte)0};
      separator = new byte[]{(byte)32};
      authorTag = new byte[]{(byte)66, (byte)89, (byte)32, (byte)78, (byte)79, (byte)86, (byte)65, (byte)0, (byte)0, (byte)0, (byte)0};
      spaceTag = new byte[]{(byte)32};
      titleBytes = new byte[]{(byte)75, (byte)110, (byte)105, (byte)103, (byte)104, (byte)116, (byte)32, (byte)65, (byte)103, (byte)101, (byte)32, (byte)79, (byte)110, (byte)108, (byte)105, (byte)110, (byte)101, (byte)32, (byte)50, (byte)50, (byte)48, (byte)32};
   }

   /**
    * Sets every static field of the class to null, false or zero, including the two input fields;
    * initStaticState must run before the static state is used again.
    */
   public static void clearStaticState() {
      initialized = false;
      enabled = false;
      playButton = null;
      exitButton = null;
      savedUser = null;
      savedPass = null;
      animFrame = 0;
      state = (byte)0;
      session = null;
      lastMessage = null;
      statusText = null;
      pingTimer = 0;
      centerX = 0;
      modTag = null;
      separator = null;
      authorTag = null;
      spaceTag = null;
      titleBytes = null;
   }

   /**
    * Reached only through showDialogIfReady. The first branch is taken when the normalized
    * main-field text is the same object as one decoded text and the second field matches another;
    * it sets a config text and shows a notice. Any other input goes to a message built from the
    * build text and three one-entry decoded texts.
    */
   private static void showDialog(String msg, String heading) {
      if (UiHelper.normalize(UiHelper.getText(Draw.keyMain())) == GuardedAccessors.decodeSpan(getStrTable(), 9, 5, 950) && FieldAccessors.matchesText(UiHelper.getText(ByteReader.getKeyTwo()), Draw.getTextAt(getStrTable(), 14, 6, 1341))) {
         GameState.configText = Accessors.decodeLabel(getStrTable(), 20, 31, 1512);
         GuardedAccessors.showNotice(Draw.getTextAt(getStrTable(), 51, 20, 910));
      } else {
         FieldAccessors.showMessage(StaticGuards.getHelpKey(), msg, heading, ByteReader.getBuildText(), Accessors.decodeLabel(getStrTable(), 71, 1, 739), StaticGuards.decodeText(getStrTable(), 72, 1, 3021), StringDecoder.decodeFirst(getStrTable(), 73, 1, 1731), -1, (byte)-1);
         // A null menu index or fallback label adds a second message with code 61 under the same
         // help key.
         if (Draw.getMenuIndex() == null || EntryUtil.getFallback() == null) {
            StaticGuards.showMessageCode(StaticGuards.getHelpKey(), (byte)61);
         }
      }

   }

   /**
    * Computes rowY, clamps two anchor rows to the screen, then places the widgets for the large or
    * small layout.
    */
   private void layoutButtons(boolean first) {
      // Example: input height 20 and spacing 10 give 40 + 40 = 80; on a small screen with view
      // height 320 this becomes 80 + 40 = 120.
      this.rowY = (Accessors.getInputHeight(Draw.keyMain()) << 1) + (getSpacing(this) << 2);
      if (EntryUtil.isLargeScreen()) {
         this.rowY = getRowY(this) + (Accessors.getIconSize() + 3);
      } else {
         this.rowY = getRowY(this) + Draw.viewHeight() / 8;
      }

      // Anchor row below the small-screen panel: topY 180, rowY 120, icon size 20 and spacing 10
      // give 180 + 120 - 10 - 10 = 280. The check below keeps half an icon inside the screen.
      int by = getTopY(this) + getRowY(this) - Accessors.getIconSize() / 2 - getSpacing(this);
      if (Accessors.getIconSize() / 2 + by > StaticGuards.screenHeight()) {
         by = StaticGuards.screenHeight() - Accessors.getIconSize() / 2;
      }

      // Same computation as the row above but from panelY, so it is the anchor used by the
      // large-screen layout.
      int lx = getPanelY(this) + getRowY(this) - Accessors.getIconSize() / 2 - getSpacing(this);
      if (Accessors.getIconSize() / 2 + lx > StaticGuards.screenHeight()) {
         lx = StaticGuards.screenHeight() - Accessors.getIconSize() / 2;
      }

      this.panelWidth = 160;
      this.panelHeight = 25;
      // Large layout: the animation box sits left of centre, the help button at the right edge of
      // the second field, and the bottom button right of centre. Version, logo and top labels
      // share one position 80 above the anchor, with the back label 35 lower and the server label
      // 35 below that.
      if (EntryUtil.isLargeScreen()) {
         EntryUtil.drawLabel(getAnimationBox(this), ImageBank.screenWidth() - Draw.getFontHeight() / 2 - 5, lx, null, UiHelper.getLabelOf(getAnimationBox(this)));
         int textX = Draw.measure(ByteReader.getKeyTwo());
         int textWidth = Draw.measureWidth(ByteReader.getKeyTwo());
         int halfFont = Draw.measureFont(StaticGuards.fontHeight()) / 2;
         EntryUtil.drawLabel(getHelpButton(this), textX + textWidth - halfFont - 10, lx - 37, StaticGuards.fontHeight(), UiHelper.getLabelOf(getHelpButton(this)));
         Accessors.setAlign(getHelpButton(this), StaticGuards.fontHeight(), 2, 0);
         EntryUtil.drawLabel(getBottomButton(this), ImageBank.screenWidth() + Draw.getFontHeight() / 2 + 5, lx, null, UiHelper.getLabelOf(getBottomButton(this)));
         FieldAccessors.drawMenuItem(getVersionLabel(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 80, null, UiHelper.getLabelOf(getVersionLabel(this)), getPanelWidth(this), getPanelHeight(this));
         FieldAccessors.drawMenuItem(getLogoLabel(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 80, null, UiHelper.getLabelOf(getLogoLabel(this)), getPanelWidth(this), getPanelHeight(this));
         FieldAccessors.drawMenuItem(getTopButton(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 80, null, UiHelper.getLabelOf(getTopButton(this)), getPanelWidth(this), getPanelHeight(this));
         FieldAccessors.drawMenuItem(getBackButton(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 45, null, UiHelper.getLabelOf(getBackButton(this)), getPanelWidth(this), getPanelHeight(this));
         FieldAccessors.drawMenuItem(getServerLabel(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 10, null, UiHelper.getLabelOf(getServerLabel(this)), getPanelWidth(this), getPanelHeight(this));
      } else {
         // Small layout draws only the back and server items, at 60 and 20 above the anchor and
         // with a narrower width.
         this.panelWidth = 140;
         FieldAccessors.drawMenuItem(getBackButton(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 60, null, UiHelper.getLabelOf(getBackButton(this)), getPanelWidth(this), getPanelHeight(this));
         FieldAccessors.drawMenuItem(getServerLabel(this), ImageBank.screenWidth() - getPanelWidth(this) / 2, by - 20, null, UiHelper.getLabelOf(getServerLabel(this)), getPanelWidth(this), getPanelHeight(this));
      }

   }

   /**
    * Writes both field texts into an in-memory stream and hands the bytes to sendBytes under a
    * decoded key; any failure is swallowed, so nothing is stored and no error is raised.
    */
   public static void saveSettings() {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(stream);

      try {
         Draw.writeKey(out, UiHelper.getText(Draw.keyMain()));
         Draw.writeKey(out, UiHelper.getText(ByteReader.getKeyTwo()));
         ByteReader.sendBytes(Draw.getTextAt(getStrTable(), 74, 9, 1059), UiHelper.getBytes(stream));
         Accessors.flushStream(out);
      } catch (Exception e) {
      }

   }

   /**
    * Stores a single byte holding the current slot index under a decoded key, ignoring failures.
    */
   public static void writeFlag() {
      try {
         ByteReader.sendBytes(UiHelper.decodeKey(getStrTable(), 83, 13, 1505), new byte[]{GuardedAccessors.getSlotIndex()});
      } catch (Exception e) {
      }

   }

   /**
    * Missing data leaves everything unchanged; read errors propagate to the caller.
    */
   public static void readSavedLogin() throws IOException {
      byte[] bytes = ImageBank.loadBytes(FieldAccessors.decodeChunk(getStrTable(), 96, 9, 1005));
      if (bytes != null) {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
         ImageBank.setValue(Draw.keyMain(), Accessors.readString(in));
         ImageBank.setValue(ByteReader.getKeyTwo(), Accessors.readString(in));
         String tmp = UiHelper.getText(Draw.keyMain());
         // Only the first 10 characters are compared: a 14-character name is cut to 10, a
         // 6-character one is compared whole.
         if (ByteReader.lengthOf(tmp) >= 10) {
            tmp = ByteReader.substringOf(tmp, 0, 10);
         }

         // On a match the stored pair moves into savedUser and savedPass and both fields are
         // blanked, so the credentials no longer show in the form.
         if (StaticGuards.compareText(tmp, Draw.getTextAt(getStrTable(), 105, 10, 2820)) == 0) {
            savedUser = UiHelper.getText(Draw.keyMain());
            savedPass = UiHelper.getText(ByteReader.getKeyTwo());
            ImageBank.setValue(Draw.keyMain(), EntryUtil.blankText());
            ImageBank.setValue(ByteReader.getKeyTwo(), EntryUtil.blankText());
         }
      }

   }

   /**
    * Builds one widget per item name with command 24 and the item's index as its argument, which
    * onMove case 24 turns into a level choice of 0, 1 or 2.
    */
   private void buildButtons() {
      ObjectList r = new ObjectList();

      for(int i = 0; i < Draw.getItemNames().length; ++i) {
         GuardedAccessors.addToList(r, new Widget(Draw.getItemNames()[i], 24, i, this));
      }

      Accessors.showChoices(Draw.keyList(), r, 2, GuardedAccessors.getListTitle(), false, null);
   }

   /**
    * Rewrites labels only when the current label differs from the computed one, so repeated calls
    * with unchanged input leave the widgets alone.
    */
   private void updateLabels() {
      if (UiHelper.getLabelOf(getServerLabel(this)) != Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getPrefixText())), EntryUtil.decodeRange(getStrTable(), 115, 2, 2597)), ByteReader.getKeyArray()[GuardedAccessors.getSlotIndex()][0]))) {
         getServerLabel(this).label = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getPrefixText())), StaticGuards.decodeText(getStrTable(), 117, 2, 1039)), ByteReader.getKeyArray()[GuardedAccessors.getSlotIndex()][0]));
      }

      // On large screens, typing in the main field clears the back label and shows the name in the
      // logo and version labels; an empty field shows either the empty label (when a stored user
      // exists) or the fallback label.
      if (EntryUtil.isLargeScreen()) {
         if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 0) {
            if (UiHelper.getLabelOf(getBackButton(this)) != GuardedAccessors.getEmptyLabel()) {
               getBackButton(this).label = GuardedAccessors.getEmptyLabel();
            }

            // Names longer than 13 characters are cut to their first 12 and wrapped in two decoded
            // pieces; a 14-character name shows its first 12. A name matching the compare text
            // shows empty text instead.
            if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 13) {
               String o;
               if (!FieldAccessors.matchesText(UiHelper.getText(Draw.keyMain()), EntryUtil.getCompareText())) {
                  o = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getLabelA())), StringDecoder.decodeFirst(getStrTable(), 119, 2, 1734)), ByteReader.substringOf(UiHelper.getText(Draw.keyMain()), 0, 12)), StaticGuards.decodeText(getStrTable(), 121, 3, 848)));
               } else {
                  o = StaticGuards.emptyText();
               }

               if (UiHelper.getLabelOf(getLogoLabel(this)) != o) {
                  getLogoLabel(this).label = o;
               }

               if (UiHelper.getLabelOf(getVersionLabel(this)) != o) {
                  getVersionLabel(this).label = o;
               }
            } else if (UiHelper.getLabelOf(getLogoLabel(this)) != Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getLabelA())), StaticGuards.decodeText(getStrTable(), 124, 2, 949)), UiHelper.getText(Draw.keyMain())))) {
               getLogoLabel(this).label = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getLabelA())), StaticGuards.decodeText(getStrTable(), 126, 2, 1419)), UiHelper.getText(Draw.keyMain())));
               getVersionLabel(this).label = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getLabelA())), UiHelper.decodeKey(getStrTable(), 128, 2, 917)), UiHelper.getText(Draw.keyMain())));
            }
         } else if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
            if (UiHelper.getLabelOf(getBackButton(this)) != GuardedAccessors.getEmptyLabel()) {
               getBackButton(this).label = GuardedAccessors.getEmptyLabel();
            }
         } else if (UiHelper.getLabelOf(getBackButton(this)) != EntryUtil.getFallback()) {
            getBackButton(this).label = EntryUtil.getFallback();
         }
      } else if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 0) {
         if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 8) {
            String o = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(GuardedAccessors.getStatusKey())), GuardedAccessors.decodeSpan(getStrTable(), 130, 2, 2807)), ByteReader.substringOf(UiHelper.getText(Draw.keyMain()), 0, 8)), ByteReader.decodeSpanA(getStrTable(), 132, 3, 909)));
            if (UiHelper.getLabelOf(getBackButton(this)) != o) {
               getBackButton(this).label = o;
            }
         } else if (UiHelper.getLabelOf(getBackButton(this)) != Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(GuardedAccessors.getStatusKey())), FieldAccessors.decodeChunk(getStrTable(), 135, 2, 739)), UiHelper.getText(Draw.keyMain())))) {
            getBackButton(this).label = Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(GuardedAccessors.getStatusKey())), EntryUtil.decodeRange(getStrTable(), 137, 2, 1735)), UiHelper.getText(Draw.keyMain())));
         }
      } else if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
         if (UiHelper.getLabelOf(getBackButton(this)) != GuardedAccessors.getEmptyLabel()) {
            getBackButton(this).label = GuardedAccessors.getEmptyLabel();
         }
      } else if (UiHelper.getLabelOf(getBackButton(this)) != EntryUtil.getFallback()) {
         getBackButton(this).label = EntryUtil.getFallback();
      }

   }

   // Guarded accessors: each yields its field only while its guard holds, otherwise a default.
   public static int getPanelWidth(Object o) {
      return StaticGuards.stateA() > 0 ? ((TitleScreen)o).panelWidth : 0;
   }

   public static int getOffsetY(Object o) {
      return GuardedAccessors.getState() >= 0 ? ((TitleScreen)o).offsetY : 0;
   }

   /**
    * Casts both arguments to String, so callers must pass strings or null.
    */
   public static void showDialogIfReady(Object o, Object o1) {
      if (StaticGuards.stateA() > 0) {
         showDialog((String)o, (String)o1);
      }

   }

   public static Widget getServerLabel(Object o) {
      return EntryUtil.getPhase() <= 0 ? ((TitleScreen)o).serverLabel : null;
   }

   public static Widget getHintLabel(Object o) {
      return UiHelper.stateValue() <= 0 ? ((TitleScreen)o).hintLabel : null;
   }

   public static int getTopY(Object o) {
      return Draw.getMarker() >= 0 ? ((TitleScreen)o).topY : 0;
   }

   public static Widget getVersionLabel(Object o) {
      return StaticGuards.stateA() >= 0 ? ((TitleScreen)o).versionLabel : null;
   }

   public static Widget getSoundButton(Object o) {
      return Accessors.stateValue() > 0 ? ((TitleScreen)o).soundButton : null;
   }

   public static Widget getHelpLabel(Object o) {
      return StaticGuards.stateA() > 0 ? ((TitleScreen)o).helpLabel : null;
   }

   public static Widget getLogoLabel(Object o) {
      return StaticGuards.stateA() > 0 ? ((TitleScreen)o).logoLabel : null;
   }

   public static Widget getBottomButton(Object o) {
      return ByteReader.getMenuMode() < 0 ? ((TitleScreen)o).bottomButton : null;
   }

   public static int getPanelHeight(Object o) {
      return ByteReader.getMenuMode() < 0 ? ((TitleScreen)o).panelHeight : 0;
   }

   public static Widget getAnimationBox(Object o) {
      return GuardedAccessors.getState() > 0 ? ((TitleScreen)o).animationBox : null;
   }

   public static boolean isActive(Object o) {
      return Draw.getMarker() > 0 ? ((TitleScreen)o).active : false;
   }

   /**
    * Every decode call in the class goes through this getter, so decoded text depends on the menu
    * mode being negative.
    */
   public static short[] getStrTable() {
      return ByteReader.getMenuMode() < 0 ? strTable : null;
   }

   /**
    * Applies updateLabels only while the UI state value is negative.
    */
   public static void refreshLabels(Object o) {
      if (UiHelper.stateValue() < 0) {
         ((TitleScreen)o).updateLabels();
      }

   }

   public static int getHalfWidth(Object o) {
      return GuardedAccessors.getState() >= 0 ? ((TitleScreen)o).halfWidth : 0;
   }

   public static int getRowY(Object o) {
      return GuardedAccessors.getState() >= 0 ? ((TitleScreen)o).rowY : 0;
   }

   public static int getSpacing(Object o) {
      return GuardedAccessors.getState() >= 0 ? ((TitleScreen)o).spacing : 0;
   }

   public static Widget getShadowSprite(Object o) {
      return UiHelper.stateValue() < 0 ? ((TitleScreen)o).shadowSprite : null;
   }

   public static int getPanelY(Object o) {
      return FieldAccessors.getCount() > 0 ? ((TitleScreen)o).panelY : 0;
   }

   public static Widget getFooterLabel(Object o) {
      return Draw.getMarker() >= 0 ? ((TitleScreen)o).footerLabel : null;
   }

   public static Widget getTopButton(Object o) {
      return EntryUtil.getPhase() < 0 ? ((TitleScreen)o).topButton : null;
   }

   /**
    * Runs layoutButtons only while the phase is at most 0.
    */
   public static void relayout(Object o, boolean first) {
      if (EntryUtil.getPhase() <= 0) {
         ((TitleScreen)o).layoutButtons(first);
      }

   }

   public static Widget getBackButton(Object o) {
      return Accessors.stateValue() >= 0 ? ((TitleScreen)o).backButton : null;
   }

   /**
    * Reports the static flag only while the count is positive, false otherwise.
    */
   public static boolean isInitialized() {
      return FieldAccessors.getCount() > 0 ? initialized : false;
   }

   public static Widget getHelpButton(Object o) {
      return ByteReader.getMenuMode() < 0 ? ((TitleScreen)o).helpButton : null;
   }

   public static void buildButtonsOf(Object o) {
      if (StaticGuards.stateA() >= 0) {
         ((TitleScreen)o).buildButtons();
      }

   }

   public static Widget getStatusLabel(Object o) {
      return EntryUtil.getPhase() < 0 ? ((TitleScreen)o).statusLabel : null;
   }

   /**
    * Puts every widget label back to its constructor text, lets refreshLabels re-apply the current
    * field text, then rewraps the title lines.
    */
   public final void setupLabels() {
      EntryUtil.setStrings(Draw.keyMain(), GuardedAccessors.getStatusKey());
      EntryUtil.setStrings(ByteReader.getKeyTwo(), EntryUtil.getNone());
      Draw.getWidget(Draw.keyMain()).label = Draw.getLoginLabel();
      Draw.getWidget(ByteReader.getKeyTwo()).label = Draw.getLoginLabel();
      getLogoLabel(this).label = Accessors.getLabelA();
      getTopButton(this).label = StaticGuards.emptyText();
      getBottomButton(this).label = StaticGuards.emptyText();
      getVersionLabel(this).label = Accessors.getLabelA();
      getAnimationBox(this).label = StaticGuards.decodeText(getStrTable(), 139, 2, 1686);
      if (!EntryUtil.isLargeScreen()) {
         getShadowSprite(this).label = ByteReader.getFieldCaption();
      }

      getFooterLabel(this).label = StaticGuards.getVersionText();
      getHelpButton(this).label = Draw.getLabelD();
      getSoundButton(this).label = GuardedAccessors.getSoundLabel();
      getHintLabel(this).label = Draw.getHintText();
      refreshLabels(this);
      this.labels = GuardedAccessors.splitLines(ImageBank.getTitleData(), Draw.getTitleKey(), getHalfWidth(this) - 20);
   }

   /**
    * Copies the field texts into the saved credentials and picks the centre slot, then reads a
    * stored byte. A failure before that read completes returns at once.
    */
   public final void loadAccount(byte expected) {
      byte[] tmp;
      try {
         savedUser = UiHelper.getText(Draw.keyMain());
         savedPass = UiHelper.getText(ByteReader.getKeyTwo());
         if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
            centerSlot = getVersionLabel(this);
         } else {
            centerSlot = getTopButton(this);
         }

         tmp = ImageBank.loadBytes(StaticGuards.decodeText(getStrTable(), 141, 13, 3085));
      } catch (Exception e) {
         return;
      }

      // No stored byte counts as a match: with expected 3, no data or stored 3 proceeds, while
      // stored 5 stops here.
      byte stored = tmp != null ? tmp[0] : expected;
      if (stored == expected) {
         try {
            // When the second block exists, pending data is flushed (a flush error is only
            // logged), a frame begins and the dialog opens with the stored account, or else with
            // the typed one if the main field is not empty.
            byte[] data = ImageBank.loadBytes(StringDecoder.decodeFirst(getStrTable(), 154, 9, 2131));
            if (data != null) {
               try {
                  FieldAccessors.flushPending();
               } catch (IOException e) {
                  ImageBank.logError(e);
               }

               Accessors.beginFrame();
               if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
                  showDialogIfReady(UiHelper.getStoredUser(), UiHelper.getStoredPassword());
               } else if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 0) {
                  showDialogIfReady(UiHelper.getText(Draw.keyMain()), UiHelper.getText(ByteReader.getKeyTwo()));
               }
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * Command 0 submits the typed fields and clears the pointer state in GameState; 1 submits two
    * fixed decoded texts; 2 returns to the menu mode; 3 opens the options list; 4 submits the
    * stored account.
    */
   @Override
   public final void onScroll(int command, int arg) {
      switch (command) {
         case 0:
            Accessors.beginFrame();
            showDialogIfReady(UiHelper.getText(Draw.keyMain()), UiHelper.getText(ByteReader.getKeyTwo()));
            GameState.savedTime = 0L;
            GameState.cursorMoved = false;
            GameState.pressActive = false;
            GameState.dragActive = false;
            break;
         case 1:
            Accessors.beginFrame();
            showDialogIfReady(StaticGuards.decodeText(getStrTable(), 163, 1, 1250), UiHelper.decodeKey(getStrTable(), 164, 1, 609));
            break;
         case 2:
            this.screenMode = 0;
            Accessors.refreshScreen(this);
            break;
         case 3:
            ObjectList r = new ObjectList();
            // In menu mode the options list gets the four menu items on small screens and the
            // sound item, whose prefix depends on whether sound is currently on; the footer item
            // is added in every mode.
            if (UiHelper.getScreenMode(this) == 0) {
               if (!EntryUtil.isLargeScreen()) {
                  GuardedAccessors.addToList(r, getBackButton(this));
                  GuardedAccessors.addToList(r, getServerLabel(this));
                  GuardedAccessors.addToList(r, getHelpButton(this));
                  GuardedAccessors.addToList(r, getStatusLabel(this));
               }

               if (UiHelper.isSoundEnabled()) {
                  getSoundButton(this).label = Draw.buildString(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(Accessors.getPauseText())), GuardedAccessors.getSoundLabel()));
               } else {
                  getSoundButton(this).label = Draw.buildString(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(EntryUtil.getFillValue())), GuardedAccessors.getSoundLabel()));
               }

               GuardedAccessors.addToList(r, getSoundButton(this));
            }

            GuardedAccessors.addToList(r, getFooterLabel(this));
            StaticGuards.showList(Draw.keyList(), r, 2, Accessors.getListKey(), false, null);
            break;
         case 4:
            Accessors.beginFrame();
            showDialogIfReady(UiHelper.getStoredUser(), UiHelper.getStoredPassword());
            break;
         default:
            break;
      }

   }

   /**
    * Clears and starts the frame, draws the logo and mode content while active, then draws the
    * overlays and the corner texts.
    */
   @Override
   public final void paint(TileRenderer g2) {
      EntryUtil.clearBackground(g2);
      GuardedAccessors.drawStart(g2);
      if (isActive(this)) {
         // The logo is skipped in the input mode; it sits at half the view height on large screens
         // and 60 plus an eighth of the view height above the bottom on small ones.
         if (UiHelper.getScreenMode(this) != 1 && Draw.getLogo() != null) {
            if (EntryUtil.isLargeScreen()) {
               Draw.drawImage(g2, Draw.getLogo(), ImageBank.screenWidth(), Draw.viewHeight() - Draw.viewHeight() / 2, 3);
            } else {
               Draw.drawImage(g2, Draw.getLogo(), ImageBank.screenWidth(), Draw.viewHeight() - 60 - Draw.viewHeight() / 8, 3);
            }
         }

         Draw.drawBackground(g2);
         switch (UiHelper.getScreenMode(this)) {
            // Menu mode draws the back and server panels first, then their texts 6 pixels higher
            // over them.
            case 0:
               GuardedAccessors.drawPanelAt(getBackButton(this), g2, ImageBank.getItemX(getBackButton(this)), FieldAccessors.getItemY(getBackButton(this)));
               GuardedAccessors.drawPanelAt(getServerLabel(this), g2, ImageBank.getItemX(getServerLabel(this)), FieldAccessors.getItemY(getServerLabel(this)));
               Draw.drawWidgetAt(getBackButton(this), g2, ImageBank.getItemX(getBackButton(this)), FieldAccessors.getItemY(getBackButton(this)) - 6, 2);
               Draw.drawWidgetAt(getServerLabel(this), g2, ImageBank.getItemX(getServerLabel(this)), FieldAccessors.getItemY(getServerLabel(this)) - 6, 2);
               break;
            // Input mode frames the two fields, starting 5 pixels above panelY on large screens or
            // topY on small ones, with height rowY + 5, then draws the fields and the help
            // button's animation.
            case 1:
               if (EntryUtil.isLargeScreen()) {
                  UiHelper.drawFrame(g2, ImageBank.screenWidth() - getHalfWidth(this) / 2, getPanelY(this) - 5, getHalfWidth(this), getRowY(this) + 5, true, (byte)14);
               } else {
                  UiHelper.drawFrame(g2, ImageBank.screenWidth() - getHalfWidth(this) / 2, getTopY(this) - 5, getHalfWidth(this), getRowY(this) + 5, true, (byte)14);
               }

               UiHelper.drawField(Draw.keyMain(), g2);
               UiHelper.drawField(ByteReader.getKeyTwo(), g2);
               GuardedAccessors.drawAnim(getHelpButton(this), g2, ImageBank.getItemX(getHelpButton(this)), FieldAccessors.getItemY(getHelpButton(this)) - 6, 3, 1);
               break;
            default:
               break;
         }
      }

      FieldAccessors.drawEnd(g2);
      // Corner texts are right-aligned 2 pixels from the right edge at rows 2, 12 and 22, and the
      // overlay label at row 15 with its bar at row 25.
      StaticGuards.drawText(ByteReader.getFontA(), g2, Draw.buildString(EntryUtil.appendText(new StringBuffer(Accessors.decodeLabel(getStrTable(), 165, 9, 2166)), ByteReader.getBuildText())), EntryUtil.getWidth() - 2, 2, 1, false);
      // Display mode 0 draws the overlay image at the origin; mode 1 has its own drawing routine.
      if (Draw.getMode() == 0) {
         Draw.drawImage(g2, UiHelper.getOverlayImage(), 0, 0, 0);
      } else if (Draw.getMode() == 1) {
         Draw.drawModeOne(g2);
      }

      if (ByteReader.hasOverlay()) {
         StaticGuards.drawText(ByteReader.getFontA(), g2, ByteReader.getExitLabel(), EntryUtil.getWidth(), 15, 1, false);
         FieldAccessors.setColor(g2, 16514362);
         Draw.drawProgressBar(g2, EntryUtil.getWidth() - FieldAccessors.getBarWidth(), 25, FieldAccessors.getBarWidth(), 1);
      }

      StaticGuards.drawText(FieldAccessors.getTitleLabel(), g2, Draw.buildString(new StringBuffer(FieldAccessors.getBarLabel())), EntryUtil.getWidth() - 2, 12, 1, false);
      super.paint(g2);
      StaticGuards.drawText(FieldAccessors.getTitleLabel(), g2, Draw.buildString(new StringBuffer(StaticGuards.decodeText(getStrTable(), 174, 26, 1922))), EntryUtil.getWidth() - 2, 22, 1, false);
      super.paint(g2);
   }

   /**
    * Per-cycle update: advances the animation frame, releases or refreshes the fields depending on
    * the mode, sets the active flag and flushes.
    */
   @Override
   public final void recycle() {
      // Only while the tick count is under 20: ticks 5 give frame 9, ticks 18 give 22, capped to
      // 20.
      if (Draw.getCounterTicks() < 20) {
         animFrame = Draw.getCounterTicks() + 4;
         if (animFrame > 20) {
            animFrame = 20;
         }
      }

      // Outside the menu mode the keys of both fields are removed; in the menu mode the labels are
      // refreshed instead.
      if (UiHelper.getScreenMode(this) != 0) {
         Draw.removeKey(Draw.keyMain());
         Draw.removeKey(ByteReader.getKeyTwo());
      } else {
         refreshLabels(this);
      }

      // Holding the list key pauses the screen's main drawing in paint until it is released.
      if (GuardedAccessors.isKeyHeld(Draw.keyList())) {
         active = false;
      } else {
         active = true;
      }

      EntryUtil.flushAll();
   }

   /**
    * Handles the commands carried by the screen's widgets; every command, handled or not, is also
    * passed to the superclass afterwards.
    */
   @Override
   public final void onMove(int command, int arg) {
      int soundByte = 0;
      switch (command) {
         case -1:
            Accessors.addWidget(UiHelper.getContainer(), new Widget(StaticGuards.getVersionText(), 10, this));
            break;
         case 5:
            this.screenMode = 1;
            Accessors.refreshScreen(this);
            GameState.savedTime = 0L;
            GameState.cursorMoved = false;
            GameState.pressActive = false;
            GameState.dragActive = false;
            break;
         // Opens a new menu view and keeps it in GameState.mapModel, then clears the pointer state
         // as command 5 does.
         case 6:
            MenuView v = new MenuView();
            GameState.mapModel = v;
            Accessors.openMenu(v);
            GameState.savedTime = 0L;
            GameState.cursorMoved = false;
            GameState.pressActive = false;
            GameState.dragActive = false;
            break;
         case 7:
            // Picks one of four decoded texts for the title: flag set first, then slot 2, then
            // demo mode, then the default.
            String r;
            if (Draw.isFlagSet()) {
               r = UiHelper.decodeKey(getStrTable(), 200, 77, 2190);
            } else if (GuardedAccessors.getSlotIndex() == 2) {
               r = Draw.getTextAt(getStrTable(), 277, 77, 340);
            } else if (ImageBank.isDemo()) {
               r = Accessors.decodeLabel(getStrTable(), 354, 68, 1238);
            } else {
               r = StaticGuards.decodeText(getStrTable(), 422, 80, 865);
            }

            ImageBank.setTitle(Draw.getTitleTarget(), r);
            break;
         // Stores the opposite of the current sound setting and persists it as one byte, 1 for on
         // and 0 for off; a write failure is logged.
         case 8:
            GameState.storedOption = !UiHelper.isSoundEnabled();
            if (GameState.storedOption) {
               soundByte = 1;
            }

            try {
               ByteReader.sendBytes(ByteReader.decodeSpanA(getStrTable(), 502, 11, 337), new byte[]{(byte)soundByte});
            } catch (Exception e) {
               ImageBank.logError(e);
            }
            break;
         case 9:
            GuardedAccessors.stopMusic();
            break;
         case 10:
            ByteReader.clearCache();
            break;
         case 21:
            Accessors.addWidget(Draw.buildString(EntryUtil.appendText(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.copyText(ImageBank.getBuildName())), ByteReader.getBuildText()), ByteReader.decodeSpanA(getStrTable(), 513, 1, 1375)), Accessors.getDefaultWidth())), new Widget(FieldAccessors.getTitleLabelRef(), 22, this));
            break;
         case 22:
            Accessors.showHelpText(Draw.getTextAt(getStrTable(), 514, 28, 2005));
            break;
         case 23:
            ImageBank.setBackdrop(GuardedAccessors.getBackdropKey(), ImageBank.getBackdropId());
            break;
         // The item index chooses a level: 0 gives detail 4 and level 0, 1 gives detail 1 and
         // level 1, 2 gives detail 0 and level 2. Any value, even one outside 0 to 2, still runs
         // the reset and relabel steps below.
         case 24:
            if (arg == 0) {
               Utils.pairs = UiHelper.getSessionKey();
               // The new object is not kept, so only its constructor's effects matter.
               new ResetAction();
               StringTable2.initialized = false;
               Bootstrap.enabled = false;
               GameState.detailLevel = (byte)4;
               Utils.level = 0;
            }

            if (arg == 1) {
               StringTable2.initialized = true;
               Bootstrap.enabled = false;
               UiHelper.startSession();
               Utils.level = 1;
               GameState.detailLevel = (byte)1;
            }

            if (arg == 2) {
               Bootstrap.enabled = true;
               StringTable2.initialized = false;
               UiHelper.refreshSelection();
               Utils.level = 2;
               GameState.detailLevel = (byte)0;
            }

            ByteReader.resetSession();
            StaticGuards.resetInputs();
            refreshLabels(this);
            getHelpLabel(this).label = GuardedAccessors.getListTitle();
            break;
         case 25:
            buildButtonsOf(this);
            break;
         default:
            break;
      }

      super.onMove(command, arg);
   }

   /**
    * A key goes to the main field when it has focus, otherwise to the second field; if neither has
    * focus only the superclass sees it.
    */
   @Override
   public final void onEvent(int key) {
      if (EntryUtil.isKeyDown(Draw.keyMain())) {
         ImageBank.setSlot(Draw.keyMain(), key);
      } else if (EntryUtil.isKeyDown(ByteReader.getKeyTwo())) {
         ImageBank.setSlot(ByteReader.getKeyTwo(), key);
      }

      super.onEvent(key);
   }

   /**
    * Resets the reader and ping timer, then restores stored data: a first run only flushes pending
    * data, while an initialized screen also reads a stored stream and may start a login with the
    * stored or typed account.
    */
   @Override
   public final void reset() {
      // Any failure while restoring stored data leaves the screen as it is.
      try {
         ByteReader.resetReader();
         pingTimer = ByteReader.readCount(2);
         // The superclass reset runs after pingTimer is read and before the stored data is loaded.
         super.reset();
         if (!isInitialized()) {
            byte[] data = ImageBank.loadBytes(FieldAccessors.decodeChunk(getStrTable(), 563, 9, 2192));
            if (data != null) {
               try {
                  FieldAccessors.flushPending();
               } catch (IOException e) {
                  ImageBank.logError(e);
               }
            }
         } else {
            byte[] data = ImageBank.loadBytes(Draw.getTextAt(getStrTable(), 542, 12, 2550));
            if (data != null) {
               DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));

               try {
                  ByteReader.readStream(in);
               } catch (IOException e) {
                  ImageBank.logError(e);
               }
            }

            data = ImageBank.loadBytes(UiHelper.decodeKey(getStrTable(), 554, 9, 2188));
            if (data != null) {
               try {
                  FieldAccessors.flushPending();
               } catch (IOException e) {
                  ImageBank.logError(e);
               }

               Accessors.beginFrame();
               if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
                  showDialogIfReady(UiHelper.getStoredUser(), UiHelper.getStoredPassword());
               } else if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 0) {
                  showDialogIfReady(UiHelper.getText(Draw.keyMain()), UiHelper.getText(ByteReader.getKeyTwo()));
               }
            }
         }
      } catch (Exception e) {
         // An error anywhere above also skips the steps below, so the flag and the mode stay as
         // they were.
         return;
      }

      try {
         // Clearing the flag makes the next reset take the first-run path until initStaticState
         // sets it again.
         initialized = false;
         this.screenMode = 0;
         Accessors.refreshScreen(this);
      } catch (Exception e) {
      }

   }

   @Override
   public final void onDrag(int x, int y) {
      super.onDrag(x, y);
   }

   /**
    * Flag 8 is checked before flag 2, and only one of them is handled per call; either moves focus
    * from one field to the other and then consumes its flag.
    */
   @Override
   public final void drawIcons() {
      if (GuardedAccessors.getFlags()[8]) {
         // Leaving the main field clears its flag and, on small screens, gives focus to the second
         // field; leaving the second field does the reverse.
         if (EntryUtil.isKeyDown(Draw.keyMain())) {
            EntryUtil.setFlag(Draw.keyMain(), false);
            if (!EntryUtil.isLargeScreen()) {
               EntryUtil.setFlag(ByteReader.getKeyTwo(), true);
            }
         } else if (EntryUtil.isKeyDown(ByteReader.getKeyTwo())) {
            if (!EntryUtil.isLargeScreen()) {
               EntryUtil.setFlag(Draw.keyMain(), true);
            }

            EntryUtil.setFlag(ByteReader.getKeyTwo(), false);
         }

         Accessors.flushPending(8);
      } else if (GuardedAccessors.getFlags()[2]) {
         if (EntryUtil.isKeyDown(Draw.keyMain())) {
            EntryUtil.setFlag(Draw.keyMain(), false);
            if (!EntryUtil.isLargeScreen()) {
               EntryUtil.setFlag(ByteReader.getKeyTwo(), true);
            }
         } else if (EntryUtil.isKeyDown(ByteReader.getKeyTwo())) {
            if (!EntryUtil.isLargeScreen()) {
               EntryUtil.setFlag(Draw.keyMain(), true);
            }

            EntryUtil.setFlag(ByteReader.getKeyTwo(), false);
         }

         Accessors.flushPending(2);
      }

      // On small screens the right slot follows the focused field and is emptied when no field has
      // focus.
      if (!EntryUtil.isLargeScreen()) {
         if (EntryUtil.isKeyDown(Draw.keyMain())) {
            rightSlot = StaticGuards.lookupSlot(Draw.keyMain());
         } else if (EntryUtil.isKeyDown(ByteReader.getKeyTwo())) {
            rightSlot = StaticGuards.lookupSlot(ByteReader.getKeyTwo());
         } else {
            rightSlot = null;
         }
      }

      super.drawIcons();
   }

   /**
    * Outside the menu mode both fields' values are cleared; then the mode's widgets are updated,
    * the help button in mode 1 and the server and back items in mode 0.
    */
   @Override
   public final void updateBadges() {
      if (UiHelper.getScreenMode(this) != 0) {
         ByteReader.clearValue(Draw.keyMain());
         ByteReader.clearValue(ByteReader.getKeyTwo());
      }

      if (UiHelper.getScreenMode(this) == 1) {
         ImageBank.updateWidget(getHelpButton(this));
      } else if (UiHelper.getScreenMode(this) == 0) {
         ImageBank.updateWidget(getServerLabel(this));
         ImageBank.updateWidget(getBackButton(this));
      }

      super.updateBadges();
   }

   /**
    * Sets the slots for the current mode; mode 0 picks the centre slot from the typed name first,
    * then the stored user, then the top button.
    */
   public final void updateMode() {
      switch (UiHelper.getScreenMode(this)) {
         case 0:
            if (StaticGuards.screenHeight() < 240) {
               this.offsetY = 10;
            }

            EntryUtil.setFlag(Draw.keyMain(), false);
            EntryUtil.setFlag(ByteReader.getKeyTwo(), false);
            if (!EntryUtil.isLargeScreen()) {
               leftSlot = getShadowSprite(this);
            } else {
               leftSlot = null;
            }

            if (ByteReader.lengthOf(UiHelper.getText(Draw.keyMain())) > 0) {
               centerSlot = getLogoLabel(this);
            } else if (ByteReader.lengthOf(UiHelper.getStoredUser()) > 0) {
               centerSlot = getVersionLabel(this);
            } else {
               centerSlot = getTopButton(this);
            }
            break;
         // Input mode focuses the main field on small screens, shows the bottom button and
         // animation box, repositions the widgets and restarts the animation at frame 0.
         case 1:
            if (!EntryUtil.isLargeScreen()) {
               EntryUtil.setFlag(Draw.keyMain(), true);
               EntryUtil.setFlag(ByteReader.getKeyTwo(), false);
            }

            leftSlot = getBottomButton(this);
            centerSlot = getAnimationBox(this);
            relayout(this, false);
            if (StaticGuards.screenHeight() < 240) {
               this.offsetY = 10;
            }

            animFrame = 0;
            break;
         case 2:
            leftSlot = null;
            centerSlot = null;
            break;
         default:
            break;
      }

   }

   /** The retry countdown ran out: connect again and log in with the saved account. */
   public static void relogin(Object user, Object pass) {
      // Zeroes the retry deadline, shows a notice, then goes through the same guarded dialog call
      // as the other login paths.
      RetryTimer.retryDeadline = 0L;
      GameState.showNotice();
      showDialogIfReady(user, pass);
   }
}
