package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import repository.MonsterExclusiveRepository

class MonsterExclusiveViewModel(application: Application) :BaseViewModel(application){
    /**
     * MonsterBannerRequest casts response to MonsterExclusiveRepository, so returning another type
     * makes it throw.
     */
    override fun createResponse(): NetMvvmBase {
        return MonsterExclusiveRepository()
    }

    val monsterBannerLiveData by lazy(MonsterBannerLiveDataFactory)
}
