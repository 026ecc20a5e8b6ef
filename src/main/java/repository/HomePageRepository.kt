package repository

import app.api.ApiFactory
import app.api2.ArticleApi
import com.quatevel.module_net.mvvm.NetMvvmBase

/**
 * Articles, from the article API served under the base URL's "article-api/".
 */
class HomePageRepository : NetMvvmBase() {
    val api: ArticleApi by lazy { ApiFactory.createWithBaseUrl(ArticleApi::class.java, ApiFactory.baseUrl + "article-api/") }
}
