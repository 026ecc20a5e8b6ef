package app.api2

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import retrofit2.http.POST

/**
 * Takes no arguments, and the whole account list arrives in one response.
 */
interface OfficialAccountApi {
    @POST("api/official/account")
    suspend fun queryOfficialAccounts(): CommonResponse<List<AccountInfo>>
}
