/*
 * Invoking it has no effect; the companion holds one reusable INSTANCE.
 */
package com.quatevel.qualitymonster.home.activity

class NoOpVoidAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpVoidAction()
    }
}
