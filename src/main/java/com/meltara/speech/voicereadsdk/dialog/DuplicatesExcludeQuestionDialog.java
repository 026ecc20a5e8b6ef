/*
 * Light variant of the duplicate-exclusion question: a vertical RecyclerView of answers fed by an
 * AnswerAdapter built with false as its second argument. The base constructor calls initViews(),
 * which finds the list, then initQuestion(). That method sets the layout manager, an item
 * decoration of 8 dp converted to pixels, and the adapter, whose callback routes a tapped answer
 * to the base submitAnswer(). dismiss() stops animations on the adapter's first and second views.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.AnswerAdapter;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.meltara.speech.voicereadsdk.decoration.SpaceItemDecoration;
import com.meltara.speech.voicereadsdk.util.DensityUtils;

public class DuplicatesExcludeQuestionDialog extends AbstractDuplicatesExcludeDialog {
    public RecyclerView recyclerView;

    private void selectAnswer(DuplicatesExcludeQuestionAnswers duplicatesExcludeQuestionAnswers) {
        submitAnswer(duplicatesExcludeQuestionAnswers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_dialog_duplicates_exclude_question;
    }

    @Override
    public void initQuestion() {
        // Unlike the dark variant, this setup is not wrapped in try/catch, so an exception thrown
        // here propagates out of the constructor.
        super.initQuestion();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(8.0f), 0, 0, 0, 0));
        AnswerAdapter answerAdapter = new AnswerAdapter(this.question.getAnswers(), false, this.question.isTips());
        this.adapter = answerAdapter;
        answerAdapter.callback = answers -> selectAnswerFrom(this, answers);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.recyclerView = (RecyclerView) findViewById(R.id.xlx_voice_rv_question);
    }

    /**
     * Assigned from initQuestion() while the base constructor runs; an initializer here would
     * overwrite that value with null once this class's own initialization runs.
     */
    public AnswerAdapter adapter;

    @Override
    public void dismiss() {
        super.dismiss();
        AnswerAdapter answerAdapter = this.adapter;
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

    public DuplicatesExcludeQuestionDialog(Context context, String str, String str2, DuplicatesExcludeQuestion duplicatesExcludeQuestion) {
        super(context, str, str2, duplicatesExcludeQuestion);
    }

    public static void selectAnswerFrom(DuplicatesExcludeQuestionDialog duplicatesExcludeQuestionDialog, DuplicatesExcludeQuestionAnswers duplicatesExcludeQuestionAnswers) {
        duplicatesExcludeQuestionDialog.selectAnswer(duplicatesExcludeQuestionAnswers);
    }

    /**
     * Forces the window to MATCH_PARENT (-1) in both directions after it is shown, just as the
     * base show() does; errors are swallowed.
     */
    public void show() {
        try {
            super.show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = -1;
            attributes.height = -1;
            getWindow().setAttributes(attributes);
        } catch (Throwable unused) {
        }
    }
}
