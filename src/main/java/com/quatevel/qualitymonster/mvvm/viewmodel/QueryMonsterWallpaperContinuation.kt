/*
 * Suspend block, run with a coroutine scope as receiver, that queries wallpapers and returns the
 * raw response.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.helper.BlogInfo
import kotlinx.coroutines.CoroutineScope
import repository.BlogRepository

class QueryMonsterWallpaperContinuation(private val viewModel: BlogViewModel):
    suspend CoroutineScope.() -> CommonResponse<List<BlogInfo>> {
    override suspend fun invoke(scope: CoroutineScope): CommonResponse<List<BlogInfo>> {
        // The scope argument is unused, and the cast expects the view model's response to be a
        // BlogRepository.
        return (viewModel.response as BlogRepository).wallpaperApi.value.queryWallpapers()
    }
}
