package unnamed;

import com.oblano.DrawStatus;
import com.oblano.GameStatus;
import com.oblano.PageState;
import com.oblano.TextLayout;

import alneno.Metrics;
import alneno.PixelMath;
import alneno.StateGuard;

/**
 * Page that turns the current row of commands into on-screen dialogs. The index of the current
 * command comes from PageState and the row from Metrics.
 */
public final class MessagePage extends BasePage {
    public int index = -1;
    public int delay = -5;
    public int count;
    public Sprite3 current;

    private int nextPhase = -2;
    private int elapsed = 0;
    private TileSet screen;
    private String[] labels;

    /**
     * Dispatches on the page index. Every branch first clears pending input. A dialog is built
     * only when the index is inside the current row and its text measures wider than zero, so a
     * short row or an empty entry shows nothing and is not an error.
     */
    private void processCommands(String[][] commands) {
        switch (PageState.getIndex(this)) {

            case 0:
        // While the game is busy or drawing, the dialog for the current command is shown.
        // Otherwise the page moves on to step 3 and the state level is set to match.
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // This layout is centred 45 pixels left of the base x, and its y sits below a
                // fifth of the height with a doubled margin plus 22. Cases 4, 5, 6, 8 and 9 use
                // the same layout.
                int x = ObjectAccessors.getBaseX() - 45;
                // Metrics.nextValue() is called here even though its result is unused. It keeps
                // the sequence of values advancing the same way as the branches that pass a value
                // to toPixel.
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            applyStep(this, 3, commands);
            GameStatus.getState().level = 3;
    }
    break;
            case 1:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // The first nextValue() feeds the x position, and the second one advances the
                // sequence again before the y is computed, so the two calls must stay in this
                // order.
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 7, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            // Same pattern as case 0, but it moves on to step 4.
            applyStep(this, 4, commands);
            GameStatus.getState().level = 4;
    }
    break;
            case 2:

        // In case 2 both paths show the dialog and no step is applied. The idle path uses style 2
        // instead of 7.
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 7, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + Metrics.getWidth() / 2 + (Metrics.getWidth() / 8);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 2, 90);
                GameState.activeDialog = dialog;
            }
        }
    break;
            case 3:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                // The x position is offset three quarters of the screen width, for example 240
                // when the width is 320 (320 / 4 * 3).
                int x3 = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + (Metrics.getWidth() / 4 * 3);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x3, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 8, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                final BattleScreen dialog = new BattleScreen();
                final String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                final Widget widget = createWidget(this);
                final int x = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + (Metrics.getWidth() / 4 * 3);
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin() + ObjectAccessors.getHalfHeight() / 2, 2, 90);
                GameState.activeDialog = dialog;
            }
        }
    break;
            case 4:
        if (GameStatus.isBusy() || DrawStatus.isDrawing()) {
            PageState.clearInput();
            if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
                BattleScreen dialog = new BattleScreen();
                String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
                Widget widget = createWidget(this);
                int x = ObjectAccessors.getBaseX() - 45;
                Metrics.nextValue();
                TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
                GameState.activeDialog = dialog;
            }
        } else {
            PageState.clearInput();
            // When the last step is idle, index -1 and delay 0 are written and the page is reset
            // through ScreenMetrics.
            index = -1;
            delay = 0;
            ScreenMetrics.resetPage(this);
    }
    break;
            case 5:
            case 6:
            case 8:
            case 9:
        PageState.clearInput();
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            BattleScreen dialog = new BattleScreen();
            String text = commands[Metrics.getRow(this)][PageState.getIndex(this)];
            Widget widget = createWidget(this);
            int x = ObjectAccessors.getBaseX() - 45;
            Metrics.nextValue();
            TextLayout.initWidget(dialog, text, widget, x, Metrics.getHeight() / 5 + 0 + (ScreenMetrics.getMargin() << 1) + 22, 6, 90);
            GameState.activeDialog = dialog;
        }
    break;
            case 7:
        PageState.clearInput();
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            // Case 7 builds a sprite instead of a dialog. Its height is the number of wrapped
            // labels times the character width, so labels must be assigned before offsetY is read
            // through getLabels.
            current = new Sprite3();
            PageState.getCurrent(this).posX = PixelMath.toPixel(Metrics.nextValue()) + GameStatus.getOffset() + GameStatus.getOffset() / 2 + (Metrics.getWidth() / 8 * 3);
            PageState.getCurrent(this).offsetX = 80;
            labels = PageState.buildLabels(ObjectAccessors.getStrings(), commands[Metrics.getRow(this)][PageState.getIndex(this)], Metrics.getSpriteY(PageState.getCurrent(this)));
            PageState.getCurrent(this).offsetY = getLabels(this).length * TextLayout.getCharWidth();
            Sprite3 sprite = PageState.getCurrent(this);
            Metrics.nextValue();
            sprite.posY = Metrics.getHeight() / 5 + 0 + ScreenMetrics.getMargin();
            PageState.getCurrent(this).column = -1;
            PageState.getCurrent(this).score = 1;
            PageState.getCurrent(this).stage = 1;
    }
    // nextPhase is set to 3 even when no sprite was created.
    nextPhase = 3;
        break;

            case 10:
        PageState.clearInput();
        break;
}
    }

    private void buildTitle(String[][] commands) {
        if (PageState.getIndex(this) < commands[Metrics.getRow(this)].length && TextLayout.measureText(commands[Metrics.getRow(this)][PageState.getIndex(this)]) > 0) {
            // The title width is the screen width minus 30, capped at 200. For example, a 400-wide
            // screen gives 200 and a 150-wide one gives 120.
            int width = ScreenMetrics.getScreenWidth() - 30;

            if (width > 200) {
                width = 200;
        }
            final int x = ObjectAccessors.getBaseX() - (width / 2);
            // The title is placed above the bottom edge by twice the text padding, and it is
            // centred horizontally on the base x.
            final int y = Metrics.getHeight() - (TextLayout.getPadding() << 1);
            final BattleScreen dialog = new BattleScreen();
            // ~~~~~0 is an odd number of bitwise complements, so it evaluates to -1.
            TextLayout.initWidget(dialog, commands[Metrics.getRow(this)][PageState.getIndex(this)], createWidget(this), x, y, ~~~~~0, width);
            GameState.activeDialog = dialog;
}
    }

    // Static bridge: forwards to handleCommands only while the ready state is non-negative.
    public final static void dispatchCommands(Object target, Object commands) {
        if (Metrics.getReadyState() < 0) {
            return;
        } else {
            ((MessagePage) target).handleCommands((String[][]) commands);
        }
    }

    public final static int getElapsed(Object target) {
        // Returns elapsed only while the PageState flag is positive. Otherwise it returns 0, since
        // an even number of complements leaves the value unchanged.
        return PageState.getFlag() > 0 ? ((MessagePage) target).elapsed : ~~~~~~~~0;
    }

    public final static int getNextPhase(Object target) {
        // Returns 0 while the check is positive, which hides the real nextPhase.
        return StateGuard.getCheck() > 0 ? ~~~~~~~~0 : ((MessagePage) target).nextPhase;
    }

    public final static String[] getLabels(Object target) {
        // Callers must handle null here. Case 7 reads getLabels().length, so a flag that is not
        // positive there would throw.
        return DrawStatus.getLabelFlag() > 0 ? ((MessagePage) target).labels : null;
    }
}
