/*
 * Base activity for SDK screens. On create it seeds the SDK singleton's application context, locks
 * portrait orientation except on API 26, registers itself in ReloadScope's activities and may
 * install a proxy VoiceAdListener. needsDestroy makes onDestroyed run once, from whichever comes
 * first: onStop while finishing, or onDestroy. Saved instance state carries the EventReporter's
 * report data, so the singleton can be refilled on restore.
 */
package com.meltara.speech.voicereadsdk.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.dialog.LoadingDialog;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.proxy.ListenerInvocationHandler;
import com.meltara.speech.voicereadsdk.proxy.ListenerProxyManager;
import com.meltara.speech.voicereadsdk.util.ApkUtils;
import com.meltara.speech.voicereadsdk.util.ReloadScope;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseActivity2 extends AppCompatActivity {

    /**
     * Cleared by getAndSet(false) in onStop or onDestroy; whichever sees true first runs
     * onDestroyed, so subclasses get a single call.
     */
    public AtomicBoolean needsDestroy = new AtomicBoolean(true);
    /**
     * True from onStart until onStop; it starts true, so it also reads true before the first
     * onStart.
     */
    public boolean started = true;
    /**
     * Created lazily by showLoading or dismissLoading on first use and reused after that.
     */
    public LoadingDialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkContext sdkContext = SdkContext.Holder.INSTANCE;
        Context applicationContext = getApplicationContext();
        // Only the first activity sets the SDK context, and it stores the application context
        // rather than this activity.
        if (sdkContext.context == null) {
            sdkContext.context = applicationContext;
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Removed again in onDestroy.
        ReloadScope.ReloadHolder.INSTANCE.activities.push(this);

        // 条件满足时用代理包装广告回调
        ListenerProxyManager proxyManager = ListenerProxyManager.Holder.INSTANCE;
        // The proxy is installed only if the manager is enabled, the app is debuggable and no ad
        // listener is set yet; every VoiceAdListener call then goes through
        // ListenerInvocationHandler.
        if (proxyManager.isEnabled() && ApkUtils.isDebuggable(this) && sdkContext.voiceAdListener == null) {
            sdkContext.voiceAdListener = (VoiceAdListener) Proxy.newProxyInstance(VoiceAdListener.class.getClassLoader(),
                    new Class[]{VoiceAdListener.class}, new ListenerInvocationHandler(proxyManager));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onStop already ran while finishing, the flag is false here and onDestroyed is
        // skipped.
        if (needsDestroy.getAndSet(false)) {
            onDestroyed();
        }

        ReloadScope.ReloadHolder.INSTANCE.activities.remove(this);
    }

    /**
     * Hook for subclasses, called at most once per instance, possibly early from onStop when the
     * activity is finishing.
     */
    public void onDestroyed() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        EventReporter eventReporter = EventReporter.ReporterHolder.INSTANCE;
        // The saved copy is used only when the singleton has no data, for example after the
        // process was recreated; existing data is never overwritten.
        if (eventReporter.reportDependData == null) {
            eventReporter.reportDependData = (ReportDependData) savedInstanceState.getParcelable("STATE_EVENT_REPORT_DEPEND_DATA");
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that onRestoreInstanceState reads; it stores null if no data
        // was set.
        outState.putParcelable("STATE_EVENT_REPORT_DEPEND_DATA", EventReporter.ReporterHolder.INSTANCE.reportDependData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs cleanup at stop for a finishing activity instead of waiting for onDestroy.
        if (isFinishing() && needsDestroy.getAndSet(false)) {
            onDestroyed();
        }
        started = false;
    }

}
