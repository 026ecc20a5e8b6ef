package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both list queries use different paths but share the List<HeroInfo> result type. Callers can
 * switch between them without other changes.
 */
interface HeroApi {
    @GET("api_herolist.php")
    suspend fun queryHeroList(): CommonResponse<List<HeroInfo>>

    @GET("hero/herolist.json")
    suspend fun queryHeroListJson(): CommonResponse<List<HeroInfo>>

    /**
     * hero and type are passed as plain strings with no checking here.
     */
    @GET("api_select.php")
    suspend fun queryHeroCombat(@Query("hero") hero: String, @Query("type") type: String): CommonResponse<HeroCombatInfo>
}
