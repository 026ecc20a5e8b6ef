package app.api2;

import ba.c;
import ba.e_2;
import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation;

import kotlin.coroutines.Continuation;

/**
 * All three values are plain Strings. The result type TaskOwnerActivation is shared with
 * TaskApi.insertActivation.
 */
public interface CardActivationApi {
    @o_2("monster_card/active")
    @e_2
    Object activateMonsterCard(@c("cardNum") String cardNum, @c("taskOwner") String taskOwner, @c("deviceId") String deviceId, Continuation<? super CommonResponse<TaskOwnerActivation>> continuation);
}
