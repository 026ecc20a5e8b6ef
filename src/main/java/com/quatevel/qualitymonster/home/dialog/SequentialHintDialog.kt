/*
 * Shows a step hint dialog in which five images bounce one at a time, in order, and then the cycle
 * starts over. Each image has a single-shot ObjectAnimator on one shared translation holder.
 * startSequence chains them in an AnimatorSet and calls itself again from onAnimationEnd, so the
 * loop lives in the listener rather than in repeatCount. dismiss removes that listener before
 * cancelling, which is what ends the loop. onCreate also picks the title text, and whether the
 * register link appears, by channel.
 */
package com.quatevel.qualitymonster.home.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import binding.StepBinding
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.base.BaseDialog

class SequentialHintDialog(
    context: Context,
    val onDismissAction: () -> Unit,
) : BaseDialog(context) {

    /** The "go do it" action ClickRouterListener route 13 runs. */
    val onGot: () -> Unit get() = onDismissAction

    val binding: StepBinding by lazy {
        StepBinding.inflate(layoutInflater)
    }
    val animatorSet by lazy { AnimatorSet() }

    @SuppressLint("Recycle")
    fun startSequence() {

        animatorSet.playSequentially(firstStepAnimator, secondStepAnimator, thirdStepAnimator,
            fourthStepAnimator, fifthStepAnimator)
        // AnimatorSet.setDuration applies to every child, so each bounce takes 400 ms and one full
        // pass over the five images takes 2000 ms.
        animatorSet.duration = 400L

        // 每次重新开始前移除旧监听，避免监听不断累积
        animatorSet.removeAllListeners()
        // 动画结束后重新开始，循环播放
        animatorSet.addListener(object : Animator.AnimatorListener {
            // Restarting here is what makes the steps loop. Because the set is reused,
            // playSequentially and the listener are set up again on every pass.
            override fun onAnimationEnd(animation: Animator) {
                startSequence()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        animatorSet.start()
    }

    private val translateHolder by lazy {
        PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f, -100f, 0f
        )
    }

    /**
     * With repeatCount 0, each image bounces once per pass, and the looping comes from
     * startSequence instead.
     */
    private val firstStepAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce1, translateHolder).apply {
            repeatCount = 0
        }

    }
    private val secondStepAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce2, translateHolder).apply {
            repeatCount = 0
        }

    }
    private val thirdStepAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce3, translateHolder)
            .apply {
                repeatCount = 0
            }

    }
    private val fourthStepAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce4, translateHolder)
            .apply {
                repeatCount = 0
            }

    }
    private val fifthStepAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce5, translateHolder).apply {
            repeatCount = 0
        }

    }

    /**
     * The listeners have to go before cancel. Cancelling an AnimatorSet also reports
     * onAnimationEnd, which would otherwise call startSequence again on a dismissed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        animatorSet.pause()
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        startSequence()
        binding.root.setOnClickListener(OnClickDispatcher(this, 15))
        binding.tvSkipToUsedKami.setOnClickListener(ActivityClickListener(this, 13))
        // When isSpecialChannel is true, the register link is hidden and gets no click listener,
        // and the title drops its third line. Otherwise the link is shown and routed through
        // ClickRouterListener.
        when (AppUtils.isSpecialChannel()) {
            true -> {
                binding.tvSkipToReg.visibility = View.GONE
                binding.tvRegTitle.text = "画质提升我们是专业的\n完成任务,轻松解锁高清画质!"
            }
            false -> {
                binding.tvRegTitle.text =
                    "画质提升我们是专业的\n完成任务,轻松解锁高清画质!\n推荐使用卡密可完全解锁VIP"
                binding.tvSkipToReg.visibility = View.VISIBLE
                binding.tvSkipToReg.setOnClickListener(ClickRouterListener(this, 13))
            }
        }

    }


    /**
     * Restarting on each show makes the sequence begin again from the first image, whatever state
     * an earlier show left it in.
     */
    override fun show() {
        super.show()
        if (!animatorSet.isRunning) {
            startSequence()
        } else {
            animatorSet.cancel()
            startSequence()
        }
    }
}
