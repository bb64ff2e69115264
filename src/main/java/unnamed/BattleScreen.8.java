package unnamed;

import com.oblano.Accessors;
import com.oblano.Display;
import com.oblano.Draw;
import com.oblano.ItemUtil;

import alneno.Client;
import alneno.Menu;
import alneno.Props;

/**
 * Panel for the battle screen. It turns event codes into outgoing strings, packet writes and
 * redraws, and lays out its own buttons.
 */
public final class BattleScreen extends Panel {

    private static int pendingCount;

    public static byte flags;

    public static Player currentPlayer;

    private boolean paused;

    private boolean dirty;

    private int rowHeight;

    private String label = EntryUtil.getLabelText();

    private int marginTop;

    @Override
    public final void onEvent(int event, int objId) {
        // Every event first clears the image cache and flushes pending drawing, even when the
        // event code matches no case.
        ImageBank.clearCache();
        Draw.flush();
        switch (event) {
            case -1:
                clearPending();
                break;
            case 2:
                // The selected index must lie inside the entry count for the selected item's id
                // before an entry is fetched. A negative or too-large index skips the send.
                if (Menu.getSelectedItem() != null && getSelectedIndex(this) >= 0 && getSelectedIndex(this) < EntryUtil.getCount(Draw.getId(Menu.getSelectedItem()))) {
                    ItemDef itemDef = (ItemDef)EntryUtil.getItem(Draw.getId(Menu.getSelectedItem()), getSelectedIndex(this));

                    Accessors.sendString(
                        Draw.text(
                            EntryUtil.append(
                            EntryUtil.append(new StringBuffer(EntryUtil.title(Menu.getTitle())), ItemUtil.getName(itemDef)),
                            EntryUtil.format(getMenuId(), 291, 1, 569)
                        )),
                        new Widget(Menu.getOwnerId(), 0, this)
                    );

                }
                break;
            case 3:
                if (Menu.getSelectedItem() != null && getSelectedIndex(this) >= 0 && getSelectedIndex(this) < EntryUtil.getCount(Draw.getId(Menu.getSelectedItem()))) {
                    Accessors.sendString(
                        Accessors.getPrefix(),
                        new Widget(Menu.getOwnerId(), 1, this)
                    );
                }
                break;
            case 6:
                if (Menu.getSelectedItem() != null) {
                    // Unlike cases 2 and 3, this case checks only for a non-null selection and
                    // does no range check on the index.
                    ItemDef itemDef = (ItemDef)EntryUtil.getItem(Draw.getId(Menu.getSelectedItem()), getSelectedIndex(this));
                    EntryUtil.writeCode(Client.getBuilder(), (byte) 3, ItemUtil.getName(itemDef));
                }
                break;
            case 7:
                clearPending();
                EntryUtil.writeCode(Client.getBuilder(), (byte) 4, EntryUtil.getLabelText());
                break;
            case 8:
                clearPending();
                EntryUtil.writeCode(Client.getBuilder(), (byte) 5, EntryUtil.getLabelText());
                break;
            case 9:
                if (Menu.getSelectedItem() != null) {
                    ItemDef it = (ItemDef)EntryUtil.getItem(Draw.getId(Menu.getSelectedItem()), getSelectedIndex(this));
                    Draw.writeCode(Client.getBuilder(), (byte) 0, ItemUtil.getName(it));
                }
                break;
            case 10:
                if (getCurrentItem(this) != null) {
                    Accessors.sendString(
                        Draw.text(
                            EntryUtil.append(new StringBuffer(EntryUtil.title(EntryUtil.getTitle())), Client.getKey(getCurrentItem(this)))
                        ),
                        new Widget(EntryUtil.getOwnerText(), 11, this)
                    );
                }
                break;
            case 11:
                if (getCurrentItem(this) != null) {
                    PacketBuilder b = Client.getBuilder();
                    // The value is narrowed to a short, so anything outside -32768..32767 wraps.
                    // For example, 40000 is sent as -25536.
                    short seed = (short)Props.getValue(getCurrentItem(this));
                    // The state byte is 0 when the current item is enabled and 1 when it is
                    // disabled.
                    int state = (Accessors.isEnabled(getCurrentItem(this))) ? 0 : 1;
                    Client.writeShortsAndBytes(b, seed, (byte) state, (byte) 2);
                    ImageBank.setDirty(getPendingRow(), true);
                    // Pending entries are cleared only when flag 9 of the menu state is not set.
                    if (!Menu.isSet(Menu.getState(), 9, 0)) {
                        // The call is made twice, so two pending clears happen per toggle.
                        clearPending();
                        clearPending();
                    }
                }
                break;
            case 12:
                // The slot is removed only when it has a non-zero count.
                if (Display.getCount(getSlotIndex(this)) > 0) {
                    Accessors.removeAt(getSlotIndex(this));
                }
                break;
            case 14:
                if (Menu.getSelectedItem() != null) {
                    ItemDef it = (ItemDef)EntryUtil.getItem(Draw.getId(Menu.getSelectedItem()), getSelectedIndex(this));
                    ImageBank.drawAt(Display.getCanvas(), ItemUtil.getName(it), EntryUtil.getLabelText(), EntryUtil.getLabelText(), (byte) 0, true);
                    ImageBank.flushDraw();
                }
                break;
            case 15:
                ImageBank.drawAt(Display.getCanvas(), Draw.getScreen(), EntryUtil.getLabelText(), EntryUtil.getLabelText(), (byte) 0, true);
                ImageBank.flushDraw();
                break;
            case 16:
                // Case 16 has no break. It is the last case, so nothing falls through.
                ObjectList tabs = new ObjectList(Menu.getMenuTitle(getMenuId(), 292, 11, 3272));
                Dialog dlg = new Dialog(Menu.getEntryId(), (byte) 0, ImageBank.getDefault(), -1, Menu.getDefaultFlags());
                dlg.slot = ItemUtil.getSlot();
                ItemUtil.addEntry(tabs, dlg);
                Overlay cover = new Overlay();
                // The new overlay is published through the shared tile buffer before its state is
                // set to 0.
                GameState.tileBuffer = cover;
                cover.state = 0;

                // The screen is switched to the new tab list only after the dialog has been added
                // to it.
                Draw.setScreen(Client.getRoot(), tabs);
                ImageBank.setTitle(Client.getRoot(), Props.getDefaultTitle());
        }
    }

