/*
 * Runs a character-creation menu: four sample characters, one per kind, stand side by side in a
 * scrolling strip, and the player picks one, cycles its face, hair and colour, types a name and
 * submits. Input comes either from keys polled in drawIcons or from the touch widgets through
 * onMove; both move row and cursor or call adjustOption, which edits the selected Creature2 and,
 * on touch screens, the matching widget label. paint draws the board, labels, arrows, strip and
 * widgets from that state, and recycle steps a phase counter that animates and turns the selected
 * character. onScroll either sends the creation request (names of six or more characters) or backs
 * out. The static entity list must be built by _cinitclone before construction, and every field is
 * read through static accessors that yield 0 or null unless another class's flag allows the read.
 */
package unnamed;

import com.oblano.GameResources;
import com.oblano.GameUtil;
import com.oblano.Guard;
import com.oblano.ScreenManager;
import com.oblano.SceneRenderer;

import alneno.CharacterData;
import alneno.DrawUtil;
import alneno.TextUtil;

public final class GameMenu extends ItemGridWidget {

    /**
     * Read only through getTableData; the constructor, _cinitclone and the back path of onScroll
     * decode the slices starting at 0, 17 and 42 with lengths 17, 25 and 6, which together cover
     * all 48 entries.
     */
    private static final short[] tableData = {735, 750, 761, 765, 744, 761, 735, 756, 765, 750, 700, 746, 761, 767,
            767, 753, 760, 973, 1020, 1003, 1007, 1018, 1003, 973, 998, 1007, 1020, 942, 984, 1003, 1005, 970, 1003,
            1000, 1007, 1019, 994, 1018, 1005, 998, 1007, 1020, 1294, 1301, 1301, 1306, 1302, 1310};

    /**
     * Shared by every instance and created by _cinitclone; the constructor clears it and fills it
     * with the four sample characters, and _clears drops it.
     */
    private static ObjectList entities;

    /**
     * The name entry field; onScroll reads its text, onKey feeds it keys, and close releases it.
     */
    private TextInputScreen progressBar;

    private Widget selector;
    private Widget leftIcon;
    private Widget rightIcon;
    private Widget topIcon;
    private Widget titleIcon;

    /**
     * Tick counter for the selected character's idle sequence in recycle; setting it to 0 restarts
     * that sequence from the front-facing pose.
     */
    private int phase;
    private int tickCount;
    /**
     * Selected option row, 0 for the character kind and 1 to 3 for face, hair and colour, matching
     * the adjustOption cases.
     */
    private int cursor = 0;
    /**
     * Index of the selected sample character; drawIcons can leave it at -1 or 4 for a moment,
     * before wrapIndex brings it back and the camera is moved to the wrapped copy.
     */
    private int row = 0;
    /**
     * Size of a face group: faces are grouped by row / startIndex and cycled within the group.
     */
    private int startIndex = 2;
    /**
     * Size of a hair group, used like startIndex but with hair indexes counted from 8.
     */
    private int offset = 2;
    private int frame;
    private int boardWidth = 180;
    private int boardHeight = 160;

    private byte mode = 0;

    /**
     * Holds the touch widgets in the order selector, leftIcon, rightIcon, topIcon; on non-touch
     * devices it stays empty, so the loops over it in paint and close do nothing there.
     */
    private ObjectList backgroundImage = new ObjectList(GameResources.decode(getTableData(), 0, 17, 668));

    static {
        TextUtil.setup(55);
        DeviceSupport.setup();
    }

