package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;

import alneno.StaticGuards;

/**
 * The main in-game screen: the tile map of the current level with the overlay on top. The flags
 * are shared with the code that loads maps and resets the player: loaded is set once a map has
 * arrived, dirty asks for the minimap to be rebuilt, paused stops the updates, and busy is cleared
 * whenever a screen becomes current (MenuScreen.reset).
 */
public final class MapScene extends MenuScreen {
    public static boolean paused;
    public static boolean dirty;
    public static boolean loaded;
    public static boolean busy;

    public static void initStatics() {
        paused = false;
        dirty = false;
        loaded = false;
        busy = false;
    }

    public static void clearStatics() {
        paused = false;
        dirty = false;
        loaded = false;
        busy = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Black background; once a map is loaded, the world at the view's origin (MenuScreen.sharedFontA, the origin
     * LevelMap.draw takes): the tiles, the effects under the units (EntityGroup.primary), the player and the units,
     * the effects over them and the chosen unit's marker; then, on the screen, the corner minimap above the soft key
     * row (where the tutorial places its hints), the tutorial's pointer (a type 0 step, drawMessagePage) or box (a
     * type 1 step, sendPreview), and the soft keys.
     */
    public void paint(TileRenderer g) {
        TileRenderer.setColor(g.graphics, 0);
        TileRenderer.fillRect(g.graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
        if (loaded && GameState.netClient != null) {
            int x = sharedFontA.posX;
            int y = sharedFontA.posY;
            TileRenderer.translate(g.graphics, -x, -y);
            GameState.netClient.draw(g);
            EntityGroup.primary.drawAll(g);
            if (GameState.player != null) {
                GameState.player.paint(g);
            }
            for (int i = 0; i < Unit.units.size(); i++) {
                ((Unit) Unit.units.get(i)).paint(g);
            }
            EntityGroup.secondary.drawAll(g);
            Unit.renderOverlay(g);
            TileRenderer.translate(g.graphics, x, y);
            MapRenderer map = GameState.screenStack;
            x = GameState.screenWidth - map.row * MapRenderer.config - 3;
            y = GameState.screenHeight - 23 - map.col * MapRenderer.config;
            TileRenderer.translate(g.graphics, x, y);
            map.paint(g);
            TileRenderer.translate(g.graphics, -x, -y);
            Accessors.drawMessagePage(MessagePage.current(), g);
            MessagePage.current().sendPreview(g);
        }
        super.paint(g);
    }

    /**
     * While running: the minimap is rebuilt once after the map has changed; the player walks while a direction key
     * is held, fire starts the chosen unit (its menu or action), the player, every unit and every effect take their
     * step, the view eases after the followed unit, and the tutorial steps.
     */
    public void recycle() {
        if (paused || !loaded) {
            return;
        }
        if (dirty && GameState.screenStack != null) {
            GameState.screenStack.update();
            dirty = false;
        }
        Creature2 player = GameState.player;
        if (player != null) {
            for (int d = 0; d < 4; d++) {
                if (GameState.isDirectionHeld(d)) {
                    walk(player, d);
                    break;
                }
            }
            // An action under way (mode 2, from PathWalker.assignPath) runs on the player's clock (Unit.boundsLeft), which
            // advances before the step (StepController) reads it, as Creature's does in its recycle; the action goes out
            // on its trigger frame (PathWalker.executePath), and the step ends it.
            boolean acting = player.mode == 2 && PathWalker.getOwner(player.animation) != null;
            if (acting) {
                player.boundsLeft++;
            }
            player.recycle();
            if (acting) {
                player.animation.executePath();
            }
            keys(player);
        }
        for (int i = 0; i < Unit.units.size(); i++) {
            ((Unit) Unit.units.get(i)).recycle();
        }
        EntityGroup.primary.updateAndPrune();
        EntityGroup.secondary.updateAndPrune();
        if (GameSession.followed != null) {
            GameSession.follow(GameSession.followed);
        }
        sharedFontA.update();
        MessagePage.current().update();
    }

    /**
     * The keys of the world (ResetAction.helpText): 5 (or Select) starts the chosen unit's own menu where it has one
     * (Creature2: an NPC or another player), else like 1, 3, 7 and 9 it uses the hotkey of its column in the
     * current set; 0 switches the set, * opens the chat and # chooses the next unit in range as the target.
     */
    private static void keys(Creature2 player) {
        Unit unit = GameWindow.currentUnit;
        for (int column = 0; column < 5; column++) {
            int slot = 21 + column * 2;
            boolean fire = column == 2;
            if (GameState.keyLatched[slot] || fire && GameState.keyLatched[5]) {
                GameState.clearKeyPress(slot);
                GameState.clearKeyPress(5);
                if (fire && unit instanceof Creature2) {
                    unit.start();
                } else {
                    useHotkey(player, StaticGuards.grid()[Product.recordSet][column], unit);
                }
            }
        }
        if (GameState.keyLatched[20]) {
            GameState.clearKeyPress(20);
            Product.recordSet = (Product.recordSet + 1) % StaticGuards.grid().length;
        }
        if (GameState.keyLatched[10]) {
            GameState.clearKeyPress(10);
            ImageBank.showChat();
        }
        if (GameState.keyLatched[11]) {
            GameState.clearKeyPress(11);
            ObjectList near = Accessors.collectUnits(player, GameState.halfWidth, player);
            if (near.size() > 0) {
                GameWindow.currentUnit = (Unit) near.get((near.indexOf(unit) + 1) % near.size());
            }
        }
    }

    /**
     * A skill hotkey (kind 0, its skill in x, as the skill tree sets it) starts that action on the target. An item
     * hotkey (kind 1, Product.updateStatus) does nothing: no command of the tree is shown to use an item.
     */
    private static void useHotkey(Creature2 player, Coordinate3 hotkey, Unit target) {
        if (target != null && hotkey != null && hotkey.y == 0) {
            player.animation.assignPath(player, Accessors.buildWaypoints(player, hotkey.x, target), hotkey.x, (byte) -1);
        }
    }

    /** A tap on a unit in the world makes it the target. */
    public void updateBadges() {
        super.updateBadges();
        if (loaded && GameState.pressActive) {
            int x = GameState.pointerX + sharedFontA.posX;
            int y = GameState.pointerY + sharedFontA.posY;
            for (int i = 0; i < Unit.units.size(); i++) {
                Unit unit = (Unit) Unit.units.get(i);
                if (Math.abs(unit.bodyX - x) <= unit.clipLeft / 2 && y <= unit.bodyY && y >= unit.bodyY - unit.boundsBottom) {
                    GameWindow.currentUnit = unit;
                }
            }
        }
    }

    /**
     * One step in direction d, in the order of GameState.isDirectionHeld and Unit.layout (0 down, 1 up, 2 left,
     * 3 right): the player's walk target is set one tile ahead (Unit.onResize); the player's recycle follows it.
     */
    private static void walk(Unit player, int d) {
        int step = Draw.getTileSize();
        player.onResize(player.bodyX + (d == 2 ? -step : d == 3 ? step : 0),
                player.bodyY + (d == 1 ? -step : d == 0 ? step : 0));
    }

    /**
     * Entering the screen: re-centres the view on the followed unit and has the minimap rebuilt; the left soft key
     * opens the menu bar (its label is loaded by then).
     */
    public void select() {
        GameSession.refresh();
        leftSlot = new Widget(ResetAction.menuText, 7, this);
    }

    /**
     * The map's commands that the system menu (MenuScreen2) lists; onMove runs them. The location
     * command's label is rewritten by the menu with the current zone.
     */
    public Widget mapCommand;
    public Widget locationCommand;
    public Widget itemCommand;
    public Widget inventoryCommand;
    public Widget friendsCommand;
    public Widget partyCommand;

    /**
     * Builds the commands on first use: this screen is created before the text set (ResetAction)
     * is loaded, so their labels can only be taken then.
     */
    public final MapScene withCommands() {
        if (mapCommand == null) {
            mapCommand = new Widget(ResetAction.miniMapText, 1, this);
            locationCommand = new Widget(ResetAction.zoneText, 2, this);
            itemCommand = new Widget(ResetAction.questText, 3, this);
            inventoryCommand = new Widget(ResetAction.inventoryText, 4, this);
            friendsCommand = new Widget(ResetAction.friendsText, 5, this);
            partyCommand = new Widget(ResetAction.partyText, 6, this);
        }
        return this;
    }

    /**
     * 1 opens the minimap popup, 2 the world map (where the zone is changed), 3 shows the
     * current tutorial step's hint again, 4 the inventory panels, 5 asks the server for the first
     * page of the friend list (cmd 31, answered by PacketHandler.readPage), 6 shows the party, 7 (the left soft key)
     * opens the menu bar (GameWindow.setupDefault).
     */
    public void onMove(int command, int arg) {
        switch (command) {
            case 1:
                MovingSprite.getInstance().reset();
                break;
            case 2:
                GameScreen.getInstance().reset();
                break;
            case 3:
                if (GameState.currentPage != null) {
                    // The step's delay restarts, so its hint is shown again.
                    GameState.currentPage.col = 0;
                }
                break;
            case 4:
                GameState.sceneBuffer.attach(this);
                break;
            case 5:
                PacketBuilder.getInstance().writeCode((byte) 0);
                GameState.showMessage(ResetAction.pleaseWaitText);
                break;
            case 6:
                if (Party.current != null) {
                    GameState.showLabeledMessage(Party.current.leaderName, ResetAction.partyText);
                }
                break;
            case 7:
                ObjectAccessors.setupDefault(GameState.saveStore);
                break;
            default:
                break;
        }
    }

    /**
     * Layout of the on-screen touch controls, read by the tutorial (MessagePage) to point at them:
     * the centres of the four action buttons ([i][0] x, [i][1] y), the x of the control the touch
     * hint of phase 1 points down at, and the start x and the offset above the bottom edge of the
     * hint bubble shown next to the controls. The touch-control overlay that owns them sets them
     * when it lays itself out.
     */
    public static int[][] touchCoords = new int[4][2];

    public static int touchOriginX;

    public static int touchStartX;

    public static int touchOffsetY;
}
