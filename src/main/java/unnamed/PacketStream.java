package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.SharedAccessors;

/**
 * Packaged buffer for sending and receiving packet data.
 */
public final class PacketStream {

  /**
   * Static copies of the type most recently passed to an outgoing or incoming constructor. Every
   * instance shares them, so the latest construction overwrites them.
   */
  public static byte outMode;
  public static byte inMode;
  /**
   * Packet type of this instance.
   */
  public byte mode;

  //
  // I/O Streams for packet data.
  //

  private ByteArrayOutputStream outBuffer = null;
  private DataOutputStream output = null;
  private ByteArrayInputStream inBuffer = null;
  private DataInputStream input = null;

  static {
    // Runs once when the class is first loaded, before any constructor or static accessor is used.
    StaticGuards.setup(78);
    initStatics();
  }

  /**
   * Default constructor.
   */
  public PacketStream() {
  }

  /**
   * Initializes empty streams for outgoing packet data.
   */
  public PacketStream(final byte type) {
    mode = type;
    outBuffer = new ByteArrayOutputStream();
    // The buffer must already be assigned so the data stream wraps this instance's own buffer.
    output = new DataOutputStream(PacketStream.outBufferOf(this));
    // Records the outgoing type globally as well as on this instance.
    outMode = type;
  }

  /**
   * Initializes input streams and populates them with data from a Packet.
   *
   * @param type The Packet type.
   * @param buf Packet bytes.
   */
  public PacketStream(final byte type, final byte[] buf) {
    mode = type;
    inBuffer = new ByteArrayInputStream(buf);
    // Reads come straight from the supplied packet bytes, in order, from the start.
    input = new DataInputStream(PacketStream.inBufferOf(this));
    inMode = type;
  }

  public static void initStatics() {
  }

  /**
   * Clears the statically stored packet types.
   */
  public static void clearStatics() {
    // Zero marks both directions as having no recorded type.
    outMode = 0;
    inMode = 0;
  }

  public static ByteArrayInputStream inBufferOf(final Object instance) {
    // Like the other accessors here, this returns the field only when the guard flag passes, and
    // null otherwise.
    return ByteReader.flag() < 0 ? ((PacketStream) instance).inBuffer : null;
  }

  public static DataInputStream inputOf(final Object instance) {
    return Draw.flag() > 0 ? ((PacketStream) instance).input : null;
  }

  public static ByteArrayOutputStream outBufferOf(final Object instance) {
    return EntryUtil.flag() <= 0 ? ((PacketStream) instance).outBuffer : null;
  }

  public static DataOutputStream outputOf(final Object instance) {
    return Accessors.flag() > 0 ? ((PacketStream) instance).output : null;
  }

  /**
   * Converts outgoing packet data into a byte array.
   */
  public final byte[] toByteArray() {
    // Returns everything written so far through the output stream. With the default or input
    // constructor there is no output buffer.
    return SharedAccessors.toBytes(PacketStream.outBufferOf(this));
  }

  /**
   * Inward packet stream.
   */
  public final DataInputStream getInput() {
    return PacketStream.inputOf(this);
  }

  /**
   * Outward packet stream.
   */
  public final DataOutputStream getOutput() {
    return PacketStream.outputOf(this);
  }

}
