package app.api2;

import ba.f_2;
import ba.t;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.HeroCombatInfo;
import com.quatevel.qualitymonster.mvvm.response.HeroInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Both list queries use different paths but share the List<HeroInfo> result type. Callers can
 * switch between them without other changes.
 */
public interface HeroApi {
    @f_2("api_herolist.php")
    Object queryHeroList(Continuation<? super CommonResponse<List<HeroInfo>>> continuation);

    @f_2("hero/herolist.json")
    Object queryHeroListJson(Continuation<? super CommonResponse<List<HeroInfo>>> continuation);

    /**
     * hero and type are passed as plain strings with no checking here.
     */
    @f_2("api_select.php")
    Object queryHeroCombat(@t("hero") String hero, @t("type") String type, Continuation<? super CommonResponse<HeroCombatInfo>> continuation);
}