    public GameMenu() {
        (new byte[2])[1] = 1;

        if (DeviceSupport.isTouchScreen()) {
            this.boardWidth = 200;
            this.boardHeight = 182;
        }

        // Clears the shared list first so that building a second menu does not append another four
        // characters to it.
        ScreenManager.clearList(getEntities());

        // The left soft slot gets id 0 and the title widget id 1, the two ids onScroll handles as
        // create and back.
        this.leftSlot = new Widget(DeviceSupport.getLeftButtonImage(), 0);

        titleIcon = new Widget(CharacterData.getRightButtonImage(), 1);

        if (DeviceSupport.isTouchScreen()) {
            // Buttons sit half a screen apart, but never closer than a quarter of the board.
            int halfScreen = SceneRenderer.getScreenWidth() / 2;
            // With a 240-pixel screen and a 200-pixel board, halfScreen is 120 and a quarter board
            // is 50, so spacing stays 120.
            int spacing = halfScreen;
            if (halfScreen < getBoardWidth(this) / 4) {
                spacing = getBoardWidth(this) / 4;
            }
            DeviceSupport.setBounds(com.oblano.DrawBridge.getLeftSlot(this), ViewUtil.getCenterX() - spacing,
                    SceneRenderer.getCenterY() + getBoardHeight(this) / 2 + 4, null,
                    DrawUtil.getHeight(com.oblano.DrawBridge.getLeftSlot(this)));
            DeviceSupport.setBounds(getTitleIcon(this), spacing + ViewUtil.getCenterX(),
                    SceneRenderer.getCenterY() + getBoardHeight(this) / 2 + 4, null,
                    DrawUtil.getHeight(getTitleIcon(this)));
        }

        this.rightSlot = getTitleIcon(this);

        // Builds one sample per kind 0 to 3, each with face i and hair i + 8, so each kind starts
        // at the first entry of its own range.
        for (int i = 0; i < 4; i++) {
            Unit actor = new Creature2(i, (byte) 0, DeviceSupport.getTemplate(), 0, 0);
            actor.kindCode = (byte) i;
            actor.bodyFrame = i;
            actor.colCount = i;
            actor.anchorX = -1;
            actor.setColorIndex(0);
            actor.headFrame = i;
            actor.baseFrame = i + 8;
            actor.headerByte1 = GameResources.getHairIndex(actor);
            actor.direction = (0);
            actor.anchorY = (-1);
            // With the 180-pixel board the four characters stand at x 36, 81, 126 and 171, one
            // quarter board apart, all at y 64 (160 / 5 doubled).
            actor.bodyX = getBoardWidth(this) / 5 + getBoardWidth(this) * i / 4;
            actor.bodyY = getBoardHeight(this) / 5 << 1;
            actor.headerByte3 = 0;

            GameResources.addItem(getEntities(), actor);
        }

        // Starts on a random kind rather than always the first.
        this.row = GameUtil.randomInt(4);
        this.cursor = 0;

        // The scroll extent is four quarter-boards (180 for a 180 board) and the start position is
        // the selected row's slot, e.g. row 2 gives 90.
        DrawUtil.initScroll(ScreenManager.getCamera(), DeviceSupport.sizeOf(getEntities()) * getBoardWidth(this) / 4, 0, getRow(this) * getBoardWidth(this) / 4, 0);

        // Places the name field just left of the strip's centre and 10 pixels below the board's
        // centre; for a 180 board that is centerX - 79.
        this.progressBar = new TextInputScreen(ViewUtil.getCenterX() - getBoardWidth(this) / 2 + getBoardWidth(this) / 5 - 25, SceneRenderer.getCenterY() - getBoardHeight(this) / 2 + getBoardHeight(this) / 2 + 10, 60);

        // Without touch the name field gets focus at once; with touch the four option widgets are
        // built instead, each carrying the label for the current choice.
        if (!DeviceSupport.isTouchScreen()) {
            DeviceSupport.setFocused(getProgressBar(this), true);
        } else {
            this.selector = new Widget(CharacterData.getCharacterNames()[getRow(this)], 0, this);

            GameResources.addItem(getBackgroundImage(this), getSelector(this));

            Creature2 current = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
            // Face names are grouped by row / 2 and indexed by the face modulo startIndex; row 3
            // with face 5 gives table 1, entry 1.
            this.leftIcon = new Widget(ScreenManager.getFaceNames()[getRow(this) / 2][CharacterData.getFace(current) % getStartIndex(this)], 1, this);
            GameResources.addItem(getBackgroundImage(this), getLeftIcon(this));

            int hair = GameResources.getHairIndex(current);
            int shownHair = hair;
            // Hair indexes below 8 are replaced by DeviceSupport.getShownHair before 8 is
            // subtracted to index the style names; an index of 10 shows style name 2.
            if (hair < 8) {
                shownHair = DeviceSupport.getShownHair(current);
            }
            // Ids 1, 2 and 3 on these widgets line up with the adjustOption cases for face, hair
            // and colour.
            this.rightIcon = new Widget(GameResources.getStyleNames()[0][shownHair - 8], 2, this);
            GameResources.addItem(getBackgroundImage(this), getRightIcon(this));

            this.topIcon = new Widget(GameResources.getStyleNames()[1][GameResources.getColor(current)], 3, this);
            GameResources.addItem(getBackgroundImage(this), getTopIcon(this));

            int centerX = ViewUtil.getCenterX();
            int halfWidth = getBoardWidth(this) / 2;
            int centerY = SceneRenderer.getCenterY();
            int halfHeight = getBoardHeight(this) / 2;
            int halfSoftKey = GameUtil.getSoftKeyHeight() / 2;

            for (int i = 0; i < DeviceSupport.sizeOf(getBackgroundImage(this)); ++i) {
                Widget button = (Widget) DeviceSupport.elementAt(getBackgroundImage(this), i);

                // All widgets share one column two thirds across the board and are stacked a fifth
                // of the board apart; for a 200×182 board the column is at centerX + 32 and the
                // rows sit 36 pixels apart.
                DeviceSupport.setBounds(button, centerX - halfWidth + (getBoardWidth(this) / 3 << 1), centerY - halfHeight - halfSoftKey + getBoardHeight(this) / 5 * (i + 1) + 5, DeviceSupport.getButtonStyle(), DrawUtil.getHeight(button));
            }
        }
    }

