/*
 * Shows one hero's details. initData pulls a HeroInfo from the intent extras, and initView fills
 * the caption and hero icon from it, starts floating animations on two images and requests combat
 * data. It also observes four LiveData streams, loads a full-screen video ad into a container and
 * toggles store-related views from global config. heroInfo is the state the two steps share; when
 * it is null, Glide gets a null model and the combat request gets a null name. Animators started
 * here are kept in floatAnimators so that onDestroy can cancel them and remove the observers.
 */
package com.quatevel.qualitymonster.home.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.api2.ChannelType
import app.binding.HomeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.module_base.util.RichText
import com.quatevel.module_base.util.jointTextAndImage
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.fragment.CoinCenterObserver
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.HonorOfKingViewModel

/**
 * 英雄详情页
 */
class HeroDetailActivity : BaseActivity() {
    val viewBinding by lazy {
        HomeBinding.inflate(layoutInflater)
    }
    val viewModel by lazy {
        ViewModelProvider(this)[HonorOfKingViewModel::class.java]
    }
    /**
     * Set only by initData, and only when the extra really is a HeroInfo; otherwise it stays null.
     */
    var heroInfo: HeroInfo? = null
    /**
     * Holds every animator that startFloatAnimation starts, since each one repeats forever and
     * must be cancelled in onDestroy.
     */
    private val floatAnimators = mutableListOf<ObjectAnimator>()

    @SuppressLint("Recycle")
    private fun AppCompatImageView.startFloatAnimation() {
        // Keyframes 0, 50, 0: within one 1500 ms cycle the view moves 50 px down at a steady rate
        // for 750 ms and back up for 750 ms. Each cycle starts and ends at 0, so the loop has no
        // jump.
        val translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f, 0f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, translationYHolder)
        objectAnimator.duration = 1500
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()
        floatAnimators.add(objectAnimator)
    }

    override fun initView() {
        // The string template and toString turn a null heroInfo into the literal text "null", so
        // the caption would then read "null - null".
        viewBinding.caption.text = mutableListOf(
            RichText(
                12,
                "${heroInfo?.cname} - ",
                "#B22222",
                true
            ),
            RichText(
                12,
                heroInfo?.title.toString(),
                "#000000",
                true
            )
        ).jointTextAndImage()

        viewBinding.iconOne.setOnClickListener(
            OnClickDispatcher(
                this,
                7
            )
        )
        viewBinding.ivSelectHero.visibility = View.VISIBLE
        Glide.with(viewBinding.ivSelectHero)
            .load(heroInfo?.iconUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(viewBinding.ivSelectHero)
        //赶紧动起来
        viewBinding.ivSelectHero.startFloatAnimation()
        viewBinding.ivCrystalBall.startFloatAnimation()
        //请求战力信息
        viewModel.requestHeroCombat(heroInfo?.cname, ChannelType.ANDROID_QQ)
        viewModel.androidQqCombat.observe(this, HeroCombatInfoObserver(this, 0))
        viewModel.androidWxCombat.observe(this, HeroDetailObserver(this, 0))
        viewModel.iosQqCombat.observe(this, CoinCenterObserver(this, 1))
        viewModel.iosWxCombat.observe(this, HeroCombatInfoObserver(this, 1))

        // 加载广告
        TtAdHelper.loadFullScreenVideoAd(
            HeroDetailNoopAction,
            this,
            true,
            HeroDetailResultCallback(this),
            {
                // Same clean-up as the null branch of HeroDetailResultCallback: drops any ad view
                // and hides the container.
                viewBinding.container.removeAllViews()
                viewBinding.container.visibility = View.GONE
            },
            null,
            true
        )

        // The two views are either both shown, with the click handler set, or both hidden.
        if (AppGlobals.config.hasRealInStore()) {
            viewBinding.iconThree.visibility = View.VISIBLE
            viewBinding.avatar.visibility = View.VISIBLE
            viewBinding.iconThree.setOnClickListener(
                ActivityClickListener(
                    this,
                    1
                )
            )
        } else {
            viewBinding.iconThree.visibility = View.GONE
            viewBinding.avatar.visibility = View.GONE
        }
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initData() {
        val bundle = intent.extras
        // A missing bundle, a missing key or a value of another type all leave heroInfo unchanged.
        bundle?.getSerializable("bundle_key_for_hero")?.let {
            if (it is HeroInfo) {
                heroInfo = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinite repeats, and clearing drops the references so the list no
        // longer keeps the animated views.
        floatAnimators.forEach { it.cancel() }
        floatAnimators.clear()
        viewModel.androidQqCombat.removeObservers(this)
        viewModel.androidWxCombat.removeObservers(this)
        viewModel.iosQqCombat.removeObservers(this)
        viewModel.iosWxCombat.removeObservers(this)
    }

    /**
     * Does nothing when invoked; passed where TtAdHelper expects a function with no arguments.
     */
    object HeroDetailNoopAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Receives an ad view or null. With a view, the container is shown at once but filled 200 ms
     * later. The delayed block clears the container before adding, so if two views arrive it ends
     * with only the last one. With null, the container is emptied and hidden.
     */
    class HeroDetailResultCallback(private val activity: HeroDetailActivity) : (View?) -> Unit {
        override fun invoke(view: View?) {
            if (null != view) {
                activity.viewBinding.container.visibility = View.VISIBLE
                activity.viewBinding.container.postDelayed({
                    activity.viewBinding.container.removeAllViews()
                    activity.viewBinding.container.addView(view)
                }, 200)
            } else {
                activity.viewBinding.container.removeAllViews()
                activity.viewBinding.container.visibility = View.GONE
            }
        }
    }
}
