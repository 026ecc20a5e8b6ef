/*
 * Draws a rounded button background in up to three passes with one shared Paint: the whole track,
 * then the done part clipped from the left, then a border when strokeWidth is above zero. Callers
 * set the public fields and call invalidateSelf, and draw reads them afresh each time, so only the
 * rect and the paint are reused between draws.
 */
package com.meltara.speech.voicereadsdk.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded button background showing a progress: the track in trackColor, the done part (from
 * the left, progress of 100) filled with startColor..endColor, and an optional border.
 */
public class ProgressDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int progress;
    public int trackColor;
    public int startColor;
    public int endColor;
    public int strokeWidth;
    public int strokeColor;
    /**
     * A negative radius, the default -1, means a pill shape of half the bounds height; e.g. bounds
     * 40 px tall give corners of 20.
     */
    public float radius = -1;

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        float r = radius < 0 ? bounds.height() / 2f : radius;
        // The stroke is centred on the rect's edge, so insetting by half its width keeps the
        // border inside the bounds; e.g. width 4 moves each edge 2 px in.
        float inset = strokeWidth / 2f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        // A shader overrides the colour, so it is cleared before the plain track fill.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        canvas.drawRoundRect(rect, r, r, paint);
        // Progress is clamped to 0..100; e.g. rect width 200 and progress 30 give doneRight = left
        // + 60, and 150 acts as 100.
        float doneRight = rect.left + rect.width() * Math.max(0, Math.min(100, progress)) / 100f;
        if (doneRight > rect.left) {
            // The gradient spans the full rect, not just the done part, so the colour at a given x
            // stays put as progress grows.
            paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
            canvas.save();
            // Clipping the full rounded rect keeps the left corners round and gives the done part
            // a straight right edge.
            canvas.clipRect(rect.left, rect.top, doneRight, rect.bottom);
            canvas.drawRoundRect(rect, r, r, paint);
            canvas.restore();
            paint.setShader(null);
        }
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
