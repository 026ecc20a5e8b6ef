/*
 * Inflates a layout and turns it into a DialogBinding. It checks three child views by id, in a
 * fixed order, and stops at the first one that is missing. Only the root, cast to
 * ConstraintLayout, and the text view are stored in the binding.
 */
package com.quatevel.qualitymonster.home.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.view.ShapeView
import util.ViewUtils
import app.binding.DialogBinding

class DialogBindingFactory(private val dialog: LoadingDialog) : () -> DialogBinding {
    override fun invoke(): DialogBinding {
        val view: View = dialog.layoutInflater.inflate(2131427561, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131230809
        if (ViewUtils.findChildViewById(2131230809, view) as LottieAnimationView? != null) {
            id = 2131231413
            if (ViewUtils.findChildViewById(2131231413, view) as ShapeView? != null) {
                id = 2131231594
                val textView = ViewUtils.findChildViewById(2131231594, view) as AppCompatTextView?
                if (textView != null) {
                    return DialogBinding(view as ConstraintLayout, textView)
                }
            }
        }
        // For example, if the second lookup returns null, id is 2131231413, and that id's resource
        // name goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
