package com.meltara.speech.voicereadsdk.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * On finger-up on the input while the emoji panel is shown, swaps the panel for the keyboard.
 * Any other touch is left for the view's own handling.
 */
public class FocusTouchListener implements View.OnTouchListener {

    public final SoftInputHolder holder;

    public FocusTouchListener(SoftInputHolder softInputHolder) {
        this.holder = softInputHolder;
    }

    public static void delayShowKeyboard(SoftInputHolder softInputHolder) {
        View view = softInputHolder.anchorView;
        if (view != null) {
            view.postDelayed(new LambdaBase(softInputHolder), 200L);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP. Returning false here lets down and move events pass through
        // unconsumed.
        if (event.getAction() != 1 || !this.holder.popupView.isShown()) {
            return false;
        }
        SoftInputHolder softInputHolder = this.holder;
        // The content is frozen, the panel gives way to the keyboard (focus first, the keyboard
        // request posted so it runs after the focus change), and the content is let go 200 ms on.
        softInputHolder.adjustAnchorHeight();
        softInputHolder.hidePopup(true);
        softInputHolder.editText.postDelayed(new LambdaBase(softInputHolder), 200L);
        return true;
    }
}
