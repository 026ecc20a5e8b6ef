/*
 * Zero-argument callback that does nothing, for parameters that demand a function.
 */
package com.quatevel.qualitymonster.home.activity

object NoOpAction1 : Function0<Unit> {
    override fun invoke() {}
}
