/*
 * Builds outgoing messages on one shared PacketBuilder. Each write method calls StaticGuards.begin
 * with this object and a code byte, writes its fields one at a time through
 * openOutput(getStream(this)), then calls ObjectAccessors.end(this). Fields are written with
 * GuardedAccessors.writeByte, FieldAccessors.writeShort, Accessors.writeInt and Draw.writeString,
 * and the order of those calls is the message layout. A write that throws is caught and dropped,
 * so the message keeps whatever was written before it. The stored instance and the short table are
 * handed out only while their static guard checks come out negative, and some methods also change
 * UI or session state after ending.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;

/**
 * Extends BaseEntity so that getStream can cast a message object to BaseEntity and read its
 * renderer field, which is the stream every field write in this class goes to.
 */
public final class PacketBuilder extends BaseEntity {

    /**
     * Read only through loadCodeTable by sendString, writeShortCodeBytes and logCode, each of
     * which passes it to a helper with two numbers and a third number. Those first two numbers are
     * (0,1), (1,2), (3,24), (27,12), (39,11) and (50,10). Each pair's sum is the next pair's first
     * number, and the last sum is 60, the array's length, so inserting or removing an entry moves
     * every later use.
     */
    private static final short[] codeTable = {1888, 3066, 3040, 674, 656, 652, 709, 646, 650, 648, 648, 644, 651, 641,
            709, 712, 726, 725, 709, 652, 641, 683, 693, 678, 709, 728, 709, 2215, 2219, 2215, 2286, 2275, 2250, 2274,
            2281, 2290, 2215, 2234, 2215, 545, 557, 545, 616, 623, 613, 612, 633, 545, 572, 545, 2231, 2219, 2276,
            2211, 2219, 2221, 2276, 2216, 2209, 2218};
    /**
     * Set by getInstance and cleared by clearInstance, but every read goes through loadInstance,
     * which returns this field only while EntryUtil.checkState() is negative.
     */
    private static PacketBuilder instance;

    /**
     * A new PacketBuilder is stored whenever loadInstance gives null, whether the field is empty
     * or checkState() is not negative. The return value is read through loadInstance a second
     * time, so when checkState() is zero or positive the call stores a new object but returns
     * null, and the next call stores another one.
     */
    public static PacketBuilder getInstance() {
        if (loadInstance() == null) {
            instance = new PacketBuilder();
        }
        return loadInstance();
    }

    /**
     * Returns the table when alneno.GuardedAccessors.checkTable() is negative and null otherwise.
     * The result goes straight into the text helpers in sendString, writeShortCodeBytes and
     * logCode.
     */
    public static short[] loadCodeTable() {
        return alneno.GuardedAccessors.checkTable() < 0 ? codeTable : null;
    }

    /**
     * The Object argument is cast to BaseEntity only when getCount() is positive, so a
     * non-BaseEntity argument throws ClassCastException only then, and inside the write methods
     * that exception is caught. When getCount() is zero or negative, null is returned and handed
     * on to openOutput. It is called again for every field, so the guard and the renderer field
     * are read afresh on each write.
     */
    public static PacketStream getStream(final Object message) {
        return FieldAccessors.getCount() > 0 ? ((BaseEntity) message).renderer : null;
    }

    static {
        // Runs once, when the class is first used and before any getInstance or write call.
        // StaticGuards.init(58) runs before ByteReader.initTables().
        alneno.StaticGuards.init(58);
        ByteReader.initTables();
    }

    /**
     * Drops the stored builder, so the next getInstance call stores a new one.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Its body is empty, so calling it has no effect.
     */
    public static void cloneInit() {
    }

    /**
     * The checkState guard is tested on every call, so one stored instance can come back on one
     * call and null on the next without the field changing.
     */
    public static PacketBuilder loadInstance() {
        return EntryUtil.checkState() < 0 ? instance : null;
    }

