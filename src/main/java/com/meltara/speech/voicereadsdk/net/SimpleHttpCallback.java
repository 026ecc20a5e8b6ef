/*
 * HttpCallback with empty success and error handlers, for calls whose answer is ignored.
 */
package com.meltara.speech.voicereadsdk.net;

public class SimpleHttpCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T result) {

    }
}
