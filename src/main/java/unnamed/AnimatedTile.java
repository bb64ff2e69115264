/*
 * Defines a map unit that draws a base tile plus an animation frame picked from a shared static
 * frame table. `initFrames` must run before `getFrameTable` returns anything usable, and
 * `clearFrames` drops the table again. `updateState` advances `kindByte` from the current column,
 * and `paint` reads the same row and column to choose the frame it draws.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GameUtil;
import alneno.FieldAccessors;

public final class AnimatedTile extends Unit {
	static {
		StaticGuards.initTable(27);
		GuardedAccessors.initFrames();
	}

	private static byte[][] frameTable;

	public AnimatedTile(byte brush, byte facing2, int offsetY3,
			int orientation) {
		brushCode = brush;
		bodyX = offsetY3;
		bodyY = orientation;
		facing = facing2;
		mode = 0;
		tier = 10;
	}

	public static void initFrames() {
		// Four rows of 12 entries each: row 0 holds values 5 and 6, and rows 1 to 3 hold 0 and 1,
		// each value filling six consecutive columns.
		frameTable = new byte[][] {
				new byte[] { 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6 },
				new byte[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 },
				new byte[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 },
				new byte[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 } };
	}

	public static void clearFrames() {
		frameTable = null;
	}

	public static byte[][] getFrameTable() {
		// Hands out the table only when `StringDecoder.check()` is negative; otherwise callers get
		// null.
		if (StringDecoder.check() < 0) {
			return frameTable;
		}
		return null;
	}

	@Override
	public final void updateState() {
		// `kindByte` becomes the column plus one, and it resets to 0 once the column passes the
		// row's last index. For example, with 12-entry rows, column 11 gives 12 and column 12
		// gives 0.
		kindByte = (byte) (Draw.getColIndex(this) + 1);
		if (Draw.getColIndex(this) > getFrameTable()[GuardedAccessors.getRowIndex(this)].length - 1) {
			kindByte = 0;
		}
	}

	@Override
	public final void paint(TileRenderer canvas) {
		// An owner id of -1 means there is no tile set to draw from.
		if (GuardedAccessors.getOwnerId(this) == (-1)) {
			return;
		}
		TileSet frames = GameUtil.getTileSet(
				GuardedAccessors.getOwnerId(this), 3, 5, 0);
		if (frames == null) {
			return;
		}
		// The base tile is drawn 8 pixels above the unit's y, before the animation frame goes on
		// top of it.
		Draw.drawTile(canvas, Draw.getTileCode(), GuardedAccessors.getX(this),
				FieldAccessors.getY(this) - 8, 3);
		// Rows 0 to 2 pass 0 as the draw flag and row 3 passes 2.
		FieldAccessors.drawTileSet(
				frames,
				getFrameTable()[GuardedAccessors.getRowIndex(this)][Draw
						.getColIndex(this)],
				GuardedAccessors.getX(this) + GuardedAccessors.getOffsetX(this),
				FieldAccessors.getY(this) - GameUtil.getScale(this)
						- ObjectAccessors.getPad(this)
						+ Accessors.getSpacing(this),
				GuardedAccessors.getRowIndex(this) <= 2 ? 0 : 2, 33, canvas);
	}
}
