package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SharedAccessors;
import alneno.FieldAccessors;

/**
 * Renders a selectable widget list.
 */
public final class MenuView extends MenuScreen {

  private static final short[] labelCodes =
      new short[]{2151, 2114, 2136, 2143, 2164, 2146, 2139, 2164, 2168, 2126, 2137, 2141, 2126,
                  2137, 2164, 2168, 2120, 2137, 2126, 2126, 2117, 2059, 2141, 2126, 2120, 2120,
                  2115, 2116, 2114, 2120, 2126};
  /**
   * Coordinates on the program screen.
   */
  private int x;
  private int y;
  /**
   * Panel dimensions.
   */
  private int width;
  private int height;
  private int selected;
  /**
   * Text and item height.
   */
  private int itemHeight;
  /**
   * Widgets.
   */
  private PlayerState panel;
  private ObjectList items = new ObjectList(Draw.labelCodesCopy(labelCodes(), 0, 31, 2091));

  /**
   * Default constructor.
   *
   * Computes menu panel bounds.
   * Populates with widgets.
   */
  public MenuView() {
    final String info = ByteReader.readString(FieldAccessors.labelText());

    IntroScreen.text = info;

    SharedAccessors.loadLevel(info, false);

    itemHeight = ByteReader.itemHeight();
    // Leaves a 20-pixel margin. For example, a width of 240 gives 220, which the next check caps
    // at 180.
    width = EntryUtil.width() - 20;

    // Resize the menu panel if it's oversized.
    if (MenuView.getWidth(this) > 180) {
      width = 180;
    }

    // One row per label entry: the panel height is the row count times the item height.
    height = ByteReader.labelCodes().length *
        MenuView.getItemHeight(this);

    // Limit the panel to four fifths of the rows and scroll the rest.
    int scrollIndex = 0;
    // With 320 rows the limit is 256. A height of 300 is clamped to 256, and the remaining 44
    // becomes the initial scroll.
    if (MenuView.getHeight(this) > (StaticGuards.rows() / 5) * 4) {
      final int newScroll = MenuView.getHeight(this) - (StaticGuards.rows() / 5) * 4;
      scrollIndex = newScroll;
      height = (StaticGuards.rows() / 5) * 4;
    }

    // Centers the panel horizontally on the origin.
    x = ImageBank.originX() - MenuView.getWidth(this) / 2;
    // Centers the panel vertically, then shifts it down by half an item so the text baselines fall
    // inside the rows.
    y = Draw.originY() - MenuView.getHeight(this) / 2 + MenuView.getItemHeight(this) / 2;

    Accessors.attach(MenuView.getItems(this));

    // Set labels.
    int i = 0;
    // Adds one widget per label entry, in order. The widget's row index is i.
    while (i < ByteReader.labelCodes().length) {
      GuardedAccessors.add(MenuView.getItems(this),
                           new Widget(ByteReader.labelCodes()[i][0], 0, i, this));
      i++;
    }

    // Create panel.
    if (EntryUtil.isReady()) {
      // -1 means no item is selected and no highlight is drawn.
      selected = -1;
    }
    // The panel gets the bounds computed above, so it must be created after every size and scroll
    // adjustment.
    panel = new PlayerState(MenuView.getX(this), MenuView.getY(this),
                                MenuView.getWidth(this), MenuView.getHeight(this),
                                MenuView.getItemHeight(this), ByteReader.labelCodes().length,
                                scrollIndex, MenuView.getSelected(this), MenuView.getItems(this));
  }

  public static int getWidth(final Object instance) {
    return GuardedAccessors.flag() >= 0 ? ((MenuView) instance).width : 0;
  }

  public static int getHeight(final Object instance) {
    return EntryUtil.flag() < 0 ? ((MenuView) instance).height : 0;
  }

  public static ObjectList getItems(final Object instance) {
    return Draw.flag() > 0 ? ((MenuView) instance).items : null;
  }

  public static int getSelected(final Object instance) {
    return GuardedAccessors.flag() >= 0 ? ((MenuView) instance).selected : 0;
  }

  public static PlayerState getPanel(final Object instance) {
    return GuardedAccessors.flag() > 0 ? ((MenuView) instance).panel : null;
  }

  public static short[] labelCodes() {
    return Accessors.flag() >= 0 ? MenuView.labelCodes : null;
  }

  public static int getItemHeight(final Object instance) {
    return GuardedAccessors.flag() > 0 ? ((MenuView) instance).itemHeight : 0;
  }

  public static int getY(final Object instance) {
    return SharedAccessors.flag() < 0 ? ((MenuView) instance).y : 0;
  }

  public static int getX(final Object instance) {
    return FieldAccessors.check() >= 0 ? ((MenuView) instance).x : 0;
  }

