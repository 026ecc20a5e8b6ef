/*
 * Shows a full-screen, non-cancelable question dialog whose layout comes from a subclass, and
 * reports the user's answer. The constructor sets the content view from getLayoutId(), then calls
 * initViews() and initQuestion(). Both are overridable, so subclasses find their own views in the
 * first and fill them in the second. A picked answer goes through submitAnswer(), which logs an
 * event, stores a preference flag for key 1, posts the answer to the server, dismisses and shows a
 * toast. The back view stays hidden, shows at once, or shows after a delay set by the question.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.HashMap;

public abstract class AbstractDuplicatesExcludeDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    public View backView;
    public Context context;
    public String logId;
    public DuplicatesExcludeQuestion question;
    public TextView questionView;
    public String tagId;

    /**
     * These overridable calls run before any subclass field initializers. A subclass field
     * assigned inside initViews() or initQuestion() keeps its value only while it is declared
     * without an initializer, and getLayoutId() can't rely on subclass state.
     */
    public AbstractDuplicatesExcludeDialog(Context context, String str, String str2, DuplicatesExcludeQuestion duplicatesExcludeQuestion) {
        super(context, R.style.xlx_voice_dialog);
        this.logId = str;
        this.tagId = str2;
        this.context = context;
        this.question = duplicatesExcludeQuestion;
        setContentView(getLayoutId());
        setCancelable(false);
        initViews();
        initQuestion();
    }

    private void showBackButton() {
        this.backView.setVisibility(0);
    }

    /**
     * Key 1 also sets the shared preference duplicates_exclude_question to true. The same key is
     * sent as historyInstall with logId and tagId. The request is only enqueued, so the dialog
     * closes and the toast shows before any reply.
     */
    public void submitAnswer(DuplicatesExcludeQuestionAnswers duplicatesExcludeQuestionAnswers) {
        HashMap hashMap = new HashMap();
        hashMap.put("question_key", Integer.valueOf(duplicatesExcludeQuestionAnswers.getKey()));
        hashMap.put("question_key_text", duplicatesExcludeQuestionAnswers.getText());
        hashMap.put("question", this.question.getQuestion());
        EventReporter.reportEventWithData("exclude_question_click", hashMap);
        if (duplicatesExcludeQuestionAnswers.getKey() == 1) {
            SharedPreferences.Editor edit = PreferenceHelper.getSharedPreferences().edit();
            edit.putBoolean("duplicates_exclude_question", true);
            edit.apply();
        }
        SpeechApi speechApi = SpeechApi.InstanceHolder.INSTANCE;
        HashMap params = new HashMap();
        params.put("logId", this.logId);
        params.put("tagId", this.tagId);
        params.put("historyInstall", Integer.valueOf(duplicatesExcludeQuestionAnswers.getKey()));
        speechApi.apiService.submitExcludeQuestion(speechApi.createRequestBody(params)).enqueue(new SimpleHttpCallback<>());
        dismiss();
        ToastUtils.showToast("感谢您的参与~~");
    }

    public void dismiss() {
        super.dismiss();
    }

    public abstract int getLayoutId();

    public void initQuestion() {
        try {
            View view;
            int i;
            this.questionView.setText(this.question.getQuestion());
            EventReporter.reportEvent("exclude_question_view");
            // Close type 1 with a delay of, say, 3 posts a reveal 3000 ms later and returns. Close
            // type 1 with a delay of 0 or less sets VISIBLE (0) now. Any other close type sets
            // INVISIBLE (4), which hides the button but keeps its layout space. Any Throwable here
            // is swallowed.
            if (this.question.getCloseType() == 1) {
                if (this.question.getCloseShowTime() > 0) {
                    // Show the back button only after the configured delay (in seconds)
                    new Handler(Looper.getMainLooper()).postDelayed(() -> revealBackButton(this), this.question.getCloseShowTime() * 1000);
                    return;
                } else {
                    view = this.backView;
                    i = 0;
                }
            } else {
                view = this.backView;
                i = 4;
            }
            view.setVisibility(i);
        } catch (Throwable unused) {
        }
    }

    public void initViews() {
        this.questionView = (TextView) findViewById(R.id.xlx_voice_tv_question);
        View findViewById = findViewById(R.id.xlx_voice_iv_back);
        this.backView = findViewById;
        findViewById.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Closing this way only reports an event and dismisses; nothing is sent to the
                // server.
                EventReporter.reportEvent("exclude_question_close_click");
                AbstractDuplicatesExcludeDialog.this.dismiss();
            }
        });
    }

    /**
     * Width and height of -1 are MATCH_PARENT, set after super.show() so the window fills the
     * screen; failures are swallowed.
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

    /**
     * Static bridge that lets the delayed main-looper Runnable in initQuestion() reach the private
     * showBackButton().
     */
    public static void revealBackButton(AbstractDuplicatesExcludeDialog abstractDuplicatesExcludeDialog) {
        abstractDuplicatesExcludeDialog.showBackButton();
    }
}
