package com.meltara.speech.voicereadsdk.landing2;

import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.util.StringUtils;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        // Captures the default handler at construction so every crash is still passed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String msg = StringUtils.getStackTraceString(e);
        // Only crashes whose stack trace mentions the SDK package are reported; every crash still
        // reaches the previous handler.
        if (msg != null && msg.contains("com.meltara.speech.voicereadsdk")) {
            EventReporter.reportError(2, msg, "");
        }
        defaultHandler.uncaughtException(t, e);
    }
}
