package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;

import alneno.StaticGuards;

/**
 * Holds encoded text that initialize decodes into GameState and Utils once ObjectAccessors reports
 * ready.
 */
public final class Bootstrap {
    public static boolean enabled;

    /** Sets the static fields to their initial values. */
    public static void _cinitclone() {
        enabled = true;
    }
    /** Resets the static fields to their default values. */
    public static void _clears() {
        enabled = false;
    }
    /** Sets GameState.serverAddress and the first entry of Utils.pairs once ready. */
    public static void initialize() {
        // Does nothing when not ready, so Utils.pairs and the server address keep their earlier
        // values.
        if (ObjectAccessors.isReady()) {
            new ResetAction();
            // Uses elements 0 to 38 of the encoded table; the next read starts at 39.
            GameState.configText = Draw.decodeChunk(Bootstrap.getEncodedShorts(), 0, 39, 2537);
            // Nine slots; only the first one is filled here.
            String[][] pairs = new String[9][];
            // Reads 4 shorts at offset 39, then 15 at offset 43, ending at element 57, the last
            // one.
            pairs[0] = new String[]{ByteReader.readText(Bootstrap.getEncodedShorts(), 39, 4, 548), Draw.decodeChunk(Bootstrap.getEncodedShorts(), 43, 15, 799)};
            // Replaces any table set by Utils._cinitclone.
            Utils.pairs = pairs;
        }
    }

    private static final short[] encodedShorts = new short[]{
            2433, 2461, 2461, 2457, 2515, 2502, 2502,
            2434, 2439, 2432, 2446, 2433, 2461, 2440, 2446, 2444,
            2438, 2439, 2437, 2432, 2439, 2444, 2503, 2442, 2438,
            2436, 2502, 2458, 2459, 2463, 2432, 2457,
            2502, 2460, 2458, 2503, 2457, 2433, 2457, 610, 589,
            577, 593, 813, 813, 813, 817, 813,
            810, 810, 817, 813, 814, 811, 817,
            814, 814, 811
    };

    static {
        StaticGuards.registerClass(14);
        GuardedAccessors.onBootstrapInit();
    }

    /**
     * Returns null when the probe is negative, so callers then pass null to the decoders.
     */
    public static short[] getEncodedShorts() { return GuardedAccessors.probe() >= 0 ? encodedShorts : null; }
}
