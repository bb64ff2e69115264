/*
 * Holds one entry of a KeySequencePlayer sequence: its key code, its minimum gap between firings
 * in milliseconds, and when it last fired (0 until its first firing).
 */
package unnamed;

public class ScheduledKey {
   public int key;
   public long delay;
   public long lastSent;
   MenuCanvas canvas;

   public ScheduledKey(MenuCanvas owner, int keyCode, long delayMillis) {
      this.canvas = owner;
      this.key = keyCode;
      this.delay = delayMillis;
   }
}
