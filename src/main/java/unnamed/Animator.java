package unnamed;

/**
 * A short one-shot animation a unit plays (Unit.animator): the owner drops it (sets the field to
 * null) once isDone() reports that the last frame has been shown.
 */
public final class Animator {
    public int frame;
    public int frameCount;

    public Animator(int frameCount) {
        this.frameCount = frameCount;
        this.frame = 0;
    }

    public final boolean isDone() {
        return frame >= frameCount;
    }
}
