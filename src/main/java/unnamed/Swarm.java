/*
 * Keeps a list of Sprite3 entries whose creation, motion and drawing depend on the swarm's type
 * byte. The constructor fills `list`, updateBounds moves each entry every tick and paint draws
 * only those inside the view. updateBounds hands each entry that leaves its allowed area to
 * addSprite, which re-seeds it through configure. Once the swarm reports done, configure instead
 * pushes the entry off the list and resyncs `count`. The statics bonusLevel, scaleFactor and
 * bonusTimer are shared by all swarms: initStatics seeds them, updateCounters steps them each
 * frame and resetStatics zeroes them. Their product adds to the horizontal drift of types 0 to 3.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

/**
 * A weather-style swarm of Sprite3 entries drawn over the viewport. Positions are stored in tenths
 * of a pixel, so every draw and bounds test divides x and y by 10. The type byte picks one
 * behaviour in the constructor, paint and updateBounds, and those three must stay in step.
 */
public final class Swarm extends Entity2 {
    /**
     * Shared drift boost; 5 is the resting value that updateCounters looks for before it starts a
     * burst, and decay stops once the value is back at 5.
     */
    private static int bonusLevel = 0;
    private static int scaleFactor = 0;
    /**
     * Ticks left before a raised bonusLevel may start decaying; updateCounters lowers it by one
     * per call.
     */
    private static int bonusTimer = 0;
    public boolean finished;
    /**
     * Number of entries that the paint and update loops index. It can differ from the list size
     * until configure resyncs it.
     */
    private int count = 0;
    /**
     * Lifetime in whole seconds, measured against startTime; a value of zero or less means
     * updateBounds never expires the swarm on time.
     */
    private int duration;
    private int startTime;
    public ObjectList list;
    private ImageAsset pattern;
    public byte type = (byte) 0;
    /**
     * Encoded data sliced by offset, length and key in the constructor: elements 0 to 17 for the
     * list, then 18, 29 and 40 onward for the images of types 1, 2 and 3.
     */
    private static final short[] codeTable = new short[]{751, 704, 711, 707, 719, 730, 715, 747, 712, 712, 715, 717, 730, 654, 706, 711, 733, 730, 559, 613, 614, 620, 613, 609, 614, 558, 617, 621, 615, 1026, 1096, 1099, 1118, 1091, 1090, 1114, 1027, 1092, 1088, 1098, 1901, 1831, 1828, 1834, 1837, 1827, 1900, 1835, 1839, 1829};

    static {
        StaticGuards.init(95);
        FieldAccessors.initSwarm();
    }

