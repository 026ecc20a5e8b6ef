package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.TaskDialogConfig;
import com.meltara.speech.voicereadsdk.util.ClickListener;

import java.util.List;

/**
 * The task dialog of the task pages: the steps of the task (awardProcess: title and content) with
 * what is still needed (buttonState: seconds or times), and the button that goes on with the
 * task. In texts, "${duration}" and "${times}" stand for that need.
 */
public class TaskDialog extends BaseDialog {

    public final LinearLayout stepsLayout;
    public final TextView tvButton;
    public String buttonText;
    public int buttonState;
    /** Run by the button, after the dialog closed. */
    public View.OnClickListener buttonListener;

    public TaskDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_task);
        stepsLayout = findViewById(R.id.xlx_voice_layout_steps);
        tvButton = findViewById(R.id.xlx_voice_tv_confirm);
        tvButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
            }
        });
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }

    public String formatButtonText(String text, int state) {
        return text == null ? "" : text.replace("${duration}", String.valueOf(state)).replace("${times}", String.valueOf(state));
    }

    /** Updates the dialog to the need and shows it. */
    public void showTask(int need, TaskDialogConfig config) {
        updateProgress(need, config);
        if (!isShowing()) {
            show();
        }
    }

    /** The steps and the button for what is still needed. */
    public void updateProgress(int need, TaskDialogConfig config) {
        buttonState = need;
        if (config != null) {
            if (buttonText == null) {
                buttonText = config.getFirstStepJumpButton() != null ? config.getFirstStepJumpButton() : config.getButtonText();
            }
            stepsLayout.removeAllViews();
            List<TaskDialogConfig.AwardProcess> steps = config.getAwardProcess();
            if (steps != null) {
                for (int i = 0; i < steps.size(); i++) {
                    TaskDialogConfig.AwardProcess step = steps.get(i);
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.xlx_voice_item_task_step, stepsLayout, false);
                    ((TextView) item.findViewById(R.id.xlx_voice_tv_step)).setText(String.valueOf(i + 1));
                    ((TextView) item.findViewById(R.id.xlx_voice_tv_title)).setText(Html.fromHtml(formatButtonText(step.getTitle(), need)));
                    ((TextView) item.findViewById(R.id.xlx_voice_tv_content)).setText(Html.fromHtml(formatButtonText(step.getContent(), need)));
                    stepsLayout.addView(item);
                }
            }
        }
        tvButton.setText(formatButtonText(buttonText, buttonState));
    }
}
