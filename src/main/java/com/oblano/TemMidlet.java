/*
 * Runs as the application's MIDlet: the constructor stores the shared state and instance, prepares
 * a network connection and client session through Draw.setup, and puts the first screen on the
 * display. initStatics fills the static text tables from consecutive slices of encodedChars, and
 * fetchUrl and openLink decode their own text from later slices. Persistence keeps one record per
 * record store, bit-inverted on save and inverted back on load. Every platform call goes through a
 * small wrapper that casts its Object arguments and calls the MIDP API only when a guard value
 * passes that wrapper's sign test.
 */
package com.oblano;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import alneno.StaticGuards;
import alneno.GuardedAccessors;
import alneno.FieldAccessors;

import unnamed.MiDlet;
import unnamed.EntryUtil;
import unnamed.NetworkConnection;
import unnamed.ClientSession;
import unnamed.ObjectAccessors;

public class TemMidlet extends MiDlet {
    public static AppState state;
    public static TemMidlet instance;
    public static byte mode;
    public static boolean ready;
    public static byte level;
    public static String[] labels;
    public static String[] entries;
    public static String[] results;
    public static String[] titles;
    // Encoded character table read by the decodeChars helpers.
    private static final short[] encodedChars = {932, 959, 915, 939, 931, 928, 936, 915, 1021, 1020, 1782, 1773, 1729, 1785, 1777, 1778, 1786, 1729, 1709, 1710, 1820, 1799, 1835, 1811, 1819, 1816, 1808, 1835, 1859, 1860, 1487, 1492, 1528, 1472, 1480, 1483, 1475, 1528, 1430, 1439, 1431, 2167, 2156, 2112, 2168, 2160, 2163, 2171, 2112, 2092, 2087, 2095, 2060, 2071, 2107, 2051, 2059, 2056, 2048, 2107, 2140, 2132, 2132, 2566, 2560, 2580, 2675, 2641, 2649, 2631, 2580, 2588, 2576, 2564, 2586, 2573, 2573, 2589, 2264, 2260, 2240, 2215, 2181, 2189, 2195, 2240, 2248, 2244, 2258, 2254, 2265, 2265, 2249, 1854, 1850, 1855, 1839, 1864, 1898, 1890, 1916, 1839, 1831, 1835, 1851, 1825, 1846, 1846, 1830, 2466, 2468, 2465, 2481, 2518, 2548, 2556, 2530, 2481, 2489, 2485, 2472, 2495, 2472, 2472, 2488, 1830, 1849, 1831, 1831, 1831, 1847, 1872, 1906, 1914, 1892, 1847, 1855, 1843, 1829, 1827, 1849, 1838, 1838, 1854, 2673, 2669, 2678, 2675, 2675, 2659, 2564, 2598, 2606, 2608, 2659, 2667, 2663, 2679, 2682, 2669, 2682, 2682, 2666, 2640, 2646, 2626, 2597, 2567, 2575, 2577, 495, 493, 508, 498, 478, 479, 453, 468, 479, 453, 412, 485, 456, 449, 468, 834, 834, 793, 776, 789, 793, 845, 797, 769, 780, 772, 771, 3033, 3061, 3060, 3060, 3071, 3065, 3054, 3059, 3061, 3060, 2582, 2585, 2586, 2566, 2576, 2620, 2621, 2607, 2628, 2641, 607, 590, 583, 529, 3072, 3075, 3077, 3148, 3102, 3075, 3077, 3148};

    /**
     * state and instance are assigned first, so both are set before setup and the first screen
     * run; a new ClientSession is created only when none is active yet.
     */
    public TemMidlet() {
        state = new AppState();
        instance = this;
        NetworkConnection networkConnection = ByteReader.createConnection();
        if (ObjectAccessors.getSession() == null) {
            ClientSession.activeSession = new ClientSession();
        }
        Draw.setup(networkConnection, ObjectAccessors.getSession());
        setCurrent(getDisplay(this), GuardedAccessors.getScreen());
        GuardedAccessors.showScreen(GuardedAccessors.getScreen());
    }

    static {
        StaticGuards.init(38);
        FieldAccessors.initTemMidlet();
    }

    /**
     * The startup work happens in the constructor, so the startApp and pauseApp lifecycle calls do
     * nothing.
     */
    @Override
    public void startApp() {}

