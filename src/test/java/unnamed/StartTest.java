package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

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

    /** The skin's tile sets, images and fonts are blank images made here: the game's art is not in the tree. */
    @Test
    public void loginScreenIsBuiltAndPaintedOnceTheSkinIsLoaded() throws Exception {
        ImageAsset blank = new ImageAsset();
        blank.image = Image.createImage(240, 320);
        for (Class<?> c : new Class<?>[] {SkinRenderer.class, ItemGridWidget.class, MessagePanel.class}) {
            for (Field f : c.getFields()) {
                if (f.getType() == TileSet.class) {
                    f.set(null, new TileSet(blank, 10, 10));
                } else if (f.getType() == ImageAsset.class) {
                    f.set(null, blank);
                } else if (f.getType() == ImageAsset[].class && f.get(null) != null) {
                    Arrays.fill((Object[]) f.get(null), blank);
                }
            }
        }
        BitmapFont.createFonts();
        Field texture = BitmapFont.class.getDeclaredField("texture");
        Field metrics = BitmapFont.class.getDeclaredField("glyphMetrics");
        texture.setAccessible(true);
        metrics.setAccessible(true);
        int[][] glyphs = new int[512][];
        Arrays.fill(glyphs, new int[] {0, 0, 6, 10});
        for (Field f : BitmapFont.class.getFields()) {
            if (f.getType() == BitmapFont.class && f.get(null) != null) {
                texture.set(f.get(null), blank);
                metrics.set(f.get(null), glyphs);
            }
        }
        midlet();
        TitleScreen title = new TitleScreen();
        GameState.currentScreen = title;
        TileRenderer g = new TileRenderer();
        g.graphics = Image.createImage(240, 320).getGraphics();
        title.paint(g);
    }
}
