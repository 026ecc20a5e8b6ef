/*
 * Declares the form-posted endpoints for app-level settings: version control by channel, the store
 * key by app store package, the device profile for the app configuration, and the red packet task
 * by channel and package. Each @Field name becomes the form key the server reads, so renaming a
 * Kotlin parameter is harmless but changing the annotation string is not. The relative paths
 * resolve against the Retrofit base URL. Nullable fields such as androidId are omitted from the
 * form when null.
 */
package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo
import com.quatevel.qualitymonster.mvvm.response.AppStoreChannelKey
import com.quatevel.qualitymonster.mvvm.response.AppVersionControlInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every method is a suspending call that yields the CommonResponse.
 */
interface AppApi {
    /**
     * This call is keyed only by channel. It yields a list of version control entries, so callers
     * pick the entry they need from it.
     */
    @POST("query/version_control")
    @FormUrlEncoded
    suspend fun queryVersionControl(@Field("channelName") channelName: String): CommonResponse<List<AppVersionControlInfo>>

    /**
     * This call is keyed by the store's package name rather than the channel, and it yields one
     * key object instead of a list.
     */
    @POST("query/app_store_key")
    @FormUrlEncoded
    suspend fun queryAppStoreKey(@Field("appStorePackageName") appStorePackageName: String): CommonResponse<AppStoreChannelKey>

    /**
     * All twenty values are Strings, including sizes and coordinates. Callers must format numbers
     * themselves, and two swapped arguments still compile.
     */
    @POST("api/app/config")
    @FormUrlEncoded
    suspend fun queryAppConfig(
        @Field("channelName") channelName: String, @Field("platform") platform: String,
        @Field("systemLanguage") systemLanguage: String, @Field("systemCountry") systemCountry: String,
        @Field("phoneModel") phoneModel: String, @Field("systemOsVersion") systemOsVersion: String,
        @Field("macAddress") macAddress: String, @Field("deviceOAid") deviceOAid: String,
        @Field("androidId") androidId: String?, @Field("sdkVersion") sdkVersion: String,
        @Field("cpuInfo") cpuInfo: String, @Field("mainBoard") mainBoard: String,
        @Field("resolutionRatio") resolutionRatio: String, @Field("screenSize") screenSize: String,
        @Field("screenWidth") screenWidth: String, @Field("screenHeight") screenHeight: String,
        @Field("deviceImei") deviceImei: String?, @Field("ipAddress") ipAddress: String?,
        @Field("lat") lat: String, @Field("lnt") lnt: String
    ): CommonResponse<AppConfigInfo>

    /**
     * The data type is nullable, so callers must handle a successful response that carries no red
     * packet.
     */
    @POST("task/red_package/query")
    @FormUrlEncoded
    suspend fun queryRedPackage(@Field("channelName") channelName: String, @Field("appPackageName") appPackageName: String): CommonResponse<AppRedPackageInfo?>
}
