/*
 * Shows a withdrawal screen with a grid of fixed payout options, the balance held by
 * AdConfigProvider, and buttons that run reward and voice ads which add to that balance. initData
 * seeds the view model's list LiveData with six hard-coded options, and its observer copies them
 * into the adapter. Tapping an option stores it in currentWithdrawItem and relabels the submit
 * button. Submit compares the balance with that option's value and reacts after a delay on
 * GlobalScope. When the mushroom flag is open, tapping that button sets withdrawClicked, so the
 * next onResume fetches task-wall results and credits their sum.
 */
package com.quatevel.qualitymonster.coin_center.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WithdrawCenterBinding
import com.google.gson.Gson
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.toCenterToast
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail
import com.quatevel.qualitymonster.coin_center.mvvm.response.WithDrawInfo
import com.quatevel.qualitymonster.coin_center.mvvm.viewmodel.WithdrawViewModel
import com.quatevel.qualitymonster.home.dialog.LoadingDialog
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import config.AdConfigProvider
import event.MoneyEvent
import adapter.GridSpacingDecoration
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sdk.moku.MokuLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserInfo
import util.ViewUtils
import ads.VoiceAdUtil
import app.withdraw.WithdrawAdapter
import java.math.BigDecimal

class WithdrawCenterFragment : BaseFragment() {

    private val viewModel by lazy {
        ViewModelProvider(this)[WithdrawViewModel::class.java]
    }
    /**
     * Stays null until the user taps an option, and submit refuses to run while it is null; both
     * the button label and the VIP deduction read it.
     */
    private var currentWithdrawItem: WithDrawInfo? = null
    private val withdrawAdapter by lazy {
        // The adapter calls this with the tapped option; the label becomes "兑换VIP" (redeem VIP)
        // when its withdrawDesc contains "VIP", otherwise "申请提现" (apply for withdrawal).
        WithdrawAdapter {
            currentWithdrawItem = it
            viewBinding.submitButton.text =
                if (currentWithdrawItem?.withdrawDesc?.contains("VIP") == true) "兑换VIP" else "申请提现"
        }
    }

