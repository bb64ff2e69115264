/*
 * Replays a repeating sequence of key codes on a MenuCanvas from a background thread. The
 * constructor reads a tick interval and a comma-separated list of "key:seconds" entries from text
 * fields of the canvas's MiDlet, and turns each entry into a ScheduledKey with its delay in
 * milliseconds. run() loops while the canvas's active flag is set. Once per interval it visits the
 * next entry in turn and presses and releases that entry's key if the entry's own delay has passed
 * since it last fired. The static accessors do their cast and read only when their guard check
 * passes, and otherwise return null or 0 or do nothing.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.Helpers;
import com.oblano.StringDecoder;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import alneno.TextAccessors;

public class KeySequencePlayer implements Runnable {
   long interval;
   long lastTick;
   ScheduledKey[] events;
   int index;
   MenuCanvas canvas;

   public KeySequencePlayer(MenuCanvas owner) {
      String[] tokens = null;
      this.canvas = owner;
      // The canvas must be assigned first because getCanvas(this) reads it. The interval is
      // compared unscaled against currentTime() differences, while entry delays are multiplied by
      // 1000.
      this.interval = Accessors.parseLong(getText(Draw.getSettingsField(getMidlet(getCanvas(this)))));
      // entries have the form "key:seconds", separated by commas
      String[] entries = GuardedAccessors.split(this, getText(ObjectAccessors.getTimingField(getMidlet(owner))), ',');
      this.events = new ScheduledKey[entries.length];

      for(int i = 0; i < getEvents(this).length; ++i) {
         String entry = entries[i];
         // For example, "5:2" becomes key 5 with a delay of 2000.
         getEvents(this)[i] = new ScheduledKey(owner, StaticGuards.parseInt(GuardedAccessors.split(this, entry, ':')[0]), Accessors.parseLong(GuardedAccessors.split(this, entry, ':')[1]) * 1000L);
      }
   }

   /**
    * The call goes straight to MenuCanvas.keyPressed, so a sequence containing -6 takes the exit
    * path there.
    */
   public static void pressKey(Object canvas, int keyCode) {
      if(Accessors.guard() > 0) {
         ((MenuCanvas)canvas).keyPressed(keyCode);
      }

   }

   public static MenuCanvas getCanvas(Object player) {
      return Draw.guard() >= 0?((KeySequencePlayer)player).canvas:null;
   }

   public static boolean isActive(Object canvas) {
      return StringDecoder.isEnabled() <= 0?((MenuCanvas)canvas).active:false;
   }

   public static long getLastTick(Object player) {
      return FieldAccessors.isEnabled() >= 0?((KeySequencePlayer)player).lastTick:0L;
   }

   public static String getText(Object field) {
      return Helpers.isEnabled() <= 0?((TextField)field).getString():null;
   }

   /**
    * The call goes to MenuCanvas.keyReleased, so releasing the configured toggle key from a
    * sequence flips the active flag like a real key.
    */
   public static void releaseKey(Object canvas, int keyCode) {
      if(Draw.guard() >= 0) {
         ((MenuCanvas)canvas).keyReleased(keyCode);
      }

   }

   public static MiDlet getMidlet(Object canvas) {
      return Accessors.guard() > 0?((MenuCanvas)canvas).midlet:null;
   }

   public static ScheduledKey[] getEvents(Object player) {
      return FieldAccessors.isEnabled() > 0?((KeySequencePlayer)player).events:null;
   }

   public static int getIndex(Object player) {
      return FieldAccessors.isEnabled() >= 0?((KeySequencePlayer)player).index:0;
   }

   public static long getInterval(Object player) {
      return GuardedAccessors.isEnabled() >= 0?((KeySequencePlayer)player).interval:0L;
   }

   /**
    * Splits at every separator. Adjacent separators give empty strings, and text without a
    * separator gives a one-element array holding the whole text. For example, "1:2,3:4" split on
    * ',' gives ["1:2","3:4"].
    */
   public String[] split(String text, char separator) {
      String[] tokens = null;
      Vector parts = new Vector();

      while(true) {
         int pos = TextAccessors.indexOf(text, separator);
         if(pos == -1) {
            // The last piece is always added, even when it is empty after a trailing separator.
            StaticGuards.addElement(parts, text);
            String[] result = new String[Helpers.vectorSize(parts)];
            EntryUtil.copyTo(parts, result);
            return result;
         }

         StaticGuards.addElement(parts, Helpers.substring(text, 0, pos));
         text = Draw.substringFrom(text, pos + 1);
      }
   }

   /**
    * The loop ends once the canvas's active flag is cleared by the toggle key or by holding it.
    */
   public void run() {
      while(isActive(getCanvas(this))) {
         // lastTick starts at 0, so the first check passes as soon as currentTime() is at least
         // the interval.
         if(StaticGuards.currentTime() - getLastTick(this) >= getInterval(this)) {
            // lastSent starts at 0, so each entry fires on its first visit.
            if(StaticGuards.currentTime() - Helpers.getLastSent(getEvents(this)[getIndex(this)]) >= Draw.getKeyDelay(getEvents(this)[getIndex(this)])) {
               pressKey(getCanvas(this), StaticGuards.getKey(getEvents(this)[getIndex(this)]));
               releaseKey(getCanvas(this), StaticGuards.getKey(getEvents(this)[getIndex(this)]));
               getEvents(this)[getIndex(this)].lastSent = StaticGuards.currentTime();
            }

            // The index advances whether or not the key fired, so an entry still inside its delay
            // is skipped for that round.
            this.lastTick = StaticGuards.currentTime();
            this.index = getIndex(this) + 1;
            // The index wraps with modulo. With 3 entries it goes 2 → 3 → 0.
            this.index = getIndex(this) % getEvents(this).length;
         }

         try {
            // This 30 polling sleep sets the timing resolution. Exceptions are ignored and the
            // loop continues.
            FieldAccessors.sleep(30L);
         } catch (Exception e) {
            ;
         }
      }

   }
}
