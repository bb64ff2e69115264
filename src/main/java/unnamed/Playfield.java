/*
 * Draws a board sprite and a set of key-driven overlay images. onEvent looks up the sprite's frame
 * by its frame id and draws that frame's image at the sprite position plus its offsets.
 * handleKeyPress is static and draws one of four images at fixed coordinates taken from the
 * columnOffsets and rowOffsets tables. Those tables exist only after _cinitclone and are nulled by
 * _clears.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SystemBridge;
import alneno.FieldAccessors;

public final class Playfield extends Sprite2 {
	public static boolean enabled;
	
	public static TileSet[] tiles;
	
	static {
		StaticGuards.register(49);
		Accessors.ensureLoaded();
	}
	
	public static void _cinitclone() {
		enabled = false;
		columnOffsets = new int[] {
			420, 376, 290, 310
		};
		rowOffsets = new int[] {
			188, 447, 426, 105
		};
	}
	
	public static void _clears() {
		enabled = false;
		tiles = null;
		columnOffsets = null;
		rowOffsets = null;
	}
	
	/**
	 * The else chain belongs to the isActive test, so nothing is drawn while inactive. For key
	 * code 56, images()[1] is drawn at (376, 447), and other key codes draw nothing.
	 */
	public static void handleKeyPress(final TileRenderer g) {
		if (FieldAccessors.isActive()) if (FieldAccessors.keyCode(StaticGuards.lastInput()) == 58) ImageBank.drawFrame(Accessors.images()[0], 0, getColumnOffsets()[0], getRowOffsets()[0], 0, g);
		else if (FieldAccessors.keyCode(StaticGuards.lastInput()) == 56) ImageBank.drawFrame(Accessors.images()[1], 0, getColumnOffsets()[1], getRowOffsets()[1], 0, g);
		else if (FieldAccessors.keyCode(StaticGuards.lastInput()) == 54) ImageBank.drawFrame(Accessors.images()[2], 0, getColumnOffsets()[2], getRowOffsets()[2], 0, g);
		else if (FieldAccessors.keyCode(StaticGuards.lastInput()) == 60) ImageBank.drawFrame(Accessors.images()[3], 0, getColumnOffsets()[3], getRowOffsets()[3], 0, g);
	}
	
	private static int[] columnOffsets;
	
	private static int[] rowOffsets;
	
	/**
	 * type is forced to 0 after the superclass has been set up.
	 */
	public Playfield(final short x, final short y, final int width, final int height, final int[][] ms) {
		super(x, y, width, height, ms);
		type = 0;
	}
	
	public static int[] getColumnOffsets() {
		return EntryUtil.nonPositiveGuard() <= 0 ? columnOffsets : null;
	}
	
	public static int[] getRowOffsets() {
		return SystemBridge.negativeGuard() < 0 ? rowOffsets : null;
	}
	
	/**
	 * These values go to the inherited frameX and frameY fields, not to the draw position that
	 * onEvent uses.
	 */
	public void setPosition(final int i, final int j) {
		frameX = i;
		frameY = j;
	}
	
	@Override
	public void onEvent(final TileRenderer g) {
		final SpriteFrame imageset = GuardedAccessors.frameFor(Draw.frameIdOf(this));
		if (EntryUtil.imageOf(imageset) != null) Draw.drawImage(g, EntryUtil.imageOf(imageset), ImageBank.xOf(this) + StaticGuards.xOffsetOf(this), GuardedAccessors.yOf(this) + ByteReader.yOffsetOf(this), 0);
	}
}
