/*
 * Holds an index, a width and height, and an x and y offset, each narrowed to a short.
 */
package unnamed;

public final class Rect
{
	public short index;
	
	public short width;
	
	public short height;
	
	public short offsetX;
	
	public short offsetY;
	
	public Rect( int index, int w, int h, int ox, int oy )
	{
		this.index = ( short )index;
		width = ( short )w;
		height = ( short )h;
		offsetX = ( short )ox;
		offsetY = ( short )oy;
	}
}