    // simple write with code only
    public final void writeByte(final byte typeByte) {
        // The body is the single typeByte under code 23. writeCode (31), writeAltCode (42),
        // writeDeleteCode (51), writeEndCode (56), writeKindByte (37) and writeLevelByte (-98) use
        // the same one-byte layout and differ only in the code passed to begin.
        alneno.StaticGuards.begin(this, (byte) 23);

        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
        } catch (final Exception exception) {
          // ignore
        }
        // Once begin has returned, end runs whether or not the write threw, so the message can be
        // closed with an empty body. The same order of try first and end after the catch is used
        // by nearly every method below.
        ObjectAccessors.end(this);
    }

    public final void writeTwoBytes(final byte firstByte, final byte secondByte) {
        // Writes the two bytes in argument order under code 21. writeCodeAndByte has the same
        // layout under code 11.
        alneno.StaticGuards.begin(this, (byte) 21);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), firstByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), secondByte);
        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteAndList(final byte typeByte, final byte mode, final ObjectList list) {
        // The layout is typeByte, mode, the entry count, then one writeShort of getItemId per
        // entry. For a three-entry list that is three byte writes followed by three short writes.
        alneno.StaticGuards.begin(this, (byte) 40);

        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), mode);
            // The size is written before the loop, and the loop condition calls EntryUtil.size
            // again on every pass.
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), EntryUtil.size(list));
            for (int i = 0; i < EntryUtil.size(list); i++) {
                // Each entry is cast to ItemSlot. A different type throws ClassCastException,
                // which the catch drops, so the count and the ids written before that entry stay
                // in the message that end then closes.
                final ItemSlot slot = (ItemSlot) EntryUtil.get(list, i);
                FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)),
                        GuardedAccessors.getItemId(slot));
            }
        } catch (final Exception e) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeStringEntry(final byte firstByte, final byte secondByte, final String text) {
        // The body is the constant byte 4, then secondByte, then text, so the leading byte does
        // not come from the arguments. Code 69 is shared with writeEndString (leading 14),
        // writeTagString (18), writeEight (8) and writeTwentyOne (21), and with writeCodeInt,
        // writeAltCodeInt, writeDeleteString and writeCodeAlt, whose leading byte comes from the
        // caller.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 4);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), secondByte);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), text);
        } catch (final Exception e) {
          //ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteByteShort(final byte typeByte, final byte byteVal, final short slot) {
        // The layout is typeByte, byteVal, then slot as a short under code 22. writeCodeByteShort
        // writes a byte, a byte and a short too, but under -91 and with a fixed first byte.
        alneno.StaticGuards.begin(this, (byte) 22);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), byteVal);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteArray(final byte typeByte, final byte firstByte, final byte[] bytes) {
        // When bytes is null, only the two leading bytes are written and no length field follows.
        // An empty array writes a length of 0 and no data. For {1, 2, 3} the body is typeByte,
        // firstByte, a short of 3, then the bytes 1, 2 and 3 one write at a time.
        alneno.StaticGuards.begin(this, (byte) 55);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), firstByte);
            if (bytes != null) {
                final int length = bytes.length;
                // The int length goes to writeShort, so the length field carries whatever that
                // writer keeps of lengths above the short range.
                FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), length);
                for (int i = 0; i < length; i++) {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), bytes[i]);
                }
            }
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteInt(final byte typeByte, final int value) {
        // The leading body byte is the constant 0, followed by value as an int, under code 13.
        alneno.StaticGuards.begin(this, (byte) 13);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 0);

            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), value);
        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
        // This runs after end and outside the try, so an exception from confirm or getWaitText
        // reaches the caller after the message has already been closed.
        Accessors.confirm(alneno.GuardedAccessors.getWaitText(), null);
    }

    public final void writeIntSequence(final byte typeByte, final int value1, final int value2, final int value3,
                                       final int value4) {
        // Under code -100 the layout depends on typeByte. 2 writes the byte then value1 and
        // value2, 1 writes the byte then value1, and 0 writes the byte then all four values. For
        // typeByte 1 with value1 300 the body is byte 1 then a short write of 300. Any other
        // typeByte writes nothing, so begin and end close an empty message.
        alneno.StaticGuards.begin(this, (byte) -100);
        try {
            switch (typeByte) {
                case 2 -> {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value1);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value2);
                }
                case 1 -> {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value1);
                }
                case 0 -> {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value1);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value2);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value3);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value4);
                }
            }
        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteIntShort(final byte typeByte, final int value, final short slot) {
        // The layout is typeByte, value as an int, then slot as a short, under code 77.
        alneno.StaticGuards.begin(this, (byte) 77);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), value);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception e) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteString(final byte typeByte, final String command) {
        // One byte then one string under code 35. writeAltCodeString (68), writeDeleteString and
        // writeCodeAlt (both 69) write the same two fields.
        alneno.StaticGuards.begin(this, (byte) 35);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeStringBytes(final byte typeByte, final String firstString, final byte firstByte,
                                       final byte secondByte, final byte thirdByte) {
        // The layout is typeByte, firstString, then the three bytes in argument order, under code
        // 14.
        alneno.StaticGuards.begin(this, (byte) 14);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), firstString);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), firstByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), secondByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), thirdByte);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeMixedRecord(final byte typeByte, final String firstString, final byte firstByte,
                                       final short identifier, final int timestamp) {
        // typeByte is written first in every case under code 36. 7 adds timestamp as an int, 2 and
        // 3 add firstByte and identifier as a short, and 0, 1 and 9 add firstString. For typeByte
        // 3 the body is 3, firstByte, identifier. Any other value leaves the type byte alone in
        // the body.
        alneno.StaticGuards.begin(this, (byte) 36);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            switch (typeByte) {
                case 7 -> Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), timestamp);
                case 2, 3 -> {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), firstByte);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier);
                }
                case 0, 1, 9 -> Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), firstString);
            }
        } catch (final Exception exception) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteShort(final byte typeByte, final short slot) {
        // One byte then one short under code -52. writeCodeShort (73) and writeAltCodeShort (44)
        // have the same layout.
        alneno.StaticGuards.begin(this, (byte) -52);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception e) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteShortByte(final byte typeByte, final short slot, final byte byteVal) {
        // The layout is byte, short, byte under code 18. writeCodeShortByte (67) and
        // writeAltCodeShortByte (-105) write the same three fields.
        alneno.StaticGuards.begin(this, (byte) 18);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), byteVal);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteShortByteShort(final byte typeByte, final short slot1, final byte byteVal,
                                              final short slot2) {
        // The layout is byte, short, byte, short in argument order under code 65.
        alneno.StaticGuards.begin(this, (byte) 65);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot1);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), byteVal);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot2);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeByteTwoShorts(final byte typeByte, final short variableOne, final short variableTwo) {
        // One byte then the two shorts in argument order under code 24.
        alneno.StaticGuards.begin(this, (byte) 24);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), variableOne);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), variableTwo);
        } catch (final Exception e) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeSwitchRecord(final int typeByte, final ObjectList objectList, final String command,
                                        final short identifier1, final int identifier2, final byte flag) {
        // typeByte is an int here and is written first under code -102. 5 adds identifier1 then
        // identifier2, 2 adds identifier2, identifier1, then flag, 1 adds identifier1 alone, and 0
        // adds the list block and the command. Other values write only the type byte. When any
        // write throws, control skips the end call inside the try.
        alneno.StaticGuards.begin(this, (byte) -102);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            switch (typeByte) {
                case 5 -> {
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier1);
                    // identifier2 is an int but is written with writeShort here and in case 2. In
                    // case 2 it comes before identifier1.
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier2);
                }
                case 2 -> {
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier2);
                    FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier1);
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
                }
                case 1 -> FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier1);
                case 0 -> {
                    GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)),
                            EntryUtil.size(objectList));
                    for (int i = 0; i < EntryUtil.size(objectList); i++) {
                        final TileEntry tileEntry = (TileEntry) EntryUtil.get(objectList, i);
                        // Null entries are skipped after the count is written, so the list [a,
                        // null, b] gives a count of 3 followed by only two records. Each record is
                        // id as a short, x as an int, y as a short, then layer as a byte.
                        if (tileEntry != null) {
                            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)),
                                    alneno.GuardedAccessors.getId(tileEntry));
                            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), Draw.getX(tileEntry));
                            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)),
                                    alneno.GuardedAccessors.getY(tileEntry));
                            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)),
                                    alneno.GuardedAccessors.getLayer(tileEntry));
                        }
                    }
                    Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
                }
            }
            // the message is only ended when all fields were written
            ObjectAccessors.end(this);
        } catch (final Exception exception) {
            // ignore
        }
    }

    public final void writeListWithByte(final ObjectList itemList, final byte typeByte) {
        // The layout matches writeCodeList (code 6): a type byte, the entry count, then one
        // getItemId short per ItemSlot. Here the code is 9 and a flush call follows.
        alneno.StaticGuards.begin(this, (byte) 9);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), EntryUtil.size(itemList));
            for (int i = 0; i < EntryUtil.size(itemList); i++) {
                final ItemSlot slot = (ItemSlot) EntryUtil.get(itemList, i);
                FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)),
                        GuardedAccessors.getItemId(slot));
            }
            // flush runs only after all ids were written without a throw, and before end closes
            // the message.
            GuardedAccessors.flush(alneno.GuardedAccessors.openOutput(getStream(this)));
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void sendString(final String username) {
        // A null username, or one whose encoded form has length 0, returns before begin, so no
        // message is started.
        if (username == null || ByteReader.length(alneno.GuardedAccessors.encode(username)) == 0) {
            return;
        }
        // When the username compares equal (0) to text sliced from the table, the mode from
        // getMode() is set to 2 before the message is built. Other names leave the mode as it is.
        if (alneno.StaticGuards.compare(username, EntryUtil.sliceText(loadCodeTable(), 0, 1, 1873)) == 0) {
            GuardedAccessors.setMode(alneno.StaticGuards.getMode(), (byte) 2);
        }
        // The body under code 27 is the username string alone.
        alneno.StaticGuards.begin(this, (byte) 27);
        try {
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), username);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
        // After the message ends, a dialog is shown with the header, the title, a text built from
        // the getSuffix label followed by chars read from the table, the username, the byte 1 and
        // false. flushText(username) is then called. Both calls sit outside the try, so their
        // exceptions reach the caller.
        ObjectAccessors.showDialog(ByteReader.getHeader(),
                Accessors.getTitle(),
                Draw.finish(EntryUtil.append(
                        new StringBuffer(EntryUtil.convert(
                                alneno.StaticGuards.getLabel(ByteReader.getSuffix()))),
                        Draw.readChars(loadCodeTable(), 1, 2, 3008))),
                username, (byte) 1, false);
        Draw.flushText(username);
    }

    public final void writeStringByte(final String command, final byte flag) {
        // One string then one byte under code 49.
        alneno.StaticGuards.begin(this, (byte) 49);
        try {
           Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
           GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
        } catch (final Exception e) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeStringPair(final String command, final String message) {
        // Unlike the other string writers, a null in either argument returns before begin, so
        // nothing is started or ended.
        if (command == null || message == null) {
            return;
        }
        alneno.StaticGuards.begin(this, (byte) 34);
        try {
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), message);
        } catch (final Exception e) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    /**
     * Writes six strings in argument order under code 1. Then come ByteReader.getVersion(), a
     * constant 0 byte, identifier as an int, flag, a 1/0 touch-screen byte, the revision byte,
     * Draw.getFlags(), a 1/0 active byte, a short from FieldAccessors.getValue() and a string from
     * FieldAccessors.getSize(). The RetryTimer reset and the widget choice follow.
     */
    public final void writeSessionHeader(final String command1, final String command2, final  String username,
                                         final String clanCommand1, final String clanCommand2, final String clanCommand3, final int identifier,
                                         final byte flag) {
       alneno.StaticGuards.begin(this, (byte) 1);
        try {
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command1);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command2);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), username);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), clanCommand1);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), clanCommand2);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), clanCommand3);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), ByteReader.getVersion());
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 0);
            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), identifier);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)),
                    (byte) (EntryUtil.isTouchScreen() ? 1 : 0));
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)),
                    ByteReader.getRevision());
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), Draw.getFlags());
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)),
                    alneno.GuardedAccessors.isActive() ? 1 : 0);

            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), FieldAccessors.getValue());
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), FieldAccessors.getSize());

            // These three resets sit after the last write inside the try, so they run only when
            // every write above returned. If a write throws, connecting, retryDeadline and
            // suspended keep their old values.
            RetryTimer.connecting = false;
            RetryTimer.retryDeadline = 0L;
            RetryTimer.suspended = false;

        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
        // An identifier of -1 installs the widget on Draw.getHolder() and records currentTime() in
        // GameState.lastActionTime. Any other identifier installs it on
        // StaticGuards.getWidgetHolder() and leaves lastActionTime alone. Both widgets are built
        // from EntryUtil.getText() and 7.
        if (identifier == -1) {
            ObjectAccessors.setWidget(Draw.getHolder(), new Widget(EntryUtil.getText(), 7));
            GameState.lastActionTime = alneno.GuardedAccessors.currentTime();
        } else {
            ObjectAccessors.setWidget(StaticGuards.getWidgetHolder(), new Widget(EntryUtil.getText(), 7));
        }
    }

    public final void writeShort(final short slot) {
        // The body is one short under code 5. writeAltShort (7), writeShortCode (-44),
        // writeDeleteShortValue (-51), writeEndShort (32), writeTagShort (28), writeShortAlt
        // (-106) and writeSkipShort (-107) write the same single field under their own codes.
        alneno.StaticGuards.begin(this, (byte) 5);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortByte(final short slot, final byte byteVal) {
        // One short then one byte under code 20.
        alneno.StaticGuards.begin(this, (byte) 20);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), byteVal);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortBytes(final short identifier, final byte firstByte, final byte secondByte) {
        // The body is identifier, then secondByte, then firstByte, under code 52, so the two bytes
        // go out in the reverse of argument order. writeAltShortBytes keeps argument order.
        alneno.StaticGuards.begin(this, (byte) 52);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), secondByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), firstByte);

        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
        // After the message ends, the page from FieldAccessors.getSlot() is checked against two
        // ranges in turn, and at most one branch runs. When neither checkRange call is true, the
        // method does nothing more. Each step calls getSlot() again instead of holding one page.
        if (alneno.GuardedAccessors.checkRange(FieldAccessors.getSlot(), 0, -5)) {
            final MessagePage page = FieldAccessors.getSlot();
            // count becomes the page's delay plus one, so a delay of 4 gives a count of 5, before
            // the flags are written as (0, 0) and the screen is updated.
            page.count = GuardedAccessors.getDelay(page) + 1;
            GuardedAccessors.writeFlags((byte) 0, (byte) 0);
            Draw.updateScreen(FieldAccessors.getSlot());
        } else if (alneno.GuardedAccessors.checkRange(FieldAccessors.getSlot(), 8, 10)) {
            // In the 8 to 10 range case, the state is cleared and the page cursor is set to null.
            // The page is then passed to updateState, updateScreen and showPage in that order.
            ObjectAccessors.clearState();
            FieldAccessors.getSlot().cursor = null;
            alneno.GuardedAccessors.updateState(FieldAccessors.getSlot());
            Draw.updateScreen(FieldAccessors.getSlot());
            EntryUtil.showPage(FieldAccessors.getSlot());
        }
    }

    // a unit's move on the map: from x, y to x, y (pixels), a flag and its facing
    public final void writePosition(final byte command, final short x, final short y, final short toX, final short toY,
            final byte flag, final byte facing) {
        // The code passed to begin is the caller's command byte, not a constant, so this
        // four-short, two-byte layout can be sent under any code.
        alneno.StaticGuards.begin(this, command);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), x);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), y);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), toX);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), toY);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), facing);
        } catch (final Exception e) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortPair(final short value, final short typeByte) {
        // Both fields go out as shorts, value first and then the short named typeByte, under code
        // 4.
        alneno.StaticGuards.begin(this, (byte) 4);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
        } catch (final Exception exception) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortsAndBytes(final short identifier1, final short identifier2, final byte flag,
                                          final byte color) {
        // The layout is two shorts then two bytes in argument order under code 45.
        alneno.StaticGuards.begin(this, (byte) 45);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier1);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier2);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), color);
        } catch (final Exception exception) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortsAndList(final short identifier1, final short identifier2, final ObjectList list) {
        alneno.StaticGuards.begin(this, (byte) -31);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier1);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier2);
            // The size is narrowed to a byte before it is written and before it bounds the loop. A
            // list of 200 gives (byte) 200 = -56, so the count written is -56 and the loop runs
            // zero times. Sizes from 128 to 255 all end with no strings written.
            final byte listSize = (byte) EntryUtil.size(list);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), listSize);
            for (int i = 0; i < listSize; i++) {
                // Each entry is cast to String, so a non-String entry throws into the catch below,
                // after the strings before it were written.
                final String string = (String) EntryUtil.get(list, i);
                Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), string);
            }
        } catch (final Exception ignored) {
            // This is the only method here whose catch passes the exception on, to
            // ObjectAccessors.handleError, instead of dropping it.
            ObjectAccessors.handleError(ignored);
        }
        ObjectAccessors.end(this);
    }

    public final void writeStringArray(final short identifier, final String[] strings) {
        // A null strings array throws at strings.length after identifier is written. The catch
        // drops the exception and end closes the message with only that short.
        alneno.StaticGuards.begin(this, (byte) -53);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier);
            // The int length goes through writeByte, so the count field holds what that writer
            // keeps of it.
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), strings.length);
            for (int i = 0; i < strings.length; i++) {
                Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), strings[i]);
            }
        } catch (final Exception e) {
            // ignore
        }

        ObjectAccessors.end(this);
    }

    public final void writeCode(final byte typeByte) {
        // A single byte under code 31, with the same layout as writeByte under 23.
        alneno.StaticGuards.begin(this, (byte) 31);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeAndByte(final byte typeByte, final byte flag) {
        // Two bytes in argument order under code 11, like writeTwoBytes under 21.
        alneno.StaticGuards.begin(this, (byte) 11);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
        } catch (final Exception ignored) {
            // ignored
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeByteShort(final byte flag, final byte flag2, final short slot) {
        // The first body byte is the constant 6, then flag2 and slot, under code -91. flag is not
        // part of the body. writeAltCodeByte also uses -91 with a different layout.
        alneno.StaticGuards.begin(this, (byte) -91);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 6);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {
            // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeInt(final byte flag, final int value) {
        // One byte then one int under code 69. writeAltCodeInt has the same code and the same two
        // fields.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), value);
        } catch (Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeString(final byte name, final String command) {
        // A name of 0, 4 or 5 sends only that byte. Any other name is followed by command, so name
        // 2 gives the byte 2 then the string.
        alneno.StaticGuards.begin(this, (byte) 48);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), name);
            if (name != 0 && name != 5 && name != 4) {
                Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
            }
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeShort(final byte flag, final short slot) {
        // One byte then one short under code 73.
        alneno.StaticGuards.begin(this, (byte) 73);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeShortByte(final byte flag, final short slot1, final byte flag2) {
        // The layout is byte, short, byte under code 67.
        alneno.StaticGuards.begin(this, (byte) 67);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot1);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeShortByteShort(final byte flag, final short slot3, final byte flag2,
                                              final short slot4) {
        // The fields are flag, slot3 and flag2, then the constant 1 as the last short, so slot4
        // does not reach the body. Code 44 is also used by writeAltCodeShort with a byte-and-short
        // layout.
        alneno.StaticGuards.begin(this, (byte) 44);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot3);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), 1);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeCodeList(final ObjectList itemList, final byte typeByte) {
        // The layout is typeByte, the entry count, then one getItemId short per ItemSlot entry
        // under code 6. There is no flush call, unlike writeListWithByte.
        alneno.StaticGuards.begin(this, (byte) 6);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), EntryUtil.size(itemList));
            for (int i = 0; i < EntryUtil.size(itemList); i++) {
                final ItemSlot slot = (ItemSlot) EntryUtil.get(itemList, i);
                FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)),
                        GuardedAccessors.getItemId(slot));
            }
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeTextMessage(final String text) {
        // The body is the text string alone under code 71.
        alneno.StaticGuards.begin(this, (byte) 71);
        try {
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), text);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortCode(final short username) {
        // One short under code -44, written from the short parameter named username.
        alneno.StaticGuards.begin(this, (byte) -44);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), username);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeShortCodeBytes(final short username, final byte password, final byte byteVal) {
        // builds a text from the arguments; the result is not used
        Draw.finish(Draw.append(EntryUtil.append(Draw.append(EntryUtil.append(Draw.append(
                new StringBuffer(Draw.readChars(loadCodeTable(), 3, 24, 741)), username),
                Accessors.readText(loadCodeTable(), 27, 12, 2183)), password),
                GuardedAccessors.readString(loadCodeTable(), 39, 11, 513)), byteVal));
        // The text above is built before begin and outside any try, so an exception from those
        // helpers ends the call before a message is started. The body is then one short and two
        // bytes in argument order under code -30.
        alneno.StaticGuards.begin(this, (byte) -30);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), username);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), password);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), byteVal);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCode(final byte flag) {
        // One byte under code 42.
        alneno.StaticGuards.begin(this, (byte) 42);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCodeByte(final byte flag, final byte flag2) {
        // flag is written first, and flag2 follows only when flag is 1 or 2. flag 3 gives a
        // one-byte body under code -91.
        alneno.StaticGuards.begin(this, (byte) -91);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            if (flag == 1) {
                GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
            } else if(flag == 2){
                GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
            }
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCodeInt(final byte flag, final int value) {
        // Same layout and code as writeCodeInt: one byte then one int under 69.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            Accessors.writeInt(alneno.GuardedAccessors.openOutput(getStream(this)), value);
        } catch (Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCodeString(final byte flag, final String username) {
        // One byte then one string under code 68.
        alneno.StaticGuards.begin(this, (byte) 68);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), username);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCodeShort(final byte flag, final short slot) {
        // One byte then one short under code 44.
        alneno.StaticGuards.begin(this, (byte) 44);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeAltCodeShortByte(final byte flag, final short slot, final byte flag2) {
        // The layout is byte, short, byte under code -105, which writeThree also passes to begin.
        alneno.StaticGuards.begin(this, (byte) -105);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
        } catch (final Exception ignored) {
           // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeAltShort(final short slot) {
        // One short under code 7.
        alneno.StaticGuards.begin(this, (byte) 7);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeAltShortBytes(final short identifier, final byte flag, final byte flag2) {
        // One short then two bytes in argument order under code -32.
        alneno.StaticGuards.begin(this, (byte) -32);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), identifier);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag2);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeDeleteCode(final byte typeByte) {
        // One byte under code 51.
        alneno.StaticGuards.begin(this, (byte) 51);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeDeleteString(final byte typeByte, final String username) {
        // One byte then one string under code 69.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), username);
        } catch (final Exception ignored) {
        }

        ObjectAccessors.end(this);
    }

    public final void writeDeleteShort(final byte typeByte, final short slot) {
        // The leading body byte is the constant 0, followed by slot, under code -103, so typeByte
        // is not written.
        alneno.StaticGuards.begin(this, (byte) -103);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 0);
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeDeleteShortValue(final short value) {
       // One short under code -51.
       alneno.StaticGuards.begin(this, (byte) -51);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeEndCode(final byte flag) {
        // One byte under code 56.
        alneno.StaticGuards.begin(this, (byte) 56);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), flag);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeEndString(final byte name, final String command) {
        // The constant 14 leads the body and command follows, under code 69, and name is not
        // written.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 14);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void writeEndShort(final short typeByte) {
       // The short parameter named typeByte is the whole body, under code 32.
       alneno.StaticGuards.begin(this, (byte) 32);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), typeByte);
        } catch (final Exception ignored) {

        }
        ObjectAccessors.end(this);
    }

    public final void logCode(final byte idx) {
        // The body is the element at idx of Draw.getNames(), under code -28. An idx outside that
        // array throws inside the try and leaves an empty message closed by end.
        alneno.StaticGuards.begin(this, (byte) -28);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), Draw.getNames()[idx]);
            // builds a text from the code; the result is not used
            final StringBuffer buffer =
                    new StringBuffer(GuardedAccessors.readString(loadCodeTable(), 50, 10, 2244));
            Draw.finish(Draw.append(buffer, idx));
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
        // When the item list holds exactly five entries, setFirst is called on it with 0 before
        // the new entry is appended.
        if (EntryUtil.size(alneno.StaticGuards.getItems()) == 5) {
            GuardedAccessors.setFirst(alneno.StaticGuards.getItems(), 0);
        }
        // Outside compact mode and in text mode, the appended entry comes from
        // FieldAccessors.getLabels()[idx]; otherwise it comes from Draw.getNames()[idx]. These
        // lookups are outside the try, so an out-of-range idx reaches the caller after the message
        // was ended.
        if (!EntryUtil.isCompact() && EntryUtil.isTextMode()) {
            GuardedAccessors.appendEntry(alneno.StaticGuards.getItems(),
                    Draw.finish(
                            EntryUtil.append(new StringBuffer(), alneno.FieldAccessors.getLabels()[idx])));
        } else {
            GuardedAccessors.appendEntry(alneno.StaticGuards.getItems(),
                    Draw.finish(
                            Draw.append(new StringBuffer(), Draw.getNames()[idx])));
        }
        // HistoryState.text is reset to empty and then reassigned on each pass from
        // getHistoryText() followed by item i. With an empty list it stays empty.
        HistoryState.text = EntryUtil.emptyText();
        int i = 0;
        for (; i < EntryUtil.size(alneno.StaticGuards.getItems()); i++) {
            HistoryState.text = Draw.finish(
                    ObjectAccessors.buildText(new StringBuffer(EntryUtil.convert(
                                    alneno.StaticGuards.getHistoryText()))
                            , EntryUtil.get(alneno.StaticGuards.getItems(), i)));
        }
    }

    public final void writeTagString(final byte markerValue, final String content) {
        // The constant 18 leads the body and content follows, under code 69, and markerValue is
        // not written.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 18);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), content);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeTagShort(final short value) {
        // One short under code 28.
        alneno.StaticGuards.begin(this, (byte) 28);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), value);
        } catch (final Exception exception) {
        }

        ObjectAccessors.end(this);
    }

    public final void flushCode(final byte value) {
        // Begins and ends a message under the caller's code with no body fields in between.
        alneno.StaticGuards.begin(this, value);
        ObjectAccessors.end(this);
    }

    public final void writeCodeAlt(final byte value, final String type) {
        // One byte then one string under code 69.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), value);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), type);
        } catch (Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeShortAlt(final short flags) {
        // One short under code -106.
        alneno.StaticGuards.begin(this, (byte) -106);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), flags);
        } catch (Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeMinusOne(final byte typeByte) {
        // The only body byte is the constant -1, under code -97, so typeByte is not written.
        alneno.StaticGuards.begin(this, (byte) -97);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), -1);
        } catch (Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeZeroString(final byte name, final String command) {
        // The constant 0 then command under code -101, and name is not written.
        alneno.StaticGuards.begin(this, (byte) -101);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 0);
            Draw.writeString(alneno.GuardedAccessors.openOutput(getStream(this)), command);
        } catch (final Exception ignored) {
        }
        ObjectAccessors.end(this);
    }

    public final void writeSkipShort(final short slot) {
        // One short under code -107.
        alneno.StaticGuards.begin(this, (byte) -107);
        try {
            FieldAccessors.writeShort(alneno.GuardedAccessors.openOutput(getStream(this)), slot);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeEight(final byte typeByte) {
        // The only body byte is the constant 8, under code 69.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 8);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeTwentyOne(final byte name) {
        // The only body byte is the constant 21, under code 69, and name is not written.
        alneno.StaticGuards.begin(this, (byte) 69);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 21);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeKindByte(final byte ordinal) {
        // One byte under code 37.
        alneno.StaticGuards.begin(this, (byte) 37);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), ordinal);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeLevelByte(final byte ordinal) {
        // One byte under code -98, the same layout as writeKindByte under 37.
        alneno.StaticGuards.begin(this, (byte) -98);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), ordinal);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

    public final void writeThree(final byte name) {
        // The only body byte is the constant 3, under code -105, the code writeAltCodeShortByte
        // also uses.
        alneno.StaticGuards.begin(this, (byte) -105);
        try {
            GuardedAccessors.writeByte(alneno.GuardedAccessors.openOutput(getStream(this)), 3);
        } catch (final Exception ignored) {
          // ignore
        }
        ObjectAccessors.end(this);
    }

}
