package com.meltara.speech.voicereadsdk.landing2;

import android.app.Activity;
import android.content.Intent;

/**
 * What an easy-task performer runs in: the page that starts the task, and whether the page
 * config enables the MIUI experiment (on MIUI, other apps are started from a new task).
 */
public class PerformerContext {

    public final Activity activity;
    public final boolean enableMiuiExperiment;

    public PerformerContext(Activity activity, boolean enableMiuiExperiment) {
        this.activity = activity;
        this.enableMiuiExperiment = enableMiuiExperiment;
    }

    public void startActivity(Intent intent) {
        if (enableMiuiExperiment && isMiui()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }
}
