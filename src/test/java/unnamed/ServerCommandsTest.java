package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The player's own state as the server's commands fill it. */
public class ServerCommandsTest {
    private ByteArrayOutputStream bytes;
    private DataOutputStream out;

    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    @Before
    public void player() {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
    }

    private PacketStream packet(int command) {
        PacketStream packet = new PacketStream((byte) command, bytes.toByteArray());
        bytes.reset();
        return packet;
    }

    @Test
    public void clanIsJoinedThenLeft() throws IOException {
        out.writeByte(0);
        out.writeInt(42);
        out.writeShort(3);
        out.writeUTF("Owls");
        out.writeByte(124);
        PacketHandler.readState(packet(69));
        assertEquals(124, GameState.player.clan.flags);
        assertEquals(42, GameState.player.clan.id);

        out.writeByte(1);
        PacketHandler.readState(packet(69));
        assertNull(GameState.player.clan);
    }

    @Test
    public void characterSheetFillsPointsAttributesAndStatLines() throws IOException {
        out.writeShort(5);
        for (int i = 0; i < 8; i++) {
            out.writeShort(10 + i);
        }
        out.writeByte(1);
        out.writeByte(2);
        out.writeInt(300);
        PacketHandler.readCharacterSheet(packet(10));
        assertEquals(5, GameState.player.attributePoints);
        assertEquals(13, GameState.player.attributeValues[0][3]);
        assertEquals(14, GameState.player.attributeValues[1][0]);
        assertEquals(1, GameState.player.statLines.length);
    }

    private void quest(int id, String title, int progress, int goal) throws IOException {
        out.writeShort(id);
        out.writeByte(1);
        out.writeUTF(title);
        out.writeUTF("text");
        out.writeByte(0);
        out.writeUTF("giver");
        out.writeByte(1);
        out.writeShort(30);
        out.writeShort(progress);
        out.writeShort(goal);
    }

    @Test
    public void questLogIsReplacedByEachList() throws IOException {
        out.writeByte(1);
        out.writeByte(2);
        quest(11, "Wolves", 2, 5);
        quest(12, "Herbs", 0, 3);
        PacketHandler.handleQuest(packet(70));
        assertEquals(2, Unit2.shorts1.size());

        out.writeByte(1);
        out.writeByte(1);
        quest(12, "Herbs", 3, 3);
        PacketHandler.handleQuest(packet(70));
        assertEquals(1, Unit2.shorts1.size());
        Unit2 herbs = (Unit2) Unit2.shorts1.get(0);
        assertEquals("Herbs", herbs.label);
        assertEquals(3, herbs.vals[0]);
    }

    @Test(timeout = 20000)
    public void everyItemImageOfABurstIsSaved() throws Exception {
        GameState.paletteSet = new Uploader();
        int stores = RecordStore.listRecordStores() == null ? 0 : RecordStore.listRecordStores().length;
        // Each image starts an upload thread while the ones before it may still be saving.
        for (int code = 1000; code < 1100; code++) {
            out.writeShort(code);
            out.writeShort(3000);
            out.write(new byte[3000]);
            PacketHandler.handleItem(packet(61));
        }
        while (Uploader.primaryConfig.size() > 0) {
            Thread.sleep(10);
        }
        assertEquals(stores + 100, RecordStore.listRecordStores().length);
    }
}
