package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All three values are plain Strings. The result type TaskOwnerActivation is shared with
 * TaskApi.insertActivation.
 */
interface CardActivationApi {
    @POST("monster_card/active")
    @FormUrlEncoded
    suspend fun activateMonsterCard(@Field("cardNum") cardNum: String, @Field("taskOwner") taskOwner: String?, @Field("deviceId") deviceId: String?): CommonResponse<TaskOwnerActivation?>
}
