/*
 * Handles the commands of a text-entry box and then returns the display to the current screen in
 * full-screen mode. commandAction clears the text-box flags and compares the command's label with
 * two labels decoded from encodedLabels. On the first match it saves the typed text and, in chat,
 * moves the active entry's text out. On either match in chat it also turns the splash flag off.
 * The static helpers act only when an outside flag check passes and return null otherwise.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.ValueAccessors;

public final class InputCommandListener
implements CommandListener
{
    /**
     * Label source: entries 0 to 1 give the first label and entries 2 to 7 give the second.
     */
    private static final short[] encodedLabels = new short[]{ 2946, 2950, 2340, 2310, 2313, 2308, 2306, 2315 };
    private TextInputScreen owner;
    private final TextBox inputBox;

    InputCommandListener(TextInputScreen owner, TextBox inputBox)
    {
        this.owner = owner;
        this.inputBox = inputBox;
    }

    public static void setCurrentDisplay(Object disp, Object scr)
    {
        if (GuardedAccessors.isReady() > 0)
        {
            ((Display)disp).setCurrent((Displayable)scr);
        }
    }
    /**
     * Returns the box's text only when StringDecoder.stateFlag() is zero or less, else null.
     */
    public static String getTextOf(Object box)
    {
        return StringDecoder.stateFlag() <= 0 ? ((TextBox)box).getString() : null;
    }
    public static short[] getEncodedLabels()
    {
        return Accessors.state() > 0 ? encodedLabels : null;
    }
    public static Display getDisplayOf(Object mid)
    {
        return ByteReader.mode() < 0 ? Display.getDisplay((MIDlet)mid) : null;
    }
    public static void setFullScreen(Object can, boolean full)
    {
        if (ByteReader.mode() < 0)
        {
            ((MenuCanvas)can).setFullScreenMode(full);
        }
    }
    public static TextInputScreen getOwner(Object lis)
    {
        return Draw.activeCount() > 0 ? ((InputCommandListener)lis).owner : null;
    }
    public static TextBox getInputBox(Object lis)
    {
        return Accessors.state() >= 0 ? ((InputCommandListener)lis).inputBox : null;
    }
    public static String getLabelOf(Object cmd)
    {
        return Draw.activeCount() > 0 ? ((Command)cmd).getLabel() : null;
    }

    public final void commandAction(Command c, Displayable d)
    {
        // Both flags are cleared before any label test, so every command closes the text box,
        // including one that matches neither label.
        TextInputScreen.showingTextBox = false;
        getOwner(this).active = false;
        // First label: keeps the typed text on the owner before acting on it.
        if (FieldAccessors.matches(getLabelOf(c), GuardedAccessors.decodeRange(getEncodedLabels(), 0, 2, 3021)))
        {
            ObjectAccessors.saveText(getOwner(this), getTextOf(getInputBox(this)));
            if (Accessors.isChatActive())
            {
                // Acts only when the active entry has content: it records that entry as the
                // current unit's cacheKey, removes it from the channel and blanks its saved text.
                if (ByteReader.size(ValueAccessors.toIndex(ValueAccessors.wrap(GuardedAccessors.getActiveIndex()))) > 0)
                {
                    // The same active index is looked up three times here, so all three uses refer
                    // to the same entry.
                    ByteReader.getCurrentUnit().cacheKey = ValueAccessors.toIndex(ValueAccessors.wrap(GuardedAccessors.getActiveIndex()));
                    StaticGuards.removeEntry(StaticGuards.getChannel(), ValueAccessors.toIndex(ValueAccessors.wrap(GuardedAccessors.getActiveIndex())));
                    ObjectAccessors.saveText(ValueAccessors.wrap(GuardedAccessors.getActiveIndex()), EntryUtil.emptyString());
                }
                GameSplashScreen.active = false;
            }
            else if (GuardedAccessors.getCurrentSlot() != null && GuardedAccessors.getCurrentSlot() == ByteReader.getActive())
            {
                Draw.dispatch(EntryUtil.pending());
            }
        }
        // Second label: in chat it only clears the splash flag and saves nothing.
        if (FieldAccessors.matches(getLabelOf(c), ByteReader.readChars(getEncodedLabels(), 2, 6, 2407)))
        {
            if (Accessors.isChatActive())
            {
                GameSplashScreen.active = false;
            }
        }
        // Runs for every command, so the text box is always replaced by the current screen, which
        // is then put into full-screen mode.
        setCurrentDisplay(getDisplayOf(GuardedAccessors.getMidlet()), ValueAccessors.getCurrentScreen());
        setFullScreen(ValueAccessors.getCurrentScreen(),true);
    }
}
