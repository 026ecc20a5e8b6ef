/*
 * Abstract base for the voice-read ad page. onCreate reads the landing details from the intent and
 * reports a page view on a fresh start. It then builds the record controller, page-stats chain and
 * audio strategy, and runs initViews and bindAdDetails in that order. Subclasses supply the layout
 * id, a hook called once every view holds data, and the quit dialog. The stats chain follows
 * onPause, onResume and onDestroy, and onDestroy also releases the recorder's AudioRecord. Back
 * presses are swallowed, and the microphone permission result is reported and may send the user to
 * a settings screen.
 */
package com.meltara.speech.voicereadsdk.guide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.AnimationHelper;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.CloseButtonConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.chain.InterceptorChain;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing2.TextCountDownTimer;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.player.ActivityHelper;
import com.meltara.speech.voicereadsdk.record.RecordController;
import com.meltara.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;
import com.meltara.speech.voicereadsdk.util.AudioRecorder;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.PageTipsHelper;
import com.meltara.speech.voicereadsdk.util.PermissionChecker;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.SettingsJumper;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.HashMap;

@SuppressLint("SetTextI18n")
public abstract class BaseVoiceActivity extends BaseActivity2 {
    /**
     * Created in onCreate with this activity set on it; onDestroy nulls that back-reference and
     * its listener and releases its recorder.
     */
    public RecordController recordController;
    /**
     * Taken from landingDetails in onCreate; the close click, close button config and every bound
     * text read it, so it must be set before initViews runs.
     */
    public AdvertDistributeDetails advertDetails;
    public LandingPageDetails landingDetails;
    /**
     * Stats chain tied to the lifecycle: paused in onPause, resumed in onResume, stopped in
     * onDestroy.
     */
    public InterceptorChain pageStats;
    /**
     * Built by ActivityHelper for this activity in onCreate, before the views are bound, and
     * exposed to subclasses.
     */
    public IAudioStrategy audioStrategy;

    // 返回布局----------
    public View backView;

    // 关闭按钮
    public TextView closeText;
    /**
     * Shows the reward text built from the red-package start tips in bindAdDetails.
     */
    public TextView closeSubtitle;
    /**
     * Created in initViews for the close text with the configured wait in milliseconds; nothing in
     * this class starts it.
     */
    public LifecycleCountDownTimer closeCountDownTimer;


    //头部到头部广告标签部分----------
    //容器
    public View packageView;
    // 广告标签
    public XlxVoiceVerticalTextSwitcher adMarkSwitcher;


    //语音转文字部分----------
    //提示文字
    public TextView adTipText;
    //广告内容
    public XfermodeTextView adContentText;
    //录音按钮
    public XlxVoiceCustomVoiceImage recordButton;
    public View recordShadow;


    //广告详情部分。包含手势滑动部分----------
    //填充文字
    public TextView adInfoText;
    //包括图标在内的容器
    public View adInfoLayout;
    //图标部分
    public XzVoiceRoundImageView adIconView;
    //手势部分
    public View gestureView;




    public BaseVoiceActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Layout passed to setContentView in onCreate; every id looked up in initViews must exist in
     * it, because several of the results are used with no null check.
     */
    public abstract int getLayoutId();

    /**
     * Called at the very end of bindAdDetails, so subclasses start page behaviour only on views
     * that already hold ad data.
     */
    public abstract void onViewsBound();

    /**
     * Called from the close click when the quit-dialog flag in the read package config equals 1.
     */
    public abstract void showQuitDialog();


    /**
     * Finds the shared views, sets their starting positions, wires the close click and prepares
     * the close countdown; it reads advertDetails, so it needs onCreate to have set that first.
     */
    public void initViews() {
        // 返回布局
        backView = findViewById(R.id.xlx_voice_layout_back);

        closeSubtitle = findViewById(R.id.xlx_voice_close_subtitle);
        closeText = findViewById(R.id.xlx_voice_tv_close);

        //头部到头部广告标签部分----------
        //容器
        packageView = findViewById(R.id.xlx_voice_package_view);
        // 广告标签
        adMarkSwitcher = findViewById(R.id.xlx_voice_tv_ad_mark);


        //语音转文字部分----------
        //广告内容
        adContentText = findViewById(R.id.xlx_voice_detail_ad_content);
        //广告提示
        adTipText = findViewById(R.id.xlx_voice_detail_ad_tip);
        //背景图
        ImageView adContentIcon = findViewById(R.id.xlx_voice_iv_bg);
        //录音按钮
        recordButton = findViewById(R.id.xlx_voice_detail_record_btn);
        recordShadow = findViewById(R.id.xlx_voice_iv_record_shadow);


        //广告详情部分。包含手势部分----------
        //包括图标在内的容器
        adInfoLayout = findViewById(R.id.xlx_voice_layout_ad_info);
        //广告名称
        adInfoText = findViewById(R.id.xlx_voice_tv_ad_info);
        //广告图标
        adIconView = findViewById(R.id.xlx_voice_iv_ad_icon);
        //手势部分
        gestureView = findViewById(R.id.xlx_voice_iv_gesture);



        //广告详情部分
        adInfoLayout.setTranslationY(getResources().getDimension(R.dimen.xlx_voice_dp_90));
        // The ad info block starts shifted down by the 90dp dimension, which getDimension returns
        // in pixels, and the gesture hint animation starts here.
        AnimationHelper.animate(gestureView);
        // The back layout's top margin is set through ViewUtils from the 9dp dimension in pixels.
        ViewUtils.setTopMarginWithStatusBar(backView, getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));

