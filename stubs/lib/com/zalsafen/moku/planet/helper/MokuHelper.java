// Stand-in for the task-wall SDK's MokuHelper: startSdk keeps the options of the last start and
// opens no task wall (the real SDK shows its own task pages; finished tasks are then read from the
// mushroom task list API).
package com.zalsafen.moku.planet.helper;

import android.app.Activity;

import com.zalsafen.moku.planet.entity.MokuOptions;

public final class MokuHelper {
    private static MokuOptions lastOptions;

    private MokuHelper() {
    }

    public static void startSdk(Activity activity, MokuOptions options) {
        lastOptions = options;
    }

    /** The options of the last startSdk call, or null before the first. */
    public static MokuOptions getLastOptions() {
        return lastOptions;
    }
}