    public static void _cinitclone() {
        // Must run before any GameMenu is constructed, since the constructor and paint use this
        // list.
        entities = new ObjectList(TextUtil.decode(getTableData(), 17, 25, 910));
    }

    public static void _clears() {
        entities = null;
    }

    /**
     * Steps the option chosen by cursor on the selected character by i (+1 or -1), keeps it inside
     * its group, and refreshes the touch label; cursor 0 or any other value changes nothing.
     */
    private void adjustOption(int i) {
        Unit actor = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
        switch (getCursor(this)) {
            case 1:
                // The raw step is stored first, and the next line rebuilds the face from it: group
                // base row / startIndex * startIndex plus the wrapped offset from that base, so
                // row 3 keeps faces near base 2.
                actor.headFrame = CharacterData.getFace(actor) + i;
                actor.headFrame = getRow(this) / getStartIndex(this) * getStartIndex(this) + TextUtil.wrapIndex(CharacterData.getFace(actor) - getRow(this) / getStartIndex(this) * getStartIndex(this), getStartIndex(this) - 1, true);
                if (DeviceSupport.isTouchScreen()) {
                    getLeftIcon(this).label = ScreenManager.getFaceNames()[getRow(this) / 2][CharacterData.getFace(actor) % getStartIndex(this)];
                }
                break;
            case 2:
                actor.baseFrame = GameResources.getHairIndex(actor) + i;
                // Hair works the same way with base row / offset * offset + 8; for row 1 the base
                // is 8, and headerByte1 is then kept equal to the new hair index.
                actor.baseFrame = getRow(this) / getOffset(this) * getOffset(this) + 8 + TextUtil.wrapIndex(GameResources.getHairIndex(actor) - 8 - getRow(this) / getOffset(this) * getOffset(this), getOffset(this) - 1, true);
                actor.headerByte1 = (GameResources.getHairIndex(actor));
                if (DeviceSupport.isTouchScreen()) {
                    int hair = GameResources.getHairIndex(actor);
                    if (hair < 8) {
                        hair = DeviceSupport.getShownHair(actor);
                    }
                    getRightIcon(this).label = GameResources.getStyleNames()[0][hair - 8];
                }
                break;
            case 3:
                actor.setColorIndex(GameResources.getColor(actor) + i);
                // Colour has no groups; it is wrapped over the whole colour-name table so the
                // index stays valid for the label lookup.
                actor.setColorIndex(TextUtil.wrapIndex(GameResources.getColor(actor), GameResources.getStyleNames()[1].length - 1, true));
                if (DeviceSupport.isTouchScreen()) {
                    getTopIcon(this).label = GameResources.getStyleNames()[1][GameResources.getColor(actor)];
                }
                break;
            default:
                break;
        }
    }

