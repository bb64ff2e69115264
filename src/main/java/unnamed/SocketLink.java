/*
 * Wraps one socket connection opened through Connector. The constructor builds the connection
 * string from a decoded prefix, the ip, a decoded separator and the port, then opens it and keeps
 * the result as the socket. close2 and the two stream getters act on that socket. Each IOException
 * goes to handleError instead of propagating, so a failed open leaves socket null and a failed
 * stream open returns null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.CharDecoder;
import com.oblano.Draw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;

public final class SocketLink {
    private SocketConnection socket;

    private static final short[] shortTable = {
            2417, 2413, 2401, 2409, 2407, 2422, 2360, 2349, 2349, 342
    };

    public SocketLink(String ip, int port) {
        try {
            Object connection = openConnection(
                    Draw.bufferToString(Draw.appendInt(EntryUtil.appendText(
                            EntryUtil.appendText(
                                    new StringBuffer(Draw.decodeChars(getShortTable(), 0, 9, 2306)),
                                    ip),
                            CharDecoder.decode(getShortTable(), 9, 1, 364)),
                    port)));
            // If Connector.open returns some other Connection type, this cast throws
            // ClassCastException, which the catch does not cover.
            socket = (SocketConnection) connection;
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    public final void close2() {
        try {
            // Skips closing when the constructor left socket null.
            if (getSocket(this) != null) {
                closeConnection(getSocket(this));
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    /**
     * Callers must check for null. When socket itself is null, the stream call throws
     * NullPointerException, which is not caught.
     */
    public final DataOutputStream getOutputStream() {
        try {
            return openDataOutput(getSocket(this));
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
            return null;
        }
    }

    public final DataInputStream getInputStream() {
        try {
            return openDataInput(getSocket(this));
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
            return null;
        }
    }

    public static Connection openConnection(Object connection) throws IOException {
        // When probeB is not positive this returns null, so the constructor stores a null socket.
        return (Draw.probeB() > 0) ? Connector.open((String) connection) : null;
    }

    public static DataInputStream openDataInput(Object connection) throws IOException {
        return (FieldAccessors.probeF() > 0) ? ((InputConnection) connection).openDataInputStream() : null;
    }

    public static DataOutputStream openDataOutput(Object connection) throws IOException {
        return (GuardedAccessors.probeE() < 0) ? ((OutputConnection) connection).openDataOutputStream() : null;
    }

    public static short[] getShortTable() {
        return (Accessors.probeG() > 0) ? shortTable : null;
    }

    public static SocketConnection getSocket(Object connection) {
        return (FieldAccessors.probeF() > 0) ? ((SocketLink) connection).socket : null;
    }

    public static void closeConnection(Object connection) throws IOException {
        // The close happens only when probeD is not positive. Otherwise the call returns without
        // closing.
        if (ByteReader.probeD() <= 0) {
            ((Connection) connection).close();
        }
    }
}
