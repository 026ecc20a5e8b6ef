/*
 * Draws a thick line under one character range of the text, across every line that range spans,
 * and then draws the text over it. setUnderLinePoint stores the range and asks for a redraw.
 * onDraw checks the range against the current layout and text length each time and draws nothing
 * when it does not fit.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that underlines one range of its text (from start to end, character offsets) with a
 * thick line.
 */
public class XlxVoiceUnderlineTextView extends AppCompatTextView {

    /**
     * Character offsets into the text, with end exclusive; onDraw draws only when start < end and
     * end is at most the text length, so an empty or stale range is skipped.
     */
    public static class UnderlinePoint {
        public final int start;
        public final int end;

        public UnderlinePoint(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public UnderlinePoint underlinePoint;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XlxVoiceUnderlineTextView(Context context) {
        this(context, null);
    }

    public XlxVoiceUnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#33FF3F6C"));
        // The stroke is 6dp, so on a density-2 screen it is 12 px thick.
        linePaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setUnderLinePoint(UnderlinePoint point) {
        this.underlinePoint = point;
        // Without invalidate the new range would show only at the next unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Read into a local so the whole draw works on one range, even if the field is replaced
        // meanwhile.
        UnderlinePoint point = underlinePoint;
        if (layout != null && point != null && point.end <= getText().length() && point.start < point.end) {
            int firstLine = layout.getLineForOffset(point.start);
            int lastLine = layout.getLineForOffset(point.end);
            float offsetX = getCompoundPaddingLeft();
            // The stroke is centred on y, so lifting y by half the stroke width puts its lower
            // edge on the baseline. A 12 px line then covers the 12 px just above the baseline.
            float offsetY = getExtendedPaddingTop() - linePaint.getStrokeWidth() / 2;
            for (int line = firstLine; line <= lastLine; line++) {
                // Only the first line starts at the range's start offset, and only the last line
                // ends at its end offset. Lines in between are underlined from edge to edge, so a
                // range over three lines draws three segments.
                float startX = line == firstLine ? layout.getPrimaryHorizontal(point.start) : layout.getLineLeft(line);
                float endX = line == lastLine ? layout.getPrimaryHorizontal(point.end) : layout.getLineRight(line);
                float y = offsetY + layout.getLineBaseline(line);
                canvas.drawLine(offsetX + startX, y, offsetX + endX, y, linePaint);
            }
        }
        // super draws last, so the glyphs paint on top of the line instead of under it.
        super.onDraw(canvas);
    }
}
