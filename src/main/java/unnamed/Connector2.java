/*
 * Opens a network connection for its owning NetworkConnection on a background thread. run() opens
 * a SocketLink to the stored name and port and installs it on the owner. It then wires the owner's
 * output and input streams from that link and starts the dispatcher and writer threads. Last, it
 * sends an opening packet and clears the owner's closed flag. The static helpers read or write
 * state only when a check on an outside flag passes, and return null or 0 otherwise.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ValueAccessors;

public final class Connector2
implements Runnable
{
    /**
     * Connection this connector configures; run() writes its flags, streams and threads directly.
     */
    final NetworkConnection owner;
    private final String name;
    private final int port;

    Connector2(NetworkConnection owner, String name, int port)
    {
        this.owner = owner;
        this.name = name;
        this.port = port;
    }

    /**
     * Sets the connection's output stream only when ValueAccessors.flagValue() is negative;
     * otherwise does nothing.
     */
    public static void setOutputOf(Object conn, Object out)
    {
        if (ValueAccessors.flagValue() < 0)
        {
            NetworkConnection.setOutput((NetworkConnection)conn, (DataOutputStream)out);
        }
    }
    public static String getNameOf(Object conn)
    {
        return FieldAccessors.hasState() >= 0 ? ((Connector2)conn).name : null;
    }
    public static NetworkConnection getOwner(Object conn)
    {
        return Draw.activeCount() > 0 ? ((Connector2)conn).owner : null;
    }
    /**
     * Sends msg only when EntryUtil.pendingCount() is zero or less, so a send can be skipped
     * silently.
     */
    public static void sendMessageTo(Object conn, Object msg)
    {
        if (EntryUtil.pendingCount() <= 0)
        {
            NetworkConnection.sendMessage((NetworkConnection)conn, (PacketStream)msg);
        }
    }
    /**
     * Reads back the link stored by setCallbackOf, so that call must run first.
     */
    public static SocketLink getSocket(Object conn)
    {
        return GuardedAccessors.isReady() >= 0 ? NetworkConnection.getCallbackOf((NetworkConnection)conn) : null;
    }
    public static void setCallbackOf(Object conn, Object cb)
    {
        if (Accessors.state() >= 0)
        {
            NetworkConnection.setCallback((NetworkConnection)conn, (SocketLink)cb);
        }
    }
    public static int getPort(Object conn)
    {
        return StaticGuards.queueSize() > 0 ? ((Connector2)conn).port : 0;
    }
    public static Dispatcher getLockOf(Object conn)
    {
        return StringDecoder.stateFlag() < 0 ? NetworkConnection.getLock((NetworkConnection)conn) : null;
    }

    @Override
    public final void run()
    {
        // closed is set true before anything is attempted and is cleared only after the opening
        // packet is sent, so any exception leaves the owner marked closed.
        NetworkConnection.debugEnabled = false;
        Thread t = new Thread(new DelayedResetTask(this));
        Draw.startThread(t);
        getOwner(this).closed = true;
        FieldAccessors.setTimer(Accessors.time(), 1);
        getOwner(this).connected = true;
        try
        {
            String host = getNameOf(this);
            int port = getPort(this);
            // Host and port come from the constructor; a failure here jumps to the catch, with no
            // callback, streams or threads set up.
            SocketLink tmp = new SocketLink(host, port);
            setCallbackOf(getOwner(this), tmp);
            // Both streams are taken from the link just installed on the owner, not from the local
            // tmp.
            setOutputOf(getOwner(this), FieldAccessors.outputOf(getSocket(getOwner(this))));
            getOwner(this).input = FieldAccessors.inputOf(getSocket(getOwner(this)));
            Dispatcher lock = getLockOf(getOwner(this));
            Draw.startThread(new Thread(lock));
            // The reader thread is stored on the owner but is not started by this method.
            getOwner(this).readerThread = new Thread(new PacketReader(getOwner(this)));

            Draw.startThread(ValueAccessors.createWriter(getOwner(this)));

            getOwner(this).lastActivity = ValueAccessors.now();
            // Opening packet, built from the single byte -40, sent once the writer is running.
            sendMessageTo(getOwner(this), new PacketStream((byte) -40));
            getOwner(this).closed = false;
        }
        catch (Exception e)
        {
            try
            {
                // Waits 500 ms before deciding whether to reset, and ignores an interrupt.
                FieldAccessors.sleep(500L);
            }
            catch (InterruptedException interruptedException)
            {

            }
            // Resets the owner only when EntryUtil reports work and the owner still has a pending
            // value; otherwise the failure just ends the thread.
            if (!EntryUtil.isEmpty() && FieldAccessors.getPending(getOwner(this)) != null)
            {
                Draw.reset(getOwner(this));
            }
        }
    }
}
