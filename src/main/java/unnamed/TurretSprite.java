/*
 * A turret map unit that draws an animated sprite strip, plays a timed burst of effects while it
 * is active, and opens menus listing related units from four shared pools. The constructor
 * registers an entry and picks an attack type and cooldown from the unit's type code. Each static
 * xxxOf accessor returns a field (or an image size) only when its global flag check passes, and 0
 * or null otherwise. paint and drawStatusIcons fill the clip and bounds fields from the frame
 * image the first time they need them. onStart and onMove build the menus, and widget codes 4 and
 * 5 from onStart match the onMove cases that act on them.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Image;

import alneno.FieldAccessors;
import alneno.SpriteHelper;
import alneno.StaticGuards;

/**
 * The fields it sets that are not declared here (title, bodyX, clipLeft, cooldown and the rest)
 * belong to Unit.
 */
public final class TurretSprite extends Unit
{
    /**
     * Id table passed through frameIdsOf as the first argument to the list builders in onStart and
     * onMove.
     */
    private static final short[] frameIds = new short[]{1978, 1956, 1975, 2004, 1945, 1937, 1946, 1921, 1990, 2278, 2296, 2283, 2184, 2245, 2253, 2246, 2269};
    private short imageId;
    /**
     * Number of animation frames stacked vertically in the sprite image; paint and drawStatusIcons
     * divide the image height by it.
     */
    private int frameCount2;
    /**
     * width and height3 hold the cached icon crop size for drawStatusIcons; width <= 0 means the
     * cache is not filled yet.
     */
    private int width;
    private int height3;
    /**
     * Both stay -1 unless the constructor matches a known type code, and recycle's attack check
     * skips any turret whose attackType is negative.
     */
    private int attackType = -1;
    private int cooldown2 = -1;
    
    /**
     * The sprite body is shifted 12 right of x, while the registered entry sits at (x, y - 24)
     * with the given owner and flags.
     */
    public TurretSprite(final String title, final String subtitle, final byte rank, final byte imageIndex, final short x, final short y, final byte ownerId, final byte flags, final byte frameCount) {
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
        this.imageId = (short)imageIndex;
        this.bodyX = x + 12;
        this.bodyY = y;
        this.frameCount2 = frameCount;
        this.originX = 100;
        this.cost = 100;
        this.flag = 0;
        EntryUtil.addEntry(StaticGuards.getCurrentList(), x, (int)((int)y - 24), ownerId, flags);
        // Type codes -36, -20 and -3 get attack type 44 and codes -21 and -5 get attack type 43,
        // both with cooldown 150; any other code keeps the -1 defaults.
        switch (StaticGuards.typeCode(this)) {
            case -36:
            case -20:
            case -3: {
                this.attackType = 44;
                this.cooldown2 = 150;
                break;
            }
            case -21:
            case -5: {
                this.attackType = 43;
                this.cooldown2 = 150;
                break;
            }
        }
    }
    
    /**
     * Every accessor below reads its field or image size only when its own global flag test
     * passes, and returns 0 (or null) otherwise, so callers see 0 rather than the real value in
     * that state.
     */
    public static int cooldown2Of(final Object o) {
        return (StringDecoder.levelMode() <= 0) ? ((TurretSprite)o).cooldown2 : 0;
    }
    
    public static int imageWidthOf(final Object o) {
        return (Draw.drawFlags() >= 0) ? ImageAsset.frameWidth((Image)o) : 0;
    }
    
    public static short imageIdOf(final Object o) {
        return (short)((FieldAccessors.getFlagA() >= 0) ? ((TurretSprite)o).imageId : 0);
    }
    
    public static int height3Of(final Object o) {
        return (StringDecoder.levelMode() < 0) ? ((TurretSprite)o).height3 : 0;
    }
    
    public static int imageHeightOf(final Object o) {
        return (ByteReader.getFlagNegative() < 0) ? ImageAsset.frameHeight((Image)o) : 0;
    }
    
    public static int attackTypeOf(final Object o) {
        return (SpriteHelper.getPosFlag() < 0) ? ((TurretSprite)o).attackType : 0;
    }
    
