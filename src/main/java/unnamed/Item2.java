/*
 * Models one item, the class-wide registries of items and products, and the drawing of an item
 * into a grid cell. initStatics (or ensureInitialized) builds the shared lists, property bags and
 * level-code array, clearStatics drops them again, and the static block prepares StaticGuards and
 * Accessors when the class loads. An item gets its data from an init overload or from loadProduct,
 * which copies it from a template once that template has a name. setText, rebuildLabels or
 * rebuildEntries then turn the data into text lines, each with its own colour entry, plus optional
 * hint lines. The three draw methods paint the grade background, the icon or a loading animation
 * and the stack count, and for type-3 items they also start the once-a-minute refresh of the first
 * hint line.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.SharedAccessors;
import alneno.FieldAccessors;

/**
 * The methods assign their own fields directly but read values back through static helpers called
 * with this, such as Draw.linesOf(this) right after assigning lines, or
 * GuardedAccessors.wrapWidthOf(this) after setting wrapWidth.
 */
public class Item2
{
    /**
     * Both init overloads copy their lastUpdateTime argument here.
     */
    public long timestamp;

    /**
     * Default text width. setText replaces it with 86, with the text area width minus 5, or with
     * 120. rebuildLabels and rebuildEntries only ever raise it, to 10 plus the widest line.
     */
    public int wrapWidth = 60;

    /**
     * The init overloads set this from their price argument; loadProduct sets it from the
     * template's level.
     */
    public int level;

    /**
     * Both init overloads set this to 7.
     */
    public int type;

    public short shortcode;

    /**
     * Built by initStatics as {0, 1, 2, 1}. The draw methods use it to map the animation counter
     * slot to a frame row, so the three 18 px frames of a sprite play 0, 1, 2, 1 and then repeat.
     */
    private static byte[] levelCodes;

    public int spanX;

    /**
     * updateStatusText sets this once per elapsed minute to one less than the value
     * GuardedAccessors.remainingOf reports.
     */
    public int remaining;

    /**
     * The first init overload fills this from ratingStatus, the second from slotMachineStatus.
     */
    public byte flagsA = (byte)0;

    /**
     * The first init overload fills this from isSlotMachineOpen, the second from its quality
     * parameter.
     */
    public byte flagsB = (byte)0;

    public byte flagsC = (byte)0;

    /**
     * Both init overloads copy their status argument here.
     */
    public byte quality;

    public byte flags_d = (byte)0;

    /**
     * Both init overloads set this to 2 as their last step, after applyNote has run.
     */
    public byte state = (byte)0;

    /**
     * Each minute refresh moves this forward by exactly 60000 ms from the previous update time,
     * not to the current time.
     */
    public long lastUpdateTime = 0L;

    public byte flags_e = (byte)0;

    public int anchor = -1;

    public long cooldownEnd = -1L;

    public boolean ready = false;

    public String[] textCache2 = {EntryUtil.emptyString(), EntryUtil.emptyString()};

    /**
     * Built when each instance is constructed, from whatever getCodeTable returns at that moment.
     * That is null while StaticGuards.guard() is not positive.
     */
    public ObjectList menuItems = new ObjectList(Accessors.decode(getCodeTable(), 0, 25, 1548));

    /**
     * Shared by all items; clearStatics resets it and initStatics leaves it alone.
     */
    public static TileSet tileset;

    public int counter;

    public byte flags_f;

    public int dispaySpeed;

    /**
     * Written only by setDelay.
     */
    public int scrollRate = 0;

    /**
     * The first init overload stores its id argument here; the second leaves it untouched.
     */
    public int count;

    /**
     * The init overloads set this from their name argument and loadProduct sets it from the
     * template name. rebuildEntries sets it to null when StaticGuards.labelOf finds no label.
     */
    public String label;

    public String description;

    public Item2 parentItem;

    /**
     * Animation counter for three-frame sprites. It is an index into levelCodes, and the draw
     * methods advance it modulo that array's length.
     */
    private byte slot = (byte)0;

    /**
     * Both init overloads keep their notes argument here before handing it to
     * ObjectAccessors.applyNote.
     */
    public String note;

    /**
     * Filled by loadProduct with one ItemStack per template entry, in template order, and only if
     * there are no stacks yet.
     */
    public ItemStack[] items;

    /**
     * Text lines of the item. setText fills it with wrapped description text; rebuildLabels and
     * rebuildEntries fill it with one line per shown attribute.
     */
    public String[] lines;

    /**
     * Hint lines below the main text, or null when there are none. updateStatusText and
     * updateTimedText rewrite element 0 in place.
     */
    public String[] textCache;

    /**
     * One colour value per entry of lines, at the same index. setText fills it with zeros and the
     * rebuild methods take the values from StaticGuards.attrColors.
     */
    public int[] linePtr;

    /**
     * One style value per hint line in textCache, at the same index. The code here writes 6 for
     * time lines, 2 for bonus lines, and 0 for the selected equipment slot and for the extra-value
     * line.
     */
    public int[] bufPtr;

    public static RatingRenderer ratings;

    public static PropertyBag settings;

    public static ObjectList listA;

    public static ObjectList listB;

    public static ObjectList listC;

    public static ObjectList listD;

    public static ObjectList listE;

    public static ObjectList listF;

    public static ObjectList listG;

    public static PropertyBag bagA;

    public static PropertyBag bagB;

    public static PropertyBag bagC;

    public static PropertyBag bagD;

    public static PropertyBag bagE;

    public static PropertyBag bagF;

    public static PropertyBag bagG;

    public static PropertyBag bagH;

    /**
     * Shared buffer; clearStatics resets it and initStatics leaves it alone.
     */
    public static byte[] scratch;

    /**
     * initStatics sets 49, clearStatics sets 0.
     */
    public static byte colors;

    /**
     * initStatics sets 50, clearStatics sets 0.
     */
    public static byte active;

    /**
     * initStatics sets 51, clearStatics sets 0.
     */
    public static int baseCode;

    /**
     * Shared by all items and set outside initStatics; clearStatics resets it.
     */
    public static String[] labels;

    public static byte[] tileIds;

    public static byte[] tileIdsAlt;

    /**
     * The class reaches this array only through getCodeTable, which gives it out only while
     * StaticGuards.guard() is positive. Every decode call in this class passes that result.
     */
    private static final short[] codeTable = 
    { 
        1609, 1642, 1642, 1641, 1647, 1656, 1631, 1639, 1637, 1632, 1632, 1580, 1633, 1635, 1662,
        1641, 1615, 1635, 1634, 1656, 1641, 1634, 1611, 1641, 1633, 1774, 1747, 1730, 1738, 1671,
        1777, 1730, 1732, 1774, 1737, 1745, 1730, 1747, 1736, 1749, 1758, 1783, 1739, 1734, 1758,
        1730, 1749, 1274, 1223, 1238, 1246, 1171, 1253, 1238, 1232, 1264, 1243, 1238, 1216, 1223,
        1251, 1247, 1234, 1226, 1238, 1217, 1422, 1459, 1442, 1450, 1511, 1425, 1442, 1444, 1431,
        1442, 1459, 1412, 1448, 1449, 1459, 1446, 1454, 1449, 1442, 1461, 2753, 2812, 2797, 2789,
        2728, 2782, 2797, 2795, 2763, 2788, 2793, 2790, 2753, 2790, 2814, 2797, 2812, 2791, 2810,
        2801, 1013, 968, 985, 977, 924, 1002, 985, 991, 1008, 979, 968, 968, 985, 974, 965, 1006,
        985, 971, 989, 974, 984, 729, 740, 757, 765, 688, 707, 757, 764, 764, 636, 577, 592, 600,
        533, 614, 592, 601, 601, 533, 604, 603, 533, 582, 577, 602, 583, 592, 1119, 612, 618, 984,
        2102, 3042, 2070, 3232, 1936, 2185, 1605, 1631, 2175, 2149, 2988, 586, 617, 617, 618, 620,
        635, 604, 612, 614, 611, 611, 559, 635, 618, 610, 1009, 1638, 2932, 2926, 1449, 1459, 573,
        1505, 1531, 1667, 1689, 1249, 1676 
    };

