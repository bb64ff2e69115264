package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import com.oblano.Accessors;

/**
 * The mod's start: the bundled resource passes MiDlet's checks and SplashCanvas's, and becomes the
 * forms' ticker; the login screen is built and painted once the skin is loaded.
 */
public class StartTest {
    private static boolean exited;

    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    private static MiDlet midlet() {
        exited = false;
        return new MiDlet() {
            public void exit() {
                exited = true;
            }
        };
    }

    @Test
    public void resourcePassesTheChecksAndBecomesTheTicker() throws Exception {
        MiDlet midlet = midlet();
        assertEquals(3860, midlet.checksum(midlet.encodedName));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = MiDlet.class.getResourceAsStream(new String(midlet.encodedName, "US-ASCII"))) {
            in.transferTo(data);
        }
        assertEquals(7198, midlet.checksum(data.toByteArray()));
        assertEquals(data.toString("US-ASCII"), midlet.resourceText);
        assertNotNull(Accessors.getTickerText(midlet));
        new SplashCanvas(midlet);
        assertFalse(exited);
    }

    @Test
    public void settingsWithEmptyFieldsAreSavedAndRestored() throws Exception {
        MiDlet midlet = midlet();
        midlet.showSettings(midlet.mainForm);
        midlet.hostField.setString("12");
        midlet.portField.setString("");
        midlet.commandAction(midlet.cmdOk, midlet.mainForm);
        MiDlet restarted = midlet();
        assertEquals("12", restarted.hostField.getString());
        assertEquals(500L, restarted.timeout);
    }

    @Test
    public void loginScreenIsBuiltAndPaintedOnceTheSkinIsLoaded() throws Exception {
        Emulator.blankSkin();
        midlet();
        TitleScreen title = new TitleScreen();
        GameState.currentScreen = title;
        TileRenderer g = new TileRenderer();
        g.graphics = Image.createImage(240, 320).getGraphics();
        title.paint(g);
    }
}
