/*
 * Shows an ordered list of read plans in a RecyclerView, where the selected plan (the first
 * incomplete one) gets an expanded row with progress and action buttons. It drives the cycle of
 * opening that plan's reading link, checking the result with the server and paying out rewards. A
 * read starts in the adapter's performRead, which makes sure the plan has a distributed task,
 * uploads a read start, may show a reply or unread dialog, then opens the URL and schedules a
 * fallback open-failure screen. Each onResume sends the incomplete plans' log ids to
 * readCheckList; a success runs a chain of reward dialogs and then moveToNextTask selects the next
 * incomplete plan, while a non-success updates the current row and shakes its button. The fragment
 * and its inner adapter share the plan list, selectedOrder and several flags, and the loading
 * dialog exists only once onViewCreated has run.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;
import com.meltara.speech.voicereadsdk.animation.ItemAnimatorType;
import com.meltara.speech.voicereadsdk.animation.ScaleItemAnimator;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.DistributeReadPlanTask;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckListResult;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.UploadReadStartResult;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.AdvertTypeConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.decoration.SpaceItemDecoration;
import com.meltara.speech.voicereadsdk.dialog.LoadingDialog;
import com.meltara.speech.voicereadsdk.dialog.ReplyTipsDialog;
import com.meltara.speech.voicereadsdk.dialog.UnreadTipDialog;
import com.meltara.speech.voicereadsdk.anim.AnimationHelper;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.landing2.RewardVerifyNotifier;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskSuccessDialog;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultipleExternalGuideActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperCopyLinkActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperOpenFailureActivity;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.FragmentDetachListener;
import com.meltara.speech.voicereadsdk.util.NumberFormatter;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ToastUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/**
 * 阅读任务列表
 */
@SuppressLint("DefaultLocale")
public class ReadPaperListFragment extends Fragment {

    /**
     * Bundle key under which onSaveInstanceState stores a copy of the adapter's plan list;
     * onViewCreated reads it back and falls back to the plans in the arguments when it is missing
     * or empty.
     */
    public static final String STATE_DATA_LIST = "state_data_list";

    /**
     * Argument key for the boolean passed by findOrAddFragment; it changes row colours, enables
     * auto-reading in startTask and moveToNextTask, and is reported in the reward event.
     */
    public static final String EXTRA_FROM_EASILY = "extra_from_easily";

    /**
     * Request code for the copy-link activity; onActivityResult acts only on this code when the
     * result is RESULT_OK and a data intent is present.
     */
    public static final int REQ_LINK_COPY = 3209;

    private boolean isFromEasilyTask;

    /**
     * Once handleCheckSuccessProcess sets this, nothing in this class clears it, so every later
     * performRead goes through the copy-link activity instead of uploading a read start directly.
     */
    private boolean isUseCopyLinkMode = false;

    /**
     * Set by openRead for the most recent open: true only when that open came back from the
     * copy-link activity. A later successful check reads it to switch on copy-link mode.
     */
    private boolean isHasCopyLink;

    /**
     * One-shot flag set by startTask. The first check response that reaches a getAndSet clears it,
     * so the selected plan is opened at most once per startTask, or not at all when the check
     * reports a success.
     */
    private AtomicBoolean isAutoTaskFromEasily = new AtomicBoolean(false);

    /**
     * 第一次进任务
     */
    private boolean isFirstDoTask = true;

    /**
     * Created in onViewCreated. showLoadingDialog and dismissLoadingDialog use it directly, so the
     * network paths that call them need the view to have been created.
     */
    private LoadingDialog loadingDialog;

    private RecyclerView recyclerView;

    private ReadPaperListener onReadPaperListener;

    /**
     * Read from the arguments in onCreate; it supplies the dialog configs, the wait before the
     * open-failure screen and the data for event tracking.
     */
    LandingPageDetails landingPageDetails;

    /**
     * The read plan config from the landing page details; its plan list seeds the adapter, and its
     * count reward is passed to the copy-link and open-failure screens.
     */
    private ReadPlanData readPlanData;

    private AdvertDistributeDetails advertDetails;

    /**
     * The latest readCheckList call, assigned in onResume; a new check cancels it before sending,
     * and onDestroy cancels it.
     */
    private Call<HttpResponse<ReadCheckListResult>> checkCall;

    /**
     * Holds the shared plan list and selectedOrder. It is created in initRecyclerView, so it is
     * null before onViewCreated.
     */
    private PaperAdapter paperAdapter;

    /**
     * Pending task that opens the open-failure screen, kept so that cancelOpenFailureDialogDelay
     * can remove it from the main handler.
     */
    private Runnable failureShowDelayRunnable;

    /**
     * Sends the log ids to readCheckList and routes a successful response to onReadTaskCheck.
     * isFromSinglePlan controls the loading dialog, the error toast and the reset of the plan's
     * started flag on error. A null or empty id list sends nothing and returns the current
     * checkCall unchanged.
     */
    private Call<HttpResponse<ReadCheckListResult>> checkReadTaskSuccess(Context context,
                                                                        ReadPlanData.ReadPlan readPlan,
                                                                        List<String> logIdList,
                                                                        boolean isFromSinglePlan) {
        if (StringUtils.isEmpty(logIdList)) {
            return checkCall;
        }

        if (isFromSinglePlan) {
            showLoadingDialog();
        }

        // Only one check is kept pending: an older call that has not been cancelled is cancelled
        // before the new one is sent, so two quick onResume calls leave only the second request
        // live.
        if (checkCall != null && !checkCall.isCanceled()) {
            checkCall.cancel();
        }

        SpeechApi speechApi = SpeechApi.ApiHolder.INSTANCE;
        // The ids are sent as one comma-joined string, so ["a","b"] becomes "a,b".
        String logIds = TextUtils.join(",", logIdList);
        HashMap<String, Object> params = new HashMap<>();
        params.put("logIdList", logIds);
        Call<HttpResponse<ReadCheckListResult>> resultCall =
                speechApi.service.readCheckList(speechApi.buildParams(params));
        resultCall.enqueue(new HttpCallback<ReadCheckListResult>() {
            @Override
            public void onSuccess(ReadCheckListResult result) {
                if (isFromSinglePlan) {
                    dismissLoadingDialog();
                }
                // onReadTaskCheck must run before the reset below, because it reads
                // isStartUploaded to decide whether an unchanged read count can be skipped.
                onReadTaskCheck(context, readPlan, result);

                // Clearing the flag makes a later resume without a new open a quick check again,
                // with no loading dialog and no error toast.
                readPlan.setStartUploaded(false);
            }

            @Override
            public void onError(ApiError error) {
                if (isFromSinglePlan) {
                    dismissLoadingDialog();
                    readPlan.setStartUploaded(false);
                    // Failures caused by an IOException stay silent; any other error is shown as a
                    // toast.
                    if (!(error.getCause() instanceof IOException)) {
                        ToastUtils.showToast(error.message, false);
                    }
                }


                // If startTask was waiting on this check, an error still goes on to open the
                // selected plan.
                if (isAutoTaskFromEasily.getAndSet(false)) {
                    paperAdapter.readSelectedPlan();
                }
            }
        });
        return resultCall;
    }

