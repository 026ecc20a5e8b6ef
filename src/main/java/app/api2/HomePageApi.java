package app.api2;

import ba.c;
import ba.e_2;
import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.HomePageInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HomePageApi {
    /**
     * index is a boxed Integer, so null is accepted at compile time.
     */
    @o_2("api/home/page")
    @e_2
    Object queryHomePage(@c("index") Integer index, Continuation<? super CommonResponse<List<HomePageInfo>>> continuation);
}
