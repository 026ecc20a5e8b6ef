/*
 * Success callback that copies a blog-list response's data into the view model's LiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.helper.BlogInfo

class BlogListSuccessHandler(private val viewModel: BlogViewModel): (CommonResponse<List<BlogInfo>>) -> Unit {
    override fun invoke(it: CommonResponse<List<BlogInfo>>) {
        // Setting value directly must happen on the main thread and notifies observers at once.
        viewModel.blogLiveData.value = it.data
    }
}
