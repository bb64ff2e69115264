package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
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
        Emulator.canvas();
    }

    /** Opens the menu's functions tab, gives it the keys (6), steps down and fires the entry (left soft key). */
    private static void pickMenuEntry(int steps) {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        MenuScreen.sharedFontA = new Viewport();
        MenuScreen.sharedFontB = new Viewport();
        GameState.sceneBuffer = new GameScreen4();
        GameState.menuModel = new MapScene();
        GameWindow.hostPanels(11).attach(GameState.menuModel);
        GameState.keyStates[6] = true;
        GameState.currentScreen.drawIcons();
        for (int i = 0; i < steps; i++) {
            GameState.keyLatched[8] = true;
            GameState.currentScreen.recycle();
            GameState.keyLatched[8] = false;
        }
        GameState.keyStates[12] = true;
        GameState.currentScreen.drawIcons();
    }

    @Test
    public void friendsEntryAsksForTheListWhichPaintsAndCloses() throws Exception {
        NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.clear();
        pickMenuEntry(2);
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

    @Test
    public void questLogTabSitsWhereTheOtherTabsDoAndPaints() {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        // No quests: a quest's row draws its icon, which is game art.
        for (ObjectList quests : new ObjectList[] {Unit2.shorts, Unit2.shorts1, Unit2.shorts2, Unit2.shorts3}) {
            quests.clear();
        }
        MenuScreen.sharedFontA = new Viewport();
        MenuScreen.sharedFontB = new Viewport();
        GameState.sceneBuffer = new GameScreen4();
        GameScreen4 host = GameWindow.hostPanels(4);
        ItemGridWidget quests = (ItemGridWidget) host.model.get(host.mode);
        assertEquals(((ItemGridWidget) host.model.get(0)).drawY, quests.drawY);
        host.attach(new MapScene());
        GameState.currentScreen.drawIcons();
        TileRenderer g = new TileRenderer();
        g.graphics = Image.createImage(240, 320).getGraphics();
        GameState.currentScreen.paint(g);
    }

    @Test
    public void acceptingARequestRemovesItFromThePanel() throws Exception {
        FriendsPanel.initStatics();
        GameState.renderer = new FriendsPanel();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("Bob");
        out.writeByte(1);
        out.writeUTF("friend?");
        out.writeInt(0);
        PacketHandler.readRequest(new PacketStream((byte) 19, bytes.toByteArray()));
        // The fourth entry of the functions tab, notifications, opens the requests panel.
        pickMenuEntry(3);
        // Key 5 on the first row opens its choices; key 5 again accepts.
        GameState.keyStates[5] = true;
        GameState.currentScreen.drawIcons();
        GameState.keyStates[5] = true;
        GameState.activeDialog.tick();
        GameState.currentScreen.recycle();
        assertEquals(0, FriendsPanel.friendsList.size());
        GameState.keyStates[13] = true;
        GameState.currentScreen.drawIcons();
        assertEquals(GameState.sceneBuffer, GameState.currentScreen);
    }

    @Test
    public void privateMessageOpensATabThatTakesAReply() throws Exception {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        BoardView.initStatics();
        GameState.resourceLoader = new BoardView();
        NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.clear();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF("Bob");
        out.writeUTF("Bob: ");
        out.writeUTF("hi");
        PacketHandler.readPrivateChat(new PacketStream((byte) 34, bytes.toByteArray()));
        // The chat opens on the sender's tab; its input box takes the reply, sent (cmd 34) by key 5.
        alneno.FieldAccessors.openConversation("Bob");
        BoardView.current.position.setText("yo");
        GameState.keyStates[5] = true;
        GameState.activeScreen.tick();
        PacketStream sent = (PacketStream) NetworkConnection.fetchLock(NetworkConnection.getInstance()).queue.lastElement();
        assertEquals(34, sent.mode);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals("Bob", in.readUTF());
        assertEquals("yo", in.readUTF());
    }
}
