/*
 * Fetches the banner list for one channel and app package by posting both values as form fields.
 */
package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Takes the same two keys as AppApi.queryRedPackage, channelName then appPackageName.
 */
interface BannerApi {
    /**
     * An empty list is a valid result, so callers must handle having no banners.
     */
    @POST("banner/query")
    @FormUrlEncoded
    suspend fun queryBanners(@Field("channelName") channelName: String, @Field("appPackageName") appPackageName: String): CommonResponse<List<MonsterBannerData>>
}
