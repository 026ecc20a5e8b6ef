/*
 * A shared zero-argument callback whose invoke does nothing, for places that need a () -> Unit.
 */
package com.quatevel.qualitymonster.home.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
