/*
 * A view model that holds blog entries in live data and creates a BlogRepository as its network
 * response source.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.helper.BlogInfo
import repository.BlogRepository

class BlogViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {
    /**
     * The lazy delegate creates the holder on first access, so every caller shares one instance.
     */
    val blogLiveData: MutableLiveData<List<BlogInfo>> by lazy {
        MutableLiveData()
    }

    override fun createResponse(): NetMvvmBase {
        return BlogRepository()
    }

}
