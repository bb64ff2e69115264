package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public class Unit extends BasePage {

    public boolean dirty;
    public boolean hidden;
    public long startTime;
    public long lastTime;
    public long waitTime;
    public long endTime;
    public int level;
    public boolean active;
    public int targetX;
    public int targetY;
    public int originX;
    public int originY;
    public int speed;
    public int state;

    private int baseIndex;
    private byte modeByte;
    private byte phaseByte;
    private int countA;
    private int count;
    private boolean hasBaseline;
    /**
     * -1 marks that no row has been recorded yet.
     */
    public short lastRow = -1;
    private int[] buffer2;
    private int[][][] cube;
    private int height;
    private boolean locked;
    private byte[][] grid3;
    /**
     * This buffer is shared by all units, not held per instance.
     */
    static private byte[] colBuffer;
    private ObjectList entries;
    private int index;
    private int cursor;
    /**
     * -1 marks that no anchor has been chosen yet.
     */
    public short anchorIndex = -1;
    private TileSet currentEntry;
    private static PropertyBag loader;
    private int pageCount;

    // Drops cached entries older than 60 seconds.
    public static void evictStaleEntries() {
        // The loader is fetched again for each lookup and removal rather than held in a local.
        Enumeration enumeration = alneno.GuardedAccessors.keysOf(StaticGuards.propertyNames(getLoader()));
        while (alneno.GuardedAccessors.hasMore(enumeration)) {
            String map_key = (String) alneno.GuardedAccessors.nextKey(enumeration);
            SpriteAnimation entry = (SpriteAnimation) Draw.getEntry(getLoader(), map_key);
            long elapsedMs = FieldAccessors.nowMillis() - ByteReader.getTimestamp(entry);
            // Whole seconds are compared by integer division, so an entry is removed only after 61
            // full seconds: 60999 ms gives 60 and stays, 61000 ms gives 61 and goes.
            if (elapsedMs / 1000L > 60L) {
                alneno.GuardedAccessors.removeEntry(getLoader(), map_key);
            }
        }
    }

    /**
     * Returns -1 for types 3 and 6 and for any type not listed. Type 2 gives 0. Types 0, 1 and 5
     * give the icon offset, and type 4 gives the icon offset plus 8.
     */
    private int computeOffset(int flag) {
        int offset = -1;
        switch (typeTable()[GuardedAccessors.getKind(this)][flag]) {
            case 0:
                offset = FieldAccessors.getIconOffset(this);
                break;
            case 1:
                offset = FieldAccessors.getIconOffset(this);
                break;
            case 2:
                offset = 0;
                break;
            case 3:
            case 6:
                break;
            case 4:
                offset = FieldAccessors.getIconOffset(this) + 8;
                break;
            case 5:
                offset = FieldAccessors.getIconOffset(this);
                break;
        }
        return offset;
    }

    private int tileIndex(int i) {
        // Indices are grouped in rows of 18 per phase. For example, phase 2 with i = 5 gives 2 *
        // 18 + 5 = 41.
        return phaseByteOf(this) * 18 + i;
    }

    /**
     * Each type maps to one override slot, where -1 means "no override". Type 0 reads slot 1, type
     * 1 reads slot 0, type 2 reads slot 6, type 3 reads slot 2, type 5 reads slot 5 and type 6
     * reads slot 4. Any type not listed returns -1.
     */
    private int lookupDimension(int flag) {
        int value = -1;
        switch (typeTable()[GuardedAccessors.getKind(this)][flag]) {
            case 0:
                if (Draw.getOverrides(this)[1] != -1) {
                    value = Draw.getOverrides(this)[1];
                } else {
                    value = StaticGuards.getDefaultA(this);
                }
                break;
            case 1:
                if (Draw.getOverrides(this)[0] != -1) {
                    value = Draw.getOverrides(this)[0];
                } else {
                    value = ByteReader.getDefaultB(this);
                }
                break;
            case 2:
                // Slot 6 is read only when the override array has more than 6 entries. Shorter
                // arrays fall back to the default.
                if (Draw.getOverrides(this).length > 6 && Draw.getOverrides(this)[6] != -1) {
                    value = Draw.getOverrides(this)[6];
                } else {
                    value = GuardedAccessors.getDefaultC(this);
                }
                break;
            case 3:
                boolean found = false;
                // The host list is scanned only when slot 2 has no override.
                if (ObjectAccessors.getHostList() != null && Draw.getOverrides(this)[2] == -1) {
                    int j = ObjectAccessors.getHostList().length;
                    for (int i = 0;
                        i < j;
                        i++) {
                        if (ObjectAccessors.getHostList()[i] == FieldAccessors.getHostId(this)) {
                            found = true;
                            break;
                        }
                    }
                }
                // If the host id is found in the host list, value stays -1, so the caller sees no
                // dimension.
                if (!found) {
                    if (Draw.getOverrides(this)[2] != -1) {
                        value = Draw.getOverrides(this)[2];
                    } else {
                        value = EntryUtil.getDefaultD(this);
                    }
                }
                break;
            case 4:
                // Type 4 has no override slot and always uses its default.
                value = GuardedAccessors.getDefaultE(this);
                break;
            case 5:
                if (Draw.getOverrides(this)[5] != -1) {
                    value = Draw.getOverrides(this)[5];
                } else {
                    value = FieldAccessors.getHostId(this);
                }
                break;
            case 6:
                if (Draw.getOverrides(this)[4] != -1) {
                    value = Draw.getOverrides(this)[4];
                } else {
                    value = Draw.getFallback(this);
                }
                break;
        }
        return value;
    }

    private void drawBackdrop(TileRenderer g) {
        // Nothing is drawn until a current entry has been set.
        if (currentEntryOf(this) != null) {
            ByteReader.drawFrameAt(
                currentEntryOf(this),
                getDrawX(this),
                GuardedAccessors.getBodyX(this) + getSpriteOffsetX(this),
                FieldAccessors.getPosY(this) - alneno.GuardedAccessors.getOffsetTop(this) + getSpriteOffsetY(this) - ObjectAccessors.getOffsetBottom(this) + StaticGuards.getPadLeft(this) - GuardedAccessors.getOffsetA(this) - StaticGuards.getPadRight(this),
                getFrameTable(this)[GuardedAccessors.getKind(this)],
                33, g
            );
        }
    }

    /**
     * This is skipped when a selection exists, when there is no tile index, or when the unit is
     * inactive. It draws only while the unit is visible.
     */
    private void drawHighlight(TileRenderer g) {
        if ((StaticGuards.getSelected(this) != -1) || (GuardedAccessors.getTileIndex(this) == -1) || (ObjectAccessors.isInactive(this))) {
            return;
        }

        TileSet entry = alneno.GuardedAccessors.loadTileSet(GuardedAccessors.getTileIndex(this), 3, 5, 0);
        if ((entry == null) || (!isVisible(this))) {
            return;
        }
        byte frame = Draw.getPhaseValue(this);
        int anchor = GuardedAccessors.getBodyX(this);
        int variant = GuardedAccessors.getBodyY(this);
        int animType = FieldAccessors.getPosY(this);
        int col = alneno.GuardedAccessors.getOffsetTop(this);
        int x = ObjectAccessors.getOffsetBottom(this);
        int y = StaticGuards.getPadLeft(this);
        int w = StaticGuards.getPadRight(this);
        int h = Accessors.getBaseOffset(this);
        // Kinds above 2 draw with rule 2, and all other kinds use rule 0.
        int rule = (GuardedAccessors.getKind(this) > 2) ? 2 : 0;
        // The vertical position starts at posY, subtracts the top and bottom offsets and the right
        // pad, and adds the left pad and the base offset.
        FieldAccessors.drawTileFrame(entry, frame, (anchor + variant), ((animType - col - x + y - w + h)), rule, 33, g);
    }

    /**
     * Each static accessor returns a fixed fallback (0, false or null) whenever its guard test
     * fails. Callers must treat that fallback as a possible result. Passing an object that is not
     * a Unit throws ClassCastException.
     */
    public static boolean isStationaryOf(Object unit) {
        return StringDecoder.guardK() >= 0 ? false : ((Unit) unit).isStationary();
    }

    public static int countAOf(Object unit) {
        return Accessors.stateCheck() >= 0 ? ((Unit) unit).countA : 0;
    }

    public static int frameWidthOf(Object image) {
        return StaticGuards.guardI() >= 0 ? ImageAsset.frameWidth((Image) image) : 0;
    }

    public static int heightOf(Object unit) {
        return Draw.guardJ() >= 0 ? ((Unit) unit).height : 0;
    }

    public static int tileIndexOf(Object unit, int i) {
        return ByteReader.byteGuard() >= 0 ? 0 : ((Unit) unit).tileIndex(i);
    }

    public static int[] buffer2Of(Object unit) {
        return Draw.guardJ() > 0 ? ((Unit) unit).buffer2 : null;
    }

    public static byte phaseByteOf(Object unit) {
        return Accessors.stateCheck() > 0 ? ((Unit) unit).phaseByte : 0;
    }

    public static int limitValueOf(Object unit) {
        return Accessors.stateCheck() > 0 ? ((Unit) unit).limitValue() : 0;
    }

    public static void refreshOf(Object unit) {
        if (ByteReader.byteGuard() < 0) {
            ((Unit) unit).refresh();
        }
    }

    public static boolean hasBaselineOf(Object unit) {
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).hasBaseline : false;
    }

    public static int columnIndexOf(Object unit, int i) {
        return StringDecoder.guardK() < 0 ? ((Unit) unit).columnIndex(i) : 0;
    }

    public static int indexOf(Object unit) {
        return StringDecoder.guardK() <= 0 ? ((Unit) unit).index : 0;
    }

    public static byte[][] grid3Of(Object unit) {
        return EntryUtil.guardCheck() < 0 ? ((Unit) unit).grid3 : null;
    }

    public static byte[] getColBuffer() {
        return ByteReader.byteGuard() < 0 ? colBuffer : null;
    }

    public static int[][][] cubeOf(Object unit) {
        return Accessors.stateCheck() > 0 ? ((Unit) unit).cube : null;
    }

    public static int stepValueOf(Object unit) {
        return alneno.GuardedAccessors.guardCheck() <= 0 ? ((Unit) unit).stepValue() : 0;
    }

    public static void drawCellOf(Object unit, Object g) {
        if (GuardedAccessors.guardValue() >= 0) {
            ((Unit) unit).drawCell((TileRenderer) g);
        }
    }

    public static boolean lockedOf(Object unit) {
        return ByteReader.byteGuard() < 0 ? ((Unit) unit).locked : false;
    }

    public static PropertyBag getLoader() {
        return EntryUtil.guardCheck() <= 0 ? loader : null;
    }

    public static int countOf(Object unit) {
        return GuardedAccessors.guardValue() > 0 ? ((Unit) unit).count : 0;
    }

    public static TileSet currentEntryOf(Object unit) {
        return StaticGuards.guardI() >= 0 ? ((Unit) unit).currentEntry : null;
    }

    public static int baseValueOf(Object unit) {
        return StringDecoder.guardK() <= 0 ? ((Unit) unit).baseValue() : 0;
    }

    public static int baseIndexOf(Object unit) {
        return GuardedAccessors.guardValue() >= 0 ? ((Unit) unit).baseIndex : 0;
    }

    public static byte modeByteOf(Object unit) {
        return GuardedAccessors.guardValue() >= 0 ? ((Unit) unit).modeByte : 0;
    }

    public static ObjectList entriesOf(Object unit) {
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).entries : null;
    }

    public static int pageCountOf(Object unit) {
        return alneno.GuardedAccessors.guardCheck() < 0 ? ((Unit) unit).pageCount : 0;
    }

    private int rowIndex(int i) {
        // This uses the same 18-wide row layout as tileIndex, keyed by the current row: row 1 with
        // i = 3 gives 21.
        return getRow(this) * 18 + i;
    }

    private void drawCell(TileRenderer g) {
        if (StaticGuards.isReady(this)) {
            cursor = getCursor(this) + 1;
            // The cursor is advanced before the tile is drawn, and it wraps once the advanced
            // value passes the last index. With a buffer of length 4 it cycles 1, 2, 3, 0, 1, and
            // so on. An empty buffer is not guarded here.
            if (getCursor(this) > buffer2Of(this).length - 1) {
                cursor = 0;
            }
            // The tile is drawn 5 pixels below the unit's vertical position.
            ByteReader.drawTile(ByteReader.getTileSheet(), buffer2Of(this)[getCursor(this)], GuardedAccessors.getBodyX(this), (FieldAccessors.getPosY(this) + 5), 0, 33, g);
        }
    }

    private int columnIndex(int i) {
        // This uses the same 18-wide layout, keyed by the mode byte.
        return modeByteOf(this) * 18 + i;
    }

    public static int lookupDimensionOf(Object unit, int i) {
        return Accessors.stateCheck() >= 0 ? ((Unit) unit).lookupDimension(i) : 0;
    }

    /**
     * This has the same preconditions and arithmetic as drawHighlight, but it draws only while the
     * unit is not visible, so exactly one of the two draws for a given visibility state.
     */
    private void drawBorder(TileRenderer g) {
        if ((StaticGuards.getSelected(this) != -1) || (GuardedAccessors.getTileIndex(this) == -1) || (ObjectAccessors.isInactive(this))) {
            return;
        }

        TileSet entry = alneno.GuardedAccessors.loadTileSet(GuardedAccessors.getTileIndex(this), 3, 5, 0);
        if ((entry == null) || (isVisible(this))) {
            return;
        }
        byte frame = Draw.getPhaseValue(this);
        int anchor = GuardedAccessors.getBodyX(this);
        int variant = GuardedAccessors.getBodyY(this);
        int animType = FieldAccessors.getPosY(this);
        int col = alneno.GuardedAccessors.getOffsetTop(this);
        int x = ObjectAccessors.getOffsetBottom(this);
        int y = StaticGuards.getPadLeft(this);
        int w = StaticGuards.getPadRight(this);
        int h = Accessors.getBaseOffset(this);
        int rule = (GuardedAccessors.getKind(this) > 2) ? 2 : 0;
        FieldAccessors.drawTileFrame(entry, frame, (anchor + variant), (animType - col - x + y - w + h), rule, 33, g);
    }

    public static int frameHeightOf(Object image) {
        return Accessors.stateCheck() <= 0 ? 0 : ImageAsset.frameHeight((Image) image);
    }
}
