/*
 * Reports to the block whether an activation response carries a usable key.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.ActivationKey

class ActivationKeyCallback(private val block: (Boolean) -> Unit) :
    (CommonResponse<ActivationKey?>) -> Unit {
    override fun invoke(it: CommonResponse<ActivationKey?>) {
        // Null data, a null key, or the literal "invalid_key" all yield false.
        block(
            it.data?.uuidKey != null && "invalid_key" != it.data?.uuidKey
        )
    }

}
