/*
 * Draws a UI skin and the bottom-of-screen softkey slots. Static methods paint tiled 32-pixel
 * backgrounds, bevelled and grooved panels, sunken wells edged with palette lines, and text with a
 * one-pixel shadow or outline. Instance methods draw, label and activate the left, right and
 * center slots, found through bridge lookups on this renderer, from key states or pointer hits.
 * The palette and shadow colors are shared static state: initStatics creates them and clearStatics
 * nulls them. The well drawers index getPalette() directly, so initStatics must run before them.
 * The static initializer runs its two bridge calls once, when the class loads.
 */
package unnamed;

import com.oblano.DrawBridge;
import com.oblano.FontBridge;
import com.oblano.InputBridge;
import com.oblano.SoftkeyBridge;

import alneno.ColorBridge;
import alneno.ImageBridge;
import alneno.TextBridge;

public class SkinRenderer {
   /**
    * Five well colors, read only through getPalette. The well drawers read indices 0, 1, 2 and 4.
    */
   private static int[] palette;
   /**
    * Shared image and font references. clearStatics resets each of them to null.
    */
   public static ImageAsset borderTop;
   public static ImageAsset borderBottom;
   public static ImageAsset borderLeft;
   public static ImageAsset borderRight;
   public static ImageAsset cornerTopLeft;
   public static ImageAsset cornerTopRight;
   public static ImageAsset cornerBottomLeft;
   public static ImageAsset cornerBottomRight;
   public static ImageAsset buttonFace;
   public static ImageAsset buttonPressed;
   public static ImageAsset buttonHover;
   public static ImageAsset iconOk;
   public static ImageAsset iconCancel;
   public static ImageAsset iconClose;
   public static ImageAsset iconUp;
   public static ImageAsset iconDown;
   public static ImageAsset iconLeft;
   public static ImageAsset iconRight;
   public static ImageAsset highlight;
   public static ImageAsset shadow;
   public static ImageAsset overlay;
   public static ImageAsset background;
   public static TileSet fontNormal;
   public static TileSet fontSmall;
   public static TileSet fontLarge;
   public static TileSet fontTitle;
   /**
    * initStatics allocates this with four slots and clearStatics nulls it. frameIndex is reset to
    * 0 alongside it.
    */
   public static ImageAsset[] frameImages;
   public static int frameIndex;
   public static ImageAsset[] cornerImages;
   public static ImageAsset markerImage;
   public static ImageAsset cursorImage;
   public static TileSet fontBold;
   public static TileSet fontItalic;
   public static TileSet fontMono;
   public static TileSet fontHeading;
   public static TileSet fontCaption;
   /**
    * Five colors built by initStatics and dropped by clearStatics.
    */
   public static int[] shadowColors;
   public Widget leftSlot;
   public Widget rightSlot;
   public Widget centerSlot;

   public SkinRenderer() {
   }

   /**
    * Must run before drawWell or drawWellFlat, because both index the palette without a null
    * check.
    */
   public static void initStatics() {
      frameImages = new ImageAsset[4];
      cornerImages = new ImageAsset[3];
      // Every call builds fresh arrays, so anything stored in the previous arrays is discarded.
      shadowColors = new int[]{-12052464, -477112, -6778760, -2043720, -6649744};
      palette = new int[]{-8902126, -460632, -11467264, -477112, -477112};
   }

   /**
    * Resets every static field so the assets can be collected. Until initStatics runs again,
    * getPalette returns null and the well drawers cannot index it.
    */
   public static void clearStatics() {
      frameImages = null;
      frameIndex = 0;
      cornerImages = null;
      markerImage = null;
      cursorImage = null;
      borderTop = null;
      borderBottom = null;
      borderLeft = null;
      borderRight = null;
      cornerTopLeft = null;
      cornerTopRight = null;
      cornerBottomLeft = null;
      cornerBottomRight = null;
      buttonFace = null;
      buttonPressed = null;
      buttonHover = null;
      iconOk = null;
      iconCancel = null;
      iconClose = null;
      iconUp = null;
      iconDown = null;
      iconLeft = null;
      iconRight = null;
      highlight = null;
      shadow = null;
      overlay = null;
      background = null;
      fontNormal = null;
      fontSmall = null;
      fontLarge = null;
      fontTitle = null;
      fontBold = null;
      fontItalic = null;
      fontMono = null;
      fontHeading = null;
      fontCaption = null;
      shadowColors = null;
      palette = null;
   }

