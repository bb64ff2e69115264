package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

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

    @Before
    public void world() {
        GameState.clearKeyStates();
        GameState.clearKeyPresses();
        GameState.player = new Creature2(7, (byte) 0, "Ann", 100, 100);
        GameState.player.health = 100; // as its status (cmd 76) sets it: a dead unit does not walk
        // The sheets' cell sizes come with the art (none here): blank ones, for the effects of a step or a command.
        TileSet.pageCells = new int[160][3];
        MenuScreen.sharedFontA = new Viewport();
        GameState.netClient = new LevelMap();
        GameState.screenWidth = 240;
        GameState.screenHeight = 320;
        MapScene.paused = false;
        MapScene.loaded = true;
        scene.select();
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
        out.writeShort(1);
        out.writeShort(501);
        out.writeByte(0);
        out.writeShort(0);
        out.writeUTF("Bob");
        out.writeShort(40);
        out.writeShort(60);
        out.writeShort(3);
        out.writeInt(200);
        PacketHandler.handleSync(new PacketStream((byte) 86, bytes.toByteArray()));
        byte[] walk = bytes.toByteArray();
        // The same unit is told to walk to 100, 60, on screen: each tick steps it there.
        walk[walk.length - 9] = 100;
        PacketHandler.handleSync(new PacketStream((byte) 86, walk));
        Unit unit = Unit.findByCode(501, (byte) 0);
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
