/*
 * Loads official accounts through OfficialAccountRepository and exposes them as a map keyed by
 * account type on accountMapLiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import repository.OfficialAccountRepository

class OfficialAccountViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application){

    override fun createResponse(): NetMvvmBase  = OfficialAccountRepository()

    val accountMapLiveData by lazy(AccountLiveDataFactory)

    /**
     * block receives the same map just before accountMapLiveData is set. Pass null to rely on
     * observers only.
     */
    fun getOfficialAccount(block: ((Map<String, AccountInfo>) -> Unit)? = null) {
        // The cast inside the lambda requires createResponse to return an
        // OfficialAccountRepository.
        launchDataWithLifecycle({
            (response as OfficialAccountRepository).api.queryOfficialAccounts()
        },AccountMapHandler(block,this),true,true)
    }
}
