/*
 * Shows a hint dialog in which five images bounce up and down in staggered waves for as long as it
 * is open. Each image gets its own infinitely repeating ObjectAnimator, all built from one shared
 * translation holder, and all five start together in one AnimatorSet. onCreate inflates the
 * layout, starts the set and hands three views to the click dispatcher classes with this dialog as
 * their target. show restarts the set, and dismiss stops it.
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
import binding.HintBinding
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.base.BaseDialog

class AnimatedHintDialog(context: Context,
                         val onDismissAction: () -> Unit,
                         val onSecondaryAction: () -> Unit) : BaseDialog(context) {


    /** The "go do it" action ClickRouterListener route 12 runs: the first callback. */
    val onGot: () -> Unit get() = onDismissAction

    /**
     * Inflated once, on first access. onCreate and the bounce animators share this one instance,
     * so the animators move the views that are actually on screen.
     */
    val binding: HintBinding by lazy {
        HintBinding.inflate(layoutInflater)
    }
    val animatorSet by lazy { AnimatorSet() }


    @SuppressLint("Recycle")
    fun startAnimations() {
        // Every bounce animator starts at the same moment, and only the differing startDelay
        // values below make the wave.
        animatorSet.playTogether(firstBounceAnimator, secondBounceAnimator,
                thirdBounceAnimator, fourthBounceAnimator, fifthBounceAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * One holder is shared by all five animators. On each cycle it moves a view from rest up 100
     * px and back to rest.
     */
    private val translateHolder by lazy {
        PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, 0f, -100f, 0f
        )
    }

    /**
     * No duration is set here, so this animator runs at ObjectAnimator's default length while the
     * other four use 400 ms.
     */
    private val firstBounceAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce1, translateHolder).apply {
            repeatCount = ObjectAnimator.INFINITE
            startDelay = 0L
        }

    }

    private val secondBounceAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce2, translateHolder).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 400
            // Delays of 0, 200, 600, 1000 and 1400 ms start the five images one after another, so
            // the bounce travels across them.
            startDelay = 200L
        }
    }

    private val thirdBounceAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce3, translateHolder).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 400
            startDelay = 600L
        }
    }

    private val fourthBounceAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce4, translateHolder).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 400
            startDelay = 1000L
        }
    }

    private val fifthBounceAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(binding.ivBounce5, translateHolder).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 400
            startDelay = 1400L
        }
    }

    /**
     * The set is stopped after the dialog is dismissed, because with INFINITE repeats it would
     * otherwise keep running.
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
        startAnimations()
        binding.root.setOnClickListener(OnClickDispatcher(this, 14))
        binding.ivHintQuestion.setOnClickListener(ActivityClickListener(this, 12))

        binding.llRegConfirmBtnClick.setOnClickListener(ClickRouterListener(this, 12))
    }

    /**
     * show can follow onCreate or an earlier show. A running set is cancelled first so that the
     * five bounces restart together from their delays.
     */
    override fun show() {
        super.show()
        if (!animatorSet.isRunning) {
            startAnimations()
        }
        else {
            animatorSet.cancel()
            startAnimations()
        }
    }
}
