/*
 * On every global layout, works out the keyboard height for the window and reports it only when it
 * differs from the last height seen. The last height lives in a one-element array passed in by the
 * creator, who shares it and can seed it. With 0 stored, a keyboard opening to 800 reports 800
 * once, and later layouts at 800 report nothing.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.Window;

public class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int[] lastHeight;

    public final KeyboardUtils.KeyboardHeightListener listener;

    public final Context context;

    public final Window window;

    public SoftKeyboardLayoutListener(Context context, Window window, int[] lastHeight, KeyboardUtils.KeyboardHeightListener listener) {
        this.context = context;
        this.window = window;
        this.lastHeight = lastHeight;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int height = KeyboardUtils.getKeyboardHeight(this.context, this.window);
        if (this.lastHeight[0] != height) {
            this.listener.onHeightChanged(height);
            this.lastHeight[0] = height;
        }
    }
}
