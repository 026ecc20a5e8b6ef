/*
 * Shows a list of sight beads and an ad banner, then walks a tapped item through a free-trial
 * dialog to the settings screen. The view model's load call fills a LiveData that feeds setList,
 * which hands the list to the adapter and picks a default row. A tapped item goes to
 * ShowSightBeadDialogAction, whose confirm button runs either a permission flow or a reward ad,
 * depending on AppGlobals.appRedPackageInfo. Each path ends in a toast and, for a non-null item,
 * opens SightBeadSettingActivity with it. The nested callback classes keep a reference to this
 * activity and reach its binding directly.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SightBeadListBinding
import app.floatwindow.FloatManager
import com.belnevio.module_func_sightbead.sightbead.activity.SightBeadSettingActivity
import util.ViewUtils
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.adapter.SightBeadAdapter
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.SightBeadViewModel
import config.AdConfigProvider
import java.math.BigDecimal
import java.math.RoundingMode

class SightBeadListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Inflates the layout and binds the required child views
    private val viewBindingLazy = lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_sight_bead_list, null, false)
        // missingId moves forward before each lookup, so the exception names the first view that
        // was not found; if rv_beads is absent, the message names rv_beads.
        var missingId = R.id.fl_express_banner
        val flExpressBanner = ViewUtils.findChildViewById(R.id.fl_express_banner, view) as FrameLayout?
        if (flExpressBanner != null) {
            missingId = R.id.iv_back
            val ivBack = ViewUtils.findChildViewById(R.id.iv_back, view) as AppCompatImageView?
            if (ivBack != null) {
                missingId = R.id.rv_beads
                val rvBeads = ViewUtils.findChildViewById(R.id.rv_beads, view) as RecyclerView?
                if (rvBeads != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewUtils.findChildViewById(R.id.tv_title, view) as AppCompatTextView?
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type fails here with a ClassCastException.
                        return@lazy SightBeadListBinding(
                            view as ConstraintLayout,
                            flExpressBanner,
                            ivBack,
                            rvBeads,
                            tvTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Being lazy, inflation happens on first access, which is createContentView.
     */
    private val viewBinding by viewBindingLazy

    private val viewModelLazy = lazy { ViewModelProvider(this)[SightBeadViewModel::class.java] }
    private val viewModel by viewModelLazy

    val adapterLazy = lazy {
        // The adapter gets the dialog action as its callback for a tapped item, and the item
        // reaches the dialog that way.
        SightBeadAdapter(this, ShowSightBeadDialogAction(this))
    }
    private val adapter by adapterLazy

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initData() {
        viewBinding.tvTitle.text = "怪物准星"
        viewBinding.ivBack.setOnClickListener { finish() }
        // The load is requested before observing; LiveData hands an active observer its latest
        // value, so a result set before observe() still reaches setList.
        viewModel.loadSightBeads()
        viewModel.beadsLiveData.value.observe(this, ::setList)
    }

    override fun initView() {
        viewBinding.rvBeads.layoutManager = LinearLayoutManager(this)
        viewBinding.rvBeads.adapter = adapter
        // BannerViewAction places or hides the returned banner, and the trailing lambda clears and
        // hides the container just as the null-banner case does.
        TtAdHelper.instance.loadFullScreenVideoAd(
            {}, this, true,
            BannerViewAction(this),
            {
                viewBinding.flExpressBanner.removeAllViews()
                viewBinding.flExpressBanner.visibility = View.GONE
            },
            null, true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every observer this activity registered on the bead LiveData.
        viewModel.beadsLiveData.value.removeObservers(this)
    }

    /**
     * Serves as the adapter's item callback. The dialog cannot be cancelled, so only its two
     * buttons close it.
     */
    class ShowSightBeadDialogAction(
        private val activity: SightBeadListActivity
    ) : (SightBeadInfo?) -> Unit {
        override fun invoke(sightBeadInfo: SightBeadInfo?) {
            AlertDialog.Builder(activity)
                .setTitle("免费试用")
                .setMessage("恭喜你获得免费激活的体验名额，请按照流程完成，还有机会获得现金奖励")
                .setCancelable(false)
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("确认") { dialog, which -> onPositiveClick(activity, sightBeadInfo, dialog, which) }
                .show()
        }

        companion object {
            /** The free-trial dialog's "确认" button (also DialogClickListener kind 0). */
            @JvmStatic
            fun onPositiveClick(activity: SightBeadListActivity, sightBeadInfo: SightBeadInfo?, dialog: DialogInterface?, which: Int) {
                    // Closes the free-trial dialog before starting either flow. A null
                    // appRedPackageInfo, or xlxVoiceAdOpen() returning false, leads to the
                    // reward-ad branch.
                    dialog?.dismiss()
                    val appRedPackageInfo = AppGlobals.appRedPackageInfo
                    if (appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                        ViewUtils.showPermissionFlow(
                            activity = activity,
                            title = AdConfigProvider.getTitle(),
                            message = AdConfigProvider.getMessage(),
                            onIssuePositive = {},
                            onIssueNegative = {},
                            onSuccess = OpenSightBeadSettingAction(
                                sightBeadInfo = sightBeadInfo,
                                activity = activity
                            ),
                            showReward = ShowRewardAction
                        )
                    } else {
                        // RequestPermissionAction and OnAdResultAction are the two follow-ups
                        // handed to the reward ad.
                        TtAdHelper.showRewardAd(
                            {},
                            RequestPermissionAction(
                                activity = activity,
                                sightBeadInfo = sightBeadInfo
                            ),
                            activity,
                            OnAdResultAction(
                                sightBeadInfo = sightBeadInfo,
                                activity = activity
                            )
                        )

                    }
                }
        }
    }


    /**
     * Runs the same permission flow as the first branch of onPositiveClick, with
     * OpenSettingFlowAction and ShowRewardFlowAction. Those behave the same as
     * OpenSightBeadSettingAction and ShowRewardAction.
     */
    private class RequestPermissionAction(
        private val activity: SightBeadListActivity,
        private val sightBeadInfo: SightBeadInfo?
    ) : () -> Unit {
        override fun invoke(){
            ViewUtils.showPermissionFlow(
                activity = activity,
                title = AdConfigProvider.getTitle(),
                message = AdConfigProvider.getMessage(),
                onIssuePositive = {},
                onIssueNegative = {},
                onSuccess = OpenSettingFlowAction(
                    sightBeadInfo = sightBeadInfo,
                    activity = activity
                ),
                showReward = ShowRewardFlowAction
            )
        }
    }

    private class OpenSettingFlowAction(
        private val sightBeadInfo: SightBeadInfo?,
        private val activity: SightBeadListActivity
    ) : () -> Unit {
        override fun invoke(){
            showCenterToast("恭喜你获得${sightBeadInfo?.name}准星")
            // The float window tagged "sightBeadFloatTag" is dismissed before the settings screen
            // opens.
            FloatManager.dismiss("sightBeadFloatTag", false)
            // For a null item only the toast appears; the template prints "null" for the name and
            // no screen opens.
            if (sightBeadInfo != null) {
                activity.startActivity(
                    Intent(
                        activity,
                        SightBeadSettingActivity::class.java
                    ).apply {
                        // The item travels as an intent extra under "bundle_key_slight_bead", so
                        // SightBeadInfo has to be Parcelable or Serializable for this call to
                        // compile.
                        putExtra("bundle_key_slight_bead", sightBeadInfo)
                    }
                )
            }
        }
    }

    private object ShowRewardFlowAction : (String) -> Unit {
        override fun invoke(curValue: String){
            // The string is parsed exactly and rounded half-up to two places: "1.005" becomes 1.01
            // and "3" becomes 3.00. A non-numeric string throws NumberFormatException.
            val userValue = BigDecimal(curValue).setScale(2, RoundingMode.HALF_UP)
            showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")
        }
    }

    private class OnAdResultAction(
        private val sightBeadInfo: SightBeadInfo?,
        private val activity: SightBeadListActivity
    ) : (Boolean) -> Unit {
        override fun invoke(isSuccess: Boolean){
            if (isSuccess) {
                // The double 0.2 is stored slightly above 0.2 in binary, and scaling to two places
                // rounds it to 0.20 for display.
                val userValue = BigDecimal(0.2).setScale(2, RoundingMode.HALF_UP)
                showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")
                FloatManager.dismiss("sightBeadFloatTag", false)
                // With a null item the toast and the dismiss still happen, but no screen opens.
                if (sightBeadInfo != null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            SightBeadSettingActivity::class.java
                        ).apply {
                            putExtra("bundle_key_slight_bead", sightBeadInfo)
                        }
                    )
                }
            } else {
                // A failed ad shows only this toast and does not navigate.
                showCenterToast("坚持登录解锁更多现金奖励")
            }
        }
    }

    private class OpenSightBeadSettingAction(
        private val sightBeadInfo: SightBeadInfo?,
        private val activity: SightBeadListActivity
    ) : () -> Unit {
        override fun invoke() {
            // Same steps as OpenSettingFlowAction: toast, dismiss the float window, then open
            // settings only for a non-null item.
            showCenterToast("恭喜你获得${sightBeadInfo?.name}准星")
            FloatManager.dismiss("sightBeadFloatTag", false)
            if (sightBeadInfo != null) {
                activity.startActivity(
                    Intent(
                        activity,
                        SightBeadSettingActivity::class.java
                    ).apply {
                        putExtra("bundle_key_slight_bead", sightBeadInfo)
                    }
                )
            }
        }
    }

    private object ShowRewardAction : (String) -> Unit {
        override fun invoke(curValue: String) {
            // Same parsing and rounding as ShowRewardFlowAction, for example "0.5" becomes 0.50.
            val userValue = BigDecimal(curValue).setScale(2, RoundingMode.HALF_UP)
            showCenterToast("恭喜你已经获得${userValue}元,点击下一步,继续提现")

        }
    }

    private class BannerViewAction(
        private val activity: SightBeadListActivity
    ) : (View?) -> Unit {
        /**
         * A non-null banner is shown in the container; null clears and hides it.
         */
        override fun invoke(bannerView: View?){
            if (bannerView != null) {
                with(activity) {
                    with(viewBinding) {
                        flExpressBanner.visibility = View.VISIBLE
                        // Making the container visible first and attaching 200 ms later gives it
                        // time to lay out. removeAllViews comes first so a repeated callback
                        // replaces the banner rather than stacking a second one.
                        flExpressBanner.postDelayed({
                            flExpressBanner.removeAllViews()
                            flExpressBanner.addView(bannerView)
                        }, 200)
                    }
                }
            } else {
                with(activity) {
                    with(viewBinding) {
                        flExpressBanner.removeAllViews()
                        flExpressBanner.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setList(sightBeadInfos: List<SightBeadInfo>) {
        adapter.list = sightBeadInfos
        // Sets row 0 only while nothing is selected (NO_POSITION, -1), so a later reload keeps the
        // user's row; a selection at 3 stays at 3. This applies to an empty list too.
        if (adapter.curRowIndex == RecyclerView.NO_POSITION) {
            adapter.setCurRowIndex(DEFAULT_INDEX)
        }
    }

}
