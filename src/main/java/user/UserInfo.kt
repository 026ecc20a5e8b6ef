package user

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The stored user (prefs "sp_user_key" as JSON); its id is the task-wall user id.
 */
@Keep
data class UserInfo(
    var userId: String? = null
) : Serializable
