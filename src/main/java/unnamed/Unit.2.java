package unnamed;

import com.oblano.EntityBridge;
import com.oblano.GameBridge;
import com.oblano.TextBridge;
import com.oblano.UnitBridge;

import alneno.CoreBridge;
import alneno.StateBridge;
import alneno.WorldBridge;

/**
 * Instance state of one unit plus the static tables it draws from; initStatics fills the statics
 * and clearStatics drops them, so statics read between the two calls are null or zero.
 */
public class Unit extends SkinRenderer {

	private static byte defaultCode;

	public static byte frameState;
	public static int cameraX;
	public static int cameraY;
	public static String[] labelTexts;
	public static byte fillMode;
	public static ImageAsset leftPanel;
	public static ImageAsset rightPanel;
	public static ImageAsset spriteC;
	public static ImageAsset bottomPanel;
	public static ImageAsset centerPanel;
	public static ImageAsset sidePanel;
	public static ObjectList font;
	public static String pathPrefix;
	public static byte cycleIndex;
	public static short[] widthTable;

	private static byte[] dataBuffer;
	private static byte[][] grid;
	private static PropertyBag loader;
	private static byte[] costs;
	private static byte[] colBuffer;
	private static byte[] cellBuffer;
	public static RegionState[][][] cellGrid;

	public static TileSet[] models;

	public boolean active;
	public boolean visible;
	public long spawnTime;
	public long moveTime;
	public long attackTime;
	public long hitTime;
	public short primaryId = (short) -1;
	public int facing;
	public long actionTime;
	public long updateTime;
	public int counter;
	public long cursorTime;
	public int phase;
	public byte[] buffer;
	public short secondaryId = (short) -1;
	public boolean selected;
	public UnitInfo info;
	public short tertiaryId = (short) -1;
	public boolean dirty;
	public int attrM;
	public TileSprite tileSprite = null;
	public int state;

