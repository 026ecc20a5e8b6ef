/*
 * Network holder whose api is built on first use, against the shared base URL plus mushroom/.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import app.api.ApiFactory
import com.quatevel.module_net.mvvm.NetMvvmBase
import app.service.MushroomApi

class MushroomViewModel : NetMvvmBase() {

    val api: MushroomApi by lazy { ApiFactory.createWithBaseUrl(MushroomApi::class.java, ApiFactory.baseUrl + "mushroom/") }
}