    /**
     * Builds the swarm for type b with a requested count i and a lifetime j in seconds. When flag
     * is true, each entry is placed straight into a band two view widths wide and two band heights
     * tall above the top bound. Otherwise addSprite positions it. Type 5 returns early with
     * finished set and count left at 0, and type 4 creates no entries.
     */
    public Swarm(byte b, boolean flag, int i, int j) {
        this.list = new ObjectList(StringDecoder.decode(getCodeTable(), 0, 18, 686));
        this.duration = j;
        // Stored in seconds so updateBounds can subtract it from the current second count and
        // compare with duration.
        this.startTime = (int) (FieldAccessors.getTimeMillis() / 1000L);
        this.type = b;
        int multiplier;
        // The multiplier divides the derived density, so type 1 gets a third, type 2 half and type
        // 4 a twelfth of the entries that type 0 gets; any unlisted byte behaves like 0.
        switch (b) {
            case 0:
            default:
                multiplier = 1;
                break;
            case 1:
                this.pattern = FieldAccessors.wrapImage(StaticGuards.decodeBytes(getCodeTable(), 18, 11, 512));
                multiplier = 3;
                break;
            case 2:
                this.pattern = FieldAccessors.wrapImage(StaticGuards.decodeBytes(getCodeTable(), 29, 11, 1069));
                multiplier = 2;
                break;
            case 3:
                this.pattern = FieldAccessors.wrapImage(Draw.decodeBytes(getCodeTable(), 40, 10, 1858));
                multiplier = 1;
                break;
            case 4:
                multiplier = 12;
                break;
            case 5:
                this.finished = true;
                return;
        }
        // Negative counts derive the count from the view size; -4 gives the densest swarm
        if (i > 0) {
            this.count = i;
        } else if (i == -1) {
            // Example: if randomUnit() is 800 and the band height is 600, type 0 gets 800*600/1600
            // = 300 entries, and type 1 gets 800*600/4800 = 100.
            this.count = EntryUtil.randomUnit() * StaticGuards.getBandHeight() / (multiplier * 8 * 200);
        } else if (i == -2) {
            this.count = EntryUtil.randomUnit() * StaticGuards.getBandHeight() / (multiplier * 6 * 200);
        } else if (i == -3) {
            this.count = EntryUtil.randomUnit() * StaticGuards.getBandHeight() / (multiplier * 3 * 200);
        } else if (i == -4) {
            this.count = EntryUtil.randomUnit() * StaticGuards.getBandHeight() / (multiplier * 2 * 200);
        } else {
            // Zero and negative values other than -1 to -4 fall back to a fixed count of 10.
            this.count = 10;
        }
        // Type 4 keeps only its count, which updateBounds uses as a spawn chance out of 250.
        if (b != 4) {
            for (int i1 = 0; i1 < getCount(this); i1++) {
                Sprite3 sprite3;
                if (flag) {
                    // Both coordinates are computed in pixels and multiplied by 10 to get the
                    // tenths the entry stores.
                    sprite3 = new Sprite3((EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() + ByteReader.random(EntryUtil.randomUnit() << 1)) * 10, (ObjectAccessors.getTopBound(Accessors.getViewport()) - (StaticGuards.getBandHeight() << 1) + ByteReader.random(StaticGuards.getBandHeight() << 1)) * 10);
                } else {
                    sprite3 = new Sprite3();
                    // Without flag, the position comes from configure through addSprite, and only
                    // when the ready-state check lets the call through.
                    addSprite(this, sprite3);
                }
                // y picks the depth range: 0 to 2 for types 2 and 3, and 0 to 3 for the others,
                // matching the ranges configure uses on respawn.
                if (b != 2 && StaticGuards.getType(this) != 3) {
                    sprite3.y = ByteReader.random(4);
                } else {
                    sprite3.y = ByteReader.random(3);
                }
                if (b == 5) {
                    sprite3.targetY = GuardedAccessors.randomRange(2, 8);
                    sprite3.speed = GuardedAccessors.randomRange(2, 12);
                }
                // Height steps in fours from 16; a random result of 2 gives (2<<2)+16 = 24.
                sprite3.height = (ByteReader.random(3) << 2) + 16;
                sprite3.width = GuardedAccessors.randomRange(-1, 1);
                sprite3.frame = ByteReader.random(ByteReader.getFrameCount(sprite3));
                // The per-entry type range depends on the swarm type, because paint re-rolls it
                // for type 1 and steps it for type 3.
                sprite3.group = ByteReader.random(2);
                if (b == 2) {
                    sprite3.type = (byte) ByteReader.random(6);
                } else if (b == 1) {
                    sprite3.type = (byte) ByteReader.random(4);
                } else {
                    sprite3.type = (byte) ByteReader.random(20);
                }
                // The entry is appended only after all its fields are set, so paint and
                // updateBounds never see a half-built entry.
                GuardedAccessors.addEntry(EntryUtil.getList(this), sprite3);
            }
        }
    }

    /**
     * Zeroes all three shared statics, which removes any bonus drift from every swarm.
     */
    public static void resetStatics() {
        bonusLevel = 0;
        scaleFactor = 0;
        bonusTimer = 0;
    }

