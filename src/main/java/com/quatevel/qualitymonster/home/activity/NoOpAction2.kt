/*
 * A do-nothing callback, shared through the static INSTANCE field for Java callers.
 */
package com.quatevel.qualitymonster.home.activity

class NoOpAction2 : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpAction2()
    }
}
