package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.SceneAccessors;

public class Unit extends SkinRenderer {

    public long startTime3;
    public long lastTime;
    public int pageCount;
    public short lastRow = -1, anchorIndex = -1, quaternaryIndex = -1;
    public boolean visible;
    private int delayTicks;
    public int frameIndex;
    public int offsetY;
    public int offsetX;
    public int boundsBottom;
    public int clipLeft;
    public int step;

    public void paint(TileRenderer g, int widgetX) {
        if (StaticGuards.isHidden()) return;

        String unitLabel = FieldAccessors.getLabel(this);
        BitmapFont font = StaticGuards.getFont(widgetX);

        int configHeight = 0;
        boolean showLabelBar = true;
        if (StaticGuards.getMode(this) == 1) {
            if (ObjectAccessors.getLevel(this) > 0) {
                showLabelBar = false;
            }
            configHeight = 5;
        }
        if (!((StaticGuards.getCurrentTarget(this)) == (-1))) {
            showLabelBar = false;
        }

        // Vertical lift shared by every element stacked above the sprite: it starts at 18, drops
        // by 6 when ByteReader reports ready, rises by 8 in phase 7 and by 6 for an icon while
        // ready. For example, phase 7 and not ready gives 26.
        int n2 = 18;
        if (ByteReader.isReady()) n2 -= 6;
        if ((SceneAccessors.getPhase(this)) == (7)) n2 += 8;
        if (FieldAccessors.hasIcon(this) && ByteReader.isReady()) n2 += 6;
        if (showLabelBar) {
            int n3 = GuardedAccessors.getX(this);
            int n4 = SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                - ((ObjectAccessors.isFlipped(this)) ? 5 : 0)
                - Draw.getSpriteHeight(this) - n2
                - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this);
            FieldAccessors.drawTextBlock(font, g, unitLabel, n3, n4, 2, false);
        }
        if ((((ObjectAccessors.getStatus(this)) == (0)) &&
             ((StaticGuards.getMode(this)) == (1))) && showLabelBar) {
            if (!ByteReader.isFlagged(this)) {
                // The second line sits above the label line
                n2 += 10;
                String shortLabel = Accessors.getLabelText();
                int n6 = GuardedAccessors.getX(this);
                int n7 = SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - ((ObjectAccessors.isFlipped(this)) ? 5 : 0)
                    - Draw.getSpriteHeight(this) - n2
                    - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this);
                FieldAccessors.drawTextBlock(font, g, shortLabel, n6, n7, 2, false);
            }
        }
        if (((ObjectAccessors.getStatus(this)) == (2)) &&
                (ObjectAccessors.getActiveEffect(this)) == (null)) {
            ObjectAccessors.drawTiledRect(Draw.getStatusSheet(), Draw.getStatusFrame(this),
                GuardedAccessors.getX(this) - 6,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - Draw.getSpriteHeight(this) - n2 - 18 - 4
                    + SceneAccessors.getTick() / 2 % 4,
                0, g);
        }

        // n8 accumulates the height already used by the health bar (5) and the overlay (16), so
        // the level sprite drawn last stacks above them.
        int n8 = 0;
        if (StaticGuards.getSelection() != null && GuardedAccessors.isSelected(this)
                || ByteReader.isHealthShown(this)
                || (SceneAccessors.getPhase(this)) == (7)) {
            int n9 = 44;
            // Status 2 or phase 7 places the bar just over the sprite height instead of the fixed
            // 44 offset.
            if (((ObjectAccessors.getStatus(this)) == 2) || ((SceneAccessors.getPhase(this)) == (7))) {
                n9 = (Draw.getSpriteHeight(this)) + 5;
            }
            SceneAccessors.setColor(g, -8714722);
            Draw.fillRect(g,
                GuardedAccessors.getX(this) - 20,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - n9 - n2, 40, 3);
            SceneAccessors.setColor(g, -579511);
            Draw.fillRect(g,
                GuardedAccessors.getX(this) - 20,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - n9 - n2,
                GuardedAccessors.getHealth(this) * 40 / StaticGuards.getMaxHealth(this), 3);
            n8 = 5;
        }
        if (((ObjectAccessors.getOverlay(this)) != null) && ((StaticGuards.getMode(this)) != (1))) {
            Draw.drawOverlay(this, g, GuardedAccessors.getX(this) - 1,
                SceneAccessors.getY(this) - StaticGuards.getOffsetY(this)
                    - ObjectAccessors.getLiftHeight(this) + FieldAccessors.getFooterHeight(this)
                    - Draw.getSpriteHeight(this) - n2 - 8 - n8
                    - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this), 2);
            n8 += 16;
        }
        if (((ObjectAccessors.getLevel(this)) >= (0)) &&
                (ObjectAccessors.getStatus(this)) == 0) {
            if (!EntryUtil.isLocked(this)) {
                ByteReader.drawIndexed(StaticGuards.getLevelSprite(),
                    ObjectAccessors.getLevel(this) * 3 + SceneAccessors.getTick() / 3 % 3,
                    GuardedAccessors.getX(this),
                    SceneAccessors.getY(this) - ObjectAccessors.getLiftHeight(this)
                        + FieldAccessors.getFooterHeight(this) - StaticGuards.getOffsetY(this)
                        - (n8 + 59) + 18 - n2 + configHeight
                        - GuardedAccessors.getMarginY(this) - FieldAccessors.getPadding(this),
                    0, 33, g);
            }
        }
    }

    public final void paint(TileRenderer g, int offsetX, int offsetY) {
        // Children are drawn only while the unit is visible, or always when the global mode is not
        // 1.
        if (SceneAccessors.isVisible(this) || GuardedAccessors.getGlobalMode() != 1) {
            for (int i = 0; i < EntryUtil.size(FieldAccessors.getItems(this)); i++) {
                TileSprite effect = (TileSprite) EntryUtil.get(FieldAccessors.getItems(this), i);
                if (effect != null) {
                    // Children are raised by the unit's base offset, so they follow the unit's
                    // drawn height instead of its ground position.
                    ObjectAccessors.drawChild(effect, g, offsetX, offsetY - ObjectAccessors.getBaseOffset(this));
                }
            }
        }
    }

    public final void paint(TileRenderer g, int offsetX, int offsetY, int portraitId) {
        // Alternates 0 and 1 every six ticks, picking one of the two frame offset pairs and
        // animation frames per direction.
        int animFrame = (SceneAccessors.getTick() / 6) % 2;
        Draw.drawImage(g, Draw.getImage(),
            offsetX + 1, offsetY + 2, 3);
        int acquired = StaticGuards.getAnchorIndex(this);
        // An anchor index of -1 means nothing is anchored, so the grid cell is looked up only for
        // a real index.
        if (acquired != -1 && SceneAccessors.getCell(SceneAccessors.getGrid(this), acquired, 0) != null) {
            GameMap li3 = SceneAccessors.getCell(SceneAccessors.getGrid(this), acquired, 0);
            if (SceneAccessors.getImage(li3) != null) {
                StaticGuards.drawImageRegion(g, SceneAccessors.getImage(li3),
                    FieldAccessors.getCoords(li3)[GuardedAccessors.getDirection(this)][0], 0,
                    FieldAccessors.getCoords(li3)[GuardedAccessors.getDirection(this)][1],
                    FieldAccessors.getRegionHeight(li3), 0,
                    StaticGuards.getFrameOffsets(li3)[GuardedAccessors.getDirection(this)][animFrame][0] + offsetX,
                    offsetY + StaticGuards.getFrameOffsets(li3)[GuardedAccessors.getDirection(this)][animFrame][1], 0);
            }
        }
        // The last byte of each direction's layer list is left out of the loop and never drawn
        // here.
        for (int i = 0; i < frameBytes()[GuardedAccessors.getDirection(this)].length - 1; i++) {
            byte layer = frameBytes()[GuardedAccessors.getDirection(this)][i];
            // Layer 5 is drawn from the portrait id passed in
            if (layer == 5) {
                if (portraitId != -1) {
                    StaticGuards.drawImageFrame(Draw.getFrame(5, portraitId), g, offsetX, offsetY, 0, animFrame);
                }
            } else if (frameSlot(this, i) > -1) {
                StaticGuards.drawImageFrame(Draw.getFrame(layer, frameSlot(this, i)), g, offsetX, offsetY, 0, animFrame);
            }
        }
    }

    public void setCaption(String s) {}

    public boolean isEnabled() { return false; }

    public final void setOffset(int distance) {
        // Directions 0 and 1 move along x, positive then negative; 2 and 3 move along y, negative
        // then positive. Any other direction leaves both offsets unchanged.
        switch (GuardedAccessors.getDirection(this)) {
            case 0:
                this.offsetX = distance;
                this.offsetY = 0;
                break;
            case 1:
                this.offsetX = -distance;
                this.offsetY = 0;
                break;
            case 2:
                this.offsetX = 0;
                this.offsetY = -distance;
                break;
            case 3:
                this.offsetX = 0;
                this.offsetY = distance;
                break;
        }
    }

    public final void drawProgressBar(TileRenderer KeyHandler) {
        int hpWidth = 0;
        SpriteFrame iNode = ObjectAccessors.getDataEntry((short) EntryUtil.getDataId(this));
        if (EntryUtil.getImage(iNode) != null) {
            // clipLeft is the width of a single frame: the scale parsed from the image key divided
            // by the frame count. A frame count of zero would throw here.
            clipLeft = parseScale(
                GuardedAccessors.getImageKey(EntryUtil.getImage(iNode))
            ) / FieldAccessors.getFrameCount(this);
            boundsBottom = parseOffset(
                GuardedAccessors.getImageKey(EntryUtil.getImage(iNode))
            );
            ImageAsset img = EntryUtil.getImage(iNode);
            int tick = SceneAccessors.getTick() / 7;
            byte frames = FieldAccessors.getFrameCount(this);
            // Frames are stacked vertically in the sheet; with a tick of 70 and 4 frames, 70 / 7 %
            // 4 picks frame 2, whose source y is twice the sprite height.
            StaticGuards.drawImageRegion(KeyHandler, img, 0, Draw.getSpriteHeight(this) * (tick % frames),
                GuardedAccessors.getWidth(this), Draw.getSpriteHeight(this), 0,
                GuardedAccessors.getX(this), SceneAccessors.getY(this), 33);
        }
        // The shadow is drawn for every unit except the focused one, unless ByteReader reports
        // ready, in which case the focused unit also gets it.
        if (FieldAccessors.getFocused() == null
                || FieldAccessors.getFocused() != null && this != FieldAccessors.getFocused()
                || ByteReader.isReady()) {
            ObjectAccessors.drawShadow(this, KeyHandler, 0);
        }
        int x = GuardedAccessors.getX(this);
        int y = SceneAccessors.getY(this) - Draw.getSpriteHeight(this) - 8;
        int maxHp = StaticGuards.getMaxHealth(this);
        // The whole bar is skipped when max health is not positive, which also keeps the division
        // below from dividing by zero.
        if (maxHp > 0) {
            if ((GuardedAccessors.getHealth(this)) > 0) {
                // Scaled to the 50-pixel bar: 30 of 60 health gives 25. The clamps below keep any
                // live unit at least 1 pixel wide and never wider than the track, even if health
                // exceeds the maximum.
                hpWidth = ((GuardedAccessors.getHealth(this)) * 50) / maxHp;
                if (hpWidth <= 0) hpWidth = 1;
                if (hpWidth > 50) hpWidth = 50;
            }
            SceneAccessors.setColor(KeyHandler, -8714722);
            Draw.fillRect(KeyHandler, x - GuardedAccessors.getWidth(this) / 2 + 10, y, 50, 5);
            SceneAccessors.setColor(KeyHandler, -579511);
            Draw.fillRect(KeyHandler, x - GuardedAccessors.getWidth(this) / 2 + 10, y, hpWidth, 5);
        }
    }

    public final void drawEffects(TileRenderer g, int drawX, int drawY) {
        if (SceneAccessors.isVisible(this) || GuardedAccessors.getGlobalMode() != 1) {
            int s = EntryUtil.size(effectList(this));
            // The size is read once up front, so effects added during the draw are not drawn until
            // the next call.
            if (s > 0) {
                for (int i = 0; i < s; i++) {
                    SpriteAnimation iNode = (SpriteAnimation) EntryUtil.get(effectList(this), i);
                    if (iNode != null) {
                        GuardedAccessors.drawAnimation(iNode, g, drawX, drawY);
                    }
                }
            }
        }
    }
}
