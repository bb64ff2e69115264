/*
 * Drives a per-unit sprite with a drop shadow. create picks a sheet, a shadow and offsets from the
 * mob's kind, then registers the animator. animate runs each tick to step the frame and follow the
 * owner's position, and draw and drawShadow paint onto a TileRenderer. Three flags share the
 * lifecycle: active gates animate, visible gates draw and dirty gates drawShadow. Fields are read
 * through static getters that return the field only when a check level from another class passes,
 * and 0, false or null otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.Tables;
import alneno.Clock;
import alneno.FieldAccessors;

public final class SpriteAnimator
{
  private Unit owner;
  private TileSet sprite;
  private TileSet shadow;
  public static ObjectList cache;
  private int originX;
  private int originY;
  private int offsetX;
  private int offsetY;
  /**
   * Indexes frameMap, not the sheet; the frameMap entry at this index is the tile that gets drawn.
   */
  private int frameIndex;
  private int delay;
  private int width;
  private int height;
  private int speed;
  /**
   * Set to -1 by create; a negative value makes the next draw or drawShadow fill frameStart and
   * frameEnd from the owner.
   */
  private int frameStart;
  private int frameEnd;
  private int kind;
  private boolean visible = true;
  private boolean active = false;
  /**
   * False after create; it switches drawShadow on and picks which step updateState takes.
   */
  private boolean dirty = true;
  private byte[] frameBuffer = new byte[8];
  public static boolean initialized;
  private int phase;
  /**
   * Each entry is a tile number, and repeated entries hold a tile for several ticks, so these
   * eight entries show four tiles for two ticks each.
   */
  private byte[] frameMap = {0, 0, 1, 1, 2, 2, 3, 3};
  private static final short[] sheetData = new short[] {503, 468, 468, 471, 465, 454, 511, 477, 476, 449, 454, 471, 448, 402, 478, 475, 449, 454, 503, 468, 468, 471, 465, 454, 511, 477, 476, 449, 454, 471, 448, 3188, 3134, 3133, 3133, 3188, 3132, 3178, 3177, 3171, 3189, 3115, 3125, 3132, 3026, 2968, 2971, 2971, 3026, 2970, 3020, 3023, 3012, 3027, 2957, 2963, 2970, 1242, 1168, 1171, 1171, 1242, 1170, 1220, 1222, 1221, 1243, 1157, 1179, 1170, 2425, 2355, 2352, 2352, 2425, 2353, 2407, 2405, 2407, 2424, 2342, 2360, 2353};
  /**
   * Runs once at class load, before any animator exists.
   */
  static
  {
    Tables.initTables(68);
    Clock.init();
  }
  public static void _cinitclone()
  {
    // Builds the shared cache from a slice of sheetData and clears initialized; _clears undoes
    // both.
    cache = new ObjectList(Draw.decodeList(getSheetData(), 0, 31, 434));
    initialized = false;
  }
  public static void _clears()
  {
    cache = null;
    initialized = false;
  }
  public final void animate()
  {
    // Inactive animators, including any whose draw failed, are left untouched.
    if (isActive(this))
    {
      // Large mode uses the eight-entry map (two ticks per tile); otherwise a twelve-entry map
      // holds each of the four tiles for three ticks.
      if (FieldAccessors.isLarge())
      {
        if (getFrameMap(this) !=
            new byte[]{0, 0, 1, 1, 2, 2, 3, 3})
        {
          frameMap = new byte[]{0, 0, 1, 1, 2, 2, 3, 3};
        }
      } else
      {
        if (getFrameMap(this) !=
            new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3})
        {
          frameMap = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        }
      }

      if (GuardedAccessors.hitPointsOf(getOwner(this)) > 0)
      {
        // Wraps past the map's end: with the eight-entry map, index 7 becomes 8, which exceeds 7,
        // so it resets to 0.
        frameIndex = getFrameIndex(this) + 1;
        if (getFrameIndex(this) > getFrameMap(this).length - 1) frameIndex = 0;
        // The origin is refreshed only while the owner has hit points left; otherwise the state
        // update runs instead.
        originX = GuardedAccessors.getX(getOwner(this));
        originY = FieldAccessors.getY(getOwner(this));
      } else
        updateStateOf(this);
      // 2,700,000 ms = 45 minutes
      if (ByteReader.getTime() != 0L && Clock.currentTime() - ByteReader.getTime() > 2700000L)
      {
        // The ByteReader stamp counts only when nonzero; this can run in the same tick as the
        // no-hit-points branch, so both updateState steps may happen in one tick.
        updateStateOf(this);
      }
    }
  }
  /**
   * Two-step teardown: the first call on an animator fresh from create turns dirty on, which lets
   * drawShadow run, and each later call finds dirty set and hides the sprite. Only one branch
   * fires per call because the first branch changes visible, not dirty.
   */
  private void updateState()
  {
    if (isDirty(this)) visible = false;
    if (!isDirty(this)) dirty = true;
  }
  public final void draw(TileRenderer surface)
  {
    try
    {
      if (isVisible(this) && getSprite(this) != null)
      {
        // Fills the owner-derived sizes lazily, on the first draw after create.
        if (getFrameStart(this) < 0)
        {
          frameStart = ByteReader.getWidth(getOwner(this));
          frameEnd = Draw.getHeight(getOwner(this));
        }
        // The tile is frameMap[frameIndex]. x centres the cell on the owner and adds offsetX; y
        // lifts the cell above the owner by frameEnd plus the cell height and adds offsetY. For
        // example originX 100, width 44 and offsetX 0 give x = 100 - 22 + 0 = 78.
        ImageBank.drawFrame(getSprite(this), getFrameMap(this)[getFrameIndex(this)],
                                  getOriginX(this) - getWidth(this) / 2 + getOffsetX(this),
                                  getOriginY(this) - getFrameEnd(this) - getHeight(this) + getOffsetY(this), 0, surface);
      }
    }
    catch (Exception e)
    {
      // Any failure while drawing switches all three flags off, so animate, draw and drawShadow
      // all skip this animator afterwards.
      visible = false;
      active = false;
      dirty = false;
    }
  }
  public final void drawShadow(TileRenderer surface)
  {
    try
    {
      if (isDirty(this) && getShadow(this) != null)
      {
        if (getFrameStart(this) < 0)
        {
          frameStart = ByteReader.getWidth(getOwner(this));
          frameEnd = Draw.getHeight(getOwner(this));
        }
        // The shadow's tile is the first frameBuffer entry. x centres on frameStart and shifts by
        // speed, and y adds delay, which create sets to minus the shadow's cell height.
        ImageBank.drawFrame(getShadow(this), getFrameBuffer(this)[0],
                                  getOriginX(this) - getFrameStart(this) / 2 + getSpeed(this), getOriginY(this) + getDelay(this),
                                  0, surface);
      }
    }
    catch (Exception e)
    {
      visible = false;
      active = false;
      dirty = false;
    }
  }
  public static void create(Mob mob)
  {
    SpriteAnimator animator = new SpriteAnimator();
    animator.kind = ByteReader.kindOf(mob);
    animator.owner = mob;
    // Owners rejected by Tables.isValid get no animator fields set and no registration.
    if (Tables.isValid(getOwner(animator)))
    {
      // Kinds 89 to 92 take shadow sheets 0 to 3, each with its own offsets; any other kind keeps
      // sprite and shadow null.
      if (getKind(animator) == 89)
      {
        animator.sprite = new TileSet(FieldAccessors.loadImage(StringDecoder.decodeImageName(getSheetData(), 31, 13,
                                                                                             3163)), 53, 49);
        animator.shadow = Accessors.getShadowSheets()[0];
        animator.offsetX = -3;
        animator.offsetY = 70;
        animator.speed = 0;
        // Kind 89 lifts its shadow two pixels more than the other kinds.
        animator.delay = -StringDecoder.cellHeightOf(getShadow(animator)) - 2;
      } else if (getKind(animator) == 90)
      {
        animator.sprite = new TileSet(FieldAccessors.loadImage(FieldAccessors.loadSheet(getSheetData(), 44, 13, 3069)), 44,
                                      44);
        animator.shadow = Accessors.getShadowSheets()[1];
        animator.offsetX = 0;
        animator.offsetY = 30;
        animator.speed = 0;
        animator.delay = -StringDecoder.cellHeightOf(getShadow(animator));
      } else if (getKind(animator) == 91)
      {
        animator.sprite = new TileSet(FieldAccessors.loadImage(EntryUtil.loadImageName(getSheetData(), 57, 13, 1269)), 50,
                                      51);
        animator.shadow = Accessors.getShadowSheets()[2];
        animator.offsetX = 0;
        animator.offsetY = 20;
        animator.speed = 5;
        animator.delay = -StringDecoder.cellHeightOf(getShadow(animator));
      } else if (getKind(animator) == 92)
      {
        animator.sprite = new TileSet(FieldAccessors.loadImage(Tables.loadSheetBytes(getSheetData(), 70, 13, 2390)), 40,
                                      40);
        animator.shadow = Accessors.getShadowSheets()[3];
        animator.offsetX = 22;
        animator.offsetY = 22;
        animator.speed = 5;
        animator.delay = -StringDecoder.cellHeightOf(getShadow(animator));
      }
      animator.originX = GuardedAccessors.getX(mob);
      animator.originY = FieldAccessors.getY(mob);
      // frameStart stays at -1 so the first draw reads it from the owner; frameEnd is reset here
      // and then read from the mob at once.
      animator.frameStart = -1;
      animator.frameEnd = -1;
      animator.frameEnd = Draw.getHeight(mob);
      animator.width = GuardedAccessors.cellWidthOf(getSprite(animator));
      animator.height = StringDecoder.cellHeightOf(getSprite(animator));
      animator.visible = true;
      animator.active = true;
      // Starts false so the first updateState call only enables the shadow.
      animator.dirty = false;
      animator.frameIndex = 0;
      animator.phase = 0;
      new TileSet(68);
      // Registration comes last, after every field is set.
      GuardedAccessors.register(Tables.getRegistry(), animator);
    }
  }
  public static short[] getSheetData()
  {
    // create passes this result straight to the image decoders, so they receive null when the
    // check fails.
    return (Draw.checkLevelG() > 0) ? sheetData : null;
  }
  public static int getWidth(Object object)
  {
    // Like each getter below, it casts the Object argument to SpriteAnimator and reads the field
    // only when its check level passes; otherwise it gives 0.
    return (EntryUtil.checkLevelH() < 0) ? (((SpriteAnimator) object).width) : 0;
  }
  public static Unit getOwner(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).owner) : null;
  }
  public static int getOffsetY(Object object)
  {
    return (StringDecoder.checkLevelB() < 0) ? (((SpriteAnimator) object).offsetY) : 0;
  }
  public static int getOffsetX(Object object)
  {
    return (Tables.checkLevelC() >= 0) ? (((SpriteAnimator) object).offsetX) : 0;
  }
  public static int getOriginX(Object object)
  {
    return (Draw.checkLevelG() >= 0) ? (((SpriteAnimator) object).originX) : 0;
  }
  public static boolean isActive(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).active) : false;
  }
  public static TileSet getShadow(Object object)
  {
    return (EntryUtil.checkLevelH() <= 0) ? (((SpriteAnimator) object).shadow) : null;
  }
  public static int getSpeed(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).speed) : 0;
  }
  public static int getFrameIndex(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).frameIndex) : 0;
  }
  public static void updateStateOf(Object object)
  {
    // Under the same condition that gates isDirty, so updateState never runs while isDirty would
    // report false by default.
    if (Accessors.checkLevelA() >= 0) ((SpriteAnimator) object).updateState();
  }
  public static byte[] getFrameBuffer(Object object)
  {
    return (Clock.checkLevelD() <= 0) ? (((SpriteAnimator) object).frameBuffer) : null;
  }
  public static boolean isVisible(Object object)
  {
    return (EntryUtil.checkLevelH() < 0) ? (((SpriteAnimator) object).visible) : false;
  }
  public static byte[] getFrameMap(Object object)
  {
    return (GuardedAccessors.checkLevelE() >= 0) ? (((SpriteAnimator) object).frameMap) : null;
  }
  public static int getOriginY(Object object)
  {
    return (Draw.checkLevelG() >= 0) ? (((SpriteAnimator) object).originY) : 0;
  }
  public static int getFrameEnd(Object object)
  {
    return (Accessors.checkLevelA() > 0) ? (((SpriteAnimator) object).frameEnd) : 0;
  }
  public static int getHeight(Object object)
  {
    return (Tables.checkLevelC() > 0) ? (((SpriteAnimator) object).height) : 0;
  }
  public static TileSet getSprite(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).sprite) : null;
  }
  public static int getFrameStart(Object object)
  {
    return (GuardedAccessors.checkLevelE() > 0) ? (((SpriteAnimator) object).frameStart) : 0;
  }
  public static int getDelay(Object object)
  {
    return (FieldAccessors.checkLevelF() >= 0) ? (((SpriteAnimator) object).delay) : 0;
  }
  public static int getKind(Object object)
  {
    // Gives 0 when the Clock check is not negative, and 0 matches none of create's kind branches.
    return (Clock.checkLevelD() < 0) ? (((SpriteAnimator) object).kind) : 0;
  }
  public static boolean isDirty(Object object)
  {
    return (Accessors.checkLevelA() >= 0) ? (((SpriteAnimator) object).dirty) : false;
  }
}