    companion object {
        /**
         * "去授权" of the task-wall permission prompt: asks for storage and phone state, then opens
         * the mushroom task wall; a refusal only shows a toast.
         */
        @JvmStatic
        fun onWithdrawDialogClick(fragment: WithdrawCenterFragment, dialog: DialogInterface, which: Int) {
            // These are the same three permissions that bindMushroomStar checks before it opens
            // the task wall directly.
            fragment.requestMultiplePermissions(arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"),
                object : BaseFragment.PermissionResultCallback {
                    override fun onResult(isAllGranted: Boolean) {
                        if (!isAllGranted) {
                            "请跳转设置手动开启".toCenterToast()
                        } else {
                            val activity = fragment.requireActivity()
                            // readUserId also reloads AdConfigProvider.userInfo from preferences
                            // as a side effect.
                            val userId = fragment.readUserId()
                            MokuLauncher.start(activity, userId, ViewUtils.getLaunchParam(), AppUtils.imei)
                        }
                    }
                })
        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
        // Observed with the fragment itself as owner, not its view lifecycle, so the observer
        // lives until onDestroy removes it.
        viewModel.withdrawInfoLiveData.observe(this) { withdrawList:List<WithDrawInfo>? ->
            updateWithdrawList(withdrawList)
        }
        val withDrawList = mutableListOf<WithDrawInfo>()

        // Each option is built from a label, a second text, a BigDecimal value, a false flag and
        // four integers that are passed on as they are; four of the options share the same
        // integers.
        withDrawList.addAll(
            arrayListOf<WithDrawInfo>(
                WithDrawInfo("VIP永久", "价值20", BigDecimal(20), false, 2131034855, 2131034831, 2131165883, 2131165881),
                WithDrawInfo("20", "", BigDecimal(20), false, 2131034891, 2131034831, 2131165882, 2131165881),
                WithDrawInfo("30", "", BigDecimal(30), false, 2131034891, 2131034831, 2131165882, 2131165881),
                WithDrawInfo("50", "", BigDecimal(50), false, 2131034891, 2131034831, 2131165882, 2131165881),
                WithDrawInfo("100", "", BigDecimal(100), false, 2131034891, 2131034831, 2131165882, 2131165881),
                WithDrawInfo("200", "", BigDecimal(200), false, 2131034891, 2131034831, 2131165882, 2131165881),
            )
        )
        // setValue must run on the main thread; the observer registered above receives the six
        // options once the fragment is started.
        viewModel.withdrawInfoLiveData.value = withDrawList

        // Fires after obtainMushroomTasks in onResume delivers the task-wall results.
        viewModel.mushroomLiveData.observe(this) { list ->
            onMushroomTasksLoaded(list)
        }
    }

    override fun initEvent() {
        bindBackClick()
        bindDeviceInfo()
        bindUserAccount()
        // The adapter is attached here, after initData has already filled the LiveData.
        bindWithDrawList()
        bindSubmit()
        bindMushroomStar()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears both observers along with the EventBus registration, so a destroyed fragment gets
        // no further list or event callbacks.
        viewModel.withdrawInfoLiveData.removeObservers(this)
        viewModel.mushroomLiveData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only by the mushroom button when the flag is open, and it is reset on
        // every resume, so only the first resume after that tap fetches tasks.
        if(withdrawClicked){
            val userId = readUserId()
            viewModel.obtainMushroomTasks(userId)
        }
        withdrawClicked = false
    }

    override fun rootView(): View {
        return viewBinding.root
    }
    override fun getChildData(): BaseViewModel<out NetMvvmBase> {
        return viewModel
    }

    override fun initArgs(bundle: Bundle?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MoneyEvent?) {
        if (event == null) return
        bindMoney()
    }

    /**
     * Inflated on first access and cached, so rootView and every bind method share one view tree.
     */
    private val viewBinding by lazy {
        WithdrawCenterBinding.inflate(layoutInflater)
    }

    private fun bindBackClick() {
        viewBinding.backButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun bindDeviceInfo() {
        viewBinding.deviceIdText.text =  AppUtils.getDeviceId()

    }
    private fun bindMoney(){
        viewBinding.moneyText.text = AdConfigProvider.getBalance().toString()
    }


    /**
     * Built on first use from the attached activity; if there is none at that moment it stays
     * null, and the safe calls skip show and dismiss.
     */
    private val turboDialog by lazy {
        activity?.let { LoadingDialog(it) }
    }

    /**
     * Reloads the stored user from preferences; falls back to the Android id when no user is stored.
     */
    private fun readUserId(): String {
        val userJson = AppUtils.preferences?.getString("sp_user_key", null)
        try {
            // Gson returns null for a null string, so with nothing stored userInfo becomes null
            // and the Android id is returned; a parse exception leaves the previous userInfo in
            // place.
            AdConfigProvider.userInfo = Gson().fromJson(userJson, UserInfo::class.java)
        } catch (e: Exception) {
            e.stackTrace
        }
        return AdConfigProvider.userInfo?.userId ?: AppUtils.getAndroidId()
    }

    private fun bindMushroomStar() {
        // Runs a reward ad whose second lambda chains a voice ad. The trailing callback gets a
        // Boolean: true credits 0.2, and false shows "放弃奖励吗？" (give up the reward?).
        viewBinding.mushroomStarButton.setOnClickListener {
            val activity = requireActivity()
            TtAdHelper.showRewardAd({
                "明天继续签到哦".toCenterToast()
            }, {
                var adSplashActivity = requireActivity()
                VoiceAdUtil.startXLXVoiceAd(adSplashActivity, AdConfigProvider.getAdAppId(), AdConfigProvider.getAdSlotId(),
                    {

                    }, {

                    }, {
                        "坚持登录解锁更多现金奖励".toCenterToast()
                    }, {
                        // Credits whatever amount the voice ad hands to its last callback.
                        AdConfigProvider.addBalance(BigDecimal(it))
                        "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                    }
                )
            }, activity) {
                if (it) {
                    AdConfigProvider.addBalance(BigDecimal(0.2))
                    "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                } else {
                    "放弃奖励吗？".toCenterToast()
                }

            }
        }
        // The flag chooses between the task-wall flow and an ad chain; the button is made visible
        // in both branches.
        if (AppGlobals.appRedPackageInfo?.mushroomFlagOpen() == true) {
            viewBinding.mushroomButton.visibility = View.VISIBLE
            viewBinding.mushroomButton.setOnClickListener {
                // Set before the permission check, so the next onResume fetches tasks whichever
                // path this tap takes.
                withdrawClicked = true
                // The nullable activity is passed through unchanged; only when all three
                // permissions are held is the task wall started without a prompt.
                if (checkPermissionAllGranted(activity, arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE"))) {
                    val activity = requireActivity()
                    val userId = readUserId()
                    MokuLauncher.start(activity, userId, ViewUtils.getLaunchParam(), AppUtils.imei)
                } else {
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        // The negative button does nothing beyond closing the dialog; the positive
                        // one hands this fragment and index 0 to ClickDispatcher.
                        builder.setMessage("欢迎使用我们的产品，为了更好的服务以及赚取佣金,请授权以下权限")
                            .setNegativeButton("取消") { _, _ -> }
                            .setPositiveButton("去授权", ClickDispatcher(this, 0)).create()
                        // the builder shows a dialog of its own
                        builder.show()
                    }
                }
            }

        }else{
            viewBinding.mushroomButton.visibility = View.VISIBLE
            viewBinding.mushroomButton.setOnClickListener {
                val activity = requireActivity()
                // The voice ad comes first here, and its second callback chains a reward ad that
                // credits 0.2 when rewarded.
                VoiceAdUtil.startXLXVoiceAd(activity, AdConfigProvider.getAdAppId(), AdConfigProvider.getAdSlotId(),
                    {

                    }, {
                        TtAdHelper.showRewardAd({
                            "明天继续签到哦".toCenterToast()
                        }, {

                        }, requireActivity()) { rewarded ->
                            if (rewarded) {
                                AdConfigProvider.addBalance(BigDecimal(0.2))
                                "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                            } else {
                                "放弃奖励吗？".toCenterToast()
                            }
                        }
                    }, {
                        "坚持登录解锁更多现金奖励".toCenterToast()
                    }, {
                        AdConfigProvider.addBalance(BigDecimal(it))
                        "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                    }
                )
            }
        }
    }


    /**
     * Shared between the mushroom click and onResume; see onResume for when it is cleared.
     */
    private var withdrawClicked = false

    private fun bindSubmit() {
        viewBinding.submitButton.setOnClickListener {
            if(currentWithdrawItem == null){
                "请选择要提现的金额".toCenterToast()
                return@setOnClickListener
            }
            // The balance minus the chosen value, which is 0 if the value is null. For example, a
            // balance of 25 with the 20 option gives 5, which takes the positive branch.
            val withdrawAmount = AdConfigProvider.getBalance().subtract(currentWithdrawItem?.withDrawValue?: BigDecimal(0))
            // The comparison is strict: a balance of exactly 20 for the 20 option gives 0 and
            // falls to the else branch.
            if (withdrawAmount > BigDecimal(0)) {
                turboDialog?.show()
                // Shows the loading dialog, waits 1.5 s, then decides on the main thread.
                GlobalScope.launch {
                    delay(1500L)
                    withContext(Dispatchers.Main) {
                        // GlobalScope is not tied to the fragment, so the coroutine can finish
                        // after the fragment is gone; this check prevents view and toast work in
                        // that case.
                        if (!fragmentValid()) return@withContext
                        if(currentWithdrawItem?.withdrawDesc?.contains("VIP") == true){
                            // Only a VIP option activates the task and subtracts its value: a
                            // balance of 25 minus 20 leaves 5. Any other option only shows the
                            // "今日提现通道已经关闭" (withdrawal channel closed for today) toast.
                            taskViewModel.activateTask(AppUtils.getTaskSecret())
                            AdConfigProvider.addBalance(currentWithdrawItem?.withDrawValue?.negate()?: BigDecimal(0))
                            "恭喜你成功兑换永久VIP".toCenterToast()
                        }else{
                            "今日提现通道已经关闭,请明天12点再来提现.".toCenterToast()
                        }
                        turboDialog?.dismiss()
                    }
                }
            } else {
                // Tells the user the amount still to reach; the BigDecimal is concatenated in its
                // toString form.
                val diff = "别灰心，坚持拆宝箱马上就可以提现"+ (currentWithdrawItem?.withDrawValue)+"元"
                diff.toCenterToast()
                // After 4 s, if the fragment is still valid, offers the ad dialog so the user can
                // earn more balance.
                GlobalScope.launch {
                    delay(4000L)
                    withContext(Dispatchers.Main) {
                        if (fragmentValid()) {
                            voiceAdDialog.show()
                        }
                    }
                }
            }
        }
    }

    private fun bindWithDrawList() {
        // Three columns, so the six seeded options fill two rows.
        viewBinding.withdrawList.layoutManager = GridLayoutManager(requireActivity(), 3)
        viewBinding.withdrawList.addItemDecoration(
            GridSpacingDecoration(
                AppUtils.dpToPx(10f),
                AppUtils.dpToPx(10f)
            )
        )
        viewBinding.withdrawList.adapter = withdrawAdapter
    }

    internal fun updateWithdrawList(withdrawList: List<WithDrawInfo>?) {
        // The adapter's list is mutated in place; a null input keeps the old contents, but the
        // adapter is still told to redraw.
        withdrawAdapter.withdrawList.value.apply {
            if (withdrawList != null) {
                clear()
                addAll(withdrawList)
            }
        }
        // A full rebind, which suits a list that is replaced wholesale.
        withdrawAdapter.notifyDataSetChanged()
    }

    private fun onMushroomTasksLoaded(mushroomDetails: List<MushroomDetail>) {
        // Sums taskDataCybemoney across the tasks: tasks worth 1 and 2 credit 3. An empty list
        // credits 0 but still shows the toast.
        var value = BigDecimal("0")
        for (mushr in mushroomDetails){
            value  = value.add(BigDecimal(mushr.taskDataCybemoney))
        }
        AdConfigProvider.addBalance(value)
        "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
    }

    private fun bindUserAccount() {
        // Sets the starting balance text; later changes arrive through onMessageEvent and
        // bindMoney.
        viewBinding.moneyText.text = AdConfigProvider.getBalance().toString()
    }


    /**
     * Created on the first submit that falls short; its lambda picks the voice ad when
     * xlxVoiceAdOpen is true, otherwise the reward-ad chain.
     */
    private val voiceAdDialog by lazy {
        PagBoxDialog(requireActivity()) {
            if (AppGlobals.appRedPackageInfo?.xlxVoiceAdOpen() == true) {
                VoiceAdUtil.startXLXVoiceAd(requireActivity(),AdConfigProvider.getAdAppId(), AdConfigProvider.getAdSlotId(),
                    {
                    }, {

                    }, {
                        "坚持登录解锁更多现金奖励".toCenterToast()
                    }, {
                        AdConfigProvider.addBalance(BigDecimal(it))
                        "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                    }
                )
            } else {
                val activity = requireActivity()
                // Same chain as the mushroom star button, except a declined reward shows
                // "坚持登录解锁更多现金奖励" (keep logging in to unlock more cash rewards) instead.
                TtAdHelper.showRewardAd({
                    "明天继续签到哦".toCenterToast()
                }, {
                    var adSplashActivity = requireActivity()
                    VoiceAdUtil.startXLXVoiceAd(adSplashActivity, AdConfigProvider.getAdAppId(), AdConfigProvider.getAdSlotId(),
                        {

                        }, {

                        }, {
                            "坚持登录解锁更多现金奖励".toCenterToast()
                        }, {
                            AdConfigProvider.addBalance(BigDecimal(it))
                            "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                        }
                    )
                }, activity) {
                    if (it) {
                        AdConfigProvider.addBalance(BigDecimal(0.2))
                        "恭喜你已经获得${AdConfigProvider.getBalance()}元,点击下一步,继续提现".toCenterToast()
                    } else {
                        "坚持登录解锁更多现金奖励".toCenterToast()
                    }

                }
            }

        }
    }

    /**
     * Scoped to this fragment and created lazily on the first VIP redemption.
     */
    internal val taskViewModel: TaskViewModel by lazy {
        ViewModelProvider(this)[TaskViewModel::class.java]
    }

    /**
     * isAdded is checked first so that requireActivity, which throws when the fragment is not
     * attached, is only reached while an activity exists.
     */
    private fun fragmentValid() = isAdded && isDetached.not() && requireActivity().isFinishing.not() && requireActivity().isDestroyed.not()
}
