/*
 * Queries banners for a channel and package name. It throws ClassCastException unless response is
 * a MonsterExclusiveRepository.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import repository.MonsterExclusiveRepository

suspend fun MonsterExclusiveViewModel.MonsterBannerRequest(channelName:String,appPackageName:String)=(response as MonsterExclusiveRepository).api.queryBanners(channelName,appPackageName)
