/*
 * Builds a floating text label whose font, motion and drawing routine are picked by its type code
 * tp, then steps and paints it each frame. The constructors choose a font effect for tp and set
 * aniSkillOK, which decides the starting upward speed and the yy3 frame limit. updateBounds then
 * advances the motion and sets visible once the frame counter reaches yy3. paint draws cont at the
 * entity position with the routine for tp. Field reads go through the static getters, each
 * returning its field only while its guard call passes, and otherwise 0, false or null.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.Mathx;

/**
 * Text/label effect that floats up and expires.
 */
public final class LabelEffect extends Entity2 {
    /**
     * Text drawn by paint; getCont yields null instead when its guard fails.
     */
    private String cont;
    /**
     * Type code: negative values pick an effect font by code, and non-negative values pick a case
     * in the constructor switch and in paint.
     */
    private int tp;
    /**
     * When set, this selects the longer rise (speed -11..-14) and the shorter lifetime (yy3 20..25),
     * and makes updateBounds change speed each tick.
     */
    private boolean aniSkillOK = false;
    /**
     * Font used by the drawEffect branches of paint; it starts as the default and is replaced only
     * for some tp values.
     */
    private BitmapFont fontT2;
    /**
     * Frame count at which updateBounds marks the label finished.
     */
    private int yy3;

    public LabelEffect(String str, int pos, int sco, int aniID0th) {
        // Reset before the switch, so only tp 2, 6, 7 and 9 turn skill motion on.
        aniSkillOK = false;
        this.cont = str;
        this.left = pos;
        this.top = sco + FieldAccessors.randomOffset(5);
        this.tp = aniID0th;
        fontT2 = FieldAccessors.createEffectDefault();
        // Negative codes are negated before the lookup, so tp -3 asks createEffectByCode for 3; tp
        // is read through getTp, which gives 0 if its guard fails.
        if (getTp(this) < 0) {
            fontT2 = ImageBank.createEffectByCode(-aniID0th);
        } else {
            // Values with no case (0, 3, 4 and anything above 11) keep the default font and slow
            // motion; tp 2, 6, 7 and 9 keep the default font but switch to skill motion.
            switch (aniID0th) {
                case 1:
                    fontT2 = FieldAccessors.createEffectOne();
                    break;
                case 2:
                case 6:
                case 7:
                case 9:
                    aniSkillOK = true;
                    break;
                case 5:
                    fontT2 = Accessors.createCase5Effect();
                    break;
                case 8:
                    fontT2 = FieldAccessors.createEffectFor(aniID0th);
                    break;
                case 10:
                    fontT2 = StaticGuards.createEffectTen();
                    break;
                case 11:
                    fontT2 = Mathx.createEffectEleven();
                    break;
            }
        }

        // Skill labels start faster (11 to 14 upward) but get the shorter yy3 of 20 to 25 frames,
        // while others drift 2 to 4 and last 24 to 32.
        if (isAniSkillOK(this)) {
            speed = -GuardedAccessors.randomRange(11, 14);
            yy3 = GuardedAccessors.randomRange(20, 25);
        } else {
            speed = -GuardedAccessors.randomRange(2, 4);
            yy3 = GuardedAccessors.randomRange(24, 32);
        }
    }

    /**
     * Always uses skill motion whatever the type; bandSize, not aniID0th, picks the effect for
     * negative types and for type 8.
     */
    public LabelEffect(String str, int pos, int sco, int aniID0th, int bandSize) {
        this.cont = str;
        this.left = pos;
        this.top = sco + FieldAccessors.randomOffset(5);
        this.tp = aniID0th;
        fontT2 = FieldAccessors.createEffectDefault();
        speed = -GuardedAccessors.randomRange(11, 14);
        aniSkillOK = true;
        yy3 = GuardedAccessors.randomRange(20, 25);
        // For a negative type the code comes from bandSize, so LabelEffect(s, x, y, -1, 4) asks
        // createEffectByCode for -4.
        if (getTp(this) < 0) {
            fontT2 = ImageBank.createEffectByCode(-bandSize);
        } else {
            switch (aniID0th) {
                case 8:
                    fontT2 = FieldAccessors.createEffectFor(bandSize);
                    break;
            }
        }
    }

    /**
     * Returns tp only while loopIndex2() is non-negative, else 0, which paint sends to its default
     * branch.
     */
    public static int getTp(Object obj) {
        return StaticGuards.loopIndex2() >= 0 ? ((LabelEffect)obj).tp : 0;
    }

    public static boolean isAniSkillOK(Object obj) {
        return StringDecoder.guardFlag() <= 0 ? ((LabelEffect)obj).aniSkillOK : false;
    }

    public static String getCont(Object obj) {
        return FieldAccessors.guardCont() <= 0 ? ((LabelEffect)obj).cont : null;
    }

    public static BitmapFont getFontT2(Object obj) {
        return Accessors.guardCreated() >= 0 ? ((LabelEffect)obj).fontT2 : null;
    }

    public static int getYy3(Object obj) {
        return GuardedAccessors.guardYy() >= 0 ? ((LabelEffect)obj).yy3 : 0;
    }

    @Override
    public final void updateBounds() {
        // timer counts frames from the PHW value; once it reaches yy3, visible is set, which marks
        // the label as finished.
        timer = Draw.getPHW(this) + 1;
        if (isAniSkillOK(this)) {
            // Skill labels add 1 to the negative speed each tick, so they slow and may turn back,
            // unlike the steady rise of the others.
            speed = StaticGuards.getCol(this) + 1;
        }
        super.updateBounds();
        // With yy3 of 22, the label is marked on the first tick where getPHW reports 22 or more,
        // checked after super.updateBounds has run.
        if (Draw.getPHW(this) >= getYy3(this)) {
            visible = true;
        }
    }

    @Override
    public final void paint(TileRenderer og) {
        // Types 3, 4, 6, 7 and 9 pass their own style byte to drawStyledEffect2, and type 2 draws
        // plain text, so none of these use fontT2. Types 1 and 5, and every other value including
        // 8, 10, 11 and negative codes, draw with the fontT2 chosen in the constructor.
        switch (getTp(this)) {
            case 1:
            case 5:
                StaticGuards.drawEffect(getFontT2(this), og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, false);
                break;
            case 2:
                FieldAccessors.drawText(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2);
                break;
            case 3:
                StaticGuards.drawStyledEffect2(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, (byte) 5);
                break;
            case 4:
                StaticGuards.drawStyledEffect2(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, (byte) 1);
                break;
            case 6:
                StaticGuards.drawStyledEffect2(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, (byte) 4);
                break;
            case 7:
                StaticGuards.drawStyledEffect2(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, (byte) 2);
                break;
            case 9:
                StaticGuards.drawStyledEffect2(og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, (byte) 6);
                break;
            default:
                StaticGuards.drawEffect(getFontT2(this), og, getCont(this), Draw.getXRight(this), EntryUtil.getYUp(this), 2, false);
                break;
        }
    }
}
