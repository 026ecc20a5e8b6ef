/*
 * Declares the Retrofit service for the ad, task, reading and live-room backend, with one method
 * per endpoint. Each method returns an unsent Call, and Gson parses the answer body into an
 * HttpResponse whose data is the endpoint's result bean. Nothing goes over the network until the
 * Call is executed or enqueued. Every method but uploadNew is a form-encoded POST whose fields
 * come from a String-to-Object map, so a RequestParams map from buildCommonParams fits directly
 * once endpoint fields are added. Some methods also take an Authorization header value as their
 * first argument. Map values are sent as text, and a null map, key or value makes Retrofit reject
 * the request.
 */
package com.meltara.speech.voicereadsdk.api;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.MatchContentResultBean;
import com.meltara.speech.voicereadsdk.bean.resp.AdCheck;
import com.meltara.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.CheckPackageName;
import com.meltara.speech.voicereadsdk.bean.resp.DistributeReadPlanTask;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskResp;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.GetCantReadData;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckListResult;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.SloganWithReward;
import com.meltara.speech.voicereadsdk.bean.resp.UploadReadStartResult;
import com.meltara.speech.voicereadsdk.bean.resp.UploadVoice;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations when RetrofitClient.create
 * is given this interface. Paths that start with a slash resolve from the host root of the base
 * URL, so any path segments in the base URL are dropped for them. The endpoint and its result type
 * come only from the annotations and the return type, so renaming a method changes nothing on the
 * wire. allowMicStatus uses HttpResponse without a type argument, so Gson parses its data into a
 * generic value such as a map, list, string, number or boolean rather than a bean.
 */
public interface AdApi {

    /**
     * app登录
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    Call<HttpResponse<LoginResult>> login(@FieldMap Map<String, Object> params);

    /**
     * 体验界面展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-view-report")
    Call<HttpResponse<Boolean>> experienceViewReport(@FieldMap Map<String, Object> params);

    /**
     * 获取落地页任务信息
     */
    @FormUrlEncoded
    @POST("/v1/advert/page")
    Call<HttpResponse<LandingPageDetails>> landingPage(@FieldMap Map<String, Object> params);

    /**
     * 广告检验接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/advert-check")
    Call<HttpResponse<AdCheck>> advertCheck(@FieldMap Map<String, Object> params);

    /**
     * 参与奖励发放
     */
    @FormUrlEncoded
    @POST("/v1/advert/partake-reward-provide")
    Call<HttpResponse<AdCheck>> partakeRewardProvide(@FieldMap Map<String, Object> params);

