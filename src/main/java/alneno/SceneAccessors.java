package alneno;

public class SceneAccessors {

    public static int getY(Object o) {
        return ((unnamed.Unit) o).bodyY;
    }

    public static int getPhase(Object o) {
        return ((unnamed.Unit) o).phase;
    }

    public static int getTick() {
        return unnamed.GameState.frameIndex;
    }

    public static void setColor(Object renderer, int color) {
        ((unnamed.TileRenderer) renderer).setColorIndex(color);
    }

    public static boolean isVisible(Object o) {
        return ((unnamed.Unit) o).visible;
    }

    public static unnamed.RegionState[][] getGrid(Object o) {
        return unnamed.Unit.cells[((unnamed.Unit) o).tier];
    }

    public static unnamed.RegionState getCell(unnamed.RegionState[][] grid, int row, int region) {
        return grid[row][region];
    }

    public static unnamed.ImageAsset getImage(Object region) {
        return ((unnamed.RegionState) region).scene;
    }
}
