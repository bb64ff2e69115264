package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SheetDraw;
import alneno.FieldAccessors;

/**
 * Renders an item entry as an icon, its slot cell and a label, and keeps the animation frame
 * counter and a lazily created text panel.
 */
public class Unit extends SkinRenderer {
    public short actionIndex = -1;
    public MessagePanel pageHandle;
    private byte frameIndex2;
    private int dataIndex;
    public short anchorIndex = -1;
    public int pageCount;

    /**
     * Creates the text panel on first use, then sets the text and lays it out.
     */
    public final void setLabelText(String text, boolean flag) {
        if (ObjectAccessors.getPage(this) == null) {
            this.pageHandle = new MessagePanel();
        }

        SheetDraw.setPageText(ObjectAccessors.getPage(this), text, true);
        // The wrap width leaves 30 pixels beyond the left margin, so the text stays inside the
        // panel.
        FieldAccessors.layoutText(ObjectAccessors.getPage(this), GuardedAccessors.getTextY(this), FieldAccessors.panelWidth(this) - Draw.getMarginX(this) - 30);
    }

    // Draws the item's icon, its slot cell and its label; mode selects the layout.
    public final void drawIcon(TileRenderer renderer, int x, int y, int mode) {
        if (ObjectAccessors.getItem(this) != null) {
            SpriteFrame frame = ByteReader.frameOf(ByteReader.itemKey(ObjectAccessors.getItem(this)));
            int offset;
            // Mode 2 centres the icon and label on x. The offset is half the label width plus 12
            // pixels of padding, so a 40-pixel label shifts the start 26 pixels left.
            if (mode == 2) {
                offset = (EntryUtil.measureWidth(Accessors.defaultFont(), Accessors.getLabelOf(ObjectAccessors.getItem(this))) + 12) / 2;
                if (EntryUtil.getImage(frame) != null) {
                    // Only images whose width maps to a kind of 3 after dividing by 18 are drawn
                    // as animated 18x18 frames. All others are drawn whole.
                    if (this.spriteKind(GuardedAccessors.imageWidth(EntryUtil.getImage(frame))) / 18 == 3) {
                        // The frame advances only on every sixth tick, which slows the animation
                        // relative to the redraw rate.
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            // A count of 1 keeps the modulo from dividing by zero when the frame
                            // sequence is empty.
                            if (length == 0) {
                                count = 1;
                            }

                            // The modulo wraps the index back to 0 after the last entry. With 4
                            // entries the index runs 0, 1, 2, 3, 0.
                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        // Frames are stacked vertically in the sheet, so entry n starts at row
                        // n*18.
                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - offset + 6, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - offset + 6, y, 3);
                    }

                    // The slot cell is drawn after the icon so that it sits on top of it.
                    StaticGuards.drawCell(Draw.getSheet(), x - offset + 6, y - 1, EntryUtil.getSlotIndex(ObjectAccessors.getItem(this)), 14, renderer, 0);
                }

                StaticGuards.drawText(Accessors.defaultFont(), renderer, Accessors.getLabelOf(ObjectAccessors.getItem(this)), x - offset + 15, y - 6, 0, true);
                return;
            }

            // Mode 0 is left-aligned at x, with the label in the small font 13 pixels to the right
            // of the icon.
            if (mode == 0) {
                if (EntryUtil.getImage(frame) != null) {
                    if (this.spriteKind(GuardedAccessors.imageWidth(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x, y, 3);
                    }

                    StaticGuards.drawCell(Draw.getSheet(), x - 1, y - 1, EntryUtil.getSlotIndex(ObjectAccessors.getItem(this)), 14, renderer, 0);
                }

                StaticGuards.drawText(SheetDraw.smallFont(), renderer, Accessors.getLabelOf(ObjectAccessors.getItem(this)), x + 13, y, 0, true);
                return;
            }

            // Mode -1 draws only the icon and its cell, with no label.
            if (mode == -1) {
                if (EntryUtil.getImage(frame) != null) {
                    if (this.spriteKind(GuardedAccessors.imageWidth(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - 1, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - 1, y, 3);
                    }

                    StaticGuards.drawCell(Draw.getSheet(), x - 1, y - 1, EntryUtil.getSlotIndex(ObjectAccessors.getItem(this)), 14, renderer, 0);
                }

                return;
            }

            // Mode -2 centres the icon and a label built from the item name, extra text and the
            // item's rank. The padding here is 15 pixels instead of 12.
            if (mode == -2) {
                offset = (EntryUtil.measureWidth(Accessors.defaultFont(), Draw.join(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.toText(Accessors.getLabelOf(ObjectAccessors.getItem(this)))), StringDecoder.decode(this.textKey(), 213, 3, 2079)), Draw.getRank(ObjectAccessors.getItem(this))))) + 15) / 2;
                if (EntryUtil.getImage(frame) != null) {
                    if (this.spriteKind(GuardedAccessors.imageWidth(EntryUtil.getImage(frame))) / 18 == 3) {
                        if (FieldAccessors.tick() % 6 == 0) {
                            int length = this.frameSequence().length;
                            int count;
                            count = length;
                            if (length == 0) {
                                count = 1;
                            }

                            this.frameIndex2 = (byte)((byte)((byte)((this.frameIndexOf(this) + 1) % count)));
                        }

                        // The icon starts at offset 7 while its cell starts at offset 6, one pixel
                        // apart.
                        SheetDraw.drawSheet(renderer, EntryUtil.getImage(frame), 0, this.frameSequence()[this.frameIndexOf(this)] * 18, 18, 18, 0, x - offset + 7, y, 3);
                    } else {
                        Draw.drawImage(renderer, EntryUtil.getImage(frame), x - offset + 7, y, 3);
                    }

                    StaticGuards.drawCell(Draw.getSheet(), x - offset + 6, y - 1, EntryUtil.getSlotIndex(ObjectAccessors.getItem(this)), 14, renderer, 0);
                }

                StaticGuards.drawText(Accessors.defaultFont(), renderer, Draw.join(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(EntryUtil.toText(Accessors.getLabelOf(ObjectAccessors.getItem(this)))), Draw.decodeText(this.textKey(), 216, 3, 2239)), Draw.getRank(ObjectAccessors.getItem(this)))), x - offset + 15, y - 6, 0, true);
            }
        }

    }
}
