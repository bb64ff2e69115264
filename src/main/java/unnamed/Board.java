package unnamed;

/**
 * A board: the cell in use and the values of all cells, set by index.
 */
public class Board {
    public static byte[] cells = new byte[0];
    public Cell cell;

    public static void set(int index, byte value) {
        if (index >= cells.length) {
            byte[] grown = new byte[index + 1];
            System.arraycopy(cells, 0, grown, 0, cells.length);
            cells = grown;
        }
        cells[index] = value;
    }
}
