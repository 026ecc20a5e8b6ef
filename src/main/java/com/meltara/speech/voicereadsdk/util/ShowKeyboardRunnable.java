/*
 * Asks the holder's input method manager, with no flags, to show the soft keyboard for the
 * holder's edit text; both fields are read when it runs, not when it is built.
 */
package com.meltara.speech.voicereadsdk.util;

public class ShowKeyboardRunnable implements Runnable {

    public final SoftInputHolder holder;

    public ShowKeyboardRunnable(SoftInputHolder softInputHolder) {
        this.holder = softInputHolder;
    }

    @Override
    public void run() {
        SoftInputHolder softInputHolder = this.holder;
        softInputHolder.inputMethodManager.showSoftInput(softInputHolder.editText, 0);
    }
}
