/*
 * When invoked, records in the private "data" preferences file that local open has been switched
 * on.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.Context
import deviceinfo.AppUtils

object MarkLocalOpenAction : Function0<Unit> {
    override fun invoke() {
        val sharedPreferences = AppUtils.context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharedPreferences.edit().apply {
            // Only ever writes true; nothing here clears the flag. apply() saves asynchronously.
            putBoolean("open_local_state", true)
            apply()
        }
    }
}
