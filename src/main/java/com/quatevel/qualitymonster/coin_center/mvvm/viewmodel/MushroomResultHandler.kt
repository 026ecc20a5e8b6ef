/*
 * Success callback for the mushroom task request: it publishes the returned list to the view
 * model's mushroomLiveData, but only when the response reports OK.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail

class MushroomResultHandler(
    private val viewModel: WithdrawViewModel,
) : (CommonResponse<List<MushroomDetail>>) -> Unit {
    override fun invoke(response: CommonResponse<List<MushroomDetail>>) {
        if (response.isOk()) {
            viewModel.mushroomLiveData.value = response.data
        }
    }
}
