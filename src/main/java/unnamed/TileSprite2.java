package unnamed;

import com.oblano.Codec;
import com.oblano.Images;
import com.oblano.Platform;
import com.oblano.Registry;
import com.oblano.Toolkit;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import alneno.Loader;
import alneno.RenderLayer;
import alneno.Viewport;

/**
 * Each sprite holds, per tile type and subtype, an image plus lookup tables that place its
 * regions: rows are rep indices, columns are lanes, and the same tables are filled whether the
 * data comes from bundled resources or from the shared store.
 */
public final class TileSprite2
{
	/**
	 * Created by _cinitclone and set back to null by _clears.
	 */
	public static PropertyBag cache;
	//private stuff
	private static byte[][] templates;
	// resource folder name of each tile type (0..6), used by the bundled-resource path
	public static String[] folders;
	/**
	 * Read only through getOffsets, where each decode call takes a start index and a count; the
	 * slices used run from 0 up to 39+11 = 50, which is the table length.
	 */
	private static final short[] offsets = {1844, 1912, 1844, 803, 878, 2445, 1255, 1209, 1191, 1198, 3032, 2964, 3032,
			1097, 1028, 2708, 1832, 1811, 1814, 1795, 1814, 2974, 2973, 2971, 3026, 2970, 2963, 2975, 3026, 2961, 2970,
			2963, 2944, 3026, 2946, 2963, 2944, 1042, 2170, 1483, 1480, 1486, 1415, 1475, 1478, 1502, 1415, 1481, 1474,
			1415};
	
	/**
	 * Refreshed on each successful draw, each load request and each store placeholder; loadImage
	 * compares it with the current time to throttle repeat requests.
	 */
	public long lastUpdate = 0;
	
	//instance
	private byte type;
	private short subtype;
	/**
	 * The bundled-resource branch of loadImage runs only while this is 0, and it is set before
	 * that attempt, so a failed attempt does not repeat it.
	 */
	private long loadTime = 0;
	/**
	 * The four region tables are [4][lanes] and the corner tables are [4][6]; loading fills only
	 * rows 0 to 2 of the region tables, so row 3 keeps its initial values.
	 */
	private int[][] primary, secondary, tertiary, quaternary, cornerX, cornerY;
	private ImageAsset image = null;
	
	static
	{
		// Runs once when the class initialises, before any instance exists.
		Loader.register(23);
		Loader.commit();
	}
	
	public TileSprite2(byte type, short subtype)
	{
		this.type = type;
		this.subtype = subtype;
		
		cornerX = IOUtil.newMatrix(4, 6);
		cornerY = IOUtil.newMatrix(4, 6);
		
		// Lane counts must cover every column named in templates for that type. For example, type
		// 0 maps lanes to columns up to 4 and gets 5, and type 6 maps to columns 0 and 1 and gets
		// 2. Any other type leaves 0, so its region tables have empty rows.
		int lanes = 0;
		switch (type)
		{
			case 0:
			case 1:
				lanes = 5;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				lanes = 1;
				break;
			case 6:
				lanes = 2;
			break;
		}
		
		primary = IOUtil.newMatrix(4, lanes);
		secondary = IOUtil.newMatrix(4, lanes);
		tertiary = IOUtil.newMatrix(4, lanes);
		quaternary = IOUtil.newMatrix(4, lanes);
		
		// Loading starts at once, so the tables may already be filled when the constructor
		// returns.
		callLoadImage(this, type, subtype);
	}
	