    // Guarded accessors; each reads its field only while the guard value allows it.
    public static int getBoardHeight(Object o) {
        int height;
        if (TextUtil.flag() >= 0) {
            height = ((GameMenu) o).boardHeight;
        } else {
            height = 0;
        }
        return height;
    }

    public static int getPhase(Object o) {
        int value;
        if (Guard.flag() < 0) {
            value = ((GameMenu) o).phase;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getStartIndex(Object o) {
        int value;
        if (SceneRenderer.flag() > 0) {
            value = ((GameMenu) o).startIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static Widget getTopIcon(Object o) {
        Widget button;
        if (DeviceSupport.flag() <= 0) {
            button = ((GameMenu) o).topIcon;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getSelector(Object o) {
        Widget button;
        if (DrawUtil.flag() <= 0) {
            button = ((GameMenu) o).selector;
        } else {
            button = null;
        }
        return button;
    }

    public static int getCursor(Object o) {
        int value;
        if (TextUtil.flag() > 0) {
            value = ((GameMenu) o).cursor;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getBoardWidth(Object o) {
        int width;
        if (TextUtil.flag() > 0) {
            width = ((GameMenu) o).boardWidth;
        } else {
            width = 0;
        }
        return width;
    }

    public static TextInputScreen getProgressBar(Object o) {
        TextInputScreen box;
        if (SceneRenderer.flag() >= 0) {
            box = ((GameMenu) o).progressBar;
        } else {
            box = null;
        }
        return box;
    }

    public static Widget getLeftIcon(Object o) {
        Widget button;
        if (Guard.flag() <= 0) {
            button = ((GameMenu) o).leftIcon;
        } else {
            button = null;
        }
        return button;
    }

    public static ObjectList getEntities() {
        ObjectList list;
        if (DeviceSupport.flag() <= 0) {
            list = GameMenu.entities;
        } else {
            list = null;
        }
        return list;
    }

    public static int getRow(Object o) {
        int value;
        if (DeviceSupport.flag() < 0) {
            value = ((GameMenu) o).row;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getFrame(Object o) {
        int value;
        if (GameUtil.flag() <= 0) {
            value = ((GameMenu) o).frame;
        } else {
            value = 0;
        }
        return value;
    }

    public static short[] getTableData() {
        short[] data;
        if (Guard.flag() < 0) {
            data = GameMenu.tableData;
        } else {
            data = null;
        }
        return data;
    }

    public static Widget getTitleIcon(Object o) {
        Widget button;
        if (DeviceSupport.flag() < 0) {
            button = ((GameMenu) o).titleIcon;
        } else {
            button = null;
        }
        return button;
    }

    public static Widget getRightIcon(Object o) {
        Widget button;
        if (GameUtil.flag() < 0) {
            button = ((GameMenu) o).rightIcon;
        } else {
            button = null;
        }
        return button;
    }

    public static ObjectList getBackgroundImage(Object o) {
        ObjectList list;
        if (DrawUtil.flag() < 0) {
            list = ((GameMenu) o).backgroundImage;
        } else {
            list = null;
        }
        return list;
    }

    public static int getOffset(Object o) {
        int value;
        if (TextUtil.flag() >= 0) {
            value = ((GameMenu) o).offset;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getTickCount(Object o) {
        int value;
        if (GameResources.flag() > 0) {
            value = ((GameMenu) o).tickCount;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Applies adjustOption only while ScreenManager's flag is positive; otherwise the step is
     * dropped.
     */
    public static void changeOption(Object o, int i) {
        if (ScreenManager.flag() > 0) {
            ((GameMenu) o).adjustOption(i);
        }
    }

    /**
     * Stores the mode and shows the screen through the base class.
     */
    public final void open(byte mode) {
        this.mode = mode;

        super.onShow();
    }

    @Override
    public final void onScroll(int id, int arg) {
        // The ids are the ones the constructor gives the left-slot widget (0, create) and the
        // title widget (1, back).
        switch (id) {
            case 0: {
                String name = DrawUtil.getText(getProgressBar(this));
                // Names shorter than 6 show a message and leave the menu open; the base onScroll
                // still runs.
                if (GameUtil.lengthOf(name) < 6) {
                    GameResources.showMessage(GameUtil.getShortNameMessage());
                    break;
                }
                Creature2 current = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
                // Sends the selected kind, the name, the face, the shown hair and the colour of
                // the selected character, then moves to the next screen and closes this one.
                GameUtil.sendCreateCharacter(TextUtil.getSession(), CharacterData.getKind(current), name, (byte) CharacterData.getFace(current), (byte) DeviceSupport.getShownHair(current), (byte) GameResources.getColor(current));
                ViewUtil.showScreen(DrawUtil.getNextScreen(), null);
                close();
                break;
            }
            case 1:
                close();
                // With no existing characters there is nothing to go back to, so the start screen
                // and main menu are opened and a fresh GameState.player is built from the last
                // table slice; otherwise the character-select screen is shown.
                if (DeviceSupport.sizeOf(SceneRenderer.getCharacterList()) == 0) {
                    GameResources.switchTo(ViewUtil.getStartScreen());
                    SceneRenderer.openMenu(GameUtil.getMainMenu());

                    GameState.player = new Creature2(0, (byte) 0, GameResources.decode(getTableData(), 42, 6, 1403), 0, 0);
                    break;
                }
                ScreenManager.changeScreen(ScreenManager.getSelectScreen());
                break;
            default:
                break;
        }

        super.onScroll(id, arg);
    }

    @Override
    public final void paint(TileRenderer g) {
        DeviceSupport.clearScreen(g);
        // The board is centred on screen and lifted by half the soft-key height; everything after
        // the translate is drawn in board coordinates.
        DrawUtil.drawFrame(g, ViewUtil.getCenterX() - getBoardWidth(this) / 2, SceneRenderer.getCenterY() - getBoardHeight(this) / 2 - GameUtil.getSoftKeyHeight() / 2, getBoardWidth(this), getBoardHeight(this), true, (byte) 0);
        SceneRenderer.translate(g, ViewUtil.getCenterX() - getBoardWidth(this) / 2, SceneRenderer.getCenterY() - getBoardHeight(this) / 2 - GameUtil.getSoftKeyHeight() / 2);

        Creature2 current = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
        for (int i = 0; i < CharacterData.getOptionLabels().length; ++i) {
            // Option labels sit in the column two thirds across at rows h/5 * i + h/10, so with a
            // 160 board they fall at 16, 48, 80 and 112.
            TextUtil.drawText(ViewUtil.getLabelFont(), g, CharacterData.getOptionLabels()[i], getBoardWidth(this) / 3 << 1, getBoardHeight(this) / 5 * i + getBoardHeight(this) / 10, 2, false);
        }

        if (!DeviceSupport.isTouchScreen()) {
            // Only non-touch devices draw the current values as text, at 32, 64, 96 and 128 for a
            // 160 board; touch devices show them on the widgets.
            DrawUtil.drawLabel(g, CharacterData.getCharacterNames()[getRow(this)], getBoardWidth(this) / 3 << 1, getBoardHeight(this) / 5, 2, 2);
            DrawUtil.drawLabel(g, ScreenManager.getFaceNames()[getRow(this) / 2][CharacterData.getFace(current) % getStartIndex(this)], getBoardWidth(this) / 3 << 1, getBoardHeight(this) / 5 << 1, 2, 2);
            int hair = GameResources.getHairIndex(current);
            int shownHair = hair;
            if (hair < 8) {
                shownHair = DeviceSupport.getShownHair(current);
            }
            DrawUtil.drawLabel(g, GameResources.getStyleNames()[0][shownHair - 8], getBoardWidth(this) / 3 << 1, getBoardHeight(this) / 5 * 3, 2, 2);
            DrawUtil.drawLabel(g, GameResources.getStyleNames()[1][GameResources.getColor(current)], getBoardWidth(this) / 3 << 1, getBoardHeight(this) / 5 << 2, 2, 2);
        }

        if (!DeviceSupport.isTouchScreen()) {
            // The two arrows flank the selected value 35 pixels out and bob by tickCount / 2 % 4,
            // a 0 to 3 pixel shift that changes every two ticks.
            DrawUtil.drawRegion(g, GameResources.getArrowImage(), 0, 0, 11, 9, 5, (getBoardWidth(this) / 3 << 1) - 35 - getTickCount(this) / 2 % 4, getBoardHeight(this) / 5 * (getCursor(this) + 1) + 4, 3);
            DrawUtil.drawRegion(g, GameResources.getArrowImage(), 0, 0, 11, 9, 6, (getBoardWidth(this) / 3 << 1) + 35 + getTickCount(this) / 2 % 4, getBoardHeight(this) / 5 * (getCursor(this) + 1) + 4, 3);
        }

        TextUtil.drawText(ViewUtil.getHintFont(), g, CharacterData.getHintText(), getBoardWidth(this) / 5 + 4, getBoardHeight(this) / 2 + 5, 2, false);

        // Clips to the strip on the left of the board (60 pixels wide for a 180 board) and scrolls
        // it by the camera position.
        ViewUtil.setClip(g, 8, 2, (getBoardWidth(this) / 5 << 1) - 12, getBoardHeight(this) - 4);
        SceneRenderer.translate(g, -DeviceSupport.getScrollX(ScreenManager.getCamera()), 0);

        for (int i = 0; i < DeviceSupport.sizeOf(getEntities()); i++) {
            final Unit actor = (Creature2) DeviceSupport.elementAt(getEntities(), i);
            // The first character is also drawn one full strip width (four quarter-boards, 180 for
            // a 180 board) to the right and the last one the same width to the left, so the
            // wrapped neighbour is visible when the camera passes either end.
            if (i == 0) {
                CharacterData.drawAt(actor, g, GameResources.getPosX(actor) + getBoardWidth(this) / 4 * DeviceSupport.sizeOf(getEntities()), CharacterData.getPosY(actor), GameResources.getDirection(actor));
            }

            if (i == DeviceSupport.sizeOf(getEntities()) - 1) {
                CharacterData.drawAt(actor, g, GameResources.getPosX(actor) - getBoardWidth(this) / 4 * DeviceSupport.sizeOf(getEntities()), CharacterData.getPosY(actor), GameResources.getDirection(actor));
            }

            CharacterData.drawActor(actor, g, -1);
            // State 2 plays the sprite animation set in recycle; state 1 steps through
            // DrawUtil.getFrames, restarting at 0 once the frame index goes past the table's end;
            // any other state idles.
            if (DrawUtil.getState(actor) == 2) {
                ViewUtil.playAnimation(DrawUtil.getSprite(actor), actor);
            } else if (DrawUtil.getState(actor) == 1) {
                actor.active = DeviceSupport.getAnimationFrame(actor) + 1;
                if (DeviceSupport.getAnimationFrame(actor) > DrawUtil.getFrames(actor).length - 1) {
                    actor.active = 0;
                }

                actor.pageCount = DrawUtil.getFrames(actor)[DeviceSupport.getAnimationFrame(actor)];
            } else {
                GameUtil.idle(actor);
            }

            GameResources.updateActor(actor);
        }

        // The clip is reset before the widgets and name field, which lie outside the strip.
        CharacterData.resetClip(g);
        for (int i = 0; i < DeviceSupport.sizeOf(getBackgroundImage(this)); i++) {
            final Widget button = (Widget) DeviceSupport.elementAt(getBackgroundImage(this), i);

            ScreenManager.drawButton(button, g, ViewUtil.getX(button), CharacterData.getY(button));
        }

        DrawUtil.paintField(getProgressBar(this), g);

        // Overlay mode 0 draws an image, 1 draws the renderer's overlay, and any other mode draws
        // neither.
        if (SceneRenderer.getOverlayMode() == 0) {
            SceneRenderer.drawImage(g, DrawUtil.getOverlayImage(), 0, 0, 0);
        } else if (SceneRenderer.getOverlayMode() == 1) {
            SceneRenderer.drawOverlay(g);
        }

        // While busy, the status text is drawn with a one-pixel bar under it, ending at the status
        // x position.
        if (GameUtil.isBusy()) {
            TextUtil.drawText(GameUtil.getStatusFont(), g, GameUtil.getStatusText(), DeviceSupport.getStatusX(), 0, 1, false);
            CharacterData.setColor(g, 16514362);
            SceneRenderer.fillRect(g, DeviceSupport.getStatusX() - CharacterData.getBarWidth(), 10, CharacterData.getBarWidth(), 1);
        }

        super.paint(g);
    }

    @Override
    public final void recycle() {
        // Raises the title animation frame toward 20 while the step is below 20; a step of 18
        // gives 22, capped to 20.
        if (SceneRenderer.getFrameStep() < 20) {
            TitleScreen.animFrame = SceneRenderer.getFrameStep() + 4;
            if (TitleScreen.animFrame > 20) {
                TitleScreen.animFrame = 20;
            }
        }

        Unit actor;
        // Phase 0 faces the selected character front, phases 10 and 30 start its sprite animation,
        // 50 switches it to frame stepping, and past 80 the phase restarts at 1 and the character
        // turns one direction further.
        switch (getPhase(this)) {
            default:
                if (getPhase(this) > 80) {
                    actor = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
                    // Reset to 1, then raised to 2 below, so the next lap skips phase 0 and the
                    // character keeps its new direction; only onMove and drawIcons set phase 0
                    // again.
                    this.phase = 1;
                    actor.state = 0;
                    actor.active = 0;
                    int direction = GameResources.getDirection(actor) + 1;
                    actor.direction = (byte) direction;
                    // Wraps the turn to 0 to 3, so direction 3 turns to 0.
                    actor.direction = (byte) (direction % 4);
                    break;
                }
                break;
            case 0:
                ((Creature2) DeviceSupport.elementAt(getEntities(), getRow(this))).direction = (0);
                break;
            case 30:
            case 10:
                actor = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
                actor.state = 2;
                actor.active = 0;
                SceneRenderer.resetAnimation(actor);
                ScreenManager.setAnimation(DrawUtil.getSprite(actor), CharacterData.getKind(actor));
                break;
            case 50:
                (actor = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this))).state = (1);
                actor.active = 0;
                break;
        }

        // The phase advances every tick after the switch, whatever case ran.
        this.phase = (getPhase(this) + 1);
        SceneRenderer.updateField(getProgressBar(this));

        this.tickCount = (getTickCount(this) + 1);

        SceneRenderer.updateCamera(ScreenManager.getCamera());

        SceneRenderer.updateCamera(ScreenManager.getCamera());

        DeviceSupport.requestRepaint();
    }

    /**
     * Touch callback: id 0 is the selector widget and moves to the next character; ids 1 to 3 are
     * the face, hair and colour widgets and step that option forward.
     */
    @Override
    public final void onMove(int id, int arg) {
        Creature2 current = null;
        switch (id) {
            case 0:
                this.cursor = 0;
                this.row = getRow(this) + 1;
                this.phase = (0);
                // Stepping past the last character first places the camera one slot left of the
                // first one, where paint draws the last character's copy, before the anchor is set
                // to the wrapped row.
                if (getRow(this) == 4) {
                    ScreenManager.getCamera().posX = -getBoardWidth(this) / 4;
                }

                // Keeps row within the character-name table and then points the camera anchor at
                // that row's quarter-board slot.
                this.row = TextUtil.wrapIndex(getRow(this), CharacterData.getCharacterNames().length - 1, true);
                ScreenManager.getCamera().anchorX = getRow(this) * getBoardWidth(this) / 4;

                // All four labels are refreshed because the newly selected character carries its
                // own face, hair and colour.
                getSelector(this).label = CharacterData.getCharacterNames()[getRow(this)];
                current = (Creature2) DeviceSupport.elementAt(getEntities(), getRow(this));
                getLeftIcon(this).label = ScreenManager.getFaceNames()[getRow(this) / 2][CharacterData.getFace(current) % getStartIndex(this)];
                int hair = GameResources.getHairIndex(current);
                if (hair < 8) {
                    hair = DeviceSupport.getShownHair(current);
                }
                getRightIcon(this).label = GameResources.getStyleNames()[0][hair - 8];
                getTopIcon(this).label = GameResources.getStyleNames()[1][GameResources.getColor(current)];
                break;
            case 1:
            case 2:
            case 3:
                this.cursor = id;
                changeOption(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Key presses go to the name field only while it is active; the base screen gets them in every
     * case.
     */
    public final void onKey(int i) {
        if (DeviceSupport.isActive(getProgressBar(this))) {
            ViewUtil.sendKey(getProgressBar(this), i);
        }

        super.onIndex(i);
    }

    @Override
    public final void drawIcons() {
        // Key indexes 4 and 6 step the row when cursor is 0 and the chosen option otherwise; 2 and
        // 8 move the cursor; only the first pressed key in that order is handled in one call.
        if (GameResources.getPressedKeys()[4]) {
            if (getCursor(this) == 0) {
                this.row = getRow(this) - 1;
                this.phase = (0);
            } else {
                changeOption(this, -1);
            }

            ScreenManager.releaseKey(4);
            // After a sideways step the caret is put one past the end of the current name text.
            getProgressBar(this).caretPos = GameUtil.lengthOf(DrawUtil.getText(getProgressBar(this))) + 1;
        } else if (GameResources.getPressedKeys()[6]) {
            if (getCursor(this) == 0) {
                this.row = getRow(this) + 1;
                this.phase = (0);
            } else {
                changeOption(this, 1);
            }

            ScreenManager.releaseKey(6);
            getProgressBar(this).caretPos = GameUtil.lengthOf(DrawUtil.getText(getProgressBar(this))) + 1;
        } else if (GameResources.getPressedKeys()[2]) {
            this.cursor = getCursor(this) - 1;
            ScreenManager.releaseKey(2);
        } else if (GameResources.getPressedKeys()[8]) {
            this.cursor = getCursor(this) + 1;
            ScreenManager.releaseKey(8);
        }

        // Wraps the cursor over the option labels, so moving up from 0 lands on the last option.
        this.cursor = TextUtil.wrapIndex(getCursor(this), CharacterData.getOptionLabels().length - 1, true);

        // A row of 4 or -1 means the strip has just wrapped; the camera jumps to the matching copy
        // drawn in paint (one slot left of the first, or one full strip right) before the row is
        // wrapped and the anchor reset.
        if (getRow(this) == 4) {
            ScreenManager.getCamera().posX = -getBoardWidth(this) / 4;
        } else if (getRow(this) == -1) {
            ScreenManager.getCamera().posX = getBoardWidth(this) * 4 / 4;
        }

        this.row = TextUtil.wrapIndex(getRow(this), CharacterData.getCharacterNames().length - 1, true);
        ScreenManager.getCamera().anchorX = getRow(this) * getBoardWidth(this) / 4;

        // The centre slot shows the field's editor only while the name field is active.
        this.centerSlot = DeviceSupport.isActive(getProgressBar(this)) ? TextUtil.getEditor(getProgressBar(this)) : null;

        if (SceneRenderer.getTickFlags()[3]) {
            // Cycles frame through 0 to 3 on ticks where tick flag 3 is set.
            this.frame = (getFrame(this) + 1) % 4;
        }

        super.drawIcons();
    }

    @Override
    public final void close() {
        // Releases the name field and every touch button before the base screen is disposed, and
        // leaves GameState.dialogModel (both ways out of the menu, created and back, close it).
        GameUtil.releaseField(getProgressBar(this));
        for (int i = 0; i < DeviceSupport.sizeOf(getBackgroundImage(this)); ++i) {
            ViewUtil.disposeButton((Widget) DeviceSupport.elementAt(getBackgroundImage(this), i));
        }

        super.close();
        GameState.dialogModel = null;
    }
}
