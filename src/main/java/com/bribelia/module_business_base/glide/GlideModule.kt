/*
 * Configures Glide for the whole app: the @GlideModule annotation lets Glide's generated code call
 * applyOptions, which keeps the default options and adds a disk cache.
 */
package com.bribelia.module_business_base.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

/**
 * 全局Glide配置
 *
 **/
@com.bumptech.glide.annotation.GlideModule
class GlideModule: AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // The cache lives in the internal cache directory under image_catch and is capped at
        // 500*1000*1000 = 500,000,000 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "image_catch", 500*1000*1000L))
    }
}
