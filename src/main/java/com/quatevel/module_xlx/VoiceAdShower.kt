/*
 * Function object that shows a voice ad when the SDK's ad manager reports ready, wiring the four
 * optional callbacks through a new VoiceAdCallback; otherwise it reports code 999 through
 * onAdError.
 */
package com.quatevel.module_xlx

import android.content.Context

import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk

class VoiceAdShower(
    private val context: Context,
    private val onAdError: ((Int) -> Unit)?,
    private val onAdShow:(() -> Unit)?,
    private val onAdClose:(() -> Unit)?,
    private val onRewardVerify:(( String) -> Unit)?,
) : (String) -> Unit {

    /**
     * The params string is ignored.
     */
    override operator fun invoke(params:String) {
        if (SpeechVoiceSdk.getAdManger().isReady) {
            SpeechVoiceSdk.getAdManger().showVoiceAd(context, VoiceAdCallback(onAdShow,onAdError,onAdClose,onRewardVerify))
        } else {
            onAdError?.invoke(999)
        }
    }
}
