/*
 * Opens PrivacyActivity with its own page title and URL extras. The activity is started from the
 * privacy dialog's context whenever this function object is invoked.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.Intent
import com.quatevel.qualitymonster.home.activity.PrivacyActivity

class OpenPrivacyPageAction(private val dialog: PrivacyDialog) : () -> Unit {
    override fun invoke() {
        dialog.context.startActivity(
            Intent(dialog.context, PrivacyActivity::class.java).apply {
                putExtra("page_title", "画质怪物隐私协议")
                putExtra("page_url", "https://legal.example/privacy.html")
            }
        )
    }
}