    /**
     * Both init overloads copy their slotIndex argument here.
     */
    public int variant;

    /**
     * Both init overloads copy their category argument here.
     */
    public byte tier;

    /**
     * loadProduct sets this from ObjectAccessors.cellIndexOf on the template.
     */
    public int cellIndex;

    public int cellCount;

    /**
     * Starts as EntryUtil.emptyString() for every new item.
     */
    public String caption = EntryUtil.emptyString();

    // Attribute bonus carried by the item; the text lines show it while it is positive.
    public long bonus;

    // Equipment slot names, the slot background strip (32 px rows by grade), the held marker and
    // the 16 px loading strip. The loader sets them; no class in this tree holds them yet.
    public static String[] slotNames;

    public static ImageAsset gradeFrames;

    public static ImageAsset heldMarker;

    public static ImageAsset loadingStrip;

    // Items and products looked up by find and updateStatus, the registered product ids, and the
    // item whose equipment slot is selected.
    public static ObjectList storeItems;

    public static ObjectList productIds;

    /**
     * Set by select and reset to null by clearStatics.
     */
    public static Item2 selectedItem;

    // Text put before each component amount in a product's lines, by component type.
    public static String[] componentSuffixes;

    /**
     * Builds or replaces every shared collection and constant used by the class. It does not touch
     * tileset, labels, tileIds, tileIdsAlt, scratch or selectedItem. A second call swaps in fresh,
     * empty lists and bags, so whatever the old ones held is no longer reachable through these
     * fields.
     */
    public static void initStatics()
    {
        colors = (byte)49;

        active = (byte)50;

        baseCode = 51;

        // A fresh renderer and an empty settings bag on every call.
        ratings = new RatingRenderer();

        settings = new PropertyBag();

        // Each of the seven lists starts from a decode of its own range of the code table, so
        // getCodeTable must already return the table here.
        listA = new ObjectList(FieldAccessors.decode(getCodeTable(), 25, 22, 1703));

        listB = new ObjectList(SharedAccessors.decode(getCodeTable(), 47, 19, 1203));

        listC = new ObjectList(Draw.decode(getCodeTable(), 66, 20, 1479));

        listD = new ObjectList(
                StringDecoder.decode(getCodeTable(), 86, 20, 2696));

        listE = new ObjectList(EntryUtil.decode(getCodeTable(), 106, 21, 956));

        listF = new ObjectList(SharedAccessors.decode(getCodeTable(), 127, 9, 656));

        listG = new ObjectList(FieldAccessors.decode(getCodeTable(), 136, 18, 565));

        // Eight empty bags, replaced on every call to initStatics.
        bagA = new PropertyBag();

        bagB = new PropertyBag();

        bagC = new PropertyBag();

        bagD = new PropertyBag();

        bagE = new PropertyBag();

        bagF = new PropertyBag();

        bagG = new PropertyBag();

        bagH = new PropertyBag();

        // The registries searched by find and updateStatus start empty and are filled elsewhere.
        storeItems = new ObjectList();

        productIds = new ObjectList();

        // A new byte array is zero-filled, so element 0 stays 0 and levelCodes ends up as {0, 1,
        // 2, 1}.
        byte byteArr[] = new byte[4];
        byteArr[1] = (byte)1;
        byteArr[2] = (byte)2;
        byteArr[3] = (byte)1;
        levelCodes = byteArr;

    }

    /**
     * This runs initStatics unconditionally, with no check for an earlier call. Calling it after
     * the statics are in use therefore discards the current lists and bags.
     */
    public static void ensureInitialized()
    {
        initStatics();
    }

    /**
     * Returns the shared state to its unloaded form. After this, initStatics must run again before
     * any draw method reaches an animated sprite, because those paths read getLevelCodes().length
     * and index into it.
     */
    public static void clearStatics()
    {

        // The three numeric constants go back to 0, not to the values initStatics sets.
        colors = (byte)0;

        active = (byte)0;

        baseCode = 0;

        labels = null;

        tileIds = null;

        tileIdsAlt = null;

        ratings = null;

        tileset = null;

        settings = null;
        
        listA = null;

        listB = null;

        listC = null;

        listD = null;

        listE = null;

        listF = null;

        listG = null;

        bagA = null;

        bagB = null;

        bagC = null;

        bagD = null;

        bagE = null;

        bagF = null;

        bagG = null;

        bagH = null;

        levelCodes = null;

        scratch = null;

        storeItems = null;

        productIds = null;

        selectedItem = null;

    }

    /**
     * 根据ID，商店ID找到Item2
     */
    public static Item2 find(int id, short storeId)
    {
        // Linear scan of the global item list. The first item whose short id equals storeId and
        // whose type equals id is returned, and null comes back if no item matches. The list is
        // fetched again on every pass through the loop.
        for (int i = 0; i < EntryUtil.sizeOf(SharedAccessors.itemList()); ++i)
        {
            // The cast assumes every element of the list is an Item2; any other element throws
            // ClassCastException.
            Item2 item = (Item2) EntryUtil.elementAt(SharedAccessors.itemList(), i);
            if(EntryUtil.shortIdOf(item) == storeId && Draw.typeOf(item) == id)
                return item;
        }
        return null;
    }

    /**
     * Same matching rule as the two-argument find, applied to the list the caller passes in.
     */
    public static Item2 find(int id, short storeId, ObjectList items)
    {
        for (int i = 0; i < EntryUtil.sizeOf(items); ++i)
        {
            Item2 item = (Item2) EntryUtil.elementAt(items, i);
            if(EntryUtil.shortIdOf(item) == storeId && Draw.typeOf(item) == id)
                return item;
        }
        return null;
    }

    /**
     * 获取产品物品
     */
    public static Product getProduct(int id)
    {
        // The lookup key is the id written as text. registerProduct builds its key from its price
        // in the same way, but through Draw.appendInt, so getProduct(n) looks under the key that
        // registerProduct(n) writes to only if both helpers render numbers identically.
        StringBuffer str = new StringBuffer(GuardedAccessors.intToString(id));
        Product product =
            (Product) Draw.lookup(FieldAccessors.productTable(),
                Draw.bufferToString(str));

        if(product == null)
            product = null;

        return product;
    }

