/*
 * Wraps a MIDP record store. Each public operation opens a store by a name decoded from INT_DATA,
 * reads, seeds or overwrites a record, then closes the store. Every RecordStore call goes through
 * a static helper that performs it only when a probe check passes, returning null or 0 otherwise.
 * The opened store is kept in the static store field, while later steps fetch it through
 * SystemAccess.getStore. Exceptions in the public operations are swallowed, so callers get null or
 * no effect.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import alneno.SystemAccess;

public class RecordStoreHelper {

	public static RecordStore store;
	/**
	 * Sliced as 0–9, 10–14, 15–24, 25–32, 33–40, 41–50 and 51–55, and each run is decoded with its
	 * own key by the method that uses it.
	 */
	private static final short[] INT_DATA = new short[]{294,256,263,259,316,265,280,305,269,285,2315,2314,2328,2419,2406,1943,1969,1974,1970,1933,1976,1961,1920,1980,1964,502,505,508,501,426,447,447,447,2024,2023,2018,2027,1972,1953,1953,1953,290,260,259,263,312,269,284,309,265,281,2872,2873,2859,2880,2901};

	static {
		SystemAccess.configure(12);
		ByteReader.initRecordStore();
	}

	public static void initStatics() {
		FieldAccessors.resetState();
	}

	public static void clearStatics() {
		store = null;
	}

	/**
	 * Opens the store, creating it if absent, and returns record index as text. Any exception,
	 * including an index with no record, yields null.
	 */
	public static String loadString(int index) {
		String result = null;
		try {
			store = openStore(Accessors.decodeString(getIntData(), 0, 10, 360), true);
			byte[] data = readRecord(SystemAccess.getStore(), index);
			result = GuardedAccessors.bytesToString(data);
			closeStore(SystemAccess.getStore());
		} catch (Exception ignore) {
			result = null;
		}
		return result;
	}

	public static String decodeString(byte[] data) {
		String result = null;
		try {
			// The charset name comes from slice 10–14, and an unsupported encoding ends in null.
			result = new String(data, EntryUtil.decodeString(getIntData(), 10, 5, 2398));
		} catch (Exception ignore) {
		}
		return result;
	}

	/**
	 * Seeds a store with one record, but only while the store holds no records, and returns at
	 * once when any exist.
	 */
	public static void initializeStore() {
		try {
			store = openStore(FieldAccessors.decodeString(getIntData(), 15, 10, 2009), true);
			int recordCount = getRecordCount(SystemAccess.getStore());
			if (recordCount != 0) {
				return;
			}
			String value = Accessors.decodeString(getIntData(), 25, 8, 400);
			byte[] data = GuardedAccessors.toBytes(value);
			// The length comes from a second decoded string (slice 33–40), not from data, so
			// addRecord stores that many bytes of data starting at offset 0.
			int len = GuardedAccessors.toBytes(FieldAccessors.decodeString(getIntData(), 33, 8, 1934)).length;
			addRecord(SystemAccess.getStore(), data, 0, len);
			closeStore(SystemAccess.getStore());
		} catch (Exception ignore) {
		}
	}

	public static void saveString(String data) {
		try {
			// Opened without creation and overwrites record 1, so it relies on initializeStore
			// having created and seeded the store. Otherwise openRecordStore or setRecord throws
			// and the call has no effect.
			store = openStore(ByteReader.decodeString(getIntData(), 41, 10, 364), false);
			writeRecord(SystemAccess.getStore(), 1, GuardedAccessors.toBytes(data), 0, GuardedAccessors.toBytes(data).length);
			closeStore(SystemAccess.getStore());
		} catch (Exception ignore) {
		}
	}

	public static String getStoreName() {
		return StaticGuards.readField(1);
	}

	public static byte[] encodeString(String data) {
		byte[] result = null;
		try {
			result = FieldAccessors.getBytes(data, Draw.decodeString(getIntData(), 51, 5, 2925));
		} catch (Exception ignore) {
		}
		return result;
	}

	/**
	 * The guards differ per helper: addRecord and closeStore run when EntryUtil.probe is at most
	 * zero, while readRecord, getRecordCount and openStore need their probe to be positive.
	 */
	public static int addRecord(Object target, Object data, int offset, int length) throws RecordStoreException {
		int ret = 0;
		if (EntryUtil.probe() <= 0) {
			ret = ((RecordStore) target).addRecord((byte[]) data, offset, length);
		}
		return ret;
	}
	public static byte[] readRecord(Object target, int index) throws RecordStoreException {
		byte[] result = null;
		if (Accessors.probe() > 0) {
			result = ((RecordStore) target).getRecord(index);
		}
		return result;
	}
	public static int getRecordCount(Object target) throws RecordStoreException {
		int result = 0;
		if (Accessors.probe() > 0) {
			result = ((RecordStore) target).getNumRecords();
		}
		return result;

	}
	public static void writeRecord(Object target, int id, Object data, int offset, int length) throws RecordStoreException {
		if (StaticGuards.probe() > 0) {
			((RecordStore) target).setRecord(id, (byte[]) data, offset, length);
		}
	}
	public static short[] getIntData() {
		return ((StringDecoder.probe() <= 0) ? INT_DATA : null);
	}
	public static void closeStore(Object target) throws RecordStoreException {
		if (EntryUtil.probe() <= 0) {
			((RecordStore) target).closeRecordStore();
		}
	}
	public static RecordStore openStore(Object name, boolean createIfNecessary) throws RecordStoreException {
		RecordStore result = null;
		if (FieldAccessors.probe() > 0) {
			result = RecordStore.openRecordStore((String) name, createIfNecessary);
		}
		return result;
	}
}
