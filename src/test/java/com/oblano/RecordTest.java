package com.oblano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Emulator;

/** The game's one-record stores: kept bit-inverted in RMS, read back as written. */
public class RecordTest {
    @BeforeClass
    public static void device() throws Exception {
        Emulator.setUp();
    }

    @Test
    public void savedRecordIsStoredInvertedAndLoadsBack() throws Exception {
        TemMidlet.saveRecord("recordTest", new byte[] {0x0f, 1, 2});
        TemMidlet.saveRecord("recordTest", new byte[] {0x0f, 5});
        RecordStore store = RecordStore.openRecordStore("recordTest", false);
        // The second save overwrites record 1: one record a name.
        assertEquals(1, store.getNumRecords());
        assertArrayEquals(new byte[] {(byte) 0xf0, ~5}, store.getRecord(1));
        store.closeRecordStore();
        assertArrayEquals(new byte[] {0x0f, 5}, TemMidlet.loadRecord("recordTest"));
    }

    @Test
    public void missingStoreLoadsAsNull() {
        assertNull(TemMidlet.loadRecord("noSuchStore"));
    }
}
