package com.quatevel.qualitymonster.home.fragment.fake

/**
 * Toggle callback that ignores the Boolean and runs fragment.fileReplace.
 */
class FileReplaceOnToggle(private val fragment: FakeCoolHomeFragment) : (Boolean) -> Unit {
    override fun invoke(old: Boolean) {
        fragment.fileReplace()
    }
}
