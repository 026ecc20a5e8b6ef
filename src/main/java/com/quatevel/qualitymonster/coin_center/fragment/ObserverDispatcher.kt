/*
 * Routes androidx Observer updates to screen-specific handlers, chosen by an integer kind fixed at
 * construction: kinds 0 through 9 each map to one screen, and every other value goes to
 * V2TaskFragment. Each branch casts the stored target and the incoming value to the types its kind
 * expects, so pairing a target with the wrong kind fails with ClassCastException on the first
 * update. Some branches delegate to handlers on the screen, while others write directly into its
 * binding, adapter or fragment manager. The splash branch also chooses which ad or
 * delayed-navigation path starts, based on version-control state and the vendor checks in
 * AppUtils.
 */
package com.quatevel.qualitymonster.coin_center.fragment

import app.binding.*
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.quatevel.module_base.util.RichText
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.home.activity.TabTitleConfigurator
import com.quatevel.qualitymonster.home.adapter.SightBeadAdapter
import com.quatevel.qualitymonster.home.fragment.MonsterExclusiveFragment
import com.quatevel.qualitymonster.home.fragment.ProfileFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.ikun.activity.IKunClubActivity
import com.quatevel.qualitymonster.ikun.activity.IKunClubPagerAdapter
import com.quatevel.qualitymonster.coin_center.mvvm.response.WithDrawInfo
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import com.quatevel.qualitymonster.mvvm.response.AppVersionControlInfo
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo
import com.quatevel.qualitymonster.mvvm.response.TaskData
import com.quatevel.qualitymonster.splash.AdViewCallback
import com.quatevel.qualitymonster.splash.AdViewCallback2
import com.quatevel.qualitymonster.splash.AdViewVisibilityCallback
import com.quatevel.qualitymonster.splash.BannerAdCallback
import com.quatevel.qualitymonster.splash.delayedNavigateCoroutine
import com.quatevel.qualitymonster.splash.InitDataCoroutine
import com.quatevel.qualitymonster.splash.InitDataElevenLauncher
import com.quatevel.qualitymonster.splash.InitDataTenLauncher
import com.quatevel.qualitymonster.splash.LaunchInitAction
import com.quatevel.qualitymonster.splash.LaunchStartAction
import com.quatevel.qualitymonster.splash.NavigateAction
import com.quatevel.qualitymonster.splash.NavigateAction2
import com.quatevel.qualitymonster.splash.SplashActivity
import com.quatevel.qualitymonster.splash.SplashAdCallback
import com.quatevel.qualitymonster.splash.SplashAdCallbackAlt
import com.quatevel.qualitymonster.splash.SplashAdCallbackSecond
import com.quatevel.qualitymonster.splash.SplashDelayCoroutine
import com.quatevel.qualitymonster.splash.SplashStartLambda
import com.quatevel.qualitymonster.splash.SplashTimeoutLambda
import com.quatevel.qualitymonster.splash.SplashViewCallback
import com.quatevel.qualitymonster.splash.SplashViewCallbackGuarded
import com.quatevel.qualitymonster.splash.SplashWaitCoroutine
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import com.quatevel.qualitymonster.v2_task.V2TaskData
import com.quatevel.qualitymonster.v2_task.fragment.V2TaskFragment
import app.api2.ChannelType
import deviceinfo.AppUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ViewUtils
import java.util.Stack

