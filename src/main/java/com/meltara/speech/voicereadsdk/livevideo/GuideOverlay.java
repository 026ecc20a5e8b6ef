package com.meltara.speech.voicereadsdk.livevideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dim layer over the whole page that leaves its targets visible: a plain target is cut out so
 * the view shows through, a masked target is drawn by its GuideMask (used for hint views the page
 * keeps hidden). Touches pass through to the page (the guide ends when the record button is
 * touched), unless a click listener is set on it: then it swallows them and the listener gets them.
 */
public class GuideOverlay extends FrameLayout {

    public static class Target {
        public final GuideOverlay overlay;
        public final View view;
        public final GuideMask mask;

        public Target(GuideOverlay overlay, View view, GuideMask mask) {
            this.overlay = overlay;
            this.view = view;
            this.mask = mask;
        }

        /**
         * The target's bounds in the overlay's coordinates.
         */
        public RectF getBounds() {
            int[] overlayLocation = new int[2];
            int[] viewLocation = new int[2];
            overlay.getLocationInWindow(overlayLocation);
            view.getLocationInWindow(viewLocation);
            float left = viewLocation[0] - overlayLocation[0];
            float top = viewLocation[1] - overlayLocation[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }
    }

    /**
     * Builds the overlay for a page.
     */
    public static class GuideQuitDialog {
        public final Activity activity;
        public GuideOverlay overlay;

        public GuideQuitDialog(Activity activity) {
            this.activity = activity;
        }

        public GuideOverlay build() {
            overlay = new GuideOverlay(activity);
            return overlay;
        }
    }

    public final List<Target> targets = new ArrayList<>();
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int dimColor = Color.parseColor("#B3000000");

    public GuideOverlay(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Adds a view that shows through the dim layer; a view the page keeps hidden (a guide hint)
     * is drawn on it instead.
     */
    public void addTarget(View view) {
        if (view != null) {
            targets.add(new Target(this, view, view.getVisibility() == View.VISIBLE ? null : new GuideMask(this, view)));
            invalidate();
        }
    }

    /**
     * Puts the overlay over the page's content, once, and redraws it with the current targets.
     */
    public void show(Activity activity) {
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    /**
     * Takes the overlay off the page and forgets its targets.
     */
    public void dismiss(Activity activity) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targets.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(dimColor);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Target target : targets) {
            if (target.mask == null) {
                canvas.drawRoundRect(target.getBounds(), radius, radius, clearPaint);
            }
        }
        canvas.restoreToCount(layer);
        for (Target target : targets) {
            if (target.mask != null) {
                target.mask.draw(canvas, target.getBounds());
            }
        }
    }
}
