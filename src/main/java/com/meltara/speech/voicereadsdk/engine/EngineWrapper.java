/*
 * Holds a ReadEngine built once in the constructor from a DrawConfig and a ReadEngineCallback; the
 * public engine field is not final and can be swapped later.
 */
package com.meltara.speech.voicereadsdk.engine;

import com.meltara.speech.voicereadsdk.draw.DrawConfig;
import com.meltara.speech.voicereadsdk.reader.ReadEngine;
import com.meltara.speech.voicereadsdk.reader.ReadEngineFactory;

public class EngineWrapper {
    public ReadEngine engine;

    public EngineWrapper(DrawConfig config, ReadEngineFactory.ReadEngineCallback callback) {
        engine = new ReadEngine(config, callback);
    }
}
