/*
 * Holds a quest-style entry (rank, active flag, label, text) that can walk through a list of name
 * steps and report kill or cell progress. Four constructors fill different field sets: two split a
 * names string into steps and set mode 0 or 1, and the others carry band data and, in one case,
 * code arrays. reset starts stepping at 0 and makes this the player's active unit. Each advance
 * shows a GUI for the current step and moves the step on. onMove action 1 sends the entry to the
 * server and clears player input state. The static scans walk two shared lists, raise per-code
 * progress and log a summary.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.SharedState;

public final class Unit2 extends SkinRenderer {
    /**
     * Per-step strings split from the constructor's names argument. advance indexes this array by
     * step and passes each entry on with its first character dropped.
     */
    private String[] names;
    public int rank;
    public boolean active;
    /**
     * Mirrors entryId or slot, depending on which constructor ran.
     */
    public int index;
    public int slot;
    public int entryId;
    public String label;
    public String note;
    private String text;
    /**
     * 0 from the first constructor and 1 from the second; the other two leave the default 0.
     * onMove sends this value with the open-page request.
     */
    private int mode;

    /**
     * Index into names. reset sets it to 0 and advance raises it by one, but only when the owner
     * entity is found. createChild compares it against names.length - 1.
     */
    private int step = 0;

    /**
     * Step entry keyed by entryId. The separator used to split names is decoded from a one-element
     * slice of baseShards at offset 0.
     */
    public Unit2(int rank, boolean active, String label, int entryId, String names, byte priority, String text) {
        this.rank = rank;
        this.active = active;
        this.entryId = entryId;
        this.index = entryId;
        this.label = label;
        this.text = text;
        this.priority = priority;
        this.mode = 0;
        this.names = ClientTemplate.split(names, Draw.decode(getBaseShards(), 0, 1, 2546));
    }

    /**
     * Step entry keyed by slot, with mode 1. options is split from text using a table and an
     * offset derived from the StaticGuards base value.
     */
    public Unit2(int rank, boolean active, String label, int slot, String names, String text) {
        this.rank = rank;
        this.active = active;
        this.slot = slot;
        this.index = slot;
        this.label = label;
        this.text = text;
        this.options = GuardedAccessors.splitText(Accessors.specTable(), text, StaticGuards.baseValue() - 35);
        this.mode = 1;
        this.names = ClientTemplate.split(names, ClientTemplate.decode(getBaseShards(), 1, 1, 710));
    }

    /**
     * Entry carrying per-code arrays and a band; names and options stay null and mode stays 0.
     */
    public Unit2(int rank, boolean active, String label, String text, byte priority, String band, int slot,
                 short[] codes, short[] vals, short[] costPerPoint) {
        this.rank = rank;
        this.active = active;
        this.slot = slot;
        this.index = slot;
        this.label = label;
        this.priority = priority;
        this.band = band;
        this.text = text;
        this.codes = codes;
        this.vals = vals;
        this.costPerPoint = costPerPoint;
    }

    /**
     * Plain entry with text and band only; no names, options or code arrays are set.
     */
    public Unit2(int rank, boolean active, String label, String text, int slot, String band) {
        this.rank = rank;
        this.active = active;
        this.label = label;
        this.band = band;
        this.text = text;
        this.slot = slot;
        this.index = slot;
    }

    /**
     * Set by the first and third constructors; the other two leave it at 0.
     */
    public byte priority;
    public String band;
    /**
     * These three arrays are set only by the third constructor.
     */
    public short[] codes;
    public short[] vals;
    public short[] costPerPoint;

    /**
     * Each decode call reads a slice of this table given by start offset and length, together with
     * a key argument. initStatics uses offsets 2 through 102 and the scans use 103 through 124.
     * advance uses 125 through 154 and onMove uses 155 through 161.
     */
    private static final short[] baseShards = {2508, 760, 1458, 1438, 1430, 1425, 1454, 1418, 1434, 1420, 1419, 1503, 1417,
            1434, 1436, 1454, 1418, 1434, 1420, 1419, 1459, 1430, 1420, 1419, 3055, 3011, 3019, 3020, 3059, 3031, 3015,
            3025, 3030, 2946, 3028, 3015, 3009, 3059, 3031, 3015, 3025, 3030, 3044, 3019, 3020, 3019, 3025, 3018, 1883,
            1911, 1919, 1912, 1863, 1891, 1907, 1893, 1890, 1846, 1888, 1907, 1909, 1863, 1891, 1907, 1893, 1890, 1874,
            1913, 1919, 1912, 1905, 1865, 1883, 1911, 1919, 1912, 1825, 1805, 1797, 1794, 1853, 1817, 1801, 1823, 1816,
            1868, 1818, 1801, 1807, 1853, 1817, 1801, 1823, 1816, 1832, 1795, 1797, 1794, 1803, 1843, 1855, 1817, 1806,
            2927, 2933, 779, 775, 779, 2259, 757, 757, 1550, 1538, 1550, 2684, 3007, 2981, 2911, 2899, 2911, 2928, 909,
            897, 909, 529, 894, 3215, 3235, 3243, 3244, 3219, 3255, 3239, 3249, 3254, 3298, 3247, 3239, 3244, 3255,
            1556, 1592, 1584, 1591, 1544, 1580, 1596, 1578, 1581, 1657, 1588, 1596, 1591, 1580, 1643, 1632, 1650, 1658,
            1587, 1633, 1660, 1658};

    static {
        // Runs once at class initialization: registers with StaticGuards and initializes Draw
        // before any static member of this class is used.
        StaticGuards.register(60);
        Draw.init();
    }

    public static ObjectList shorts;
    public static ObjectList shorts1;
    public static ObjectList shorts2;
    public static ObjectList shorts3;
    /**
     * Builds the four lists from back-to-back slices: 2+22=24, 24+24=48, 48+28=76 and 76+27=103.
     * The slices therefore cover offsets 2 to 102 with no gap or overlap.
     */
    public static void initStatics() {
        shorts = new ObjectList(ByteReader.decode(getBaseShards(), 2, 22, 1535));
        shorts1 = new ObjectList(GuardedAccessors.decode(getBaseShards(), 24, 24, 2978));
        shorts2 = new ObjectList(Draw.decode(getBaseShards(), 48, 28, 1814));
        shorts3 = new ObjectList(SharedState.decode(getBaseShards(), 76, 27, 1900));
    }
    /**
     * After this every list is null, so initStatics must run again before the lists are read.
     */
    public static void clearStatics() {
        shorts = null;
        shorts1 = null;
        shorts2 = null;
        shorts3 = null;
    }

    public String[] options;

