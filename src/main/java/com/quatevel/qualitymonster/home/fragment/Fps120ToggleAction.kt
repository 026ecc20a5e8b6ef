/*
 * Handles the 120-frame fluency switch: the success message, the switch state and a block go to
 * the fragment's realCheckLogic, and the block does work only when the switch is on.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Fps120ToggleAction(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(active: Boolean) {
        fragment.realCheckLogic("流畅+120帧配置成功", active) {
            if (active) {
                // API 29+ requests permission first, and older versions run applyFluencyPermission on a
                // background thread.
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.androidManagerPermission()
                } else {
                    // Dispatchers.Default keeps this off the calling thread, and GlobalScope binds
                    // it to no fragment lifecycle.
                    GlobalScope.launch(Dispatchers.Default) {
                        fragment.applyFluencyPermission()
                    }
                }
            }
        }
    }
}
