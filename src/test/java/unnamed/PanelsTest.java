package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The panels opened from the menu's tabs: the friend list, the requests, the chat, the skills and the quests, and the text they wrap and take in. */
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

    @Test
    public void aWordWiderThanTheLineLosesNoCharacterWhenWrapped() {
        // Blank glyphs are 6 pixels wide, so "abcdefghij" breaks into lines of a few letters.
        assertEquals("abcdefghij", String.join("", BitmapFont.fontMain.wrapText("abcdefghij", 30)));
    }

    @Test
    public void sideQuestWithATypeZeroGoalBuildsItsDetails() throws Exception {
        for (ObjectList quests : new ObjectList[] {Unit2.shorts, Unit2.shorts1, Unit2.shorts2, Unit2.shorts3}) {
            quests.clear();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1); // list 1, the side quests (the panel's right group)
        out.writeByte(1);
        out.writeShort(8);
        out.writeByte(1);
        out.writeUTF("Wolves");
        out.writeUTF("Hunt them");
        out.writeByte(0); // goal type 0: its names come from the shared names array
        out.writeUTF("Tom");
        out.writeByte(1);
        out.writeShort(2);
        out.writeShort(1);
        out.writeShort(5);
        PacketHandler.handleQuest(new PacketStream((byte) 70, bytes.toByteArray()));
        MenuScreen.sharedFontA = new Viewport();
        MenuScreen.sharedFontB = new Viewport();
        assertEquals(Unit2.shorts1.get(0), ListPanel.buildSelectionOf(new ListPanel()));
    }

    @Test
    public void anEmptySkillSlotHasNoActions() {
        GameState.player = new Creature2(7, (byte) 0, "Ann", 0, 0);
        ItemTooltip.skills.clear();
        MenuScreen.sharedFontA = new Viewport();
        MenuScreen.sharedFontB = new Viewport();
        GameState.sceneBuffer = new GameScreen4();
        GameScreen4 host = GameWindow.hostPanels(3);
        host.attach(new MapScene());
        LevelScreen skills = (LevelScreen) host.model.get(host.mode);
        // On a keypad the panel opens on slot 0, here before any skill has arrived: its action list is empty.
        skills.onShow();
        assertEquals(0, LevelScreen.buildMenuItemsOf(skills).size());
    }

    @Test
    public void minusTwiceInMidTextKeepsTheTextAfterTheCaret() {
        TextInputScreen input = new TextInputScreen(0, 0, 100);
        input.setText("ab");
        input.caretPos = 1;
        // Multi-tap mode: a second '-' turns the one just typed into '_'.
        TextInputScreen.soundPending = true;
        input.onKeyPressed(45);
        input.onKeyPressed(45);
        TextInputScreen.soundPending = false;
        assertEquals("a_b", TextInputScreen.textOf(input));
    }
}