    public static int frameCount2Of(final Object o) {
        return (GuardedAccessors.getFlagB() > 0) ? ((TurretSprite)o).frameCount2 : 0;
    }
    
    public static int widthOf(final Object o) {
        return (Draw.drawFlags() >= 0) ? ((TurretSprite)o).width : 0;
    }
    
    public static short[] frameIdsOf() {
        return (FieldAccessors.getFlagA() >= 0) ? TurretSprite.frameIds : null;
    }
    
    @Override
    public final boolean isInRange() {
        return true;
    }
    
    @Override
    public final void paint(final TileRenderer cv) {
        // An image id of -1 means there is no sprite, and only the overlay and self-draw further
        // down still run.
        if (imageIdOf(this) != -1) {
            final SpriteFrame frame = ObjectAccessors.getFrame(imageIdOf(this));
            if (EntryUtil.imageOf(frame) != null) {
                // Lazy setup: one frame's height is the image height divided by frameCount2, and
                // the full image width is stored alongside it.
                if (GuardedAccessors.spriteWidthOf(this) == 0) {
                    this.clipLeft = imageHeightOf(GuardedAccessors.getBitmap(EntryUtil.imageOf(frame))) / frameCount2Of(this);
                    this.boundsBottom = imageWidthOf(GuardedAccessors.getBitmap(EntryUtil.imageOf(frame)));
                }
                // The source row advances one frame every 7 ticks and wraps at frameCount2. For
                // example, tick 50 with 4 frames gives 50 / 7 = 7, and 7 % 4 = 3, so the frame
                // starts at 3 * stride.
                SpriteHelper.drawImage(cv, EntryUtil.imageOf(frame), 0, Draw.getFrameStride(this) * (FieldAccessors.getTick() / 7 % frameCount2Of(this)), GuardedAccessors.spriteWidthOf(this), Draw.getFrameStride(this), 0, GuardedAccessors.getX(this), FieldAccessors.getPosY(this), 33);
            }
        }
        // Reduces to: draw self unless this turret is the selected unit, and draw it even then
        // while paused.
        if (StaticGuards.selectedUnit() == null || (StaticGuards.selectedUnit() != null && this != StaticGuards.selectedUnit()) || ByteReader.isPaused()) {
            ObjectAccessors.drawSelf(this, cv, 0);
        }
    }
    
