/*
 * Screen that inflates its layout into an AboutBinding on first use, shows a title and the app
 * version, and wires taps on its views to listeners and analytics. The binding is lazy, so
 * whichever of createContentView or initView reads viewBinding first does the inflation, and both
 * then share the same views. Tapping the version expands it with build and channel details.
 * Tapping the avatar can set a flag in shared preferences. Page start and end are reported to
 * Umeng around resume and pause.
 */
package com.quatevel.qualitymonster.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AboutBinding
import android.view.View.OnClickListener as FunctionClickListener
import util.ViewUtils as CommonUtils
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import deviceinfo.AppUtils

class AboutActivity : BaseActivity() {

    /**
     * Inflates without a parent, then checks the required children in a fixed order. Only the
     * first missing child is reported, and some children are checked but not stored in the
     * binding. The root must be a ConstraintLayout or the cast fails.
     */
    private val bindingLazy = lazy<AboutBinding> {
        val view = layoutInflater.inflate(R.layout.about, null, false)
        // 依次查找必需的子 View，id 记录缺失的那个
        var id = 2131231051
        val ivBack = CommonUtils.findChildViewById(2131231051, view) as AppCompatImageView?
        if (ivBack != null) {
            id = 2131231115
            val ivAvatar = CommonUtils.findChildViewById(2131231115, view) as AppCompatImageView?
            if (ivAvatar != null) {
                id = 2131231543
                val tvProtocol = CommonUtils.findChildViewById(2131231543, view) as AppCompatTextView?
                if (tvProtocol != null) {
                    id = 2131231558
                    val tvClose = CommonUtils.findChildViewById(2131231558, view) as AppCompatTextView?
                    if (tvClose != null) {
                        id = 2131231559
                        if ((CommonUtils.findChildViewById(2131231559, view) as AppCompatTextView?) != null) {
                            id = 2131231664
                            val tvTitle = CommonUtils.findChildViewById(2131231664, view) as AppCompatTextView?
                            if (tvTitle != null) {
                                id = 2131231670
                                val tvCopy = CommonUtils.findChildViewById(2131231670, view) as AppCompatTextView?
                                if (tvCopy != null) {
                                    id = 2131231740
                                    val tvVersion = CommonUtils.findChildViewById(2131231740, view) as AppCompatTextView?
                                    if (tvVersion != null) {
                                        id = 2131231778
                                        if (CommonUtils.findChildViewById(2131231778, view) != null) {
                                            id = 2131231779
                                            if (CommonUtils.findChildViewById(2131231779, view) != null) {
                                                id = 2131231780
                                                if (CommonUtils.findChildViewById(2131231780, view) != null) {
                                                    return@lazy AboutBinding(
                                                        view as ConstraintLayout, ivBack, ivAvatar,
                                                        tvProtocol, tvClose, tvTitle, tvCopy, tvVersion
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed; id still holds the value last assigned, which is the
        // id whose lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Every read goes through bindingLazy, so the layout is inflated at most once per activity
     * instance.
     */
    val viewBinding: AboutBinding by bindingLazy

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewBinding.tvTitle.text = "关于我们"
        // For example, a version name of 1.2.0 shows as 版本号:  V1.2.0.
        viewBinding.tvVersion.text = "版本号:  V" + AppUtils.getVersionName()
        viewBinding.tvClose.setOnClickListener(AboutClickListener(this, 0))

        // Each tap rebuilds the text from AppUtils, so repeated taps show the same three lines:
        // version name, version code and channel.
        viewBinding.tvVersion.setOnClickListener(
            FunctionClickListener {
                viewBinding.tvVersion.text = ("版本号:   V" + AppUtils.getVersionName()) + "\n" +
                        ("内部版本号:    ") + AppUtils.getVersionCode() + "\n" +
                        ("渠道号:   ") + AppUtils.getChannel()
            }
        )

        viewBinding.ivAvatar.setOnClickListener(
            FunctionClickListener {
                // The event is logged on every tap, before the check below.
                MobclickAgent.onEvent(this@AboutActivity, "event_normal_click", "关于activity-头像点击解锁")

                // Only when hasRealInStore returns true is the toast shown and open_local_state
                // set to true in the private data preferences; otherwise the tap only logs the
                // event.
                if (AppGlobals.hasRealInStore()) {
                    showCenterToast("\uD83D\uDE1D不要调皮哦")
                    val sharedPreferences =
                        AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                    val edit = sharedPreferences.edit()
                    edit.putBoolean("open_local_state", true)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the tap does not wait on storage.
                    edit.apply()
                }
            }
        )

        // Back, protocol and copy taps go to listeners that receive this activity and the number
        // passed with it.
        viewBinding.ivBack.setOnClickListener(ClickRouterListener(this, 0))

        viewBinding.tvProtocol.setOnClickListener(ActivityClickListener(this, 10))

        viewBinding.tvCopy.setOnClickListener(AboutClickListener(this, 1))

    }

    /**
     * Nothing to load; all content is set in initView.
     */
    override fun initData() {

    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // onPause uses the same page name, so Umeng can pair the start and end events.
        MobclickAgent.onPageStart("关于页面")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("关于页面")
    }
}

/**
 * The page the tutorial's title text opens (ClickRouterListener route 4 opens this page from the
 * same screen): the about page.
 */
typealias StoreActivity = AboutActivity