        // Close click: records the quit event, reports the exit to the server, then either shows
        // the quit dialog or closes.
        closeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.trackEvent("red_packet_quit_click", advertDetails);

                String adId = advertDetails.getAdId();
                SpeechApi api = SpeechApi.ApiHolder.INSTANCE;
                HashMap<String, Object> params = new HashMap<>();
                params.put("adId", adId);
                params.put("closeType", "close");
                // enqueue runs the request asynchronously, so the branch below does not wait for
                // the server's reply.
                api.service.unreadExit(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
                // Flag value 1 shows the subclass quit dialog; any other value closes through
                // ReloadScope straight away.
                if (advertDetails.getReadPackageConfig().getQuitDialogIsShow() == 1) {
                    showQuitDialog();
                } else {
                    ReloadScope.ReloadHolder.INSTANCE.close();
                }
            }
        });

        // A configured wait of 5 seconds becomes 5 * 1000L = 5000 ms for the timer; the long
        // literal keeps the product in long arithmetic.
        CloseButtonConfig cfg = advertDetails.getReadPackageConfig().getCloseButtonConfig();
        closeText.setText(cfg.getButtonText());
        closeCountDownTimer = new TextCountDownTimer(getLifecycle(), cfg.getShowWaitSecond() * 1000L, closeText);
    }

    /**
     * Fills the shared views from advertDetails and hands over to the subclass through
     * onViewsBound.
     */
    public void bindAdDetails() {
        // 插入图标
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.xlx_voice_ad_slogan_icon);
        // One-space placeholder that the image span covers, so the icon is drawn before the
        // slogan.
        SpannableString spannableString = new SpannableString(" ");
        // Bounds must be set before the span draws, since ImageSpan draws the drawable at its
        // bounds; width and height come from the 17dp and 28dp dimensions.
        drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_17), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_28));
        ImageSpan span;
        // ALIGN_CENTER exists only from API 29 (Q); older versions fall back to baseline
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
        else
            span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // Span covers index 0 to 1, exactly the single placeholder character.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spannableString);
        // The extra leading space separates the icon from the slogan text.
        builder.append(" " + advertDetails.getReadPackageConfig().getSlogan());
        adContentText.setText(builder);

        // 广告标签
        adMarkSwitcher.setTextList(advertDetails.getAdvertLabelText());

        // 广告信息
        adInfoText.setText(String.format("【%s】%s", StringUtils.truncate(advertDetails.getAdName(), 10), advertDetails.getAdNameSuffix()));

        // 广告图标
        ImageLoader.getInstance().loadImage(this, advertDetails.getIconUrl(), adIconView);

        // Reward tip text built by ViewUtils from the red-package start config.
        closeSubtitle.setText(ViewUtils.buildRewardText(this, advertDetails.getReadPackageConfig().getRedPackageTipsConfig().getStart()));

        // Tip text starts in the tip_waiting state of the page tips config.
        PageTipsHelper.bind(adTipText, advertDetails.getReadPackageConfig().getPageTipsConfig(), "tip_waiting");

        // Runs last, so the subclass sees every shared view already bound.
        onViewsBound();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the theme is in place when the layout
        // inflates.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        // The extra is required: without it landingDetails is null and the next line throws.
        landingDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingDetails.getAdvertDetails();

        setContentView(getLayoutId());

        // Only on a fresh start; a recreation with saved state, such as after rotation, skips the
        // page-view event and the detail-show report, so each goes out once.
        if (savedInstanceState == null) {
            EventTracker.trackEvent("red_packet_page_view", advertDetails);

            String advertId = advertDetails.getLogId();
            String tagId = advertDetails.getAdvertTypeData().getTagId();
            SpeechApi api = SpeechApi.ApiHolder.INSTANCE;
            HashMap<String, Object> params = new HashMap<>();
            params.put("logId", advertId);
            params.put("tagId", tagId);
            api.service.advertDetailShow(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
        }

        this.pageStats = new InterceptorChain();

        // The activity is set on the controller before init runs; onDestroy nulls it again.
        this.recordController = new RecordController();
        recordController.activity = this;
        recordController.init(advertDetails);

        this.audioStrategy = ActivityHelper.createAudioStrategy(this);

        // Views are found and bound only after the controller, stats chain and audio strategy
        // exist, so hooks reached from bindAdDetails can use them.
        initViews();
        bindAdDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears the recorder down in place: marks it not ready, releases its AudioRecord and drops
        // every reference between the controller and this activity.
        RecordController recordController = this.recordController;
        AudioRecorder recorder = recordController.recorder;
        if (recorder != null) {
            recorder.status = AudioRecorder.Status.STATUS_NO_READY;
            AudioRecord audioRecord = recorder.audioRecord;
            if (audioRecord != null) {
                // release frees the platform recording resources; the field is then nulled so the
                // released object is not reused.
                audioRecord.release();
                recorder.audioRecord = null;
            }
            recordController.recorder = null;
        }
        recordController.activity = null;
        recordController.listener = null;
        pageStats.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageStats.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStats.resume();
    }

    /**
     * Back does nothing: super is never called, so the system back key cannot finish the page, and
     * the close text is the way out.
     */
    @Override
    public void onBackPressed() {
        //重写后面的事件，避免关闭。
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes go no further than super.
        if (requestCode == 1) {
            // Status is read from the current permission state rather than grantResults: 1 if
            // RECORD_AUDIO is held, 0 otherwise.
            int status = PermissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO) ? 1 : 0;

            HashMap<String, Object> data = new HashMap<>();
            data.put("issuccess", status);
            // The same status goes to the event reporter under issuccess and to the server's mic
            // status call.
            EventReporter.reportEventWithData("voice_auth_click", data);

            SpeechApi api = SpeechApi.ApiHolder.INSTANCE;
            HashMap<String, Object> statusParams = new HashMap<>();
            statusParams.put("status", status);
            api.service.allowMicStatus(api.toRequestBody(statusParams)).enqueue(new SimpleHttpCallback());

            // 录音权限未授予
            if (!PermissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO) && permissions.length > 0) {
                // 不再需要展示权限说明时，跳转到系统权限设置页
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    // A false rationale after a denial typically means the system will not ask
                    // again, so the user is sent to a settings screen chosen by the lower-cased
                    // manufacturer string.
                    String manufacturer = Build.MANUFACTURER.toLowerCase();
                    // Each vendor branch starts an explicit settings component and falls back to
                    // SettingsJumper.openAppSettings when starting it throws; unmatched
                    // manufacturers go straight to openAppSettings.
                    switch (manufacturer) {
                        case "huawei":
                            SettingsJumper.openAppSettings(this);
                            break;
                        case "xiaomi":
                            // Two editor component names are tried in turn before the generic
                            // fallback; catching Throwable lets any failure move on to the next
                            // attempt.
                            try {
                                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                localIntent.putExtra("extra_pkgname", getPackageName());
                                startActivity(localIntent);
                            } catch (Throwable th) {
                                try {
                                    Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                    localIntent.putExtra("extra_pkgname", getPackageName());
                                    startActivity(localIntent);
                                } catch (Throwable th1) {
                                    SettingsJumper.openAppSettings(this);
                                }
                            }
                            break;
                        case "samsung":
                            SettingsJumper.openAppSettings(this);
                            break;
                        case "lg":
                            try {
                                Intent lgIntent = new Intent("android.intent.action.MAIN");
                                lgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                lgIntent.putExtra("packageName", getPackageName());
                                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
                                lgIntent.setComponent(comp);
                                startActivity(lgIntent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        case "sony":
                            try {
                                Intent sonyIntent = new Intent();
                                sonyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName sonyComp = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
                                sonyIntent.setComponent(sonyComp);
                                startActivity(sonyIntent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        // Two manufacturer strings share this branch.
                        case "360":
                        case "qiku":
                            try {
                                Intent http360Intent = new Intent("android.intent.action.MAIN");
                                http360Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                http360Intent.putExtra("packageName", getPackageName());
                                http360Intent.setComponent(new ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
                                startActivity(http360Intent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        case "meizu":
                            try {
                                Intent meizuIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                meizuIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                meizuIntent.putExtra("packageName", getPackageName());
                                startActivity(meizuIntent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        case "letv":
                            try {
                                Intent letvIntent = new Intent();
                                letvIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                letvIntent.putExtra("packageName", getPackageName());
                                ComponentName componentName = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps");
                                letvIntent.setComponent(componentName);
                                startActivity(letvIntent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        case "oppo":
                            try {
                                // The app-details action is used together with an explicit
                                // component, so the named component decides which screen opens.
                                Intent oppoIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                oppoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                oppoIntent.putExtra("packageName", getPackageName());
                                ComponentName comp = new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity");
                                oppoIntent.setComponent(comp);
                                startActivity(oppoIntent);
                            } catch (Exception e) {
                                SettingsJumper.openAppSettings(this);
                            }
                            break;
                        default:
                            // 启动 setting 页面
                            SettingsJumper.openAppSettings(this);
                            break;
                    }
                }
            }
            else {
                // Reached when RECORD_AUDIO is held, or when the permissions array is empty.
                ViewUtils.showCustomToast(this, "授权成功 开始朗读吧！");
            }
        }
    }
}
