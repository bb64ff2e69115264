package unnamed;

/**
 * One cell of a board: its row, its column and the value it holds.
 */
public class Cell {
    public int row;
    public int column;
    public int value;
}
