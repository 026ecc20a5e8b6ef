/*
 * Runs an easy-task advert. openAd opens the advert URL, either as an ACTION_VIEW intent for
 * scheme URLs or in the SDK web view activity. It then reports the open to the server by logId and
 * marks the task started. checkTaskStatus later asks the server for a live-status result while a
 * loading dialog is shown. A true result finishes the task and sends the reward; otherwise the
 * task is reported unfinished with the needed seconds. sendReward extends the base reward step
 * with a verify notification that carries the advert's track id.
 */
package com.meltara.speech.voicereadsdk.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.landing2.PerformerContext;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.dialog.LoadingDialog;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.easily.performer.EasilyPerformer;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class EasilyTaskPerformer2 extends EasilyPerformer {

    public Context context;
    public EasilyTaskData taskData;
    public final AdvertDistributeDetails advertDetails;
    public String logId;
    public LoadingDialog loadingDialog;

    public EasilyTaskPerformer2(Context context,
                                PerformerContext performerContext,
                                LoadingDialog loadingDialog,
                                AdvertDistributeDetails advertDetails,
                                EasilyTaskData easyTaskResp) {
        super(performerContext, easyTaskResp);
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.advertDetails = advertDetails;
        this.taskData = easyTaskResp;
        // logId is read once here and is the only parameter sent in both the open report and the
        // live-status check.
        logId = easyTaskResp.getLogId();
    }

    @Override
    public void sendReward(EasilyTaskData easyTaskResp) {
        // Base reward handling runs first. The verify notification follows with the open log id,
        // the advert type's tamOne value and the track id from the distributed advert details.
        super.sendReward(easyTaskResp);

        AdvertTypeData advertTypeData = easyTaskResp.getAdvertTypeData();
        RewardVerifyNotifier.notifyVerify(easyTaskResp.getOpenLogId(), advertTypeData.getTamOne(), advertDetails.getTrackId());
    }

    @Override
    public void openAd(int count) {
        String adUrl = taskData.getAdUrl();
        try {
            // 这里需要根据不同的协议做不同的跳转
            if (taskData.isUrlScheme()) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adUrl));
                // FLAG_ACTIVITY_NEW_TASK lets the view intent be started from a context that is
                // not an activity.
                startIntent(intent);
            } else {
                SpeechWebViewActivity.a(context, adUrl, taskData.transformToLandingPage(), "");
            }

            //上报一次广告打开事件
            SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
            // The open report is fire-and-forget: its SimpleHttpCallback result is not inspected
            // here, and the task is marked started as soon as the request is queued, without
            // waiting for a reply.
            HashMap params = new HashMap<>();
            params.put("logId", logId);
            speechApi.apiService.taskOpen(speechApi.buildRequestBody(params))
                    .enqueue(new SimpleHttpCallback<>());
            taskData.setTaskStarted(true);


        } catch (Throwable throwable) {
            // Any Throwable in the try, such as no app being able to handle the scheme URL, shows
            // the advert type's uninstall tip. If source package names exist, the first one is
            // launched. setTaskStarted(true) is then skipped.
            ToastUtils.showToast(taskData.getAdvertTypeData().getUnInstallTips());
            List<String> sourcePackageNames = taskData.getAdvertTypeData().getSourcePackageNames();

            if (!StringUtils.isEmpty(sourcePackageNames)) {
                AppLaunchUtils.launchApp(context, sourcePackageNames.get(0));
            }
        }
    }

    @Override
    public void checkTaskStatus() {
        // Both callbacks dismiss this dialog, so it closes whichever way the request ends.
        loadingDialog.show();

        SpeechApi speechApi = SpeechApi.Holder.INSTANCE;
        HashMap params = new HashMap<>();
        params.put("logId", logId);
        speechApi.apiService.curAppLiveStatusCheck(speechApi.buildRequestBody(params))
                .enqueue(new HttpCallback<LiveCheckResult>() {
                    @Override
                    public void onError(ApiError error) {
                        loadingDialog.dismiss();
                        ToastUtils.showTopToast(context, error.message);
                    }

                    @Override
                    public void onSuccess(LiveCheckResult data) {
                        loadingDialog.dismiss();
                        // On a true result the task is finished before the reward is sent.
                        // Otherwise getNeedSecond from the response is passed to onTaskUnfinished.
                        if (data.isResult()) {
                            onTaskFinished(taskData);
                            sendReward(taskData);
                        } else {
                            onTaskUnfinished(taskData, data.getNeedSecond());
                        }
                    }
                });
    }
}
