/*
 * Shows an instructions screen whose layout is inflated and checked inside a lazily built view
 * binding. createContentView hands the binding's root to the base activity, and initView sets
 * click handlers on the views the binding holds: the text view opens StoreActivity and both image
 * views close this screen. When the global config reports a real in-store item, initView also
 * requests a full-screen video ad for this activity.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InstructionsBinding
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import util.ViewUtils

class InstructionsActivity : BaseActivity() {

    // Binds the layout by hand and names the first missing view, as generated view bindings do
    val viewBinding: InstructionsBinding by ViewUtils.lazyView {
        val view = layoutInflater.inflate(2131427370, null, false)
        // id always holds the resource ID of the view being looked up at that moment, so a failed
        // lookup leaves it naming that view.
        var id = 2131230966
        val frameLayout = ViewUtils.findChildViewById(2131230966, view) as FrameLayout?
        if (frameLayout != null) {
            id = 2131231046
            val imageView = ViewUtils.findChildViewById(2131231046, view) as AppCompatImageView?
            if (imageView != null) {
                id = 2131231160
                val imageView2 = ViewUtils.findChildViewById(2131231160, view) as AppCompatImageView?
                if (imageView2 != null) {
                    id = 2131231554
                    val textView = ViewUtils.findChildViewById(2131231554, view) as AppCompatTextView?
                    if (textView != null) {
                        id = 2131231613
                        // These last two views are only checked for presence and are not passed to
                        // the binding.
                        if ((ViewUtils.findChildViewById(2131231613, view) as AppCompatTextView?) != null) {
                            id = 2131231761
                            if (ViewUtils.findChildViewById(2131231761, view) != null) {
                                // The root is cast to ConstraintLayout, so a root of any other
                                // type fails here with a ClassCastException instead of the
                                // missing-view error.
                                return@lazyView InstructionsBinding(
                                    view as ConstraintLayout, frameLayout, imageView, imageView2, textView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the first image view is
        // missing, id is still 2131231046 and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The binding under the name the ad container helpers use. */
    val binding: InstructionsBinding get() = viewBinding

    override fun createContentView(): View {
        return viewBinding.root
    }

    override fun initView() {
        // startActivity is called without finish, so this screen stays below the store in the back
        // stack.
        viewBinding.textView.setOnClickListener {
            startActivity(Intent(this, StoreActivity::class.java))
        }

        viewBinding.imageView.setOnClickListener {
            finish()
        }

        viewBinding.imageView2.setOnClickListener {
            finish()
        }

        if(AppGlobals.config.hasRealInStore()) {
            // The ad view goes into the container, which is emptied and hidden when the ad goes
            // away. The ad is only requested when the config reports a real in-store item.
            TtAdHelper.loadFullScreenVideoAd({ }, this, false,
                InstructionsViewLambda(this), ClearInstructionsAction(this), null, true
            )
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {}

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