  /**
   * Renders the menu.
   */
  @Override
  public final void paint(final TileRenderer canvas) {
    
    EntryUtil.begin(canvas);
    
    // Set the background.
    if (Draw.mode() == 0) Draw.fillFrame(canvas,SharedAccessors.color(),0,0,0);
    else if (Draw.mode() == 1) Draw.drawBackdrop(canvas);

    // Panel.
    Accessors.drawPanel(canvas, MenuView.getX(this), MenuView.getY(this)
        - MenuView.getItemHeight(this), MenuView.getWidth(this),
                        MenuView
        .getHeight(this) + MenuView.getItemHeight(this)
                            , Draw.textColor());
    ImageBank.drawRect(canvas, MenuView.getX(this), MenuView.getY(this),
                       MenuView.getWidth(this),
                       MenuView.getHeight(this));
    
    // The line offset comes from the panel, so the panel must exist before painting.
    Draw.drawLine(canvas,0, - StaticGuards.lineGap(MenuView.getPanel(this)));

    // Highlighted item.
    int i = 0;
    // A highlight is drawn only for a real selection, as a 22-pixel band centered on the selected
    // row.
    if (MenuView.getSelected(this) > -1) {
      FieldAccessors.setColor(canvas, -3689060);
      Draw.drawHighlight(canvas, MenuView.getX(this) + 5,
                             MenuView.getY(this) + MenuView.getSelected(this) * MenuView
          .getItemHeight(this) + MenuView
          .getItemHeight(this) / 2 - 11, MenuView.getWidth(this) - 10, 22);
      i = i;
    }

    while (i < EntryUtil.size(MenuView.getItems(this))) {
      final Widget button = (Widget) EntryUtil.get(MenuView.getItems
                                                                         (this), i);
      final BitmapFont font = SharedAccessors.font();
      final String label = SharedAccessors.label(button);
      final int itemX = MenuView.getX(this);
      // Each label is centered horizontally in the panel and positioned on its own row.
      StaticGuards.drawString(font, canvas, label,
                                            MenuView.getWidth(this) / 2 + itemX, MenuView
                                                .getY(this) + MenuView
                                                .getItemHeight(this) / 2 + MenuView
                                                .getItemHeight(this) * i - 6,
                                      2, true);

      // Underline.
      if (i < EntryUtil.size(MenuView.getItems(this)) - 1) {
        FieldAccessors.setColor(canvas, EntryUtil.colors()[4]);
        Draw.drawHighlight(canvas, MenuView.getX(this) + 8, MenuView
            .getY(this) + (i + 1) * MenuView.getItemHeight(this)
                               - 1, MenuView.getWidth(this) - 16, 1);
      }

      ++i;
    }

  }

  /**
   * Updates the selected index from the panel.
   */
  @Override
  public final void recycle() {
    Accessors.select(MenuView.getPanel(this));
    // The panel may report an index past the end of the list.
    selected = FieldAccessors.selectedIndex(MenuView.getPanel(this));

    // Fix index bound.
    if (MenuView.getSelected(this) >= EntryUtil.size(MenuView.getItems(this))) {
      // Resets both this view and the panel so they agree on "no selection".
      selected = -1;
      MenuView.getPanel(this).index = -1;
    }
    EntryUtil.clearFlags();
  }

  /**
   * Slider control listener.
   */
  @Override
  public final void onMove(final int value, final int index) {
    switch (value) {
      case 0:
        {
          if (StaticGuards.isActive(ByteReader.inputState())) {
            Draw.reset(ByteReader.inputState());
          }
          // The index is truncated to a byte when stored as the effects volume.
          GameState.detailLevel = (byte) (index);

          GuardedAccessors.setIndex(ImageBank.current());

          final boolean wasDebug = Accessors.isDebug();
          final boolean debugState = ByteReader.flags()[GuardedAccessors.index()] == 0;
          GameState.enabled = debugState;
          // Refreshes only when the debug state actually changed.
          if (debugState != wasDebug) {
            StaticGuards.refresh();
            GuardedAccessors.pick(StaticGuards.value());
          }
          if (Accessors.isDebug()) TitleScreen.enabled = true; else TitleScreen
              .enabled = false;

          if (Draw.isLocked()) {
            TitleScreen.enabled = false;
            new LocalizedStrings();
            StaticGuards.refresh();
          }

          if (ImageBank.isOpen()) {
            TitleScreen.enabled = false;
            if (GuardedAccessors.index() == 0) new ResetAction(); else if
                (GuardedAccessors.index() == 1) {
              new SpanishLocalization();
            }
            StaticGuards.refresh();
          }

          // Persists the chosen index after all the branches above have applied it.
          ImageBank.store(ImageBank.current(), GuardedAccessors.index());
          break;
        }
      default:
        break;
    }
  }

}
