/*
 * Parses a binary sprite description into cell rectangles, frames of positioned parts and a step
 * sequence, then steps through that sequence over time and draws the current or a chosen frame's
 * parts as clipped image regions. The bytes come from a constructor argument or, when none are
 * given, from a cache entry keyed by the decimal text of the id. A missing entry is created with a
 * seconds stamp, so evictStaleEntries can drop it once it is more than sixty whole seconds old.
 * Every draw method and update first pass canDraw, which hands the instance to
 * ByteReader.loadSprite while the ready flag is unset. Each part's image is fetched on every draw
 * through GuardedAccessors.lookup with the id and a level index, and parts whose image is absent
 * are skipped.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;
import alneno.StaticGuards;
import alneno.SharedAccessors;
import alneno.FieldAccessors;
import alneno.FrameAccessors;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

/**
 * Instances are built from an id, optionally with the encoded bytes. Most static accessors below
 * take the instance as a plain Object and cast it, so passing anything but a SpriteAnimation
 * throws ClassCastException; getFrameWidth and getFrameHeight cast to Image instead.
 */
public final class SpriteAnimation {
    /**
     * Created by _cinitclone and set to null by _clears. The cache reads and writes in this class
     * go through ObjectAccessors.getCache() rather than through this field.
     */
    public static PropertyBag cache;
    /**
     * Seventeen values passed through getShortTable to FieldAccessors.lookupText, together with 0,
     * 17 and 413, when update fails; the 17 matches the table length.
     */
    private static final short[] shortTable = { 497, 498, 500, 445, 488, 493, 505, 508, 489, 504, 445, 496, 504, 445, 505, 508, 484 };
    /**
     * loadFromBytes appends one FrameGroup per frame in stream order, so a frame's position here
     * is the frame index that data, currentFrame and the draw methods' frameIndex refer to.
     * Nothing here clears the list, so a second load adds its frames after the first set.
     */
    public ObjectList frameList;
    /**
     * update sets this to true once a looping sprite's duration time has passed; nothing in this
     * class sets it back to false.
     */
    public boolean dirty;
    public long time;
    /**
     * Cast to short for image lookups and written as decimal text for cache keys, so id 42 uses
     * key "42". It must be set before loadFromBytes runs.
     */
    int id;
    public int index;
    /**
     * Source rectangles, each built from five shorts. A part's shapeIndex selects its entry, so
     * every shape index in the stream must stay below the cell count read first.
     */
    private Bounds2[] cells;
    /**
     * Four slots that each start as a one-byte array, so no slot is null. loadFromBytes replaces
     * slots 0, 1 and 3 and leaves slot 2 as the placeholder.
     */
    private byte[][] buffers;
    /**
     * Step sequence: entry k is the frame index shown at step k, stored as the low eight bits of a
     * short read from the stream.
     */
    private byte[] data;
    /**
     * Index into frameList, copied from data by update. It starts at 0 and stays there until
     * update reaches step 1.
     */
    private byte currentFrame;
    /**
     * Position in data, advanced by one on each update. As a byte it runs from -128 to 127 and
     * wraps on overflow.
     */
    private byte step;
    /**
     * Added to every part's destination x after baseX; only the byte-array constructors set it.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Compared with 1, 2 and 17 by isTypeOne, isTypeTwo and isTypeSeventeen; only the six-argument
     * constructor sets it.
     */
    private byte mode;
    /**
     * True only when the six-argument constructor built the instance; it turns on the duration
     * check in update.
     */
    private boolean looping;
    /**
     * Set only at the end of a complete parse. While it is false, canDraw calls
     * ByteReader.loadSprite and returns false.
     */
    private boolean ready;
    /**
     * Pause in seconds that update waits past the end of data before restarting. It starts at 0
     * and is redrawn from GuardedAccessors.nextRandom(1, 8) at each restart.
     */
    private byte repeat;
    /**
     * Value of SharedAccessors.now() at the last restart; starts at 0.
     */
    private long lastTime;
    /**
     * A deadline compared directly with SharedAccessors.now() in update, so it must use the same
     * units and time base as now() rather than being a length.
     */
    private long duration;
    /**
     * Builds an empty animation: no cells or data are read and ready stays false, so the first
     * canDraw hands the instance to ByteReader.loadSprite.
     */
    public SpriteAnimation(final int id) {
        this.frameList = new ObjectList();
        // Non-null one-byte placeholders keep all four slots usable through getBuffers both before
        // and after loading.
        this.buffers = new byte[][] { new byte[1], new byte[1], new byte[1], new byte[1] };
        this.id = 0;
        this.index = 112;
        this.id = id;
    }
    /**
     * id and the offsets are stored before parsing, because loadFromBytes reads id to build the
     * cache key when byteArray is null or empty.
     */
    public SpriteAnimation(final byte[] byteArray, final short id, final int offsetX, final int offsetY) {
        this.frameList = new ObjectList();
        this.buffers = new byte[][] { new byte[1], new byte[1], new byte[1], new byte[1] };
        this.id = 0;
        this.index = 112;
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Runs last so the id used by the cache fallback and the offsets are already in place.
        this.loadFromBytes(byteArray);
    }
    /**
     * Same as the four-argument constructor, but it also sets mode and duration and turns on
     * looping, so update can raise dirty once duration passes.
     */
    public SpriteAnimation(final byte[] byteArray, final short id, final int offsetX, final int offsetY, final long duration, final byte mode) {
        this.frameList = new ObjectList();
        this.buffers = new byte[][] { new byte[1], new byte[1], new byte[1], new byte[1] };
        this.id = 0;
        this.index = 112;
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.mode = mode;
        this.duration = duration;
        this.looping = true;
        // Parsing follows the assignment of looping and duration; of these fields, parsing reads
        // only id.
        this.loadFromBytes(byteArray);
    }
    /**
     * Replaces the shared cache field with a new empty PropertyBag. _clears sets the field back to
     * null, so any code reading the field directly must run between these two calls.
     */
    public static void _cinitclone() {
        SpriteAnimation.cache = new PropertyBag();
    }
    public static void _clears() {
        SpriteAnimation.cache = null;
    }
    /**
     * Walks every key of the cache from ObjectAccessors.getCache() and removes entries whose age
     * in whole seconds, computed from their createdSeconds stamp, is over 60.
     */
    public static void evictStaleEntries() {
        final Enumeration enumeration = SharedAccessors.keys(StaticGuards.getKeys(ObjectAccessors.getCache()));
        while (SharedAccessors.hasMore(enumeration)) {
            final String s = (String)SharedAccessors.nextKey(enumeration);
            // loadFromBytes stores CacheEntry values under decimal id text. The cast here requires
            // every value in this cache to be a CacheEntry.
            final CacheEntry entry = (CacheEntry)Draw.get(ObjectAccessors.getCache(), s);
            // entries older than a minute are dropped
            if ((FieldAccessors.currentTime() - Draw.createdSecondsOf(entry) * 1000L) / 1000L > 60L) {
                // Age example: createdSeconds 900 and a current time of 1,000,000 give (1,000,000
                // − 900,000) / 1000 = 100, which is over 60, so the entry is removed. At 60,999 of
                // age, integer division yields 60 and the entry stays.
                SharedAccessors.remove(ObjectAccessors.getCache(), s);
            }
        }
    }
    /**
     * Returns true when the instance is already ready. Otherwise it asks ByteReader.loadSprite to
     * supply data and returns false for this call whatever that call does, so drawing resumes on a
     * later call once ready is set.
     */
    private boolean ensureLoaded() {
        boolean b = true;
        if (!isReady(this)) {
            ByteReader.loadSprite(this, null);
            b = false;
        }
        return b;
    }
    /**
     * Pattern shared by the static accessors below: the cast requires a SpriteAnimation, and the
     * field is returned only when the named guard call passes its test, else the type's default.
     * Here a negative Accessors.guard() makes the sprite look unloaded.
     */
    public static boolean isReady(final Object o) {
        return Accessors.guard() >= 0 && ((SpriteAnimation)o).ready;
    }
    /**
     * Returns 0 when Accessors.guard() is negative, which places parts at their stored y without
     * the offset.
     */
    public static int getOffsetY(final Object o) {
        return (Accessors.guard() >= 0) ? ((SpriteAnimation)o).offsetY : 0;
    }
    /**
     * Needs Draw.guard() strictly above 0. Because && short-circuits, a failing guard skips
     * ensureLoaded and never triggers a load.
     */
    public static boolean canDraw(final Object o) {
        return Draw.guard() > 0 && ((SpriteAnimation)o).ensureLoaded();
    }
    /**
     * A null result makes each draw method's cell lookup throw inside its try, so that frame is
     * logged and left undrawn.
     */
    public static Bounds2[] getCells(final Object o) {
        return (Draw.guard() >= 0) ? ((SpriteAnimation)o).cells : null;
    }
    /**
     * Uses FieldAccessors.guard(); a negative value turns off the duration check in update.
     */
    public static boolean isLooping(final Object o) {
        return FieldAccessors.guard() >= 0 && ((SpriteAnimation)o).looping;
    }
    /**
     * Paired with getRepeat in update. While it is 0 and repeat is 0, any positive now() passes
     * the restart test at once.
     */
    public static long getLastTime(final Object o) {
        return (Accessors.guard() >= 0) ? ((SpriteAnimation)o).lastTime : 0L;
    }
    /**
     * Reads step when EntryUtil.guard() is 0 or below, the opposite sign test from most accessors
     * here.
     */
    public static byte getStep(final Object o) {
        byte b = 0;
        if (EntryUtil.guard() <= 0) {
            b = ((SpriteAnimation)o).step;
        }
        return b;
    }
    /**
     * Takes an Image, not a SpriteAnimation, and delegates to ImageAsset.frameHeight. A positive
     * ByteReader.guard() yields 0.
     */
    public static int getFrameHeight(final Object o) {
        int frameHeight = 0;
        if (ByteReader.guard() <= 0) {
            frameHeight = ImageAsset.frameHeight((Image)o);
        }
        return frameHeight;
    }
    /**
     * Backs the three isType methods; when FieldAccessors.guard() is negative it returns 0, so all
     * three return false.
     */
    public static byte getMode(final Object o) {
        return (FieldAccessors.guard() >= 0) ? ((SpriteAnimation)o).mode : 0;
    }
    /**
     * Returns the array itself, so writes through the result change this instance's buffers, which
     * loadFromBytes relies on.
     */
    public static byte[][] getBuffers(final Object o) {
        return (Accessors.guard() >= 0) ? ((SpriteAnimation)o).buffers : null;
    }
    /**
     * Requires FieldAccessors.guard() strictly above 0. A null result makes update throw, and its
     * catch logs the exception.
     */
    public static byte[] getData(final Object o) {
        return (FieldAccessors.guard() > 0) ? ((SpriteAnimation)o).data : null;
    }
    /**
     * Seconds of pause. update multiplies the value by 1000, so a repeat of 3 waits until more
     * than 3000 time units have passed since lastTime.
     */
    public static byte getRepeat(final Object o) {
        byte b = 0;
        if (Accessors.guard() > 0) {
            b = ((SpriteAnimation)o).repeat;
        }
        return b;
    }
    /**
     * Needs StaticGuards.guard() above 0; otherwise frame 0 is reported and drawn.
     */
    public static byte getCurrentFrame(final Object o) {
        byte currentFrame = 0;
        if (StaticGuards.guard() > 0) {
            currentFrame = ((SpriteAnimation)o).currentFrame;
        }
        return currentFrame;
    }
    /**
     * Takes an Image and returns ImageAsset.frameWidth only when EntryUtil.guard() is strictly
     * negative; in every other case it returns 0.
     */
    public static int getFrameWidth(final Object o) {
        return (EntryUtil.guard() < 0) ? ImageAsset.frameWidth((Image)o) : 0;
    }
    /**
     * Returns the shared table itself, not a copy, when Accessors.guard() is above 0; otherwise
     * null is passed on to lookupText.
     */
    public static short[] getShortTable() {
        return (Accessors.guard() > 0) ? SpriteAnimation.shortTable : null;
    }
    /**
     * When the guard fails, the id reads as 0, so lookups and cache keys then use 0.
     */
    public static int getId(final Object o) {
        return (StaticGuards.guard() > 0) ? ((SpriteAnimation)o).id : 0;
    }
    /**
     * Needs Draw.guard() above 0. A 0 result turns the update test into 0 − now() < 0, which marks
     * a looping sprite dirty whenever now() is positive.
     */
    public static long getDuration(final Object o) {
        return (Draw.guard() > 0) ? ((SpriteAnimation)o).duration : 0L;
    }
    /**
     * Read only when ByteReader.guard() is 0 or below, the same test as getFrameHeight.
     */
    public static int getOffsetX(final Object o) {
        int offsetX = 0;
        if (ByteReader.guard() <= 0) {
            offsetX = ((SpriteAnimation)o).offsetX;
        }
        return offsetX;
    }
    /**
     * Draws the frame that update selected in currentFrame, using the parts from
     * FrameAccessors.itemsOf, with no mirroring. For each part it picks the cell by shapeIndex,
     * fetches the sprite's image, clips the cell rectangle to the image's frame size, and draws
     * that region at the part's position plus baseX, baseY and the sprite offsets.
     */
    public final void drawCurrentFrame(final TileRenderer tileRenderer, final int baseX, final int baseY) {
        // Frame indices at or past the frame count draw nothing, which also covers a description
        // that loaded with zero frames.
        if (canDraw(this) && getCurrentFrame(this) < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), getCurrentFrame(this));
            // An exception from any part ends the whole frame at that part. Parts already drawn
            // stay drawn, and the error goes to ObjectAccessors.logError.
            try {
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    // A shapeIndex outside the cell array throws here and ends this frame through
                    // the catch.
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    // The key is the same for every part, so a missing image skips every part of
                    // the frame.
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    // A lookup result that holds no image value is skipped the same way as a
                    // missing one.
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    // x and y come from the part record, while bounds2 supplies the source
                    // rectangle inside the image.
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    // The frame size comes from the image after GuardedAccessors.toImage; the clip
                    // steps below keep the source rectangle inside it.
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    // Clip example: frame width 64, srcX 48 and width 32 keep clipX at 48, then 48
                    // + 32 = 80 > 64 cuts clipWidth to 16. With srcX 70 the start resets to 0 and
                    // the full 32 fit.
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    // The test is strictly greater than, so a srcY equal to the frame height is
                    // kept and gives clipHeight 0 below.
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    int transform = 0;
                    // Parts whose type is 1 get transform code 2; every other part draws with code
                    // 0.
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // Destination example: part x 10, baseX 100 and offsetX 5 give 115; part y −4,
                    // baseY 50 and offsetY 0 give 46. The last argument is always 0.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, x + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same per-part steps as drawCurrentFrame, but for an explicit frameIndex and with the parts
     * from SharedAccessors.getItems. Orientations 2 and 6 mirror each part horizontally around
     * baseX + offsetX; every other orientation draws parts unchanged.
     */
    public final void drawFrame(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // The draw methods differ in whether they take a frame's parts from
                // SharedAccessors.getItems or from FrameAccessors.itemsOf.
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    // srcX 64 on a 64-wide frame is not reset, because the test is strictly
                    // greater than, and it gives clipWidth 64 − 64 = 0.
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    // Height example: frame height 32, srcY 24 and height 16 give 24 + 16 = 40 >
                    // 32, so clipHeight becomes 8.
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // Mirror example: x 10 and clipWidth 16 give drawX −26, so a part covering
                        // 10..26 right of the anchor covers −26..−10 left of it. The transform
                        // swaps between 0 and 2 so the region itself is reversed too.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // The mirrored drawX already includes the part's x, so only baseX and offsetX
                    // are added.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Parses the sprite description and marks the instance ready. With null or empty input it
     * looks up the cache entry under the id's decimal text: stored data there is parsed, and if no
     * entry exists one is created and stamped and nothing is parsed. Read order: cell count byte,
     * five shorts per cell, frame count short, then per frame a part count byte and, per part, two
     * shorts and three bytes. After that come the sequence length short and that many shorts, one
     * skipped byte, and three length-prefixed byte buffers.
     */
    public final void loadFromBytes(final byte[] respBytes) {
        byte[] slice = respBytes;
        if (respBytes == null || respBytes.length == 0) {
            // no bytes given: fall back to the cached entry for this id
            try {
                final CacheEntry entry = (CacheEntry)Draw.get(ObjectAccessors.getCache(), Draw.toText(Draw.append(new StringBuffer(), getId(this))));
                // slice restarts as the original null or empty array, so only a stored non-null
                // data array replaces it.
                slice = respBytes;
                if (entry != null && Accessors.getCacheData(entry) != null) {
                    slice = Accessors.getCacheData(entry);
                }
                if (entry == null) {
                    // A new entry has no data, so the parse below is skipped and ready stays
                    // false; GuardedAccessors.removeEntry is called with the same id and level
                    // index used for image lookups.
                    final CacheEntry newEntry = new CacheEntry();
                    SharedAccessors.put(ObjectAccessors.getCache(), Draw.toText(Draw.append(new StringBuffer(), getId(this))), newEntry);
                    GuardedAccessors.removeEntry((short)getId(this), FieldAccessors.getLevelIndex(this));
                    // Stored in seconds because evictStaleEntries multiplies it by 1000: a now()
                    // of 125,400 stores 125.
                    newEntry.createdSeconds = (int)(SharedAccessors.now() / 1000L);
                }
            }
            catch (Exception ex) {
                // Returning here skips parsing, so ready keeps its previous value.
                ObjectAccessors.logError(ex);
                return;
            }
        }
        try {
            // Null or empty input with no cached data falls through and changes nothing.
            if (slice != null && slice.length > 0) {
                final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(slice));
                // Read as a signed byte: a negative count makes the array allocation throw, which
                // is logged and leaves ready false, and counts above 127 cannot be expressed.
                final byte cellCount = ByteReader.readByte(dataInputStream);
                this.cells = new Bounds2[cellCount];
                for (int i = 0; i < cellCount; ++i) {
                    // Java evaluates arguments left to right, so the five readShort calls fill the
                    // Bounds2 constructor in stream order.
                    getCells(this)[i] = new Bounds2(Accessors.readShort(dataInputStream), Accessors.readShort(dataInputStream), Accessors.readShort(dataInputStream), Accessors.readShort(dataInputStream), Accessors.readShort(dataInputStream));
                }
                // Each frame becomes a FrameGroup of two lists: parts with side 0 go in the first
                // and all other parts in the second.
                final short frameCount = FieldAccessors.readShort(dataInputStream);
                for (int j = 0; j < frameCount; ++j) {
                    final byte partCount = ByteReader.readByte(dataInputStream);
                    final ObjectList list = new ObjectList();
                    final ObjectList list2 = new ObjectList();
                    for (int k = 0; k < partCount; ++k) {
                        // Arguments are evaluated left to right, so two shorts and then one byte
                        // are consumed before width and height.
                        final TileFlags tileFlags = new TileFlags(FieldAccessors.readShort(dataInputStream), FieldAccessors.readShort(dataInputStream), ByteReader.readByte(dataInputStream));
                        tileFlags.width = ByteReader.readByte(dataInputStream);
                        tileFlags.height = ByteReader.readByte(dataInputStream);
                        if (Accessors.getSide(tileFlags) == 0) {
                            GuardedAccessors.add(list, tileFlags);
                        }
                        else {
                            GuardedAccessors.add(list2, tileFlags);
                        }
                    }
                    // Frames are appended after whatever frameList already holds.
                    GuardedAccessors.add(ObjectAccessors.getFrameList(this), new FrameGroup(list, list2));
                }
                // Cast to short, so a negative length makes the allocation below throw and is
                // logged.
                final short sequenceLength = (short)Accessors.readShort(dataInputStream);
                this.data = new byte[sequenceLength];
                for (int k = 0; k < sequenceLength; ++k) {
                    // Each entry consumes a full short but keeps only its low byte: 300 becomes
                    // 44, and 200 becomes −56.
                    getData(this)[k] = (byte)FieldAccessors.readShort(dataInputStream);
                }
                // one byte is skipped, the third buffer is never read
                ByteReader.readByte(dataInputStream);
                // Buffer 0's length, then its bytes. Buffers 1 and 3 follow with the same
                // length-then-bytes layout, and each length is a signed byte.
                final byte length0 = ByteReader.readByte(dataInputStream);
                getBuffers(this)[0] = new byte[length0];
                for (int l = 0; l < length0; ++l) {
                    getBuffers(this)[0][l] = ByteReader.readByte(dataInputStream);
                }
                final byte length1 = ByteReader.readByte(dataInputStream);
                getBuffers(this)[1] = new byte[length1];
                for (int m = 0; m < length1; ++m) {
                    getBuffers(this)[1][m] = ByteReader.readByte(dataInputStream);
                }
                final byte length3 = ByteReader.readByte(dataInputStream);
                getBuffers(this)[3] = new byte[length3];
                for (int m = 0; m < length3; ++m) {
                    getBuffers(this)[3][m] = ByteReader.readByte(dataInputStream);
                }
                // Reached only if every read succeeded. An exception earlier leaves ready false
                // but keeps the cells, frames and data already assigned.
                this.ready = true;
            }
        }
        catch (Exception ex) {
            ObjectAccessors.logError(ex);
        }
    }
    /**
     * True when mode is 1; false whenever FieldAccessors.guard() is negative, because mode then
     * reads as 0.
     */
    public final boolean isTypeOne() {
        return getMode(this) == 1;
    }
    /**
     * Draws the current frame like drawCurrentFrame, but takes the parts from
     * SharedAccessors.getItems. It has no orientation parameter and never mirrors.
     */
    public final void drawCurrentFrameMirrored(final TileRenderer tileRenderer, final int baseX, final int baseY) {
        if (canDraw(this) && getCurrentFrame(this) < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), getCurrentFrame(this));
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    // The image is fetched again after the null checks, so it is the same value
                    // that was tested above.
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, x + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same steps and output as drawFrame: the parts come from SharedAccessors.getItems and are
     * mirrored for orientations 2 and 6.
     */
    public final void drawFrameMirrored(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    // After the reset clipX never exceeds frameWidth, so for a non-negative width,
                    // clipWidth here is at least 0.
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * True when mode is 2.
     */
    public final boolean isTypeTwo() {
        return getMode(this) == 2;
    }
    /**
     * Same steps as drawFrame: parts from getItems, clipped to the image frame and mirrored for
     * orientations 2 and 6, while other orientations draw parts unchanged.
     */
    public final void drawFrameRotated(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        // A type-1 part (code 2) draws with code 0 when mirrored, and any other
                        // part draws with code 2.
                        transform = (transform == 2) ? 0 : 2;
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * True when mode is 17.
     */
    public final boolean isTypeSeventeen() {
        return getMode(this) == 17;
    }
    /**
     * One animation tick. It marks dirty once a looping sprite's deadline has passed, advances
     * step, restarts after the end of data only when the random pause since lastTime has elapsed,
     * and copies data[step] into currentFrame for steps 1 to length − 1. Step 0 is never shown:
     * after a restart the previous frame stays until the next tick sets step 1.
     */
    public final void update() {
        try {
            if (canDraw(this)) {
                // Example: duration 5000 and now() 5001 give −1 < 0, so dirty is set, and it stays
                // set on later ticks.
                if (isLooping(this) && getDuration(this) - SharedAccessors.now() < 0L) {
                    this.dirty = true;
                }
                // Incremented before the end test, so on the first tick step goes from 0 to 1.
                this.step = (byte)(getStep(this) + 1);
                // past the last step: restart only after the random pause has elapsed
                if (getStep(this) > getData(this).length - 1 && SharedAccessors.now() - getLastTime(this) > getRepeat(this) * 1000) {
                    // Trace with data of length 4: ticks set step to 1, 2 and 3 and show
                    // data[1..3]; at step 4 the test passes only once now() − lastTime exceeds
                    // repeat × 1000. The first time, repeat and lastTime are 0, so it passes at
                    // once for any positive now(). While waiting, step keeps rising; past 127 it
                    // wraps to −128 and counts back up, so steps 1..3 play again on that path.
                    this.step = 0;
                    this.lastTime = SharedAccessors.now();
                    this.repeat = (byte)GuardedAccessors.nextRandom(1, 8);
                }
                // The range test keeps the index inside data, so negative steps after a byte wrap
                // and steps past the end leave currentFrame unchanged.
                if (getStep(this) > 0 && getStep(this) < getData(this).length) {
                    this.currentFrame = getData(this)[getStep(this)];
                }
            }
        }
        catch (Exception ex) {
            // Logs a text built from the short table before logging the exception itself; when the
            // table accessor returns null, that null is what lookupText receives.
            Accessors.log(FieldAccessors.lookupText(getShortTable(), 0, 17, 413));
            ObjectAccessors.logError(ex);
        }
    }
    /**
     * Same steps as drawFrame, including mirroring for orientations 2 and 6.
     */
    public final void drawFrameFlipped(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // drawX can be negative before baseX and offsetX are added, e.g. −26 + 100
                        // + 0 = 74.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same steps as drawFrame.
     */
    public final void drawFrameTransposed(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        // Width example: frame width 40, srcX 30 and width 20 give 30 + 20 = 50 >
                        // 40, so only 10 columns are drawn.
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Draws frameIndex with the parts from SharedAccessors.getItems at their stored positions.
     * orientation is accepted but not read, so parts are never mirrored here.
     */
    public final void drawFrameShifted(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // Same sum as x + baseX + offsetX written in another order, so the int result
                    // is the same.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, offsetX + (x + baseX), getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same steps as drawFrame.
     */
    public final void drawFrameReversed(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                final ObjectList items = SharedAccessors.getItems(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        // Height example: frame height 16, srcY 20 and height 8 first reset clipY
                        // to 0, and 0 + 8 fits, so all 8 rows are drawn from the top.
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same drawing rule as drawFrame, but the parts come from FrameAccessors.itemsOf.
     */
    public final void drawFrameSpun(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // An empty item list draws nothing and raises no error.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    // Example: srcX 64 and width 8 on a 64-wide frame keep clipX at 64 and give
                    // clipWidth 0.
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    // Height example: frame height 32, srcY 24 and height 16 give 24 + 16 = 40 >
                    // 32, so clipHeight becomes 8.
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        // A type-1 part (code 2) draws with code 0 when mirrored, and any other
                        // part draws with code 2.
                        transform = (transform == 2) ? 0 : 2;
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same as drawFrameSpun: parts come from FrameAccessors.itemsOf, and orientations 2 and 6 mirror
     * them.
     */
    public final void drawFrameTiled(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // The frame was already bounds-checked against the frame count, so only the part
                // loop can fail from here on, and a failure is logged by the catch.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // Example: x 0 and clipWidth 12 give drawX −12, so the part ends exactly
                        // at the anchor instead of starting there.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // y is never mirrored; only the horizontal position changes with orientation.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same as drawFrameSpun: parts come from FrameAccessors.itemsOf, and orientations 2 and 6 mirror
     * them.
     */
    public final void drawFrameTiledMirrored(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // Parts are drawn in list order, so a later part covers an earlier one where they
                // overlap.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // For orientation 2 or 6 with x −5 and clipWidth 10, drawX becomes −5, so
                        // the part moves from −5..5 to −5..5: a part centred on the anchor keeps
                        // its place and only its transform flips.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same as drawFrameSpun: parts come from FrameAccessors.itemsOf, and orientations 2 and 6 mirror
     * them.
     */
    public final void drawFrameSpinAlt(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // The sprite's image is looked up again for every part, with the same id and level
                // index each time.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // Example: x 20 and clipWidth 8 give drawX −28, so with baseX 60 and
                        // offsetX 2 the part lands at 34.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same as drawFrameSpun: parts come from FrameAccessors.itemsOf, and orientations 2 and 6 mirror
     * them.
     */
    public final void drawFrameWrapped(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // Parts whose shapeIndex is outside the loaded cells throw in the loop and end
                // this frame through the catch.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // The mirrored offset uses clipWidth, not the cell's full width, so a
                        // clipped part stays flush against its mirrored edge.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * orientation is not read here. Parts from FrameAccessors.itemsOf are drawn at their stored
     * positions without mirroring.
     */
    public final void drawFrameWrappedAlt(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // Parts come from itemsOf, as in drawCurrentFrame, but the frame is chosen by
                // frameIndex.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // Destination example: x 3, baseX 40 and offsetX 7 give 50, and the same sum
                    // applies for every orientation.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, offsetX + (x + baseX), getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    /**
     * Same as drawFrameSpun: parts come from FrameAccessors.itemsOf, and orientations 2 and 6 mirror
     * them.
     */
    public final void drawFrameOffset(final TileRenderer tileRenderer, final int baseX, final int baseY, final int frameIndex, final int orientation) {
        if (canDraw(this) && frameIndex < EntryUtil.size(ObjectAccessors.getFrameList(this))) {
            final FrameGroup frameGroup = (FrameGroup)EntryUtil.get(ObjectAccessors.getFrameList(this), frameIndex);
            try {
                // canDraw is checked once per call, before any part is drawn.
                final ObjectList items = FrameAccessors.itemsOf(frameGroup);
                for (int i = 0; i < EntryUtil.size(items); ++i) {
                    final TileFlags tileFlags = (TileFlags)EntryUtil.get(items, i);
                    final Bounds2 bounds2 = getCells(this)[FieldAccessors.shapeIndex(tileFlags)];
                    final CacheEntry2 lookup = GuardedAccessors.lookup((short)getId(this), FieldAccessors.getLevelIndex(this));
                    if (lookup == null) {
                        continue;
                    }
                    if (FieldAccessors.getValue(lookup) == null) {
                        continue;
                    }
                    final short x = StaticGuards.getX(tileFlags);
                    final short width = GuardedAccessors.width(bounds2);
                    final short height = ObjectAccessors.heightOf(bounds2);
                    final short srcX = ByteReader.offsetXOf(bounds2);
                    final short srcY = GuardedAccessors.offsetY(bounds2);
                    final int frameWidth = getFrameWidth(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    final int frameHeight = getFrameHeight(GuardedAccessors.toImage(FieldAccessors.getValue(lookup)));
                    short clipX = srcX;
                    if (srcX > frameWidth) {
                        clipX = 0;
                    }
                    short clipY = srcY;
                    if (srcY > frameHeight) {
                        clipY = 0;
                    }
                    int clipWidth = width;
                    if (clipX + width > frameWidth) {
                        clipWidth = frameWidth - clipX;
                    }
                    int clipHeight = height;
                    if (clipY + height > frameHeight) {
                        clipHeight = frameHeight - clipY;
                    }
                    int transform = 0;
                    if (ByteReader.typeOf(tileFlags) == 1) {
                        transform = 2;
                    }
                    int drawX = x;
                    // orientations 2 and 6 mirror the cell around the anchor
                    if (orientation == 2 || orientation == 6) {
                        transform = (transform == 2) ? 0 : 2;
                        // Example: x 4 and clipWidth 6 give drawX −10, and with baseX 0 and
                        // offsetX 0 the part spans −10..−4.
                        drawX = -(x + clipWidth);
                    }
                    final ImageAsset image = FieldAccessors.getValue(lookup);
                    final int offsetX = getOffsetX(this);
                    final short y = FieldAccessors.tileFlagY(tileFlags);
                    // The y position uses the stored part y plus baseY and offsetY, whatever the
                    // orientation.
                    SharedAccessors.drawRegion(tileRenderer, image, clipX, clipY, clipWidth, clipHeight, transform, drawX + baseX + offsetX, getOffsetY(this) + (y + baseY), 0);
                }
            }
            catch (Exception ex) {
                ObjectAccessors.logError(ex);
            }
        }
    }
    static {
        // Runs once when the class loads: StaticGuards.initialize(1) first, then
        // GuardedAccessors.initSpriteAnimationStatics().
        StaticGuards.initialize(1);
        GuardedAccessors.initSpriteAnimationStatics();
    }
}
