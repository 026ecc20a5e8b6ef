package repository

import app.api.ApiFactory
import app.api2.AppApi
import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * App configuration, version control, store key and red-package queries.
 */
class AppRepository : NetMvvmBase() {
    val apiService: Lazy<AppApi> = lazy { ApiFactory.create(AppApi::class.java) }
}
