/*
 * Describes one launchable MIDlet parsed from a comma-separated line of text: a name, an icon
 * image path, a class name and trailing parameters. getInstance parses that line, loads the icon
 * or falls back to the shared default icon, and scales it to iconwidth by iconheight. newInstance
 * later puts the parameters in MIDlet.nowmf, then instantiates an optional Stack class and the
 * MIDlet class and attaches the stack. Most static helpers either perform one library call or
 * return null, zero or nothing, depending on the sign of a probe() result.
 */
package alneno;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardCheck;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import lib.MidControl;
import lib.Stack;

import unnamed.EntryUtil;

public class MidletInfo {

	private String params;

	public String classname;
	public String name;
	public Image icon;
	private String storeName;

	private static Image defaultIcon;

	/**
	 * Target icon size read by scaleIcon through getIconWidth and getIconHeight; updateIcon
	 * reapplies it after these change.
	 */
	protected static int iconwidth = 48;

	protected static int iconheight = 48;

	private final static short[] data = new short[]{1923,1988,1989,1993,1986,2014,1989,1999,1991,1923,1985,1989,1992,1922,2012,1986,1995,474,423,384,405,384,413,407};

	static {

		// If the bundled default icon cannot be loaded, a blank 20x20 mutable image is used, so
		// getDefaultIcon never depends on that resource existing.
		try {
			defaultIcon = loadImage(StaticGuards.decode(getShortTable(), 0, 17, 1964));
		} catch (Throwable t) {
			defaultIcon = createImage(20, 20);
		}

	}