	/**
	 * Templates map a lane (0 to 5) to a column of the region tables. Type 0 gives 0,0,1,2,3,4,
	 * type 6 alternates 0,1, and types 2 to 5 always use column 0. This must run before any draw,
	 * because the draw methods index into templates.
	 */
	public static void _cinitclone()
	{
		cache = new PropertyBag();
		byte[] forType0 = new byte[6];
		forType0[2] = 1;
		forType0[3] = 2;
		forType0[4] = 3;
		forType0[5] = 4;
		byte[] forType1 = new byte[6];
		forType1[2] = 1;
		forType1[3] = 2;
		forType1[4] = 3;
		forType1[5] = 4;
		byte[] forType2 = new byte[6];
		byte[] forType3 = new byte[6];
		byte[] forType4 = new byte[6];
		byte[] forType5 = new byte[6];
		byte[] forType6 = new byte[6];
		forType6[1] = 1;
		forType6[3] = 1;
		forType6[5] = 1;
		templates = new byte[][]{forType0, forType1, forType2, forType3, forType4, forType5, forType6};
	}
	
	public static void _clears()
	{
		cache = null;
		templates = null;
	}
	
	//instance-----------------------------------------------------------
	private void loadImage(byte type, short subtype)
	{
		// bundled resources first; otherwise fall back to the shared store
		if (Platform.canLoad() && getLoadTime(this) == 0)
		{
			// Stamped before the attempt, so an exception here still counts as the one bundled
			// try.
			loadTime = RenderLayer.currentTime();
			ImageAsset temp = null;
			try
			{
				// The image path is built from the folder name for this type and the subtype; any
				// exception leaves temp null, and the code falls through to the shared store.
				temp = RenderLayer.createImage(Platform.build(IOUtil.append(IOUtil.append(IOUtil.append(Platform.appendNumber(IOUtil.append(IOUtil.append(new StringBuffer(Codec.decode(getOffsets(), 0, 3, 1819)), Toolkit.getFolders()[type]), IOUtil.decode(getOffsets(), 3, 2, 780)), subtype), RenderLayer.decode(getOffsets(), 5, 1, 2514)), Toolkit.getFolders()[type]), Codec.decode(getOffsets(), 6, 4, 1225))));
			}catch (Exception ex){temp = null;};
			
			if (temp != null && Images.getHandle(temp) != null)
			{
				DataInputStream inputStream = null;
				try
				{
					// The matching data stream is opened only once an image with a handle exists.
					inputStream = IOUtil.openStream(Platform.build(IOUtil.append(IOUtil.append(IOUtil.append(Platform.appendNumber(IOUtil.append(IOUtil.append(new StringBuffer(Platform.decode(getOffsets(), 10, 3, 3063)), Toolkit.getFolders()[type]), Images.decode(getOffsets(), 13, 2, 1126)), subtype), Codec.decode(getOffsets(), 15, 1, 2763)), Toolkit.getFolders()[type]), Loader.decode(getOffsets(), 16, 5, 1911))));
				}catch (Exception ex){inputStream = null;};
				
				if (inputStream != null)
				{
					// The image is kept before parsing, so a read error leaves it set with partly
					// filled tables.
					image = temp;
					Platform.beginLoad();
					
					try
					{
						// Stream layout: for rows 0 to 2 and each column, four values in the order
						// primary, secondary, tertiary, quaternary, then 24 corner pairs (x then
						// y) over [4][6]. Type 0 therefore reads 3*5*4 = 60 values, then 48
						// offsets.
						int i = 0;
						do
						{
							if (i >= 3) break;
							for (int j = 0; j < getPrimary(this)[i].length; j++)
							{
								getPrimary(this)[i][j] = IOUtil.readValue(inputStream);
								getSecondary(this)[i][j] = IOUtil.readValue(inputStream);
								getTertiary(this)[i][j] = IOUtil.readValue(inputStream);
								getQuaternary(this)[i][j] = IOUtil.readValue(inputStream);
							}
							i++;	
						}while (true);
						for (int k = 0; k < 4; k++)
						{
							for (int l = 0; l < 6; l++)
							{
								getCornerX(this)[k][l] = Platform.readOffset(inputStream);
								getCornerY(this)[k][l] = Platform.readOffset(inputStream);
							}
						}
						
					}catch (Exception ex)
					{
						Toolkit.log(Platform.build(IOUtil.append(new StringBuffer(Registry.decode(getOffsets(), 21, 16, 3058)), Toolkit.describe(ex))));
						EntityManager.ex(ex);
					};
					
					// Returns even after a parse error, so the store is not consulted.
					return;
				}
			}
		}
		
		// Store lookup by a key built from the type, a one-entry offsets slice and the subtype.
		Note record = (Note) Platform.lookup(Registry.getStore(), Platform.build(Platform.appendNumber(IOUtil.append(new StringBuffer(Images.valueOf(type)), Codec.decode(getOffsets(), 37, 1, 1101)), subtype)));
		if (record == null)
		{
			// No record yet: a placeholder Note is stored and one request is sent, so later calls
			// find the record instead of requesting again.
			lastUpdate = RenderLayer.currentTime();
			Note dos = new Note();
			Viewport.put(Registry.getStore(), Platform.build(Platform.appendNumber(IOUtil.append(new StringBuffer(Images.valueOf(type)), IOUtil.decode(getOffsets(), 38, 1, 2085)), subtype)), dos);
			callRequestLoad(this, type, subtype);
		}
		else
		{
			// Once the record carries an image, its data is parsed in the same layout as the
			// bundled stream, and then the record is released from the store.
			if (Viewport.getImage(record) != null)
			{
				image = Viewport.getImage(record);
				ByteArrayInputStream bo = new ByteArrayInputStream(Toolkit.getData(record));
				DataInputStream inputStream = new DataInputStream(bo);
				
				Platform.beginLoad();
				try
				{
					int i = 0;
					do
					{
						if (i >= 3) break;
						for (int j = 0; j < getPrimary(this)[i].length; j++)
						{
							getPrimary(this)[i][j] = IOUtil.readValue(inputStream);
							getSecondary(this)[i][j] = IOUtil.readValue(inputStream);
							getTertiary(this)[i][j] = IOUtil.readValue(inputStream);
							getQuaternary(this)[i][j] = IOUtil.readValue(inputStream);
						}
						i++;	
					}while (true);
					for (int k = 0; k < 4; k++)
					{
						for (int l = 0; l < 6; l++)
						{
							getCornerX(this)[k][l] = Platform.readOffset(inputStream);
							getCornerY(this)[k][l] = Platform.readOffset(inputStream);
						}
					}
					
				} catch (Exception ex){EntityManager.ex(ex);};
				Viewport.release(Registry.getStore(), record);
			}
			else if (((RenderLayer.currentTime() - Platform.getLastUpdate(this)) / 1000) >= 15)
			{
				callRequestLoad(this, type, subtype);
			}
		}
	}
	
