/*
 * Gson type token for List<EvaluateJavascriptConfig>, so a JSON array can be parsed into that
 * generic list type despite erasure.
 */
package com.meltara.speech.voicereadsdk.web2;

import com.google.gson.reflect.TypeToken;
import com.meltara.speech.voicereadsdk.bean.EvaluateJavascriptConfig;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.util.List;

public class EvaluateConfigListType extends TypeToken<List<EvaluateJavascriptConfig>> {

    public EvaluateConfigListType(SpeechWebViewActivity activity) {

    }

}
