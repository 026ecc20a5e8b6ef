/*
 * Clickable agreement text. A tap runs the stored action, then forwards the tap to the optional
 * listener. The text is drawn in the common second color, without underline or shadow.
 */
package com.quatevel.qualitymonster.home.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.R

class AgreementSpan(
    action: OpenAgreementPageAction,          // 点击后要做的事情
    val clickListener: View.OnClickListener?,
) : ClickableSpan() {

    val action: () -> Unit = action

    override fun onClick(view: View) {
        action()                              // 先跳转
        clickListener?.onClick(view)          // 再给外部回调
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call must run first, so that the color and underline settings below replace
        // ClickableSpan's default link styling.
        super.updateDrawState(ds)
        ds.color = AppUtils.getColor2(R.color.common_second_color)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
