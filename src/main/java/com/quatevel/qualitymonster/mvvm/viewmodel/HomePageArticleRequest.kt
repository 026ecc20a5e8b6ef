package com.quatevel.qualitymonster.mvvm.viewmodel

import repository.MonsterClassroomRepository

/**
 * The cast throws ClassCastException unless response is a MonsterClassroomRepository.
 */
suspend fun MonsterClassroomViewModel.HomePageArticleRequest(pageIndex:Int)=(response as MonsterClassroomRepository).api.queryArticleList(pageIndex)
