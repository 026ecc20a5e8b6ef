/*
 * Draws a full ring as the track and, on top of it, an arc for the progress. setProgress clamps
 * the value and redraws, and onDraw rebuilds the arc bounds from the current size and padding on
 * each draw.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a progress of 0..100 (the experience and download progress of the landing
 * page): a light track and the done arc from the top, clockwise.
 */
public class CircularProgressView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings use a 3 dp stroke converted to pixels, so at a density of 2 the stroke is 6
        // px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets rounded ends; the track is a closed circle and needs none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFE034"));
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned to the ends: 150 becomes 100 and -5 becomes 0, which
        // keeps the sweep within 0..360 degrees.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is drawn centred on the oval's edge, so the oval is pulled in by half the
        // stroke to keep the ring inside the padding; a 6 px stroke gives a 3 px inset.
        float inset = trackPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, which is the top, and sweeps 3.6 degrees per percent, so
        // a progress of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}
