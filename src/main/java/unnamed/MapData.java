/*
 * Parses a packed binary map description into shape bounds, frames of positioned elements, a tile
 * byte array and eight sprite data blocks, then draws a chosen frame from an image. The
 * constructor hands the bytes to parseInto, which calls parse, and parse fills layers, frames,
 * tiles and sprites. drawFrame and the sprite lookups later read those fields through the static
 * accessor methods. getTileValue and getSprite index sprites through the shared tables, so
 * initTables must run before them, and clearTables drops those tables again. Each accessor returns
 * its field only when the guard value it checks has the required sign, and null or zero otherwise.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import alneno.FieldAccessors;
import alneno.FrameAccessors;
import alneno.StaticGuards;

public final class MapData
{
	/**
	 * Two rows of sprite-list positions shared by every instance, read as tables[j][i] so j picks
	 * the row and i the column; null until initTables runs.
	 */
	private static byte tables[ ][ ];
	
	/**
	 * Encoded message text that drawFrame decodes with offset 0, length 13 and key 1771 when
	 * drawing an element fails.
	 */
	private static final short shortTable[] = 
	{
		1671,
		1668,
		1666,
		1739,
		1679,
		1674,
		1695,
		1674,
		1678,
		1677,
		1677,
		1745,
		1739
	};
	
	/**
	 * FrameGroup entries built by parse, one per frame record, picked by index in drawFrame.
	 */
	private ObjectList frames = new ObjectList( );
	
	/**
	 * Frame objects wrapping the eight raw sprite byte blocks read by parse.
	 */
	private ObjectList sprites = new ObjectList( );
	
	/**
	 * Zero after construction; parse replaces it with frame 0's largest element y plus shape
	 * height when that value is -5 or less.
	 */
	public byte mode;
	
	/**
	 * Shape bounds indexed by each element's shape index; parse reads five ints per entry.
	 */
	private Bounds2 layers[ ];
	
	/**
	 * One byte per tile, each cut down from a short read by parse.
	 */
	private byte tiles[ ];
	
	private String label = EntryUtil.defaultLabel( );
	
	static
	{
		StaticGuards.lock( 54 );
		StaticGuards.unlock( );
	}
	
	public static void clearTables( )
	{
		tables = null;
	}

	/**
	 * Both rows hold 14 entries, so i runs 0 to 13 and j is 0 or 1; row 0 points at sprites 0 to 3
	 * and row 1 at sprites 4 to 7 of the eight parse adds.
	 */
	public static void initTables( )
	{
		tables = new byte [ ] [ ]
		{
			new byte [ ]
			{
				( byte )0, ( byte )0, ( byte )1, ( byte )2, ( byte )3, ( byte )1, ( byte )1, ( byte )1, ( byte )1, ( byte )1, ( byte )1, ( byte )1, ( byte )1, ( byte )1
			},
			new byte [ ]
			{
				( byte )4, ( byte )4, ( byte )5, ( byte )6, ( byte )7, ( byte )5, ( byte )5, ( byte )5, ( byte )5, ( byte )5, ( byte )5, ( byte )5, ( byte )5, ( byte )5
			}
		};
		// built but never stored
		byte[ ] shortRow = new byte [ ]
		{
			( byte )0, ( byte )0, ( byte )1, ( byte )2, ( byte )3, ( byte )1, ( byte )1, ( byte )1, ( byte )1
		};
	}

	public MapData( byte[] data, int mode )
	{
		// Set before parsing so any value parse derives for mode is the one kept.
		this.mode = ( byte )0;
		parseInto( this, data );
	}
	
	/**
	 * Reads sections in a fixed order: bounds, frames, tiles, eight sprite blocks, then an
	 * optional trailer; both streams are closed in finally even when reading fails.
	 */
	private void parse( byte[] data )
	{
		ByteArrayInputStream byteArrayInputStream = null;
		DataInputStream dataInputStream = null;
		// Clearing first keeps a repeated parse from appending to the entries of an earlier one.
		Accessors.clear( framesOf( this ) );
		Accessors.clear( spritesOf( this ) );
		try
		{
			byte ng;
			byte d;
			ObjectList lo;
			// Starts far below any real coordinate so the first element of frame 0 always sets the
			// maximum.
			int maxY7 = -1000000;
			byteArrayInputStream = new ByteArrayInputStream( data );
			dataInputStream = new DataInputStream( byteArrayInputStream );
			ng = ByteReader.readByte( dataInputStream );
			// The count is a signed byte, so a stored value above 127 reads as negative and the
			// array allocation throws.
			this.layers = new Bounds2[ ng ];
			for( int i = 0; i < ng; i++ )
			{
				layersOf( this )[ i ] = new Bounds2( Accessors.readInt( dataInputStream ), Accessors.readInt( dataInputStream ), Accessors.readInt( dataInputStream ), Accessors.readInt( dataInputStream ), Accessors.readInt( dataInputStream ) );
			}
			short nt = FieldAccessors.readShort( dataInputStream );
			for( int j = 0; j < nt; j++ )
			{
				d = ByteReader.readByte( dataInputStream );
				lo = new ObjectList( );
				for( int l = 0; l < d; l++ )
				{
					// Each element record is two shorts and a byte passed to the constructor,
					// followed by width and height bytes.
					TileFlags elem = new TileFlags( FieldAccessors.readShort( dataInputStream ), FieldAccessors.readShort( dataInputStream ), ByteReader.readByte( dataInputStream ) );
					elem.width = ByteReader.readByte( dataInputStream );
					elem.height = ByteReader.readByte( dataInputStream );
					GuardedAccessors.add( lo, elem );
					// lowest bottom edge of the first frame
					if( j == 0 && maxY7 < FieldAccessors.tileFlagY( elem ) + ObjectAccessors.heightOf( layersOf( this )[ FieldAccessors.shapeIndex( elem ) ] ) )
					{
						maxY7 = FieldAccessors.tileFlagY( elem ) + ObjectAccessors.heightOf( layersOf( this )[ FieldAccessors.shapeIndex( elem ) ] );
					}
				}
				// Example: frame 0 elements at y 10 with height 20 and y -40 with height 30 give a
				// maximum of 30, which is above -5, so mode stays 0.
				if( j == 0 && maxY7 <= -5 )
				{
					mode = ( byte )maxY7;
				}
				// Frames are appended in stream order, so index j in drawFrame is the j-th record.
				GuardedAccessors.add( framesOf( this ), new FrameGroup( lo, null ) );
			}
			short nTiles = FieldAccessors.readShort( dataInputStream );
			this.tiles = new byte [ nTiles ];
			for( int h = 0; h < nTiles; h++ )
			{
				// Only the low eight bits of each short survive the cast, so 300 is stored as 44.
				tilesOf( this )[ h ] = ( byte )FieldAccessors.readShort( dataInputStream );
			}
			for( int k = 0; k < 8; k++ )
			{
				// Each sprite block is prefixed by a signed length byte.
				byte[ ] spriteData = new byte [ ByteReader.readByte( dataInputStream ) ];
				GuardedAccessors.readFully( dataInputStream, spriteData );
				GuardedAccessors.add( spritesOf( this ), new Frame( spriteData ) );
			}
			// optional trailing block: its values are read and skipped
			if( ObjectAccessors.readFlag( dataInputStream ) > 0 )
			{
				ByteReader.readByte( dataInputStream );
				// The trailer holds one byte, then two bytes per frame counted by nt.
				for( int kg = 0; kg < nt; kg++ )
				{
					EntryUtil.getAt( framesOf( this ), kg );
					ByteReader.readByte( dataInputStream );
					ByteReader.readByte( dataInputStream );
				}
			}
		}
		catch( Exception ex )
		{
			// Errors are logged, not rethrown, so a truncated stream leaves a partly built map.
			ObjectAccessors.logException( ex );
		}
		finally
		{
			try
			{
				Draw.close( dataInputStream );
			}
			catch( Exception ignore )
			{
				
			}
			try
			{
				Draw.close( byteArrayInputStream );
			}
			catch( Exception ignore )
			{
				
			}
		}
	}

	/**
	 * Returns byte heap of the sprite chosen by tables[j][i], or 0 when heap is past the data end;
	 * the byte is sign-extended, so results lie from -128 to 127.
	 */
	public final int getTileValue( int heap, int i, int j )
	{
		int b = 0;
		Frame f = ( Frame )EntryUtil.getAt( spritesOf( this ), tablesOf( )[ j ][ i ] );
		if( heap < Accessors.dataOf( f ).length )
		{
			b = Accessors.dataOf( f )[ heap ];
		}
		return b;
	}

	public final Frame getSprite( int i, int j )
	{
		return ( Frame )EntryUtil.getAt( spritesOf( this ), tablesOf( )[ j ][ i ] );
	}

	/**
	 * Draws every element of the frame from image q at element position plus (i, y), with ac as
	 * the region transform; nothing is drawn when q is null or the frame lookup gives null.
	 */
	public final void drawFrame( TileRenderer renderer, int frameIndex, int i, int y, int ac, ImageAsset q )
	{
		if( q != null )
		{
			FrameGroup frame = ( FrameGroup )EntryUtil.getAt( framesOf( this ), frameIndex );
			if( frame != null )
			{
				Draw.prepare( frame );
			}
			if( frame != null )
			{
				try
				{
					int x = 0;
					int x2 = 0;
					int y2 = 0;
					TileFlags el = null;
					Bounds2 l = null;
					for( int b = 0; b < EntryUtil.sizeOf( FrameAccessors.itemsOf( frame ) ); b++ )
					{
						el = ( TileFlags )EntryUtil.getAt( FrameAccessors.itemsOf( frame ), b );
						l = layersOf( this )[ FieldAccessors.shapeIndex( el ) ];
						x = StaticGuards.getX( el );
						int w = GuardedAccessors.width( l );
						int h = ObjectAccessors.heightOf( l );
						x2 = ByteReader.offsetXOf( l );
						y2 = GuardedAccessors.offsetY( l );
						// Offsets past the image reset to 0 and sizes are clipped to the edge:
						// with image width 64, offset 60 and w 10, w becomes 4.
						if( x2 > imageWidthOf( GuardedAccessors.imageOf( q ) ) )
						{
							x2 = 0;
						}
						if( y2 > imageHeightOf( GuardedAccessors.imageOf( q ) ) )
						{
							y2 = 0;
						}
						if( x2 + w > imageWidthOf( GuardedAccessors.imageOf( q ) ) )
						{
							w = imageWidthOf( GuardedAccessors.imageOf( q ) ) - x2;
						}
						if( y2 + h > imageHeightOf( GuardedAccessors.imageOf( q ) ) )
						{
							h = imageHeightOf( GuardedAccessors.imageOf( q ) ) - y2;
						}
						if( ac == 2 )
						{
							// Mirrors about x 0: x 5 with w 10 becomes -15, so the right edge
							// lands at -5.
							x = -x - w;
						}
						// elements of type 1 flip the transform
						int k2;
						// For type 1, ac 2 gives 0 and any other ac, including 0, gives 2; other
						// types keep ac unchanged.
						if( ByteReader.typeOf( el ) != 1 )
						{
							k2 = ac;
						}
						else if( ac == 2 )
						{
							k2 = 0;
						}
						else
						{
							k2 = 2;
						}
						FrameAccessors.drawRegion( renderer, q, x2, y2, w, h, k2, x + i, FieldAccessors.tileFlagY( el ) + y, 0 );
					}
				}
				catch( Exception ex )
				{
					// Joins the decoded prefix with this map's label before logging the exception
					// itself.
					ObjectAccessors.logMessage( Draw.logTag( ), Draw.textOf( EntryUtil.append( new StringBuffer( StringDecoder.decode( shortTableOf( ), 0, 13, 1771 ) ), labelOf( this ) ) ) );
					ObjectAccessors.logException( ex );
				}
			}
		}
	}

	public static short[ ] shortTableOf( )
	{
		short[ ] tmp;
		if( StringDecoder.guard( ) < 0 )
		{
			tmp = shortTable;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	/**
	 * Yields 0 instead of the image's frame height when the guard is negative.
	 */
	public static int imageHeightOf( Object origin )
	{
		int tmp;
		if( Draw.guard( ) >= 0 )
		{
			tmp = ImageAsset.frameHeight( ( Image )origin );
		}
		else
		{
			tmp = 0;
		}
		return tmp;
	}

	public static String labelOf( Object origin )
	{
		String tmp;
		if( GuardedAccessors.guard( ) >= 0 )
		{
			tmp = ( ( MapData )origin ).label;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	public static int imageWidthOf( Object origin )
	{
		int tmp;
		if( FieldAccessors.guard( ) > 0 )
		{
			tmp = ImageAsset.frameWidth( ( Image )origin );
		}
		else
		{
			tmp = 0;
		}
		return tmp;
	}

	public static ObjectList spritesOf( Object origin )
	{
		ObjectList tmp;
		if( EntryUtil.guard( ) < 0 )
		{
			tmp = ( ( MapData )origin ).sprites;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	public static ObjectList framesOf( Object origin )
	{
		ObjectList tmp;
		if( ByteReader.guard( ) < 0 )
		{
			tmp = ( ( MapData )origin ).frames;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	public static Bounds2[ ] layersOf( Object origin )
	{
		Bounds2[ ] tmp;
		if( Accessors.guard( ) >= 0 )
		{
			tmp = ( ( MapData )origin ).layers;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	public static byte[ ] tilesOf( Object origin )
	{
		byte[ ] tmp;
		if( FieldAccessors.guard( ) >= 0 )
		{
			tmp = ( ( MapData )origin ).tiles;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	/**
	 * Returns tables only for a positive guard, so a zero guard yields null here.
	 */
	public static byte[ ][ ] tablesOf( )
	{
		byte[ ][ ] tmp;
		if( GuardedAccessors.guard( ) > 0 )
		{
			tmp = tables;
		}
		else
		{
			tmp = null;
		}
		return tmp;
	}

	/**
	 * Parses only when the guard is zero or negative; otherwise the instance keeps empty lists and
	 * null arrays.
	 */
	public static void parseInto( Object origin, Object heap )
	{
		if( FrameAccessors.guard( ) <= 0 )
		{
			( ( MapData )origin ).parse( ( byte[ ] )heap );
		}
	}

}
