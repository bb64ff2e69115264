package com.oblano;

import javax.microedition.lcdui.Graphics;

import unnamed.GameState;
import unnamed.MenuCanvas;
import unnamed.TileRenderer;

/**
 * The game's canvas, the screen TemMidlet shows first. It creates the game state, paints through
 * it, hands it key and pointer events, and runs the game loop that ByteReader.startLoop() starts
 * from the end of the GameState constructor.
 */
public class AppState extends MenuCanvas implements Runnable {
    // Milliseconds per frame of the game loop.
    private static final long FRAME_TIME = 50L;

    // The canvas being built or shown; set before GameState is created, so the loop and the
    // screen size can be reached while GameState is still being built.
    public static AppState instance;

    public GameState game;
    private final TileRenderer renderer = new TileRenderer();

    public AppState() {
        instance = this;
        setFullScreenMode(true);
        GameState.touchScreen = hasPointerEvents();
        game = new GameState();
    }

    public void paint(Graphics g) {
        renderer.graphics = g;
        game.paint(renderer);
    }

    public void onKeyPress(int keyCode) {
        game.onKeyPressed(keyCode);
    }

    public void onKeyUp(int keyCode) {
        game.onKeyReleased(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        GameState.onPointerPressed(x, y);
    }

    protected void pointerDragged(int x, int y) {
        GameState.onPointerDragged(x, y);
    }

    protected void pointerReleased(int x, int y) {
        GameState.onPointerReleased(x, y);
    }

    /**
     * One tick and one repaint per frame, then a sleep for what is left of the frame. The loop
     * starts while the GameState constructor is still running, so it waits until game is set, and
     * it ends when another canvas replaces this one.
     */
    public void run() {
        while (instance == this) {
            long start = System.currentTimeMillis();
            if (game != null) {
                game.tick();
                repaint();
                serviceRepaints();
            }
            long left = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 0L ? left : 1L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
