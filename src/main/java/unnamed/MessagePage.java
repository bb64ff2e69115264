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

/**
 * Dialog page whose behaviour is chosen by the value read through GuardedAccessors.getCol(this).
 * Rows and columns index a String[][] table of message texts.
 */
public final class MessagePage extends SkinRenderer {
    private static int[] colors;
    private static final short[] encodedData = {376, 376, 376, 2770, 2814, 2806, 2801, 2775, 2810, 2803, 2799, 2751, 2802,
            2810, 2801, 2794, 874, 877, 871, 870, 891, 803};
    public int row = -1;
    public int col = -5;
    public int count;
    public Sprite3 cursor;
    private int lastState = -2;
    private int tick = 0;
    private Widget primaryButton;
    private Widget secondaryButton;
    private TileSet tiles;
    private String[] texts;
    private boolean active;

    static {
        StaticGuards.initialize(94);
        ImageBank.initialize();
    }

    public MessagePage() {
        count = 0;
        primaryButton = new Widget(Draw.getNormalImage(), 0, this);
        secondaryButton = new Widget(ImageBank.getHoverImage(), 0, this);
    }

    /**
     * Only the cases listed act. -5 does nothing, 5 only clears, and any other value clears and
     * then hands the table to processCommands.
     */
    private void handleState(String[][] table) {
        switch (GuardedAccessors.getCol(this)) {
        case -5: {
        }
        break;
        case -4: {
            tick = 0;

            ByteArrayOutputStream bytearrayoutputstream2 = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream2 = new DataOutputStream(bytearrayoutputstream2);
            try {
                // A single int 0 is written before the stream is sent as message type 2. Any
                // exception while sending is swallowed, so the unit reset below always runs.
                GuardedAccessors.writeInt(dataoutputstream2, 0);
                ByteReader.send((byte) 2, GameAccessors.toByteArray(bytearrayoutputstream2));
                Accessors.closeStream(dataoutputstream2);
            } catch (Exception e) {
            }

            Profile.resetRequested = true;
            // cursorPath is nulled before resetUnit and is rebuilt afterwards from the unit's
            // fresh centre and anchor.
            ByteReader.getUnit().cursorPath = null;
            Accessors.resetUnit(ByteReader.getUnit());
            ByteReader.getUnit().anchorX2 = GuardedAccessors.getCenterX(ByteReader.getUnit());
            ByteReader.getUnit().anchorY2 = FieldAccessors.getAnchorY(ByteReader.getUnit());
            ByteReader.getUnit().iconOffset = 0;
            ByteReader.getUnit().iconPadding = 0;
            // Tile coordinates use integer division by the tile size. For example, centre x 100
            // with a tile size of 16 gives column 6.
            ByteReader.getUnit().cursorPath = ByteReader.createEffect(ImageBank.getEffectImage(), 10, 16,
                    GuardedAccessors.getCenterX(ByteReader.getUnit()) / Draw.getTileSize(),
                    FieldAccessors.getAnchorY(ByteReader.getUnit()) / Draw.getTileSize(), 40);
        }
        break;
        case -3: {
            Profile.resetRequested = true;
            ByteReader.getUnit().cursorPath = null;
            Accessors.resetUnit(ByteReader.getUnit());
            ByteReader.getUnit().facing = 2;
            ByteReader.getUnit().cacheKey = StringDecoder.decode(getRawData(), 0, 3, 342);
            tick = 0;
        }
        break;
        case -2: {
            tick = 0;


            Profile.resetRequested = true;
            Accessors.resetUnit(ByteReader.getUnit());
            ByteReader.getUnit().anchorX2 = GuardedAccessors.getCenterX(ByteReader.getUnit());
            ByteReader.getUnit().anchorY2 = FieldAccessors.getAnchorY(ByteReader.getUnit());
            ByteReader.getUnit().iconOffset = 0;
            ByteReader.getUnit().iconPadding = 0;
            // The first two effect sizes vary randomly. random(3) + 24 and random(3) + 21 span 24
            // to 26 and 21 to 23 if random(n) returns 0 to n-1.
            ByteReader.getUnit().cursorPath = ByteReader.createEffect(ImageBank.getEffectImage(),
                    GameAccessors.random(3) + 24, GameAccessors.random(3) + 21,
                    GuardedAccessors.getCenterX(ByteReader.getUnit()) / Draw.getTileSize(),
                    FieldAccessors.getAnchorY(ByteReader.getUnit()) / Draw.getTileSize(), 40);
        }
        break;
        case -1: {
            ObjectList list = new ObjectList(StaticGuards.decode(getRawData(), 3, 13, 2719));
            GuardedAccessors.addItem(list, getSecondaryButton(this));
            GuardedAccessors.addItem(list, new Widget(Draw.getIconImage(), 1, this));
            EntryUtil.showDialog(ImageBank.getTitleSlot(), list);
        }
        break;
        case 4: {
            if (EntryUtil.isMuted()) {
                Profile.resetRequested = false;
            }

            if (!EntryUtil.isPaused())
                Profile.pendingRefresh = true;

            // The column is checked against the row's length before the text is read. Out-of-range
            // columns skip the dialog but still run the cell search.
            if (GuardedAccessors.getCol(this) < table[StaticGuards.getRow(this)].length) {
                if ((ByteReader.measureText(table[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)]) > 0)) {
                    // The width derived from the timer is capped at 200. A timer of 100 gives j =
                    // 70, which also shifts the x position left by 35.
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
            int l = 80;
            int i1 = 0;
            // This loop has no upper bound. It ends only when a valid point lands on a cell that
            // is neither -1 nor 1, so a map without such a cell near the unit never returns.
            while (!flag1) {
                i1++;
                int j1 = GuardedAccessors.getCenterX(ByteReader.getUnit()) + FieldAccessors.randomRange(40, l);
                int k1 = FieldAccessors.getAnchorY(ByteReader.getUnit()) + FieldAccessors.randomRange(40, l);
                int cell = FieldAccessors.findCell(StaticGuards.getGrid(), j1, k1);
                if (StaticGuards.isPointValid(j1, k1) && cell != -1 && cell != 1) {

                    // The cursor is replaced before it is read back through the accessor, so the
                    // accessor sees the new sprite.
                    cursor = new Sprite3();
                    GuardedAccessors.getCursor(this).posX = j1;
                    GuardedAccessors.getCursor(this).posY = k1;
                    GuardedAccessors.getCursor(this).score = 0;
                    GuardedAccessors.getCursor(this).stage = 0;

                    tiles = Draw.createFrame();
                    flag1 = true;
                }
                // After ten failed tries the search range grows by 10, so 80 becomes 90, then 100,
                // and so on.
                if (i1 > 10) {
                    i1 = 0;
                    l += 10;
                }
            }
        }
        break;
        case 5: {
            GuardedAccessors.clearAll();
        }
        break;
        default: {
            GuardedAccessors.clearAll();
            processCommands(this, table);
        }
        break;
        }
    }

    public static void _clears() {
        colors = null;
    }

    public static void _cinitclone() {
        // Two ARGB colours are used by drawMessage. Index 0 is the outer frame and index 1 is the
        // inner fill. The array must be set before drawMessage runs, and _clears leaves it null.
        colors = new int[]{-13427660, -16788};
    }

    public static void sendMessage(byte byte0, byte byte1) {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            // Two zero ints are written and sent as message type 1. The byte0 and byte1 parameters
            // are not used. Send failures are ignored.
            GuardedAccessors.writeInt(dataoutputstream, 0);
            GuardedAccessors.writeInt(dataoutputstream, 0);
            ByteReader.send((byte) 1, GameAccessors.toByteArray(bytearrayoutputstream));
            Accessors.closeStream(dataoutputstream);
        } catch (Exception _ex) {
        }
    }

