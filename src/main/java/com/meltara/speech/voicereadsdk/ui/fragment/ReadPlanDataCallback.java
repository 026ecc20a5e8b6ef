/*
 * Handles the reply when a read plan's cannot-read data is loaded. On success it hides the
 * fragment's loading dialog, stores the data on the receiver's plan and passes this callback's
 * plan to the receiver's callback. On error it hides the dialog and shows the error message as a
 * toast.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import com.meltara.speech.voicereadsdk.bean.resp.GetCantReadData;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

public class ReadPlanDataCallback extends HttpCallback<GetCantReadData> {
    public final ReadPaperListFragment.CantReadDataReceiver handler;
    public final ReadPlanData.ReadPlan readPlan;

    public ReadPlanDataCallback(ReadPaperListFragment.CantReadDataReceiver handler, ReadPlanData.ReadPlan readPlan) {
        this.handler = handler;
        this.readPlan = readPlan;
    }

    @Override
    public void onSuccess(GetCantReadData data) {
        handler.fragment.dismissLoadingDialog();
        handler.plan.setGetCantReadData(data);
        handler.callback.onReceiveValue(readPlan);
    }

    @Override
    public void onError(ApiError error) {
        handler.fragment.dismissLoadingDialog();
        ToastUtils.showToast(error.message, false);
    }
}
