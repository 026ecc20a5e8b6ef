/*
 * Adapts the SDK's VoiceAdListener to optional Kotlin lambdas, forwarding each event; a null
 * lambda turns that event into a no-op.
 */
package com.quatevel.module_xlx

import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener

class VoiceAdCallback(
    val onAdShow: (() -> Unit)?,
    val onAdError: ((Int) -> Unit)?,
    val onAdClose: (() -> Unit)?,
    val onRewardVerify:((String) -> Unit)?,
) : VoiceAdListener {
    override fun onAdClose() {
        onAdClose?.invoke()
    }

    override fun onAdError(p0: Int) {
        onAdError?.invoke(p0)
    }

    override fun onAdShow() {
        onAdShow?.invoke()
    }

    /**
     * Only the third argument reaches onRewardVerify; the first two are dropped.
     */
    override fun onRewardVerify(p0: String?, p1: String?, p2: String) {
        onRewardVerify?.invoke(p2)
    }
}
