package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The pages of the advert being shown, newest on top (BaseActivity2 pushes and removes them), and
 * the end of that advert.
 */
public class ReloadScope {

    public final Stack<Activity> activities = new Stack<>();

    public static class ReloadHolder {
        public static final ReloadScope INSTANCE = new ReloadScope();
    }

    /**
     * Ends the advert: finishes every SDK page, then tells the host the advert closed.
     */
    public void close() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        VoiceAdListener listener = SdkContext.Holder.INSTANCE.voiceAdListener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /** Whether activity is the newest page of the advert. */
    public boolean isTopActivity(android.app.Activity activity) {
        return !activities.isEmpty() && activities.peek() == activity;
    }

    /** ReloadHolder.INSTANCE under the holder name the landing's reload reads. */
    public static class Holder {
        public static final ReloadScope INSTANCE = ReloadHolder.INSTANCE;
    }

    /**
     * The advert cannot go on (the server said so, e.g. code 8013): it ends like a close.
     */
    public void reload() {
        close();
    }

    /** The reward was got and the page is left: the advert ends. */
    public void grant() {
        close();
    }

    /** The easy tasks are over (done or left): the advert ends. */
    public void reloadExperience() {
        close();
    }
}
