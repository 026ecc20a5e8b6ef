/*
 * Integer x/y point with equality on both coordinates and a text form built from them.
 */
package app.barcode;

import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport;

public class Point2 {
  public final int yCoord;  // 纵坐标
  public final int xCoord;  // 横坐标

  /**
   * italic is stored as the x coordinate.
   */
  public Point2(int italic, int yCoord) {
    this.xCoord = italic;
    this.yCoord = yCoord;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Point2) {
      Point2 other = (Point2) o;
      return this.xCoord == other.xCoord && yCoord == other.yCoord;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XOR makes swapped points collide: (2, 3) and (3, 2) both hash to 1, though equals tells them
    // apart.
    return xCoord ^ yCoord;
  }

  @Override
  public final String toString() {
    // Appends xCoord and "(", then passes the builder, yCoord and ')' to
    // PlayerSupport.appendAndBuild for the result.
    return PlayerSupport.appendAndBuild(new StringBuilder().append(xCoord).append("("), yCoord, ')');
  }

}
