/*
 * A view model whose only customisation is that createResponse supplies a new MainRepository as
 * its NetMvvmBase response.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import repository.MainRepository

class MainViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {
    override fun createResponse(): NetMvvmBase {
        return MainRepository()
    }
}