    @Override
    public void pauseApp() {}

    @Override
    public void destroyApp(boolean unconditional) {
        // Goes through the guarded notifyDestroyed wrapper, which acts only when EntryUtil.guard()
        // is negative.
        notifyDestroyed(AppAccessors.getMidlet());
    }

    /**
     * The slices follow each other with no gaps: labels use indexes 0 to 62, entries 63 to 162 and
     * titles 163 to 169, each with its own key, so the first label is the 10 entries from index 0
     * xored with 972. results holds one null slot.
     */
    public static void initStatics() {
        mode = (byte) 0;
        ready = true;
        level = (byte) 0;
        labels = new String[]{Accessors.decodeChars(getEncodedChars(), 0, 10, 972), Draw.decodeChars(getEncodedChars(), 10, 10, 1694), Draw.decodeChars(getEncodedChars(), 20, 10, 1908), Accessors.decodeChars(getEncodedChars(), 30, 11, 1447), StaticGuards.decodeChars(getEncodedChars(), 41, 11, 2079), Accessors.decodeChars(getEncodedChars(), 52, 11, 2148)};
        entries = new String[]{StaticGuards.decodeChars(getEncodedChars(), 63, 15, 2612), GuardedAccessors.decodeChars(getEncodedChars(), 78, 15, 2272), Accessors.decodeChars(getEncodedChars(), 93, 16, 1807), GuardedAccessors.decodeChars(getEncodedChars(), 109, 16, 2449), StaticGuards.decodeChars(getEncodedChars(), 125, 19, 1815), StaticGuards.decodeChars(getEncodedChars(), 144, 19, 2627)};
        results = new String[1];
        titles = new String[]{StaticGuards.decodeChars(getEncodedChars(), 163, 7, 2658)};
    }

    /**
     * Afterwards showText throws NullPointerException until a new TemMidlet is constructed,
     * because instance is null.
     */
    public static void clearStatics() {
        state = null;
        instance = null;
        mode = 0;
        ready = false;
        level = 0;
        labels = null;
        entries = null;
        results = null;
        titles = null;
    }

    /**
     * Reaches destroyApp(true) through the guarded wrapper; a MIDletStateChangeException is
     * logged, not rethrown.
     */
    public static void quit() {
        try {
            destroyMidlet(AppAccessors.getMidlet(), true);
        } catch (MIDletStateChangeException e) {
            ObjectAccessors.logException(e);
        }
    }

    /**
     * Each store holds one record with id 1: existing records are overwritten through setRecord,
     * and an empty store gets its first record through addRecord. Passing true creates the store
     * if it is missing. invertIfEnabled flips the bits in place, so the caller's array is changed
     * too.
     */
    public static void saveRecord(String str, byte[] bArr) throws RecordStoreException {
        byte[] invertIfEnabled = invertIfEnabled(bArr);
        RecordStore openRecordStore = openRecordStore(str, true);
        if (getNumRecords(openRecordStore) > 0) {
            setRecord(openRecordStore, 1, invertIfEnabled, 0, invertIfEnabled.length);
        } else {
            addRecord(openRecordStore, invertIfEnabled, 0, invertIfEnabled.length);
        }
        closeRecordStore(openRecordStore);
    }

    /**
     * A missing store, a missing record 1 or any other exception gives null. Inverting the stored
     * bytes again restores them, since 0x0F is stored as 0xF0 and turned back into 0x0F.
     */
    public static byte[] loadRecord(String str) {
        byte[] bArr;
        try {
            RecordStore openRecordStore = openRecordStore(str, false);
            byte[] record = getRecord(openRecordStore, 1);
            closeRecordStore(openRecordStore);
            bArr = record;
        } catch (Exception unused) {
            return null;
        }
        return invertIfEnabled(bArr);
    }

    /**
     * Returns the inverted array when StringDecoder.guardValue() is negative and null otherwise.
     */
    public static byte[] invertIfEnabled(Object obj) {
        if (StringDecoder.guardValue() < 0) {
            return invert((byte[]) obj);
        }
        return null;
    }