    /**
     * Seeds the resting level 5 and picks the shared scale that multiplies bonusLevel in the drift
     * formulas.
     */
    public static void initStatics() {
        bonusLevel = 5;
        scaleFactor = alneno.GuardedAccessors.pickScale(2);
    }

    /**
     * Shifts the origin by the negative view corner so stored pixel positions draw relative to the
     * screen. Entries are drawn only if x lies strictly between the view centre value and that
     * value plus randomUnit(), and y is below the top bound. Example: an entry at 4005 tenths is
     * tested as pixel 400.
     */
    @Override
    public void paint(TileRenderer tilerenderer) {
        FieldAccessors.beginFrame(tilerenderer);
        Draw.setOrigin(tilerenderer, -EntryUtil.getCenterX(Accessors.getViewport()), -ObjectAccessors.getTopBound(Accessors.getViewport()));
        int j = 0;
        switch (StaticGuards.getType(this)) {
            case 0:
                // Type 0 clears the background first, then draws a 1-pixel-wide cell whose second
                // size argument is lane+2, so nearer lanes draw longer streaks.
                FieldAccessors.fillBackground(tilerenderer, -2236963);
                for (int k = 0; k < getCount(this); k++) {
                    Sprite3 sprite3 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), k);
                    if (Draw.spriteX(sprite3) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) && Draw.spriteX(sprite3) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() && GuardedAccessors.spriteY(sprite3) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport())) {
                        Draw.drawCell(tilerenderer, Draw.spriteX(sprite3) / 10, GuardedAccessors.spriteY(sprite3) / 10, 1, Accessors.getLane(sprite3) + 2);
                    }
                }

                break;
            case 1:
                // Types 1 to 3 need their pattern image; when it is missing nothing is drawn for
                // that frame.
                if (getPattern(this) == null) {
                    break;
                }
                for (int l = 0; l < getCount(this); l++) {
                    Sprite3 sprite5 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), l);
                    if (Draw.spriteX(sprite5) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) && Draw.spriteX(sprite5) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() && GuardedAccessors.spriteY(sprite5) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport())) {
                        // About one visible entry in six re-rolls its cell each frame, which
                        // varies the drawn frame over time.
                        if (ByteReader.random(6) == 0) {
                            sprite5.type = (byte) ByteReader.random(4);
                        }
                        // The source offset is getPower(entry) times 10, so cells sit 10 units
                        // apart in the pattern.
                        alneno.GuardedAccessors.drawSprite(tilerenderer, getPattern(this), 0, StaticGuards.getPower(sprite5) * 10, 16, 10, 0, Draw.spriteX(sprite5) / 10, GuardedAccessors.spriteY(sprite5) / 10, 3);
                    }
                }

                break;
            case 2:
                if (getPattern(this) == null) {
                    break;
                }
                for (int i1 = 0; i1 < getCount(this); i1++) {
                    Sprite3 sprite6 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), i1);
                    if (Draw.spriteX(sprite6) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) && Draw.spriteX(sprite6) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() && GuardedAccessors.spriteY(sprite6) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport())) {
                        alneno.GuardedAccessors.drawSprite(tilerenderer, getPattern(this), 0, StaticGuards.getPower(sprite6) * 7, 7, 7, 0, Draw.spriteX(sprite6) / 10, GuardedAccessors.spriteY(sprite6) / 10, 3);
                    }
                }

                break;
            case 3:
                if (getPattern(this) == null) {
                    break;
                }
                for (int j1 = 0; j1 < getCount(this); j1++) {
                    Sprite3 sprite7 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), j1);
                    if (Draw.spriteX(sprite7) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) && Draw.spriteX(sprite7) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() && GuardedAccessors.spriteY(sprite7) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport())) {
                        // j becomes 3 minus the lane. Lanes 0 and 1 keep 3 or 2, while higher
                        // lanes fall below 2 and use getPower/10 instead. For example, lane 2 with
                        // power 15 gives cell 1, at offset 10.
                        j = 2 - Accessors.getLane(sprite7);
                        j++;
                        if (j < 2) {
                            j = StaticGuards.getPower(sprite7) / 10;
                        }
                        alneno.GuardedAccessors.drawSprite(tilerenderer, getPattern(this), 0, j * 10, 10, 10, 0, Draw.spriteX(sprite7) / 10, GuardedAccessors.spriteY(sprite7) / 10, 3);
                        // Advances the entry's type by one per drawn frame and wraps it to 0 at
                        // 20, so getPower/10 alternates between 0 and 1 every ten frames.
                        sprite7.type = (byte) (StaticGuards.getPower(sprite7) + 1);
                        if (StaticGuards.getPower(sprite7) >= 20) {
                            sprite7.type = 0;
                        }
                    }
                }

                break;
            case 4:
                break;
        }
    }

    /**
     * Only sets the flag; entries keep moving until the owner acts on it.
     */
    public void finish() {
        this.finished = true;
    }

    /**
     * Re-seeds an entry that left its area with a fresh position above the view, in tenths of a
     * pixel. When the swarm is done, it removes the entry instead.
     */
    private void configure(Sprite3 sprite3) {
        if (!FieldAccessors.isDone(this)) {
            if (StaticGuards.getType(this) == 5) {
                // Type 5 respawns within half a band height below the top bound minus the spacing.
                // It starts left of the view when scaleFactor is positive and right of it
                // otherwise.
                sprite3.posY = (ObjectAccessors.getTopBound(Accessors.getViewport()) - Draw.getSpacing() + ByteReader.random(StaticGuards.getBandHeight() / 2)) * 10;
                if (getScaleFactor() > 0) {
                    sprite3.posX = (EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() + ByteReader.random(EntryUtil.randomUnit())) * 10;
                } else {
                    sprite3.posX = (EntryUtil.getCenterX(Accessors.getViewport()) + ObjectAccessors.getMargin() + ByteReader.random(EntryUtil.randomUnit())) * 10;
                }
                sprite3.group = ByteReader.random(2);
                sprite3.targetY = GuardedAccessors.randomRange(2, 8);
                sprite3.speed = GuardedAccessors.randomRange(2, 12);
            } else {
                // Other types respawn across two band heights and two randomUnit() widths,
                // starting one margin left of the view centre value.
                sprite3.posY = (ObjectAccessors.getTopBound(Accessors.getViewport()) - Draw.getSpacing() + ByteReader.random(StaticGuards.getBandHeight() << 1)) * 10;
                sprite3.posX = (EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() + ByteReader.random(EntryUtil.randomUnit() << 1)) * 10;
            }
            // Depth ranges match the constructor, except that type 0 uses randomRange(1, 5) here.
            if (StaticGuards.getType(this) == 2 || StaticGuards.getType(this) == 3) {
                sprite3.y = ByteReader.random(3);
            } else if (StaticGuards.getType(this) == 0) {
                sprite3.y = GuardedAccessors.randomRange(1, 5);
            } else {
                sprite3.y = ByteReader.random(4);
            }
        } else {
            // When done, the entry is pushed off the list and count follows the list size, so
            // later loops do not index past the end.
            ByteReader.pushEntry(EntryUtil.getList(this), sprite3);
            this.count = EntryUtil.sizeOf(EntryUtil.getList(this));
            if (EntryUtil.sizeOf(EntryUtil.getList(this)) == 0) {
            }
        }
    }

    /**
     * Advances every entry by one tick in tenths of a pixel and recycles those that leave the
     * allowed area via addSprite. It also sets finished once the lifetime has passed.
     */
    @Override
    public void updateBounds() {
        int k = 0;
        // Example: with startTime 100 and duration 30, at second 131 the elapsed 31 exceeds 30, so
        // finished is set; motion still runs for this tick.
        if (getDuration(this) > 0 && FieldAccessors.getTimeMillis() / 1000L - getStartTime(this) > getDuration(this)) {
            this.finished = true;
        }
        switch (StaticGuards.getType(this)) {
            case 0:
                for (; k < getCount(this); k++) {
                    Sprite3 sprite = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), k);
                    // Fall speed grows with lane: lane 0 moves 15+9 = 24 tenths per tick and lane
                    // 3 moves 60+0 = 60.
                    sprite.posY = GuardedAccessors.spriteY(sprite) + ((Accessors.getLane(sprite) + 1) * 15 + (3 - Accessors.getLane(sprite)) * 3);
                    sprite.row = alneno.GuardedAccessors.getRow(sprite) + 1;
                    // Shift binds looser than + and -, so the step is (4 - lane) << 1: 8 tenths
                    // for lane 0 and 2 for lane 3, plus bonusLevel*scaleFactor, for example 5*2 =
                    // 10.
                    sprite.posX = Draw.spriteX(sprite) + ((3 - Accessors.getLane(sprite) + 1 << 1) + getBonusLevel() * getScaleFactor());
                    // The bottom limit rises by (4 - lane)*50 pixels, so lane 0 recycles 200
                    // pixels above band-plus-spacing and lane 3 recycles 50 pixels above it. Sides
                    // allow one margin beyond the view.
                    if (GuardedAccessors.spriteY(sprite) / 10 < ObjectAccessors.getTopBound(Accessors.getViewport()) - ObjectAccessors.getMargin() || GuardedAccessors.spriteY(sprite) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport()) + (StaticGuards.getBandHeight() + Draw.getSpacing()) - (4 - Accessors.getLane(sprite)) * 50 || Draw.spriteX(sprite) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() || Draw.spriteX(sprite) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() + ObjectAccessors.getMargin()) {
                        addSprite(this, sprite);
                    }
                }

                break;
            case 1:
                for (int j = 0; j < getCount(this); j++) {
                    Sprite3 sprite1 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), j);
                    // Type 1 falls a fixed 15 tenths per tick and drifts by ten times
                    // getSpriteFrame plus the bonus.
                    sprite1.posY = GuardedAccessors.spriteY(sprite1) + 15;
                    sprite1.posX = Draw.spriteX(sprite1) + (Draw.getSpriteFrame(sprite1) * 10 + getBonusLevel() * getScaleFactor());
                    // The animation frame wraps to 0 once it reaches the entry's frame count.
                    sprite1.frame = ByteReader.getFrame(sprite1) + 1;
                    if (ByteReader.getFrame(sprite1) >= ByteReader.getFrameCount(sprite1)) {
                        sprite1.frame = 0;
                    }
                    if (GuardedAccessors.spriteY(sprite1) / 10 < ObjectAccessors.getTopBound(Accessors.getViewport()) - ObjectAccessors.getMargin() || GuardedAccessors.spriteY(sprite1) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport()) + (StaticGuards.getBandHeight() + Draw.getSpacing()) - (4 - Accessors.getLane(sprite1)) * 50 || Draw.spriteX(sprite1) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() || Draw.spriteX(sprite1) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() + ObjectAccessors.getMargin()) {
                        addSprite(this, sprite1);
                    }
                }

                break;
            case 2:
                for (int l = 0; l < getCount(this); l++) {
                    Sprite3 sprite2 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), l);
                    // Type 2 falls (lane + 4)*3 tenths per tick: 12 for lane 0 and 21 for lane 3.
                    sprite2.posY = GuardedAccessors.spriteY(sprite2) + (Accessors.getLane(sprite2) + 4) * 3;
                    sprite2.posX = Draw.spriteX(sprite2) + ((Accessors.getLane(sprite2) + 1 << 1) + getBonusLevel() * getScaleFactor());
                    // Out-of-area entries respawn only on a 1-in-40 roll, so they can linger
                    // beyond the bounds for several ticks.
                    if ((GuardedAccessors.spriteY(sprite2) / 10 < ObjectAccessors.getTopBound(Accessors.getViewport()) - ObjectAccessors.getMargin() || GuardedAccessors.spriteY(sprite2) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport()) + (StaticGuards.getBandHeight() + Draw.getSpacing()) - (4 - Accessors.getLane(sprite2)) * 50 || Draw.spriteX(sprite2) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() || Draw.spriteX(sprite2) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() + ObjectAccessors.getMargin()) && ByteReader.random(40) == 0) {
                        addSprite(this, sprite2);
                    }
                }

                break;
            case 3:
                for (int i1 = 0; i1 < getCount(this); i1++) {
                    Sprite3 sprite3 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), i1);
                    // Type 3 falls (lane + 2)*5 tenths per tick: 10 for lane 0 and 25 for lane 3.
                    sprite3.posY = GuardedAccessors.spriteY(sprite3) + (Accessors.getLane(sprite3) + 2) * 5;
                    sprite3.posX = Draw.spriteX(sprite3) + ((Accessors.getLane(sprite3) + 1 << 1) + getBonusLevel() * getScaleFactor());
                    if (GuardedAccessors.spriteY(sprite3) / 10 < ObjectAccessors.getTopBound(Accessors.getViewport()) - ObjectAccessors.getMargin() || GuardedAccessors.spriteY(sprite3) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport()) + (StaticGuards.getBandHeight() + Draw.getSpacing()) - (4 - Accessors.getLane(sprite3)) * 50 || Draw.spriteX(sprite3) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() || Draw.spriteX(sprite3) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() + ObjectAccessors.getMargin()) {
                        addSprite(this, sprite3);
                    }
                }

                break;
            case 4:
                // The entry count acts as a per-tick chance out of 250 to spawn an effect.
                if (ByteReader.random(250) < getCount(this)) {
                    ByteReader.spawnEffect(86, 0, 0, 0, (short) 0, (byte) GuardedAccessors.randomRange(1, 3));
                }
                break;
            case 5:
                // The bound is re-read from the list on each pass because entries are removed
                // inside the loop.
                for (int j1 = 0; j1 < EntryUtil.sizeOf(EntryUtil.getList(this)); j1++) {
                    Sprite3 sprite4 = (Sprite3) EntryUtil.getAt(EntryUtil.getList(this), j1);
                    sprite4.posY = GuardedAccessors.spriteY(sprite4) + Draw.getSpeedY(sprite4);
                    // Type 5 uses each entry's own vertical speed and horizontal growth scaled by
                    // scaleFactor. Its bottom limit has no lane term.
                    sprite4.posX = Draw.spriteX(sprite4) + ObjectAccessors.getGrowth(sprite4) * getScaleFactor();
                    // Entries leaving the view are dropped, so the index steps back
                    if (GuardedAccessors.spriteY(sprite4) / 10 < ObjectAccessors.getTopBound(Accessors.getViewport()) - ObjectAccessors.getMargin() || GuardedAccessors.spriteY(sprite4) / 10 > ObjectAccessors.getTopBound(Accessors.getViewport()) + (StaticGuards.getBandHeight() + Draw.getSpacing()) || Draw.spriteX(sprite4) / 10 < EntryUtil.getCenterX(Accessors.getViewport()) - ObjectAccessors.getMargin() || Draw.spriteX(sprite4) / 10 > EntryUtil.getCenterX(Accessors.getViewport()) + EntryUtil.randomUnit() + ObjectAccessors.getMargin()) {
                        ByteReader.pushEntry(EntryUtil.getList(this), sprite4);
                        j1--;
                    }
                }

                if ((getDuration(this) > 0 && FieldAccessors.getTimeMillis() / 1000L - getStartTime(this) > getDuration(this)) || FieldAccessors.isDone(this) || ByteReader.random(350) >= 0) {
                    break;
                }
                // A new entry gets the same attributes the constructor gives type 5, then it is
                // appended.
                Sprite3 sprite5 = new Sprite3();
                addSprite(this, sprite5);
                sprite5.y = ByteReader.random(4);
                sprite5.height = (ByteReader.random(3) << 2) + 16;
                sprite5.width = GuardedAccessors.randomRange(-1, 1);
                sprite5.frame = ByteReader.random(ByteReader.getFrameCount(sprite5));
                sprite5.group = ByteReader.random(2);
                sprite5.type = (byte) ByteReader.random(20);
                sprite5.targetY = GuardedAccessors.randomRange(2, 8);
                sprite5.speed = GuardedAccessors.randomRange(2, 12);
                GuardedAccessors.addEntry(EntryUtil.getList(this), sprite5);

                break;
        }
    }

    /**
     * Returns 0 instead of the stored second count when the ready state is positive.
     */
    public static int getStartTime(Object obj) {
        return alneno.GuardedAccessors.getReadyState() > 0 ? 0 : ((Swarm) obj).startTime;
    }

    /**
     * Reads as 0 while the phase guard is negative, and updateBounds treats 0 as no time limit.
     */
    public static int getDuration(Object obj) {
        return FieldAccessors.phaseGuard() < 0 ? 0 : ((Swarm) obj).duration;
    }

    /**
     * configure runs only when the ready state is zero or less; otherwise the entry keeps its old
     * position.
     */
    public static void addSprite(Object obj, Object obj1) {
        if (alneno.GuardedAccessors.getReadyState() <= 0) {
            ((Swarm) obj).configure((Sprite3) obj1);
        }
    }

    /**
     * Reads as 0 while the phase guard is negative, so every count-bounded loop then does nothing.
     */
    public static int getCount(Object obj) {
        return FieldAccessors.phaseGuard() < 0 ? 0 : ((Swarm) obj).count;
    }

    /**
     * Returns null when the ready guard is zero or less, and the constructor slices this table.
     */
    public static short[] getCodeTable() {
        return Accessors.readyGuard() <= 0 ? null : codeTable;
    }

    /**
     * paint treats a null result like a missing image and skips drawing.
     */
    public static ImageAsset getPattern(Object obj) {
        return Accessors.readyGuard() <= 0 ? null : ((Swarm) obj).pattern;
    }

    /**
     * Reads as 0 unless animating, which cancels the bonus drift and type 5's horizontal motion.
     */
    public static int getScaleFactor() {
        return GuardedAccessors.isAnimating() <= 0 ? 0 : scaleFactor;
    }

    /**
     * Reads as 0 unless the phase guard is positive.
     */
    public static int getBonusLevel() {
        return FieldAccessors.phaseGuard() > 0 ? bonusLevel : 0;
    }

    public static int getBonusTimer() {
        return EntryUtil.isDisabled() <= 0 ? bonusTimer : 0;
    }

    /**
     * Runs the shared bonus cycle once per frame. A burst can start only while bonusLevel rests at
     * 5. The timer then counts down by one per call, and after that the level drops by one on
     * ticks where tick%4 is 2. For example, a level of 12 needs seven such ticks to return to 5.
     */
    public static void updateCounters() {
        // i starts at 1, so a burst can only start on ticks where tick%6 is 3 and the roll there
        // comes out 0.
        int i = 1;
        if (FieldAccessors.getFrameTick() % 6 == 3) {
            i = ByteReader.random(15);
        }
        if (i == 0 && getBonusLevel() == 5) {
            // The level becomes 5 plus a random(20) roll, and the hold time 50 plus a random(100)
            // roll.
            bonusLevel = ByteReader.random(20) + 5;
            bonusTimer = ByteReader.random(100) + 50;
        }
        if (getBonusTimer() > 0) {
            bonusTimer = getBonusTimer() - 1;
        }
        if (getBonusTimer() == 0 && getBonusLevel() > 5 && FieldAccessors.getFrameTick() % 4 == 2) {
            bonusLevel = getBonusLevel() - 1;
        }
    }
}
