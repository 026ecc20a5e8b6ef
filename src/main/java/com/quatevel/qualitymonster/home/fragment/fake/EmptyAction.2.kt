package com.quatevel.qualitymonster.home.fragment.fake

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
