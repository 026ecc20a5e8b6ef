/*
 * Mutable transform values whose defaults give unit scale, zero translation, no mirroring.
 */
package app.model;

public final class TransformState {
  public float translateX;
  public float translateY;
  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public boolean mirrored;
}
