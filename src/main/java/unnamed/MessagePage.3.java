package unnamed;

import alneno.FieldAccessors;
import com.oblano.GuardChecks;
import com.oblano.ResourceAccessors;
import com.oblano.SceneAccessors;
import com.oblano.UtilAccessors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import alneno.ClockAccessors;
import alneno.GuardedAccessors;
import alneno.StaticGuards;

/**
 * Page that keeps a step index and a delay, draws the current entry for some index and delay
 * pairs, and saves both values as a record.
 */
public final class MessagePage extends SkinRenderer
{
    private static final short[] shortTable = new short[] {
    	376, 376, 376, 2770, 2814, 2806, 2801, 2775, 2810, 2803, 2799, 2751, 2802, 2810, 2801, 2794, 874, 877, 871, 870, 891, 803
	};
    /**
     * Starts at -1, the same value onMove and a failed read use for the cleared state.
     */
    public int index = -1;
    /**
     * Starts at -5, the same value deserialize and resetIfEmpty set when there is no saved data.
     */
    public int delay = -5;
    public int count;
    private int elapsed = 0;
    public Selection current;
    private Widget leftCell;
    private Widget handler;
    private HintList screen;
    private static int[] colors;

    // Guarded static accessors for this page's state
    public static HintList screenOf(Object o)
    {
        HintList screen;
        if (SceneAccessors.sceneGuard() > 0)
        {
            screen = ((MessagePage) o).screen;
        } else
        {
            screen = null;
        }
        return screen;
    }

    public static void loadTableOn(Object o, int i, Object o1)
    {
        if (GuardedAccessors.accessGuard() < 0)
        {
            ((MessagePage) o).loadTable(i, (String[][]) o1);
        }
    }

    public static Widget leftCellOf(Object o)
    {
        Widget leftCell;
        if (SceneAccessors.sceneGuard() > 0)
        {
            leftCell = ((MessagePage) o).leftCell;
        } else
        {
            leftCell = null;
        }
        return leftCell;
    }

    public static short[] getShortTable()
    {
        short[] shortTable;
        if (ClockAccessors.clockGuard() >= 0)
        {
            shortTable = MessagePage.shortTable;
        } else
        {
            shortTable = null;
        }
        return shortTable;
    }

    public static int[] getColors()
    {
        int[] colors;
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
        Widget handler;
        if (ResourceAccessors.resourceGuard() < 0)
        {
            handler = ((MessagePage) o).handler;
        } else
        {
            handler = null;
        }
        return handler;
    }

    public static void updateTableOn(Object o, Object o1)
    {
        if (GuardChecks.guardCheck() <= 0)
        {
            ((MessagePage) o).updateTable((String[][]) o1);
        }
    }

    /**
     * Both accessors can return null when their guard fails, and this dereferences them without a
     * check.
     */
    public final void reset()
    {
        leftCellOf(this).label = SceneAccessors.leftLabel();
        handlerOf(this).label = ObjectAccessors.rightLabel();
    }
    
