package com.meltara.speech.voicereadsdk.bean;

/**
 * Script the in-app browser runs on pages whose url contains url.
 */
public class EvaluateJavascriptConfig {

    private String url;
    private String evaluateJavascript;

    public String getUrl() {
        return url;
    }

    public String getEvaluateJavascript() {
        return evaluateJavascript;
    }
}
