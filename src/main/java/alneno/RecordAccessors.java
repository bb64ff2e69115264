package alneno;

import java.io.ByteArrayOutputStream;
import javax.microedition.rms.RecordStoreException;
import com.oblano.StringDecoder;
import com.oblano.TemMidlet;
import unnamed.ByteSerializer;
import unnamed.ImageAsset;
import unnamed.ImageBank;
import unnamed.ObjectList;
import unnamed.PropertyBag;
import unnamed.RegionState;
import unnamed.SpriteCache;

public class RecordAccessors {

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Saves the bytes as the single record of the named store. A failure is reported and the
     * record is left as it was.
     */
    public static void writeFile(String name, byte[] data) {
        try {
            TemMidlet.saveRecord(name, data);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    public static void setAt(Object list, Object item, int index) {
        ((ObjectList) list).set(item, index);
    }

    public static byte[][][] cellDataOf(Object o) {
        return ((RegionState) o).flags;
    }

    public static void putRecord(Object store, String key, Object record) {
        ((PropertyBag) store).setProperty(key, record);
    }

    public static ImageAsset assetOf(Object o) {
        return ((ByteSerializer) o).header;
    }

    public static void storeRecord(Object store, Object record) {
        ((PropertyBag) store).addElement(record);
    }

    public static ImageBank[][][] getTileGrid() {
        return SpriteCache.tiles;
    }

    public static int[][] getSlotsE(Object o) {
        return ((ImageBank) o).slotsE;
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static int tooltipKey(Object o) {
        return ((unnamed.ItemTooltip) o).index;
    }
}
