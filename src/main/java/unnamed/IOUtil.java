package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class IOUtil {

    public static int[][] newMatrix(int rows, int columns) {
        return new int[rows][columns];
    }

    public static StringBuffer append(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static DataInputStream openStream(String name) {
        return ImageAsset.openStream(name);
    }

    public static short readValue(DataInputStream in) throws IOException {
        return in.readShort();
    }
}
