/*
 * Dispatches about-screen clicks by the type given at construction. Type 0 opens a web page
 * through an ACTION_VIEW intent, and any other value opens PrivacyActivity with a page title and
 * URL in its extras.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import android.view.View

class AboutActivityClickListener(private val activity: AboutActivity, private val type: Int) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    when (type) {
      0 -> {
        // Starting the intent can fail when no app handles the URL, so any exception here is only
        // printed and never rethrown.
        try {
          activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      else -> {
        activity.startActivity(Intent(activity, PrivacyActivity::class.java).apply {
          putExtra("page_title", "画质怪物隐私协议")
          putExtra("page_url", "https://app.example/privacy.html")
        })
      }
    }
  }
}

/** The name AboutActivity uses for this listener. */
typealias AboutClickListener = AboutActivityClickListener
