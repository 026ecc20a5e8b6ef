/*
 * Responds to each TaskOwnerActivation delivered to this androidx Observer by showing a centered
 * toast. It shows a retry-after-failure message when the activation id is empty, and otherwise a
 * message granting full VIP access.
 */
package com.quatevel.qualitymonster.home.activity;

import androidx.lifecycle.Observer;

import com.quatevel.qualitymonster.base.toast.ToastUtilKt;
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation;

public final class VipActivationObserver implements Observer<TaskOwnerActivation> {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(TaskOwnerActivation taskOwnerActivation) {
        int mode = CardNumPurchaseActivity.DEFAULT_VALUE;
        // taskOwnerActivation has to be non-null, because getActivationId is called on it with no
        // check.
        String activationId = taskOwnerActivation.getActivationId();
        // only an empty (not a missing) activation id counts as a failed activation
        if (activationId != null && activationId.length() == 0) {
            ToastUtilKt.showCenterToast("激活失败请重试！");
        } else {
            ToastUtilKt.showCenterToast("恭喜你获得完整的VIP权限！");
        }
    }
}
