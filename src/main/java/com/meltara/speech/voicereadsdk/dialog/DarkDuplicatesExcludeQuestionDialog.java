/*
 * Dark-themed variant of the duplicate-exclusion question that lists answers in a vertical
 * RecyclerView, with the window behind it left undimmed. initViews() finds the list.
 * initQuestion() attaches an AnswerAdapter whose callback routes a tapped answer through
 * selectAnswerFrom() and selectAnswer() to the base submitAnswer(). dismiss() also stops
 * animations on the adapter's first and second views.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.AnswerAdapter;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.meltara.speech.voicereadsdk.decoration.SpaceItemDecoration;
import com.meltara.speech.voicereadsdk.util.DensityUtils;

public class DarkDuplicatesExcludeQuestionDialog extends AbstractDuplicatesExcludeDialog {
    public RecyclerView recyclerView;

    private void selectAnswer(DuplicatesExcludeQuestionAnswers duplicatesExcludeQuestionAnswers) {
        submitAnswer(duplicatesExcludeQuestionAnswers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_dialog_duplicates_exclude_dark_question;
    }

    @Override
    public void initQuestion() {
        super.initQuestion();
        try {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(8.0f), 0, 0, 0, 0));
            // Passing true as the second argument is what separates this list from the light
            // variant, which passes false; the third argument follows the question's tips flag.
            // Any failure in this setup is swallowed and leaves the list without an adapter.
            AnswerAdapter answerAdapter = new AnswerAdapter(this.question.getAnswers(), true, this.question.isTips());
            this.adapter = answerAdapter;
            answerAdapter.callback = answers -> selectAnswerFrom(this, answers);
            this.recyclerView.setAdapter(this.adapter);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // A dim amount of 0.0 leaves the content behind the dialog undarkened.
        getWindow().setDimAmount(0.0f);
        this.recyclerView = (RecyclerView) findViewById(R.id.xlx_voice_rv_question);
    }

    /**
     * Assigned during the base constructor's initQuestion() call, so it must stay without an
     * initializer, or it would be reset to null afterwards.
     */
    public AnswerAdapter adapter;

    @Override
    public void dismiss() {
        super.dismiss();
        AnswerAdapter answerAdapter = this.adapter;
        // The adapter is still null if setup threw before assigning it, and either view may be
        // null, so each is checked before its animation is cleared.
        if (answerAdapter != null) {
            View view = answerAdapter.firstView;
            if (view != null) {
                view.clearAnimation();
            }
            View view2 = this.adapter.secondView;
            if (view2 != null) {
                view2.clearAnimation();
            }
        }
    }

    public DarkDuplicatesExcludeQuestionDialog(Context context, String str, String str2, DuplicatesExcludeQuestion duplicatesExcludeQuestion) {
        super(context, str, str2, duplicatesExcludeQuestion);
    }

    public static void selectAnswerFrom(DarkDuplicatesExcludeQuestionDialog darkDuplicatesExcludeQuestionDialog, DuplicatesExcludeQuestionAnswers duplicatesExcludeQuestionAnswers) {
        darkDuplicatesExcludeQuestionDialog.selectAnswer(duplicatesExcludeQuestionAnswers);
    }
}
