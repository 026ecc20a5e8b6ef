package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.t
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import repository.HomeResponse

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each holder is built only on first access, so an unused one is never created.
     */
    val homePageInfo by lazy { t<CommonResponse<List<HomePageInfo>>>() }
    val homeTabs by lazy { t<List<HomeTabBean>>() }
    val fragments by lazy { t<List<BaseFragment>>() }

    /**
     * Supplies the HomeResponse that this model's requests go through.
     */
    override fun createResponse(): NetMvvmBase {
        return HomeResponse()
    }
}
