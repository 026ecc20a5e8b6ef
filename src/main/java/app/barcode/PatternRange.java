/*
 * Holds a pattern's value, its element counts, and its start and end points on one row.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

public final class PatternRange {
  public final int[] counts;
  public final int value;
  // 起点和终点，两者位于同一行
  public final ResultPoint[] points;

  public PatternRange(int value, int start, int end, int row, int[] counts) {
    this.value = value;
    this.counts = counts;
    this.points = new ResultPoint[]{
        new ResultPoint(start, row),
        new ResultPoint(end, row)
    };
  }

  /**
   * Only value decides equality and hash, so ranges with equal value but other positions or counts
   * match, e.g. as map keys.
   */
  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof PatternRange)) {
      return false;
    }
    PatternRange other = (PatternRange) o;
    return this.value == other.value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }
}
