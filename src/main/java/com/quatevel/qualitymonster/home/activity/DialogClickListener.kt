package com.quatevel.qualitymonster.home.activity

import android.content.DialogInterface
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity.ShowSightBeadDialogAction
import com.quatevel.qualitymonster.ikun.activity.IKunClubActivity
import com.quatevel.qualitymonster.ikun.activity.StoragePermissionListener
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import java.io.Serializable

/**
 * kind picks the branch: 0 needs a SightBeadListActivity with SightBeadInfo data, and any other
 * value needs an IKunClubActivity with String data. A mismatched pair throws ClassCastException
 * only when the button is clicked.
 */
class DialogClickListener(val activity: BaseActivity, val data:Serializable, val kind:Int):DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0 -> {
                ShowSightBeadDialogAction.onPositiveClick(activity as SightBeadListActivity, data as SightBeadInfo,dialog,which)
            }

            else -> {
                val clubActivity = activity as IKunClubActivity
                val value = data as String
                val permissions = arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // Remember what to run once storage access is granted, then ask for it
                clubActivity.storagePermissionListener = StoragePermissionListener(clubActivity, value)
                clubActivity.permissionLauncher.launch(permissions)
            }
        }
    }
}
