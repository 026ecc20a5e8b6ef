package com.meltara.speech.voicereadsdk.player;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.audio.ExoAudioPlayer;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;

public class ActivityHelper {

    /**
     * A new audio player for the page, ready to play.
     */
    public static IAudioStrategy createAudioStrategy(Activity activity) {
        IAudioStrategy strategy = new ExoAudioPlayer();
        strategy.init(activity);
        return strategy;
    }

    /** The audio player the material pages of the advert share (its sound goes on across them). */
    public static IAudioStrategy sharedStrategy;

    public static IAudioStrategy getAudioStrategy(android.content.Context context) {
        if (sharedStrategy == null) {
            sharedStrategy = new ExoAudioPlayer();
            sharedStrategy.init(context.getApplicationContext());
        }
        return sharedStrategy;
    }

    /** Releases the shared player (the last material page is gone). */
    public static void releaseAudioStrategy(android.content.Context context) {
        if (sharedStrategy != null) {
            sharedStrategy.release(context);
            sharedStrategy = null;
        }
    }
}