    /**
     * 任务进入接口
     */
    @FormUrlEncoded
    @POST("/v1/advert/distribute")
    Call<HttpResponse<AdvertDistributeDetails>> distribute(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 相应的广告页面曝光
     */
    @FormUrlEncoded
    @POST("/v1/ad/page-view-report")
    Call<HttpResponse<Object>> pageViewReport(@FieldMap Map<String, Object> params);

    /**
     * 相应的广告页面心跳
     */
    @FormUrlEncoded
    @POST("/v1/ad/retained-view-report")
    Call<HttpResponse<Boolean>> retainedViewReport(@FieldMap Map<String, Object> params);

    /**
     * 分配朗读计划任务
     */
    @FormUrlEncoded
    @POST("/v1/advert/distribute-read-plan-task")
    Call<HttpResponse<DistributeReadPlanTask>> distributeReadPlanTask(@FieldMap Map<String, Object> params);

    /**
     * 通知下载开始
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-download-start")
    Call<HttpResponse<Object>> notifyDownloadStart(@FieldMap Map<String, Object> params);

    /**
     * 通知下载完成
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-download-end")
    Call<HttpResponse<Object>> notifyDownloadEnd(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 通知开始安装
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-install-start")
    Call<HttpResponse<Object>> notifyInstallStart(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 通知安装完成
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-install-success")
    Call<HttpResponse<Object>> notifyInstallSuccess(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 体验任务标记开始体验任务上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-start")
    Call<HttpResponse<Object>> experienceStart(@FieldMap Map<String, Object> params);

    /**
     * 启动剩余任务时间上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/task-time-incr")
    Call<HttpResponse<Object>> taskTimeIncr(@FieldMap Map<String, Object> params);

    /**
     * 体验任务检验接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/task-success-check")
    Call<HttpResponse<ExperienceCheckResult>> taskSuccessCheck(@FieldMap Map<String, Object> params);

    /**
     * 体验任务退出上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/unread-exit")
    Call<HttpResponse<Object>> unreadExit(@FieldMap Map<String, Object> params);

    /**
     * 启动朗读任务标记朗读倒计时
     */
    @FormUrlEncoded
    @POST("/v1/ad/read-start")
    Call<HttpResponse<UploadReadStartResult>> readStart(@FieldMap Map<String, Object> params);

    /**
     * 上报朗读页面view
     */
    @FormUrlEncoded
    @POST("/v1/ad/reading-page-view-report")
    Call<HttpResponse<Boolean>> readingPageViewReport(@FieldMap Map<String, Object> params);

    /**
     * 朗读任务检验接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/read-success-check")
    Call<HttpResponse<ReadCheckResult>> readSuccessCheck(@FieldMap Map<String, Object> params);

    /**
     * 朗读任务批量校验接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/read-success-check-all")
    Call<HttpResponse<ReadCheckListResult>> readSuccessCheckAll(@FieldMap Map<String, Object> params);

    /**
     * 落地页展示成功的UI通知
     */
    @FormUrlEncoded
    @POST("/v1/advert/landing-show-success")
    Call<HttpResponse<Object>> landingShowSuccess(@FieldMap Map<String, Object> params);

    /**
     * 来源页面展示成功上报
     */
    @FormUrlEncoded
    @POST("/v1/advert/source-show-success")
    Call<HttpResponse<Object>> sourceShowSuccess(@FieldMap Map<String, Object> params);

    /**
     * 获取固定口令
     */
    @FormUrlEncoded
    @POST("/v1/advert/get-slogan-with-reward")
    Call<HttpResponse<SloganWithReward>> getSloganWithReward(@FieldMap Map<String, Object> params);

    /**
     * 匹配内容
     */
    @FormUrlEncoded
    @POST("/v1/advert/voice-check")
    Call<HttpResponse<MatchContentResultBean>> voiceCheck(@FieldMap Map<String, Object> params);

    /**
     * 广告Url打开成功
     */
    @FormUrlEncoded
    @POST("/v1/advert/open-success")
    Call<HttpResponse<Object>> advertOpenSuccess(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 广告打开失败
     */
    @FormUrlEncoded
    @POST("/v1/device/advert-open-failed")
    Call<HttpResponse<Object>> advertOpenFailed(@FieldMap Map<String, Object> params);

    /**
     * 获取检查包名
     */
    @FormUrlEncoded
    @POST("/v1/device/get-check-package-name")
    Call<HttpResponse<CheckPackageName>> getCheckPackageName(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 检查结果上报
     */
    @FormUrlEncoded
    @POST("/v1/device/check-result-report")
    Call<HttpResponse<Object>> checkResultReport(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 通知服务端，用户进入直播间
     */
    @FormUrlEncoded
    @POST("/v1/live/user-get-into")
    Call<HttpResponse<Object>> liveUserGetInto(@FieldMap Map<String, Object> params);

    /**
     * 通知服务端，用户检查是否已经安装
     */
    @FormUrlEncoded
    @POST("/v1/ad/check-has-install")
    Call<HttpResponse<Boolean>> checkHasInstall(@FieldMap Map<String, Object> params);

    /**
     * 通知服务端，用户进入直播间后最新下载apk的包名
     */
    @FormUrlEncoded
    @POST("/v1/live/user-last-download")
    Call<HttpResponse<Object>> liveUserLastDownload(@FieldMap Map<String, Object> params);

    /**
     * 直播间语音成功上报
     */
    @FormUrlEncoded
    @POST("/v1/live/live-in-voice-success")
    Call<HttpResponse<LiveCheckResult>> liveInVoiceSuccess(@FieldMap Map<String, Object> params);

    /**
     * 获取直播间中job信息
     */
    @FormUrlEncoded
    @POST("/v1/live/get-data")
    Call<HttpResponse<LiveVideoDataInfo>> getLiveData(@FieldMap Map<String, Object> params);

    /**
     * 进入直播开始计时
     */
    @FormUrlEncoded
    @POST("/v1/ad/live-start")
    Call<HttpResponse<Object>> liveStart(@FieldMap Map<String, Object> params);

    /**
     * 直播点击上报
     */
    @FormUrlEncoded
    @POST("/v1/live/up-click")
    Call<HttpResponse<Object>> liveUpClick(@FieldMap Map<String, Object> params);

    /**
     * 直播进入检验
     */
    @FormUrlEncoded
    @POST("/v1/ad/live-success-check")
    Call<HttpResponse<LiveCheckResult>> liveSuccessCheck(@FieldMap Map<String, Object> params);

    /**
     * 获取直播中的商品
     */
    @FormUrlEncoded
    @POST("/v1/live/accessory-list")
    Call<HttpResponse<LiveVideoAccessory>> liveAccessoryList(@FieldMap Map<String, Object> params);

    /**
     * 视频开始播放上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/video-play-report")
    Call<HttpResponse<BrowseCheckResult>> videoPlayReport(@FieldMap Map<String, Object> params);

    /**
     * 设备错误上报
     */
    @FormUrlEncoded
    @POST("/v1/device/error")
    Call<HttpResponse<Object>> reportDeviceError(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

    /**
     * 点击上报点
     */
    @FormUrlEncoded
    @POST("/v1/ad/click-up")
    Call<HttpResponse<Object>> clickUp(@FieldMap Map<String, Object> params);

    /**
     * 广告详情展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/advert-detail-show")
    Call<HttpResponse<Boolean>> advertDetailShow(@FieldMap Map<String, Object> params);

    /**
     * 分配轻量级任务
     */
    @FormUrlEncoded
    @POST("/v1/advert/distribute-easy-task")
    Call<HttpResponse<EasilyTaskResp>> distributeEasyTask(@FieldMap Map<String, Object> params);

    /**
     * 分配轻量级任务点击
     */
    @FormUrlEncoded
    @POST("/v1/advert/easy-task-click-report")
    Call<HttpResponse<Object>> easyTaskClickReport(@FieldMap Map<String, Object> params);

    /**
     * 分配轻量级任务展示
     */
    @FormUrlEncoded
    @POST("/v1/advert/easy-task-show-report")
    Call<HttpResponse<Object>> easyTaskShowReport(@FieldMap Map<String, Object> params);

    /**
     * 获取无法朗读时的数据
     */
    @FormUrlEncoded
    @POST("/v1/advert/get-cant-read-data")
    Call<HttpResponse<GetCantReadData>> getCantReadData(@FieldMap Map<String, Object> params);

    /**
     * 录音麦检查结果
     */
    @FormUrlEncoded
    @POST("/v1/user/allow-mic-status")
    Call<HttpResponse> allowMicStatus(@FieldMap Map<String, Object> params);

    /**
     * 发送imMsg
     */
    @FormUrlEncoded
    @POST("/v1/live/send-im-msg")
    Call<HttpResponse<Object>> sendImMsg(@FieldMap Map<String, Object> params);

    /**
     * 调用方法出错上报
     */
    @FormUrlEncoded
    @POST("/v1/media/call-method-error")
    Call<HttpResponse<Object>> callMethodError(@FieldMap Map<String, Object> params);

    /**
     * This path has no leading slash, unlike the other methods here, so it is appended to the full
     * base URL including its path. With a base URL whose path is api/, it posts to
     * api/v1/ad/upload-new on that host, while the slash paths post to v1/... at the host root.
     * Without FormUrlEncoded, the RequestBody is sent unchanged with its own content type. The
     * caller therefore builds the whole body, and no common map fields are added to it.
     */
    @POST("v1/ad/upload-new")
    Call<HttpResponse<UploadVoice>> uploadNew(@Body RequestBody params);

    // ---- the forms the task pages call (same endpoints as above, or reports of their own) ----

    /** The easy task's ad was opened: its experience clock starts. */
    @FormUrlEncoded
    @POST("/v1/ad/experience-start")
    Call<HttpResponse<Object>> taskOpen(@FieldMap Map<String, Object> params);

    /** Whether the opened app of an easy task has been used long enough. */
    @FormUrlEncoded
    @POST("/v1/ad/live-success-check")
    Call<HttpResponse<LiveCheckResult>> curAppLiveStatusCheck(@FieldMap Map<String, Object> params);

    /** The screen went off while the user tried the app (the experience time stops). */
    @FormUrlEncoded
    @POST("/v1/ad/screen-off-report")
    Call<HttpResponse<Object>> reportScreenOff(@FieldMap Map<String, Object> params);

    /** The answer to the "installed this app before?" question. */
    @FormUrlEncoded
    @POST("/v1/ad/exclude-question-submit")
    Call<HttpResponse<Object>> submitExcludeQuestion(@FieldMap Map<String, Object> params);

    /**
     * Sends the same request as readSuccessCheckAll, with the same path, form encoding and
     * ReadCheckListResult data, so the two names are interchangeable. taskOpen and
     * experienceStart, and curAppLiveStatusCheck and liveSuccessCheck, are pairs of the same kind.
     * A change to one of these endpoints' path or result type has to be made to both of its
     * declarations.
     */
    @FormUrlEncoded
    @POST("/v1/ad/read-success-check-all")
    Call<HttpResponse<ReadCheckListResult>> readCheckList(@FieldMap Map<String, Object> params);

    /**
     * Same endpoint and GetCantReadData result as getCantReadData, so the same map gives the same
     * request under either name.
     */
    @FormUrlEncoded
    @POST("/v1/advert/get-cant-read-data")
    Call<HttpResponse<GetCantReadData>> getCanData(@FieldMap Map<String, Object> params);
}
