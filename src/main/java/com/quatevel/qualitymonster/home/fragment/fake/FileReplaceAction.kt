package com.quatevel.qualitymonster.home.fragment.fake

/**
 * Callback that runs fileReplace on the given FakeCoolHomeFragment.
 */
class FileReplaceAction(private val fragment: FakeCoolHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.fileReplace()
    }
}
