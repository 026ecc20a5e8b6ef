/*
 * Runs the count-down in slices: each resume builds a fresh CountDownTimer from remainingMillis,
 * and each pause cancels it after onTick has saved the time left, so the count goes on from the
 * last tick. startTimer registers this object as an observer; onStateChanged then drives runTimer
 * and the pause, and either the finish or the destroy unregisters it.
 */
package com.meltara.speech.voicereadsdk.component;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.meltara.speech.voicereadsdk.util.StringUtils;

/**
 * A count-down tied to a page's lifecycle: it pauses while the page is paused, goes on when it
 * resumes, and stops for good when it is destroyed. While counting, hideText is in force and each
 * second onTick gets the seconds left (rounded up); at the end showText and onFinish run.
 */
public abstract class LifecycleCountDownTimer implements LifecycleEventObserver {

    public final Lifecycle lifecycle;
    public long remainingMillis;
    public CountDownTimer timer;
    public boolean started;
    public boolean finished;

    public LifecycleCountDownTimer(Lifecycle lifecycle, long millisInFuture) {
        this.lifecycle = lifecycle;
        this.remainingMillis = millisInFuture;
    }

    public void startTimer() {
        // The started flag makes startTimer one-shot: a second call neither adds the observer
        // again nor reruns hideText and onStart.
        if (started) {
            return;
        }
        started = true;
        hideText();
        onStart();
        lifecycle.addObserver(this);
        // If the page is not resumed yet, the later ON_RESUME starts the timer; the timer guard in
        // runTimer keeps this call and any ON_RESUME from making two timers.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            runTimer();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        lifecycle.removeObserver(this);
    }

    public void runTimer() {
        // At most one live timer at a time, and none after the finish.
        if (timer != null || finished) {
            return;
        }
        // Starts from the last saved value: a 10,000 ms count paused just after the tick that left
        // 8,000 restarts as an 8,000 ms count.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                LifecycleCountDownTimer.this.onTick(StringUtils.millisToSecondsCeil(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                // Set before the observer is removed, so a later resume cannot start the count
                // again.
                finished = true;
                timer = null;
                lifecycle.removeObserver(LifecycleCountDownTimer.this);
                showText();
                LifecycleCountDownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            runTimer();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (timer != null) {
                // remainingMillis keeps the last tick's value; nulling the timer lets the next
                // ON_RESUME build a new one.
                timer.cancel();
                timer = null;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // cancel also unregisters the observer, so the destroyed lifecycle no longer calls
            // back.
            cancel();
        }
    }

    public void onTick(String secondsLeft) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void showText() {
    }

    public void hideText() {
    }
}
