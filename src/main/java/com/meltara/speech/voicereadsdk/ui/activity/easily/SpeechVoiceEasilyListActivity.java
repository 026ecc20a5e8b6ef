package com.meltara.speech.voicereadsdk.ui.activity.easily;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskBaseActivity;
import com.meltara.speech.voicereadsdk.easytask.ExitClickListener;

/**
 * The easy-task page a task page opens after its reward (EasilyTaskHelper), and again after each
 * easy task done while there are more: the reward just got ("extra_reward"), the next easy task
 * and its button (EasilyTaskBaseActivity does the task).
 */
public class SpeechVoiceEasilyListActivity extends EasilyTaskBaseActivity {

    public static final String EXTRA_REWARD = "extra_reward";
    /** easyTaskType of the reports: the task list after a reward. */
    public static final int TASK_TYPE_LIST = 1;

    public static Intent createIntent(Context context, LandingPageDetails landingPageDetails, EasilyTaskResp taskResp, AdReward reward) {
        Intent intent = new Intent(context, SpeechVoiceEasilyListActivity.class);
        intent.putExtra("extra_landing_page_details", landingPageDetails);
        intent.putExtra("extra_easily_data", taskResp);
        intent.putExtra(EXTRA_REWARD, reward);
        return intent;
    }

    @Override
    public int getTaskType() {
        return TASK_TYPE_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_easily_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ExitClickListener(this));
        TextView gotView = findViewById(R.id.xlx_voice_tv_ad_desc);
        AdReward got = getIntent().getParcelableExtra(EXTRA_REWARD);
        if (got != null && got.getRewardName() != null) {
            gotView.setText(Html.fromHtml("恭喜获得<font color='#FF3F6C'>" + got.getRewardInfo() + "</font>"));
            gotView.setVisibility(View.VISIBLE);
        } else {
            gotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The close button leaves (ExitClickListener), which ends the advert.
    }
}
