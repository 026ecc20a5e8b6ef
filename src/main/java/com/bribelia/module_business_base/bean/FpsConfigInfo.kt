/*
 * Serializable config holding a path and game type, defaulting to GameType.GAME_FOR_PEACE.
 */
package com.bribelia.module_business_base.bean

import game.GameType

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class FpsConfigInfo(
    var configPath: String? = null,
    var gameType: GameType? = GameType.GAME_FOR_PEACE
) : Serializable
