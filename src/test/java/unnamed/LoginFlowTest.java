package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import com.oblano.Draw;

/** From the login to the world: each server reply opens the screen that follows. */
public class LoginFlowTest {
    @BeforeClass
    public static void skin() throws Exception {
        Emulator.setUp();
        Emulator.blankSkin();
    }

    /** The screens that GameState's constructor makes and the login path uses. */
    private static void screens() throws Exception {
        PacketHandler.ensureInitialized();
        GameState.activeDialog = null;
        GameState.dialogModel = null;
        GameState.player = null;
        GameState.currentPage = null;
        MapScene.loaded = false;
        MenuScreen.sharedFontA = new Viewport();
        GameState.netClient = new LevelMap();
        GameState.soundPlayer = new StatusScreen();
        GameState.menuModel = new MapScene();
        GameState.canvasHandler = new TitleScreen();
        GameState.sceneBuffer = new GameScreen4();
        Field queue = GameState.class.getDeclaredField("commandQueue");
        queue.setAccessible(true);
        queue.set(null, new GameScreen4());
    }

    /** Sends a server command in the clear (the key is 0): cmd, u16 length (u32 for -51), payload. */
    private static void send(DataOutputStream out, int cmd, ByteArrayOutputStream body) throws Exception {
        out.writeByte(cmd);
        if (cmd == -51) {
            out.writeInt(body.size());
        } else {
            out.writeShort(body.size());
        }
        body.writeTo(out);
        out.flush();
        body.reset();
    }

    private static void await(BooleanSupplier test) throws Exception {
        while (!test.getAsBoolean()) {
            Thread.sleep(10);
        }
    }

    @Test
    public void introHandsOverToTheLoginScreenSetUp() throws Exception {
        screens();
        Emulator.canvas();
        GameState.paletteSet = new Uploader();
        IntroScreen intro = new IntroScreen();
        intro.reset();
        // A logo left from before: the set-up loads the login screen's logo again, which gives
        // none here (its art is not in the tree).
        TitleScreen.session = new ImageAsset();
        for (int i = 0; i <= 60; i++) {
            intro.recycle();
        }
        assertSame(GameState.canvasHandler, GameState.currentScreen);
        assertNull(Draw.getLogo());
    }

    @Test(timeout = 20000)
    public void loginSelectLoadingWorldThenDropKeepsTheReloginDialog() throws Exception {
        try (ServerSocket server = new ServerSocket(19129, 1, InetAddress.getLoopbackAddress())) {
            screens();
            GameState.detailLevel = 0;
            Utils.pairs = new String[][] {{"", "127.0.0.1"}};
            NetworkConnection.getInstance().setHandler(new ClientSession());
            TitleScreen.playButton.setText("ann");
            GameState.canvasHandler.reset();
            GameState.keyStates[5] = true;
            GameState.currentScreen.drawIcons();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream body = new DataOutputStream(bytes);
                in.readByte();
                in.readShort();
                out.write(new byte[] {-40, 0, 2, 1, 0});
                assertEquals(1, in.readByte());
                in.readFully(new byte[in.readShort()]);

                body.writeByte(0);
                body.writeUTF("");
                send(out, 1, bytes);
                body.writeByte(1);
                body.writeInt(9);
                body.writeUTF("Ann");
                body.writeByte(2);
                body.writeShort(5);
                body.writeByte(12);
                body.write(new byte[12]);
                send(out, 2, bytes);
                await(() -> GameState.currentScreen instanceof CharacterSelectScreen);
                // The login's "connecting" dialog closed with the accepted reply.
                assertNull(GameState.activeDialog);

                // Fire selects the character (cmd 13, b 0, i32 id) and opens the loading screen.
                GameState.keyStates[5] = true;
                GameState.currentScreen.drawIcons();
                assertEquals(13, in.readByte());
                in.readShort();
                assertEquals(0, in.readByte());
                assertEquals(9, in.readInt());
                assertSame(GameState.soundPlayer, GameState.currentScreen);

                // The loading screen waits for the player (cmd 3) and the map (cmd -51).
                body.writeInt(9);
                body.writeUTF("Ann");
                body.writeByte(2);
                body.writeShort(5);
                body.writeShort(48);
                body.writeShort(72);
                body.writeByte(12);
                body.write(new byte[12]);
                send(out, 3, bytes);
                body.write(new byte[] {3, 2, (byte) LevelMap.levelId, 1, 2, 3, 4, 5, 6});
                send(out, -51, bytes);
                await(PacketHandler::inWorld);
                GameState.soundPlayer.recycle();
                assertSame(GameState.menuModel, GameState.currentScreen);

                // The connection drops (reported after 500 ms without traffic): the world stays,
                // under the dialog that offers the re-login.
                Thread.sleep(600);
            }
            await(() -> GameState.activeDialog != null);
            Thread.sleep(100);
            assertSame(GameState.menuModel, GameState.currentScreen);
            assertNotNull(GameState.activeDialog);
            // Logging out (close) ends the login; the dropped connection above kept it for the re-login.
            NetworkConnection.getInstance().close();
            assertFalse(PacketHandler.loggedIn);
        } finally {
            NetworkConnection.getInstance().setHandler(null);
            NetworkConnection.getInstance().close();
        }
    }

    @Test
    public void createdCharacterOpensTheLoadingScreen() throws Exception {
        screens();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(0);
        PacketHandler.readCharacters(new PacketStream((byte) 2, bytes.toByteArray()));
        GameMenu menu = GameState.dialogModel;
        GameMenu.getProgressBar(menu).setText("Annabel");
        menu.onScroll(0, 0);
        // The loading screen started (its reset ran), and the keys no longer go to GameMenu.
        assertSame(GameState.soundPlayer, GameState.currentScreen);
        assertTrue(GameState.soundPlayer.active);
        assertNull(GameState.dialogModel);
    }

    @Test
    public void storyShowsItsFirstPageAndFireSkipsToTheWorld() throws Exception {
        screens();
        // The tutorial's first step (row 0) is where the story is told.
        MessagePage.current().row = 0;
        NetworkConnection.getInstance().connected = true;
        try {
            GameState.soundPlayer.reset();
            PacketHandler.loggedIn = true;
            GameState.player = new Creature2(9, (byte) 0, "Ann", 48, 72);
            MapScene.loaded = true;
            // A small screen sizes the story at 2 pages without asking the canvas (none in a test).
            GameState.smallScreen = true;
            GameState.soundPlayer.recycle();
            TextListPanel story = (TextListPanel) GameState.currentScreen;
            assertEquals(1, TextListPanel.indexOf(story));
            GameState.keyLatched[5] = true;
            story.drawIcons();
            assertSame(GameState.menuModel, GameState.currentScreen);
        } finally {
            GameState.smallScreen = false;
            NetworkConnection.getInstance().close();
        }
    }
}
