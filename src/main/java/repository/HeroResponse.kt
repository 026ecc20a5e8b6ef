package repository

import app.api.ApiFactory
import app.api2.HeroApi
import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * The hero API and its backup, both served under the base URL's "hero/": the view model falls
 * back to backupApi's hero/herolist.json when api_herolist.php fails.
 */
class HeroResponse : NetMvvmBase() {
    val api: Lazy<HeroApi> = lazy { ApiFactory.createWithBaseUrl(HeroApi::class.java, ApiFactory.baseUrl + "hero/") }
    val backupApi: Lazy<HeroApi> = lazy { ApiFactory.createWithBaseUrl(HeroApi::class.java, ApiFactory.baseUrl + "hero/") }
}
