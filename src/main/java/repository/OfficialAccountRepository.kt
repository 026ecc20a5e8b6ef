/*
 * Holds the official-account service, which ApiFactory builds only when api is first read.
 */
package repository

import app.api.ApiFactory
import app.api2.OfficialAccountApi
import com.quatevel.module_net.mvvm.NetMvvmBase

class OfficialAccountRepository : NetMvvmBase() {
    val api: OfficialAccountApi by lazy { ApiFactory.create(OfficialAccountApi::class.java) }
}
