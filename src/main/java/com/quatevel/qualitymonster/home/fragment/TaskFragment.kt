/*
 * Runs the task screen, which shows the earned amount, five looping bubble animations and an
 * optional native ad, and lets the user submit a key that the view model turns into a stack of
 * tasks. initData registers the EventBus subscription and two LiveData observers, and onDestroy
 * undoes them. initEvent binds the views, starts the animations and queries the activation state.
 * A non-empty stack opens TaskDetailActivity through the result launcher, and a RESULT_OK return
 * runs the activation query again. The static companion helpers use with(fragment), so they share
 * the fragment's binding, view model and countRequest counter.
 */
package com.quatevel.qualitymonster.home.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import app.binding.TaskBinding
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.mvvm.AppStoreChannelManager
import com.quatevel.qualitymonster.mvvm.viewmodel.ActivationKeyResultHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.activationStateQueryCoroutine
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import com.quatevel.qualitymonster.mvvm.response.TaskData
import com.quatevel.qualitymonster.mvvm.viewmodel.IgnoreErrorHandler2
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import config.AdConfigProvider
import deviceinfo.AppUtils
import event.MoneyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ViewUtils

@Suppress("DEPRECATION")
class TaskFragment : BaseFragment() {
    //激活码申请次数
    private var countRequest = 0

