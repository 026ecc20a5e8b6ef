package app.api2;

import ba.c;
import ba.e_2;
import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.ActivationKey;
import com.quatevel.qualitymonster.mvvm.response.TaskData;
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TaskApi {
    /**
     * Both flags are boxed Booleans, so null is accepted at compile time.
     */
    @o_2("task/query")
    @e_2
    Object queryTasks(@c("taskOwner") String taskOwner, @c("needAppInstallTask") Boolean needAppInstallTask, @c("needSystemTask") Boolean needSystemTask, Continuation<? super CommonResponse<List<TaskData>>> continuation);

    @o_2("activation/insert")
    @e_2
    Object insertActivation(@c("taskOwner") String taskOwner, @c("deviceId") String deviceId, Continuation<? super CommonResponse<TaskOwnerActivation>> continuation);

    /**
     * Unlike the other two calls here, this one takes only deviceId and no taskOwner.
     */
    @o_2("api/activation/query")
    @e_2
    Object queryActivation(@c("deviceId") String deviceId, Continuation<? super CommonResponse<ActivationKey>> continuation);
}
