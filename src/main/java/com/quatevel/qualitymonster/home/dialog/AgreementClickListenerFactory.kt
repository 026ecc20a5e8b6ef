/*
 * Builds click handling for the user-agreement link. invoke returns an ActivityClickListener bound
 * to the stored context with argument 10. The companion's openAgreementPage starts
 * AgreementActivity directly, passing the page title and URL as intent extras.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.AgreementActivity

class AgreementClickListenerFactory(private val context: Context) : () -> View.OnClickListener {
    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method on the class.
         */
        @JvmStatic
        fun openAgreementPage(context: Context, widget: View) {
            val intent = Intent(context, AgreementActivity::class.java).apply {
                putExtra("page_title", "画质怪兽用户协议")
                putExtra("page_url", "https://legal.example/privacy.html")
            }
            context.startActivity(intent)
        }
    }
    override fun invoke(): View.OnClickListener = ActivityClickListener(context, 10)
}