    private void addMessage(int paramInt, String[][] paramArrayOfString)
    {
    	GuardedAccessors.clearAll();
    	if ((GuardedAccessors.getCol(this) < paramArrayOfString[StaticGuards.getRow(this)].length) && (ByteReader.measureText(paramArrayOfString[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)]) > 0))
    	{
    		BattleScreen localBattleScreen = new BattleScreen();
    		String str = paramArrayOfString[StaticGuards.getRow(this)][GuardedAccessors.getCol(this)];
    		Widget localWidget = getPrimaryButton(this);
    		// The x position combines a sampled value with two byte draws. nextValue is called
    		// once more afterwards, which advances its state before the dialog is placed.
    		int i = FieldAccessors.sample(StaticGuards.nextValue()) + Accessors.nextByte() + Accessors.nextByte() / 2;
    		StaticGuards.nextValue();
    		ByteReader.placeWithType(localBattleScreen, str, localWidget, i,
    				StaticGuards.getHeight() / 5 + 0 + EntryUtil.getPadding() + 16 + EntryUtil.getPadding() * paramInt, 3, 90);
    		GameState.activeDialog = localBattleScreen;
    	}
    }

    /**
     * i and j are the box's left and bottom edges, k its width and l its height, so the top is j -
     * l. i1 selects the pointer placement.
     */
    public static void drawMessage(TileRenderer tilerenderer, int i, int j, int k, int l, int i1, String args[]) {
        int j1 = j - l;
        FieldAccessors.setColor(tilerenderer, getColors()[0]);
        // The two overlapping rectangles form a 3-pixel border with square notches at the corners.
        // The corner sprites drawn next fill those notches.
        Draw.fillRect(tilerenderer, i - 3, j1, k + 6, l);
        Draw.fillRect(tilerenderer, i, j1 - 3, k, l + 6);
        FieldAccessors.setColor(tilerenderer, getColors()[1]);
        Draw.fillRect(tilerenderer, i - 2, j1 - 2, k + 4, l + 4);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 0, 3, 3, 0, i - 3, j1 - 3, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 3, 3, 3, 0, i + k, j1 - 3, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 9, 3, 3, 0, i - 3, j1 + l, 0);
        GameAccessors.drawSprite(tilerenderer, ByteReader.getSpriteTable()[0], 0, 6, 3, 3, 0, i + k, j1 + l, 0);
        for (int k1 = 0; k1 < args.length; k1++) {
            // The lines are centred at i + k / 2 and advance by the font spacing per line. The
            // text is not clipped to the box height.
            StaticGuards.drawText(ImageBank.getFont(), tilerenderer, args[k1], i + k / 2, j1 + 1 + ByteReader.getSpacing() * k1, 2, false);
        }

        switch (i1) {
        case 0: {
            // Integer precedence makes this (frameOffset / 2) % 4. That gives a 0 to 3 pixel bob
            // which changes every two frames, assuming a non-negative offset.
            Draw.drawImage(tilerenderer, GuardedAccessors.getImage(), i, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 0);
        }
        break;
        case 1: {
            Draw.drawImage(tilerenderer, GuardedAccessors.getImage(), i + k, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 24);
        }
        break;
        case 2: {
            // The centred pointer is hidden when nothing is busy or locked and the current item
            // sits at row 8, column 2 or 3.
            if (!(Accessors.isBusy() || Draw.isLocked()) && (StaticGuards.getRow(GameAccessors.getCurrentItem()) == 8 && (GuardedAccessors.getCol(GameAccessors.getCurrentItem()) == 3 || GuardedAccessors.getCol(GameAccessors.getCurrentItem()) == 2))) {
                break;
            }
            Draw.drawImage(tilerenderer, GuardedAccessors.getImage(), k / 2 + i, (j + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 17);
        }
        break;
        case 3: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getImage(), 0, 0, 12, 16, 1, i, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 0);
        }
        break;
        case 4: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getImage(), 0, 0, 12, 16, 1, i + k, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 24);
        }
        break;
        case 5: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getImage(), 0, 0, 12, 16, 1, i + k / 2, ((j - l) - 20 + 2) + FieldAccessors.getFrameOffset() / 2 % 4, 17);
        }
        break;
        case 7: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getImage(), 0, 0, 12, 16, 5, i + FieldAccessors.getFrameOffset() / 2 % 4, j - l / 2, 10);
        }
        break;
        case 8: {
            GameAccessors.drawSprite(tilerenderer, GuardedAccessors.getImage(), 0, 0, 12, 16, 4, i + k + 1 + FieldAccessors.getFrameOffset() / 2 % 4, j - l / 2, 6);
        }
        break;
        }
    }

	

}