    @Override
    public final void recycle() {
        // Hands the cache key to setTarget2 before clearing it, so the key is released only once.
        if (StaticGuards.getCacheKey(this) != null) {
            SpriteHelper.setTarget2(this, StaticGuards.getCacheKey(this), true);
            this.cacheKey = null;
        }
        if (ObjectAccessors.getLinkedImage(this) != null) {
            // Keeps the linked image 30 pixels above the top of the sprite, since the top is posY
            // minus one frame stride.
            FieldAccessors.setItemPos(ObjectAccessors.getLinkedImage(this), GuardedAccessors.getX(this), FieldAccessors.getPosY(this) - Draw.getFrameStride(this) - 30);
            if (SpriteHelper.isValidImage(ObjectAccessors.getLinkedImage(this))) {
                this.pageHandle = null;
            }
        }
        // The burst runs only while the turret is active and its animation time is under 70.
        // cooldown is set to that time plus one on every pass.
        if (ObjectAccessors.isActive(this) && SpriteHelper.getAnimTime(this) < 70) {
            this.cooldown = SpriteHelper.getAnimTime(this) + 1;
            // When randomInt(3) returns 1, it may set the score to 103 and scatters 1 to 3 type-36
            // effects within the random offsets around the sprite's mid-height. Each one sometimes
            // adds a type-9 effect at the same point.
            if (ByteReader.randomInt(3) == 1) {
                if (ByteReader.randomInt(2) == 1) {
                    LevelMap.score = 103;
                }
                for (int bounces = GuardedAccessors.randomRange(1, 3), n = 0; n < bounces; ++n) {
                    final int dx = SpriteHelper.randomOffset(25);
                    final int dy = SpriteHelper.randomOffset(30);
                    FieldAccessors.playEffect(36, GuardedAccessors.getX(this) + dx, FieldAccessors.getPosY(this) + dy - Draw.getFrameStride(this) / 2);
                    if (ByteReader.randomInt(3) == 1) {
                        FieldAccessors.playEffect(9, dx + GuardedAccessors.getX(this), dy + FieldAccessors.getPosY(this) - Draw.getFrameStride(this) / 2);
                    }
                }
            }
            // The time is read again after the cooldown write. The outer test required it to be
            // under 70, so this branch runs only if that read now returns 70 or more. It then
            // plays six bursts and effect 81, and sets autoScroll on and blinking off.
            if (SpriteHelper.getAnimTime(this) >= 70) {
                for (int i = 0; i < 6; ++i) {
                    final int dx2 = SpriteHelper.randomOffset(25);
                    final int dy2 = SpriteHelper.randomOffset(30);
                    FieldAccessors.playEffect(36, GuardedAccessors.getX(this) + dx2, FieldAccessors.getPosY(this) + dy2 - Draw.getFrameStride(this) / 2);
                    if (ByteReader.randomInt(3) == 1) {
                        FieldAccessors.playEffect(9, dx2 + GuardedAccessors.getX(this), dy2 + FieldAccessors.getPosY(this) - Draw.getFrameStride(this) / 2);
                    }
                }
                ByteReader.spawnEffect(81, GuardedAccessors.getX(this), FieldAccessors.getPosY(this) - 20, 200, (short)0, (byte)0);
                this.autoScroll = true;
                this.blinking = false;
            }
        }
        // attackTypeOf is tested first, so the modulo by cooldown2 is reached only for turrets
        // whose constructor set attack type 44 or 43. The 44 test at the end limits the block to
        // one of those two. With cooldown 150 the block runs on ticks 0, 150, 300 and so on.
        if (attackTypeOf(this) >= 0 && FieldAccessors.getTick() % cooldown2Of(this) == 0 && ByteReader.shouldSpawn(this) && attackTypeOf(this) == 44) {
            int n = 0;
            // Counts units with owner id 0 that are within distance 120 of this turret.
            for (int i = 0; i < EntryUtil.sizeOf(Accessors.unitList()); ++i) {
                final Unit unit = (Unit)EntryUtil.getAt(Accessors.unitList(), i);
                if (ObjectAccessors.getOwnerId(unit) == 0 && SpriteHelper.distanceBetween(GuardedAccessors.getX(this), FieldAccessors.getPosY(this), GuardedAccessors.getX(unit), FieldAccessors.getPosY(unit)) <= 120) {
                    ++n;
                }
            }
        }
    }
    
