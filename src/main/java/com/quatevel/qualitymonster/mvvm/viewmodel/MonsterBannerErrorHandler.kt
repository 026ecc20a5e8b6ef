/*
 * When the banner request fails, shows a centered toast and publishes one placeholder banner of
 * type NO_GOTO_CLICK on monsterBannerLiveData. The banner observers therefore still receive a
 * non-empty list.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.mvvm.ResponseThrowable
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.BannerType
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData

class MonsterBannerErrorHandler(private val viewModel: MonsterExclusiveViewModel):(ResponseThrowable)->Unit {
    override fun invoke(it: ResponseThrowable) {
        showCenterToast("服务器跑路了...")
        // These placeholder arguments are the same ones MonsterBannerSuccessHandler uses for an
        // empty result, so the two should stay in step.
        viewModel.monsterBannerLiveData.value = listOf(MonsterBannerData("https://img.tusij.com/ips_templ_preview/2020-09-23/fb/fb87f085-4ab5-4b72-aa22-54cdeca698e1.jpg?auth_key=YOUR_AUTH_KEY&x-oss-process=image/resize,m_fixed,h_648,w_700/crop,x_0,y_0,w_700,h_476",
            "无跳转",
            BannerType.NO_GOTO_CLICK.value,
            "YOUR_MINI_PROGRAM_ID",
            "YOUR_MINI_PROGRAM_ID",
            "/pages/index/index",
            "www.baidu.com",
            "画质怪物",null))
    }
}
