/*
 * Shows a screen explaining that a reading link could not be opened, with a looping tutorial video
 * below it. The screen is built from the cant-read data carried by the read plan in the launching
 * intent. The confirm button copies the reading link text to the clipboard, with its reward
 * placeholders filled in, then launches the first configured source package and closes this screen
 * if that succeeds. onCreate creates the video player, so the pause, replay and release callbacks
 * rely on it having run first.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.GetCantReadData;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.List;

public class SpeechVoiceReadPaperOpenFailureActivity extends BaseActivity2 {

    public AdvertDistributeDetails advertDetails;
    public AdReward reward;
    public AdReward totalReward;
    public ReadPlanData.ReadPlan readPlan;

    public SurfaceView surfaceView;
    public AspectRatioFrameLayout ratioFrameLayout;
    public IVideoPlayer videoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xlx_voice_activity_read_paper_open_failure);

        // All three extras are dereferenced below without a null check, so the launching intent
        // must supply the landing page details, the read plan and the total reward.
        LandingPageDetails landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        readPlan = getIntent().getParcelableExtra("extra_read_plan");
        totalReward = getIntent().getParcelableExtra("extra_total_reward");
        // Every text, step, button label and the video URL on this screen come from this object,
        // so the read plan must already hold its cant-read data.
        GetCantReadData getCantReadData = readPlan.getGetCantReadData();

        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_layout_content), getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_56));
        // 提示
        ((TextView) findViewById(R.id.xlx_voice_tv_tip)).setText(getCantReadData.getCantOpenTopText());
        // 标题
        TextView tvTitle = findViewById(R.id.xlx_voice_tv_title);
        // Kept in a field because the confirm click handler reuses it to fill ${rewardName} in the
        // copied link.
        reward = RewardUtils.toAdReward(readPlan.getReward());
        // Only the per-plan reward fills the title. The result may contain HTML, which is parsed
        // using the legacy mode flag on API 24+ and the one-argument form below that.
        String title = getCantReadData.getCantOpenTitle().replace("${rewardName}", reward.getRewardInfo());
        tvTitle.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(title));
        // 底部文本
        TextView tvStep1 = findViewById(R.id.xlx_voice_tv_step1);
        // The list needs at least two entries: index 0 supplies the first step text and the button
        // label, and index 1 supplies the second step text.
        List<GetCantReadData.StepData> stepList = getCantReadData.getCantOpenStepList();
        tvStep1.setText(Html.fromHtml(stepList.get(0).getText()));
        TextView tvStep2 = findViewById(R.id.xlx_voice_tv_step2);
        tvStep2.setText(Html.fromHtml(stepList.get(1).getText()));
        TextView tvConfirm = findViewById(R.id.xlx_voice_tv_confirm);
        tvConfirm.setText(stepList.get(0).getButton());
        tvConfirm.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // A missing or empty package list stops here with a toast that includes the ad id,
                // before anything is copied to the clipboard.
                List<String> packageNames = advertDetails.getAdvertTypeData().getSourcePackageNames();
                if (StringUtils.isEmpty(packageNames)) {
                    ToastUtils.showToast(String.format("\u5305\u540d\u672a\u914d\u7f6e\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d(%s)", advertDetails.getAdId()), false);
                    return;
                }

                // ${rewardName} takes this plan's reward and ${rewardNameAll} takes the total
                // reward passed in the intent.
                StringUtils.copyToClipboard(
                        SpeechVoiceReadPaperOpenFailureActivity.this, // 上下文
                        readPlan.getGetCantReadData().getReadLinkText()
                                .replace("${rewardName}", reward.getRewardInfo())
                                .replace("${rewardNameAll}", totalReward.getRewardInfo())
                );
                // 尝试打开应用
                String packageName = packageNames.get(0);
                try {
                    // Only the first package name is tried. getLaunchIntentForPackage returns null
                    // for a package with no launchable entry, so setFlags then throws and the
                    // catch hands over to AppLaunchUtils.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The screen finishes only after startActivity returns without throwing, and
                    // the toast is shown after that.
                    finish();
                    ToastUtils.showToast("\u94fe\u63a5\u5df2\u590d\u5236\uff0c\u8bf7\u5728\u5fae\u4fe1\u4efb\u610f\u804a\u5929\u6846\u7c98\u8d34\u9605\u8bfb", false);
                } catch (Exception e) {
                    // 打开失败时的兜底处理
                    AppLaunchUtils.launchAppFallback(SpeechVoiceReadPaperOpenFailureActivity.this, packageName);
                }
            }
        });
        // 关闭按钮
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        ratioFrameLayout = findViewById(R.id.xlx_voice_ratio_frame);
        surfaceView = findViewById(R.id.xlx_voice_surface_view);

        // The player is attached to the aspect-ratio frame and the surface holder before the URL
        // is set and playback starts.
        videoPlayer = VideoPlayerFactory.create(this);
        videoPlayer.attachRatioFrameLayout(ratioFrameLayout);
        videoPlayer.attachSurface(surfaceView.getHolder());
        videoPlayer.setMediaUrl(getCantReadData.getCantOpenStepVideo());
        videoPlayer.setRepeatMode(1);
        videoPlayer.play();
    }

    @Override
    public void onDestroyed() {
        // Releases the player together with the same surface holder it was attached to in
        // onCreate.
        VideoPlayerFactory.release(videoPlayer, surfaceView.getHolder());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and replaying in onResume stops the tutorial video from running while the
        // screen is hidden.
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.replay();
    }
}
