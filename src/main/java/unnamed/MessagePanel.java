/*
 * Shows a short text in a bordered bubble for a limited number of ticks. setText trims and wraps
 * the text, clamps the bubble width, records the height and loads a tick countdown into boxHeight.
 * setPosition sets the anchor that paint centres the bubble on. paint draws the frame, a pointer
 * tile and the centred lines. isExpired counts the ticks down and reports expiry only for closable
 * panels. The static frames array is created by _cinitclone and dropped by _clears.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GameUtil;
import alneno.FieldAccessors;

final public class MessagePanel extends SkinRenderer
{
    static
    {
        // Runs once, when the class is first initialized, before any panel is made.
        StaticGuards.prepare(80);
        FieldAccessors.initMessagePanel();
    }

    public static void _cinitclone()
    {
        frames = new ImageAsset[2];
    }
    public static void _clears()
    {
        frames = null;
    }


    // guarded getters: each returns the field only while its guard value is in range
    public static int getBoxHeight(Object o) {
        if(GuardedAccessors.guardValue() <= 0)
            return 0;
        return ((MessagePanel) o).boxHeight;

    }


    public static int getBoxWidth(Object o) {
        if(StaticGuards.guardValue() < 0)
            return 0;
        return ((MessagePanel) o).boxWidth;
    }



    public static int getLineHeight(Object o) {
        if(Draw.guardValue() <= 0)
            return 0;
        return ((MessagePanel) o).lineHeight;


    }


    public static int[] getColors(Object o) {
        if(GameUtil.guardValue() <= 0)
            return ((MessagePanel) o).colors;
        return null;
    }


    public static int getOffsetY(Object o) {
        if(GameUtil.guardValue() <= 0)
            return ((MessagePanel) o).offsetY;
        return 0;
    }


    public static int getOffsetX(Object o) {
        if(GameUtil.guardValue() <= 0)
            return ((MessagePanel) o).offsetX;
        return 0;
    }


    public static boolean isClosable(Object o) {
        if(EntryUtil.guardValue() <= 0)
            return ((MessagePanel) o).closable;
        return false;
    }

    final public void setText(String p_text, boolean p_closable)
    {
        closable = p_closable;
        p_text = GameUtil.trimText(p_text);

        boxWidth = EntryUtil.measureWidth(ObjectAccessors.getFont(), p_text);
        // The measured width is clamped to 20..100, so a text 150 pixels wide wraps at 100 and one
        // 12 pixels wide gets a 20-pixel box.
        if(getBoxWidth(this) > 100)boxWidth = 100;
        else if(getBoxWidth(this) < 20)boxWidth = 20;
        lineHeight = 8;

        text = p_text;
        lines = GuardedAccessors.wrapText(ObjectAccessors.getFont(), p_text, getBoxWidth(this));
        // height is the wrapped line count times the font's line spacing, so three lines at a
        // spacing of 10 give 30.
        height = EntryUtil.getLines(this).length*ByteReader.getLineSpacing();

        // short messages count down from a smaller value
        if(EntryUtil.getLines(this).length <= 2) {
            boxHeight = 80;
        }
        else {
            // Three or more lines stay visible for 140 isExpired calls instead of 80.
            boxHeight = 140;
        }
    }

    @Override
    final public void paint(TileRenderer g)
    {
        // Each paint lowers lineHeight by 2 while it is positive, so after setText's 8 it becomes
        // 6, 4, 2, then 0. Since g_y adds lineHeight, the bubble rises 2 pixels per frame and then
        // settles.
        if(getLineHeight(this) > 0) lineHeight = getLineHeight(this)-2;
        try {
            int g_y = getOffsetY(this)-ByteReader.heightOf(this)+getLineHeight(this);
            // The box is centred horizontally on offsetX, so offset 60 with width 100 starts at x
            // = 10.
            int g_x = getOffsetX(this)-getBoxWidth(this)/2;

            // colors[0] fills one rectangle 3 pixels wider and one 3 pixels taller than the box,
            // forming the border. colors[1] then fills the same shape at 2 pixels, and the corner
            // cells cover the notched corners.
            FieldAccessors.setColorIndex(g,getColors(this)[0]);
            Draw.fillRoundedCell(g,g_x-3,g_y,getBoxWidth(this)+6,ByteReader.heightOf(this));
            Draw.fillRoundedCell(g,g_x,g_y-3,getBoxWidth(this),ByteReader.heightOf(this)+6);

            FieldAccessors.setColorIndex(g,getColors(this)[1]);
            Draw.fillRoundedCell(g,g_x,g_y-2,getBoxWidth(this),ByteReader.heightOf(this)+4);
            Draw.fillRoundedCell(g,g_x-2,g_y,getBoxWidth(this)+4,ByteReader.heightOf(this));

            // corner pieces
            GameUtil.drawTileCell(g,ByteReader.sheets()[0],0,0,3,3,0,g_x-3,g_y-3, 0);
            GameUtil.drawTileCell(g,ByteReader.sheets()[0],0,3,3,3,0,g_x+getBoxWidth(this),g_y-3, 0);
            GameUtil.drawTileCell(g,ByteReader.sheets()[0],0,9,3,3,0,g_x-3,g_y+ByteReader.heightOf(this), 0);
            GameUtil.drawTileCell(g,ByteReader.sheets()[0],0,6,3,3,0,g_x+getBoxWidth(this),g_y+ByteReader.heightOf(this), 0);

            // Mode 1 puts a 7-by-7 pointer above the box. Any other mode draws the pointer tiles 2
            // pixels below it. Both are centred 3 pixels left of the box middle.
            if(ObjectAccessors.modeOf(this) == 1) {
                GameUtil.drawTileCell(g,ByteReader.sheets()[1],0,0,7,7,3,g_x+getBoxWidth(this)/2-3,g_y-9,0);
            }
            else Draw.drawTiles(g,ByteReader.sheets()[1],g_x+getBoxWidth(this)/2-3,g_y+ByteReader.heightOf(this)+2,0);


            if(EntryUtil.getLines(this) != null)
            {
                for(int g_ind=0; g_ind < EntryUtil.getLines(this).length; g_ind++)
                {
                    // Each line is centred on the box middle, and line i sits at g_y + 1 + spacing
                    // * i.
                    StaticGuards.drawText(ObjectAccessors.getFont(),g,EntryUtil.getLines(this)[g_ind],g_x+getBoxWidth(this)/2,g_y+1+ByteReader.getLineSpacing()*g_ind,2,false);
                }


            }

        }
        catch(Exception ex)
        {
            // Any exception during drawing is passed to logError, and the rest of this panel's
            // drawing for the frame is skipped.
            ObjectAccessors.logError(ex);
        }
    }


    final public boolean isExpired() {
        // Every call uses up one tick, even after boxHeight reaches zero. A panel that is not
        // closable therefore never reports expiry however long it runs.
        boxHeight = getBoxHeight(this)-1;
        if(getBoxHeight(this) <= 0) {
            if(isClosable(this)) {

                return true;
            }
        }

        return false;
    }

    final public void setPosition(int p_offsetX, int p_offsetY)
    {
        offsetX = p_offsetX;
        offsetY = p_offsetY;
    }

    public String text;
    public String[] lines;
    /**
     * Anchor point for paint, starting at the defaults from ObjectAccessors and Draw until
     * setPosition replaces it.
     */
    private int offsetX = ObjectAccessors.defaultOffsetX();
    private int offsetY = Draw.defaultOffsetY();
    private int lineHeight;
    private int boxWidth,boxHeight;
    public int align=0;
    private boolean closable=true;
    /**
     * Two colour values: index 0 is the border colour, and index 1 is the inner fill.
     */
    private int[] colors = {-13427660, -16788};
    public int height;
    /**
     * Two slots once _cinitclone runs. It is null after _clears.
     */
    public static ImageAsset[] frames;
}