    /**
     * Turns a numeric product value into display text, with the layout chosen by storeId. Store 1
     * reads the value as hundredths, store 2 as thousandths with one decimal digit, stores 3 and 6
     * append decoded text to the plain number, store 4 returns fixed text and store 7 returns an
     * empty string. Every other store id, 5 included, gives just the number.
     */
    public static String formatLabel(int storeId, int productId)
    {
        String s;
        if (storeId == 1)
        {
            // For store 1 the whole part is productId / 100; for example 1234 gives 12 and 250
            // gives 2.
            int whole = productId / 100;
            // An exact multiple of 100 shows only the whole part plus one decoded piece; for
            // example 300 becomes 3 followed by that piece.
            if (productId % 100 == 0)
            {
                StringBuffer str =
                    new StringBuffer(GuardedAccessors.intToString(whole));
                str =
                    EntryUtil.append(str, 
                        ByteReader.decode(getCodeTable(), 154, 1, 1146));
                s = Draw.bufferToString(str);
            }
            else if (productId % 10 == 0)
            {
                StringBuffer str = new StringBuffer(GuardedAccessors.intToString(whole));
                str =
                    EntryUtil.append(str, 
                        ByteReader.decode(
                            getCodeTable(),
                            155,
                            1,
                            586));
                // Tenths digit. For 250, 250 % 100 / 10 is 5, so the text is 2, a piece, 5 and
                // another piece; the zero hundredths digit is dropped.
                str = Draw.appendInt(str, productId % 100 / 10);
                str =
                    EntryUtil.append(str, 
                        SharedAccessors.decode(getCodeTable(), 156, 1, 591));
                s = Draw.bufferToString(str);
            }
            else
            {
                StringBuffer str = new StringBuffer(GuardedAccessors.intToString(whole));
                str =
                    EntryUtil.append(str, 
                        SharedAccessors.decode(
                            getCodeTable(),
                            157,
                            1,
                            1014));
                // Both decimal digits are written. For 1234 the text is 12, a piece, then 3 and 4,
                // and a closing piece.
                str = Draw.appendInt(str, productId % 100 / 10);
                str = Draw.appendInt(str, productId % 10);
                str =
                    EntryUtil.append(str, 
                        Draw.decode(getCodeTable(), 158, 1, 2067));
                s = Draw.bufferToString(str);
            }
        }
        else if (storeId == 2)
        {
            // Store 2 divides by 1000 and keeps a single following digit. For 2567, the quantity
            // is 2 and 2567 % 1000 / 100 is 5, so the final 67 never appears.
            int quantity = productId / 1000;
            StringBuffer str = new StringBuffer(GuardedAccessors.intToString(quantity));
            str =
                EntryUtil.append(str, 
                    EntryUtil.decode(getCodeTable(), 159, 1, 3022));
            str = Draw.appendInt(str, productId % 1000 / 100);
            str =
                EntryUtil.append(
                    str, 
                    ByteReader.decode(getCodeTable(), 160, 1, 2149));
            s = Draw.bufferToString(str);
        }
        else if (storeId == 3)
        {
            // Store 3 writes the whole number unscaled, followed by one decoded piece.
            StringBuffer str = new StringBuffer(GuardedAccessors.intToString(productId));
            str =
                EntryUtil.append(
                    str, 
                    StaticGuards.decode(getCodeTable(), 161, 1, 3204));
            s = Draw.bufferToString(str);
        }
        else if (storeId == 4)
        {
            // Store 4 ignores productId and returns a single decoded piece.
            s =
                StaticGuards.decode(
                    getCodeTable(),
                    162,
                    1,
                    1968);
        }
        else if (storeId == 6) 
        {
            // Store 6 writes the number, one decoded piece, and then the suffix from
            // ByteReader.unitSuffix.
            StringBuffer str = new StringBuffer(GuardedAccessors.intToString(productId));
            str =
                EntryUtil.append(str, 
                    GuardedAccessors.decode(
                        getCodeTable(),
                        163,
                        1,
                        2217));
            str =
                EntryUtil.append(str, 
                    ByteReader.unitSuffix());
            s = Draw.bufferToString(str);
        }
        else if (storeId == 7) 
        {
            // Store 7 shows no label at all.
            s = EntryUtil.emptyString();
        } else
        {
            // Fallback for all other store ids: the plain decimal number with nothing added.
            StringBuffer str = new StringBuffer();
            s = Draw.bufferToString(Draw.appendInt(str, productId));
        }
        return s;
    }

    /**
     * 注册产品
     */
    public static void registerProduct(int price)
    {
        // Each call stores a new, empty Product under the price key, so registering the same price
        // twice replaces the earlier Product in the table. The id list receives the price cast to
        // short, so for example 40000 is recorded as -25536.
        Product product = new Product();
        StringBuffer str = new StringBuffer();
        str = Draw.appendInt(str, price);
        SharedAccessors.put(FieldAccessors.productTable(),
            Draw.bufferToString(str), product);
        FieldAccessors.registerId(StaticGuards.productIds(), (short)price);
    }

    /**
     * Draws value with one digit cell each, the last digit at the lower right corner of the cell of
     * the given size centred on (x, y). Every ten cells of the digit set make one style, so style 1
     * uses cells 10 to 19.
     */
    public static void drawCount(TileSet digits, int x, int y, int value, int size, TileRenderer g, int style)
    {
        // Digits are drawn from right to left, starting at the last character. A negative value
        // also yields '-', and '-' - '0' is -3, so that character asks for cell style * 10 - 3.
        String text = String.valueOf(value);
        // For example x = 100, size = 24 and cellWidth = 6 put the last digit at 100 + 12 - 3 =
        // 109. Each earlier digit moves 6 px further left, and every digit is drawn at y + 12.
        int centre = x + size / 2 - digits.cellWidth / 2;
        for(int i = text.length() - 1; i >= 0; i--)
        {
            digits.drawFrame(style * 10 + (text.charAt(i) - '0'), centre, y + size / 2, 0, 0, g);
            centre -= digits.cellWidth;
        }
    }

    /**
     * An expiry value of -1 means there is no anchor; every other value, including 0, counts as
     * anchored.
     */
    private boolean hasAnchor()
    {
        return EntryUtil.expiryOf(this) != -1;
    }

    // refreshes the first hint line at most once a minute
    private void updateStatusText()
    {

        // The refresh runs at most once per 60 s measured from the last update time, and anchored
        // items are skipped here because updateTimedText maintains their first hint line.
        if((FieldAccessors.currentTimeMillis() - EntryUtil.lastUpdateOf(this)) / 1000L < 60L || hasAnchorOf(this))
            return;

        // The new time is the previous update time plus 60000, not the current time. After a pause
        // of three minutes, three later calls each catch up one minute, and each call takes one
        // off remaining.
        lastUpdateTime = EntryUtil.lastUpdateOf(this) + 60000L;
        // This decrement happens before the textCache check, so the count falls each minute even
        // for items that have no hint lines.
        remaining = GuardedAccessors.remainingOf(this) - 1;
        if(EntryUtil.textCacheOf(this) == null)
            return;
        // When the count reaches 0 the first hint line is blanked instead of showing zero minutes.
        if(GuardedAccessors.remainingOf(this) > 0)
        {
            // Category 14 items label the time with expiryLabel; all other categories use
            // remainingLabel.
            if(ByteReader.categoryOf(this) == 14)
                EntryUtil.textCacheOf(this)[0] = Draw.bufferToString(EntryUtil.append(
                    new StringBuffer(EntryUtil.stringOf(ObjectAccessors.expiryLabel())), ObjectAccessors.formatMinutes(GuardedAccessors.remainingOf(this))));
            else
                EntryUtil.textCacheOf(this)[0] = Draw.bufferToString(EntryUtil.append(
                    new StringBuffer(EntryUtil.stringOf(EntryUtil.remainingLabel())), ObjectAccessors.formatMinutes(GuardedAccessors.remainingOf(this))));
        }
        else
            EntryUtil.textCacheOf(this)[0] = EntryUtil.emptyString();
    }

