/*
 * Exposes lazily created LiveData for friend-link entries and for home-page article data. Network
 * calls go through the HomePageRepository returned by createResponse. Nothing in this class writes
 * to either LiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import repository.HomePageRepository
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.mvvm.response.FriendWebInfo
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle

class HomePageViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {

    /**
     * 友情链接信息
     */
    val friendWebLiveData by lazy {  MutableLiveData<List<FriendWebInfo>>() }
    /**
     * 首页文章信息
     */
    val homePageArticleLiveData by lazy {  MutableLiveData<HomePageArticle>() }

    override fun createResponse(): NetMvvmBase = HomePageRepository()
}