    @Override
    public final void onMove(final int code, final int param) {
        // Codes 0 to 3 each take an entry from one pool by index: pools A and B go to selectUnit,
        // and pools C and D go to setTarget. An index out of range does nothing.
        switch (code) {
            case 0: {
                // param must stay below the pool size, which is one past the last index.
                if (param >= 0 && param < EntryUtil.sizeOf(ByteReader.getPoolA())) {
                    Draw.selectUnit((Unit2)EntryUtil.getAt(ByteReader.getPoolA(), param));
                    break;
                }
                break;
            }
            case 1: {
                if (param >= 0 && param < EntryUtil.sizeOf(EntryUtil.getPoolB())) {
                    Draw.selectUnit((Unit2)EntryUtil.getAt(EntryUtil.getPoolB(), param));
                    break;
                }
                break;
            }
            case 2: {
                if (param >= 0 && param < EntryUtil.sizeOf(FieldAccessors.getPoolC())) {
                    GuardedAccessors.setTarget((Unit2)EntryUtil.getAt(FieldAccessors.getPoolC(), param));
                    break;
                }
                break;
            }
            case 3: {
                if (param >= 0 && param < EntryUtil.sizeOf(SpriteHelper.getPoolD())) {
                    GuardedAccessors.setTarget((Unit2)EntryUtil.getAt(SpriteHelper.getPoolD(), param));
                    break;
                }
                break;
            }
            case 4: {
                // Code 4, also used directly by onStart when the flag is 0, records this turret's
                // type code as the state for the anchor.
                StaticGuards.setStateFor(StaticGuards.getAnchor(), (byte)StaticGuards.typeCode(this));
                break;
            }
            case 5: {
                // Each widget records its pool number (0 to 3) and index. Selecting a widget comes
                // back through onMove with those as code and param.
                final ObjectList unitMenu = new ObjectList(GuardedAccessors.buildList(frameIdsOf(), 0, 9, 2036));
                // Pool A is matched by unitOwner and pools B to D by ownerOf. The last placeWidget
                // argument is 1 for pool A, 3 for B and 2 for C and D.
                for (int i = 0; i < EntryUtil.sizeOf(ByteReader.getPoolA()); ++i) {
                    final Unit2 t = (Unit2)EntryUtil.getAt(ByteReader.getPoolA(), i);
                    if (Accessors.unitOwner(t) == StaticGuards.typeCode(this)) {
                        final Widget w = new Widget(StaticGuards.unitText(t), 0, i, this);
                        Accessors.placeWidget(w, Draw.getButtonSize(), 1, 1);
                        GuardedAccessors.addChild(unitMenu, w);
                    }
                }
                for (int i = 0; i < EntryUtil.sizeOf(EntryUtil.getPoolB()); ++i) {
                    final Unit2 t = (Unit2)EntryUtil.getAt(EntryUtil.getPoolB(), i);
                    if (ByteReader.ownerOf(t) == StaticGuards.typeCode(this)) {
                        final Widget w = new Widget(StaticGuards.unitText(t), 1, i, this);
                        Accessors.placeWidget(w, Draw.getButtonSize(), 1, 3);
                        GuardedAccessors.addChild(unitMenu, w);
                    }
                }
                for (int i = 0; i < EntryUtil.sizeOf(FieldAccessors.getPoolC()); ++i) {
                    final Unit2 t = (Unit2)EntryUtil.getAt(FieldAccessors.getPoolC(), i);
                    if (ByteReader.ownerOf(t) == StaticGuards.typeCode(this)) {
                        final Widget w = new Widget(StaticGuards.unitText(t), 2, i, this);
                        Accessors.placeWidget(w, Draw.getButtonSize(), 1, 2);
                        GuardedAccessors.addChild(unitMenu, w);
                    }
                }
                for (int i = 0; i < EntryUtil.sizeOf(SpriteHelper.getPoolD()); ++i) {
                    final Unit2 t = (Unit2)EntryUtil.getAt(SpriteHelper.getPoolD(), i);
                    if (ByteReader.ownerOf(t) == StaticGuards.typeCode(this)) {
                        final Widget w = new Widget(StaticGuards.unitText(t), 3, i, this);
                        Accessors.placeWidget(w, Draw.getButtonSize(), 1, 2);
                        GuardedAccessors.addChild(unitMenu, w);
                    }
                }
                // With no matching units the selection is still cleared and the sound still plays,
                // but no dialog opens.
                if (EntryUtil.sizeOf(unitMenu) == 0) {
                    ObjectAccessors.resetSelection();
                    Draw.clearSelection();
                    ByteReader.playSound(Draw.getScreen());
                    break;
                }
                ByteReader.playSound(Draw.getScreen());
                ObjectAccessors.resetSelection();
                Draw.clearSelection();
                StaticGuards.openDialog(Draw.getScreen(), unitMenu, 2, SpriteHelper.getDefaultIcon(), false, null);
                break;
            }
        }
        // super.onMove runs after every code, including unknown ones and out-of-range indexes.
        super.onMove(code, param);
    }
    
