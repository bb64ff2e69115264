/*
 * Holds one scrollable text entry: the constructor sets its kind, name and validity flag, and
 * builds an ObjectList of lines plus, for kind 0, a TextInputScreen docked at the bottom of the
 * shared panel. applyText and applyPair wrap incoming text to the panel's inner width, turn each
 * wrapped line into a KeyLabel and append it to that list. Both then recompute the scroll total
 * and may update the panel's item count. The static accessors read a field only when a guard value
 * passes its test and otherwise return zero or null, so callers must tolerate those defaults.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.BufferTools;
import com.oblano.TextConfig;
import com.oblano.TextTools;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;
import alneno.StringTools;

public final class ScriptEntry
{
    String name;
    String text;
    byte code;
    boolean pending;
    public TextInputScreen position;
    public byte kind;
    int total;
    public ObjectList helper;
    private int index;
    private byte valid;
    /**
     * Table handed to StringTools.copyRange and TextTools.decodeSegment; its values are used only
     * through those calls.
     */
    private static final short[] codes;

    public ScriptEntry(final String s, final byte kind) {
        super();
        this.code = -1;
        this.pending = false;
        this.kind = 0;
        this.total = 0;
        this.index = 0;
        // The list is built before the kind checks, so every entry has a helper list whatever its
        // kind.
        this.helper = new ObjectList(StringTools.copyRange(getCodes(), 0, 20, 1708));
        this.name = s;
        this.kind = kind;
        // Kind 0 gets an input box 5 pixels in from the panel's left edge and 10 narrower than the
        // panel, placed margin plus 5 above the panel's bottom; recalculateTotal reserves the same
        // strip for kind 0.
        if (EntryTools.kindOf(this) == 0) {
            this.position = new TextInputScreen(getX(Accessors.getPanel()) + 5, getY(Accessors.getPanel()) + getHeight(Accessors.getPanel()) - (Accessors.getMargin() + 5), getWidth(Accessors.getPanel()) - 10);
        }
        else if (EntryTools.kindOf(this) == 2) {
            // For kind 2 the constructor argument becomes the text and the name falls back to the
            // default name.
            this.text = s;
            this.name = StringTools.getDefaultName();
        }
        // valid becomes 1 when compare returns zero against at least one of the three reference
        // strings, and 0 when it returns nonzero for all three.
        if (StringTools.compare(s, TextTools.getFilter()) != 0 && StringTools.compare(s, TextConfig.getPrefix()) != 0 && StringTools.compare(s, Accessors.getSuffix()) != 0) {
            this.valid = 0;
        }
        else {
            this.valid = 1;
        }
    }

    private static KeyLabel[] createItems(final String[] array, final byte b) {
        // A null or empty array yields null rather than an empty array, so callers must null-check
        // the result.
        if (array == null || array.length == 0) {
            return null;
        }
        final KeyLabel[] array2 = new KeyLabel[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = new KeyLabel(array[i], b);
        }
        return array2;
    }

    /**
     * Returns 0 or 5. For a valid entry it alternates by call count: index 0 gives 0, index 1
     * gives 5, index 2 gives 0, and each call advances index. Otherwise it gives 0 when s compares
     * nonzero to the resolved key and 5 when it compares zero.
     */
    private byte pickCode(final String s) {
        byte b = 5;
        if (getValid(this) == 1) {
            if (getIndex(this) % 2 == 0) {
                b = 0;
            }
            this.index = getIndex(this) + 1;
        }
        else if (StringTools.compare(s, StringTools.resolve(Accessors.getKey())) != 0) {
            b = 0;
        }
        return b;
    }

    public final void recalculateTotal() {
        // Items times scale, minus the visible height, which is panel height less offset, 10 and,
        // for kind 0, margin plus 2. For example 12 items at scale 10 with height 100, offset 20
        // and another kind gives 120 - 70 = 50.
        this.total = EntryTools.sizeOf(EntryAccess.getHelper(this)) * Accessors.getScale() - (getHeight(Accessors.getPanel()) - EntryTools.getOffset() - 10 - ((EntryTools.kindOf(this) == 0) ? (Accessors.getMargin() + 2) : 0));
        // Content shorter than the view would give a negative total; it is clamped to 0.
        if (getTotal(this) < 0) {
            this.total = 0;
        }
    }

    public final void applyText(final String s) {
        String s2 = EntryTools.getEmpty();
        // Without an input screen s2 stays empty, so nothing is added and only the clearing step
        // below can run.
        if (FieldAccessors.getScreen(this) != null) {
            s2 = GuardedAccessors.getScreenText(FieldAccessors.getScreen(this));
        }
        if (Accessors.lengthOf(s2) > 0) {
            // The line is the resolved key, a decoded segment and the typed text, joined in that
            // order. It wraps to the panel width less twice its padding and 8 more.
            final String[] wrapLines = TextTools.wrapLines(TextConfig.getSplitter(), BufferTools.toText(EntryTools.concat(EntryTools.concat(new StringBuffer(EntryTools.copy(StringTools.resolve(Accessors.getKey()))), TextTools.decodeSegment(getCodes(), 20, 2, 2790)), s2)), getWidth(Accessors.getPanel()) - (getPadding(Accessors.getPanel()) << 1) - 8);
            final KeyLabel[] buildItems = buildItems(wrapLines, pickCodeOf(this, s));
            if (buildItems != null) {
                for (int i = 0; i < buildItems.length; ++i) {
                    TextTools.addItem(EntryAccess.getHelper(this), buildItems[i]);
                }
            }
            EntryTools.recalculateTotal(this);
            // Only the entry that is currently shown pushes its wrapped line count to the panel.
            if (FieldAccessors.getCurrent() != null && FieldAccessors.getCurrent() == this) {
                Accessors.setItemCount(Accessors.getPanel(), wrapLines.length);
            }
            EntryTools.record(StringTools.getRoot(), getName(this), s2);
        }
        // The input screen is cleared even when nothing was typed.
        if (FieldAccessors.getScreen(this) != null) {
            EntryAccess.setScreenText(FieldAccessors.getScreen(this), EntryTools.getEmpty());
        }
    }

    /**
     * s is the text to add; s2 only picks the label code through pickCode.
     */
    public final void applyPair(final String s, final String s2) {
        if (Accessors.lengthOf(s) > 0) {
            final String[] wrapLines = TextTools.wrapLines(TextConfig.getSplitter(), s, getWidth(Accessors.getPanel()) - (getPadding(Accessors.getPanel()) << 1) - 8);
            final KeyLabel[] buildItems = buildItems(wrapLines, pickCodeOf(this, s2));
            if (buildItems != null) {
                for (int i = 0; i < buildItems.length; ++i) {
                    TextTools.addItem(EntryAccess.getHelper(this), buildItems[i]);
                }
            }
            EntryTools.recalculateTotal(this);
            // The panel's item count changes only when there is something to scroll, the panel has
            // focus and this entry is current.
            if (getTotal(this) > 0 && TextTools.getFocus() != null && TextTools.getFocus() == Accessors.getPanel()) {
                if (FieldAccessors.getCurrent() != null && FieldAccessors.getCurrent() == this) {
                    Accessors.setItemCount(Accessors.getPanel(), wrapLines.length);
                }
            }
            // An entry that receives text while another one is current is marked pending and given
            // a code from randomBetween(1, 11), unless its name compares zero to the prefix.
            if (FieldAccessors.getCurrent() != null && FieldAccessors.getCurrent() != this && StringTools.compare(getName(this), TextConfig.getPrefix()) != 0) {
                this.pending = true;
                this.code = (byte)TextTools.randomBetween(1, 11);
            }
        }
    }

    public static int getY(final Object o) {
        // The accessors down to getTotal cast their argument to the named type, BasePanel,
        // BoardView or ScriptEntry. When the guard test fails they return 0, null or false instead
        // of reading the field.
        return (FieldAccessors.guard() > 0) ? ((BasePanel)o).y : 0;
    }

    public static int getHeight(final Object o) {
        return (StringTools.guard() > 0) ? ((BasePanel)o).height : 0;
    }

    public static KeyLabel[] buildItems(final Object o, final byte b) {
        return (TextConfig.guard() > 0) ? createItems((String[])o, b) : null;
    }

    public static int getWidth(final Object o) {
        return (TextConfig.guard() > 0) ? ((BasePanel)o).width : 0;
    }

    public static String getName(final Object o) {
        return (StringTools.guard() > 0) ? ((ScriptEntry)o).name : null;
    }

    public static int getPadding(final Object o) {
        return (StringTools.guard() >= 0) ? ((BoardView)o).padding : 0;
    }

    public static short[] getCodes() {
        return (TextConfig.guard() >= 0) ? ScriptEntry.codes : null;
    }

    public static int getX(final Object o) {
        return (BufferTools.guard() > 0) ? ((BasePanel)o).x : 0;
    }

    public static byte pickCodeOf(final Object o, final Object o2) {
        // pickCode runs only when the guard is negative; on the other path index does not advance
        // and the code is 0.
        return (byte)((EntryTools.guard() < 0) ? ((ScriptEntry)o).pickCode((String)o2) : 0);
    }

    public static int getIndex(final Object o) {
        return (TextTools.guard() >= 0) ? ((ScriptEntry)o).index : 0;
    }

    public static byte getValid(final Object o) {
        return (byte)((BufferTools.guard() > 0) ? ((ScriptEntry)o).valid : 0);
    }

    public static int getTotal(final Object o) {
        return (FieldAccessors.guard() >= 0) ? ((ScriptEntry)o).total : 0;
    }

    static {
        codes = new short[] { 1775, 1732, 1741, 1752, 1768, 1737, 1752, 1741, 1733, 1728, 1676, 1754, 1737, 1743, 1768, 1737, 1752, 1741, 1733, 1728, 2780, 2758 };
    }
}
