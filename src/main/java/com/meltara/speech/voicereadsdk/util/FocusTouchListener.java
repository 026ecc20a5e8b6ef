package com.meltara.speech.voicereadsdk.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * On finger-up over a visible container, focuses the input, shows the keyboard and marks the
 * holder active. Any other touch is left for the view's own handling.
 */
public class FocusTouchListener implements View.OnTouchListener {

    public final SoftInputHolder holder;

    public FocusTouchListener(SoftInputHolder softInputHolder) {
        this.holder = softInputHolder;
    }

    public static void delayShowKeyboard(SoftInputHolder softInputHolder) {
        View view = softInputHolder.anchor;
        if (view != null) {
            view.postDelayed(new LambdaBase(softInputHolder), 200L);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP. Returning false here lets down and move events pass through
        // unconsumed.
        if (event.getAction() != 1 || !this.holder.container.isShown()) {
            return false;
        }
        SoftInputHolder softInputHolder = this.holder;
        softInputHolder.reset();
        softInputHolder.input.requestFocus();
        // Posted rather than called directly, so the keyboard request runs after the focus change
        // has been applied.
        softInputHolder.input.post(new ShowKeyboardRunnable(softInputHolder));
        SoftInputHolder softInputHolder2 = this.holder;
        softInputHolder2.setActive(true);
        SoftInputHolder softInputHolder3 = this.holder;
        softInputHolder3.input.postDelayed(new androidx.activity.b_2(softInputHolder3, 12), 200L);
        return true;
    }
}
