package com.quatevel.qualitymonster.home.adapter

import com.quatevel.qualitymonster.mvvm.response.HeroInfo

/**
 * Returns a fresh empty mutable list on every call.
 */
object HeroListFactory : () -> MutableList<HeroInfo> {
    override fun invoke(): MutableList<HeroInfo> {
        return mutableListOf<HeroInfo>()
    }
}
