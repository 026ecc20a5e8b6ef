package com.quatevel.qualitymonster.coin_center.mvvm.response

import androidx.annotation.Keep
import com.quatevel.qualitymonster.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * withdrawDesc and withdrawSubDesc have no defaults and must be passed; the four Int fields hold
 * resource IDs, stored as bare numbers when serialized.
 */
@Keep
data class WithDrawInfo(
    var withdrawDesc: String?,
    var withdrawSubDesc: String?,
    var withDrawValue: BigDecimal? = null,
    var selected: Boolean? = false,
    var selectedColor: Int = R.color.ColorF94555,
    var normalColor: Int = R.color.Color24242E,
    var selectedShape: Int = R.drawable.shape_moneylist_item_selected,
    var normalShape: Int = R.drawable.shape_moneylist_item_normal
) : Serializable
