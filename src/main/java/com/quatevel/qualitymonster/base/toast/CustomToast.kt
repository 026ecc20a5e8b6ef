package com.quatevel.qualitymonster.base.toast

import android.content.Context
import android.widget.Toast

/**
 * The toast ToastHelper shows. It keeps the system toast it was made from, so cancelling one
 * cancels both.
 */
class CustomToast(context: Context, val baseToast: Toast) : Toast(context) {

    override fun cancel() {
        baseToast.cancel()
        super.cancel()
    }
}
