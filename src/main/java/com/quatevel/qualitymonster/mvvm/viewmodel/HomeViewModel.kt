/*
 * Holds observable home-screen state, and base-class requests are routed through the
 * HomeRepository that createResponse returns.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import repository.HomeRepository

class HomeViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {
    /**
     * Delegated with by, so reads yield the LiveData itself, built on first access.
     */
    val homePageInfo by lazy { MutableLiveData<CommonResponse<List<HomePageInfo>?>>() }
    /**
     * Assigned with = rather than by, so this and fragments are Lazy wrappers reached through
     * .value.
     */
    val homeTabs = lazy { MutableLiveData<List<HomeTabBean>>() }
    val fragments = lazy { MutableLiveData<List<BaseFragment>>() }

    /**
     * Supplies the HomeRepository that this model's requests go through.
     */
    override fun createResponse(): NetMvvmBase {
        return HomeRepository()
    }
}
