package com.meltara.speech.voicereadsdk.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within 500 ms of the one before on the same listener.
 */
public abstract class ClickListener implements View.OnClickListener {

    // Private, so that a subclass's own lastClickTime (or its outer class's) is not hidden.
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    /**
     * The hook a click reaches after the debounce. Subclasses override one of the hooks of this
     * chain (onViewClick, onSingleClick, onClicked, onClick5); the others pass the click on.
     */
    public void onViewClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onClicked(v);
    }

    public void onClicked(View v) {
        onClick5(v);
    }

    public void onClick5(View v) {
    }
}
