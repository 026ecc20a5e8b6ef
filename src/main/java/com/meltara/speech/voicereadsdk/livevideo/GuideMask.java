package com.meltara.speech.voicereadsdk.livevideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.meltara.speech.voicereadsdk.util.ViewUtils;

/**
 * Draws a view onto the guide overlay at the view's place, even when the page keeps the view
 * hidden (a guide hint shown only during the guide).
 */
public class GuideMask {

    public final GuideOverlay overlay;
    public final View view;
    public Bitmap bitmap;

    public GuideMask(GuideOverlay overlay, View view) {
        this.overlay = overlay;
        this.view = view;
    }

    public void draw(Canvas canvas, RectF bounds) {
        if (bitmap == null || bitmap.isRecycled()) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                return;
            }
            bitmap = ViewUtils.getViewBitmap(view);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        }
    }
}
