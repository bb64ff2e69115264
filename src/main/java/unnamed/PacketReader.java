/*
 * Reads length-prefixed packets from a connection's input in a loop on its own thread, deciphers
 * them once the connection has been keyed, and hands each to a handler chosen by opcode. Each pass
 * reads an opcode byte, then a length (two or four bytes when encrypted, a short when plain), then
 * fills a body buffer in chunks and wraps it in a PacketStream. A packet with opcode -40 stores a
 * key in the connection's buffer and sets its encrypted flag, so all later bytes pass through
 * decodeByte. Read failures end the loop, handler failures are reported and skipped, and
 * afterwards the output may be flushed and the socket closed. The static helpers read connection
 * fields only while a global state value lies in a given range, and otherwise return a default.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SessionAccessors;
import alneno.FieldAccessors;

/**
 * run holds the whole read-and-dispatch loop and returns only once reading has stopped and cleanup
 * has run.
 */
public final class PacketReader implements Runnable {
      /**
       * Set once by the constructor; run reaches it only through connectionOf.
       */
      private NetworkConnection connection;

    @Override
    public final void run() {
        // Each pass handles one packet; the loop ends only by break, on an inactive connection, a
        // read failure or a failing error handler.
        for ( ; ; ) {
            PacketStream packet;
            try {
                // An inactive connection stops the reader before any byte is read, and is not
                // treated as an error.
                if (!Accessors.isActive(connectionOf(this))) {
                    break;
                }
                NetworkConnection.instanceCount = EntryUtil.packetCount() + 1;
                byte opCode = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                // Until the key packet switches the connection to encrypted mode, the opcode byte
                // is used as read.
                if (isEncrypted(connectionOf(this))) {
                    opCode = decodeByte(connectionOf(this), opCode);
                }
                int length;
                if (isEncrypted(connectionOf(this))) {
                    // these opcodes carry a four-byte length; 126 is followed by the real opcode
                    if (opCode == -51 || opCode == -52 || opCode == -54 || opCode == 126) {
                        byte finalOpCode = opCode;
                        // The marker 126 is dropped, and the next input byte, deciphered, becomes
                        // the opcode the packet is dispatched under.
                        if (opCode == 126) {
                            finalOpCode = decodeByte(
                                    connectionOf(this),
                                    ByteReader.readByte(
                                            FieldAccessors.getInput(connectionOf(this))));
                        }
                        // All four length bytes are read before any is deciphered; Java evaluates
                        // the operands below left to right, so slice4 is deciphered first and
                        // slice1 last, though slice1 becomes the most significant byte.
                        byte slice1 = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        byte slice2 = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        byte slice3 = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        byte slice4 = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        // Masking with 0xFF stops sign extension, since a deciphered 0x80 would
                        // otherwise widen to -128 and set every high bit. Deciphered bytes 0x00,
                        // 0x01, 0x02, 0x03 for slice1 to slice4 give 0x00010203, that is 66051. A
                        // slice1 of 0x80 or more gives a negative length, which makes the
                        // allocation below throw.
                        length = (
                                        ((byte) decodeByte(connectionOf(this), slice4)) & 0xFF)    |
                                (    (((byte) decodeByte(connectionOf(this), slice3)) & 0xFF) << 8)  |
                                (    (((byte) decodeByte(connectionOf(this), slice2)) & 0xFF) << 16) |
                                (    (((byte) decodeByte(connectionOf(this), slice1)) & 0xFF) << 24);
                        // The opcode is replaced only here, after the check above has already
                        // chosen the four-byte length on the marker value.
                        opCode = finalOpCode;
                    } else {
                        // Other encrypted opcodes carry a two-byte big-endian length: deciphered
                        // 0x01 and 0x2C give (1 << 8) | 44 = 300.
                        byte high = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        byte low = ByteReader.readByte(FieldAccessors.getInput(connectionOf(this)));
                        length = ((decodeByte(connectionOf(this), high) & 0xff) << 8)
                                | (decodeByte(connectionOf(this), low) & 0xff);
                    }
                } else {
                    // Before the key arrives, the length comes unciphered from
                    // StaticGuards.readShort.
                    length = StaticGuards.readShort(FieldAccessors.getInput(connectionOf(this)));
                }
                // A very large length can raise OutOfMemoryError here and a negative one an
                // exception; both are caught below and stop the reader.
                byte[] data = new byte[length];
                int total = 0;
                int n = 0;
                // Reads until the body is full or readChunk returns -1. On -1 the buffer keeps
                // what arrived, zero past total, and is still dispatched; a return of 0 just loops
                // again.
                while (n != -1 && total < (length)) {
                    n = GuardedAccessors.readChunk(FieldAccessors.getInput(connectionOf(this)),
                                                data, total,  (length - total));
                    if (n > 0) {
                        total += n;
                        NetworkConnection current = connectionOf(this);
                        // Refreshed after every chunk from the retry base plus bytes received so
                        // far plus 5; a base of 10 with 300 bytes read gives 315.
                        current.retryCount = Accessors.getRetryBase(current) + (total + 5);
                    }
                }
                // The body is deciphered in place, byte by byte in order, only after it has been
                // read in full.
                if (isEncrypted(connectionOf(this))) {
                    for (int index = 0; index < (data.length); index++) {
                        data[index] = (byte) decodeByte(connectionOf(this), data[index]);
                    }
                }
                packet = new PacketStream(opCode, data);
            } catch (Exception | OutOfMemoryError ex) {
                break;
            }
            try {
                // opcode -40 carries the key; later traffic is deciphered with it
                if (GuardedAccessors.getOpcode(packet) == -40) {
                    // The key packet body is one length byte and then that many key bytes. A
                    // length byte of 0x80 or more is negative, so the allocation throws and the
                    // error goes to handleError.
                    byte keyLength = ByteReader.readByte(Accessors.getBody(packet));
                    connectionOf(this).buffer = new byte[keyLength];
                    for (int j = 0; j  < keyLength; j++) {
                        SessionAccessors.getBuffer(connectionOf(this))[j] =
                                ByteReader.readByte(Accessors.getBody(packet));
                    }
                    // Turns the raw key into a running XOR in place, each entry being the XOR of
                    // all raw bytes up to it: 0x01, 0x02, 0x04 becomes 0x01, 0x03, 0x07.
                    for (int j = 0; j < SessionAccessors.getBuffer(connectionOf(this))
                                                .length - 1; j++) {
                        SessionAccessors.getBuffer(connectionOf(this))[j + 1] ^=
                              SessionAccessors.getBuffer(connectionOf(this))[j];
                    }
                    // The flag is set only after the key is complete, so the next packet is
                    // deciphered with the whole key; continue skips the dispatch switch.
                    connectionOf(this).encrypted = true;
                    continue;
                }
                FieldAccessors.getOutput(connectionOf(this));
                // Opcodes with no case fall to default and are dropped without notice; -40 never
                // reaches this switch.
                switch (GuardedAccessors.getOpcode(packet)) {
                case -106:
                    Accessors.handlePacketNeg106(packet);
                    break;
                case -99:
                    ObjectAccessors.handlePacketNeg99(packet);
                    break;
                case -93:
                    // This case passes not the packet but a table decoded from shortTable with 0,
                    // 15 and 681; 15 equals the table's entry count.
                    Accessors.handlePacketNeg93(FieldAccessors.decodeTable(
                                                                 getShortTable(), 0, 15, 681));
                    break;
                case -92:
                    ObjectAccessors.handlePacketNeg92(packet);
                    break;
                case -57:
                    ObjectAccessors.handlePacketNeg57(packet);
                    break;
                case -54:
                    EntryUtil.handlePacketNeg54(packet);
                    break;
                case -53:
                    // Some handlers also take the session handler from SessionAccessors.getHandler
                    // along with the packet.
                    Draw.handlePacketNeg53(SessionAccessors.getHandler(), packet);
                    break;
                case -52:
                    ObjectAccessors.handlePacketNeg52(packet);
                    break;
                case -51:
                    FieldAccessors.handlePacketNeg51(packet);
                    break;
                case -50:
                    GuardedAccessors.handlePacketNeg50(packet);
                    break;
                case -44:
                    ObjectAccessors.handlePacketNeg44(packet);
                    break;
                case -31:
                    Accessors.handlePacketNeg31(SessionAccessors.getHandler(), packet);
                    break;
                case 1:
                    FieldAccessors.handlePacket1(packet);
                    break;
                case 2:
                    StaticGuards.handlePacket2(packet);
                    break;
                case 3:
                    GuardedAccessors.handlePacket3(packet);
                    break;
                case 4:
                    EntryUtil.handlePacket4(packet);
                    break;
                case 5:
                    ByteReader.handlePacket5(packet);
                    break;
                case 6:
                    Accessors.handlePacket6(SessionAccessors.getHandler(), packet);
                    break;
                case 7:
                    Accessors.handlePacket7(packet);
                    break;
                case 8:
                    FieldAccessors.handlePacket8(packet);
                    break;
                case 9:
                    EntryUtil.handlePacket9(SessionAccessors.getHandler(), packet);
                    break;
                case 10:
                    StaticGuards.handlePacket10(packet);
                    break;
                case 12:
                    GuardedAccessors.handlePacket12(packet);
                    break;
                case 15:
                    StaticGuards.handlePacket15(packet);
                    break;
                case 16:
                    ObjectAccessors.handlePacket16(SessionAccessors.getHandler(), packet);
                    break;
                case 17:
                    GuardedAccessors.handlePacket17(packet);
                    break;
                case 19:
                    Accessors.handlePacket19(packet);
                    break;
                case 21:
                    ObjectAccessors.handlePacket21(packet);
                    break;
                case 27:
                    ByteReader.handlePacket27(packet);
                    break;
                case 31:
                    ByteReader.handlePacket31(packet);
                    break;
                case 33:
                    Draw.handlePacket33(packet);
                    break;
                case 34:
                    GuardedAccessors.handlePacket34(packet);
                    break;
                case 35:
                    SessionAccessors.handlePacket35(packet);
                    break;
                case 36:
                    FieldAccessors.handlePacket36(SessionAccessors.getHandler(), packet);
                    break;
                case 40:
                    Draw.handlePacket40(packet);
                    break;
                case 41:
                    Accessors.handlePacket41(packet);
                    break;
                case 49:
                    FieldAccessors.handlePacket49(packet);
                    break;
                case 52:
                    StaticGuards.handlePacket52(packet);
                    break;
                case 53:
                    ObjectAccessors.handlePacket53(packet);
                    break;
                case 55:
                    Draw.handlePacket55(packet);
                    break;
                case 57:
                    EntryUtil.handlePacket57(packet);
                    break;
                case 59:
                    ByteReader.handlePacket59(packet);
                    break;
                case 61:
                    Accessors.handlePacket61(packet);
                    break;
                case 62:
                    ObjectAccessors.handlePacket62(packet);
                    break;
                case 63:
                    Accessors.handlePacket63(packet);
                    break;
                case 64:
                    GuardedAccessors.handlePacket64(SessionAccessors.getHandler(), packet);
                    break;
                case 68:
                    StaticGuards.handlePacket68(packet);
                    break;
                case 69:
                    ObjectAccessors.handlePacket69(packet);
                    break;
                case 70:
                    Accessors.handlePacket70(packet);
                    break;
                case 73:
                    EntryUtil.handlePacket73(SessionAccessors.getHandler(), packet);
                    break;
                case 74:
                    SessionAccessors.handlePacket74(packet);
                    break;
                case 75:
                    StaticGuards.handlePacket75(packet);
                    break;
                case 76:
                    Accessors.handlePacket76(packet);
                    break;
                case 86:
                    Accessors.handlePacket86(packet);
                    break;
                default:
                    break;
                }
                continue;
            } catch (Exception ex) {
                // A failing handler is reported through handleError and the next packet is read;
                // the reader stops only if reporting itself throws.
                try {
                    ObjectAccessors.handleError(ex);
                } catch (Exception ex2) {
                    break;
                }
                continue;
            }
        }
        // Runs once after the loop, and only while connected: the output is flushed if more than
        // 500 has passed on currentTime's clock since lastActivity, then the socket is closed if
        // there is one.
        if (StaticGuards.isConnected(connectionOf(this))) {
            if (FieldAccessors.getOutput(connectionOf(this)) != null &&
                SessionAccessors.currentTime()
                              - lastActivityOf(connectionOf(this)) > 500L) {
                FieldAccessors.getOutput(connectionOf(this));
                FieldAccessors.flush();
            }    
            if (getSocket(connectionOf(this)) != null) {
                closeIfActive(connectionOf(this));
            }
        }
    }
    PacketReader(NetworkConnection networkConnection) {
        this.connection = networkConnection;
    }
    /**
     * Returns the reader's connection only while Accessors.accessState() is positive, otherwise
     * null, which makes the next use in run throw and end the loop. The argument must be a
     * PacketReader despite its Object type, or the cast throws.
     */
    public static NetworkConnection connectionOf(Object networkConnection) {
        if (Accessors.accessState() > 0) {
            return ((PacketReader) networkConnection).connection;
        }
        return null;
    }
    /**
     * Deciphers one byte through NetworkConnection.cipherByte while readerState is zero or below;
     * otherwise every byte comes back as 0.
     */
    public static byte decodeByte(Object networkConnection, byte param3) {
        if (ByteReader.readerState() <= 0) {
            return NetworkConnection.cipherByte(((NetworkConnection) networkConnection), param3);
        }
        return 0;
    }
    /**
     * Reports the encrypted flag only while fieldState is zero or above; otherwise the connection
     * counts as plain, so no decoding happens.
     */
    public static boolean isEncrypted(Object networkConnection) {
        if (FieldAccessors.fieldState() >= 0) {
            return ((NetworkConnection) networkConnection).encrypted;
        }
        return false;
    }
    /**
     * Gives lastActivity only while staticState is positive; otherwise 0, which makes the time
     * check in run compare against zero.
     */
    public static long lastActivityOf(Object networkConnection) {
        if (StaticGuards.staticState() > 0) {
            return ((NetworkConnection) networkConnection).lastActivity;
        }
        return 0L;
    }
    /**
     * Gives the connection's callback link only while decoderState is negative; otherwise null, so
     * run skips closing.
     */
    public static SocketLink getSocket(Object networkConnection) {
        if (StringDecoder.decoderState() < 0) {
            return NetworkConnection.getCallbackOf(((NetworkConnection) networkConnection));
        }
        return null;
    }
    /**
     * Closes the connection only while guardState is positive; otherwise nothing happens.
     */
    public static void closeIfActive(Object networkConnection) {
        if (GuardedAccessors.guardState() > 0) {
            NetworkConnection.closeInstance(((NetworkConnection) networkConnection));
        }
    }
    /**
     * Hands out the shared array itself only while readerState is negative, otherwise null.
     */
    public static short[] getShortTable() {
        if (ByteReader.readerState() < 0) {
            return shortTable;
        }
        return null;
    }
    /**
     * Fifteen fixed entries used only through getShortTable; as the array is returned directly,
     * any write by a caller changes it for every later use.
     */
    private static final short[] shortTable = new short[] {0x284, 0x284, 0x2E7, 0x2C8, 0x2D9, 0x289,
                                             0x2DE, 0x2C0, 0x2C7, 0x2D9, 0x2C1, 0x2C6, 0x2C7,
                                             0x2CC, 0x289};
}
