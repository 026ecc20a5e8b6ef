package app.api2;

import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.helper.BlogInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Result items are BlogInfo from the helper package, not from the response package.
 */
public interface WallpaperApi {
    @o_2("wallpaper/query")
    Object queryWallpapers(Continuation<? super CommonResponse<List<BlogInfo>>> continuation);
}
