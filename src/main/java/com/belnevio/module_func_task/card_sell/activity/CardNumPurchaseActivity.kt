/*
 * Builds the card-code activation screen: the binding is inflated lazily and its root handed to
 * the base activity, and the ViewModel comes from the activity-scoped ViewModelProvider. initViews
 * subscribes to the ViewModel's notificationText so that a non-empty message reveals the notice
 * area with that text. initData sets the edge-to-edge and status-bar flags, wires the back button,
 * fills the title and tutorial text, starts the image animations, and finally sets both notice
 * views to GONE.
 */
package com.belnevio.module_func_task.card_sell.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.belnevio.module_func_task.card_sell.mvvm.viewmodel.CardActivateViewModel
import com.belnevio.module_func_task.databinding.ActivityCardnumActiviteBinding
import com.bribelia.module_business_base.activity.BaseActivity

class CardNumPurchaseActivity : BaseActivity() {

    /**
     * Inflation waits until first access, which createCustomContentView triggers when the base
     * class asks for the content view.
     */
    private val binding: ActivityCardnumActiviteBinding by lazy {
        ActivityCardnumActiviteBinding.inflate(
            layoutInflater
        )
    }

    override fun createCustomContentView(): ConstraintLayout {
        return this.binding.getRoot()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Scoped to this activity, so the same instance and its LiveData survive a configuration
     * change.
     */
    private val viewModel: CardActivateViewModel by lazy {
        ViewModelProvider(this)[CardActivateViewModel::class.java]
    }

    override fun createViewModel(): CardActivateViewModel {
        return this.viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches every observer that this activity registered as owner on notificationText.
        this.viewModel.notificationText.removeObservers(this)
    }

    override fun initViews() {
        // A null or empty message leaves the notice views in whatever state they already have, and
        // nothing in this observer hides them again.
        this.viewModel.notificationText.observe(this) { notificationText ->
            if (!notificationText.isNullOrEmpty()) {
                this.binding.noticeLayout.visibility = View.VISIBLE
                this.binding.noticeText.text = notificationText
                this.binding.noticeText.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        // Both flags are false, and the same values are reused for the status-bar light mode and
        // fitsSystemWindows below.
        val bottomPadding = false
        val topPadding = false
        setEdgeToEdge(
            isAdditionalTopMargin = topPadding,
            isAdditionalBottomMargin = bottomPadding
        )
        applyStatusBarStyle(statusBarLightMode = bottomPadding)
        setContentFitsSystemWindows(fitsSystemWindows = topPadding)
        this.binding.backButton.setOnClickListener { finish() }
        this.binding.titleText.text = "激活卡密"
        startRotateAnimation(this.binding.animatedImage, 3000L)
        this.binding.confirmButton.setOnClickListener { }
        this.binding.purchaseButton.setOnClickListener { }
        this.binding.tutorialText.setText(
            "使用教程：\n" +
                    "点击”购买卡密 “前往购买卡密。\n" +
                    "购买卡密之后，将卡密粘贴至上方编辑框内。\n" +
                    "激活即可获取软件永久使用权！\n" +
                    "温馨提示：卡密的有效次数只有一次。\n" +
                    "请务必保管好您的卡密和购买凭证。\n" +
                    "最终解释权归本公司所有！"
        )
        // Keyframes run 0 → 24 → 0 → -24 degrees over 1500 ms. With REVERSE, every second cycle
        // plays -24 → 0 → 24 → 0, so the swing continues without a jump.
        val rotationAnim =
            ObjectAnimator.ofFloat(this.binding.rotatingImage, "rotation", *floatArrayOf(0f, 24f, 0f, -24f))
        rotationAnim.interpolator = LinearInterpolator()
        rotationAnim.repeatMode = ValueAnimator.REVERSE
        rotationAnim.duration = 1500
        if (true) {
            // Set to INFINITE, so the swing repeats without end.
            rotationAnim.repeatCount = ValueAnimator.INFINITE
        }
        rotationAnim.start()
        // The notice area starts hidden until the observer set up in initViews receives a
        // non-empty message.
        this.binding.noticeLayout.visibility = View.GONE
        this.binding.noticeText.visibility = View.GONE
    }
}
