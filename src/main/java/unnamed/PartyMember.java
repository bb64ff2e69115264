package unnamed;

/**
 * One member of the player's party (Party.members), as the party panel (BattleScreen mode 2) lists
 * it and its member menus act on it.
 */
public class PartyMember {

    /** The member's name, as the party list shows it (the leader's row matches Party.leaderName). */
    public String name;

    /** Character level, shown after the name. */
    public int level;

    /** Current and maximum hit points; the row's bar is hp * 40 / maxHp pixels wide. */
    public int hp;

    public int maxHp;

    /** Index into the rank-name table (ResetAction.rankNames). */
    public int rank;

    /** Grade within the rank, shown one-based. */
    public int grade;
}