   // Keeps value within 0..max; with wrap set, values past one end jump to the other end
   public static int clampRange(int value, int max, boolean wrap) {
      // Worked values with max 9: -1 gives 9 when wrapping and 0 otherwise. 10 gives 0 when
      // wrapping and 9 otherwise. 5 is returned unchanged.
      if (value < 0) {
         return wrap ? max : 0;
      } else if (value <= max) {
         return value;
      } else {
         return wrap ? 0 : max;
      }
   }

   /**
    * Fills the whole rectangle with one fixed color and draws no edge.
    */
   public static void drawFrame(TileRenderer renderer, int x, int y, int width, int height) {
      ColorBridge.setColor(renderer, -6517641);
      DrawBridge.fillRect(renderer, x, y, width, height);
   }

   /**
    * Covers the rectangle either with a simple box or with 32x32 tiles of the chosen style. An odd
    * height is first rounded up to the next even number, so 31 becomes 32.
    */
   public static void drawTiles(TileRenderer renderer, int x, int y, int width, int height, byte style) {
      int evenHeight = height;
      if (height % 2 == 1) {
         evenHeight = height + 1;
      }

      // Simple mode has fewer box styles. Styles up to 2 pass through, 8 and 12 become 4, and
      // every other style becomes 3.
      if (ImageBridge.isSimpleMode()) {
         byte simpleStyle;
         if (style <= 2) {
            simpleStyle = style;
         } else if (style != 8 && style != 12) {
            simpleStyle = 3;
         } else {
            simpleStyle = 4;
         }

         FrameBridge.drawSimpleBox(renderer, x, y, width, evenHeight, simpleStyle);
      } else {
         // Runs width/32 + 1 columns and evenHeight/32 + 1 rows. With width 70 the columns sit at
         // offsets 0, 32 and 38, so the last tile ends exactly at 70 and does not spill over. When
         // the size is an exact multiple of 32, the last column or row lands on the previous one
         // and is drawn twice.
         for(int column = 0; column <= width / 32; ++column) {
            for(int row = 0; row <= evenHeight / 32; ++row) {
               int offsetX;
               int offsetY;
               // The final column or row is placed flush against the right or bottom edge, not on
               // the 32-pixel grid.
               if (column == width / 32) {
                  offsetX = width - 32;
               } else {
                  offsetX = column << 5;
               }

               if (row == evenHeight / 32) {
                  offsetY = evenHeight - 32;
               } else {
                  offsetY = row << 5;
               }

               DrawBridge.drawImage(renderer, ImageBank.getTileImages()[style], x + offsetX, y + offsetY, 0);
            }
         }
      }

   }

