/*
 * Serves as one Observer class for several screens, with type deciding what the emitted value is
 * and where it goes. Type 0 fills the hero detail screen's Android WeChat panel and then requests
 * the iOS QQ channel. Type 1 rebuilds HomeActivity's tab grid. The remaining types pass hero lists
 * or articles to fragment helpers. Target and value are both cast per type, so a mismatched
 * pairing fails with ClassCastException.
 */
package com.quatevel.qualitymonster.home.activity

import app.binding.*
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.quatevel.module_base.util.RichText
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.home.fragment.HeroListFragment
import com.quatevel.qualitymonster.home.fragment.HeroMainFragment
import com.quatevel.qualitymonster.home.fragment.MonsterClassroomFragment
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import util.ViewUtils
import app.api2.ChannelType

class ObserverDispatcher(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as HeroDetailActivity
                // This local shadows the parameter so the rest of the branch sees a
                // HeroCombatInfo; a null emission throws here.
                val value = value as HeroCombatInfo
                activity.viewBinding.layoutAndroidWx.ivPlatform.setImageResource(R.mipmap.uni)
                activity.viewBinding.layoutAndroidWx.ivClass.setImageResource(R.mipmap.ic_class_43)
                activity.viewBinding.layoutAndroidWx.tvArea.text = value.area
                activity.viewBinding.layoutAndroidWx.tvAreaPower.text = value.areaPower
                activity.viewBinding.layoutAndroidWx.tvCity.text = value.city
                activity.viewBinding.layoutAndroidWx.tvCityPower.text = value.cityPower
                activity.viewBinding.layoutAndroidWx.tvProvince.text = value.province
                activity.viewBinding.layoutAndroidWx.tvProvincePower.text = value.provincePower
                activity.viewBinding.layoutAndroidWx.tvGuobiao.text = value.guobiao
                // Same two-line header as HeroCombatInfoObserver, labelled for the Android WeChat
                // zone.
                activity.viewBinding.layoutAndroidWx.tvUpdateTime.text = ViewUtils.buildRichText(
                    ViewUtils.asList(
                        RichText(
                            10,
                            "安卓-微信区\n",
                            "#000000",
                            true
                        ), RichText(
                            10,
                            value.updatetime.toString(),
                            "#B22222",
                            true
                        )
                    )
                )
                // The request is sent after this panel is filled, so the channels load one at a
                // time. A null heroInfo sends a null name.
                activity.viewModel.requestHeroCombat(activity.heroInfo?.cname, ChannelType.IOS_QQ)
            }

            1 -> {
                val activity = target as HomeActivity
                val list = value as List<HomeTabBean>

                // One column per tab puts every tab in a single row; for example, four tabs give
                // four columns. An empty list gives a span count of 0, which GridLayoutManager
                // rejects with an exception.
                activity.viewBinding.rvTab.layoutManager = GridLayoutManager(activity, list.size)
                activity.viewBinding.rvTab.adapter = activity.tabAdapter
                // The adapter's own list is emptied and refilled, then fully redrawn with
                // notifyDataSetChanged, so it ends with exactly the new tabs.
                activity.tabAdapter.getTabs().clear()
                activity.tabAdapter.getTabs().addAll(list)
                activity.tabAdapter.notifyDataSetChanged()
            }

            2 -> {
                val fragment = target as HeroListFragment
                @Suppress("UNCHECKED_CAST")
                HeroListFragment.updateHeroList(fragment, value as List<HeroInfo>)
            }

            3 -> {
                val fragment = target as HeroMainFragment
                @Suppress("UNCHECKED_CAST")
                HeroMainFragment.forwardInitData(fragment, value as List<HeroInfo>)
            }

            4 -> {
                val fragment = target as MonsterClassroomFragment
                MonsterClassroomFragment.handleArticles(fragment, value as HomePageArticle)
            }

            else -> {
                // Any type other than 0 to 4 lands here, so an unknown type must still pair with a
                // RealHeroListFragment target.
                val fragment = target as RealHeroListFragment
                @Suppress("UNCHECKED_CAST")
                RealHeroListFragment.updateHeroAdapter(fragment, value as List<HeroInfo>)
            }
        }
    }
}

/** The name HeroDetailActivity uses for kind 0 (the Android WeChat panel). */
typealias HeroDetailObserver = ObserverDispatcher
