/*
 * Handles a tap on a sight bead list item, reading the SightBeadInfo that is stored in the view's
 * R.id.sight_bead tag. When called with true, it opens SightBeadSettingActivity for that item,
 * first asking the user to confirm if the float window tagged "sightBeadFloatTag" is showing. When
 * called with false, it passes the item, or null, to adapter.onItemClick. The companion functions
 * repeat the confirm path as static dialog callbacks, so the extra key and float tag must match in
 * both places.
 */
package com.quatevel.qualitymonster.home.adapter

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.fragment.CoinDialogClickDispatcher
import com.belnevio.module_func_sightbead.sightbead.activity.SightBeadSettingActivity
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import app.floatwindow.FloatManager
import java.io.Serializable

/**
 * 准星点击事件处理器
 */
class SightBeadClickHandler(
    private val view: View,
    private val adapter: SightBeadAdapter
) : (Boolean) -> Unit {

    override fun invoke(isShowing: Boolean) {
        if (isShowing) {
            val item = view.getTag(R.id.sight_bead)
            if (item is SightBeadInfo) {
                // Nothing happens when the adapter has no activity, because both the dialog and
                // the intent need a BaseActivity.
                adapter.activity?.let { context ->
                    val floatInfo = FloatManager.findByTag("sightBeadFloatTag")
                    // A null float entry or a null config counts as not showing, so the float is
                    // dismissed and the page opens directly.
                    if (floatInfo?.config?.isShow == true) {
                        showSwitchConfirmationDialog(context, item)
                    } else {
                        FloatManager.dismiss("sightBeadFloatTag", false)
                        jumpToSightBeadSettingPage(context, item)
                    }
                }
            }
        } else {
            val item = view.getTag(R.id.sight_bead)
            if (item is SightBeadInfo) {
                adapter.onItemClick.invoke(item)
            } else {
                // A tag that is missing or of another type is still reported, as null, so
                // onItemClick must accept null.
                adapter.onItemClick.invoke(null)
            }
        }
    }

    /**
     * 显示切换确认对话框
     */
    private fun showSwitchConfirmationDialog(
        context: BaseActivity,
        item: SightBeadInfo
    ) {
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("确认关闭当前准星，切换另一个吗？")
            .setCancelable(false)
            .setNegativeButton("取消", CoinDialogClickDispatcher(2))
            .setPositiveButton("确认", DialogClickListener(1, context, item))
            .show()
    }

    /**
     * 跳转到准星设置页面
     */
    private fun jumpToSightBeadSettingPage(
        context: BaseActivity,
        item: SightBeadInfo
    ) {
        val intent = Intent(context, SightBeadSettingActivity::class.java)
        intent.putExtra("bundle_key_slight_bead", item)
        context.startActivity(intent)
    }

    companion object {
        /**
         * 确认切换点击事件
         */
        @JvmStatic
        fun onConfirmSwitch(
            context: BaseActivity,
            item: Any?,
            dialog: DialogInterface?,
            which: Int
        ) {
            dialog?.dismiss()
            FloatManager.dismiss("sightBeadFloatTag", false)
            val intent = Intent(context, SightBeadSettingActivity::class.java)
            // The cast to Serializable? lets null through but throws ClassCastException for any
            // other item that is not serializable.
            intent.putExtra("bundle_key_slight_bead", item as Serializable?)
            context.startActivity(intent)
        }
        
        /**
         * 取消切换点击事件
         */
        @JvmStatic
        fun onCancelClick(dialog: DialogInterface, which: Int) {
            // Only closes the dialog; the float window stays as it was.
            dialog.dismiss()
        }
    }
}
