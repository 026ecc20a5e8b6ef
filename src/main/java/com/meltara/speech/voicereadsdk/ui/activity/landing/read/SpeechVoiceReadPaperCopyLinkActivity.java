/*
 * Shows a read plan's fallback steps for when its article can't be opened, and lets the user copy
 * the plan's read link instead. onCreate reads the plan and the two rewards from the intent. It
 * fills the tip, the title and up to two step texts from the plan's GetCantReadData, and labels
 * the confirm button with the first step's button text. The confirm click puts the reward texts
 * into the link, copies it and hands the plan back. Close just finishes without setting a result.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.GetCantReadData;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.List;

/**
 * Read by copying the link (the read plan's copy-link mode, request 3209): the plan's can't-read
 * steps; the button copies the read link (with ${rewardName} of this plan and ${rewardNameAll} of
 * the whole plan) and goes back with OK and the plan ("extra_read_plan"), which starts the read.
 */
public class SpeechVoiceReadPaperCopyLinkActivity extends BaseActivity2 {

    /**
     * The three intent extras. reward fills ${rewardName} in both the title and the link.
     * totalReward only fills ${rewardNameAll} in the link, and it may be absent.
     */
    public ReadPlanData.ReadPlan readPlan;
    public AdReward reward;
    public AdReward totalReward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_copy_link);
        readPlan = getIntent().getParcelableExtra("extra_read_plan");
        reward = getIntent().getParcelableExtra("extra_reward");
        totalReward = getIntent().getParcelableExtra("extra_total_reward");
        // data is final so the click listener below can still read the link text after onCreate
        // has returned.
        final GetCantReadData data = readPlan.getGetCantReadData();
        ((TextView) findViewById(R.id.xlx_voice_tv_tip)).setText(data.getCantOpenTopText());
        ((TextView) findViewById(R.id.xlx_voice_tv_title)).setText(Html.fromHtml(
                String.valueOf(data.getCantOpenTitle()).replace("${rewardName}", reward.getRewardInfo())));
        List<GetCantReadData.StepData> steps = data.getCantOpenStepList();
        TextView tvStep1 = findViewById(R.id.xlx_voice_tv_step1);
        TextView tvStep2 = findViewById(R.id.xlx_voice_tv_step2);
        TextView tvConfirm = findViewById(R.id.xlx_voice_tv_confirm);
        // Steps are optional. With an empty list the step views and the button keep their layout
        // text, and a one-item list leaves step 2 as laid out.
        if (!StringUtils.isEmpty(steps)) {
            tvStep1.setText(Html.fromHtml(steps.get(0).getText()));
            tvConfirm.setText(steps.get(0).getButton());
            if (steps.size() > 1) {
                tvStep2.setText(Html.fromHtml(steps.get(1).getText()));
            }
        }
        tvConfirm.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventReporter.reportEvent("read_plan_copy_link_click");
                // String.valueOf keeps a missing link text from failing the replace calls. A
                // missing total reward turns ${rewardNameAll} into an empty string, so with reward
                // info X, "get ${rewardName}" becomes "get X".
                StringUtils.copyToClipboard(SpeechVoiceReadPaperCopyLinkActivity.this, String.valueOf(data.getReadLinkText())
                        .replace("${rewardName}", reward.getRewardInfo())
                        .replace("${rewardNameAll}", totalReward == null ? "" : totalReward.getRewardInfo()));
                ToastUtils.showToast("链接已复制", false);
                Intent result = new Intent();
                // The plan is handed back under the same key it arrived with, so the caller knows
                // which plan the link belongs to.
                result.putExtra("extra_read_plan", readPlan);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing calls no setResult, so the caller gets RESULT_CANCELED and no plan.
                finish();
            }
        });
    }
}
