package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** The connection as the game opens it: key exchange, a queued request, a server command. */
public class NetworkTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    /** XORs bytes with a key stream, as both ends do once the key is set. */
    static final class Cipher {
        final byte[] key;
        int index;

        Cipher(byte[] key) {
            this.key = key;
        }

        byte apply(int b) {
            byte r = (byte) (key[index] ^ b);
            index = (index + 1) % key.length;
            return r;
        }
    }

    @Test(timeout = 20000)
    public void keyExchangeThenRequestAndServerCommand() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            NetworkConnection connection = NetworkConnection.getInstance();
            connection.connect("127.0.0.1", server.getLocalPort());
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                // The client opens with cmd -40 and no payload, in the clear.
                assertEquals(-40, in.readByte());
                assertEquals(0, in.readShort());
                // The key goes out in the clear too; both sides then chain it: k[j + 1] ^= k[j].
                out.write(new byte[] {-40, 0, 3, 2, 0x5a, 0x33});
                out.flush();
                Cipher fromClient = new Cipher(new byte[] {0x5a, 0x5a ^ 0x33});
                Cipher toClient = new Cipher(new byte[] {0x5a, 0x5a ^ 0x33});

                // A queued request leaves once the key is set: cmd -44 (a unit's name), u16 length, s id.
                PacketBuilder.getInstance().writeShortCode((short) 501);
                assertEquals(-44, fromClient.apply(in.readByte()));
                int length = (fromClient.apply(in.readByte()) & 0xff) << 8 | fromClient.apply(in.readByte()) & 0xff;
                byte[] payload = new byte[length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] = fromClient.apply(payload[i]);
                }
                assertEquals(501, new DataInputStream(new java.io.ByteArrayInputStream(payload)).readShort());

                // The server's clock (cmd -99, i32 seconds) sets the session clock.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                int serverSeconds = (int) (System.currentTimeMillis() / 1000L) + 3600;
                new DataOutputStream(body).writeInt(serverSeconds);
                byte[] frame = new byte[3 + body.size()];
                frame[0] = -99;
                frame[1] = 0;
                frame[2] = (byte) body.size();
                System.arraycopy(body.toByteArray(), 0, frame, 3, body.size());
                for (int i = 0; i < frame.length; i++) {
                    frame[i] = toClient.apply(frame[i]);
                }
                out.write(frame);
                out.flush();
                long deadline = System.currentTimeMillis() + 5000;
                while (Math.abs(GameSession.now() / 1000L - serverSeconds) > 2 && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                }
                assertTrue(Math.abs(GameSession.now() / 1000L - serverSeconds) <= 2);
            } finally {
                connection.close();
            }
        }
    }
}
