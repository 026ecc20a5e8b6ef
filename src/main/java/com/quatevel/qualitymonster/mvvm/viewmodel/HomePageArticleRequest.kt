package com.quatevel.qualitymonster.mvvm.viewmodel

import repository.HomePageRepository

/**
 * The cast throws ClassCastException unless response is a HomePageRepository.
 */
suspend fun HomePageViewModel.HomePageArticleRequest(pageIndex:Int)=(response as HomePageRepository).api.queryArticleList(pageIndex)
