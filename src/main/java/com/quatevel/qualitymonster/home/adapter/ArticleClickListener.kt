package com.quatevel.qualitymonster.home.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatevel.qualitymonster.home.activity.WebViewActivity
import com.quatevel.qualitymonster.mvvm.response.PageArticleInfo

/**
 * An article row: once the user ticked "don't show again" the link opens straight away in the
 * in-app browser; otherwise the adapter's confirm dialog is shown with the link, and its "open"
 * button opens it.
 */
class ArticleClickListener(
    private val article: PageArticleInfo,
    private val adapter: ArticleAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val neverShow = v.context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("confirm_dialog_never_show", false)
        if (neverShow) {
            val intent = Intent(v.context, WebViewActivity::class.java)
            intent.putExtra("page_title", article.title)
            intent.putExtra("page_url", article.link)
            v.context.startActivity(intent)
        } else {
            adapter.dialog.inputText = article.link
            adapter.dialog.show()
        }
    }
}
