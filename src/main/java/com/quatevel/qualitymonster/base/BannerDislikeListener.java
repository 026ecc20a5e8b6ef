/*
 * Dislike callback for a banner: choosing any dislike option calls the view callback with null,
 * while showing or cancelling the dislike dialog does nothing.
 */
package com.quatevel.qualitymonster.base;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final Function1<View, Unit> viewCallback;

    public BannerDislikeListener(Function1<? super View, Unit> onView) {

        // The unchecked cast holds because a function accepting any supertype of View also accepts
        // a View.
        viewCallback = (Function1<View, Unit>) onView;
    }

    public void onCancel() {

    }

    public void onSelected(int position, String value, boolean enforce) {
        viewCallback.invoke((View)null);
    }

    public void onShow() {

    }

}
