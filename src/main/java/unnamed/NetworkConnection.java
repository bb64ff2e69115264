/*
 * Wraps a single client connection: a writer thread runs Connector2 with the host and port, and
 * outgoing packets are framed under the object lock. Each frame is a command byte, a two-byte
 * length, then the payload, and when encryption is on each byte is XORed with a rolling key drawn
 * from SystemBridge.bufferOf. releaseResources resets both key positions and closes the link,
 * output and input. The static accessors near the end read private fields only when their guard
 * check passes, and otherwise return null, zero or false.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import alneno.StaticGuards;
import alneno.SystemBridge;
import alneno.FieldAccessors;

public final class NetworkConnection {
	/**
	 * Created by _cinitclone and nulled by _clears, so getInstance yields null outside that window
	 * or when the peekInstance guard fails.
	 */
	private static NetworkConnection instance;
	
	public static boolean debugEnabled;
	public static int instanceCount;
	static {
		StaticGuards.register(47);
		GuardedAccessors.ensureLoaded();
	}
	
	public static NetworkConnection getInstance() {
		return peekInstance();
	}
	
	public static void _cinitclone() {
		instance = new NetworkConnection();
		instanceCount = 0;
	}
	
	public static void _clears() {
		instance = null;
		debugEnabled = false;
		instanceCount = 0;
	}
	public boolean connected;
	public DataInputStream input;
	public Thread readerThread;
	public byte buffer[] = null;
	public int retryCount;
	boolean encrypted;
	long lastActivity;
	
	// XORs a byte with the next key byte and wraps the key index at the key length
	private byte cipherByte(final byte b) {
		final byte[] key = SystemBridge.bufferOf(this);
		final byte keyIndex = getCipherIndex(this);
		cipherIndex = (byte) (keyIndex + 1);
		final byte result = (byte) (key[keyIndex] & 0xff ^ b & 0xff);
		if (getCipherIndex(this) >= SystemBridge.bufferOf(this).length) cipherIndex = (byte) (getCipherIndex(this) % SystemBridge.bufferOf(this).length);
		return result;
	}
	/**
	 * Key position for outgoing bytes, advanced only by the instance cipherByte, which is reached
	 * through cipherByteOf.
	 */
	private byte cipherIndex;
	/**
	 * Separate key position, advanced only by the static cipherByte, so the two key streams move
	 * independently.
	 */
	private byte cipherPosition;
	public ClientSession handler;
	
	public boolean closed;
	
	// Same as above, using the connection's second key position
	static byte cipherByte(final NetworkConnection nc, final byte b) {
		final byte[] key = SystemBridge.bufferOf(nc);
		final byte keyIndex = getCipherPosition(nc);
		nc.cipherPosition = (byte) (keyIndex + 1);
		final byte result = (byte) (key[keyIndex] & 0xff ^ b & 0xff);
		if (getCipherPosition(nc) >= SystemBridge.bufferOf(nc).length) nc.cipherPosition = (byte) (getCipherPosition(nc) % SystemBridge.bufferOf(nc).length);
		return result;
	}
	
	private SocketLink callback;
	/**
	 * Holds the outgoing queue: queueMessage adds packets to it, and connect empties it before a
	 * new connection.
	 */
	private final Dispatcher lock = new Dispatcher(this);
	
	static SocketLink getCallbackOf(final NetworkConnection nc) {
		return getCallback(nc);
	}
	
	/**
	 * Synchronised so that the bytes of frames from different threads cannot interleave on the
	 * shared output or the shared key position.
	 */
	private void writeMessage(final PacketStream ds) {
		synchronized (this) {
			final byte[] buf = ImageBank.payloadOf(ds);
			try {
				byte cmdId;
				if (isEncrypted(this))
					cmdId = cipherByteOf(this, GuardedAccessors.commandOf(ds));
				else
					cmdId = GuardedAccessors.commandOf(ds);
				GuardedAccessors.writeByte(getOutput(this), cmdId);
				if (buf != null) {
					final int length = buf.length;
					if (isEncrypted(this)) {
						// The length goes high byte first; a 300-byte payload sends 1 and then 44,
						// and each byte is enciphered before the payload.
						byte b = cipherByteOf(this, (byte) (length >> 8));
						GuardedAccessors.writeByte(getOutput(this), b);
						b = cipherByteOf(this, (byte) length);
						GuardedAccessors.writeByte(getOutput(this), b);
					} else FieldAccessors.writeShort(getOutput(this), length);
					// Enciphering overwrites buf's entries in place before they are written.
					if (isEncrypted(this)) for (int i = 0; i < buf.length; i++)
						buf[i] = cipherByteOf(this, buf[i]);
					Draw.write(getOutput(this), buf);
					// Counts the payload length plus 5 toward the running total.
					pendingLength = getPendingLength(this) + (buf.length + 5);
				} else {
					// A packet without a payload still gets a zero length, and that length is
					// written without passing through the cipher, even when encryption is on.
					FieldAccessors.writeShort(getOutput(this), 0);
					pendingLength = getPendingLength(this) + 5;
				}
				GuardedAccessors.flush(getOutput(this));
			} catch (final IOException e) {
				ImageBank.report(e);
			}
		}
	}
	
	static void setCallback(final NetworkConnection nc, final SocketLink l) {
		nc.callback = l;
	}
	
	static void sendMessage(final NetworkConnection nc, final PacketStream ds) {
		writeMessageTo(nc, ds);
	}
	
	/**
	 * Running byte total, grown only by writeMessage.
	 */
	private int pendingLength;
	
	static void setOutput(final NetworkConnection nc, final DataOutputStream o) {
		nc.output = o;
	}
	
	static Dispatcher getLock(final NetworkConnection nc) {
		return fetchLock(nc);
	}
	
	static void closeInstance(final NetworkConnection nc) {
		releaseOf(nc);
	}
	
	/**
	 * Setting both key positions back to 0 lets the next connection start its key stream at the
	 * beginning.
	 */
	private void releaseResources() {
		buffer = null;
		cipherPosition = cipherIndex = 0;
		// Streams are closed in the order link, output, input; if one close throws, the later
		// closes and EntryUtil.onClosed are skipped.
		try {
			connected = closed = false;
			if (getCallback(this) != null) {
				GuardedAccessors.closeLink(getCallback(this));
				callback = null;
			}
			if (getOutput(this) != null) {
				Accessors.closeOutput(getOutput(this));
				output = null;
			}
			if (FieldAccessors.inputOf(this) != null) {
				Draw.closeInput(FieldAccessors.inputOf(this));
				input = null;
			}
			readerThread = null;
			EntryUtil.onClosed();
		} catch (final Exception ex) {
			ImageBank.report(ex);
		}
	}
	
	private DataOutputStream output;
	
	public void setHandler(final ClientSession ns) {
		handler = ns;
	}
	
	public void queueMessage(final PacketStream ds) {
		StaticGuards.enqueue(StaticGuards.queueOf(fetchLock(this)), ds);
	}
	
	public void connect(final String host, final int port) {
		// The log text joins a decoded slice of encodedValues (offset 0, length 20), the host, a
		// second slice (offset 20, length 7), and the port.
		ImageBank.log(Draw.logger(), Draw.asString(Draw.append(EntryUtil.append(EntryUtil.append(new StringBuffer(GuardedAccessors.decode(getEncodedValues(), 0, 20, 1677)), host), Accessors.decode(getEncodedValues(), 20, 7, 1430)), port)));
		// A connect while already connected or closed is ignored apart from the log line.
		if (!StaticGuards.isConnected(this) && !Accessors.isClosed(this)) {
			final Dispatcher dis = fetchLock(this);
			if (StaticGuards.queueOf(dis) != null) EntryUtil.clear(StaticGuards.queueOf(dis));
			// Encryption starts off and the callback is dropped on every new attempt, so the first
			// frames are sent in the clear until something sets encrypted again.
			encrypted = false;
			callback = null;
			writerThread = new Thread(new Connector2(this, host, port));
			Draw.start(getWriterThread(this));
		}
	}
	
	public boolean isConnected() {
		return StaticGuards.isConnected(this);
	}
	
	private Thread writerThread;
	
	public void close() {
		releaseOf(this);
		// Logged out (a dropped connection ends through closeInstance and keeps the login for the re-login).
		PacketHandler.loggedIn = false;
	}
	
		/**
		 * Read only in slices by connect to build its log text.
		 */
		private final static short encodedValues[] = new short[] {
			1696, 1696, 1696, 1696, 1696, 1696, 1696, 1696, 1696, 1696, 
			1696, 1696, 1732, 1757, 1709, 1765, 1762, 1790, 1785, 1719, 
			1467, 1467, 1510, 1529, 1508, 1506, 1452
		};
	
		/**
		 * Each static accessor below casts its argument to NetworkConnection and acts only when
		 * its own guard comparison holds.
		 */
		public static byte cipherByteOf(final Object obj, final byte b) {
			return StaticGuards.guardValue() >= 0 ? ((NetworkConnection) obj).cipherByte(b) : 0;
		}
	
		public static SocketLink getCallback(final Object obj) {
			return StringDecoder.negativeGuard() < 0 ? ((NetworkConnection) obj).callback : null;
		}
	
		public static short[] getEncodedValues() {
			return EntryUtil.nonPositiveGuard() <= 0 ? encodedValues : null;
		}
	
		public static byte getCipherIndex(final Object obj) {
			return Accessors.nonNegativeGuard() >= 0 ? ((NetworkConnection) obj).cipherIndex : 0;
		}
	
		public static DataOutputStream getOutput(final Object obj) {
			return SystemBridge.negativeGuard() < 0 ? ((NetworkConnection) obj).output : null;
		}
	
		public static byte getCipherPosition(final Object obj) {
			return StaticGuards.guardValue() >= 0 ? ((NetworkConnection) obj).cipherPosition : 0;
		}
	
		public static void releaseOf(final Object obj) {
			if (FieldAccessors.nonNegativeGuard() >= 0) ((NetworkConnection) obj).releaseResources();
		}
	
		public static int getPendingLength(final Object obj) {
			return GuardedAccessors.positiveGuard() > 0 ? ((NetworkConnection) obj).pendingLength : 0;
		}
	
		public static boolean isEncrypted(final Object obj) {
			return StaticGuards.guardValue() > 0 ? ((NetworkConnection) obj).encrypted : false;
		}
	
		public static NetworkConnection peekInstance() {
			return GuardedAccessors.positiveGuard() > 0 ? instance : null;
		}
	
		public static void writeMessageTo(final Object obj, final Object arg0) {
			if (GuardedAccessors.positiveGuard() > 0) ((NetworkConnection) obj).writeMessage((PacketStream) arg0);
		}
	
		public static Dispatcher fetchLock(final Object obj) {
			return Draw.positiveGuard() > 0 ? ((NetworkConnection) obj).lock : null;
		}
	
		public static Thread getWriterThread(final Object obj) {
			return ByteReader.negativeGuard() < 0 ? ((NetworkConnection) obj).writerThread : null;
		}

	public int status;
}
