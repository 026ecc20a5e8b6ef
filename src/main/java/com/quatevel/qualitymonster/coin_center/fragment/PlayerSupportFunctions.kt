package com.quatevel.qualitymonster.coin_center.fragment

import org.greenrobot.eventbus.EventBus

/**
 * The top-level forms the home screens import of PlayerSupport.appendText / showRewardMessage.
 */
fun appendText(builder: StringBuilder, text: String?): EventBus = PlayerSupport.appendText(builder, text)

fun showRewardMessage(bus: EventBus) = PlayerSupport.showRewardMessage(bus)

/** The name HeroDetailActivity uses for ObserverDispatcher (kind 1: the iOS QQ panel). */
typealias CoinCenterObserver = ObserverDispatcher
