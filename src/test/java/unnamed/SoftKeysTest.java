package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Soft keys and pop-up entries reach the handler their screen is written for. */
public class SoftKeysTest {
    @BeforeClass
    public static void skin() throws Exception {
        Emulator.setUp();
        BitmapFont._cinitclone();
        BitmapFont.createFonts();
        ImageAsset blank = new ImageAsset();
        blank.image = Image.createImage(16, 16);
        SkinRenderer.fontNormal = new TileSet(blank, 8, 8);
        // The fonts' glyph tables are the game's data too: a blank one lets a name be typed.
        Field glyphs = BitmapFont.class.getDeclaredField("glyphMetrics");
        glyphs.setAccessible(true);
        glyphs.set(BitmapFont.fontMain, new int[256][4]);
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
}
