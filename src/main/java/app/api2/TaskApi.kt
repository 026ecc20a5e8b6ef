package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey
import com.quatevel.qualitymonster.mvvm.response.TaskData
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation
import com.quatevel.qualitymonster.v2_task.V2TaskData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TaskApi {
    /**
     * Both flags are nullable Booleans, so null is accepted at compile time.
     */
    @POST("task/query")
    @FormUrlEncoded
    suspend fun queryTasks(@Field("taskOwner") taskOwner: String?, @Field("needAppInstallTask") needAppInstallTask: Boolean?, @Field("needSystemTask") needSystemTask: Boolean?): CommonResponse<List<TaskData>>

    @POST("activation/insert")
    @FormUrlEncoded
    suspend fun insertActivation(@Field("taskOwner") taskOwner: String?, @Field("deviceId") deviceId: String?): CommonResponse<TaskOwnerActivation>

    /**
     * Unlike the other two calls here, this one takes only deviceId and no taskOwner.
     */
    @POST("api/activation/query")
    @FormUrlEncoded
    suspend fun queryActivation(@Field("deviceId") deviceId: String): CommonResponse<ActivationKey?>

    /**
     * The quiz tasks of the v2 task screen for one task owner and channel.
     */
    @POST("task/v2/query")
    @FormUrlEncoded
    suspend fun fetchTasks(@Field("taskOwner") taskOwner: String?, @Field("channelName") channelName: String?): CommonResponse<List<V2TaskData>>
}
