package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * Package names the server wants checked on the device.
 */
public class CheckPackageName {

    private List<String> packageNames;

    public List<String> getPackageNames() {
        return packageNames;
    }
}
