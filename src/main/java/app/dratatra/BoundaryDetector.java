/*
 * Finds the four corners of a dark shape in a BitMatrix. The constructor sets a small starting box
 * around a centre point. locateCorners grows that box outward one side at a time while any side
 * still touches a black pixel, using hasBlackPixels to test each edge line. Once the box stops
 * growing, it walks diagonals inward from each box corner with findEdgePoint to find the nearest
 * black pixel, and returns the four points nudged by one pixel. A box that runs off the image, or
 * a corner that is never found, ends in NotFoundException.
 */
package app.dratatra;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import util.ViewUtils;

import matrix.BitMatrix;

public final class BoundaryDetector {
    /**
     * The starting box edges are set once by the constructor; locateCorners copies them into
     * locals, so repeated calls start from the same box.
     */
    public final int bottom;
    public final BitMatrix image;
    public final int left;
    public final int right;
    public final int top;
    public final int width;
    public final int height;

    public BoundaryDetector(BitMatrix bitMatrix) throws NotFoundException {
        // The default is a 10-pixel box with height/2 passed as x and width/2 as y. For a matrix
        // 200 wide and 100 high, x = 50 and y = 100, so left/right are 45..55 and top/bottom are
        // 95..105.
        this(bitMatrix, 10, bitMatrix.height / 2, bitMatrix.width / 2);
    }

    /**
     * Samples about one point per pixel from (fx, fy) toward (tx, ty) and returns the first black
     * one, or null if none is black. The step count is the rounded distance, and i stops at steps
     * - 1, so the end point itself is never tested. Example: from (10,20) to (13,24) the distance
     * is 5, giving 5 samples with step (0.6, 0.8). A zero distance runs no samples and returns
     * null.
     */
    public final ResultPoint findEdgePoint(float fx, float fy, float tx, float ty) {
        float dx = fx - tx;
        float dy = fy - ty;
        int steps = ViewUtils.round((float) Math.sqrt((dx * dx) + (dy * dy)));
        float stepCount = steps;
        float stepX = (tx - fx) / stepCount;
        float stepY = (ty - fy) / stepCount;
        int i = 0;
        while (i < steps) {
            int next = i + 1;
            float t = i;
            int x = ViewUtils.round((t * stepX) + fx);
            int y = ViewUtils.round((t * stepY) + fy);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
            i = next;
        }
        return null;
    }

    /**
     * Scans the inclusive range from..to along one line. With horizontal true it varies the first
     * argument of image.get and keeps fixed as the second; otherwise the roles swap. It returns
     * true at the first black pixel, and an empty range (from > to) returns false.
     */
    public final boolean hasBlackPixels(int from, int to, int fixed, boolean horizontal) {
        if (horizontal) {
            while (from <= to) {
                if (this.image.get(from, fixed)) {
                    return true;
                }
                from++;
            }
        } else {
            while (from <= to) {
                if (this.image.get(fixed, from)) {
                    return true;
                }
                from++;
            }
        }
        return false;
    }

    /**
     * Returns the corners in the order topLeft, bottomLeft, topRight, bottomRight.
     */
    public final ResultPoint[] locateCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // borderHit drives the outer loop. The four side flags record whether that side has ever
        // touched black, and anyBorderHit records whether any pass found black at all.
        boolean borderHit = true;
        boolean rightHit = false;
        boolean bottomHit = false;
        boolean leftHit = false;
        boolean topHit = false;
        boolean anyBorderHit = false;
        boolean outOfBounds = false;
        // Grow the box side by side until no side touches a black pixel any more.
        while (borderHit) {
            borderHit = false;

            boolean found = true;
            // Until the right side first meets black, it keeps moving outward over white columns.
            // After that, it moves only while its column still has black, so it stops at the first
            // white column past the shape. The other three sides follow the same rule.
            while ((found || !rightHit) && right < this.height) {
                found = hasBlackPixels(top, bottom, right, false);
                if (found) {
                    right++;
                    rightHit = true;
                    borderHit = true;
                } else if (!rightHit) {
                    right++;
                }
            }
            // A side that reaches the matrix limit means the shape runs off the image, so the
            // search stops and fails below.
            if (right >= this.height) {
                outOfBounds = true;
                break;
            }

            found = true;
            while ((found || !bottomHit) && bottom < this.width) {
                found = hasBlackPixels(left, right, bottom, true);
                if (found) {
                    bottom++;
                    bottomHit = true;
                    borderHit = true;
                } else if (!bottomHit) {
                    bottom++;
                }
            }
            if (bottom >= this.width) {
                outOfBounds = true;
                break;
            }

            found = true;
            while ((found || !leftHit) && left >= 0) {
                found = hasBlackPixels(top, bottom, left, false);
                if (found) {
                    left--;
                    leftHit = true;
                    borderHit = true;
                } else if (!leftHit) {
                    left--;
                }
            }
            if (left < 0) {
                outOfBounds = true;
                break;
            }

            found = true;
            while ((found || !topHit) && top >= 0) {
                found = hasBlackPixels(left, right, top, true);
                if (found) {
                    top--;
                    topHit = true;
                    borderHit = true;
                } else if (!topHit) {
                    top--;
                }
            }
            if (top < 0) {
                outOfBounds = true;
                break;
            }

            // Another pass is needed whenever any side grew, because growing one side lengthens
            // the lines the other sides must test.
            if (borderHit) {
                anyBorderHit = true;
            }
        }
        if (outOfBounds || !anyBorderHit) {
            throw NotFoundException.getNotFoundInstance();
        }

        // maxSize, the box width, bounds how many diagonals each corner search tries, and the same
        // bound serves all four corners.
        int maxSize = right - left;
        ResultPoint bottomRight = null;
        ResultPoint bottomLeft = null;
        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            // Attempt i tests the diagonal from (left, bottom - i) to (left + i, bottom). Each
            // attempt moves the line one pixel further into the box, so the first hit is the black
            // pixel nearest the bottom-left corner.
            bottomLeft = findEdgePoint(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;
        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findEdgePoint(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findEdgePoint(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findEdgePoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float bottomRightX = bottomRight.getX();
        float bottomLeftX = bottomLeft.getX();
        float topRightX = topRight.getX();
        float topLeftX = topLeft.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftY = bottomLeft.getY();
        float topRightY = topRight.getY();
        float topLeftY = topLeft.getY();
        // Whether bottomRight lies left of height / 2 selects one of two sets of one-pixel nudges,
        // each pulling the points slightly toward the shape's interior.
        return bottomRightX < this.height / 2.0f
                ? new ResultPoint[]{new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f),
                new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f),
                new ResultPoint(topRightX - 1.0f, topRightY - 1.0f),
                new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f)}
                : new ResultPoint[]{new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f),
                new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f),
                new ResultPoint(topRightX - 1.0f, topRightY + 1.0f),
                new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f)};
    }

    /**
     * Builds a box centred on (x, y) reaching size / 2 to each side; size 10 gives x - 5 to x + 5.
     * It throws NotFoundException when the starting box already crosses the limits, with right
     * checked against height and bottom against width.
     */
    public BoundaryDetector(BitMatrix bitMatrix, int size, int x, int y) throws NotFoundException {
        this.image = bitMatrix;
        this.width = bitMatrix.width;
        this.height = bitMatrix.height;
        int half = size / 2;
        this.left = x - half;
        this.right = x + half;
        this.top = y - half;
        this.bottom = y + half;
        if (this.top < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
