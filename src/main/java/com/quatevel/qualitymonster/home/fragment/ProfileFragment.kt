/*
 * Runs the profile tab: the money label, a task-hall row that calls onSwitchTab, and rows that
 * read official accounts from accountMap. When a map is passed to the constructor it is stored
 * with no request; otherwise the view model fetches it, with an observer registered first. Each
 * account row goes through account(), which returns null after a toast when the value is missing,
 * empty or "-1", so the companion handlers either stop there or copy the value and open an app, or
 * open the QQ join URI. MoneyEvent on the default EventBus refreshes the money label while the
 * fragment is registered.
 */
package com.quatevel.qualitymonster.home.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentProfileBinding
import app.binding.TitledIconBinding
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.coin_center.fragment.ObserverDispatcher
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.OfficialAccountViewModel
import com.umeng.analytics.MobclickAgent
import config.AdConfigProvider
import event.MoneyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ViewUtils

/**
 * Tab "我的": earned money and withdraw, the task hall (switches to the task tab), the official
 * DouYin / KuaiShou / QQ / QQ group / WeChat accounts from api/official/account, and About.
 * accountMap may be handed in; otherwise it is fetched.
 */
class ProfileFragment(
    val onSwitchTab: () -> Unit = {},
    private var accountMap: Map<String, AccountInfo>? = null
) : BaseFragment() {

    // Inflated on first read and returned by rootView, so all views come from this one binding.
    private val viewBinding: FragmentProfileBinding by lazy { FragmentProfileBinding.inflate(layoutInflater) }

    // Fragment-scoped through ViewModelProvider(this) and handed to the base fragment by
    // getChildData.
    private val viewModel: OfficialAccountViewModel by lazy { ViewModelProvider(this)[OfficialAccountViewModel::class.java] }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? = viewModel

    override fun initArgs(bundle: Bundle?) {
    }

    override fun rootView(): View = viewBinding.root

    override fun initData() {
        EventBus.getDefault().register(this)
        // The observer is attached before any fetch starts, with this fragment as the lifecycle
        // owner.
        viewModel.accountMapLiveData.observe(this, ObserverDispatcher(this, 5))
        if (accountMap == null) {
            viewModel.getOfficialAccount()
        } else {
            // A map handed in is stored directly and no network request is made.
            onAccountsLoaded(this, accountMap)
        }
    }

    override fun initEvent() {
        bindMoney()
        bindItem(viewBinding.includeProfileTask, R.drawable.icon_p_task, "任务大厅")
        bindItem(viewBinding.includeProfileDouyin, R.drawable.ico_douyin, "官方抖音")
        bindItem(viewBinding.includeProfileKuaishou, R.drawable.icon_kuaishou, "官方快手")
        bindItem(viewBinding.includeProfileQq, R.drawable.icon_qq, "官方QQ")
        bindItem(viewBinding.includeProfileQqGroup, R.drawable.icon_qq_group, "加入QQ群")
        bindItem(viewBinding.includeProfileWechat, R.drawable.icon_wechat, "微信公众号")
        bindItem(viewBinding.includeProfileAbout, R.drawable.icon_about, "关于我们")
        // Each row gets a listener class and a kind index; the QQ group row and its icon get
        // separate listeners.
        viewBinding.includeProfileTask.root.setOnClickListener(ProfileFragmentFirstClickListener(this, 0))
        viewBinding.includeProfileDouyin.root.setOnClickListener(ProfileFragmentFirstClickListener(this, 1))
        viewBinding.tvWithDraw.setOnClickListener(ProfileFragmentFirstClickListener(this, 2))
        viewBinding.includeProfileAbout.root.setOnClickListener(ProfileFragmentFirstClickListener(this, 3))
        viewBinding.includeProfileQqGroup.root.setOnClickListener(ProfileFragmentSecondClickListener(this, 0))
        viewBinding.includeProfileQqGroup.icon.setOnClickListener(ProfileFragmentSecondClickListener(this, 1))
        viewBinding.includeProfileQq.root.setOnClickListener(ProfileFragmentSecondClickListener(this, 2))
        viewBinding.includeProfileKuaishou.root.setOnClickListener(ProfileFragmentThirdClickListener(this, 0))
        viewBinding.includeProfileWechat.root.setOnClickListener(ProfileFragmentThirdClickListener(this, 1))
        bindTTAd()
    }

    private fun bindItem(item: TitledIconBinding, icon: Int, name: String) {
        // Each row shares one layout, so only the icon and title change between rows.
        item.icon.setImageResource(icon)
        item.title.text = name
    }

    @SuppressLint("SetTextI18n")
    private fun bindMoney() {
        // Refreshed on every MoneyEvent; unlike the home tab it sets no withdraw listener here,
        // which initEvent wires separately.
        viewBinding.tvMoney.text = "已赚:${AdConfigProvider.getEarnedMoney()}元"
    }

    private fun bindTTAd() {
        if (!AppGlobals.config.hasRealInStore()) return
        activity?.let {
            // A non-null view shows the container at once and swaps the ad in 200 ms later; null
            // empties and hides it.
            TtAdHelper.loadNativeExpressAd({}, { view ->
                if (view != null) {
                    viewBinding.container.visibility = View.VISIBLE
                    viewBinding.container.postDelayed({
                        viewBinding.container.removeAllViews()
                        viewBinding.container.addView(view)
                    }, 200)
                } else {
                    viewBinding.container.removeAllViews()
                    viewBinding.container.visibility = View.GONE
                }
            }, it, null, true)
        }
    }

    /** The account of [type], or a toast when the server sent none ("-1" is none, as AccountInfoHandler reads it). */
    private fun account(type: String): AccountInfo? {
        val info = accountMap?.get(type)
        // A missing key makes info null, which isNullOrEmpty also treats as empty; so an absent
        // "qq" entry, an empty value or "-1" all end in the toast and null.
        if (info?.accountValue.isNullOrEmpty() || info?.accountValue == "-1") {
            showCenterToast("暂未开放,敬请期待~")
            return null
        }
        return info
    }

    /** Copies [value] and opens [packageName] (if installed), with a toast telling what was copied. */
    private fun copyAndOpen(value: String, packageName: String?, toast: String) {
        // Without a context nothing is copied and no toast is shown.
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
        showCenterToast(toast)
        // An empty or null package copies the value and shows the toast without launching
        // anything.
        if (!packageName.isNullOrEmpty()) {
            ViewUtils.startApp(context, packageName)
        }
    }

    private fun openUri(uri: String) {
        try {
            // Any exception, such as no activity for the URI scheme, is turned into the install-QQ
            // toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: Exception) {
            showCenterToast("请先安装QQ")
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("我的fragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("我的fragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Both the bus registration and the observer are dropped here, matching what initData set
        // up.
        viewModel.accountMapLiveData.removeObservers(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MoneyEvent?) {
        event ?: return
        bindMoney()
    }

    companion object {
        @JvmStatic
        fun openTaskHall(fragment: ProfileFragment, view: View) {
            fragment.viewScaleAnim(view)
            // onSwitchTab defaults to a no-op, so the task hall only pulses when no tab switch was
            // supplied.
            fragment.onSwitchTab()
        }

        @JvmStatic
        fun openDouYin(fragment: ProfileFragment, view: View) {
            val info = fragment.account("douyin") ?: return
            // accountValue is non-empty here because account() returned it; the server package
            // wins, otherwise the default app package is used.
            fragment.copyAndOpen(info.accountValue!!, info.appPackageName ?: "com.ss.android.ugc.aweme", "抖音号已复制")
        }

        @JvmStatic
        fun openKuaiShou(fragment: ProfileFragment, view: View) {
            val info = fragment.account("kuaishou") ?: return
            fragment.copyAndOpen(info.accountValue!!, info.appPackageName ?: "com.smile.gifmaker", "快手号已复制")
        }

        @JvmStatic
        fun openWithdrawCenter(fragment: ProfileFragment, view: View) {
            // With no attached activity the tap does nothing.
            fragment.activity?.let { it.startActivity(Intent(it, WithdrawCenterActivity::class.java)) }
        }

        @JvmStatic
        fun openAboutPage(fragment: ProfileFragment, view: View) {
            fragment.enterAbout()
        }

        /** Joins the QQ group by its key (the same scheme as the QQ-group banner). */
        @JvmStatic
        fun openQqGroup(fragment: ProfileFragment, view: View) {
            val info = fragment.account("qq_group") ?: return
            // The account value is appended as the k parameter without further encoding.
            fragment.openUri("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D${info.accountValue}")
        }

        /**
         * The group row's icon: joins by the group key as well (the account's appPackageName is the
         * QQ app's package, as for every account, not a group number).
         */
        @JvmStatic
        fun joinQqGroupChat(fragment: ProfileFragment, view: View) = openQqGroup(fragment, view)

        @JvmStatic
        fun openOfficialQq(fragment: ProfileFragment, view: View) {
            val info = fragment.account("qq") ?: return
            // Same copy-then-open flow as the other accounts, with the QQ package as fallback.
            fragment.copyAndOpen(info.accountValue!!, info.appPackageName ?: "com.tencent.mobileqq", "QQ号已复制")
        }

        @JvmStatic
        fun copyWechatAccount(fragment: ProfileFragment, view: View) {
            val info = fragment.account("wechat") ?: return
            // The fallback package is the WeChat app; the toast tells the user to search the
            // copied account there.
            fragment.copyAndOpen(info.accountValue!!, info.appPackageName ?: "com.tencent.mm", "公众号已复制,请到微信搜索关注")
        }

        /** Keeps the account map the rows read when tapped. */
        @JvmStatic
        fun onAccountsLoaded(fragment: ProfileFragment, accounts: Map<*, *>?) {
            // The cast is unchecked because of erasure, so a map with other value types fails only
            // when account() reads an entry as AccountInfo.
            @Suppress("UNCHECKED_CAST")
            fragment.accountMap = accounts as Map<String, AccountInfo>?
        }
    }
}
