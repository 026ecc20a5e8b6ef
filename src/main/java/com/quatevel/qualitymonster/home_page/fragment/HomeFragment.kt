/*
 * The home screen fragment connects a menu list, a tab layout, a header of entry buttons and a
 * breathing-light header animation to HomeViewModel, and it reacts to ConfigEvent messages from
 * EventBus. initData registers with EventBus, fills the view model's menuState and tab menus, then
 * observes both LiveData values through HomeFragmentCallback instances told apart by an integer.
 * onDestroy undoes the registration and removes the observers. initListener starts the breathing
 * task, either after SdkInitializer runs or at once when SdkState reports it is already
 * initialised, and attaches the adapter and click handlers. Each event leads to navigation, a call
 * guarded by adDialogShown, or an activation request.
 */
package com.quatevel.qualitymonster.home_page.fragment

import actions.ClickAction
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.CallbackAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belnevio.module_func_task.net_task.mvvm.helper.ActivationRequestBlock
import com.belnevio.module_func_task.net_task.mvvm.helper.ActivationResultHandler
import com.bribelia.module_business_base.bean.FpsConfigInfo
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.NetRequests
import com.taobao.accs.data.g_2
import com.therouter.TheRouter
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.databinding.AppFragmentHomeBinding
import com.quatevel.qualitymonster.home_page.ObserverAdapter
import com.quatevel.qualitymonster.home_page.adapter.HomeMenuAdapter
import com.quatevel.qualitymonster.home_page.mvvm.viewmodel.HomeViewModel
import common.AppGlobals
import events.ConfigEvent
import events.UnlockType
import games.GameType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import support.BreathingLightAnimationAsync
import support.CombinedCallback
import support.ConfirmCallback
import support.SdkInitializer
import support.SdkState

class HomeFragment : BaseFragment() {
    /**
     * The binding is inflated on first access, which is normally createRootView, and the same
     * instance is used afterwards.
     */
    private val binding: AppFragmentHomeBinding by lazy {
        AppFragmentHomeBinding.inflate(layoutInflater)
    }
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    private val menuAdapter: HomeMenuAdapter by lazy {
        HomeMenuAdapter()
    }

    var defaultTabIndex = 3;
    var selectedTabIndex: Int = 0;

    /**
     * Both null and false let the TYPE_FOR_AD branch go ahead. That branch sets the field to true
     * after its call, so later ad events return early while it stays true.
     */
    var adDialogShown: Boolean? = null;
    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    override fun createViewModel() = getViewModel()

    override fun initView() {

    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // postValue delivers later on the main thread. LiveData also hands its latest value to an
        // observer once that observer becomes active, so the observer registered below still
        // receives this list.
        getViewModel().menuState.postValue(
            listOf(
                "帧率配置",
                "广角配置",
                "比例配置"
            )
        )
        // TabLayout reports -1 as the selected position when no tab has been selected yet.
        getViewModel().postTabMenus(getBinding().tabLayout.selectedTabPosition)

        // Both observers use the fragment as lifecycle owner. The integers 1 and 2 choose which
        // callback each HomeFragmentCallback performs.
        getViewModel().menuState.observe(
            this,
            ObserverAdapter(1, HomeFragmentCallback(this, 1))
        )

        getViewModel().menuItemsLiveData.observe(
            this,
            ObserverAdapter(1, HomeFragmentCallback(this, 2))
        )
    }

    override fun initListener() {
        // All of the breathing-light setup is skipped when the fragment has no activity.
        activity?.let {
            val onResult = HomeFragmentCallback(this, 3)
            val lightTask = BreathingLightAnimationAsync(
                getBinding().header.tvBreathing,
                getBinding().header.flBreathing,
                it,
                onResult
            )
            // The same onResult handler is reached directly through lightTask and, wrapped,
            // through fallback.
            val fallback = CallbackAdapter(onResult, 8)
            // Start right away when already initialised, otherwise initialise first
            if (!SdkState.initialized) {
                SdkInitializer.initialize(AppGlobals.getContext(), CombinedCallback(0, lightTask, fallback))
            } else {
                lightTask.invoke()
            }
        }
        getBinding().run {
            rvMenus.layoutManager = LinearLayoutManager(rvMenus.context)
            rvMenus.adapter = menuAdapter

            tabLayout.addOnTabSelectedListener(HomeTabSelectedListener(this@HomeFragment))
            header.entrySeventh.setOnClickListener(ClickAction(11))
            header.entryFirst.setOnClickListener(ClickAction(9))
            header.entrySecond.setOnClickListener(ClickAction(5))
            header.entryThird.setOnClickListener(ClickAction(10))
            header.entryFourth.setOnClickListener(ClickAction(8))
            header.entryFifth.setOnClickListener(ClickAction(6))
            header.entrySixth.setOnClickListener(ClickAction(7))
            // DiskCacheStrategy.ALL makes Glide cache both the source image and its transformed
            // result. Because the request is tied to the ImageView, Glide manages it along with
            // that view.
            Glide.with(header.ivBanner).load(R.drawable.home_yh).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(header.ivBanner)
        }
    }

    override fun createRootView(): ConstraintLayout {
        return binding.root
    }

    override fun initWindow() {

    }

    private fun getBinding(): AppFragmentHomeBinding {
        return binding
    }

    private fun getViewModel() = viewModel

    /**
     * EventBus keeps a registered subscriber until it is unregistered, so this undoes the register
     * call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        getViewModel().menuItemsLiveData.removeObservers(this)
        getViewModel().menuState.removeObservers(this)
    }

    companion object {
        @JvmStatic
        fun launchFpsConfigPage(id: String?) {
            val navigator = TheRouter.build("/dragon/func_fps_config_load_page")
            // The FpsConfigInfo carries the id, which may be null, and GameType.GAME_FOR_PEACE,
            // under the key "fpsConfigInfo". navigation() then opens the route built above.
            navigator.g(
                FpsConfigInfo(
                    id,
                    GameType.GAME_FOR_PEACE
                ),
                "fpsConfigInfo"
            )
            navigator.navigation()
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the fragment-manager and
     * navigation calls below rely on. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConfigEvent?) {
        if (event == null) {
            return
        }
        // Any type not listed here leads to no action.
        when (event.type) {
            UnlockType.TYPE_FOR_FREE -> {
                launchFpsConfigPage(event.configId)
            }

            UnlockType.TYPE_FOR_AD -> {

                if (adDialogShown == true) {
                    return
                }
                g_2.w(
                    childFragmentManager,
                    "立即解锁",
                    "观看一次广告,即可使用该配置,感谢您的理解",
                    "确认配置",
                    "放弃配置",
                    ConfirmCallback(4, this, event),
                    HomeFragmentAction(this, 1)
                )
                adDialogShown = true;
            }

            UnlockType.TYPE_FOR_ACTIVATE -> {
                // The result callback is given this fragment and the triggering event, so the
                // activation result can be tied back to that event's config.
                val callback = ActivateResultCallback(this, event, 0)
                NetRequests.launch(
                    ActivationRequestBlock(null),
                    ActivationResultHandler(0, callback),
                    null,
                    56
                )
            }
        }
    }
}
