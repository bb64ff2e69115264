/*
 * Full-screen canvas that paints a fixed centred message and scrolls text from the midlet right to
 * left along the top edge. Each paint requests another repaint and pauses 10 ms, so the animation
 * runs continuously. A key press writes the key's text and a one-character decoded string into two
 * midlet fields, then switches the display to the midlet's main displayable. The constructor
 * measures the text once with the default font and reports a fault to the midlet when
 * ByteReader.textCode of the text is not 52. Drawing and field access go through static helpers
 * that act only when a probe check passes, and return 0, null or nothing otherwise.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public class SplashCanvas extends Canvas {

	/**
	 * Value 0 alone decodes to the one-character info string, and values 1–17 decode to the
	 * centred message.
	 */
	private static final short[] INT_DATA = new short[]{1369,3097,3131,3116,3130,3130,3177,3112,3111,3120,3177,3106,3116,3120,3177,3175,3175,3175};
	MiDlet midlet;
	int canvasWidth;
	/**
	 * Left edge of the scrolling text in pixels.
	 */
	int scrollX;
	int textWidth;
	String text;

	public SplashCanvas(MiDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(this, true);
		this.canvasWidth = getWidth(this);
		// Reads canvasWidth set on the line before, so the text starts just off the right edge.
		this.scrollX = getCanvasWidth(this);
		this.text = ByteReader.readAppText(getMidlet(this));
		// Measured once, so textWidth does not follow later changes to text.
		this.textWidth = stringWidth(getDefaultFont(), getText(this));
		if (ByteReader.textCode(getText(this)) != 52)
			ByteReader.reportFault(getMidlet(this));
	}

	public void paint(Graphics g) {
		setColor(g, 0);
		fillRect(g, 0, 0, getWidth(this), getHeight(this));
		// 0 is black, 16777215 is white (0xFFFFFF) and 16711680 is red (0xFF0000).
		setColor(g, 16777215);
		drawString(g, StringDecoder.decodeString(getIntData(), 1, 17, 3145), getWidth(this) / 2, getHeight(this) / 2, Graphics.HCENTER | Graphics.BASELINE);
		// Move the text leftwards; once it has fully left the screen it restarts at the right edge
		if (getScrollX(this) <= -getTextWidth(this)) {
			this.scrollX = getCanvasWidth(this);
		}
		// Each frame moves 2 px. With width 240 and text width 100, the text goes from 240 down to
		// -100 over 170 frames; the next paint resets it to 240 and draws at 238.
		this.scrollX = getScrollX(this) - 2;
		setColor(g, 16711680);
		drawString(g, getText(this), getScrollX(this), 0, 0);
		// Repainting from inside paint queues the next frame, and the 10 ms sleep paces the
		// animation.
		repaint(this);
		try {
			FieldAccessors.sleep(10L);
		} catch (Exception ex) {}
	}

	public void keyPressed(int keyCode) {
		setString(MidletAccess.getKeyField(getMidlet(this)), GuardedAccessors.toKey(keyCode));
		setString(StaticGuards.getInfoField(getMidlet(this)), Accessors.decodeString(getIntData(), 0, 1, 1385));
		// Leaves the splash screen after the fields are filled.
		setCurrent(MidletAccess.getDisplay(getMidlet(this)), ByteReader.getMainDisplayable(getMidlet(this)));
	}

	// The helpers below only perform their call when the guard check passes

	public static int getCanvasWidth(Object target)
	{
		// Returns the field only when ByteReader.probe is not positive; getTextWidth needs it
		// strictly negative. Otherwise both return 0.
		return ((ByteReader.probe() <= 0) ? ((SplashCanvas) target).canvasWidth : 0);
	}

	public static int getHeight(Object target) {
		if (Accessors.probe() > 0) {
			return ((Canvas) target).getHeight();
		}
		return 0;
	}

	public static void setColor(Object target, int rgb) {
		if (GuardedAccessors.probe() >= 0) {
			((Graphics) target).setColor(rgb);
		}
	}

	public static void repaint(Object target) {
		if (EntryUtil.probe() <= 0) {
			((Canvas) target).repaint();
		}
	}

	public static int stringWidth(Object font, Object str) {
		if (FieldAccessors.probe() > 0) {
			return ((Font) font).stringWidth((String) str);
		}
		return 0;
	}

	public static void setCurrent(Object display, Object nextDisplayable) {
		if (Accessors.probe() >= 0) {
			((Display) display).setCurrent((Displayable) nextDisplayable);
		}
	}

	public static void setString(Object field, Object text) {
		if (Draw.probe() >= 0) {
			((TextField) field).setString((String) text);
		}
	}

	public static Font getDefaultFont() {
		if (ByteReader.probe() <= 0) {
			return Font.getDefaultFont();
		}
		return null;
	}

	public static MiDlet getMidlet(Object target) {
		if (Draw.probe() > 0) {
			return ((SplashCanvas) target).midlet;
		}
		return null;
	}

	public static String getText(Object target) {
		if (Draw.probe() > 0) {
			return ((SplashCanvas) target).text;
		}
		return null;
	}

	public static int getTextWidth(Object target)
	{
		return ((ByteReader.probe() < 0) ? ((SplashCanvas) target).textWidth : 0);
	}

	public static void setFullScreenMode(Object target, boolean mode) {
		if (GuardedAccessors.probe() > 0) {
			((Canvas) target).setFullScreenMode(mode);
		}
	}

	public static int getScrollX(Object target)
	{
		return ((Accessors.probe() > 0) ? ((SplashCanvas) target).scrollX : 0);
	}

	public static short[] getIntData()
	{
		return ((Accessors.probe() >= 0) ? INT_DATA : null);
	}

	public static void fillRect(Object target, int x, int y, int width, int height) {
		if (GuardedAccessors.probe() >= 0) {
			((Graphics) target).fillRect(x, y, width, height);
		}
	}

	public static void drawString(Object target, Object str, int x, int y, int anchor) {
		if (Accessors.probe() > 0) {
			((Graphics) target).drawString((String) str, x, y, anchor);
		}
	}

	public static int getWidth(Object target) {
		// Only a negative probe yields the real width; otherwise 0, which the constructor then
		// stores as canvasWidth.
		if (ByteReader.probe() < 0) {
			return ((Canvas) target).getWidth();
		}
		return 0;
	}
}
