/*
 * Shows a two-button dialog for a HomeActivity, using the same lazy binding pattern as the other
 * dialogs here: inflate, check each required child in order, and throw with the first missing ID.
 * onCreate builds the binding through setContentView, then sends the cancel button to
 * ActivityClickListener with code 5 and the confirm button to OnClickDispatcher with code 11. The
 * callback passed in is kept as a public property; onCreate itself does not call it.
 */
package com.quatevel.qualitymonster.home.dialog

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.base.BaseDialog
import app.binding.SimpleDialogBinding
import util.ViewUtils

class HomeActionDialog(context: HomeActivity, val callback: () -> Unit) : BaseDialog(context) {

    // 加载布局并绑定所需控件
    private val binding: SimpleDialogBinding by lazy {
        val view = layoutInflater.inflate(2131427404, null, false)
        // On failure, id names the view whose check failed, because it is updated before each
        // lookup.
        var id = 2131231095
        if (ViewUtils.findChildViewById<AppCompatImageView>(2131231095, view) != null) {
            id = 2131231096
            if (ViewUtils.findChildViewById<AppCompatImageView>(2131231096, view) != null) {
                id = 2131231587
                if (ViewUtils.findChildViewById<AppCompatTextView>(2131231587, view) != null) {
                    id = 2131231612
                    val confirmView = ViewUtils.findChildViewById<AppCompatTextView>(2131231612, view)
                    if (confirmView != null) {
                        id = 2131231700
                        if (ViewUtils.findChildViewById<AppCompatTextView>(2131231700, view) != null) {
                            id = 2131231732
                            val cancelView = ViewUtils.findChildViewById<AppCompatTextView>(2131231732, view)
                            if (cancelView != null) {
                                id = 2131231761
                                if (ViewUtils.findChildViewById<ConstraintLayout>(2131231761, view) != null) {
                                    // Only the confirm and cancel views are kept; the root must be
                                    // a ConstraintLayout for the cast to succeed.
                                    return@lazy SimpleDialogBinding(view as ConstraintLayout, confirmView, cancelView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throwing leaves the lazy unbuilt, so the next access to binding inflates and checks
        // again.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both listeners receive this dialog, so whatever they run can act on it, for example by
        // dismissing it.
        binding.cancelView.setOnClickListener(ActivityClickListener(this, 5))
        binding.confirmView.setOnClickListener(OnClickDispatcher(this, 11))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
