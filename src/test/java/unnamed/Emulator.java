package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;

import com.oblano.AppState;

import sun.misc.Unsafe;

/** Sets up MicroEmulator's headless device once, before Image, Graphics or RecordStore are used. */
public final class Emulator {
    private static boolean ready;

    private Emulator() {
    }

    public static synchronized void setUp() throws Exception {
        if (ready) {
            return;
        }
        Headless headless = new Headless();
        Field emulator = Headless.class.getDeclaredField("emulator");
        emulator.setAccessible(true);
        ((Common) emulator.get(headless)).initParams(new ArrayList<>(Arrays.asList("--rms", "memory")),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false),
                J2SEDevice.class);
        ready = true;
    }

    /**
     * Gives the skin's tile sets, images and fonts blank images (the game's art is not in the
     * tree), and each font a blank glyph table of 6 by 10 glyphs.
     */
    public static void blankSkin() throws Exception {
        ImageAsset blank = new ImageAsset();
        blank.image = Image.createImage(240, 320);
        for (Class<?> c : new Class<?>[] {SkinRenderer.class, ItemGridWidget.class, MessagePanel.class, Hud.class}) {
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
        int[][] glyphs = new int[512][];
        Arrays.fill(glyphs, new int[] {0, 0, 6, 10});
        Field texture = BitmapFont.class.getDeclaredField("texture");
        Field metrics = BitmapFont.class.getDeclaredField("glyphMetrics");
        Field lineHeight = BitmapFont.class.getDeclaredField("lineHeight");
        texture.setAccessible(true);
        metrics.setAccessible(true);
        lineHeight.setAccessible(true);
        for (Field f : BitmapFont.class.getFields()) {
            if (f.getType() == BitmapFont.class && f.get(null) != null) {
                texture.set(f.get(null), blank);
                metrics.set(f.get(null), glyphs);
                lineHeight.set(f.get(null), 10);
            }
        }
    }

    /**
     * The game's canvas, whose size screens are laid out by, without the GameState its constructor
     * builds from the game's art; it gets the device's canvas UI, as Canvas's constructor gives it.
     */
    public static void canvas() throws Exception {
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        AppState.instance = (AppState) ((Unsafe) unsafe.get(null)).allocateInstance(AppState.class);
        Field ui = Displayable.class.getDeclaredField("ui");
        ui.setAccessible(true);
        ui.set(AppState.instance, DeviceFactory.getDevice().getUIFactory().createCanvasUI(AppState.instance));
    }
}
