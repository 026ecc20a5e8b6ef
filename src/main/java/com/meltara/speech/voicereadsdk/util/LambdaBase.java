package com.meltara.speech.voicereadsdk.util;

import android.widget.LinearLayout;

/**
 * Posted after the keyboard or the emoji panel has taken its place: lets the content above it
 * (the holder's anchor, frozen by adjustAnchorHeight) take the remaining height again.
 */
public class LambdaBase implements Runnable {

    public final SoftInputHolder holder;

    public LambdaBase(SoftInputHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.anchorView != null) {
            ((LinearLayout.LayoutParams) holder.anchorView.getLayoutParams()).weight = 1.0f;
            holder.anchorView.requestLayout();
        }
    }
}
