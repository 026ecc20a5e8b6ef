/*
 * Runs the home screen: a row of tabs driven by HomeTabAdapter above a container in which each
 * tab's fragment is added once and then only shown or hidden. initData picks one of three tab
 * lists and a matching fragment list from AppUtils.isSpecialChannel and
 * AppGlobals.config.hasInStoreWithLocalOpen, then publishes both through HomeViewModel. Observers
 * on those lists lay out the tabs and select tab 0. The adapter callback looks up fragments by tab
 * index, so the two lists must keep the same length and order. EventBus events arrive only between
 * onStart and onStop; they switch tabs or open the reward dialog, while lazily built dialogs
 * handle rewards, notices and the back key.
 */
package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.base.RewardTextBuilder
import config.AdConfigProvider
import android.Manifest
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.HomeBinding
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport
import com.quatevel.qualitymonster.home.adapter.HomeTabAdapter
import com.quatevel.qualitymonster.home.dialog.AccountRewardDialog
import com.quatevel.qualitymonster.home.dialog.BoxDialog
import com.quatevel.qualitymonster.home.dialog.HomeActionDialog
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.HeroListFragment
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment
import com.quatevel.qualitymonster.home.fragment.MonsterClassroomFragment
import com.quatevel.qualitymonster.home.fragment.MonsterExclusiveFragment
import com.quatevel.qualitymonster.home.fragment.ProfileFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.home.fragment.fake.FakeBoxCustomFragment
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment
import com.quatevel.qualitymonster.mvvm.MainViewModelHolder
import com.quatevel.qualitymonster.mvvm.MasterProAccountCallback
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import com.quatevel.qualitymonster.mvvm.viewmodel.HomeViewModel
import deviceinfo.AppUtils
import event.CloseDialogEvent
import event.CloseEvent
import event.PlainEvent
import event.TabSwitchEvent
import event.V2TaskDestroyEvent
import java.math.BigDecimal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ViewUtils

