package ads

import android.app.Activity
import com.meltara.speech.voicereadsdk.bean.AdSlot
import com.meltara.speech.voicereadsdk.bean.VoiceConfig
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.quatevel.module_xlx.AdErrorHandler
import com.quatevel.module_xlx.VoiceAdLoadAdapter
import com.quatevel.module_xlx.VoiceAdShower
import config.AdConfigProvider

/**
 * Shows a voice-read ad: the SDK is set up with the app's media id, an ad is loaded for the app's
 * ad slot and the user, and shown once loaded (VoiceAdShower). A failed load reports 999 to
 * onAdError (AdErrorHandler); the callers fall back to the reward ad there.
 */
object VoiceAdUtil {

    /**
     * userId and extra identify the user on the ad server (extra also names them in the SDK's
     * pages). onRewardVerify gets the reward amount the server granted.
     */
    @JvmStatic
    fun startXLXVoiceAd(
        activity: Activity,
        userId: String?,
        extra: String?,
        onAdShow: (() -> Unit)?,
        onAdError: ((Int) -> Unit)?,
        onAdClose: (() -> Unit)?,
        onRewardVerify: ((String) -> Unit)?,
    ) {
        SpeechVoiceSdk.init(activity, VoiceConfig(AdConfigProvider.getVoiceAdAppId(), false, 0, true))
        SpeechVoiceSdk.getAdManger().loadVoiceAd(
            activity,
            AdSlot(AdConfigProvider.getVoiceAdResourceId(), userId, extra, extra),
            VoiceAdLoadAdapter(
                VoiceAdShower(activity, onAdError, onAdShow, onAdClose, onRewardVerify),
                AdErrorHandler(onAdError),
            ),
        )
    }
}
