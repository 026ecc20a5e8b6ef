/*
 * Publishes the article data on homePageArticleLiveData when wanAndroidIsOK passes. Otherwise it
 * shows errorMsg in a centered toast and leaves the LiveData unchanged.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle

class HomePageArticleHandler(private val viewModel: HomePageViewModel):(CommonResponse<HomePageArticle>)->Unit {
    override fun invoke(it: CommonResponse<HomePageArticle>) {
        if(it.wanAndroidIsOK()){
            viewModel.homePageArticleLiveData.value = it.data
        }else{
            showCenterToast(it.errorMsg)
        }
    }
}
