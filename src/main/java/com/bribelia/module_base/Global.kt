/*
 * Custom Application that, in onCreate, initializes AppUtils with itself and then stores itself in
 * instance, which other code can read but not reassign.
 */
package com.bribelia.module_base

import android.app.Application
import deviceinfo.AppUtils

open class Global  : Application() {

    companion object {
        lateinit var instance: Global
            private set  // 禁止外部访问修改
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.init(this)
        instance = this
    }

}
