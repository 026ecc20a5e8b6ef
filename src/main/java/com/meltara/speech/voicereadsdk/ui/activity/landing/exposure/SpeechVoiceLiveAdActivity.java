/*
 * Runs a live-watch task: opening the live room also tells the server to start timing, and each
 * return to this page asks the server whether the watch was long enough. A pass marks the page
 * rewarded; a miss shows the task dialog again with the seconds still needed. Two flags carry this
 * across lifecycle calls: liveOpened is set only when the live room actually opened and is cleared
 * once its check is sent, and rewarded decides both whether later resumes check again and whether
 * closing skips the quit dialog. The close button and the back key share one path.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.exposure;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.GlobalQuitDialogConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageContent;
import com.meltara.speech.voicereadsdk.callback.LiveCheckCallback;
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog;
import com.meltara.speech.voicereadsdk.dialog.TaskDialog;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Live exposure task page (advert type 5): the live app's card and the task steps; the task
 * button opens the live room (the advert's adUrl: the app's deep link, or a web page), which
 * starts the server's clock. Back on this page the server's live check decides: the reward (with
 * the easy tasks, or the reward dialog), or the seconds still to watch (task button and task
 * dialog). Until the reward the close button offers the quit dialog.
 */
public class SpeechVoiceLiveAdActivity extends BaseActivity2 {

    public LandingPageDetails advertDetail;
    public AdvertDistributeDetails adDetailResult;
    public EasilyTaskHelper easilyTaskHelper;
    public TaskDialog taskDialog;
    public TextView taskButtonView;
    /** The live room was opened and its check is still due. */
    public boolean liveOpened;
    /**
     * Follows the last live check; once true, later resumes send no check and closing skips the
     * quit dialog.
     */
    public boolean rewarded;

    /**
     * Made on first use; its button opens the live room just as the task button does.
     */
    public TaskDialog getTaskDialog() {
        if (taskDialog == null) {
            taskDialog = new TaskDialog(this);
            taskDialog.buttonListener = v -> openLive();
        }
        return taskDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.xlx_voice_activity_live_ad);
        advertDetail = getIntent().getParcelableExtra("extra_landing_page_details");
        adDetailResult = advertDetail.getAdvertDetails();
        easilyTaskHelper = new EasilyTaskHelper(this, advertDetail);

        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_iv_close), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));
        // The advert type config must be present, as the header, button text, reward duration and
        // quit dialog all read it.
        PageContent pageContent = advertDetail.getAdvertTypeConfig().getPageContent();
        ImageLoader.getInstance().loadImage(this, pageContent != null && pageContent.getAppIcon() != null
                ? pageContent.getAppIcon() : adDetailResult.getIconUrl(), (ImageView) findViewById(R.id.xlx_voice_iv_ad_icon));
        ((TextView) findViewById(R.id.xlx_voice_tv_ad_name)).setText(pageContent != null && pageContent.getAppName() != null
                ? pageContent.getAppName() : adDetailResult.getAdName());
        ((TextView) findViewById(R.id.xlx_voice_tv_ad_desc)).setText(pageContent != null ? pageContent.getAdIntroduce() : "");
        // Without a reward tips config the tips view keeps its layout text.
        if (advertDetail.getRewardTipsConfig() != null) {
            ((TextView) findViewById(R.id.xlx_voice_tv_tips)).setText(
                    ViewUtils.buildRewardText(this, advertDetail.getRewardTipsConfig().getTaskTips()));
        }

        taskButtonView = findViewById(R.id.xlx_voice_tv_confirm);
        String buttonText = advertDetail.getAdvertTypeConfig().getTaskDialogConfig() != null
                ? advertDetail.getAdvertTypeConfig().getTaskDialogConfig().getButtonText() : null;
        // Html.fromHtml lets the configured button text carry markup; an empty or missing text
        // falls back to the fixed label.
        taskButtonView.setText(Html.fromHtml(TextUtils.isEmpty(buttonText) ? "去直播间" : buttonText));
        taskButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openLive();
            }
        });
        // Closing goes through onBackPressed so it gets the same quit-dialog decision as the back
        // key.
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // Only on a first creation: report the page view and show the task dialog with the full
        // reward duration.
        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(adDetailResult);
            EventTracker.trackEvent("advert_landing_page_view", advertDetail);
            getTaskDialog().showTask(advertDetail.getAdvertTypeConfig().getRewardDuration(),
                    advertDetail.getAdvertTypeConfig().getTaskDialogConfig());
        }
    }

    /** Opens the live room and starts the server's clock of the watch. */
    public void openLive() {
        String url = adDetailResult.getAdUrl();
        // With no url nothing happens, and no liveStart call is sent either.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        Map<String, Object> params = new HashMap<>();
        params.put("adId", adDetailResult.getAdId());
        params.put("logId", adDetailResult.getLogId());
        // The start call is queued before the intent is tried, so it goes out even when no app can
        // open the url.
        api.service.liveStart(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK opens the target outside this page's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            // Set only after the start succeeds, so a failed open triggers no check on the next
            // resume.
            liveOpened = true;
        } catch (ActivityNotFoundException e) {
            // The toast uses the advert's uninstall tips when its type data is present, otherwise
            // a fixed failure text.
            com.meltara.speech.voicereadsdk.util.ToastUtils.showTopToast(this, adDetailResult.getAdvertTypeData() == null
                    ? "打开失败" : adDetailResult.getAdvertTypeData().getUnInstallTips());
        }
    }

    /** Back from the live room: the server checks the watch. */
    @Override
    public void onResume() {
        super.onResume();
        if (liveOpened && !rewarded) {
            // Cleared before the request, so each opening of the live room gets exactly one check,
            // even if the page resumes again while it is pending.
            liveOpened = false;
            SpeechApi api = SpeechApi.Holder.INSTANCE;
            Map<String, Object> params = new HashMap<>();
            params.put("logId", adDetailResult.getLogId());
            api.service.liveSuccessCheck(api.toRequestBody(params)).enqueue(new LiveCheckCallback(this) {
                @Override
                public void onSuccess(com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult data) {
                    rewarded = data.isResult();
                    super.onSuccess(data);
                    if (!rewarded) {
                        // needSecond is what is still to watch, e.g. 30 shows a task for 30 more
                        // seconds; its button reopens the live room.
                        getTaskDialog().showTask(data.getNeedSecond(), advertDetail.getAdvertTypeConfig().getTaskDialogConfig());
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Once rewarded, or when the quit dialog is switched off (0), closing goes straight
        // through ReloadScope; super is never called, so back never finishes the page by itself.
        if (rewarded || advertDetail.getPageQuitDialogIsShow() == 0) {
            ReloadScope.ReloadHolder.INSTANCE.close();
            return;
        }
        GlobalQuitDialogConfig config = advertDetail.getAdvertTypeConfig().getQuitDialogConfig();
        GlobalQuitDialog dialog = new GlobalQuitDialog(this);
        // Without a quit config the dialog is still shown, just unbound.
        if (config != null) {
            dialog.bindConfig(config, RewardUtils.getAdRewardFromDetails(adDetailResult));
        }
        dialog.show();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // The task dialog is dismissed with the page so it does not outlive its window.
        if (taskDialog != null) {
            taskDialog.dismiss();
        }
    }
}
