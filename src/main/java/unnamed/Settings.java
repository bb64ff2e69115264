/*
 * Keeps one shared InputDispatcher, which _cinitclone creates and _clears drops; loading the class
 * runs guard setup.
 */
package unnamed;

import alneno.StaticGuards;

public final class Settings {
   public static InputDispatcher settings;


   public static void _cinitclone() {
      settings = new InputDispatcher();
   }

   public static void _clears() {
      settings = null;
   }

   static {
      StaticGuards.initGuard(63);
      StaticGuards.initOther();
   }
}
