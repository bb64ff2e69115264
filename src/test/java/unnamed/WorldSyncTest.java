package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

/** Units on the map as the server's commands add, update, hit and remove them. */
public class WorldSyncTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    private static PacketStream sync(int id, String name, int x, int y, int level, int health) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(1);
        out.writeShort(id);
        out.writeByte(0);
        out.writeShort(0);
        out.writeUTF(name);
        out.writeShort(x);
        out.writeShort(y);
        out.writeShort(level);
        out.writeInt(health);
        return new PacketStream((byte) 86, bytes.toByteArray());
    }

    @Test
    public void syncAddsThenMovesHitLowersHealthAndLeaveRemoves() throws IOException {
        PacketHandler.handleSync(sync(501, "Ann", 40, 60, 3, 200));
        Unit unit = Unit.findByCode(501, (byte) 0);
        assertNotNull(unit);
        assertEquals("Ann", unit.title);
        assertEquals(200, unit.health);

        // Known already: the unit walks to the new place and takes the new level.
        PacketHandler.handleSync(sync(501, "Ann", 100, 60, 4, 200));
        assertEquals(unit, Unit.findByCode(501, (byte) 0));
        assertEquals(100, unit.targetX);
        assertEquals(4, unit.level);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(777);
        out.writeByte(0);
        out.writeShort(501);
        out.writeByte(0);
        out.writeInt(30);
        out.writeInt(120);
        PacketHandler.handleAttack(new PacketStream((byte) 63, bytes.toByteArray()));
        assertEquals(120, unit.health);
        // The highest health seen stays the bar's maximum.
        assertEquals(200, unit.highWater);

        bytes.reset();
        out.writeShort(501);
        out.writeByte(0);
        PacketHandler.removeUnit(new PacketStream((byte) -106, bytes.toByteArray()));
        assertNull(Unit.findByCode(501, (byte) 0));
    }
}
