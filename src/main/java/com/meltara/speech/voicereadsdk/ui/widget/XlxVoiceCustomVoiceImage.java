package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meltara.speech.voicereadsdk.anim.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The record button of the voice page. While recording it is selected and pulses. Tasks waiting
 * on the first touch (such as the first-use guide) are cancelled when recording starts.
 */
public class XlxVoiceCustomVoiceImage extends AppCompatImageView {

    /**
     * Something to undo once the user starts recording; it removes itself from tasks.
     */
    public abstract static class Task {
        public abstract void cancel();
    }

    public final List<Task> tasks = new ArrayList<>();
    public AnimationHelper.Disposable pulse;

    public XlxVoiceCustomVoiceImage(Context context) {
        super(context);
    }

    public XlxVoiceCustomVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cancelTasks() {
        for (Task task : new ArrayList<>(tasks)) {
            task.cancel();
        }
    }

    public void setRecording(boolean recording) {
        setSelected(recording);
        if (pulse != null) {
            pulse.dispose();
            pulse = null;
            setScaleX(1f);
            setScaleY(1f);
        }
        if (recording) {
            pulse = AnimationHelper.startScaleAnimation(this, 600L, 0.92f, 1.08f);
        }
    }

    /**
     * Back to the idle button the user can tap to read.
     */
    public void reset() {
        setRecording(false);
        setEnabled(true);
    }
}
