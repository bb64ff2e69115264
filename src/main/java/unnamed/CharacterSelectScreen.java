package unnamed;

/**
 * The character-select screen that follows a login with existing characters, reached through
 * ScreenManager.getSelectScreen() (GameMenu goes back to it). It lists the account's characters
 * (PacketHandler.characters) by name and level. Up and down move the selection; the centre soft
 * key plays the selected character (command 13 with its id, then the loading screen), the left
 * one opens the create-character screen and the right one goes back to the login screen.
 */
public final class CharacterSelectScreen extends MenuScreen {
    private static CharacterSelectScreen instance;
    private int selected;

    public CharacterSelectScreen() {
        centerSlot = new Widget(ResetAction.selectText, 0, this);
        leftSlot = new Widget(ResetAction.createNewText, 1, this);
        rightSlot = new Widget(ResetAction.backText, 2, this);
    }

    public static CharacterSelectScreen getInstance() {
        if (instance == null) {
            instance = new CharacterSelectScreen();
        }
        return instance;
    }

    public static void clearStatics() {
        instance = null;
    }

    private static int count() {
        return PacketHandler.characters == null ? 0 : PacketHandler.characters.size();
    }

    public void paint(TileRenderer g) {
        TileRenderer.setColor(g.graphics, 0);
        TileRenderer.fillRect(g.graphics, 0, 0, GameState.screenWidth, GameState.screenHeight);
        BitmapFont font = BitmapFont.fontMain;
        int rowHeight = Widget.defaultHeight;
        int top = GameState.halfHeight - count() * rowHeight / 2;
        font.drawString(g, ResetAction.characterText, GameState.halfWidth, top - rowHeight, 2, false);
        for (int i = 0; i < count(); i++) {
            Unit character = (Unit) PacketHandler.characters.get(i);
            int y = top + i * rowHeight;
            if (i == selected) {
                TileRenderer.setColor(g.graphics, 0x404040);
                TileRenderer.fillRect(g.graphics, 10, y, GameState.screenWidth - 20, rowHeight);
            }
            font.drawString(g, character.title + " " + ResetAction.levelShortText + character.level,
                    GameState.halfWidth, y + 4, 2, false);
        }
        super.paint(g);
    }

    /** Up and down move the selection and wrap at either end of the list. */
    public void recycle() {
        if (count() > 0) {
            if (GameState.keyLatched[2]) {
                GameState.clearKeyPress(2);
                selected = (selected + count() - 1) % count();
            } else if (GameState.keyLatched[8]) {
                GameState.clearKeyPress(8);
                selected = (selected + 1) % count();
            }
            if (selected >= count()) {
                selected = 0;
            }
        }
    }

    public void onMove(int action, int arg) {
        switch (action) {
            case 0:
                if (selected < count()) {
                    Unit character = (Unit) PacketHandler.characters.get(selected);
                    PacketBuilder.getInstance().writeByteInt((byte) 0, character.rank);
                    GameState.soundPlayer.reset();
                }
                break;
            case 1:
                if (GameState.dialogModel == null) {
                    GameState.dialogModel = new GameMenu();
                }
                GameState.dialogModel.open((byte) 0);
                break;
            case 2:
                NetworkConnection.getInstance().close();
                GameState.canvasHandler.attach(null);
                break;
            default:
                break;
        }
    }
}
