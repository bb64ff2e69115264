package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The world screen (MapScene) drives the world: keys, units, effects and the menu bar. */
public class WorldScreenTest {
    private final MapScene scene = new MapScene();
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
        Emulator.blankSkin();
    }

    /** The command written to out, as the server sends it. */
    private PacketStream command(int cmd) {
        PacketStream ps = new PacketStream((byte) cmd, bytes.toByteArray());
        bytes.reset();
        return ps;
    }

    @Before
    public void world() throws IOException {
        GameState.clearKeyStates();
        GameState.clearKeyPresses();
        Unit.units.clear();
        EntityGroup.primary.clear();
        MenuScreen.sharedFontA = new Viewport();
        GameState.netClient = new LevelMap();
        // cmd 3: the player, of class 2, at 100, 100.
        out.writeInt(7);
        out.writeUTF("Ann");
        out.writeByte(2);
        out.writeShort(5);
        out.writeShort(100);
        out.writeShort(100);
        out.writeByte(12);
        out.write(new byte[12]);
        PacketHandler.readPlayer(command(3));
        // cmd -51: its map, 20 x 20 tiles.
        out.write(new byte[] {20, 20, (byte) LevelMap.levelId});
        out.write(new byte[400]);
        PacketHandler.handleMapInfo(command(-51));
        GameState.player.health = 100; // as its status (cmd 76) sets it: a dead unit does not walk
        GameState.player.notified = true; // its arrival puff (effect 43) is drawn from the art's sheets
        // The sheets' cell sizes come with the art (none here): blank ones, for the effects of a step or a command.
        TileSet.pageCells = new int[160][3];
        GameState.screenWidth = 240;
        GameState.screenHeight = 320;
        GameState.halfWidth = 120;
        GameState.halfHeight = 160;
        Product.recordSet = 0;
        MapScene.paused = false;
        MapScene.loaded = true;
        scene.select();
    }

    /** cmd 86: the server places unit id of the kind (1: a monster of the type) at x, y, or moves it there. */
    private Unit place(int id, int kind, int type, String name, int x, int y) throws IOException {
        out.writeShort(1);
        out.writeShort(id);
        out.writeByte(kind);
        out.writeShort(type);
        out.writeUTF(name);
        out.writeShort(x);
        out.writeShort(y);
        out.writeShort(3);
        out.writeInt(200);
        PacketHandler.handleSync(command(86));
        return Unit.findByCode(id, (byte) kind);
    }

    /** Bob, another player, stands 10 pixels right of the player. */
    private Unit bob() throws IOException {
        Unit bob = place(501, 0, 0, "Bob", 110, 100);
        bob.notified = true;
        return bob;
    }

    /** cmd 15 gives skill 3 (range 60), and cmd 55 puts it on key 1 of the first hotkey set. */
    private void skillOnKey1() throws IOException {
        // cmd 15: skill 3 (tier 3), range 60.
        out.writeByte(1);
        out.writeShort(40);
        out.writeUTF("Hit");
        out.writeUTF("");
        out.writeByte(0);
        out.writeByte(1);
        out.writeByte(3);
        out.writeShort(60);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
        PacketHandler.readSkills(command(15));
        // cmd 55, record 0 (the hotkeys): key 1 of the first set holds skill 3, the others are empty.
        out.writeByte(0);
        out.writeByte(0);
        out.writeShort(15 * 5);
        for (int i = 0; i < 15; i++) {
            out.writeByte(i == 0 ? 3 : 0);
            out.writeShort(i == 0 ? 0 : -1);
            out.writeShort(0);
        }
        PacketHandler.applyFlags(command(55));
    }

    /** The server's side of a connection, after its key exchange (key 0: the bytes go as they are). */
    private static Socket serve(ServerSocket server) throws IOException {
        NetworkConnection.getInstance().connect("127.0.0.1", server.getLocalPort());
        Socket socket = server.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        in.readByte();
        in.readShort();
        socket.getOutputStream().write(new byte[] {-40, 0, 2, 1, 0});
        return socket;
    }

    @Test
    public void tapOnAUnitOrTheTargetKeyChoosesIt() throws IOException {
        Unit bob = bob();
        GameWindow.currentUnit = null;
        // A tap on Bob's body, on the screen (the view follows the player).
        GameState.pointerX = 110 - MenuScreen.sharedFontA.posX;
        GameState.pointerY = 90 - MenuScreen.sharedFontA.posY;
        GameState.pressActive = true;
        scene.updateBadges();
        assertSame(bob, GameWindow.currentUnit);
        GameWindow.currentUnit = null;
        GameState.keyLatched[11] = true;
        scene.recycle();
        assertSame(bob, GameWindow.currentUnit);
    }

    @Test(timeout = 20000)
    public void hotkeySendsTheActionOnItsFrameAndThePlayerReturnsToIdle() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket socket = serve(server)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            GameWindow.currentUnit = bob();
            skillOnKey1();
            GameState.keyLatched[21] = true;
            scene.recycle();
            assertEquals(2, GameState.player.mode);
            for (int tick = 0; tick < 30 && GameState.player.mode == 2; tick++) {
                scene.recycle();
            }
            assertEquals(0, GameState.player.mode);
            // cmd 9 (an action on another player): b skill, b n, n x s target id.
            assertEquals(9, in.readByte());
            in.readShort();
            assertEquals(3, in.readByte());
            assertEquals(1, in.readByte());
            assertEquals(501, in.readShort());
        } finally {
            NetworkConnection.getInstance().close();
        }
    }

    @Test(timeout = 20000)
    public void monsterOfATypeTheServerSentIsPlacedChosenAttackedAndHit() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket socket = serve(server)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // cmd -50: monster type 4, drawn as sprite class 13 (Enemy2), 24 x 30.
            Mob.decodedList.clear();
            out.writeShort(1);
            out.writeShort(4);
            out.writeShort(13);
            out.writeUTF("Wolf");
            out.writeByte(0);
            out.writeUTF("");
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(24);
            out.writeShort(30);
            out.writeUTF("");
            out.writeUTF("");
            out.writeUTF("");
            out.writeLong(0);
            out.writeInt(0);
            DataOutputStream wire = new DataOutputStream(socket.getOutputStream());
            wire.writeByte(-50);
            wire.writeShort(bytes.size());
            bytes.writeTo(wire);
            bytes.reset();
            while (Mob.decodedList.size() == 0) {
                Thread.sleep(10);
            }
            // cmd 86: monster 601 of type 4 stands 10 pixels right of the player.
            Unit wolf = place(601, 1, 4, "Wolf", 110, 100);
            assertTrue(wolf instanceof Enemy2);
            // Its body's box is measured on its sheet when it is drawn (the sheets are art, not here).
            wolf.clipLeft = 24;
            wolf.boundsBottom = 30;
            GameState.pointerX = 110 - MenuScreen.sharedFontA.posX;
            GameState.pointerY = 90 - MenuScreen.sharedFontA.posY;
            GameState.pressActive = true;
            scene.updateBadges();
            assertSame(wolf, GameWindow.currentUnit);
            skillOnKey1();
            GameState.keyLatched[21] = true;
            for (int tick = 0; tick < 30 && (tick == 0 || GameState.player.mode == 2); tick++) {
                scene.recycle();
            }
            // cmd 6 (an action on monsters): b skill, b n, n x s target id.
            assertEquals(6, in.readByte());
            in.readShort();
            assertEquals(3, in.readByte());
            assertEquals(1, in.readByte());
            assertEquals(601, in.readShort());
            // cmd 63: the player hits it for 170.
            out.writeShort(7);
            out.writeByte(0);
            out.writeShort(601);
            out.writeByte(1);
            out.writeInt(170);
            out.writeInt(30);
            PacketHandler.handleAttack(command(63));
            assertEquals(30, wolf.health);
        } finally {
            NetworkConnection.getInstance().close();
        }
    }

    @Test
    public void zeroSwitchesTheHotkeySet() {
        GameState.keyLatched[20] = true;
        scene.recycle();
        assertEquals(1, Product.recordSet);
    }

    @Test
    public void starOpensTheChat() {
        GameState.resourceLoader = new BoardView();
        GameState.activeScreen = null;
        GameState.keyLatched[10] = true;
        scene.recycle();
        assertSame(GameState.resourceLoader, GameState.activeScreen);
    }

    @Test
    public void directionKeyWalksThePlayer() {
        // Held right (slot 6): the player's target is one tile to the right, and each tick steps it there.
        GameState.keyStates[6] = true;
        scene.recycle();
        assertEquals(100 + LevelMap.maxLevel, GameState.player.targetX);
        scene.recycle();
        assertTrue(GameState.player.bodyX > 100);
        assertEquals(100, GameState.player.bodyY);
    }

    @Test
    public void softKeyOpensTheMenuBar() {
        // The bar's icon sets are art (none here): empty slots leave each icon to its label.
        Playfield.tiles = new TileSet[11];
        GameState.saveStore.open = false;
        GameState.keyStates[12] = true;
        scene.drawIcons();
        assertTrue(GameState.saveStore.open);
    }

    @Test
    public void skillGoesToTheHotkeyChosenOnTheSkillTree() throws IOException {
        // cmd 55 command 0: the player's stored hotkey record, here none, so the grid is laid out afresh.
        out.writeByte(0);
        out.writeByte(0);
        PacketHandler.applyFlags(new PacketStream((byte) 55, bytes.toByteArray()));
        ItemTooltip skill = new ItemTooltip();
        skill.tier = 6;
        skill.stats = new TileInfo[0];
        ItemTooltip.skills.clear();
        ItemTooltip.skills.add(skill);
        MenuScreen.sharedFontB = new Viewport();
        GameState.sceneBuffer = new GameScreen4();
        GameState.menuModel = scene;
        Playfield.tiles = new TileSet[11];
        GameState.keyStates[12] = true;
        scene.drawIcons();
        GameState.saveStore.onMove(5, 0); // the bar's skill tree, its first skill selected
        LevelScreen.instance.onMove(3, 0); // "to a hotkey"
        LevelScreen.instance.onMove(4, 1); // the second hotkey (key 3)
        assertEquals(6, Product.records[0][1].x);
    }

    @Test
    public void tickMovesAUnitTheServerToldToWalk() throws IOException {
        place(501, 0, 0, "Bob", 40, 60);
        // The same unit is told to walk to 100, 60, on screen: each tick steps it there.
        Unit unit = place(501, 0, 0, "Bob", 100, 60);
        assertEquals(40, unit.bodyX);
        scene.recycle();
        assertTrue(unit.bodyX > 40 && unit.bodyX < 100);
    }

    @Test
    public void effectOfAServerCommandIsUpdated() throws IOException {
        out.writeShort(7);
        out.writeByte(0);
        out.writeByte(43);
        out.writeShort(120);
        out.writeShort(90);
        PacketHandler.readSkill(new PacketStream((byte) 40, bytes.toByteArray()));
        Entity2 effect = (Entity2) EntityGroup.primary.get(EntityGroup.primary.size() - 1);
        scene.recycle();
        assertEquals(0, effect.timer);
    }
}
