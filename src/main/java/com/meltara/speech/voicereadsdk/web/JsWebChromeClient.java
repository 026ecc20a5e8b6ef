package com.meltara.speech.voicereadsdk.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.meltara.speech.voicereadsdk.util.Logger;

/**
 * Chrome client of the SDK's web pages: the page's console goes to the SDK log. Pages with a
 * file input override onShowFileChooser (FileChooserHandler).
 */
public class JsWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.log("web console: " + consoleMessage.message() + " (" + consoleMessage.sourceId()
                + ":" + consoleMessage.lineNumber() + ")");
        return true;
    }
}
