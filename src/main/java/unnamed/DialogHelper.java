/*
 * Two static helpers forward their arguments, adding Draw.overlay() or ByteReader.menu() as the
 * first argument; logEvent then also calls EntityContainer.drawSpinner.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Draw;

import alneno.StaticGuards;

public final class DialogHelper {

    public static void openWindow(ObjectList okChoice, int charset, String prompt, boolean multiline, ObjectList noChoice) {
        StaticGuards.open(Draw.overlay(), okChoice, charset, prompt, multiline, noChoice);
    }

    public static void logEvent(String ch, String bubbleOrMenu, String reader, byte expand, boolean spinner) {
        EntityContainer.log(ByteReader.menu(), ch, bubbleOrMenu, reader, expand, spinner);
        EntityContainer.drawSpinner();
    }
}
