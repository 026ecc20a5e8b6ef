// Stand-in for libpag's PAGView: a plain View that draws nothing and "plays" on a Handler clock on
// the main Looper. play() posts onAnimationStart; each play lasts the file's duration (1 s when the
// path could not be loaded); then onAnimationRepeat while more plays remain (repeatCount <= 0
// plays forever) or onAnimationEnd. stop() while playing reports onAnimationCancel. Detaching the
// view stops it silently.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable loopEnd = this::onLoopEnd;
    private String path;
    private PAGFile file;
    private int repeatCount = 1;
    private int playsDone;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * "assets://name" loads from the app's assets, anything else from a file path. A path that
     * does not load still plays, for the default length.
     */
    public void setPath(String path) {
        this.path = path;
        if (path != null && path.startsWith("assets://")) {
            file = PAGFile.Load(getContext().getAssets(), path.substring("assets://".length()));
        } else {
            file = PAGFile.Load(path);
        }
    }

    public String getPath() {
        return path;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        playsDone = 0;
        handler.post(() -> {
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationStart(this);
            }
        });
        handler.postDelayed(loopEnd, durationMs());
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(loopEnd);
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    private long durationMs() {
        return (file != null ? file.duration() : PAGFile.DURATION_US) / 1000L;
    }

    private void onLoopEnd() {
        if (!playing) {
            return;
        }
        playsDone++;
        if (repeatCount <= 0 || playsDone < repeatCount) {
            handler.postDelayed(loopEnd, durationMs());
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(this);
            }
        } else {
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playing = false;
        handler.removeCallbacks(loopEnd);
    }
}
