package unnamed;

/**
 * A ticker that runs between start() and stop(); startTime is when it was last started.
 */
public class Ticker {
    public boolean running;
    public long startTime;

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        running = false;
    }
}
