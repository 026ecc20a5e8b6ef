package com.meltara.speech.voicereadsdk.landing2;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the SDK pages post their delayed work to.
 */
public class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
