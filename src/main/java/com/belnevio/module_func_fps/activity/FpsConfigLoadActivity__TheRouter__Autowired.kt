/*
 * For a FpsConfigLoadActivity, asks every parser from TheRouter.getParserList() for an
 * FpsConfigInfo under the key fpsConfigInfo and assigns each non-null result. The loop never stops
 * at the first success, so a later parser's non-null value overwrites an earlier one. Objects of
 * any other type are left untouched.
 */
package com.belnevio.module_func_fps.activity

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object FpsConfigLoadActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    fun autowiredInject(obj: Any) {

        if (obj is FpsConfigLoadActivity) {
            val activity = obj
            TheRouter.getParserList().forEach {
                // 单个解析器失败时继续尝试其余解析器
                try {
                    it.parse<Any?>("com.bribelia.module_business_base.bean.FpsConfigInfo", activity, AutowiredItem(
                        5, false).apply {
                        type = "com.bribelia.module_business_base.bean.FpsConfigInfo"
                        key = "fpsConfigInfo" }).run {
                        // A failed cast throws inside the try, and that parser is then skipped.
                        if (this != null) { activity.fpsConfigInfo  = this as com.bribelia.module_business_base.bean.FpsConfigInfo? }
                    }
                } catch (e: Exception) {
                }
            }
        }

    }
}
