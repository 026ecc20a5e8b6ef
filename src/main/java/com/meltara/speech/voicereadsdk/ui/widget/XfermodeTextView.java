package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The slogan text. While the user reads, setProgress colours the text from its start up to that
 * share of its lines (the text itself masks the colour), so the reader sees how far to go.
 */
public class XfermodeTextView extends AppCompatTextView {

    public float progress;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XfermodeTextView(Context context) {
        this(context, null);
    }

    public XfermodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#FF3F6C"));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * 0 shows the plain text, 1 colours all of it.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress <= 0f || getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Lines are coloured one after another: the progress covers whole lines, then part of
        // the next one.
        int lineCount = getLayout().getLineCount();
        float covered = progress * lineCount;
        for (int line = 0; line < lineCount && covered > 0; line++) {
            float share = Math.min(1f, covered);
            float left = getCompoundPaddingLeft() + getLayout().getLineLeft(line);
            float right = left + getLayout().getLineWidth(line) * share;
            float top = getExtendedPaddingTop() + getLayout().getLineTop(line);
            float bottom = getExtendedPaddingTop() + getLayout().getLineBottom(line);
            canvas.drawRect(left, top, right, bottom, maskPaint);
            covered -= 1f;
        }
        canvas.restoreToCount(layer);
    }
}
