/*
 * Creates the empty MutableLiveData behind monsterBannerLiveData, which is later filled by the
 * banner success or error handler.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData

object MonsterBannerLiveDataFactory:()->MutableLiveData<List<MonsterBannerData>> {
    override fun invoke(): MutableLiveData<List<MonsterBannerData>> {
        return MutableLiveData()
    }
}
