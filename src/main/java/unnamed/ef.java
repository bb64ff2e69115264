package unnamed;

/** Element type of TrackInfo.entries; nothing reads or writes its members. */
public final class ef {

    public short id;

    public int amount;

    public String name;
}
