package com.meltara.speech.voicereadsdk.chain;

/**
 * Something running on a page that follows the page's pause, resume and end.
 */
public interface Session {

    void stop();

    void pause();

    void resume();
}
