package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The panels opened from the menu's tabs: the friend list, the requests and the chat. */
public class PanelsTest {
    @BeforeClass
    public static void skin() throws Exception {
        Emulator.setUp();
        Emulator.blankSkin();
    }

    @Test
    public void friendsEntryAsksForTheListWhichPaintsAndCloses() throws Exception {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        MenuScreen.sharedFontA = new Viewport();
        MenuScreen.sharedFontB = new Viewport();
        GameState.sceneBuffer = new GameScreen4();
        GameState.menuModel = new MapScene();
        NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.clear();
        // Key 6 gives the functions tab the keys; two steps down select its third entry, friends.
        GameWindow.hostPanels(11).attach(GameState.menuModel);
        GameState.keyStates[6] = true;
        GameState.currentScreen.drawIcons();
        for (int i = 0; i < 2; i++) {
            GameState.keyLatched[8] = true;
            GameState.currentScreen.recycle();
            GameState.keyLatched[8] = false;
        }
        GameState.keyStates[12] = true;
        GameState.currentScreen.drawIcons();
        PacketStream sent = (PacketStream) NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.lastElement();
        assertEquals(31, sent.mode);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(0);
        out.writeUTF("Friends");
        out.writeByte(0);
        out.writeByte(1);
        out.writeUTF("Bob");
        out.writeShort(5);
        out.writeUTF("hi");
        out.writeInt(0);
        PacketHandler.readPage(new PacketStream((byte) 31, bytes.toByteArray()));
        TileRenderer g = new TileRenderer();
        g.graphics = Image.createImage(240, 320).getGraphics();
        GameState.currentScreen.paint(g);
        GameState.keyStates[13] = true;
        GameState.currentScreen.drawIcons();
        assertEquals(GameState.sceneBuffer, GameState.currentScreen);
    }
}
