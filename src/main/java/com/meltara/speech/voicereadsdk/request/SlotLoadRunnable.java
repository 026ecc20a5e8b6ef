/*
 * Runs an ad slot load on AdSlotLoader's executor at most once for all runnables that share the
 * same AtomicBoolean. Each run checks and sets the shared flag in a single atomic step, and only a
 * run that sees it was false submits a SlotLoadTask with the stored loader, context, slot and
 * callback.
 */
package com.meltara.speech.voicereadsdk.request;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.net.HttpCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 仅首次运行时，在线程池中加载广告位
 */
public class SlotLoadRunnable implements Runnable {
    
    public final AdSlotLoader loader;
    /**
     * May be shared with other runnables, and once it is true, none of them will submit a load
     * again.
     */
    public final AtomicBoolean started;
    public final Context context;
    public final AdSlot adSlot;
    public final HttpCallback callback;

    @Override
    public void run() {
        // getAndSet returns the old value and sets true in one atomic step. For example, if two
        // threads run at once, one gets false and submits the task, and the other gets true and
        // returns.
        if (!started.getAndSet(true)) {
            AdSlotLoader.executor.execute(new SlotLoadTask(loader, context, adSlot, callback));
        }
    }

    public SlotLoadRunnable(AdSlotLoader loader, AtomicBoolean started, Context context, AdSlot adSlot, HttpCallback callback) {
        this.loader = loader;
        this.started = started;
        this.context = context;
        this.adSlot = adSlot;
        this.callback = callback;
    }
}
