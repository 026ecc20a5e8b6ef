// Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType: the purpose of a request; ignored here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
