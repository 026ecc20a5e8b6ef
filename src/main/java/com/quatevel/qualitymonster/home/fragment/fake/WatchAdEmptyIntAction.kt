/*
 * Ignores its Int argument; the fragment passes it alongside WatchAdEmptyAction on the reward-ad
 * path.
 */
package com.quatevel.qualitymonster.home.fragment.fake

object WatchAdEmptyIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
