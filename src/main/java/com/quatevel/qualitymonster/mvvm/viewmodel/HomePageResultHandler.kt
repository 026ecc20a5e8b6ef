/*
 * A callback that stores the whole home-page response, status included, in
 * homeViewModel.homePageInfo, rather than only its data.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo

class HomePageResultHandler(private val homeViewModel: HomeViewModel): (CommonResponse<List<HomePageInfo>?>) -> Unit {
    override fun invoke(result: CommonResponse<List<HomePageInfo>?>) {
        homeViewModel.homePageInfo.value = result
    }
}
