/*
 * Text span that sets one fixed Typeface on the paint both when drawing and when measuring, so
 * measured width matches the drawn glyphs. The family string is only handed on to TypefaceSpan.
 */
package com.bribelia.module_base.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
    ) : TypefaceSpan(family) {

    companion object {
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

}
