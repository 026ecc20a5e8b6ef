/*
 * Immutable pair of double coordinates, set once in the constructor.
 */
package app.model;

public final class DoublePoint {
  public final double horizontal;
  public final double vertical;

  public DoublePoint(double horizontal, double vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }
}
