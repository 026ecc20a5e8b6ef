/*
 * Holds two LiveData lists, one of withdraw info and one of mushroom task details. Its network
 * side is the MushroomViewModel from createResponse, which mushroomTaskQuery casts back to reach
 * the mushroom api. obtainMushroomTasks runs that query through launchDataWithLifecycle and hands
 * a successful response to MushroomResultHandler.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail
import com.quatevel.qualitymonster.coin_center.mvvm.response.WithDrawInfo

class WithdrawViewModel(application: Application) :BaseViewModel<NetMvvmBase>(application) {

    val withdrawInfoLiveData by lazy { MutableLiveData<List<WithDrawInfo>>() }
    val mushroomLiveData: MutableLiveData<List<MushroomDetail>> by lazy { MutableLiveData<List<MushroomDetail>>() }

    override fun createResponse(): NetMvvmBase {
        return MushroomViewModel()
    }

    /**
     * Asks the mushroom task wall which of this user's tasks passed review ("1"); the list goes
     * to mushroomLiveData, errors are dropped.
     */
    fun obtainMushroomTasks(userId: String) {
        launchDataWithLifecycle({ mushroomTaskQuery(userId, "1") }, MushroomResultHandler(this), false, false, IgnoreErrorHandler)
    }
}
