package com.quatevel.qualitymonster.home.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.fragment.ClickDispatcher

/**
 * Screen-ratio page buttons: 0 asks to watch an ad for the general tool (shizuku), 1 for the
 * helper tool (sam helper), anything else leaves the page.
 */
class DeviceRatioClickListener(val activity: DeviceRatioChangeActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        BaseActivity.pulseView(activity, v)
        when (kind) {
            0 -> showAdDialog(ClickDispatcher(activity, 1))
            1 -> showAdDialog(DialogClickHandler(activity, 0))
            else -> activity.finish()
        }
    }

    /**
     * The confirm button runs the given ad flow, which downloads the tool once the ad is done.
     */
    private fun showAdDialog(onConfirm: android.content.DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity).apply {
            setTitle("修改比例")
            setMessage("观看广告，即可获取修改比例工具。")
            setCancelable(false)
            setPositiveButton("立即获取", onConfirm)
            setNegativeButton("取消") { _, _ -> }
            show()
        }
    }
}
