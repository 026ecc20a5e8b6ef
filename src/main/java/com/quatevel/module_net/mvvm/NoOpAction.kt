/*
 * An action that does nothing, used as the default complete callback.
 */
package com.quatevel.module_net.mvvm

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
