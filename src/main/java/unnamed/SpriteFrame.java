/*
 * Holds one drawable image and its frame size. The asset constructor takes width and height from
 * the image's frame dimensions and sets frameIndex to 0.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;

import javax.microedition.lcdui.Image;

public final class SpriteFrame {
	public ImageAsset image;
	public int flags = 0;
	/**
	 * Stays at -1 only for frames built with the no-argument constructor.
	 */
	public int frameIndex = -1;
	public short height;
	public short width;
	
	public SpriteFrame() {}
	
	public SpriteFrame(ImageAsset asset) {
		this.image = asset;
		this.frameIndex = 0;
		// The size is cast to short, so values above 32767 wrap.
		this.width = (short) sizeOf(GuardedAccessors.toImage(asset));
		this.height = (short) ImageAsset.frameHeight(GuardedAccessors.toImage(asset));
	}
	
	/**
	 * Returns 0 instead of the width when the guard check fails.
	 */
	public static int sizeOf(Object img) {
		return ByteReader.negativeGuard() < 0 ? ImageAsset.frameWidth((Image) img) : 0;
	}
}
