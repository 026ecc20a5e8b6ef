/*
 * Runs a countdown on a read plan's button and, when it runs out, opens the plan through the
 * adapter just as a tap would. Each tick shows the button label with the remaining time. Start and
 * finish restore the plain label and update the tip view.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;

public class ReadPlanCountDownTimer extends LifecycleCountDownTimer {
    public final ReadPaperListFragment.PaperAdapter actions;
    public final TextView textView;
    public final ReadPlanData.ReadPlan readPlan;
    public final BaseRecyclerAdapter2.ViewHolder viewHelper;

    public ReadPlanCountDownTimer(ReadPaperListFragment.PaperAdapter actions, Lifecycle lifecycleOwner, long millisInFuture, TextView textView, ReadPlanData.ReadPlan readPlan, BaseRecyclerAdapter2.ViewHolder viewHelper) {
        super(lifecycleOwner, millisInFuture);
        this.actions = actions;
        this.textView = textView;
        this.readPlan = readPlan;
        this.viewHelper = viewHelper;
    }

    @Override
    public void onTick(String time) {
        // For example, button "Read" and time "5" give "Read  (5S)", with two spaces before the
        // parenthesis.
        textView.setText(String.format("%s  (%sS)", readPlan.getButton(), time));
    }

    @Override
    public void onFinish() {
        // 倒计时进入跳转页面
        actions.performRead(readPlan);
        textView.setText(readPlan.getButton());
        viewHelper.setInvisible(R.id.xlx_voice_tv_tip, false);
        // 恢复状态
        if (textView.getTag() == this) {
            textView.setTag(null);
        }
    }

    @Override
    public void onStart() {
        textView.setText(readPlan.getButton());
        viewHelper.setInvisible(R.id.xlx_voice_tv_tip, false);
    }
}