    /**
     * Log ids of every plan that is not yet complete, in list order; onResume checks this batch.
     */
    private List<String> getUncompletedList() {
        List<String> unCompletedList = new ArrayList<>();
        for (int i = 0; i < paperAdapter.plans.size(); i++) {
            ReadPlanData.ReadPlan readPlan = paperAdapter.getPlan(i);
            if (!readPlan.isComplete()) {
                unCompletedList.add(paperAdapter.getPlan(i).getLogId());
            }
        }
        return unCompletedList;
    }

    /**
     * Log ids of plans that are complete but still have hasGetReward 0; startTask and
     * queryNotReceiveReward use it to recheck rewards.
     */
    private List<String> getNotReceiveRewardList() {
        List<String> notReceiveRewardList = new ArrayList<>();
        for (int i = 0; i < paperAdapter.plans.size(); i++) {
            ReadPlanData.ReadPlan readPlan = paperAdapter.getPlan(i);
            if (readPlan.isComplete() && readPlan.getHasGetReward() == 0) {
                notReceiveRewardList.add(paperAdapter.getPlan(i).getLogId());
            }
        }
        return notReceiveRewardList;
    }

    /**
     * Returns the first plan with an equal log id, or null if none matches; TextUtils.equals also
     * treats two nulls as equal.
     */
    private ReadPlanData.ReadPlan findByLogId(String logId) {
        for (ReadPlanData.ReadPlan plan : paperAdapter.plans) {
            if (TextUtils.equals(logId, plan.getLogId())) {
                return plan;
            }
        }
        return null;
    }

    private AdReward getAdReward(ReadPlanData.ReadPlan readPlan) {
        return RewardUtils.toAdReward(readPlan.getReward());
    }