    @Override
    public final void drawStatusIcons(final TileRenderer cv, final int x, final int y) {
        final SpriteFrame frame = ObjectAccessors.getFrame(imageIdOf(this));
        if (EntryUtil.imageOf(frame) != null) {
            // Fills the icon crop cache once: it copies the sprite width and frame stride and
            // clamps each to at most 26.
            if (widthOf(this) <= 0) {
                // Unlike paint, this fills the clip fields only when the sprite width reads
                // negative.
                if (GuardedAccessors.spriteWidthOf(this) < 0) {
                    this.clipLeft = imageHeightOf(GuardedAccessors.getBitmap(EntryUtil.imageOf(frame))) / frameCount2Of(this);
                    this.boundsBottom = imageWidthOf(GuardedAccessors.getBitmap(EntryUtil.imageOf(frame)));
                }
                this.width = GuardedAccessors.spriteWidthOf(this);
                this.height3 = Draw.getFrameStride(this);
                if (widthOf(this) > 26) {
                    this.width = 26;
                }
                if (height3Of(this) > 26) {
                    this.height3 = 26;
                }
            }
            // Crops a window centred horizontally from the top of the image. For example, a sprite
            // width of 40 with the crop clamped to 26 gives source x = 20 - 13 = 7.
            SpriteHelper.drawImage(cv, EntryUtil.imageOf(frame), GuardedAccessors.spriteWidthOf(this) / 2 - widthOf(this) / 2, 0, widthOf(this), height3Of(this), 0, x, y, 3);
        }
    }
    
    @Override
    public final void paintOverlay(final TileRenderer cv, final int x, final int y) {
        // Uses the frame chosen by Draw.getImageIndex, not imageId, and draws it whole at (x, y)
        // with anchor 40.
        final SpriteFrame frame = ObjectAccessors.getFrame((short)Draw.getImageIndex(this));
        if (EntryUtil.imageOf(frame) != null) {
            Draw.drawBitmap(cv, EntryUtil.imageOf(frame), x, y, 40);
        }
    }
    
    @Override
    public final void onStart() {
        // The turret is removed from the screen first, whether the menu opens or the state is
        // recorded instead.
        GuardedAccessors.removeChild(ByteReader.getScreen(), this);
        if (GuardedAccessors.getFlag(this) != 0) {
            final ObjectList menu = new ObjectList(ByteReader.buildList(frameIdsOf(), 9, 8, 2216));
            // The inventory widget (code 4) is added only when the icon's slot count is positive.
            if (ByteReader.slotCount(SpriteHelper.getIconId(this)) > 0) {
                final Widget inv = new Widget(SpriteHelper.getIconId(this), 4, this);
                GuardedAccessors.addChild(menu, inv);
            }
            boolean attackable = false;
            // The pools are searched in order A to D and the search stops at the first unit owned
            // by this turret's type code. The attack widget (code 5) is added only if such a unit
            // exists, and onMove case 5 then lists all of them.
            for (int i = 0; i < EntryUtil.sizeOf(ByteReader.getPoolA()); ++i) {
                if (Accessors.unitOwner((Unit2)EntryUtil.getAt(ByteReader.getPoolA(), i)) == StaticGuards.typeCode(this)) {
                    attackable = true;
                    break;
                }
            }
            if (!attackable) {
                for (int i = 0; i < EntryUtil.sizeOf(EntryUtil.getPoolB()); ++i) {
                    if (ByteReader.ownerOf((Unit2)EntryUtil.getAt(EntryUtil.getPoolB(), i)) == StaticGuards.typeCode(this)) {
                        attackable = true;
                        break;
                    }
                }
            }
            if (!attackable) {
                for (int i = 0; i < EntryUtil.sizeOf(FieldAccessors.getPoolC()); ++i) {
                    if (ByteReader.ownerOf((Unit2)EntryUtil.getAt(FieldAccessors.getPoolC(), i)) == StaticGuards.typeCode(this)) {
                        attackable = true;
                        break;
                    }
                }
            }
            if (!attackable) {
                for (int i = 0; i < EntryUtil.sizeOf(SpriteHelper.getPoolD()); ++i) {
                    if (ByteReader.ownerOf((Unit2)EntryUtil.getAt(SpriteHelper.getPoolD(), i)) == StaticGuards.typeCode(this)) {
                        attackable = true;
                        break;
                    }
                }
            }
            if (attackable) {
                final Widget atk = new Widget(SpriteHelper.getDefaultIcon(), 5, this);
                GuardedAccessors.addChild(menu, atk);
            }
            // The menu opens even when neither widget was added.
            Accessors.showMenu(Draw.getScreen(), menu, FieldAccessors.getMenuIndex(this), StaticGuards.typeCode(this), (byte)2, false, 0);
        }
        else {
            StaticGuards.setStateFor(StaticGuards.getAnchor(), (byte)StaticGuards.typeCode(this));
        }
    }
}
