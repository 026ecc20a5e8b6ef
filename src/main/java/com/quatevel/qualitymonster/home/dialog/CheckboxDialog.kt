/*
 * Shows a confirmation dialog with a checkbox and two buttons for any ComponentActivity. The
 * binding is built lazily by looking up each required child in a fixed order and throwing with the
 * resource name of the first missing one. onCreate forces that build through setContentView and
 * then wires the checkbox to ConfirmDialogNeverShowListener, the negative button to
 * OnClickDispatcher with code 10, and the positive button to ClickRouterListener with code 9.
 * inputText is a public, initially null string that outside code can set.
 */
package com.quatevel.qualitymonster.home.dialog

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.base.BaseDialog
import app.binding.CheckboxDialogBinding
import util.ViewUtils

class CheckboxDialog(context: ComponentActivity) : BaseDialog(context) {

    // 加载布局并绑定所需控件
    private val binding: CheckboxDialogBinding by lazy {
        val view = layoutInflater.inflate(2131427403, null, false)
        // id tracks the lookup in progress, so after a failed check it still names the missing
        // view for the error message.
        var id = 2131231095
        if (ViewUtils.findChildViewById<AppCompatImageView>(2131231095, view) != null) {
            id = 2131231096
            if (ViewUtils.findChildViewById<AppCompatImageView>(2131231096, view) != null) {
                id = 2131231223
                // Of the nine lookups, only the checkbox and the two buttons are kept; the rest
                // only confirm that the layout contains them.
                val checkBox = ViewUtils.findChildViewById<AppCompatCheckBox>(2131231223, view)
                if (checkBox != null) {
                    id = 2131231587
                    if (ViewUtils.findChildViewById<AppCompatTextView>(2131231587, view) != null) {
                        id = 2131231612
                        val positiveButton = ViewUtils.findChildViewById<AppCompatTextView>(2131231612, view)
                        if (positiveButton != null) {
                            id = 2131231700
                            if (ViewUtils.findChildViewById<AppCompatTextView>(2131231700, view) != null) {
                                id = 2131231721
                                if (ViewUtils.findChildViewById<AppCompatTextView>(2131231721, view) != null) {
                                    id = 2131231732
                                    val negativeButton = ViewUtils.findChildViewById<AppCompatTextView>(2131231732, view)
                                    if (negativeButton != null) {
                                        id = 2131231761
                                        if (ViewUtils.findChildViewById<ConstraintLayout>(2131231761, view) != null) {
                                            // Reached only if all nine views were found; the root
                                            // must be a ConstraintLayout or the cast throws.
                                            return@lazy CheckboxDialogBinding(
                                                view as ConstraintLayout, checkBox, positiveButton, negativeButton
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A failed build throws here, and the lazy stays unbuilt, so a later access to binding
        // tries again from a fresh inflate.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var inputText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding, so inflation and every view check happen here, ahead of the
        // listener wiring below.
        setContentView(binding.root)
        // This listener is created with no arguments, so unlike the two click listeners it gets no
        // reference to this dialog.
        binding.checkBox.setOnCheckedChangeListener(ConfirmDialogNeverShowListener())
        binding.negativeButton.setOnClickListener(OnClickDispatcher(this, 10))
        binding.positiveButton.setOnClickListener(ClickRouterListener(this, 9))
    }

    companion object {
        const val DEFAULT_MODE = 0

    }
}
