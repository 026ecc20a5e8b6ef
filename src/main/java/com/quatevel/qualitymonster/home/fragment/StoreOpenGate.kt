/*
 * Wraps a Boolean callback so it receives false whenever the in-store local-open config is off.
 */
package com.quatevel.qualitymonster.home.fragment

import com.quatevel.qualitymonster.base.AppGlobals

class StoreOpenGate(val block: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // For example, invoke(true) with the config off calls block(false); with it on,
        // block(true).
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            block.invoke(false)
            return
        }
        block.invoke(it)
    }
}
