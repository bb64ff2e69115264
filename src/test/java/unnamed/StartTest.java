package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.oblano.Accessors;

/** The mod's start: the bundled resource passes MiDlet's checks and becomes the forms' ticker. */
public class StartTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    @Test
    public void resourcePassesTheChecksAndBecomesTheTicker() throws Exception {
        MiDlet midlet = new MiDlet();
        assertEquals(3860, midlet.checksum(midlet.encodedName));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = MiDlet.class.getResourceAsStream(new String(midlet.encodedName, "US-ASCII"))) {
            in.transferTo(data);
        }
        assertEquals(7198, midlet.checksum(data.toByteArray()));
        assertEquals(data.toString("US-ASCII"), midlet.resourceText);
        assertNotNull(Accessors.getTickerText(midlet));
    }
}
