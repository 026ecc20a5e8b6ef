/*
 * Activity that builds its view binding by hand on first use and shows the inflated layout as its
 * content.
 */
package com.quatevel.module_mushroom_star.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.MushroomBinding

class MushroomActivity: AppCompatActivity() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Inflated lazily on the first access to value, which onCreate triggers. It looks up the child
     * with the fixed ID and throws with that ID's resource name if the child is absent, so a
     * layout without it fails at startup.
     */
    private val binding : Lazy<MushroomBinding> = lazy {
        val view = layoutInflater.inflate(com.quatevel.qualitymonster.R.layout.activity_mushroom, null, false)
        val button = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231724)
        if (button == null) {
            val resourceName = view.resources.getResourceName(2131231724)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        MushroomBinding(view as ConstraintLayout, button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)

        binding.value.button.setOnClickListener {
        }
    }

}
