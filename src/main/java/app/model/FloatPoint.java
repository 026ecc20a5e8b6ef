/*
 * Immutable pair of float coordinates, set once in the constructor.
 */
package app.model;

public final class FloatPoint {
  public final float horizontal;
  public final float vertical;

  public FloatPoint(float horizontal, float vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }
}
