package com.bribelia.module_net.mvvm.viewmodel

import android.app.Application

import model.BaseTaskModel

/**
 * 业务返回code码 200
 */
open class DragonBaseViewModel<R : BaseTaskModel>(application: Application) : BaseViewModel<R>(application, 200) {

    /**
     * Constructed with requestType 200. The repository is a new instance of the subclass's type
     * argument R.
     */
    override fun createRepository(): BaseTaskModel = newRepository()
}
