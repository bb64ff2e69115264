/*
 * A background worker that drains two queues. The static block builds two ObjectLists from ranges
 * of encodedData. Each run pass sends and removes every secondary record, then sends one closing
 * header record if anything was sent. It then registers and removes one packet from the primary
 * queue and loops again, stopping once both queues are empty. Send and register errors are
 * swallowed.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ValueAccessors;

public final class Uploader
implements Runnable
{
    public static ObjectList primaryConfig;
    private static ObjectList secondaryConfig;
    private static final short[] encodedData = new short[]{
        2344, 2330, 2317, 2334, 2354, 2326, 2330, 2332, 2334, 2345, 2358, 2344, 2395, 2317, 2334, 2328,
        2344, 2330, 2317, 2334, 2354, 2326, 2330, 2332, 2334, 1199, 1181, 1162, 1177, 1205, 1169, 1181,
        1179, 1177, 1198, 1201, 1199, 1244, 1162, 1177, 1183, 1199, 1181, 1162, 1177, 1215, 1172, 1181,
        1166, 1196, 1181, 1166, 1160, 2475, 2481, 2443, 2476, 2470, 2471, 2490, 2450, 2467, 2480, 2486,
        1004, 1000, 994, 986, 993, 996, 1009, 996, 986, 998, 1005, 996, 1015, 986, 2740
    };

    static
    {
        // Runs before initConfigs so that StaticGuards is set up before the lists are built.
        StaticGuards.init(84);
        initConfigs();
    }

    public static void initConfigs()
    {
        // The primary list is built from entries 0 to 24 and the secondary list from the 28
        // entries that follow.
        primaryConfig = new ObjectList(ByteReader.readChars(getEncodedData(), 0, 25, 2427));
        secondaryConfig = new ObjectList(ValueAccessors.readRange(getEncodedData(), 25, 28, 1276));
    }

    public static void clearConfigs()
    {
        // After this call getSecondaryConfig yields null until initConfigs runs again.
        primaryConfig = secondaryConfig = null;
    }

    public static ObjectList getSecondaryConfig()
    {
        // Returns the list only when StaticGuards.queueSize() is positive, otherwise null.
        return StaticGuards.queueSize() > 0 ? secondaryConfig : null;
    }

    public static short[] getEncodedData()
    {
        return ValueAccessors.flagValue() < 0 ? encodedData : null;
    }

    public final void start()
    {
        // Every call starts a new thread, but the synchronized run() lets only one of them drain
        // the queues at a time.
        Thread t = new Thread(this);
        Draw.startThread(t);
    }

    // Each item image starts another thread on this one Uploader, so they take turns: two at once
    // would both save the head packet and each remove one, dropping a packet nobody saved.
    @Override
    public final synchronized void run()
    {
        while (true)
        {
            boolean hasTask = false;
            // Send and drop every queued record
            while (EntryUtil.size(getSecondaryConfig()) > 0)
            {
                ByteSerializer req = (ByteSerializer)EntryUtil.get(getSecondaryConfig(), 0);
                try
                {
                    // The record name is assembled from two decoded ranges of encodedData: 14
                    // entries from 64 and 1 entry from 78.
                    String msgType = Draw.toText(Draw.charAt(EntryUtil.concat(Draw.charAt(new StringBuffer(GuardedAccessors.decodeRange(getEncodedData(), 64, 14, 901)), 0), StringDecoder.decodeRange(getEncodedData(), 78, 1, 2795)), 0));
                    ByteReader.sendRecord(msgType, ValueAccessors.toBytes(GuardedAccessors.serialize(req)));
                }
                catch (Exception e)
                {

                }
                // Removal happens even when the send threw, so a failed record is dropped, not
                // retried.
                GuardedAccessors.removeAt(getSecondaryConfig(), 0);
                hasTask = true;
            }
            // After a batch of records, send a closing header record
            if (hasTask)
            {
                ByteArrayOutputStream total = new ByteArrayOutputStream();
                DataOutputStream totalOut = new DataOutputStream(total);
                try
                {
                    // The closing record is sent only after a non-empty batch; its stream is
                    // closed only when writing and sending succeed.
                    FieldAccessors.writeHeader(totalOut, FieldAccessors.headerBytes());
                    ByteReader.sendRecord(StringDecoder.decodeRange(getEncodedData(), 53, 11, 2498), ValueAccessors.toBytes(total));
                    Accessors.closeStream(totalOut);
                }
                catch (Exception e)
                {

                }
            }
            if (EntryUtil.size(StaticGuards.primaryQueue()) > 0)
            {
                try
                {
                    Packet p = (Packet)EntryUtil.get(StaticGuards.primaryQueue(), 0);
                    // Registers the head packet's id and data, then removes it; the removal is
                    // skipped if registration throws.
                    ValueAccessors.register(FieldAccessors.getId(p), GuardedAccessors.getData(p));
                    GuardedAccessors.removeAt(StaticGuards.primaryQueue(), 0);
                }
                catch (Exception e)
                {

                }
                // Goes back to the top so that records queued in the meantime are sent before the
                // next packet.
                continue;
            }
            // Reached only when no primary packet is waiting, which ends the thread.
            break;
        }
    }
}
