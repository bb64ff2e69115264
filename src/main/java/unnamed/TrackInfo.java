/*
 * Holds one record's data in public fields. The constructor sets the id, type, label and flags,
 * and populate later fills in the text, geometry, timing and entries in one call. Static and
 * instance helpers map byte codes to a name or a rank.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;

import alneno.StaticGuards;

public final class TrackInfo {
    public int id;
    public short type;
    public String label;
    public boolean active;
    public int count;
    public ef[] entries;
    public byte flags;
    public int duration;
    public long timestamp;
    public int top;
    public int left;
    public String url;
    public int height;
    public String subtitle;
    public int width;
    public String title;
    public String path;

    // Codes 121..127 map onto the name table in reverse order; anything else gets the default name.
    public static String describeCode(byte code) {
        return code >= 121 && code <= 127 ? ByteReader.names()[127 - code] : EntryUtil.defaultName();
    }

    public TrackInfo(int id, short type, String label, byte flags) {
        // flags is cleared here but then overwritten by the argument. entries stays null until
        // populate runs, and active starts false.
        this.flags = (byte) 0;
        this.entries = null;
        this.active = false;
        this.id = id;
        this.type = type;
        this.label = StaticGuards.normalize(label);
        this.flags = flags;
    }

    public final int computeRank() {
        // Only codes 127 and 126 rank, giving 13 and 7. Any other code yields -1.
        if (Accessors.codeOf(this) == 127) {
            return 13;
        } else {
            return Accessors.codeOf(this) == 126 ? 7 : -1;
        }
    }

    /**
     * The short arguments widen to the int fields without loss. The entries array is stored by
     * reference, not copied.
     */
    public final void populate(String title, short left, short count, short top, short width, short height, String subtitle, String path, String url, long timestamp, int duration, ef[] entries) {
        this.title = title;
        this.left = left;
        this.count = count;
        this.top = top;
        this.width = width;
        this.height = height;
        this.subtitle = subtitle;
        this.path = path;
        this.url = url;
        this.timestamp = timestamp;
        this.duration = duration;
        this.entries = entries;
    }
}
