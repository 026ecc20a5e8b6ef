/*
 * Holds the banner service, built by ApiFactory the first time api is read.
 */
package repository

import app.api.ApiFactory
import app.api2.BannerApi
import com.quatevel.module_net.mvvm.NetMvvmBase

class MonsterExclusiveRepository : NetMvvmBase() {
    val api: BannerApi by lazy { ApiFactory.create(BannerApi::class.java) }
}
