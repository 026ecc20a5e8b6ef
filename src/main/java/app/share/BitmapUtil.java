/*
 * Encodes a bitmap as PNG bytes, shrinking it first when needed so the PNG fits a 30 KB budget.
 * compressToLimit estimates the raw size, then rescales and re-encodes through toPngBytes until
 * the PNG is small enough, and finally encodes and optionally recycles the result.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {
    public static byte[] compressToLimit(Bitmap bitmap, boolean recycle) {
        // The raw size in KB is row count times bytes per row, and a null bitmap counts as 1 KB.
        // Example: a 150x150 bitmap with 600 row bytes gives 150 * 600 / 1024 ≈ 87.9 KB, which
        // enters the shrinking branch.
        float sizeKb = bitmap == null ? 1.0f : (bitmap.getHeight() * bitmap.getRowBytes()) / 1024.0f;
        // Scale down until the PNG encoding is no larger than 30 KB.
        if (sizeKb > 30.0f) {
            if (bitmap != null && !bitmap.isRecycled()) {
                int length = toPngBytes(bitmap).length / 1024;
                while (length > 30.0f) {
                    // Both sides shrink by 1/sqrt(ratio), so the pixel count drops by roughly the
                    // ratio of PNG size to the limit. A 60 KB PNG gives ratio 2, and each side is
                    // scaled by about 0.707.
                    double ratio = length / 30.0d;
                    double targetWidth = bitmap.getWidth() / Math.sqrt(ratio);
                    double targetHeight = bitmap.getHeight() / Math.sqrt(ratio);
                    try {
                        if (bitmap.isRecycled() || targetWidth <= 0.0d || targetHeight <= 0.0d) {
                            bitmap = null;
                        } else if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                            float width = bitmap.getWidth();
                            float height = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(((float) targetWidth) / width, ((float) targetHeight) / height);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError ignored) {
                    }
                    length = toPngBytes(bitmap).length / 1024;
                }
            } else {
                bitmap = null;
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // With recycle set, the bitmap the loop ended with is recycled after encoding, so callers
        // pass true only for bitmaps they no longer need.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Returns null for a null or already recycled bitmap, otherwise lossless PNG bytes; PNG
     * ignores the quality value of 100.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception ignored) {
        }
        return byteArray;
    }
}
