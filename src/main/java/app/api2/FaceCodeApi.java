package app.api2;

import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Takes no arguments besides the Continuation, and the whole list arrives in one response.
 */
public interface FaceCodeApi {
    @o_2("faceCode/queryAll")
    Object queryFaceCodes(Continuation<? super CommonResponse<List<FaceCodeInfo>>> continuation);
}
