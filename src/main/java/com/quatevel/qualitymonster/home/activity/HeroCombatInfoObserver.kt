/*
 * Fills one platform panel of the hero detail screen from a HeroCombatInfo. Type 0 fills the
 * Android QQ panel and then requests the Android WeChat channel. Any other type fills the iOS
 * WeChat panel and stops. Each panel gets its platform and class icons, the area, city, province
 * and national figures, and a two-part rich-text header of zone label and update time.
 */
package com.quatevel.qualitymonster.home.activity

import app.binding.*
import androidx.lifecycle.Observer
import com.quatevel.module_base.util.RichText
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo
import util.ViewUtils
import app.api2.ChannelType

class HeroCombatInfoObserver(val activity: HeroDetailActivity, val type: Int) :
    Observer<HeroCombatInfo> {
    override fun onChanged(t: HeroCombatInfo) {
        when (type) {
            // Each emission overwrites every field of the panel, so only the latest HeroCombatInfo
            // is shown.
            0 -> {
                activity.viewBinding.layoutAndroidQq.ivPlatform.setImageResource(R.mipmap.uni)
                activity.viewBinding.layoutAndroidQq.ivClass.setImageResource(R.mipmap.ic_class_3)
                activity.viewBinding.layoutAndroidQq.tvArea.text = t.area
                activity.viewBinding.layoutAndroidQq.tvAreaPower.text = t.areaPower
                activity.viewBinding.layoutAndroidQq.tvCity.text = t.city
                activity.viewBinding.layoutAndroidQq.tvCityPower.text = t.cityPower
                activity.viewBinding.layoutAndroidQq.tvProvince.text = t.province
                activity.viewBinding.layoutAndroidQq.tvProvincePower.text = t.provincePower
                activity.viewBinding.layoutAndroidQq.tvGuobiao.text = t.guobiao
                // The header is a label ending in a newline followed by the update time, so it
                // renders as two lines. updatetime is passed through toString, so its text form
                // appears as is.
                activity.viewBinding.layoutAndroidQq.tvUpdateTime.text = ViewUtils.buildRichText(
                    ViewUtils.asList(
                        RichText(
                            10,
                            "安卓-QQ区\n",
                            "#000000",
                            true
                        ), RichText(
                            10,
                            t.updatetime.toString(),
                            "#B22222",
                            true
                        )
                    )
                )
                // The request is sent only after the Android QQ panel is filled, so the channels
                // load one after another. A null heroInfo passes a null name.
                activity.viewModel.requestHeroCombat(activity.heroInfo?.cname, ChannelType.ANDROID_WX)
            }
            else -> {
                // This branch makes no further request after filling the iOS WeChat panel.
                activity.viewBinding.layoutIosWx.ivPlatform.setImageResource(R.mipmap.opse)
                activity.viewBinding.layoutIosWx.ivClass.setImageResource(R.mipmap.ic_class_43)
                activity.viewBinding.layoutIosWx.tvArea.text = t.area
                activity.viewBinding.layoutIosWx.tvAreaPower.text = t.areaPower
                activity.viewBinding.layoutIosWx.tvCity.text = t.city
                activity.viewBinding.layoutIosWx.tvCityPower.text = t.cityPower
                activity.viewBinding.layoutIosWx.tvProvince.text = t.province
                activity.viewBinding.layoutIosWx.tvProvincePower.text = t.provincePower
                activity.viewBinding.layoutIosWx.tvGuobiao.text = t.guobiao
                activity.viewBinding.layoutIosWx.tvUpdateTime.text = ViewUtils.buildRichText(
                    ViewUtils.asList(
                        RichText(
                            10,
                            "苹果-微信区\n",
                            "#000000",
                            true
                        ), RichText(
                            10,
                            t.updatetime.toString(),
                            "#B22222",
                            true
                        )
                    )
                )
            }
        }
    }
}
