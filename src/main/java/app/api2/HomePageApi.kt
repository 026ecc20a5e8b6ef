package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomePageApi {
    /**
     * index is nullable, so null is accepted at compile time.
     */
    @POST("api/home/page")
    @FormUrlEncoded
    suspend fun queryHomePage(@Field("index") index: Int?): CommonResponse<List<HomePageInfo>?>
}
