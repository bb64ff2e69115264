/*
 * Runs as a thread that drains a vector of packets and sends each one through the owning
 * NetworkConnection while that connection stays up. The static helpers take plain Object
 * arguments, cast them, and each one checks a probe value before acting. When the probe check
 * fails, isEncrypted gives false, ownerOf gives null and dispatch sends nothing.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;

import java.io.IOException;
import java.util.Vector;

import alneno.StaticGuards;
import alneno.FieldAccessors;

/** Handles packet dispatching for a network connection. */
public final class Dispatcher implements Runnable {

    /**
     * run always takes index 0, so packets leave in the order they sit in the vector.
     */
    public final Vector queue;
    private NetworkConnection owner;

    public Dispatcher(NetworkConnection owner) {
        this.owner = owner;
        queue = new Vector();
    }

    public static boolean isEncrypted(Object owner) {
        return Accessors.probe() >= 0 ? ((NetworkConnection) owner).encrypted : false;
    }

    public static void dispatch(Object conn, Object packet) throws IOException {
        if (StaticGuards.probe() > 0) NetworkConnection.sendMessage((NetworkConnection) conn, (PacketStream) packet);
    }

    public static NetworkConnection ownerOf(Object self) {
        return ByteReader.probe() <= 0 ? ((Dispatcher) self).owner : null;
    }

    /** Sends the queued packets through the owner while it stays connected. */
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    if (!StaticGuards.isConnected(ownerOf(this))) {
                        return;
                    }
                    if (isEncrypted(ownerOf(this))) {
                        // The queue is drained only while the owner's encrypted flag is true;
                        // otherwise packets stay queued for a later pass.
                        while (ByteReader.sizeOf(StaticGuards.queueOf(this)) > 0) {
                            // Element 0 is read before it is removed, so the packet is held
                            // locally when it leaves the queue.
                            PacketStream packet = (PacketStream) Draw.elementAt(StaticGuards.queueOf(this), 0);
                            ByteReader.removeAt(StaticGuards.queueOf(this), 0);
                            dispatch(ownerOf(this), packet);
                        }
                    }
                    try {
                        FieldAccessors.sleep(10L);
                    } catch (InterruptedException ie) {
                        // This break leaves only the inner loop, and the outer loop enters it
                        // again, so an interrupt does not end run; only a lost connection or an
                        // IOException does.
                        break;
                    }
                }
            } catch (IOException e) {
                ObjectAccessors.logError(e);
                return;
            }
        }
    }
}
