/*
 * Moves a sprite from a start point toward a target image, then shows a value and sends an effect.
 * init places it, sets its angle from the unit's facing and sets a fixed-point speed. Each
 * updateBounds call turns the angle at most 15 degrees toward the target, moves by the offset plus
 * the direction vector, picks a draw transform from the heading, and copies the position to
 * originX/originY. Once close enough, or with no target image, it becomes visible and, if lastY
 * was assigned, draws the kind as text above the owner and broadcasts effect 57. paint draws the
 * current frame at the origin.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.MemberAccessors;

public final class Sprite4 extends Entity2 {

    /**
     * kind is the value shown once settled; originX/originY copy the state position after each
     * update and are where paint draws.
     */
    private int kind, originX, originY;
    private TileSet stream;
    /**
     * init sets both to -1, which suppresses the emitter dispatch and the settled text until a
     * caller assigns them.
     */
    public int lastX, lastY;
    private Unit owner;

    private SpriteState state = new SpriteState();

    private static final short[] table = { 1698 };

    /**
     * Draw transform per heading quadrant (right, up, left, down) for an image that points up, as
     * Emitter's directional effect 56 turns it.
     */
    private static final int[] headingTransforms = { 7, 0, 4, 3 };

    // Guarded static accessors for the fields above.
    public static TileSet streamOf(Object sprite) {
        return EntryUtil.sign() < 0 ? ((Sprite4) sprite).stream : null;
    }

    public static int originYOf(Object sprite) {
        return EntryUtil.sign() < 0 ? ((Sprite4) sprite).originY : 0;
    }

    public static int kindOf(Object sprite) {
        return alneno.FieldAccessors.depth() >= 0 ? ((Sprite4) sprite).kind : 0;
    }

    public static int ageOf(Object state) {
        return ByteReader.level() >= 0 ? ((SpriteState) state).age : 0;
    }

    public static SpriteState stateOf(Object sprite) {
        return Accessors.stateGuard() > 0 ? ((Sprite4) sprite).state : null;
    }

    public static int originXOf(Object sprite) {
        return ByteReader.level() > 0 ? ((Sprite4) sprite).originX : 0;
    }

    public static short[] tableOf() {
        return ByteReader.level() >= 0 ? table : null;
    }

    public static Unit ownerOf(Object sprite) {
        return com.oblano.StringDecoder.bias() < 0 ? ((Sprite4) sprite).owner : null;
    }

    // Steers toward the target; once settled, shows the value and broadcasts it.
    @Override
    public final void updateBounds() {

        SpriteState st = stateOf(this);
        int dx;
        int dy;

        // With no target image the sprite settles at once and skips movement, but the origin copy
        // and settled handling below still run.
        if (StaticGuards.imageOf(st) == null) {
            st.settled = true;
        } else {
            dx = GuardedAccessors.getX(StaticGuards.imageOf(st)) - FieldAccessors.posX(st);
            // Aims at a point half the image's height above its Y coordinate rather than at Y
            // itself.
            dy = (FieldAccessors.getY(StaticGuards.imageOf(st))) - (Draw.getHeight(StaticGuards.imageOf(st)) >> 1) - EntryUtil.posY(st);
            st.age = ageOf(st) + 1;
            // Settles when both offsets are under 16 in absolute value, e.g. dx 15 and dy -15
            // settle while dx 16 does not.
            if (GuardedAccessors.absOf(dx) < 16 && GuardedAccessors.absOf(dy) < 16) st.settled = true;
            else {
                int targetAngle = Draw.atan2(dx, dy);
                // Turns only when the target lies within 90 degrees of the current angle or is
                // more than 64 away (squared distance over 4096); otherwise the angle is kept.
                if (Accessors.magnitude(targetAngle - MemberAccessors.angleOf(st)) < 90 || dx * dx + dy * dy > 64 * 64) {
                    if (Accessors.magnitude(targetAngle - MemberAccessors.angleOf(st)) < 15) {
                        st.angle = targetAngle;
                    } else if ((targetAngle - MemberAccessors.angleOf(st) >= 0 && targetAngle - MemberAccessors.angleOf(st) < 180) || (targetAngle - MemberAccessors.angleOf(st) < -180)) {
                        st.angle = ObjectAccessors.normalize(MemberAccessors.angleOf(st) + 15);
                    } else {
                        st.angle = ObjectAccessors.normalize(MemberAccessors.angleOf(st) - 15);
                    }
                }
                // Speed grows by 1024 per step only while it is below 8192.
                if (MemberAccessors.scaleOf(st) < 8192) st.scale = (short) (short) (short) (MemberAccessors.scaleOf(st) + (1024));
                st.dirX = ((MemberAccessors.scaleOf(st) * EntryUtil.cosOf(MemberAccessors.angleOf(st))) >> 10);
                st.dirY = ((MemberAccessors.scaleOf(st) * StaticGuards.sinOf(MemberAccessors.angleOf(st))) >> 10);
                // Steps keep 10 fractional bits: dx 2048 plus dirX 1024 gives 3072 >> 10 = 3.
                int stepX = (dx + ObjectAccessors.dirX(st)) >> 10;
                st.posX = FieldAccessors.posX(st) + stepX;
                int stepY = (dy + Draw.dirY(st)) >> 10;
                st.posY = EntryUtil.posY(st) + stepY;
                // The heading comes from the actual step with the Y step negated, and its quadrant
                // indexes headingTransforms to choose the drawn frame.
                st.heading = Draw.toDegrees(Draw.atan2(stepX, -stepY));
                st.frame = headingTransforms[ObjectAccessors.headingQuadrant(st)];
            }
        }

        originX = FieldAccessors.posX(stateOf(this));
        originY = EntryUtil.posY(stateOf(this));

        if (MemberAccessors.lastXOf(this) != -1) FieldAccessors.dispatch(new Emitter(57, MemberAccessors.lastXOf(this), originXOf(this), originYOf(this)));

        if (MemberAccessors.isSettled(stateOf(this))) {
            if (Accessors.lastYOf(this) != -1) {
                // Negative kinds print as plain decimal with their minus sign in style 2, positive
                // ones after the table prefix in style 0, and zero prints nothing; the text sits
                // at the owner's Y minus its height.
                if (kindOf(this) < 0) Draw.drawText(ByteReader.toText(ByteReader.append(new StringBuffer(), kindOf(this))), GuardedAccessors.getX(ownerOf(this)), FieldAccessors.getY(ownerOf(this)) - Draw.getHeight(ownerOf(this)), 2, StaticGuards.rankOf(ownerOf(this)));
                if (kindOf(this) > 0) Draw.drawText(ByteReader.toText(ByteReader.append(new StringBuffer(FieldAccessors.readRange(tableOf(), 0, 1, 1673)), kindOf(this))), GuardedAccessors.getX(ownerOf(this)), (FieldAccessors.getY(ownerOf(this)) - Draw.getHeight(ownerOf(this))), 0, StaticGuards.rankOf(ownerOf(this)));
                ObjectAccessors.broadcast(57, Accessors.lastYOf(this), originXOf(this), originYOf(this));
            }
            // Stays visible from the first settled update on, since only init clears it.
            visible = true;
        }

    }

    public final void init(int id, int x, int y, int kind, short tileId, Unit unit, Unit owner) {
        SpriteState st = stateOf(this);
        int facing = MemberAccessors.facingOf(unit);
        st.posX = x;
        st.posY = y;
        st.target = owner;
        st.settled = false;
        // Facing 0, 1, 2, 3 maps to 90, 270, 180 and 0 degrees; any other facing leaves the
        // previous angle in place.
        switch (facing) {
            case 0:
                st.angle = (90 );
                break;
            case 1: {
                st.angle = (270 );
                break;
            }
            case 2:
                st.angle = (180 );
                break;
            case 3:
                st.angle = (0);
                break;
        }

        // 15 << 10 is 15360, already at or above the 8192 bound below which updateBounds raises
        // the speed.
        st.scale = (short) (short) (15 << 10);
        // 1 >> 1 is 0, so the age count starts from zero.
        st.age = (1 >> 1);
        st.dirX = ((MemberAccessors.scaleOf(st) * EntryUtil.cosOf(MemberAccessors.angleOf(st))) >> 10);
        st.dirY = ((MemberAccessors.scaleOf(st) * StaticGuards.sinOf(MemberAccessors.angleOf(st))) >> 10);

        lastX = -1;
        lastY = -1;
        this.kind = kind;
        visible = false;

        // Created only here, so paint, which skips a null tile set, draws nothing before init.
        stream = new TileSet(tileId);
        this.owner = owner;

    }

    @Override
    public final void paint(TileRenderer renderer) {
        if (streamOf(this) != null) Draw.drawFrame(streamOf(this), 0, originXOf(this), originYOf(this), ObjectAccessors.frameOf(stateOf(this)), 3, renderer);
    }

    public int index;
}
