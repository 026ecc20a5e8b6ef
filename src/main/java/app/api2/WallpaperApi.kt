package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.helper.BlogInfo
import retrofit2.http.POST

/**
 * Result items are BlogInfo from the helper package, not from the response package.
 */
interface WallpaperApi {
    @POST("wallpaper/query")
    suspend fun queryWallpapers(): CommonResponse<List<BlogInfo>>
}
