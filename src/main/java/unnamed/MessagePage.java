/*
 * Drives a step-by-step guide page that holds a two-number position, row and col, and turns each
 * position into on-screen help. That help is a text box (a BattleScreen stored in
 * GameState.activeDialog), a floating cursor sprite with wrapped lines, or a framed message
 * painted by drawMessage. layout is the main entry: it may jump the position, may swap in a second
 * text table, then switches on the phase and hands phase 0 to handleState and phase 8 to
 * processCommands. update counts timers and moves col on from waiting steps, and serialize writes
 * two ints that deserialize reads back into row and col. sendMove, sendHint and sendPreview draw
 * the current entry, while the static accessors read the page's fields behind guard checks.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.GameAccessors;
import alneno.FieldAccessors;
import com.oblano.DrawStatus;
import com.oblano.GameStatus;
import com.oblano.PageState;
import com.oblano.TextLayout;
import alneno.Metrics;
import alneno.PixelMath;
import alneno.StateGuard;
import com.oblano.GuardChecks;
import com.oblano.ResourceAccessors;
import com.oblano.SceneAccessors;
import com.oblano.UtilAccessors;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import alneno.ClockAccessors;
import alneno.PositionReader;
import alneno.ListAccessors;

/**
 * Extends SkinRenderer and overrides onMove. The static helpers near the end reach these fields by
 * casting an Object argument to MessagePage, so passing any other type to them throws
 * ClassCastException.
 */
public final class MessagePage extends SkinRenderer {
    /**
     * Two colour values used by drawMessage: index 0 paints the two border rectangles and index 1
     * the inner fill. The array is created by _cinitclone and dropped by _clears, and getColors
     * hands it out only while its guard allows.
     */
    private static int[] colors;
    /**
     * Shared table of 22 shorts that this class never reads as plain numbers. getRawData passes it
     * to StringDecoder.decode, StaticGuards.decode and Accessors.buildKey with starting offsets 0,
     * 3 and 16 and a separate key for each call, and getShortTable exposes the same array.
     */
    private static final short[] encodedData = {376, 376, 376, 2770, 2814, 2806, 2801, 2775, 2810, 2803, 2799, 2751, 2802,
            2810, 2801, 2794, 874, 877, 871, 870, 891, 803};

    /**
     * Returns the array itself rather than a copy, so a caller that writes into it changes what
     * every later decode in this class reads.
     */
    private static short[] getRawData() {
        return encodedData;
    }

    /**
     * Starts at -1, the same value onMove and a failed read use for the cleared state.
     * row starts at -1 and col at -5. Both are overwritten by the pairs set in layout before
     * any read in phases 4 to 9 that depends on them.
     */
    public int row = -1;
    /**
     * Holds negative waiting values such as -5 as well as text indexes. layout adds one to it
     * before most text lookups, update moves it from a negative waiting phase to the next value,
     * and onMove, advance, deserialize and resetIfEmpty overwrite it outright.
     */
    public int col = -5;
    /**
     * Mirrors the timer: update sets it to one less than Draw.getTimer, pins it at 20 while a
     * dialog or selection is open, or sets it to -1 when a dialog is found during a waiting phase.
     * sendMove draws only when this equals its row argument or is -1, so -1 acts as a
     * match-anything value.
     */
    public int count;
    /**
     * Floating hint sprite. Each branch that shows wrapped text makes a fresh Sprite3 and fills in
     * its position, height, column, score and stage. onMove case 1, deserialize, the arrival check
     * in update and layout phase 5 set it back to null.
     */
    public Sprite3 cursor;
    /**
     * Value handed out by getNextPhase. layout resets it to -2 on each pass that clears its mode
     * check, and its branches then set 0, -1 or 2, while processCommands case 7 sets 3. The value
     * left afterwards therefore records which kind of branch ran last.
     */
    private int lastState = -2;
    /**
     * Tick counter for timed waits. update stores getElapsed + 1 into it and compares against 10,
     * 60 or 20. handleState cases -4, -3 and -2 and layout phase 5 reset it to 0, so each wait
     * starts counting from zero.
     */
    private int tick = 0;
    /**
     * Made in the constructor from Draw.getNormalImage. Every text box and title built here is
     * anchored to it, and layout sets its label back to the normal image on each pass that clears
     * the mode check.
     */
    private Widget primaryButton;
    /**
     * Made in the constructor from ImageBank.getHoverImage. handleState case -1 puts it first in
     * the prompt list, and reset relabels it through handlerOf.
     */
    private Widget secondaryButton;
    /**
     * Frame set created by handleState case 4 when a free cell is found. sendHint and sendPreview
     * animate it through screenOf and skip drawing while it is null.
     */
    private TileSet tiles;
    /**
     * Lines produced by wrapping the current hint text. The cursor's height is set to the number
     * of lines times the character width, so a three-line hint with a character width of 8 gives a
     * height of 24.
     */
    private String[] texts;
    /**
     * One-shot flag for layout phase 5, col 8. The first pass with neither GameState.enabled nor
     * StringTable2.initialized set resets the cursor and player key and sets this flag. The field
     * is private and no code here sets it back to false, so later passes skip that reset.
     */
    private boolean active;

    static {
        // Runs once when the class is initialised, before any instance exists, calling
        // StaticGuards.initialize(94) and then ImageBank.initialize; the constructor draws its
        // images from Draw and ImageBank after this has run.
        StaticGuards.initialize(94);
        ImageBank.initialize();
    }

    /**
     * count starts at 0, so sendMove matches only a row argument of 0 until update changes it.
     * Both widgets are given id 0 and receive this page as their third argument.
     */
    public MessagePage() {
        count = 0;
        primaryButton = new Widget(Draw.getNormalImage(), 0, this);
        secondaryButton = new Widget(ImageBank.getHoverImage(), 0, this);
    }

