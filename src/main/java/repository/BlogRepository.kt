/*
 * Holds the wallpaper service as a Lazy, which ApiFactory builds on first read.
 */
package repository

import app.api.ApiFactory
import app.api2.WallpaperApi
import com.quatevel.module_net.mvvm.NetMvvmBase

class BlogRepository : NetMvvmBase() {
    val wallpaperApi: Lazy<WallpaperApi> = lazy { ApiFactory.create(WallpaperApi::class.java) }
}
