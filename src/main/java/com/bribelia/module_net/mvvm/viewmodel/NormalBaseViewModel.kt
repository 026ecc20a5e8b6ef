package com.bribelia.module_net.mvvm.viewmodel

import android.app.Application

import model.BaseTaskModel

/**
 * 正常请求的返回
 */
open class NormalBaseViewModel<R : BaseTaskModel>(application: Application) : BaseViewModel<R>(application, 0) {

    /**
     * Final, so subclasses cannot override it. This flavour uses requestType 0. The repository is
     * a new instance of the subclass's type argument R.
     */
    final override fun createRepository(): BaseTaskModel = newRepository()
}