/**
 * When no kind-2 entity exists for the owner id, this only clears the player's active unit and
 * leaves step unchanged. Otherwise it tests the trimmed current name against a decoded one-element
 * token. A match clears that entity's pageHandle and opens the GUI with the player's ticks and
 * byte 0. No match clears the player's own pageHandle and opens it with the owner id and byte 2.
 */
private void advance() {
    if (Draw.findEntity(Accessors.ownerIdOf(this), (byte) 2) == null) {
        ByteReader.currentPlayer().activeUnit = null;
    }else{
        boolean matched = Draw.matches(FieldAccessors.trim(namesOf(this)[stepOf(this)]), ByteReader.decode(getBaseShards(), 125, 1, 846));

        if (matched) {
            Draw.findEntity(Accessors.ownerIdOf(this), (byte) 2).pageHandle = null;

            ObjectList units = new ObjectList(ByteReader.decode(getBaseShards(), 126, 14, 3266));
            // The pushed widget can be null when childFor's guard fails.
            GuardedAccessors.push(units, childFor(this));

            Accessors.popGui(
                    Draw.game(),
                    units,
                    ByteReader.substring(
                            namesOf(this)[stepOf(this)],
                            1,
                            ByteReader.lengthOf(namesOf(this)[stepOf(this)])
                    ),
                    StaticGuards.ticksOf(ByteReader.currentPlayer()),
                    (byte) 0,
                    true,
                    0

            );
        } else {
            ByteReader.currentPlayer().pageHandle = null;


            ObjectList units = new ObjectList(StaticGuards.decode(getBaseShards(), 140, 15, 1625));
            GuardedAccessors.push(units, childFor(this));
            Accessors.popGui(
                    Draw.game(),
                    units,
                    ByteReader.substring(
                            namesOf(this)[stepOf(this)],
                            1,
                            ByteReader.lengthOf(namesOf(this)[stepOf(this)])
                    ),
                    Accessors.ownerIdOf(this),
                    (byte) 2,
                    true,
                    0
            );
        }

        // Example: with three names, the first advance shows names[0] and sets step to 1. After
        // two more advances the GUI has shown names[2], whose widget is kind 1.
        step = stepOf(this) + 1;
    }
}



    /**
     * Returns the widget from createChild only when the Accessors guard is positive, and null
     * otherwise.
     */
    public static Widget childFor(Object moddedSlot) {
        if (Accessors.guard() > 0) {
            return ((Unit2) moddedSlot).createChild();
        } else {
            return null;
        }
    }
    /**
     * With three names, steps 0 and 1 get widget kind 0 and step 2 gets kind 1. With one name,
     * step 0 is already the last.
     */
    private Widget createChild() {
        // the last step gets a different widget kind
        if (stepOf(this) < namesOf(this).length - 1) {
           return new Widget(Draw.canvas(), 0, this);

        } else {
            return new Widget(Draw.canvas(), 1, this);

        }
    }

    /**
     * Uses the opposite guard sense from namesOf: text is returned only when the StringDecoder
     * guard is zero or less. onMove replaces a null result with a decoded default caption.
     */
    public static String textOf(Object btn) {
        return StringDecoder.guard() <= 0 ? ((Unit2) btn).text : null;
    }

    public static String[] namesOf(Object btn) {
        return Draw.guard() > 0 ? ((Unit2) btn).names : null;
    }

    /**
     * Yields 0 when the guard fails, so callers then read names[0].
     */
    public static int stepOf(Object btn) {
        return SharedState.guard() > 0 ? ((Unit2) btn).step : 0;
    }

    /**
     * Returns null when the Draw guard is negative; the decode calls then receive a null table.
     */
    public static short[] getBaseShards() {
        return Draw.guard() >= 0 ? baseShards : null;
    }

    /**
     * Same guard sense as textOf; gives 0 when the guard is positive.
     */
    public static int modeOf(Object btn) {
        return StringDecoder.guard() <= 0 ? ((Unit2) btn).mode : 0;
    }

    /**
     * Step must be zeroed before advancing because advance reads it. Setting the active unit first
     * lets advance clear it again when the owner entity is missing.
     */
    public final void reset() {
        this.step = 0;
        ByteReader.currentPlayer().activeUnit = this;
        advanceIfReady(this);

    }

    /**
     * Both actions do nothing while a slot lookup returns a non-idle slot. Action 0 advances one
     * step; any action other than 0 or 1 is ignored.
     */
    @Override
    public final void onMove(int action, int param) {
        switch (action) {
            case 0: {
                if (ByteReader.lookupSlot(Draw.game()) == null || FieldAccessors.isIdle(ByteReader.lookupSlot(Draw.game()))) {
                    advanceIfReady(this);
                }
                break;
            }
            case 1: {
                if (ByteReader.lookupSlot(Draw.game()) == null || FieldAccessors.isIdle(ByteReader.lookupSlot(Draw.game()))) {
                    // Clears the owner entity's pageHandle only if that entity exists.
                    Unit b = Draw.findEntity(Accessors.ownerIdOf(this), (byte) 2);

                    if (b != null) {
                        b.pageHandle = null;
                    }
                    String caption = textOf(this);
                    if (caption == null) {
                        caption = ByteReader.decode(getBaseShards(), 155, 7, 1555);
                    }

                    ByteReader.currentPlayer().pageHandle = null;
                    // the flag byte is 0 when active, 1 otherwise
                    if (StaticGuards.questTypeOf(this) == 3) {
                        // Quest type 3 sends the index as a short with the flag and a trailing
                        // byte 1. Every other type sends the caption, name, index, mode and flag
                        // as an open-page request.
                        StaticGuards.sendShortByte(StaticGuards.packetBuilder(), (short) SharedState.indexOf(this),
                                (byte) (Accessors.isEntryActive(this) ? 0 : 1), (byte) 1);

                    } else {
                        Accessors.sendOpenPage(caption, StaticGuards.nameOf(this), SharedState.indexOf(this), modeOf(this),
                                (byte) (Accessors.isEntryActive(this) ? 0 : 1));

                    }

                    // Once sent, the active unit, the game window's text block and the held keys are
                    // cleared, and scrolling is turned off.
                    ByteReader.currentPlayer().activeUnit = null;
                    Draw.game().textBlock = null;
                    GameState.clearKeyStates();

                    GameState.scrollActive = false;

                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Steps only when the FieldAccessors guard is positive; otherwise the call has no effect.
     */
    public static void advanceIfReady(Object btn) {
        if (FieldAccessors.guard() > 0) {
            ((Unit2) btn).advance();
        }
    }

/**
 * Copies the text into the owner entity's cacheKey, so a null text gives a null cacheKey. Nothing
 * changes when the owner or the kind-2 entity is missing.
 */
public final void syncText() {
    if (FieldAccessors.ownerOf(this) == null || Draw.findEntity(Accessors.ownerIdOf(this), (byte) 2) == null) {
        return;
    }

    Draw.findEntity(Accessors.ownerIdOf(this), (byte) 2).cacheKey = Unit2.textOf(this);
}
/**
 * Looks up the kind-1 entity for worldUid as a Mob and returns at once if there is none. It then
 * raises progress on type 1 entries in both lists whose code equals the mob's kind.
 */
public static void scanByType(int worldUid){
    Mob mob = (Mob) Draw.findEntity(worldUid, (byte) 1);
    if (mob == null) {
        return;
    }

    // Collects one progress/target pair for each increment. The length checks insert a decoded
    // separator only before the second and later pairs.
    String results = ClientTemplate.emptyText();

    // Count up progress for type 1 entries whose code matches the entity's kind
    for (int i = 0; i < ClientTemplate.sizeOf(SharedState.firstList()); i++) {
        Unit2 btn = (Unit2) ClientTemplate.elementAt(SharedState.firstList(), i);
        if (StaticGuards.questTypeOf(btn) == 1) {
            for (int q = 0; q < GuardedAccessors.codesOf(btn).length; q++) {
                if (GuardedAccessors.codesOf(btn)[q] == ByteReader.kindOf(mob)) {
                    // Progress is capped at the target: a code already at its target is neither
                    // raised nor reported. Example: progress 2 with target 5 becomes 3 and appends
                    // 3, a separator, then 5.
                    if (Draw.progressOf(btn)[q] < Draw.targetsOf(btn)[q]) {
                        Draw.progressOf(btn)[q]++;
                        if (ByteReader.lengthOf(results) > 0) {
                            results = Draw.toText(ClientTemplate.append(new StringBuffer(ClientTemplate.stringOf(results)),
                                    FieldAccessors.decode(getBaseShards(), 117, 3, 2943)));
                        }
                        results = Draw.toText(Draw.appendInt(ClientTemplate.append(Draw.appendInt(
                                new StringBuffer(ClientTemplate.stringOf(results)), Draw.progressOf(btn)[q]),
                                GuardedAccessors.decode(getBaseShards(), 120, 1, 2911)), Draw.targetsOf(btn)[q]));
                    }
                }
            }
        }
    }

    // Same pass over the second list, using different decoded separator slices.
    for (int i = 0; i < ClientTemplate.sizeOf(FieldAccessors.secondList()); i++) {
        Unit2 btn = (Unit2) ClientTemplate.elementAt(FieldAccessors.secondList(), i);
        if (StaticGuards.questTypeOf(btn) == 1) {
            for (int q = 0; q < GuardedAccessors.codesOf(btn).length; q++) {
                if (GuardedAccessors.codesOf(btn)[q] == ByteReader.kindOf(mob)) {
                    if (Draw.progressOf(btn)[q] < Draw.targetsOf(btn)[q]) {
                        Draw.progressOf(btn)[q]++;
                        if (ByteReader.lengthOf(results) > 0) {
                            results = Draw.toText(ClientTemplate.append(new StringBuffer(ClientTemplate.stringOf(results)),
                                    SharedState.decode(getBaseShards(), 121, 3, 941)));
                        }
                        results = Draw.toText(Draw.appendInt(ClientTemplate.append(Draw.appendInt(
                                new StringBuffer(ClientTemplate.stringOf(results)), Draw.progressOf(btn)[q]),
                                Draw.decode(getBaseShards(), 124, 1, 574)), Draw.targetsOf(btn)[q]));
                    }
                }
            }
        }
    }

    // Logs only when some progress changed, as the type prefix, the mob's name, a decoded joiner
    // and then the collected pairs.
    if (ByteReader.lengthOf(results) > 0) {
        Utils.log(Draw.toText(ClientTemplate.append(ClientTemplate.append(ClientTemplate.append(
                new StringBuffer(ClientTemplate.stringOf(SharedState.typePrefix())), StaticGuards.entityNameOf(mob)),
                Draw.decode(getBaseShards(), 115, 2, 2949)), results)));
    }
}public static void scanCells(int worldUid, String sHunts){
    String results = ClientTemplate.emptyText();

    // Count up progress for type 0 entries whose code matches the given id
    for (int i = 0; i < ClientTemplate.sizeOf(SharedState.firstList()); i++) {
        Unit2 btn = (Unit2) ClientTemplate.elementAt(SharedState.firstList(), i);
        if (StaticGuards.questTypeOf(btn) == 0) {
            for (int q = 0; q < GuardedAccessors.codesOf(btn).length; q++) {
                if (GuardedAccessors.codesOf(btn)[q] == worldUid) {
                    if (Draw.progressOf(btn)[q] < Draw.targetsOf(btn)[q]) {
                        Draw.progressOf(btn)[q]++;
                        if (ByteReader.lengthOf(results) > 0) {
                            results = Draw.toText(ClientTemplate.append(new StringBuffer(ClientTemplate.stringOf(results)),
                                    Draw.decode(getBaseShards(), 105, 3, 811)));
                        }
                        results = Draw.toText(Draw.appendInt(ClientTemplate.append(Draw.appendInt(
                                new StringBuffer(ClientTemplate.stringOf(results)), Draw.progressOf(btn)[q]),
                                StringDecoder.decode(getBaseShards(), 108, 1, 2300)), Draw.targetsOf(btn)[q]));
                    }
                }
            }
        }
    }

    for (int i = 0; i < ClientTemplate.sizeOf(FieldAccessors.secondList()); i++) {
        Unit2 btn = (Unit2) ClientTemplate.elementAt(FieldAccessors.secondList(), i);
        if (StaticGuards.questTypeOf(btn) == 0) {
            for (int q = 0; q < GuardedAccessors.codesOf(btn).length; q++) {
                // Writes one line for every code of every type 0 entry in the second list, whether
                // it matches or not. Each line holds the code, a decoded separator and worldUid.
                ObjectAccessors.write(Draw.logTarget(), Draw.toText(Draw.appendInt(ClientTemplate.append(
                        new StringBuffer(GuardedAccessors.stringOf(GuardedAccessors.codesOf(btn)[q])),
                        ByteReader.decode(getBaseShards(), 109, 2, 725)), worldUid)));
                if (GuardedAccessors.codesOf(btn)[q] == worldUid) {
                    if (Draw.progressOf(btn)[q] < Draw.targetsOf(btn)[q]) {
                        Draw.progressOf(btn)[q]++;
                        if (ByteReader.lengthOf(results) > 0) {
                            results = Draw.toText(ClientTemplate.append(new StringBuffer(ClientTemplate.stringOf(results)),
                                    Accessors.decode(getBaseShards(), 111, 3, 1582)));
                        }
                        results = Draw.toText(Draw.appendInt(ClientTemplate.append(Draw.appendInt(
                                new StringBuffer(ClientTemplate.stringOf(results)), Draw.progressOf(btn)[q]),
                                StaticGuards.decode(getBaseShards(), 114, 1, 2643)), Draw.targetsOf(btn)[q]));
                    }
                }
            }
        }
    }

    // The summary is logged only when at least one counter was raised.
    if (ByteReader.lengthOf(results) > 0) {
        Utils.log(Draw.toText(ClientTemplate.append(ClientTemplate.append(ClientTemplate.append(
                new StringBuffer(ClientTemplate.stringOf(SharedState.cellPrefix())), sHunts),
                ClientTemplate.decode(getBaseShards(), 103, 2, 2901)), results)));
    }
}

    public int count;

    public int total;
}
