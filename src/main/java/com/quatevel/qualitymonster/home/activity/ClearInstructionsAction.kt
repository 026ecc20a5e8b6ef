/*
 * Removes every child of the instructions container and sets it to GONE, so it takes no layout
 * space.
 */
package com.quatevel.qualitymonster.home.activity

import android.view.View

class ClearInstructionsAction(private val activity: InstructionsActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.binding.container.removeAllViews()
        activity.binding.container.visibility = View.GONE
    }
}