    /**
     * Phase handler for layout phase 0 and for the static bridges dispatchCommands and
     * updateTableOn. It switches on the value GuardedAccessors.getCol reports: -5 does nothing;
     * -4, -3 and -2 reset the player unit in different ways; -1 opens a two-item prompt; 4 shows
     * text and places a cursor on a free cell; 5 only clears; any other value clears and passes
     * the table on to processCommands. The table's rows must cover the row index in use, or the
     * lookups throw.
     */
    private void handleState(String[][] table) {
        switch (GuardedAccessors.getCol(this)) {
        // Waiting value: no action is taken, so nothing changes on this pass until the reported
        // value moves on.
        case -5: {
        }
        break;
        // Sends command 2 with a single zero int and marks a reset in Profile. It then rebuilds
        // the unit's path: the old cursorPath is dropped before resetUnit, the second anchor pair
        // is copied from the unit, the icon offsets are zeroed, and a new effect with fixed size
        // 10 by 16 is started at the unit's tile with value 40.
        case -4: {
            tick = 0;

            ByteArrayOutputStream bytearrayoutputstream2 = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream2 = new DataOutputStream(bytearrayoutputstream2);
            // Any exception while writing or sending is swallowed, so the reset below still runs
            // when the command fails. closeStream is reached only if sendCommand returned
            // normally.
            try {
                GuardedAccessors.writeInt(dataoutputstream2, 0);
                ByteReader.sendCommand((byte) 2, GameAccessors.toByteArray(bytearrayoutputstream2));
                Accessors.closeStream(dataoutputstream2);
            } catch (Exception e) {
            }

            Profile.resetRequested = true;
            ByteReader.getUnit().cursorPath = null;
            Accessors.resetUnit(ByteReader.getUnit());
            // The second anchor pair is copied after resetUnit has run, so it takes whatever
            // position the unit has once the reset is done.
            ByteReader.getUnit().anchorX2 = GuardedAccessors.getCenterX(ByteReader.getUnit());
            ByteReader.getUnit().anchorY2 = FieldAccessors.getAnchorY(ByteReader.getUnit());
            ByteReader.getUnit().iconOffset = 0;
            ByteReader.getUnit().iconPadding = 0;
            // Tile coordinates come from integer division by the tile size. With a tile size of
            // 16, a centre X of 70 gives tile 4, because the 6-pixel remainder is dropped.
            ByteReader.getUnit().cursorPath = ByteReader.createEffect(ImageBank.getEffectImage(), 10, 16,
                    GuardedAccessors.getCenterX(ByteReader.getUnit()) / Draw.getTileSize(),
                    FieldAccessors.getAnchorY(ByteReader.getUnit()) / Draw.getTileSize(), 40);
        }
        break;
        // Unlike -4 and -2, this sends nothing and builds no effect. It drops the path, resets the
        // unit, sets facing to 2 and assigns a cache key decoded from encodedData with the
        // arguments 0 and 3 and the key 342.
        case -3: {
            Profile.resetRequested = true;
            ByteReader.getUnit().cursorPath = null;
            Accessors.resetUnit(ByteReader.getUnit());
            ByteReader.getUnit().facing = 2;
            ByteReader.getUnit().cacheKey = StringDecoder.decode(getRawData(), 0, 3, 342);
            tick = 0;
        }
        break;
        // Same rebuild as -4, but no command is sent and cursorPath is not cleared first. The
        // effect size is randomised by adding 24 and 21 to two separate GameAccessors.random(3)
        // calls, so each pass can give a different size.
        case -2: {
            tick = 0;


            Profile.resetRequested = true;
            Accessors.resetUnit(ByteReader.getUnit());
            ByteReader.getUnit().anchorX2 = GuardedAccessors.getCenterX(ByteReader.getUnit());
            ByteReader.getUnit().anchorY2 = FieldAccessors.getAnchorY(ByteReader.getUnit());
            ByteReader.getUnit().iconOffset = 0;
            ByteReader.getUnit().iconPadding = 0;
            ByteReader.getUnit().cursorPath = ByteReader.createEffect(ImageBank.getEffectImage(),
                    GameAccessors.random(3) + 24, GameAccessors.random(3) + 21,
                    GuardedAccessors.getCenterX(ByteReader.getUnit()) / Draw.getTileSize(),
                    FieldAccessors.getAnchorY(ByteReader.getUnit()) / Draw.getTileSize(), 40);
        }
        break;
        case -1: {
            // The prompt title is decoded from encodedData starting at offset 3 with key 2719. The
            // list then holds the secondary widget followed by a new icon widget with id 1, in
            // that order, before EntryUtil.showPrompt shows it in the title slot.
            ObjectList list = new ObjectList(StaticGuards.decode(getRawData(), 3, 13, 2719));
            GuardedAccessors.addItem(list, getSecondaryButton(this));
            GuardedAccessors.addItem(list, new Widget(Draw.getIconImage(), 1, this));
            EntryUtil.showPrompt(ImageBank.getTitleSlot(), list);
        }
        break;
        case 4: {
            // When EntryUtil.isMuted holds, the reset request is cancelled, and a refresh is
            // requested whenever EntryUtil is not paused. Both flags are set before the text and
            // the search below, so they apply even when the table entry is empty.
            if (EntryUtil.isMuted()) {
                Profile.resetRequested = false;
            }

            if (!EntryUtil.isPaused())
                Profile.pendingRefresh = true;

            // The check on the row's length comes first, so the array lookup cannot run past the
            // end of the row; a text that measures 0 shows nothing.
            if (GuardedAccessors.getCol(this) < table[StaticGuards.getRow(this)].length) {
                if ((ByteReader.measureText(table[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)]) > 0)) {
                    // Box width j is the timer minus 30, capped at 200, and the box is centred by
                    // moving left by half of it. A timer of 130 gives j = 100 and x at the scale
                    // value minus 50; a timer of 400 is capped at 200 and moves left by 100.
                    int j = EntryUtil.getTimer() - 30;

                    if (j > 200) {
                        j = 200;
                    }

                    BattleScreen screen = new BattleScreen();
                    ByteReader.placeWithType(screen, table[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)], getPrimaryButton(this), ImageBank.getScale() - j / 2, StaticGuards.getHeight() - ByteReader.getAnchorY() * 2, -1, j);
                    GameState.activeDialog = screen;
                }
            }
            // Search around the unit for a free cell, widening the range every ten tries
            boolean flag1 = false;
            // The search has no try limit and ends only when a point passes isPointValid and its
            // cell is neither -1 nor 1. i1 counts tries and is checked after each one, so each
            // range is used for 11 tries before it grows: tries 1 to 11 use 80, tries 12 to 22 use
            // 90, and so on.
            int l = 80;
            int i1 = 0;
            while (!flag1) {
                i1++;
                // Each axis gets its own randomRange(40, l) offset, added to the unit's centre X
                // or anchor Y, so the two offsets are drawn independently of each other.
                int j1 = GuardedAccessors.getCenterX(ByteReader.getUnit()) + FieldAccessors.randomRange(40, l);
                int k1 = FieldAccessors.getAnchorY(ByteReader.getUnit()) + FieldAccessors.randomRange(40, l);
                int cell = FieldAccessors.findCell(StaticGuards.getGrid(), j1, k1);
                if (StaticGuards.isPointValid(j1, k1) && cell != -1 && cell != 1) {

                    // The found point becomes a new cursor with score and stage 0, and a new frame
                    // set is stored in tiles. Setting flag1 ends the loop after this pass,
                    // although the range-widening check below still runs once more.
                    cursor = new Sprite3();
                    GuardedAccessors.getCursor(this).posX = j1;
                    GuardedAccessors.getCursor(this).posY = k1;
                    GuardedAccessors.getCursor(this).score = 0;
                    GuardedAccessors.getCursor(this).stage = 0;

                    tiles = Draw.createFrame();
                    flag1 = true;
                }
                if (i1 > 10) {
                    i1 = 0;
                    l += 10;
                }
            }
        }
        break;
        case 5: {
            // Clears through GuardedAccessors.clearAll and does nothing else; unlike the default
            // case, it does not pass on to processCommands.
            GuardedAccessors.clearAll();
        }
        break;
        default: {
            // Any other reported value, such as 0 to 3, 6 or above, or anything below -5, clears
            // and then goes to processCommands, which switches on PageState.getIndex instead.
            GuardedAccessors.clearAll();
            processCommands(table);
        }
        break;
        }
    }

    /**
     * Drops the colour array. getColors then returns null, and drawMessage, which indexes that
     * array, cannot run until _cinitclone fills it again.
     */
    public static void _clears() {
        colors = null;
    }

    /**
     * Creates a fresh two-entry colour array on each call: index 0 is the border colour and index
     * 1 the fill colour that drawMessage uses.
     */
    public static void _cinitclone() {
        colors = new int[]{-13427660, -16788};
    }

    /**
     * Sends command 1 with a payload of two zero ints. The stream is closed only after a
     * successful send, and any exception is dropped with no retry and no result, so a caller
     * cannot tell whether the command went out.
     */
    public static void sendMessage(byte byte0, byte byte1) {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            GuardedAccessors.writeInt(dataoutputstream, 0);
            GuardedAccessors.writeInt(dataoutputstream, 0);
            ByteReader.sendCommand((byte) 1, GameAccessors.toByteArray(bytearrayoutputstream));
            Accessors.closeStream(dataoutputstream);
        } catch (Exception _ex) {
        }
    }

    /**
     * Shows one text from the table as a box below the top fifth of the screen. It clears first,
     * then checks the bounds and a non-zero measured width, and stacks boxes by paramInt: y =
     * height/5 + padding + 16 + padding × paramInt. With height 320 and padding 4, paramInt 0
     * gives 84 and paramInt 3 gives 96. The alignment 3 and width 90 are fixed.
     */
    private void addMessage(int paramInt, String[][] paramArrayOfString)
    {
    	GuardedAccessors.clearAll();
    	if ((GuardedAccessors.getCol(this) < paramArrayOfString[StaticGuards.getRow(this)].length) && (ByteReader.measureText(paramArrayOfString[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)]) > 0))
    	{
    		BattleScreen localBattleScreen = new BattleScreen();
    		String str = paramArrayOfString[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)];
    		Widget localWidget = getPrimaryButton(this);
    		// x sums the pixel form of Metrics.nextValue, one Accessors.nextByte and half of a
    		// second one, with integer halving: 40 + 10 + 7/2 = 53. Metrics.nextValue is called
    		// again on the next line, and that result is not used.
    		int i = PixelMath.toPixel(Metrics.nextValue()) + Accessors.nextByte() + Accessors.nextByte() / 2;
    		Metrics.nextValue();
    		ByteReader.placeWithType(localBattleScreen, str, localWidget, i,
    				StaticGuards.getHeight() / 5 + 0 + EntryUtil.getPadding() + 16 + EntryUtil.getPadding() * paramInt, 3, 90);
    		GameState.activeDialog = localBattleScreen;
    	}
    }

    /**
     * Draws a framed message. i and j are the left edge and the bottom, k and l the width and
     * height, i1 the pointer style and args the lines; the top is j - l. Two colour-0 rectangles
     * form a border reaching 3 pixels past each side, colour 1 fills a box one pixel inside that
     * border, and four 3×3 sprite pieces cover the corners. With i 10, j 100, k 80 and l 30, the
     * top is 70 and the border spans x 7 to 93 and y 67 to 103.
     */
    public static void drawMessage(TileRenderer tilerenderer, int i, int j, int k, int l, int i1, String args[]) {
        int j1 = j - l;
        FieldAccessors.setColor(tilerenderer, getColors()[0]);
        Draw.fillRect(tilerenderer, i - 3, j1, k + 6, l);
        Draw.fillRect(tilerenderer, i, j1 - 3, k, l + 6);
        FieldAccessors.setColor(tilerenderer, getColors()[1]);
        Draw.fillRect(tilerenderer, i - 2, j1 - 2, k + 4, l + 4);
        // The corner pieces come from source offsets 0, 3, 9 and 6 of the first sprite table, for
        // top-left, top-right, bottom-left and bottom-right. Each is placed 3 pixels outside the
        // box, where the two border rectangles leave a gap.
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 0, 3, 3, 0, i - 3, j1 - 3, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 3, 3, 3, 0, i + k, j1 - 3, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 9, 3, 3, 0, i - 3, j1 + l, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 6, 3, 3, 0, i + k, j1 + l, 0);
        for (int k1 = 0; k1 < args.length; k1++) {
            StaticGuards.drawText(ImageBank.getFont(), tilerenderer, args[k1], i + k / 2, j1 + 1 + ByteReader.getSpacing() * k1, 2, false);
        }

        // The pointer bob is (getFrameOffset / 2) % 4, since / and % share precedence and run left
        // to right. An offset of 13 gives 6 % 4 = 2, so for non-negative offsets the pointer steps
        // through 0 to 3 pixels and changes every two frames. Styles 0 to 2 draw below the box at
        // the left, right or middle; 3 to 5 draw 20 pixels above the top; 7 and 8 draw beside the
        // box at its vertical middle; 6 and any other value draw no pointer.
        switch (i1) {
        case 0: {
            Draw.drawImage(tilerenderer, GuardedAccessors.getPointerImage(), i, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 0);
        }
        break;
        case 1: {
            Draw.drawImage(tilerenderer, GuardedAccessors.getPointerImage(), i + k, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 24);
        }
        break;
        case 2: {
            // Style 2 is skipped when neither Accessors.isBusy nor Draw.isLocked holds and the
            // current item reports row 8 with column 2 or 3. The break leaves the switch before
            // the pointer is drawn.
            if (!(Accessors.isBusy() || Draw.isLocked()) && (StaticGuards.getRow(GameAccessors.getCurrentItem()) == 8 && (GuardedAccessors.getCol(GameAccessors.getCurrentItem()) == 3 || GuardedAccessors.getCol(GameAccessors.getCurrentItem()) == 2))) {
                break;
            }
            Draw.drawImage(tilerenderer, GuardedAccessors.getPointerImage(), k / 2 + i, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 17);
        }
        break;
        case 3: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getPointerImage(), 0, 0, 12, 16, 1, i, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 0);
        }
        break;
        case 4: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getPointerImage(), 0, 0, 12, 16, 1, i + k, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 24);
        }
        break;
        case 5: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getPointerImage(), 0, 0, 12, 16, 1, i + k / 2, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 17);
        }
        break;
        case 7: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getPointerImage(), 0, 0, 12, 16, 5, i + FieldAccessors.getFrameOffset() / 2 % 4, j - l / 2, 10);
        }
        break;
        case 8: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getPointerImage(), 0, 0, 12, 16, 4, i + k + 1 + FieldAccessors.getFrameOffset() / 2 % 4, j - l / 2, 6);
        }
        break;
        }
    }



    /**
     * Handles the steps reached from handleState's default case and from layout phase 8, switching
     * on PageState.getIndex. For indexes 0 to 4 the branch depends on whether GameStatus is busy
     * or DrawStatus is drawing; 5, 6, 8 and 9 always show one box beside the base X; 7 sets up a
     * cursor with wrapped labels; 10 only clears input. Every branch clears input first, and each
     * box appears only when the index is inside the row and the text measures more than 0.
     */
    private void processCommands(String[][] commands) {
        switch (PageState.getIndex(this)) {

            case 0:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // Busy placement: x is 45 left of the base X, and y sits below the top fifth by
                // twice the margin plus 22. For example, height 320 and margin 5 give 64 + 10 + 22
                // = 96. Metrics.nextValue is still called on the next line, though its result is
                // not used.
                int x = ObjectAccessors.getBaseX() - 45;
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            // When not busy, addMessage stacks the box at slot 3 and the level of GameStatus's
            // state is set to 3; case 1 does the same with slot and level 4.
            addMessage(3, commands);
            GameStatus.getState().level = 3;
    }
    break;
            case 1:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // x is the pixel form of Metrics.nextValue, plus the offset, plus five eighths of
                // the width built from two integer divisions: a width of 250 gives 125 + 31 = 156
                // for that part.
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 7, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            addMessage(4, commands);
            GameStatus.getState().level = 4;
    }
    break;
            case 2:

        // Case 2 shows the same text in both branches at the same spot; the only difference is the
        // alignment argument, 7 while busy and 2 otherwise.
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 7, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 2, 90);
                GameState.activeDialog = dialog;
            }
        }
    break;
            case 3:
        // As in case 2, both branches place the same text at the same spot, with alignment 8 while
        // busy and 2 otherwise.
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // Three quarters of the width is computed as width / 4 * 3, with the integer
                // division done first, so a width of 250 gives 62 * 3 = 186 rather than 187.
                int x3 = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + (Metrics.getWidth() / 4 * 3);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x3, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 8, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                final BattleScreen dialog = new BattleScreen();
                final String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                final Widget widget = createWidget(this);
                final int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + (Metrics.getWidth() / 4 * 3);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 2, 90);
                GameState.activeDialog = dialog;
            }
        }
    break;
            case 4:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = ObjectAccessors.getBaseX() - 45;
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            // Not busy at index 4 ends the run: row -1 and col 0 are written directly, and
            // ScreenMetrics.resetPage is then given the page.
            row = -1;
            col = 0;
            ScreenMetrics.resetPage(this);
    }
    break;
            case 5:
            case 6:
            case 8:
            case 9:
        // Indexes 5, 6, 8 and 9 ignore the busy state and always use the same placement as the
        // busy branch of index 0.
        PageState.clearInput();
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            BattleScreen dialog = new BattleScreen();
            String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
            Widget widget = createWidget(this);
            int x = ObjectAccessors.getBaseX() - 45;
            Metrics.nextValue();
            TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
            GameState.activeDialog = dialog;
        }
    break;
            case 7:
        PageState.clearInput();
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            // Builds a cursor instead of a box. posX is Metrics.nextValue in pixels, plus one and
            // a half times the offset, plus three eighths of the width. offsetX is 80, the labels
            // are built for the sprite's Y value, and offsetY is the label count times the
            // character width, so four labels at width 8 give 32.
            cursor = new Sprite3();
            PageState.getCurrent(this).posX = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + GameStatus.getOffset() / 2 + (Metrics.getWidth() / 8 * 3);
            PageState.getCurrent(this).offsetX = 80;
            texts = PageState.buildLabels(ObjectAccessors.getStrings(), commands[Metrics.getRow(this)][PageState.getIndex(this)], Metrics.getSpriteY(PageState.getCurrent(this)));
            PageState.getCurrent(this).offsetY = getLabels(this).length * TextLayout.getCharWidth();
            Sprite3 sprite = PageState.getCurrent(this);
            Metrics.nextValue();
            sprite.posY = Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin();
            PageState.getCurrent(this).column = -1;
            PageState.getCurrent(this).score = 1;
            PageState.getCurrent(this).stage = 1;
    }
    // lastState becomes 3 for index 7 even when the text is out of range or empty and no cursor
    // was made.
    lastState = 3;
        break;

            case 10:
        PageState.clearInput();
        break;
}
    }

    /**
     * Shows a centred title box. The width is the screen width minus 30, capped at 200; x is the
     * base X minus half of that width; y is the height minus twice the padding. A 176-pixel screen
     * gives width 146 and x = base - 73, while a 320-pixel screen is capped and gives x = base -
     * 100. The alignment ~~~~~0 is five bitwise complements of 0, which evaluate to -1.
     */
    private void buildTitle(String[][] commands) {
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            int width = ScreenMetrics.getScreenWidth() - 30;

            if (width > 200) {
                width = 200;
        }
            final int x = ObjectAccessors.getBaseX() - (width / 2);
            final int y = Metrics.getHeight() - (TextLayout.getPadding() << 1);
            final BattleScreen dialog = new BattleScreen();
            TextLayout.initWidget(dialog, commands[Metrics.getRow(this)][PageState.getIndex(this)], createWidget(this), x, y, ~~~~~0, width);
            GameState.activeDialog = dialog;
}
    }

    // Static bridge: forwards to handleState only while the ready state is non-negative.
    public final static void dispatchCommands(Object target, Object commands) {
        // A negative ready state returns before either cast, so neither argument is touched.
        // Otherwise both casts must succeed, or a ClassCastException is thrown.
        if (Metrics.getReadyState() < 0) {
            return;
        } else {
            ((MessagePage) target).handleState((String[][]) commands);
        }
    }

    /**
     * Eight complements of 0 evaluate to 0, so the result is tick when PageState.getFlag is
     * positive and 0 otherwise. update stores getElapsed + 1, so while the flag stays non-positive
     * tick stays at 1 and the 10-, 60- and 20-tick waits cannot pass.
     */
    public final static int getElapsed(Object target) {
        return PageState.getFlag() > 0 ? ((MessagePage) target).tick : ~~~~~~~~0;
    }

    /**
     * Reversed guard: a positive StateGuard.getCheck yields 0 (eight complements of 0), and any
     * other value yields lastState, for example -2 right after layout resets it.
     */
    public final static int getNextPhase(Object target) {
        return StateGuard.getCheck() > 0 ? ~~~~~~~~0 : ((MessagePage) target).lastState;
    }

    /**
     * Returns texts only while DrawStatus.getLabelFlag is positive, and null otherwise.
     * processCommands case 7 takes the length of this result at once, so that path needs the flag
     * to be positive.
     */
    public final static String[] getLabels(Object target) {
        return DrawStatus.getLabelFlag() > 0 ? ((MessagePage) target).texts : null;
    }


    // Guarded static accessors for this page's state
    public static TileSet screenOf(Object o)
    {
        TileSet tiles;
        // Gives the frame set only while SceneAccessors.sceneGuard is positive. sendHint and
        // sendPreview call this and treat null as nothing to draw.
        if (SceneAccessors.sceneGuard() > 0)
        {
            tiles = ((MessagePage) o).tiles;
        } else
        {
            tiles = null;
        }
        return tiles;
    }

    public static void loadTableOn(Object o, int i, Object o1)
    {
        // Runs addMessage only when accessGuard is negative, the opposite sign from the guards in
        // screenOf and leftCellOf. i is the stacking slot, and o1 must be a String[][].
        if (alneno.GuardedAccessors.accessGuard() < 0)
        {
            ((MessagePage) o).addMessage(i, (String[][]) o1);
        }
    }

    public static Widget leftCellOf(Object o)
    {
        Widget primaryButton;
        // Returns the primary widget while sceneGuard is positive and null otherwise. reset writes
        // to the result's label directly.
        if (SceneAccessors.sceneGuard() > 0)
        {
            primaryButton = ((MessagePage) o).primaryButton;
        } else
        {
            primaryButton = null;
        }
        return primaryButton;
    }

    public static short[] getShortTable()
    {
        short[] shortTable;
        // Exposes encodedData itself, not a copy, whenever clockGuard is zero or more, and null
        // otherwise.
        if (ClockAccessors.clockGuard() >= 0)
        {
            shortTable = MessagePage.encodedData;
        } else
        {
            shortTable = null;
        }
        return shortTable;
    }

    public static int[] getColors()
    {
        int[] colors;
        // A zero or positive fieldGuard returns the shared colour array and a negative one returns
        // null. drawMessage indexes the result without a null check.
        if (FieldAccessors.fieldGuard() >= 0)
        {
            colors = MessagePage.colors;
        } else
        {
            colors = null;
        }
        return colors;
    }

    public static Widget handlerOf(Object o)
    {
        Widget secondaryButton;
        // The reverse of leftCellOf's test: the secondary widget is returned only when
        // resourceGuard is negative.
        if (ResourceAccessors.resourceGuard() < 0)
        {
            secondaryButton = ((MessagePage) o).secondaryButton;
        } else
        {
            secondaryButton = null;
        }
        return secondaryButton;
    }

    public static void updateTableOn(Object o, Object o1)
    {
        // Forwards to handleState when guardCheck is zero or negative. dispatchCommands reaches
        // the same handler under a different test, the ready state being non-negative.
        if (GuardChecks.guardCheck() <= 0)
        {
            ((MessagePage) o).handleState((String[][]) o1);
        }
    }

    /**
     * Sets the two widget labels from SceneAccessors.leftLabel and ObjectAccessors.rightLabel.
     * Both widgets are fetched through guarded accessors that return null when their guard fails,
     * so these writes rely on sceneGuard being positive and resourceGuard being negative.
     */
    public final void reset()
    {
        leftCellOf(this).label = SceneAccessors.leftLabel();
        handlerOf(this).label = ObjectAccessors.rightLabel();
    }
    
    /**
     * Draws the current entry box when count equals row or count is -1; row is widened from byte
     * to int for the compare. The method switches on StaticGuards.indexOf, and each index requires
     * a particular FieldAccessors.delayOf value and a non-null currentOf entry. Each drawing path
     * resets the clip and then calls drawEntry with the entry's position, size, style and the
     * wrapped lines. Indexes other than 2, 3, 4, 7, 8 and 9 draw nothing.
     */
    public final void sendMove(TileRenderer render, Item2 item, byte row)
    {
        if (targetOf(this) == row || targetOf(this) == - 1)
            switch (StaticGuards.indexOf(this))
            {
                case 2:
                	
                    // Java groups && before ||, so this breaks unless all of the following hold:
                    // the delay is 4 or 9; UtilAccessors.isEnabled or SceneAccessors.isSuspended
                    // is true; item is non-null with kind 4 and state 0; and currentOf is
                    // non-null. For example, delay 4 with neither flag set breaks at the first
                    // term.
                    if (!UtilAccessors.isEnabled() && !SceneAccessors.isSuspended() && (FieldAccessors.delayOf(this) == 4 
                    		|| FieldAccessors.delayOf(this) == 9) || FieldAccessors.delayOf(this) != 4 
                    		&& FieldAccessors.delayOf(this) != 9 || item == null 
                    		|| SceneAccessors.kindOf(item) != 4 || SceneAccessors.stateOf(item) != 0 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), 
                    		FieldAccessors.yOf(FieldAccessors.currentOf(this)), StaticGuards.widthOf(FieldAccessors.currentOf(this)), 
                    		UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 3:
                    // Index 3 has two separate tests. Delay 4 draws only for an item of kind 3 and
                    // sub-kind 6, while delay 8 draws whatever the item is. At most one can match,
                    // because the delay has a single value.
                    if (FieldAccessors.delayOf(this) == 4 && item != null 
                    		&& SceneAccessors.kindOf(item) == 3 && ResourceAccessors.subKindOf(item) == 6 
                    		&& FieldAccessors.currentOf(this) != null)
                    {
                        ClockAccessors.resetClip(render);
                        SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                        		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                        		linesOf(this));
                    }
                    if (FieldAccessors.delayOf(this) == 8 && FieldAccessors.currentOf(this) != null)
                    {
                        ClockAccessors.resetClip(render);
                        SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                        		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                        		linesOf(this));
                    }
                    break;
                case 4:
                    // Index 4 draws only at delay 9, index 8 only at delay 7 and index 9 only at
                    // delay 1, and each needs a non-null currentOf entry.
                    if (FieldAccessors.delayOf(this) != 9 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 8:
                    if (FieldAccessors.delayOf(this) != 7 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 9:
                    if (FieldAccessors.delayOf(this) != 1 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 7:
                    // Index 7 breaks when the delay is neither 6 nor 9, or when there is no
                    // current entry; && binds first, so the null test stands alone.
                    if (FieldAccessors.delayOf(this) != 6 && FieldAccessors.delayOf(this) != 9 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
            }
    }

    /**
     * A null array puts the position at row 0, col -5, the same values deserialize uses for null.
     * A non-null array is ignored, so no stored data is read here.
     */
    public final void resetIfEmpty(byte[] tiles)
    {
        if(tiles == null)
        {
            row = 0;
            col = -5;
        }
    }

    @Override
    public final void onMove(int num1, int num2)
    {
        // num1 0 moves col to one past the reported delay and refreshes. num1 1 ends the guide:
        // the cursor is reset and dropped, row -1 and col 0 are written, then refresh and dismiss
        // run in that order. Other num1 values change nothing.
        switch(num1)
        {
        case 0:
            // If delayOf reports 3, col becomes 4.
            col = FieldAccessors.delayOf(this) + 1;
            SceneAccessors.refresh(this);
            break;

        case 1:
        	FieldAccessors.resetCursor();
            cursor = null;
            row = - 1;
            col = 0;
            SceneAccessors.refresh(this);
            EntryUtil.dismiss(this);
            break;

        default:
            break;
        }
    }

    public final void sendHint(TileRenderer batch)
    {
        // Because && binds before ||, this returns for indexes 2, 3, 4, 7 and 8 outright, and for
        // index 9 only when the delay is not 0. It also returns when there is no current entry,
        // when that entry's type is not 0, or when there is no frame set. The animation therefore
        // draws for the other indexes and for index 9 at delay 0.
        if (StaticGuards.indexOf(this) == 2 || StaticGuards.indexOf(this) == 3 
        		|| StaticGuards.indexOf(this) == 4 || StaticGuards.indexOf(this) == 7 
        		|| StaticGuards.indexOf(this) == 8 || StaticGuards.indexOf(this) == 9 
        		&& FieldAccessors.delayOf(this) != 0 || FieldAccessors.currentOf(this) == null 
        		|| StaticGuards.typeOf(FieldAccessors.currentOf(this)) != 0 || screenOf(this) == null)
            return;
        // The frame index is tick / 2 modulo the frame count: tick 37 with 5 frames gives 18 % 5 =
        // 3, so each frame shows for two ticks. The frame count must not be 0, or the modulo
        // throws.
        ResourceAccessors.drawFrame(screenOf(this), ClockAccessors.tick() / 2 % EntryUtil.frameCount(screenOf(this)), SceneAccessors.xOf(FieldAccessors.currentOf(this)), 
        		FieldAccessors.yOf(FieldAccessors.currentOf(this)), 0, 3, batch);
    }

    /**
     * Restores the position written by serialize. The cursor is always dropped first. Null input
     * gives row 0, col -5; otherwise two ints are read, in order, into row and then col, and any
     * read error sets row -1, col 0 even if row was already read. A refresh follows only when
     * ClockAccessors.activeMode differs from SceneAccessors.savedMode, and never for null input.
     */
    public final void deserialize(byte[] tiles)
    {
        cursor = null;
        if(tiles == null)
        {
            row = 0;
            col = -5;
        } else
        {
            DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(tiles));
            try
            {
                row = ResourceAccessors.readInt(datainputstream);
                col = ResourceAccessors.readInt(datainputstream);
            }
            catch(Exception exception)
            {
                row = - 1;
                col = 0;
            }
            if(ClockAccessors.activeMode() != SceneAccessors.savedMode())
            {
            	SceneAccessors.refresh(this);
            }
        }
    }

    /**
     * True only when the reported index equals row and the reported delay equals index1. The
     * parameter row shadows the field of the same name here.
     */
    public final boolean matches(int row, int index1)
    {
        return StaticGuards.indexOf(this) == row && FieldAccessors.delayOf(this) == index1;
    }

    /**
     * Writes StaticGuards.indexOf and then FieldAccessors.delayOf as two ints and saves them as
     * record 1, in the order deserialize reads back into row and col. Exceptions are dropped, and
     * the stream is closed only after the save returns, so no error reaches the caller.
     */
    public final void serialize()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try
        {
        	FieldAccessors.writeInt(dataoutputstream, StaticGuards.indexOf(this));
        	FieldAccessors.writeInt(dataoutputstream, FieldAccessors.delayOf(this));
            ResourceAccessors.saveRecord((byte) 1, alneno.GuardedAccessors.toByteArray(bytearrayoutputstream));
            UtilAccessors.close(dataoutputstream);
        }
        catch(Exception exception) { }
    }

    public final void sendPreview(TileRenderer batch)
    {
        // Same exclusion rule as sendHint, but the entry's type must be 1 instead of 0, and the
        // frame set is checked only on the mode-0 path.
        if (StaticGuards.indexOf(this) == 2 || StaticGuards.indexOf(this) == 3 
        		|| StaticGuards.indexOf(this) == 4 || StaticGuards.indexOf(this) == 7 
        		|| StaticGuards.indexOf(this) == 8 || StaticGuards.indexOf(this) == 9 
        		&& FieldAccessors.delayOf(this) != 0 || FieldAccessors.currentOf(this) == null 
        		|| StaticGuards.typeOf(FieldAccessors.currentOf(this)) != 1)
            return;
        // Display mode 0 animates the frame set as sendHint does. Mode 1 draws the entry box
        // without first resetting the clip, unlike sendMove, and any other mode draws nothing.
        if(ClockAccessors.displayModeOf(FieldAccessors.currentOf(this)) == 0)
        {
        	if(screenOf(this) == null)
        		return;
         ResourceAccessors.drawFrame(screenOf(this), ClockAccessors.tick() / 2 % EntryUtil.frameCount(screenOf(this)), SceneAccessors.xOf(FieldAccessors.currentOf(this)), 
        		 FieldAccessors.yOf(FieldAccessors.currentOf(this)), 0, 3, batch);
        } else
        if(ClockAccessors.displayModeOf(FieldAccessors.currentOf(this)) == 1)
        {
            SceneAccessors.drawEntry(batch, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
            		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
            		linesOf(this));
        }
    }

    /**
     * Moves to the start of the next row: if the reported index is 3, row becomes 4 and col 0.
     */
    public final void advance()
    {
        row = StaticGuards.indexOf(this) + 1;
        col = 0;
    }

    /**
     * Runs only while StaticGuards.getState is 0 or more. It first mirrors the timer into count
     * and then handles waits by state. State 0 times the negative phases -4, -3 and -2 and checks
     * phase 5 for arrival; state 2 moves phase 10 to 9 when moverId of the event handler is false;
     * state 5 waits 20 ticks at phase 0 before moving on.
     */
    public final void update() {
        if (StaticGuards.getState(this) >= 0) {
            if (Draw.getTimer(this) > 0) {
                // count trails the timer by one, so a timer of 5 gives 4. When the timer reaches
                // 1, the count is either held at 20 or the timer is restarted.
                count = Draw.getTimer(this) - 1;
                if (Draw.getTimer(this) == 1) {
                    // Keep the timer running while an entry or a selection is still pending
                    if (EntryUtil.getOpenDialog() != null || GuardedAccessors.getSelection() != null)
                        count = 20;
                    else
                        Draw.restart(this);
                }
            }

            switch (StaticGuards.getState(this)) {

                case 0:
                    // Phases -4 and -2 advance on the first pass where there is no entry at the
                    // current time and tick exceeds 10. With the flag positive and tick starting
                    // at 0, that is the eleventh pass or later. col then moves to phase + 1, so -4
                    // becomes -3 and -2 becomes -1. An open dialog clears the selection and sets
                    // count to -1 on every such pass.
                    if (GuardedAccessors.getPhase(this) == -4 || GuardedAccessors.getPhase(this) == -2) {
                        tick = getElapsed(this) + 1;
                        if (EntryUtil.getOpenDialog() != null) {
                            GuardedAccessors.clearSelection();
                            count = -1;
                        }
                        if (EntryLookup.getEntryAt(ByteReader.currentTime()) == null && getElapsed(this) > 10) {
                            col = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                        }
                    }

                    if (GuardedAccessors.getPhase(this) == -3) {
                        if (EntryUtil.getOpenDialog() != null) {
                            GuardedAccessors.clearSelection();
                        }
                        // Phase -3 waits longer: it moves on at the first pass where tick exceeds
                        // 60, which is the 61st pass counted from 0. Its open-dialog check clears
                        // the selection but, unlike -4 and -2, leaves count alone.
                        tick = getElapsed(this) + 1;
                        if (getElapsed(this) > 60) {
                            // After more than 60 ticks, delay becomes -2 and tick resets to
                            // 0.
                            col = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                            tick = 0;
                        }
                    }

                    // Close once the current position is within 10 of the target on both axes
                    if (GuardedAccessors.getPhase(this) == 5 && GuardedAccessors.getTarget(this) != null
                            && GuardedAccessors.absolute(GuardedAccessors.toRow(ByteReader.currentTime())
                            - Draw.spriteX(GuardedAccessors.getTarget(this))) < 10
                            && GuardedAccessors.absolute(PositionReader.toCol(ByteReader.currentTime())
                            - GuardedAccessors.getPos(GuardedAccessors.getTarget(this))) < 10) {
                        // On arrival the cursor is dropped, the page is dismissed and the timer is
                        // restarted.
                        cursor = null;
                        FieldAccessors.dismiss(this);
                        Draw.restart(this);
                    }
                    break;

                case 2:
                    // In state 2, phase 10 falls back to col 9 whenever moverId reports false for
                    // the event handler; for this state, getStatus maps phase 10 to 4 and phase 9
                    // to 1.
                    if (!GuardedAccessors.moverId(Draw.getEventHandler()) && GuardedAccessors.getPhase(this) == 10) {
                        col = 9;
                    }
                    break;

                case 5:
                    if (GuardedAccessors.getPhase(this) == 0) {
                        tick = getElapsed(this) + 1;
                        // Because the test is >= 20, the 20th pass from 0 advances: tick 20 moves
                        // col to 1, which is phase 0 + 1.
                        if (getElapsed(this) >= 20) {
                            col = GuardedAccessors.getPhase(this) + 1;
                            Draw.restart(this);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Maps state and phase to a result code. State 1 phase 9, state 2 phase 4, state 3 phase 4 and
     * state 6 phase 2 give 0. State 2 phase 9 gives 1 and state 2 phase 10 gives 4. Every other
     * pair gives -1.
     */
    public final int getStatus() {
        switch (StaticGuards.getState(this)) {
            case 1:
                if (GuardedAccessors.getPhase(this) == 9)
                    return 0;
                break;
            case 2:
                if (GuardedAccessors.getPhase(this) == 4)
                    return 0;
                if (GuardedAccessors.getPhase(this) == 9)
                    return 1;
                if (GuardedAccessors.getPhase(this) == 10)
                    return 4;
                break;
            case 3:
                if (GuardedAccessors.getPhase(this) == 4)
                    return 0;
                break;
            case 6:
                if (GuardedAccessors.getPhase(this) == 2)
                    return 0;
                break;
            default:
                break;
        }
        return -1;
    }


    /**
     * Builds the help for the current step, and runs only when the decoded mode is 0 and
     * GuardedAccessors.isIdle is false. A first switch marks pairs that need
     * EntryUtil.refreshState, and a second block jumps some pairs when nothing is busy or
     * transitioning. When EntryUtil.hasPending holds, a third switch may show a hint from the
     * tutorial table and return, or swap that table in. The last switch shows a box or cursor from
     * the chosen table, or passes phase 0 to handleState and phase 8 to processCommands.
     */
    public final void layout() {
        if (alneno.FieldAccessors.decode(StaticGuards.getMode()) == 0 && !GuardedAccessors.isIdle()) {
            getWidget(this).label = Draw.getNormalImage();
            this.lastState = -2;
            // refreshText collects the phase and index pairs listed below, and refreshState runs
            // once after the switch rather than inside each case.
            boolean refreshText = false;
            switch (StaticGuards.getPhase(this)) {
                case 0:
                    if (GuardedAccessors.getIndex(this) == 0) {
                        refreshText = true;
                    }
                    break;
                case 1:
                    if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 2:
                    if (GuardedAccessors.getIndex(this) == 4 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 3:
                    if (GuardedAccessors.getIndex(this) == 4 || GuardedAccessors.getIndex(this) == 8) {
                        refreshText = true;
                    }
                    break;
                case 5:
                    if (GuardedAccessors.getIndex(this) == 0 || GuardedAccessors.getIndex(this) == 8) {
                        refreshText = true;
                    }
                    break;
                case 6:
                    if (GuardedAccessors.getIndex(this) == 2 || GuardedAccessors.getIndex(this) == 0) {
                        refreshText = true;
                    }
                    break;
                case 7:
                    if (GuardedAccessors.getIndex(this) == 6 || GuardedAccessors.getIndex(this) == 9) {
                        refreshText = true;
                    }
                    break;
                case 8:
                    if (GuardedAccessors.getIndex(this) == 7 || GuardedAccessors.getIndex(this) == 10) {
                        refreshText = true;
                    }
                    break;
                case 9:
                    if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 7) {
                        refreshText = true;
                    }
                    break;
            }
            if (refreshText) {
                EntryUtil.refreshState(this);
            }
            if (!Accessors.isBusy()
                    && !Draw.isTransitioning()) {
                // Each jump writes row and col directly and then refreshes. The tests run in
                // order, each reading the values reported after any earlier jump in this block.
                // For example, phase 2 index 11 moves to row 4 col 9, and phase 7 index 1 moves to
                // row 8 col 0.
                if (StaticGuards.getPhase(this) == 0 && GuardedAccessors.getIndex(this) == 1) {
                    this.row = 0;
                    this.col = 2;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 1 && GuardedAccessors.getIndex(this) == 8) {
                    this.row = 1;
                    this.col = 9;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 2 && GuardedAccessors.getIndex(this) == 6) {
                    this.row = 2;
                    this.col = 7;
                    EntryUtil.refreshState(this);
                }
                if (StaticGuards.getPhase(this) == 2 && GuardedAccessors.getIndex(this) == 11) {
                    this.row = 4;
                    this.col = 9;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 7 && GuardedAccessors.getIndex(this) == 1) {
                    this.row = 8;
                    this.col = 0;
                    EntryUtil.refreshState(this);
                }

                if (StaticGuards.getPhase(this) == 6 && GuardedAccessors.getIndex(this) == 1) {
                    this.row = 6;
                    this.col = 2;
                    EntryUtil.refreshState(this);
                }
            }
            // The default text table. The pending block below may replace it with the tutorial
            // hint table for some pairs, and the final switch then reads whichever table is
            // chosen.
            String[][] table = ObjectAccessors.getLabels();
            if (EntryUtil.hasPending()) {
                switch (StaticGuards.getPhase(this)) {
                    case 0:
                        // Hint branches add one to col first and then look up the index reported
                        // afterwards, so the text shown is the entry after the one that matched.
                        // Each of them returns early, which skips the final switch.
                        if (GuardedAccessors.getIndex(this) == 2) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    // Phase 0 index 2 places its box 45 left of the panel width
                                    // and 5 above the row offset measured from the view height,
                                    // with alignment 2 and width 90.
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            com.oblano.ByteReader.getPanelWidth() - 45,
                                            Draw.getViewHeight() - GuardedAccessors.getRowOffset() - 5, 2, 90);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 3) {
                            table = Accessors.getTutorialHints();
                        }
                        break;
                    case 1:
                        // Phase 1 index 0 puts its hint box 40 left of the origin X and 40 above
                        // the screen height, with width 80 instead of the usual 90.
                        if (GuardedAccessors.getIndex(this) == 0) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            EntryUtil.getOriginX() - 40, FieldAccessors.getScreenHeight() - 40, 2, 80);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 8) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog6 = new BattleScreen();
                                    // Index 8 anchors its box to the first stored coordinate pair,
                                    // 22 below it, with alignment 3; index 9 uses the same pair
                                    // for a cursor instead of a box.
                                    com.oblano.ByteReader.initScreen(dialog6, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                            ObjectAccessors.getCoords()[0][0], ObjectAccessors.getCoords()[0][1] + 22, 3, 90);
                                    GameState.activeDialog = dialog6;
                                }
                            }
                            return;
                        }
                        if (GuardedAccessors.getIndex(this) == 9) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    // Cursor hints share one recipe: a new Sprite3, an X, lives
                                    // 80, lines wrapped to the anchor the sprite reports, height
                                    // equal to the line count times the character width, a Y that
                                    // includes the line height, then a column, score 1 and stage
                                    // 1. Y is computed after the height is set, and getLineHeight
                                    // receives the sprite at that point.
                                    this.cursor = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCoords()[0][0];
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).posY = ObjectAccessors.getCoords()[0][1] + 22 + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                    GuardedAccessors.getSprite(this).column = 3;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            return;
                        }
                        break;
                    case 2:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 4:
                            case 9:
                            case 10:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        this.cursor = new Sprite3();
                                        // X sits right of the selected coordinate by one row
                                        // spacing plus four times the padding. With coordinate 30,
                                        // spacing 20 and padding 3, that is 30 + 20 + 12 = 62.
                                        GuardedAccessors.getSprite(this).posX = FieldAccessors.toCoord(StaticGuards.getSelected()) + EntryUtil.getRowSpacing() + (Accessors.getPadding() << 2);
                                        GuardedAccessors.getSprite(this).lives = 80;
                                        this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                        GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                        Sprite3 sprite = GuardedAccessors.getSprite(this);
                                        StaticGuards.getSelected();
                                        sprite.posY = StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                        GuardedAccessors.getSprite(this).column = 3;
                                        GuardedAccessors.getSprite(this).score = 1;
                                        GuardedAccessors.getSprite(this).stage = 1;
                                    }
                                }
                                // Phase 2 indexes 4, 9 and 10 set lastState 0 and return, even
                                // when no cursor was made.
                                this.lastState = 0;
                                return;

                            case 2:
                            case 3:
                            case 7:
                                table = Accessors.getTutorialHints();
                                break;
                        }
                        break;
                    case 3:
                        switch (GuardedAccessors.getIndex(this)) {
                            case 4:
                                // While busy or transitioning, phase 3 index 4 shows its cursor
                                // three row spacings to the right, less 40, and skips the list
                                // search below.
                                if (Accessors.isBusy() || Draw.isTransitioning()) {
                                    this.col++;
                                    if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                        if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                            this.cursor = new Sprite3();
                                            GuardedAccessors.getSprite(this).posX = FieldAccessors.toCoord(StaticGuards.getSelected()) + EntryUtil.getRowSpacing() * 3 - 40
                                                    + (Accessors.getPadding() << 2);
                                            GuardedAccessors.getSprite(this).lives = 80;
                                            this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                            GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                            Sprite3 sprite = GuardedAccessors.getSprite(this);
                                            StaticGuards.getSelected();
                                            sprite.posY = StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                            GuardedAccessors.getSprite(this).column = 5;
                                            GuardedAccessors.getSprite(this).score = 1;
                                            GuardedAccessors.getSprite(this).stage = 1;
                                        }
                                    }
                                    this.lastState = 0;
                                    return;
                                }
                                this.col++;
                                // Slot just after the first entry of type 3, or 3 when there is none.
                                int k = 0;
                                // If the list's element at index 1 has type 3, k stops at 2; if no
                                // element has type 3, including when the list is empty, k is 3.
                                while (true) {
                                    if (k >= EntryUtil.sizeOf(ListAccessors.getList())) {
                                        k = 3;
                                        break;
                                    }
                                    if (Draw.typeOf((Product) EntryUtil.getAt(ListAccessors.getList(), k)) == 3) {
                                        k++;
                                        break;
                                    }
                                    k++;
                                }
                                // The slot number k is appended to a key decoded from encodedData
                                // at offset 16 with key 771, and the result is stored through
                                // Accessors.setText.
                                Accessors.setText(Draw.toText(Draw.appendIndex(new StringBuffer(Accessors.buildKey(getRawData(), 16, 6, 771)), k)));
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        this.cursor = new Sprite3();
                                        Sprite3 sprite = GuardedAccessors.getSprite(this);
                                        int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                        // X moves by k row spacings. With k 4, spacing 20,
                                        // coordinate 30 and padding 3, posX is 80 + 30 - 40 + 12 =
                                        // 82.
                                        sprite.posX = k * EntryUtil.getRowSpacing() + left - 40
                                                + (Accessors.getPadding() << 2);
                                        GuardedAccessors.getSprite(this).lives = 80;
                                        this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                        GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                        Sprite3 target = GuardedAccessors.getSprite(this);
                                        StaticGuards.getSelected();
                                        target.posY = StaticGuards.getHeight() / 5 + 0
                                                + (EntryUtil.getRowSpacing() << 1)
                                                + Accessors.getLineHeight(GuardedAccessors.getSprite(this));
                                        GuardedAccessors.getSprite(this).column = 5;
                                        GuardedAccessors.getSprite(this).score = 1;
                                        GuardedAccessors.getSprite(this).stage = 1;
                                    }
                                }
                                this.lastState = 0;
                                return;
                            case 8:
                                table = Accessors.getTutorialHints();
                                break;
                        }
                        break;
                    case 4:
                        // Phase 4 index 9 places the cursor at the start X, above the bottom Y by
                        // the offset, sets column 0, and sets lastState to -1 before returning.
                        if (GuardedAccessors.getIndex(this) == 9) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getStartX();
                                    GuardedAccessors.getSprite(this).posY = GuardedAccessors.getBottomY() - Accessors.getOffsetY();
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 0;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.lastState = -1;
                            return;
                        }
                        break;
                    case 5:
                        switch (GuardedAccessors.getIndex(this)) {
                            // Phase 5 indexes 1 and 2 place the box 96 left of the width, at a Y
                            // equal to the line index's scale times the spacing plus 16; only the
                            // alignment differs, 5 versus 6.
                            case 1:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - 96,
                                                StaticGuards.scaleOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() + 16, 5, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;

                            case 2:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - 96,
                                                StaticGuards.scaleOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() + 16, 6, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                // The map marker is placed whether or not a dialog was shown, since
                                // it sits outside the bounds and empty checks.
                                EntryUtil.sendCommand(51, 2, FieldAccessors.getCommand(StaticGuards.getLocalId()));
                                return;
                            case 4:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        // Index 4 moves left by the line index's column count
                                        // times the spacing as well as by 96, at a fixed Y of 45
                                        // with alignment 4.
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                EntryUtil.getWidth() - StaticGuards.columnsOf(com.oblano.ByteReader.getLineIndex()) * StaticGuards.spacing() - 96,
                                                45, 4, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 5:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        // Indexes 5, 6 and 7 anchor to stored coordinate pairs 3,
                                        // 2 and 1. The first two use X - 96 + 25 and Y - 10 with
                                        // alignment 1; the last uses the pair's X directly with Y
                                        // + 45 and alignment 3.
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[3][0] - 96 + 25, ObjectAccessors.getCoords()[3][1] - 10, 1, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 6:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[2][0] - 96 + 25, ObjectAccessors.getCoords()[2][1] - 10, 1, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                            case 7:
                                this.col++;
                                if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                    if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                        BattleScreen dialog5 = new BattleScreen();
                                        com.oblano.ByteReader.initScreen(dialog5, Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this),
                                                ObjectAccessors.getCoords()[1][0], ObjectAccessors.getCoords()[1][1] + 45, 3, 90);
                                        GameState.activeDialog = dialog5;
                                    }
                                }
                                return;
                        }
                        break;
                    case 6:
                        if (GuardedAccessors.getIndex(this) == 2) {
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < Accessors.getTutorialHints()[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    // Phase 6 index 2 builds the same cursor as phase 1 index 9,
                                    // at the first stored pair, with Y 22 below it plus the line
                                    // height, and column 3.
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCoords()[0][0];
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), Accessors.getTutorialHints()[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).posY = ObjectAccessors.getCoords()[0][1] + Accessors.getLineHeight(GuardedAccessors.getSprite(this)) + 22;
                                    GuardedAccessors.getSprite(this).column = 3;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            return;
                        }
                        break;
                    case 7:
                        // Phase 7 swaps in the hint table for indexes 6 and 9; indexes 7 and 8,
                        // and any other index, keep the default table.
                        switch (GuardedAccessors.getIndex(this)) {
                            case 6:
                            case 9:
                                table = Accessors.getTutorialHints();
                                break;

                            case 7:
                            case 8:
                                break;
                        }
                        break;
                    case 8:
                        // Phase 8 uses the hint table at index 7, and phase 9 at indexes 1 and 5.
                        // Nothing is shown here; the final switch reads the chosen table.
                        if (GuardedAccessors.getIndex(this) == 7) {
                            table = Accessors.getTutorialHints();
                            break;
                        }
                        break;
                    case 9:
                        if (GuardedAccessors.getIndex(this) == 1 || GuardedAccessors.getIndex(this) == 5) {
                            table = Accessors.getTutorialHints();
                        }
                        break;
                }
            }
            // Final dispatch by phase on the table chosen above. Phases 0 and 8 delegate. The
            // others switch on the index, mostly adding one to col before the lookup, and guard
            // each lookup with a bounds check on the row and a non-empty length.
            switch (StaticGuards.getPhase(this)) {
                case 0:
                    handleState(table);
                    break;
                case 1:
                    switch (GuardedAccessors.getIndex(this)) {
                        // Indexes 2 and 5 only step col on; nothing is shown for them on this
                        // pass.
                        case 2:
                            this.col++;
                            break;

                        case 5:
                            this.col++;
                            break;
                        case 9:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = 3;
                                    // Phase 1 index 9 pins the cursor at x 3, 14 above the bottom
                                    // offset, with column 2.
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            break;

                        default:
                            // Any other index shows a centred bottom box like buildTitle, but
                            // sized from EntryUtil.getWidth and centred on
                            // ObjectAccessors.getCenter. A width of 176 gives 146 and x = centre -
                            // 73. -1 is passed as the alignment, and col is not stepped.
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    int width = EntryUtil.getWidth() - 30;
                                    if (width > 200) {
                                        width = 200;
                                    }
                                    int x = ObjectAccessors.getCenter() - width / 2;
                                    int y = StaticGuards.getHeight() - (com.oblano.ByteReader.getOffset() << 1);
                                    BattleScreen dialog3 = new BattleScreen();
                                    com.oblano.ByteReader.initScreen(dialog3, table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], getWidget(this), x,
                                            y, -1, width);
                                    GameState.activeDialog = dialog3;
                                }
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (GuardedAccessors.getIndex(this)) {
                        case 0:
                            this.col++;
                            // Index 0 steps col and uses addMessage slot 0, so its box sits one
                            // padding higher than the slot 1 used in phase 3 index 7.
                            addMessage(0, table);
                            break;

                        case 1:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    // Index 1 moves right by one spacing plus three paddings.
                                    // Indexes 2, 3, 7 and 8 use four paddings, and 11 and 12 add a
                                    // second spacing. With coordinate 30, spacing 20 and padding
                                    // 3, these give 59, 62 and 82.
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing + padding * 3,
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 5, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;

                        case 2:
                        case 3:
                        case 7:
                        case 8:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 3, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;

                        case 4:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    // The cursor sits 40 left of the centre and 14 above the
                                    // bottom offset. Index 9 repeats this placement, and both set
                                    // lastState 0 even when nothing was shown.
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.lastState = 0;
                            break;

                        case 5:
                        case 6:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int center = ObjectAccessors.getCenter();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            center - 45, StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 9:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.lastState = 0;
                            break;

                        case 10:
                            // Index 10 neither steps col nor shows any text; it only sets
                            // lastState 0.
                            this.lastState = 0;
                            break;

                        case 11:
                        case 12:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + (spacing << 1) + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 3, 90);
                                    GameState.activeDialog = dialog8;
                                }
                                break;
                            } else {
                                break;
                            }
                        case 13:
                            // Index 13 moves the page on to the next step and saves it, without
                            // advancing the counter.
                            ListAccessors.reset(this);
                            Draw.render(this);
                            break;
                    }
                    break;
                case 3:
                    switch (GuardedAccessors.getIndex(this)) {
                        // Indexes 0 to 3 share one box, placed three spacings right of the
                        // selected coordinate, less 40, plus four paddings: 30 + 60 - 40 + 12 = 62
                        // with the sample values above.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int left = FieldAccessors.toCoord(StaticGuards.getSelected());
                                    byte spacing = EntryUtil.getRowSpacing();
                                    byte padding = Accessors.getPadding();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            left + spacing * 3 - 40 + (padding << 2),
                                            StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 5, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 4:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    GuardedAccessors.getSprite(this).posX = ObjectAccessors.getCenter() - 40;
                                    GuardedAccessors.getSprite(this).posY = StaticGuards.getHeight() - com.oblano.ByteReader.getOffset() - 14;
                                    GuardedAccessors.getSprite(this).lives = 80;
                                    this.texts = GuardedAccessors.wrapText(ObjectAccessors.getFont(), table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)], StaticGuards.anchorOf(GuardedAccessors.getSprite(this)));
                                    GuardedAccessors.getSprite(this).height = labelsOf(this).length * com.oblano.ByteReader.getCharWidth();
                                    GuardedAccessors.getSprite(this).column = 2;
                                    GuardedAccessors.getSprite(this).score = 1;
                                    GuardedAccessors.getSprite(this).stage = 1;
                                }
                            }
                            this.lastState = 0;
                            break;
                        case 5:
                        case 6:
                            // Indexes 5 and 6 show a box without stepping col, so the same text is
                            // shown again on later passes until something else moves the step.
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)];
                                    Widget widget = getWidget(this);
                                    int center = ObjectAccessors.getCenter();
                                    StaticGuards.getSelected();
                                    com.oblano.ByteReader.initScreen(dialog8, text, widget,
                                            center - 45, StaticGuards.getHeight() / 5 + 0 + (EntryUtil.getRowSpacing() << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 7:
                            this.col++;
                            // Index 7 steps col and uses addMessage slot 1.
                            addMessage(1, table);
                            break;
                        case 8:
                            this.col++;
                            if (GuardedAccessors.getIndex(this) < table[StaticGuards.getPhase(this)].length) {
                                if (com.oblano.ByteReader.lengthOf(table[StaticGuards.getPhase(this)][GuardedAccessors.getIndex(this)]) > 0) {
                                    this.cursor = new Sprite3();
                                    // From here on the code reads row, col, cursor and texts
                                    // directly and uses ItemGridWidget and GameState fields
                                    // instead of the guarded accessors. X is the grid offset plus
                                    // one and a half cell widths: offset 10 and cell 24 give 10 +
                                    // 24 + 12 = 46. Y adds the cursor height after that height is
                                    // set.
                                    GuardedAccessors.getSprite(this).posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth + ItemGridWidget.cellWidth / 2;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    Sprite3 sprite = this.cursor;
                                    ItemGridWidget.getInstance();
                                    sprite.posY = GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 16
                                            + this.cursor.height;
                                    this.cursor.column = 3;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            this.lastState = -1;
                            break;
                    }
                    break;
                case 4:
                    // Phase 4 switches on col itself and never steps it. Indexes 0 and 4 to 8 use
                    // the centre box, and 1 and 2 are mirrored 32 pixels apart with alignments 7
                    // and 8. Index 3 sits low in the grid view. Index 9 clears the dialog, places
                    // a cursor 83 left of half the width and sets lastState to -1.
                    switch (this.col) {
                        case 0:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.halfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget, left - 45,
                                            GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 1:
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    byte cell = ItemGridWidget.cellWidth;
                                    int fifth = ItemGridWidget.viewX / 5;
                                    int inset = ItemGridWidget.gap;
                                    ItemGridWidget.getInstance();
                                    // X sums the grid offset, one slot, three cells, two fifths of
                                    // the view width, the gap and 16. Y uses (viewY / 12 << 3) /
                                    // 2, which is 4 × (viewY / 12): a viewY of 120 gives 40.
                                    dialog8.placeWithType(text, widget,
                                            left + slot + cell * 3 + (fifth << 1) + inset + 16,
                                            GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + (ItemGridWidget.viewY / 12 << 3) / 2,
                                            7, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 2:
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    byte cell = ItemGridWidget.cellWidth;
                                    int fifth = ItemGridWidget.viewX / 5;
                                    int inset = ItemGridWidget.gap;
                                    ItemGridWidget.getInstance();
                                    dialog8.placeWithType(text, widget,
                                            left + slot + cell * 3 + (fifth << 1) + inset - 16,
                                            GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + (ItemGridWidget.viewY / 12 << 3) / 2,
                                            8, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 3:
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog8 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    ItemGridWidget.getInstance();
                                    // Y starts below the top fifth by one slot plus the view
                                    // height, then backs off by two slots, one cell and 20; x is
                                    // the grid offset plus half the view width.
                                    dialog8.placeWithType(text, widget,
                                            left + half,
                                            GameState.screenHeight / 5 + 0 + ItemGridWidget.slotSize + ItemGridWidget.viewY
                                                    - (ItemGridWidget.slotSize << 1) - ItemGridWidget.cellWidth - 20,
                                            2, 90);
                                    GameState.activeDialog = dialog8;
                                }
                            }
                            break;
                        case 9:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    this.cursor = new Sprite3();
                                    this.cursor.posX = GameState.halfWidth - 83;
                                    this.cursor.posY = GameState.screenHeight - GameState.titleRow - 14;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    this.cursor.column = 2;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            this.lastState = -1;
                            break;
                    }
                    break;
                case 5:
                    // Phase 5 also switches on col without stepping it. Cases 1 to 7 clear the
                    // active dialog before anything else.
                    switch (this.col) {
                        case 0:
                            // Case 0 resets only when GameState.enabled or
                            // StringTable2.initialized holds: the dialog is cleared, the cursor
                            // dropped, the player's cache key set to ResetAction.defaultKey and
                            // tick set to 0.
                            if (GameState.enabled || StringTable2.initialized) {
                                GameState.clearDialog();
                                this.cursor = null;
                                GameState.player.cacheKey = ResetAction.defaultKey;
                                this.tick = 0;
                            }
                            break;
                        case 1:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    // Y is measured up from 23 above the screen bottom by the
                                    // stack column times MapRenderer.config, then 16 more; case 2
                                    // uses the same spot with alignment -1.
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, GameState.halfWidth - 96,
                                            (GameState.screenHeight - 23) - GameState.screenStack.col * MapRenderer.config - 16, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 2:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, GameState.halfWidth - 96,
                                            (GameState.screenHeight - 23) - GameState.screenStack.col * MapRenderer.config - 16, -1, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            // The map marker is placed whether or not a dialog was shown.
                            MapRenderer.setPrimaryButton(51, 2, GameState.netClient.code);
                            break;
                        // Cases 3 and 4 use fixed spots: (3, 60), and 93 left of half the width at
                        // y 45, both with alignment 5.
                        case 3:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, 3, 60, 5, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 4:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, GameState.halfWidth - 93, 45, 5,
                                            90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        // Cases 5 and 6 sit near the bottom, at the title row and 39 above it (14
                        // + 25), at 93 and 45 left of half the width respectively.
                        case 5:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, GameState.halfWidth - 93,
                                            GameState.screenHeight - GameState.titleRow, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 6:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog4 = new BattleScreen();
                                    dialog4.placeWithType(table[this.row][this.col], this.primaryButton, GameState.halfWidth - 45,
                                            GameState.screenHeight - GameState.titleRow - 14 - 25, 2, 90);
                                    GameState.activeDialog = dialog4;
                                }
                            }
                            break;
                        case 7:
                            GameState.clearDialog();
                            // Case 7 shows the centred title box from buildTitle, after clearing
                            // the dialog.
                            buildTitle(table);
                            break;
                        case 8:
                            // When neither flag is set, the first pass performs the same reset as
                            // case 0 and sets active, and later passes do nothing. When either
                            // flag is set, the dialog is only cleared.
                            if (!GameState.enabled && !StringTable2.initialized) {
                                if (!this.active) {
                                    GameState.clearDialog();
                                    this.cursor = null;
                                    GameState.player.cacheKey = ResetAction.defaultKey;
                                    this.tick = 0;
                                    GameState.clearDialog();
                                    this.active = true;
                                    break;
                                } else
                                    break;
                            }
                            GameState.clearDialog();
                            break;
                    }
                    break;
                case 6:
                    switch (this.col) {
                        // Cases 0 and 1 show the title box; case 2 puts a cursor at x 3, 14 above
                        // the title row measured from the screen bottom.
                        case 0:
                        case 1:
                            buildTitle(table);
                            break;

                        case 2:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    this.cursor = new Sprite3();
                                    this.cursor.posX = 3;
                                    this.cursor.posY = GameState.screenHeight - GameState.titleRow - 14;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    this.cursor.column = 2;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            break;
                    }
                    break;
                case 7:
                    switch (this.col) {
                        case 0:
                            GameState.clearDialog();
                            // Case 0 uses addMessage slot 2.
                            addMessage(2, table);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    int n;
                                    // n is 24 on touch screens and 20 otherwise, and is multiplied
                                    // by the number of stat names. Five names give 120 or 100
                                    // pixels below the top fifth plus one slot; cases 1 to 3 add
                                    // another 20, and case 4 does not.
                                    if (GameState.touchScreen) {
                                        n = 24;
                                    } else {
                                        n = 20;
                                    }
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    int length = ResetAction.statNames.length;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget,
                                            left + half,
                                            n * length + GameState.screenHeight / 5 + ItemGridWidget.slotSize + 20,
                                            5, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 4:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    int n;
                                    if (GameState.touchScreen) {
                                        n = 24;
                                    } else {
                                        n = 20;
                                    }
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int half = ItemGridWidget.viewX / 2;
                                    int length = ResetAction.statNames.length;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget,
                                            left + half,
                                            n * length + GameState.screenHeight / 5 + ItemGridWidget.slotSize,
                                            2, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 5:
                        case 7:
                        case 8:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog7 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.halfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog7.placeWithType(text, widget, left - 45,
                                            GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog7;
                                }
                            }
                            break;
                        case 6:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    int lineHeight = GameState.titleColumn;
                                    int top = GameState.screenHeight / 5;
                                    int n4;
                                    if (GameState.touchScreen) {
                                        n4 = 4;
                                    } else {
                                        n4 = 0;
                                    }
                                    this.cursor = new Sprite3();
                                    // Case 6 places the cursor a quarter of the view plus 30 right
                                    // of the grid offset. Y is the title column plus the top fifth
                                    // plus 4, and 4 more on touch screens. lastState becomes 2,
                                    // which no other branch in layout sets.
                                    this.cursor.posX = left + quarter + 30;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    this.cursor.posY = lineHeight + 0
                                            + top + 4
                                            + n4;
                                    this.cursor.column = 2;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            this.lastState = 2;
                            break;
                        case 9:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    this.cursor = new Sprite3();
                                    this.cursor.posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth
                                            + ItemGridWidget.cellWidth / 2;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    Sprite3 sprite = this.cursor;
                                    ItemGridWidget.getInstance();
                                    // Case 9 places the cursor four slots below the top fifth plus
                                    // 16 and the cursor height; phase 9 case 1 below uses five
                                    // slots instead.
                                    sprite.posY = GameState.screenHeight / 5 + 0 + ItemGridWidget.slotSize
                                            + ItemGridWidget.slotSize * 3 + 16 + this.cursor.height;
                                    this.cursor.column = 3;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            this.lastState = -1;
                            break;
                    }
                    break;
                case 8:
                    // Phase 8 hands the table directly to processCommands, without going through
                    // handleState.
                    processCommands(table);
                    break;
                case 9:
                    switch (this.col) {
                        case 0:
                            GameState.clearDialog();
                            buildTitle(table);
                            break;

                        case 1:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    this.cursor = new Sprite3();
                                    this.cursor.posX = ItemGridWidget.getInstance().offsetX + ItemGridWidget.cellWidth
                                            + ItemGridWidget.cellWidth / 2;
                                    this.cursor.lives = 80;
                                    this.texts = BitmapFont.fontMain.wrapText(table[this.row][this.col], this.cursor.lives);
                                    this.cursor.height = this.texts.length * GameState.titleColumn;
                                    Sprite3 sprite = this.cursor;
                                    ItemGridWidget.getInstance();
                                    // Case 1 sits one slot lower than phase 7 case 9, using five
                                    // slots, and also sets lastState to -1.
                                    sprite.posY = GameState.screenHeight / 5 + 0
                                            + ItemGridWidget.slotSize * 5
                                            + 16 + this.cursor.height;
                                    this.cursor.column = 3;
                                    this.cursor.score = 1;
                                    this.cursor.stage = 1;
                                }
                            }
                            this.lastState = -1;
                            break;

                        case 3:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    // Cases 3 and 4 sit one quarter and three quarters of the view
                                    // across, each less 45. With offset 10, slot 16 and a quarter
                                    // of 40, they give 21 and 101.
                                    dialog9.placeWithType(text, widget,
                                            left + slot + quarter - 45,
                                            ItemGridWidget.slotSize + 0 + GameState.screenHeight / 5 + 22, 5, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;

                        case 4:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = ItemGridWidget.getInstance().offsetX;
                                    byte slot = ItemGridWidget.slotSize;
                                    int quarter = ItemGridWidget.viewX / 4;
                                    ItemGridWidget.getInstance();
                                    dialog9.placeWithType(text, widget,
                                            left + slot + quarter * 3 - 45,
                                            ItemGridWidget.slotSize + 0 + GameState.screenHeight / 5 + 22, 5, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;

                        case 2:
                        case 5:
                        case 6:
                            GameState.clearDialog();
                            if (this.col < table[this.row].length) {
                                if (table[this.row][this.col].length() > 0) {
                                    BattleScreen dialog9 = new BattleScreen();
                                    String text = table[this.row][this.col];
                                    Widget widget = this.primaryButton;
                                    int left = GameState.halfWidth;
                                    ItemGridWidget.getInstance();
                                    dialog9.placeWithType(text, widget, left - 45,
                                            GameState.screenHeight / 5 + 0 + (ItemGridWidget.slotSize << 1) + 22, 6, 90);
                                    GameState.activeDialog = dialog9;
                                }
                            }
                            break;
                        case 7:
                            GameState.clearDialog();
                            // Case 7 ends the run: the dialog is cleared, row -1 and col 0 are
                            // written, and serialize then stores the page's reported index and
                            // delay.
                            this.row = -1;
                            this.col = 0;
                            serialize();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Returns the primary widget with no guard check, unlike leftCellOf, which can return null.
     */
    static Widget getPrimaryButton(Object o) {
        return ((MessagePage) o).primaryButton;
    }

    /**
     * Returns the existing primary widget; no widget is created here, and getWidget below returns
     * the same object.
     */
    static Widget createWidget(Object o) {
        return ((MessagePage) o).primaryButton;
    }

    static Widget getWidget(Object o) {
        return ((MessagePage) o).primaryButton;
    }

    static Widget getSecondaryButton(Object o) {
        return ((MessagePage) o).secondaryButton;
    }

    /**
     * labelsOf and linesOf both return texts directly, without the label-flag check that getLabels
     * applies, so they can return the array at times when getLabels returns null.
     */
    static String[] labelsOf(Object o) {
        return ((MessagePage) o).texts;
    }

    static String[] linesOf(Object o) {
        return ((MessagePage) o).texts;
    }

    /**
     * Gives count, which sendMove compares with its row argument.
     */
    static int targetOf(Object o) {
        return ((MessagePage) o).count;
    }

    /** The guide's mode: 0 while the guide runs; the player's off code in chat sets 2. */
    public byte guideMode;

    /** Set when the server has sent the page's saved state (RemoteCommands command 1). */
    public boolean updated;

    /**
     * Key of the slot the touch tutorial points at in phase 3: a fixed text key followed by the
     * slot number.
     */
    public static String slotKey;

    /** The tutorial page of the game (GameState.currentPage), made on first use. */
    public static MessagePage current() {
        // A page is created only when none is stored; while GameState.currentPage stays set, each
        // call returns that same object.
        if (GameState.currentPage == null) {
            GameState.currentPage = new MessagePage();
        }
        return GameState.currentPage;
    }
}
