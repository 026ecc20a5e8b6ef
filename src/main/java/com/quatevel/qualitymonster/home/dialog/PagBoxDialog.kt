/*
 * Shows a box dialog for any FragmentActivity, built around a PAG view that loops a shake
 * animation. The binding uses the same lazy inflate-and-check chain as AccountRewardDialog and
 * fails with the first missing view's resource name. onCreate sets the content and calls
 * startShakeAnimation, which outside code can also call: it resets boxClosed, swaps idleGroup for
 * shakeGroup, restarts the animation, and wires the box and close button to listener codes 15 and
 * 11. isOpened reads and writes boxClosed.
 */
package com.quatevel.qualitymonster.home.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.base.BaseDialog
import app.binding.PagBoxDialogBinding
import org.libpag.PAGView
import util.ViewUtils

class PagBoxDialog(context: FragmentActivity, val callback: () -> Unit) : BaseDialog(context) {

    // 加载布局并绑定所需控件
    val binding: PagBoxDialogBinding by lazy {
        val view = layoutInflater.inflate(2131427413, null, false)
        // id is set before each lookup, so when a check fails it names that view for the error
        // below.
        var id = 2131230985
        // Five of the looked-up views are kept for the binding: the two groups, the PAG view, the
        // close button and the label; the others are only checked for presence.
        val idleGroup = ViewUtils.findChildViewById<Group>(2131230985, view)
        if (idleGroup != null) {
            id = 2131230986
            val shakeGroup = ViewUtils.findChildViewById<Group>(2131230986, view)
            if (shakeGroup != null) {
                // The guideline ID comes from the Material library's R class, not from a numeric
                // literal like the others.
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
                                                                                // Reached only when every required view exists; the
                                                                                // root must be a ConstraintLayout or the cast
                                                                                // throws.
                                                                                return@lazy PagBoxDialogBinding(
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
        // The numeric ID is turned into its resource name for the message; since the lazy does not
        // store the exception, the next access retries the whole build.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set to false by each real start of startShakeAnimation; outside code changes it through
     * isOpened.
     */
    var boxClosed: Boolean = false

    /** Whether the box has been opened (route 15 plays the opening only once). */
    var isOpened: Boolean
        get() = boxClosed
        set(value) {
            // Writes straight through, so isOpened always mirrors boxClosed.
            boxClosed = value
        }

    /**
     * Returns the single lazy binding and builds it on first call if onCreate has not run yet.
     */
    fun requireBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding, so a layout missing any required view throws here, before the
        // animation starts.
        setContentView(binding.root)
        // This is the only place in this class that starts the animation; calling it again later
        // restarts the same setup.
        startShakeAnimation()
    }

    /**
     * 开启宝箱抖动动画
     */
    fun startShakeAnimation() {
        // While the animation is running, a call changes nothing: boxClosed, group visibility and
        // listeners all stay as they were.
        if (binding.boxView.isPlaying()) {
            return
        }
        // After each real start, isOpened reads false until something sets it again.
        boxClosed = false
        // A ConstraintLayout Group applies its visibility to every view it references, so this
        // swaps the idle set for the shaking set in one step.
        binding.idleGroup.visibility = View.GONE
        binding.shakeGroup.visibility = View.VISIBLE
        binding.boxView.setPath("assets://pag_box_shake.pag")
        // The repeat count is set before play() so that the first run already uses it.
        binding.boxView.setRepeatCount(-1)
        binding.boxView.play()
        // The listeners are replaced on each restart; each receives this dialog and a fixed code.
        binding.boxView.setOnClickListener(ClickRouterListener(this, 15))
        binding.closeButton.setOnClickListener(ActivityClickListener(this, 11))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
