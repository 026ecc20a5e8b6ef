/*
 * Adapts VoiceAdLoadListener to two Kotlin function callbacks: a load success forwards its string
 * to the success callback, and a load error forwards only its message string, dropping the int
 * code.
 */
package com.quatevel.module_xlx;

import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceAdLoadAdapter implements VoiceAdLoadListener{

    public final Function1<String, Unit> successCallback;
    public final Function1<String, Unit> errorCallback;

    /**
     * Either callback may be null; the matching event is then ignored.
     */
    public VoiceAdLoadAdapter(Function1<String, Unit> onSuccess, Function1<String, Unit> onError) {
        successCallback = onSuccess;
        errorCallback = onError;
    }

    @Override
    public void onAdLoadError(int i, String s) {
        if (errorCallback != null) {
            errorCallback.invoke(s);
        }
    }

    @Override
    public void onAdLoadSuccess(String s) {
        if (successCallback != null) {
            successCallback.invoke(s);
        }
    }

}
