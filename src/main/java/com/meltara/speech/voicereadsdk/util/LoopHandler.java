package com.meltara.speech.voicereadsdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks on the main thread again and again, every INTERVAL_MS, until stopped: the
 * progress ticks and queue drains of the SDK pages.
 */
public class LoopHandler {

    public static final long INTERVAL_MS = 100L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Runnable> tasks = new ArrayList<>();
    public boolean running;

    public final Runnable loop = new Runnable() {
        @Override
        public void run() {
            for (Runnable task : new ArrayList<>(tasks)) {
                task.run();
            }
            if (running) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    /** Replaces the tasks with this one and starts looping now. */
    public void start(Runnable task) {
        clear();
        post(task);
    }

    /** Adds a task to the loop, starting the loop if it is not running. */
    public void post(Runnable task) {
        tasks.add(task);
        if (!running) {
            running = true;
            handler.post(loop);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(loop);
    }

    /** Stops the loop and drops its tasks. */
    public void clear() {
        stop();
        tasks.clear();
    }
}
