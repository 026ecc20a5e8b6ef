package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import retrofit2.http.POST

/**
 * Takes no arguments, and the whole list arrives in one response.
 */
interface FaceCodeApi {
    @POST("faceCode/queryAll")
    suspend fun queryFaceCodes(): CommonResponse<List<FaceCodeInfo>>
}
