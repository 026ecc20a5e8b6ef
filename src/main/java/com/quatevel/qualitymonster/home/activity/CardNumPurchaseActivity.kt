/*
 * Drives the card-key activation screen. A lazily built view binding feeds initView, which sets
 * the title and tutorial text, starts two rotation animations and wires the click listeners.
 * initData observes the view model's task-owner LiveData, and onDestroy removes that observer
 * again. The two ad-related views start hidden, and onResume shows them from the third resume on,
 * counted in resumeCount. When AppGlobals.hasRealInStore() is true, initView also asks TtAdHelper
 * to load a full-screen video ad with this activity's acceptor and hide callbacks.
 */
package com.quatevel.qualitymonster.home.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.CardNumPurchaseBinding
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskOwnerViewModel

class CardNumPurchaseActivity : BaseActivity() {
    /**
     * Inflates the layout and looks up each required child in turn. The first lookup that returns
     * null leaves the run block with missingId still holding that id, so the exception below names
     * the missing resource.
     */
    val viewBinding: CardNumPurchaseBinding by lazy {
        val view = layoutInflater.inflate(2131427359, null, false)
        var missingId = 0

        // 查找必需的子 View，并记录其 ID 用于报错
        fun <T : View> findRequired(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        run {
            val etCardNum = findRequired<AppCompatEditText>(2131230942) ?: return@run
            val adContainer = findRequired<FrameLayout>(2131230966) ?: return@run
            val ivOrder = findRequired<AppCompatImageView>(2131231051) ?: return@run
            val ivDiscount = findRequired<AppCompatImageView>(2131231073) ?: return@run
            val adlayoutPlay = findRequired<AppCompatImageView>(2131231080) ?: return@run
            // This view is only checked for presence; it is not passed into the binding.
            findRequired<AppCompatImageView>(2131231115) ?: return@run
            val ivShuimo = findRequired<AppCompatImageView>(2131231154) ?: return@run
            val ivJiantou = findRequired<AppCompatTextView>(2131231541) ?: return@run
            val adlayout = findRequired<AppCompatTextView>(2131231625) ?: return@run
            val tvTitle = findRequired<AppCompatTextView>(2131231664) ?: return@run
            val solopurchase = findRequired<AppCompatTextView>(2131231677) ?: return@run
            val tvPursuit = findRequired<AppCompatTextView>(2131231721) ?: return@run
            // return@lazy leaves the whole lazy initializer with the finished binding, so the
            // throw below runs only after an early return from run.
            return@lazy CardNumPurchaseBinding(
                view as ConstraintLayout, etCardNum, adContainer, ivOrder, ivDiscount,
                adlayoutPlay, ivShuimo, ivJiantou, adlayout, tvTitle, solopurchase, tvPursuit
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    val viewModel by lazy { ViewModelProvider(this).get(TaskOwnerViewModel::class.java) }
    /** The binding under the name the ad container helpers and listeners use. */
    val binding: CardNumPurchaseBinding get() = viewBinding
    var resumeCount = 0  // 记录 onResume() 调用次数

    override fun initView() {
        viewBinding.tvTitle.text = "激活卡密"
        // Spins ivShuimo a full 0° to 360° turn every 3000 ms at constant speed, repeating without
        // end.
        ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.ivShuimo,
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)
        ).apply {
            setDuration(3000L)
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        viewBinding.ivJiantou.setOnClickListener(CardNumPurchaseActionListener(this, 1))
        viewBinding.solopurchase.setOnClickListener(CardNumPurchaseClickListener(this, 1))
        viewBinding.tvPursuit.text = """
            使用教程：
            点击”购买卡密 “前往购买卡密。
            购买卡密之后，将卡密粘贴至上方编辑框内。
            激活即可获取软件永久使用权！
            温馨提示：卡密的有效次数只有一次。
            请务必保管好您的卡密和购买凭证。
            最终解释权归本公司所有！
        """.trimIndent()
        // Swings ivDiscount through 0°, 24°, 0° and -24° over 1500 ms, then reverses and repeats
        // without end because repeat is true.
        viewBinding.ivDiscount.startRotation(true, 1500L)
        viewBinding.ivOrder.setOnClickListener(CardNumPurchaseClickListener(this, 0))
        // Both ad entry views start hidden here, and only onResume makes them visible again.
        viewBinding.adlayout.visibility = View.GONE
        viewBinding.adlayoutPlay.visibility = View.GONE
        viewBinding.adlayoutPlay.setOnClickListener(CardNumPurchaseActionListener(this, 0))

        // The full-screen video ad is requested only when this check passes; otherwise this screen
        // starts no ad load.
        if (AppGlobals.hasRealInStore()) {
            TtAdHelper.getInstance().loadFullScreenVideoAd(
                PurchaseDialogSingleton, this, false, CardNumViewAcceptor(
                    this
                ), CardNumHideAction(this), null, true
            )
        }
    }

    override fun createContentView(): View {
        return viewBinding.root
    }


    override fun initData() {
        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is at least started.
        viewModel.taskOwnerLiveData.observe(
            this,
            VipActivationObserver()
        )
    }

    override fun onResume() {
        super.onResume()
        resumeCount++  // 每次调用 onResume() 就加1

        if (resumeCount > 2) {
            viewBinding.adlayout.visibility = View.VISIBLE
            viewBinding.adlayoutPlay.visibility = View.VISIBLE
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The same ±24° swing as startRotation, for callers outside the activity.
         */
        @JvmStatic
        fun animateView(view: View, repeat: Boolean? = false, duration: Long? = 300L) {
            ObjectAnimator.ofFloat(view, "rotation", 0f, 24f, 0f, -24f).apply {
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.REVERSE
                if (repeat == true) {
                    repeatCount = ValueAnimator.INFINITE
                }
                setDuration(duration ?: 300L)
                start()
            }
        }
    }

    /**
     * A member extension with the same animation as animateView, callable as view.startRotation
     * inside the activity.
     */
    fun View.startRotation(repeat: Boolean? = false, duration: kotlin.Long? = 300L) {
        ObjectAnimator.ofFloat(this, "rotation", 0f, 24f, 0f, -24f).apply {
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            if (repeat == true) {
                repeatCount = ValueAnimator.INFINITE
            }
            setDuration(duration ?: 300L)
            start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes every observer that this activity registered on taskOwnerLiveData.
        viewModel.taskOwnerLiveData.removeObservers(this)
    }
}
