/*
 * A no-argument callback that does nothing; the fragment passes it on the reward-ad path.
 */
package com.quatevel.qualitymonster.home.fragment.fake

object WatchAdEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
