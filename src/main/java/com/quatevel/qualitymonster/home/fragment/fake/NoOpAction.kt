/*
 * A no-argument callback that does nothing when invoked.
 */
package com.quatevel.qualitymonster.home.fragment.fake

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
