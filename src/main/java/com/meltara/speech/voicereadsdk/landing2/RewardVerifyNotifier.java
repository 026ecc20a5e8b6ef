/*
 * Forwards reward verification to the host's VoiceAdListener held in SdkContext, and does nothing
 * when no listener is registered.
 */
package com.meltara.speech.voicereadsdk.landing2;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

public class RewardVerifyNotifier {

    public static void notifyRewardVerify (AdvertDistributeDetails details) {
        // Passes the advert's tamOne as the amount and its track id as the trace id.
        notifyVerify(details.getOpenLogId(), details.getAdvertTypeData().getTamOne(), details.getTrackId());
    }

    public static void notifyVerify(String openLogId, String tamOne, String traceId) {
        Object lock = SdkContext.LOCK;
        VoiceAdListener listener = SdkContext.Holder.INSTANCE.voiceAdListener;
        if (listener != null) {
            // The listener receives the trace id first, then openLogId and the amount, unlike this
            // method's own parameter order.
            listener.onRewardVerify(traceId, openLogId, tamOne);
        }
    }

    /** The forms the task pages call: the advert's first reward, or the given ids and amount. */
    public static void notifyReward(AdvertDistributeDetails details) {
        notifyRewardVerify(details);
    }

    public static void notifyReward(String openLogId, String tam, String traceId) {
        notifyVerify(openLogId, tam, traceId);
    }
}
