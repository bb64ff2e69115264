package unnamed;

public class Party {

    /** The party the player is in, or null; BattleScreen draws its members. */
    public static Party current;

    /** The members, in the order the server lists them. */
    public ObjectList members = new ObjectList();

    /** The leader's name. */
    public String leaderName;
}
