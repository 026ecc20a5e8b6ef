package app.api2;

import ba.c;
import ba.e_2;
import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Takes the same two keys as AppApi.queryRedPackage, channelName then appPackageName.
 */
public interface BannerApi {
    @o_2("banner/query")
    @e_2
    Object queryBanners(@c("channelName") String channelName, @c("appPackageName") String appPackageName, Continuation<? super CommonResponse<List<MonsterBannerData>>> continuation);
}