    /**
     * Deletes only the stores that Draw.isDeletable accepts. The try wraps the whole loop, so the
     * first exception ends it and is ignored.
     */
    public static void deleteAllRecords() {
        try {
            String[] listRecordStores = listRecordStores();
            if (listRecordStores != null) {
                for (String str : listRecordStores) {
                    if (Draw.isDeletable(str)) {
                        deleteRecordStore(str);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    // Flips every bit of the data in place.
    private static byte[] invert(byte[] bArr) {
        // null is passed back unchanged.
        if (bArr == null) {
            return bArr;
        }
        for (int i = 0; i < bArr.length; i++) {
            // ~ flips all eight bits, so 0x0F becomes (byte) 0xF0, which is -16.
            bArr[i] = (byte) (~bArr[i]);
        }
        return bArr;
    }

    public final void openLink(String str) {
        try {
            // The four entries from index 217 give a fixed prefix that is put before str before it
            // goes to the platform.
            platformRequest(this, Draw.pack(EntryUtil.append(new StringBuffer(EntryUtil.decodeChars(getEncodedChars(), 217, 4, 555)), str)));
        } catch (ConnectionNotFoundException e) {
            // A failed request is logged as the decoded eight-entry text followed by the exception
            // message, and is not rethrown.
            Accessors.logError(Draw.pack(EntryUtil.append(new StringBuffer(Draw.decodeChars(getEncodedChars(), 221, 8, 3180)), Accessors.messageOf(e))));
        }
    }

    public static void launchUrl(String str) {
        try {
            // If platformRequest throws, notifyDestroyed is skipped and the exception is only
            // logged.
            platformRequest(AppAccessors.getMidlet(), str);
            notifyDestroyed(AppAccessors.getMidlet());
        } catch (Exception e) {
            ObjectAccessors.logException(e);
        }
    }

    /**
     * Returns null on any status other than 200 or on any IOException. A body is read only when
     * the content length is known; with length -1 the empty string is passed to Draw.unpack. The
     * stream and connection are closed before returning.
     */
    public static String fetchUrl(String str) {
        HttpConnection httpConnection = null;
        try {
            httpConnection = (HttpConnection) openConnection(str);
            // The request method name is decoded from the three entries starting at index 170.
            setRequestMethod(httpConnection, Accessors.decodeChars(getEncodedChars(), 170, 3, 424));
            // Two request headers are set, each with a name and value decoded from consecutive
            // table slices running from index 173 to 211.
            setRequestProperty(httpConnection, ByteReader.decodeChars(getEncodedChars(), 173, 12, 433), ByteReader.decodeChars(getEncodedChars(), 185, 12, 877));
            setRequestProperty(httpConnection, StringDecoder.decodeChars(getEncodedChars(), 197, 10, 2970), AppAccessors.decodeChars(getEncodedChars(), 207, 5, 2677));
            // getResponseCode sends the request, and only status 200 goes on to read a body.
            if (getResponseCode(httpConnection) != 200) {
                return null;
            }
            String body = EntryUtil.emptyString();
            InputStream in = null;
            try {
                in = openInputStream(httpConnection);
                // getLength returns a long, which is cut to int here.
                int contentLength = (int) getContentLength(httpConnection);
                if (contentLength != -1) {
                    byte[] bytes = new byte[contentLength];
                    GuardedAccessors.readFully(in, bytes);
                    // The charset name passed to the String constructor is decoded from the five
                    // entries at index 212.
                    body = new String(bytes, ByteReader.decodeChars(getEncodedChars(), 212, 5, 2665));
                }
                return Draw.unpack(body, 1);
            } catch (IOException unused) {
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException unused3) {
                    }
                }
            }
        } catch (IOException unused2) {
            return null;
        } finally {
            if (httpConnection != null) {
                try {
                    httpConnection.close();
                } catch (IOException unused4) {
                }
            }
        }
    }

    /**
     * Returns the shared array itself, not a copy, or null when AppAccessors.guard() is negative.
     */
    public static short[] getEncodedChars() {
        if (AppAccessors.guard() >= 0) {
            return encodedChars;
        }
        return null;
    }

    /**
     * This and each wrapper down to getDisplay cast their Object arguments and call the platform
     * only when a guard value passes their sign test; otherwise they do nothing or return null, 0
     * or false. Arguments of the wrong type throw ClassCastException.
     */
    public static Connection openConnection(Object obj) throws IOException {
        if (Accessors.guard() > 0) {
            return Connector.open((String) obj);
        }
        return null;
    }

    public static void setRequestMethod(Object obj, Object obj2) throws IOException {
        if (Draw.guard() >= 0) {
            ((HttpConnection) obj).setRequestMethod((String) obj2);
        }
    }

    public static void setRequestProperty(Object obj, Object obj2, Object obj3) throws IOException {
        if (EntryUtil.guard() <= 0) {
            ((HttpConnection) obj).setRequestProperty((String) obj2, (String) obj3);
        }
    }

    public static int getResponseCode(Object obj) throws IOException {
        if (GuardedAccessors.guard() <= 0) {
            return ((HttpConnection) obj).getResponseCode();
        }
        return 0;
    }

    public static InputStream openInputStream(Object obj) throws IOException {
        if (AppAccessors.guard() >= 0) {
            return ((InputConnection) obj).openInputStream();
        }
        return null;
    }

    /**
     * The MIDP getLength returns -1 when the length is unknown, which fetchUrl checks for.
     */
    public static long getContentLength(Object obj) {
        if (ByteReader.guard() <= 0) {
            return ((ContentConnection) obj).getLength();
        }
        return 0;
    }

    public static void destroyMidlet(Object obj, boolean z) throws MIDletStateChangeException {
        if (AppAccessors.guard() >= 0) {
            ((TemMidlet) obj).destroyApp(z);
        }
    }

    public static void notifyDestroyed(Object obj) {
        if (EntryUtil.guard() < 0) {
            ((MiDlet) obj).notifyDestroyed();
        }
    }

    /**
     * Under MIDP, true means the MIDlet must exit before the platform can handle the request.
     */
    public static boolean platformRequest(Object obj, Object obj2) throws ConnectionNotFoundException {
        if (Accessors.guard() >= 0) {
            return ((MiDlet) obj).platformRequest((String) obj2);
        }
        return false;
    }

    public static RecordStore openRecordStore(Object obj, boolean z) throws RecordStoreException {
        if (FieldAccessors.guard() > 0) {
            return RecordStore.openRecordStore((String) obj, (boolean) z);
        }
        return null;
    }

    public static int getNumRecords(Object obj) throws RecordStoreException {
        if (ByteReader.guard() < 0) {
            return ((RecordStore) obj).getNumRecords();
        }
        return 0;
    }

    /**
     * fetchUrl is not involved here; loadRecord reads record id 1, the only record saveRecord
     * writes.
     */
    public static byte[] getRecord(Object obj, int i) throws RecordStoreException {
        if (EntryUtil.guard() <= 0) {
            return ((RecordStore) obj).getRecord(i);
        }
        return null;
    }

    public static void closeRecordStore(Object obj) throws RecordStoreException {
        if (AppAccessors.guard() >= 0) {
            ((RecordStore) obj).closeRecordStore();
        }
    }

    public static int addRecord(Object obj, Object obj2, int i, int i2) throws RecordStoreException {
        if (ByteReader.guard() <= 0) {
            return ((RecordStore) obj).addRecord((byte[]) obj2, i, i2);
        }
        return 0;
    }

    public static void setRecord(Object obj, int i, Object obj2, int i2, int i3) throws RecordStoreException {
        if (Draw.guard() >= 0) {
            ((RecordStore) obj).setRecord(i, (byte[]) obj2, i2, i3);
        }
    }

    public static String[] listRecordStores() {
        if (FieldAccessors.guard() > 0) {
            return RecordStore.listRecordStores();
        }
        return null;
    }

    public static void deleteRecordStore(Object obj) throws RecordStoreException {
        if (GuardedAccessors.guard() <= 0) {
            RecordStore.deleteRecordStore((String) obj);
        }
    }

    public static void setCurrent(Object obj, Object obj2) {
        if (Accessors.guard() > 0) {
            ((Display) obj).setCurrent((Displayable) obj2);
        }
    }

    public static Display getDisplay(Object obj) {
        if (Accessors.guard() > 0) {
            return Display.getDisplay((MIDlet) obj);
        }
        return null;
    }

    /** Shows the text in an information alert over the current screen. */
    public void showAlert(String text) {
        showMessage(null, text);
    }

    /** Shows the text in an alert of the running MIDlet. */
    public static void showText(String text) {
        instance.showAlert(text);
    }
}
