/*
 * Exposes the service as a Lazy, so callers read value and ApiFactory builds it only then.
 */
package repository

import app.api.ApiFactory
import app.api2.CardActivationApi
import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * Monster card activation.
 */
class TaskOwnerRepository : NetMvvmBase() {
    val api: Lazy<CardActivationApi> = lazy { ApiFactory.create(CardActivationApi::class.java) }
}
