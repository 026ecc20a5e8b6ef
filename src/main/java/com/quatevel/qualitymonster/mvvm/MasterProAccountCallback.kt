/*
 * Function object that picks the "master_pro" entry from an account map and passes it on, or
 * passes null if it is absent.
 */
package com.quatevel.qualitymonster.mvvm

import com.quatevel.qualitymonster.mvvm.response.AccountInfo

class MasterProAccountCallback(private val block: (AccountInfo?) -> Unit) : (Map<String, AccountInfo>) -> Unit {

    override fun invoke(accounts: Map<String, AccountInfo>) {
        block(accounts["master_pro"])
    }

}
