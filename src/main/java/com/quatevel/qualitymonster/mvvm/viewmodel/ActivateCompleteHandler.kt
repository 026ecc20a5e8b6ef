package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.base.toast.showCenterToast

/**
 * A card activation that could not complete (no answer, a bad answer) shows the error message;
 * taskOwnerLiveData keeps its previous value.
 */
object ActivateCompleteHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        showCenterToast(it.errMsg)
    }
}
