/*
 * Pairs a short id with a byte payload; Uploader takes these from the primary queue and registers
 * each one.
 */
package unnamed;

public final class Packet
{
    public short id;
    public byte[] data;

    public Packet(short id, byte[] data)
    {
        this.id = id;
        this.data = data;
    }
}
