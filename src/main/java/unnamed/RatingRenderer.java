/*
 * Draws an animated level badge: a filled square coloured by level, with trails of small pieces
 * circling its edge as the global tick advances. riseWave and fallWave turn a tick into a
 * clockwise position around the square, and drawLevelIcons draws one, two or three trails
 * depending on the level. Every field is read through the static guarded accessors at the bottom.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.GlobalState;

public final class RatingRenderer {
    /**
     * Tick lag between consecutive pieces of a trail; with 1, piece i sits i steps behind piece 0
     * on the path.
     */
    private int spacing = 1;
    /**
     * One row per level within each group of five; columns 0 to 4 colour the five trail pieces and
     * column 6 fills the background square.
     */
    private int[][] colorTable = {
        {-1, -1, -1052689, -1052689, -4079167, -4079167, -6250336},
        {-14097665, -14097665, -14104585, -14104585, -14114080, -14114080, -14249063},
        {-1280, -1280, -1251840, -1251840, -3949821, -3949821, -5594621},
        {-423937, -423937, -1473281, -1473281, -3768833, -3768833, -5934642},
        {-20158, -20158, -26313, -26313, -34787, -34787, -3179218}
    };
    /**
     * Side length in pixels of each trail piece; the array's length, five, sets how many pieces
     * each trail draws.
     */
    private int[] pieceCounts = {1,1,1,1,1};

    // Vertical offset of a point walking around a square of the given size.
    private static int fallWave(int frame, int size) {
        // Over one lap of 4*size ticks, dy is 0 along the top, rises from 0 down the right edge,
        // stays size along the bottom, then climbs back; with size 10 and frame 25, rem is 25 and
        // dy is 5.
        int rem = frame % (size * 4);
        if (!(rem < 0) && !(rem >= size)) {
            return 0;
        }
        return size <= rem && rem < (size << 1) ? rem % size : (size << 1) <= rem && rem < size * 3 ? size : size - rem % size;
    }
    // Horizontal offset of a point walking around a square of the given size.
    private static int riseWave(int frame, int size) {
        // Paired with fallWave the point moves clockwise: dx rises along the top, stays size down
        // the right, falls along the bottom and is 0 up the left; size 10, frame 25 gives dx 10,
        // midway down the right edge.
        int rem = frame % (size * 4);
        if (!(rem < 0) && !(rem >= size)) {
            return rem % size;
        }
        return size <= rem && rem < (size << 1) ? size : (size << 1) <= rem && rem < size * 3 ? size - rem % size : 0;
    }

    public final void drawLevelIcons(int x, int y, int level, int size, TileRenderer g, int sy) {
        if (!(level <= 0)) {
            // Colour rows repeat every five levels: levels 1 and 6 both use row 0, and level 12
            // uses row 1.
            int row = (level - 1) % 5;

            FieldAccessors.setColor(g, colorTableOf(this)[row][6]);
            // The top-left lies size/2 up and left of (x - sy, y - sy), so the square is centred
            // on that point.
            ByteReader.fillRect(g, x - size / 2 - sy, y - size / 2 - sy, size, size);
            for (int i = 0; i < pieceCountsOf(this).length; ++i) {
                int dx = riseWaveOrZero(FieldAccessors.currentTick() - spacingOf(this) * i, size);
                int dy = fallWaveOrZero(FieldAccessors.currentTick() - spacingOf(this) * i, size);
                FieldAccessors.setColor(g, colorTableOf(this)[row][i]);
                // Piece top-left is the square's corner plus the wave offset, minus half the piece
                // size, so each piece is centred on the path.
                Draw.paintRect(g, x - size / 2 + dx - pieceCountsOf(this)[i] / 2 - sy, y - size / 2 + dy - pieceCountsOf(this)[i] / 2 - sy, pieceCountsOf(this)[i], pieceCountsOf(this)[i]);
            }
            // Levels 6 to 10 add a second trail started 2*size ticks later, half of the 4*size
            // lap, so it runs on the opposite side.
            if (level < 6 || level >= 11) ;
            else {
                for (int i = 0; i < pieceCountsOf(this).length; ++i) {
                    int dx = riseWaveOrZero(FieldAccessors.currentTick() - (size << 1) - spacingOf(this) * i, size);
                    int dy = fallWaveOrZero(FieldAccessors.currentTick() - (size << 1) - spacingOf(this) * i, size);
                    FieldAccessors.setColor(g, colorTableOf(this)[row][i]);
                    Draw.paintRect(g, x - size / 2 + dx - pieceCountsOf(this)[i] / 2 - sy, y - size / 2 + dy - pieceCountsOf(this)[i] / 2 - sy, pieceCountsOf(this)[i], pieceCountsOf(this)[i]);
                }
            }
            // From level 11 the half-lap trail is replaced by two trails lagging 1.3 and 2.6
            // sizes, spreading three trails around the lap; with size 10 they trail by 13 and 26
            // of 40 ticks.
            if (!(level >= 11)) ;
            else {
                for (int i = 0; i < pieceCountsOf(this).length; ++i) {
                    int dx = riseWaveOrZero(FieldAccessors.currentTick() - size * 13 / 10 - spacingOf(this) * i, size);
                    int dy = fallWaveOrZero(FieldAccessors.currentTick() - size * 13 / 10 - spacingOf(this) * i, size);
                    FieldAccessors.setColor(g, colorTableOf(this)[row][i]);
                    Draw.paintRect(g, x - size / 2 + dx - pieceCountsOf(this)[i] / 2 - sy, y - size / 2 + dy - pieceCountsOf(this)[i] / 2 - sy, pieceCountsOf(this)[i], pieceCountsOf(this)[i]);
                }
                for (int i = 0; i < pieceCountsOf(this).length; ++i) {
                    int dx = riseWaveOrZero(FieldAccessors.currentTick() - size * 13 / 5 - spacingOf(this) * i, size);
                    int dy = fallWaveOrZero(FieldAccessors.currentTick() - size * 13 / 5 - spacingOf(this) * i, size);
                    FieldAccessors.setColor(g, colorTableOf(this)[row][i]);
                    Draw.paintRect(g, x - size / 2 + dx - pieceCountsOf(this)[i] / 2 - sy, y - size / 2 + dy - pieceCountsOf(this)[i] / 2 - sy, pieceCountsOf(this)[i], pieceCountsOf(this)[i]);
                }
            }
        }
    }

    /**
     * These helpers return the field or wave value only when their guard call has the expected
     * sign, otherwise null or 0; drawLevelIcons reads all its fields and offsets through them.
     */
    public static int[] pieceCountsOf(Object o) {
        return StringDecoder.tableGuard() <= 0 ? ((RatingRenderer) o).pieceCounts : null;
    }

    public static int fallWaveOrZero(int frame, int size) {
        return Draw.fallGuard() > 0 ? fallWave(frame, size) : 0;
    }

    public static int[][] colorTableOf(Object o) {
        return FieldAccessors.colorGuard() > 0 ? ((RatingRenderer) o).colorTable : null;
    }

    public static int riseWaveOrZero(int frame, int size) {
        return GuardedAccessors.riseGuard() >= 0 ? riseWave(frame, size) : 0;
    }

    public static int spacingOf(Object o) {
        return GlobalState.spacingGuard() <= 0 ? ((RatingRenderer) o).spacing : 0;
    }
}
