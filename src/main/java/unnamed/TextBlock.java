/*
 * Lays out wrapped text and reveals it progressively, line by line. setText stores the font,
 * position and width, wraps the text into lines and restarts the reveal. Each update moves an
 * offset into the current line forward by two, and steps to the next line once the offset reaches
 * that line's measured width. draw and drawWithMode paint finished lines whole and the current
 * line clipped to the offset. isDone lets a caller skip to the full text or, once everything is
 * shown, rewind.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public final class TextBlock {
   private BitmapFont font;
   private int x;
   private int y;
   private int width;
   public String[] lines;
   private int spacing;
   /**
    * Reveal position in the current line; it is compared with measureWidth of that line and passed
    * as the end to clipText.
    */
   private int offset;
   /**
    * Index of the line being revealed; lines before it are drawn whole, and a value equal to the
    * line count means everything is shown.
    */
   public int lineIndex;
   private boolean enabled = false;


   public final void draw(TileRenderer g) {
      int baseY = yOf(this);

      for(int i = 0; i < alneno.GuardedAccessors.lineIndexOf(this); ++i) {
         StaticGuards.drawText(fontOf(this), g, alneno.GuardedAccessors.linesOf(this)[i], spacingOf(this), baseY + i * ByteReader.getLineSpacing(), 0, false);
      }

      // This check keeps the partial line from indexing past the array once lineIndex equals the
      // line count.
      if(alneno.GuardedAccessors.lineIndexOf(this) < alneno.GuardedAccessors.linesOf(this).length) {
         StaticGuards.drawText(fontOf(this), g, ByteReader.clipText(alneno.GuardedAccessors.linesOf(this)[alneno.GuardedAccessors.lineIndexOf(this)], 0, offsetOf(this)), spacingOf(this), baseY + alneno.GuardedAccessors.lineIndexOf(this) * ByteReader.getLineSpacing(), 0, false);
      }

   }

   /**
    * Mode 2 anchors each line at x plus width/2 and passes mode 2 to drawText, so x 20 with width
    * 200 anchors at 120. Any other mode draws exactly as draw does.
    */
   public final void drawWithMode(TileRenderer g, int mode) {
      int baseY = yOf(this);
      int i;
      if(mode == 2) {
         for(i = 0; i < alneno.GuardedAccessors.lineIndexOf(this); ++i) {
            StaticGuards.drawText(fontOf(this), g, alneno.GuardedAccessors.linesOf(this)[i], spacingOf(this) + widthOf(this) / 2, baseY + i * ByteReader.getLineSpacing(), 2, false);
         }

         if(alneno.GuardedAccessors.lineIndexOf(this) < alneno.GuardedAccessors.linesOf(this).length) {
            StaticGuards.drawText(fontOf(this), g, ByteReader.clipText(alneno.GuardedAccessors.linesOf(this)[alneno.GuardedAccessors.lineIndexOf(this)], 0, offsetOf(this)), spacingOf(this) + widthOf(this) / 2, baseY + alneno.GuardedAccessors.lineIndexOf(this) * ByteReader.getLineSpacing(), 2, false);
         }

      } else {
         for(i = 0; i < alneno.GuardedAccessors.lineIndexOf(this); ++i) {
            StaticGuards.drawText(fontOf(this), g, alneno.GuardedAccessors.linesOf(this)[i], spacingOf(this), baseY + i * ByteReader.getLineSpacing(), 0, false);
         }

         if(alneno.GuardedAccessors.lineIndexOf(this) < alneno.GuardedAccessors.linesOf(this).length) {
            StaticGuards.drawText(fontOf(this), g, ByteReader.clipText(alneno.GuardedAccessors.linesOf(this)[alneno.GuardedAccessors.lineIndexOf(this)], 0, offsetOf(this)), spacingOf(this), baseY + alneno.GuardedAccessors.lineIndexOf(this) * ByteReader.getLineSpacing(), 0, false);
         }

      }
   }

   public final void setText(String text, int alignment, int xPos, int yPos, int maxWidth, BitmapFont font) {
      this.font = font;
      this.x = xPos;
      this.y = yPos;
      this.width = maxWidth;
      // Width is capped at screen width minus 10 before wrapping, so on a 240-wide screen a
      // maxWidth of 300 becomes 230. The x position is stored in both x and spacing, and drawing
      // reads spacing.
      if(widthOf(this) > EntryUtil.screenWidth() - 10) {
         this.width = EntryUtil.screenWidth() - 10;
      }

      this.lines = GuardedAccessors.wrapText(font, text, widthOf(this));
      this.spacing = xOf(this);
      // update does nothing until enabled is set here; zeroing offset and lineIndex restarts the
      // reveal from the first line.
      this.enabled = true;
      this.offset = 0;
      this.lineIndex = 0;
   }

   /**
    * A call made while text is still revealing jumps lineIndex to the line count so draw shows
    * everything, and returns false. A call after that rewinds to the start and returns true.
    * Offset is zeroed in both cases.
    */
   public final boolean isDone() {
      boolean done = false;
      if(alneno.GuardedAccessors.lineIndexOf(this) < alneno.GuardedAccessors.linesOf(this).length) {
         this.lineIndex = alneno.GuardedAccessors.linesOf(this).length;
         this.offset = 0;
      } else {
         this.lineIndex = 0;
         this.offset = 0;
         done = true;
      }

      return done;
   }

   public final void update() {
      // Advancing stops once lineIndex reaches the line count, so extra calls after the end change
      // nothing.
      if(isEnabledOf(this) && alneno.GuardedAccessors.lineIndexOf(this) < alneno.GuardedAccessors.linesOf(this).length) {
         this.offset = offsetOf(this) + 2;
         // A line measuring 9 is finished on the fifth update. The offsets go 2, 4, 6, 8, 10, and
         // at 10 the offset resets to 0 and lineIndex moves to the next line.
         if(offsetOf(this) >= ByteReader.measureWidth(alneno.GuardedAccessors.linesOf(this)[alneno.GuardedAccessors.lineIndexOf(this)])) {
            this.offset = 0;
            this.lineIndex = alneno.GuardedAccessors.lineIndexOf(this) + 1;
         }
      }

   }

   // Field reads are guarded by state checks; a failed check yields the default value.
   public static boolean isEnabledOf(Object o) {
      return Accessors.visibleCheck() >= 0?((TextBlock)o).enabled:false;
   }

   public static int xOf(Object o) {
      return StringDecoder.decodeCheck() <= 0?((TextBlock)o).x:0;
   }

   public static int offsetOf(Object o) {
      // offsetOf and widthOf return their field only for a negative signState, while the other
      // accessors here need a zero or positive check.
      return EntryUtil.signState() < 0?((TextBlock)o).offset:0;
   }

   public static BitmapFont fontOf(Object o) {
      return GuardedAccessors.stateCheck() >= 0?((TextBlock)o).font:null;
   }

   public static int yOf(Object o) {
      return GuardedAccessors.stateCheck() > 0?((TextBlock)o).y:0;
   }

   public static int widthOf(Object o) {
      return EntryUtil.signState() < 0?((TextBlock)o).width:0;
   }

   public static int spacingOf(Object o) {
      return FieldAccessors.kindCheck() > 0?((TextBlock)o).spacing:0;
   }

}
