/*
 * Builds a reward dialog for a HomeActivity around a PAG animation view that plays a looping
 * box-shake file. The binding is built lazily: the layout is inflated, each required child is
 * looked up in a fixed order, and the build fails with the resource name of the first one missing.
 * onCreate forces that build through setContentView, starts the animation, and wires the box and
 * the close button to shared listener classes with codes 10 and 6. isOpened reads and writes the
 * pendingClaim flag, and requireBinding and accountInfo expose the binding and an account record
 * to outside callers.
 */
package com.quatevel.qualitymonster.home.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import com.quatevel.qualitymonster.base.BaseDialog
import app.binding.AccountRewardDialogBinding
import org.libpag.PAGView
import util.ViewUtils

class AccountRewardDialog(context: HomeActivity) : BaseDialog(context) {

    // 加载布局并绑定所需控件
    val binding: AccountRewardDialogBinding by lazy {
        val view = layoutInflater.inflate(2131427406, null, false)
        // id always holds the ID currently being looked up, so when any check fails the nesting
        // unwinds with id naming that view, and the error below reports it.
        var id = 2131230985
        // Only idleGroup, shakeGroup, boxView, closeButton and labelText are kept for the binding;
        // every other lookup only proves the view exists.
        val idleGroup = ViewUtils.findChildViewById<Group>(2131230985, view)
        if (idleGroup != null) {
            id = 2131230986
            val shakeGroup = ViewUtils.findChildViewById<Group>(2131230986, view)
            if (shakeGroup != null) {
                // This one ID comes from the Material library's R class rather than a literal, so
                // the layout must use that library's guideline ID.
                id = com.google.android.material.R.id.guideline
                if (ViewUtils.findChildViewById<Guideline>(com.google.android.material.R.id.guideline, view) != null) {
                    id = 2131231085
                    if (ViewUtils.findChildViewById<AppCompatImageView>(2131231085, view) != null) {
                        id = 2131231086
                        if (ViewUtils.findChildViewById<AppCompatImageView>(2131231086, view) != null) {
                            id = 2131231087
                            if (ViewUtils.findChildViewById<AppCompatImageView>(2131231087, view) != null) {
                                id = 2131231126
                                if (ViewUtils.findChildViewById<AppCompatImageView>(2131231126, view) != null) {
                                    id = 2131231320
                                    val boxView = ViewUtils.findChildViewById<PAGView>(2131231320, view)
                                    if (boxView != null) {
                                        id = 2131231627
                                        if (ViewUtils.findChildViewById<AppCompatTextView>(2131231627, view) != null) {
                                            id = 2131231628
                                            if (ViewUtils.findChildViewById<AppCompatTextView>(2131231628, view) != null) {
                                                id = 2131231629
                                                if (ViewUtils.findChildViewById<AppCompatTextView>(2131231629, view) != null) {
                                                    id = 2131231639
                                                    val closeButton =
                                                        ViewUtils.findChildViewById<AppCompatTextView>(2131231639, view)
                                                    if (closeButton != null) {
                                                        id = 2131231703
                                                        if (ViewUtils.findChildViewById<AppCompatTextView>(2131231703, view) != null) {
                                                            id = 2131231724
                                                            val labelText =
                                                                ViewUtils.findChildViewById<AppCompatTextView>(2131231724, view)
                                                            if (labelText != null) {
                                                                id = 2131231761
                                                                if (ViewUtils.findChildViewById<View>(2131231761, view) != null) {
                                                                    id = 2131231767
                                                                    if (ViewUtils.findChildViewById<View>(2131231767, view) != null) {
                                                                        id = 2131231768
                                                                        if (ViewUtils.findChildViewById<View>(2131231768, view) != null) {
                                                                            id = 2131231769
                                                                            if (ViewUtils.findChildViewById<View>(2131231769, view) != null) {
                                                                                // This is reached only when every lookup succeeded;
                                                                                // the root cast needs the layout's top view to be a
                                                                                // ConstraintLayout, otherwise it throws
                                                                                // ClassCastException.
                                                                                return@lazy AccountRewardDialogBinding(
                                                                                    view as ConstraintLayout, idleGroup,
                                                                                    shakeGroup, boxView, closeButton, labelText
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message;
        // because a Kotlin lazy does not cache a thrown exception, the next access to binding
        // inflates and checks again.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Starts false and is only changed through isOpened or by direct assignment from outside;
     * nothing in this class reads it on its own.
     */
    var pendingClaim: Boolean = false

    /** Whether the box has been opened (route 10 plays the opening only once). */
    var isOpened: Boolean
        get() = pendingClaim
        set(value) {
            // Writes straight through, so isOpened and pendingClaim can never disagree.
            pendingClaim = value
        }

    /**
     * Returns the same lazy binding; if it has not been built yet, this call inflates and checks
     * the layout, and may throw.
     */
    fun requireBinding() = binding
    var accountInfo: AccountInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding in the dialog's life, so a layout missing any required
        // view fails here, before any listener is attached.
        setContentView(binding.root)
        // When the PAG view is already playing, the whole block is skipped, listeners included;
        // unlike PagBoxDialog, idleGroup is left as the layout sets it.
        if (!binding.boxView.isPlaying()) {
            binding.shakeGroup.visibility = View.VISIBLE
            binding.boxView.setPath("assets://pag_box_shake.pag")
            binding.boxView.setRepeatCount(-1)
            binding.boxView.play()
            // Each listener receives this dialog and a code; the same classes are used with other
            // codes elsewhere in this package (ClickRouterListener with 15 in PagBoxDialog and 9
            // in CheckboxDialog).
            binding.boxView.setOnClickListener(ClickRouterListener(this, 10))
            binding.closeButton.setOnClickListener(ActivityClickListener(this, 6))
        }
    }

    companion object {
        const val DEFAULT_LEVEL = 0
    }
}
