/*
 * Fills HeroDetailActivity.hero and leaves any other object untouched. For each element of f_2.a,
 * parse is called for a HeroInfo under key bundleHero, with a Config built from 5 and false. An
 * exception from one element is caught so that the loop moves on to the next.
 */
package com.belnevio.module_func_sightbead.hero.activity

import androidx.annotation.Keep
import com.qianniu.module_business_quality.mvvm.response.HeroInfo
import com.therouter.f_2
import config.Config

@Keep
object HeroDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is HeroDetailActivity) {
            f_2.a.forEach {
                try {
                    val config = Config(5, false)
                    config.type = "com.qianniu.module_business_quality.mvvm.response.HeroInfo"
                    config.key = "bundleHero"
                    it.parse<HeroInfo>(
                        "com.qianniu.module_business_quality.mvvm.response.HeroInfo",
                        obj,
                        config
                    ).also { value ->
                        if (value != null) {
                            // Every non-null result overwrites hero, so when several elements
                            // return a value the last one in f_2.a wins.
                            obj.hero = value
                        }
                    }
                } catch (exception: Exception) {
                    val parsers = f_2.a
                }
            }
        }
    }

}
