package com.quatevel.qualitymonster.base

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Builds the start of a reward message: the prefix followed by the amount cut to [scale] decimals.
 */
object RewardTextBuilder {
    /**
     * [name] is the amount's name in the caller and is not part of the text.
     */
    @JvmStatic
    fun buildRewardText(scale: Int, amount: BigDecimal, name: String, prefix: String): StringBuilder =
        StringBuilder(prefix).append(amount.setScale(scale, RoundingMode.HALF_UP).toString())
}
