package com.meltara.speech.voicereadsdk.chain;

/**
 * State shared by every chain made from one InterceptorChain.
 */
public class ChainState {
    public boolean stopped;
}
