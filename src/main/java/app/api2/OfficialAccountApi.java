package app.api2;

import ba.o_2;

import com.quatevel.module_net.response.CommonResponse;
import com.quatevel.qualitymonster.mvvm.response.AccountInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Takes no arguments, and the whole account list arrives in one response.
 */
public interface OfficialAccountApi {
    @o_2("api/official/account")
    Object queryOfficialAccounts(Continuation<? super CommonResponse<List<AccountInfo>>> continuation);
}
