/*
 * Supplies a click listener for the privacy text and opens the privacy page. invoke hands out a
 * dispatcher built with code 17, and the static openPrivacyPage starts PrivacyActivity with a
 * title and a URL passed as extras.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.home.activity.PrivacyActivity

/**
 * 隐私点击监听器提供者
 */
class PrivacyClickListenerProvider(
    private val context: Context
) : () -> View.OnClickListener {

    override fun invoke(): View.OnClickListener {
        // A new dispatcher is built on each call; none is cached.
        return OnClickDispatcher(context, 17)
    }

    companion object {
        /**
         * 打开隐私页面
         */
        @JvmStatic
        fun openPrivacyPage(context: Context, view: View) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("page_title", "画质怪物隐私协议")
            intent.putExtra("page_url", "https://app-site.example/privacy.html")
            context.startActivity(intent)
        }
    }
}