	private void requestLoad(byte type, short subtype)
	{
		// Stamped before the request so the 15-second throttle counts from here.
		lastUpdate = RenderLayer.currentTime();
		Loader.requestTile(Loader.getInstance(), type, subtype);
	}
	
	//statics------------------------------------------------------------
	public static int[][] getSecondary(Object caller){return (RenderLayer.flag() > 0 ? ((TileSprite2)caller).secondary : null);}
	/**
	 * Each accessor returns the field only when its flag check passes, otherwise null or 0; the
	 * call* wrappers likewise invoke their method only under a flag check.
	 */
	public static int[][] getCornerY(Object caller){return (Loader.flag() >= 0 ? ((TileSprite2)caller).cornerY : null);}
	public static int[][] getCornerX(Object caller){return (Codec.flag() < 0 ? ((TileSprite2)caller).cornerX : null);}
	public static int[][] getTertiary(Object caller){return (Codec.flag() <= 0 ? ((TileSprite2)caller).tertiary : null);}
	public static int[][] getQuaternary(Object caller){return (Registry.flag() <= 0 ? ((TileSprite2)caller).quaternary : null);}
	public static void callRequestLoad(Object caller, byte type, short subtype){if (Viewport.flag() <= 0) ((TileSprite2)caller).requestLoad(type, subtype);}
	public static short[] getOffsets(){return (Viewport.flag() < 0 ? offsets : null);}
	public static void callLoadImage(Object caller, byte type, short subtype){if (RenderLayer.flag() > 0) ((TileSprite2)caller).loadImage(type, subtype);}
	public static short getSubtype(Object caller){return (RenderLayer.flag() > 0 ? ((TileSprite2)caller).subtype : 0);}
	public static long getLoadTime(Object caller){return (RenderLayer.flag() >= 0 ? ((TileSprite2)caller).loadTime : 0);}
	public static ImageAsset getImage(Object caller){return (Platform.flag() >= 0 ? ((TileSprite2)caller).image : null);}
	public static byte getType(Object caller){return (Viewport.flag() <= 0 ? ((TileSprite2)caller).type : 0);}
	public static byte[][] getTemplates(){return (Registry.flag() <= 0 ? templates : null);}
	public static int[][] getPrimary(Object caller){return (Codec.flag() < 0 ? ((TileSprite2)caller).primary : null);}

