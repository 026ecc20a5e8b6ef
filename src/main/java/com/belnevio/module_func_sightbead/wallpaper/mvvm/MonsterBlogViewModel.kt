/*
 * Gives the blog list screen a MonsterBlogRepository and one lazily made live data, which the
 * fragment fills with fetched blogs and observes.
 */
package com.belnevio.module_func_sightbead.wallpaper.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class MonsterBlogViewModel(application: Application) : BaseViewModel<MonsterBlogRepository>(application, 200) {

    override fun createRepository(): MonsterBlogRepository {
        return MonsterBlogRepository()
    }

    val blogsLiveData by lazy {
        MutableLiveData<List<BlogInfo>>()
    }

}