    /**
     * Rewrites the first hint line of an anchored item with the minutes still left. Like
     * updateStatusText, it runs at most once per minute of update time.
     */
    private void updateTimedText()
    {

        // Same 60 s throttle as updateStatusText, but without the anchor test, since this path
        // exists only for anchored items.
        if((FieldAccessors.currentTimeMillis() - EntryUtil.lastUpdateOf(this)) / 1000L < 60L)
            return;

        lastUpdateTime = EntryUtil.lastUpdateOf(this) + 60000L;
        // Only the elapsed time is divided by 60000, so the expiry is counted in minutes and the
        // elapsed time in milliseconds. An expiry of 30 with 600000 ms elapsed gives 30 - 10 = 20
        // minutes, and the result is recomputed from scratch each time, not decremented.
        int minutes = (int)(EntryUtil.expiryOf(this) - ByteReader.elapsedOf(this) / 60000L);
        if(EntryUtil.textCacheOf(this) == null)
            return;
        // Zero or negative minutes blank the line.
        if(minutes > 0)
        {
            if(ByteReader.categoryOf(this) == 14)
                EntryUtil.textCacheOf(this)[0] = Draw.bufferToString(EntryUtil.append(
                    new StringBuffer(EntryUtil.stringOf(ObjectAccessors.expiryLabel())), ObjectAccessors.formatMinutes(minutes)));
            else
                EntryUtil.textCacheOf(this)[0] = Draw.bufferToString(EntryUtil.append(
                    new StringBuffer(EntryUtil.stringOf(EntryUtil.remainingLabel())), ObjectAccessors.formatMinutes(minutes)));
        } else
        {
            EntryUtil.textCacheOf(this)[0] = EntryUtil.emptyString();
        }
    }

    /**
     * Every decode call in this class gets its table through here. When the guard is 0 or negative
     * it passes null instead.
     */
    public static short[] getCodeTable()
    {
        if(StaticGuards.guard() > 0)
            return codeTable;
        else
            return null;
    }

    /**
     * Runs the private refresh only while ByteReader.guard() is 0 or negative; otherwise the call
     * does nothing.
     */
    public static void updateTimedTextOf(Object obj)
    {
        if(ByteReader.guard() <= 0)
        {
            ((Item2)obj).updateTimedText();
        }
    }

    /**
     * Returns the item's animation counter while StringDecoder.guard() is 0 or negative, and 0
     * otherwise. In the 0 case the draw methods keep showing the first frame.
     */
    public static byte slotOf(Object obj)
    {
        if(StringDecoder.guard() <= 0)
            return ((Item2)obj).slot;
        else
            return 0;
    }

    /**
     * Returns null unless GuardedAccessors.guard() is positive. The draw methods read .length from
     * the result without a null check.
     */
    public static byte[] getLevelCodes()
    {
        if(GuardedAccessors.guard() > 0)
            return levelCodes;
        else
            return null;
    }

    /**
     * Runs the status refresh whenever FieldAccessors.guard() is 0 or more.
     */
    public static void updateStatusTextOf(Object obj)
    {
        if(FieldAccessors.guard() >= 0)
        {
            ((Item2)obj).updateStatusText();
        }
    }

    /**
     * The argument is cast to an lcdui Image, so callers must pass the unwrapped image, as the
     * draw methods do through GuardedAccessors.unwrapImage.
     */
    public static int imageHeightOf(Object obj)
    {
        if(Draw.guard() > 0)
            return ImageAsset.frameHeight((Image)obj);
        else
            return 0;
    }

    /**
     * Reports false, without asking the item, when GuardedAccessors.guard() is negative.
     */
    public static boolean hasAnchorOf(Object obj)
    {
        if(GuardedAccessors.guard() >= 0)
            return ((Item2)obj).hasAnchor();
        else
            return false;
    }

    /**
     * Current time minus the item's timestamp. The units are whatever SharedAccessors.currentTime
     * and the stored timestamp use.
     */
    public final long elapsed()
    {
       return SharedAccessors.currentTime() - EntryUtil.itemTimestampOf(this); 
    }

    /**
     * Fills a fixed type-7 item from the given values. The x argument is not stored.
     */
    public final void init(int id, String name, int price, int x, long lastUpdateTime, byte category, String notes, int slotIndex,
        byte status, byte ratingStatus, byte isSlotMachineOpen)
    {
        label = name;
        level = price;
        count = id;
        type = 7;
        timestamp = lastUpdateTime;
        tier = category;
        variant = slotIndex;
        flagsA = ratingStatus;
        flagsB = isSlotMachineOpen;
        note = notes;
        quality = status;
        // applyNote runs after the other fields are set, so it sees the new label, level and
        // flags; state becomes 2 only after it returns.
        if(notes != null)
            ObjectAccessors.applyNote(this, notes);
        state = (byte)2;
    }

