package unnamed;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

/** A trade with another player, as the server's cmd 59 and cmd 36 drive it. */
public class TradeTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
        Emulator.blankSkin();
        Emulator.canvas();
    }

    @Test
    public void tradeListsThePlayersItemsAndShowsThePartnersOffer() throws IOException {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        GameState.currentScreen = new MapScene();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(2);
        for (int id = 101; id <= 102; id++) {
            out.writeInt(id);
            out.writeUTF("Sword");
            out.writeInt(1);
            out.writeByte(1); // the item's count
            out.write(new byte[29]);
        }
        PacketHandler.readInventory(new PacketStream((byte) 59, bytes.toByteArray()));
        bytes.reset();
        out.writeByte(0);
        out.writeUTF("Bob");
        new PacketHandler().handleTrade(new PacketStream((byte) 36, bytes.toByteArray()));
        // Command 7 (the centre soft key) puts the item under the cursor, the first, into the player's grid.
        GameState.packageReader.onScroll(7, 0);
        assertSame(Item2.storeItems.get(0), TileBoard.getTileSlots()[0][0]);

        bytes.reset();
        out.writeByte(2); // sub 2: the partner (side 1) put item 102 in
        out.writeByte(1);
        out.writeShort(102);
        new PacketHandler().handleTrade(new PacketStream((byte) 36, bytes.toByteArray()));
        assertSame(Item2.storeItems.get(1), TileBoard.getTileSlots()[1][0]);
        // The next frame shows the details of the item under the cursor, a named one.
        GameState.packageReader.drawIcons();
    }
}
