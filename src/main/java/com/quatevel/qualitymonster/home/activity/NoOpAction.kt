/*
 * Singleton () -> Unit that does nothing when invoked.
 */
package com.quatevel.qualitymonster.home.activity

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
