/*
 * Empty callback; @JvmField makes INSTANCE a plain static field for Java.
 */
package com.quatevel.qualitymonster.home.activity

class NoOpUnitAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpUnitAction()
    }
}
