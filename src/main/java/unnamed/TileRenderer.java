/*
 * Wraps MIDP Graphics drawing behind static helpers, each of which makes its call only when a
 * guard value from another class has the required sign, and otherwise does nothing or returns 0.
 * The instance methods take coordinates in cells, multiply each one by ByteReader.getScale(), and
 * draw on the Graphics that ObjectAccessors.getGraphics(this) returns. Each scaled drawing
 * therefore goes through two steps: first the scaling, then the guarded static wrapper. drawTiles
 * keeps tileWidth and tileHeight in step with the current tile image. It then repeats that image
 * across a clipped area and resets the clip afterwards.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.FillHelpers;

public final class TileRenderer {
	/**
	 * Set to 1 by _cinitclone and to 0 by _clears; nothing else in this class reads it.
	 */
	public static int ready;
	public Graphics graphics;
	/**
	 * Cached pixel size of the current tile image; drawTiles refreshes both fields before using
	 * them as loop steps.
	 */
	private int tileWidth;
	private int tileHeight;

	public static void drawImage(Object g, Object img, int x, int y, int a) {
		if (FieldAccessors.fieldGuard() >= 0) {
			((Graphics)g).drawImage((Image)img, x, y, a);
		}
	}

	public static void fillRect(Object g, int x, int y, int w, int h) {
		if (FieldAccessors.fieldGuard() > 0) {
			((Graphics)g).fillRect(x, y, w, h);
		}
	}

	public static int getTranslateX(Object g) {
		if (StringDecoder.decodeGuard() <= 0) {
			// Returns the real translation only when decodeGuard is at most zero; otherwise
			// callers see 0, as if there were no translation.
			return ((Graphics)g).getTranslateX();
		}
		return 0;
	}

	public static void drawLine(Object g, int x1, int y1, int x2, int y2) {
		if (ByteReader.readGuard() <= 0) {
			((Graphics)g).drawLine(x1, y1, x2, y2);
		}
	}

	public static void drawRegion(Object g, Object src, int x_src, int y_src, int w_src, int h_src, int trans, int x_dest, int y_dest, int anchor) {
		if (FillHelpers.fillGuard() < 0) {
			((Graphics)g).drawRegion((Image)src, x_src, y_src, w_src, h_src, trans, x_dest, y_dest, anchor);
		}
	}

	public static void setClip(Object g, int x, int y, int w, int h) {
		if (StaticGuards.staticGuard() >= 0) {
			((Graphics)g).setClip(x, y, w, h);
		}
	}

	public static void fillTriangle(Object g, int x1, int y1, int x2, int y2, int x3, int y3) {
		if (StaticGuards.staticGuard() >= 0) {
			((Graphics)g).fillTriangle(x1, y1, x2, y2, x3, y3);
		}
	}

	public static int getTranslateY(Object g) {
		if (FillHelpers.fillGuard() <= 0) {
			return ((Graphics)g).getTranslateY();
		}
		return 0;
	}

	public static void drawRect(Object g, int x, int y, int w, int h) {
		if (Draw.drawGuard() > 0) {
			((Graphics)g).drawRect(x, y, w, h);
		}
	}

	public static int getImageWidth(Object img) {
		if (EntryUtil.entryGuard() <= 0) {
			return ImageAsset.imageWidth((Image)img);
		}
		return 0;
	}

	public static void setColor(Object g, int color) {
		if (StringDecoder.decodeGuard() <= 0) {
			((Graphics)g).setColor(color);
		}
	}

	public static int getTileHeight(Object renderer) {
		if (Accessors.accessGuard() > 0) {
			// Yields the cached height only when accessGuard is positive, and 0 otherwise, so
			// drawTiles compares against 0 in that case.
			return ((TileRenderer)renderer).tileHeight;
		}
		return 0;
	}

	public static void translate(Object g, int x, int y) {
		if (FillHelpers.fillGuard() <= 0) {
			((Graphics)g).translate(x, y);
		}
	}

	public static void fillRoundRect(Object g, int x, int y, int w, int h, int arcw, int arch) {
		if (ByteReader.readGuard() < 0) {
			((Graphics)g).fillRoundRect(x, y, w, h, arcw, arch);
		}
	}

	public static int getTileWidth(Object renderer) {
		if (StaticGuards.staticGuard() > 0) {
			// Like getTileHeight, but it is gated on staticGuard rather than accessGuard.
			return ((TileRenderer)renderer).tileWidth;
		}
		return 0;
	}

	public static int getImageHeight(Object img) {
		if (ByteReader.readGuard() <= 0) {
			return ImageAsset.imageHeight((Image)img);
		}
		return 0;
	}

	public final int getOffsetX() {
		// Converts the pixel translation back to cells; integer division truncates toward zero, so
		// a translation of -5 at scale 2 gives -2.
		return getTranslateX(ObjectAccessors.getGraphics(this)) / ByteReader.getScale();
	}

	public final void setColorIndex(int r) {
		setColor(ObjectAccessors.getGraphics(this), r);
	}

	public final void translateCells(int x, int y) {
		int scaleX = ByteReader.getScale();
		int scaleY = ByteReader.getScale();
		translate(ObjectAccessors.getGraphics(this), scaleX * x, scaleY * y);
	}

	public final void drawDiagonals(int left, int top, int w, int h) {
		int x1 = left * ByteReader.getScale();
		int y1 = top * ByteReader.getScale();
		int x2 = w * ByteReader.getScale();
		int y2 = h * ByteReader.getScale();
		{
			int i = 0;
			while (i < ByteReader.getScale()) {
				// Each pass shifts the whole line diagonally by i; w and h are scaled like left
				// and top and serve as the end point, not as sizes.
				drawLine(ObjectAccessors.getGraphics(this), x1 + i, y1 + i, x2 + i, y2 + i);
				if (i > 0) {
					// For i > 0, two more lines shift only x or only y by i, which fills the gaps
					// between the diagonal copies and makes the stroke about scale pixels thick.
					drawLine(ObjectAccessors.getGraphics(this), x1 + i, y1, x2 + i, y2);
					drawLine(ObjectAccessors.getGraphics(this), x1, y1 + i, x2, y2 + i);
				}
				i = i + 1;
			}
		}
	}

	// Fills the four areas of the screen surrounding the given rectangle.
	public final void drawFrame(int rx, int ry, int rw, int rh, int color) {
		// Takes pixel arguments, not cells, and measures the screen as columns and rows times 24.
		// The top strip spans the full width; the left strip runs from ry to the bottom.
		FillHelpers.fillColoredRect(this, 0, 0, Accessors.getColumns(StaticGuards.getScreen()) * 24, ry, color);
		FillHelpers.fillColoredRect(this, 0, ry, rx, ObjectAccessors.getRows(StaticGuards.getScreen()) * 24 - ry, color);
		// The bottom strip starts at rx, because the left strip already covers everything left of
		// the rectangle below ry.
		FillHelpers.fillColoredRect(this, rx, ry + rh, Accessors.getColumns(StaticGuards.getScreen()) * 24 - rx, ObjectAccessors.getRows(StaticGuards.getScreen()) * 24 - (ry + rh), color);
		FillHelpers.fillColoredRect(this, rx + rw, ry, Accessors.getColumns(StaticGuards.getScreen()) * 24 - (rx + rw), rh, color);
	}

	public final void fillRoundedCell(int x, int y, int w, int h, int arcw, int arch) {
		int xScale = ByteReader.getScale();
		int yScale = ByteReader.getScale();
		int wScale = ByteReader.getScale();
		int hScale = ByteReader.getScale();
		int arcwScale = ByteReader.getScale();
		int archScale = ByteReader.getScale();
		fillRoundRect(ObjectAccessors.getGraphics(this), xScale * x, yScale * y, wScale * w, hScale * h, arcwScale * arcw, archScale * arch);
	}

	public final void drawImageCell(ImageAsset src, int x, int y, int a) {
		int scaleX = ByteReader.getScale();
		int scaleY = ByteReader.getScale();
		drawImage(ObjectAccessors.getGraphics(this), GuardedAccessors.getImage(src), scaleX * x, scaleY * y, a);
	}

	public final void drawRegionCell(ImageAsset src, int x_src, int y_src, int w_src, int h_src, int trans, int x_dest, int y_dest, int a) {
		int destYScale = ByteReader.getScale();
		int destXScale = ByteReader.getScale();
		int widthScale = ByteReader.getScale();
		int heightScale = ByteReader.getScale();
		int srcYScale = ByteReader.getScale();
		int srcXScale = ByteReader.getScale();
		drawRegion(ObjectAccessors.getGraphics(this), GuardedAccessors.getImage(src), srcXScale * x_src, srcYScale * y_src, widthScale * w_src, heightScale * h_src, trans, destXScale * x_dest, destYScale * y_dest, a);
	}

	public final int getOffsetY() {
		return getTranslateY(ObjectAccessors.getGraphics(this)) / ByteReader.getScale();
	}

	public final void clearColor(int r) {
		// Always sets colour 0; the argument r is not read.
		setColor(ObjectAccessors.getGraphics(this), 0);
	}

	public final void drawOutline(int x, int y, int w, int h) {
		int xScale = ByteReader.getScale();
		int yScale = ByteReader.getScale();
		int wScale = ByteReader.getScale();
		int hScale = ByteReader.getScale();
		{
			int i = 0;
			while (i < ByteReader.getScale()) {
				// Each pass insets the rectangle by i on every side, so the outline is scale
				// pixels thick. For example, at scale 2 with x=1 and w=5, rectangles at x=2 (width
				// 10) and x=3 (width 8) are drawn.
				drawRect(ObjectAccessors.getGraphics(this), x * xScale + i, y * yScale + i, w * wScale - (i << 1), h * hScale - (i << 1));
				i = i + 1;
			}
		}
	}

	public final void drawStyledRect(int x, int y, int w, int h, int color) {
		FieldAccessors.setColor(this, color);
		Draw.fillArea(this, x, y, w, h);
	}

	public final void fillTriangleCells(int x1, int y1, int x2, int y2, int x3, int y3) {
		int x1Scale = ByteReader.getScale();
		int y1Scale = ByteReader.getScale();
		int x2Scale = ByteReader.getScale();
		int y2Scale = ByteReader.getScale();
		int x3Scale = ByteReader.getScale();
		int y3Scale = ByteReader.getScale();
		fillTriangle(ObjectAccessors.getGraphics(this), x1Scale * x1, y1Scale * y1, x2Scale * x2, y2Scale * y2, x3Scale * x3, y3Scale * y3);
	}

	public final void fillCell(int x, int y, int w, int h) {
		int xScale = ByteReader.getScale();
		int yScale = ByteReader.getScale();
		int wScale = ByteReader.getScale();
		int hScale = ByteReader.getScale();
		fillRect(ObjectAccessors.getGraphics(this), xScale * x, yScale * y, wScale * w, hScale * h);
	}

	public final void setClipCells(int x, int y, int w, int h) {
		int xScale = ByteReader.getScale();
		int yScale = ByteReader.getScale();
		int wScale = ByteReader.getScale();
		int hScale = ByteReader.getScale();
		setClip(ObjectAccessors.getGraphics(this), xScale * x, yScale * y, wScale * w, hScale * h);
	}

	// Tiles the current tile image over the given area, then resets the clip to the whole screen.
	public final void drawTiles(int x, int y, int w, int h) {
		int px = x * ByteReader.getScale();
		int py = y * ByteReader.getScale();
		int pw = w * ByteReader.getScale();
		int ph = h * ByteReader.getScale();
		// Re-reads the tile image size whenever it differs from the cache, so a changed tile image
		// is picked up before the loop steps are taken from it.
		if (getTileWidth(this) != getImageWidth(GuardedAccessors.getImage(GuardedAccessors.getTileImage()))) {
			tileWidth = getImageWidth(GuardedAccessors.getImage(GuardedAccessors.getTileImage()));
		}
		if (getTileHeight(this) != getImageHeight(GuardedAccessors.getImage(GuardedAccessors.getTileImage()))) {
			tileHeight = getImageHeight(GuardedAccessors.getImage(GuardedAccessors.getTileImage()));
		}
		// Clips to the target area so that partial tiles at the edges are cut off.
		ObjectAccessors.setClip(this, px, py, pw, ph);
		{
			// The loops run one tile past pw and ph, and tiles are placed leftward from the right
			// edge at px+pw-tx. For example, with px=6, pw=40 and tile width 16, tx starts at 6
			// and takes the values 6, 22, 38 and 54, which places tiles at 40, 24, 8 and -8; the
			// clip then trims the first and last.
			int tx = px % getTileWidth(this);
			while (tx < getTileWidth(this) + pw) {
				{
					int ty = py % getTileHeight(this);
					while (ty < getTileHeight(this) + ph) {
						// Anchor 20 is Graphics.TOP | LEFT, so each position is the tile's
						// top-left corner.
						Draw.drawImage(this, GuardedAccessors.getTileImage(), px + pw - tx, py + ph - ty, 20);
						ty = ty + getTileHeight(this);
					}
				}
				tx = tx + getTileWidth(this);
			}
		}
		// Clipping at minus the translation puts the clip on the screen origin while keeping the
		// current translation.
		ObjectAccessors.setClip(this, - getTranslateX(ObjectAccessors.getGraphics(this)), - getTranslateY(ObjectAccessors.getGraphics(this)), EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
	}

	static {
		// Runs once when the class is loaded, passing 9 to StaticGuards.initialize before calling
		// prepare.
		StaticGuards.initialize(9);
		StaticGuards.prepare();
	}

	public static void _cinitclone() {
		ready = 1;
	}

	public static void _clears() {
		ready = 0;
	}

	// Drawing layer of the panels; ItemGridWidget sets 10 before it draws a panel.
	public static int layer;

	/**
	 * Undoes any translation and opens the clip to the whole screen again.
	 */
	public final void resetView() {
		// Translating by the negated current offset brings the origin back to 0,0. This must
		// happen before setClip, so that the clip's 0,0 is the screen corner.
		translate(graphics, -getTranslateX(graphics), -getTranslateY(graphics));
		setClip(graphics, 0, 0, EntryUtil.getScreenWidth(), StaticGuards.getScreenHeight());
	}
}
