/*
 * Clickable privacy text. On click, the OpenPrivacyPageAction runs first, then the optional
 * listener gets the same view. The span is drawn in the common second color, with no underline or
 * shadow.
 */
package com.quatevel.qualitymonster.home.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.R

class PrivacySpan(
    action: OpenPrivacyPageAction,
    val clickListener: View.OnClickListener?
) : ClickableSpan() {

    val action: () -> Unit = action

    override fun onClick(widget: View) {
        action()
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = AppUtils.getColor2(R.color.common_second_color)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