    public final void layout2() {
        setupWidgets(this);
        // Layout resets the pending count and the paused and dirty flags, so a re-layout starts
        // from a clean state.
        pendingCount = 0;
        paused = false;
        dirty = false;
        layoutMode = 4;
        rowHeight = Display.getRowHeight();
        width = EntryUtil.getDefaultLength();
        // The width starts at the default length and is set to 220 when the column count exceeds
        // 220.
        if (getColumnCount(this) > 220) {
            width = 220;
        }
        // For example, with 10 rows, padding 4 and a row height of 12, the height is 10*3 + 4 + 12
        // - 5 = 41.
        height = getRowCount(this) * 3 + ImageBank.getPadding() + Display.getRowHeight() - 5;
        // Outside compact mode this height is replaced by the second row height minus the accessor
        // width.
        if (EntryUtil.isCompact() == false) {
            height = getRowHeight2(this) - Accessors.getWidth();
        }
        Widget seedBtn = new Widget(Menu.getMenuTitle(getMenuId(), 303, 2, 2825), 5);
        // The panel is centered horizontally by moving half the column count left of the center x.
        x = ImageBank.getCenterX() - (getColumnCount(this) / 2);
        y = Draw.getHeight() - Display.getRowHeight() - (getRowHeight2(this) / 2);

        Widget showBtn = getLeftButton(this);
        // In compact mode both buttons are placed inside the panel. Otherwise they are only stored
        // as the bottom and corner buttons.
        if (EntryUtil.isCompact()) {
            EntryUtil.setPosition(showBtn, getLeftOffset(this) + getColumnCount(this) - 12, getTopOffset(this) + 10, Client.getStyle(), EntryUtil.getLabelText());
            ItemUtil.addEntry(getSlotRef(this), showBtn);
            EntryUtil.setPosition(seedBtn, getLeftOffset(this) + (getColumnCount(this) / 2), getTopOffset(this) + getRowHeight2(this) - Accessors.getWidth() + 7 - getMarginLeft(this), null, Menu.getText(seedBtn));
            ItemUtil.addEntry(getSlotRef(this), seedBtn);
        } else {
            bottomButton = seedBtn;
            cornerButton = showBtn;
        }
    }

}