	//render-------------------------------------------------------------
	public final void drawFrame(TileRenderer graphics, int x, int y, int rep, int lane)
	{
		// rep above 2 reuses row 2 (center). Example: rep 3, lane 1, type 0 gives center 2 and
		// column 0, so renderX = -cornerX[2][1] - tertiary[2][0], and 2 is passed as the transform
		// argument instead of 0.
		try
		{
			if (getType(this) >= 0)
			{
				int center = (rep > 2 ? 2 : rep);
				if (getImage(this) != null && Images.getHandle(getImage(this)) != null)
				{
					int renderX = getCornerX(this)[rep][lane];
					int renderY = getCornerY(this)[rep][lane];
					
					if (rep > 2)
					{
						renderX = -getCornerX(this)[center][lane] - getTertiary(this)[center][getTemplates()[getType(this)][lane]];
						renderY = getCornerY(this)[center][lane];
					}
					
					Viewport.drawRegion(graphics, getImage(this), getPrimary(this)[center][getTemplates()[getType(this)][lane]], getSecondary(this)[center][getTemplates()[getType(this)][lane]], getTertiary(this)[center][getTemplates()[getType(this)][lane]], getQuaternary(this)[center][getTemplates()[getType(this)][lane]], (rep > 2 ? 2 : 0), x + renderX, y + renderY, 0);
					lastUpdate = RenderLayer.currentTime();
				}
				else
				{
					// Without an image nothing is drawn this frame; the load is simply retried.
					callLoadImage(this, getType(this), getSubtype(this));
				}
			}
		}catch (Exception ex)
		{
			// Exceptions are caught and logged with the subtype, so a bad index does not propagate
			// to the caller.
			Toolkit.log(Platform.build(Platform.appendNumber(new StringBuffer(Codec.decode(getOffsets(), 39, 11, 1447)), getSubtype(this))));
		};	
	}
	
	public final void drawBase(TileRenderer graphics, int x, int y, int rep, int lane)
	{
		if (getType(this) >= 0)
		{
			if (getImage(this) != null && Images.getHandle(getImage(this)) != null)
			{
				// The base always uses row 0 and lane 0's column, and it is raised by half the
				// quaternary value; with z = 31, y - 15 is used because of integer division.
				int z = getQuaternary(this)[0][getTemplates()[getType(this)][0]];
				Viewport.drawRegion(graphics, getImage(this), getPrimary(this)[0][getTemplates()[getType(this)][0]], getSecondary(this)[0][getTemplates()[getType(this)][0]], getTertiary(this)[0][getTemplates()[getType(this)][0]], z, 0, x + getCornerX(this)[0][0], y - (z / 2), 0);
				lastUpdate = RenderLayer.currentTime();
			}
			else
			{
				callLoadImage(this, getType(this), getSubtype(this));
				// While loading, a 16x16 cell of the loading image is drawn; (frameTime % 12) << 4
				// steps through 12 cells, for example 25 gives 1, which gives offset 16.
				Viewport.drawRegion(graphics, Registry.getLoadingImage(), 0, RenderLayer.frameTime() % 12 << 4, 16, 16, 0, x, y, 3);
			}
		}
	}
}
