package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public class Unit extends BasePage {

	public short actionIndex = -1;
	public int mode;
	public int facing;
	public int bodyFrame;
	public int headerByte3;
	public int headFrame;
	public int headerByte1;
	public int active;
	public int colCount;
	public int anchorX;
	public int anchorY;
	public boolean blocked;
	public PathWalker animation;
	public short anchorIndex = -1;
	private short[][] grid2;
	public int baseFrame;
	public byte[] colorCodes;
	public TileSprite owner2 = null;
	public int bodyX;
	public int bodyY;
	public int offsetY;
	public int offsetX;
	public int dragEndX;

	public final void computeMove(boolean force) {
		if (EntryUtil.isLocked(this)) {
			return;
		}
		int codeAtNext = FieldAccessors.tileAt(StaticGuards.currentMap(),
				GuardedAccessors.tileX(this) + FieldAccessors.dirX(this),
				FieldAccessors.tileY(this) + Accessors.dirY(this));
		// Code 2 at the next tile sets the offset one short of a full step on the axis
		// perpendicular to the motion, then marks the unit blocked.
		if (codeAtNext == 2) {
			if (Accessors.dirY(this) != 0) {
				if (Accessors.dirY(this) > 0) {
					this.offsetX = ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this) - 1;
				} else {
					this.offsetX = -(ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this)) + 1;
				}
			}
			if (FieldAccessors.dirX(this) != 0) {
				if (FieldAccessors.dirX(this) > 0) {
					this.offsetY = ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this) - 1;
				} else {
					this.offsetY = -(ObjectAccessors.baseStep(this)
							+ ObjectAccessors.bonusStep(this)) + 1;
				}
			}
			this.blocked = true;
			this.dragEndX = 3;
		} else {
			this.blocked = false;
			this.dragEndX = 0;
			// On code 1 a vertical move slides sideways toward whichever neighbour column has code
			// 0 or 2 in both the target row and the current row. It tries the left side first,
			// then the right.
			if (codeAtNext == 1) {
				int posCode = Accessors.indexAt(StaticGuards.currentMap(),
						GuardedAccessors.tileX(this) + FieldAccessors.dirX(this),
						FieldAccessors.tileY(this) + Accessors.dirY(this));
				if (Accessors.dirY(this) != 0) {
					// Vertical path.
					if (posCode % Accessors.widthOf(StaticGuards.currentMap()) > 0
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											- Draw.step(),
									FieldAccessors.tileY(this)
											+ Accessors.dirY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													- Draw.step(),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)) == 2)
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											- Draw.step(),
									FieldAccessors.tileY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													- Draw.step(),
											FieldAccessors.tileY(this)) == 2)) {
						this.offsetY = -(ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this));
						this.facing = 2;
						this.offsetX = 0;
					} else if (posCode % Accessors.widthOf(StaticGuards.currentMap())
							< Accessors.widthOf(StaticGuards.currentMap()) - 1
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											+ Draw.step(),
									FieldAccessors.tileY(this)
											+ Accessors.dirY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													+ Draw.step(),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)) == 2)
							&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this)
											+ Draw.step(),
									FieldAccessors.tileY(this)) == 0
									|| FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this)
													+ FieldAccessors.dirX(this)
													+ Draw.step(),
											FieldAccessors.tileY(this)) == 2)) {
						this.offsetY = ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this);
						this.facing = 3;
						this.offsetX = 0;
					} else {
						this.offsetX = 0;
					}
				} else if (FieldAccessors.dirX(this) != 0) {
					// Horizontal path.
					if (FieldAccessors.tileAt(StaticGuards.currentMap(),
							GuardedAccessors.tileX(this)
									+ FieldAccessors.dirX(this),
							FieldAccessors.tileY(this) + Accessors.dirY(this)
									- Draw.step()) != 0
							&& FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this)
											+ FieldAccessors.dirX(this),
									FieldAccessors.tileY(this) + Accessors.dirY(this)
											- Draw.step()) != 2
							|| FieldAccessors.tileAt(StaticGuards.currentMap(),
									GuardedAccessors.tileX(this),
									FieldAccessors.tileY(this) + Accessors.dirY(this)
											- Draw.step()) != 0
									&& FieldAccessors.tileAt(StaticGuards.currentMap(),
											GuardedAccessors.tileX(this),
											FieldAccessors.tileY(this)
													+ Accessors.dirY(this)
													- Draw.step()) != 2) {
						if ((FieldAccessors.tileAt(StaticGuards.currentMap(),
								GuardedAccessors.tileX(this)
										+ FieldAccessors.dirX(this),
								FieldAccessors.tileY(this) + Accessors.dirY(this)
										+ Draw.step()) == 0
								|| FieldAccessors.tileAt(StaticGuards.currentMap(),
										GuardedAccessors.tileX(this)
												+ FieldAccessors.dirX(this),
										FieldAccessors.tileY(this) + Accessors.dirY(this)
												+ Draw.step()) == 2)
								&& (FieldAccessors.tileAt(StaticGuards.currentMap(),
										GuardedAccessors.tileX(this),
										FieldAccessors.tileY(this) + Accessors.dirY(this)
												+ Draw.step()) == 0
										|| FieldAccessors.tileAt(StaticGuards.currentMap(),
												GuardedAccessors.tileX(this),
												FieldAccessors.tileY(this)
														+ Accessors.dirY(this)
														+ Draw.step()) == 2)) {
							this.offsetX = ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this);
							this.facing = 0;
						}
					} else {
						this.offsetX = -(ObjectAccessors.baseStep(this) + ObjectAccessors.bonusStep(this));
						this.facing = 1;
					}
					this.offsetY = 0;
				}
				// If the direction is zero on both axes, mode drops to 0 and event 4 is posted.
				if (FieldAccessors.dirX(this) == 0 && Accessors.dirY(this) == 0) {
					this.mode = 0;
					ByteReader.post(4);
				}
			}
			// This check runs after the code-1 handling, so standing on a code-2 tile marks the
			// unit blocked even when the tile ahead was passable.
			if (FieldAccessors.tileAt(StaticGuards.currentMap(),
					GuardedAccessors.tileX(this), FieldAccessors.tileY(this)) == 2) {
				this.blocked = true;
				this.dragEndX = 3;
			}
		}
		if (FieldAccessors.dirX(this) == 0 && Accessors.dirY(this) == 0) {
			int pointState = FieldAccessors.tileAt(StaticGuards.currentMap(),
					GuardedAccessors.tileX(this),
					FieldAccessors.tileY(this));
			// Only a stationary unit standing on code 1 or -1 is pushed out, to the nearest tile
			// with code 0 or 2.
			if (pointState == 1 || pointState == -1) {
				// Search outward in growing rings for the nearest free tile.
				int baseX = GuardedAccessors.tileX(this);
				int baseY = FieldAccessors.tileY(this);
				int radius = 24;
				boolean found = false;
				int angle = 0;
				while (!found) {
					// Positions are scaled by 1000 so the trig offsets keep sub-tile precision;
					// dividing by 1000 maps back to a tile. With radius 24, a ring reaches about
					// 0.024 tiles per unit of the trig value.
					int candX = baseX * 1000 + EntryUtil.cos(angle) * radius;
					int candY = baseY * 1000 + StaticGuards.sin(angle) * radius;
					// Negative scaled coordinates are skipped rather than looked up. Integer
					// division would round them toward zero and land on the wrong tile.
					if (candX >= 0 && candY >= 0) {
						int code = FieldAccessors.tileAt(StaticGuards.currentMap(), candX / 1000,
								candY / 1000);
						if (code == 0 || code == 2) {
							this.bodyX = candX / 1000;
							this.bodyY = candY / 1000;
							Accessors.relocate(this);
							found = true;
						}
					}
					// Each ring is sampled every 44 degrees, so 0, 44, ... 352 gives nine probes.
					// The angle then resets to 0 and the radius grows by 24. The loop ends only
					// when a tile with code 0 or 2 is found, so a map with no such tile never
					// ends.
					angle += 44;
					if (angle >= 360) {
						angle = 0;
						radius += 24;
					}
				}
			}
		}
	}

	public final void loadHeader(byte[] header) {
		Exception failure;
		// A null header sets every header-derived field to -1, including several fields that the
		// non-null path never assigns.
		if (header == null) {
			try {
				this.headFrame = -1;
				this.headerByte1 = -1;
				this.bodyFrame = -1;
				this.anchorX = -1;
				this.colCount = -1;
				this.active = -1;
				this.headerByte3 = -1;
				this.baseFrame = -1;
				this.anchorY = -1;
				return;
			} catch (Exception e) {
				failure = e;
			}
		} else {
			try {
				byte index = 3;
				this.headFrame = header[0];
				this.headerByte1 = header[1];
				this.bodyFrame = header[2];
				this.anchorX = header[7];
				// Variants 2 and 3 read each other's slot.
				index = FieldAccessors.variantOf(this);
				if (index == 3) {
					index = 2;
				} else if (index == 2) {
					index = 3;
				}
				// The header must hold at least index + 9 bytes. A shorter array throws, and the
				// exception is passed to report instead of propagating.
				this.baseFrame = header[index + 8];
				return;
			} catch (Exception e) {
				failure = e;
			}
		}
		ObjectAccessors.report(failure);
	}

	public final void setGrid(short[][] grid) {
		int twoValue = 2;
		this.grid2 = grid;
		byte kind = FieldAccessors.variantOf(this);
		if (kind == 3) {
			kind = (byte) twoValue;
		} else if (kind == 2) {
			kind = 3;
		}
		// The colour-code array is sized from row kind + 8. The loop below indexes it by column
		// for every row, so any row longer than that one overflows.
		this.colorCodes = new byte[gridOf(this)[kind + 8].length];
		int row = 0;
		while (row < gridOf(this).length) {
			int col = 0;
			while (col < gridOf(this)[row].length) {
				// Values 23..27 map to code 0, 28..32 to code 1, anything else to -1.
				if (gridOf(this)[kind + 8][col] >= 23 && gridOf(this)[kind + 8][col] <= 27) {
					FieldAccessors.codesOf(this)[col] = (byte) 0;
				} else if (gridOf(this)[kind + 8][col] >= 28 && gridOf(this)[kind + 8][col] <= 32) {
					FieldAccessors.codesOf(this)[col] = (byte) 1;
				} else {
					FieldAccessors.codesOf(this)[col] = (byte) -1;
				}
				col++;
			}
			row++;
		}
	}

}
