/*
 * Handles the restore-retry toggle by passing launchRestoreRetry to realCheckLogic.
 */
package com.quatevel.qualitymonster.home.fragment

internal fun HomeFragment.onRestoreRetryToggled(activate: Boolean) {
    realCheckLogic("😝还原成功", activate) {
        launchRestoreRetry(activate)
    }
}
