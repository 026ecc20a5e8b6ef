// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd: render() posts onRenderSuccess with a
// blank View (sized from the AdSlot's express size, in dp) on the main Looper; onAdShow is posted
// when that view is attached to a window, and a click on it reports onAdClicked. The dislike
// callback is kept but never called, as the stand-in has no dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    /** Interaction type the stand-in reports with show and click. */
    static final int INTERACTION_TYPE = 2;

    private final View expressView;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean shown;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        widthDp = slot == null ? 0f : slot.getExpressViewAcceptedWidth();
        heightDp = slot == null ? 0f : slot.getExpressViewAcceptedHeight();
        expressView = new View(context);
        // A rendered template has a height of its own: the accepted height, or 150dp when the
        // slot leaves it to the template (0); it spans its container's width.
        float density = context.getResources().getDisplayMetrics().density;
        expressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round((heightDp > 0 ? heightDp : 150f) * density)));
        expressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                MainThread.post(() -> {
                    if (listener != null) {
                        listener.onAdShow(expressView, INTERACTION_TYPE);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressView, widthDp, heightDp);
            }
        });
    }
}
