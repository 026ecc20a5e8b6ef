package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle
import retrofit2.http.GET
import retrofit2.http.Path

interface ArticleApi {
    /**
     * The path placeholder and the parameter annotation share the name pageIndex, so renaming one
     * without the other breaks the match.
     */
    @GET("article/list/{pageIndex}/json")
    suspend fun queryArticleList(@Path("pageIndex") pageIndex: Int): CommonResponse<HomePageArticle>
}
