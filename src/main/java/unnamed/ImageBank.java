package unnamed;

final public class ImageBank
{
    /**
     * Each slot grid is created by EntryUtil.newGrid with arguments 4 and 8.
     */
    public int[][] slotsA = EntryUtil.newGrid(4,8);

    public int[][] slotsB = EntryUtil.newGrid(4,8);

    public int[][] slotsC = EntryUtil.newGrid(4,8);

    public int[][] slotsD = EntryUtil.newGrid(4,8);

    public int[][] slotsE = EntryUtil.newGrid(4,8);

    public int[][] slotsF = EntryUtil.newGrid(4,8);

    public ImageAsset frame;

}
