package com.quatevel.qualitymonster.home.adapter

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.floatwindow.FloatManager
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.belnevio.module_func_sightbead.sightbead.activity.SightBeadSettingActivity
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment
import java.io.Serializable

/**
 * host and extra are cast according to kind, so a host of the wrong type throws ClassCastException
 * when clicked.
 */
class DialogClickListener(val kind: Int, val host: Any?, val extra: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Kind 0 needs an AppCompatActivity host; extra is the sight bead to edit, and may
                // be null.
                val activity = host as AppCompatActivity
                dialog?.dismiss()
                // 如果有悬浮窗先关闭
                FloatManager.dismiss("sightBeadFloatTag", false)
                val intent = Intent(activity, SightBeadSettingActivity::class.java)
                intent.putExtra(
                    "bundle_key_slight_bead",
                    extra as Serializable?
                )
                activity.startActivity(intent)
            }

            1 -> {
                // Kind 1 needs a BaseActivity host; extra is passed on uncast.
                SightBeadClickHandler.onConfirmSwitch(host as BaseActivity, extra, dialog, which)
            }

            else -> {
                // For any other kind, host may be null or a MonsterBlogOnlineFragment, and extra a
                // String or null.
                MonsterBlogOnlineFragment.BlogInfoDownloadHandler.DialogActions.onPermissionDialogPositive(
                    host as MonsterBlogOnlineFragment?,
                    extra as String?,
                    dialog,
                    which
                )
            }
        }
    }
}