class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            // A null list is passed through unchanged, so updateWithdrawList decides what an empty
            // or missing result shows.
            0 -> (this.target as WithdrawCenterFragment).updateWithdrawList(value as List<WithDrawInfo>?)
            1 -> {
                val target = this.target as HeroDetailActivity
                val response = value as HeroCombatInfo
                val binding = target.viewBinding
                // The platform and class icons are fixed drawables; only the text fields come from
                // the response.
                binding.layoutIosQq.ivPlatform.setImageResource(2131165349)
                binding.layoutIosQq.ivClass.setImageResource(2131165625)
                binding.layoutIosQq.tvArea.text = response.area
                binding.layoutIosQq.tvAreaPower.text = response.areaPower
                binding.layoutIosQq.tvCity.text = response.city
                binding.layoutIosQq.tvCityPower.text = response.cityPower
                binding.layoutIosQq.tvProvince.text = response.province
                binding.layoutIosQq.tvProvincePower.text = response.provincePower
                binding.layoutIosQq.tvGuobiao.text = response.guobiao
                // The update time is built as two bold rich-text spans at size 10, a fixed black
                // label line followed by the time in red.
                binding.layoutIosQq.tvUpdateTime.text = ViewUtils.buildRichText(
                    listOf(
                        RichText(10, "苹果-QQ区\n", "#000000", true),
                        RichText(
                            10,
                            response.updatetime.toString(),
                            "#B22222",
                            true
                        )
                    )
                )
                // The IOS_WX request starts only after the iOS QQ panel has been drawn, so the
                // channel requests run one after another; a null heroInfo passes a null name.
                val viewModel = target.viewModel
                viewModel.requestHeroCombat(target.heroInfo?.cname, ChannelType.IOS_WX)
            }
            2 -> {
                val target = this.target as HomeActivity
                // Every item is cast to BaseFragment, but only the one at index 0 is added to the
                // container; later items are never attached here.
                val fragments = value as List<*>?
                fragments?.forEachIndexed { index, item ->
                    val fragment = item as BaseFragment
                    // The isAdded and isDetached checks stop a repeated emission from adding the
                    // same fragment twice, and the destroyed and finishing checks skip the
                    // transaction once the activity is going away.
                    if (index == 0 && !fragment.isAdded && !fragment.isDetached && !target.isDestroyed && !target.isFinishing) {
                        val supportFragmentManager = target.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.add(R.id.container, fragment, null)
                        transaction.commit()
                    }
                }
            }
            3 -> {
                val target = this.target as SightBeadListActivity
                val items = value as List<*>?
                val adapter = target.adapterLazy.value as SightBeadAdapter
                (adapter.itemsLazy.value as MutableList<Any?>).clear()
                // The adapter's list is cleared first, so each update replaces the rows rather
                // than appending to them, and a null value leaves the adapter empty.
                if (items != null) {
                    (adapter.itemsLazy.value as MutableList<Any?>).addAll(items)
                }
                // The whole backing list has been swapped, so every row is refreshed rather than a
                // specific range.
                adapter.notifyDataSetChanged()
            }
            4 -> MonsterExclusiveFragment.setupExclusiveTaskList(this.target as MonsterExclusiveFragment, value as List<*>?)
            5 -> ProfileFragment.onAccountsLoaded(this.target as ProfileFragment, value as Map<*, *>?)
            6 -> TaskFragment.onActivationKeyLoaded(this.target as TaskFragment, value as ActivationKey?)
            7 -> {
                val target = this.target as IKunClubActivity
                val tabs = value as List<IKunTypeInfo>?
                target.binding.ikunTyLt.removeAllTabs()
                // All tabs are removed first, so a repeated update does not duplicate them; with a
                // null list the layout stays empty, yet the pager adapter is still built with
                // null.
                if (tabs != null) {
                    for (info in tabs) {
                        val tabLayout = target.binding.ikunTyLt
                        val tab = target.binding.ikunTyLt.newTab()
                        tab.setText(info.typeTitle)
                        tabLayout.addTab(tab)
                    }
                }
                val adapter = IKunClubPagerAdapter(
                    target,
                    tabs
                )
                target.binding.viewPager.setAdapter(adapter)
                val tabLayout = target.binding.ikunTyLt
                val viewPager = target.binding.viewPager
                // attach() links tab selection to pager pages and asks TabTitleConfigurator for
                // each tab's title from the same list; with autoRefresh set to true, the tabs are
                // repopulated when the adapter's data changes.
                TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    true,
                    TabTitleConfigurator(
                        1,
                        tabs
                    )
                ).attach()
            }
            8 -> {
                val target = this.target as SplashActivity
                // The first branch runs when the version info is null or
                // currentNotInVersionControl() is not true, and the channel is not special; Xiaomi
                // and Oppo devices then wait in a coroutine, and every other vendor shows the
                // splash or store ad at once.
                val versionInfo = value as AppVersionControlInfo?
                if (!(versionInfo?.currentNotInVersionControl() == true) && !AppUtils.isSpecialChannel()) {
                    if (AppUtils.isXiaomi() || AppUtils.isOppo()) {
                        GlobalScope.launch(
                            block = SplashWaitCoroutine(
                                target
                            )
                        )
                    } else {
                        TtAdHelper.showSplashOrStoreAd(
                            SplashStartLambda(
                                target
                            ),
                            SplashViewCallbackGuarded(
                                target
                            ),
                            SplashAdCallbackAlt(
                                target
                            ),
                            BannerAdCallback(
                                target
                            ),
                            target,
                            NavigateAction(
                                target
                            )
                        )
                    }
                } else if (AppUtils.isHuawei()) {
                    // On Huawei, outside the first branch, only the delay coroutine runs and no ad
                    // is requested here.
                    GlobalScope.launch {
                        SplashDelayCoroutine(
                            target
                        ).run()
                    }
                } else if (AppUtils.isOppo() && !AppGlobals.config.hasRealInStore()) {
                    // Oppo is tested before the combined Oppo-or-Vivo branch, so an Oppo device
                    // reaches that later branch only when hasRealInStore() is true.
                    GlobalScope.launch(
                        block = InitDataCoroutine(
                            target
                        )
                    )
                } else if (AppUtils.isOppo() || AppUtils.isVivo()) {
                    // When the flag is set, it starts the same SDK-init-then-splash pair as the
                    // final branch but with the second set of callbacks; otherwise only a delayed
                    // navigation runs.
                    if (ViewUtils.isFlagSet()) {
                        TtAdHelper.initSdk(
                            LaunchInitAction(
                                target
                            )
                        )
                        TtAdHelper.showSplashOrStoreAd(
                            LaunchStartAction(
                                target
                            ),
                            AdViewCallback2(
                                target
                            ),
                            SplashAdCallbackSecond(
                                target
                            ),
                            AdViewVisibilityCallback(
                                target
                            ),
                            target,
                            NavigateAction2(
                                target
                            )
                        )
                    } else GlobalScope.launch {
                        delayedNavigateCoroutine(
                            target
                        )
                    }
                } else {
                    // This branch handles the remaining cases, for example a Xiaomi device whose
                    // version is outside version control: it initialises the ad SDK and shows the
                    // splash or store ad.
                    TtAdHelper.initSdk(
                        InitDataTenLauncher(
                            target
                        )
                    )
                    TtAdHelper.showSplashOrStoreAd(
                        InitDataElevenLauncher(
                            target
                        ),
                        AdViewCallback(
                            target
                        ),
                        SplashAdCallback(
                            target
                        ),
                        SplashViewCallback(
                            target
                        ),
                        target,
                        SplashTimeoutLambda(
                            target
                        )
                    )
                }
            }
            9 -> {
                val target = this.target as TaskDetailActivity
                // Tasks are consumed from the top of the stack, and a null or empty stack finishes
                // the activity.
                val stack = value as Stack<*>?
                if (stack != null && !stack.isEmpty()) {
                    // The size is stored before pop(), so the count includes the task about to be
                    // shown.
                    target.loadState = stack.size
                    target.currentTask = stack.pop() as TaskData?
                    val currentIndex = (target.currentTask?.index ?: 0) + 1
                    // A null task or index counts as 0, which makes the shown position 1-based;
                    // for example, 3 tasks on the stack and a popped task with index 0 give the
                    // text 1/3.
                    target.binding.tvProgress.text =
                        "$currentIndex/${target.loadState}"
                    target.updateTaskDetail(
                        target.currentTask?.questionListMapping,
                        target.currentTask
                    )
                } else target.finish()
            }
            else -> (this.target as V2TaskFragment).onTaskStackLoaded(value as Stack<V2TaskData>?)
        }
    }
}
