/*
 * Feeds a RecyclerView with one row per DuplicatesExcludeQuestionAnswers entry, coloring each row
 * from the dark flag and sending taps to the callback. When tips is set, onBindViewHolder starts
 * an endless scale pulse on rows 0 and 1 and stores their item views in firstView and secondView,
 * where code outside the adapter can reach them. The list is held by reference and may be null,
 * which getItemCount reports as zero.
 */
package com.meltara.speech.voicereadsdk.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.meltara.speech.voicereadsdk.util.ClickListener;

import java.util.List;

/**
 * The answers of the duplicates-exclude question, one button each (light or dark style). With
 * tips on, the first two answers pulse to draw the eye (firstView, secondView: the dialog stops
 * them when it closes). A tap hands the answer to callback.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.Holder> {

    public interface OnAnswersSelectedListener {
        void onAnswersSelected(DuplicatesExcludeQuestionAnswers answers);
    }

    public final List<DuplicatesExcludeQuestionAnswers> answers;
    public final boolean dark;
    public final boolean tips;
    /**
     * Read when a row is tapped, not when it is bound, so it may be set or replaced after binding;
     * null makes taps do nothing.
     */
    public OnAnswersSelectedListener callback;
    /**
     * The item views last bound at positions 0 and 1 while tips is on. A rebind of those positions
     * overwrites them, and nothing here clears them.
     */
    public View firstView;
    public View secondView;

    public AnswerAdapter(List<DuplicatesExcludeQuestionAnswers> answers, boolean dark, boolean tips) {
        this.answers = answers;
        this.dark = dark;
        this.tips = tips;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.xlx_voice_tv_answer);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xlx_voice_item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final DuplicatesExcludeQuestionAnswers answer = answers.get(position);
        holder.textView.setText(answer.getText());
        holder.textView.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        holder.textView.setBackgroundColor(dark ? Color.parseColor("#33FFFFFF") : Color.parseColor("#F6F6F6"));
        // A new listener is set on every bind, so a recycled view never keeps the answer of the
        // position it showed before.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    callback.onAnswersSelected(answer);
                }
            }
        });
        // Example: with three answers and tips on, positions 0 and 1 pulse and position 2 does
        // not.
        if (tips && position < 2) {
            // Scales from 100% to 105% around the view's center. Each way takes 600 ms with
            // REVERSE, so one full pulse lasts 1.2 s.
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(600);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            holder.itemView.startAnimation(pulse);
            if (position == 0) {
                firstView = holder.itemView;
            } else {
                secondView = holder.itemView;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; RecyclerView then binds no rows, so answers.get is never
        // reached.
        return answers == null ? 0 : answers.size();
    }
}
