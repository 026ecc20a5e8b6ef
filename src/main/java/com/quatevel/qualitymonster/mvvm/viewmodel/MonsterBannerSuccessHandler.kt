/*
 * Handles a completed banner request. When isOk passes, it publishes the server's banners, or a
 * single NO_GOTO_CLICK placeholder if the list is null or empty.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.BannerType
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData

class MonsterBannerSuccessHandler(private val viewModel: MonsterExclusiveViewModel):(CommonResponse<List<MonsterBannerData>>)->Unit {
    override fun invoke(it: CommonResponse<List<MonsterBannerData>>) {
        // When isOk fails, nothing is published and no toast is shown, so observers keep their
        // previous value.
        if (it.isOk()) {
            // Both null and an empty list take the placeholder branch.
            if (it.data.isNullOrEmpty()){
                // No banners from the server: show a single fallback banner
                viewModel.monsterBannerLiveData.value = listOf(MonsterBannerData("https://img.tusij.com/ips_templ_preview/2020-09-23/fb/fb87f085-4ab5-4b72-aa22-54cdeca698e1.jpg?auth_key=YOUR_AUTH_KEY&x-oss-process=image/resize,m_fixed,h_648,w_700/crop,x_0,y_0,w_700,h_476",
                    "无跳转",
                    BannerType.NO_GOTO_CLICK.value,
                    "YOUR_MINI_PROGRAM_ID",
                    "YOUR_MINI_PROGRAM_ID",
                    "/pages/index/index",
                    "www.baidu.com",
                    "画质怪物",null))
            }else{
                // The server list is published as is, in server order, with no filtering by
                // bannerType.
                viewModel.monsterBannerLiveData.value = it.data
            }
        }
    }
}
