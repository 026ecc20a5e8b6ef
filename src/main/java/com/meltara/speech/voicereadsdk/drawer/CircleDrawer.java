/*
 * Draws one indicator circle on a Canvas from a DrawConfig. The constructor creates a single
 * anti-aliased fill Paint and hands that same instance, with the config, to ten painter objects,
 * so a change made to the Paint through one painter is seen by all of them. drawCircle reads the
 * position and centre from the public fields, which callers set before each call. It draws only
 * through the fill painter, choosing radius, colour and paint from the config, the reverse flag
 * and whether the position is the selected one.
 */
package com.meltara.speech.voicereadsdk.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.meltara.speech.voicereadsdk.config.DrawConfig;
import com.meltara.speech.voicereadsdk.mode.DrawMode;
import com.meltara.speech.voicereadsdk.painter.ArcPainter;
import com.meltara.speech.voicereadsdk.painter.DotPainter;
import com.meltara.speech.voicereadsdk.painter.FillPainter;
import com.meltara.speech.voicereadsdk.painter.GradientPainter;
import com.meltara.speech.voicereadsdk.painter.LinePainter;
import com.meltara.speech.voicereadsdk.painter.PulsePainter;
import com.meltara.speech.voicereadsdk.painter.RingPainter;
import com.meltara.speech.voicereadsdk.painter.ScalePainter;
import com.meltara.speech.voicereadsdk.painter.StrokePainter;
import com.meltara.speech.voicereadsdk.painter.TextPainter;

public class CircleDrawer  {

    /**
     * Centre of the circle in canvas pixels; drawCircle passes these values unchanged to
     * Canvas.drawCircle.
     */
    public int centerX, centerY;

    /**
     * Position being drawn; it is compared with config.selectedPosition to pick the selected or
     * the unselected colour.
     */
    public int currentIndex;

    public FillPainter fillPainter;

    public StrokePainter strokePainter;

    public ScalePainter scalePainter;

    public DotPainter dotPainter;

    public ArcPainter arcPainter;

    public PulsePainter pulsePainter;

    public GradientPainter gradientPainter;

    public RingPainter ringPainter;

    public TextPainter textPainter;

    public LinePainter linePainter;

    public CircleDrawer(DrawConfig config) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        this.fillPainter = new FillPainter(paint, config);
        this.scalePainter = new ScalePainter(paint, config);
        this.strokePainter = new StrokePainter(paint, config);
        this.pulsePainter = new PulsePainter(paint, config);
        this.arcPainter = new ArcPainter(paint, config);
        this.dotPainter = new DotPainter(paint, config);
        this.gradientPainter = new GradientPainter(paint, config);
        this.ringPainter = new RingPainter(paint, config);
        this.textPainter = new TextPainter(paint, config);
        this.linePainter = new LinePainter(paint, config);
    }

    public void drawCircle(Canvas canvas, boolean reverse) {

        if (scalePainter != null) {
            DrawMode drawMode;
            FillPainter painter = fillPainter;
            int pos = currentIndex;
            int cX = centerX;
            int cY = centerY;

            DrawConfig config = painter.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            drawMode = config.getDrawMode();

            // Scale the radius depending on the mode and direction
            if (drawMode == DrawMode.SCALE && !reverse || drawMode == DrawMode.SCALE_DOWN && reverse) {
                // Example: radius 10 and scaleFactor 1.5 give 15 in SCALE mode without reverse, or
                // in SCALE_DOWN mode with reverse. SCALE with reverse true keeps 10.
                radius *= scaleFactor;
            }
            if (pos != selectedPosition) {
                color = unselectedColor;
            }
            Paint paint;
            // In FILL mode an unselected circle is drawn as an outline, using the painter's
            // strokePaint at config.strokeWidth; every other case uses the fill paint.
            if (drawMode == DrawMode.FILL && pos != selectedPosition) {
                paint = painter.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = painter.paint;
            }
            // The colour is set on every call because the chosen Paint is shared and would
            // otherwise keep the colour from the previous call.
            paint.setColor(color);
            canvas.drawCircle(cX, cY, radius, paint);
        }

    }
}