    /**
     * Paints the item centred on (x, y) in a cell of the given size. Items with no label either
     * skip drawing entirely or go straight to the level, held-marker and hint steps at the end.
     * Labelled items get a grade background, then either a type-6 icon, which ends the call, or a
     * sprite or loading frame, then a stack count.
     */
    public void draw(TileRenderer g, int x, int y, int size, int boxSelect, int textOffset)
    {
        if(StaticGuards.labelOf(this) == null)
        {
            if(SharedAccessors.skipsDrawing(this))
                return;
        }
        else
        {
            // Grades 1 to 19 pick row grade - 1 of the background strip; 20 to 29 map to row 5, 30
            // to 39 to row 6, and 40 to 49 to row 7. Grades of 50 or more keep their raw value, so
            // grade 50 reads from y = 49 * 32 = 1568.
            if(FieldAccessors.gradeOf(this) > 0)
            {
                int quality = FieldAccessors.gradeOf(this);
                if(FieldAccessors.gradeOf(this) >= 20 && FieldAccessors.gradeOf(this) < 30)
                    quality = 6;
                else
                if(FieldAccessors.gradeOf(this) >= 30 && FieldAccessors.gradeOf(this) < 40)
                    quality = 7;
                else
                if(FieldAccessors.gradeOf(this) >= 40 && FieldAccessors.gradeOf(this) < 50)
                    quality = 8;
                // Rows are 32 px apart. The box is size - 1 square with its top-left corner moved
                // back by half that, so with size 25 it is 24 px wide and starts at x - 12.
                SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(),
                    0, (quality - 1) * 32, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);
            }
            // Type 6 draws only its icon. When its bonus is zero or less, it first draws
            // background row 0. The return skips the stack count, level number, held marker and
            // hint refresh.
            if(Draw.typeOf(this) == 6)
            {
                if(SharedAccessors.bonusOf(this) <= 0L)
                    SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(),
                        0, 0, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);
                ByteReader.drawIcon(Draw.iconFor(5,
                    SharedAccessors.iconIdOf(this)), g, x, y, 0, 0);
                return;
            }
            // The sprite source depends on the type. Type 8 looks up by the item's short id, types
            // 3, 4, 5, 7 and 9 by icon id, and any other type gets no sprite, so the loading
            // animation is drawn.
            SpriteFrame sprite;
            if(Draw.typeOf(this) == 5)
                sprite = GuardedAccessors.spriteForType5((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 4)
                sprite = GuardedAccessors.spriteForType4((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 3)
                sprite = SharedAccessors.spriteForType3((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 7)
                sprite = ObjectAccessors.spriteForType7((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 8)
                sprite = ByteReader.spriteForType8((short)EntryUtil.shortIdOf(this));
            else
            if(Draw.typeOf(this) == 9)
                sprite = FieldAccessors.spriteForType9((short)SharedAccessors.iconIdOf(this));
            else
                sprite = null;

            if(Draw.typeOf(this) != 6)
            {//绘制图标
                if(sprite != null && EntryUtil.imageOf(sprite) != null)
                {
                    // An image 54 to 71 px tall gives 3 here, which marks a strip of three 18 px
                    // frames to animate; 72 px gives 4 and is drawn whole.
                    if(imageHeightOf(GuardedAccessors.unwrapImage(EntryUtil.imageOf(sprite))) / 18 == 3)
                    {
                        // The frame advances on every sixth global frame. With levelCodes of
                        // length 4, slot runs 0 to 3 and the rows shown are 0, 1, 2, 1. The
                        // zero-length guard keeps the modulo from dividing by zero.
                        if(FieldAccessors.frameCount() % 6 == 0)
                        {
                            int i = getLevelCodes().length;
                            if(i == 0)
                                i = 1;
                            slot = (byte)((slotOf(this) + 1) % i);
                        }
                        // The frame is taken at y = 18 * levelCodes[slot]; for example slot 2
                        // reads row 2 at y = 36.
                        SharedAccessors.drawRegion(g,
                            EntryUtil.imageOf(sprite), 0, 18 * getLevelCodes()[slotOf(this)], 18, 18, 0, x, y, 3);
                    }
                    else
                        Draw.drawImage(g, EntryUtil.imageOf(sprite), x, y,
                            3);
                }
                else
                    SharedAccessors.drawRegion(g, 
                        ByteReader.loadingImage(), 0,
                        16 * (FieldAccessors.frameCount() % 12), 16, 16, 0, x, y, 3);
            }
            //绘制数量
            if(Draw.typeOf(this) == 3 && SharedAccessors.stackCountOf(this) > 0)
            {
                // Category 7 shows half the stack, rounded down, so 9 is shown as 4.
                int count = SharedAccessors.stackCountOf(this);
                if(ByteReader.categoryOf(this) == 7)
                    count = SharedAccessors.stackCountOf(this) / 2;
                StaticGuards.drawNumber(Draw.digitSprite(), x, y, count, size - 4, g, boxSelect);
            }
        }
        //等级
        if(ObjectAccessors.levelOf(this) > 1)
            StaticGuards.drawText(FieldAccessors.numberFont(), g,
                Draw.bufferToString(new StringBuffer(GuardedAccessors.intToString(ObjectAccessors.levelOf(this)))), size / 2 + x - 1 - textOffset,
                size / 2 + y - 9 - textOffset, 1, true);
        // The held marker sits 4 px right and 3 px below the given point.
        if(Draw.heldOf(this) > 0)
            Draw.drawImage(g, SharedAccessors.heldMarkerImage(), x + 4, y + 3,
                0);
        // Hint text is refreshed only as a side effect of drawing, so a type-3 item that is not
        // drawn keeps its old minute text until its next draw.
        if(Draw.typeOf(this) == 3)
        {
            if(GuardedAccessors.remainingOf(this) > 0)
                updateStatusTextOf(this);
            if(hasAnchorOf(this))
                updateTimedTextOf(this);
        }
    }

    /**
     * 设置描述
     */
    public void setText(String description)
    {
        // The width starts at 86 and follows the text area when one is set. For example a 120 px
        // area gives wrapWidth 115, and the text then wraps at 110.
        wrapWidth = 86;      
        if(FieldAccessors.textAreaWidth() > 0)
            wrapWidth = FieldAccessors.textAreaWidth() - 5;

        // Text is wrapped 5 px narrower than wrapWidth.
        lines = GuardedAccessors.wrapText(ObjectAccessors.mainFont(), description, GuardedAccessors.wrapWidthOf(this) - 5);
        // widen the box when the text would be too tall or the label too wide
        if(FieldAccessors.textAreaWidth() == 0
        		&& ((Draw.linesOf(this).length + 1) * ByteReader.lineHeight() > StaticGuards.screenHeight() / 4 * 3
        		|| EntryUtil.stringWidth(ObjectAccessors.labelFont(), 
        				StaticGuards.labelOf(this)) > 70))
        {
            // This widening happens only when no text area width is set. The trigger is either the
            // line count plus one, times the line height, exceeding three quarters of the screen
            // (integer maths: a 320 px screen gives 80 * 3 = 240), or the label being wider than
            // 70 px. The text is then wrapped again at 115.
            wrapWidth = 120;
            lines = GuardedAccessors.wrapText(ObjectAccessors.mainFont(), description, GuardedAccessors.wrapWidthOf(this) - 5);
        }
        // Gives one colour entry per wrapped line and sets each to 0.
        linePtr = new int[Draw.linesOf(this).length];
        for(int i = 0; i < SharedAccessors.linePtrOf(this).length; i++)
            SharedAccessors.linePtrOf(this)[i] = 0;
        
        //hintText
        int count = SharedAccessors.bonusOf(this) > 0L ? 1 : 0;
        // Only a positive bonus produces a hint line here. Without one, textCache and bufPtr
        // become null, and the refresh methods then return early.
        if(count > 0)
        {
            textCache = new String[1];
            bufPtr = new int[1];
            if(SharedAccessors.bonusOf(this) > 0L)
            {
                EntryUtil.textCacheOf(this)[0] = Draw.bufferToString(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(
                		Accessors.attributeLabel())), 
                		GuardedAccessors.decode(
                		getCodeTable(), 164, 2, 1663)),
                		SharedAccessors.formatValue(SharedAccessors.bonusOf(this))), 
                		FieldAccessors.attributeNameOf(this)));
                // Style 2 marks the bonus line, the same value rebuildEntries uses for its bonus
                // line.
                GuardedAccessors.bufPtrOf(this)[0] = 2;
            }
        }
        else
        {
            textCache = null;
            bufPtr = null;
        }
    }

    /**
     * Fills a type-7 item like the first overload but takes no id, so count keeps its previous
     * value. The x argument is not stored.
     */
    public final void init(String name, int price, int x, long lastUpdateTime, byte category, String notes, int slotIndex,
        byte status, byte slotMachineStatus, byte quality)
    {
        label = name;
        level = price;
        type = 7;
        timestamp = lastUpdateTime;
        tier = category;
        variant = slotIndex;
        flagsA = slotMachineStatus;
        flagsB = quality;
        note = notes;
        // The parameter named quality shadows the field: status goes to the field through this,
        // and the quality argument goes to flagsB above.
        this.quality = status;
        if(notes != null)
            ObjectAccessors.applyNote(this, notes);
        state = (byte)2;
    }

    /**
     * Follows the same steps as draw but never draws the level number, and takes no text offset.
     */
    public final void drawScaled(TileRenderer g, int x, int y, int size, int boxSelect)
    {
        if(StaticGuards.labelOf(this) == null)
        {
            if(SharedAccessors.skipsDrawing(this))
                return;
        }
        else
        {
            if(FieldAccessors.gradeOf(this) > 0)
            {
                int quality = FieldAccessors.gradeOf(this);
                if(FieldAccessors.gradeOf(this) >= 20 && FieldAccessors.gradeOf(this) < 30)
                    quality = 6;
                else
                if(FieldAccessors.gradeOf(this) >= 30 && FieldAccessors.gradeOf(this) < 40)
                    quality = 7;
                else
                if(FieldAccessors.gradeOf(this) >= 40 && FieldAccessors.gradeOf(this) < 50)
                    quality = 8;
                // Same grade-to-row mapping and centred box as in draw.
                SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(), 0,
                    (quality - 1) * 32, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);
            }
            if(Draw.typeOf(this) == 6)
            {
                if(SharedAccessors.bonusOf(this) <= 0L)
                    SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(), 0, 0, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);
                ByteReader.drawIcon(Draw.iconFor(5,
                    SharedAccessors.iconIdOf(this)), g, x, y, 0, 0);
                return;
            }
            SpriteFrame sprite;
            if(Draw.typeOf(this) == 5)
                sprite = GuardedAccessors.spriteForType5((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 4)
                sprite = GuardedAccessors.spriteForType4((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 3)
                sprite = SharedAccessors.spriteForType3((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 7)
                sprite = ObjectAccessors.spriteForType7((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 8)
                sprite = ByteReader.spriteForType8((short)EntryUtil.shortIdOf(this));
            else
            if(Draw.typeOf(this) == 9)
                sprite = FieldAccessors.spriteForType9((short)SharedAccessors.iconIdOf(this));
            else
                sprite = null;

            //绘制物品
            if(Draw.typeOf(this) != 6)
            {
                if(sprite != null && EntryUtil.imageOf(sprite) != null)
                {
                    if(imageHeightOf(GuardedAccessors.unwrapImage(EntryUtil.imageOf(sprite))) / 18 == 3)
                    {
                        // Same six-frame rate and 0, 1, 2, 1 cycle as draw.
                        if(FieldAccessors.frameCount() % 6 == 0)
                        {
                            int i = getLevelCodes().length;
                            if(i == 0)
                            {
                                i = 1;
                            }
                            slot = (byte)((slotOf(this) + 1) % i);
                        }

                        SharedAccessors.drawRegion(g,
                            EntryUtil.imageOf(sprite), 0, 18 * getLevelCodes()[slotOf(this)], 18, 18, 0, x, y, 3);
                    }
                    else
                    {
                        Draw.drawImage(g, EntryUtil.imageOf(sprite), x, y,
                            3);
                    }
                }
                else
                {
                    SharedAccessors.drawRegion(g, 
                        ByteReader.loadingImage(), 0,
                        16 * (FieldAccessors.frameCount() % 12), 16, 16, 0, x, y, 3);
                }
            }
            //绘制堆积的数量
            if(Draw.typeOf(this) == 3 && SharedAccessors.stackCountOf(this) > 0)
            {
                int drawValue = SharedAccessors.stackCountOf(this);
                if(ByteReader.categoryOf(this) == 7)
                {
                    drawValue = SharedAccessors.stackCountOf(this) / 2;
                }
                // The count uses the same category-7 halving as draw.
                StaticGuards.drawNumber(Draw.digitSprite(), x, y, drawValue,
                    size - 4, g, boxSelect);
            }
        }
        if(Draw.heldOf(this) > 0)
            Draw.drawImage(g, SharedAccessors.heldMarkerImage(), x + 4, y + 3, 0);
        if(Draw.typeOf(this) == 3)
        {
            if(GuardedAccessors.remainingOf(this) > 0)
                updateStatusTextOf(this);
            if(hasAnchorOf(this))
                updateTimedTextOf(this);
        }
    }

    /**
     * Follows the same steps as drawScaled, but three-frame sprites advance every tenth frame
     * instead of every sixth.
     */
    public void drawAt(TileRenderer g, int x, int y, int size, int boxSelect, int palettePage)
    {
    	//绘制背景
        if(StaticGuards.labelOf(this) == null)
        {
            if(SharedAccessors.skipsDrawing(this))
                return;
        }
        else
        {
        	//根据等级显示不同的背景颜色
            if(FieldAccessors.gradeOf(this) > 0)
            {
                int quality = FieldAccessors.gradeOf(this);
                if(FieldAccessors.gradeOf(this) >= 20 && FieldAccessors.gradeOf(this) < 30)
                    quality = 6;
                else
                if(FieldAccessors.gradeOf(this) >= 30 && FieldAccessors.gradeOf(this) < 40)
                    quality = 7;
                else
                if(FieldAccessors.gradeOf(this) >= 40 && FieldAccessors.gradeOf(this) < 50)
                    quality = 8;

                // Same grade-to-row mapping and centred box as in draw.
                SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(),
                    0, (quality - 1) * 32, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);
            }
            if(Draw.typeOf(this) == 6)
            {
                if(SharedAccessors.bonusOf(this) <= 0L)
                    SharedAccessors.drawRegion(g, StaticGuards.gradeFrames(), 0, 0, size - 1, size - 1, 2, x - (size - 1) / 2, y - (size - 1) / 2, 0);

                ByteReader.drawIcon(Draw.iconFor(5, SharedAccessors.iconIdOf(this)), g, x, y, 0, 0);
                return;
            }
            SpriteFrame sprite;
            if(Draw.typeOf(this) == 5)
                sprite = GuardedAccessors.spriteForType5((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 4)
                sprite = GuardedAccessors.spriteForType4((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 3)
                sprite = SharedAccessors.spriteForType3((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 7)
                sprite = ObjectAccessors.spriteForType7((short)SharedAccessors.iconIdOf(this));
            else
            if(Draw.typeOf(this) == 8)
                sprite = ByteReader.spriteForType8((short)EntryUtil.shortIdOf(this));
            else
            if(Draw.typeOf(this) == 9)
                sprite = FieldAccessors.spriteForType9((short)SharedAccessors.iconIdOf(this));
            else
                sprite = null;

            //绘制物品
            if(Draw.typeOf(this) != 6)
            {
                if(sprite != null && EntryUtil.imageOf(sprite) != null)
                {
                    if(imageHeightOf(GuardedAccessors.unwrapImage(EntryUtil.imageOf(sprite))) / 18 == 3)
                    {
                        // Ten-frame rate; with levelCodes of length 4 a full 0, 1, 2, 1 cycle
                        // takes 40 frames.
                        if(FieldAccessors.frameCount() % 10 == 0)
                        {
                            int i = getLevelCodes().length;
                            if(i == 0)
                            {
                                i = 1;
                            }
                            slot = (byte)((slotOf(this) + 1) % i);
                        }

                        SharedAccessors.drawRegion(g,
                            EntryUtil.imageOf(sprite), 0, 18 * getLevelCodes()[slotOf(this)], 18, 18, 0, x, y, 3);
                    }
                    else
                    {
                        Draw.drawImage(g, EntryUtil.imageOf(sprite), x, y,
                            3);
                    }
                }
                else
                {
                    SharedAccessors.drawRegion(g, 
                        ByteReader.loadingImage(), 0,
                        16 * (FieldAccessors.frameCount() % 12), 16, 16, 0, x, y, 3);
                }
            }
            //绘制堆积的数量
            if(Draw.typeOf(this) == 3 && SharedAccessors.stackCountOf(this) > 0)
            {
                int boxSelect2 = SharedAccessors.stackCountOf(this);
                if(ByteReader.categoryOf(this) == 7)
                {
                    boxSelect2 = SharedAccessors.stackCountOf(this) / 2;
                }
                StaticGuards.drawNumber(Draw.digitSprite(), x, y, boxSelect2,
                    size - 4, g, boxSelect);
            }
        }
        if(Draw.heldOf(this) > 0)
            Draw.drawImage(g, SharedAccessors.heldMarkerImage(), x + 4, y + 3, 0);
        if(Draw.typeOf(this) == 3)
        {
            if(GuardedAccessors.remainingOf(this) > 0)
                updateStatusTextOf(this);
            if(hasAnchorOf(this))
                updateTimedTextOf(this);
        }
    }

    /**
     * 加载商品
     */
    public final boolean loadProduct()
    {
        // Returns true while the item is still waiting for template data, false otherwise. An item
        // that already has a label returns false at once without changing anything.
        if(StaticGuards.labelOf(this) == null)
        {
            Template template = EntryUtil.templateFor(EntryUtil.templateIdOf(this));
            // A missing template, or one without a name, makes the method look the template up
            // again, submit the pending request and return true, so callers can try again later.
            if(template == null || Accessors.nameOf(template) == null)
            {
                EntryUtil.templateFor(EntryUtil.templateIdOf(this));
                GuardedAccessors.submit(FieldAccessors.pendingRequest());
                return true;
            }
            // Name, level and cell index are copied every time the template is ready, even when
            // the stacks were built on an earlier call.
            label = Accessors.nameOf(template);
            level = ObjectAccessors.levelOfTemplate(template);
            cellIndex = ObjectAccessors.cellIndexOf(template);
            if(ByteReader.itemsOf(this) == null)
            {
                // Each stack records its position and the template entry at that position.
                ItemStack stacks[] = new ItemStack[ObjectAccessors.entriesOf(template).length];
                for(int i = 0; i < ObjectAccessors.entriesOf(template).length; i++)
                    stacks[i] =
                        new ItemStack(i, ObjectAccessors.entriesOf(template)[i]);

                items = stacks;
                // The callback runs only after items is assigned, so it can read the new stacks.
                FieldAccessors.onItemsLoaded(this);
                return false;
            }
        }
        return false;
    }

    /**
     * 重建lines/linePtr
     */
	public final void rebuildLabels()
    {
        // Counts the stacks with a positive amount. The filling loop below skips exactly the
        // stacks with an amount of 0 or less, so it writes no more than this many lines.
        int visible = 0;
        for(int i = 0; i < ByteReader.itemsOf(this).length; i++)
            if(Draw.amountOf(ByteReader.itemsOf(this)[i]) > 0)
                visible++;

        lines = new String[visible];
        linePtr = new int[visible];

        // The title is measured in the title font. For example a 95 px title with wrapWidth 86
        // exceeds 76, so wrapWidth becomes 105.
        int textWidth = EntryUtil.stringWidth(SharedAccessors.titleFont(), StaticGuards.labelOf(this));
        if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
            wrapWidth = 10 + textWidth;
        
        for(int i = 0, j = 0; j < ByteReader.itemsOf(this).length; j++)
        {
            ItemStack item = ByteReader.itemsOf(this)[j];
            if(Draw.amountOf(item) <= 0)
                continue;
            // Here the attribute name is looked up by the stack's position j, not by its attribute
            // index. The line is that name, one decoded piece, and the amount.
            Draw.linesOf(this)[i] = Draw.bufferToString(Draw.appendInt(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(StaticGuards.attrNames()[j])), 
            		GuardedAccessors.decode(
            		getCodeTable(), 166, 2, 2117)), Draw.amountOf(item)));
            // Attributes of type 1 get one more decoded piece added to the end of their line.
            if(StaticGuards.attrTypes()[j] == 1)
            {
                String[] texts = Draw.linesOf(this);
                texts[i] = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(texts[i])), 
                		ByteReader.decode(
                		getCodeTable(), 168, 1, 2953)));
            }
            // The colour and the line share index i, which counts only shown stacks, while the
            // colour table is read at j.
            SharedAccessors.linePtrOf(this)[i] = StaticGuards.attrColors()[j];
            // Each finished line can widen wrapWidth in the same way as the title.
            textWidth = EntryUtil.stringWidth(ObjectAccessors.mainFont(), Draw.linesOf(this)[i]);
            if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
                wrapWidth = 10 + textWidth;
            i++;
        }
    }

	/**
	 * Only stores the rate in scrollRate.
	 */
	public final void setDelay(int i)
    {
        scrollRate = i;
    }
	
    /**
     * 重建lines/linePtr及提示文本
     */
	public final void rebuildEntries()
    {
        // Labelled items get their lines and hint text rebuilt; unlabelled items only have label
        // set to null at the end.
        if(StaticGuards.labelOf(this) != null)
        {
            // Temporary list of the stacks that get their own line, seeded from the code table.
            ObjectList list = new ObjectList(
                EntryUtil.decode(
                getCodeTable(), 169, 15, 527));

            for(int i = 0; i < ByteReader.itemsOf(this).length; i++)
            {
                ItemStack item = ByteReader.itemsOf(this)[i];
                // Stacks whose attribute type is 4 get no line; they are added to the item's
                // reference list as an ItemRef holding their amount and stack position. Other
                // stacks are shown unless their type appears in Accessors.hiddenTypes.
                if(StaticGuards.attrTypes()[FieldAccessors.attrIndexOf(item)] != 4)
                {
                    byte attrType = StaticGuards.attrTypes()[FieldAccessors.attrIndexOf(item)];
                    boolean visible = true;
                    // A linear search, stopping at the first match; one matching hidden type is
                    // enough to hide the stack.
                    for(int j = 0; j < Accessors.hiddenTypes().length; j++)
                    {
                        if(attrType != Accessors.hiddenTypes()[j])
                            continue;
                        visible = false;
                        break;
                    }

                    if(visible)
                        GuardedAccessors.addTo(list, item);
                }
                else
                {
                    ItemRef ref = new ItemRef(Draw.amountOf(item), i);
                    GuardedAccessors.addTo(
                        EntryUtil.refListOf(this), ref);
                }
            }
            int textWidth = 0;
            // One line per collected stack. Type-4 and hidden stacks are not counted.
            int lineCount = EntryUtil.sizeOf(list);

            lines = new String[lineCount];
            linePtr = new int[lineCount];

            textWidth = EntryUtil.stringWidth(SharedAccessors.titleFont(), StaticGuards.labelOf(this));
            if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
                wrapWidth = 10 + textWidth;
            for(int i = 0; i < lineCount; i++)
            {
                ItemStack item = (ItemStack)EntryUtil.elementAt(list, i);
                // A zero amount shows only the attribute name, with no value.
                if(Draw.amountOf(item) == 0)
                {
                    Draw.linesOf(this)[i] = StaticGuards.attrNames()[FieldAccessors.attrIndexOf(item)];
                }
                else
                {
                    // Category 14 adds a second decoded piece and the extra value after the
                    // formatted amount when the extra is positive; otherwise its line is name,
                    // piece and formatted amount. For other categories, attribute index 70 is
                    // formatted with formatValue and every other index with formatAttr.
                    if(ByteReader.categoryOf(this) == 14)
                        if(ObjectAccessors.extraOf(item) > 0)
                            Draw.linesOf(this)[i] = Draw.bufferToString(Draw.appendInt(EntryUtil.append(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(StaticGuards.attrNames()[FieldAccessors.attrIndexOf(item)])), 
                            		ByteReader.decode(
                            		getCodeTable(), 188, 2, 1427)), 
                            		ByteReader.formatAttr(StaticGuards.attrTypes()[FieldAccessors.attrIndexOf(item)], 
                            				Draw.amountOf(item))), 
                            				SharedAccessors.decode(
                            				getCodeTable(), 190, 1, 528)), 
                            				ObjectAccessors.extraOf(item)));
                        else
                            Draw.linesOf(this)[i] = 
                            Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(StaticGuards.attrNames()[FieldAccessors.attrIndexOf(item)])), 
                            		Draw.decode(
                            		getCodeTable(), 191, 2, 1499)), 
                            		ByteReader.formatAttr(StaticGuards.attrTypes()[FieldAccessors.attrIndexOf(item)], 
                            				Draw.amountOf(item))));
                    else
                        Draw.linesOf(this)[i] = Draw.bufferToString(EntryUtil.append(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(StaticGuards.attrNames()[FieldAccessors.attrIndexOf(item)]))
                            , Draw.decode(
                            		getCodeTable(), 193, 2, 1721)), 
                            		FieldAccessors.attrIndexOf(item) == 70 ? 
                            				SharedAccessors.formatValue(Draw.amountOf(item)) : 
                            				ByteReader.formatAttr(StaticGuards.attrTypes()[FieldAccessors.attrIndexOf(item)], Draw.amountOf(item))));
                }
                // Here the colour is looked up by the stack's attribute index, not by its
                // position.
                SharedAccessors.linePtrOf(this)[i] = StaticGuards.attrColors()[FieldAccessors.attrIndexOf(item)];
                textWidth = EntryUtil.stringWidth(ObjectAccessors.mainFont(), Draw.linesOf(this)[i]);
                if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
                    wrapWidth = 10 + textWidth;
            }

            //hintText
            int count = 0;

            // This counting pass and the filling pass below test the same five conditions in the
            // same order: remaining time, anchored time, equipment slot, bonus, extra value. The
            // array sizes come from this count, so the two passes must stay in step.
            if(GuardedAccessors.remainingOf(this) > 0)
                count++;

            // An anchor counts only while minutes are left, computed as in updateTimedText; for
            // example an expiry of 5 with 360000 ms elapsed gives -1 minutes and no line.
            boolean anchored = hasAnchorOf(this);
            int minutes = (int)(EntryUtil.expiryOf(this) - ByteReader.elapsedOf(this) / 60000L);
            if(minutes <= 0)
                anchored = false;

            if(anchored)
                count++;

            if(SharedAccessors.bonusOf(this) > 0L)
                count++;

            // Only type-3 items with an equipment slot from 0 to 3 get a slot line. The slot value
            // then indexes FieldAccessors.slotNames().
            if(Draw.typeOf(this) == 3 && SharedAccessors.equipSlotOf(this) < 4 && SharedAccessors.equipSlotOf(this) > -1)
            {
            	count++;
            }

            if(ByteReader.categoryOf(this) != 14 && Draw.extraValueOf(this) > 0)
            {
            	count++;
            }

            if(count > 0)
            {
                // Each hint line gets one style entry at the same index; m tracks the next free
                // index.
                textCache = new String[count];
                bufPtr = new int[count];
                int m = 0;
                if(GuardedAccessors.remainingOf(this) > 0)
                {
                    // Remaining-time lines use style 6 and pick their label by category, as
                    // updateStatusText does.
                    GuardedAccessors.bufPtrOf(this)[m] = 6;
                    if(ByteReader.categoryOf(this) == 14)
                        EntryUtil.textCacheOf(this)[m] = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(ObjectAccessors.expiryLabel())), 
                        		ObjectAccessors.formatMinutes(GuardedAccessors.remainingOf(this))));
                    else
                        EntryUtil.textCacheOf(this)[m] = Draw.bufferToString(EntryUtil.append(new StringBuffer(EntryUtil.stringOf(EntryUtil.remainingLabel())), 
                        		ObjectAccessors.formatMinutes(GuardedAccessors.remainingOf(this))));

                    textWidth = EntryUtil.stringWidth(ObjectAccessors.mainFont(), EntryUtil.textCacheOf(this)[m]);
                    if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
                        wrapWidth = 10 + textWidth;
                    m++;
                }
                // The anchored line is built from the minutes counted above.
                if(anchored)
                {
                    GuardedAccessors.bufPtrOf(this)[m] = 6;
                    EntryUtil.textCacheOf(this)[m] = Draw.bufferToString(
                        EntryUtil.append(new StringBuffer(EntryUtil.stringOf(EntryUtil.remainingLabel())), ObjectAccessors.formatMinutes(minutes)));
                    m++;
                }

                if(Draw.typeOf(this) == 3 && SharedAccessors.equipSlotOf(this) < 4 && SharedAccessors.equipSlotOf(this) > -1)
                {
                	EntryUtil.textCacheOf(this)[m] =             
                			Draw.bufferToString(
                			EntryUtil.append(
                			EntryUtil.append(
                					new StringBuffer(SharedAccessors.decode(
                							getCodeTable(), 184, 1, 938)),
                					FieldAccessors.slotNames()[SharedAccessors.equipSlotOf(this)]),
                					Draw.decode(getCodeTable(), 185, 1, 1595)));
                	// When the item's slot matches the slot selected in the current selection, its
                	// line gets style 0; otherwise it gets style 6.
                	if(SharedAccessors.equipSlotOf(this) == FieldAccessors.selectedSlotOf(ByteReader.currentSelection()))
                	{
                		GuardedAccessors.bufPtrOf(this)[m] = 0;
                	}
                	else
                	{
                		GuardedAccessors.bufPtrOf(this)[m] = 6;
                	}
                	m++;
                }

                // This bonus line writes the number with FieldAccessors.appendLong, while setText
                // formats its bonus with SharedAccessors.formatValue.
                if(SharedAccessors.bonusOf(this) > 0L)
                {
                    EntryUtil.textCacheOf(this)[m] = Draw.bufferToString(EntryUtil.append(FieldAccessors.appendLong(
                    		EntryUtil.append(new StringBuffer(EntryUtil.stringOf(
                    		Accessors.attributeLabel())), 
                    		FieldAccessors.decode(
                    		getCodeTable(), 186, 2, 2894)), 
                    		SharedAccessors.bonusOf(this)), 
                    		FieldAccessors.attributeNameOf(this)));
                    GuardedAccessors.bufPtrOf(this)[m] = 2;
                    m++;
                }

                // The extra-value line comes last, so m is not advanced after it. It is built only
                // for categories other than 14, which show the extra on their attribute lines
                // instead.
                if(ByteReader.categoryOf(this) != 14 && Draw.extraValueOf(this) > 0)
                {
                    EntryUtil.textCacheOf(this)[m] = Draw.bufferToString(
                    		Draw.appendInt(
                    		new StringBuffer(
                    		EntryUtil.stringOf(EntryUtil.bonusLabel())), 
                    		Draw.extraValueOf(this)));
                    GuardedAccessors.bufPtrOf(this)[m] = 0;
                    textWidth = EntryUtil.stringWidth(ObjectAccessors.mainFont(), EntryUtil.textCacheOf(this)[m]);
                    if(textWidth > GuardedAccessors.wrapWidthOf(this) - 10)
                        wrapWidth = 10 + textWidth;
                }
            }
            else
            {
                // With no hint lines, both arrays become null, which makes the refresh methods
                // return early.
                textCache = null;
                bufPtr = null;
            }
            return;
        }    
        // Reached only when labelOf reported no label.
        label = null;
    }

    /**
     * 描述
     */
    public final String describe()
    {
        // The default text is one decoded piece plus ByteReader.unitSuffix(). It is built even
        // when mode 1 replaces it with another piece plus EntryUtil.alternateSuffix().
        String str1 = Draw.bufferToString(EntryUtil.append(new StringBuffer(Accessors.decode(
            getCodeTable(), 195, 1, 1217)), ByteReader.unitSuffix()));
        if(StaticGuards.modeOf(this) == 1)
            str1 = Draw.bufferToString(EntryUtil.append(new StringBuffer(Draw.decode(getCodeTable(), 196,
                1, 1708)), EntryUtil.alternateSuffix()));
        return str1;
    }

    /**
     * Runs once when the class loads, before any static method or instance can use the guards or
     * the code table.
     */
    static
    {
        StaticGuards.initialize(35);
        
        Accessors.prepare();
    }

    public static ObjectList list;

    public byte mode;

    /** Makes this item the selected one. */
    public void select()
    {
        // Overwrites any earlier selection; only one item is selected at a time.
        selectedItem = this;
    }
}
