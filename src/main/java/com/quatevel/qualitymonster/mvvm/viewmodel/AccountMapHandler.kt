/*
 * Turns an official-account response into a map keyed by accountType. It hands that map to the
 * optional callback and then publishes it on the view model's accountMapLiveData. The callback
 * therefore runs before LiveData observers are notified.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.AccountInfo

class AccountMapHandler(private val block:((Map<String, AccountInfo>) -> Unit)? = null,private val viewModel: OfficialAccountViewModel) :(CommonResponse<List<AccountInfo>>)->Unit {
    override fun invoke(it: CommonResponse<List<AccountInfo>>) {
        LinkedHashMap<String,AccountInfo>().apply {
            it?.data?.forEach { item ->
                if (item.accountType != null && item.accountValue != null) {
                    // Items without a type or a value are skipped. A repeated accountType replaces
                    // the earlier item but keeps that key's first position in the LinkedHashMap.
                    this[item.accountType?:""] = item
                }
            }
            block?.invoke(this)
            viewModel.accountMapLiveData.value = this
        }
    }
}
