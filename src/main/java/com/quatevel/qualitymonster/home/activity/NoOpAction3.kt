/*
 * Shared singleton callback that does nothing, for slots needing a no-argument lambda.
 */
package com.quatevel.qualitymonster.home.activity

object NoOpAction3 : () -> Unit {
    override fun invoke(): Unit {
    }
}
