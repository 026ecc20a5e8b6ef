package com.quatevel.qualitymonster.base

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Credits a reward and starts its message: the amount, cut to [scale] decimals, is added to the
 * balance stored under [name] ("userValue", AdConfigProvider's key); the builder holds only the
 * prefix, and callers append the new balance (PlayerSupport.toastAndGetBus) and the rest.
 */
object RewardTextBuilder {
    @JvmStatic
    fun buildRewardText(scale: Int, amount: BigDecimal, name: String, prefix: String): StringBuilder {
        config.AdConfigProvider.addBalance(amount.setScale(scale, RoundingMode.HALF_UP))
        return StringBuilder(prefix)
    }
}
