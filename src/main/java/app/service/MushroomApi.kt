package app.service

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.coin_center.mvvm.response.MushroomDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The mushroom task wall's records of one SDK user, served under the base URL's "mushroom/".
 */
interface MushroomApi {
    @POST("task/list")
    @FormUrlEncoded
    suspend fun getMushRoomTaskList(
        @Field("sdkUserId") sdkUserId: String,
        @Field("taskDataReviewStatus") taskDataReviewStatus: String
    ): CommonResponse<List<MushroomDetail>>
}
