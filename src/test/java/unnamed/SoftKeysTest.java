package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** Soft keys and pop-up entries reach the handler their screen is written for. */
public class SoftKeysTest {
    @BeforeClass
    public static void skin() throws Exception {
        Emulator.setUp();
        Emulator.blankSkin();
    }

    @Test(timeout = 20000)
    public void loginSoftKeyConnectsAndLogsInWithTheTypedName() throws Exception {
        try (ServerSocket server = new ServerSocket(19129, 1, InetAddress.getLoopbackAddress())) {
            GameState.detailLevel = 0;
            Utils.pairs = new String[][] {{"", "127.0.0.1"}};
            TitleScreen title = new TitleScreen();
            TitleScreen.playButton.setText("ann");
            title.reset();
            GameState.keyStates[5] = true;
            GameState.currentScreen.drawIcons();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                assertEquals(-40, in.readByte());
                assertEquals(0, in.readShort());
                // A one-byte key of 0 leaves the stream plain: the login (cmd 1) then carries the name.
                socket.getOutputStream().write(new byte[] {-40, 0, 2, 1, 0});
                assertEquals(1, in.readByte());
                in.readShort();
                assertEquals("ann", in.readUTF());
            } finally {
                NetworkConnection.getInstance().close();
            }
        }
    }

    /** Bob's profile (server cmd 49), answering a request of the given mode. */
    private static void profile(int mode) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("Bob");
        out.writeShort(5);
        out.writeInt(100);
        out.writeByte(12);
        out.write(new byte[12]);
        out.writeByte(mode);
        PacketHandler.readProfile(new PacketStream((byte) 49, bytes.toByteArray()));
    }

    @Test
    public void ownerlessPopUpEntryReachesThePlayerPanelsOnDrag() throws Exception {
        profile(0);
        // The left soft key's handler (0) opens the panel's pop-up list; down, then fire, picks
        // the second entry, whose onDrag (1) queues the friend request (cmd 35) for the player.
        GameState.battleModel.onScroll(0, 0);
        GameState.keyStates[8] = true;
        GameState.keyStates[5] = true;
        GameState.saveStore.handleInput();
        PacketStream sent = (PacketStream) NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.lastElement();
        assertEquals(35, sent.mode);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals(0, in.readByte());
        assertEquals("Bob", in.readUTF());
    }

    @Test
    public void equipmentViewFromTheMenuBarHasItsSoftKeysAndCancelClosesIt() {
        GameState.touchScreen = false;
        GameState.activeDialog = null;
        GameState.player = new Creature2(9, (byte) 0, "Ann", 0, 0);
        GameScreen4 under = new GameScreen4();
        under.attach(null);
        GameState.saveStore.onMove(7, 0);
        InventoryPanel view = GameState.battleModel;
        assertSame(view, GameState.currentScreen);
        assertNotNull(view.leftSlot);
        GameState.keyStates[13] = true;
        view.drawIcons();
        assertSame(under, GameState.currentScreen);
    }

    @Test
    public void profileAskedByAPvpRequestHasTheSelectionKeyThatAcceptsIt() throws Exception {
        GameState.touchScreen = false;
        GameState.activeDialog = null;
        profile(1);
        // Fire is the selection key (1): it accepts Bob's PvP request (cmd 68, b 1).
        GameState.keyStates[5] = true;
        GameState.battleModel.drawIcons();
        PacketStream sent = (PacketStream) NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.lastElement();
        assertEquals(68, sent.mode);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals(1, in.readByte());
        assertEquals("Bob", in.readUTF());
    }

    @Test
    public void choiceDialogCloseKeyReachesItsOnMove() {
        GameState.openChoice(new String[] {"Name"}, new Widget("OK", 0), (short) 1, (short) 0, "");
        // The dialog's close key (-1, no owner) is its right soft key.
        GameState.keyStates[13] = true;
        GameState.activeScreen.update();
        assertNull(GameState.activeScreen);
    }
}
