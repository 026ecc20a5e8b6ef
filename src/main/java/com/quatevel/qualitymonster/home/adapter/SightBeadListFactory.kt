package com.quatevel.qualitymonster.home.adapter

import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo

/**
 * Each call returns a new empty mutable list, so callers never share one.
 */
object SightBeadListFactory : () -> MutableList<SightBeadInfo> {
    override fun invoke(): MutableList<SightBeadInfo> {
        return mutableListOf()
    }
}
