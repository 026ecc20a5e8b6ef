/*
 * Shows a web page inside the app. initData reads a page title and URL from the launching intent.
 * initView then sets the title, wires the back icon, attaches the page and chrome clients,
 * configures the WebView and loads the URL. The view binding is built lazily by hand, so the
 * layout is inflated once, on the first access from createContentView or initView. initData has to
 * run before initView, or the title stays empty and nothing loads. Page-start and page-end
 * analytics events are sent on resume and on pause.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ActivityWebViewBinding
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.widget.LollipopFixedWebView

class WebViewActivity : BaseActivity() {

  companion object {
    const val DEFAULT_MODE = 0
  }

  // 手动绑定视图，缺少控件时抛出异常
  private val bindingLazy: Lazy<ActivityWebViewBinding> = lazy {
    val view = layoutInflater.inflate(2131427379, null, false)
    // id is updated before each lookup, so if a lookup fails, the thrown message names the first
    // view that is missing.
    var id = 2131231051
    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
    if (ivBack != null) {
      id = 2131231664
      val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
      if (tvTitle != null) {
        id = 2131231800
        val webView = ViewBindings.findChildViewById<LollipopFixedWebView>(view, id)
        if (webView != null) {
          return@lazy ActivityWebViewBinding(view as ConstraintLayout, ivBack, tvTitle, webView)
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
  val binding: ActivityWebViewBinding
    get() = bindingLazy.value
  /**
   * Both clients are lazy, so they are only created when initView attaches them to the WebView.
   */
  private val webViewClientLazy = lazy {
    WebViewActivityClient(this)
  }
  private val webChromeClientLazy = lazy {
    WebViewChromeClient(this)
  }
  private var pageTitle: String? = null
  private var pageUrl: String? = null

  override fun initView() {
    binding.tvTitle.text = pageTitle
    binding.ivBack.setOnClickListener(ActivityClickListener(this, 4))
    binding.webView.webViewClient = webViewClientLazy.value
    binding.webView.webChromeClient = webChromeClientLazy.value
    binding.webView.settings?.apply {
      //设置混合内容
      mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      //设置可以支持窗口多窗口
      javaScriptCanOpenWindowsAutomatically = true
      setSupportMultipleWindows(true)
      //设置自适应屏幕，两者合用
      //将图片调整到合适的大小
      loadWithOverviewMode = true
      // 设置数据库路径
      setDatabasePath(getDir("webData", 0).path)
      // 设置H5地理定位
      setGeolocationEnabled(true)
      setGeolocationDatabasePath(getDir("webGeo", 0).path)
      // 设置字体默认缩放大小
      textZoom = 100
      // 设置插件状态
      @Suppress("DEPRECATION")
      pluginState = WebSettings.PluginState.ON_DEMAND
      javaScriptEnabled = true
      javaScriptCanOpenWindowsAutomatically = true
      // 设置不使用缓存
      cacheMode = WebSettings.LOAD_NO_CACHE
      // 让 WebView 支持DOM storage API
      domStorageEnabled = true
      // 让 WebView 支持数据库
      databaseEnabled = true
      // 禁止文件访问
      allowFileAccess = false
      // 设置保存密码
      savePassword = true
      // 不支持缩放
      setSupportZoom(false)
      // 设置内置的缩放控制
      builtInZoomControls = true
      // 支持内容重新布局
      layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
      useWideViewPort = true
    }
    // This static call switches off contents debugging for every WebView in the process, not just
    // this one.
    WebView.setWebContentsDebuggingEnabled(false)
    binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    binding.webView.requestFocusFromTouch()
    // With no page_url extra, the WebView stays blank.
    pageUrl?.let {
      binding.webView.loadUrl(it)
    }
  }

  override fun createContentView(): View {
    return binding.root
  }

  override fun initData() {
    pageTitle = intent.getStringExtra("page_title")
    pageUrl = intent.getStringExtra("page_url")
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPageEnd("内嵌web页面")
  }

  override fun onResume() {
    super.onResume()
    MobclickAgent.onPageStart("内嵌web页面")
  }
}
