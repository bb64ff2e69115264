package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;

/**
 * Two-component float vector.
 */
public final class Vector2 {

  public float x, y;

  /**
   * Default constructor.
   */
  public Vector2() {
    x = 0;
    y = 0;
  }

  /**
   * Sets the initial X and Y components of this vector.
   */
  public Vector2(final float x, final float y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Returns the difference of the second and the first vector.
   */
  public static Vector2 subtract(final Vector2 firstVector, final Vector2 lastVector) {
    // The result is the second vector minus the first. For example, from (1,2) to (4,6) gives
    // (3,4).
    return new Vector2(GuardedAccessors.x(lastVector) - GuardedAccessors
        .x(firstVector),
                       Accessors.y(lastVector) - Accessors.y(firstVector));
  }

  /**
   * Scales this vector to unit length, unless its length is zero.
   */
  public final Vector2 normalize() {
    // Euclidean length. For example, (3,4) has length 5 and normalizes to (0.6,0.8).
    final float magnitude = Accessors.sqrt(GuardedAccessors.x(this)
                                               * GuardedAccessors.x(this) + Accessors.y(this) * Accessors.y(this));

    // A zero vector is left unchanged, which avoids division by zero.
    if (magnitude != 0) {
      x = GuardedAccessors.x(this) / magnitude;
      y = Accessors.y(this) / magnitude;
    }

    return this;
  }

  /**
   * Increases coordinate components of this vector.
   */
  public final Vector2 add(final float accelerationX, final float accelerationY) {
    // Mutates this vector in place and returns it, so calls can be chained.
    x = GuardedAccessors.x(this) + accelerationX;
    y = Accessors.y(this) + accelerationY;

    return this;
  }

  /**
   * Adds the components of the given vector to this vector.
   */
  public final Vector2 add(final Vector2 vector) {
    return add(GuardedAccessors.x(vector), Accessors.y(vector));
  }

  public final void set(final Vector2 vector) {
    // Copies the components, so later changes to the argument do not affect this vector.
    x = GuardedAccessors.x(vector);
    y = Accessors.y(vector);
  }

}