    //动画
    private val anim1 by lazy { ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivBubble1, translationY).apply {
        // Each bubble loops with no end; only the cancel calls in onDestroy stop it.
        repeatCount = ObjectAnimator.INFINITE
        // The start delays rise by 300 ms per bubble (300, 600, 900, 1200, 1500), so the five
        // views move out of step even though all five share one 3000 ms duration.
        startDelay = 300
        duration = 3000
    } }
    private val anim3 by lazy { ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivBubble3, translationY).apply {
        repeatCount = ObjectAnimator.INFINITE
        startDelay = 600
        duration = 3000
    } }
    private val anim4 by lazy { ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivBubble4, translationY).apply {
        repeatCount = ObjectAnimator.INFINITE
        startDelay = 900
        duration = 3000
    } }
    private val anim5 by lazy { ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivBubble5, translationY).apply {
        repeatCount = ObjectAnimator.INFINITE
        startDelay = 1200
        duration = 3000
    } }

    private val anim6 by lazy { ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivBubble6, translationY).apply {
        repeatCount = ObjectAnimator.INFINITE
        startDelay = 1500
        duration = 3000
    } }
    /**
     * All five animators share this holder. It moves a view from its laid-out position down by the
     * full screen height, for example from 0 to 2340 px on a 2340 px tall display. It is declared
     * after the animators but is read only when an animator is first built.
     */
    private val translationY  by lazy { PropertyValuesHolder.ofFloat(
        View.TRANSLATION_Y,
        0f,
        AppUtils.getContext().resources.displayMetrics.heightPixels * 1f
    )
    }
    //注册回调模式
    private val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            //做好接收返回
            unLockSuccess()
        }
    }

    /**
     * No child view model goes to the base class; this fragment creates its own TaskViewModel
     * lazily below.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return null
    }

    override fun rootView(): View {
        // Reading the binding here triggers the lazy inflate and lookup if it has not run yet.
        return viewBinding.root
    }

    override fun initEvent() {

        //绑定总收益数据
        bindMoney()

        //特殊渠道处理
        bindChannelUi()

        //开始背景动画
        startAnim()

        //去解锁任务
        gotoUnLockTask()

        //查询状态
        checkTaskState()

        //广告逻辑
        activity?.let {
            // Only the second lambda receives a view. A non-null view makes the container visible
            // at once and replaces its children 200 ms later. A null view, or the last lambda
            // being called, clears and hides the container.
            TtAdHelper.loadNativeExpressAd({ }, { adView ->
                if (adView != null) {
                    viewBinding.taskBack.visibility = View.VISIBLE
                    viewBinding.taskBack.postDelayed({
                        // Clearing before adding keeps at most one ad view in the container, even
                        // when the callback fires more than once.
                        viewBinding.taskBack.removeAllViews()
                        viewBinding.taskBack.addView(adView)
                    }, 200)
                } else {
                    viewBinding.taskBack.removeAllViews()
                    viewBinding.taskBack.visibility = View.GONE
                }
            }, it, {
                viewBinding.taskBack.removeAllViews()
                viewBinding.taskBack.visibility = View.GONE
            })

        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMoney() {
        // The amount is read again on every call, so onMessageEvent refreshes the label just by
        // calling this. The click listener is set again each time and replaces the previous one.
        viewBinding.tvMoney.text = "已赚:${AdConfigProvider.getEarnedMoney()}元"
        viewBinding.tvDetail.setOnClickListener {
            activity?.startActivity(Intent(requireActivity(), WithdrawCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun bindChannelUi() {
        // Special channels swap manual key entry for a single channel button. Each branch sets all
        // three views, so the screen ends in the same state whatever it showed before.
        if (AppUtils.isSpecialChannel()) {
            viewBinding.tvChannel.visibility = View.VISIBLE
            viewBinding.tvChannel.setOnClickListener { onForwardChannelClick(this, it) }
            viewBinding.taskEnter.visibility = View.GONE
            viewBinding.enterBtn.visibility = View.GONE
        } else {
            viewBinding.tvChannel.visibility = View.GONE
            viewBinding.taskEnter.visibility = View.VISIBLE
            viewBinding.enterBtn.visibility = View.VISIBLE
        }
    }

    private fun gotoUnLockTask() {
        viewBinding.enterBtn.setOnClickListener {
            // An empty field still sends a request, with the built-in default key and the flag
            // false, after the empty tap is logged.
            if (viewBinding.taskEnter.text?.length == 0) {
                MobclickAgent.onEvent(
                    context,
                    "task_event",
                    "任务fragment-口令不输入就点击"
                )
                viewModel.loadCurrentTask("画质怪物", false) {
                }
            } else {
                // isResult is true whenever the typed text differs from the default key. In that
                // case the callback sends a second request with the default key. Typing exactly
                // the default key sends one request with the flag false.
                val isResult = !"画质怪物".equals(viewBinding.taskEnter.text.toString())
                viewModel.loadCurrentTask(viewBinding.taskEnter.text.toString(), isResult) {
                    if (isResult) {
                        viewModel.loadCurrentTask("画质怪物", false) {
                        }
                    }
                }
            }
        }
    }

    private val viewBinding: TaskBinding by lazy {
        // The layout is inflated with no parent. Each required child is then looked up by its
        // resource ID, in a fixed order.
        val view = layoutInflater.inflate(2131427431, null, false)
        //缺失控件的id
        var missingId = 2131230867
        // Every lookup first stores its ID in missingId. A null result leaves run early, so
        // missingId still names the first view that was not found. Lookups whose result is not
        // kept only check that the view exists and are not passed to TaskBinding.
        run {
            val norAnim = ViewUtils.findChildViewById(missingId, view) as Group? ?: return@run
            missingId = 2131230945
            val taskEnter = ViewUtils.findChildViewById(missingId, view) as AppCompatEditText? ?: return@run
            missingId = 2131230966
            val taskBack = ViewUtils.findChildViewById(missingId, view) as FrameLayout? ?: return@run
            missingId = 2131231082
            ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231092
            val ivBubble1 = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231094
            val ivBubble3 = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231095
            val ivBubble4 = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231096
            val ivBubble5 = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231097
            val ivBubble6 = ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231114
            ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231118
            ViewUtils.findChildViewById(missingId, view) as AppCompatImageView? ?: return@run
            missingId = 2131231644
            val realAnim = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
            missingId = 2131231645
            ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
            missingId = 2131231649
            val tvMoney = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
            missingId = 2131231668
            val tvChannel = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
            missingId = 2131231731
            val enterBtn = ViewUtils.findChildViewById(missingId, view) as AppCompatTextView? ?: return@run
            missingId = 2131231771
            // These three lookups are not cast, and the last two only check that the view exists.
            val tvDetail = ViewUtils.findChildViewById(missingId, view) ?: return@run
            missingId = 2131231783
            ViewUtils.findChildViewById(missingId, view) ?: return@run
            missingId = 2131231792
            ViewUtils.findChildViewById(missingId, view) ?: return@run
            // This is reached only when every lookup succeeded. The root view must be a
            // ConstraintLayout, or the cast throws.
            return@lazy TaskBinding(
                view as ConstraintLayout,
                norAnim,
                taskEnter,
                taskBack,
                ivBubble1,
                ivBubble3,
                ivBubble4,
                ivBubble5,
                ivBubble6,
                realAnim,
                tvMoney,
                tvChannel,
                enterBtn,
                tvDetail
            )
        }
        // This is reached only after an early exit from run. getResourceName turns the saved ID
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    private val viewModel: TaskViewModel by lazy {
        // The view model is scoped to this fragment, so it is not shared with the host activity or
        // with other fragments.
        ViewModelProvider(this)[TaskViewModel::class.java]
    }

    private fun startAnim() {
        // Each lazy animator is built on its first access, which happens here for all five.
        anim1.start()
        anim3.start()
        anim4.start()
        anim5.start()
        anim6.start()
    }

    override fun initArgs(bundle: Bundle?) {
    }

    override fun initData() {
        // This registration is paired with unregister in onDestroy. EventBus throws if the same
        // instance registers twice while still registered.
        EventBus.getDefault().register(this)
        // Both observers use the fragment itself as lifecycle owner, and onDestroy removes them
        // explicitly.
        viewModel.activationKeyLiveData.observe(this) { onActivationKeyLoaded(this, it) }

        viewModel.taskStack.observe(this) { forwardStackResult(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors initData and startAnim: the bus subscription, all five animators and
        // both observers are released.
        EventBus.getDefault().unregister(this)
        anim1.pause()
        anim1.cancel()
        anim3.pause()
        anim3.cancel()
        anim4.pause()
        anim4.cancel()
        anim5.pause()
        anim5.cancel()
        anim6.pause()
        anim6.cancel()
        viewModel.taskStack.removeObservers(this)
        viewModel.activationKeyLiveData.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // Page end here pairs with page start in onResume, so each analytics page visit covers the
        // time the fragment is resumed.
        MobclickAgent.onPageEnd("任务fragment")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("任务fragment")
    }

    private fun checkTaskState() {
        // The initial state check is the same activation query that runs after a successful
        // unlock.
        unLockSuccess()
    }

    /**
     * Called on first show and after TaskDetailActivity returns RESULT_OK. No request is sent when the
     * device ID is null.
     */
    private fun unLockSuccess() {
        val deviceId = AppUtils.getDeviceId()
        if (deviceId != null) {
            // The query, a result handler built on this view model, two flags set to true and an
            // error handler are handed to the view model's lifecycle launcher.
            viewModel.launchDataWithLifecycle(
                { viewModel.activationStateQueryCoroutine(deviceId) },
                ActivationKeyResultHandler(viewModel),
                true,
                true,
                IgnoreErrorHandler2
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MoneyEvent?) {
        // A null event is ignored. The event's content is never read; any event simply redraws the
        // earnings label.
        messageEvent ?: return
        bindMoney()
    }

    companion object {
        @JvmStatic
        fun onForwardChannelClick(fragment: TaskFragment, view: View) {
            with(fragment) {
                    // In the special-channel flow, the store key is sent with the flag true, and
                    // its callback follows up with the default key.
                    val gpKey = AppStoreChannelManager.getAppStoreKey()
                    viewModel.loadCurrentTask(gpKey, true)
                    {
                        viewModel.loadCurrentTask("画质怪物", false) {
                        }
                    }
            }
        }

        @JvmStatic
        fun onActivationKeyLoaded(fragment: TaskFragment, it: ActivationKey?) {
            with(fragment) {
                // A null result, a null key or the literal invalid_key all count as failure. Only
                // the zero case increments countRequest, so the first failure is silent and every
                // later one shows a toast. For example, a failed initial query shows nothing, and
                // a failed retry shows the toast.
                if (it?.uuidKey == null || "invalid_key".equals(it.uuidKey)) {
                    //激活失败
                    if(countRequest == 0) {
                        //第一次失败不提示
                        countRequest++
                    } else {
                        ToastUtil.showCenterToast("激活失败,请重新激活")
                    }
                } else {
                    // On success the placeholder animation gives way to the real one, and the
                    // channel button is hidden.
                    viewBinding.norAnim.visibility = View.GONE
                    viewBinding.realAnim.visibility = View.VISIBLE
                    viewBinding.tvChannel.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun forwardStackResult(fragment: TaskFragment, value: java.util.Stack<*>?) {
            // The LiveData value is untyped and the cast is unchecked. The element type is only
            // tested when stack[0] is read as TaskData.
            @Suppress("UNCHECKED_CAST")
            val stack = value as java.util.Stack<TaskData>?
            with(fragment) {
                // A null or empty stack means the key matched no task. The typed text is logged
                // and then cleared.
                if (stack == null || stack.isEmpty()) {
                    MobclickAgent.onEvent(
                        context,
                        "task_event",
                        "任务fragment-错误口令:内容是" + viewBinding.taskEnter.text
                    )
                    viewBinding.taskEnter.setText("")
                } else {
                    MobclickAgent.onEvent(
                        context,
                        "task_event",
                        "任务fragment-输入正确:内容是" + viewBinding.taskEnter.text
                    )
                    // This chooses the key passed on. A special channel always uses the store key.
                    // Otherwise the first mapping's taskOwner is used when it is not empty, and
                    // the typed text is used when the first mapping is null or its owner is empty.
                    val tText = if(AppUtils.isSpecialChannel()){
                        AppStoreChannelManager.getAppStoreKey()
                    } else {
                        if(stack[0].questionListMapping?.get(0) == null) {
                            viewBinding.taskEnter.text.toString()
                        } else {
                            if(stack[0].questionListMapping?.get(0)?.taskOwner?.isEmpty() != true) {
                                stack[0].questionListMapping?.get(0)?.taskOwner
                            } else {
                                viewBinding.taskEnter.text.toString()
                            }
                        }

                    }
                    startActivityLauncher.launch(
                        Intent(
                            requireContext(),
                            TaskDetailActivity::class.java
                        ).apply {
                            ///关键数据
                            putExtra("taskKey", tText)
                            // The whole stack goes to TaskDetailActivity as JSON under "currentTask". A
                            // RESULT_OK return re-queries the activation state through the launcher.
                            putExtra("currentTask", Gson().toJson(stack))
                        }
                    )
                    // The field is cleared after the launch in this branch too, so the next
                    // submission starts empty. The analytics events above read the text before it
                    // is cleared.
                    viewBinding.taskEnter.setText("")
                }
            }
        }
    }
}
