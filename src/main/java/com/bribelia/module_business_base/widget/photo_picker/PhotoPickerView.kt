/*
 * Builds a ConstraintLayout widget by inflating a photo picker layout and adding its root as a
 * child. The root must contain the photo list RecyclerView, or construction fails. While attached
 * to a window, the view is registered on the default EventBus. Its two subscriber methods receive
 * photo select and update events on the main thread only between attach and detach.
 */
package com.bribelia.module_business_base.widget.photo_picker

import event.PhotoSelectEvent
import event.PhotoUpdateEvent

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        // Inflating with no parent drops the layout params declared on the XML root, so addView
        // below gives the root ConstraintLayout's default params instead.
        val view = LayoutInflater.from(context).inflate(com.quatevel.qualitymonster.R.layout.bbc_widget_photo_picker, null, false)
        // The layout must contain the photo list
        if (ViewBindings.findChildViewById<RecyclerView>(view, com.quatevel.qualitymonster.R.id.rv_photo_picker) == null) {
            // getResourceName gives the full "package:type/entry" name, so the error message shows
            // exactly which ID is missing.
            val resourceName = view.resources.getResourceName(com.quatevel.qualitymonster.R.id.rv_photo_picker)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        addView(view as ConstraintLayout)
    }

    val localUriList: List<Uri>?
        get() {
            return null
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering in onDetachedFromWindow keep the calls paired,
        // because EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the default bus from holding a reference to a view that
        // has left the window.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both handlers share one name, and EventBus dispatches to them by parameter type, so each
     * event class reaches only its own overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PhotoSelectEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PhotoUpdateEvent) {

    }
}
