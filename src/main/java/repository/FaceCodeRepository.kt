/*
 * Holds the face-code service, built by ApiFactory the first time api is read.
 */
package repository

import app.api.ApiFactory
import app.api2.FaceCodeApi
import com.quatevel.module_net.mvvm.NetMvvmBase

class FaceCodeRepository : NetMvvmBase() {
    val api: FaceCodeApi by lazy { ApiFactory.create(FaceCodeApi::class.java) }
}
