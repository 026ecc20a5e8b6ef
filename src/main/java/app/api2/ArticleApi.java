package app.api2;

import ba.f_2;
import ba.s;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle;

import kotlin.coroutines.Continuation;

public interface ArticleApi {
    /**
     * The path placeholder and the parameter annotation share the name pageIndex, so renaming one
     * without the other breaks the match.
     */
    @f_2("article/list/{pageIndex}/json")
    Object queryArticleList(@s("pageIndex") int pageIndex, Continuation<? super CommonResponse<HomePageArticle>> continuation);
}
