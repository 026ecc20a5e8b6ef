/*
 * Describes one selectable withdrawal amount, with text, a BigDecimal value and a selected flag.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.response

import androidx.annotation.Keep
import com.quatevel.qualitymonster.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each state has a color and a drawable resource ID, so the view can pick one pair from
 * `selected`.
 */
@Keep
data class WithDrawInfo(
    var withdrawDesc: String?,
    var withdrawSubDesc: String?,
    var withDrawValue: BigDecimal? = null,
    var selected: Boolean? = false,
    var selectedColor: Int = R.color.res_color_FF6200,
    var normalColor: Int = R.color.res_color_1F2141,
    var selectedShape: Int = R.drawable.shape_withdraw_selected,
    var normalShape: Int = R.drawable.shape_withdraw_normal
) : Serializable
