/*
 * Hosts a WebView screen with a title bar, a JavaScript bridge exposed to pages, and optional
 * interception of back presses. Router injection fills webUrl, pageTitle and useWebTitle. initView
 * configures the WebView settings and clients, creates the JsBridge and loads the URL, and
 * initData passes the activity to d.b().i. backDialogInfo arrives through onMessageEvent and
 * decides, in handleBack and onBackPressed, whether back hands dialog texts to g_2.v, walks web
 * history or closes the page. onDestroy passes the activity to d.b().k, clears the client and
 * bridge references, and detaches the WebView.
 */
package com.bribelia.module_business_base.web.activity

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_business_base.databinding.AppActivityWebviewBinding
import com.bribelia.module_business_base.web.jsbridge.business_bridge.WebViewBackDialogInfo
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.taobao.accs.data.g_2
import config.AppState
import event.WebViewEvent
import handler.BridgeHandler
import jsbridge.JsBridge
import message.WebViewBackEvent
import n4.d
import n4.j_2
import org.greenrobot.eventbus.ThreadMode
import webview.CustomWebChromeClient
import webview.CustomWebViewClient

/**
 * < 高级简化版webView >
 */
class WebViewActivity : BaseActivity()  {

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * Filled by WebViewActivity__TheRouter__Autowired when a value resolves; initView loads it
     * only when it is non-null, so a missing URL loads nothing.
     */
    var webUrl: String? = null

    var useWebTitle: Boolean = true

    /**
     * Shown in the title bar by initView; it stays empty when the router supplies no title.
     */
    var pageTitle: String = ""

    /** 返回时的拦截弹窗配置 */
    var backDialogInfo: WebViewBackDialogInfo? = null

    /**
     * Kept so onDestroy can clear its listener; it is assigned once in initView.
     */
    var chromeClient: CustomWebChromeClient? = null

    /**
     * Created in initView and exposed to page scripts as gxApp; onDestroy clears its activity,
     * WebView and helper callback references.
     */
    var jsBridge: JsBridge? = null

    val binding: AppActivityWebviewBinding by lazy {
        AppActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    /**
     * With an interception config whose canBack is not true, back walks web history and closes
     * only when no history is left. Without a config, or with canBack true, the page closes at
     * once. No dialog is shown on this path, unlike handleBack.
     */
    override fun onBackPressed() {
        val info = backDialogInfo
        if (info != null && info.canBack != true) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        d.b().e(WebViewEvent(3))
        d.b().k(this)
        chromeClient?.listener = null
        // Copied to a local so the null check still holds while the fields are cleared.
        val bridge = jsBridge
        if (bridge != null) {
            bridge.activity = null
            bridge.webView = null
            bridge.helper?.callback = null
            // Clears first, then calls release() on every handler held in the map in second.
            val registry = bridge.registry
            registry.first = null
            for (item in (registry.second as LinkedHashMap<*, *>).values) {
                (item as BridgeHandler).release()
            }
        }
        val webView = binding.webView
        // Only a WebView still attached to a ViewGroup is cleaned up. It is removed first and its
        // children cleared, and destroy() runs only when the runtime class is exactly
        // WebViewActivity, so subclasses skip it.
        val parent: ViewParent? = webView.parent
        val group = parent as? ViewGroup
        if (group != null) {
            group.removeView(webView)
            webView.removeAllViews()
            if (this.javaClass == WebViewActivity::class.java) {
                webView.destroy()
            }
        }
    }

    /**
     * Back key presses are consumed here and routed to handleBack, so the dialog path applies to
     * the hardware key; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread via ThreadMode.MAIN; a null event or a null info clears
     * backDialogInfo and so turns interception off.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebViewBackEvent?) {
        backDialogInfo = event?.info
    }

    /**
     * Passes the activity's pause and resume on to the WebView; onResume below undoes this pause.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun initData() {
        d.b().i(this)
    }

    override fun initView() {
        showTitleBar(true)
        setTitleText(pageTitle)
        // The title bar's back button shares handleBack with the back key.
        titleBinding().backView.setOnClickListener { handleBack() }
        // Remote debugging of web contents follows AppState.isDebug; this static setting applies
        // to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(AppState.isDebug)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = CustomWebViewClient()
        val client = CustomWebChromeClient()
        chromeClient = client
        client.listener = CustomWebChromeClient(this)
        binding.webView.webChromeClient = chromeClient
        val settings = binding.webView.settings
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setSupportMultipleWindows(true)
        settings.setAllowFileAccess(true)
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(false)
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setDatabaseEnabled(true)
        // Database and geolocation data go to private app directories, which getDir creates when
        // they are missing.
        settings.setDatabasePath(getDir("webData", Context.MODE_PRIVATE).path)
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(getDir("webGeo", Context.MODE_PRIVATE).path)
        settings.setTextZoom(100)
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // Third cache mode call; being last, LOAD_DEFAULT is the mode in effect, replacing the
        // LOAD_NO_CACHE set above.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        // The bridge is added before loadUrl because an interface added with
        // addJavascriptInterface becomes visible only to pages loaded after it.
        jsBridge = JsBridge(this, binding.webView)
        val webView = binding.webView
        val bridge = jsBridge!!
        webView.addJavascriptInterface(bridge, "gxApp")
        val url = webUrl
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun createRootView(): ConstraintLayout {
        return binding.root
    }

    /** 处理返回：有拦截配置时弹窗确认，否则网页后退或关闭页面 */
    fun handleBack() {
        // With a config whose canBack is not true, g_2.v receives finish() and an empty lambda
        // plus the title, content, confirm and cancel texts from backDialogInfo; through
        // toString(), a null text becomes the string "null".
        val info = backDialogInfo
        if (info != null && info.canBack != true) {
            if (backDialogInfo?.canBack == true) {
                finish()
                return
            }
            g_2.v(
                supportFragmentManager,
                { finish() },
                { },
                backDialogInfo?.backDialogTitle.toString(),
                backDialogInfo?.backDialogContent.toString(),
                null,
                backDialogInfo?.backDialogConfirm.toString(),
                backDialogInfo?.backDialogCancel.toString(),
                null
            )
            return
        }
        // Without interception, each press goes back one page in web history, and the page closes
        // only once no history remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

}
