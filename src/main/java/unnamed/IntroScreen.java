/*
 * Runs a black splash screen. On construction it restores the shared static text from a stored
 * record, or builds it from a seed, and stores whether the save counts as new under the settings
 * key. Each recycle call counts a tick. Once past the limit, setUp picks a layout state, loads a
 * session and resets shared state, and then the next screen is shown. loadLevel is called on its
 * own: it saves a level-list string to a record and parses it into per-entry pairs, values and
 * states held by other classes.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.GuardedHelpers;
import alneno.FieldAccessors;

public final class IntroScreen extends MenuScreen
	{
	/**
	 * Ticks counted by recycle and read back through tickOf.
	 */
	private int tick;
	public static String text;
	/**
	 * Keyed data that the decode calls read by offset and length: 0–10 and 10–23 name the records
	 * read in the constructor, 23–43 and 43–62 name the two sessions, 62–72 names the record
	 * loadLevel saves, and 72 and 73 are its two separators.
	 */
	private static final short[] encodedShorts = {1776, 1781, 1775, 1768, 1743, 1785, 1774, 1770, 1785, 1774, 2363, 2337, 2331, 2364, 2358, 2359, 2346, 2305, 2359, 2336, 2340, 2359, 2336, 2985, 3055, 3048, 3058, 3043, 3060, 3040, 3047, 3045, 3043, 2985, 3050, 3049, 3041, 3049, 3043, 2984, 3062, 3048, 3041, 3165, 3099, 3100, 3078, 3095, 3072, 3092, 3091, 3089, 3095, 3165, 3102, 3101, 3093, 3101, 3164, 3074, 3100, 3093, 3324, 3321, 3299, 3300, 3267, 3317, 3298, 3302, 3317, 3298, 2746, 1180};

	static
		{
		StaticGuards.registerClass(26);
		StaticGuards.initialize();
		}
	
    public IntroScreen()
		{
		// Stays false only when both records exist.
		boolean newFile = false;
		// Any exception in the block is logged and swallowed, so the new-file flag is not stored
		// if reading fails.
		try
			{
			byte[] storedImages = ObjectAccessors.loadRecord(ByteReader.decode(encodedShorts(), 0, 10, 1692));
			if (storedImages != null)
				{
				ByteArrayInputStream stream = new ByteArrayInputStream(storedImages);
				// Load string or create one
				text = Accessors.readUTF(new DataInputStream(stream));
				// The text is restored, but a missing second record still marks the save as new.
				if (ObjectAccessors.loadRecord(EntryUtil.decode(encodedShorts(), 10, 13, 2386)) == null) newFile = true;
				}
			else
				{
				text = ByteReader.stringOf(FieldAccessors.seed());
				newFile = true;
				}
			
			GuardedHelpers.store(FieldAccessors.settingsKey(), newFile);
			}
		catch (Exception e) { ObjectAccessors.logError(e); }
		}

	public static void initStatics()
		{
		text = EntryUtil.emptyString();
		}

	public static void clearStatics()
		{
		text = null;
		}

	public static void setUp()
		{
		RemoteCommands.message = EntryUtil.emptyString();
		// Layout state 1 is the default; small screens get 2. For example, a 176-wide screen gives
		// 2, and so does a 360-wide screen when altLayout is set.
		TitleScreen.state = 1;
		if (EntryUtil.screenWidth() < 200 || StaticGuards.screenHeight() < 200)
			TitleScreen.state = 2;
		else if (EntryUtil.altLayout() && EntryUtil.screenWidth() < 380 && EntryUtil.screenWidth() > 315 && EntryUtil.screenWidth() < 380)
			TitleScreen.state = 2;
		ObjectAccessors.setCurrent(GuardedHelpers.canvas(), null);

		// modeFlag picks which session name is loaded; both branches create a ResetAction first.
		if (Accessors.modeFlag())
			{
			new ResetAction();
			TitleScreen.session = FieldAccessors.load(StringDecoder.decode(encodedShorts(), 43, 19, 3186));
			}
		else
			{
			new ResetAction();
			TitleScreen.session = FieldAccessors.load(StringDecoder.decode(encodedShorts(), 23, 20, 2950));
			}
			
		// Shared state is reset and Draw reconfigured before start runs, so start sees cleared
		// labels.
		GuardedHelpers.resetState();
		GuardedHelpers.clearState();
		Draw.configure(Accessors.settings());
		FieldAccessors.reset();
		WaypointWalker.labels = null;
		ObjectAccessors.start();
		}
	
	public static void loadLevel(String l, boolean firstTime)
		{
		// Levels 0, 1, 3, 4 and 5 do nothing. Level 2 only refreshes and resets. Any other level
		// parses l, if it is non-empty and not restricted.
		if (GuardedAccessors.currentLevel() != 0 && GuardedAccessors.currentLevel() != 1 &&
				GuardedAccessors.currentLevel() != 3 && GuardedAccessors.currentLevel() != 4 &&
				GuardedAccessors.currentLevel() != 5)
			{
			if (GuardedAccessors.currentLevel() == 2)
				{
				StaticGuards.refreshState();
				new ResetAction();
				}
			else if (l != null && ByteReader.length(l) != 0 && !ObjectAccessors.isRestricted())
				{
				// Save map data locally
				ByteArrayOutputStream rawData = new ByteArrayOutputStream();
				DataOutputStream in = new DataOutputStream(rawData);
				try
					{
					// A failed save is ignored, so parsing still goes ahead.
					Draw.writeUTF(in, l);
					ByteReader.saveRecord(GuardedAccessors.decode(encodedShorts(), 62, 10, 3216), GuardedHelpers.toByteArray(rawData));
					Accessors.close(in);
					}
				catch (Exception e) {}
				
				// Parse the level entries
				String[] codes = EntryUtil.split(GuardedHelpers.trim(l), Draw.decode(encodedShorts(), 72, 1, 2710));
				Utils.pairs = (String[][]) Draw.newArray(String.class, new int [] {codes.length - 1, 2});
				GameState.keyCodeSet = new int[codes.length - 1];
				GameState.keyPressHistory = new int[codes.length - 1];
				
				// On a first load, detailLevel starts at the entry count. In mode, each entry with
				// state 0 then overwrites it, so the last one wins: states 1, 0, 0 give 2.
				if (firstTime) GameState.detailLevel = (byte) (codes.length - 1);
				for (int i = 0; i < codes.length - 1; i++)
					{
					// Each entry needs at least four fields: two strings, an int value and a
					// trimmed int state.
					String[] entry = EntryUtil.split(GuardedHelpers.trim(codes[i]), FieldAccessors.decode(encodedShorts(), 73, 1, 1190));
					ByteReader.levelPairs()[i][0] = entry[0];
					ByteReader.levelPairs()[i][1] = entry[1];
					Draw.levelValues()[i] = ObjectAccessors.parseInt(entry[2]);
					ByteReader.levelStates()[i] = ByteReader.parseInt(GuardedHelpers.trim(entry[3]));

					if (firstTime && ByteReader.levelStates()[i] == 0 && Accessors.modeFlag())
						GameState.detailLevel = (byte) i;
					}
				// Indexes the states with currentLevel, which must be below the entry count.
				GameState.enabled = ByteReader.levelStates()[GuardedAccessors.currentLevel()] == 0;
				StaticGuards.refreshState();
				}
			}
		}

	// Field readers; each returns a default value when its guard check fails
	public static int tickOf(Object o)
		{
		int tick;
		if (FieldAccessors.guardValue() >= 0) tick = ((IntroScreen) o).tick;
		else tick = 0;
		return tick;
		}

	public static short[] encodedShorts()
		{
		short[] encodedShorts;
		if (EntryUtil.guardValue() < 0) encodedShorts = IntroScreen.encodedShorts;
		else encodedShorts = null;
		return encodedShorts;
		}

	@Override
    public final void recycle()
		{
		// The screen advances after 61 ticks, and tick is reset so that a reused instance waits
		// again. The hand-over sets up the login screen first.
		tick = tickOf(this) + 1;
		if (tickOf(this) > 60)
			{
			tick = 0;
			setUp();
			GuardedAccessors.setScreen(ObjectAccessors.nextScreen());
			}
		}
		
	@Override
	public final void paint(TileRenderer g)
		{
		// Clears the whole screen to colour 0; nothing else is drawn.
		FieldAccessors.setColor(g, 0);
		Draw.fillRect(g, 0, 0, EntryUtil.screenWidth(), StaticGuards.screenHeight());
		}
	}
