/*
 * Fetches the hero list and per-channel combat figures through the HeroResponse repository and
 * publishes them as LiveData. The hero list falls back from the main api to the backup api,
 * caching each success as JSON in preferences, and requestHeroCombat picks the LiveData to fill
 * from its ChannelType.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ChannelType
import com.google.gson.Gson
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import deviceinfo.AppUtils
import repository.HeroResponse

class HonorOfKingViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {

    // 英雄名称
    private val heroListLiveData by lazy { MutableLiveData<List<HeroInfo>>() }

    // 安卓QQ战力
    val androidQqCombat by lazy { MutableLiveData<HeroCombatInfo>() }

    // 安卓微信战力
    val androidWxCombat by lazy { MutableLiveData<HeroCombatInfo>() }

    // ios QQ战力
    val iosQqCombat by lazy { MutableLiveData<HeroCombatInfo>() }

    // ios微信战力
    val iosWxCombat by lazy { MutableLiveData<HeroCombatInfo>() }

    /**
     * Exposes the private list LiveData, which receives null once both sources have failed.
     */
    fun getHeroList(): MutableLiveData<List<HeroInfo>> {
        return heroListLiveData
    }

    fun fetchHeroList() {
        val heroKey = "hero_key"

        // 主接口失败时改用备用接口
        launchDataWithLifecycle({
            (getResponse() as HeroResponse).api.value.queryHeroList()
        }, {
            getHeroList().setValue(it.data)
            // When preferences is null the whole ?. chain is skipped, so the list still shows but
            // nothing is cached.
            AppUtils.preferences?.edit()?.putString(heroKey, Gson().toJson(it.data))?.apply()

        }, true, true, {
            // Runs as the main request's error handler, so the backup api is tried only after the
            // main one fails.
            launchDataWithLifecycle({
                (getResponse() as HeroResponse).backupApi.value.queryHeroListJson()
            }, {
                getHeroList().setValue(it.data)
                AppUtils.preferences?.edit()?.putString(heroKey, Gson().toJson(it.data))?.apply()

            }, true, true, {
                getHeroList().setValue(null)
            })
        })

    }

    fun requestHeroCombat(heroName: String?, heroType: ChannelType) {
        // A null name returns before any request, leaving every combat LiveData unchanged.
        heroName ?: return
        launchDataWithLifecycle({
            (getResponse() as HeroResponse).api.value.queryHeroCombat(heroName, heroType.value)
        }, {
            when(heroType) {
                ChannelType.ANDROID_QQ -> androidQqCombat.setValue(it.data)
                ChannelType.ANDROID_WX -> androidWxCombat.setValue(it.data)
                ChannelType.IOS_QQ -> iosQqCombat.setValue(it.data)
                ChannelType.IOS_WX -> iosWxCombat.setValue(it.data)
            }
        }, true, true)
    }

    /**
     * The casts to HeroResponse in the requests above rely on this returning a HeroResponse.
     */
    override fun createResponse(): NetMvvmBase {
        return HeroResponse()
    }

    /**
     * The heroes to show before the network answers: the list fetchHeroList cached under
     * "hero_key", or the built-in table when nothing is cached (the module's companion holds both).
     */
    fun loadHeroes(): List<HeroInfo> = com.belnevio.module_func_sightbead.hero.mvvm.HonorOfKingViewModel.localList()
}
