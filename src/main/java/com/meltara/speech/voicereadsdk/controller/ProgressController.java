/*
 * Holds the drawing configuration and builds a CircleDrawer from it at construction. viewState and
 * listener are public fields that the constructor leaves null. ProgressListener receives integer
 * position changes.
 */
package com.meltara.speech.voicereadsdk.controller;

import com.meltara.speech.voicereadsdk.config.DrawConfig;
import com.meltara.speech.voicereadsdk.drawer.CircleDrawer;
import com.meltara.speech.voicereadsdk.state.ViewState;

public class ProgressController {

    public DrawConfig config;
    public CircleDrawer drawer;
    public ViewState viewState;
    public ProgressListener listener;

    public ProgressController(DrawConfig config) {
        this.config = config;
        this.drawer = new CircleDrawer(config);
    }

    public interface ProgressListener {
        void onPositionChanged(int position);
    }
}