	// Nearest-neighbour resize of the icon to the configured icon size.
	private static void scaleIcon(Image image, MidletInfo info) {
		// A target of 0 or 1 from the getters fails the size test below, so the image is kept
		// unscaled.
		int targetWidth = getIconWidth();
		int targetHeight = getIconHeight();
		int srcWidth = imageWidth(image); int srcHeight = imageHeight(image);
		if ((targetWidth != srcWidth || srcHeight != targetHeight) && targetWidth > 1 && targetHeight > 1) {
			int[] pixels = new int[srcWidth * srcHeight];
			getRgb(image, pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
			float yScale = (float) srcHeight / targetHeight;
			float xScale = (float) srcWidth / targetWidth;
			// Resampling runs in two passes: columns within each source row into rows (srcHeight
			// by targetWidth), then rows into scaled; e.g. 96 wide to 48 gives xScale 2.0, so
			// target column 10 takes source column 20.
			int[] rows = new int[srcHeight * targetWidth];
			int[] scaled = new int[targetHeight * targetWidth];
			for (int y = 0; y < srcHeight; y++) {
				for (int x = 0; x < targetWidth; x++) {
					rows[y * targetWidth + x] = pixels[(y) * srcWidth + (int)(x * xScale)];
				}
			}
			for (int x = 0; x < targetWidth; x++) {
				for (int y = 0; y < targetHeight; y++) {
					scaled[y * targetWidth + x] = rows[(int)(y * yScale) * targetWidth + x];
				}
			}
			info.icon = createRgbImage(scaled, targetWidth, targetHeight, true);
		} else {
			info.icon = image;
		}
	}

	public static MidletInfo getInstance(String text) {

		MidletInfo info = new MidletInfo();
		// 44 is the comma character; each later field is found by searching again from one past
		// the previous comma.
		int comma = GuardedAccessors.indexOf(text, 44);
		info.name = GuardedAccessors.toText(ByteReader.segment(text, 0, comma));

		Image image;

		try {
			// Any failure loading the icon, such as a missing resource, switches to the default
			// icon instead of aborting the parse.
			image = loadImage(GuardedAccessors.toText(ByteReader.segment(text, comma + 1, FieldAccessors.indexOfFrom(text, 44, comma + 1))));
		} catch (Exception e) {
			image = getDefaultIcon();
		}

		applyScale(image, info);
		comma = FieldAccessors.indexOfFrom(text, 44, comma + 1);
		info.classname = GuardedAccessors.toText(ByteReader.segment(text, comma + 1, FieldAccessors.indexOfFrom(text, 44, comma + 1)));

		// The store name is the first character of the name StaticGuards.classNameOf gives for
		// this object, with an entry built from the short table appended.
		info.storeName = Draw.finish(EntryUtil.appendEntry(FieldAccessors.appendTo(new StringBuffer(), GuardedAccessors.charAt(StaticGuards.classNameOf(info), 0)), GuardedAccessors.unscramble(getShortTable(), 17, 7, 500)));

		comma = FieldAccessors.indexOfFrom(text, 44, comma + 1);
		// Everything after the third comma becomes params, commas included.
		info.params = GuardedAccessors.toText(Draw.tail(text, comma + 1));

		return info;

	}

	public void destroy(MIDlet m) {
		if (getStack(m) != null) {
			clearStack(getStack(m));
		}
	}

	public MIDlet newInstance() {
		Stack stack = null;
		MIDlet midlet = null;
		// The parameters are set before either class is instantiated, so they are in place while
		// the constructors run.
		MIDlet.nowmf = getParams(this);
		try {
			stack = (Stack)newInstanceOf(GuardedAccessors.loadClass(getStoreName(this)));
		} catch (Throwable t) {}
		try {
			midlet =  ((MIDlet)newInstanceOf(GuardedAccessors.loadClass(StaticGuards.classNameOf(this))));
			midlet.stack = stack;
		} catch (Throwable t) {
			// On failure the error goes to the MidControl from Display.mc and null is returned.
			reportError(getMidControl(), t, this);
		}
		return midlet;
	}

	protected void updateIcon() {
		applyScale(ByteReader.iconOf(this), this);
	}

	public static Image runimg(Image image) 	{

		int width = imageWidth(image);
		int height = imageHeight(image);

		int[] orgRgb = new int[width * height];
		getRgb(image, orgRgb, 0, width, 0, 0, width, height);

		// Paints an opaque green triangle pointing right in the bottom-right third; for 48x48,
		// rows 32 to 46 starting at column 32 get widths 1, 3, ..., 15, ..., 3, 1.
		int xFactor = width / 3;
		int yFactor = height / 3;

		int k = 1;
		int j = height - yFactor;

		for (; k < yFactor - 2; j++)	{
			for (int i = width - xFactor; i < (k + width - xFactor); i++) {
				orgRgb[j * width + i] = 0xff00ff00;
			}
			k += 2;
		}

		// The first loop stops when k reaches yFactor - 2 or more, so this loop narrows from that
		// width back to 1.
		for (; k > 0; j++)	{
			for (int i = width - xFactor; i < (k + width - xFactor); i++) {
				orgRgb[j * width + i] = 0xff00ff00;
			}
			k -= 2;
		}

		return createRgbImage(orgRgb, width, height, true);


	}

	public static void reportError(Object midtex, Object t, Object info) {
		// The error is shown only when the probe is negative; otherwise it is dropped.
		if (StringDecoder.probe() < 0) {
			((MidControl)midtex).showError((Throwable)t, info);
		}
	}

	public static String getStoreName(Object info) {
		return (ByteReader.probe() >= 0) ? null : ((MidletInfo)info).storeName;
	}

	public static String getParams(Object info) {
		return (FieldAccessors.probe() <= 0) ? null : ((MidletInfo)info).params;
	}

	public static int imageHeight(Object image) {
		return (FieldAccessors.probe() <= 0) ? 0 : ((Image)image).getHeight();
	}

	public static int imageWidth(Object image) {
		return (Draw.probe() < 0) ? 0 : ((Image)image).getWidth();
	}

	public static void getRgb(Object image, Object rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		if (GuardedAccessors.probe() >= 0) {
		} else
			((Image)image).getRGB((int[])rgbData, (int)offset, (int)scanlength, (int)x, (int)y, (int)width, (int)height);
	}

	public static Image createRgbImage(Object rgb, int width, int height, boolean processAlpha) {
		return (GuardCheck.probe() <= 0) ? null : Image.createRGBImage((int[])rgb, (int)width, (int)height, (boolean)processAlpha);
	}

	public static Image createImage(int width, int height) {
		return (StringDecoder.probe() > 0) ? null : Image.createImage((int)width, (int)height);
	}

	public static void applyScale(Object image, Object info) {
		if (ByteReader.probe() > 0) {
		} else
			scaleIcon((Image)image, (MidletInfo)info);
	}

	public static Stack getStack(Object midlet) {
		return (StringDecoder.probe() >= 0) ? null : ((MIDlet)midlet).stack;
	}

	public static void clearStack(Object stack) {
		if (ByteReader.probe() >= 0) {
		} else
			((Stack)stack).clear();
	}

	public static int getIconWidth() {
		// Returns the configured width only for a negative probe, else 0, which disables scaling.
		return (ByteReader.probe() < 0) ? iconwidth : 0;
	}

	public static int getIconHeight() {
		return (Draw.probe() >= 0) ? iconheight : 0;
	}

	public static Image loadImage(Object fileName) {
		return (EntryUtil.probe() > 0) ? null : Image.createImage((String)fileName);
	}

	public static short[] getShortTable() {
		return (FieldAccessors.probe() > 0) ? data : null;
	}

	public static Object newInstanceOf(Object clas) throws IllegalAccessException, InstantiationException {
		return (StringDecoder.probe() <= 0) ? ((Class)clas).newInstance() : null;
	}

	public static Image getDefaultIcon() {
		return (ByteReader.probe() > 0) ? null : defaultIcon;
	}

	public static MidControl getMidControl() {
		return (GuardCheck.probe() > 0) ? Display.mc : null;
	}

	public static MidletInfo getMidletInfo(Object value) {
		// Parses value only when the check is positive; otherwise returns null without reading
		// value.
		return com.oblano.GuardedAccessors.check() > 0 ? MidletInfo.getInstance((String) value) : null;
	}
}