class HomeActivity : BaseActivity() {
    /**
     * Scoped to this activity through ViewModelProvider, so the tab and fragment lists live in the
     * activity's ViewModel store.
     */
    private val viewModel by lazy {  ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Built by hand: inflates the layout without a parent and checks the three required views in
     * order. Before each lookup missingId is moved forward, so the exception names the first view
     * that was not found. For example, if the frame is found but the RecyclerView is not, the
     * message names the RecyclerView's id.
     */
    val viewBinding: HomeBinding by lazy {
        val view = layoutInflater.inflate(2131427368, null, false)
        // id of the first required view that could not be found
        var missingId = 2131230966
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131230966)
        if (layout != null) {
            missingId = 2131231374
            val rvTab = ViewBindings.findChildViewById<RecyclerView>(view, 2131231374)
            if (rvTab != null) {
                missingId = R.id.container
                // The container is only checked for presence; HomeBinding receives just the root,
                // the first frame and the RecyclerView.
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) != null) {
                    return@lazy HomeBinding(view as ConstraintLayout, layout, rvTab)
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form, so the message is
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val tabAdapter by lazy {
       // Gets the selected index and walks every fragment. The one at that index is added into
       // R.id.container on first use and otherwise re-shown. Every other fragment that is on
       // screen is hidden. Fragments are never removed, so each keeps its state across tab
       // switches. Example: moving from tab 0 to tab 2 for the first time adds fragment 2 and
       // hides fragment 0; fragments 1, 3 and 4 are not added yet and are left alone. Nothing
       // happens while the fragment list is null.
       HomeTabAdapter { index ->
            val fragments = viewModel.fragments.value.value
            if (fragments != null) {
                for((_index, fragment) in fragments.withIndex()) {
                    // Checked for every fragment, so no transaction is started once the activity
                    // is finishing or destroyed.
                    if (!this@HomeActivity.isDestroyed && !isFinishing) {
                        if (_index == index) {
                            if (!fragment.isAdded) {
                                supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
                            } else {
                                // A fragment that is already visible gets no extra show
                                // transaction.
                                if (fragment.isHidden && !fragment.isVisible && !fragment.isDetached) {
                                    supportFragmentManager.beginTransaction().show(fragment).commit()
                                }
                            }
                        } else {
                            if (fragment.isAdded && !fragment.isHidden && fragment.isVisible) {
                                supportFragmentManager.beginTransaction().hide(fragment).commit()
                            }
                        }
                    }
                }
            }
        }
    }
    val promptDialog by lazy {
        AccountRewardDialog(this)
    }
    /**
     * Created on first use; initView may attach a dismiss listener that posts CloseEvent, which
     * this activity handles by selecting tab 2.
     */
    val noticeDialog by lazy {
        BoxDialog(this)
    }
    /**
     * Opened by the V2TaskDestroyEvent handler. Its action takes one of two paths. When
     * appRedPackageInfo exists and xlxVoiceAdOpen() returns true, it opens the reward dialog
     * directly. Otherwise it first plays a reward ad through TtAdHelper and opens the same dialog
     * from the ad's second callback.
     */
    private val rewardDialog by lazy {
        PagBoxDialog(this) {
            val info = AppGlobals.appRedPackageInfo
            // == true treats a null result from xlxVoiceAdOpen() as false, which sends the flow to
            // the ad path.
            if (info != null && info.xlxVoiceAdOpen() == true) {
                // The last lambda turns voiceValue into a BigDecimal and builds the toast text
                // with RewardTextBuilder.buildRewardText(2, ...), then PlayerSupport appends the
                // fixed suffix.
                ViewUtils.showRewardDialog(
                    this,
                    AdConfigProvider.dialogTitle(),
                    AdConfigProvider.dialogContent(),
                    {},
                    {},
                    { showCenterToast("坚持登录解锁更多现金奖励") },
                    { voiceValue ->
                        PlayerSupport.showToast(
                            PlayerSupport.appendAndBuild(
                                RewardTextBuilder.buildRewardText(2, BigDecimal(voiceValue), "userValue", "恭喜你已经获得"),
                                "元,点击下一步,继续提现"
                            )
                        )
                    }
                )
            } else {
                // Four arguments: a lambda that shows a toast, a lambda that opens the reward
                // dialog, this activity, and a lambda that takes a Boolean result.
                TtAdHelper.showRewardAd( {
                    showCenterToast("明天继续签到哦")
                }, {
                    ViewUtils.showRewardDialog(
                        this,
                        AdConfigProvider.dialogTitle(),
                        AdConfigProvider.dialogContent(),
                        {},
                        {},
                        { showCenterToast("坚持登录解锁更多现金奖励") },
                        { voiceValue ->
                            PlayerSupport.showToast(
                                PlayerSupport.appendAndBuild(
                                    RewardTextBuilder.buildRewardText(2, BigDecimal(voiceValue), "userValue", "恭喜你已经获得"),
                                    "元,点击下一步,继续提现"
                                )
                            )
                        }
                    )
                }, this, {
                    // When the result is true, the toast text starts from buildRewardText with
                    // BigDecimal(0.2), then appends AdConfigProvider.getEarnedMoney() and the
                    // suffix. When it is false, the same fallback toast used by the dialog's third
                    // lambda is shown.
                    if (it) {
                        showCenterToast(
                            RewardTextBuilder.buildRewardText(2, BigDecimal(0.2), "userValue", "恭喜你已经获得")
                                .append(AdConfigProvider.getEarnedMoney())
                                .append("元,点击下一步,继续提现")
                                .toString()
                        )
                    } else {
                        showCenterToast("坚持登录解锁更多现金奖励")
                    }
                } )
            }
        }
    }
    private val exitDialog by lazy {
        HomeActionDialog(this) {
            // Confirming sends the whole task to the background instead of finishing, so this
            // activity and its fragments stay alive.
            moveTaskToBack(true)
        }
    }
    /** The binding under the name the ad container actions use. */
    fun getBinding(): HomeBinding = viewBinding

    /**
     * Reading viewBinding here inflates the layout; any earlier access would inflate it at that
     * point instead.
     */
    override fun createContentView(): View = viewBinding.root


    /**
     * Three cases: the special channel gets five tabs with fixed labels, an open store config gets
     * five tabs, and any other case gets four tabs with no 广场 tab. Only the first tab starts with
     * isSelect set to true.
     */
    override fun initData() {
        // Inside the second branch this condition is true, so both titles take their first value
        // and that list equals the special channel's. The alternate labels appear only in the
        // four-tab list.
        val taskTitle = if (AppGlobals.config.hasInStoreWithLocalOpen()) "任务" else "课堂"
        val exclusiveTitle = if (AppGlobals.config.hasInStoreWithLocalOpen()) "专属" else "乐趣"
        if (AppUtils.isSpecialChannel()) {
            viewModel.homeTabs.value.value = arrayListOf(
                HomeTabBean(
                    name = "首页",
                    isSelect = true,
                    icon = 2131165331,
                    selectIcon = 2131165332,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "专属",
                    isSelect = false,
                    icon = 2131165325,
                    selectIcon = 2131165326,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "任务",
                    isSelect = false,
                    icon = 2131165341,
                    selectIcon = 2131165342,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "广场",
                    isSelect = false,
                    icon = 2131165327,
                    selectIcon = 2131165328,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "我的",
                    isSelect = false,
                    icon = 2131165329,
                    selectIcon = 2131165330,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
            )
        } else if(AppGlobals.config.hasInStoreWithLocalOpen()) {
            viewModel.homeTabs.value.value = arrayListOf(
                HomeTabBean(
                    name = "首页",
                    isSelect = true,
                    icon = 2131165331,
                    selectIcon = 2131165332,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = exclusiveTitle,
                    isSelect = false,
                    icon = 2131165325,
                    selectIcon = 2131165326,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = taskTitle,
                    isSelect = false,
                    icon = 2131165341,
                    selectIcon = 2131165342,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "广场",
                    isSelect = false,
                    icon = 2131165327,
                    selectIcon = 2131165328,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "我的",
                    isSelect = false,
                    icon = 2131165329,
                    selectIcon = 2131165330,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
            )
        } else {
            viewModel.homeTabs.value.value = arrayListOf(
                HomeTabBean(
                    name = "首页",
                    isSelect = true,
                    icon = 2131165331,
                    selectIcon = 2131165332,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = exclusiveTitle,
                    isSelect = false,
                    icon = 2131165325,
                    selectIcon = 2131165326,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = taskTitle,
                    isSelect = false,
                    icon = 2131165341,
                    selectIcon = 2131165342,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
                HomeTabBean(
                    name = "我的",
                    isSelect = false,
                    icon = 2131165329,
                    selectIcon = 2131165330,
                    textLightMode = R.color.black,
                    textDarkMode = R.color.black,
                ),
            )
        }
        // Each new tab list lays the tabs out in one row of that many columns and hands them to the
        // adapter.
        viewModel.homeTabs.value.observe(this@HomeActivity, ObserverDispatcher(this, 1))

        // Handed to several fragments; it asks the adapter to select index 2, which is
        // TaskFragment in the five-tab lists and the classroom or hero-list fragment in the
        // four-tab list.
        val onSwitchTab = {
            tabAdapter.selectTab(2)
        }
        // Must follow the tab list set above in count and order. The first two branches build
        // identical lists, and the last builds four fragments for four tabs.
        viewModel.fragments.value.value = if (AppUtils.isSpecialChannel()) {
            arrayListOf<BaseFragment>(
                CoolHomeFragment(onSwitchTab),
                MonsterExclusiveFragment(),
                TaskFragment(),
                MonsterBlogOnlineFragment(onSwitchTab),
                ProfileFragment(onSwitchTab, null)
            )
        } else if (AppGlobals.config.hasInStoreWithLocalOpen()) {
            arrayListOf<BaseFragment>(
                CoolHomeFragment(onSwitchTab),
                MonsterExclusiveFragment(),
                TaskFragment(),
                MonsterBlogOnlineFragment(onSwitchTab),
                ProfileFragment(onSwitchTab, null)
            )
        } else {
            arrayListOf<BaseFragment>(
                FakeCoolHomeFragment(),
                FakeBoxCustomFragment(),
                if (!AppUtils.isHeroListChannel() && !AppUtils.isHeroListStoreChannel()) {
                    MonsterClassroomFragment()
                } else {
                    HeroListFragment()
                },
                ProfileFragment(onSwitchTab, null)
            )
        }
        // Selects the first tab whenever a fragment list is published, so the home fragment is the
        // first one added to the container.
        viewModel.fragments.value.observe(this) {
            tabAdapter.selectTab(0)
        }

    }

    /**
     * The backup runs only when both storage permissions are granted and the device is at or below
     * API level Q (29). For example, Android 10 with the permissions backs up, while Android 11
     * skips it whatever the permissions. The backup runs in a GlobalScope coroutine on the default
     * dispatcher, off the main thread.
     */
    override fun initView() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val granted = hasPermissions(this, permissions)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && granted) {
            GlobalScope.launch {
                BackupOriginFileCoroutine(this@HomeActivity).backup()
            }
        }
        val isReviewChannel = AppUtils.isSpecialChannel()
        // Runs only outside the special channel and only when the store config is open, the same
        // condition that makes the fifth tab exist.
        if (!isReviewChannel && AppGlobals.config.hasInStoreWithLocalOpen() ) {
            MainViewModelHolder.viewModel.getOfficialAccount(MasterProAccountCallback(AccountInfoHandler(this)))

            noticeDialog.setOnDismissListener {
                EventBus.getDefault().post(CloseEvent())
            }
        }
    }

    /**
     * With the store config open, the back key shows the exit dialog instead of the default back
     * handling.
     */
    override fun onBackPressed() {
        if (AppGlobals.config.hasInStoreWithLocalOpen()) {
            exitDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears both list observers and resets the shared TtAdHelper.isShowingAd flag, so the flag
     * does not stay set after this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.homeTabs.value.removeObservers(this@HomeActivity)
        viewModel.fragments.value.removeObservers(this@HomeActivity)
        TtAdHelper.isShowingAd = false
    }

    /**
     * The parameter is nullable, so a null event is ignored. The first event also builds the
     * dialog lazily; the shake animation starts before the dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(it: V2TaskDestroyEvent?) {
        if (it == null) return
        rewardDialog.startShakeAnimation()
        rewardDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Ends the analytics page timing under the same page name that onResume starts.
        MobclickAgent.onPageEnd("首页")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("首页")
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop. The subscribers are not sticky, so an
        // event posted while this activity is stopped is never delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * CloseEvent, which the notice dialog's dismiss listener posts, selects tab 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(it: CloseEvent?) {
        if (it == null) return
        tabAdapter.selectTab(2)
    }

    /**
     * TabSwitchEvent selects tab 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(it: TabSwitchEvent?) {
        if (it == null) return
        tabAdapter.selectTab(1)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(it: PlainEvent?) {
    }

    /**
     * CloseDialogEvent also selects tab 1, the same as TabSwitchEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSightBeadEvent(it: CloseDialogEvent?) {
        if (it == null) return
        tabAdapter.selectTab(1)
    }
}
