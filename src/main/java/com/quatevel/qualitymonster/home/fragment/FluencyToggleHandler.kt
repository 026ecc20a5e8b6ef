/*
 * Handles the fluency toggle by passing launchFluency to realCheckLogic along with a message.
 */
package com.quatevel.qualitymonster.home.fragment

internal fun HomeFragment.onFluencyToggled(activate: Boolean) {
    realCheckLogic("流畅+120帧配置成功", activate) {
        launchFluency(activate)
    }
}
