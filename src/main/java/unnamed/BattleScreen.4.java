package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.ScreenKit;
import alneno.FieldAccessors;

public final class BattleScreen extends BasePanel {
    public static int counter;
    public static PanelState state;
    public static byte flags;
    private String label = Globals.emptyString();

    /**
     * Draws the panel according to its current mode, then its child widgets.
     */
    @Override
    public final void draw(Surface g) {
        // Clears any clip left by an earlier draw so the window frame is not cut off.
        FieldAccessors.resetClip(g);
        dispatch: switch (Draw.getMode(this)) {
            case 0:
                {
                    FieldAccessors.drawRoundBox(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), 12);
                    int i = 0;
                    while (true) {
                        // After all text lines, the cursor animation goes one line pitch (15
                        // pixels) below the last line. The frame is the tick modulo the frame
                        // count, so the animation loops.
                        if (i >= getLines(this).length) {
                            if (hasCursor(this)) {
                                ByteReader.drawFrame(ByteReader.getCursorAnimation(),
                                        getTick(this) % Globals.getFrameCount(ByteReader.getCursorAnimation()),
                                        Layout.getCenterX(),
                                        getY(this) + 25 + getLines(this).length * 15, 0, 3, g);
                            }
                            break;
                        }
                        StaticGuards.drawString(getFont(this), g, getLines(this)[i],
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                        i++;
                    }
                    break;
                }
            case 1:
                {
                    ScreenKit.drawPanel(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), true, (byte) 0);
                    if (ScreenKit.isButtonMode()) {
                        Globals.drawButton(g, Layout.getCenterX() - 32, getY(this) + 11, 64,
                                14, 2);
                    } else {
                        for (int i = 0; i < 2; i++) {
                            // i << 5 is i * 32, so two 32-pixel halves tile the same 64-pixel area
                            // that the button mode draws in one call.
                            ScreenKit.drawRegion(g, Layout.getImages()[2], 0, 0, 32, 14, 0,
                                    Layout.getCenterX() - 32 + (i << 5), getY(this) + 11, 0);
                        }
                    }
                    StaticGuards.drawString(ScreenKit.getFont(), g,
                            ScreenKit.getCaption(), Layout.getCenterX(), getY(this) + 12, 2,
                            false);
                    StaticGuards.drawString(Layout.getTitleFont(), g, getTitle(this),
                            getX(this) + 10, getY(this) + 27, 0, true);
                    // The clip height also subtracts the footer height for each footer line, so
                    // scrolled text never overlaps the footer.
                    Layout.clipRect(g, getX(this) + 3, getY(this) + 39, getWidth(this) - 6,
                            getHeight(this) - 55 - Accessors.getFooterHeight() * getFooterLines(this));
                    // The surface is shifted up by the scroll offset after clipping. Lines are
                    // then laid out at fixed positions and only the visible part shows. The clip
                    // is reset after the switch.
                    Draw.translate(g, 0, -Layout.scrollOffset(getScrollIndex(this)));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            if (!Globals.isCompact()) {
                                Accessors.drawScrollBar(this, g);
                            }
                            break;
                        }
                        StaticGuards.drawString(Layout.getFont(), g, getLines(this)[i],
                                getX(this) + 11,
                                getY(this) + 27 + (i + 1) * ByteReader.getLineHeight(), 0, true);
                        i++;
                    }
                    break;
                }
            case 2:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), Draw.getPanelStyle());
                    int rowY = getY(this) + ByteReader.getHeaderHeight() + 3;
                    if (ScreenKit.getParty() != null) {
                        // The selection highlight is always drawn in the full layout. In compact
                        // layout it shows only while the highlight timer is running.
                        if (!Globals.isCompact() || getHighlightTimer() > 0) {
                            FieldAccessors.setColor(g, -4873075);
                            Draw.fillRect(g, getX(this) + 9,
                                    rowY - 2 + getSelectedIndex(this) * getRowHeight(this), getWidth(this) - 17,
                                    getRowHeight(this) - 1);
                        }
                        if (ScreenKit.getParty() != null) {
                            for (int index = 0; index
                                    < Globals.size(Draw.getMembers(ScreenKit.getParty())); index++) {
                                PartyMember member = (PartyMember) Globals.elementAt(Draw.getMembers(ScreenKit.getParty()),
                                        index);
                                // The row whose name matches the party leader gets the outlined
                                // style. Every other member uses the plain font.
                                if (StaticGuards.compare(GuardedAccessors.getName(member),
                                        Globals.getLeaderName(ScreenKit.getParty())) == 0) {
                                    ScreenKit.drawOutlined(g,
                                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(GuardedAccessors.getName(member))),
                                            ByteReader.decode(stringTable(), 120, 1, 860)),
                                            Draw.getNameSeparator()), Accessors.getLevel(member))),
                                            getX(this) + 11, rowY, 0, (byte) 7, (byte) 0);
                                } else {
                                    StaticGuards.drawString(ScreenKit.getFont(), g,
                                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(GuardedAccessors.getName(member))),
                                            ScreenKit.decode(stringTable(), 130, 1, 1051)),
                                            Draw.getNameSeparator()), Accessors.getLevel(member))),
                                            getX(this) + 11, rowY, 0, true);
                                }
                                if (StaticGuards.compare(GuardedAccessors.getName(member),
                                        StaticGuards.getName(ByteReader.getSelected())) == 0) {
                                    // Copies the selected character's current hp and max hp into
                                    // the matching party row before the bar below is sized. That
                                    // way the bar reflects live values, not the ones stored in the
                                    // party list.
                                    member.hp = GuardedAccessors.getSelectedHp(ByteReader.getSelected());
                                    member.maxHp = ScreenKit.getSelectedMaxHp(ByteReader.getSelected());
                                }
                                FieldAccessors.setColor(g, 0);
                                Draw.fillRect(g, getX(this) + 11, rowY + 14 - 2, 42, 4);
                                FieldAccessors.setColor(g, -8714722);
                                Draw.fillRect(g, getX(this) + 12, rowY + 15 - 2, 40, 2);
                                FieldAccessors.setColor(g, -579511);
                                // The bar width is hp * 40 / maxHp, so max hp must not be zero.
                                // For example, 30 of 60 hp gives 20 pixels. The background strip
                                // is 42 pixels wide and the track is 40.
                                Draw.fillRect(g, getX(this) + 12, rowY + 15 - 2,
                                        Draw.getMemberHp(member) * 40 / ScreenKit.getMemberMaxHp(member),
                                        2);
                                String rankName = StringDecoder.decode(stringTable(), 121, 3, 1716);
                                if (Draw.getRankNames() != null) {
                                    rankName = FieldAccessors.decode(stringTable(), 124, 3, 3268);
                                    // The stored rank index is used only when it falls inside the
                                    // rank-name table. Otherwise the fallback label decoded just
                                    // above is kept.
                                    if (GuardedAccessors.getRankIndex(member) < Draw.getRankNames().length) {
                                        rankName = Draw.getRankNames()[GuardedAccessors.getRankIndex(member)];
                                    }
                                }
                                StaticGuards.drawString(Accessors.getFont(), g,
                                        Draw.bufferToString(Draw.appendInt(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(rankName)),
                                        ByteReader.decode(stringTable(), 127, 3, 2276)),
                                        ScreenKit.getLevelSeparator()), Draw.getGrade(member) + 1)),
                                        getX(this) + 11, rowY + 20 - 4, 0, true);
                                // The row advances before the divider is drawn, so each divider
                                // sits 3 pixels above the next row. No divider is drawn after the
                                // last member.
                                rowY += getRowHeight(this);
                                if (index < Globals.size(Draw.getMembers(ScreenKit.getParty()))
                                        - 1) {
                                    FieldAccessors.setColor(g, Globals.getPalette()[4]);
                                    Draw.fillRect(g, getX(this) + 12, rowY - 3,
                                            getWidth(this) - 24, 1);
                                }
                            }
                        }
                    } else {
                        BitmapFont font = Layout.getFont();
                        String text = ByteReader.getEmptyText();
                        int left = getX(this);
                        StaticGuards.drawString(font, g, text, getWidth(this) / 2 + left, rowY, 2, true);
                    }
                    // The base panel draws after the rows. Its output therefore lies over them,
                    // and the child widgets below then draw on top of that.
                    super.draw(g);
                    break;
                }
            case 4:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    int rowY = getY(this) + getRowHeight(this) + 11;
                    int left = getX(this);
                    int indent;
                    // Compact layout moves the text 10 pixels further left. The cursor column is
                    // not drawn there.
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, ByteReader.getTextColors()[0]);
                    int i = 0;
                    while (true) {
                        if (i >= Globals.getSettingNames().length) {
                            StaticGuards.drawString(Accessors.getFont(), g,
                                    Accessors.getHints()[getHintIndex()], textX, rowY, 0, true);
                            if (!Globals.isCompact()) {
                                // Adding the frame counter modulo 3 nudges the cursor 0 to 2
                                // pixels sideways, which makes it appear to bob. Its y follows the
                                // selected row.
                                ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                        textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                        getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this),
                                        10);
                            }
                            FieldAccessors.resetClip(g);
                            Draw.drawOverlay(this, g);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Globals.getSettingNames()[i], textX, rowY, 0, true);
                        // Every value box is placed after the width of the first setting name.
                        // This lines all values up in one column whatever the length of each name.
                        int labelWidth = Globals.stringWidth(Layout.getFont(), Globals.getSettingNames()[0]);
                        Draw.fillRect(g, textX + labelWidth, rowY - 3, 35, 18);
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Draw.bufferToString(Globals.appendString(Draw.appendInt(new StringBuffer(GuardedAccessors.decode(stringTable(),
                                131, 2, 2626)), Globals.getSettingValues()[i]),
                                StringDecoder.decode(stringTable(), 133, 1, 1929))), textX + 3 + labelWidth, rowY, 0, true);
                        rowY += getRowHeight(this);
                        i++;
                    }
                    break;
                }
            case 5:
                Draw.drawPage(g, getX(this), getY(this), getWidth(this), getHeight(this),
                        getPageData(this), getLines(this));
                break;
            case 6:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    Layout.clipRect(g, getX(this),
                            getY(this) + ByteReader.getHeaderHeight() + 2, getWidth(this),
                            getHeight(this) - ByteReader.getHeaderHeight()
                            - Accessors.getFooterHeight() - 8);
                    // Same scroll scheme as the text mode. Text is clipped to the area between the
                    // header and the footer.
                    Draw.translate(g, 0, -ByteReader.scrollOffset(getScrollRow(this)));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            if (!Globals.isCompact()) {
                                Accessors.drawScrollBar(this, g);
                            }
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 2
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                    break;
                }
            case 7:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    int top = getY(this);
                    int rowHeight = getRowHeight(this);
                    int left = getX(this);
                    int indent;
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, ByteReader.getTextColors()[3]);
                    int rowY = top + rowHeight + 11;
                    int i = 0;
                    while (true) {
                        if (i >= ScreenKit.getOptionNames().length) {
                            if (!Globals.isCompact()) {
                                ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                        textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                        getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this),
                                        10);
                            }
                            FieldAccessors.resetClip(g);
                            Draw.drawOverlay(this, g);
                            break;
                        }
                        StaticGuards.drawString(ScreenKit.getFont(), g,
                                ScreenKit.getOptionNames()[i], textX, rowY, 0, true);
                        // Unlike the settings mode, each option value follows the width of its own
                        // name. The option value array selects which label of that option to show.
                        int labelWidth = Globals.stringWidth(ScreenKit.getFont(),
                                ScreenKit.getOptionNames()[i]);
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Draw.bufferToString(Globals.appendString(Globals.appendString(new StringBuffer(Accessors.decode(stringTable(),
                                134, 2, 1516)), Accessors.getOptionLabels()[i][getOptionValues(this)[i]]),
                                GuardedAccessors.decode(stringTable(), 136, 2, 2339))), textX + 3 + labelWidth, rowY, 0,
                                true);
                        rowY += getRowHeight(this);
                        i++;
                    }
                    break;
                }
            case 8:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), StaticGuards.getMenuStyle());
                    int rowY = getY(this) + ByteReader.getHeaderHeight() + getRowHeight(this);
                    int slotX = getX(this) + getColumnWidth(this) / 2;
                    if (!Globals.isCompact()) {
                        FieldAccessors.setColor(g, -1054968);
                        // The highlight square is 24 pixels wide and centred on the selected
                        // column. This works because slotX starts at half a column width.
                        Draw.fillRect(g, slotX - 12 + getSelectedIndex(this) * getColumnWidth(this), rowY - 12, 24, 24);
                    }
                    int i = 0;
                    while (true) {
                        if (i >= Globals.getSlotCount()) {
                            FieldAccessors.resetClip(g);
                            Draw.drawOverlay(this, g);
                            break;
                        }
                        // Column 2 of the slot table selects the item to draw. A 0 in column 1
                        // puts the lock image over the slot.
                        Globals.drawItem((ItemView) Globals.elementAt(ScreenKit.getItems(),
                                Draw.getSlotTable()[i][2]), g, slotX, rowY, 3);
                        if (Draw.getSlotTable()[i][1] == 0) {
                            ScreenKit.drawRegion(g, ScreenKit.getLockImage(), 0, 0, 20, 20, 0, slotX,
                                    rowY, 3);
                        }
                        slotX += getColumnWidth(this);
                        i++;
                    }
                    break;
                }
            case 9:
                FieldAccessors.drawRoundBox(g, getX(this), getY(this), getWidth(this), getHeight(this),
                        12);
                for (int i = 0; i < getLines(this).length; i++) {
                    if (i == getLines(this).length - 1) {
                        BitmapFont font = getFont(this);
                        StringBuffer buffer = Globals.appendString(new StringBuffer(Globals.toText(getLines(this)[i])),
                                Accessors.decode(stringTable(), 138, 1, 3064));
                        String count;
                        // Only the last line gets the pending count appended. A count of zero or
                        // less appends an empty string, so only the decoded affixes remain.
                        if (getPendingCount(this) > 0) {
                            count = Draw.bufferToString(new StringBuffer(GuardedAccessors.formatNumber(getPendingCount(this))));
                        } else {
                            count = Globals.emptyString();
                        }
                        StaticGuards.drawString(font, g,
                                Draw.bufferToString(Globals.appendString(Globals.appendString(buffer, count),
                                StringDecoder.decode(stringTable(), 139, 2, 982))),
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                    } else {
                        StaticGuards.drawString(getFont(this), g, getLines(this)[i],
                                Globals.getScreenWidth() / 2, getY(this) + 12 + i * 15, 2, true);
                    }
                }
                break;
            case 10:
                Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                        getHeight(this), getFrameStyle(this));
                // Phases 0 and 1 draw every marker. Phase 2 draws the text and then only the last
                // marker, so the point list must not be empty in that phase. Phases above 2 draw
                // only the effects.
                if (getPhase(this) < 2) {
                    int i = 0;
                    while (true) {
                        if (i >= getPoints(this).length) {
                            if (getPhase(this) == 0) {}
                            break;
                        }
                        Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[i][0],
                                getPoints(this)[i][1], 3);
                        i++;
                    }
                } else if (getPhase(this) == 2) {
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            int last = getPoints(this).length - 1;
                            Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[last][0],
                                    getPoints(this)[last][1], 3);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 2
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                }
                for (int i = 0; i < Globals.size(GuardedAccessors.getActiveEffects()); i++) {
                    Accessors.drawEffect((Effect) Globals.elementAt(GuardedAccessors.getActiveEffects(), i),
                            g);
                }
                break;
            case 11:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    if (getLines(this) != null) {
                        for (int i = 0; i < getLines(this).length; i++) {
                            StaticGuards.drawString(Accessors.getFont(), g,
                                    getLines(this)[i], getX(this) + 8,
                                    getY(this) + ByteReader.getHeaderHeight() + 2
                                    + ByteReader.getLineHeight() * i, 0, true);
                        }
                    }
                    int i = 0;
                    while (true) {
                        if (i >= getPoints(this).length) {
                            int slot = 0;
                            while (true) {
                                if (slot >= getIcons(this).length) {
                                    for (int index = 0; index < Globals.size(GuardedAccessors.getActiveEffects()); index++) {
                                        Accessors.drawEffect((Effect) Globals.elementAt(GuardedAccessors.getActiveEffects(),
                                                index), g);
                                    }
                                    // This is the only exit from case 11: the labelled break
                                    // leaves the whole switch, so control never falls into case 12
                                    // below and goes on to the child widgets.
                                    break dispatch;
                                }
                                // Icons are indexed in step with the points, so there must be at
                                // least as many points as icons. Icons with a zero count are
                                // skipped entirely.
                                if (Accessors.getCount(getIcons(this)[slot]) != 0) {
                                    ScreenKit.drawIcon(getIcons(this)[slot], g,
                                            getPoints(this)[slot][0], getPoints(this)[slot][1], 21, 1, 0);
                                    // In label mode 0, labels appear only on icons of kind 3. In
                                    // any other mode, only the icon in slot 1 is labelled.
                                    if (getLabelMode(this) == 0) {
                                        if (Draw.getKind(getIcons(this)[slot]) == 3) {
                                            StaticGuards.drawString(Layout.getFontAt(FieldAccessors.getColorIndex(getIcons(this)[slot])),
                                                    g, StaticGuards.getLabel(getIcons(this)[slot]),
                                                    getPoints(this)[slot][0], getPoints(this)[slot][1] + 14, 2, true);
                                        }
                                    } else if (slot == 1) {
                                        StaticGuards.drawString(Layout.getFontAt(FieldAccessors.getColorIndex(getIcons(this)[slot])),
                                                g, StaticGuards.getLabel(getIcons(this)[slot]),
                                                getPoints(this)[slot][0], getPoints(this)[slot][1] + 14, 2, true);
                                    }
                                }
                                slot++;
                            }
                        }
                        // A last visible point of -1 means no limit. Otherwise markers past that
                        // index are hidden.
                        if (getLastVisiblePoint(this) == -1 || i <= getLastVisiblePoint(this)) {
                            Draw.drawImage(g, ScreenKit.getMarkerImage(), getPoints(this)[i][0],
                                    getPoints(this)[i][1], 3);
                        }
                        i++;
                    }
                }
            case 12:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    int i = 0;
                    while (true) {
                        if (i >= getLines(this).length) {
                            int barX = getX(this) + getWidth(this) / 2 - getGaugeWidth() / 2;
                            // The gauge is anchored to the panel bottom. Its top sits barHeight +
                            // 30 above the bottom edge, and the percentage text is drawn at barY,
                            // just over the track.
                            int barHeight = getGaugeHeight() - 10;
                            int barY = getY(this) + getHeight(this) - barHeight - 25 - 5;
                            FieldAccessors.setColor(g, 2698542);
                            Draw.fillRect(g, barX - 4, barY + 15, getGaugeWidth() + 2, barHeight);
                            Draw.fillRect(g, barX - 4 + 1, barY + 14, getGaugeWidth(), 1);
                            Draw.fillRect(g, barX - 4 + 1, barY + 15 + barHeight, getGaugeWidth(), 1);
                            FieldAccessors.setColor(g, 3027507);
                            Draw.fillRect(g, barX - 4 + 1, barY + 15, getGaugeWidth(), barHeight);
                            // The fill is drawn only when there is a total and some progress. This
                            // keeps the division safe and leaves the bar empty at zero.
                            if (Globals.getTotal() > 0 && StaticGuards.getProgress() > 0) {
                                // The fill is progress * gaugeWidth / total, clamped to
                                // 1..gaugeWidth. For example, progress 3 of total 10 on a
                                // 100-pixel gauge fills 30 pixels. Any nonzero progress shows at
                                // least 1 pixel, even when the integer division rounds it to 0.
                                int filled = StaticGuards.getProgress() * getGaugeWidth() / Globals.getTotal();
                                int fillWidth;
                                if (filled <= 0) {
                                    fillWidth = 1;
                                } else {
                                    fillWidth = filled;
                                    if (filled > getGaugeWidth()) {
                                        fillWidth = getGaugeWidth();
                                    }
                                }
                                FieldAccessors.setColor(g, -6437568);
                                Draw.fillRect(g, barX - 4 + 1, barY + 15, fillWidth, barHeight);
                            }
                            // The percentage uses integer division and reads 0 when there is no
                            // total. For example, 3 of 10 gives 30.
                            int percent = Globals.getTotal() > 0
                                    ? StaticGuards.getProgress() * 100 / Globals.getTotal()
                                    : 0;
                            BitmapFont font = ScreenKit.getFont();
                            String text = Draw.bufferToString(Globals.appendString(new StringBuffer(GuardedAccessors.formatNumber(percent)),
                                    ByteReader.decode(stringTable(), 141, 1, 529)));
                            int left = getX(this);
                            StaticGuards.drawString(font, g, text, getWidth(this) / 2 + left, barY, 2, true);
                            break;
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                getLines(this)[i], getX(this) + 8,
                                getY(this) + ByteReader.getHeaderHeight() + 4
                                + ByteReader.getLineHeight() * i, 0, true);
                        i++;
                    }
                    break;
                }
            case 13:
                {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), Draw.getAltPanelStyle());
                    int top = getY(this);
                    int rowHeight = getRowHeight(this);
                    int left = getX(this);
                    int indent;
                    if (Globals.isCompact()) {
                        indent = 10;
                    } else {
                        indent = 0;
                    }
                    int textX = left + 30 - indent;
                    FieldAccessors.setColor(g, ByteReader.getTextColors()[3]);
                    if (Draw.getEntries().length >= 0) {
                        if (!Globals.isCompact()) {
                            ScreenKit.drawRegion(g, GuardedAccessors.getCursorImage(), 0, 0, 12, 16, 4,
                                    textX - 4 + FieldAccessors.getFrameCounter() % 3,
                                    getY(this) + getRowHeight(this) + 17 + getSelectedIndex(this) * getRowHeight(this), 10);
                        }
                        FieldAccessors.resetClip(g);
                        Draw.drawOverlay(this, g);
                        break;
                    }
                    StaticGuards.drawString(ScreenKit.getFont(), g,
                            Draw.getEntries()[0], textX, top + rowHeight + 11, 0, true);
                    Globals.stringWidth(ScreenKit.getFont(), Draw.getEntries()[0]);
                    Accessors.getFont();
                    new StringBuffer(ScreenKit.decode(stringTable(), 142, 2, 2595));
                    // Nothing before this throw is drawn, because the branch above always breaks
                    // first: an array length is never negative.
                    throw new NullPointerException();
                }
            case 14:
                // Drawing in this mode needs a profile. Every value below is read from it again on
                // each use.
                if (GuardedAccessors.getProfile() != null) {
                    Accessors.drawWindow(g, getX(this), getY(this), getWidth(this),
                            getHeight(this), getFrameStyle(this));
                    int rowY = getY(this) + (getRowHeight(this) << 1);
                    int left = getX(this) + 10;
                    Layout.clipRect(g, getX(this),
                            getY(this) + ByteReader.getHeaderHeight() + 2, getWidth(this),
                            getHeight(this) - ByteReader.getHeaderHeight()
                            - Accessors.getFooterHeight() - 8);
                    Draw.translate(g, 0, -ByteReader.scrollOffset(getScrollRow(this)));
                    // The portrait is centred half a portrait size in from the left edge and a
                    // quarter size further down than the first row.
                    Accessors.drawPortrait(GuardedAccessors.getProfile(), g,
                            left + Globals.getPortraitSize() / 2,
                            Globals.getPortraitSize() / 2 + rowY + Globals.getPortraitSize() / 4,
                            Globals.getPortraitSize() / 2, 1);
                    // The rating is split into tens and units digits around the decoded
                    // separators. For example, a rating of 47 prints 4 and then 7.
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Draw.bufferToString(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(new StringBuffer(Globals.toText(ScreenKit.getProfilePrefix())),
                            Draw.getIndexNumber(GuardedAccessors.getProfile())),
                            Draw.decode(stringTable(), 144, 3, 2267)),
                            Accessors.getRating(GuardedAccessors.getProfile()) / 10),
                            GuardedAccessors.decode(stringTable(), 147, 1, 2008)),
                            Accessors.getRating(GuardedAccessors.getProfile()) % 10),
                            StringDecoder.decode(stringTable(), 148, 1, 2367))), left + 40, rowY, 0, true);
                    int timeY = rowY + ByteReader.getLineHeight();
                    // Total hours are split into whole days and remaining hours. For example, 50
                    // hours shows 2 days and 2 hours.
                    int days = StaticGuards.getTotalHours(GuardedAccessors.getProfile()) / 24;
                    int totalHours = StaticGuards.getTotalHours(GuardedAccessors.getProfile());
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Draw.bufferToString(Globals.appendString(Draw.appendInt(Globals.appendString(Draw.appendInt(new StringBuffer(Globals.toText(ScreenKit.getTimePrefix())),
                            days), StaticGuards.decode(stringTable(), 149, 2, 2014)), totalHours % 24),
                            GuardedAccessors.decode(stringTable(), 151, 1, 505))), left + 40, timeY, 0, true);
                    int typeY = timeY + ByteReader.getLineHeight();
                    StaticGuards.drawString(ScreenKit.getColoredFont(StaticGuards.getTypeColors()[FieldAccessors.getTypeIndex(Layout.getElement(GuardedAccessors.getProfile()))]),
                            g,
                            Draw.bufferToString(Draw.appendInt(Globals.appendString(Draw.appendInt(Globals.appendString(new StringBuffer(Globals.toText(StaticGuards.getTypeNames()[FieldAccessors.getTypeIndex(Layout.getElement(GuardedAccessors.getProfile()))])),
                            StringDecoder.decode(stringTable(), 152, 2, 2646)),
                            Draw.getAmount(Layout.getElement(GuardedAccessors.getProfile()))),
                            ScreenKit.decode(stringTable(), 154, 1, 2948)),
                            Layout.getMaxAmount(Layout.getElement(GuardedAccessors.getProfile())))),
                            left + 40, typeY, 0, true);
                    int gaugeY = typeY + getRowHeight(this);
                    StaticGuards.drawString(Accessors.getFont(), g,
                            Layout.getGaugeLabel(), left + 8, gaugeY, 0, true);
                    drawValueBar(g, StaticGuards.getGaugeValue(GuardedAccessors.getProfile()), left + 65,
                            gaugeY + 1, ScreenKit.getGaugeMax(GuardedAccessors.getProfile()));
                    int statY = gaugeY + getRowHeight(this);
                    int stat = 0;
                    while (true) {
                        // Stat rows are drawn first, one row height apart. The effect lines then
                        // continue below them from the same running statY.
                        if (stat >= Accessors.getStatNames().length) {
                            int effect = 0;
                            while (true) {
                                if (effect >= ByteReader.getStatusEffects(GuardedAccessors.getProfile()).length) {
                                    FieldAccessors.resetClip(g);
                                    Draw.drawOverlay(this, g);
                                    // Ends case 14 through the labelled break. The return below is
                                    // reached only when the profile is null.
                                    break dispatch;
                                }
                                int nextY = statY;
                                // only effects past the basic types get a line of their own
                                if (FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])
                                        > 6) {
                                    String text = Draw.bufferToString(Globals.appendString(Globals.appendString(new StringBuffer(Globals.toText(StaticGuards.getTypeNames()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])])),
                                            ScreenKit.decode(stringTable(), 155, 2, 2934)),
                                            ByteReader.format(StaticGuards.getEffectFormats()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])],
                                            Draw.getAmount(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect]))));
                                    StaticGuards.drawString(ScreenKit.getColoredFont(StaticGuards.getTypeColors()[FieldAccessors.getTypeIndex(ByteReader.getStatusEffects(GuardedAccessors.getProfile())[effect])]),
                                            g, text, left + 8, statY, 0, true);
                                    nextY = statY + getRowHeight(this);
                                }
                                effect++;
                                statY = nextY;
                            }
                        }
                        StaticGuards.drawString(Accessors.getFont(), g,
                                Accessors.getStatNames()[stat], left + 8, statY, 0, true);
                        drawValueBar(g, Globals.getStats(GuardedAccessors.getProfile())[stat], left + 65,
                                statY + 1, ScreenKit.getStatMax(GuardedAccessors.getProfile()));
                        statY += getRowHeight(this);
                        stat++;
                    }
                }
                // Case 14 returns here instead of breaking, so the child widgets are never drawn
                // in this mode. When there is no profile the panel draws nothing at all.
                return;
            default:
                break;
        }
        // Clears the clip and scroll state set by a mode before the child widgets draw at their
        // own positions. Children are drawn only when the list exists.
        FieldAccessors.resetClip(g);
        if (getChildren(this) != null) {
            for (int i = 0; i < Globals.size(getChildren(this)); i++) {
                ChildWidget child = (ChildWidget) Globals.elementAt(getChildren(this), i);
                Accessors.drawChild(child, g, Layout.getChildX(child),
                        FieldAccessors.getChildY(child));
            }
            return;
        }
    }
}
