/*
 * Carries an image header and a raw payload, and writes them into a byte stream through a
 * `DataOutputStream` in a fixed order: an int, a byte count, a string, then the payload length and
 * bytes.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import alneno.FieldAccessors;

public final class ByteSerializer {
    public byte[] payload;
    public long timestamp;
    public ImageAsset header;
    private byte[] cache;

    /**
     * The no-argument form leaves `header` unset and `payload` null.
     */
    public ByteSerializer() {
        super();
        this.timestamp = 0L;
        this.payload = null;
        this.cache = null;
    }

    public ByteSerializer(ImageAsset img, byte[] dat) {
        super();
        this.timestamp = 0L;
        this.payload = null;
        this.cache = null;
        this.header = img;
        this.payload = dat;
    }

    /**
     * Any exception from the writes is swallowed, so the returned stream holds whatever bytes were
     * written before the failure.
     */
    public final ByteArrayOutputStream serialize() {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(r);
        try {
            FieldAccessors.writeInt(dos, 0);
            // the null array throws here, so only the leading zero gets written
            Accessors.writeByte(dos, ((Object[]) null).length);
            Draw.writeString(dos, null);
            FieldAccessors.writeInt(dos, Accessors.getPayload(this).length);
            Draw.write(dos, Accessors.getPayload(this));
        }
        catch(Exception e) {}
        return r;
    }
}
