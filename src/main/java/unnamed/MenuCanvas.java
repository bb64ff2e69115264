/*
 * A base canvas whose key handling turns a configured toggle key into a switch for automated key
 * playback. Releasing the toggle key, whose code is read from a MiDlet text field, flips the
 * active flag. It then shows an info alert when the mode choice has index 1, and starts a new
 * KeySequencePlayer thread that runs while the flag stays true. Holding the toggle key clears the
 * flag and opens the MiDlet's settings. Other keys are forwarded through Draw or EntryUtil.
 * Subclasses supply paint.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.Helpers;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public abstract class MenuCanvas extends Canvas {
   // encoded alert texts, decoded at runtime
   private static final short[] encodedData = new short[]{2175, 2142, 2137, 2117, 2059, 2148, 2117, 1395, 1330, 1318, 1319, 1340, 804, 773, 770, 798, 848, 831, 790, 790};
   /**
    * Each running KeySequencePlayer reads this flag on every loop, and clearing it ends playback.
    */
   boolean active;
   /**
    * Holds only the most recently started player thread, because every toggle release starts a new
    * one.
    */
   Thread worker;
   /**
    * Fetched once, when the canvas is constructed.
    */
   MiDlet midlet = FieldAccessors.getMidlet();

   public static void setCurrent(Object display, Object screen) {
      if(Helpers.isEnabled() < 0) {
         ((Display)display).setCurrent((Displayable)screen);
      }

   }

   public static AlertType getInfoType() {
      return FieldAccessors.isEnabled() >= 0?AlertType.INFO:null;
   }

   public static boolean isActive(Object canvas) {
      return Helpers.isEnabled() < 0?((MenuCanvas)canvas).active:false;
   }

   public static int getSelectedIndex(Object group) {
      return GuardedAccessors.isEnabled() >= 0?((ChoiceGroup)group).getSelectedIndex():0;
   }

   public static short[] getEncodedData() {
      return Helpers.isEnabled() <= 0?encodedData:null;
   }

   public static String getText(Object field) {
      return GuardedAccessors.isEnabled() >= 0?((TextField)field).getString():null;
   }

   public static MiDlet getMidlet(Object canvas) {
      return EntryUtil.guard() <= 0?((MenuCanvas)canvas).midlet:null;
   }

   public static void showScreen(Object midlet, Object screen) {
      if(Accessors.guard() >= 0) {
         ((MiDlet)midlet).showSettings((Displayable)screen);
      }

   }

   public abstract void paint(Graphics g);

   public void onKeyPress(int keyCode) {
   }

   public void onKeyHold(int keyCode) {
   }

   public void onKeyUp(int keyCode) {
   }

   protected void keyPressed(int keyCode) {
      // -6 is the left soft key
      if(keyCode == -6) {
         GuardedAccessors.gc();
         ObjectAccessors.destroy(FieldAccessors.getExitCode());
      } else {
         Draw.forwardKeyPress(this, keyCode);
      }

   }

   protected void keyReleased(int keyCode) {
      // The toggle key code is parsed from the MiDlet's input field on every release, so edits
      // take effect at once.
      if(keyCode == StaticGuards.parseInt(getText(Draw.getInputField(getMidlet(this))))) {
         try {
            boolean toggled;
            // toggled is the inverse of the current flag.
            if(isActive(this)) {
               toggled = false;
            } else {
               toggled = true;
            }

            this.active = toggled;
            // The alert appears only when the mode group's selected index is 1.
            if(getSelectedIndex(GuardedAccessors.getModeGroup(getMidlet(this))) == 1) {
               Display display = ObjectAccessors.getDisplay(getMidlet(this));
               String state;
               if(isActive(this)) {
                  state = StringDecoder.decode(getEncodedData(), 0, 7, 2091);
               } else {
                  state = GuardedAccessors.decodeText(getEncodedData(), 12, 8, 880);
               }

               setCurrent(display, new Alert(null, Helpers.concat(EntryUtil.valueOf(state), GuardedAccessors.decodeText(getEncodedData(), 7, 5, 1363)), null, getInfoType()));
            }

            // A thread is started even when playback was just switched off, and its run loop exits
            // at once because active is false.
            Thread thread = new Thread(new KeySequencePlayer(this));
            this.worker = thread;
            Draw.startThread(thread);
         } catch (Exception e) {
            ;
         }
      } else {
         Draw.forwardKeyRelease(this, keyCode);
      }

   }

   /**
    * Holding the toggle key stops playback and opens the mod settings, which return to this canvas.
    */
   public void keyRepeated(int keyCode) {
      if(keyCode == StaticGuards.parseInt(getText(Draw.getInputField(getMidlet(this))))) {
         this.active = false;
         showScreen(getMidlet(this), this);
      } else {
         // Repeats of any key other than the toggle key are forwarded unchanged.
         EntryUtil.forwardKeyRepeat(this, keyCode);
      }

   }
}
