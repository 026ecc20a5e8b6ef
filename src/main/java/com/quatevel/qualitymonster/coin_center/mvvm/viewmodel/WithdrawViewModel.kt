package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.t
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail
import com.quatevel.qualitymonster.coin_center.mvvm.response.WithDrawInfo

class WithdrawViewModel(application: Application) :BaseViewModel(application) {

    /**
     * Created on first read, so no LiveData holder exists until a screen asks for it.
     */
    val withdrawInfoLiveData by lazy { t<List<WithDrawInfo>>() }
    val mushroomLiveData: t<List<MushroomDetail>> by lazy { t<List<MushroomDetail>>() }

    /**
     * mushroomTaskQuery casts the base's response to MushroomViewModel, so keep this return type
     * in step with that cast.
     */
    override fun createResponse(): NetMvvmBase? {
        return MushroomViewModel()
    }
}
