/*
 * Another stateless no-argument callback whose invocation has no effect at all.
 */
package com.quatevel.qualitymonster.home.activity

object NoOpCallback : () -> Unit {
    override fun invoke(): Unit {
    }
}