    /**
     * Draws only when the target equals the given index or the target is -1, which matches any
     * index. Each case then needs a particular delay and a non-null current entry.
     */
    public final void sendMove(TileRenderer render, Item2 item, byte index)
    {
        if (targetOf(this) == index || targetOf(this) == - 1)
            switch (StaticGuards.indexOf(this))
            {
                case 2: // '\002'
                	
                    // This breaks unless all of these hold: the delay is 4 or 9, the page is
                    // enabled or suspended, the item has kind 4 and state 0, and current is set.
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
                // The two checks are independent. With delay 4 and a kind 3, sub-kind 6 item the
                // first one draws. With delay 8 the second one draws whatever the item is.
                case 3: // '\003'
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
                case 4: // '\004'
                    if (FieldAccessors.delayOf(this) != 9 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 8: // '\b'
                    if (FieldAccessors.delayOf(this) != 7 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                case 9: // '\t'
                    if (FieldAccessors.delayOf(this) != 1 || FieldAccessors.currentOf(this) == null)
                        break;
                    ClockAccessors.resetClip(render);
                    SceneAccessors.drawEntry(render, SceneAccessors.xOf(FieldAccessors.currentOf(this)), FieldAccessors.yOf(FieldAccessors.currentOf(this)), 
                    		StaticGuards.widthOf(FieldAccessors.currentOf(this)), UtilAccessors.heightOf(FieldAccessors.currentOf(this)), FieldAccessors.styleOf(FieldAccessors.currentOf(this)), 
                    		linesOf(this));
                    break;
                // Draws for delay 6 or 9.
                case 7: // '\007'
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
     * Only a null argument changes state. A non-null array is ignored here and is parsed by
     * deserialize.
     */
    public final void resetIfEmpty(byte[] tiles)
    {
        if(tiles == null)
        {
            index = 0;
            delay = -5;
        }
    }

    @Override
    public final void onMove(int num1, int num2)
    {
        switch(num1)
        {
        // Moves one delay step forward and refreshes.
        case 0: // '\0'
            delay = FieldAccessors.delayOf(this) + 1;
            SceneAccessors.refresh(this);
            break;

        // Returns to the cleared state: no entry, index -1, delay 0. Then it refreshes and
        // dismisses the page.
        case 1: // '\001'
        	FieldAccessors.resetCursor();
            current = null;
            index = - 1;
            delay = 0;
            SceneAccessors.refresh(this);
            EntryUtil.dismiss(this);
            break;

        default:
            break;
        }
    }

    /**
     * && binds tighter than ||. So indices 2, 3, 4, 7 and 8 always return, and index 9 returns
     * only when the delay is not 0. Drawing also needs a current entry of type 0 and a non-null
     * screen.
     */
    public final void sendHint(TileRenderer batch)
    {
        if (StaticGuards.indexOf(this) == 2 || StaticGuards.indexOf(this) == 3 
        		|| StaticGuards.indexOf(this) == 4 || StaticGuards.indexOf(this) == 7 
        		|| StaticGuards.indexOf(this) == 8 || StaticGuards.indexOf(this) == 9 
        		&& FieldAccessors.delayOf(this) != 0 || FieldAccessors.currentOf(this) == null 
        		|| StaticGuards.typeOf(FieldAccessors.currentOf(this)) != 0 || screenOf(this) == null)
            return;
        // The frame advances once every two ticks and wraps at the frame count. For example, tick
        // 10 with 4 frames gives 5 % 4 = frame 1. The screen must have at least one frame, or the
        // modulo divides by zero.
        ResourceAccessors.drawFrame(screenOf(this), ClockAccessors.tick() / 2 % EntryUtil.frameCount(screenOf(this)), SceneAccessors.xOf(FieldAccessors.currentOf(this)), 
        		FieldAccessors.yOf(FieldAccessors.currentOf(this)), 0, 3, batch);
    }

    /**
     * Clears current first, so no entry from before the load survives.
     */
    public final void deserialize(byte[] tiles)
    {
        current = null;
        if(tiles == null)
        {
            index = 0;
            delay = -5;
        } else
        {
            DataInputStream datainputstream = new DataInputStream(new ByteArrayInputStream(tiles));
            try
            {
                // Reads index and then delay, the same order serialize writes them.
                index = ResourceAccessors.readInt(datainputstream);
                delay = ResourceAccessors.readInt(datainputstream);
            }
            catch(Exception exception)
            {
                // A short or unreadable record falls back to the cleared state used by onMove case
                // 1.
                index = - 1;
                delay = 0;
            }
            // Refreshes only when the active mode differs from the saved one.
            if(ClockAccessors.activeMode() != SceneAccessors.savedMode())
            {
            	SceneAccessors.refresh(this);
            }
        }
    }

    /**
     * True when both the index and the delay equal the given pair.
     */
    public final boolean matches(int index, int index1)
    {
        return StaticGuards.indexOf(this) == index && FieldAccessors.delayOf(this) == index1;
    }

    /**
     * Writes index then delay as record 1. Any exception is swallowed, and in that case the stream
     * is not closed and nothing is saved.
     */
    public final void serialize()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try
        {
        	FieldAccessors.writeInt(dataoutputstream, StaticGuards.indexOf(this));
        	FieldAccessors.writeInt(dataoutputstream, FieldAccessors.delayOf(this));
            ResourceAccessors.saveRecord((byte) 1, GuardedAccessors.toByteArray(bytearrayoutputstream));
            UtilAccessors.close(dataoutputstream);
        }
        catch(Exception exception) { }
    }

    /**
     * Uses the same early-return rule as sendHint, but for a type 1 entry. Display mode 0 animates
     * the screen, mode 1 draws the entry box, and any other mode draws nothing.
     */
    public final void sendPreview(TileRenderer batch)
    {
        if (StaticGuards.indexOf(this) == 2 || StaticGuards.indexOf(this) == 3 
        		|| StaticGuards.indexOf(this) == 4 || StaticGuards.indexOf(this) == 7 
        		|| StaticGuards.indexOf(this) == 8 || StaticGuards.indexOf(this) == 9 
        		&& FieldAccessors.delayOf(this) != 0 || FieldAccessors.currentOf(this) == null 
        		|| StaticGuards.typeOf(FieldAccessors.currentOf(this)) != 1)
            return;
        if(ClockAccessors.displayModeOf(FieldAccessors.currentOf(this)) == 0)
        {
        	// The screen is checked only in mode 0 because only that mode uses it.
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
     * Moves to the next step and restarts its delay at 0.
     */
    public final void advance()
    {
        index = StaticGuards.indexOf(this) + 1;
        delay = 0;
    }
}
