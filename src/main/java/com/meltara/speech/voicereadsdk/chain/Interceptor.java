package com.meltara.speech.voicereadsdk.chain;

/**
 * One step of an InterceptorChain; it calls proceed() on the chain it gets to pass control on.
 */
public interface Interceptor extends Session {

    void intercept(InterceptorChain chain);

    /**
     * A chain seen from outside: pausing, resuming or stopping reaches the running step.
     */
    interface Controllable extends Session {
    }
}
