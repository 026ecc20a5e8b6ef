/*
 * Loads the result of a native express ad request and routes it to the caller's callbacks. A load
 * error calls onErrorAction. On a successful load, the first ad in the list gets an interaction
 * listener and a dislike callback, and then it is rendered. A successful render passes the ad view
 * to onRenderAction, and a failed render falls back to onErrorAction. A click runs onClickAction
 * only when clickEnabled is true. Choosing a dislike reason runs onClickAction whether or not
 * clickEnabled is set.
 */
package com.quatevel.qualitymonster.base

import android.app.Activity
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class NativeExpressLoadListener(
    val onErrorAction: () -> Unit,
    val activity: Activity,
    val clickEnabled: Boolean?,
    val onClickAction: (() -> Unit)?,
    val onRenderAction: (View?) -> Unit
) : TTAdNative.NativeExpressAdListener {

    override fun onError(p0: Int, p1: String?) {
        Log.e("TAG", "onError: $p0 p1=$p1")
        onErrorAction()
    }

    override fun onNativeExpressAdLoad(p0: MutableList<TTNativeExpressAd>?) {
        if (p0 != null) {
            // Only index 0 is wired; the slot built in TtAdHelper asks for one ad.
            p0[0]?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(p0: View?, p2: Int) {
                    // A null clickEnabled counts the same as false, so the click is ignored.
                    if (clickEnabled == true) onClickAction?.invoke()
                }

                override fun onAdShow(p0: View?, p1: Int) {
                }

                // Render failure runs the caller's fallback, onErrorAction, instead of onRenderAction.
                override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                    Log.e("TAG", "onRenderFail: $p2 p1=$p1")
                    onErrorAction()
                }

                override fun onRenderSuccess(p0: View?, p1: Float, p2: Float) {
                    onRenderAction(p0)
                }
            })
        }

        //不喜欢的回调
        if (p0 != null) {
            p0[0]?.setDislikeCallback(activity, object :
                TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                    // This bypasses the clickEnabled check, so dismissing the ad through the
                    // dislike dialog always runs the click action when one is given.
                    onClickAction?.invoke()
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
        }
        if (p0 != null) {
            // Render is called after both listeners are attached, so the render result reaches
            // onRenderSuccess or onRenderFail above.
            p0[0]?.render()
        }
    }
}
