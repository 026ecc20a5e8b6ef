package com.bribelia.module_business_base.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Shows a PromptDialog: title and content, an ok and a cancel button, each running its callback
 * before the dialog closes. Outside taps and the back key do not close it.
 */
object PromptDialogs {

    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        title: String,
        content: String,
        okButtonText: String,
        cancelButtonText: String?,
        okListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?
    ) {
        val dialog = PromptDialog()
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("content", content)
            putString("okButtonText", okButtonText)
            putString("cancelButtonText", cancelButtonText)
            putInt("contentTextGravity", android.view.Gravity.CENTER)
        }
        dialog.okListener = okListener
        dialog.cancelListener = cancelListener
        dialog.show(fragmentManager, "PromptDialog")
    }
}
