package alneno;

public class PositionReader {

    public static int toCol(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }
}
