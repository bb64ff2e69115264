/*
 * A menu screen that, on reset or attach, prepares drawing, makes itself GameState's current
 * screen, flushes ImageBank and clears the draw context's busy flag.
 */
package unnamed;

import com.oblano.AppInit;
import com.oblano.Draw;

import alneno.ClassSetup;

public class MenuScreen extends SkinRenderer
{
   public MenuScreen parent;

   public static void initClone() {}
   static {
      // class-level runtime setup
      ClassSetup.setup(66);
      AppInit.init();
   }
   /**
    * Drops both static viewports, which all MenuScreen instances share.
    */
   public static void clearFonts() { sharedFontA = null; sharedFontB = null; }

   public boolean isPaused()
   {
      return false;
   }

   public void reset()
   {
      Draw.prepare();
      GameState.currentScreen = this;
      ImageBank.flush();
      Draw.getContext().busy = false;
   }

   @Override public void paint(TileRenderer paramCanvas2)
   {
      super.paint(paramCanvas2);
   }

   public void attach(MenuScreen paramMenuScreen)
   {
      // A null argument keeps the existing parent instead of clearing it.
      if (paramMenuScreen != null)
         parent = paramMenuScreen;
      Draw.prepare();
      GameState.currentScreen = this;
      ImageBank.flush();
      Draw.getContext().busy = false;
   }

   @Override public void recycle() {}

   public void onEvent(int paramInt)
   {}

   public static Viewport sharedFontA;
   public static Viewport sharedFontB;

}
