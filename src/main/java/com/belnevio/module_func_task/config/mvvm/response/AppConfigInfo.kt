/*
 * Answers whether in-app store features count as open, from the build channel, the server "YES"
 * flag, a local preference and the version-control check.
 */
package com.belnevio.module_func_task.config.mvvm.response

import common.AppState

import android.content.Context

import androidx.annotation.Keep

import appconfig.VersionControlHolder

import java.io.Serializable

@Keep
data class AppConfigInfo (

    var hasInAppStore: String?,
): Serializable{

    fun hasInStoreWithLocalOpen(): Boolean {
        // These two channels also need the local preference; every other channel uses
        // hasRealInStore.
        return if ("oppo" == AppState.getChannel() || "vivo" == AppState.getChannel()) {
            hasInStoreWithLocalOpenAndChanel()
        } else {
            hasRealInStore()
        }
    }

    fun hasRealInStore(): Boolean {
        // Since && binds tighter, a listed store channel alone gives true; otherwise it needs
        // "YES" plus the version check, and missing version info counts as passing.
        return AppState.storeChannels.contains(AppState.getChannel()) ||
                "YES" == hasInAppStore && (VersionControlHolder.info?.currentNotInVersionControl() ?: true)
    }

    private fun hasInStoreWithLocalOpenAndChanel(): Boolean {
        var needOpen = false
        if ("YES" == hasInAppStore) {
            val sharedPreferences3 =
                AppState.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            // Reads "open_local_state" from the private "data" preferences; it defaults to false
            // when the key is absent.
            if (sharedPreferences3 != null && sharedPreferences3.getBoolean("open_local_state", false))
                if (VersionControlHolder.info?.currentNotInVersionControl() ?: true)
                    needOpen = true
        }
        return needOpen
    }
}
