/*
 * Builds a ShapeTextBinding for WithdrawCoinDialog by inflating a layout through the dialog's
 * LayoutInflater and then looking up two required children, a close image and a center text view.
 * If either child is absent, it throws at once with an exception that names the first one it could
 * not find, so no binding with missing views is ever returned.
 */
package com.quatevel.qualitymonster.coin_center.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShapeTextBinding
import com.hjq.shape.view.ShapeTextView
import com.quatevel.qualitymonster.R
import kotlin.jvm.internal.Lambda
import util.ViewUtils

class CoinDialogBindingFactory(private val dialog: WithdrawCoinDialog) : Lambda<ShapeTextBinding>(0),
    Function0<ShapeTextBinding> {
    override fun invoke(): ShapeTextBinding {
        val view = dialog.layoutInflater.inflate(2131427405, null, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.iv_close
        // The close image is only checked for presence; the binding keeps just the root, cast to
        // ConstraintLayout, and the text view.
        if ((ViewUtils.findChildViewById(R.id.iv_close, view) as AppCompatImageView?) != null) {
            missingId = R.id.txt_center_dialog
            val helper = ViewUtils.findChildViewById(R.id.txt_center_dialog, view) as ShapeTextView?
            if (helper != null) {
                return ShapeTextBinding(view as ConstraintLayout, helper)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
