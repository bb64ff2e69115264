/*
 * A Creature that starts either bound to a target unit, taking its position and rank from that
 * unit, or free-standing at a given level, placed from its own randomly chosen waypoints. Both
 * constructors fill the same movement and timing fields but use different start values. The static
 * readers fetch Creature, Mob and Image fields through guard checks. calcDepthOffset works on the
 * inventory entry at frameCounter: it calls approach while the matching unit is out of range, and
 * otherwise runs the pickup once enough time has passed, which can end the action. paint draws one
 * cell of the frame image, chosen from tileData by skin, direction and frame index, between the
 * underlay and overlay calls.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.RenderGuards;

public final class CharacterSprite extends Creature { 
    public int pickupDelay;

    /********************* 构造 ***************************/
    public CharacterSprite(Unit target, short overrideID, byte skinIndex, byte statusCode, byte extData) {
        super(overrideID, skinIndex, statusCode, extData);
        this.target = target;
        tier = 9;
        // Rank is copied from the target, where the other constructor takes it as an argument.
        rank = StaticGuards.rankOf(target);
        // All six position fields start at the target's point; extraState and trailX take its X
        // and Y as a pair, like bodyX/bodyY and targetX/targetY.
        extraState = GuardedAccessors.getX(target);
        trailX = FieldAccessors.getY(target);
        bodyX = GuardedAccessors.getX(target);
        bodyY = FieldAccessors.getY(target);
        targetX = GuardedAccessors.getX(target);
        targetY = FieldAccessors.getY(target);
        // Both start at -1; paint sets stage and column from the frame image size when
        // columnWidthOf is negative.
        column = -1;
        stage = -1;
        // A bound sprite starts with waitTicks 60, cooldown 30 and phase 0, where a free-standing
        // one gets 120, 200 and phase 3.
        waitTicks = 60;
        facing = 0;
        spriteIndex = 4;
        mode = 0;
        actionState = 0;
        threshold = GuardedAccessors.randomRange(50, 70);
        phase = 0;
        cooldown = 30;
        pickupDelay = 0;
    }
    /********************* 构造 ***************************/
    public CharacterSprite(short overrideID, int level, byte skinIndex, byte statusCode, byte extData) {
        super(overrideID, skinIndex, statusCode, extData);
        target = null;
        tier = 9;
        rank = level;
        // X and Y come from two separate random picks, so they can come from different boxes, e.g.
        // X from waypoint 1 and Y from waypoint 3.
        int x = Draw.boxXOf(hitBoxesOf(this)[ByteReader.randomIndex(hitBoxesOf(this).length)]);
        int y = GuardedAccessors.boxYOf(hitBoxesOf(this)[ByteReader.randomIndex(hitBoxesOf(this).length)]);
        extraState = x;
        trailX = y;
        bodyX = x;
        bodyY = y;
        targetX = x;
        targetY = y;
        column = -1;
        stage = -1;
		waitTicks = 120;
        facing = 0;
        spriteIndex = 4;
        mode = 0;
        actionState = 0;
        threshold = GuardedAccessors.randomRange(50, 70);
        phase = 3;
		cooldown = 200;
        pickupDelay = 0;
    }
    // Field readers; each returns a default value when its guard check fails
    public static byte statusCodeOf(Object o) {
        return RenderGuards.guard() < 0 ? ((Creature)o).statusCode : (byte)0;
    }
    public static Sprite3[] hitBoxesOf(Object o) {
        return Accessors.guard() >= 0 ? ((Creature)o).waypoints : null;
    }
    public static byte[][][] tileDataOf(Object o) {
        return RenderGuards.guard() < 0 ? ((Mob)o).tileData : null;
    }
    public static int frameWidthOf(Object o) {
        return GuardedAccessors.guard() >= 0 ? ImageAsset.frameWidth((Image)o) : 0; 
    }
    public static int frameHeightOf(Object o) {
        return Draw.guard() > 0 ? ImageAsset.frameHeight((Image)o) : 0;
    }
    public static int healthPointsOf(Object o) {
        return Accessors.guard() >= 0 ? ((Mob)o).healthPoints : 0;  
    }
    public static int frameCounterOf(Object o) { 
        return FieldAccessors.guard() >= 0 ? ((Creature)o).frameCounter : 0;
    }
    public static byte moveTypeOf(Object o) {
    	return Accessors.guard() > 0 ? ((Creature)o).moveType : 0;
    }
    public static byte actionStateOf(Object o) {
    	return ByteReader.guard() < 0 ? ((Creature)o).actionState : 0;
    }
	
    @Override
    protected final void calcDepthOffset() {
        // The key map is created with code 2 only when absent; it is later handed to the picked-up
        // slot as its handler.
        if (EntryUtil.keyMapOf(this) == null) {
            keyMap = new KeyCodeMap((byte)2);
        }
        spriteIndex = 9;
        // A null or empty inventory leaves spriteIndex at 9 and does nothing else.
        if (Draw.getInventory(this) != null && EntryUtil.sizeOf(Draw.getInventory(this)) > 0) {
            // frameCounter selects the inventory entry; this method never advances it and only
            // resets it to 0 when the action ends.
            ItemSlot s = (ItemSlot) EntryUtil.elementAt(Draw.getInventory(this), frameCounterOf(this));
            int itemId = GuardedAccessors.itemIdOf(s);
            byte slotKey = EntryUtil.slotKeyOf(s);
            Unit unit = Draw.findUnit(itemId, slotKey);
            // No unit matches this item id and slot key, so the sprite is marked not blocked.
            if (unit == null) {
                blocked = false;
            }
            else {
                // The distance is measured from this sprite's centre (position plus centre
                // offsets) to the unit. While the distance is greater than rangeOf and the unit
                // still has hit points, the unit's position is stored in lastX/lastY and approach
                // is called.
                if (RenderGuards.distance(GuardedAccessors.getX(this) + FieldAccessors.centerDxOf(this), 
                        FieldAccessors.getY(this) + Accessors.centerDyOf(this), 
                        GuardedAccessors.getX(unit), 
                        FieldAccessors.getY(unit)) 
                        > ObjectAccessors.rangeOf(this) && GuardedAccessors.hitPointsOf(unit) > 0) {
                    lastX = GuardedAccessors.getX(unit);
                    lastY = FieldAccessors.getY(unit);
                    Accessors.approach(this);
                }
                else if (FieldAccessors.now() - Accessors.lastActionTimeOf(this) > ByteReader.pickupDelayOf(this)) {
                    targetIndex = GuardedAccessors.itemIdOf(s);
                    s.handler = EntryUtil.keyMapOf(this);
                    GuardedAccessors.onPickup(this);
                    Accessors.refreshState(this);
                    // Each pickup sets pickupDelay to 200 and stamps lastTickMs with the current
                    // time.
                    pickupDelay = 200;
                    lastTickMs = FieldAccessors.now();
                    if (statusCodeOf(this) == 2) {
                        // Status 2 ends the action at the last inventory index, e.g. with 5
                        // entries when frameCounter reaches 4; ending clears active2, sets action
                        // 4 and resets frameCounter.
                        if (frameCounterOf(this) >= EntryUtil.sizeOf(Draw.getInventory(this)) - 1) {
                             active2 = false;
                             GuardedAccessors.setAction(this, (byte)4);
                             frameCounter = 0;
                        }
                    }
                    else if (statusCodeOf(this) == 5) { 
                        // Status 5 ends the action when frameCounter is exactly 3, whatever the
                        // inventory size.
                        if (frameCounterOf(this) == 3) {
                             active2 = false;
                             GuardedAccessors.setAction(this, (byte)4);
                             frameCounter = 0;
                        }
                    }
                }
            } 
        }
    }
    /*********************** 渲染 ************************/ 
    @Override
    public final void paint(TileRenderer r) {
        // Any exception while painting is traced and reported here instead of leaving paint.
        try {
            Draw.drawUnderlay(this, r, GuardedAccessors.getX(this), FieldAccessors.getY(this));
            StaticGuards.beginPaint(this, r);
            SpriteFrame frame;
            frame = EntryUtil.frameFor(moveTypeOf(this));
            // Facing is refreshed only in action state 1 with direction 0 or 1.
            if (actionStateOf(this) == 1 && (GuardedAccessors.directionOf(this) == 1 || GuardedAccessors.directionOf(this) == 0)) {
                 facing = RenderGuards.facingOf(this);
            }
            int skinIndex = RenderGuards.skinOf(this);
            // A skin index past the end of tileData falls back to skin 0.
            if (skinIndex > (tileDataOf(this)).length - 1) {
                skinIndex = 0;
            }
            // Directions above 2 use row 2 of the skin data. A frame index past the end of that
            // row resets boundsLeft to 0.
            if (EntryUtil.frameIndexOf(this) > (tileDataOf(this)[skinIndex])[GuardedAccessors.directionOf(this) > 2 ? 2 : GuardedAccessors.directionOf(this)].length - 1) {
                 boundsLeft = 0;
            }
            if (EntryUtil.imageAssetOf(frame) != null) {
                if (GuardedAccessors.columnWidthOf(this) < 0) {
                    // For example, a frame image 96 high with 4 health points gives stage 24, and
                    // one 64 wide gives column 32.
                    stage = frameHeightOf(GuardedAccessors.imageOf(EntryUtil.imageAssetOf(frame))) / healthPointsOf(this);
                    column = frameWidthOf(GuardedAccessors.imageOf(EntryUtil.imageAssetOf(frame))) / 2;
                }
                // Each tileData byte packs a cell: value / 3 picks the column and value % 3 the
                // row, so 7 means column 2, row 1, i.e. srcX = 2 × column width and srcY = 1 ×
                // cell height.
                byte col = (tileDataOf(this)[skinIndex])[(GuardedAccessors.directionOf(this) > 2 ? 2 : GuardedAccessors.directionOf(this))][EntryUtil.frameIndexOf(this)];
                col /= 3;
                int srcX = GuardedAccessors.columnWidthOf(this) * col;
                byte row = (tileDataOf(this)[skinIndex])[(GuardedAccessors.directionOf(this) > 2 ? 2 : GuardedAccessors.directionOf(this))][EntryUtil.frameIndexOf(this)];
                row %= 3;
                int srcY = Draw.cellHeightOf(this) * row;
                // A highlighted sprite is drawn 4 pixels lower plus its Y offset, and a 28×17
                // marker is drawn above it. The marker row alternates between two 17-pixel frames
                // every 2 ticks: skin 0 uses srcY 0/17 and other skins 34/51.
                if (RenderGuards.isHighlighted(this)) {
                    RenderGuards.drawRegion(r, EntryUtil.imageAssetOf(frame),
                         srcX, srcY, 
     					 GuardedAccessors.columnWidthOf(this),
     					 Draw.cellHeightOf(this),
     					 (GuardedAccessors.directionOf(this) > 2 ? 2 : 0), 
     					 RenderGuards.drawOffsetXOf(this) + GuardedAccessors.getX(this),
     					 FieldAccessors.getY(this) + StaticGuards.drawOffsetYOf(this) + 4, 33);
                    RenderGuards.drawRegion(r, GuardedAccessors.markerImage(), 0, 
     					(skinIndex != 0 ? 2 : 0) * 17 + 
     					FieldAccessors.tick() / 2 % 2 * 17, 28, 17, 0, 
                        GuardedAccessors.getX(this) + 1 + RenderGuards.drawOffsetXOf(this),
     					FieldAccessors.getY(this) + StaticGuards.drawOffsetYOf(this) - 4, 3);
                }
                else {
                    // Unhighlighted sprites are drawn at the plain Y, with no Y offset.
                    RenderGuards.drawRegion(r, EntryUtil.imageAssetOf(frame),
                         srcX, srcY, 
     					 GuardedAccessors.columnWidthOf(this),
     					 Draw.cellHeightOf(this),
     					 (GuardedAccessors.directionOf(this) > 2 ? 2 : 0), 
     					 RenderGuards.drawOffsetXOf(this) + GuardedAccessors.getX(this), 
     					 FieldAccessors.getY(this), 33);
                }
            }  
            // The overlay is drawn after endPaint, so it lands on top of the body.
            StaticGuards.endPaint(this, r);
            RenderGuards.drawOverlay(this, r, GuardedAccessors.getX(this), FieldAccessors.getY(this));
    	}
    	catch (Exception ex) {
        	ObjectAccessors.trace(ex);
        	Accessors.report(ex);
    	} 
    }
}