	private int calcHeightOffset() {
		// Size class 0 adds nothing, class 1 adds 6 and any other class adds 12, on top of the
		// base frame plus 18 per height row.
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getHeightRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getHeightRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getHeightRow(this) * 18;
		}
	}

	/**
	 * The width variant uses steps of 7 and rows of 21; class 1 with row 2 gives base plus 7 plus
	 * 42.
	 */
	private int calcWidthOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return getWidthBase(this) + getWidthRow(this) * 21;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return getWidthBase(this) + 7 + getWidthRow(this) * 21;
		} else {
			return getWidthBase(this) + 14 + getWidthRow(this) * 21;
		}
	}

	private int calcDepthOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getDepthRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getDepthRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getDepthRow(this) * 18;
		}
	}

	private int calcSpriteOffset() {
		if (EntityBridge.getSizeClass(this) == 0) {
			return UnitBridge.getBaseFrame(this) + getSpriteRow(this) * 18;
		} else if (EntityBridge.getSizeClass(this) == 1) {
			return EntityBridge.getSizeClass(this) * 6
					+ UnitBridge.getBaseFrame(this) + getSpriteRow(this) * 18;
		} else {
			return UnitBridge.getBaseFrame(this) + 12 + getSpriteRow(this) * 18;
		}
	}

	private boolean hasMatchingEntry() {
		boolean found = false;
		for (int index = 0; index < ListBridge.size(getAnimations(this)); index++) {
			SpriteAnimation entry = (SpriteAnimation) ListBridge
					.elementAt(getAnimations(this), index);
			if (entry != null) {
				if (UnitBridge.isPlaying(entry)) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	private boolean isStationary() {
		boolean found = false;
		int count = ListBridge.size(StateBridge.getTileSprites(this));
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				TileSprite entry = (TileSprite) ListBridge.elementAt(
						StateBridge.getTileSprites(this), i);
				if (entry != null) {
					if (CoreBridge.isSpriteMoving(entry)) {
						// found is still false here, so any moving tile sprite or running
						// animation makes the unit count as not stationary.
						return found;
					}
				}
			}
		}
		for (int index = 0; index < ListBridge.size(getAnimations(this)); index++) {
			SpriteAnimation entry = (SpriteAnimation) ListBridge
					.elementAt(getAnimations(this), index);
			if (entry != null) {
				if (CoreBridge.isAnimationRunning(entry)) {
					return found;
				}
			}
		}
		// Reached only when no tile sprite moves and no animation runs, including when both lists
		// are empty.
		found = true;
		return found;
	}

	public static void initStatics() {
		frameState = (byte) 0;
		cameraX = 0;
		cameraY = 0;
		labelTexts = null;
		fillMode = (byte) 0;
		sidePanel = null;

		font = new ObjectList(UnitBridge.decodeString(
				getStringPool(), 142, 21, 2366));
		pathPrefix = ListBridge.loadPathPrefix();
		dataBuffer = new byte[] { 0, 1, 2, 1 };
		grid = new byte[][] { { 6, 0, 1, 2, 5, 4, 3, 6 },
				{ 6, 0, 1, 2, 5, 4, 3, 6 }, { 6, 0, 1, 2, 5, 4, 3, 6 },
				{ 6, 0, 1, 2, 5, 4, 3, 6 }, };
		loader = new PropertyBag();
		costs = new byte[] { 2, 2, 2, 3, 3, 4, 4, 4 };
		// The loop sizes the array returned by ListBridge.getCellGrid(), not this new cellGrid, so
		// the 40-by-8 layout lands here only if both name the same array.
		cellGrid = new RegionState[4][][];
		// each region holds 40 rows of 8 cells
		for (int i = 0; i < ListBridge.getCellGrid().length; i++) {
			ListBridge.getCellGrid()[i] = new RegionState[40][];
			for (int j = 0; j < ListBridge.getCellGrid()[i].length; j++) {
				ListBridge.getCellGrid()[i][j] = new RegionState[8];
			}
		}
		// This array is local and dropped when the method returns; setting its second byte to 255
		// has no effect outside initStatics.
		byte[] buffer = new byte[5];
		buffer[1] = (byte) 255;
		colBuffer = new byte[] { 3 };
		cellBuffer = new byte[] { 2, 2, 2, 0, 0, 3, 3, 3, 0, 0 };
	}

	public static void clearStatics() {
		defaultCode = (byte) 0;
		frameState = (byte) 0;
		cameraX = 0;
		cameraY = 0;
		labelTexts = null;
		fillMode = (byte) 0;
		leftPanel = null;
		rightPanel = null;
		spriteC = null;
		bottomPanel = null;
		centerPanel = null;
		sidePanel = null;
		font = null;
		pathPrefix = null;
		cycleIndex = (byte) 0;
		widthTable = null;
		dataBuffer = null;
		grid = null;
		loader = null;
		costs = null;
		cellGrid = null;
		colBuffer = null;
		cellBuffer = null;
		models = null;
	}

	public static int distance(int cornerX1, int cornerY1, int cornerX2,
			int centerY2) {
		return CoreBridge.distance(cornerX1 - cornerX2, cornerY1
				- centerY2);
	}

	public static Unit findByCode(int code, byte kind) {
		// The search runs from the end of the list, so when several units match, the one added
		// last wins.
		for (int index = ListBridge
				.size(GameBridge.getUnits()) - 1; index >= 0; index--) {
			Unit unit = (Unit) ListBridge.elementAt(
					GameBridge.getUnits(), index);
			if (unit != null) {
				// Kind 2 first matches on template id, then falls through to the kind and id
				// check, so a unit of kind 2 can match either way.
				if (kind == 2) {
					if (UnitBridge.getTemplateId(unit) == code) {
						return unit;
					}
				}
				if (ViewBridge.getKind(unit) == kind) {
					if (StateBridge.getId(unit) == code) {
						return unit;
					}
				}
			}
		}
		return null;
	}

	public static void drawOverlay(TileRenderer graphics, int posX, int posY) {
		CoreBridge.drawRegion(
				graphics,
				GameBridge.getOverlaySprite(),
				0,
				0,
				imageWidth(EntityBridge.getImage(GameBridge
						.getOverlaySprite())),
				imageHeight(EntityBridge.getImage(GameBridge
						.getOverlaySprite())), 0, posX, posY, 3);
	}

	public static void setFacingTowards(Unit unit1, Unit unit2) {
		int difX = EntityBridge.getX(unit1)
				- EntityBridge.getX(unit2);
		int difY = WorldBridge.getY(unit1)
				- WorldBridge.getY(unit2);
		// Equal absolute offsets count as vertical, and a zero difference on the chosen axis gives
		// facing 0 or 3.
		if (EntityBridge.abs(difX) > EntityBridge
				.abs(difY)) {
			if (difX > 0) {
				unit1.facing = 2;
			} else {
				unit1.facing = 3;
			}
		} else {
			if (difY > 0) {
				unit1.facing = 1;
			} else {
				unit1.facing = 0;
			}
		}
	}

	public static void updatePathStep(Mob mob, int mobX, int mobY) {
		int stepX = 0;
		int stepY = 0;
		int stepCount = 5;
		int speedCode = 0;
		Unit target = UnitBridge.findUnit(mobX, (byte) 0);
		if (target != null && mob != null) {
			// Mob type 7 skips the step math and still gets setMotion with zero steps, 5 steps and
			// speed code 0.
			if (WorldBridge.getMobType(mob) != 7 && target != null) {
				// The offset is doubled before any shrinking, so a mob 30 units from the target
				// starts with a step of 60.
				stepX = (EntityBridge.getX(mob) - EntityBridge
						.getX(target)) << 1;
				stepY = (WorldBridge.getY(mob) - WorldBridge
						.getY(target)) << 1;
				// shrink the step to two thirds until it is short enough
				while (CoreBridge.distance(stepX, stepY) > 20) {
					// Each pass keeps two thirds, so a step of (60, 0) becomes 40, then 26, then
					// 17 and stops at 17 once it is no longer over 20.
					stepX = (stepX << 1) / 3;
					stepY = (stepY << 1) / 3;
				}
				// Mode 2 shrinks further to at most 16 and uses 20 steps with speed code 18; mode
				// 1 doubles the already shrunk step again with 5 steps.
				if (mobY == 2) {
					while (CoreBridge
							.distance(stepX, stepY) > 16) {
						stepX = (stepX << 1) / 3;
						stepY = (stepY << 1) / 3;
					}
					stepCount = 20;
					speedCode = 18;
				} else if (mobY == 1) {
					stepX = stepX << 1;
					stepY = stepY << 1;
					stepCount = 5;
				}
			}
			EntityBridge.setMotion(mob, stepX, stepY, stepCount,
					speedCode);
		}
	}

	public static boolean containsValue(int value) {
		boolean found = false;
		// Any exception during the lookup is logged and reported as not found.
		try {
			for (int index = 0; index < ListBridge
					.getValueTable().length; index++) {
				if (ListBridge.getValueTable()[index] == value) {
					found = true;
					return found;
				}
			}
		} catch (Exception e) {
			GameBridge.log(TextBridge.decodeString(
					getStringPool(), 163, 36, 2393));
		}
		return found;
	}

	/**
	 * The bottom edge allows one and a half unit heights below the screen but only one height
	 * above the top, so units drawn upward from their base stay visible longer as they leave
	 * downward.
	 */
	public static boolean isInViewRange(Unit unit) {
		if (EntityBridge.getX(unit)
				>= ListBridge.getCameraX(GameBridge.getCamera()) - EntityBridge.getWidth(unit)
				&& EntityBridge.getX(unit) <= ListBridge.getCameraX(GameBridge.getCamera())
				+ ListBridge.getScreenWidth() + EntityBridge.getWidth(unit)
				&& WorldBridge.getY(unit)
				>= ViewBridge.getCameraY(GameBridge.getCamera()) - UnitBridge.getHeight(unit)
				&& WorldBridge.getY(unit) <= ViewBridge.getCameraY(GameBridge.getCamera())
				+ StateBridge.getScreenHeight() + UnitBridge.getHeight(unit) * 3 / 2) {

			return true;

		} else {
			return false;
		}
	}

	public static Unit findByIndexAndType(int index, int type) {
		for (int i = 0; i < ListBridge.size(GameBridge.getUnits()); i++) {
			Unit unit = (Unit) ListBridge.elementAt(GameBridge
					.getUnits(), i);
			// No null check here, unlike findByCode; a null entry in the unit list reaches
			// getKind.
			if (ViewBridge.getKind(unit) == type) {
				if (StateBridge.getId(unit) == index) {
					return unit;
				}
			}
		}
		return null;
	}

	private void checkTimeout() {
		// Elapsed milliseconds are divided by 1000 before comparing, so an update goes out only
		// after more than 60 whole seconds; 60999 ms gives 60 and sends nothing.
		if ((((WorldBridge.currentTime() - EntityBridge.getLastSyncTime(this)) / 1000) > 60)) {
			ViewBridge.sendUnitUpdate(StateBridge
					.getClient(), (short) StateBridge
					.getId(this));
			// Only cursorTime is updated here; if the last sync time stays unchanged, every later
			// call still past the limit sends again.
			cursorTime = WorldBridge.currentTime();
		}
	}

	private boolean isOnMatchingTile() {
		boolean found = false;
		if (EntityBridge.getTileGroup(this) != -1) {
			byte[] tiles = WorldBridge.getTileGroups()[EntityBridge
					.getTileGroup(this)];
			int index = 0;
			while (index < tiles.length) {
				// A tile type of -1 never matches, even if the group contains -1.
				if (UnitBridge.getTileType(this) == tiles[index]
						&& UnitBridge.getTileType(this) != -1) {
					return true;
				}
				index++;
			}
		}
		return found;
	}

	private void resetBuffer() {
		buffer = createBuffer();
		attrM = 0;
	}

	/**
	 * Unlike isInViewRange, the vertical margin is halved above the view and scaled by 1.5 below;
	 * a margin of 20 allows 10 above and 30 below.
	 */
	public static boolean isPointInView(int x, int y, int marginX, int marginY) {
		return x >= ListBridge.getCameraX(GameBridge.getCamera()) - marginX
				&& x <= ListBridge.getCameraX(GameBridge.getCamera()) + ListBridge.getScreenWidth() + marginX
				&& y >= ViewBridge.getCameraY(GameBridge.getCamera())
						- marginY / 2
				&& y <= ViewBridge.getCameraY(GameBridge.getCamera())
						+ StateBridge.getScreenHeight() + marginY * 3 / 2;
	}

}
