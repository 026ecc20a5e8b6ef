/*
 * Shows one hero taken from the hero property, which HeroDetailActivity__TheRouter__Autowired sets
 * when a bundleHero value parses. initData builds a two-colour title from the hero's cname and
 * title, loads its icon with Glide, and starts endless float animations on the icon and a
 * decoration. It also asks the view model for heroes matching the cname with HeroType.ANDROID_QQ
 * and observes four streams through ObserverAdapter and HeroObserver. onDestroy cancels every
 * stored animator and detaches this activity's observers from those streams.
 */
package com.belnevio.module_func_sightbead.hero.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belnevio.module_func_sightbead.databinding.ActivityHeroDetailBinding
import com.belnevio.module_func_sightbead.hero.mvvm.HeroType
import com.belnevio.module_func_sightbead.hero.mvvm.HonorOfKingViewModel
import com.bribelia.module_base.util.RichText
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import com.qianniu.module_business_quality.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.home_page.ObserverAdapter
import listener.FragmentClickListener
import observer.HeroObserver
import richtext.TextUtil

class HeroDetailActivity : BaseActivity() {
    companion object {
        const val defaultCode: Int = 0
         /**
          * Moves the view down 50 px and back over 1.5 s at constant speed, repeating until the
          * returned animator is cancelled.
          */
         fun startFloatAnimation(view: AppCompatImageView): ObjectAnimator {
            // The keyframes start and end at 0, so each repeat begins where the last one finished
            // and the view does not jump.
            val holder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f, 0f)
            return ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
                duration = 1500L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }

    }
    var hero: HeroInfo?=null
    private val binding by lazy { ActivityHeroDetailBinding.inflate(layoutInflater) }
    /**
     * The animators are kept so onDestroy can cancel them; with INFINITE repeat they would
     * otherwise run for as long as they are referenced.
     */
    private val floatAnimators = mutableListOf<ObjectAnimator>()
    /**
     * Created on first access and scoped to this activity through ViewModelProvider;
     * createViewModel returns this same instance.
     */
    private val viewModel: HonorOfKingViewModel by lazy { ViewModelProvider(this).get(
        HonorOfKingViewModel::class.java
    ) }
    override fun createViewModel(): BaseViewModel?{
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        floatAnimators.forEach { it.cancel() }
        viewModel.lazyHeroes.removeObservers(this)
        viewModel.lazyHeroTypes.removeObservers(this)
        viewModel.lazyRoles.removeObservers(this)
        viewModel.lazyTags.removeObservers(this)
    }

    override fun initViews() {
    }
    override fun initData() {
        // Kotlin turns a null receiver into "null" when concatenating, so with no hero this reads
        // "null - " and title below becomes "null".
        val cCanHallce: String=hero?.cname+" - "
        val nameText = RichText(textSize = 12, textColor = "#B22222", text = cCanHallce, isBold = true)
        val title =hero?.title.toString();
        var description= RichText(textSize = 12, textColor = "#000000", text = title, isBold = true)
        // Both pieces are 12 and bold; the name in dark red comes first and the title in black
        // follows, in list order.
        val mergedText: SpannableStringBuilder =TextUtil.buildSpannable(listOf(nameText, description))
        getBaseBinding().tvTitle.text = mergedText
        binding.tvHeroInfo.text = ""
        binding.ivBack.setOnClickListener(FragmentClickListener(this, 12))
        binding.ivHeroIcon.visibility = View.VISIBLE
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // later loads of the same iconUrl can skip the network.
        Glide.with(binding.ivHeroIcon).load(hero?.iconUrl).apply(RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.ALL)).into(binding.ivHeroIcon);
        floatAnimators.add(startFloatAnimation(binding.ivHeroIcon));
        floatAnimators.add(startFloatAnimation(binding.ivDecoration));
        viewModel.loadHeroesByType(hero?.cname, HeroType.ANDROID_QQ)
        // Each stream gets its own HeroObserver; indexes 0 to 3 follow the order heroes, hero
        // types, roles, tags, and each is wrapped in ObserverAdapter with 2.
        viewModel.lazyHeroes.observe(this@HeroDetailActivity, ObserverAdapter(2, HeroObserver(this@HeroDetailActivity, 0)))
        viewModel.lazyHeroTypes.observe(this@HeroDetailActivity, ObserverAdapter(2, HeroObserver(this@HeroDetailActivity, 1)))
        viewModel.lazyRoles.observe(this@HeroDetailActivity, ObserverAdapter(2, HeroObserver(this@HeroDetailActivity, 2)))
        viewModel.lazyTags.observe(this@HeroDetailActivity, ObserverAdapter(2, HeroObserver(this@HeroDetailActivity, 3)))

    }

    override fun createCustomContentView(): ConstraintLayout = binding.root
}
