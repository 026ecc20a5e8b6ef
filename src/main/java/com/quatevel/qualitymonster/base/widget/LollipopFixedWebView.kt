/*
 * Builds a WebView whose context first passes through wrapContext, and all three constructors use
 * that same helper before reaching the WebView superclass. Below API 23 (Android 6.0) the context
 * is swapped for one made with createConfigurationContext; from API 23 on it is passed through
 * unchanged.
 */
package com.quatevel.qualitymonster.base.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * LollipopFixedWebView
 * Android 6.0 以下用新的配置 Context 创建 WebView
 */
class LollipopFixedWebView : WebView {
    constructor(context: Context) : super(ContextWrapperHelper.wrapContext(context))

    constructor(context: Context, attrs: AttributeSet?)
            : super(ContextWrapperHelper.wrapContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(ContextWrapperHelper.wrapContext(context), attrs, defStyleAttr)

    companion object ContextWrapperHelper {

        /**
         * Android 6.0 以下通过 createConfigurationContext 返回一个新的 Context
         * @param context Context
         * @return Context
         */
        fun wrapContext(context: Context): Context {
            var ct = context
            // For example, on API 21 or 22 the branch runs and a new context is returned; on API
            // 23 or higher the caller's own context is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ct = ct.createConfigurationContext(Configuration())
            }
            return ct
        }
    }
}
