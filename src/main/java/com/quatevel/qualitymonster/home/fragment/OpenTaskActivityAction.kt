/*
 * An action, bound to one fragment, that starts the V2 task screen from that fragment's host
 * activity.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.Intent
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity

class OpenTaskActivityAction(val fragment: CoolHomeFragment): Function0<Unit> {
    override fun invoke() {
        // If the fragment is detached, activity is null and the action does nothing.
        fragment.activity?.let {
            it.startActivity(Intent(fragment.activity, V2TaskActivity::class.java))
        }
    }
}