    /**
     * The item animator scales rows in and out over 400 ms with no start delays. A change duration
     * of 0 lets notifyItemChanged rebind without a cross-fade. The adapter gets this fragment's
     * lifecycle, which is later passed to the row countdown timers.
     */
    private void initRecyclerView(View contentView) {
        recyclerView = contentView.findViewById(R.id.xlx_voice_recycler_view);
        ScaleItemAnimator scaleItemAnimator = new ScaleItemAnimator(ItemAnimatorType.CENTER);
        scaleItemAnimator.setAddDuration(400L);
        scaleItemAnimator.setRemoveDuration(400L);
        scaleItemAnimator.setChangeDuration(0L);
        scaleItemAnimator.addDelay = 0L;
        scaleItemAnimator.removeDelay = 0L;
        recyclerView.setItemAnimator(scaleItemAnimator);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                0,
                getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_10),
                0,
                getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_14),
                0,
                getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_20)
        );
        recyclerView.addItemDecoration(spaceItemDecoration);
        paperAdapter = new PaperAdapter(getContext(), getLifecycle());
        recyclerView.setAdapter(paperAdapter);
    }

    /**
     * Reuses a fragment tagged by container id and advert log id, for example "readpaper:42:abc".
     * Outside the easily-task flow, any existing match is returned untouched. Inside that flow, it
     * is reattached when its view is detached or already inside groupView, and otherwise removed
     * and rebuilt in this container. Every transaction commits immediately and allows state loss,
     * so the fragment is ready when this returns.
     */
    public static ReadPaperListFragment findOrAddFragment(
            FragmentManager fm,
            ViewGroup groupView,
            LandingPageDetails landingPageDetails,
            boolean isFromEasilyTask) {
        String tag = "readpaper:" + groupView.getId() + ":" + landingPageDetails.getAdvertDetails().getLogId();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment instanceof ReadPaperListFragment) {
            if (!isFromEasilyTask) {
                return (ReadPaperListFragment) fragment;
            }

            View view = fragment.getView();
            ViewParent parent = null;
            if (view != null) {
                parent = view.getParent();
            }

            if (parent == null || parent == groupView) {
                // 视图已脱离容器时重新挂回当前容器
                if (parent == null && view != null) {
                    groupView.addView(view);
                }

                FragmentTransaction transaction = fm.beginTransaction();
                transaction.attach(fragment);
                transaction.commitNowAllowingStateLoss();
                groupView.addOnAttachStateChangeListener(new FragmentDetachListener(groupView, fragment));
                return (ReadPaperListFragment) fragment;
            } else {
                // 已挂在其他容器上，先移除再重新添加
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragment);
                transaction.commitNowAllowingStateLoss();
            }
        }
        // A new instance receives its inputs only through the arguments bundle, which onCreate
        // reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_landing_page_details", landingPageDetails);
        bundle.putBoolean(EXTRA_FROM_EASILY, isFromEasilyTask);
        ReadPaperListFragment readPaperListFragment = new ReadPaperListFragment();
        readPaperListFragment.setArguments(bundle);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(groupView.getId(), readPaperListFragment, tag);
        transaction.commitNowAllowingStateLoss();
        if (isFromEasilyTask) {
            groupView.addOnAttachStateChangeListener(new FragmentDetachListener(groupView, readPaperListFragment));
        }
        return readPaperListFragment;
    }

    /**
     * Reports a read start for the plan, then hands the server's open type, URL and send-message
     * count to prepareOpenRead. On failure the error is shown as a toast and nothing opens.
     */
    private void uploadExperienceStart(Context context, ReadPlanData.ReadPlan readPlan, boolean fromCheckLinkActivity) {
        showLoadingDialog();
        SpeechApi.ApiHolder.INSTANCE
                .uploadReadStart(readPlan.getLogId(), 1)
                .enqueue(new HttpCallback<UploadReadStartResult>() {
                    @Override
                    public void onSuccess(UploadReadStartResult result) {
                        dismissLoadingDialog();
                        prepareOpenRead(context, readPlan, result, fromCheckLinkActivity);
                    }

                    @Override
                    public void onError(ApiError error) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(error.message, false);
                    }
                });
    }

    /**
     * Installs the list and selects the first incomplete plan by its order value. For example,
     * orders 1, 2, 3 with plan 1 complete select order 2. If every plan is complete, selectedOrder
     * keeps its previous value, which is -1 on first setup, so no row is expanded and nothing is
     * preloaded.
     */
    private void setRecyclerViewData(List<ReadPlanData.ReadPlan> list) {
        paperAdapter.plans = list;

        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isComplete()) {
                paperAdapter.selectedOrder = list.get(i).getOrder();
                break;
            }
        }
        paperAdapter.notifyDataSetChanged();

        if (paperAdapter.getSelectedPlan() != null) {
            // 预加载任务
            preloadPlanTask(paperAdapter.getSelectedPlan());
        }
    }

    /**
     * The copy-link activity returns the plan in its result. The read start is then uploaded with
     * fromCheckLinkActivity true, which skips the reply and unread dialogs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_LINK_COPY) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                ReadPlanData.ReadPlan readPlan = data.getParcelableExtra("extra_read_plan");
                uploadExperienceStart(getContext(), readPlan, true);
            }
        }
    }

    /**
     * The getCanData request is built only after performWhenPlanTaskReady calls back, so it reads
     * the plan's log id after any distribution update. If the task query fails, neither the
     * request nor the callback runs. The anonymous receiver itself is passed to
     * ReadPlanDataCallback.
     */
    private void performWhenGetCanDataReady(ReadPlanData.ReadPlan readPlan, ValueCallback<ReadPlanData.ReadPlan> callback) {
        performWhenPlanTaskReady(readPlan, new CantReadDataReceiver(this, readPlan, callback) {
            @Override
            public void onReceiveValue(ReadPlanData.ReadPlan resultPlan) {
                showLoadingDialog();
                SpeechApi speechApi = SpeechApi.ApiHolder.INSTANCE;
                String logId = readPlan.getLogId();
                HashMap<String, Object> params = new HashMap<>();
                params.put("logId", logId);
                speechApi.service.getCanData(speechApi.buildParams(params))
                        .enqueue(new ReadPlanDataCallback(this, resultPlan));
            }
        });
    }

    /**
     * Starts the copy-link activity for a result under REQ_LINK_COPY, passing the plan, its reward
     * and the total reward of the plan set; onActivityResult continues the flow.
     */
    private void gotoCopyLinkActivity(Context context, ReadPlanData.ReadPlan resultPlan) {
        Intent intent = new Intent(context, SpeechVoiceReadPaperCopyLinkActivity.class);
        intent.putExtra("extra_read_plan", resultPlan);
        intent.putExtra("extra_reward", getAdReward(resultPlan));
        intent.putExtra("extra_total_reward", RewardUtils.toAdReward(readPlanData.getCountReward()));
        startActivityForResult(intent, REQ_LINK_COPY);
    }

    /**
     * Entry point for copy-link mode: once the plan's data is ready, it opens the copy-link
     * activity for the same plan object.
     */
    final void showCanNotReadDialogWhenReady(Context context, ReadPlanData.ReadPlan readPlan) {
        performWhenGetCanDataReady(readPlan, new ValueCallback<ReadPlanData.ReadPlan>() {
            @Override
            public void onReceiveValue(ReadPlanData.ReadPlan result) {
                gotoCopyLinkActivity(context, readPlan);
            }
        });
    }

    /**
     * Normal read path: once the plan has a task, it uploads a read start with
     * fromCheckLinkActivity false.
     */
    private void startReadPlanTaskWhenReady(Context context, ReadPlanData.ReadPlan readPlan) {
        performWhenPlanTaskReady(readPlan, new ValueCallback<ReadPlanData.ReadPlan>() {
            @Override
            public void onReceiveValue(ReadPlanData.ReadPlan result) {
                uploadExperienceStart(context, readPlan, false);
            }
        });
    }

    /**
     * When the plan already has a log id other than empty or "0", the callback runs at once.
     * Otherwise distributeReadPlanTask is called under a loading dialog and its result is merged
     * into the plan first. On error the callback is never called, so the read attempt ends after
     * the toast.
     */
    private void performWhenPlanTaskReady(ReadPlanData.ReadPlan readPlan, ValueCallback<ReadPlanData.ReadPlan> callback) {
        if (TextUtils.isEmpty(readPlan.getLogId()) || TextUtils.equals(readPlan.getLogId(), "0")) {
            showLoadingDialog();
            queryReadPlanTask(readPlan, new HttpCallback<DistributeReadPlanTask>() {
                @Override
                public void onSuccess(DistributeReadPlanTask resultData) {
                    dismissLoadingDialog();
                    readPlan.updateData(resultData);
                    callback.onReceiveValue(readPlan);
                }

                @Override
                public void onError(ApiError error) {
                    ToastUtils.showToast(error.message, false);
                    dismissLoadingDialog();
                }
            });
        } else {
            callback.onReceiveValue(readPlan);
        }
    }

    /**
     * Background form of the same distribution query, with no loading dialog and no error
     * handling, so a later performWhenPlanTaskReady can skip its own query if this one has
     * finished. A plan that already has a log id is left alone.
     */
    private void preloadPlanTask(ReadPlanData.ReadPlan readPlan) {
        if (TextUtils.isEmpty(readPlan.getLogId()) || TextUtils.equals(readPlan.getLogId(), "0")) {
            queryReadPlanTask(readPlan, new HttpCallback<DistributeReadPlanTask>() {
                @Override
                public void onSuccess(DistributeReadPlanTask resultData) {
                    readPlan.updateData(resultData);
                }
            });
        }
    }

    /**
     * Builds the distribution request from the advert's ad slot, the advert's own log id and the
     * plan's order; advertDetails must already have been set by onCreate.
     */
    private void queryReadPlanTask(ReadPlanData.ReadPlan readPlan, HttpCallback<DistributeReadPlanTask> httpCallback) {
        AdSlot adSlot = advertDetails.getAdSlot();
        SpeechApi speechApi = SpeechApi.ApiHolder.INSTANCE;
        String userId = adSlot.getUserId();
        String extra = adSlot.getExtra();
        String logId = advertDetails.getLogId();
        int order = readPlan.getOrder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mediaUserId", userId);
        params.put("extra", extra);
        params.put("logId", logId);
        params.put("order", order);
        speechApi.service.distributeReadPlanTask(speechApi.buildParams(params))
                .enqueue(httpCallback);
    }

    /**
     * Decides whether to open at once or show a dialog first. From the copy-link activity it
     * always opens and marks the open as a copy-link one. Otherwise the first task opens directly
     * and clears isFirstDoTask. Later opens show the reply dialog when canSendMsgTimes is below 1,
     * else the unread dialog when the plan already has reads, else open directly. For example, a
     * second attempt with canSendMsgTimes 0 shows the reply dialog.
     */
    private void prepareOpenRead(Context context, ReadPlanData.ReadPlan readPlan, UploadReadStartResult result, boolean fromCheckLinkActivity) {
        int openType;
        String readUrl;
        // This local shadows the field of the same name; openRead copies it into the field.
        boolean isHasCopyLink;
        if (fromCheckLinkActivity) {
            openType = result.getOpenType();
            readUrl = result.getReadUrl();
            isHasCopyLink = true;
        } else {
            if (isFirstDoTask) {
                isFirstDoTask = false;
            } else if (result.getCanSendMsgTimes() < 1) {
                showReplyDialog(context, readPlan, result);
                return;
            } else if (readPlan.getTotalReadTimes() > 0) {
                showUnreadDialog(context, readPlan, result);
                return;
            }
            openType = result.getOpenType();
            readUrl = result.getReadUrl();
            isHasCopyLink = false;
        }

        openRead(context, readPlan, openType, readUrl, isHasCopyLink);
    }

    /**
     * The read opens when this dialog is dismissed, whatever caused the dismissal.
     */
    private void showUnreadDialog(Context context, ReadPlanData.ReadPlan readPlan, UploadReadStartResult result) {
        // 弹出未阅读提示窗
        UnreadTipDialog unreadTipDialog = new UnreadTipDialog(
                context,
                readPlan.getTargetReadTimes(),
                readPlan.getTotalReadTimes(),
                readPlan.getHasReadList()
        );
        unreadTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                openRead(context, readPlan, result.getOpenType(), result.getReadUrl(), false);
            }
        });
        unreadTipDialog.show();
    }

    /**
     * The read opens from the confirm listener; both the dialog's view and the confirm click are
     * tracked as events.
     */
    private void showReplyDialog(Context context, ReadPlanData.ReadPlan readPlan, UploadReadStartResult result) {
        ReplyTipsDialog replyTipsDialog = new ReplyTipsDialog(context, landingPageDetails.getAdvertTypeConfig().getReadTipsDialogConfig());
        replyTipsDialog.onConfirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventTracker.trackEvent("read_plan_need_reply_page_click", landingPageDetails);

                // 点击打开
                openRead(context, readPlan, result.getOpenType(), result.getReadUrl(), false);
            }
        };
        replyTipsDialog.show();

        EventTracker.trackEvent("read_plan_need_reply_page_view", landingPageDetails);
    }

    /**
     * Opens the reading URL, then marks the plan as started, records whether the open came from
     * the copy-link flow and schedules the open-failure screen. If the open throws, for example
     * because no activity can handle the URL, those three steps are skipped; the uninstall tip is
     * shown and the first source package is launched instead.
     */
    private void openRead(Context context, ReadPlanData.ReadPlan readPlan, int openType, String readUrl, boolean isHasCopyLink) {
        try {
            // Any openType other than 3 is sent as an ACTION_VIEW intent in a new task for the
            // system to resolve.
            if (openType == 3) {
                // 内部浏览器打开
                SpeechWebViewActivity.a(
                        context,
                        readUrl,
                        landingPageDetails,
                        ""
                );
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(readUrl));
                startActivity(intent);
            }

            // With this flag set, the next onResume check shows the loading dialog and updates the
            // row even when the read count has not changed.
            readPlan.setStartUploaded(true);

            this.isHasCopyLink = isHasCopyLink;

            showOpenFailureDialogDelay(context, readPlan);
        } catch (Throwable throwable) {
            ToastUtils.showTips(advertDetails.getAdvertTypeData().getUnInstallTips());
            List<String> packageNames = advertDetails.getAdvertTypeData().getSourcePackageNames();
            if (!StringUtils.isEmpty(packageNames)) {
                AppLaunchUtils.launchApp(context, packageNames.get(0));
            }
        }
    }

    /**
     * Replaces any pending failure task with one that fires after getCantOpenWaitSecond seconds;
     * for example, 5 gives 5000 ms. If the opened page takes over, the fragment stops and onStop
     * cancels the task. When it does fire, it loads the cannot-read data and starts the
     * open-failure activity only if the fragment is still at least STARTED.
     */
    private void showOpenFailureDialogDelay(Context context, ReadPlanData.ReadPlan resultPlan) {
        cancelOpenFailureDialogDelay();

        failureShowDelayRunnable = new Runnable() {
            @Override
            public void run() {
                performWhenGetCanDataReady(resultPlan, new ValueCallback<ReadPlanData.ReadPlan>() {
                    @Override
                    public void onReceiveValue(ReadPlanData.ReadPlan result) {
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            Intent intent = new Intent(context, SpeechVoiceReadPaperOpenFailureActivity.class);
                            intent.putExtra("extra_landing_page_details", landingPageDetails);
                            intent.putExtra("extra_read_plan", result);
                            intent.putExtra("extra_total_reward", RewardUtils.toAdReward(readPlanData.getCountReward()));
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        MainHandler.handler.postDelayed(failureShowDelayRunnable, landingPageDetails.getAdvertTypeConfig().getCantOpenWaitSecond() * 1000L);
    }

    /**
     * Removes the pending failure task from the handler and drops the reference; does nothing when
     * no task is pending.
     */
    private void cancelOpenFailureDialogDelay() {
        if (failureShowDelayRunnable != null) {
            MainHandler.handler.removeCallbacks(failureShowDelayRunnable);
            failureShowDelayRunnable = null;
        }
    }

    /**
     * Saves a new ArrayList of the current plans so their progress and status survive recreation;
     * nothing is saved before the adapter exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (paperAdapter != null) {
            outState.putParcelableArrayList(STATE_DATA_LIST, new ArrayList<>(paperAdapter.plans));
        }
        super.onSaveInstanceState(outState);
    }

    final void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    private void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * Reads the arguments and derives isFirstDoTask. It stays true only when the isNew value is
     * not 1 or the first plan already has reads. For example, isNew 1 with zero reads on plan 0
     * makes it false, so the dialogs in prepareOpenRead apply from the first open. The first plan
     * is read at index 0, so the plan list must not be empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        landingPageDetails = getArguments().getParcelable("extra_landing_page_details");
        isFromEasilyTask = getArguments().getBoolean(EXTRA_FROM_EASILY, false);
        // 广告详情
        advertDetails = landingPageDetails.getAdvertDetails();
        // 阅读计划配置
        readPlanData = landingPageDetails.getAdvertTypeConfig().getReadPlanData();
        // 是否不是新用户
        boolean isNotNewUser = advertDetails.getAdvertTypeData().getIsNew() != 1;
        boolean isDoTask = readPlanData.getReadPlan().get(0).getTotalReadTimes() > 0;
        isFirstDoTask = isFirstDoTask && (isNotNewUser || isDoTask);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xlx_voice_fragment_read_paper_list, container, false);
    }

    /**
     * The adapter must exist before data is set. setRecyclerViewData only preloads, without
     * showing a dialog, so creating the loading dialog last is enough.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        List<ReadPlanData.ReadPlan> defaultList = null;
        if (savedInstanceState != null) {
            defaultList = savedInstanceState.getParcelableArrayList(STATE_DATA_LIST);
        }

        List<ReadPlanData.ReadPlan> planList = StringUtils.isEmpty(defaultList) ? readPlanData.getReadPlan() : defaultList;
        recyclerView.setVisibility(View.VISIBLE);
        setRecyclerViewData(planList);

        loadingDialog = new LoadingDialog(getContext());
    }

    /**
     * If any plan in the batch succeeded, the reward flow runs and returns early. On that path the
     * auto-task flag is cleared and moveToNextTask decides what opens next.
     */
    public void onReadTaskCheck(Context context, ReadPlanData.ReadPlan readPlan, ReadCheckListResult result) {
        List<String> successList = checkSuccessList(result);
        if (!StringUtils.isEmpty(successList)) {
            // 完成的显示弹窗
            if (onReadPaperListener != null) {
                onReadPaperListener.onTaskSuccess();
            }
            isAutoTaskFromEasily.set(false);
            handleCheckSuccessProcess(context, result, successList);
            return;
        }

        // Without a success, a startTask that is waiting goes on to open the selected plan before
        // any counts are examined.
        if (isAutoTaskFromEasily.getAndSet(false)) {
            paperAdapter.readSelectedPlan();
        }

        // Only the check entry for the plan passed in updates a row here; entries for other plans
        // in the batch are not applied.
        ReadCheckResult checkResult = result.findByLogId(readPlan.getLogId());
        if (checkResult == null) {
            // 缺失数据
            return;
        }

        // A quick check (no open since the last one) with an unchanged total read count leaves the
        // row alone and so avoids a needless shake. After an actual open, the row is updated and
        // shaken even if the count did not change.
        if (!readPlan.isStartUploaded()) {
            // 快速检测的，内容未变化时直接跳过
            if (checkResult.getTotalReadTimes() == readPlan.getTotalReadTimes()) {
                return;
            }
        }

        // indexOf relies on the plan's equals; a plan that is not found in the current list is
        // skipped.
        int index = paperAdapter.plans.indexOf(readPlan);
        if (index < 0) {
            // 缺失数据
            return;
        }

        updateReadingCount(readPlan, checkResult);
        // onBindViewHolder consumes this flag and shakes the confirm button once, on the rebind
        // that notifyItemChanged triggers.
        readPlan.getFailureAnimationFlag().set(true);
        paperAdapter.notifyItemChanged(index);
    }

    /**
     * Copies the server's total read count, success count and read list onto the plan.
     */
    private void updateReadingCount(ReadPlanData.ReadPlan readPlan, ReadCheckResult checkResult) {
        readPlan.setTotalReadTimes(checkResult.getTotalReadTimes());
        readPlan.setReadPlanSuccessCountTimes(checkResult.getReadPlanSuccessCountTimes());
        readPlan.setHasReadList(checkResult.getHasReadList());
    }

    /**
     * Collects the log id of every check entry whose isResult is true; a null or empty result list
     * gives an empty list.
     */
    private List<String> checkSuccessList(ReadCheckListResult result) {
        List<String> doSuccessList = new ArrayList<>();

        if (StringUtils.isEmpty(result.getCheckResult())) {
            return doSuccessList;
        }

        List<ReadCheckResult> checkResult = result.getCheckResult();
        for (ReadCheckResult readCheckResult : checkResult) {
            if (readCheckResult.isResult()) {
                doSuccessList.add(readCheckResult.getLogId());
            }
        }
        return doSuccessList;
    }

    /**
     * Each successful plan that is not yet both complete and rewarded gets status 3 and
     * hasGetReward 1, a reward event and a reward-verify notice. Plans already complete and
     * rewarded, and unknown log ids, are skipped, so a repeated success does not pay twice. The
     * dialog chain then starts at index 0.
     */
    private void handleCheckSuccessProcess(Context context, ReadCheckListResult result, List<String> successList) {
        // A success after a copy-link open switches the fragment to copy-link mode for all later
        // reads.
        if (isHasCopyLink) {
            isUseCopyLinkMode = true;
        }

        List<ReadPlanData.ReadPlan> doSuccessList = new ArrayList<>();

        for (String logId : successList) {
            ReadPlanData.ReadPlan plan = findByLogId(logId);
            if (null == plan) {
                continue;
            }

            if (!plan.isComplete() || plan.getHasGetReward() != 1) {
                plan.setStatus(3);
                plan.setHasGetReward(1);

                reportGetRewardEvent(plan);

                RewardVerifyNotifier.notifyVerify(plan.getOpenLogId(), plan.getTam(), advertDetails.getTrackId());

                doSuccessList.add(plan);
            }
        }
        showCompleteDialog(context, result, doSuccessList, 0);
    }

    private void reportGetRewardEvent(ReadPlanData.ReadPlan plan) {
        Map<String, Object> params = new HashMap<>();
        params.put("order", plan.getOrder());
        params.put("isFromEasily", isFromEasilyTask ? 1 : 0);
        EventTracker.trackAdvertEvent("client_get_reward_special", advertDetails, params);
    }

    /**
     * Shows one reward dialog per rewarded plan in turn; each dismissal shows the next index, and
     * once the index passes the end moveToNextTask runs. For example, two rewarded plans show
     * dialogs 0 and 1, and index 2 moves on. With no rewarded plan, index 0 is already past the
     * end, so it moves on at once.
     */
    private void showCompleteDialog(Context context,
                                    ReadCheckListResult result,
                                    List<ReadPlanData.ReadPlan> doSuccessList,
                                    int index) {
        if (index > doSuccessList.size() - 1) {
            // 弹窗都已展示完
            moveToNextTask(result);
            return;
        }

        List<ReadPlanData.ReadPlan> plans = paperAdapter.plans;
        ReadPlanData.ReadPlan currentPlan = doSuccessList.get(index);

        // 展示奖励弹窗
        EasilyTaskSuccessDialog dialog = new EasilyTaskSuccessDialog(context, getAdReward(currentPlan));
        // The number in the title is the plan's 1-based position in the adapter list, not its
        // index in doSuccessList; a plan missing from the list gets indexOf -1 and so position 0.
        dialog.titleView.setText(Html.fromHtml(String.format("<font color='#FFF143'>恭喜获得奖励%s</font>",
                NumberFormatter.format(String.valueOf(plans.indexOf(currentPlan) + 1)))));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showCompleteDialog(context, result, doSuccessList, index + 1);
            }
        });
        dialog.showAutoDismiss();
    }

    /**
     * Finds the first incomplete plan in list order, refreshes its counts from the check, preloads
     * its task and marks it for the auto-start countdown if it differs from the current selection.
     * With no incomplete plan, the listener gets onAllTaskComplete. If the selection is unchanged
     * in the easily flow, the plan is read at once and the method returns; otherwise the new
     * selection is animated through DiffUtil. Except on that early return, the plan list is then
     * written back into the landing details held in the arguments.
     */
    private void moveToNextTask(ReadCheckListResult result) {
        List<ReadPlanData.ReadPlan> plans = paperAdapter.plans;
        int completeOrder = -1;
        for (int i = 0; i < plans.size(); i++) {
            ReadPlanData.ReadPlan plan = plans.get(i);
            if (plan.isComplete()) {
                continue;
            }
            int order = plan.getOrder();
            ReadCheckResult checkResult = result.findByLogId(plan.getLogId());
            if (checkResult != null) {
                // 检测结果失败，更新阅读次数
                updateReadingCount(plan, checkResult);
            }

            // 预加载任务
            preloadPlanTask(plan);
            // The countdown flag is set only when the selection moves; an unchanged selection
            // starts no countdown.
            plan.getAutoTaskFlag().set(order != paperAdapter.selectedOrder);

            completeOrder = order;
            break;
        }

        if (completeOrder == -1) {
            if (onReadPaperListener != null) {
                onReadPaperListener.onAllTaskComplete();
            }
        } else {
            if (isFromEasilyTask && completeOrder == paperAdapter.selectedOrder) {
                paperAdapter.readSelectedPlan();
                return;
            } else {
                // Both lists are the same object and only the selected orders differ. The diff is
                // computed before selectedOrder changes and dispatched after it, so the dispatched
                // rebinds see the new view types. For example, moving from order 2 to 3 removes
                // and reinserts those two rows with the scale animation.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(plans, plans, paperAdapter.selectedOrder, completeOrder));
                paperAdapter.selectedOrder = completeOrder;
                diffResult.dispatchUpdatesTo(paperAdapter);
            }
        }

        ((LandingPageDetails) getArguments().getParcelable("extra_landing_page_details"))
                .getAdvertTypeConfig()
                .getReadPlanData()
                .setReadPlan(plans);
    }

    /**
     * Cancels the check stored by onResume if it is still active and clears the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkCall != null && !checkCall.isCanceled()) {
            checkCall.cancel();
            checkCall = null;
        }
    }

    /**
     * Each return to the fragment, including coming back from the opened page, checks all
     * incomplete plans, with the selected plan as the row to update. isStartUploaded decides
     * between a full check with the loading dialog and a quiet one. A selected plan with an empty
     * log id is not checked.
     */
    @Override
    public void onResume() {
        super.onResume();

        ReadPlanData.ReadPlan readingPlan = paperAdapter.getSelectedPlan();
        if (readingPlan != null && !TextUtils.isEmpty(readingPlan.getLogId())) {
            checkCall = checkReadTaskSuccess(
                    getContext(),
                    readingPlan,
                    getUncompletedList(),
                    readingPlan.isStartUploaded()
            );
        }
    }

    /**
     * Stopping, for example when the read page takes over, cancels the pending open-failure
     * screen.
     */
    @Override
    public void onStop() {
        super.onStop();

        cancelOpenFailureDialogDelay();
    }

    /**
     * getActivity must not be null here; the transition override applies to the activity just
     * started.
     */
    public void startGuideActivity() {
        AdvertTypeConfig advertTypeConfig = landingPageDetails.getAdvertTypeConfig();
        Intent intent = new Intent(getContext(), SpeechVoiceMultipleExternalGuideActivity.class);
        intent.putExtra("extra_landing_page_details", landingPageDetails);
        intent.putExtra("extra_page_info", advertTypeConfig.getSwipeUpGuideConfig());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.xlx_voice_in_from_down, R.anim.xlx_voice_out_to_up);
    }

    /**
     * 校验到账状态
     */
    public void queryNotReceiveReward() {
        // Plan 0 is passed only as the row a non-success may update; the request covers all
        // unrewarded ids and shows the loading dialog.
        List<String> notReceiveRewardLogIdList = getNotReceiveRewardList();
        if (!notReceiveRewardLogIdList.isEmpty()) {
            checkReadTaskSuccess(getContext(), paperAdapter.getPlan(0), notReceiveRewardLogIdList, true);
        }
    }

    /**
     * Clears isFirstDoTask so that the next normal open goes through the reply and unread checks.
     */
    public void switchNotFirstDoTask() {
        this.isFirstDoTask = false;
    }

    /**
     * In the easily flow with unclaimed rewards, the rewards are checked first and the selected
     * plan is read from the check's response; otherwise the selected plan is read now. For
     * example, a complete plan with hasGetReward 0 triggers the check first.
     */
    public void startTask() {
        if (isFromEasilyTask && !StringUtils.isEmpty(getNotReceiveRewardList())) {
            isAutoTaskFromEasily.set(true);
            queryNotReceiveReward();
        } else {
            paperAdapter.readSelectedPlan();
        }
    }

    public void setOnReadPaperListener(ReadPaperListener onReadPaperListener) {
        this.onReadPaperListener = onReadPaperListener;
    }

    /**
     * onTaskSuccess fires once for each check that contains any success, before the reward
     * dialogs; onAllTaskComplete fires after those dialogs when no incomplete plan remains.
     */
    public interface ReadPaperListener {
        void onAllTaskComplete();

        void onTaskSuccess();
    }

    /**
     * Inner adapter that shares the fragment's state; the fragment assigns plans and
     * selectedOrder, and plans must be set before the adapter is asked for its item count.
     */
    public class PaperAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter2.ViewHolder> {

        public final LayoutInflater inflater;

        public Context context;
        public Lifecycle lifecycle;

        /** The list fragment (for the row listeners). */
        public final ReadPaperListFragment fragment = ReadPaperListFragment.this;

        public PaperAdapter(Context context, Lifecycle lifecycle) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.lifecycle = lifecycle;
        }

        /**
         * Linear search by order; returns null when selectedOrder is -1 or no plan matches it.
         */
        public ReadPlanData.ReadPlan getSelectedPlan() {
            for (ReadPlanData.ReadPlan plan : plans) {
                if (plan.getOrder() == selectedOrder) {
                    return plan;
                }
            }
            return null;
        }

        /**
         * Order value of the expanded row, or -1 for none; both the view type and getSelectedPlan
         * compare against it.
         */
        public int selectedOrder = -1;

        public List<ReadPlanData.ReadPlan> plans;

        /**
         * Type 1 is the expanded progress row for the selected plan and type 0 is the compact row,
         * so a change of selection needs the rows recreated, not just rebound.
         */
        @Override
        public int getItemViewType(int position) {
            return plans.get(position).getOrder() == selectedOrder ? 1 : 0;
        }

        @Override
        public BaseRecyclerAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerAdapter2.ViewHolder holder;
            if (viewType == 1) {
                // The gesture animation starts once, when the holder is created, and not on each
                // bind.
                holder = new BaseRecyclerAdapter2.ViewHolder(inflater.inflate(R.layout.xlx_voice_item_read_paper_progress, parent, false));
                AnimationHelper.playGestureAnimation(holder.getView(R.id.xlx_voice_iv_gesture));
            } else {
                holder = new BaseRecyclerAdapter2.ViewHolder(inflater.inflate(R.layout.xlx_voice_item_read_paper_normal, parent, false));
            }
            return holder;
        }

        public ReadPlanData.ReadPlan getPlan(int index) {
            return plans.get(index);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter2.ViewHolder holder, final int position) {
            final ReadPlanData.ReadPlan plan = plans.get(position);
            // Snapshots the status at bind time; DiffCallback compares it with the current status
            // to detect a plan that has changed since its last bind.
            plan.setOldStatus(plan.getStatus());

            AdReward adReward = getAdReward(plan);
            holder.setText2(R.id.xlx_voice_tv_reward_count, "+" + adReward.getFormatRewardCount())
                    .setText2(R.id.xlx_voice_tv_reward_name, adReward.getRewardName())
                    .getView(R.id.xlx_voice_layout_flag)
                    .setBackgroundColor(Color.parseColor(isFromEasilyTask ? "#FFFFFF" : "#F6F6F6"));
            // The reward label uses the 1-based row position formatted by NumberFormatter; row 0
            // passes "1".
            holder.setText2(R.id.xlx_voice_tv_reward_num, String.format("奖励%s", NumberFormatter.format(String.valueOf(position + 1))));

            if (getItemViewType(position) == 1) {
                ReadPlanData.ReadPlan plan1 = plans.get(position);
                // Counter text such as 1/3, with the success count coloured.
                Spanned readPlanCount = Html.fromHtml(
                        String.format("<font color='#FF7800'>%d</font>/%d",
                                plan1.getReadPlanSuccessCountTimes(),
                                plan1.getReadPlanCountTimes()));

                // 标题中的高亮关键字着色
                String text = plan1.getTitle();
                // Only the single highlight string is searched for, and only its first occurrence
                // in the title is coloured.
                List<String> colorStringList = Collections.singletonList(plan1.getHighlight());
                SpannableStringBuilder htmlText = new SpannableStringBuilder();
                if (text != null) {
                    int size = colorStringList.size();
                    htmlText.append(text);
                    if (size > 0) {
                        for (String keyWord : colorStringList) {
                            int index = text.indexOf(keyWord);
                            if (index < 0) {
                                continue;
                            }

                            if (keyWord.length() + index > text.length()) {
                                continue;
                            }

                            htmlText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7800")), index, keyWord.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                holder.setText2(R.id.xlx_voice_tv_require, htmlText)
                        .setText2(R.id.xlx_voice_tv_confirm, plan1.getButton())
                        .setText2(R.id.xlx_voice_tv_read_count, readPlanCount)
                        .setText2(R.id.xlx_voice_tv_tip, Html.fromHtml("继续阅读<font color='#FFE034'>领奖</font>"))
                        .setGone(R.id.xlx_voice_pb_read_count, plan1.getReadPlanCountTimes() < 2)
                        .setGone(R.id.xlx_voice_tv_read_count, plan1.getReadPlanCountTimes() < 2);
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.xlx_voice_pb_read_count);
                // Percentage of successful reads, truncated: 1 of 3 gives 33. Float division keeps
                // the ratio from truncating to 0 before it is scaled.
                progressBar.setProgress((int) (plan1.getReadPlanSuccessCountTimes() * 100f / (float) plan1.getReadPlanCountTimes()));
                TextView tvConfirm = (TextView) holder.getView(R.id.xlx_voice_tv_confirm);
                // The button listeners are recreated on each bind, with the adapter and this
                // bind's plan.
                tvConfirm.setOnClickListener(new ReadPlanItemClickListener(this, plan1, tvConfirm));

                // 无法领取按钮
                ViewUtils.applyTextStyle((TextView) holder.getView(R.id.xlx_voice_tv_can_not_read));
                ((TextView) holder.getView(R.id.xlx_voice_tv_can_not_read)).setOnClickListener(new CannotReadClickListener(this, plan1));

                // 引导
                WatchTutorialClickListener listener = new WatchTutorialClickListener(this);
                holder.getView(R.id.xlx_voice_iv_video).setOnClickListener(listener);
                holder.getView(R.id.xlx_voice_tv_video).setOnClickListener(listener);

                // getAndSet consumes the auto-task flag, so only the first bind after
                // moveToNextTask starts the 4000 ms countdown; the tip is hidden, and the timer is
                // kept in the button's tag.
                if (plan1.getAutoTaskFlag().getAndSet(false)) {
                    holder.setInvisible(R.id.xlx_voice_tv_tip, true);
                    LifecycleCountDownTimer timer = new ReadPlanCountDownTimer(this, lifecycle,
                            4000L, tvConfirm, plan1, holder);
                    timer.startTimer();
                    tvConfirm.setTag(timer);
                }

                // One-shot shake: CycleInterpolator(2) swings translationX up to 10 px either
                // side, in two full oscillations over 1000 ms.
                if (plan1.getFailureAnimationFlag().getAndSet(false)) {
                    ObjectAnimator movingAnimator = ObjectAnimator.ofFloat(tvConfirm, "translationX", 0f, 10f);
                    movingAnimator.setInterpolator(new CycleInterpolator(2f));
                    movingAnimator.setDuration(1000);
                    movingAnimator.start();
                }
            } else {
                // Compact rows show the 1-based number, and the status icon is hidden for complete
                // plans.
                holder.setText2(R.id.xlx_voice_tv_num, String.valueOf(position + 1))
                        .setInvisible(R.id.xlx_voice_iv_status, plan.isComplete())
                        .setText2(R.id.xlx_voice_tv_require, plan.getTitle())
                        .getView(R.id.xlx_voice_layout_task)
                        .setBackgroundResource(isFromEasilyTask ?
                                R.drawable.xlx_voice_bg_read_paper_normal_easily :
                                R.drawable.xlx_voice_bg_read_paper_normal);
            }
        }

        /**
         * Each read first cancels any pending open-failure screen, then takes the copy-link path
         * or the normal upload path depending on isUseCopyLinkMode.
         */
        public final void performRead(ReadPlanData.ReadPlan plan) {
            cancelOpenFailureDialogDelay();

            if (isUseCopyLinkMode) {
                showCanNotReadDialogWhenReady(context, plan);
            } else {
                startReadPlanTaskWhenReady(context, plan);
            }
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }

        /**
         * Does nothing when no plan is selected.
         */
        public void readSelectedPlan() {
            if (paperAdapter.getSelectedPlan() != null) {
                performRead(paperAdapter.getSelectedPlan());
            }
        }
    }

    /**
     * Compares the plan list with itself with the selection moved, so a row's identity depends on
     * both its log id and its selected state.
     */
    public static class DiffCallback extends DiffUtil.Callback {

        public List<ReadPlanData.ReadPlan> oldPlans;
        public List<ReadPlanData.ReadPlan> newPlans;

        public int oldSelectedOrder;
        public int newSelectedOrder;

        public DiffCallback(List<ReadPlanData.ReadPlan> oldPlans,
                            List<ReadPlanData.ReadPlan> newPlans,
                            int oldSelectedOrder,
                            int newSelectedOrder) {
            this.oldPlans = oldPlans;
            this.newPlans = newPlans;
            this.oldSelectedOrder = oldSelectedOrder;
            this.newSelectedOrder = newSelectedOrder;
        }

        /**
         * For the identical object, equals alone cannot reveal a change, so a status different
         * from the status at last bind marks the row as changed. For example, a plan bound earlier
         * and then set to status 3 by a success is rebound.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            boolean equals = oldPlans.get(oldItemPosition).equals(newPlans.get(newItemPosition));
            if (equals && oldPlans.get(oldItemPosition) == newPlans.get(newItemPosition)) {
                return oldPlans.get(oldItemPosition).getOldStatus() == oldPlans.get(oldItemPosition).getStatus();
            }

            return equals;
        }

        /**
         * DiffUtil用来判断两个Item是否是同一个Item.在areContentsTheSame()前调用
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ReadPlanData.ReadPlan oldPlan = oldPlans.get(oldItemPosition);
            ReadPlanData.ReadPlan newPlan = newPlans.get(newItemPosition);

            if (!TextUtils.equals(oldPlan.getLogId(), newPlan.getLogId())) {
                return false;
            }

            // A row whose selected state flips is not the same item; moving the selection from
            // order 2 to 3 does this for both plans 2 and 3, forcing a remove and insert because
            // their view types differ.
            boolean oldIsSelected = oldPlan.getOrder() == oldSelectedOrder;
            boolean newIsSelected = newPlan.getOrder() == newSelectedOrder;

            return oldIsSelected == newIsSelected;
        }

        @Override
        public int getNewListSize() {
            return newPlans.size();
        }

        @Override
        public int getOldListSize() {
            return oldPlans.size();
        }
    }

    /**
     * The step after a plan's task is ready in the cannot-read flow: fetches the plan's
     * cannot-read data (ReadPlanDataCallback attaches it to plan) and then hands the plan on to
     * callback.
     */
    public abstract static class CantReadDataReceiver implements ValueCallback<ReadPlanData.ReadPlan> {
        /**
         * Held so that subclasses can use them; performWhenGetCanDataReady's receiver passes
         * itself as the first argument to ReadPlanDataCallback.
         */
        public final ReadPaperListFragment fragment;
        public final ReadPlanData.ReadPlan plan;
        public final ValueCallback<ReadPlanData.ReadPlan> callback;

        public CantReadDataReceiver(ReadPaperListFragment fragment, ReadPlanData.ReadPlan plan, ValueCallback<ReadPlanData.ReadPlan> callback) {
            this.fragment = fragment;
            this.plan = plan;
            this.callback = callback;
        }
    }
}