   /**
    * The shadow copy is drawn first, one pixel down and right, so the main font then paints over
    * it.
    */
   public static void drawShadowText(TileRenderer renderer, String text, int x, int y, int anchor) {
      TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y + 1, anchor, true);
      TextBridge.drawString(ImageBridge.getMainFont(), renderer, text, x, y, anchor, true);
   }

   /**
    * Same layering as drawShadowText, but the front font is picked by the color index.
    */
   public static void drawPaletteText(TileRenderer renderer, String text, int x, int y, int anchor, byte color) {
      TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y + 1, anchor, true);
      TextBridge.drawString(ImageBank.getFont(color), renderer, text, x, y, anchor, true);
   }

   /**
    * Font 7 serves as the offset back layer, and the color index picks the front font.
    */
   public static void drawOutlinedText(TileRenderer renderer, String text, int x, int y, int anchor, byte style, byte color) {
      TextBridge.drawString(ImageBank.getFont(7), renderer, text, x + 1, y + 1, anchor, true);
      TextBridge.drawString(ImageBank.getFont(color), renderer, text, x, y, anchor, true);
   }

   /**
    * Color 2 gets one down-right shadow. Any other color gets eight shadow copies at every
    * one-pixel neighbour, which forms a full outline. The colored text is drawn last so it sits on
    * top.
    */
   public static void drawTextOutline(TileRenderer renderer, String text, int x, int y, int anchor, int color) {
      if (color == 2) {
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y + 1, anchor, true);
      } else {
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x - 1, y - 1, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x - 1, y + 1, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y - 1, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y + 1, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x - 1, y, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x + 1, y, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x, y - 1, anchor, true);
         TextBridge.drawString(ImageBank.getShadowFont(), renderer, text, x, y + 1, anchor, true);
      }

      TextBridge.drawString(ImageBank.getFont(color), renderer, text, x, y, anchor, false);
   }

   /**
    * The shadow box reaches 6 pixels past each side. The body starts one font height below y,
    * which leaves a strip for the title. For example, with font height 16 the body begins at y+16
    * with height-16 rows, and the title is centered at x+width/2 and drawn at y+4.
    */
   public static void drawPanel(TileRenderer renderer, int x, int y, int width, int height, String title) {
      SoftkeyBridge.drawShadowBox(renderer, x - 6, y - 6, width + 12, height + 12, 0);
      DrawBridge.drawPanel(renderer, x, y + FontBridge.getFontHeight(), width, height - FontBridge.getFontHeight(), (byte)2);
      ImageBridge.drawTitle(renderer, x + width / 2, y + FontBridge.getFontHeight() / 4, width, title, 7);
   }

   public static void drawBevelPanel(TileRenderer renderer, int x, int y, int width, int height, boolean highlighted) {
      // The highlight color, when chosen, replaces the first color before any fill runs.
      ColorBridge.setColor(renderer, -4155296);
      if (highlighted) {
         ColorBridge.setColor(renderer, -132648);
      }

      // The source rows start at 0 for the normal look and at 30 when highlighted. Each corner
      // slice below is cut at its own row offset from that base.
      ImageAsset image = ImageBridge.getBevelImage();
      int offset;
      if (highlighted) {
         offset = 30;
      } else {
         offset = 0;
      }

      // The four 4-pixel-wide slices are placed at the top-left, bottom-right, bottom-left and
      // top-right. The fills that follow paint a cross over the middle, which leaves only each 4x4
      // corner showing the image.
      ImageBridge.drawRegion(renderer, image, 0, offset, 4, 15, 0, x, y, 0);
      image = ImageBridge.getBevelImage();
      if (highlighted) {
         offset = 30;
      } else {
         offset = 0;
      }

      ImageBridge.drawRegion(renderer, image, 0, offset + 15, 4, 15, 0, x + width - 4, y + height - 15, 0);
      image = ImageBridge.getBevelImage();
      if (highlighted) {
         offset = 30;
      } else {
         offset = 0;
      }

      ImageBridge.drawRegion(renderer, image, 0, offset + 11, 4, 4, 0, x, y + height - 4, 0);
      image = ImageBridge.getBevelImage();
      if (highlighted) {
         offset = 30;
      } else {
         offset = 0;
      }

      ImageBridge.drawRegion(renderer, image, 0, offset + 15, 4, 4, 0, x + width - 4, y, 0);
      // The first fill spans the full height between the 4-pixel side columns. The second spans
      // the full width between the 4-pixel top and bottom rows. Together they cover everything
      // except the four corners.
      DrawBridge.fillRect(renderer, x + 4, y, width - 8, height);
      DrawBridge.fillRect(renderer, x, y + 4, width, height - 8);
   }

   /**
    * Simple mode hands off to a plain frame. Otherwise the panel is built from nested fills, inner
    * tiles and frame images, drawn in that order so each layer covers the one before.
    */
   public static void drawGroovedPanel(TileRenderer renderer, int x, int y, int width, int height, boolean selected, byte style) {
      if (ImageBridge.isSimpleMode()) {
         ColorBridge.drawPlainFrame(renderer, x, y, width, height, style);
      } else {
         // Heights below 32 are raised to 32, so the tile loop and the corner pieces always have
         // room.
         height = height < 32 ? 32 : height;
         // Three fill pairs, in frame colors 0, 1 and 0, each sit one pixel further in, which
         // draws a grooved edge. Color 2 then fills the interior starting at 7,6.
         ColorBridge.setColor(renderer, FrameBridge.getFrameColors()[0]);
         DrawBridge.fillRect(renderer, x + SoftkeyBridge.getCornerSize() - 2, y + 3, width - SoftkeyBridge.getCornerSize() * 2 + 4, height - 5);
         DrawBridge.fillRect(renderer, x + 4, y + SoftkeyBridge.getCornerSize() - 2, width - 8, height - SoftkeyBridge.getCornerSize() * 2 + 4);
         ColorBridge.setColor(renderer, FrameBridge.getFrameColors()[1]);
         DrawBridge.fillRect(renderer, x + SoftkeyBridge.getCornerSize() - 2, y + 4, width - SoftkeyBridge.getCornerSize() * 2 + 4, height - 7);
         DrawBridge.fillRect(renderer, x + 5, y + SoftkeyBridge.getCornerSize() - 2, width - 10, height - SoftkeyBridge.getCornerSize() * 2 + 4);
         ColorBridge.setColor(renderer, FrameBridge.getFrameColors()[0]);
         DrawBridge.fillRect(renderer, x + SoftkeyBridge.getCornerSize() - 2, y + 5, width - SoftkeyBridge.getCornerSize() * 2 + 4, height - 9);
         DrawBridge.fillRect(renderer, x + 6, y + SoftkeyBridge.getCornerSize() - 2, width - 12, height - SoftkeyBridge.getCornerSize() * 2 + 4);
         ColorBridge.setColor(renderer, FrameBridge.getFrameColors()[2]);
         DrawBridge.fillRect(renderer, x + 7, y + 6, width - 14, height - 12);

         int row;
         int column;
         // Tiles start at 8,7. The last column sits at width-39 and the last row at height-37. For
         // example, width 103 gives offsets 8, 40 and 64, so the last tile ends at width-7. Height
         // 60 gives row offsets 7 and 23, so the last row ends at height-5.
         for(column = 0; column <= (width - 15) / 32; ++column) {
            for(row = 0; row <= (height - 11) / 32; ++row) {
               int offsetX;
               int offsetY;
               if (column == (width - 15) / 32) {
                  offsetX = width - 39;
               } else {
                  offsetX = 8 + (column << 5);
               }

               if (row == (height - 11) / 32) {
                  offsetY = height - 37;
               } else {
                  offsetY = 7 + (row << 5);
               }

               DrawBridge.drawImage(renderer, ImageBank.getTileImages()[style], x + offsetX, y + offsetY, 0);
            }
         }

         // Frame image 0 is drawn at the top-left and again with transform 2 at the top-right.
         // Image 1 goes at the bottom-left, and a 30x30 region of it goes at the bottom-right with
         // transform 2. Image 2 is centered across the top with anchor 3.
         DrawBridge.drawImage(renderer, FrameBridge.getFrameImages()[0], x, y, 0);
         ImageBridge.drawRegion(renderer, FrameBridge.getFrameImages()[0], 0, 0, SoftkeyBridge.getCornerSize(), SoftkeyBridge.getCornerSize(), 2, x + width - SoftkeyBridge.getCornerSize(), y, 0);
         DrawBridge.drawImage(renderer, FrameBridge.getFrameImages()[1], x + 2, y + height - SoftkeyBridge.getCornerSize(), 0);
         ImageBridge.drawRegion(renderer, FrameBridge.getFrameImages()[1], 0, 0, 30, 30, 2, x + width - 32, y + height - SoftkeyBridge.getCornerSize(), 0);
         DrawBridge.drawImage(renderer, FrameBridge.getFrameImages()[2], width / 2 + x, y + 2, 3);
      }

   }

   /**
    * Width is raised to at least 35, and an odd height is rounded up to even. Tiles fill the area
    * inside a 3-pixel border. For example, width 100 and height 75 give columns at x+3, x+35 and
    * x+65, and rows at y+3, y+35 and y+41, so the last tiles end at x+97 and y+73.
    */
   public static void drawWell(TileRenderer renderer, int x, int y, int width, int height, int style) {
      int panelWidth = width;
      if (width < 35) {
         panelWidth = 35;
      }

      int columns = (panelWidth - 6) / 32;
      int rows = (height - 6) / 32;
      int panelHeight = height;
      if (height % 2 != 0) {
         panelHeight = height + 1;
      }

      // Uses the same style mapping as drawTiles. The fill uses palette color 0, the outline uses
      // color 4, and the simple box is inset by 3 pixels.
      if (ImageBridge.isSimpleMode()) {
         int simpleStyle;
         if (style <= 2) {
            simpleStyle = style;
         } else if (style != 8 && style != 12) {
            simpleStyle = 3;
         } else {
            simpleStyle = 4;
         }

         ColorBridge.setColor(renderer, getPalette()[0]);
         DrawBridge.fillRect(renderer, x, y, panelWidth, panelHeight);
         ColorBridge.setColor(renderer, getPalette()[4]);
         FontBridge.drawRect(renderer, x + 1, y + 1, panelWidth - 3, panelHeight - 3);
         FrameBridge.drawSimpleBox(renderer, x + 3, y + 3, panelWidth - 6, panelHeight - 6, simpleStyle);
      } else {
         if (panelHeight < 32) {
            // Panels lower than one tile draw a slice of each tile
            for(int column = 0; column <= columns; ++column) {
               for(int row = 0; row <= rows; ++row) {
                  int tileX;
                  int tileY;
                  if (column == columns) {
                     tileX = x - 3 + panelWidth - 32;
                  } else {
                     tileX = x + 3 + (column << 5);
                  }

                  if (row == rows) {
                     tileY = y;
                  } else {
                     tileY = y + 3 + row * 32;
                  }

                  // For panels this short, rows works out to 0, so each column draws a single 32
                  // by panelHeight slice at y.
                  ImageBridge.drawRegion(renderer, ImageBank.getTileImages()[style], 0, 0, 32, panelHeight, 0, tileX, tileY, 0);
               }
            }
         } else {
            for(int column = 0; column <= columns; ++column) {
               for(int row = 0; row <= rows; ++row) {
                  int tileX;
                  int tileY;
                  if (column == columns) {
                     tileX = x - 3 + panelWidth - 32;
                  } else {
                     tileX = x + 3 + (column << 5);
                  }

                  if (row == rows) {
                     tileY = y - 3 + panelHeight - 32;
                  } else {
                     tileY = y + 3 + row * 32;
                  }

                  DrawBridge.drawImage(renderer, ImageBank.getTileImages()[style], tileX, tileY, 0);
               }
            }
         }

         // The four 5x5 corner pieces are cut from rows 0, 5, 15 and 10 of the corner image, for
         // the top-left, top-right, bottom-left and bottom-right.
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 0, 5, 5, 0, x, y, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 5, 5, 5, 0, x + panelWidth - 5, y, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 15, 5, 5, 0, x, y + panelHeight - 5, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 10, 5, 5, 0, x + panelWidth - 5, y + panelHeight - 5, 0);
         // Three one-pixel lines run along each edge. Top and left use palette colors 0, 1, 2 from
         // the outside in, and bottom and right use 2, 4, 0. Every line stops 3 pixels short of
         // each corner so the corner pieces stay visible.
         ColorBridge.setColor(renderer, getPalette()[0]);
         DrawBridge.fillRect(renderer, x + 3, y, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[1]);
         DrawBridge.fillRect(renderer, x + 3, y + 1, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x + 1, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[2]);
         DrawBridge.fillRect(renderer, x + 3, y + 2, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x + 2, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[2]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 1, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x + panelWidth - 1, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[4]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 2, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x + panelWidth - 2, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[0]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 3, panelWidth - 6, 1);
         DrawBridge.fillRect(renderer, x + panelWidth - 3, y + 3, 1, panelHeight - 6);
      }

   }

   /**
    * Works like drawWell's tiled branch, except there is no minimum width and no short-height
    * slice path. Simple mode draws a plain frame instead.
    */
   public static void drawWellFlat(TileRenderer renderer, int x, int y, int width, int height, int style) {
      if (ImageBridge.isSimpleMode()) {
         ColorBridge.drawPlainFrame(renderer, x, y, width, height, style);
      } else {
         int columns = (width - 6) / 32;
         int rows = (height - 6) / 32;
         int panelHeight = height;
         if (height % 2 != 0) {
            panelHeight = height + 1;
         }

         // The interior tiles are skipped. For example, with rows equal to 5, rows 0, 1, 4 and 5
         // are drawn across the full width, while rows 2 and 3 get only their first and last
         // columns.
         for(int column = 0; column <= columns; ++column) {
            for(int row = 0; row <= rows; ++row) {
               // Only the tiles of the border band are drawn
               if (row <= 1 || row >= rows - 1 || column == 0 || column == columns) {
                  int tileX;
                  int tileY;
                  if (column == columns) {
                     tileX = x - 3 + width - 32;
                  } else {
                     tileX = x + 3 + (column << 5);
                  }

                  if (row == rows) {
                     tileY = y - 3 + panelHeight - 32;
                  } else {
                     tileY = y + 3 + row * 32;
                  }

                  DrawBridge.drawImage(renderer, ImageBank.getTileImages()[style], tileX, tileY, 0);
               }
            }
         }

         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 0, 5, 5, 0, x, y, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 5, 5, 5, 0, x + width - 5, y, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 15, 5, 5, 0, x, y + panelHeight - 5, 0);
         ImageBridge.drawRegion(renderer, TextBridge.getCornerImage(), 0, 10, 5, 5, 0, x + width - 5, y + panelHeight - 5, 0);
         ColorBridge.setColor(renderer, getPalette()[0]);
         DrawBridge.fillRect(renderer, x + 3, y, width - 6, 1);
         DrawBridge.fillRect(renderer, x, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[1]);
         DrawBridge.fillRect(renderer, x + 3, y + 1, width - 6, 1);
         DrawBridge.fillRect(renderer, x + 1, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[2]);
         DrawBridge.fillRect(renderer, x + 3, y + 2, width - 6, 1);
         DrawBridge.fillRect(renderer, x + 2, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[2]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 1, width - 6, 1);
         DrawBridge.fillRect(renderer, x + width - 1, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[4]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 2, width - 6, 1);
         DrawBridge.fillRect(renderer, x + width - 2, y + 3, 1, panelHeight - 6);
         ColorBridge.setColor(renderer, getPalette()[0]);
         DrawBridge.fillRect(renderer, x + 3, y + panelHeight - 3, width - 6, 1);
         DrawBridge.fillRect(renderer, x + width - 3, y + 3, 1, panelHeight - 6);

      }
   }

   /**
    * Returns null whenever DrawBridge.checkState() is negative. Callers in this class index the
    * result without checking it.
    */
   public static int[] getPalette() {
      int[] result;
      if (DrawBridge.checkState() >= 0) {
         result = palette;
      } else {
         result = null;
      }

      return result;
   }

   public void onScroll(int x, int y) {
   }

   public void onChange(int index, Object value) {
   }

   /**
    * The clip is reset first so the slots can be drawn anywhere. Nothing is drawn while a dialog
    * is active or while the current screen is hidden.
    */
   public void paint(TileRenderer renderer) {
      ColorBridge.resetClip(renderer);
      if (FrameBridge.getActiveDialog() == null && !InputBridge.isHidden(DrawBridge.getCurrentScreen())) {
         DrawBridge.paintSlots(this, renderer);
      }

   }

   public void onIndex(int index) {
   }

   public void recycle() {
   }

   public void onMove(int x, int y) {
   }

   public void onDrag(int x, int y) {
   }

   /**
    * Checks keys 5, 12 and 13 in that order, and only the first one pressed is handled. Its slot's
    * key is cleared and consumed before the slot is activated. If key 5 is down but there is no
    * center slot, keys 12 and 13 are not checked on this call.
    */
   public void drawIcons() {
      if (InputBridge.getKeyStates()[5]) {
         if (SoftkeyBridge.getCenterSlot(this) != null) {
            ImageBank.clearKey(5);
            SoftkeyBridge.consumeKey(5);
            DrawBridge.activate(SoftkeyBridge.getCenterSlot(this));
         }
      } else if (InputBridge.getKeyStates()[12]) {
         if (DrawBridge.getLeftSlot(this) != null) {
            ImageBank.clearKey(12);
            SoftkeyBridge.consumeKey(12);
            DrawBridge.activate(DrawBridge.getLeftSlot(this));
         }
      } else if (InputBridge.getKeyStates()[13] && ColorBridge.getRightSlot(this) != null) {
         ImageBank.clearKey(13);
         SoftkeyBridge.consumeKey(13);
         DrawBridge.activate(ColorBridge.getRightSlot(this));
      }

   }

   /**
    * Acts only on pointer events. A slot that is pressed is released, and that call does not
    * activate it. Otherwise the slot is activated when the pointer falls inside its hit box. Each
    * box is twice the slot margin wide and fontHeight+10 tall, starting fontHeight+5 above the
    * screen bottom. With font height 14 on a 320-pixel screen, that covers rows 301 to 325.
    */
   public void updateBadges() {
      if (FrameBridge.isPointerEvent()) {
         if (DrawBridge.getLeftSlot(this) != null) {
            if (ImageBank.isPressed(DrawBridge.getLeftSlot(this))) {
               ImageBank.release(DrawBridge.getLeftSlot(this));
            } else if (ColorBridge.isPointerIn(0, TextBridge.getScreenHeight() - FontBridge.getFontHeight() - 5, InputBridge.getSlotMargin() << 1, FontBridge.getFontHeight() + 10)) {
               DrawBridge.activate(DrawBridge.getLeftSlot(this));
            }
         }

         if (ColorBridge.getRightSlot(this) != null) {
            if (ImageBank.isPressed(ColorBridge.getRightSlot(this))) {
               ImageBank.release(ColorBridge.getRightSlot(this));
            } else if (ColorBridge.isPointerIn(FrameBridge.getScreenWidth() - (InputBridge.getSlotMargin() << 1), TextBridge.getScreenHeight() - FontBridge.getFontHeight() - 5, InputBridge.getSlotMargin() << 1, FontBridge.getFontHeight() + 10)) {
               DrawBridge.activate(ColorBridge.getRightSlot(this));
            }
         }

         if (SoftkeyBridge.getCenterSlot(this) != null) {
            if (ImageBank.isPressed(SoftkeyBridge.getCenterSlot(this))) {
               ImageBank.release(SoftkeyBridge.getCenterSlot(this));
            } else if (ColorBridge.isPointerIn(ImageBank.getCenterX() - InputBridge.getSlotMargin(), TextBridge.getScreenHeight() - FontBridge.getFontHeight() - 5, InputBridge.getSlotMargin() << 1, FontBridge.getFontHeight() + 10)) {
               DrawBridge.activate(SoftkeyBridge.getCenterSlot(this));
            }
         }
      }

   }

   /**
    * Both layouts draw the same icons at the same spots, one slot height's half plus one pixel
    * above the bottom. The touch layout also resets the clip first.
    */
   public final void drawSlots(TileRenderer renderer) {
      if (SoftkeyBridge.isTouchLayout()) {
         ColorBridge.resetClip(renderer);
         if (DrawBridge.getLeftSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(DrawBridge.getLeftSlot(this), renderer, InputBridge.getSlotMargin(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }

         if (ColorBridge.getRightSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(ColorBridge.getRightSlot(this), renderer, FrameBridge.getScreenWidth() - InputBridge.getSlotMargin(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }

         if (SoftkeyBridge.getCenterSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(SoftkeyBridge.getCenterSlot(this), renderer, ImageBank.getCenterX(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }
      } else {
         if (DrawBridge.getLeftSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(DrawBridge.getLeftSlot(this), renderer, InputBridge.getSlotMargin(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }

         if (ColorBridge.getRightSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(ColorBridge.getRightSlot(this), renderer, FrameBridge.getScreenWidth() - InputBridge.getSlotMargin(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }

         if (SoftkeyBridge.getCenterSlot(this) != null) {
            SoftkeyBridge.drawSlotIcon(SoftkeyBridge.getCenterSlot(this), renderer, ImageBank.getCenterX(), TextBridge.getScreenHeight() - SoftkeyBridge.getSlotHeight() / 2 - 1);
         }
      }

   }

   /**
    * Uses the same visibility rule as paint. The touch layout writes plain labels 27 pixels in
    * from each side, just above the bottom. The other layout uses drawLabel 30 pixels in and 5
    * pixels higher.
    */
   public final void drawSlotsOverlay(TileRenderer renderer) {
      if (!InputBridge.isHidden(DrawBridge.getCurrentScreen()) && FrameBridge.getActiveDialog() == null) {
         ColorBridge.resetClip(renderer);
         if (SoftkeyBridge.isTouchLayout()) {
            if (DrawBridge.getLeftSlot(this) != null) {
               TextBridge.drawString(ImageBridge.getMainFont(), renderer, ImageBridge.getLabel(DrawBridge.getLeftSlot(this)), 27, TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 + 1, 2, false);
            }

            if (ColorBridge.getRightSlot(this) != null) {
               TextBridge.drawString(ImageBridge.getMainFont(), renderer, ImageBridge.getLabel(ColorBridge.getRightSlot(this)), FrameBridge.getScreenWidth() - 27, TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 + 1, 2, false);
            }

            if (SoftkeyBridge.getCenterSlot(this) != null) {
               TextBridge.drawString(ImageBridge.getMainFont(), renderer, ImageBridge.getLabel(SoftkeyBridge.getCenterSlot(this)), ImageBank.getCenterX(), TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 + 1, 2, false);
            }
         } else {
            if (DrawBridge.getLeftSlot(this) != null) {
               ImageBridge.drawLabel(renderer, ImageBridge.getLabel(DrawBridge.getLeftSlot(this)), 30, TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 - 4, 2);
            }

            if (ColorBridge.getRightSlot(this) != null) {
               ImageBridge.drawLabel(renderer, ImageBridge.getLabel(ColorBridge.getRightSlot(this)), FrameBridge.getScreenWidth() - 30, TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 - 4, 2);
            }

            if (SoftkeyBridge.getCenterSlot(this) != null) {
               ImageBridge.drawLabel(renderer, ImageBridge.getLabel(SoftkeyBridge.getCenterSlot(this)), ImageBank.getCenterX(), TextBridge.getScreenHeight() - FontBridge.getFontHeight() / 2 - 4, 2);
            }
         }
      }

   }

   static {
      // Runs once when the class is loaded, before any static method of this class executes.
      TextBridge.prepare(77);
      InputBridge.init();
   }
}
