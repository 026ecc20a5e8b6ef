/*
 * View model for exclusive-page banners. fetchBannerData runs MonsterBannerRequest through
 * launchDataWithLifecycle, and both outcome handlers write to monsterBannerLiveData, so observers
 * get either server banners or a placeholder.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import repository.MonsterExclusiveRepository

class MonsterExclusiveViewModel(application: Application) :BaseViewModel<NetMvvmBase>(application){
    /**
     * MonsterBannerRequest casts response to MonsterExclusiveRepository, so this must return one.
     */
    override fun createResponse(): NetMvvmBase {
        return MonsterExclusiveRepository()
    }

    val monsterBannerLiveData by lazy(MonsterBannerLiveDataFactory)

    /** banner/query; the list (or the fallback banner) arrives through monsterBannerLiveData. */
    fun fetchBannerData(channelName: String, appPackageName: String) {
        launchDataWithLifecycle({ MonsterBannerRequest(channelName, appPackageName) },
            MonsterBannerSuccessHandler(this), true, true, MonsterBannerErrorHandler(this))
    }
}
