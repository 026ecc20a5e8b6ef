/*
 * Holds one DrawConfig that the ProgressController and DrawDispatcher built here share, plus a
 * DrawHolder. getRepo returns that config and creates a new one if the field is null.
 */
package com.meltara.speech.voicereadsdk.draw;

import com.meltara.speech.voicereadsdk.drawcontrol.DrawDispatcher;
import com.meltara.speech.voicereadsdk.drawcontrol.DrawHolder;
import com.meltara.speech.voicereadsdk.controller.ProgressController;
import com.meltara.speech.voicereadsdk.drawmodel.DrawConfig;

public class ServiceContainer {

    /**
     * Declared first because field initializers run in order, so bridge and dispatcher below
     * receive this instance rather than null.
     */
    public DrawConfig repo=new DrawConfig();
    public ProgressController bridge = new ProgressController(repo);
    public DrawHolder holder = new DrawHolder();
    public DrawDispatcher dispatcher = new DrawDispatcher(repo);

    public DrawConfig getRepo(){
        if (repo == null) {
            repo = new DrawConfig();
        }
        return repo;
    }

}
