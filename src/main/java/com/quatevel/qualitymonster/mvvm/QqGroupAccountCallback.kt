/*
 * Function object that picks the "qq_group" entry from an account map and passes it on, or passes
 * null if it is absent.
 */
package com.quatevel.qualitymonster.mvvm

import com.quatevel.qualitymonster.mvvm.response.AccountInfo

class QqGroupAccountCallback(private val block: (AccountInfo?) -> Unit) : (Map<String, AccountInfo>) -> Unit {

    override fun invoke(accounts: Map<String, AccountInfo>) {
        block(accounts["qq_group"])
    }

}
