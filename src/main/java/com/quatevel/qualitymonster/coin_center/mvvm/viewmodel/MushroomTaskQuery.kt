/*
 * Suspending extension that runs the mushroom task list request for a user and review status,
 * using the api of the view model's response cast to MushroomViewModel; the cast holds because
 * WithdrawViewModel.createResponse returns that type.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail

suspend fun WithdrawViewModel.mushroomTaskQuery(
    sdkUserId: String,
    taskDataReviewStatus: String
): CommonResponse<List<MushroomDetail>> {
    val mushRoomResponse = response as MushroomViewModel
    return mushRoomResponse.api.getMushRoomTaskList(
        sdkUserId,
        taskDataReviewStatus
    )
}
