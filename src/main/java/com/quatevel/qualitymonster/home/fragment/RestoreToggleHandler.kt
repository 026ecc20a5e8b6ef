/*
 * Handles the restore toggle by passing launchRestore to realCheckLogic with a message.
 */
package com.quatevel.qualitymonster.home.fragment

internal fun HomeFragment.onRestoreToggled(activate: Boolean) {
    realCheckLogic("😝还原成功", activate) {
        launchRestore(activate)
    }
}
