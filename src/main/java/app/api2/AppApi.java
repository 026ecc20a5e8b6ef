package app.api2;

import ba.c;
import ba.e_2;
import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo;
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo;
import com.quatevel.qualitymonster.mvvm.response.AppStoreChannelKey;
import com.quatevel.qualitymonster.mvvm.response.AppVersionControlInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a trailing Kotlin Continuation and returns Object, so Kotlin callers use it as
 * a suspending call that yields the CommonResponse.
 */
public interface AppApi {
    @o_2("query/version_control")
    @e_2
    Object queryVersionControl(@c("channelName") String channelName, Continuation<? super CommonResponse<List<AppVersionControlInfo>>> continuation);

    @o_2("query/app_store_key")
    @e_2
    Object queryAppStoreKey(@c("appStorePackageName") String appStorePackageName, Continuation<? super CommonResponse<AppStoreChannelKey>> continuation);

    /**
     * All twenty values are Strings, including sizes and coordinates. Callers must format numbers
     * themselves, and two swapped arguments still compile.
     */
    @o_2("api/app/config")
    @e_2
    Object queryAppConfig(@c("channelName") String channelName, @c("platform") String platform, @c("systemLanguage") String systemLanguage, @c("systemCountry") String systemCountry, @c("phoneModel") String phoneModel, @c("systemOsVersion") String systemOsVersion, @c("macAddress") String macAddress, @c("deviceOAid") String deviceOAid, @c("androidId") String androidId, @c("sdkVersion") String sdkVersion, @c("cpuInfo") String cpuInfo, @c("mainBoard") String mainBoard, @c("resolutionRatio") String resolutionRatio, @c("screenSize") String screenSize, @c("screenWidth") String screenWidth, @c("screenHeight") String screenHeight, @c("deviceImei") String deviceImei, @c("ipAddress") String ipAddress, @c("lat") String lat, @c("lnt") String lnt, Continuation<? super CommonResponse<AppConfigInfo>> continuation);

    @o_2("task/red_package/query")
    @e_2
    Object queryRedPackage(@c("channelName") String channelName, @c("appPackageName") String appPackageName, Continuation<? super CommonResponse<AppRedPackageInfo>> continuation);
}
