/*
 * Accepts an Int callback argument and does nothing with it.
 */
package com.quatevel.qualitymonster.home.fragment.fake

object EmptyIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
