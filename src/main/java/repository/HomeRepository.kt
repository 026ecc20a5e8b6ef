/*
 * Holds the home-page service as a Lazy, built by ApiFactory when value is first read.
 */
package repository

import app.api.ApiFactory
import app.api2.HomePageApi
import com.quatevel.module_net.mvvm.NetMvvmBase

class HomeRepository : NetMvvmBase() {
    val service: Lazy<HomePageApi> = lazy { ApiFactory.create(HomePageApi::class.java) }
}
