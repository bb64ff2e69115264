/*
 * Holds one request entry (category, priority, title, label) and turns a chosen action and its
 * repetition count into an outgoing call on the current session, naming this entry through
 * EntryUtil.nameOf. For any action from 1 to 5 it then sets changed and calls
 * ObjectAccessors.refresh, whether or not a call was sent.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.GuardedAccessors;

public final class ActionRequest extends SkinRenderer {

    /**
     * Starts false and is only ever set to true in this class; nothing here clears it.
     */
    public boolean changed = false;
    public int category;
    public int priority;
    /**
     * Neither this nor offset is assigned in this class, so both start at 0.
     */
    public int counter;
    public int offset;
    public String title;
    public String label;

    public ActionRequest(int category, int priority, String title, String label) {
        this.category = category;
        this.priority = priority;
        this.title = title;
        this.label = label;
    }

    // Sends the request for the chosen action, then marks it as handled and refreshes; unknown actions do nothing
    @Override
    public final void onMove(int action, int numReps) {
        switch (action) {
        case 1:
            // Unlike the other cases, every numReps value is sent, narrowed to a byte, so a count
            // of 300 arrives as 44.
            Draw.send(StaticGuards.getSession(), (byte) numReps, EntryUtil.nameOf(this));
            changed = true;
            ObjectAccessors.refresh();
            break;
        case 2:
            if (numReps == 1) {
                EntryUtil.sendRequest(StaticGuards.getSession(), (byte) 2, EntryUtil.nameOf(this));
            }

            changed = true;
            ObjectAccessors.refresh();
            break;
        case 3:
            if (numReps == 1) {
                GuardedAccessors.sendCommand(StaticGuards.getSession(), (byte) 1, EntryUtil.nameOf(this), (byte) 0,
                        (short) 0, 0);
            }

            changed = true;
            ObjectAccessors.refresh();
            break;
        case 4:
            if (numReps == 1) {
                ByteReader.sendSelection(StaticGuards.getSession(), (byte) 1, EntryUtil.nameOf(this));
            } else if (numReps == 2) {
                ObjectAccessors.sendReply(StaticGuards.getSession(), EntryUtil.nameOf(this), (byte) 1);
            }

            changed = true;
            ObjectAccessors.refresh();
            break;
        case 5:
            if (numReps == 1) {
                Accessors.sendMessage(StaticGuards.getSession(), (byte) 11, EntryUtil.nameOf(this));
            }
            changed = true;
            ObjectAccessors.refresh();
            break;
        default:
            break;
        }

    }
}
