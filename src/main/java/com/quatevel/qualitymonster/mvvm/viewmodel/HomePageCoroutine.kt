/*
 * Casts the view model's response to HomeRepository and its service value to HomePageApi, then
 * returns queryHomePage called with a fixed 0.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import app.api2.HomePageApi
import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo
import repository.HomeRepository

suspend fun HomeViewModel.homePageCoroutine(): CommonResponse<List<HomePageInfo>?> {
    val homeMvvm = response as HomeRepository
    return (homeMvvm.service.value as HomePageApi).queryHomePage(0)
}
