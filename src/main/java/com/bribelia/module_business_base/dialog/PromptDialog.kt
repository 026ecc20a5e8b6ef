/*
 * Shows a modal prompt with a title, a text body, an OK button and an optional cancel button, all
 * set from a Bundle given to setArguments. setArguments copies the Bundle into fields that
 * onCreateDialog and onCreateView read later, so the arguments must be set before the fragment
 * builds its dialog and view. A button tap runs the matching caller-supplied callback and then
 * dismisses.
 */
package com.bribelia.module_business_base.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import deviceinfo.AppUtils
import com.bribelia.module_business_base.databinding.BbcPromptDialogBinding
import util.ViewUtils

class PromptDialog : DialogFragment() {

    var title: String = ""
    var content: String = ""
    private var contentSpannable: SpannableStringBuilder? = null
    private var okButtonText: String = ""
    private var cancelButtonText: String? = null
    private var cancelable: Boolean = false
    private var contentGravity: Int = Gravity.CENTER
    var okListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    private val binding: BbcPromptDialogBinding by lazy {
        BbcPromptDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.quatevel.qualitymonster.R.style.bbc_Translucent_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both flags come from the "cancelable" argument, which is false when the key is absent.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        // Returning true on the back key's ACTION_UP consumes the event the dialog's back handling
        // acts on, so the back key does not close it even when cancelable is true.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.tvTitle.text = title
        // A spannable body wins; the plain content string is shown only when no spannable argument
        // was given.
        binding.tvContent.text = contentSpannable ?: content
        // A null cancel text hides both the cancel button and its divider, leaving only OK.
        ViewUtils.setVisible(binding.tvCancel, cancelButtonText != null)
        ViewUtils.setVisible(binding.cancelDivider, cancelButtonText != null)
        cancelButtonText?.let {
            binding.tvCancel.text = it
        }
        binding.tvOk.text = okButtonText
        binding.tvContent.gravity = contentGravity
        // LinkMovementMethod lets clickable spans in the body react to taps, and highlightColor
        // sets the color drawn behind a pressed link.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = AppUtils.getColor2(com.quatevel.qualitymonster.R.color.color_00000000)
        binding.tvCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            okListener?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // A missing title or OK text falls back to fixed default strings, and a missing
            // content falls back to empty.
            title = it.getString("title", "\u6e29\u99a8\u63d0\u793a")
            content = it.getString("content", "")
            // The stored value must be a SpannableStringBuilder or absent, because any other
            // CharSequence type fails this cast.
            contentSpannable = it.getCharSequence("contentSpannableString", null) as SpannableStringBuilder?
            okButtonText = it.getString("okButtonText", "\u786e\u5b9a")
            cancelButtonText = it.getString("cancelButtonText", null)
            cancelable = it.getBoolean("cancelable")
            // A missing key keeps the CENTER default.
            contentGravity = it.getInt("contentTextGravity", Gravity.CENTER)
        }
    }
}
