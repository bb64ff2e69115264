/*
 * Draws a countdown bar that empties toward a deadline. The constructor stores the deadline and
 * records how far ahead of the current time it lies. update turns the remaining time into a
 * percentage and sets finished once the deadline passes, and draw scales the fill width from the
 * same remaining time. Each field is read through a static accessor that yields the field only
 * when its probe check holds, otherwise 0 or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;

public final class ProgressBar {
    private long startTime;
    private String label;
    private int startOffset;
    private int duration;
    private int percent;
    public boolean finished;

    private static final short[] shortTable = {
            3189
    };

    public ProgressBar(long startTime, String label) {
        this.label = EntryUtil.defaultText();
        this.label = label;
        this.startTime = startTime;
        this.duration = 60;
        // startOffset is the full span from now to the deadline and the divisor in update and
        // draw, so the deadline must differ from the current time here or those divisions throw
        // ArithmeticException.
        this.startOffset = (int) (getStartTimeOf(this) - GuardedAccessors.now());
    }

    public final void update() {
        // Remaining time as a share of the span, inverted: with a span of 1000 and 250 left, 100 -
        // 25000/1000 = 75.
        this.percent = (int) (100L - (100L * (getStartTimeOf(this) - GuardedAccessors.now())) / getStartOffsetOf(this));
        // The check uses remaining time rather than percent, so finished is set exactly when the
        // deadline is reached or passed.
        if ((getStartTimeOf(this) - GuardedAccessors.now()) <= 0) {
            this.finished = true;
        }
    }

    public final void draw(TileRenderer canvas, int x, int y) {
        // The fill shrinks with remaining time over duration pixels: a span of 1000 with 250 left
        // gives 60 - 250*60/1000 = 45.
        int width = (int) (60L
                - ((getStartTimeOf(this) - GuardedAccessors.now()) * getDurationOf(this)) / getStartOffsetOf(this));
        GuardedAccessors.drawImage(canvas, EntryUtil.getBarFrame(), 0, 0, 62, 9, 0, x, y, 0);
        GuardedAccessors.drawImage(canvas, EntryUtil.getFillFrame(), 0, 7, width, 7, 0, x + 1, y + 1, 0);
        // The label is drawn one pixel right and down in the plain font, then again in the bold
        // font at x + duration/2, the middle of the bar.
        StaticGuards.drawText(ObjectAccessors.getPlainFont(),
                canvas,
                getLabelOf(this),
                x + 1 + getDurationOf(this) / 2,
                y - 10 + 1 - 3,
                2,
                false);
        StaticGuards.drawText(Accessors.getBoldFont(),
                canvas,
                getLabelOf(this),
                x + getDurationOf(this) / 2,
                (y - 10) - 3,
                2,
                false);
        // The percent value is followed by a suffix decoded from shortTable.
        StaticGuards.drawText(GuardedAccessors.getPercentFont(),
                canvas,
                Draw.bufferToString(EntryUtil.appendText(
                        Draw.appendInt(new StringBuffer(), getPercentOf(this)),
                        StringDecoder.decodeSlice(getShortTable(), 0, 1, 3152))),
                x + getDurationOf(this) / 2,
                y - 1,
                2,
                false);
    }

    public static int getPercentOf(Object progress) {
        // When probeA is 0, getStartTimeOf still returns startTime but this returns 0, because the
        // two checks differ.
        return (StringDecoder.probeA() < 0) ? ((ProgressBar) progress).percent : 0;
    }

    public static short[] getShortTable() {
        return (Draw.probeB() >= 0) ? shortTable : null;
    }

    public static int getStartOffsetOf(Object progress) {
        return (StaticGuards.probeC() > 0) ? ((ProgressBar) progress).startOffset : 0;
    }

    public static int getDurationOf(Object progress) {
        return (StaticGuards.probeC() > 0) ? ((ProgressBar) progress).duration : 0;
    }

    public static long getStartTimeOf(Object progress) {
        return (StringDecoder.probeA() <= 0) ? ((ProgressBar) progress).startTime : 0L;
    }

    public static String getLabelOf(Object progress) {
        return (ByteReader.probeD() <= 0) ? ((ProgressBar) progress).label : null;
    }

    /** The bar sheet: the 62 by 9 frame on top and the 7-pixel fill strip from row 7. */
    public static ImageAsset barImage;
}
