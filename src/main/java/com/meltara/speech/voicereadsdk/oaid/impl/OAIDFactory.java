package com.meltara.speech.voicereadsdk.oaid.impl;

import android.content.Context;

import com.meltara.speech.voicereadsdk.oaid.IGetter;

/**
 * Reads the OAID through the device maker's identifier service. No maker service is bundled
 * with this app, so every request reports that the OAID is not supported.
 */
public class OAIDFactory {

    public final Context context;

    public OAIDFactory(Context context) {
        this.context = context;
    }

    public static OAIDFactory create(Context context) {
        return new OAIDFactory(context);
    }

    public void doGet(IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
