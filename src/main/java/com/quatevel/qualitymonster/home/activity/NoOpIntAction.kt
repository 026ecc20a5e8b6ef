/*
 * Accepts an Int and ignores it; INSTANCE is one shared static copy.
 */
package com.quatevel.qualitymonster.home.activity

class NoOpIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpIntAction()
    }
}
