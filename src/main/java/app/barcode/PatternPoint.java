/*
 * A Point2 that also keeps the PatternRange it belongs to and a mutable count, which starts at
 * zero.
 */
package app.barcode;

public final class PatternPoint extends Point2 {
  public int count;
  public final PatternRange pattern;

  public PatternPoint(int italic, int yCoord, PatternRange pattern) {
    super(italic, yCoord);
    this.pattern = pattern;
  }
}
