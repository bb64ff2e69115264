package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the loading screen waits for: the login accepted, the player, and the map. */
public class EnterWorldTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    @Test
    public void loginPlayerAndMapMakeTheWorldReady() throws IOException {
        PacketHandler.ensureInitialized();
        GameState.player = null;
        MapScene.loaded = false;
        MenuScreen.sharedFontA = new Viewport();
        GameState.netClient = new LevelMap();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);

        out.writeByte(0);
        out.writeUTF("");
        PacketHandler.handleLogin(new PacketStream((byte) 1, bytes.toByteArray()));
        assertFalse(PacketHandler.inWorld());

        bytes.reset();
        out.writeInt(9);
        out.writeUTF("Ann");
        out.writeByte(2);
        out.writeShort(5);
        out.writeShort(48);
        out.writeShort(72);
        out.writeByte(12);
        out.write(new byte[12]);
        PacketHandler.readPlayer(new PacketStream((byte) 3, bytes.toByteArray()));
        assertEquals("Ann", GameState.player.title);
        assertEquals(2, GameState.player.kindCode);
        assertFalse(PacketHandler.inWorld());

        bytes.reset();
        out.writeByte(3);
        out.writeByte(2);
        out.writeByte(LevelMap.levelId);
        out.write(new byte[] {1, 2, 3, 4, 5, 6});
        PacketHandler.handleMapInfo(new PacketStream((byte) -51, bytes.toByteArray()));
        assertEquals(3, GameState.netClient.cols);
        assertEquals(2, GameState.netClient.rows);
        assertTrue(PacketHandler.inWorld());
    }
}
