/*
 * A no-op zero-argument action that returns Unit and has no effect.
 */
package com.quatevel.qualitymonster.home.fragment

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit

}
