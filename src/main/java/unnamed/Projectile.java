package unnamed;

/**
 * One shot or drop of a type-9 map entity. It moves in straight steps of its velocity from its
 * start point toward its target point; GameCharacter spawns and steps the drops and removes each
 * one once it has travelled its range, and MapEntity draws them: kind picks the frame set, z the
 * cell, and a visible one gets a second cell beside the first.
 */
public final class Projectile {
    public int x;
    public int y;
    public int z;
    public int kind;
    public int frame;
    public boolean visible;
    public int speed;
    public int startX;
    public int startY;
    public int targetX;
    public int targetY;
    public int velocityX;
    public int velocityY;
    /** How far the projectile has moved from its start, along the longer axis. */
    public int travelled;

    /**
     * Places the projectile at (startX, startY), aims it at (targetX, targetY) with the given
     * per-step velocity, and clears the distance travelled.
     */
    public final void init(int startX, int startY, int targetX, int targetY, int velocityX, int velocityY, int speed) {
        this.startX = startX;
        this.startY = startY;
        this.x = startX;
        this.y = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.speed = speed;
        this.travelled = 0;
    }

    /** Moves one step and counts the distance from the start along the longer axis. */
    public final void update() {
        x += velocityX;
        y += velocityY;
        int dx = Math.abs(x - startX);
        int dy = Math.abs(y - startY);
        travelled = dx > dy ? dx : dy;
    }

    /** The distance from the start to the target, along the longer axis. */
    public final int range() {
        int dx = Math.abs(targetX - startX);
        int dy = Math.abs(targetY - startY);
        return dx > dy ? dx : dy;
    }
}
