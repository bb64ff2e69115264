/*
 * Builds a resource table for one version from a supplied byte array, or, when the array is null,
 * from a resource opened by a name made of a decoded prefix followed by the version number. The
 * reading order is fixed: an int count of five-int Rect records, each put into the cache under its
 * description text, then a short count of sections each holding a byte count of row, col and flags
 * slots, then a short count of offsets, then two bytes. The constructor loads only when the guard
 * in loadInto is negative. The static getters return null when their guards say so.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

public final class ResourceTable
{
	/**
	 * Set to a new bag by _cinitclone during class initialisation and set back to null by _clears.
	 */
	public static PropertyBag shared;
	static private final short[] encodedShorts = {0x0BE0,0x0BAA,0x0BA9,0x0BA9,0x0B90,0x09D7,0x09C0,0x09C0,0x0992,0x09D7,0x09D4,0x09D4,0x09D3,0x09C7,0x09C6,0x09DD,0x0992,0x0980,0x0992,0x09DB,0x09D6,0x098F};
	public Section[] sections;
	public PropertyBag cache = new PropertyBag();
	short[] offsets;

	static
	{
		StaticGuards.setup(67);
		Accessors.initResourceTable();
	}

	/**
	 * If the guard skips loading, sections and offsets stay null.
	 */
	public ResourceTable(int version, byte[] data )
	{
		loadInto( this, version, data );
	}

	// Static-initialiser hook, reached through Accessors.initResourceTable().
	public static void ensureInitialized()
	{
		_cinitclone();
	}

	public static void _cinitclone()
	{
		shared = new PropertyBag();
	}

	public static void _clears()
	{
		shared = null;
	}

	private void load( int version, byte[] data )
	{
		try
		{
			DataInputStream
				inf = (data != null ?
					new DataInputStream(new ByteArrayInputStream(data))
					: new DataInputStream(
						EntryUtil.openResource(Draw.bufferToString(Draw.appendInt(new StringBuffer(Accessors.decodeName(getEncodedShorts(),0,5,0x0BCF)),
							version)))));
			short i, j, n, m;
			int k, count;
			count = Accessors.readInt(inf);
			for(k = 0; k < count; ++k)
			{
				Rect r = new Rect(Accessors.readInt(inf), Accessors.readInt(inf),
									Accessors.readInt(inf), Accessors.readInt(inf),
									Accessors.readInt(inf));
				GuardedAccessors.put(GuardedAccessors.getCache(this),
					Draw.bufferToString(Draw.appendText(new StringBuffer(), Draw.describe(r))), r);
			}
			n = FieldAccessors.readShort(inf);
			// A negative count here or at the offsets array throws NegativeArraySizeException,
			// which the catch below handles like a read error.
			this.sections = new Section[n];
			for(i = 0; i < n; ++i)
			{
				j = ByteReader.readByte(inf);
				ObjectAccessors.getSections(this)[i] = new Section();
				ObjectAccessors.getSections(this)[i].slots = new Slot[j];
				// Slots within a section are read as exactly two shorts followed by one byte.
				for(m = 0; m < j; ++m)
				{
					FieldAccessors.getSlots(ObjectAccessors.getSections(this)[i])[m] = new Slot();
					FieldAccessors.getSlots(ObjectAccessors.getSections(this)[i])[m].row = FieldAccessors.readShort(inf);
					FieldAccessors.getSlots(ObjectAccessors.getSections(this)[i])[m].col = FieldAccessors.readShort(inf);
					FieldAccessors.getSlots(ObjectAccessors.getSections(this)[i])[m].flags = ByteReader.readByte(inf);
				}
			}
			n = FieldAccessors.readShort(inf);
			this.offsets = new short[n];

			for(i = 0; i < n; ++i)
			{
				getOffsets(this)[i] = FieldAccessors.readShort(inf);
			}
			// two trailing bytes are read and ignored
			ByteReader.readByte(inf);
			ByteReader.readByte(inf);
		}
		catch(Exception e)
		{
			ObjectAccessors.report(e);
			// Any exception, including running out of input, is reported first and then passed to
			// fail with a message built from decoded characters 5 to 21 plus the version.
			Accessors.fail(Draw.bufferToString(Draw.appendInt(new StringBuffer(EntryUtil.decodeName(getEncodedShorts(),5,17,0x09B2)), version)));
		}
	}

	// runs the loader only when the runtime guard allows it
	public static void loadInto(Object target, int version, Object data)
	{
		if(GuardedAccessors.guard() < 0)
		{
			((ResourceTable) target).load(version, (byte[]) data);
		}
	}

	public static short[] getEncodedShorts()
	{
		short[] result;
		if(Accessors.guard() >= 0)
		{
			result = encodedShorts;
		}
		else
		{
			result = null;
		}
		return result;
	}

	public static short[] getOffsets(Object table)
	{
		short[] result;
		if(ByteReader.guard() <= 0)
		{
			result = ((ResourceTable) table).offsets;
		}
		else
		{
			result = null;
		}
		return result;
	}
}
