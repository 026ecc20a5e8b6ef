/*
 * Shows the privacy consent dialog over the splash screen. A lazily built view binding holds the
 * root, the two buttons and the content text. onCreate wires the buttons to click dispatchers and
 * fills the text with a styled string whose two bracketed titles are clickable. The binding is
 * built the first time onCreate reads it, so a failed view check surfaces there as an exception.
 */
package com.quatevel.qualitymonster.home.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.splash.SplashActivity
import databinding.PrivacyDialogBinding
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.base.BaseDialog
import util.ViewUtils

/**
 * 用户隐私协议对话框
 */
class PrivacyDialog(context: SplashActivity) : BaseDialog(context) {

    val binding: PrivacyDialogBinding by lazy {
        // 加载布局并校验必需的控件，缺失时抛出异常
        val view = layoutInflater.inflate(R.layout.privacy_dialog, null, false)
        // id always holds the resource that was looked up last, so when a check fails, id names
        // that missing view. For example, a missing text_content leaves id at R.id.text_content,
        // and the exception message names it.
        var id = R.id.image_background
        // The background, icon, title and layout_content views are only checked for presence; the
        // binding keeps just the root and the three text views.
        if (ViewUtils.findChildViewById(id, view) as AppCompatImageView? != null) {
            id = R.id.image_icon
            if (ViewUtils.findChildViewById(id, view) as AppCompatImageView? != null) {
                id = R.id.text_title
                if (ViewUtils.findChildViewById(id, view) as AppCompatTextView? != null) {
                    id = R.id.text_left
                    val leftButton = ViewUtils.findChildViewById(id, view) as AppCompatTextView?
                    if (leftButton != null) {
                        id = R.id.text_content
                        val contentText = ViewUtils.findChildViewById(id, view) as AppCompatTextView?
                        if (contentText != null) {
                            id = R.id.text_right
                            val rightButton = ViewUtils.findChildViewById(id, view) as AppCompatTextView?
                            if (rightButton != null) {
                                id = R.id.layout_content
                                if (ViewUtils.findChildViewById(id, view) as ConstraintLayout? != null) {
                                    // The inflated root itself must be a ConstraintLayout, or this
                                    // cast throws.
                                    return@lazy PrivacyDialogBinding(
                                        view as ConstraintLayout,
                                        leftButton,
                                        contentText,
                                        rightButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first read of binding, which triggers the inflation and the checks above.
        setContentView(binding.root)
        binding.rightButton.setOnClickListener(OnClickDispatcher(this, 16))


        binding.leftButton.setOnClickListener(ClickRouterListener(this, 14))


        val contentText = binding.contentText
        // The spans open the pages themselves; the lazy listeners would open them a second time,
        // so none is passed on.
        val openPrivacyPageAction = OpenPrivacyPageAction(this)
        val openAgreementPageAction = OpenAgreementPageAction(this)
        // The span offsets below count UTF-16 units, one per character of these pieces. The intro
        // has 19 characters (0 to 19), each bracketed title has 10 (19 to 29 and 30 to 40), the
        // joining character has 1 (29 to 30), and the closing sentence has 18 (40 to 58). Editing
        // any piece shifts every later offset.
        val builder = SpannableStringBuilder()
        builder.append("在你使用画质怪物前，请你认真阅读并了解")
            .append("《画质怪物隐私协议》").append("及")
            .append("《画质怪物用户协议》")
            .append("点击同意即表示你已阅读并同意全部条款")
        // Plain ranges take the privacy_text color and the two titles take privacy_link. Each
        // range gets its own span object, because setting the same span instance again only moves
        // it to the new range.
        val introSpan = ForegroundColorSpan(AppUtils.getColor2(R.color.privacy_text))
        val privacyColorSpan = ForegroundColorSpan(AppUtils.getColor2(R.color.privacy_link))
        val andSpan = ForegroundColorSpan(AppUtils.getColor2(R.color.privacy_text))
        val agreementColorSpan = ForegroundColorSpan(AppUtils.getColor2(R.color.privacy_link))
        val endSpan = ForegroundColorSpan(AppUtils.getColor2(R.color.privacy_text))
        val privacyLinkSpan = PrivacySpan(openPrivacyPageAction, null)
        val agreementLinkSpan = AgreementSpan(openAgreementPageAction, null)
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at a range's start take that range's style,
        // while text inserted at its end does not.
        builder.setSpan(introSpan, 0, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyColorSpan, 19, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyLinkSpan, 19, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(andSpan, 29, 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(agreementColorSpan, 30, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(agreementLinkSpan, 30, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(endSpan, 40, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        contentText.setText(builder)

        // 需要设置这两行，超链接才可以使用
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight keeps a tapped title from being tinted while it is pressed.
        binding.contentText.setHighlightColor(Color.TRANSPARENT)

    }

}
