package com.quatevel.qualitymonster.home.fragment

import android.content.DialogInterface

/**
 * The "取消" button of the free-trial dialog ("免费试用"): it only closes the dialog.
 */
object FreeTrialClickHandler {
    @JvmStatic
    fun onDialogClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
