/*
 * Shows a prompt that cannot be cancelled, with an optional logo, a success or failure view, a
 * title, a text body, an OK button and an optional cancel button, all set from a Bundle given to
 * setArguments. setArguments copies the Bundle into fields that onCreateView reads later, so the
 * arguments must be set before the view is created. Both buttons only dismiss, because this class
 * offers no callbacks.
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
import com.bribelia.module_business_base.databinding.BbcPromptLogoDialogBinding
import util.ViewUtils

class PromptLogoDialog : DialogFragment() {

    var title: String = ""
    var content: String = ""
    private var contentSpannable: SpannableStringBuilder? = null
    private var okButtonText: String = ""
    private var cancelButtonText: String? = null
    private var logoRes: Int = 0
    private var success: Boolean = true
    private var contentGravity: Int = Gravity.CENTER

    private val binding: BbcPromptLogoDialogBinding by lazy {
        BbcPromptLogoDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.quatevel.qualitymonster.R.style.bbc_Translucent_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancel-on-back and cancel-on-outside-touch are fixed off here, unlike the
        // argument-driven flags in PromptDialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consuming the back key-up keeps back presses from reaching the dialog's own back
        // handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A logoRes of 0, the default when the key is absent, means no logo: the image is left
        // unset and the view is hidden.
        if (logoRes != 0) {
            binding.ivLogo.setImageResource(logoRes)
        }
        ViewUtils.setVisible(binding.ivLogo, logoRes != 0)
        // Exactly one of the success and failure views is visible, and success defaults to true.
        ViewUtils.setVisible(binding.successView, success)
        ViewUtils.setVisible(binding.failureView, success.not())
        binding.tvTitle.text = title
        // A spannable body overrides the plain content string.
        binding.tvContent.text = contentSpannable ?: content
        // Unlike PromptDialog, no divider is toggled here, and a null cancel text just hides the
        // cancel button.
        ViewUtils.setVisible(binding.tvCancel, cancelButtonText != null)
        cancelButtonText?.let {
            binding.tvCancel.text = it
        }
        binding.tvOk.text = okButtonText
        binding.tvContent.gravity = contentGravity
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = AppUtils.getColor2(com.quatevel.qualitymonster.R.color.color_00000000)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            title = it.getString("title", "\u6e29\u99a8\u63d0\u793a")
            content = it.getString("content", "")
            // Only a SpannableStringBuilder or no value passes this cast, and other CharSequence
            // types throw.
            contentSpannable = it.getCharSequence("contentSpannableString", null) as SpannableStringBuilder?
            okButtonText = it.getString("okButtonText", "\u786e\u5b9a")
            cancelButtonText = it.getString("cancelButtonText", null)
            logoRes = it.getInt("logoRes", 0)
            success = it.getBoolean("success", true)
            // A missing key keeps the CENTER default.
            contentGravity = it.getInt("contentTextGravity", Gravity.CENTER)
        }
    }
}
