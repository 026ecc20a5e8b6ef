package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows a list of texts in turn, each for three seconds, the next one sliding up
 * into place. With one text it just shows it.
 */
public class XlxVoiceVerticalTextSwitcher extends AppCompatTextView {

    public final List<CharSequence> textList = new ArrayList<>();
    public int currentIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public XlxVoiceVerticalTextSwitcher(Context context) {
        super(context);
    }

    public XlxVoiceVerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XlxVoiceVerticalTextSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextList(List<? extends CharSequence> texts) {
        handler.removeCallbacks(switchRunnable);
        textList.clear();
        if (texts != null) {
            textList.addAll(texts);
        }
        currentIndex = 0;
        setText(textList.isEmpty() ? "" : textList.get(0));
        if (textList.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(switchRunnable, 3000);
        }
    }

    /** Shows one text and stops the turns (the list is kept for startSwitching). */
    public void setSingleText(CharSequence text) {
        stopSwitching();
        setText(text);
    }

    /** Replaces the text shown now; the turns go on from it unless stopped. */
    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void stopSwitching() {
        handler.removeCallbacks(switchRunnable);
    }

    /** Shows the list again, from the current text on, in turns. */
    public void startSwitching() {
        handler.removeCallbacks(switchRunnable);
        setTranslationY(0f);
        setAlpha(1f);
        setText(textList.isEmpty() ? "" : textList.get(Math.min(currentIndex, textList.size() - 1)));
        if (textList.size() > 1) {
            handler.postDelayed(switchRunnable, 3000);
        }
    }

    public void startSwitch() {
        startSwitching();
    }

    public void showNext() {
        if (textList.size() < 2) {
            return;
        }
        currentIndex = (currentIndex + 1) % textList.size();
        setText(textList.get(currentIndex));
        setTranslationY(getHeight() / 2f);
        setAlpha(0f);
        animate().translationY(0f).alpha(1f).setDuration(300).start();
        handler.postDelayed(switchRunnable, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (textList.size() > 1) {
            handler.removeCallbacks(switchRunnable);
            handler.postDelayed(switchRunnable, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }
}
