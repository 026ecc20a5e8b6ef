/*
 * Builds the fields that the form-encoded requests share: SDK version, device brand, model and OS
 * release, debug settings, the build time in milliseconds, the needPlaintext setting under the key
 * ming, and a resource id. The map is a LinkedHashMap, so fields keep their insertion order;
 * callers get it inside a ParamsHolder and add their own fields to holder.params.
 */
package com.meltara.speech.voicereadsdk.net;

import android.os.Build;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.constant.SDKConstant;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, Object> {

    public static ParamsHolder buildCommonParams() {
        SdkContext sdkContext = SdkContext.Holder.INSTANCE;
        VoiceConfig config = sdkContext.voiceConfig;

        ParamsHolder builder = new ParamsHolder();
        builder.params.put("appVersion", SDKConstant.SDK_VERSION_NAME);
        builder.params.put("versionCode", SDKConstant.SDK_VERSION_CODE);
        builder.params.put("phoneName", Build.BRAND + " " + Build.MODEL);
        builder.params.put("phoneBrand", Build.BRAND);
        builder.params.put("phoneVersion", Build.VERSION.RELEASE);
        // A null voiceConfig sends isDebug 0 and debugAdvertType 0, and isDebug is sent as 1 or 0
        // rather than as a boolean.
        builder.params.put("isDebug", config != null && config.isDebug() ? 1 : 0);
        builder.params.put("debugAdvertType", config != null ? config.getDebugAdvertType() : 0);
        builder.params.put("timestamp", System.currentTimeMillis());
        builder.params.put("ming", VoiceConstant.needPlaintext);

        AdSlot adSlot = sdkContext.adSlot;
        String resourceId;
        // resourceId falls back in order: the current adSlot's non-empty id, then the stored
        // key_app_resource_id, then the stored key_app_id. With no adSlot and neither key stored,
        // an empty string is sent.
        if (adSlot != null && !TextUtils.isEmpty(adSlot.getResourceId())) {
            resourceId = sdkContext.adSlot.getResourceId();
        } else if (!TextUtils.isEmpty(PreferenceHelper.getPrefs().getString("key_app_resource_id", ""))) {
            resourceId = PreferenceHelper.getPrefs().getString("key_app_resource_id", "");
        } else {
            resourceId = PreferenceHelper.getPrefs().getString("key_app_id", "");
        }
        builder.params.put("resourceId", resourceId);
        return builder;
    }

    public static class ParamsHolder {
        public RequestParams params = new RequestParams();
    }
}
