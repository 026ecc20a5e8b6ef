/*
 * Supplies a new, empty MutableLiveData as the lazy initializer for OfficialAccountViewModel's
 * accountMapLiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatevel.qualitymonster.mvvm.response.AccountInfo

object AccountLiveDataFactory : () -> MutableLiveData<@JvmSuppressWildcards Map<String, AccountInfo>> {
    override fun invoke(): MutableLiveData<Map<String, AccountInfo>> {
        return MutableLiveData()
    }
}
